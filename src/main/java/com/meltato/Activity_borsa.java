/*
 * Runs a market screen that lists up to five stored offers and a dialog for cashing in held
 * documents, all backed by one private SharedPreferences file. onCreate applies the saved
 * language, inflates the layout, writes the info text with the days left in the 15-day offer
 * period and calls refreshOfferButtons, which reads keys borsa1 to borsa5 and binds or hides each
 * button. Clicking an offer button runs acceptOffer, which charges the player's money, adds the
 * bought count to a stock string, clears the offer and rebinds the buttons. The sell button opens
 * showDocumentsDialog, whose buttons call buyDocument to turn a document count into money and
 * reopen the dialog. Every click handler shares one static timestamp for debouncing.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

public class Activity_borsa extends AppCompatActivity implements View.OnClickListener {

    public TextView infoText;
    public ImageButton backButton, sellButton;
    public Button product1Button, product2Button, product3Button, product4Button, product5Button;

    /**
     * Shared by every click handler here, including the dialog buttons, and static, so it outlives
     * the instance. A click that comes too soon after the last accepted click anywhere is dropped:
     * within 600 ms for back, 900 ms for sell and offers, 520 ms in the dialog.
     */
    private static long lastClickTime = 0;

    /**
     * Per-unit value of each document kind, indexed like the three '#'-separated counts in
     * devlet_belgeler; for example 3 documents of index 0 are worth 3 * 42471 = 127413.
     */
    public final int[] documentPrices = new int[]{
            42471, 96278, 128635
    };

    /**
     * super.onBackPressed is not called, so the default finish does not run here; leaving is
     * handed to GameUtils.openActivity with the target activity's name, and any failure is only
     * logged.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(Activity_borsa.this,getPackageName(),"Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A click is accepted only if at least 600 ms passed since the last accepted click;
            // accepting it stamps the time, so a fast double tap navigates once.
            if (v.getId() == R.id.xml_borsa563_btn_geri) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 600){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                onBackPressed();

            } else if (v.getId() == R.id.xml_borsa563_btn_sat) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                // The dialog shows current document counts read at open time, so it must be
                // rebuilt to reflect any change.
                showDocumentsDialog();

            } else if (v.getId() == R.id.xml_borsa563_btn_urun1) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                // The id selects the preference key, here borsa1, that acceptOffer reads and later
                // resets.
                acceptOffer("1");

            } else if (v.getId() == R.id.xml_borsa563_btn_urun2) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                acceptOffer("2");
            } else if (v.getId() == R.id.xml_borsa563_btn_urun3) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                acceptOffer("3");

            } else if (v.getId() == R.id.xml_borsa563_btn_urun4) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                acceptOffer("4");

            } else if (v.getId() == R.id.xml_borsa563_btn_urun5) {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 900){
                    lastClickTime = SystemClock.elapsedRealtime();
                } else return;

                acceptOffer("5");
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or the platform throws; it sits outside
        // the try blocks below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //dil kontrolü başlat
        SharedPreferences sp = getSharedPreferences("dat60175322",MODE_PRIVATE);
        // The saved language code, default "en", is set as the default locale and pushed into the
        // resources before setContentView, so strings in the layout and those read below resolve
        // in that language.
        String dil_kodu = sp.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(dil_kodu);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        ///dil kontrolü bitir

        setContentView(R.layout.activity_borsa);

        // Lookups and listener setup share one try; if any view is missing the rest of this block
        // is skipped and only a log entry remains.
        try {
            infoText = findViewById(R.id.xml_borsa563_text_info);
            backButton = findViewById(R.id.xml_borsa563_btn_geri);
            sellButton = findViewById(R.id.xml_borsa563_btn_sat);
            product1Button = findViewById(R.id.xml_borsa563_btn_urun1);
            product2Button = findViewById(R.id.xml_borsa563_btn_urun2);
            product3Button = findViewById(R.id.xml_borsa563_btn_urun3);
            product4Button = findViewById(R.id.xml_borsa563_btn_urun4);
            product5Button = findViewById(R.id.xml_borsa563_btn_urun5);

            backButton.setOnClickListener(this);
            sellButton.setOnClickListener(this);

            product1Button.setOnClickListener(this);
            product2Button.setOnClickListener(this);
            product3Button.setOnClickListener(this);
            product4Button.setOnClickListener(this);
            product5Button.setOnClickListener(this);

            try {
                SharedPreferences sp1 = getSharedPreferences("dat60175322",MODE_PRIVATE);
                // The date is stored as a string; its day within the 15-day period of the offers
                // (GameUtils.dayInCycle, as the day's refresh uses) gives the days left.
                String dunya_tarih = sp1.getString("dunya_tarih","1");
                // A stored date that GameUtils.dayInCycle cannot handle throws here and is logged,
                // leaving the info text as the layout set it.
                int oyun_tarih = GameUtils.dayInCycle(dunya_tarih);
                int donem_gun = 15;
                // The default date "1" gives 14.
                int kalangun = donem_gun - oyun_tarih;
                // The first three lines are bullet-prefixed fixed strings.
                String metin1 = "\u2022 "+getResources().getString(R.string.kara_ad2);
                String metin2 = "\u2022 "+getResources().getString(R.string.kara_ad3);
                String metin3 = "\u2022 "+getResources().getString(R.string.kara_ad4);

                SpannableString metin4 = GameUtils.colorText(getResources().getString(R.string.kara_ad5),"#a02128",1f);
                SpannableString metin5 = GameUtils.colorText(kalangun +" "+getResources().getString(R.string.sadece_gun),"#154889",1f);

                // Three bullet lines, then one line joining a coloured label and the coloured
                // days-left count followed by the day-unit string.
                CharSequence infoTextStr = TextUtils.concat(metin1,"\n",metin2,"\n",metin3,"\n",metin4,metin5);
                infoText.setText(infoTextStr);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

        // Runs after the outer try, so offers are still bound even when the info text or a
        // listener step above fails and is logged.
        refreshOfferButtons();
    }

    /**
     * Turns all held documents of one kind into money: the count at index in devlet_belgeler times
     * documentPrices[index] is added to oyuncu_toplam_para and that count becomes "0". With a
     * count of 0 nothing is written and the dialog stays open. Afterwards the dialog is dismissed
     * and a new one shown, so the cards display the zeroed count.
     */
    private void buyDocument(Dialog dialog, int index) {
        try {
            SharedPreferences sp = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para_birimi = sp.getString("oyuncu_sembol", "TL");
            String toplam_para_str = sp.getString("oyuncu_toplam_para", "0");
            String belge_adet_str = sp.getString("devlet_belgeler", "0#0#0");
            int belge_adet = Integer.parseInt(GameUtils.getPart(belge_adet_str, index));
            if (belge_adet > 0) {
                // For example a count of 2 at index 1 gives 2 * 96278 = 192556, added to the
                // stored balance and shown in the toast as "+" with the formatted amount and the
                // currency symbol.
                long belge_fiyat = belge_adet * documentPrices[index];
                long toplam_para = Long.parseLong(toplam_para_str) + belge_fiyat;
                // Only the chosen field is replaced, leaving the other two counts untouched.
                saveString("devlet_belgeler", GameUtils.replacePart(belge_adet_str, "#", index, "0"));
                saveString("oyuncu_toplam_para", String.valueOf(toplam_para));
                showPurchaseToast("+" + GameUtils.formatNumber(String.valueOf(belge_fiyat)) + " " + para_birimi);
                // dialog is the one whose button was tapped; dismissing it before showing the new
                // one keeps a single dialog on screen.
                dialog.dismiss();
                showDocumentsDialog();
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void showPurchaseToast(String mesaj) {
        try {
            // The custom layout is inflated from toast_solo, with the view found by toast4321solo0
            // passed as root if present in this activity.
            View toastLayout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView icon = toastLayout.findViewById(R.id.toast4321solo1);
            TextView text = toastLayout.findViewById(R.id.toast4321solo2);
            // Glide loads the coin icon asynchronously with a cross-fade, falling back to
            // resim_hata if the load fails; the text is set at once, so the toast can appear
            // before the icon arrives.
            Glide.with(Activity_borsa.this).load(R.drawable.savas_ekran_para).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata).into(icon);

            text.setText(mesaj);
            Toast toast = new Toast(Activity_borsa.this);
            toast.setView(toastLayout);
            // Shown at the bottom centre, lifted 20 pixels from the edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Rebinds all five offer buttons from the stored offers; acceptOffer calls it after resetting
     * an offer so that button disappears. A missing key falls back to the all-zero offer, which
     * bindOfferButton hides.
     */
    private void refreshOfferButtons() {
        try {
            SharedPreferences sp = getSharedPreferences("dat60175322",MODE_PRIVATE);
            String para_birimi = sp.getString("oyuncu_sembol","$");
            bindOfferButton(product1Button, sp.getString("borsa1","0#0#0#0#0#0#0"), para_birimi);
            bindOfferButton(product2Button, sp.getString("borsa2","0#0#0#0#0#0#0"), para_birimi);
            bindOfferButton(product3Button, sp.getString("borsa3","0#0#0#0#0#0#0"), para_birimi);
            bindOfferButton(product4Button, sp.getString("borsa4","0#0#0#0#0#0#0"), para_birimi);
            bindOfferButton(product5Button, sp.getString("borsa5","0#0#0#0#0#0#0"), para_birimi);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Reads the '#'-separated offer fields: 0 enabled flag, 1 discount, 2 category, 3 slot, 4
     * count, 5 unit price. Field 6 is not used here. Any parse failure is logged and leaves the
     * button as it was.
     */
    private void bindOfferButton(Button button, String value, String para_birimi) {
        try {
            String teklif_durum = GameUtils.getPart(value, 0);
            String indirim = GameUtils.getPart(value, 1);
            String baslik = GameUtils.getPart(value, 2);
            String slot = GameUtils.getPart(value, 3);
            String sayi = GameUtils.getPart(value, 4);
            String fiyat = GameUtils.getPart(value, 5);

            // Only field 0 equal to "1" shows the button; any other value, including the default
            // "0", disables it and sets it GONE so the remaining buttons close up.
            if (teklif_durum.equals("1")) {
                button.setEnabled(true);
                button.setVisibility(View.VISIBLE);

                // The total shown is count times unit price, e.g. 5 * 2000 = 10000, the same
                // product acceptOffer charges.
                long teklif_fiyat = Long.parseLong(sayi) * Long.parseLong(fiyat);

                SpannableString btnmetin01 = GameUtils.colorText(getResources().getString(R.string.turist_fiyat_isim),"#282828",0.9f);
                SpannableString btnmetin02 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(teklif_fiyat))+" "+para_birimi,"#a02128",0.9f);
                SpannableString btnmetin03 = GameUtils.colorText(getResources().getString(R.string.kara_indirim),"#282828",0.9f);
                SpannableString btnmetin04 = GameUtils.colorText("%"+indirim,"#a02128",0.9f);

                SpannableString btnmetin05 = GameUtils.colorText(" ( "+sayi+" "+getResources().getString(R.string.sadece_adet)+" )","#172035",0.9f);

                // Slot fields count from 0 while the drawable names count from 1, so slot "0" in
                // ASKER looks up envanter_level1.
                int slot_no = Integer.parseInt(slot)+1;

                // The item name comes from describeItem, which returns "-" for an unknown category
                // or slot.
                SpannableString btnmetin1 = GameUtils.colorText(describeItem(baslik, slot),"#421814",0.9f);

                // Categories other than the three checked below keep this default icon and a plain
                // "-" header.
                int resim_id = R.drawable.vektor_fetih;
                SpannableString btnmetin2 = GameUtils.colorText("-","#154889",0.9f);

                //URUN ISMI YAZDIR
                if (baslik.equals("ASKER")){
                    // getIdentifier returns 0 when no drawable has that name; the lookup in the
                    // try below then fails and is logged, and the text is still bound.
                    resim_id = getResources().getIdentifier("envanter_level"+slot_no,"drawable",getPackageName());
                    btnmetin2 = GameUtils.colorText("\u25cf "+getResources().getString(R.string.kara_kate1)+" \u25cf","#004d33",0.9f);
                } else if (baslik.equals("URETIM")){
                    resim_id = getResources().getIdentifier("fabrika_kaynak"+slot_no,"drawable",getPackageName());
                    btnmetin2 = GameUtils.colorText("\u25cf "+getResources().getString(R.string.kara_kate2)+" \u25cf","#004d33",0.9f);
                } else if (baslik.equals("FUZE")){
                    resim_id = getResources().getIdentifier("fuze_logo"+slot_no,"drawable",getPackageName());
                    btnmetin2 = GameUtils.colorText("\u25cf "+getResources().getString(R.string.kara_kate3)+" \u25cf","#004d33",0.9f);
                }

                try {
                    // The icon is scaled to 60 by 60 pixels, not dp, while the gap to the text is
                    // 7 dp, e.g. 14 pixels at density 2.
                    int image_boyut = 60;
                    int dpValue = 7;
                    float d = getResources().getDisplayMetrics().density;
                    int margin = (int) (dpValue * d);

                    Drawable drawable = ResourcesCompat.getDrawable(getResources(),resim_id, null);
                    // Only bitmap drawables pass this cast; a drawable of another type throws, is
                    // logged, and the button keeps whatever icon it had.
                    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

                    Drawable yeniResim = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, image_boyut, image_boyut, true));
                    button.setCompoundDrawablesWithIntrinsicBounds(yeniResim, null, null, null);
                    button.setCompoundDrawablePadding(margin);
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

                //girintileri yapalım
                btnmetin01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, btnmetin01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnmetin03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, btnmetin03.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The category header line is placed against the opposite edge, while the other
                // lines keep the normal alignment.
                btnmetin2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, btnmetin2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnmetin1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, btnmetin1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Builds four lines: category header, item name with count, total price label and
                // amount, discount label and percent.
                CharSequence ikiliMetin = TextUtils.concat(btnmetin2, "\n", btnmetin1, btnmetin05,"\n",btnmetin01, btnmetin02,"\n",btnmetin03, btnmetin04);

                button.setText(ikiliMetin);
            } else {
                button.setEnabled(false);
                button.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Maps a category and slot to a display name. ASKER accepts slots 0 to 14, with 0 to 4 shown
     * as "-" and 5 to 14 as savas_envanter1 to 10; URETIM accepts 0 to 12 and FUZE 0 to 3. An
     * unknown category gives "-"; a slot out of range or not a number is logged and also gives
     * "-".
     */
    private String describeItem(String category, String value) {
        try {
            String[] resimler1 = {"-","-","-","-","-",getResources().getString(R.string.savas_envanter1),getResources().getString(R.string.savas_envanter2),getResources().getString(R.string.savas_envanter3),getResources().getString(R.string.savas_envanter4),getResources().getString(R.string.savas_envanter5),getResources().getString(R.string.savas_envanter6),getResources().getString(R.string.savas_envanter7),getResources().getString(R.string.savas_envanter8),getResources().getString(R.string.savas_envanter9),getResources().getString(R.string.savas_envanter10)};
            String[] resimler2 = {getResources().getString(R.string.fabrika_detay1),getResources().getString(R.string.fabrika_detay2),getResources().getString(R.string.fabrika_detay3),getResources().getString(R.string.fabrika_detay4),getResources().getString(R.string.fabrika_detay5),getResources().getString(R.string.fabrika_detay6),getResources().getString(R.string.fabrika_detay7),getResources().getString(R.string.fabrika_detay8),getResources().getString(R.string.fabrika_detay9),getResources().getString(R.string.fabrika_detay10),getResources().getString(R.string.fabrika_detay11),getResources().getString(R.string.fabrika_detay12),getResources().getString(R.string.fabrika_detay13)};
            String[] resimler3 = {getResources().getString(R.string.fuze_isim_kaynak1),getResources().getString(R.string.fuze_isim_kaynak2),getResources().getString(R.string.fuze_isim_kaynak3),getResources().getString(R.string.fuze_isim_kaynak4)};

            switch (category) {
                case "ASKER":
                    return resimler1[Integer.parseInt(value)];
                case "URETIM":
                    return resimler2[Integer.parseInt(value)];
                case "FUZE":
                    return resimler3[Integer.parseInt(value)];
                default:
                    return "-";
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
        return "-";
    }

    /**
     * Buys an offer when field 0 is "1" and the discount field is above 0: the cost is count times
     * unit price, and the count is added to the value at the slot position inside the preference
     * key named by field 6. Either failed check is only logged with no message shown.
     */
    private void acceptOffer(String offerId) {
        try {
            SharedPreferences sp = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para_str = sp.getString("oyuncu_toplam_para", "0");
            String offer = sp.getString("borsa" + offerId, "0#0#0#0#0#0#0");

            String offerEnable = GameUtils.getPart(offer, 0);
            String indirim = GameUtils.getPart(offer, 1);
            String baslik = GameUtils.getPart(offer, 2);
            String slot = GameUtils.getPart(offer, 3);
            String sayi = GameUtils.getPart(offer, 4);
            String fiyat = GameUtils.getPart(offer, 5);
            String offerSourcePath = GameUtils.getPart(offer, 6);

            if (offerEnable.equals("1")) {
                if (Integer.parseInt(indirim) > 0) {
                    long purchasePrice = Long.parseLong(sayi) * Long.parseLong(fiyat);
                    // For a balance of 50000 and an offer of 5 at 2000, the cost is 10000 and the
                    // new balance 40000.
                    long newMoney = Long.parseLong(para_str) - purchasePrice;

                    // The balance after paying must stay above zero, so spending the exact balance
                    // is refused with the insufficient-funds message.
                    if (newMoney > 0) {
                        // Field 6 holds the name of the preference key whose separated values
                        // store the stock this offer adds to.
                        String sourceValue = sp.getString(offerSourcePath, "HATA");

                        long calculatedValue;
                        // asker sistemi ""-"" kullaniyor
                        if (baslik.equals("ASKER")) {
                            // The slot field is used as the index into the target stock
                            // string.
                            long offerAmount = Long.parseLong(GameUtils.getDashPart(sourceValue, Integer.parseInt(slot)));
                            // For a stored "3-7-2" and slot 1, the part 7 plus a count of 5 gives
                            // 12, which replaces that same position.
                            calculatedValue = offerAmount + Integer.parseInt(sayi);
                        } else {
                            long offerAmount = Long.parseLong(GameUtils.getPart(sourceValue, Integer.parseInt(slot)));
                            calculatedValue = offerAmount + Integer.parseInt(sayi);
                        }

                        // The separator used to write back must match the one used to read, so
                        // replacePart rewrites the same position it was read from.
                        String source_save = baslik.equals("ASKER") ? "-" : "#";

                        String replaceKaynak = GameUtils.replacePart(sourceValue, source_save, Integer.parseInt(slot), String.valueOf(calculatedValue));

                        // Stock is saved first, then the new balance, then the offer is reset.
                        saveString(offerSourcePath,replaceKaynak);
                        saveString("oyuncu_toplam_para",String.valueOf(newMoney));

                        // Resetting to the all-zero string sets field 0 to "0", so a second click
                        // on this offer is only logged, and the refresh hides the button.
                        saveString("borsa"+offerId,"0#0#0#0#0#0#0");
                        refreshOfferButtons();

                        String textBottom1 = getResources().getString(R.string.kara_olumlu);
                        // The success message names the count and the item, using the same
                        // describeItem lookup as the button text.
                        String textBottom2 = sayi +" "+describeItem(baslik, slot);
                        GameUtils.showMessage(Activity_borsa.this,"#457725",textBottom1+"\n"+textBottom2);
                    } else {
                        GameUtils.showMessage(Activity_borsa.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
                    }
                } else {
                    GameUtils.log("TEKLIF TARIHI DOLDU");
                }
            } else {
                GameUtils.log("TEKLIF DURUMU KAPALI");
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Each call commits one key through apply, which updates the in-memory values at once and
     * writes to disk in the background, so reads right after, as in refreshOfferButtons or
     * showDocumentsDialog, see the new value.
     */
    private void saveString(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Builds a full-screen dialog with three cards, one per document kind, each showing a star
     * rank, the held count and the total value count times price. A card whose count is 0 has its
     * button disabled and dimmed and its parent view hidden. Each button calls buyDocument with
     * its index, and buyDocument replaces this dialog with a fresh one.
     */
    public void showDocumentsDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_borsa.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_belgeler);
            dialog.setCancelable(true);
            // The window background is made transparent so only the layout's own drawing shows
            // around the cards.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //bilgiler
            TextView metin1 = dialog.findViewById(R.id.xml_cus12885_orta1);
            TextView metin2 = dialog.findViewById(R.id.xml_cus12885_orta2);
            TextView metin3 = dialog.findViewById(R.id.xml_cus12885_orta3);
            ImageButton btn1 = dialog.findViewById(R.id.xml_cus12885_btn1);
            ImageButton btn2 = dialog.findViewById(R.id.xml_cus12885_btn2);
            ImageButton btn3 = dialog.findViewById(R.id.xml_cus12885_btn3);

            SharedPreferences sp = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para_birimi = sp.getString("oyuncu_sembol", "TL");
            String belge_adet_str = sp.getString("devlet_belgeler", "0#0#0");
            String b1_value = GameUtils.getPart(belge_adet_str, 0);
            String b2_value = GameUtils.getPart(belge_adet_str, 1);
            String b3_value = GameUtils.getPart(belge_adet_str, 2);

            // For example 4 documents of kind 2 give 4 * 128635 = 514540, shown formatted with the
            // currency symbol.
            long sat1 = Integer.parseInt(b1_value) * documentPrices[0];
            long sat2 = Integer.parseInt(b2_value) * documentPrices[1];
            long sat3 = Integer.parseInt(b3_value) * documentPrices[2];

            SpannableString metin01 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_ee1) + " \u2605", "#317f43", 1f);
            SpannableString metin02 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_ee2) + " \u2605\u2605", "#154889", 1f);
            SpannableString metin03 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_ee3) + " \u2605\u2605\u2605", "#a6001a", 1f);

            SpannableString metin04 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a3) + b1_value, "#633517", 1f);
            SpannableString metin05 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a3) + b2_value, "#633517", 1f);
            SpannableString metin06 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a3) + b3_value, "#633517", 1f);

            SpannableString metin07 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatNumber(String.valueOf(sat1)) + " " + para_birimi, "#000000", 1f);
            SpannableString metin08 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatNumber(String.valueOf(sat2)) + " " + para_birimi, "#000000", 1f);
            SpannableString metin09 = GameUtils.colorText(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatNumber(String.valueOf(sat3)) + " " + para_birimi, "#000000", 1f);

            CharSequence kart_bilgi1 = TextUtils.concat(metin01, "\n", metin04, "\n", metin07);
            CharSequence kart_bilgi2 = TextUtils.concat(metin02, "\n", metin05, "\n", metin08);
            CharSequence kart_bilgi3 = TextUtils.concat(metin03, "\n", metin06, "\n", metin09);

            metin1.setText(kart_bilgi1);
            metin2.setText(kart_bilgi2);
            metin3.setText(kart_bilgi3);

            // Hiding the button's parent removes the whole row holding it; the disable and alpha
            // steps take effect only if that parent is not the card itself.
            if (Integer.parseInt(b1_value) > 0){
                btn1.setEnabled(true);
                btn1.setAlpha(1.0f);
                ((View) btn1.getParent()).setVisibility(View.VISIBLE);
            } else {
                btn1.setEnabled(false);
                btn1.setAlpha(0.4f);
                ((View) btn1.getParent()).setVisibility(View.GONE);
            }
            if (Integer.parseInt(b2_value)>0){
                btn2.setEnabled(true);
                btn2.setAlpha(1.0f);
                ((View) btn2.getParent()).setVisibility(View.VISIBLE);
            } else {
                btn2.setEnabled(false);
                btn2.setAlpha(0.4f);
                ((View) btn2.getParent()).setVisibility(View.GONE);
            }
            if (Integer.parseInt(b3_value)>0){
                btn3.setEnabled(true);
                btn3.setAlpha(1.0f);
                ((View) btn3.getParent()).setVisibility(View.VISIBLE);
            } else {
                btn3.setEnabled(false);
                btn3.setAlpha(0.4f);
                ((View) btn3.getParent()).setVisibility(View.GONE);
            }

            // The listeners capture the final dialog so buyDocument can dismiss it. Their 520 ms
            // check uses the same timestamp as the sell button, so a tap right after opening the
            // dialog can be dropped.
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - lastClickTime >= 520){
                            lastClickTime = SystemClock.elapsedRealtime();
                        } else return;

                        // Index 0 matches the first count in devlet_belgeler and
                        // documentPrices[0].
                        buyDocument(dialog, 0);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        if (SystemClock.elapsedRealtime() - lastClickTime >= 520){
                            lastClickTime = SystemClock.elapsedRealtime();
                        } else return;

                        // Index 1 matches the second count and documentPrices[1].
                        buyDocument(dialog, 1);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - lastClickTime >= 520){
                            lastClickTime = SystemClock.elapsedRealtime();
                        } else return;

                        // Index 2 matches the third count and documentPrices[2].
                        buyDocument(dialog, 2);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            // Shown only after every card and listener is set up; a failure before this point is
            // logged and no dialog appears.
            dialog.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

}
