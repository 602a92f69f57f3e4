/*
 * Runs the game's loan screen. The player picks one of nine fixed loan offers from a spinner,
 * takes it, and later repays principal plus interest in a single payment. All state is kept as
 * strings in the private SharedPreferences file "dat60175322". crediAl and crediOde write the
 * balance and the oyuncu_kredi_* keys there, and KonumGuncelle reads them back to redraw the
 * balance text and to switch between the take-loan and repay buttons. onItemSelected previews the
 * chosen offer from three parallel arrays, and every button click first passes one shared 600 ms
 * debounce.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener for the five buttons and as the spinner's item listener, so
 * onClick tells the buttons apart by view id.
 */
public class Activity_krediler extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    // ---------------------------------------------------------------------------------------------
    public TextView xml_activity_kredilerPARA,xml_activity_kredilerBILGI;
    public Spinner xml_activity_kredilerLISTE;
    public ImageButton xml_activity_kredilerGERI, xml_activity_kredilerDEVLET;
    public Button xml_activity_kredilerESKI, xml_activity_kredilerAL, xml_activity_kredilerODEME;
    /**
     * Static, so the last accepted click time is shared by every button and by every instance of
     * this screen. It starts at 0 and elapsedRealtime counts from boot, so the first click is
     * accepted once the device has been up for more than 600 ms.
     */
    private static long sonTiklamaZamani;
    // ---------------------------------------------------------------------------------------------
    //Önemli!!! Dizilerin milyon sayısı aynı olmalı.
    public final String[] dizi_para = {"10000000", "50000000", "100000000", "120000000", "150000000", "170000000", "200000000", "250000000", "300000000"};
    public final String[] dizi_faiz = {"30", "47", "59", "67", "89", "124", "219", "273", "290"};
    public final String[] dizi_gun = {"48", "60", "72", "90", "150", "210", "250", "310", "370"};
    /**
     * Starts as "$" and is replaced by the stored symbol each time KonumGuncelle runs. The spinner
     * labels in onCreate are built before that first call, so they take the value held at that
     * moment.
     */
    public String oyuncu_sembol = "$";
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this line and the
        // fullscreen flag come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language code stored under oyun_ayar_dil ("en" if unset) is applied to the base
        // context's resources before the layout is inflated. This makes layout strings and later
        // getString calls resolve in that language.
        String dil = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dil);Locale.setDefault(locale);Configuration config = new Configuration();config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_krediler);
        // All lookups and listener hookups share one try. If any step throws, the remaining steps
        // in this block are skipped and the error is only logged.
        try{
            xml_activity_kredilerPARA = (TextView)findViewById(R.id.xml_activity_kredilerPARA);
            xml_activity_kredilerBILGI = (TextView)findViewById(R.id.xml_activity_kredilerBILGI);
            xml_activity_kredilerLISTE = (Spinner) findViewById(R.id.xml_activity_kredilerLISTE);
            xml_activity_kredilerGERI = (ImageButton)findViewById(R.id.xml_activity_kredilerGERI);
            xml_activity_kredilerDEVLET = (ImageButton)findViewById(R.id.xml_activity_kredilerDEVLET);
            xml_activity_kredilerESKI = (Button)findViewById(R.id.xml_activity_kredilerESKI);
            xml_activity_kredilerAL = (Button)findViewById(R.id.xml_activity_kredilerAL);
            xml_activity_kredilerODEME = (Button)findViewById(R.id.xml_activity_kredilerODEME);
            xml_activity_kredilerGERI.setOnClickListener(this);
            xml_activity_kredilerDEVLET.setOnClickListener(this);
            xml_activity_kredilerESKI.setOnClickListener(this);
            xml_activity_kredilerAL.setOnClickListener(this);
            xml_activity_kredilerODEME.setOnClickListener(this);
            xml_activity_kredilerLISTE.setOnItemSelectedListener(this);
        }
        catch (Exception hata){GameUtils.logError(hata.getMessage());}
        // ---------------------------------------------------------------------------------------------
        try{
            // Builds one label per amount, formatted by GameUtils.formatNumber with the symbol
            // appended, so label i matches index i of all three arrays.
            String[] dizi_spinner = new String[dizi_para.length];
            for (int i=0; i< dizi_para.length; i++) {dizi_spinner[i] = GameUtils.formatNumber(dizi_para[i]) + " " + oyuncu_sembol;}
            ArrayAdapter<String>  adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,dizi_spinner);
            // The closed spinner uses the platform dropdown item layout, while the open list uses
            // the app's aps_spinner_background layout.
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            xml_activity_kredilerLISTE.setAdapter(adapter);
        }
        catch (Exception hata){GameUtils.logError(hata.getMessage());}
        // ---------------------------------------------------------------------------------------------
        KonumGuncelle(); // ekranı güncelle
        // ---------------------------------------------------------------------------------------------
    }
    // ---------------------------------------------------------------------------------------------
    private void ToastGoster(String tmsg, int resim_id){
        try {
            // Inflates the toast_solo layout and fills its image and text to build a custom short
            // toast, shown near the bottom centre with a 20 pixel offset.
            View view = getLayoutInflater().inflate(R.layout.toast_solo,(ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView resim = (ImageView) view.findViewById(R.id.toast4321solo1);
            TextView mesaj = (TextView) view.findViewById(R.id.toast4321solo2);
            // Glide loads the drawable id with a cross-fade and shows resim_hata if loading fails.
            Glide.with(this).load(resim_id).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resim);
            mesaj.setGravity(Gravity.CENTER_HORIZONTAL);mesaj.setText(tmsg);
            Toast toast = new Toast(this);toast.setView(view);toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 20);toast.setDuration(Toast.LENGTH_SHORT);toast.show();
        } catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }
    // ---------------------------------------------------------------------------------------------
    private void KonumGuncelle(){
        // Reads the state fresh from preferences on every call, so it reflects writes made just
        // before by crediAl or crediOde. Missing keys fall back to a zero balance, "$", and the
        // ready state "HAZIR".
        try{
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_toplam_para =  prefs.getString("oyuncu_toplam_para", "0");
            oyuncu_sembol =  prefs.getString("oyuncu_sembol", "$");
            String oyuncu_kredi_durum =  prefs.getString("oyuncu_kredi_durum", "HAZIR");
            String oyuncu_kredi_gun =  prefs.getString("oyuncu_kredi_gun", "0");
            String oyuncu_kredi_toplam =  prefs.getString("oyuncu_kredi_toplam", "0");
            // --------------------------------------------------------------------------------
            try{
                // Three bullet lines of loan information come first, then the balance label, then
                // the balance amount drawn in green.
                SpannableString buffer0 = GameUtils.styledText("• " + getResources().getString(R.string.kredi6258791205_info1) + "\n","#000000", 0.8f);
                SpannableString buffer1 = GameUtils.styledText("• " + getResources().getString(R.string.kredi6258791205_info2) + "\n","#000000", 0.8f);
                SpannableString buffer2 = GameUtils.styledText("• " + getResources().getString(R.string.kredi6258791205_info3) + "\n","#000000", 0.8f);
                SpannableString buffer3 = GameUtils.styledText("• " + getResources().getString(R.string.para),"#000000", 0.8f);
                SpannableString buffer4 = GameUtils.styledText(GameUtils.formatNumber(oyuncu_toplam_para) + " " + oyuncu_sembol,"#004d33", 0.8f);
                xml_activity_kredilerPARA.setText(TextUtils.concat(buffer0, buffer1, buffer2, buffer3, buffer4));}catch (Exception hata){GameUtils.logError(hata.getMessage());}
            // --------------------------------------------------------------------------------
            try{
                // Only the exact state "HAZIR" unlocks taking a loan. Any other value, including
                // the "ODEME" written by crediAl, shows the repay button and dims the offer list
                // and preview to 0.4 alpha.
                if(oyuncu_kredi_durum.equals("HAZIR")){
                    xml_activity_kredilerAL.setVisibility(View.VISIBLE);
                    xml_activity_kredilerAL.setEnabled(true);
                    xml_activity_kredilerODEME.setVisibility(View.GONE);
                    xml_activity_kredilerODEME.setEnabled(false);
                    xml_activity_kredilerLISTE.setEnabled(true);
                    xml_activity_kredilerLISTE.setAlpha(1f);
                    xml_activity_kredilerBILGI.setEnabled(true);
                    xml_activity_kredilerBILGI.setAlpha(1f);
                }else{
                    xml_activity_kredilerAL.setVisibility(View.GONE);
                    xml_activity_kredilerAL.setEnabled(false);
                    xml_activity_kredilerODEME.setVisibility(View.VISIBLE);
                    xml_activity_kredilerODEME.setEnabled(true);
                    xml_activity_kredilerLISTE.setEnabled(false);
                    xml_activity_kredilerLISTE.setAlpha(0.4f);
                    xml_activity_kredilerBILGI.setEnabled(false);
                    xml_activity_kredilerBILGI.setAlpha(0.4f);
                    // The repay button's label shows the due days and the total owed as stored by
                    // crediAl, for example 73,500,000 for a 50,000,000 loan at 47 percent.
                    SpannableString buffer1 = GameUtils.styledText(getResources().getString(R.string.kredi6258791205_e2)+"\n", "#000000",1.1f);
                    SpannableString buffer2 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure)+oyuncu_kredi_gun+" "+getResources().getString(R.string.sadece_gun)+"\n", "#633517", 0.9f);
                    SpannableString buffer3 = GameUtils.styledText(GameUtils.formatNumber(oyuncu_kredi_toplam)+" "+oyuncu_sembol, "#a6001a",0.9f);
                    xml_activity_kredilerODEME.setText(TextUtils.concat(buffer1,buffer2,buffer3));
                }
            }catch (Exception hata){GameUtils.logError(hata.getMessage());}
            // --------------------------------------------------------------------------------
        }catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {// Geri Tuşu (Method)
        // Goes to the screen named "Activity_oyun_ekran" through GameUtils.openActivity instead of
        // calling super, so the system's default back handling does not run here.
        try{GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");}
        catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xml_activity_kredilerGERI) {
            try{	// Geri Tuşu
                // Each branch applies this same check against the shared static time. A click
                // within 600 ms of the last accepted one returns without moving that time forward.
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600){return;}else{sonTiklamaZamani = SystemClock.elapsedRealtime();}
                onBackPressed();
            }catch (Exception hata){GameUtils.logError(hata.getMessage());}
        }
        // ---------------------------------------------------------------------------------------------
        else if (view.getId() == R.id.xml_activity_kredilerDEVLET) {
            try{    //pu devlet
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600){return;}else{sonTiklamaZamani = SystemClock.elapsedRealtime();}
                try{
                    List<String> spn_borclanma = new ArrayList<>();
                    List<String> spn_alacaklanma = new ArrayList<>();
                    SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    // --------------------------------------------------------------------------------------
                    for (int bul = 1; bul <= 100; bul++) {
                        String oyun_sembol = pref.getString("oyuncu_sembol", "$");
                        // Reads the fixed keys oyunULKE1 to oyunULKE100. Each value is one record
                        // split into fields by GameUtils.getField: field 0 is the shown title, and
                        // fields 10, 13 and 25 drive the filter.
                        String oyunULKE = pref.getString("oyunULKE"+bul, "");
                        String Baslik = GameUtils.getField(oyunULKE,0);//Baslik
                        String Liderlik = GameUtils.getField(oyunULKE,10);
                        String Dil = GameUtils.getField(oyunULKE,13);
                        String Diplomasi = GameUtils.getField(oyunULKE,25); //Diplomasi
                        // Field 25 is itself split by GameUtils.getSubField, and sub-fields 0 to 3
                        // go into DiploDurum, DiploTalep, DiploTutar and DiploGun.
                        String DiploDurum = GameUtils.getSubField(Diplomasi,0);
                        String DiploTalep = GameUtils.getSubField(Diplomasi,1);
                        String DiploTutar = GameUtils.getSubField(Diplomasi,2);
                        String DiploGun = GameUtils.getSubField(Diplomasi,3);
                        // --------------------------------------------------------------------------------------
                        if(Liderlik.equals("YAPAYZEKA") && !Dil.equals("100")  && DiploDurum.equals("1")) {
                            // Reached only when field 10 is "YAPAYZEKA", field 13 is anything but
                            // "100", and sub-field 0 is "1". A request of "AL" goes to the red
                            // minus list, and any other request goes to the green plus list.
                            if(DiploTalep.equals("AL")){
                                spn_borclanma.add(Baslik + " ( "+DiploGun+" "+getResources().getString(R.string.sadece_gun)+" )"+ "      -" + GameUtils.formatNumber(DiploTutar) + " " + oyun_sembol);
                            }else{
                                spn_alacaklanma.add(Baslik + " ( "+DiploGun+" "+getResources().getString(R.string.sadece_gun)+" )"+ "      +" + GameUtils.formatNumber(DiploTutar) + " " + oyun_sembol);
                            }
                        }
                    }
                    // --------------------------------------------------------------------------------------
                    String buffer_borclanma = spn_borclanma.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                    // List.toString gives "[a, b]". Stripping the brackets and turning each ", "
                    // into a newline yields one entry per line, so a ", " inside a country title
                    // also breaks that line.
                    String buffer_alacaklanma = spn_alacaklanma.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                    SpannableString buffer0 = GameUtils.styledText(buffer_borclanma+"\n\n", "#a6001a", 0.7f);
                    SpannableString buffer1 = GameUtils.styledText(buffer_alacaklanma, "#004d33", 0.7f);
                    SpannableString buffer2 = GameUtils.styledText(getResources().getString(R.string.kredi6258791205_pu_yok), "#a6001a", 0.7f);
                    // ---------------------------------------------------------------------------------------
                    buffer0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buffer0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Left alignment is set over each whole span so the dialog shows the lists
                    // flush left.
                    buffer1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buffer1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buffer2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buffer2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // ---------------------------------------------------------------------------------------
                    InfoDialog infoDialog = new InfoDialog(Activity_krediler.this, getResources());
                    // With no matching country both lists are empty, and the dialog shows only the
                    // pu_yok text instead.
                    int boyut = spn_borclanma.size()+spn_alacaklanma.size();
                    if(boyut>0){
                        infoDialog.show(true, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[]{buffer0,buffer1},R.drawable.vektor_info);
                    } else{
                        infoDialog.show(true, getResources().getString(R.string.kredi6258791205_pu_ust), new SpannableString[] {buffer2}, R.drawable.vektor_info);
                    }
                }catch (Exception hata){GameUtils.logError(hata.getMessage());}
            }catch (Exception hata){GameUtils.logError(hata.getMessage());}
        }
        // ---------------------------------------------------------------------------------------------
        else if (view.getId() == R.id.xml_activity_kredilerESKI) {
            try{	// eski kredisi
                if(SystemClock.elapsedRealtime() - sonTiklamaZamani < 600){return;}else{sonTiklamaZamani = SystemClock.elapsedRealtime();}
                try{
                    SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
                    // This is the loan log built up by crediAl. "HATA" is shown if no loan was
                    // ever taken, since crediAl writes this key only when it grants one.
                    String oyuncu_kredi_liste = pref.getString("oyuncu_kredi_liste", "HATA");
                    SpannableString buffer0 = GameUtils.styledText(oyuncu_kredi_liste, "#a02128", 0.9f);
                    buffer0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buffer0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    InfoDialog infoDialog = new InfoDialog(Activity_krediler.this, getResources());
                    infoDialog.show(true, getResources().getString(R.string.kredi_liste).toUpperCase(), new SpannableString[]{buffer0}, R.drawable.banka_bina_green);
                }catch (Exception hata){GameUtils.logError(hata.getMessage());}
            }catch (Exception hata){GameUtils.logError(hata.getMessage());}
        }
        // ---------------------------------------------------------------------------------------------
        else if (view.getId() == R.id.xml_activity_kredilerAL) {
            try{	// Kredi Al
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600){return;}else{sonTiklamaZamani = SystemClock.elapsedRealtime();}
                // The spinner's current position is the index into the offer arrays. If reading
                // the arrays throws, crediAl's catch only logs it and nothing is written.
                int tiklanan = xml_activity_kredilerLISTE.getSelectedItemPosition();
                crediAl(tiklanan);
            }
            catch (Exception hata){GameUtils.logError(hata.getMessage());}
        }
        // ---------------------------------------------------------------------------------------------
        else if (view.getId() == R.id.xml_activity_kredilerODEME) {
            try{	// kredi ödeme
                if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 600){return;}else{sonTiklamaZamani = SystemClock.elapsedRealtime();}
                // crediOde rechecks the stored state itself, so a second press after repayment
                // finds "HAZIR" and only shows a message.
                crediOde();
            }
            catch (Exception hata){GameUtils.logError(hata.getMessage());}
        }
        // ---------------------------------------------------------------------------------------------
    }
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try{
            // Fires on every selection, including the first automatic one after the adapter is
            // set, so the preview is filled when the screen opens.
            String tiklanan = parent.getItemAtPosition(position).toString();
            String tiklamaPara = dizi_para[position];
            String tiklamaFaiz = dizi_faiz[position];
            String tiklamaGun = dizi_gun[position];
            // The total to repay is principal plus principal times rate over 100, in integer math.
            // Index 0 gives 10,000,000 + 3,000,000 = 13,000,000, and index 8 gives 300,000,000 +
            // 870,000,000 = 1,170,000,000. With amounts in whole millions, the division leaves no
            // remainder.
            long toplamDon = Long.parseLong(tiklamaPara) + ((Long.parseLong(tiklamaPara) * Long.parseLong(tiklamaFaiz)) / 100);
            SpannableString buffer0 = GameUtils.styledText(getResources().getString(R.string.kredi_istenen),"#000000",0.9f);
            SpannableString buffer1 = GameUtils.styledText(getResources().getString(R.string.kredi_faiz),"#000000", 0.9f);
            SpannableString buffer2 = GameUtils.styledText(getResources().getString(R.string.kredi_tarih),"#000000", 0.9f);
            SpannableString buffer3 = GameUtils.styledText(getResources().getString(R.string.total),"#000000", 0.9f);
            SpannableString buffer4 = GameUtils.styledText(tiklanan+"\n","#00477e", 0.9f);
            SpannableString buffer5 = GameUtils.styledText("%"+tiklamaFaiz+"\n","#00477e", 0.9f);
            SpannableString buffer6 = GameUtils.styledText(tiklamaGun+" "+getResources().getString(R.string.sadece_gun)+"\n", "#00477e", 0.9f);
            SpannableString buffer7 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(toplamDon))+" "+oyuncu_sembol, "#a6001a", 0.9f);
            // The parts alternate label and value in this order: amount, rate, days, then the
            // total in red.
            xml_activity_kredilerBILGI.setText(TextUtils.concat(buffer0,buffer4,buffer1,buffer5,buffer2,buffer6,buffer3,buffer7));
            // Reloading and starting the fade on each selection replays it every time the offer
            // changes.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            xml_activity_kredilerBILGI.startAnimation(anim);
        }catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}
    // ---------------------------------------------------------------------------------------------

    private void crediAl(int tiklanan){
        try{	// Kredi Al
            SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_toplam_para =  pref.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum =  pref.getString("oyuncu_kredi_durum", "HATA");
            String oyuncu_kredi_liste =  pref.getString("oyuncu_kredi_liste", "Çekilmiş Kredi Yok");
            // Only the state "ODEME" blocks a new loan. A missing key defaults to "HATA" here,
            // which is not "ODEME", so the loan is granted.
            if(oyuncu_kredi_durum.equals("ODEME")){ //Kredi çekilmişse mesasj ver.
                GameUtils.showMessage(this, "#a6001a", "Zaten Kredi Çektiniz!");
            } else { //kredi çekilmemişse
                //kredi limitleri, faiz ve süreleri
                String tiklamaPara = dizi_para[tiklanan];
                String tiklamaFaiz = dizi_faiz[tiklanan];
                String tiklamaGun = dizi_gun[tiklanan];
                //--------------------------------------------------------------------------------------------------------
                //toplam para dönüşü
                long Para =  Long.parseLong(tiklamaPara);//eklendiğinde uzun sayı olacak
                long Faiz = Long.parseLong(tiklamaFaiz);//faiz değeri
                // Example at index 1: 50,000,000 + 50,000,000 * 47 / 100 = 73,500,000 owed. Only
                // the principal is added to the balance now, so a balance of 5,000,000 becomes
                // 55,000,000.
                long ToplamDon = Para + (Para*Faiz)/100;//faiz dahil toplam dönüş
                //--------------------------------------------------------------------------------------------------------
                //yeni para yazıyoruz oyuncuya
                long YeniPara =Long.parseLong(oyuncu_toplam_para)+Para;
                //---------------------------------------------------------------------------------------------------
                String liste_yeni=oyuncu_kredi_liste+"\n"+GameUtils.formatNumber(tiklamaPara)+" "+oyuncu_sembol+" ----- (%"+tiklamaFaiz+") ----- ("+tiklamaGun+" GÜN)";
                // All loan keys go through one editor so they change together. The log gains one
                // line of amount, rate and days, starting from "Çekilmiş Kredi Yok" if the key is
                // unset. apply updates the in-memory preferences at once and writes to disk in the
                // background, so the KonumGuncelle call below already sees "ODEME".
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para",String.valueOf(YeniPara));
                editor.putString("oyuncu_kredi_durum","ODEME");
                editor.putString("oyuncu_kredi_para",tiklamaPara);
                editor.putString("oyuncu_kredi_faiz",tiklamaFaiz);
                editor.putString("oyuncu_kredi_gun",tiklamaGun);
                editor.putString("oyuncu_kredi_toplam",String.valueOf(ToplamDon));
                editor.putString("oyuncu_kredi_liste",liste_yeni);
                editor.apply();//bunu mutlaka yaz.
                //--------------------------------------------
                KonumGuncelle();
                // The toast shows the box1 text and the principal just credited with a plus sign.
                ToastGoster(getResources().getString(R.string.kredi6258791205_box1)+"\n+"+GameUtils.formatNumber(tiklamaPara)+" "+oyuncu_sembol, R.drawable.savas_ekran_para);
                //--------------------------------------------
            }
            //--------------------------------------------------------------------------------------------------------
        }catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }
    // ---------------------------------------------------------------------------------------------
    private void crediOde(){
        try{	// kredi ödeme
            SharedPreferences pref = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_toplam_para =  pref.getString("oyuncu_toplam_para", "0");
            String oyuncu_kredi_durum =  pref.getString("oyuncu_kredi_durum", "HAZIR");
            String oyuncu_kredi_toplam =  pref.getString("oyuncu_kredi_toplam", "0");
            // Repays only in the "ODEME" state. Any other state gets a fixed message and no
            // change.
            if(oyuncu_kredi_durum.equals("ODEME")){
                // The whole stored total is taken at once, and the result must stay above zero.
                // Holding 80,000,000 against 73,500,000 owed leaves 6,500,000 and clears the loan.
                // Holding exactly 73,500,000 gives 0 and is refused as insufficient balance.
                long YeniPara =Long.parseLong(oyuncu_toplam_para)-Long.parseLong(oyuncu_kredi_toplam);
                if(YeniPara>0){
                    // Resets the state to "HAZIR" and zeroes the loan details, but leaves
                    // oyuncu_kredi_liste untouched, so the log still lists paid loans.
                    SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                    editor.putString("oyuncu_toplam_para",String.valueOf(YeniPara));
                    editor.putString("oyuncu_kredi_durum","HAZIR");
                    editor.putString("oyuncu_kredi_para","0");
                    editor.putString("oyuncu_kredi_faiz","0");
                    editor.putString("oyuncu_kredi_gun","0");
                    editor.putString("oyuncu_kredi_toplam","0");
                    editor.apply();//bunu mutlaka yaz.
                    //--------------------------------------------
                    KonumGuncelle();
                    // oyuncu_kredi_toplam still holds the value read before the reset, so the
                    // toast shows the amount that was paid.
                    ToastGoster(getResources().getString(R.string.kredi6258791205_box2)+"\n-"+GameUtils.formatNumber(oyuncu_kredi_toplam)+" "+oyuncu_sembol, R.drawable.banka_bina_red);
                    //--------------------------------------------
                }else{
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }else{
                GameUtils.showMessage(this, "#a6001a", "GERİ ÖDEME GEÇERSİZ");
            }
        }catch (Exception hata){GameUtils.logError(hata.getMessage());}
    }

}
