/*
 * Lets the player pick a number of days on a SeekBar and save a record under "ordu_seferberlik" in
 * shared preferences; once a record exists, a status text replaces the picker. onCreate applies
 * the saved language, binds the views, wires the SeekBar label and the two buttons, and then calls
 * durumGoster. durumGoster reads "sys_izin_sefer" and field 0 of the saved record to choose
 * between the picker and a status text. The save button writes through veriKaydet and calls
 * durumGoster again, so the screen switches at once.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.Locale;

public class Activity_seferberlik extends AppCompatActivity {

    /**
     * Static and kept per class; both buttons on this screen share its 500 ms debounce window.
     */
    private static long mLastClickTime = 0;
    public TextView    textSefer, textYuzde;
    public SeekBar     seekbar;
    public ImageButton btnGeri;
    public Button      btnKaydet;

    @Override
    public void onCreate(Bundle savedInstanceState){

        /* 1) ESSENTIALS */
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the framework requires, for a title-less full-screen
        // window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /* 2) SELECTED LANGUAGE */
        SharedPreferences DATA = getSharedPreferences("dat60175322", MODE_PRIVATE);
        // Defaults to "en" and is applied to the default Locale and base resources before
        // inflation, so every string fetched below uses the saved language.
        String            dil  = DATA.getString("oyun_ayar_dil", "en");
        Locale locale        = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        /* 3) CALL VIEW */
        setContentView(R.layout.activity_seferberlik);

        /* 4) CALL BUTTONS */
        textSefer = (TextView) findViewById(R.id.xml_seferr7954_textorta);
        textYuzde = (TextView) findViewById(R.id.xml_seferr7954_yuzde);
        seekbar   = (SeekBar) findViewById(R.id.xml_seferr7954_seek);
        btnGeri   = (ImageButton) findViewById(R.id.xml_seferr7954_btngeri);
        btnKaydet = (Button) findViewById(R.id.xml_seferr7954_btnkaydet);

        /* 5) SEFER TARİHİ SEÇİMİ */
        final String degerGun = getResources().getString(R.string.seferberlik_tarih);
        final String sadeceGn = getResources().getString(R.string.sadece_gun);

        // The label is seeded with 0 before any change event fires; after that, onProgressChanged
        // rewrites it on every change, whether from the user or from code.
        CharSequence baslangic = TextUtils.concat(degerGun, "0", " ", sadeceGn);
        textYuzde.setText(baslangic);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser){

                try{
                    CharSequence seciliYuzde = TextUtils.concat(degerGun, String.valueOf(sb.getProgress()), " ", sadeceGn);
                    textYuzde.setText(seciliYuzde);
                }
                catch(Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }

            // Both tracking callbacks are required by the interface and left empty, since only
            // progress changes matter here.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar){

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){

            }
        });

        /* 6) CLICK LISTENER FOR BUTTONS */
        btnGeri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view){

                try{
                    if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // onBackPressed is overridden below, so this button also goes to
                    // "Activity_oyun_ekran" instead of finishing.
                    onBackPressed();
                }
                catch(Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        btnKaydet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view){

                try{
                    if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Zero days is refused with a red message; any positive value is saved.
                    if(seekbar.getProgress() > 0){

                        // Builds four '#'-separated fields: "1", the chosen days, and two
                        // GameUtils.randomBetween draws that durumGoster later shows after a '+'
                        // with the currency symbol and after a '-'. For example, 10 days gives
                        // "1#10#" followed by the two draws.
                        String bilgi = "1#" + seekbar.getProgress() + "#" + GameUtils.randomBetween(40000, 200000) + "#" + GameUtils.randomBetween(3, 7);
                        veriKaydet("ordu_seferberlik",bilgi);
                        // apply updates the in-memory preferences at once, so this refresh already
                        // sees field 0 as "1" and hides the picker, unless "sys_izin_sefer" is
                        // positive.
                        durumGoster();
                    }
                    else{
                        GameUtils.showMessage(Activity_seferberlik.this, "#a6001a", getResources().getString(R.string.gun_sec));
                    }
                }
                catch(Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        /* 7) SEFERBERLİK ANLIK DURUM */
        durumGoster();
    }

    /* ANLIK VERİLERİ GETİR VE EKRANA YANSIT */
    private void durumGoster(){

        try{
            SharedPreferences DATA = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The defaults are symbol "TL", zero waiting days and a four-field record whose field
            // 0 is "0", so with nothing saved the picker is shown.
            String symbol      = DATA.getString("oyuncu_sembol", "TL");
            String seferGun    = DATA.getString("sys_izin_sefer", "0");
            String savasStatus = DATA.getString("ordu_seferberlik", "0#0#0#0");

            String durum    = GameUtils.getPart(savasStatus, 0);
            String sure     = GameUtils.getPart(savasStatus, 1);
            String toplamMtk = GameUtils.getPart(savasStatus, 2);
            String oran      = GameUtils.getPart(savasStatus, 3);

            // A positive "sys_izin_sefer" takes priority over the saved record: the picker is
            // hidden and only the waiting days are shown. A non-numeric value throws, and the
            // catch leaves the views as they were.
            if(Integer.parseInt(seferGun) > 0){

                seekbar.setVisibility(View.GONE);
                btnKaydet.setVisibility(View.GONE);
                textYuzde.setVisibility(View.GONE);
                textSefer.setVisibility(View.VISIBLE);

                SpannableString satir1 = GameUtils.coloredText(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f);
                SpannableString satir2 = GameUtils.coloredText(seferGun + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);

                satir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence dizi = TextUtils.concat(satir1, satir2);
                textSefer.setText(dizi);
            }
            else{

                // Any field 0 other than "1" counts as no active record and shows the picker.
                if(!durum.equals("1")){

                    seekbar.setVisibility(View.VISIBLE);
                    btnKaydet.setVisibility(View.VISIBLE);
                    textYuzde.setVisibility(View.VISIBLE);
                    textSefer.setVisibility(View.GONE);
                }
                else{

                    seekbar.setVisibility(View.GONE);
                    btnKaydet.setVisibility(View.GONE);
                    textYuzde.setVisibility(View.GONE);
                    textSefer.setVisibility(View.VISIBLE);

                    SpannableString satir1 = GameUtils.coloredText(getResources().getString(R.string.sefer_devam) + "..\n", "#633517", 0.9f);
                    SpannableString satir2 = GameUtils.coloredText(getResources().getString(R.string.kalan_gun), "#000000", 0.9f);
                    SpannableString satir3 = GameUtils.coloredText(getResources().getString(R.string.sefer_tamam), "#000000", 0.9f);
                    SpannableString satir4 = GameUtils.coloredText(getResources().getString(R.string.mutluluk), "#000000", 0.9f);
                    SpannableString satir5 = GameUtils.coloredText(sure + " " + getResources().getString(R.string.sadece_gun) + "\n", "#154889", 0.9f);
                    // The third field goes through GameUtils.formatNumber and is followed by the
                    // symbol; the fourth is shown as saved, after a minus sign.
                    SpannableString satir6 = GameUtils.coloredText("+" + GameUtils.formatNumber(toplamMtk) + " " + symbol + "\n", "#317f43", 0.9f);
                    SpannableString satir7 = GameUtils.coloredText("-" + oran, "#a6001a", 0.9f);

                    satir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Labels and values are interleaved: sefer_devam, then kalan_gun with the
                    // days, sefer_tamam with the formatted total, and mutluluk with the fourth
                    // field.
                    CharSequence dizi = TextUtils.concat(satir1, satir2, satir5, satir3, satir6, satir4, satir7);
                    textSefer.setText(dizi);
                }
            }
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /* SHARED PREFERENCES KAYIT EKLEME */
    private void veriKaydet(String anahtar, String deger){

        try{
            SharedPreferences DATA   = getSharedPreferences("dat60175322", MODE_PRIVATE);
            SharedPreferences.Editor duzenle = DATA.edit();
            duzenle.putString(anahtar, deger);
            // apply writes to memory at once and to disk in the background, so it returns nothing
            // and no disk failure reaches this catch.
            duzenle.apply();
        }
        catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed(){

        // Same routing as the other screens: back always goes to "Activity_oyun_ekran" through
        // GameUtils.git.
        GameUtils.git(this, getPackageName(), "Activity_oyun_ekran");
    }
}
