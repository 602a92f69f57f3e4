/*
 * Shows four construction slots whose state is stored as '#'-packed strings in one private
 * SharedPreferences file, and lets the player start a build in a free slot, buy one of two support
 * offers, or view how many of each of the 15 facility types they hold. onCreate applies the stored
 * language, binds the views and calls refreshDisplay, which draws the daily income header and then
 * hands each slot's pack to updateSlot. Button clicks pass a shared 500 ms debounce and open
 * dialogs; the build and support dialogs pass their buttons to listener classes. startConstruction
 * checks the balance, writes the slot pack, deducts the price, takes from two stocks for type 5,
 * redraws, shows a message and raises the player level.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import common.util.GameUtils;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import locale.LocaleHelper;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.InfoDialog;
import ui.ConstructClickListener;
import ui.SlotSelectListener;
import ui.SupportClickListener;

// ═══════════════════════════════════════════════════════════════════════════
// Activity_insaat — construction screen with four building slots.
//
// Preference keys used here (dat3518210722) include:
//   insaat_gelir            → daily income
//   insaat_adet             → packed counts for 15 facility types
//   insaat_insan            → packed stock and busy state of the two worker groups
//   insaat_durum{1..4}      → packed state for each of the 4 construction slots
//   oyunULKE{n}             → country data (read-only from this class)
//
// Pack delimiter : '#'
// Sub delimiter  : '-'   (trailing fields of insaat_durum)
// ═══════════════════════════════════════════════════════════════════════════
public class Activity_insaat extends AppCompatActivity implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;

    // ── View references ───────────────────────────────────────────────────────
    public ImageButton addButton1;
    /**
     * addButtonN, middleTextN and pictureN belong together as the view set of slot N and are
     * passed as a group to updateSlot; the add button's parent is what gets hidden or shown.
     */
    public ImageButton addButton2;
    public ImageButton addButton3;
    public ImageButton addButton4;
    /**
     * supportButton1 opens the support purchase dialog and supportButton2 opens the facility
     * counts dialog; both go through the same click debounce as the add buttons.
     */
    public Button      supportButton1;
    public Button      supportButton2;
    /**
     * For a slot with a build, each middle text gets the facility name, a status line and a day
     * count. For a free slot it gets only the ready label.
     */
    public TextView    middleText1;
    public TextView    middleText2;
    public TextView    middleText3;
    public TextView    middleText4;
    /**
     * A picture view is visible only while its slot holds a build. It is set to GONE for a free
     * slot, so it takes no layout space.
     */
    public ImageView   picture1;
    public ImageView   picture2;
    public ImageView   picture3;
    public ImageView   picture4;


    // ── Static data ───────────────────────────────────────────────────────────
    // Amount taken from the first stock of insaat_insan per facility type (15 types)
    public final int[] workerCosts = {17, 24, 30, 42, 55, 57, 68, 80, 139, 140, 142, 154, 160, 169, 202};
    // Amount taken from the second stock of insaat_insan per facility type (15 types)
    public final int[] supplyCosts = {22, 35, 41, 49, 60, 70, 75, 96, 160, 191, 224, 266, 314, 371, 421};
    // Build price per facility type (15 types)
    public final int[] buildCosts = {
        144215396, 285668772, 317347133, 346587722, 436962889,
        521395123, 573291288, 627815382, 659154629, 738235993,
        845216572, 871947128, 884472216, 919626243, 943676364
    };

    // ── Currency symbol ───────────────────────────────────────────────────────
    public String currencySymbol = "$";

    // ════════════════════════════════════════════════════════════════════════
    // LIFECYCLE
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so AppCompat can set up its delegate before any window or
        // content calls below.
        super.onCreate(savedInstanceState);

        // requestFeature has to be called before setContentView at the end of this setup; Android
        // throws an AndroidRuntimeException if a window feature is requested after content is
        // added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Passing the same flag as value and mask sets FLAG_FULLSCREEN and leaves every other
        // window flag untouched, hiding the status bar for this screen.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Apply stored locale
        SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
        // The language code stored under oyun_ayar_dil falls back to "en" when nothing has been
        // saved yet.
        String lang = sp.getString("oyun_ayar_dil", "en");
        // The locale is written into the base context's resources before setContentView, so the
        // inflated layout and every later getString call on this screen use the chosen language.
        Locale locale = LocaleHelper.getLocale(lang);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
            config, getBaseContext().getResources().getDisplayMetrics()
        );

        // The layout must be inflated before any findViewById below; otherwise each lookup returns
        // null.
        setContentView(R.layout.activity_insaat);

        // ── Bind views ───────────────────────────────────────────────────────
        try {
            // All lookups and listener setups share one try block, so a failure at any step skips
            // the remaining ones and leaves later fields null. Later uses sit inside their own try
            // blocks, which log the resulting exceptions instead of crashing the activity.
            picture1    = findViewById(R.id.xml_insaat5174_foto1);
            picture2    = findViewById(R.id.xml_insaat5174_foto2);
            picture3    = findViewById(R.id.xml_insaat5174_foto3);
            picture4    = findViewById(R.id.xml_insaat5174_foto4);

            headerText  = findViewById(R.id.xml_insaat5174_text_ust);
            infoText    = findViewById(R.id.xml_insaat5174_text_info);
            middleText1 = findViewById(R.id.xml_insaat5174_text_orta1);
            middleText2 = findViewById(R.id.xml_insaat5174_text_orta2);
            middleText3 = findViewById(R.id.xml_insaat5174_text_orta3);
            middleText4 = findViewById(R.id.xml_insaat5174_text_orta4);

            backButton    = findViewById(R.id.xml_insaat5174_btn_geri);
            addButton1    = findViewById(R.id.xml_insaat5174_btn_ekle1);
            addButton2    = findViewById(R.id.xml_insaat5174_btn_ekle2);
            addButton3    = findViewById(R.id.xml_insaat5174_btn_ekle3);
            addButton4    = findViewById(R.id.xml_insaat5174_btn_ekle4);
            supportButton1 = findViewById(R.id.xml_insaat5174_btn_destek1);
            supportButton2 = findViewById(R.id.xml_insaat5174_btn_destek2);

            // The activity itself is the listener for all seven buttons; onClick tells them apart
            // by view id.
            backButton.setOnClickListener(this);
            addButton1.setOnClickListener(this);
            addButton2.setOnClickListener(this);
            addButton3.setOnClickListener(this);
            addButton4.setOnClickListener(this);
            supportButton1.setOnClickListener(this);
            supportButton2.setOnClickListener(this);

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        // ── Header info text ─────────────────────────────────────────────────
        try {
            // Each bullet ends with a newline except the fourth, so the concatenated text has no
            // trailing blank line.
            SpannableString b0 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_info1) + "\n", "#000000", 0.9f);
            SpannableString b1 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_info2) + "\n", "#000000", 0.9f);
            SpannableString b2 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_info3) + "\n", "#000000", 0.9f);
            SpannableString b3 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_info4), "#000000", 0.9f);
            infoText.setText(TextUtils.concat(b0, b1, b2, b3));
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        // refreshDisplay runs last because it writes into views that must already be bound and
        // reads the currency symbol later used by the support dialog.
        refreshDisplay();
    }

    // ════════════════════════════════════════════════════════════════════════
    // ON CLICK ROUTER
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public void onClick(View buttonView) {
        // The back button skips the debounce check and goes straight to onBackPressed.
        if (buttonView.getId() == R.id.xml_insaat5174_btn_geri) {
            try { onBackPressed(); } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_ekle1) {
            try {
                // Clicks closer than 500 ms to the last accepted click are dropped. For example, a
                // click at 10,000 ms followed by one at 10,300 ms gives 300 < 500, so the second
                // click returns early and the timestamp stays at 10,000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                // The timestamp is updated only for accepted clicks, so a burst of fast taps is
                // measured from the first one that got through.
                lastClickTime = SystemClock.elapsedRealtime();
                // The slot number 1 to 4 is passed through to the dialog's listeners, which use it
                // to pick the insaat_durum key that gets written.
                showAddDialog(1);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_ekle2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(2);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_ekle3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(3);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_ekle4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(4);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_destek1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // supportButton1 opens the purchase dialog for the two insaat_insan offers.
                showSupportDialog();
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } else if (buttonView.getId() == R.id.xml_insaat5174_btn_destek2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // supportButton2 shows the read-only list of insaat_adet counts.
                showCountsDialog();
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // ADD CONSTRUCTION DIALOG
    // ════════════════════════════════════════════════════════════════════════

    public final void showAddDialog(final int slotIndex) {
        try {
            // The full-screen dialog theme makes the dialog span the screen instead of using the
            // default dialog size.
            final Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.custom_insaat_ekle);
            // Because the dialog is cancelable, the back key dismisses it without going through
            // either button listener.
            dlg.setCancelable(true);
            // A transparent window background removes the platform's default dialog frame, so only
            // the layout's own drawing shows.
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final TextView infoView    = dlg.findViewById(R.id.cus_insaat_ekle55862_info);
            final TextView middleView  = dlg.findViewById(R.id.cus_insaat_ekle55862_orta);
            final Spinner  spinnerView = dlg.findViewById(R.id.cus_insaat_ekle55862_spin);
            final Button   btnConfirm  = dlg.findViewById(R.id.cus_insaat_ekle55862_btn1);
            final Button   btnDismiss  = dlg.findViewById(R.id.cus_insaat_ekle55862_btn2);

            // Info text (4 lines)
            try {
                // The four info lines follow the same bullet pattern as the screen header, with no
                // newline after the last line.
                SpannableString i1 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info1) + "\n", "#000000", 0.9f);
                SpannableString i2 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info2) + "\n", "#000000", 0.9f);
                SpannableString i3 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info3) + "\n", "#000000", 0.9f);
                SpannableString i4 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info4), "#000000", 0.9f);
                infoView.setText(TextUtils.concat(i1, i2, i3, i4));
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // Facility name list for the spinner
            final List<String> facilityList = new ArrayList<>();
            try {
                // The order of these adds sets spinner positions 0 to 14, and those positions
                // index workerCosts, supplyCosts and buildCosts in startConstruction. Resource e1
                // is at position 0, which matches updateSlot's lookup of name e(index + 1).
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e1));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e2));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e3));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e4));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e5));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e6));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e7));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e8));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e9));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e10));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e11));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e12));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e13));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e14));
                facilityList.add(getResources().getString(R.string.insaat9152_ekle6277_e15));

                // The adapter uses the platform dropdown item layout for the closed spinner and
                // aps_spinner_gri for the open dropdown rows.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, facilityList);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerView.setAdapter(adapter);

                // The selection listener receives both dialog buttons, the middle text view and
                // the name list, plus a final argument of 0.
                spinnerView.setOnItemSelectedListener(new SlotSelectListener(this, btnConfirm, btnDismiss, middleView, facilityList, 0));
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // Both buttons get a ConstructClickListener with the same spinner, slot index and
            // dialog. The only difference is the final argument: 0 for btnConfirm and 1 for
            // btnDismiss.
            btnConfirm.setOnClickListener(new ConstructClickListener(this, spinnerView, slotIndex, dlg, 0));
            btnDismiss.setOnClickListener(new ConstructClickListener(this, spinnerView, slotIndex, dlg, 1));
            // Listeners are attached before show, so the buttons respond from the first frame.
            dlg.show();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // SUPPORT DIALOG
    // ════════════════════════════════════════════════════════════════════════

    public final void showSupportDialog() {
        try {
            // Prices of the two purchases
            final String[] supportCosts = new String[]{"350000000", "200000000"};
            // Second value of each purchase, handed to the click listener
            final String[] supportQuantities = new String[]{"40", "25"};

            // This dialog is set up the same way as the build dialog: full-screen theme, no title,
            // cancelable and with a transparent window background.
            final Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.custom_insaat_insan);
            dlg.setCancelable(true);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final TextView  infoView    = dlg.findViewById(R.id.cus_insaat_insan26113_info);
            final TextView  detail1View = dlg.findViewById(R.id.cus_insaat_insan26113_detay1);
            final TextView  detail2View = dlg.findViewById(R.id.cus_insaat_insan26113_detay2);
            final ImageView photoA      = dlg.findViewById(R.id.cus_insaat_insan26113_foto1);
            final ImageView photoB      = dlg.findViewById(R.id.cus_insaat_insan26113_foto2);
            final Button    btnBuy1     = dlg.findViewById(R.id.cus_insaat_insan26113_btn1);
            final Button    btnBuy2     = dlg.findViewById(R.id.cus_insaat_insan26113_btn2);

            // ── Read insan state from prefs ───────────────────────────────────────────────
            SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
            // The default has eight zero fields, so on a fresh save every field read below is "0"
            // and both purchase buttons start enabled.
            String insanPack = sp.getString("insaat_insan", "0#0#0#0#0#0#0#0");

            // Field 0 is shown as the first stock, field 1 as the second stock, fields 2 and 5 as
            // the busy flags of the two panels, and fields 3 and 6 as their day counts. Fields 4
            // and 7 are not read here.
            final String soldierStock  = GameUtils.getHashField(insanPack, 0);
            final String workerStock   = GameUtils.getHashField(insanPack, 1);
            final String soldierDaily  = GameUtils.getHashField(insanPack, 2);
            final String workerDaily   = GameUtils.getHashField(insanPack, 5);
            final String soldierDays   = GameUtils.getHashField(insanPack, 3);
            final String workerDays    = GameUtils.getHashField(insanPack, 6);

            // ── Info text and photos ─────────────────────────────────────────────────────
            try {
                SpannableString b0 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_insan3251_a1) + "\n", "#000000", 0.9f);
                SpannableString b1 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_insan3251_a2), "#000000", 0.9f);
                infoView.setText(TextUtils.concat(b0, b1));

                // Glide loads the two drawables with a cross-fade and shows resim_hata if loading
                // fails. It is bound to this activity, so the loads stop when the activity is
                // destroyed.
                Glide.with(this)
                    .load(R.drawable.insaat_adam1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(photoA);

                Glide.with(this)
                    .load(R.drawable.insaat_adam2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(photoB);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // ── Detail buttons ───────────────────────────────────────────────────────────
            try {
                // These spans are built once and combined differently for each panel; only the
                // middle status span and the button text change with the busy flags.
                SpannableString status100  = GameUtils.styledText(getResources().getString(R.string.tes_mos_k1), "#000000", 0.9f);
                SpannableString statusBusy = GameUtils.styledText(getResources().getString(R.string.insaat9152_insan3251_devam) + "...", "#004d33", 0.9f);
                SpannableString statusDone = GameUtils.styledText(getResources().getString(R.string.maden_hazir), "#633517", 0.9f);
                SpannableString lblAdet    = GameUtils.styledText("\n" + getResources().getString(R.string.insaat9152_insan3251_a3), "#000000", 0.9f);
                // Both stock counts pass through GameUtils.formatNumber and get an "x" suffix, the
                // same suffix used for counts in the counts dialog.
                SpannableString valAdet    = GameUtils.styledText(GameUtils.formatNumber(soldierStock) + "x", "#00477e", 0.9f);
                SpannableString lblEkip    = GameUtils.styledText("\n" + getResources().getString(R.string.insaat9152_insan3251_a4), "#000000", 0.9f);
                SpannableString valEkip    = GameUtils.styledText(GameUtils.formatNumber(workerStock) + "x", "#00477e", 0.9f);
                SpannableString valDays    = GameUtils.styledText(soldierDays + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1.1f);
                SpannableString valDaysEq  = GameUtils.styledText(workerDays  + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1.1f);
                SpannableString lblBtn1    = GameUtils.styledText(getResources().getString(R.string.insaat9152_insan3251_b1), "#000000", 0.9f);
                SpannableString lblBtn2    = GameUtils.styledText(getResources().getString(R.string.insaat9152_insan3251_b2), "#000000", 0.9f);
                // The prices come from supportCosts and are formatted with the currencySymbol that
                // refreshDisplay last read from oyuncu_sembol.
                SpannableString valBtn1    = GameUtils.styledText("\n" + GameUtils.formatNumber(supportCosts[0]) + " " + currencySymbol, "#a02128", 0.9f);
                SpannableString valBtn2    = GameUtils.styledText("\n" + GameUtils.formatNumber(supportCosts[1]) + " " + currencySymbol, "#a02128", 0.9f);

                // First purchase panel
                if (soldierDaily.equals("1")) {
                    // When field 2 is exactly "1", the first button is disabled and dimmed to 40%
                    // opacity. Its text becomes field 3 followed by the day label instead of the
                    // price, and the detail uses the busy status.
                    btnBuy1.setEnabled(false);
                    btnBuy1.setAlpha(0.4f);
                    btnBuy1.setText(TextUtils.concat(valDays));
                    detail1View.setText(TextUtils.concat(status100, statusBusy, lblAdet, valAdet));
                } else {
                    // Any other value of field 2, including the default "0", enables the first
                    // button at full opacity with its label and price, and the detail uses the
                    // ready status.
                    btnBuy1.setEnabled(true);
                    btnBuy1.setAlpha(1f);
                    btnBuy1.setText(TextUtils.concat(lblBtn1, valBtn1));
                    detail1View.setText(TextUtils.concat(status100, statusDone, lblAdet, valAdet));
                }

                // Second purchase panel
                if (workerDaily.equals("1")) {
                    // The second panel follows the same rule using field 5 as its flag and field 6
                    // as its day count; for example, with field 5 = "1" and field 6 = "3", the
                    // button shows 3 and the day label and cannot be pressed.
                    btnBuy2.setEnabled(false);
                    btnBuy2.setAlpha(0.4f);
                    btnBuy2.setText(TextUtils.concat(valDaysEq));
                    detail2View.setText(TextUtils.concat(status100, statusBusy, lblEkip, valEkip));
                } else {
                    // The second panel's enabled state shows the lblBtn2 label and the second
                    // price from supportCosts.
                    btnBuy2.setEnabled(true);
                    btnBuy2.setAlpha(1f);
                    btnBuy2.setText(TextUtils.concat(lblBtn2, valBtn2));
                    detail2View.setText(TextUtils.concat(status100, statusDone, lblEkip, valEkip));
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Each listener receives the insaat_insan string as it was when the dialog opened,
            // both cost and quantity arrays, and the dialog. The final argument 0 or 1 is the only
            // difference between the two buttons.
            btnBuy1.setOnClickListener(new SupportClickListener(this, supportCosts, insanPack, supportQuantities, dlg, 0));
            btnBuy2.setOnClickListener(new SupportClickListener(this, supportCosts, insanPack, supportQuantities, dlg, 1));
            // show is called outside the inner try, so the dialog still opens even if the text or
            // image setup failed and was logged.
            dlg.show();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // COUNTS DIALOG (facility item counts)
    // ════════════════════════════════════════════════════════════════════════

    public final void showCountsDialog() {
        try {
            SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
            // The default holds fifteen zero fields, one per facility type, in the same order as
            // the spinner names e1 to e15.
            String adetPack = sp.getString("insaat_adet", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            // sep and sep2 are single span objects reused between every label and value in the
            // array below.
            SpannableString sep     = GameUtils.styledText(" : ", "#000000", 0.8f);
            SpannableString sep2    = GameUtils.styledText("\n", "#000000", 0.8f);
            SpannableString lbl1    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e1), "#000000", 0.8f);
            SpannableString lbl2    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e2), "#000000", 0.8f);
            SpannableString lbl3    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e3), "#000000", 0.8f);
            SpannableString lbl4    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e4), "#000000", 0.8f);
            SpannableString lbl5    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e5), "#000000", 0.8f);
            SpannableString lbl6    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e6), "#000000", 0.8f);
            SpannableString lbl7    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e7), "#000000", 0.8f);
            SpannableString lbl8    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e8), "#000000", 0.8f);
            SpannableString lbl9    = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e9), "#000000", 0.8f);
            SpannableString lbl10   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e10), "#000000", 0.8f);
            SpannableString lbl11   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e11), "#000000", 0.8f);
            SpannableString lbl12   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e12), "#000000", 0.8f);
            SpannableString lbl13   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e13), "#000000", 0.8f);
            SpannableString lbl14   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e14), "#000000", 0.8f);
            SpannableString lbl15   = GameUtils.styledText(getResources().getString(R.string.insaat9152_ekle6277_e15), "#000000", 0.8f);
            // Value N is field N - 1 of insaat_adet followed by "x". For example, the pack
            // "3#0#1#..." shows 3x for e1 and 1x for e3.
            SpannableString val1    = GameUtils.styledText(GameUtils.getHashField(adetPack, 0) + "x", "#154889", 0.8f);
            SpannableString val2    = GameUtils.styledText(GameUtils.getHashField(adetPack, 1) + "x", "#154889", 0.8f);
            SpannableString val3    = GameUtils.styledText(GameUtils.getHashField(adetPack, 2) + "x", "#154889", 0.8f);
            SpannableString val4    = GameUtils.styledText(GameUtils.getHashField(adetPack, 3) + "x", "#154889", 0.8f);
            SpannableString val5    = GameUtils.styledText(GameUtils.getHashField(adetPack, 4) + "x", "#154889", 0.8f);
            SpannableString val6    = GameUtils.styledText(GameUtils.getHashField(adetPack, 5) + "x", "#154889", 0.8f);
            SpannableString val7    = GameUtils.styledText(GameUtils.getHashField(adetPack, 6) + "x", "#154889", 0.8f);
            SpannableString val8    = GameUtils.styledText(GameUtils.getHashField(adetPack, 7) + "x", "#154889", 0.8f);
            SpannableString val9    = GameUtils.styledText(GameUtils.getHashField(adetPack, 8) + "x", "#154889", 0.8f);
            SpannableString val10   = GameUtils.styledText(GameUtils.getHashField(adetPack, 9) + "x", "#154889", 0.8f);
            SpannableString val11   = GameUtils.styledText(GameUtils.getHashField(adetPack, 10) + "x", "#154889", 0.8f);
            SpannableString val12   = GameUtils.styledText(GameUtils.getHashField(adetPack, 11) + "x", "#154889", 0.8f);
            SpannableString val13   = GameUtils.styledText(GameUtils.getHashField(adetPack, 12) + "x", "#154889", 0.8f);
            SpannableString val14   = GameUtils.styledText(GameUtils.getHashField(adetPack, 13) + "x", "#154889", 0.8f);
            SpannableString val15   = GameUtils.styledText(GameUtils.getHashField(adetPack, 14) + "x", "#154889", 0.8f);

            // InfoDialog is built with this activity, 0 and the resources; everything it displays
            // is passed to show below.
            InfoDialog dlgBuilder = new InfoDialog(this, 0, getResources());
            // The dialog title is the insaat9152_destek2 string converted to upper case.
            String headerText = getResources().getString(R.string.insaat9152_destek2).toUpperCase();

            SpannableString[] sections = new SpannableString[]{
                    lbl1, sep, val1, sep2,
                    lbl2, sep, val2, sep2,
                    lbl3, sep, val3, sep2,
                    lbl4, sep, val4, sep2,
                    lbl5, sep, val5, sep2,
                    lbl6, sep, val6, sep2,
                    lbl7, sep, val7, sep2,
                    lbl8, sep, val8, sep2,
                    lbl9, sep, val9, sep2,
                    lbl10, sep, val10, sep2,
                    lbl11, sep, val11, sep2,
                    lbl12, sep, val12, sep2,
                    lbl13, sep, val13, sep2,
                    lbl14, sep, val14, sep2,
                    lbl15, sep, val15
            };

            // The 15 label, separator, value and newline groups come to 59 spans, because the last
            // group drops its trailing newline.
            dlgBuilder.show(true, headerText, sections, R.drawable.insaat_kalem);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // REFRESH DISPLAY  (reads income + all 4 slots from prefs)
    // ════════════════════════════════════════════════════════════════════════

    public final void refreshDisplay() {
        try {
            SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
            // The currency symbol is refreshed from oyuncu_sembol on every redraw, so a change
            // there shows up in the header and in any support dialog opened afterwards.
            currencySymbol = sp.getString("oyuncu_sembol", "$");

            // ── Header ───────────────────────────────────────────────────────
            long incomeVal = Long.parseLong(sp.getString("insaat_gelir", "0"));

            // The header is built from three parts: the screen name on its own line, the daily
            // label, then the colored income value.
            SpannableString lbl  = GameUtils.styledText(getResources().getString(R.string.insaat9152_ad) + "\n", "#7b5141", 0.9f);
            SpannableString lbl2 = GameUtils.styledText(getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
            SpannableString val;
            // Positive income is formatted with GameUtils.formatNumber in green. Zero or negative income goes
            // through GameUtils.formatNumber in red.
            if (incomeVal > 0L) {
                val = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(incomeVal)) + " " + currencySymbol, "#317f43", 0.9f);
            } else {
                val = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(incomeVal)) + " " + currencySymbol, "#a02128", 0.9f);
            }
            // If insaat_gelir is not a valid long, parseLong throws before this point, and the
            // outer catch skips both the header and all four slot updates.
            headerText.setText(TextUtils.concat(lbl, lbl2, val));

            // ── Slots 1 to 4 ──────────────────────────────────────────────────
            updateSlot(1, addButton1, middleText1, picture1);
            // updateSlot catches its own exceptions, so a malformed pack in one slot is logged and
            // the remaining slots are still drawn.
            updateSlot(2, addButton2, middleText2, picture2);
            updateSlot(3, addButton3, middleText3, picture3);
            updateSlot(4, addButton4, middleText4, picture4);

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // UPDATE ONE CONSTRUCTION SLOT DISPLAY
    // ════════════════════════════════════════════════════════════════════════

    public final void updateSlot(int slotIndex, ImageButton addButton, TextView middleView, ImageView pictureView) {
        try {
            SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
            // The default pack has twelve zero fields followed by five "0-0-0-0-0" groups, 17
            // fields in all, which is the same layout startConstruction writes. Its field 0 is
            // "0", so an unused slot is drawn as free.
            String slotPack = sp.getString(
                    "insaat_durum" + slotIndex,
                    "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0"
            );

            // Only fields 0, 1, 2, 3, 4 and 6 are read: the build flag, the type, the facility
            // index, the two day counts and the country index.
            String hasBuild      = GameUtils.getHashField(slotPack, 0);
            String buildType     = GameUtils.getHashField(slotPack, 1);
            String facilityIdx   = GameUtils.getHashField(slotPack, 2);
            String kareDays      = GameUtils.getHashField(slotPack, 3);
            String kalemDays     = GameUtils.getHashField(slotPack, 4);
            String countryIndex  = GameUtils.getHashField(slotPack, 6);

            // Resolve facility name
            String facilityName = "-";
            try {
                // The facility index is 0-based while the string names start at e1, so a field
                // value of "4" looks up insaat9152_ekle6277_e5.
                int nameResId = getResources().getIdentifier(
                        "insaat9152_ekle6277_e" + (Integer.parseInt(facilityIdx) + 1),
                        "string", getPackageName()
                );
                // If the field is not a number or no matching string exists, the exception is
                // logged and the name stays "-".
                facilityName = getResources().getString(nameResId).toUpperCase();
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // Build spannable text
            SpannableString nameTx = GameUtils.styledText(facilityName, "#000000", 1f);
            // The centre alignment covers only the name span, so the status lines concatenated
            // after it keep their own alignment.
            nameTx.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, nameTx.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Resolve country name
            String countryName = "YOK";
            try {
                // The country name is field 0 of the oyunULKE pack whose key ends with field 6 of
                // this slot; any failure here keeps "YOK" without logging.
                String countryPack = sp.getString("oyunULKE" + countryIndex, "");
                countryName = GameUtils.getHashField(countryPack, 0);
            } catch (Exception e) { /* keep the default name */ }

            SpannableString countryTx = GameUtils.styledText(" [ " + countryName + " ]", "#a02128", 1f);

            // Every occurrence of 11111 in the devam3 string is replaced by the day count. For
            // example, with field 3 = "6", the text 11111 becomes 6. The first line uses field 3
            // and the second uses field 4.
            String kareDaysTx    = "\n" + getResources().getString(R.string.insaat9152_devam3).replace("11111", kareDays);
            String kalemDaysTx   = "\n" + getResources().getString(R.string.insaat9152_devam3).replace("11111", kalemDays);

            // The upper-cased ready label is the only text shown for a free slot.
            SpannableString ready      = GameUtils.styledText(getResources().getString(R.string.maden_hazir).toUpperCase() + "...", "#000000", 1f);

            String status1Day = getResources().getString(R.string.tes_mos_k1);
            // The status line starts with a newline so it sits under the facility name and
            // country.
            SpannableString status = GameUtils.styledText("\n" + status1Day, "#000000", 0.8f);

            SpannableString kareLabel  = GameUtils.styledText(getResources().getString(R.string.insaat9152_devam1) + "...", "#00477e", 0.8f);
            SpannableString kalemLabel = GameUtils.styledText(getResources().getString(R.string.insaat9152_devam2) + "...", "#004d33", 0.8f);
            SpannableString kareDone   = GameUtils.styledText(kareDaysTx, "#633517", 0.8f);
            SpannableString kalemDone  = GameUtils.styledText(kalemDaysTx, "#633517", 0.8f);

            // The slot counts as built only when field 0 is exactly "1". Type "5" shows the
            // insaat_kare image with field 3, type "7" shows insaat_ortak with the country added,
            // and any other type shows insaat_kalem with field 4.
            if (hasBuild.equals("1")) {
                if (buildType.equals("5") || buildType.equals("7")) {
                    if (buildType.equals("5")) {
                        // Square facility image
                            Glide.with(this)
                                .load(R.drawable.insaat_kare)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(pictureView);
                        // Type 5 text is the name, the status, the blue label and the field 3 day
                        // count, with no country.
                        middleView.setText(TextUtils.concat(nameTx, status, kareLabel, kareDone));
                    } else {
                        // Joint facility image
                            Glide.with(this)
                                .load(R.drawable.insaat_ortak)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(pictureView);
                        // Type 7 uses the same lines as type 5 but adds the red country tag right
                        // after the name.
                        middleView.setText(TextUtils.concat(nameTx, countryTx, status, kareLabel, kareDone));
                    }
                } else {
                    // Pencil facility image
                        Glide.with(this)
                            .load(R.drawable.insaat_kalem)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.resim_hata)
                            .into(pictureView);
                    // All other build types use the green label and the field 4 day count.
                    middleView.setText(TextUtils.concat(nameTx, status, kalemLabel, kalemDone));
                }

                // The parent of the add button is hidden, not only the button, so the whole add
                // area collapses while the slot is built; disabling the button also blocks any
                // click while it is hidden.
                addButton.setEnabled(false);
                ((View) addButton.getParent()).setVisibility(View.GONE);
                pictureView.setVisibility(View.VISIBLE);

            } else {
                // Slot is free
                addButton.setEnabled(true);
                ((View) addButton.getParent()).setVisibility(View.VISIBLE);
                // A free slot reverses every setting of the built branch, so a view reused after a
                // build ends shows the add area again and hides the picture.
                pictureView.setVisibility(View.GONE);
                middleView.setText(TextUtils.concat(ready));
            }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // CALCULATE CONSTRUCTION COST
    // @param open  true  = full price, false = 73% of the price
    // ════════════════════════════════════════════════════════════════════════

    public final String computeCost(int facilityIndex, boolean open) {
        try {
            // An index outside 0 to 14 throws ArrayIndexOutOfBoundsException, which the catch
            // turns into the string "999999999".
            long basePrice = buildCosts[facilityIndex];
            if (open) return String.valueOf(basePrice);
            // basePrice is a long, so the multiplication by 73 cannot overflow int, even though
            // 943676364 × 73 is far above the int limit. For example, index 0 gives 144215396 × 73
            // = 10527723908, and dividing by 100 truncates that to 105277239.
            return String.valueOf((basePrice * 73L) / 100L);
        } catch (Exception e) {
            GameUtils.logError(">>>> " + e.getMessage());
            return "999999999";
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // START CONSTRUCTION
    // insaat_durum slot format:
    // "1#req#facilityIdx#soldierDays#kareDays#totalCost#9#alliedFlag#secondFlag#90#workerCost#soldierCost#f0#f1#f2#f3#f4"
    // ════════════════════════════════════════════════════════════════════════

    public final void startConstruction(Spinner spinner, int slotIndex, int req) {
        try {
            // The spinner position is used directly as the facility index into workerCosts,
            // supplyCosts, buildCosts and the GameUtils helpers below.
            int selectedIdx   = spinner.getSelectedItemPosition();

            String facilityIdx  = String.valueOf(selectedIdx);
            // Field 3 comes from GameUtils.facilityBuildDays for the chosen index, and field 4
            // from GameUtils.randomInt(5, 8).
            String soldierDays  = String.valueOf(GameUtils.facilityBuildDays(selectedIdx));
            String kareDays     = String.valueOf(GameUtils.randomInt(5, 8));
            // Only req 5 pays the full build price; every other req value pays 73% of it through
            // computeCost.
            String totalCost    = (req == 5)
                    ? computeCost(selectedIdx, true)
                    : computeCost(selectedIdx, false);
            // Fields 7 and 8 come from GameUtils.facilityIncome for the same index, called with
            // "5" and "6" respectively.
            String alliedFlag   = String.valueOf(GameUtils.facilityIncome(selectedIdx, "5"));
            String secondFlag   = String.valueOf(GameUtils.facilityIncome(selectedIdx, "6"));
            // Fields 10 and 11 take the per-facility amounts from workerCosts and supplyCosts, the
            // same amounts deducted from insaat_insan below when req is 5.
            String workerCost   = String.valueOf(workerCosts[selectedIdx]);
            String soldierCost  = String.valueOf(supplyCosts[selectedIdx]);

            // Packed format: 1#req#facilityIdx#soldierDays#kareDays#totalCost#9#alliedFlag#secondFlag#90#workerCost#soldierCost
            String slotPack = "1" + "#" + req + "#" + facilityIdx + "#" + soldierDays + "#" + kareDays + "#" + totalCost + "#" + "9" + "#" + alliedFlag + "#" + secondFlag + "#" + "90" + "#" + workerCost + "#" + soldierCost;
            // Five empty sub-fields follow
            String fullPack = slotPack + "#" + "0-0-0-0-0" + "#" + "0-0-0-0-0" + "#" + "0-0-0-0-0"
                    + "#" + "0-0-0-0-0" + "#" + "0-0-0-0-0";

            // ── Check balance ────────────────────────────────────────────────
            SharedPreferences sp = getSharedPreferences("dat3518210722", MODE_PRIVATE);
            // The balance and the cost are both parsed as long; a non-numeric value throws here,
            // and the outer catch ends the method before anything is written.
            long balance = Long.parseLong(sp.getString("oyuncu_toplam_para", "0"));
            long costLong = Long.parseLong(totalCost);

            // The balance must stay above zero after paying. For example, a balance of 105277239
            // against a cost of 105277239 gives 0, so the insufficient funds message is shown and
            // nothing is saved.
            if (balance - costLong <= 0L) {
                // The message is shown through GameHelper built with this activity and 4, then the
                // method returns with no change to prefs.
                new GameHelper(this, 4).showTextMessage(getResources().getString(R.string.yetersiz_bakiye), false);
                return;
            }

            // ── Write construction state ──────────────────────────────────────
            savePreference("insaat_durum" + slotIndex, fullPack);

            // ── Deduct build cost from balance ────────────────────────────────
            savePreference("oyuncu_toplam_para", String.valueOf(balance - costLong));
            // apply updates the in-memory preferences at once, so refreshDisplay, run after both
            // saves, already sees the new slot pack and balance.
            refreshDisplay();

            // ── Type 5 also takes from both stocks in insaat_insan ────────────
            if (req == 5) {
                // This runs only for req 5. Field 0 of insaat_insan is reduced by workerCosts and
                // field 1 by supplyCosts, both for the same facility index. The other six fields
                // are kept as they are by GameUtils.replaceField.
                String insanPack = sp.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                // Fields 0 and 1 are read from the current stored pack, not from any copy held by
                // an open support dialog.
                String currentWorker  = GameUtils.getHashField(insanPack, 0);
                String currentSoldier = GameUtils.getHashField(insanPack, 1);

                // Each stock is reduced by its per-facility amount. For example, index 0 with
                // fields 100 and 50 gives 100 - 17 = 83 and 50 - 22 = 28.
                long newWorker  = Long.parseLong(currentWorker)  - Long.parseLong(workerCost);
                long newSoldier = Long.parseLong(currentSoldier) - Long.parseLong(soldierCost);

                // The two replacements are chained so the second one works on the pack that
                // already holds the new field 0.
                String newInsanPack = GameUtils.replaceField(insanPack, "#", 0, String.valueOf(newWorker));
                newInsanPack = GameUtils.replaceField(newInsanPack, "#", 1, String.valueOf(newSoldier));
                savePreference("insaat_insan", newInsanPack);

                // If insaat_insan does not parse, the exception skips this message and the level
                // increase, but the slot and balance saved above stay written.
                showMessage(R.drawable.insaat_kare, getResources().getString(R.string.insaat9152_insan3251_basla1));
            } else {
                // Non-type-5 builds show the insaat_kalem image and the basla2 text and do not
                // touch insaat_insan.
                showMessage(R.drawable.insaat_kalem, getResources().getString(R.string.insaat9152_insan3251_basla2));
            }

            // ── Grant random level-up ─────────────────────────────────────────
            try {
                // The level increase has its own try, so a bad oyuncu_seviye value is only logged
                // after the build is already saved and announced.
                int levelUp = GameUtils.randomInt(1, 2);
                String levelStr = sp.getString("oyuncu_seviye", "0");
                SharedPreferences.Editor editor = sp.edit();
                // The value from GameUtils.randomInt(1, 2) is added to the parsed level and
                // written back as a string.
                editor.putString("oyuncu_seviye", String.valueOf(Long.parseLong(levelStr) + levelUp));
                editor.apply();
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // SAVE PREFERENCE
    // ════════════════════════════════════════════════════════════════════════

    public final void savePreference(String key, String value) {
        try {
            // Each call opens the same preferences file used throughout the class, so the value
            // can be read back through any getSharedPreferences call on that name.
            SharedPreferences.Editor editor = getSharedPreferences("dat3518210722", MODE_PRIVATE).edit();
            editor.putString(key, value);
            // apply changes the in-memory values right away and writes to disk in the background,
            // so the method returns without waiting for storage.
            editor.apply();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // SHOW MESSAGE (image dialog)
    // ════════════════════════════════════════════════════════════════════════

    public final void showMessage(int imageResId, String messageText) {
        try {
            // A new GameHelper is created for each message with this activity and 4; the final
            // false argument is passed unchanged to showImageMessage.
            new GameHelper(this, 4)
                    .showImageMessage(imageResId, messageText, false);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ════════════════════════════════════════════════════════════════════════
    // BACK PRESSED
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public final void onBackPressed() {
        try {
            // Back opens Activity_oyun_ekran through GameUtils.openActivity. super.onBackPressed
            // is not called, so the default back behavior does not run here.
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    // ── State ─────────────────────────────────────────────────────────────────
    public TextView headerText;
    /**
     * infoText holds the four bullet lines set once in onCreate, while headerText is rewritten on
     * every refreshDisplay.
     */
    public TextView infoText;
    public ImageButton backButton;
    /**
     * Because lastClickTime is static, the 500 ms window is shared by every instance of this
     * activity for as long as the process lives. It starts at 0, so the first click after boot
     * passes.
     */
    public static long lastClickTime;

}
