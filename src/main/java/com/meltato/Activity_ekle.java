/*
 * Runs the screen where the player buys units, upgrades them and buys tactic and commander
 * bonuses. All game state lives as strings in one private SharedPreferences file: the balance, a
 * dash-joined count per unit, and '#'-joined level lists. onCreate builds the views, and the
 * amount spinner's selection listener calls refreshUnit, which redraws the unit card and price
 * from those preferences. Each purchase or upgrade reads the balance, checks that it stays above
 * zero, then writes the balance and the changed list in one editor. The upgrade, tactic and
 * commander dialogs send their button presses through static _up helpers to the matching _2
 * method. That method writes the change, dismisses the dialog and rebuilds it so the new levels
 * and costs show.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

import static common.util.GameUtils.dashPart;
import static common.util.GameUtils.formatNumber;
import static common.util.GameUtils.hashPart;
import static common.util.GameUtils.log;
import static common.util.GameUtils.openActivity;
import static common.util.GameUtils.replacePart;
import static common.util.GameUtils.showMessage;
import static common.util.GameUtils.styledText;

/**
 * One onClick method serves all seven buttons bound in onCreate; it tells them apart by view id.
 */
public class Activity_ekle extends AppCompatActivity implements View.OnClickListener {
    // Unit purchase and management screen: selects amount, deploys units, upgrades and applies bonuses.
    public final int[] amounts = {10, 30, 50, 100, 500, 1000, 5000, 10000, 40000, 100000};
    /**
     * Index of the unit on screen, from 0 to 14. It indexes GameUtils.unitPrices,
     * upgradeBasePrices and every per-unit list in preferences. Only the arrow buttons change it,
     * and refreshUnit disables them at the ends, so nothing else holds it in range.
     */
    private int selectedUnit = 0;
    /**
     * One base upgrade price per unit, fifteen in all. They are stored as strings and parsed with
     * Long.parseLong when a cost is computed.
     */
    public final String[] upgradeBasePrices = {"11872515", "15125597", "19695563", "23257372", "25311364", "27677317", "29933332", "32454267", "36738934", "42116176", "46544746", "53721888", "58697738", "65267793", "73249548"};
    /**
     * Reloaded from preferences on every refreshUnit, so the upgrade dialog prices show whatever
     * symbol the last refresh loaded.
     */
    public String sembol = "$";
    public TextView maxText, nameText, pageText;
    public ImageView unitImage;
    public Spinner amountSpinner;
    public ImageButton backButton, seviyeButton, taktikButton, komutanButton, sol, sag;
    public Button startButton;
    /**
     * Static, so one timestamp debounces every button on this screen and in its dialogs, and it is
     * shared across instances of the activity. A press inside the window of the previous press, on
     * any button, is ignored.
     */
    private static long last_click_time;

    @Override
    public void onClick(View v) {
        // Each branch checks the debounce before acting. Back, upgrade, tactic, commander and
        // start use a 500 ms window, and the two arrows use 200 ms.
        if (v.getId() == R.id.asker6125873522_btn_geri) {
            try {
                // The check runs before the timestamp update, so an ignored press does not push
                // the window further out.
                if (SystemClock.elapsedRealtime() - last_click_time < 500) return;
                last_click_time = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_seviye) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 500) return;
                last_click_time = SystemClock.elapsedRealtime();
                showUpgradeDialog();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_taktik) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 500) return;
                last_click_time = SystemClock.elapsedRealtime();
                showTacticDialog();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_komutan) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 500) return;
                last_click_time = SystemClock.elapsedRealtime();
                showCommanderDialog();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_left) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 200) return;
                last_click_time = SystemClock.elapsedRealtime();
                // The fade is wrapped on its own so that a failed animation still lets the unit
                // change below go ahead.
                try {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    unitImage.startAnimation(animation);
                    nameText.startAnimation(animation);
                } catch (Exception e) {
                    log(e.getMessage());
                }
                // No lower bound is checked here. This relies on refreshUnit having disabled the
                // left arrow when the index is 0.
                selectedUnit--;
                refreshUnit();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_right) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 200) return;
                last_click_time = SystemClock.elapsedRealtime();
                try {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                    unitImage.startAnimation(animation);
                    nameText.startAnimation(animation);
                } catch (Exception e) {
                    log(e.getMessage());
                }
                // No upper bound is checked here. This relies on refreshUnit having disabled the
                // right arrow at index 14.
                selectedUnit++;
                refreshUnit();
            } catch (Exception e) {
                log(e.getMessage());
            }
        } else if (v.getId() == R.id.asker6125873522_btn_baslat) {
            try {
                if (SystemClock.elapsedRealtime() - last_click_time < 500) return;
                last_click_time = SystemClock.elapsedRealtime();

                String mesaj = "";

                long fiyat;
                int miktar;
                try {
                    // Total price before discount is unit price times chosen amount. Example:
                    // price 100 and spinner position 2 (50 units) gives 5000. If the price string
                    // does not parse, the click does nothing beyond logging.
                    fiyat = (Long.parseLong(GameUtils.unitPrices[selectedUnit]) * amounts[amountSpinner.getSelectedItemPosition()]);
                    miktar = amounts[amountSpinner.getSelectedItemPosition()];
                } catch (Exception e) {
                    log(e.getMessage());
                    return;
                }

                // amounts holds only positive values, so this check holds for every spinner
                // position the array can supply.
                if (miktar > 0) {
                    SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    String toplam_para = shared.getString("oyuncu_toplam_para", "0");
                    String tum_birimler = shared.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                    String toplam_birlik = dashPart(tum_birimler, selectedUnit);
                    String birim_seviye_fiyat = shared.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                    // The unit's price level comes from the '#' list at the same index. Each level
                    // takes 2% off the total. Example: level 3 gives a 6% discount, and 5000
                    // becomes 5000 - 6*5000/100 = 4700. The integer division rounds the discount
                    // down.
                    long birim_level_fiyat_calc = Long.parseLong(hashPart(birim_seviye_fiyat, selectedUnit));
                    long birim_level_indirim = (birim_level_fiyat_calc * 2);
                    long hesap = (fiyat - (birim_level_indirim * fiyat) / 100);
                    long hesap2 = (Long.parseLong(toplam_para) - hesap);

                    // The purchase goes through only if the balance stays strictly above zero
                    // afterward. Example: balance 4700 and cost 4700 leave 0, so the purchase is
                    // refused with the insufficient-balance message.
                    if (hesap2 > 0) {
                        // The task counter is updated first, through its own editor, before the
                        // balance and unit count are written.
                        gorev_zep_level("gorev_zep_asker", miktar);

                        // Only this unit's field in the dash list is replaced, with the old count
                        // plus the amount bought. Example: count 20 and a purchase of 50 store 70.
                        String tum_birimler_yeni = replacePart(tum_birimler, "-", selectedUnit, ((Long.parseLong(toplam_birlik) + miktar) + ""));

                        // Balance and unit list go through one editor and one apply, so both are
                        // written together.
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();

                        editor.putString("oyuncu_toplam_para", ((Long.parseLong(toplam_para) - hesap) + ""));
                        editor.putString("oyuncu_tum_birimler", tum_birimler_yeni);
                        editor.apply();
                        // Redraws the card so the new count and the max label reflect the spent
                        // balance.
                        refreshUnit();

                        // Units 0 to 4 and units 5 to 14 get different success texts. refreshUnit
                        // uses the same split for the start button label.
                        if (selectedUnit == 0 || selectedUnit == 1 || selectedUnit == 2 || selectedUnit == 3 || selectedUnit == 4) {
                            showMessage(Activity_ekle.this, "#004d33", getResources().getString(R.string.asker749155152_d1) + "\n" + getResources().getString(R.string.birimsayi) + formatNumber(miktar + "") + "x");
                        } else {
                            showMessage(Activity_ekle.this, "#004d33", getResources().getString(R.string.asker749155152_d2) + "\n" + getResources().getString(R.string.birimsayi) + formatNumber(miktar + "") + "x");
                        }
                    } else {
                        showMessage(Activity_ekle.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                    }
                } else {
                    mesaj = getResources().getString(R.string.savas_birim_sec);
                    showMessage(Activity_ekle.this, "#a6001a", mesaj);
                }
            } catch (Exception e) {
                log(e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super is not called, so the default back handling does not run here. The screen
            // named Activity_oyun_ekran is opened through openActivity instead.
            openActivity(Activity_ekle.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * These static helpers only forward to the instance methods. The dialog click listeners call
     * them with Activity_ekle.this.
     */
    public static void refreshUnit_up(Activity_ekle savasActivity) {
        savasActivity.refreshUnit();
    }

    /**
     * Read access to the shared debounce timestamp described on the field.
     */
    public static long getLast_click_time() {
        return last_click_time;
    }

    /**
     * Overwrites the shared debounce timestamp and returns the value it was given.
     */
    public static long setLast_click_time(long value) {
        last_click_time = value;
        return value;
    }

    public static void showUpgradeDialog_up(Activity_ekle savasActivity, Dialog dialog, String harcananPara, String seviyeAnahtar) {
        savasActivity.showUpgradeDialog_2(dialog, harcananPara, seviyeAnahtar);
    }

    public static void showTacticDialog_up(Activity_ekle savasActivity, Dialog dialog, int taktiktipi, String harcananPara) {
        savasActivity.showTacticDialog_2(dialog, taktiktipi, harcananPara);
    }

    public static void showCommanderDialog_up(Activity_ekle savasActivity, Dialog dialog, int komutantipi, String harcananPara) {
        savasActivity.showCommanderDialog_2(dialog, komutantipi, harcananPara);
    }

    /**
     * Rebuilds the whole unit card from preferences: arrow states, page counter, name and owned
     * count, image, max label and the discounted price on the start button. Each block has its own
     * try, so one failing block does not stop the later ones, except as noted inside. Any change
     * to the index, amount, balance, counts or price level must be followed by a call here.
     */
    private void refreshUnit() {
        try {
            // Same price formula as the purchase in onClick. A change to one should be mirrored in
            // the other, or the label and the amount charged will differ.
            long fiyat = (Long.parseLong(GameUtils.unitPrices[selectedUnit]) * amounts[amountSpinner.getSelectedItemPosition()]);
            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // Side effect: refreshes the sembol field that the upgrade dialog also reads.
            sembol = shared.getString("oyuncu_sembol", "$");
            String toplam_para = shared.getString("oyuncu_toplam_para", "0");
            String tum_birimler = shared.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String toplam_birlik = dashPart(tum_birimler, selectedUnit);

            String birim_seviye_isim = shared.getString("isim_asker", "HATA");

            String birim_seviye_fiyat = shared.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            long birim_level_fiyat = Long.parseLong(hashPart(birim_seviye_fiyat, selectedUnit));

            // each price level lowers the cost by 2%
            long birim_level_indirim = (birim_level_fiyat * 2);
            fiyat = (fiyat - (birim_level_indirim * fiyat) / 100);

            try {
                // The arrows are disabled and dimmed to 0.4 alpha at the ends of 0 to 14. This is
                // the only range guard for selectedUnit.
                if (selectedUnit <= 0) {
                    sol.setEnabled(false);
                    sol.setAlpha(0.4f);
                } else {
                    sol.setEnabled(true);
                    sol.setAlpha(1f);
                }
                if (selectedUnit >= 14) {
                    sag.setEnabled(false);
                    sag.setAlpha(0.4f);
                } else {
                    sag.setEnabled(true);
                    sag.setAlpha(1f);
                }
                // Shows the total before the position. Example: selectedUnit 0 gives "15 / 1".
                pageText.setText(TextUtils.concat(15 + " / ", (selectedUnit + 1) + ""));
            } catch (Exception e) {
                log(e.getMessage());
            }

            // if the name cannot be shown, the image and the max label are skipped too
            try {
                // Fifteen entries, one per unit index. The first five come from the player-stored
                // dash string under isim_asker, and the rest come from string resources.
                String[] isimler = {
                        dashPart(birim_seviye_isim, 0),
                        dashPart(birim_seviye_isim, 1),
                        dashPart(birim_seviye_isim, 2),
                        dashPart(birim_seviye_isim, 3),
                        dashPart(birim_seviye_isim, 4),
                        getResources().getString(R.string.savas_envanter1),
                        getResources().getString(R.string.savas_envanter2),
                        getResources().getString(R.string.savas_envanter3),
                        getResources().getString(R.string.savas_envanter4),
                        getResources().getString(R.string.savas_envanter5),
                        getResources().getString(R.string.savas_envanter6),
                        getResources().getString(R.string.savas_envanter7),
                        getResources().getString(R.string.savas_envanter8),
                        getResources().getString(R.string.savas_envanter9),
                        getResources().getString(R.string.savas_envanter10)
                };
                SpannableString originalSpannableText = styledText(getResources().getString(R.string.birimadi), "#000000", 0.9f);
                SpannableString originalSpannableText2 = styledText(getResources().getString(R.string.birimsayi), "#000000", 0.9f);
                SpannableString originalSpannableText3 = styledText(isimler[selectedUnit] + "\n", "#00477e", 0.9f);
                SpannableString originalSpannableText4 = styledText(formatNumber(toplam_birlik), "#a6001a", 0.9f);
                CharSequence text = TextUtils.concat(originalSpannableText, originalSpannableText3, originalSpannableText2, originalSpannableText4);
                nameText.setText(text);

                try {
                    // The drawable is looked up by name, from envanter_level1 to envanter_level15.
                    // getIdentifier returns 0 when no drawable has that name, and Glide falls back
                    // to the error image when the load fails.
                    int RESULT = getResources().getIdentifier("envanter_level" + (selectedUnit + 1), "drawable", getPackageName());
                    Glide.with(this)
                            .load(RESULT)
                            .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                            .into(unitImage);
                } catch (Exception e) {
                    log(e.getMessage());
                }

                try {
                    // Estimated maximum is the balance divided by the base unit price, minus 2,
                    // never below 0. Example: balance 1000 and price 100 give 8. The price-level
                    // discount is not applied in this figure.
                    String mesaj10 = formatNumber(Math.max(0, ((Long.parseLong(toplam_para) / Long.parseLong(GameUtils.unitPrices[selectedUnit])) - 2)) + "");
                    maxText.setText(TextUtils.concat("( max : " + mesaj10 + " )"));
                } catch (Exception e) {
                    log(e.getMessage());
                }
            } catch (Exception e) {
                log(e.getMessage());
            }

            try {
                String faz1_detay = getResources().getString(R.string.asker749155152_baslat1);
                String faz2_detay = getResources().getString(R.string.asker749155152_baslat2);
                SpannableString originalSpannableText = styledText(faz1_detay + "\n", "#000000", 0.9f);
                SpannableString originalSpannableText2 = styledText(faz2_detay + "\n", "#000000", 0.9f);
                SpannableString originalSpannableText3 = styledText(formatNumber(fiyat + "") + " " + sembol + "", "#a6001a", 0.9f);
                // The label shows the discounted total computed above, in the stored currency
                // symbol.
                if (selectedUnit == 0 || selectedUnit == 1 || selectedUnit == 2 || selectedUnit == 3 || selectedUnit == 4) {
                    startButton.setText(TextUtils.concat(originalSpannableText, originalSpannableText3));
                } else {
                    startButton.setText(TextUtils.concat(originalSpannableText2, originalSpannableText3));
                }
            } catch (Exception e) {
                log(e.getMessage());
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Adds the bought amount to field 5 of a six-field '#' list stored under key. It only does so
     * while at least one of fields 0 to 4 is still "0". Example: "1#2#0#4#5#30" and miktar 50
     * become "1#2#0#4#5#80". Once fields 0 to 4 are all nonzero, nothing more is added. Errors are
     * only logged, so the purchase still goes ahead.
     */
    private void gorev_zep_level(String key, int miktar) {
        try {
            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String mevcut_degerler = shared.getString(key, "0#0#0#0#0#0");

            String miktar_tum = hashPart(mevcut_degerler, 0);
            String miktar1 = hashPart(mevcut_degerler, 1);
            String miktar2 = hashPart(mevcut_degerler, 2);
            String miktar3 = hashPart(mevcut_degerler, 3);
            String miktar4 = hashPart(mevcut_degerler, 4);
            String miktar5 = hashPart(mevcut_degerler, 5);

            // Compared as strings, so a stored "00" would not count as zero.
            if (miktar_tum.equals("0") || miktar1.equals("0") || miktar2.equals("0") || miktar3.equals("0") || miktar4.equals("0")) {
                String yeni_miktar = (Long.parseLong(miktar5) + miktar) + "";

                String degerler = replacePart(mevcut_degerler, "#", 5, yeni_miktar + "");

                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString(key, degerler);
                editor.apply();
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Applies one level of the upgrade stored under seviyeAnahtar to the selected unit.
     * seviyeAnahtar is either ordu_seviye_guc or ordu_seviye_fiyat, and harcananPara is the cost
     * as a decimal string. It writes the change only if the balance stays above zero. Then it
     * refreshes the card, because a new price level changes the unit price, and reopens the dialog
     * with new costs.
     */
    private void showUpgradeDialog_2(Dialog dialog_2, String harcananPara, String seviyeAnahtar) {
        try {
            long parakontrol = 0;
            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String toplam_para = shared.getString("oyuncu_toplam_para", "0");
            String birim_seviye_kontrol = shared.getString(seviyeAnahtar, "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            long harcanan = Long.parseLong(harcananPara);
            parakontrol = (Long.parseLong(toplam_para) - harcanan);

            // Same strictly-positive rule as a unit purchase: spending the exact balance is
            // refused.
            if (parakontrol > 0) {
                String birim_seviye_eski = hashPart(birim_seviye_kontrol, selectedUnit);
                // Integer.parseInt here versus Long.parseLong in the tactic and commander
                // versions. The level field must fit an int.
                birim_seviye_kontrol = replacePart(birim_seviye_kontrol, "#", selectedUnit, (Integer.parseInt(birim_seviye_eski) + 1) + "");
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", parakontrol + "");
                editor.putString(seviyeAnahtar, birim_seviye_kontrol);
                editor.apply();

                // refreshUnit runs before the dialog is rebuilt, so the shared sembol and the card
                // are current when showUpgradeDialog reads them.
                refreshUnit();
                dialog_2.dismiss();
                showMessage(Activity_ekle.this, "#004d33", getResources().getString(R.string.asker749155152_bekle));
                showUpgradeDialog();

            } else {
                String mesaj = getResources().getString(R.string.yetersiz_bakiye);
                showMessage(Activity_ekle.this, "#a6001a", mesaj);
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Buys one level of tactic taktiktipi, an index from 0 to 3 into the four-field ordu_taktik
     * list. No cap on the level is checked here. The new list is built before the balance check
     * but written only when the check passes.
     */
    private void showTacticDialog_2(Dialog dialog_2, int taktiktipi, String harcananPara) {
        try {
            long parakontrol = 0;
            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String toplam_para = shared.getString("oyuncu_toplam_para", "0");
            String birim_taktik_kontrol = shared.getString("ordu_taktik", "0#0#0#0");

            String birim_taktik_eski = hashPart(birim_taktik_kontrol, taktiktipi);
            birim_taktik_kontrol = replacePart(birim_taktik_kontrol, "#", taktiktipi, (Long.parseLong(birim_taktik_eski) + 1) + "");

            long harcanan = Long.parseLong(harcananPara);
            parakontrol = (Long.parseLong(toplam_para) - harcanan);

            // Balance and tactic list are written in one apply. Then the dialog is dismissed and a
            // fresh one is built to show the new level.
            if (parakontrol > 0) {
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", parakontrol + "");
                editor.putString("ordu_taktik", birim_taktik_kontrol);
                editor.apply();

                dialog_2.dismiss();
                showMessage(Activity_ekle.this, "#004d33", getResources().getString(R.string.taktik_tamam));
                showTacticDialog();

            } else {
                String mesaj = getResources().getString(R.string.yetersiz_bakiye);
                showMessage(Activity_ekle.this, "#a6001a", mesaj);
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Same flow as the tactic purchase, applied to the four-field ordu_komutan list. The commander
     * dialog is rebuilt afterward so the total effect is recomputed.
     */
    private void showCommanderDialog_2(Dialog dialog_2, int komutantipi, String harcananPara) {
        try {
            long parakontrol = 0;
            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String toplam_para = shared.getString("oyuncu_toplam_para", "0");
            String birim_komutan_kontrol = shared.getString("ordu_komutan", "0#0#0#0");

            String birim_komutan_eski = hashPart(birim_komutan_kontrol, komutantipi);
            birim_komutan_kontrol = replacePart(birim_komutan_kontrol, "#", komutantipi, (Long.parseLong(birim_komutan_eski) + 1) + "");

            long harcanan = Long.parseLong(harcananPara);
            parakontrol = (Long.parseLong(toplam_para) - harcanan);

            if (parakontrol > 0) {
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", parakontrol + "");
                editor.putString("ordu_komutan", birim_komutan_kontrol);
                editor.apply();

                dialog_2.dismiss();
                showMessage(Activity_ekle.this, "#004d33", getResources().getString(R.string.asker749155152_rutbe));
                showCommanderDialog();

            } else {
                String mesaj = getResources().getString(R.string.yetersiz_bakiye);
                showMessage(Activity_ekle.this, "#a6001a", mesaj);
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle arg) {
        super.onCreate(arg);
        // Window features must be requested before setContentView below, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The locale is applied before the layout is inflated, so views and string lookups use the
        // stored language, with "en" as the default.
        SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String akt_dil = shared.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(akt_dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ekle);

        try {
            // If any view is missing, the listeners after it are not bound, and later blocks that
            // use these fields fail inside their own try blocks.
            pageText = (TextView) findViewById(R.id.asker6125873522_text_sira);
            nameText = (TextView) findViewById(R.id.asker6125873522_text_isim);
            maxText = (TextView) findViewById(R.id.asker6125873522_text_secilen);
            unitImage = (ImageView) findViewById(R.id.asker6125873522_foto);
            amountSpinner = (Spinner) findViewById(R.id.asker6125873522_spin);
            backButton = (ImageButton) findViewById(R.id.asker6125873522_btn_geri);
            seviyeButton = (ImageButton) findViewById(R.id.asker6125873522_btn_seviye);
            taktikButton = (ImageButton) findViewById(R.id.asker6125873522_btn_taktik);
            komutanButton = (ImageButton) findViewById(R.id.asker6125873522_btn_komutan);
            sol = (ImageButton) findViewById(R.id.asker6125873522_btn_left);
            sag = (ImageButton) findViewById(R.id.asker6125873522_btn_right);
            startButton = (Button) findViewById(R.id.asker6125873522_btn_baslat);

            // All seven buttons share this activity's onClick.
            backButton.setOnClickListener(this);
            seviyeButton.setOnClickListener(this);
            taktikButton.setOnClickListener(this);
            komutanButton.setOnClickListener(this);
            sol.setOnClickListener(this);
            sag.setOnClickListener(this);
            startButton.setOnClickListener(this);

        } catch (Exception e) {
            log(e.getMessage());
        }

        try {
            // The spinner shows the ten amounts formatted, in array order, so position i matches
            // amounts[i].
            String[] items = new String[]{
                    formatNumber(amounts[0] + ""),
                    formatNumber(amounts[1] + ""),
                    formatNumber(amounts[2] + ""),
                    formatNumber(amounts[3] + ""),
                    formatNumber(amounts[4] + ""),
                    formatNumber(amounts[5] + ""),
                    formatNumber(amounts[6] + ""),
                    formatNumber(amounts[7] + ""),
                    formatNumber(amounts[8] + ""),
                    formatNumber(amounts[9] + "")};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, items);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            amountSpinner.setAdapter(adapter);
            // onCreate never calls refreshUnit directly. The card is filled when this listener
            // fires, including for the spinner's initial selection, and again on every amount
            // change.
            amountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    refreshUnit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            log(e.getMessage());
        }

        try {
            // The same fade the arrow buttons play, run once on the first display.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            unitImage.startAnimation(animation);
            nameText.startAnimation(animation);
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Builds the two-track upgrade dialog for the selected unit. The first track is the level list
     * under ordu_seviye_guc and the second is ordu_seviye_fiyat. Its buttons call
     * showUpgradeDialog_2 with the computed cost and the matching key. A fresh dialog is created
     * on every call, and showUpgradeDialog_2 dismisses the old one before calling here again.
     */
    public void showUpgradeDialog() {
        try {
            long birim_level_15, para_verilecek_hesap = 0;
            // Each button stays enabled while its level is at or below these values, so the
            // highest stored levels are 20 and 10. These match the "20x" and "10x" caps shown in
            // the detail text.
            int Max_deger_1 = 19, Max_deger_2 = 9;
            int dia_type = R.style.Tema_Tam_Ekran;
            final Dialog dialog = new Dialog(Activity_ekle.this, dia_type);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_modernizasyon);
            dialog.setCancelable(true);
            // Clears the window background so only the layout's own drawing shows.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView detay1 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_detay1);
            TextView detay2 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_detay2);
            TextView faz1 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_faz1);
            TextView faz2 = (TextView) dialog.findViewById(R.id.cus_asker96157747244_faz2);
            Button button1 = (Button) dialog.findViewById(R.id.cus_asker96157747244_btn1);
            Button button2 = (Button) dialog.findViewById(R.id.cus_asker96157747244_btn2);

            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String birim_seviye_sayisi_kontrol = shared.getString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String birim_seviye_fiyat_kontrol = shared.getString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String birim_level = hashPart(birim_seviye_sayisi_kontrol, selectedUnit);
            String birim_level_fiyat = hashPart(birim_seviye_fiyat_kontrol, selectedUnit);

            // Cost is the unit's base price times the current level plus a fixed constant. Levels
            // 0 and 1 cost the same because of Math.max. Example for unit 0 at level 0 or 1:
            // 11872515 + 15601286 = 27473801.
            birim_level_15 = (Long.parseLong(upgradeBasePrices[selectedUnit]) * Math.max(1, Integer.parseInt(birim_level)) + 15601286L);
            // Same shape as the first track with a different constant. Example for unit 0 at level
            // 0 or 1: 11872515 + 8237582 = 20110097.
            para_verilecek_hesap = (Long.parseLong(upgradeBasePrices[selectedUnit]) * Math.max(1, Integer.parseInt(birim_level_fiyat)) + 8237582L);
            try {
                SpannableString originalSpannableText = styledText(getResources().getString(R.string.asker749155152_a1) + "\n", "#633517", 1f);
                SpannableString originalSpannableText2 = styledText(getResources().getString(R.string.asker749155152_a2) + "\n", "#633517", 1f);

                SpannableString originalSpannableText3 = styledText("(" + getResources().getString(R.string.asker749155152_info1) + ")", "#5c5c5b", 0.8f);
                SpannableString originalSpannableText4 = styledText("(" + getResources().getString(R.string.asker749155152_info2) + ")", "#5c5c5b", 0.8f);

                faz1.setText(TextUtils.concat(originalSpannableText, originalSpannableText3));
                faz2.setText(TextUtils.concat(originalSpannableText2, originalSpannableText4));
            } catch (Exception e) {
                log(e.getMessage());
            }

            try {
                // Displayed effects: 7 per level on the first track, and 2% per level on the
                // second, the same 2% that refreshUnit subtracts from the unit price. Example:
                // first-track level 4 shows "+ 28", and second-track level 4 shows "%8".
                long gucgidecek = (Long.parseLong(birim_level) * 7);
                long ekgelecek = (Long.parseLong(birim_level_fiyat) * 2);

                SpannableString originalSpannableText = styledText(getResources().getString(R.string.invest_seviye), "#000000", 1f);
                SpannableString originalSpannableText2 = styledText(getResources().getString(R.string.asker749155152_gelen1), "#000000", 1f);
                SpannableString originalSpannableText3 = styledText(getResources().getString(R.string.asker749155152_gelen2), "#000000", 1f);

                SpannableString originalSpannableText4 = styledText("20x / " + birim_level + "x\n", "#004d33", 1f);
                SpannableString originalSpannableText5 = styledText("10x / " + birim_level_fiyat + "x\n", "#004d33", 1f);
                SpannableString originalSpannableText6 = styledText("+ " + gucgidecek, "#004d33", 1f);
                SpannableString originalSpannableText7 = styledText("%" + ekgelecek, "#004d33", 1f);

                SpannableString originalSpannableText8 = styledText("-", "#a6001a", 1f);
                SpannableString originalSpannableText9 = styledText(formatNumber(birim_level_15 + "") + " " + sembol, "#a6001a", 1f);
                SpannableString originalSpannableText10 = styledText(formatNumber(para_verilecek_hesap + "") + " " + sembol, "#a6001a", 1f);

                CharSequence mesaj1, mesaj2, mesaj3;

                // At level 0 the detail shows only the label and "-" instead of the cap, level and
                // effect.
                if (Integer.parseInt(birim_level) > 0) {
                    mesaj1 = TextUtils.concat(originalSpannableText, originalSpannableText4, originalSpannableText2, originalSpannableText6);
                } else {
                    mesaj1 = TextUtils.concat(originalSpannableText, originalSpannableText8);
                }
                detay1.setText(mesaj1);

                if (Integer.parseInt(birim_level_fiyat) > 0) {
                    mesaj2 = TextUtils.concat(originalSpannableText, originalSpannableText5, originalSpannableText3, originalSpannableText7);
                } else {
                    mesaj2 = TextUtils.concat(originalSpannableText, originalSpannableText8);
                }
                detay2.setText(mesaj2);

                // At the cap the button is disabled and dimmed, and its text becomes "MAX" in
                // place of the cost.
                if (Integer.parseInt(birim_level) <= Max_deger_1) {
                    button1.setEnabled(true);
                    button1.setAlpha(1f);
                    mesaj3 = TextUtils.concat(getResources().getString(R.string.sadece_baslat) + "\n", originalSpannableText9);
                } else {
                    button1.setEnabled(false);
                    button1.setAlpha(0.4f);
                    mesaj3 = TextUtils.concat("MAX");
                }
                button1.setText(mesaj3);

                if (Integer.parseInt(birim_level_fiyat) <= Max_deger_2) {
                    button2.setEnabled(true);
                    button2.setAlpha(1f);
                    mesaj3 = TextUtils.concat(getResources().getString(R.string.sadece_baslat) + "\n", originalSpannableText10);
                } else {
                    button2.setEnabled(false);
                    button2.setAlpha(0.4f);
                    mesaj3 = TextUtils.concat("MAX");
                }
                button2.setText(mesaj3);

            } catch (Exception e) {
                log(e.getMessage());
            }

            // Lambdas and anonymous classes can only capture effectively final locals.
            // para_verilecek_hesap is assigned twice, so it is copied here. birim_level_15 is
            // assigned once and can be captured directly.
            final long para_verilecek_hesap3 = para_verilecek_hesap;
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dialog buttons use a 300 ms window on the same static timestamp as the
                        // main screen.
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showUpgradeDialog_up(Activity_ekle.this, dialog, birim_level_15 + "", "ordu_seviye_guc");
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showUpgradeDialog_up(Activity_ekle.this, dialog, para_verilecek_hesap3 + "", "ordu_seviye_fiyat");
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Builds the four-tactic dialog. Each label shows the tactic name and its current level from
     * ordu_taktik. Button n sends tactic index n and its fixed price to showTacticDialog_2, which
     * rebuilds this dialog after a successful purchase.
     */
    public void showTacticDialog() {
        try {
            // One fixed price per tactic, indexed like the buttons b1 to b4 and the ordu_taktik
            // fields 0 to 3.
            final String[] harcananPara = {"128547", "98154", "86157", "75146"};
            SpannableString originalSpannableText;
            int dia_type = R.style.Tema_Tam_Ekran;
            final Dialog dialog = new Dialog(Activity_ekle.this, dia_type);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_taktik);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView komutanetki = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e1);
            TextView komutanetki2 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e2);
            TextView komutanetki3 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e3);
            TextView komutanetki4 = (TextView) dialog.findViewById(R.id.xml_cus_taktik_e4);

            Button b1 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b1);
            Button b2 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b2);
            Button b3 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b3);
            Button b4 = (Button) dialog.findViewById(R.id.xml_cus_taktik_b4);

            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String birim_taktik_kontrol = shared.getString("ordu_taktik", "0#0#0#0");

            originalSpannableText = styledText(getResources().getString(R.string.taktik_isim1), "#00477e", 1f);
            SpannableString originalSpannableText2 = styledText(getResources().getString(R.string.taktik_isim2), "#00477e", 1f);
            SpannableString originalSpannableText3 = styledText(getResources().getString(R.string.taktik_isim3), "#00477e", 1f);
            SpannableString originalSpannableText4 = styledText(getResources().getString(R.string.taktik_isim4), "#00477e", 1f);
            SpannableString originalSpannableText5 = styledText(getResources().getString(R.string.invest_seviye), "#000000", 1f);

            // The level is the raw stored field, appended as is with an "x" suffix.
            CharSequence mesaj = TextUtils.concat(originalSpannableText, "\n", originalSpannableText5, hashPart(birim_taktik_kontrol, 0), "x");
            komutanetki.setText(mesaj);
            mesaj = TextUtils.concat(originalSpannableText2, "\n", originalSpannableText5, hashPart(birim_taktik_kontrol, 1), "x");
            komutanetki2.setText(mesaj);
            mesaj = TextUtils.concat(originalSpannableText3, "\n", originalSpannableText5, hashPart(birim_taktik_kontrol, 2), "x");
            komutanetki3.setText(mesaj);
            mesaj = TextUtils.concat(originalSpannableText4, "\n", originalSpannableText5, hashPart(birim_taktik_kontrol, 3), "x");
            komutanetki4.setText(mesaj);

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        // Index and price come from the same position, so button b1 always charges
                        // harcananPara[0] for tactic 0.
                        showTacticDialog_up(Activity_ekle.this, dialog, 0, harcananPara[0]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showTacticDialog_up(Activity_ekle.this, dialog, 1, harcananPara[1]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showTacticDialog_up(Activity_ekle.this, dialog, 2, harcananPara[2]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showTacticDialog_up(Activity_ekle.this, dialog, 3, harcananPara[3]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * Builds the commander dialog. The first label sums the effect of all four commander levels,
     * and the other four list each commander's level, effect step and price. Button n calls
     * showCommanderDialog_2 with index n and its price, and a fresh dialog is built after each
     * successful purchase.
     */
    public void showCommanderDialog() {
        try {
            // Fixed price per commander, indexed like buttons b1 to b4 and the ordu_komutan fields
            // 0 to 3.
            final String[] harcananPara = {"264148", "384592", "491643", "518557"};
            int dia_type = R.style.Tema_Tam_Ekran;
            final Dialog dialog = new Dialog(Activity_ekle.this, dia_type);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_komutan);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView komutanetki = (TextView) dialog.findViewById(R.id.xml_cus_kom_etki);
            TextView komutanetki2 = (TextView) dialog.findViewById(R.id.xml_cus_kom_text1);
            TextView komutanetki3 = (TextView) dialog.findViewById(R.id.xml_cus_kom_text2);
            TextView komutanetki4 = (TextView) dialog.findViewById(R.id.xml_cus_kom_text3);
            TextView komutanetki5 = (TextView) dialog.findViewById(R.id.xml_cus_kom_text4);

            ImageButton b1 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn1);
            ImageButton b2 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn2);
            ImageButton b3 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn3);
            ImageButton b4 = (ImageButton) dialog.findViewById(R.id.xml_cus_kom_btn4);

            SharedPreferences shared = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The currency symbol is read here on its own, with a default that differs from the
            // "$" used elsewhere, rather than from the sembol field.
            String para_birimi = shared.getString("oyuncu_sembol", "TL");
            String birim_komutan_kontrol = shared.getString("ordu_komutan", "0#0#0#0");

            String etki1 = hashPart(birim_komutan_kontrol, 0);
            String etki2 = hashPart(birim_komutan_kontrol, 1);
            String etki3 = hashPart(birim_komutan_kontrol, 2);
            String etki4 = hashPart(birim_komutan_kontrol, 3);
            // Each commander level is weighted 2, 4, 6 and 8 in order. Example: levels 1, 0, 2, 1
            // give 2 + 0 + 12 + 8 = 22.
            long hesap3 = (Long.parseLong(etki1) * 2) + (Long.parseLong(etki2) * 4) + (Long.parseLong(etki3) * 6) + (Long.parseLong(etki4) * 8);

            String baslat = getResources().getString(R.string.solo_etki);
            String komutan_mesaj = getResources().getString(R.string.komutan_etki) + hesap3 + "";
            komutanetki.setText(komutan_mesaj);
            // Each entry shows name, level in parentheses, effect step and price on separate
            // lines. The step shown matches the weight used in the total above.
            komutan_mesaj = getResources().getString(R.string.komutan_ad1) + " (" + etki1 + ")" + "\n" + baslat + "+2" + "\n" + formatNumber(harcananPara[0] + "") + " " + para_birimi;
            komutanetki2.setText(komutan_mesaj);
            komutan_mesaj = getResources().getString(R.string.komutan_ad2) + " (" + etki2 + ")" + "\n" + baslat + "+4" + "\n" + formatNumber(harcananPara[1] + "") + " " + para_birimi;
            komutanetki3.setText(komutan_mesaj);
            komutan_mesaj = getResources().getString(R.string.komutan_ad3) + " (" + etki3 + ")" + "\n" + baslat + "+6" + "\n" + formatNumber(harcananPara[2] + "") + " " + para_birimi;
            komutanetki4.setText(komutan_mesaj);
            komutan_mesaj = getResources().getString(R.string.komutan_ad4) + " (" + etki4 + ")" + "\n" + baslat + "+8" + "\n" + formatNumber(harcananPara[3] + "") + " " + para_birimi;
            komutanetki5.setText(komutan_mesaj);

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showCommanderDialog_up(Activity_ekle.this, dialog, 0, harcananPara[0]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showCommanderDialog_up(Activity_ekle.this, dialog, 1, harcananPara[1]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showCommanderDialog_up(Activity_ekle.this, dialog, 2, harcananPara[2]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - last_click_time < 300) return;
                        last_click_time = SystemClock.elapsedRealtime();
                        showCommanderDialog_up(Activity_ekle.this, dialog, 3, harcananPara[3]);
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
}
