package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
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
    private String Ulke_Durum(String country_name) {
        String ulkeDURUM="YOK";
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String my_country_datas = sharedPreferences.getString("oyunULKE"+ country_name,"");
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
    private void Button_Set_Image(Button my_button,int abcd) {
        try {
            final float scale = getResources().getDisplayMetrics().density;
            int dps = (int) (10 * scale);
            int pixel = (int) (4 * scale);
            Drawable superman = ResourcesCompat.getDrawable(getResources(), abcd, null);
            Bitmap bitmap = ((BitmapDrawable) superman).getBitmap();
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
    private void Hide_Button() {
        try {
            secbtn_LAY.setEnabled(false);
            secbtn_LAY.setVisibility(View.GONE);

            A2_BT.setEnabled(false);
            A2_BT.setVisibility(View.GONE);
            A3_BT.setEnabled(false);
            A3_BT.setVisibility(View.GONE);
            A4_BT.setEnabled(false);
            A4_BT.setVisibility(View.GONE);
            A1_BT.setEnabled(false);
            A1_BT.setVisibility(View.GONE);
            AI_BT.setEnabled(false);
            AI_BT.setVisibility(View.GONE);
            Aq_BT.setEnabled(false);
            Aq_BT.setVisibility(View.GONE);
            Bq_BT.setEnabled(false);
            Bq_BT.setVisibility(View.GONE);
            Aqq_BT.setEnabled(false);
            Aqq_BT.setVisibility(View.GONE);
            Cq_BT.setEnabled(false);
            Cq_BT.setVisibility(View.GONE);
            D3q_BT.setEnabled(false);
            D3q_BT.setVisibility(View.GONE);
            D4q_BT.setEnabled(false);
            D4q_BT.setVisibility(View.GONE);
            Dq_BT.setEnabled(false);
            Dq_BT.setVisibility(View.GONE);
            Gq_BT.setEnabled(false);
            Gq_BT.setVisibility(View.GONE);
            Hq_BT.setEnabled(false);
            Hq_BT.setVisibility(View.GONE);
            Iq_BT.setEnabled(false);
            Iq_BT.setVisibility(View.GONE);
            Jq_BT.setEnabled(false);
            Jq_BT.setVisibility(View.GONE);

            BM_BT.setEnabled(false);
            BM_BT.setAlpha(0.4f);
            R_BT.setEnabled(false);
            R_BT.setVisibility(View.GONE);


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
            String my_country_askersayi = GameUtils.getField(my_country_hesap_verileri,9);
            String casus_sayi = GameUtils.getField(my_country_hesap_verileri,18);
            if (Integer.parseInt(casus_sayi)>0) {

                String[] zaman2_array3 = my_country_askersayi.split("-");//isimleri
                String[] zaman2_array4 = my_country_asker_guc.split("-");//sayı

                String casus1 = getResources().getString(R.string.savas_envanter1);
                String casus2 = getResources().getString(R.string.savas_envanter2);
                String casus3 = getResources().getString(R.string.savas_envanter3);
                String casus4 = getResources().getString(R.string.savas_envanter4);
                String casus5 = getResources().getString(R.string.savas_envanter5);
                String casus6 = getResources().getString(R.string.savas_envanter6);
                String casus7 = getResources().getString(R.string.savas_envanter7);
                String casus8 = getResources().getString(R.string.savas_envanter8);
                String casus9 = getResources().getString(R.string.savas_envanter9);
                String casus10 = getResources().getString(R.string.savas_envanter10);
                List<String> askeri = new ArrayList<String>();
                // The first five lines take their names from the saved record; lines six to
                // fifteen use fixed resource labels for count entries 5 to 14.
                askeri.add("● " + zaman2_array3[0] + " > " + GameUtils.formatNumber(zaman2_array4[0]));
                askeri.add("● " + zaman2_array3[1] + " > " + GameUtils.formatNumber(zaman2_array4[1]));
                askeri.add("● " + zaman2_array3[2] + " > " + GameUtils.formatNumber(zaman2_array4[2]));
                askeri.add("● " + zaman2_array3[3] + " > " + GameUtils.formatNumber(zaman2_array4[3]));
                askeri.add("● " + zaman2_array3[4] + " > " + GameUtils.formatNumber(zaman2_array4[4]));
                askeri.add("● " + casus1 + " > " + GameUtils.formatNumber(zaman2_array4[5]));
                askeri.add("● " + casus2 + " > " + GameUtils.formatNumber(zaman2_array4[6]));
                askeri.add("● " + casus3 + " > " + GameUtils.formatNumber(zaman2_array4[7]));
                askeri.add("● " + casus4 + " > " + GameUtils.formatNumber(zaman2_array4[8]));
                askeri.add("● " + casus5 + " > " + GameUtils.formatNumber(zaman2_array4[9]));
                askeri.add("● " + casus6 + " > " + GameUtils.formatNumber(zaman2_array4[10]));
                askeri.add("● " + casus7 + " > " + GameUtils.formatNumber(zaman2_array4[11]));
                askeri.add("● " + casus8 + " > " + GameUtils.formatNumber(zaman2_array4[12]));
                askeri.add("● " + casus9 + " > " + GameUtils.formatNumber(zaman2_array4[13]));
                askeri.add("● " + casus10 + " > " + GameUtils.formatNumber(zaman2_array4[14]));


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


}
