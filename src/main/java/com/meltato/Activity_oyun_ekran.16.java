package com.meltato;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Daily tick for the player's satellite and atmosphere records. Each block has its own try, so
     * a bad satellite record does not stop the atmosphere update.
     */
    private void updatePlayerResources() {
        try {

            SharedPreferences prefOyun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);


            // Player satellite data.
            String satelliteData = prefOyun.getString("oyuncu_uydu", "0#0#0#0#0");
            String satellitePurchased = GameUtils.getField(satelliteData, 0);
            String satelliteDailyRemaining = GameUtils.getField(satelliteData, 3);


            // Player atmosphere data.
            String atmosphereData = prefOyun.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String atmospherePurchased = GameUtils.getField(atmosphereData, 0);
            String atmosphereFillRate = GameUtils.getField(atmosphereData, 1);
            String atmosphereCasualty = GameUtils.getField(atmosphereData, 2);
            String atmosphereTargetCode = GameUtils.getField(atmosphereData, 3);
            String atmosphereDeviceCode = GameUtils.getField(atmosphereData, 4);
            String atmosphereFreeRemaining = GameUtils.getField(atmosphereData, 6);


            // Decrease the satellite's remaining count, never below zero.
            try {
                // The daily count drops by one per call and never goes below zero, so a stored
                // negative value is written back as 0. A non-numeric field throws, the catch below
                // logs it, and nothing is saved.
                if (satellitePurchased.equals("1")) {
                    int dailyRemaining = Integer.parseInt(satelliteDailyRemaining);
                    if (dailyRemaining > 0) {
                        dailyRemaining = dailyRemaining - 1;
                    } else {
                        dailyRemaining = 0;
                    }
                    savePreference("oyuncu_uydu",
                            GameUtils.setField(satelliteData, "#", 3, String.valueOf(dailyRemaining)));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }


            // Update the player's atmosphere device once its fill rate reaches 600.
            try {
                if (atmospherePurchased.equals("1")) {
                    // A fill rate that is not a number throws here, which skips the whole
                    // atmosphere update for this call, including the free-count step.
                    if (Integer.parseInt(atmosphereFillRate) >= 600) {

                        String updatedAtmosphere = atmosphereData;

                        // If the device has a target, update the target and the device counter.
                        if (atmosphereCasualty.equals("1")) {
                            updateAtmosphereDevice(atmosphereTargetCode);

                            // When countDown returns "0", fields 2 to 5 are cleared, which also
                            // drops the target. Any other result is stored back in field 4 as the
                            // new device counter.
                            String deviceFallOutcome = GameUtils.countDown(atmosphereDeviceCode);
                            if (deviceFallOutcome.equals("0")) {
                                // Starting from atmosphereData is the same as starting from
                                // updatedAtmosphere, because nothing has changed it yet at this
                                // point.
                                updatedAtmosphere = GameUtils.setField(atmosphereData, "#", 2, "0");
                                updatedAtmosphere = GameUtils.setField(updatedAtmosphere, "#", 3, "0");
                                updatedAtmosphere = GameUtils.setField(updatedAtmosphere, "#", 4, "0");
                                updatedAtmosphere = GameUtils.setField(updatedAtmosphere, "#", 5, "0");
                            } else {
                                updatedAtmosphere = GameUtils.setField(atmosphereData, "#", 4, deviceFallOutcome);
                            }
                        }

                        // This step builds on updatedAtmosphere, so it keeps the target and device
                        // changes above. It runs on every call that passes the 600 check, whether
                        // or not a target is set.
                        updatedAtmosphere = GameUtils.setField(updatedAtmosphere, "#", 6,
                                GameUtils.countDown(atmosphereFreeRemaining));

                        // Save the updated atmosphere data.
                        savePreference("oyuncu_atmosfer", updatedAtmosphere);

                        GameUtils.log("HEDEF >>> " + getCountryStatus(atmosphereTargetCode));
                        GameUtils.log("SONUC 1 >>> " + atmosphereData);
                        GameUtils.log("SONUC 2 >>> " + updatedAtmosphere);
                    }
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static entry point that only forwards to the instance method with the same arguments.
     */
    public static void updateSpinnerPanel(Activity_oyun_ekran activity, final Spinner sp, final TextView tv_hafiza_durum, final TextView tv_hafiza_bilgi, final ImageView iw_hafiza_islem, final LinearLayout ll_hafiza_list, final ImageButton ib_hafiza_02, final String arg) {
        activity.fillCountrySpinner(sp,
                tv_hafiza_durum, tv_hafiza_bilgi, iw_hafiza_islem, ll_hafiza_list,
                ib_hafiza_02, arg);
    }

    private void saveAiCouncilState() {
        try {

            // Four AI council values, each with its own upper bound. resolveCouncilVote requires
            // field 1 of the system record to be strictly greater than all four, so these ranges
            // set how hard the vote is to win.
            String oAiCouncil = GameUtils.randomInt(10, 15)
                    + "#" + GameUtils.randomInt(10, 37)
                    + "#" + GameUtils.randomInt(10, 56)
                    + "#" + GameUtils.randomInt(10, 70);

            SharedPreferences prefOyun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit_oyun = prefOyun.edit();
            edit_oyun.putString("meclis_kontrol_yapayzeka", oAiCouncil);
            edit_oyun.apply();

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static entry point that only calls showFreeCodeDialog on the given activity.
     */
    public static void refreshGameScreen(Activity_oyun_ekran activity) {
        activity.showFreeCodeDialog();
    }

    private void resolveCouncilVote() {
        try {

            int i_result = 0;

            SharedPreferences prefOyun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String oPlayerSymbol = prefOyun.getString("oyuncu_sembol", "TL");

            String oCouncilSystem = prefOyun.getString("meclis_kontrol_sistem", "0#0#0");

            String oCouncilAI = prefOyun.getString("meclis_kontrol_yapayzeka", "0#0#0#0");

            String s_oc_vote = GameUtils.getField(oCouncilSystem, 1);
            String s_ai_vote01 = GameUtils.getField(oCouncilSystem, 1);
            String s_ai_vote02 = GameUtils.getField(oCouncilAI, 0);
            String s_ai_vote03 = GameUtils.getField(oCouncilAI, 1);
            String s_ai_vote04 = GameUtils.getField(oCouncilAI, 2);
            String s_ai_vote05 = GameUtils.getField(oCouncilAI, 3);

            // Counts how many of the four AI values field 1 beats. A tie does not count. For
            // example, with field 1 = 40 and AI values 12#30#50#20, the count is 3 and the vote
            // fails.
            if (Integer.parseInt(s_ai_vote01) > Integer.parseInt(s_ai_vote02)) {
                i_result = i_result + 1;
            }
            if (Integer.parseInt(s_ai_vote01) > Integer.parseInt(s_ai_vote03)) {
                i_result = i_result + 1;
            }
            if (Integer.parseInt(s_ai_vote01) > Integer.parseInt(s_ai_vote04)) {
                i_result = i_result + 1;
            }
            if (Integer.parseInt(s_ai_vote01) > Integer.parseInt(s_ai_vote05)) {
                i_result = i_result + 1;
            }

            // OK
            if (i_result == 4) {

                SharedPreferences.Editor edit_oyun = prefOyun.edit();
                // A win resets the system record to "1#0#0". A loss resets it to "0#0#0" and sets
                // meclis_kritik.
                edit_oyun.putString("meclis_kontrol_sistem", "1#0#0");
                edit_oyun.apply();

                // Random money value.
                int randomMoney = GameUtils.randomInt(42000000, 70000000);

                // +++ Add money.
                adjustStoredValue("EKLE", "oyuncu_toplam_para",
                        String.valueOf(randomMoney));

                SpannableString ss_msg01 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kazan1)
                        + "\n", "#004d33", 0.9f);
                SpannableString ss_msg02 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kazan2) + s_oc_vote + "\n", "#000000", 0.9f);
                SpannableString ss_msg03 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(randomMoney)) + " " + oPlayerSymbol, "#000000", 0.9f);
                // Only the title line is centred. The bullet lines keep normal alignment.
                ss_msg01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss_msg01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss_msg02.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss_msg03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg03.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(this, getResources()).show(false,
                        getResources().getString(R.string.meclis).toUpperCase(),
                        new SpannableString[]{ss_msg01, ss_msg02, ss_msg03},
                        R.drawable.meclis_kutu);

                // NOT OK
            } else {

                SharedPreferences.Editor edit_oyun = prefOyun.edit();
                edit_oyun.putString("meclis_kontrol_sistem", "0#0#0");
                // The "8" stored here and the "8 " in the loss message below must be changed
                // together.
                edit_oyun.putString("meclis_kritik",
                        "8"); // 8 Day
                edit_oyun.apply();


                SpannableString ss_msg01 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kaybet1)
                        + "\n", "#a6001a", 0.9f);
                SpannableString ss_msg02 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet2)
                        + "\n", "#000000", 0.9f);
                SpannableString ss_msg03 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet3)
                        + "\n", "#000000", 0.9f);
                SpannableString ss_msg04 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.adamlar_sure) + "8 " + getResources().getString(R.string.sadece_gun), "#000000", 0.9f);
                ss_msg01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss_msg01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss_msg02.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss_msg03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg03.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss_msg04.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg04.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                new InfoDialog(this, getResources()).show(false,
                        getResources().getString(R.string.meclis).toUpperCase(),
                        new SpannableString[]{ss_msg01, ss_msg02, ss_msg03, ss_msg04},
                        R.drawable.meclis_kutu);

            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    // Casus faaliyeti.
    private void triggerAiEspionage() {
        try {

            // Casus faaliyeti olma olasılığı yüzde 22.
            int r_float = GameUtils.randomInt(1, 100);
            // A roll above 78 on 1..100 means spy activity on 22 rolls out of 100.
            if (r_float > 78) {

                // Casus faaliyeti gösterecek ülke.
                int r_country = GameUtils.randomInt(1, 100);

                SharedPreferences prefOynULKE = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

                // Ülke kaydı.
                String oCountry = prefOynULKE.getString("oyunULKE" + r_country, "");

                // Ülke bilgileri.
                String s_ulkeadi = GameUtils.getField(oCountry, 0);
                String s_sinir = GameUtils.getField(oCountry, 6);
                String s_durum = GameUtils.getField(oCountry, 10);
                String s_casus = GameUtils.getField(oCountry, 18);

                // Only AI-controlled countries with at least one spy (field 18) take part. The
                // count drops by one each time one is caught.
                if (s_durum.equals("YAPAYZEKA")) {

                    int i_casus = Integer.parseInt(s_casus);
                    if (i_casus > 0) {

                        // Field 30 is a dash-separated sub-record. Its field 7 goes up by one per
                        // catch and is written back into field 30 before the country is saved.
                        String oCountryAiSpyTimer = GameUtils.getField(oCountry, 30);

                        // oCountryAiSpyTimer
                        String s_time = GameUtils.getDashField(oCountryAiSpyTimer, 7);
                        long l_time = Long.parseLong(s_time);
                        l_time = l_time + 1;

                        String s_uzay_ucuncu = GameUtils.setField(oCountryAiSpyTimer, "-", 7,
                                String.valueOf(l_time));

                        String sonuc = GameUtils.setField(oCountry, "#", 18, String.valueOf(i_casus - 1));
                        sonuc = GameUtils.setField(sonuc, "#", 30, s_uzay_ucuncu);

                        savePreference("oyunULKE" + r_country, sonuc);


                        // Casus faaliyeti haberi.
                        addNewsEntry(getResources().getIdentifier("border_hd_" + s_sinir,
                                "drawable", getPackageName()), getResources().getString(R.string.casus_yakalama_msg).replace("11111", s_ulkeadi));
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static entry point that passes arg unchanged to appendFreeCode.
     */
    public static void handleAiAlert(Activity_oyun_ekran activity, String arg) {
        activity.appendFreeCode(arg);
    }

    private void applyCountryUpdate(
            int rulke,
            String arg_oyun_empty,
            String arg_ulke_data,
            String arg_yapay_zeka_durum,
            String arg_ittifak_oyuncu,
            String arg_ittifak_yapay_zeka) {
        try {

            String sonuc = GameUtils.applyAlliance(arg_oyun_empty,
                    arg_ulke_data, arg_yapay_zeka_durum);
            // Field 17 is set after applyAlliance, so this value replaces whatever applyAlliance
            // wrote there.
            sonuc = GameUtils.setField(sonuc, "#", 17, arg_ittifak_yapay_zeka);
            savePreference("oyunULKE" + rulke, sonuc);


            // İttifak hukuku.
            if (arg_yapay_zeka_durum.equals("NATO") ||
                    arg_yapay_zeka_durum.equals("SCO")) {
                // When the AI joins the same NATO or SCO alliance as the player, the player's
                // membership is set to "YOK" and sys_kalan_basvur gets a new value from 30 to 40.
                if (arg_yapay_zeka_durum.equals(arg_ittifak_oyuncu)) {
                    savePreference("oyuncu_kurulus", "YOK");
                    savePreference("sys_kalan_basvur",
                            String.valueOf(GameUtils.randomInt(30, 40)));
                }
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void resolveAiAttack() {
        try {

            // Yapay zeka saldırısı için ülkeler.
            List<Integer> i_yapay_zeka_oyunda = new ArrayList<>();

            SharedPreferences prefOyun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String oPlayerUmdeFirst = prefOyun.getString("korumalar_id", "0");


            // Oyundaki 100 ülke.
            for (int i = 1; i <= 100; i++) {

                String oPlayerCountry = prefOyun.getString("oyunULKE" + i, "");

                String Str01 = GameUtils.getField(oPlayerCountry, 10);
                String Str02 = GameUtils.getField(oPlayerCountry, 13);
                String Str03 = GameUtils.getField(oPlayerCountry, 17);

                // Attacker pool: AI countries whose field 13 is not "100" and whose field 17 is
                // "DURUM3". Missing records use "" and do not match.
                if (Str01.equals("YAPAYZEKA")) {
                    if (!Str02.equals("100")) {
                        if (Str03.equals("DURUM3")) {
                            i_yapay_zeka_oyunda.add(i);
                        }
                    }
                }
            }

            // Saldırabilecek ülke yoksa çık.
            if (i_yapay_zeka_oyunda.size() <= 0) {
                // With no possible attacker, the no-protection warning and the attack warnings
                // below are skipped as well.
                return;
            }

            // Koruma yoksa uyarı haberi.
            if (oPlayerUmdeFirst.equals("0") && GameUtils.randomInt(1, 100) > 40) {
                String s_dikkat = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                addNewsEntry(R.drawable.vektor_dikkat,
                        s_dikkat + "\n" + getResources().getString(R.string.koruma_yok_msg));
            }

            // Yapay zeka saldırı kontrolü. %27 ihtimal ile oyuncuya saldırabilir.
            if (GameUtils.randomInt(1, 100) > 73) {

                // The roll gives a position from 1 to the pool size. Subtracting one turns it into
                // a zero-based list index.
                int r_float = GameUtils.randomInt(1, i_yapay_zeka_oyunda.size());

                // Saldıracak ülke id.
                int r_yapay_zeka = i_yapay_zeka_oyunda.get(r_float - 1);

                // Yapay zeka saldırı hesaplamaları.
                try {

                    SharedPreferences prefOynULKE = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

                    // Oyuncunun ülkesi.
                    String s_oyuncu_ulke = prefOynULKE.getString("oyuncu_ulke", "");

                    // oPlayerArmies
                    String oPlayerArmies = prefOynULKE.getString("oyuncu_tum_birimler",
                            "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

                    // oCountry
                    String oCountry = prefOynULKE.getString("oyunULKE" + r_yapay_zeka, "");

                    // Bilgiler.
                    String oCountryName = GameUtils.getField(oCountry, 0);
                    String oCountryType = GameUtils.getField(oCountry, 1);
                    String oCountryBorder = GameUtils.getField(oCountry, 6);
                    String oCountryArmy = GameUtils.getField(oCountry, 8);
                    String oCountryAttackPower = GameUtils.getField(oCountry, 13);

                    // Oyuncunun ve yapay zekanın orduları karşılaştırılacak.
                    String[] stoP_01 = GameUtils.resolveBattle(oPlayerArmies,
                            oCountryArmy, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));

                    // Savaş sonrası ordular.
                    String oPlayerArmyResult = stoP_01[0];
                    String oAiArmyResult = stoP_01[1];

                    r_float = GameUtils.randomInt(1, 100);
                    // Writes fields 17, 8, 13, 19 and 20 in that order. Field 13 gets its own
                    // earlier value back. Field 17 becomes "DURUM2" on a roll above 64. Otherwise
                    // it stays "DURUM3", which keeps this country in the attacker pool for the
                    // next call.
                    String sonuc = GameUtils.setField(GameUtils.setField(GameUtils.setField(GameUtils.setField(GameUtils.setField(oCountry, "#",
                            17, r_float > 64 ? "DURUM2" : "DURUM3"), "#",
                            8, oAiArmyResult), "#",
                            13, oCountryAttackPower), "#",
                            19, "1"), "#",
                            20, "0");
                    // Built on every attack, but saved only for "OZEL" countries.
                    String sonucOzel = GameUtils.setField(sonuc, "#", 1, "YOK");

                    // Özel ülkelerde 1. alan YOK olarak kaydedilir.
                    if (oCountryType.equals("OZEL")) {
                        savePreference("oyunULKE" + r_yapay_zeka, sonucOzel);
                    } else {
                        savePreference("oyunULKE" + r_yapay_zeka, sonuc);
                    }

                    // Oyuncunun orduları.
                    savePreference("oyuncu_tum_birimler", oPlayerArmyResult);

                    // Savaş sesi.
                    try {

                        SharedPreferences prefornk = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String sRondom = prefornk.getString("oyun_arkaplan_ses", "111");
                        // The battle sound plays only when the background sound setting is one of
                        // these three values.
                        if (sRondom.equals("111") || sRondom.equals("222") || sRondom.equals("333")) {
                            playSound(getResources().getIdentifier("ses_kara" + GameUtils.randomInt(1, 3),
                                    "raw", getPackageName()));
                        }
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }

                    try {

                        // Losses are the unit total before the battle minus the total after. They
                        // are shown as "(-n)".
                        long l_player = (GameUtils.sumUnits(oPlayerArmies) - GameUtils.sumUnits(oPlayerArmyResult));
                        long l_aitodef = (GameUtils.sumUnits(oCountryArmy) - GameUtils.sumUnits(oAiArmyResult));


                        // Savaş bilgilendirmesi.
                        SpannableString ss_msg01 = GameUtils.styledText("\u2605\u2605\u2605\u2605\u2605\n", "#a6001a", 0.9f);
                        SpannableString ss_msg02 = GameUtils.styledText(oCountryName + ", "
                                + getResources().getString(R.string.hareket_attack) + "\n\n", "#a6001a", 0.9f);
                        SpannableString ss_msg03 = GameUtils.styledText(getResources()
                                .getString(R.string.savas_msg3) + "\n", "#633517", 0.9f);
                        SpannableString ss_msg04 = GameUtils.styledText(s_oyuncu_ulke + " : ", "#373538", 0.9f);
                        SpannableString ss_msg05 = GameUtils.styledText("(-" + GameUtils.formatNumber(String.valueOf(l_player)) + ")\n", "#a6001a", 0.9f);
                        SpannableString ss_msg06 = GameUtils.styledText(oCountryName + " : ", "#373538", 0.9f);
                        SpannableString ss_msg07 = GameUtils.styledText("(-" + GameUtils.formatNumber(String.valueOf(l_aitodef)) + ")\n", "#a6001a", 0.9f);

                        // The border flag resource is looked up by name. A name that is not found
                        // gives 0 from getIdentifier.
                        int rhydrwbrdr = getResources().getIdentifier(
                                "border_hd_" + oCountryBorder, "drawable", getPackageName());

                        // Haber ekle.
                        addNewsEntry(rhydrwbrdr, oCountryName + ", "
                                + getResources().getString(R.string.hareket_attack));

                        // Savaş popup.
                        showAttackPopup(
                                rhydrwbrdr,
                                ss_msg01,
                                ss_msg02,
                                ss_msg03,
                                ss_msg04,
                                ss_msg05,
                                ss_msg06,
                                ss_msg07
                        );
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }

                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

            } else {

                // %4 ihtimal ile saldırı uyarısı.
                if (GameUtils.randomInt(1, 100) > 96) {

                    int r_isplaneable = GameUtils.randomInt(1, 100);

                    // A roll of 63 or lower shows the quoted analysis. A higher roll shows how
                    // many countries could attack.
                    if (!(r_isplaneable > 63)) {

                        SpannableString ss_msg01 = GameUtils.styledText("\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"",
                                "#000000", 0.9f);
                        ss_msg01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_msg01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new InfoDialog(this, getResources()).show(false,
                                getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                                new SpannableString[]{ss_msg01},
                                R.drawable.analiz_foto);

                    } else {

                        SpannableString ss_msg01 = GameUtils.styledText(getResources().getString(R.string.ekstra_dikkat) + " !!!\n",
                                "#a02128", 0.9f);
                        SpannableString ss_msg02 = GameUtils.styledText(getResources().getString(R.string.yapayzeka6427914_aa3)
                                .replace("11111", String.valueOf(i_yapay_zeka_oyunda.size()))
                                , "#000000", 0.9f);
                        new InfoDialog(this, getResources()).show(false,
                                getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                                new SpannableString[]{ss_msg01, ss_msg02},
                                R.drawable.savas_tank);

                    }
                }
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

}
