/*
 * Runs a screen where the player pays stored money to start a timed campaign, then raises its star
 * value or closes it and collects a payout. All state lives in the app's shared preferences.
 * Campaign progress is one '#'-separated string of eight fields under "kampanya_durum". Every
 * click handler writes new state first and then calls refreshUi, which turns that string into
 * button states and the summary line. While field 0 is "1" the check and finish buttons are shown.
 * Otherwise the checkboxes and day spinner drive a live cost preview through updateSummaryText.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.bumptech.glide.Glide;

public class Activity_kampanya extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout outPanel;
    public TextView infoText;
    public TextView summaryText;

    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public CheckBox thirdCheckBox;

    public Spinner daySpinner;

    public ImageButton backButton;
    public Button createButton;
    public Button checkButton;
    public Button finishButton;

    /**
     * Prices in the same order as firstCheckBox, secondCheckBox and thirdCheckBox; calculateCost
     * adds the entries whose box is checked.
     */
    public final int[] optionPrices = {116853, 136839, 167315};
    /**
     * Matched by position to the five spinner entries built in onCreate; the chosen value scales
     * the summed prices and becomes field 1 of a new campaign string.
     */
    public final int[] dayMultipliers = {10, 20, 30, 50, 60};
    /**
     * Overwritten with the stored player symbol each time refreshUi runs, so "$" only shows before
     * the first refresh.
     */
    public String currencySymbol = "$";

    /**
     * Static entry point used by the anonymous listeners in onCreate; it only forwards to
     * updateSummaryText on the given activity.
     */
    public static void requestSummaryUpdate(Activity_kampanya activity, String mode, String betrag, String days, String stars) {
        activity.updateSummaryText(mode, betrag, days, stars);
    }

    /**
     * Inflates a custom toast layout instead of using the plain text toast; Glide loads the image
     * asynchronously with a cross-fade and shows the error drawable if loading fails.
     */
    private void showToast(String message) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.savas_ekran_para).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);
            text.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * In "TOPLA" mode it shows the stored betrag, days and stars as three lines. Any other mode
     * ignores the three string arguments and shows the cost of the current checkbox and spinner
     * selection from calculateCost.
     */
    private void updateSummaryText(String mode, String betrag, String days, String stars) {
        try {
            if (mode.equals("TOPLA")) {
                SpannableString uyari1 = GameUtils.coloredText(getResources().getString(R.string.kampanya_pen_mevcut), "#282828", 0.9f);
                SpannableString uyari2 = GameUtils.coloredText(GameUtils.formatNumber(betrag) + " " + currencySymbol, "#004d33", 0.9f);
                SpannableString uyari3 = GameUtils.coloredText(getResources().getString(R.string.kampanya_pen_kalan), "#282828", 0.9f);
                SpannableString uyari4 = GameUtils.coloredText(days + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                SpannableString uyari5 = GameUtils.coloredText(getResources().getString(R.string.kampanya_pen_verim), "#282828", 0.9f);
                SpannableString uyari6 = buildStarRating(stars);
                summaryText.setText(TextUtils.concat(uyari1, uyari2, "\n", uyari3, uyari4, "\n", uyari5, uyari6));
            } else {
                SpannableString uyari1 = GameUtils.coloredText(getResources().getString(R.string.kampanya_pen_ucret), "#282828", 0.9f);
                SpannableString uyari2 = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(calculateCost())) + " " + currencySymbol, "#a02128", 0.9f);
                summaryText.setText(TextUtils.concat(uyari1, uyari2));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns "1" or "0" instead of a boolean so callers compare strings; a null checkbox throws
     * inside the try and falls through to "0".
     */
    private String checkBoxFlag(CheckBox checkBox) {
        try {
            if (checkBox.isChecked()) return "1";
        } catch (Exception e) { }
        return "0";
    }

    /**
     * Rebuilds button text, enabled state, visibility and the summary from preferences, so it must
     * run after every state write and after onCreate has bound the views.
     */
    private void refreshUi() {
        try {
            SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
            currencySymbol = sp3.getString("oyuncu_sembol", "$");

            // The default gives eight "0" fields. Mode "0" shows the create panel, and field 5 "0"
            // leaves all three buttons enabled.
            String active = sp3.getString("kampanya_durum", "0#0#0#0#0#0#0#0");
            String mode = GameUtils.field(active, 0);
            String days = GameUtils.field(active, 1);
            String stars = GameUtils.field(active, 2);
            String betrag = GameUtils.field(active, 4);
            String kalan = GameUtils.field(active, 5);

            String start = getResources().getString(R.string.kampanya_pen_baslat);
            String control = getResources().getString(R.string.kampanya_pen_denetle);
            String finish = getResources().getString(R.string.kampanya_pen_bitir);

            // Remaining count from field 5, appended under each button label only when the buttons
            // are disabled.
            SpannableString uyari = GameUtils.coloredText("( " + kalan + " " + getResources().getString(R.string.sadece_gun) + " )", "#a6001a", 0.8f);

            // Buttons stay disabled while a waiting period is left
            if (kalan.equals("0")) {
                createButton.setText(TextUtils.concat(start));
                checkButton.setText(TextUtils.concat(control));
                finishButton.setText(TextUtils.concat(finish));
                createButton.setAlpha(1f); checkButton.setAlpha(1f); finishButton.setAlpha(1f);
                createButton.setEnabled(true); checkButton.setEnabled(true); finishButton.setEnabled(true);
            } else {
                createButton.setText(TextUtils.concat(start, "\n", uyari));
                checkButton.setText(TextUtils.concat(control, "\n", uyari));
                finishButton.setText(TextUtils.concat(finish, "\n", uyari));
                createButton.setAlpha(0.4f); checkButton.setAlpha(0.4f); finishButton.setAlpha(0.4f);
                createButton.setEnabled(false); checkButton.setEnabled(false); finishButton.setEnabled(false);
            }

            // Only mode "1" counts as a running campaign; any other value, including a malformed
            // one, shows the create panel and the cost preview.
            if (mode.equals("1")) {
                outPanel.setEnabled(false); outPanel.setVisibility(View.GONE);
                createButton.setVisibility(View.GONE); checkButton.setVisibility(View.VISIBLE); finishButton.setVisibility(View.VISIBLE);
                // Field 4 is passed as betrag and field 2 as stars, matching what the finish and
                // check handlers read and change.
                updateSummaryText("TOPLA", betrag, days, stars);
            } else {
                outPanel.setEnabled(true); outPanel.setVisibility(View.VISIBLE);
                createButton.setVisibility(View.VISIBLE); checkButton.setVisibility(View.GONE); finishButton.setVisibility(View.GONE);
                // Placeholder arguments that only steer updateSummaryText into its cost-preview
                // branch.
                updateSummaryText("aa", "aa", "aa", "aa");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a refreshUi
     * call right after this reads the new value.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
            SharedPreferences.Editor ed = sp3.edit();
            ed.putString(key, value);
            ed.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Maps the stored star count to a colored string. Any value other than "0" to "4" falls to the
     * five-star default, so a count of 7 after several checks still shows five stars.
     */
    private SpannableString buildStarRating(String stars) {
        try {
            switch (stars) {
                case "0": return GameUtils.coloredText("-", "#a6001a", 0.9f);
                case "1": return GameUtils.coloredText("★", "#a6001a", 0.9f);
                case "2": return GameUtils.coloredText("★★", "#e06000", 0.9f);
                case "3": return GameUtils.coloredText("★★★", "#ee9600", 0.9f);
                case "4": return GameUtils.coloredText("★★★★", "#004d33", 0.9f);
                default: return GameUtils.coloredText("★★★★★", "#004d33", 0.9f);
            }
        } catch (Exception e) {
            return GameUtils.coloredText("-", "#a6001a", 0.9f);
        }
    }

    /**
     * For example, with the first and third boxes checked and spinner position 1: (116853 +
     * 167315) * 20 = 284168 * 20 = 5683360. A spinner position of -1 throws on the array access
     * and yields 0.
     */
    private long calculateCost() {
        try {
            String firstFlag = checkBoxFlag(firstCheckBox);
            String secondFlag = checkBoxFlag(secondCheckBox);
            String thirdFlag = checkBoxFlag(thirdCheckBox);
            int dayIndex = daySpinner.getSelectedItemPosition();
            int picked_day = dayMultipliers[dayIndex];

            int price = 0;
            if (firstFlag.equals("1")) { price += optionPrices[0]; }
            if (secondFlag.equals("1")) { price += optionPrices[1]; }
            if (thirdFlag.equals("1")) { price += optionPrices[2]; }

            // The product is computed in int before widening. The largest case, 420007 * 60 =
            // 25200420, stays well inside int range.
            return price * picked_day;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Static, so one timestamp is shared by every button and every instance of this screen; a
     * click on one button blocks a different button inside the window.
     */
    private static long lastClickTime = 0;

    /**
     * Replaces the default back behavior by opening the game screen through GameUtils rather than
     * finishing this activity.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Each button ignores clicks that follow the previous one too quickly
            if (v.getId() == R.id.xml_kamp9524_btn_geri) {
                // Back uses a 600 ms window while the three action buttons use 900 ms. The
                // timestamp is only updated when a click gets through.
                long currentTime = SystemClock.elapsedRealtime();
                long elapsedTime = (currentTime - lastClickTime);
                if (elapsedTime < 600) { return; }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } else if (v.getId() == R.id.xml_kamp9524_btn_olustur) {
                try {
                    long currentTime = SystemClock.elapsedRealtime();
                    long elapsedTime = (currentTime - lastClickTime);
                    if (elapsedTime < 900) { return; }
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {
                        String firstFlag = checkBoxFlag(firstCheckBox);
                        String secondFlag = checkBoxFlag(secondCheckBox);
                        String thirdFlag = checkBoxFlag(thirdCheckBox);

                        // At least one option must be checked before the balance is looked at;
                        // with none, the message is shown and nothing is charged.
                        boolean isEmpty = true;
                        if (firstFlag.equals("1")) { isEmpty = false; }
                        if (secondFlag.equals("1")) { isEmpty = false; }
                        if (thirdFlag.equals("1")) { isEmpty = false; }

                        if (isEmpty) {
                            GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.kampanya_pen_msg1));
                            return;
                        }

                        SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        // A stored balance that is not a number makes parseLong throw, so the
                        // inner catch logs it and no campaign is saved.
                        long para = Long.parseLong(sp3.getString("oyuncu_toplam_para", "0"));
                        long ucret = calculateCost();
                        para = para - ucret;
                        // The purchase is refused unless money is left over: a balance of 5683360
                        // against a cost of 5683360 gives 0 and fails. A balance of 6000000 leaves
                        // 316640 and succeeds.
                        if (para <= 0) {
                            GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                            return;
                        }

                        int dayIndex = daySpinner.getSelectedItemPosition();
                        int picked_day = dayMultipliers[dayIndex];

                        // Field 4 starts at 0, and the random total goes to field 3. The
                        // efficiency starts the star value in field 2, and waitDays in field 5
                        // disables the buttons right after creation.
                        int collected = 0;
                        int efficiency = GameUtils.randomInt(3, 6);
                        int waitDays = GameUtils.randomInt(3, 6);
                        int total = 0;
                        if (firstFlag.equals("1")) { total += GameUtils.randomInt(90000, 230000); }
                        if (secondFlag.equals("1")) { total += GameUtils.randomInt(90000, 230000); }
                        if (thirdFlag.equals("1")) { total += GameUtils.randomInt(90000, 230000); }

                        // The campaign string is saved before the reduced balance, and both before
                        // refreshUi, so the screen switches to check and finish mode with the new
                        // numbers.
                        savePreference("kampanya_durum", "1#" + picked_day + "#" + efficiency + "#" + total + "#" + collected + "#" + waitDays + "#0#0");
                        savePreference("oyuncu_toplam_para", String.valueOf(para));

                        refreshUi();
                        GameUtils.showMessage(this, "#457725", getResources().getString(R.string.kampanya_pen_msg2));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else if (v.getId() == R.id.xml_kamp9524_btn_denetle) {
                try {
                    long currentTime = SystemClock.elapsedRealtime();
                    long elapsedTime = (currentTime - lastClickTime);
                    if (elapsedTime < 900) { return; }
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {
                        SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String active = sp3.getString("kampanya_durum", "0#0#0#0#0#0#0#0");
                        // Check adds a random increment to field 2 and puts a new random wait into
                        // field 5. Both are written back in one string so the other fields are
                        // kept.
                        String stars = GameUtils.field(active, 2);
                        int plus_katsayi = GameUtils.randomInt(3, 6);
                        // A non-numeric field 2 makes parseInt throw, and the catch below logs it
                        // without saving anything.
                        int yeni = Integer.parseInt(stars) + plus_katsayi;
                        int bekleme = GameUtils.randomInt(5, 9);
                        // Field 5 goes from "0" to a nonzero value here, so refreshUi disables all
                        // three buttons until it reads "0" again.
                        savePreference("kampanya_durum", GameUtils.replaceField(GameUtils.replaceField(active, "#", 2, String.valueOf(yeni)), "#", 5, String.valueOf(bekleme)));
                        refreshUi();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else if (v.getId() == R.id.xml_kamp9524_btn_bitir) {
                try {
                    long currentTime = SystemClock.elapsedRealtime();
                    long elapsedTime = (currentTime - lastClickTime);
                    if (elapsedTime < 900) { return; }
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {
                        SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        // The fallback symbol here is "TL", unlike the "$" fallback used in
                        // refreshUi; it only matters when no symbol is stored.
                        String sembol = sp3.getString("oyuncu_sembol", "TL");
                        String para = sp3.getString("oyuncu_toplam_para", "0");
                        String active = sp3.getString("kampanya_durum", "0#0#0#0#0#0#0#0");
                        String btrag = GameUtils.field(active, 4);
                        // Field 4 is added to the balance as a long. If either value is not a
                        // number, parseLong throws, and neither the balance nor the state changes.
                        long sonpara = Long.parseLong(para) + Long.parseLong(btrag);
                        // Returns to mode 0 with fields 1 to 4 cleared and a random value in field
                        // 5. The create button shows again but stays disabled while that field is
                        // not "0".
                        savePreference("kampanya_durum", "0#0#0#0#0#" + GameUtils.randomInt(23, 30) + "#0#0");
                        savePreference("oyuncu_toplam_para", String.valueOf(sonpara));
                        refreshUi();
                        // The toast runs after the save and refresh and reuses the field 4 amount
                        // that was just credited.
                        showToast("+" + GameUtils.formatNumber(btrag) + " " + sembol);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle deger) {
        super.onCreate(deger);
        // Window features have to be requested before setContentView adds content, or
        // requestFeature throws, so these calls come first.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        SharedPreferences sp3 = getSharedPreferences("dat60175322", MODE_PRIVATE);
        // The stored language code, "en" by default, is applied to the default locale and the
        // resources configuration before the layout is inflated, so every later getString call
        // uses that language.
        String curdil = sp3.getString("oyun_ayar_dil", "en");
        Locale yeniDil = new Locale(curdil);
        Locale.setDefault(yeniDil);
        Configuration dil = new Configuration();
        dil.locale = yeniDil;
        getBaseContext().getResources().updateConfiguration(dil, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_kampanya);

        try {
            // Binding comes before everything below. If a lookup fails here, the later blocks hit
            // null views and only log the error.
            outPanel = (LinearLayout)findViewById(R.id.xml_kamp9524_out);
            infoText = (TextView)findViewById(R.id.xml_kamp9524_info);
            summaryText = (TextView)findViewById(R.id.xml_kamp9524_orta);
            firstCheckBox = (CheckBox)findViewById(R.id.xml_kamp9524_ch1);
            secondCheckBox = (CheckBox)findViewById(R.id.xml_kamp9524_ch2);
            thirdCheckBox = (CheckBox)findViewById(R.id.xml_kamp9524_ch3);
            daySpinner = (Spinner)findViewById(R.id.xml_kamp9524_spin);
            backButton = (ImageButton)findViewById(R.id.xml_kamp9524_btn_geri);
            createButton = (Button)findViewById(R.id.xml_kamp9524_btn_olustur);
            checkButton = (Button)findViewById(R.id.xml_kamp9524_btn_denetle);
            finishButton = (Button)findViewById(R.id.xml_kamp9524_btn_bitir);

            backButton.setOnClickListener(this);
            createButton.setOnClickListener(this);
            checkButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try {
            String infoLine1 = "• " + getResources().getString(R.string.kampanya_pen_aaa2);
            String infoLine2 = "• " + getResources().getString(R.string.kampanya_pen_aaa3);
            String infoLine3 = "• " + getResources().getString(R.string.kampanya_pen_aaa4);
            infoText.setText(TextUtils.concat(infoLine1, "\n", infoLine2, "\n", infoLine3));
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try {
            // Five labels in the same order as dayMultipliers; the spinner position indexes that
            // array directly.
            List<String> dayOptions = new ArrayList<>();
            dayOptions.add(getResources().getString(R.string.kampanya_pen_gun1));
            dayOptions.add(getResources().getString(R.string.kampanya_pen_gun2));
            dayOptions.add(getResources().getString(R.string.kampanya_pen_gun3));
            dayOptions.add(getResources().getString(R.string.kampanya_pen_gun4));
            dayOptions.add(getResources().getString(R.string.kampanya_pen_gun5));

            ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dayOptions);
            dayAdapter.setDropDownViewResource(R.layout.aps_spinner_background);
            daySpinner.setAdapter(dayAdapter);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        // Each checkbox change and spinner selection re-renders the cost preview. In mode "1" the
        // create panel is hidden, so these calls replace the campaign summary until the next
        // refreshUi.
        try {
            firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        requestSummaryUpdate(Activity_kampanya.this, "aa", "aa", "aa", "aa");
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });
            secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        requestSummaryUpdate(Activity_kampanya.this, "aa", "aa", "aa", "aa");
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });
            thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        requestSummaryUpdate(Activity_kampanya.this, "aa", "aa", "aa", "aa");
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });
            daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    try {
                        requestSummaryUpdate(Activity_kampanya.this, "aa", "aa", "aa", "aa");
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    try {
                        requestSummaryUpdate(Activity_kampanya.this, "aa", "aa", "aa", "aa");
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        // Runs last, once views, listeners and the adapter exist, so the first render reflects the
        // saved campaign state rather than the preview defaults.
        refreshUi();
    }
}
