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
import android.content.Intent;
import java.util.Arrays;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import common.util.InfoDialog;
import java.util.Objects;
import android.app.Activity;
import android.net.Uri;
import com.muddzdev.styleabletoast.StyleableToast;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import java.util.Collections;
import java.util.HashMap;
import android.text.Spannable;
import android.widget.ProgressBar;
import android.widget.EditText;
import android.widget.CompoundButton;
import androidx.core.os.ConfigurationCompat;
import java.util.Locale;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View.OnClickListener;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.view.animation.Animation;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public ImageView bayrakView;
    /**
     * This is static, so the debounce window is shared by every instance of this screen and also
     * by the close button of the permissions dialog. A tap on one button can therefore swallow a
     * tap on a different button that follows within the window.
     */
    private static long lastClickTime;
    public TextView dayText, moneyText, populationText, happyText, alliance_text,sosyalText;
    public ImageButton diplomacyButton, researchButton, buildButton, recruitButton, defenseButton,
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
    private InterstitialAd gecisReklami;
    public List<Integer> yapayzekaitems = new ArrayList<>();

    public static InterstitialAd getInterstitialAd(Activity_oyun_ekran e) {return e.gecisReklami;}
    public static void assignInterstitialAd(Activity_oyun_ekran e, InterstitialAd ad) {e.gecisReklami = ad;}
    public static RewardedAd getRewardedAd(Activity_oyun_ekran e) {return e.rewardedAd;}
    public static void onInterstitialDismissed(Activity_oyun_ekran e) {e.loadInterstitialAd();}
    public static void onRewardedAdDismissed(Activity_oyun_ekran e) {e.loadRewardedAd();}
    public int sayac =0;




    public static void showolay(Activity_oyun_ekran e, String header, int gorsel) {
        e.showErrorToast(header,gorsel);

    }
    public static void showEvent(Activity_oyun_ekran e, String header, int gorsel) {showolay(e, header, gorsel);}
    public static void showMessage(Activity_oyun_ekran e, String header, int gorsel) {showolay(e, header, gorsel);}

    private void rasgeleolay(){
        try {

        // The random-event dialog opens on only 6 of every 100 calls, because rolls of 1..94
        // return at once.
        if(GameUtils.randomBetween(1,100)<=94){return;}

          int carpan = GameUtils.randomBetween(1,8); //oran
          int ozelolaysirano = GameUtils.randomBetween(1,100);//ulke seç
          // The payout is the base roll times the multiplier, so it ranges from 100000 (100000*1)
          // to 1800000 (225000*8). The long cast happens before the multiply.
          long para =(long) GameUtils.randomBetween(100000,225000)* carpan;//para miktarı
        SharedPreferences oyuncu=getSharedPreferences("dat60175322",0);
        String oyuncukurulus= oyuncu.getString("oyuncu_kurulus", "YOK");
        String oyunKurulusDetay=oyuncu.getString("kurulus_detay3","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
        // The country slot is drawn from 1..100. An unset slot reads as "", so its parts fail the
        // "YAPAYZEKA" check and the method returns.
        String ulke=oyuncu.getString("oyunULKE"+ozelolaysirano,"");
        String TARGETsiyasisistem=GameUtils.getPart(ulke,0);
        String kurulustargetULKELER=GameUtils.getPart(ulke,1);
        String TARGEToyundeger=GameUtils.getPart(ulke,8);
        String yapayzeka = GameUtils.getPart(ulke,10);
        String DURUM = GameUtils.getPart(ulke,17);

        // Only computer-run countries that are not already in the DURUM3 state get this event.
        if (!yapayzeka.equals("YAPAYZEKA") || DURUM.equals("DURUM3") ) {return;} //oyunculu ise veya savaşta ise çık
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
        SpannableString m1 = GameUtils.styledText(this.getResources ().getString(R.string.rastgele_olay_aaa1).replace("11111",String.valueOf(carpan)),"#000000", 1F);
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
                 String barinakDeger = oyuncu.getString("oyuncu_barinak", "0");//barınak


                    int sirano = GameUtils.randomBetween(1,100);//ulke seç

                    String ulke = oyuncu.getString("oyunULKE" + sirano, "");

                    String ulkeadi = GameUtils.getPart(ulke,0);
                    String yapayzeka = GameUtils.getPart(ulke,10);
                    String yapayzekaSeviyesi = GameUtils.getPart(ulke,13);
                    String DURUM = GameUtils.getPart(ulke,17);





                        // In this event DURUM3 is required, the reverse of the check in
                        // rasgeleolay.
                        if(yapayzeka.equals("YAPAYZEKA") && yapayzekaSeviyesi.equals("100") == false && DURUM.equals("DURUM3") ) {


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


                            long barinak = Long.parseLong(barinakDeger);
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

                                    String kayipMesaji=getResources().getString(R.string.kaybet_nufus);

                                    int sonuc = GameUtils.randomBetween(5124, 24200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, kayipMesaji + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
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

                                    String kayipMesaji=getResources().getString(R.string.kaybet_nufus);
                                    int sonuc = GameUtils.randomBetween(4524, 45200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, kayipMesaji + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);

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
                                        String kayipMesaji=getResources().getString(R.string.kaybet_nufus);
                                        int sonuc = GameUtils.randomBetween(524, 2200);
                                        adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                        finalCad.dismiss();
                                        showolay(Activity_oyun_ekran.this, kayipMesaji + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                    } else {
                                        String kayipMesaji=getResources().getString(R.string.kaybet_nufus);
                                        int sonuc = GameUtils.randomBetween(724, 8200);
                                        adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                        finalCad.dismiss();
                                        showolay(Activity_oyun_ekran.this, kayipMesaji+ GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
                                    }
                                } else {
                                    String kayipMesaji=getResources().getString(R.string.kaybet_nufus);
                                    int sonuc = GameUtils.randomBetween(5124, 65200);
                                    adjustStoredValue("SIL","oyuncu_toplam_nufus",String.valueOf(sonuc));

                                    finalCad.dismiss();
                                    showolay(Activity_oyun_ekran.this, kayipMesaji + GameUtils.formatNumber(String.valueOf(sonuc)), R.drawable.resim_hata);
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










    //değişkenler
    private int attackKind = 1;


    private InterstitialAd interstitialAd2;
    private RewardedAd rewardedAd2;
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
                    Button btnMedya1 = dialog.findViewById(R.id.cus_med_bas1);
                    Button btnMedya2 = dialog.findViewById(R.id.cus_med_bas2);
                    Button btnMedya3 = dialog.findViewById(R.id.cus_med_bas3);

                    //düğme özellik
                    if (GameUtils.sumValues(medyaDurum1, medyaDurum2, medyaDurum3) > 0) { //bir tanesi bile varsa
                        btnMedya1.setEnabled(true);
                        btnMedya1.setAlpha(1);
                    } else {
                        btnMedya1.setEnabled(false); //işlem yapılamaz
                        btnMedya1.setAlpha(0.4f);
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

                    btnMedya1.setOnClickListener(new View.OnClickListener() {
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

                    btnMedya2.setOnClickListener(new View.OnClickListener() {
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

                    btnMedya3.setOnClickListener(new View.OnClickListener() {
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


/**
 * Game screen activity; each day's world events read and write "#"-separated country records
 * stored under "oyunULKE1".."oyunULKE100" in the "dat60175322" preferences file.
 */
    private RewardedAd rewardedAd;
    public Button rewardButton;
    public ImageButton endDayButton;
    /**
     * This is the total cost of the checked choices. It is reset when the dialog is built and read
     * by the apply handler.
     */
    public long entryFee = 0L;

    // Randomly lets an AI country buy one of the eight inventory items
    private void aiBuyWeapons() {
        try {
            // Purchases happen on about 28% of days; the country is drawn from all 100 and only
            // AI-controlled ones buy.
            if (GameUtils.randomInt(1, 100) > 72) {
                String[] inventoryNames = {getResources().getString(R.string.savas_envanter1),
                        getResources().getString(R.string.savas_envanter2),
                        getResources().getString(R.string.savas_envanter3),
                        getResources().getString(R.string.savas_envanter4),
                        getResources().getString(R.string.savas_envanter5),
                        getResources().getString(R.string.savas_envanter6),
                        getResources().getString(R.string.savas_envanter7),
                        getResources().getString(R.string.savas_envanter8)};
                int countryIndex = GameUtils.randomInt(1, 100);
                // Slots 5..12 map to the eight names by subtracting 5, so nameIndex stays in 0..7.
                int inventorySlot = GameUtils.randomInt(5, 12);
                int nameIndex = inventorySlot - 5;
                String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE)
                        .getString("oyunULKE" + countryIndex, "");
                String flagCode = GameUtils.getField(countryData, 6);
                String countryName = GameUtils.getField(countryData, 0);
                String inventory = GameUtils.getField(countryData, 8);
                String controller = GameUtils.getField(countryData, 10);
                String currentAmount = GameUtils.getSubField(inventory, inventorySlot);
                if (controller.equals("YAPAYZEKA")) {
                    int boughtAmount;
                    // About 30% of purchases are large, 6..75 units; the rest are 2..35.
                    if (GameUtils.randomInt(1, 100) > 70) {
                        boughtAmount = GameUtils.randomInt(6, 75);
                    } else {
                        boughtAmount = GameUtils.randomInt(2, 35);
                    }
                    String updatedData = GameUtils.replaceField(countryData, "#", 8,
                            GameUtils.replaceField(inventory, "-", inventorySlot,
                                    String.valueOf(Long.parseLong(currentAmount) + boughtAmount)));
                    savePreference("oyunULKE" + countryIndex, updatedData);
                    // The flag border drawable is looked up by name, so flagCode must match a
                    // "border_hd_" resource.
                    showEventMessage(getResources().getIdentifier("border_hd_" + flagCode, "drawable", getPackageName()),
                            getResources().getString(R.string.asker_ticaret_msg)
                            .replace("11111", countryName).replace("22222", String.valueOf(boughtAmount))
                            .replace("33333", inventoryNames[nameIndex]));
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage("Yapayzeka Silah Alma Hatas\u0131 > " + ex.getMessage());
        }
    }

    /**
     * Despite its name, this stores the rewarded ad; passing null clears it so a used or failed ad
     * is not kept.
     */
    public static RewardedAd setInterstitialAd(Activity_oyun_ekran activity, RewardedAd ad) {
        activity.rewardedAd = ad;
        return ad;
    }

    private void updateAlly(String allyCode) {
        try {
            String allyData = getSharedPreferences("dat60175322", MODE_PRIVATE)
                    .getString("ortak" + allyCode, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String active = GameUtils.getField(allyData, 0);
            String flags = GameUtils.getField(allyData, 1);
            String rewardFlag = GameUtils.getSubField(flags, 1);
            String growthLimit = GameUtils.getSubField(flags, 2);
            String level = GameUtils.getField(allyData, 3);
            String income = GameUtils.getField(allyData, 5);
            String treasury = GameUtils.getField(allyData, 8);
            String allyName = GameUtils.getField(allyData, 9);
            if (active.equals("1")) {
                if (GameUtils.randomInt(1, 100) > 86) {
                    allyData = GameUtils.replaceField(allyData, "#", 3,
                            String.valueOf(Integer.parseInt(level) + 3
                                    + GameUtils.randomInt(0, Integer.parseInt(growthLimit))));
                }
                String withValue = GameUtils.randomInt(1, 100) > 89
                        ? GameUtils.replaceField(allyData, "#", 4, String.valueOf(GameUtils.randomInt(2579, 9584)))
                        : allyData;
                // Field 5 income plus 5000..10000 is added to field 8 each active day.
                long newTreasury = Long.parseLong(treasury) + Integer.parseInt(income) + GameUtils.randomInt(5000, 10000);
                String updatedData = GameUtils.replaceField(withValue, "#", 8, String.valueOf(newTreasury));
                // rewardFlag goes to "1" once the treasury passes 3000000, so the message shows
                // only the first time.
                if (rewardFlag.equals("0") && newTreasury > 3000000L) {
                    updatedData = GameUtils.replaceField(updatedData, "#", 1, GameUtils.replaceField(flags, "-", 1, "1"));
                    showEventMessage(R.drawable.adam_aba,
                            allyName.toUpperCase() + ", "
                            + getResources().getString(R.string.ortak_sayfa7599_gazete));
                }
                savePreference("ortak" + allyCode, updatedData);
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void producePowerPlantEnergy() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String plantCount = preferences.getString("oyuncu_santral_adet", "0");
            String storedAmount = preferences.getString("oyuncu_santral_miktar", "0");
            // Integer division truncates, so fewer than 6 plants give no bonus; for example 87
            // plants give 87 * 17 / 87 = 17 bonus, 104 produced in all.
            long bonus = Long.parseLong(plantCount) * 17L / 87L;
            long produced = Long.parseLong(plantCount) + bonus;
            long total = Long.parseLong(storedAmount) + produced;
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
            editor.putString("oyuncu_santral_miktar", String.valueOf(total));
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Counts down the player's loan (Activity_krediler); on its last day the total owed is taken
    // from the player's money and the loan is closed, as a repayment there does
    private void processPlayerLoan() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            if (preferences.getString("oyuncu_kredi_durum", "HAZIR").equals("ODEME")) {
                String remaining = GameUtils.countDown(preferences.getString("oyuncu_kredi_gun", "0"));
                savePreference("oyuncu_kredi_gun", remaining);
                if (remaining.equals("0")) {
                    String total = preferences.getString("oyuncu_kredi_toplam", "0");
                    adjustStoredValue("SIL", "oyuncu_toplam_para", total);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("oyuncu_kredi_durum", "HAZIR");
                    editor.putString("oyuncu_kredi_para", "0");
                    editor.putString("oyuncu_kredi_faiz", "0");
                    editor.putString("oyuncu_kredi_toplam", "0");
                    editor.apply();
                    showEventMessage(R.drawable.banka_bina_red, getResources().getString(R.string.kredi6258791205_box2)
                            + "\n-" + GameUtils.formatNumber(total) + " " + currencySymbol);
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Counts down the AI countries' loans and settles the finished ones with the player
    private void processAiLoans() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String countryData = preferences.getString("oyunULKE" + i, "");
                String countryName = GameUtils.getField(countryData, 0);
                String controller = GameUtils.getField(countryData, 10);
                String status = GameUtils.getField(countryData, 13);
                String loanData = GameUtils.getField(countryData, 25);
                String loanActive = GameUtils.getSubField(loanData, 0);
                String loanType = GameUtils.getSubField(loanData, 1);
                String loanAmount = GameUtils.getSubField(loanData, 2);
                String daysLeft = GameUtils.getSubField(loanData, 3);
                // Countries with status "100" or under player control are skipped, and their loans
                // never count down.
                if (controller.equals("YAPAYZEKA") && !status.equals("100") && loanActive.equals("1")) {
                    // countDown returns the next value as a string, and "0" is checked below to
                    // decide whether the loan ends on this day.
                    String remaining = GameUtils.countDown(daysLeft);
                    if (remaining.equals("0")) {
                        // A finished loan resets field 25 to "0-0-0-0", so loanActive is no longer
                        // "1" and the loan is settled only once.
                        String updatedData = GameUtils.replaceField(countryData, "#", 25, "0-0-0-0");
                        savePreference("oyunULKE" + i, updatedData);
                        GameUtils.logMessage("KRED\u0130 >>> " + updatedData);
                        int imageId;
                        String message;
                        // "AL" takes the loan amount from the player's money; any other type adds
                        // it to the player.
                        if (loanType.equals("AL")) {
                            adjustStoredValue("SIL", "oyuncu_toplam_para", loanAmount);
                            imageId = R.drawable.banka_bina_red;
                            message = "( " + countryName + " ) " + getResources()
                                    .getString(R.string.kredi6258791205_box2) + "\n-"
                                    + GameUtils.formatNumber(loanAmount) + " " + currencySymbol;
                        } else {
                            adjustStoredValue("EKLE", "oyuncu_toplam_para", loanAmount);
                            imageId = R.drawable.savas_ekran_para;
                            message = "( " + countryName + " ) " + getResources()
                                    .getString(R.string.kredi6258791205_box1) + "\n+"
                                    + GameUtils.formatNumber(loanAmount) + " " + currencySymbol;
                        }
                        showEventMessage(imageId, message);
                    } else {
                        String updatedData = GameUtils.replaceField(countryData, "#", 25,
                                GameUtils.replaceField(loanData, "-", 3, remaining));
                        savePreference("oyunULKE" + i, updatedData);
                        GameUtils.logMessage("KRED\u0130 >>> " + updatedData);
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void loadInterstitialAd() {
        try {
            // Interstitials load only in the "LITE" edition.
            if (GameUtils.editions[0].equals("LITE")) {
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the stored interstitial, so a null value means no
                        // ad is ready.
                        Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, interstitialAd);
                        Activity_oyun_ekran.getInterstitialAd(Activity_oyun_ekran.this)
                                .setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Activity_oyun_ekran.onInterstitialDismissed(Activity_oyun_ekran.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The ad is cleared as soon as it is shown, so each loaded
                                // interstitial is used only once.
                                Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, null);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void increaseWorldAnger() {
        try {
            // Chance of 15 in 200, which is 7.5%; each hit adds 1 to 3 anger.
            if (GameUtils.randomInt(1, 200) <= 15) {
                savePreference("dunya_hiddet",
                        String.valueOf(Long.parseLong(getSharedPreferences("dat60175322", MODE_PRIVATE)
                        .getString("dunya_hiddet", "0")) + GameUtils.randomInt(1, 3)));
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Daily income and population growth for every country
    private void updateDailyIncome() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String unData = preferences.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String unState = GameUtils.getField(unData, 0);
            String unStage = GameUtils.getField(unData, 2);
            String unTarget = GameUtils.getField(unData, 5);
            // A target of "0" means the player gets the 100000 bonus; a numbered target gives it
            // to that country below.
            if (unState.equals("DEVAM") && unStage.equals("4") && unTarget.equals("0")) {
                adjustStoredValue("EKLE", "oyuncu_toplam_para", "100000");
            }
            // Player money and population are re-read on each pass because earlier passes may have
            // saved new values for player-held countries.
            for (int i = 1; i <= 100; i++) {
                String playerMoney = preferences.getString("oyuncu_toplam_para", "0");
                String playerPopulation = preferences.getString("oyuncu_toplam_nufus", "0");
                String countryData = preferences.getString("oyunULKE" + i, "");
                String money = GameUtils.getField(countryData, 2);
                String income = GameUtils.getField(countryData, 3);
                String population = GameUtils.getField(countryData, 4);
                String populationGrowth = GameUtils.getField(countryData, 5);
                String controller = GameUtils.getField(countryData, 10);
                String timers = GameUtils.getField(countryData, 27);
                String timer0 = GameUtils.getSubField(timers, 0);
                String timer1 = GameUtils.getSubField(timers, 1);
                String timer2 = GameUtils.getSubField(timers, 2);
                // Timers in field 27 count down for every country, whatever its controller.
                String nextTimer0 = GameUtils.countDown(timer0);
                String nextTimer1 = GameUtils.countDown(timer1);
                String nextTimer2 = GameUtils.countDown(timer2);
                String updatedData = GameUtils.replaceField(countryData, "#", 27,
                        GameUtils.replaceField(GameUtils.replaceField(GameUtils.replaceField(timers, "-", 0, nextTimer0),
                                "-", 1, nextTimer1), "-", 2, nextTimer2));
                // AI countries gain on their own record; any other controller pays its income and
                // growth into the player's totals instead.
                if (controller.equals("YAPAYZEKA")) {
                    try {
                        long newMoney = Long.parseLong(money) + Long.parseLong(income);
                        long newPopulation = Long.parseLong(population) + Long.parseLong(populationGrowth);
                        // Integer.parseInt(unTarget) throws if unTarget is not a number; the inner
                        // catch then skips only this country.
                        if (unState.equals("DEVAM") && unStage.equals("4") && i == Integer.parseInt(unTarget)) {
                            newMoney += 100000L;
                        }
                        if (unState.equals("DEVAM") && unStage.equals("6") && i == Integer.parseInt(unTarget)) {
                            // Taking back the income leaves the targeted country's money unchanged
                            // for the day while its population still grows.
                            newMoney -= Long.parseLong(income);
                        }
                        String moneyValue = String.valueOf(newMoney);
                        String savedData = GameUtils.replaceField(GameUtils.replaceField(updatedData, "#", 2, moneyValue),
                                "#", 4, String.valueOf(newPopulation));
                        savePreference("oyunULKE" + i, savedData);
                    } catch (Exception ex) {
                        GameUtils.logMessage(ex.getMessage());
                    }
                } else {
                    long newMoney = Long.parseLong(playerMoney) + Long.parseLong(income);
                    long newPopulation = Long.parseLong(playerPopulation) + Long.parseLong(populationGrowth);
                    savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
                    savePreference("oyuncu_toplam_nufus", String.valueOf(newPopulation));
                    savePreference("oyunULKE" + i, updatedData);
                }
            }
        } catch (Exception ex) {
            // One unparsable player-held record stops the loop, so later countries get no income
            // that day.
            GameUtils.logMessage("HAREKET_HATASI>" + ex);
        }
    }

    // The UN resolution in bm_durum ("state#delay#zone#days#proposer#target#..", written by
    // Activity_bm and the country screen). One waiting for its vote ("OYLAMA") counts its delay
    // down; at 0 it comes into force ("DEVAM", read by updateDailyIncome and the other UN checks)
    // and goes to the vote, whose rejection resets it (DecisionClickListener). One in force counts
    // its days down and ends at 0.
    private void updateUnResolution() {
        try {
            String unData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String unState = GameUtils.getField(unData, 0);
            if (unState.equals("OYLAMA")) {
                String delay = GameUtils.countDown(GameUtils.getField(unData, 1));
                unData = GameUtils.replaceField(GameUtils.replaceField(unData, "#", 1, delay), "#", 0, delay.equals("0") ? "DEVAM" : "OYLAMA");
                savePreference("bm_durum", unData);
                if (delay.equals("0")) {
                    showUnVoteDialog(unData);
                }
            } else if (unState.equals("DEVAM")) {
                String daysLeft = GameUtils.countDown(GameUtils.getField(unData, 3));
                savePreference("bm_durum", daysLeft.equals("0") ? "YOK#0#0#0#0#0#0#0" : GameUtils.replaceField(unData, "#", 3, daysLeft));
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // The General Assembly's vote on the resolution, told as Activity_bm tells a waiting one
    private void showUnVoteDialog(String unData) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_oylama);
            dialog.setCancelable(false);
            LinearLayout choices = dialog.findViewById(R.id.cus_bm_oylama_secim);
            Button vote = dialog.findViewById(R.id.cus_bm_oylama_btn_oy);
            Button close = dialog.findViewById(R.id.cus_bm_oylama_btn_kapat);
            TextView result = dialog.findViewById(R.id.cus_bm_oylama_sonuc);
            String zone = GameUtils.getField(unData, 2);
            String target = GameUtils.getField(unData, 5);
            SpannableString[] parts = {
                    GameUtils.styledText(getResources().getString(R.string.bm610881_ust).toUpperCase() + "\n\n", "#a02128", 0.9f),
                    GameUtils.styledText(getResources().getString(R.string.bm610881_kup3), "#000000", 0.9f),
                    GameUtils.styledText(ek_sistem_dil("bm610881_z" + zone) + "\n", "#7b5141", 0.9f),
                    GameUtils.styledText(getResources().getString(R.string.bm610881_kup4), "#000000", 0.9f),
                    GameUtils.styledText(GameUtils.getField(unData, 3) + " " + getResources().getString(R.string.sadece_gun) + "\n", "#7b5141", 0.9f),
                    GameUtils.styledText(getResources().getString(R.string.bm610881_kup5), "#000000", 0.9f),
                    GameUtils.styledText(resolveCountryName("KAYNAK", GameUtils.getField(unData, 4)) + "\n", "#7b5141", 0.9f),
                    GameUtils.styledText(getResources().getString(R.string.bm610881_kup6), "#000000", 0.9f),
                    // Economic aid with no target goes to the player (updateDailyIncome)
                    GameUtils.styledText(resolveCountryName(zone.equals("4") && target.equals("0") ? "KAYNAK" : "HEDEF", target), "#7b5141", 0.9f)};
            result.setText(TextUtils.concat(parts));
            vote.setOnClickListener(new DecisionClickListener(this, choices, vote, result, parts[0], parts[1], parts[2], parts[3],
                    parts[4], parts[5], parts[6], parts[7], parts[8], dialog.findViewById(R.id.cus_bm_oylama_yuzde1),
                    dialog.findViewById(R.id.cus_bm_oylama_yuzde2), dialog.findViewById(R.id.cus_bm_oylama_cubuk1),
                    dialog.findViewById(R.id.cus_bm_oylama_cubuk2), dialog.findViewById(R.id.cus_bm_oylama_cubuk), close, dialog));
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logMessage(ex.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void loadRewardedAd() {
        try {
            // The reward button is hidden while an ad loads.
            rewardButton.setVisibility(View.GONE);
            RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, ad);
                    Activity_oyun_ekran.getRewardedAd(Activity_oyun_ekran.this)
                            .setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Activity_oyun_ekran.onRewardedAdDismissed(Activity_oyun_ekran.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, null);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void triggerWorldChaos() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String chaosEnabled = preferences.getString("dunya_kaos", "0");
            String anger = preferences.getString("dunya_hiddet", "0");
            // Chaos fires only when enabled and anger has reached 100, and it sets field 17 of
            // every eligible AI country to "DURUM2" or "DURUM3".
            if (chaosEnabled.equals("1") && Long.parseLong(anger) >= 100L) {
                for (int i = 1; i <= 100; i++) {
                    int state = GameUtils.randomInt(2, 3);
                    String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyunULKE" + i, "");
                    String controller = GameUtils.getField(countryData, 10);
                    String status = GameUtils.getField(countryData, 13);
                    if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                        String updatedData = GameUtils.replaceField(countryData, "#", 17, "DURUM" + state);
                        savePreference("oyunULKE" + i, updatedData);
                        // Anger is reset to "0" inside the loop, so it is reset only if at least
                        // one country was changed.
                        savePreference("dunya_hiddet", "0");
                        showEventMessage(R.drawable.vektor_rastgele,
                                getResources().getString(R.string.kaos_msg));
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void growAiAssets() {
        try {
            if (GameUtils.randomInt(1, 100) > 64) {
                SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
                for (int i = 1; i <= 100; i++) {
                    // Each country has a 22% chance on a day when the whole step runs, which is
                    // about 36% of days.
                    if (GameUtils.randomInt(1, 100) > 78) {
                        String countryData = preferences.getString("oyunULKE" + i, "");
                        String controller = GameUtils.getField(countryData, 10);
                        String status = GameUtils.getField(countryData, 13);
                        String assets = GameUtils.getField(countryData, 29);
                        if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                            int increase = GameUtils.randomInt(2, 14);
                            // randomInt(1, 10) - 1 gives indexes 0..9 in the asset list of field
                            // 29.
                            int assetIndex = GameUtils.randomInt(1, 10) - 1;
                            String updatedData = GameUtils.replaceField(countryData, "#", 29,
                                    GameUtils.replaceField(assets, "-", assetIndex,
                                            String.valueOf(increase + Long.parseLong(GameUtils.getSubField(assets, assetIndex)))));
                            savePreference("oyunULKE" + i, updatedData);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void startEventThread() {
        try {
            gameThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread only posts the work to the UI thread, so the events run there and
                    // the end-day button is enabled again when they finish, even on failure.
                    Activity_oyun_ekran.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Activity_oyun_ekran.eventRoller(Activity_oyun_ekran.this);
                            } catch (Exception ex) {
                                GameUtils.logMessage(ex.getMessage());
                            } finally {
                                Activity_oyun_ekran.this.endDayButton.setEnabled(true);
                                Activity_oyun_ekran.this.endDayButton.setAlpha(1.0F);
                            }
                        }
                    });
                }
            });
            gameThread.start();
            // The name and priority are set after start(), so they apply to a thread that is
            // already running.
            gameThread.setName("olaylar");
            gameThread.setPriority(Thread.MAX_PRIORITY);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Ends the game when the player's money or happiness falls too low
    private void checkGameOver() {
        // happiness is assigned only when parsing succeeds; the catch returns early, so it is
        // always set before the check below.
        long happiness;
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String money = preferences.getString("oyuncu_toplam_para", "0");
            String happinessValue = preferences.getString("oyuncu_mutluluk", "0");
            long moneyValue = Long.parseLong(money);
            happiness = Long.parseLong(happinessValue);
            // Money below -20000000 ends the game, but the happiness check still runs afterwards
            // and can start a second end screen.
            if (moneyValue < -20000000L) {
                try {
                    Intent intent = new Intent(this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "oyun_son_para");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logMessage(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
            return;
        }
        // Negative happiness ends the game; zero does not.
        if (happiness >= 0L) {
            return;
        }
        try {
            Intent intent = new Intent(this, Activity_oyun_son.class);
            intent.putExtra("son_durum1", "oyun_son_mutluluk");
            intent.putExtra("son_durum2", "YOK");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void growAiMedical() {
        try {
            if (GameUtils.randomInt(1, 100) > 80) {
                int countryIndex = GameUtils.randomInt(1, 100);
                String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
                String countryName = GameUtils.getField(countryData, 0);
                String controller = GameUtils.getField(countryData, 10);
                String status = GameUtils.getField(countryData, 13);
                String medical = GameUtils.getField(countryData, 16);
                if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                    int increase = GameUtils.randomInt(1, 3);
                    // One of three medical subfields, 0..2, is raised by 1..3.
                    int medicalIndex = GameUtils.randomInt(1, 3) - 1;
                    String updatedData = GameUtils.replaceField(countryData, "#", 16,
                            GameUtils.replaceField(medical, "-", medicalIndex,
                                    String.valueOf(increase + Long.parseLong(GameUtils.getSubField(medical, medicalIndex)))));
                    savePreference("oyunULKE" + countryIndex, updatedData);
                    if (GameUtils.randomInt(1, 100) > 39) {
                        showEventMessage(R.drawable.med_bina,
                                getResources().getString(R.string.med_msg)
                                .replace("11111", countryName));
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void addUsedFreeCode(String code) {
        try {
            // Used codes are appended with a "-" separator after the stored value, so the result
            // begins with "0" when none were saved before.
            savePreference("bedava_kod", getSharedPreferences("dat60175322", MODE_PRIVATE).getString("bedava_kod", "0") + code + "-");
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // The player wins after conquering at least 69 countries
    private void checkVictory() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            int conquered = 0;
            for (int i = 1; i <= 100; i++) {
                // The "HATA" default never yields "FETIH", so missing records are not counted.
                if (GameUtils.getField(preferences.getString("oyunULKE" + i, "HATA"), 10).equals("FETIH")) {
                    conquered++;
                }
            }
            // 69 of the 100 countries must be conquered.
            if (conquered >= 69) {
                try {
                    Intent intent = new Intent(this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "kazan");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logMessage(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void updateJointProduction() {
        try {
            String productionData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String active = GameUtils.getField(productionData, 0);
            String daysLeft = GameUtils.getField(productionData, 3);
            String first = GameUtils.getField(productionData, 4);
            String second = GameUtils.getField(productionData, 5);
            String third = GameUtils.getField(productionData, 6);
            // Field 9 counts down every day, even when no joint production is active.
            String updatedData = GameUtils.replaceField(productionData, "#", 9,
                    GameUtils.countDown(GameUtils.getField(productionData, 9)));
            if (active.equals("1")) {
                String remaining = GameUtils.countDown(daysLeft);
                if (remaining.equals("0")) {
                    completeJointProduction(first, second, third);
                    showEventMessage(R.drawable.resim_uygun,
                            getResources().getString(R.string.beraber825966_sayfa_bitti));
                    // After completion the record is rebuilt with field 8 set to 10..20 and field
                    // 9 set to 9..16.
                    updatedData = "0#0#0#0#0#0#0#0#" + GameUtils.randomInt(10, 20) + "#" + GameUtils.randomInt(9, 16);
                } else {
                    updatedData = GameUtils.replaceField(updatedData, "#", 3, remaining);
                }
            }
            // On about 33% of days field 8 is rolled again, and about 5% of those rolls come from
            // 24..30 instead of 9..18.
            savePreference("beraber_uret",
                    GameUtils.randomInt(1, 100) > 67
                    ? GameUtils.replaceField(updatedData, "#", 8,
                    String.valueOf(GameUtils.randomInt(1, 100) > 95 ? GameUtils.randomInt(24, 30) : GameUtils.randomInt(9, 18)))
                    : updatedData);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Delivers a finished joint production (beraber_uret fields 4-6): a soldier item goes to unit
    // slot item + 5 of oyuncu_tum_birimler (the price offset of the order), a factory item to its
    // field of fabrika_detaylar.
    private void completeJointProduction(String kind, String item, String amount) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            if (kind.equals("ASKER")) {
                String units = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                int slot = Integer.parseInt(item) + 5;
                savePreference("oyuncu_tum_birimler", GameUtils.replaceField(units, "-", slot,
                        String.valueOf(Long.parseLong(GameUtils.getSubField(units, slot)) + Long.parseLong(amount))));
            } else {
                String goods = preferences.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                int field = Integer.parseInt(item);
                savePreference("fabrika_detaylar", GameUtils.replaceField(goods, "#", field,
                        String.valueOf(Long.parseLong(GameUtils.getField(goods, field)) + Long.parseLong(amount))));
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }



    // Helper: Roll this turn's random world events and post them as news entries
    private void runRandomEvents() {
        // Every event block has its own try/catch, so a failure in one roll is only logged and the
        // remaining events still run this turn.
        try {
            // The two toggles are stored as strings; only the exact value "1" enables the block,
            // so a missing key (default "0") turns that event family off.
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String rastgeleOlayAcik = sharedPreferences.getString("dunya_rastgele_olay", "0");
            String isyanAcik = sharedPreferences.getString("dunya_isyanlar", "0");

            Integer sansH = 0;

            // DUNYA ISYAN
            try {
                // World riots need the riot toggle, while the aid and disease events below both
                // hang on the separate random-event toggle.
                if (isyanAcik.equals("1")) {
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
                if (rastgeleOlayAcik.equals("1")) {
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
                if (rastgeleOlayAcik.equals("1")) {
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

            Glide.with(this).load(imageResId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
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





    public Button actionButton;


    /** Fills the country spinner with the countries matching the filter ("BUTUN" for all, otherwise AI-run countries of that status) and, on selection, shows the chosen country's alliance, agent count and consulate details. */
    private void fillCountrySpinner(Spinner spinnerKonsoslar, TextView txv57, TextView txv386, ImageView imvKonsoslar, LinearLayout linearlayout383, ImageButton imgbtnKonsoslar, String filter) {
        try {
            List<String> list2 = new ArrayList<String>();
            List<Integer> list3 = new ArrayList<Integer>();
            SharedPreferences sp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            // Country slots are keyed "oyunULKE1" to "oyunULKE100", so the loop is 1-based and
            // inclusive. A missing key reads as an empty record.
            for (int i = 1; i <= 100; i++) {
                String text1 = sp.getString("oyunULKE" + i, "");
                String ulkeISIM = GameUtils.getField(text1, 0);
                String ulkeDURUM = GameUtils.getField(text1, 10);
                String ulkeSANS = GameUtils.getField(text1, 13);
                String ulkeSulale = GameUtils.getField(text1, 17);

                // Math.min caps the shown percentage at 100, so a stored 135 shows as "Name
                // (%100)". A non-numeric field 13 makes parseInt throw, and the outer catch then
                // abandons the whole fill, leaving the spinner as it was.
                ulkeSANS = ulkeISIM + " (%" + Math.min(100, Integer.parseInt(ulkeSANS)) + ")";

                switch (filter) {
                    case "BUTUN":
                        list2.add(ulkeSANS);
                        // list3 must stay index-aligned with list2. The selection listener turns
                        // the spinner position back into a country slot number through it.
                        list3.add(i);
                        break;
                    default:
                        // Outside "BUTUN", a country is listed only when field 17 equals the
                        // filter and field 10 is "YAPAYZEKA". Both conditions must hold.
                        if (filter.equals(ulkeSulale) && ulkeDURUM.equals("YAPAYZEKA")) {
                            list2.add(ulkeSANS);
                            list3.add(i);
                        }
                        break;
                }
            }

            // Every count label shows list2.size() from the loop above. These spans must be built
            // after the loop and before the empty-case placeholder is added, or the count would be
            // off by one.
            SpannableString span69 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece0) + " (" + list2.size() + ")", "#633517", 0.9f);
            SpannableString span73 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece1) + " (" + list2.size() + ")", "#004d33", 0.9f);
            SpannableString span74 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece2) + " (" + list2.size() + ")", "#e06000", 0.9f);
            SpannableString span75 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece3) + " (" + list2.size() + ")", "#a6001a", 0.9f);
            SpannableString span76 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.merkez5711_info1) + "\n", "#000000", 0.9f);
            SpannableString span77 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.merkez5711_info2) + "\n", "#000000", 0.9f);
            SpannableString span78 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_info3), "#000000", 0.9f);

            // Only the four known filters set the header text. Any other filter value leaves txv57
            // unchanged, even though the list was still filtered by it.
            switch (filter) {
                case "BUTUN":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span69));
                    break;
                case "DURUM1":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span73));
                    break;
                case "DURUM2":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span74));
                    break;
                case "DURUM3":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span75));
                    break;
            }

            // When the list is empty, the spinner gets a single placeholder item and is disabled,
            // and the detail panel is hidden. This means the selection listener is never attached
            // for an empty result.
            if (list2.size() > 0) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list2);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerKonsoslar.setAdapter(dataAdapter);

                spinnerKonsoslar.setEnabled(true);

                linearlayout383.setVisibility(View.VISIBLE);

                imgbtnKonsoslar.setEnabled(true);
                imgbtnKonsoslar.setAlpha(1.0f);

                linearlayout383.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade));

                spinnerKonsoslar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The slot is stored before the record is re-read. The read below fetches
                        // the record back through getAttackKind, so these two steps must stay in
                        // this order.
                        Activity_oyun_ekran.setAttackKind(Activity_oyun_ekran.this, list3.get(spinnerKonsoslar.getSelectedItemPosition()));

                        try {
                            SharedPreferences sp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String yenil = "";
                            // This re-reads the record from preferences instead of reusing the
                            // loop's data, so it reflects any change saved since the list was
                            // built.
                            yenil = sp.getString("oyunULKE" + Activity_oyun_ekran.getAttackKind(Activity_oyun_ekran.this), yenil);

                            String ulkeTIP = GameUtils.getField(yenil, 1);
                            String ulkeBAYRAK = GameUtils.getField(yenil, 6);
                            String ulkeNUFUS = GameUtils.getField(yenil, 18);
                            String ulkeEZELIMLER = GameUtils.getField(yenil, 30);

                            // Field 30 holds sub-fields. Sub-field 0 is the percentage shown, and
                            // sub-fields 1 and 2 are "1"/other flags that choose between the
                            // percentage and a red "-".
                            String db = GameUtils.getSubField(ulkeEZELIMLER, 0);
                            String db1 = GameUtils.getSubField(ulkeEZELIMLER, 1);
                            String db2 = GameUtils.getSubField(ulkeEZELIMLER, 2);

                            SpannableString span414;
                            SpannableString span415;

                            // The percentage appears only when both flags are "1". If the first
                            // flag is "1" but the second is not, the label still shows and the
                            // value becomes "-". If the first flag is not "1", both parts become
                            // "-".
                            if (db1.equals("1")) {
                                if (db2.equals("1")) {
                                    span414 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                                    span415 = GameUtils.coloredText("%" + db, "#633517", 0.9f);
                                } else {
                                    span414 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                                    span415 = GameUtils.coloredText("-", "#a6001a", 0.9f);
                                }
                            } else {
                                span414 = GameUtils.coloredText("-\n", "#a6001a", 0.9f);
                                span415 = GameUtils.coloredText("-", "#a6001a", 0.9f);
                            }

                            SpannableString span412;
                            // A population of zero or less is shown in red. A non-numeric field 18
                            // makes parseLong throw, and the inner catch then skips the rest of
                            // this update, so the detail text and flag keep the previous
                            // selection's content.
                            if (Long.parseLong(ulkeNUFUS) > 0) {
                                span412 = GameUtils.coloredText(ulkeNUFUS + "\n", "#633517", 0.9f);
                            } else {
                                span412 = GameUtils.coloredText(ulkeNUFUS + "\n", "#a6001a", 0.9f);
                            }

                            SpannableString span411 = GameUtils.coloredText(getResources().getString(R.string.ekstra_detay2), "#000000", 0.9f);
                            SpannableString span34 = GameUtils.coloredText(getResources().getString(R.string.ulke_ajan_adet), "#000000", 0.9f);
                            SpannableString span413 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                            SpannableString span416 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);

                            // This default string is used when no custom alliance has been saved.
                            // Only "#"-fields 8 and 9 are read here, as the short and long name
                            // for the "OZEL" case.
                            String kurulus3 = sp.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                            SpannableString spanA35;
                            // Countries with a type other than NATO, SCO or OZEL get a red "-" in
                            // the alliance slot.
                            switch (ulkeTIP) {
                                case "NATO":
                                    spanA35 = GameUtils.coloredText("(" + getResources().getString(R.string.birlik_isim1) + ") " + getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                                    break;
                                case "SCO":
                                    spanA35 = GameUtils.coloredText("(" + getResources().getString(R.string.birlik_isim2) + ") " + getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);
                                    break;
                                case "OZEL":
                                    spanA35 = GameUtils.coloredText("(" + GameUtils.getField(kurulus3, 8) + ") " + GameUtils.getField(kurulus3, 9) + "\n", "#00477e", 0.9f);
                                    break;
                                default:
                                    spanA35 = GameUtils.coloredText("-\n", "#a6001a", 0.9f);
                                    break;
                            }

                            // The spans alternate between a label and its value: alliance, agent
                            // count, population, consulate label, then the percentage. Keep this
                            // order when adding lines.
                            txv386.setText(TextUtils.concat(span411, spanA35, span34, span412, span413, span414, span416, span415));

                            try {
                                // getIdentifier returns 0 when no "border_hd_" drawable exists for
                                // this flag code. The inner try keeps an image failure from
                                // undoing the text already set.
                                int imgID = getResources().getIdentifier("border_hd_" + ulkeBAYRAK, "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(imgID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imvKonsoslar);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                list2.add(getResources().getString(R.string.yok_metin));

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list2);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerKonsoslar.setAdapter(dataAdapter);

                spinnerKonsoslar.setEnabled(false);

                linearlayout383.setVisibility(View.GONE);

                imgbtnKonsoslar.setEnabled(false);
                imgbtnKonsoslar.setAlpha(0.4f);

                txv386.setText(TextUtils.concat(getResources().getString(R.string.market_bekle)));

                try {
                    Glide.with(this).load(R.drawable.imageview_sil).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imvKonsoslar);
                } catch (Exception e) {
                    try {
                        GameUtils.logError(e.getMessage());
                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /** Shows the full-screen state menu; each button opens its screen, and the premium-only ones show the InfoDialog on other editions. */
    private void showStateMenuDialog() {
        try {
            // All buttons are wired before dialog.show(), so no tap can reach a button without a
            // listener.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yenisayfa_devlet);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window. The outer catch then logs the
            // error and the menu is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button cus_devlet53661_btn_meclis = dialog.findViewById(R.id.cus_devlet53661_btn_meclis);
            final Button cus_devlet53661_btn_ordu = dialog.findViewById(R.id.cus_devlet53661_btn_ordu);
            final Button cus_devlet53661_btn_sefer = dialog.findViewById(R.id.cus_devlet53661_btn_sefer);
            final Button cus_devlet53661_btn_bilim = dialog.findViewById(R.id.cus_devlet53661_btn_bilim);
            final Button cus_devlet53661_btn_olimpiyat = dialog.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
            final Button cus_devlet53661_btn_tesis = dialog.findViewById(R.id.cus_devlet53661_btn_tesis);
            final Button cus_devlet53661_btn_multeci = dialog.findViewById(R.id.cus_devlet53661_btn_multeci);
            final Button cus_devlet53661_btn_yardim = dialog.findViewById(R.id.cus_devlet53661_btn_yardim);
            final Button cus_devlet53661_btn_medya = dialog.findViewById(R.id.cus_devlet53661_btn_medya);

            cus_devlet53661_btn_meclis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // This is a 640 ms debounce shared through the static last-click time, so
                        // a tap on any state-menu button within 640 ms of a previously accepted
                        // tap is ignored. elapsedRealtime is monotonic, so changing the device
                        // clock does not affect it.
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        // The timestamp is recorded only for accepted taps, so ignored taps do not
                        // extend the wait.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // The menu is dismissed before the next screen opens, so returning from
                        // that screen does not reveal the menu again.
                        dialog.dismiss();

                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_meclis_sayfa");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_ordu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_ordu_genel");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_sefer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_seferberlik");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_bilim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_bilim");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_olimpiyat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // Only the "PREMIUM" edition opens the screen and closes the menu. Other
                        // editions keep the menu open and show the InfoDialog on top of it.
                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_spor");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_tesis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();

                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_tesisler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_multeci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_gocmen");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_yardim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_kampanya");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_medya.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_medya");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /** Maps a population figure to a tier between 1 and 9. */
    private int populationTier(long ulkeNUFUSSAYI) {
        int nufusBORSA;
        // Thresholds are strict, so each boundary value falls into the lower tier. For example,
        // 1,000,000 gives 7, 1,000,001 gives 9, 1,000 gives 1 and 1,001 gives 2. Possible results
        // are 1 to 7 and 9. Zero and negative values give 1.
        if (ulkeNUFUSSAYI > 1000000) {nufusBORSA = 9;} else if (ulkeNUFUSSAYI > 500000) {nufusBORSA = 7;} else if (ulkeNUFUSSAYI > 100000) {nufusBORSA = 6;} else if (ulkeNUFUSSAYI > 50000) {nufusBORSA = 5;} else if (ulkeNUFUSSAYI > 20000) {nufusBORSA = 4;} else if (ulkeNUFUSSAYI > 5000) {nufusBORSA = 3;} else if (ulkeNUFUSSAYI > 1000) {nufusBORSA = 2;} else {nufusBORSA = 1;}
        return nufusBORSA;
    }


	
	private void showPauseMenu() {menu_duraklat_goster();}
	private void menu_duraklat_goster(){
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.oyun_menu_duraklat);
			dialog.setCancelable(true);
			// A transparent window background lets the layout's own shape show instead of the
			// default dialog frame.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			Button btnDevam = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn1);
			Button btnAyarlar = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn2);
			Button btnGenelMenu = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn3);
			Button btnYenile = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn4);
			Button btnTamSurum = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn5);
			Button btnMarket = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn6);
			
			//premium sürümde mağaza bağlantısı gizlenir
			try{
				// In the premium edition the full-version store button is hidden and disabled.
				if(GameUtils.editionState[0].equals("PREMIUM")){
					btnTamSurum.setEnabled(false);
					btnTamSurum.setVisibility(View.GONE);
				}
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			
			btnDevam.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						// All pause-menu buttons share one last-click time, so a tap within 640 ms
						// of any earlier tap is ignored.
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnAyarlar.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						// Each button closes the pause dialog before acting, so the dialog is not
						// left open behind the new screen.
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_ayarlar");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnGenelMenu.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_genel_menu");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnYenile.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						refreshGameScreen(Activity_oyun_ekran.this);
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnTamSurum.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						try{
							dialog.dismiss();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// This opens the store page for the full edition's package id. If no
							// store app can handle it, the exception is caught and logged.
							intent.setData(Uri.parse("market://details?id=com.globalwarsimulation"));
							startActivity(intent);
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnMarket.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_market");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			dialog.show();
		} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
		}
	}
	
	private void devriye_odullendir(){
		try {
			SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String oyuncu_sembol = prf.getString("oyuncu_sembol","@");
			String sys_izin_devriye = prf.getString("sys_izin_devriye","0");
			String asker_devriye = prf.getString("asker_devriye","0#0#0#0");
			String oyuncu_tum_birimler = prf.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			
			String asker_devriye_a1 = GameUtils.splitField(asker_devriye,0); 
			String asker_devriye_a2 = GameUtils.splitField(asker_devriye,1);
			String asker_devriye_a3 = GameUtils.splitField(asker_devriye,2);
			String asker_devriye_a4 = GameUtils.splitField(asker_devriye,3);
			 
			String orj_asker_a1 = GameUtils.splitUnit(oyuncu_tum_birimler,0);
			// Patrol soldiers go back into unit slots 0, 5 and 8, matching patrol fields 0, 1 and
			// 2 in that order.
			String orj_asker_a2 = GameUtils.splitUnit(oyuncu_tum_birimler,5);
			String orj_asker_a3 = GameUtils.splitUnit(oyuncu_tum_birimler,8);
			
			int devriye_izin = Integer.parseInt(sys_izin_devriye);
			// The patrol pays out only when the permission value is zero or less and the fourth
			// patrol field is "1". The reward is not granted in any other case.
			if((devriye_izin <= 0)&&(asker_devriye_a4.equals("1"))){
				long eskeri_1 = Long.parseLong(orj_asker_a1) + Long.parseLong(asker_devriye_a1);
				long eskeri_2 = Long.parseLong(orj_asker_a2) + Long.parseLong(asker_devriye_a2);
				long eskeri_3 = Long.parseLong(orj_asker_a3) + Long.parseLong(asker_devriye_a3);
				
				String son_oyun_asker = GameUtils.replaceField(oyuncu_tum_birimler,"-",0,String.valueOf(eskeri_1));
				son_oyun_asker = GameUtils.replaceField(son_oyun_asker,"-",5,String.valueOf(eskeri_2));
				son_oyun_asker = GameUtils.replaceField(son_oyun_asker,"-",8,String.valueOf(eskeri_3));
				
				int asal_yiginagore = populationTier(
					Long.parseLong(asker_devriye_a1)+Long.parseLong(asker_devriye_a2)+Long.parseLong(asker_devriye_a3)
				);
				String prestij_zar = String.valueOf(GameUtils.randomInt(15,65));
				
				// The prestige reward is a random 15..65 times the tier taken from the total
				// patrol size. For example, a draw of 40 at tier 3 gives 120.
				long prk_odul = Integer.parseInt(prestij_zar)*asal_yiginagore;
				
				int para_carpan = GameUtils.randomInt(1,5);
				String para_taban = String.valueOf(GameUtils.randomInt(231817,268432));  //para odulu 
				// The money reward is a random base times the tier times a random 1..5 multiplier.
				long para_odul = Integer.parseInt(para_taban)*asal_yiginagore*para_carpan;
				
				String mesaj_son = "★ " + getResources().getString(R.string.devriye_haz_msg1) + " ★";
				String mesaj_son_s1 = mesaj_son + "\n" + getResources().getString(R.string.devriye_haz_msg2) + prk_odul;
				String mesaj_son_s2 = mesaj_son_s1 + "\n" + getResources().getString(R.string.devriye_haz_msg3) + GameUtils.formatMoney(String.valueOf(para_odul))+" "+oyuncu_sembol;				
				
				// The patrol string is reset to all zeros in the same commit that returns the
				// soldiers, so the same patrol cannot pay out twice.
				SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
				editor1.putString("asker_devriye","0#0#0#0");
				editor1.putString("oyuncu_tum_birimler",son_oyun_asker);
				editor1.apply();
				// Money is added through a separate store call after the unit commit. It is not
				// part of that editor transaction.
				adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(para_odul));
				ek_sistem_yeni_haber(R.drawable.devriye_resim,mesaj_son_s2);
			}
		} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
		}
	}

	private void gelen_esini_ver(){
		try {
			int zar = GameUtils.randomInt(1,100);
			// There is an 83 in 100 chance per call that research progress is checked.
			if(zar <= 83){
				SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
				String patent_durum = prf.getString("patent_durum","0#0#0#0");
				String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");						
				String patent_durum_p1 = GameUtils.splitField(patent_durum,1);
				String patent_durum_p2 = GameUtils.splitField(patent_durum,2);

				// Field 1 holds progress and field 2 holds the patent id. When progress is zero,
				// nothing is under research and nothing happens.
				if(Integer.parseInt(patent_durum_p1) > 0){
					// Once progress reaches 100, the research completes. It grants 1..4 units of
					// the patent in field 2 and clears both the progress and id fields.
					if(Integer.parseInt(patent_durum_p1) >= 100){
						try{
							int uretilen_esya_i = GameUtils.randomInt(1,4);
							// The id must be 0..9, because it indexes both the patent_adet fields
							// and the name array.
							int uretilen_esya_p2 = Integer.parseInt(patent_durum_p2);         //patent id
							long patent_adet_p1 = Long.parseLong(GameUtils.splitField(patent_adet,uretilen_esya_p2));
							String son_oyuncu_patent_durum = GameUtils.replaceField(patent_durum,"#",1,"0");
							son_oyuncu_patent_durum = GameUtils.replaceField(son_oyuncu_patent_durum,"#",2,"0");						
							String son_oyuncu_patent_adet = GameUtils.replaceField(patent_adet,"#",uretilen_esya_p2,String.valueOf(patent_adet_p1+uretilen_esya_i));		
							
							SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
							editor1.putString("patent_durum",son_oyuncu_patent_durum);
							editor1.putString("patent_adet",son_oyuncu_patent_adet);
							editor1.apply();
							String[] patent_liste_isim = {
								getResources().getString(R.string.bilim_e1),getResources().getString(R.string.bilim_e2),
								getResources().getString(R.string.bilim_e3),getResources().getString(R.string.bilim_e4),
								getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),
								getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),
								getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10)
							};
                
							String bilganin_mesaj = getResources().getString(R.string.bilim_dd_p6) + patent_liste_isim[uretilen_esya_p2] + " (" + uretilen_esya_i + "x)";
							ek_sistem_yeni_haber(R.drawable.science_banner,bilganin_mesaj);
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}else{
						try{
							// Below 100, progress advances by a random 1..5 per call. It can
							// therefore pass 100 before it is checked again.
							int uretilen_esya_i = GameUtils.randomInt(1,5);
							String son_oyun_zaman_s = String.valueOf(Long.parseLong(patent_durum_p1)+uretilen_esya_i);
							String son_oyun_verisi = GameUtils.replaceField(patent_durum,"#",1,son_oyun_zaman_s);
							SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
							editor1.putString("patent_durum",son_oyun_verisi);
							editor1.apply();
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}
				}
			}
			int zar2 = GameUtils.randomInt(1,200);
			// A draw above 180 out of 200 gives a 10% chance per call of adding 1 to field 0.
			if(zar2 > 180){
				try{
					SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
					String patent_durum = prf.getString("patent_durum","0#0#0#0");
					String patent_durum_p0 = GameUtils.splitField(patent_durum,0);
				
					String son_oyuncu_patent_p1 = String.valueOf(Long.parseLong(patent_durum_p0)+1);
					String son_oyuncu_patent_durum = GameUtils.replaceField(patent_durum,"#",0,son_oyuncu_patent_p1);
					SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
					editor1.putString("patent_durum",son_oyuncu_patent_durum);
					editor1.apply();
				}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	private String ek_sistem_dil(String ids){
		try{
			// getIdentifier returns 0 for an unknown name. getString then throws, and the catch
			// returns "-".
			int kID = getResources().getIdentifier(ids,"string",getPackageName());
			return this.getResources().getString(kID).toUpperCase();
		}catch(Exception ex){
			GameUtils.logError(ex.getMessage());
			return "-";
		}
	}
	
	//YAPAY ZEKA ÜLKESİNİN PATENT ALIM TEKLİFİ
	private void arkaplan_ebs_sorgu(){
		try{
			int secilen_ulke_c = GameUtils.randomInt(1,100);

			SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String oyuncu_sembol = prf.getString("oyuncu_sembol","TL");
			String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
			String ulke_first_data = prf.getString("oyunULKE"+secilen_ulke_c,"");
				
			String ulke_isim_p0 = GameUtils.splitField(ulke_first_data,0); //ulke adı
			String ulke_id_p0 = GameUtils.splitField(ulke_first_data,6);    //ulke id'si
			String ulke_durum_p0 = GameUtils.splitField(ulke_first_data,10);
			String ulke_patent_p0 = GameUtils.splitField(ulke_first_data,17);
			
			// The index runs 0..9. It picks the same position in the ten patent_adet fields, the
			// ten name strings and the ten price entries, so all three must stay the same length
			// and order.
			int uretilebilir_esya_i2 = GameUtils.randomInt(1,10)-1;
			// The amount offered is drawn between 1 and the player's current count for that
			// patent.
			int uretilebilir_esya_i = GameUtils.randomInt(1,Integer.parseInt(GameUtils.splitField(patent_adet,uretilebilir_esya_i2)));
			String[] patent_liste_isim = {
				getResources().getString(R.string.bilim_e1),getResources().getString(R.string.bilim_e2),
				getResources().getString(R.string.bilim_e3),getResources().getString(R.string.bilim_e4),
				getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),	 	
				getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),
				getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10),
			};

			String[] patent_liste_dolar_int = {"8432597","11443816","4514571","9269166","6328688","5288574","9368721","13972597","8945334","9555168"};
			long patent_ses_dolar_int = Long.parseLong(patent_liste_dolar_int[uretilebilir_esya_i2]);
			// The offer appears only for an AI-controlled country in state DURUM1, and only when
			// the drawn amount is above zero, so a patent the player holds none of never produces
			// a zero-value offer.
			if((ulke_durum_p0.equals("YAPAYZEKA"))&&(ulke_patent_p0.equals("DURUM1"))&&(uretilebilir_esya_i > 0)){				
				try{
					
					// Payment equals the drawn amount times the unit price at that index. For
					// example, 3 units at 5000000 gives 15000000.
					long alacak_pls = uretilebilir_esya_i*patent_ses_dolar_int;
					Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom_gelen_patent);
					// The dialog cannot be dismissed by the back key, so the player must accept or
					// decline.
					dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								
					ImageView img = (ImageView) dialog.findViewById(R.id.xml_bilim_patent_res);
					TextView txtad = (TextView) dialog.findViewById(R.id.xml_bilim_patent_ulke);
					TextView txtdp = (TextView) dialog.findViewById(R.id.xml_bilim_patent_orta);
										
					final ImageButton btnokey = (ImageButton) dialog.findViewById(R.id.xml_bilim_patent_btn1);
					ImageButton btniptal = (ImageButton) dialog.findViewById(R.id.xml_bilim_patent_btn2);
					try{
						// The flag drawable is looked up by country id. If no image loads, the
						// error image is shown instead.
						int resId = getResources().getIdentifier("border_hd_"+ulke_id_p0,"drawable",this.getPackageName()); 
						Glide.with(this).load(resId)
						.transition(DrawableTransitionOptions.withCrossFade())
						.error(R.drawable.resim_hata).into(img); 										
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					
					String bayrak = "("+ulke_isim_p0+")";
					txtad.setText(TextUtils.concat(getResources().getString(R.string.bilim_tek5),"\n",bayrak));
					// The placeholder "11111" in the string resource is replaced with the country
					// name.
					String mesaj2 = getResources().getString(R.string.bilim_tek1).replace("11111",ulke_isim_p0);
					String mesaj3 = getResources().getString(R.string.bilim_tek2) + patent_liste_isim[uretilebilir_esya_i2] + " (" + uretilebilir_esya_i +"x)";
					// A final copy of the index is needed because the click listener captures it.
					final int acilan_i = uretilebilir_esya_i2;
					String mesaj4 = getResources().getString(R.string.bilim_tek3) + GameUtils.formatMoney(String.valueOf(alacak_pls));
					txtdp.setText(TextUtils.concat(GameUtils.colorSpan(mesaj2,"#09568d",1.1f)
						,"\n",GameUtils.colorSpan(mesaj3,"#ce3500",0.9f)
						,"\n",GameUtils.colorSpan(mesaj4+" "+oyuncu_sembol,"#004d33",1.0f)));
					btnokey.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view){
							try{
								// This handler waits 840 ms, unlike the 640 ms used in the pause
								// menu, but uses the same shared last-click time.
								if (SystemClock.elapsedRealtime() - getLastClickTime() < 840){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
                    
								SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
								String oyuncu_parasi_p = prf.getString("oyuncu_toplam_para","0");
								String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
							
								// Money and counts are read again from storage at click time, so
								// changes made while the dialog was open are kept rather than
								// overwritten by the values shown.
								long oyuncu_parasi_i = Long.parseLong(oyuncu_parasi_p) + alacak_pls;
							
								long patent_adet_alot = Long.parseLong(GameUtils.splitField(patent_adet,acilan_i));
								long patent_adet_alot_son = patent_adet_alot - uretilebilir_esya_i;
							
								// The stored count is clamped at zero and never goes negative. The
								// full payment is still added even if the player now holds fewer
								// units than were offered.
								if(patent_adet_alot_son < 0){patent_adet_alot_son = 0;}
								if(patent_adet_alot_son >= 0){
									String patent_adet_mix = GameUtils.replaceField(patent_adet,"#",acilan_i,String.valueOf(patent_adet_alot_son));
								
									SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
									editor1.putString("oyuncu_toplam_para",String.valueOf(oyuncu_parasi_i));
									editor1.putString("patent_adet",patent_adet_mix);
									editor1.apply();
									updateScreen();
								}
                    
								dialog.dismiss();
							}catch(Exception ex){GameUtils.logError(ex.getMessage());}
						}
					});
					btniptal.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view){
							try{
								if (SystemClock.elapsedRealtime() - getLastClickTime() < 840){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
								dialog.dismiss();
							}catch(Exception ex){GameUtils.logError(ex.getMessage());}
						}
					});
					dialog.show();
				}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}


	private RewardedAd rewardedAd3;
	private InterstitialAd mInterstitialAd;
	public Button iptal_butonu;
	public List<Integer> numberList;
	public List<String> textList;



	/**
	 * Advances the five industry slots by one tick. Each slot is a '#'-separated record in which
	 * field 0 is the state, field 1 the remaining ticks, 2 the unit price, 3 the product id, 4 the
	 * stock and 7 the product name.
	 */
	private void updateIndustryStock() {
		// Count down the running jobs of the five industry slots
		try {
			SharedPreferences b = getSharedPreferences("dat60175322", 0);
			String kt, kde, kdk;
			for (int i = 1; i <= 5; i++) {
				String bds = b.getString("sanayi_stok" + i, "0#0#0#0#0#0#0#0#0#0");
				kde = GameUtils.getHashField(bds, 0);
				kdk = GameUtils.getHashField(bds, 1);
				kt = GameUtils.getHashField(bds, 4);
				String urunAdi = GameUtils.getHashField(bds, 7);
				// Only slots in state DEVAM with a positive remaining count are advanced. Field 1
				// drops by one per call, and when it reaches zero the slot becomes TAMAM and a
				// news entry reports field 4 as the produced amount.
				if (kde.equals("DEVAM") && Long.parseLong(kdk) > 0) {
					long temp = Long.parseLong(kdk);
					temp = temp - 1;
					try {
						if (temp == 0) {
							bds = GameUtils.replaceField(bds, "#", 0, "TAMAM");
							bds = GameUtils.replaceField(bds, "#", 1, "0");
							savePreference("sanayi_stok" + i, bds);
							addNewsEntry(R.drawable.state_zap2,
									getResources().getString(R.string.san_msg_tm) + "\n" + urunAdi + " ➞ " + kt + " "
											+ getResources().getString(R.string.sadece_adet));
						} else {
							bds = GameUtils.replaceField(bds, "#", 1, String.valueOf(temp));
							savePreference("sanayi_stok" + i, bds);
						}
					} catch (Exception e) {
						GameUtils.logError(e.getMessage());
					}
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
		// Occasionally an AI country offers to buy finished stock
		try {
			// Rolls above 86 on 1..100 trigger an offer, which is about a 14 percent chance per
			// call. The country index is drawn from 1..100 and the slot from 1..5.
			if (GameUtils.randomInt(1, 100) > 86) {
				int randomNumber1, randomNumber2;
				randomNumber1 = GameUtils.randomInt(1, 100);
				randomNumber2 = GameUtils.randomInt(1, 5);
				SharedPreferences x = getSharedPreferences("dat60175322", 0);
				String basePara = x.getString("oyuncu_sembol", "TL");
				String ulkeVerisi = x.getString("oyunULKE" + randomNumber1, "");
				String isim = GameUtils.getHashField(ulkeVerisi, 0);
				String bayrak = GameUtils.getHashField(ulkeVerisi, 6);
				String ticeldurum = GameUtils.getHashField(ulkeVerisi, 10);
				String invdurum = GameUtils.getHashField(ulkeVerisi, 17);
				String bdss = x.getString("sanayi_stok" + randomNumber2, "0#0#0#0#0#0#0#0#0#0");
				String gdurum = GameUtils.getHashField(bdss, 0);
				String skstok = GameUtils.getHashField(bdss, 2);
				String skid = GameUtils.getHashField(bdss, 3);
				String sktpl = GameUtils.getHashField(bdss, 4);
				String skun = GameUtils.getHashField(bdss, 7);
				// Offers come only from countries whose field 10 is YAPAYZEKA and field 17 is
				// DURUM1. A missing country record reads as empty and never matches.
				if (ticeldurum.equals("YAPAYZEKA") && invdurum.equals("DURUM1")) {
					if (gdurum.equals("TAMAM") && Integer.parseInt(sktpl) > 0) {
						// The offered quantity lies between 1 and the whole stock in field 4, so a
						// single offer never asks for more than was in stock when it was made.
						int urnmik = GameUtils.randomInt(1, Integer.parseInt(sktpl));

						long stokkarlig;
						Dialog da = new Dialog(this, R.style.Tema_Tam_Ekran);
						da.requestWindowFeature(Window.FEATURE_NO_TITLE);
						da.setContentView(R.layout.custom_gelen_agir_sanayi);
						da.setCancelable(false);
						ImageView img1 = (ImageView) da.findViewById(R.id.xml_gelen_ep22_res1);
						ImageView img2 = (ImageView) da.findViewById(R.id.xml_gelen_ep22_res2);
						TextView mt1 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text1);
						TextView mt2 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text2);
						TextView mt3 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text3);
						TextView mt4 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text4);
						TextView mt5 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text5);
						ImageButton btn1 = (ImageButton) da.findViewById(R.id.xml_gelen_ep22_buton1);
						ImageButton btn2 = (ImageButton) da.findViewById(R.id.xml_gelen_ep22_buton2);
						try {
							int resourceId22 = getResources().getIdentifier("border_hd_" + bayrak, "drawable",
									getPackageName());
							Glide.with(this).load(resourceId22).transition(DrawableTransitionOptions.withCrossFade())
									.error(R.drawable.resim_hata).into(img1);
							// Product images are numbered from 1 while field 3 starts at 0, hence
							// the +1.
							int resourceId44 = getResources().getIdentifier("sanayi_foto_ee" + (Integer.parseInt(skid) + 1), "drawable", getPackageName());
							Glide.with(this).load(resourceId44).transition(DrawableTransitionOptions.withCrossFade())
									.error(R.drawable.resim_hata).into(img2);
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						try {
							mt1.setText(TextUtils.concat(
									GameUtils.styledText(getResources().getString(R.string.san_sozles), "#a02128", 0.90f), "\n",
									GameUtils.styledText("( " + isim + " )", "#282828", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						try {
							mt2.setText(TextUtils.concat(GameUtils.styledText(isim + ", "
									+ getResources().getString(R.string.ticaret_gelen1), "#282828", 0.90f), "\n",
									GameUtils.styledText(skun + " (" + urnmik + "x)", "#154889", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}

						// Base price is the per-unit value in field 2 times the offered quantity.
						long al = Long.parseLong(skstok) * urnmik;
						// Profit is a random 1 to 7 percent of the base price, using integer
						// division. For example, a unit price of 250 and 12 units give al = 3000;
						// a roll of 4 gives 4 * 3000 / 100 = 120 profit, so toplam = 3120.
						stokkarlig = GameUtils.randomInt(1, 7) * al / 100;
						long toplam = al + stokkarlig;
						String met = sktpl + "/" + urnmik;
						mt3.setText(TextUtils.concat(
								getResources().getString(R.string.ticaret_gelen2), met,
								"\n", getResources().getString(R.string.para),
								GameUtils.formatNumber(String.valueOf(toplam)), " ",
								basePara));

						mt4.setText(TextUtils.concat(getResources().getString(R.string.top_kar),
								GameUtils.formatNumber(String.valueOf(stokkarlig)), " ", basePara));
						try {
							mt5.setText(TextUtils.concat(GameUtils.styledText(
									getResources().getString(R.string.ticaret_eklenme) + "\n", "#f0e9ee", 0.90f),
									GameUtils.styledText(
											getResources().getString(R.string.sana_fiyat_son)
													+ GameUtils.formatNumber(String.valueOf(al)) + " " + basePara,
											"#f7ba0b", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						btn1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									// Clicks within 1100 ms of the last recorded click are
									// ignored, so one accepted offer cannot pay out twice from a
									// double tap.
									if (SystemClock.elapsedRealtime() - getLastClickTime() < 1100) {
										return;
									}
									setLastClickTime(SystemClock.elapsedRealtime());
									SharedPreferences z = getSharedPreferences("dat60175322", 0);
									// The slot is re-read from preferences because the stock may
									// have changed while the dialog was open; the offer values
									// captured earlier are not re-checked.
									String bds = z.getString("sanayi_stok" + randomNumber2, "0#0#0#0#0#0#0#0#0#0");
									String kt = GameUtils.getHashField(bds, 4);
									// The sale is refused only when the stored stock is zero or
									// less; it does not check that the stock still covers urnmik,
									// so the stock can go negative if it shrank after the offer
									// was made.
									if (Integer.parseInt(kt) > 0) {
										bds = GameUtils.replaceField(bds, "#", 4, String.valueOf((long) (Integer.parseInt(kt) - urnmik)));
										relayStrings(Activity_oyun_ekran.this, "sanayi_stok" + randomNumber2, bds);
										adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplam));
									} else {
										StyleableToast.makeText(Activity_oyun_ekran.this,
												getResources().getString(R.string.hata_sanayi), 1,
												R.style.alertFONT_HATA).show();
									}
									da.dismiss();
								} catch (Exception e) {
									GameUtils.logError(e.getMessage());
								}
							}
						});
						btn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									// The dismiss button uses a shorter 440 ms guard because a
									// repeat tap only closes the dialog.
									if (SystemClock.elapsedRealtime() - getLastClickTime() < 440) {
										return;
									}
									setLastClickTime(SystemClock.elapsedRealtime());
									da.dismiss();
								} catch (Exception e) {
									GameUtils.logError(e.getMessage());
								}
							}
						});
						da.show();
					}
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Redraws the ten buy and ten sell market rates. Buy rates lie in 4584..7000; each sell rate
	 * has its own upper bound but shares the floor of 3584, so sell stays below buy only on
	 * average.
	 */
	private void resetMarketPrices() {
		try {
			List<String> buy = new ArrayList<String>();
			List<String> sell = new ArrayList<String>();
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));

			sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5210)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5410)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5510)));
			String al = GameUtils.listToData(buy.toString());
			String sat = GameUtils.listToData(sell.toString());
			SharedPreferences h = getSharedPreferences("dat60175322", 0);
			SharedPreferences.Editor sc = h.edit();
			sc.putString("piyasa_kur_al", al);
			sc.putString("piyasa_kur_sat", sat);
			sc.apply();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	private void updateFactoryProduction() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String data = x.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
			String et = x.getString("sys_day_envanter", "0#0#0");
			String kt = GameUtils.getHashField(et, 0);
			String ur = GameUtils.getHashField(et, 1);
			String mk = GameUtils.getHashField(et, 2);
			// Field 1 of sys_day_envanter picks which fabrika_detaylar field receives the finished
			// amount in field 2. Field 0 is the countdown, and a value of zero or less means no
			// job is running.
			String urunTotal = GameUtils.getHashField(data, (Integer.parseInt(ur)));
			long temp = Long.parseLong(kt);
			if (temp <= 0) {
				return;
			}
			temp = Long.parseLong(kt);
			temp = temp - 1;
			if (temp == 0) {
				addToStoredValue("gorev_zep_urun", Integer.parseInt(mk));
				long toplam = Long.parseLong(urunTotal) + Long.parseLong(mk);
				data = GameUtils.replaceField(data, "#", Integer.parseInt(ur), String.valueOf(toplam));

				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("fabrika_detaylar", data);
				// Clears the finished job so the next call returns early at the countdown check.
				sc.putString("sys_day_envanter", "0#0#0");
				sc.apply();
				addNewsEntry(R.drawable.state_zap4, getResources().getString(R.string.uret_msg));
			} else {
				String sd = GameUtils.replaceField(et, "#", 0, String.valueOf(temp));
				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("sys_day_envanter", sd);
				sc.apply();
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Sets the same rates as resetMarketPrices, but only on days where GameUtils.periodDay of the world
	 * date returns 0, and adds a news entry. The fourth sell bound here is 6210 instead of 6110.
	 */
	private void setInitialMarketPrices() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String tarih = x.getString("dunya_tarih", "1");
			if (GameUtils.periodDay(tarih) == 0) {
				List<String> buy = new ArrayList<String>(),
						sell = new ArrayList<String>();
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));

				sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 6210)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5210)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5410)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5510)));
				String al = GameUtils.listToData(buy.toString());
				String sat = GameUtils.listToData(sell.toString());
				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("piyasa_kur_al", al);
				sc.putString("piyasa_kur_sat", sat);
				sc.apply();
				addNewsEntry(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Runs one tick for the po_merkez record. Field 16 is passed through GameUtils.countDown on every
	 * call. Fields 6 to 8 hold a running job's state, remaining count and capacity, and field 9
	 * holds a score capped at 100.
	 */
	private void updateOfficeState() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String tarih = x.getString("dunya_tarih", "1");
			String po = x.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
			String il = GameUtils.getHashField(po, 0);
			String sehir = GameUtils.getHashField(po, 1);
			String ilce = GameUtils.getHashField(po, 2);
			String ilToplam = GameUtils.getHashField(po, 3);
			String sehirToplam = GameUtils.getHashField(po, 4);
			String ilceToplam = GameUtils.getHashField(po, 5);
			String savdurum = GameUtils.getHashField(po, 6);
			String savkalan = GameUtils.getHashField(po, 7);
			String savkapasite = GameUtils.getHashField(po, 8);
			String savisyan = GameUtils.getHashField(po, 9);

			po = GameUtils.replaceField(po, "#", 16, GameUtils.countDown(GameUtils.getHashField(po, 16)));

			if (savdurum.equals("DEVAM")) {
				savkalan = GameUtils.countDown(savkalan);
				po = GameUtils.replaceField(po, "#", 7, savkalan);
				if (savkalan.equals("0")) {
					// When the job ends, capacity grows by a random 20 to 50 and the state returns
					// to YOK.
					int yeniKapasite = Integer.parseInt(savkapasite) + GameUtils.randomInt(20, 50);
					po = GameUtils.replaceField(po, "#", 6, "YOK");
					po = GameUtils.replaceField(po, "#", 8, String.valueOf(yeniKapasite));
					addNewsEntry(R.drawable.po_res2, getResources().getString(R.string.po81944_vez6));
				}
			}

			if (GameUtils.randomInt(1, 100) > 84) {
				int strateji = GameUtils.randomInt(1, 3), skor = Math.min(100, Integer.parseInt(savisyan) + strateji);
				po = GameUtils.replaceField(po, "#", 9, String.valueOf(skor));
			}

			if (GameUtils.periodDay(tarih) == 0) {
				int birinci = 0, ikinci = 0, ucuncu = 0;
				// On periodDay-zero days, each of counts 0 to 2 adds a capped base plus a random bonus to
				// totals 3 to 5. Zero counts add nothing, so for example il = 25 adds 17 + 2..6.
				if (Integer.parseInt(il) > 0)
					birinci = Math.min(17, Integer.parseInt(il)) + GameUtils.randomInt(2, 6);
				if (Integer.parseInt(sehir) > 0)
					ikinci = Math.min(13, Integer.parseInt(sehir)) + GameUtils.randomInt(2, 5);
				if (Integer.parseInt(ilce) > 0)
					ucuncu = Math.min(10, Integer.parseInt(ilce)) + GameUtils.randomInt(1, 3);

				long fr = Long.parseLong(ilToplam) + (birinci);
				long km = Long.parseLong(sehirToplam) + (ikinci);
				long it = Long.parseLong(ilceToplam) + (ucuncu);

				po = GameUtils.replaceField(po, "#", 3, String.valueOf(fr));
				po = GameUtils.replaceField(po, "#", 4, String.valueOf(km));
				po = GameUtils.replaceField(po, "#", 5, String.valueOf(it));

				if (birinci > 0 || ikinci > 0 || ucuncu > 0)
					addNewsEntry(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));

			}
			// Saved before the event below, which reads savisyan as it was at the start of the
			// call, so the score increase just written is not seen until the next call.
			savePreference("po_merkez", po);
			if (GameUtils.randomInt(1, 100) > 90) {
				if (Integer.parseInt(savisyan) > GameUtils.randomInt(45, 70)) {
					String mesaj = "";
					if (GameUtils.randomInt(1, 100) > 26) {
						int mutmik = GameUtils.randomInt(2, 5);
						adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(mutmik));
						mesaj = getResources().getString(R.string.po81944_vez2) + "(%" + savisyan + ")" + "\n"
								+ getResources().getString(R.string.mahkum_isyan_d3) + "-" + mutmik;
					} else {
						mesaj = getResources().getString(R.string.po81944_vez1) + "(%" + savisyan + ")" + "\n"
								+ getResources().getString(R.string.po81944_vez4);
					}
					addNewsEntry(R.drawable.po_kelepce, mesaj);

				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}




    private RewardedAd rewardedAd4;
    private InterstitialAd interstitialAd3;
    public Button naviBtn;

    public List<Integer> images;
    public List<String> names;

    private int pageIndex = 1;

    private void showWorldNewsDialog() {
        try {
            Dialog newsDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            newsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            newsDialog.setContentView(R.layout.custom_dunya_haberler);
            newsDialog.setCancelable(true);
            ImageButton btnClose = (ImageButton) newsDialog.findViewById(R.id.xml_world_haber_kapat);
            ImageView imgNewspaper = (ImageView) newsDialog.findViewById(R.id.xml_world_haber_gzt);
            RadioGroup radioGroup = (RadioGroup) newsDialog.findViewById(R.id.xml_world_haber_radio);
            RadioButton radioFirst = (RadioButton) newsDialog.findViewById(R.id.xml_world_haber_sec1);
            RadioButton radioSecond = (RadioButton) newsDialog.findViewById(R.id.xml_world_haber_sec2);
            ListView newsList = (ListView) newsDialog.findViewById(R.id.xml_world_haber_liste);
            try {
                Glide.with(this).load(R.drawable.gazete_ab_res).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(imgNewspaper);
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            // The saved choice decides which radio button starts checked. Any value other than "0"
            // checks the second one.
            if (getSharedPreferences("dat60175322", 0).getString("haberler_gazete", "0").equals("0")) {
                radioFirst.setChecked(true);
                radioSecond.setChecked(false);
            } else {
                radioFirst.setChecked(false);
                radioSecond.setChecked(true);
            }
            // images and names are filled in step by addNewsEntry, so index idx is valid in both
            // lists. With no entries the list is hidden instead of shown empty.
            if (images.size() > 0) {
                newsList.setVisibility(View.VISIBLE);
                List<HashMap<String, String>> rows = new ArrayList<>();
                for (int idx = 0; idx < images.size(); idx++) {
                    HashMap<String, String> row = new HashMap<>();
                    // SimpleAdapter takes the string form of the drawable id and binds it to the
                    // image view.
                    row.put("hp_res", Integer.toString(images.get(idx).intValue()));
                    row.put("hp_ad", names.get(idx));
                    rows.add(row);
                }
                // newest entries first
                Collections.reverse(rows);
                String[] from = {"hp_res", "hp_ad"};
                int[] to = {R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay};
                newsList.setAdapter(new SimpleAdapter(getBaseContext(), rows, R.layout.gazete_solo, from, to));
            } else {
                newsList.setVisibility(View.GONE);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.xml_world_haber_sec1) {
                        try {
                            // ignore taps too close to the previous one
                            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                                return;
                            }
                            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                            // The checked state is set again by hand before the choice is saved
                            // under "haberler_gazete".
                            radioFirst.setChecked(true);
                            radioSecond.setChecked(false);
                            Activity_oyun_ekran.accessSavePreference(Activity_oyun_ekran.this, "haberler_gazete", "0");
                        } catch (Exception err) {
                            GameUtils.logError(err.getMessage());
                        }
                    } else if (checkedId == R.id.xml_world_haber_sec2) {
                        try {
                            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                                return;
                            }
                            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                            radioFirst.setChecked(false);
                            radioSecond.setChecked(true);
                            Activity_oyun_ekran.accessSavePreference(Activity_oyun_ekran.this, "haberler_gazete", "1");
                        } catch (Exception err) {
                            GameUtils.logError(err.getMessage());
                        }
                    }
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        newsDialog.dismiss();
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            newsDialog.show();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * The two lists must only grow together, so the icon and text stay at the same index for the
     * news list.
     */
    private void showEventMessage(int icon, String text) {addNewsEntry(icon, text);}
    private void ek_sistem_yeni_haber(int icon, String text) {addNewsEntry(icon, text);}
    private void showWarningDialog(int icon, String text) {addNewsEntry(icon, text);}
    private void addNewsEntry(int icon, String text) {
        try {
            images.add(Integer.valueOf(icon));
            names.add(text);
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * Each block has its own try so a bad stored value in one key does not stop the later blocks.
     * The first block always runs and rewrites the player's total money from the flags.
     */
    private void processSecretMissions() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            try {
                String arg4 = sharedPreferences.getString("gizli_arg4", "0#0#0");
                String flag1 = GameUtils.getField(arg4, 0);
                String flag2 = GameUtils.getField(arg4, 1);
                String flag3 = GameUtils.getField(arg4, 2);
                int total;
                if (flag1.equals("1")) {
                    total = 35000;
                } else {
                    total = 0;
                }
                if (flag2.equals("1")) {
                    total += 50000;
                }
                // Field 0 adds 35000, field 1 adds 50000 and field 2 adds 70000, so all three set
                // gives 155000 and none gives 0. The total is written whole, not added to the
                // current value.
                updateRecord("SIL", "oyuncu_toplam_para", String.valueOf(flag3.equals("1") ? total + 70000 : total));
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                if (GameUtils.randomInt(1, 100) > 87) {
                    String arg1 = sharedPreferences.getString("gizli_arg1", "0#0#0#0#0");
                    String arg2 = sharedPreferences.getString("gizli_arg2", "0#0");
                    String arg4 = sharedPreferences.getString("gizli_arg4", "0#0#0");
                    // Nothing grows unless field 0 of "gizli_arg1" is "1".
                    if (GameUtils.getField(arg1, 0).equals("1")) {
                        String flag1 = GameUtils.getField(arg4, 0);
                        String flag2 = GameUtils.getField(arg4, 1);
                        String flag3 = GameUtils.getField(arg4, 2);
                        // The pair only grows while at least one of the three flags in
                        // "gizli_arg4" is "1".
                        if (flag1.equals("1") || flag2.equals("1") || flag3.equals("1")) {
                            String first = GameUtils.getField(arg2, 0);
                            String second = GameUtils.getField(arg2, 1);
                            // Both raised values are built before the choice so each branch only
                            // picks which half of the "first#second" pair to replace. A
                            // non-numeric field throws here and skips the whole block.
                            long firstRaised = Long.parseLong(first) + GameUtils.randomInt(1, 3);
                            long secondRaised = Long.parseLong(second) + GameUtils.randomInt(1, 2);
                            int choice = GameUtils.randomInt(1, 3);
                            String updated;
                            // Choice 1 raises only the second field, choice 2 only the first,
                            // choice 3 both. Any other value leaves the stored pair as it is.
                            if (choice != 1) {
                                if (choice != 2) {
                                    if (choice == 3) {
                                        updated = firstRaised + "#" + secondRaised;
                                        savePreference("gizli_arg2", updated);
                                    }
                                } else {
                                    updated = firstRaised + "#" + second;
                                    savePreference("gizli_arg2", updated);
                                }
                            } else {
                                updated = first + "#" + secondRaised;
                                savePreference("gizli_arg2", updated);
                            }
                        }
                    }
                }
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                if (GameUtils.randomInt(1, 106) > 75) {
                    String arg1 = sharedPreferences.getString("gizli_arg1", "0#0#0#0#0");
                    String rebellionActive = GameUtils.getField(sharedPreferences.getString("gizli_gorev_isyan", "0#0#0#0"), 0);
                    String storedAmount = GameUtils.getField(arg1, 2);
                    // The stored amount in field 2 of "gizli_arg1" grows only while the rebellion
                    // is active, by a random 35000 to 85000 each time this roll passes.
                    if (Integer.parseInt(rebellionActive) > 0) {
                        savePreference("gizli_arg1",
                                GameUtils.replaceField(arg1, "#", 2,
                                String.valueOf(Long.parseLong(storedAmount) + GameUtils.randomInt(35000, 85000))));
                    }
                }
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                // Most calls stop here. Only a roll above 89 from 1..120 goes on to advance or
                // wind down the rebellion.
                if (GameUtils.randomInt(1, 120) <= 89) {
                    return;
                }
                String rebellion = sharedPreferences.getString("gizli_gorev_isyan", "0#0#0#0");
                String rebellionActive = GameUtils.getField(rebellion, 0);
                String progress = GameUtils.getField(rebellion, 1);
                String remaining = GameUtils.getField(rebellion, 3);
                if (Integer.parseInt(rebellionActive) <= 0) {
                    return;
                }
                // At 100 progress the rebellion stops moving and only the "FETIH_UYGUN" marker is
                // logged each time this point is reached.
                if (Integer.parseInt(progress) >= 100) {
                    GameUtils.logError("FETIH_UYGUN");
                    return;
                }
                // A rebellion with no remaining count is left untouched, even while active.
                if (Integer.parseInt(remaining) <= 0) {
                    return;
                }
                int roll = GameUtils.randomInt(1, 100);
                String message;
                // A roll of 34 or less raises progress. A higher roll may instead use up one of
                // the remaining count, and part of those rolls do nothing at all.
                if (roll > 34) {
                    if (GameUtils.randomInt(1, 100) <= 37) {
                        return;
                    }
                    String decreased = GameUtils.decrement(remaining);
                    // When the count reaches "0" the whole record resets to "0#0#0#0", which also
                    // clears the active flag, so later calls stop at the active check.
                    if (decreased.equals("0")) {
                        savePreference("gizli_gorev_isyan", "0#0#0#0");
                        message = getResources().getString(R.string.gizli_tes).toUpperCase()
                                + "\n" + getResources().getString(R.string.tes459_gazete3);
                    } else {
                        savePreference("gizli_gorev_isyan", GameUtils.replaceField(rebellion, "#", 3, decreased));
                        message = getResources().getString(R.string.gizli_tes).toUpperCase()
                                + "\n" + getResources().getString(R.string.tes459_gazete1);
                    }
                } else {
                    // Progress is capped at 100. For example 97 plus a roll of 6 stores 100, not
                    // 103.
                    int raised = Math.min(100, Integer.parseInt(progress) + GameUtils.randomInt(2, 6));
                    savePreference("gizli_gorev_isyan", GameUtils.replaceField(rebellion, "#", 1, String.valueOf(raised)));
                    // The message shows the old and new progress, such as "%40 --> %45".
                    message = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                            + getResources().getString(R.string.tes459_gazete2) + "\n%" + progress
                            + " --> %" + raised;
                }
                // Only the branches that reach this line add a news entry; the early returns add
                // none.
                addNewsEntry(R.drawable.gizli_logo, message);
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    private void showOperationsDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_harekat_main);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Throws if the dialog has no window, so the transparent background below is never set
            // on null.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            ImageButton btnInfo = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_bilgi);
            ImageButton btnAll = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece0);
            ImageButton btnState1 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece1);
            ImageButton btnState2 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece2);
            ImageButton btnState3 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece3);
            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_kapat);
            ImageButton btnGo = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_git);
            TextView lblTitle = (TextView) dialog.findViewById(R.id.birim417522567_label);
            TextView lblBottom = (TextView) dialog.findViewById(R.id.birim417522567_alt);
            ImageView imgPhoto = (ImageView) dialog.findViewById(R.id.birim417522567_foto);
            Spinner spinner = (Spinner) dialog.findViewById(R.id.birim417522567_spin);
            LinearLayout layoutOut = (LinearLayout) dialog.findViewById(R.id.birim417522567_son_out);
            fillCountrySpinner(spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "BUTUN");
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SharedPreferences sharedPreferences = Activity_oyun_ekran.this.getSharedPreferences("dat60175322",
                                0);
                        String playerArea = sharedPreferences.getString("oyuncu547628_metre", "0");
                        long conqueredArea = 0L;
                        long totalArea = 0L;
                        int state1Count = 0;
                        int conqueredCount = 0;
                        int state2Count = 0;
                        int state3Count = 0;
                        // tally every country by its current state
                        for (int countryIdx = 1; countryIdx <= 100; countryIdx++) {
                            String countryData = sharedPreferences.getString("oyunULKE" + countryIdx, "HATA");
                            String owner = GameUtils.getField(countryData, 10);
                            String area = GameUtils.cleanNumber(GameUtils.getField(countryData, 12), 0);
                            String state = GameUtils.getField(countryData, 17);
                            totalArea += Long.parseLong(area);
                            // A conquered country counts only as conquered, never also under its
                            // state colour.
                            if (owner.equals("FETIH")) {
                                conqueredCount++;
                                conqueredArea += Long.parseLong(area);
                            } else {
                                switch (state) {
                                    case "DURUM1":
                                        state1Count++;
                                        break;
                                    case "DURUM2":
                                        state2Count++;
                                        break;
                                    case "DURUM3":
                                        state3Count++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // The player's own area is added to both totals, so the conquered area
                        // always includes the player's land.
                        long conqueredTotal = conqueredArea + Long.parseLong(playerArea);
                        long worldTotal = totalArea + Long.parseLong(playerArea);
                        SpannableString state1Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color1) + " : " + state1Count + "\n",
                                "#004d33", 1.0F);
                        SpannableString state2Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color2) + " : " + state2Count + "\n",
                                "#e06000", 1.0F);
                        SpannableString state3Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color3) + " : " + state3Count + "\n",
                                "#a6001a", 1.0F);
                        // The conquered line is always shown out of a fixed 100 countries.
                        SpannableString conqueredText = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color4) + " : [ 100 / " + conqueredCount
                                + " ]\n\n", "#154889", 1.0F);
                        SpannableString conqueredAreaLabel = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.metre2428_fetih), "#282828", 0.8F);
                        SpannableString totalAreaLabel = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.metre2428_toplam), "#282828", 0.8F);
                        SpannableString conqueredAreaText = GameUtils.coloredText(
                                GameUtils.formatNumber(String.valueOf(conqueredTotal)) + " km\u00b2\n", "#633517",
                                0.8F);
                        SpannableString totalAreaText = GameUtils.coloredText(
                                GameUtils.formatNumber(String.valueOf(worldTotal)) + " km\u00b2", "#633517",
                                0.8F);
                        state1Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state1Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        state2Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state2Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        state3Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state3Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        conqueredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, conqueredText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new InfoDialog(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources())
                                .show(true,
                                Activity_oyun_ekran.this.getResources()
                                .getString(R.string.ulke7915621_durum).toUpperCase(),
                                new SpannableString[]{state1Text, state2Text, state3Text, conqueredText, conqueredAreaLabel,
                                conqueredAreaText, totalAreaLabel, totalAreaText}, R.drawable.dunya_grafik);
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            btnAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "BUTUN");
                }
            });
            btnState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM1");
                }
            });
            btnState2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM2");
                }
            });
            btnState3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM3");
                }
            });
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Going to a country uses a longer 500 ms guard than the other controls.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
                        Intent intent = new Intent(Activity_oyun_ekran.this, Activity_ulkeler.class);
                        intent.putExtra("ulkeID", Activity_oyun_ekran.getAttackKind(Activity_oyun_ekran.this));
                        // CLEAR_TOP with no transition swaps to the country screen without
                        // stacking a second copy if one is already open.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Activity_oyun_ekran.this.startActivity(intent);
                        Activity_oyun_ekran.this.overridePendingTransition(0, 0);
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * apply writes in the background, so a read right after may still see the saved value in
     * memory but not yet on disk.
     */
    public static void accessSavePreference(Activity_oyun_ekran act, String key, String value) {relayStrings(act, key, value);}
    public static void veritabani_listemize_yazdir(Activity_oyun_ekran act, String key, String value) {relayStrings(act, key, value);}
    private void savePreference(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    private void runAiCountryEvent() {
        try {
            // Only a roll above 89 picks a country. The id is drawn from 1..100 to match the
            // stored country keys.
            if (GameUtils.randomInt(1, 100) > 89) {
                int countryId = GameUtils.randomInt(1, 100);
                SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
                String countryData = sharedPreferences.getString("oyunULKE" + countryId, "");
                String countryName = GameUtils.getField(countryData, 0);
                String owner = GameUtils.getField(countryData, 10);
                String rating = GameUtils.getField(countryData, 13);
                String state = GameUtils.getField(countryData, 17);
                String patentLevel = GameUtils.getField(sharedPreferences.getString("patent_durum", "0#0#0#0"), 0);
                // only countries run by the AI take part
                if (owner.equals("YAPAYZEKA")) {
                    // Above 60 leads to a crisis for a strong country in state 3 or an action of
                    // kind 1 for a country in state 1 or 2 rated above 45. Otherwise states 1 and
                    // 2 get action 4 when the patent level is above 6, or action 2 or 3.
                    if (GameUtils.randomInt(1, 100) > 60) {
                        if (GameUtils.randomInt(1, 100) > 55) {
                            // Integer.parseInt throws on a missing rating, which the outer catch
                            // only logs.
                            if (state.equals("DURUM3") && Integer.parseInt(rating) > 40) {
                                rastgele_ticaret_dialog(countryId, countryName);
                            }
                        } else if ((state.equals("DURUM1") || state.equals("DURUM2")) && Integer.parseInt(rating) > 45) {
                            handleAiAction(countryId, countryName, rating, patentLevel, 1);
                        }
                    } else if (state.equals("DURUM1") || state.equals("DURUM2")) {
                        if (GameUtils.randomInt(1, 100) > 50) {
                            if (Integer.parseInt(patentLevel) > 6) {
                                handleAiAction(countryId, countryName, rating, patentLevel, 4);
                            }
                        } else {
                            handleAiAction(countryId, countryName, rating, patentLevel, GameUtils.randomInt(2, 3));
                        }
                    }
                }
            }
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    

    
    private void applyMigrantEvent() {
        // Bu metod ile "gocmenler" durumunda para için olay varsa yapılacaklar
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String gun = oku.getString("dunya_tarih", "1");
            String para_sembol = oku.getString("oyuncu_sembol", "TL");
            String GocmenParaOlayDurum = oku.getString("gocmen_durum", "0#0#0#0#0");
            String GocmenDurum = GameUtils.getHashField(GocmenParaOlayDurum, 0);
            String GocmenPara = GameUtils.getHashField(GocmenParaOlayDurum, 1);
            String GocmenSayac = GameUtils.getHashField(GocmenParaOlayDurum, 2);
            // gunde gocmen olayı için
            if (GocmenDurum.equals("1")) {
                // The counter goes up only on rolls above 167 out of 200, which is about a 16.5%
                // chance, and only while the migrant flag is "1".
                if (GameUtils.randomInt(1, 200) > 167) {
                    // Field 2 of the #-separated state is replaced with the counter plus one.
                    // Fields 0 and 1 are left unchanged.
                    GocmenParaOlayDurum = GameUtils.replaceField(GocmenParaOlayDurum, "#", 2, String.valueOf(Long.parseLong(GocmenSayac) + 1));
                    // yeni sayaç kaydı
                    SharedPreferences.Editor kaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                    kaydet.putString("gocmen_durum", GocmenParaOlayDurum);
                    kaydet.apply();
                }
            }
            // The payout runs only on days where dayOfMonths(gun, 1) returns 0. It is separate from the
            // counter update above and reads the money field as it was before that update.
            if ((GameUtils.dayOfMonths(gun, 1) == 0)) {
                if (Long.parseLong(GocmenPara) > 0) {
                    try {
                        String GocmenParaMsg[] = {getResources().getString(R.string.gocmen_para_msg1), getResources().getString(R.string.gocmen_para_msg2),
                                getResources().getString(R.string.gocmen_para_msg3)};
                        // This draws one of the three messages. The roll must be between 1 and the
                        // array length for the index to be valid.
                        int IndexGocmen = GameUtils.randomInt(1, GocmenParaMsg.length) - 1;
                        // Each migrant unit is worth 9332. For example, 5 gives 46,660, which is
                        // added to the player's money.
                        long ParaArtisi = Long.parseLong(GocmenPara) * 9332;
                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(ParaArtisi));
                        addNewsEntry(R.drawable.savas_ekran_para, GocmenParaMsg[IndexGocmen] + "\n\n" + getResources().getString(R.string.guven_para) +
                                GameUtils.formatNumber(String.valueOf(ParaArtisi)) + " " + para_sembol);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


    
    private void showPuppetOfferDialog() {
        // Bu metod ile rastgele seçilen bir kukla devlet için puan artırma teklifi gösterilir
        int gecen_ulke;
        try {
            // yalnızca %18 olasılıkla devam et
            if (GameUtils.randomInt(1, 100) <= 82) return;
            // kukla durumu açık ve puanı 100'den az olan yapay zeka ülkelerini topla
            List<Integer> liste = new ArrayList<>();
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String OkuOyunUlke = oku.getString("oyunULKE" + i, "");
                String OkuSiyasiTur = GameUtils.getHashField(OkuOyunUlke, 10);
                String OkuUlkeGuven = GameUtils.getHashField(OkuOyunUlke, 13);
                String OkuKuklaPuppet = GameUtils.getHashField(OkuOyunUlke, 24);
                String OkuKuklaPuppetDurum = GameUtils.getDashField(OkuKuklaPuppet, 0);
                String OkuKuklaPuppetDeger = GameUtils.getDashField(OkuKuklaPuppet, 3);
                // A country qualifies only if it is AI-controlled, its trust field is not exactly
                // "100", its puppet flag is "1" and its score is below 100. A score that is not
                // numeric throws, and that ends the whole search in the catch below.
                if (OkuSiyasiTur.equals("YAPAYZEKA") && !OkuUlkeGuven.equals("100") && OkuKuklaPuppetDurum.equals("1") && Integer.parseInt(OkuKuklaPuppetDeger) < 100)
                    liste.add(i);
            }
            // With no candidate the method returns before any dialog is built.
            if (liste.size() <= 0) return;
            // yeni seçim
            gecen_ulke = liste.get(GameUtils.randomInt(1, liste.size()) - 1);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
            return;
        }
        // bulunan ulke ile aşağıya
        try {
            Dialog Kukla2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            Kukla2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Kukla2.setContentView(R.layout.custom_kukla_devlet2);
            Kukla2.setCancelable(false);
            ImageView resim_bayrak = (ImageView) Kukla2.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
            ImageView resim_istek = (ImageView) Kukla2.findViewById(R.id.xml_puppet_ebbz_pp_talep);
            TextView ebbz_ust = (TextView) Kukla2.findViewById(R.id.xml_puppet_ebbz_ust);
            TextView ebbz_detay = (TextView) Kukla2.findViewById(R.id.xml_puppet_ebbz_detay);
            Button ebbz_kabul = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_kabul);
            Button ebbz_red = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_red);
            Button ebbz_son = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_son);
            
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para_sembol = oku.getString("oyuncu_sembol", "@");
            String OkuOyunUlke = oku.getString("oyunULKE" + gecen_ulke, "");
            String OkuUlkeAdi = GameUtils.getHashField(OkuOyunUlke, 0);
            String OkuUlkeBilgi = GameUtils.getHashField(OkuOyunUlke, 6);
            String OkuUlkeKukla = GameUtils.getHashField(OkuOyunUlke, 24);
            String OkuUlkeKuklaKimlik = GameUtils.getDashField(OkuUlkeKukla, 2);
            String OkuUlkeKuklaDeger = GameUtils.getDashField(OkuUlkeKukla, 3);
            // kabul edilirse eklenecek puan
            int tahmini_alan = GameUtils.randomInt(2, 7);
            // istenen para miktarı
            int iste_para_derece = GameUtils.randomInt(1900000, 11400000);
            // If an image is missing, the failure is caught here so that the text and the buttons
            // are still set up.
            try {
                // resimleri yükle
                int resimId = getResources().getIdentifier("border_hd_" + OkuUlkeBilgi, "drawable", getPackageName());
                Glide.with(this).load(resimId).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(resim_bayrak);
                int istekResimId = getResources().getIdentifier("puppet_res" + OkuUlkeKuklaKimlik, "drawable", getPackageName());
                Glide.with(this).load(istekResimId).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(resim_istek);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // veri tabanına göre isteği yaz
            try {
                // isteği belirle
                String kukla_soru[] = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};
                // ülke adının altına yazılacak
                String kukla_alt[] = {"✯✯ " + getResources().getString(R.string.kukla_hd_na1) + " ✯✯", "✯ " + getResources().getString(R.string.kukla_hd_na2) + " ✯"};
                String oyun_kukla_devlet = OkuUlkeAdi + " (%" + OkuUlkeKuklaDeger + ")";
                // renklendir
                SpannableString spanKukla_devlet = GameUtils.styledText(oyun_kukla_devlet, "#FFBEBFC0", 1.2f);
                // The puppet kind read from field 2 is used directly as an index into two-element
                // arrays, so any value other than 0 or 1 throws. This catch then leaves the texts
                // blank, but the dialog still opens.
                SpannableString spanKukla_Soru = GameUtils.styledText(kukla_soru[Integer.parseInt(OkuUlkeKuklaKimlik)], "#a6001a", 1f);// bordo
                SpannableString spanKukla_Alt = GameUtils.styledText(kukla_alt[Integer.parseInt(OkuUlkeKuklaKimlik)], "#ee9600", 1f);// portakal
                SpannableString spanKukla_Tahmini_Alan = GameUtils.styledText(getResources().getString(R.string.kukla_yuzde) + "+ " + tahmini_alan, "#317f43", 1f); // yesil
                SpannableString spanKukla_Istek_Para = GameUtils.styledText(getResources().getString(R.string.kukla_istenen) + GameUtils.formatNumber(String.valueOf(iste_para_derece)) + " " + para_sembol, "#00477e", 1f);// lacivert
                ebbz_ust.setText(TextUtils.concat(spanKukla_devlet, "\n", spanKukla_Alt));
                ebbz_detay.setText(TextUtils.concat(spanKukla_Soru, "\n", spanKukla_Tahmini_Alan, "\n\n", spanKukla_Istek_Para));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // kabul et
            
            
            ebbz_kabul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps closer together than 900 ms are dropped so that a double tap cannot
                        // charge the player twice for one offer.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String para_toplam = oku.getString("oyuncu_toplam_para", "0");
                        String OkuOyunUlke = oku.getString("oyunULKE" + gecen_ulke, "");
                        String OkuUlkeKukla = GameUtils.getHashField(OkuOyunUlke, 24);
                        // The price is read fresh from preferences at click time rather than
                        // captured when the dialog opened, so a balance changed since then is
                        // honoured. A balance that would land exactly on zero is refused, because
                        // the check below needs a strictly positive remainder.
                        long para_bakiye = Long.parseLong(para_toplam) - iste_para_derece;
                        // bakiye yeterliyse
                        if (para_bakiye > 0) {
                            // puan + alan
                            int guncel_kukla_devlet_puan = Integer.parseInt(GameUtils.getDashField(OkuUlkeKukla, 3)) + tahmini_alan;
                            // pp 3 te mevcut puan
                            String OkuUlkeKuklaYeniPuan = GameUtils.replaceField(OkuUlkeKukla, "-", 3, String.valueOf(guncel_kukla_devlet_puan));
                            // ve satiri set et
                            String OyunUlkeKaydet = GameUtils.replaceField(OkuOyunUlke, "#", 24, OkuUlkeKuklaYeniPuan);
                            SharedPreferences.Editor kaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                            kaydet.putString("oyuncu_toplam_para", String.valueOf(para_bakiye));
                            kaydet.putString("oyunULKE" + gecen_ulke, OyunUlkeKaydet);// veri yeni satır olarak kaydet oyunULKE
                            kaydet.apply();
                            try {
                                int resimId = getResources().getIdentifier("border_hd_" + GameUtils.getHashField(OkuOyunUlke, 6), "drawable", getPackageName());
                                showWarningDialog(Activity_oyun_ekran.this, resimId, GameUtils.getHashField(OkuOyunUlke, 0) + " (%" + guncel_kukla_devlet_puan + ")\n" + getResources().getString(R.string.kukla_gazete));
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                            Kukla2.dismiss();
                        }
                        // bakiye yetersizse
                        else {
                            StyleableToast.makeText(Activity_oyun_ekran.this,
                                    getResources().getString(R.string.yetersiz_bakiye),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            // reddet
            
            ebbz_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The reject button uses the same 900 ms debounce and only closes the
                        // dialog, so no stored data changes.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        Kukla2.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            // kukla bağımsız yap
            
            ebbz_son.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String oyun_ulke = oku.getString("oyunULKE" + gecen_ulke, "");
                        // Releasing the puppet resets the whole five-part puppet field to zeros.
                        // The save goes through relayStrings rather than through a local editor.
                        String OkuUlkeKukla = "0-0-0-0-0";
                        // yeni puppet durum
                        String OyunUlkeKaydet = GameUtils.replaceField(oyun_ulke, "#", 24, OkuUlkeKukla);
                        // kaydet
                        relayStrings(Activity_oyun_ekran.this,
                                "oyunULKE" + gecen_ulke,
                                OyunUlkeKaydet);
                        Kukla2.dismiss();
                        StyleableToast.makeText(Activity_oyun_ekran.this, getResources().getString(R.string.kukla_tamamen),
                                Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }

            });
            
            Kukla2.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void addToStoredValue(String PrefKey, int artisSayisi) {
        // Gönderilen key değerinde ilk beş alandan biri 0 ise altıncı alanı artır ve kaydet
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The fallback has six fields so that field 5 exists even before the key has ever been
            // saved.
            String Kontrol = oku.getString(PrefKey, "0#0#0#0#0#0");
            String Dalga0 = GameUtils.getHashField(Kontrol, 0);
            String Dalga1 = GameUtils.getHashField(Kontrol, 1);
            String Dalga2 = GameUtils.getHashField(Kontrol, 2);
            String Dalga3 = GameUtils.getHashField(Kontrol, 3);
            String Dalga4 = GameUtils.getHashField(Kontrol, 4);
            String AlanOran = GameUtils.getHashField(Kontrol, 5);
            // Crumbs are added only while at least one of the first five waves is still "0". Once
            // all five are non-zero, the call does nothing.
            if (Dalga0.equals("0") || Dalga1.equals("0") || Dalga2.equals("0") || Dalga3.equals("0") || Dalga4.equals("0")) {
                // kırıntı ekle
                String EklenecekAlanOran = String.valueOf(Long.parseLong(AlanOran) + artisSayisi);
                Kontrol = GameUtils.replaceField(Kontrol, "#", 5, EklenecekAlanOran);
                SharedPreferences.Editor DalgaKaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                DalgaKaydet.putString(PrefKey, Kontrol);
                DalgaKaydet.apply();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void applyAdamEvent() {
        // Bu metod ile gün başına gelen adamlar listesini takip et
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String gun = oku.getString("dunya_tarih", "1");
            String para_sembol = oku.getString("oyuncu_sembol", "TL");
            // Rolls above 182 out of 200, about 9%, add 1 to 3 men to the stored count.
            if (GameUtils.randomInt(1, 200) > 182) {
                // adam listesi degisecek.
                String AdamlarListesi = oku.getString("oyuncu_adamlar_adet", "0");
                int EklenecekAdam = GameUtils.randomInt(1, 3);
                AdamlarListesi = String.valueOf(Long.parseLong(AdamlarListesi) + EklenecekAdam);
                // yeni sayaç kaydı
                savePreference("oyuncu_adamlar_adet", AdamlarListesi);
                // oyun haber
                String adamTitle = getResources().getString(R.string.adam_gazete);
                // The "11111" placeholder in the news text is replaced with the number of men
                // added.
                adamTitle = adamTitle.replace("11111", String.valueOf(EklenecekAdam));
                addNewsEntry(R.drawable.adam_aba, adamTitle);
            }
            // The payout runs only on days where periodDay(gun) returns 0.
            if ((GameUtils.periodDay(gun) == 0)) {
                long RastgeleAdamBasi = 0;
                int RastgeleAdamLoop = 0;
                for (int i = 1; i <= 100; i++) {
                    String okunan = oku.getString("oyunULKE" + i, "");
                    String OkuUlkeGayriSafi = GameUtils.getHashField(okunan, 3);
                    String OkuSiyasiTur = GameUtils.getHashField(okunan, 10);
                    String OkuUlkeGuven = GameUtils.getHashField(okunan, 13);
                    String OkuUlkeIsgal = GameUtils.getHashField(okunan, 17);
                    String OkuUlkeAskerSayisi = GameUtils.getHashField(okunan, 22);
                    // Only AI countries with trust other than "100", an occupation state of
                    // "DURUM1" and at least one soldier count toward the payout.
                    if (OkuSiyasiTur.equals("YAPAYZEKA") && !OkuUlkeGuven.equals("100") && OkuUlkeIsgal.equals("DURUM1") && Integer.parseInt(OkuUlkeAskerSayisi) > 0) {
                        // Each qualifying country pays 17% of field 3 per soldier. For example, a
                        // value of 1000 with 4 soldiers gives 170 × 4 = 680. Integer division
                        // truncates, so values below 6 pay nothing.
                        long OkuUlkeAdamiBasi = Long.parseLong(OkuUlkeGayriSafi) * 17 / 100;
                        RastgeleAdamBasi += Integer.parseInt(OkuUlkeAskerSayisi) * OkuUlkeAdamiBasi;
                        RastgeleAdamLoop++;
                    }
                }
                // The dialog and the news entry appear only when the total is positive. A country
                // whose share is 0 is still counted in the loop total, which is the number shown
                // in the message.
                if (RastgeleAdamBasi > 0 && RastgeleAdamLoop > 0) {
                    // adamin basina para verecegiz geldigi yerlere gore
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(RastgeleAdamBasi));
                    // gelecek mesaj ve tipi
                    String para_bilgi = GameUtils.formatNumber(String.valueOf(RastgeleAdamBasi)) + " " + para_sembol;
                    // The "11111" placeholder takes the country count and "22222" takes the
                    // formatted amount.
                    String atih_mesaj = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(RastgeleAdamLoop)).replace("22222", para_bilgi);

                    String telgraf_mesaj0 = getResources().getString(R.string.adam_won_msg2).replace("11111", para_bilgi);
                    addNewsEntry(R.drawable.adam_aba, telgraf_mesaj0);
                    // kelimeleri özelleştir
                    SpannableString spanAtihMesaj = GameUtils.styledText(atih_mesaj, "#004d33", 0.8f);
                    // mesajı göster
                    new InfoDialog(this, getResources()).show(false, getResources().getString(R.string.adamlar_ust).toUpperCase(), new SpannableString[]{spanAtihMesaj}, R.drawable.adam_aba);
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void updatePrisonState() {
        // Hapis için yapılacaklar burada <hapis_durum>
        try {
            // The default has fifteen fields, with field 2 (soldiers) starting at 100, so the
            // index reads below 14 always have a value on first use.
            String prison_default = "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0";
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String prison_database = oku.getString("hapis_durum", prison_default);
            // okunanlar
            String hapis_oyun_prison = GameUtils.getHashField(prison_database, 0);
            String hapis_oyun_released = GameUtils.getHashField(prison_database, 1);
            String hapis_oyun_soldier = GameUtils.getHashField(prison_database, 2);
            String hapis_isyan_var = GameUtils.getHashField(prison_database, 12);
            String hapis_isyan_para = GameUtils.getHashField(prison_database, 13);
            String hapis_isyan_rila = GameUtils.getHashField(prison_database, 14);
            // While a rebellion is active, the rebellion cost is deducted on every call and
            // nothing else in the prison state is updated here.
            if (hapis_isyan_var.equals("1")) {
                // isyan varsa isyan parası oyuncudan düşülür
                adjustStoredValue("SIL", "oyuncu_toplam_para", hapis_isyan_para);
                isyanPenceresi();
            } else {
                // sayaç alanını güncelle
                String repair_prison = GameUtils.replaceField(prison_database, "#", 14, GameUtils.countDown(hapis_isyan_rila));
                // %9 olasılıkla hapistekilerin bir kısmı serbest kalır
                if (GameUtils.randomInt(1, 100) > 91 && Long.parseLong(hapis_oyun_prison) > 0) {
                    int pp_arti = GameUtils.randomInt(11, 24);
                    // orantılı pp
                    long guncel = GameUtils.percentOf(pp_arti, Long.parseLong(hapis_oyun_prison));
                    // At least one prisoner is released even when the proportional share rounds to
                    // 0.
                    guncel = Math.max(1, guncel);
                    // pp eksi
                    long eksiltme = Long.parseLong(hapis_oyun_prison) - guncel;
                    // pp artı
                    long yukleme = Long.parseLong(hapis_oyun_released) + guncel;
                    // verileri kaydet
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 0, String.valueOf(eksiltme));
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 1, String.valueOf(yukleme));
                }
                // %32 olasılıkla hapishane asker sayısını düşüyoruz.
                if (GameUtils.randomInt(1, 100) > 68 && Integer.parseInt(hapis_oyun_released) > GameUtils.randomInt(30, 60)) {
                    // 1 ile 4 arasında azalacak
                    int azalti = GameUtils.randomInt(1, 4);
                    int eksiltme = Integer.parseInt(hapis_oyun_soldier) - azalti;
                    // The soldier count never goes below zero.
                    eksiltme = Math.max(0, eksiltme);
                    // veriyi kaydet
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 2, String.valueOf(eksiltme));
                    // asker sayısı eşiğin altına düşerse isyan başlar
                    if (eksiltme <= GameUtils.randomInt(32, 44)) {
                        int para_miktari = GameUtils.randomInt(200000, 350000);
                        repair_prison = GameUtils.replaceField(repair_prison, "#", 12, "1");
                        repair_prison = GameUtils.replaceField(repair_prison, "#", 13, String.valueOf(para_miktari));
                        // bu anki hapis sayısını gazetede yazalım
                        addNewsEntry(R.drawable.hapis_canvas1, getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_oyun_released));
                    }
                }
                // yeni sayaç kaydı
                savePreference("hapis_durum", repair_prison);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void showIntroDialog(String suankiOyun_Ulke, String suankiOyun_OyunAdi) {
        // oyun giriş ekranı ana mesajı
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bas_ekran);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text1 = dialog.findViewById(R.id.cus_oyun1644_text1);// ilk yazi
            Button rehber = dialog.findViewById(R.id.cus_oyun1644_btn_rehber);// rehbere git
            ImageButton kapat = dialog.findViewById(R.id.cus_oyun1644_btn_kapat);// kapat
            

            // tanımla ve özelleştir
            SpannableString spanMesajUst = GameUtils.styledText(getResources().getString(R.string.yeni_oyun_mesaj).toUpperCase(), "#00477e", 1.1f);
            SpannableString spanMesajOrta = GameUtils.styledText(suankiOyun_Ulke, "#000000", 0.9f);
            SpannableString spanMesajAlt = GameUtils.styledText(suankiOyun_OyunAdi, "#317f43", 0.9f);
            SpannableString spanMesajNot = GameUtils.styledText("• " + getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.9f);
            // düzgün hizalanması için
            spanMesajNot.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanMesajNot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // yerleştir
            text1.setText(TextUtils.concat(spanMesajUst, "\n\n", spanMesajOrta, spanMesajAlt, "\n", spanMesajNot));


            // rehber
            
            
            rehber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This button uses a shorter 300 ms debounce, and the dialog is closed
                        // before the guide screen opens.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 300) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();// pencereyi kapat
                        // rehbere git
                        GameUtils.openActivity(Activity_oyun_ekran.this,
                                Activity_oyun_ekran.this.getPackageName(), "Activity_rehber");
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });


            // dialog kapat
            
            
            kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();// pencereyi kapat
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });


            // ekranı göster
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


/**
 * Every handler below catches its own exceptions and logs only the message, so a failure leaves
 * state unchanged and the game running instead of crashing.
 */
    /**
     * Static, so one debounce timestamp is shared by every instance and by the getter and setter
     * below; a tap within 500 ms of the last recorded one is ignored.
     */
    public static long mLastClickTime = 0;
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
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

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
        return mLastClickTime;
    }

    /**
     * Returns the value it was given, not the old one.
     */
    public static long setLastClickTime(long tiklamaZamani) {
        Activity_oyun_ekran.mLastClickTime = tiklamaZamani;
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



    public Button mainButton;
    public List<Integer> integerList;
    public List<String> stringList;
    /**
     * Starts at 1. Nothing shown in this file changes it.
     */
    private int currentMode = 1;

    /**
     * Builds and shows the redeem-code dialog. It lists the codes already used and handles the
     * contact and redeem buttons. Any exception while building the dialog is logged, and the
     * dialog is not shown.
     */
    private void showRedeemCodeDialog() {
        try {
            final Dialog codeDialog = new Dialog(this, com.meltato.R.style.Tema_Tam_Ekran);
            // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
            // otherwise the platform throws.
            codeDialog.requestWindowFeature(1);
            codeDialog.setContentView(com.meltato.R.layout.custom_kod_kullan);
            codeDialog.setCancelable(true);
            Window window = codeDialog.getWindow();
            // Without a window the dialog cannot be styled. The NullPointerException is caught
            // below, so the dialog is simply not shown.
            Objects.requireNonNull(window);
            // A ColorDrawable of 0 is fully transparent, so only the custom layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView infoText = (TextView) codeDialog.findViewById(com.meltato.R.id.xml_special_kod11);
            final EditText codeInput = (EditText) codeDialog.findViewById(com.meltato.R.id.xml_special_kod22);
            ImageButton contactButton = (ImageButton) codeDialog.findViewById(com.meltato.R.id.xml_special_kod44);
            Button useButton = (Button) codeDialog.findViewById(com.meltato.R.id.xml_special_kod33);
            // Info text followed by the codes already redeemed
            infoText.setText(TextUtils.concat(GameUtils.colorize(getResources()
                    .getString(com.meltato.R.string.bedava_kod_info1), "#00477e", 1.0F),
                    "\n",
                    GameUtils.colorize(getResources().getString(com.meltato.R.string.bedava_kod_info2),
                    "#633517", 1.0F), "\n\n",
                    GameUtils.colorize(getResources().getString(com.meltato.R.string.bedava_kod_info3),
                    "#004d33", 1.0F),
                    getSharedPreferences("dat60175322", 0).getString("bedava_kod", "0-").replace("0-", "")));
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignore repeated taps
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 550L) {
                            return;
                        }
                        // The timestamp is stored before the mail intent is built. A tap that then
                        // fails inside the try still starts the debounce window.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        StringBuilder builder;
                        // Only the bracketed tag in the subject depends on editionInfo[0] being
                        // "PREMIUM". The rest of the subject is the same for both editions.
                        if (GameUtils.editionInfo[0].equals("PREMIUM")) {
                            builder = new StringBuilder();
                            builder.append(Activity_oyun_ekran.this.getResources()
                                    .getString(com.meltato.R.string.hata_istek1));
                            builder.append(" ");
                            builder.append("v24 LITE");
                            builder.append(" [641729]");
                        } else {
                            builder = new StringBuilder();
                            builder.append(Activity_oyun_ekran.this.getResources()
                                    .getString(com.meltato.R.string.hata_istek1));
                            builder.append(" ");
                            builder.append("v24 LITE");
                            builder.append(" [F9Y5A6]");
                        }
                        String subject = builder.toString();
                        String[] recipients = {"contact@developer.example"};
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("plain/text");
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", "");
                        Activity_oyun_ekran.this.startActivity(Intent.createChooser(intent, "E-mail"));
                        intent.putExtra("android.intent.extra.EMAIL", recipients);
                        Activity_oyun_ekran.this.startActivity(intent);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    try {
                        // Ignore repeated taps
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 1100L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        String code = codeInput.getText().toString();
                        Activity_oyun_ekran activity_oyun_ekran;
                        String string;
                        // An empty input skips all lookups and shows the bedava_kod_uzunluk
                        // message. Any non-empty string goes on to the used-code check and the
                        // code table.
                        if (code.length() > 0) {
                            Activity activity = Activity_oyun_ekran.this;
                            int rewardIndex = 0;
                            // Mode 0 is Context.MODE_PRIVATE. This must be the same preferences
                            // file that the info text reads and that markCodeUsed presumably
                            // writes, or redeemed codes would not be found.
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("dat60175322", 0);
                            // The "@" default is only used for display in the success message.
                            String playerSymbol = sharedPreferences.getString("oyuncu_sembol", "@");
                            // Used codes are stored as one dash-joined string that starts with
                            // "0", for example "0-2183667-4935899". With nothing stored, the
                            // default "0" splits to just ["0"], so no real code matches it. The
                            // info text above removes the leading "0-" for display.
                            String[] usedCodes = sharedPreferences.getString("bedava_kod", "0").split("-");
                            List<String> list = new ArrayList<>();
                            // Any exact match adds a marker, so a non-empty list means the code
                            // was already redeemed. Matching is exact and case-sensitive, and the
                            // input is not trimmed, so "2183667 " counts as a different code and
                            // falls through to the invalid branch.
                            for (String usedCode : usedCodes) {
                                if (usedCode.equals(code)) {
                                    list.add("HATA");
                                }
                            }
                            if (list.size() == 0) {
                                // Map each code to its reward tier, -1 for an invalid code
                                switch (code) {
                                    case "1723678":
                                        break;
                                    case "6773963":
                                        rewardIndex = 5;
                                        break;
                                    case "2183667":
                                        rewardIndex = 1;
                                        break;
                                    case "2275565":
                                        rewardIndex = 2;
                                        break;
                                    case "8597196":
                                        rewardIndex = 6;
                                        break;
                                    case "8623842":
                                        rewardIndex = 7;
                                        break;
                                    case "9254647":
                                        rewardIndex = 8;
                                        break;
                                    case "4935899":
                                        rewardIndex = 3;
                                        break;
                                    case "9924579":
                                        rewardIndex = 9;
                                        break;
                                    case "5925978":
                                        rewardIndex = 4;
                                        break;
                                    default:
                                        rewardIndex = -1;
                                        break;
                                }
                                Dialog dialog;
                                // Every successful tier marks the code as used, adds its amount to
                                // the player's money, refreshes the stats, shows the amount
                                // followed by the player's symbol, closes the dialog and returns.
                                // The return skips the shared error message at the end. Tiers only
                                // differ in the amount: 0 gives 40,000,000 and 9 gives
                                // 300,000,000.
                                switch (rewardIndex) {
                                    case 0:
                                        // The code is recorded before the money is added. If
                                        // anything below throws, the code stays spent and the
                                        // catch only logs it.
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        // updateStat receives the amount as a decimal string, for
                                        // example "40000000", not as a number.
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(40000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(40000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 1:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(55000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(55000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 2:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(57000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(57000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 3:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(60000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(60000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 4:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(62000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(62000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 5:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(100000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(100000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 6:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(150000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(150000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 7:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(200000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(200000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 8:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(250000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(250000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 9:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(300000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(300000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    // Unknown codes end up here with rewardIndex -1. They show the
                                    // same kod_kullan4 message as an already used code, so the
                                    // player cannot tell the two cases apart.
                                    default:
                                        activity_oyun_ekran = Activity_oyun_ekran.this;
                                        string = activity_oyun_ekran.getResources()
                                                .getString(com.meltato.R.string.kod_kullan4);
                                        break;
                                }
                            } else {
                                // Code was already redeemed
                                activity_oyun_ekran = Activity_oyun_ekran.this;
                                string = activity_oyun_ekran.getResources()
                                        .getString(com.meltato.R.string.kod_kullan4);
                            }
                        } else {
                            activity_oyun_ekran = Activity_oyun_ekran.this;
                            string = activity_oyun_ekran.getResources()
                                    .getString(com.meltato.R.string.bedava_kod_uzunluk);
                        }
                        // This is reached only on the three failure paths: empty input, a used
                        // code or an unknown code. The dialog stays open so the player can retry.
                        Activity_oyun_ekran.showMessage(activity_oyun_ekran, string,
                                com.meltato.R.drawable.resim_hata);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            codeDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static bridge so code that holds an activity reference can call savePreference. It adds no
     * logic of its own.
     */
    public static void relayStrings(Activity_oyun_ekran activity_oyun_ekran, String first, String second) {
        activity_oyun_ekran.savePreference(first, second);
    }

    /**
     * Returns a colored status for a day count given as a string. A value of zero or less reads as
     * ready, in green. A positive count reads as "N days", in red.
     */
    private SpannableString formatDaysLeft(String days) {return getMineStatusText(days);}
    private SpannableString getMineStatusText(String days) {
        try {
            // Non-numeric or overflowing input makes parseInt throw. The catch then shows the raw
            // string in the red "days" form instead of failing. An input of "abc" would display as
            // "abc" followed by the days label.
            if (Integer.parseInt(days) <= 0) {
                return GameUtils.colorize(getResources().getString(com.meltato.R.string.maden_hazir), "#004d33",
                        0.9F);
            }
            return GameUtils.colorize(days + " " + getResources().getString(com.meltato.R.string.sadece_gun),
                    "#a6001a", 0.9F);
        } catch (Exception e) {
            return GameUtils.colorize(days + " " + getResources().getString(com.meltato.R.string.sadece_gun),
                    "#a6001a", 0.9F);
        }
    }

/**
 * Game screen activity. The part shown here runs the sports event cycle, keyed on the day index of
 * the stored world date.
 */
    private static long last_click_time = 0;
    public List<Integer> ranst=null;
    public List<String> rang=null;

    /**
     * Checks the day index and acts on it. Day 3 opens the entry dialog and day 175 posts the
     * opening news. Days 175 to 179 award medal stages 1 to 5, but only when the stored state flag
     * is "1". Day 0 resets the stored event data and posts the closing news. Any exception is
     * logged and the method returns without rethrowing.
     */
    private void loadSportTraining(){
        try {
            // These fields are read by the apply handler, so they must be cleared before a new
            // dialog is built. Otherwise a total left from an earlier dialog would be charged.
            entryFee = 0;
            checkedCount = 0;
            int hostIndex = 0;

            String[] countries = {
                    getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)
            };

            // The prefs file and key names here must match every other read and write of the
            // sports state in this class.
            SharedPreferences sp = getSharedPreferences("dat60175322", 0);
            String k_tarih = sp.getString("dunya_tarih", "1");

            // The format is "flag#countryIndex#extra". Part 0 "1" means the player joined. Part 1
            // is later parsed with Integer.parseInt and used as an index into countries, so it
            // must stay in 0..6.
            String sporDurum = sp.getString("spor_durum", "0#0#0");
            String sdrDurum = GameUtils.getPart(sporDurum, 0);
            String sdrUlke = GameUtils.getPart(sporDurum, 1);


            // This check and the day-175 check form one if/else chain. The medal block below is
            // separate, so on day 175 both the news entry and medal stage 1 run.
            if(GameUtils.toDayIndex(k_tarih)==3){
                try {
                    final Dialog dia = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                    dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dia.setContentView(R.layout.custom_spor_ekran);
                    // The dialog cannot be dismissed with back or an outside tap. The player must
                    // use apply or close, and both of those write the sports state.
                    dia.setCancelable(false);

                    // A transparent window background lets the layout's own shape show.
                    Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    final TextView a1=(TextView)dia.findViewById(R.id.xml_custom_spr_a1);
                    final CheckBox ep1=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep1);
                    final CheckBox ep2=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep2);
                    final CheckBox ep3=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep3);
                    final CheckBox ep4=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep4);
                    final CheckBox ep5=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep5);
                    final CheckBox ep6=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep6);
                    final CheckBox ep7=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep7);
                    final CheckBox ep8=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep8);
                    final CheckBox ep9=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep9);
                    final CheckBox ep10=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep10);

                    final ImageButton kapat=(ImageButton)dia.findViewById(R.id.xml_custom_spr_btn_kapat);
                    final Button uygula=(Button)dia.findViewById(R.id.xml_custom_spr_btn_uygula);

                    // Cost of each of the ten choices
                    final int[] choiceCosts = new int[10];
                    choiceCosts[0] = GameUtils.randomInt(2, 7);
                    choiceCosts[1] = GameUtils.randomInt(2, 6);
                    choiceCosts[2] = GameUtils.randomInt(2, 3);
                    choiceCosts[3] = GameUtils.randomInt(2, 4);
                    choiceCosts[4] = GameUtils.randomInt(2, 6);
                    choiceCosts[5] = GameUtils.randomInt(2, 5);
                    choiceCosts[6] = GameUtils.randomInt(2, 4);
                    choiceCosts[7] = GameUtils.randomInt(2, 5);
                    choiceCosts[8] = GameUtils.randomInt(2, 8);
                    choiceCosts[9] = GameUtils.randomInt(2, 4);

                    // This call runs before any listener is attached, so the apply button starts
                    // with the total for the initial checkbox states.
                    updateTotalCost(ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                    String adet = getResources().getString(R.string.spor_gg_adet);
                    ep1.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b01) , " ("+ choiceCosts[0] + " " + adet + ")" ) );
                    ep2.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b02) , " ("+ choiceCosts[1] + " " + adet + ")" ) );
                    ep3.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b03) , " ("+ choiceCosts[2] + " " + adet + ")" ) );
                    ep4.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b04) , " ("+ choiceCosts[3] + " " + adet + ")" ) );
                    ep5.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b05) , " ("+ choiceCosts[4] + " " + adet + ")" ) );
                    ep6.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b06) , " ("+ choiceCosts[5] + " " + adet + ")" ) );
                    ep7.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b07) , " ("+ choiceCosts[6] + " " + adet + ")" ) );
                    ep8.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b08) , " ("+ choiceCosts[7] + " " + adet + ")" ) );
                    ep9.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b09) , " ("+ choiceCosts[8] + " " + adet + ")" ) );
                    ep10.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b10) , " ("+ choiceCosts[9] + " " + adet + ")" ) );
                    // This index is used directly with countries, which holds 7 entries. The
                    // result of the draw minus one must stay within 0..6.
                    hostIndex = GameUtils.randomInt(1, 7) - 1;

                    // This reads the same key as k_tarih. It is kept as a final local so the apply
                    // handler can use it.
                    final String dialogTarih = getSharedPreferences("dat60175322", 0).getString("dunya_tarih", "1");

                    try {
                        Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                        String buTarih =  GameUtils.formatDate(dialogTarih, locales );
                        a1.setText( TextUtils.concat( countries[hostIndex]," ",buTarih) );
                    }catch(Exception e){
                        // If the date cannot be formatted, "0000" is shown in its place.
                        a1.setText( TextUtils.concat( countries[hostIndex]," ","0000") );
                    }

                    // Each of the ten checkboxes calls the same handler with all boxes and the
                    // cost array, so the total is always recomputed from the full set.
                    try {
                        ep1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                        ep10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, choiceCosts);
                            }
                        });
                    }catch(Exception e8){
                        a1.setText( TextUtils.concat( countries[hostIndex]," ","0000") );
                    }

                    // A final copy is needed because hostIndex is reassigned above and anonymous
                    // classes can only capture effectively final locals.
                    final int applyHostIndex = hostIndex;
                    uygula.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // A 530 ms debounce is shared through get/setLastClickTime, so a
                                // fast tap on apply right after close, or the reverse, is also
                                // ignored.
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 530) {	return; }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                SharedPreferences sa =  getSharedPreferences("dat60175322", 0);
                                // The balance is stored as a string. A value that is not a number
                                // throws here, the exception is caught below and logged, and
                                // nothing is saved.
                                long toplam_p = Long.parseLong(sa.getString("oyuncu_toplam_para", "0"));
                                String[] seckon = new String[10];
                                // The comparison is strict, so a balance equal to the fee is
                                // refused. For example, a balance of 10 against a fee of 10 shows
                                // the insufficient-balance message.
                                if (toplam_p > entryFee) {

                                    // The fee is only taken from the local copy. It is saved only
                                    // if at least one choice is checked, so the "no choice" branch
                                    // costs nothing.
                                    toplam_p -= entryFee;
                                    if(checkedCount>0) {
                                        seckon[0] = readCheckBoxValue(Activity_oyun_ekran.this, ep1);
                                        seckon[1] = readCheckBoxValue(Activity_oyun_ekran.this, ep2);
                                        seckon[2] = readCheckBoxValue(Activity_oyun_ekran.this, ep3);
                                        seckon[3] = readCheckBoxValue(Activity_oyun_ekran.this, ep4);
                                        seckon[4] = readCheckBoxValue(Activity_oyun_ekran.this, ep5);
                                        seckon[5] = readCheckBoxValue(Activity_oyun_ekran.this, ep6);
                                        seckon[6] = readCheckBoxValue(Activity_oyun_ekran.this, ep7);
                                        seckon[7] = readCheckBoxValue(Activity_oyun_ekran.this, ep8);
                                        seckon[8] = readCheckBoxValue(Activity_oyun_ekran.this, ep9);
                                        seckon[9] = readCheckBoxValue(Activity_oyun_ekran.this, ep10);

                                        // Flag "1" is what enables the medal awards on days 175 to
                                        // 179. The middle part stores the host country index that
                                        // is later used for news.
                                        String pk = "1#" + applyHostIndex + "#asdadasdasdasd";
                                        // These are ten '#'-separated values in ep1..ep10 order.
                                        // Readers of "spor_oyuncu" depend on this order and this
                                        // count.
                                        String pkz = seckon[0] + "#" + seckon[1] + "#" + seckon[2] + "#" + seckon[3] + "#" + seckon[4] + "#" + seckon[5] + "#" + seckon[6] + "#" + seckon[7] + "#" + seckon[8] + "#" + seckon[9];

                                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                                        editor.putString("oyuncu_toplam_para", String.valueOf(toplam_p));
                                        editor.putString("spor_durum", pk);
                                        editor.putString("spor_oyuncu", pkz);
                                        // apply() writes asynchronously, but the in-memory prefs
                                        // are updated at once, so refreshGameState below already
                                        // sees the new values.
                                        editor.apply();

                                        refreshGameState(Activity_oyun_ekran.this);
                                        dia.dismiss();


                                        try {
                                            Locale locales = ConfigurationCompat.getLocales(Activity_oyun_ekran.this.getResources().getConfiguration()).get(0);
                                            String buTarih =  GameUtils.formatDate(dialogTarih, locales );
                                            a1.setText( TextUtils.concat( "") );
                                            // "11111" is replaced by the country and date, and
                                            // "22222" by the number of checked choices. The
                                            // resource string must contain both placeholders.
                                            String event = Activity_oyun_ekran.this.getResources().getString(R.string.olimpiyat41781_msg).replace("11111",(countries[applyHostIndex]+" "+buTarih)).replace("22222",String.valueOf(checkedCount));
                                            showEvent(Activity_oyun_ekran.this, event, R.drawable.spor_resim_a4);
                                            showWarningDialog(Activity_oyun_ekran.this, R.drawable.spor_resim_a4, event);
                                            updateScreen();
                                        }catch(Exception e){
                                            // This runs only if formatting or showing the message
                                            // fails. By that point the prefs are already saved and
                                            // the dialog has been dismissed.
                                            a1.setText( TextUtils.concat( countries[applyHostIndex]," ","0000") );
                                        }


                                    }else{
                                        // Nothing is saved in this branch and the dialog stays
                                        // open, so the player can tick a choice and try again.
                                        showEvent(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources().getString(R.string.spor_ch_msg),R.drawable.vektor_dikkat);
                                    }
                                }else{
                                    showEvent(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources().getString(R.string.yetersiz_bakiye),R.drawable.vektor_dikkat);
                                }
                            }catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    // This is the same effectively-final copy, used by the close handler.
                    final int closeHostIndex = hostIndex;
                    kapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 530) {	return; }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                                // Closing stores flag "0" but keeps the country index. The day-175
                                // news still names the host, but no medals are awarded.
                                editor.putString("spor_durum", "0#"+closeHostIndex+"#bbbbb");
                                // All ten choices are zeroed, in the same ten-field shape that
                                // apply writes.
                                editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                                editor.apply();

                                refreshGameState(Activity_oyun_ekran.this);
                                dia.dismiss();

                                String event = Activity_oyun_ekran.this.getResources().getString(R.string.spor_pop2);
                                showEvent(Activity_oyun_ekran.this, event, R.drawable.spor_resim_a4);
                                showWarningDialog(Activity_oyun_ekran.this, R.drawable.spor_resim_a4, event);

                            }catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    dia.show();
                }catch(Exception e7){
                    GameUtils.logError(e7.getMessage());
                }


            } else if(GameUtils.toDayIndex(k_tarih)==175){
                try {
                    Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                    String buTarih = GameUtils.formatDate(k_tarih, locales);
                    // sdrUlke comes from the saved state. A missing or out-of-range index throws,
                    // is caught, and only the news entry is skipped.
                    addNewsEntry(R.drawable.spor_resim_a4, "✹ " + countries[Integer.parseInt(sdrUlke)] + " " + buTarih + " ✹\n" + getResources().getString(R.string.olimpiyat41781_basla));
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }

            // Medal stages are tied to consecutive days. If a day is skipped, that stage is never
            // awarded.
            if ( sdrDurum.equals("1") ) {
                if (GameUtils.toDayIndex(k_tarih) == 175) {
                    awardOlympicMedals("1");
                }
                if(GameUtils.toDayIndex(k_tarih)==176) {
                    awardOlympicMedals("2");
                }
                if(GameUtils.toDayIndex(k_tarih)==177) {
                    awardOlympicMedals("3");
                }
                if(GameUtils.toDayIndex(k_tarih)==178) {
                    awardOlympicMedals("4");
                }
                if(GameUtils.toDayIndex(k_tarih)==179) {
                    awardOlympicMedals("5");
                }
            }

            // sdrUlke was read before this reset, so the closing news still names the country of
            // the event that just ended.
            if(GameUtils.toDayIndex(k_tarih)==0) {


                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                    // The reset writes country index 0. This keeps the later Integer.parseInt on
                    // part 1 valid until a new event is entered.
                    editor.putString("spor_durum", "0#0#bbbbb");
                    editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                    editor.apply();

                    resetSportScreen();

                    Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                    String buTarih =  GameUtils.formatDate(k_tarih, locales );
                    addNewsEntry(R.drawable.spor_resim_a4, "✹ " + countries[Integer.parseInt(sdrUlke)] + " " + buTarih + " ✹\n" + getResources().getString(R.string.olimpiyat41781_bitti));

                }catch(Exception e3){
                    GameUtils.logError(e3.getMessage());
                }
            }

        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * This is the number of checked choices. Apply requires it to be above zero, and it fills the
     * "22222" placeholder.
     */
    public int checkedCount = 0;



    private static final float SIZE_MEDIUM = 0.9F;

    private static long lastTime;
    public Thread workerThread = null;
    public List<Integer> indexList = new ArrayList<>();

    public static void forwardRunScheduledUpdate(Activity_oyun_ekran act) {
        act.runScheduledUpdate();
    }

    // The part of the day that is keyed on the world date alone: the sports calendar, the stock
    // offers and the market rates of the period's first day. Run by runTurnTasks.
    private void runScheduledUpdate() {
        loadSportTraining();
        refreshStockMarket();
        setInitialMarketPrices();
    }

    public static void onSportChoiceChanged(Activity_oyun_ekran act, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button bt_count, int[] entryCost) {
        act.updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, bt_count, entryCost);
    }

    /**
     * Zeroes fields 0 to 2 of spor_egitim and leaves the rest of the '#'-separated list untouched.
     */
    private void resetSportScreen() {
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

    public static void eventRoller(Activity_oyun_ekran act) {
        act.runTurnTasks();
    }

    // One day's work, run on the UI thread when the end-day button's thread finishes (startEventThread).
    private void runTurnTasks() {
        // The date moves first, so every step keyed on it works on the day that begins.
        savePreference("dunya_tarih", String.valueOf(GameUtils.toInt(getSharedPreferences("dat60175322", MODE_PRIVATE).getString("dunya_tarih", "1")) + 1));
        // Counters and finished work, so what ends today already counts in today's income
        decrementDailyCounters();
        completeFinishedTasks();
        updateIndustryStock();
        updateFactoryProduction();
        updateOfficeState();
        updateJointProduction();
        updateMines();
        updatePlayerResources();
        // Income and costs
        recalculateTotals();
        applyTaxIncome();
        updateDailyIncome();
        updateUnResolution();
        processPlayerLoan();
        processAiLoans();
        producePowerPlantEnergy();
        updateAlly("1");
        updateAlly("2");
        updateAlly("3");
        resetMarketPrices();
        collectTourismIncome();
        processCampaign();
        updateCampaign();
        applyMigrantEvent();
        applyAdamEvent();
        devriye_odullendir();
        gelen_esini_ver();
        processSecretMissions();
        updatePrisonState();
        decreaseTroopSupport();
        runScheduledUpdate();
        // The computer-run world
        increaseWorldAnger();
        triggerWorldChaos();
        aiBuyWeapons();
        growAiAssets();
        growAiMedical();
        triggerAiEspionage();
        dusmanInsa();
        sirket_calis_cek();
        resolveAiAttack();
        runAiCountryEvent();
        runRandomEvents();
        // Offers and events the player answers
        ozelolay4();
        showMediaEvent();
        showPuppetOfferDialog();
        arkaplan_ebs_sorgu();
        _gelenTicaret();
        _adamlarSecildi();
        uyariarasi();
        // The ends, once the day's money and happiness are in
        checkCouncilState();
        checkAssassinationEvent();
        checkGameOver();
        checkVictory();
        updateScreen();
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
            String birikenKazanc = GameUtils.fieldAt(durum, 4);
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
                long yeniBirikenKazanc = Long.parseLong(birikenKazanc) + kazanilanPara;
                durum = GameUtils.replaceField(durum, "#", 4, String.valueOf(yeniBirikenKazanc));
                long yeniToplam = Long.parseLong(mevcutToplamPara) + yeniBirikenKazanc;
                int tekrar = GameUtils.randomBetween(23, 30);

                String kazanilanPuan = "+" + GameUtils.formatNumber(String.valueOf(yeniBirikenKazanc)) + " " + sembol;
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

    public static void updateCountryStatus(Activity_oyun_ekran act, int id, String gemi, String izGemi, String borsa, String skor, String sektor) {
        act.applyCountryUpdate(id, gemi, izGemi, borsa, skor, sektor);
    }

    private void refreshStockMarket() {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String tarih = pref.getString("dunya_tarih", "1");
            int borsaGunu = GameUtils.dayInCycle(tarih);

            // The stock slots are rerolled only when GameUtils.dayInCycle reports day 0 of its
            // cycle.
            if (borsaGunu == 0) {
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
                        teknoloji_bakim_hesapla();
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
                        sektor_hasilat_kur();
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


    public String para_birimi = "$"; // kendi ülke para birimimiz


    private int tahminedilen_saldiri_turu = 1;

    public List<String> str_listeleman;
    public List<Integer> int_listeleman;

    public Button butona;


    // ###################################################################
    // hazır mesaj pencerelerini çıkarmak için popups
    public static void showWarningDialog(Activity_oyun_ekran activity, int olay_resim, String mesaj) {activity.showWarningDialog(olay_resim,mesaj);}

    // ###################################################################
    public static void veritabani_sqlplus_basla(Activity_oyun_ekran activity) {activity.loadSportTraining();}

    // ###################################################################

    public static String readCheckBoxValue(Activity_oyun_ekran activity, CheckBox checkBox) {return activity.checkBoxToFlag(checkBox);}


    private void rastgele_ticaret_dialog(int ulke_tanim, String ulke_isim) {
        try {
            Dialog ticaret_ulke_program_notification = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            ticaret_ulke_program_notification.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ticaret_ulke_program_notification.setContentView(R.layout.custom_oyun_kapat_onay);
            // The dialog cannot be cancelled, so only the two buttons can close it.
            ticaret_ulke_program_notification.setCancelable(false);
            // If the window is null, this throws. The outer catch logs it and the dialog is never
            // shown.
            Objects.requireNonNull(ticaret_ulke_program_notification.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //transp


            TextView metin_a = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccBILGI);
            Button buton_a = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccKAPAT1);
            Button buton_b = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccKAPAT2);


            // The amount is drawn once when the dialog is built, so the sum shown in the text is
            // the same one credited on accept.
            int para_miktari = GameUtils.randomInt(20000000, 40000000);

            // Text setup has its own try, so a failed string or format still leaves the buttons
            // wired and the dialog shown.
            try {
                SpannableString ss_rt1 = GameUtils.styledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a",  0.9f);
                SpannableString ss_rt2 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", ulke_isim) + "\n", "#000000", 0.7f);
                SpannableString ss_rt3 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
                SpannableString ss_rt4 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(para_miktari)) + " " + para_birimi, "#004d33", 0.7f);


                SpannableString ss_rt5 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
                SpannableString ss_rt6 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);


                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the alignment covers exactly the current text
                // of each part.
                ss_rt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss_rt1.length(), 33);
                ss_rt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt2.length(), 33);
                ss_rt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt3.length(), 33);
                ss_rt4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt4.length(), 33);

                metin_a.setText(TextUtils.concat(ss_rt1, ss_rt2,ss_rt3,ss_rt4));
                buton_a.setText(TextUtils.concat(ss_rt5));
                buton_b.setText(TextUtils.concat(ss_rt6));
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            buton_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Clicks less than 550 ms after the last recorded click are ignored. The
                        // timestamp is shared with every other button that uses getLastClickTime,
                        // so a click elsewhere can block this one.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 550){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            // The money is added before the country record is updated. If a later
                            // step throws, the money stays added and the dialog stays open.
                            adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(para_miktari));

                            SharedPreferences ulke_ozellikler_program_oku = getSharedPreferences("dat60175322",0);
                            // A missing country entry reads as "HATA" and still goes through
                            // replaceField and is written back.
                            String ef_ana_ulke0 = ulke_ozellikler_program_oku.getString("oyunULKE"+(ulke_tanim),"HATA");
                            // Field 17 of the "#"-separated country record is set to "DURUM1" to
                            // mark the accepted deal.
                            String ef_ana_ulke1 = GameUtils.replaceField(ef_ana_ulke0, "#", 17, "DURUM1");

                            Activity_oyun_ekran.veritabani_listemize_yazdir(Activity_oyun_ekran.this,"oyunULKE"+(ulke_tanim),ef_ana_ulke1);

                            // The screen is refreshed after both writes, so it shows the new money
                            // and the new country state.
                            updateScreen();

                            ticaret_ulke_program_notification.dismiss();
                            showEvent(Activity_oyun_ekran.this,getResources().getString(R.string.dostluk5967155724_son1),R.drawable.resim_uygun);
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            buton_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The decline button uses a shorter 450 ms window than the accept button.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 450){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        ticaret_ulke_program_notification.dismiss();
                        showEvent(Activity_oyun_ekran.this,getResources().getString(R.string.dostluk5967155724_son2),R.drawable.resim_hata);
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            ticaret_ulke_program_notification.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sums the bonuses of all active technology flags and stores the totals as strings.
     */
    private void teknoloji_bakim_hesapla() {
        try {
            SharedPreferences dosya8 = getSharedPreferences("dat60175322", 0);
            int o_para=0;
            int o_nufus=0;
            int o_mutluluk=0;


            // Levels 1 to 9 each hold ten "#"-separated flags, and every "1" adds that level's
            // bonus. Levels 1 and 2 add nothing. A level with no saved string counts as all zeros.
            // For example, two "1" flags on level 4 give 26 population and 220000 money.
            for (int i = 1; i <= 9; i++) {
                String mevcut_t_dizi1 = dosya8.getString("teknik_seviye"+ i, "0#0#0#0#0#0#0#0#0#0");
                for (int s = 0; s <= 9; s++) {
                    String degerimiz2 = GameUtils.getField(mevcut_t_dizi1, s);
                    if(degerimiz2.equals("1")){
                        if(i==3){o_nufus+=35;}
                        if(i==4){o_nufus+=13;o_para+=110000;}
                        if(i==5){o_para+=93000;}
                        if(i==6){o_para+=23000;o_nufus+=16;o_mutluluk+=1;}
                        if(i==7){o_para+=120000;}
                        if(i==8){o_para+=130000;}
                        if(i==9){o_para+=150000;}
                    }
                }
            }
            // The totals are rebuilt from zero on each call and overwrite the stored values, so
            // running this again does not add the bonuses twice.
            savePreference("teknik_mevcut_para",String.valueOf(o_para));
            savePreference("teknik_mevcut_nufus",String.valueOf(o_nufus));
            savePreference("teknik_mevcut_mutluluk",String.valueOf(o_mutluluk));

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * saldiri_turu is passed on unchanged. rt_sonuc picks which of the four texts is shown.
     */
    private void handleAiAction(int saldiri_turu, String ulke_isim, String d_milyon, String d_budget_milyon, int rt_sonuc) {teknoloji_saldiri_sonucu(saldiri_turu, ulke_isim, d_milyon, d_budget_milyon, rt_sonuc);}
    private void teknoloji_saldiri_sonucu(int saldiri_turu, String ulke_isim, String d_milyon, String d_budget_milyon, int rt_sonuc) {
        try {
            Dialog teknoloji_savas_notifi = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            teknoloji_savas_notifi.requestWindowFeature(Window.FEATURE_NO_TITLE);
            teknoloji_savas_notifi.setContentView(R.layout.custom_tek_onay_arayuz);
            teknoloji_savas_notifi.setCancelable(false);
            Objects.requireNonNull(teknoloji_savas_notifi.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView rt_metin1 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_text_u1);
            TextView rt_metin2 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_text_u2);
            ProgressBar rt_sonuc_p = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_cubuk);

            Button rt_b_secim1 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_btn1);
            Button rt_b_secim2 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_btn2);


            int para_miktari = GameUtils.randomInt(10000000, 32000000);

            int mil_rast = GameUtils.randomInt(1, 100);
            int mil = 0;


            // A roll above 71 removes the whole current value, so mil_son becomes 0. Otherwise
            // only 15 to 22 points are removed.
            if (mil_rast > 71){ mil = Integer.parseInt(d_milyon); }else{ mil = GameUtils.randomInt(15, 22); }
            int bud = GameUtils.randomInt(2, 5);
            // Clamped at 0 so a removal larger than the current value never shows a negative
            // result. parseInt throws on non-numeric input, and the outer catch then logs it and
            // the dialog is never shown.
            int mil_son = Math.max(Integer.parseInt(d_milyon) - mil, 0);
            // Same floor at 0 for the budget. For example, d_budget_milyon "3" with bud 5 gives 0,
            // not -2.
            int bud_son = Math.max(Integer.parseInt(d_budget_milyon) - bud, 0);


            SpannableString ss_rt1 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info1), "#a6001a",  0.9f);
            SpannableString ss_rt2 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info2), "#a6001a",  0.9f);
            SpannableString ss_rt3 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info3), "#a6001a",  0.9f);
            SpannableString ss_rt4 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info4), "#a6001a",  0.9f);

            SpannableString ss_rt5 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt6 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt7 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt8 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", ulke_isim), "#000000", 0.9f);


            SpannableString ss_rt9 = GameUtils.styledText("\n" +getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.9f);
            // Shows the value before and after the removal, in that order.
            SpannableString ss_rt10 = GameUtils.styledText("%"+d_milyon+" > %"+mil_son, "#633517", 0.9f);


            SpannableString ss_rt11 = GameUtils.styledText("\n" +getResources().getString(R.string.bilim_b_number), "#000000", 0.9f);
            SpannableString ss_rt12 = GameUtils.styledText(d_budget_milyon+" / "+bud, "#633517", 0.9f);


            SpannableString ss_rb1 = GameUtils.styledText("\n" +getResources().getString(R.string.tek975261745_son_para), "#000000", 0.9f);
            SpannableString ss_rb2 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(para_miktari)) + " " + para_birimi, "#004d33", 0.9f);



            // Only results 1 to 4 fill the texts. Any other value leaves both text views empty but
            // still shows the dialog. The population line appears only for result 1, and the
            // budget line only for result 4.
            switch(rt_sonuc){
                case 1:
                    rt_metin1.setText(TextUtils.concat(ss_rt1));
                    rt_metin2.setText(TextUtils.concat(ss_rt5,ss_rt9, ss_rt10,ss_rb1,ss_rb2));
                    break;
                case 2:
                    rt_metin1.setText(TextUtils.concat(ss_rt2));
                    rt_metin2.setText(TextUtils.concat(ss_rt6,ss_rb1,ss_rb2));
                    break;
                case 3:
                    rt_metin1.setText(TextUtils.concat(ss_rt3));
                    rt_metin2.setText(TextUtils.concat(ss_rt7,ss_rb1,ss_rb2));
                    break;
                case 4:
                    rt_metin1.setText(TextUtils.concat(ss_rt4));
                    rt_metin2.setText(TextUtils.concat(ss_rt8, ss_rt11,ss_rt12, ss_rb1,ss_rb2));
                    break;
            }

            // The first button gets all the values drawn here, including the clamped mil_son and
            // bud_son. Nothing is written in this method itself.
            rt_b_secim1.setOnClickListener(new EconomyClickListener(Activity_oyun_ekran.this,rt_sonuc_p,rt_b_secim1,rt_b_secim2,rt_sonuc,para_miktari,saldiri_turu,mil_son,teknoloji_savas_notifi,ulke_isim,bud_son));
            rt_b_secim2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 450){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // Declining only closes the dialog and changes no stored value.
                        teknoloji_savas_notifi.dismiss();
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            teknoloji_savas_notifi.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the factory detail text for a zero-based index, or "-".
     */
    private String getFactoryDetail(int sayi) {return fabrika_acilis_ozel(sayi);}
    private String fabrika_acilis_ozel(int sayi) {
       String donen = "-";

       try {
           String[] fabrikaDetaylari = {
                   getResources().getString(R.string.fabrika_detay1),
                   getResources().getString(R.string.fabrika_detay2),
                   getResources().getString(R.string.fabrika_detay3),
                   getResources().getString(R.string.fabrika_detay4),
                   getResources().getString(R.string.fabrika_detay5),
                   getResources().getString(R.string.fabrika_detay6),
                   getResources().getString(R.string.fabrika_detay7),
                   getResources().getString(R.string.fabrika_detay8),
                   getResources().getString(R.string.fabrika_detay9),
                   getResources().getString(R.string.fabrika_detay10),
                   getResources().getString(R.string.fabrika_detay11),
                   getResources().getString(R.string.fabrika_detay12),
                   getResources().getString(R.string.fabrika_detay13),
                   getResources().getString(R.string.fabrika_detay14),
                   getResources().getString(R.string.fabrika_detay15),
                   getResources().getString(R.string.fabrika_detay16),
                   getResources().getString(R.string.fabrika_detay17),
                   getResources().getString(R.string.fabrika_detay18),
                   getResources().getString(R.string.fabrika_detay19),
                   getResources().getString(R.string.fabrika_detay20)
           };
           // sayi is zero-based and valid only from 0 to 19. Any other index, or a failed string
           // lookup, returns "-".
           donen = fabrikaDetaylari[sayi];
       }catch (Exception e){
           donen ="-";
       }
       return donen;
    }

    /**
     * Warns when stored money is at most 500000 or happiness at most 20.
     */
    private void uyariarasi() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
            String ul_para = prefs.getString("oyuncu_toplam_para", "0");
            String ul_mutluluk = prefs.getString("oyuncu_mutluluk", "0");

            String dikkatBasligi = getResources().getString(R.string.ekstra_dikkat) + " !!!";

            // A non-numeric stored value throws here, and the exception is logged with no warning
            // shown.
            long deger_sp = Long.parseLong(ul_para);
            long deger_sm = Long.parseLong(ul_mutluluk);

            // The two checks are independent, so both warnings can appear one after the other.
            if (deger_sp <= 500000) {
                showWarningDialog(R.drawable.vektor_dikkat, dikkatBasligi + "\n" + getResources().getString(R.string.ekstra_ayar_msg1));
            }

            // Happiness of 20 or less triggers its own warning even when money is above the limit.
            if (deger_sm <= 20) {
                showWarningDialog(R.drawable.vektor_dikkat, dikkatBasligi + "\n" + getResources().getString(R.string.ekstra_ayar_msg2));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // yüzde 27 olasılıkla değer düşer, aksi halde seviyeye göre artar
    private String fiyat_degisim_hesapla(final String seviye, final String fiyat) {
        // Returns the new price as a string. The input must parse as a long.
        try {
            long yeniFiyat = Long.parseLong(fiyat);
            int artisYuzdesi = 0;
            int deger1 = GameUtils.randomInt(1, 100);
            String donen = "";

            // Rolls above 27 raise the value by a rate that depends on the level in seviye. Other
            // rolls cut it by 5 to 20 percent, as the comment above says.
            if (deger1 > 27) {
                switch (seviye) {
                    case "1":
                        artisYuzdesi = GameUtils.randomInt(1, 4);
                        // Multiplying before dividing keeps the integer result exact to the unit.
                        // For example, 1000 at level "3" becomes 1000*6/100 + 1000 = 1060. Small
                        // values can stay the same: 10 at level "2" gives 10*4/100 = 0, so it
                        // stays 10.
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                    case "2":
                        artisYuzdesi = 4;
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                    case "3":
                        artisYuzdesi = 6;
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                    case "4":
                        artisYuzdesi = 8;
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                    case "5":
                        artisYuzdesi = 10;
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                    default:
                        artisYuzdesi = 3;
                        yeniFiyat = yeniFiyat * artisYuzdesi / 100 + yeniFiyat;
                        break;
                }
            } else {
                // For example, 1000 with a cut of 12 becomes 1000 - 120 = 880. Repeated cuts never
                // drop a positive value below zero.
                yeniFiyat = yeniFiyat - (yeniFiyat * GameUtils.randomInt(5, 20) / 100);
            }
            donen = String.valueOf(yeniFiyat);
            return donen;
        } catch (Exception ex) {
            // A non-numeric or null price falls back to "1000" instead of passing the error to the
            // caller.
            return "1000";
        }
    }



    //DEĞİŞKENLER\\
    //----------------\\








    private void checkEnemyAttackPopup() {

        try {

            int a_say = GameUtils.randomBetween(1, 100);

            // Values 1 to 18 stop the event, so a popup is considered on about 82 percent of
            // calls.
            if (a_say <= 18) return;


            SharedPreferences ayarlar = getSharedPreferences("dat60175322", 0);

            String bm_verisi = ayarlar.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bm = GameUtils.dataField(bm_verisi, 0);
            String bm_kurulus = GameUtils.dataField(bm_verisi, 2);

            // An active bm record with field 2 set to "1" suppresses every AI attack popup. The
            // default value "YOK#..." never matches, so saves without the key are not protected.
            if (bm.equals("DEVAM") && bm_kurulus.equals("1")) {
                GameUtils.logError("Yapayzeka Saldırı Popup Engellendi.");
                return;
            }

            // Ids 1 to 3 pick the missile texts and 4 picks the aircraft texts and image, both
            // below and in the button handlers.
            int yonlen_id = GameUtils.randomBetween(1, 4);
            //YONLEN ID ÇIKMASI YAPILDI


            int yonlen_ulke = GameUtils.randomBetween(1, 100);


            String oyuncu_nufus = ayarlar.getString("oyunULKE" + yonlen_ulke, "");
            String ulke_adi = GameUtils.dataField(oyuncu_nufus, 0);
            String ulke_sahip = GameUtils.dataField(oyuncu_nufus, 10);
            String ulke_nufus = GameUtils.dataField(oyuncu_nufus, 13);
            String ulke_durum = GameUtils.dataField(oyuncu_nufus, 17);


            // Only AI-owned countries whose field 13 is not "100" can attack, and they must also
            // be in state DURUM3. An empty record from a missing key fails the owner check, and
            // the method does nothing.
            if (ulke_sahip.equals("YAPAYZEKA") && !ulke_nufus.equals("100")) {

                if (ulke_durum.equals("DURUM3")) {

                    // Reads field 4 of establishment record 1 and takes the sub-entry picked by
                    // yonlen_id, so index 0 to 3 matches direction ids 1 to 4. A non-numeric or
                    // missing entry throws here and the outer catch drops the whole popup.
                    int askeri_enerji_toplan = Integer.parseInt(GameUtils.subField(GameUtils.dataField(new Activity_kurulus_ekran().getEstablishmentData(this, 1), 4), yonlen_id - 1));


                    // A defence value of 0 to 3 can still lose to this roll. The higher the stored
                    // value, the more often the interactive dialog opens instead of the direct
                    // loss report.
                    if (askeri_enerji_toplan <= GameUtils.randomBetween(0, 3)) {

                        // The direct loss ranges from 3124 to 35200 people and is subtracted
                        // through the "SIL" mode of adjustStoredValue.
                        int cikacak = GameUtils.randomBetween(3124, 35200);

                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(cikacak));


                        SpannableString spans1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", ulke_adi), "#a6001a", 0.7f);
                        SpannableString spans2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", ulke_adi), "#a6001a", 0.7f);
                        SpannableString spans3 = GameUtils.styledText("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                        SpannableString spans4 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                        SpannableString spans5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(cikacak)), "#a6001a", 0.7f);

                        spans1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        InfoDialog new_message = new InfoDialog(this, getResources());
                        if (yonlen_id == 4) {
                            new_message.show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{spans2, spans3, spans4, spans5}, R.drawable.savas_ucak);
                        } else {
                            new_message.show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{spans1, spans3, spans4, spans5}, R.drawable.savas_fuze);
                        }

                    } else {


                        Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
                        // The dialog cannot be cancelled, so it only closes through one of the
                        // three buttons.
                        dialog.setCancelable(false);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        TextView show_text = dialog.findViewById(R.id.kurulus9572612_fuze_text);
                        Button btn1 = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
                        Button btn2 = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
                        Button btn3 = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);

                        // The shelter count must beat a roll of 1 to 40 to enable the third
                        // button. For example, 25 shelters enable it 24 times in 40. A non-numeric
                        // value throws and drops the popup.
                        if (Long.parseLong(ayarlar.getString("oyuncu_barinak","0")) > GameUtils.randomBetween(1,40)) {
                            btn3.setEnabled(true);
                            btn3.setAlpha(1);
                        } else {
                            btn3.setEnabled(false);
                            btn3.setAlpha(0.4f);
                        }

                        try {

                            String ck1v1 = getResources().getString(R.string.kurulus2495725871_atak_a1).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            String ck1v2 = getResources().getString(R.string.kurulus2495725871_atak_a2).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            String ck1v3 = getResources().getString(R.string.kurulus2495725871_atak_a3).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            // The fourth variant's placeholder starts at 2 while the others start
                            // at 1.
                            String ck1v4 = getResources().getString(R.string.kurulus2495725871_atak_a4).replace("11111", String.valueOf(GameUtils.randomBetween(2, 4)));

                            SpannableString v1 = GameUtils.styledText("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                            SpannableString v2 = GameUtils.styledText(ulke_adi, "#00477e", 0.9f);
                            SpannableString v3 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);


                            if (yonlen_id == 1) {
                                show_text.setText(TextUtils.concat(ck1v1, v1, v2, v3));
                            } else if (yonlen_id == 2) {
                                show_text.setText(TextUtils.concat(ck1v2, v1, v2, v3));
                            } else if (yonlen_id == 3) {
                                show_text.setText(TextUtils.concat(ck1v3, v1, v2, v3));
                            } else {
                                show_text.setText(TextUtils.concat(ck1v4, v1, v2, v3));
                            }

                        } catch (Exception e) {
                            // Text errors only leave the label unfilled. The dialog still shows
                            // and its buttons still work.
                            GameUtils.logError(e.getMessage());
                        }

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //700 ms içindeki tekrar tıklamaları yok say
                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {

                                    // This button blocks the attack on rolls 31 to 100, which is
                                    // 70 percent of the time. Otherwise it loses 1124 to 35200
                                    // people.
                                    if (GameUtils.randomBetween(1, 100) > 30) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 35200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);

                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                            }
                        });


                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {


                                    // This button succeeds 65 percent of the time, with the same
                                    // loss range as the first button.
                                    if (GameUtils.randomBetween(1, 100) > 35) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 35200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);
                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                            }
                        });


                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {

                                    // The shelter option succeeds only 40 percent of the time but
                                    // caps the loss at 15200 people.
                                    if (GameUtils.randomBetween(1, 100) > 60) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 15200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);
                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            }
                        });


                        dialog.show();

                    }

                }

            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    private void collectTourismIncome() {

        try {

            SharedPreferences oyun_ayarlari = getSharedPreferences("dat60175322", 0);
            String oyuncu_para = oyun_ayarlari.getString("oyuncu_toplam_para", "0");
            String para_sembol = oyun_ayarlari.getString("oyuncu_sembol", "TL");
            String tarih = oyun_ayarlari.getString("dunya_tarih", "1");

            String turizm_data = oyun_ayarlari.getString("turizm_bilgiler", "0#0#0#0");

            String gunlukturist = GameUtils.dataField(turizm_data, 3);
            try {

                // The daily tourist counter in field 3 drops by one per call and never goes below
                // zero. A non-numeric field is logged and the rest of the method still runs.
                String yenile = String.valueOf(Integer.parseInt(gunlukturist) <= 0 ? 0 : Integer.parseInt(gunlukturist) - 1);
                String yeni_turizm_data = GameUtils.replaceField(turizm_data, "#", 3, yenile);

                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString("turizm_bilgiler", yeni_turizm_data);
                editor.apply();

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Payout and market rate refresh happen only when periodDay returns 0 for the stored
            // world date.
            if (GameUtils.periodDay(tarih) == 0) {

                List<String> list1 = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                // Ten buy and ten sell rates are each drawn from 3584 to 7000 and stored as list
                // data for the market keys.
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));


                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));


                String g_1 = GameUtils.listToData(list1.toString());
                String g2_1 = GameUtils.listToData(list2.toString());


                String gunlukturist1 = GameUtils.dataField(turizm_data, 0);
                String gunlukturist2 = GameUtils.dataField(turizm_data, 1);
                String gunlukturist3 = GameUtils.dataField(turizm_data, 2);
                // Fields 0, 1 and 2 are weighted 10000, 150000 and 184400. For example, counts 2,
                // 1 and 3 give 20000 + 150000 + 553200 = 723200. A non-numeric field throws, so no
                // money or rates are saved that period.
                long toplamtarih_kazanc = Long.parseLong(gunlukturist1) * 10000L + Long.parseLong(gunlukturist2)
                        * 150000L + Long.parseLong(gunlukturist3) * 184400L;


                long toplamkazanc = Long.parseLong(oyuncu_para) + toplamtarih_kazanc;


                // Only field 2 is reset after payout, while fields 0 and 1 keep earning in later
                // periods. The string is built from the turizm_data read at the start, so it
                // overwrites the field 3 decrement saved just above.
                String sifirlanmisTurizmData = GameUtils.replaceField(turizm_data, "#", 2, "0");

                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(toplamkazanc));
                editor.putString("turizm_bilgiler", sifirlanmisTurizmData);
                editor.putString("piyasa_kur_al", g_1);
                editor.putString("piyasa_kur_sat", g2_1);
                editor.apply();

                // A news entry is added only for a positive income, but the rates and balance are
                // saved either way.
                if (toplamtarih_kazanc > 0L) {


                    addNewsEntry(R.drawable.savas_ekran_para, getResources().getString(R.string.turizm_gelir_msg) + GameUtils.formatNumber(String.valueOf(toplamtarih_kazanc)) + " " + para_sembol);


                }


            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }


    /**
     * Static accessor pair for attackKind, which starts at 1. The setter returns the value it
     * stored.
     */
    public static int getAttackKind(Activity_oyun_ekran activity) {
        return activity.attackKind;
    }


    public static int setAttackKind(Activity_oyun_ekran activity, int kind) {
        activity.attackKind = kind;
        return kind;
    }


    private void triggerEstablishmentProblem(int id, String adi_var) {

        try {

            int ver_ihtimal = GameUtils.randomBetween(1, 100);
            // The method does anything only on rolls 93 to 100, which is 8 percent of calls.
            if (ver_ihtimal > 92) {


                SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                String kurulus_verisi = ayarlar.getString("kurulus_sorun" + id, "0#0#0");


                // The new record has the form "1#<0..3>#name". The leading "1" marks an open
                // problem for this id.
                String ver = "1#" + GameUtils.randomBetween(0, 3) + "#" + adi_var;


                String yazi = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile).replace("11111", adi_var);
                // An existing open problem is renewed 76 percent of the time and cleared
                // otherwise, and clearing adds no news. A closed slot opens a problem only 26
                // percent of the time.
                if (GameUtils.dataField(kurulus_verisi, 0).equals("1")) {

                    if (GameUtils.randomBetween(1, 100) > 24) {
                        savePreference("kurulus_sorun" + id, ver);
                    } else {
                        savePreference("kurulus_sorun" + id, "0#0#0");
                        return;
                    }

                } else {

                    if (GameUtils.randomBetween(1, 100) > 74) {
                        savePreference("kurulus_sorun" + id, ver);
                    } else {
                        return; //Çık
                    }

                }

                // News is added only when a problem record was just written.
                addNewsEntry(R.drawable.vektor_talep, yazi);

            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }


    private String resolveCountryName(String XOK_HEDEF_KAYNAK, String ULKE_ID) {

        try {

            String ulke_isim = "-";

            SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String ulke_verisi = ayarlar.getString("oyunULKE" + ULKE_ID, "");

            // "HEDEF" selects the target. Any other value is treated as the source. Id "0" means
            // all states for a target and the player's own country for a source.
            if (XOK_HEDEF_KAYNAK.equals("HEDEF")) {
                //hedef
                if (ULKE_ID.equals("0")) {
                    ulke_isim = getResources().getString(R.string.bm610881_butun_devlet);
                } else {
                    ulke_isim = GameUtils.dataField(ulke_verisi, 0);
                }
            } else {
                //kaynak
                if (ULKE_ID.equals("0")) {
                    ulke_isim = ayarlar.getString("oyuncu_ulke", "");
                } else {
                    ulke_isim = GameUtils.dataField(ulke_verisi, 0);
                }
            }

            return ulke_isim;


        } catch (Exception ex) {
            // Any failure, such as a null argument, yields the placeholder "-".
            return "-";
        }

    }


    private String getMineName(String sayi) {

        try {

            String adi = "";
            String[] maden_adi = new String[]{
                    getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)
            };

            // The mine number is 1-based, so 1 to 10 map to maden_ad01 to maden_ad10. Out-of-range
            // or non-numeric input falls through to the empty string.
            adi = maden_adi[Integer.parseInt(String.valueOf(sayi)) - (1)];
            return adi;

        } catch (Exception e) {
            return "";
        }


    }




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

    // The atmosphere device's daily effect on its target country (oyuncu_atmosfer field 3): the
    // drought, storms or floods it brings take 1 to 3 percent of the country's money (field 2) and
    // population (field 4).
    private void updateAtmosphereDevice(String countryIndex) {
        try {
            String countryData = getCountryStatus(countryIndex);
            int loss = GameUtils.randomInt(1, 3);
            long money = Long.parseLong(GameUtils.getField(countryData, 2));
            long population = Long.parseLong(GameUtils.getField(countryData, 4));
            savePreference("oyunULKE" + countryIndex, GameUtils.setField(GameUtils.setField(countryData, "#", 2,
                    String.valueOf(money - GameUtils.percentOf(loss, money))), "#", 4,
                    String.valueOf(population - GameUtils.percentOf(loss, population))));
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    // The target country's record, for the log line above.
    private String getCountryStatus(String countryIndex) {
        return getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
    }

    /**
     * Static entry point that only forwards to the instance method with the same arguments.
     */
    public static void accessRefreshUnitList(Activity_oyun_ekran activity, final Spinner sp, final TextView tv_hafiza_durum, final TextView tv_hafiza_bilgi, final ImageView iw_hafiza_islem, final LinearLayout ll_hafiza_list, final ImageButton ib_hafiza_02, final String arg) {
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
     * Static entry point that only calls showRedeemCodeDialog on the given activity.
     */
    public static void refreshGameScreen(Activity_oyun_ekran activity) {
        activity.showRedeemCodeDialog();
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
     * Static entry point that passes arg unchanged to addUsedFreeCode.
     */
    public static void markCodeUsed(Activity_oyun_ekran activity, String arg) {
        activity.addUsedFreeCode(arg);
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

                String oCandidateCountry = prefOyun.getString("oyunULKE" + i, "");

                String oCandidateController = GameUtils.getField(oCandidateCountry, 10);
                String oCandidateLevel = GameUtils.getField(oCandidateCountry, 13);
                String oCandidateState = GameUtils.getField(oCandidateCountry, 17);

                // Attacker pool: AI countries whose field 13 is not "100" and whose field 17 is
                // "DURUM3". Missing records use "" and do not match.
                if (oCandidateController.equals("YAPAYZEKA")) {
                    if (!oCandidateLevel.equals("100")) {
                        if (oCandidateState.equals("DURUM3")) {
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
                    String[] battleResult = GameUtils.resolveBattle(oPlayerArmies,
                            oCountryArmy, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));

                    // Savaş sonrası ordular.
                    String oPlayerArmyResult = battleResult[0];
                    String oAiArmyResult = battleResult[1];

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

                        SharedPreferences soundPrefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String soundSetting = soundPrefs.getString("oyun_arkaplan_ses", "111");
                        // The battle sound plays only when the background sound setting is one of
                        // these three values.
                        if (soundSetting.equals("111") || soundSetting.equals("222") || soundSetting.equals("333")) {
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
                        int borderResId = getResources().getIdentifier(
                                "border_hd_" + oCountryBorder, "drawable", getPackageName());

                        // Haber ekle.
                        addNewsEntry(borderResId, oCountryName + ", "
                                + getResources().getString(R.string.hareket_attack));

                        // Savaş popup.
                        showAttackPopup(
                                borderResId,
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




    private InterstitialAd interstitialAd;


    public MediaPlayer _media_player;

    public List<Integer> _intList;
    public List<String> _stringList;

    public int _radioSelected = 0;

    // An AI-owned country offers to buy part of the player's stock of one factory product.
    public void _gelenTicaret() {
        try {

            int _sira = GameUtils.randomInt(1, 100);

            SharedPreferences sht;
            sht = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String _semboll = sht.getString("oyuncu_sembol", "TL");

            String _fabrikaDetaylari = sht.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String _arananVeri = sht.getString("oyunULKE" + String.valueOf((long) (_sira)), "");

            String _celUlke = GameUtils.getField(_arananVeri, (0));
            String _celUlkeKod = GameUtils.getField(_arananVeri, (6));
            String _celSahibi = GameUtils.getField(_arananVeri, (10));
            String _celUlkeDurum = GameUtils.getField(_arananVeri, (17));
            String _celUlkeKar = GameUtils.getField(_arananVeri, (19));
            String _celUlkeDurum1 = GameUtils.getField(_arananVeri, (20));

            int _rankrasgele = GameUtils.randomInt(1, 20);

            // _rankrasgele runs from 1 to 20 and names one of the twenty factory products. It is
            // 1-based for the "fabrika_kaynak" image name, while _rank, one less, indexes the
            // stock list and factoryPrices.
            String _rankfabrikadayapabil = GameUtils.getField(_fabrikaDetaylari, (_rankrasgele - 1));
            // The quantity offered is drawn from 1 up to the player's stock of this product. Since
            // the dialog needs a quantity above 1, a stock of 0 or 1 never produces an offer. A
            // non-numeric field throws and is caught by the outer handler.
            int _rankolusfabrikaadet = GameUtils.randomInt(1, Integer.parseInt(_rankfabrikadayapabil));
            int _rank = _rankrasgele - 1;

            // An offer comes only from a country held by the AI, in state DURUM1, with flag index
            // 20 equal to "1". A missing country record reads as an empty string, fails these
            // checks, and shows nothing.
            if (_celSahibi.equals("YAPAYZEKA")) {
                if (_celUlkeDurum.equals("DURUM1")) {
                    if (_celUlkeDurum1.equals("1")) {
                        if (_rankolusfabrikaadet > 1) {
                            final Dialog _dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                            _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            _dialog.setContentView(R.layout.custom_gelen_ticaret);
                            // The dialog cannot be cancelled with back or an outside tap, so it
                            // closes only through the accept and reject buttons.
                            _dialog.setCancelable(false);

                            final ImageView _imslivper_evresim1 = (ImageView) _dialog.findViewById(R.id.xml_gelen_ticaret_res1);
                            final ImageView _imslivper_evresim2 = (ImageView) _dialog.findViewById(R.id.xml_gelen_ticaret_res2);
                            final TextView _text21 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text1);
                            final TextView _text22 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text2);
                            final TextView _text23 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_textpara);
                            final TextView _text24 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text6);
                            final TextView _text25 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text34);
                            final ImageButton _btnsatiskabul = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn1);
                            final ImageButton _btnsilkabul = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn2);
                            final ImageButton _btnsilred = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn3);

                            try {
                                // Images are looked up by name at runtime. A missing drawable
                                // gives id 0, and the error image set through F() stands in for
                                // it; a failure here does not stop the dialog from opening.
                                int resID1 = getResources().getIdentifier("border_hd_" + _celUlkeKod, "drawable", getPackageName());
                                int resID2 = getResources().getIdentifier("fabrika_kaynak".concat(String.valueOf((long) (_rankrasgele))), "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(resID1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imslivper_evresim1);
                                Glide.with(Activity_oyun_ekran.this).load(resID2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imslivper_evresim2);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            _text21.setText(TextUtils.concat(_celUlke));

                            // Base value is unit price times quantity, for example 3 units at
                            // 1,500 give 4,500. The margin shown to the player is always measured
                            // against this figure.
                            long _eskifiyat = Long.parseLong(GameUtils.factoryPrices[_rank]) * _rankolusfabrikaadet;

                            // The opening offer is derived from the buyer's profit field (index
                            // 19) and the base value. If it exceeds the base value, the margin is
                            // shown in green with one label; otherwise it is shown in red with the
                            // other.
                            String alisFiyati = fiyat_degisim_hesapla(_celUlkeKar, String.valueOf(_eskifiyat));
                            _text24.setText(alisFiyati);

                            String _tica1 = getResources().getString(R.string.ticaret_gelen1);
                            String _tica2 = getResources().getString(R.string.ticaret_gelen2);
                            String _tika1 = getResources().getString(R.string.para);
                            String _tika2 = getResources().getString(R.string.birim_maliyet);
                            String _tika3 = getResources().getString(R.string.tica1);
                            String _tika4 = getResources().getString(R.string.tica2);
                            String _mal = _rankfabrikadayapabil + "/" + _rankolusfabrikaadet + " " + getFactoryDetail(_rank);

                            _text22.setText(TextUtils.concat(_celUlke + ", " + _tica1));
                            _text23.setText(TextUtils.concat(_tica2 + _mal + "\n" + _tika1 + GameUtils.formatNumber(_text24.getText().toString()) + " " + _semboll));
                            // The margin can be negative when the offer is below the base value,
                            // and it is formatted with its sign.
                            String _kar = GameUtils.formatNumber(String.valueOf(Long.parseLong(alisFiyati) - _eskifiyat)) + " " + _semboll;
                            if (Long.parseLong(alisFiyati) > _eskifiyat) {
                                _text25.setTextColor(Color.parseColor("#457725"));
                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika3, _kar));
                            } else {
                                _text25.setTextColor(Color.parseColor("#a6001a"));
                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika4, _kar));
                            }

                            // Haggle: raise the offer, or the buyer may walk away.
                            _btnsatiskabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        // Clicks within 880 ms of the last recorded click are
                                        // ignored. The last-click time is shared by every handler,
                                        // so a tap on one button also briefly blocks the others.
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 880) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());

                                        int _rankyuzde = GameUtils.randomInt(1, 100);

                                        // A roll of 35 to 100 raises the offer. A roll of 1 to 34
                                        // ends haggling and disables both the haggle and accept
                                        // buttons, leaving only reject.
                                        if (_rankyuzde > 34) {
                                            // The offer is read back from _text24 as a plain
                                            // number. That field must therefore never hold
                                            // formatted text such as thousands separators; the
                                            // formatted figure goes to _text23 instead.
                                            long _mevcutfiyat = Long.parseLong(_text24.getText().toString());

                                            // Step size grows with the current offer, so each
                                            // accepted haggle adds a bounded random amount: above
                                            // 100,000,000 it adds 1,000,000 to 3,200,000, and at
                                            // or below 5,000,000 only 50,000 to 90,000. The new
                                            // value is written back to _text24, which is the only
                                            // place the running offer is kept.
                                            long _yenifiyat = _mevcutfiyat + (_mevcutfiyat > 100000000L ? GameUtils.randomInt(1000000, 3200000)
                                                    : _mevcutfiyat > 50000000L ? GameUtils.randomInt(700000, 1600000)
                                                    : _mevcutfiyat > 20000000L ? GameUtils.randomInt(300000, 900000)
                                                    : _mevcutfiyat > 10000000L ? GameUtils.randomInt(250000, 800000)
                                                    : _mevcutfiyat > 5000000L ? GameUtils.randomInt(200000, 700000)
                                                    : GameUtils.randomInt(50000, 90000));

                                            _text24.setText(String.valueOf(_yenifiyat));

                                            String _mal = _rankfabrikadayapabil + "/" + _rankolusfabrikaadet + " " + describeAt(Activity_oyun_ekran.this, _rank);
                                            _text23.setText(TextUtils.concat(_tica2 + _mal + "\n" + _tika1 + GameUtils.formatNumber(_text24.getText().toString()) + " " + _semboll));
                                            String _kar = GameUtils.formatNumber(String.valueOf(Long.parseLong(_text24.getText().toString()) - _eskifiyat)) + " " + _semboll;
                                            if (Long.parseLong(_text24.getText().toString()) > _eskifiyat) {
                                                _text25.setTextColor(Color.parseColor("#457725"));
                                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika3, _kar));
                                            } else {
                                                _text25.setTextColor(Color.parseColor("#a6001a"));
                                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika4, _kar));
                                            }

                                            _text22.setTextColor(Color.parseColor("#004d33"));
                                            _btnsatiskabul.setEnabled(true);
                                            _btnsatiskabul.setAlpha((float) (1));
                                        } else {
                                            String _gelen3 = getResources().getString(R.string.pazar_red);
                                            _text22.setText(_gelen3);
                                            _text22.setTextColor(Color.parseColor("#a6001a"));
                                            _btnsatiskabul.setEnabled(false);
                                            _btnsatiskabul.setAlpha((float) (0.3));
                                            _btnsilkabul.setEnabled(false);
                                            _btnsilkabul.setAlpha((float) (0.3));
                                        }
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            // Accept: remove the sold goods from stock and add the price to the player's money.
                            _btnsilkabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 880) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        SharedPreferences shtf;
                                        shtf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                                        String _para = shtf.getString("oyuncu_toplam_para", "0");
                                        String _faa = shtf.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

                                        String _forladi = GameUtils.getField(_faa, (_rank));
                                        // Stock is re-read at accept time because it may have
                                        // dropped since the dialog opened. If fewer than
                                        // _rankolusfabrikaadet units remain, nothing is sold and
                                        // only a message is shown.
                                        if (Long.parseLong(_forladi) - _rankolusfabrikaadet >= 0) {
                                            long _eksilt = Long.parseLong(_forladi) - _rankolusfabrikaadet;
                                            // Only the field at index _rank is replaced. The other
                                            // nineteen counts in the '#'-separated list keep their
                                            // values.
                                            String _yeniFaa = GameUtils.replaceField(_faa, "#", (_rank), String.valueOf(_eksilt));
                                            // The paid amount is the current haggled value in
                                            // _text24, not the first offer, so every raise made
                                            // before accepting is paid out.
                                            long _yenipara = Long.parseLong(_para) + Long.parseLong(_text24.getText().toString());
                                            // Money and stock are written in one editor and one
                                            // apply(), so they are stored together rather than one
                                            // without the other.
                                            SharedPreferences.Editor shtt = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                                            shtt.putString("oyuncu_toplam_para", String.valueOf(_yenipara));
                                            shtt.putString("fabrika_detaylar", _yeniFaa);
                                            shtt.apply();

                                            updateScreen();
                                            _dialog.dismiss();
                                        } else {
                                            _dialog.dismiss();
                                            StyleableToast.makeText(Activity_oyun_ekran.this, getResources().getString(R.string.tica_msg), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                                        }
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _btnsilred.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        // Reject uses a shorter 240 ms guard but updates the same
                                        // shared last-click time.
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 240) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _dialog.show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Now and then a random AI-owned country makes an offer; accepting adds its payment to the player's money.
    public void _adamlarSecildi() {
        try {

            // Only rolls of 125 to 160 go on, which is 36 out of 160, or 22.5% of calls.
            int _prasgele = GameUtils.randomInt(1, 160);

            if (_prasgele > 124) {
                int _sira = GameUtils.randomInt(1, 100);
                SharedPreferences sht;
                sht = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                String _semboll = sht.getString("oyuncu_sembol", "TL");

                String _arananVeri = sht.getString("oyunULKE" + String.valueOf((long) (_sira)), "");

                String _celUlke = GameUtils.getField(_arananVeri, (0));
                String _celUlkeKod = GameUtils.getField(_arananVeri, (6));
                String _celSahibi = GameUtils.getField(_arananVeri, (10));
                String _celUlkeDurum = GameUtils.getField(_arananVeri, (17));
                String _celUlkeAdam = GameUtils.getField(_arananVeri, (22));

                if (_celSahibi.equals("YAPAYZEKA")) {
                    if (_celUlkeDurum.equals("DURUM1")) {
                        // Needs a positive count in field 22. A non-numeric value throws and is
                        // caught by the outer handler, so no dialog appears.
                        if (Long.parseLong(_celUlkeAdam) > 0) {
                            // The payout is a random base of 1,450,000 to 5,780,001 plus count
                            // times 1,071 to 1,453 per unit. For example, 100 units at 1,200 add
                            // 120,000. It is fixed when the dialog opens, so accepting pays
                            // exactly the figures shown.
                            int _sayi250 = GameUtils.randomInt(1450000, 5780001);
                            int _rasgeleAdamUcret = GameUtils.randomInt(1071, 1453);
                            long _toplamUcret = Long.parseLong(_celUlkeAdam) * _rasgeleAdamUcret;
                            long _guncelPara = _sayi250 + _toplamUcret;
                            final Dialog _dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                            _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            _dialog.setContentView(R.layout.custom_gelen_adamlar);
                            _dialog.setCancelable(false);

                            final ImageView _imgdevletislet_evresim1 = (ImageView) _dialog.findViewById(R.id.xml_cus2147666gelenadam1);
                            final TextView _text21 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam2);
                            final TextView _text22 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam3);
                            final TextView _text23 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam4);
                            final ImageButton _btnkabul = (ImageButton) _dialog.findViewById(R.id.xml_cus2147666gelenadamb1);
                            final ImageButton _btnred = (ImageButton) _dialog.findViewById(R.id.xml_cus2147666gelenadamb2);

                            try {
                                int resID1 = getResources().getIdentifier("border_hd_" + _celUlkeKod, "drawable", getPackageName());

                                Glide.with(Activity_oyun_ekran.this).load(resID1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imgdevletislet_evresim1);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            try {
                                SpannableString _spnkar = GameUtils.styledText(getResources().getString(R.string.adamlar_custom_secilen) + _celUlkeAdam, "#ffbb00", (float) (0.9));
                                // The displayed per-unit total leaves out the base amount, which
                                // is shown separately in _text23. Accepting pays both together.
                                SpannableString _spngelecek = GameUtils.styledText(getResources().getString(R.string.invest_eks) + "+" + GameUtils.formatNumber(String.valueOf(_toplamUcret)) + " " + _semboll, "#f1eaee", (float) (0.9));
                                // Picks one of 15 string resources named "yatirim1" to
                                // "yatirim15". A missing name gives id 0, getString throws, and
                                // this block's catch leaves the texts unset.
                                int _alansayi = GameUtils.randomInt(1, 15);
                                int _ydev = getResources().getIdentifier("yatirim" + _alansayi, "string", getPackageName());
                                String _detaystring = getResources().getString(R.string.alan_bilgi) + getResources().getString(_ydev);
                                String _ilkistring = _celUlke + ", " + getResources().getString(R.string.adamlar_onay) + "\n\n" + _detaystring;
                                String _ucuncustring = getResources().getString(R.string.maden_para) + GameUtils.formatNumber(String.valueOf((long) (_sayi250))) + " " + _semboll;
                                _text21.setText(TextUtils.concat(_celUlke, "\n", _spnkar, "\n", _spngelecek));
                                _text22.setText(_ilkistring);
                                _text23.setText(_ucuncustring);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            _btnkabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 940) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());

                                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(_guncelPara));
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _btnred.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 940) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _dialog.show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public void playSound(int id) {
        try {
            // Only a player that is still playing is stopped and released. A finished player is
            // replaced without release() and left to garbage collection.
            if (_media_player != null && _media_player.isPlaying()) {
                _media_player.stop();
                _media_player.reset();
                _media_player.release();
                _media_player = null;
            }

            // create() returns null when the resource cannot be prepared. start() then throws, and
            // the catch below logs the error, so no sound plays.
            _media_player = MediaPlayer.create(Activity_oyun_ekran.this, id);
            _media_player.start();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

/**
 * Main game screen: reads the player's saved state from one preferences file and redraws the day,
 * stats, alliance, money and population views.
 */
	public TextView dayView, statsView, moneyView, happinessView, allianceView, newsCountView;
	public ImageButton allianceImage;

	public void updateScreen()
	{
		// Each display block below has its own try/catch, so a bad value in one block leaves the
		// other views updated; the outer catch only covers reading the preferences.
		try
		{
			// Prefdan gerekli deðerleri çek
			SharedPreferences p_oyuncu = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			// All values are stored as strings and parsed where needed; the defaults keep a fresh
			// or partial save from throwing at read time.
			String str_oyuncu_T = p_oyuncu.getString("dunya_tarih", "1");
			String str_oyuncu_Hd = p_oyuncu.getString("dunya_hiddet", "0");
			String str_oyuncu_Mt = p_oyuncu.getString("oyuncu_mutluluk", "0");
			String str_oyuncu_Lider = p_oyuncu.getString("oyuncu_lider", "HATA");
			String str_oyuncu_Ulke = p_oyuncu.getString("oyuncu_ulke", "HATA");
			String str_oyuncu_Sembol = p_oyuncu.getString("oyuncu_sembol", "@");
			String str_oyuncu_tPara = p_oyuncu.getString("oyuncu_toplam_para", "0");
			String str_oyuncu_tNufus = p_oyuncu.getString("oyuncu_toplam_nufus", "0");
			String str_oyuncu_Kod = p_oyuncu.getString("oyuncu_kod", "0");
			String str_oyuncu_Dunya_Kaos = p_oyuncu.getString("dunya_kaos", "0");
			String str_oyuncu_GZT = p_oyuncu.getString("haberler_gazete", "0");
			String str_oyuncu_Gunluk_Para = p_oyuncu.getString("oyuncu_gunluk_para", "0");
			String str_oyuncu_Yat_Sek_Para = p_oyuncu.getString("yat_sektor_para", "0");
			String str_oyuncu_Tekno_Para = p_oyuncu.getString("teknik_mevcut_para", "0");
			String str_oyuncu_Vergi = GameUtils.part(p_oyuncu.getString("oyuncu_vergi", "0"), 1); // Vergi gelir olarak eklenir
			// The default holds ten '#'-separated zeros, so summing its parts gives 0 income.
			String str_oyuncu_Kamu_Kurum_Durumlar = p_oyuncu.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			String str_oyuncu_tGunlukNufus = p_oyuncu.getString("oyuncu_gunluk_nufus", "0");
			String str_oyuncu_Tekno_Nufus = p_oyuncu.getString("teknik_mevcut_nufus", "0");
			String str_oyuncu_tGizliArg4 = p_oyuncu.getString("gizli_arg4", "0#0#0");
			String str_oyuncu_Korumalar_ids = p_oyuncu.getString("korumalar_id", "0");
			// The symbol is kept in a field so the money line below and other code use the same
			// symbol.
			currencySymbol = para_birimi = str_oyuncu_Sembol;
			// Deðerleri Ekranda Göster
			try
			{
				Locale currentLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
				String str_tarih = GameUtils.formatDate(str_oyuncu_T, currentLocale,
						getResources().getString(R.string.sadece_gun), true);
				dayView.setText(str_tarih);
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				// Kaos Durumuna göre hiddet gözüksün
				CharSequence sonucMT;
				// Rage is shown only while chaos is exactly "1"; any other value shows happiness
				// alone.
				if (str_oyuncu_Dunya_Kaos.equals("1"))
				{
					sonucMT = TextUtils.concat(getResources().getString(R.string.hiddet),
							"%", str_oyuncu_Hd,
							"\n", getResources().getString(R.string.mutluluk),
							"%", str_oyuncu_Mt);
				}
				else
				{
					sonucMT = TextUtils.concat(getResources().getString(R.string.mutluluk),
							"%", str_oyuncu_Mt);
				}
				statsView.setText(sonucMT);
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				// The border drawable is looked up by the player's code; an unknown code gives id
				// 0, and the request then falls back to resim_hata.
				int resID = getResources().getIdentifier("border_hd_" + str_oyuncu_Kod, "drawable", this.getPackageName());
				Glide.with(Activity_oyun_ekran.this).load(resID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(borderImage);
				// reis_birlik
				Activity_kurulus_ekran kuruluskirlari = new Activity_kurulus_ekran();
				// Key 999 gives the alliance name used by the switch, key 1 gives the custom
				// alliance record whose parts 9 and 10 hold its display text and icon suffix.
				String det_Key_org = kuruluskirlari.getOrgDetailKey(Activity_oyun_ekran.this, 999);
				String det_Key_SubType = kuruluskirlari.getOrgDetailKey(Activity_oyun_ekran.this, 1);
				SpannableString t_Ulke1 = GameUtils.styledText(str_oyuncu_Lider + "\n", "#633517", 0.9f);
				SpannableString t_Ulke2 = GameUtils.styledText(str_oyuncu_Ulke, "#a6001a", 1.1f);
				SpannableString t_Ulke2Alt = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
				SpannableString t_Ulke3 = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
				SpannableString t_Ulke4 = GameUtils.styledText("\n" + GameUtils.part(det_Key_SubType, 9), "#00477e", 0.9f);
				// A null alliance key makes this switch throw; the catch below then shows the
				// error message instead of the alliance text.
				switch (det_Key_org)
				{
					case "NATO":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke2Alt));
						Glide.with(Activity_oyun_ekran.this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceImage);
						break;
					case "SCO":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke3));
						Glide.with(Activity_oyun_ekran.this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceImage);
						break;
					case "OZEL":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke4));
						int id2;
						// Custom alliance icons are named rees_birlik_edit plus part 10 of the
						// record, for example rees_birlik_edit3.
						id2 = getResources().getIdentifier("rees_birlik_edit" + GameUtils.part(det_Key_SubType, 10), "drawable", this.getPackageName());
						Glide.with(Activity_oyun_ekran.this).load(id2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceImage);
						break;
					default:
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2));
						Glide.with(Activity_oyun_ekran.this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(allianceImage);
				}
			}
			catch (Exception e)
			{
				// Any failure in the border or alliance block replaces the whole alliance text
				// with the error message.
				allianceView.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
			}
			try
			{
				// Income adds daily money, sector investment, technology money, tax, public
				// institution parts and conquered-country income. If any one value does not parse,
				// the whole money and population block is skipped.
				long totalGelir = Long.parseLong(str_oyuncu_Gunluk_Para) + Long.parseLong(str_oyuncu_Yat_Sek_Para) + Long.parseLong(str_oyuncu_Tekno_Para) +
						Long.parseLong(str_oyuncu_Vergi) + GameUtils.sumParts(str_oyuncu_Kamu_Kurum_Durumlar) + getConquestTotal(1);
				long totalGider = GameUtils.calcDeduction(GameUtils.part(str_oyuncu_tGizliArg4, 0), GameUtils.part(str_oyuncu_tGizliArg4, 1),
						GameUtils.part(str_oyuncu_tGizliArg4, 2)) + GameUtils.countGuards(str_oyuncu_Korumalar_ids);
				// Net income, for example 500 income and 120 costs shows " (+380)" in green. Zero
				// or a loss shows in red with no plus sign, such as " (0)" or " (-40)".
				totalGelir = totalGelir - totalGider;
				long totalGunlukNufus = Long.parseLong(str_oyuncu_tGunlukNufus) + Long.parseLong(str_oyuncu_Tekno_Nufus) + getConquestTotal(2);
				SpannableString styledText1 = GameUtils.styledText(
						getResources().getString(R.string.yan_menu_paz1), "#633517", 1.1f);
				SpannableString styledText2 = GameUtils.styledText(
						getResources().getString(R.string.yan_menu_paz2), "#633517", 1.1f);
				SpannableString styledText3 = GameUtils.styledText(GameUtils.formatNumber(str_oyuncu_tPara)
						+ " " + currencySymbol, "#000000", 1.1f);
				SpannableString styledText4;
				SpannableString styledText5;
				if (totalGelir > 0)
				{
					styledText4 = GameUtils.styledText(
							" (+" + GameUtils.formatNumber(String.valueOf(totalGelir)) + ")", "#317f43", 0.9f);
				}
				else
				{
					styledText4 = GameUtils.styledText(
							" (" + GameUtils.formatNumber(String.valueOf(totalGelir)) + ")", "#a02128", 0.9f);
				}
				SpannableString styledText6 = GameUtils.styledText(
						GameUtils.formatNumber(str_oyuncu_tNufus), "#000000", 1.1f);
				// Population change always gets a '+' and green, even if the total is negative.
				styledText5 = GameUtils.styledText(
						" (+" + GameUtils.formatNumber(String.valueOf(totalGunlukNufus)) + ")", "#317f43", 0.9f);
				moneyView.setText(TextUtils.concat(styledText1, styledText3, styledText4));
				happinessView.setText(TextUtils.concat(styledText2, styledText6, styledText5));
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				int count = stringItems.size();
				if (count > 0)
				{
					newsCountView.setText(TextUtils.concat(String.valueOf(stringItems.size())));
					newsCountView.setVisibility(View.VISIBLE);
					// The world news dialog opens when the newspaper flag is "0" and readDays
					// returns 0. When the flag is set, it opens instead when countPendingDays
					// returns 0.
					if ((str_oyuncu_GZT.equals("0") && GameUtils.readDays(str_oyuncu_T) == 0) ||
							(!str_oyuncu_GZT.equals("0") && GameUtils.countPendingDays(str_oyuncu_T) == 0))
					{
						showWorldNewsDialog();
					}
					// Once the date check passes, both news lists are emptied together and the
					// counter is hidden, after any dialog above has been shown.
					if (GameUtils.compareTo(str_oyuncu_T, 2) == 0)
					{
						integerItems.clear();
						stringItems.clear();
						newsCountView.setText("");
						newsCountView.setVisibility(View.GONE);
					}
				}
				else
				{
					newsCountView.setText("");
					newsCountView.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
		}
		catch (Exception e)
		{
			GameUtils.logError("oyuncuEKRANGUNCELLE>" + e.getMessage());
		}
	}

	public void updateRecord(String op, String key, String value) {adjustStoredValue(op, key, value);}
	public void updateStat(String op, String key, String value) {adjustStoredValue(op, key, value);}
	public void refreshStats() {updateScreen();}
	public static void refreshGameState(Activity_oyun_ekran act) {act.updateScreen();}
	/**
	 * Adds ("EKLE") or subtracts ("SIL") a number from a long stored as a string under key. Any
	 * other op does nothing; a missing key counts as 0.
	 */
	public void adjustStoredValue(String op, String key, String value)
	{
		try
		{
			SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			// A non-numeric stored value or argument throws here and is only logged, so nothing is
			// saved.
			long long_prefDeger = Long.parseLong(prefs.getString(key, "0"));
			String yeni_deger;
			switch (op)
			{
				case "EKLE":
				{
					yeni_deger = String.valueOf(long_prefDeger + Long.parseLong(value));
					savePreference(key, yeni_deger);
					break;
				}
				case "SIL":
				{
					yeni_deger = String.valueOf(long_prefDeger - Long.parseLong(value));
					savePreference(key, yeni_deger);
					break;
				}
			}
		}
		catch (Exception e)
		{
			GameUtils.logError(e.getMessage());
		}
	}

	// Fethedilen ülkelerin gelir (1) veya nüfus (2) toplamý
	public long getConquestTotal(int index)
	{
		try
		{
			long longGain = 0L;
			long longNufus = 0L;
			SharedPreferences prefs;
			prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String strDurum;
			String str_durum_gain;
			String str_durum_nufus;
			for (int n_f = 1; n_f <= 100; n_f++)
			{
				String strUlke = prefs.getString("oyunULKE" + n_f, "HATA");
				strDurum = GameUtils.part(strUlke, 10);
				str_durum_gain = GameUtils.part(strUlke, 3);
				str_durum_nufus = GameUtils.part(strUlke, 5);

				switch (strDurum)
				{
					case "FETIH":
					{
						try
						{
							longGain += Long.parseLong(str_durum_gain);
							longNufus += Long.parseLong(str_durum_nufus);
						}
						catch (Exception e)
						{
							GameUtils.logError(e.getMessage());
							// A conquered country with a bad number adds nothing; if the gain
							// parses and the population does not, the gain is still counted.
							continue;
						}
						break;
					}
					default:
					{
						break;
					}
				}
			}
			// Index values other than 1 or 2, and any outer failure, return 0.
			if (index == 1)
				return longGain;
			else if (index == 2)
				return longNufus;
		}
		catch (Exception ignore)
		{
		}
		return 0L;
	}

/**
 * Hosts the in-game pop-up menus. Each menu button opens another screen, by class name, through
 * GameUtils.openScreen. Every click handler shares one static last-click time, so a tap in any of
 * these dialogs also blocks a tap in another dialog for the same interval.
 */

    private RewardedAd adInstance;



    public ImageButton enerji;



    public String paracins = "$";

    private int cankurtaranina = 1;

    /**
     * Builds the economy menu as a full-screen dialog with no title. The nine buttons bound first
     * always open their screen. The last four open their screen only when GameUtils.plans[0]
     * equals "PREMIUM", and show an InfoDialog otherwise. Any exception while building the dialog
     * is logged, and then no dialog is shown.
     */
    public void showEconomyDialog() {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.yenisayfa_ekonomi);
            f.setCancelable(true);
            // A transparent window background lets the layout's own shape and margins show through
            // in place of the default dialog frame.
            f.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Each findViewById must find its id in yenisayfa_ekonomi. A missing id yields null,
            // so the setOnClickListener call below throws. The outer catch then logs it and the
            // dialog never appears.
            final Button button1 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi1);
            final Button button3 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi2);
            final Button button4 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi3);
            final Button button5 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi4);
            final Button button6 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi5);
            final Button button7 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi6);
            final Button button8 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi7);
            final Button button9 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi8);
            final Button button10 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi9);
            final Button button11 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
            final Button button12 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
            final Button button13 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
            final Button button14 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_kara);

            button1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // ignore taps that come too quickly after the previous one
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        // The time is stamped before the screen opens. If openScreen throws, the
                        // next tap is still held back for 640 ms.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // The dialog is dismissed before the next screen starts, so it is not left
                        // showing behind that screen.
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_vergiler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_yerli");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button4.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_krediler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button5.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_fabrika");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button6.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ticaret");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button7.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_madenler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button8.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_adamlar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button9.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_turizm");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button10.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_kamu_kurumlar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button11.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // premium-only screen; other users get the info dialog instead
                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            // The dialog is dismissed only on the premium path. On the other path
                            // the economy menu stays open under the InfoDialog.
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_sanayi_uygula1");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                // The InfoDialog has its own try, so a failure to show it is
                                // logged without touching the outer handler.
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button12.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_piyasa");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button13.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ortak1");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button14.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_borsa");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the security menu the same way as the economy menu. The first four buttons always
     * open their screen. The two buttons with the ub11 and ub22 ids are gated on the "PREMIUM"
     * plan.
     */
    public void showSecurityDialog() {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.yenisayfa_guvenlik);
            f.setCancelable(true);
            f.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button button11 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik1);
            final Button button2 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik2);
            final Button button3 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik3);
            final Button button9 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik4);

            final Button button4 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
            final Button button5 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

            button11.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        // This button waits 640 ms between taps, while every other button in this
                        // dialog waits 540 ms. Because the stamp is shared, the interval applied
                        // is the one set by the button being tapped now, whatever button was
                        // tapped before.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ulkeguvenlik");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // A tap is ignored when it comes less than 540 ms after the last tap
                        // recorded in any dialog. For example, a stamp at 10000 ms blocks taps
                        // until 10540 ms.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_savunma");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_korumalar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button9.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_gizli");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button4.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // Same plan check as the economy menu. The dialog stays open when the
                        // InfoDialog is shown instead.
                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_polis");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button5.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_hapis");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a dialog that the user must close with its own button. setCancelable(false) means the
     * back key does not close it. info is a drawable resource id for the result image. The content
     * parts are joined in order into the detail text, and an empty array leaves that text empty.
     */
    public void showAttackPopup(int info, SpannableString... content) {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.popup_atk);
            f.setCancelable(false);
            final LinearLayout i = f.findViewById(R.id.yapayzeka_layout_rt);
            final ImageView img = f.findViewById(R.id.yapayzeka_layout_res);
            final TextView detay = f.findViewById(R.id.yapayzeka_layout_detay);
            final ImageButton buton = f.findViewById(R.id.yapayzeka_layout_kapat);

            // TextUtils.concat keeps the spans of each SpannableString, so styling in the parts
            // survives the join.
            detay.setText(TextUtils.concat(content));

            // The background and the image each load inside their own try. If either fails, the
            // dialog still shows the text and the close button.
            try {
                // pick one of the popup backgrounds savas_pop_z1..savas_pop_z5 at random
                int randomWallpaper = GameUtils.randomInt(1,5);
                // The lookup is by name at run time. Renaming or removing a savas_pop_z drawable
                // is not caught at compile time.
                int id = getResources().getIdentifier("savas_pop_z" + randomWallpaper, "drawable", getPackageName());
                // The drawable loads through the image library and is applied as the layout
                // background in the callback, because the layout is a LinearLayout and not an
                // ImageView target.
                Glide.with(this)
                        .load(id)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                i.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {}
                        });

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                Glide.with(this)
                        .load(info)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(img);


            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            buton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The close button uses a shorter 240 ms gap, but it reads and writes the
                        // same shared stamp. A menu tap shortly before can still swallow the first
                        // close tap.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


/**
 * Main game screen. Every button on the screen is routed through the single onClick below, and
 * each branch has its own debounce check against the shared lastClickTime.
 */




    public Button economyButton;
    public Button helpButton;

    /**
     * Builds a full-screen dialog that lists the player's taxes, loans and the remaining days of
     * each permission. It reads every value from the "dat60175322" preferences file. Any exception
     * is logged and the dialog is not shown.
     */
    public void showPermissionsDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.toast_izinler_ekran); // View tanımlaması
            dialog.setCancelable(true); // Geri tuşuyla kapatılabilir
            // requireNonNull makes a missing window throw immediately. The outer catch then logs
            // it, so the method fails quietly instead of crashing the activity.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.tb_kaynak_resbtn);

            TextView kaynak1 = dialog.findViewById(R.id.tb_kaynak1);
            TextView kaynak2 = dialog.findViewById(R.id.tb_kaynak2);
            TextView kaynak3 = dialog.findViewById(R.id.tb_kaynak3);
            TextView kaynak4 = dialog.findViewById(R.id.tb_kaynak4);
            TextView kaynak5 = dialog.findViewById(R.id.tb_kaynak5);
            TextView kaynak6 = dialog.findViewById(R.id.tb_kaynak6);
            TextView kaynak7 = dialog.findViewById(R.id.tb_kaynak7);
            TextView kaynak8 = dialog.findViewById(R.id.tb_kaynak8);
            TextView kaynak9 = dialog.findViewById(R.id.tb_kaynak9);
            TextView kaynak10 = dialog.findViewById(R.id.tb_kaynak10);
            TextView kaynak11 = dialog.findViewById(R.id.tb_kaynak11);
            TextView cevap1 = dialog.findViewById(R.id.tb_cevap1);
            TextView cevap2 = dialog.findViewById(R.id.tb_cevap2);
            TextView cevap3 = dialog.findViewById(R.id.tb_cevap3);
            TextView cevap4 = dialog.findViewById(R.id.tb_cevap4);
            TextView cevap5 = dialog.findViewById(R.id.tb_cevap5);
            TextView cevap6 = dialog.findViewById(R.id.tb_cevap6);
            TextView cevap7 = dialog.findViewById(R.id.tb_cevap7);
            TextView cevap8 = dialog.findViewById(R.id.tb_cevap8);
            TextView cevap9 = dialog.findViewById(R.id.tb_cevap9);
            TextView cevap10 = dialog.findViewById(R.id.tb_cevap10);
            TextView cevap11 = dialog.findViewById(R.id.tb_cevap11);

            // Keys that are absent from the file fall back to the defaults given here. Permission
            // counters default to "0", and the tax and loan strings default to an empty string.
            final SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_sembol = settings.getString("oyuncu_sembol", "@"); // oyuncunun para sembolü
            String oyuncu_vergi = settings.getString("oyuncu_vergi", ""); // vergi
            String oyuncu_kredi_toplam = settings.getString("oyuncu_kredi_toplam", ""); // Kredi
            String oyuncu_kredi_gun = settings.getString("oyuncu_kredi_gun", ""); // Kredi gün
            String sys_izin_siber = settings.getString("sys_izin_siber", "0"); // Siber savaşlar
            String sys_izin_ucak = settings.getString("sys_izin_ucak", "0"); // Hava harekatı
            String sys_izin_kara = settings.getString("sys_izin_kara", "0"); // Kara harekatı
            String sys_izin_suikast = settings.getString("sys_izin_suikast", "0"); // Suikast operasyonu
            String sys_izin_tatbikat = settings.getString("sys_izin_tatbikat", "0"); // Tatbikat
            String sys_izin_adamlar = settings.getString("sys_izin_adamlar", "0"); // Adamlar
            String sys_izin_balistik = settings.getString("sys_izin_balistik", "0"); // Balistik saldırı
            String sys_izin_konsolos = settings.getString("sys_izin_konsolos", "0"); // Konsolosluk
            String sys_izin_dostluk = settings.getString("sys_izin_dostluk", "0"); // Dostluk anlaşması

            // The "oyuncu_vergi" value holds several fields in one string. Part 1 is the tax
            // amount and part 2 is the rate, so the rest of the method depends on that field
            // order.
            String kredi_vergi = GameUtils.getPart(oyuncu_vergi, 1);
            String vergi_orani = GameUtils.getPart(oyuncu_vergi, 2);
            String left_day = getResources().getString(R.string.sadece_gun);

            // Each label is given the same 0.9 size factor. Colours group the rows: brown for
            // economy, blue for military operations, and dark grey for diplomacy.
            SpannableString writemobile_00 = GameUtils.styledText(getResources().getString(R.string.ista_vergiler), "#633517", (float) 0.9);
            SpannableString writemobile_01 = GameUtils.styledText(getResources().getString(R.string.kredi_ad) + " : ", "#633517", (float) 0.9);
            SpannableString writemobile_02 = GameUtils.styledText(getResources().getString(R.string.adamlar_ust) + " : ", "#633517", (float) 0.9);
            SpannableString writemobile_03 = GameUtils.styledText(getResources().getString(R.string.ordu_btn1) + " : ", "#0651AD", (float) 0.9);
            SpannableString writemobile_04 = GameUtils.styledText(getResources().getString(R.string.ulkeler_siber), "#0651AD", (float) 0.9);
            SpannableString writemobile_05 = GameUtils.styledText(getResources().getString(R.string.hava_harekat), "#0651AD", (float) 0.9);
            SpannableString writemobile_06 = GameUtils.styledText(getResources().getString(R.string.isgal_et), "#0651AD", (float) 0.9);
            SpannableString writemobile_07 = GameUtils.styledText(getResources().getString(R.string.operasyon_s23), "#0651AD", (float) 0.9);
            SpannableString writemobile_08 = GameUtils.styledText(getResources().getString(R.string.fuze_genel_ad) + " : ", "#0651AD", (float) 0.9);
            SpannableString writemobile_09 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#282828", (float) 0.9);
            SpannableString writemobile_10 = GameUtils.styledText(getResources().getString(R.string.anlasma_metin1) + " : ", "#282828", (float) 0.9);

            kaynak1.setText(TextUtils.concat(writemobile_00));
            kaynak2.setText(TextUtils.concat(writemobile_01));
            kaynak3.setText(TextUtils.concat(writemobile_02));
            kaynak4.setText(TextUtils.concat(writemobile_03));
            kaynak5.setText(TextUtils.concat(writemobile_04));
            kaynak6.setText(TextUtils.concat(writemobile_05));
            kaynak7.setText(TextUtils.concat(writemobile_06));
            kaynak8.setText(TextUtils.concat(writemobile_07));
            kaynak9.setText(TextUtils.concat(writemobile_08));
            kaynak10.setText(TextUtils.concat(writemobile_09));
            kaynak11.setText(TextUtils.concat(writemobile_10));
            // Shows the amount followed by the symbol and the rate in brackets, for example "1,500
            // @ (10)". The exact number formatting depends on GameUtils.formatNumber.
            cevap1.setText(TextUtils.concat(GameUtils.formatNumber(kredi_vergi), " ", oyuncu_sembol, " (", vergi_orani, ")"));
            // Shows the loan total, then the days left on the loan followed by the localized word
            // for "day".
            cevap2.setText(TextUtils.concat(GameUtils.formatNumber(oyuncu_kredi_toplam), " ", oyuncu_sembol, " (", oyuncu_kredi_gun, " ", left_day, ")"));

            // The order of the answer fields does not follow the order in which the preferences
            // were read. cevap3 shows the men value and cevap4 shows the drill value, so that each
            // answer lines up with the label text set above it.
            cevap3.setText(TextUtils.concat(formatDaysLeft(sys_izin_adamlar)));
            cevap4.setText(TextUtils.concat(formatDaysLeft(sys_izin_tatbikat)));
            cevap5.setText(TextUtils.concat(formatDaysLeft(sys_izin_siber)));
            cevap6.setText(TextUtils.concat(formatDaysLeft(sys_izin_ucak)));
            cevap7.setText(TextUtils.concat(formatDaysLeft(sys_izin_kara)));
            cevap8.setText(TextUtils.concat(formatDaysLeft(sys_izin_suikast)));
            cevap9.setText(TextUtils.concat(formatDaysLeft(sys_izin_balistik)));
            cevap10.setText(TextUtils.concat(formatDaysLeft(sys_izin_konsolos)));
            cevap11.setText(TextUtils.concat(formatDaysLeft(sys_izin_dostluk)));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tek bir işlem onayında istenmeyen çift işlem önlemi
                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 240) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // The dialog is shown only after every text and listener has been set. An exception
            // raised earlier skips this call entirely.
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The back key never closes the screen directly. It always opens the pause menu instead.
     */
    @Override
    public void onBackPressed() {
        showPauseMenu();
    }

    /**
     * Dispatches on the id of the tapped view. Each branch first applies a 400 ms debounce, then
     * runs its action inside its own try block, so a failure is logged and is never thrown back to
     * the framework. Ids that do not match any branch do nothing.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.xml_oyunekranBIRIMAL) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                // If another tap on any button happened less than 400 ms ago, this tap is ignored.
                // Otherwise the timestamp is recorded before the action runs, which means a failed
                // action still starts the window.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE);

                // "bm_durum" is a string of fields separated by '#'. The default marks the state
                // as "YOK" with all other fields set to zero, so the block below is never
                // triggered when nothing is stored.
                String bmDurum = settings.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_durum_1 = GameUtils.getPart(bmDurum, 0);
                String bm_durum_3 = GameUtils.getPart(bmDurum, 2);
                // While field 0 is "DEVAM" and field 2 is "2", opening Activity_ekle is blocked
                // and a lock notice is shown instead.
                if (bm_durum_1.equals("DEVAM") && bm_durum_3.equals("2")) {
                    SpannableString engelMesaji = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);
                    new InfoDialog(this, getResources()).show(true, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{engelMesaji}, R.drawable.bm_kilit);
                    return;
                }
                // The target screen is passed by class name as a string. Renaming that activity
                // would break this call without any compile error.
                GameUtils.openActivity(this, getPackageName(), "Activity_ekle");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranEKONOMI) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showEconomyDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranARASTIRMA) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranHUKUMET) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showStateMenuDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGUVENLIK) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showSecurityDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranVERSIYONPRE) { // Premium geç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                new InfoDialog(this, getResources()).showPremium();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranULKELER) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showOperationsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranAJANMERKEZ) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi

            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            // Kritik kontroller: Teknoloji, BM özel durumu

            try {
                // The comment says this file is created or opened. Reading from it here does not
                // write anything to it.
                SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE); // dosyayı oluşturur veya açar

                // "teknik_seviye2" holds ten flags separated by '#'. Only flag 0 is checked here.
                String karar_teknoloji = settings.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");

                String bm_durum = settings.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_durum_1 = GameUtils.getPart(bm_durum, 0);
                String bm_durum_2 = GameUtils.getPart(bm_durum, 2);
                // Here the blocking value for field 2 is "3", whereas the unit-purchase branch
                // blocks on "2". A single state of this field therefore never blocks both branches
                // at once.
                if (bm_durum_1.equals("DEVAM") && bm_durum_2.equals("3")) {
                    SpannableString engelMesaji = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);
                    new InfoDialog(this, getResources()).show(true, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{engelMesaji}, R.drawable.bm_kilit);
                    return;
                }

                // istihbarat-casus teknolojisi açıksa casus ekranına git
                if (GameUtils.getPart(karar_teknoloji, 0).equals("1")) { // istihbarat temeli
                    GameUtils.openActivity(this, getPackageName(), "Activity_casus_ekle");
                } else {

                    // istihbarat-casus teknolojisi yetersiz mesajı
                    String text = getResources().getString(R.string.teknik_sayfa_e3) + "!!!";
                    StyleableToast.makeText(this, text + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus1), 0, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranVIDEO) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // When the rewarded ad has not loaded yet, rewardedAd is null and the player sees a
                // "please wait" toast instead.
                if (rewardedAd != null) {
                    rewardedAd.show(Activity_oyun_ekran.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Kullanıcı ödülü kazandı! Şimdi burada ne yapacağımızı belirliyoruz.
                            try {
                                // The reward is a random amount between 65000 and 300000 (bounds
                                // as passed to randomInt). It is multiplied by 5 when
                                // versionInfo[0] is "PREMIUM", so a premium player can receive up
                                // to 1,500,000.
                                int go_level = 1;
                                if (GameUtils.versionInfo[0].equals("PREMIUM"))
                                    go_level = 5; // 5 kat
                                // The multiplication is done in int before being widened to long.
                                // Its largest result is 300000 × 5 = 1,500,000, which fits easily
                                // within int.
                                long final_money = (GameUtils.randomInt(65000, 300000)) * go_level;

                                // The amount is added to "oyuncu_toplam_para" as a string. This
                                // happens before the message is shown, so if showing the message
                                // fails, the money has already been credited.
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(final_money));
                                String combined = "(" + go_level + "x) " + getResources().getString(R.string.video_reklam_kazan1) + "\n" + GameUtils.formatNumber(String.valueOf(final_money)) + " " + currencySymbol;

                                showEvent(Activity_oyun_ekran.this, combined, R.drawable.video_kasa);

                                // After the reward is given, the video button is hidden until the
                                // next end of day shows it again.
                                economyButton.setVisibility(View.GONE);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });
                } else {
                    GameUtils.showToast(Activity_oyun_ekran.this, "#34A853", getResources().getString(R.string.video_bekle) + "...");
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranDEVLET1) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // Opening Activity_kurulus_ekran requires versionInfo[0] to be "PREMIUM". Every
                // other version gets the premium offer dialog.
                if (GameUtils.versionInfo[0].equals("PREMIUM")) {
                    try {
                        GameUtils.openActivity(this, getPackageName(), "Activity_kurulus_ekran");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    try {
                        new InfoDialog(this, getResources()).showPremium();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranDEVLET2) { // BM işlemleri aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // The UN screen follows the same gate: "PREMIUM" opens Activity_bm, and any other
                // version gets the premium offer.
                if (GameUtils.versionInfo[0].equals("PREMIUM")) {
                    try {
                        GameUtils.openActivity(this, getPackageName(), "Activity_bm");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    try {
                        new InfoDialog(this, getResources()).showPremium();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranRAPORLAR) { // Rapor ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_istatistik");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranPUANLAR) { // Puan durumu ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_puan_durumu");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGOREVLER) { // Görev ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_gorev");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranAYARLAR) { // Oyun pause durum (küçük tuş)
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showPauseMenu();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranHBR) { // Haber ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showWorldNewsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranWORLD) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_harita");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranIZINLER) { // Kullanıcı bilgileri ve izinleri
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showPermissionsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }

        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGUNBITIR) { // GÜN BİTİR BUTONU.
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // The end-day button is disabled and dimmed before the event thread starts. This
                // stops a second day from being started while the first is still being processed.
                // startEventThread enables it again once the day's work has run.
                endDayButton.setEnabled(false);
                endDayButton.setAlpha((float) 0.4);
                startEventThread();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LITE sürümde rastgele geçiş reklamı
            try {
                // In the LITE version an interstitial ad is shown when a roll from 1 to 100 is
                // above 76. Assuming both bounds are inclusive, that is about 24% of days.
                if (GameUtils.versionInfo[0].equals("LITE")) {
                    int rnd_sayisi = (GameUtils.randomInt(1, 100));
                    if (rnd_sayisi > 76) {
                        // The interstitial is skipped when gecisReklami has not been loaded.
                        if (gecisReklami != null)
                            gecisReklami.show(Activity_oyun_ekran.this);
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The video button becomes visible again only if a rewarded ad is loaded. When a
                // roll from 1 to 100 is above 92, roughly 8% of the time, it also shakes.
                if (rewardedAd != null) {
                    economyButton.setVisibility(View.VISIBLE);
                    int rnd_sayisi_1 = (GameUtils.randomInt(1, 100));
                    if (rnd_sayisi_1 > 92) {
                        Animation animasyon = AnimationUtils.loadAnimation(this, R.anim.animasyon_titreme);
                        economyButton.startAnimation(animasyon);
                    }
                } else {
                    // Without a loaded ad the video button is hidden, which ensures it is never
                    // tappable when there is no ad to play.
                    economyButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        return;
    }

    public TextView
            view_text_tarih
            ,view_text_butce
            ,view_text_asker
            , view_text_tutum, view_text_mutality,
            view_text_rapor;
    public ImageView view_ifade, view_bayrak;

    public Button    view_button_birimal,
                     view_button_ekonomi
                     ,view_button_arastirma
                     ,view_button_hukumet
                     ,view_button_guvenlik,
                     view_button_vip, view_button_ajan,
                      view_button_merkez,
                     view_button_video;

    public ImageButton   view_ImgButton_devlet,
                         view_ImgButton_devlet2,
                         view_ImgButton_raporlar,
                         view_ImgButton_puanlar,
                         view_ImgButton_gorevler,
                         view_ImgButton_ayarlar,
                         view_ImgButton_hbr,
                         view_ImgButton_world,
                         view_ImgButton_izinler,
                         view_aGunBitir;

    public List< Integer > listSayac;
    public List < String > listGorev;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView below; Android throws if a window feature
        // is requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // OYUN İÇİ DİL TANIMLAMASI
        SharedPreferences ayarlar = getSharedPreferences("dat60175322", 0);
        String oyun_ayar_dil = ayarlar.getString("oyun_ayar_dil", "en");

        // The stored language code picks the resource locale; with no saved value the screen falls
        // back to English resources.
        Locale locale = new Locale(oyun_ayar_dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is pushed into the base resources before the layout is inflated, so strings
        // in activity_oyun_ekran resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // The layout must be set before initViews, since every findViewById there would return
        // null otherwise.
        setContentView(R.layout.activity_oyun_ekran);

        // Order matters here: views are bound first, then the random event may change game state,
        // and only then is the screen drawn with the result.
        initViews();
        rasgeleolay();
        updateScreen();

        // Ad loading failures are logged and swallowed so the game screen still opens without ads.
        try {
            loadRewardedAd();
            loadInterstitialAd();
        }
        catch(Exception e){GameUtils.logError(e.getMessage());}

    } // ----- onCreate() -----//

    /**
     * Binds every view, registers this activity as the single click listener and sets the VIP
     * button state. Any exception is logged, which can leave later fields null and later listeners
     * unset.
     */
    public void initViews() {
        // The lists are recreated on each call, so calling this again drops earlier counters and
        // tasks.
        try { listSayac = new ArrayList<>();
              listGorev = new ArrayList<>();

              view_text_tarih   = findViewById(R.id.xml_oyunekran_text1);
              view_text_butce   = findViewById(R.id.xml_oyunekran_text2);
              view_text_asker   = findViewById(R.id.xml_oyunekran_text3);
              view_text_tutum   = findViewById(R.id.xml_oyunekran_text4);
              view_text_mutality= findViewById(R.id.xml_oyunekran_text5);
              view_text_rapor   = findViewById(R.id.xml_oyunekran_text6);

              view_ifade  = findViewById(R.id.xml_oyunekran_ifade);
              view_bayrak = findViewById(R.id.xml_oyunekran_bayrak);

              view_button_birimal = findViewById(R.id.xml_oyunekranBIRIMAL);     //BIRIM AL
              view_button_ekonomi = findViewById(R.id.xml_oyunekranEKONOMI);
              view_button_arastirma = findViewById(R.id.xml_oyunekranARASTIRMA);
              view_button_hukumet = findViewById(R.id.xml_oyunekranHUKUMET);
              view_button_guvenlik = findViewById(R.id.xml_oyunekranGUVENLIK);
              view_button_vip = findViewById(R.id.xml_oyunekranVERSIYONPRE); // PREMIUM ise gizlenir
              view_button_ajan = findViewById(R.id.xml_oyunekranULKELER);
              view_button_merkez = findViewById(R.id.xml_oyunekranAJANMERKEZ);
              view_button_video = findViewById(R.id.xml_oyunekranVIDEO);


              view_ImgButton_devlet    = findViewById(R.id.xml_oyunekranDEVLET1);
              view_ImgButton_devlet2   = findViewById(R.id.xml_oyunekranDEVLET2);
              view_ImgButton_raporlar  = findViewById(R.id.xml_oyunekranRAPORLAR);
              view_ImgButton_puanlar   = findViewById(R.id.xml_oyunekranPUANLAR);
              view_ImgButton_gorevler  = findViewById(R.id.xml_oyunekranGOREVLER);
              view_ImgButton_ayarlar   = findViewById(R.id.xml_oyunekranAYARLAR);
              view_ImgButton_hbr       = findViewById(R.id.xml_oyunekranHBR);
              view_ImgButton_world     = findViewById(R.id.xml_oyunekranWORLD);
              view_ImgButton_izinler   = findViewById(R.id.xml_oyunekranIZINLER);
              view_aGunBitir           = findViewById(R.id.xml_oyunekranGUNBITIR); // next day ImageButton

              // The rest of the class reads these views and lists under its own names.
              dayView = view_text_tarih; moneyView = view_text_butce; happinessView = view_text_asker;
              allianceView = view_text_tutum; statsView = view_text_mutality; newsCountView = view_text_rapor;
              borderImage = view_bayrak; allianceImage = view_ImgButton_devlet; endDayButton = view_aGunBitir;
              economyButton = rewardButton = view_button_video;
              integerItems = images = listSayac; stringItems = names = listGorev;


              // Every button shares this listener, so onClick must tell them apart by view id.
              view_button_birimal.setOnClickListener(this);    // tanımlamalar bitti
              view_button_ekonomi.setOnClickListener(this);
              view_button_arastirma.setOnClickListener(this);
              view_button_hukumet.setOnClickListener(this);
              view_button_guvenlik.setOnClickListener(this);
              view_button_vip.setOnClickListener(this);
              view_button_ajan.setOnClickListener(this);
              view_button_merkez.setOnClickListener(this);
              view_button_video.setOnClickListener(this);

              view_ImgButton_devlet.setOnClickListener(this);
              view_ImgButton_devlet2.setOnClickListener(this);
              view_ImgButton_raporlar.setOnClickListener(this);
              view_ImgButton_puanlar.setOnClickListener(this);
              view_ImgButton_gorevler.setOnClickListener(this);
              view_ImgButton_ayarlar.setOnClickListener(this);
              view_ImgButton_hbr.setOnClickListener(this);
              view_ImgButton_world.setOnClickListener(this);
              view_ImgButton_izinler.setOnClickListener(this);
              view_aGunBitir.setOnClickListener(this);

              // A separate try keeps a failure reading the account type from undoing the bindings
              // above.
              try {

                // Only index 0 of accountTypes is checked; premium hides the VIP button entirely,
                // and the disable and fade only matter if it is made visible again.
                if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                  view_button_vip.setEnabled    (false); // manuel disable
                  view_button_vip.setAlpha (0.4f);       // şeffaf
                  view_button_vip.setVisibility (View.GONE);
                  }
                  else {
                    view_button_vip.setEnabled (true);
                    view_button_vip.setAlpha (1);
                    view_button_vip.setVisibility (View.VISIBLE);
                  }

                }
              catch (Exception e) {GameUtils.logError(e.getMessage());}

            }
         catch (Exception e) {GameUtils.logError(e.getMessage());}

} // ----initViews() ----

 // ---------------::: SONU :::--------------------
} // ----- SONU Activity -----
