/*
 * Shows a store screen that sells nine in-app products through the Play Billing client and, on
 * purchase, adds a fixed amount to the player's total, which is kept as a decimal string in shared
 * preferences. onCreate applies the saved language and wires the buttons. Only when the device is
 * online and a saved game exists does it build the billing client; the setup callback then enables
 * the pack buttons and fills their labels from a details query. A pack click queries that one
 * product and launches the purchase flow, whose outcome arrives in onPurchasesUpdated, which
 * credits through grantPurchase and acknowledges. The restore button credits owned purchases
 * again, gated by a flag in the same preferences file, and all buttons share one static
 * click-debounce timestamp.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;
import common.util.NetworkChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_market extends AppCompatActivity implements PurchasesUpdatedListener,View.OnClickListener {
    //Art arda tıklamayı engellemek için son tıklama zamanı
    private static long tiklamaEngelle_sonTiklamaTime;

    /**
     * Stays null unless onCreate found a network connection and a saved game. Every purchase,
     * details query and restore call goes through it, so with it null those calls throw and the
     * surrounding catch only logs.
     */
    private BillingClient billingClient;


    /**
     * Message area at the top of the store; onCreate fills it with the sales text, or with a red
     * notice when no saved game exists.
     */
    public TextView gorsel_bilesen_popupYAZI;//yazı alanı
    /**
     * Back button; its click goes through the debounce and then onBackPressed, which opens the
     * main menu.
     */
    public ImageButton gorsel_bilesen_geribtn;

    /**
     * Restore button; the billing setup callback enables it only while isRestorePending is true,
     * and it is dimmed to 0.4 alpha when none is pending or after a restore has run.
     */
    public Button gorsel_bilesen_yenile;
    /**
     * Buttons for the nine packs, in order: pe1 maps to destek_para1 up to pe9 for destek_para9,
     * both in onClick and in the label-filling details callback.
     */
    public Button gorsel_bilesen_pe1;
    public Button gorsel_bilesen_pe2;
    public Button gorsel_bilesen_pe3;
    public Button gorsel_bilesen_pe4;
    public Button gorsel_bilesen_pe5;
    public Button gorsel_bilesen_pe6;
    public Button gorsel_bilesen_pe7;
    public Button gorsel_bilesen_pe8;
    public Button gorsel_bilesen_pe9;


    /**
     * Puts the given drawable resource on the left of the button, scaled to a fixed 60 by 60
     * pixels, with a gap of 6 dp converted to pixels, for example 12 px at density 2. The cast to
     * BitmapDrawable means a non-bitmap resource throws. That, like any other error, is caught and
     * only logged, leaving the button without an icon.
     */
    private void gorsel_bilesen_buton_resimEKLE(Button BUTON, int RESIM){
        try {
            int mPadding = (int) (6 * getResources().getDisplayMetrics().density);
            Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), RESIM, null)).getBitmap();
            Drawable dResim = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 60, 60, true));
            BUTON.setCompoundDrawablesWithIntrinsicBounds(dResim, null, null, null);
            BUTON.setCompoundDrawablePadding(mPadding);
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Returns true only when the saved value under oyun_devam_durum is exactly DEVAM. A missing
     * key reads as RESET and any exception gives false, so both count as no saved game. The store
     * uses this to decide whether it may sell or restore at all.
     */
    private boolean ekranIslem_oyunDevamKAYITKontrol(){
        boolean devamDurum=false;
        try {
            // All store state, including the language, saved-game flag, restore flag and money
            // total, lives in this one private preferences file, read again on each call rather
            // than cached in fields.
            SharedPreferences veri = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String veri_oyunDevamKAYIT_durum = veri.getString("oyun_devam_durum", "RESET");
            if (veri_oyunDevamKAYIT_durum.equals("DEVAM")){
                //Kaydediyor
                devamDurum=true;
            }//DEVAM Kaydı varsa
        }catch (Exception e){
            devamDurum=false;
        }
        return devamDurum;
    }//METOT---Bitiş


    /**
     * Starts a purchase for one product id: it asks the billing client for that id's details as an
     * in-app product and, in the async callback, launches the Play purchase flow for each returned
     * entry. Nothing is shown if the response is not OK or the list is null. The purchase result
     * is delivered later to onPurchasesUpdated, not here.
     */
    private void ekranIslem_sec_TIP(String ITEM) {
        try {
            List<String> skuList = new ArrayList<>();
            //Paket Değerini ekledim
            skuList.add(ITEM);


            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
            skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            SkuDetailsParams params = skuDetailsParamsBuilder.build();

            // The callback runs later, so this method returns before any flow starts; the catch
            // covers only synchronous failures such as a null client.
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // Process the result.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {
                        // With one id in the request, a list holding that one entry launches a
                        // single flow.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            billingClient.launchBillingFlow(Activity_market.this, flowParams);
                        }
                    }
                }
            });
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }//METOT---Bitiş

    /**
     * Styles a pack description for a button label: bold, relative size 1f so the size stays as it
     * is, and color #373538 over the whole string. If any step throws, the literal text HATA is
     * returned instead, so the caller always gets a non-null span.
     */
    private  SpannableString ekranIslem_fiyat_stil_normal(final String veri) {
        SpannableString span1;
        try {
            span1 = new SpannableString(veri);
            //Kalın yazı
            span1.setSpan(new StyleSpan(Typeface.BOLD), 0, veri.length(), 0);
            //Buyuklik
            span1.setSpan(new RelativeSizeSpan(1f), 0, veri.length(), 0);
            //Renk Degeri
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#373538")), 0, veri.length(), 0);
        } catch (Exception e) {
            span1 = new SpannableString("HATA");
        }
        return span1;
    }//METOT---Bitiş

    /**
     * Tells whether the restore button should be usable: true only when oyun_devam_durum is DEVAM
     * and oyun_market_yenile is 0. Missing keys default to RESET and 1, so a fresh install or a
     * finished restore both give false, as does any exception. The restore handler in onClick sets
     * the flag back to 1 after crediting.
     */
    private boolean isRestorePending(){
        boolean onay=false;
        try {
            SharedPreferences veri = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            //Oyun Kayıt VAR MI?
            String veri_oyunDevamKAYITKontrol = veri.getString("oyun_devam_durum", "RESET");
            String veri_oyunYenilemeKontrol = veri.getString("oyun_market_yenile", "1");
            if (veri_oyunDevamKAYITKontrol.equals("DEVAM")){
                //Oyun Kayıt VAR
                if (veri_oyunYenilemeKontrol.equals("0")){
                    //Yenileme İhtiyacı VAR
                    onay=true;
                }
            }
        }catch (Exception e){
        }
        return onay;
    }//METOT---Bitiş

    /**
     * Receives every purchase result from the billing client, which was built with this activity
     * as its listener. On OK, each purchase in the PURCHASED state is credited through
     * grantPurchase and then acknowledged if it was not yet. Purchases in other states, such as
     * pending ones allowed by enablePendingPurchases, are skipped. Crediting runs before the
     * acknowledgement and does not wait for it.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        grantPurchase(purchase.getSku());
                        //Henüz onaylanmamış satın alım onaylanıyor
                        if (!purchase.isAcknowledged()) {
                            // The purchase token identifies which purchase Play should mark as
                            // acknowledged; the callback below only logs on an OK result.
                            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        GameUtils.log("KAYDET");
                                    }
                                }
                            };
                            billingClient.acknowledgePurchase(params, listener);
                        }
                    }
                }
            } else {
                //7: ürün zaten alınmış, 1: kullanıcı iptal etti
                if (billingResult.getResponseCode() == 7){
                    // Toast length 0 is the short duration; 1, used for errors below and for
                    // credits, is the long one.
                    StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.market_zaten), 0, R.style.alertFONT_UYGUN);
                    n.show();
                }else if (billingResult.getResponseCode() == 1) {
                    // No toast for this code: the player closed the flow themselves, so only a log
                    // line is written.
                    GameUtils.log("EKRAN_FLOW_KAPAT");
                }else{

                    // Any other non-OK code shows the market_dene message in the error style.
                    StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.market_dene), 0, R.style.alertFONT_HATA);
                    n.show();
                }

            }
        }catch (Exception e){
            // An exception while walking the list stops the loop, so later purchases in the same
            // update are not credited or acknowledged in this call; the player sees the hata_msg
            // toast.
            StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.hata_msg), 1, R.style.alertFONT_HATA);
            n.show();
        }
    }//
    /**
     * Credits the player for one product id in two steps: the id is mapped to an index 0 to 8, and
     * the index to a fixed amount added to the saved total. Example: destek_para3 gives index 2
     * and 9000000000, so a saved total of 500 becomes 9000000500. An id outside the nine keeps
     * index -1, matches no case and adds 1. A non-numeric saved total makes Long.parseLong throw;
     * that is logged, and nothing is saved or shown.
     */
    public void grantPurchase(String SKU) {
        try {
            //Bilinmeyen pakette 1 eklenir
            long paraMiktari = 1L;
            int gelenPAKET=-1;
            switch (SKU) {
                case "destek_para1":gelenPAKET=0;
                    break;
                case "destek_para2":gelenPAKET=1;
                    break;
                case "destek_para3":gelenPAKET=2;
                    break;
                case "destek_para4":gelenPAKET=3;
                    break;
                case "destek_para5":gelenPAKET=4;
                    break;
                case "destek_para6":gelenPAKET=5;
                    break;
                case "destek_para7":gelenPAKET=6;
                    break;
                case "destek_para8":gelenPAKET=7;
                    break;
                case "destek_para9":gelenPAKET=8;
                    break;
            }
            // The amounts exceed the int range, hence the long literals; the largest,
            // 250000000000, is for destek_para9.
            switch (gelenPAKET){
                case 0:paraMiktari=2000000000L;
                    break;
                case 1:paraMiktari=5000000000L;
                    break;
                case 2:paraMiktari=9000000000L;
                    break;
                case 3:paraMiktari=15000000000L;
                    break;
                case 4:paraMiktari=40000000000L;
                    break;
                case 5:paraMiktari=70000000000L;
                    break;
                case 6:paraMiktari=110000000000L;
                    break;
                case 7:paraMiktari=160000000000L;
                    break;
                case 8:paraMiktari=250000000000L;
                    break;

            }

            // A missing total reads as 0. apply writes to disk asynchronously but updates the
            // in-memory preferences at once, so the next credit in the same process, for example
            // during a restore loop, reads the new total.
            String oyuncu_para = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
            // Plain long addition: a sum past Long.MAX_VALUE wraps to a negative number rather
            // than throwing.
            long yeni_para_degeri = Long.parseLong(oyuncu_para) + paraMiktari;
            getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit().putString("oyuncu_toplam_para", String.valueOf(yeni_para_degeri)).apply();


            GameUtils.log("Ekleme Yap : " + SKU);

            // Shows the credited amount, not the new total, formatted by GameUtils.formatNumber,
            // as a long success toast.
            StyleableToast n = StyleableToast.makeText(this, "+ " + GameUtils.formatNumber(String.valueOf(paraMiktari)), 1, R.style.alertFONT_UYGUN);
            n.show();

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }//METOT---Bitiş
    /**
     * Shows a full-screen dialog that the back key cannot close; onCreate uses it when there is no
     * network. It sets a colored message from R.string.yeniden_bas and loads a warning image with
     * a cross-fade, falling back to resim_hata if loading fails. Its only button dismisses the
     * dialog and opens the main menu activity, so the player leaves the store that way.
     */
    public void hata_ekranBildir() {
        try {
            // custom dialog
            final Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_olay_isyan);
            dialog.setCancelable(false);

            // set the custom dialog components - text, image and button
            Button btn = (Button) dialog.findViewById(R.id.xml_popupSISTEMbtn);
            ImageView image = (ImageView) dialog.findViewById(R.id.xml_popupSISTEMresim);
            TextView popup_Text = (TextView) dialog.findViewById(R.id.xml_popupSISTEMtext);

            // Text and image are in their own try, so a failure there still leaves a working
            // button and a shown dialog.
            try {
                SpannableString s = GameUtils.createColoredText(getResources().getString(R.string.yeniden_bas), "#a6001a",1f);
                s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s.length(), 33);
                popup_Text.setText(TextUtils.concat(s));
                Glide.with(this)
                        .load(R.drawable.vektor_dikkat)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(image);
            }
            catch (Exception e){
                GameUtils.log(e.getMessage());
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try{
                        // Dismiss comes first so the dialog is closed even if opening the menu
                        // throws.
                        dialog.dismiss();
                        GameUtils.openActivity(Activity_market.this,getPackageName(),"Activity_genel_menu");
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });
            dialog.show();
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }//METOT---Bitiş

    //Ekran Açıldığında
    @Override
    public void onCreate(Bundle onum) {
        // Window features must be requested before setContentView. The locale is also applied
        // before it, so layout inflation and later string lookups use the saved language.
        super.onCreate(onum);

        //Başlıksız tam ekran
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Kayıtlı dil uygulanıyor
        SharedPreferences secilenDil = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        // Language code saved under oyun_ayar_dil; with no saved value English is used.
        String gelenDil = secilenDil.getString("oyun_ayar_dil", "en");

        Locale localeDil0 = new Locale(gelenDil);

        // Sets both the process default locale and the base context's resources configuration, so
        // later getResources().getString calls in this activity return the chosen language.
        Locale.setDefault(localeDil0);
        Configuration geciciDil0= new Configuration();
        geciciDil0.locale = localeDil0;
        getBaseContext().getResources().updateConfiguration(geciciDil0, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_market);

        // Each cast must match the view type in activity_market; a mismatch throws
        // ClassCastException here, outside any try.
        gorsel_bilesen_popupYAZI = (TextView) findViewById(R.id.xml_mar3776543ket_g57721);
        gorsel_bilesen_geribtn = (ImageButton) findViewById(R.id.xml_mar3771087ket_geri);
        gorsel_bilesen_yenile = (Button) findViewById(R.id.xml_mar3771087ket_yukle);
        gorsel_bilesen_pe1 = (Button) findViewById(R.id.xml_mar3771087ket_sat1);
        gorsel_bilesen_pe2 = (Button) findViewById(R.id.xml_mar3771087ket_sat2);
        gorsel_bilesen_pe3 = (Button) findViewById(R.id.xml_mar3771087ket_sat3);
        gorsel_bilesen_pe4 = (Button) findViewById(R.id.xml_mar3771087ket_sat4);
        gorsel_bilesen_pe5 = (Button) findViewById(R.id.xml_mar3771087ket_sat5);
        gorsel_bilesen_pe6 = (Button) findViewById(R.id.xml_mar3771087ket_sat6);
        gorsel_bilesen_pe7= (Button) findViewById(R.id.xml_mar3771087ket_sat7);
        gorsel_bilesen_pe8 = (Button) findViewById(R.id.xml_mar3771087ket_sat8);
        gorsel_bilesen_pe9= (Button) findViewById(R.id.xml_mar3771087ket_sat9);

        // All eleven buttons share this activity's onClick, which tells them apart by view id.
        gorsel_bilesen_geribtn.setOnClickListener(this);
        gorsel_bilesen_yenile.setOnClickListener(this);
        gorsel_bilesen_pe1.setOnClickListener(this);
        gorsel_bilesen_pe2.setOnClickListener(this);
        gorsel_bilesen_pe3.setOnClickListener(this);
        gorsel_bilesen_pe4.setOnClickListener(this);
        gorsel_bilesen_pe5.setOnClickListener(this);
        gorsel_bilesen_pe6.setOnClickListener(this);
        gorsel_bilesen_pe7.setOnClickListener(this);
        gorsel_bilesen_pe8.setOnClickListener(this);
        gorsel_bilesen_pe9.setOnClickListener(this);

        //BUTON-Resim
        try {
            // Each call has its own internal catch, so one bad image does not stop the rest; this
            // outer try only covers other failures.
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe1, R.drawable.market_pe1);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe2, R.drawable.market_pe2);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe3, R.drawable.market_pe3);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe4, R.drawable.market_pe4);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe5, R.drawable.market_pe5);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe6, R.drawable.market_pe6);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe7, R.drawable.market_pe7);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe8, R.drawable.market_pe8);
            gorsel_bilesen_buton_resimEKLE(gorsel_bilesen_pe9, R.drawable.market_pe9);
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

        try {
            // Offline, no billing client is built and the error dialog takes over the screen.
            if (new NetworkChecker(this).isConnected()) {
                try {
                    //Market yalnızca kayıtlı oyun varken açılır
                    if (ekranIslem_oyunDevamKAYITKontrol()) {
                        SpannableString s = GameUtils.createColoredText(getResources().getString(R.string.sat_ekran), "#000000", 1f);
                        gorsel_bilesen_popupYAZI.setText(TextUtils.concat(s));
                        // The client is built and connected only here. enablePendingPurchases lets
                        // Play report purchases that are not yet paid; onPurchasesUpdated skips
                        // those because it credits only the PURCHASED state.
                        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                // Only a successful setup turns the pack buttons on at full
                                // opacity; on failure nothing here changes and the buttons keep
                                // the state the layout gave them.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    gorsel_bilesen_pe1.setEnabled(true);
                                    gorsel_bilesen_pe2.setEnabled(true);
                                    gorsel_bilesen_pe3.setEnabled(true);
                                    gorsel_bilesen_pe4.setEnabled(true);
                                    gorsel_bilesen_pe5.setEnabled(true);
                                    gorsel_bilesen_pe6.setEnabled(true);
                                    gorsel_bilesen_pe7.setEnabled(true);
                                    gorsel_bilesen_pe8.setEnabled(true);
                                    gorsel_bilesen_pe9.setEnabled(true);
                                    gorsel_bilesen_pe1.setAlpha(1f);
                                    gorsel_bilesen_pe2.setAlpha(1f);
                                    gorsel_bilesen_pe3.setAlpha(1f);
                                    gorsel_bilesen_pe4.setAlpha(1f);
                                    gorsel_bilesen_pe5.setAlpha(1f);
                                    gorsel_bilesen_pe6.setAlpha(1f);
                                    gorsel_bilesen_pe7.setAlpha(1f);
                                    gorsel_bilesen_pe8.setAlpha(1f);
                                    gorsel_bilesen_pe9.setAlpha(1f);
                                    //Geri yükleme yalnızca yenileme bekleniyorsa açık
                                    if (isRestorePending()) {
                                        gorsel_bilesen_yenile.setEnabled(true);
                                        gorsel_bilesen_yenile.setAlpha(1f);
                                    } else {
                                        gorsel_bilesen_yenile.setEnabled(false);
                                        gorsel_bilesen_yenile.setAlpha(0.4f);
                                    }
                                    // Requests details for all nine ids at once. The code relies
                                    // on no order in the response: each returned entry is matched
                                    // to its button by id below.
                                    List<String> skuList = new ArrayList<>();
                                    skuList.add("destek_para1");
                                    skuList.add("destek_para2");
                                    skuList.add("destek_para3");
                                    skuList.add("destek_para4");
                                    skuList.add("destek_para5");
                                    skuList.add("destek_para6");
                                    skuList.add("destek_para7");
                                    skuList.add("destek_para8");
                                    skuList.add("destek_para9");
                                    SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
                                    skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                                    billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
                                        @Override
                                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                            //Buton yazıları: açıklama + fiyat
                                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                                    && skuDetailsList != null) {
                                                // Each label becomes the styled description, a line
                                                // break, then the localized price string from Play.
                                                // An id missing from the response leaves that
                                                // button's layout text in place.
                                                for (SkuDetails skuDetails : skuDetailsList) {
                                                    String sku = skuDetails.getSku();
                                                    String fiyat = skuDetails.getPrice();
                                                    String aciklama = skuDetails.getDescription();
                                                    if (sku.equals("destek_para1")) {
                                                        gorsel_bilesen_pe1.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para2")) {
                                                        gorsel_bilesen_pe2.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para3")) {
                                                        gorsel_bilesen_pe3.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para4")) {
                                                        gorsel_bilesen_pe4.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para5")) {
                                                        gorsel_bilesen_pe5.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para6")) {
                                                        gorsel_bilesen_pe6.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para7")) {
                                                        gorsel_bilesen_pe7.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para8")) {
                                                        gorsel_bilesen_pe8.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                    if (sku.equals("destek_para9")) {
                                                        gorsel_bilesen_pe9.setText(TextUtils.concat(ekranIslem_fiyat_stil_normal(aciklama), "\n", fiyat));
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {
                            }
                        });
                    } else {
                        // Without a saved game the store gets no billing client and shows the
                        // market_metin3 text in red, #a02128.
                        SpannableString s = GameUtils.createColoredText(getResources().getString(R.string.market_metin3), "#a02128", 1f);
                        gorsel_bilesen_popupYAZI.setText(TextUtils.concat(s));
                    }
                } catch (Exception e) {
                    // Any failure while setting up the store logs only a fixed tag, not the
                    // exception message.
                    GameUtils.log("MARKET_WEB_HATA");
                }
            } else {
                hata_ekranBildir();
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

    }


    /**
     * Routes each of the eleven buttons by view id. Every branch first applies the shared 550 ms
     * debounce. Example: with the last accepted click at 10000 ms of elapsed realtime, a click at
     * 10400 is ignored (400 < 550) and does not move the timestamp, while one at 10600 is accepted
     * and becomes the new reference. The timestamp is static, so all buttons share it and it
     * carries over to new instances of this activity within the process.
     */
    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.xml_mar3771087ket_geri) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                onBackPressed();

            } else if (v.getId() == R.id.xml_mar3771087ket_yukle) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                // Restore needs both a saved game and the pending flag; if either is missing, the
                // same market_metin4 error toast is shown.
                if (ekranIslem_oyunDevamKAYITKontrol()== true) {
                    if (isRestorePending()== true) {

                        //Daha önce alınan paketler yeniden ekleniyor
                        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                        // queryPurchases returns its result directly, listing the owned in-app
                        // purchases the billing client knows of. Each entry's product id is
                        // credited again through grantPurchase, so a restore adds the full pack
                        // amount once per listed purchase. A null list throws here; the outer
                        // catch logs it and the flag stays at 0, so restore remains available.
                        List<Purchase> items = purchasesResult.getPurchasesList();
                        for (Purchase purchase : items) {
                            String sku = purchase.getSku();
                            grantPurchase(sku);
                        }
                        //Yenileme Bilgisi Kapatıldı
                        try {
                            // Setting oyun_market_yenile to 1 makes isRestorePending false, so a
                            // second restore is refused until the flag is set to 0 again.
                            SharedPreferences.Editor editSave = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                            editSave.putString("oyun_market_yenile", "1");
                            editSave.apply();
                            gorsel_bilesen_yenile.setEnabled(false);
                            gorsel_bilesen_yenile.setAlpha(0.4f);

                            StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.market_geri_mesaj), 1, R.style.alertFONT_UYGUN);
                            n.show();

                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }

                    } else {
                        StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.market_metin4), 1, R.style.alertFONT_HATA);
                        n.show();
                    }

                } else {
                    StyleableToast n = StyleableToast.makeText(this, getResources().getString(R.string.market_metin4), 1, R.style.alertFONT_HATA);
                    n.show();
                }


            }else if (v.getId() == R.id.xml_mar3771087ket_sat1) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                // Pack buttons only pass their product id on; whether a purchase happens is
                // decided by the details query and the Play flow.
                ekranIslem_sec_TIP("destek_para1");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat2) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para2");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat3) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para3");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat4) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para4");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat5) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para5");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat6) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para6");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat7) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para7");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat8) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para8");

            }else if (v.getId() == R.id.xml_mar3771087ket_sat9) {
                if (SystemClock.elapsedRealtime() - tiklamaEngelle_sonTiklamaTime < 550L) {
                    return;
                }
                tiklamaEngelle_sonTiklamaTime = SystemClock.elapsedRealtime();
                ekranIslem_sec_TIP("destek_para9");

            }

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

    }

    /**
     * Back always opens the main menu through GameUtils.openActivity. super is not called, so the
     * default back handling does not run. The on-screen back button reaches here as well.
     */
    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
    }

    @Override
    public void onDestroy() {
        // Logs the close before the framework teardown in super runs.
        GameUtils.log("MARKET_KAPAT");
        super.onDestroy();
    }

}
