/*
 * Shows the army's support level and lets the player raise it or act on it, with all state kept as
 * strings in one private SharedPreferences file. Two buttons add a random amount of support,
 * capped at 100, and store a waiting value. While that value is above zero, Kontrol_ve_guncelle
 * disables both buttons and shows the value as a day count. A third button opens a confirm dialog
 * whose roll either closes the parliament or starts the game-over screen. Every click handler
 * reads and updates one shared static timestamp, and Kontrol_ve_guncelle redraws the buttons and
 * text after each stored change.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ordu_genel extends AppCompatActivity {
public ImageButton b0;
public Button b1;
public Button b2;
public Button b3;
public TextView orta_metin;
public TextView ust_metin;
/**
 * Static, so a tap on any button, including the dialog's confirm button, starts the same 500 ms
 * lockout; a confirm tapped within 500 ms of the b3 tap that opened the dialog is ignored.
 */
private static long onceki_tiklama = 0;

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

        // The chosen language is applied to the base context before the layout is inflated, so
        // strings from the layout and from getResources() resolve in that language; "en" is used
        // when no choice is stored.
        String localeCode = sharedPrefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
        config,
        getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ordu_genel);

        // Any failure while binding views or listeners is logged, and the final
        // Kontrol_ve_guncelle call still runs.
        try {
        ust_metin = findViewById(R.id.xml_orduactivity43331_ust);
        orta_metin = findViewById(R.id.xml_orduactivity43331_orta);
        b0 = (ImageButton) findViewById(R.id.xml_orduactivity43331_b0);
        b1 = (Button) findViewById(R.id.xml_orduactivity43331_b1);
        b2 = (Button) findViewById(R.id.xml_orduactivity43331_b2);
        b3 = (Button) findViewById(R.id.xml_orduactivity43331_b3);

        try {
        final String metin1, metin2, metin3;
        // Builds three bullet lines; only the last has no trailing newline, so the text does not
        // end with a blank line.
        metin1 = "\u2022 " + getResources().getString(R.string.meclis579812_asker_info1) + "\n";
        metin2 = "\u2022 " + getResources().getString(R.string.meclis579812_asker_info2) + "\n";
        metin3 = "\u2022 " + getResources().getString(R.string.meclis579812_kaybet3);

        ust_metin.setText(TextUtils.concat(metin1, metin2, metin3));
        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }

        b0.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        try {
// iki tıklama arasında 500 milisaniye bekleme süresi oluştur.
        if (SystemClock.elapsedRealtime() - onceki_tiklama < 500) {
        return;
        }
        onceki_tiklama = SystemClock.elapsedRealtime();

        // Routes this button through the overridden onBackPressed, so the button and the back key
        // lead to the same screen.
        onBackPressed();
        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }
        }
        });


        b1.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        try {
// iki tıklama arasında 500 milisaniye bekleme süresi oluştur.
        if (SystemClock.elapsedRealtime() - onceki_tiklama < 500) {
        return;
        }
        onceki_tiklama = SystemClock.elapsedRealtime();

        try {
        // b1 and b2 follow the same steps but use different ranges: b1 adds 1–4 with a wait of
        // 3–7, and b2 adds 2–5 with a wait of 4–8, with the range ends as GameUtils.randomInt
        // treats them.
        int rastgele_bekleme = GameUtils.randomInt(3, 7);
        final int ordu_sonraki_al = GameUtils.randomInt(1, 4);
        // A missing key reads as "100", so fresh data counts as full support and
        // Kontrol_ve_guncelle keeps b1 and b2 disabled. A non-numeric value throws here, and the
        // inner catch logs it without saving anything.
        final int ordu_su_anki_al = Integer.parseInt(sharedPrefs.getString("ordu_oyuncu_destek", "100"));

        int sonuc_ordu = ordu_su_anki_al + ordu_sonraki_al;

        // Clamps the sum, for example stored 98 plus a gain of 4 gives 102, which is saved as 100.
        if (sonuc_ordu>100){sonuc_ordu=100;}


        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
        editor.putString("ordu_oyuncu_destek", String.valueOf(sonuc_ordu));
        // Saving a positive wait makes the next Kontrol_ve_guncelle disable b1 and b2 and label
        // them with this number.
        editor.putString("sys_izin_tatbikat", String.valueOf(rastgele_bekleme));
        editor.apply();

        // Runs after apply(), which updates the in-memory preferences at once, so the refresh
        // reads the values just written.
        Kontrol_ve_guncelle();

        } catch (Exception hata_ayikla_kaldir) {
        GameUtils.logError(hata_ayikla_kaldir.getMessage());
        }

        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }
        }
        });


        b2.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        try {
// iki tıklama arasında 500 milisaniye bekleme süresi oluştur.
        if (SystemClock.elapsedRealtime() - onceki_tiklama < 500) {
        return;
        }
        onceki_tiklama = SystemClock.elapsedRealtime();

        try {
        int rastgele_bekleme = GameUtils.randomInt(4, 8);
        final int ordu_sonraki_al = GameUtils.randomInt(2, 5);
        final int ordu_su_anki_al = Integer.parseInt(sharedPrefs.getString("ordu_oyuncu_destek", "100"));

        int sonuc_ordu = ordu_su_anki_al + ordu_sonraki_al;

        if (sonuc_ordu>100){sonuc_ordu=100;}

        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
        editor.putString("ordu_oyuncu_destek", String.valueOf(sonuc_ordu));
        editor.putString("sys_izin_tatbikat", String.valueOf(rastgele_bekleme));
        editor.apply();

        Kontrol_ve_guncelle();

        } catch (Exception hata_ayikla_kaldir) {
        GameUtils.logError(hata_ayikla_kaldir.getMessage());
        }

        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }
        }
        });



        b3.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        try {
// iki tıklama arasında 500 milisaniye bekleme süresi oluştur.
        if (SystemClock.elapsedRealtime() - onceki_tiklama < 500) {
        return;
        }
        onceki_tiklama = SystemClock.elapsedRealtime();


//CUSTOM UYARI MESAJI
        final Dialog dialog = new Dialog(Activity_ordu_genel.this, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_oyun_kapat_onay);
        dialog.setCancelable(true);
        // The transparent window background lets the dialog layout draw its own shape;
        // requireNonNull throws, and the outer catch logs it, if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

//başlık
        TextView xml_ccxccBILGI;
        xml_ccxccBILGI = (TextView) dialog.findViewById(R.id.xml_ccxccBILGI);
//onay butonu
        Button xml_ccxccKAPAT1;
        xml_ccxccKAPAT1 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT1);
//iptal butonu
        Button xml_ccxccKAPAT2;
        xml_ccxccKAPAT2 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT2);


//METIN ATAMALARI-----------------------------------------------------------

        xml_ccxccBILGI.setText(TextUtils.concat(GameUtils.coloredText(getResources().getString(R.string.ordu_uygula), "#000000", 0.7f)));
        xml_ccxccKAPAT1.setText(getResources().getString(R.string.ordu_btn3));
        xml_ccxccKAPAT2.setText(getResources().getString(R.string.ordu_bbtn2));


//uygula: ordu desteğine bağlı şansla meclis kapanır, aksi halde oyun biter
        xml_ccxccKAPAT1.setOnClickListener(new View.OnClickListener() {
// Success chance follows support but is capped at 60. For example, with support 85 the threshold
// is min(60, 85) = 60, so the roll must be 60 or lower; with support 40 it must be 40 or lower.
@Override
public void onClick(View v) {
        try {
// iki tıklama arasında 500 milisaniye bekleme süresi oluştur.
        if (SystemClock.elapsedRealtime() - onceki_tiklama < 500) {
        return;
        }
        onceki_tiklama = SystemClock.elapsedRealtime();

        int ordu_su_desteği = Integer.parseInt(sharedPrefs.getString("ordu_oyuncu_destek", "100"));

        int sonuc_ordu = Math.min(60, ordu_su_desteği);


        if (sonuc_ordu>=GameUtils.randomInt(1, 100)) {
            try {

        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
        // Writing "0" makes Kontrol_ve_guncelle disable b3 and show the closed text, since b3 is
        // enabled only for the exact value "1".
        editor.putString("dunya_meclis", "0");
        editor.apply();

        dialog.dismiss();

        // Refreshes before the toast, so b3 already shows its new state when the message appears.
        Kontrol_ve_guncelle();

                showCustomToast(getResources().getString(R.string.meclis579812_asker_iyi));

            } catch (Exception hata_ayikla_ores) {
             GameUtils.logError(hata_ayikla_ores.getMessage());
            }
        } else {
            try {
        dialog.dismiss();

        // A failed roll dismisses the dialog and opens the game-over screen with two string
        // extras. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Activity_oyun_son
        // instance in the task, and the transition animation is turned off.
        Intent intent = new Intent(Activity_ordu_genel.this, Activity_oyun_son.class);
        intent.putExtra("son_durum1", "oyun_son_asker");
        intent.putExtra("son_durum2", "YOK");

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);

            } catch (Exception hata_ayikla_ores) {
                GameUtils.logError(hata_ayikla_ores.getMessage());
            }
        }

        } catch (Exception hata_ayikla_ana_uyg_kapat) {
        GameUtils.logError(hata_ayikla_ana_uyg_kapat.getMessage());
        }
        }
        });

//iptal
        xml_ccxccKAPAT2.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Cancel only closes the dialog and changes no stored value; setCancelable(true) also lets
        // the back key close it.
        dialog.dismiss();
        }
        });


        dialog.show();



        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }
        }
        });



        } catch (Exception hata_ayikla_bilgi_goster) {
        GameUtils.logError(hata_ayikla_bilgi_goster.getMessage());
        }

//ordu değerlerine göre butonları ve metni güncelle
        Kontrol_ve_guncelle();

        }

 /**
  * Does not call super, so the default back handling does not run; control goes to
  * GameUtils.openActivity with this package name and the main game screen's class name.
  */
 @Override
public void onBackPressed() {
          GameUtils.openActivity(Activity_ordu_genel.this, getPackageName(), "Activity_oyun_ekran");
        }

  /**
   * Derives all button states and the middle text from three stored strings, so any handler that
   * writes preferences calls it afterwards. A parse failure is logged, and the views keep their
   * current state.
   */
  private void Kontrol_ve_guncelle() {


        try {

//OYUN AYARLARI
        SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        final String ordu_oyuncu_destek = sharedPrefs.getString("ordu_oyuncu_destek", "100");
        // Missing keys default to no wait, full support and a closed parliament, which together
        // leave b1, b2 and b3 disabled.
        final String sys_izin_tatbikat = sharedPrefs.getString("sys_izin_tatbikat", "0");
        final String dunya_meclis = sharedPrefs.getString("dunya_meclis", "0");


//tatbikat bekleme süresi yoksa destek tam değilse butonlar açılır
      if (Integer.parseInt(sys_izin_tatbikat)<=0) {
        // With no wait, b1 and b2 are enabled only while support is below 100, so they cannot push
        // it past the cap.
        if (Long.parseLong( ordu_oyuncu_destek ) >= 100 ) {
        b1.setEnabled(false);
        b2.setEnabled(false);
        } else {
        b1.setEnabled(true);
        b2.setEnabled(true);
        }

        } else {

        b1.setEnabled(false);
        b1.setText(TextUtils.concat(sys_izin_tatbikat," ",getResources().getString(R.string.sadece_gun)));

        b2.setEnabled(false);
        b2.setText(TextUtils.concat(sys_izin_tatbikat," ",getResources().getString(R.string.sadece_gun)));

        }


      if (dunya_meclis.equals("1")) {
      b3.setEnabled(true);
      b3.setText(TextUtils.concat(getResources().getString(R.string.ordu_btn3)));
      } else {
      b3.setEnabled(false);
      b3.setText(TextUtils.concat(getResources().getString(R.string.meclis_closed)));
      }

        final SpannableString metin_moral, metin_deger;
        metin_moral = GameUtils.coloredText(getResources().getString(R.string.ordu_durum), "#901E1D", 1.1f);
        // The value is prefixed with "%", so support 85 displays as "%85" after the status label.
        metin_deger = GameUtils.coloredText("%" + ordu_oyuncu_destek, "#122b3e", 1.1f);
        orta_metin.setText(TextUtils.concat(metin_moral, metin_deger));


        } catch (Exception hata_ayikla_kaldir) {
        GameUtils.logError(hata_ayikla_kaldir.getMessage());
        }

        }



/**
 * Shows a long custom toast near the bottom edge, 20 px up, with an image loaded by Glide and the
 * message in green. A failure while building or showing it is only logged.
 */
private void showCustomToast(String message) {
        try {
@SuppressLint("ResourceType") View layout = getLayoutInflater().inflate(R.layout.toast_solo,
        (ViewGroup) findViewById(R.id.toast4321solo0));

//MESAJ AYARLAR
@SuppressLint("ResourceType") ImageView img = (ImageView) layout.findViewById(R.id.toast4321solo1);
@SuppressLint("ResourceType") TextView text = (TextView) layout.findViewById(R.id.toast4321solo2);

//resim aktar
Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img);


//metin yer hizalama
SpannableString lineForOrtala = GameUtils.coloredText(message, "#004d33", 1.0f);
        // The alignment span covers the whole string, so a message that wraps stays centered on
        // every line.
        lineForOrtala.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, lineForOrtala.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

//BİRLEŞTİRMİŞ OLDUK
        text.setText(TextUtils.concat(lineForOrtala));

//TOAST AYAR
@SuppressLint("ShowToast") Toast toast;
        toast = new Toast(this);
        toast.setView(layout);
// açılacak konum burada ayarlıyoruz
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,20);
        toast.setDuration(toast.LENGTH_LONG);
        toast.show();


        } catch (Exception hata_ayikla_mesaj) {
        GameUtils.logError(hata_ayikla_mesaj.getMessage());
        }
        }

}
