/*
 * Shows a game's facilities screen, whose five buttons open full-screen dialogs for buying
 * security levels, shelter levels, satellites, power-plant reactors and output, missiles, and
 * atmosphere progress. The satellite and atmosphere dialogs open only for premium accounts. All
 * player state is kept as strings in one SharedPreferences file: a money balance plus counters,
 * several of them packed as '#'-separated fields that are read with GameUtils.getField and
 * rewritten with GameUtils.replaceField. Every purchase re-reads the balance and is refused unless
 * the remainder stays above zero; on success it writes the new balance and counter, then refreshes
 * the dialog by rewriting its text or by dismissing and reopening it. One static click timestamp
 * debounces every button on the screen and in its dialogs, and each handler catches its own
 * exceptions and passes the message to GameUtils.logError.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.Locale;
import java.util.Objects;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * Activity that is its own click listener for the two toolbar buttons and the five facility
 * buttons. The public static call* methods forward to private instance methods, and the listeners
 * inside the dialogs call them with Activity_tesisler.this.
 */
public class Activity_tesisler extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Assigned in onCreate from the activity layout; onClick tells these buttons apart by view id,
     * not by these references.
     */
    public ImageButton toolbar_gerigit;
    public ImageButton toolbar_guvenlik;
    /**
     * setupButtonLabels writes text and icons into these five fields, so it can only run after
     * onCreate has assigned them.
     */
    public Button b1_fuze,b2_bunker,b3_santral,b4_uydu,b5_atmosfer;

    /**
     * A single static timestamp shared by every listener in this class and by all instances of it.
     * A click on any button inside the window after an accepted click on any other button is
     * dropped. The windows differ: 400 ms on the main screen, 600 ms in the security dialog, 350
     * ms for missiles and 500 ms elsewhere. The start value 0 lets the first click through,
     * because elapsedRealtime counts from boot.
     */
    private static long mLastClickTime = 0;

    /**
     * Back does not finish this activity the default way; it opens the game screen through
     * GameUtils.openActivity. The toolbar back button calls this same method, so both paths behave
     * alike.
     */
    @Override
    public void onBackPressed()
    {
        GameUtils.openActivity(Activity_tesisler.this,getPackageName(),"Activity_oyun_ekran");
    }

    @Override
    public void onClick(View v)
    {
        // Each branch checks the shared timestamp and returns inside the 400 ms window. It records
        // the new time only when the click is accepted, so a burst of taps counts from the last
        // one that got through.
        if (v.getId() == R.id.xml_tesis_btngeri){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();onBackPressed();}catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_btnguvenlik){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();showSecurityDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_bek1){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();showBallisticDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_bek2){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();showShelterDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_bek3){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();showPowerPlantDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_bek4){
            // Premium gate: the dialog opens only when GameUtils.accountType[0] equals "PREMIUM"
            // exactly, case included; otherwise an InfoDialog is shown. The click time is recorded
            // in both cases.
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();
                if(GameUtils.accountType[0].equals("PREMIUM")){try{showSatelliteDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}}else{try{new InfoDialog(this,getResources()).showDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}}
            }catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_tesis_bek5){
            try{if(SystemClock.elapsedRealtime()-mLastClickTime<400){return;}mLastClickTime=SystemClock.elapsedRealtime();
                // Same premium gate as the satellite button, here guarding the atmosphere dialog.
                if(GameUtils.accountType[0].equals("PREMIUM")){try{showAtmosphereDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}}else{try{new InfoDialog(this,getResources()).showDialog();}catch (Exception e){GameUtils.logError(e.getMessage());}}
            }catch (Exception e){GameUtils.logError(e.getMessage());}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or Android throws. That is why the
        // window flags are set ahead of the layout.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language code is read with "en" as the default and applied to the default Locale and
        // to the resources before setContentView. This makes the inflated layout and later
        // getString calls resolve in the chosen language.
        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
        String oyun_dil = settings.getString("oyun_ayar_dil", "en");
        Locale locale2 = new Locale(oyun_dil);
        Locale.setDefault(locale2);Configuration config = new Configuration();config.locale = locale2;getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_tesisler);

        toolbar_gerigit =(ImageButton) findViewById(R.id.xml_tesis_btngeri);
        toolbar_guvenlik =(ImageButton) findViewById(R.id.xml_tesis_btnguvenlik);
        // The ids bek1 to bek5 are the same ones onClick switches on, so a button's id decides
        // which dialog it opens.
        b1_fuze = (Button) findViewById(R.id.xml_tesis_bek1);b2_bunker = (Button) findViewById(R.id.xml_tesis_bek2);b3_santral = (Button) findViewById(R.id.xml_tesis_bek3);b4_uydu = (Button) findViewById(R.id.xml_tesis_bek4);b5_atmosfer = (Button) findViewById(R.id.xml_tesis_bek5);
        toolbar_gerigit.setOnClickListener(this);toolbar_guvenlik.setOnClickListener(this);b1_fuze.setOnClickListener(this);b2_bunker.setOnClickListener(this);b3_santral.setOnClickListener(this);b4_uydu.setOnClickListener(this);b5_atmosfer.setOnClickListener(this);

        // Runs last because it writes into the button fields looked up just above.
        setupButtonLabels();
    }

    /**
     * Gives the five facility buttons their labels and left-hand icons. A failure anywhere is
     * logged once and leaves the rest of the buttons unlabeled.
     */
    private void setupButtonLabels()
    {
        try
        {
            // All five labels share one dark color at scale 1.0. The local names are crossed: k4
            // holds tesis_kk4 and k2 holds tesis_kk2.
            SpannableString k1 = GameUtils.coloredText(getResources().getString(R.string.tesis_kk1),"#172035",1.0f);SpannableString k4=GameUtils.coloredText(getResources().getString(R.string.tesis_kk4),"#172035",1.0f);SpannableString k3 = GameUtils.coloredText(getResources().getString(R.string.tesis_kk3),"#172035",1.0f);SpannableString k2=GameUtils.coloredText(getResources().getString(R.string.tesis_kk2),"#172035",1.0f);SpannableString k5=GameUtils.coloredText(getResources().getString(R.string.tesis_kk5),"#172035",1.0f);

            b1_fuze.setText(TextUtils.concat(k1));
            // The second button gets tesis_kk4 and the fourth button gets tesis_kk2. Keep this
            // pairing in mind when editing those strings.
            b2_bunker.setText(TextUtils.concat(k4));
            b3_santral.setText(TextUtils.concat(k3));
            b4_uydu.setText(TextUtils.concat(k2));
            b5_atmosfer.setText(TextUtils.concat(k5));

            setButtonIcon(b1_fuze, R.drawable.savas_fuze);
            setButtonIcon(b2_bunker, R.drawable.tesis_alt_logo1);
            setButtonIcon(b3_santral, R.drawable.tesis_alt_logo2);
            setButtonIcon(b4_uydu, R.drawable.tesis_uydu_res);
            setButtonIcon(b5_atmosfer, R.drawable.tesis_atmos_res1);
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Loads the drawable, scales it to 50 by 50 pixels (raw pixels, not density-independent) and
     * places it to the left of the button text. The cast requires a bitmap-backed drawable; any
     * other drawable type throws, the message is logged, and the button is left without an icon.
     */
    private void setButtonIcon(Button button, int drawableResId)
    {
        try
        {
            Bitmap bmp = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), drawableResId, null)).getBitmap();
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, 50, 50, true)), null, null, null);
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Security dialog with three purchasable levels. Each row shows its level and price, and a
     * shared line shows the weighted total score.
     */
    public void showSecurityDialog()
    {
        try
        {
            // Prices by index: entry 0 belongs to field 0 and button b1, and so on. The same
            // strings are both displayed and charged.
            final String[]fiyatlar={"117225","352475","519863"};

            final String r1 = getResources().getString(R.string.tesis_bab_gx1);
            final String r2 = getResources().getString(R.string.tesis_bab_gx2);
            final String r3 = getResources().getString(R.string.tesis_bab_gx3);
            // Dialog setup shared with the other dialogs: full-screen style, no title (requested
            // before setContentView), cancellable, and a transparent window background so only the
            // layout itself is visible.
            final Dialog d = new Dialog(Activity_tesisler.this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);d.setContentView(R.layout.custom_tesis_radar);d.setCancelable(true);Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tx1=(TextView)d.findViewById(R.id.tes22_radar_orta);final TextView tx2=(TextView)d.findViewById(R.id.tes22_radar_a1);final TextView tx3=(TextView)d.findViewById(R.id.tes22_radar_a2);final TextView tx4=(TextView)d.findViewById(R.id.tes22_radar_a3);
            ImageView img1=(ImageView)d.findViewById(R.id.tes22_radar_res1);ImageView img2=(ImageView)d.findViewById(R.id.tes22_radar_res2);ImageView img3=(ImageView)d.findViewById(R.id.tes22_radar_res3);
            ImageButton b1=(ImageButton) d.findViewById(R.id.tes22_radar_btn1);
            ImageButton b2=(ImageButton) d.findViewById(R.id.tes22_radar_btn2);
            ImageButton b3=(ImageButton) d.findViewById(R.id.tes22_radar_btn3);
            // Image loading has its own try block so a Glide failure cannot stop the dialog from
            // being filled and shown; a failed load shows resim_hata instead.
            try{Glide.with(Activity_tesisler.this).load(R.drawable.tees_guv_res1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img1);
                Glide.with(Activity_tesisler.this).load(R.drawable.tees_guv_res2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img2);
                Glide.with(Activity_tesisler.this).load(R.drawable.tees_guv_res3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img3);}catch (Exception e){GameUtils.logError(e.getMessage());}

            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            String sembol=settings.getString("oyuncu_sembol", "TL");
            // The default string has six fields, but only fields 0 to 2 are read here.
            String tesis_guvenlik=settings.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            final String m0=GameUtils.getField(tesis_guvenlik,0),m1=GameUtils.getField(tesis_guvenlik,1),m2=GameUtils.getField(tesis_guvenlik,2);

            // overall score: weighted sum of the three facility levels
            long sonuc=(2*Long.parseLong(m0))+(5*Long.parseLong(m1))+(8*Long.parseLong(m2));
            // Example: levels 1, 2 and 3 give 2*1 + 5*2 + 8*3 = 36. All three calls write the same
            // score into tx1, so only tx2 to tx4 differ between them.
            updateFacilityText(tx1,sonuc,tx2,r1,m0,fiyatlar[0],sembol);
            updateFacilityText(tx1,sonuc,tx3,r2,m1,fiyatlar[1],sembol);
            updateFacilityText(tx1,sonuc,tx4,r3,m2,fiyatlar[2],sembol);

            // Each row listener passes its own row TextView and index, so a purchase rewrites that
            // row and the shared total line. The window here is 600 ms.
            b1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<600){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFacility(Activity_tesisler.this,tx1,tx2,0,r1,fiyatlar[0]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });
            b2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<600){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFacility(Activity_tesisler.this,tx1,tx3,1,r2,fiyatlar[1]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });
            b3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<600){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFacility(Activity_tesisler.this,tx1,tx4,2,r3,fiyatlar[2]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });
            d.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Writes two views: tx1 gets the status label followed by the formatted score, and tx2 gets
     * the row label and level, a newline, then the cost label, the formatted price and the
     * currency symbol.
     */
    private void updateFacilityText(TextView tx1, long sonuc, TextView tx2, String r1, String m0, String fiyat, String sembol)
    {
        try
        {
            String r0 = getResources().getString(R.string.tesis_bab_durum);
            String r6 = getResources().getString(R.string.maliyet);
            tx1.setText(TextUtils.concat(r0, GameUtils.formatNumber(String.valueOf(sonuc))));
            tx2.setText(TextUtils.concat(r1, m0, "\n", r6, GameUtils.formatNumber(fiyat), " ", sembol));
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Static forwarder that the anonymous row listeners use to reach the private purchaseFacility.
     */
    public static void callPurchaseFacility(Activity_tesisler context, TextView tx1, TextView tx2, int index, String r, String fiyat) {context.purchaseFacility(tx1, tx2, index, r, fiyat);}

    /**
     * Buys one more level of the facility at index (0 to 2). Levels and balance are re-read from
     * preferences at click time rather than taken from when the dialog opened, so repeated
     * purchases without reopening build on the saved state.
     */
    private void purchaseFacility(TextView tx1, TextView tx2, int index, String r, String fiyat)
    {
        try
        {
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            String sembol=settings.getString("oyuncu_sembol", "TL");
            String puan=settings.getString("oyuncu_toplam_para", "0");
            String tesis_guvenlik=settings.getString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            String m0=GameUtils.getField(tesis_guvenlik,0),m1=GameUtils.getField(tesis_guvenlik,1),m2=GameUtils.getField(tesis_guvenlik,2);

            String secilen_tesis =GameUtils.getField(tesis_guvenlik,index);
            // The score is computed for after the purchase: the current weighted sum plus the
            // weight of the level being bought. Example: levels 1, 2, 3 (score 36) and index 1
            // give 36 + 5 = 41. An index outside 0 to 2 matches no case and adds nothing.
            long sonuc=(2*Long.parseLong(m0))+(5*Long.parseLong(m1))+(8*Long.parseLong(m2));
            switch(index)
            {
                case 0:sonuc=sonuc+2;break;
                case 1:sonuc=sonuc+5;break;
                case 2:sonuc=sonuc+8;break;
            }

            // The incremented level and the remaining balance are computed before the check but
            // saved only on success.
            long miktar = Long.parseLong(secilen_tesis);miktar++;
            long bakiye = Long.parseLong(puan) - Long.parseLong(fiyat);
            // Strictly positive: spending the whole balance is refused. Example: a balance of
            // 117225 buying index 0 would leave 0, so the insufficient-funds message appears and
            // nothing is saved.
            if (bakiye>0)
            {
                String tesis_guvenlik2=GameUtils.replaceField(tesis_guvenlik,"#",index,String.valueOf(miktar));
                SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                SharedPreferences.Editor editor=settings2.edit();
                // Balance and levels go into one editor and one apply, so both changes are applied
                // together.
                editor.putString("oyuncu_toplam_para", String.valueOf(bakiye));editor.putString("oyuncu_tesis_koruma", tesis_guvenlik2);editor.apply();
                // Only the clicked row and the total line are refreshed; the other rows' levels
                // did not change.
                updateFacilityText(tx1,sonuc,tx2,r,String.valueOf(miktar),fiyat,sembol);
            }
            else GameUtils.showMessage(Activity_tesisler.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Shelter dialog: one button buys a shelter level for a fixed 500000. The view shows the level
     * and a value derived from it.
     */
    public void showShelterDialog()
    {
        try
        {
            final String r1=getResources().getString(R.string.tesis_yer_koruma1);
            final String r5=getResources().getString(R.string.maliyet);
            final String r3=getResources().getString(R.string.tesis_yer_koruma2);
            final String r4=getResources().getString(R.string.tesis_yer_koruma3);
            final Dialog d = new Dialog(Activity_tesisler.this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);d.setContentView(R.layout.custom_tesis_koruma);d.setCancelable(true);Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tx1=(TextView)d.findViewById(R.id.xml_tesis237653koruma1);
            final TextView tx2=(TextView)d.findViewById(R.id.xml_tesis237653koruma2);
            final Button ss = (Button) d.findViewById(R.id.xml_tesis237653koruma4);

            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            final String sembol=settings.getString("oyuncu_sembol", "TL");
            String barinak=settings.getString("oyuncu_barinak", "0");
            // The derived value is 1551 per level. Example: a saved level of 4 shows 6204. The
            // button handler uses the same factor.
            long sonuc=1551*Long.parseLong(barinak);
            // The displayed price literal must stay equal to the 500000 deducted in the handler
            // below.
            tx1.setText(TextUtils.concat(r1,"\n","\u27a1 ",r5,GameUtils.formatNumber("500000")," ",sembol));
            tx2.setText(TextUtils.concat(r3,GameUtils.formatNumber(barinak),"\n",r4,GameUtils.formatNumber(String.valueOf(sonuc))));

            ss.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The handler re-reads balance and level from preferences rather than
                        // using the values captured when the dialog opened.
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan = settings.getString("oyuncu_toplam_para", "0");
                        long guvenlik = Long.parseLong(settings.getString("oyuncu_barinak", "0"));guvenlik++;
                        long bakiye = Long.parseLong(puan) - 500000;
                        // Same strictly-positive rule: a balance of exactly 500000 is refused.
                        if (bakiye > 0)
                        {
                            SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                            SharedPreferences.Editor editor = settings2.edit();
                            editor.putString("oyuncu_toplam_para", String.valueOf(bakiye));editor.putString("oyuncu_barinak", String.valueOf(guvenlik));editor.apply();
                            // Only tx2 is rewritten; tx1 holds the fixed price text and stays as
                            // it is.
                            tx2.setText(TextUtils.concat(r3,GameUtils.formatNumber(String.valueOf(guvenlik)),"\n",r4,GameUtils.formatNumber(String.valueOf(guvenlik*1551))));
                        }else GameUtils.showMessage(Activity_tesisler.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            d.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Satellite dialog: b1 buys the base item once, and b2 and b3 then each add one to their own
     * counter.
     */
    public void showSatelliteDialog()
    {
        try
        {
            // f[0] is the base price, f[1] and f[2] the prices of the two counters. They are
            // formatted for display and also parsed for charging.
            final String[] f={"24500000","11480000","15620000"};
            final Dialog s = new Dialog(this,R.style.Tema_Tam_Ekran);s.requestWindowFeature(Window.FEATURE_NO_TITLE);s.setContentView(R.layout.custom_tesis_uydu1);s.setCancelable(true);Objects.requireNonNull(s.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tx1=(TextView)s.findViewById(R.id.tes_11_uydu_detay);
            final Button b1 = (Button) s.findViewById(R.id.tes_11_uydu_bee1);
            final Button b2 = (Button) s.findViewById(R.id.tes_11_uydu_bee2);
            final Button b3 = (Button) s.findViewById(R.id.tes_11_uydu_bee3);

            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            final String sembol=settings.getString("oyuncu_sembol", "TL");
            String tesis=settings.getString("oyuncu_uydu", "0#0#0#0#0");
            String m0=GameUtils.getField(tesis,0),m1=GameUtils.getField(tesis,1),m2=GameUtils.getField(tesis,2);
            // A field 0 of "1" means the base is owned. Then b1 is disabled while b2 and b3 are
            // enabled; otherwise only b1 is enabled. Alpha 0.4 dims whichever buttons are
            // disabled.
            if(m0.equals("1")){b1.setEnabled(false);b1.setAlpha(0.4f);b2.setEnabled(true);b2.setAlpha(1.0f);b3.setEnabled(true);b3.setAlpha(1.0f);}else{b1.setEnabled(true);b1.setAlpha(1.0f);b2.setEnabled(false);b2.setAlpha(0.4f);b3.setEnabled(false);b3.setAlpha(0.4f);}
            // Shows fields 1 and 2 as the two counters.
            showSatelliteStats(m1,m2,tx1);

            // Prices are shown in red at 0.9 scale under each button's name.
            SpannableString kk1=GameUtils.coloredText(GameUtils.formatNumber(f[0])+" "+sembol,"#a6001a",0.9f);
            SpannableString kk2=GameUtils.coloredText(GameUtils.formatNumber(f[1])+" "+sembol,"#a6001a",0.9f);
            SpannableString kk3=GameUtils.coloredText(GameUtils.formatNumber(f[2])+" "+sembol,"#a6001a",0.9f);

            b1.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim1),"\n",kk1));
            b2.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim2),"\n",kk2));
            b3.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_isim3),"\n",kk3));


            b1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Debounce, then a fresh read of the balance before charging the base
                        // price.
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        long fiyat=Long.parseLong(f[0]);
                        long bakiye = Long.parseLong(puan) - fiyat;
                        if (bakiye>0)
                        {
                            callSavePreference(Activity_tesisler.this,"oyuncu_toplam_para",String.valueOf(bakiye));
                            // Writes the whole string as a literal: field 0 becomes 1 and fields 1
                            // to 4 become 0. The balance and this string are saved by two separate
                            // applies.
                            callSavePreference(Activity_tesisler.this,"oyuncu_uydu","1#0#0#0#0");
                            // Dismissing and reopening rebuilds the dialog from the saved string,
                            // which flips b1 to disabled and b2 and b3 to enabled.
                            s.dismiss();showSatelliteDialog();
                        }else StyleableToast.makeText(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),1, R.style.alertFONT_HATA).show();
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            b2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        String tesis=settings.getString("oyuncu_uydu", "0#0#0#0#0");
                        // Counters are read fresh at click time; m2 is read only so the refreshed
                        // text can show it unchanged.
                        String m1=GameUtils.getField(tesis,1),m2=GameUtils.getField(tesis,2);

                        long bakiye = Long.parseLong(puan) - Long.parseLong(f[1]);
                        if (bakiye>0)
                        {
                            // Increments field 1 and writes it back into the same string, keeping
                            // the other fields.
                            long miktar=Long.parseLong(m1)+1;
                            String uydo=GameUtils.replaceField(tesis,"#",1,String.valueOf(miktar));

                            callSavePreference(Activity_tesisler.this,"oyuncu_toplam_para",String.valueOf(bakiye));
                            callSavePreference(Activity_tesisler.this,"oyuncu_uydu",uydo);
                            // The dialog stays open; only the counter text is rewritten, with the
                            // new field 1 and the saved field 2.
                            callShowSatelliteStats(Activity_tesisler.this,String.valueOf(miktar),m2,tx1);
                        }else StyleableToast.makeText(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),1, R.style.alertFONT_HATA).show();
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            b3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        String tesis=settings.getString("oyuncu_uydu", "0#0#0#0#0");
                        String m1=GameUtils.getField(tesis,1),m2=GameUtils.getField(tesis,2);

                        long bakiye = Long.parseLong(puan) - Long.parseLong(f[2]);
                        if (bakiye>0)
                        {
                            // Increments field 2 and keeps field 1, mirroring the b2 handler.
                            long miktar=Long.parseLong(m2)+1;
                            String uydo=GameUtils.replaceField(tesis,"#",2,String.valueOf(miktar));

                            callSavePreference(Activity_tesisler.this,"oyuncu_toplam_para",String.valueOf(bakiye));
                            callSavePreference(Activity_tesisler.this,"oyuncu_uydu",uydo);
                            callShowSatelliteStats(Activity_tesisler.this,m1,String.valueOf(miktar),tx1);
                        }else StyleableToast.makeText(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),1, R.style.alertFONT_HATA).show();
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            s.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Static forwarder used by the dialog listeners. Each call runs a separate edit and apply, so
     * callers saving two keys make two writes.
     */
    public static void callSavePreference(Activity_tesisler context, String key, String value){context.savePreference(key,value);}
    /**
     * Writes one string under one key in the shared preferences file.
     */
    private void savePreference(String key, String value)
    {
        try
        {
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);editor.apply();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Static forwarder used by the satellite counter buttons to refresh the text after a purchase.
     */
    public static void callShowSatelliteStats(Activity_tesisler context, String m1, String m2, TextView tx1){context.showSatelliteStats(m1,m2,tx1);}
    /**
     * Writes two lines into tx1, each with a blue label and the count followed by "x" in a red
     * boxed span.
     */
    private void showSatelliteStats(String m1, String m2, TextView tx1)
    {
        try
        {
            SpannableString r2=GameUtils.coloredText("\u279e "+getResources().getString(R.string.te_uydu_isim2)+" : ","#09568d",0.9f);
            SpannableString r3=GameUtils.coloredText("\u279e "+getResources().getString(R.string.te_uydu_isim3)+" : ","#09568d",0.9f);
            tx1.setText(TextUtils.concat(r2,GameUtils.coloredTextBoxed(m1+"x","#a6001a",0.9f),"\n",r3,GameUtils.coloredTextBoxed(m2+"x","#a6001a",0.9f)));
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Power-plant dialog with three actions: b1 turns raw material into stored output, b2 sells
     * the stored output for money, and b3 buys a reactor at a random price. Each successful action
     * dismisses and reopens the dialog so the figures and enabled states are recomputed.
     */
    public void showPowerPlantDialog()
    {
        try
        {
            String r1=getResources().getString(R.string.tesis_sant2);String r2=getResources().getString(R.string.tesis_sant3);String r4=getResources().getString(R.string.tesis_sant4);String r3=getResources().getString(R.string.tesis_sant5);String r9=getResources().getString(R.string.sadece_adet);String r6=getResources().getString(R.string.tesis_nuk1);String r7=getResources().getString(R.string.tesis_nuk2);String r8=getResources().getString(R.string.tesis_nuk3);String r5=getResources().getString(R.string.guven_para);
            Dialog d = new Dialog(Activity_tesisler.this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);d.setContentView(R.layout.custom_tesis_santral);d.setCancelable(true);Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tx1=d.findViewById(R.id.xml_tesis_sant_orta);final TextView tx2=d.findViewById(R.id.xml_tesis_sant_alt);final Button b1 = (Button) d.findViewById(R.id.xml_tesis_sant_btn1);final Button b2 = (Button) d.findViewById(R.id.xml_tesis_sant_btn2);final Button b3 = (Button) d.findViewById(R.id.xml_tesis_sant_btn3);
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            final String sembol=settings.getString("oyuncu_sembol", "TL");
            // Three counters are read: the raw material under maden_miktar10, the reactor count
            // under oyuncu_santral_adet, and the stored output under oyuncu_santral_miktar.
            final String element_uranyum=settings.getString("maden_miktar10", "0");
            final String santral_adet=settings.getString("oyuncu_santral_adet", "0");
            final String miktar=settings.getString("oyuncu_santral_miktar", "0");

            // adet = 17*count/87 with integer division, and sonuc = count + adet. Example: 10
            // reactors give 170/87 = 1, so 11 is shown; 5 reactors give 0, so 5. degerlendir =
            // stored output * 683, which is the same amount b2 pays out.
            long adet=(17*Long.parseLong(santral_adet))/87,sonuc=Long.parseLong(santral_adet)+adet,degerlendir=Long.parseLong(miktar)*683;

            SpannableString kk1 = GameUtils.coloredTextBoxed(r1+GameUtils.formatNumber(element_uranyum)+" "+r9,"#09568d",0.9f);SpannableString kk2 = GameUtils.coloredTextBoxed(r2+GameUtils.formatNumber(santral_adet),"#172035",0.9f);SpannableString kk3 = GameUtils.coloredTextBoxed(r4+GameUtils.formatNumber(miktar)+" "+r3,"#ce3500",0.9f);
            SpannableString kk4 = GameUtils.coloredTextBoxed(r7+"20M \u2053 30M","#a6001a",0.9f);SpannableString kk5 = GameUtils.coloredTextBoxed(r6+GameUtils.formatNumber(String.valueOf(sonuc))+" "+r3,"#004d33",0.9f);SpannableString kk6 = GameUtils.coloredTextBoxed(r8+GameUtils.formatNumber(String.valueOf(degerlendir))+" "+sembol,"#004d33",0.9f);

            tx1.setText(TextUtils.concat(kk1,"\n",kk2,"\n",kk3));
            tx2.setText(TextUtils.concat(kk4,"\n",kk5,"\n",kk6));

            // b1 is enabled only when raw material is above 0, and b2 only when stored output is
            // above 0. b3 is never disabled here. These states are set from the values at opening,
            // which is why each action reopens the dialog.
            if(Long.parseLong(element_uranyum)>0){b1.setAlpha(1.0f);b1.setEnabled(true);}else{b1.setAlpha(0.4f);b1.setEnabled(false);}
            if(Long.parseLong(miktar)>0){b2.setAlpha(1.0f);b2.setEnabled(true);}else{b2.setAlpha(0.4f);b2.setEnabled(false);}

            b1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Values are re-read from preferences at click time rather than taken from
                        // the ones captured when the dialog opened.
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String element_uranyum=settings.getString("maden_miktar10", "0");
                        String santral_adet=settings.getString("oyuncu_santral_adet", "0");
                        String miktar=settings.getString("oyuncu_santral_miktar", "0");

                        // Output added = 63% of the raw material (truncated) plus 3 per reactor.
                        // Example: 200 material and 10 reactors give 126 + 30 = 156. Using 1 unit
                        // gives 0 from material and 3 per reactor.
                        long sonuc=(63*Long.parseLong(element_uranyum))/100 +(3*Long.parseLong(santral_adet));miktar=String.valueOf(sonuc+Long.parseLong(miktar));

                        SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                        SharedPreferences.Editor editor = settings2.edit();
                        // All of the raw material is consumed (set to "0") and the output total is
                        // raised, both in one apply.
                        editor.putString("maden_miktar10", "0");editor.putString("oyuncu_santral_miktar", miktar);editor.apply();

                        // Dismiss first, then toast the amount produced, then reopen to show the
                        // new totals and button states.
                        d.dismiss();
                        callShowToast(Activity_tesisler.this,getResources().getString(R.string.sant_msg)+"\n"+GameUtils.formatNumber(String.valueOf(sonuc))+" "+r3,R.drawable.resim_uygun);
                        showPowerPlantDialog();
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            b2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();

                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String sembol=settings.getString("oyuncu_sembol", "TL");
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        String miktar=settings.getString("oyuncu_santral_miktar", "0");
                        // The sale needs no balance check: it adds output * 683 to the balance and
                        // resets the output to 0. Example: 156 units pay 106548.
                        long sonuc2= Long.parseLong(miktar);
                        long sonuc=sonuc2*683;

                        SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                        SharedPreferences.Editor editor = settings2.edit();
                        editor.putString("oyuncu_toplam_para", String.valueOf(Long.parseLong(puan)+sonuc));editor.putString("oyuncu_santral_miktar", "0");editor.apply();

                        d.dismiss();
                        callShowToast(Activity_tesisler.this,getResources().getString(R.string.tesis_sand_sat)+"\n"+r5+GameUtils.formatNumber(String.valueOf(sonuc))+" "+sembol,R.drawable.resim_uygun);
                        showPowerPlantDialog();
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            b3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String sembol=settings.getString("oyuncu_sembol", "TL");
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        String santral_adet=settings.getString("oyuncu_santral_adet", "0");
                        // The reactor price is drawn at click time and can differ from any earlier
                        // figure; the success toast reports the amount charged.
                        int reaktor_fiyat=GameUtils.randomInt(20000000,30000000);
                        long bakiye = Long.parseLong(puan) - reaktor_fiyat,sonuc=Long.parseLong(santral_adet)+1;
                        // Strictly positive rule as elsewhere; on failure an error toast with
                        // resim_hata is shown and nothing is saved.
                        if (bakiye>0)
                        {
                            SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                            SharedPreferences.Editor editor = settings2.edit();
                            editor.putString("oyuncu_toplam_para", String.valueOf(bakiye));editor.putString("oyuncu_santral_adet", String.valueOf(sonuc));editor.apply();
                            d.dismiss();
                            callShowToast(Activity_tesisler.this,getResources().getString(R.string.sand_reaktor_msg)+"\n"+getResources().getString(R.string.maliyet)+GameUtils.formatNumber(String.valueOf(reaktor_fiyat))+" "+sembol,R.drawable.resim_uygun);showPowerPlantDialog();
                        }else{callShowToast(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),R.drawable.resim_hata);}
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            d.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }
    /**
     * Static forwarder used by the power-plant listeners to show the image toast.
     */
    public static void callShowToast(Activity_tesisler context, String msg, int resimid2){
        context.showErrorToast(msg,resimid2);
    }
    /**
     * Shows a custom toast: inflates toast_solo, loads the given drawable with Glide into its
     * image, sets the message, and shows it bottom-centered 20 pixels up for a short duration. The
     * power-plant code uses it for both success (resim_uygun) and failure (resim_hata).
     */
    private void showErrorToast(String msg, int resimid2)
    {
        try
        {
            View layout_v = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup)findViewById(R.id.toast4321solo0));
            ImageView toast_imageview = (ImageView)layout_v.findViewById(R.id.toast4321solo1);
            TextView toast_text = (TextView)layout_v.findViewById(R.id.toast4321solo2);
            Glide.with(Activity_tesisler.this).load(resimid2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toast_imageview);
            toast_text.setText(msg);
            Toast toast = new Toast(Activity_tesisler.this);
            toast.setView(layout_v);toast.setGravity(Gravity.BOTTOM|Gravity.CENTER,0,20);toast.setDuration(Toast.LENGTH_SHORT);toast.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Missile dialog: four rows, each showing name, price and owned count, with one buy button per
     * row.
     */
    public void showBallisticDialog()
    {
        try
        {
            final Dialog d = new Dialog(Activity_tesisler.this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);d.setContentView(R.layout.custom_tesis_balistik);d.setCancelable(true);Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView image1=(ImageView)d.findViewById(R.id.xml_fuze591264_res1);
            ImageView image2=(ImageView)d.findViewById(R.id.xml_fuze591264_res2);
            ImageView image3=(ImageView)d.findViewById(R.id.xml_fuze591264_res3);
            ImageView image4=(ImageView)d.findViewById(R.id.xml_fuze591264_res4);
            try{Glide.with(Activity_tesisler.this).load(R.drawable.fuze_logo1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image1);
                Glide.with(Activity_tesisler.this).load(R.drawable.fuze_logo2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image2);
                Glide.with(Activity_tesisler.this).load(R.drawable.fuze_logo3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image3);
                Glide.with(Activity_tesisler.this).load(R.drawable.fuze_logo4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image4);}catch(Exception e){GameUtils.logError(e.getMessage());}


            final TextView tx1 = d.findViewById(R.id.xml_fuze591264_text1);
            final TextView tx2 = d.findViewById(R.id.xml_fuze591264_text2);
            final TextView tx3 = d.findViewById(R.id.xml_fuze591264_text3);
            final TextView tx4 = d.findViewById(R.id.xml_fuze591264_text4);

            final ImageButton b1 = (ImageButton) d.findViewById(R.id.xml_fuze591264_bbtn1);
            final ImageButton b2 = (ImageButton) d.findViewById(R.id.xml_fuze591264_bbtn2);
            final ImageButton b3 = (ImageButton) d.findViewById(R.id.xml_fuze591264_bbtn3);
            final ImageButton b4 = (ImageButton) d.findViewById(R.id.xml_fuze591264_bbtn4);

            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            String sembol=settings.getString("oyuncu_sembol", "TL");
            // Four counts, fields 0 to 3, one per row and per button.
            String fuze_miktar=settings.getString("oyuncu_fuzeler", "0#0#0#0");
            String r0=GameUtils.getField(fuze_miktar,0);String r1=GameUtils.getField(fuze_miktar,1);String r2=GameUtils.getField(fuze_miktar,2);String r3=GameUtils.getField(fuze_miktar,3);
            SpannableString r4=GameUtils.coloredText(getResources().getString(R.string.maliyet),"#000000",0.9f);
            SpannableString r5=GameUtils.coloredText(getResources().getString(R.string.turist_adet),"#000000",0.9f);
            SpannableString k1=GameUtils.coloredText(getResources().getString(R.string.fuze_isim_kaynak1)+"\n","#000000",0.9f);
            SpannableString k2=GameUtils.coloredText(getResources().getString(R.string.fuze_isim_kaynak2)+"\n","#000000",0.9f);
            SpannableString k3=GameUtils.coloredText(getResources().getString(R.string.fuze_isim_kaynak3)+"\n","#000000",0.9f);
            SpannableString k4=GameUtils.coloredText(getResources().getString(R.string.fuze_isim_kaynak4)+"\n","#000000",0.9f);
            // Prices come from GameUtils.missilePrices indexes 0 to 3. The same strings are passed
            // to purchaseFuze, so the shown price and the charged price come from one place.
            SpannableString s1=GameUtils.coloredText(GameUtils.formatNumber(GameUtils.missilePrices[0])+" "+sembol+"\n","#a02128",0.9f);
            SpannableString s2=GameUtils.coloredText(GameUtils.formatNumber(GameUtils.missilePrices[1])+" "+sembol+"\n","#a02128",0.9f);
            SpannableString s3=GameUtils.coloredText(GameUtils.formatNumber(GameUtils.missilePrices[2])+" "+sembol+"\n","#a02128",0.9f);
            SpannableString s4=GameUtils.coloredText(GameUtils.formatNumber(GameUtils.missilePrices[3])+" "+sembol+"\n","#a02128",0.9f);
            SpannableString f0=GameUtils.coloredText(r0+"x","#154889",0.9f);
            SpannableString f1=GameUtils.coloredText(r1+"x","#154889",0.9f);
            SpannableString f2=GameUtils.coloredText(r2+"x","#154889",0.9f);
            SpannableString f3=GameUtils.coloredText(r3+"x","#154889",0.9f);

            // Each row reads: name, newline, cost label, price, newline, count label, count with
            // "x".
            tx1.setText(TextUtils.concat(k1,r4,s1,r5,f0));
            tx2.setText(TextUtils.concat(k2,r4,s2,r5,f1));
            tx3.setText(TextUtils.concat(k3,r4,s3,r5,f2));
            tx4.setText(TextUtils.concat(k4,r4,s4,r5,f3));

            b1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The dialog is passed along so the purchase can dismiss it and reopen a
                        // refreshed one; the window here is 350 ms.
                        if(SystemClock.elapsedRealtime()-mLastClickTime<350){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFuze(Activity_tesisler.this,d,0, GameUtils.missilePrices[0]);
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });

            b2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<350){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFuze(Activity_tesisler.this,d,1, GameUtils.missilePrices[1]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });

            b3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<350){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFuze(Activity_tesisler.this,d,2, GameUtils.missilePrices[2]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });

            b4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view){try{if(SystemClock.elapsedRealtime()-mLastClickTime<350){return;}mLastClickTime=SystemClock.elapsedRealtime();callPurchaseFuze(Activity_tesisler.this,d,3, GameUtils.missilePrices[3]);}catch (Exception e){GameUtils.logError(e.getMessage());}}
            });

            d.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Static forwarder used by the four missile button listeners.
     */
    public static void callPurchaseFuze(Activity_tesisler context, Dialog d, int index,String fiyat)
    {
        context.purchaseFuze(d,index,fiyat);
    }

    /**
     * Buys one missile of type index (0 to 3).
     */
    private void purchaseFuze(Dialog d, int index, String fiyat)
    {
        try
        {
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            String puan=settings.getString("oyuncu_toplam_para", "0");
            String fuze_miktar=settings.getString("oyuncu_fuzeler", "0#0#0#0");
            // The counter is parsed before the balance check, so a non-numeric field throws and is
            // logged even when funds would have been short. The balance must stay strictly
            // positive.
            long miktar= Long.parseLong(GameUtils.getField(fuze_miktar,index))+1,bakiye=Long.parseLong(puan)-Long.parseLong(fiyat);
            if (bakiye>0)
            {
                String fuze_miktar2=GameUtils.replaceField(fuze_miktar,"#",index,String.valueOf(miktar));
                SharedPreferences settings2 = getSharedPreferences("dat60175322", 0);
                SharedPreferences.Editor editor = settings2.edit();
                // Balance and counts go into one editor and one apply.
                editor.putString("oyuncu_toplam_para", String.valueOf(bakiye));editor.putString("oyuncu_fuzeler", fuze_miktar2);editor.apply();
                // Reopening rebuilds all four rows from the saved counts.
                d.dismiss();showBallisticDialog();
            }else GameUtils.showMessage(Activity_tesisler.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
        }catch(Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Atmosphere dialog: b1 unlocks the feature for a fixed 300000000, and b2 then adds random
     * progress toward a target of 600 at a price drawn when the dialog opens.
     */
    public void showAtmosphereDialog()
    {
        try
        {
            final Dialog d = new Dialog(Activity_tesisler.this,R.style.Tema_Tam_Ekran);d.requestWindowFeature(Window.FEATURE_NO_TITLE);d.setContentView(R.layout.custom_tesis_atmosfer1);d.setCancelable(true);Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tx1=(TextView)d.findViewById(R.id.tes_custom_atmos_detay);
            final Button b1=(Button)d.findViewById(R.id.tes_custom_atmos_btn1);
            final Button b2=(Button)d.findViewById(R.id.tes_custom_atmos_btn2);
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            String sembol=settings.getString("oyuncu_sembol", "TL");
            // Seven fields by default, but only field 0 (the unlock flag, "1" when unlocked) and
            // field 1 (progress) are used.
            String atmos_guc=settings.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String res1=GameUtils.getField(atmos_guc,0);
            String res2=GameUtils.getField(atmos_guc,1);

            // progress is shown capped at 600
            if(Long.parseLong(res2)>=600)
            {
                // Only this local copy is capped; the saved progress can be above 600, because the
                // last increment is added on top of a value below 600.
                res2="600";
            }

            SpannableString k1=GameUtils.coloredText(getResources().getString(R.string.tes_mos_k1),"#282828",1.0f);
            SpannableString k3=GameUtils.coloredText(getResources().getString(R.string.tes_mos_k3),"#a02128",1.0f);
            SpannableString k2=GameUtils.coloredText(getResources().getString(R.string.tes_mos_k2)+"...","#317f43",1.0f);
            // The progress line reads "[ 600 / N ]", target first and current value second.
            SpannableString k4=GameUtils.coloredText(getResources().getString(R.string.tes_mos_k4)+"[ 600 / "+res2+" ]","#154889",1.0f);

            // Three states: locked, where only b1 is enabled; unlocked below 600, where only b2 is
            // enabled; and unlocked at 600 or above, where both are disabled and the completion
            // text is shown.
            if(res1.equals("1"))
            {
                SpannableString k5=GameUtils.coloredText(getResources().getString(R.string.atmos_tamam),"#317f43",1.0f);

                b1.setEnabled(false);b1.setAlpha(0.4f);
                if(Long.parseLong(res2)<600)
                {
                    tx1.setText(TextUtils.concat(k1,k2,"\n",k4));b2.setEnabled(true);b2.setAlpha(1.0f);
                }else
                {
                    tx1.setText(TextUtils.concat(k1,k5,"\n",k4));b2.setEnabled(false);b2.setAlpha(0.4f);
                }
            }
            else
            {
                tx1.setText(TextUtils.concat(k1,k3));b1.setEnabled(true);b1.setAlpha(1.0f);b2.setEnabled(false);b2.setAlpha(0.4f);
            }
            // Drawn once per opening and captured by the b2 listener, so the price on the button
            // is the price charged. Each purchase reopens the dialog, which draws a new price.
            long bedel=GameUtils.randomInt(2000000,9000000);

            // The displayed 300000000 must stay equal to the amount deducted in the b1 handler.
            b1.setText(TextUtils.concat(getResources().getString(R.string.tes_mos_aa1),"\n",GameUtils.formatNumber(String.valueOf(300000000))," ",sembol));
            b2.setText(TextUtils.concat(getResources().getString(R.string.tes_mos_aa2),"\n",GameUtils.formatNumber(String.valueOf(bedel))," ",sembol));

            b1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view){
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        long bakiye = Long.parseLong(puan) - 300000000;
                        // Strictly positive rule: exactly 300000000 in the balance is refused.
                        if (bakiye > 0)
                        {
                            // Writes the whole string: the unlock flag becomes 1 and progress
                            // starts at 1. The atmosphere string and the balance are saved by two
                            // separate applies.
                            callSavePreference(Activity_tesisler.this,"oyuncu_atmosfer","1#1#0#0#0#0#0");
                            callSavePreference(Activity_tesisler.this,"oyuncu_toplam_para",String.valueOf(bakiye));
                            d.dismiss();showAtmosphereDialog();
                        }else{StyleableToast.makeText(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),1, R.style.alertFONT_HATA).show();}
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });

            b2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view){
                    try
                    {
                        if(SystemClock.elapsedRealtime()-mLastClickTime<500){return;}mLastClickTime=SystemClock.elapsedRealtime();
                        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                        String puan=settings.getString("oyuncu_toplam_para", "0");
                        String atmos_guc=settings.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                        // A random step from GameUtils.randomInt(1,5) is added to the progress
                        // re-read from preferences. The price is the bedel drawn when the dialog
                        // opened.
                        int miktar=GameUtils.randomInt(1,5);
                        long res2=Long.parseLong(GameUtils.getField(atmos_guc,1))+miktar,bakiye=Long.parseLong(puan)-bedel;
                        if (bakiye > 0)
                        {
                            // Only field 1 is replaced, so the unlock flag and the other fields
                            // are kept.
                            String atmos_guc2=GameUtils.replaceField(atmos_guc,"#",1,String.valueOf(res2));
                            callSavePreference(Activity_tesisler.this,"oyuncu_atmosfer",atmos_guc2);
                            callSavePreference(Activity_tesisler.this,"oyuncu_toplam_para",String.valueOf(bakiye));
                            // Reopening recomputes the state, which disables b2 once the saved
                            // progress reaches 600.
                            d.dismiss();showAtmosphereDialog();
                        }else{StyleableToast.makeText(Activity_tesisler.this,getResources().getString(R.string.yetersiz_bakiye),1, R.style.alertFONT_HATA).show();}
                    }catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            });
            d.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Read access to the shared debounce timestamp.
     */
    public static long getLastClickTime(){return mLastClickTime;}
    /**
     * Sets the shared debounce timestamp and returns the value just set.
     */
    public static long setLastClickTime(long mLastClickTime){return Activity_tesisler.mLastClickTime = mLastClickTime;}
}
