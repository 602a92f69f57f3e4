/*
 * Builds a scrollable leaderboard of countries from values stored in the app's SharedPreferences
 * and shows it in one TextView. The player's own value and those of up to 100 stored country slots
 * are gathered into a map, sorted from highest to lowest and rendered as styled, numbered lines.
 * There are three lists: money, units and population. The money list is shown first, and three
 * buttons switch between the lists. All taps go through one static timestamp, so a tap that comes
 * too soon after any earlier tap on this screen is dropped.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Activity_puan_durumu extends AppCompatActivity
{
    public TextView resultView;
    public ImageButton backButton;
    public Button moneyButton;
    public Button unitsButton;
    public Button populationButton;

    // shared timestamp used to ignore repeated taps
    private static long lastClickTime = 0;

    /**
     * Replaces the default finish-on-back with navigation to the game screen, so the hardware back
     * key and the on-screen back button lead to the same place.
     */
    @Override
    public void onBackPressed()
    {
        GameUtils.openScreen(Activity_puan_durumu.this, Activity_puan_durumu.this.getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, otherwise the window rejects it; the
        // fullscreen flag is set at the same point.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language (default "en") is applied to the default locale and the resources
        // before the layout is inflated, so strings in the layout and in the ranking headers
        // resolve in that language.
        SharedPreferences appPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String currentLang = appPrefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(currentLang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_puan_durumu);

        backButton = (ImageButton) findViewById(R.id.xml_puandurum_btngeri);
        moneyButton = (Button) findViewById(R.id.xml_puandurum_btn1);
        unitsButton = (Button) findViewById(R.id.xml_puandurum_btn2);
        populationButton = (Button) findViewById(R.id.xml_puandurum_btn3);
        resultView = (TextView) findViewById(R.id.xml_puandurum_sonuc);
        // Without a movement method a TextView does not scroll, and a ranking of up to 101 lines
        // would be cut off.
        resultView.setMovementMethod(new ScrollingMovementMethod());

        // Opens on the money list, which reads field 2 of each country slot, the same call the
        // money button makes.
        loadRanking("oyuncu_toplam_para", 2, getResources().getString(R.string.puan_liste1));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The timestamp is static and shared by all four buttons, so a tap on any of
                    // them within the window blocks the others too: 400 ms here and 450 ms for the
                    // list buttons. For example, a money tap at t=1000 makes a units tap at t=1300
                    // be ignored.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < (400))
                    {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    onBackPressed();
                }
                catch (Exception ex)
                {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });

        moneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < (450))
                    {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    loadRanking("oyuncu_toplam_para", 2, getResources().getString(R.string.puan_liste1));
                }
                catch (Exception ex)
                {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });

        unitsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < (450))
                    {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    loadUnitsRanking();
                }
                catch (Exception ex)
                {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });

        populationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < (450))
                    {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    loadRanking("oyuncu_toplam_nufus", 4, getResources().getString(R.string.puan_liste3));
                }
                catch (Exception ex)
                {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadRanking, except that each value is a parsed unit string rather than a
     * single number: the player's value comes from "oyuncu_tum_birimler" and each AI country's
     * value from field 8.
     */
    private void loadUnitsRanking()
    {
        try
        {
            List<SpannableString> itemList = new ArrayList<>();
            HashMap<String, Long> rankingMap = new HashMap<String, Long>();

            itemList.clear();
            rankingMap.clear();
            // The rows below are appended onto the view's current text, so it must start empty; if
            // anything throws later, the catch leaves the view blank.
            resultView.setText("");

            SharedPreferences appPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String playerCountry = appPrefs.getString("oyuncu_ulke", "HATA");
            // GameUtils.parseSum turns the dash-separated string into one Long, and the default of
            // fifteen "0" fields stands in when nothing is saved.
            String playerUnits = appPrefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            rankingMap.put(playerCountry, GameUtils.parseSum(playerUnits));

            // Slots "oyunULKE1" to "oyunULKE100" each hold one delimited record; fields 0, 8, 10
            // and 18 are read by position.
            for (int i = 1; i <= 100; i++)
            {
                String enemyCountry = appPrefs.getString("oyunULKE" + i, "HATA");
                String countryName = GameUtils.readField(enemyCountry, 0);
                String enemyUnits = GameUtils.readField(enemyCountry, 8);
                String countryControl = GameUtils.readField(enemyCountry, 10);
                String countryState = GameUtils.readField(enemyCountry, 18);

                // A slot is listed only when field 10 is "YAPAYZEKA" and field 18 parses to a
                // number above 0. A field 18 that is not numeric throws out of the whole method
                // into the catch below.
                if (countryControl.equals("YAPAYZEKA") && Integer.parseInt(countryState) > 0)
                {
                    // The map is keyed by country name, so a slot whose name matches an earlier
                    // entry, including the player's country, overwrites that entry's value.
                    rankingMap.put(countryName, GameUtils.parseSum(enemyUnits));
                }
            }

            Set<Map.Entry<String, Long>> entrySet = rankingMap.entrySet();
            List<Map.Entry<String, Long>> rankingList = new ArrayList<>(entrySet);
            // Sorts in descending order by value, so 500, 1200 and 300 become 1200, 500, 300.
            // Equal values keep whatever order the HashMap produced.
            Collections.sort(rankingList, new Comparator<Map.Entry<String, Long>>() {
                @Override
                public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            });

            // The "101 / " text is fixed, and the count after it is the number of entries that
            // made it into the map: at most 101, the player plus 100 slots.
            SpannableString header = GameUtils.styledText(getResources().getString(R.string.ulkeler_sayi) + "101 / " + rankingList.size() + "\n", "#154889", 1.4f);
            itemList.add(header);

            SpannableString title = GameUtils.styledText(getResources().getString(R.string.puan_liste2) + "\n", "#633517", 1.4f);
            itemList.add(title);

            // Positions start at 1 and follow the sorted order, so the top value is shown as "1)
            // name ➡ value".
            int position = 0;
            for (Map.Entry<String, Long> country : rankingList)
            {
                position++;
                // The player's row gets a different colour and a 1.3 size against 1.2 for the
                // others, so it stands out in the list.
                if (country.getKey().equals(playerCountry))
                {
                    SpannableString entry = GameUtils.styledText("\n" + position + ") " + country.getKey() + " ➡ " + GameUtils.formatNumber(String.valueOf(country.getValue())), "#a6001a", 1.3f);
                    itemList.add(entry);
                }
                else
                {
                    SpannableString entry = GameUtils.styledText("\n" + position + ") " + country.getKey() + " ➡ " + GameUtils.formatNumber(String.valueOf(country.getValue())), "#004d33", 1.2f);
                    itemList.add(entry);
                }
            }

            // TextUtils.concat keeps each item's spans, and each pass appends to the text built so
            // far, so the items come out in the order they were added.
            for (SpannableString item : itemList)
            {
                resultView.setText(TextUtils.concat(resultView.getText(), TextUtils.concat(item)));
            }
        }
        catch (Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * key names the player's preference holding the value, and index picks the field in each
     * country record: 2 for money and 4 for population. list is the localized title line.
     */
    private void loadRanking(String key, int index, String list)
    {
        try
        {
            List<SpannableString> itemList = new ArrayList<>();
            HashMap<String, Long> rankingMap = new HashMap<String, Long>();

            itemList.clear();
            rankingMap.clear();
            resultView.setText("");

            SharedPreferences appPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String playerCountry = appPrefs.getString("oyuncu_ulke", "HATA");
            // Long.valueOf throws on a value that is not numeric, which ends the method in the
            // catch with an empty view.
            rankingMap.put(playerCountry, Long.valueOf(appPrefs.getString(key, "0")));

            for (int i = 1; i <= 100; i++)
            {
                String enemyCountry = appPrefs.getString("oyunULKE" + i, "HATA");
                String countryName = GameUtils.readField(enemyCountry, 0);
                String countryControl = GameUtils.readField(enemyCountry, 10);
                String countryState = GameUtils.readField(enemyCountry, 18);
                String countryData = GameUtils.readField(enemyCountry, index);

                if (countryControl.equals("YAPAYZEKA") && Integer.parseInt(countryState) > 0)
                {
                    // Long.valueOf throws on a field that is not numeric, and the catch then drops
                    // the whole ranking, not only this slot.
                    rankingMap.put(countryName, Long.valueOf(countryData));
                }
            }

            Set<Map.Entry<String, Long>> entrySet = rankingMap.entrySet();
            List<Map.Entry<String, Long>> rankingList = new ArrayList<>(entrySet);
            Collections.sort(rankingList, new Comparator<Map.Entry<String, Long>>() {
                @Override
                public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            });

            SpannableString header = GameUtils.styledText(getResources().getString(R.string.ulkeler_sayi) + "101 / " + rankingList.size() + "\n", "#154889", 1.4f);
            itemList.add(header);

            // Unlike loadUnitsRanking, the title comes from the caller, so one method can serve
            // both the money and population lists.
            SpannableString title = GameUtils.styledText(list + "\n", "#633517", 1.4f);
            itemList.add(title);

            int position = 0;
            for (Map.Entry<String, Long> country : rankingList)
            {
                position++;
                if (country.getKey().equals(playerCountry))
                {
                    SpannableString entry = GameUtils.styledText("\n" + position + ") " + country.getKey() + " ➡ " + GameUtils.formatNumber(String.valueOf(country.getValue())), "#a6001a", 1.3f);
                    itemList.add(entry);
                }
                else
                {
                    SpannableString entry = GameUtils.styledText("\n" + position + ") " + country.getKey() + " ➡ " + GameUtils.formatNumber(String.valueOf(country.getValue())), "#004d33", 1.2f);
                    itemList.add(entry);
                }
            }

            for (SpannableString item : itemList)
            {
                resultView.setText(TextUtils.concat(resultView.getText(), TextUtils.concat(item)));
            }
        }
        catch (Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Returns the value just stored, so a caller can assign and read the new timestamp in one
     * expression.
     */
    public static long setLastClickTime(long aLastClickTime)
    {
        return lastClickTime = aLastClickTime;
    }

    public static long getLastClickTime()
    {
        return lastClickTime;
    }
}
