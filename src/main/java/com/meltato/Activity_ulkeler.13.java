package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    // HUD
    public LinearLayout xml_ulkebilgilerTRADE_LAYOUT;
    public TextView xml_ulkebilgilerSIRALAMA, xml_ulkebilgilerUSTBILGI, xml_ulkebilgilerORTABILGI;
    public ImageView xml_ulkebilgilerBAYRAK;
    public ImageButton xml_ulkebilgilerBTNGERI, xml_ulkebilgilerYON_LEFT, xml_ulkebilgilerYON_RIGHT;

    // ÖZELLİKLER
    public ImageButton xml_ulkebilgilerBM, xml_ulkebilgilerKURULUSBTN;

    // BAŞLIKLAR FABRİKALAR
    public ImageButton xml_ulkebilgiler_buz_ortak, xml_ulkebilgiler_buz_adam, xml_ulkebilgiler_buz_ticaret, xml_ulkebilgiler_buz_bina;

    // AJANLAR
    public ImageButton xml_ulkebilgilerAJAN1, xml_ulkebilgilerAJAN2, xml_ulkebilgilerAJAN3, xml_ulkebilgilerAJAN4;
    public Button xml_ulkebilgiler_topla1, xml_ulkebilgiler_topla2, xml_ulkebilgiler_topla3;

    // GELİR GİDER
    public ImageButton xml_ulkebilgilerA1, xml_ulkebilgilerA2, xml_ulkebilgilerA3, xml_ulkebilgilerA4;
    // DOLANDIRICILIK
    public ImageButton xml_ulkebilgilerD1, xml_ulkebilgilerD2, xml_ulkebilgilerD3, xml_ulkebilgilerD4;
    // MİLLETLER BİRLİĞİ
    public ImageButton xml_ulkebilgilerMB1, xml_ulkebilgilerMB2, xml_ulkebilgilerMB3, xml_ulkebilgilerMB4;

    /**
     * Index of the country shown on this screen. It builds the preference key "oyunULKE" + index
     * used by the ceasefire dialog.
     */
    public int ulke_sira_ac;

    /**
     * Binds every view once and routes all clicks to this activity's onClick. Any missing view
     * causes a NullPointerException at the first setOnClickListener, and the outer catch only logs
     * it, so the listeners and images after that point are never set.
     */
    private void initViews() {
        try {
            // HUD
            xml_ulkebilgilerTRADE_LAYOUT = findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            xml_ulkebilgilerSIRALAMA = findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            xml_ulkebilgilerUSTBILGI = findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            xml_ulkebilgilerORTABILGI = findViewById(R.id.xml_ulkebilgilerORTABILGI);

            xml_ulkebilgilerBAYRAK = findViewById(R.id.xml_ulkebilgilerBAYRAK);
            xml_ulkebilgilerBTNGERI = findViewById(R.id.xml_ulkebilgilerBTNGERI);
            xml_ulkebilgilerYON_LEFT = findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            xml_ulkebilgilerYON_RIGHT = findViewById(R.id.xml_ulkebilgilerYON_RIGHT);

            // ÖZELLİKLER
            xml_ulkebilgilerBM = findViewById(R.id.xml_ulkebilgilerBM);
            xml_ulkebilgilerKURULUSBTN = findViewById(R.id.xml_ulkebilgilerKURULUSBTN);

            // BAŞLIKLAR FABRİKALAR
            xml_ulkebilgiler_buz_ortak = findViewById(R.id.xml_ulkebilgiler_buz_ortak);
            xml_ulkebilgiler_buz_adam = findViewById(R.id.xml_ulkebilgiler_buz_adam);
            xml_ulkebilgiler_buz_ticaret = findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
            xml_ulkebilgiler_buz_bina = findViewById(R.id.xml_ulkebilgiler_buz_bina);

            // AJANLAR
            xml_ulkebilgilerAJAN1 = findViewById(R.id.xml_ulkebilgilerAJAN1);
            xml_ulkebilgilerAJAN2 = findViewById(R.id.xml_ulkebilgilerAJAN2);
            xml_ulkebilgilerAJAN3 = findViewById(R.id.xml_ulkebilgilerAJAN3);
            xml_ulkebilgilerAJAN4 = findViewById(R.id.xml_ulkebilgilerAJAN4);
            xml_ulkebilgiler_topla1 = findViewById(R.id.xml_ulkebilgiler_topla1);
            xml_ulkebilgiler_topla2 = findViewById(R.id.xml_ulkebilgiler_topla2);
            xml_ulkebilgiler_topla3 = findViewById(R.id.xml_ulkebilgiler_topla3);

            // GELİR GİDER
            xml_ulkebilgilerA1 = findViewById(R.id.xml_ulkebilgilerA1);
            xml_ulkebilgilerA2 = findViewById(R.id.xml_ulkebilgilerA2);
            xml_ulkebilgilerA3 = findViewById(R.id.xml_ulkebilgilerA3);
            xml_ulkebilgilerA4 = findViewById(R.id.xml_ulkebilgilerA4);
            // DOLANDIRICILIK
            xml_ulkebilgilerD1 = findViewById(R.id.xml_ulkebilgilerD1);
            xml_ulkebilgilerD2 = findViewById(R.id.xml_ulkebilgilerD2);
            xml_ulkebilgilerD3 = findViewById(R.id.xml_ulkebilgilerD3);
            xml_ulkebilgilerD4 = findViewById(R.id.xml_ulkebilgilerD4);
            // MİLLETLER BİRLİĞİ
            xml_ulkebilgilerMB1 = findViewById(R.id.xml_ulkebilgilerMB1);
            xml_ulkebilgilerMB2 = findViewById(R.id.xml_ulkebilgilerMB2);
            xml_ulkebilgilerMB3 = findViewById(R.id.xml_ulkebilgilerMB3);
            xml_ulkebilgilerMB4 = findViewById(R.id.xml_ulkebilgilerMB4);

            // TIKLA LİSTENERA
            xml_ulkebilgilerBTNGERI.setOnClickListener(this);
            xml_ulkebilgilerYON_LEFT.setOnClickListener(this);
            xml_ulkebilgilerYON_RIGHT.setOnClickListener(this);

            xml_ulkebilgilerBM.setOnClickListener(this);
            xml_ulkebilgilerKURULUSBTN.setOnClickListener(this);

            // FABRİKA
            xml_ulkebilgiler_buz_ortak.setOnClickListener(this);
            xml_ulkebilgiler_buz_adam.setOnClickListener(this);
            xml_ulkebilgiler_buz_ticaret.setOnClickListener(this);
            xml_ulkebilgiler_buz_bina.setOnClickListener(this);

            // AJANLAR
            xml_ulkebilgilerAJAN2.setOnClickListener(this);
            xml_ulkebilgilerAJAN3.setOnClickListener(this);
            xml_ulkebilgilerAJAN4.setOnClickListener(this);
            xml_ulkebilgilerAJAN1.setOnClickListener(this);

            // GELİR GİDER
            xml_ulkebilgilerA1.setOnClickListener(this);
            xml_ulkebilgilerA2.setOnClickListener(this);
            xml_ulkebilgilerA3.setOnClickListener(this);
            xml_ulkebilgilerA4.setOnClickListener(this);
            // DOLANDIRICILIK
            xml_ulkebilgilerD1.setOnClickListener(this);
            xml_ulkebilgilerD2.setOnClickListener(this);
            xml_ulkebilgilerD3.setOnClickListener(this);
            xml_ulkebilgilerD4.setOnClickListener(this);
            // MİLLETLER BİRLİĞİ
            xml_ulkebilgilerMB1.setOnClickListener(this);
            xml_ulkebilgilerMB2.setOnClickListener(this);
            xml_ulkebilgilerMB3.setOnClickListener(this);
            xml_ulkebilgilerMB4.setOnClickListener(this);

            // HAZNE TOPLA BTN
            xml_ulkebilgiler_topla1.setOnClickListener(this);
            xml_ulkebilgiler_topla2.setOnClickListener(this);
            xml_ulkebilgiler_topla3.setOnClickListener(this);

            // Image loading has its own try, so a Glide failure is logged without touching the
            // listeners already attached. Each image falls back to resim_hata if loading fails.
            try {
                Glide.with(this)
                        .load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerYON_LEFT);
                Glide.with(this)
                        .load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerYON_RIGHT);
                Glide.with(this).
                        load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_ortak);
                Glide.with(this).
                        load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_adam);
                Glide.with(this).
                        load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_ticaret);
                Glide.with(this).
                        load(R.drawable.konsolosluk) //konsolosluk
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgiler_buz_bina);
                Glide.with(this).
                        load(R.drawable.savas_baris) // barış
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD1);
                Glide.with(this).
                        load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD2);
                Glide.with(this).
                        load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD3);
                Glide.with(this).
                        load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerD4);
                Glide.with(this).
                        load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB1);
                Glide.with(this).
                        load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB2);
                Glide.with(this).
                        load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB3);
                Glide.with(this).
                        load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_ulkebilgilerMB4);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static entry point that hands the prepared spannable lines to the given activity's war
     * status dialog.
     */
    public static void showSpannables(Activity_ulkeler yer, SpannableString[] values) {
        yer.showWarStatusDialog(values);
    }

    /**
     * Offers the player a ceasefire with the country at index ulke_sira_ac. girilenTutar is a
     * percentage of the treasury, and min..max gives a lower bound for the price. The dialog
     * cannot be cancelled, so only the two buttons close it.
     */
    public void showCeasefireDialog(int girilenTutar, int min, int max) {
        try {
            // Full-screen themed dialog with no title and a transparent window background, so only
            // the custom layout shows.
            final Dialog barisdialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            barisdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            barisdialog.setContentView(R.layout.custom_anlasma_baris);
            barisdialog.setCancelable(false);
            // getWindow() can return null; requireNonNull turns that into an exception here, which
            // the outer catch then logs.
            Objects.requireNonNull(barisdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView xml_customATESKESMESAJ = barisdialog.findViewById(R.id.xml_customATESKESMESAJ);
            Button xml_customATESKES1 = barisdialog.findViewById(R.id.xml_customATESKES1);
            Button xml_customATESKES2 = barisdialog.findViewById(R.id.xml_customATESKES2);
            // Treasury and currency symbol are stored as strings in this private preference file.
            // Missing values default to "0" and "$".
            SharedPreferences prefdokuz = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String hazneStr1 = prefdokuz.getString("oyuncu_toplam_para", "0");
            String sembol = prefdokuz.getString("oyuncu_sembol", "$");
            // Price of the ceasefire as a percentage of the player's treasury, using integer
            // division: a treasury of 12,345 at 10 gives 1,234 and the remainder is dropped. The
            // multiplication happens in long, so a large treasury times the percentage does not
            // overflow int before the division. A non-numeric stored value throws here, and the
            // outer catch then logs the error and no dialog is shown.
            long hazneStr2 = ((Long.parseLong(hazneStr1) * girilenTutar) / 100);
            // The asking price is never below the value GameUtils.valueInRange returns for
            // min..max, so a small or empty treasury still faces a nonzero demand. That value is
            // drawn once here, and the same price is shown and later charged.
            long istenen = Math.max(hazneStr2, GameUtils.valueInRange(min, max));
            // Balance the player would have left after paying the demand; it can be negative and
            // only drives the accept button's state.
            long hazneStr = Long.parseLong(hazneStr1) - istenen;
            GameUtils.log(">>> " + girilenTutar);
            GameUtils.log(">>> " + hazneStr2);
            // Strictly greater than zero: paying the whole treasury and ending at exactly 0 counts
            // as unaffordable, so the accept button is greyed out and disabled.
            if (hazneStr > 0) {
                xml_customATESKES1.setEnabled(true);
                xml_customATESKES1.setAlpha(1f);
                xml_customATESKES1.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            } else {
                xml_customATESKES1.setEnabled(false);
                xml_customATESKES1.setAlpha(0.4f);
                xml_customATESKES1.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }
            xml_customATESKESMESAJ.setText(TextUtils.concat(GameUtils.colorSpan(getResources().getString(R.string.baris_talep) + "\n", "#633517", 0.9f),
                    GameUtils.colorSpan(getResources().getString(R.string.baris_istenen), "#000000", 0.9f), // siyah
                    GameUtils.colorSpan((GameUtils.formatNumber((String.valueOf(istenen)))) + " " + sembol, "#a6001a", 0.9f)
            ));
            xml_customATESKES1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps closer than 640 ms to the last recorded click are ignored, so a
                        // double tap cannot charge the price twice. The click time is shared with
                        // the rest of the activity through getLastClickTime/setLastClickTime.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());
                        // tıklama aralığı
                        SharedPreferences prefdokuz = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String sembolKPara = prefdokuz.getString("oyuncu_toplam_para", "0");
                        // Record of the country currently open on this screen, keyed by its index
                        // ulke_sira_ac. If the key is missing the placeholder "HATA" is used, and
                        // the field replace below then works on that string.
                        String kontrolDurum = prefdokuz.getString("oyunULKE" + ulke_sira_ac, "HATA");
                        long prospectToplam = Long.parseLong(sembolKPara) - istenen;

                        // Same strictly positive rule as when the dialog was built, so the player
                        // can never be driven to a zero or negative treasury.
                        if (prospectToplam > 0) {
                            // Sets field 17 of the '#'-separated country record to DURUM1. This is
                            // the state change the player pays for.
                            kontrolDurum = GameUtils.replaceField(kontrolDurum, "#", 17, "DURUM1");
                            // The country record is saved before the treasury is debited. If an
                            // exception interrupts between the two saves, the state change can
                            // stick without the charge.
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + ulke_sira_ac, kontrolDurum);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(prospectToplam));
                            // Refresh only after both values are saved, so the screen reads the
                            // new state and balance.
                            refreshScreen(Activity_ulkeler.this);
                            barisdialog.dismiss();
                            showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);

                        } else {
                            // Reached only if the balance dropped after the dialog opened. The
                            // dialog closes and nothing is charged or saved.
                            barisdialog.dismiss();
                            GameUtils.showColoredMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }

                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            xml_customATESKES2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());
                        // Declining only closes the dialog and shows a message; no preference is
                        // written.
                        barisdialog.dismiss();
                        showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            barisdialog.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

}
