/*
 * Shows one target country, chosen by the "savas_ulke_id" extra, and lets the player either buy a
 * paid preview of a land battle against it or launch the battle itself. All game state is in the
 * SharedPreferences file "dat60175322". kodlariYaz reads the country record "oyunULKE"+ulkeID to
 * draw the card. analizYap and sonucUret both call GameUtils.simulateBattle on the player's unit
 * string and the country's field 8. sonucUret writes the results back and then calls kodlariYaz
 * again to redraw. Every button handler passes through the shared mLastClickTime debounce, and the
 * back button and back key both lead through goMainActivity to the country list.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.Locale;
import java.util.Objects;

public class Activity_savas extends AppCompatActivity implements View.OnClickListener {
    public ImageView foto;
    public TextView textHedef;
    public ImageButton btnGeri;
    public ImageButton btnAyar;
    public Button btnAnaliz;
    public Button btnBaslat;
    /**
     * Kept so playSound can stop the clip that is still playing before it starts a new one.
     */
    public MediaPlayer player;
    /**
     * Stays 1 when the launching intent has no "savas_ulke_id". The same value is used for the
     * saved record key, passed to the result dialogs and handed back to the list screen.
     */
    public int ulkeID = 1;
    /**
     * Static, so one timestamp is shared by every instance of this activity and by the settings
     * dialog buttons, and an accepted tap on any of them starts the quiet period for all the
     * others. Example: back is tapped at 10,000 ms elapsed and analysis at 10,400 ms; 400 < 500,
     * so the analysis tap is dropped.
     */
    private static long mLastClickTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these two calls
        // have to stay above it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //dil
        String Dilkodu = getSharedPreferences("dat60175322", 0).getString("oyun_ayar_dil", "en");
        // The saved language code, "en" when unset, goes into the default locale and the resources
        // configuration before the layout is inflated. Every string resource loaded afterwards,
        // including those in kodlariYaz and the dialogs, then comes from that language.
        Locale locale = new Locale(Dilkodu);    Locale.setDefault(locale);    Configuration config = new Configuration();    config.locale = locale;    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_savas);

        // If any lookup or cast fails, the rest of this block is skipped and the buttons after it
        // get no listener, but the activity still opens.
        try {
            foto = (ImageView) findViewById(R.id.kara125881_foto);
            textHedef = (TextView) findViewById(R.id.kara125881_text_hedef);
            btnGeri = (ImageButton) findViewById(R.id.kara125881_btn_geri);
            btnAyar = (ImageButton) findViewById(R.id.kara125881_btn_ayar);
            btnAnaliz = (Button) findViewById(R.id.kara125881_btn_analiz);
            btnBaslat = (Button) findViewById(R.id.kara125881_btn_baslat);
            btnGeri.setOnClickListener(this);
            btnAyar.setOnClickListener(this);
            btnAnaliz.setOnClickListener(this);
            btnBaslat.setOnClickListener(this);
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }

        Bundle extras = getIntent().getExtras();
        // kodlariYaz runs only when extras exist; with no extras the views keep their layout
        // defaults even though ulkeID is 1.
        if (extras != null) {
            //Bundle ülke ID bilgisi aliniyor
            ulkeID  = extras.getInt("savas_ulke_id", 1);
            kodlariYaz();
        }
    }

    /**
     * Fills the target picture, the name-and-power text and the analysis button label from saved
     * data. Called from onCreate and again at the end of sonucUret, where it sees the record just
     * rewritten because apply() updates the in-memory preferences before returning.
     */
    private void kodlariYaz() {
        try {
            SharedPreferences oyun = getSharedPreferences("dat60175322", 0);

            String oyuncu_sembol = oyun.getString("oyuncu_sembol", "TL");
            // The record is read by field index: 0 is the displayed name, 6 the code that picks
            // the drawable, and 8 the power string.
            String ulkeTemelData = oyun.getString("oyunULKE"+ulkeID, "");
            String ulkeAd = GameUtils.getPart(ulkeTemelData, 0);
            String ulkeKod =  GameUtils.getPart(ulkeTemelData, 6);
            String ulkeGuc = GameUtils.getPart(ulkeTemelData, 8);
            try {//resmi yazdirmak
                // The drawable id is looked up by name at run time, so each country code needs a
                // matching "border_hd_" drawable; resim_hata is shown when the load fails.
                int id_kara3 = this.getResources().getIdentifier("border_hd_"+ulkeKod, "drawable", this.getPackageName());
                Glide.with(this).load(id_kara3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(this.foto);
             }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            try {//metni yazdirmak
                // totalPower turns the field 8 string into one number, which is turned back into a
                // string because formatNumber takes a string.
                ulkeGuc = String.valueOf(GameUtils.totalPower(ulkeGuc));
                SpannableString s2 = GameUtils.styledText(ulkeAd+"\n", "#a02128", 1.0f);
                SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.kara59182_hedef_guc), "#000000", 0.90f);
                SpannableString s4 = GameUtils.styledText(GameUtils.formatNumber(ulkeGuc), "#7b5141", 0.90f);
                textHedef.setText(TextUtils.concat(s2, s3, s4));
            }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            try {//analiz butonunu yazdirmak
                SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.kara59182_analiz), "#000000", 0.90f);
                // The price shown here is the same 10,000,000 that analizYap subtracts, so the two
                // must change together.
                SpannableString s3 = GameUtils.styledText(GameUtils.formatNumber("10000000")+" "+oyuncu_sembol, "#a02128", 0.90f);
                btnAnaliz.setText(TextUtils.concat(s2, "\n", s3));
            }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        }
        catch (Exception ex) {GameUtils.logError(ex.getMessage());}
    }

    /**
     * Lets other code set the shared debounce timestamp; returns the value just stored.
     */
    public static long setLastClickTime(long aLastClickTime) {
        mLastClickTime = aLastClickTime;
        return mLastClickTime;
    }

    public static long getLastClickTime() {
        return mLastClickTime;
    }
    /**
     * Method to detect which of the buttons are clicked
     */
    @Override
    public void onClick(View v) {
        try {
            // Single-pass loop, so break works as an early exit when a tap comes too soon after
            // the last accepted one.
            for (int i = 0; i < 1; i++) {
                if (v.getId() == R.id.kara125881_btn_geri) {
                    //Onay zaman farki denetleniyor
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        break;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onBackPressed();
                    //Geri
                }

                else if (v.getId() == R.id.kara125881_btn_ayar) {
                    //Onay zaman farki denetleniyor
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        break;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    ayarPopup();
                    //Ayar
                }

                else if (v.getId() == R.id.kara125881_btn_analiz) {
                    //Onay zaman farki denetleniyor
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        break;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    analizYap();
                    //Analiz
                }

                else if (v.getId() == R.id.kara125881_btn_baslat) {
                    //aralik belirleme
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                        break;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    sonucUret();
                    //Baslat
                }

            }//for son(e)
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * Opens a full-screen dialog that lists the four tactic names, each followed by its value from
     * "ordu_taktik". The dialog is cancelable, so it can also be closed with back.
     */
    private void ayarPopup() {
        try {
            final Dialog myDialog = new Dialog(Activity_savas.this, R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_kara_pop1);
            myDialog.setCancelable(true);


            // A transparent window background means only the layout's own drawing shows around the
            // dialog content.
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioButton  rb1, rb2, rb3, rb4;
            ImageButton btnKapat;
            Button btnKaydet;

            rb1 = myDialog.findViewById(R.id.cus_kara175285_ch1);
            rb2 = myDialog.findViewById(R.id.cus_kara175285_ch2);
            rb3 = myDialog.findViewById(R.id.cus_kara175285_ch3);
            rb4 = myDialog.findViewById(R.id.cus_kara175285_ch4);
            btnKapat = (ImageButton) myDialog.findViewById(R.id.cus_kara175285_btn_kapat);
            btnKaydet = (Button) myDialog.findViewById(R.id.cus_kara175285_btn_kaydet);
            try {
                SharedPreferences oyun = getSharedPreferences("dat60175322", 0);
                // Four fields, "0#0#0#0" when unset. Field i goes into the suffix of radio button
                // i+1; a stored "3#0#1#0" gives the first button " (3." followed by taktik_sh_ad
                // and ")".
                String s_taktik = oyun.getString("ordu_taktik", "0#0#0#0");

                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.taktik_isim1), "#000000", 0.90f);
                SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.taktik_isim2), "#000000", 0.90f);
                SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.taktik_isim3), "#000000", 0.90f);
                SpannableString s4 = GameUtils.styledText(getResources().getString(R.string.taktik_isim4), "#000000", 0.90f);

                SpannableString s1e = GameUtils.styledText(" ("+GameUtils.getPart(s_taktik, 0)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.90f);
                SpannableString s2e = GameUtils.styledText(" ("+GameUtils.getPart(s_taktik, 1)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.90f);
                SpannableString s3e = GameUtils.styledText(" ("+GameUtils.getPart(s_taktik, 2)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.90f);
                SpannableString s4e = GameUtils.styledText(" ("+GameUtils.getPart(s_taktik, 3)+"."+getResources().getString(R.string.taktik_sh_ad)+")", "#a02128", 0.90f);

                rb1.setText((TextUtils.concat(s1, s1e)));
                rb2.setText((TextUtils.concat(s2, s2e)));
                rb3.setText((TextUtils.concat(s3, s3e)));
                rb4.setText((TextUtils.concat(s4, s4e)));
            }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
            btnKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        for (int i = 0; i < 1; i++) {
                            //Onay zaman farki denetleniyor
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                                break;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            myDialog.dismiss();
                        }//for son(e)
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                }
            });
            btnKaydet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < 1; i++) {
                        //Onay zaman farki denetleniyor
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                            break;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        try {


                            // Dims and disables the settings button for the rest of this activity
                            // before closing the dialog.
                            btnAyar.setEnabled(false);
                            btnAyar.setAlpha(0.4f);

                            myDialog.dismiss();
                        } catch (Exception error) {
                            GameUtils.logError(error.getMessage());
                        }
                    }//for son(e)
                }
            });

            myDialog.show();

        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * Paid preview: subtracts 10,000,000 from "oyuncu_toplam_para" and runs the same
     * simulateBattle call as sonucUret. It shows only whether the outcome was "KAZAN", plus a
     * random percentage; the simulated unit losses are thrown away.
     */
    private void analizYap() {
        try {
            // The button is locked before the balance check, and nothing in this class turns it
            // back on, so the preview can be asked for once per visit to this screen.
            btnAnaliz.setEnabled(false);
            btnAnaliz.setAlpha(0.4f);
            String sonucText = "";
            SharedPreferences oyun = getSharedPreferences("dat60175322", 0);

            String oyuncu_toplam_para = oyun.getString("oyuncu_toplam_para", "0");
            String oyuncu_tum_birimler = oyun.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String ulkeTemelData = oyun.getString("oyunULKE"+ulkeID, "");
            String rakipKaraGucu = GameUtils.getPart(ulkeTemelData, 8);
            // The balance must be strictly above the cost. 15,000,000 leaves 5,000,000 and the
            // preview goes ahead; exactly 10,000,000 leaves 0 and shows the insufficient-balance
            // message. A non-numeric balance makes parseLong throw into the outer catch.
            long oyuncu_para_yeni = Long.parseLong(oyuncu_toplam_para)-10000000;
            if (oyuncu_para_yeni<=0) {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                return;
            }

            try {
                String sonucData[];


                // The money is charged before the simulation runs, so a failure in simulateBattle
                // or in the dialog still leaves it spent.
                savePreference("oyuncu_toplam_para", String.valueOf(oyuncu_para_yeni));

                // The random arguments mean the preview and a later real battle can come out
                // differently.
                sonucData = GameUtils.simulateBattle(oyuncu_tum_birimler, rakipKaraGucu, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));
                String s_sonuc = sonucData[2];

                if (s_sonuc.equals("KAZAN")) {
                    // A winning preview reports a percentage from randomInt(60, 86) and a losing
                    // one from randomInt(12, 36); the figure comes from neither the simulation nor
                    // the saved data.
                    int s_yuzde = GameUtils.randomInt(60, 86);
                    // The message is chosen by name from "kara59182_ken_aaa" plus a random suffix,
                    // so a string resource must exist for every value randomInt(1, 3) can return.
                    // The losing branch does the same with "kara59182_ken_bbb".
                    int id_kara = this.getResources().getIdentifier("kara59182_ken_aaa"+GameUtils.randomInt(1, 3), "string", this.getPackageName());
                    sonucText = "\" "+this.getResources().getString(id_kara)+". \"\n\n";
                    SpannableString s1 = GameUtils.styledText(sonucText, "#317f43", 0.9f);
                    SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.kara59182_ken_yuzde)+"%"+String.valueOf(s_yuzde), "#000000", 0.9f);
                    s1.setSpan(new StyleSpan(Typeface.ITALIC), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    new InfoDialog (this, getResources()).show(false, getResources().getString(R.string.kara59182_ken_rapor), new SpannableString[] {s1, s2}, R.drawable.analiz_foto);
                } else  {
                    int s_yuzde = GameUtils.randomInt(12, 36);
                    int id_kara = this.getResources().getIdentifier("kara59182_ken_bbb"+GameUtils.randomInt(1, 3), "string", this.getPackageName());
                    sonucText = "\" "+this.getResources().getString(id_kara)+". \"\n\n";
                    SpannableString s1 = GameUtils.styledText(sonucText, "#a02128", 0.9f);
                    SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.kara59182_ken_yuzde)+"%"+String.valueOf(s_yuzde), "#000000", 0.9f);
                    s1.setSpan(new StyleSpan(Typeface.ITALIC), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    new InfoDialog (this, getResources()).show(false, getResources().getString(R.string.kara59182_ken_rapor), new SpannableString[] {s1, s2}, R.drawable.analiz_foto);

                }

            }
            catch (Exception error) {
                GameUtils.logError(error.getMessage());
            }




        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * Runs the real land battle and applies it in stages: the first try reads and simulates, the
     * second saves, the third decides win or loss, then a report dialog is shown and the card is
     * redrawn.
     */
    private void sonucUret(){
        String d_oyuncu_kurulus;
        String s_oyuncu_ulke;
        String s_oyuncu_tum_birimler;
        String s_oyuncu_yeni_birimler;
        String s_oyuncu_ulke_data;
        String s_sonuc;
        String rakipUlkeBilgi1;
        String rakipUlkeBilgi2;
        String rakipUlkeBilgi3;
        String rakipUlkeTempData;
        String rakipKaraGucu;
        String oyuncuKaraKaybi;
        String rakipKaraKaybi;
        String skorEkle;
        String oyuncu_toplam_para;
        String[] sonucData;
        int skor;
        // These locals are assigned inside the first try, whose catch returns, so Java treats them
        // as definitely assigned in the later blocks.
        boolean sonuc = false;

        try {
            // The counter goes up as soon as the attempt starts, so it counts even when the battle
            // code below fails.
            incrementTaskCounter("gorev_zep_kara", 1);

            btnBaslat.setEnabled(false);
            btnAnaliz.setEnabled(false);
            btnAyar.setEnabled(false);
            // Hides the start button, the analysis button and the settings button's parent, so the
            // battle can be fought only once per visit.
            btnBaslat.setVisibility(View.GONE);
            btnAnaliz.setVisibility(View.GONE);
            ((View) btnAyar.getParent()).setVisibility(View.GONE);

            SharedPreferences oyun2 = getSharedPreferences("dat60175322", 0);
            d_oyuncu_kurulus = oyun2.getString("oyuncu_kurulus", "YOK");
            oyuncu_toplam_para = oyun2.getString("oyuncu_toplam_para", "0");
            s_oyuncu_ulke = oyun2.getString("oyuncu_ulke", "");
            s_oyuncu_tum_birimler = oyun2.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            s_oyuncu_ulke_data = oyun2.getString("oyunULKE"+ulkeID, "");
            rakipUlkeBilgi1 = GameUtils.getPart(s_oyuncu_ulke_data, 0);
            rakipUlkeBilgi2 = GameUtils.getPart(s_oyuncu_ulke_data, 1);
            rakipUlkeBilgi3 = GameUtils.getPart(s_oyuncu_ulke_data, 2);
            rakipUlkeTempData = GameUtils.getPart(s_oyuncu_ulke_data, 7);
            rakipKaraGucu = GameUtils.getPart(s_oyuncu_ulke_data, 8);
            skorEkle = GameUtils.getPart(s_oyuncu_ulke_data, 13);

            // The result array is read by index: 0 is the player's units after the battle, 1 the
            // value passed to updateCountryData, 2 the outcome compared with "KAZAN", and 3 the
            // enemy loss that feeds the score.
            sonucData = GameUtils.simulateBattle(s_oyuncu_tum_birimler, rakipKaraGucu, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));
            s_oyuncu_yeni_birimler = sonucData[0];
            oyuncuKaraKaybi = sonucData[1];
            s_sonuc = sonucData[2];//oyun sonucu
            rakipKaraKaybi = sonucData[3];
            // The score builds up across battles in field 13 of the country record. A stored 70
            // plus an enemy loss of 35 gives 105, which passes the 100 threshold for extra loot
            // later. A non-numeric field throws here, and any failure in this block returns before
            // anything is saved.
            skor = Integer.parseInt(skorEkle)+Integer.parseInt(rakipKaraKaybi);
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
            return;
        }

        try {
            // Each savePreference applies on its own, so a failure partway through leaves the
            // earlier saves in place.
            savePreference("oyuncu_tum_birimler", s_oyuncu_yeni_birimler);

            int rastgeleIzin = GameUtils.randomInt(4, 7);
            // Set to randomInt(4, 7) here; a loss later overwrites it with randomInt(3, 5).
            savePreference("sys_izin_kara", String.valueOf(rastgeleIzin));

            s_oyuncu_ulke_data = GameUtils.updateCountryData(s_oyuncu_ulke_data, oyuncuKaraKaybi, rakipUlkeBilgi2);
            s_oyuncu_ulke_data = GameUtils.replaceField(s_oyuncu_ulke_data, "#", 13, String.valueOf(skor));
            savePreference("oyunULKE"+ulkeID, s_oyuncu_ulke_data);

            // Membership is removed only when the target's field 1 is "NATO" or "SCO" and equals
            // the player's own "oyuncu_kurulus". The player's value then becomes "YOK",
            // "sys_kalan_basvur" gets randomInt(30, 40), and a toast shows that group's image. A
            // target of "OZEL" only shows a toast.
            if ((rakipUlkeBilgi2.equals("NATO") || rakipUlkeBilgi2.equals("SCO"))&&rakipUlkeBilgi2.equals(d_oyuncu_kurulus)) {
                savePreference("oyuncu_kurulus", "YOK");

                int rastgeleSayi = GameUtils.randomInt(30, 40);
                savePreference("sys_kalan_basvur", String.valueOf(rastgeleSayi));

                if (rakipUlkeBilgi2.equals("NATO")){
                    showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                }else {
                    showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                }
            } else if (rakipUlkeBilgi2.equals("OZEL")){
                showToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
            }
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }

        try {
            // If the simulation returned a null outcome, equals throws here and the method stops
            // with no report dialog and no redraw.
            sonuc = s_sonuc.equals("KAZAN");
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
            return;
        }

        if (sonuc) {
            try {
                // The attack sound plays only on a win.
                playBackgroundSound();
                // Player loss is total power before minus total power after. Example: 50,000
                // before and 42,000 after gives 8,000, shown after a leading minus sign.
                long oyuncuKayip = GameUtils.totalPower(s_oyuncu_tum_birimler) - GameUtils.totalPower(s_oyuncu_yeni_birimler);
                // Enemy loss is the target's total power from field 8 minus the total power of
                // sonucData[1].
                long rakipKayip = GameUtils.totalPower(rakipKaraGucu) - GameUtils.totalPower(oyuncuKaraKaybi);
                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.kara59182_kazan)+"\n\n", "#317f43", 1.0f);
                SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.savas_msg1), "#000000", 0.9f);
                SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.savas_msg2), "#000000", 0.9f);
                SpannableString s4 = GameUtils.styledText(s_oyuncu_ulke+"\n", "#7b5141", 0.9f);
                SpannableString s5 = GameUtils.styledText(rakipUlkeBilgi1+"\n\n", "#7b5141", 0.9f);
                SpannableString s6 = GameUtils.styledText(getResources().getString(R.string.savas_msg4), "#000000", 0.9f);
                SpannableString s7 = GameUtils.styledText("+ %"+rakipKaraKaybi+"\n\n", "#317f43", 0.9f);
                SpannableString s8 = GameUtils.styledText(getResources().getString(R.string.savas_msg3)+"\n", "#000000", 0.9f);
                SpannableString s9 = GameUtils.styledText(s_oyuncu_ulke+" : ", "#7b5141", 0.9f);
                SpannableString s10 = GameUtils.styledText(rakipUlkeBilgi1+" : ", "#7b5141", 0.9f);
                SpannableString s11 = GameUtils.styledText("(-"+GameUtils.formatNumber(String.valueOf(oyuncuKayip))+")\n", "#a02128", 0.9f);
                SpannableString s12 = GameUtils.styledText("(-"+GameUtils.formatNumber(String.valueOf(rakipKayip))+")", "#a02128", 0.9f);

                if (skor >= 100) {
                    //fetih: ek ganimet
                    incrementTaskCounter("gorev_zep_fetih", 1);
                    // Integer arithmetic takes 31 percent of field 2, rounded down: 1,000,000
                    // gives 310,000, and 99 gives 30 (3069 / 100). The loot is added to the
                    // balance read at the top of this method.
                    long ganimet = Long.parseLong(rakipUlkeBilgi3)*31/100;
                    savePreference("oyuncu_toplam_para", String.valueOf(Long.parseLong(oyuncu_toplam_para)+ganimet));
                    SpannableString s13 = GameUtils.styledText("\n\n-----------------------\n\n", "#004d33", 0.9f);
                    SpannableString s14 = GameUtils.styledText(getResources().getString(R.string.savas_buyuk1)+"\n", "#004d33", 0.9f);
                    SpannableString s15 = GameUtils.styledText(getResources().getString(R.string.savas_buyuk2)+"\n", "#ce3500", 0.9f);
                    SpannableString s16 = GameUtils.styledText("+ "+GameUtils.formatNumber(String.valueOf(ganimet))+" "+rakipUlkeTempData, "#421814", 0.9f);
                    s14.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s14.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s15.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s15.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s16.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s16.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    try {
                        // Display order comes from the array order, not the variable numbers:
                        // first message, player country, second message, target name, enemy-loss
                        // line, then the two loss lines in pairs. The "ulkeID" extra goes to
                        // InfoDialog with the report.
                        new InfoDialog (this, getResources()).showWithExtra(false, getResources().getString(R.string.siber64118_rapor),
                                new SpannableString[] {s1, s2, s4, s3, s5, s6, s7, s8, s9, s11, s10, s12, s13, s14, s15, s16},
                                R.drawable.savas_tank, "ulkeID", ulkeID);
                    }
                    catch (Exception ex) {GameUtils.logError(ex.getMessage());}
                }
                else {
                    try {
                        new InfoDialog (this, getResources()).showWithExtra(false, getResources().getString(R.string.siber64118_rapor),
                                new SpannableString[] {s1, s2, s4, s3, s5, s6, s7, s8, s9, s11, s10, s12},
                                R.drawable.savas_tank, "ulkeID", ulkeID);
                    }
                    catch (Exception ex) {GameUtils.logError(ex.getMessage());}
                }
            }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        }
        else {
            try {
                savePreference("sys_izin_kara", String.valueOf(GameUtils.randomInt(3, 5)));
                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.kara59182_kaybet1)+"\n\n", "#a02128", 1.0f);
                SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.kara59182_kaybet2), "#000000", 0.8f);
                new InfoDialog (this, getResources()).showWithExtra(false, getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[] {s1, s2}, R.drawable.savas_tank, "ulkeID", ulkeID);
            }
            catch (Exception ex) {GameUtils.logError(ex.getMessage());}
        }

        try {
            kodlariYaz();
            // Redraws after the saves so the card shows the updated country record, then fades in
            // the target text.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            textHedef.startAnimation(animation);
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    //gorev sayaci: ilk bes alandan biri henuz 0 ise son alan artirilir
    private void incrementTaskCounter(String key, int miktar) {
        try {
            // Six fields, "0#0#0#0#0#0" when unset. For example, "1#1#0#1#1#4" becomes
            // "1#1#0#1#1#5", while "1#1#1#1#1#4" is left unchanged. A non-numeric field 5 makes
            // parseLong throw, and nothing is written.
            String gorevData = getSharedPreferences("dat60175322", 0).getString(key, "0#0#0#0#0#0");
            String g1 = GameUtils.getPart(gorevData, 0);
            String g2 = GameUtils.getPart(gorevData, 1);
            String g3 = GameUtils.getPart(gorevData, 2);
            String g4 = GameUtils.getPart(gorevData, 3);
            String g5 = GameUtils.getPart(gorevData, 4);
            String sayac = GameUtils.getPart(gorevData, 5);
            if (g1.equals("0") || g2.equals("0") || g3.equals("0") || g4.equals("0") || g5.equals("0")) {
                String yeniData = GameUtils.replaceField(gorevData, "#", 5, String.valueOf(Long.parseLong(sayac)+miktar));
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString(key, yeniData);
                editor.apply();
            }
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * later reads in the same method already see the new value.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences oyun = getSharedPreferences("dat60175322", 0);
            SharedPreferences.Editor editor = oyun.edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    private void showToast(String metin, int idResim) {
        try {
            // Inflates a custom toast layout with an image and centred text, and shows it long, at
            // the bottom centre with a 20-pixel vertical offset.
            View viewToast = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) this.findViewById(R.id.toast4321solo0));
            ImageView resimToast = (ImageView) viewToast.findViewById(R.id.toast4321solo1);
            TextView textToast = (TextView) viewToast.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(idResim).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resimToast);
            textToast.setGravity(Gravity.CENTER_HORIZONTAL);
            textToast.setText(metin);
            Toast toast = new Toast(this);
            toast.setView(viewToast);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * Plays one of the raw sounds "ses_kara1" to "ses_kara3" only when "oyun_arkaplan_ses" is
     * "111", "222" or "333" (default "111"); any other value stays silent.
     */
    private void playBackgroundSound() {
        try {
            SharedPreferences oyun = getSharedPreferences("dat60175322", 0);
            String oyun_arkaplan_ses = oyun.getString("oyun_arkaplan_ses", "111");

            if (oyun_arkaplan_ses.equals("111")||oyun_arkaplan_ses.equals("222")||oyun_arkaplan_ses.equals("333")) {
                //an attack: 1 - 2 - 3
                int rastgeleSayi = GameUtils.randomInt(1, 3);
                int id_kara = this.getResources().getIdentifier("ses_kara"+rastgeleSayi, "raw", this.getPackageName());
                playSound(id_kara);
            }
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    /**
     * A previous player is stopped and released only while it is still playing. MediaPlayer.create
     * returns null when the resource can't be loaded, and the exception that start then throws is
     * caught and logged.
     */
    public void playSound(int id) {
        try {
            if (player!=null) {
                if (player.isPlaying()) {
                    player.stop();
                    player.reset();
                    player.release();
                    player = null;
                }
            }
            this.player = MediaPlayer.create(this, id);
            player.start();
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    private void goMainActivity() {
        try {
            Intent intent = new Intent(this, Activity_ulkeler.class);
            intent.putExtra("ulkeID", ulkeID);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing list activity in the task and finishes
            // the activities above it, this one included. overridePendingTransition(0, 0) removes
            // the switch animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition( 0, 0);
        }
        catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
    @Override
    public void onBackPressed() {
        goMainActivity();
    }
}
