/*
 * Shows a game's tax screen. It reads the player's daily income, currency and current tax record
 * from one SharedPreferences file, offers five tax rates as buttons, and writes a new tax record
 * when one is confirmed. onCreate applies the stored language, binds the views and calls
 * updateTaxScreen, which fills the info text, shows or hides the rate buttons and caches each
 * rate's amount. A rate button opens showTaxDialog with its cached amount and a happiness change;
 * Apply saves a record under oyuncu_vergi and redraws the screen. Every button, including the
 * dialog's, shares one static timestamp that drops taps less than 640 ms apart.
 */
package com.meltato;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.Locale;

public class Activity_vergiler extends AppCompatActivity implements View.OnClickListener {
    public ImageButton backButton;
    public Button taxButton1;
    public Button taxButton2;
    public Button taxButton3;
    public Button taxButton4;
    public Button taxButton5;
    public TextView taxInfoText;
    /**
     * Static, so the debounce is shared by all instances and by the dialog buttons; a tap on Apply
     * within 640 ms of the tap that opened the dialog is ignored.
     */
    private static long lastClickTime;
    /**
     * Amount for each rate as last computed by updateTaxScreen; onClick passes these cached
     * strings to the dialog, so they reflect the income read at the last refresh.
     */
    public String tax1Amount = "";
    public String tax2Amount = "";
    public String tax3Amount = "";
    public String tax4Amount = "";
    public String tax5Amount = "";
    public String currencySymbol = "";

    // Returns dailyIncome * percent / 70 as text, or "" if the income is not a number
    public String calculateTax(int percent, String dailyIncome) {
        String result = "";

        try {
            // Multiplies before dividing, so truncation happens once: income "7000" at 11 gives
            // 77000 / 70 = 1100, while income "100" gives 1100 / 70 = 15 because long division
            // drops the remainder.
            result = String.valueOf(Long.parseLong(dailyIncome) * percent / 70L);

            return result;
        } catch (Exception ex) {
            return result;
        }
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the value it stored so a caller can use it inline.
     */
    public static long setLastClickTime(long timeMs) {
        lastClickTime = timeMs;
        return timeMs;
    }

    /**
     * The Apply handler calls this right after saving, so the info text and button visibility
     * update while the activity stays open.
     */
    public static void refreshTaxScreen(Activity_vergiler activity) {
        activity.updateTaxScreen();
    }

    /**
     * Builds a full-screen dialog for one tax choice: tax is the amount text, formatted and shown
     * with currencySymbol, and mutlulukEffect is the happiness change shown beside it. If building
     * fails, the error is logged and no dialog is shown.
     */
    private void showTaxDialog(final String tax, final String mutlulukEffect) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_teknoloji_ekran);
            // Cancelable, so back or an outside tap closes the dialog without writing anything.
            dialog.setCancelable(true);

            TextView title = (TextView) dialog.findViewById(R.id.cos73684tekno_te1);
            TextView description = (TextView) dialog.findViewById(R.id.cos73684tekno_te2);
            Button applyButton = (Button) dialog.findViewById(R.id.cos73684tekno_uygula);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.cos73684tekno_kapat);

            title.setText(TextUtils.concat(
                    GameUtils.coloredText(getResources()
                            .getString(R.string.vergiler)
                            .toUpperCase(), "#FDF4E3", 1.0f)));

            SpannableString ssVergi = new SpannableString("● " + getResources().getString(R.string.vergi_gunluk) +
                    GameUtils.formatNumber(tax) + " " + currencySymbol);
            SpannableString ssMutluluk2 = new SpannableString("● " + getResources().getString(R.string.vergi_gunluk_mutluluk) +
                    mutlulukEffect);

            // Each bullet line gets a start-alignment span over its whole length, so these two
            // lines keep normal alignment whatever the view's own alignment is; the question text
            // added after them has no span.
            ssVergi.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ssVergi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssMutluluk2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ssMutluluk2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            description.setText(TextUtils.concat(ssVergi, "\n", ssMutluluk2,
                    "\n\n", getResources().getString(R.string.vergi_soru)));
            applyButton.setText(TextUtils.concat(getResources().getString(R.string.uygula)));
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same shared 640 ms check as the screen buttons, so a double tap cannot
                        // save twice.
                        if ((SystemClock.elapsedRealtime() - Activity_vergiler.getLastClickTime()) < 640L) {
                            return;
                        }

                        setLastClickTime(SystemClock.elapsedRealtime());

                        // Stored as "days#amount#happiness"
                        String vergiVeri = "30" + "#" + tax + "#" + mutlulukEffect;

                        // Same file name and private mode as updateTaxScreen and onCreate use; the
                        // record is only seen on refresh if these match.
                        SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("oyuncu_vergi", vergiVeri);

                        // apply() updates the in-memory preferences immediately and writes to disk
                        // in the background, so the refresh on the next line already reads the new
                        // record.
                        editor.apply();
                        refreshTaxScreen(Activity_vergiler.this);

                        dialog.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_vergiler.getLastClickTime()) < 640L) {
                            return;
                        }

                        setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behaviour is replaced by opening the game
        // screen activity by name; the on-screen back button also reaches here through onClick.
        GameUtils.openActivity(this, getPackageName(),"Activity_oyun_ekran");
    }

    private void updateTaxScreen() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);

            // Defaults are "TL" for currency, "0" for income (every rate amount becomes "0") and
            // "0#0#0", which means no days left, so the rate buttons show.
            String para_birim = sharedPreferences.getString("oyuncu_sembol", "TL");
            String para = sharedPreferences.getString("oyuncu_gunluk_para", "0");

            String vergiVeri = sharedPreferences.getString("oyuncu_vergi", "0#0#0");
            // Fields are read by position, matching the order the Apply handler writes them: 0 is
            // the remaining days, 1 the amount, 2 the happiness change.
            String kalan_gun = GameUtils.splitPart(vergiVeri, 0);
            String vergiMiktari = GameUtils.splitPart(vergiVeri, 1);
            String mutlulukEffect = GameUtils.splitPart(vergiVeri, 2);

            // Kept for showTaxDialog, which labels its amount with the currency read here.
            currencySymbol = para_birim;

            // Separate inner try: if the day count is not an integer, only the info text and
            // button visibility are skipped, and the button labels below are still computed.
            try {
                SpannableString ss0 = GameUtils.coloredText(getResources().getString(R.string.vergi_gelir), "#000000", 0.9f);
                SpannableString ss1 = GameUtils.coloredText(getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.9f);
                SpannableString ss2 = GameUtils.coloredText(getResources().getString(R.string.vergi_izin), "#a02128", 0.9f);
                SpannableString ss3 = GameUtils.coloredText(GameUtils.formatNumber(vergiMiktari) + " " + para_birim + "\n", "#00477e", 0.9f);
                SpannableString ss4 = GameUtils.coloredText(mutlulukEffect + "\n", "#00477e", 0.9f);
                SpannableString ss5 = GameUtils.coloredText(kalan_gun + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.9f);

                // With zero or fewer days left, the rates show so a new tax can be picked.
                // Otherwise they are hidden with INVISIBLE, which keeps their space in the layout,
                // and the text adds the days-left line.
                if (Integer.parseInt(kalan_gun) <= 0) {
                    taxInfoText.setText(TextUtils.concat(ss0, ss3, ss1, ss4));

                    taxButton1.setVisibility(View.VISIBLE);
                    taxButton2.setVisibility(View.VISIBLE);
                    taxButton3.setVisibility(View.VISIBLE);
                    taxButton4.setVisibility(View.VISIBLE);
                    taxButton5.setVisibility(View.VISIBLE);
                } else {
                    taxInfoText.setText(TextUtils.concat(ss0, ss3, ss1, ss4, ss2, ss5));

                    taxButton1.setVisibility(View.INVISIBLE);
                    taxButton2.setVisibility(View.INVISIBLE);
                    taxButton3.setVisibility(View.INVISIBLE);
                    taxButton4.setVisibility(View.INVISIBLE);
                    taxButton5.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // Rates rise 11, 18, 27, 36, 44 from button 1 to 5; with income 7000 these give 1100,
            // 1800, 2700, 3600 and 4400.
            String vergi1 = calculateTax(11, para);
            String vergi2 = calculateTax(18, para);
            String vergi3 = calculateTax(27, para);
            String vergi4 = calculateTax(36, para);
            String vergi5 = calculateTax(44, para);

            tax1Amount = vergi1;
            tax2Amount = vergi2;
            tax3Amount = vergi3;
            tax4Amount = vergi4;
            tax5Amount = vergi5;

            taxButton1.setText(TextUtils.concat(getResources().getString(R.string.vergiler_isim1), " (", GameUtils.formatNumber(vergi1), " ", para_birim, ")"));
            taxButton2.setText(TextUtils.concat(getResources().getString(R.string.vergiler_isim2), " (", GameUtils.formatNumber(vergi2), " ", para_birim, ")"));
            taxButton3.setText(TextUtils.concat(getResources().getString(R.string.vergiler_isim3), " (", GameUtils.formatNumber(vergi3), " ", para_birim, ")"));
            taxButton4.setText(TextUtils.concat(getResources().getString(R.string.vergiler_isim4), " (", GameUtils.formatNumber(vergi4), " ", para_birim, ")"));
            taxButton5.setText(TextUtils.concat(getResources().getString(R.string.vergiler_isim5), " (", GameUtils.formatNumber(vergi5), " ", para_birim, ")"));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch repeats the 640 ms check against the shared timestamp before acting and then
        // returns, so one tap triggers at most one branch.
        if (view.getId() == R.id.xml_vergiler_btnGERI) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            return;
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI1) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                // Each rate is paired with a happiness change, "+2", "+1", "0", "-1", "-2",
                // falling as the rate rises from button 1 to 5; the string is shown and stored as
                // is.
                showTaxDialog(tax1Amount, "+2");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            return;
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI2) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                showTaxDialog(tax2Amount, "+1");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            return;
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI3) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                showTaxDialog(tax3Amount, "0");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            return;
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI4) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                showTaxDialog(tax4Amount, "-1");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            return;
        } else if (view.getId() == R.id.xml_vergiler_btnVERGI5) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 640L) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                showTaxDialog(tax5Amount, "-2");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; the full-screen flag hides the
        // status bar.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);

        String currentLang = sharedPreferences.getString("oyun_ayar_dil", "en");
        // The stored language (default "en") is applied to the base context's resources before the
        // layout is inflated, so strings load in that language; Locale.setDefault also changes the
        // process-wide default.
        Locale locale = new Locale(currentLang);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;

        this.getBaseContext()
                .getResources()
                .updateConfiguration(
                        configuration,
                        this.getBaseContext().getResources().getDisplayMetrics()
                );

        setContentView(R.layout.activity_vergiler);
        taxInfoText = (TextView)findViewById(R.id.xml_vergiler_textmetin_ust);
        backButton = (ImageButton)findViewById(R.id.xml_vergiler_btnGERI);
        taxButton1 = (Button)findViewById(R.id.xml_vergiler_btnVERGI1);
        taxButton2 = (Button)findViewById(R.id.xml_vergiler_btnVERGI2);
        taxButton3 = (Button)findViewById(R.id.xml_vergiler_btnVERGI3);
        taxButton4 = (Button)findViewById(R.id.xml_vergiler_btnVERGI4);
        taxButton5 = (Button)findViewById(R.id.xml_vergiler_btnVERGI5);
        backButton.setOnClickListener(this);
        taxButton1.setOnClickListener(this);
        taxButton2.setOnClickListener(this);
        taxButton3.setOnClickListener(this);
        taxButton4.setOnClickListener(this);
        taxButton5.setOnClickListener(this);
        // Called last because it uses the view fields bound above.
        updateTaxScreen();
    }

}
