package com.meltato;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public String currencySymbol = "$";

    // Helper: Roll this turn's random world events and post them as news entries
    private void runRandomEvents() {
        // Every event block has its own try/catch, so a failure in one roll is only logged and the
        // remaining events still run this turn.
        try {
            // The two toggles are stored as strings; only the exact value "1" enables the block,
            // so a missing key (default "0") turns that event family off.
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String eklentiTokmak = sharedPreferences.getString("dunya_rastgele_olay", "0");
            String isyanTokmak = sharedPreferences.getString("dunya_isyanlar", "0");

            Integer sansH = 0;

            // DUNYA ISYAN
            try {
                // World riots need the riot toggle, while the aid and disease events below both
                // hang on the separate random-event toggle.
                if (isyanTokmak.equals("1")) {
                    // A roll of 1 to 3 out of 1 to 120 triggers, about a 2.5% chance per turn,
                    // assuming randomBetween is inclusive at both ends.
                    sansH = GameUtils.randomBetween(1,120);
                    if (sansH <= 3) { //%
                        Integer tutar = GameUtils.randomBetween(10000,200000);
                        // The loss is taken off the stored total money before the news line is
                        // built, so the entry reports an amount already applied.
                        adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(tutar));
                        addNewsEntry(R.drawable.guz_isyan, getResources().getString(R.string.isyan_metin)+"\n"+ getResources().getString(R.string.zarar) + GameUtils.formatAmount(String.valueOf(tutar)) +" "+ currencySymbol);
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // DUNYA OLAY
            try {
                if (eklentiTokmak.equals("1")) {
                    // 3 hits in 125 is about 2.4%; the aid grant of 90,000 to 250,000 is added to
                    // total money.
                    sansH = GameUtils.randomBetween(1,125);
                    if (sansH <= 3) { //%
                        Integer tutar = GameUtils.randomBetween(90000,250000);
                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(tutar));
                        addNewsEntry(R.drawable.savas_ekran_para, getResources().getString(R.string.yardim)+"\n"+ getResources().getString(R.string.para)+ GameUtils.formatAmount(String.valueOf(tutar)) +" "+ currencySymbol);
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // DUNYA OLAY
            try {
                if (eklentiTokmak.equals("1")) {
                    // 4 hits in 130 is about 3.1%; the disease loss of 1,124 to 9,999 is taken off
                    // total population, not money.
                    sansH = GameUtils.randomBetween(1,130);
                    if (sansH <= 4) { //%
                        Integer tutar = GameUtils.randomBetween(1124,9999);
                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(tutar));
                        addNewsEntry(R.drawable.guz_hasta, getResources().getString(R.string.hastalik)+"\n"+ getResources().getString(R.string.kayip) + GameUtils.formatAmount(String.valueOf(tutar)));
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // KIYI ANLASMASI
            try {
                // This trade-deal roll ignores both toggles and has 4 hits in 120, about 3.3%. It
                // changes no stored value and only posts news.
                sansH = GameUtils.randomBetween(1,120);
                if (sansH <= 4) { //%
                    String dataU1, dataU2;

                    // One country comes from ids 1 to 50 and the other from 51 to 100, so the pair
                    // can never be the same id.
                    int ulkeID1 = GameUtils.randomBetween(1,50);
                    int ulkeID2 = GameUtils.randomBetween(51,100);
                    Integer tutar = GameUtils.randomBetween(100000,988666);

                    SharedPreferences sharedPreferencesU1 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    // A missing country record falls back to "HATA", and the segments read from it
                    // are then not expected to equal "YAPAYZEKA", so nothing is posted.
                    dataU1 = sharedPreferencesU1.getString("oyunULKE" + ulkeID1, "HATA");

                    SharedPreferences sharedPreferencesU2 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    dataU2 = sharedPreferencesU2.getString("oyunULKE" + ulkeID2, "HATA");

                    String isim1 = GameUtils.getSegment(dataU1, 0);
                    String isim2 = GameUtils.getSegment(dataU2, 0);

                    String kurum1 = GameUtils.getSegment(dataU1, 10);
                    String kurum2 = GameUtils.getSegment(dataU2, 10);
                    // News is posted only when segment 10 of both records is "YAPAYZEKA"; deals
                    // that involve any other country are skipped.
                    if (kurum1.equals("YAPAYZEKA") && kurum2.equals("YAPAYZEKA")) {
                        addNewsEntry(R.drawable.savas_ekran_hand, getResources().getString(R.string.anlasma) + "\n"+ isim1 +" - "+ isim2 + "\n"+ getResources().getString(R.string.hacim) + GameUtils.formatAmount(String.valueOf(tutar)) + " "+ currencySymbol);
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // SAVAS EYLEMI
            // Savaş eylemi, zar 12 veya altına gelirse ya da BM oturumu popup'ı engelliyorsa atlanır
            boolean savasAtla;
            try {
                // The war action is skipped on a roll of 12 or below out of 100, so it goes ahead
                // with about 88% odds before the UN check.
                sansH = GameUtils.randomBetween(1,100);
                savasAtla = sansH <= 12;
                if (!savasAtla) {
                    SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    // The default record starts with "YOK", so with no stored UN state the war
                    // action is never blocked.
                    String bmDurum = prefs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                    String bmDurumKodu = GameUtils.getSegment(bmDurum, 0);
                    String bmEkranAktif = GameUtils.getSegment(bmDurum, 2);
                    // The attack popup is suppressed only while the UN session is ongoing
                    // ("DEVAM") and its screen flag in segment 2 is "1".
                    if (bmDurumKodu.equals("DEVAM") && bmEkranAktif.equals("1")) {
                        GameUtils.logMessage("Yapayzeka Saldırı Popup Engellendi.");
                        savasAtla = true;
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
                // If reading the roll or the UN state fails, the war action is skipped instead of
                // running with unknown state.
                savasAtla = true;
            }

            if (!savasAtla) {
                try {
                    String dataU1, dataU2;
                    String ise1 = "", ise2 = "";

                    Integer ulkeID1 = GameUtils.randomBetween(1,50);
                    Integer ulkeID2 = GameUtils.randomBetween(51,100);
                    Integer tutar = GameUtils.randomBetween(200000,957666);
                    Integer saldiri = GameUtils.randomBetween(1,2);

                    SharedPreferences sharedPreferencesU1 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    // Missing records default to "" here, unlike "HATA" in the deal block; either
                    // way the "YAPAYZEKA" test keeps the event from firing.
                    dataU1 = sharedPreferencesU1.getString("oyunULKE" + ulkeID1, "");

                    SharedPreferences sharedPreferencesU2 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    dataU2 = sharedPreferencesU2.getString("oyunULKE" + ulkeID2, "");

                    String isim1 = GameUtils.getSegment(dataU1, 0);
                    String isim2 = GameUtils.getSegment(dataU2, 0);

                    ise1 = GameUtils.getSegment(dataU1,1);
                    ise2 = GameUtils.getSegment(dataU2,1);

                    String kurum1 = GameUtils.getSegment(dataU1, 10);
                    String kurum2 = GameUtils.getSegment(dataU2, 10);
                    // Two countries with the same segment 1 value never attack each other.
                    if (kurum1.equals("YAPAYZEKA") && kurum2.equals("YAPAYZEKA") && !ise1.equals(ise2)) {

                        String eylem1 = getResources().getString(R.string.yapayzeka_eylem1);
                        String eylem2 = getResources().getString(R.string.yapayzeka_eylem2);
                        String zarar = getResources().getString(R.string.zarar);
                        // saldiri is 1 or 2 and picks the cyber or bombing headline. The damage is
                        // only reported in the news and is not subtracted from any stored value.
                        switch (saldiri) {
                            case 1: addNewsEntry(R.drawable.savas_siber, eylem1 +"\n"+ isim1 +" >>> "+ isim2 +"\n"+ zarar + GameUtils.formatAmount(String.valueOf(tutar)) + " "+ currencySymbol);break;
                            case 2: addNewsEntry(R.drawable.savas_bom, eylem2+"\n"+ isim1 +" >>> "+ isim2 +"\n"+ zarar + GameUtils.formatAmount(String.valueOf(tutar)) + " "+ currencySymbol);break;

                        }
                    }
                } catch (Exception e) {
                    GameUtils.logMessage(e.getMessage());
                }
            }

            // BEDAVA PARA
            try {
                // 3 hits in 160, about 1.9%, grants a bonus of 500,000 to 2,000,000 money.
                sansH = GameUtils.randomBetween(1,160);
                if (sansH <= 3) { //%
                    Integer tutar = GameUtils.randomBetween(500000,2000000);
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(tutar));
                    addNewsEntry(R.drawable.savas_ekran_para, getResources().getString(R.string.ekstra_para)+"\n"+ getResources().getString(R.string.guven_para)+ GameUtils.formatAmount(String.valueOf(tutar)) + " "+ currencySymbol);
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // TATBIKAT
            try {
                sansH = GameUtils.randomBetween(1,120);
                if (sansH <= 4) { //%
                    Integer ulkeID = 1;
                    String data = "", dataFlag = "", dataIsim = "";
                    // Unlike the paired events, the drill picks any id from 1 to 100.
                    ulkeID = GameUtils.randomBetween(1,100);

                    SharedPreferences sharedPreferencesDataBuffer = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    data = sharedPreferencesDataBuffer.getString("oyunULKE" + ulkeID, "");

                    dataFlag = GameUtils.getSegment(data, 6);
                    dataIsim = GameUtils.getSegment(data, 0);
                    String kurum = GameUtils.getSegment(data, 10);
                    if (kurum.equals("YAPAYZEKA")) {
                        // The icon is looked up by name from the flag segment, e.g. flag "12"
                        // gives "border_hd_12". If no such drawable exists, getIdentifier returns
                        // 0.
                        addNewsEntry(getResources().getIdentifier("border_hd_" + dataFlag, "drawable", getPackageName()), dataIsim +"; "+ getResources().getString(R.string.tatbikat));
                    }
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            // *** DUSMAN GURUBU
            try {
                sansH = GameUtils.randomBetween(1,180);
                // Uses < 14, so 13 hits in 180 is about 7.2%, far likelier than the other events.
                if (sansH < 14) { //%
                    Integer ulkeID = 1;
                    Integer adet = 1;
                    // Adds 1 to 5 to one of three counters, ulke_dusman1 to ulke_dusman3, with no
                    // news entry.
                    ulkeID = GameUtils.randomBetween(1,3);
                    adet = GameUtils.randomBetween(1,5);

                    adjustStoredValue("EKLE", "ulke_dusman"+ulkeID, String.valueOf(adet));
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }


    // Helper: Convert a CheckBox to a flag string ("1" if checked, "0" otherwise)
    private String checkBoxToFlag(CheckBox checkBox) {
        try {
            // A null box counts as unchecked.
            return checkBox != null && checkBox.isChecked() ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    // Helper: Recalculate totals (money, population, happiness) from multiple sources and save to preferences
    private void recalculateTotals() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String ulkeGunlikPara = prefs.getString("oyuncu_toplam_para", "0");
            String oyuncuGunlukPara = prefs.getString("oyuncu_gunluk_para", "0");
            String yatirimPara = prefs.getString("yat_sektor_para", "0");
            String teknikPara = prefs.getString("teknik_mevcut_para", "0");
            // Public institution values are stored as ten '#'-separated numbers, and their sum
            // joins the money total.
            String toplamKamu = String.valueOf(GameUtils.sumSegments(prefs.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0")));
            String ulkeToplamNufus = prefs.getString("oyuncu_toplam_nufus", "0");
            String ulkeGunlukNufus = prefs.getString("oyuncu_gunluk_nufus", "0");
            String teknikNufus = prefs.getString("teknik_mevcut_nufus", "0");
            String ulkeGunlukMutluluk = prefs.getString("oyuncu_mutluluk", "100");
            String teknikMutluluk = prefs.getString("teknik_mevcut_mutluluk", "0");

            long paraToplamı = 0, nufusToplamı = 0;
            int mutlulukToplamı = 0;
            try {
                // Long is used so large money and population sums do not overflow int.
                paraToplamı = Long.parseLong(ulkeGunlikPara)
                        + Long.parseLong(oyuncuGunlukPara)
                        + Long.parseLong(yatirimPara)
                        + Long.parseLong(teknikPara)
                        + Long.parseLong(toplamKamu);
                nufusToplamı = Long.parseLong(ulkeToplamNufus)
                        + Long.parseLong(ulkeGunlukNufus)
                        + Long.parseLong(teknikNufus);
                mutlulukToplamı = Integer.parseInt(ulkeGunlukMutluluk)
                        + Integer.parseInt(teknikMutluluk);
                // Happiness is capped at 100 but has no lower bound.
                if (mutlulukToplamı >= 100) {
                    mutlulukToplamı = 100;
                }
            } catch (Exception e) {
                // If any stored value fails to parse, the totals stay at 0 and are still saved
                // below, which overwrites the stored money, population and happiness with 0.
                GameUtils.logMessage(e.getMessage());
            }

            savePreference("oyuncu_toplam_para", String.valueOf(paraToplamı));
            savePreference("oyuncu_toplam_nufus", String.valueOf(nufusToplamı));
            savePreference("oyuncu_mutluluk", String.valueOf(mutlulukToplamı));
        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }

    // Helper: Show a toast with a custom image and message
    private void showErrorToast(String message, int imageResId) {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            // The inflated layout does not come with a root view attached, so the Toast takes it
            // through setView.
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) this.findViewById(R.id.toast4321solo0));

            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);

            ((RequestBuilder) Glide.with(this).load(imageResId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata))
                    .into(image);

            text.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }

    // Helper: Add the tax's money and happiness bonus, then count down its remaining duration
    private void applyTaxIncome() {
        try {
            SharedPreferences sp = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String money    = sp.getString("oyuncu_toplam_para", "0");
            String hpString = sp.getString("oyuncu_mutluluk", "0");
            String taxVal   = sp.getString("oyuncu_vergi", "0#0#0");

            // The tax record is laid out as remaining turns#money per turn#happiness per turn.
            String vrgSure = GameUtils.getSegment(taxVal, 0);
            String vrgParaStr  = GameUtils.getSegment(taxVal, 1);
            String vrgMutStr  = GameUtils.getSegment(taxVal, 2);

            long pVal  = Long.parseLong(money);
            long hpVal = Long.parseLong(hpString);
            long vrgPval  = Long.parseLong(vrgSure);

            long vrgPAdd = Long.parseLong(vrgParaStr);
            long vrgMAdd = Long.parseLong(vrgMutStr);

            // The bonus is added even when the remaining time is already 0, so a spent tax keeps
            // paying its amounts each call.
            pVal += vrgPAdd;
            hpVal += vrgMAdd;
            if (hpVal >= 100) hpVal = 100;

            // Kalan vergi süresini bir azalt (sıfırın altına inmez)
            vrgPval = (vrgPval > 0) ? vrgPval - 1 : 0;

            vrgSure = vrgPval + "#" + vrgPAdd + "#" + vrgMAdd;

            // All three keys go into one editor, so money, happiness and the tax countdown are
            // saved together. A parse failure above skips the whole write.
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("oyuncu_toplam_para", String.valueOf(pVal));
            ed.putString("oyuncu_mutluluk", String.valueOf(hpVal));
            ed.putString("oyuncu_vergi",  vrgSure);
            ed.apply();
        } catch (Exception e) {
            GameUtils.logMessage("HAREKET_HATASI>" + e);
        }
    }

}
