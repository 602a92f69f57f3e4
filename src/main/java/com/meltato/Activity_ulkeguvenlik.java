/*
 * Shows the country security screen and runs the player's security actions against one private
 * SharedPreferences file that holds the game state. The screen shows three protection levels, a
 * star rating and enemy counts, and offers three actions: buying protection levels, running an
 * operation against enemies, and sending units on patrol. Each action opens a Dialog whose action
 * button writes new values back to the same preferences and then calls refreshStatus, which
 * rebuilds the screen text from storage, so screen state lives in preferences rather than in
 * fields. Numbers are stored as strings and parsed on every read, and most parse failures are
 * caught and only logged, which skips the rest of that step. Clicks on the main buttons and the
 * dialog action buttons share one static 580 ms throttle.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * The activity is itself the click listener for all six main buttons, and onClick tells them apart
 * by view id.
 */
public class Activity_ulkeguvenlik extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It is static and shared
     * by every throttled button here, including the ones inside dialogs, so a tap on one button
     * blocks taps on any other button for 580 ms.
     */
    private static long lastClickTime;

    /**
     * These views are set in initViews and are null before it runs, so refreshStatus and the
     * dialogs that call it work only after onCreate has passed initViews.
     */
    public Button btnkamera, btnyuz, btnduvar, btnbaslat;
    public ImageButton btnasker, btnGeri;
    public TextView txtOrta, txtDevriye;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before any content view is set, or the platform throws, so
        // both window calls come before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //OYUN EKRAN SHARED
        final SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

        //DİL ÇEVİRİYORUZ
        String languageToLoad = sharedPrefs.getString("oyun_ayar_dil", "en"); // your language
        // The language code saved in preferences, default "en", becomes the default Locale and the
        // resource configuration. This happens before setContentView so the inflated layout and
        // every later getString use the chosen language.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_ulkeguvenlik);

        // initViews has to come first because refreshStatus writes into the views that it looks
        // up.
        initViews();
        refreshStatus();
    }


    /**
     * Looks up the screen views, makes this activity their click listener, and sets icons on the
     * three protection buttons. The whole body is in one try, so if an early lookup or listener
     * call throws, the later views get no listener or icon and the error is only logged.
     */
    private void initViews()
    {
        try
        {
            txtOrta = findViewById(R.id.xml_u761_guvenlik_textorta);
            txtDevriye = findViewById(R.id.xml_u761_guvenlik_textdevriye);
            btnGeri = findViewById(R.id.xml_u761_guvenlik_btngeri);
            btnbaslat = findViewById(R.id.xml_u761_guvenlik_btnbaslat);
            btnasker = findViewById(R.id.xml_u761_guvenlik_btnasker);
            btnkamera = findViewById(R.id.xml_u761_guvenlik_btn_a1);
            btnyuz = findViewById(R.id.xml_u761_guvenlik_btn_a2);
            btnduvar = findViewById(R.id.xml_u761_guvenlik_btn_a3);

            btnGeri.setOnClickListener(this);
            btnbaslat.setOnClickListener(this);
            btnasker.setOnClickListener(this);
            btnkamera.setOnClickListener(this);
            btnyuz.setOnClickListener(this);
            btnduvar.setOnClickListener(this);

            //button icon resize
            setScaledButtonIcon(btnkamera, R.drawable.kamera);
            // Each icon is scaled to 60 by 60 pixels and placed on the left side of its button,
            // before the text that refreshStatus sets later.
            setScaledButtonIcon(btnyuz, R.drawable.yuz);
            setScaledButtonIcon(btnduvar, R.drawable.beton_duvar);


            // The image load has its own try so a Glide failure is logged without undoing the
            // listeners set above. If loading fails, Glide shows resim_hata instead.
            try
            {
                Glide.with(this).load(R.drawable.devriye_resim).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnasker);

            } catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }

        } catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }


    @Override
    public void onClick(View v)
    {

        // Each branch runs the same throttle check before its action, so the order of these
        // branches does not matter, only the view id does.
        if (v.getId() == R.id.xml_u761_guvenlik_btngeri)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                // Example: if the last accepted click was at 10,000 ms, a tap at 10,400 gives 400,
                // which is below 580 and is ignored. A tap at 10,600 gives 600 and passes, and
                // lastClickTime then becomes 10,600.
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();

                    // This calls the overridden onBackPressed, so the on-screen back button and
                    // the system back both open the game screen.
                    onBackPressed();
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btnbaslat)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();
                        // The operation dialog only asks for confirmation. The enemy capture
                        // itself happens in resolveOperation after its button is pressed.
                        showOperationDialog();
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btnasker)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();

                    showPatrolDialog();
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a1)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();

                    // The first argument picks the preference key guvenlik_yontem1,
                    // guvenlik_yontem2 or guvenlik_yontem3, which are the keys refreshStatus
                    // weights by 22, 35 and 41. The second argument is the per-level cost as a
                    // digit string, which the dialog parses with Long.parseLong. The third
                    // argument is only the label shown in the dialog.
                    showProtectionUpgradeDialog(1, "526261", getResources().getString(R.string.guvenlik_kamera));
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a2)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();

                    showProtectionUpgradeDialog(2, "742367", getResources().getString(R.string.guvenlik_yuz));
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
        else if (v.getId() == R.id.xml_u761_guvenlik_btn_a3)
        {
            try
            {
                // mis-clicking prevention, using threshold long
                final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                long acilis = SystemClock.elapsedRealtime();
                if (acilis - lastClickTime < MIN_CLICK_INTERVAL) { return; }

                lastClickTime = SystemClock.elapsedRealtime();

                    showProtectionUpgradeDialog(3, "897486", getResources().getString(R.string.guvenlik_duvar));
            }
            catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }
        }
    }



    /**
     * Static access to the shared throttle time. setLastClickTime returns the value it stored, so
     * a caller can assign and use it in one expression.
     */
    public static long getLastClickTime()
    {
        return lastClickTime;
    }

    public static long setLastClickTime(long time)
    {
        lastClickTime = time;
        return time;
    }

    /**
     * These static helpers only forward to the private instance methods of the given activity.
     * That lets the anonymous listeners and static callers reach them through an explicit activity
     * reference.
     */
    public static void startOperation(Activity_ulkeguvenlik activity)
    {
        activity.resolveOperation();
    }

    public static void setSeekRowVisibilityStatic(Activity_ulkeguvenlik activity, SeekBar seek, TextView text, int visibility)
    {
        activity.setSeekRowVisibility(seek, text, visibility);
    }

    public static void updateSelectedValue(Activity_ulkeguvenlik activity, TextView text, int value)
    {
        activity.setSelectedValueText(text, value);
    }

    public static void refreshActivityStatus(Activity_ulkeguvenlik activity)
    {
        activity.refreshStatus();
    }

    /**
     * Rebuilds the protection button labels, the status text and the patrol text from preferences.
     * The dialogs call it after each write, so it has to read everything fresh instead of relying
     * on fields. A missing key reads as "0", while a stored value that is not a number throws, and
     * the exception is logged with the later views left as they were.
     */
    private void refreshStatus()
    {
        try
        {
            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            // sys_izin_devriye and sys_izin_dusman hold day counts. Zero means ready, and any
            // other value is shown as the days left.
            String divizyon_guvenlik = sharedPrefs.getString("sys_izin_devriye", "0");
            String dusmanlar_guvenlik = sharedPrefs.getString("sys_izin_dusman", "0");
            String ulke_dusman1 = sharedPrefs.getString("ulke_dusman1", "0");
            String ulke_dusman2 = sharedPrefs.getString("ulke_dusman2", "0");
            String ulke_dusman3 = sharedPrefs.getString("ulke_dusman3", "0");

            String guvenlik_yontem1 = sharedPrefs.getString("guvenlik_yontem1", "0");
            String guvenlik_yontem2 = sharedPrefs.getString("guvenlik_yontem2", "0");
            String guvenlik_yontem3 = sharedPrefs.getString("guvenlik_yontem3", "0");

            //mevcut güç
            long mevcut_guc1 = Long.parseLong(guvenlik_yontem1) * 22;
            // Each level is weighted by the kind of protection it belongs to. Example: levels 100,
            // 50 and 10 give 2,200 + 1,750 + 410 = 4,360.
            long mevcut_guc2 = Long.parseLong(guvenlik_yontem2) * 35;
            long mevcut_guc3 = Long.parseLong(guvenlik_yontem3) * 41;
            long guvenlik_toplam = mevcut_guc1 + mevcut_guc2 + mevcut_guc3;
            String sonuc_guvenlik = "";
            // Thresholds are checked from highest down, and each one is strict. 4,360 gets one
            // star, 5,001 gets two, 22,000 gets three, 40,001 gets four and 100,001 gets five. The
            // "-" branch is reached only when the total is negative.
            if(guvenlik_toplam > 100000) { sonuc_guvenlik = "★★★★★";} else if(guvenlik_toplam > 40000) { sonuc_guvenlik = "★★★★";} else if(guvenlik_toplam > 15000) { sonuc_guvenlik = "★★★";} else if(guvenlik_toplam > 5000) { sonuc_guvenlik = "★★";} else if(guvenlik_toplam >= 0) { sonuc_guvenlik = "★";} else { sonuc_guvenlik = "-"; }

            SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.guvenlik_kamera), "#000000", 0.90f);
            SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.guvenlik_yuz), "#000000", 0.90f);
            SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.guvenlik_duvar), "#000000", 0.90f);

            // Each button gets two lines: a black name line and a red level line. They are built
            // as separate spans because TextUtils.concat keeps each span's styling.
            SpannableString s4 = GameUtils.styledText(getResources().getString(R.string.invest_seviye) + guvenlik_yontem1, "#a02128", 0.90f);
            SpannableString s5 = GameUtils.styledText(getResources().getString(R.string.invest_seviye) + guvenlik_yontem2, "#a02128", 0.90f);
            SpannableString s6 = GameUtils.styledText(getResources().getString(R.string.invest_seviye) + guvenlik_yontem3, "#a02128", 0.90f);

            btnkamera.setText(TextUtils.concat(s1, "\n", s4));
            btnyuz.setText(TextUtils.concat(s2, "\n", s5));
            btnduvar.setText(TextUtils.concat(s3, "\n", s6));

            String son = getResources().getString(R.string.sadece_gun);
            SpannableString s1222 = GameUtils.styledText(getResources().getString(R.string.guvenlik_durum) + sonuc_guvenlik + "\n", "#154889", 0.90f);
            SpannableString s2222 = GameUtils.styledText(getResources().getString(R.string.dusman1) + ulke_dusman1 + "\n", "#a02128", 0.80f);
            SpannableString s3222 = GameUtils.styledText(getResources().getString(R.string.dusman2) + ulke_dusman2 + "\n", "#d4652f", 0.80f);
            SpannableString s4222 = GameUtils.styledText(getResources().getString(R.string.dusman3) + ulke_dusman3, "#7b5141", 0.80f);

            // The status block is four styled lines: the star rating followed by the three enemy
            // counts, each line in its own colour and size.
            txtOrta.setText(TextUtils.concat(s1222, s2222, s3222, s4222));

            // When no enemy wait is pending, the start button is enabled. Otherwise it is disabled
            // and its text is replaced by the remaining count and the day label, for example "7 "
            // followed by the sadece_gun string.
            if(Integer.parseInt(dusmanlar_guvenlik) == 0) // dusman saldırısı yoksa
            {
                btnbaslat.setEnabled(true);
            }
            else
            {
                btnbaslat.setEnabled(false);
                btnbaslat.setText(TextUtils.concat((dusmanlar_guvenlik), " ", son));
            }

            // Only exactly zero counts as ready here, while showPatrolDialog accepts any value of
            // zero or less. A non-number throws and is logged.
            if(Integer.parseInt(divizyon_guvenlik) == 0) // devriye hazır
            {
                SpannableString sonx = GameUtils.styledText(getResources().getString(R.string.maden_hazir), "#457725",  1.3f);
                txtDevriye.setText(TextUtils.concat(sonx));
            }
            else // devriye için hazır değil
            {
                SpannableString s1111 = GameUtils.styledText(getResources().getString(R.string.devriye_haz_devam) + "...", "#004d33",  1.2f);
                SpannableString s2111 = GameUtils.styledText(getResources().getString(R.string.devriye_haz_zaman), "#00477e", 1.2f);
                SpannableString s3111 = GameUtils.styledText(divizyon_guvenlik + " " + getResources().getString(R.string.sadece_gun), "#0b0b0d", 1.2f);

                txtDevriye.setText(TextUtils.concat(s1111, "\n", s2111, s3111));
            }
        }
        catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }




    /**
     * Back always opens the game screen through GameUtils and does not call super, so the system
     * back does not simply pop this activity.
     */
    @Override
    public void onBackPressed()
    {
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran"); // oyun ekrandan fırlat
    }


    /**
     * Runs the operation that captures enemies. It draws a random capture count for each of the
     * three enemy groups, pays a random reward for each captured enemy, lowers the stored counts
     * and sets an enemy wait in days. With no enemies stored it only shows the no_dusman message,
     * so it stays correct even if it is reached while the start button is disabled.
     */
    private void resolveOperation()
    {
        try
        {
            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String toplampara = sharedPrefs.getString("oyuncu_toplam_para", "0");
            String oyuncu_sembol = sharedPrefs.getString("oyuncu_sembol", "@");

            String ulke_dusman1 = sharedPrefs.getString("ulke_dusman1", "0");
            String ulke_dusman2 = sharedPrefs.getString("ulke_dusman2", "0");
            String ulke_dusman3 = sharedPrefs.getString("ulke_dusman3", "0");

            long o_toplampara = Long.parseLong(toplampara);
            // The groups are summed as longs, so a single group above zero is enough to start the
            // operation.
            long toplamdusman = Long.parseLong(ulke_dusman1) + Long.parseLong(ulke_dusman2) + Long.parseLong(ulke_dusman3);

            if(toplamdusman > 0) // en az bir düşman varsa
            {
                // DÜŞMANLAR ELE GEÇİRİLİYOR işlem başlıyor
                int dusman_1_hesap = GameUtils.randomInt(Math.min(1, Integer.parseInt(ulke_dusman1)), Integer.parseInt(ulke_dusman1) + 0);
                // The lower bound is min(1, n). A group of 5 draws from 1 up to 5 within
                // GameUtils.randomInt's range, and an empty group draws from 0 to 0. The group
                // counts are parsed again as int here, so a stored value too large for an int
                // throws and is logged before anything is written.
                int dusman_2_hesap = GameUtils.randomInt(Math.min(1, Integer.parseInt(ulke_dusman2)), Integer.parseInt(ulke_dusman2) + 0);
                int dusman_3_hesap = GameUtils.randomInt(Math.min(1, Integer.parseInt(ulke_dusman3)), Integer.parseInt(ulke_dusman3) + 0);

                long yakalanan_dusman = dusman_1_hesap + dusman_2_hesap + dusman_3_hesap;

                // The per-enemy reward is itself randomised. The upper bound is first drawn from
                // 21,573 to 33,652, and then the reward is drawn from 1,341 to that bound. The int
                // reward is widened to long when it is multiplied by the long capture total, so
                // the product is a long.
                long kazan_miktar = GameUtils.randomInt(1341, GameUtils.randomInt(21573, 33652)) * yakalanan_dusman;

                long oyuncu_yeni_para = o_toplampara + kazan_miktar;

                // This wait is saved under sys_izin_dusman, and refreshStatus uses any value other
                // than zero to disable the start button.
                int dusman_bekleme = GameUtils.randomInt(5, 19);


                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(oyuncu_yeni_para));
                editor.putString("ulke_dusman1", String.valueOf(Long.parseLong(ulke_dusman1) - dusman_1_hesap));
                editor.putString("ulke_dusman2", String.valueOf(Long.parseLong(ulke_dusman2) - dusman_2_hesap));
                editor.putString("ulke_dusman3", String.valueOf(Long.parseLong(ulke_dusman3) - dusman_3_hesap));
                editor.putString("sys_izin_dusman", String.valueOf(dusman_bekleme));
                // All four keys go into one editor and are saved with apply. The in-memory
                // preferences change at once, so the refresh that follows already reads the new
                // values.
                editor.apply();


                String text_oran = getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(kazan_miktar)) + " "+ oyuncu_sembol;

                String netyakalananlar = getResources().getString(R.string.yakalanan_guv) + yakalanan_dusman;
                String mesajlistecek = text_oran + "\n" + netyakalananlar;
                // The result popup is not cancelable, so the player has to press its close button,
                // which also refreshes the screen.
                showResultPopup(false, mesajlistecek, "#317f43");
            }
            else
            {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.no_dusman));
            }

        } catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }



    /**
     * Shows the dialog that buys protection levels for the method given by yontem_no. Its three
     * buttons buy 1, 10 or 20 levels at 1, 10 or 20 times the parsed unit cost. The level, balance
     * and cost are read once when the dialog opens, and each button later writes the values
     * computed at that moment.
     */
    public void showProtectionUpgradeDialog(int yontem_no, String maliyet_c, String ButtonText2)
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//before
            dialog.setContentView(R.layout.custom_korumalar2);
            dialog.setCancelable(true);

            // requireNonNull turns a missing window into a NullPointerException. The outer catch
            // logs it and the dialog is not shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // elements
            TextView txtBilgi = dialog.findViewById(R.id.xml_alert_koruma_textbilgi);
            TextView txtBilgi2 = dialog.findViewById(R.id.xml_alert_koruma_ekstra);
            Button bqx1 = dialog.findViewById(R.id.xml_alert_koruma_xx1);
            Button bqx10 = dialog.findViewById(R.id.xml_alert_koruma_xx10);
            Button bqx20 = dialog.findViewById(R.id.xml_alert_koruma_xx20);
            txtBilgi2.setText(getResources().getString(R.string.guvenlik_pop_bilgi));

            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String toplampara = sharedPrefs.getString("oyuncu_toplam_para", "0");
            String oyuncu_sembol = sharedPrefs.getString("oyuncu_sembol", "HATA");
            // The key is built as "guvenlik_yontem" plus the method number, so it matches the keys
            // that refreshStatus reads.
            String guvenlik_yontem = sharedPrefs.getString("guvenlik_yontem" + yontem_no + "", "0");

            long mevcut_seviye = Long.parseLong(guvenlik_yontem);
            long o_toplampara = Long.parseLong(toplampara);
            long xx1 = Long.parseLong(maliyet_c);
            long xx10 = Long.parseLong(maliyet_c) * 10;
            // Example with a unit cost of 100 and a balance of 1,500: the costs are 100, 1,000 and
            // 2,000, which leave 1,400, 500 and -500.
            long xx20 = Long.parseLong(maliyet_c) * 20;

            long kalanpara_xx1 = o_toplampara - xx1;
            long kalanpara_xx10 = o_toplampara - xx10;
            long kalanpara_xx20 = o_toplampara - xx20;

            // A button is enabled only when the purchase leaves a balance above zero, so an amount
            // that would leave exactly zero is disabled too. In the example, the ×20 button is
            // dimmed to 0.30 alpha and disabled.
            if(kalanpara_xx1 > 0) { bqx1.setAlpha(1f); bqx1.setEnabled(true); } else { bqx1.setAlpha(0.30f); bqx1.setEnabled(false); }
            if(kalanpara_xx10 > 0) { bqx10.setAlpha(1f); bqx10.setEnabled(true); } else { bqx10.setAlpha(0.30f); bqx10.setEnabled(false); }
            if(kalanpara_xx20 > 0) { bqx20.setAlpha(1f); bqx20.setEnabled(true); } else { bqx20.setAlpha(0.30f); bqx20.setEnabled(false); }

            SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.koruma_seviye), "#7b5141", 1.1f);
            SpannableString s2 = GameUtils.styledText("( " + ButtonText2 + " )", "#154889", 0.90f);
            // The info text shows the cost of a single level only. The ×10 and ×20 prices are not
            // shown.
            SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(xx1)) + " " + oyuncu_sembol, "#a02128", 0.80f);
            txtBilgi.setText(TextUtils.concat(s1, "\n", s2, "\n", s3));

            bqx1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    try {
                        // mis-clicking prevention, using threshold long
                        final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                        long acilis = SystemClock.elapsedRealtime();
                        // This check uses the same static lastClickTime as the main screen, so
                        // pressing a buy button within 580 ms of the tap that opened the dialog is
                        // ignored.
                        if (acilis - lastClickTime < MIN_CLICK_INTERVAL) return;

                        lastClickTime = SystemClock.elapsedRealtime();
                        try {

                            // The new level is the level read when the dialog opened plus the
                            // amount bought.
                            long yeni_o_seviye = (mevcut_seviye + 1);

                            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();

                            // The balance and the level are saved together in one apply, so a
                            // reader of the in-memory preferences does not see one without the
                            // other.
                            editor.putString("oyuncu_toplam_para", String.valueOf(kalanpara_xx1));
                            editor.putString("guvenlik_yontem" + yontem_no + "", String.valueOf(yeni_o_seviye));
                            editor.apply();

                            dialog.dismiss();
                            // The dialog is dismissed first, and then the screen is rebuilt from
                            // the values just saved.
                            refreshActivityStatus(Activity_ulkeguvenlik.this);

                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());

                        }
                    } catch (Exception e) {
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            });
            bqx10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // mis-clicking prevention, using threshold long
                        final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                        long acilis = SystemClock.elapsedRealtime();
                        if (acilis - lastClickTime < MIN_CLICK_INTERVAL) return;

                        lastClickTime = SystemClock.elapsedRealtime();
                        try {

                            // Same flow as the single-level button, but it adds 10 levels and
                            // saves the balance computed with the ×10 cost.
                            long yeni_o_seviye = (mevcut_seviye + 10);

                            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();

                            editor.putString("oyuncu_toplam_para", String.valueOf(kalanpara_xx10));
                            editor.putString("guvenlik_yontem" + yontem_no + "", String.valueOf(yeni_o_seviye));
                            editor.apply();

                            dialog.dismiss();
                            refreshActivityStatus(Activity_ulkeguvenlik.this);

                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());

                        }
                    } catch (Exception e) {
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            });
            bqx20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // mis-clicking prevention, using threshold long
                        final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                        long acilis = SystemClock.elapsedRealtime();
                        if (acilis - lastClickTime < MIN_CLICK_INTERVAL) return;

                        lastClickTime = SystemClock.elapsedRealtime();
                        try {

                            // Same flow again, adding 20 levels and saving the balance computed
                            // with the ×20 cost.
                            long yeni_o_seviye = (mevcut_seviye + 20);

                            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();

                            editor.putString("oyuncu_toplam_para", String.valueOf(kalanpara_xx20));
                            editor.putString("guvenlik_yontem" + yontem_no + "", String.valueOf(yeni_o_seviye));
                            editor.apply();

                            dialog.dismiss();
                            refreshActivityStatus(Activity_ulkeguvenlik.this);

                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());

                        }
                    } catch (Exception e) {
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            });


            dialog.show();

        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }

    }




    /**
     * Shows a text-only result popup in the given colour. durum controls whether back or an
     * outside tap can close it, and the close button dismisses the popup and then refreshes the
     * screen.
     */
    public void showResultPopup(boolean durum, String text, String renk)
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //before
            dialog.setContentView(R.layout.popup_olay_isyan);
            dialog.setCancelable(durum);

            // elements
            Button btnKapat = dialog.findViewById(R.id.xml_popupSISTEMbtn);
            TextView txtBilgi = dialog.findViewById(R.id.xml_popupSISTEMtext);

            txtBilgi.setText(text);
            // renk has to be a colour string that Color.parseColor accepts, such as "#317f43". Any
            // other value throws, the catch logs it, and the popup is never shown.
            txtBilgi.setTextColor(Color.parseColor(renk));

            btnKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    refreshActivityStatus(Activity_ulkeguvenlik.this);
                }
            });

            dialog.show();

        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }



    /**
     * Uses the same popup layout as showResultPopup and also loads drawableid into its image view.
     * Its close button only dismisses the popup and does not refresh the screen, because the
     * callers use it for messages that change no state.
     */
    public void showPopupWithImage(boolean durum, String text, String renk, int drawableid)
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //before
            dialog.setContentView(R.layout.popup_olay_isyan);
            dialog.setCancelable(durum);

            // elements
            Button btnKapat = dialog.findViewById(R.id.xml_popupSISTEMbtn);
            ImageView imgGonder = dialog.findViewById(R.id.xml_popupSISTEMresim);
            TextView txtBilgi = dialog.findViewById(R.id.xml_popupSISTEMtext);

            txtBilgi.setText(text);
            txtBilgi.setTextColor(Color.parseColor(renk));
            // Glide failures are caught here so the text popup still opens. If the load fails,
            // Glide shows resim_hata.
            try
            {
                // resmi basalım
                Glide.with(this).load(drawableid).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgGonder);

            } catch (Exception e)
            {
                GameUtils.logMessage(e.getMessage());
            }

            btnKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }



    /**
     * Replaces the button's left compound drawable with a 60 by 60 pixel copy of the resource,
     * with filtering turned on.
     */
    private void setScaledButtonIcon(Button button, int iconResId) {

        try
        {
            // The cast works only for bitmap resources. A drawable of any other type throws, the
            // catch logs it, and the button keeps whatever icon it had.
            Bitmap icon = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), iconResId, null)).getBitmap();

            // Scale icons to the LayoutSize
            Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, 60, 60, true));
            // Set icons to the TextView
            button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }
        catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }



    /**
     * Shows the dialog that confirms an operation. Its start button is live only when the stored
     * enemy counts add up to more than zero, and pressing it closes the dialog and runs
     * resolveOperation.
     */
    public void showOperationDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//before
            dialog.setContentView(R.layout.custom_operasyon_yap);
            dialog.setCancelable(true);

            // elements
            Spinner spnZaman = dialog.findViewById(R.id.xml_cus_opera_k2);
            Button btnBaslat = dialog.findViewById(R.id.xml_cus_opera_btn);

            String[] items = new String[]
            {
                    getResources().getString(R.string.bb_operasyon_zaman1),
                    getResources().getString(R.string.bb_operasyon_zaman2),
                    getResources().getString(R.string.bb_operasyon_zaman3)
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            spnZaman.setAdapter(adapter);


            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String ulke_dusman1 = sharedPrefs.getString("ulke_dusman1", "0");
            String ulke_dusman2 = sharedPrefs.getString("ulke_dusman2", "0");
            String ulke_dusman3 = sharedPrefs.getString("ulke_dusman3", "0");

            // This sum uses the same three keys as resolveOperation, so the button state and the
            // later check agree unless the preferences change in between.
            long toplamdusman = Long.parseLong(ulke_dusman1) + Long.parseLong(ulke_dusman2) + Long.parseLong(ulke_dusman3);

            if(toplamdusman > 0)
            {
                btnBaslat.setAlpha(1f);
                btnBaslat.setEnabled(true);
            }
            else
            {
                btnBaslat.setAlpha(0.40f);
                btnBaslat.setEnabled(false);
                btnBaslat.setText(getResources().getString(R.string.no_dusman));
            }

            btnBaslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // mis-clicking prevention, using threshold long
                        final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                        long acilis = SystemClock.elapsedRealtime();
                        if (acilis - lastClickTime < MIN_CLICK_INTERVAL) return;

                        lastClickTime = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                        // startOperation forwards to resolveOperation, which checks the enemy
                        // total again before changing anything.
                        startOperation(Activity_ulkeguvenlik.this);
                    } catch (Exception e) {
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            });


            dialog.show();

        } catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }

    }



    /**
     * Shows the patrol dialog. If no patrol wait is pending, the player picks unit counts with
     * three seek bars whose maximums are the owned counts, and confirming saves the patrol, takes
     * those units from the stored totals and sets a wait of 12 to 20 days. If a wait is pending,
     * the controls are hidden and a report of the units on patrol is shown instead.
     */
    public void showPatrolDialog()
    {
        try
        {


            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//before
            dialog.setContentView(R.layout.custom_operasyon_devriye);
            dialog.setCancelable(true);


            // elements
            CheckBox chpiyade = dialog.findViewById(R.id.xml_dev_ch1);
            CheckBox chsovyet = dialog.findViewById(R.id.xml_dev_ch2);
            CheckBox chroket = dialog.findViewById(R.id.xml_dev_ch3);
            SeekBar skpiyade = dialog.findViewById(R.id.xml_dev_seek1);
            SeekBar sksovyet = dialog.findViewById(R.id.xml_dev_seek2);
            SeekBar skroket = dialog.findViewById(R.id.xml_dev_seek3);
            TextView txtpiyade = dialog.findViewById(R.id.xml_dev_detay1);
            TextView txtsovyet = dialog.findViewById(R.id.xml_dev_detay2);
            TextView txtroket = dialog.findViewById(R.id.xml_dev_detay3);
            TextView txtbilgi = dialog.findViewById(R.id.xml_dev_ust);
            Button btnCozum = dialog.findViewById(R.id.xml_dev_uygula);

            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String devriye_sure = sharedPrefs.getString("sys_izin_devriye", "0");
            // asker_devriye holds four '#'-separated fields: three unit counts and a flag, where
            // "0" means no patrol is out. oyuncu_tum_birimler holds fifteen '-'-separated counts,
            // and this dialog uses fields 0, 5 and 8.
            String divizyon_askerh = sharedPrefs.getString("asker_devriye", "0#0#0#0");
            String tumbirimler = sharedPrefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            // Field 0 feeds the first seek bar, field 5 the second and field 8 the third. The
            // confirm handler later subtracts from these same indexes.
            String mevcut_tabur_sayisi = GameUtils.getDashPart(tumbirimler, 0);
            String mevcut_piyade_sayisi = GameUtils.getDashPart(tumbirimler, 5);
            String mevcut_mese_sayisi = GameUtils.getDashPart(tumbirimler, 8);

            // Parts 0 to 2 are the counts currently on patrol, and they are shown only in the
            // not-ready branch.
            String divizyon_piyade = GameUtils.getHashPart(divizyon_askerh, 0);
            String divizyon_sovyet = GameUtils.getHashPart(divizyon_askerh, 1);
            String divizyon_roket = GameUtils.getHashPart(divizyon_askerh, 2);


            // Any wait of zero or less counts as ready. A stored value that is not a number
            // throws, and the outer catch then skips showing the dialog.
            if (Integer.parseInt(devriye_sure) <= 0) // Devriye hazır ise dizi ayarlarını gösteriyoruz
            {


                txtbilgi.setText(getResources().getString(R.string.devriye_haz_info));

                try
                {
                    // Each maximum falls back to 0 on a bad or missing field, so that slider can
                    // only select 0 and does not stop the dialog from opening.
                    skpiyade.setMax(Integer.parseInt(mevcut_tabur_sayisi));
                } catch (Exception e)
                {
                    skpiyade.setMax(0);
                }
                try
                {
                    sksovyet.setMax(Integer.parseInt(mevcut_piyade_sayisi));
                } catch (Exception e)
                {
                    sksovyet.setMax(0);
                }
                try
                {
                    skroket.setMax(Integer.parseInt(mevcut_mese_sayisi));
                } catch (Exception e)
                {
                    skroket.setMax(0);
                }

                // Checking or unchecking shows or hides that unit's seek bar and its label
                // together.
                chpiyade.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setSeekRowVisibilityStatic(Activity_ulkeguvenlik.this, skpiyade, txtpiyade, (chpiyade.isChecked()) ? View.VISIBLE : View.GONE);
                    }
                });
                chsovyet.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setSeekRowVisibilityStatic(Activity_ulkeguvenlik.this, sksovyet, txtsovyet, (chsovyet.isChecked()) ? View.VISIBLE : View.GONE);
                    }
                });
                chroket.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setSeekRowVisibilityStatic(Activity_ulkeguvenlik.this, skroket, txtroket, (chroket.isChecked()) ? View.VISIBLE : View.GONE);
                    }
                });

                // The labels start at 0 to match the seek bars' starting progress, before any
                // slider is moved.
                setSelectedValueText(txtpiyade, 0);
                setSelectedValueText(txtsovyet, 0);
                setSelectedValueText(txtroket, 0);


                skpiyade.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) // kaydırıldığı anda oluyor burası
                    {
                        try
                        {
                            // onProgressChanged fires for drags and for progress changes made in
                            // code, so the label always follows the bar.
                            updateSelectedValue(Activity_ulkeguvenlik.this, txtpiyade, i);
                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar)
                    {
                    }
                });
                sksovyet.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) // kaydırıldığı anda oluyor burası
                    {
                        try
                        {
                            updateSelectedValue(Activity_ulkeguvenlik.this, txtsovyet, i);
                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar)
                    {
                    }
                });
                skroket.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) // kaydırıldığı anda oluyor burası
                    {
                        try
                        {
                            updateSelectedValue(Activity_ulkeguvenlik.this, txtroket, i);
                        } catch (Exception e) {
                            GameUtils.logMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar)
                    {
                    }
                });

                btnCozum.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            // mis-clicking prevention, using threshold long
                            final long MIN_CLICK_INTERVAL = 580; // ayarlanacak süre belirtilecek in millis
                            long acilis = SystemClock.elapsedRealtime();
                            if (acilis - lastClickTime < MIN_CLICK_INTERVAL) return;

                            lastClickTime = SystemClock.elapsedRealtime();
                            // The new patrol wait in days is drawn before any checks, but it is
                            // saved only if the patrol is actually sent.
                            int divizyon_guvenlik = GameUtils.randomInt(12, 20);// güvenlik devriye zamanını belirliyoruz
                            SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

                            // The patrol record and unit totals are read again at click time
                            // rather than reused from when the dialog opened.
                            String divizyon_askerh = sharedPrefs.getString("asker_devriye", "0#0#0#0");
                            String tumbirimler = sharedPrefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

                            // Only a flag of exactly "0" allows a new patrol. Any other value,
                            // including a record with too few fields, leads to the durum_hata
                            // popup below.
                            String divizyon_askerh_devriye_mi = GameUtils.getHashPart(divizyon_askerh, 3);

                            // If the total of the three sliders is zero, nothing is sent and the
                            // savas_birim_sec popup asks the player to pick units.
                            long mevcutdegerler_toplami = skpiyade.getProgress() + sksovyet.getProgress() + skroket.getProgress(); // toplam birimleri hesaplıyoruz

                            if(divizyon_askerh_devriye_mi.equals("0")) // asker_devriye diye bir tabloda devriye hazır mı diyoruz. 0 ise devriyede değil demek.
                            {
                                if(mevcutdegerler_toplami > 0) // toplam 1 parça bile olsa örgüt göndersin
                                {
                                    String mevcut_tabur_sayisi = GameUtils.getDashPart(tumbirimler, 0);
                                    String mevcut_piyade_sayisi = GameUtils.getDashPart(tumbirimler, 5);
                                    String mevcut_mese_sayisi = GameUtils.getDashPart(tumbirimler, 8);

                                    // Example: with sliders at 3, 0 and 2 the record becomes
                                    // "3#0#2#1", and the trailing 1 marks the patrol as out.
                                    String yeni_devriye_kaydi = String.valueOf(skpiyade.getProgress()) + "#" + String.valueOf(sksovyet.getProgress()) + "#" + String.valueOf(skroket.getProgress()) + "#1";

                                    // Example: stored fields 0, 5 and 8 of 10, 4 and 2, minus
                                    // sliders of 3, 0 and 2, become 7, 4 and 0. The sliders'
                                    // maximums were the stored counts, so each result stays at
                                    // zero or above as long as the stored counts did not drop
                                    // after the dialog opened.
                                    long devriye_tabur_sayisi_azalt = Long.parseLong(mevcut_tabur_sayisi) - skpiyade.getProgress();
                                    long devriye_piyade_sayisi_azalt = Long.parseLong(mevcut_piyade_sayisi) - sksovyet.getProgress();
                                    long devriye_mese_sayisi_azalt = Long.parseLong(mevcut_mese_sayisi) - skroket.getProgress();

                                    GameUtils.logMessage("Yeni Kayıt : " + yeni_devriye_kaydi);
                                    GameUtils.logMessage("ASKER 1 : " + tumbirimler);

                                    tumbirimler = GameUtils.replacePart(tumbirimler, "-", 0, Long.toString(devriye_tabur_sayisi_azalt));
                                    tumbirimler = GameUtils.replacePart(tumbirimler, "-", 5, Long.toString(devriye_piyade_sayisi_azalt));
                                    tumbirimler = GameUtils.replacePart(tumbirimler, "-", 8, Long.toString(devriye_mese_sayisi_azalt));

                                    GameUtils.logMessage("ASKER 2 : " + tumbirimler);

                                    SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                                    editor.putString("asker_devriye", yeni_devriye_kaydi);
                                    editor.putString("sys_izin_devriye", String.valueOf(divizyon_guvenlik));
                                    editor.putString("oyuncu_tum_birimler", tumbirimler);
                                    // The patrol record, the wait and the reduced unit totals are
                                    // saved with one apply. The refresh that follows then shows
                                    // the new wait on the main screen.
                                    editor.apply();

                                    dialog.dismiss();
                                    refreshActivityStatus(Activity_ulkeguvenlik.this);

                                }
                                else // eğer birim seçilmezse toplamı bu olursa
                                {
                                    showPopupWithImage(false, getResources().getString(R.string.savas_birim_sec), "#a6001a", R.drawable.resim_hata);
                                }

                            }
                            else // devriyeye asker gönderildiyse
                            {
                                // A patrol is already out, so a second one is refused.
                                showPopupWithImage(false, getResources().getString(R.string.durum_hata), "#a6001a", R.drawable.resim_hata);
                            }
                        } catch (Exception e)
                        {
                            GameUtils.logMessage(e.getMessage());
                        }
                    }
                });

            } // 0 olduğu durumda
            else // devriye için hazır değil
            {

                // Report shown while the wait is pending: a header and then the three unit counts
                // currently on patrol, each formatted by GameUtils.formatNumber.
                SpannableString s1111 = GameUtils.styledText("★★★ " + getResources().getString(R.string.devriye_haz_rapor) + " ★★★", "#a02128", 1.3f);
                SpannableString s2111 = GameUtils.styledText(getResources().getString(R.string.devriye_haz_eleman), "#172035", 1.2f);
                SpannableString s3111 = GameUtils.styledText("➡ " + getResources().getString(R.string.devriye_piyade), "#09568d", 1.2f);
                SpannableString s4111 = GameUtils.styledText("➡ " + getResources().getString(R.string.savas_envanter1), "#09568d", 1.2f);
                SpannableString s5111 = GameUtils.styledText("➡ " + getResources().getString(R.string.savas_envanter4), "#09568d", 1.2f);

                txtbilgi.setText(TextUtils.concat(s1111, "\n\n", s2111, "\n", s3111, GameUtils.styledText(" (" + GameUtils.formatNumber(divizyon_piyade) + ")", "#901E1D", 1.2f), "\n", s4111, GameUtils.styledText(" (" + GameUtils.formatNumber(divizyon_sovyet) + ")", "#901E1D", 1.2f), "\n", s5111, GameUtils.styledText(" (" + GameUtils.formatNumber(divizyon_roket) + ")", "#901E1D", 1.2f)));

                // The selection controls and the confirm button are hidden, so nothing can be sent
                // while a patrol is pending.
                setSeekRowVisibility(skpiyade, txtpiyade, View.GONE);
                setSeekRowVisibility(sksovyet, txtsovyet, View.GONE);
                setSeekRowVisibility(skroket, txtroket, View.GONE);
                chpiyade.setVisibility(View.GONE);
                chsovyet.setVisibility(View.GONE);
                chroket.setVisibility(View.GONE);
                btnCozum.setVisibility(View.GONE);


            }




            dialog.show();




        } catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }

    }




    /**
     * Sets the label to the savas_secilen prefix followed by the formatted value. If formatting
     * throws, it shows the prefix followed by the literal HATA instead.
     */
    private void setSelectedValueText(TextView text, int value)
    {
        try
        {
            text.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + GameUtils.formatNumber(String.valueOf(value))));
        } catch (Exception e)
        {
            text.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "HATA"));
        }

    }

    /**
     * Sets the same visibility on a seek bar and its label, so the two always change together.
     */
    private void setSeekRowVisibility(SeekBar seek, TextView text, int visibility)
    {
        try
        {
            seek.setVisibility(visibility);
            text.setVisibility(visibility);
        }
        catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }

}
