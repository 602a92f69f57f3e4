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
                ((RequestBuilder) Glide.with(this).load(R.drawable.atmosfer_cihaz_res)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(xml_tes_pp_atmos_dunya);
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
                xml_tes_pp_atmos_orta.setText(TextUtils.concat(gUlkeDurum(dat_country), " (", dat_time_select, " ", getResources().getString(R.string.sadece_gun), ")"));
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

}
