/*
 * Drives the game's main menu screen: onCreate applies the saved language, binds the views, sends
 * every menu control to one onClick dispatcher, and fills the logo and info text from the saved
 * game state. The activity also observes the app's process lifecycle, so background sound starts
 * when the app comes to the foreground and stops when it goes to the background. It makes two
 * network reads. One fetches a version number and compares it with the stored one; the other runs
 * only when the activity is launched with a notification extra and may show a remote message
 * dialog. All handlers share one static click timestamp for debouncing, and latestWebVersion
 * carries the fetched number from the update check to the update button.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Serves as its own click listener for every menu control and as an observer of the whole app
 * process lifecycle, so the sound hooks fire when the app as a whole leaves or enters the
 * foreground, not only when this screen does.
 */
public class Activity_genel_menu extends AppCompatActivity implements LifecycleObserver, View.OnClickListener {

    /**
     * Newest remote version seen by checkWebUpdate in this instance; it stays 0 until a response
     * larger than the stored value arrives, and the update button persists it only when it is
     * nonzero.
     */
    public int latestWebVersion = 0;

    /**
     * Static, so one timestamp is shared by every debounced handler in every instance. For
     * example, a tap 150 ms after any earlier accepted tap hits a 200 ms threshold and returns
     * early.
     */
    private static long lastClickTime = 0;

    /**
     * Assigned in onCreate after setContentView; they are null before that. updateButton is also
     * changed later from the network callback in checkWebUpdate.
     */
    public ImageView logoImage; public Button marketButton, continueButton, newGameButton, productsButton, settingsButton, aboutButton, guideButton, exitButton, updateButton; public TextView infoText, versionText;
    public ImageButton rateButton, sendButton;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        try {
            stopService(new Intent(Activity_genel_menu.this, ArkaplanSesler.class));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        try {

            // A missing key falls back to "111", which passes the check below, so sound plays by
            // default.
            String ArkaplanSesID = getSharedPreferences("dat60175322", 0).getString("oyun_arkaplan_ses", "111");

            // Any other stored value leaves the service untouched, so no sound is started on
            // return to the foreground.
            if (ArkaplanSesID.equals("111") || ArkaplanSesID.equals("222") || ArkaplanSesID.equals("333"))
            {
                // Skipping a running service avoids restarting the track every time the app comes
                // back.
                if (!GameUtils.isServiceRunning(Activity_genel_menu.this, ArkaplanSesler.class))
                {
                    // Servisleri durdur
                    try {
                        // The stop is issued even though the check above found no running service.
                        // A failed stop is only logged and does not block the start below.
                        stopService(new Intent(Activity_genel_menu.this, ArkaplanSesler.class));
                    } catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                    // Servisleri başlat
                    try {
                        Intent arkaplanIntent = new Intent(Activity_genel_menu.this, ArkaplanSesler.class);
                        // The service receives the chosen id under the extra key "oynatSOUND".
                        arkaplanIntent.putExtra("oynatSOUND", ArkaplanSesID);
                        startService(arkaplanIntent);
                    } catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void showWebMessageDialog(String webMessage) {

        try
        {

            // getPart picks pieces by index. Indices 2 to 8 are read here, which fits the
            // nine-part length check in onCreate: 2, 4 and 6 are used for Turkish, 3, 5 and 7
            // otherwise, and 8 is the link.
            String tur_baslik = GameUtils.getPart(webMessage, 2), ing_baslik = GameUtils.getPart(webMessage, 3), tur_metin = GameUtils.getPart(webMessage, 4), ing_metin = GameUtils.getPart(webMessage, 5), tur_buton = GameUtils.getPart(webMessage, 6), ing_buton = GameUtils.getPart(webMessage, 7), weblink = GameUtils.getPart(webMessage, 8);

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_web_message);
            // Not cancelable, so the back key and outside touches do nothing; only the close
            // button and the link button dismiss the dialog.
            dialog.setCancelable(false);
            // A transparent window background lets the layout's own shape show. A null window
            // throws here, the outer catch logs it, and the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView bilgiMesaj_baslik = dialog.findViewById(R.id.cus_web590_text1); TextView bilgiMesaj_govde = dialog.findViewById(R.id.cus_web590_text2);
            ImageButton closeBtn = dialog.findViewById(R.id.cus_web590_btn1); Button weblinkBtn = dialog.findViewById(R.id.cus_web590_btn2);

            String uygDil = getSharedPreferences("dat60175322", 0).getString("oyun_ayar_dil", "en");
            // Only the exact code "tr" selects the Turkish set. Any other value, including the
            // default "en", uses the other set.
            if (uygDil.equals("tr"))
            {
                // The body is parsed as HTML, so markup in the remote text is rendered, while the
                // title and button text are shown as plain text.
                bilgiMesaj_baslik.setText(TextUtils.concat(tur_baslik)); bilgiMesaj_govde.setText(Html.fromHtml(tur_metin)); weblinkBtn.setText(TextUtils.concat(tur_buton));
            } else {
                bilgiMesaj_baslik.setText(TextUtils.concat(ing_baslik)); bilgiMesaj_govde.setText(Html.fromHtml(ing_metin)); weblinkBtn.setText(TextUtils.concat(ing_buton));
            }

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        dialog.dismiss();
                    }
                    catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            weblinkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        // A 300 ms threshold on the shared timestamp stops a double tap from
                        // opening the link twice.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 300) { return; }
                        lastClickTime = SystemClock.elapsedRealtime();

                        // The dialog is dismissed before the viewer starts, so it is not still
                        // open when the user comes back.
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(weblink));
                        // If no app can handle the link, startActivity throws
                        // ActivityNotFoundException, which is caught and logged below.
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            dialog.show();

        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }


    private void checkWebUpdate()
    {
        try
        {
            // Read once before the request is sent and captured by the callback, so the comparison
            // uses the value from that moment.
            String currWebData = getSharedPreferences("dat60175322", 0).getString("oyun_web_update", "0");

            // A new request queue is created on every call.
            RequestQueue queue = Volley.newRequestQueue(Activity_genel_menu.this);
            Request<String> stringRequest = new StringRequest(Request.Method.GET, "https://studio.example/web_update.txt",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try
                            {
                                // A response that is not a bare integer, even one with a trailing
                                // newline, throws NumberFormatException; it is logged and the
                                // button stays as it was.
                                int latestWebDataInt = Integer.parseInt(response);
                                int currWebDataInt = Integer.parseInt(currWebData);

                                if (latestWebDataInt > currWebDataInt)
                                {
                                    latestWebVersion = Integer.parseInt(response);

                                    SpannableString a1_string = GameUtils.styledText("!!! " + getResources().getString(R.string.menu_web_mesaj), "#a6001a", 0.9f);

                                    // Volley delivers responses on the main thread, so the button
                                    // can be changed directly here.
                                    updateButton.setText(TextUtils.concat(a1_string));

                                    // The vibrate animation keeps running until the update
                                    // button's click handler calls clearAnimation.
                                    final Animation animasyon1 = AnimationUtils.loadAnimation(Activity_genel_menu.this, R.anim.animasyon_vibrate);
                                    updateButton.startAnimation(animasyon1);
                                }
                            }
                            catch (Exception e)
                            {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are only logged; the update button keeps its layout text.
                    GameUtils.logError(">> " + error.toString());
                }
            });
            // Caching is turned off so each check gets a fresh copy and does not reuse a cached
            // number.
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    private void savePreference(String key, String value)
    {
        try
        {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

        try
        {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            // Cancelable, so the back key or an outside touch just closes the prompt, the same as
            // the cancel button.
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // tanımla
            TextView xml_ccxccBILGI = dialog.findViewById(R.id.xml_ccxccBILGI); Button xml_ccxccKAPAT1 = dialog.findViewById(R.id.xml_ccxccKAPAT1), xml_ccxccKAPAT2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);

            // metni ata
            SpannableString a1_string = GameUtils.styledText(getResources().getString(R.string.kapat_onay), "#a02128", 0.9f);

            xml_ccxccBILGI.setText(TextUtils.concat(a1_string));
            xml_ccxccKAPAT1.setText(TextUtils.concat(getResources().getString(R.string.kapat)));
            xml_ccxccKAPAT2.setText(TextUtils.concat(getResources().getString(R.string.iptal)));

            xml_ccxccKAPAT1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try
                    {
                        // Uses a 350 ms threshold, longer than the menu's 200 ms. Because the exit
                        // button sets the same timestamp, a confirm tap within 350 ms of the tap
                        // that opened this dialog is ignored.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 350) { return; }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try
                        {
                            Activity_genel_menu.this.finish();
                            // finish closes this screen, and System.exit(0) then ends the whole
                            // process rather than only this activity.
                            System.exit(0);
                        }
                        catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            xml_ccxccKAPAT2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try
                    {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                }
            });

            // Shown without waiting; the method returns right away and the buttons act later.
            dialog.show();

        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }

    }

    @Override
    public void onClick(View view)
    {
        // Opens a store listing through a market: URI. Without a store app, startActivity throws,
        // and the inner catch logs it.
        if (view.getId() == R.id.xml_genelmenuMARKET)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.globalwarsimulation"));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    GameUtils.logError(e.getMessage());
                }

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
        else if (view.getId() == R.id.xml_genelmenuDEVAMET)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // openScreen gets the package name and a screen name as a string. This button is
                // enabled only when the saved state is "DEVAM".
                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_oyun_ekran");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.xml_genelmenuYENIOYUN)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_oyun_ayarlar");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.xml_genelmenuURUNLER)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_market");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuAYARLAR)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_ayarlar");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuHAKKINDA)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_hakkinda");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuREHBER)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                GameUtils.openScreen(Activity_genel_menu.this, Activity_genel_menu.this.getPackageName(), "Activity_rehber");

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuKAPAT)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                // Reuses the back-press confirmation dialog rather than exiting straight away.
                onBackPressed();

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuUPDATE)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    // Saving only a nonzero value keeps a tap made before any newer fetch from
                    // overwriting the stored value with 0. Once saved, the next checkWebUpdate
                    // sees an equal number and leaves the button plain.
                    if (latestWebVersion != 0)
                    {
                        savePreference("oyun_web_update", String.valueOf(latestWebVersion));
                    }

                    // The animation and red label are reset whether or not an update was found.
                    updateButton.clearAnimation(); updateButton.setTextColor(Color.parseColor("#000000"));
                    updateButton.setText(TextUtils.concat(getResources().getString(R.string.gelecek_guncel)));

                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // A separate try means a failure while updating the label does not stop the
                // browser from opening.
                try
                {
                    Uri adres_uri = Uri.parse("https://studio.example");
                    Intent tarayici_intent = new Intent(Intent.ACTION_VIEW, adres_uri);
                    startActivity(tarayici_intent);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuOYVER)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    // Opens the app's own store page to rate it. The inner catch handles devices
                    // with no store app.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.meltato"));
                    startActivity(intent);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        else if (view.getId() == R.id.genel_menuSEND)
        {
            try
            {

                if (SystemClock.elapsedRealtime() - lastClickTime < 200) { return; }
                lastClickTime = SystemClock.elapsedRealtime();

                try
                {
                    // Shares a plain-text subject and store link. createChooser shows the app
                    // picker on every tap, with a localized title.
                    Intent myIntent = new Intent(Intent.ACTION_SEND); myIntent.setType("text/plain");
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, "Global War Simulation - LITE");
                    myIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.meltato");
                    startActivity(Intent.createChooser(myIntent, getResources().getText(R.string.paylas_sec)));
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Applies the stored language code (default "en") to the default locale and to the base
        // resources before the layout is inflated. Because of this, every getString call below
        // returns text in that language.
        String loca = getSharedPreferences("dat60175322", 0).getString("oyun_ayar_dil", "en"); Locale locale = new Locale(loca); Locale.setDefault(locale); android.content.res.Configuration config = new android.content.res.Configuration(); config.locale = locale; getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_oyun_menu);

        // uygulama açık kapalı yönetim
        ProcessLifecycleOwner.get().getLifecycle().addObserver(Activity_genel_menu.this);

        // DEĞİŞKENLERİ TANIMLAMA
        {
            // Every id must exist in activity_oyun_menu. A missing one leaves the field null, and
            // the setOnClickListener calls below would then throw outside any try.
            logoImage = findViewById(R.id.xml_genelmenu_logo);
            infoText = findViewById(R.id.xml_genelmenu_bilgi);
            versionText = findViewById(R.id.genel_menuSURUMNO);
            marketButton = findViewById(R.id.xml_genelmenuMARKET);
            continueButton = findViewById(R.id.xml_genelmenuDEVAMET);
            newGameButton = findViewById(R.id.xml_genelmenuYENIOYUN);
            productsButton = findViewById(R.id.xml_genelmenuURUNLER);
            settingsButton = findViewById(R.id.genel_menuAYARLAR);
            aboutButton = findViewById(R.id.genel_menuHAKKINDA);
            guideButton = findViewById(R.id.genel_menuREHBER);
            exitButton = findViewById(R.id.genel_menuKAPAT);
            updateButton = findViewById(R.id.genel_menuUPDATE);
            rateButton = findViewById(R.id.genel_menuOYVER);
            sendButton = findViewById(R.id.genel_menuSEND);
        }

        // TIKLANABİLİR YAPMA - click
        {
            // All controls share this activity as their listener, and onClick tells them apart by
            // view id.
            marketButton.setOnClickListener(Activity_genel_menu.this);
            continueButton.setOnClickListener(Activity_genel_menu.this);
            newGameButton.setOnClickListener(Activity_genel_menu.this);
            productsButton.setOnClickListener(Activity_genel_menu.this);
            settingsButton.setOnClickListener(Activity_genel_menu.this);
            aboutButton.setOnClickListener(Activity_genel_menu.this);
            guideButton.setOnClickListener(Activity_genel_menu.this);
            exitButton.setOnClickListener(Activity_genel_menu.this);
            updateButton.setOnClickListener(Activity_genel_menu.this);
            rateButton.setOnClickListener(Activity_genel_menu.this);
            sendButton.setOnClickListener(Activity_genel_menu.this);
        }

        // MARKET BUTONUNU GÖSTER / GİZLE + OYUN SÜRÜM NUMARASI
        try {
            // The button is hidden only for the exact value "PREMIUM". If this lookup throws, the
            // version text below in the same try is skipped as well.
            if (GameUtils.purchaseStatus[0].equals("PREMIUM"))
            {
                marketButton.setVisibility(View.GONE);
            }
            else {
                marketButton.setVisibility(View.VISIBLE);
            }

            // The version label joins a title line, a localized label and a version tag, each with
            // its own colour and size.
            SpannableString a1_string = GameUtils.styledText("Global War Simulation - LITE" + "\n", "#a6001a", 0.9f);
            SpannableString a2_string = GameUtils.styledText(getResources().getString(R.string.versiyon), "#000000", 0.8f);
            SpannableString a3_string = GameUtils.styledText("v24 LITE", "#00477e", 0.8f);
            versionText.setText(TextUtils.concat(a1_string, a2_string, a3_string));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Şimdiki Oyunun durumunu kontrol et
        try
        {
            SharedPreferences sp = getSharedPreferences("dat60175322", 0);
            // Missing keys give empty strings, and the state defaults to "RESET", which takes the
            // new-game branch below.
            String oyunTarihi = sp.getString("dunya_tarih", ""), oyunUlke = sp.getString("oyuncu_ulke", ""), oyunLider = sp.getString("oyuncu_lider", ""), oyunKod = sp.getString("oyuncu_kod", ""), oyunDurum = sp.getString("oyun_devam_durum", "RESET");

            // Kept as the displayed date if formatDate throws on an empty or unreadable saved
            // date.
            String buginTarih = "HATALI TARIH";
            try
            {
                // Formats with the first locale of the current configuration, which is the one set
                // at the top of onCreate.
                buginTarih = GameUtils.formatDate(oyunTarihi, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0), getResources().getString(R.string.sadece_gun), false);
            }
            catch (Exception e) {
                // tarih okunamazsa varsayılan metin kalır
            }

            // Only the exact state "DEVAM" counts as a game in progress. Any other value shows the
            // new-game prompt and disables the continue button.
            if (oyunDurum.equals("DEVAM"))
            {

                SpannableString a1_string = GameUtils.styledText(buginTarih + "\n", "#000000", 0.7f);
                SpannableString a2_string = GameUtils.styledText(oyunLider + "\n", "#a02128", 0.8f);
                SpannableString a3_string = GameUtils.styledText(oyunUlke, "#633517", 1.0f);

                // AlignmentSpan works on whole paragraphs, which is why a newline ends the first
                // two pieces. The date goes to the opposite edge, while the leader and country are
                // centred.
                a1_string.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, a1_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                a2_string.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, a2_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                a3_string.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, a3_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                infoText.setText(TextUtils.concat(a1_string, a2_string, a3_string));
                continueButton.setEnabled(true);

                // logoyu güncelle
                try {
                    // Builds a drawable name from the saved code. getIdentifier returns 0 when no
                    // drawable has that name, and error() sets the image shown if the load fails.
                    int resourceId = this.getResources().getIdentifier("border_hd_" + oyunKod, "drawable", this.getPackageName());
                    Glide.with(Activity_genel_menu.this).load(resourceId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(logoImage);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
            else
            {
                // logoyu güncelle
                try {
                    // With no game in progress, the fixed start image is shown instead of a
                    // country image.
                    Glide.with(Activity_genel_menu.this).load(R.drawable.baslat_foto512).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(logoImage);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                infoText.setText(getResources().getString(R.string.yeni_oyun_baslat));
                infoText.setTextColor(Color.parseColor("#a6001a"));
                continueButton.setEnabled(false);
            }

        }
        catch (Exception e)
        {
            // oyunun devam edip etmediğini kontrol ederken hata varsa yeni oyun başlat durumuna döndür.

            infoText.setText(getResources().getString(R.string.yeni_oyun_baslat));
            // Falls back to the same state as the branch with no game in progress, so a read
            // failure leaves the new-game prompt and a disabled continue button.
            infoText.setTextColor(Color.parseColor("#a6001a"));
            continueButton.setEnabled(false);

        }

        // Web mesajı bildirim taraması
        {
            // sadece bildirim ile açıldıysa web mesajını tarayacak
            try
            {

                // getExtras is null when the launching intent carries no extras. The message check
                // runs only when "ts_bildirim" equals "UYGULA".
                Bundle intentExtras = getIntent().getExtras();
                if (intentExtras != null)
                {
                    String oyun_ts_bildirim = intentExtras.getString("ts_bildirim", "HATA");
                    if (oyun_ts_bildirim.equals("UYGULA"))
                    {
                        try
                        {
                            RequestQueue queue = Volley.newRequestQueue(Activity_genel_menu.this);
                            Request<String> stringRequest = new StringRequest(Request.Method.GET, "https://studio.example/web_msg.txt",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try
                                            {
                                                // Requires exactly nine '#'-separated parts.
                                                // String.split drops trailing empty strings, so
                                                // "a#b#c#d#e#f#g#h#" yields eight parts and is
                                                // ignored.
                                                if (response.split("#").length == 9)
                                                {
                                                    String oyun_gs_durum = GameUtils.getPart(response, 0), oyun_gs_sans = GameUtils.getPart(response, 1);

                                                    // Part 0 works as a switch; only "1" allows the
                                                    // message.
                                                    if (oyun_gs_durum.equals("1"))
                                                    {
                                                        int hangiMesajGeldi = GameUtils.randomInt(1, 100);
                                                        int hangiMesajSans = Integer.parseInt(oyun_gs_sans);

                                                        // Part 1 is a threshold for a random roll. With 70,
                                                        // only rolls of 70 or more show the dialog, so a
                                                        // larger value makes the message rarer. A
                                                        // non-numeric part 1 throws and is logged.
                                                        if (hangiMesajGeldi >= hangiMesajSans)
                                                        {
                                                            showWebMessageDialog(response);
                                                        }
                                                    }
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                GameUtils.logError(e.getMessage());
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    GameUtils.logError(">> " + error.toString());
                                }
                            });
                            // Not cached, so a notification launch always gets the current
                            // message.
                            stringRequest.setShouldCache(false);
                            queue.add(stringRequest);
                        }
                        catch (Exception e)
                        {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                }
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }

        // Web güncelleme: YENİ SÜRÜM
        checkWebUpdate();

    }

    @Override
    protected void onDestroy()
    {
        // Removes this instance from the process lifecycle. Without this, the destroyed activity
        // would keep getting start and stop events, and each new instance added in onCreate would
        // add another observer.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(Activity_genel_menu.this);
        super.onDestroy();
    }
}
