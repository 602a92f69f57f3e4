package com.meltato;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.Arrays;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    //değişkenler
    private int attackKind = 1;

    public List<Integer> integerItems;
    public List<String> stringItems;

    private InterstitialAd imageLoader;
    private RewardedAd bannerAd;
    public Button button;

    /**
     * Once per turn, a random AI country that is in state DURUM3 and below level 100 may try to
     * kill the player; the player pays for the chosen guard tier first.
     */
    private void checkAssassinationEvent() {

        try{

            // seed1 picks which stored country slot ("oyunULKE1".."oyunULKE100") is examined, so a
            // missing slot yields empty fields and the AI check below simply fails; seed2 is the
            // roll against the guard percentage.
            int seed1 = GameUtils.randomInt(1, 100);
            int seed2 = GameUtils.randomInt(1, 100);

            //integer listesi
            List<Integer> integerItems =
                    Arrays.asList(0, 55000, 78000,100000);
            List<Integer> seferYuzdeleri =
                    Arrays.asList(0, 35, 56, 85);


            String dat_oyun = "dat60175322";
            SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);
            String dunyaTarih = sPREF.getString("dunya_tarih", "0");
            String oyuncuToplamPara = sPREF.getString("oyuncu_toplam_para", "0");
            String rastgeleUlkeDeger = sPREF.getString("oyunULKE" + seed1, "");
            String korumalarId = sPREF.getString("korumalar_id", "0");
            String korumalarDetay = sPREF.getString("korumalar_detay", "0#0#0");

            String ulke = GameUtils.getPart(rastgeleUlkeDeger, 0);
            String yapayzeka = GameUtils.getPart(rastgeleUlkeDeger, 10);
            String yapayzekaSeviyesi = GameUtils.getPart(rastgeleUlkeDeger, 13);
            String ulkeDurum = GameUtils.getPart(rastgeleUlkeDeger, 17);
            String logoId = GameUtils.getPart(rastgeleUlkeDeger, 6); //1,2... olarak logoya ulaşmak için

            try {

                //korumanın maliyetini eksilt
                int korumalarMaliyet = integerItems.get(Integer.parseInt(korumalarId));
                // The bodyguard cost is charged whether or not an assassination attempt follows,
                // and the balance may go negative because nothing clamps it; a non-numeric stored
                // id or an index outside 0..3 makes get() throw, is logged, and skips only the
                // charge.
                long oyuncuYeniToplamPara = Long.parseLong(oyuncuToplamPara) - korumalarMaliyet;
                String oyuncuToplamParaText = String.valueOf(oyuncuYeniToplamPara);

                savePreference("oyuncu_toplam_para", oyuncuToplamParaText);

            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            // Unlike the cost lookup, this parse is not wrapped separately, so a bad
            // "korumalar_id" aborts the whole check through the outer catch and no attempt happens
            // that turn.
            int korumalarSeferYuzdeleri = seferYuzdeleri.get(Integer.parseInt(korumalarId));

            if (yapayzeka.equals("YAPAYZEKA") && !yapayzekaSeviyesi.equals("100") &&
                    ulkeDurum.equals("DURUM3") ) {
                // Block chance is the tier percentage against a 1..100 roll: tier 0 never blocks,
                // tier 3 blocks when the roll is 85 or lower, so 85 percent of the time.
                if(korumalarSeferYuzdeleri >= seed2){ //korumalar engelledi

                    String mudurEngelle = this.getResources().getString(R.string.mudur_engelle);
                    String yapan = this.getResources().getString(R.string.yapan);
                    String yapanYok = this.getResources().getString(R.string.yapan_yok);
                    String mudurRapor = this.getResources().getString(R.string.mudur_rapor);

                    int bildiriIdSuikast = this.getResources().getIdentifier("border_hd_" + (logoId), "drawable",
                            this.getPackageName());

                    String bildiri;
                    // About 81 rolls in 100 (20 through 100) name the attacking country in the
                    // report; the rest say the attacker is unknown.
                    if(GameUtils.randomInt(1,100) >= 20){
                        bildiri =
                                mudurEngelle+"\n"+
                                        yapan+ulke+"\n\n"+
                                        mudurRapor;
                    }else{
                        bildiri =
                                mudurEngelle+"\n"+
                                        yapan+yapanYok+"\n\n"+
                                        mudurRapor;
                    }
                    addNewsEntry(bildiriIdSuikast, bildiri);

                } else{

                    // Only about 32 unblocked turns in 100 (rolls 69 through 100) turn into an
                    // actual attack.
                    if(GameUtils.randomInt(1,100) > 68) {

                        //saldırı
                        String guvenlik1 = GameUtils.getPart(korumalarDetay, 0);
                        String guvenlik2 = GameUtils.getPart(korumalarDetay, 1);
                        String guvenlik3 = GameUtils.getPart(korumalarDetay, 2);

                        long Guvenlik1Long = Long.parseLong(guvenlik1);
                        long Guvenlik2Long = Long.parseLong(guvenlik2);
                        long Guvenlik3Long = Long.parseLong(guvenlik3);

                        // Each guard level counts at full value plus a surcharge of 22, 26 and 35
                        // percent; with "100#100#100" this is 300 + 22 + 26 + 35 = 383, and
                        // integer division drops fractions per term.
                        long topMaliyetGuvenlik = Guvenlik1Long + Guvenlik2Long + Guvenlik3Long +
                                ((22 * Guvenlik1Long) / 100) + ((26 * Guvenlik2Long) / 100) +
                                ((35 * Guvenlik3Long) / 100);

                        // Detection compares that weighted total against half the stored world
                        // date, so the same guards protect less as the date grows; a date of 1000
                        // needs a total above 500.
                        if (topMaliyetGuvenlik > Long.parseLong(dunyaTarih) / 2) { //tespit

                            try {
                                String bildiri =
                                        getResources().getString(R.string.korumalar_iyi) + "\n" +
                                                getResources().getString(R.string.yapan) + ulke + "\n\n" +
                                                getResources().getString(R.string.mudur_rapor);

                                int bildiriId = R.drawable.koruma_logo1;

                                addNewsEntry(bildiriId,bildiri);

                            } catch (Exception e) {
                                GameUtils.log(e.getMessage());
                            }

                        } else { //başarılı

                            try {

                                // A successful assassination ends the game; CLEAR_TOP with no
                                // transition replaces this screen with the end screen carrying the
                                // reason and the country.
                                Intent i = new Intent(this, Activity_oyun_son.class);
                                i.putExtra("son_durum1", "oyun_son_suikast");
                                i.putExtra("son_durum2", ulke);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                overridePendingTransition(0, 0);

                            } catch (Exception e) {
                                GameUtils.log(e.getMessage());
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

    }

    /**
     * Shows a non-cancelable dialog in which an AI country in state DURUM2 or DURUM3 attacks the
     * player through the media; each button is a different response.
     */
    private void showMediaEvent() {

        try {

            // The media event fires on roughly 14 turns in 100 (rolls 87 through 100).
            if(GameUtils.randomInt(1,100)>86){

                int randomSayi1 = GameUtils.randomInt(1, 100);

                int rastgeleUlkeId1 = randomSayi1;
                String dat_oyun = "dat60175322";
                SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);
                String oyuncuMedyaDurum = sPREF.getString("oyuncu_medya_durum", "0#0#0#0#0");
                String rastgeleUlkeDeger = sPREF.getString("oyunULKE" + rastgeleUlkeId1, "");
                String ulke = GameUtils.getPart(rastgeleUlkeDeger, 0);
                String yapayzekaDeger = GameUtils.getPart(rastgeleUlkeDeger, 10);
                String ulkeDurum = GameUtils.getPart(rastgeleUlkeDeger, 17);

                String medyaDurum1 = GameUtils.getPart(oyuncuMedyaDurum, 0);
                String medyaDurum2 = GameUtils.getPart(oyuncuMedyaDurum, 1);
                String medyaDurum3 = GameUtils.getPart(oyuncuMedyaDurum, 2);



                if (yapayzekaDeger.equals("YAPAYZEKA") && (ulkeDurum.equals("DURUM2") ||
                        ulkeDurum.equals("DURUM3"))) {

                    List<String> stringItems =
                            Arrays.asList(
                                    getResources().getString(R.string.deneme_test),
                                    getResources().getString(R.string.med_isim1),
                                    getResources().getString(R.string.med_isim2),
                                    getResources().getString(R.string.med_isim3),
                                    getResources().getString(R.string.med_isim4));

                    List<String> stringItems2 =
                            Arrays.asList(
                                    getResources().getString(R.string.deneme_test),
                                    getResources().getString(R.string.med_gelen_se1),
                                    getResources().getString(R.string.med_gelen_se2),
                                    getResources().getString(R.string.med_gelen_se3));

                    // Index 0 of both lists is the test string, so the rolls start at 1 to keep it
                    // out of the dialog; the upper bounds 4 and 3 match the last index of each
                    // list and must change with them.
                    int seed1Siralama = GameUtils.randomInt(1, 4);
                    int seed2Siralama = GameUtils.randomInt(1, 3);

                    String seri = stringItems.get(seed1Siralama);
                    String seri2 = stringItems2.get(seed2Siralama);

                    final Dialog dialog =
                            new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_rastgele_olay4);
                    dialog.setCancelable(false);

                    TextView mesaj1 = dialog.findViewById(R.id.cus_med_detay1);
                    TextView mesaj2 = dialog.findViewById(R.id.cus_med_detay2);
                    Button word = dialog.findViewById(R.id.cus_med_bas1);
                    Button word2 = dialog.findViewById(R.id.cus_med_bas2);
                    Button word3 = dialog.findViewById(R.id.cus_med_bas3);

                    //düğme özellik
                    if (GameUtils.sumValues(medyaDurum1, medyaDurum2, medyaDurum3) > 0) { //bir tanesi bile varsa
                        word.setEnabled(true);
                        word.setAlpha(1);
                    } else {
                        word.setEnabled(false); //işlem yapılamaz
                        word.setAlpha(0.4f);
                    }

                    SpannableString ss1 = GameUtils.coloredText(ulke, "#7b5141", 1);

                    SpannableString ss2 = GameUtils.coloredText(getResources()
                            .getString(R.string.med_gelen_detay), "#154889", 1);

                    SpannableString ss3 = GameUtils.coloredText(getResources()
                            .getString(R.string.med_gelen_seviye), "#154889", 1);

                    SpannableString ss4 = GameUtils.coloredText(seri2, "#a02128", 1);
                    mesaj1.setText(TextUtils.concat(ss1, ", ", ss2, "\n",
                            getResources().getString(R.string.med_gelen_ulke), seri));

                    mesaj2.setText(TextUtils.concat(ss3, ss4));

                    word.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // Clicks within 900 ms of the previous click are ignored so a
                                // double tap cannot apply the penalty twice; the shared timestamp
                                // also covers the other two buttons.
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                // The three buttons trade risk for effect: this one loses 1..5
                                // happiness on 27 rolls in 100, the second 2..4 on 21, the third
                                // 1..3 on 15 with no "ineffective" message.
                                if(GameUtils.randomInt(1,100) >73){

                                    int r1 = GameUtils.randomInt(1,5);

                                    adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(r1));

                                    String text1 = getResources().getString(R.string.med_gelen_msg);
                                    String text2 = getResources().getString(R.string.mutluluk)+"-"+r1;

                                    String bildiri = text1+"\n"+text2;

                                    showEvent(Activity_oyun_ekran.this, bildiri,
                                            R.drawable.med_bina);
                                }else{

                                    if(GameUtils.randomInt(1,100) >60){

                                        showEvent(Activity_oyun_ekran.this,
                                                getResources().getString(R.string.med_etkisiz1),
                                                R.drawable.med_bina);
                                    }
                                }

                                dialog.dismiss();

                            } catch (Exception e) {
                                // The dialog is not cancelable, so it is dismissed on failure too,
                                // otherwise it would stay on screen with no way out.
                                dialog.dismiss();
                                GameUtils.log(e.getMessage());
                            }
                        }
                    });

                    word2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {

                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                if(GameUtils.randomInt(1,100) >79){

                                    int r1 = GameUtils.randomInt(2,4);

                                    adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(r1));

                                    String text1 = getResources().getString(R.string.med_gelen_msg);
                                    String text2 = getResources().getString(R.string.mutluluk)+"-"+r1;

                                    String bildiri = text1+"\n"+text2;

                                    showEvent(Activity_oyun_ekran.this, bildiri,
                                            R.drawable.med_bina);
                                }else{

                                    if(GameUtils.randomInt(1,100) >60){

                                        showEvent(Activity_oyun_ekran.this,
                                                getResources().getString(R.string.med_etkisiz1),
                                                R.drawable.med_bina);
                                    }
                                }

                                dialog.dismiss();

                            } catch (Exception e) {
                                dialog.dismiss();
                                GameUtils.log(e.getMessage());
                            }
                        }
                    });

                    word3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                if(GameUtils.randomInt(1,100) >85){

                                    int r1 = GameUtils.randomInt(1,3);

                                    adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(r1));

                                    String text1 = getResources().getString(R.string.med_gelen_msg);
                                    String text2 = getResources().getString(R.string.mutluluk)+"-"+r1;

                                    String bildiri = text1+"\n"+text2;

                                    showEvent(Activity_oyun_ekran.this, bildiri,
                                            R.drawable.med_bina);
                                }

                                dialog.dismiss();

                            } catch (Exception e) {
                                dialog.dismiss();
                                GameUtils.log(e.getMessage());
                            }
                        }
                    });

                    dialog.show();
                }

            }

        } catch (Exception e) {

            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Runs the mine search and the production of the currently selected mine; a non-numeric stored
     * value aborts the rest and is only logged.
     */
    private void updateMines() {
        //maden işlemleri

        try {

            String dat_oyun = "dat60175322";
            SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);

            String mineIdValue = sPREF.getString("maden_id", "1");
            String mineKaynakValue = sPREF.getString("maden_kaynak" + mineIdValue +"",
                    "0");
            String mineMiktarValue = sPREF.getString("maden_miktar" + mineIdValue +"",
                    "0");
            String mineCihazDeger = sPREF.getString("maden_cihaz","0#0#0");

            //maden arama aracı var mı kontrol
            String ship1 = GameUtils.getPart(mineCihazDeger,0);
            String ship2 = GameUtils.getPart(mineCihazDeger,1);
            long totalShip = Long.parseLong(ship1)+Long.parseLong(ship2);

            String minesearch = sPREF.getString("maden_arama",
                    "KAPALI");

            if(minesearch.equals("ACIK")){ //arama acıksa

                // While searching is on, a new deposit turns up on 54 rolls in 300 (247 through
                // 300), about 18 percent, in one of ten random mine slots.
                int geoNumber = GameUtils.randomInt(1, 300);

                if(geoNumber > 246){//maden bulursa

                    int rastgelesayi = GameUtils.randomInt(1, 10);

                    SharedPreferences sPREF2 = getSharedPreferences(dat_oyun, 0);
                    String madenKaynakDurum = sPREF2.getString("maden_kaynak"+
                            rastgelesayi + "", "0");
                    long madenKaynakDurum2 = Long.parseLong(madenKaynakDurum)+1;
                    String madenKaynakDurum3 = String.valueOf(madenKaynakDurum2);

                    savePreference("maden_kaynak"+ rastgelesayi + "",
                            madenKaynakDurum3);

                    String mineLocation = getMineName(String.valueOf(rastgelesayi));

                    if(GameUtils.randomInt(1, 100) >= 60){

                        String bildiri=
                                getResources().getString(R.string.maden_bulundu)+"\n"+
                                        mineLocation;

                        int bildiriId = R.drawable.state_zap1;

                        addNewsEntry(bildiriId,bildiri);

                    }else{

                        // The ship message appears only on the 40 percent branch and only if the
                        // first two device counters sum above zero; otherwise the plain find
                        // message is used.
                        if(totalShip>0){

                            String bildiri=
                                    getResources().getString(R.string.maden_ship_msg)+"\n"+
                                            mineLocation;

                            int bildiriId = R.drawable.maden_cihaz_p2;
                            addNewsEntry(bildiriId,bildiri);

                        }else{

                            String bildiri=
                                    getResources().getString(R.string.maden_bulundu)+"\n"+
                                            mineLocation;

                            int bildiriId = R.drawable.state_zap1;
                            addNewsEntry(bildiriId,bildiri);

                        }
                    }
                }
            }

            // Production reads the values loaded before the search, so a deposit just added to the
            // selected mine cannot be mined in the same turn.
            long mineKaynakLong = Long.parseLong(mineKaynakValue);

            if(mineKaynakLong>0){ //kaynak varsa

                int random2Sayi4 = GameUtils.randomInt(1, 100);

                // On 25 rolls in 100 the selected mine yields 89..213 units and uses up one
                // deposit; both keys are written in one apply so they stay consistent.
                if(random2Sayi4 > 75){

                    int random2Sayi5 = GameUtils.randomInt(89, 213);

                    long miktarinEkle = Long.parseLong(mineMiktarValue)+random2Sayi5;

                    //miktarı ekle, kaynağı bir azalt
                    SharedPreferences.Editor editor = getSharedPreferences(dat_oyun, 0).edit();
                    editor.putString("maden_miktar" + mineIdValue, String.valueOf(miktarinEkle));
                    editor.putString("maden_kaynak" + mineIdValue, String.valueOf(mineKaynakLong - 1));
                    editor.apply();

                    int bildiriId =  R.drawable.resim_uygun;
                    String bildiri =
                            this.getResources().getString(R.string.maden_tamam);
                    addNewsEntry(bildiriId,bildiri);
                }
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void decreaseTroopSupport() {

        try {

            // Army support drops by 1..3 on about 4 turns in 100 and never goes below zero.
            if(GameUtils.randomInt(1,100) >96) {

                int rasgeleAzaltma = GameUtils.randomInt(1, 3);

                String dat_oyun = "dat60175322";
                SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);
                String orduPlayerSupport = sPREF.getString("ordu_oyuncu_destek", "100");

                int yeniDeger = Integer.parseInt(orduPlayerSupport)-rasgeleAzaltma;
                if(yeniDeger<0){
                    yeniDeger = 0;
                }

                SharedPreferences.Editor editor = getSharedPreferences(dat_oyun, 0).edit();
                editor.putString("ordu_oyuncu_destek", yeniDeger+"");
                editor.apply();
            }
        } catch (Exception e) {

            GameUtils.log(e.getMessage());
        }
    }

    private void checkCouncilState(){

        try{

            String dat_oyun = "dat60175322";
            SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);

            String meclisKritikDeger = sPREF.getString("meclis_kritik", "0");
            String meclisKontrolSistemDeger = sPREF.getString("meclis_kontrol_sistem", "0#0#0");
            String yeniMeclisKontrolYapayZekaDeger = sPREF.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            String dunyaTarih = sPREF.getString("dunya_tarih", "1");
            String dunyaMeclisDeger = sPREF.getString("dunya_meclis", "0");

            // Nothing council-related runs unless "dunya_meclis" is exactly "1".
            if(!dunyaMeclisDeger.equals("1")){ //eğer meclis yoksa
                return;
            }

            // The council vote is resolved and the AI state saved only on turns where cycleDay
            // returns 0 for the stored date.
            if(GameUtils.cycleDay(dunyaTarih)==0){

               resolveCouncilVote();

               saveAiCouncilState();
            }

            //düşük bir olasılıkla yapay zeka oylarını artırıyoruz
            if(GameUtils.randomInt(1,100)>=95){

                int seed1 = GameUtils.randomInt(3, 10);
                int seed2 = GameUtils.randomInt(1, 7);
                int seed3 = GameUtils.randomInt(1, 9);
                int seed4 = GameUtils.randomInt(1, 4);

                String mdgp = GameUtils.getPart(yeniMeclisKontrolYapayZekaDeger, 0);
                String mpkv = GameUtils.getPart(yeniMeclisKontrolYapayZekaDeger, 1);
                String mhp = GameUtils.getPart(yeniMeclisKontrolYapayZekaDeger, 2);
                String mcha = GameUtils.getPart(yeniMeclisKontrolYapayZekaDeger, 3);

                // AI parties gain votes at different random rates, 3..10, 1..7, 1..9 and 1..4, on
                // about 6 turns in 100.
                long mdgpL = Long.parseLong(mdgp) + seed1;
                long mpkvL = Long.parseLong(mpkv) + seed2;
                long mhpL = Long.parseLong(mhp) + seed3;
                long mchaC = Long.parseLong(mcha) + seed4;

                String yapayzekaOy = mdgpL + "#"+ mpkvL + "#"+ mhpL + "#" + mchaC;

                SharedPreferences.Editor editor = getSharedPreferences(dat_oyun, 0).edit();
                editor.putString("meclis_kontrol_yapayzeka", yapayzekaOy);
                editor.apply();
            }

            //sistem meclis ve başbakan kontrolu
            try{
                // The third field is a countdown that falls by one per turn and stops at zero.
                int kontrolBasbakan = Integer.parseInt(GameUtils.getPart(meclisKontrolSistemDeger, 2));

                if(kontrolBasbakan>0){ //başbakan kontrol 0'ın üzerinde

                    int kontrolBasbakanIndirim = kontrolBasbakan-1;
                    String kontrolBasbakanIndirimStr = String.valueOf(kontrolBasbakanIndirim);

                    String meclisDegerYeni = GameUtils.replacePart(meclisKontrolSistemDeger, "#", 2, kontrolBasbakanIndirimStr);

                    SharedPreferences.Editor editor = getSharedPreferences(dat_oyun, 0).edit();
                    editor.putString("meclis_kontrol_sistem", meclisDegerYeni);
                    editor.apply();
                }
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            try{ //meclis kontrolü 0'sa bunu yapıyoruz

                String sistemMeclisKontrolu = GameUtils.getPart(meclisKontrolSistemDeger, 0);

                // When the first control field is "0", the critical counter acts as a grace
                // period: it falls each turn, and once it is zero the game ends with the army
                // reason.
                if(sistemMeclisKontrolu.equals("0")){

                    int meclisKritikInt = Integer.parseInt(meclisKritikDeger);

                    if(meclisKritikInt>0){
                        int meclisKritikIndirim = Integer.parseInt(meclisKritikDeger)-1;
                        SharedPreferences.Editor editor = getSharedPreferences(dat_oyun, 0).edit();
                        editor.putString("meclis_kritik", meclisKritikIndirim+"");
                        editor.apply();
                    }else{

                        try {

                            Intent i = new Intent(this, Activity_oyun_son.class);
                            i.putExtra("son_durum1", "oyun_son_asker");
                            i.putExtra("son_durum2", "YOK");
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(0, 0);

                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                    }
                }
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

    }



    private void updateCampaign() {
        try{

            String dat_oyun = "dat60175322";
            SharedPreferences sPREF = getSharedPreferences(dat_oyun, 0);

            //ordu seferberlik
            String paraValue = sPREF.getString("oyuncu_toplam_para", "0"); //MONEY
            String mutluluk = sPREF.getString("oyuncu_mutluluk", "0");
            String seferberlik = sPREF.getString("ordu_seferberlik",
                    "0#0#0#0");
            String durum = GameUtils.getPart(seferberlik,0); //açık ya da kapalı
            String tip = GameUtils.getPart(seferberlik,1); //gün süresi
            String paraKasa = GameUtils.getPart(seferberlik,2);
            String mutlulukKazanc = GameUtils.getPart(seferberlik,3);

            if(durum.equals("1")){ //seferberlik açık ise

                // The second field holds the remaining days; "0" from countDown ends the
                // mobilization and sets the next-campaign wait to 30.
                String tarih = GameUtils.countDown(tip);

                if(tarih.equals("0")){ //seferberlik bitti

                    savePreference("ordu_seferberlik"    , "0#0#0#0");
                    savePreference("sys_izin_sefer"    , "30");

                    String bildiri =
                            getResources().getString(R.string.sefer_gazete);

                    int bildiriId = R.drawable.savas_ekran_para;
                    addNewsEntry(bildiriId,bildiri);

                }else{ //seferberlik devam ediyor

                    // Each running day adds the stored money amount and subtracts the stored
                    // happiness cost; happiness is not clamped and can go negative.
                    long paraKasaLong = Long.parseLong(paraValue)+Long.parseLong(paraKasa);
                    long mutlulukLong = Long.parseLong(mutluluk)-Long.parseLong(mutlulukKazanc);

                    // Only the day count is rewritten, so the per-day money and happiness amounts
                    // keep their original values for the whole campaign.
                    String yeniSeferdeger = GameUtils.replacePart(seferberlik,"#",1, tarih);

                    savePreference("ordu_seferberlik"    ,yeniSeferdeger);
                    savePreference("oyuncu_toplam_para"   ,String.valueOf(paraKasaLong));
                    savePreference("oyuncu_mutluluk"    , String.valueOf(mutlulukLong));

                }
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

}
