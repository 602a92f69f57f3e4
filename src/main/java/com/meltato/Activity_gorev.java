/*
 * Shows a task screen where the player picks one of ten tasks from a spinner and sees five reward
 * tiers for it, each with a progress bar, a status text and a claim button. Selecting a task runs
 * gorevSecildi, which picks that task's thresholds and preference key, then reads the task's
 * '#'-separated record from SharedPreferences and hands each tier to limitYukle to draw. Pressing
 * an enabled claim button goes through onClick to db_go, which adds the tier's money reward to the
 * stored total, marks the tier as claimed, redraws the rows and shows a reward toast. The spinner
 * position is the shared index into the limit arrays, dizi_para and the key names, so their order
 * has to match the ten spinner entries.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;

// Sınıf İsmi: Activity_gorev
public class Activity_gorev extends AppCompatActivity implements View.OnClickListener {

    // ==========================================
    // BÖLÜM 1: GLOBAL DEĞİŞKENLER VE IDLER
    // ==========================================

    public Spinner sGorev;

    // Durum değişkenleri
    public String anahtarAdi;
    /**
     * Both this and anahtarAdi are filled by gorevSecildi from the spinner position; limitYukle
     * reads the thresholds and db_go writes back under the key, so both stay null until the
     * spinner first reports a selection.
     */
    public String[] seciliLimitler;

    public TextView aciklama;
    /**
     * Each dizi_limit array holds the five ascending thresholds of one task, one per tier in row
     * order, and dizi_limitN belongs to spinner position N-1. They are kept as strings because
     * limitYukle both parses them and shows them formatted.
     */
    public final String[] dizi_limit1 = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] dizi_limit2 = {"10", "20", "30", "40", "50"};
    public final String[] dizi_limit3 = {"50", "100", "200", "300", "500"};
    public final String[] dizi_limit4 = {"500", "1000", "10000", "50000", "100000"};
    public final String[] dizi_limit5 = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] dizi_limit6 = {"20", "50", "100", "300", "500"};
    public final String[] dizi_limit7 = {"15", "40", "60", "100", "200"};
    public final String[] dizi_limit8 = {"10", "30", "50", "70", "100"};
    public final String[] dizi_limit9 = {"50", "100", "200", "400", "500"};
    public final String[] dizi_limit10 = {"5", "10", "20", "40", "70"};
    /**
     * Base money reward per task, indexed by spinner position; db_go multiplies it by the tier
     * number counted from one, so tier index 2 on position 0 pays 3 × 11000000 = 33000000.
     */
    public final int[] dizi_para = {11000000, 8000000, 14000000, 3000000, 9000000, 13000000, 11000000, 10000000, 8000000, 12000000};
    /**
     * Views of the five tier rows: t is the header with the percentage, y the status text, p the
     * progress bar and b the claim button, and the same digit always belongs to the same row and
     * tier index.
     */
    public TextView t1;
    public TextView t2;
    public TextView t3;
    public TextView t4;
    public TextView t5;
    public TextView y1;
    public TextView y2;
    public TextView y3;
    public TextView y4;
    public TextView y5;
    public ProgressBar p1;
    public ProgressBar p2;
    public ProgressBar p3;
    public ProgressBar p4;
    public ProgressBar p5;
    public ImageButton b1;
    public ImageButton b2;
    public ImageButton b3;
    public ImageButton b4;
    public ImageButton b5;

    public ImageButton buton_geri;

    /**
     * Static, so the timestamp is shared by every instance and every button of this screen; a
     * click on any button restarts the debounce window for all of them.
     */
    private static long mLastClickTime = 0;
    
    /**
     * Currency symbol appended to the amount in the reward toast; gorevSecildi reloads it from
     * preferences with "$" as default.
     */
    public String sembol = "$";

    // ==========================================
    // BÖLÜM 2: YAŞAM DÖNGÜSÜ (CREATE)
    // ==========================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, which is why this runs
        // before the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language code, default "en", is applied to the default locale and the base
        // resources before the layout is inflated, so the strings loaded afterwards come out in
        // that language.
        SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String data = pref.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(data);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_gorev);

        // Finding views and attaching listeners share one try block; if any step throws, the
        // remaining steps are skipped and only the message is logged.
        try {
            sGorev = findViewById(R.id.gorev74551_spin);

            aciklama = (TextView) findViewById(R.id.gorev74551_text_info);

            t1 = (TextView) findViewById(R.id.gorev74551_text_ust1);
            t2 = (TextView) findViewById(R.id.gorev74551_text_ust2);
            t3 = (TextView) findViewById(R.id.gorev74551_text_ust3);
            t4 = (TextView) findViewById(R.id.gorev74551_text_ust4);
            t5 = (TextView) findViewById(R.id.gorev74551_text_ust5);

            y1 = (TextView) findViewById(R.id.gorev74551_text_yuzde1);
            y2 = (TextView) findViewById(R.id.gorev74551_text_yuzde2);
            y3 = (TextView) findViewById(R.id.gorev74551_text_yuzde3);
            y4 = (TextView) findViewById(R.id.gorev74551_text_yuzde4);
            y5 = (TextView) findViewById(R.id.gorev74551_text_yuzde5);

            p1 = (ProgressBar) findViewById(R.id.gorev74551_progress1);
            p2 = (ProgressBar) findViewById(R.id.gorev74551_progress2);
            p3 = (ProgressBar) findViewById(R.id.gorev74551_progress3);
            p4 = (ProgressBar) findViewById(R.id.gorev74551_progress4);
            p5 = (ProgressBar) findViewById(R.id.gorev74551_progress5);


            b1 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula1);
            b2 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula2);
            b3 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula3);
            b4 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula4);
            b5 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula5);

            buton_geri = (ImageButton) findViewById(R.id.gorev74551_btn_geri);

            // All five claim buttons and the back button share this activity as listener; onClick
            // tells them apart by view id.
            b1.setOnClickListener(this);
            b2.setOnClickListener(this);
            b3.setOnClickListener(this);
            b4.setOnClickListener(this);
            b5.setOnClickListener(this);
            buton_geri.setOnClickListener(this);

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }


        // Kept in its own try so a failure in the view setup above does not stop the spinner from
        // being attempted.
        try {
            spinnerOlayi();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }

    }

    private void spinnerOlayi() {
        // Fills the spinner with the ten task names in resource order e1 to e10; that order is the
        // position used as index by every array in this class. The closed spinner uses the
        // platform dropdown item layout and the open list uses aps_spinner_gri.
        try {
            String[] listem = {getResources().getString(R.string.gorev36914_e1), getResources().getString(R.string.gorev36914_e2), getResources().getString(R.string.gorev36914_e3), getResources().getString(R.string.gorev36914_e4), getResources().getString(R.string.gorev36914_e5), getResources().getString(R.string.gorev36914_e6), getResources().getString(R.string.gorev36914_e7), getResources().getString(R.string.gorev36914_e8), getResources().getString(R.string.gorev36914_e9), getResources().getString(R.string.gorev36914_e10)};
            ArrayAdapter<String> adaptorator = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, listem);
            adaptorator.setDropDownViewResource(R.layout.aps_spinner_gri);
            sGorev.setAdapter(adaptorator);
            // The rows are first drawn through this listener, so the five reward rows stay empty
            // until the spinner reports a selection.
            sGorev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long item) {

                    // The position argument is not used; gorevSecildi reads
                    // getSelectedItemPosition itself.
                    gorevSecildi();

                }

                // Left empty, so the rows keep whatever they last showed.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }
    }

    

    // ==========================================
    // BÖLÜM 3: ANA MANTIK VE ÖZEL METODLAR
    // ==========================================

    private void odulToastGoster(String miktar) {
        // Builds a long custom toast at bottom centre from the toast_solo layout: an icon loaded
        // by Glide with a cross-fade and resim_hata as fallback, and three lines, two headings in
        // brown and the amount in green. miktar must be a numeric string, as db_go passes it,
        // because it goes through GameUtils.formatNumber.
        try {
            LayoutInflater inflaterc = getLayoutInflater();
            View layouthgh = inflaterc.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView ikoncuk = (ImageView) layouthgh.findViewById(R.id.toast4321solo1);
            TextView mesaj = (TextView) layouthgh.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata).into(ikoncuk);

            Spannable siyahclr1 = GameUtils.coloredText((getResources().getString(R.string.gorev36914_odul)) + (".") + ("\n"), "#633517", 1.0f);
            Spannable siyahclr2 = GameUtils.coloredText((getResources().getString(R.string.kara_para1)) + ("\n"), "#633517", 1.0f);

            Spannable siyahclr3 = GameUtils.coloredText((GameUtils.formatNumber(miktar)) + (" ") + (sembol), "#004d33", 1.0f);

            // AlignmentSpan is a paragraph span; the first two pieces end in a newline, so after
            // concatenation each piece is its own centred paragraph.
            siyahclr1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, siyahclr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            siyahclr2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, siyahclr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            siyahclr3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, siyahclr3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mesaj.setText(TextUtils.concat(siyahclr1, siyahclr2, siyahclr3));
            Toast toast = new Toast(this);
            toast.setView(layouthgh);
            // The offset of 20 is in pixels above the bottom edge.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    private void db_go(int yer) {

        // yer is the tier index 0 to 4 from onClick. The record is read under anahtarAdi, the key
        // gorevSecildi chose for the current position, and the stored total is parsed as a long;
        // if parsing throws, nothing is written and no toast appears.
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String data = prefs.getString(anahtarAdi, "0#0#0#0#0#0");
            String data_para = prefs.getString("oyuncu_toplam_para", "0");
            // Example: tier index 4 on spinner position 2 gives (4 + 1) × 14000000 = 70000000. The
            // product is computed in int and widened afterwards; the largest product these tables
            // allow, 5 × 14000000, fits in int.
            long para_artis = (yer + 1) * (dizi_para[sGorev.getSelectedItemPosition()]);
            long toplam = (Long.parseLong(data_para)) + para_artis;
            // Setting field yer to "1" is what limitYukle later reads as claimed, which dims and
            // disables that tier's button.
            String data_yeni = GameUtils.setField(data, "#", yer, "1");

            SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Both values go through one editor, so the money and the claimed flag are stored
            // together; apply updates the in-memory preferences at once, so the redraw below
            // already sees the new record.
            editor.putString("oyuncu_toplam_para", String.valueOf(toplam));
            editor.putString(anahtarAdi, data_yeni);
            editor.apply();

            // The rows of the selected task are redrawn, which turns the claimed tier's button
            // into its disabled state.
            gorevSecildi();

            // The toast comes after the redraw because gorevSecildi also reloads sembol from
            // preferences.
            odulToastGoster(String.valueOf(para_artis));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }

    }

    private void gorevSecildi() {

        // Works in two phases: the first picks thresholds, key and description for the spinner
        // position, the second reads the stored record and draws the five rows. They sit in
        // separate try blocks, so a failure while building the description still lets the rows be
        // drawn, using whatever seciliLimitler held before.
        try {
            Spannable siyah = GameUtils.coloredText(("•") + (" ") + ("aaa"), "#a6001a", 0.9f);
            try {
                // Positions 0 to 9 map to dizi_limit1 to dizi_limit10, to the keys also listed in
                // limitler_ad below in the same order, and to the description strings tan1 to
                // tan10; any other position leaves the previous values in place.
                if (sGorev.getSelectedItemPosition() == 0) {

                    seciliLimitler = dizi_limit1;
                    anahtarAdi = "gorev_zep_asker";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan1)), "#a6001a", 0.9f);
                } else if (sGorev.getSelectedItemPosition() == 1) {
                    seciliLimitler = dizi_limit2;
                    anahtarAdi = "gorev_zep_tekno";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan2)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 2) {
                    seciliLimitler = dizi_limit3;
                    anahtarAdi = "gorev_zep_yatirim";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan3)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 3) {
                    seciliLimitler = dizi_limit4;
                    anahtarAdi = "gorev_zep_guvenlik";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan4)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 4) {
                    seciliLimitler = dizi_limit5;
                    anahtarAdi = "gorev_zep_urun";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan5)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 5) {
                    seciliLimitler = dizi_limit6;
                    anahtarAdi = "gorev_zep_kara";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan6)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 6) {
                    seciliLimitler = dizi_limit7;
                    anahtarAdi = "gorev_zep_hava";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan7)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 7) {
                    seciliLimitler = dizi_limit8;
                    anahtarAdi = "gorev_zep_fuze";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan8)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 8) {
                    seciliLimitler = dizi_limit9;
                    anahtarAdi = "gorev_zep_siber";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan9)), "#a6001a", 0.9f);

                } else if (sGorev.getSelectedItemPosition() == 9) {
                    seciliLimitler = dizi_limit10;
                    anahtarAdi = "gorev_zep_fetih";
                    siyah = GameUtils.coloredText((getResources().getString(R.string.gorev36914_tan10)), "#a6001a", 0.9f);

                }
                Spannable siyah1 = GameUtils.coloredText(("•") + (" ") + (getResources().getString(R.string.gorev36914_info1)) + ("\n"), "#000000", 0.9f);
                Spannable siyah2 = GameUtils.coloredText(("•") + (" ") + (getResources().getString(R.string.gorev36914_info2)) + ("\n"), "#000000", 0.9f);

                Spannable siyah3 = GameUtils.coloredText(("•") + (" ") + (getResources().getString(R.string.gorev36914_tan_detay)), "#000000", 0.9f);


                // The task's own description, in red, is appended after the three black bullet
                // lines.
                aciklama.setText(TextUtils.concat(siyah1, siyah2, siyah3, siyah));

            } catch (
                    Exception ex) {GameUtils.logError(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

        try {
            // The key is looked up again here by position rather than taken from anahtarAdi, so
            // this list must stay in the same order as the branches above.
            String[] limitler_ad = {"gorev_zep_asker", "gorev_zep_tekno", "gorev_zep_yatirim", "gorev_zep_guvenlik", "gorev_zep_urun", "gorev_zep_kara", "gorev_zep_hava", "gorev_zep_fuze", "gorev_zep_siber", "gorev_zep_fetih"};
            String anahtar_ad = limitler_ad[sGorev.getSelectedItemPosition()];
            SharedPreferences preferences;
            preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // Refreshes the currency symbol that odulToastGoster appends to the reward.
            sembol = preferences.getString("oyuncu_sembol", "$");
            // Kayıt biçimi: beş ödül durumu ve son alanda ilerleme miktarı, '#' ile ayrılmış
            String data_limit1 = preferences.getString(anahtar_ad, "0#0#0#0#0#0");
            // Fields 0 to 4 are the claim flags of the five tiers and field 5 is the single
            // progress amount that all five rows compare against their own threshold.
            String limit1 = GameUtils.getField(data_limit1, 0);
            String limit2 = GameUtils.getField(data_limit1, 1);
            String limit3 = GameUtils.getField(data_limit1, 2);
            String limit4 = GameUtils.getField(data_limit1, 3);
            String limit5 = GameUtils.getField(data_limit1, 4);
            String hamveri = GameUtils.getField(data_limit1, 5);
            limitYukle(0, limit1, hamveri, p1, b1, t1, y1);
            limitYukle(1, limit2, hamveri, p2, b2, t2, y2);
            limitYukle(2, limit3, hamveri, p3, b3, t3, y3);
            limitYukle(3, limit4, hamveri, p4, b4, t4, y4);
            limitYukle(4, limit5, hamveri, p5, b5, t5, y5);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }

    }


    private void limitYukle(int indis_no, String odul_durumu, String kullanici_miktari, final ProgressBar p_progress, final ImageButton p_buton, final TextView p_ust, final TextView p_yuzde) {

        // Draws one tier row in one of three states. Reached and unclaimed: full green bar,
        // completed text, button row shown and enabled. Reached and claimed (flag "1"): the same
        // bar, the reward text and a dimmed, disabled button. Not reached: bar at the actual
        // amount, "[ amount / limit ]" in blue, and the button's parent hidden with GONE so it
        // takes no space.
        try {
            String limit_sayi = seciliLimitler[indis_no];
            int limit_asama = Integer.parseInt(limit_sayi);
            // Both values are parsed as int, so an amount that is not a whole number throws here
            // and the row keeps whatever it showed before.
            int kullanici_asama = Integer.parseInt(kullanici_miktari);
            if (kullanici_asama >= limit_asama) {
                // Once reached, the bar is set to its max instead of the amount, so an amount
                // above the threshold still draws exactly full.
                p_progress.setMax(limit_asama);
                p_progress.setProgress(limit_asama);
                p_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#004d33")));
                if (!odul_durumu.equals("1")) {
                    p_yuzde.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_tamam)));
                    p_yuzde.setTextColor(Color.parseColor("#004d33"));
                    ((View) p_buton.getParent()).setVisibility(View.VISIBLE);
                    p_buton.setEnabled(true);
                    p_buton.setAlpha(1.0f);
                } else {
                    p_yuzde.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_odul)));
                    p_yuzde.setTextColor(Color.parseColor("#004d33"));
                    ((View) p_buton.getParent()).setVisibility(View.VISIBLE);
                    p_buton.setEnabled(false);
                    p_buton.setAlpha(0.3f);
                }
            } else {
                p_progress.setMax(limit_asama);
                p_progress.setProgress(kullanici_asama);
                p_yuzde.setText(TextUtils.concat("[ " + GameUtils.formatNumber(kullanici_miktari) + " / " + GameUtils.formatNumber(limit_sayi) + " ]"));
                p_yuzde.setTextColor(Color.parseColor("#00477e"));
                ((View) p_buton.getParent()).setVisibility(View.GONE);
                p_buton.setEnabled(false);
                p_buton.setAlpha(0.3f);
            }

            // Integer division truncates: 30 of 40 gives 3000 / 40 = 75, and 7 of 15 gives 46.
            // Amounts above the threshold go past 100, for example 600000 of 500000 gives 120,
            // which Math.min caps at 100 in the header.
            long yuzde = (kullanici_asama * 100) / (limit_asama);
            // One Animation instance is started on all three views, so they fade together.
            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            p_progress.startAnimation(myAnim);
            p_ust.startAnimation(myAnim);
            p_yuzde.startAnimation(myAnim);
            p_ust.setText(TextUtils.concat(GameUtils.coloredText((getResources().getString(R.string.gorev36914_info4)), "#000000", 1.0f), GameUtils.coloredText("%" + Math.min(100, yuzde), "#633517", 1.0f)));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }


    }

    // ==========================================
    // BÖLÜM 4: OLAY YÖNETİMİ VE YAŞAM DÖNGÜSÜ
    // ==========================================

    @Override
    public void onBackPressed() {
        // Opens Activity_oyun_ekran through GameUtils instead of calling super, so the default
        // back handling is not run here.
        try {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }
    }

    @Override
    public void onClick(View v) {

        // The back button uses a 600 ms window and the claim buttons 900 ms, all measured from the
        // same mLastClickTime; for example a claim tap 700 ms after a back tap is ignored, since
        // 700 is under 900.
        if (v.getId() == R.id.gorev74551_btn_geri) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }

        } else if (v.getId() == R.id.gorev74551_btn_uygula1) {
            // Each claim branch passes its tier index 0 to 4 to db_go; limitYukle enables a button
            // only when its tier is reached and not yet claimed.
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                db_go(0);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula2) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                db_go(1);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula3) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                db_go(2);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula4) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                db_go(3);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula5) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Last tier, index 4, pays five times the task's base reward from dizi_para.
                db_go(4);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());

            }
        }

    }
}
