/*
 * Runs the game's guard screen. It reads the chosen guard id, three support levels, the game date,
 * the currency symbol and the player's money from the preferences file "dat60175322", and draws
 * them into an image, two text views and three support buttons. onCreate sets the language, binds
 * the views, calls kapikullariRefresh once and wires the buttons to two dialogs. The garage dialog
 * stores a guard id through kapikullariSec. The upgrade dialog takes money, raises one support
 * level and bumps a task counter through gorevanaliz. Each dialog choice ends by dismissing the
 * dialog and calling kapikullariRefresh, so the screen is redrawn from what was just saved.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Activity that holds no game state in memory: every figure it shows is read again from the shared
 * preferences whenever kapikullariRefresh runs.
 */
public class Activity_korumalar extends AppCompatActivity {

    //çift tıklamayı engellemek için son tıklama zamanı
    private static long lastClickTime = 0;

    //Tüm Değişkenler
    public final String[] maliyetler = {"0", "55000", "78000", "100000"};
    /**
     * Both arrays are indexed by guard id 0 to 3 and must stay the same length. maliyetler holds
     * each guard's cost as a digit string and oranlar its displayed rate label. Index 0 is the
     * no-guard entry, with cost "0" and label "-". kapikullariRefresh and showGarageDialog read
     * them by the same index.
     */
    public final String[] oranlar = {"-", "%35", "%56", "%85"};


    /**
     * lastClickTime is static, so one timestamp is shared by every button on this screen and
     * inside its dialogs. A click on any of them blocks clicks on all the others until the window
     * has passed.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }


    /**
     * Returns the value just stored; every caller here ignores it.
     */
    public static long setLastClickTime(long setLastClickTime) {
        lastClickTime = setLastClickTime;
        return lastClickTime;
    }



    /**
     * Builds a custom toast from R.layout.toast_solo and loads R.drawable.resim_uygun into its
     * image through Glide with a cross-fade, falling back to resim_hata. It shows the toast short,
     * centred horizontally and 20 px up from the bottom. Any exception goes to
     * GameUtils.hataGonder instead of crashing the screen.
     */
    private void toastGoster(String toastmesaj) {
        try {

            //TOAST
            View toastlayout = getLayoutInflater().inflate(R.layout.toast_solo,(ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView toastlayoutresim = (ImageView) toastlayout.findViewById(R.id.toast4321solo1);
            TextView toastlayoutyazi = (TextView) toastlayout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastlayoutresim);
            toastlayoutyazi.setText(toastmesaj);
            Toast toast = new Toast(this);
            toast.setView(toastlayout);
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0,20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}
    }



    /**
     * Keeps a task record under key kararid as six '#'-separated fields read with
     * GameUtils.parsePuan. While any of the first five fields is still "0", kararsayi is added to
     * the sixth field, which acts as a counter. Example: "1#0#1#1#1#4" with kararsayi 10 becomes
     * "1#0#1#1#1#14". A missing key starts from "0#0#0#0#0#0".
     */
    private void gorevanaliz(String kararid,int kararsayi) {

        try {
            String gorevhesapid = kararid;
            SharedPreferences bellek_gorev = getSharedPreferences("dat60175322", 0);
            String gorevle_olustur = bellek_gorev.getString(gorevhesapid, "0#0#0#0#0#0");
            String gorev1 = GameUtils.parsePuan(gorevle_olustur, 0);
            String gorev2 = GameUtils.parsePuan(gorevle_olustur, 1);
            String gorev3 = GameUtils.parsePuan(gorevle_olustur, 2);
            String gorev4 = GameUtils.parsePuan(gorevle_olustur, 3);
            String gorev5 = GameUtils.parsePuan(gorevle_olustur, 4);
            String gorev6 = GameUtils.parsePuan(gorevle_olustur, 5);
            // Only the exact text "0" counts as unfinished. Once none of the first five fields is
            // "0", the record is left untouched and the counter stops growing.
            if (gorev1.equals("0") || gorev2.equals("0") || gorev3.equals("0") || gorev4.equals("0") || gorev5.equals("0")) {
                // A non-numeric sixth field makes parseLong throw. The catch reports it and
                // nothing is written, so the purchase that called this still goes ahead.
                long gorev_sayac = Long.parseLong(gorev6);
                String veriguncel = GameUtils.replacePuan(gorevle_olustur, "#", 5,String.valueOf(gorev_sayac + kararsayi));
                SharedPreferences.Editor duzenle_gorev = getSharedPreferences("dat60175322", 0).edit();
                duzenle_gorev.putString(gorevhesapid, veriguncel);
                duzenle_gorev.apply();
            }
        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }






    /**
     * Saves only the chosen guard id as text under "korumalar_id" and confirms with a toast. It
     * does not redraw; the garage dialog calls kapikullariRefresh right after it.
     */
    private void kapikullariSec(String kapikullari_id) {

        try {

            SharedPreferences.Editor bellekduzenle = getSharedPreferences("dat60175322", 0).edit();
            bellekduzenle.putString("korumalar_id", kapikullari_id);
            bellekduzenle.apply();

            String gelenmesaj_toast = getResources().getString(R.string.korumalar_toast);
            toastGoster(gelenmesaj_toast);

        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }





    /**
     * Redraws the whole screen from preferences. text2 gets a report title plus a status line
     * comparing power with total support cost. The image, text1 and the three support button
     * labels come from the stored guard id. An id of "0" (also the default) shows "~" as status.
     * The outer catch only reports errors, so anything already set before a failure stays on
     * screen.
     */
    private void kapikullariRefresh() {

        try {

            //veri merkezini bellek ydele
            SharedPreferences kartozellikler = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String gelen_dunya_tarih = kartozellikler.getString("dunya_tarih", "0");
            String oyun_ayar_parabirimi = kartozellikler.getString("oyuncu_sembol", "HATA");
            String gelen_kapikullari_id = kartozellikler.getString("korumalar_id", "0");
            String gelen_kapikullari_detay = kartozellikler.getString("korumalar_detay", "0#0#0");

            //HESAPLAMALAR
            String birinci = GameUtils.parsePuan(gelen_kapikullari_detay, 0);
            String ikinci = GameUtils.parsePuan(gelen_kapikullari_detay, 1);
            String ucuncu = GameUtils.parsePuan(gelen_kapikullari_detay, 2);

            // Support cost is the sum of the three levels plus 22%, 26% and 35% of each level.
            // Example: "100#50#20" gives 170 + 22 + 13 + 7 = 212. A non-numeric field throws here,
            // and the outer catch leaves the views as they were.
            long ilkgiderhesapla = Long.parseLong(String.valueOf(birinci));
            long ikincigiderhesapla = Long.parseLong(String.valueOf(ikinci));
            long ucuncugiderhesapla = Long.parseLong(String.valueOf(ucuncu));
            long korgiderlerihesapla_b = ilkgiderhesapla + ikincigiderhesapla + ucuncugiderhesapla;
            // Each percentage uses integer division and truncates before summing. Small levels add
            // nothing: 3 * 22 / 100 is 0, so "3#0#0" costs exactly 3.
            long korgiderlerihesapla_oran_a = (ilkgiderhesapla * 22) / 100;
            long korgiderlerihesapla_oran_b = (ikincigiderhesapla * 26) / 100;
            long korgiderlerihesapla_oran_c = (ucuncugiderhesapla * 35) / 100;
            long korgiderlerihesapla_oran = korgiderlerihesapla_oran_a + korgiderlerihesapla_oran_b +
                    korgiderlerihesapla_oran_c;
            String korgiderlerihesapla_oran_sonuc = String.valueOf(korgiderlerihesapla_b + korgiderlerihesapla_oran);


            //GUCU HESAPLA

            long hesaplanan_guc = Long.parseLong(gelen_dunya_tarih) / 2;

            //METINLERI DUZENLE STRING < SPANNABLESTRING > COZUMU

            String guc_etiketi = getResources().getString(R.string.korumalar_guc);
            // Power is half the stored "dunya_tarih", truncated: "501" gives 250. With the cost
            // example above, the label reads "250 / 212".
            String guc_gider_metni = hesaplanan_guc + "" + " / " + korgiderlerihesapla_oran_sonuc;


            //TEXTVIEWLERE ATAMA YAP   STRING SPANNABLESTRING COZUMU
            String text_metin1x = getResources().getString(R.string.koruma_rapor) ;
            String text_metin2 = getResources().getString(R.string.koruma_durum1);
            String text_metin3 = getResources().getString(R.string.koruma_durum0);
            SpannableString text_metin1parca = GameUtils.SpanliMetinDondur(text_metin1x , "#154889",  0.90f);
            SpannableString text_metin1parca_durum1 = GameUtils.SpanliMetinDondur("● " + text_metin2 + "\n" + "● " + guc_etiketi +
                            guc_gider_metni
                    , "#317f43" , 0.80f);
            SpannableString text_metin1parca_durum0 = GameUtils.SpanliMetinDondur( "● " + text_metin3 + "\n" + "● " + guc_etiketi +
                            guc_gider_metni
                    , "#a02128" , 0.80f);
            // With a guard chosen, a cost no larger than power shows the koruma_durum0 text in
            // "#a02128". A cost above power shows koruma_durum1 in "#317f43". With 250 / 212 the
            // first branch is taken; at 250 / 251 the second.
            if (gelen_kapikullari_id.equals("0")) { yetkinlik_metni_text2.setText(TextUtils.concat(text_metin1parca, "\n" , "~")); }
            else { if (korgiderlerihesapla_b + korgiderlerihesapla_oran <= hesaplanan_guc) {  yetkinlik_metni_text2.setText(TextUtils.concat(text_metin1parca, "\n" , text_metin1parca_durum0)); }
            else { yetkinlik_metni_text2.setText(TextUtils.concat(text_metin1parca, "\n" , text_metin1parca_durum1)); }  }



            try {
                // Any failure in this block falls into the inner catch: a non-numeric id, a
                // missing name resource, or an id past index 3 of maliyetler and oranlar. The
                // screen then shows the default icon and the "choose" text. Id "0" parses fine and
                // takes this path with cost "0" and rate "-".
                int gemi_id = Integer.parseInt(gelen_kapikullari_id);

                String imajadi = "korumalar_ikon" + gelen_kapikullari_id;
                ImageView_imajla(imajadi);

                //butonlara ekleme yap
                yetkinlik_metni_btndestek1.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek1), " (", birinci, ")"));
                yetkinlik_metni_btndestek2.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek2), " (", ikinci, ")"));
                yetkinlik_metni_btndestek3.setText(TextUtils.concat(getResources().getString(R.string.korumalar_destek3), " (", ucuncu, ")"));


                //text1 e gelen isim gelecek
                String isim_on_eki = "korumalar_isim";
                // The name is looked up by building the resource name, so each guard id needs a
                // string resource korumalar_isim<id>. A missing one gives identifier 0, getString
                // throws, and the inner catch runs.
                int isimcagir = getResources().getIdentifier(isim_on_eki + gemi_id, "string", getPackageName());
                String gemi_id_ozellikisim = getResources().getString(isimcagir);
                String gemi_id_giderisim = getResources().getString(R.string.korumalar_gider);
                String gemi_id_duzey = getResources().getString(R.string.korumalar_duzey);
                SpannableString id_ozellikisim = GameUtils.SpanliMetinDondur(gemi_id_ozellikisim ,  "#154889" , 1.10f);
                // The same gemi_id indexes the cost and rate arrays. The cost passes through
                // GameUtils.SayiyiUsluyaCevir before the currency symbol from "oyuncu_sembol" is
                // appended.
                SpannableString id_giderisim = GameUtils.SpanliMetinDondur(gemi_id_giderisim + "" + GameUtils.SayiyiUsluyaCevir(maliyetler[gemi_id]) + " " + oyun_ayar_parabirimi , "#a02128" , 0.90f);
                SpannableString id_duzey = GameUtils.SpanliMetinDondur(gemi_id_duzey + "" + oranlar[gemi_id] , "#317f43" , 0.90f);
                yetkinlik_metni_text1.setText(TextUtils.concat(id_ozellikisim, "\n" , id_giderisim, "\n" , id_duzey ));

            } catch (Exception e) {
                // Fallback shown when the stored id cannot be drawn. The button labels set above
                // may already be updated even though the name and image fall back.
                String imajadi = "korumalar_ikon0";
                ImageView_imajla(imajadi);
                //text1 e gelen isim gelecek
                yetkinlik_metni_text1.setText(getResources().getString(R.string.korumalar_sec));}

        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}


    }


    //************* İMAJGÖSTER
    private void ImageView_imajla (String imajadi) {

        try {
            // The drawable is found by name at runtime, so adding a guard id means adding a
            // drawable korumalar_ikon<id>.
            int imagek1 = getResources().getIdentifier(imajadi, "drawable", getPackageName());
            yetkinlik_metni_img_resim.setImageResource(imagek1);
        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }



    //***** GERİ TUŞU
    @Override public void onBackPressed() {

        try {
            // Replaces the default back behaviour without calling super: control passes to
            // GameUtils.geciciAnimasyon with the target screen name "Activity_oyun_ekran". The
            // on-screen back button reaches this same path.
            GameUtils.geciciAnimasyon(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }

    /**
     * View references bound in onCreate. They must be set before kapikullariRefresh runs, because
     * it writes into them directly.
     */
    public ImageView yetkinlik_metni_img_resim;
    public TextView yetkinlik_metni_text1;
    public TextView yetkinlik_metni_text2;
    public TextView yetkinlik_metni_text3;

    public ImageButton yetkinlik_metni_btngeri;
    public Button yetkinlik_metni_btnadamlar;

    public Button yetkinlik_metni_btndestek1;
    public Button yetkinlik_metni_btndestek2;
    public Button yetkinlik_metni_btndestek3;


    /**
     * The order matters: window features and language come before setContentView, views are bound
     * before the first refresh, and listeners are attached last.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView; the framework throws once content has
        // been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language (default "en") becomes the default locale and resource configuration
        // before the layout inflates, so every getString in this activity resolves in that
        // language.
        SharedPreferences bellek_dil = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        String gelen_dil = bellek_dil.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(gelen_dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_korumalar);

        yetkinlik_metni_img_resim = findViewById(R.id.xml_korumalar_img_resim);
        yetkinlik_metni_text1 = findViewById(R.id.xml_korumalar_text1);
        yetkinlik_metni_text2 = findViewById(R.id.xml_korumalar_text2);
        yetkinlik_metni_text3 = findViewById(R.id.xml_korumalar_text3);

        yetkinlik_metni_btngeri = findViewById(R.id.xml_korumalar_btngeri);
        yetkinlik_metni_btnadamlar = findViewById(R.id.xml_korumalar_btnadamlar);

        yetkinlik_metni_btndestek1 = findViewById(R.id.xml_korumalar_btndestek1);
        yetkinlik_metni_btndestek2 = findViewById(R.id.xml_korumalar_btndestek2);
        yetkinlik_metni_btndestek3 = findViewById(R.id.xml_korumalar_btndestek3);




        // The first draw happens here. Later redraws happen only after dialog choices.
        kapikullariRefresh();




        yetkinlik_metni_btngeri.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    // Drops any click within 500 ms of the last accepted click on any button that
                    // shares lastClickTime. An accepted click restarts the window.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    } setLastClickTime(SystemClock.elapsedRealtime());

                    onBackPressed();


                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
            }
        });



        //******* KAPIKULLARI DEGİTIR
        yetkinlik_metni_btnadamlar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    } setLastClickTime(SystemClock.elapsedRealtime());

                    // Opens the guard picker. The choice takes effect only through its own
                    // listeners.
                    showGarageDialog();

                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
            }
        });





        //******* KAPIKULLARI DESTEK 1 - 2 - 3
        yetkinlik_metni_btndestek1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    } setLastClickTime(SystemClock.elapsedRealtime());

                    // The first argument is the field index in "korumalar_detay" (0, 1 or 2). The
                    // second is the unit price as a digit string; the third is the label shown in
                    // the dialog. Buttons 2 and 3 follow the same pattern with their own index and
                    // price.
                    showUpgradeDialog(0, "15154", getResources().getString(R.string.korumalar_destek1));

                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
            }
        });


        yetkinlik_metni_btndestek2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    } setLastClickTime(SystemClock.elapsedRealtime());

                    showUpgradeDialog(1, "23247", getResources().getString(R.string.korumalar_destek2));

                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
            }
        });


        yetkinlik_metni_btndestek3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    } setLastClickTime(SystemClock.elapsedRealtime());

                    showUpgradeDialog(2, "39894", getResources().getString(R.string.korumalar_destek3));

                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
            }
        });


    }






    /**
     * Opens a purchase dialog for one support level. Money, the level and the prices for 1, 10 and
     * 20 units are all worked out once when it opens and captured as final values. Each buy button
     * then writes the new money and detail string, counts the purchase into the task record,
     * dismisses the dialog and redraws the screen.
     */
    public void showUpgradeDialog(final int secim, String kardestek_maliyet, String kardestek_gelisme){

        try {
            // Create custom dialog object
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // before setting xml

            dialog.setContentView(R.layout.custom_korumalar2);



            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


            // set values for custom dialog components - text, image and button
            final TextView dialogmesajdolgu_text3 = (TextView) dialog.findViewById(R.id.xml_alert_koruma_textbilgi);
            // The footer text is a fixed string resource, the same for all three support types.
            final TextView dialogmesajfotbilgi = (TextView) dialog.findViewById(R.id.xml_alert_koruma_ekstra);
            final Button dialogbtn1 = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx1);
            final Button dialogbtn10 = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx10);
            final Button dialogbtn20 = (Button) dialog.findViewById(R.id.xml_alert_koruma_xx20);

            String text_metin1 = getResources().getString(R.string.koruma_bilgi_foter);
            dialogmesajfotbilgi.setText(text_metin1);

            //veri merkezini bellek ydele
            SharedPreferences kartozellikler = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String gelen_oyun_para = kartozellikler.getString("oyuncu_toplam_para", "0");
            String oyun_ayar_parabirimi = kartozellikler.getString("oyuncu_sembol", "HATA");
            final String gelen_kapikullari_detay = kartozellikler.getString("korumalar_detay", "0#0#0");

            //HESAPLAMALAR
            final int secim_parse = Integer.parseInt(GameUtils.parsePuan(gelen_kapikullari_detay, secim));
            final long gelen_oyun_para_parse = Long.parseLong(gelen_oyun_para);
            final long tur_giden_para = Long.parseLong(kardestek_maliyet);
            // Prices and remaining balances in an example: unit 15154 with balance 200000 leaves
            // 184846 after 1 unit and 48460 after 10 (151540). 20 units cost 303080, leaving
            // -103080. A negative remainder dims that button to 0.30 alpha and disables it; zero
            // or more leaves it enabled at full alpha.
            final long tur_giden_para_okla = Long.parseLong(kardestek_maliyet) * 10;
            final long tur_giden_para_oklb = Long.parseLong(kardestek_maliyet) * 20;
            final long tur_giden_para_1 = gelen_oyun_para_parse - tur_giden_para;
            final long tur_giden_para_10 = gelen_oyun_para_parse - tur_giden_para_okla;
            final long tur_giden_para_20 = gelen_oyun_para_parse - tur_giden_para_oklb;

            //1'lik
            if (Long.signum(tur_giden_para_1) < 0) { dialogbtn1.setAlpha((float) 0.30); dialogbtn1.setEnabled(false); }
            else { dialogbtn1.setAlpha((float) 1.00); dialogbtn1.setEnabled(true); }

            //10'luk
            if (Long.signum(tur_giden_para_10) < 0) { dialogbtn10.setAlpha((float) 0.30); dialogbtn10.setEnabled(false); }
            else { dialogbtn10.setAlpha((float) 1.00); dialogbtn10.setEnabled(true); }

            //20'lik
            if (Long.signum(tur_giden_para_20) < 0) { dialogbtn20.setAlpha((float) 0.30); dialogbtn20.setEnabled(false); }
            else { dialogbtn20.setAlpha((float) 1.00); dialogbtn20.setEnabled(true); }



            //METINLERI DUZENLE STRING < SPANNABLESTRING > COZUMU
            String folo_geliserial = getResources().getString(R.string.koruma_seviye);
            // Only the single-unit price is printed. The 10 and 20 options show no price in this
            // text.
            String folo_gelisfiyat = getResources().getString(R.string.maliyet) + "" + GameUtils.SayiyiUsluyaCevir(String.valueOf(tur_giden_para)) + " " + oyun_ayar_parabirimi;

            //TEXTVIEWLERE ATAMA YAP   STRING SPANNABLESTRING COZUMU
            SpannableString text_metin1parca = GameUtils.SpanliMetinDondur(folo_geliserial , "#7b5141" ,  1.10f);
            SpannableString text_metin2parca = GameUtils.SpanliMetinDondur( "( " + kardestek_gelisme + " )" , "#154889" , 0.90f);
            SpannableString text_metin3parca = GameUtils.SpanliMetinDondur(folo_gelisfiyat, "#a02128",  0.80f);
            dialogmesajdolgu_text3.setText(TextUtils.concat(text_metin1parca, "\n" , text_metin2parca, "\n" , text_metin3parca));


            // xx1
            dialogbtn1.setOnClickListener(new View.OnClickListener() {
                // This debounce is 580 ms instead of 500 but uses the same shared timestamp, so a
                // click that just opened the dialog also counts. The task counter goes up by the
                // same number of units bought.
                @Override public void onClick(View v) { try { if (SystemClock.elapsedRealtime() - getLastClickTime() < 580) { return; } setLastClickTime(SystemClock.elapsedRealtime());
                    gorevanaliz("gorev_zep_guvenlik", 1);
                    long zep_guvenlik_sonuc = secim_parse + 1;
                    // Writes the new level back into the detail string captured at open time at
                    // field index secim. Example: "3#0#0" with secim 0 becomes "4#0#0".
                    String veriguncel = GameUtils.replacePuan(gelen_kapikullari_detay, "#" , secim , String.valueOf(zep_guvenlik_sonuc));
                    SharedPreferences.Editor duzenle = getSharedPreferences("dat60175322", 0).edit();
                    // The balance saved is the remainder worked out when the dialog opened. It is
                    // not re-read from preferences at click time.
                    duzenle.putString("oyuncu_toplam_para", String.valueOf(tur_giden_para_1));
                    duzenle.putString("korumalar_detay" , veriguncel);
                    duzenle.apply();
                    // Dismiss comes before the redraw, and apply has already updated the in-memory
                    // preferences, so kapikullariRefresh reads the new level.
                    dialog.dismiss();
                    kapikullariRefresh();
                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
                }
            });

            // xx10
            dialogbtn10.setOnClickListener(new View.OnClickListener() {
                // Same flow as the single buy, with 10 units and the 10-unit balance.
                @Override public void onClick(View v) { try { if (SystemClock.elapsedRealtime() - getLastClickTime() < 580) { return; } setLastClickTime(SystemClock.elapsedRealtime());
                    gorevanaliz("gorev_zep_guvenlik", 10);
                    long zep_guvenlik_sonuc = secim_parse + 10;
                    String veriguncel = GameUtils.replacePuan(gelen_kapikullari_detay, "#" , secim , String.valueOf(zep_guvenlik_sonuc));
                    SharedPreferences.Editor duzenle = getSharedPreferences("dat60175322", 0).edit();
                    duzenle.putString("oyuncu_toplam_para", String.valueOf(tur_giden_para_10));
                    duzenle.putString("korumalar_detay" , veriguncel);
                    duzenle.apply(); dialog.dismiss();
                    kapikullariRefresh();
                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
                }
            });

            // xx20
            dialogbtn20.setOnClickListener(new View.OnClickListener() {
                // Same flow as the single buy, with 20 units and the 20-unit balance.
                @Override public void onClick(View v) { try { if (SystemClock.elapsedRealtime() - getLastClickTime() < 580) { return; } setLastClickTime(SystemClock.elapsedRealtime());
                gorevanaliz("gorev_zep_guvenlik", 20);
                    long zep_guvenlik_sonuc = secim_parse + 20;
                    String veriguncel = GameUtils.replacePuan(gelen_kapikullari_detay, "#" , secim , String.valueOf(zep_guvenlik_sonuc));
                    SharedPreferences.Editor duzenle = getSharedPreferences("dat60175322", 0).edit();
                    duzenle.putString("oyuncu_toplam_para", String.valueOf(tur_giden_para_20));
                    duzenle.putString("korumalar_detay" , veriguncel);
                    duzenle.apply(); dialog.dismiss();
                    kapikullariRefresh();
                } catch (Exception e) {
                    GameUtils.hataGonder(e.getMessage());}
                }
            });


            // Shown only if every lookup and parse above succeeded. A non-numeric money or detail
            // value sends control to the catch, and no dialog appears.
            dialog.show();

        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }







    /**
     * Opens the guard picker with four rows, ids 0 to 3. Each row shows the name with its rate
     * label and the cost label with its price, taken from oranlar and maliyetler at the same
     * index. Tapping a row's image saves that id, closes the dialog and redraws the screen.
     */
    public void showGarageDialog(){

        try {
            // Create custom dialog object
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // before setting xml

            dialog.setContentView(R.layout.custom_korumalar1);

            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // set values for custom dialog components - text, image and button
            final ImageButton dialogresim0 = dialog.findViewById(R.id.xml_alert_korumalar_btn0);
            final ImageButton dialogresim1 = dialog.findViewById(R.id.xml_alert_korumalar_btn1);
            final ImageButton dialogresim2 = dialog.findViewById(R.id.xml_alert_korumalar_btn2);
            final ImageButton dialogresim3 = dialog.findViewById(R.id.xml_alert_korumalar_btn3);

            final TextView dialogtext0 = dialog.findViewById(R.id.xml_alert_korumalar_text0);
            final TextView dialogtext1 = dialog.findViewById(R.id.xml_alert_korumalar_text1);
            final TextView dialogtext2 = dialog.findViewById(R.id.xml_alert_korumalar_text2);
            final TextView dialogtext3 = dialog.findViewById(R.id.xml_alert_korumalar_text3);





            // Text building has its own catch, so a missing resource or bad value leaves the rows
            // blank but still lets the listeners attach and the dialog open.
            try {

                //veri merkezini bellek ydele
                SharedPreferences kartozellikler = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                String oyun_ayar_parabirimi = kartozellikler.getString("oyuncu_sembol", "HATA");

                //METINLERI DUZENLE STRING < SPANNABLESTRING > COZUMU
                String folo_geliserial = getResources().getString(R.string.korumalar_gider);
                String folo_gelisyuzde0 = getResources().getString(R.string.korumalar_isim0) + "" + " (" + oranlar[0] + ")";
                String folo_gelisyuzde1 = getResources().getString(R.string.korumalar_isim1) + "" + " (" + oranlar[1] + ")";
                String folo_gelisyuzde2 = getResources().getString(R.string.korumalar_isim2) + "" + " (" + oranlar[2] + ")";
                String folo_gelisyuzde3 = getResources().getString(R.string.korumalar_isim3) + "" + " (" + oranlar[3] + ")";
                String folo_gelisfiyat0 = GameUtils.SayiyiUsluyaCevir(maliyetler[0]) + " " + oyun_ayar_parabirimi;
                String folo_gelisfiyat1 = GameUtils.SayiyiUsluyaCevir(maliyetler[1]) + " " + oyun_ayar_parabirimi;
                String folo_gelisfiyat2 = GameUtils.SayiyiUsluyaCevir(maliyetler[2]) + " " + oyun_ayar_parabirimi;
                String folo_gelisfiyat3 = GameUtils.SayiyiUsluyaCevir(maliyetler[3]) + " " + oyun_ayar_parabirimi;

                //TEXTVIEWLERE ATAMA YAP   STRING SPANNABLESTRING COZUMU
                SpannableString text_metin1parca0 = GameUtils.SpanliMetinDondur(folo_gelisyuzde0, "#7b5141", 0.90f);
                SpannableString text_metin1parca1 = GameUtils.SpanliMetinDondur(folo_gelisyuzde1, "#7b5141", 0.90f);
                SpannableString text_metin1parca2 = GameUtils.SpanliMetinDondur(folo_gelisyuzde2, "#7b5141", 0.90f);
                SpannableString text_metin1parca3 = GameUtils.SpanliMetinDondur(folo_gelisyuzde3, "#7b5141", 0.90f);
                SpannableString text_metin1parca_0 = GameUtils.SpanliMetinDondur(folo_geliserial, "#282828", 0.90f);
                SpannableString text_metin2parca_0 = GameUtils.SpanliMetinDondur(folo_gelisfiyat0, "#a02128", 0.90f);
                SpannableString text_metin2parca_1 = GameUtils.SpanliMetinDondur(folo_gelisfiyat1, "#a02128", 0.90f);
                SpannableString text_metin2parca_2 = GameUtils.SpanliMetinDondur(folo_gelisfiyat2, "#a02128", 0.90f);
                SpannableString text_metin2parca_3 = GameUtils.SpanliMetinDondur(folo_gelisfiyat3, "#a02128", 0.90f);
                // Each row joins its own name and rate, a line break, the shared cost label and
                // that row's price with no space between them.
                dialogtext0.setText(TextUtils.concat(text_metin1parca0, "\n", text_metin1parca_0, text_metin2parca_0));
                dialogtext1.setText(TextUtils.concat(text_metin1parca1, "\n", text_metin1parca_0, text_metin2parca_1));
                dialogtext2.setText(TextUtils.concat(text_metin1parca2, "\n", text_metin1parca_0, text_metin2parca_2));
                dialogtext3.setText(TextUtils.concat(text_metin1parca3, "\n", text_metin1parca_0, text_metin2parca_3));

            } catch (Exception e) {
                GameUtils.hataGonder(e.getMessage());}





            // The dialog is referenced through this final local from the row listeners below.
            final Dialog guvenlifaal_dialog = dialog;






            //KAPIKULLARI SEC
            dialogresim0.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                // Row 0 stores id "0", which kapikullariRefresh shows as no guard, with "~" as
                // status. The picker has no debounce, and the choice is saved with no cost taken.
                kapikullariSec("0");
                guvenlifaal_dialog.dismiss();
                kapikullariRefresh();
            } });

            dialogresim1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                kapikullariSec("1");
                guvenlifaal_dialog.dismiss();
                kapikullariRefresh();
            } });

            dialogresim2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                kapikullariSec("2");
                guvenlifaal_dialog.dismiss();
                kapikullariRefresh();
            } });

            dialogresim3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                kapikullariSec("3");
                guvenlifaal_dialog.dismiss();
                kapikullariRefresh();
            } });







            // The picker opens even if the text block above failed.
            guvenlifaal_dialog.show();

        } catch (Exception e) {
            GameUtils.hataGonder(e.getMessage());}

    }













}
