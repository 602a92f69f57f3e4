package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import androidx.core.content.res.ResourcesCompat;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;
import android.widget.RadioGroup;
import android.annotation.SuppressLint;
import android.text.method.ScrollingMovementMethod;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import java.util.Locale;

/**
 * Screen for one country, chosen by the "ulkeID" extra. Every button goes through onClick, and
 * each branch first applies a time gate before it acts.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime = 0;

    //Tasarim ve layout bilesenlerini tanimlama.
    public LinearLayout xml_linear_rootlay;

    public TextView xml_textview_ulke_ust;
    public TextView xml_textview_ulke_orta;
    public TextView xml_textview_ulke_alt;

    public ImageView xml_ulke_flamalar;

    public ImageButton xml_ulke_gstn_btn_geri;
    public ImageButton xml_ulke_gstn_btn_gonder;
    public ImageButton xml_ulke_gstn_btn_atak_gonder;
    public ImageButton xml_ulke_gstn_btn_istihbarat_gonder;
    public ImageButton xml_ulke_gstn_btn_ziyaret;

    public ImageButton xml_ulke_gstn_btn_bomba_g;
    public ImageButton xml_ulke_gstn_btn_buzkir_g;
    public ImageButton xml_ulke_gstn_pact_btn;
    public ImageButton xml_ulke_gstn_buz_btn1;

    public ImageButton xml_ulke_gstn_btn1;
    public ImageButton xml_ulke_gstn_btn2;
    public ImageButton xml_ulke_gstn_btn3;
    public ImageButton xml_ulke_gstn_btn4;
    public ImageButton xml_ulke_gstn_btn5;

    public ImageButton xml_ulke_gstn_btn6;
    public ImageButton xml_ulke_gstn_btn7;
    public ImageButton xml_ulke_gstn_btn8;
    public ImageButton xml_ulke_gstn_btn9;
    public ImageButton xml_ulke_gstn_btn10;
    public ImageButton xml_ulke_gstn_btn11;
    public ImageButton xml_ulke_gstn_btn12;
    public ImageButton xml_ulke_gstn_btn13;
    public ImageButton xml_ulke_gstn_btn14;
    public ImageButton xml_ulke_gstn_btn15;
    public ImageButton xml_ulke_gstn_btn16;

    public Button xml_blue_button1;
    public Button xml_ulke_gstn_primary_button1;
    public Button xml_ulke_gstn_secondary_button2;

    public int countryIndex = 0;
    public String gameMode = "ASKER";
    public String countryCode = "AL";

    private void attemptAgentRecruit() {
        try {
            SharedPreferences sys_pref = this.getSharedPreferences("dat60175322", 0);
            String playerAgents = sys_pref.getString("oyuncu_ajanlar", "0");
            String gameCountryKey = "oyunULKE" + countryIndex;
            String countryData = sys_pref.getString(gameCountryKey, "");
            String agentCountStr = GameUtils.getPart(countryData, 18);
            StyleableToast alertBuilder;

            if (Integer.parseInt(playerAgents) > 0) {
                // Parsing as int above and as long here means a count beyond the int range throws
                // before anything is written; the catch only logs it.
                long decreasedAgents = Long.parseLong(playerAgents) - 1L;
                // The agent is spent before the roll, so a failed attempt still costs one agent.
                putPreference("oyuncu_ajanlar", String.valueOf(decreasedAgents));

                int successChance = GameUtils.randomInt(1, 100);
                // Values 41 to 100 succeed, which is 60 of 100 outcomes if randomInt is inclusive
                // at both ends.
                if (successChance > 40) {
                    // Field 18 of the country record holds the agent count; an empty record or a
                    // non-numeric field throws here after the player's agent was already taken.
                    long incrementedAgents = Long.parseLong(agentCountStr) + 1L;
                    String updatedCountryData = GameUtils.setPart(countryData, "#", 18, String.valueOf(incrementedAgents));
                    putPreference(gameCountryKey, updatedCountryData);
                    // The UI refresh comes after the write so the new agent count is the one
                    // displayed.
                    refreshCountryUi();
                    alertBuilder = StyleableToast.makeText(this, getResources().getString(R.string.ajan_basarili), 1, R.style.alertFONT_UYGUN);
                } else {
                    alertBuilder = StyleableToast.makeText(this, getResources().getString(R.string.ajan_hata), 1, R.style.alertFONT_HATA);
                }
            } else {
                alertBuilder = StyleableToast.makeText(this, getResources().getString(R.string.aktif_ajan_yok), 1, R.style.alertFONT_HATA);
            }
            alertBuilder.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    private void showSoldiersDialog() {
        try {
            final Dialog screen = new Dialog(this, R.style.Tema_Tam_Ekran);
            screen.requestWindowFeature(Window.FEATURE_NO_TITLE);
            screen.setContentView(R.layout.custom_adamlar_ekran);
            screen.setCancelable(true);
            Objects.requireNonNull(screen.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView xml_screen_adamlar = screen.findViewById(R.id.xml_adamlar_gbb1);
            TextView xml_screen_adamlar2 = screen.findViewById(R.id.xml_adamlar_gbb2);
            Button btnGonder = screen.findViewById(R.id.xml_adamlar_gbb4);

            // Load Player Data
            SharedPreferences sys_pref = this.getSharedPreferences("dat60175322", 0);
            String dunya_tarih = sys_pref.getString("dunya_tarih", "1");
            String sembol = sys_pref.getString("oyuncu_sembol", "TL");
            String adamlar_adet = sys_pref.getString("oyuncu_adamlar_adet", "0");
            String izin = sys_pref.getString("sys_izin_adamlar", "0");

            // Load Country Data
            String gameUlke = "oyunULKE" + countryIndex;
            String ulkeDizi = sys_pref.getString(gameUlke, "");
            String ulke_nufus = GameUtils.getPart(ulkeDizi, 3);
            String ulke_adamlar = GameUtils.getPart(ulkeDizi, 22);

            // Calculations
            long unitCost = Long.parseLong(ulke_nufus) * 17 / 100;
            // An int times a long is worked in long, so the product does not overflow as int.
            long totalCost = Integer.parseInt(ulke_adamlar) * unitCost;
            // Days left assume a 30-day month; day 30 gives 0 and day 31 gives -1.
            int kalanGun = 30 - GameUtils.getDayOfMonth(dunya_tarih);
            CharSequence textSet;

            // With units in the country, the send button is only enabled when the cooldown count
            // is 0 or less; a positive count is shown as days remaining.
            if (Integer.parseInt(ulke_adamlar) > 0) {
                if (Integer.parseInt(izin) > 0) {
                    btnGonder.setEnabled(false);
                    btnGonder.setAlpha(0.40f);
                    textSet = TextUtils.concat(getResources().getString(R.string.adamlar_sure), izin, " ", getResources().getString(R.string.sadece_gun));
                    btnGonder.setText(textSet);
                } else {
                    btnGonder.setEnabled(true);
                    btnGonder.setAlpha(1.00f);
                    textSet = TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2));
                    btnGonder.setText(textSet);
                }
            } else if (Integer.parseInt(ulke_adamlar) <= 0) {
                btnGonder.setEnabled(false);
                btnGonder.setAlpha(0.40f);
                textSet = TextUtils.concat(getResources().getString(R.string.adam_gonder_yok));
                btnGonder.setText(textSet);
            }

            //Genel bilgi metni
            try {
                // The placeholder "11111" in the resource text is replaced by the days left.
                xml_screen_adamlar.setText(getResources().getString(R.string.adamlar_screen).replace("11111", String.valueOf(kalanGun)));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //Guncellenecek kisim (Secilen adam sayisi ve fiyatlar)
            try {
                CharSequence temp_orta_bilgi = GameUtils.colorText(getResources().getString(R.string.adamlar_custom_secilen), "#000000", 1.0f);
                CharSequence temp_orta_bilgi2 = GameUtils.colorText(getResources().getString(R.string.maden_para), "#000000", 1.0f);
                CharSequence temp_orta_bilgi3 = GameUtils.colorText(ulke_adamlar + "x\n", "#00477e", 1.0f);
                CharSequence temp_orta_bilgi4 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(totalCost)) + " " + sembol, "#004d33", 1.0f);
                xml_screen_adamlar2.setText(TextUtils.concat(temp_orta_bilgi, temp_orta_bilgi3, temp_orta_bilgi2, temp_orta_bilgi4));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // Send Button Logic
            btnGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A tap within 640 ms of the last accepted tap is ignored. lastClickTime
                        // is static, so the window is shared by every dialog of this class, not
                        // just this button.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();

                        // After a send, the cooldown is set to 5 to 10 days.
                        int izin_gunuSON = GameUtils.randomInt(5, 10);

                        // The country's units are moved to the player: added to the player's count
                        // and field 22 of the country record is set to 0.
                        long adamSayisi = Long.parseLong(adamlar_adet) + Long.parseLong(ulke_adamlar);
                        // ulkeDizi and adamlar_adet were read when the dialog opened, so any
                        // change made to them since then is overwritten by this write.
                        String temp_string = GameUtils.setPart(ulkeDizi, "#", 22, "0");

                        SharedPreferences sys_pref2 = Activity_ulkeler.this.getSharedPreferences("dat60175322", 0);
                        SharedPreferences.Editor edit2 = sys_pref2.edit();
                        edit2.putString("oyunULKE" + Activity_ulkeler.this.countryIndex, temp_string);
                        edit2.putString("oyuncu_adamlar_adet", String.valueOf(adamSayisi));
                        edit2.putString("sys_izin_adamlar", String.valueOf(izin_gunuSON));
                        // All three values go in one editor so they are applied together.
                        edit2.apply();

                        screen.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            screen.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    private void showAtmosphereDialog() {
        try {
            final Dialog screen = new Dialog(this, R.style.Tema_Tam_Ekran);
            screen.requestWindowFeature(Window.FEATURE_NO_TITLE);
            screen.setContentView(R.layout.custom_tesis_atmosfer2);
            screen.setCancelable(true);

            LinearLayout xml_tes_pp_atmos_out = screen.findViewById(R.id.tes_pp_atmos_out);
            ImageView xml_tes_pp_atmos_dunya = screen.findViewById(R.id.tes_pp_atmos_dunya);
            TextView xml_tes_pp_atmos_orta = screen.findViewById(R.id.tes_pp_atmos_orta);
            Spinner xml_tes_pp_atmos_spin_tip = screen.findViewById(R.id.tes_pp_atmos_spin_tip);
            Spinner xml_tes_pp_atmos_spin_gun = screen.findViewById(R.id.tes_pp_atmos_spin_gun);
            Button xml_tes_pp_atmos_btn = screen.findViewById(R.id.tes_pp_atmos_btn);

            try {
                Glide.with(this).load(R.drawable.atmosfer_cihaz_res)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_tes_pp_atmos_dunya);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //Atmosfer tipleri ve zaman blogu tanimla (Spin)
            //Atmosfer tipleri
            String atmos_pp_spin1 = getResources().getString(R.string.atmos_pp_spin1);
            String atmos_pp_spin2 = getResources().getString(R.string.atmos_pp_spin2);
            String atmos_pp_spin3 = getResources().getString(R.string.atmos_pp_spin3);
            //Ray zamanlari
            String atmos_pp_za1 = getResources().getString(R.string.atmos_pp_za1);
            String atmos_pp_za2 = getResources().getString(R.string.atmos_pp_za2);
            String atmos_pp_za3 = getResources().getString(R.string.atmos_pp_za3);
            String atmos_pp_za4 = getResources().getString(R.string.atmos_pp_za4);
            //Diziler
            String[] deger_1Tur_izinTip = {atmos_pp_spin1, atmos_pp_spin2, atmos_pp_spin3};
            String[] deger_1Tur_izinGun = {atmos_pp_za1, atmos_pp_za2, atmos_pp_za3, atmos_pp_za4};
            //Sub-Dizi tanimlama
            ArrayAdapter<String> adpTip = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, deger_1Tur_izinTip);
            adpTip.setDropDownViewResource(R.layout.aps_spinner_background);
            xml_tes_pp_atmos_spin_tip.setAdapter(adpTip);
            ArrayAdapter<String> adpGun = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, deger_1Tur_izinGun);
            adpGun.setDropDownViewResource(R.layout.aps_spinner_background);
            xml_tes_pp_atmos_spin_gun.setAdapter(adpGun);

            //Veri okuma
            SharedPreferences sys_pref = this.getSharedPreferences("dat60175322", 0);
            // The default holds seven "#"-separated zeros, matching fields 0 to 6 read below, so a
            // missing entry parses as all zeros.
            String dat_all_set = sys_pref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String dat_efficiency = GameUtils.getPart(dat_all_set, 0);
            String dat_device_time = GameUtils.getPart(dat_all_set, 1);
            String dat_rd = GameUtils.getPart(dat_all_set, 2);
            String dat_country = GameUtils.getPart(dat_all_set, 3);
            String dat_time_select = GameUtils.getPart(dat_all_set, 4);
            String dat_time_rest = GameUtils.getPart(dat_all_set, 5);
            String dat_time_fixing = GameUtils.getPart(dat_all_set, 6);

            //O anki donanıma göre metin belirleyelim.
            String temp_set_mid1 = getResources().getString(R.string.san_orta_msg2) + "...";
            CharSequence temp_mid_1 = GameUtils.colorText(temp_set_mid1, "#317f43", 1.0f);

            String temp_set_mid2 = getResources().getString(R.string.atmos_pp_hata2) + "...\n( 600 / " + dat_device_time + " )";
            CharSequence temp_mid_2 = GameUtils.colorText(temp_set_mid2, "#154889", 1.0f);

            String temp_set_mid3 = getResources().getString(R.string.atmos_pp_hata1) + "...";
            CharSequence temp_mid_3 = GameUtils.colorText(temp_set_mid3, "#a02128", 1.0f);

            String temp_set_mid4 = getResources().getString(R.string.atmos_bakim) + "..\n" + getResources().getString(R.string.adamlar_sure) + dat_time_fixing + " " + getResources().getString(R.string.sadece_gun);
            CharSequence temp_mid_4 = GameUtils.colorText(temp_set_mid4, "#a6001a", 1.0f);

            String temp_set_mid5 = getResources().getString(R.string.atmos_bag1);
            CharSequence temp_mid_5a = GameUtils.colorText(temp_set_mid5, "#172035", 1.0f);

            String temp_set_mid6 = getResources().getString(R.string.atmos_bag2);
            CharSequence temp_mid_5b = GameUtils.colorText(temp_set_mid6, "#172035", 1.0f);

            // The button starts disabled; only the branch with no repair time, status "1", device
            // time of at least 600 and RD not "1" enables it.
            xml_tes_pp_atmos_btn.setEnabled(false);
            // Repair time of 0 or less is checked first, and only then status, device time and RD
            // in that order; any positive repair time skips all of them.
            if (Integer.parseInt(dat_time_fixing) <= 0) {
                if (dat_efficiency.equals("1")) {
                    if (Integer.parseInt(dat_device_time) >= 600) {
                        if (dat_rd.equals("1")) {
                            // Field 5 is turned into a type name; a bad index shows "..." instead
                            // of throwing.
                            xml_tes_pp_atmos_orta.setText(TextUtils.concat(temp_mid_5a, getSpinnerTypeName(dat_time_rest), "\n", temp_mid_5b, dat_time_select, " ", getResources().getString(R.string.sadece_gun)));

                            xml_tes_pp_atmos_out.setVisibility(View.GONE);
                            xml_tes_pp_atmos_btn.setEnabled(false);
                        } else {
                            xml_tes_pp_atmos_orta.setText(TextUtils.concat(temp_mid_1));
                            xml_tes_pp_atmos_out.setVisibility(View.VISIBLE);
                            xml_tes_pp_atmos_btn.setEnabled(true);
                        }
                    } else {
                        xml_tes_pp_atmos_orta.setText(TextUtils.concat(temp_mid_2));
                        xml_tes_pp_atmos_out.setVisibility(View.GONE);
                        xml_tes_pp_atmos_btn.setEnabled(false);
                    }
                } else {
                    xml_tes_pp_atmos_orta.setText(TextUtils.concat(temp_mid_3));
                    xml_tes_pp_atmos_out.setVisibility(View.GONE);
                    xml_tes_pp_atmos_btn.setEnabled(false);
                }
            } else if (!dat_country.equals("0")) {
                xml_tes_pp_atmos_orta.setText(TextUtils.concat(Ulke_Durum(dat_country), " (", dat_time_select, " ", getResources().getString(R.string.sadece_gun), ")"));
                xml_tes_pp_atmos_out.setVisibility(View.GONE);
                xml_tes_pp_atmos_btn.setEnabled(false);
            } else {
                xml_tes_pp_atmos_orta.setText(TextUtils.concat(temp_mid_4));
                xml_tes_pp_atmos_out.setVisibility(View.GONE);
                xml_tes_pp_atmos_btn.setEnabled(false);
            }

            //Kaydet ve işlemlere basıldı.
            xml_tes_pp_atmos_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //Cift tiklama engelleme zamanini kontrol et
                        if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();

                        //Islem %80 ihtimalle basarili olur
                        int cihaz_ray_durum = GameUtils.randomInt(1, 100);
                        // Values 21 to 100 succeed, which is 80 of 100 outcomes if randomInt is
                        // inclusive at both ends.
                        if (cihaz_ray_durum > 20) {
                            try {
                                SharedPreferences sys_pref2 = Activity_ulkeler.this.getSharedPreferences("dat60175322", 0);
                                //Veri okumasi + Yazimi
                                String dat_all_set = sys_pref2.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                                // 0: Status(1)
                                // 1: Device Time(1)
                                // 2: RD(1)
                                // 3: Country(Index)
                                // 4: Time Select(ray gun)
                                // 5: Time Rest(ray gecelem)
                                // 6: Time Fix(tes onarim)
                                String temp_string = GameUtils.setPart(dat_all_set, "#", 2, "1"); // CIHAZ SUKUT AKTIF
                                String temp_string2 = GameUtils.setPart(temp_string, "#", 3, String.valueOf(Activity_ulkeler.this.countryIndex)); //Hedef ulke
                                // The stored day count is the spinner position plus one, so the
                                // first entry saves 1 and the fourth saves 4; a position of -1
                                // with nothing selected would save 0.
                                String temp_string3 = GameUtils.setPart(temp_string2, "#", 4, String.valueOf(xml_tes_pp_atmos_spin_gun.getSelectedItemPosition() + 1)); //Sureyi hesapla + 1 gun ekle
                                // Field 5 keeps the raw spinner position (0 to 2), which
                                // getSpinnerTypeName later uses as an index into the same three
                                // type names.
                                String temp_string4 = GameUtils.setPart(temp_string3, "#", 5, String.valueOf(xml_tes_pp_atmos_spin_tip.getSelectedItemPosition())); //Secilen atmosfer turu
                                // A successful run always sets repair time to 14, which blocks the
                                // button on later openings until it falls back to 0.
                                String temp_string5 = GameUtils.setPart(temp_string4, "#", 6, "14"); //Onarim ek zaman (bakiye)

                                //Oynama kaydet
                                putPreference("oyuncu_atmosfer", temp_string5);

                                // Disabling before dismiss keeps a second tap from writing again
                                // while the dialog closes.
                                xml_tes_pp_atmos_btn.setEnabled(false);
                                screen.dismiss();

                                //Donanima onaylayalim
                                try {
                                    String temp_android_uyari = getResources().getString(R.string.atmos_pp_tam) + "\n";
                                    SpannableString temp_orta_bilgi = GameUtils.colorText(temp_android_uyari, "#317f43", 0.70f);
                                    new InfoDialog(Activity_ulkeler.this, getResources()).show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{temp_orta_bilgi}, R.drawable.imageview_sil);
                                } catch (Exception ex) {
                                    GameUtils.logError(ex.getMessage());
                                }
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        } else {
                            try {
                                //Cihaz acma - yanlis girdiginde cezalandirma islemleri
                                SharedPreferences sys_pref2 = Activity_ulkeler.this.getSharedPreferences("dat60175322", 0);
                                //Veri okumasi + Yazimi
                                String dat_all_set = sys_pref2.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                                // 0: Status(1)
                                // 1: Device Time(1)
                                // 2: RD(1)
                                // 3: Country(Index)
                                // 4: Time Select(ray gun)
                                // 5: Time Rest(ray gecelem)
                                // 6: Time Fix(tes onarim)
                                String temp_string = GameUtils.setPart(dat_all_set, "#", 6, String.valueOf(GameUtils.randomInt(2, 5)));

                                //Oynama kaydet
                                putPreference("oyuncu_atmosfer", temp_string);
                                xml_tes_pp_atmos_btn.setEnabled(false);
                                screen.dismiss();

                                //Donanima onaylayalim
                                try {
                                    String temp_string_stat1 = getResources().getString(R.string.atmos_pp_cihaz1);
                                    String temp_string_stat2 = getResources().getString(R.string.atmos_pp_cihaz2);
                                    String temp_string_stat3 = getResources().getString(R.string.atmos_pp_cihaz3);

                                    String temp_string_android;
                                    // One of two failure texts is picked at random; the third line
                                    // is always appended.
                                    if (GameUtils.randomInt(1, 2) == 1) {
                                        temp_string_android = temp_string_stat1 + "\n" + temp_string_stat3;
                                    } else {
                                        temp_string_android = temp_string_stat2 + "\n" + temp_string_stat3;
                                    }
                                    SpannableString temp_orta_bilgi = GameUtils.colorText(temp_string_android, "#a02128", 0.70f);
                                    new InfoDialog(Activity_ulkeler.this, getResources()).show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{temp_orta_bilgi}, R.drawable.imageview_sil);
                                } catch (Exception ex) {
                                    GameUtils.logError(ex.getMessage());
                                }
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            screen.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Maps a stored type index to its display name, using the same three strings in the same order
     * as the type spinner. A non-numeric or out-of-range value returns "...".
     */
    private String getSpinnerTypeName(String val) {
        try {
            String[] deger_1Tur_izinTip = {
                getResources().getString(R.string.atmos_pp_spin1),
                getResources().getString(R.string.atmos_pp_spin2),
                getResources().getString(R.string.atmos_pp_spin3)
            };
            return deger_1Tur_izinTip[Integer.parseInt(val)];
        } catch (Exception ex) {
            return "...";
        }
    }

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
    private void hesaplaUretimAlan(String indirim, Button btn, Spinner spin, Spinner miktar_spin) {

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
                // indirim is a discount percentage: the price is percentOf(100 - indirim). Example: indirim
                // "20" with a total of 1000 shows 80 percent of it.
                toplam_fiyat = GameUtils.percentOf(100 - Integer.parseInt(indirim), toplam_fiyat); // Hesapla indirim sonucu

            } else {

                asker_mfy_str = GameUtils.productPrices[spin.getSelectedItemPosition()];

                // In any mode other than "ASKER", product prices and the factory's own day formula
                // are used instead.
                uretim_gun = Activity_fabrika.calculateProductionDays(Long.parseLong(asker_miktar_str), Long.parseLong(asker_mfy_str));
                toplam_fiyat = Long.parseLong(asker_mfy_str) * Integer.parseInt(asker_miktar_str);
                toplam_fiyat = GameUtils.percentOf(100 - Integer.parseInt(indirim), toplam_fiyat); // Hesapla indirim sonucu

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

    public ImageButton A1_BT,A2_BT,A3_BT,A4_BT,BM_BT,R_BT,AI_BT,
            Aq_BT,Bq_BT,Cq_BT,D3q_BT,D4q_BT,Dq_BT,Gq_BT,Hq_BT
            ,Iq_BT,Jq_BT,Aqq_BT,extra_BT;
    public Button mainDip_BTt,ulkeDip_BTT;
    public int country_id;
    public LinearLayout secbtn_LAY;
    private void referandumGUI() {

        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_ulke);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            final Button support = (Button) dialog.findViewById(R.id.cus_un118799_btn_destek);
            final Button insult = (Button) dialog.findViewById(R.id.cus_un118799_btn_sikayet);
            final ImageButton info = (ImageButton) dialog.findViewById(R.id.cus_un118799_btn_msg);
            final TextView bm_text = (TextView) dialog.findViewById(R.id.cus_un118799_text_mevcut);
            //afiş
            try {
                // The stored state is a '#'-separated record. Field 0 picks the branch below,
                // field 1 is put into the voting text and field 3 into the ongoing text. The
                // default gives "YOK", so with no saved record both actions are offered.
                String bm_durum = getSharedPreferences("dat60175322", 0).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_durum1 = GameUtils.getField(bm_durum, 0);
                String bm_durum2 = GameUtils.getField(bm_durum, 1);
                String bm_durum4 = GameUtils.getField(bm_durum, 3);
                // A label other than the three cases leaves the buttons and text as the layout
                // defines them.
                switch (bm_durum1) {
                    case "YOK":
                        try {
                            support.setEnabled(true);
                            support.setAlpha(1f);
                            insult.setEnabled(true);
                            insult.setAlpha(1f);
                            bm_text.setVisibility(View.GONE);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "OYLAMA":
                        try {
                            support.setEnabled(false);
                            support.setAlpha(0.4f);
                            insult.setEnabled(false);
                            insult.setAlpha(0.4f);
                            bm_text.setVisibility(View.VISIBLE);
                            // Field 1 replaces the placeholder "11111" in the resource string, so
                            // that placeholder must stay in every translation.
                            String sorun = getResources().getString(R.string.bm610881_kup2).replace("11111", bm_durum2);
                            CharSequence combination = TextUtils.concat(sorun, "...");
                            bm_text.setText(combination);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "DEVAM":
                        try {
                            support.setEnabled(false);
                            support.setAlpha(0.4f);
                            insult.setEnabled(false);
                            insult.setAlpha(0.4f);
                            bm_text.setVisibility(View.VISIBLE);
                            String st1 = getResources().getString(R.string.bm610881_ulke_poz4);
                            // Field 3 is put between the duration label and the day unit without a
                            // number check.
                            String st2 = getResources().getString(R.string.adamlar_sure) + " " + bm_durum4 + " " + getResources().getString(R.string.sadece_gun);
                            CharSequence combination = TextUtils.concat(st1 + "\n", st2);
                            bm_text.setText(combination);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Presses less than 500 ms after the last recorded click are dropped. The
                        // timestamp is shared with the other buttons, so a quick press on any of
                        // them also blocks this one.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        } else {
                            setLastClickTime(SystemClock.elapsedRealtime());
                        }
                        try {
                            // Support and complaint share one saved layout and differ in the third
                            // field (4 for support, 6 for complaint) and in the first field's
                            // lower bound (1 here, 2 for complaint). A support press with rolls 3
                            // and 12 in country 7 saves "OYLAMA#3#4#12#0#7#5#30".
                            int bm_d1 = GameUtils.randomBetween(1, 5);
                            int bm_d3 = GameUtils.randomBetween(10, 20);
                            // Field 0 must be one of the labels the switch above tests; "OYLAMA"
                            // puts the next open of this dialog into the disabled voting state.
                            String meclis = "OYLAMA#" + bm_d1 + "#4#" + bm_d3 + "#0#" + country_id + "#5#30";
                            // If building or saving the state fails, the error is only logged; the
                            // buttons below are still disabled, the toast still shows and the
                            // dialog still closes.
                            saveData(Activity_ulkeler.this,"bm_durum", meclis);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        support.setEnabled(false);
                        support.setAlpha(0.4f);
                        insult.setEnabled(false);
                        insult.setAlpha(0.4f);
                        showToast(Activity_ulkeler.this,
                                getResources().getString(R.string.bm610881_ulke_poz5),
                                R.drawable.bm_logo);

                        dialog.dismiss();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            insult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        } else {
                            setLastClickTime(SystemClock.elapsedRealtime());
                        }
                        try {
                            // The complaint roll starts at 2, not 1 as for support.
                            int bm_d1 = GameUtils.randomBetween(2, 5);
                            int bm_d3 = GameUtils.randomBetween(10, 20);
                            // Same layout as the support record, with 6 in the third field.
                            String meclis = "OYLAMA#" + bm_d1 + "#6#" + bm_d3 + "#0#" + country_id + "#5#30";
                            saveData(Activity_ulkeler.this,"bm_durum", meclis);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        support.setEnabled(false);
                        support.setAlpha(0.4f);
                        insult.setEnabled(false);
                        insult.setAlpha(0.4f);
                        showToast(Activity_ulkeler.this,
                                getResources().getString(R.string.bm610881_ulke_poz5),
                                R.drawable.bm_logo);

                        dialog.dismiss();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            info.setOnClickListener(new View.OnClickListener() {
                //info
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        } else {
                            setLastClickTime(SystemClock.elapsedRealtime());
                        }
                        try {

                            SpannableString kitap1 = GameUtils.styledText("• "+getResources().getString(R.string.bm610881_ulke_poz1) + "\n","#000000",0.7F);
                            SpannableString kitap2 = GameUtils.styledText("• "+getResources().getString(R.string.bm610881_ulke_poz2) + "\n","#000000",0.7F);
                            SpannableString kitap3 = GameUtils.styledText("• "+getResources().getString(R.string.bm610881_ulke_poz3), "#000000",0.7F);

                            // Each bullet gets its own start-aligned span over its whole text, so
                            // right-to-left or centred defaults in the info dialog do not change
                            // the list alignment.
                            kitap1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, kitap1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            kitap2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, kitap2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            kitap3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, kitap3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            new InfoDialog(Activity_ulkeler.this,getResources()).show(true,getResources().getString(R.string.bm610881_ust).toUpperCase(),
                                    new SpannableString[]{
                                            kitap1,
                                            kitap2,
                                            kitap3
                                }, R.drawable.imageview_sil);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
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
     * Returns field 0 of the record stored under "oyunULKE" plus the given name. When reading or
     * splitting fails, the exception is swallowed and "YOK" is returned.
     */
    private String Ulke_Durum(String country_index) {
        String ulkeDURUM="YOK";
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String my_country_datas = sharedPreferences.getString("oyunULKE"+ country_index,"");
            ulkeDURUM = GameUtils.getField(my_country_datas,0);
        }catch (Exception e){}
        return ulkeDURUM;
    }
    /**
     * Sets the given drawable, scaled to 64x64 pixels, as the left icon of the button. The padding
     * is 10 dp on the left and between icon and text, and 4 dp on the other sides. If the drawable
     * is not a BitmapDrawable, the cast throws, the error is logged and the button is left
     * unchanged.
     */
    private void setButtonIcon(Button my_button,int drawableId) {
        try {
            final float scale = getResources().getDisplayMetrics().density;
            int dps = (int) (10 * scale);
            int pixel = (int) (4 * scale);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // 64 is in raw pixels, not dp, so the icon looks smaller on dense screens while the
            // padding grows with density.
            Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 64, 64, true));
            my_button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            my_button.setPadding(dps, pixel, pixel, pixel);
            my_button.setCompoundDrawablePadding(dps);
        }catch (Exception f){GameUtils.logError(f.getMessage());}
    }
    /**
     * Hides and disables every action button and the secondary layout. BM_BT stays visible but
     * disabled and faded, unlike the others. One null field stops the rest and only logs the
     * error.
     */
    private void hideActionButtons() {
        try {
            secbtn_LAY.setEnabled(false);
            secbtn_LAY.setVisibility(View.GONE);

            A2_BT.setEnabled(false);
            ((View) A2_BT.getParent()).setVisibility(View.GONE);
            A3_BT.setEnabled(false);
            ((View) A3_BT.getParent()).setVisibility(View.GONE);
            A4_BT.setEnabled(false);
            ((View) A4_BT.getParent()).setVisibility(View.GONE);
            A1_BT.setEnabled(false);
            ((View) A1_BT.getParent()).setVisibility(View.GONE);
            AI_BT.setEnabled(false);
            ((View) AI_BT.getParent()).setVisibility(View.GONE);
            Aq_BT.setEnabled(false);
            ((View) Aq_BT.getParent()).setVisibility(View.GONE);
            Bq_BT.setEnabled(false);
            ((View) Bq_BT.getParent()).setVisibility(View.GONE);
            Aqq_BT.setEnabled(false);
            ((View) Aqq_BT.getParent()).setVisibility(View.GONE);
            Cq_BT.setEnabled(false);
            ((View) Cq_BT.getParent()).setVisibility(View.GONE);
            D3q_BT.setEnabled(false);
            ((View) D3q_BT.getParent()).setVisibility(View.GONE);
            D4q_BT.setEnabled(false);
            ((View) D4q_BT.getParent()).setVisibility(View.GONE);
            Dq_BT.setEnabled(false);
            ((View) Dq_BT.getParent()).setVisibility(View.GONE);
            Gq_BT.setEnabled(false);
            ((View) Gq_BT.getParent()).setVisibility(View.GONE);
            Hq_BT.setEnabled(false);
            ((View) Hq_BT.getParent()).setVisibility(View.GONE);
            Iq_BT.setEnabled(false);
            ((View) Iq_BT.getParent()).setVisibility(View.GONE);
            Jq_BT.setEnabled(false);
            ((View) Jq_BT.getParent()).setVisibility(View.GONE);

            BM_BT.setEnabled(false);
            BM_BT.setAlpha(0.4f);
            R_BT.setEnabled(false);
            ((View) R_BT.getParent()).setVisibility(View.GONE);


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Shows the military report only when field 18 of the country record, the spy count, is
     * positive; otherwise it shows the "no agent" alert. An empty or non-numeric field 18 throws
     * at parseInt and is only logged, so no dialog appears.
     */
    private void askeriRapor() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String askeriraportext="";

            // Field 9 holds '-'-separated unit names and field 8 the matching '-'-separated
            // counts. Field 8 needs at least 15 entries and field 9 at least 5, or an index throws
            // and the whole report is dropped.
            String my_country_hesap_verileri = sharedPreferences.getString("oyunULKE" + country_id, "");

            String my_country_asker_guc = GameUtils.getField(my_country_hesap_verileri,8);
            String my_country_asker_isimleri = GameUtils.getField(my_country_hesap_verileri,9);
            String casus_sayi = GameUtils.getField(my_country_hesap_verileri,18);
            if (Integer.parseInt(casus_sayi)>0) {

                String[] birim_isimleri = my_country_asker_isimleri.split("-");//isimleri
                String[] birim_sayilari = my_country_asker_guc.split("-");//sayı

                String envanter1 = getResources().getString(R.string.savas_envanter1);
                String envanter2 = getResources().getString(R.string.savas_envanter2);
                String envanter3 = getResources().getString(R.string.savas_envanter3);
                String envanter4 = getResources().getString(R.string.savas_envanter4);
                String envanter5 = getResources().getString(R.string.savas_envanter5);
                String envanter6 = getResources().getString(R.string.savas_envanter6);
                String envanter7 = getResources().getString(R.string.savas_envanter7);
                String envanter8 = getResources().getString(R.string.savas_envanter8);
                String envanter9 = getResources().getString(R.string.savas_envanter9);
                String envanter10 = getResources().getString(R.string.savas_envanter10);
                List<String> askeri = new ArrayList<String>();
                // The first five lines take their names from the saved record; lines six to
                // fifteen use fixed resource labels for count entries 5 to 14.
                askeri.add("● " + birim_isimleri[0] + " > " + GameUtils.formatNumber(birim_sayilari[0]));
                askeri.add("● " + birim_isimleri[1] + " > " + GameUtils.formatNumber(birim_sayilari[1]));
                askeri.add("● " + birim_isimleri[2] + " > " + GameUtils.formatNumber(birim_sayilari[2]));
                askeri.add("● " + birim_isimleri[3] + " > " + GameUtils.formatNumber(birim_sayilari[3]));
                askeri.add("● " + birim_isimleri[4] + " > " + GameUtils.formatNumber(birim_sayilari[4]));
                askeri.add("● " + envanter1 + " > " + GameUtils.formatNumber(birim_sayilari[5]));
                askeri.add("● " + envanter2 + " > " + GameUtils.formatNumber(birim_sayilari[6]));
                askeri.add("● " + envanter3 + " > " + GameUtils.formatNumber(birim_sayilari[7]));
                askeri.add("● " + envanter4 + " > " + GameUtils.formatNumber(birim_sayilari[8]));
                askeri.add("● " + envanter5 + " > " + GameUtils.formatNumber(birim_sayilari[9]));
                askeri.add("● " + envanter6 + " > " + GameUtils.formatNumber(birim_sayilari[10]));
                askeri.add("● " + envanter7 + " > " + GameUtils.formatNumber(birim_sayilari[11]));
                askeri.add("● " + envanter8 + " > " + GameUtils.formatNumber(birim_sayilari[12]));
                askeri.add("● " + envanter9 + " > " + GameUtils.formatNumber(birim_sayilari[13]));
                askeri.add("● " + envanter10 + " > " + GameUtils.formatNumber(birim_sayilari[14]));


                // List.toString joins with ", ", and that separator is swapped for newlines. Any
                // name that holds ", " or brackets is split or stripped too.
                askeriraportext += askeri.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(", ", "\n");

                // The total is summed over all of field 8, including entries past index 14.
                askeriraportext += "\n\n" + getResources().getString(R.string.toplam_guc) + GameUtils.formatNumber(String.valueOf(GameUtils.sumValues(my_country_asker_guc)));
                showReportDialog(
                        getResources().getString(R.string.rapor_askeri),
                        askeriraportext);
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.ajan_yok), 1, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Money (field 2) and daily tax (field 3) are each followed by the currency unit (field 7).
     * The spy check on field 18 is the same as in the military report. When no record exists,
     * "HATA" is used as the record and field 18 cannot be parsed, so the error is only logged.
     */
    private void ekonomikRapor() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String ekonomikraportext="";

            String my_country_hesap_verileri = sharedPreferences.getString("oyunULKE" + country_id, "HATA");

            String my_country_para = GameUtils.getField(my_country_hesap_verileri,2);
            String my_country_vergi = GameUtils.getField(my_country_hesap_verileri,3);
            String my_country_birim = GameUtils.getField(my_country_hesap_verileri,7);
            String casus_sayi = GameUtils.getField(my_country_hesap_verileri,18);

            if (Integer.parseInt(casus_sayi)>0) {
                ekonomikraportext += "● " + getResources().getString(R.string.para) + GameUtils.formatNumber(my_country_para) + " " + my_country_birim + "\n";
                ekonomikraportext += "● " + getResources().getString(R.string.vergi_gunluk) + GameUtils.formatNumber(my_country_vergi) + " " + my_country_birim + "\n";
                // The accuracy line is fixed at 100 and does not depend on the spy count.
                ekonomikraportext += "\n" + getResources().getString(R.string.rapor_dogruluk) + "% 100";
                showReportDialog(
                        getResources().getString(R.string.rapor_ekonomik),
                        ekonomikraportext);
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.ajan_yok), 1, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Population is field 4, the two status texts are fields 15 and 14, and field 16 holds the
     * three values that are added into the medal total. The same spy gate on field 18 applies.
     */
    private void info_rapor() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String inforaportext="";
            long sanat1,sanat2,sanat3;


            String my_country_hesap_verileri = sharedPreferences.getString("oyunULKE" + country_id, "HATA");

            String my_country_nufus = GameUtils.getField(my_country_hesap_verileri,4);
            String my_country_rut1 = GameUtils.getField(my_country_hesap_verileri,15);
            String my_country_rut3 = GameUtils.getField(my_country_hesap_verileri,14);
            String my_country_insani = GameUtils.getField(my_country_hesap_verileri,16);
            String casus_sayi = GameUtils.getField(my_country_hesap_verileri,18);

            if (Integer.parseInt(casus_sayi)>0) {
                sanat1 = GameUtils.getLongField(my_country_insani,0);
                sanat2 = GameUtils.getLongField(my_country_insani,1);
                sanat3 = GameUtils.getLongField(my_country_insani,2);
                long toplambilim = GameUtils.total(sanat1,sanat2,sanat3);

                inforaportext += "● " + getResources().getString(R.string.nufus) + GameUtils.formatNumber(my_country_nufus) + "\n";
                // Fields 15 and 14 are shown without number formatting, unlike population and the
                // total.
                inforaportext += "● " + getResources().getString(R.string.ulkeler_bildirim2) + my_country_rut1  + "\n";
                inforaportext += "● " + getResources().getString(R.string.ulkeler_bildirim1) + my_country_rut3  + "\n";
                inforaportext += "● " + getResources().getString(R.string.med_toplam) + GameUtils.formatNumber(String.valueOf(toplambilim));
                showReportDialog(
                        getResources().getString(R.string.casus_ekstra_info),
                        inforaportext);
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.ajan_yok), 1, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public Button bc_savas,bc_ucak;
    public ImageButton bc_karargah, bc_anlasma;
    private void showCyberOperationDialog() {
        try {
            final Dialog finalAttackDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            finalAttackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finalAttackDialog.setContentView(R.layout.custom_harekat_siber);
            finalAttackDialog.setCancelable(true);
            finalAttackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button startAttackButton = finalAttackDialog.findViewById(R.id.xml_cus_harekatsiber_make);

            startAttackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Debounce: taps within 640 ms of the last recorded click are ignored. The
                        // click time is shared through getLastClickTime/setLastClickTime, so a tap
                        // elsewhere on the screen also blocks this one.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // Başarı/Başarısızlık Kontrolü
                        int successChance = GameUtils.randomInt(1, 100);
                        // A roll above 25 succeeds; a roll of 25 or below takes the failure
                        // branch.
                        boolean isSuccess = successChance > 25;

                        if (isSuccess) {
                            // --- BAŞARILI SENARYO ---

                            addMissionProgress(Activity_ulkeler.this, "gorev_zep_siber", 1);

                            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String pSymbol = prefs.getString("oyuncu_sembol","@");
                            String pMoney = prefs.getString("oyuncu_toplam_para", "0");
                            String pKurulus = prefs.getString("oyuncu_kurulus","YOK");

                            // "HATA" is the fallback when this country has no stored record. The
                            // field reads and parseInt below then act on that string.
                            String targetUlkeRaw = prefs.getString("oyunULKE" + countryIndex, "HATA");

                            // The country record is a "#"-separated string. Field 1 is the
                            // alliance, 8 is the name used for alliance removal, 14 is the army
                            // and 17 is the status.
                            String targetKurulus = GameUtils.getField(targetUlkeRaw, 1); // NATO, SCO, OZEL etc.
                            String targetIsim = GameUtils.getField(targetUlkeRaw, 8);

                            String targetOrdu = GameUtils.getField(targetUlkeRaw, 14); // Ordu parsel 14'te
                            String targetDurum = GameUtils.getField(targetUlkeRaw, 17);

                            int targetDurumInt = -1;
                            // Any status other than DURUM1 to DURUM3 keeps -1 and falls to the
                            // default case, which sets DURUM2.
                            switch (targetDurum) {
                                case "DURUM1": targetDurumInt = 0; break;
                                case "DURUM2": targetDurumInt = 1; break;
                                case "DURUM3": targetDurumInt = 2; break;
                            }

                            String newTargetDurum;
                            long chanceDurum1to2, chanceDurum2to3;
                            long moneyGain;


                            switch (targetDurumInt) {
                                case 0: // DURUM1 -> DURUM2 veya DURUM1 (kalır)
                                    chanceDurum1to2 = GameUtils.randomInt(1, 100);
                                    // Rolls of 65 to 100 keep DURUM1, and rolls of 1 to 64
                                    // escalate to DURUM2.
                                    if (chanceDurum1to2 > 64) {
                                        newTargetDurum = "DURUM1"; // Durum değişmez
                                    } else {
                                        newTargetDurum = "DURUM2";
                                    }
                                    break;
                                case 1: // DURUM2 -> DURUM3 veya DURUM2 (kalır)
                                    chanceDurum2to3 = GameUtils.randomInt(1, 100);
                                    // Only rolls above 55 escalate to DURUM3; the rest keep
                                    // DURUM2.
                                    if (chanceDurum2to3 > 55) { // %45 ihtimalle
                                        newTargetDurum = "DURUM3";
                                    } else {
                                        newTargetDurum = "DURUM2"; // Durum değişmez
                                    }
                                    break;
                                case 2: // DURUM3 kalır
                                    newTargetDurum = "DURUM3";
                                    break;
                                default:
                                    newTargetDurum = "DURUM2";
                                    break;
                            }

                            // Army loss is drawn once. The same value is written to the record and
                            // shown in the report.
                            int orduKaybi = GameUtils.randomInt(1,5);
                            int targetOrduInt = Integer.parseInt(targetOrdu);
                            // Clamped so the stored army never goes below 0. An army of 3 with a
                            // loss of 5 stores 0, but the report still shows -5.
                            int yeniTargetOrdu = Math.max(targetOrduInt - orduKaybi, 0);

                            // When the target does not reach DURUM3, both army and status are
                            // written back. When it reaches DURUM3, the target leaves its alliance
                            // and only the army field is set here.
                            if (!newTargetDurum.equals("DURUM3")) {
                                // Rolls above 62 give the large payout band; the rest give the
                                // small one.
                                if (GameUtils.randomInt(1,100) > 62) {
                                    moneyGain = GameUtils.randomInt(550000, 2500000);
                                } else {
                                    moneyGain = GameUtils.randomInt(110000, 330000);
                                }
                                targetUlkeRaw = GameUtils.setField(targetUlkeRaw, "#", 14, String.valueOf(yeniTargetOrdu));
                                targetUlkeRaw = GameUtils.setField(targetUlkeRaw, "#", 17, newTargetDurum);
                                saveSetting(Activity_ulkeler.this,"oyunULKE"+countryIndex,targetUlkeRaw);
                            }
                            else {
                                // When the target reaches DURUM3, rolls above 55 give the
                                // 3,000,000 to 5,000,000 band; otherwise 210,000 to 430,000.
                                if (GameUtils.randomInt(1,100) > 55) {
                                    moneyGain = GameUtils.randomInt(3000000, 5000000);
                                } else {
                                    moneyGain = GameUtils.randomInt(210000, 430000);
                                }
                                // The alliance removal works on the original record. The army
                                // change is applied to its result, so removal must run first or
                                // its output would overwrite the army.
                                String targetYeniRaw = GameUtils.removeFromAlliance(targetUlkeRaw, targetIsim,targetKurulus);
                                targetYeniRaw = GameUtils.setField(targetYeniRaw, "#", 14, String.valueOf(yeniTargetOrdu));
                                saveSetting(Activity_ulkeler.this,"oyunULKE"+countryIndex,targetYeniRaw);

                                switch (targetKurulus)
                                {
                                    case "NATO":
                                    case "SCO":
                                        // The player is removed from NATO or SCO only when the
                                        // target belongs to the player's own alliance. A new
                                        // rejoin wait of 30 to 40 is stored under
                                        // sys_kalan_basvur.
                                        if (targetKurulus.equals(pKurulus)) {
                                            saveSetting(Activity_ulkeler.this, "oyuncu_kurulus", "YOK");
                                            saveSetting(Activity_ulkeler.this,"sys_kalan_basvur",String.valueOf(GameUtils.randomInt(30,40)));

                                            switch (targetKurulus)
                                            {
                                                case "NATO":
                                                    showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                                    break;
                                                case "SCO":
                                                    showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                                    break;
                                            }
                                        }
                                        break;
                                    // For OZEL, the notice is shown without changing the player's
                                    // own alliance.
                                    case "OZEL":
                                        showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                                        break;
                                }
                            }

                            // Money is stored as a string. The "0" default makes a missing value
                            // start from zero, and long arithmetic keeps large totals from
                            // overflowing an int.
                            long yeniPToplamMoneyLong = Long.parseLong(pMoney) + moneyGain;
                            int yenisiberizin = GameUtils.randomInt(7,11);

                            saveSetting(Activity_ulkeler.this,"oyuncu_toplam_para",String.valueOf(yeniPToplamMoneyLong));
                            // Cooldown before the next cyber operation: 7 to 11 after success, 4
                            // to 9 after failure. updateButtons runs after it so the button
                            // reflects the new value.
                            saveSetting(Activity_ulkeler.this,"sys_izin_siber",String.valueOf(yenisiberizin));

                            updateButtons(Activity_ulkeler.this);

                            // The operation dialog is closed before the report dialog opens, so
                            // the report is not stacked behind it.
                            finalAttackDialog.dismiss();

                            // Report rendering has its own catch, so a display error cannot undo
                            // the saved results or skip the follow-up roll below.
                            try {
                                SpannableString baslikMetni = GameUtils.styledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43",1);
                                SpannableString orduEtiketi = GameUtils.styledText(getResources().getString(R.string.ulkeler_bildirim1),"#000000",.9f);
                                SpannableString paraEtiketi = GameUtils.styledText(getResources().getString(R.string.para),"#000000",.9f);
                                SpannableString orduKaybiMetni = GameUtils.styledText("-"+orduKaybi+"\n", "#a02128",.9f);
                                SpannableString paraKazanciMetni = GameUtils.styledText("+"+GameUtils.formatMoney(String.valueOf(moneyGain))+ " " + pSymbol, "#317f43",.9f);

                                // The body lines are left-aligned, and the headline keeps the
                                // dialog's default alignment.
                                orduEtiketi.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,orduEtiketi.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                paraEtiketi.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,paraEtiketi.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources()).show(false, getResources().getString(R.string.siber64118_rapor),
                                        new SpannableString[]{baslikMetni,orduEtiketi,orduKaybiMetni,paraEtiketi,paraKazanciMetni},
                                        R.drawable.savas_siber);
                            } catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }

                            int takipSansi= GameUtils.randomInt(1,100);

                            // Rolls above 57 fire the follow-up event, and only after a successful
                            // operation.
                            if (takipSansi > 57) {
                                triggerFollowUpEvent(Activity_ulkeler.this);
                            }
                        }
                        else {

                            // On failure, only the cooldown is set; money, army and status are
                            // left unchanged.
                            int yenisiberizinS = GameUtils.randomInt(4,9);

                            saveSetting(Activity_ulkeler.this,"sys_izin_siber",String.valueOf(yenisiberizinS));

                            updateButtons(Activity_ulkeler.this);

                            finalAttackDialog.dismiss();

                            try {
                                SpannableString hataMetni = GameUtils.styledText(getResources().getString(R.string.siber_hata), "#a02128",1);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources()).show(false, getResources().getString(R.string.siber64118_rapor),
                                        new SpannableString[]{hataMetni}, R.drawable.savas_siber);
                            } catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            finalAttackDialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * operationType is one of "KARA", "UCAK", "FUZE" or "SIBER"; any other value does nothing.
     * KARA and UCAK open a new activity carrying countryIndex, while FUZE and SIBER open dialogs
     * on this screen.
     */
    private void startMilitaryAction(String operationType) {
        try {
            SharedPreferences prefs= getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final String currentPlayerKurulus = prefs.getString("oyuncu_kurulus", "YOK");
            // An empty default means a missing record yields an empty name and alliance for the
            // checks below.
            String targetUlkeRawData = prefs.getString("oyunULKE" + countryIndex, "");
            // The name for the warning text comes from field 0, not field 8 as in the cyber
            // success path.
            String targetIsim = GameUtils.getField(targetUlkeRawData, 0);
            final String targetKurulus = GameUtils.getField(targetUlkeRawData,1);

            // The confirmation is shown only in the PREMIUM edition when both sides share the same
            // alliance string. Two "YOK" values also count as a match.
            if (GameUtils.edition[0].equals("PREMIUM") && currentPlayerKurulus.equals(targetKurulus))
            {
                try {
                    final Dialog finalAttackDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
                    finalAttackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    finalAttackDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                    finalAttackDialog.setCancelable(true);
                    finalAttackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView uyariMetni = finalAttackDialog.findViewById(R.id.xml_ccxccBILGI);
                    Button devam = finalAttackDialog.findViewById(R.id.xml_ccxccKAPAT1);
                    Button dur = finalAttackDialog.findViewById(R.id.xml_ccxccKAPAT2);

                    try
                    {
                        // "11111" in the warning text is replaced by the target's name.
                        SpannableString uyariBaslik = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", targetIsim) + "\n", "#a6001a",.7f);
                        SpannableString uyariDetay = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat2),"#000000",.6f);
                        uyariBaslik.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,uyariBaslik.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        uyariDetay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,uyariDetay.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        uyariMetni.setText(TextUtils.concat(uyariBaslik,uyariDetay));

                        SpannableString devamYazisi = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_devam),"#000000",.8f);
                        SpannableString iptalYazisi = GameUtils.styledText(getResources().getString(R.string.iptal),"#000000",.8f);
                        devam.setText(TextUtils.concat(devamYazisi));
                        dur.setText(TextUtils.concat(iptalYazisi));
                    }
                    catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }

                    dur.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Uses a 450 ms debounce window, shorter than the 640 ms used for
                                // the cyber launch button.
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 450) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());
                                finalAttackDialog.dismiss();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    devam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 450) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());
                                // The confirmation dialog is dismissed before the chosen action
                                // starts.
                                finalAttackDialog.dismiss();

                                switch (operationType) {
                                    case "KARA":
                                        try {
                                            Intent savas = new Intent(Activity_ulkeler.this, Activity_savas.class);
                                            savas.putExtra("savas_ulke_id", countryIndex);
                                            savas.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(savas);
                                            overridePendingTransition(0, 0);
                                        } catch (Exception e) {
                                            GameUtils.logError(e.getMessage());
                                        }
                                        break;
                                    case "UCAK":
                                        try {
                                            Intent ucak = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                                            ucak.putExtra("ucak_id", countryIndex);
                                            ucak.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(ucak);
                                            overridePendingTransition(0, 0);
                                        } catch (Exception e) {
                                            GameUtils.logError(e.getMessage());
                                        }
                                        break;
                                    // After confirmation, FUZE and SIBER go through
                                    // openBallisticDialog and openCyberOperationDialog. Without
                                    // confirmation, they call showBallisticDialog and
                                    // showCyberOperationDialog directly.
                                    case "FUZE":
                                        openBallisticDialog(Activity_ulkeler.this);
                                        break;
                                    case "SIBER":
                                        openCyberOperationDialog(Activity_ulkeler.this);
                                        break;
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    finalAttackDialog.show();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // This return keeps the action from also launching immediately below while the
                // confirmation is open.
                return;
            }

            switch (operationType) {
                case "KARA":
                    Intent savas = new Intent(Activity_ulkeler.this, Activity_savas.class);
                    savas.putExtra("savas_ulke_id", countryIndex);
                    // CLEAR_TOP brings an existing instance of the target activity to the front
                    // instead of stacking a new one. The zero transition removes the animation.
                    savas.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(savas);
                    overridePendingTransition(0, 0);
                    break;
                case "UCAK":
                    Intent ucak = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                    ucak.putExtra("ucak_id", countryIndex);
                    ucak.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ucak);
                    overridePendingTransition(0, 0);
                    break;
                case "FUZE":
                    harekat_balistik();
                    break;
                case "SIBER":
                    showCyberOperationDialog();
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The peace request answer depends on status field 17. DURUM1 reports that peace already
     * exists; DURUM2 and DURUM3 may offer a ceasefire or refuse.
     */
    private void requestPeace() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String targetUlkeRawData = prefs.getString("oyunULKE" + countryIndex, "");
            String targetDurum = GameUtils.getField(targetUlkeRawData, 17);

            // The peace cooldown (1 or 2) is stored, and the button disabled, before the outcome
            // is known. This holds even when the status is unrecognised and no dialog appears.
            putPreference("sys_izin_dostluk", String.valueOf(GameUtils.randomInt(1,2)));

            bc_anlasma.setEnabled(false);
            bc_anlasma.setAlpha(0.4f);

            // A status outside DURUM1 to DURUM3 shows nothing, but the cooldown above has already
            // been applied.
            switch (targetDurum) {
                case "DURUM1":
                    try {
                        SpannableString barisMesaji = GameUtils.styledText(getResources().getString(R.string.baris_zaten),"#a6001a",.9f);
                        barisMesaji.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,barisMesaji.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{barisMesaji}, R.drawable.vektor_bilgi);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DURUM2":
                    try {
                        // In DURUM2, rolls above 20 get a ceasefire offer of 21 to 29 days, with
                        // amounts between 58,000,000 and 140,000,000. Lower rolls are refused.
                        if (GameUtils.randomInt(1,100) > 20) {
                            showCeasefireDialog(GameUtils.randomInt(21,29), 58000000, 140000000);
                        } else {
                            try {
                                SpannableString barisMesaji = GameUtils.styledText(getResources().getString(R.string.baris_red),"#a6001a",.9f);
                                barisMesaji.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,barisMesaji.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{barisMesaji}, R.drawable.vektor_bilgi);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DURUM3":
                    try {
                        // In DURUM3, rolls above 60 get a longer ceasefire offer (31 to 42 days)
                        // with higher amounts (84,000,000 to 210,000,000). Lower rolls are
                        // refused.
                        if (GameUtils.randomInt(1,100) > 60) {
                            showCeasefireDialog(GameUtils.randomInt(31,42), 84000000, 210000000);
                        } else {
                            try {
                                SpannableString barisMesaji = GameUtils.styledText(getResources().getString(R.string.baris_red), "#a6001a",.9f);
                                barisMesaji.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,barisMesaji.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{barisMesaji}, R.drawable.vektor_bilgi);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

	// ULKE-BILGI SEGMENTI
	// -------------------
	public TextView haracet;
	public TextView txtDiplomacySag;
	public TextView countryRewardsSolTxt;
	public ImageView countryImageSag;
	public ImageButton btnIlk;
	public ImageButton btnSon;
	public ImageButton ImgFlag;
	public ImageButton btnAjanAtak;
	public ImageButton btnMore;
	public ImageButton btnDostluk;
	public ImageButton btnHizmet;
	public Button btnTopla1;
	public Button btnTopla2;
	public Button btnTopla3;
	public int ulkeGoz;

    /**
     * Rebuilds every view for the country at index ulkeGoz from its '#'-separated record in
     * preferences. Each section has its own try, so bad data in one field only blanks that
     * section.
     */
    private void refreshScreen(){

        try {
            // This runs first so that the per-country rules below can override the generic button
            // states.
            butonDurumlariniGuncelle();
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            // A missing record gives an empty string, and the parse steps that depend on it then
            // fail inside their own try blocks.
            String ulkeData1 = settings.getString("oyunULKE" + ulkeGoz, ""); //ulke verisi deposundan bilgileri cek
            String ulkeAdi = GameUtils.getField(ulkeData1, 0);
            String ulkeBirlik = GameUtils.getField(ulkeData1, 1); // NATO, SCO, OZEL
            String uBuyuklukI = GameUtils.getField(ulkeData1, 3);
            String orduBuyuklugu = GameUtils.getField(ulkeData1, 5);
            String dos = GameUtils.getField(ulkeData1, 6);
            String uDovizK = GameUtils.getField(ulkeData1, 7);
            String savasGecmisi = GameUtils.getField(ulkeData1, 10); // YAPAYZEKA veya FETIH
            String orduMoral = GameUtils.getField(ulkeData1, 13);
            String durumSavas = GameUtils.getField(ulkeData1, 17); // DURUM1, DURUM2, DURUM3
            String ajanSayi = GameUtils.getField(ulkeData1, 18); //18 Ajan sayısı
            String uaktifAnlast = GameUtils.getField(ulkeData1, 27);
            String uAjanAnlast = GameUtils.getSubField(uaktifAnlast, 0);
            String uSavasAnlast = GameUtils.getSubField(uaktifAnlast, 1);
            String uDostlukAnlast = GameUtils.getSubField(uaktifAnlast, 2);
            String uBArlayici = GameUtils.getField(ulkeData1, 30);
            String bekleyenHizmet = GameUtils.getSubField(uBArlayici, 1);
            String bekleyenKiyamet = GameUtils.getSubField(uBArlayici, 2);
            // The preference is parsed as an integer below. A non-numeric value throws and skips
            // the rest of the right-hand segment.
            String dostlukIzinK = settings.getString("sys_izin_dostluk", "0"); //0 ise dostluk butonu acik

            try{
                // Country indexes run from 1 to 100. These buttons are only ever disabled here,
                // never re-enabled, so re-enabling is left to updateButtonStates.
                if(ulkeGoz<=1){
                    btnIlk.setEnabled(false); //Ilk opsiyonu kapat
                    btnIlk.setAlpha(0.4f);
                }
                if(ulkeGoz>=100){
                    btnSon.setEnabled(false); //Son opsiyonu kapat
                    btnSon.setAlpha(0.4f);
                }
                //Ust baslik sayısı stat
                haracet.setText(TextUtils.concat("100 / ", String.valueOf(ulkeGoz)));
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //sag segment - üst bilgileri
            //------------------------------------------------
            try{
                SpannableString sulkeAdiK = GameUtils.cssGing(ulkeAdi+"\n", "#763C28", 1.2f);

                //Ajan tanım bilgileri
                SpannableString szColor3;
                // An empty or non-numeric agent count throws here. That jumps straight to this
                // block's catch, so the diplomacy text and the agent, service and more buttons
                // keep their previous state.
                if(Long.parseLong(ajanSayi) > 0){
                    szColor3 = GameUtils.cssGing(getResources().getString(R.string.ulke_ajan_adet)+ajanSayi, "#373538", 0.9f);
                }else{
                    //-ajan yok kırmızı göster
                    szColor3 = GameUtils.cssGing(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
                }
                // This only sets the default for the friendship button. DURUM1 below disables it
                // again, whatever the setting.
                if(Integer.parseInt(dostlukIzinK) <= 0){
                    btnDostluk.setEnabled(true);
                    btnDostluk.setAlpha(1f);
                }else{
                    btnDostluk.setEnabled(false);
                    btnDostluk.setAlpha(0.4f);
                }
                // Any status other than the three known ones leaves the diplomacy text unchanged
                // from the last refresh.
                switch (durumSavas) {
                    case "DURUM1":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad1)+"\n", "#004d33", 0.9f), szColor3));
                            btnDostluk.setEnabled(false);
                            btnDostluk.setAlpha(0.4f);
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "DURUM2":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad2)+"\n", "#e06000", 0.9f), szColor3));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "DURUM3":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad3)+"\n", "#a6001a", 0.9f), szColor3));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    default:
                }
                // Only DURUM1 enables the agent, service and more buttons. Every other status,
                // including an unknown one, disables them.
                if(durumSavas.equals("DURUM1")){
                    btnAjanAtak.setAlpha(1f);
                    btnAjanAtak.setEnabled(true);
                    btnHizmet.setAlpha(1f);
                    btnHizmet.setEnabled(true);
                    btnMore.setAlpha(1f);
                    btnMore.setEnabled(true);
                    // Both pending subfields of field 30 must be "1" for the green icon. Any other
                    // combination shows the red one.
                    if(bekleyenHizmet.equals("1") && bekleyenKiyamet.equals("1")){
                        Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnMore);
                    }else{
                        Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnMore);
                    }
                }else{ //disable grubu
                    btnAjanAtak.setAlpha(0.4f);
                    btnAjanAtak.setEnabled(false);
                    btnHizmet.setAlpha(0.4f);
                    btnHizmet.setEnabled(false);
                    btnMore.setAlpha(0.4f);
                    btnMore.setEnabled(false);
                }
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // Birlik ikonu
            try{
                RequestBuilder<Drawable> birlikIstek;
                switch (ulkeBirlik) {
                    case "NATO":
                        birlikIstek = Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    case "SCO":
                        birlikIstek = Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    case "OZEL":
                        // A custom alliance takes its icon suffix from field 10 of the
                        // organisation key. If no drawable has that name, getIdentifier returns 0
                        // and Glide falls back to the error image.
                        String orgdkey = new Activity_kurulus_ekran().getOrgDetailKey(this, 1);
                        int iconRees = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(orgdkey, 10), "drawable", getPackageName());
                        birlikIstek = Glide.with(this).load(iconRees).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    // An unknown or empty alliance shows the atlas image rather than leaving the
                    // previous icon in place.
                    default:
                        birlikIstek = Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                }
                birlikIstek.into(ImgFlag);
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try{
                switch (savasGecmisi){
                    case "YAPAYZEKA":
                        try{
                            SpannableString moralBaslik = GameUtils.cssGing(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
                            // Morale is shown with a leading percent sign, for example "%75".
                            SpannableString moralDeger = GameUtils.cssGing("%" + orduMoral, "#763C28", 1.1f);
                            countryRewardsSolTxt.setText(TextUtils.concat(moralBaslik, moralDeger));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "FETIH":
                        try{
                            // A conquered country hides the action buttons and shows the three
                            // collect buttons instead.
                            hideActionButtons();
                            // Sayac 0 ise toplama acik, degilse kalan gun gosterilir
                            if(Integer.parseInt(uAjanAnlast) <= 0){
                                btnTopla1.setEnabled(true);
                                btnTopla1.setAlpha(1f);
                                btnTopla1.setVisibility(View.VISIBLE);
                                btnTopla1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                            }else{
                                btnTopla1.setEnabled(false);
                                btnTopla1.setAlpha(0.4f);
                                btnTopla1.setVisibility(View.VISIBLE);
                                btnTopla1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uAjanAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            // A counter that is not an integer throws and skips the remaining
                            // collect buttons and the reward text, because they share this catch.
                            if(Integer.parseInt(uSavasAnlast) <= 0){
                                btnTopla2.setEnabled(true);
                                btnTopla2.setAlpha(1f);
                                btnTopla2.setVisibility(View.VISIBLE);
                                btnTopla2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                            }else{
                                btnTopla2.setEnabled(false);
                                btnTopla2.setAlpha(0.4f);
                                btnTopla2.setVisibility(View.VISIBLE);
                                btnTopla2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uSavasAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if(Integer.parseInt(uDostlukAnlast) <= 0){
                                btnTopla3.setEnabled(true);
                                btnTopla3.setAlpha(1f);
                                btnTopla3.setVisibility(View.VISIBLE);
                                btnTopla3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                            }else{
                                btnTopla3.setEnabled(false);
                                btnTopla3.setAlpha(0.4f);
                                btnTopla3.setVisibility(View.VISIBLE);
                                btnTopla3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uDostlukAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            // Fields 3 and 5 are the shown gains. For example, 1500 and 200 become
                            // "+1,500 <currency from field 7>" and "+200 people", subject to
                            // formatNumber.
                            long buyukluk1 = Long.parseLong(uBuyuklukI);
                            long buyukluk2 = Long.parseLong(orduBuyuklugu);
                            SpannableString fetihAdi = GameUtils.cssGing(ulkeAdi, "#000000", 1.2f);
                            // The conquered label always reads 100%, matching the value
                            // resetConqueredCountry stores.
                            SpannableString fetihSon1 = GameUtils.cssGing("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
                            SpannableString fetihSon3 = GameUtils.cssGing("\u2022 " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                            SpannableString fetihSon4 = GameUtils.cssGing("\u2022 " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                            SpannableString dovizKazanc = GameUtils.cssGing("+" + GameUtils.formatNumber(String.valueOf(buyukluk1)) + " " + uDovizK, "#004d33", 1.0f);
                            SpannableString insanKazanc = GameUtils.cssGing("+" + GameUtils.formatNumber(String.valueOf(buyukluk2)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);
                            // For a conquered country, this overwrites the diplomacy text that the
                            // status switch set above.
                            txtDiplomacySag.setText(TextUtils.concat(fetihAdi, "\n", fetihSon1));
                            countryRewardsSolTxt.setText(TextUtils.concat(fetihSon3, dovizKazanc, "\n", fetihSon4, insanKazanc));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    default:
                }
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try{
                // The table image name is built from field 6, for example "border_masa_3". A
                // missing drawable gives id 0 and the error image.
                int masaResim = getResources().getIdentifier("border_masa_" + dos, "drawable", getPackageName());
                Glide.with(this).load(masaResim).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(countryImageSag);
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        }
        catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }//end function

    /**
     * Degeri 100 ve uzeri olan ulkeyi fethedilmis olarak isaretler ve ilgili degerlerini sifirlar.
     */

    private void resetConqueredCountry() {
        try {
            // If the country key is missing, "HATA" is parsed instead. Field 13 then cannot be
            // read as a number, the exception is logged, and nothing is written.
            String verK = getSharedPreferences("dat60175322", 0).getString("oyunULKE" + ulkeGoz, "HATA");
            int dost = Integer.parseInt(GameUtils.getField(verK, 13));
            if (dost >= 100) {
                // All replacements act on the local string and are saved together by one putPreference
                // at the end. A failure part-way leaves the stored record untouched.
                verK = GameUtils.replaceField(verK, "#", 10, "FETIH");
                // Clamps the value to exactly 100, so a value such as 130 is stored as 100.
                verK = GameUtils.replaceField(verK, "#", 13, "100");
                verK = GameUtils.replaceField(verK, "#", 1, "YOK");
                verK = GameUtils.replaceField(verK, "#", 18, "0");
                verK = GameUtils.replaceField(verK, "#", 21, "0");
                verK = GameUtils.replaceField(verK, "#", 22, "0");
                verK = GameUtils.replaceField(verK, "#", 26, "0");
                // Field 30 is reset to nine zero subfields. refreshScreen reads subfields 1 and 2
                // of it for the consulate icon, and shows the green icon only when both are "1".
                verK = GameUtils.replaceField(verK, "#", 30, "0-0-0-0-0-0-0-0-0");
                putPreference("oyunULKE" + ulkeGoz, verK);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public Button lbBtnZafer;
    public Button lbBtnYenik;
    public int ulkeID;
    public ImageButton imgAkpara;

    //EVENT TETİKLEYİCİ
    private void applyCountryEvent(int tip){
        SharedPreferences gelenVeri;
        String sharedValue;
        String paraValue;
        String beklemeSayaclari;
        try {
            gelenVeri = getSharedPreferences("dat60175322", 0);
            sharedValue = gelenVeri.getString("oyunULKE" + ulkeID, "");
            paraValue = GameUtils.getHashPart(sharedValue, 5);
            beklemeSayaclari = GameUtils.getHashPart(sharedValue, 27);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
            return;
        }
        long donenSayi;
        int donenSayi2;
        try {
            switch (tip) {
                case 1:
                    // A roll above 32 succeeds, about 68% of the time. On failure only the message
                    // is shown, but the cooldown below is still reset.
                    if (GameUtils.randomInt(1, 100) > 32) {
                        if (GameUtils.randomInt(1, 100) > 90) {
                            // Rare branch (roll above 90, about 10% of successes): a base of 1..6
                            // plus 5..11 percent of the country's field 5. Example: field 5 = 400
                            // and a 7 percent roll gives 28, plus the base.
                            donenSayi = GameUtils.randomInt(1, 6) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(5, 11)) / 100);
                        } else {
                            // Common branch: a base of 1..3 plus 3..8 percent of field 5. Integer
                            // division truncates, so with field 5 below about 34 the percentage
                            // part is always 0.
                            donenSayi = GameUtils.randomInt(1, 3) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(3, 8)) / 100);
                        }
                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(5, 11);
                        //Eski dizini al
                        String eskiDizi = gelenVeri.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        //İndex değerini donenSayi ile güncelle
                        String birimDegisim = GameUtils.replacePart(eskiDizi, "-", donenSayi2, String.valueOf(Long.parseLong(GameUtils.getDashPart(eskiDizi, donenSayi2)) + donenSayi));
                        // Picks dash slot 5..11 of the fifteen-slot inventory string. The matching
                        // name resource is "savas_envanter" plus (slot - 4), giving names 1..7.
                        veriKaydet("oyuncu_tum_birimler", birimDegisim);

                        //Sonucu Göster
                        String birimAdi = getResources().getString(getResources().getIdentifier("savas_envanter"+(donenSayi2-4), "string", getPackageName()));
                        // The shown count is the amount added, not the new total.
                        String sonuc = getResources().getString(R.string.ulke7915621_pop1)+"\n"+birimAdi+" ("+donenSayi+"x)";
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok1));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 0. değeri yenile
                    String sonrasi = String.valueOf(GameUtils.randomInt(10, 20));
                    // Field 27 of the country record is a dash list of cooldowns, one slot per
                    // event type (slot 0 here). The slot is reset to 10..20 whether or not the
                    // event succeeded.
                    String sharedValueSon = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(beklemeSayaclari, "-", 0, sonrasi));
                    // This writes back the sharedValue read at entry. Any change made to this
                    // country's record between that read and this write is overwritten.
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

                case 2:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        // The factory reward uses a base of 1..5 plus 2..9 percent of field 5.
                        donenSayi = GameUtils.randomInt(1, 5) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(2, 9)) / 100);
                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(0, 19);
                        //Eski dizini al
                        String eskiDizi = gelenVeri.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        //İndex değerini donenSayi ile güncelle
                        String birimDegisim = GameUtils.replacePart(eskiDizi, "#", donenSayi2, String.valueOf(Long.parseLong(GameUtils.getHashPart(eskiDizi, donenSayi2)) + donenSayi));
                        // Picks "#" slot 0..19 of the twenty-slot factory string. Its name
                        // resource is "fabrika_detay" plus (slot + 1).
                        veriKaydet("fabrika_detaylar", birimDegisim);

                        //Sonucu Göster
                        String birimAdi = getResources().getString(getResources().getIdentifier("fabrika_detay"+(donenSayi2+1), "string", getPackageName()));
                        String sonuc = getResources().getString(R.string.ulke7915621_pop2)+"\n"+birimAdi+" ("+donenSayi+"x)";
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok2));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 1. değeri yenile
                    String sonrasi4 = String.valueOf(GameUtils.randomInt(10, 20));
                    // Resets cooldown slot 1 for event type 2.
                    String sharedValueSon4 = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(beklemeSayaclari, "-", 1, sonrasi4));
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon4);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

                case 3:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        donenSayi = GameUtils.randomInt(1, 3) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(2, 9)) / 100);

                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(1, 9);

                        // Builds "maden_ad0" plus a digit 1..9; the leading "0" in the name keeps
                        // only single-digit ids valid.
                        int madenAdiId = getResources().getIdentifier("maden_ad0" + donenSayi2, "string", getPackageName());
                        String sonuc = "";
                        String yeniDeger = "";
                        if (GameUtils.randomInt(1, 100) > 70) {
                            //Kaynak Stoku
                            yeniDeger = String.valueOf(Long.parseLong(gelenVeri.getString("maden_kaynak" + donenSayi2, "0")) + donenSayi);
                            veriKaydet("maden_kaynak" + donenSayi2, yeniDeger);

                            //Sonucu Göster
                            sonuc = getResources().getString(R.string.ulke7915621_pop3) + "\n" + getResources().getString(madenAdiId) + " (" + donenSayi + "x)";

                        } else {
                            //Miktar Stoku
                            yeniDeger = String.valueOf(Long.parseLong(gelenVeri.getString("maden_miktar" + donenSayi2, "0")) + donenSayi);
                            veriKaydet("maden_miktar" + donenSayi2, yeniDeger);

                            //Sonucu Göster
                            sonuc = getResources().getString(R.string.ulke7915621_pop4) + "\n" + getResources().getString(madenAdiId) + " (" + donenSayi + "x)";
                        }
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok3));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 2. değeri yenile
                    String sonrasi6 = String.valueOf(GameUtils.randomInt(10, 20));
                    // Resets cooldown slot 2 for event type 3.
                    String sharedValueSon6 = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(beklemeSayaclari, "-", 2, sonrasi6));
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon6);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //BOŞ DAVRANIŞ
    private void butonAyarla(ImageButton mainObjectNesnesi,boolean aktif, float saydamlik, int resimDetaya){
        try {
            //Buton Durumları
            mainObjectNesnesi.setEnabled(aktif);
            mainObjectNesnesi.setAlpha(saydamlik);
            //İkon Değer Atama Bölümü
            Glide.with(this).load(resimDetaya).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mainObjectNesnesi);
        }catch (Exception e){
            GameUtils.log("Modifiye Hatası > "+e.getMessage());
        }
    }

    //Ülke adını döndürür
    private String ulkeAdiGetir(int ulkeNo){
        try {
            // Returns field 0, the country name, of another country's record. With no record the
            // default "HATA" is returned unchanged; on a parse failure the result is "@".
            return GameUtils.getHashPart(getSharedPreferences("dat60175322", 0).getString("oyunULKE"+ulkeNo ,"HATA"), 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Builds the uprising dialog. Stage 1 starts a mission for this country, charging 75,000,000
     * and committing part of the trained count in gizli_arg2[1]. Stage 2 finishes a mission once
     * its progress reaches 100.
     */
    private void yasaliIsyanDavranis(){
        try {
            final Dialog purch = new Dialog(this, R.style.Tema_Tam_Ekran);
            purch.requestWindowFeature(Window.FEATURE_NO_TITLE);
            purch.setContentView(R.layout.custom_ulkeler_isyan);
            purch.setCancelable(true);
            Objects.requireNonNull(purch.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            TextView t1 = purch.findViewById(R.id.xml_isyan_ulkeler_t1);
            TextView t2 = purch.findViewById(R.id.xml_isyan_ulkeler_t2);
            TextView t3 = purch.findViewById(R.id.xml_isyan_ulkeler_t3);
            SeekBar akpara_pencere_checkbox_seekbar = purch.findViewById(R.id.xml_isyan_ulkeler_seek);
            CheckBox akpara_pencere_checkbox_1 = purch.findViewById(R.id.xml_isyan_ulkeler_s1);
            CheckBox akpara_pencere_checkbox_2 = purch.findViewById(R.id.xml_isyan_ulkeler_s2);
            CheckBox akpara_pencere_checkbox_3 = purch.findViewById(R.id.xml_isyan_ulkeler_s3);
            Button akpara_pencere_b1 = purch.findViewById(R.id.xml_isyan_ulkeler_b1);
            Button akpara_pencere_b2 = purch.findViewById(R.id.xml_isyan_ulkeler_b2);

            SharedPreferences gelenVeri = getSharedPreferences("dat60175322", 0);
            final String sembol = gelenVeri.getString("oyuncu_sembol","$");
            final String paraVeri = gelenVeri.getString("oyuncu_toplam_para","0");
            final String askerSurg = gelenVeri.getString("gizli_arg1","0#0#0#0#0");
            final String askerSurg2 = gelenVeri.getString("gizli_arg2","0#0");

            //gizli_gorev_isyan: [0] hedef ülke no, [1] ilerleme yüzdesi, [3] görevdeki eleman sayısı
            final String gorevVerisi = gelenVeri.getString("gizli_gorev_isyan","0#0#0#0");
            final String ulkeVerisi = gelenVeri.getString("oyunULKE"+ulkeID,"");
            String ulkeAdi = GameUtils.getHashPart(ulkeVerisi,0);
            String aktifUlkeID = GameUtils.getHashPart(gorevVerisi,0);
            String yuzdelikFetih = GameUtils.getHashPart(gorevVerisi,1);
            String surFetih = GameUtils.getHashPart(gorevVerisi,3);

            String birimAdeti = GameUtils.getHashPart(askerSurg,0);
            String surgunUlkeID = GameUtils.getHashPart(askerSurg,1);
            String eskiEgitim1 = GameUtils.getHashPart(askerSurg2,0);
            String eskiEgitim2 = GameUtils.getHashPart(askerSurg2,1);

            // A non-numeric stored value throws here and is caught by the outer handler, so no
            // dialog is shown at all.
            int iAktifUID = Integer.parseInt(aktifUlkeID);
            int iYuzdelik = Integer.parseInt(yuzdelikFetih);

            try {
                // AŞAMA 1
                //ÜLKE EĞİTİM SEÇME
                String sonTxt0 = getResources().getString(R.string.gizli_egitim1);
                t2.setText(TextUtils.concat(sonTxt0,eskiEgitim2," / 0"));
                // The seek bar's maximum is the trained count in gizli_arg2[1], so the player can
                // never commit more than is available.
                akpara_pencere_checkbox_seekbar.setMax(Integer.parseInt(eskiEgitim2));
                String yeniFetih_gorev_1 = getResources().getString(R.string.gorev_isyan1);
                String yeniFetih_gorev_2 = getResources().getString(R.string.gorev_isyan2);
                String yeniFetih_gorev_3 = getResources().getString(R.string.mevcut_gorev_eleman);
                String yeniFetih_yok = getResources().getString(R.string.yok_metin);

                //VERİ İNDEX 0 KONTROL
                if(birimAdeti.equals("0")){
                    //Tüm bölümleri gizle
                    akpara_pencere_checkbox_seekbar.setVisibility(View.GONE);
                    akpara_pencere_checkbox_1.setVisibility(View.GONE);
                    akpara_pencere_checkbox_2.setVisibility(View.GONE);
                    akpara_pencere_checkbox_3.setVisibility(View.GONE);
                    t2.setVisibility(View.GONE);

                    //Butonu devre dışı bırak
                    akpara_pencere_b1.setEnabled(false);
                    akpara_pencere_b1.setAlpha(0.3f);

                    //Diyalog Değerleri
                    akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));
                    String yuzdelik = getResources().getString(R.string.gizli_yok);
                    SpannableString yeniText0 = GameUtils.coloredText(yuzdelik.toUpperCase(), "#a02128", 1.1f);
                    t1.setText(TextUtils.concat(yeniText0));
                    t3.setText(TextUtils.concat(yeniFetih_gorev_1,yeniFetih_yok));

                }else{
                    // A positive target id means a mission is already running, possibly in another
                    // country, so stage 1 stays locked and the mission status is shown instead.
                    if(iAktifUID > 0){
                        akpara_pencere_checkbox_seekbar.setVisibility(View.GONE);
                        akpara_pencere_checkbox_1.setVisibility(View.GONE);
                        akpara_pencere_checkbox_2.setVisibility(View.GONE);
                        akpara_pencere_checkbox_3.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);

                        //Butonu devre dışı bırak
                        akpara_pencere_b1.setEnabled(false);
                        akpara_pencere_b1.setAlpha(0.3f);

                        //Diyalog Değerleri
                        akpara_pencere_b1.setText(TextUtils.concat("-----"));

                        String aktifUlkeAdi = ulkeAdiGetir(iAktifUID);
                        t3.setText(TextUtils.concat(yeniFetih_gorev_1, aktifUlkeAdi, "\n", yeniFetih_gorev_2, "%",yuzdelikFetih,"\n",yeniFetih_gorev_3,surFetih));
                    }else{
                        akpara_pencere_checkbox_seekbar.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_1.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_2.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_3.setVisibility(View.VISIBLE);
                        t2.setVisibility(View.VISIBLE);


                        final String[] oyunEngel = new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

                        //Listedeki ülkelerde isyan başlatılamaz
                        if(GameUtils.arrayContains(oyunEngel, ulkeAdi)){
                            akpara_pencere_checkbox_seekbar.setEnabled(false);
                            akpara_pencere_checkbox_1.setEnabled(false);
                            akpara_pencere_checkbox_2.setEnabled(false);
                            akpara_pencere_checkbox_3.setEnabled(false);

                            akpara_pencere_checkbox_seekbar.setAlpha(0.3f);
                            akpara_pencere_checkbox_1.setAlpha(0.3f);
                            akpara_pencere_checkbox_2.setAlpha(0.3f);
                            akpara_pencere_checkbox_3.setAlpha(0.3f);

                            akpara_pencere_b1.setEnabled(false);
                            akpara_pencere_b1.setAlpha(0.3f);
                            akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.gizli_ulke_yok)));
                        }else{
                            akpara_pencere_b1.setEnabled(true);
                            akpara_pencere_b1.setAlpha(1.0f);

                            String fetihUcret = GameUtils.formatMoney("75000000");

                            SpannableString yeniText1 = GameUtils.coloredText(fetihUcret+" "+sembol, "#a02128", 0.9f);
                            akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan),"\n",yeniText1));
                        }

                        t3.setText(TextUtils.concat(yeniFetih_gorev_1,yeniFetih_yok));
                    }

                    //Mevcut işlemler
                    String yuzdelik = getResources().getString(R.string.gizli_label1);
                    SpannableString yeniText0 = GameUtils.coloredText(yuzdelik, "#000000", 1.1f);
                    SpannableString yeniText1 = GameUtils.coloredText(surgunUlkeID, "#5E0202", 1.1f);
                    t1.setText(TextUtils.concat(yeniText0,yeniText1));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            try {
                //Aşama2 Ayarlar
                if (Integer.parseInt(aktifUlkeID) == ulkeID) {
                    if(iYuzdelik >= 100){
                        akpara_pencere_b2.setEnabled(true);
                        akpara_pencere_b2.setAlpha(1.0f);
                        akpara_pencere_b2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                    }else{
                        akpara_pencere_b2.setEnabled(false);
                        akpara_pencere_b2.setAlpha(0.3f);
                        akpara_pencere_b2.setText(TextUtils.concat("%",yuzdelikFetih));
                    }
                } else {
                    akpara_pencere_b2.setEnabled(false);
                    akpara_pencere_b2.setAlpha(0.3f);
                    akpara_pencere_b2.setText(TextUtils.concat("-----"));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            final int gorevHedefID = iAktifUID;
            try {
                final String egitimliSayisi = eskiEgitim2;
                akpara_pencere_checkbox_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            String sonTxt1 = getResources().getString(R.string.gizli_egitim1);
                            t2.setText(TextUtils.concat(sonTxt1,egitimliSayisi," / ",String.valueOf(progress)));
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                akpara_pencere_b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The 640 ms guard is shared through the static last-click time, so
                            // quick taps on either button are dropped.
                            if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640) {
                                return;
                            }
                            Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                            //İLK ilk para alınacak yeterli parası var mı diye kontrol edilecek
                            try{
                                long mevcutPara = (Long.parseLong(paraVeri));
                                long yeniParaDeger5 = (mevcutPara-75000000L);

                                // The check is strictly greater than zero, so a balance of exactly
                                // 75,000,000 is refused.
                                if (yeniParaDeger5>0){
                                    //Pencere kapatılacak Toast Gösterilecek

                                    try {
                                        if(akpara_pencere_checkbox_seekbar.getProgress()>0){
                                            String hedefUlke = String.valueOf(ulkeID);
                                            String gonderilenSayi = String.valueOf(akpara_pencere_checkbox_seekbar.getProgress());
                                            // Leftover trained count. Example: 50 trained and 20
                                            // committed stores 30 in gizli_arg2[1].
                                            long kalanEgitimli = Long.parseLong(egitimliSayisi)-akpara_pencere_checkbox_seekbar.getProgress();

                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para",  String.valueOf(yeniParaDeger5));
                                            // The new mission record is target#0#9007#committed.
                                            // Progress starts at 0, and field 3 holds the
                                            // committed count.
                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_gorev_isyan", hedefUlke+"#0#9007#"+gonderilenSayi);
                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_arg2", eskiEgitim1+"#"+kalanEgitimli);
                                            purch.dismiss();
                                            Activity_ulkeler.triggerToast(Activity_ulkeler.this, getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                                        }else{
                                            Activity_ulkeler.triggerToast(Activity_ulkeler.this, getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                                        }
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                }else{
                                    GameUtils.showColoredMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                }
                            }catch (Exception e){
                                GameUtils.log(e.getMessage());
                            }
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                });

                akpara_pencere_b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640) {
                                return;
                            }
                            Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                            SharedPreferences gelenVeri = getSharedPreferences("dat60175322", 0);

                            String egitimKaydi = gelenVeri.getString("gizli_arg2","0#0");
                            String gorevKaydi = gelenVeri.getString("gizli_gorev_isyan","0#0#0#0");
                            // Marks the conquered country by setting field 10 to "FETIH" and field
                            // 13 to "100".
                            String yeniVeri = GameUtils.replacePart(gelenVeri.getString("oyunULKE"+aktifUlkeID ,""), "#", 10, "FETIH");
                            String yeniVeri2 = GameUtils.replacePart(yeniVeri, "#", 13, "100");

                            String mevcutEgitimli = GameUtils.getHashPart(egitimKaydi,1);
                            String gorevdekiSayi = GameUtils.getHashPart(gorevKaydi,3);

                            // Between 58% and 92% of the committed units return. Example: 20
                            // committed and a 75 roll gives 15, added back to gizli_arg2[1].
                            long yeniKisi = GameUtils.percentOf(GameUtils.randomInt(58, 92), Long.parseLong(gorevdekiSayi));

                            GameUtils.log(">>> "+yeniKisi);
                            String yeniKisi2 = String.valueOf(Long.parseLong(mevcutEgitimli)+yeniKisi);
                            String yeniSon = GameUtils.replacePart(egitimKaydi, "#", 1, yeniKisi2);
                            String bosGorevKaydi = "0#0#0#0";

                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_arg2", yeniSon);
                            // Clears the mission record so stage 1 is available again.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_gorev_isyan", bosGorevKaydi);

                            // Saved under gorevHedefID, the mission target captured when the dialog
                            // opened. Stage 2 is enabled only when that target equals ulkeID.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE"+gorevHedefID, yeniVeri2);
                            Activity_ulkeler.triggerOyunVerileriniOku(Activity_ulkeler.this);

                            purch.dismiss();

                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                });

                purch.show();
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    private void customToastVeri(String yazi, int resim){
        try {
            LayoutInflater inflater = getLayoutInflater();
            // A null parent is accepted when the root id is absent, in which case the layout
            // inflates without parent layout params.
            View layout = inflater.inflate(R.layout.custom_toast_ekran,(ViewGroup) findViewById(R.id.sysCusTOAST74530));

            ImageView image = layout.findViewById(R.id.sysCusTOAST74531);
            TextView text = layout.findViewById(R.id.sysCusTOAST74532);
            //apply action
            try{
                image.setImageResource(resim);
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }
            text.setText(yazi);
            //Init toast
            Toast toast1 = new Toast(this);
            toast1.setDuration(Toast.LENGTH_SHORT);
            // Places the toast at the bottom center, 20 px above the edge.
            toast1.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            toast1.setView(layout);
            toast1.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    //İlk beş alandan biri "0" ise altıncı alandaki sayacı artırır
    private void sayacArttir(String anahtar, int miktar){
        try {
            String veri = getSharedPreferences("dat60175322", 0).getString(anahtar, "0#0#0#0#0#0");
            String alan0 = GameUtils.getHashPart(veri, 0);
            String alan1 = GameUtils.getHashPart(veri, 1);
            String alan2 = GameUtils.getHashPart(veri, 2);
            String alan3 = GameUtils.getHashPart(veri, 3);
            String alan4 = GameUtils.getHashPart(veri, 4);
            String alan5 = GameUtils.getHashPart(veri, 5);
            // The counter grows only while at least one of the first five fields is still "0".
            // Once all five are non-zero, calls do nothing.
            if (alan0.equals("0") || alan1.equals("0") || alan2.equals("0") || alan3.equals("0") || alan4.equals("0")) {
                // Field 5 is parsed as long, so a non-numeric value throws and is logged, and
                // nothing is saved.
                String yeniVeri = GameUtils.replacePart(veri, "#", 5, String.valueOf(Long.parseLong(alan5) + miktar));
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString(anahtar, yeniVeri);
                editor.apply();
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    public ImageButton iconButton;
    public Button primaryButton;
    public Button secondaryButton;

    private void showConsulateDialog() {
        // Any failure while building the dialog is logged and the dialog is not shown.
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
            // the window throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_konsolos_ekran);
            dialog.setCancelable(true);
            // A transparent window background lets the custom layout's own shape show without the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            TextView titleText = (TextView) dialog.findViewById(R.id.kon587114_text_ust);
            TextView middleText = (TextView) dialog.findViewById(R.id.kon587114_text_orta);
            ImageButton infoButton = (ImageButton) dialog.findViewById(R.id.kon587114_btn_detay);
            Button buildingButton = (Button) dialog.findViewById(R.id.kon587114_btn_bina);
            Button staffButton = (Button) dialog.findViewById(R.id.kon587114_btn_adam);
            Button firstExtraButton = (Button) dialog.findViewById(R.id.kon587114_btn_ek1);
            Button secondExtraButton = (Button) dialog.findViewById(R.id.kon587114_btn_ek2);
            Button agentButton = (Button) dialog.findViewById(R.id.kon587114_btn_ek3);
            Button creditButton = (Button) dialog.findViewById(R.id.kon587114_btn_ek4);
            // The money, cooldown and country records all live in this one preferences file in
            // private mode (0). Every handler below rereads it rather than caching it.
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String currencySymbol = sharedPreferences.getString("oyuncu_sembol", "TL");
            String consulateCooldown = sharedPreferences.getString("sys_izin_konsolos", "0");
            final String countryData = sharedPreferences.getString("oyunULKE" + countryIndex, "");
            // Section 3 of the country record is the base value that every consulate price scales
            // from. Long.parseLong throws on an empty or non-numeric section, so a missing country
            // record, read with the default "", ends in the outer catch and the dialog is never
            // shown.
            String baseValue = GameUtils.getSection(countryData, 3);
            String countryLabel = GameUtils.getPart(GameUtils.getSection(countryData, 12), 1);
            // Section 30 holds the consulate fields separated by "-". Part 0 is the level from 0
            // to 100, parts 1 and 2 are the building and staff flags ("1" means done), and part 7
            // is the pending agent count.
            final String consulateData = GameUtils.getSection(countryData, 30);
            final String consulateLevel = GameUtils.getPart(consulateData, 0);
            String buildingBuilt = GameUtils.getPart(consulateData, 1);
            String staffHired = GameUtils.getPart(consulateData, 2);
            // The results of these getPart calls are discarded. Parts 3 to 6 and 8 are not used by
            // this dialog.
            GameUtils.getPart(consulateData, 3);
            GameUtils.getPart(consulateData, 4);
            GameUtils.getPart(consulateData, 5);
            GameUtils.getPart(consulateData, 6);
            final String agentCount = GameUtils.getPart(consulateData, 7);
            GameUtils.getPart(consulateData, 8);
            // Section 25 holds the credit state: part 0 is the active flag, part 1 the type ("AL"
            // or "VER"), part 2 the amount and part 3 the days remaining.
            String creditData = GameUtils.getSection(countryData, 25);
            String creditActive = GameUtils.getPart(creditData, 0);
            String creditType = GameUtils.getPart(creditData, 1);
            String creditAmount = GameUtils.getPart(creditData, 2);
            String creditDays = GameUtils.getPart(creditData, 3);
            // Prices are fixed multiples of the base value. For example, a base value of 10 gives
            // a building cost of 38,430, staff 26,380, the first extra 6,410 and the second extra
            // 7,380. These values are captured as final fields by the click listeners below.
            final long buildingCost = Long.parseLong(baseValue) * 3843L;
            final long staffCost = Long.parseLong(baseValue) * 2638L;
            final long firstExtraCost = Long.parseLong(baseValue) * 641L;
            final long secondExtraCost = Long.parseLong(baseValue) * 738L;
            // The agent cost depends only on the pending agent count, not on the base value. For
            // example, 3 agents cost 1,146,000.
            final long agentCost = Long.parseLong(agentCount) * 382000L;
            // If building the labels fails, the error is only logged. The buttons keep their
            // layout defaults while the click listeners below are still attached.
            try {
                SpannableString buildingLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_aa1), "#000000", 1.0F);
                SpannableString staffLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_aa2), "#000000", 1.0F);
                SpannableString firstExtraLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_bb1), "#000000", 1.0F);
                SpannableString secondExtraLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_bb2), "#000000", 1.0F);
                SpannableString agentLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_bb3) + " (" + agentCount + "x)", "#000000", 1.0F);
                SpannableString creditLabel = GameUtils.colorText(getResources().getString(R.string.konsolos4733_bb4), "#000000", 1.0F);
                SpannableString buildingPrice = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(buildingCost)) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString staffPrice = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(staffCost)) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString firstExtraPrice = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(firstExtraCost)) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString secondExtraPrice = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(secondExtraCost)) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString agentPrice = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(agentCost)) + " " + currencySymbol, "#a6001a", 0.9F);
                firstExtraButton.setText(TextUtils.concat(firstExtraLabel, "\n", firstExtraPrice));
                secondExtraButton.setText(TextUtils.concat(secondExtraLabel, "\n", secondExtraPrice));
                agentButton.setText(TextUtils.concat(agentLabel, "\n", agentPrice));
                try {
                    // The three states follow in order: building not built, then building built
                    // but no staff, then both done. Only the last state enables the extra actions
                    // and credit.
                    if (buildingBuilt.equals("1")) {
                        if (staffHired.equals("1")) {
                            // Building and staff are in place: hide both and offer the extra actions
                            buildingButton.setText(TextUtils.concat(buildingLabel));
                            // Visibility 8 is View.GONE. Once both are done, the building and
                            // staff buttons no longer take up space in the layout.
                            buildingButton.setVisibility(8);
                            buildingButton.setEnabled(false);
                            buildingButton.setAlpha(0.4f);
                            staffButton.setText(TextUtils.concat(staffLabel));
                            staffButton.setVisibility(8);
                            staffButton.setEnabled(false);
                            staffButton.setAlpha(0.4f);
                            setActionButtons(firstExtraButton, secondExtraButton, agentButton, creditButton, true);
                            // The cooldown counts whole days, stored as a string under
                            // "sys_izin_konsolos". A value of zero or below means the extra
                            // actions may be used now. Integer.parseInt throws on a non-numeric
                            // value, and the surrounding catch then leaves the buttons partly set
                            // up.
                            if (Integer.parseInt(consulateCooldown) <= 0) {
                                // At level "100" the two level-raising actions are disabled
                                // because the level cannot grow further. The comparison is on the
                                // string, so a stored "100" is needed; a value such as "0100"
                                // would not match.
                                if (consulateLevel.equals("100")) {
                                    firstExtraButton.setEnabled(false);
                                    firstExtraButton.setAlpha(0.4f);
                                    firstExtraButton.setText(TextUtils.concat(firstExtraLabel));
                                    secondExtraButton.setEnabled(false);
                                    secondExtraButton.setAlpha(0.4f);
                                    secondExtraButton.setText(TextUtils.concat(secondExtraLabel));
                                }
                                // With no pending agents there is nothing to collect, so the agent
                                // button is disabled and shows no price.
                                if (Long.parseLong(agentCount) <= 0L) {
                                    agentButton.setEnabled(false);
                                    agentButton.setAlpha(0.4f);
                                    agentButton.setText(TextUtils.concat(agentLabel));
                                }
                            } else {
                                // Still waiting: show the remaining days on every extra action
                                firstExtraButton.setEnabled(false);
                                firstExtraButton.setAlpha(0.4f);
                                secondExtraButton.setEnabled(false);
                                secondExtraButton.setAlpha(0.4f);
                                agentButton.setEnabled(false);
                                agentButton.setAlpha(0.4f);
                                firstExtraButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), consulateCooldown, " ", getResources().getString(R.string.sadece_gun)));
                                secondExtraButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), consulateCooldown, " ", getResources().getString(R.string.sadece_gun)));
                                agentButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), consulateCooldown, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            try {
                                CharSequence creditText;
                                // Credit is only available once the consulate level is exactly
                                // "100". Below that, the button stays disabled and shows either
                                // the cooldown or the plain label.
                                if (consulateLevel.equals("100")) {
                                    // An active credit, with part 0 of section 25 set to "1",
                                    // blocks a new one. Type "AL" is shown with a minus sign and a
                                    // red icon, and type "VER" with a plus sign and a green icon.
                                    // Any other type leaves the button text unchanged.
                                    if (creditActive.equals("1")) {
                                        creditButton.setEnabled(false);
                                        creditButton.setAlpha(0.4f);
                                        // Gravity 16 is Gravity.CENTER_VERTICAL. It keeps the
                                        // two-line credit summary vertically centred beside the
                                        // icon.
                                        creditButton.setGravity(16);
                                        if (creditType.equals("AL")) {
                                            creditButton.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e1), "-", GameUtils.formatNumber(creditAmount) + " " + currencySymbol + "\n", getResources().getString(R.string.adamlar_sure) + creditDays + " " + getResources().getString(R.string.sadece_gun)));
                                            setButtonIcon(creditButton, R.drawable.banka_bina_red);
                                        } else if (creditType.equals("VER")) {
                                            creditButton.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e2), "+", GameUtils.formatNumber(creditAmount) + " " + currencySymbol + "\n", getResources().getString(R.string.adamlar_sure) + creditDays + " " + getResources().getString(R.string.sadece_gun)));
                                            setButtonIcon(creditButton, R.drawable.banka_bina_green);
                                        }
                                    } else {
                                        if (Integer.parseInt(consulateCooldown) <= 0) {
                                            creditButton.setEnabled(true);
                                            creditButton.setAlpha(1.0f);
                                            creditText = TextUtils.concat(creditLabel);
                                        } else {
                                            creditButton.setEnabled(false);
                                            creditButton.setAlpha(0.4f);
                                            creditText = TextUtils.concat(getResources().getString(R.string.adamlar_sure), consulateCooldown, " ", getResources().getString(R.string.sadece_gun));
                                        }
                                        creditButton.setText(creditText);
                                    }
                                } else {
                                    creditButton.setEnabled(false);
                                    creditButton.setAlpha(0.4f);
                                    if (Integer.parseInt(consulateCooldown) > 0) {
                                        creditButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), consulateCooldown, " ", getResources().getString(R.string.sadece_gun)));
                                    } else {
                                        creditText = TextUtils.concat(creditLabel);
                                        creditButton.setText(creditText);
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            // The building is done, so its button shows the done icon and is
                            // disabled. Staff is the only purchasable step and shows its price.
                            setButtonIcon(buildingButton, R.drawable.resim_uygun);
                            buildingButton.setText(TextUtils.concat(buildingLabel));
                            // Visibility 0 is View.VISIBLE. It undoes the GONE set in the fully
                            // built state.
                            buildingButton.setVisibility(0);
                            buildingButton.setEnabled(false);
                            buildingButton.setAlpha(0.4f);
                            setButtonIcon(staffButton, R.drawable.resim_hata);
                            staffButton.setText(TextUtils.concat(staffLabel, "\n", staffPrice));
                            staffButton.setVisibility(0);
                            staffButton.setEnabled(true);
                            staffButton.setAlpha(1.0f);
                            setActionButtons(firstExtraButton, secondExtraButton, agentButton, creditButton, false);
                        }
                    } else {
                        // Nothing is built yet, so only the building can be bought. The staff
                        // button shows its price but stays disabled until the building exists.
                        setButtonIcon(buildingButton, R.drawable.resim_hata);
                        buildingButton.setText(TextUtils.concat(buildingLabel, "\n", buildingPrice));
                        buildingButton.setVisibility(0);
                        buildingButton.setEnabled(true);
                        buildingButton.setAlpha(1.0f);
                        staffButton.setText(TextUtils.concat(staffLabel, "\n", staffPrice));
                        staffButton.setVisibility(0);
                        staffButton.setEnabled(false);
                        staffButton.setAlpha(0.4f);
                        setActionButtons(firstExtraButton, secondExtraButton, agentButton, creditButton, false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    titleText.setText(TextUtils.concat(GameUtils.colorText(getResources().getString(R.string.konsolos4733_ust) + "\n", "#633517", 1.1f), GameUtils.colorText(" ( " + countryLabel + " )", "#000000", 0.7f)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    SpannableString statusHeading = GameUtils.colorText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                    SpannableString levelHeading = GameUtils.colorText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);
                    SpannableString statusText;
                    SpannableString levelText;
                    // The middle text mirrors the same three states. The level is shown as "%"
                    // plus the level only once staff are hired, and "-" otherwise.
                    if (!buildingBuilt.equals("1")) {
                        statusText = GameUtils.colorText("-\n", "#a6001a", 0.9f);
                        levelText = GameUtils.colorText("-", "#a6001a", 0.9f);
                    } else if (!staffHired.equals("1")) {
                        statusText = GameUtils.colorText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        levelText = GameUtils.colorText("-", "#a6001a", 0.9f);
                    } else {
                        statusText = GameUtils.colorText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        levelText = GameUtils.colorText("%" + consulateLevel, "#633517", 0.9f);
                    }
                    middleText.setText(TextUtils.concat(statusHeading, statusText, levelHeading, levelText));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // lastClickTime is static and shared by every button in this dialog. A
                        // second tap on any of them within 500 ms of the last accepted tap is
                        // ignored, which stops double purchases from quick repeated taps.
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        // The time is stamped only after the check passes, so ignored taps do not
                        // extend the 500 ms window.
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            SpannableString infoLine1 = GameUtils.colorText("\u2022 " + Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_info1) + "\n", "#000000", 0.7f);
                            SpannableString infoLine2 = GameUtils.colorText("\u2022 " + Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_info2) + "\n", "#000000", 0.7f);
                            SpannableString infoLine3 = GameUtils.colorText("\u2022 " + Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_info3) + "\n", "#000000", 0.7f);
                            SpannableString infoLine4 = GameUtils.colorText("\u2022 " + Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_info4) + "\n", "#000000", 0.7f);
                            SpannableString infoLine5 = GameUtils.colorText("\u2022 " + Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_info5), "#000000", 0.7f);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Each bullet line is
                            // forced to normal alignment so the info dialog does not centre it.
                            infoLine1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoLine1.length(), 33);
                            infoLine2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoLine2.length(), 33);
                            infoLine3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoLine3.length(), 33);
                            infoLine4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoLine4.length(), 33);
                            infoLine5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoLine5.length(), 33);
                            // The title is the dialog heading in upper case, followed by the five
                            // bullet lines in order, with the consulate icon.
                            new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources()).show(true, Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_ust).toUpperCase(), new SpannableString[]{infoLine1, infoLine2, infoLine3, infoLine4, infoLine5}, R.drawable.konsolosluk);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            buildingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            // The balance is read from preferences when the button is clicked, not
                            // when the dialog opens, so spending elsewhere in between is counted.
                            // The cost, however, is the final value fixed when the dialog was
                            // built. A purchase goes through only while the remaining balance
                            // stays strictly above zero, so spending the exact balance is refused.
                            // For example, with a balance of 50,000 and a cost of 38,430, 11,570
                            // is left and the building is bought.
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - buildingCost;
                            if (newBalance > 0L) {
                                // Part 1 of the consulate data, split on "-", is set to "1" to
                                // mark the building as built. The edit starts from the
                                // consulateData snapshot taken when the dialog opened.
                                String updatedConsulateData = GameUtils.replacePart(consulateData, "-", 1, "1");
                                // The edited consulate data is put back as section 30 of the
                                // country record, split on "#". Every other section is rewritten
                                // from the snapshot taken at dialog open.
                                String updatedCountryData = GameUtils.replacePart(countryData, "#", 30, updatedConsulateData);
                                // The country record is saved before the new balance. If the
                                // second write fails, the building is recorded but no money is
                                // taken.
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE" + Activity_ulkeler.this.countryIndex, updatedCountryData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newBalance));
                                Activity_ulkeler.updateMoneyDisplay(Activity_ulkeler.this);
                                // The dialog is dismissed before the country view refreshes. It
                                // holds values captured at open and would show stale costs and
                                // flags if it stayed open.
                                dialog.dismiss();
                                Activity_ulkeler.refreshCountryView(Activity_ulkeler.this);
                            } else {
                                // When the purchase is refused for lack of balance, only an error
                                // toast is shown. Nothing is saved and the dialog stays open.
                                StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            staffButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - staffCost;
                            if (newBalance > 0L) {
                                String updatedConsulateData = GameUtils.replacePart(consulateData, "-", 2, "1");
                                String updatedCountryData = GameUtils.replacePart(countryData, "#", 30, updatedConsulateData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE" + Activity_ulkeler.this.countryIndex, updatedCountryData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newBalance));
                                Activity_ulkeler.updateMoneyDisplay(Activity_ulkeler.this);
                                dialog.dismiss();
                                Activity_ulkeler.refreshCountryView(Activity_ulkeler.this);
                            } else {
                                StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            firstExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - firstExtraCost;
                            if (newBalance > 0L) {
                                // The first extra action raises the level by a random gain from
                                // randomBetween(7, 14). The new level is capped at 100, so 95 plus
                                // a gain of 10 is stored as 100, but the message still reports
                                // +10.
                                int levelGain = GameUtils.randomBetween(7, 14);
                                // The level is parsed from the snapshot taken at dialog open. This
                                // is correct because the dialog is always dismissed after a
                                // successful action.
                                int newLevel = Math.min(Integer.parseInt(consulateLevel) + levelGain, 100);
                                String updatedConsulateData = GameUtils.replacePart(consulateData, "-", 0, String.valueOf(newLevel));
                                String updatedCountryData = GameUtils.replacePart(countryData, "#", 30, updatedConsulateData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE" + Activity_ulkeler.this.countryIndex, updatedCountryData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newBalance));
                                // A successful action starts a new cooldown drawn from
                                // randomBetween(7, 11) days. This blocks all extra actions and new
                                // credit until it runs out.
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomBetween(7, 11)));
                                Activity_ulkeler.updateMoneyDisplay(Activity_ulkeler.this);
                                dialog.dismiss();
                                Activity_ulkeler.refreshCountryView(Activity_ulkeler.this);
                                Activity_ulkeler.showResultMessage(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_gelis) + "\n+" + levelGain, R.drawable.resim_uygun);
                            } else {
                                StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            secondExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - secondExtraCost;
                            if (newBalance > 0L) {
                                // The second extra action costs more than the first and draws a
                                // larger gain range, randomBetween(8, 17), with the same cap of
                                // 100.
                                int levelGain = GameUtils.randomBetween(8, 17);
                                int newLevel = Math.min(Integer.parseInt(consulateLevel) + levelGain, 100);
                                String updatedConsulateData = GameUtils.replacePart(consulateData, "-", 0, String.valueOf(newLevel));
                                String updatedCountryData = GameUtils.replacePart(countryData, "#", 30, updatedConsulateData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE" + Activity_ulkeler.this.countryIndex, updatedCountryData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newBalance));
                                // Its cooldown is drawn from a wider range, randomBetween(6, 15)
                                // days.
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomBetween(6, 15)));
                                Activity_ulkeler.updateMoneyDisplay(Activity_ulkeler.this);
                                dialog.dismiss();
                                Activity_ulkeler.refreshCountryView(Activity_ulkeler.this);
                                Activity_ulkeler.showResultMessage(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.konsolos4733_gelis) + "\n+" + levelGain, R.drawable.resim_uygun);
                            } else {
                                StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            agentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences preferences = Activity_ulkeler.this.getSharedPreferences("dat60175322", 0);
                            long newBalance = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0")) - agentCost;
                            if (newBalance > 0L) {
                                // The pending agents from this country are added to the player's
                                // global agent total under "oyuncu_ajanlar".
                                long newAgentTotal = Long.parseLong(preferences.getString("oyuncu_ajanlar", "0")) + Long.parseLong(agentCount);
                                // Part 7 is reset to "0" so the same agents cannot be collected
                                // twice. After this, the agent button is disabled the next time
                                // the dialog opens.
                                String updatedConsulateData = GameUtils.replacePart(consulateData, "-", 7, "0");
                                String updatedCountryData = GameUtils.replacePart(countryData, "#", 30, updatedConsulateData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE" + Activity_ulkeler.this.countryIndex, updatedCountryData);
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newBalance));
                                // The agent total is saved last. If an earlier write throws, the
                                // agents are neither added nor paid for in that call.
                                Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_ajanlar", String.valueOf(newAgentTotal));
                                Activity_ulkeler.updateMoneyDisplay(Activity_ulkeler.this);
                                dialog.dismiss();
                                Activity_ulkeler.refreshCountryView(Activity_ulkeler.this);
                            } else {
                                StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            creditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        // The consulate dialog is closed before the credit dialog opens, so only
                        // one dialog is on screen. This button does not spend money here.
                        dialog.dismiss();
                        Activity_ulkeler.openCreditDialog(Activity_ulkeler.this);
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

    public String SECILEN_ULKE_KODU = "AL";
    public int SECILEN_ULKE_SIRA;
    public Button buton0, buton1;
    public ImageButton imageButton;

    /**
     * Shows or hides all four buttons together; hidden buttons are also disabled and dimmed to 0.4
     * alpha, shown ones restored to full alpha. Any exception, such as a null button, is only
     * logged, so buttons before the failing one keep their new state.
     */
    private void setActionButtons(Button btnBuy, Button btnConquer, Button button3, Button button4, boolean visible) {
        try {
            float alpha;
            if (visible) {
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setEnabled(true);
                btnBuy.setAlpha(1.0f);
                btnConquer.setVisibility(View.VISIBLE);
                btnConquer.setEnabled(true);
                btnConquer.setAlpha(1.0f);
                button3.setVisibility(View.VISIBLE);
                button3.setEnabled(true);
                button3.setAlpha(1.0f);
                button4.setVisibility(View.VISIBLE);
                button4.setEnabled(true);
                alpha = 1.0f;
            } else {
                btnBuy.setVisibility(View.GONE);
                btnBuy.setEnabled(false);
                btnBuy.setAlpha(0.4f);
                btnConquer.setVisibility(View.GONE);
                btnConquer.setEnabled(false);
                btnConquer.setAlpha(0.4f);
                button3.setVisibility(View.GONE);
                button3.setEnabled(false);
                button3.setAlpha(0.4f);
                button4.setVisibility(View.GONE);
                button4.setEnabled(false);
                alpha = 0.4f;
            }
            // button4's alpha is set here from the branch value, so both branches must assign
            // alpha before this line.
            button4.setAlpha(alpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // -------------------------------------------------------------
    // KREDI AL - KONSOLOS
    // -------------------------------------------------------------

    private void showCreditDialog() {
        try {
            // Loan amounts are parallel to zamanlar and to the spinner rows; index i of each array
            // describes the same offer, so the three arrays must keep the same length and order.
            final String[] paralar = {"50000000", "65000000", "80000000"};
            // Terms are rolled once when the dialog opens (10-14, 20-25, 30-35), so reopening the
            // dialog gives new terms while the amounts stay fixed.
            final String[] zamanlar = {String.valueOf(GameUtils.randomInt(10, 14)), String.valueOf(GameUtils.randomInt(20, 25)), String.valueOf(GameUtils.randomInt(30, 35))};

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_kredi);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            RadioGroup radioGroup = dialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            Spinner spinner = dialog.findViewById(R.id.cus_konsolos7244_spin);
            final Button btnOnay = dialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            // Spinner adaptörü (Para - Sembol)
            try {
                // If this block fails, the spinner has no adapter and getSelectedItemPosition
                // later returns -1, which makes paralar[...] throw inside the confirm handler and
                // the loan is silently skipped.
                SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                String sembol = prefs.getString("oyuncu_sembol", "TL");

                String[] items = {
                    GameUtils.formatMoney(paralar[0]) + " " + sembol,
                    GameUtils.formatMoney(paralar[1]) + " " + sembol,
                    GameUtils.formatMoney(paralar[2]) + " " + sembol
                };

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
                adapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinner.setAdapter(adapter);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // The radio choice is kept in the activity field SECILEN_ULKE_KODU, not in the dialog,
            // so it survives between dialogs and starts as "AL" when nothing is checked.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        if (checkedId == R.id.cus_konsolos7244_radio_sec1) {
                            SECILEN_ULKE_KODU = "AL";
                        } else if (checkedId == R.id.cus_konsolos7244_radio_sec2) {
                            SECILEN_ULKE_KODU = "VER";
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });

            btnOnay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps within 500 ms of the last recorded click are ignored, so a double
                        // tap cannot save the loan twice.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500L) return;
                        setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                            String sembol = prefs.getString("oyuncu_sembol", "TL");
                            String bakiyeS = prefs.getString("oyuncu_toplam_para", "0");

                            // An empty string is the default when the selected country slot is
                            // missing; getField then yields whatever GameUtils returns for an
                            // absent field, used as the name in the messages.
                            String ulkeDataS = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                            String isim = GameUtils.getField(ulkeDataS, 0);
                            String gucu = GameUtils.getField(ulkeDataS, 13);

                            final String onayCumlesi = getResources().getString(R.string.kredi4271135_onay1).replace("11111", isim);
                            final String onayCumlesi2 = getResources().getString(R.string.kredi4271135_onay2).replace("11111", isim);

                            // --- YOL AYRIMI  ---
                            // 1) Başarın başarısız: 60 üstü başarılı
                            int roll = GameUtils.randomInt(1, 100);

                            // A roll of 1-100 above 60 succeeds, so the loan is granted 40 times
                            // in 100.
                            if (roll > 60) {
                                // Başarılı
                                String secilenParaS = paralar[spinner.getSelectedItemPosition()];
                                long secilenPara = Long.parseLong(secilenParaS);
                                // Repayment is the amount plus 20% plus a random
                                // 1,000,000-10,000,000; for 50,000,000 this gives 60,000,000 plus
                                // the random part, for example 63,500,000. Long arithmetic keeps
                                // amount * 20 from overflowing int.
                                long vadeli = secilenPara + ((secilenPara * 20L) / 100L) + GameUtils.randomInt(1000000, 10000000);
                                String zamanS = zamanlar[spinner.getSelectedItemPosition()];

                                // KREDI
                                String newUlkeData = GameUtils.replaceField(ulkeDataS, "#", 25, "1-" + SECILEN_ULKE_KODU + "-" + vadeli + "-" + zamanS);

                                // "AL" takes the money, so the player is credited now; any other
                                // code ("VER") charges the full repayment at once instead.
                                if (SECILEN_ULKE_KODU.equals("AL")) {
                                        // The balance is stored as a decimal string; a non-numeric
                                        // value throws here, is logged, and nothing is saved.
                                        long bakiye = Long.parseLong(bakiyeS);
                                        long yeniBakiye = bakiye + secilenPara;
                                        saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(yeniBakiye));

                                        // TAkip
                                        saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, newUlkeData);
                                        // The consulate cooldown is reset to 22-27 after taking a
                                        // loan, 19-26 after giving one, and only 7-12 after a
                                        // failed roll.
                                        saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(22, 27)));
                                        dialog.dismiss();
                                        relayL1(Activity_ulkeler.this,
                                                onayCumlesi + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameUtils.formatMoney(secilenParaS) + " " + sembol,
                                                R.drawable.resim_uygun);

                                } else {
                                        long bakiye = Long.parseLong(bakiyeS);
                                        long yeniBakiye = bakiye - vadeli;

                                        // A balance that would reach zero or below is refused, and
                                        // neither the record nor the cooldown is touched, so the
                                        // player may try again without waiting.
                                        if (yeniBakiye <= 0) {
                                            GameUtils.showMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                        }  else {

                                        saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(yeniBakiye));

                                        saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, newUlkeData);
                                        saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(19, 26)));

                                        dialog.dismiss();
                                        relayL1(Activity_ulkeler.this,
                                                onayCumlesi + "\n-" + GameUtils.formatMoney(String.valueOf(vadeli)) + " " + sembol,
                                                R.drawable.resim_uygun);
                                        }
                                }

                            } else {
                                // Başarısız Uzaman süresi daha kisa olacak
                                saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(7, 12)));
                                dialog.dismiss();
                                // On failure only the cooldown changes; the balance and the
                                // country record stay as they were.
                                relayL1(Activity_ulkeler.this, onayCumlesi2, R.drawable.banka_bina_green);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Offers a shared organisation (field 1: NATO, SCO or OZEL) the chance to invite the selected
     * country. Any other value hides the send button and shows the 'no organisation' text.
     */
    private void showEstablishmentDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_ortak);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            final TextView txtDetay = dialog.findViewById(R.id.custom_kuru_ortak_detay);
            final Button btnGonder = dialog.findViewById(R.id.custom_kuru_ortak_gonder);

            try {
                SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                // The default has enough '#' fields that fields 8 and 9 used by the OZEL case
                // exist even before anything is stored.
                String kurulDetay = prefs.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String kurulId = prefs.getString("oyuncu_kurulus", "YOK");
                String ulkeData = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                String ulkeKurulus = GameUtils.getField(ulkeData, 1);
                String ulkeDurum = GameUtils.getField(ulkeData, 17);
                String davetD = GameUtils.getField(ulkeData, 26);
                String izinD = prefs.getString("sys_kalan_opera2", "0");

                switch (ulkeKurulus) {
                    case "NATO":
                        setupEstablishmentContent(ulkeKurulus, kurulId, ulkeDurum, davetD, izinD, btnGonder, txtDetay, getResources().getString(R.string.birlik_isim1), getResources().getString(R.string.birlik_uzun1));
                        break;
                    case "SCO":
                        setupEstablishmentContent(ulkeKurulus, kurulId, ulkeDurum, davetD, izinD, btnGonder, txtDetay, getResources().getString(R.string.birlik_isim2), getResources().getString(R.string.birlik_uzun2));
                        break;
                    case "OZEL":
                        // For the custom organisation the short and long names come from fields 8
                        // and 9 of kurulus_detay3, not from string resources.
                        String ozelIsim = GameUtils.getField(kurulDetay, 8);
                        String ozelUzun = GameUtils.getField(kurulDetay, 9);
                        setupEstablishmentContent(ulkeKurulus, kurulId, ulkeDurum, davetD, izinD, btnGonder, txtDetay, ozelIsim, ozelUzun);
                        break;

                    default:
                        btnGonder.setEnabled(false);
                        btnGonder.setVisibility(View.GONE);
                        txtDetay.setText(TextUtils.concat(
                            GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_ortak736_yok), "#a6001a", (float) 0.9)
                        ));
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            btnGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The debounce here is 640 ms, longer than the 500 ms used in the credit
                        // dialog.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640L) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                            String ulkeData = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                            String mAr = GameUtils.getField(ulkeData, 30);
                            // Only the first subfield of field 30 is used; if it is not an
                            // integer, parseInt throws and the attempt is dropped without changing
                            // the cooldown.
                            mAr = GameUtils.getSubField(mAr, 0);
                            int temel = GameUtils.randomInt(7, 15);
                            // The value is capped at 20 before adding 7-15, so the success
                            // threshold is at most 35. For example mAr 12 and base 10 give a
                            // threshold of 22, which succeeds when the 1-100 roll is 22 or lower.
                            int gerekli = Math.min(20, Integer.parseInt(mAr)) + temel;
                            int gonderim = GameUtils.randomInt(1, 100);
                            if (gonderim <= gerekli) {
                                // Basarili
                                String yeniVeri = GameUtils.replaceField(ulkeData, "#", 26, "1");
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, yeniVeri);
                                // Success sets a longer cooldown (8-15) than failure (3-6).
                                saveSetting(Activity_ulkeler.this, "sys_kalan_opera2", String.valueOf(GameUtils.randomInt(8, 15)));
                                dialog.dismiss();
                                relayL1(Activity_ulkeler.this,
                                    getResources().getString(R.string.kurulus2495725871_ortak736_msg2),
                                    R.drawable.resim_uygun);
                            } else {
                                // Basarisiz
                                saveSetting(Activity_ulkeler.this, "sys_kalan_opera2", String.valueOf(GameUtils.randomInt(3, 6)));
                                dialog.dismiss();
                                relayL1(Activity_ulkeler.this,
                                    getResources().getString(R.string.kurulus2495725871_ortak736_msg3),
                                    R.drawable.resim_hata);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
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
     * The button is shown only when the country's organisation matches the player's (kurulId). It
     * is enabled only when field 17 is "DURUM1", no invitation is pending, and the cooldown izinD
     * is 0 or less.
     */
    private void setupEstablishmentContent(String ulkeKurulus, String kurulId, String ulkeDurum, String davetD, String izinD, Button btnGonder, TextView txtDetay, String kisaIsim, String uzunIsim) {
        try {
            SpannableString msg1 = GameUtils.coloredText(
                "\n" + getResources().getString(R.string.kurulus2495725871_ortak736_uygun),
                    "#004d33", (float) 0.9
            );
            SpannableString msg2 = GameUtils.coloredText(
                "(" + kisaIsim + ") " + uzunIsim,
                    "#00477e", (float) 0.9
            );
            if (ulkeKurulus.equals(kurulId)) {
                txtDetay.setText(TextUtils.concat(msg2, msg1));

                CharSequence btn;
                if (ulkeDurum.equals("DURUM1")) {
                    if (davetD.equals("1")) {
                        // Zaten gonderildi
                        btnGonder.setEnabled(false);
                        btnGonder.setAlpha((float) 0.4);
                        btnGonder.setVisibility(View.VISIBLE);
                        btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1));
                    } else {
                        // Kalan gun bittiyse gonderilebilir
                        if (Integer.parseInt(izinD) <= 0) {
                            btnGonder.setEnabled(true);
                            btnGonder.setAlpha((float) 1);
                            btnGonder.setVisibility(View.VISIBLE);
                            btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder));
                        } else {
                            btnGonder.setEnabled(false);
                            btnGonder.setAlpha((float) 0.4);
                            btnGonder.setVisibility(View.VISIBLE);
                            btn = TextUtils.concat(
                                    getResources().getString(R.string.adamlar_sure),
                                    izinD, " ",
                                    getResources().getString(R.string.sadece_gun)
                            );
                        }
                    }
                } else {
                    // Savasta
                    btnGonder.setEnabled(false);
                    btnGonder.setAlpha((float) 0.4);
                    btnGonder.setVisibility(View.VISIBLE);
                    btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas));
                }
                btnGonder.setText(btn);
            } else {
                // Degil
                btnGonder.setEnabled(false);
                btnGonder.setVisibility(View.GONE);
                txtDetay.setText(TextUtils.concat(msg2));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * The locals are filled in the first try block and the method returns if it fails, so the
     * later blocks never read them unassigned.
     */
    private void showTradeUpgradeDialog(final int id) {
        final Dialog dialog;
        final TextView txtDetay1;
        final TextView txtDetay2;
        final Button btnYukselt;
        final Button btnSonlandır;
        String bakiye; String sembol; String ulkeData; String isim; String ticaretSeviye; String kontrol;
        try {
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ticaret_yukselt);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


            txtDetay1 = dialog.findViewById(R.id.xml_custom_tic_yukselt0);
            txtDetay2 = dialog.findViewById(R.id.xml_custom_tic_yukselt3);
            btnYukselt = dialog.findViewById(R.id.xml_custom_tic_yukselt1);
            btnSonlandır = dialog.findViewById(R.id.xml_custom_tic_yukselt2);
            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
            bakiye = prefs.getString("oyuncu_toplam_para", "0");
            sembol = prefs.getString("oyuncu_sembol", "");
            // The default is "HATA" here, while the other dialogs use an empty string; a missing
            // slot makes parseInt on field 19 fail further down.
            ulkeData = prefs.getString("oyunULKE" + id, "HATA");
            isim = GameUtils.getField(ulkeData, 0);
            ticaretSeviye = GameUtils.getField(ulkeData, 19);
            kontrol = GameUtils.getField(ulkeData, 17);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            // Upgrading is allowed only when field 17 is "DURUM1" and the trade level in field 19
            // is below 5. Otherwise the button stays visible but is disabled at 0.3 alpha.
            if (kontrol.equals("DURUM1")) {
                if (Integer.parseInt(ticaretSeviye) >= 5) {
                    // ticaret maksimum seviyeye geldiyse artma
                    btnYukselt.setEnabled(false);
                    btnYukselt.setAlpha((float) 0.3);
                } else {
                    // artabilir.
                    btnYukselt.setEnabled(true);
                    btnYukselt.setAlpha((float) 1);
                }
            } else {
                // Diger durumde gözüksn ama aktif olm
                btnYukselt.setEnabled(false);
                btnYukselt.setAlpha((float) 0.3);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            // nextLevel and levelUpCost both use the current level to get the next level and its
            // cost.
            String yeniSeviye = nextLevel(ticaretSeviye);
            String maliyet = levelUpCost(ticaretSeviye);
            // Affordability is worked out once when the dialog opens; the click handler does not
            // read the balance again, so a change made while the dialog is open is not taken into
            // account.
            final long kalanBakiye = Long.parseLong(bakiye) - Long.parseLong(maliyet);
            String maliyetYazi = getResources().getString(R.string.maliyet);
            String gelirYazi = getResources().getString(R.string.ticaret_ekstra_gelir);
            SpannableString yaz1 = GameUtils.coloredText(isim, "#154889", (float) 1);
            SpannableString yaz2 = GameUtils.coloredText(maliyetYazi + GameUtils.formatMoney(maliyet) + " " + sembol, "#a6001a", (float) 0.8);
            SpannableString yaz3 = GameUtils.coloredText(getResources().getString(R.string.ticaret_talep), "#a6001a", (float) 1);
            SpannableString yaz4 = GameUtils.coloredText("\u2605 %1 - %2 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz5 = GameUtils.coloredText("\u2605\u2605 %3 - %5 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz6 = GameUtils.coloredText("\u2605\u2605\u2605 %6 - %9 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz7 = GameUtils.coloredText("\u2605\u2605\u2605\u2605 %10 - %13 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz8 = GameUtils.coloredText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + gelirYazi, "#000000", (float) 0.8);
            txtDetay1.setText(TextUtils.concat(yaz1, "\n" , yaz2));
            txtDetay2.setText(TextUtils.concat(yaz3, "\n", yaz4, "\n", yaz5, "\n", yaz6, "\n", yaz7, "\n", yaz8));
            btnYukselt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A remaining balance of exactly zero is accepted here, unlike the loan
                        // repayment, which needs the balance to stay above zero.
                        if (kalanBakiye >= 0) {
                            String yeniVeri = GameUtils.replaceField(ulkeData, "#", 19, yeniSeviye);
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + id, yeniVeri);
                            // Both keys are saved before the screen is refreshed, so the refreshed
                            // screen shows the new level and balance together.
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(kalanBakiye));
                            refreshScreen(Activity_ulkeler.this);
                            dialog.dismiss();
                        } else {
                            // yetersiz.
                            StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye),1,R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            btnSonlandır.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }


    }


    /**
     * Suikast (Saldırı/Gizli Operasyon) Menüsü Mantığı
     */
    private void showAssassinationDialog() {
        try {
            Dialog dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true);
            // The transparent background lets the custom layout's own shape show instead of the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final TextView txtInfo = (TextView) dialog.findViewById(R.id.xml_custom765suikast0);
            final ImageButton btnOk = (ImageButton) dialog.findViewById(R.id.xml_custom765suikast_onay);

            SharedPreferences pfs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // If the record for this countryIndex is missing, the fallback "HATA" is stored with
            // field 17 replaced on success.
            String countryRawData = pfs.getString("oyunULKE" + countryIndex, "HATA");
            final String playerCash = pfs.getString("oyuncu_toplam_para", "0");
            final String playerCurrency = pfs.getString("oyuncu_sembol", "0");

            // Gizli servis parametreleri
            String globalParams = pfs.getString("gizli_arg1", "0#0#0#0#0");
            String behaviorParams = pfs.getString("gizli_arg2", "0#0");

            String hasMissileFlag = GameUtils.getField(behaviorParams, 0);
            String trainedCount = GameUtils.getField(behaviorParams, 1);
            String countryStatusFlag = GameUtils.getField(globalParams, 0);
            String odds = GameUtils.getField(globalParams, 1);

            CharSequence sb;
            // With the status flag "0" the confirm button stays disabled whatever the count is,
            // and only the explanation text is shown.
            if (countryStatusFlag.equals("0")) {
                // Senaryo: Gizli servis yok
                btnOk.setEnabled(false);
                btnOk.setAlpha(0.3f);

                CharSequence s1 = GameUtils.colorText(getResources().getString(R.string.gizli_yok).toUpperCase() + "\n", "#a02128", 1.1f);
                CharSequence s2 = GameUtils.colorText(getResources().getString(R.string.operasyon_su_info), "#172035", 0.8f);
                sb = TextUtils.concat(s1, s2);

            } else {
                // Senaryo: Gizli servis var
                if (Integer.parseInt(trainedCount) > 0) {
                    btnOk.setEnabled(true);
                    btnOk.setAlpha(1f);
                } else {
                    btnOk.setEnabled(false);
                    btnOk.setAlpha(0.3f);
                }

                CharSequence s1 = GameUtils.colorText(getResources().getString(R.string.gizli_label1), "#000000", 1.1f);
                CharSequence s2 = GameUtils.colorText(odds + "\n", "#5E0202", 1.1f);
                CharSequence s3 = GameUtils.colorText(getResources().getString(R.string.operasyon_su3), "#7b5141", 0.8f);
                sb = TextUtils.concat(s1, s2, s3);
            }

            txtInfo.setText(sb);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Çift tıklama önleme
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 540) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // The button is disabled before any work so that a second tap cannot run
                        // the operation again while the result is being saved.
                        btnOk.setAlpha(0.3f);
                        btnOk.setEnabled(false);

                        // Sonuç Hesapla
                        int missionResultBribe = GameUtils.randomBetween(3000000, 9000000); // Kazanılacak para
                        int hadTime = GameUtils.randomBetween(8, 17);

                        // The operation count is consumed before the roll, so a failed attempt
                        // spends it just as a success does; both branches write the same updated
                        // value back to gizli_arg2.
                        String remainingTrainedCount = GameUtils.consumeCount(trainedCount);
                        int randomChance = GameUtils.randomBetween(1, 100);

                        // randomBetween(1, 100) above 63 wins; assuming both bounds are inclusive,
                        // that is 37 of 100 outcomes, roughly a 37% success rate.
                        if (randomChance > 63) {
                            // Başarılı: Para kazan
                            long newCashTotal = Long.parseLong(playerCash) + missionResultBribe;
                            // Field 17 of the '#'-separated country record is overwritten with
                            // DURUM3 only on success; the rest of the record is kept as read when
                            // the dialog opened.
                            String newTr = GameUtils.replaceField(countryRawData, "#", 17, "DURUM3");

                            saveSetting(Activity_ulkeler.this, "oyunULKE" + countryIndex, newTr);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newCashTotal));
                            // The cooldown of 8 to 17 is saved on both outcomes, so a failed
                            // operation still starts a wait.
                            saveSetting(Activity_ulkeler.this, "sys_izin_suikast", String.valueOf(hadTime));
                            // gizli_arg2 is rebuilt as "flag#count", the same two-field layout
                            // read by getField earlier, so field 0 must be kept unchanged here or
                            // the missile flag is lost.
                            saveSetting(Activity_ulkeler.this, "gizli_arg2", hasMissileFlag + "#" + remainingTrainedCount);

                            // Başarı Mesajı
                            String msg = getResources().getString(R.string.operasyon_su1);
                            String suRus = getResources().getString(R.string.guven_para);
                            suRus += GameUtils.formatMoney(String.valueOf(missionResultBribe)) + " " + playerCurrency;

                            showResultMessage(Activity_ulkeler.this, msg + "\n" + suRus, R.drawable.resim_uygun);
                        } else {
                            // Başarısız: Para kazanamadı
                            saveSetting(Activity_ulkeler.this, "sys_izin_suikast", String.valueOf(hadTime));
                            saveSetting(Activity_ulkeler.this, "gizli_arg2", hasMissileFlag + "#" + remainingTrainedCount);
                            showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
                        }

                        // Arayüzü Tazele
                        refreshScreen(Activity_ulkeler.this);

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

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Shows a custom toast with an icon for LENGTH_LONG; it is otherwise identical to
     * showErrorToastShort.
     */
    private void showErrorToastLong(String message, int icon) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView txtMsg = (TextView) layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);

            txtMsg.setGravity(1);
            txtMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the stored value so callers can record and use the time in one expression.
     */
    public static long setLastClickTime(long currentTimeMillis) {
        lastClickTime = currentTimeMillis;
        return currentTimeMillis;
    }

    /**
     * Shows the same custom toast as showErrorToastLong, but for LENGTH_SHORT.
     */
    private void showErrorToastShort(String message, int icon) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView txtMsg = (TextView) layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);

            txtMsg.setGravity(1);
            txtMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Tercih/Preference Kaydetme Yardımcısı
     */
    public static void saveSetting(Activity_ulkeler instance, String key, String value) {
        instance.putPreference(key, value);
    }

    // The other names the parts of this class call these members by.
    public static void saveData(Activity_ulkeler instance, String key, String value) { instance.putPreference(key, value); }
    public static void ayarKaydetErisim(Activity_ulkeler instance, String key, String value) { instance.putPreference(key, value); }
    private void veriKaydet(String key, String value) { putPreference(key, value); }
    private void ayarKaydet(String key, String value) { putPreference(key, value); }
    public static long sonTiklamaZamani() { return getLastClickTime(); }
    public static long sonTiklamaZamaniAyarla(long time) { return setLastClickTime(time); }
    private void refreshCountryUi() { refreshScreen(); }
    private void oyunVerileriniOku() { refreshScreen(); }
    public static void openBallisticDialog(Activity_ulkeler activity) { activity.harekat_balistik(); }
    public static void openCyberOperationDialog(Activity_ulkeler activity) { activity.showCyberOperationDialog(); }
    public static void openCreditDialog(Activity_ulkeler activity) { activity.showCreditDialog(); }
    public static void triggerFollowUpEvent(Activity_ulkeler activity) { activity.showCyberDocumentReward(); }
    public static void uyduGeliriErisim(Activity_ulkeler activity, long amount, int days) { activity.uyduGeliriIsle(amount, days); }
    public static void addTaskProgress(Activity_ulkeler activity, String key, int amount) { activity.sayacArttir(key, amount); }
    public static void addMissionProgress(Activity_ulkeler activity, String key, int amount) { activity.sayacArttir(key, amount); }
    public static void showResultDialog(Activity_ulkeler activity, String text, int icon) { activity.showErrorToastShort(text, icon); }
    public static void relayL1(Activity_ulkeler activity, String text, int icon) { activity.showErrorToastShort(text, icon); }
    public static void triggerToast(Activity_ulkeler activity, String text, int icon) { activity.customToastVeri(text, icon); }

    /**
     * Butonun görünürlüğünü ve etkinliğini ayarla
     */
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Delegates to the activity's hesaplaUretimAlan with the same arguments.
     */
    public static void applyPanelState(Activity_ulkeler activity, String discountPercent, Button button, Spinner itemSpinner, Spinner amountSpinner) {
        activity.hesaplaUretimAlan(discountPercent, button, itemSpinner, amountSpinner);
    }

    public ImageButton b_dialog_yardim;

    public Button dialog_hazirla;
    public Button dialog_ac;

    /**
     * Number appended to "oyunULKE" to form the preferences key of the country the dialog works
     * on.
     */
    public int iUlke; // aktif olan ulkenin indextir

    /**
     * Builds the puppet-state dialog from section 24 of the selected country's record. It sets
     * which of the five actions are shown or enabled and wires their handlers. Every handler
     * rereads preferences, so it acts on the saved state at click time, not on the values read
     * here.
     */
    @SuppressLint("CutPasteId")
    private void showPuppetDialog() {
        try {
            final Dialog dialogRef = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialogRef.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogRef.setContentView(R.layout.custom_kukla_devlet1);
            dialogRef.setCancelable(true);
            //
            ImageButton b_dialog_yardim_pers1 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_kapat); // dialog_yardim kapat
            TextView d_tv_ac_1 = dialogRef.findViewById(R.id.xml_custom_puppet_text_ust); // analiz sonucu textview

            Button b11 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta1);
            Button b22 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta2);
            Button b33 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta3);
            Button b44 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta4);
            Button b55 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta5);

            // All game state lives in this one preferences file. Every handler below opens it
            // again by the same name.
            SharedPreferences papamsp = getSharedPreferences("dat60175322", MODE_PRIVATE);

            // A country record is a "#"-separated list of sections. Section 24 is itself
            // "-"-separated: part 0 is the "1" flag, part 2 picks one of two texts, part 3 is a
            // percentage and part 4 is a remaining-uses counter. For example, "1-4-0-1-7" gives
            // flag 1, text 0, 1 percent and 7 uses.
            String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
            // kukla devlet verileri paketlendi mi adimi
            String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
            // kukla devlet onayi
            String aKuklaDevletSatir1Dizi0 = GameUtils.getPart(aUlkeKuklaDevletOnayi,0);
            // HD hangi yapay zeka mi HD aci verildiginde girilen degerle ayni
            String aKuklaDevletSatir1Dizi2 = GameUtils.getPart(aUlkeKuklaDevletOnayi,2);
            // ise yararlik yuzde si
            String aKuklaDevletSatir1Dizi3 = GameUtils.getPart(aUlkeKuklaDevletOnayi,3);
            // ne kadar kukladaysam
            String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

            // A missing or non-numeric part makes parseInt throw here. The catch below then leaves
            // the text and buttons as the layout defines them, and the dialog is still shown.
            try {
                String[] dKuklaDevletSecenekDizi = {
                        getResources().getString(R.string.kukla_hd_aa1),
                        getResources().getString(R.string.kukla_hd_aa2)};
                SpannableString ss_kukdevlet1 = GameUtils.colorText(getResources().getString(R.string.kukla_hd_zp), "#a02128",1);
                SpannableString ss_kukdevlet2 = GameUtils.colorText("%" + aKuklaDevletSatir1Dizi3, "#154889",1);
                // Part 2 must be 0 or 1, because the array holds only two texts. Any other value
                // throws before any button state is set.
                SpannableString ss_kukdevlet3 = GameUtils.colorText(dKuklaDevletSecenekDizi[Integer.parseInt(aKuklaDevletSatir1Dizi2)], "#7b5141",1);
                SpannableString ss_kukdevlet4 = GameUtils.colorText(getResources().getString(R.string.kukla_son) + " (" + aKuklaDevletSatir1Dizi4 + "x)" , "#317f43",1);

                // Three states: no puppet (only the two setup buttons), puppet below 100 percent
                // (no actions, progress shown), or puppet at 100 percent or more (actions gated by
                // the part 4 counter).
                if (aKuklaDevletSatir1Dizi0.equals("1")){
                    // kukla devlet var ise bu kisma giriyor

                    // zorla para alma adimi
                    if (Integer.parseInt(aKuklaDevletSatir1Dizi3) >= 100) {
                        setButtonState(b11, false, View.GONE);
                        setButtonState(b22, false, View.GONE);

                        // esir alma adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 0) {
                            // Taking money costs one use, so it is enabled while at least one use
                            // is left.
                            setButtonState(b33, true, View.VISIBLE);
                        } else {
                            // Kept visible but disabled and dimmed, so the player sees the action
                            // exists but has run out of uses.
                            setButtonState(b33, false, View.VISIBLE);
                            b33.setAlpha(0.4f);
                        }

                        // casusluk adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 0) {
                            setButtonState(b44, true, View.VISIBLE);
                        } else {
                            setButtonState(b44, false, View.VISIBLE);
                            b44.setAlpha(0.4f);
                        }

                        // yapay zeka saldiri adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) >= 2) {
                            setButtonState(b55, true, View.VISIBLE);
                        } else {
                            setButtonState(b55, false, View.VISIBLE);
                            b55.setAlpha(0.4f);
                        }
                        d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet3, "\n\n", ss_kukdevlet1, ss_kukdevlet4));
                    } else {
                        // zorla para alacak kadar askeri gucum yok
                        setButtonState(b11, false, View.GONE);
                        setButtonState(b22, false, View.GONE);
                        setButtonState(b33, false, View.GONE);
                        setButtonState(b44, false, View.GONE);
                        setButtonState(b55, false, View.GONE);
                        // Below 100 percent the text shows the percentage (ss_kukdevlet2) instead
                        // of the use count (ss_kukdevlet4).
                        d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet3, "\n\n", ss_kukdevlet1, ss_kukdevlet2));
                    }
                }else{
                    // kukla devlet yok ise bu kisma giriyor
                    setButtonState(b11, true, View.VISIBLE);
                    setButtonState(b22, true, View.VISIBLE);
                    setButtonState(b33, false, View.GONE);
                    setButtonState(b44, false, View.GONE);
                    setButtonState(b55, false, View.GONE);
                    // With no puppet, the text is the label plus the stored percentage, whatever
                    // the record holds.
                    d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet1, ss_kukdevlet2));
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }

            b_dialog_yardim_pers1.setOnClickListener(new View.OnClickListener() {
                @Override // dialogu kapatiyor
                public void onClick(View v) {
                    try{
                        // Debounce: clicks less than 640 ms after the last click are ignored. The
                        // last-click time is shared by every button, so a fast click on another
                        // button is dropped too.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        dialogRef.dismiss();
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka adimi (normal sartlarda)
            b11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences patamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String aUlkeStr = patamsp.getString("oyunULKE" + iUlke, "");

                        // ABD - RUSYA - CIN - INGILTERE - KUZKORE
                        String[] dUlkeler = {"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","INDONESIA"};
                        String aPULke = GameUtils.getSection(aUlkeStr, 0);
                        // eger uygunsuzca ulke varsa hata ver, yoksa ele gecir
                        if (GameUtils.contains(dUlkeler,aPULke)) {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_olumsuz),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();

                        }else {
                            //alird, ortadaki ve sondaki - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "1-4-0-1-7");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            dialogRef.dismiss();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka adimi (guclu sartlarda)
            b22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences papamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");

                        // ABD - RUSYA - CIN - INGILTERE - KUZKORE
                        String[] dUlkeler = {"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","INDONESIA"};
                        String aPULke = GameUtils.getSection(aUlkeStr, 0);
                        // eger uygunsuzca ulke varsa hata ver, yoksa ele gecir
                        if (GameUtils.contains(dUlkeler,aPULke)) {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_olumsuz),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }else {
                            // alirdi, ortadaki, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "1-5-1-2-6");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            dialogRef.dismiss();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // esir alma adimi (normal sartlarda)
            b33.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences patamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        // The symbol is used only in the toast. It defaults to "TL" when no symbol
                        // has been stored.
                        String mPara_Sembol = patamsp.getString("oyuncu_sembol", "TL");
                        String mToplamPara_Str = patamsp.getString("oyuncu_toplam_para", "0");

                        String aUlkeStr = patamsp.getString("oyunULKE" + iUlke, "");
                        // kukla devlet verileri paketlendi mi adimi
                        String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
                        // ne kadar kukladaysam
                        String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

                        // ele gecirilen para
                        int mKuklaParaAl = GameUtils.randomInt(2000000, 10000000);
                        // toplam para
                        long mToplamPara = Long.parseLong(mToplamPara_Str) + mKuklaParaAl;

                        // The counter goes down by one, for example 7 becomes 6. When the last use
                        // is spent (counter 1 or less), section 24 is reset to all zeros, which
                        // also clears the puppet flag.
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 1){
                            //alirdi, ortadaki ve sondaki - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, GameUtils.replaceAt(aUlkeKuklaDevletOnayi, "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-1)));
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            // The country record is saved before the money. If saving the money
                            // fails, the use is already spent.
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(mToplamPara));
                            dialogRef.dismiss();
                            StyleableToast.makeText(Activity_ulkeler.this, "+" + GameUtils.formatNumber(String.valueOf(mKuklaParaAl)) + " "
                                            + mPara_Sembol, Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();
                        }else {
                            //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "0-0-0-0-0");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(mToplamPara));
                            dialogRef.dismiss();
                            StyleableToast.makeText(Activity_ulkeler.this, "+" + GameUtils.formatNumber(String.valueOf(mKuklaParaAl)) + " "
                                            + mPara_Sembol, Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // casusluk adimi (guclu sartlarda)
            b44.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        String mKuklaMaden_Adet = getResources().getString(R.string.kukla_maden);
                        String mKuklaMaden_Adet2 = getResources().getString(R.string.sadece_adet);

                        String [] mMadenlerDizi = {
                                getResources().getString(R.string.maden_ad01),
                                getResources().getString(R.string.maden_ad02),
                                getResources().getString(R.string.maden_ad03),
                                getResources().getString(R.string.maden_ad04),
                                getResources().getString(R.string.maden_ad05),
                                getResources().getString(R.string.maden_ad06),
                                getResources().getString(R.string.maden_ad07),
                                getResources().getString(R.string.maden_ad08),
                                getResources().getString(R.string.maden_ad09),
                                getResources().getString(R.string.maden_ad10)
                        };
                        // secilen maden indexi
                        int mKuklaMaden_Secilen = GameUtils.randomInt(1,9);
                        // alinan maden miktari
                        int mKuklaMaden_AlinanMiktar = GameUtils.randomInt(50, 230);

                        SharedPreferences papaamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String mMadenMiktari_Str = papaamsp.getString("maden_miktar" + mKuklaMaden_Secilen, "0");

                        String aUlkeStr = papaamsp.getString("oyunULKE" + iUlke, "");
                        // kukla devlet verileri paketlendi mi adimi
                        String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);

                        // toplam maden
                        long mToplamMaden = Long.parseLong(mMadenMiktari_Str) + mKuklaMaden_AlinanMiktar;

                        // ne kadar kukladaysam
                        String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

                        // Same counter rule as the money action: subtract one, or reset to zeros
                        // on the last use. Any failure here is logged only, so the mine amount
                        // below is still saved.
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 1){
                            try {
                                //alirdi, ortadaki ve sondaki - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, GameUtils.replaceAt(aUlkeKuklaDevletOnayi, "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-1)));
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }else {
                            try {
                                //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "0-0-0-0-0");
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }

                        // Saved whatever happened to the counter update above.
                        saveSetting(Activity_ulkeler.this, "maden_miktar" + mKuklaMaden_Secilen, String.valueOf(mToplamMaden));

                        dialogRef.dismiss();
                        StyleableToast.makeText(Activity_ulkeler.this, mKuklaMaden_Adet + "\n"
                                        + mMadenlerDizi[mKuklaMaden_Secilen-1] + " ("
                                        + mKuklaMaden_AlinanMiktar + " "+ mKuklaMaden_Adet2 +")",
                                Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();

                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka saldiri adimi (EN GUCLU SARTLARDA)
            b55.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onClick(View v) {
                    String aDUlke, aDUlke2, aPersonelSatiri1Dizi7, aPersonelSatiri2Dizi7;
                    String[] dPersonelDizi;
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // hedef ulkenin indexi
                        int mDusmanUlke_Index;
                        // toplam olasi hedef ulke
                        List<Integer> aToplamDusman=new ArrayList<>();

                        // toplam düşmanlar listesi
                        SharedPreferences papamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        // senin ulke string degerlerin
                        String aPlajUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
                        // senin ulke adin
                        String aSenUlkeSifre = GameUtils.getSection(aPlajUlkeStr, 0);
                        int iDusmanUlke = 1;
                        // Country keys are scanned from 1 to 100. A missing key reads as an empty
                        // string, fails the "YAPAYZEKA" check and is skipped.
                        for (iDusmanUlke = 1; iDusmanUlke <= 100; iDusmanUlke++) {
                            // bütün ulkeleri (o anki ulke haric) gezen döngü
                            String aPlajUlke1Str = papamsp.getString("oyunULKE" + iDusmanUlke, "");
                            // ulkenin adi
                            String aPlajUlkeSatir1Dizi0Txt = GameUtils.getSection(aPlajUlke1Str,0);
                            // oynanma modu
                            String aPlajUlkeSatir2Dizi2Txt = GameUtils.getSection(aPlajUlke1Str,10);
                            // ulke fethedildi mi
                            String aPlajUlkeSatir2Dizi5Txt = GameUtils.getSection(aPlajUlke1Str,13);
                            // ulkenin durumu
                            String aPlajUlkeSatir3Dizi1Txt = GameUtils.getSection(aPlajUlke1Str,17);

                            // yapay zekadan degil ise
                            if (!aPlajUlkeSatir2Dizi2Txt.equals("YAPAYZEKA")){
                                continue;
                            }
                            // fethedilmis ulke
                            if (aPlajUlkeSatir2Dizi5Txt.equals("100")) {
                                continue;
                            }
                            // durumu uygun olmayan ulke
                            if (!aPlajUlkeSatir3Dizi1Txt.equals("DURUM3")) {
                                continue;
                            }
                            // oyuncunun kendi ulkesi
                            if (aPlajUlkeSatir1Dizi0Txt.equals(aSenUlkeSifre)) {
                                continue;
                            }
                            // sonuc ok :)
                            aToplamDusman.add(iDusmanUlke);
                        }

                        // ToplamDusman dizisinden rastgele numara atamak
                        if (aToplamDusman.size() > 0) {
                            // The pick runs from 1 to the list size, so one is subtracted to turn
                            // it into a list index.
                            int aTemp1 = GameUtils.randomInt(1, aToplamDusman.size());
                            mDusmanUlke_Index = (int) aToplamDusman.get(aTemp1-1);
                        }else {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_dusman_yok),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                            // With no eligible target, a toast is shown and no uses are spent.
                            return;
                        }

                        try {
                            SharedPreferences papamsp1 = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String aPlajUlke = papamsp1.getString("oyunULKE" + iUlke, "");
                            // savas ekraninda kullanilacak diger ulkenin string degerleri
                            String aPlajUlke2 = papamsp1.getString("oyunULKE" + (mDusmanUlke_Index) + "", "");

                            aDUlke = GameUtils.getSection(aPlajUlke, 0);
                            aDUlke2 = GameUtils.getSection(aPlajUlke2, 0);

                            // Section 8 holds the personnel value the losses apply to. The
                            // pre-battle strings are kept so the losses can be shown later.
                            aPersonelSatiri1Dizi7 = GameUtils.getSection(aPlajUlke, 8);
                            aPersonelSatiri2Dizi7 = GameUtils.getSection(aPlajUlke2, 8);

                            // oyuncu kaybediyor
                            int oyuncuKayipCarpani = GameUtils.randomInt(7, 9);
                            // dusman kaybediyor
                            int dusmanKayipCarpani = GameUtils.randomInt(10, 11);
                            dPersonelDizi = GameUtils.applyLosses(aPersonelSatiri1Dizi7, aPersonelSatiri2Dizi7, oyuncuKayipCarpani, dusmanKayipCarpani);

                            String d1 = GameUtils.replaceAt(aPlajUlke, "#", 8, dPersonelDizi[0]);
                            String d2 = GameUtils.replaceAt(aPlajUlke2, "#", 8, dPersonelDizi[1]);

                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, d1);
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + (mDusmanUlke_Index) + "", d2);
                        }catch(Exception e){
                            GameUtils.logError(e.getMessage());
                            // If the battle step fails, the handler stops here, so no uses are
                            // spent and no result is shown.
                            return;
                        }

                        // ilk ulkemiz
                        try {
                            // The record is read again after the personnel save, so the update to
                            // section 24 keeps the new section 8.
                            String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
                            // kukla devlet verileri paketlendi mi adimi
                            String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
                            // ne kadar kukladaysam
                            String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi, 4);
                            // The attack costs two uses, for example 4 becomes 2. A counter of 2
                            // or less is reset to all zeros, which also clears the puppet flag.
                            if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 2){
                                //alirdi, ortadaki ve sondaki - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24,
                                        GameUtils.replaceAt(aUlkeKuklaDevletOnayi,
                                                "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-2)));
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            }else{
                                //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(papamsp.getString("oyunULKE" + iUlke, ""), "#", 24, "0-0-0-0-0");
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // savas sonucu gosteriliyor
                        try {
                            // Losses are the pre-battle values minus the values returned by
                            // applyLosses, shown with a minus sign in front.
                            long mPUlkeOTD_Kaybedilen = GameUtils.toLong(aPersonelSatiri1Dizi7) - GameUtils.toLong(dPersonelDizi[0]);
                            long mDUlkeOTD_Kaybedilen = GameUtils.toLong(aPersonelSatiri2Dizi7) - GameUtils.toLong(dPersonelDizi[1]);

                            SpannableString ss1 = GameUtils.colorText(getResources().getString(R.string.savas_msg1) + aDUlke + "\n", "#a6001a", 0.9f);
                            SpannableString ss2 = GameUtils.colorText(getResources().getString(R.string.savas_msg2) + aDUlke2 + "\n\n", "#a6001a", 0.9f);
                            SpannableString ss3 = GameUtils.colorText(getResources().getString(R.string.savas_msg3)+"\n","#633517",0.9f);

                            SpannableString ss4 = GameUtils.colorText(aDUlke + " : ","#373538",0.9f);
                            SpannableString ss5 = GameUtils.colorText("(-" + GameUtils.formatNumber(String.valueOf(mPUlkeOTD_Kaybedilen))+")\n","#a6001a",0.9f);
                            SpannableString ss6 = GameUtils.colorText(aDUlke2 + " : ","#373538",0.9f);
                            SpannableString ss7 = GameUtils.colorText("(-" + GameUtils.formatNumber(String.valueOf(mDUlkeOTD_Kaybedilen)) + ")\n","#a6001a",0.9f);

                            // The puppet dialog is closed before the result dialog opens.
                            dialogRef.dismiss();
                            showSpannables(Activity_ulkeler.this,
                                    new SpannableString[]{
                                            ss1, ss2, ss3, ss4, ss5, ss6, ss7});
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }

                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Shown even if setting up the state above failed, so the buttons may show their
            // layout defaults.
            dialogRef.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Ortak Tanimlamalar
    public TextView titleView;
    public LinearLayout contentLayout;



    public static String getCountryName(Activity_ulkeler activity, int index) {
        return activity.ulkeAdiGetir(index);
    }

    private void showWarStatusDialog(SpannableString... lines) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_savas_durum);
            // The dialog cannot be closed with Back or an outside touch. It closes only through
            // its back button.
            dialog.setCancelable(false);
            Button backButton = (Button) dialog.findViewById(R.id.xml_savas_durum_geri);
            ((TextView) dialog.findViewById(R.id.xml_savas_durum_bilgi)).setText(TextUtils.concat(lines));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignore repeated taps within 640 ms
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        // The time is recorded before dismissing, so a second quick tap returns
                        // early instead of dismissing again.
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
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

    public static void updateScreen(Activity_ulkeler activity) {
        activity.refreshScreen();
    }

    // Grants a random amount of a random state document and shows it in a toast
    private void showCyberDocumentReward() {
        try {
            String[] documentNames = {getResources().getString(R.string.siber_zep_belge_ee1),
                    getResources().getString(R.string.siber_zep_belge_ee2),
                    getResources().getString(R.string.siber_zep_belge_ee3)};
            int[] documentImages = {R.drawable.belgeler_p1,
                    R.drawable.belgeler_p2,
                    R.drawable.belgeler_p3};
            SpannableString title = GameUtils.coloredText(getResources()
                    .getString(R.string.siber_zep_belge_a1), "#633517", 1.1F);
            SpannableString message = GameUtils.coloredText(getResources()
                    .getString(R.string.siber_zep_belge_a2), "#000000", 0.9F);
            // The document type indexes both documentNames and documentImages, and it is also the
            // '#' field in "devlet_belgeler". Those three must stay aligned.
            int documentType = GameUtils.randomInt(0, 2);
            SpannableString reward;
            int amount;
            // Each type has its own amount range and colour. Type 0 gives 3 to 7 copies, type 1
            // gives 2 to 4, and type 2 gives 1 to 3.
            if (documentType == 0) {
                amount = GameUtils.randomInt(3, 7);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#317f43", 0.9F);
            } else if (documentType == 1) {
                amount = GameUtils.randomInt(2, 4);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#154889", 0.9F);
            } else if (documentType == 2) {
                amount = GameUtils.randomInt(1, 3);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#a6001a", 0.9F);
            } else {
                reward = GameUtils.coloredText(documentNames[documentType] + " (0x)", "#317f43", 0.9F);
                amount = 0;
            }
            // The stored value is three '#' separated counters and defaults to "0#0#0". Only the
            // chosen counter is increased. For example, "2#0#1" with 4 of type 0 becomes "6#0#1".
            String documents = getSharedPreferences("dat60175322", Context.MODE_PRIVATE)
                    .getString("devlet_belgeler", "0#0#0");
            // The reward is saved before the toast is built, so a failure while showing it does
            // not lose the documents.
            putPreference("devlet_belgeler",
                    GameUtils.replacePart(documents, "#", documentType,
                            String.valueOf(Integer.parseInt(GameUtils.getField(documents, documentType)) + amount)));
            View toastView = getLayoutInflater()
                    .inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));
            ImageView logoView = (ImageView) toastView.findViewById(R.id.atx_siber5532_logo);
            TextView textView = (TextView) toastView.findViewById(R.id.atx_siber5532_text);
            Glide.with(this).load(documentImages[documentType]).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata).into(logoView);
            textView.setText(TextUtils.concat(title, "\n", message, reward));
            Toast toast = new Toast(this);
            toast.setView(toastView);
            // The toast uses a custom view placed at the bottom centre, 20 pixels up from the
            // edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static void triggerOyunVerileriniOku(Activity_ulkeler activity) {
        activity.refreshScreen();
    }

    // Dialog for buying mine output of the selected country
    private void showMineDialog() {
        try {
            //Maden birim fiyatlari
            final String[] unitPrices = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            final ImageView mineImage = (ImageView) dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner mineSpinner = (Spinner) dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar amountBar = (SeekBar) dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView detailView = (TextView) dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView priceView = (TextView) dialog.findViewById(R.id.xml_maden_stat_fiyat);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button sendButton = (Button) dialog.findViewById(R.id.xml_maden_stat_gonder);
            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final String currencySymbol = prefs.getString("oyuncu_sembol", "TL");
            // Field 29 of the country record holds the mine counts, separated by '-'
            String mineData = GameUtils.getField(prefs.getString("oyunULKE" + countryIndex, ""), 29);
            // A fixed 10 slots are used, one per mine name. If the stored field has fewer parts,
            // what getSubField returns for them decides the shown count.
            final String[] mineCounts = new String[10];
            for (int index = 0; index < mineCounts.length; index++) {
                mineCounts[index] = GameUtils.getSubField(mineData, index);
            }
            final String[] mineNames = {getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};
            String[] spinnerItems = new String[mineNames.length];
            for (int index = 0; index < spinnerItems.length; index++) {
                spinnerItems[index] = mineNames[index] + " ( " + mineCounts[index] + " )";
            }
            try {
                // The price area starts at 0 selected and 0 cost until the bar moves.
                priceView.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0", "\n",
                        getResources().getString(R.string.maliyet) + "0 " + currencySymbol));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    spinnerItems);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            mineSpinner.setAdapter(adapter);
            mineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The bar max is set to 0 before the reset and the new max. This way the
                        // progress is cleared for the newly selected mine and cannot carry over a
                        // value above that mine's count.
                        amountBar.setMax(0);
                        amountBar.setProgress(0);
                        // The max equals the country's count for this mine, so the user can never
                        // select more than is available. A non-numeric count throws here and is
                        // only logged.
                        amountBar.setMax(Integer.parseInt(mineCounts[position]));
                        // A mine with a zero count hides the bar, the send button and the price,
                        // and shows a "none" text instead.
                        if (Integer.parseInt(mineCounts[position]) > 0) {
                            amountBar.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.VISIBLE);
                            priceView.setVisibility(View.VISIBLE);
                            detailView.setTextColor(Color.parseColor("#004d33"));
                            detailView.setText(TextUtils.concat(mineNames[position], "\n",
                                    Activity_ulkeler.this.getResources().getString(R.string.maden_birim_fiyat),
                                    GameUtils.formatNumber(unitPrices[position]), " ", currencySymbol));
                        } else {
                            amountBar.setVisibility(View.GONE);
                            sendButton.setVisibility(View.GONE);
                            priceView.setVisibility(View.GONE);
                            detailView.setTextColor(Color.parseColor("#a6001a"));
                            detailView.setText(Activity_ulkeler.this.getResources().getString(R.string.maden_yok));
                        }
                        // The drawable is looked up by name, "maden_res1" to "maden_res10", so the
                        // drawable numbering must match the spinner order.
                        int imageId = Activity_ulkeler.this.getResources()
                                .getIdentifier("maden_res" + (position + 1), "drawable",
                                        Activity_ulkeler.this.getPackageName());
                        Glide.with(Activity_ulkeler.this).load(imageId).transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata).into(mineImage);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            amountBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Send is enabled only while at least one unit is selected. At 0 it is
                        // disabled and dimmed to 40% opacity.
                        if (seekBar.getProgress() > 0) {
                            sendButton.setEnabled(true);
                            sendButton.setAlpha(1.0F);
                        } else {
                            sendButton.setEnabled(false);
                            sendButton.setAlpha(0.4F);
                        }
                        int position = mineSpinner.getSelectedItemPosition();
                        // Cost uses long arithmetic so that a large unit price times the selected
                        // amount does not wrap around as an int would. For example, 9218 per unit
                        // times 500 units gives 4,609,000.
                        long cost = Long.parseLong(unitPrices[position]) * seekBar.getProgress();
                        String selectedText = Activity_ulkeler.this.getResources()
                                .getString(R.string.savas_secilen) + seekBar.getProgress();
                        String costText = Activity_ulkeler.this.getResources()
                                .getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(cost))
                                + " " + currencySymbol;
                        priceView.setText(TextUtils.concat(selectedText, "\n", costText));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        int position = mineSpinner.getSelectedItemPosition();
                        int progress = amountBar.getProgress();
                        long unitPrice = Long.parseLong(unitPrices[position]);
                        long amount = progress;
                        // Preference keys for mines are numbered from 1, so spinner position 0
                        // maps to "maden_miktar1".
                        int mineNo = position + 1;
                        SharedPreferences sharedPrefs = Activity_ulkeler.this.getSharedPreferences("dat60175322",
                                Context.MODE_PRIVATE);
                        String stock = sharedPrefs.getString("maden_miktar" + mineNo, "0");
                        String money = sharedPrefs.getString("oyuncu_toplam_para", "0");
                        String countryData = sharedPrefs.getString("oyunULKE" + Activity_ulkeler.this.countryIndex, "");
                        String mineField = GameUtils.getField(countryData, 29);
                        // The available count is read again from the stored record at send time,
                        // not taken from the array filled when the dialog opened.
                        String available = GameUtils.getSubField(mineField, position);
                        // The cost comes out of the stored money balance. The purchase goes
                        // through only when the balance left afterwards is strictly above zero.
                        // Spending the exact balance is refused as insufficient.
                        long remaining = Long.parseLong(money) - unitPrice * amount;
                        StyleableToast message;
                        if (remaining > 0L) {
                            long newStock = Long.parseLong(stock) + amount;
                            // This rebuilds the country record in two levels. Sub-field `position`
                            // of the '-' separated mine list drops by the bought amount, and then
                            // that list replaces field 29 of the '#' separated record.
                            String newCountryData = GameUtils.replacePart(countryData, "#", 29,
                                    GameUtils.replacePart(mineField, "-", position,
                                            String.valueOf(Long.parseLong(available) - amount)));
                            // Three separate preference writes follow: the player's stock of this
                            // mine, the money, and the country's remaining mine count. Any that
                            // complete before an exception stay saved.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "maden_miktar" + mineNo,
                                    String.valueOf(newStock));
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para",
                                    String.valueOf(remaining));
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this,
                                    "oyunULKE" + Activity_ulkeler.this.countryIndex, newCountryData);
                            dialog.dismiss();
                            message = StyleableToast.makeText(Activity_ulkeler.this,
                                    Activity_ulkeler.this.getResources().getString(R.string.maden_ticaret_tamam), 1,
                                    R.style.alertFONT_UYGUN);
                        } else {
                            message = StyleableToast.makeText(Activity_ulkeler.this,
                                    Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1,
                                    R.style.alertFONT_HATA);
                        }
                        message.show();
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

    public static void refreshScreen(Activity_ulkeler activity) {
        activity.refreshScreen();
    }

    /**
     * All game state lives in the "dat60175322" preferences file. apply() writes asynchronously,
     * so a crash right after may lose the value.
     */
    private void putPreference(String key, String value){
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322" , Context.MODE_PRIVATE).edit();
            editor.putString(key , value);
            editor.apply();
        } catch (Exception putpreferences){GameUtils.logError(putpreferences.getMessage());}
    }

    public static void updateMoneyDisplay(Activity_ulkeler activity) {
        activity.refreshScreen();
    }

    // Cost of raising a state from the given level
    private String levelUpCost(String level) {
        try {
            switch (level) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }
        } catch (Exception e) {
            return "90000000";
        }
    }

    public static void showResultMessage(Activity_ulkeler activity, String text, int icon) {
        activity.showErrorToastShort(text, icon);
    }

    // Level after the given one, capped at 5
    private String nextLevel(String level) {
        try {
            switch (level) {
                case "1":
                    return "2";
                case "2":
                    return "3";
                case "3":
                    return "4";
                case "4":
                case "5":
                    return "5";
                default:
                    return "1";
            }
        } catch (Exception e) {
            return "1";
        }
    }

    public static void updateButtons(Activity_ulkeler activity) {
        activity.butonDurumlariniGuncelle();
    }

    // Level name with star rating
    private String levelToStatus(String level) {
        try {
            switch (level) {
                case "2":
                    return getResources().getString(R.string.seviye_durum2) + " (\u2605\u2605)";
                case "3":
                    return getResources().getString(R.string.seviye_durum3) + " (\u2605\u2605\u2605)";
                case "4":
                    return getResources().getString(R.string.seviye_durum4) + " (\u2605\u2605\u2605\u2605)";
                case "5":
                    return getResources().getString(R.string.seviye_durum5) + " (\u2605\u2605\u2605\u2605\u2605)";
                default:
                    return getResources().getString(R.string.seviye_durum1);
            }
        } catch (Exception e) {
            return "-";
        }
    }

    public static void showNotice(Activity_ulkeler activity, String text, int icon) {
        activity.showErrorToastShort(text, icon);
    }

    public LinearLayout ulke_icerik;
    public TextView ulke_baslik;
    public ImageButton ekstra,
            ajan_1,ajan_2,ajan_3,ajan_4,
            saldiri_siber,saldiri_fuze,saldiri_ucak,saldiri_tank,
            suikast;
    public Button uydular,diplomasi;
   //**************** SINIF İÇİ GENEL DEĞİŞKENLERİ ******************
    public int ulke_id;

    // ************************** SAVAŞ VE AJAN BUTONLARININ DURUMU **************************
    private void butonDurumlariniGuncelle() {
        try {
            // Any stored flag that is not a whole number makes parseInt throw. The catch below
            // then ends the update early, so the buttons that were not yet set keep their previous
            // look and state.
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String suikastIzni = sharedPreferences.getString("sys_izin_suikast", "0");
            // The default keeps the same '#'-separated layout as a real record. Field 0 is the
            // status and field 2 is the sanction type, so reading fields 0 and 2 works even before
            // any record is saved.
            String bmDurum = sharedPreferences.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String durum = GameUtils.ayir(bmDurum, 0);
            String yaptirim = GameUtils.ayir(bmDurum, 2);
            // BM yaptırımı sürerken ilgili butonlar kilitlenir
            if (durum.equals("DEVAM") && yaptirim.equals("1")) {
                butonAyarla(saldiri_siber, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_fuze, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_ucak, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_tank, false, 0.4F, R.drawable.bm_kilit);
            } else {
                String siberIzni = sharedPreferences.getString("sys_izin_siber", "0");
                String balistikIzni = sharedPreferences.getString("sys_izin_balistik", "0");
                String ucakIzni = sharedPreferences.getString("sys_izin_ucak", "0");
                String karaIzni = sharedPreferences.getString("sys_izin_kara", "0");
                // A permission value of zero or less means the action is available. A positive
                // value keeps the button visible with its normal icon, but disabled and dimmed to
                // 0.4.
                if (Integer.parseInt(siberIzni) <= 0) {
                    butonAyarla(saldiri_siber, true, 1.0F, R.drawable.savas_siber);
                } else {
                    butonAyarla(saldiri_siber, false, 0.4F, R.drawable.savas_siber);
                }
                if (Integer.parseInt(balistikIzni) <= 0) {
                    butonAyarla(saldiri_fuze, true, 1.0F, R.drawable.savas_fuze);
                } else {
                    butonAyarla(saldiri_fuze, false, 0.4F, R.drawable.savas_fuze);
                }
                if (Integer.parseInt(ucakIzni) <= 0) {
                    butonAyarla(saldiri_ucak, true, 1.0F, R.drawable.savas_ucak);
                } else {
                    butonAyarla(saldiri_ucak, false, 0.4F, R.drawable.savas_ucak);
                }
                if (Integer.parseInt(karaIzni) <= 0) {
                    butonAyarla(saldiri_tank, true, 1.0F, R.drawable.savas_tank);
                } else {
                    butonAyarla(saldiri_tank, false, 0.4F, R.drawable.savas_tank);
                }
            }
            if (durum.equals("DEVAM") && yaptirim.equals("3")) {
                butonAyarla(ajan_1, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_2, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_3, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_4, false, 0.4F, R.drawable.bm_kilit);
            } else {
                // Each agent button gets its own icon back here. This undoes the lock icon that
                // was set while a type "3" sanction was active.
                butonAyarla(ajan_1, true, 1.0F, R.drawable.savas_ajanekle);
                butonAyarla(ajan_2, true, 1.0F, R.drawable.savas_ekran_para);
                butonAyarla(ajan_3, true, 1.0F, R.drawable.savas_ekran_radar);
                butonAyarla(ajan_4, true, 1.0F, R.drawable.savas_casusluk_ekstra);
            }
            // The assassination button ignores sanctions entirely and depends only on its own
            // permission value.
            if (Integer.parseInt(suikastIzni) <= 0) {
                butonAyarla(suikast, true, 1.0F, R.drawable.gizlires22);
            } else {
                butonAyarla(suikast, false, 0.4F, R.drawable.gizlires22);
            }
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    /**
     * This static pass-through lets the anonymous listeners and other callers reach the
     * private-style instance method through the activity reference.
     */
    public static void showIconMessage(Activity_ulkeler activity_ulkeler, String metin, int deger) {
        activity_ulkeler.showErrorToastShort(metin, deger);
    }

    // ************************** UYDU TESİSİ DİALOGU **************************
    private void uyduDialogGoster() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_tesis_uydu2);
            dialog.setCancelable(true);
            // A transparent window background makes only the custom layout visible around the
            // full-screen theme.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            ImageView resim = (ImageView) dialog.findViewById(R.id.tess_55_res);
            Spinner spinner = (Spinner) dialog.findViewById(R.id.tess_55_spin);
            Button birinciButon = (Button) dialog.findViewById(R.id.tess_55_btn1);
            Button ikinciButon = (Button) dialog.findViewById(R.id.tess_55_btn2);
            // An image load failure is caught separately, so the dialog is still built and shown
            // without the picture.
            try {
                Glide.with(this).load(R.drawable.tesis_uydu_ver2).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(resim);
            } catch (Exception e) {
                GameUtils.logYaz(e.getMessage());
            }
            String[] secenekler = {getResources().getString(R.string.te_uydu_spin1),
                    getResources().getString(R.string.te_uydu_spin2),
                    getResources().getString(R.string.te_uydu_spin3),
                    getResources().getString(R.string.te_uydu_spin4)};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, secenekler);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            spinner.setAdapter(adapter);
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String sembol = sharedPreferences.getString("oyuncu_sembol", "TL");
            // The satellite record is split on '#'. Field 0 is "1" when a satellite exists, fields
            // 1 and 2 are the counts for the two operations, and field 3 is the days left to wait.
            String uyduVerisi = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            String uyduVar = GameUtils.ayir(uyduVerisi, 0);
            String birinciAdet = GameUtils.ayir(uyduVerisi, 1);
            String ikinciAdet = GameUtils.ayir(uyduVerisi, 2);
            String kalanGun = GameUtils.ayir(uyduVerisi, 3);
            // Bekleme süresi yoksa butonlar uydu sayısına göre açılır
            if (Integer.parseInt(kalanGun) == 0) {
                if (uyduVar.equals("1")) {
                    int aktifSayisi;
                    // Each button is enabled only when its own count is above zero. The spinner
                    // stays usable as long as at least one of them is enabled.
                    if (Long.parseLong(birinciAdet) > 0L) {
                        birinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de1), " (", birinciAdet, "x)"));
                        birinciButon.setEnabled(true);
                        birinciButon.setAlpha(1.0F);
                        aktifSayisi = 1;
                    } else {
                        birinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata1)));
                        birinciButon.setEnabled(false);
                        birinciButon.setAlpha(0.4F);
                        aktifSayisi = 0;
                    }
                    if (Long.parseLong(ikinciAdet) > 0L) {
                        aktifSayisi++;
                        ikinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de2), " (", ikinciAdet, "x)"));
                        ikinciButon.setEnabled(true);
                        ikinciButon.setAlpha(1.0F);
                    } else {
                        ikinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata2)));
                        ikinciButon.setEnabled(false);
                        ikinciButon.setAlpha(0.4F);
                    }
                    if (aktifSayisi > 0) {
                        spinner.setEnabled(true);
                    } else {
                        spinner.setEnabled(false);
                    }
                } else {
                    spinner.setEnabled(false);
                    birinciButon.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata1)));
                    birinciButon.setEnabled(false);
                    birinciButon.setAlpha(0.4F);
                    ikinciButon.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata2)));
                    ikinciButon.setEnabled(false);
                    ikinciButon.setAlpha(0.4F);
                }
            } else {
                birinciButon.setText(TextUtils.concat(kalanGun, " ",
                        getResources().getString(R.string.sadece_gun)));
                ikinciButon.setText(TextUtils.concat(kalanGun, " ",
                        getResources().getString(R.string.sadece_gun)));
                spinner.setEnabled(false);
                birinciButon.setEnabled(false);
                birinciButon.setAlpha(0.4F);
                ikinciButon.setEnabled(false);
                ikinciButon.setAlpha(0.4F);
            }
            // The wait length is drawn once per dialog opening. Both buttons, and both success and
            // failure, therefore store the same value, between 4 and 15 if rastgele includes both
            // bounds.
            int beklemeGunu = GameUtils.rastgele(4, 15);
            birinciButon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Çift tıklamayı engelle
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.sonTiklamaZamani() < 640L) {
                            return;
                        }
                        Activity_ulkeler.sonTiklamaZamaniAyarla(SystemClock.elapsedRealtime());
                        // The operation succeeds only when the roll is above 30, and otherwise
                        // falls to the failure branch. The second button uses 38, so its success
                        // chance is lower than the first button's.
                        if (GameUtils.rastgele(1, 100) > 30) {
                            int tabanGelir = GameUtils.rastgele(10000, 100000);
                            int carpan = GameUtils.rastgele(1000, 2200);
                            // The count comes from uyduVerisi as read when the dialog opened, not
                            // from a fresh read. For example, a base of 50000, a count of 3 and a
                            // multiplier of 1500 give 50000 + 3 × 1500 = 54500.
                            long kazanc = tabanGelir + Long.parseLong(GameUtils.ayir(uyduVerisi, 1)) * carpan;
                            // On success, the income, the new wait and the country state change
                            // are all written by uyduGeliriIsle. The listener itself does not
                            // touch the stored data.
                            Activity_ulkeler.uyduGeliriErisim(Activity_ulkeler.this, kazanc, beklemeGunu);
                            // Both buttons are disabled before the dialog closes, so a late second
                            // tap cannot run the operation again.
                            birinciButon.setEnabled(false);
                            ikinciButon.setEnabled(false);
                            dialog.dismiss();
                            try {
                                SpannableString baslik = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.te_uydu_ekran1) + "\n", "#317f43", 0.7F);
                                SpannableString paraMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.para), "#000000", 0.7F);
                                SpannableString miktarMetni = GameUtils.renkliMetin("+" + GameUtils.sayiBicimle(String.valueOf(kazanc)) + " "
                                        + sembol, "#317f43", 0.7F);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                        .goster(false,
                                        Activity_ulkeler.this.getResources()
                                        .getString(R.string.siber64118_rapor),
                                        new SpannableString[]{baslik, paraMetni, miktarMetni},
                                        R.drawable.imageview_sil);
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            try {
                                // On failure no money is added and the country state is unchanged.
                                // Only field 3 of a freshly read satellite record is replaced, so
                                // the player still waits beknemeGunu days.
                                String yeniUyduVerisi = GameUtils.degistir(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0)
                                        .getString("oyuncu_uydu", "0#0#0#0#0"), "#", 3, String.valueOf(beklemeGunu));
                                Activity_ulkeler.ayarKaydetErisim(Activity_ulkeler.this, "oyuncu_uydu", yeniUyduVerisi);
                                birinciButon.setEnabled(false);
                                ikinciButon.setEnabled(false);
                                try {
                                    SpannableString hataMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                            .getString(R.string.te_uydu_ekran3), "#a02128", 0.7F);
                                    new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                            .goster(false,
                                            Activity_ulkeler.this.getResources()
                                            .getString(R.string.siber64118_rapor),
                                            new SpannableString[]{hataMetni},
                                            R.drawable.imageview_sil);
                                } catch (Exception e) {
                                    GameUtils.logYaz(e.getMessage());
                                }
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logYaz(e.getMessage());
                    }
                }
            });
            ikinciButon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Çift tıklamayı engelle
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.sonTiklamaZamani() < 640L) {
                            return;
                        }
                        Activity_ulkeler.sonTiklamaZamaniAyarla(SystemClock.elapsedRealtime());
                        // This branch has the same flow as the first button, but with a lower
                        // success chance and larger income ranges. It also multiplies by field 2
                        // instead of field 1.
                        if (GameUtils.rastgele(1, 100) > 38) {
                            int tabanGelir = GameUtils.rastgele(35000, 160000);
                            int carpan = GameUtils.rastgele(1200, 2600);
                            // For example, a base of 100000, a count of 2 and a multiplier of 2000
                            // give 100000 + 2 × 2000 = 104000.
                            long kazanc = tabanGelir + Long.parseLong(GameUtils.ayir(uyduVerisi, 2)) * carpan;
                            Activity_ulkeler.uyduGeliriErisim(Activity_ulkeler.this, kazanc, beklemeGunu);
                            birinciButon.setEnabled(false);
                            ikinciButon.setEnabled(false);
                            dialog.dismiss();
                            try {
                                SpannableString baslik = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.7F);
                                SpannableString paraMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.para), "#000000", 0.7F);
                                SpannableString miktarMetni = GameUtils.renkliMetin("+" + GameUtils.sayiBicimle(String.valueOf(kazanc)) + " "
                                        + sembol, "#317f43", 0.7F);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                        .goster(false,
                                        Activity_ulkeler.this.getResources()
                                        .getString(R.string.siber64118_rapor),
                                        new SpannableString[]{baslik, paraMetni, miktarMetni},
                                        R.drawable.imageview_sil);
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            try {
                                // This is the failure path of the second operation. As with the
                                // first, only the wait field is written.
                                String yeniUyduVerisi = GameUtils.degistir(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0)
                                        .getString("oyuncu_uydu", "0#0#0#0#0"), "#", 3, String.valueOf(beklemeGunu));
                                Activity_ulkeler.ayarKaydetErisim(Activity_ulkeler.this, "oyuncu_uydu", yeniUyduVerisi);
                                birinciButon.setEnabled(false);
                                ikinciButon.setEnabled(false);
                                try {
                                    SpannableString hataMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                            .getString(R.string.te_uydu_ekran3), "#a02128", 0.7F);
                                    new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                            .goster(false,
                                            Activity_ulkeler.this.getResources()
                                            .getString(R.string.siber64118_rapor),
                                            new SpannableString[]{hataMetni},
                                            R.drawable.imageview_sil);
                                } catch (Exception e) {
                                    GameUtils.logYaz(e.getMessage());
                                }
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logYaz(e.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    public static void refreshCountryView(Activity_ulkeler activity_ulkeler) {
        activity_ulkeler.refreshScreen();
    }

    // ************************** UYDU GELİRİ VE ÜLKE DURUMU KAYDI **************************
    private void uyduGeliriIsle(long miktar, int gun) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String toplamPara = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String uyduVerisi = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            // Field 17 of the country record holds its state. If the key is missing, the default
            // "HATA" has no such field, ayir's result decides the branch, and an exception skips
            // every write below.
            String ulkeVerisi = sharedPreferences.getString("oyunULKE" + ulke_id, "HATA");
            String durum = GameUtils.ayir(ulkeVerisi, 17);
            String yeniDurum = "DURUM1";
            // Ülkenin durumu rastgele bir sonraki aşamaya geçer
            switch (durum) {
                case "DURUM1":
                    // If the roll fails, the initial value DURUM1 is kept.
                    if (GameUtils.rastgele(1, 100) <= 55) {
                        yeniDurum = "DURUM2";
                    }
                    break;
                case "DURUM2":
                    if (GameUtils.rastgele(1, 100) > 63) {
                        yeniDurum = "DURUM3";
                    } else {
                        yeniDurum = "DURUM2";
                    }
                    break;
                case "DURUM3":
                    yeniDurum = "DURUM3";
                    break;
                default:
                    yeniDurum = "DURUM2";
                    break;
            }
            // A stored total that is not numeric throws here, before any save. In that case the
            // money, the wait and the state all stay unchanged together.
            long yeniToplam = Long.parseLong(toplamPara) + miktar;
            String yeniUyduVerisi = GameUtils.degistir(uyduVerisi, "#", 3, String.valueOf(gun));
            String yeniUlkeVerisi = GameUtils.degistir(ulkeVerisi, "#", 17, yeniDurum);
            // The three keys are saved one after another. A failure partway through would leave
            // the money updated but the wait or the state not updated.
            ayarKaydet("oyuncu_toplam_para", String.valueOf(yeniToplam));
            ayarKaydet("oyuncu_uydu", yeniUyduVerisi);
            ayarKaydet("oyunULKE" + ulke_id, yeniUlkeVerisi);
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    /**
     * This is a static bridge like the others, forwarding to showErrorToastShort with the same arguments.
     */
    public static void showToast(Activity_ulkeler activity_ulkeler, String metin, int deger) {
        activity_ulkeler.showErrorToastShort(metin, deger);
    }

    // HUD
    public LinearLayout xml_ulkebilgilerTRADE_LAYOUT;
    public TextView xml_ulkebilgilerSIRALAMA, xml_ulkebilgilerUSTBILGI, xml_ulkebilgilerORTABILGI;
    public ImageView xml_ulkebilgilerBAYRAK;
    public ImageButton xml_ulkebilgilerBTNGERI, xml_ulkebilgilerYON_LEFT, xml_ulkebilgilerYON_RIGHT;

    // ÖZELLİKLER
    public ImageButton xml_ulkebilgilerBM, xml_ulkebilgilerKURULUSBTN;

    // BAŞLIKLAR FABRİKALAR
    public ImageButton xml_ulkebilgiler_buz_ortak, xml_ulkebilgiler_buz_adam, xml_ulkebilgiler_buz_ticaret, xml_ulkebilgiler_buz_bina;

    // AJANLAR
    public ImageButton xml_ulkebilgilerAJAN1, xml_ulkebilgilerAJAN2, xml_ulkebilgilerAJAN3, xml_ulkebilgilerAJAN4;
    public Button xml_ulkebilgiler_topla1, xml_ulkebilgiler_topla2, xml_ulkebilgiler_topla3;

    // GELİR GİDER
    public ImageButton xml_ulkebilgilerA1, xml_ulkebilgilerA2, xml_ulkebilgilerA3, xml_ulkebilgilerA4;
    // DOLANDIRICILIK
    public ImageButton xml_ulkebilgilerD1, xml_ulkebilgilerD2, xml_ulkebilgilerD3, xml_ulkebilgilerD4;
    // MİLLETLER BİRLİĞİ
    public ImageButton xml_ulkebilgilerMB1, xml_ulkebilgilerMB2, xml_ulkebilgilerMB3, xml_ulkebilgilerMB4;

    /**
     * Index of the country shown on this screen. It builds the preference key "oyunULKE" + index
     * used by the ceasefire dialog.
     */
    public int ulke_sira_ac;

    /**
     * Binds every view once and routes all clicks to this activity's onClick. Any missing view
     * causes a NullPointerException at the first setOnClickListener, and the outer catch only logs
     * it, so the listeners and images after that point are never set.
     */
    private void initViews() {
        try {
            // HUD
            xml_ulkebilgilerTRADE_LAYOUT = findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            xml_ulkebilgilerSIRALAMA = findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            xml_ulkebilgilerUSTBILGI = findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            xml_ulkebilgilerORTABILGI = findViewById(R.id.xml_ulkebilgilerORTABILGI);

            xml_ulkebilgilerBAYRAK = findViewById(R.id.xml_ulkebilgilerBAYRAK);
            xml_ulkebilgilerBTNGERI = findViewById(R.id.xml_ulkebilgilerBTNGERI);
            xml_ulkebilgilerYON_LEFT = findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            xml_ulkebilgilerYON_RIGHT = findViewById(R.id.xml_ulkebilgilerYON_RIGHT);

            // ÖZELLİKLER
            xml_ulkebilgilerBM = findViewById(R.id.xml_ulkebilgilerBM);
            xml_ulkebilgilerKURULUSBTN = findViewById(R.id.xml_ulkebilgilerKURULUSBTN);

            // BAŞLIKLAR FABRİKALAR
            xml_ulkebilgiler_buz_ortak = findViewById(R.id.xml_ulkebilgiler_buz_ortak);
            xml_ulkebilgiler_buz_adam = findViewById(R.id.xml_ulkebilgiler_buz_adam);
            xml_ulkebilgiler_buz_ticaret = findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
            xml_ulkebilgiler_buz_bina = findViewById(R.id.xml_ulkebilgiler_buz_bina);

            // AJANLAR
            xml_ulkebilgilerAJAN1 = findViewById(R.id.xml_ulkebilgilerAJAN1);
            xml_ulkebilgilerAJAN2 = findViewById(R.id.xml_ulkebilgilerAJAN2);
            xml_ulkebilgilerAJAN3 = findViewById(R.id.xml_ulkebilgilerAJAN3);
            xml_ulkebilgilerAJAN4 = findViewById(R.id.xml_ulkebilgilerAJAN4);
            xml_ulkebilgiler_topla1 = findViewById(R.id.xml_ulkebilgiler_topla1);
            xml_ulkebilgiler_topla2 = findViewById(R.id.xml_ulkebilgiler_topla2);
            xml_ulkebilgiler_topla3 = findViewById(R.id.xml_ulkebilgiler_topla3);

            // GELİR GİDER
            xml_ulkebilgilerA1 = findViewById(R.id.xml_ulkebilgilerA1);
            xml_ulkebilgilerA2 = findViewById(R.id.xml_ulkebilgilerA2);
            xml_ulkebilgilerA3 = findViewById(R.id.xml_ulkebilgilerA3);
            xml_ulkebilgilerA4 = findViewById(R.id.xml_ulkebilgilerA4);
            // DOLANDIRICILIK
            xml_ulkebilgilerD1 = findViewById(R.id.xml_ulkebilgilerD1);
            xml_ulkebilgilerD2 = findViewById(R.id.xml_ulkebilgilerD2);
            xml_ulkebilgilerD3 = findViewById(R.id.xml_ulkebilgilerD3);
            xml_ulkebilgilerD4 = findViewById(R.id.xml_ulkebilgilerD4);
            // MİLLETLER BİRLİĞİ
            xml_ulkebilgilerMB1 = findViewById(R.id.xml_ulkebilgilerMB1);
            xml_ulkebilgilerMB2 = findViewById(R.id.xml_ulkebilgilerMB2);
            xml_ulkebilgilerMB3 = findViewById(R.id.xml_ulkebilgilerMB3);
            xml_ulkebilgilerMB4 = findViewById(R.id.xml_ulkebilgilerMB4);

            // The same views under the names the other parts of this class read them by.
            haracet = xml_ulkebilgilerSIRALAMA;
            headerText = txtDiplomacySag = xml_ulkebilgilerUSTBILGI;
            countryRewardsSolTxt = xml_ulkebilgilerORTABILGI;
            flagImage = countryImageSag = xml_ulkebilgilerBAYRAK;
            secbtn_LAY = xml_ulkebilgilerTRADE_LAYOUT;
            btnIlk = xml_ulkebilgilerYON_LEFT; btnSon = xml_ulkebilgilerYON_RIGHT;
            BM_BT = xml_ulkebilgilerBM; allianceButton = ImgFlag = R_BT = xml_ulkebilgilerKURULUSBTN;
            btnHizmet = Gq_BT = xml_ulkebilgiler_buz_ortak; btnAjanAtak = Hq_BT = xml_ulkebilgiler_buz_adam; btnMore = Iq_BT = xml_ulkebilgiler_buz_bina;
            ajan_1 = AI_BT = xml_ulkebilgilerAJAN1; ajan_2 = Aq_BT = xml_ulkebilgilerAJAN2; ajan_3 = Bq_BT = xml_ulkebilgilerAJAN3; ajan_4 = Cq_BT = xml_ulkebilgilerAJAN4;
            btnTopla1 = xml_ulkebilgiler_topla1; btnTopla2 = xml_ulkebilgiler_topla2; btnTopla3 = xml_ulkebilgiler_topla3;
            saldiri_siber = A1_BT = xml_ulkebilgilerA1; saldiri_fuze = A2_BT = xml_ulkebilgilerA2; saldiri_ucak = A3_BT = xml_ulkebilgilerA3; saldiri_tank = A4_BT = xml_ulkebilgilerA4;
            btnDostluk = bc_anlasma = Dq_BT = xml_ulkebilgilerD1; Aqq_BT = xml_ulkebilgilerD2; D3q_BT = xml_ulkebilgilerD3; suikast = D4q_BT = xml_ulkebilgilerD4;
            Jq_BT = xml_ulkebilgilerMB2;

            // TIKLA LİSTENERA
            xml_ulkebilgilerBTNGERI.setOnClickListener(this);
            xml_ulkebilgilerYON_LEFT.setOnClickListener(this);
            xml_ulkebilgilerYON_RIGHT.setOnClickListener(this);

            xml_ulkebilgilerBM.setOnClickListener(this);
            xml_ulkebilgilerKURULUSBTN.setOnClickListener(this);

            // FABRİKA
            xml_ulkebilgiler_buz_ortak.setOnClickListener(this);
            xml_ulkebilgiler_buz_adam.setOnClickListener(this);
            xml_ulkebilgiler_buz_ticaret.setOnClickListener(this);
            xml_ulkebilgiler_buz_bina.setOnClickListener(this);

            // AJANLAR
            xml_ulkebilgilerAJAN2.setOnClickListener(this);
            xml_ulkebilgilerAJAN3.setOnClickListener(this);
            xml_ulkebilgilerAJAN4.setOnClickListener(this);
            xml_ulkebilgilerAJAN1.setOnClickListener(this);

            // GELİR GİDER
            xml_ulkebilgilerA1.setOnClickListener(this);
            xml_ulkebilgilerA2.setOnClickListener(this);
            xml_ulkebilgilerA3.setOnClickListener(this);
            xml_ulkebilgilerA4.setOnClickListener(this);
            // DOLANDIRICILIK
            xml_ulkebilgilerD1.setOnClickListener(this);
            xml_ulkebilgilerD2.setOnClickListener(this);
            xml_ulkebilgilerD3.setOnClickListener(this);
            xml_ulkebilgilerD4.setOnClickListener(this);
            // MİLLETLER BİRLİĞİ
            xml_ulkebilgilerMB1.setOnClickListener(this);
            xml_ulkebilgilerMB2.setOnClickListener(this);
            xml_ulkebilgilerMB3.setOnClickListener(this);
            xml_ulkebilgilerMB4.setOnClickListener(this);

            // HAZNE TOPLA BTN
            xml_ulkebilgiler_topla1.setOnClickListener(this);
            xml_ulkebilgiler_topla2.setOnClickListener(this);
            xml_ulkebilgiler_topla3.setOnClickListener(this);

            // Image loading has its own try, so a Glide failure is logged without touching the
            // listeners already attached. Each image falls back to resim_hata if loading fails.
            try {
                Glide.with(this)
                        .load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerYON_LEFT);
                Glide.with(this)
                        .load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerYON_RIGHT);
                Glide.with(this).
                        load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_ortak);
                Glide.with(this).
                        load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_adam);
                Glide.with(this).
                        load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_ticaret);
                Glide.with(this).
                        load(R.drawable.konsolosluk) //konsolosluk
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_bina);
                Glide.with(this).
                        load(R.drawable.savas_baris) // barış
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD1);
                Glide.with(this).
                        load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD2);
                Glide.with(this).
                        load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD3);
                Glide.with(this).
                        load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD4);
                Glide.with(this).
                        load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB1);
                Glide.with(this).
                        load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB2);
                Glide.with(this).
                        load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB3);
                Glide.with(this).
                        load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB4);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static entry point that hands the prepared spannable lines to the given activity's war
     * status dialog.
     */
    public static void showSpannables(Activity_ulkeler yer, SpannableString[] values) {
        yer.showWarStatusDialog(values);
    }

    /**
     * Offers the player a ceasefire with the country at index ulke_sira_ac. girilenTutar is a
     * percentage of the treasury, and min..max gives a lower bound for the price. The dialog
     * cannot be cancelled, so only the two buttons close it.
     */
    public void showCeasefireDialog(int girilenTutar, int min, int max) {
        try {
            // Full-screen themed dialog with no title and a transparent window background, so only
            // the custom layout shows.
            final Dialog barisdialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            barisdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            barisdialog.setContentView(R.layout.custom_anlasma_baris);
            barisdialog.setCancelable(false);
            // getWindow() can return null; requireNonNull turns that into an exception here, which
            // the outer catch then logs.
            Objects.requireNonNull(barisdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView xml_customATESKESMESAJ = barisdialog.findViewById(R.id.xml_customATESKESMESAJ);
            Button xml_customATESKES1 = barisdialog.findViewById(R.id.xml_customATESKES1);
            Button xml_customATESKES2 = barisdialog.findViewById(R.id.xml_customATESKES2);
            // Treasury and currency symbol are stored as strings in this private preference file.
            // Missing values default to "0" and "$".
            SharedPreferences prefdokuz = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String hazneStr1 = prefdokuz.getString("oyuncu_toplam_para", "0");
            String sembol = prefdokuz.getString("oyuncu_sembol", "$");
            // Price of the ceasefire as a percentage of the player's treasury, using integer
            // division: a treasury of 12,345 at 10 gives 1,234 and the remainder is dropped. The
            // multiplication happens in long, so a large treasury times the percentage does not
            // overflow int before the division. A non-numeric stored value throws here, and the
            // outer catch then logs the error and no dialog is shown.
            long yuzdeFiyat = ((Long.parseLong(hazneStr1) * girilenTutar) / 100);
            // The asking price is never below the value GameUtils.valueInRange returns for
            // min..max, so a small or empty treasury still faces a nonzero demand. That value is
            // drawn once here, and the same price is shown and later charged.
            long istenen = Math.max(yuzdeFiyat, GameUtils.valueInRange(min, max));
            // Balance the player would have left after paying the demand; it can be negative and
            // only drives the accept button's state.
            long kalanHazne = Long.parseLong(hazneStr1) - istenen;
            GameUtils.log(">>> " + girilenTutar);
            GameUtils.log(">>> " + yuzdeFiyat);
            // Strictly greater than zero: paying the whole treasury and ending at exactly 0 counts
            // as unaffordable, so the accept button is greyed out and disabled.
            if (kalanHazne > 0) {
                xml_customATESKES1.setEnabled(true);
                xml_customATESKES1.setAlpha(1f);
                xml_customATESKES1.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            } else {
                xml_customATESKES1.setEnabled(false);
                xml_customATESKES1.setAlpha(0.4f);
                xml_customATESKES1.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }
            xml_customATESKESMESAJ.setText(TextUtils.concat(GameUtils.colorSpan(getResources().getString(R.string.baris_talep) + "\n", "#633517", 0.9f),
                    GameUtils.colorSpan(getResources().getString(R.string.baris_istenen), "#000000", 0.9f), // siyah
                    GameUtils.colorSpan((GameUtils.formatNumber((String.valueOf(istenen)))) + " " + sembol, "#a6001a", 0.9f)
            ));
            xml_customATESKES1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps closer than 640 ms to the last recorded click are ignored, so a
                        // double tap cannot charge the price twice. The click time is shared with
                        // the rest of the activity through getLastClickTime/setLastClickTime.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());
                        // tıklama aralığı
                        SharedPreferences prefdokuz = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String guncelHazne = prefdokuz.getString("oyuncu_toplam_para", "0");
                        // Record of the country currently open on this screen, keyed by its index
                        // ulke_sira_ac. If the key is missing the placeholder "HATA" is used, and
                        // the field replace below then works on that string.
                        String ulkeKaydi = prefdokuz.getString("oyunULKE" + ulke_sira_ac, "HATA");
                        long prospectToplam = Long.parseLong(guncelHazne) - istenen;

                        // Same strictly positive rule as when the dialog was built, so the player
                        // can never be driven to a zero or negative treasury.
                        if (prospectToplam > 0) {
                            // Sets field 17 of the '#'-separated country record to DURUM1. This is
                            // the state change the player pays for.
                            ulkeKaydi = GameUtils.replaceField(ulkeKaydi, "#", 17, "DURUM1");
                            // The country record is saved before the treasury is debited. If an
                            // exception interrupts between the two saves, the state change can
                            // stick without the charge.
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + ulke_sira_ac, ulkeKaydi);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(prospectToplam));
                            // Refresh only after both values are saved, so the screen reads the
                            // new state and balance.
                            refreshScreen(Activity_ulkeler.this);
                            barisdialog.dismiss();
                            showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);

                        } else {
                            // Reached only if the balance dropped after the dialog opened. The
                            // dialog closes and nothing is charged or saved.
                            barisdialog.dismiss();
                            GameUtils.showColoredMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }

                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            xml_customATESKES2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());
                        // Declining only closes the dialog and shows a message; no preference is
                        // written.
                        barisdialog.dismiss();
                        showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            barisdialog.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

	public String sinif = "ASKER";
	public int ulkeindex;
	public String ulke = "AL";
	public ImageButton kapat;
	public Button faaliyet,tamamla;
	@SuppressLint("SetTextI18n")
	public void ulketiklama()
	{
		try {
			String[] yazim11 = {
					getResources().getString(R.string.savas_envanter1) ,
					getResources().getString(R.string.savas_envanter2) ,
					getResources().getString(R.string.savas_envanter3) ,
					getResources().getString(R.string.savas_envanter4) ,
					getResources().getString(R.string.savas_envanter5) ,
					getResources().getString(R.string.savas_envanter6)
					, getResources().getString(R.string.savas_envanter7),
					getResources().getString(R.string.savas_envanter8),
					getResources().getString(R.string.savas_envanter9)
					,getResources().getString(R.string.savas_envanter10)
			};
			String[] yazlar = {
					getResources().getString(R.string.fabrika_detay1),
					getResources().getString(R.string.fabrika_detay2),
					getResources().getString(R.string.fabrika_detay3),
					getResources().getString(R.string.fabrika_detay4),
					getResources().getString(R.string.fabrika_detay5),
					getResources().getString(R.string.fabrika_detay6),
					getResources().getString(R.string.fabrika_detay7),
					getResources().getString(R.string.fabrika_detay8),
					getResources().getString(R.string.fabrika_detay9),
					getResources().getString(R.string.fabrika_detay10)
					,getResources().getString(R.string.fabrika_detay11),
					getResources().getString(R.string.fabrika_detay12),
					getResources().getString(R.string.fabrika_detay13),
					getResources().getString(R.string.fabrika_detay14),
					getResources().getString(R.string.fabrika_detay15),
					getResources().getString(R.string.fabrika_detay16),
					getResources().getString(R.string.fabrika_detay17)
					,getResources().getString(R.string.fabrika_detay18),
					getResources().getString(R.string.fabrika_detay19),
					getResources().getString(R.string.fabrika_detay20)
			};
			final Dialog ekle = new Dialog(this, R.style.Tema_Tam_Ekran);
			ekle.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ekle.setContentView(R.layout.custom_beraber_uret1);
			ekle.setCancelable(true);
			// The dialog window background is made transparent; requireNonNull fails fast if the
			// dialog has no window.
			Objects.requireNonNull(ekle.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final TextView tanitim1 = ekle.findViewById(R.id.cus_beraber6155_text_ust);
			final TextView tanitim2 = ekle.findViewById(R.id.cus_beraber6155_text_orta1);
			final TextView tanitim3 = ekle.findViewById(R.id.cus_beraber6155_text_orta2);
			final RadioGroup grup = ekle.findViewById(R.id.cus_beraber6155_radio_grup);
			final Spinner spinn1 = ekle.findViewById(R.id.cus_beraber6155_spin1);
			final Spinner spinn2 = ekle.findViewById(R.id.cus_beraber6155_spin2);
			final Button ekle6 = ekle.findViewById(R.id.cus_beraber6155_baslat);
			SharedPreferences kullanici = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
////////////////burada hazırlıklar
			String ulkebilgisi = kullanici.getString("oyunULKE"+ulkeindex,"");
			String ulkeislemdurum = GameUtils.splitPart(ulkebilgisi,17);
			// '#'-separated record of the running joint production
			String veriler = kullanici.getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
			String islemdurum = GameUtils.splitPart(veriler,0);
			String ulke611 = GameUtils.splitPart(veriler,1);
			String gun611 = GameUtils.splitPart(veriler,3);
			String sinif611 = GameUtils.splitPart(veriler,4);
			String ACIKLAMA611 = GameUtils.splitPart(veriler,5);
			String TUTAR611 = GameUtils.splitPart(veriler,6);
			String indirimOrani = GameUtils.splitPart(veriler,8);
			String kalanBekleme = GameUtils.splitPart(veriler,9);
			try {
				// Status "1" means a joint production is already running, so the form is hidden
				// and only its summary is shown.
				if (islemdurum.equals("1")) {
					tanitim1.setBackgroundResource(android.R.color.transparent);
					tanitim2.setVisibility(View.GONE);
					tanitim3.setVisibility(View.GONE);
					grup.setVisibility(View.GONE);
					spinn1.setVisibility(View.GONE);
					spinn2.setVisibility(View.GONE);
					ekle6.setVisibility(View.GONE);
					ekle6.setEnabled(false);
					// The partner index in field 1 replaces the "11111" placeholder; a non-numeric
					// field throws and is reported by the catch below.
					String kadlar1 = getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111",ulkeAdiGetir(Integer.parseInt(ulke611)));
					SpannableString spannable0 = GameUtils.styledText(kadlar1+"...\n","#154889",1.3f);
					SpannableString spannable1 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure),"#000000",1.1f);
					SpannableString spannable2 = GameUtils.styledText(gun611+" "+getResources().getString(R.string.sadece_gun)+"\n\n","#7b5141",1.1f);
					SpannableString spannable3;
					// Field 5 is an index into yazim11 for soldiers or yazlar for factories; an
					// index outside the chosen array throws and lands in the catch below.
					if (sinif611.equals("ASKER"))
					{spannable3 = GameUtils.styledText(yazim11[Integer.parseInt(ACIKLAMA611)] + " (" + TUTAR611 + "x)","#004d33",1.3f);}
					else
					{spannable3 = GameUtils.styledText(yazlar[Integer.parseInt(ACIKLAMA611)] + " (" + TUTAR611 + "x)","#004d33",1.3f);}

					spannable0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tanitim1.setText(TextUtils.concat(spannable0,spannable1,spannable2,spannable3));
				}
				else
					{
						// A new request is only offered when field 17 of this country's record is
						// "DURUM1"; any other state shows the restriction message instead.
						if (ulkeislemdurum.equals("DURUM1"))
						{
							// Field 9 is a remaining wait in days; while it is not "0" the form is
							// hidden and the wait is shown.
							if (kalanBekleme.equals("0"))
							{
							String bilgi1 = "\u2022 " + getResources().getString(R.string.beraber825966_info1) + "\n";
							String bilgi2 = "\u2022 " + getResources().getString(R.string.beraber825966_info2) + "\n";
							String bilgi3 = "\u2022 " + getResources().getString(R.string.beraber825966_info3) + "\n";
							SpannableString oran = GameUtils.styledText(getResources().getString(R.string.beraber825966_info4) + "%" + indirimOrani,"#a02128",1.0f);
							tanitim1.setText(TextUtils.concat(bilgi1,bilgi2,bilgi3,oran));
							grup.setEnabled(true);
							spinn1.setEnabled(true);
							spinn2.setEnabled(true);
							ekle6.setEnabled(true);
							ekle6.setAlpha(1.0f);
							ekle6.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
							} else {
								grup.setEnabled(false);
								spinn1.setEnabled(false);
								spinn2.setEnabled(false);
								SpannableString spannable = GameUtils.styledText(getResources().getString(R.string.beraber825966_sayfa_fabrika)+"\n","#154889",1.1f);
								SpannableString spannable2 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure)+kalanBekleme+" "+getResources().getString(R.string.sadece_gun),"#000000",1.1f);
								tanitim1.setText(TextUtils.concat(spannable,spannable2));
								tanitim1.setGravity(Gravity.CENTER_HORIZONTAL);
								tanitim1.setBackgroundResource(android.R.color.transparent);
								tanitim2.setVisibility(View.GONE);tanitim3.setVisibility(View.GONE); grup.setVisibility(View.GONE);spinn1.setVisibility(View.GONE); spinn2.setVisibility(View.GONE);
								ekle6.setVisibility(View.GONE);	ekle6.setEnabled(false);
						}
					}else {
							grup.setEnabled(false);
							spinn1.setEnabled(false);
							spinn2.setEnabled(false);
							SpannableString spannable = GameUtils.styledText(getResources().getString(R.string.beraber825966_sayfa_sadece),"#a02128",1.1f);
							tanitim1.setText(TextUtils.concat(spannable));
							tanitim1.setGravity(Gravity.CENTER_HORIZONTAL);
							tanitim1.setBackgroundResource(android.R.color.transparent);
							tanitim2.setVisibility(View.GONE);tanitim3.setVisibility(View.GONE); grup.setVisibility(View.GONE);spinn1.setVisibility(View.GONE); spinn2.setVisibility(View.GONE);
							ekle6.setVisibility(View.GONE);	ekle6.setEnabled(false);
						}
					}
			} catch (Exception e) {
				// The nested catch shows a second error if reporting the first one fails itself.
				try {
					GameUtils.showError(e.getMessage());
				} catch (Exception ex) {
					GameUtils.showError(ex.getMessage());
				}
			}
			// Quantity labels for spinn2; their order must match the tutar array used when the
			// request is sent.
			String[] miktarEtiketleri = {getResources().getString(R.string.beraber825966_miktar1),getResources().getString(R.string.beraber825966_miktar2),getResources().getString(R.string.beraber825966_miktar3),};
			try {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, miktarEtiketleri);
				adapter.setDropDownViewResource(R.layout.aps_spinner_background);
				spinn2.setAdapter(adapter);}
			catch (Exception e){GameUtils.showError(e.getMessage());}
			// Switching the radio button swaps spinn1's list between soldier and factory items and
			// stores the chosen class in sinif, which decides the pricing path on submit.
			grup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					 if (checkedId == R.id.cus_beraber6155_radio_sec1) {
						try {
							sinif = "ASKER";
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, yazim11);
							adapter.setDropDownViewResource(R.layout.aps_spinner_background);
							spinn1.setAdapter(adapter);
							applyPanelState(Activity_ulkeler.this, indirimOrani, ekle6, spinn1,spinn2);
						} catch (Exception e) {
							try {
								GameUtils.showError(e.getMessage());
							} catch (Exception ex) {
								GameUtils.showError(ex.getMessage());
							}
						}
					}
					else if (checkedId == R.id.cus_beraber6155_radio_sec2) {
						try {
							sinif = "FABRIKA";
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, yazlar);
							adapter.setDropDownViewResource(R.layout.aps_spinner_background);
							spinn1.setAdapter(adapter);
							applyPanelState(Activity_ulkeler.this, indirimOrani, ekle6, spinn1,spinn2);
						} catch (Exception e) {
							try {
								GameUtils.showError(e.getMessage());
							} catch (Exception ex) {
								GameUtils.showError(ex.getMessage());
							}
						}
					}
				}
			});
			// Checking the first option right after attaching the listener fills spinn1 with the
			// soldier list before the dialog opens.
			grup.check(R.id.cus_beraber6155_radio_sec1);
			spinn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					// Every spinner change re-evaluates the panel with the current selections and
					// rate.
					applyPanelState(Activity_ulkeler.this, indirimOrani, ekle6, spinn1,spinn2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			spinn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					applyPanelState(Activity_ulkeler.this, indirimOrani, ekle6, spinn1,spinn2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			ekle6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Debounce: a second tap within 750 ms of the last recorded click is
						// ignored, so one press cannot submit the request twice.
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 750L) {
							return;
						}
						setLastClickTime(SystemClock.elapsedRealtime());

						try{
							String[] tutar = {"50", "100", "500"};
							String bilgi1, gun611, yenibilgiler;
							long TOPLAMPARA2;
							String bilgi3 = String.valueOf(spinn1.getSelectedItemPosition());
							// Spinner positions 0..2 map to quantities 50, 100 and 500; this array
							// must stay in step with the three labels in miktarEtiketleri.
							String bilgi4 = tutar[spinn2.getSelectedItemPosition()];
							if (sinif.equals("ASKER")) {
								// The soldier price table is read with an offset of 5, so spinner
								// position 0 maps to askerPrices[5]; the ten soldier labels need
								// at least fifteen entries there.
								bilgi1 = GameUtils.askerPrices[spinn1.getSelectedItemPosition() + 5];
								// Soldier duration is item position times 4 plus quantity divided
								// by 26 (integer division), e.g. position 2 with 500 units gives 8
								// + 19 = 27 days.
								gun611 = String.valueOf(Long.parseLong(bilgi3) * 4L + (Long.parseLong(bilgi4) / 26L));
							} else {
								bilgi1 = GameUtils.factoryPrices[spinn1.getSelectedItemPosition()];
								gun611 = String.valueOf(Activity_fabrika.calculateProductionDays(Long.parseLong(bilgi4), Long.parseLong(bilgi1)));
							}
							long bilgi2 = Long.parseLong(bilgi1) * Integer.parseInt(bilgi4);
							// The discount rate stored in field 8 is turned into a payable share:
							// with the default "10" the fee is computed on 90 against the base
							// cost bilgi2.
							long TOPLAM61 = GameUtils.calculateFee(100 - Integer.parseInt(indirimOrani), bilgi2);
							// The new record follows the same ten-field '#' layout that is read
							// above: field 0 "1" marks a running job, field 1 the partner country
							// index, field 3 the days, field 4 the class, field 5 the item
							// position, field 6 the quantity, field 7 the fee, and fields 8 and 9
							// are reset to 10 and 15.
							yenibilgiler = "1#" + ulkeindex + "#9999#" + gun611 + "#" + sinif + "#" + bilgi3 + "#" + bilgi4 + "#" + TOPLAM61 + "#10#15";
							String PARA = kullanici.getString("oyuncu_toplam_para", "0");
							TOPLAMPARA2 = Long.parseLong(PARA) - TOPLAM61;
							// A purchase that would leave exactly zero money is refused; the
							// balance must stay strictly positive after paying.
							if (TOPLAMPARA2 > 0) {
								final String ulkebilgi1 = getCountryName(Activity_ulkeler.this, ulkeindex);
								String kadlar2 = getResources()
										.getString(R.string.beraber825966_sayfa_kabul)
										.replace("11111",ulkebilgi1);
								String kadlar3 = getResources()
										.getString(R.string.beraber825966_sayfa_red)
										.replace("11111",ulkebilgi1);
								String bassa = kadlar3;
								// With randomInt over 1..100, values above 20 accept the request
								// (about 80% if the bounds are inclusive); only on acceptance are
								// the job record and the reduced balance saved, so a refusal costs
								// nothing.
								int rast = GameUtils.randomInt(1,100);
								if (rast > 20) {
									bassa = kadlar2;
									saveSetting(Activity_ulkeler.this, "beraber_uret", yenibilgiler);
									saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(TOPLAMPARA2));
									ekle.dismiss();
									showResultDialog(Activity_ulkeler.this, bassa, R.drawable.resim_uygun);
								} else {ekle.dismiss();
									showResultDialog(Activity_ulkeler.this, bassa, R.drawable.resim_hata);
								}

							} else {GameUtils.showMessage(Activity_ulkeler.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
						}catch (Exception e3){ GameUtils.showError(e3.getMessage());}

					} catch (Exception e3) {GameUtils.showError(e3.getMessage());}

				}
			});
			ekle.show();
		} catch (Exception e)
		{
			GameUtils.showError(e.getMessage());
		}
	}
	/**
	 * Shows a simple dialog with a title and a scrollable body; the close button uses a 630 ms
	 * debounce.
	 */
	public void showReportDialog(String BASLIK, String BILGI)
	{
		try {
			final Dialog ekle = new Dialog(this, R.style.Tema_Tam_Ekran);
			ekle.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ekle.setContentView(R.layout.custom_casus_normal);
			ekle.setCancelable(true);
			final TextView baslikYazi = ekle.findViewById(R.id.xml_casusnraporbilgi1);
			final TextView bilgiYazi = ekle.findViewById(R.id.xml_casusnraporbilgi2);
			final ImageButton kapatButon = ekle.findViewById(R.id.xml_casusnraporkapat);
			// Lets long report text scroll inside the fixed-size TextView.
			bilgiYazi.setMovementMethod(new ScrollingMovementMethod());
			baslikYazi.setText(BASLIK);
			bilgiYazi.setText(BILGI);
			kapatButon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						if (SystemClock.elapsedRealtime() - getLastClickTime() < 630L) {
							return;
						}
						setLastClickTime(SystemClock.elapsedRealtime());

						ekle.dismiss();

					} catch (Exception e2) {
						GameUtils.showError(e2.getMessage());
					}
				}
			});
			ekle.show();
		}catch (Exception e){
			GameUtils.showError(e.getMessage());
		}
	}
	@Override
	public void onBackPressed() {GameUtils.openScreen(this, getPackageName(), "Activity_oyun_ekran");}

	public TextView headerText;
	public ImageView flagImage;
	public ImageButton allianceButton;
	// TUSLARA AYNI ANDA BASMAYI ENGELLEMEK ICIN
	private static long ULKEIMKANLARI_lastClickTime = 0;

    /** Every part of this class reads the shown country's index under its own name. */
    private void loadCountryData() {
        countryIndex = iso_kod_iniz = country_id = ulkeGoz = SECILEN_ULKE_SIRA = iUlke = ulke_id = ulke_sira_ac = ulkeindex = ulkeID;
        resetConqueredCountry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BILDIRIM CUBUGUNU GIZLE
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // DIL AYARI
        SharedPreferences oyun_kayit = getSharedPreferences("dat60175322", 0);
        // The saved language falls back to "en" when nothing has been stored yet.
        String dil_kodu = oyun_kayit.getString("oyun_ayar_dil", "en");
        Locale myLocale = new Locale(dil_kodu);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // The configuration is updated before setContentView so the inflated layout and later
        // getString calls resolve in the chosen language.
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);

        // LOAD VIEWS
        initViews();

        Bundle b = getIntent().getExtras();

        // Without extras there is no country to show. The data and UI are not loaded, and only the
        // action buttons are hidden.
        if (b != null) {
            // Falls back to 0 when the extras bundle exists but has no "ulkeID" key.
            ulkeID = b.getInt("ulkeID", 0);

        // Ülke verisini çek
        loadCountryData();
        // Refreshed only after loadCountryData, so the UI reads data that is already loaded.
        refreshCountryUi();

        // A failure to load or start an animation is reported, and the screen stays usable without
        // it.
        try {
            Animation ust_aciklama_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
            Animation alt_aciklama_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
            Animation simge_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);

            headerText.startAnimation(ust_aciklama_anim);
            flagImage.startAnimation(alt_aciklama_anim);
            allianceButton.startAnimation(simge_anim);
        } catch (Exception hata) {
            GameUtils.showError(hata.getMessage());
        }

    }else{
        hideActionButtons();
    }

}
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.xml_ulkebilgilerBTNGERI) {
                // MAKS 1 CLICK / 300ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 300) {
                    return;
                }
                // The timestamp is stored only after the gate passes, so ignored taps do not
                // extend the wait.
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();

            } else if(v.getId()==R.id.xml_ulkebilgilerYON_LEFT){
                // MAKS 1 CLICK / 330ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 330) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Intent ulkeINFO = new Intent(this, Activity_ulkeler.class);
                    // Moves to the previous country by opening the same activity with a lower ID.
                    // The new screen then does its own load in onCreate.
                    ulkeINFO.putExtra("ulkeID", ulkeID - 1);
                    // With CLEAR_TOP, if this activity is already in the task, the activities
                    // above it are cleared instead of stacking ever more country screens.
                    ulkeINFO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ulkeINFO);
                    // Turns off the transition animation, so paging between countries looks like
                    // an in-place change.
                    overridePendingTransition(0, 0);
                } catch (Exception exceptSMG) {GameUtils.showError(exceptSMG.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerYON_RIGHT){
                // MAKS 1 CLICK / 330ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 330) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Intent ulkeINFO = new Intent(this, Activity_ulkeler.class);
                    // Same as the left arrow, with the next ID.
                    ulkeINFO.putExtra("ulkeID", ulkeID + 1);
                    ulkeINFO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ulkeINFO);
                    overridePendingTransition(0, 0);
                } catch (Exception exceptSMG) {GameUtils.showError(exceptSMG.getMessage());}

            // BM
            } else if(v.getId()==R.id.xml_ulkebilgilerBM){
                // MAKS 1 CLICK / 400ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime <400) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                   // Premium-only feature. Any other account type gets the generic InfoDialog
                   // instead. Each branch has its own catch, so a dialog failure is reported
                   // without reaching the outer handler.
                   if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                       try{
                          referandumGUI();
                       } catch (Exception eMSG){
                          GameUtils.showError(eMSG.getMessage());
                       }
                   }else {
                       try{
                           InfoDialog msg = new InfoDialog(this,getResources());
                           msg.show();
                       } catch (Exception eMSG){
                           GameUtils.showError(eMSG.getMessage());
                       }
                   }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // KURULUS
            } else if(v.getId()==R.id.xml_ulkebilgilerKURULUSBTN){
                // MAKS 1 CLICK / 400ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 400) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                   if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                       try{
                          showEstablishmentDialog();
                       } catch (Exception eMSG){
                          GameUtils.showError(eMSG.getMessage());
                       }
                   }else {
                       try{
                           InfoDialog msg = new InfoDialog(this,getResources());
                           msg.show();
                       } catch (Exception eMSG){
                           GameUtils.showError(eMSG.getMessage());
                       }
                   }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // BOYALI ICON1
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_ortak){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                ulketiklama();

            // BOYALI ICON2
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_adam){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showSoldiersDialog();

            // BOYALI ICON3
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_ticaret){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_ORTAK_KAYDI = getSharedPreferences("dat60175322",0);
                // The country record is read by the key "oyunULKE" plus the ID. An empty default
                // means no saved record for this country.
                String oyun_ULKE_KAYDI = oyun_ORTAK_KAYDI.getString("oyunULKE"+ulkeID,"");

                // Field 19 holds the level that is turned into the status text, and field 20 is
                // the trade flag.
                String ticaretSeviye = GameUtils.getField(oyun_ULKE_KAYDI,19);
                String ticaretIstegi = GameUtils.getField(oyun_ULKE_KAYDI,20);
                // The two leading newlines separate this block from the trade line shown above it.
                SpannableString seviyeMetni = GameUtils.styledText("\n\n"+levelToStatus(ticaretSeviye),"#172035",0.8f);
                SpannableString istekMetni;
                // Only the exact value "1" counts as willing to trade and is shown in green. Any
                // other value, including an empty field, gives the red refusal text.
                if(ticaretIstegi.equals("1")) {
                    istekMetni = GameUtils.styledText(getResources().getString(R.string.ticaret_istek1) + "...", "#317f43", 0.8f);
                }else{
                    istekMetni = GameUtils.styledText(getResources().getString(R.string.ticaret_istek2) + "\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )", "#a02128", 0.8f);
                }
                    // The span covers the whole text, from 0 to its length, so every line of the
                    // status block uses normal alignment.
                    seviyeMetni.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, seviyeMetni.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                InfoDialog msg = new InfoDialog(Activity_ulkeler.this,getResources());
                // The trade line is passed first and the status block second, and the dialog shows
                // them in that order.
                msg.show(true, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{istekMetni,seviyeMetni}, R.drawable.fab_ticaret);
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // BOYALI ICON4
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_bina){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showConsulateDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN1){ //1
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                // The tech record is '#'-separated with ten fields. The all-zero default means
                // that with no save, every agent option is locked.
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 0 unlocks the first agent action. AJAN2 through AJAN4 check fields 1 to 3
                // in the same way.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 0).equals("1")) {
                    attemptAgentRecruit();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    // The locked message joins the warning, a blank line, the requirement text and
                    // the name of the specific tech for this agent.
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus1), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN2){ //2
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 1 of the tech record gates the economic report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 1).equals("1")) {
                    ekonomikRapor();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus2), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN3){ //3
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 2 of the tech record gates the military report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 2).equals("1")) {
                    askeriRapor();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus3), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN4){ //4
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 3 of the tech record gates the info report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 3).equals("1")) {
                    info_rapor();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus4), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerA1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // Each of A1 to A4 passes a different action-type string to the same starter. The
                // strings must match what startMilitaryAction expects.
                startMilitaryAction("SIBER");

            } else if(v.getId()==R.id.xml_ulkebilgilerA2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("FUZE");

            } else if(v.getId()==R.id.xml_ulkebilgilerA3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("UCAK");

            } else if(v.getId()==R.id.xml_ulkebilgilerA4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("KARA");

            } else if(v.getId()==R.id.xml_ulkebilgilerD1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                requestPeace();

            } else if(v.getId()==R.id.xml_ulkebilgilerD2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime <600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // The current ID is passed explicitly, so the dialog targets the country shown on
                // this screen.
                showTradeUpgradeDialog(ulkeID);

            } else if(v.getId()==R.id.xml_ulkebilgilerD3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                yasaliIsyanDavranis();

            } else if(v.getId()==R.id.xml_ulkebilgilerD4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showAssassinationDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerMB1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showMineDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerMB2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same premium gate as the BM and KURULUS buttons. MB3 and MB4 repeat it.
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            showPuppetDialog();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerMB3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            uyduDialogGoster();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerMB4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            showAtmosphereDialog();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgiler_topla1){ //1
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // The number passed (1, 2 or 3) selects which event to apply, and it matches the
                // topla button that was pressed.
                applyCountryEvent(1);
            } else if(v.getId()==R.id.xml_ulkebilgiler_topla2){ //2
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                applyCountryEvent(2);
            } else if(v.getId()==R.id.xml_ulkebilgiler_topla3){ //3
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                applyCountryEvent(3);
            }
        }catch (Exception eSend){
            GameUtils.showError(eSend.getMessage());
        }
    }

}
