/*
 * Shows the player's up to three partner slots, each stored as a '#'-separated record in one
 * private shared-preferences file, and lets the player create a new partner or open a slot's
 * settings page. On creation the activity applies the saved language, binds its views and then
 * calls yenidensec, which reads all three records, sums the open slots' values into the bottom
 * summary, renders each slot through bindSlot and updates the create button's label. The create
 * button opens popupAc only when findFreeSlot reports an empty slot. The popup subtracts the
 * chosen setup cost from the stored balance, writes a new record into that slot and calls
 * yenidensec again so the page reflects the saved data. All button clicks share one static
 * timestamp that ignores repeat clicks arriving within 600 ms.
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
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Every handler wraps its work in try/catch and only logs the exception message, so a missing view
 * or bad record leaves part of the page blank instead of closing the activity.
 */
public class Activity_ortak1 extends AppCompatActivity implements View.OnClickListener {

    //Tanımlar

            public LinearLayout slotContainer1, slotContainer2, slotContainer3;         //Ortaklar
            public TextView headerText, bottomText, slotText1, slotText2, slotText3;    //Metinler
            public Button createBtn;                                                    //Kurma düğmesi
            public ImageButton backBtn;                                                 //Geri düğmesi
            public ImageButton setBtn1, setBtn2, setBtn3;                               //Ayar  düğmeleri

            /**
             * The "$" value shows only until yenidensec replaces it with the stored symbol, which
             * it does before any amount is formatted.
             */
            public String cisim = "$";                                                  //Global para birimi sembolü (varsayılan $)

            /**
             * Static, so a single timestamp is shared by all five buttons and by every instance of
             * this activity: after a click on any button, a click on any other button within 600
             * ms is also dropped.
             */
            private static long lastClickTime = 0;                                      //Çift tıklamaya karşı son tıklama zamanı

 //Sayfa kurulumları

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Window features must be requested before any content is added, so this call has
                // to stay ahead of setContentView.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                //Dil bilgisi (dna dat)

                    SharedPreferences ayar = getSharedPreferences("dat60175322",MODE_PRIVATE);
                    // The language code comes from the same preferences file that holds the
                    // partner records, and falls back to "en" when none is saved.
                    String dt = ayar.getString("oyun_ayar_dil","en");

                //Dili uygula (dna dat)

                    Locale y = new Locale(dt);
                    // The locale is set before setContentView so the layout and every later
                    // getString call resolve in the chosen language instead of the device default.
                    Locale.setDefault(y);
                    Configuration a = new Configuration();
                    a.locale = y;
                    getBaseContext().getResources().updateConfiguration(a,getBaseContext().getResources().getDisplayMetrics());

                //Sayfayı bağla

                    setContentView(R.layout.activity_ortak1);

                // Tanımları bağla

                try
                {
                    // If any of these IDs is missing from the layout, the exception skips the
                    // remaining lookups and listener registrations, and later code that touches
                    // the unset fields fails inside its own try block.
                    slotContainer1 = findViewById(R.id.xml_ortak8831_out1);
                    slotContainer2 = findViewById(R.id.xml_ortak8831_out2);
                    slotContainer3 = findViewById(R.id.xml_ortak8831_out3);

                    headerText = findViewById(R.id.xml_ortak8831_text_ust);
                    bottomText = findViewById(R.id.xml_ortak8831_text_orta);

                    slotText1 = findViewById(R.id.xml_ortak8831_text_az1);
                    slotText2 = findViewById(R.id.xml_ortak8831_text_az2);
                    slotText3 = findViewById(R.id.xml_ortak8831_text_az3);

                    createBtn = findViewById(R.id.xml_ortak8831_btn_kur);
                    backBtn = findViewById(R.id.xml_ortak8831_btn_geri);

                    setBtn1 = findViewById(R.id.xml_ortak8831_btn_ayar1);
                    setBtn2 = findViewById(R.id.xml_ortak8831_btn_ayar2);
                    setBtn3 = findViewById(R.id.xml_ortak8831_btn_ayar3);

                    // All five buttons share this activity's onClick, which tells them apart by
                    // view ID.
                    createBtn.setOnClickListener(this);
                    backBtn.setOnClickListener(this);
                    setBtn1.setOnClickListener(this);
                    setBtn2.setOnClickListener(this);
                    setBtn3.setOnClickListener(this);
                }
                catch (Exception hata){GameUtils.log(hata.getMessage());}

                //Üst metinleri yükle

                try
                {
                    // Each of the four info strings gets a bullet prefix and sits on its own line
                    // in the header.
                    String m1 = "• " + getResources().getString(R.string.ortak_sayfa7599_info1);
                    String m2 = "• " + getResources().getString(R.string.ortak_sayfa7599_info2);
                    String m3 = "• " + getResources().getString(R.string.ortak_sayfa7599_info3);
                    String m4 = "• " + getResources().getString(R.string.ortak_sayfa7599_info4);

                    CharSequence metinler = TextUtils.concat(m1, "\n", m2, "\n", m3, "\n", m4);  //Metinleri birleştir

                    headerText.setText(metinler);
                }
                catch (Exception hata){GameUtils.log(hata.getMessage());}

                //Ortakları yükle

                yenidensec();
            }

 //Ortakları (tam) yükle

            private void yenidensec()
            {
                // The stored records are read fresh each time, so calling this after a save always
                // shows the current state with no cached copies to clear.
                try
                {
                    SharedPreferences preferences = getSharedPreferences("dat60175322",MODE_PRIVATE);  //dna dat

                    // Updates the field, so bindSlot, which runs later in this method, formats
                    // every amount with the stored symbol.
                    cisim = preferences.getString("oyuncu_sembol","$");                       //Global para birimini al (dna dat)

                    //Ortak verilerini yükle (dna dat)

                        String o1 = preferences.getString("ortak1","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                        String o2 = preferences.getString("ortak2","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                        String o3 = preferences.getString("ortak3","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");

                    //Toplam para miktarını al

                        long x = 0;

                        // This inner try keeps a bad field 8 value from stopping the slot
                        // rendering below: if a parse fails, only the bottom summary is skipped
                        // and the three bindSlot calls still run.
                        try
                        {
                            // Only the size of this list is used. It counts the open slots, and
                            // the strings added to it carry no meaning.
                            List<String> tm = new ArrayList();

                            // For an open slot, field 8 (its current value) is added to the total.
                            // Example: slot 1 open with "1500", slot 2 closed, slot 3 open with
                            // "2500" gives x = 4000 and two list entries.
                            if(GameUtils.getField(o1,0).equals("1")) { tm.add("11111"); x = x + Long.parseLong(GameUtils.getField(o1,8)); }
                            if(GameUtils.getField(o2,0).equals("1")) { tm.add("22222"); x = x + Long.parseLong(GameUtils.getField(o2,8)); }
                            if(GameUtils.getField(o3,0).equals("1")) { tm.add("33333"); x = x + Long.parseLong(GameUtils.getField(o3,8)); }

                            // When no slot is open, the bottom text shows only a red notice,
                            // aligned to the start of the text.
                            if(tm.size() == 0)
                            {
                                String sm = getResources().getString(R.string.ortak_sayfa7599_yok);     //Hiç ortak kalmadı

                                SpannableString qt = GameUtils.styledText(sm,"#a6001a",0.9f);  //Kırmızı

                                qt.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, qt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //Metin hizalaması

                                CharSequence aq = TextUtils.concat(qt);                 //Metinleri birleştir

                                bottomText.setText(aq);                                 //Tanım değerini yaz
                            }
                            else
                            {
                                // The centered, dashes-framed heading sits on the first line; the
                                // second line joins the earnings label directly to the green
                                // total, with no separator between them.
                                String s1 = "-- " + getResources().getString(R.string.ortak_sayfa7599_bakiye) + " --";      //Toplam bakiye
                                String sk = getResources().getString(R.string.ortak_sayfa7599_kep4);                //Güncel kazanç

                                SpannableString b1 = GameUtils.styledText(s1,"#633517",0.9f);        //Kahve
                                SpannableString m1 = GameUtils.styledText(sk,"#000000",0.9f);        //Siyah
                                // The long total is turned into a string before formatting. With
                                // the example above this prints the formatted 4000, a space and
                                // the symbol.
                                SpannableString e1 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(x))+" " +cisim,"#317f43",0.9f);   //Yeşil

                                b1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, b1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //Metin hizalaması

                                CharSequence aq = TextUtils.concat(b1,"\n",m1,e1);                 //Metinleri birleştir

                                bottomText.setText(aq);                                 //Tanım değerini yaz
                            }
                        }
                        catch (Exception hata){GameUtils.log(hata.getMessage());}

                    //Ortak bilgilerini yükle

                        bindSlot(slotContainer1, slotText1, o1);
                        bindSlot(slotContainer2, slotText2, o2);
                        bindSlot(slotContainer3, slotText3, o3);

                        //Düğme metnini güncelle

                            try
                            {
                                String m1 = getResources().getString(R.string.ortak_sayfa7599_yeni);  //Yeni
                                SpannableString bs = GameUtils.styledText(m1,"#000000",0.9f);

                                // A result of 0 means all three slots are open, so a red "( 3 / 3
                                // )" line is added under the button label. Otherwise the button
                                // shows only its label.
                                if(findFreeSlot() == 0)
                                {
                                    String k1 = "( 3 / 3 )";
                                    SpannableString mm = GameUtils.styledText(k1,"#a6001a",0.9f);

                                    CharSequence aq = TextUtils.concat(bs,"\n",mm);  //Birleştir

                                    createBtn.setText(aq);                           //Yaz
                                }
                                else
                                {
                                    CharSequence aq = TextUtils.concat(bs);  //Birleştir
                                    createBtn.setText(aq);                           //Yaz
                                }
                            }
                            catch (Exception hata){GameUtils.log(hata.getMessage());}
                }
                catch (Exception hata){GameUtils.log(hata.getMessage());}
            }

            /**
             * These static wrappers let the popup's anonymous click listener reach the private
             * helpers through an explicit activity reference. Each one simply forwards to the
             * matching instance method.
             */
            public static int getFreeSlot(Activity_ortak1 host) { return host.findFreeSlot(); }
            public static void savePref(Activity_ortak1 host, String key, String value) { host.putPref(key, value); }
            public static void reloadSlots(Activity_ortak1 host) { host.yenidensec(); }

 //Spin değerinden sarlam metni al (local)

            private String spinmetin(String spinNo)
            {
                try
                {
                    // Maps the option index stored in a record's first subfield, or passed by
                    // popupAc, to one of five labels. Any other value, such as "5" or an empty
                    // string, falls through to "-". A null argument throws in the switch and is
                    // caught, which also returns "-".
                    switch (spinNo) {

                        case "0":
                            return getResources().getString(R.string.ortak_sayfa7599_spin1);

                        case "1":
                            return getResources().getString(R.string.ortak_sayfa7599_spin2);

                        case "2":
                            return getResources().getString(R.string.ortak_sayfa7599_spin3);

                        case "3":
                            return getResources().getString(R.string.ortak_sayfa7599_spin4);

                        case "4":
                            return getResources().getString(R.string.ortak_sayfa7599_spin5);
                    }

                    // The same "-" placeholder is returned for an unknown index and for a failed
                    // lookup, so callers never receive null.
                    return "-";  //Varsayılan seçenek
                }
                catch(Exception ex)
                {
                    return "-";
                }
            }

 //Ortak değerlerini (metinlere ) yaz

            private void bindSlot(LinearLayout konteyner, TextView yazi, String kayit)
            {
                try // Mevcut bilgileri al
                {
                    // The record order here matches what popupAc writes: field 0 is the open flag,
                    // field 1 holds subfields "option-levelup-0", field 3 is efficiency, field 4
                    // is earnings, field 8 is value and field 9 is the name.
                    String p0 = GameUtils.getField(kayit,0);  // Slot açılmış mı?
                    String p1 = GameUtils.getField(kayit,1);  // Mevcut spin ve yükseltme durumu

                    // Subfields are split by '-'. For a stored "2-1-0", spin is "2" (the third
                    // option label) and levelup is "1".
                    String spin = GameUtils.getSubField(p1,0);
                    String levelup = GameUtils.getSubField(p1,1);

                    String p3 = GameUtils.getField(kayit,3);   //Verimlilik
                    String p4 = GameUtils.getField(kayit,4);   //Güncel kazancı

                    String p8 = GameUtils.getField(kayit,8);   //Güncel değeri
                    String p9 = GameUtils.getField(kayit,9);   //Ortak adı

                    // Only a literal "1" opens the slot. Any other value, including a malformed
                    // record, hides the container with GONE so it takes no space in the layout.
                    if(p0.equals("1"))
                    {
                        konteyner.setEnabled(true);                     //Erişebilir
                        konteyner.setVisibility(View.VISIBLE);          //Görünür yap

                        //Satırları etiketle

                            SpannableString m1 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_uz1),"#000000",0.9f);
                            SpannableString m2 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_kep1),"#000000",0.9f);
                            SpannableString m3 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_kep2),"#000000",0.9f);
                            SpannableString m4 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_kep3),"#000000",0.9f);

                            // The name is upper-cased and shown slightly larger. The option label
                            // that follows is smaller and wrapped in parentheses.
                            SpannableString m0 = GameUtils.styledText(p9.toUpperCase(),"#154889",1.1f);        //Üst Etiket
                            SpannableString m00 = GameUtils.styledText(" ( "+spinmetin(spin)+" )","#000000",0.8f);   //Spin alt etiketi

                        //Durum metnini belirle (Level up)

                            SpannableString s1;

                            // A levelup value of "1" selects the brown status text. Every other
                            // value, including the "0" that a new record starts with, gets the red
                            // one.
                            if(levelup.equals("1"))
                            {
                                s1 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_uz3),"#633517",0.9f);
                            }
                            else
                            {
                                s1 = GameUtils.styledText(getResources().getString(R.string.ortak_sayfa7599_uz2),"#a6001a",0.9f);
                            }

                        //Değerleri etiketle

                            SpannableString e1 = GameUtils.styledText(GameUtils.formatNumber(p3)+"x","#317f43",0.9f);
                            // Earnings and value both receive the currency symbol, while
                            // efficiency above gets an "x" suffix instead. Example: efficiency "0"
                            // renders as the formatted zero followed by "x".
                            SpannableString k1 = GameUtils.styledText(GameUtils.formatNumber(p4)+" "+cisim,"#317f43",0.9f);
                            SpannableString v1 = GameUtils.styledText(GameUtils.formatNumber(p8)+" "+cisim,"#317f43",0.9f);

                        //Üst etiketi hizala

                            m0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, m0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //Metin hizalaması

                        //Tüm etiketleri yaz

                            CharSequence aq = TextUtils.concat(m0,m00,"\n",m1,s1,"\n",m2,e1,"\n",m3,k1,"\n",m4,v1);

                            // The header line is drawn with the opposite alignment, followed by
                            // four label-and-value rows: status, efficiency, earnings and value.
                            yazi.setText(aq);
                    }
                    else
                    {
                        // The container is disabled as well as hidden, so a hidden slot cannot
                        // take clicks.
                        konteyner.setEnabled(false);
                        konteyner.setVisibility(View.GONE);
                    }
                }
                catch (Exception hata)
                {
                    GameUtils.log(hata.getMessage());
                }
            }

 //Ortak değerlerini kaydet (local)

            private void putPref(String a, String b)
            {
                // Writes to the same file the records and balance are read from, which is why
                // reads made right after a save see the new value.
                try {
                    SharedPreferences preferences = getSharedPreferences("dat60175322",MODE_PRIVATE);  //dna dat

                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString(a, b);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a failed disk write would not reach this catch.
                    editor.apply();
                }
                catch(Exception ex){GameUtils.log(ex.getMessage());}
            }

 //Yeni bir ortak oluşturmak için interaktif popup (local)

            private void popupAc()
            {
                try
                {
                    //Kurulum tipini ayarla

                        int[] degerler = new int[]{7426145,21685997,38496724,59335566,78486383};               //Kurulum maliyetleri
                        // The list order matches the degerler costs by index: position 0 is
                        // spinmetin("0") with the first cost, up to position 4 with the last.
                        List<String> secenekler = new ArrayList<>();                                 //Başlangıç listesi
                            secenekler.add(spinmetin("0"));
                            secenekler.add(spinmetin("1"));
                            secenekler.add(spinmetin("2"));
                            secenekler.add(spinmetin("3"));
                            secenekler.add(spinmetin("4"));

                    //Popup objesi

                        final Dialog popup = new Dialog(Activity_ortak1.this,R.style.Tema_Tam_Ekran);
                        // Like the activity's window, the dialog's title feature is requested
                        // before its content view is set.
                        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        popup.setContentView(R.layout.custom_ortak_kur);
                        popup.setCancelable(true);
                        // A transparent window background lets the custom layout's own shape show.
                        // requireNonNull turns a missing window into an exception that the outer
                        // catch logs.
                        Objects.requireNonNull(popup.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    //Popup tanımları

                        final Button btn = popup.findViewById(R.id.xml_ortak1643_kur);
                        final EditText edit = popup.findViewById(R.id.xml_ortak1643_edit);
                        final Spinner spin = popup.findViewById(R.id.xml_ortak1643_spin);

                    //Tanımları ayarla

                        edit.setHint("...");  //İpucunu göster

                    //Dna dat dosyasındaki global para sembolünü al

                        SharedPreferences preferences = getSharedPreferences("dat60175322",MODE_PRIVATE);  //dna dat
                        // The symbol is read again into a local variable that shadows the field.
                        // The cost label inside the listener below uses this local value.
                        String cisim = preferences.getString("oyuncu_sembol","TL");

                    //Spin nesnesini doldur

                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Activity_ortak1.this, android.R.layout.simple_spinner_dropdown_item, secenekler);
                        // The adapter itself uses the platform dropdown layout, and only the
                        // opened list rows use the app's own layout.
                        arrayAdapter.setDropDownViewResource(R.layout.aps_spinner_background);
                        spin.setAdapter(arrayAdapter);

                        // A Spinner reports its initial selection after the adapter is set, so the
                        // button shows the first option's cost as soon as the dialog appears.
                        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long i) {
                            try
                            {
                                // The selected position indexes degerler directly. Example:
                                // position 2 gives 38496724, shown on the button as the formatted
                                // number followed by the symbol, in parentheses and in red.
                                final String m = String.valueOf(degerler[spin.getSelectedItemPosition()]);

                                //Maliyet metnini yaz

                                    String m1 = getResources().getString(R.string.ortak_sayfa7599_kurulum);

                                    SpannableString ms = GameUtils.styledText(m1,"#172035",1.1f);

                                    String u1 = "( "+GameUtils.formatNumber(m)+" "+cisim+" )";

                                    SpannableString mu = GameUtils.styledText(u1,"#a6001a",0.8f);

                                    CharSequence aq = TextUtils.concat(ms,"\n",mu);  //Birleştir

                                    btn.setText(aq);
                            }
                            catch(Exception hata)
                            {
                                GameUtils.log(hata.getMessage());
                            }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });

                    //Düğmeye tıklandığında çalışacak metod

                    btn.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            try
                            {
                                // Checking the free slot again at confirmation time covers records
                                // that changed after the popup opened. A result of 0 shows the
                                // full-slots message and saves nothing.
                                int slot = getFreeSlot(Activity_ortak1.this);

                                if(slot == 0) //Hiç yer kalmadı! ( 3 / 3 )
                                {
                                    String mesaj = getResources().getString(R.string.ortak_sayfa7599_hata);

                                    GameUtils.showMessage(Activity_ortak1.this,"#a6001a",mesaj);
                                }
                                else
                                {
                                    // The same selected position picks the cost charged here, so
                                    // it always matches the cost shown on the button.
                                    String m = String.valueOf(degerler[spin.getSelectedItemPosition()]);

                                    //Bakiyeyi al (dna dat)

                                        String bakiye = getSharedPreferences("dat60175322",MODE_PRIVATE).getString("oyuncu_toplam_para","0");
                                        // A balance that cannot be parsed as a long throws, and
                                        // the catch below only logs it, so nothing is saved and no
                                        // message is shown.
                                        long toplam = Long.parseLong(bakiye) - Integer.parseInt(m);

                                    // The remaining balance must be strictly above zero, so a
                                    // balance exactly equal to the cost is rejected. Example: a
                                    // balance of 10000000 with option 0 leaves 2573855, so
                                    // creation goes ahead.
                                    if(toplam > 0)
                                    {
                                        String isim = edit.getText().toString();

                                        // Only an empty name is rejected here. A name made only of
                                        // spaces passes the check.
                                        if(isim.length() > 0)
                                        {
                                            int q1 = GameUtils.randomInt(2579,9584); //Kazancı (2579 - 9584)
                                            // The record built next sets the open flag, the option
                                            // index with "-0-0", efficiency 0, q1 in field 4
                                            // (shown as earnings), q2 in field 5, "100" in field
                                            // 7, a value of 0 in field 8, and the typed name last
                                            // in field 9.
                                            int q2 = GameUtils.randomInt(9000,22000);

                                            //Verileri birleştir

                                                String alt = "1"+"#"+spin.getSelectedItemPosition()+"-0-0"+"#"+"0-0-0-0"+"#"+"0"+"#"+q1+"#"+q2+"#"+"0"+"#"+"100"+"#0#"+isim;

                                            //Değerleri kaydet (dna dat)

                                                savePref(Activity_ortak1.this,"ortak"+slot,alt);
                                                // The record is saved before the reduced balance.
                                                // reloadSlots then rereads both from memory, so the
                                                // new slot and the "( 3 / 3 )" label appear before
                                                // the dialog closes.
                                                savePref(Activity_ortak1.this,"oyuncu_toplam_para",String.valueOf(toplam));

                                            //Ortakları yeniden yükle

                                                reloadSlots(Activity_ortak1.this);

                                            //Popupı kapat

                                                popup.dismiss();

                                            //Başarılı mesajı

                                            String m1bn = getResources().getString(R.string.ortak_sayfa7599_uygun);

                                            // The success message appears after dismiss, so it
                                            // shows over the refreshed activity and not over the
                                            // popup.
                                            GameUtils.showMessage(Activity_ortak1.this,"#457725",m1bn);
                                        }
                                        else // Bir isim seçmelisiniz!
                                        {
                                            String mesaj = getResources().getString(R.string.ortak_sayfa7599_isim);

                                            GameUtils.showMessage(Activity_ortak1.this,"#a6001a",mesaj);
                                        }
                                    }
                                    else //Yetersiz bakiye
                                    {
                                        String mesaj = getResources().getString(R.string.yetersiz_bakiye);

                                        GameUtils.showMessage(Activity_ortak1.this,"#a6001a",mesaj);
                                    }
                                }
                            }
                            catch(Exception hata)
                            {
                                GameUtils.log(hata.getMessage());
                            }
                        }
                    });

                    popup.show();
                }
                catch(Exception hata)
                {
                    GameUtils.log(hata.getMessage());
                }
            }

 //Ayar sayfasını aç (local)

            private void ayaraGit(String data)
            {
                try
                {
                    // The extra carries the slot number as a string, "1" to "3", which the
                    // receiving page reads under the key "istek".
                    Intent intent = new Intent(Activity_ortak1.this,Activity_ortak2.class);
                    intent.putExtra("istek", data);                         //Açılacak ortağı belirt (1,2,3)
                    // With CLEAR_TOP, if an Activity_ortak2 is already in the back stack, the
                    // activities above it are removed instead of another one being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);        //Üstteki sayfaları temizle
                    startActivity(intent);
                    // Passing 0 for both animations makes the switch happen without a transition.
                    overridePendingTransition(0, 0);
                }
                catch(Exception hata)
                {
                    GameUtils.log(hata.getMessage());
                }
            }

 //Yer bulmaya çalış (local)

            private int findFreeSlot() {
                try
                {
                    // Slots are checked in order 1, 2, 3 and the first one whose open flag is "0"
                    // is returned, so new partners always fill the lowest free number.
                    SharedPreferences preferences = getSharedPreferences("dat60175322",MODE_PRIVATE);  //dna dat

                    //Ortak verilerini yükle (dna dat)

                        String o1 = preferences.getString("ortak1","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                        String o2 = preferences.getString("ortak2","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                        String o3 = preferences.getString("ortak3","0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");

                    // 1 = Açık | 0 = Kapalı

                        if(GameUtils.getField(o1,0).equals("0")) {
                            return 1;
                        }
                        if(GameUtils.getField(o2,0).equals("0")) {
                            return 2;
                        }
                        if(GameUtils.getField(o3,0).equals("0")) {
                            return 3;
                        }
                }
                catch(Exception nex) {
                    // ignore, fall through to the 0 return
                }

                // 0 means no free slot. It is returned both when all three flags are something
                // other than "0" and when reading the preferences throws, so an error looks the
                // same as full slots to callers.
                return 0;
            }

 //Geri düğmesi (default )

            @Override
            public void onBackPressed() {
                try
                {
                    // super.onBackPressed is not called. Back, both the hardware key and the
                    // on-screen button, instead opens the game screen by class name through
                    // GameUtils.
                    GameUtils.openActivity(Activity_ortak1.this,getPackageName(),"Activity_oyun_ekran");
                }
                catch(Exception hata)
                {
                    GameUtils.log(hata.getMessage());
                }
            }

//Tıklama dinleyicisi

            @Override
            public void onClick(View view) {
                try {
                    // Each branch checks and then updates the shared timestamp before acting, so a
                    // double tap runs the action only once. A click ignored by the 600 ms check
                    // does not reset the timer.
                    if (view.getId() == R.id.xml_ortak8831_btn_geri) {
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickTime < 600) return;
                        lastClickTime = now;
                        onBackPressed();
                    } else if (view.getId() == R.id.xml_ortak8831_btn_kur) {
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickTime < 600) return;
                        lastClickTime = now;
                        try
                        {
                            //Yer kalıp kalmadığını kontrol et

                                int slot = findFreeSlot();

                                if(slot == 0) // Hiç yer kalmadı! ( 3 / 3 )
                                {
                                    String mesaj = getResources().getString(R.string.ortak_sayfa7599_hata);

                                    GameUtils.showMessage(this,"#a6001a",mesaj);
                                }
                                else
                                {
                                    //Yeni ortak kurmak için popup aç

                                    popupAc();
                                }
                        }
                        catch(Exception hata)
                        {
                            GameUtils.log(hata.getMessage());
                        }
                    } else if (view.getId() == R.id.xml_ortak8831_btn_ayar1) {
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickTime < 600) return;
                        lastClickTime = now;
                        // Each settings button sends its own fixed slot number to the settings
                        // page, even when that slot is hidden.
                        ayaraGit("1"); //Ayar 1. ortak
                    } else if (view.getId() == R.id.xml_ortak8831_btn_ayar2) {
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickTime < 600) return;
                        lastClickTime = now;
                        ayaraGit("2"); //Ayar 2. ortak
                    } else if (view.getId() == R.id.xml_ortak8831_btn_ayar3) {
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastClickTime < 600) return;
                        lastClickTime = now;
                        ayaraGit("3"); //Ayar 3. ortak
                    }
                } catch (Exception hata) {
                    GameUtils.log(hata.getMessage());
                }
            }

}
