/*
 * Shows the game's sports event screen. It displays the selected country and date, whether the
 * event is running, a countdown or day counter, and the player's won branches, all read from one
 * private SharedPreferences file. refreshUi fills the screen once from onCreate. The medals,
 * training and support buttons each open a full-screen dialog, built fresh from the same
 * preferences. The training and support dialogs call purchase, which takes the price from the
 * stored money, raises one '#'-separated field of "spor_egitim", saves both and reopens that
 * dialog. Every click handler checks and updates the one static lastClickTime.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The activity is also the click listener for its four main buttons, and onClick tells them apart
 * by view id.
 */
public class Activity_spor extends AppCompatActivity implements View.OnClickListener{

    /**
     * These views are looked up in onCreate, and refreshUi and showAchievementList write to them,
     * so they must be set before refreshUi runs.
     */
    public TextView infoText, middleText, bottomText;
    public ImageButton backButton, medalsButton;
    public Button trainingButton, buildingButton;
    /**
     * Holds the time of the last accepted tap in SystemClock.elapsedRealtime milliseconds, and
     * starts at 0 so the first tap passes. Because it is static, one value is shared by every
     * button of this screen and its dialogs, and by any other instance of this activity in the
     * same process.
     */
    private static long lastClickTime = 0;


    // ***
    // ***  ACTIVITY YASAM DÖNGÜSÜ - LIFE CYCLE
    // ***

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView adds content.
        // Together with the fullscreen flag on the next line, it hides the title and the status
        // bar for this screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // klanış diline göre context oluştur
            String languageSelected = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en");
            // Builds a Locale from the language code stored under "oyun_ayar_dil", or "en" when
            // none is saved, and also makes it the JVM default, so later Locale.getDefault() calls
            // in this process use it too.
            Locale myLocale = new Locale(languageSelected);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // Pushes the locale into the base context's resources before setContentView, so the
            // inflated layout and every getString call below resolve in the chosen language. If
            // this ran after inflation, the layout's texts would stay in the previous language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_spor);

        // Any failed lookup or null view here is only logged, and refreshUi still runs; a null
        // field then makes refreshUi's own catch blocks log the errors instead.
        try{
            infoText = findViewById(R.id.xml_spor_abc_ad);
            middleText = findViewById(R.id.xml_spor_abc_orta);
            bottomText = findViewById(R.id.xml_spor_abc_alt);
            backButton = findViewById(R.id.xml_spor_abc_btngeri);
            medalsButton =findViewById(R.id.xml_spor_abc_btnmedals);
            trainingButton = findViewById(R.id.xml_spor_abc_btn_egitim);
            buildingButton = findViewById(R.id.xml_spor_abc_btn_bina);
            backButton.setOnClickListener(this);
            medalsButton.setOnClickListener(this);
            trainingButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);
            // Lets the achievement list in bottomText scroll inside its area when more lines are
            // appended than fit.
            bottomText.setMovementMethod(new ScrollingMovementMethod());
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}

        // This is the only call that fills the screen. Later purchases change "spor_egitim", which
        // refreshUi does not read, so no refresh follows them.
        refreshUi();
    }



    // ekrandaki bilgileri yazdiran metot
    // oyuncuya verilen sureler ve ekrandaki viewlari bu metot kontrol etmektedir.
    private void refreshUi(){
        // Fills the header, the training button state, the achievement list and the middle message
        // from the stored date ("dunya_tarih"), event state ("spor_durum") and player flags
        // ("spor_oyuncu"). The header part and the middle part sit in separate try blocks, so a
        // failure in one still lets the other run; an unparsable date, however, stops the middle
        // part. The defaults "0#0#0" and ten zeros mean no running event and no won branch.
        try{
            // parametreler
            final String[] countrys = {getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)};

            // oyuna dair bilgileri al
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // "1" is used when no world date is stored, and the same string goes to both
            // GameUtils.formatDate and GameUtils.parseDay below.
            String date = pref.getString("dunya_tarih", "1");
            String info = pref.getString("spor_durum", "0#0#0");
            // Holds ten flags, one per branch that showAchievementList can list; only "1" counts
            // as won.
            String player = pref.getString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            // Field 0 of "spor_durum" is the running flag, compared with "1" below. Field 1 is
            // used as an index into countrys, so it must be 0 to 6.
            String active = GameUtils.getPart(info, 0),  // 0 - 1
                    country = GameUtils.getPart(info, 1); // etkinlik icin secilen ulke

            // ekran ust isim alanina bilgileri yazdir
            try{
                // global zamanı kontrol et
                final String dayExpression = GameUtils.formatDate(date, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                // Integer.parseInt(country) indexes countrys directly, so a value outside 0..6 or
                // a non-number throws here, before any button change. The inner catch then logs
                // it, and the header text, training button and list keep the state the layout gave
                // them.
                final SpannableString text = GameUtils.styledText(countrys[Integer.parseInt(country)] + " " + dayExpression + "\n","#a6001a", 1.1f);
                final SpannableString text2;
                // secilen ulke icin etkinlik var mi?
                if(active.equals("1")){
                    // etkinlik sürüyor
                    text2 = GameUtils.styledText(getResources().getString(R.string.spor_pop1),"#004d33", 0.8f);
                    // Training is only offered while the event runs. Alpha 1 versus 0.4 is the
                    // same enabled/disabled look the dialogs use for their buttons.
                    trainingButton.setEnabled(true);
                    trainingButton.setAlpha(1f);
                    bottomText.setVisibility(View.VISIBLE);
                    // oyuncunun basarilari
                    this.showAchievementList(player);
                }
                else{
                    // etkinlik bitmis
                    text2 = GameUtils.styledText(getResources().getString(R.string.spor_pop2),"#a6001a", 0.8f);
                    // With no running event, the training button is dimmed and disabled, and the
                    // list is hidden and emptied so no stale branches remain.
                    trainingButton.setEnabled(false);
                    trainingButton.setAlpha(0.4f);
                    bottomText.setVisibility(View.GONE);
                    bottomText.setText("");
                }
                // info metnini yazdır
                infoText.setText(TextUtils.concat(text,text2));
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}


            // ekran orta alanı icin bilgileri belirle.
            int day = 0;
            // If the date does not parse, the method logs the error and returns, leaving
            // middleText as the layout set it while the header written above stays.
            try{
                day = GameUtils.parseDay(date);
            }
            catch(Exception ex){
                GameUtils.logError(ex.getMessage());
                return;
            }

            // neye gore yazacagini gonder
            if(day == 0){
                // Day 0 shows only the finished message and returns. If building it throws,
                // control drops out of the if chain and the method ends with nothing written.
                try{
                    final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_bitti),"#633517", 0.8f); //bitti
                    middleText.setText(TextUtils.concat(text));
                    return;
                }
                catch(Exception ex){GameUtils.logError(ex.getMessage());}

            }
            else if(day == 175){ // Global Sporlar : başla...

                // Days 175 to 179 are the five event days. Each shows the start or continue
                // message with the counter text " : 5 / n", where n is the day minus 174; for
                // example, day 177 gives "5 / 3".
                final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_basla) + "..."
                        + "\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 1","#004d33", 0.9f);

                middleText.setText(TextUtils.concat(text));
                return;
            }
            else if(day == 176){ // Global Sporlar : devam...

                final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_devam) + "..." +
                        "\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 2","#004d33", 0.9f);

                middleText.setText(TextUtils.concat(text));
                return;
            }
            else if(day == 177){ // Global Sporlar : devam...

                final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_devam) + "..." +
                        "\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 3","#004d33", 0.9f);

                middleText.setText(TextUtils.concat(text));
                return;
            }
            else if(day == 178){ // Global Sporlar : devam...

                final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_devam) + "..." +
                        "\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 4","#004d33", 0.9f);

                middleText.setText(TextUtils.concat(text));
                return;
            }
            else if(day == 179){ // Global Sporlar : devam...

                final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_devam) + "..." +
                        "\n" + getResources().getString(R.string.sadece_gun) + " : 5 / 5","#004d33", 0.9f);

                middleText.setText(TextUtils.concat(text));
                return;
            }
            else if(day == 3){ // Global Sporlara : x gün

                try{
                    // Day 3 shows the waiting message, with the placeholder "11111" in the string
                    // resource replaced by 175 minus the day, giving 172. The date is parsed a
                    // second time here instead of reusing day, with the same result.
                    int dayLeft = 175 - GameUtils.parseDay(date);
                    final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_bekleme).replace("11111",  String.valueOf(dayLeft)),"#00477e", 0.8f); //mesaj
                    middleText.setText(TextUtils.concat(text));
                    return;
                }
                catch(Exception ex){
                    GameUtils.logError(ex.getMessage());
                    return;
                }

            }
            else{
                try{
                    // Uses the same text as the day 3 branch; for day 120 the placeholder becomes
                    // 55, and days after 179 give negative numbers, such as -5 for day 180.
                    int dayLeft = 175 - GameUtils.parseDay(date);
                    final SpannableString text = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_bekleme).replace("11111",  String.valueOf(dayLeft)),"#00477e", 0.8f); //mesaj
                    middleText.setText(TextUtils.concat(text));
                }
                catch(Exception ex){
                    GameUtils.logError(ex.getMessage());
                }
            }
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    // satin alim butonunun click metodunu calistirmak icin kullanılan parmetreli metot
    private void purchase(int place, int value, String price, Dialog dialog, int changeType){
        // Spends price from "oyuncu_toplam_para" to add value to field place of "spor_egitim",
        // capped at 100, then reopens the dialog picked by changeType (1 for training, anything
        // else for support). Callers pass places 0 to 2 from the training dialog and 3 to 7 from
        // the support dialog. Any parse error is logged, nothing is saved, and the dialog stays
        // open.
        try{
            // kayit bilgilerini al
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String money = pref.getString("oyuncu_toplam_para", "0");  // oyuncunun toplam parasi
            String training = pref.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0"); // durumlar
            String data = GameUtils.getPart(training, place); // eski deger
            // Both the stored money and the price are parsed as long, so amounts above int range
            // work. For example, money "5000000" and price "2429568" leave 2570432.
            long remain = Long.parseLong(money) - Long.parseLong(price); // kalan para

            // The test is strictly greater than zero, so a purchase that would leave exactly 0 is
            // refused, just like one that would go negative. In that case the dialog stays open
            // and only a message is shown.
            if(remain > 0){
                // satin alma kosullari tamam
                final String newData = GameUtils.replacePart(training, "#", place, String.valueOf(Math.min(100, Integer.parseInt(data) + value)));
                // The field is saved before the money. apply updates the in-memory preferences at
                // once, so the dialog rebuilt below already reads both new values.
                savePreference("spor_egitim", newData);
                savePreference("oyuncu_toplam_para", String.valueOf(remain));
                // The old dialog is closed and a new one is built from the just-saved values,
                // which refreshes its labels, progress bars and disabled buttons.
                dialog.dismiss();
                if(changeType == 1) {
                    showTrainingDialog(); // egitim
                }
                else{
                    showSupportDialog(); // bina
                }
            }
            else{
                // malesef para yetersiz
                GameUtils.showMessage(Activity_spor.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    // kaydı sharedPreferences a yaz
    private void savePreference(String task, String newResult){
        // Writes one string key to the same preferences file the rest of the screen reads. apply
        // updates memory immediately and writes to disk in the background, and any exception is
        // only logged.
        try {
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final SharedPreferences.Editor tmp = pref.edit();
            tmp.putString(task, newResult);
            tmp.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    // olimpiyat madalya pop alanini goster
    private void showMedalsDialog(){
        // Builds and shows a one-off dialog listing three countries with their medal counts from
        // "spor_madalya". It changes no stored data, and because it is cancelable, back or an
        // outside tap closes it.
        try{
            // degiskenler
            SpannableString first, second;
            CharSequence t1, t2, t3;
            first = GameUtils.styledText(getResources().getString(R.string.spor_madalya_ust2),"#0b0b0d", 0.9f);
            // The second line is uppercased with the default locale that onCreate set.
            second = GameUtils.styledText(getResources().getString(R.string.spor_madalya_ust1).toUpperCase(),"#ce3500", 1.1f);
            // ulke isimleri
            final String ulke1 = getResources().getString(R.string.spor_kaynak_ma1);
            final String ulke2 = getResources().getString(R.string.spor_kaynak_ma2);
            final String ulke3 = getResources().getString(R.string.spor_kaynak_ma3);

            // pop elemanlarinin tanimlanmasi
            final Dialog popDialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
            popDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popDialog.setContentView(R.layout.custom_spor_madalya);
            popDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without a dialog
            // frame. requireNonNull throws if the dialog has no window, and the outer catch then
            // logs it without showing the dialog.
            Objects.requireNonNull(popDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView infoText = popDialog.findViewById(R.id.xml_custom_madal_info);
            ImageView image1 = popDialog.findViewById(R.id.xml_custom_madal_a1);
            ImageView image2 = popDialog.findViewById(R.id.xml_custom_madal_a2);
            ImageView image3 = popDialog.findViewById(R.id.xml_custom_madal_a3);
            TextView name1 = popDialog.findViewById(R.id.xml_custom_madal_b1);
            TextView name2 = popDialog.findViewById(R.id.xml_custom_madal_b2);
            TextView name3 = popDialog.findViewById(R.id.xml_custom_madal_b3);

            // ekran bildirim yaz
            infoText.setText(TextUtils.concat(first,"\n\n",second));

            // popa resmi gonder
            Glide.with(this).load(R.drawable.spor_madalya1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image1);
            Glide.with(this).load(R.drawable.spor_madalya2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image2);
            Glide.with(this).load(R.drawable.spor_madalya3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image3);

            // parametreler
            final String info = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("spor_madalya", "0#0#0"); //  0 - 0 - 0
            final  String madal1 = GameUtils.getPart(info, 0);
            final  String madal2 = GameUtils.getPart(info, 1);
            final  String madal3 = GameUtils.getPart(info, 2);

            // ekran puan iscaretleri yaz
            t1 = TextUtils.concat(ulke1, madal1);
            t2 = TextUtils.concat(ulke2, madal2);
            t3 = TextUtils.concat(ulke3, madal3);
            name1.setText(t1);
            name2.setText(t2);
            name3.setText(t3);

            // popu goster
            popDialog.show();
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    // destek (bina) popunu goster
    private void showSupportDialog(){
        // Shows five support items, each raising one of fields 3 to 7 of "spor_egitim" by 1 point
        // for a fixed price, and disables an item's button at 10 points. It is opened from the
        // main support button and reopened by purchase after each successful buy, always built
        // fresh.
        try{
            // parameters
            SpannableString first, second;
            // One decimal price string per item, in order. purchase parses the chosen one as long,
            // and GameUtils.resolveName formats it for the price labels.
            final String[] prices = {"18248190",
                    "36275890",
                    "72711890",
                    "85451330",
                    "94855670"};

            // pop elemenlarinin tanimlanmasi
            final Dialog popDialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
            popDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popDialog.setContentView(R.layout.custom_spor_destek);
            popDialog.setCancelable(true);
            Objects.requireNonNull(popDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageButton btnExit = popDialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton btn1 = popDialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btn2 = popDialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btn3 = popDialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btn4 = popDialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton btn5 = popDialog.findViewById(R.id.spor_destek7126586_btn_onay5);
            TextView header = popDialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView info = popDialog.findViewById(R.id.spor_destek7126586_text_info);
            TextView name1 = popDialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView name2 = popDialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView name3 = popDialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView name4 = popDialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView name5 = popDialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView price1 = popDialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView price2 = popDialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView price3 = popDialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView price4 = popDialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView price5 = popDialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
            ProgressBar progress1 = popDialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar progress2 = popDialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar progress3 = popDialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar progress4 = popDialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar progress5 = popDialog.findViewById(R.id.spor_destek7126586_progress5);

            // parametreler
            String symbol, pusula, data3, data4, data5, data6, data7;
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // The currency symbol appended after each formatted price, or "TL" when none is
            // stored.
            symbol = pref.getString("oyuncu_sembol", "TL"); // sembol
            pusula = pref.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            // Items 1 to 5 read fields 3 to 7; fields 0 to 2 belong to the training dialog, and
            // fields 8 and 9 are not read on this screen.
            data3 = GameUtils.getPart(pusula, 3); // bina 1 puan
            data4 = GameUtils.getPart(pusula, 4); // bina 2 puan
            data5 = GameUtils.getPart(pusula, 5); // bina 3 puan
            data6 = GameUtils.getPart(pusula, 6); // bina 4 puan
            data7 = GameUtils.getPart(pusula, 7); // bina 5 puan

            // pop moduna gore butonlari devre disi birak
            try{
                // The checks run in order inside one try block, so a non-numeric field stops the
                // remaining checks and leaves those buttons as the layout defined them. For
                // example, a bad field 4 leaves items 2 to 5 unchanged.
                if(Integer.parseInt(data3) >= 10){
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                }
                else{
                    btn1.setEnabled(true);
                    btn1.setAlpha(1f);
                }

                if(Integer.parseInt(data4) >= 10){
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.4f);
                }
                else{
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                }

                if(Integer.parseInt(data5) >= 10){
                    btn3.setEnabled(false);
                    btn3.setAlpha(0.4f);
                }
                else{
                    btn3.setEnabled(true);
                    btn3.setAlpha(1f);
                }

                if(Integer.parseInt(data6) >= 10){
                    btn4.setEnabled(false);
                    btn4.setAlpha(0.4f);
                }
                else{
                    btn4.setEnabled(true);
                    btn4.setAlpha(1f);
                }

                if(Integer.parseInt(data7) >= 10){
                    btn5.setEnabled(false);
                    btn5.setAlpha(0.4f);
                }
                else{
                    btn5.setEnabled(true);
                    btn5.setAlpha(1f);
                }
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // ekran manuel yazilarini belirle
            try{
                first = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_destek_info1),"#a6001a", 1.0f);
                second = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_destek_info2),"#000000", 0.80f);
                // AlignmentSpan over each whole string centres the header and aligns the body
                // normally. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing if text is inserted
                // at its ends.
                first.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                second.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                header.setText(TextUtils.concat(first));
                info.setText(TextUtils.concat(second));
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // ornek bina puanini ekrana yaz
            try{
                // Each name shows "(10 / n)" with the raw stored points. Progress is points times
                // 10, so 10 points give 100 and 4 points give 40.
                name1.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa1), " (10 / " + data3 + ")"));
                name2.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa2), " (10 / " + data4 + ")"));
                name3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa3), " (10 / " + data5 + ")"));
                name4.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa4), " (10 / " + data6 + ")"));
                name5.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_destek_aa5), " (10 / " + data7 + ")"));
                price1.setText(TextUtils.concat(GameUtils.resolveName(prices[0]), " ", symbol));
                price2.setText(TextUtils.concat(GameUtils.resolveName(prices[1]), " ", symbol));
                price3.setText(TextUtils.concat(GameUtils.resolveName(prices[2]), " ", symbol));
                price4.setText(TextUtils.concat(GameUtils.resolveName(prices[3]), " ", symbol));
                price5.setText(TextUtils.concat(GameUtils.resolveName(prices[4]), " ", symbol));
                progress1.setProgress(Integer.parseInt(data3) * 10);
                progress2.setProgress(Integer.parseInt(data4) * 10);
                progress3.setProgress(Integer.parseInt(data5) * 10);
                progress4.setProgress(Integer.parseInt(data6) * 10);
                progress5.setProgress(Integer.parseInt(data7) * 10);
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // pop cikisi buton gorevi tanimla
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popDialog.dismiss();
                }
            });

            // destek butonlari atama yap
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Drops taps within 500 ms of the last accepted tap anywhere on this
                        // screen, which keeps a double tap from buying twice before the dialog is
                        // replaced.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 1 targets field 3 with 1 point, and changeType 2 makes purchase
                        // reopen this support dialog.
                        Activity_spor.this.purchase(3, 1, prices[0], popDialog,2);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 2 targets field 4 with 1 point at the second price.
                        Activity_spor.this.purchase(4, 1, prices[1], popDialog,2);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 3 targets field 5 with 1 point at the third price.
                        Activity_spor.this.purchase(5, 1, prices[2], popDialog,2);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 4 targets field 6 with 1 point at the fourth price.
                        Activity_spor.this.purchase(6, 1, prices[3], popDialog,2);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 5 targets field 7 with 1 point at the highest price.
                        Activity_spor.this.purchase(7, 1, prices[4], popDialog,2);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            // popu goster
            popDialog.show();
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    // oyuncunun olimpiyata hazirlanmasi ve birletigi basarilar
    private void showTrainingDialog(){
        // Shows three training items that raise fields 0 to 2 of "spor_egitim", shown as
        // percentages, by a random amount for a fixed price. A button is disabled once its field
        // reaches 100, and the pricier items draw from larger ranges.
        try{
            // parameters
            SpannableString first, second, third;
            // Prices for items 1 to 3, parsed by purchase in the same way as the support prices.
            final String[] prices = {"2429568",
                    "3834559",
                    "4589493"};

            // pop elemenlarinin tanimlanmasi
            final Dialog popDialog = new Dialog(Activity_spor.this, R.style.Tema_Tam_Ekran);
            popDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popDialog.setContentView(R.layout.custom_spor_egitim);
            popDialog.setCancelable(true);
            Objects.requireNonNull(popDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageButton btnExit = popDialog.findViewById(R.id.spor_egitim6384417_btn_geri);
            ImageButton btn1 = popDialog.findViewById(R.id.spor_egitim6384417_btn_a1);
            ImageButton btn2 = popDialog.findViewById(R.id.spor_egitim6384417_btn_a2);
            ImageButton btn3 = popDialog.findViewById(R.id.spor_egitim6384417_btn_a3);
            TextView header = popDialog.findViewById(R.id.spor_egitim6384417_text_baslik);
            TextView info = popDialog.findViewById(R.id.spor_egitim6384417_text_info);
            TextView name1 = popDialog.findViewById(R.id.spor_egitim6384417_text_detay1);
            TextView name2 = popDialog.findViewById(R.id.spor_egitim6384417_text_detay2);
            TextView name3 = popDialog.findViewById(R.id.spor_egitim6384417_text_detay3);
            TextView price1 = popDialog.findViewById(R.id.spor_egitim6384417_text_yuzde1);
            TextView price2 = popDialog.findViewById(R.id.spor_egitim6384417_text_yuzde2);
            TextView price3 = popDialog.findViewById(R.id.spor_egitim6384417_text_yuzde3);
            ProgressBar progress1 = popDialog.findViewById(R.id.spor_egitim6384417_progress1);
            ProgressBar progress2 = popDialog.findViewById(R.id.spor_egitim6384417_progress2);
            ProgressBar progress3 = popDialog.findViewById(R.id.spor_egitim6384417_progress3);

            // parameters
            String symbol, pusula, data1, data2, data3;
            SharedPreferences pref = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            symbol = pref.getString("oyuncu_sembol", "TL"); // sembol
            pusula = pref.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            data1 = GameUtils.getPart(pusula, 0); // egitim basarisi
            data2 = GameUtils.getPart(pusula, 1); // egitim basarisi
            data3 = GameUtils.getPart(pusula, 2); // egitim basarisi

            // pop moduna gore butonlari devre disi birak
            try{
                // Uses the same ordered checks as the support dialog, but with threshold 100,
                // because purchase caps these fields at 100.
                if(Integer.parseInt(data1) >= 100){
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                }
                else{
                    btn1.setEnabled(true);
                    btn1.setAlpha(1f);
                }

                if(Integer.parseInt(data2) >= 100){
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.4f);
                }
                else{
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                }

                if(Integer.parseInt(data3) >= 100){
                    btn3.setEnabled(false);
                    btn3.setAlpha(0.4f);
                }
                else{
                    btn3.setEnabled(true);
                    btn3.setAlpha(1f);
                }
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // ekran manuel yazilarini belirle
            try{
                first = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_egitim_info1),"#a6001a", 1.0f);
                // The trailing newline ends the second paragraph, so the third starts on its own
                // line inside the same TextView.
                second = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_egitim_info2) + "\n","#000000", 0.80f);
                third = GameUtils.styledText(getResources().getString(R.string.olimpiyat41781_egitim_info3),"#000000", 0.80f);
                first.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                second.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                third.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                header.setText(TextUtils.concat(first));
                info.setText(TextUtils.concat(second,third));
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // egitim bilgilerini ekrana yaz
            try{
                // Values are shown as "(%n)" and given to the progress bars unscaled, unlike the
                // support dialog, which multiplies by 10.
                name1.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b1), " (%" + data1 + ")"));
                name2.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b2), " (%" + data2 + ")"));
                name3.setText(TextUtils.concat(getResources().getString(R.string.olimpiyat41781_egitim_b3), " (%" + data3 + ")"));
                price1.setText(TextUtils.concat(GameUtils.resolveName(prices[0]), " ", symbol));
                price2.setText(TextUtils.concat(GameUtils.resolveName(prices[1]), " ", symbol));
                price3.setText(TextUtils.concat(GameUtils.resolveName(prices[2]), " ", symbol));
                progress1.setProgress(Integer.parseInt(data1));
                progress2.setProgress(Integer.parseInt(data2));
                progress3.setProgress(Integer.parseInt(data3));
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

            // pop cikisi buton gorevi tanimla
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popDialog.dismiss();
                }
            });

            // Egitim butonlari atama yap
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 1 adds a random amount from GameUtils.randomInRange(2, 6) to field
                        // 0, and changeType 1 reopens this training dialog. The amount is drawn
                        // before purchase checks the money, so a refused purchase discards it. For
                        // example, a field at 97 with a draw of 5 is stored as 100.
                        Activity_spor.this.purchase(0, GameUtils.randomInRange(2,6), prices[0], popDialog,1);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 2 draws its amount with bounds 4 and 10 and adds it to field 1 at
                        // the second price.
                        Activity_spor.this.purchase(1, GameUtils.randomInRange(4,10), prices[1], popDialog,1);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Item 3 draws its amount with bounds 8 and 12 and adds it to field 2 at
                        // the highest price.
                        Activity_spor.this.purchase(2, GameUtils.randomInRange(8,12), prices[2], popDialog,1);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });

            // popu goster
            popDialog.show();
        }
        catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    // oyuncunun basarilarini listele
    private void showAchievementList(String player){
        // Rebuilds bottomText from scratch: a header line, then one arrow line for each branch
        // whose flag in player is "1". For example, "1#0#1#0#0#0#0#0#0#0" gives the header
        // followed by the first and third branch names. refreshUi calls it only while the event is
        // running.
        try{
            bottomText.setText("");
            final SpannableString text = GameUtils.styledText(getResources().getString(R.string.spor_dal),"#00477e", 1.1f); // dallarini goster
            bottomText.setText(TextUtils.concat(text));

            // Branch names in the same order as the ten flags in player.
            final String[] like = {  getResources().getString(R.string.spor_kaynak_b01),
                    getResources().getString(R.string.spor_kaynak_b02),
                    getResources().getString(R.string.spor_kaynak_b03),
                    getResources().getString(R.string.spor_kaynak_b04),
                    getResources().getString(R.string.spor_kaynak_b05),
                    getResources().getString(R.string.spor_kaynak_b06),
                    getResources().getString(R.string.spor_kaynak_b07),
                    getResources().getString(R.string.spor_kaynak_b08),
                    getResources().getString(R.string.spor_kaynak_b09),
                    getResources().getString(R.string.spor_kaynak_b10)};
            final SpannableString post1 = GameUtils.styledText(like[0],"#004d33", 0.9f);
            final SpannableString post2 = GameUtils.styledText(like[1],"#004d33", 0.9f);
            final SpannableString post3 = GameUtils.styledText(like[2],"#004d33", 0.9f);
            final SpannableString post4 = GameUtils.styledText(like[3],"#004d33", 0.9f);
            final SpannableString post5 = GameUtils.styledText(like[4],"#004d33", 0.9f);
            final SpannableString post6 = GameUtils.styledText(like[5],"#004d33", 0.9f);
            final SpannableString post7 = GameUtils.styledText(like[6],"#004d33", 0.9f);
            final SpannableString post8 = GameUtils.styledText(like[7],"#004d33", 0.9f);
            final SpannableString post9 = GameUtils.styledText(like[8],"#004d33", 0.9f);
            final SpannableString post10 = GameUtils.styledText(like[9],"#004d33", 0.9f);

            String data1 = GameUtils.getPart(player, 0);
            String data2 = GameUtils.getPart(player, 1);
            String data3 = GameUtils.getPart(player, 2);
            String data4 = GameUtils.getPart(player, 3);
            String data5 = GameUtils.getPart(player, 4);
            String data6 = GameUtils.getPart(player, 5);
            String data7 = GameUtils.getPart(player, 6);
            String data8 = GameUtils.getPart(player, 7);
            String data9 = GameUtils.getPart(player, 8);
            String data10 = GameUtils.getPart(player, 9);

            // Each append reads the current text back with getText and concatenates, so earlier
            // lines keep their styling and the branches appear in flag order.
            if(data1.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post1)); }
            if(data2.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post2)); }
            if(data3.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post3)); }
            if(data4.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post4)); }
            if(data5.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post5)); }
            if(data6.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post6)); }
            if(data7.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post7)); }
            if(data8.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post8)); }
            if(data9.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post9)); }
            if(data10.equals("1")){  bottomText.setText(TextUtils.concat(bottomText.getText(),"\n","➡ ",post10)); }
        }
        catch(Exception ex){
            GameUtils.logError(ex.getMessage());
            // On any failure, the partial list is replaced by "-".
            bottomText.setText("-");
        }
    }

    // ***
    // ***  GORUNUM DEGISIMLERI
    // ***
    @Override
    public void onBackPressed(){
        // Back presses, and the on-screen back button through onClick, go to Activity_oyun_ekran
        // through GameUtils.openActivity instead of the default back behaviour.
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    // ***
    // ***  ARAYUZDEKI ETKILESIM
    // ***

    @Override
    public void onClick(View v) {
        // Dispatches by view id. All four branches share lastClickTime with the dialog buttons, so
        // a tap here inside the window after a dialog tap is ignored.
        if(v.getId() == R.id.xml_spor_abc_btngeri){
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.onBackPressed();
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}
        }
        else if(v.getId() == R.id.xml_spor_abc_btnmedals){
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showMedalsDialog();
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

        }
        else if(v.getId() == R.id.xml_spor_abc_btn_egitim){
            try {
                // The training button uses a 600 ms window instead of 500, measured against the
                // same shared timestamp.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showTrainingDialog();
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}

        }
        else if(v.getId() == R.id.xml_spor_abc_btn_bina){
            try {
                // A tap within 500 ms of the last handled tap is ignored. It also updates the
                // shared lastClickTime, so it delays taps on the other buttons.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showSupportDialog();
            }
            catch(Exception ex){GameUtils.logError(ex.getMessage());}
        }
    }
}
