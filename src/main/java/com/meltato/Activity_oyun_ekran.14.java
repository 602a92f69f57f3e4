package com.meltato;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import java.util.List;
import java.util.Objects;


public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public String para_birimi = "$"; // kendi ülke para birimimiz


    private int tahminedilen_saldiri_turu = 1;

    public List<String> str_listeleman;
    public List<Integer> int_listeleman;

    public Button butona;


    // ###################################################################
    // hazır mesaj pencerelerini çıkarmak için popups
    public static void veritabani_sqlplus_toast(Activity_oyun_ekran sofifl, int olay_resim, String degere) {sofifl.showWarningDialog(olay_resim,degere);}

    // ###################################################################
    public static void veritabani_sqlplus_basla(Activity_oyun_ekran sofifl) {sofifl.loadSportTraining();}

    // ###################################################################

    public static String uygulama_degeri_al(Activity_oyun_ekran say, CheckBox birinci) {return say.checkBoxToFlag(birinci);}


    private void rastgele_ticaret_dialog(int ulke_tanim, String ulke_isim) {
        try {
            Dialog ticaret_ulke_program_notification = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            ticaret_ulke_program_notification.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ticaret_ulke_program_notification.setContentView(R.layout.custom_oyun_kapat_onay);
            // The dialog cannot be cancelled, so only the two buttons can close it.
            ticaret_ulke_program_notification.setCancelable(false);
            // If the window is null, this throws. The outer catch logs it and the dialog is never
            // shown.
            Objects.requireNonNull(ticaret_ulke_program_notification.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //transp


            TextView metin_a = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccBILGI);
            Button buton_a = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccKAPAT1);
            Button buton_b = ticaret_ulke_program_notification.findViewById(R.id.xml_ccxccKAPAT2);


            // The amount is drawn once when the dialog is built, so the sum shown in the text is
            // the same one credited on accept.
            int para_miktari = GameUtils.randomInt(20000000, 40000000);

            // Text setup has its own try, so a failed string or format still leaves the buttons
            // wired and the dialog shown.
            try {
                SpannableString ss_rt1 = GameUtils.styledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a",  0.9f);
                SpannableString ss_rt2 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", ulke_isim) + "\n", "#000000", 0.7f);
                SpannableString ss_rt3 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
                SpannableString ss_rt4 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(para_miktari)) + " " + para_birimi, "#004d33", 0.7f);


                SpannableString ss_rt5 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
                SpannableString ss_rt6 = GameUtils.styledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);


                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the alignment covers exactly the current text
                // of each part.
                ss_rt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss_rt1.length(), 33);
                ss_rt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt2.length(), 33);
                ss_rt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt3.length(), 33);
                ss_rt4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss_rt4.length(), 33);

                metin_a.setText(TextUtils.concat(ss_rt1, ss_rt2,ss_rt3,ss_rt4));
                buton_a.setText(TextUtils.concat(ss_rt5));
                buton_b.setText(TextUtils.concat(ss_rt6));
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            buton_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Clicks less than 550 ms after the last recorded click are ignored. The
                        // timestamp is shared with every other button that uses getLastClickTime,
                        // so a click elsewhere can block this one.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 550){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            // The money is added before the country record is updated. If a later
                            // step throws, the money stays added and the dialog stays open.
                            adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(para_miktari));

                            SharedPreferences ulke_ozellikler_program_oku = getSharedPreferences("dat60175322",0);
                            // A missing country entry reads as "HATA" and still goes through
                            // replaceField and is written back.
                            String ef_ana_ulke0 = ulke_ozellikler_program_oku.getString("oyunULKE"+(ulke_tanim),"HATA");
                            // Field 17 of the "#"-separated country record is set to "DURUM1" to
                            // mark the accepted deal.
                            String ef_ana_ulke1 = GameUtils.replaceField(ef_ana_ulke0, "#", 17, "DURUM1");

                            Activity_oyun_ekran.veritabani_listemize_yazdir(Activity_oyun_ekran.this,"oyunULKE"+(ulke_tanim),ef_ana_ulke1);

                            // The screen is refreshed after both writes, so it shows the new money
                            // and the new country state.
                            updateScreen();

                            ticaret_ulke_program_notification.dismiss();
                            showEvent(Activity_oyun_ekran.this,getResources().getString(R.string.dostluk5967155724_son1),R.drawable.resim_uygun);
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            buton_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The decline button uses a shorter 450 ms window than the accept button.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 450){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        ticaret_ulke_program_notification.dismiss();
                        showEvent(Activity_oyun_ekran.this,getResources().getString(R.string.dostluk5967155724_son2),R.drawable.resim_hata);
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            ticaret_ulke_program_notification.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sums the bonuses of all active technology flags and stores the totals as strings.
     */
    private void teknoloji_bakim_hesapla() {
        try {
            SharedPreferences dosya8 = getSharedPreferences("dat60175322", 0);
            int o_para=0;
            int o_nufus=0;
            int o_mutluluk=0;


            // Levels 1 to 9 each hold ten "#"-separated flags, and every "1" adds that level's
            // bonus. Levels 1 and 2 add nothing. A level with no saved string counts as all zeros.
            // For example, two "1" flags on level 4 give 26 population and 220000 money.
            for (int i = 1; i <= 9; i++) {
                String mevcut_t_dizi1 = dosya8.getString("teknik_seviye"+ i, "0#0#0#0#0#0#0#0#0#0");
                for (int s = 0; s <= 9; s++) {
                    String degerimiz2 = GameUtils.getField(mevcut_t_dizi1, s);
                    if(degerimiz2.equals("1")){
                        if(i==3){o_nufus+=35;}
                        if(i==4){o_nufus+=13;o_para+=110000;}
                        if(i==5){o_para+=93000;}
                        if(i==6){o_para+=23000;o_nufus+=16;o_mutluluk+=1;}
                        if(i==7){o_para+=120000;}
                        if(i==8){o_para+=130000;}
                        if(i==9){o_para+=150000;}
                    }
                }
            }
            // The totals are rebuilt from zero on each call and overwrite the stored values, so
            // running this again does not add the bonuses twice.
            savePreference("teknik_mevcut_para",String.valueOf(o_para));
            savePreference("teknik_mevcut_nufus",String.valueOf(o_nufus));
            savePreference("teknik_mevcut_mutluluk",String.valueOf(o_mutluluk));

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * saldiri_turu is passed on unchanged. rt_sonuc picks which of the four texts is shown.
     */
    private void teknoloji_saldiri_sonucu(int saldiri_turu, String ulke_isim, String d_milyon, String d_budget_milyon, int rt_sonuc) {
        try {
            Dialog teknoloji_savas_notifi = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            teknoloji_savas_notifi.requestWindowFeature(Window.FEATURE_NO_TITLE);
            teknoloji_savas_notifi.setContentView(R.layout.custom_tek_onay_arayuz);
            teknoloji_savas_notifi.setCancelable(false);
            Objects.requireNonNull(teknoloji_savas_notifi.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView rt_metin1 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_text_u1);
            TextView rt_metin2 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_text_u2);
            ProgressBar rt_sonuc_p = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_cubuk);

            Button rt_b_secim1 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_btn1);
            Button rt_b_secim2 = teknoloji_savas_notifi.findViewById(R.id.tek1579577926_btn2);


            int para_miktari = GameUtils.randomInt(10000000, 32000000);

            int mil_rast = GameUtils.randomInt(1, 100);
            int mil = 0;


            // A roll above 71 removes the whole current value, so mil_son becomes 0. Otherwise
            // only 15 to 22 points are removed.
            if (mil_rast > 71){ mil = Integer.parseInt(d_milyon); }else{ mil = GameUtils.randomInt(15, 22); }
            int bud = GameUtils.randomInt(2, 5);
            // Clamped at 0 so a removal larger than the current value never shows a negative
            // result. parseInt throws on non-numeric input, and the outer catch then logs it and
            // the dialog is never shown.
            int mil_son = Math.max(Integer.parseInt(d_milyon) - mil, 0);
            // Same floor at 0 for the budget. For example, d_budget_milyon "3" with bud 5 gives 0,
            // not -2.
            int bud_son = Math.max(Integer.parseInt(d_budget_milyon) - bud, 0);


            SpannableString ss_rt1 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info1), "#a6001a",  0.9f);
            SpannableString ss_rt2 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info2), "#a6001a",  0.9f);
            SpannableString ss_rt3 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info3), "#a6001a",  0.9f);
            SpannableString ss_rt4 = GameUtils.styledText(getResources().getString(R.string.tek975261745_info4), "#a6001a",  0.9f);

            SpannableString ss_rt5 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt6 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt7 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", ulke_isim), "#000000", 0.9f);
            SpannableString ss_rt8 = GameUtils.styledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", ulke_isim), "#000000", 0.9f);


            SpannableString ss_rt9 = GameUtils.styledText("\n" +getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.9f);
            // Shows the value before and after the removal, in that order.
            SpannableString ss_rt10 = GameUtils.styledText("%"+d_milyon+" > %"+mil_son, "#633517", 0.9f);


            SpannableString ss_rt11 = GameUtils.styledText("\n" +getResources().getString(R.string.bilim_b_number), "#000000", 0.9f);
            SpannableString ss_rt12 = GameUtils.styledText(d_budget_milyon+" / "+bud, "#633517", 0.9f);


            SpannableString ss_rb1 = GameUtils.styledText("\n" +getResources().getString(R.string.tek975261745_son_para), "#000000", 0.9f);
            SpannableString ss_rb2 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(para_miktari)) + " " + para_birimi, "#004d33", 0.9f);



            // Only results 1 to 4 fill the texts. Any other value leaves both text views empty but
            // still shows the dialog. The population line appears only for result 1, and the
            // budget line only for result 4.
            switch(rt_sonuc){
                case 1:
                    rt_metin1.setText(TextUtils.concat(ss_rt1));
                    rt_metin2.setText(TextUtils.concat(ss_rt5,ss_rt9, ss_rt10,ss_rb1,ss_rb2));
                    break;
                case 2:
                    rt_metin1.setText(TextUtils.concat(ss_rt2));
                    rt_metin2.setText(TextUtils.concat(ss_rt6,ss_rb1,ss_rb2));
                    break;
                case 3:
                    rt_metin1.setText(TextUtils.concat(ss_rt3));
                    rt_metin2.setText(TextUtils.concat(ss_rt7,ss_rb1,ss_rb2));
                    break;
                case 4:
                    rt_metin1.setText(TextUtils.concat(ss_rt4));
                    rt_metin2.setText(TextUtils.concat(ss_rt8, ss_rt11,ss_rt12, ss_rb1,ss_rb2));
                    break;
            }

            // The first button gets all the values drawn here, including the clamped mil_son and
            // bud_son. Nothing is written in this method itself.
            rt_b_secim1.setOnClickListener(new TeknoEvrimButonYardimci(Activity_oyun_ekran.this,rt_sonuc_p,rt_b_secim1,rt_b_secim2,rt_sonuc,para_miktari,saldiri_turu,mil_son,teknoloji_savas_notifi,ulke_isim,bud_son));
            rt_b_secim2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 450){return;}
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // Declining only closes the dialog and changes no stored value.
                        teknoloji_savas_notifi.dismiss();
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            teknoloji_savas_notifi.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the factory detail text for a zero-based index, or "-".
     */
    private String fabrika_acilis_ozel(int sayi) {
       String donen = "-";

       try {
           String[] yedek = {
                   getResources().getString(R.string.fabrika_detay1),
                   getResources().getString(R.string.fabrika_detay2),
                   getResources().getString(R.string.fabrika_detay3),
                   getResources().getString(R.string.fabrika_detay4),
                   getResources().getString(R.string.fabrika_detay5),
                   getResources().getString(R.string.fabrika_detay6),
                   getResources().getString(R.string.fabrika_detay7),
                   getResources().getString(R.string.fabrika_detay8),
                   getResources().getString(R.string.fabrika_detay9),
                   getResources().getString(R.string.fabrika_detay10),
                   getResources().getString(R.string.fabrika_detay11),
                   getResources().getString(R.string.fabrika_detay12),
                   getResources().getString(R.string.fabrika_detay13),
                   getResources().getString(R.string.fabrika_detay14),
                   getResources().getString(R.string.fabrika_detay15),
                   getResources().getString(R.string.fabrika_detay16),
                   getResources().getString(R.string.fabrika_detay17),
                   getResources().getString(R.string.fabrika_detay18),
                   getResources().getString(R.string.fabrika_detay19),
                   getResources().getString(R.string.fabrika_detay20)
           };
           // sayi is zero-based and valid only from 0 to 19. Any other index, or a failed string
           // lookup, returns "-".
           donen = yedek[sayi];
       }catch (Exception e){
           donen ="-";
       }
       return donen;
    }

    /**
     * Warns when stored money is at most 500000 or happiness at most 20.
     */
    private void uyariarasi() {
        try {
            SharedPreferences ug25 = getSharedPreferences("dat60175322", 0);
            String ul_para = ug25.getString("oyuncu_toplam_para", "0");
            String ul_mutluluk = ug25.getString("oyuncu_mutluluk", "0");

            String uya = getResources().getString(R.string.ekstra_dikkat) + " !!!";

            // A non-numeric stored value throws here, and the exception is logged with no warning
            // shown.
            long deger_sp = Long.parseLong(ul_para);
            long deger_sm = Long.parseLong(ul_mutluluk);

            // The two checks are independent, so both warnings can appear one after the other.
            if (deger_sp <= 500000) {
                showWarningDialog(R.drawable.vektor_dikkat, uya + "\n" + getResources().getString(R.string.ekstra_ayar_msg1));
            }

            // Happiness of 20 or less triggers its own warning even when money is above the limit.
            if (deger_sm <= 20) {
                showWarningDialog(R.drawable.vektor_dikkat, uya + "\n" + getResources().getString(R.string.ekstra_ayar_msg2));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // yüzde 27 olasılıkla değer düşer, aksi halde seviyeye göre artar
    private String fiyat_degisim_hesapla(final String etysa, final String sdfsdzxz) {
        // Returns the new price as a string. The input must parse as a long.
        try {
            long gxc = Long.parseLong(sdfsdzxz);
            int moyu = 0;
            int deger1 = GameUtils.randomInt(1, 100);
            String donen = "";

            // Rolls above 27 raise the value by a rate that depends on the level in etysa. Other
            // rolls cut it by 5 to 20 percent, as the comment above says.
            if (deger1 > 27) {
                switch (etysa) {
                    case "1":
                        moyu = GameUtils.randomInt(1, 4);
                        // Multiplying before dividing keeps the integer result exact to the unit.
                        // For example, 1000 at level "3" becomes 1000*6/100 + 1000 = 1060. Small
                        // values can stay the same: 10 at level "2" gives 10*4/100 = 0, so it
                        // stays 10.
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                    case "2":
                        moyu = 4;
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                    case "3":
                        moyu = 6;
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                    case "4":
                        moyu = 8;
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                    case "5":
                        moyu = 10;
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                    default:
                        moyu = 3;
                        gxc = gxc * moyu / 100 + gxc;
                        break;
                }
            } else {
                // For example, 1000 with a cut of 12 becomes 1000 - 120 = 880. Repeated cuts never
                // drop a positive value below zero.
                gxc = gxc - (gxc * GameUtils.randomInt(5, 20) / 100);
            }
            donen = String.valueOf(gxc);
            return donen;
        } catch (Exception ex) {
            // A non-numeric or null price falls back to "1000" instead of passing the error to the
            // caller.
            return "1000";
        }
    }

}
