/*
 * Runs a research screen in a game: it reads a status string from shared preferences and shows the
 * current level, chosen topic and progress, and lets the player start a topic, pay a random cost
 * to advance it, or view counts for each topic. Only updateDisplay refreshes the main text and the
 * first action button. Each action that changes the status writes the preferences first and then
 * calls updateDisplay. The three action buttons share one 500 ms click guard kept in a static
 * field. Most methods catch any exception and only log its message.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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

import java.util.Locale;
import java.util.Objects;

public class Activity_bilim extends AppCompatActivity implements View.OnClickListener
{
    public TextView xBILIM_textUst, xBILIM_textOrta;
    public Spinner xBILIM_spLISTE;
    public ImageButton xBILIM_btnBack;
    public Button xBILIM_btnDestek1, xBILIM_btnDestek2, xBILIM_btnBaslat;
    /**
     * Static, so one click time is shared by every instance of this activity and survives when the
     * activity is recreated. It starts at 0, so the first tap after boot is never blocked.
     */
    private static long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Mode 0 is MODE_PRIVATE. This same preferences file holds the language, money and
        // research state that the other methods read.
        SharedPreferences prefDil = getSharedPreferences("dat60175322",0);
        String dil = prefDil.getString("oyun_ayar_dil", "en");
        // The stored language code (default "en") becomes the default locale and the resource
        // configuration before the layout is inflated, so both the layout and the getString calls
        // below use that language.
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_bilim);

        xBILIM_textUst = findViewById(R.id.xml_scient_textUST);
        xBILIM_textOrta = findViewById(R.id.xml_scient_textORTA);
        xBILIM_spLISTE = findViewById(R.id.xml_scient_spLISTE);
        xBILIM_btnBack = findViewById(R.id.xml_scient_btnBACK);
        xBILIM_btnDestek1 = findViewById(R.id.xml_scient_btnDESTEK1);
        xBILIM_btnDestek2 = findViewById(R.id.xml_scient_btnDESTEK2);
        xBILIM_btnBaslat = findViewById(R.id.xml_scient_btnBASLAT);

        xBILIM_btnBack.setOnClickListener(this);
        xBILIM_btnDestek1.setOnClickListener(this);
        xBILIM_btnDestek2.setOnClickListener(this);
        xBILIM_btnBaslat.setOnClickListener(this);

        // The first fill of the spinner and texts happens here, after the views and listeners are
        // bound.
        updateDisplay();
    }

    /**
     * Lets code outside the class trigger the private refresh on a given instance. Because it
     * touches views, it must run on that activity's UI thread.
     */
    public static void refreshDisplay(Activity_bilim activity)
    {
        activity.updateDisplay();
    }

    /**
     * Rebuilds the spinner and both texts from the stored "patent_durum" value on every call. This
     * keeps the screen in step with whatever the other methods last wrote.
     */
    private void updateDisplay()
    {
        try
        {
            // The ten topic names, in order. A stored selection index is used directly as a
            // position in this array, so it must be in the range 0 to 9.
            String[] bilim_dizi = {getResources().getString(R.string.bilim_e1),getResources().getString(R.string.bilim_e2),getResources().getString(R.string.bilim_e3),getResources().getString(R.string.bilim_e4),getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10)};
            // A new adapter is set on each refresh, replacing the spinner's previous one.
            ArrayAdapter <String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bilim_dizi);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            xBILIM_spLISTE.setAdapter(adapter);

            SharedPreferences prefBILIM = getSharedPreferences("dat60175322", 0);
            //patent_durum = aktif bilim b# ilerleme # secilen bilim

            String bilim_data = prefBILIM.getString("patent_durum", "0#0#0#0");
            // Field 0 is the level shown in the header, field 1 is the progress percentage, and
            // field 2 is the selected topic index. The default "0#0#0#0" yields zero for all
            // three.
            String bilim_level = GameUtils.getPart(bilim_data, 0);
            String bilim_ilerleme = GameUtils.getPart(bilim_data, 1);
            String bilim_secim = GameUtils.getPart(bilim_data, 2);

            //HEADER TEXT
            xBILIM_textUst.setText(TextUtils.concat(getResources().getString(R.string.bilim_b_number) + bilim_level));

            //BODY TEXT
            if (Integer.parseInt(bilim_ilerleme) > 0)
            {
                //MAX SEVIYEDE MI ?
                if (Integer.parseInt(bilim_ilerleme) >= 100)
                {
                    //DESTEK SINIRSIZ MADDE TAMAMLANDI
                    setButtonEnabled(xBILIM_btnDestek1, false);
                    // Branch for progress of 100 or more. Stored progress can go past 100 (for
                    // example 95 + 8 = 103), but the text always shows "%100" and the advance
                    // button stays disabled.
                    SpannableString xDESTEK1 = GameUtils.colorText(getResources().getString(R.string.bilim_dd_p5) + "...", "#00477e", 1f);
                    // A selection index outside 0 to 9, or a non-numeric field, throws here. The
                    // catch below then logs it, and the body text keeps whatever it showed before.
                    SpannableString xBILIM = GameUtils.colorText(bilim_dizi[Integer.parseInt(bilim_secim)] + " ➡ %100", "#e06000", 1f);
                    xBILIM_textOrta.setText(TextUtils.concat(xDESTEK1, "\n", xBILIM));
                } else
                {
                    //PATENT ILERLEME DEVAM EDIYOR
                    setButtonEnabled(xBILIM_btnDestek1, true);
                    // Branch for progress from 1 to 99. The advance button is enabled and the raw
                    // stored percentage is shown, e.g. "➡ %37".
                    SpannableString xDESTEK1 = GameUtils.colorText(getResources().getString(R.string.bilim_dd_p1) + "...", "#00477e", 1f);
                    SpannableString xBILIM = GameUtils.colorText(bilim_dizi[Integer.parseInt(bilim_secim)] + " ➡ %" + bilim_ilerleme, "#e06000", 1f);
                    xBILIM_textOrta.setText(TextUtils.concat(xDESTEK1, "\n", xBILIM));
                }
            } else
            {
                //PATENT AKTIF VEYA BEKLENIYOR
                setButtonEnabled(xBILIM_btnDestek1, false);
                // Branch for progress 0 or below, meaning no research is running. The advance
                // button is disabled and only a ready message is shown.
                SpannableString statusText = GameUtils.colorText(getResources().getString(R.string.maden_hazir), "#004d33", 1f);
                xBILIM_textOrta.setText(TextUtils.concat(statusText));
            }
        } catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Enabling and dimming go together, so a disabled button is drawn at 40% opacity and cannot be
     * tapped.
     */
    private void setButtonEnabled(Button btn, boolean enabled)
    {
        try
        {
            if (enabled)
            {
                btn.setEnabled(true);
                btn.setAlpha(1f);
            }
            else
            {
                btn.setEnabled(false);
                btn.setAlpha(0.4f);
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens a confirmation dialog for the topic currently selected in the spinner. Confirming
     * starts research on it.
     */
    private void showStartDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bilim_baslat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView cui_a1 = dialog.findViewById(R.id.cus_bilim_onay_a1);
            Button cui_a2 = dialog.findViewById(R.id.cus_bilim_onay_a2);
            Button cui_a3 = dialog.findViewById(R.id.cus_bilim_onay_a3);
            SpannableString xDESTEK1_cu = GameUtils.colorText(getResources().getString(R.string.bilim_dd_info), "#a6001a", 0.8f);
            cui_a1.setText(TextUtils.concat(xDESTEK1_cu));
            cui_a2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The selection is read when the confirm button is tapped, not when the
                        // dialog opens.
                        int secim = xBILIM_spLISTE.getSelectedItemPosition();
                        //BILIM SECIMI REFRESH
                        SharedPreferences prefBILIM = getSharedPreferences("dat60175322", 0);
                        String bilim_data = prefBILIM.getString("patent_durum", "0#0#0#0");
                        // Progress is set to 1 whatever it was before, so starting again restarts
                        // the count. A value of 1 puts updateDisplay in the in-progress branch,
                        // which enables the advance button. The level field is not touched.
                        bilim_data = GameUtils.setPart(bilim_data, "#", 1, "1");
                        bilim_data = GameUtils.setPart(bilim_data, "#", 2, String.valueOf(secim));
                        // apply() writes to memory at once and to disk in the background, so the
                        // updateDisplay call just below already reads the new value.
                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                        editor.putString("patent_durum", bilim_data);
                        editor.apply();
                        dialog.dismiss();
                        updateDisplay();
                    } catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            cui_a3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a scrollable list of the ten topic names, each followed by its count from
     * "patent_adet". This dialog only reads state.
     */
    private void showReportDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_normal);
            dialog.setCancelable(true);

            TextView xBilgi1 = dialog.findViewById(R.id.xml_casusnraporbilgi1);
            TextView xBilgi2 = dialog.findViewById(R.id.xml_casusnraporbilgi2);
            ImageButton xKapat = dialog.findViewById(R.id.xml_casusnraporkapat);
            // Makes the ten-line body scroll inside its TextView when it does not fit.
            xBilgi2.setMovementMethod(new ScrollingMovementMethod());

            SpannableString xRAPOR_BASLIK = GameUtils.colorText(getResources().getString(R.string.bilim_b_teklif), "#a6001a" ,0.9f);
            SpannableString x_B1 = GameUtils.colorText(getResources().getString(R.string.bilim_e1), "#00477e", 0.9f);
            SpannableString x_B2 = GameUtils.colorText(getResources().getString(R.string.bilim_e2), "#00477e", 0.9f);
            SpannableString x_B3 = GameUtils.colorText(getResources().getString(R.string.bilim_e3), "#00477e", 0.9f);
            SpannableString x_B4 = GameUtils.colorText(getResources().getString(R.string.bilim_e4), "#00477e", 0.9f);
            SpannableString x_B5 = GameUtils.colorText(getResources().getString(R.string.bilim_e5), "#00477e", 0.9f);
            SpannableString x_B6 = GameUtils.colorText(getResources().getString(R.string.bilim_e6), "#00477e", 0.9f);
            SpannableString x_B7 = GameUtils.colorText(getResources().getString(R.string.bilim_e7), "#00477e", 0.9f);
            SpannableString x_B8 = GameUtils.colorText(getResources().getString(R.string.bilim_e8), "#00477e", 0.9f);
            SpannableString x_B9 = GameUtils.colorText(getResources().getString(R.string.bilim_e9), "#00477e", 0.9f);
            SpannableString x_B10 = GameUtils.colorText(getResources().getString(R.string.bilim_e10), "#00477e", 0.9f);

            SharedPreferences prefBILIM = getSharedPreferences("dat60175322", 0);
            // Ten fields in topic order. With the default, every line ends in "(0x)". Field i is
            // paired with topic name i+1.
            final String xSPREF_bilim_adet = prefBILIM.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            String xBILIM_adet1 = GameUtils.getPart(xSPREF_bilim_adet, 0);
            String xBILIM_adet2 = GameUtils.getPart(xSPREF_bilim_adet, 1);
            String xBILIM_adet3 = GameUtils.getPart(xSPREF_bilim_adet, 2);
            String xBILIM_adet4 = GameUtils.getPart(xSPREF_bilim_adet, 3);
            String xBILIM_adet5 = GameUtils.getPart(xSPREF_bilim_adet, 4);
            String xBILIM_adet6 = GameUtils.getPart(xSPREF_bilim_adet, 5);
            String xBILIM_adet7 = GameUtils.getPart(xSPREF_bilim_adet, 6);
            String xBILIM_adet8 = GameUtils.getPart(xSPREF_bilim_adet, 7);
            String xBILIM_adet9 = GameUtils.getPart(xSPREF_bilim_adet, 8);
            String xBILIM_adet10 = GameUtils.getPart(xSPREF_bilim_adet, 9);

            xBilgi1.setText(TextUtils.concat(xRAPOR_BASLIK));
            xBilgi2.setText(TextUtils.concat(x_B1, " (" ,xBILIM_adet1, "x)", "\n", x_B2,  " (", xBILIM_adet2, "x)", "\n", x_B3,  " (", xBILIM_adet3, "x)", "\n", x_B4,  " (", xBILIM_adet4, "x)", "\n", x_B5,  " (", xBILIM_adet5, "x)", "\n", x_B6,  " (", xBILIM_adet6, "x)", "\n", x_B7,  " (", xBILIM_adet7, "x)", "\n", x_B8,  " (", xBILIM_adet8, "x)", "\n", x_B9, " (", xBILIM_adet9, "x)", "\n", x_B10,  " (", xBILIM_adet10, "x)"));
            xKapat.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Charges a random cost and adds a random gain to the progress field. It only proceeds when
     * money is left afterwards.
     */
    private void runResearch()
    {
        try
        {
            //MALIYET SORGULA
            SharedPreferences prefBILIM = getSharedPreferences("dat60175322", 0);
            String xOyuncuSembol = prefBILIM.getString("oyuncu_sembol", "TL");
            String xOyuncuToplamPara = prefBILIM.getString("oyuncu_toplam_para", "0");
            String bilim_data = prefBILIM.getString("patent_durum", "0#0#0#0");
            String bilim_ilerleme = GameUtils.getPart(bilim_data, 1);
            // A non-numeric stored balance or progress throws NumberFormatException. The catch
            // only logs it, so nothing is charged or saved.
            long xToplamPara = Long.parseLong(xOyuncuToplamPara);
            // The cost is drawn again on every tap, somewhere between 2,000,000 and 3,000,000. It
            // is shown to the player only after a successful purchase.
            final int BILIM_MALIYET = GameUtils.randomInt(2000000, 3000000);
            //PARA YETERLIMI KONTROL
            xToplamPara = xToplamPara - BILIM_MALIYET;
            // The balance must stay strictly above zero. For example, 2,500,000 against a cost of
            // 2,400,000 leaves 100,000 and proceeds, while a balance exactly equal to the cost is
            // refused and nothing is written.
            if (xToplamPara > 0)
            {
                //RASTGELE ARTIS
                int A_RASTGELE = GameUtils.randomInt(1, 12);
                // The gain is drawn from 1 to 12 and added without any cap. For example, progress
                // 37 + 5 = 42.
                long xA_ilerleme = Long.parseLong(bilim_ilerleme) + A_RASTGELE;
                bilim_data = GameUtils.setPart(bilim_data, "#", 1, String.valueOf(xA_ilerleme));
                SharedPreferences.Editor editorBILIM = getSharedPreferences("dat60175322", 0).edit();
                // The new balance and the new progress are saved in the same editor commit, so
                // they stay consistent with each other.
                editorBILIM.putString("oyuncu_toplam_para", String.valueOf(xToplamPara));
                editorBILIM.putString("patent_durum", bilim_data);
                editorBILIM.apply();
                // The refresh runs before the message, so the button is already disabled once
                // progress reaches 100 or more.
                updateDisplay();
                String xGoster2 = getResources().getString(R.string.bilim_dd_p4) + " (%" + A_RASTGELE + ")";
                // Shows the cost formatted by GameUtils, followed by the stored currency symbol
                // (default "TL").
                String xGoster3 = getResources().getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(BILIM_MALIYET)) + " " + xOyuncuSembol;
                GameUtils.showMessage(this, "#004d33", xGoster2 + "\n" + xGoster3);
            }
            else
            {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour. It never calls super, and instead opens the activity
     * named "Activity_oyun_ekran" in this package.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            GameUtils.openActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick (View view)
    {
        // The back button is not covered by the click guard, so it responds to every tap.
        if (view.getId() ==  R.id.xml_scient_btnBACK)
        {
            try
            {
                onBackPressed();
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
        else if(view.getId() == R.id.xml_scient_btnDESTEK1)
        {
            try
            {
                // Ignores taps within 500 ms of the last accepted one. For example, a tap at
                // 10,000 ms is accepted and one at 10,300 ms is dropped. Because the time is
                // shared, a tap on any guarded button also blocks the other two.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                {
                    return;
                }
                // The time is recorded before the action runs, so a tap still counts toward the
                // guard even if the action then fails.
                mLastClickTime = SystemClock.elapsedRealtime();
                runResearch();
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
        else if(view.getId() == R.id.xml_scient_btnDESTEK2)
        {
            try
            {
                // Same 500 ms guard and shared time as the advance button, applied to opening the
                // counts report.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showReportDialog();
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
        else if(view.getId() == R.id.xml_scient_btnBASLAT)
        {
            try
            {
                // Same shared guard, so a quick second tap cannot open two start dialogs.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showStartDialog();
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
