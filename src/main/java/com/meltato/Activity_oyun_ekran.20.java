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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.muddzdev.styleabletoast.StyleableToast;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Main game screen. Every button on the screen is routed through the single onClick below, and
 * each branch has its own debounce check against the shared lastClickTime.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public ImageButton endDayButton;

    /**
     * This is static, so the debounce window is shared by every instance of this screen and also
     * by the close button of the permissions dialog. A tap on one button can therefore swallow a
     * tap on a different button that follows within the window.
     */
    private static long lastClickTime;
    /**
     * This symbol is appended to the reward message shown after a video. The permissions dialog
     * shows a different symbol, which it reads from the stored "oyuncu_sembol" value and defaults
     * to "@".
     */
    public String currencySymbol = "$"; // Dolar para birimi sembolü

    private RewardedAd bannerAd;
    private InterstitialAd imageLoader;

    public List<String> stringItems;
    public List<Integer> integerItems;
    public Button economyButton;
    public Button helpButton;
    /**
     * This is initialised to 1. It is not read anywhere in the code shown here.
     */
    private int attackKind = 1;

    /**
     * Builds a full-screen dialog that lists the player's taxes, loans and the remaining days of
     * each permission. It reads every value from the "dat60175322" preferences file. Any exception
     * is logged and the dialog is not shown.
     */
    public void showPermissionsDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.toast_izinler_ekran); // View tanımlaması
            dialog.setCancelable(true); // Geri tuşuyla kapatılabilir
            // requireNonNull makes a missing window throw immediately. The outer catch then logs
            // it, so the method fails quietly instead of crashing the activity.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.tb_kaynak_resbtn);

            TextView kaynak1 = dialog.findViewById(R.id.tb_kaynak1);
            TextView kaynak2 = dialog.findViewById(R.id.tb_kaynak2);
            TextView kaynak3 = dialog.findViewById(R.id.tb_kaynak3);
            TextView kaynak4 = dialog.findViewById(R.id.tb_kaynak4);
            TextView kaynak5 = dialog.findViewById(R.id.tb_kaynak5);
            TextView kaynak6 = dialog.findViewById(R.id.tb_kaynak6);
            TextView kaynak7 = dialog.findViewById(R.id.tb_kaynak7);
            TextView kaynak8 = dialog.findViewById(R.id.tb_kaynak8);
            TextView kaynak9 = dialog.findViewById(R.id.tb_kaynak9);
            TextView kaynak10 = dialog.findViewById(R.id.tb_kaynak10);
            TextView kaynak11 = dialog.findViewById(R.id.tb_kaynak11);
            TextView cevap1 = dialog.findViewById(R.id.tb_cevap1);
            TextView cevap2 = dialog.findViewById(R.id.tb_cevap2);
            TextView cevap3 = dialog.findViewById(R.id.tb_cevap3);
            TextView cevap4 = dialog.findViewById(R.id.tb_cevap4);
            TextView cevap5 = dialog.findViewById(R.id.tb_cevap5);
            TextView cevap6 = dialog.findViewById(R.id.tb_cevap6);
            TextView cevap7 = dialog.findViewById(R.id.tb_cevap7);
            TextView cevap8 = dialog.findViewById(R.id.tb_cevap8);
            TextView cevap9 = dialog.findViewById(R.id.tb_cevap9);
            TextView cevap10 = dialog.findViewById(R.id.tb_cevap10);
            TextView cevap11 = dialog.findViewById(R.id.tb_cevap11);

            // Keys that are absent from the file fall back to the defaults given here. Permission
            // counters default to "0", and the tax and loan strings default to an empty string.
            final SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_sembol = settings.getString("oyuncu_sembol", "@"); // oyuncunun para sembolü
            String oyuncu_vergi = settings.getString("oyuncu_vergi", ""); // vergi
            String oyuncu_kredi_toplam = settings.getString("oyuncu_kredi_toplam", ""); // Kredi
            String oyuncu_kredi_gun = settings.getString("oyuncu_kredi_gun", ""); // Kredi gün
            String sys_izin_siber = settings.getString("sys_izin_siber", "0"); // Siber savaşlar
            String sys_izin_ucak = settings.getString("sys_izin_ucak", "0"); // Hava harekatı
            String sys_izin_kara = settings.getString("sys_izin_kara", "0"); // Kara harekatı
            String sys_izin_suikast = settings.getString("sys_izin_suikast", "0"); // Suikast operasyonu
            String sys_izin_tatbikat = settings.getString("sys_izin_tatbikat", "0"); // Tatbikat
            String sys_izin_adamlar = settings.getString("sys_izin_adamlar", "0"); // Adamlar
            String sys_izin_balistik = settings.getString("sys_izin_balistik", "0"); // Balistik saldırı
            String sys_izin_konsolos = settings.getString("sys_izin_konsolos", "0"); // Konsolosluk
            String sys_izin_dostluk = settings.getString("sys_izin_dostluk", "0"); // Dostluk anlaşması

            // The "oyuncu_vergi" value holds several fields in one string. Part 1 is the tax
            // amount and part 2 is the rate, so the rest of the method depends on that field
            // order.
            String kredi_vergi = GameUtils.getPart(oyuncu_vergi, 1);
            String vergi_orani = GameUtils.getPart(oyuncu_vergi, 2);
            String left_day = getResources().getString(R.string.sadece_gun);

            // Each label is given the same 0.9 size factor. Colours group the rows: brown for
            // economy, blue for military operations, and dark grey for diplomacy.
            SpannableString writemobile_00 = GameUtils.styledText(getResources().getString(R.string.ista_vergiler), "#633517", (float) 0.9);
            SpannableString writemobile_01 = GameUtils.styledText(getResources().getString(R.string.kredi_ad) + " : ", "#633517", (float) 0.9);
            SpannableString writemobile_02 = GameUtils.styledText(getResources().getString(R.string.adamlar_ust) + " : ", "#633517", (float) 0.9);
            SpannableString writemobile_03 = GameUtils.styledText(getResources().getString(R.string.ordu_btn1) + " : ", "#0651AD", (float) 0.9);
            SpannableString writemobile_04 = GameUtils.styledText(getResources().getString(R.string.ulkeler_siber), "#0651AD", (float) 0.9);
            SpannableString writemobile_05 = GameUtils.styledText(getResources().getString(R.string.hava_harekat), "#0651AD", (float) 0.9);
            SpannableString writemobile_06 = GameUtils.styledText(getResources().getString(R.string.isgal_et), "#0651AD", (float) 0.9);
            SpannableString writemobile_07 = GameUtils.styledText(getResources().getString(R.string.operasyon_s23), "#0651AD", (float) 0.9);
            SpannableString writemobile_08 = GameUtils.styledText(getResources().getString(R.string.fuze_genel_ad) + " : ", "#0651AD", (float) 0.9);
            SpannableString writemobile_09 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#282828", (float) 0.9);
            SpannableString writemobile_10 = GameUtils.styledText(getResources().getString(R.string.anlasma_metin1) + " : ", "#282828", (float) 0.9);

            kaynak1.setText(TextUtils.concat(writemobile_00));
            kaynak2.setText(TextUtils.concat(writemobile_01));
            kaynak3.setText(TextUtils.concat(writemobile_02));
            kaynak4.setText(TextUtils.concat(writemobile_03));
            kaynak5.setText(TextUtils.concat(writemobile_04));
            kaynak6.setText(TextUtils.concat(writemobile_05));
            kaynak7.setText(TextUtils.concat(writemobile_06));
            kaynak8.setText(TextUtils.concat(writemobile_07));
            kaynak9.setText(TextUtils.concat(writemobile_08));
            kaynak10.setText(TextUtils.concat(writemobile_09));
            kaynak11.setText(TextUtils.concat(writemobile_10));
            // Shows the amount followed by the symbol and the rate in brackets, for example "1,500
            // @ (10)". The exact number formatting depends on GameUtils.formatNumber.
            cevap1.setText(TextUtils.concat(GameUtils.formatNumber(kredi_vergi), " ", oyuncu_sembol, " (", vergi_orani, ")"));
            // Shows the loan total, then the days left on the loan followed by the localized word
            // for "day".
            cevap2.setText(TextUtils.concat(GameUtils.formatNumber(oyuncu_kredi_toplam), " ", oyuncu_sembol, " (", oyuncu_kredi_gun, " ", left_day, ")"));

            // The order of the answer fields does not follow the order in which the preferences
            // were read. cevap3 shows the men value and cevap4 shows the drill value, so that each
            // answer lines up with the label text set above it.
            cevap3.setText(TextUtils.concat(formatDaysLeft(sys_izin_adamlar)));
            cevap4.setText(TextUtils.concat(formatDaysLeft(sys_izin_tatbikat)));
            cevap5.setText(TextUtils.concat(formatDaysLeft(sys_izin_siber)));
            cevap6.setText(TextUtils.concat(formatDaysLeft(sys_izin_ucak)));
            cevap7.setText(TextUtils.concat(formatDaysLeft(sys_izin_kara)));
            cevap8.setText(TextUtils.concat(formatDaysLeft(sys_izin_suikast)));
            cevap9.setText(TextUtils.concat(formatDaysLeft(sys_izin_balistik)));
            cevap10.setText(TextUtils.concat(formatDaysLeft(sys_izin_konsolos)));
            cevap11.setText(TextUtils.concat(formatDaysLeft(sys_izin_dostluk)));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tek bir işlem onayında istenmeyen çift işlem önlemi
                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 240) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // The dialog is shown only after every text and listener has been set. An exception
            // raised earlier skips this call entirely.
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The back key never closes the screen directly. It always opens the pause menu instead.
     */
    @Override
    public void onBackPressed() {
        showPauseMenu();
    }

    /**
     * Dispatches on the id of the tapped view. Each branch first applies a 400 ms debounce, then
     * runs its action inside its own try block, so a failure is logged and is never thrown back to
     * the framework. Ids that do not match any branch do nothing.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.xml_oyunekranBIRIMAL) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                // If another tap on any button happened less than 400 ms ago, this tap is ignored.
                // Otherwise the timestamp is recorded before the action runs, which means a failed
                // action still starts the window.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE);

                // "bm_durum" is a string of fields separated by '#'. The default marks the state
                // as "YOK" with all other fields set to zero, so the block below is never
                // triggered when nothing is stored.
                String buraya = settings.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_durum_1 = GameUtils.getPart(buraya, 0);
                String bm_durum_3 = GameUtils.getPart(buraya, 2);
                // While field 0 is "DEVAM" and field 2 is "2", opening Activity_ekle is blocked
                // and a lock notice is shown instead.
                if (bm_durum_1.equals("DEVAM") && bm_durum_3.equals("2")) {
                    SpannableString writemobile = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);
                    new InfoDialog(this, getResources()).show(true, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{writemobile}, R.drawable.bm_kilit);
                    return;
                }
                // The target screen is passed by class name as a string. Renaming that activity
                // would break this call without any compile error.
                GameUtils.openActivity(this, getPackageName(), "Activity_ekle");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranEKONOMI) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showEconomyDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranARASTIRMA) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranHUKUMET) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showStateMenuDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGUVENLIK) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showSecurityDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranVERSIYONPRE) { // Premium geç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                new InfoDialog(this, getResources()).showPremium();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranULKELER) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showOperationPopup();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranAJANMERKEZ) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi

            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            // Kritik kontroller: Teknoloji, BM özel durumu

            try {
                // The comment says this file is created or opened. Reading from it here does not
                // write anything to it.
                SharedPreferences settings = getSharedPreferences("dat60175322", MODE_PRIVATE); // dosyayı oluşturur veya açar

                // "teknik_seviye2" holds ten flags separated by '#'. Only flag 0 is checked here.
                String karar_teknoloji = settings.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");

                String bm_durum = settings.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_durum_1 = GameUtils.getPart(bm_durum, 0);
                String bm_durum_2 = GameUtils.getPart(bm_durum, 2);
                // Here the blocking value for field 2 is "3", whereas the unit-purchase branch
                // blocks on "2". A single state of this field therefore never blocks both branches
                // at once.
                if (bm_durum_1.equals("DEVAM") && bm_durum_2.equals("3")) {
                    SpannableString writemobile = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);
                    new InfoDialog(this, getResources()).show(true, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{writemobile}, R.drawable.bm_kilit);
                    return;
                }

                // istihbarat-casus teknolojisi açıksa casus ekranına git
                if (GameUtils.getPart(karar_teknoloji, 0).equals("1")) { // istihbarat temeli
                    GameUtils.openActivity(this, getPackageName(), "Activity_casus_ekle");
                } else {

                    // istihbarat-casus teknolojisi yetersiz mesajı
                    String text = getResources().getString(R.string.teknik_sayfa_e3) + "!!!";
                    StyleableToast.makeText(this, text + "\n\n" + getResources().getString(R.string.teknik_sayfa_e4) + getResources().getString(R.string.teknik_az_casus1), 0, R.style.alertFONT_HATA).show();
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranVIDEO) {

            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // When the rewarded ad has not loaded yet, bannerAd is null and the player sees a
                // "please wait" toast instead.
                if (bannerAd != null) {
                    bannerAd.show(Activity_oyun_ekran.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Kullanıcı ödülü kazandı! Şimdi burada ne yapacağımızı belirliyoruz.
                            try {
                                // The reward is a random amount between 65000 and 300000 (bounds
                                // as passed to randomInt). It is multiplied by 5 when
                                // versionInfo[0] is "PREMIUM", so a premium player can receive up
                                // to 1,500,000.
                                int go_level = 1;
                                if (GameUtils.versionInfo[0].equals("PREMIUM"))
                                    go_level = 5; // 5 kat
                                // The multiplication is done in int before being widened to long.
                                // Its largest result is 300000 × 5 = 1,500,000, which fits easily
                                // within int.
                                long final_money = (GameUtils.randomInt(65000, 300000)) * go_level;

                                // The amount is added to "oyuncu_toplam_para" as a string. This
                                // happens before the message is shown, so if showing the message
                                // fails, the money has already been credited.
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(final_money));
                                String combined = "(" + go_level + "x) " + getResources().getString(R.string.video_reklam_kazan1) + "\n" + GameUtils.formatNumber(String.valueOf(final_money)) + " " + currencySymbol;

                                showEvent(Activity_oyun_ekran.this, combined, R.drawable.video_kasa);

                                // After the reward is given, the video button is hidden until the
                                // next end of day shows it again.
                                economyButton.setVisibility(View.GONE);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });
                } else {
                    GameUtils.showToast(Activity_oyun_ekran.this, "#34A853", getResources().getString(R.string.video_bekle) + "...");
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranDEVLET1) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // Opening Activity_kurulus_ekran requires versionInfo[0] to be "PREMIUM". Every
                // other version gets the premium offer dialog.
                if (GameUtils.versionInfo[0].equals("PREMIUM")) {
                    try {
                        GameUtils.openActivity(this, getPackageName(), "Activity_kurulus_ekran");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    try {
                        new InfoDialog(this, getResources()).showPremium();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranDEVLET2) { // BM işlemleri aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // The UN screen follows the same gate: "PREMIUM" opens Activity_bm, and any other
                // version gets the premium offer.
                if (GameUtils.versionInfo[0].equals("PREMIUM")) {
                    try {
                        GameUtils.openActivity(this, getPackageName(), "Activity_bm");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    try {
                        new InfoDialog(this, getResources()).showPremium();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranRAPORLAR) { // Rapor ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_istatistik");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranPUANLAR) { // Puan durumu ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_puan_durumu");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGOREVLER) { // Görev ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_gorev");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranAYARLAR) { // Oyun pause durum (küçük tuş)
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showPauseMenu();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranHBR) { // Haber ekranını aç
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showWorldNewsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranWORLD) {
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_harita");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranIZINLER) { // Kullanıcı bilgileri ve izinleri
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                showPermissionsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }

        //*************************************************************************************************************************
        else if (view.getId() == R.id.xml_oyunekranGUNBITIR) { // GÜN BİTİR BUTONU.
            // Tek bir işlem onayında istenmeyen çift işlem önlemi
            try {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            try {
                // The end-day button is disabled and dimmed before the event thread starts. This
                // stops a second day from being started while the first is still being processed.
                // The code shown here never re-enables it.
                endDayButton.setEnabled(false);
                endDayButton.setAlpha((float) 0.4);
                startEventThread();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LITE sürümde rastgele geçiş reklamı
            try {
                // In the LITE version an interstitial ad is shown when a roll from 1 to 100 is
                // above 76. Assuming both bounds are inclusive, that is about 24% of days.
                if (GameUtils.versionInfo[0].equals("LITE")) {
                    int rnd_sayisi = (GameUtils.randomInt(1, 100));
                    if (rnd_sayisi > 76) {
                        // The interstitial is skipped when imageLoader has not been loaded.
                        if (imageLoader != null)
                            imageLoader.show(Activity_oyun_ekran.this);
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The video button becomes visible again only if a rewarded ad is loaded. When a
                // roll from 1 to 100 is above 92, roughly 8% of the time, it also shakes.
                if (bannerAd != null) {
                    economyButton.setVisibility(View.VISIBLE);
                    int rnd_sayisi_1 = (GameUtils.randomInt(1, 100));
                    if (rnd_sayisi_1 > 92) {
                        Animation animasyon = AnimationUtils.loadAnimation(this, R.anim.animasyon_titreme);
                        economyButton.startAnimation(animasyon);
                    }
                } else {
                    // Without a loaded ad the video button is hidden, which ensures it is never
                    // tappable when there is no ad to play.
                    economyButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        }
        //*************************************************************************************************************************
        return;
    }
}
