/*
 * An Android screen lets the player choose how many of three unit kinds to send against one
 * country, then settles the outcome and saves it. onCreate applies the saved language and binds
 * the views, then reads the target id from the intent and calls BilgiYazULKE. BilgiYazULKE shows
 * the country's image, name and power, and sets each slider's maximum to the player's owned count
 * at dash fields 8, 9 and 10 of "oyuncu_tum_birimler". SonBilgiAL refreshes the count labels and
 * the combined power whenever a slider moves. The start button rolls for failure or calls
 * performAttack, which subtracts scaled own losses, cuts the country's units through applyLosses,
 * may drop the player from a pact, and reports the result. All persistent state lives in one
 * SharedPreferences file that every method reopens by name.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener, so both buttons are routed through onClick by view id.
 */
public class Activity_ucak extends AppCompatActivity implements View.OnClickListener{

    /** TANIMLAMA */
    public int ulkeID=0;
    /**
     * The view fields are assigned in onCreate; if any lookup there throws, the rest stay null and
     * later blocks rely on their own try/catch to absorb the resulting exceptions.
     */
    public ImageView imgREES;
    public TextView txtULKEAD,txtSONBILGI;
    public TextView txtINFO,txtADET1,txtADET2,txtADET3;
    public SeekBar skbAD1,skbAD2,skbAD3;
    /**
     * Holds the total units removed from the target country by the last applyLosses call;
     * performAttack reads it right after that call to show the enemy loss line in the report.
     */
    public long liYEDEK=0;

    /**
     * This field is static, so the 700 ms double-tap guard is shared by both buttons and by every
     * instance of this screen. Its initial value of 0 lets the first tap through, because
     * elapsedRealtime counts from device boot.
     */
    private static long sonKlik_Zaman;
    public ImageButton imgbtnGERI;
    public Button btnBASLAT;
    /**
     * This is the sound player for the attack effect; playSound replaces it on each call and only
     * releases the previous one if it is still playing.
     */
    public MediaPlayer mp;

    @Override
    public void onCreate(Bundle savedinstancestate) {
        // The no-title feature is requested after super.onCreate but before setContentView,
        // because Android rejects requestFeature once the content has been added.
        super.onCreate(savedinstancestate);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        /** DİL AYARI İÇİN */
        SharedPreferences spSTR = getSharedPreferences("dat60175322", android.content.Context.MODE_PRIVATE);
        // The language code falls back to "en" when none is saved. It becomes the default Locale
        // and the base context's configuration before the layout is inflated, so every string
        // resource below resolves in that language.
        String strDil =  spSTR.getString("oyun_ayar_dil","en");
        Locale myLocale = new Locale(strDil);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // The layout must be set before the findViewById calls that follow, or they would all
        // return null.
        setContentView(R.layout.activity_ucak);

        /** TANIMLAMA */
        try{
            // The casts and lookups are wrapped together, so one failure leaves every later field
            // unassigned.
            imgREES = (ImageView)findViewById(R.id.xml_ucak_ULKEREESIM);
            txtINFO = (TextView)findViewById(R.id.xml_ucak_text_info);
            txtULKEAD = (TextView)findViewById(R.id.xml_ucak_ULKEAD);
            txtSONBILGI = (TextView)findViewById(R.id.xml_ucak_SONBILGI);
            txtADET1 = (TextView)findViewById(R.id.xml_ucak_ADET1);
            txtADET2 = (TextView)findViewById(R.id.xml_ucak_ADET2);
            txtADET3 = (TextView)findViewById(R.id.xml_ucak_ADET3);
            skbAD1 = (SeekBar)findViewById(R.id.xml_ucak_SEEKBAR1);
            skbAD2 = (SeekBar)findViewById(R.id.xml_ucak_SEEKBAR2);
            skbAD3 = (SeekBar)findViewById(R.id.xml_ucak_SEEKBAR3);
            imgbtnGERI = findViewById(R.id.xml_ucak_BTNGERI);
            btnBASLAT = findViewById(R.id.xml_ucak_BTNBASLAT);
            // Only these two views get this listener; the sliders get their own listeners further
            // down.
            imgbtnGERI.setOnClickListener(this);
            btnBASLAT.setOnClickListener(this);
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

        /** INFOÖ **/
        try{
            // The two info strings are joined with a newline, and each is prefixed with a bullet
            // character.
            String span1 = "\u2022 "+getResources().getString(R.string.ucak715525_info1);
            String span2 = "\u2022 "+getResources().getString(R.string.ucak715525_info2);
            txtINFO.setText(TextUtils.concat(span1,"\n",span2));
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

        /** SEEKBAR DEĞİŞİM DİNLEME **/
        try{
            // Each of the three listeners passes all three current progress values to SonBilgiAL,
            // so moving any slider refreshes every label and the total. Android also fires
            // onProgressChanged for programmatic setProgress calls, so the random values set in
            // BilgiYazULKE are displayed through this path as well.
            skbAD1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }
            });

            skbAD2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }
            });

            skbAD3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //Bilgileri Yaz Fonksiyonu atanıyor.
                    SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
                }
            });
        }catch (Exception e){GameUtils.log(e.getMessage());}

        /** SAVAŞ İŞLEM BAŞLAT **/
        try{
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                // A separate try keeps a failure while loading country data from skipping the
                // outer handler's logging.
                try{
                    //Gelen id bilgisi alınıyor...
                    ulkeID = extras.getInt("ucak_id",1);
                    // This runs only when extras exist. If the "ucak_id" key is missing, the id
                    // defaults to 1 rather than keeping the field's 0.
                    BilgiYazULKE();//ülke özel bilgileri çekiliyor.
                }catch(Exception e){
                    GameUtils.log(e.getMessage());
                }
            }else{
                // With no extras at all, ulkeID stays 0, the start button is disabled and dimmed,
                // and the sliders keep their layout defaults.
                txtULKEAD.setText(getResources().getString(R.string.hata_msg));
                btnBASLAT.setEnabled(false);
                btnBASLAT.setAlpha(0.4f);
            }

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

    }//endOfCreate


    /**
     * ÖZEL ========================================================================================
     * ============================================================================================= */
    private void BilgiYazULKE(){
        // The method reads two stored strings. The player's unit list is dash-separated and
        // defaults to fifteen zeros. The country record under "oyunULKE" plus the id is
        // hash-separated and defaults to an empty string.
        try{
            //Sistem Servis Ayarı için Shared-Preferences
            SharedPreferences spSYS =  getSharedPreferences("dat60175322", android.content.Context.MODE_PRIVATE);
            //Oyuncu Tüm Birlik bilgileri çekiliyor...
            String strOYTUMBR = spSYS.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            //Ülke bilgisi çekiliyor...
            String strULSBLG = spSYS.getString("oyunULKE"+ulkeID,"");

            // Field 0 is the displayed name, field 6 the code for the "border_hd_" drawable, and
            // field 8 a dash-separated unit list. calculatePower turns that list into the power
            // shown here, and performAttack later passes the same field to applyLosses.
            String strNAT  = GameUtils.getHashPart(strULSBLG,0);
            String strGRAFKOD = GameUtils.getHashPart(strULSBLG,6);
            String strGRFKRE = GameUtils.getHashPart(strULSBLG,8);

            try{
                // getIdentifier returns 0 when no drawable of that name exists. The error image
                // set on the Glide request covers a load that fails.
                int resID = getResources().getIdentifier("border_hd_"+strGRAFKOD, "drawable", getPackageName());
                Glide.with(this).load(resID)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata) // Your default image if none is found
                        .into(imgREES);

            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            try{
                // The power is computed before the three styled parts are built, so one failure
                // skips the whole name label update.
                long liUlGRSY = GameUtils.calculatePower(strGRFKRE);
                try{
                    // The label has the name on its own line in red, followed by the localized
                    // target-power caption and the formatted power value.
                    SpannableString sUL1 = GameUtils.colorText(strNAT+"\n","#a02128",1f);
                    SpannableString sUL2 = GameUtils.colorText(getResources().getString(R.string.kara59182_hedef_guc),"#000000",0.9f);
                    SpannableString sUL3 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liUlGRSY)),"#7b5141",0.9f);
                    txtULKEAD.setText(TextUtils.concat(sUL1,sUL2,sUL3));
                }catch (Exception e){GameUtils.log(e.getMessage());}

            }catch (Exception e){GameUtils.log(e.getMessage());}

            // Fields 8, 9 and 10 of the player's list match the three sliders and the unitPowers
            // indices 8 to 10 used in SonBilgiAL. A non-numeric field throws in parseInt, which is
            // caught and leaves every slider unchanged.
            try{
                //SKB gli-gld kontrolleri
                int iGLI = Integer.parseInt(GameUtils.getDashPart(strOYTUMBR,8));
                int iGLD = Integer.parseInt(GameUtils.getDashPart(strOYTUMBR,9));
                int iGLO = Integer.parseInt(GameUtils.getDashPart(strOYTUMBR,10));
                // Capping each maximum at the owned count keeps any selection at or below what the
                // player holds. performAttack relies on this when it subtracts losses.
                skbAD1.setMax(iGLI);
                skbAD2.setMax(iGLD);
                skbAD3.setMax(iGLO);
                //random sayı üretilip ata
                skbAD1.setProgress(GameUtils.randomBetween(0,iGLI));
                skbAD2.setProgress(GameUtils.randomBetween(0,iGLD));
                skbAD3.setProgress(GameUtils.randomBetween(0,iGLO));
                //Bilgileri Yaz Fonksiyonu atanıyor.
                SonBilgiAL(skbAD1.getProgress(),skbAD2.getProgress(),skbAD3.getProgress());
            }catch (Exception e){GameUtils.log(e.getMessage());}


        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    // String icerisinde mermi bilgilerini birleştirir.
    private void SonBilgiAL(int imermi1,int imermi2,int imermi3){
        // Each label reads as the localized unit name followed by the formatted count in
        // parentheses with an "x". For example, a count of 12 becomes " (12x)" after the name.
        try{

            txtADET1.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter4),
                    " (",GameUtils.formatNumber(String.valueOf(imermi1)),"x)"));

            txtADET2.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter5),
                    " (",GameUtils.formatNumber(String.valueOf(imermi2)),"x)"));

            txtADET3.setText(TextUtils.concat(getResources().getString(R.string.savas_envanter6),
                    " (",GameUtils.formatNumber(String.valueOf(imermi3)),"x)"));

            //hesapla -  birim gücleri ile çarpıp birleştir. Bilgi Ver!.
            long liGUCSON = imermi1*GameUtils.unitPowers[8]+imermi2*GameUtils.unitPowers[9]+imermi3*GameUtils.unitPowers[10];
            // The shown power is each selected count multiplied by its unitPowers weight, at
            // indices 8, 9 and 10, then summed. For counts 3, 0 and 2, that is 3·unitPowers[8] +
            // 2·unitPowers[10].
            SpannableString sB1 = GameUtils.colorText(getResources().getString(R.string.ucak715525_guc),"#000000",0.9f);
            SpannableString sB2 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liGUCSON)),"#a02128",0.9f);
            txtSONBILGI.setText(TextUtils.concat(sB1,sB2));

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    // ayarlara değer kaydet
    private void GlbalKAYDET(String strOP1, String strOP2){
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Later getString calls in the same process, such as BilgiYazULKE at the end of
        // performAttack, already see the new value.
        try{
            //Sistem Servis Ayarı için Shared-Preferences
            SharedPreferences spSYS_SAYAR = getSharedPreferences("dat60175322",android.content.Context.MODE_PRIVATE);
            //Ayarları kaydet
            SharedPreferences.Editor editorSYS = spSYS_SAYAR.edit();
            editorSYS.putString(strOP1,strOP2);
            editorSYS.apply();

        }catch(Exception ex){GameUtils.log("globalKAYDET>"+ex);}
    }

    // başarım sayacını artırır
    private void BasarimEKLE(String strTIPI, int iEKLE){
        // The record under the given key has six hash-separated fields and defaults to
        // "0#0#0#0#0#0".
        try{
            SharedPreferences spCALISET = getSharedPreferences("dat60175322",android.content.Context.MODE_PRIVATE);
            String strSALTCALISMA = spCALISET.getString(strTIPI,"0#0#0#0#0#0");

            // Only fields 0 to 4 are tested; field 5 is the counter that gets increased.
            String strKAYIT0 = GameUtils.getHashPart(strSALTCALISMA,0);
            String strKAYIT1 = GameUtils.getHashPart(strSALTCALISMA,1);
            String strKAYIT2 = GameUtils.getHashPart(strSALTCALISMA,2);
            String strKAYIT3 = GameUtils.getHashPart(strSALTCALISMA,3);
            String strKAYIT4 = GameUtils.getHashPart(strSALTCALISMA,4);
            String strKAYIT5 = GameUtils.getHashPart(strSALTCALISMA,5);

            //ilk beş alandan biri hâlâ 0 ise toplam artırılır
            if(strKAYIT0.equals("0") || strKAYIT1.equals("0") || strKAYIT2.equals("0") ||
                    strKAYIT3.equals("0") || strKAYIT4.equals("0")){
                // Field 5 grows by iEKLE only while at least one of the first five fields is still
                // "0". For example, "1#0#2#3#4#7" plus 1 becomes "1#0#2#3#4#8", while
                // "5#5#5#5#5#7" is left unsaved. A non-numeric field 5 throws in parseLong and is
                // only logged.
                String strOZETVERI = GameUtils.replacePart(strSALTCALISMA,"#",5,
                        String.valueOf(Long.parseLong(strKAYIT5)+iEKLE));

                SharedPreferences spSistemTUT = getSharedPreferences("dat60175322",android.content.Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = spSistemTUT.edit();
                // The whole rebuilt record replaces the old value under the same key.
                edit.putString(strTIPI,strOZETVERI);
                edit.apply();
            }

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    // toast özel uçak savaş bitti
    private void BitisBilgisi(String strGELENTEXT,int intresim){
        // The message is shown as a long toast with a custom view: an image loaded by Glide above
        // horizontally centered text.
        try{
            //İstediğimiz bir düzeni mesaj panelinde oluşturabiliyoruz...//
            Context context = this;
            LayoutInflater inflater = getLayoutInflater();
            // The layout is inflated with the activity's view of that id as its root, when one
            // exists in the current layout.
            View layout = inflater.inflate(R.layout.toast_solo,
                    (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView text = (TextView) layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(intresim)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata) // Your default image if none is found
                    .into(image);

            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setText(strGELENTEXT);

            // The toast is created from the activity context and given the inflated view instead
            // of standard text.
            Toast toast = new Toast(context);
            toast.setView(layout);
            // The toast sits at the bottom center, raised 20 pixels.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }catch(Exception e){GameUtils.log(e.getMessage());}
    }

    // birimlerden rastgele kayıp düşer, düşen toplam liYEDEK'e yazılır
    private String applyLosses(int iTOPLAM, String strBIRIMLER){
        try{
            // The total is reset first, so the value reflects only this call. If parsing fails
            // partway, it keeps the partial sum from the fields already processed.
            liYEDEK = 0;
            List<String> sonLIST = new ArrayList<>();

            // saldırı büyüdükçe kayıp çarpanı artar
            int iCARPAN;
            // A larger attacking force gives a higher random multiplier. For example, a total of
            // 600 falls in the over-500 tier and draws from 2 to 5; any total of 10 or less always
            // uses 1.
            if(iTOPLAM>4000){
                iCARPAN = GameUtils.randomBetween(3,7);
            }else if(iTOPLAM>2000){
                iCARPAN = GameUtils.randomBetween(3,6);
            }else if(iTOPLAM>1000){
                iCARPAN = GameUtils.randomBetween(2,6);
            }else if(iTOPLAM>500){
                iCARPAN = GameUtils.randomBetween(2,5);
            }else if(iTOPLAM>100){
                iCARPAN = GameUtils.randomBetween(2,4);
            }else if(iTOPLAM>50){
                iCARPAN = GameUtils.randomBetween(1,3);
            }else if(iTOPLAM>10){
                iCARPAN = GameUtils.randomBetween(1,2);
            }else{
                iCARPAN = GameUtils.randomBetween(1,1);
            }

            // Each dash-separated count has its own roll. When randomBetween(1,100) exceeds 67,
            // the count loses count·multiplier/145 (integer division) and that loss is added to
            // liYEDEK; otherwise it is copied unchanged.
            for(String strBIRIM : strBIRIMLER.split("-")){
                // Example: a count of 1000 with multiplier 5 loses 5000/145 = 34, leaving 966.
                // With multiplier 1, any count below 145 loses 0.
                long liKAYIP = Long.parseLong(strBIRIM)*iCARPAN/145L;
                long liKALAN = Long.parseLong(strBIRIM)-liKAYIP;
                if(GameUtils.randomBetween(1,100)>67){
                    liYEDEK += liKAYIP;
                    sonLIST.add(String.valueOf(liKALAN));
                }else{
                    sonLIST.add(strBIRIM);
                }
            }

            // List.toString gives "[a, b, c]". Stripping the brackets and turning ", " into "-"
            // restores the dash format, so the output has the same number of fields as the input.
            return sonLIST.toString().replace("[", "").replace("]", "").replace(", ", "-");

        }catch(Exception e){return "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0";}
    }

    //arkaplan mp3
    public void playSound( int resid) {
        // An empty input string splits into a single empty field, which fails parseLong, so such
        // input returns the fallback of fifteen zeros.
        try{
            // An existing player is only stopped and released if it is still playing; a finished
            // player is simply replaced by the new reference.
            if(mp!=null){
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                    mp = null;
                }
            }

            // MediaPlayer.create returns null when the resource cannot be prepared. The start call
            // then throws, and the exception is only logged.
            mp = MediaPlayer.create(this, resid);
            mp.start();

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * ============================================================================================ */

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished directly. It leaves the stack only
        // through the intent flag below.
        try{

            // The current country id is passed back under the key "ulkeID", the same key the
            // report dialogs use.
            Intent intent = new Intent(Activity_ucak.this, Activity_ulkeler.class);
            intent.putExtra("ulkeID", ulkeID);
            // With CLEAR_TOP, if the country list activity is already in the task, every activity
            // above it, this one included, is finished and that instance is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Passing 0 for both animations switches off the transition between the screens.
            overridePendingTransition(0, 0);

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // @SuppressLint covers switching on R.id values, which lint flags because resource ids are
        // not constants in library modules.
        try{
            final int id_btnTIK = v.getId();
            switch (id_btnTIK)
            {

                case R.id.xml_ucak_BTNGERI:
                    // çift tıklamayı engelle
                    if (SystemClock.elapsedRealtime() - sonKlik_Zaman < 700){ return; }
                    // The shared timestamp is only updated when a tap passes the 700 ms check. A
                    // tap on either button within 700 ms of the last accepted tap is dropped.
                    sonKlik_Zaman = SystemClock.elapsedRealtime();

                    onBackPressed();

                    break;

                case R.id.xml_ucak_BTNBASLAT:
                    // çift tıklamayı engelle
                    if (SystemClock.elapsedRealtime() - sonKlik_Zaman < 700){ return; }
                    // The same guard stops a fast double tap from starting two attacks.
                    sonKlik_Zaman = SystemClock.elapsedRealtime();

                    // uçak bakma
                    final int i1A = skbAD1.getProgress();
                    // The values are read once, so the outcome uses the selection at tap time even
                    // if the sliders move later.
                    final int i2A = skbAD2.getProgress();
                    final int i3A = skbAD3.getProgress();

                    //boş durumu
                    if(!(i1A>0) && !(i2A>0) && !(i3A>0)){
                        // When all three selections are zero, only a message is shown, and the
                        // controls stay enabled for another try.
                        GameUtils.showMessage(this,"#a6001a",getResources().getString(R.string.savas_birim_sec));
                        return;
                    }

                    //klik kapa
                    btnBASLAT.setEnabled(false);
                    // The start button and sliders are locked before the roll and nothing in this
                    // class enables them again, so each visit to the screen allows one attempt,
                    // whether it succeeds or fails.
                    btnBASLAT.setVisibility(View.GONE);
                    skbAD1.setEnabled(false);
                    skbAD2.setEnabled(false);
                    skbAD3.setEnabled(false);
                    skbAD1.setAlpha(0.4f);
                    skbAD2.setAlpha(0.4f);
                    skbAD3.setAlpha(0.4f);

                    // The attempt fails when the roll is 23 or less; higher rolls go on to
                    // performAttack.
                    if(!(GameUtils.randomBetween(1,100)>23)){  // sans yüzdesi %77
                        // On failure, "sys_izin_ucak" gets a random value from 6 to 10, a narrower
                        // range than the 8 to 14 stored on success. No units or country data
                        // change.
                        GlbalKAYDET("sys_izin_ucak",String.valueOf(GameUtils.randomBetween(6,10)));


                        try{
                            //bilgilendir alert diyalog
                            SpannableString sG1 = GameUtils.colorText(getResources().getString(R.string.ucak_basarisiz),"#a02128",0.9f);

                            // The failure report holds a single red line and gets the country id
                            // under "ulkeID", the same pairing used for the success report.
                            new InfoDialog(this, getResources())
                                    .show(false, getResources().getString(R.string.siber64118_rapor),
                                            new SpannableString[]{sG1}, R.drawable.savas_ucak, "ulkeID", ulkeID);
                        }
                        catch(Exception e){ GameUtils.log(e.getMessage());}

                        return;
                    }

                    //Büyük başarı, sonsa alert diyaloğu verilecek
                    performAttack(i1A, i2A, i3A);

                    break;

            }

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    // final saldırı fonksiyonu
    private void performAttack(int i1A, int i2A, int i3A)
    {
        try{

            // The achievement counter under "gorev_zep_hava" is bumped first, so it counts even if
            // a later step fails.
            BasarimEKLE("gorev_zep_hava",1);

            /** KAYIT GÜNCELLEME BAŞLAT **/
            long liG1 = scaleCasualties(String.valueOf(i1A));
            // Each kind's own loss is scaled separately from its selected count, so equal
            // selections can lose different amounts.
            long liG2 = scaleCasualties(String.valueOf(i2A));
            long liG3 = scaleCasualties(String.valueOf(i3A));

            // The total number sent, not the losses, picks the multiplier tier used against the
            // country in applyLosses.
            int intALBORDOSAYI = i1A+i2A+i3A;

            /** Oyuncu Tüm Birlik bilgileri çekiliyor... **/
            SharedPreferences spSYS_KURUS =  getSharedPreferences("dat60175322", android.content.Context.MODE_PRIVATE);
            //Oyuncu kuruluşu çekiliyor
            String strOY_KURUSSEC = spSYS_KURUS.getString("oyuncu_kurulus","YOK");
            //Oyuncu Tüm Birlik bilgileri çekiliyor...
            String sOYTUMBIR = spSYS_KURUS.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            //Gelen skb değerleri birimlerden silinecek.
            String sMevcut1 = GameUtils.getDashPart(sOYTUMBIR,8);
            // These owned counts are read fresh from storage rather than from the slider maximums.
            String sMevcut2 = GameUtils.getDashPart(sOYTUMBIR,9);
            String sMevcut3 = GameUtils.getDashPart(sOYTUMBIR,10);

            // scaleCasualties never returns more than its input for a non-negative count, and each
            // selection was capped at the owned count. The remainder therefore stays non-negative
            // as long as the stored counts have not changed since BilgiYazULKE ran.
            long lKalan1 = Long.parseLong(sMevcut1) - liG1;
            long lKalan2 = Long.parseLong(sMevcut2) - liG2;
            long lKalan3 = Long.parseLong(sMevcut3) - liG3;

            // Only fields 8 to 10 are replaced; the other twelve unit counts are written back
            // unchanged.
            sOYTUMBIR = GameUtils.replacePart(sOYTUMBIR,"-",8,String.valueOf(lKalan1));
            sOYTUMBIR = GameUtils.replacePart(sOYTUMBIR,"-",9,String.valueOf(lKalan2));
            sOYTUMBIR = GameUtils.replacePart(sOYTUMBIR,"-",10,String.valueOf(lKalan3));
            //guncellenmiş son tüm birlik listesi
            GlbalKAYDET("oyuncu_tum_birimler",sOYTUMBIR);

            // On success, "sys_izin_ucak" gets a random value from 8 to 14.
            GlbalKAYDET("sys_izin_ucak",String.valueOf(GameUtils.randomBetween(8,14)));

            //Saldırılan ülke bilgileri çekiliyor...
            try{

                // This block has its own try, so a failure on the country side still lets the
                // sound, the report and the refresh run.
                SharedPreferences sharedPREFNAT = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                // The record is reread because the same key is overwritten below.
                String strULSBLGTMY = sharedPREFNAT.getString("oyunULKE"+ulkeID,"");
                // Field 1 of the country record is tested below against "NATO", "SCO" and "OZEL",
                // and is also passed to updateCountryData.
                String strCHCPNCK = GameUtils.getHashPart(strULSBLGTMY,1); //nato-sco anlaşma var mı?

                // ülkenin birimlerinden kayıplar düşülür
                strULSBLGTMY = GameUtils.updateCountryData(strULSBLGTMY,
                        applyLosses(intALBORDOSAYI,GameUtils.getHashPart(strULSBLGTMY,8)),strCHCPNCK);
                // The updated record, with the reduced unit list from applyLosses merged by
                // updateCountryData, is stored under the same key.
                GlbalKAYDET("oyunULKE"+ulkeID,strULSBLGTMY);//son ülke bilgileri işaretle

                // When the target belongs to "NATO" or "SCO", the player is only expelled if their
                // own stored pact, which defaults to "YOK", names that same pact.
                if(strCHCPNCK.equals("NATO") || strCHCPNCK.equals("SCO")){
                    // oyuncu saldırdığı ülkenin paktındaysa paktan çıkarılır
                    if(strCHCPNCK.equals(strOY_KURUSSEC)){
                        // The two saves apply before the toast, so the stored state changes even
                        // if showing the toast fails.
                        GlbalKAYDET("oyuncu_kurulus","YOK");
                        GlbalKAYDET("sys_kalan_basvur",String.valueOf(GameUtils.randomBetween(30,40)));
                        if(strCHCPNCK.equals("NATO")){
                            BitisBilgisi(getResources().getString(R.string.kurulus2495725871_fa_kov),
                                    R.drawable.rees_birlik_nato);
                        }else{
                            BitisBilgisi(getResources().getString(R.string.kurulus2495725871_fa_kov),
                                    R.drawable.rees_birlik_sangay);
                        }
                    }
                }


                // An "OZEL" target only triggers a toast; the player's pact is not touched.
                if(strCHCPNCK.equals("OZEL")){
                    BitisBilgisi(getResources().getString(R.string.kurulus2495725871_fa_terk),
                            R.drawable.atlas_alt);
                }
            }
            catch(Exception e){
                GameUtils.log(e.getMessage());
            }

            //OYUN ARKAPLAN SEÇEN SESİ ÇAL
            try{
                // The sound plays only for the settings "111", "222" or "333". Since the default
                // is "111", it also plays when nothing has been saved.
                SharedPreferences spCALISET = getSharedPreferences("dat60175322",android.content.Context.MODE_PRIVATE);
                String strSALAYAR = spCALISET.getString("oyun_arkaplan_ses","111");
                if(strSALAYAR.equals("111") || strSALAYAR.equals("222") || strSALAYAR.equals("333")){
                    // One of the raw resources "ses_ucak1" to "ses_ucak3" is chosen at random. A
                    // missing one gives id 0, and the failure is caught inside playSound.
                    int sesNo = GameUtils.randomBetween(1,3);
                    playSound( this.getResources().getIdentifier("ses_ucak"+sesNo, "raw",this.getPackageName()));
                }
            }catch (Exception e){GameUtils.log(e.getMessage());}

            // This is the sum of the three scaled own losses that were just subtracted from
            // storage.
            long liTOPKAYIP = liG1+liG2+liG3;

            //final test sonuç alert
            try{

                /** ada göre bilgi bas **/
                SpannableString sG1 = GameUtils.colorText(getResources().getString(R.string.hava_tamam)+"\n\n","#317f43",1f);

                // The array below sets the report order: a green success heading, the own-loss
                // label with its total, the three per-kind lines, then the enemy-loss label with
                // liYEDEK.
                SpannableString sGC1 = GameUtils.colorText(getResources().getString(R.string.birim_sil)+" : ","#7b5141",0.8f);
                SpannableString sGC2 = GameUtils.colorText(getResources().getString(R.string.yapayzeka_sil)+" : ","#7b5141",0.8f);

                SpannableString sGC3 = GameUtils.colorText(getResources().getString(R.string.savas_envanter4)+" : ","#000000",0.8f);
                // Each count is formatted and suffixed with "x" and a newline. The last per-kind
                // line adds an extra blank line before the enemy section.
                SpannableString sGC4 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liG1))+"x\n","#a02128",0.8f);

                SpannableString sGC5 = GameUtils.colorText(getResources().getString(R.string.savas_envanter5)+" : ","#000000",0.8f);
                SpannableString sGC6 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liG2))+"x\n","#a02128",0.8f);

                SpannableString sGC7 = GameUtils.colorText(getResources().getString(R.string.savas_envanter6)+" : ","#000000",0.8f);
                SpannableString sGC8 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liG3))+"x\n\n","#a02128",0.8f);

                SpannableString sGC9 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liTOPKAYIP))+"x\n","#a02128",0.8f);
                // liYEDEK still holds the value from the applyLosses call earlier in this method.
                // If that call failed before running, it holds the previous attack's total
                // instead.
                SpannableString sGC10 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(liYEDEK))+"x","#a02128",0.8f);


                // The success report uses the same title and image as the failure report and gets
                // the country id under "ulkeID".
                new InfoDialog(this, getResources())
                        .show(false, getResources().getString(R.string.siber64118_rapor),
                                new SpannableString[]{sG1,sGC1,sGC9,sGC3,sGC4,sGC5,sGC6,sGC7,sGC8,sGC2,sGC10}, R.drawable.savas_ucak, "ulkeID", ulkeID);

            }catch (Exception e){GameUtils.log(e.getMessage());}


            /** SAVAŞ YENİDEN YAP **/
            try{

                //en son yeniden al
                BilgiYazULKE();

                //anım
                Animation hareket;
                // BilgiYazULKE has just reloaded the lowered counts and country power, setting new
                // slider maximums and random values even though the sliders stay disabled. The
                // fade animation on the name label marks the refresh.
                hareket = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                txtULKEAD.startAnimation(hareket);

            }catch (Exception e){GameUtils.log(e.getMessage());}

        }catch(Exception e){ GameUtils.log(e.getMessage());  }

    }//on attack

    /** HESAP **/
    private long scaleCasualties(String intKASLN) {

        // The method returns the number of own units lost out of the given count. Every path
        // either scales the count down by a random percentage or leaves it whole, and the early
        // zero return is the only exit apart from the final parse.
        try {

            // With fewer than 10 units, a roll of 20 or less halves the count using integer
            // division, for example 7 to 3; any higher roll returns the full count as the loss.
            if (Long.parseLong(intKASLN) < 10) { //10 altı uçak varsa
                if (!(GameUtils.randomBetween(1, 100) > 20)) {
                    intKASLN = String.valueOf(Long.parseLong(intKASLN) / 2);
                }

            } else if (Long.parseLong(intKASLN) < 100) { //orta bordo uçak varsa
                // From 10 to 99 units, a roll of 60 or less takes the lighter branch here; a
                // higher roll takes the heavier branch below.
                if (!(GameUtils.randomBetween(1, 100) > 60)) {
                    // Below 25, a roll of 70 or less takes 4 to 12 percent, for example 20·8/100 =
                    // 1; otherwise the whole count is returned.
                    if (Long.parseLong(intKASLN) < 25) {
                        if (!(GameUtils.randomBetween(1, 100) > 70)) {intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(4, 12)) / 100);}

                    } else {

                        // From 25 to 99, one of four percentage ranges is drawn. For example, case
                        // 3 drawing 12 on 40 units gives 480/100 = 4.
                        switch (GameUtils.randomBetween(1, 4)) {
                            case 1:
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(4, 12)) / 100);
                                break;
                            case 2:
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(7, 10)) / 100);
                                break;
                            case 3:
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(8, 15)) / 100);
                                break;
                            case 4:
                                // Case 4 scales only when a further roll exceeds 75; otherwise the
                                // count comes back unchanged.
                                if (GameUtils.randomBetween(1, 100) > 75) {intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(5, 13)) / 100);}
                                break;

                        }


                    }
                } else {


                    // The heavier branch uses larger percentages. For example, case 2 on 30 units
                    // drawing 60 gives 18, because counts below 50 use the 56 to 72 range.
                    switch (GameUtils.randomBetween(1, 4)) {
                        case 1: //hasar boyutu uçuk...
                            intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(16, 35)) / 100);
                            break;
                        case 2:
                            // The 50-unit split only matters inside this 10 to 99 branch.
                            if (Long.parseLong(intKASLN) < 50) {
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(56, 72)) / 100);
                            } else {
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(40, 58)) / 100);
                            }

                            break;
                        case 3: //hasar boyutu uçuk...
                            // Only counts from 10 to 19 can reach this zero return in case 3; 20
                            // and above are scaled by 32 to 45 percent.
                            if (Long.parseLong(intKASLN) < 20) {
                                return 0;
                            } else {
                                intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(32, 45)) / 100);
                            }
                            break;
                        case 4:
                            intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(36, 55)) / 100);

                            break;

                    }


                }
            } else { //üst orta çok uçak varsa

                // At 100 or more, one of five small ranges between 2 and 16 percent is drawn. For
                // example, 200 units in case 2 drawing 10 gives 20.
                switch (GameUtils.randomBetween(1, 5)) {
                    case 1: //hasar boyutu büyük...
                        intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(2, 10)) / 100);
                        break;
                    case 2:
                        intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(3, 14)) / 100);
                        break;
                    case 3:
                        intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(4, 11)) / 100);
                        break;
                    case 4:
                        intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(5, 11)) / 100);
                        break;
                    case 5:
                        intKASLN = String.valueOf(Long.parseLong(intKASLN) * (GameUtils.randomBetween(6, 16)) / 100);
                        break;
                }

            }

        } catch (Exception e) {
            // hata olursa gelen değer olduğu gibi döner
        }

        // The catch only guards the branching above. An input that is not a number fails again in
        // this final parse and throws to the caller, where performAttack's outer handler logs it.
        return Long.parseLong(intKASLN);
    }

}
