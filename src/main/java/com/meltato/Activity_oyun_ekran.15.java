package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import common.util.GameUtils;
import common.util.InfoDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    //DEĞİŞKENLER\\
    public List<String> stringItems;
    public List<Integer> integerItems;
    public Button actionButton;
    //----------------\\

    private int attackKind = 1;







    private void checkEnemyAttackPopup() {

        try {

            int a_say = GameUtils.randomBetween(1, 100);

            // Values 1 to 18 stop the event, so a popup is considered on about 82 percent of
            // calls.
            if (a_say <= 18) return;


            SharedPreferences ayarlar = getSharedPreferences("dat60175322", 0);

            String bm_verisi = ayarlar.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bm = GameUtils.dataField(bm_verisi, 0);
            String bm_kurulus = GameUtils.dataField(bm_verisi, 2);

            // An active bm record with field 2 set to "1" suppresses every AI attack popup. The
            // default value "YOK#..." never matches, so saves without the key are not protected.
            if (bm.equals("DEVAM") && bm_kurulus.equals("1")) {
                GameUtils.logError("Yapayzeka Saldırı Popup Engellendi.");
                return;
            }

            // Ids 1 to 3 pick the missile texts and 4 picks the aircraft texts and image, both
            // below and in the button handlers.
            int yonlen_id = GameUtils.randomBetween(1, 4);
            //YONLEN ID ÇIKMASI YAPILDI


            int yonlen_ulke = GameUtils.randomBetween(1, 100);


            String oyuncu_nufus = ayarlar.getString("oyunULKE" + yonlen_ulke, "");
            String ulke_adi = GameUtils.dataField(oyuncu_nufus, 0);
            String ulke_sahip = GameUtils.dataField(oyuncu_nufus, 10);
            String ulke_nufus = GameUtils.dataField(oyuncu_nufus, 13);
            String ulke_durum = GameUtils.dataField(oyuncu_nufus, 17);


            // Only AI-owned countries whose field 13 is not "100" can attack, and they must also
            // be in state DURUM3. An empty record from a missing key fails the owner check, and
            // the method does nothing.
            if (ulke_sahip.equals("YAPAYZEKA") && !ulke_nufus.equals("100")) {

                if (ulke_durum.equals("DURUM3")) {

                    // Reads field 4 of establishment record 1 and takes the sub-entry picked by
                    // yonlen_id, so index 0 to 3 matches direction ids 1 to 4. A non-numeric or
                    // missing entry throws here and the outer catch drops the whole popup.
                    int askeri_enerji_toplan = Integer.parseInt(GameUtils.subField(GameUtils.dataField(new Activity_kurulus_ekran().getEstablishmentData(this, 1), 4), yonlen_id - 1));


                    // A defence value of 0 to 3 can still lose to this roll. The higher the stored
                    // value, the more often the interactive dialog opens instead of the direct
                    // loss report.
                    if (askeri_enerji_toplan <= GameUtils.randomBetween(0, 3)) {

                        // The direct loss ranges from 3124 to 35200 people and is subtracted
                        // through the "SIL" mode of adjustStoredValue.
                        int cikacak = GameUtils.randomBetween(3124, 35200);

                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(cikacak));


                        SpannableString spans1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", ulke_adi), "#a6001a", 0.7f);
                        SpannableString spans2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", ulke_adi), "#a6001a", 0.7f);
                        SpannableString spans3 = GameUtils.styledText("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                        SpannableString spans4 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                        SpannableString spans5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(cikacak)), "#a6001a", 0.7f);

                        spans1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spans5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spans5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        InfoDialog new_message = new InfoDialog(this, getResources());
                        if (yonlen_id == 4) {
                            new_message.show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{spans2, spans3, spans4, spans5}, R.drawable.savas_ucak);
                        } else {
                            new_message.show(false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{spans1, spans3, spans4, spans5}, R.drawable.savas_fuze);
                        }

                    } else {


                        Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
                        // The dialog cannot be cancelled, so it only closes through one of the
                        // three buttons.
                        dialog.setCancelable(false);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        TextView show_text = dialog.findViewById(R.id.kurulus9572612_fuze_text);
                        Button btn1 = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
                        Button btn2 = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
                        Button btn3 = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);

                        // The shelter count must beat a roll of 1 to 40 to enable the third
                        // button. For example, 25 shelters enable it 24 times in 40. A non-numeric
                        // value throws and drops the popup.
                        if (Long.parseLong(ayarlar.getString("oyuncu_barinak","0")) > GameUtils.randomBetween(1,40)) {
                            btn3.setEnabled(true);
                            btn3.setAlpha(1);
                        } else {
                            btn3.setEnabled(false);
                            btn3.setAlpha(0.4f);
                        }

                        try {

                            String ck1v1 = getResources().getString(R.string.kurulus2495725871_atak_a1).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            String ck1v2 = getResources().getString(R.string.kurulus2495725871_atak_a2).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            String ck1v3 = getResources().getString(R.string.kurulus2495725871_atak_a3).replace("11111", String.valueOf(GameUtils.randomBetween(1, 4)));
                            // The fourth variant's placeholder starts at 2 while the others start
                            // at 1.
                            String ck1v4 = getResources().getString(R.string.kurulus2495725871_atak_a4).replace("11111", String.valueOf(GameUtils.randomBetween(2, 4)));

                            SpannableString v1 = GameUtils.styledText("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                            SpannableString v2 = GameUtils.styledText(ulke_adi, "#00477e", 0.9f);
                            SpannableString v3 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);


                            if (yonlen_id == 1) {
                                show_text.setText(TextUtils.concat(ck1v1, v1, v2, v3));
                            } else if (yonlen_id == 2) {
                                show_text.setText(TextUtils.concat(ck1v2, v1, v2, v3));
                            } else if (yonlen_id == 3) {
                                show_text.setText(TextUtils.concat(ck1v3, v1, v2, v3));
                            } else {
                                show_text.setText(TextUtils.concat(ck1v4, v1, v2, v3));
                            }

                        } catch (Exception e) {
                            // Text errors only leave the label unfilled. The dialog still shows
                            // and its buttons still work.
                            GameUtils.logError(e.getMessage());
                        }

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //700 ms içindeki tekrar tıklamaları yok say
                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {

                                    // This button blocks the attack on rolls 31 to 100, which is
                                    // 70 percent of the time. Otherwise it loses 1124 to 35200
                                    // people.
                                    if (GameUtils.randomBetween(1, 100) > 30) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 35200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);

                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                            }
                        });


                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {


                                    // This button succeeds 65 percent of the time, with the same
                                    // loss range as the first button.
                                    if (GameUtils.randomBetween(1, 100) > 35) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 35200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);
                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                            }
                        });


                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 700L)
                                    return;

                                setLastClickTime(SystemClock.elapsedRealtime());
                                try {

                                    // The shelter option succeeds only 40 percent of the time but
                                    // caps the loss at 15200 people.
                                    if (GameUtils.randomBetween(1, 100) > 60) {

                                        dialog.dismiss();
                                        if (yonlen_id == 4) {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_ucak), R.drawable.resim_uygun);
                                        } else {
                                            showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kurulus2495725871_atak_bb_fuze), R.drawable.resim_uygun);
                                        }

                                    } else {
                                        int p_kaybet = GameUtils.randomBetween(1124, 15200);

                                        adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(p_kaybet));

                                        dialog.dismiss();
                                        showEvent(Activity_oyun_ekran.this, getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(p_kaybet)), R.drawable.resim_hata);
                                    }


                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            }
                        });


                        dialog.show();

                    }

                }

            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    private void collectTourismIncome() {

        try {

            SharedPreferences oyun_ayarlari = getSharedPreferences("dat60175322", 0);
            String oyuncu_para = oyun_ayarlari.getString("oyuncu_toplam_para", "0");
            String para_sembol = oyun_ayarlari.getString("oyuncu_sembol", "TL");
            String tarih = oyun_ayarlari.getString("dunya_tarih", "1");

            String turizm_data = oyun_ayarlari.getString("turizm_bilgiler", "0#0#0#0");

            String gunlukturist = GameUtils.dataField(turizm_data, 3);
            try {

                // The daily tourist counter in field 3 drops by one per call and never goes below
                // zero. A non-numeric field is logged and the rest of the method still runs.
                String yenile = String.valueOf(Integer.parseInt(gunlukturist) <= 0 ? 0 : Integer.parseInt(gunlukturist) - 1);
                String yeni_turizm_data = GameUtils.replaceField(turizm_data, "#", 3, yenile);

                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString("turizm_bilgiler", yeni_turizm_data);
                editor.apply();

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Payout and market rate refresh happen only when periodDay returns 0 for the stored
            // world date.
            if (GameUtils.periodDay(tarih) == 0) {

                List<String> list1 = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                // Ten buy and ten sell rates are each drawn from 3584 to 7000 and stored as list
                // data for the market keys.
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list1.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));


                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));
                list2.add(String.valueOf(GameUtils.randomBetween(3584, 7000)));


                String g_1 = GameUtils.listToData(list1.toString());
                String g2_1 = GameUtils.listToData(list2.toString());


                String gunlukturist1 = GameUtils.dataField(turizm_data, 0);
                String gunlukturist2 = GameUtils.dataField(turizm_data, 1);
                String gunlukturist3 = GameUtils.dataField(turizm_data, 2);
                // Fields 0, 1 and 2 are weighted 10000, 150000 and 184400. For example, counts 2,
                // 1 and 3 give 20000 + 150000 + 553200 = 723200. A non-numeric field throws, so no
                // money or rates are saved that period.
                long toplamtarih_kazanc = Long.parseLong(gunlukturist1) * 10000L + Long.parseLong(gunlukturist2)
                        * 150000L + Long.parseLong(gunlukturist3) * 184400L;


                long toplamkazanc = Long.parseLong(oyuncu_para) + toplamtarih_kazanc;


                // Only field 2 is reset after payout, while fields 0 and 1 keep earning in later
                // periods. The string is built from the turizm_data read at the start, so it
                // overwrites the field 3 decrement saved just above.
                String dontrism = GameUtils.replaceField(turizm_data, "#", 2, "0");

                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(toplamkazanc));
                editor.putString("turizm_bilgiler", dontrism);
                editor.putString("piyasa_kur_al", g_1);
                editor.putString("piyasa_kur_sat", g2_1);
                editor.apply();

                // A news entry is added only for a positive income, but the rates and balance are
                // saved either way.
                if (toplamtarih_kazanc > 0L) {


                    addNewsEntry(R.drawable.savas_ekran_para, getResources().getString(R.string.turizm_gelir_msg) + GameUtils.formatNumber(String.valueOf(toplamtarih_kazanc)) + " " + para_sembol);


                }


            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }


    /**
     * Static accessor pair for attackKind, which starts at 1. The setter returns the value it
     * stored.
     */
    public static int getAttackKind(Activity_oyun_ekran xOk_Activity) {
        return xOk_Activity.attackKind;
    }


    public static int setAttackKind(Activity_oyun_ekran xOk_Activity, int uDGIRDEGERI) {
        xOk_Activity.attackKind = uDGIRDEGERI;
        return uDGIRDEGERI;
    }


    private void triggerEstablishmentProblem(int id, String adi_var) {

        try {

            int ver_ihtimal = GameUtils.randomBetween(1, 100);
            // The method does anything only on rolls 93 to 100, which is 8 percent of calls.
            if (ver_ihtimal > 92) {


                SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                String kurulus_verisi = ayarlar.getString("kurulus_sorun" + id, "0#0#0");


                // The new record has the form "1#<0..3>#name". The leading "1" marks an open
                // problem for this id.
                String ver = "1#" + GameUtils.randomBetween(0, 3) + "#" + adi_var;


                String yazi = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile).replace("11111", adi_var);
                // An existing open problem is renewed 76 percent of the time and cleared
                // otherwise, and clearing adds no news. A closed slot opens a problem only 26
                // percent of the time.
                if (GameUtils.dataField(kurulus_verisi, 0).equals("1")) {

                    if (GameUtils.randomBetween(1, 100) > 24) {
                        savePreference("kurulus_sorun" + id, ver);
                    } else {
                        savePreference("kurulus_sorun" + id, "0#0#0");
                        return;
                    }

                } else {

                    if (GameUtils.randomBetween(1, 100) > 74) {
                        savePreference("kurulus_sorun" + id, ver);
                    } else {
                        return; //Çık
                    }

                }

                // News is added only when a problem record was just written.
                addNewsEntry(R.drawable.vektor_talep, yazi);

            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }


    private String resolveCountryName(String XOK_HEDEF_KAYNAK, String ULKE_ID) {

        try {

            String ulke_isim = "-";

            SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String ulke_verisi = ayarlar.getString("oyunULKE" + ULKE_ID, "");

            // "HEDEF" selects the target. Any other value is treated as the source. Id "0" means
            // all states for a target and the player's own country for a source.
            if (XOK_HEDEF_KAYNAK.equals("HEDEF")) {
                //hedef
                if (ULKE_ID.equals("0")) {
                    ulke_isim = getResources().getString(R.string.bm610881_butun_devlet);
                } else {
                    ulke_isim = GameUtils.dataField(ulke_verisi, 0);
                }
            } else {
                //kaynak
                if (ULKE_ID.equals("0")) {
                    String yapayzekanındeğilkimlik = ayarlar.getString("oyuncu_ulke", "");
                    ulke_isim = yapayzekanındeğilkimlik;
                } else {
                    ulke_isim = GameUtils.dataField(ulke_verisi, 0);
                }
            }

            return ulke_isim;


        } catch (Exception ex) {
            // Any failure, such as a null argument, yields the placeholder "-".
            return "-";
        }

    }


    private String getMineName(String sayi) {

        try {

            String adi = "";
            String[] maden_adi = new String[]{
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

            // The mine number is 1-based, so 1 to 10 map to maden_ad01 to maden_ad10. Out-of-range
            // or non-numeric input falls through to the empty string.
            adi = maden_adi[Integer.parseInt(String.valueOf(sayi)) - (1)];
            return adi;

        } catch (Exception e) {
            return "";
        }


    }


}
