/*
 * Builds a game screen from saved settings: a status message, a day countdown, two figures derived
 * from population, and a vote list for the player's party and four other parties. All of this
 * state is read from one private preferences file. The key meclis_kontrol_sistem holds three
 * #-separated fields: a status flag (field 0), the player's vote count (field 1) and a lock count
 * in days (field 2). Each of five action dialogs reads that key when its button is confirmed,
 * rewrites field 2 and sometimes adds to field 1, then saves, dismisses, shows a toast and calls
 * updateUi. updateUi re-reads every key and rebuilds the texts and buttons. Every click handler
 * shares one static timestamp, so taps on different buttons also throttle each other.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.Locale;
import java.util.Objects;

/**
 * Silences lint for the default-locale formatting and for the concatenated strings passed to
 * setText throughout the class.
 */
@SuppressLint({"DefaultLocale", "SetTextI18n"})
public class Activity_meclis_sayfa extends AppCompatActivity implements View.OnClickListener
{
    // Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. It is static, so
    // it is shared by the screen buttons, the dialog confirm buttons and any other instance of
    // this activity. A tap is dropped when it comes less than 600 ms after the last accepted one.
    // For example, taps at 1000, 1400 and 1700 ms: the first is accepted, the second is dropped,
    // and the third is accepted because 1700 - 1000 = 700.
    private static long lastClickTime;
    // These view references are null until onCreate has run findViewById. updateUi and
    // setActionButtons dereference them, and the resulting failures are caught and logged.
    public ImageButton geriButon, detayButon;
    public Button yasaButon, vaatButon, mitingButon, tvButon, anketButon;
    public TextView aciklama, text1, text2;

    // Exposes the shared tap timestamp outside the class; it is the same static value that every
    // handler here compares against.
    public static long getLastClickTime() {return lastClickTime;}
    // Stores the new timestamp and returns that same value.
    public static long setLastClickTime(long time) {lastClickTime = time; return time;}

    // Takes the activity explicitly so callers holding only a reference, such as the anonymous
    // listeners below via Activity_meclis_sayfa.this, can trigger the private toast.
    public static void showToast(Activity_meclis_sayfa activity, String message, int picture)
    {activity.showCustomToast(message, picture);}

    // Rebuilds the whole screen from the saved preferences by delegating to the private updateUi
    // of the given activity.
    public static void refreshScreen(Activity_meclis_sayfa activity)
    {activity.updateUi();}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The language code saved under oyun_ayar_dil, with "en" when nothing is stored, becomes
        // the default locale. It also goes into the resource configuration before the layout is
        // inflated, so inflated views and later getString calls use that language.
        SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        String code = pref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Inflating happens only after the locale update; moving it above would show the layout in
        // the device language.
        setContentView(R.layout.activity_meclis_sayfa);
        // If any view id is missing, the exception is logged and the remaining fields stay null.
        // updateUi is still called afterwards and catches its own failures.
        try {
            aciklama = findViewById(R.id.xml_mecclisss_text_hint);
            text1 = findViewById(R.id.xml_mecclisss_text1);
            text2 = findViewById(R.id.xml_mecclisss_text2);
            geriButon = findViewById(R.id.xml_mecclisss_btngeri);
            yasaButon = findViewById(R.id.xml_mecclisss_btnyasa);
            vaatButon = findViewById(R.id.xml_mecclisss_btnvaat);
            mitingButon = findViewById(R.id.xml_mecclisss_btnmiting);
            tvButon = findViewById(R.id.xml_mecclisss_btntv);
            anketButon = findViewById(R.id.xml_mecclisss_btnanket);
            detayButon = findViewById(R.id.xml_mecclisss_btndetay);
            geriButon.setOnClickListener(this);
            yasaButon.setOnClickListener(this);
            vaatButon.setOnClickListener(this);
            mitingButon.setOnClickListener(this);
            tvButon.setOnClickListener(this);
            anketButon.setOnClickListener(this);
            detayButon.setOnClickListener(this);
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
        // First fill of the texts and button states; every dialog action later calls the same
        // method through refreshScreen.
        updateUi();
    }

    // Does not call super, so the activity is not closed by the default back handling. Instead
    // GameUtils.openActivity is asked to open Activity_oyun_ekran in this package. The on-screen
    // back button reaches the same path through onClick.
    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, this.getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(View view)
    {
        try {
            // Each branch applies the same 600 ms guard before its action; a dropped tap returns
            // without updating lastClickTime.
            if (view.getId() == R.id.xml_mecclisss_btngeri) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            else if (view.getId() == R.id.xml_mecclisss_btnyasa) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Each show method builds a fresh Dialog on every call; nothing keeps a reference
                // once it is dismissed.
                showYasaDialog();
            }
            else if (view.getId() == R.id.xml_mecclisss_btnvaat) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showVaatDialog();
            }
            else if (view.getId() == R.id.xml_mecclisss_btnmiting) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showMitingDialog();
            }
            else if (view.getId() == R.id.xml_mecclisss_btntv) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showTvDialog();
            }
            else if (view.getId() == R.id.xml_mecclisss_btnanket) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAnketDialog();
            }
            else if (view.getId() == R.id.xml_mecclisss_btndetay) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showDetayDialog();
            }
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    //Dialoglar---------------------------------------------------------------------------
    private void showYasaDialog()
    {
        try {
            // The confirm listener captures this preferences handle, but it reads the stored
            // string only at click time, so the value is current when the button is pressed.
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // Tema_Tam_Ekran is applied together with the transparent window background set below,
            // so only the content of the custom layout is drawn.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_yasa);
            // Cancelable, so back or an outside tap closes the dialog without touching the stored
            // data; saving happens only in the confirm handler.
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Spinner spinner = dialog.findViewById(R.id.xml_custom_yasa746);
            Button button = dialog.findViewById(R.id.xml_custom_yasa232);

            // Ten localized names fill the spinner. The handler below never reads the selection,
            // so every choice leads to the same random outcome.
            String[] spinnerItems = new String[] {
                    getResources().getString(R.string.yasalar_ad01),
                    getResources().getString(R.string.yasalar_ad02),
                    getResources().getString(R.string.yasalar_ad03),
                    getResources().getString(R.string.yasalar_ad04),
                    getResources().getString(R.string.yasalar_ad05),
                    getResources().getString(R.string.yasalar_ad06),
                    getResources().getString(R.string.yasalar_ad07),
                    getResources().getString(R.string.yasalar_ad08),
                    getResources().getString(R.string.yasalar_ad09),
                    getResources().getString(R.string.yasalar_ad10)
            };

            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            // The closed spinner uses the framework dropdown item layout, while the open list uses
            // the app's aps_spinner_background layout.
            adapterSpinner.setDropDownViewResource(R.layout.aps_spinner_background);
            spinner.setAdapter(adapterSpinner);

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        int kilitGun = GameUtils.randomInt(1, 5);
                        int oyArtisi = GameUtils.randomInt(1, 8);
                        // With no saved value the default "0#0#0" is used, so the vote count
                        // starts from 0.
                        String mecVeri = pref.getString("meclis_kontrol_sistem", "0#0#0");
                        String s2 = GameUtils.getField(mecVeri, 1);
                        // Field 1 is parsed as a long and the gain is added. For example, stored
                        // "1#40#0" with oyArtisi 6 gives s2 = "46". If field 1 is not a number,
                        // parseLong throws: nothing is saved, the dialog stays open and the error
                        // is only logged.
                        s2 = String.valueOf(Long.parseLong(s2) + oyArtisi);
                        String veri1 = GameUtils.replaceField(mecVeri, "#", 1, s2);
                        // Field 2 is overwritten, not added to, with the roll kilitGun (1 to 5 if
                        // randomInt includes both ends); updateUi reads it as the number of days
                        // the action buttons stay locked. The toast shows oyArtisi, the vote gain,
                        // not that wait.
                        String veri2 = GameUtils.replaceField(veri1, "#", 2, String.valueOf(kilitGun));
                        // A second getSharedPreferences call returns the same file. apply updates
                        // the in-memory values at once and writes to disk in the background, so
                        // the refreshScreen call below already sees the new string.
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                        editor.putString("meclis_kontrol_sistem", veri2); editor.apply();
                        // The dialog is dismissed before the toast and refresh, so the updated
                        // screen is visible behind the toast.
                        dialog.dismiss();
                        showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.oy_tamam)+" "+oyArtisi, R.drawable.resim_uygun);
                        refreshScreen(Activity_meclis_sayfa.this);
                    }
                    catch (Exception ex) {GameUtils.log(ex.getMessage());}
                }
            });
            // The dialog appears only after the listener is attached; if any setup step throws,
            // the outer catch logs the error and no dialog is shown.
            dialog.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    private void showVaatDialog()
    {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Same setup as the previous dialog with a different layout; the confirm button id is
            // looked up inside this dialog's own layout.
            dialog.setContentView(R.layout.custom_meclis_vaatler);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox check1 = dialog.findViewById(R.id.xml_vaatler_ch1);
            CheckBox check2 = dialog.findViewById(R.id.xml_vaatler_ch2);
            CheckBox check3 = dialog.findViewById(R.id.xml_vaatler_ch3);
            CheckBox check4 = dialog.findViewById(R.id.xml_vaatler_ch4);
            CheckBox check5 = dialog.findViewById(R.id.xml_vaatler_ch5);
            CheckBox check6 = dialog.findViewById(R.id.xml_vaatler_ch6);
            Button button = dialog.findViewById(R.id.xml_mitinghkkh_yap);

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        // At least one of the six boxes must be ticked. Which boxes are ticked has
                        // no effect on the rolls below. When none is ticked, an error toast
                        // appears and the dialog stays open. The tap still counts for the 600 ms
                        // guard, because lastClickTime was already updated.
                        if (!check1.isChecked() && !check2.isChecked() && !check3.isChecked() && !check4.isChecked() && !check5.isChecked() && !check6.isChecked()) {
                            showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.vaat_msg2), R.drawable.resim_hata);
                            return;
                        }

                        // In this dialog kilitGun (3 to 6) becomes the lock in field 2, and
                        // oyArtisi (7 to 12) is added to the vote count and shown in the
                        // toast.
                        int kilitGun = GameUtils.randomInt(3, 6);
                        int oyArtisi = GameUtils.randomInt(7, 12);
                        // The same read, add, replace and save sequence as in the first dialog,
                        // only with larger ranges.
                        String mecVeri = pref.getString("meclis_kontrol_sistem", "0#0#0");
                        String s2 = GameUtils.getField(mecVeri, 1);
                        s2 = String.valueOf(Long.parseLong(s2) + oyArtisi);
                        String veri1 = GameUtils.replaceField(mecVeri, "#", 1, s2);
                        String veri2 = GameUtils.replaceField(veri1, "#", 2, String.valueOf(kilitGun));
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                        editor.putString("meclis_kontrol_sistem", veri2); editor.apply();
                        dialog.dismiss();
                        // The two messages are joined by a newline, and the gain follows vaat_msg3
                        // with no space in between.
                        showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.vaat_msg1)+ "\n" + getResources().getString(R.string.vaat_msg3) + oyArtisi, R.drawable.resim_uygun);
                        refreshScreen(Activity_meclis_sayfa.this);
                    }
                    catch (Exception ex) {GameUtils.log(ex.getMessage());}
                }
            });
            dialog.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    private void showMitingDialog()
    {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Plain confirm dialog with no inputs; its only control is the button found below.
            dialog.setContentView(R.layout.custom_meclis_miting);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button button = dialog.findViewById(R.id.xml_mitinghkkh_yap);

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Here kilitGun (5 to 10) is the lock stored in field 2, and oyArtisi (5 to
                        // 12) is the vote gain added to field 1 and shown in the toast.
                        int kilitGun = GameUtils.randomInt(5, 10);
                        int oyArtisi = GameUtils.randomInt(5, 12);
                        String mecVeri = pref.getString("meclis_kontrol_sistem", "0#0#0");
                        String s2 = GameUtils.getField(mecVeri, 1);
                        s2 = String.valueOf(Long.parseLong(s2) + oyArtisi);
                        String veri1 = GameUtils.replaceField(mecVeri, "#", 1, s2);
                        String veri2 = GameUtils.replaceField(veri1, "#", 2, String.valueOf(kilitGun));
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                        editor.putString("meclis_kontrol_sistem", veri2); editor.apply();
                        dialog.dismiss();
                        // The toast shows the gain, not the new total; the total appears in the
                        // vote list after refreshScreen.
                        showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.meclis_miting1)+ " " + oyArtisi, R.drawable.resim_uygun);
                        refreshScreen(Activity_meclis_sayfa.this);
                    }
                    catch (Exception ex) {GameUtils.log(ex.getMessage());}
                }
            });
            dialog.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    private void showTvDialog()
    {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_tv);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Spinner spinner = dialog.findViewById(R.id.xml_customkonusma_ng899643);
            Button button = dialog.findViewById(R.id.xml_customkonusma_ng3331235);

            // Four localized options fill the spinner; as the handler shows, the choice is not
            // stored.
            String[] spinnerItems = new String[] {
                    getResources().getString(R.string.yasa_durum1),
                    getResources().getString(R.string.yasa_durum2),
                    getResources().getString(R.string.yasa_durum3),
                    getResources().getString(R.string.yasa_durum4)
            };

            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            adapterSpinner.setDropDownViewResource(R.layout.aps_spinner_background);
            spinner.setAdapter(adapterSpinner);

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        // kilitGun (1 to 7) becomes the lock in field 2, and oyArtisi (2 to 7) is
                        // the vote gain. The chosen spinner item is never read, so it does not
                        // change the outcome.
                        int kilitGun = GameUtils.randomInt(1, 7);
                        int oyArtisi = GameUtils.randomInt(2, 7);
                        String mecVeri = pref.getString("meclis_kontrol_sistem", "0#0#0");
                        String s2 = GameUtils.getField(mecVeri, 1);
                        s2 = String.valueOf(Long.parseLong(s2) + oyArtisi);
                        String veri1 = GameUtils.replaceField(mecVeri, "#", 1, s2);
                        String veri2 = GameUtils.replaceField(veri1, "#", 2, String.valueOf(kilitGun));
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                        editor.putString("meclis_kontrol_sistem", veri2); editor.apply();
                        dialog.dismiss();
                        showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.meclis_tv_tamam)+ " " + oyArtisi, R.drawable.resim_uygun);
                        refreshScreen(Activity_meclis_sayfa.this);
                    }
                    catch (Exception ex) {GameUtils.log(ex.getMessage());}
                }
            });
            // As in the other action dialogs, the refresh that follows a confirm also locks all
            // five action buttons, because field 2 is set to a positive roll.
            dialog.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    private void showAnketDialog()
    {
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_anket);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The poll dialog's confirm button is the only one that changes the lock without
            // changing votes.
            Button button = dialog.findViewById(R.id.xml_customannnket3);

            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        int kilitGun = GameUtils.randomInt(1, 3);
                        String mecVeri = pref.getString("meclis_kontrol_sistem", "0#0#0");
                        // Only field 2 is rewritten. For example, "1#46#0" with kilitGun 2 becomes
                        // "1#46#2", and the vote count is untouched.
                        String veri1 = GameUtils.replaceField(mecVeri, "#", 2, String.valueOf(kilitGun));
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                        editor.putString("meclis_kontrol_sistem", veri1); editor.apply();
                        dialog.dismiss();
                        // This roll is independent of the saved data and is not stored. Values of
                        // 55 and above show the success message with resim_uygun; lower values
                        // show meclis_anket_abc0 with resim_hata. If randomInt includes both ends,
                        // 46 of the 100 values give the success message.
                        int start = GameUtils.randomInt(1, 100);
                        if (start >= 55) {showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.meclis_anket_abc1), R.drawable.resim_uygun);}
                        else {showToast(Activity_meclis_sayfa.this, getResources().getString(R.string.meclis_anket_abc0), R.drawable.resim_hata);}
                        refreshScreen(Activity_meclis_sayfa.this);
                    }
                    catch (Exception ex) {GameUtils.log(ex.getMessage());}
                }
            });
            dialog.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    private void showDetayDialog()
    {
        try {
            // One paragraph, black and scaled to 0.9, forced to normal alignment so it reads from
            // the start side rather than centered.
            SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.kaynak_meclis1), "#000000", 0.9f);
            s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            InfoDialog dialog = new InfoDialog(Activity_meclis_sayfa.this, getResources());
            // The title is the localized meclis string in upper case, shown with the info vector
            // icon.
            dialog.show(true, getResources().getString(R.string.meclis).toUpperCase(), new SpannableString[]{s1}, R.drawable.vektor_bilgi);
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    //Arayüz yenile ve toast göster-------------------------------------------------------
    @SuppressLint("SetTextI18n")
    private void updateUi()
    {
        // Reads every preference the screen needs at once, then picks one of three layouts. If the
        // screen data is not enabled, it shows a closed notice. If status field 0 is not "1", it
        // shows a loss notice with a day count. Otherwise it shows the lock state, the countdown
        // and resource lines, and the vote list. The last three parts sit in separate try blocks,
        // so a bad value in one still lets the others render.
        try {
            SharedPreferences sp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            int i1 = 0;
            // Each key has its own default for a fresh save: "0" for counters, "1" for the date,
            // and zero-filled #-separated strings for the two vote records.
            String d1 = sp.getString("meclis_kritik", "0");
            String d2 = sp.getString("dunya_tarih", "1");
            String d3 = sp.getString("oyuncu_toplam_nufus", "0");
            String d4 = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            String d5 = sp.getString("dunya_meclis", "0");
            String d6 = sp.getString("meclis_kontrol_sistem", "0#0#0");
            // The three fields of the shared record: status flag, player vote count, lock days.
            String s1 = GameUtils.getField(d6, 0);
            String s2 = GameUtils.getField(d6, 1);
            String s3 = GameUtils.getField(d6, 2);
            // Party names for the player and the four other entries, with "-" when unset; they are
            // paired with vote counts in the list below.
            String s4 = sp.getString("meclis_partiler_oyuncu", "-");
            String s5 = sp.getString("meclis_partiler_mu1", "-");
            String s6 = sp.getString("meclis_partiler_mu2", "-");
            String s7 = sp.getString("meclis_partiler_mu3", "-");
            String s8 = sp.getString("meclis_partiler_mu4", "-");
            // Only the exact string "1" counts as enabled. Anything else hides every action
            // button, the hint and the vote list, leaves a three-part closed notice in text1, and
            // returns early.
            if (!d5.equals("1"))
            {
                setActionButtons(false);
                aciklama.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                SpannableString sa1 = GameUtils.styledText(getResources().getString(R.string.meclis_closed)+"\n", "#a6001a", 1.1f);
                SpannableString sa2 = GameUtils.styledText(getResources().getString(R.string.meclis579812_a1)+"\n", "#5c5c5b", 0.7f);
                SpannableString sa3 = GameUtils.styledText(getResources().getString(R.string.meclis579812_a2), "#5c5c5b", 0.7f);
                sa1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sa1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sa2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sa2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sa3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sa3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text1.setText(TextUtils.concat(sa1, sa2, sa3));
                return;
            }
            // Status field 0 must also be exactly "1". Otherwise the same controls are hidden and
            // the loss notice is shown instead.
            if (!s1.equals("1"))
            {
                setActionButtons(false);
                aciklama.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                SpannableString sa1 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kaybet1)+"\n", "#a6001a", 0.8f);
                SpannableString sa2 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kaybet2)+"\n", "#000000", 0.7f);
                SpannableString sa3 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kaybet3)+"\n", "#000000", 0.7f);
                // d1, the raw meclis_kritik value, is inserted as-is between adamlar_sure and the
                // day word.
                SpannableString sa4 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure)+d1+" "+getResources().getString(R.string.sadece_gun), "#000000", 0.7f);
                sa1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sa1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sa2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sa2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sa3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sa3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sa4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sa4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text1.setText(TextUtils.concat(sa1, sa2, sa3, sa4));
                return;
            }

            // A positive lock count greys out the five action buttons at 0.8 alpha and puts "N
            // days" on each one. The details button stays usable. With zero or a negative count,
            // setActionButtons(true) shows and enables them all. An unparsable count is only
            // logged, leaving the buttons as they were.
            int uygun = 0;
            try {
                uygun = Integer.parseInt(s3);
                if (uygun > 0) {
                    yasaButon.setEnabled(false); yasaButon.setAlpha(0.8f);
                    yasaButon.setText(TextUtils.concat(s3, " ", getResources().getString(R.string.sadece_gun)));
                    vaatButon.setEnabled(false); vaatButon.setAlpha(0.8f);
                    vaatButon.setText(TextUtils.concat(s3, " ", getResources().getString(R.string.sadece_gun)));
                    mitingButon.setEnabled(false); mitingButon.setAlpha(0.8f);
                    mitingButon.setText(TextUtils.concat(s3, " ", getResources().getString(R.string.sadece_gun)));
                    tvButon.setEnabled(false); tvButon.setAlpha(0.8f);
                    tvButon.setText(TextUtils.concat(s3, " ", getResources().getString(R.string.sadece_gun)));
                    anketButon.setEnabled(false); anketButon.setAlpha(0.8f);
                    anketButon.setText(TextUtils.concat(s3, " ", getResources().getString(R.string.sadece_gun)));
                    // The EKRAN_0 and EKRAN_1 log tags mark which branch ran.
                    GameUtils.log("EKRAN_0");
                }
                else {setActionButtons(true); GameUtils.log("EKRAN_1");}
            }
            catch (Exception ex) {GameUtils.log(ex.getMessage());}

            try {
                // Days left in a 365-day year. For example, if GameUtils.dayOfYear returns 100 for
                // the stored date, i1 = 265, and that number replaces the "11111" placeholder in
                // the localized text.
                i1 = 365-GameUtils.dayOfYear(d2);
                // Multiplying before dividing keeps precision in long arithmetic. A population of
                // 1,000,000 gives 490,000 here and 1,000,000 / 612 = 1,633 on the next line, with
                // the fraction dropped by integer division.
                long kaynak1 = Long.parseLong(d3) * 49 / 100;
                long kaynak2 = Long.parseLong(d3) / 612;
                SpannableString sb1 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kalan).replace("11111", String.valueOf(i1))+"\n", "#ce3500", 0.9f);
                SpannableString sb2 = GameUtils.styledText(getResources().getString(R.string.meclis_kaynak3), "#000000", 0.9f);
                SpannableString sb3 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(kaynak1))+"\n", "#00477e", 0.9f);
                SpannableString sb4 = GameUtils.styledText(getResources().getString(R.string.meclis_kaynak4), "#000000", 0.9f);
                SpannableString sb5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(kaynak2)), "#00477e", 0.9f);
                // Only the countdown line is aligned to the opposite side; the two resource lines
                // keep the default alignment.
                sb1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, sb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text1.setText(TextUtils.concat(sb1, sb2, sb3, sb4, sb5));
            }
            catch (Exception ex) {GameUtils.log(ex.getMessage());}

            try {
                // The centered heading is followed by the player's party in green with field 1 as
                // its vote count.
                SpannableString sc1 = GameUtils.styledText(getResources().getString(R.string.meclis579812_mevcut)+"\n", "#633517", 0.9f);
                SpannableString sc2 = GameUtils.styledText(s4 + " - " +s2+ " " + getResources().getString(R.string.meclis_oy)+"\n", "#004d33", 0.9f);
                // The four other parties are shown in red with fields 0 to 3 of
                // meclis_kontrol_yapayzeka; each name from s5 to s8 is paired with one of those
                // fields.
                SpannableString sc3 = GameUtils.styledText(s5 + " - " +GameUtils.getField(d4, 0)+ " " + getResources().getString(R.string.meclis_oy)+"\n", "#a6001a", 0.9f);
                SpannableString sc4 = GameUtils.styledText(s6 + " - " +GameUtils.getField(d4, 1)+ " " + getResources().getString(R.string.meclis_oy)+"\n", "#a6001a", 0.9f);
                SpannableString sc5 = GameUtils.styledText(s7 + " - " +GameUtils.getField(d4, 2)+ " " + getResources().getString(R.string.meclis_oy)+"\n", "#a6001a", 0.9f);
                SpannableString sc6 = GameUtils.styledText(s8 + " - " +GameUtils.getField(d4, 3)+ " " + getResources().getString(R.string.meclis_oy), "#a6001a", 0.9f);
                sc1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sc1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text2.setText(TextUtils.concat(sc1, sc2, sc3, sc4, sc5, sc6));
            }
            catch (Exception ex) {GameUtils.log(ex.getMessage());}
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    // Shows a short custom toast with an image and a message. Callers pass resim_uygun for success
    // and resim_hata for errors.
    private void showCustomToast(String message, int picture)
    {
        try {
            // The layout is inflated with a root looked up by id in this activity's view tree.
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);
            // Glide loads the drawable resource with a cross-fade and falls back to resim_hata if
            // loading fails.
            Glide.with(this).load(picture).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);
            text.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            // The toast is placed at the bottom center, lifted 20 pixels from the edge.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }

    //Düğmeleri aç/kapat----------------------------------------------------------
    private void setActionButtons(boolean active) {
        // Enables and shows, or disables and hides, all five action buttons and the details button
        // as a group. The details button's visibility is changed through its parent view, so its
        // whole container appears or disappears. The lock branch of updateUi does not use this
        // method, because it keeps the buttons visible with a day count.
        try {
            if (active) {
                yasaButon.setEnabled(true); vaatButon.setEnabled(true);
                mitingButon.setEnabled(true); tvButon.setEnabled(true);
                anketButon.setEnabled(true); detayButon.setEnabled(true);
                yasaButon.setVisibility(View.VISIBLE); vaatButon.setVisibility(View.VISIBLE);
                mitingButon.setVisibility(View.VISIBLE); tvButon.setVisibility(View.VISIBLE);
                anketButon.setVisibility(View.VISIBLE); ((View) detayButon.getParent()).setVisibility(View.VISIBLE);
            }
            else {
                yasaButon.setEnabled(false); vaatButon.setEnabled(false);
                mitingButon.setEnabled(false); tvButon.setEnabled(false);
                anketButon.setEnabled(false); detayButon.setEnabled(false);
                // GONE instead of INVISIBLE, so the hidden buttons take no space and the notice in
                // text1 can use the room.
                yasaButon.setVisibility(View.GONE); vaatButon.setVisibility(View.GONE);
                mitingButon.setVisibility(View.GONE); tvButon.setVisibility(View.GONE);
                anketButon.setVisibility(View.GONE); ((View) detayButon.getParent()).setVisibility(View.GONE);
            }
        }
        catch (Exception ex) {GameUtils.log(ex.getMessage());}
    }
}
