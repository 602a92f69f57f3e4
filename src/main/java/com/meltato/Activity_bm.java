/*
 * Shows a screen where the player picks one of five zone entries and one of four durations,
 * submits them as a pending vote, and then sees the status of that vote. Persistent state is kept
 * in the "dat60175322" SharedPreferences file. onCreate applies the stored language, binds the
 * views and calls refreshVotingState, which rebuilds every view from the "bm_durum" record and the
 * "sys_izin_oylama" countdown. The send handler writes a new record and countdown through
 * savePreference, then calls refreshVotingState again, so the screen is redrawn from stored
 * values. Country names in the status text come from the "oyunULKE<n>" records through
 * getCountryName.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One listener serves both buttons, and onClick dispatches on the clicked view's id.
 */
public class Activity_bm extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The zone spinner's position plus one becomes field 2 of the record; the duration spinner's
     * position indexes the day table in onClick.
     */
    public Spinner spinnerZone, spinnerDuration;
    /**
     * Visible only in state YOK and hidden in the other two handled states, while messageView does
     * the opposite.
     */
    public LinearLayout resultLayout;
    public TextView titleView, infoView, messageView;
    public ImageButton backButton;
    public Button sendButton;
    /**
     * Static, so the 500 ms debounce is shared by both buttons and by every instance of this
     * activity in the process.
     */
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle data)
    {
        super.onCreate(data);
        // Android only accepts window features requested before setContentView, so this call has
        // to come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences pref = getSharedPreferences("dat60175322", 0);
        // The language code falls back to "en" when none is stored; mode 0 is MODE_PRIVATE.
        String dil = pref.getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(dil);
        // The default locale and resource configuration are changed before setContentView, so the
        // inflated layout and every getString call below resolve in the stored language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        this.setContentView(R.layout.activity_bm);

        try
        {
            // If a lookup here throws, the error is only logged, and later calls on an unassigned
            // view fail inside their own try blocks.
            spinnerZone = (Spinner) findViewById(R.id.sayfa_un_4217554_spin1);
            spinnerDuration = (Spinner) findViewById(R.id.sayfa_un_4217554_spin2);

            resultLayout = (LinearLayout) findViewById(R.id.sayfa_un_4217554_out);

            titleView = (TextView) findViewById(R.id.sayfa_un_4217554_text_ust);
            infoView = (TextView) findViewById(R.id.sayfa_un_4217554_text_info);
            messageView = (TextView) findViewById(R.id.sayfa_un_4217554_text_orta);

            backButton = (ImageButton) findViewById(R.id.sayfa_un_4217554_btn_geri);
            sendButton = (Button) findViewById(R.id.sayfa_un_4217554_gonder);

            backButton.setOnClickListener(Activity_bm.this);
            sendButton.setOnClickListener(Activity_bm.this);
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }

        // paragraf yerleşimi
        try
        {
            // Four bullet lines; only the last has no trailing newline, so the text does not end
            // in an empty line.
            String s_par1 = "\u2022 " + getResources().getString(R.string.bm610881_info1) + "\n";
            String s_par2 = "\u2022 " + getResources().getString(R.string.bm610881_info2) + "\n";
            String s_par3 = "\u2022 " + getResources().getString(R.string.bm610881_ulke_poz2) + "\n";
            String s_par4 = "\u2022 " + getResources().getString(R.string.bm610881_ulke_poz3);

            infoView.setText(TextUtils.concat(s_par1, s_par2, s_par3, s_par4));
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }

        // Runs last so that the views are already bound when the state is applied to them.
        refreshVotingState();
    }

    /**
     * Rebuilds the whole screen from stored state, both on creation and after each send. Its
     * sections are the state switch, send button, title count and both spinner adapters, each in
     * its own try block so one failure does not stop the rest.
     */
    private void refreshVotingState()
    {
        try
        {
            SharedPreferences pref = getSharedPreferences("dat60175322", 0);
            // Days left before another vote may be sent, stored as a decimal string; the default
            // "0" means sending is allowed.
            String kalan = pref.getString("sys_izin_oylama", "0");
            // Fields read by index: 0 state, 1 day count for the header, 2 zone number, 3 duration
            // in days, 4 proposing country code, 5 target country code. Fields 6 and 7 are written
            // by onClick but not read here. The default record gives state YOK.
            String bm_durum = pref.getString("bm_durum", "YOK#0#0#0#0#0#0#0");

            String durum = GameUtils.splitField(bm_durum, 0);
            String bgun = GameUtils.splitField(bm_durum, 1);
            String belge = GameUtils.splitField(bm_durum, 2);
            String bsure = GameUtils.splitField(bm_durum, 3);
            String baktif = GameUtils.splitField(bm_durum, 4);
            String bturgun = GameUtils.splitField(bm_durum, 5);

            try
            {
                // Only YOK, OYLAMA and DEVAM are handled; any other state leaves visibility and
                // enabled flags as the layout or a previous refresh set them.
                switch (durum)
                {
                    case "YOK":
                        messageView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        spinnerZone.setEnabled(true);
                        spinnerDuration.setEnabled(true);
                        sendButton.setEnabled(true);
                        sendButton.setAlpha(1f);
                        break;
                    case "OYLAMA":
                        messageView.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        spinnerZone.setEnabled(false);
                        spinnerDuration.setEnabled(false);
                        sendButton.setEnabled(false);
                        sendButton.setAlpha(0.4f);

                        // The "11111" placeholder in bm610881_kup2 is replaced by field 1, so a
                        // record starting "OYLAMA#3#" shows 3 there.
                        SpannableString uyari21 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup2).replace("11111", bgun) + "...\n\n", "#a02128", 0.90f);
                        SpannableString uyari22 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.90f);
                        SpannableString uyari23 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.90f);
                        SpannableString uyari24 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup5), "#000000", 0.90f);
                        SpannableString uyari25 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.90f);

                        // The zone label is resolved by name: field 2 "2" builds bm610881_z2, and
                        // an unknown name yields "-".
                        SpannableString gelen25 = GameUtils.colorText(getStringByName("bm610881_z" + belge) + "\n", "#7b5141", 0.90f);
                        SpannableString gelen26 = GameUtils.colorText(bsure + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.90f);
                        // With code "0" the TEKLIF mode returns the stored oyuncu_ulke name, just
                        // as OYUNCU_ULKE_AD would.
                        SpannableString gelen27 = GameUtils.colorText(getCountryName("TEKLIF", baktif) + "\n", "#7b5141", 0.90f);

                        SpannableString gelen28;

                        // Zone 4 with target "0" shows the player's own country instead of the
                        // bm610881_butun_devlet string that HEDEF returns for "0". onClick always
                        // writes field 5 as "0", so a vote sent from the fourth zone entry takes
                        // this branch.
                        if (belge.equals("4") && bturgun.equals("0"))
                        {
                            gelen28 = GameUtils.colorText(getCountryName("OYUNCU_ULKE_AD", "0"), "#7b5141", 0.90f);
                        }
                        else
                        {
                            gelen28 = GameUtils.colorText(getCountryName("HEDEF", bturgun), "#7b5141", 0.90f);
                        }

                        // The alignment span covers only the header paragraph, which ends in a
                        // blank line, so only the header is centred.
                        uyari21.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, uyari21.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Each label is followed by its value: kup3 then zone, kup4 then duration,
                        // kup5 then proposer, kup6 then target.
                        messageView.setText(TextUtils.concat(uyari21, uyari22, gelen25, uyari23, gelen26, uyari24, gelen27, uyari25, gelen28));
                        break;
                    // Same layout as OYLAMA but with an uppercase header between bullet marks and
                    // no proposer line.
                    case "DEVAM":
                        messageView.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        spinnerZone.setEnabled(false);
                        spinnerDuration.setEnabled(false);
                        sendButton.setEnabled(false);
                        sendButton.setAlpha(0.4f);

                        SpannableString uyari1 = GameUtils.colorText("\u2022\u2022\u2022 " + getResources().getString(R.string.bm610881_kup1).toUpperCase() + " \u2022\u2022\u2022\n\n", "#154889", 1.00f);
                        SpannableString uyari2 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.90f);
                        SpannableString uyari3 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.90f);
                        SpannableString uyari4 = GameUtils.colorText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.90f);

                        SpannableString gelen5 = GameUtils.colorText(getStringByName("bm610881_z" + belge) + "\n", "#7b5141", 0.90f);
                        SpannableString gelen6 = GameUtils.colorText(bsure + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.90f);

                        SpannableString gelen7;

                        if (belge.equals("4") && bturgun.equals("0"))
                        {
                            // Differs from the OYLAMA branch only in colour.
                            gelen7 = GameUtils.colorText(getCountryName("OYUNCU_ULKE_AD", "0"), "#004d33", 0.90f);
                        }
                        else
                        {
                            gelen7 = GameUtils.colorText(getCountryName("HEDEF", bturgun), "#7b5141", 0.90f);
                        }

                        uyari1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, uyari1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(TextUtils.concat(uyari1, uyari2, gelen5, uyari3, gelen6, uyari4, gelen7));
                        break;
                }
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }

            // gönder butonu
            try
            {
                // Runs after the state switch, so the enabled flag, alpha and text set here are
                // the ones that remain. A non-numeric value throws NumberFormatException, which is
                // caught and leaves the button as the switch set it.
                if (Integer.parseInt(kalan) <= 0)
                {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1f);
                    sendButton.setText(TextUtils.concat(getResources().getString(R.string.bm610881_alan3)));
                }
                else
                {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.8f);
                    // For kalan "41" the label reads the adamlar_sure text, then 41, a space and
                    // the sadece_gun text.
                    sendButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalan, " ", getResources().getString(R.string.sadece_gun)));
                }
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }

            // yapay zeka ülkelerini say
            int yapayZekaSayisi = 0;
            try
            {
                // Scans the fixed slots oyunULKE1 to oyunULKE100, reading field 10 as the country
                // type and field 13 as the value compared with "100".
                for (int i = 1; i <= 100; i++)
                {
                    String oyunulke = pref.getString("oyunULKE" + i, "");
                    String ulkeTipi = GameUtils.splitField(oyunulke, 10);
                    String skor = GameUtils.splitField(oyunulke, 13);

                    // The comparison is on strings, so only the exact text "100" excludes a
                    // YAPAYZEKA country from the count.
                    if (ulkeTipi.equals("YAPAYZEKA") && !skor.equals("100"))
                    {
                        yapayZekaSayisi++;
                    }
                }

                SpannableString txtust1 = GameUtils.colorText((getResources().getString(R.string.bm610881_ust) + "\n").toUpperCase(), "#603E31", 1f);
                SpannableString txtust2 = GameUtils.colorText(getResources().getString(R.string.ulkeler_sayi), "#000000", 0.9f);
                SpannableString txtust3 = GameUtils.colorText(String.valueOf(yapayZekaSayisi), "#a02128", 0.9f);

                // Title is an uppercase heading line followed by the label and the count in red.
                this.titleView.setText(TextUtils.concat(txtust1, txtust2, txtust3));
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }

            //spinner
            try
            {
                ArrayList<String> list = new ArrayList<>();
                // Same order as bm610881_z1 to bm610881_z5, so position plus one matches the
                // number getStringByName appends when the status is drawn.
                list.add(getResources().getString(R.string.bm610881_z1).toUpperCase());
                list.add(getResources().getString(R.string.bm610881_z2).toUpperCase());
                list.add(getResources().getString(R.string.bm610881_z3).toUpperCase());
                list.add(getResources().getString(R.string.bm610881_z4).toUpperCase());
                list.add(getResources().getString(R.string.bm610881_z5).toUpperCase());

                // A fresh adapter is set on every refresh.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinnerZone.setAdapter(dataAdapter);
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }

            try
            {
                ArrayList<String> list = new ArrayList<>();
                // Four entries whose positions 0 to 3 index the gunler array in onClick, giving
                // 10, 20, 30 or 50 days.
                list.add(getResources().getString(R.string.kampanya_pen_gun1).toUpperCase());
                list.add(getResources().getString(R.string.kampanya_pen_gun2).toUpperCase());
                list.add(getResources().getString(R.string.kampanya_pen_gun3).toUpperCase());
                list.add(getResources().getString(R.string.kampanya_pen_gun4).toUpperCase());

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinnerDuration.setAdapter(dataAdapter);
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Looks up a string resource by name at runtime and uppercases it. getIdentifier returns 0 for
     * an unknown name, and getString(0) throws Resources.NotFoundException, so that case returns
     * "-".
     */
    private String getStringByName(String name)
    {
        try
        {
            int resid = getResources().getIdentifier(name, "string", getPackageName());
            return getResources().getString(resid).toUpperCase();
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
            return "-";
        }
    }

    /**
     * Mode HEDEF with code "0" returns the bm610881_butun_devlet string. Any other mode with code
     * "0" returns the stored oyuncu_ulke name. Any other code returns field 0 of that country's
     * record. Exceptions return "-" without being logged.
     */
    private String getCountryName(String durum, String ulkekod)
    {
        try
        {
            SharedPreferences pref = getSharedPreferences("dat60175322", 0);
            // Read before branching; for code "0" the oyunULKE0 value is fetched but not used.
            String oyunulke = pref.getString("oyunULKE" + ulkekod, "");

            if (durum.equals("HEDEF"))
            {
                if (ulkekod.equals("0"))
                {
                    return getResources().getString(R.string.bm610881_butun_devlet);
                }
                else
                {
                    return GameUtils.splitField(oyunulke, 0);
                }
            }
            else
            {
                if (ulkekod.equals("0"))
                {
                    return pref.getString("oyuncu_ulke", "");
                }
                else
                {
                    return GameUtils.splitField(oyunulke, 0);
                }
            }
        }
        catch (Exception e)
        {
            return "-";
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * refreshVotingState right after sees the new value. Failures are only logged.
     */
    private void savePreference(String key, String value)
    {
        try
        {
            SharedPreferences preferences = getSharedPreferences("dat60175322", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Does not call super, so both the back key and the back button go to Activity_oyun_ekran
     * through GameUtils.openActivity.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        int viewID = v.getId();

        switch (viewID)
        {
            case R.id.sayfa_un_4217554_btn_geri:
                try
                {
                    // A click within 500 ms of the last accepted click on either button is
                    // dropped, and only accepted clicks update the timestamp.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    onBackPressed();
                }
                catch (Exception e)
                {
                    GameUtils.logError(e.getMessage());
                }
                break;
            case R.id.sayfa_un_4217554_gonder:
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    // Indexed by the duration spinner position. With no selection the position is
                    // -1, which throws ArrayIndexOutOfBoundsException; the catch below then logs
                    // it and nothing is saved.
                    String gunler[] = {"10", "20", "30", "50"};
                    // Becomes field 1, shown in the header placeholder, and is also added into the
                    // countdown.
                    String gunsayi = String.valueOf(GameUtils.randomInt(1, 5));
                    String belgeadi = String.valueOf(spinnerZone.getSelectedItemPosition() + 1);
                    String belgegun = gunler[spinnerDuration.getSelectedItemPosition()];

                    // Countdown is the chosen duration plus gunsayi plus a second randomInt(6, 13)
                    // value. For example, duration position 2 gives "30", with gunsayi "3" and a
                    // second value of 8 the total is 41.
                    int toplamsure = (Integer.parseInt(belgegun) + Integer.parseInt(gunsayi) + GameUtils.randomInt(6, 13));

                    // Writes state OYLAMA with fields 4 and 5 as "0". With zone position 0 and the
                    // values above, the record is "OYLAMA#3#1#30#0#0#5#5".
                    savePreference("bm_durum", "OYLAMA#" + gunsayi + "#" + belgeadi + "#" + belgegun + "#0#0#5#5");
                    // With a countdown of 41, the refresh below disables the send button and shows
                    // 41 days on it.
                    savePreference("sys_izin_oylama", String.valueOf(toplamsure));
                    // Redraws every view from the values just stored.
                    refreshVotingState();
                }
                catch (Exception e)
                {
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
