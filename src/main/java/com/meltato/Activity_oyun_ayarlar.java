/*
 * Sets up a new game: the screen collects a leader name, a country from a table of '#'-separated
 * country records, two more spinner choices and four rule checkboxes. When the start dialog is
 * confirmed, it writes a fresh save into the "dat60175322" preferences and opens
 * Activity_oyun_ekran. onCreate fills ulke_listesi and builds the country spinner from all records
 * in the PREMIUM build, or from the five GameUtils.freeCountries indices otherwise; onItemSelected
 * turns each pick into an index into that list. Party names, the opponent sort mode and the
 * currency choice are held in fields filled by their dialogs and read only at start. Every click
 * handler shares one static timestamp, so a tap soon after any accepted tap is ignored.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the click listener for every button and for the flag image, and as the selection
 * listener for the country spinner only. The other two spinners have no listener; the start
 * handler reads their positions when the start dialog is confirmed.
 */
public class Activity_oyun_ayarlar extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener
{
    /**
     * lastClickTime is static, so the tap window is shared by every handler on this screen and
     * outlives a re-created activity. Each handler compares it against its own threshold (140 to
     * 450 ms) and updates it only when it accepts the tap. secilen_ulke_spinnerdaki_sira is an
     * index into ulke_listesi, not a spinner position: in the free build, position 2 becomes
     * GameUtils.freeCountries[2]. The five party strings stay empty until the parliament dialog
     * saves five non-empty names.
     */
    private static long lastClickTime = 0; public int secilen_ulke_spinnerdaki_sira=0; private String myuyeparti1="",myuyeparti2="",myuyeparti3="",myuyeparti4="",myuyeparti5="";
    /**
     * Bound in onCreate. spinzor holds the countries, spinkar the four baslat_detay labels and
     * spingeo the four oyun_mod labels; only their positions are used later.
     */
    public EditText oyuncuisim; public ImageView oyuncubayrak; public TextView bilgihatugi,bilgimetni1; public CheckBox kaos,rastgeleolay,isyankontrol,partiKontrol; public Spinner spinzor,spinkar,spingeo; public Button oyunbasla,meclisedit; public ImageButton btnbilgi1,btnbilgi2,btnbilgi3,btnbilgi4,btngeri;
    /**
     * Either "NORMAL" or "AZ". Only the save button of ozel_kur_ekstra changes it, and
     * oyun_basıbaslama sorts the opponent records alphabetically when it is "AZ".
     */
    private String oyungeo="NORMAL";
    /**
     * Either "YEREL", "DOLAR" or "EURO". A currency button in ozel_kur_ekstra sets it on the tap
     * itself, even if that dialog is later closed without saving. At start, DOLAR and EURO
     * overwrite oyuncu_sembol with "$" or "€", while YEREL keeps part 7 of the chosen record.
     */
    private String oyunkurgame="YEREL";
    /**
     * One '#'-separated record per country, in the order Ulke_listesini_yükle adds them. Spinner
     * entries, GameUtils.freeCountries and secilen_ulke_spinnerdaki_sira all index into this
     * order. oyun_basıbaslama removes the chosen record from this list and may sort the rest, so
     * after a start the order no longer matches the spinner.
     */
    public final List<String> ulke_listesi=new ArrayList<>();
    /**
     * Does not call super, so Back never just finishes this screen; it always goes through
     * GameUtils.openActivity to Activity_genel_menu by class name.
     */
    @Override
    public void onBackPressed()
    {
        GameUtils.openActivity(Activity_oyun_ayarlar.this,getPackageName(),"Activity_genel_menu");
    }
    @Override
    public void onClick(View v)
    {
        // Each branch has its own try. This outer one also covers the getId calls, and every
        // failure is only passed to GameUtils.logError, so a failing tap does nothing visible.
        try
        {
            if(v.getId() == R.id.xml_OyunSecGeriBtn)
            {
                try
                {
                    // A tap within 200 ms of the last accepted tap on any control here is dropped,
                    // and the timestamp is not moved. A tap that gets through records the new time
                    // for all other handlers.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 200){return;} lastClickTime = SystemClock.elapsedRealtime();
                    // Uses the same path as the device Back key, so both lead to the general menu.
                    onBackPressed();
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_OyunSecBaslat)
            {
                try
                {
                    // The start button uses a longer 420 ms window than the other buttons.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 420){return;} lastClickTime = SystemClock.elapsedRealtime();
                    // && binds tighter than ||, so this reads as: a name is set and all five party
                    // names are set, or the parliament box is unchecked and a name is set. With
                    // the box checked and no parties saved, the check fails even with a name; with
                    // the box unchecked, party names are not required.
                    if(oyuncuisim.getText().toString().length() > 0 && myuyeparti1.length() > 0 && myuyeparti2.length() > 0 && myuyeparti3.length() > 0 && myuyeparti4.length() > 0 && myuyeparti5.length() > 0 || partiKontrol.isChecked() == false && oyuncuisim.getText().toString().length() > 0)
                    {
                        Yukle_EvetHayir_onay();
                    }
                    else{
                        String uyari_mesaj="";
                        // An empty leader name is reported first; the missing-party message
                        // appears only when a name is present.
                        if(oyuncuisim.getText().toString().length() <= 0)
                        { uyari_mesaj=getResources().getString(R.string.lider); }
                        else
                        { uyari_mesaj=getResources().getString(R.string.meclis_pp_sec); }
                        // The message is shown in red through GameUtils.showMessage, and the start
                        // dialog is not opened.
                        GameUtils.showMessage(Activity_oyun_ayarlar.this,"#a6001a",uyari_mesaj);
                    }
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_OyunSecMecAyarBtn)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 200){return;} lastClickTime = SystemClock.elapsedRealtime();
                    ozel_meclis_ayarlar();
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_oyun_ayarlar_ibtn1)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 180){return;} lastClickTime = SystemClock.elapsedRealtime();
                    try
                    {
                        // Rebuilds the random default leader name the same way onCreate does: the
                        // ayarlar_oyuncu string followed by GameUtils.randomInt(1000, 9999), for
                        // example the label plus 4821.
                        String gecici_olusum = getResources().getString(R.string.ayarlar_oyuncu) + GameUtils.randomInt(1000, 9999);
                        oyuncuisim.setText(TextUtils.concat(gecici_olusum));
                        // The country spinner has one entry per record in the PREMIUM build (101
                        // records, positions 0 to 100) and five entries in the free build, so the
                        // random range follows the adapter size. A changed selection reaches
                        // onItemSelected, which updates the chosen index and the flag.
                        if(GameUtils.versionInfo[0].equals("PREMIUM")) {
                            spinzor.setSelection(GameUtils.randomInt(0, 100));
                        }
                        else{
                            spinzor.setSelection(GameUtils.randomInt(0, 4));
                        }
                        // spinkar has four entries, positions 0 to 3; spingeo is not randomised.
                        spinkar.setSelection(GameUtils.randomInt(0, 3));
                    }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_oyun_ayarlar_ibtn2)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 240){return;} lastClickTime = SystemClock.elapsedRealtime();
                    try
                    {
                        // This can only be reached in the free build, because onCreate hides this
                        // button's parent row in PREMIUM.
                        new InfoDialog(Activity_oyun_ayarlar.this, getResources()).show();
                    }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_oyun_ayarlar_ibtn3)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 140){return;} lastClickTime = SystemClock.elapsedRealtime();
                    ozel_haberler();
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_oyun_ayarlar_ibtn4)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 140){return;} lastClickTime = SystemClock.elapsedRealtime();
                    ozel_kur_ekstra();
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
            else if(v.getId() == R.id.xml_oyun_ayarlar_flag)
            {
                try
                {
                    // Only shows details of the currently chosen record; nothing is changed by
                    // this popup.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 180){return;} lastClickTime = SystemClock.elapsedRealtime();
                    ozel_bayrak_() ;
                }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
            }
        }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why these two calls
        // come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reads the saved language code, "en" by default, and applies it before setContentView.
        // That way the inflated layout and every getString below come out in that language.
        // Locale.setDefault also changes the process-wide default.
        String dil_ayari=getSharedPreferences("dat60175322",MODE_PRIVATE).getString("oyun_ayar_dil","en");
        Locale locale = new Locale(dil_ayari);
        Locale.setDefault(locale);
        // A fresh Configuration carrying only the locale is pushed into the base context's
        // resources through updateConfiguration.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_ayarlar);
        // Each lookup depends on setContentView having inflated R.layout.activity_oyun_ayarlar
        // just above; an id missing from that layout would give null and fail at the listener
        // calls.
        oyuncuisim = findViewById(R.id.xml_OyunSecLider);
        oyuncubayrak = findViewById(R.id.xml_oyun_ayarlar_flag);
        bilgihatugi = findViewById(R.id.xml_oyun_ayarlar_text1);
        bilgimetni1 = findViewById(R.id.xml_oyun_ayarlar_text2);
        kaos = findViewById(R.id.xml_OyunSecKaos);
        rastgeleolay = findViewById(R.id.xml_OyunSecRastgeleOlay);
        isyankontrol = findViewById(R.id.xml_OyunSecisyanlar);
        partiKontrol = findViewById(R.id.xml_OyunSecMeclis);
        spinzor = findViewById(R.id.xml_spinnerayar1);
        spinkar = findViewById(R.id.xml_spinnerayar2);
        spingeo = findViewById(R.id.xml_spinnerayar3);
        btnbilgi1 = findViewById(R.id.xml_oyun_ayarlar_ibtn1);
        btnbilgi2 = findViewById(R.id.xml_oyun_ayarlar_ibtn2);
        btnbilgi3 = findViewById(R.id.xml_oyun_ayarlar_ibtn3);
        btnbilgi4 = findViewById(R.id.xml_oyun_ayarlar_ibtn4);
        btngeri = findViewById(R.id.xml_OyunSecGeriBtn);
        oyunbasla = findViewById(R.id.xml_OyunSecBaslat);
        meclisedit = findViewById(R.id.xml_OyunSecMecAyarBtn);
        // Every button and the flag image go to the onClick above, which dispatches by view id.
        // partiKontrol gets its own listener at the end of onCreate.
        btnbilgi1.setOnClickListener(Activity_oyun_ayarlar.this);
        btnbilgi2.setOnClickListener(Activity_oyun_ayarlar.this);
        btnbilgi3.setOnClickListener(Activity_oyun_ayarlar.this);
        btnbilgi4.setOnClickListener(Activity_oyun_ayarlar.this);
        btngeri.setOnClickListener(Activity_oyun_ayarlar.this);
        oyunbasla.setOnClickListener(Activity_oyun_ayarlar.this);
        meclisedit.setOnClickListener(Activity_oyun_ayarlar.this);
        // Registered before the adapter is set. Android spinners also report their initial
        // selection once laid out, which loads the first flag and sets the starting index.
        spinzor.setOnItemSelectedListener(Activity_oyun_ayarlar.this);
        oyuncubayrak.setOnClickListener(Activity_oyun_ayarlar.this);
        // Must run before the spinner adapters are built, because they are filled from
        // ulke_listesi and GameUtils.freeCountries indexes into it.
        Ulke_listesini_yükle();
        try
        {
            String gecici_olusum = getResources().getString(R.string.ayarlar_oyuncu) + GameUtils.randomInt(1000, 9999);
            oyuncuisim.setText(TextUtils.concat(gecici_olusum));
            String gec1 = getResources().getString(R.string.yeni_kaos);
            // The chaos checkbox label gets a red, slightly smaller suffix in brackets after its
            // own text.
            SpannableString gec2 = GameUtils.coloredText(" ( "+getResources().getString(R.string.kur835_ekstra_zor)+" )" , "#a6001a", 0.9f);
            kaos.setText(TextUtils.concat(gec1, gec2));
        } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
        // Four labels each. The start code reads only their positions: spinkar's position becomes
        // oyun_mod_ekstra, and spingeo's position goes through zorlukbul into oyun_mod_durum.
        String [] zaman = {getResources().getString( R.string.baslat_detay1),getResources().getString( R.string.baslat_detay2), getResources().getString( R.string.baslat_detay3),getResources().getString( R.string.baslat_detay4)};
        String [] kartlar = {getResources().getString( R.string.oyun_mod1),getResources().getString( R.string.oyun_mod2), getResources().getString( R.string.oyun_mod3),getResources().getString( R.string.oyun_mod4)};
        boolean sap_tekrar;
        // versionInfo[0] decides the build branch here and again in onClick and onItemSelected;
        // all three checks must agree or spinner positions would map to the wrong records.
        if(GameUtils.versionInfo[0].equals("PREMIUM"))
        { sap_tekrar = true; }else{ sap_tekrar = false; }
        try
        {
            if(sap_tekrar)
            {
                // PREMIUM: the info button's row is hidden and the spinner lists part 0 of every
                // record in list order, so spinner position equals list index.
                btnbilgi2.setEnabled(false); ((View) btnbilgi2.getParent()).setVisibility(View.GONE);
                List<String> ip = new ArrayList<>();
                for (int i=0; i < ulke_listesi.size(); i++) {ip.add(GameUtils.hashPart(ulke_listesi.get(i),0));}
                // The closed spinner uses the platform dropdown item layout and the open list uses
                // R.layout.aps_spinner_gri; the other two spinners are set up the same way.
                ArrayAdapter<String> ulke_adapter = new ArrayAdapter<>(Activity_oyun_ayarlar.this, android.R.layout.simple_spinner_dropdown_item, ip);
                ulke_adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinzor.setAdapter(ulke_adapter);
            }
            else
            {
                // Free build: the info button row is shown and only the five records at
                // GameUtils.freeCountries[0..4] are offered, in that order. onItemSelected maps
                // positions 0 to 4 back to those list indices.
                btnbilgi2.setEnabled(true); ((View) btnbilgi2.getParent()).setVisibility(View.VISIBLE);
                List<String> ip = new ArrayList<>();
                ip.add(GameUtils.hashPart(ulke_listesi.get(GameUtils.freeCountries[0]),0)); ip.add(GameUtils.hashPart(ulke_listesi.get(GameUtils.freeCountries[1]),0)); ip.add(GameUtils.hashPart(ulke_listesi.get(GameUtils.freeCountries[2]),0)); ip.add(GameUtils.hashPart(ulke_listesi.get(GameUtils.freeCountries[3]),0)); ip.add(GameUtils.hashPart(ulke_listesi.get(GameUtils.freeCountries[4]),0));
                ArrayAdapter<String> ulke_adapter = new ArrayAdapter<>(Activity_oyun_ayarlar.this, android.R.layout.simple_spinner_dropdown_item, ip);
                ulke_adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinzor.setAdapter(ulke_adapter);
            }
        } catch (Exception hata) { GameUtils.logError(hata.getMessage()); }
        ArrayAdapter<String> zaman_adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,zaman);
        zaman_adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
        spinkar.setAdapter(zaman_adapter);
        ArrayAdapter<String> kart = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,kartlar);
        kart.setDropDownViewResource(R.layout.aps_spinner_gri);
        spingeo.setAdapter(kart);
        // Shows the parliament edit button only while the box is checked. Unchecking hides it but
        // keeps any saved party names, which are then not written at start because the confirm
        // handler checks the box again.
        partiKontrol.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                CheckBox kontrol = (CheckBox) v;
                if(kontrol.isChecked()) { meclisedit.setVisibility(View.VISIBLE); } else { meclisedit.setVisibility(View.GONE); }
            }
        });
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // PREMIUM lists every record in order, so the spinner position is already the list
            // index.
            if(GameUtils.versionInfo[0].equals("PREMIUM"))
            {
                secilen_ulke_spinnerdaki_sira=position;
            }
            else
            {
                // Free build: position n (0 to 4) becomes GameUtils.freeCountries[n]. Any other
                // position matches no case and leaves the previous index in place.
                switch (position)
                {
                    case 0:{secilen_ulke_spinnerdaki_sira= GameUtils.freeCountries[0];} break;
                    case 1:{secilen_ulke_spinnerdaki_sira=GameUtils.freeCountries[1];} break;
                    case 2:{secilen_ulke_spinnerdaki_sira=GameUtils.freeCountries[2];} break;
                    case 3:{secilen_ulke_spinnerdaki_sira=GameUtils.freeCountries[3];} break;
                    case 4:{secilen_ulke_spinnerdaki_sira=GameUtils.freeCountries[4];} break;
                }
            }
            // Part 6 of the record names the flag drawable. For the USA record it is "abd", giving
            // border_hd_abd. getIdentifier returns 0 when no drawable has that name, and
            // resim_hata is set as Glide's error image for a failed load.
            String bayrak_string = GameUtils.hashPart(ulke_listesi.get(secilen_ulke_spinnerdaki_sira), 6);
            int resim_islem = Activity_oyun_ayarlar.this.getResources().getIdentifier("border_hd_"+bayrak_string, "drawable", Activity_oyun_ayarlar.this.getPackageName());
            // Glide loads into the flag view with a cross-fade, so quick changes of country
            // replace the earlier request on the same view.
            Glide.with(Activity_oyun_ayarlar.this).load(resim_islem).error(R.drawable.resim_hata).transition(DrawableTransitionOptions.withCrossFade()).into( oyuncubayrak);
        } catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
    }
    /**
     * Nothing to do; the last chosen index stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    { }

    /**
     * Fills ulke_listesi with fixed records. clear() runs first, so a repeated call gives the same
     * 101 entries instead of doubling them.
     */
    private void Ulke_listesini_yükle()
    {
        try
        {
            ulke_listesi.clear();
            // Records are split on '#'. Part 0 is shown in the spinner, part 6 names the flag
            // drawable and part 7 is the default oyuncu_sembol. Part 12 is two values joined by
            // '-' (here 9147420 and Washington DC), stored as oyuncu547628_metre and
            // oyuncu547628_baskent. Every record except the player's is also written whole as an
            // opponent entry, oyunULKEn.
            ulke_listesi.add("USA#NATO#194853940#59939#331002651#388#abd#$#206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0#Infantry-Commando-SAS-Delta Force-Navy Seal#YAPAYZEKA#BAGIMSIZ#9147420-Washington DC#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NORTH KOREA#YOK#5854981#5278#25778816#50#kuzeykore#KPW#206336-158720-119040-95232-71424-4000-5000-6000-202-350-35-0-75-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#120410-Pyongyang#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SOUTH KOREA#YOK#15307509#29958#51269185#50#guneykore#KRW#100750-77500-58125-46500-34875-3300-250-2450-790-150-270-13-15-1-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#97230-Seoul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("FRANCE#NATO#25825013#39827#65273511#50#fransa#€#33046-25420-19065-15252-11439-6350-13-406-530-38-150-14-10-4-0#Infantry-Commando-SAT-GIGN-French Naval Commandos#YAPAYZEKA#BAGIMSIZ#547557-Paris#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("GERMANY#NATO#36932043#44680#83783942#53#almanya#€#28797-22151-16614-13291-9968-3600-50-328-360-150-115-0-6-0-0#Infantry-Commando-SAT-GSG 9-Special Forces#YAPAYZEKA#BAGIMSIZ#348560-Berlin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ITALY#NATO#19438353#32038#60461826#50#italya#€#28210-21700-16275-13020-9765-2800-21-200-370-80-88-6-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#294140-Rome#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SPAIN#NATO#13143141#28175#46754778#50#ispanya#€#19989-15376-11532-9226-6919-2387-0-327-160-52-86-1-3-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#498800-Madrid#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PORTUGAL#NATO#2193081#21316#10196709#50#portekiz#€#4917-3782-2836-2269-1702-702-35-189-0-25-27-3-2-0-0#Infantry-Commando-SAS-Armed Forces-Army Special Operations Forces#YAPAYZEKA#BAGIMSIZ#91590-Lisbon#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CANADA#NATO#16471201#44841#37742154#66#kanada#CAD#10317-7936-5952-4762-3571-3150-10-146-165-10-103-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#9093510-Ottawa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("GREECE#NATO#2030855#19214#10423054#50#yunanistan#€#22568-17360-13020-10416-7812-3400-160-1350-268-52-200-75-11-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#128900-Athens#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NETHERLANDS#NATO#8305726#48796#17134872#50#hollanda#$#5723-4402-3302-2641-1981-1040-0-18-94-20-63-20-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#33720-Amsterdam#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SWITZERLAND#YOK#6789654#80296#8654622#50#isvicre#CHF#3385-2604-1953-1562-1172-1600-0-224-45-40-26-0-0-0-0#Infantry-Commando-Armed Forces-Elit Forces-SWISS Special Forces#YAPAYZEKA#BAGIMSIZ#39516-Bern#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ISRAEL#YOK#3532684#42852#8655535#50#israil#ILS#27404-21080-15810-12648-9486-6640-150-2770-48-255-260-0-0-0-0#Infantry-Commando Brigade-SAS-Armed Forces-Sayaret Matkal Forces#YAPAYZEKA#BAGIMSIZ#15640-YOK#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("INDIA#SCO#26507253#1980#1380004385#2717#hindistan#INR#219635-168950-126712-101370-76028-5680-300-4450-725-330-340-13-15-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2973190-New Delhi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BRAZIL#YOK#20535948#9881#212559417#302#brezilya#BRL#53921-41478-31108-24887-18665-1770-200-470-250-47-2-10-5-1-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#8358140-Brasilia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ARGENTINA#YOK#6374303#14508#45195774#83#arjantin#ARS#12090-9300-6975-5580-4185-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2736690-Buenos Aires#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CUBA#YOK#968510#8541#11326616#50#kuba#CUP#8060-6200-4650-3720-2790-672-105-1250-5-40-15-5-0-0-0#Infantry-Commando-SAS-Armed Forces-CTE Commando Tropas Especiales#YAPAYZEKA#BAGIMSIZ#106440-Havana#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("VENEZUELA#YOK#517900#36400#28435940#50#venezuela#VEF#19344-14880-11160-8928-6696-1164-36-312-102-0-42-3-2-0-0#Infantry-Commando-Armed Forces-Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#882050-Caracas#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("COLOMBIA#YOK#3144576#6429#50882891#109#kolombia#COP#47554-36580-27435-21948-16461-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1109500-Bogotá#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MEXICO#YOK#11508878#9224#128932753#271#meksika#MXN#44652-34348-25761-20609-15457-714-89-0-0-2-35-2-0-0-0#Infantry-Commando-SAS-Elite Forces-FES Special Forces#YAPAYZEKA#BAGIMSIZ#1943950-Mexico City#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PERU#YOK#2113892#6723#32971854#92#peru#PEN#14508-11160-8370-6696-5022-550-70-145-16-28-70-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1280000-Lima#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("FINLAND#YOK#2523018#45778#5540720#50#finland#€#3466-2666-2000-1600-1200-1850-60-200-27-10-55-64-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#303890-Helsinki#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("HUNGARY#NATO#1397611#14364#9660351#50#macar#HUF#4030-3100-2325-1860-1395-775-70-164-27-10-14-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#90530-Budapest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NORWAY#NATO#3994888#75428#5421241#50#norway#NOK#3869-2976-2232-1786-1339-514-12-52-34-20-53-20-6-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#365268-Oslo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ROMANIA#NATO#2118839#10781#19237691#50#romanya#RON#11284-8680-6510-5208-3906-1597-198-748-75-46-0-48-1-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#230170-Bucharest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("UKRAINE#YOK#1121541#2521#43733762#52#ukrayna#UAH#33046-25420-19065-15252-11439-6130-670-2050-245-39-0-17-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#579320-Kyiv#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("IRELAND#YOK#3314300#69727#4937786#50#irlanda#€#1451-1116-837-670-502-154-54-234-23-12-35-8-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#68890-Dublin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("POLAND#NATO#5264658#13871#37846611#50#polonya#PLN#16926-13020-9765-7812-5859-2437-180-1050-182-30-49-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#306230-Warsaw#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NIGERIA#YOK#3757454#1969#206139589#1035#nijerya#NGN#19344-14880-11160-8928-6696-1835-30-1327-13-8-20-0-0-0-0#Infantry-Commando-SAS-Elite Forces-AFSF Special Forces#YAPAYZEKA#BAGIMSIZ#910770-Abuja#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PHILIPPINES#YOK#3135952#2982#109581078#293#filipinler#PHP#20150-15500-11625-9300-6975-675-0-0-128-12-0-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#298170-Manila#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SOUTH AFRICA#YOK#3488716#6120#59308690#150#afrika#ZAR#10688-8221-6166-4933-3700-2500-50-195-12-17-20-5-3-0-0#Infantry-Commando-SAT-SAS Elit Forces-SAND Special Forces#YAPAYZEKA#BAGIMSIZ#1213090-Pretoria#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("INDONESIA#YOK#10154205#3837#273523615#580#endonezya#IDR#64480-49600-37200-29760-22320-1250-86-408-165-11-80-24-5-0-0#Infantry-Commando-Kopas Army Elite Forces-Denjak Navy Elite Forces-Pask Air Force Elite Forces#YAPAYZEKA#BAGIMSIZ#1811570-Jakarta#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("AUSTRALIA#YOK#13234210#53831#25499884#59#avustralya#AUD#9672-7440-5580-4464-3348-2600-10-59-187-0-98-5-6-2-0#Infantry-Commando-Armed Forces-Elit Forces-Australian Defence Force#YAPAYZEKA#BAGIMSIZ#7682300-Canberra#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MALAYSIA#YOK#3147102#10118#32365999#83#malezya#MYR#17732-13640-10230-8184-6138-1392-54-48-63-10-42-5-2-0-0#Infantry-Commando-GGK-PASKAL-Malaysian Air Force Paskau#YAPAYZEKA#BAGIMSIZ#328550-Kuala Lumpur#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("TAIWAN#YOK#5573248#5577#23816775#50#tayvan#TWD#34658-26660-19995-15996-11997-2142-116-1280-250-125-190-22-4-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#35410-Taipei#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SINGAPORE#YOK#3239072#56746#5850342#50#singapur#SGD#11687-8990-6742-5394-4046-3585-22-190-17-110-104-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Operations Forces#YAPAYZEKA#BAGIMSIZ#700-Singapore#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ARMENIA#YOK#115365#3918#2963243#50#ermenistan#AD#7254-5580-4185-3348-2511-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#28470-Yerevan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("VIETNAM#YOK#2237798#2366#97338579#175#vietnam#VND#77698-59768-44826-35861-26896-2579-450-2579-27-115-109-5-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#310070-Hanoi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("THAILAND#YOK#4553026#6579#69799978#50#tayland#THB#58032-44640-33480-26784-20088-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#510890-Bangkok#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SWEDEN#YOK#5356073#54075#10099265#50#isvec#SEK#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#410340-Stockholm#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NEW ZEALAND#YOK#2041390#43415#4822233#50#zelanda#$#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#263310-Wellington#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("DENMARK#NATO#3298655#57545#5792202#50#danimarka#DKK#2579-1984-1488-1190-893-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Danish Special Forces#YAPAYZEKA#BAGIMSIZ#42430-Copenhagen#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BULGARIA#NATO#582209#8197#6948445#50#bulgaristan#BGN#5344-4111-3083-2466-1850-3900-192-2450-2-13-13-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#108560-Sofia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BELARUS#YOK#544564#5762#9449323#50#belarus#BYR#7335-5642-4232-3385-2539-1253-238-515-21-39-107-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#202910-Minsk#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MONGOLIA#YOK#114336#3672#3278290#50#mogol#MNT#1612-1240-930-744-558-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1553560-Ulaanbaatar#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("KAZAKHSTAN#SCO#1628868#9009#18776707#50#kazakistan#KZT#6448-4960-3720-2976-2232-1000-400-650-18-70-84-0-0-0-0#Infantry-Commando-Army Forces-SAS Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2699700-Nur Sultan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("AZERBAIJAN#YOK#6074770#7139#11539177#62#azerbaycan#AZN#10800-8308-6231-4985-3739-1650-200-670-75-5-13-0-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#86600-Baku#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("KYRGYZSTAN#SCO#75647#1222#6524195#50#kyrgyzstan#KGS#1773-1364-1023-818-614-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#191800-Bishkek#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("TAJIKISTAN#SCO#71464#805#9537645#50#tacikistan#TJS#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#139960-Dushanbe#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("UZBEKISTAN#SCO#496771#1554#33469203#97#ozbekistan#UZS#8060-6200-4650-3720-2790-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#425400-Tashkent#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("TURKMENISTAN#YOK#379262#6587#6031200#50#turkmenistan#TMT#5884-4526-3394-2716-2037-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#469930-Ashgabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SAUDI ARABIA#YOK#6867384#20747#34813871#109#arabistan#SAR#37076-28520-21390-17112-12834-9120-128-1145-345-63-58-27-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2149690-Riyadh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("UNITED ARAB EMIRATES#YOK#3825750#40325#9890402#50#arapemirlik#BAE#10317-7936-5952-4762-3571-5815-72-388-202-0-146-2-0-0-0#Infantry-Commando-SAT-SAS Elit Forces-UAE Special Forces#YAPAYZEKA#BAGIMSIZ#83600-Abu Dhabi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("IRAN#YOK#4540127#5628#83992949#216#iran#IRR#84308-64852-48639-38911-29183-1625-1440-2550-324-130-140-250-40-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#1628550-Tehran#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PAKISTAN#SCO#3049518#1467#220892340#865#pakistan#PKR#105425-81096-60822-48658-36493-3100-140-2735-330-190-230-0-5-0-0#Infantry-Commando-SAT-SSG-Special Forces#YAPAYZEKA#BAGIMSIZ#770880-Islamabad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("EGYPT#YOK#2353691#2441#102334404#389#misir#EGP#70928-54560-40920-32736-24552-11500-1350-3050-310-115-250-2-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#995450-Cairo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("QATAR#YOK#1669285#61264#2881053#50#katar#QAR#1934-1488-1116-893-670-250-20-92-50-15-14-45-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#11610-Doha#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("JORDAN#YOK#400683#4095#10203134#50#urdun#JOD#16120-12400-9300-7440-5580-3147-89-1327-126-23-48-12-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#88780-Amman#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ALGERIA#YOK#1675552#4048#43851044#160#cezayir#DZD#20956-16120-12090-9672-7254-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2381740-Algiers#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SYRIA#YOK#225730#1532#17500658#86#suriye#SYP#22890-17608-13206-10565-7924-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#183630-Damascus#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("IRAQ#YOK#1920608#5114#40222493#183#irak#$#26598-20460-15345-12276-9207-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#434320-Baghdad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("LIBYA#YOK#381077#5791#6871292#50#libya#LYD#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1759540-Tripoli#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("AFGHANISTAN#YOK#195439#538#38928346#177#afganistan#AFN#28210-21700-16275-13020-9765-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#652860-Kabul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PALESTINE#YOK#458500#2570#5238000#17#filistin#ILS#8886-6835-5126-4101-3076-1247-345-815-14-59-18-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#6220-Kudüs#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SUDAN#YOK#1174878#2879#43849260#207#sudan#SDG#16765-12896-9672-7738-5803-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1765048-Khartoum#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("YEMEN#YOK#312676#1123#29825964#133#yemen#YER#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#527970-Sana'a#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("TUNISIA#YOK#399520#3494#11818619#50#tunus#TND#9350-7192-5394-4315-3236-850-170-180-90-25-5-15-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#155360-Tunis#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MOROCCO#YOK#1097087#3083#36910560#88#moro#MAD#32746-25189-18892-15114-11335-2950-720-1445-64-46-5-8-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#446300-Rabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("GEORGIA#YOK#150813#3762#3989167#50#gurcistan#GEL#7899-6076-4557-3646-2734-950-184-143-38-15-4-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#69490-Tbilisi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("PARAGUAY#YOK#396674#5776#7132538#50#paraguay#$#9672-7440-5580-4464-3348-65-74-13-15-11-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#397300-Asunción#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("URUGUAY#YOK#561569#16341#3473730#50#uruguay#UYU#9672-7440-5580-4464-3348-482-51-75-13-5-8-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#175020-Montevideo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CHILE#YOK#2770759#15001#19116201#50#chile#CLP#14508-11160-8370-6696-5022-1540-345-300-90-5-15-12-5-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#743532-Santiago#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CAMBODIA#YOK#221582#1384#16718965#50#kambocya#KHR#15153-11656-8742-6994-5245-340-589-260-25-5-3-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#176520-Phnom Penh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NEPAL#YOK#248802#900#29136808#106#nepal#NPR#3869-2976-2232-1786-1339-200-2-1-15-2-4-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#143350-Kathmandu#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BANGLADESH#YOK#2497238#1564#164689383#329#bang#BDT#15153-11656-8742-6994-5245-1250-670-276-77-21-14-12-4-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#130170-Dhaka#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("EQUATOR#YOK#1042958#6214#17643054#54#ekvator#$#13702-10540-7905-6324-4743-415-184-251-51-18-4-11-3-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#248360-Quito#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("COSTA RICA#YOK#572859#11573#5094118#50#costa#CRC#4997-3844-2883-2306-1730-240-44-5-3-5-1-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#51060-San Jose#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("LAOS#YOK#168530#2424#7275560#50#laos#LAK#8866-6820-5115-4092-3069-35-72-68-28-2-3-4-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#230800-Vientiane#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MADAGASCAR#YOK#114998#450#27691018#144#madagaskar#MGA#5642-4340-3255-2604-1953-105-23-12-8-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#581795-Antananarivo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MOLDOVA#YOK#81284#2002#4033963#50#moldova#MDL#9833-7564-5673-4538-3404-350-64-3-12-4-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#32850-Chisinau#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("ESTONIA#YOK#266116#20170#1326535#50#estonya#€#4030-3100-2325-1860-1395-192-33-2-14-1-0-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#42390-Tallinn#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CZECH REPUBLIC#YOK#2159135#20291#10708981#50#cekya#CZK#7254-5580-4185-3348-2511-691-120-118-48-12-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#77240-Prague#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SLOVAKIA#YOK#956176#17551#5459642#50#slovakya#€#11929-9176-6882-5506-4129-660-44-20-24-12-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#48088-Bratislava#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BELGIUM#NATO#4947635#43325#11589623#50#belcika#€#8866-6820-5115-4092-3069-990-2-7-37-43-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#30280-Brussels#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("OMAN#YOK#707838#15170#5106626#50#umman#OMR#8866-6820-5115-4092-3069-761-185-117-42-37-5-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#309500-Muscat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CONGO REPUBLIC#YOK#87013#1703#5518087#50#congo#CDF#16442-12648-9486-7589-5692-110-194-175-42-8-2-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#341500-Brazzaville#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("BOLIVIA#YOK#375086#3351#11673021#50#bolivya#BOB#5803-4464-3348-2678-2009-137-86-54-38-5-3-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1083300-Sucre#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("LATVIA#NATO#304633#15613#1886198#50#letonya#€#854-657-493-394-296-303-67-12-5-2-0-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62200-Riga#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("LITHUANIA#NATO#475444#16709#2722289#50#litvanya#€#2982-2294-1720-1376-1032-420-110-0-5-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62674-Vilnius#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("AUSTRIA#YOK#4168359#47261#9006398#50#avusturya#€#3708-2852-2139-1711-1283-467-33-56-62-15-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#82409-Vienna#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("SERBIA#YOK#414316#4692#8737371#50#sirbistan#RSD#4836-3720-2790-2232-1674-904-240-295-44-9-17-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#87460-Belgrade#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("MAURITANIA#YOK#50247#1173#4649658#50#moritanya#MRU#2579-1984-1488-1190-893-95-224-35-4-3-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1030700-Nouakchott#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CAMEROON#YOK#349227#1422#26545863#134#kamerun#XAF#2418-1860-1395-1116-837-222-70-2-2-2-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#472710-Yaoundé#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("NIGER#YOK#81197#376#24206644#179#niger#XOF#854-657-493-394-296-182-2-4-7-2-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1266700-Niamey#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            ulke_listesi.add("CHAD REPUBLIC#YOK#98712#657#16425864#96#ched#CFA#4997-3844-2883-2306-1730-372-61-60-20-2-8-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1259200-N'Djamena#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            // The last record, index 100, which is the top of the PREMIUM random range in onClick.
            ulke_listesi.add("ETHIOPIA#YOK#805614#757#114963588#577#etiyopya#ETB#26114-20088-15066-12053-9040-114-814-410-41-24-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1000000-Addis Ababa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
        } catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
    }
    /**
     * Shows the confirmation dialog. Its first button runs the whole start sequence (bulk save,
     * extra keys, launch of the game screen), and its second only closes it.
     */
    private void Yukle_EvetHayir_onay()
    {
        try
        {
            // setCancelable(false) means Back or a tap outside cannot close it; only the two
            // buttons can. The transparent window background lets the layout draw its own frame.
            final Dialog dialog = new Dialog(Activity_oyun_ayarlar.this,R.style.Tema_Tam_Ekran); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setContentView(R.layout.custom_oyun_kapat_onay); dialog.setCancelable(false); Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView oyunyuklebilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
            Button oyndankapat1 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button oyndankapat2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);
            String oyungecici1 = getResources().getString(R.string.yeni_oyun_msg1);
            SpannableString oyungecici2 = GameUtils.coloredText("(" + getResources().getString(R.string.yeni_oyun_msg2) + ")" , "#a6001a", 0.7f);
            // The first message line is blue and the bracketed second line is red and smaller,
            // joined with a newline.
            oyunyuklebilgi.setText(TextUtils.concat(GameUtils.coloredText(oyungecici1, "#00477e", 0.9f), "\n", oyungecici2));
            oyndankapat1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // The start tap uses the widest window, 450 ms, on the shared timestamp.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 450){return;} lastClickTime = SystemClock.elapsedRealtime();
                        try
                        {
                            // Both buttons are disabled and dimmed before any work, so a second
                            // tap cannot run the start sequence again while preferences are
                            // written and the next screen opens.
                            oyndankapat1.setEnabled(false); oyndankapat1.setAlpha(0.4f);
                            oyndankapat2.setEnabled(false); oyndankapat2.setAlpha(0.4f);
                            String mod_durum;
                            // spingeo's position, as text, goes through zorlukbul: position 2
                            // gives mod_durum "5000" and position 0 gives "0".
                            String gelen_zorluk = (String.valueOf(spingeo.getSelectedItemPosition()));
                            mod_durum = zorlukbul(gelen_zorluk);
                            // spinkar's position, 0 to 3, is passed on unchanged as text and later
                            // also sent as the oyunEKSTRA extra.
                            String mod_ekstra = (String.valueOf(spinkar.getSelectedItemPosition()));
                            // The index, not the record, is what gets stored as oyuncu_ulkeid.
                            int ulke_id = secilen_ulke_spinnerdaki_sira;
                            String gelenlider = oyuncuisim.getText().toString();
                            // The record is read here, before oyun_basıbaslama removes it from
                            // ulke_listesi. Later steps use this local copy, because after that
                            // call the same index points at a different record.
                            String secilen_ulke = ulke_listesi.get(secilen_ulke_spinnerdaki_sira);
                            // ulke..isim_asker are parts 0..9 of the chosen record, passed on in
                            // order. Part 0 is stored as oyuncu_ulke, 1 as oyuncu_kurulus, 2 and 3
                            // as the money values, 4 and 5 as the population values, 6 as
                            // oyuncu_kod, 7 as oyuncu_sembol, 8 as oyuncu_tum_birimler and 9 as
                            // isim_asker.
                            String ulke =   GameUtils.hashPart(secilen_ulke,0);
                            String kurulus =   GameUtils.hashPart(secilen_ulke,1);
                            String toplam_para =   GameUtils.hashPart(secilen_ulke,2);
                            String gunluk_para =  GameUtils.hashPart(secilen_ulke,3);
                            String toplam_nufus =  GameUtils.hashPart(secilen_ulke,4);
                            String gunluk_nufus =  GameUtils.hashPart(secilen_ulke,5);
                            String kod =  GameUtils.hashPart(secilen_ulke,6);
                            String sembol =  GameUtils.hashPart(secilen_ulke,7);
                            String tum_birimler =  GameUtils.hashPart(secilen_ulke,8);
                            String isim_asker =  GameUtils.hashPart(secilen_ulke,9);
                            // Writes most of the new save in one editor. The writes after it go
                            // through separate putPrefString calls and either add keys or replace
                            // values it just wrote.
                            oyun_basıbaslama(mod_durum,mod_ekstra,ulke_id,gelenlider,ulke,kurulus,toplam_para,gunluk_para,toplam_nufus,gunluk_nufus,kod,sembol,tum_birimler,isim_asker);
                            // Party names are saved only when the parliament box is checked. In
                            // that case the check in onClick already required all five to be
                            // non-empty.
                            if(partiKontrol.isChecked())
                            {
                                putPrefString("meclis_partiler_oyuncu",myuyeparti1);
                                putPrefString("meclis_partiler_mu1",myuyeparti2);
                                putPrefString("meclis_partiler_mu2",myuyeparti3);
                                putPrefString("meclis_partiler_mu3",myuyeparti4);
                                putPrefString("meclis_partiler_mu4",myuyeparti5);
                            }
                            // These run after oyun_basıbaslama stored part 7 as oyuncu_sembol, so
                            // DOLAR or EURO replace the record's own symbol. YEREL matches neither
                            // line and leaves it.
                            if(oyunkurgame.equals("DOLAR")) {putPrefString("oyuncu_sembol","$"); }
                            if(oyunkurgame.equals("EURO")) {putPrefString("oyuncu_sembol","€"); }
                            try
                            {
                                // Part 12 holds two '-'-separated values. For the USA record,
                                // "9147420-Washington DC" gives "9147420" and "Washington DC".
                                String gun_detay = GameUtils.hashPart(secilen_ulke,12);
                                putPrefString("oyuncu547628_metre",GameUtils.dashPart(gun_detay,0));
                                putPrefString("oyuncu547628_baskent",GameUtils.dashPart(gun_detay,1));
                            }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                            try
                            {
                                // oyun_basıbaslama has just reset kurulus_detay1 and
                                // kurulus_detay2 and applied them. apply updates the in-memory
                                // preferences at once, so these reads see the reset strings, and
                                // their part 0 is then replaced with GameUtils.randomInt(11, 32).
                                // The defaults given here are the same reset strings.
                                SharedPreferences sharedPref =getSharedPreferences("dat60175322",MODE_PRIVATE);
                                String detay1= sharedPref.getString("kurulus_detay1","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                                String detay2= sharedPref.getString("kurulus_detay2","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                                String genote1 = GameUtils.replacePart(detay1,"#",0,String.valueOf(GameUtils.randomInt(11,32)));
                                String genote2 =GameUtils.replacePart(detay2,"#",0,String.valueOf(GameUtils.randomInt(11,32)));
                                putPrefString("kurulus_detay1",genote1);
                                putPrefString("kurulus_detay2",genote2);

                            }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                            try
                            {
                                // The dialog is closed first, then the game screen is started on
                                // top of this one.
                                dialog.dismiss();
                                Intent startnewgame = new Intent(Activity_oyun_ayarlar.this,Activity_oyun_ekran.class);
                                startnewgame.putExtra("oyunEKSTRA",(mod_ekstra));
                                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                                // Activity_oyun_ekran in the task, if there is one.
                                // overridePendingTransition(0,0) suppresses the switch animation.
                                startnewgame.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(startnewgame);
                                overridePendingTransition(0,0);
                            }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                        }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                    }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
                }
            });
            // Only closes the dialog. Nothing has been written yet, so the settings stay as they
            // were.
            oyndankapat2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });
            dialog.show();
        }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
    }
    /**
     * Maps a spinner position given as text to a value string: "1" gives "2000", "2" gives "5000"
     * and "3" gives "10000". "0", any other text and any exception give "0". The first switch
     * turns the text into 0 to 2 (or -1), and the second turns that into the result.
     */
    private String zorlukbul(String gelio)
    {
        String gelen=gelio; int deger=-1;
       try
        {
            switch (gelen)
            {
                case "1": { deger = 0; break; }
                case "2": { deger = 1; break; }
                case "3": { deger = 2; break; }
                default: { deger = -1; break; }
            }
            switch (deger)
            {
                case 0: { gelen="2000"; break; }
                case 1: { gelen="5000"; break; }
                case 2: { gelen="10000"; break; }
                default: { gelen="0"; break; }
            }
        }catch(Exception hata){ gelen="0"; }
        return gelen;
    }
    /**
     * Builds the whole new-game state in one SharedPreferences editor and applies it once at the
     * end. If an exception stops the method before apply, none of these keys change. Apart from
     * the passed values and the checkbox flags, every key is reset to a fixed starting string,
     * mostly '#'-separated zeros. It also removes the chosen record from ulke_listesi, which
     * changes that field for the rest of the activity's life.
     */
    private void oyun_basıbaslama(String mod_durum,String mod_ekstra ,int ulke_id,String oyun_lider,String ulke,String kurulus,String toplam_para,String gunluk_para,String toplam_nufus,String gunluk_nufus,String kod,String sembol,String tum_birimler,String isim_asker)
    {
        try
        {
            // Same preferences file as the language read in onCreate and every putPrefString, so
            // all of them share one in-memory map.
            SharedPreferences.Editor editmain = getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
            editmain.putString("oyun_devam_durum", "DEVAM");
            editmain.putString("oyun_mod_durum", mod_durum);
            editmain.putString("oyun_mod_ekstra", mod_ekstra);
            editmain.putString("oyun_web_onay", "0");
            editmain.putString("oyun_market_yenile", "0");
            editmain.putString("oyun_web_update", "0");
            // checkBoxToFlag stores each rule box as "1" or "0".
            editmain.putString("dunya_kaos", checkBoxToFlag(kaos));
            editmain.putString("dunya_rastgele_olay", checkBoxToFlag(rastgeleolay));
            editmain.putString("dunya_isyanlar", checkBoxToFlag(isyankontrol));
            // dunya_meclis follows the checkbox. The party names themselves are written by the
            // confirm handler only when the box is checked.
            editmain.putString("dunya_meclis", checkBoxToFlag(partiKontrol));
            editmain.putString("dunya_tarih", "1");
            editmain.putString("dunya_hiddet", "1");
            // Parts 2 to 5 of the record arrive as text and are stored unchanged, without number
            // parsing; for the USA they are 194853940, 59939, 331002651 and 388.
            editmain.putString("oyuncu_toplam_para",  toplam_para);
            editmain.putString("oyuncu_gunluk_para",  gunluk_para);
            editmain.putString("oyuncu_toplam_nufus", toplam_nufus);
            editmain.putString("oyuncu_gunluk_nufus", gunluk_nufus);
            // The list index in Ulke_listesini_yükle order, for example "0" for the USA record and
            // "4" for TURKEY.
            editmain.putString("oyuncu_ulkeid",        String.valueOf(ulke_id));
            editmain.putString("oyuncu_ulke", ulke);
            editmain.putString("oyuncu_kod", kod);
            // The leader name as typed; onClick only made sure it is not empty.
            editmain.putString("oyuncu_lider", oyun_lider);
            editmain.putString("oyuncu_unvan", "0");
            editmain.putString("oyuncu_dost","YOK");

            editmain.putString("oyuncu_dusman","YOK");
            // Part 7 of the record. The confirm handler may replace it right after this method if
            // a dollar or euro currency was chosen.
            editmain.putString("oyuncu_sembol", sembol);
            editmain.putString("oyuncu_itibar","0");
            editmain.putString("oyuncu_mutluluk","100");
            editmain.putString("oyuncu_vergi","0#0#0");
            editmain.putString("oyuncu_kurulus", kurulus);

            editmain.putString("oyuncu_medya_durum","0#0#0#0#0");
            editmain.putString("oyuncu_kredi_durum","HAZIR");
            editmain.putString("oyuncu_kredi_para","0");
            editmain.putString("oyuncu_kredi_faiz","0");
            editmain.putString("oyuncu_kredi_gun","0");
            editmain.putString("oyuncu_kredi_toplam","0");
            editmain.putString("oyuncu_kredi_liste","");
            editmain.putString("oyuncu_tesis_koruma","0#0#0#0#0#0");
            editmain.putString("oyuncu_fuzeler","0#0#0#0");

            editmain.putString("oyuncu_barinak","0");
            editmain.putString("oyuncu_santral_adet","0");
            editmain.putString("oyuncu_santral_miktar","0");
            editmain.putString("oyuncu_uydu","0#0#0#0#0");
            editmain.putString("oyuncu_atmosfer","0#0#0#0#0#0#0");
            // Part 8 of the record, stored unchanged. For the USA it is a '-'-separated list of
            // fifteen numbers.
            editmain.putString("oyuncu_tum_birimler",tum_birimler);
            editmain.putString("oyuncu_ajanlar","0");
            editmain.putString("oyuncu_casus_durum","0#0#0");

            editmain.putString("kamu_kurum_durumlar","100#100#100#100#100#100#100#100#100#100");
            editmain.putString("patent_adet","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("patent_durum","0#0#0#0");
            editmain.putString("oyuncu_adamlar_adet","0");
            editmain.putString("oyuncu_adamlar_sektorler","0");
            editmain.putString("oyuncu_adamlar_yetenek","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("haberler_gazete","0");
            editmain.putString("ordu_seferberlik","0#0#0#0");
            editmain.putString("ordu_oyuncu_destek","100");
            editmain.putString("ordu_seviye_guc","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("ordu_seviye_fiyat","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("ordu_komutan","0#0#0#0");
            editmain.putString("ordu_taktik","0#0#0#0#0");
            editmain.putString("bedava_kod","0-");
            // Part 9 of the record, five '-'-separated unit names such as
            // Infantry-Commando-SAS-Delta Force-Navy Seal for the USA, stored unchanged.
            editmain.putString("isim_asker",isim_asker);
            editmain.putString("turizm_binalar","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("turizm_bilgiler","0#0#0#0");
            editmain.putString("borsa1","0#0#0#0#0#0#0");
            editmain.putString("borsa2","0#0#0#0#0#0#0");
            editmain.putString("borsa3","0#0#0#0#0#0#0");
            editmain.putString("borsa4","0#0#0#0#0#0#0");
            editmain.putString("borsa5","0#0#0#0#0#0#0");
            editmain.putString("kampanya_durum","0#0#0#0#0#0#0#0");
            editmain.putString("ortak1","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editmain.putString("ortak2","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editmain.putString("ortak3","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editmain.putString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0");
            editmain.putString("siber_gelen1","0#0#0#0#0#0#0");
            editmain.putString("siber_gelen2","0#0#0#0#0#0#0");
            editmain.putString("siber_gelen3","0#0#0#0#0#0#0");
            editmain.putString("devlet_belgeler","0#0#0");
            editmain.putString("spor_durum","0#0#0");
            editmain.putString("spor_egitim","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("spor_oyuncu","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("spor_madalya","0#0#0");
            editmain.putString("gocmen_durum","0#0#0#0#0");
            editmain.putString("yat_sektor_para","0");
            editmain.putString("yat_sektor_durum","0#0#0#0");
            editmain.putString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("hapis_durum","0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
            editmain.putString("bm_durum","YOK#0#0#0#0#0#0#0");
            // kurulus_detay1 and kurulus_detay2 are reset here. The confirm handler then re-reads
            // them and gives them a random part 0 right after this method returns.
            editmain.putString("kurulus_detay1","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editmain.putString("kurulus_detay2","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editmain.putString("kurulus_detay3","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editmain.putString("kurulus_sorun1","0#0#0");
            editmain.putString("kurulus_sorun2","0#0#0");
            editmain.putString("kurulus_sorun3","0#0#0");
            editmain.putString("kurulus_sorun4","0#0#0");
            editmain.putString("kurulus_sorun5","0#0#0");
            editmain.putString("meclis_kontrol_sistem","1#0#0");
            editmain.putString("meclis_kontrol_yapayzeka","0#0#0#0");
            editmain.putString("meclis_kritik","0");
            editmain.putString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("fabrika_otomatik","0#0#0");
            editmain.putString("piyasa_kur_al","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("piyasa_kur_sat","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("piyasa_kur_bulunan","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("maden_cihaz","0#0#0");
            editmain.putString("maden_id","1");
            editmain.putString("maden_arama","KAPALI");
            editmain.putString("maden_kaynak1","0");
            editmain.putString("maden_kaynak2","0");
            editmain.putString("maden_kaynak3","0");
            editmain.putString("maden_kaynak4","0");
            editmain.putString("maden_kaynak5","0");
            editmain.putString("maden_kaynak6","0");
            editmain.putString("maden_kaynak7","0");
            editmain.putString("maden_kaynak8","0");
            editmain.putString("maden_kaynak9","0");
            editmain.putString("maden_kaynak10","0");
            editmain.putString("maden_miktar1","0");
            editmain.putString("maden_miktar2","0");
            editmain.putString("maden_miktar3","0");
            editmain.putString("maden_miktar4","0");
            editmain.putString("maden_miktar5","0");
            editmain.putString("maden_miktar6","0");
            editmain.putString("maden_miktar7","0");
            editmain.putString("maden_miktar8","0");
            editmain.putString("maden_miktar9","0");
            editmain.putString("maden_miktar10","0");
            editmain.putString("korumalar_id","0");
            editmain.putString("korumalar_detay","0#0#0");
            editmain.putString("birlik_sys_ayarlar1","0#0#0#0#0#0#0#0");
            editmain.putString("birlik_sys_ayarlar2","0#0#0#0#0#0#0#0");
            editmain.putString("birlik_sys_ayarlar3","0#0#0#0#0#0#0#0");
            editmain.putString("gizli_arg1","0#0#0#0#0");
            editmain.putString("gizli_arg2","0#0");
            editmain.putString("gizli_arg3","0#0#0#0#0#0#0#0#0#0#0#0");
            editmain.putString("gizli_arg4","0#0#0");
            editmain.putString("gizli_gorev_isyan","0#0#0#0");
            editmain.putString("asker_devriye","0#0#0#0");
            editmain.putString("ulke_dusman1","0");
            editmain.putString("ulke_dusman2","0");
            editmain.putString("ulke_dusman3","0");
            editmain.putString("guvenlik_yontem1","0");
            editmain.putString("guvenlik_yontem2","0");
            editmain.putString("guvenlik_yontem3","0");
            editmain.putString("sys_day_envanter","0#0#0");
            editmain.putString("sanayi_stok1","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("sanayi_stok2","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("sanayi_stok3","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("sanayi_stok4","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("sanayi_stok5","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_mevcut_para","0");
            editmain.putString("teknik_mevcut_nufus","0");
            editmain.putString("teknik_mevcut_mutluluk","0");
            editmain.putString("teknik_stok","0#0#0#0#0");
            editmain.putString("teknik_seviye1","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye2","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye3","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye4","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye5","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye6","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye7","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye8","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("teknik_seviye9","0#0#0#0#0#0#0#0#0#0");
            editmain.putString("sys_izin_dusman","0");
            editmain.putString("sys_izin_ucak","0");
            editmain.putString("sys_izin_kara","0");
            editmain.putString("sys_izin_siber","0");
            editmain.putString("sys_izin_suikast","0");
            editmain.putString("sys_izin_tatbikat","0");
            editmain.putString("sys_izin_adamlar","0");
            editmain.putString("sys_izin_balistik","0");
            editmain.putString("sys_izin_piyasa","0");
            editmain.putString("sys_izin_devriye","0");
            editmain.putString("sys_izin_talep","0");
            editmain.putString("sys_izin_medya","0");
            editmain.putString("sys_izin_sefer","0");
            editmain.putString("sys_izin_oylama","0");
            editmain.putString("sys_izin_konsolos","0");
            editmain.putString("sys_izin_dostluk","0");
            editmain.putString("sys_kalan_basvur","0");
            editmain.putString("sys_kalan_davet","0");
            editmain.putString("sys_kalan_masa","0");
            editmain.putString("sys_kalan_tatbikat","0");
            editmain.putString("sys_kalan_opera1","0");
            editmain.putString("sys_kalan_opera2","0");
            editmain.putString("gorev_zep_asker","0#0#0#0#0#0");
            editmain.putString("gorev_zep_tekno","0#0#0#0#0#0");
            editmain.putString("gorev_zep_yatirim","0#0#0#0#0#0");
            editmain.putString("gorev_zep_guvenlik","0#0#0#0#0#0");
            editmain.putString("gorev_zep_urun","0#0#0#0#0#0");
            editmain.putString("gorev_zep_kara","0#0#0#0#0#0");
            editmain.putString("gorev_zep_hava","0#0#0#0#0#0");
            editmain.putString("gorev_zep_fuze","0#0#0#0#0#0");
            editmain.putString("gorev_zep_siber","0#0#0#0#0#0");
            editmain.putString("gorev_zep_fetih","0#0#0#0#0#0");
            // Rakipleri Yaz ------------------------------------------------
            ulke_listesi.remove(secilen_ulke_spinnerdaki_sira);
            // The chosen record was removed just above with remove(int), which removes by index
            // because the field is an int; with 101 records, 100 opponents remain. In "AZ" mode
            // they are sorted in String natural order, which compares from the first character and
            // so orders by the name in part 0. Otherwise they keep list order.
            if(oyungeo.equals("AZ")) { Collections.sort(ulke_listesi); }
            // Opponents are written as oyunULKE1, oyunULKE2 and so on, in the final order. The
            // keys are 1-based, so list index 0 becomes oyunULKE1.
            for(int i=0; i<ulke_listesi.size(); i++)
            {
                int gecici_olusum = (i+1);
                editmain.putString("oyunULKE"+gecici_olusum, ulke_listesi.get(i));
            }
            // A single apply commits every key above to memory at once and writes them to disk in
            // the background.
            editmain.apply();
        }catch(Exception hata){ GameUtils.logError(hata.getMessage()); }
    }
    /**
     * Returns "1" for a checked box and "0" for an unchecked one. A null box throws inside the try
     * and also gives "0".
     */
    private String checkBoxToFlag(CheckBox box) {
        try {
            return box.isChecked() ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Writes one key with its own editor and apply. Calls made one after another all land in the
     * same in-memory map, so a later call for the same key, like the currency symbol, replaces the
     * earlier value.
     */
    private void putPrefString(String key, String value) {
        try {
            SharedPreferences.Editor edit = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows the message in a custom toast layout with the resim_hata image, centred near the
     * bottom, for a short time. The parliament dialog uses it when fewer than five names are
     * filled in.
     */
    private void showErrorToast(String mesaj)
    {
        try
        {
            View toastGorunum = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView toastResim = toastGorunum.findViewById(R.id.toast4321solo1);
            TextView toastYazi = toastGorunum.findViewById(R.id.toast4321solo2);
            // The image is always resim_hata; it is loaded through Glide with a cross-fade, and
            // the same drawable is also the error fallback.
            Glide.with(Activity_oyun_ayarlar.this).load(R.drawable.resim_hata).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(toastResim);
            toastYazi.setText(mesaj);
            Toast toast = new Toast(Activity_oyun_ayarlar.this);
            toast.setView(toastGorunum);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }catch(Exception hata) { GameUtils.logError(hata.getMessage()); }
    }

    /**
     * Opens a cancelable popup with details of the record currently chosen by onItemSelected; it
     * is reached by tapping the flag image.
     */
    private void ozel_bayrak_(){
        try{
            // Reuses the popup_haberler layout that ozel_haberler uses, with no title and a
            // transparent window background.
            final Dialog bayrakgor =new Dialog(Activity_oyun_ayarlar.this,R.style.Tema_Tam_Ekran); bayrakgor.requestWindowFeature(Window.FEATURE_NO_TITLE); bayrakgor.setContentView(R.layout.popup_haberler); bayrakgor.setCancelable(true); Objects.requireNonNull(bayrakgor.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView mesaj=bayrakgor.findViewById(R.id.xml_popup_haberler_text);
            Button tamam=bayrakgor.findViewById(R.id.xml_popup_haberler_btn);
            // Four brown label strings, each placed in front of one value line below.
            SpannableString gl1= GameUtils.coloredText(getResources().getString(R.string.ekstra_detay1), "#633517", 0.9f);
            SpannableString gl2= GameUtils.coloredText(getResources().getString(R.string.ekstra_detay2), "#633517", 0.9f);
            SpannableString gl3= GameUtils.coloredText(getResources().getString(R.string.ekstra_detay3), "#633517", 0.9f);
            SpannableString gl4= GameUtils.coloredText(getResources().getString(R.string.ekstra_detay4), "#633517", 0.9f);
            // Reads the record at secilen_ulke_spinnerdaki_sira. Parts 0, 1, 2, 4 and 7 are shown:
            // for the USA record, "USA", "NATO", 194853940 with "$", and 331002651 followed by the
            // sadece_insan text.
            String ulke_listesi_gecicibilgi = ulke_listesi.get(secilen_ulke_spinnerdaki_sira);
            String parabirim = GameUtils.hashPart(ulke_listesi_gecicibilgi,0);
            String para_ekstra = GameUtils.hashPart(ulke_listesi_gecicibilgi,1);
            String metre=GameUtils.hashPart(ulke_listesi_gecicibilgi,2);
            String hazirnufus = GameUtils.hashPart(ulke_listesi_gecicibilgi,4);
            String ulke_kodu = GameUtils.hashPart(ulke_listesi_gecicibilgi,7);
            SpannableString gl5= GameUtils.coloredText(parabirim , "#a6001a", 0.9f);
            String para_renk = "#a6001a";
            // A part 1 of "YOK" is shown as "---" in red; any other value is shown in green.
            if(para_ekstra.equals("YOK")) {para_ekstra="---"; }else{ para_renk="#317f43"; }
            // Parts 2 and 4 go through GameUtils.formatNumber before display. The four lines are
            // joined with newlines into one styled text.
            mesaj.setText(TextUtils.concat(gl1,gl5,"\n",gl2,GameUtils.coloredText(para_ekstra, para_renk, 0.9f),"\n",gl3,GameUtils.coloredText(GameUtils.formatNumber(metre)+" "+ulke_kodu, "#00477e", 0.9f),"\n",gl4,GameUtils.coloredText(GameUtils.formatNumber(hazirnufus)+" "+getResources().getString(R.string.sadece_insan), "#e06000", 0.9f)));
            tamam.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) { try { bayrakgor.dismiss(); }catch(Exception hata){ GameUtils.logError(hata.getMessage()); } } });
            bayrakgor.show();
        }catch(Exception hata) { GameUtils.logError(hata.getMessage()); }
    }

    /**
     * Popup explaining the four rule checkboxes: each red title is followed by its smaller black
     * description string. It reads and changes no state.
     */
    private void ozel_haberler(){
        try {
            final Dialog haberler = new Dialog(Activity_oyun_ayarlar.this,R.style.Tema_Tam_Ekran); haberler.requestWindowFeature(Window.FEATURE_NO_TITLE); haberler.setContentView(R.layout.popup_haberler); haberler.setCancelable(true); Objects.requireNonNull(haberler.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView mesaj=haberler.findViewById(R.id.xml_popup_haberler_text);
            Button tamam=haberler.findViewById(R.id.xml_popup_haberler_btn);
            SpannableString gl1= GameUtils.coloredText(getResources().getString(R.string.yeni_kaos), "#a6001a", 1.0f);//kaos
            SpannableString gl2= GameUtils.coloredText(getResources().getString(R.string.rastgele_olaylar), "#a6001a", 1.0f);//olay
            SpannableString gl3= GameUtils.coloredText(getResources().getString(R.string.isyanlar), "#a6001a", 1.0f);
            SpannableString gl4= GameUtils.coloredText(getResources().getString(R.string.meclis), "#a6001a", 1.0f);//partikont

            mesaj.setText(TextUtils.concat(gl1,"\n",GameUtils.coloredText(getResources().getString(R.string.oyun_ayar_b1),"#000000",0.8f),"\n\n",gl2,"\n",GameUtils.coloredText(getResources().getString(R.string.oyun_ayar_b2),"#000000",0.8f), "\n\n",gl3,"\n",GameUtils.coloredText(getResources().getString(R.string.oyun_ayar_b3),"#000000",0.8f),"\n\n",gl4,"\n",GameUtils.coloredText(getResources().getString(R.string.meclis_ayar_info),"#000000",0.8f)) );
            tamam.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) { try { haberler.dismiss(); }catch(Exception hata){ GameUtils.logError(hata.getMessage()); } } });
            haberler.show();

        }catch(Exception hata) { GameUtils.logError(hata.getMessage()); }
    }
    /**
     * Edits the five party names in a cancelable dialog. The local Dialog is named meclisedit and
     * hides the Button field of the same name inside this method. The boxes open prefilled with
     * the saved names, and closing without saving discards the edits.
     */
    private void ozel_meclis_ayarlar() {
        try {
            final Dialog meclisedit = new Dialog(Activity_oyun_ayarlar.this,R.style.Tema_Tam_Ekran);
            meclisedit.requestWindowFeature(Window.FEATURE_NO_TITLE);
            meclisedit.setContentView(R.layout.custom_meclis_edit);
            meclisedit.setCancelable(true);
            Objects.requireNonNull(meclisedit.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The first box fills myuyeparti1, later stored as meclis_partiler_oyuncu; the other
            // four fill myuyeparti2 to 5, stored as meclis_partiler_mu1 to mu4.
            EditText suankioyunucu = meclisedit.findViewById(R.id.xml_ppparti1);
            EditText partidiger1 = meclisedit.findViewById(R.id.xml_ppparti2);
            EditText partidiger2 = meclisedit.findViewById(R.id.xml_ppparti3);
            EditText partidiger3 = meclisedit.findViewById(R.id.xml_ppparti4);
            EditText partidiger4 = meclisedit.findViewById(R.id.xml_ppparti5);
            Button ppkaydet = meclisedit.findViewById(R.id.xml_ppparti_btnkaydet);
            suankioyunucu.setText(myuyeparti1);
            partidiger1.setText(myuyeparti2);
            partidiger2.setText(myuyeparti3);
            partidiger3.setText(myuyeparti4);
            partidiger4.setText(myuyeparti5);
            ppkaydet.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {
                try {
                    // The save button uses a 300 ms window on the shared timestamp.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){return;} lastClickTime = SystemClock.elapsedRealtime();
                        // Counts the boxes with text. Only length is checked, so a box holding
                        // just spaces counts as filled.
                        int toplam=0;
                        if(suankioyunucu.getText().toString().length() > 0){toplam=toplam+1;}
                        if(partidiger1.getText().toString().length() > 0){toplam=toplam+1;}
                        if(partidiger2.getText().toString().length() > 0){toplam=toplam+1;}
                        if(partidiger3.getText().toString().length() > 0){toplam=toplam+1;}
                        if(partidiger4.getText().toString().length() > 0){toplam=toplam+1;}
                        // All five must be filled. Then they are copied into the fields and the
                        // dialog closes; otherwise the dialog stays open and an error toast
                        // appears.
                        if( toplam == 5){
                    myuyeparti1=suankioyunucu.getText().toString();
                    myuyeparti2=partidiger1.getText().toString();
                    myuyeparti3=partidiger2.getText().toString();
                    myuyeparti4=partidiger3.getText().toString();
                    myuyeparti5=partidiger4.getText().toString();
                    meclisedit.dismiss(); }
                else{ showErrorToast(getResources().getString(R.string.meclis_pp_sec)); }
                } catch (Exception hata) { GameUtils.logError(hata.getMessage());
                }
            } });
            meclisedit.show();
        } catch(Exception hata) { GameUtils.logError(hata.getMessage()); }
    }

    /**
     * Dialog for the opponent sort order and the currency. The sort checkbox is copied into
     * oyungeo only by the save button, but each currency button writes oyunkurgame on the tap
     * itself, so a currency change survives closing the dialog with Back.
     */
    private void ozel_kur_ekstra()
    {
        try
        {final Dialog ozel_kur_ekstra = new Dialog(Activity_oyun_ayarlar.this,R.style.Tema_Tam_Ekran); ozel_kur_ekstra.requestWindowFeature(Window.FEATURE_NO_TITLE); ozel_kur_ekstra.setContentView(R.layout.popup_kur_ekstra); ozel_kur_ekstra.setCancelable(true); Objects.requireNonNull(ozel_kur_ekstra.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CheckBox sirala = ozel_kur_ekstra.findViewById(R.id.xml_kur6433_siralama) ;
            ImageButton para1 = ozel_kur_ekstra.findViewById(R.id.xml_kur6433_aa1) ;
            ImageButton para2 = ozel_kur_ekstra.findViewById(R.id.xml_kur6433_aa2) ;
            ImageButton para3 = ozel_kur_ekstra.findViewById(R.id.xml_kur6433_aa3) ;
            Button kaydet = ozel_kur_ekstra.findViewById(R.id.xml_kur6433_kaydet) ;
            // The checkbox shows the saved oyungeo each time the dialog opens, not the last
            // unsaved tick.
            if(oyungeo.equals("AZ"))
            {
                sirala.setChecked(true);
            }else {sirala.setChecked(false); }
            // para_sira picks which currency button is drawn as selected. An unknown oyunkurgame
            // leaves -1, no case matches and the layout's own backgrounds stay.
            int para_sira=-1;
            switch (oyunkurgame)
            {
                case "YEREL":{para_sira=0;} break;
                case "DOLAR":{para_sira=1;} break;
                case "EURO":{para_sira=2;} break;
            }
            switch (para_sira)
            {
                case 0:{para1.setBackgroundResource(R.drawable.casusluk_selector_secili); para2.setBackgroundResource(R.drawable.casusluk_selector); para3.setBackgroundResource(R.drawable.casusluk_selector); }break;
                case 1:{para1.setBackgroundResource(R.drawable.casusluk_selector); para2.setBackgroundResource(R.drawable.casusluk_selector_secili); para3.setBackgroundResource(R.drawable.casusluk_selector); }break;
                case 2:{para1.setBackgroundResource(R.drawable.casusluk_selector); para2.setBackgroundResource(R.drawable.casusluk_selector); para3.setBackgroundResource(R.drawable.casusluk_selector_secili); }break;
            }
            // Each currency button sets oyunkurgame, gives itself the selected background and the
            // other two the plain one, so exactly one stays highlighted.
            para1.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {
                try {oyunkurgame= "YEREL";  para1.setBackgroundResource(R.drawable.casusluk_selector_secili); para2.setBackgroundResource(R.drawable.casusluk_selector); para3.setBackgroundResource(R.drawable.casusluk_selector); } catch (Exception hata) { GameUtils.logError(hata.getMessage()); } } });
            para2.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {
                try { oyunkurgame= "DOLAR";  para1.setBackgroundResource(R.drawable.casusluk_selector); para2.setBackgroundResource(R.drawable.casusluk_selector_secili); para3.setBackgroundResource(R.drawable.casusluk_selector); }catch (Exception hata) { GameUtils.logError(hata.getMessage()); } } });
            para3.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {
                try { oyunkurgame= "EURO";  para1.setBackgroundResource(R.drawable.casusluk_selector); para2.setBackgroundResource(R.drawable.casusluk_selector); para3.setBackgroundResource(R.drawable.casusluk_selector_secili); }catch (Exception hata) { GameUtils.logError(hata.getMessage()); } } });

            kaydet.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {
                // The only place oyungeo changes: checked gives "AZ" and unchecked gives "NORMAL".
                try { oyungeo=(sirala.isChecked()) ? "AZ":"NORMAL";  ozel_kur_ekstra.dismiss(); }catch (Exception hata) { GameUtils.logError(hata.getMessage()); } } });
            ozel_kur_ekstra.show();
        } catch (Exception hata) {
            GameUtils.logError(hata.getMessage());
        }
    }


}
