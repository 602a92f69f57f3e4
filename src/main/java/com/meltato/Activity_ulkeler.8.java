package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public String SECILEN_ULKE_KODU = "AL";
    public int SECILEN_ULKE_SIRA;
    public Button buton0, buton1;
    public ImageButton imageButton;

    /**
     * Shows or hides all four buttons together; hidden buttons are also disabled and dimmed to 0.4
     * alpha, shown ones restored to full alpha. Any exception, such as a null button, is only
     * logged, so buttons before the failing one keep their new state.
     */
    private void setButtonsVisible(Button btnBuy, Button btnConquer, Button button3, Button button4, boolean visible) {
        try {
            float alpha;
            if (visible) {
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setEnabled(true);
                btnBuy.setAlpha(1.0f);
                btnConquer.setVisibility(View.VISIBLE);
                btnConquer.setEnabled(true);
                btnConquer.setAlpha(1.0f);
                button3.setVisibility(View.VISIBLE);
                button3.setEnabled(true);
                button3.setAlpha(1.0f);
                button4.setVisibility(View.VISIBLE);
                button4.setEnabled(true);
                alpha = 1.0f;
            } else {
                btnBuy.setVisibility(View.GONE);
                btnBuy.setEnabled(false);
                btnBuy.setAlpha(0.4f);
                btnConquer.setVisibility(View.GONE);
                btnConquer.setEnabled(false);
                btnConquer.setAlpha(0.4f);
                button3.setVisibility(View.GONE);
                button3.setEnabled(false);
                button3.setAlpha(0.4f);
                button4.setVisibility(View.GONE);
                button4.setEnabled(false);
                alpha = 0.4f;
            }
            // button4's alpha is set here from the branch value, so both branches must assign
            // alpha before this line.
            button4.setAlpha(alpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // -------------------------------------------------------------
    // KREDI AL - KONSOLOS
    // -------------------------------------------------------------

    private void showCreditDialog() {
        try {
            // Loan amounts are parallel to zamanlar and to the spinner rows; index i of each array
            // describes the same offer, so the three arrays must keep the same length and order.
            final String[] paralar = {"50000000", "65000000", "80000000"};
            // Terms are rolled once when the dialog opens (10-14, 20-25, 30-35), so reopening the
            // dialog gives new terms while the amounts stay fixed.
            final String[] zamanlar = {String.valueOf(GameUtils.randomInt(10, 14)), String.valueOf(GameUtils.randomInt(20, 25)), String.valueOf(GameUtils.randomInt(30, 35))};

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_kredi);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            RadioGroup radioGroup = dialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            Spinner spinner = dialog.findViewById(R.id.cus_konsolos7244_spin);
            final Button btnOnay = dialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            // Spinner adaptörü (Para - Sembol)
            try {
                // If this block fails, the spinner has no adapter and getSelectedItemPosition
                // later returns -1, which makes paralar[...] throw inside the confirm handler and
                // the loan is silently skipped.
                SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                String sembol = prefs.getString("oyuncu_sembol", "TL");

                String[] items = {
                    GameUtils.formatMoney(paralar[0]) + " " + sembol,
                    GameUtils.formatMoney(paralar[1]) + " " + sembol,
                    GameUtils.formatMoney(paralar[2]) + " " + sembol
                };

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
                adapter.setDropDownViewResource(R.layout.aps_spinner_background);
                spinner.setAdapter(adapter);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // The radio choice is kept in the activity field SECILEN_ULKE_KODU, not in the dialog,
            // so it survives between dialogs and starts as "AL" when nothing is checked.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        if (checkedId == R.id.cus_konsolos7244_radio_sec1) {
                            SECILEN_ULKE_KODU = "AL";
                        } else if (checkedId == R.id.cus_konsolos7244_radio_sec2) {
                            SECILEN_ULKE_KODU = "VER";
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            });

            btnOnay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps within 500 ms of the last recorded click are ignored, so a double
                        // tap cannot save the loan twice.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500L) return;
                        setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                            String sembol = prefs.getString("oyuncu_sembol", "TL");
                            String bakiyeS = prefs.getString("oyuncu_toplam_para", "0");

                            // An empty string is the default when the selected country slot is
                            // missing; getField then yields whatever GameUtils returns for an
                            // absent field, used as the name in the messages.
                            String ulkeDataS = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                            String isim = GameUtils.getField(ulkeDataS, 0);
                            String gucu = GameUtils.getField(ulkeDataS, 13);

                            final String onayCumlesi = getResources().getString(R.string.kredi4271135_onay1).replace("11111", isim);
                            final String onayCumlesi2 = getResources().getString(R.string.kredi4271135_onay2).replace("11111", isim);

                            // --- YOL AYRIMI  ---
                            // 1) Başarın başarısız: 60 üstü başarılı
                            int roll = GameUtils.randomInt(1, 100);

                            // A roll of 1-100 above 60 succeeds, so the loan is granted 40 times
                            // in 100.
                            if (roll > 60) {
                                // Başarılı
                                String secilenParaS = paralar[spinner.getSelectedItemPosition()];
                                long secilenPara = Long.parseLong(secilenParaS);
                                // Repayment is the amount plus 20% plus a random
                                // 1,000,000-10,000,000; for 50,000,000 this gives 60,000,000 plus
                                // the random part, for example 63,500,000. Long arithmetic keeps
                                // amount * 20 from overflowing int.
                                long vadeli = secilenPara + ((secilenPara * 20L) / 100L) + GameUtils.randomInt(1000000, 10000000);
                                String zamanS = zamanlar[spinner.getSelectedItemPosition()];

                                // KREDI
                                String newUlkeData = GameUtils.replaceField(ulkeDataS, "#", 25, "1-" + SECILEN_ULKE_KODU + "-" + vadeli + "-" + zamanS);

                                // "AL" takes the money, so the player is credited now; any other
                                // code ("VER") charges the full repayment at once instead.
                                if (SECILEN_ULKE_KODU.equals("AL")) {
                                        // The balance is stored as a decimal string; a non-numeric
                                        // value throws here, is logged, and nothing is saved.
                                        long bakiye = Long.parseLong(bakiyeS);
                                        long yeniBakiye = bakiye + secilenPara;
                                        saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(yeniBakiye));

                                        // TAkip
                                        saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, newUlkeData);
                                        // The consulate cooldown is reset to 22-27 after taking a
                                        // loan, 19-26 after giving one, and only 7-12 after a
                                        // failed roll.
                                        saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(22, 27)));
                                        dialog.dismiss();
                                        relayL1(Activity_ulkeler.this,
                                                onayCumlesi + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameUtils.formatMoney(secilenParaS) + " " + sembol,
                                                R.drawable.resim_uygun);

                                } else {
                                        long bakiye = Long.parseLong(bakiyeS);
                                        long yeniBakiye = bakiye - vadeli;

                                        // A balance that would reach zero or below is refused, and
                                        // neither the record nor the cooldown is touched, so the
                                        // player may try again without waiting.
                                        if (yeniBakiye <= 0) {
                                            GameUtils.showMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                        }  else {

                                        saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(yeniBakiye));

                                        saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, newUlkeData);
                                        saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(19, 26)));

                                        dialog.dismiss();
                                        relayL1(Activity_ulkeler.this,
                                                onayCumlesi + "\n-" + GameUtils.formatMoney(String.valueOf(vadeli)) + " " + sembol,
                                                R.drawable.resim_uygun);
                                        }
                                }

                            } else {
                                // Başarısız Uzaman süresi daha kisa olacak
                                saveSetting(Activity_ulkeler.this, "sys_izin_konsolos", String.valueOf(GameUtils.randomInt(7, 12)));
                                dialog.dismiss();
                                // On failure only the cooldown changes; the balance and the
                                // country record stay as they were.
                                relayL1(Activity_ulkeler.this, onayCumlesi2, R.drawable.banka_bina_green);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Offers a shared organisation (field 1: NATO, SCO or OZEL) the chance to invite the selected
     * country. Any other value hides the send button and shows the 'no organisation' text.
     */
    private void showEstablishmentDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_ortak);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            final TextView txtDetay = dialog.findViewById(R.id.custom_kuru_ortak_detay);
            final Button btnGonder = dialog.findViewById(R.id.custom_kuru_ortak_gonder);

            try {
                SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                // The default has enough '#' fields that fields 8 and 9 used by the OZEL case
                // exist even before anything is stored.
                String kurulDetay = prefs.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String kurulId = prefs.getString("oyuncu_kurulus", "YOK");
                String ulkeData = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                String isim = GameUtils.getField(ulkeData, 1);
                String tralk = GameUtils.getField(ulkeData, 17);
                String davetD = GameUtils.getField(ulkeData, 26);
                String izinD = prefs.getString("sys_kalan_opera2", "0");

                switch (isim) {
                    case "NATO":
                        setupEstablishmentContent(isim, kurulId, tralk, davetD, izinD, btnGonder, txtDetay, getResources().getString(R.string.birlik_isim1), getResources().getString(R.string.birlik_uzun1));
                        break;
                    case "SCO":
                        setupEstablishmentContent(isim, kurulId, tralk, davetD, izinD, btnGonder, txtDetay, getResources().getString(R.string.birlik_isim2), getResources().getString(R.string.birlik_uzun2));
                        break;
                    case "OZEL":
                        // For the custom organisation the short and long names come from fields 8
                        // and 9 of kurulus_detay3, not from string resources.
                        String ozelIsim = GameUtils.getField(kurulDetay, 8);
                        String ozelUzun = GameUtils.getField(kurulDetay, 9);
                        setupEstablishmentContent(isim, kurulId, tralk, davetD, izinD, btnGonder, txtDetay, ozelIsim, ozelUzun);
                        break;

                    default:
                        btnGonder.setEnabled(false);
                        btnGonder.setVisibility(View.GONE);
                        txtDetay.setText(TextUtils.concat(
                            GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_ortak736_yok), "#a6001a", (float) 0.9)
                        ));
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            btnGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The debounce here is 640 ms, longer than the 500 ms used in the credit
                        // dialog.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640L) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
                            String ulkeData = prefs.getString("oyunULKE" + SECILEN_ULKE_SIRA, "");
                            String mAr = GameUtils.getField(ulkeData, 30);
                            // Only the first subfield of field 30 is used; if it is not an
                            // integer, parseInt throws and the attempt is dropped without changing
                            // the cooldown.
                            mAr = GameUtils.getSubField(mAr, 0);
                            int temel = GameUtils.randomInt(7, 15);
                            // The value is capped at 20 before adding 7-15, so the success
                            // threshold is at most 35. For example mAr 12 and base 10 give a
                            // threshold of 22, which succeeds when the 1-100 roll is 22 or lower.
                            int gerekli = Math.min(20, Integer.parseInt(mAr)) + temel;
                            int gonderim = GameUtils.randomInt(1, 100);
                            if (gonderim <= gerekli) {
                                // Basarili
                                String yeniVeri = GameUtils.replaceField(ulkeData, "#", 26, "1");
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + SECILEN_ULKE_SIRA, yeniVeri);
                                // Success sets a longer cooldown (8-15) than failure (3-6).
                                saveSetting(Activity_ulkeler.this, "sys_kalan_opera2", String.valueOf(GameUtils.randomInt(8, 15)));
                                dialog.dismiss();
                                relayL1(Activity_ulkeler.this,
                                    getResources().getString(R.string.kurulus2495725871_ortak736_msg2),
                                    R.drawable.resim_uygun);
                            } else {
                                // Basarisiz
                                saveSetting(Activity_ulkeler.this, "sys_kalan_opera2", String.valueOf(GameUtils.randomInt(3, 6)));
                                dialog.dismiss();
                                relayL1(Activity_ulkeler.this,
                                    getResources().getString(R.string.kurulus2495725871_ortak736_msg3),
                                    R.drawable.resim_hata);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The button is shown only when the country's organisation matches the player's (kurulId). It
     * is enabled only when field 17 is "DURUM1", no invitation is pending, and the cooldown izinD
     * is 0 or less.
     */
    private void setupEstablishmentContent(String isim, String kurulId, String tralk, String davetD, String izinD, Button btnGonder, TextView txtDetay, String gIsim, String uzunIsim) {
        try {
            SpannableString msg1 = GameUtils.coloredText(
                "\n" + getResources().getString(R.string.kurulus2495725871_ortak736_uygun),
                    "#004d33", (float) 0.9
            );
            SpannableString msg2 = GameUtils.coloredText(
                "(" + gIsim + ") " + uzunIsim,
                    "#00477e", (float) 0.9
            );
            if (isim.equals(kurulId)) {
                txtDetay.setText(TextUtils.concat(msg2, msg1));

                CharSequence btn;
                if (tralk.equals("DURUM1")) {
                    if (davetD.equals("1")) {
                        // Zaten gonderildi
                        btnGonder.setEnabled(false);
                        btnGonder.setAlpha((float) 0.4);
                        btnGonder.setVisibility(View.VISIBLE);
                        btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1));
                    } else {
                        // Kalan gun bittiyse gonderilebilir
                        if (Integer.parseInt(izinD) <= 0) {
                            btnGonder.setEnabled(true);
                            btnGonder.setAlpha((float) 1);
                            btnGonder.setVisibility(View.VISIBLE);
                            btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder));
                        } else {
                            btnGonder.setEnabled(false);
                            btnGonder.setAlpha((float) 0.4);
                            btnGonder.setVisibility(View.VISIBLE);
                            btn = TextUtils.concat(
                                    getResources().getString(R.string.adamlar_sure),
                                    izinD, " ",
                                    getResources().getString(R.string.sadece_gun)
                            );
                        }
                    }
                } else {
                    // Savasta
                    btnGonder.setEnabled(false);
                    btnGonder.setAlpha((float) 0.4);
                    btnGonder.setVisibility(View.VISIBLE);
                    btn = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas));
                }
                btnGonder.setText(btn);
            } else {
                // Degil
                btnGonder.setEnabled(false);
                btnGonder.setVisibility(View.GONE);
                txtDetay.setText(TextUtils.concat(msg2));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * The locals are filled in the first try block and the method returns if it fails, so the
     * later blocks never read them unassigned.
     */
    private void showTradeUpgradeDialog(final int id) {
        final Dialog dialog;
        final TextView txtDetay1;
        final TextView txtDetay2;
        final Button btnYukselt;
        final Button btnSonlandır;
        String bakiye; String sembol; String ulkeData; String isim; String tralk; String kontrol;
        try {
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ticaret_yukselt);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


            txtDetay1 = dialog.findViewById(R.id.xml_custom_tic_yukselt0);
            txtDetay2 = dialog.findViewById(R.id.xml_custom_tic_yukselt3);
            btnYukselt = dialog.findViewById(R.id.xml_custom_tic_yukselt1);
            btnSonlandır = dialog.findViewById(R.id.xml_custom_tic_yukselt2);
            SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
            bakiye = prefs.getString("oyuncu_toplam_para", "0");
            sembol = prefs.getString("oyuncu_sembol", "");
            // The default is "HATA" here, while the other dialogs use an empty string; a missing
            // slot makes parseInt on field 19 fail further down.
            ulkeData = prefs.getString("oyunULKE" + id, "HATA");
            isim = GameUtils.getField(ulkeData, 0);
            tralk = GameUtils.getField(ulkeData, 19);
            kontrol = GameUtils.getField(ulkeData, 17);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            // Upgrading is allowed only when field 17 is "DURUM1" and the trade level in field 19
            // is below 5. Otherwise the button stays visible but is disabled at 0.3 alpha.
            if (kontrol.equals("DURUM1")) {
                if (Integer.parseInt(tralk) >= 5) {
                    // ticaret maksimum seviyeye geldiyse artma
                    btnYukselt.setEnabled(false);
                    btnYukselt.setAlpha((float) 0.3);
                } else {
                    // artabilir.
                    btnYukselt.setEnabled(true);
                    btnYukselt.setAlpha((float) 1);
                }
            } else {
                // Diger durumde gözüksn ama aktif olm
                btnYukselt.setEnabled(false);
                btnYukselt.setAlpha((float) 0.3);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            // levelToRank and levelToCode both use the current level to get the next level and its
            // cost.
            String yeniSeviye = levelToRank(tralk);
            String maliyet = levelToCode(tralk);
            // Affordability is worked out once when the dialog opens; the click handler does not
            // read the balance again, so a change made while the dialog is open is not taken into
            // account.
            final long kalanBakiye = Long.parseLong(bakiye) - Long.parseLong(maliyet);
            String maliyetYazi = getResources().getString(R.string.maliyet);
            String gelirYazi = getResources().getString(R.string.ticaret_ekstra_gelir);
            SpannableString yaz1 = GameUtils.coloredText(isim, "#154889", (float) 1);
            SpannableString yaz2 = GameUtils.coloredText(maliyetYazi + GameUtils.formatMoney(maliyet) + " " + sembol, "#a6001a", (float) 0.8);
            SpannableString yaz3 = GameUtils.coloredText(getResources().getString(R.string.ticaret_talep), "#a6001a", (float) 1);
            SpannableString yaz4 = GameUtils.coloredText("\u2605 %1 - %2 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz5 = GameUtils.coloredText("\u2605\u2605 %3 - %5 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz6 = GameUtils.coloredText("\u2605\u2605\u2605 %6 - %9 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz7 = GameUtils.coloredText("\u2605\u2605\u2605\u2605 %10 - %13 " + gelirYazi, "#000000", (float) 0.8);
            SpannableString yaz8 = GameUtils.coloredText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + gelirYazi, "#000000", (float) 0.8);
            txtDetay1.setText(TextUtils.concat(yaz1, "\n" , yaz2));
            txtDetay2.setText(TextUtils.concat(yaz3, "\n", yaz4, "\n", yaz5, "\n", yaz6, "\n", yaz7, "\n", yaz8));
            btnYukselt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A remaining balance of exactly zero is accepted here, unlike the loan
                        // repayment, which needs the balance to stay above zero.
                        if (kalanBakiye >= 0) {
                            String yeniVeri = GameUtils.replaceField(ulkeData, "#", 19, yeniSeviye);
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + id, yeniVeri);
                            // Both keys are saved before the screen is refreshed, so the refreshed
                            // screen shows the new level and balance together.
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(kalanBakiye));
                            refreshScreen(Activity_ulkeler.this);
                            dialog.dismiss();
                        } else {
                            // yetersiz.
                            StyleableToast.makeText(Activity_ulkeler.this, Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye),1,R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            btnSonlandır.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }


    }

}
