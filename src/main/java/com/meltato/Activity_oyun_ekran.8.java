package com.meltato;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private RewardedAd adView;
    private InterstitialAd kontrol;
    public Button naviBtn;

    public List<Integer> images;
    public List<String> names;

    private int pageIndex = 1;

    private void showWorldNewsDialog() {
        try {
            Dialog newsDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            newsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            newsDialog.setContentView(R.layout.custom_dunya_haberler);
            newsDialog.setCancelable(true);
            ImageButton btnClose = (ImageButton) newsDialog.findViewById(R.id.xml_world_haber_kapat);
            ImageView imgNewspaper = (ImageView) newsDialog.findViewById(R.id.xml_world_haber_gzt);
            RadioGroup radioGroup = (RadioGroup) newsDialog.findViewById(R.id.xml_world_haber_radio);
            RadioButton radioFirst = (RadioButton) newsDialog.findViewById(R.id.xml_world_haber_sec1);
            RadioButton radioSecond = (RadioButton) newsDialog.findViewById(R.id.xml_world_haber_sec2);
            ListView newsList = (ListView) newsDialog.findViewById(R.id.xml_world_haber_liste);
            try {
                Glide.with(this).load(R.drawable.gazete_ab_res).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(imgNewspaper);
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            // The saved choice decides which radio button starts checked. Any value other than "0"
            // checks the second one.
            if (getSharedPreferences("dat60175322", 0).getString("haberler_gazete", "0").equals("0")) {
                radioFirst.setChecked(true);
                radioSecond.setChecked(false);
            } else {
                radioFirst.setChecked(false);
                radioSecond.setChecked(true);
            }
            // images and names are filled in step by addNewsEntry, so index idx is valid in both
            // lists. With no entries the list is hidden instead of shown empty.
            if (images.size() > 0) {
                newsList.setVisibility(View.VISIBLE);
                List<HashMap<String, String>> rows = new ArrayList<>();
                for (int idx = 0; idx < images.size(); idx++) {
                    HashMap<String, String> row = new HashMap<>();
                    // SimpleAdapter takes the string form of the drawable id and binds it to the
                    // image view.
                    row.put("hp_res", Integer.toString(images.get(idx).intValue()));
                    row.put("hp_ad", names.get(idx));
                    rows.add(row);
                }
                // newest entries first
                Collections.reverse(rows);
                String[] from = {"hp_res", "hp_ad"};
                int[] to = {R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay};
                newsList.setAdapter(new SimpleAdapter(getBaseContext(), rows, R.layout.gazete_solo, from, to));
            } else {
                newsList.setVisibility(View.GONE);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.xml_world_haber_sec1) {
                        try {
                            // ignore taps too close to the previous one
                            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                                return;
                            }
                            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                            // The checked state is set again by hand before the choice is saved
                            // under "haberler_gazete".
                            radioFirst.setChecked(true);
                            radioSecond.setChecked(false);
                            Activity_oyun_ekran.accessSavePreference(Activity_oyun_ekran.this, "haberler_gazete", "0");
                        } catch (Exception err) {
                            GameUtils.logError(err.getMessage());
                        }
                    } else if (checkedId == R.id.xml_world_haber_sec2) {
                        try {
                            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                                return;
                            }
                            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                            radioFirst.setChecked(false);
                            radioSecond.setChecked(true);
                            Activity_oyun_ekran.accessSavePreference(Activity_oyun_ekran.this, "haberler_gazete", "1");
                        } catch (Exception err) {
                            GameUtils.logError(err.getMessage());
                        }
                    }
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        newsDialog.dismiss();
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            newsDialog.show();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * The two lists must only grow together, so the icon and text stay at the same index for the
     * news list.
     */
    private void addNewsEntry(int icon, String text) {
        try {
            images.add(Integer.valueOf(icon));
            names.add(text);
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * Each block has its own try so a bad stored value in one key does not stop the later blocks.
     * The first block always runs and rewrites the player's total money from the flags.
     */
    private void processSecretMissions() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            try {
                String arg4 = sharedPreferences.getString("gizli_arg4", "0#0#0");
                String flag1 = GameUtils.getField(arg4, 0);
                String flag2 = GameUtils.getField(arg4, 1);
                String flag3 = GameUtils.getField(arg4, 2);
                int total;
                if (flag1.equals("1")) {
                    total = 35000;
                } else {
                    total = 0;
                }
                if (flag2.equals("1")) {
                    total += 50000;
                }
                // Field 0 adds 35000, field 1 adds 50000 and field 2 adds 70000, so all three set
                // gives 155000 and none gives 0. The total is written whole, not added to the
                // current value.
                updateRecord("SIL", "oyuncu_toplam_para", String.valueOf(flag3.equals("1") ? total + 70000 : total));
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                if (GameUtils.randomInt(1, 100) > 87) {
                    String arg1 = sharedPreferences.getString("gizli_arg1", "0#0#0#0#0");
                    String arg2 = sharedPreferences.getString("gizli_arg2", "0#0");
                    String arg4 = sharedPreferences.getString("gizli_arg4", "0#0#0");
                    // Nothing grows unless field 0 of "gizli_arg1" is "1".
                    if (GameUtils.getField(arg1, 0).equals("1")) {
                        String flag1 = GameUtils.getField(arg4, 0);
                        String flag2 = GameUtils.getField(arg4, 1);
                        String flag3 = GameUtils.getField(arg4, 2);
                        // The pair only grows while at least one of the three flags in
                        // "gizli_arg4" is "1".
                        if (flag1.equals("1") || flag2.equals("1") || flag3.equals("1")) {
                            String first = GameUtils.getField(arg2, 0);
                            String second = GameUtils.getField(arg2, 1);
                            // Both raised values are built before the choice so each branch only
                            // picks which half of the "first#second" pair to replace. A
                            // non-numeric field throws here and skips the whole block.
                            long firstRaised = Long.parseLong(first) + GameUtils.randomInt(1, 3);
                            long secondRaised = Long.parseLong(second) + GameUtils.randomInt(1, 2);
                            int choice = GameUtils.randomInt(1, 3);
                            String updated;
                            // Choice 1 raises only the second field, choice 2 only the first,
                            // choice 3 both. Any other value leaves the stored pair as it is.
                            if (choice != 1) {
                                if (choice != 2) {
                                    if (choice == 3) {
                                        updated = firstRaised + "#" + secondRaised;
                                        savePreference("gizli_arg2", updated);
                                    }
                                } else {
                                    updated = firstRaised + "#" + second;
                                    savePreference("gizli_arg2", updated);
                                }
                            } else {
                                updated = first + "#" + secondRaised;
                                savePreference("gizli_arg2", updated);
                            }
                        }
                    }
                }
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                if (GameUtils.randomInt(1, 106) > 75) {
                    String arg1 = sharedPreferences.getString("gizli_arg1", "0#0#0#0#0");
                    String rebellionActive = GameUtils.getField(sharedPreferences.getString("gizli_gorev_isyan", "0#0#0#0"), 0);
                    String storedAmount = GameUtils.getField(arg1, 2);
                    // The stored amount in field 2 of "gizli_arg1" grows only while the rebellion
                    // is active, by a random 35000 to 85000 each time this roll passes.
                    if (Integer.parseInt(rebellionActive) > 0) {
                        savePreference("gizli_arg1",
                                GameUtils.replaceField(arg1, "#", 2,
                                String.valueOf(Long.parseLong(storedAmount) + GameUtils.randomInt(35000, 85000))));
                    }
                }
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
            try {
                // Most calls stop here. Only a roll above 89 from 1..120 goes on to advance or
                // wind down the rebellion.
                if (GameUtils.randomInt(1, 120) <= 89) {
                    return;
                }
                String rebellion = sharedPreferences.getString("gizli_gorev_isyan", "0#0#0#0");
                String rebellionActive = GameUtils.getField(rebellion, 0);
                String progress = GameUtils.getField(rebellion, 1);
                String remaining = GameUtils.getField(rebellion, 3);
                if (Integer.parseInt(rebellionActive) <= 0) {
                    return;
                }
                // At 100 progress the rebellion stops moving and only the "FETIH_UYGUN" marker is
                // logged each time this point is reached.
                if (Integer.parseInt(progress) >= 100) {
                    GameUtils.logError("FETIH_UYGUN");
                    return;
                }
                // A rebellion with no remaining count is left untouched, even while active.
                if (Integer.parseInt(remaining) <= 0) {
                    return;
                }
                int roll = GameUtils.randomInt(1, 100);
                String message;
                // A roll of 34 or less raises progress. A higher roll may instead use up one of
                // the remaining count, and part of those rolls do nothing at all.
                if (roll > 34) {
                    if (GameUtils.randomInt(1, 100) <= 37) {
                        return;
                    }
                    String decreased = GameUtils.decrement(remaining);
                    // When the count reaches "0" the whole record resets to "0#0#0#0", which also
                    // clears the active flag, so later calls stop at the active check.
                    if (decreased.equals("0")) {
                        savePreference("gizli_gorev_isyan", "0#0#0#0");
                        message = getResources().getString(R.string.gizli_tes).toUpperCase()
                                + "\n" + getResources().getString(R.string.tes459_gazete3);
                    } else {
                        savePreference("gizli_gorev_isyan", GameUtils.replaceField(rebellion, "#", 3, decreased));
                        message = getResources().getString(R.string.gizli_tes).toUpperCase()
                                + "\n" + getResources().getString(R.string.tes459_gazete1);
                    }
                } else {
                    // Progress is capped at 100. For example 97 plus a roll of 6 stores 100, not
                    // 103.
                    int raised = Math.min(100, Integer.parseInt(progress) + GameUtils.randomInt(2, 6));
                    savePreference("gizli_gorev_isyan", GameUtils.replaceField(rebellion, "#", 1, String.valueOf(raised)));
                    // The message shows the old and new progress, such as "%40 --> %45".
                    message = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n"
                            + getResources().getString(R.string.tes459_gazete2) + "\n%" + progress
                            + " --> %" + raised;
                }
                // Only the branches that reach this line add a news entry; the early returns add
                // none.
                addNewsEntry(R.drawable.gizli_logo, message);
            } catch (Exception err) {
                GameUtils.logError(err.getMessage());
            }
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    private void showOperationsDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_harekat_main);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Throws if the dialog has no window, so the transparent background below is never set
            // on null.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            ImageButton btnInfo = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_bilgi);
            ImageButton btnAll = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece0);
            ImageButton btnState1 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece1);
            ImageButton btnState2 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece2);
            ImageButton btnState3 = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_sadece3);
            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_kapat);
            ImageButton btnGo = (ImageButton) dialog.findViewById(R.id.birim417522567_btn_git);
            TextView lblTitle = (TextView) dialog.findViewById(R.id.birim417522567_label);
            TextView lblBottom = (TextView) dialog.findViewById(R.id.birim417522567_alt);
            ImageView imgPhoto = (ImageView) dialog.findViewById(R.id.birim417522567_foto);
            Spinner spinner = (Spinner) dialog.findViewById(R.id.birim417522567_spin);
            LinearLayout layoutOut = (LinearLayout) dialog.findViewById(R.id.birim417522567_son_out);
            refreshUnitList(spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "BUTUN");
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SharedPreferences sharedPreferences = Activity_oyun_ekran.this.getSharedPreferences("dat60175322",
                                0);
                        String playerArea = sharedPreferences.getString("oyuncu547628_metre", "0");
                        long conqueredArea = 0L;
                        long totalArea = 0L;
                        int state1Count = 0;
                        int conqueredCount = 0;
                        int state2Count = 0;
                        int state3Count = 0;
                        // tally every country by its current state
                        for (int countryIdx = 1; countryIdx <= 100; countryIdx++) {
                            String countryData = sharedPreferences.getString("oyunULKE" + countryIdx, "HATA");
                            String owner = GameUtils.getField(countryData, 10);
                            String area = GameUtils.cleanNumber(GameUtils.getField(countryData, 12), 0);
                            String state = GameUtils.getField(countryData, 17);
                            totalArea += Long.parseLong(area);
                            // A conquered country counts only as conquered, never also under its
                            // state colour.
                            if (owner.equals("FETIH")) {
                                conqueredCount++;
                                conqueredArea += Long.parseLong(area);
                            } else {
                                switch (state) {
                                    case "DURUM1":
                                        state1Count++;
                                        break;
                                    case "DURUM2":
                                        state2Count++;
                                        break;
                                    case "DURUM3":
                                        state3Count++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // The player's own area is added to both totals, so the conquered area
                        // always includes the player's land.
                        long conqueredTotal = conqueredArea + Long.parseLong(playerArea);
                        long worldTotal = totalArea + Long.parseLong(playerArea);
                        SpannableString state1Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color1) + " : " + state1Count + "\n",
                                "#004d33", 1.0F);
                        SpannableString state2Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color2) + " : " + state2Count + "\n",
                                "#e06000", 1.0F);
                        SpannableString state3Text = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color3) + " : " + state3Count + "\n",
                                "#a6001a", 1.0F);
                        // The conquered line is always shown out of a fixed 100 countries.
                        SpannableString conqueredText = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.harita_color4) + " : [ 100 / " + conqueredCount
                                + " ]\n\n", "#154889", 1.0F);
                        SpannableString conqueredAreaLabel = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.metre2428_fetih), "#282828", 0.8F);
                        SpannableString totalAreaLabel = GameUtils.coloredText(Activity_oyun_ekran.this.getResources()
                                .getString(R.string.metre2428_toplam), "#282828", 0.8F);
                        SpannableString conqueredAreaText = GameUtils.coloredText(
                                GameUtils.formatNumber(String.valueOf(conqueredTotal)) + " km\u00b2\n", "#633517",
                                0.8F);
                        SpannableString totalAreaText = GameUtils.coloredText(
                                GameUtils.formatNumber(String.valueOf(worldTotal)) + " km\u00b2", "#633517",
                                0.8F);
                        state1Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state1Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        state2Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state2Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        state3Text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, state3Text.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        conqueredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, conqueredText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new InfoDialog(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources())
                                .show(true,
                                Activity_oyun_ekran.this.getResources()
                                .getString(R.string.ulke7915621_durum).toUpperCase(),
                                new SpannableString[]{state1Text, state2Text, state3Text, conqueredText, conqueredAreaLabel,
                                conqueredAreaText, totalAreaLabel, totalAreaText}, R.drawable.dunya_grafik);
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            btnAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "BUTUN");
                }
            });
            btnState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM1");
                }
            });
            btnState2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM2");
                }
            });
            btnState3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_oyun_ekran.accessRefreshUnitList(Activity_oyun_ekran.this, spinner, lblTitle, lblBottom, imgPhoto, layoutOut, btnGo, "DURUM3");
                }
            });
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Going to a country uses a longer 500 ms guard than the other controls.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 500L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
                        Intent intent = new Intent(Activity_oyun_ekran.this, Activity_ulkeler.class);
                        intent.putExtra("ulkeID", Activity_oyun_ekran.accessSelectedCountryId(Activity_oyun_ekran.this));
                        // CLEAR_TOP with no transition swaps to the country screen without
                        // stacking a second copy if one is already open.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Activity_oyun_ekran.this.startActivity(intent);
                        Activity_oyun_ekran.this.overridePendingTransition(0, 0);
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception err) {
                        GameUtils.logError(err.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    /**
     * apply writes in the background, so a read right after may still see the saved value in
     * memory but not yet on disk.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }

    private void runAiCountryEvent() {
        try {
            // Only a roll above 89 picks a country. The id is drawn from 1..100 to match the
            // stored country keys.
            if (GameUtils.randomInt(1, 100) > 89) {
                int countryId = GameUtils.randomInt(1, 100);
                SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
                String countryData = sharedPreferences.getString("oyunULKE" + countryId, "");
                String countryName = GameUtils.getField(countryData, 0);
                String owner = GameUtils.getField(countryData, 10);
                String rating = GameUtils.getField(countryData, 13);
                String state = GameUtils.getField(countryData, 17);
                String patentLevel = GameUtils.getField(sharedPreferences.getString("patent_durum", "0#0#0#0"), 0);
                // only countries run by the AI take part
                if (owner.equals("YAPAYZEKA")) {
                    // Above 60 leads to a crisis for a strong country in state 3 or an action of
                    // kind 1 for a country in state 1 or 2 rated above 45. Otherwise states 1 and
                    // 2 get action 4 when the patent level is above 6, or action 2 or 3.
                    if (GameUtils.randomInt(1, 100) > 60) {
                        if (GameUtils.randomInt(1, 100) > 55) {
                            // Integer.parseInt throws on a missing rating, which the outer catch
                            // only logs.
                            if (state.equals("DURUM3") && Integer.parseInt(rating) > 40) {
                                handleAiCrisis(countryId, countryName);
                            }
                        } else if ((state.equals("DURUM1") || state.equals("DURUM2")) && Integer.parseInt(rating) > 45) {
                            handleAiAction(countryId, countryName, rating, patentLevel, 1);
                        }
                    } else if (state.equals("DURUM1") || state.equals("DURUM2")) {
                        if (GameUtils.randomInt(1, 100) > 50) {
                            if (Integer.parseInt(patentLevel) > 6) {
                                handleAiAction(countryId, countryName, rating, patentLevel, 4);
                            }
                        } else {
                            handleAiAction(countryId, countryName, rating, patentLevel, GameUtils.randomInt(2, 3));
                        }
                    }
                }
            }
        } catch (Exception err) {
            GameUtils.logError(err.getMessage());
        }
    }
}
