/*
 * Shows and edits one saved record, stored as a '#'-separated string in private SharedPreferences
 * under the key "ortak" plus gelen_istek, together with the player's balance under
 * "oyuncu_toplam_para". onCreate applies the saved language, binds the views, reads the "istek"
 * extra and calls actiyviteYenile, which parses the record and fills the text and buttons. Each
 * click is debounced through one shared static timestamp, then either buys a worker count or a
 * level (taking money), collects product or the final payout (adding money), or leaves for
 * Activity_ortak1. Every change writes the record and balance through kaydet and then redraws with
 * actiyviteYenile.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the one click listener for all main-screen buttons; onClick tells them apart by view id,
 * while the level dialog's buttons get their own anonymous listeners.
 */
public class Activity_ortak2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds; being static,
     * one 600 ms debounce window is shared by every button on this screen, every button in the
     * level dialog and every instance of this activity.
     */
    private static long static_system_zaman;
    public Button btn_tekno;
    public Button btn_urun;
    public Button btn_butun;
    public TextView text_ad;
    public TextView text_detay;
    public ImageButton btn_insan1;
    public ImageButton btn_insan2;
    public ImageButton btn_insan3;
    public ImageButton btn_insan4;
    public ImageButton btn_geri;
    /**
     * Currency symbol appended to every amount shown; reloaded from "oyuncu_sembol" on each
     * refresh and left as "$" when that key is missing.
     */
    public String sembol = "$";
    /**
     * Suffix of the preferences key of the record this screen works on; stays "1" unless onCreate
     * finds an "istek" extra, and a Bundle without that key sets it to null, giving the key
     * "ortaknull".
     */
    public String gelen_istek = "1";

    public static long getStatic_system_zaman() {
        return static_system_zaman;
    }

    /**
     * Returns the value it stores, so a caller can set the timestamp and use it in one expression.
     */
    public static long setStatic_system_zaman(long static_system_zaman) {
        Activity_ortak2.static_system_zaman = static_system_zaman;
        return static_system_zaman;
    }

    /**
     * Static entry point to the private satinalLevel, acting on the given instance's gelen_istek
     * record; it takes the cost and raises the level by one, with no check that the cost matches
     * that level.
     */
    public static void satinalButunLevel(Activity_ortak2 activity, int maliyet) {
        activity.satinalLevel(maliyet);
    }

    /**
     * Reads the record and paints the name, level, worker counts, product button and payout button
     * from it; called once from onCreate and again after each purchase or collection so the screen
     * matches what was just saved.
     */
    private void actiyviteYenile() {
        try {
            SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
            sembol = memo_paylas.getString("oyuncu_sembol", "$");
            // The default record is used when the key is absent; its first field is "0", so a
            // missing record leaves every view as the layout set it.
            String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String varmi, insanlar, destekveri, levelIndeksi, butunaktif, seviye;
            String insansayisi1, insansayisi2, insansayisi3, insansayisi4, findekiurun, urunfiyati, butunmaliyet, isimveri;
            try {
                // Record layout as read here: field 0 is the shown flag, field 1 holds level
                // index, payout flag and bought level separated by '-', field 2 holds four worker
                // counts, field 3 is product count, field 4 product price, field 8 payout amount
                // and field 9 the name.
                varmi = GameUtils.getHashField(kontrol, 0);
                destekveri = GameUtils.getHashField(kontrol, 1);
                levelIndeksi = GameUtils.getDashField(destekveri, 0);
                butunaktif = GameUtils.getDashField(destekveri, 1);
                seviye = GameUtils.getDashField(destekveri, 2);
                insanlar = GameUtils.getHashField(kontrol, 2); //0-1-2-3 . alt dizi
                insansayisi1 = GameUtils.getDashField(insanlar, 0); //0-1-2-3 . alt dizi
                insansayisi2 = GameUtils.getDashField(insanlar, 1); //0-1-2-3 . alt dizi
                insansayisi3 = GameUtils.getDashField(insanlar, 2); //0-1-2-3 . alt dizi
                insansayisi4 = GameUtils.getDashField(insanlar, 3); //0-1-2-3 . alt dizi
                findekiurun = GameUtils.getHashField(kontrol, 3);
                urunfiyati = GameUtils.getHashField(kontrol, 4);
                butunmaliyet = GameUtils.getHashField(kontrol, 8);
                isimveri = GameUtils.getHashField(kontrol, 9); //isim
                // Only a record whose flag is exactly "1" is drawn; any other value skips all view
                // updates.
                if (varmi.equals("1")){

                    try {
                        SpannableString ismi = GameUtils.styledText(isimveri.toUpperCase(), "#154889", 1.1F);
                        // The level index is turned into a name by getlevelismi, so an index
                        // outside "0" to "4" shows "-".
                        SpannableString level = GameUtils.styledText(" ( " + getlevelismi(levelIndeksi) + " )", "#000000", 0.8F);
                        text_ad.setText(TextUtils.concat(ismi, "\n", level));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    // The three inner try blocks are separate so a bad number in one section, such
                    // as a non-numeric price, leaves the other sections still drawn.
                    try {
                        try {
                            SpannableString eklenen_detay = GameUtils.styledText("\u25CF " + getResources().getString(R.string.ortak_sayfa7599_destek1), "#000000", 0.8F);
                            SpannableString eklenen_detay2 = GameUtils.styledText("\u25CF " + getResources().getString(R.string.ortak_sayfa7599_destek2), "#000000", 0.8F);
                            SpannableString eklenen_detay3 = GameUtils.styledText("\u25CF " + getResources().getString(R.string.ortak_sayfa7599_destek3), "#000000", 0.8F);
                            SpannableString eklenen_detay4 = GameUtils.styledText("\u25CF " + getResources().getString(R.string.ortak_sayfa7599_destek4), "#000000", 0.8F);
                            SpannableString takeveri = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_destek5), "#a02128", 0.9F);
                            SpannableString insanyazi1 = GameUtils.styledText(insansayisi1, "#a02128", 0.8F);
                            SpannableString insanyazi2 = GameUtils.styledText(insansayisi2, "#a02128", 0.8F);
                            SpannableString insanyazi3 = GameUtils.styledText(insansayisi3, "#a02128", 0.8F);
                            SpannableString insanyazi4 = GameUtils.styledText(insansayisi4, "#a02128", 0.8F);
                            SpannableString seviyeyazi = GameUtils.styledText(seviye, "#a02128", 0.9F);
                            // Each of the four bullet lines is followed directly by its worker
                            // count from field 2, in the same order as btn_insan1 to btn_insan4.
                            text_detay.setText(TextUtils.concat(eklenen_detay, insanyazi1, "\n", eklenen_detay2, insanyazi2, "\n", eklenen_detay3, insanyazi3, "\n", eklenen_detay4, insanyazi4));
                            // The level button shows the bought level from field 1, the value
                            // satinalLevel raises and showSeviyeDialog reads.
                            btn_tekno.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_zan1), "\n", takeveri, seviyeyazi));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            long urunmiktari = Long.parseLong(findekiurun);
                            long urunfiyat = Long.parseLong(urunfiyati);
                            // Earnings are count times price, for example 3 items at 250 each give
                            // "+750 $" next to "(3x)"; the long multiply matches the amount
                            // onClick later adds to the balance.
                            urunmiktari = (urunmiktari * urunfiyat);
                            SpannableString urun = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_zan2), "#000000", 0.9F);
                            SpannableString urunadet = GameUtils.styledText(" (" + GameUtils.formatNumber(findekiurun) + "x)", "#633517", 0.9F);
                            SpannableString urunkazanc = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(urunmiktari)) + " " + sembol, "#a6001a", 0.9F);

                            // The count is parsed again as int here, so a count too large for int
                            // throws, and the catch leaves btn_urun as it was before this refresh.
                            if (Integer.parseInt(findekiurun) > 0) {
                                // With at least one item the button is active and shows count and
                                // earnings; at zero it is dimmed, disabled and shows only its
                                // label, which keeps onClick from collecting nothing.
                                btn_urun.setEnabled(true);
                                btn_urun.setAlpha(1);
                                btn_urun.setText(TextUtils.concat(urun, urunadet, "\n", urunkazanc));
                            } else {
                                btn_urun.setEnabled(false);
                                btn_urun.setAlpha(0.5F);
                                btn_urun.setText(TextUtils.concat(urun));
                            }

                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            // Parsing the payout first means a non-numeric field 8 skips this
                            // whole section, including the enabled state.
                            long butunDeger = Long.parseLong(butunmaliyet);
                            SpannableString ins = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_zan3), "#000000", 0.9F);
                            SpannableString butunkazanc = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(butunDeger)) + " " + sembol, "#a6001a", 0.9F);
                            // The payout button is usable only while the second sub-field of field
                            // 1 is "1"; otherwise it is dimmed to half opacity and shows no
                            // amount.
                            if (butunaktif.equals("1")) {
                                btn_butun.setEnabled(true);
                                btn_butun.setAlpha(1);
                                btn_butun.setText(TextUtils.concat(ins, "\n", butunkazanc));
                            } else {
                                btn_butun.setEnabled(false);
                                btn_butun.setAlpha(0.5F);
                                btn_butun.setText(TextUtils.concat(ins));
                            }

                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Maps a level index string to its display name: "0" to "4" give the five spin strings and any
     * other value gives "-".
     */
    private String getlevelismi(String levelIndeksi){
        try{
            // A null index makes the string switch throw NullPointerException, which the catch
            // turns into "-".
            switch (levelIndeksi){
                case "0":
                    return getResources().getString(R.string.ortak_sayfa7599_spin1);
                case "1":
                    return getResources().getString(R.string.ortak_sayfa7599_spin2);
                case "2":
                    return getResources().getString(R.string.ortak_sayfa7599_spin3);
                case "3":
                    return getResources().getString(R.string.ortak_sayfa7599_spin4);
                case "4":
                    return getResources().getString(R.string.ortak_sayfa7599_spin5);
                default:
                    return "-";
            }

        }catch (Exception e){
            return "-";
        }
    }

    /**
     * Writes one string into the shared preferences file; apply updates the in-memory values at
     * once and saves to disk later, so an actiyviteYenile call right after sees the new value.
     */
    private void kaydet(String anahtar, String deger){
        try{
            SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
            SharedPreferences.Editor edit = memo_paylas.edit();
            edit.putString(anahtar, deger);
            edit.apply();
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys one worker of type indis (0 to 3): takes its cost from the balance, adds one to that
     * worker's count in field 2 and redraws; an index outside 0 to 3 throws on the cost array and
     * is only logged.
     */
    private void insanAl(int indis){
        try{
            // Cost per worker type, indexed like the four worker buttons, so btn_insan1 costs the
            // first entry and btn_insan4 the last.
            int[] maliyetler={8779452, 6192582, 4482637, 2587845};
            SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String getir = memo_paylas.getString("oyuncu_toplam_para", "0");
            String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            // Example: with a balance of 5000000 and indis 2, islem is 5000000 - 4482637 = 517363,
            // which passes the check below.
            long islem = Long.parseLong(getir) - maliyetler[indis];
            // The remaining balance must stay above zero, so a balance exactly equal to the cost
            // is refused with the low-balance message and nothing is saved.
            if(islem>0){
                String blok3 = GameUtils.getHashField(kontrol, 2); //0-1-2-3 . alt dizi
                String yeni = String.valueOf(Integer.parseInt(GameUtils.getDashField(blok3, indis)) + 1);
                // The count is rebuilt as a string and put back in place, first inside the '-'
                // group and then inside the '#' record, so all other fields keep their text.
                blok3 = GameUtils.replaceField(blok3, "-", indis, yeni);
                kontrol = GameUtils.replaceField(kontrol, "#", 2, blok3);

                // The record is saved before the balance and both before the redraw, so
                // actiyviteYenile reads the new count.
                kaydet("ortak" + gelen_istek, kontrol);
                kaydet("oyuncu_toplam_para", String.valueOf(islem));

                actiyviteYenile();
            }else{
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys the next level: takes maliyet from the balance, adds one to the third sub-field of
     * field 1 and redraws; the same strict above-zero balance rule as insanAl applies.
     */
    private void satinalLevel(int maliyet){
        try{
            SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String getir = memo_paylas.getString("oyuncu_toplam_para", "0");
            String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            long islem = Long.parseLong(getir) - maliyet;
            if(islem>0){
                String blok2 = GameUtils.getHashField(kontrol, 1); //0-1-2 . alt dizi
                // The level rises by exactly one whatever maliyet is; matching the cost to the
                // level relies on the dialog enabling only the next level's button.
                String yeni = String.valueOf(Integer.parseInt(GameUtils.getDashField(blok2, 2)) + 1);
                blok2 = GameUtils.replaceField(blok2, "-", 2, yeni);
                kontrol = GameUtils.replaceField(kontrol, "#", 1, blok2);

                kaydet("ortak" + gelen_istek, kontrol);
                kaydet("oyuncu_toplam_para", String.valueOf(islem));

                actiyviteYenile();
            }else{
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sets up the level dialog buttons: every button in buttons gets a ready icon if its position
     * is below sira and a blocked icon otherwise, and all of them are disabled and faded; then
     * only btn is enabled. btn gets no icon unless it is also in buttons.
     */
    private void yeniSecenekler(int sira, Button btn, Button... buttons) {
        try{
            float dip = getResources().getDisplayMetrics().density;
            // Converts 10 dp and 4 dp to pixels and truncates, for example density 2.75 gives
            // 27.5, stored as 27.
            int topp = new Float(10 * dip).intValue();
            int bott = new Float(4 * dip).intValue();

            for (int i = 0; i < buttons.length; i++) {
                Drawable img = (i >= sira) ? ResourcesCompat.getDrawable(getResources(), R.drawable.resim_hata, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.resim_uygun, null);
                // The cast expects both icons to be bitmap drawables; any other drawable type
                // throws, the rest of the loop is skipped and the error is logged.
                BitmapDrawable b2 = (BitmapDrawable) img;
                Bitmap src = b2.getBitmap();
                // Icons are scaled to 48 by 48 pixels, not dp, so their size on screen shrinks as
                // density rises.
                Bitmap resized = Bitmap.createScaledBitmap(src, 48, 48, true);
                Drawable dr = new BitmapDrawable(getResources(), resized);
                buttons[i].setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
                buttons[i].setPadding(topp, bott, bott, bott);
                buttons[i].setCompoundDrawablePadding(topp);

                // Disabled buttons do not deliver clicks, so the listeners set later in
                // showSeviyeDialog fire only for btn.
                buttons[i].setEnabled(false);
                buttons[i].setAlpha(0.4F);
            }
            btn.setEnabled(true);
            btn.setAlpha(1);
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Instead of the default back behaviour it opens Activity_ortak1; super is not called here.
     */
    @Override
    public void onBackPressed() {
        try{
            GameUtils.openActivity(this, getPackageName(), "Activity_ortak1");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Dispatches clicks by view id; each branch first applies the shared 600 ms debounce and then
     * does its action.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.xml_ortak1875_btn_geri){
            try{
                // A click within 600 ms of the last accepted one is dropped; otherwise the time is
                // stored before acting, so a second tap during a slow action is also ignored.
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                onBackPressed();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_tekno){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                showSeviyeDialog();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_urun){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                // Collects the product: adds count times price to the balance and sets field 3
                // back to "0", for example 4 items at 1500 add 6000 to the balance.
                try{
                    SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    String getir = memo_paylas.getString("oyuncu_toplam_para", "0");
                    String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String urun = GameUtils.getHashField(kontrol, 3);
                    String urunfiyati = GameUtils.getHashField(kontrol, 4);
                    long uru = Long.parseLong(urun);
                    long urunfiyat = Long.parseLong(urunfiyati);
                    uru = (uru * urunfiyat);
                    long islem = Long.parseLong(getir) + uru;
                    // Only field 3 is reset, so price and all other fields remain for the next
                    // batch.
                    kontrol = GameUtils.replaceField(kontrol, "#", 3, "0");
                    kaydet("ortak" + gelen_istek, kontrol);
                    kaydet("oyuncu_toplam_para", String.valueOf(islem));
                    // The redraw runs before the message, so it shows the zeroed count and a
                    // disabled product button.
                    actiyviteYenile();
                    GameUtils.showMessage(this, "#457725", "+" + GameUtils.formatNumber(String.valueOf(uru)) + " " + sembol);
                }catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_butun){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                // Takes the final payout: adds field 8 to the balance, replaces the whole record
                // with the default one (flag "0") and returns to Activity_ortak1.
                try{

                    SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    String getir = memo_paylas.getString("oyuncu_toplam_para", "0");
                    String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String butunmaliyet = GameUtils.getHashField(kontrol, 8);
                    long islem = Long.parseLong(getir) + Long.parseLong(butunmaliyet);
                    // Saving the default record means a later visit with the same key draws
                    // nothing, since its flag is no longer "1".
                    kaydet("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    kaydet("oyuncu_toplam_para", String.valueOf(islem));
                    GameUtils.openActivity(this, getPackageName(), "Activity_ortak1");
                }catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_insan1){
            try{
                // The four worker buttons differ only in the index passed to insanAl, which
                // selects both the cost and the count to raise.
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                insanAl(0);
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_insan2){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                insanAl(1);
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_insan3){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                insanAl(2);
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if(v.getId() == R.id.xml_ortak1875_btn_insan4){
            try{
                if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                insanAl(3);
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Sets up a full-screen window without a title, applies the saved language, binds views and
     * listeners, and draws the record named by the "istek" extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The locale comes from "oyun_ayar_dil" ("en" if missing) and is applied before
        // setContentView, so the layout and every getString later resolve in that language.
        String dil = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale myLocale = new Locale(dil);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());//Secilen dili uyguluyor

        setContentView(R.layout.activity_ortak2);

        // The binding is in its own try block so a missing view is only logged and the extras are
        // still read.
        try{
            text_ad = findViewById(R.id.xml_ortak1875_text_ad);
            text_detay = findViewById(R.id.xml_ortak1875_text_detay);

            btn_tekno = findViewById(R.id.xml_ortak1875_btn_tekno);
            btn_urun = findViewById(R.id.xml_ortak1875_btn_urun);
            btn_butun = findViewById(R.id.xml_ortak1875_btn_butun);

            btn_geri = findViewById(R.id.xml_ortak1875_btn_geri);

            btn_insan1 = findViewById(R.id.xml_ortak1875_btn_insan1);
            btn_insan2 = findViewById(R.id.xml_ortak1875_btn_insan2);
            btn_insan3 = findViewById(R.id.xml_ortak1875_btn_insan3);
            btn_insan4 = findViewById(R.id.xml_ortak1875_btn_insan4);


            btn_tekno.setOnClickListener(this);
            btn_urun.setOnClickListener(this);
            btn_butun.setOnClickListener(this);
            btn_geri.setOnClickListener(this);

            btn_insan1.setOnClickListener(this);
            btn_insan2.setOnClickListener(this);
            btn_insan3.setOnClickListener(this);
            btn_insan4.setOnClickListener(this);

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try{
            Bundle ex=this.getIntent().getExtras();
            // The screen is drawn only when the intent has extras; without them gelen_istek stays
            // "1" and the views keep their layout text.
            if(ex != null) {
                gelen_istek = ex.getString("istek");
                actiyviteYenile();
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the level purchase dialog: labels seven buttons with their costs, marks and enables
     * only the button of the next level through yeniSecenekler, and attaches a purchase listener
     * to each.
     */
    public void showSeviyeDialog() {
        try{
            // Cost of each level in order; entry n is the price of the button for level n+1 and is
            // passed straight to satinalLevel.
            int[] maliyetler={1587265, 3236719, 5696435, 8722746, 16432114, 25419244, 38755731};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ortak_seviye);
            dialog.setCancelable(true);
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button s1 = dialog.findViewById(R.id.xml_ortak7478_btn1);
            Button s2 = dialog.findViewById(R.id.xml_ortak7478_btn2);
            Button s3 = dialog.findViewById(R.id.xml_ortak7478_btn3);
            Button s4 = dialog.findViewById(R.id.xml_ortak7478_btn4);
            Button s5 = dialog.findViewById(R.id.xml_ortak7478_btn5);
            Button s6 = dialog.findViewById(R.id.xml_ortak7478_btn6);
            Button s7 = dialog.findViewById(R.id.xml_ortak7478_btn7);

            try{
                // Each cost is formatted with formatNumber and the currency symbol in the same red
                // style used for earnings on the main screen.
                SpannableString m1 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[0])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m2 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[1])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m3 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[2])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m4 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[3])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[4])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m6 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[5])) + " " + sembol, "#a6001a", 0.9F);
                SpannableString m7 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(maliyetler[6])) + " " + sembol, "#a6001a", 0.9F);

                s1.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest1), "\n", m1));
                s2.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest2), "\n", m2));
                s3.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest3), "\n", m3));
                s4.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest4), "\n", m4));
                s5.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest5), "\n", m5));
                s6.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest6), "\n", m6));
                s7.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_invest7), "\n", m7));

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            try{
                SharedPreferences memo_paylas = getSharedPreferences("dat60175322", MODE_PRIVATE);
                String kontrol = memo_paylas.getString("ortak" + gelen_istek, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                String blok1 = GameUtils.getHashField(kontrol, 1); //0-1-2 . alt dizi
                // The bought level from field 1 chooses which button is active; the same value is
                // shown on btn_tekno.
                String yeni = GameUtils.getDashField(blok1, 2);


                // The level number is both sira and the index of the enabled button, for example
                // level 2 enables s3 and gives s1 and s2 the ready icon, while s4 to s7 get the
                // blocked icon.
                switch (Integer.parseInt(yeni)){
                    case 0:
                        yeniSecenekler(0, s1, s2, s3, s4, s5, s6, s7);
                        break;
                    case 1:
                        yeniSecenekler(1, s2, s1, s3, s4, s5, s6, s7);
                        break;
                    case 2:
                        yeniSecenekler(2, s3, s1, s2, s4, s5, s6, s7);
                        break;
                    case 3:
                        yeniSecenekler(3, s4, s1, s2, s3, s5, s6, s7);
                        break;
                    case 4:
                        yeniSecenekler(4, s5, s1, s2, s3, s4, s6, s7);
                        break;
                    case 5:
                        yeniSecenekler(5, s6, s1, s2, s3, s4, s5, s7);
                        break;
                    case 6:
                        yeniSecenekler(6, s7, s1, s2, s3, s4, s5, s6);
                        break;
                    default:
                        // Any level beyond 6 passes a throwaway Button as btn, so all seven real
                        // buttons get the ready icon and stay disabled, leaving nothing to buy.
                        yeniSecenekler(7, new Button(this), s1, s2, s3, s4, s5, s6, s7);
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Each listener buys its own level's cost; the array can be used here because it is
            // never reassigned after creation.
            s1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Dialog buttons share the same static debounce as the main screen, so a
                        // tap right after opening the dialog within 600 ms is ignored.
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[0]);
                        // The dialog closes after any accepted tap, whether satinalLevel saved the
                        // purchase or showed the low-balance message.
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[1]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[2]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[3]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[4]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[5]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            s7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - static_system_zaman < 600){return;}static_system_zaman = SystemClock.elapsedRealtime();
                        satinalLevel(maliyetler[6]);
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // Shown last, after all labels, icons and listeners are in place; an error earlier in
            // this method skips it and the dialog never appears.
            dialog.show();
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
