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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;
import common.util.InfoDialog;
import java.util.Objects;

// This file holds one section of the Activity_ulkeler class: the consulate dialog setup and its button handlers.
// Members this section uses but does not declare here:
//   private void setButtonIcon(Button button, int iconRes)
//   private void setActionButtons(Button button, Button button1, Button button2, Button button3, boolean enabled)
//   public static long getLastClickTime()
//   public static long setLastClickTime(long time)
//   public static void saveSetting(Activity_ulkeler activity_ulkeler, String key, String value)
//   public static void refreshCountryView(Activity_ulkeler activity_ulkeler)
//   public static void openCreditDialog(Activity_ulkeler activity_ulkeler)
//   public static void updateMoneyDisplay(Activity_ulkeler activity_ulkeler)
//   public static void showResultMessage(Activity_ulkeler activity_ulkeler, String text, int iconRes)
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime;
    public ImageButton iconButton;
    public Button primaryButton;
    public Button secondaryButton;
    public int countryIndex;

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
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(buildingCost));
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
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(staffCost));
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
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(firstExtraCost));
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
                            long newBalance = Long.parseLong(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(secondExtraCost));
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
                            long newBalance = Long.parseLong(preferences.getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(agentCost));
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
}
