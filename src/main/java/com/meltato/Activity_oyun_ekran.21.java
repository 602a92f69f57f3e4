package com.meltato;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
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
        SharedPreferences getAyar_dil = getSharedPreferences("dat60175322", 0);
        String oyun_ayar_dil = getAyar_dil.getString("oyun_ayar_dil", "en");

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
        applyRandomEvent();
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
