package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private RewardedAd bannerAd;

    private InterstitialAd imageLoader;

    public Button actionButton;

    public List<Integer> integerItems;
    public List<String> stringItems;

    /** Fills the country spinner with the countries matching the filter ("BUTUN" for all, otherwise AI-run countries of that status) and, on selection, shows the chosen country's alliance, agent count and consulate details. */
    private void fillCountrySpinner(Spinner spinnerKonsoslar, TextView txv57, TextView txv386, ImageView imvKonsoslar, LinearLayout linearlayout383, ImageButton imgbtnKonsoslar, String filter) {
        try {
            List<String> list2 = new ArrayList<String>();
            List<Integer> list3 = new ArrayList<Integer>();
            SharedPreferences sp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            // Country slots are keyed "oyunULKE1" to "oyunULKE100", so the loop is 1-based and
            // inclusive. A missing key reads as an empty record.
            for (int i = 1; i <= 100; i++) {
                String text1 = sp.getString("oyunULKE" + i, "");
                String ulkeISIM = GameUtils.getField(text1, 0);
                String ulkeDURUM = GameUtils.getField(text1, 10);
                String ulkeSANS = GameUtils.getField(text1, 13);
                String ulkeSulale = GameUtils.getField(text1, 17);

                // Math.min caps the shown percentage at 100, so a stored 135 shows as "Name
                // (%100)". A non-numeric field 13 makes parseInt throw, and the outer catch then
                // abandons the whole fill, leaving the spinner as it was.
                ulkeSANS = ulkeISIM + " (%" + Math.min(100, Integer.parseInt(ulkeSANS)) + ")";

                switch (filter) {
                    case "BUTUN":
                        list2.add(ulkeSANS);
                        // list3 must stay index-aligned with list2. The selection listener turns
                        // the spinner position back into a country slot number through it.
                        list3.add(i);
                        break;
                    default:
                        // Outside "BUTUN", a country is listed only when field 17 equals the
                        // filter and field 10 is "YAPAYZEKA". Both conditions must hold.
                        if (filter.equals(ulkeSulale) && ulkeDURUM.equals("YAPAYZEKA")) {
                            list2.add(ulkeSANS);
                            list3.add(i);
                        }
                        break;
                }
            }

            // Every count label shows list2.size() from the loop above. These spans must be built
            // after the loop and before the empty-case placeholder is added, or the count would be
            // off by one.
            SpannableString span69 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece0) + " (" + list2.size() + ")", "#633517", 0.9f);
            SpannableString span73 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece1) + " (" + list2.size() + ")", "#004d33", 0.9f);
            SpannableString span74 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece2) + " (" + list2.size() + ")", "#e06000", 0.9f);
            SpannableString span75 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_sadece3) + " (" + list2.size() + ")", "#a6001a", 0.9f);
            SpannableString span76 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.merkez5711_info1) + "\n", "#000000", 0.9f);
            SpannableString span77 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.merkez5711_info2) + "\n", "#000000", 0.9f);
            SpannableString span78 = GameUtils.coloredText(getResources().getString(R.string.merkez5711_info3), "#000000", 0.9f);

            // Only the four known filters set the header text. Any other filter value leaves txv57
            // unchanged, even though the list was still filtered by it.
            switch (filter) {
                case "BUTUN":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span69));
                    break;
                case "DURUM1":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span73));
                    break;
                case "DURUM2":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span74));
                    break;
                case "DURUM3":
                    txv57.setText(TextUtils.concat(span76, span77, span78, span75));
                    break;
            }

            // When the list is empty, the spinner gets a single placeholder item and is disabled,
            // and the detail panel is hidden. This means the selection listener is never attached
            // for an empty result.
            if (list2.size() > 0) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list2);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerKonsoslar.setAdapter(dataAdapter);

                spinnerKonsoslar.setEnabled(true);

                linearlayout383.setVisibility(View.VISIBLE);

                imgbtnKonsoslar.setEnabled(true);
                imgbtnKonsoslar.setAlpha(1.0f);

                linearlayout383.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade));

                spinnerKonsoslar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The slot is stored before the record is re-read. The read below fetches
                        // the record back through getAttackKind, so these two steps must stay in
                        // this order.
                        Activity_oyun_ekran.setAttackKind(Activity_oyun_ekran.this, list3.get(spinnerKonsoslar.getSelectedItemPosition()));

                        try {
                            SharedPreferences sp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String yenil = "";
                            // This re-reads the record from preferences instead of reusing the
                            // loop's data, so it reflects any change saved since the list was
                            // built.
                            yenil = sp.getString("oyunULKE" + Activity_oyun_ekran.getAttackKind(Activity_oyun_ekran.this), yenil);

                            String ulkeTIP = GameUtils.getField(yenil, 1);
                            String ulkeBAYRAK = GameUtils.getField(yenil, 6);
                            String ulkeNUFUS = GameUtils.getField(yenil, 18);
                            String ulkeEZELIMLER = GameUtils.getField(yenil, 30);

                            // Field 30 holds sub-fields. Sub-field 0 is the percentage shown, and
                            // sub-fields 1 and 2 are "1"/other flags that choose between the
                            // percentage and a red "-".
                            String db = GameUtils.getSubField(ulkeEZELIMLER, 0);
                            String db1 = GameUtils.getSubField(ulkeEZELIMLER, 1);
                            String db2 = GameUtils.getSubField(ulkeEZELIMLER, 2);

                            SpannableString span414;
                            SpannableString span415;

                            // The percentage appears only when both flags are "1". If the first
                            // flag is "1" but the second is not, the label still shows and the
                            // value becomes "-". If the first flag is not "1", both parts become
                            // "-".
                            if (db1.equals("1")) {
                                if (db2.equals("1")) {
                                    span414 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                                    span415 = GameUtils.coloredText("%" + db, "#633517", 0.9f);
                                } else {
                                    span414 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                                    span415 = GameUtils.coloredText("-", "#a6001a", 0.9f);
                                }
                            } else {
                                span414 = GameUtils.coloredText("-\n", "#a6001a", 0.9f);
                                span415 = GameUtils.coloredText("-", "#a6001a", 0.9f);
                            }

                            SpannableString span412;
                            // A population of zero or less is shown in red. A non-numeric field 18
                            // makes parseLong throw, and the inner catch then skips the rest of
                            // this update, so the detail text and flag keep the previous
                            // selection's content.
                            if (Long.parseLong(ulkeNUFUS) > 0) {
                                span412 = GameUtils.coloredText(ulkeNUFUS + "\n", "#633517", 0.9f);
                            } else {
                                span412 = GameUtils.coloredText(ulkeNUFUS + "\n", "#a6001a", 0.9f);
                            }

                            SpannableString span411 = GameUtils.coloredText(getResources().getString(R.string.ekstra_detay2), "#000000", 0.9f);
                            SpannableString span34 = GameUtils.coloredText(getResources().getString(R.string.ulke_ajan_adet), "#000000", 0.9f);
                            SpannableString span413 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                            SpannableString span416 = GameUtils.coloredText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);

                            // This default string is used when no custom alliance has been saved.
                            // Only "#"-fields 8 and 9 are read here, as the short and long name
                            // for the "OZEL" case.
                            String kurulus3 = sp.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                            SpannableString spanA35;
                            // Countries with a type other than NATO, SCO or OZEL get a red "-" in
                            // the alliance slot.
                            switch (ulkeTIP) {
                                case "NATO":
                                    spanA35 = GameUtils.coloredText("(" + getResources().getString(R.string.birlik_isim1) + ") " + getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                                    break;
                                case "SCO":
                                    spanA35 = GameUtils.coloredText("(" + getResources().getString(R.string.birlik_isim2) + ") " + getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);
                                    break;
                                case "OZEL":
                                    spanA35 = GameUtils.coloredText("(" + GameUtils.getField(kurulus3, 8) + ") " + GameUtils.getField(kurulus3, 9) + "\n", "#00477e", 0.9f);
                                    break;
                                default:
                                    spanA35 = GameUtils.coloredText("-\n", "#a6001a", 0.9f);
                                    break;
                            }

                            // The spans alternate between a label and its value: alliance, agent
                            // count, population, consulate label, then the percentage. Keep this
                            // order when adding lines.
                            txv386.setText(TextUtils.concat(span411, spanA35, span34, span412, span413, span414, span416, span415));

                            try {
                                // getIdentifier returns 0 when no "border_hd_" drawable exists for
                                // this flag code. The inner try keeps an image failure from
                                // undoing the text already set.
                                int imgID = getResources().getIdentifier("border_hd_" + ulkeBAYRAK, "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(imgID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imvKonsoslar);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                list2.add(getResources().getString(R.string.yok_metin));

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list2);
                dataAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinnerKonsoslar.setAdapter(dataAdapter);

                spinnerKonsoslar.setEnabled(false);

                linearlayout383.setVisibility(View.GONE);

                imgbtnKonsoslar.setEnabled(false);
                imgbtnKonsoslar.setAlpha(0.4f);

                txv386.setText(TextUtils.concat(getResources().getString(R.string.market_bekle)));

                try {
                    Glide.with(this).load(R.drawable.imageview_sil).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imvKonsoslar);
                } catch (Exception e) {
                    try {
                        GameUtils.logError(e.getMessage());
                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /** Shows the full-screen state menu; each button opens its screen, and the premium-only ones show the InfoDialog on other editions. */
    private void showStateMenuDialog() {
        try {
            // All buttons are wired before dialog.show(), so no tap can reach a button without a
            // listener.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yenisayfa_devlet);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window. The outer catch then logs the
            // error and the menu is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button cus_devlet53661_btn_meclis = dialog.findViewById(R.id.cus_devlet53661_btn_meclis);
            final Button cus_devlet53661_btn_ordu = dialog.findViewById(R.id.cus_devlet53661_btn_ordu);
            final Button cus_devlet53661_btn_sefer = dialog.findViewById(R.id.cus_devlet53661_btn_sefer);
            final Button cus_devlet53661_btn_bilim = dialog.findViewById(R.id.cus_devlet53661_btn_bilim);
            final Button cus_devlet53661_btn_olimpiyat = dialog.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
            final Button cus_devlet53661_btn_tesis = dialog.findViewById(R.id.cus_devlet53661_btn_tesis);
            final Button cus_devlet53661_btn_multeci = dialog.findViewById(R.id.cus_devlet53661_btn_multeci);
            final Button cus_devlet53661_btn_yardim = dialog.findViewById(R.id.cus_devlet53661_btn_yardim);
            final Button cus_devlet53661_btn_medya = dialog.findViewById(R.id.cus_devlet53661_btn_medya);

            cus_devlet53661_btn_meclis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // This is a 640 ms debounce shared through the static last-click time, so
                        // a tap on any state-menu button within 640 ms of a previously accepted
                        // tap is ignored. elapsedRealtime is monotonic, so changing the device
                        // clock does not affect it.
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        // The timestamp is recorded only for accepted taps, so ignored taps do not
                        // extend the wait.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // The menu is dismissed before the next screen opens, so returning from
                        // that screen does not reveal the menu again.
                        dialog.dismiss();

                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_meclis_sayfa");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_ordu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_ordu_genel");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_sefer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_seferberlik");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_bilim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_bilim");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_olimpiyat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // Only the "PREMIUM" edition opens the screen and closes the menu. Other
                        // editions keep the menu open and show the InfoDialog on top of it.
                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_spor");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_tesis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();

                        GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_tesisler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_multeci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_gocmen");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_yardim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_kampanya");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus_devlet53661_btn_medya.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (elapsedRealtime - Activity_oyun_ekran.getLastClickTime() < 640) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.appEdition[0].equals("PREMIUM")) {
                            try {
                                dialog.dismiss();

                                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_medya");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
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

    /** Maps a population figure to a tier between 1 and 9. */
    private int populationTier(long ulkeNUFUSSAYI) {
        int nufusBORSA;
        // Thresholds are strict, so each boundary value falls into the lower tier. For example,
        // 1,000,000 gives 7, 1,000,001 gives 9, 1,000 gives 1 and 1,001 gives 2. Possible results
        // are 1 to 7 and 9. Zero and negative values give 1.
        if (ulkeNUFUSSAYI > 1000000) {nufusBORSA = 9;} else if (ulkeNUFUSSAYI > 500000) {nufusBORSA = 7;} else if (ulkeNUFUSSAYI > 100000) {nufusBORSA = 6;} else if (ulkeNUFUSSAYI > 50000) {nufusBORSA = 5;} else if (ulkeNUFUSSAYI > 20000) {nufusBORSA = 4;} else if (ulkeNUFUSSAYI > 5000) {nufusBORSA = 3;} else if (ulkeNUFUSSAYI > 1000) {nufusBORSA = 2;} else {nufusBORSA = 1;}
        return nufusBORSA;
    }

}
