/*
 * Shows a statistics screen that reads the player's saved state from one SharedPreferences file
 * and renders income, costs, population and army sections as one styled, scrollable text. onCreate
 * applies the saved language, binds the views, wires two debounced buttons and then calls
 * loadStatistics. loadStatistics uses buildArmyList for the army lines and sumConquests for the
 * totals of country entries whose field 10 is FETIH. The conquests button opens a full-screen
 * dialog that lists each such entry and repeats the same totals. Each entry point catches its own
 * exceptions and logs the message through GameUtils, so a bad stored value does not propagate out
 * of the activity.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_istatistik extends AppCompatActivity {
    /**
     * Filled by loadStatistics; stays empty if any stored number fails to parse, because that
     * method sets the text only as its last step.
     */
    public TextView statsText;
    public ImageButton backButton;
    public Button conquestsButton;

    // Shared by both buttons to ignore clicks closer than 500 ms apart
    private static long lastClickTime;

    /**
     * Read by both click listeners to compare against SystemClock.elapsedRealtime(); the value is
     * static, so it is shared by every instance of this activity.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Stores the new time and returns the same value it stored.
     */
    public static long setLastClickTime(long lastClickTime) {
        Activity_istatistik.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    /**
     * Builds fifteen lines of "▶ label > count". The first five labels come from the
     * dash-separated "isim_asker" value and the other ten from string resources. Counts come from
     * the fifteen dash-separated fields of "oyuncu_tum_birimler". With the "HATA" default, the
     * split yields one name, so names[1] throws, and the catch returns "HATA" as the whole list.
     */
    private String buildArmyList() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
            String unitsRaw = prefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String soldierNames = prefs.getString("isim_asker", "HATA");

            // Index i here and in the lines below is the unit slot. Fewer than fifteen fields
            // makes a later units[i] throw, so the method returns "HATA" instead of a partial
            // list.
            String[] units = unitsRaw.split("-");
            String[] names = soldierNames.split("-");

            String n6 = getResources().getString(R.string.savas_envanter1);
            String n7 = getResources().getString(R.string.savas_envanter2);
            String n8 = getResources().getString(R.string.savas_envanter3);
            String n9 = getResources().getString(R.string.savas_envanter4);
            String n10 = getResources().getString(R.string.savas_envanter5);
            String n11 = getResources().getString(R.string.savas_envanter6);
            String n12 = getResources().getString(R.string.savas_envanter7);
            String n13 = getResources().getString(R.string.savas_envanter8);
            String n14 = getResources().getString(R.string.savas_envanter9);
            String n15 = getResources().getString(R.string.savas_envanter10);

            List<String> lines = new ArrayList<>();
            lines.add("▶ " + names[0] + " > " + GameUtils.formatNumber(units[0]));
            lines.add("▶ " + names[1] + " > " + GameUtils.formatNumber(units[1]));
            lines.add("▶ " + names[2] + " > " + GameUtils.formatNumber(units[2]));
            lines.add("▶ " + names[3] + " > " + GameUtils.formatNumber(units[3]));
            lines.add("▶ " + names[4] + " > " + GameUtils.formatNumber(units[4]));
            lines.add("▶ " + n6 + " > " + GameUtils.formatNumber(units[5]));
            lines.add("▶ " + n7 + " > " + GameUtils.formatNumber(units[6]));
            lines.add("▶ " + n8 + " > " + GameUtils.formatNumber(units[7]));
            lines.add("▶ " + n9 + " > " + GameUtils.formatNumber(units[8]));
            lines.add("▶ " + n10 + " > " + GameUtils.formatNumber(units[9]));
            lines.add("▶ " + n11 + " > " + GameUtils.formatNumber(units[10]));
            lines.add("▶ " + n12 + " > " + GameUtils.formatNumber(units[11]));
            lines.add("▶ " + n13 + " > " + GameUtils.formatNumber(units[12]));
            lines.add("▶ " + n14 + " > " + GameUtils.formatNumber(units[13]));
            lines.add("▶ " + n15 + " > " + GameUtils.formatNumber(units[14]));

            // List.toString gives "[a, b, c]"; stripping the brackets and turning each ", " into a
            // newline leaves one entry per line.
            return lines.toString().replace("[", "").replace("]", "").replace(", ", "\n");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return "HATA";
        }
    }

    /**
     * Gathers each income, cost and population source, sums them, and writes all sections into
     * statsText in one setText call. Every Long.parseLong below runs before that call, so one
     * non-numeric stored value sends control to the catch and leaves the previous text in place.
     */
    private void loadStatistics() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", 0);
            String symbol = pref.getString("oyuncu_sembol", "@");
            String allUnits = pref.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

            String dailyIncome = pref.getString("oyuncu_gunluk_para", "0");
            String sectorIncome = pref.getString("yat_sektor_para", "0");
            String techIncome = pref.getString("teknik_mevcut_para", "0");
            // Only part 1 of "oyuncu_vergi" counts as taxes.
            String taxes = GameUtils.getPart(pref.getString("oyuncu_vergi", "0"), 1);

            long publicInstitutions = GameUtils.calculatePublicIncome(pref.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0"));
            // Each sumConquests call scans all 100 country slots on its own, so these two calls
            // read the preferences twice.
            long conquestIncome = sumConquests(1);
            long conquestPopulation = sumConquests(2);

            String dailyPopulation = pref.getString("oyuncu_gunluk_nufus", "0");
            String techPopulation = pref.getString("teknik_mevcut_nufus", "0");

            String secretArg = pref.getString("gizli_arg4", "0#0#0");
            // The three parts of "gizli_arg4" are passed in order as the three arguments of
            // calculateStaffCost.
            int employeeCost = GameUtils.calculateStaffCost(
                    GameUtils.getPart(secretArg, 0),
                    GameUtils.getPart(secretArg, 1),
                    GameUtils.getPart(secretArg, 2)
            );
            int advisorCost = GameUtils.calculateAdvisorCost(pref.getString("korumalar_id", "0"));

            // Example: daily 100, sector 50, tech 20, taxes 30, public 0 and conquests 800 give an
            // incomeSum of 1000.
            long incomeSum = Long.parseLong(dailyIncome)
                    + Long.parseLong(sectorIncome)
                    + Long.parseLong(techIncome)
                    + Long.parseLong(taxes)
                    + publicInstitutions
                    + conquestIncome;

            // Only the two cost lines shown below make up costSum; it is shown as a separate total
            // and is not subtracted from incomeSum here.
            long costSum = employeeCost + advisorCost;
            long populationSum = Long.parseLong(dailyPopulation) + Long.parseLong(techPopulation) + conquestPopulation;

            String soldierList = buildArmyList();
            // Power is computed from the same raw unit string that buildArmyList reads separately.
            String power = GameUtils.formatNumber(String.valueOf(GameUtils.calculateTotalPower(allUnits)));

            // --- EKONOMİ GELİR ---
            SpannableString ekoGelir = GameUtils.styledText(getResources().getString(R.string.eko_gelir) + "\n", "#00477e", 0.9f);
            // Each line joins a resource label, the formatted amount and the player's currency
            // symbol. Green marks additions, red marks costs, and the brown lines are section
            // totals with a blank line after them.
            SpannableString ekoGelir1 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_gunluk_gelir) +
                    GameUtils.formatNumber(dailyIncome) + " " + symbol + "\n", "#004d33", 0.8f);
            SpannableString ekoGelir2 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_yatirimlar) +
                    GameUtils.formatNumber(sectorIncome) + " " + symbol + "\n", "#004d33", 0.8f);
            SpannableString ekoGelir3 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_teknoloji) +
                    GameUtils.formatNumber(techIncome) + " " + symbol + "\n", "#004d33", 0.8f);
            SpannableString ekoGelir4 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_vergiler) +
                    GameUtils.formatNumber(taxes) + " " + symbol + "\n", "#004d33", 0.8f);
            SpannableString ekoGelir5 = GameUtils.styledText("(+) " + getResources().getString(R.string.kamu_gunluk) +
                    GameUtils.formatNumber(String.valueOf(publicInstitutions)) + " " + symbol + "\n", "#004d33", 0.8f);
            final SpannableString ekoGelir6 = GameUtils.styledText("(+) " + getResources().getString(R.string.fetih_yap1) +
                    " : " + GameUtils.formatNumber(String.valueOf(conquestIncome)) + " " + symbol + "\n", "#004d33", 0.8f);
            SpannableString ekoGelir7 = GameUtils.styledText(getResources().getString(R.string.total) +
                    GameUtils.formatNumber(String.valueOf(incomeSum)) + " " + symbol + "\n\n", "#633517", 0.9f);

            // --- EKONOMİ GİDER ---
            SpannableString ekoGider = GameUtils.styledText(getResources().getString(R.string.eko_gider) + "\n", "#00477e", 0.9f);
            SpannableString ekoGider1 = GameUtils.styledText("(-) " + getResources().getString(R.string.gider_danisman) +
                    GameUtils.formatNumber(String.valueOf(advisorCost)) + " " + symbol + "\n", "#a6001a", 0.8f);
            SpannableString ekoGider2 = GameUtils.styledText("(-) " + getResources().getString(R.string.eleman_arama) +
                    GameUtils.formatNumber(String.valueOf(employeeCost)) + " " + symbol + "\n", "#a6001a", 0.8f);
            SpannableString ekoGider3 = GameUtils.styledText(getResources().getString(R.string.total) +
                    GameUtils.formatNumber(String.valueOf(costSum)) + " " + symbol + "\n\n", "#633517", 0.9f);

            // --- NÜFUS ---
            SpannableString nufus = GameUtils.styledText(getResources().getString(R.string.ista_nufus) + "\n", "#00477e", 0.9f);
            SpannableString nufus1 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_gelen1) +
                    GameUtils.formatNumber(dailyPopulation) + " " + getResources().getString(R.string.sadece_insan) + "\n", "#004d33", 0.8f);
            SpannableString nufus2 = GameUtils.styledText("(+) " + getResources().getString(R.string.ista_teknoloji) +
                    GameUtils.formatNumber(techPopulation) + " " + getResources().getString(R.string.sadece_insan) + "\n", "#004d33", 0.8f);
            SpannableString nufus3 = GameUtils.styledText("(+) " + getResources().getString(R.string.fetih_yap1) +
                    " : " + GameUtils.formatNumber(String.valueOf(conquestPopulation)) + " " + getResources().getString(R.string.sadece_insan) + "\n", "#004d33", 0.8f);
            SpannableString nufus4 = GameUtils.styledText(getResources().getString(R.string.total) +
                    GameUtils.formatNumber(String.valueOf(populationSum)) + " " + getResources().getString(R.string.sadece_insan) + "\n\n", "#633517", 0.9f);

            // --- ASKER ---
            SpannableString asker = GameUtils.styledText(getResources().getString(R.string.ista_asker) + "\n", "#00477e", 0.9f);
            SpannableString asker1 = GameUtils.styledText(soldierList + "\n", "#004d33", 0.8f);
            SpannableString asker2 = GameUtils.styledText(getResources().getString(R.string.toplam_guc) + power + "\n", "#633517", 0.9f);

            // The order of arguments here is the order of sections on screen: income, costs,
            // population, then army.
            statsText.setText(TextUtils.concat(
                    ekoGelir, ekoGelir1, ekoGelir2, ekoGelir3, ekoGelir4, ekoGelir5, ekoGelir6, ekoGelir7,
                    ekoGider, ekoGider1, ekoGider2, ekoGider3,
                    nufus, nufus1, nufus2, nufus3, nufus4,
                    asker, asker1, asker2
            ));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // mode 1 sums the conquered countries' money, mode 2 their population
    public long sumConquests(int mode) {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", 0);
            long moneyTotal = 0;
            long popTotal = 0;

            for (int i = 1; i <= 100; i++) {
                // A slot with no stored entry is read as "HATA" rather than null, so getPart
                // always receives a string.
                String data = pref.getString("oyunULKE" + i, "HATA");
                String type = GameUtils.getPart(data, 10);
                String moneyText = GameUtils.getPart(data, 3);
                String populationText = GameUtils.getPart(data, 5);
                if (type.equals("FETIH")) {
                    try {
                        // If moneyText parses but populationText does not, moneyText has already been
                        // added to moneyTotal, so the two totals can disagree for that entry.
                        moneyTotal += Long.parseLong(moneyText);
                        popTotal += Long.parseLong(populationText);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }

            if (mode == 1) return moneyTotal;
            if (mode == 2) return popTotal;
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Back handling is replaced: instead of the default behaviour, GameUtils.openActivity is asked
     * to open "Activity_oyun_ekran" in this package.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(Activity_istatistik.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView adds content, so this must
        // stay ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language code, with "en" as the default, is applied to the default Locale and
        // the base resources before setContentView, so the layout and every later getString
        // resolve in that language.
        SharedPreferences pref = getSharedPreferences("dat60175322", 0);
        String lang = pref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_istatistikler);

        statsText = findViewById(R.id.xml_istatistikler_icerik);
        // A scrolling movement method lets the long statistics text scroll inside the TextView
        // itself.
        statsText.setMovementMethod(new ScrollingMovementMethod());
        backButton = findViewById(R.id.xml_istatistikler_btngeri);
        conquestsButton = findViewById(R.id.xml_istatistikler_btnfetihler);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Debounce: a click within 500 ms of the last accepted one is dropped without
                    // updating the time. For example, with an accepted click at 10,000 ms, a click
                    // at 10,300 is ignored, and a click at 10,550 passes because it is measured
                    // from 10,000.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) return;
                    setLastClickTime(SystemClock.elapsedRealtime());
                    Activity_istatistik.this.onBackPressed();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        conquestsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the same shared timestamp as the back button, so a quick tap on one
                    // button also blocks the other for 500 ms.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) return;
                    setLastClickTime(SystemClock.elapsedRealtime());
                    showConquestDialog();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        // Runs last because it writes into statsText, which is only bound above.
        loadStatistics();
    }

    /**
     * Opens a full-screen cancelable dialog with a header of conquest totals and a scrollable list
     * of one line per FETIH slot: its field 0, money and population.
     */
    public void showConquestDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_istatistik.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_normal);
            dialog.setCancelable(true);

            ImageButton closeButton = dialog.findViewById(R.id.xml_casusnraporkapat);
            TextView conquestInfo = dialog.findViewById(R.id.xml_casusnraporbilgi1);
            TextView conquestData = dialog.findViewById(R.id.xml_casusnraporbilgi2);
            conquestData.setMovementMethod(new ScrollingMovementMethod());

            List<String> conquestLines = new ArrayList<>();
            String human = getResources().getString(R.string.sadece_insan);
            SharedPreferences pref = getSharedPreferences("dat60175322", 0);
            String selfSymbol = pref.getString("oyuncu_sembol", "HATA");

            // Parses money and population before building the line, so a slot where either fails
            // to parse is left out of the list. sumConquests may still have counted that slot's
            // money.
            for (int i = 1; i <= 100; i++) {
                String selfSymbol2 = pref.getString("oyuncu_sembol", "HATA");
                String countryData = pref.getString("oyunULKE" + i, "HATA");

                String id = GameUtils.getPart(countryData, 0);
                String type = GameUtils.getPart(countryData, 10);
                String moneyText = GameUtils.getPart(countryData, 3);
                String populationText = GameUtils.getPart(countryData, 5);

                if (type.equals("FETIH")) {
                    try {
                        long money = Long.parseLong(moneyText);
                        long population = Long.parseLong(populationText);
                        String line = "● " + id + " | "
                                + GameUtils.formatNumber(String.valueOf(money)) + " " + selfSymbol2
                                + " | "
                                + GameUtils.formatNumber(String.valueOf(population)) + " " + human;
                        conquestLines.add(line);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }

            // Uses the same bracket and comma stripping as buildArmyList to put one conquest per
            // line. With no conquests the text is empty.
            String conquestText = conquestLines.toString().replace("[", "").replace("]", "").replace(", ", "\n");

            // The header totals come from sumConquests rather than from the parsed lines above, so
            // they reflect its per-slot rules.
            long totalMoney = sumConquests(1);
            long totalPop = sumConquests(2);

            SpannableString nInfo1 = GameUtils.styledText(getResources().getString(R.string.fetih_yap1).toUpperCase() + "\n", "#a6001a", 1.0f);
            SpannableString nInfo2 = GameUtils.styledText(getResources().getString(R.string.top_fetih_para), "#282828", 0.8f);
            SpannableString nInfo3 = GameUtils.styledText(getResources().getString(R.string.top_fetih_nufus), "#282828", 0.8f);
            SpannableString nInfo4 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(totalMoney)) + " " + selfSymbol + "\n", "#004d33", 0.8f);
            SpannableString nInfo5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(totalPop)) + " " + human, "#004d33", 0.8f);
            SpannableString nData1 = GameUtils.styledText(conquestText, "#00477e", 0.8f);

            // The arguments are interleaved as label then value: title, money label, money total,
            // population label, population total.
            conquestInfo.setText(TextUtils.concat(nInfo1, nInfo2, nInfo4, nInfo3, nInfo5));
            conquestData.setText(TextUtils.concat(nData1));

            // Besides this button, setCancelable(true) above also lets the dialog close by back
            // press.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
