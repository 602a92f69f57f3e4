/*
 * Shows a game's mining screen, built entirely from one private SharedPreferences file: a
 * start/stop toggle for searching, the mine currently applied, and a list of ten mines with their
 * resource and processed amounts. refreshMiningView rebuilds every view from those preferences.
 * Each action writes through savePreference and then redraws the screen or reopens its dialog, so
 * the screen shows the stored values. The actions are toggling search, selling part of a mine's
 * amount, selecting a mine, and buying a device upgrade. List clicks open showMineDialog; the
 * header device button opens showDeviceDialog, which hands purchases to buyDevice. A single static
 * timestamp debounces every button on the screen and in its dialogs.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_madenler extends AppCompatActivity implements View.OnClickListener {

    public ListView resourceList;
    public TextView statusText;

    public ImageButton backButton;

    public ImageButton searchOnButton;

    public TextView resourceText;

    public Button deviceButton;

    public ImageButton searchOffButton;

    /**
     * Scroll state of resourceList, captured just before a dialog action calls refreshMiningView
     * so the rebuilt list can return to the same position; null until the first sale or selection.
     */
    public Parcelable savedListState;

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It is static and shared
     * by every button, list row and dialog button here, so a tap on any of them blocks taps on all
     * the others for that control's window (200 to 700 ms), and its value outlives a recreated
     * activity.
     */
    private static long lastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so these calls
        // stay above it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language code saved under oyun_ayar_dil, defaulting to "en", is applied to the base
        // context's resources before the layout is inflated. Every string on this screen,
        // including those loaded later in refreshMiningView and the dialogs, then resolves in that
        // language.
        SharedPreferences pens = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        String mevcutDili = pens.getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(mevcutDili);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_madenler);


        this.backButton = (ImageButton) findViewById(R.id.xml_maden_btngeri);
        this.deviceButton = (Button) findViewById(R.id.xml_maden_btncihaz);

        this.searchOnButton = (ImageButton) findViewById(R.id.xml_maden_arama1);
        this.searchOffButton = (ImageButton) findViewById(R.id.xml_maden_arama0);


        this.statusText = (TextView) findViewById(R.id.xml_maden_orta11);
        this.resourceText = (TextView) findViewById(R.id.xml_maden_orta22);

        this.resourceList = (ListView) findViewById(R.id.xml_maden_analiste);

        // All four header buttons route to onClick, which tells them apart by view id.
        this.backButton.setOnClickListener(this);
        this.deviceButton.setOnClickListener(this);
        this.searchOnButton.setOnClickListener(this);
        this.searchOffButton.setOnClickListener(this);

        refreshMiningView();
    }

    @Override
    public void onClick(View v) {

        // Every branch checks the same 500 ms window against the shared lastClickTime before
        // acting; a tap that comes too soon is dropped with no effect.
        if(v.getId()==R.id.xml_maden_btngeri) {
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // Going through onBackPressed makes the header button and the system back key lead
                // to the same screen.
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        }else if (v.getId() == R.id.xml_maden_btncihaz) {

            try {

                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                showDeviceDialog();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }else if (v.getId() == R.id.xml_maden_arama1) {

            try {

                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // Search state is stored as the literal "ACIK" or "KAPALI"; refreshMiningView
                // tests only for "ACIK", so any other stored value is shown as stopped.
                savePreference("maden_arama", "ACIK");
                
                refreshMiningView();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

        }else if (v.getId() == R.id.xml_maden_arama0) {

            try {

                if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // The redraw that follows dims this button and re-enables the start button.
                savePreference("maden_arama", "KAPALI");

                refreshMiningView();
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

        }
    }

    /**
     * Replaces the default back behaviour, which would finish this activity, with opening
     * Activity_oyun_ekran through GameUtils.openActivity.
     */
    @Override
    public void onBackPressed() {
        
        try {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the whole screen from preferences and runs after every stored change. It uses two
     * independent try blocks, so a failure while drawing the status area is logged and the mine
     * list is still rebuilt, and the reverse.
     */
    private void refreshMiningView() {

        try {
            SharedPreferences settings = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // The mine currently applied, "1" to "10", defaulting to "1"; the select button of
            // showMineDialog writes it.
            String maden_id = settings.getString("maden_id", "1");


            String durumu = settings.getString("maden_arama", "KAPALI");

            // While searching is on, the start button is dimmed to 40% and made unclickable and
            // the stop button is fully enabled; when off, the roles swap. Only the meaningful
            // toggle stays pressable.
            if(durumu.equals("ACIK")){

                searchOnButton.setAlpha(0.4F);
                searchOnButton.setClickable(false);

                searchOffButton.setAlpha(1F);
                searchOffButton.setClickable(true);

                statusText.setText(TextUtils.concat(getResources().getString(R.string.maden_arama_devam), "..."));

                statusText.setTextColor(Color.parseColor("#457725"));

            }else{

                searchOnButton.setAlpha(1F);
                searchOnButton.setClickable(true);

                searchOffButton.setAlpha(0.4F);
                searchOffButton.setClickable(false);

                statusText.setText(TextUtils.concat(getResources().getString(R.string.maden_arama_durdu)));

                statusText.setTextColor(Color.parseColor("#a6001a"));
            }

            // A black label is followed by the applied mine's name in brown. getMineName returns
            // an empty string for an unknown id, and the label then stands alone.
            SpannableString uygulaYazi = GameUtils.colorText(getResources().getString(R.string.maden_uygula), "#000000", 0.90f);
            SpannableString madenAdiYazi = GameUtils.colorText(getMineName(maden_id), "#7b5141", 0.90f);

            resourceText.setText(TextUtils.concat(uygulaYazi, madenAdiYazi));

        } catch (Exception hata) {
            GameUtils.logError(hata.getMessage());
        }

        try {

            // The logo, name, resource and amount arrays are parallel. Index i in each belongs to
            // mine i + 1, which is also the suffix of that mine's maden_kaynak and maden_miktar
            // keys. All four must keep ten entries to match the loop below.
            int[] logolar = new int[]{R.drawable.maden_res1, R.drawable.maden_res2, R.drawable.maden_res3, R.drawable.maden_res4, R.drawable.maden_res5, R.drawable.maden_res6, R.drawable.maden_res7, R.drawable.maden_res8, R.drawable.maden_res9, R.drawable.maden_res10};

            String cumle_maden_kaynak = getResources().getString(R.string.maden_kaynak);
            String cumle_maden_islenen = getResources().getString(R.string.maden_islenen);

            String[] maden_isimleri = new String[]{
                    getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};

            SharedPreferences settings = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // Resource values are shown as stored, while amounts go through
            // GameUtils.formatNumber. Both default to "0" for a key that was never written.
            String maden_kaynak1 = settings.getString("maden_kaynak1", "0");
            String maden_kaynak2 = settings.getString("maden_kaynak2", "0");
            String maden_kaynak3 = settings.getString("maden_kaynak3", "0");
            String maden_kaynak4 = settings.getString("maden_kaynak4", "0");
            String maden_kaynak5 = settings.getString("maden_kaynak5", "0");

            String maden_kaynak6 = settings.getString("maden_kaynak6", "0");
            String maden_kaynak7 = settings.getString("maden_kaynak7", "0");
            String maden_kaynak8 = settings.getString("maden_kaynak8", "0");
            String maden_kaynak9 = settings.getString("maden_kaynak9", "0");
            String maden_kaynak10 = settings.getString("maden_kaynak10", "0");

            String maden_miktar1 = settings.getString("maden_miktar1", "0");
            String maden_miktar2 = settings.getString("maden_miktar2", "0");
            String maden_miktar3 = settings.getString("maden_miktar3", "0");
            String maden_miktar4 = settings.getString("maden_miktar4", "0");
            String maden_miktar5 = settings.getString("maden_miktar5", "0");

            String maden_miktar6 = settings.getString("maden_miktar6", "0");
            String maden_miktar7 = settings.getString("maden_miktar7", "0");
            String maden_miktar8 = settings.getString("maden_miktar8", "0");
            String maden_miktar9 = settings.getString("maden_miktar9", "0");
            String maden_miktar10 = settings.getString("maden_miktar10", "0");

            String[] kaynak = new String[]{maden_kaynak1, maden_kaynak2, maden_kaynak3, maden_kaynak4, maden_kaynak5, maden_kaynak6, maden_kaynak7, maden_kaynak8, maden_kaynak9, maden_kaynak10};
            String[] miktar = new String[]{maden_miktar1, maden_miktar2, maden_miktar3, maden_miktar4, maden_miktar5, maden_miktar6, maden_miktar7, maden_miktar8, maden_miktar9, maden_miktar10};

            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

            // Each row map uses the keys listed in from, which the adapter binds by position to
            // the view ids in to. The map holds only strings, so the drawable id is stored as its
            // decimal text. SimpleAdapter reads such a string bound to an ImageView as a resource
            // id.
            for (int i = 0; i < 10; i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("xma_logo", Integer.toString(logolar[i]));
                hm.put("xma_ad", maden_isimleri[i]);
                hm.put("xma_detay1", cumle_maden_kaynak + kaynak[i]);
                hm.put("xma_detay2", cumle_maden_islenen + GameUtils.formatNumber(miktar[i]));
                aList.add(hm);
            }

            String[] from = {"xma_logo", "xma_ad", "xma_detay1", "xma_detay2"};
            int[] to = {R.id.xml_maden_solo_res, R.id.xml_maden_solo_ad, R.id.xml_maden_solo_detay1, R.id.xml_maden_solo_detay2};
            // A new adapter is set on every refresh, which puts the list back at the top; the
            // restore below undoes that once a state has been saved.
            SimpleAdapter adapterMadenler = new SimpleAdapter(getBaseContext(), aList, R.layout.madenler_solo, from, to);
            resourceList.setAdapter(adapterMadenler);

            // ListView positions start at 0 and mine ids at 1, so position 2 opens mine "3". Rows
            // use a longer 700 ms window than the buttons.
            resourceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 700) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        showMineDialog(String.valueOf(position + 1));

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // savedListState is not cleared after use, so later refreshes keep restoring the last
            // saved position.
            if (savedListState != null) {
                resourceList.onRestoreInstanceState(savedListState);
            }

        } catch (Exception hata) {
            GameUtils.logError(hata.getMessage());
        }
    }

    /**
     * Shows the upgrade dialog for two devices, whose levels are fields 0 and 1 of the maden_cihaz
     * string (default "0#0#0"). Each row shows the device name, its current level and a fixed
     * price with the player's currency symbol. Its button passes the row index, price and name to
     * buyDevice, which on success closes this dialog and calls this method again so the new level
     * is read fresh.
     */
    public void showDeviceDialog() {

        try {

            // ONAY PENCERESI BURADAN BASLIYOR
            String[] Fiyatlar = new String[] {"2667833", "4529661"};

            String c_maden_cihaz_ad1 = this.getResources().getString(R.string.maden_cihaz_ad1);
            String c_maden_cihaz_ad2 = this.getResources().getString(R.string.maden_cihaz_ad2);

            String c_maden_cihaz_e1 = this.getResources().getString(R.string.maden_cihaz_e1);
            String c_maden_cihaz_e2 = this.getResources().getString(R.string.maden_cihaz_e2);

            final Dialog dialog = new Dialog(Activity_madenler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_maden_cihaz);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView hesaplama_hesap = dialog.findViewById(R.id.xml_maden_cihaz_242_text1);
            TextView harita_uretim_hesap = dialog.findViewById(R.id.xml_maden_cihaz_242_text2);
            ImageButton hesaplama_yukselt = dialog.findViewById(R.id.xml_maden_cihaz_242_buton1);
            ImageButton harita_uretim_yukselt = dialog.findViewById(R.id.xml_maden_cihaz_242_buton2);

            SharedPreferences pens = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String sembolTotal = pens.getString("oyuncu_sembol", "TL");
            String mevcutSeviye = pens.getString("maden_cihaz", "0#0#0");

            // Only the first two fields are read here, and buyDevice only ever receives option 0
            // or 1, so the third field of the default is neither shown nor changed by this screen.
            String seviye_hesaplama = GameUtils.getPart(mevcutSeviye, 0);
            String seviye_harita = GameUtils.getPart(mevcutSeviye, 1);

            SpannableString cihazad1 = GameUtils.colorText(c_maden_cihaz_ad1, "#00477e", 0.90f);
            SpannableString cihaze1 = GameUtils.colorText(c_maden_cihaz_e1 + seviye_hesaplama, "#0b0b0d", 0.90f);
            SpannableString cihaze2 = GameUtils.colorText(c_maden_cihaz_e2 + GameUtils.formatNumber(Fiyatlar[0]) + " " + sembolTotal, "#ce3500", 0.90f);

            SpannableString cihazad2 = GameUtils.colorText(c_maden_cihaz_ad2, "#00477e", 0.90f);
            SpannableString cihaze1_ = GameUtils.colorText(c_maden_cihaz_e1 + seviye_harita, "#0b0b0d", 0.90f);
            SpannableString cihaze2_ = GameUtils.colorText(c_maden_cihaz_e2 + GameUtils.formatNumber(Fiyatlar[1]) + " " + sembolTotal, "#ce3500", 0.90f);

            hesaplama_hesap.setText(TextUtils.concat(cihazad1, "\n", cihaze1, "\n", cihaze2));
            harita_uretim_hesap.setText(TextUtils.concat(cihazad2, "\n", cihaze1_, "\n", cihaze2_));

            hesaplama_yukselt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {

                        // The same shared 500 ms window as the header buttons keeps a double tap
                        // from buying twice.
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        // The listener captures c_maden_cihaz_ad1 and Fiyatlar. Neither is
                        // reassigned, which Java requires for locals used inside an anonymous
                        // class.
                        buyDevice(dialog, 0, Fiyatlar[0], c_maden_cihaz_ad1);

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            harita_uretim_yukselt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {

                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        buyDevice(dialog, 1, Fiyatlar[1], c_maden_cihaz_ad2);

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

    /**
     * Opens the sell/select dialog for one mine, with mineId "1" to "10". Balance, currency symbol
     * and the mine's stored amount are read once when the dialog opens and captured by the
     * listeners. Every action that changes them dismisses the dialog, so those copies are never
     * used again after a write.
     */
    public void showMineDialog(final String mineId) {

        try{


            // Unit price per mine, indexed by mineId - 1: mine 1 sells at 6300 per unit and mine
            // 10 at 8400.
            String[] Fiyatlar = new String[] {"6300", "7800", "4100", "4500", "2100", "3800", "2900", "3400", "5500", "8400"};

            final Dialog dialog = new Dialog(Activity_madenler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_maden_onay);
            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            SharedPreferences pens = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final String paraTotal = pens.getString("oyuncu_toplam_para", "0");
            final String sembolTotal = pens.getString("oyuncu_sembol", "TL");

            // If this string is not numeric, Integer.parseInt below throws, the outer catch logs
            // it, and no dialog is shown.
            final String miktar = pens.getString("maden_miktar"+mineId, "0");

            TextView text_mayda = dialog.findViewById(R.id.xml_alert_matext1);
            final TextView text_secilen = dialog.findViewById(R.id.xml_alert_matext2);
            final TextView text_para = dialog.findViewById(R.id.xml_alert_matext3);

            final SeekBar seekBar = dialog.findViewById(R.id.xml_alert_maseek);

            Button al_buton = dialog.findViewById(R.id.xml_alert_mabtn1);
            Button se_buton = dialog.findViewById(R.id.xml_alert_mabtn2);
            Button vazge_buton = dialog.findViewById(R.id.xml_alert_mabtn3);

            // With nothing to sell, the sell button, seek bar and both counters are hidden,
            // leaving only the mine name with the select and cancel buttons.
            if(Integer.parseInt(miktar) > 0){
                al_buton.setAlpha(1F);
                al_buton.setEnabled(true);
                al_buton.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);

                text_secilen.setVisibility(View.VISIBLE);
                text_para.setVisibility(View.VISIBLE);
            }else{
                al_buton.setAlpha(0.3f);
                al_buton.setEnabled(false);
                al_buton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);

                text_secilen.setVisibility(View.GONE);
                text_para.setVisibility(View.GONE);
            }

            // The seek bar runs from 0 to the stored amount, so at most what the mine holds can be
            // sold.
            seekBar.setMax(Integer.parseInt(miktar));

            final String c_savas_secilen = this.getResources().getString(R.string.savas_secilen);
            final String c_maden_para = this.getResources().getString(R.string.maden_para);

            text_mayda.setText(getMineName(mineId));
            // The counters start as "amount / 0" and "0 symbol"; onProgressChanged rewrites both
            // as the bar moves.
            text_secilen.setText(TextUtils.concat(c_savas_secilen, miktar, " / 0"));
            text_para.setText(TextUtils.concat(c_maden_para, "0 ", sembolTotal));

            // ################## SEEK BAR ilk HAYATA GECIS ACILIS ####################################

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar p1, int p2, boolean p3) {
                    try{

                        // The earnings preview multiplies the unit price by the progress as long
                        // values: mine 3 at 4100 per unit with progress 5 shows 20500.
                        int secilen = p1.getProgress();
                        String yaziPara =
                                GameUtils.formatNumber(String.valueOf(Long.parseLong(Fiyatlar[Integer.parseInt(mineId)-1]) * p1.getProgress())) +" "+ sembolTotal;

                        text_secilen.setText(TextUtils.concat(c_savas_secilen, miktar, " / ", String.valueOf(secilen)));

                        text_para.setText(TextUtils.concat(c_maden_para, yaziPara));
                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar p1) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar p1) {
                }
            });

            // ######################### BUTONLARIN TIKLATILMASINA GORE ISLEM BASLIYOR ########################


            al_buton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {

                        // This button uses a 560 ms window, slightly longer than the other dialog
                        // buttons.
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 560) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        // With zero units selected, the dikkat1 warning is shown and no sale
                        // happens.
                        if (seekBar.getProgress() > 0) {

                            long yeniFiyat = Long.parseLong(Fiyatlar[Integer.parseInt(mineId) - 1]);

                            // getProgress returns an int, but yeniFiyat is a long, so the product
                            // is computed as a long. For example, 5 units of mine 3 at 4100 add
                            // 20500 to the balance and take 5 from that mine's amount.
                            long toplamPara = seekBar.getProgress() * yeniFiyat;

                            long yeniPara = Long.parseLong(paraTotal) + toplamPara;
                            long yeniMiktar = Long.parseLong(miktar) - seekBar.getProgress();

                            // Both writes come before refreshMiningView, so the redrawn list
                            // already shows the reduced amount.
                            savePreference("oyuncu_toplam_para", String.valueOf(yeniPara));
                            savePreference("maden_miktar" + mineId, String.valueOf(yeniMiktar));

                            // Saves the scroll position before the redraw replaces the adapter.
                            savedListState = resourceList.onSaveInstanceState();

                            dialog.dismiss();

                            refreshMiningView();

                            GameUtils.showMessage(Activity_madenler.this, "#004d33", "+" + GameUtils.formatNumber(String.valueOf(toplamPara)) + " " + sembolTotal);
                        } else {

                            GameUtils.showMessage(Activity_madenler.this, "#a6001a", getResources().getString(R.string.dikkat1));
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            se_buton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {

                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        // Makes this mine the applied one; refreshMiningView then shows its name
                        // in resourceText.
                        savePreference("maden_id", mineId);

                        savedListState = resourceList.onSaveInstanceState();

                        dialog.dismiss();

                        refreshMiningView();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                }
            });

            vazge_buton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {

                        // Cancel has the shortest window, 200 ms, and only closes the dialog
                        // without writing anything.
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 200) {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                        dialog.dismiss();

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

    /**
     * Maps "1" to "10" to the localized mine name. Any value that is not a number, or lies outside
     * that range, raises an exception that is caught here and becomes an empty string.
     */
    private String getMineName(String mineId) {
        try {
            String[] mineNames = new String[]{
                    getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};
            return mineNames[Integer.parseInt(String.valueOf(mineId)) - 1];
        } catch (Exception hata) {
            return "";
        }
    }

    /**
     * Buys one level of the device at index option for the given price. The purchase goes through
     * only when the balance minus the price stays strictly above zero, so a balance equal to the
     * price is refused with the insufficient-balance message.
     */
    private void buyDevice(Dialog dialog, int option, String fiyat, String deviceName) {

        try {
            SharedPreferences pens = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String sembolTotal = pens.getString("oyuncu_sembol", "TL");
            String paraTotal = pens.getString("oyuncu_toplam_para", "0");
            String mevcutSeviye = pens.getString("maden_cihaz", "0#0#0");

            long seviye = Long.parseLong(GameUtils.getPart(mevcutSeviye, option));
            long yeniSeviye = seviye + 1;

            long toplamPara = Long.parseLong(paraTotal);
            long harcanacak = Long.parseLong(fiyat);

            // Example: a balance of 5000000 and the first device at 2667833 leave 2332167, which
            // is positive, so the level in field 0 rises by one, say from "2#0#0" to "3#0#0".
            long yeniPara = toplamPara - harcanacak;

            if(yeniPara > 0){

                // Only the field at index option is replaced, using the same "#" separator as the
                // stored default, so the other levels keep their values.
                String yeniMevcutSeviye = GameUtils.replacePart(mevcutSeviye, "#", option, String.valueOf(yeniSeviye));

                savePreference("oyuncu_toplam_para", String.valueOf(yeniPara));
                savePreference("maden_cihaz", yeniMevcutSeviye);

                // The current dialog is closed before showDeviceDialog opens a fresh one showing
                // the updated level.
                dialog.dismiss();

                String compl = getResources().getString(R.string.maden_cihaz_onay) + "\n➡ "+ deviceName +"\n\n" + getResources().getString(R.string.para) + GameUtils.formatNumber(String.valueOf(yeniPara)) + " " + sembolTotal;
                GameUtils.showMessage(this, "#457725", compl);

                showDeviceDialog();
            }else{
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one string into the same preferences file that every read in this class uses. apply
     * updates the in-memory preferences at once and writes to disk in the background, so an
     * immediate read, as in refreshMiningView, already sees the new value.
     */
    private void savePreference(String name, String value) {
        try {

            final SharedPreferences settings = this.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = settings.edit();
            editor.putString(name, value);
            editor.apply();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
