/*
 * Runs a media screen for the game, backed by one shared-preferences file. The player can buy
 * three kinds of ads, each adding one to a counter, or send news about a computer-run country. On
 * creation the activity applies the saved language, binds the views and fills the stats texts.
 * Every action reads the stored values, writes new ones and then calls updateStatsView so the
 * screen shows the result. All buttons except back share the static click timestamp, so a fast
 * second tap on any of them is dropped. The dialog reads aiCountryIndices to turn a list position
 * into a country number.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Activity_medya extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Being static, one timestamp serves every instance and every button, including the dialog's
     * send button, so a tap on one button also blocks a tap on another within the window.
     */
    private static long lastClickTime = 0; // Cift tiklamayi engellemek icin son tiklama zamani
    /**
     * The three costs are kept as strings: purchaseAd parses them with Long.parseLong and
     * updateStatsView formats them for display. Cost 1 goes with button 1 and field 0 of the media
     * record, and so on.
     */
    private static final String AD_COST_1 = "24465736";
    private static final String AD_COST_2 = "33587611";
    private static final String AD_COST_3 = "46855222";

    public TextView textTop;
    public TextView textDetail;
    public TextView textMiddle1;
    public TextView textMiddle2;
    public TextView textMiddle3;
    public ImageButton buttonBack;
    public Button buttonNews;
    public ImageButton buttonAdd1;
    public ImageButton buttonAdd2;
    public ImageButton buttonAdd3;
    /**
     * Refilled by showNewsDialog each time it opens. The country spinner's position i holds the
     * country number aiCountryIndices.get(i), which the send handler uses to build the record key.
     */
    public final List<Integer> aiCountryIndices = new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The Android window API requires window features to be requested before setContentView,
        // or it throws, so this runs first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language code, "en" if none, becomes the default locale and resource
        // configuration before the layout is inflated, so the views get strings in that language.
        SharedPreferences preferenceSave1 = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        String localeCode = preferenceSave1.getString("oyun_ayar_dil", "en");
        Locale desiredLocale = new Locale(localeCode);
        Locale.setDefault(desiredLocale);
        Configuration configuration = new Configuration();
        configuration.locale = desiredLocale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_medya);

        textTop = (TextView)findViewById(R.id.med655_text_ust);
        textDetail = (TextView)findViewById(R.id.med655_text_detay);
        textMiddle1 = (TextView)findViewById(R.id.med655_orta1);
        textMiddle2 = (TextView)findViewById(R.id.med655_orta2);
        textMiddle3 = (TextView)findViewById(R.id.med655_orta3);
        buttonBack = (ImageButton)findViewById(R.id.med655_btn_geri);
        buttonNews = (Button)findViewById(R.id.med655_btn_haber);
        buttonAdd1 = (ImageButton)findViewById(R.id.med655_btn_ekle1);
        buttonAdd2 = (ImageButton)findViewById(R.id.med655_btn_ekle2);
        buttonAdd3 = (ImageButton)findViewById(R.id.med655_btn_ekle3);

        buttonBack.setOnClickListener(this);
        buttonNews.setOnClickListener(this);
        buttonAdd1.setOnClickListener(this);
        buttonAdd2.setOnClickListener(this);
        buttonAdd3.setOnClickListener(this);

        // Fills the texts once the views are bound, since the method writes into the fields
        // assigned above.
        updateStatsView();
    }

    /**
     * super is not called, so the default back handling does not run. GameUtils instead opens the
     * activity named "Activity_oyun_ekran".
     */
    @Override public void onBackPressed()
    {
        GameUtils.openActivity(Activity_medya.this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Picks the action by view id. Only the back button skips the 400 ms repeat check.
     */
    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.med655_btn_geri)
        {
            try
            {
                onBackPressed();

            } catch (Exception e) {GameUtils.log(e.getMessage());}
        }
        else if (v.getId() == R.id.med655_btn_haber)
        {
            try
            {
                // Example: a tap at 10,000 ms followed by one at 10,300 ms gives 300 < 400, so it
                // returns without updating the timestamp. A further tap at 10,450 ms counts from
                // 10,000 and goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {return;}
                lastClickTime = SystemClock.elapsedRealtime();

                showNewsDialog();

            } catch (Exception e) {GameUtils.log(e.getMessage());}
        }
        else if (v.getId() == R.id.med655_btn_ekle1)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {return;}
                lastClickTime = SystemClock.elapsedRealtime();

                // Index 0 selects field 0 of the media record, and this cost is deducted for it.
                purchaseAd(0, AD_COST_1);

            } catch (Exception e) {GameUtils.log(e.getMessage());}
        }
        else if (v.getId() == R.id.med655_btn_ekle2)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {return;}
                lastClickTime = SystemClock.elapsedRealtime();

                purchaseAd(1, AD_COST_2);

            } catch (Exception e) {GameUtils.log(e.getMessage());}
        }
        else if (v.getId() == R.id.med655_btn_ekle3)
        {
            try
            {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {return;}
                lastClickTime = SystemClock.elapsedRealtime();

                purchaseAd(2, AD_COST_3);

            } catch (Exception e) {GameUtils.log(e.getMessage());}
        }
    }

    /**
     * Builds a new dialog on every call. The first spinner lists eligible countries, the second
     * lists three news texts, and the send button rolls for success.
     */
    private void showNewsDialog()
    {
        try
        {
            final Dialog dialogConsole = new Dialog(Activity_medya.this, R.style.Tema_Tam_Ekran);
            dialogConsole.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogConsole.setContentView(R.layout.custom_medya_gonder);
            dialogConsole.setCancelable(true);

            final Spinner spinnerCountry = (Spinner) dialogConsole.findViewById(R.id.custom_medya_sp1);
            final Spinner spinnerNews = (Spinner) dialogConsole.findViewById(R.id.custom_medya_sp2);
            final Button buttonSend = (Button) dialogConsole.findViewById(R.id.custom_medya_btngonder);

            SharedPreferences preferenceLoad = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            try{ // SPINNER - 1nolu sekme icin bolum...
                // Cleared because the dialog can be opened many times. Leftover entries would
                // shift positions and pair the spinner with the wrong country numbers.
                aiCountryIndices.clear();

                List<String> spinnerContent = new ArrayList();

                // Scans country slots 1 through 100 under keys "oyunULKE1" to "oyunULKE100". In
                // each '#'-field record it reads field 0 as the name, field 10 as the type and
                // field 17 as the state.
                int countryID = 0;
                while (true)
                {
                    countryID++;
                    if (countryID > 100) {break;}
                    String itemULKEi = preferenceLoad.getString("oyunULKE" + String.valueOf(countryID), "");

                    String itemUlkeX = GameUtils.getField(itemULKEi, 0);
                    String itmUlkeXType = GameUtils.getField(itemULKEi, 10);
                    String itmUlkeXState = GameUtils.getField(itemULKEi, 17);

                    // A country is listed only if its type is "YAPAYZEKA" and its state is
                    // "DURUM2" or "DURUM3". Its number and name are added together, so list and
                    // index stay the same length.
                    if (itmUlkeXType.equals("YAPAYZEKA")
                            && (itmUlkeXState.equals("DURUM2") || itmUlkeXState.equals("DURUM3")))
                    { aiCountryIndices.add(countryID); spinnerContent.add(itemUlkeX);  }
                }

                // With no eligible country, a placeholder line fills the spinner and send stays
                // disabled. This keeps position 0 from being looked up in the empty index list.
                if(spinnerContent.size()>0)
                {
                    buttonSend.setEnabled(true); buttonSend.setAlpha(1.0f);
                } else
                {
                    buttonSend.setEnabled(false); buttonSend.setAlpha(0.4f);

                    spinnerContent.add(getResources().getString(R.string.med_devlet_yok));
                    spinnerCountry.setEnabled(false); spinnerNews.setEnabled(false);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerContent );
                adapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinnerCountry.setAdapter(adapter);
            } catch(Exception e) {GameUtils.log(e.getMessage());}

            try
            { // 2nolu SPINNER bolumu...

                // The three news texts come from string resources, so they follow the locale set
                // in onCreate.
                String haberler[] = {
                        getResources().getString(R.string.med_haber_ad1),
                        getResources().getString(R.string.med_haber_ad2),
                        getResources().getString(R.string.med_haber_ad3)
                };
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, haberler );
                adapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinnerNews.setAdapter(adapter);
            } catch(Exception e) {GameUtils.log(e.getMessage());}

            buttonSend.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                try
                {
                    try{
                        // Uses a 600 ms window but the same static timestamp, so a tap on another
                        // button just before also blocks this one.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {return;}
                        lastClickTime = SystemClock.elapsedRealtime();

                        // A roll above 30 on 1..100 succeeds; 1 through 30 takes the failure
                        // branch.
                        int randomChance60210 = GameUtils.randomInt(1, 100);
                        if(randomChance60210 > 30) // Bu durumda BAŞARILI DURUM
                        {
                            int selectedSpinner1 = spinnerCountry.getSelectedItemPosition();
                            // Turns the spinner position into the country number stored when the
                            // list was built.
                            int orderedCountry2 = Activity_medya.this.aiCountryIndices.get(selectedSpinner1);

                            SharedPreferences preferenceLoad = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String oyuncu_sembol = preferenceLoad.getString("oyuncu_sembol", "@");
                            String oyuncu_toplam_para = preferenceLoad.getString("oyuncu_toplam_para", "0");

                            String selectedCountryX = preferenceLoad.getString("oyunULKE"+String.valueOf(orderedCountry2), "HATA");
                            // Field 14 of the chosen record is parsed as an int and reduced by a
                            // roll of 1..5. Example: 40 with a roll of 3 is stored as 37.
                            String selected_ulke_asker = GameUtils.getField(selectedCountryX, 14);

                            int randomIntgain603 = GameUtils.randomInt(1, 5);

                            // All parsing happens before any write. A non-numeric field throws
                            // into the catch below, and no preference changes.
                            int ulke_KAYIPLAR = Integer.parseInt(selected_ulke_asker) - randomIntgain603;

                            int gain_RANDOM_SMALL_RANGE = 0;
                            // A roll above 72 gives a money gain between 250,000 and 1,300,000;
                            // any other roll uses 90,000 to 2,000,000. Example: rolls of 80 then
                            // 600,000 add 600,000.
                            if(GameUtils.randomInt(1, 100)>72)
                            {
                                gain_RANDOM_SMALL_RANGE = GameUtils.randomInt(250000, 1300000);
                            } else
                            gain_RANDOM_SMALL_RANGE = GameUtils.randomInt(90000, 2000000);

                            // The balance is summed as a long, so large stored totals don't
                            // overflow int arithmetic.
                            long yeni_oyuncu_toplam_para = Long.parseLong(oyuncu_toplam_para) + gain_RANDOM_SMALL_RANGE;
                            // Only field 14 of the country record is replaced; the record keeps
                            // its '#' separator.
                            String new_selectedCountryX = GameUtils.setField(selectedCountryX, "#", 14, String.valueOf(ulke_KAYIPLAR));
                            int randomIntgain60205 = GameUtils.randomInt(3, 14);

                            // Country, money and cooldown are written through three separate
                            // editors, one apply each, rather than in one batch.
                            writePreference("oyunULKE"+String.valueOf(orderedCountry2), new_selectedCountryX); // ULKEYI GUNCELLEME
                            writePreference("oyuncu_toplam_para", String.valueOf(yeni_oyuncu_toplam_para));

                            // Sets a waiting time of 3..14 on success. The updateStatsView call
                            // below then disables the news button and shows this count.
                            writePreference("sys_izin_medya", String.valueOf(randomIntgain60205 ));

                            dialogConsole.dismiss();
                            updateStatsView();

                            String msg1 = getResources().getString(R.string.med_hab_msg1);
                            // The country's loss is shown with a minus sign, followed by the money
                            // gain formatted with the player's symbol.
                            String msg2 = getResources().getString(R.string.ulkeler_bildirim1) + "-" + String.valueOf(randomIntgain603);
                            String msg3 = getResources().getString(R.string.para) + " +" + GameUtils.formatNumber(String.valueOf(gain_RANDOM_SMALL_RANGE)) + " " + oyuncu_sembol;
                            StyleableToast.makeText(Activity_medya.this, msg1+"\n"+msg2+"\n"+msg3, 1, R.style.alertFONT_UYGUN).show();

                        }
                        else // Bu durumda BAŞARISIZ DURUM!!!
                        {
                            // A failed send changes no country or money and only sets a waiting
                            // time of 4..12.
                            int randomIntgain60212 = GameUtils.randomInt(4, 12);

                            writePreference("sys_izin_medya", String.valueOf(randomIntgain60212 ));
                            dialogConsole.dismiss(); updateStatsView();

                            String msgStr = getResources().getString(R.string.med_hab_msg2);
                            StyleableToast.makeText(Activity_medya.this, msgStr, 1, R.style.alertFONT_HATA).show();

                        }

                    } catch(Exception e) {GameUtils.log(e.getMessage());}
                } catch(Exception e) {GameUtils.log(e.getMessage());}
            }});

            dialogConsole.show();

        } catch(Exception e) {GameUtils.log(e.getMessage());}
    }


    /**
     * Rebuilds every text from stored values. It runs at creation, after each ad purchase and
     * after each send, so the screen matches what was just written.
     */
    private void updateStatsView()
    {
        try
        {
            String msgUst = getResources().getString(R.string.med_ee1) + "\n" + getResources().getString(R.string.med_ee2);
            textTop.setText(TextUtils.concat(msgUst));

            SharedPreferences preferenceLoad = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String sys_izin_medya = preferenceLoad.getString("sys_izin_medya", "0");
            String oyuncu_sembol = preferenceLoad.getString("oyuncu_sembol", "TL");
            // The default record has five '#'-separated fields; fields 0, 1 and 2 hold the three
            // ad counters.
            String oyuncu_medya_durum = preferenceLoad.getString("oyuncu_medya_durum", "0#0#0#0#0");

            String toplamSanal = GameUtils.getField(oyuncu_medya_durum, 0);
            String toplamTV = GameUtils.getField(oyuncu_medya_durum, 1);
            String toplamKitle = GameUtils.getField(oyuncu_medya_durum, 2);

            // A cooldown above zero disables the news button and shows the remaining days. The
            // value is written after each send attempt and counted down by the game screen's day.
            // A non-numeric value throws and leaves the whole view partly filled.
            if(Integer.parseInt(sys_izin_medya)<=0)
            {
                buttonNews.setEnabled(true);
                buttonNews.setAlpha(1.0f);
                buttonNews.setText(TextUtils.concat(getResources().getString(R.string.med_haber)));
            }
            else
            {
                buttonNews.setEnabled(false);
                buttonNews.setAlpha(0.7f);
                buttonNews.setText(TextUtils.concat(getResources().getString(R.string.med_haber_devam), "\n", sys_izin_medya, " ", getResources().getString(R.string.sadece_gun)));
            }

            // The sum of the three counters goes into the detail line as the total.
            long total = GameUtils.sum(toplamSanal, toplamTV, toplamKitle);

            SpannableString msgBB1 = GameUtils.colorText(getResources().getString(R.string.med_bb1), "#154889", 1.0f);
            SpannableString msgBB2 = GameUtils.colorText(getResources().getString(R.string.med_bb2), "#154889", 1.0f);
            SpannableString msgBB3 = GameUtils.colorText(getResources().getString(R.string.med_bb3), "#154889", 1.0f);

            // Reklamların miktar sayilari
            SpannableString msgSum1 = GameUtils.colorText(toplamSanal, "#317f43", 1.0f);
            SpannableString msgSum2 = GameUtils.colorText(toplamTV, "#317f43", 1.0f);
            SpannableString msgSum3 = GameUtils.colorText(toplamKitle, "#317f43", 1.0f);

            SpannableString msgBB4= GameUtils.colorText(getResources().getString(R.string.med_toplam), "#154889", 1.0f);
            SpannableString msgBB5 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(total)), "#7b5141", 1.0f);

            SpannableString msgBB6 = GameUtils.colorText(getResources().getString(R.string.maliyet), "#373538", 1.0f);

            textDetail.setText(TextUtils.concat(msgBB4, msgBB5));

            // MALIYETLER ALANI
            textMiddle1.setText(TextUtils.concat(
                    msgBB1, msgSum1, "\n", msgBB6, GameUtils.formatNumber(AD_COST_1), " ", oyuncu_sembol ));

            textMiddle2.setText(TextUtils.concat(
                    msgBB2, msgSum2, "\n", msgBB6, GameUtils.formatNumber(AD_COST_2), " ", oyuncu_sembol ));

            textMiddle3.setText(TextUtils.concat(
                    msgBB3, msgSum3, "\n", msgBB6, GameUtils.formatNumber(AD_COST_3), " ", oyuncu_sembol ));

        } catch(Exception e) {GameUtils.log(e.getMessage());}
    }

    /**
     * Deducts the parsed cost from the stored balance. The purchase goes through only if the
     * result is strictly above zero. Example: 30,000,000 minus cost 1 leaves 5,534,264, so counter
     * 0 goes up by one. A balance exactly equal to the cost leaves 0, which is refused with a
     * low-balance toast.
     */
    private void purchaseAd(int index, String cost)
    {
        try
        {
            SharedPreferences preferenceLoad = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            String oyuncu_toplam_para = preferenceLoad.getString("oyuncu_toplam_para", "0");
            String oyuncu_medya_durum = preferenceLoad.getString("oyuncu_medya_durum", "0#0#0#0#0");
            String itemMedia = GameUtils.getField(oyuncu_medya_durum, index);

            long new_oyuncu_toplam_para = Long.parseLong(oyuncu_toplam_para) - Long.parseLong(cost);

            if(new_oyuncu_toplam_para>0)
            {
                // The chosen counter is parsed as an int and increased by one; a non-numeric field
                // throws and nothing is saved.
                itemMedia = String.valueOf(Integer.parseInt(itemMedia) + 1);
                String new_oyuncu_medya = GameUtils.setField(oyuncu_medya_durum, "#", index, itemMedia);

                // Balance and media record go through one editor, so both new values are applied
                // together.
                SharedPreferences preferenceSave4 = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit010 = preferenceSave4.edit();
                edit010.putString("oyuncu_toplam_para", String.valueOf(new_oyuncu_toplam_para));
                edit010.putString("oyuncu_medya_durum", new_oyuncu_medya);
                edit010.apply();
                updateStatsView();
            }
            else
            {
                String msgStr = getResources().getString(R.string.yetersiz_bakiye);
                StyleableToast.makeText(this, msgStr, 1, R.style.alertFONT_HATA).show();

            }

        } catch(Exception e) {GameUtils.log(e.getMessage());}
    }

    /**
     * Stores one string under the given key in the same preferences file. apply updates the
     * in-memory values at once and writes to disk in the background, so updateStatsView sees the
     * new value right after.
     */
    private void writePreference(String varname, String value)
    {
        try
        {
            SharedPreferences preferenceSave4 = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit001 = preferenceSave4.edit();
            edit001.putString(varname, value);
            edit001.apply();

        } catch(Exception e) {GameUtils.log(e.getMessage());}
    }

}
