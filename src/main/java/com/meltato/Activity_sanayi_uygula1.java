/*
 * Shows the five production slots stored in shared preferences and lets the player open the
 * inventory or start producing one of five product types. onCreate applies the saved language,
 * binds the views and listeners, then calls GoruntuAyar. GoruntuAyar loads the button images and,
 * if a slot's record is marked "DEVAM", fills textDetay with that slot's progress and locks the
 * product buttons through askeriSanayiDeğerler. onClick debounces every click against the shared
 * mLastClickTime and routes it to onBackPressed, envanterAc or askeriSanayiAc. envanterAc formats
 * each slot with stokGir inside a dialog, and askeriSanayiAc hands the chosen type and index to
 * Activity_sanayi_uygula2.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_sanayi_uygula1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one 500 ms debounce window is shared by every button of this screen and carries
     * over when the activity is recreated in the same process; starting at zero lets the first
     * click through.
     */
    private static long              mLastClickTime = 0;
    /**
     * Bound in onCreate after setContentView; GoruntuAyar and askeriSanayiDeğerler read them, so
     * neither may run before the findViewById calls.
     */
    public LinearLayout line1, line2;
    public TextView     textUyari, textDetay;
    public ImageButton  btnGeri, btnTank, btnUcak, btnGemi, btnIha, btnMermi;
    public Button       btnEnvanter;

    @Override
    public void onCreate(Bundle savedInstanceState){

        /* 1) ESSENTIALS */
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws; this
        // keeps the screen title-less and full screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /* 2) SELECTED LANGUAGE */
        SharedPreferences DATA = getSharedPreferences("dat60175322", MODE_PRIVATE);
        // The language code defaults to "en" when none was saved. It becomes the process-wide
        // default Locale and is pushed into the base resources before the layout is inflated, so
        // later string lookups and the toUpperCase call in envanterAc follow that language.
        String            dil  = DATA.getString("oyun_ayar_dil", "en");
        Locale locale        = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        /* 3) CALL VIEW */
        setContentView(R.layout.activity_sanayi_uygula1);

        /* 4) CALL BUTTONS */
        line1      = (LinearLayout) findViewById(R.id.xml_sanayi_pah_out1);
        line2      = (LinearLayout) findViewById(R.id.xml_sanayi_pah_out2);
        textUyari  = (TextView) findViewById(R.id.xml_sanayi_pah_sec);
        textDetay  = (TextView) findViewById(R.id.xml_sanayi_pah_text_detay);
        btnGeri    = (ImageButton) findViewById(R.id.xml_sanayi_pah_btn_geri);
        btnEnvanter = (Button) findViewById(R.id.xml_sanayi_pah_btn_envanter);
        btnTank    = (ImageButton) findViewById(R.id.xml_sanayi_pah_uret_tank);
        btnUcak    = (ImageButton) findViewById(R.id.xml_sanayi_pah_uret_ucak);
        btnGemi    = (ImageButton) findViewById(R.id.xml_sanayi_pah_uret_gemi);
        btnIha     = (ImageButton) findViewById(R.id.xml_sanayi_pah_uret_iha);
        btnMermi   = (ImageButton) findViewById(R.id.xml_sanayi_pah_uret_mermi);

        /* 5) CLICK LISTENER FOR BUTTONS */
        btnGeri.setOnClickListener(this);
        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        btnEnvanter.setOnClickListener(this);
        btnTank.setOnClickListener(this);
        btnUcak.setOnClickListener(this);
        btnGemi.setOnClickListener(this);
        btnIha.setOnClickListener(this);
        btnMermi.setOnClickListener(this);

        /* 6) ÜRETİM DURUMU BAŞLAT */
        GoruntuAyar();
    }

    @Override
    public void onBackPressed(){

        // Back does not just finish this activity; it navigates to "Activity_oyun_ekran" through
        // GameUtils.git, and the on-screen back button takes the same path.
        GameUtils.git(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(View buton){

        /* 1) ÜRETİM EKRANINA GERİ DÖN */
        if(buton.getId() == R.id.xml_sanayi_pah_btn_geri){

            try{
                // A click less than 500 ms after the last accepted one on any button here is
                // dropped. The timestamp moves only for accepted clicks, so a burst of taps opens
                // the next screen or dialog once.
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 2) ENVANTER AÇ */
        else if(buton.getId() == R.id.xml_sanayi_pah_btn_envanter){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                envanterAc();
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 3) TANK ÜRETME */
        else if(buton.getId() == R.id.xml_sanayi_pah_uret_tank){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                // Each product button passes a type label and its index as a string, from "0" here
                // to "4" for the last, and askeriSanayiAc forwards both unchanged as intent
                // extras.
                askeriSanayiAc("TANK", "0");
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 4) SAVAŞ UÇAĞI ÜRETME */
        else if(buton.getId() == R.id.xml_sanayi_pah_uret_ucak){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                askeriSanayiAc("UCAK", "1");
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 5) SAVAŞ GEMİSİ ÜRETME */
        else if(buton.getId() == R.id.xml_sanayi_pah_uret_gemi){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                askeriSanayiAc("GEMI", "2");
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 6) SAVAŞ DRONU ÜRETME */
        else if(buton.getId() == R.id.xml_sanayi_pah_uret_iha){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                askeriSanayiAc("IHA", "3");
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }

        /* 7) FÜZE ÜRETME */
        else if(buton.getId() == R.id.xml_sanayi_pah_uret_mermi){

            try{
                if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                askeriSanayiAc("MERMI", "4");
            }
            catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }
    }

    /* ÜRETİM SANAYİ DURUMU KONTROLÜ */
    private void GoruntuAyar(){

        try{
            // Glide loads each image asynchronously with a cross-fade and falls back to resim_hata
            // on failure; an exception here is only logged, so the slot check below still runs.
            Glide.with(this).load(R.drawable.sanayi_foto_ee1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnTank);
            Glide.with(this).load(R.drawable.sanayi_foto_ee2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnUcak);
            Glide.with(this).load(R.drawable.sanayi_foto_ee3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnGemi);
            Glide.with(this).load(R.drawable.sanayi_foto_ee4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnIha);
            Glide.with(this).load(R.drawable.sanayi_foto_ee5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnMermi);
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }

        try{
            SharedPreferences DATA = getSharedPreferences("dat60175322", MODE_PRIVATE);

            // Slots 1 to 5 are checked in order. A missing record defaults to ten zero fields
            // whose field 0 is "0", so an empty slot takes the idle branch.
            for(int i = 1; i <= 5; i++){

                String productinfo = DATA.getString("sanayi_stok" + i, "0#0#0#0#0#0#0#0#0#0");

                // Fields are read by position from the '#'-separated record: 0 is the state, 1 the
                // time shown in days, 4 the count and 7 the detail text.
                String durum  = GameUtils.getPart(productinfo, 0);
                String sure   = GameUtils.getPart(productinfo, 1);
                String adet   = GameUtils.getPart(productinfo, 4);
                String detay  = GameUtils.getPart(productinfo, 7);

                /* 1) ÜRETİM VARSA BUTONUN DURUMUNU GÜNCELLE */
                if(durum.equals("DEVAM")){

                    try{
                        SpannableString satir1 = GameUtils.coloredText(getResources().getString(R.string.san_orta_msg1) + "... ", "#00477e", 1.0f);
                        SpannableString satir2 = GameUtils.coloredText("(" + sure + " " + getResources().getString(R.string.sadece_gun) + ")", "#a6001a", 1.0f);
                        SpannableString satir3 = GameUtils.coloredText("✯ " + detay + " ✯", "#006E51", 1.0f);
                        SpannableString satir4 = GameUtils.coloredText(getResources().getString(R.string.san_de_adet) + adet, "#633517", 1.0f);

                        CharSequence dizi = TextUtils.concat(satir1, satir2, "\n", satir3, "\n", satir4);
                        textDetay.setText(dizi);
                        textDetay.setGravity(Gravity.CENTER_HORIZONTAL);

                        // Disables the five product buttons, hides their containers, the hint text
                        // and both lines, and dims the buttons to 40 percent opacity.
                        askeriSanayiDeğerler(false, View.GONE, 0.4f);
                        break;
                    }
                    catch(Exception e){
                        GameUtils.logError(e.getMessage());
                        // Breaking on failure too keeps later idle slots from overwriting a
                        // partial update.
                        break;
                    }
                }
                /* 2) ÜRETİM YOKSA BUTONUN DURUMUNU GÜNCELLE */
                else{

                    // Runs for each slot not in "DEVAM" and writes the same idle text and unlocked
                    // state each time, so the screen ends idle unless a later slot is in "DEVAM".
                    try{
                        SpannableString satir1 = GameUtils.coloredText(getResources().getString(R.string.san_orta_msg2) + "...", "#004d33", 1.1f);

                        textDetay.setText(TextUtils.concat(satir1));
                        askeriSanayiDeğerler(true, View.VISIBLE, 1.0f);
                    }
                    catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /* ENVANTER AÇMA METHODU */
    private void envanterAc(){

        try{
            // A new dialog with a full-screen theme is built on every call; being cancelable, it
            // also closes on the back key.
            final Dialog kutu = new Dialog(this, R.style.Tema_Tam_Ekran);
            kutu.requestWindowFeature(Window.FEATURE_NO_TITLE);
            kutu.setContentView(R.layout.custom_san_envanter);
            kutu.setCancelable(true);

            ImageButton btnKapat = (ImageButton) kutu.findViewById(R.id.xml_custom_99_btn_kapat);
            TextView    textUst  = (TextView) kutu.findViewById(R.id.xml_custom_99_text1);
            TextView    textIc   = (TextView) kutu.findViewById(R.id.xml_custom_99_text2);

            /* 1) BAŞLIĞI DÜZENLE */
            SpannableString baslik = GameUtils.coloredText(getResources().getString(R.string.sanayi_envanter).toUpperCase(), "#034F84", 1.1f);
            SpannableString yazi   = GameUtils.coloredText(getResources().getString(R.string.san_van_detay), "#ce3500", 0.9f);

            CharSequence duz = TextUtils.concat(baslik, "\n", yazi);
            textUst.setText(duz);

            /* 2) STOK BİLGİLERİNİ AYARLAR */
            SharedPreferences DATA   = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String            stok1  = DATA.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String            stok2  = DATA.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String            stok3  = DATA.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String            stok4  = DATA.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String            stok5  = DATA.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");

            List<CharSequence> liste1 = new ArrayList<CharSequence>();

            // stokGir turns each slot number and record into one coloured line; the five lines are
            // joined with newlines in slot order.
            liste1.add(stokGir("1", stok1));
            liste1.add(stokGir("2", stok2));
            liste1.add(stokGir("3", stok3));
            liste1.add(stokGir("4", stok4));
            liste1.add(stokGir("5", stok5));

            CharSequence benzersiz = TextUtils.concat(liste1.get(0), "\n", liste1.get(1), "\n", liste1.get(2), "\n", liste1.get(3), "\n", liste1.get(4));
            textIc.setText(benzersiz);

            /* 3) KAPATMA BUTONUNU AKTİF ET */
            btnKapat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v){

                    try{
                        // The dialog is a final local captured by this listener, so each dialog's
                        // close button dismisses only that dialog.
                        kutu.dismiss();
                    }
                    catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            /* 4) DİALOG EKRANINI AÇ */
            kutu.show();
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Maps one slot record to a coloured line prefixed with the slot number and ") ". A "TAMAM"
     * record with a positive count shows its detail and count: in slot "2", field 7 "X" and field
     * 4 "3" give "2) X (3 " plus sadece_adet and ")". "TAMAM" with a count of 0 or less shows
     * san_slot_yok, and so does any state other than "TAMAM" or "DEVAM". "DEVAM" shows
     * san_orta_msg1.
     */
    private SpannableString stokGir(String slot, String urun){

        SpannableString sonuc;

        try{
            String durum  = GameUtils.getPart(urun, 0);
            String adet   = GameUtils.getPart(urun, 4);
            String detay  = GameUtils.getPart(urun, 7);

            /* 1) ÇIKTI ÜRETMİŞSE O TİPTE ÇIKTI VER */
            if(durum.equals("TAMAM")){

                // The count is parsed only in this branch; a non-numeric count throws, and the
                // catch below turns the line into a red "-".
                if(Integer.parseInt(adet) > 0){
                    sonuc = GameUtils.coloredText(slot + ") " + detay + " (" + adet + " " + getResources().getString(R.string.sadece_adet) + ")", "#457725", 1.0f);
                }
                else{
                    sonuc = GameUtils.coloredText(slot + ") " + getResources().getString(R.string.san_slot_yok), "#282828", 1.0f);
                }
            }
            /* 2) HALA ÜRETMENE DEVAM EDİYORSA BEKLEMESİNİ İSTE */
            else if(durum.equals("DEVAM")){
                sonuc = GameUtils.coloredText(slot + ") " + getResources().getString(R.string.san_orta_msg1) + "...", "#154889", 1.0f);
            }
            /* 3) ÜRETME YAPMAMIŞSA */
            else{
                sonuc = GameUtils.coloredText(slot + ") " + getResources().getString(R.string.san_slot_yok), "#282828", 1.0f);
            }
        }
        catch(Exception e){
            // Any failure still yields a line, so the inventory text keeps five entries in slot
            // order.
            sonuc = GameUtils.coloredText("-", "#a6001a", 1.0f);
        }

        return sonuc;
    }

    /* ÜRETİM EKRANINA GİT */
    private void askeriSanayiAc(String urun, String secim){

        try{
            // The chosen type and index travel as the "sanDETAY" and "sanNO" extras. CLEAR_TOP
            // closes any activities above an existing Activity_sanayi_uygula2 in the task instead
            // of stacking another copy on top.
            Intent actyIntent = new Intent(this, Activity_sanayi_uygula2.class);
            actyIntent.putExtra("sanDETAY", urun);
            actyIntent.putExtra("sanNO", secim);
            actyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Calling overridePendingTransition(0, 0) right after startActivity suppresses the
            // switch animation; this activity is not finished and stays below the next screen.
            startActivity(actyIntent);

            /* 1) GEÇİŞ ANİMASYONUNU KAPAT */
            overridePendingTransition(0, 0);
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /* BUTONLARIN AKTİF OLDUĞU VE PASİF OLDUĞU DURUMLARDAKİ DURUMLARINI AYARLA */
    private void askeriSanayiDeğerler(boolean deger, int gorun, float saydam){

        try{
            // deger sets whether the five product buttons accept taps. gorun is applied to each
            // button's parent view and to textUyari, line1 and line2. saydam is the buttons'
            // alpha. GoruntuAyar passes either (false, GONE, 0.4f) or (true, VISIBLE, 1.0f).
            btnTank.setEnabled(deger);
            btnUcak.setEnabled(deger);
            btnGemi.setEnabled(deger);
            btnIha.setEnabled(deger);
            btnMermi.setEnabled(deger);

            ((View) btnTank.getParent()).setVisibility(gorun);
            ((View) btnUcak.getParent()).setVisibility(gorun);
            ((View) btnGemi.getParent()).setVisibility(gorun);
            ((View) btnIha.getParent()).setVisibility(gorun);
            ((View) btnMermi.getParent()).setVisibility(gorun);

            textUyari.setVisibility(gorun);
            line1.setVisibility(gorun);
            line2.setVisibility(gorun);

            btnTank.setAlpha(saydam);
            btnUcak.setAlpha(saydam);
            btnGemi.setAlpha(saydam);
            btnIha.setAlpha(saydam);
            btnMermi.setAlpha(saydam);
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
