package com.meltato;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public ImageView bayrakView;
    private static long lastClickTime;
    public TextView dayText, moneyText, populationText, happyText, alliance_text,sosyalText;
    public ImageButton diplomacyButton, economyButton, researchButton, buildButton, recruitButton, defenseButton,
                       tradeButton, spyButton, allianceButton, mapButton;

    public Button btnAlgmac, btnSahraHaal, hbrButton, reportsButton, worldButton, backButton, saveButton, infoButton, permissionsButton;
    public String currencySymbol = "$";
    private int hedefUlkeSiraNo = 1;
    public Thread gameThread = null;
    public long ilerlenenGun = 0;

    public List<Integer> integerItems;
    public ImageView borderImage;
    public MediaPlayer mediaPlayer;
    public List<String> stringItems;
    private RewardedAd adObject;
    private InterstitialAd oyunVeri;
    public List<Integer> yapayzekaitems = new ArrayList<>();

    public static InterstitialAd getgetoyunVeri(Activity_oyun_ekran e) {return e.oyunVeri;}
    public int sayac =0;




    public static void showolay(Activity_oyun_ekran e, String header, int gorsel) {
        e.showErrorToast(header,gorsel);

    }

    private void rasgeleolay(){
        try {

        // The random-event dialog opens on only 6 of every 100 calls, because rolls of 1..94
        // return at once.
        if(GameUtils.randomBetween(1,100)<=94){return;}

          int kopyala = GameUtils.randomBetween(1,8); //oran
          int ozelolaysirano = GameUtils.randomBetween(1,100);//ulke seç
          // The payout is the base roll times the multiplier, so it ranges from 100000 (100000*1)
          // to 1800000 (225000*8). The long cast happens before the multiply.
          long para =(long) GameUtils.randomBetween(100000,225000)* kopyala;//para miktarı
        SharedPreferences oyuncu=getSharedPreferences("dat60175322",0);
        String oyuncukurulus= oyuncu.getString("oyuncu_kurulus", "YOK");
        String oyunKurulusDetay=oyuncu.getString("kurulus_detay3","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
        // The country slot is drawn from 1..100. An unset slot reads as "", so its parts fail the
        // "YAPAYZEKA" check and the method returns.
        String ulke=oyuncu.getString("oyunULKE"+ozelolaysirano,"");
        String TARGETsiyasisistem=GameUtils.getPart(ulke,0);
        String kurulustargetULKELER=GameUtils.getPart(ulke,1);
        String TARGEToyundeger=GameUtils.getPart(ulke,8);
        String BENGAZI = GameUtils.getPart(ulke,10);
        String DURUM = GameUtils.getPart(ulke,17);

        // Only computer-run countries that are not already in the DURUM3 state get this event.
        if (!BENGAZI.equals("YAPAYZEKA") || DURUM.equals("DURUM3") ) {return;} //oyunculu ise veya savaşta ise çık
        // A country in the player's own alliance is skipped, but only when that alliance is not
        // "YOK". Two countries both with "YOK" still get the event.
        if (oyuncukurulus.equals(kurulustargetULKELER) && !kurulustargetULKELER.equals("YOK")) {return;} //oyuncuyla aynı birlikteyse çık

        String kurulusbirim;
        SpannableString s;
        switch (kurulustargetULKELER){
            case "NATO":kurulusbirim=this.getResources().getString(R.string.birlik_uzun1);s = GameUtils.styledText(kurulusbirim,"#00477e", 0.7F);break;
            case "SCO":kurulusbirim=this.getResources ().getString(R.string.birlik_uzun2);s = GameUtils.styledText(kurulusbirim,"#00477e", 0.7F);break;
            // For "OZEL", the shown alliance name is part 9 of the player's kurulus_detay3 string,
            // not a fixed resource string.
            case "OZEL":kurulusbirim= GameUtils.getPart(oyunKurulusDetay,9);s = GameUtils.styledText(kurulusbirim,"#00477e", 0.7F);break;
            // Any other alliance value falls back to the no-alliance text and is drawn in a brown
            // colour instead of blue.
            default:kurulusbirim=this.getResources().getString(R.string.kurulus2495725871_ortak736_yok);s = GameUtils.styledText(kurulusbirim,"#633517", 0.7F);break;
        }

        // The "11111" placeholder in the resource text is replaced by the multiplier, so the text
        // matches the factor used in the payout.
        SpannableString m1 = GameUtils.styledText(this.getResources ().getString(R.string.rastgele_olay_aaa1).replace("11111",String.valueOf(kopyala)),"#000000", 1F);
        SpannableString s2 = GameUtils.styledText("\n"+this.getResources ().getString(R.string.ulkesec),"#000000", 1F);
        SpannableString s3 = GameUtils.styledText(TARGETsiyasisistem,"#a02128", 1F);
        Dialog cad = null;
        cad = new Dialog(this, R.style.Tema_Tam_Ekran);
        cad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cad.setContentView(R.layout.custom_rastgele_olay1);
        // The dialog cannot be cancelled, so the player must leave it through one of the four
        // buttons.
        cad.setCancelable(false);
        final Dialog finalCad = cad;

        final TextView textView_olay6 = cad.findViewById(R.id.xml_olay5pfsxgfa_text1);
        final Button btn_1 = cad.findViewById(R.id.xml_olay5pfshez44_btn1);
        final Button btn_2 = cad.findViewById(R.id.xml_olay5pfshez44_btn2);
        final Button btn_3 = cad.findViewById(R.id.xml_olay5pfshez44_btn3);
        final Button btn_4 = cad.findViewById(R.id.xml_olay5pfshez44_btn4);
        textView_olay6.setText(TextUtils.concat(m1,s2,s3," (",s,")"));
        // This button's label shows the exact amount it later adds, which is the same para value.
        btn_2.setText(TextUtils.concat(this.getResources ().getString(R.string.rastgele_olay_bbb2)+"\n"+GameUtils.formatNumber(String.valueOf(para))+" "+currencySymbol));


        btn_1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            try {

                // Çift tıklamayı önlemeye çalış
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                // lastClickTime is static, so the 900 ms guard is shared by every button in both
                // event dialogs. A tap on one dialog can block a tap on another for that window.
                lastClickTime = SystemClock.elapsedRealtime();

                // Rolls of 91..100 put the country into DURUM3, a 10% chance. All other rolls set
                // DURUM2.
                if(GameUtils.randomBetween(1,100)>90) {

                    updateCountryStatus(Activity_oyun_ekran.this, ozelolaysirano, ulke, TARGEToyundeger, kurulustargetULKELER, oyuncukurulus, "DURUM3");//oyun taglarını düzenle, savaş olayını değiştir





                    // The screen is refreshed before the dialog closes, so the new status shows
                    // right away.
                    updateScreen();
                    finalCad.dismiss();
                    showolay(Activity_oyun_ekran.this, TARGETsiyasisistem + ", " + getResources().getString(R.string.savas_isim1), R.drawable.savas_tank);


                }else {//oran düşükse



                    updateCountryStatus(Activity_oyun_ekran.this, ozelolaysirano, ulke, TARGEToyundeger, kurulustargetULKELER, oyuncukurulus, "DURUM2");//oyun taglarını düzenle, savaş olayını değiştir

                    updateScreen();
                    finalCad.dismiss();
                    showolay(Activity_oyun_ekran.this, getResources().getString(R.string.savas_isim2), R.drawable.vektor_yuz_orta);

                }

            }catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        }});

        btn_2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            try {

                // Çift tıklamayı önlemeye çalış
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                lastClickTime = SystemClock.elapsedRealtime();

                // The money is added before the war roll, so the player keeps it on every branch.
                adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(para));
                // Rolls of 92..100 give DURUM3, a 9% chance.
                if(GameUtils.randomBetween(1,100)>91) {

                    updateCountryStatus(Activity_oyun_ekran.this, ozelolaysirano, ulke, TARGEToyundeger, kurulustargetULKELER, oyuncukurulus, "DURUM3");//oyun taglarını düzenle, savaş olayını değiştir


                    updateScreen();
                    finalCad.dismiss();
                    showolay(Activity_oyun_ekran.this,TARGETsiyasisistem+", "+getResources().getString(R.string.savas_isim1)+"\n"+getResources().getString(R.string.guven_para)+"+"+GameUtils.formatNumber(String.valueOf(para))+" "+currencySymbol,R.drawable.savas_tank);



                }else {//oran düşükse

                    // In the remaining 91%, rolls of 74..100 (27%) set DURUM2. Anything lower
                    // leaves the country's status unchanged and only reports the money.
                    if(GameUtils.randomBetween(1,100)>73) {

                        updateCountryStatus(Activity_oyun_ekran.this, ozelolaysirano, ulke, TARGEToyundeger, kurulustargetULKELER, oyuncukurulus, "DURUM2");//oyun taglarını düzenle, savaş olayını değiştir

                        updateScreen();
                        finalCad.dismiss();
                        showolay(Activity_oyun_ekran.this, getResources().getString(R.string.savas_isim2) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(para)) + " " + currencySymbol, R.drawable.vektor_yuz_orta);
                        // This return stops the no-status-change branch below from also running.
                        return;
                    }

                    updateScreen();
                    finalCad.dismiss();
                    showolay(Activity_oyun_ekran.this, getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(para)) + " " + currencySymbol, R.drawable.savas_ekran_para);

                }




            }catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        }});

        btn_3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            try {

                // Çift tıklamayı önlemeye çalış
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                lastClickTime = SystemClock.elapsedRealtime();

                try {

                    // This reward is drawn on its own from 100000..330000 and does not use the
                    // multiplier.
                    long rasgelepara = GameUtils.randomBetween(100000, 330000);

                    // Rolls of 61..100 (40%) pay the reward. The other 60% only shows the message
                    // with no money change.
                    if(GameUtils.randomBetween(1,100)>60) {



                        adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(rasgelepara));

                        updateScreen();
                        finalCad.dismiss();
                        showolay(Activity_oyun_ekran.this, getResources ().getString(R.string.ajan_iade).replace("11111",TARGETsiyasisistem) + "\n\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(rasgelepara)) + " " + currencySymbol, R.drawable.savas_ajanekle);

                        return;


                    }else {//oran düşükse


                        // The screen is not refreshed on this branch, because no stored value
                        // changed.
                        finalCad.dismiss();
                        showolay(Activity_oyun_ekran.this, getResources ().getString(R.string.ajan_iade).replace("11111",TARGETsiyasisistem) , R.drawable.savas_ajanekle);

                        return;
                    }


                } catch (Exception e) {GameUtils.logError(e.getMessage());
                }


            }catch (Exception ex) {finalCad.dismiss();GameUtils.logError(ex.getMessage());}
        }});



        btn_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // Çift tıklamayı önlemeye çalış
                    if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    try {

                        // Only rolls of 94..100 (7%) take 2..7 from oyuncu_mutluluk. In every case
                        // the screen is refreshed and the dialog closes below.
                        if(GameUtils.randomBetween(1,100)>93) {
                            long randompara = GameUtils.randomBetween(2,7);

                            // Here the inner catch only logs, so the screen refresh and the
                            // dismiss still run even if this step throws.
                            adjustStoredValue("SIL","oyuncu_mutluluk",String.valueOf(randompara));

                            showolay(Activity_oyun_ekran.this, getResources().getString(R.string.rastgele_olay_halk)+"\n" + getResources().getString(R.string.mahkum_isyan_d3) + "-" + randompara, R.drawable.vektor_info);
                        }
                    } catch (Exception e) {GameUtils.logError(e.getMessage());
                    }

                    updateScreen();
                    finalCad.dismiss();

                }catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            }
        });

        // show() is reached only after every early return is passed, so none of the skip paths
        // ever builds a visible dialog.
        cad.show();
        }catch (Exception ex) {GameUtils.logError(ex.getMessage());}


    }

    /**
     * This event targets a random computer-run country that is in DURUM3 and whose part 13 is not
     * "100". It offers three ways to respond, each with a chance of losing population.
     */
    private void ozelolay4(){

        try {
            // Rolls of 1..20 skip the event, so it continues on 80% of calls.
            if(GameUtils.randomBetween(1,100)<=20){return;}

            try {
                 SharedPreferences oyuncu = getSharedPreferences("dat60175322",0);
                 // The stored value is read as a decimal string and parsed at the shelter check
                 // below. A value that is not numeric throws there, and the event is then only
                 // logged.
                 String ANKARA = oyuncu.getString("oyuncu_barinak", "0");//barınak


                    int sirano = GameUtils.randomBetween(1,100);//ulke seç

                    String ulke = oyuncu.getString("oyunULKE" + sirano, "");

                    String ulkeadi = GameUtils.getPart(ulke,0);
                    String SOFYA = GameUtils.getPart(ulke,10);
                    String PEKIN = GameUtils.getPart(ulke,13);
                    String DURUM = GameUtils.getPart(ulke,17);





                        // In this event DURUM3 is required, the reverse of the check in
                        // rasgeleolay.
                        if(SOFYA.equals("YAPAYZEKA") && PEKIN.equals("100") == false && DURUM.equals("DURUM3") ) {


                            Dialog cad = null;
                            cad = new Dialog(this, R.style.Tema_Tam_Ekran);
                            cad.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            cad.setContentView(R.layout.custom_rastgele_olay3);
                            cad.setCancelable(false);
                            final Dialog finalCad = cad;


                            // The number put in the text is a fresh 2..8 roll, shown only to the
                            // player. It is not used in any later calculation.
                            SpannableString m1 = GameUtils.styledText(this.getResources ().getString(R.string.hava_fuze_k1).replace("11111",String.valueOf(GameUtils.randomBetween(2,8))),"#000000", 0.9F);
                            SpannableString m3 = GameUtils.styledText("\n"+this.getResources ().getString(R.string.hava_fuze_k2),"#000000", 0.9F);
                            SpannableString s = GameUtils.styledText(ulkeadi,"#a6001a", 0.9F);
                            final TextView textView_olay6 = cad.findViewById(R.id.xml_olaylar654888_text1);
                            final Button btn_1 = cad.findViewById(R.id.xml_olaylar654888_btn1);
                            final Button btn_2 = cad.findViewById(R.id.xml_olaylar654888_btn2);
                            final Button btn_3 = cad.findViewById(R.id.xml_olaylar654888_btn3);
                            textView_olay6.setText(TextUtils.concat(m1,m3,s));


                            long barinak = Long.parseLong(ANKARA);
                            // Button 3 is enabled only when oyuncu_barinak is greater than a fresh
                            // 10..40 roll. A value of 40 or more always enables it, and 10 or less
                            // never does.
                            if (barinak > GameUtils.randomBetween(10, 40)) {

                                btn_3.setEnabled(true);
                                btn_3.setAlpha(1F);
                            } else {
                                btn_3.setEnabled(false);
                                // A disabled button is also dimmed to 40% alpha, so the player can
                                // see it is unavailable.
                                btn_3.setAlpha(0.4F);
                            }


                            btn_1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                            try {

                                // Çift tıklamayı önlemeye çalış
                                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                                lastClickTime = SystemClock.elapsedRealtime();

                                // Rolls of 29..100 (72%) block the attack. The other 28% takes
                                // 5124..24200 from oyuncu_toplam_nufus.
                                if(GameUtils.randomBetween(1,100)>28) {
                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, getResources ().getString(R.string.fuze_engelle1), R.drawable.resim_uygun);

                                }else {

                                    String umnuneylersacmislar=getResources().getString(R.string.kaybet_nufus);

                                    int sonuc = GameUtils.randomBetween(5124, 24200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, umnuneylersacmislar + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                }


                            }catch (Exception ex) {GameUtils.logError(ex.getMessage());}

                        }});

                            btn_2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                            try {

                                // Çift tıklamayı önlemeye çalış
                                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                                lastClickTime = SystemClock.elapsedRealtime();

                                // Rolls of 31..100 (70%) block the attack. On a failure the loss
                                // is 4524..45200, which can be larger than button 1's.
                                if(GameUtils.randomBetween(1,100)>30) {
                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, getResources ().getString(R.string.fuze_engelle2), R.drawable.resim_uygun);

                                }else {

                                    String umnuneylersacmislar=getResources().getString(R.string.kaybet_nufus);
                                    int sonuc = GameUtils.randomBetween(4524, 45200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, umnuneylersacmislar + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);

                                }



                            }catch (Exception ex) {GameUtils.logError(ex.getMessage());}
                        }});

                            btn_3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                            try {

                                // Çift tıklamayı önlemeye çalış
                                if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
                                lastClickTime = SystemClock.elapsedRealtime();

                                // Button 3 always costs population. In 60% of cases the loss is
                                // small: 524..2200 with 70% chance, or 724..8200 with 30% chance.
                                // In the other 40% the loss is 5124..65200.
                                if(GameUtils.randomBetween(1,100)>40) { //%60
                                    if(GameUtils.randomBetween(1,100)>30) { //%70
                                        String umnuneylersacmislar=getResources().getString(R.string.kaybet_nufus);
                                        int sonuc = GameUtils.randomBetween(524, 2200);
                                        adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                        finalCad.dismiss();
                                        showolay(Activity_oyun_ekran.this, umnuneylersacmislar + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                    } else {
                                        String umnuneylersacmislar=getResources().getString(R.string.kaybet_nufus);
                                        int sonuc = GameUtils.randomBetween(724, 8200);
                                        adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                        finalCad.dismiss();
                                        showolay(Activity_oyun_ekran.this, umnuneylersacmislar+ GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                    }
                                } else {
                                    String umnuneylersacmislar=getResources().getString(R.string.kaybet_nufus);
                                    int sonuc = GameUtils.randomBetween(5124, 65200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, umnuneylersacmislar + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                }


                            }catch (Exception ex) {GameUtils.logError(ex.getMessage());}

                        }});

                            // Nothing in this event refreshes the screen, so the population
                            // changes appear only on a later update.
                            cad.show();
                    }
                    } catch(Exception ex){
                    GameUtils.logError(ex.getMessage());
                }
        } catch(Exception ex){
    GameUtils.logError(ex.getMessage());
    }
    }








}
