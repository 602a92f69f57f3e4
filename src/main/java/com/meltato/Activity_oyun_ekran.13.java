package com.meltato;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private static final float SIZE_MEDIUM = 0.9F;

    private static long lastTime;
    public String currencySymbol = "$";
    public Thread workerThread = null;
    public long entryFee = 0L;
    public int checkedCount = 0;
    public List<Integer> indexList = new ArrayList<>();

    public static void forwardRunScheduledUpdate(Activity_oyun_ekran act) {
        act.runScheduledUpdate();
    }

    public static void forwardCostUpdate(Activity_oyun_ekran act, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button bt_count, int[] entryCost) {
        act.updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, bt_count, entryCost);
    }

    /**
     * Zeroes fields 0 to 2 of spor_egitim and leaves the rest of the '#'-separated list untouched.
     */
    private void loadSportTraining() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String training = pref.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");

            // reset the first three training slots
            for (int i = 0; i < 3; i++) {
                training = GameUtils.replaceField(training, "#", i, "0");
            }

            savePreference("spor_egitim", training);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static void forwardRunTurnTasks(Activity_oyun_ekran act) {
        act.runTurnTasks();
    }

    /**
     * Runs once per turn and counts down every permission and remaining-use counter in keys by
     * one.
     */
    private void decrementDailyCounters() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String[] keys = {
                    "sys_izin_dusman",
                    "sys_izin_ucak",
                    "sys_izin_kara",
                    "sys_izin_siber",
                    "sys_izin_suikast",
                    "sys_izin_tatbikat",
                    "sys_izin_adamlar",
                    "sys_izin_balistik",
                    "sys_izin_piyasa",
                    "sys_izin_devriye",
                    "sys_izin_talep",
                    "sys_izin_medya",
                    "sys_izin_sefer",
                    "sys_izin_oylama",
                    "sys_izin_konsolos",
                    "sys_izin_dostluk",
                    "sys_kalan_basvur",
                    "sys_kalan_davet",
                    "sys_kalan_masa",
                    "sys_kalan_tatbikat",
                    "sys_kalan_opera1",
                    "sys_kalan_opera2"
            };

            // Each counter is decremented but floored at zero, then written back. A non-numeric
            // value throws and aborts the rest of the list, while the earlier keys stay updated.
            for (String key : keys) {
                long value = Long.parseLong(pref.getString(key, "0"));
                if (value > 0) {
                    value = value - 1;
                }
                // A new editor is opened and applied per key, so each key persists independently
                // of the ones that follow.
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                editor.putString(key, String.valueOf(value));
                editor.apply();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sums entryCost[i] times a fixed per-slot multiplier over each checked box and counts the
     * checked boxes. entryCost must hold at least ten entries, or the read throws and is logged.
     */
    private void updateTotalCost(
            CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5,
            CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10,
            Button bt_count, int[] entryCost) {

        long cost = 0;
        int count = 0;

        try {
            if (cb1.isChecked()) {
                // entryCost[0] * 645500 is computed in int and only then cast to long, so a large
                // entryCost value overflows before the widening. The same holds for every checkbox
                // below.
                cost += (long) (entryCost[0] * 645500);
                count++;
            }
            if (cb2.isChecked()) {
                cost += (long) (entryCost[1] * 556100);
                count++;
            }
            if (cb3.isChecked()) {
                cost += (long) (entryCost[2] * 655500);
                count++;
            }
            if (cb4.isChecked()) {
                cost += (long) (entryCost[3] * 785300);
                count++;
            }
            if (cb5.isChecked()) {
                cost += (long) (entryCost[4] * 842200);
                count++;
            }
            if (cb6.isChecked()) {
                cost += (long) (entryCost[5] * 644500);
                count++;
            }
            if (cb7.isChecked()) {
                cost += (long) (entryCost[6] * 583100);
                count++;
            }
            if (cb8.isChecked()) {
                cost += (long) (entryCost[7] * 761800);
                count++;
            }
            if (cb9.isChecked()) {
                cost += (long) (entryCost[8] * 934100);
                count++;
            }
            if (cb10.isChecked()) {
                cost += (long) (entryCost[9] * 845100);
                count++;
            }

            // The total and the count are stored only when every checkbox and array access
            // succeeds; an exception leaves the previous entryFee and checkedCount in place.
            this.entryFee = cost;
            this.checkedCount = count;

            // The button shows the label line in black and the formatted fee with currencySymbol
            // in red, both at SIZE_MEDIUM. For example, a fee of 645500 is shown through
            // GameUtils.formatNumber followed by " $".
            CharSequence text = TextUtils.concat(
                    GameUtils.coloredText(getResources().getString(R.string.spor_ta1) + "\n", "#000000", SIZE_MEDIUM),
                    GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(this.entryFee)) + " " + this.currencySymbol, "#a6001a", SIZE_MEDIUM)
            );

            bt_count.setText(text);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static String describeAt(Activity_oyun_ekran act, int index) {
        return act.getFactoryDetail(index);
    }

    /**
     * Advances the campaign stored in kampanya_durum by one step. The state is '#'-separated, with
     * fields 0 (active), 1 (remaining), 2 (type), 3 (target), 4 (accumulated) and 5 (countdown).
     * Any parse failure is logged and the state is left unsaved.
     */
    private void processCampaign() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String sembol = pref.getString("oyuncu_sembol", "$");
            String mevcutToplamPara = pref.getString("oyuncu_toplam_para", "0");
            String durum = pref.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            String aktiflik = GameUtils.fieldAt(durum, 0);
            String sure = GameUtils.fieldAt(durum, 1);
            String tip = GameUtils.fieldAt(durum, 2);
            String hedef = GameUtils.fieldAt(durum, 3);
            String janti = GameUtils.fieldAt(durum, 4);
            String toplam = GameUtils.fieldAt(durum, 5);

            // The campaign is active only when field 0 is "1". An active campaign decrements both
            // fields 1 and 5 each call. An inactive one only counts down field 5.
            if (aktiflik.equals("1")) {
                sure = GameUtils.decrement(sure);
                toplam = GameUtils.decrement(toplam);
                durum = GameUtils.replaceField(durum, "#", 1, sure);
                durum = GameUtils.replaceField(durum, "#", 5, toplam);

                long kazanilanPara;

                // The type picks a random percentage band of hedef: "0" gives 4 to 8, "1" gives 10
                // to 20, "2" gives 31 to 44, "3" gives 52 to 61, and any other value gives 70 to
                // 95.
                switch (tip) {
                    case "0":
                        kazanilanPara = GameUtils.percentOf(GameUtils.randomBetween(4, 8), Long.parseLong(hedef));
                        break;
                    case "1":
                        kazanilanPara = GameUtils.percentOf(GameUtils.randomBetween(10, 20), Long.parseLong(hedef));
                        break;
                    case "2":
                        kazanilanPara = GameUtils.percentOf(GameUtils.randomBetween(31, 44), Long.parseLong(hedef));
                        break;
                    case "3":
                        kazanilanPara = GameUtils.percentOf(GameUtils.randomBetween(52, 61), Long.parseLong(hedef));
                        break;
                    default:
                        kazanilanPara = GameUtils.percentOf(GameUtils.randomBetween(70, 95), Long.parseLong(hedef));
                        break;
                }

                // Field 4 accumulates the earnings across calls. For example, a stored 1000 plus
                // this call's 200 gives 1200, and on completion the whole 1200 is added to the
                // player's total.
                long mevcutJanti = Long.parseLong(janti) + kazanilanPara;
                durum = GameUtils.replaceField(durum, "#", 4, String.valueOf(mevcutJanti));
                long yeniToplam = Long.parseLong(mevcutToplamPara) + mevcutJanti;
                int tekrar = GameUtils.randomBetween(23, 30);

                String kazanilanPuan = "+" + GameUtils.formatNumber(String.valueOf(mevcutJanti)) + " " + sembol;
                String gazeteMesaji;

                // Roughly a 20% chance (a roll of 81 to 100) lowers the campaign type by one
                // through GameUtils.decrement. That change only reaches storage when sure has not
                // hit zero; on completion the whole state is replaced.
                if (GameUtils.randomBetween(1, 100) > 80) {
                    durum = GameUtils.replaceField(durum, "#", 2, GameUtils.decrement(tip));

                    // When sure reaches "0", the accumulated total is paid into oyuncu_toplam_para
                    // and the state is reset to inactive, with field 5 set to a fresh random value
                    // from 23 to 30.
                    if (sure.equals("0")) {
                        savePreference("oyuncu_toplam_para", String.valueOf(yeniToplam));
                        savePreference("kampanya_durum", "0#0#0#0#0#" + tekrar + "#0#0");
                        gazeteMesaji = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kazanilanPuan;
                    } else {
                        savePreference("kampanya_durum", durum);
                        if (GameUtils.randomBetween(1, 100) > 60) {
                            gazeteMesaji = getResources().getString(R.string.kampanya_pen_msg3);
                        } else {
                            gazeteMesaji = getResources().getString(R.string.kampanya_pen_msg4) + "..";
                        }
                    }
                } else {
                    if (sure.equals("0")) {
                        savePreference("oyuncu_toplam_para", String.valueOf(yeniToplam));
                        savePreference("kampanya_durum", "0#0#0#0#0#" + tekrar + "#0#0");
                        gazeteMesaji = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kazanilanPuan;
                    } else {
                        savePreference("kampanya_durum", durum);
                        // Returns early, with no news entry, when the campaign is still running
                        // and no type drop happened. Only this branch skips addNewsEntry.
                        return;
                    }
                }

                addNewsEntry(R.drawable.kampanya_kutu, gazeteMesaji);

            } else {
                toplam = GameUtils.decrement(toplam);
                durum = GameUtils.replaceField(durum, "#", 5, toplam);
                savePreference("kampanya_durum", durum);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Adds random medals to spor_madalya, pays money for them, and posts a news item that mentions
     * bitisSure.
     */
    private void awardOlympicMedals(String bitisSure) {
        try {
            // The gold, silver and bronze counts are drawn independently. Their upper bounds
            // depend on GameUtils.randomBetween's inclusivity.
            int altinMadalya = GameUtils.randomBetween(0, 3);
            int gumusMadalya = GameUtils.randomBetween(0, 4);
            int bronzMadalya = GameUtils.randomBetween(0, 5);

            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String mevcutMadalyalar = pref.getString("spor_madalya", "0#0#0");

            String altin = GameUtils.fieldAt(mevcutMadalyalar, 0);
            String gumus = GameUtils.fieldAt(mevcutMadalyalar, 1);
            String bronz = GameUtils.fieldAt(mevcutMadalyalar, 2);

            int yenialtin = Integer.parseInt(altin) + altinMadalya;
            int yenigumus = Integer.parseInt(gumus) + gumusMadalya;
            int yenibronz = Integer.parseInt(bronz) + bronzMadalya;

            String altinMesaj = getResources().getString(R.string.spor_kaynak_ma1) + altinMadalya + "x\n";
            String gumusMesaj = getResources().getString(R.string.spor_kaynak_ma2) + gumusMadalya + "x\n";
            String bronzMesaj = getResources().getString(R.string.spor_kaynak_ma3) + bronzMadalya + "x\n";
            String madalyalar = altinMesaj + gumusMesaj + bronzMesaj;

            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
            // The new medal totals are written before the money adjustment. A failure after this
            // point keeps the medals but skips the payout and the news entry.
            editor.putString("spor_madalya", yenialtin + "#" + yenigumus + "#" + yenibronz);
            editor.apply();

            // The medal payout is computed in int arithmetic and then widened. The maximum of
            // 3*5744834 + 4*3349499 + 5*2848774 = 44,876,368 fits in an int.
            long toplamPara = altinMadalya * 5744834 + gumusMadalya * 3349499 + bronzMadalya * 2848774;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplamPara));

            String haber = getResources().getString(R.string.olimpiyat41781_devam) + "... (" + bitisSure + " " + getResources().getString(R.string.sadece_gun) + ")\n" + madalyalar + getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(toplamPara)) + " " + this.currencySymbol;
            addNewsEntry(R.drawable.spor_resim_a4, haber);
            updateScreen();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static void forwardApplyCountryUpdate(Activity_oyun_ekran act, int id, String gemi, String izGemi, String borsa, String skor, String sektor) {
        act.applyCountryUpdate(id, gemi, izGemi, borsa, skor, sektor);
    }

    private void refreshStockMarket() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String tarih = pref.getString("dunya_tarih", "1");
            int gunOlimpiyat = GameUtils.dayInCycle(tarih);

            // The stock slots are rerolled only when GameUtils.dayInCycle reports day 0 of its
            // cycle.
            if (gunOlimpiyat == 0) {
                int borsaT1 = GameUtils.randomBetween(1, 100);
                // Each of the five slots independently has a 62% chance (a roll of 39 to 100) of
                // getting a new random entry; otherwise it is cleared to seven zeros.
                if (borsaT1 > 38) {
                    savePreference("borsa1", GameUtils.randomStockEntry());
                } else {
                    savePreference("borsa1", "0#0#0#0#0#0#0");
                }

                borsaT1 = GameUtils.randomBetween(1, 100);
                if (borsaT1 > 38) {
                    savePreference("borsa2", GameUtils.randomStockEntry());
                } else {
                    savePreference("borsa2", "0#0#0#0#0#0#0");
                }

                borsaT1 = GameUtils.randomBetween(1, 100);
                if (borsaT1 > 38) {
                    savePreference("borsa3", GameUtils.randomStockEntry());
                } else {
                    savePreference("borsa3", "0#0#0#0#0#0#0");
                }

                borsaT1 = GameUtils.randomBetween(1, 100);
                if (borsaT1 > 38) {
                    savePreference("borsa4", GameUtils.randomStockEntry());
                } else {
                    savePreference("borsa4", "0#0#0#0#0#0#0");
                }

                borsaT1 = GameUtils.randomBetween(1, 100);
                if (borsaT1 > 38) {
                    savePreference("borsa5", GameUtils.randomStockEntry());
                } else {
                    savePreference("borsa5", "0#0#0#0#0#0#0");
                }

                addNewsEntry(R.drawable.borsa_gemi, getResources().getString(R.string.kara_gazete));
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Counts down three independent timers, for tech, sector investment and spies. Each one sits
     * in its own try, so a corrupt value in one does not stop the others.
     */
    private void completeFinishedTasks() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            try {
                String durum = pref.getString("teknik_stok", "0#0#0#0#0");
                String rt = GameUtils.fieldAt(durum, 0);
                String kT = GameUtils.fieldAt(durum, 1);
                String hedef = GameUtils.fieldAt(durum, 2);
                String kT0 = GameUtils.fieldAt(durum, 3);

                // Field 3 gives the tech slot index and field 2 gives the suffix of the
                // teknik_seviye key. The slot is set to "1" when the countdown reaches "0", and
                // then the bonuses are recalculated.
                if (rt.equals("1")) {
                    String a1 = GameUtils.decrement(kT);
                    if (a1.equals("0")) {
                        addToStoredValue("gorev_zep_tekno", 1);
                        String teknik_mevcut = pref.getString("teknik_seviye" + hedef, "0#0#0#0#0#0#0#0#0#0");
                        teknik_mevcut = GameUtils.replaceField(teknik_mevcut, "#", Integer.parseInt(kT0), "1");
                        savePreference("teknik_seviye" + hedef, teknik_mevcut);
                        savePreference("teknik_stok", "0#0#0#0#0");
                        recalculateTechBonuses();
                        addNewsEntry(R.drawable.resim_uygun, getResources().getString(R.string.tekno_kaynak_tamam));
                    } else {
                        savePreference("teknik_stok", GameUtils.replaceField(durum, "#", 1, a1));
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                String durum1 = pref.getString("yat_sektor_durum", "0#0#0#0");
                String yd = GameUtils.fieldAt(durum1, 0);
                String pt = GameUtils.fieldAt(durum1, 1);
                String sektor_no = GameUtils.fieldAt(durum1, 2);
                String birim = GameUtils.fieldAt(durum1, 3);

                // Field 2 indexes the sector list and field 3 is added to that sector. The durum
                // state is cleared before computeSectorIncome runs, so the income sees the
                // finished investment.
                if (yd.equals("1")) {
                    String a1 = GameUtils.decrement(pt);
                    if (a1.equals("0")) {
                        addToStoredValue("gorev_zep_yatirim", Integer.parseInt(birim));
                        String sektor_m = pref.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String sektor_t = GameUtils.fieldAt(sektor_m, Integer.parseInt(sektor_no));
                        int toplam_yatirim = Integer.parseInt(birim) + Integer.parseInt(sektor_t);
                        savePreference("yat_sektor_mevcut", GameUtils.replaceField(sektor_m, "#", Integer.parseInt(sektor_no), String.valueOf(toplam_yatirim)));
                        savePreference("yat_sektor_durum", "0#0#0#0");
                        computeSectorIncome();
                        addNewsEntry(R.drawable.resim_uygun, getResources().getString(R.string.yat_ekran_gazete));
                    } else {
                        savePreference("yat_sektor_durum", GameUtils.replaceField(durum1, "#", 1, a1));
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                String durum2 = pref.getString("oyuncu_casus_durum", "0#0#0");
                String yd2 = GameUtils.fieldAt(durum2, 0);
                String pt2 = GameUtils.fieldAt(durum2, 1);
                String birim2 = GameUtils.fieldAt(durum2, 2);

                // When the countdown finishes, the trained agent count in field 2 is added to
                // oyuncu_ajanlar and the job is cleared.
                if (yd2.equals("1")) {
                    String a1 = GameUtils.decrement(pt2);
                    if (a1.equals("0")) {
                        int toplam_ajan = Integer.parseInt(pref.getString("oyuncu_ajanlar", "0")) + Integer.parseInt(birim2);
                        savePreference("oyuncu_ajanlar", String.valueOf(toplam_ajan));
                        savePreference("oyuncu_casus_durum", "0#0#0");
                        addNewsEntry(R.drawable.resim_uygun, getResources().getString(R.string.casus691_gazete));
                    } else {
                        savePreference("oyuncu_casus_durum", GameUtils.replaceField(durum2, "#", 1, a1));
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
