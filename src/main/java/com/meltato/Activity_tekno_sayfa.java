/*
 * Shows nine sections of buyable items as generated buttons, with all game state read from and
 * written to one private SharedPreferences file. onCreate applies the saved language, binds the
 * views and calls refreshUi. refreshUi either shows a countdown while a purchase is in progress or
 * lists section 0. Tapping a tab rebuilds the list through showCategory, and tapping an item opens
 * a purchase dialog only when every earlier item of that section is marked "1". Buying deducts the
 * cost, saves an in-progress state and calls refreshUi again, so the screen switches to the
 * countdown. A static last-click time shared by all handlers drops taps that come within 500 or
 * 700 ms of the previous accepted one.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.Locale;
import java.util.Objects;
import androidx.core.content.res.ResourcesCompat;

/**
 * Acts as the click listener for its own back, status and nine tab buttons. Item, dialog and popup
 * buttons use anonymous listeners, which reach the private methods through the static forwarders
 * at the end of the class.
 */
public class Activity_tekno_sayfa extends AppCompatActivity implements View.OnClickListener {

    /**
     * Header text: a ready message in list mode, or the title and remaining days when the
     * in-progress flag is set.
     */
    public TextView centerText;
    /**
     * Container that showCategory empties and refills with one generated button per item.
     */
    public LinearLayout outputLayout;
    /**
     * Wraps the item list; refreshUi disables and hides it while a purchase is in progress and
     * shows it again in list mode.
     */
    public ScrollView scrollView;
    public Button statusButton;
    public ImageButton backButton;
    /**
     * The nine tabs: tab n shows section n - 1, and only the selected tab gets the highlighted
     * background.
     */
    public ImageButton screenButton1;
    public ImageButton screenButton2;
    public ImageButton screenButton3;
    public ImageButton screenButton4;
    public ImageButton screenButton5;
    public ImageButton screenButton6;
    public ImageButton screenButton7;
    public ImageButton screenButton8;
    public ImageButton screenButton9;

    /**
     * Static, so one debounce timestamp is shared by every handler and every instance of this
     * screen. An accepted tap on any button blocks the next tap for the window that the next
     * handler checks.
     */
    private static long lastClickTime = 0;
    /**
     * Base string-resource names, one per section. showCategory appends a 1-based item number, so
     * section 0 item 0 looks up the string named teknik_az_savun1.
     */
    public final String[] techNames = {
            "teknik_az_savun",
            "teknik_az_casus",
            "teknik_az_nufus",
            "teknik_az_fab",
            "teknik_az_future",
            "teknik_az_pot",
            "teknik_az_bilisim",
            "teknik_az_otonom",
            "teknik_az_iletisim"
    };
    /**
     * Base cost per section, indexed like techNames. Item i of a section costs base times (i + 1),
     * so section 0 item 2 costs 60442996 * 3 = 181328988.
     */
    public final int[] techCosts = {
            60442996,
            96957936,
            81284786,
            103414477,
            60414589,
            117585478,
            75842224,
            80923287,
            99842246
    };
    /**
     * Appended to every displayed amount. refreshUi reloads it from the saved setting, so text
     * built before the first refreshUi uses this default.
     */
    public String currencySymbol = "$";

    /**
     * Builds a full-screen popup that lists three saved values, each shown as a black bullet label
     * followed by a green value. Any exception is logged and the popup is then not shown, and that
     * includes a saved mood value that is not an integer.
     */
    private void showStatusDialog() {
        try {
            // The full-screen theme, the missing title and the transparent window background leave
            // only the layout's own content visible; setCancelable lets the back key close it.
            Dialog dialogPopup = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPopup.setContentView(R.layout.popup_haberler);
            dialogPopup.setCancelable(true);
            Objects.requireNonNull(dialogPopup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView noticeText = dialogPopup.findViewById(R.id.xml_popup_haberler_text);
            Button confirmButton = dialogPopup.findViewById(R.id.xml_popup_haberler_btn);

            // Each read falls back to "0" when the key was never written.
            SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String currentMoney = appSettings.getString("teknik_mevcut_para", "0");
            String currentPopulation = appSettings.getString("teknik_mevcut_nufus", "0");
            String currentMoodRaw = appSettings.getString("teknik_mevcut_mutluluk", "0");
            // Only positive values get a plus sign: "5" becomes "+5", while "0" and "-3" are shown
            // as they are.
            String moodText = (Integer.parseInt(currentMoodRaw) > 0) ? "+" + currentMoodRaw : currentMoodRaw;

            SpannableString line1 = GameUtils.styledText("● " + getResources().getString(R.string.vergi_gunluk), "#000000", 0.9F);
            // GameUtils.formatNumber formats the stored money value, and the currency symbol is whatever
            // refreshUi last loaded.
            SpannableString line2 = GameUtils.styledText(GameUtils.formatNumber(currentMoney) + " " + currencySymbol, "#317f43", 0.9F);
            SpannableString line3 = GameUtils.styledText("● " + getResources().getString(R.string.fetih_son4), "#000000", 0.9F);
            SpannableString line4 = GameUtils.styledText(currentPopulation + " " + getResources().getString(R.string.sadece_insan), "#317f43", 0.9F);
            SpannableString line5 = GameUtils.styledText("● " + getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.9F);
            SpannableString line6 = GameUtils.styledText(moodText, "#317f43", 0.9F);

            // Each label and its value share a line; only the two explicit newlines separate the
            // three pairs.
            noticeText.setText(TextUtils.concat(line1, line2, "\n", line3, line4, "\n", line5, line6));
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialogPopup.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            dialogPopup.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Chooses between two modes from field 0 of the saved teknik_stok string: "1" means a purchase
     * is in progress, and any other value means the list is usable. Called from onCreate and again
     * after each purchase.
     */
    private void refreshUi() {
        try {
            SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            currencySymbol = appSettings.getString("oyuncu_sembol", "$");
            // The fields are '#'-separated and read by position through GameUtils.getHashField.
            // The default has five zero fields, so a fresh game opens in list mode.
            String productionState = appSettings.getString("teknik_stok", "0#0#0#0#0");
            String isBuilding = GameUtils.getHashField(productionState, 0);
            String remainingDays = GameUtils.getHashField(productionState, 1);
            // This is a string comparison, so only exactly "1" enters the countdown mode.
            if (isBuilding.equals("1")) {
                // In countdown mode the tabs are dimmed and disabled and the list is emptied and
                // hidden, so no item can be opened until the saved flag changes.
                setScreenButtonsEnabled(false, 0.4F);
                scrollView.setEnabled(false);
                scrollView.setVisibility(View.GONE);
                SpannableString title = GameUtils.styledText(getResources().getString(R.string.teknik_sayfa_e2) + "...", "#00477e", 0.9F);
                SpannableString remaining = GameUtils.styledText(getResources().getString(R.string.kalan_gun), "#000000", 0.9F);
                // Field 1 is shown as stored; right after a purchase it holds 30.
                SpannableString days = GameUtils.styledText(remainingDays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9F);
                centerText.setText(TextUtils.concat(title, "\n", remaining, days));
                centerText.setGravity(Gravity.CENTER_HORIZONTAL);
                // Removing the children also removes their click listeners, so no stale item
                // button stays reachable during the countdown.
                outputLayout.removeAllViews();
                outputLayout.invalidate();
                outputLayout.setVisibility(View.GONE);
            } else {
                // List mode always returns to the first tab: tab 1 is highlighted here and section
                // 0 is built below, so the highlight and the shown list match.
                setScreenButtonsEnabled(true, 1.0F);
                scrollView.setEnabled(true);
                scrollView.setVisibility(View.VISIBLE);
                SpannableString title = GameUtils.styledText(getResources().getString(R.string.maden_hazir) + "...", "#317f43", 1.0F);
                centerText.setText(TextUtils.concat(title));
                centerText.setGravity(Gravity.START);
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(0);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Looks up the header, list, back, status and nine tab views and registers this activity as
     * their click listener. It must run after setContentView. If a lookup or cast fails, the
     * exception is logged and the remaining fields stay null; the later methods wrap their use in
     * try blocks that log.
     */
    private void bindViews() {
        try {
            scrollView = (ScrollView) findViewById(R.id.teknik7531_cerceve);
            outputLayout = (LinearLayout) findViewById(R.id.teknik7531_out);
            centerText = (TextView) findViewById(R.id.teknik7531_text_orta);
            backButton = (ImageButton) findViewById(R.id.teknik7531_btn_geri);
            statusButton = (Button) findViewById(R.id.teknik7531_btn_durum);
            screenButton1 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran1);
            screenButton2 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran2);
            screenButton3 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran3);
            screenButton4 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran4);
            screenButton5 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran5);
            screenButton6 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran6);
            screenButton7 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran7);
            screenButton8 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran8);
            screenButton9 = (ImageButton) findViewById(R.id.teknik7531_btn_ekran9);
            backButton.setOnClickListener(this);
            statusButton.setOnClickListener(this);
            screenButton1.setOnClickListener(this);
            screenButton2.setOnClickListener(this);
            screenButton3.setOnClickListener(this);
            screenButton4.setOnClickListener(this);
            screenButton5.setOnClickListener(this);
            screenButton6.setOnClickListener(this);
            screenButton7.setOnClickListener(this);
            screenButton8.setOnClickListener(this);
            screenButton9.setOnClickListener(this);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Resolves a string resource by its name at run time. When no string has that name,
     * getIdentifier returns 0 and getString throws. The method then logs the error and returns an
     * empty string, so the item button gets an empty label instead of the whole list failing.
     */
    private String getStringByName(String name) {
        try {
            int resourceId = getResources().getIdentifier(name, "string", getPackageName());
            return getResources().getString(resourceId);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
            return "";
        }
    }

    /**
     * Gives all nine tabs the same enabled state and opacity. refreshUi passes false with 0.4 for
     * countdown mode and true with 1.0 for list mode.
     */
    private void setScreenButtonsEnabled(boolean enabled, Float alpha) {
        try {
            screenButton1.setEnabled(enabled);
            screenButton2.setEnabled(enabled);
            screenButton3.setEnabled(enabled);
            screenButton4.setEnabled(enabled);
            screenButton5.setEnabled(enabled);
            screenButton6.setEnabled(enabled);
            screenButton7.setEnabled(enabled);
            screenButton8.setEnabled(enabled);
            screenButton9.setEnabled(enabled);
            screenButton1.setAlpha(alpha);
            screenButton2.setAlpha(alpha);
            screenButton3.setAlpha(alpha);
            screenButton4.setAlpha(alpha);
            screenButton5.setAlpha(alpha);
            screenButton6.setAlpha(alpha);
            screenButton7.setAlpha(alpha);
            screenButton8.setAlpha(alpha);
            screenButton9.setAlpha(alpha);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    // Returns "1" only when the first count entries of the state string are all "1"
    private String allFlagsSet(String productionState, int count) {
        int missing = 0;
        // Called with an item's index as count, so it checks every earlier item of the same
        // section. For "1#1#0#0", index 2 gives "1" and index 3 gives "0". Index 0 skips the loop
        // and always gives "1".
        for (int i = 0; i < count; i++) {
            try {
                if (!GameUtils.getHashField(productionState, i).equals("1")) {
                    missing++;
                }
            } catch (Exception ex) {
                return "0";
            }
        }
        if (missing > 0) {
            return "0";
        }
        return "1";
    }

    /**
     * Creates one full-width button for an item and appends it to outputLayout. A flag of "1"
     * makes it dimmed, disabled and label-only with the resim_uygun icon. Any other flag makes it
     * enabled, with the label, a cost line and the resim_hata icon. Its click listener keeps the
     * productionState, level, index, cost and label passed in here.
     */
    private void addTechButton(String productionState, String techFlag, int level, int index, String cost, String label) {
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 14, 10);
            Resources resources = getResources();
            // Converts dp to pixels: at density 2.0, pad10 is 20 px and pad4 is 8 px, and the
            // casts drop any fraction.
            float density = resources.getDisplayMetrics().density;
            int pad10 = (int) (10.0F * density);
            int pad4 = (int) (4.0F * density);
            SpannableString techName = GameUtils.styledText(label, "#633517", 1.0F);
            SpannableString costLabel = GameUtils.styledText(getResources().getString(R.string.maliyet), "#000000", 0.8F);
            SpannableString costValue = GameUtils.styledText(GameUtils.formatNumber(cost) + " " + currencySymbol, "#a6001a", 0.8F);
            // Each span covers its whole text, so the label keeps normal alignment while the cost
            // label and value line up on the opposite side.
            techName.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, techName.length(), 33);
            costLabel.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costLabel.length(), 33);
            costValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costValue.length(), 33);
            Button techButton = new Button(this);
            techButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            Typeface baseTypeface = techButton.getTypeface();
            techButton.setTypeface(baseTypeface, Typeface.BOLD);
            if (techFlag.equals("1")) {
                techButton.setAlpha(0.4F);
                techButton.setEnabled(false);
                techButton.setText(TextUtils.concat(techName));
                Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.resim_uygun, null);
                // The drawable must be a BitmapDrawable, and it is scaled to 48 by 48 pixels
                // whatever the screen density. Any other drawable type makes the cast throw; the
                // outer catch logs it and this item's button is never added, because addView comes
                // later.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Drawable resizedDrawable = new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, 48, 48, true));
                techButton.setCompoundDrawablesWithIntrinsicBounds(resizedDrawable, null, null, null);
            } else {
                techButton.setAlpha(1.0F);
                techButton.setEnabled(true);
                techButton.setText(TextUtils.concat(techName, "\n", costLabel, costValue));
                Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.resim_hata, null);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Drawable resizedDrawable = new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, 48, 48, true));
                techButton.setCompoundDrawablesWithIntrinsicBounds(resizedDrawable, null, null, null);
            }
            techButton.setPadding(pad10, pad4, pad4, pad4);
            techButton.setCompoundDrawablePadding(pad10);
            techButton.setBackgroundResource(R.drawable.casusluk_selector);
            // Removes the button's default text transformation so the styled label keeps its own
            // case and spans.
            techButton.setTransformationMethod(null);
            outputLayout.addView(techButton, layoutParams);
            techButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Ignores a tap that comes within 700 ms of the last accepted tap anywhere
                        // on this screen.
                        if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.getLastClickTime() < 700) {
                            return;
                        }
                        Activity_tekno_sayfa.setLastClickTime(SystemClock.elapsedRealtime());
                        // Opens the purchase dialog only when every earlier item of this section
                        // is marked "1". Otherwise a toast shows the error text followed by the
                        // item label.
                        if (Activity_tekno_sayfa.checkAllFlagsSet(Activity_tekno_sayfa.this, productionState, index).equals("1")) {
                            Activity_tekno_sayfa.openPurchaseDialog(Activity_tekno_sayfa.this, level, index, cost, label);
                        } else {
                            String errorMessage = Activity_tekno_sayfa.this.getResources().getString(R.string.teknik_sayfa_e3) + "!!!" + "\n\n" + label;
                            StyleableToast.makeText(Activity_tekno_sayfa.this, errorMessage, 0, R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rebuilds outputLayout for one section, 0 to 8, with one button per item. level is section +
     * 1 and selects the saved key, so section 0 reads teknik_seviye1 and its purchase is stored
     * with level 1.
     */
    private void showCategory(int section) {
        try {
            int level = section + 1;
            outputLayout.removeAllViews();
            outputLayout.invalidate();
            outputLayout.setVisibility(View.VISIBLE);
            // The number of items shown per category comes from GameUtils.techItemCounts. techNames and
            // techCosts are indexed by the same section, so all three must have at least nine
            // entries.
            for (int i = 0; i < GameUtils.techItemCounts[section]; i++) {
                String baseName = techNames[section];
                String label = getStringByName(baseName + (i + 1));
                // For example, section 5 item 1 costs 117585478 * 2 = 235170956.
                long cost = techCosts[section] * (i + 1);
                SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
                // Field i of the section's '#'-separated string is item i's flag. The default has
                // ten zero fields, so a section that was never saved shows every item as not yet
                // bought.
                String productionState = appSettings.getString("teknik_seviye" + level, "0#0#0#0#0#0#0#0#0#0");
                String techFlag = GameUtils.getHashField(productionState, i);
                // The cost is passed on as a decimal string, which formatNumber and Long.parseLong
                // read later.
                addTechButton(productionState, techFlag, level, i, String.valueOf(cost), label);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Shows a confirm dialog for one item, with its price on the buy button. The saved total money
     * decides, when the dialog opens, whether the buy button is shown at all. The button reads the
     * total again when tapped, so it checks the saved value at tap time and not the one from
     * opening.
     */
    private void showPurchaseDialog(int level, int index, String cost, String label) {
        try {
            Dialog dialogPopup = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPopup.setContentView(R.layout.custom_teknoloji_ekran);
            dialogPopup.setCancelable(true);

            TextView titleText = (TextView) dialogPopup.findViewById(R.id.cos73684tekno_te1);
            TextView infoText = (TextView) dialogPopup.findViewById(R.id.cos73684tekno_te2);
            Button buyButton = (Button) dialogPopup.findViewById(R.id.cos73684tekno_uygula);
            ImageButton closeButton = (ImageButton) dialogPopup.findViewById(R.id.cos73684tekno_kapat);

            // Upper-casing uses the default locale, which onCreate set to the saved language.
            SpannableString title = GameUtils.styledText(getResources().getString(R.string.menu_teknoloji).toUpperCase(), "#FDF4E3", 1.0F);
            SpannableString question = GameUtils.styledText(getResources().getString(R.string.gizli_silah_yuk2), "#000000", 1.0F);
            SpannableString price = GameUtils.styledText(GameUtils.formatNumber(cost) + " " + currencySymbol, "#a6001a", 0.9F);

            titleText.setText(TextUtils.concat(title));
            buyButton.setText(TextUtils.concat(question, "\n", price));

            SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String currentMoneyRaw = appSettings.getString("oyuncu_toplam_para", "0");
            // A saved value that is not a number makes parseLong throw; the outer catch logs it
            // and no dialog appears.
            long current = Long.parseLong(currentMoneyRaw);
            long spend = Long.parseLong(cost);
            long balance = current - spend;

            // A purchase counts as affordable only when the remainder is above zero. With
            // 100000000 saved and a cost of 60442996, the remainder of 39557004 shows the button.
            // A saved amount equal to the cost leaves 0, which hides the button.
            if (balance > 0L) {
                buyButton.setClickable(true);
                buyButton.setVisibility(View.VISIBLE);
                infoText.setText(TextUtils.concat(label, "\n\n", getResources().getString(R.string.tekno_ekr_onay)));
            } else {
                buyButton.setClickable(false);
                buyButton.setVisibility(View.GONE);
                SpannableString balanceText = GameUtils.styledText(getResources().getString(R.string.yetersiz_bakiye), "#a6001a", 1.0F);
                infoText.setText(TextUtils.concat(label, "\n\n", balanceText));
            }

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.getLastClickTime() < 700) {
                            return;
                        }
                        Activity_tekno_sayfa.setLastClickTime(SystemClock.elapsedRealtime());
                        // Reads the money again at tap time instead of reusing balance from when
                        // the dialog opened.
                        SharedPreferences localSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String balanceRaw = localSettings.getString("oyuncu_toplam_para", "0");
                        long balanceAfter = Long.parseLong(balanceRaw) - Long.parseLong(cost);
                        if (balanceAfter > 0L) {
                            // Saves the in-progress state first: the flag 1, 30 remaining days,
                            // then this item's level and index. apply updates the in-memory
                            // preferences at once, so the refreshUi call below already reads "1"
                            // in field 0 and switches to the countdown.
                            Activity_tekno_sayfa.saveSettingFor(Activity_tekno_sayfa.this, "teknik_stok", "1#30#" + level + "#" + index + "#0");
                            // Stores the reduced total, for example 100000000 - 60442996 =
                            // 39557004.
                            Activity_tekno_sayfa.saveSettingFor(Activity_tekno_sayfa.this, "oyuncu_toplam_para", String.valueOf(balanceAfter));
                            Activity_tekno_sayfa.refreshUiFor(Activity_tekno_sayfa.this);
                            dialogPopup.dismiss();
                        } else {
                            // When the money is short at tap time, the dialog closes and nothing
                            // is saved.
                            dialogPopup.dismiss();
                            GameUtils.showMessage(Activity_tekno_sayfa.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The close button uses the shorter 500 ms window but updates the same
                        // shared timestamp.
                        if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.getLastClickTime() < 500) {
                            return;
                        }
                        Activity_tekno_sayfa.setLastClickTime(SystemClock.elapsedRealtime());
                        dialogPopup.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            dialogPopup.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Writes one string to the same preferences file that every other method reads. apply updates
     * the in-memory copy immediately and writes to disk in the background.
     */
    private void saveSetting(String key, String value) {
        try {
            SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            SharedPreferences.Editor editor = appSettings.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the main game screen through GameUtils.openActivity instead of finishing back
        // through the activity stack.
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Dispatches by view id. Each branch first drops taps within 500 ms of the last accepted tap,
     * then records the new time. Tab n highlights itself, resets the other eight tabs and shows
     * section n - 1. Back leaves through onBackPressed, and the status button opens the status
     * popup. An id that matches no branch is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.teknik7531_btn_geri) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_durum) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showStatusDialog();
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The background reset has its own try, so a failure there is logged and the
                // section is still shown below.
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(0);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(1);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(2);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(3);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran5) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(4);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran6) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(5);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran7) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(6);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran8) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(7);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
                return;
            }
        }
        if (v.getId() == R.id.teknik7531_btn_ekran9) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector_secili);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                showCategory(8);
                return;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }
    }

    /**
     * Order matters here. The title feature is requested before setContentView. The saved
     * language, "en" by default, is applied to the resources before the layout is inflated, so its
     * strings come out in that language. bindViews must run before refreshUi, which uses the bound
     * views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences appSettings = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String currentLanguage = appSettings.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(currentLanguage);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_tekno_sayfa);
        bindViews();
        refreshUi();
    }

    /**
     * Static accessors that let the anonymous listeners read and update the shared debounce time;
     * setLastClickTime returns the value it stored.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static long setLastClickTime(long timeValue) {
        return lastClickTime = timeValue;
    }

    /**
     * Forwarders like this one and the three below call the matching private method on the given
     * screen, and each listener passes the activity it belongs to.
     */
    public static String checkAllFlagsSet(Activity_tekno_sayfa screen, String productionState, int count) {
        return screen.allFlagsSet(productionState, count);
    }

    public static void openPurchaseDialog(Activity_tekno_sayfa screen, int level, int index, String cost, String label) {
        screen.showPurchaseDialog(level, index, cost, label);
    }

    public static void saveSettingFor(Activity_tekno_sayfa screen, String key, String value) {
        screen.saveSetting(key, value);
    }

    public static void refreshUiFor(Activity_tekno_sayfa screen) {
        screen.refreshUi();
    }
}
