package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;
import common.util.InfoDialog;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout xml_linear;
    public ImageButton country_flag_button;
    public Button xml_b1;
    public Button xml_b2;

    // Seçili ülkenin kodu
    public int iso_kod_iniz;
    public String ulke_mod_iniz = "ASKER";


    /**
     * Hazırlık, Balistik Füze
     */
    private void harekat_balistik() {

        try {
            final Dialog alert_custom = new Dialog(this, R.style.Tema_Tam_Ekran);

            alert_custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert_custom.setContentView(R.layout.custom_harekat_balistik);
            alert_custom.setCancelable(true);
            Objects.requireNonNull(alert_custom.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            final Button xml_pop_btn = alert_custom.findViewById(R.id.xml_pop2_balistik_btn);
            final Spinner xml_pop_spin = alert_custom.findViewById(R.id.xml_pop2_balistik_spin);
            final ImageView xml_pop_res = alert_custom.findViewById(R.id.xml_pop2_balistik_res);

            final SeekBar xml_pop_skbar = alert_custom.findViewById(R.id.xml_pop2_balistik_skbar);
            final TextView xml_pop_t2 = alert_custom.findViewById(R.id.xml_pop2_balistik_t2);


            // The stock is a "#" separated string with one count per missile type, in the same
            // order as the spinner entries; "0#0#0#0" is used when nothing has been saved yet.
            String oyuncu_fuze_str = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_fuzeler", "0#0#0#0");


            // Füze türleri ve eldeki sayıları
            String[] fuze_turler = {
                    getResources().getString(R.string.fuze_isim_kaynak1) + " (" + GameUtils.getField(oyuncu_fuze_str, 0) + ")",
                    getResources().getString(R.string.fuze_isim_kaynak2) + " (" + GameUtils.getField(oyuncu_fuze_str, 1) + ")",
                    getResources().getString(R.string.fuze_isim_kaynak3) + " (" + GameUtils.getField(oyuncu_fuze_str, 2) + ")",
                    getResources().getString(R.string.fuze_isim_kaynak4) + " (" + GameUtils.getField(oyuncu_fuze_str, 3) + ")"
            };

            ArrayAdapter spin_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, fuze_turler);
            spin_adapter.setDropDownViewResource(R.layout.aps_spinner_background); // Custom background
            xml_pop_spin.setAdapter(spin_adapter);

            // The bar stays at 0 until a type is selected; the selection listener then sets the
            // real maximum.
            xml_pop_skbar.setMax(0);


            xml_pop_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        int imgResourceID;

                        // Drawables are looked up by name, so each spinner position p needs a
                        // drawable named fuze_logo(p+1).
                        imgResourceID = getResources().getIdentifier("fuze_logo" + (position + 1), "drawable", getPackageName());
                        Glide.with(alert_custom.getContext())
                                .load(imgResourceID).transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata).into(xml_pop_res);


                        // Seçilen füzeden eldeki sayı
                        String secilen_fuze_sayi = GameUtils.getField(getSharedPreferences("dat60175322", Context.MODE_PRIVATE)
                                .getString("oyuncu_fuzeler", "0#0#0#0"), position);

                        // A count that cannot be parsed throws and is logged, which leaves the
                        // controls as they were.
                        if (Integer.parseInt(secilen_fuze_sayi) > 0) {


                            xml_pop_btn.setEnabled(true);
                            xml_pop_btn.setAlpha(1f);


                            // Progress is reset before the maximum is changed so the old choice
                            // cannot carry over to a different missile type.
                            xml_pop_skbar.setProgress(0);
                            xml_pop_skbar.setMax(Integer.parseInt(secilen_fuze_sayi));
                            xml_pop_skbar.setVisibility(View.VISIBLE);


                            xml_pop_t2.setGravity(Gravity.START);
                            xml_pop_t2.setTextColor(Color.parseColor("#317f43"));
                            xml_pop_t2.setText(TextUtils.concat(
                                    getResources().getString(R.string.savas_secilen),
                                    "0"
                            ));


                        } else {


                            xml_pop_btn.setEnabled(false);
                            xml_pop_btn.setAlpha(0.4f);


                            xml_pop_skbar.setProgress(0);
                            xml_pop_skbar.setMax(0);
                            xml_pop_skbar.setVisibility(View.GONE);


                            xml_pop_t2.setGravity(Gravity.CENTER_HORIZONTAL);
                            xml_pop_t2.setTextColor(Color.parseColor("#a02128"));
                            xml_pop_t2.setText(TextUtils.concat(
                                    getResources().getString(R.string.fuze_yok)
                            ));

                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            xml_pop_skbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        xml_pop_t2.setText(TextUtils.concat(
                                getResources().getString(R.string.savas_secilen),
                                String.valueOf(progress)
                        ));

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            xml_pop_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        // Taps closer than 540 ms to the last accepted one are dropped, so a quick
                        // double tap cannot fire a second strike and subtract missiles twice from
                        // the same stock.
                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 540) {
                            return; // Ignore rapid double-click
                        } else {
                            setLastClickTime(SystemClock.elapsedRealtime());
                        }


                        final int fuzelik_secilen = xml_pop_spin.getSelectedItemPosition();
                        final int hazirlik_secilen = xml_pop_skbar.getProgress();

                        // The seek bar starts at 0 and its maximum is the stock of the selected
                        // type, so a value above 0 means at least one missile is on hand and no
                        // more than the stock is fired.
                        if (hazirlik_secilen > 0) {

                            SharedPreferences mySharedPreferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

                            String dunya_tarih_dat = mySharedPreferences.getString("dunya_tarih", "1");
                            String oyuncu_kurulus = mySharedPreferences.getString("oyuncu_kurulus", "YOK");

                            String fuze_dat_str = mySharedPreferences.getString("oyuncu_fuzeler", "0#0#0#0");


                            // Kullanılan füzeler düşülür
                            String oyuncu_dat_str = GameUtils.setField(fuze_dat_str, "#", fuzelik_secilen,
                                    String.valueOf(Integer.parseInt(GameUtils.getField(fuze_dat_str, fuzelik_secilen)) - hazirlik_secilen));

                            // randomBetween(1, 100) above 36 gives a hit on 64 of the 100 values,
                            // so roughly 64 percent of launches hit and the rest take the miss
                            // branch.
                            if (GameUtils.randomBetween(1, 100) > 36) { // Etkili olan


                                try {

                                    addTaskProgress(Activity_ulkeler.this, "gorev_zep_fuze", 1);

                                    String ulke_dat_str_org = mySharedPreferences.getString("oyunULKE" + iso_kod_iniz, "");

                                    String tur_secilen = GameUtils.getField(ulke_dat_str_org, 1);
                                    String para_secilen = GameUtils.getField(ulke_dat_str_org, 2);
                                    String altin_secilen = GameUtils.getField(ulke_dat_str_org, 4);
                                    String ulke_birim = GameUtils.getField(ulke_dat_str_org, 7);
                                    String ulke_ilk_sehir_adi = GameUtils.getField(ulke_dat_str_org, 8);


                                    // Only up to 7 missiles add damage; more are spent but do not
                                    // raise the loss. The world date value is added on top.
                                    // Example: a roll of 100000, 3 missiles and date 12 give
                                    // 300012. At most this is 150000 * 7 plus the date, which
                                    // stays well within int range.
                                    int nufus_kaybi = GameUtils.randomBetween(10000, 150000) * Math.min(hazirlik_secilen, 7) + Integer.parseInt(dunya_tarih_dat);
                                    int altin_kaybi = GameUtils.randomBetween(1000, 5000) * Math.min(hazirlik_secilen, 7) + Integer.parseInt(dunya_tarih_dat);


                                    // The population loss is taken from field 2, and field 4 loses
                                    // gold; both are clamped at 0 so the saved value never goes
                                    // negative. Long is used because the stored amounts can be
                                    // larger than the int losses.
                                    para_secilen = String.valueOf(Math.max(Long.parseLong(para_secilen) - nufus_kaybi, 0));
                                    altin_secilen = String.valueOf(Math.max(Long.parseLong(altin_secilen) - altin_kaybi, 0));


                                    // updateCountryData runs on the original string first and
                                    // fields 2 and 4 are set afterwards, so the reduced values are
                                    // not overwritten by that rebuild.
                                    String ulke_dat_str = GameUtils.updateCountryData(ulke_dat_str_org, ulke_ilk_sehir_adi, tur_secilen);

                                    ulke_dat_str = GameUtils.setField(ulke_dat_str, "#", 2, para_secilen);
                                    ulke_dat_str = GameUtils.setField(ulke_dat_str, "#", 4, altin_secilen);

                                    // The country, the missile stock and the launch lock are saved
                                    // together only on a hit that gets this far; if anything above
                                    // throws, the inner catch logs it and none of the three is
                                    // saved.
                                    saveSetting(Activity_ulkeler.this, "oyunULKE" + iso_kod_iniz, ulke_dat_str);
                                    saveSetting(Activity_ulkeler.this, "oyuncu_fuzeler", oyuncu_dat_str);
                                    // A hit sets the ballistic lock to 12–18, while a miss sets it
                                    // to 9–13, so a miss leaves a shorter wait.
                                    saveSetting(Activity_ulkeler.this, "sys_izin_balistik", String.valueOf(GameUtils.randomBetween(12, 18))); // Set lock-up

                                    if (tur_secilen.equals("NATO") || tur_secilen.equals("SCO")) {

                                        // Only when the struck country has the same alliance as
                                        // the player is the player's membership cleared and the
                                        // reapply counter set to 30–40; a NATO or SCO target of
                                        // another alliance changes nothing here.
                                        if (tur_secilen.equals(oyuncu_kurulus)) { // Oyuncunun kuruluşu

                                            saveSetting(Activity_ulkeler.this, "oyuncu_kurulus", "YOK");
                                            saveSetting(Activity_ulkeler.this, "sys_kalan_basvur", String.valueOf(GameUtils.randomBetween(30, 40)));

                                            if (tur_secilen.equals("NATO")) {
                                                showIconMessage(Activity_ulkeler.this,
                                                        getResources().getString(R.string.kurulus2495725871_fa_kov),
                                                        R.drawable.rees_birlik_nato
                                                );
                                            } else {
                                                showIconMessage(Activity_ulkeler.this,
                                                        getResources().getString(R.string.kurulus2495725871_fa_kov),
                                                        R.drawable.rees_birlik_sangay
                                                );
                                            }
                                        }

                                    } else if (tur_secilen.equals("OZEL")) {

                                        showIconMessage(Activity_ulkeler.this,
                                                getResources().getString(R.string.kurulus2495725871_fa_terk),
                                                R.drawable.atlas_alt
                                        );

                                    }


                                    // The screen is refreshed and the dialog closed before the
                                    // report is built, so a failure while building the report does
                                    // not leave the launch dialog open over saved data.
                                    updateScreen(Activity_ulkeler.this);

                                    alert_custom.dismiss();


                                    try {
                                        SpannableString s01 = GameUtils.styledText(getResources().getString(R.string.fuze55_text1) + "\n", "#317f43", 1f);

                                        SpannableString s02 = GameUtils.styledText(getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                                        SpannableString s03 = GameUtils.styledText(getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);


                                        // The report lists the parts in the order s01, s02, s04,
                                        // s03, s05, so each loss label sits just before its
                                        // amount; the trailing newline in s04 ends the population
                                        // line.
                                        SpannableString s04 = GameUtils.styledText("-"
                                                + GameUtils.formatNumber(String.valueOf(nufus_kaybi))
                                                + " "
                                                + ulke_birim
                                                + "\n", "#a02128", 0.9f);
                                        SpannableString s05 = GameUtils.styledText("-" + GameUtils.formatNumber(String.valueOf(altin_kaybi)), "#a02128", 0.9f);

                                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the alignment
                                        // covers only the text that is in the span now.
                                        s02.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s02.length(), 33);
                                        s03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s03.length(), 33);


                                        new InfoDialog(Activity_ulkeler.this, getResources()).show(
                                                false, getResources().getString(R.string.siber64118_rapor), (new SpannableString[]{s01, s02, s04, s03, s05}), R.drawable.savas_fuze);
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }

                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }


                            } else {

                                // On a miss only the reduced stock and the lock are saved; the
                                // target country is not changed.
                                saveSetting(Activity_ulkeler.this, "oyuncu_fuzeler", oyuncu_dat_str);
                                saveSetting(Activity_ulkeler.this, "sys_izin_balistik", String.valueOf(GameUtils.randomBetween(9, 13))); // Set lock-up


                                updateScreen(Activity_ulkeler.this);

                                alert_custom.dismiss();


                                // Both miss messages have the same effect; the roll only picks
                                // which text is shown, about 60 to 40.
                                if (GameUtils.randomBetween(1, 100) > 40) {
                                    try {
                                        SpannableString s01 = GameUtils.styledText(getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);

                                        new InfoDialog(Activity_ulkeler.this, getResources()).show(
                                                false, getResources().getString(R.string.siber64118_rapor), (new SpannableString[]{s01}), R.drawable.savas_fuze);
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                } else {
                                    try {
                                        SpannableString s01 = GameUtils.styledText(getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);

                                        new InfoDialog(Activity_ulkeler.this, getResources()).show(
                                                false, getResources().getString(R.string.siber64118_rapor), (new SpannableString[]{s01}), R.drawable.savas_fuze);
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }

                                }
                            }

                        } else {
                            StyleableToast.makeText(
                                    Activity_ulkeler.this,
                                    getResources().getString(R.string.fuze_sec),
                                    1,
                                    R.style.alertFONT_HATA
                            ).show();
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });


            alert_custom.show();


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Fabrika üretim düğmesini süre ve fiyatla güncelle
     */
    private void hesaplaUretimAlan(String idx, Button btn, Spinner spin, Spinner miktar_spin) {

        try {


            final String[] urun_miktar = {"50", "100", "500"};

            // The spinner position is used directly as the level, and each level adds 4 days.
            final String asker_seviye_str = String.valueOf(spin.getSelectedItemPosition());
            final String asker_miktar_str = urun_miktar[miktar_spin.getSelectedItemPosition()];

            String asker_mfy_str;

            long toplam_fiyat, uretim_gun;

            if (ulke_mod_iniz.equals("ASKER")) {

                // Troop prices begin at index 5 of unitPrices, so the troop levels map to entries
                // 5 and up.
                asker_mfy_str = GameUtils.unitPrices[spin.getSelectedItemPosition() + 5];

                // Example: 500 units at level 2 gives 500/26 = 19 (integer division) plus 8, so 27
                // days.
                uretim_gun = (Long.parseLong(asker_miktar_str) / 26) + Long.parseLong(asker_seviye_str) * 4;
                toplam_fiyat = Long.parseLong(asker_mfy_str) * Integer.parseInt(asker_miktar_str);
                // idx is a discount percentage: the price is percentOf(100 - idx). Example: idx
                // "20" with a total of 1000 shows 80 percent of it.
                toplam_fiyat = GameUtils.percentOf(100 - Integer.parseInt(idx), toplam_fiyat); // Hesapla indirim sonucu

            } else {

                asker_mfy_str = GameUtils.productPrices[spin.getSelectedItemPosition()];

                // In any mode other than "ASKER", product prices and the factory's own day formula
                // are used instead.
                uretim_gun = Activity_fabrika.calculateProductionDays(Long.parseLong(asker_miktar_str), Long.parseLong(asker_mfy_str));
                toplam_fiyat = Long.parseLong(asker_mfy_str) * Integer.parseInt(asker_miktar_str);
                toplam_fiyat = GameUtils.percentOf(100 - Integer.parseInt(idx), toplam_fiyat); // Hesapla indirim sonucu

            }


            btn.setText(TextUtils.concat(

                    GameUtils.styledText(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),

                    GameUtils.styledText(" ( " + uretim_gun + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),

                    GameUtils.styledText(GameUtils.formatNumber(String.valueOf(toplam_fiyat)) + " $", "#a02128", 0.9f)
            ));

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
