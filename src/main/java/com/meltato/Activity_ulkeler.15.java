package com.meltato;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Locale;

/**
 * Screen for one country, chosen by the "ulkeID" extra. Every button goes through onClick, and
 * each branch first applies a time gate before it acts.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{
	
	public int ulkeID;
	public TextView headerText;
	public ImageView flagImage;
	public ImageButton allianceButton;
	public ImageButton secondaryButton;
	// TUSLARA AYNI ANDA BASMAYI ENGELLEMEK ICIN
	private static long ULKEIMKANLARI_lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BILDIRIM CUBUGUNU GIZLE
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // DIL AYARI
        SharedPreferences oyun_kayit = getSharedPreferences("dat60175322", 0);
        // The saved language falls back to "en" when nothing has been stored yet.
        String ad_do = oyun_kayit.getString("oyun_ayar_dil", "en");
        Locale myLocale = new Locale(ad_do);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // The configuration is updated before setContentView so the inflated layout and later
        // getString calls resolve in the chosen language.
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);

        // LOAD VIEWS
        initViews();

        Bundle b = getIntent().getExtras();

        // Without extras there is no country to show. The data and UI are not loaded, and only the
        // action buttons are hidden.
        if (b != null) {
            // Falls back to 0 when the extras bundle exists but has no "ulkeID" key.
            ulkeID = b.getInt("ulkeID", 0);

        // Ülke verisini çek
        loadCountryData();
        // Refreshed only after loadCountryData, so the UI reads data that is already loaded.
        refreshCountryUi();

        // A failure to load or start an animation is reported, and the screen stays usable without
        // it.
        try {
            Animation ust_aciklama_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
            Animation alt_aciklama_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
            Animation simge_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);

            headerText.startAnimation(ust_aciklama_anim);
            flagImage.startAnimation(alt_aciklama_anim);
            allianceButton.startAnimation(simge_anim);
        } catch (Exception hata) {
            GameUtils.showError(hata.getMessage());
        }

    }else{
        hideActionButtons();
    }

}
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.xml_ulkebilgilerBTNGERI) {
                // MAKS 1 CLICK / 300ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 300) {
                    return;
                }
                // The timestamp is stored only after the gate passes, so ignored taps do not
                // extend the wait.
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();

            } else if(v.getId()==R.id.xml_ulkebilgilerYON_LEFT){
                // MAKS 1 CLICK / 330ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 330) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Intent ulkeINFO = new Intent(this, Activity_ulkeler.class);
                    // Moves to the previous country by opening the same activity with a lower ID.
                    // The new screen then does its own load in onCreate.
                    ulkeINFO.putExtra("ulkeID", ulkeID - 1);
                    // With CLEAR_TOP, if this activity is already in the task, the activities
                    // above it are cleared instead of stacking ever more country screens.
                    ulkeINFO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ulkeINFO);
                    // Turns off the transition animation, so paging between countries looks like
                    // an in-place change.
                    overridePendingTransition(0, 0);
                } catch (Exception exceptSMG) {GameUtils.showError(exceptSMG.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerYON_RIGHT){
                // MAKS 1 CLICK / 330ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 330) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Intent ulkeINFO = new Intent(this, Activity_ulkeler.class);
                    // Same as the left arrow, with the next ID.
                    ulkeINFO.putExtra("ulkeID", ulkeID + 1);
                    ulkeINFO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ulkeINFO);
                    overridePendingTransition(0, 0);
                } catch (Exception exceptSMG) {GameUtils.showError(exceptSMG.getMessage());}

            // BM
            } else if(v.getId()==R.id.xml_ulkebilgilerBM){
                // MAKS 1 CLICK / 400ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime <400) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                   // Premium-only feature. Any other account type gets the generic InfoDialog
                   // instead. Each branch has its own catch, so a dialog failure is reported
                   // without reaching the outer handler.
                   if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                       try{
                          showReferendumDialog();
                       } catch (Exception eMSG){
                          GameUtils.showError(eMSG.getMessage());
                       }
                   }else {
                       try{
                           InfoDialog msg = new InfoDialog(this,getResources());
                           msg.show();
                       } catch (Exception eMSG){
                           GameUtils.showError(eMSG.getMessage());
                       }
                   }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // KURULUS
            } else if(v.getId()==R.id.xml_ulkebilgilerKURULUSBTN){
                // MAKS 1 CLICK / 400ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 400) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                   if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                       try{
                          showEstablishmentDialog();
                       } catch (Exception eMSG){
                          GameUtils.showError(eMSG.getMessage());
                       }
                   }else {
                       try{
                           InfoDialog msg = new InfoDialog(this,getResources());
                           msg.show();
                       } catch (Exception eMSG){
                           GameUtils.showError(eMSG.getMessage());
                       }
                   }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // BOYALI ICON1
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_ortak){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showProductionDialog();

            // BOYALI ICON2
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_adam){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showSoldiersDialog();

            // BOYALI ICON3
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_ticaret){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_ORTAK_KAYDI = getSharedPreferences("dat60175322",0);
                // The country record is read by the key "oyunULKE" plus the ID. An empty default
                // means no saved record for this country.
                String oyun_ULKE_KAYDI = oyun_ORTAK_KAYDI.getString("oyunULKE"+ulkeID,"");

                // Field 19 holds the level that is turned into the status text, and field 20 is
                // the trade flag.
                String COMPANY = GameUtils.getField(oyun_ULKE_KAYDI,19);
                String ERDIS = GameUtils.getField(oyun_ULKE_KAYDI,20);
                // The two leading newlines separate this block from the trade line shown above it.
                SpannableString COMPANYs = GameUtils.styledText("\n\n"+levelToStatusText(COMPANY),"#172035",0.8f);
                SpannableString ERDIS2;
                // Only the exact value "1" counts as willing to trade and is shown in green. Any
                // other value, including an empty field, gives the red refusal text.
                if(ERDIS.equals("1")) {
                    ERDIS2 = GameUtils.styledText(getResources().getString(R.string.ticaret_istek1) + "...", "#317f43", 0.8f);
                }else{
                    ERDIS2 = GameUtils.styledText(getResources().getString(R.string.ticaret_istek2) + "\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )", "#a02128", 0.8f);
                }
                    // The span covers the whole text, from 0 to its length, so every line of the
                    // status block uses normal alignment.
                    COMPANYs.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, COMPANYs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                InfoDialog msg = new InfoDialog(Activity_ulkeler.this,getResources());
                // The trade line is passed first and the status block second, and the dialog shows
                // them in that order.
                msg.show(true, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{ERDIS2,COMPANYs}, R.drawable.fab_ticaret);
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            // BOYALI ICON4
            } else if(v.getId()==R.id.xml_ulkebilgiler_buz_bina){
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showConsulateDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN1){ //1
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                // The tech record is '#'-separated with ten fields. The all-zero default means
                // that with no save, every agent option is locked.
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 0 unlocks the first agent action. AJAN2 through AJAN4 check fields 1 to 3
                // in the same way.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 0).equals("1")) {
                    attemptAgentRecruit();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    // The locked message joins the warning, a blank line, the requirement text and
                    // the name of the specific tech for this agent.
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus1), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN2){ //2
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 1 of the tech record gates the economic report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 1).equals("1")) {
                    showEconomicReport();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus2), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN3){ //3
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 2 of the tech record gates the military report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 2).equals("1")) {
                    showMilitaryReport();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus3), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerAJAN4){ //4
                // MAKS 1 CLICK / 500ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 500) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                SharedPreferences oyun_kaydi=getSharedPreferences("dat60175322",0);
                String gelen_oyun_UNITE_kayit = oyun_kaydi.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                // Field 3 of the tech record gates the info report.
                if (GameUtils.getField(gelen_oyun_UNITE_kayit, 3).equals("1")) {
                    showInfoReport();
                }else{
                    String uyari = getResources().getString(R.string.teknik_sayfa_e3)+"!!!";
                    StyleableToast.makeText(Activity_ulkeler.this,uyari + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus4), Toast.LENGTH_SHORT, R.style.alertFONT_HATA).show();
                }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerA1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // Each of A1 to A4 passes a different action-type string to the same starter. The
                // strings must match what startMilitaryAction expects.
                startMilitaryAction("SIBER");

            } else if(v.getId()==R.id.xml_ulkebilgilerA2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("FUZE");

            } else if(v.getId()==R.id.xml_ulkebilgilerA3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("UCAK");

            } else if(v.getId()==R.id.xml_ulkebilgilerA4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                startMilitaryAction("KARA");

            } else if(v.getId()==R.id.xml_ulkebilgilerD1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                requestPeace();

            } else if(v.getId()==R.id.xml_ulkebilgilerD2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime <600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // The current ID is passed explicitly, so the dialog targets the country shown on
                // this screen.
                showDiplomacyDialog(ulkeID);

            } else if(v.getId()==R.id.xml_ulkebilgilerD3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showRebellionDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerD4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showAssassinationDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerMB1){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                showMineStatusDialog();

            } else if(v.getId()==R.id.xml_ulkebilgilerMB2){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same premium gate as the BM and KURULUS buttons. MB3 and MB4 repeat it.
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            showPuppetDialog();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerMB3){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            showSatelliteDialog();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgilerMB4){
                // MAKS 1 CLICK / 600ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 600) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.accountTypes[0].equals("PREMIUM")) {
                        try{
                            showAtmosphereDialog();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }else {
                        try{
                            InfoDialog msg = new InfoDialog(this,getResources());
                            msg.show();
                        } catch (Exception eMSG){
                            GameUtils.showError(eMSG.getMessage());
                        }
                    }
                } catch (Exception eSend){GameUtils.showError(eSend.getMessage());}

            } else if(v.getId()==R.id.xml_ulkebilgiler_topla1){ //1
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                // The number passed (1, 2 or 3) selects which event to apply, and it matches the
                // topla button that was pressed.
                applyCountryEvent(1);
            } else if(v.getId()==R.id.xml_ulkebilgiler_topla2){ //2
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                applyCountryEvent(2);
            } else if(v.getId()==R.id.xml_ulkebilgiler_topla3){ //3
                // MAKS 1 CLICK / 350ms
                if (SystemClock.elapsedRealtime() - ULKEIMKANLARI_lastClickTime < 350) {
                    return;
                }
                ULKEIMKANLARI_lastClickTime = SystemClock.elapsedRealtime();
                applyCountryEvent(3);
            }
        }catch (Exception eSend){
            GameUtils.showError(eSend.getMessage());
        }
    }

}
