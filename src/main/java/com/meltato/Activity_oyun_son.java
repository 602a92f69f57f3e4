/*
 * Shows the end-of-game screen. On creation it applies the saved language, sets "oyun_devam_durum"
 * to "RESET" in the shared preferences file, and then chooses an image, text colour and message
 * from the intent extras "son_durum1" and "son_durum2". The continue button and the back action
 * both open Activity_genel_menu.
 */
package com.meltato;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.Locale;

public class Activity_oyun_son extends AppCompatActivity {

    public TextView resultText;
    public ImageView resultImage;
    public Button continueButton;
    /**
     * Separate from the map screen's timestamp. A continue tap within 500 ms of the last accepted
     * one is ignored.
     */
    private static long lastClickTime = 0;

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static long setLastClickTime(long lastClickTime) {
        Activity_oyun_son.lastClickTime = lastClickTime;
        return Activity_oyun_son.lastClickTime;
    }

    /**
     * Runs on every creation of this activity, including recreation after a configuration change.
     * apply() updates memory at once and writes to disk later, and failures are only logged.
     */
    private void clearResumeState() {
        try {
            SharedPreferences newData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            SharedPreferences.Editor newEditor = newData.edit();
            newEditor.putString("oyun_devam_durum", "RESET");
            newEditor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, this.getPackageName(), "Activity_genel_menu");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences savedData;
        savedData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        // The saved language (default "en") is applied before setContentView so the layout and
        // string lookups use it.
        String globalLanguage = savedData.getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(globalLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_oyun_son);

        // Called before the extras are read, so the state is reset even when no bundle arrives.
        clearResumeState();

        resultImage = findViewById(R.id.xml_oyunson_element1);
        resultText = findViewById(R.id.xml_oyunson_element2);
        continueButton = findViewById(R.id.xml_oyunson_element3);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    GameUtils.openActivity(Activity_oyun_son.this, getPackageName(), "Activity_genel_menu");
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        // With no extras the text is cleared and the image stays as the layout defines it.
        final Bundle gelenBundle = getIntent().getExtras();
        if (gelenBundle != null) {
            String mesaj;
            String mesaj2;
            String imageName;
            // String.valueOf turns a missing extra into the text "null". A missing "son_durum1"
            // therefore matches no case and leaves the layout defaults, while a missing
            // "son_durum2" shows "null" after the yapan text.
            String durum = String.valueOf(gelenBundle.getString("son_durum1"));
            String sahip = String.valueOf(gelenBundle.getString("son_durum2"));
            try {
                // "kazan" shows drawable kupa with green text. The three oyun_son_* money,
                // happiness and soldier cases share drawable savas_baris and red text, and differ
                // only in their first message. "oyun_son_suikast" uses gizlires22 and names sahip.
                // Any other value changes nothing.
                switch (durum) {
                    case "kazan":
                        try {
                            imageName = "kupa";
                            // The drawable is looked up by name at run time, so it must exist
                            // under that name in the package's drawable resources.
                            int imageID = getResources().getIdentifier(imageName, "drawable", getPackageName());
                            resultImage.setImageResource(imageID);
                            resultText.setTextColor(Color.parseColor("#004d33"));
                            resultText.setText(getResources().getString(R.string.metin_kazandiniz));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_para":
                        try {
                            mesaj = getResources().getString(R.string.oyunp1);
                            mesaj2 = getResources().getString(R.string.metin_kaybettiniz);

                            imageName = "savas_baris";
                            int imageID = getResources().getIdentifier(imageName, "drawable", getPackageName());
                            resultImage.setImageResource(imageID);
                            resultText.setTextColor(Color.parseColor("#a6001a"));
                            // The text shows two lines, for example "<oyunp1
                            // text>\n<metin_kaybettiniz text>".
                            resultText.setText(TextUtils.concat(mesaj, "\n", mesaj2));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_mutluluk":
                        try {
                            mesaj = getResources().getString(R.string.oyunp2);
                            mesaj2 = getResources().getString(R.string.metin_kaybettiniz);
                            imageName = "savas_baris";
                            int imageID = getResources().getIdentifier(imageName, "drawable", getPackageName());
                            resultImage.setImageResource(imageID);
                            resultText.setTextColor(Color.parseColor("#a6001a"));
                            resultText.setText(TextUtils.concat(mesaj, "\n", mesaj2));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_asker":
                        try {
                            mesaj = getResources().getString(R.string.oyunp3) ;
                            mesaj2 = getResources().getString(R.string.metin_kaybettiniz);
                            imageName = "savas_baris";
                            int imageID = getResources().getIdentifier(imageName, "drawable", getPackageName());
                            resultImage.setImageResource(imageID);
                            resultText.setTextColor(Color.parseColor("#a6001a"));
                            resultText.setText(TextUtils.concat(mesaj, "\n", mesaj2));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_suikast":
                        try {
                            mesaj = getResources().getString(R.string.oyun_bitti_sui) ;
                            // The yapan text and sahip are joined with no separator between them.
                            mesaj2 = getResources().getString(R.string.yapan) + sahip;
                            imageName = "gizlires22";
                            int imageID = getResources().getIdentifier(imageName, "drawable", getPackageName());
                            resultImage.setImageResource(imageID);
                            resultText.setTextColor(Color.parseColor("#a6001a"));
                            resultText.setText(TextUtils.concat(mesaj, "\n", mesaj2));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else {
            resultText.setText("");
        }

    }

}
