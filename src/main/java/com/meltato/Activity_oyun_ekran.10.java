package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Every handler below catches its own exceptions and logs only the message, so a failure leaves
 * state unchanged and the game running instead of crashing.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one debounce timestamp is shared by every instance and by the getter and setter
     * below; a tap within 500 ms of the last recorded one is ignored.
     */
    private static long tiklamaZamani = 0;
    public List<Integer> dusmanListesi = new ArrayList<>();
    public Button btnSonuc;
    public List<String> strList;
    public List<Integer> intList;

    private void isyanPenceresi() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_hapis_isyan_pop);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton imageButton = dialog.findViewById(R.id.cus_isyan619755_kapat);

            Button btn1 = dialog.findViewById(R.id.cus_isyan619755_btn1);
            Button btn2 = dialog.findViewById(R.id.cus_isyan619755_btn2);
            Button btn3 = dialog.findViewById(R.id.cus_isyan619755_btn3);
            Button btn4 = dialog.findViewById(R.id.cus_isyan619755_btn4);
            Button btn5 = dialog.findViewById(R.id.cus_isyan619755_btn5);

            TextView txt = dialog.findViewById(R.id.cus_isyan619755_orta_alan);
            ProgressBar progressBar = dialog.findViewById(R.id.cus_isyan619755_cubuk);

            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String kullaniciBilgisi = sharedPreferences.getString("oyuncu_sembol", "TL");

            // The default holds fifteen '#'-separated fields; field 1 is read as the search value
            // shown in the text and field 13 as the money shown in the pay line.
            String bilgi = sharedPreferences.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            String aranan = GameUtils.getField(bilgi, 1);
            String own_money = GameUtils.getField(bilgi, 13);

            // Each option rolls its own percentage; the same value is shown on its button and
            // handed to its listener, so the label matches the chance the listener uses.
            int puan = GameUtils.randomInt(15, 21);
            int puan2 = GameUtils.randomInt(20, 30);
            int puan3 = GameUtils.randomInt(33, 38);
            int puan4 = GameUtils.randomInt(10, 17);
            int puan5 = GameUtils.randomInt(10, 12);

            try {

                // The percentage is built from a '%' prefix and two trailing spaces, so "%17  "
                // sits before the separator text on the button.
                SpannableString first = GameUtils.styledText("%" + puan + "  ", "#063971", 1.1f);
                SpannableString second = GameUtils.styledText("%" + puan2 + "  ", "#063971", 1.1f);
                SpannableString third = GameUtils.styledText("%" + puan3 + "  ", "#063971", 1.1f);
                SpannableString fourth = GameUtils.styledText("%" + puan4 + "  ", "#063971", 1.1f);
                SpannableString fifth = GameUtils.styledText("%" + puan5 + "  ", "#063971", 1.1f);

                SpannableString split1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep1), "#000000", 0.9f);
                SpannableString split2 = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep2), "#000000", 0.9f);
                SpannableString split3 = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep3), "#000000", 0.9f);
                SpannableString split4 = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep4), "#000000", 0.9f);
                SpannableString split5 = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep5), "#000000", 0.9f);

                first.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                second.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                third.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fourth.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, fourth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fifth.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, fifth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                btn1.setText(TextUtils.concat(first,split1));
                btn2.setText(TextUtils.concat(second,split2));
                btn3.setText(TextUtils.concat(third,split3));
                btn4.setText(TextUtils.concat(fourth,split4));
                btn5.setText(TextUtils.concat(fifth,split5));

                // The placeholder "11111" in the resource string is replaced with field 1 of the
                // stored status; if the resource lacks that placeholder the text is shown
                // unchanged.
                SpannableString bas = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", aranan) + "\n", "#000000", 0.7f);
                SpannableString ayar = GameUtils.styledText("( " + getResources().getString(R.string.hapis613386_isyan_sep7) + " )" + "\n\n", "#7b5141", 0.7f);
                SpannableString metin3 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
                metin3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, metin3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString payInfo = GameUtils.styledText((GameUtils.formatAmount(own_money) + " " + kullaniciBilgisi), "#a6001a", 0.8f);
                payInfo.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, payInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Errors while styling text are caught here on their own, so the listeners and the
                // dialog are still set up and shown even if some labels stay empty.
                txt.setText(TextUtils.concat(bas, ayar, metin3, payInfo));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // All five listeners get every button, the close button, the progress bar and the
            // dialog, so any one choice can disable or update the others.
            btn1.setOnClickListener(new PrisonClickListener(this,imageButton, btn1, btn2, btn3, btn4, btn5, progressBar,dialog, puan, aranan, bilgi));

            btn2.setOnClickListener(new RebellionClickListener(this,imageButton, btn1, btn2, btn3, btn4, btn5, progressBar,dialog, puan2, aranan, bilgi));

            btn3.setOnClickListener(new ProgressActionClickListener(this,imageButton, btn1, btn2, btn3, btn4, btn5, progressBar,dialog, puan3, aranan, bilgi));

            btn4.setOnClickListener(new LongProgressActionClickListener(this,imageButton, btn1, btn2, btn3, btn4, btn5, progressBar,dialog, puan4, aranan, bilgi));

            btn5.setOnClickListener(new QuickProgressActionClickListener(this,imageButton, btn1, btn2, btn3, btn4, btn5, progressBar,dialog, puan5, aranan, bilgi));

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps within 500 ms of the last recorded click are dropped, which keeps a
                        // double tap from acting twice.
                        if (SystemClock.elapsedRealtime() - tiklamaZamani < 500) {
                            return;
                        }
                        tiklamaZamani = SystemClock.elapsedRealtime();

                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            dialog.show();
        } catch (Exception ex1) {
            GameUtils.logError(ex1.getMessage());
        }
    }

    /**
     * Sums fifteen sector counts, each times its weight, and stores the total as a string. For
     * example, counts 2 and 3 with weights 10 and 5 give 35.
     */
    private void sektor_hasilat_kur() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String sektorler = sharedPreferences.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            int puan;
            long toplam_ = 0;

            // Exactly fifteen fields are read; a stored string with fewer fields or a non-numeric
            // field throws, is logged, and leaves the saved total unchanged.
            for (int i = 0; i < 15; i++) {
                puan = Integer.parseInt(GameUtils.getField(sektorler, i));
                // The product is computed in int before it is added to the long total, so a single
                // large product can overflow before widening.
                toplam_ = toplam_ + (puan * GameUtils.sectorWeights[i]);
            }
            savePreference("yat_sektor_para", String.valueOf(toplam_));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Collects indices 1 to 100 of countries marked YAPAYZEKA whose field 13 is not "100" and
     * whose field 17 is DURUM2 or DURUM3, in random order.
     */
    private void dusmanInsa() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String sombilgi1 = sharedPreferences.getString("siber_gelen1", "0#0#0#0#0#0#0");
            String sombilgi2 = sharedPreferences.getString("siber_gelen2", "0#0#0#0#0#0#0");
            String sombilgi3 = sharedPreferences.getString("siber_gelen3", "0#0#0#0#0#0#0");

            dusmanListesi.clear();
            String key, deger;
            String jsonKey;

            for (int i = 1; i <= 100; i++) {
                key = "oyunULKE" + i;
                // A missing country falls back to an empty string, whose fields do not equal
                // "YAPAYZEKA", so it is skipped.
                deger = sharedPreferences.getString(key, "");
                jsonKey = GameUtils.getField(deger, 10);

                String ordu_seviye = GameUtils.getField(deger, 13);
                String durum = GameUtils.getField(deger, 17);

                if (jsonKey.equals("YAPAYZEKA") && !ordu_seviye.equals("100") && (durum.equals("DURUM2") || durum.equals("DURUM3"))) {
                    dusmanListesi.add(i);
                }
            }

            Collections.shuffle(dusmanListesi);

            // The three slots run in this order on one shared list, and each new attack removes
            // the enemy it uses, so no two slots take the same country in one pass.
            gelen_saldiri_hesapla("siber_gelen1", sombilgi1);
            gelen_saldiri_hesapla("siber_gelen2", sombilgi2);
            gelen_saldiri_hesapla("siber_gelen3", sombilgi3);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * An active slot (field 0 is "1") charges field 5 against the player's money and stores field
     * 6 after normalizing; a result of "0" resets the slot to all zeros.
     */
    private void gelen_saldiri_hesapla(String prefKey, String bilgi) {
        try {
            String saldiri_turu_aktif = GameUtils.getField(bilgi, 0);
            String analiz_ind = GameUtils.getField(bilgi, 5);

            String analiz_sav = GameUtils.getField(bilgi, 6);

            if (saldiri_turu_aktif.equals("1")) {
                adjustStoredValue("SIL", "oyuncu_toplam_para", analiz_ind);

                String analiz_sav2 = GameUtils.normalizeNumber(analiz_sav);
                if (analiz_sav2.equals("0")) {
                    savePreference(prefKey, "0#0#0#0#0#0#0");
                } else {
                    String guncellenmis_siber = GameUtils.replaceField(bilgi, "#", 6, analiz_sav2);
                    savePreference(prefKey, guncellenmis_siber);
                }
            } else {
                // An inactive slot starts an attack only on a roll of 127 to 130 out of 1 to 130,
                // about a 3% chance, and only while enemies remain.
                int siberSans = GameUtils.randomInt(1, 130);

                if (siberSans > 126 && dusmanListesi.size() > 0) {
                    int sld = GameUtils.randomInt(0, 1);
                    int ulke = dusmanListesi.get(0);
                    int ind = GameUtils.randomInt(0, 5);
                    int sav = GameUtils.randomInt(10, 90);
                    int cal = GameUtils.randomInt(20000, 100000);
                    int gun = GameUtils.randomInt(3, 7);

                    dusmanListesi.remove(0);

                    // This seven-field layout matches the default "0#0#0#0#0#0#0"; field 0 set to
                    // "1" marks the slot active for the next pass.
                    bilgi = "1" + "#" + sld + "#" + ulke + "#" + ind + "#" + sav + "#" + cal + "#" + gun;

                    savePreference(prefKey, bilgi);

                    String baslik = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String metin = getResources().getString(R.string.siber_zep_analiz_h8);

                    addNewsEntry(R.drawable.savunma_e1, baslik + "\n" + metin + "...");
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static long getLastClickTime() {
        return tiklamaZamani;
    }

    /**
     * Returns the value it was given, not the old one.
     */
    public static long setLastClickTime(long tiklamaZamani) {
        Activity_oyun_ekran.tiklamaZamani = tiklamaZamani;
        return tiklamaZamani;
    }

    private void sirket_calis_cek(){
        try {

            List<String> gecici_liste = new ArrayList<>();

            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String oynanan_kurulus = sharedPreferences.getString("oyuncu_kurulus", "YOK");
            String key, deger,ulke_kurulusu,ulke_adi,ulke_jsonkey;

            for (int i = 1;i <= 100;i++ ){
                key = "oyunULKE"+i;
                deger = sharedPreferences.getString(key,"");

                ulke_kurulusu = GameUtils.getField(deger,1);

                ulke_adi = GameUtils.getField(deger,0);

                ulke_jsonkey =  GameUtils.getField(deger,10);

                // Only YAPAYZEKA countries in the same organisation as the player are candidates;
                // the list stays empty when the player has "YOK".
                if (ulke_jsonkey.equals("YAPAYZEKA")){
                    if (ulke_kurulusu.equals(oynanan_kurulus)){
                        gecici_liste.add(ulke_adi);
                    }
                }
            }

            Collections.shuffle(gecici_liste);


try {
    // Five problems are raised for the NATO, SCO and OZEL organisations only; each picks its own
    // random country, so the same country can be chosen more than once.
    if (oynanan_kurulus.equals("NATO") || oynanan_kurulus.equals("SCO") || oynanan_kurulus.equals("OZEL")) {
        int sayi = gecici_liste.size();
        if (sayi > 0) {
            triggerEstablishmentProblem(1, gecici_liste.get(GameUtils.randomInt(0, gecici_liste.size() - 1)));
            triggerEstablishmentProblem(2, gecici_liste.get(GameUtils.randomInt(0, gecici_liste.size() - 1)));
            triggerEstablishmentProblem(3, gecici_liste.get(GameUtils.randomInt(0, gecici_liste.size() - 1)));
            triggerEstablishmentProblem(4, gecici_liste.get(GameUtils.randomInt(0, gecici_liste.size() - 1)));
            triggerEstablishmentProblem(5, gecici_liste.get(GameUtils.randomInt(0, gecici_liste.size() - 1)));
        }
    }
}catch (Exception e){
    GameUtils.logError(e.getMessage());
}


            try {

                int puan = GameUtils.randomInt(1,100);
                // Runs on rolls of 77 to 100, about a 24% chance, and gives each detail record its
                // own roll of 11 to 32 for field 0.
                if (puan > 76){
                    String kurulus_detay1 = sharedPreferences.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    String kurulus_detay2 = sharedPreferences.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                    puan = GameUtils.randomInt(11,32);

                    kurulus_detay1 = GameUtils.replaceField(kurulus_detay1,"#",0,String.valueOf(puan));

                    puan = GameUtils.randomInt(11,32);

                    kurulus_detay2 = GameUtils.replaceField(kurulus_detay2,"#",0,String.valueOf(puan));

                    savePreference("kurulus_detay1",kurulus_detay1);
                    savePreference("kurulus_detay2",kurulus_detay2);

                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }


            try{
                Activity_kurulus_ekran activity_kurulus_ekran = new Activity_kurulus_ekran();
                String prefKey = activity_kurulus_ekran.getOrgDetailKey(this,0);

                String bilgi = activity_kurulus_ekran.getOrgDetailKey(this,1);

                String varMi = GameUtils.getField(bilgi,6);
                String analiz_sav = GameUtils.getField(bilgi,7);

                // Field 6 set to "1" marks an entry as active; when field 7 normalizes to "0",
                // fields 6 and 7 are both cleared so the entry goes inactive.
                if (varMi.equals("1")){

                    String analiz_sav2 = GameUtils.normalizeNumber(analiz_sav);

                    if (analiz_sav2.equals("0")){

                        String yeniBilgi = GameUtils.replaceField(bilgi,"#",6,"0");
                        yeniBilgi = GameUtils.replaceField(yeniBilgi,"#",7,"0");
                        savePreference(prefKey,yeniBilgi);
                    }else{

                        String yeniBilgi = GameUtils.replaceField(bilgi,"#",7,analiz_sav2);
                        savePreference(prefKey,yeniBilgi);
                    }
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }



            // This still runs when an earlier step fails, because each step above has its own try
            // block.
            checkEnemyAttackPopup();
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }


}
