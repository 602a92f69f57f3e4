/*
 * Draws a world map in a WebView, colouring up to 100 saved countries by their stored status, and
 * can rewrite those records at random. onCreate applies the saved language, binds the views, fills
 * the name-to-code map and then calls showMap. showMap reads each "oyunULKE" record from the
 * shared preferences file and picks a fill key for each. It puts the entries into the map.html
 * asset in place of a placeholder, loads the page and counts each key for the four labels.
 * MapPageClient shows a loading dialog while a page loads. All three buttons share one static
 * click timestamp, so quick repeated taps are dropped.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Activity_oyun_harita extends AppCompatActivity {

    public TextView statLabel1;
    public TextView statLabel2;
    public TextView statLabel3;
    public TextView statLabel4;
    public ImageButton backButton;
    public Button resetButton;
    public ImageButton refreshButton;
    public WebView mapView;
    public ProgressDialog loadingDialog;
    public MapPageClient pageClient;
    /**
     * Static, so one value is shared by every instance and by all three buttons. A tap within 500
     * ms (400 ms for reset) of the last accepted tap on any of them is ignored.
     */
    private static long lastClickTime = 0;
    /**
     * Keys are the name strings stored in field 6 of each country record and in "oyuncu_kod".
     * Values are the three-letter codes used as keys in the page data. It is filled once in
     * onCreate before the first showMap, and a name with no entry looks up as null.
     */
    public final Map<String, String> countryCodes = new HashMap<String, String>();

    /**
     * Reads the whole map.html asset into one string with the platform default charset, sizing the
     * buffer from available(). On any exception it logs and returns an empty string, and showMap
     * then loads an empty page.
     */
    private String loadMapHtml() {
        String html = "";
        try {
            InputStream input = getAssets().open("map.html");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            html = new String(buffer);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        return html;
    }

    /**
     * Rebuilds the page and the four counters from the stored records. Refresh and reset call it
     * again, and each call creates a new dialog and client and counts from zero.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showMap() {
        try {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.bekle) + "...");
            pageClient = new MapPageClient();
            // Initial scale 1, together with overview mode and a wide viewport, fits the page to
            // the screen width at first while still letting the user zoom in.
            mapView.setInitialScale(1);
            mapView.getSettings().setLoadWithOverviewMode(true);
            mapView.getSettings().setUseWideViewPort(true);
            mapView.getSettings().setBuiltInZoomControls(true);
            mapView.getSettings().setSupportZoom(true);
            mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mapView.getSettings().setAllowFileAccess(true);
            mapView.getSettings().setDomStorageEnabled(true);
            // The injected colour entries are JavaScript object-literal text, so the page script
            // must run to use them.
            mapView.getSettings().setJavaScriptEnabled(true);
            mapView.setWebViewClient(pageClient);

            // rENK1 to rENK3 count records whose field 17 is DURUM1, DURUM2 or DURUM3. rENK4
            // counts records whose field 10 owner is FETIH. A FETIH record is counted only in
            // rENK4 whatever its status, and any other status value is counted nowhere.
            int rENK1 = 0;
            int rENK2 = 0;
            int rENK3 = 0;
            int rENK4 = 0;
            List<String> colors = new ArrayList<String>();
            SharedPreferences savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String ownKey = savedData.getString("oyuncu_kod", "");
            // The player's own country is entered first with fill key FETIH whatever its record
            // holds, and it is not added to rENK4. If "oyuncu_kod" is absent the lookup key is "",
            // the result is null and the entry becomes 'null'.
            String ownISO = toCountryCode(ownKey);
            colors.add("'" + ownISO + "': {fillKey: 'FETIH'}");
            // Records are keyed oyunULKE1 to oyunULKE100. A missing record falls back to "HATA",
            // and the fields read from it then depend on GameUtils.getField.
            for (int i = 1; i <= 100; i++) {
                String country = savedData.getString("oyunULKE" + i, "HATA");
                String code = GameUtils.getField(country,6);
                String owner = GameUtils.getField(country,10);
                String status = GameUtils.getField(country,17);
                // Example: a record with status DURUM2 and owner YAPAYZEKA keeps "DURUM2" as its
                // fill key and increments rENK2.
                String color = status;
                if (owner.equals("FETIH")) {
                    color = "FETIH";
                    rENK4++;
                } else {
                    switch (status) {
                        case "DURUM1":
                            rENK1++;
                            break;
                        case "DURUM2":
                            rENK2++;
                            break;
                        case "DURUM3":
                            rENK3++;
                            break;
                    }
                }
                String ISO = toCountryCode(code);
                // Example: field 6 "almanya" with owner FETIH gives "'DEU': {fillKey: 'FETIH'}".
                // In a JavaScript object literal a repeated key keeps its last value, so the
                // player's own entry added first can be replaced by that country's own record
                // later in the list.
                colors.add("'" + ISO + "': {fillKey: '" + color + "'}");
            }

            // List.toString gives "[a, b, c]". Removing the brackets leaves "a, b, c", which is
            // the form substituted for GWS_RENKLER_GWS in the page.
            String colorList = (colors.toString().replace("[","").replace("]",""));
            String html = loadMapHtml();
            html = html.replace("GWS_RENKLER_GWS",colorList);
            mapView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", "");

            // Each label reads, for example, "<harita_color1 text> : 12".
            statLabel1.setText(TextUtils.concat(getResources().getString(R.string.harita_color1) + " : " + rENK1));
            statLabel2.setText(TextUtils.concat(getResources().getString(R.string.harita_color2) + " : " + rENK2));
            statLabel3.setText(TextUtils.concat(getResources().getString(R.string.harita_color3) + " : " + rENK3));
            statLabel4.setText(TextUtils.concat(getResources().getString(R.string.harita_color4) + " : " + rENK4));

        } catch (Exception e) {
            // Any exception is logged here, including one from a missing view or the page load.
            // Labels not yet updated keep their earlier text.
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * For each of the 100 records it picks status DURUM1 to DURUM3 with randomInt(1,3). A coin
     * flip sets owner FETIH with score 100, or YAPAYZEKA with a score from randomInt(20,99). These
     * go into fields 10, 13 and 17 of the '#'-separated record, then fixed values are written for
     * money, world date and council settings. It is reached only through resetButton, which
     * onCreate disables and hides.
     */
    private void resetGame() {
        try {
            SharedPreferences savedData;
            SharedPreferences.Editor editor;

            savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String country = savedData.getString("oyunULKE" + i, "HATA");
                String status = "DURUM" + GameUtils.randomInt(1,3);
                String owner = "YAPAYZEKA";
                String score;
                if (GameUtils.randomInt(1,2) == 1) {
                    owner = "FETIH";
                    score = "100";
                } else {
                    score = String.valueOf(GameUtils.randomInt(20,99));
                }

                country = GameUtils.replaceField(country, "#",10, owner);
                country = GameUtils.replaceField(country,"#", 13, score);
                country = GameUtils.replaceField(country,"#", 17, status);

                // Each record is committed with its own editor. apply() updates the in-memory
                // preferences at once and writes to disk later, so the showMap call below already
                // reads the new values.
                savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                editor = savedData.edit();
                editor.putString("oyunULKE" + i, country);
                editor.apply();
            }

            savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            editor = savedData.edit();
            editor.putString("oyuncu_toplam_para", "999999999999");
            editor.putString("dunya_tarih", "150");
            editor.putString("meclis_kontrol_sistem", "1#0#0");
            editor.apply();

            // Redraws so the map and counters show the records just written.
            showMap();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Depends on the loadingDialog field. showMap assigns the dialog before installing this
     * client, and the callbacks use whichever dialog the field holds when they run.
     */
    public class MapPageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The isShowing checks keep a second onPageStarted from showing the dialog twice, and
            // keep onPageFinished from dismissing a dialog that is not shown.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        /**
         * Adds nothing beyond the default WebViewClient handling.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * Puts a fixed set of name-to-code pairs. Calling it again only overwrites them with the same
     * values.
     */
    private void fillCountryCodes() {
        try {
            countryCodes.put("abd", "USA");
            countryCodes.put("rus", "RUS");
            countryCodes.put("cin", "CHN");
            countryCodes.put("ingiltere", "GBR");
            countryCodes.put("tur", "TUR");
            countryCodes.put("kuzeykore", "PRK");
            countryCodes.put("guneykore", "KOR");
            countryCodes.put("japonya", "JPN");
            countryCodes.put("fransa", "FRA");
            countryCodes.put("almanya", "DEU");
            countryCodes.put("italya", "ITA");
            countryCodes.put("ispanya", "ESP");
            countryCodes.put("portekiz", "PRT");
            countryCodes.put("kanada", "CAN");
            countryCodes.put("yunanistan", "GRC");
            countryCodes.put("hollanda", "NLD");
            countryCodes.put("isvicre", "CHE");
            countryCodes.put("israil", "PSE");
            countryCodes.put("hindistan", "IND");
            countryCodes.put("brezilya", "BRA");
            countryCodes.put("arjantin", "ARG");
            countryCodes.put("kuba", "CUB");
            countryCodes.put("venezuela", "VEN");
            countryCodes.put("kolombia", "COL");
            countryCodes.put("meksika", "MEX");
            countryCodes.put("peru", "PER");
            countryCodes.put("finland", "FIN");
            countryCodes.put("macar", "HUN");
            countryCodes.put("norway", "NOR");
            countryCodes.put("romanya", "ROU");
            countryCodes.put("ukrayna", "UKR");
            countryCodes.put("irlanda", "IRL");
            countryCodes.put("polonya", "POL");
            countryCodes.put("nijerya", "NGA");
            countryCodes.put("filipinler", "PHL");
            countryCodes.put("afrika", "ZAF");
            countryCodes.put("endonezya", "IDN");
            countryCodes.put("avustralya", "AUS");
            countryCodes.put("malezya", "MYS");
            countryCodes.put("tayvan", "TWN");
            countryCodes.put("singapur", "SGP");
            countryCodes.put("ermenistan", "ARM");
            countryCodes.put("vietnam", "VNM");
            countryCodes.put("tayland", "THA");
            countryCodes.put("isvec", "SWE");
            countryCodes.put("zelanda", "NZL");
            countryCodes.put("danimarka", "DNK");
            countryCodes.put("bulgaristan", "BGR");
            countryCodes.put("belarus", "BLR");
            countryCodes.put("mogol", "MNG");
            countryCodes.put("kazakistan", "KAZ");
            countryCodes.put("azerbaycan", "AZE");
            countryCodes.put("kyrgyzstan", "KGZ");
            countryCodes.put("tacikistan", "TJK");
            countryCodes.put("ozbekistan", "UZB");
            countryCodes.put("turkmenistan", "TKM");
            countryCodes.put("arabistan", "SAU");
            countryCodes.put("arapemirlik", "ARE");
            countryCodes.put("iran", "IRN");
            countryCodes.put("pakistan", "PAK");
            countryCodes.put("misir", "EGY");
            countryCodes.put("katar", "QAT");
            countryCodes.put("urdun", "JOR");
            countryCodes.put("cezayir", "DZA");
            countryCodes.put("suriye", "SYR");
            countryCodes.put("irak", "IRQ");
            countryCodes.put("libya", "LBY");
            countryCodes.put("afganistan", "AFG");
            countryCodes.put("filistin", "ISR");
            countryCodes.put("sudan", "SDN");
            countryCodes.put("yemen", "YEM");
            countryCodes.put("tunus", "TUN");
            countryCodes.put("moro", "MAR");
            countryCodes.put("gurcistan", "GEO");
            countryCodes.put("paraguay", "PRY");
            countryCodes.put("uruguay", "URY");
            countryCodes.put("chile", "CHL");
            countryCodes.put("kambocya", "KHM");
            countryCodes.put("nepal", "NPL");
            countryCodes.put("bang", "BGD");
            countryCodes.put("ekvator", "ECU");
            countryCodes.put("costa", "CRI");
            countryCodes.put("laos", "LAO");
            countryCodes.put("madagaskar", "MDG");
            countryCodes.put("moldova", "MDA");
            countryCodes.put("estonya", "EST");
            countryCodes.put("cekya", "CZE");
            countryCodes.put("slovakya", "SVK");
            countryCodes.put("belcika", "BEL");
            countryCodes.put("umman", "OMN");
            countryCodes.put("congo", "COD");
            countryCodes.put("bolivya", "BOL");
            countryCodes.put("letonya", "LVA");
            countryCodes.put("litvanya", "LTU");
            countryCodes.put("avusturya", "AUT");
            countryCodes.put("sirbistan", "SRB");
            countryCodes.put("moritanya", "MRT");
            countryCodes.put("kamerun", "CMR");
            countryCodes.put("niger", "NER");
            countryCodes.put("ched", "TCD");
            countryCodes.put("etiyopya", "ETH");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * HashMap.get returns null for an unknown name instead of throwing. String concatenation in
     * showMap then writes that null as the text 'null'.
     */
    private String toCountryCode(String turkishName) {
        try {
            return countryCodes.get(turkishName);
        } catch (Exception e) {
            return "HATA";
        }
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the stored value so it can be set and read in one expression; the callers here
     * ignore it.
     */
    public static long setLastClickTime(long lastClickTime) {
        Activity_oyun_harita.lastClickTime = lastClickTime;
        return Activity_oyun_harita.lastClickTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences savedData;
        savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        // The language saved under "oyun_ayar_dil" (default "en") is applied to the default locale
        // and the base resources before the layout is inflated. That way the layout and later
        // getString calls use it.
        String globalLanguage = savedData.getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(globalLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_oyun_harita);

        statLabel1 = (TextView) this.findViewById(R.id.xml_activity_dunyarenkisim1);
        statLabel2 = (TextView) this.findViewById(R.id.xml_activity_dunyarenkisim2);
        statLabel3 = (TextView) this.findViewById(R.id.xml_activity_dunyarenkisim3);
        statLabel4 = (TextView) this.findViewById(R.id.xml_activity_dunyarenkisim4);
        backButton = (ImageButton) findViewById(R.id.xml_activity_dunyabb1);
        resetButton = (Button) findViewById(R.id.xml_activity_dunyaCCCCC);
        refreshButton = (ImageButton) findViewById(R.id.xml_activity_dunyarefresh);
        mapView = (WebView) findViewById(R.id.xml_activity_dunyabb4);
        // The reset button starts disabled and GONE, so resetGame cannot be reached from the
        // screen unless this changes.
        resetButton.setEnabled(false);
        resetButton.setVisibility(View.GONE);

        // Must run before showMap below, or every country lookup returns null.
        fillCountryCodes();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Back and refresh wait 500 ms and reset waits 400 ms, all against the same
                    // timestamp. So a tap on refresh followed within 400 ms by reset drops the
                    // reset.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    onBackPressed();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 400) {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    resetGame();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    showMap();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

        });
        // First draw of the map, after the views, country codes and listeners are in place.
        showMap();

    }

    /**
     * Both the system back action and the on-screen back button open Activity_oyun_ekran by class
     * name through GameUtils, rather than the default back handling.
     */
    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, this.getPackageName(), "Activity_oyun_ekran");
    }

}
