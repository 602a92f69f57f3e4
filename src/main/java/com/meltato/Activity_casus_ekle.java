/*
 * Runs an Android screen where the player either starts a timed spy operation or sends held agents
 * against computer-controlled countries, with all state kept as strings in one SharedPreferences
 * file. onCreate applies the stored language, inflates the layout, binds widgets through bindViews
 * and draws the current state through refreshStatus. The slider drives updateStartButton. Button
 * taps go through onClick, which checks a shared 500 ms click guard, charges money and writes new
 * values through savePreference. After each change, refreshStatus is called again to redraw.
 * Sending agents runs sendAgents, which walks up to 100 country records, spends one agent per
 * qualifying country, and ends with a summary toast.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.Locale;

/**
 * One onClick handler serves all five buttons and tells them apart by view id.
 */
public class Activity_casus_ekle extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the start form; refreshStatus shows it when no operation is active and hides it while
     * one runs.
     */
    public LinearLayout outputLayout;

    public TextView topText, middleText;
    public SeekBar amountSeekBar;
    public ImageButton backButton;
    public Button startButton, sendButton,satellite1Button,satellite2Button;
    /**
     * Reloaded from preferences on every refreshStatus call and appended to both the start and
     * send price labels.
     */
    public String currencySymbol = "$";

    /**
     * Price per slider unit when starting an operation, e.g. 10 units cost 5,000,000; sending
     * agents uses the separate 125000 per agent seen in refreshStatus and onClick.
     */
    public final int costPerSpy = 500000;

    /**
     * Static, so the 500 ms guard is shared by every button and every instance: a back tap at 1000
     * ms blocks a start tap at 1300 ms.
     */
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestFeature before setContentView, so this must stay ahead of the
        // layout inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The same file name is used by every read and write in this class; mode 0 is private
        // mode.
        SharedPreferences settings = getSharedPreferences("dat60175322", 0);
        String currentLanguage = settings.getString("oyun_ayar_dil", "en");
        // The locale is applied before setContentView so that strings inflated from the layout
        // resolve in the stored language, which defaults to "en".
        Locale locale = new Locale(currentLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_casus_ekle);
        // bindViews must run first because refreshStatus writes into the bound widgets; if binding
        // fails, refreshStatus hits null views and its catch blocks only log.
        bindViews();
        refreshStatus();
    }

    /**
     * Redraws both halves of the screen from preferences in two separate try blocks, so a bad
     * operation status does not stop the agent count and send button from updating.
     */
    private void refreshStatus() {
        try {
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            currencySymbol = settings.getString("oyuncu_sembol", "$");
            String spyStatus = "";

            try {
                // The default "0#0#0" means no record has been saved yet, which is drawn as "no
                // operation running".
                spyStatus = settings.getString("oyuncu_casus_durum", "0#0#0");
                String operationStatus = GameUtils.getField(spyStatus, 0); //0:ise yaramıyor, 1:isliyor
                String remainingDays = GameUtils.getField(spyStatus, 1); //operasyon bitmesine kalan gün sayısı
                String spyCount = GameUtils.getField(spyStatus, 2); //operasyon için harcanan ajanların sayısı

                // Only the exact value "1" counts as active; any other value, including a
                // malformed one, shows the start form instead.
                if (operationStatus.equals("1")) {
                    middleText.setVisibility(View.VISIBLE);
                    outputLayout.setVisibility(View.GONE);

                    Spannable titleText = GameUtils.colorText(getResources().getString(R.string.casus691_ad1), "#00477e", 1f);
                    Spannable amountText = GameUtils.colorText("(" + spyCount + "x) ", "#317f43", 0.9f);
                    Spannable storyText = GameUtils.colorText(getResources().getString(R.string.casus691_ad2) + "...", "#633517", 0.9f);
                    Spannable remainingText = GameUtils.colorText(getResources().getString(R.string.kalan_gun), "#000000", 0.9f);
                    Spannable remainingDaysText = GameUtils.colorText(remainingDays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);


                    // With status "1#9#50", this shows the title, then "(50x) " plus the story
                    // text, then the remaining-days label with "9" and the day word.
                    middleText.setText(TextUtils.concat(titleText, "\n",amountText,storyText,"\n",remainingText,remainingDaysText));
                    middleText.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    middleText.setVisibility(View.GONE);
                    outputLayout.setVisibility(View.VISIBLE);
                    middleText.setText("-----");
                }


            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            try {
                // The agent count is a stored string; if it is not numeric, parsing below throws
                // and the send button keeps whatever state it had before.
                String spyCount = settings.getString("oyuncu_ajanlar", "0");

                Spannable titleArea = GameUtils.colorText(getResources().getString(R.string.casus_form_ad), "#633517", 1f);
                Spannable subTitleArea = GameUtils.colorText(getResources().getString(R.string.casus_form_adet), "#000000", 0.8f);
                Spannable amountPartPrice = GameUtils.colorText(spyCount, "#a6001a", 0.8f);
                topText.setText(TextUtils.concat(titleArea, "\n",subTitleArea,amountPartPrice));

                // Example: 4 agents give 4 × 125000 = 500,000. The same formula is used when the
                // send button is tapped, so the label matches the charge.
                long totalCost = Long.parseLong(spyCount) * 125000L;
                String amountLine = getResources().getString(R.string.casus_form_gonder) + " (" + spyCount + "x)\n";

                Spannable amountPart = GameUtils.colorText(amountLine, "#000000", 0.9f);
                Spannable pricePart = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(totalCost)) + " " + currencySymbol, "#a6001a", 0.9f);
                Spannable amount2Part = GameUtils.colorText(getResources().getString(R.string.casus691_ad3), "#000000", 0.9f);

                // A count of zero or less disables and dims the button and shows only the fallback
                // text.
                if (Integer.parseInt(spyCount) > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1f);
                    sendButton.setText(TextUtils.concat(amountPart, pricePart));
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.4f);
                    sendButton.setText(TextUtils.concat(amount2Part));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Called only after onClick has already deducted the send cost. It spends agents on qualifying
     * countries, updates their records, then shows a toast and redraws the screen.
     */
    private void sendAgents() {
        try {

            SharedPreferences settings = getSharedPreferences("dat60175322", 0);

            int successCount = 0;
            int failCount = 0;

            // Country records are keyed "oyunULKE1" to "oyunULKE100" and are visited in that
            // order, so lower-numbered countries get agents first.
            for (int i = 1; i <= 100; i++) {
                // Re-reading works because apply() updates the in-memory preferences at once, so
                // the save at the end of the previous iteration is already visible here.
                String spyCount = settings.getString("oyuncu_ajanlar", "0"); //ajan sayısı azalacağı için her döngüde ajan sayısını kontrol ediyorum.

                // Once the count reaches zero, the remaining iterations do nothing.
                if (Integer.parseInt(spyCount) > 0) {


                    String countryData = settings.getString("oyunULKE" + i, "");

                    String lookingOption = GameUtils.getField(countryData, 10);
                    String lookingAgent = GameUtils.getField(countryData, 13);

                    String spyProtectionStatus = GameUtils.getField(countryData, 18); //ajan koruması

                    // A country qualifies only when field 10 is "YAPAYZEKA" and field 13 is not
                    // "100"; other countries use no agent.
                    if (lookingOption.equals("YAPAYZEKA") && !lookingAgent.equals("100")) {


                        // The agent is used up whether the roll below succeeds or fails.
                        spyCount = String.valueOf(Integer.parseInt(spyCount) - 1);

                        //%50 başarı olasılığı
                        int result = GameUtils.randomInt(1, 2);

                        if (result == 1) {
                            successCount += 1;
                            // Each success raises the country's protection counter in field 18 by
                            // one. If that field is not numeric, the exception aborts the whole
                            // loop; agents already saved stay spent and no toast appears.
                            spyProtectionStatus = String.valueOf(Integer.parseInt(spyProtectionStatus) + 1);

                            //rakibi önce işle sonra kaydet yoksa değişen veriyi kaybediyorsun
                            countryData = GameUtils.replaceField(countryData, "#", 18, spyProtectionStatus);
                            savePreference("oyunULKE" + i, countryData);
                        } else {
                            failCount += 1;
                        }
                        // The count is saved after every qualifying country so that the next
                        // iteration's read sees it.
                        savePreference("oyuncu_ajanlar", spyCount);

                    }
                }
            }

            // The toast reports the totals for the whole pass, and refreshStatus then redraws the
            // send button with the reduced count.
            showResultToast(successCount, failCount);
            refreshStatus();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Rebuilds the start button label from the slider value. The days figure reads the slider
     * directly, but it equals progress when called from the listener.
     */
    private void updateStartButton(int progress) {
        try {

            // Integer division: 50 gives 900/100 = 9 days, and 5 gives 0, which the floor raises
            // to 2. onClick stores the same formula, so the label matches the saved status.
            int days = Math.max(2, amountSeekBar.getProgress() * 18 / 100); //100sefere 18gün için ölçeklenmiş oldu

            Spannable titleText = GameUtils.colorText(getResources().getString(R.string.casus_form_ekle), "#000000", 0.9f);
            Spannable amountText = GameUtils.colorText(" (" + progress + "x)", "#004d33", 0.9f);

            Spannable remainingDaysText = GameUtils.colorText(getResources().getString(R.string.casus691_kalan) + days + " " + getResources().getString(R.string.sadece_gun), "#633517", 0.9f);


            if (progress > 0) {
                startButton.setEnabled(true);
                startButton.setAlpha(1f);

                // Example: progress 20 gives 20 × 500000 = 10,000,000, formatted and followed by
                // the currency symbol.
                Spannable priceText = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(progress * costPerSpy)) + " " + currencySymbol, "#a6001a", 0.9f);


                startButton.setText(TextUtils.concat(titleText, amountText, "\n", remainingDaysText, "\n", priceText));

            } else {
                startButton.setEnabled(false);
                startButton.setAlpha(0.4f);
                startButton.setText(TextUtils.concat(titleText));

            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }


    /**
     * Looks up every widget, routes all button clicks to this activity, disables both satellite
     * buttons, and attaches the slider listener. Any failure is only logged, which leaves later
     * fields null.
     */
    private void bindViews() {
        try {
            outputLayout = (LinearLayout) findViewById(R.id.casus95612_out);
            topText = (TextView) findViewById(R.id.casus95612_text_ust);
            middleText = (TextView) findViewById(R.id.casus95612_text_orta);
            amountSeekBar = (SeekBar) findViewById(R.id.casus95612_seek);
            backButton = (ImageButton) findViewById(R.id.casus95612_btn_geri);
            startButton = (Button) findViewById(R.id.casus95612_btn_baslat);
            sendButton = (Button) findViewById(R.id.casus95612_btn_gonder);

            satellite1Button = (Button) findViewById(R.id.casus95612_btn_uydu1);
            satellite2Button = (Button) findViewById(R.id.casus95612_btn_uydu2);




            backButton.setOnClickListener(this);
            startButton.setOnClickListener(this);

            sendButton.setOnClickListener(this);

            satellite1Button.setOnClickListener(this);
            satellite2Button.setOnClickListener(this);

            // Kept in its own try block so that a failure while styling the satellite buttons
            // still lets the slider listener below be attached.
            try {
                satellite1Button.setEnabled(false);
                satellite1Button.setAlpha(0.4f);
                satellite1Button.setTextColor(Color.parseColor("#a6001a"));
                satellite1Button.setText(TextUtils.concat(
                        getResources().getString(R.string.teknik_az_casus5),"\n",
                        getResources().getString(R.string.gelecek_info)
                )        );


                satellite2Button.setEnabled(false);
                satellite2Button.setAlpha(0.4f);
                satellite2Button.setTextColor(Color.parseColor("#a6001a"));
                satellite2Button.setText(TextUtils.concat(
                        getResources().getString(R.string.teknik_az_casus6),"\n",
                        getResources().getString(R.string.gelecek_info)
                )        );
            }catch(Exception  e){
                GameUtils.log(e.getMessage());
            }


            // Both callbacks recompute the start button, so the label follows the slider during a
            // drag and again on release.
            amountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        int progressValue = seekBar.getProgress();
                        updateStartButton(progressValue);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        int progressValue = seekBar.getProgress();
                        updateStartButton(progressValue);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }


    /**
     * Inflates the custom toast layout, fills it with the success and failure counts and an icon,
     * and shows it for a long duration.
     */
    private void showResultToast(int successCount, int failCount) {
        try {

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast_ekran,
                    (ViewGroup) findViewById(R.id.sysCusTOAST74530));
            ImageView image = (ImageView) layout.findViewById(R.id.sysCusTOAST74531);

            Spannable text2 = GameUtils.colorText(getResources().getString(R.string.casus_durum1) + successCount, "#317f43", 1.0f);
            Spannable text3 = GameUtils.colorText(getResources().getString(R.string.casus_durum2) + failCount, "#a02128", 1.0f);

            TextView textMesage = (TextView) layout.findViewById(R.id.sysCusTOAST74532);
            textMesage.setText(TextUtils.concat(text2, "\n",text3));


            // The image is set in its own try block so that a missing drawable still lets the
            // toast appear with its text.
            try {
                image.setImageResource(R.drawable.savas_ajanekle);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);
            // Anchored to the bottom center, 20 pixels up.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20);
            toast.setView(layout);
            toast.show();

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * apply() updates memory immediately and writes to disk in the background, which is why the
     * loop in sendAgents can re-read values straight after saving them.
     */
    private void savePreference(String name, String value) {
        try {
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(name, value);
            editor.apply();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }





    @Override
    public void onBackPressed() {
        try {
            final String PACKAGE_NAME = getPackageName();
            GameUtils.openActivity(this, PACKAGE_NAME, "Activity_oyun_ekran");

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.casus95612_btn_geri) {

            try {
                // A tap within 500 ms of any earlier guarded tap is ignored, and the timestamp is
                // left unchanged.
                if (SystemClock.elapsedRealtime() - Activity_casus_ekle.lastClickTime < 500) {
                    return;
                }
                Activity_casus_ekle.lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } else if (view.getId() == R.id.casus95612_btn_baslat) {
            try {
                if (SystemClock.elapsedRealtime() - Activity_casus_ekle.lastClickTime < 500) {
                    return;
                }

                Activity_casus_ekle.lastClickTime = SystemClock.elapsedRealtime();
                int amount = amountSeekBar.getProgress();
                if (amount > 0) {

                    SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                    String currentMoney = settings.getString("oyuncu_toplam_para", "0");
                    long totalMoney = Long.parseLong(currentMoney);
                    // Example: 10 units give 5,000,000.
                    long spyCost = (long) (costPerSpy * amount);


                    long newBalance = totalMoney - spyCost;

                    // The check is strictly greater than zero, so a purchase that would leave
                    // exactly zero money is refused, just like one that would overdraw.
                    if (newBalance > 0) {

                        // Example: amount 10 gives "1#2#10", because 180/100 = 1 is raised to the
                        // 2-day floor. Any status already stored is overwritten.
                        String spyStatus = "1#" + String.valueOf(Math.max(2, amount * 18 / 100)) + "#" + String.valueOf(amount);

                        // The status and the money are saved separately. refreshStatus then sees
                        // status "1" and swaps the form for the progress text.
                        savePreference("oyuncu_casus_durum", spyStatus);
                        savePreference("oyuncu_toplam_para", String.valueOf(newBalance));


                        refreshStatus();
                    } else {
                        GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                    }


                } else {
                    StyleableToast.makeText(this, "ERROR", 1, R.style.alertFONT_HATA).show();
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } else if (view.getId() == R.id.casus95612_btn_gonder) {
            try {
                if (SystemClock.elapsedRealtime() - Activity_casus_ekle.lastClickTime < 500) {
                    return;
                }

                Activity_casus_ekle.lastClickTime = SystemClock.elapsedRealtime();

                try {
                    SharedPreferences settings = getSharedPreferences("dat60175322", 0);
                    String currentMoney = settings.getString("oyuncu_toplam_para", "0");
                    String spyCount = settings.getString("oyuncu_ajanlar", "0");//bu aslında adet demek yani

                    // Uses the same per-agent price as the send button label built in
                    // refreshStatus.
                    long totalCost = Long.parseLong(spyCount) * 125000L;
                    long newBalance = Long.parseLong(currentMoney) - totalCost;

                    if (newBalance > 0) {

                        // Money is deducted before sendAgents runs, and the cost covers the full
                        // stored count even if fewer countries qualify in the loop.
                        savePreference("oyuncu_toplam_para", String.valueOf(newBalance));
                        sendAgents();
                    } else {
                        StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
                    }
                } catch (Exception e) {
                    //hata vermesin
                    GameUtils.log(e.getMessage());
                }


            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }



        } else if (view.getId() == R.id.casus95612_btn_uydu1) {

            try {
                if (SystemClock.elapsedRealtime() - Activity_casus_ekle.lastClickTime < 500) {
                    return;
                }
                Activity_casus_ekle.lastClickTime = SystemClock.elapsedRealtime();

                // Only writes a log line; in bindViews this button is also disabled.
                GameUtils.log("uydu 111");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        } else if (view.getId() == R.id.casus95612_btn_uydu2) {

            try {
                if (SystemClock.elapsedRealtime() - Activity_casus_ekle.lastClickTime < 500) {
                    return;
                }
                Activity_casus_ekle.lastClickTime = SystemClock.elapsedRealtime();

                // Only writes a log line; in bindViews this button is also disabled.
                GameUtils.log("uydu 222");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        }

    }
}
