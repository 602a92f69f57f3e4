package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {
    public Button button_islem;
    public String DepoCurrensySymbol = "$";

    private void showCloseConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 removes the title bar, and it must be requested before setContentView or
            // the dialog throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            // A transparent background lets the layout draw its own frame on the full-screen
            // theme.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            TextView textView_info = (TextView) dialog.findViewById(R.id.xml_ccxccBILGI);
            final Button button_yesEnd = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT1);
            final Button button_noEnd = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT2);
            final String organizationKey = getOrgDetailKey(this, 999);
            try {
                SpannableString BILGI_ORG = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_yeniden_a1), "#a6001a", 0.9f);
                SpannableString BILGI_TR = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_yeniden_a2) + "\n", "#a6001a", 0.9f);
                SpannableString BILGI1_TR = GameUtils.coloredText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a3) + "\n", "#000000", 0.7f);
                SpannableString BILGI2_TR = GameUtils.coloredText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a4), "#000000", 0.7f);

                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; left alignment here keeps the bullet lines
                // apart from the surrounding text's alignment.
                BILGI1_TR.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, BILGI1_TR.length(), 33);
                BILGI2_TR.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, BILGI2_TR.length(), 33);

                SpannableString BUTON1_TR = GameUtils.coloredText(getResources().getString(R.string.birlik_delete_onay2), "#000000", 0.9f);
                SpannableString BUTON2_TR = GameUtils.coloredText(getResources().getString(R.string.birlik_delete_onay3), "#000000", 0.9f);

                // The fee shown here must match the 50000000L subtracted in the confirm listener,
                // or the label and the charge will differ.
                SpannableString DepoCurrensyTR = GameUtils.coloredText("\n-" + GameUtils.formatNumber("50000000") + " " + DepoCurrensySymbol, "#a6001a", 0.7f);

                button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR}));
                button_noEnd.setText(TextUtils.concat(new CharSequence[]{BUTON2_TR}));

                // The organization key chooses the message: NATO and SCO get a plain notice, OZEL
                // lists the consequences and shows the fee on the button, and any other key
                // disables the confirm button.
                if (organizationKey.equals("NATO") || organizationKey.equals("SCO")) {

                    textView_info.setText(TextUtils.concat(new CharSequence[]{BILGI_ORG}));
                    button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR}));

                } else if (organizationKey.equals("OZEL")) {

                    textView_info.setText(TextUtils.concat(new CharSequence[]{BILGI_TR, BILGI1_TR, BILGI2_TR}));
                    button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR, DepoCurrensyTR}));

                } else {

                    textView_info.setText(TextUtils.concat(new CharSequence[]{"-"}));

                    button_yesEnd.setEnabled(false);
                    button_yesEnd.setAlpha(0.4f);

                }

            } catch (Exception e3) {
                GameUtils.logError(e3.getMessage());
            }


            button_yesEnd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Ignore clicks within 500 ms of the previous one
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());


                        // Must test the same keys as the text setup above, since the label shown
                        // for "Yes" depends on which branch matched there. Any key other than NATO
                        // or SCO takes the paid path, though for keys other than OZEL the button
                        // was disabled earlier.
                        if (organizationKey.equals("NATO") || organizationKey.equals("SCO")) {

                            setControlsEnabled(Activity_kurulus_ekran.this, false);
                            refreshOrganizationView(Activity_kurulus_ekran.this);

                            dialog.dismiss();


                        } else {

                            // The 50000000 fee is subtracted before the check, so the balance must
                            // exceed the fee; an exact 50000000 leaves zero and is refused. A
                            // missing balance reads as "0" and is refused too, and a non-numeric
                            // value throws and is only logged, leaving the dialog open.
                            long DepoMoney = Long.parseLong(getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - 50000000L;


                            // Only this check runs here; the fee is not written back to the
                            // balance preference in this listener.
                            if (DepoMoney <= 0) {
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                return;
                            }

                            setControlsEnabled(Activity_kurulus_ekran.this, true);
                            refreshOrganizationView(Activity_kurulus_ekran.this);

                            dialog.dismiss();

                        }


                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button_noEnd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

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

    private void showTrainingDialog() {
        try {


            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_kurulus_tatbikat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));


            TextView textView_INFO = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_info);
            TextView textView_ORTA = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_orta);

            final CheckBox checkBox_1 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check1);
            final CheckBox checkBox_2 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check2);
            final CheckBox checkBox_3 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check3);
            final Button button_Play = (Button) dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat);


            try {

                SpannableString str1 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info1) + "\n", "#000000", 0.9f);
                SpannableString str2 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info2) + "\n", "#000000", Float.valueOf(0.9f));
                SpannableString str3 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info3), "#000000", Float.valueOf(0.9f));


                textView_INFO.setText(TextUtils.concat(new CharSequence[]{str1, str2, str3}));


            } catch (Exception e3) {
                GameUtils.logError(e3.getMessage());
            }


            try {

                // Field 3 of the detail record holds three sub-fields, the levels used for the
                // three options, in checkbox order.
                String str_ORGNAME = getOrgDetailKey(this, 1);
                String str_ORG1 = GameUtils.getField(str_ORGNAME, 3);

                String str_daire_seviyeOGR = GameUtils.getSubField(str_ORG1, 1);
                String str_daire_seviyeSAV = GameUtils.getSubField(str_ORG1, 2);
                String str_daire_seviyeSTR = GameUtils.getSubField(str_ORG1, 3);

                String str_daire_tamamlanmasi = GameUtils.getField(str_ORGNAME, 6);
                String str_daire_kalangunsayisi = GameUtils.getField(str_ORGNAME, 7);


                // Fields 6 and 7 are written by the Play listener on success; "1" in field 6 means
                // an exercise is in progress.
                if (str_daire_tamamlanmasi.equals("1")) {

                    // An exercise is already running: only its remaining days are shown
                    setCheckBoxesVisible(false, checkBox_1, checkBox_2, checkBox_3, button_Play);

                    SpannableString str1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_onay2) + "...\n", "#00477e", 0.9f);
                    SpannableString str2 = GameUtils.coloredText(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f);
                    SpannableString str3 = GameUtils.coloredText(str_daire_kalangunsayisi + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);


                    str1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str1.length(), 33);
                    str2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str2.length(), 33);
                    str3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str3.length(), 33);

                    textView_ORTA.setText(TextUtils.concat(new CharSequence[]{str1, str2, str3}));

                } else {

                    try {

                        String str_kurulus_tatbikat = getSharedPreferences("dat60175322", 0).getString("sys_kalan_tatbikat", "0");

                        // Options are offered only when the stored cooldown is zero or below; a
                        // missing value defaults to "0" and so allows an exercise.
                        if (Integer.parseInt(str_kurulus_tatbikat) <= 0) {

                            setCheckBoxesVisible(true, checkBox_1, checkBox_2, checkBox_3, button_Play);


                        } else {

                            checkBox_1.setEnabled(false);
                            checkBox_1.setAlpha(0.4f);

                            checkBox_2.setEnabled(false);
                            checkBox_2.setAlpha(0.4f);

                            checkBox_3.setEnabled(false);
                            checkBox_3.setAlpha(0.4f);

                            button_Play.setEnabled(false);
                            button_Play.setAlpha(0.4f);


                            // While the cooldown runs, the Play button's text is replaced with the
                            // remaining count.
                            button_Play.setText(TextUtils.concat(new CharSequence[]{getResources().getString(R.string.adamlar_sure), str_kurulus_tatbikat, " ", getResources().getString(R.string.sadece_gun)}));


                        }

                    } catch (Exception e3) {
                        GameUtils.logError(e3.getMessage());
                    }


                    SpannableString str_level = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h1), "#000000", 0.9f);
                    SpannableString str_level2 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h2), "#000000", 0.9f);
                    SpannableString str_level3 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h3), "#000000", 0.9f);

                    SpannableString str1 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeOGR + " )", "#004d33", 0.9f);
                    SpannableString str2 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeSAV + " )", "#004d33", 0.9f);
                    SpannableString str3 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeSTR + " )", "#004d33", 0.9f);


                    SpannableString str_level_NO1 = GameUtils.coloredText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f);


                    // A level of zero or below marks that option as unavailable and disables its
                    // box. A non-numeric level throws, which skips the remaining boxes' setup but
                    // still attaches the Play listener and shows the dialog.
                    if (Integer.parseInt(str_daire_seviyeOGR) > 0) {
                        checkBox_1.setText(TextUtils.concat(new CharSequence[]{str_level, str1}));
                    } else {

                        checkBox_1.setText(TextUtils.concat(new CharSequence[]{str_level, str_level_NO1}));

                        checkBox_1.setEnabled(false);
                        checkBox_1.setAlpha(0.4f);

                    }


                    if (Integer.parseInt(str_daire_seviyeSAV) > 0) {
                        checkBox_2.setText(TextUtils.concat(new CharSequence[]{str_level2, str2}));
                    } else {

                        checkBox_2.setText(TextUtils.concat(new CharSequence[]{str_level2, str_level_NO1}));

                        checkBox_2.setEnabled(false);
                        checkBox_2.setAlpha(0.4f);

                    }


                    if (Integer.parseInt(str_daire_seviyeSTR) > 0) {
                        checkBox_3.setText(TextUtils.concat(new CharSequence[]{str_level3, str3}));
                    } else {

                        checkBox_3.setText(TextUtils.concat(new CharSequence[]{str_level3, str_level_NO1}));
                        checkBox_3.setEnabled(false);
                        checkBox_3.setAlpha(0.4f);

                    }

                }


            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }



            // The bonus reads the boxes' checked state only; disabled boxes still count if they
            // were checked before being disabled.
            button_Play.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        try {

                            int str_kurulus_tatbikat_SayiBaz = 75;

                            String str_kurulus_ULKE = getOrgDetailKey(Activity_kurulus_ekran.this, 999);
                            int str_kurulus_gucCheck = Integer.parseInt(getOrgMembers(Activity_kurulus_ekran.this, str_kurulus_ULKE, 2));

                            // Fewer than 3 from getOrgMembers blocks the exercise without rolling
                            // and without setting any cooldown.
                            if (str_kurulus_gucCheck >= 3) {

                                int str_kurulus_gucBonus = 3;

                                if (checkBox_1.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 7);
                                }

                                if (checkBox_2.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 6);
                                }

                                if (checkBox_3.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 8);
                                }


                                int t1sayi = GameUtils.randomBetween(1, 100);

                                // Each checked option raises the chance of success
                                if (t1sayi > (str_kurulus_tatbikat_SayiBaz - str_kurulus_gucBonus)) {

                                    String str_ORGNAME = getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                                    String str_kurulus_detay1 = getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                                    // Field 6 set to "1" marks an exercise as running;
                                    // showTrainingDialog reads field 6 and field 7 (days left)
                                    // from this same detail record to show the countdown instead
                                    // of the options.
                                    str_kurulus_detay1 = GameUtils.setField(str_kurulus_detay1, "#", 6, "1");
                                    str_kurulus_detay1 = GameUtils.setField(str_kurulus_detay1, "#", 7, String.valueOf(GameUtils.randomBetween(5, 12)));
                                    savePreferenceFor(Activity_kurulus_ekran.this, str_ORGNAME, str_kurulus_detay1);


                                    // A success sets a longer cooldown (20 to 26) than a failure
                                    // (8 to 14), written to sys_kalan_tatbikat, which
                                    // showTrainingDialog reads to keep the options disabled while
                                    // it is above zero.
                                    int str_kurulus_kalantatbikatKarar = GameUtils.randomBetween(20, 26);


                                    savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_tatbikat", String.valueOf(str_kurulus_kalantatbikatKarar));
                                    dialog.dismiss();

                                    // The "11111" placeholder in the message is replaced with the
                                    // member count checked above.
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", String.valueOf(str_kurulus_gucCheck)), R.drawable.resim_uygun);


                                } else {

                                    int str_kurulus_seneBilgi = GameUtils.randomBetween(8, 14);


                                    savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_tatbikat", String.valueOf(str_kurulus_seneBilgi));

                                    dialog.dismiss();


                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_red), R.drawable.resim_hata);


                                }


                            } else {

                                showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_yetersiz), R.drawable.resim_hata);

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
     * Clears the player's organization: the membership key becomes "YOK", the detail3 record and
     * the five problem records are set to all-zero strings with the field counts later readers
     * split on.
     */
    private void resetOrganizationData(boolean resetCountries) {
        try {
            savePreference("oyuncu_kurulus", "YOK");

            // The layout of '#' and '-' separators must stay as is so later splitting by field and
            // sub-field finds every position.
            String str_ORG3 = "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0";
            savePreference("kurulus_detay3", str_ORG3);


            String str_Sorun = "0#0#0";
            savePreference("kurulus_sorun1", str_Sorun);
            savePreference("kurulus_sorun2", str_Sorun);
            savePreference("kurulus_sorun3", str_Sorun);
            savePreference("kurulus_sorun4", str_Sorun);
            savePreference("kurulus_sorun5", str_Sorun);

            // Only countries whose field 1 is "OZEL" are released; others keep their membership.
            // Field 26 is reset to "0-0-0" with them.
            if (resetCountries) {
                SharedPreferences sh7912461 = getSharedPreferences("dat60175322", 0);
                // Country slots are assumed to be numbered 1 to 100; a missing slot reads as ""
                // and is skipped unless getField yields "OZEL" for it.
                for (int n = 1; n <= 100; n++) {
                    String keyPrefix = "oyunULKE" + n;
                    String str_ulke_all = sh7912461.getString(keyPrefix, "");
                    String str_ulke_kurulusKey = GameUtils.getField(str_ulke_all, 1);

                    if (str_ulke_kurulusKey.equals("OZEL")) {
                        String str_ulke_Data = GameUtils.setField(str_ulke_all, "#", 1, "YOK");
                        str_ulke_Data = GameUtils.setField(str_ulke_Data, "#", 26, "0-0-0");
                        savePreference(keyPrefix, str_ulke_Data);
                    }
                }
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Maps mission types "0" to "3" to their text, with "11111" replaced by replacement. Any other
     * type, including null (whose switch throws), returns "-".
     */
    private String getMissionText(String missionType, String replacement) {
        int missionIndex = -1;
        try {

            switch (missionType) {
                case "0":
                    missionIndex = 0;
                    break;
                case "1":
                    missionIndex = 1;
                    break;
                case "2":
                    missionIndex = 2;
                    break;
                case "3":
                    missionIndex = 3;
                    break;
            }


            if (missionIndex == 0) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k1).replace("11111", replacement);

            } else if (missionIndex == 1) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k2).replace("11111", replacement);

            } else if (missionIndex == 2) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k3).replace("11111", replacement);

            } else if (missionIndex == 3) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k4).replace("11111", replacement);

            } else {

                return "-";

            }

        } catch (Exception e) {
            return "-";
        }
    }
}
