package com.meltato;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    //Global değişkenler--------------------------------------------------------------------------
    public Button btn_invest;
    /**
     * This symbol is appended after every price in the dialog.
     */
    public String currencySymbol = "$";
    //--------------------------------------------------------------------------------------------

    //Yatırım diyaloğunu göster
    private void showInvestDialog() {

        try {

            //Tanımlamalar
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_invest);
            // The back key and outside taps can close the dialog, as well as the close button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame. requireNonNull throws if no window exists, and the outer catch
            // then logs it and no dialog is shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton btn_kapat = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);

            ImageButton btn_onay1 = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btn_onay2 = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btn_onay3 = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btn_onay4 = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton btn_onay5 = dialog.findViewById(R.id.spor_destek7126586_btn_onay5);
            ImageButton btn_onay6 = dialog.findViewById(R.id.spor_destek7126586_btn_onay6);
            ImageButton btn_onay7 = dialog.findViewById(R.id.spor_destek7126586_btn_onay7);

            TextView text_info_baslik = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView text_info = dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView text_baslik1 = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView text_baslik2 = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView text_baslik3 = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView text_baslik4 = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView text_baslik5 = dialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView text_baslik6 = dialog.findViewById(R.id.spor_destek7126586_text_ad6);
            TextView text_baslik7 = dialog.findViewById(R.id.spor_destek7126586_text_ad7);

            TextView text_maliyet1 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView text_maliyet2 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView text_maliyet3 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView text_maliyet4 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView text_maliyet5 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
            TextView text_maliyet6 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat6);
            TextView text_maliyet7 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat7);

            ProgressBar pb1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar pb2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar pb3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar pb4 = dialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar pb5 = dialog.findViewById(R.id.spor_destek7126586_progress5);
            ProgressBar pb6 = dialog.findViewById(R.id.spor_destek7126586_progress6);
            ProgressBar pb7 = dialog.findViewById(R.id.spor_destek7126586_progress7);

            //Gereken değişkenleri tanımla
            String levels, level1, level2, level3, level4, level5, level6, level7;
            String key1, key2, key3, key4, key5, key6, key7;

            //Maliyet keyleri
            key1 = "11235626";
            key2 = "21777536";
            key3 = "39386443";
            key4 = "41439346";
            key5 = "58848253";
            key6 = "68581162";
            key7 = "82573817";

            //Levelleri getir
            levels = GameUtils.getData(getOrgDetailKey(this, 1), 3);

            //Levelleri split et ve değerleri değişkenlere gir
            level1 = GameUtils.splitPart(levels, 0);
            // Part indexes run from 0 to 6 in the same order as buttons 1 to 7. Swapping one here
            // would show and gate the wrong row.
            level2 = GameUtils.splitPart(levels, 1);
            level3 = GameUtils.splitPart(levels, 2);
            level4 = GameUtils.splitPart(levels, 3);
            level5 = GameUtils.splitPart(levels, 4);
            level6 = GameUtils.splitPart(levels, 5);
            level7 = GameUtils.splitPart(levels, 6);

            //Maksimum level kontrolü
            try {

                //1.seviye
                if (Integer.parseInt(level1) >= 10) {
                    btn_onay1.setEnabled(false);
                    btn_onay1.setAlpha(0.4f);
                } else {
                    btn_onay1.setEnabled(true);
                    btn_onay1.setAlpha(1.0f);
                }

                //2.seviye
                if (Integer.parseInt(level2) >= 10) {
                    btn_onay2.setEnabled(false);
                    btn_onay2.setAlpha(0.4f);
                } else {
                    btn_onay2.setEnabled(true);
                    btn_onay2.setAlpha(1.0f);
                }

                //3.seviye
                if (Integer.parseInt(level3) >= 10) {
                    btn_onay3.setEnabled(false);
                    btn_onay3.setAlpha(0.4f);
                } else {
                    btn_onay3.setEnabled(true);
                    btn_onay3.setAlpha(1.0f);
                }

                //4.seviye
                if (Integer.parseInt(level4) >= 10) {
                    btn_onay4.setEnabled(false);
                    btn_onay4.setAlpha(0.4f);
                } else {
                    btn_onay4.setEnabled(true);
                    btn_onay4.setAlpha(1.0f);
                }

                //5.seviye
                if (Integer.parseInt(level5) >= 10) {
                    btn_onay5.setEnabled(false);
                    btn_onay5.setAlpha(0.4f);
                } else {
                    btn_onay5.setEnabled(true);
                    btn_onay5.setAlpha(1.0f);
                }

                //6.seviye
                if (Integer.parseInt(level6) >= 10) {
                    btn_onay6.setEnabled(false);
                    btn_onay6.setAlpha(0.4f);
                } else {
                    btn_onay6.setEnabled(true);
                    btn_onay6.setAlpha(1.0f);
                }

                //7.seviye
                if (Integer.parseInt(level7) >= 10) {
                    btn_onay7.setEnabled(false);
                    btn_onay7.setAlpha(0.4f);
                } else {
                    btn_onay7.setEnabled(true);
                    btn_onay7.setAlpha(1.0f);
                }


            } catch (Exception ex) {
                GameUtils.logMessage(ex.getMessage());
            }

            //Başlık ve info metinleri
            try {

                //Başlık yazısını getir değişkene kaydet. Yaziya balik boyutu ver
                SpannableString baslik_s = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_invest_sec), "#00477e", 1.0f);

                StringBuilder info_s_baslik = new StringBuilder();
                // The trailing newline ends the first bullet, so the second bullet starts on its
                // own line when both are joined into text_info.
                info_s_baslik.append("• ").append(getResources().getString(R.string.kurulus2495725871_invest_info1)).append("\n");
                SpannableString info_s = GameUtils.styledText(info_s_baslik.toString(), "#000000", 0.8f);

                StringBuilder goals_s_baslik = new StringBuilder();
                goals_s_baslik.append("• ").append(getResources().getString(R.string.kurulus2495725871_invest_info2));
                SpannableString goals_s = GameUtils.styledText(goals_s_baslik.toString(), "#000000", 0.8f);

                //Başlığı ortaya, bilgileri normal hizala
                AlignmentSpan.Standard start_baslik = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                // The title is centred over its whole length. The bullet text below keeps normal
                // alignment.
                baslik_s.setSpan(start_baslik, 0, baslik_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard start_korku = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
                info_s.setSpan(start_korku, 0, info_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard start_kokren = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
                goals_s.setSpan(start_kokren, 0, goals_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //Text ayarla
                text_info_baslik.setText(TextUtils.concat(baslik_s));
                // Both bullets go into one TextView, with info first and then goals.
                text_info.setText(TextUtils.concat(info_s, goals_s));

            } catch (Exception ex) {
                GameUtils.logMessage(ex.getMessage());
            }

            //Yazı ve butonları doldur
            try {

                //Yazıları ayarla (levellere göre)
                text_baslik1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b1), " (" + "10 / " + level1 + ")"));
                text_baslik2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b2), " (" + "10 / " + level2 + ")"));
                text_baslik3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b3), " (" + "10 / " + level3 + ")"));
                text_baslik4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b4), " (" + "10 / " + level4 + ")"));
                text_baslik5.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b5), " (" + "10 / " + level5 + ")"));
                text_baslik6.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b6), " (" + "10 / " + level6 + ")"));
                text_baslik7.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b7), " (" + "10 / " + level7 + ")"));

                //Birimlerin maliyetlerini ayarla
                String maliyet;

                //Maliyet getir
                maliyet = GameUtils.getCost(key1);

                //Text1
                text_maliyet1.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key2);

                //Text2
                text_maliyet2.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key3);

                //Text3
                text_maliyet3.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key4);

                //Text4
                text_maliyet4.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key5);

                //Text5
                text_maliyet5.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key6);

                //Text6
                text_maliyet6.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key7);

                //Text7
                text_maliyet7.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Gerekli değişkenleri tanımla
                int max_level = 10;

                //Progress seviyelerini ayarla
                pb1.setProgress(Integer.parseInt(level1) * max_level);
                pb2.setProgress(Integer.parseInt(level2) * max_level);
                pb3.setProgress(Integer.parseInt(level3) * max_level);
                pb4.setProgress(Integer.parseInt(level4) * max_level);
                pb5.setProgress(Integer.parseInt(level5) * max_level);
                pb6.setProgress(Integer.parseInt(level6) * max_level);
                pb7.setProgress(Integer.parseInt(level7) * max_level);

            } catch (Exception ex) {
                //Mesajı çıktı
                GameUtils.logMessage(ex.getMessage());
            }

            //Diyalog aktivitelerini ayarla
            try {

                //Kapat butonu
                btn_kapat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //İptal
                        dialog.dismiss();
                    }
                });

                /*Satın alım diyalogları-------------------------------------------------------------*/

                //Satın Alım Onayı 1
                btn_onay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }

                            // The time is stored before the purchase runs, so even a purchase that
                            // throws still starts a new 500 ms window.
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());
                            // The second number is the zero-based slot (0 to 6) and must match the
                            // position in the split level string that level1 came from. The key
                            // passed must be the same one used to show this row's price, or the
                            // price shown and the price charged can differ.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 0, key1, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 2
                btn_onay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }

                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());
                            // Slot 1 pairs with level2 and key2. The other arguments stay the same
                            // as for every other row.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 1, key2, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }

                    }
                });

                //Satın Alım Onayı 3
                btn_onay3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            // Slot 2 pairs with level3 and key3.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 2, key3, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 4
                btn_onay4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            // Slot 3 pairs with level4 and key4.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 3, key4, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 5
                btn_onay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            // Slot 4 pairs with level5 and key5.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 4, key5, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 6
                btn_onay6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            // Slot 5 pairs with level6 and key6.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 5, key6, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 7
                btn_onay7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            // Slot 6 pairs with level7 and key7.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 6, key7, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });
                //-----------------------------------------------------------------------------------

                //Dialogu goster
                dialog.show();

            } catch (Exception ex) {
                //Mesajı çıktı
                GameUtils.logMessage(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

}
