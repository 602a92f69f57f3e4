/*
 * Shows 100 countries read from shared preferences and lets the player send them trade requests,
 * either one at a time through a dialog or all at once for a fixed 50,000,000 charge. Each country
 * is one delimited string stored under a numbered key, and GameUtils reads and rewrites its
 * fields. The list, the dialog and the bulk request all work on these same records. onCreate
 * applies the saved language, binds the views and fills the list. Each request rewrites field 20
 * of a record and then calls populateList, so the row shows the new request label. One static
 * click timestamp throttles every button on the screen and in the dialog together.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_ticaret extends AppCompatActivity implements View.OnClickListener {
    /**
     * Maps row position p to the country key numbered p+1. initViews must bind it before
     * populateList runs.
     */
    public ListView listView;
    public ImageButton backButton;
    public ImageButton factoryButton;
    public Button allButton;
    /**
     * Static, so all instances and all buttons share it. A tap on any button within 500 ms of a
     * tap on another button is also dropped.
     */
    private static long lastClickTime;
    /**
     * Holds the list's scroll state, captured before the list is rebuilt. populateList restores it
     * whenever it is non-null, so the list does not jump to the top after a request.
     */
    public Parcelable savedListState;

    /**
     * Opens a full-screen dialog for one country, where countryIndex is the 1-based key suffix.
     * The body shows a fixed label followed by the country name in red, and field 17 of the record
     * sets the request button's enabled state and label. Any failure before dialog.show is logged
     * and the dialog never appears.
     */
    private void showTradeRequestDialog(final int countryIndex) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_istek_oyuncu);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // Color 0 makes the window background transparent, so only the custom layout's own
            // shape is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView textView = (TextView) dialog.findViewById(R.id.xml_istek_oyuncu1);
            Button button = (Button) dialog.findViewById(R.id.xml_istek_oyuncu2);
            Button button2 = (Button) dialog.findViewById(R.id.xml_istek_oyuncu3);
            // A missing record falls back to a placeholder string, whose fields are then read like
            // any other record.
            final String countryData = getSharedPreferences("dat60175322", 0).getString("oyunULKE" + countryIndex, "HATA");
            final String countryName = GameUtils.getField(countryData, 0);
            String state = GameUtils.getField(countryData, 17);
            int stateIndex = -1;
            // Maps the state string to 0..2. Any other value leaves -1, none of the branches below
            // run, and the button keeps whatever the layout gave it.
            switch (state) {
                case "DURUM1":
                    stateIndex = 0;
                    break;
                case "DURUM2":
                    stateIndex = 1;
                    break;
                case "DURUM3":
                    stateIndex = 2;
                    break;
                default:
                    break;
            }
            // Only countries in the first state can receive a trade request
            if (stateIndex == 0) {
                button.setEnabled(true);
                button.setAlpha(1.0f);
                button.setText(getResources().getString(R.string.istek));
            } else if (stateIndex == 1) {
                // DURUM2 and DURUM3 both disable the button at 40% opacity, but each shows a
                // different label.
                button.setEnabled(false);
                button.setAlpha(0.4f);
                button.setText(getResources().getString(R.string.istek_orta));
            } else if (stateIndex == 2) {
                button.setEnabled(false);
                button.setAlpha(0.4f);
                button.setText(getResources().getString(R.string.istek_savas_bilgi));
            }
            textView.setText(TextUtils.concat(GameUtils.coloredText(getResources().getString(R.string.ekstra_detay1), "#000000", Float.valueOf(1.0f)), GameUtils.coloredText(countryName, "#a02128", Float.valueOf(1.0f))));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignore taps within 500 ms of the previous one
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Field 20 marks the trade request as sent
                        String updatedData = GameUtils.replaceField(countryData, "#", 20, "1");
                        SharedPreferences.Editor edit = Activity_ticaret.this.getSharedPreferences("dat60175322", 0).edit();
                        edit.putString("oyunULKE" + countryIndex, updatedData);
                        edit.apply();
                        // Saves the scroll position before populateList replaces the adapter,
                        // which would otherwise reset the list to the top.
                        Activity_ticaret.this.savedListState = Activity_ticaret.this.listView.onSaveInstanceState();
                        dialog.dismiss();
                        Activity_ticaret.this.populateList();
                        // The toast text is the country name, a semicolon and a fixed success
                        // message.
                        Activity_ticaret.this.showCustomToast(countryName + "; " + Activity_ticaret.this.getResources().getString(R.string.istek_iyi));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Only closes the dialog, throttled by the same shared timestamp as the request
            // button.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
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

    /**
     * Rebuilds the whole adapter from preferences. It first rewrites the bulk button's price
     * label, then reads records 1 through 100 and turns each into a row of flag image, state icon,
     * name, star level and request label. It runs on creation and after every request, so the rows
     * match the stored records.
     */
    private void populateList() {
        try {
            List<HashMap<String, String>> list = new ArrayList<>();
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            // The currency symbol defaults to "$" when none is stored.
            String symbol = sharedPreferences.getString("oyuncu_sembol", "$");
            try {
                // Draws the price in red at 90% size after a line break. A failure here is logged
                // on its own so the list is still built.
                SpannableString priceText = GameUtils.coloredText(GameUtils.formatNumber("50000000") + " " + symbol, "#a02128", Float.valueOf(0.9f));
                this.allButton.setText(TextUtils.concat(new CharSequence[]{getResources().getString(R.string.ticaret_request_text), "\n", priceText}));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            for (int countryIndex = 1; countryIndex <= 100; countryIndex++) {
                String countryData = sharedPreferences.getString("oyunULKE" + countryIndex, "HATA");
                String name = GameUtils.getField(countryData, 0);
                String flagCode = GameUtils.getField(countryData, 6);
                String state = GameUtils.getField(countryData, 17);
                String level = GameUtils.getField(countryData, 19);
                String requested = GameUtils.getField(countryData, 20);
                // getIdentifier returns 0 when no drawable named border_hd_ plus the flag code
                // exists.
                int identifier = getResources().getIdentifier("border_hd_" + flagCode, "drawable", getPackageName());
                HashMap<String, String> hashMap = new HashMap<>();
                // SimpleAdapter treats a numeric string bound to an ImageView as a drawable
                // resource id, which is why the ids are stored as text.
                hashMap.put("list_image1", Integer.toString(identifier));
                hashMap.put("list_image2", Integer.toString(moodIcon(state)));
                hashMap.put("list_text1", name);
                hashMap.put("list_text2", levelText(level));
                // Only the exact value "1" in field 20 counts as requested. Anything else,
                // including an empty field, shows the other label.
                hashMap.put("list_text3", requested.equals("1") ? getResources().getString(R.string.ticaret_istek1) : getResources().getString(R.string.ticaret_istek2));
                list.add(hashMap);
            }
            // The key array and the view id array are paired by position, so reordering one
            // without the other puts data in the wrong views.
            SimpleAdapter simpleAdapter = new SimpleAdapter(getBaseContext(), list, R.layout.ticaret_liste_solo, new String[]{"list_image1", "list_image2", "list_text1", "list_text2", "list_text3"}, new int[]{R.id.xml_ticaret_tek_resim1, R.id.xml_ticaret_tek_resim2, R.id.xml_ticaret_tek_ulke, R.id.xml_ticaret_tek_durum, R.id.xml_ticaret_tek_istek});
            this.listView.setAdapter(simpleAdapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Country keys are numbered from 1
                    int countryIndex = position + 1;
                    try {
                        Activity_ticaret.this.showTradeRequestDialog(countryIndex);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Restores the scroll position only after setAdapter has run. On first creation the
            // field is null and nothing is restored.
            Parcelable parcelable = this.savedListState;
            if (parcelable != null) {
                this.listView.onRestoreInstanceState(parcelable);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds a toast from a custom layout. It holds the given text and an icon that Glide loads
     * with a cross-fade, falling back to an error drawable.
     */
    private void showCustomToast(String str) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.toast4321solo1);
            TextView textView = (TextView) inflate.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imageView);
            textView.setText(str);
            Toast toast = new Toast(this);
            toast.setView(inflate);
            // 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1), which centers the
            // toast 20 pixels above the bottom edge.
            toast.setGravity(81, 0, 20);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Turns field 19 into a row of stars with a level label on the next line. For example, "4"
     * maps to index 2 and returns four stars plus the fourth label. "1", "" or any unknown value
     * falls to the one-star default, and a null input makes the switch throw, which returns "-".
     */
    private String levelText(String str) {
        try {
            String string = getResources().getString(R.string.seviye_durum1);
            String string2 = getResources().getString(R.string.seviye_durum2);
            String string3 = getResources().getString(R.string.seviye_durum3);
            String string4 = getResources().getString(R.string.seviye_durum4);
            String string5 = getResources().getString(R.string.seviye_durum5);
            int levelIndex = -1;
            switch (str) {
                case "2":
                    levelIndex = 0;
                    break;
                case "3":
                    levelIndex = 1;
                    break;
                case "4":
                    levelIndex = 2;
                    break;
                case "5":
                    levelIndex = 3;
                    break;
                default:
                    break;
            }
            if (levelIndex == 0) {
                return "★★\n" + string2;
            } else if (levelIndex == 1) {
                return "★★★\n" + string3;
            } else if (levelIndex == 2) {
                return "★★★★\n" + string4;
            } else if (levelIndex != 3) {
                return "★\n" + string;
            } else {
                return "★★★★★\n" + string5;
            }
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Writes one string preference with apply, which commits asynchronously. Errors are logged and
     * otherwise ignored.
     */
    private void saveSetting(String str, String str2) {
        try {
            SharedPreferences.Editor edit = getSharedPreferences("dat60175322", 0).edit();
            edit.putString(str, str2);
            edit.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Binds the four views and registers the activity as the click listener for all three buttons.
     * onClick then tells the buttons apart by view id.
     */
    private void initViews() {
        try {
            this.listView = (ListView) findViewById(R.id.xml_ticaretyap_liste);
            this.backButton = (ImageButton) findViewById(R.id.xml_ticaretyap_geri);
            this.factoryButton = (ImageButton) findViewById(R.id.xml_ticaretyap_fabrika);
            this.allButton = (Button) findViewById(R.id.xml_ticaretyap_tum);
            this.backButton.setOnClickListener(this);
            this.factoryButton.setOnClickListener(this);
            this.allButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Never calls super, so back skips the default finish and always hands off to
        // GameUtils.openActivity with the game screen's name.
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.xml_ticaretyap_geri) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } else if (view.getId() == R.id.xml_ticaretyap_fabrika) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_fabrika");
            } else if (view.getId() == R.id.xml_ticaretyap_tum) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                requestAllTrades();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE has to be requested before setContentView, and flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Applies the saved language (default "en") to the base context's resources before the
        // layout is inflated, so every string loaded afterwards uses it.
        String string = getSharedPreferences("dat60175322", 0).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(string);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ticaret);
        // initViews must run first, because populateList writes to allButton and listView.
        initViews();
        populateList();
    }

    /**
     * Picks the row's state icon: "DURUM1" gives vektor_yuz_iyi, "DURUM2" gives vektor_yuz_orta,
     * and any other value gives vektor_yuz_kotu. A null string makes the switch throw, and the
     * catch also returns vektor_yuz_kotu.
     */
    private int moodIcon(String str) {
        int stateIndex = -1;
        try {
            switch (str) {
                case "DURUM1":
                    stateIndex = 0;
                    break;
                case "DURUM2":
                    stateIndex = 1;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            return R.drawable.vektor_yuz_kotu;
        }
        if (stateIndex == 0) {
            return R.drawable.vektor_yuz_iyi;
        }
        if (stateIndex != 1) {
            return R.drawable.vektor_yuz_kotu;
        }
        return R.drawable.vektor_yuz_orta;
    }

    // Sends a trade request to every AI-controlled country in the first state for a fixed price
    private void requestAllTrades() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            // The stored balance is a decimal string, and a non-numeric value throws
            // NumberFormatException, which the outer handler logs. The check is strict. With
            // exactly 50,000,000 the result is 0 and the request is refused; with 75,000,000 it is
            // 25,000,000 and the request goes ahead.
            long remaining = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0")) - 50000000;
            if (remaining > 0) {
                try {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int countryIndex = 1; countryIndex <= 100; countryIndex++) {
                        String string = sharedPreferences.getString("oyunULKE" + countryIndex, "");
                        String controller = GameUtils.getField(string, 10);
                        String state = GameUtils.getField(string, 17);
                        // Both field 10 and field 17 must match. A country that was already
                        // requested still matches, gets "1" written again and is counted again.
                        if (controller.equals("YAPAYZEKA") && state.equals("DURUM1")) {
                            saveSetting("oyunULKE" + countryIndex, GameUtils.replaceField(string, "#", 20, "1"));
                            // The list serves only as a counter for the toast below.
                            arrayList.add("TAMAM");
                        }
                    }
                    // Saves the reduced balance once, after the loop has finished.
                    saveSetting("oyuncu_toplam_para", String.valueOf(remaining));
                    if (arrayList.size() > 0) {
                        // The resource string holds the placeholder 11111, which is replaced by
                        // the count. For 7 matching countries, 7 appears in that spot.
                        showCustomToast(getResources().getString(R.string.ticaret_request_info).replace("11111", String.valueOf(arrayList.size())));
                    }
                    // populateList resets the bulk button's label to include the price. Disabling
                    // the button and setting the label without the price must therefore come after
                    // it, or they would be overwritten.
                    populateList();
                    this.allButton.setEnabled(false);
                    this.allButton.setAlpha(0.4f);
                    this.allButton.setText(TextUtils.concat(new CharSequence[]{getResources().getString(R.string.ticaret_request_text)}));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                // Shown when the balance does not exceed the fixed price. In that case nothing is
                // written.
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
