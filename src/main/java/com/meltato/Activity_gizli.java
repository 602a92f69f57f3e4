/*
 * Runs a game screen whose whole state lives in one private SharedPreferences file as
 * '#'-separated strings under the gizli_* keys, read with GameUtils.getHashField and rewritten
 * with GameUtils.replaceField or whole new strings. onCreate applies the saved language, binds the
 * views and calls refreshMainView, which shows either a setup layout or a stats layout depending
 * on field 0 of gizli_arg1. The main buttons go through the debounced onClick to a dialog or a
 * direct action. Actions that change state check or move the balance stored under
 * oyuncu_toplam_para, write the affected keys, then call refreshMainView so the screen matches
 * storage. Apart from views, the only state kept in memory between actions is the static click
 * timestamp; money actions reread the balance at click time.
 */
package com.meltato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Registers itself as the one click listener for the six main-screen buttons and tells them apart
 * by view id in onClick; widgets inside dialogs get their own anonymous listeners instead.
 */
public class Activity_gizli extends AppCompatActivity implements View.OnClickListener {

    /**
     * Time of the last accepted debounced click, from SystemClock.elapsedRealtime. Because it is
     * static, every debounced handler in this class, on the main screen and in the dialogs, shares
     * one 500 ms window: a tap on any of them within 500 ms of another accepted tap is ignored,
     * even across instances of the activity.
     */
    private static long lastClickTime = 0;

    public TextView titleText, infoText, statsText;
    public ImageView logoImage;
    public ImageButton backButton, eventButton;
    public Button headquartersButton, transferButton, personnelButton, weaponButton;

    /**
     * Display names indexed by the weapon slot number silahID; positions 0 to 11 line up with the
     * twelve '#' fields of gizli_arg3 and with buttons ss1 to ss12, so reordering the array
     * changes which name each slot shows.
     */
    public final String[] weaponNames = {
            "Desert Eagle", "Glock G17", "MP5", "AK-47", "G3", "M16", "AUG", "MG3", "PKM", "RPG-7", "M82A1", "M-200"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView inflates the layout, which is
        // why the title and fullscreen setup run first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Language code saved under oyun_ayar_dil, falling back to "en"; it becomes the default
        // Locale and the resources locale before the layout is inflated, so text resolved
        // afterwards comes out in that language.
        SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
        String dil = prefs.getString("oyun_ayar_dil",  "en");
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The Configuration is built fresh with only the locale assigned and applied to the base
        // context's resources together with the current display metrics.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_gizli);
        titleText = findViewById(R.id.xml_activitygizli_text1);
        infoText = findViewById(R.id.xml_activitygizli_text2);
        statsText = findViewById(R.id.xml_activitygizli_text3);
        logoImage = findViewById(R.id.xml_activitygizli_logo);
        backButton = findViewById(R.id.xml_activityggizli_geri);
        eventButton = findViewById(R.id.xml_activityggizli_etkinlik);
        headquartersButton = findViewById(R.id.xml_activityggizli_merkez);
        transferButton = findViewById(R.id.xml_activityggizli_aktar);
        personnelButton = findViewById(R.id.xml_activityggizli_personel);
        weaponButton = findViewById(R.id.xml_activityggizli_silah);
        // All six buttons share this activity as listener; onClick dispatches on the id.
        backButton.setOnClickListener(this);
        eventButton.setOnClickListener(this);
        headquartersButton.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        personnelButton.setOnClickListener(this);
        weaponButton.setOnClickListener(this);
        // First render; it has to follow the findViewById calls because refreshMainView writes
        // straight into these fields.
        refreshMainView();
    }

    /**
     * Moves the pending amount in field 2 of gizli_arg1 into the balance. Example: balance "1000"
     * and field 2 equal to "250" give a saved balance of 1250 and field 2 reset to "0". A
     * non-numeric balance or field makes Long.parseLong throw, which is only logged, so nothing is
     * saved and no toast appears.
     */
    private void transferFunds() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String oyuncuSembol = prefs.getString("oyuncu_sembol", "a");
            String araToplamStr = prefs.getString("oyuncu_toplam_para", "0");
            String arg1Data = prefs.getString("gizli_arg1", "0#0#0#0#0");
            // Field indexes are zero-based positions in the '#'-separated string; gizli_arg1 has
            // five fields and index 2 holds the amount waiting to be moved.
            String araAktarilacakStr = GameUtils.getHashField(arg1Data, 2);
            long araToplam = Long.parseLong(araToplamStr);
            long araAktarilacak = Long.parseLong(araAktarilacakStr);
            // The sum is computed before the check but stored only when the pending amount is
            // positive; zero or a negative value leaves both keys untouched and shows the
            // kara_para0 message with the error image.
            long yeniToplam = araToplam + araAktarilacak;
            if (araAktarilacak > 0) {
                // Zeroing the pending field is what keeps a second tap from adding the same amount
                // again; it is written before the new balance, then the view is redrawn.
                String yeniArg1Data = GameUtils.replaceField(arg1Data, "#", 2, "0");
                savePreference("gizli_arg1", yeniArg1Data);
                savePreference("oyuncu_toplam_para", String.valueOf(yeniToplam));
                refreshMainView();
                // Toast text is the kara_para1 string, a newline, a plus sign, the amount
                // formatted by GameUtils.formatNumber and the currency symbol from oyuncu_sembol.
                String mesaj = getResources().getString(R.string.kara_para1) + "\n+" + GameUtils.formatNumber(String.valueOf(araAktarilacak)) + " " + oyuncuSembol;
                showToast(mesaj, R.drawable.resim_uygun);
            } else {
                String mesaj = getResources().getString(R.string.kara_para0);
                showToast(mesaj, R.drawable.resim_hata);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Full-screen dialog with two status lines and two actions: one ends an active task stored in
     * gizli_gorev_isyan, the other wipes all gizli_* keys. The two status blocks sit in separate
     * try blocks so a bad value in one key still lets the other line fill in and the dialog
     * appear.
     */
    private void showHeadquartersDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_durum);
            dialog.setCancelable(true);
            // Transparent window background so only the layout draws; getWindow is required
            // non-null, and a null would jump to the outer catch without showing the dialog.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text1 = dialog.findViewById(R.id.xml_komuta5863_text1);
            TextView text2 = dialog.findViewById(R.id.xml_komuta5863_text2);
            ImageButton buttonGorev = dialog.findViewById(R.id.xml_komuta5863_btn_gorev);
            Button buttonYoket = dialog.findViewById(R.id.xml_komuta5863_btn_yoket);
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String sysSuikastData = prefs.getString("sys_izin_suikast", "0");
            // gizli_gorev_isyan has four '#' fields: field 0 is a country ID, zero when no task is
            // active; field 1 is shown after a percent sign; field 3 is the amount the task button
            // works on. Field 2 is not read anywhere in this class.
            String gorevIsyandata = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
            String gorevIsyanDurum = GameUtils.getHashField(gorevIsyandata, 0);
            String gorevIsyanIsler = GameUtils.getHashField(gorevIsyandata, 1);
            String gorevIsyanMiktar = GameUtils.getHashField(gorevIsyandata, 3);
            try {
                String araS1 = getResources().getString(R.string.gorev_isyan1);
                String araS2 = getResources().getString(R.string.gorev_isyan2);
                String araS3 = getResources().getString(R.string.mevcut_gorev_eleman);
                String araS4 = getResources().getString(R.string.yok_metin).toUpperCase();
                // A positive field 0 shows the task button's parent container and three lines, the
                // country symbol for that ID, the percent value and the amount, in dark red;
                // otherwise the container is hidden and the upper-cased yok_metin text appears in
                // green. A non-numeric field 0 throws here and leaves text1 as the layout set it.
                if (Integer.parseInt(gorevIsyanDurum) > 0) {
                    ((View) buttonGorev.getParent()).setVisibility(View.VISIBLE);
                    text1.setText(TextUtils.concat(araS1, getCountrySymbol(gorevIsyanDurum), "\n", araS2, "%", gorevIsyanIsler, "\n", araS3, gorevIsyanMiktar));
                    text1.setTextColor(Color.parseColor("#a6001a"));
                } else {
                    ((View) buttonGorev.getParent()).setVisibility(View.GONE);
                    text1.setText(TextUtils.concat(araS1, araS4));
                    text1.setTextColor(Color.parseColor("#317f43"));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                String araS1 = getResources().getString(R.string.operasyon_s23);
                String araS2 = sysSuikastData + " " + getResources().getString(R.string.sadece_gun);
                String araS3 = getResources().getString(R.string.maden_hazir) + "...";
                // sys_izin_suikast is read as a count: a positive value shows it followed by the
                // sadece_gun text in dark red, while zero or less shows the maden_hazir text with
                // an ellipsis in green.
                if (Integer.parseInt(sysSuikastData) > 0) {
                    text2.setText(TextUtils.concat(araS1, araS2));
                    text2.setTextColor(Color.parseColor("#a6001a"));
                } else {
                    text2.setText(TextUtils.concat(araS1, araS3));
                    text2.setTextColor(Color.parseColor("#317f43"));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Ends the active task: part of the task amount is added to field 1 of gizli_arg2, the
            // task key is reset to zeros, and the rest is reported by putting it in place of the
            // 11111 placeholder of tes7413617_msg.
            buttonGorev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
                        String arg2 = prefs.getString("gizli_arg2", "0#0");
                        String data = prefs.getString("gizli_gorev_isyan", "0#0#0#0");
                        String artisMiktarStr = GameUtils.getHashField(arg2, 1);
                        String miktarStr = GameUtils.getHashField(data, 3);
                        // bastir is GameUtils.percentOf applied to a rate from randomInt(48, 85)
                        // and the amount in field 3, reread at click time. Example: if bastir
                        // comes out as 600 for an amount of 1000, field 1 of gizli_arg2 grows by
                        // 600 and the toast shows 400.
                        long bastir = GameUtils.percentOf(GameUtils.randomInt(48, 85), Long.parseLong(miktarStr));
                        long yeniArtis = Long.parseLong(artisMiktarStr) + bastir;
                        String yeniarg2 = GameUtils.replaceField(arg2, "#", 1, String.valueOf(yeniArtis));
                        savePreference("gizli_arg2", yeniarg2);
                        // With field 0 back to 0, the next time this dialog opens it treats no
                        // task as active and hides this button.
                        savePreference("gizli_gorev_isyan", "0#0#0#0");
                        long kalan = Long.parseLong(miktarStr) - bastir;
                        String mesaj = getResources().getString(R.string.tes7413617_msg).replace("11111", String.valueOf(kalan));
                        showToast(mesaj, R.drawable.gizli_logo);
                        refreshMainView();
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Resets every gizli_* key to its all-zero default; with field 0 of gizli_arg1 back to
            // 0, refreshMainView switches to the setup layout, and the setup cost has to be paid
            // again to return. No confirmation step runs before the wipe.
            buttonYoket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The values written here equal the fallback strings that every getString
                        // call in this class uses for these keys, so reads after the wipe see the
                        // same state as when the keys were never saved.
                        savePreference("gizli_arg1", "0#0#0#0#0");
                        savePreference("gizli_arg2", "0#0");
                        savePreference("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                        savePreference("gizli_arg4", "0#0#0");
                        savePreference("gizli_gorev_isyan", "0#0#0#0");
                        refreshMainView();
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
     * Confirmation dialog for buying one weapon slot. silahID indexes both weaponNames and the
     * field of gizli_arg3, silahFiyat is the price as a decimal string, and imageButton is the
     * slot's button in the weapon dialog, which is disabled after a successful purchase.
     */
    private void showWeaponUpgradeDialog(final ImageButton imageButton, final int silahID, final String silahFiyat, final String oyuncuSembol) {
        try {
            Dialog infoDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.custom_oyun_kapat_onay);
            infoDialog.setCancelable(true);
            Objects.requireNonNull(infoDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textInfo = infoDialog.findViewById(R.id.xml_ccxccBILGI);
            Button button1 = infoDialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button button2 = infoDialog.findViewById(R.id.xml_ccxccKAPAT2);
            // Three styled pieces: a heading, a name line built from weaponNames[silahID], and a
            // price line that goes inside the buy button; an out-of-range silahID throws from the
            // array access, the outer catch only logs it, and no dialog appears.
            SpannableString spaS0 = GameUtils.styledText(getResources().getString(R.string.gizli_silah_yuk1), "#633517", 1f);
            SpannableString spaS1 = GameUtils.styledText(getResources().getString(R.string.gizli_silah_ad) + weaponNames[silahID], "#00477e", 0.8f);
            SpannableString spaS2 = GameUtils.styledText(GameUtils.formatNumber(silahFiyat) + " " + oyuncuSembol, "#a6001a", 0.8f);
            textInfo.setText(TextUtils.concat(spaS0, "\n", spaS1));
            button1.setText(TextUtils.concat(getResources().getString(R.string.gizli_silah_yuk2), "\n", spaS2));
            button2.setText(getResources().getString(R.string.gizli_silah_yuk3));
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Debounce against the shared static timestamp; the timestamp moves only
                        // when a click gets through.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                            return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
                        String arg2 = prefs.getString("oyuncu_toplam_para", "0");
                        String arg3data = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                        // A field equal to 1 means the slot is already bought; that path shows a
                        // fixed toast and changes nothing.
                        if (Integer.parseInt(GameUtils.getHashField(arg3data, silahID)) == 1) {
                            Toast.makeText(getApplicationContext(), "Zaten Yükseltildi.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The price check allows spending down to exactly zero. Example:
                            // balance 5000000 and price 2010000 leave 2990000 and the purchase
                            // goes through; balance 2000000 gives -10000 and the
                            // insufficient-balance message instead.
                            long kalanPara = Long.parseLong(arg2) - Long.parseLong(silahFiyat);
                            if (kalanPara >= 0) {
                                // Disabling the grid button here keeps it in step with gizli_arg3
                                // while the weapon dialog stays open behind this one.
                                imageButton.setEnabled(false);
                                imageButton.setAlpha(0.3f);
                                // Field silahID of gizli_arg3 becomes "1", which
                                // calculateTotalStrength weights and updateButtonState reads as
                                // bought; the flag is written before the lowered balance.
                                String newArg3 = GameUtils.replaceField(arg3data, "#", silahID, "1");
                                savePreference("gizli_arg3", newArg3);
                                savePreference("oyuncu_toplam_para", String.valueOf(kalanPara));
                                refreshMainView();
                                infoDialog.dismiss();
                            } else {
                                GameUtils.showMessage(Activity_gizli.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        infoDialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            infoDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one string under one key with apply, which updates the in-memory preferences at once
     * and writes to disk in the background, so a read right after this call in the same process
     * already sees the new value. Each call makes its own edit, so a series of calls is not one
     * atomic update.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            SharedPreferences.Editor ex = sharedPref.edit();
            ex.putString(key, value);
            ex.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Dialog for two separate settings: three checkboxes stored as 0/1 flags in gizli_arg4 with a
     * live cost line, and a training button that folds the level in field 0 of gizli_arg2 into the
     * value in field 1 for a price. Level, value and training cost are captured when the dialog
     * opens and not reread on click; only the balance is.
     */
    private void showPersonnelDialog() {
        try {
            Dialog alertDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.custom_gizli_eleman);
            alertDialog.setCancelable(true);
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CheckBox checkBox1 = alertDialog.findViewById(R.id.xml_customgizli_ara1);
            CheckBox checkBox2 = alertDialog.findViewById(R.id.xml_customgizli_ara2);
            CheckBox checkBox3 = alertDialog.findViewById(R.id.xml_customgizli_ara3);
            TextView textCost = alertDialog.findViewById(R.id.xml_customgizli_maliyetast);
            Button button1 = alertDialog.findViewById(R.id.xml_customgizli_kaydet54);
            Button button2 = alertDialog.findViewById(R.id.xml_customgizli_egit234);
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String oyuncuSembol = prefs.getString("oyuncu_sembol",  "a");
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            String arg4 = prefs.getString("gizli_arg4","0#0#0");
            String seviye = GameUtils.getHashField(arg2, 0);
            String guc = GameUtils.getHashField(arg2, 1);
            // Only a field equal to "1" checks its box; any other value leaves it unchecked.
            if (GameUtils.getHashField(arg4,0).equals("1")) checkBox1.setChecked(true);
            if (GameUtils.getHashField(arg4,1).equals("1")) checkBox2.setChecked(true);
            if (GameUtils.getHashField(arg4,2).equals("1")) checkBox3.setChecked(true);
            // The cost text is worked out from the current checkbox states here and again on every
            // checkbox click; nothing is saved until button1.
            textCost.setText(getGuardCostText(checkBox1,checkBox2,checkBox3, oyuncuSembol));
            // Training cost is level times 100000, multiplied as int before being widened to long.
            // Example: level 3 gives 300000.
            long egitMaliyet = Integer.parseInt(seviye) * 100000;
            SpannableString spaMaliyet = GameUtils.styledText("(-" + GameUtils.formatNumber(String.valueOf(egitMaliyet)) + " " + oyuncuSembol + ")", "#a6001a", 0.9f);
            CharSequence esText;
            // With level 0 training is disabled and dimmed to 0.4 alpha and the label carries no
            // cost part; a positive level adds the level with an x and the red cost line.
            if (Integer.parseInt(seviye) > 0) {
                button2.setEnabled(true);
                button2.setAlpha(1f);
                esText = TextUtils.concat(getResources().getString(R.string.gizli_seviye_ekle), " (", seviye, "x)","\n", spaMaliyet);
            } else {
                button2.setEnabled(false);
                button2.setAlpha(0.4f);
                esText = TextUtils.concat(getResources().getString(R.string.gizli_seviye_ekle));
            }
            button2.setText(esText);
            // The three checkbox listeners only refresh the cost label; they do not save.
            checkBox1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCost.setText(getGuardCostText(checkBox1,checkBox2,checkBox3, oyuncuSembol));
                }
            });
            checkBox2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCost.setText(getGuardCostText(checkBox1,checkBox2,checkBox3, oyuncuSembol));
                }
            });
            checkBox3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCost.setText(getGuardCostText(checkBox1,checkBox2,checkBox3, oyuncuSembol));
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                            return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        int sec1 = checkBox1.isChecked() ? 1 : 0;
                        int sec2 = checkBox2.isChecked() ? 1 : 0;
                        int sec3 = checkBox3.isChecked() ? 1 : 0;
                        // Saved as three 0/1 fields in checkbox order, so boxes 1 and 3 checked
                        // give "1#0#1". Only this button saves; closing the dialog any other way
                        // drops the checkbox changes.
                        String yeniArg4 = sec1 + "#" + sec2 + "#" + sec3;
                        savePreference("gizli_arg4", yeniArg4);
                        refreshMainView();
                        alertDialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // The training button goes through the same shared debounce as the other money
            // actions.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                            return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
                        String araToplamStr = prefs.getString("oyuncu_toplam_para", "0");
                        long araToplam = Long.parseLong(araToplamStr);
                        // After paying, the balance must stay strictly above zero, unlike the
                        // weapon purchase, which accepts exactly zero.
                        long yeniMaliyet = araToplam - egitMaliyet;
                        if (yeniMaliyet > 0) {
                            // Training adds the level to the value and resets the level to 0, so
                            // the new gizli_arg2 is "0#" plus the sum. Example: level 3 and value
                            // 10 give "0#13", which also disables training the next time the
                            // dialog opens.
                            String eklenen = String.valueOf(Long.parseLong(guc) + Long.parseLong(seviye));
                            String yeniArg = "0#" + eklenen;
                            savePreference("gizli_arg2", yeniArg);
                            savePreference("oyuncu_toplam_para", String.valueOf(yeniMaliyet));
                            refreshMainView();
                            alertDialog.dismiss();
                        } else {
                            GameUtils.showMessage(Activity_gizli.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Setup dialog reached while field 0 of gizli_arg1 is "0". It charges a fixed 300000000 from
     * the balance, stores the typed text, and resets the other gizli_* keys so a new setup always
     * starts from zeros.
     */
    private void showSetupDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_kur);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText xmlgiz61850_edit = dialog.findViewById(R.id.xml_giz61850_edit);
            Button xmlgiz61850_baslat = dialog.findViewById(R.id.xml_giz61850_baslat);
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String oyuncuSembol = prefs.getString("oyuncu_sembol", "TL");
            // The cost label formats the same constant that the click handler subtracts; the two
            // must change together.
            SpannableString spaMaliyet = GameUtils.styledText(GameUtils.formatNumber("300000000") + " " + oyuncuSembol, "#a6001a", 0.8f);
            xmlgiz61850_baslat.setText(TextUtils.concat(getResources().getString(R.string.gizli_kur), "\n", spaMaliyet));
            xmlgiz61850_baslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String gonderilen = xmlgiz61850_edit.getText().toString();
                        SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
                        String araToplamStr = prefs.getString("oyuncu_toplam_para", "0");
                        long araToplam = Long.parseLong(araToplamStr);
                        // The balance is checked before the input text, so with too little money
                        // the insufficient-balance message shows even for empty input. The balance
                        // must end strictly above zero, so a balance of exactly 300000000 is
                        // refused.
                        long yeniMaliyet = araToplam - 300000000;
                        if (yeniMaliyet > 0) {
                            // Empty input shows the gizli_input toast and saves nothing, not even
                            // the balance.
                            if (gonderilen.length() > 0) {
                                savePreference("oyuncu_toplam_para", String.valueOf(yeniMaliyet));
                                // The new gizli_arg1 has field 0 set to 1, which switches
                                // refreshMainView to the stats layout, the typed text in field 1,
                                // and the last three fields at zero.
                                String yeniArg = "1#" + gonderilen + "#0#0#0";
                                savePreference("gizli_arg1", yeniArg);
                                // Same zero defaults as the wipe in the headquarters dialog, so no
                                // bought slot, level, guard flag or task survives into a new
                                // setup.
                                savePreference("gizli_arg2", "0#0");
                                savePreference("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                                savePreference("gizli_arg4", "0#0#0");
                                savePreference("gizli_gorev_isyan", "0#0#0#0");
                                refreshMainView();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.gizli_input), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            GameUtils.showMessage(Activity_gizli.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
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

    /**
     * Grid of twelve slot buttons. Each button's enabled state comes from the matching field of
     * gizli_arg3, and each click opens showWeaponUpgradeDialog with a fixed slot index and price
     * string; slot n uses button ss(n+1), field n of gizli_arg3 and weaponNames[n].
     */
    private void showWeaponDialog() {
        try {
            Dialog alertDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.custom_gizli_silah);
            alertDialog.setCancelable(true);
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton ss1 = alertDialog.findViewById(R.id.xml_custom_gizli_ss1);
            ImageButton ss2 = alertDialog.findViewById(R.id.xml_custom_gizli_ss2);
            ImageButton ss3 = alertDialog.findViewById(R.id.xml_custom_gizli_ss3);
            ImageButton ss4 = alertDialog.findViewById(R.id.xml_custom_gizli_ss4);
            ImageButton ss5 = alertDialog.findViewById(R.id.xml_custom_gizli_ss5);
            ImageButton ss6 = alertDialog.findViewById(R.id.xml_custom_gizli_ss6);
            ImageButton ss7 = alertDialog.findViewById(R.id.xml_custom_gizli_ss7);
            ImageButton ss8 = alertDialog.findViewById(R.id.xml_custom_gizli_ss8);
            ImageButton ss9 = alertDialog.findViewById(R.id.xml_custom_gizli_ss9);
            ImageButton ss10 = alertDialog.findViewById(R.id.xml_custom_gizli_ss10);
            ImageButton ss11 = alertDialog.findViewById(R.id.xml_custom_gizli_ss11);
            ImageButton ss12 = alertDialog.findViewById(R.id.xml_custom_gizli_ss12);

            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String oyuncuSembol = prefs.getString("oyuncu_sembol", "HATA");
            // Twelve fields read by index 0 to 11; updateButtonState enables a button only when
            // its field is exactly "0".
            String arg3data = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            String ss1Stat = GameUtils.getHashField(arg3data, 0);
            String ss2Stat = GameUtils.getHashField(arg3data, 1);
            String ss3Stat = GameUtils.getHashField(arg3data, 2);
            String ss4Stat = GameUtils.getHashField(arg3data, 3);
            String ss5Stat = GameUtils.getHashField(arg3data, 4);
            String ss6Stat = GameUtils.getHashField(arg3data, 5);
            String ss7Stat = GameUtils.getHashField(arg3data, 6);
            String ss8Stat = GameUtils.getHashField(arg3data, 7);
            String ss9Stat = GameUtils.getHashField(arg3data, 8);
            String ss10Stat = GameUtils.getHashField(arg3data, 9);
            String ss11Stat = GameUtils.getHashField(arg3data, 10);
            String ss12Stat = GameUtils.getHashField(arg3data, 11);

            updateButtonState(ss1Stat, ss1);
            updateButtonState(ss2Stat, ss2);
            updateButtonState(ss3Stat, ss3);
            updateButtonState(ss4Stat, ss4);
            updateButtonState(ss5Stat, ss5);
            updateButtonState(ss6Stat, ss6);
            updateButtonState(ss7Stat, ss7);
            updateButtonState(ss8Stat, ss8);
            updateButtonState(ss9Stat, ss9);
            updateButtonState(ss10Stat, ss10);
            updateButtonState(ss11Stat, ss11);
            updateButtonState(ss12Stat, ss12);

            // Prices are passed as strings because showWeaponUpgradeDialog both formats and parses
            // them; the symbol is the one read when this dialog opened.
            ss1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2.010.000
                    showWeaponUpgradeDialog(ss1, 0, "2010000", oyuncuSembol);
                }
            });
            ss2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 5.400.000
                    showWeaponUpgradeDialog(ss2, 1, "5400000", oyuncuSembol);
                }
            });
            ss3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 11.800.000
                    showWeaponUpgradeDialog(ss3, 2, "11800000", oyuncuSembol);
                }
            });
            ss4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 14.090.000
                    showWeaponUpgradeDialog(ss4, 3, "14090000", oyuncuSembol);
                }
            });
            ss5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 22.000.000
                    showWeaponUpgradeDialog(ss5, 4, "22000000", oyuncuSembol);
                }
            });
            ss6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 27.050.000
                    showWeaponUpgradeDialog(ss6, 5, "27050000", oyuncuSembol);
                }
            });
            ss7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 30.400.000
                    showWeaponUpgradeDialog(ss7, 6, "30400000", oyuncuSembol);
                }
            });
            ss8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 34.300.000
                    showWeaponUpgradeDialog(ss8, 7, "34300000", oyuncuSembol);
                }
            });
            ss9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 38.700.000
                    showWeaponUpgradeDialog(ss9, 8, "38700000", oyuncuSembol);
                }
            });
            ss10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 43.500.000
                    showWeaponUpgradeDialog(ss10, 9, "43500000", oyuncuSembol);
                }
            });
            ss11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 59.400.000
                    showWeaponUpgradeDialog(ss11, 10, "59400000", oyuncuSembol);
                }
            });
            ss12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 65.000.000
                    showWeaponUpgradeDialog(ss12, 11, "65000000", oyuncuSembol);
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Enables the button at full opacity only when the flag is exactly "0"; any other value
     * disables it at 0.3 alpha, and a null flag throws in equals and lands in the catch, which
     * disables it the same way.
     */
    private void updateButtonState(String statValue, ImageButton button) {
        try {
            if (statValue.equals("0")) {
                button.setEnabled(true);
                button.setAlpha(1f);
            } else {
                button.setEnabled(false);
                button.setAlpha(0.3f);
            }
        } catch (Exception e) {
            button.setEnabled(false);
            button.setAlpha(0.3f);
        }
    }

    /**
     * Builds a custom toast from the toast_solo layout with an image loaded by Glide from a
     * drawable id and the message text, placed at bottom center with a 20 pixel vertical offset.
     */
    private void showToast(String message, int logoid) {
        try {
            // The parent passed to inflate is looked up in this activity's own view tree; when
            // that id is not there findViewById returns null and the layout is inflated without a
            // parent.
            View toastLayout = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView toastImage = toastLayout.findViewById(R.id.toast4321solo1);
            TextView toastText = toastLayout.findViewById(R.id.toast4321solo2);
            // Glide puts the given drawable into the image, showing resim_hata instead if loading
            // fails.
            Glide.with(this).load(logoid).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastImage);
            toastText.setText(message);
            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Redraws the main screen from gizli_arg1 and gizli_arg2 and is called after each state
     * change. Field 0 of gizli_arg1 equal to "0" selects the setup layout; any other value selects
     * the stats layout, which shows fields 1 to 4 of gizli_arg1, both fields of gizli_arg2 and the
     * total from calculateTotalStrength.
     */
    private void refreshMainView() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String oyuncuSembol = prefs.getString("oyuncu_sembol", "HATA");
            String arg1 = prefs.getString("gizli_arg1", "0#0#0#0#0");
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            // All fields are read up front; only field 0 decides which layout is shown.
            String kurulduMu = GameUtils.getHashField(arg1, 0);
            String sifre = GameUtils.getHashField(arg1, 1);
            String alis = GameUtils.getHashField(arg1, 2);
            String getiri = GameUtils.getHashField(arg1, 3);
            String aktarilmis = GameUtils.getHashField(arg1, 4);
            String seviye = GameUtils.getHashField(arg2, 0);
            String guc = GameUtils.getHashField(arg2, 1);
            // Setup layout: only the event button's container is visible, the four action buttons
            // and the stats text are hidden, and the vektor_fetih image is loaded.
            if (kurulduMu.equals("0")) {
                eventButton.setEnabled(true);
                ((View) eventButton.getParent()).setVisibility(View.VISIBLE);
                headquartersButton.setEnabled(false);
                headquartersButton.setVisibility(View.GONE);
                transferButton.setVisibility(View.GONE);
                personnelButton.setVisibility(View.GONE);
                weaponButton.setVisibility(View.GONE);
                statsText.setVisibility(View.GONE);
                SpannableString spaS0 = GameUtils.styledText(getResources().getString(R.string.gizli_yok), "#a6001a", 0.9f);
                infoText.setText(TextUtils.concat(spaS0));
                try {
                    Glide.with(this).load(R.drawable.vektor_fetih).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(logoImage);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                // Stats layout hides the setup entry, so the setup cost cannot be charged again
                // until the headquarters wipe resets field 0.
                eventButton.setEnabled(false);
                ((View) eventButton.getParent()).setVisibility(View.GONE);
                headquartersButton.setEnabled(true);
                headquartersButton.setVisibility(View.VISIBLE);
                transferButton.setVisibility(View.VISIBLE);
                personnelButton.setVisibility(View.VISIBLE);
                weaponButton.setVisibility(View.VISIBLE);
                statsText.setVisibility(View.VISIBLE);
                // Each block has its own try, so a failure building the info text does not stop
                // the stats or the logo from updating.
                try {
                    SpannableString spaA0 = GameUtils.styledText(getResources().getString(R.string.gizli_label1), "#282828", 1f);
                    SpannableString spaA1 = GameUtils.styledText(getResources().getString(R.string.gizli_label2), "#282828", 1f);
                    SpannableString spaA2 = GameUtils.styledText(getResources().getString(R.string.gizli_label3), "#282828", 1f);
                    SpannableString spaA3 = GameUtils.styledText(getResources().getString(R.string.gizli_label4), "#282828", 1f);
                    SpannableString spaS0 = GameUtils.styledText(sifre, "#633517", 1f);
                    // Field 2 is shown through GameUtils.formatNumber, field 3 after a percent
                    // sign, and field 4 as stored, with the currency symbol.
                    SpannableString spaS1 = GameUtils.styledText(GameUtils.formatNumber(alis) + " " + oyuncuSembol, "#317f43", 1f);
                    SpannableString spaS2 = GameUtils.styledText("% " + getiri, "#00477e", 1f);
                    SpannableString spaS3 = GameUtils.styledText(aktarilmis + " " + oyuncuSembol, "#a6001a", 1f);
                    infoText.setText(TextUtils.concat(spaA0, spaS0, "\n", spaA1, spaS1, "\n", spaA2, spaS2, "\n", spaA3, spaS3));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    // The total is recomputed from gizli_arg2 and gizli_arg3 on every refresh
                    // rather than stored.
                    String kuvvet = GameUtils.formatNumber(String.valueOf(calculateTotalStrength()));
                    SpannableString spaA0 = GameUtils.styledText(getResources().getString(R.string.gizli_egitim0) + seviye, "#a6001a", 1f);
                    SpannableString spaA1 = GameUtils.styledText(getResources().getString(R.string.gizli_egitim1) + guc, "#004d33", 1f);
                    SpannableString spaA2 = GameUtils.styledText(getResources().getString(R.string.gizli_kuvvet).toUpperCase() + kuvvet, "#154889", 1f);
                    statsText.setText(TextUtils.concat(spaA0, "\n", spaA1, "\n\n", spaA2));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    Glide.with(this).load(R.drawable.gizli_logo).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(logoImage);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sums fixed costs for the checked boxes, 35000, 50000 and 70000, and appends the formatted
     * sum and the symbol to korumalar_gider. Example: boxes 1 and 3 give 105000 and all three give
     * 155000.
     */
    private String getGuardCostText(CheckBox xC1, CheckBox xC2, CheckBox xC3, String oyuncuSembol) {
        try {
            int toplamDeger = 0;
            if (xC1.isChecked()) {
                toplamDeger += 35000;
            }
            if (xC2.isChecked()) {
                toplamDeger += 50000;
            }
            if (xC3.isChecked()) {
                toplamDeger += 70000;
            }
            return getResources().getString(R.string.korumalar_gider) + GameUtils.formatNumber(String.valueOf(toplamDeger)) + " " + oyuncuSembol;
        } catch (Exception e) {
            // On any exception the same label is returned with a plain 0, so the cost line is
            // never left empty.
            return getResources().getString(R.string.korumalar_gider) + "0" + " " + oyuncuSembol;
        }
    }

    /**
     * Looks up the preference named oyunULKE followed by the ID and returns its field 0; only an
     * exception returns "@". When the key is absent, the fallback string goes through getHashField
     * instead.
     */
    private String getCountrySymbol(String ID) {
        String retime = "@";
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", Activity.MODE_PRIVATE);
            String gelenVeri = prefs.getString("oyunULKE"+ID, "HATA");
            return GameUtils.getHashField(gelenVeri, 0);
        } catch (Exception e) {
            return retime;
        }
    }

    /**
     * Weighted sum: each of the twelve gizli_arg3 flags times a fixed weight that rises from 12
     * for slot 0 to 88 for slot 11, plus 42 times field 1 of gizli_arg2. Example: slots 0 and 2
     * bought and field 1 equal to 5 give 12 + 28 + 210 = 250. Any parse failure makes the whole
     * result 0.
     */
    private long calculateTotalStrength() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String arg2 = prefs.getString("gizli_arg2", "0#0");
            String arg3 = prefs.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            long ss1Adet = 12 * Long.parseLong(GameUtils.getHashField(arg3,0));
            long ss2Adet = 21 * Long.parseLong(GameUtils.getHashField(arg3,1));
            long ss3Adet = 28 * Long.parseLong(GameUtils.getHashField(arg3,2));
            long ss4Adet = 35 * Long.parseLong(GameUtils.getHashField(arg3,3));
            long ss5Adet = 47 * Long.parseLong(GameUtils.getHashField(arg3,4));
            long ss6Adet = 49 * Long.parseLong(GameUtils.getHashField(arg3,5));
            long ss7Adet = 57 * Long.parseLong(GameUtils.getHashField(arg3,6));
            long ss8Adet = 65 * Long.parseLong(GameUtils.getHashField(arg3,7));
            long ss9Adet = 72 * Long.parseLong(GameUtils.getHashField(arg3,8));
            long ss10Adet = 79 * Long.parseLong(GameUtils.getHashField(arg3,9));
            long ss11Adet = 83 * Long.parseLong(GameUtils.getHashField(arg3,10));
            long ss12Adet = 88 * Long.parseLong(GameUtils.getHashField(arg3,11));
            // Field 1 of gizli_arg2, which training and the task button increase, counts 42 per
            // point.
            long efsaneAdet = 42 * Long.parseLong(GameUtils.getHashField(arg2,1));
            return ss1Adet + ss2Adet + ss3Adet + ss4Adet + ss5Adet + ss6Adet + ss7Adet + ss8Adet + ss9Adet + ss10Adet + ss11Adet + ss12Adet + efsaneAdet;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens Activity_oyun_ekran through GameUtils.openActivity instead of calling super, so the
     * default back behaviour does not run here; the on-screen back button reaches this same code
     * through onClick.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(Activity_gizli.this,  getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Dispatches the six main-screen buttons by id. Each branch applies the same 500 ms debounce
     * against the static timestamp before acting; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_activityggizli_geri) {
            try {
                // The timestamp is set before the action runs, so an action that throws still
                // starts a new 500 ms window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_activityggizli_merkez) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                showHeadquartersDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_activityggizli_etkinlik) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                showSetupDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_activityggizli_aktar) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                transferFunds();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_activityggizli_personel) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                showPersonnelDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_activityggizli_silah) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                showWeaponDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
