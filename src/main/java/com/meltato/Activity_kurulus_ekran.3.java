package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;
import java.util.Objects;

/**
 * This screen handles organisation membership and bank transfers. All preference reads and writes
 * go through the "dat60175322" file.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public Button actionButton;
    public String SYM = "$";

    private static final String MESSAGE_COLOR_ACCENT = "#a6001a";

    /**
     * This builds the dialog offering five fixed bank transfer amounts. Every step is wrapped so
     * that an error is logged instead of closing the screen.
     */
    private void showBankDialog() {
        try {
            // The amounts are kept as digit strings. The same entry is formatted for the label and
            // passed unchanged to runBankTransfer, so the label and the transfer always use the
            // same value.
            final String[] tutarlar = {"10000000", "30000000", "50000000", "70000000", "100000000"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_banka);
            // With the dialog cancellable, back or an outside tap closes it without any transfer
            // or application.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView banka_info = dialog.findViewById(R.id.custom_kuru_banka45189_ust);
            Button b1 = dialog.findViewById(R.id.custom_kuru_banka45189_btn1);
            Button b2 = dialog.findViewById(R.id.custom_kuru_banka45189_btn2);
            Button b3 = dialog.findViewById(R.id.custom_kuru_banka45189_btn3);
            Button b4 = dialog.findViewById(R.id.custom_kuru_banka45189_btn4);
            Button b5 = dialog.findViewById(R.id.custom_kuru_banka45189_btn5);
            try {
                // A failure while building any label skips all the remaining labels. The click
                // listeners below are still attached.
                banka_info.setText(TextUtils.concat(
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u1) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u2) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u3), "#000000", 0.9f)));

                // The prefix line s1 is shared by all five buttons. Each button then adds its own
                // amount in the accent colour.
                SpannableString s1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_aktar1) + "\n", "#000000", 0.9f);
                SpannableString s2 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[0]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s3 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[1]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s4 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[2]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s5 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[3]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s6 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[4]) + " " + SYM + "", "#a6001a", 0.9f);

                b1.setText(TextUtils.concat(s1, s2));
                b2.setText(TextUtils.concat(s1, s3));
                b3.setText(TextUtils.concat(s1, s4));
                b4.setText(TextUtils.concat(s1, s5));
                b5.setText(TextUtils.concat(s1, s6));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Each button ignores taps that come within 500 ms of the previous one
            b1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        // The dialog is passed along so that the transfer routine can decide
                        // whether to close it. This listener itself never dismisses it.
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[0], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[1], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[2], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[3], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[4], dialog);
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
     * This builds the dialog for applying to one of two organisations. Each button shows its
     * chance and fee, and is locked while an application cooldown is running.
     */
    private void showApplicationDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_basvuru);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView baslik = dialog.findViewById(R.id.custom_basvuru64956257_text);
            ImageButton state2 = dialog.findViewById(R.id.custom_basvuru64956257_btn_foto1);
            ImageButton state3 = dialog.findViewById(R.id.custom_basvuru64956257_btn_foto2);
            Button btn1 = dialog.findViewById(R.id.custom_basvuru64956257_btn_uygula1);
            Button btn2 = dialog.findViewById(R.id.custom_basvuru64956257_btn_uygula2);
            try {
                baslik.setText(TextUtils.concat(
                        GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_basvuru51_info1) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_basvuru51_info2), "#000000", 0.9f)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The data file and key names must match those used by savePreferenceFor and the rest
            // of the game, or the values here read as their defaults.
            SharedPreferences belirtec = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // The detail record is a '#'-separated list. Only field 0, the acceptance chance in
            // percent, is read here.
            String kurulus_egilim1 = belirtec.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String kurulus_egilim2 = belirtec.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

            // The first field of each detail record is the acceptance chance in percent
            String basvur1 = String.valueOf(GameUtils.splitField(kurulus_egilim1, 0)), basvur2 = String.valueOf(GameUtils.splitField(kurulus_egilim2, 0));
            // The fee for each organisation is its acceptance chance times a fixed multiplier. For
            // example, a chance of 40 gives 40 × 2276894 = 91075760 for the first organisation and
            // 40 × 3846421 = 153856840 for the second. A higher chance therefore always costs
            // more.
            long ewr = 2276894L;
            // This is parsed outside the inner try blocks. A detail record whose first field is
            // not a whole number throws here, the outer catch logs it, and the dialog is never
            // shown. The stored default record starts with "0", which gives a fee of 0 and a
            // chance of 0.
            long ewr1 = Long.parseLong(basvur1) * ewr;

            long ewr2 = 3846421L;
            long ewr3 = Long.parseLong(basvur2) * ewr2;

            // Loading the images and building the labels share one try. A failure here leaves the
            // buttons with their layout text but still wires their listeners below.
            try {
                ((RequestBuilder) Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(state2);
                ((RequestBuilder) Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(state3);

                SpannableString orgResList1 = GameUtils.coloredText(getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                SpannableString orgResList2 = GameUtils.coloredText(getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);

                SpannableString basvurum1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + basvur1 + ")\n", "#000000", 0.9f);
                SpannableString basvurum2 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + basvur2 + ")\n", "#000000", 0.9f);

                SpannableString ucret1 = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(ewr1)) + " " + SYM, "#a6001a", 0.9f);
                SpannableString ucret2 = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(ewr3)) + " " + SYM, "#a6001a", 0.9f);

                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Each alignment span covers its whole
                // string and does not grow if text is inserted at either end.
                orgResList1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, orgResList1.length(), 33);
                orgResList2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, orgResList2.length(), 33);

                basvurum1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, basvurum1.length(), 33);
                basvurum2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, basvurum2.length(), 33);

                // ALIGN_OPPOSITE places the fee on the trailing side, under the centred name and
                // chance lines.
                ucret1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ucret1.length(), 33);
                ucret2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ucret2.length(), 33);

                // The button text is the organisation name, the apply line with its chance, and
                // then the fee. Each part ends with a newline except the fee.
                btn1.setText(TextUtils.concat(orgResList1, basvurum1, ucret1));
                btn2.setText(TextUtils.concat(orgResList2, basvurum2, ucret2));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // A non-numeric stored count throws inside this try. The buttons then keep their
                // enabled state and fee labels, and the error is logged.
                String kalan_basvuru_toplamgun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("sys_kalan_basvur", "0");
                // A missing or zero remaining-day count enables both buttons. Any positive count
                // disables both and replaces their fee text with the remaining days. The disabled
                // text therefore never shows the fee or the chance.
                if (Integer.parseInt(kalan_basvuru_toplamgun) <= 0) {
                    btn1.setEnabled(true);
                    btn1.setAlpha(1.0f);
                    btn2.setEnabled(true);
                    btn2.setAlpha(1.0f);
                } else {
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                    btn1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalan_basvuru_toplamgun + " " + getResources().getString(R.string.sadece_gun)));
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.4f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalan_basvuru_toplamgun + " " + getResources().getString(R.string.sadece_gun)));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            state2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // These dialog listeners use a 400 ms window, while the bank buttons use
                        // 500 ms.
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SpannableString org_mevki = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                            // Argument 2 gives the leader line and argument 1 gives the member
                            // list. The leaders are centred in red, and the members are
                            // left-aligned in green.
                            SpannableString org_liderler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "NATO", 2) + "\n", "#a6001a", 0.9f);
                            SpannableString org_uyeler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "NATO", 1) , "#004d33", 0.9f);

                            org_mevki.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_mevki.length(), 33);
                            org_liderler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_liderler.length(), 33);
                            org_uyeler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, org_uyeler.length(), 33);

                            // The info dialog receives the three spans in order: the heading, the
                            // leaders and the members.
                            new InfoDialog(Activity_kurulus_ekran.this, getResources()).show(true, getResources().getString(R.string.birlik_uzun1), new SpannableString[]{org_mevki,org_liderler,org_uyeler}, R.drawable.rees_birlik_nato);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            state3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SpannableString org_mevki = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                            SpannableString org_liderler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "SCO", 2) + "\n", "#a6001a", 0.9f);
                            SpannableString org_uyeler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "SCO", 1) , "#004d33", 0.9f);

                            org_mevki.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_mevki.length(), 33);
                            org_liderler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_liderler.length(), 33);
                            org_uyeler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, org_uyeler.length(), 33);

                            new InfoDialog(Activity_kurulus_ekran.this, getResources()).show(true, getResources().getString(R.string.birlik_uzun2), new SpannableString[]{org_mevki,org_liderler,org_uyeler}, R.drawable.rees_birlik_sangay);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            btn1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences belirteclerim = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String oyuncuparam = belirteclerim.getString("oyuncu_toplam_para", "0");
                            long paraisleme = Long.parseLong(oyuncuparam);
                            // ewr1 was fixed when the dialog was built. A later change to the
                            // detail record does not alter the fee until the dialog is opened
                            // again.
                            paraisleme = paraisleme - ewr1;

                            // The check is strictly greater than zero. A payment that would leave
                            // the balance at exactly 0 is refused the same way as an overdraft,
                            // with the insufficient-balance message. Nothing is saved in that case
                            // and the dialog stays open.
                            if (paraisleme > 0) {
                                // The cooldown of 7 to 15 days and the new balance are both
                                // written before the roll. A failed application is still charged
                                // and still locks both apply buttons.
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(paraisleme));

                                int random1 = GameUtils.randomInt(1, 100);
                                // The roll is compared against the same chance that is shown on
                                // the button. With the default chance of 0, this succeeds only if
                                // the roll can be 0 or below.
                                if (random1 <= Integer.parseInt(basvur1)) {
                                    // Only a successful roll saves the player's organisation.
                                    // Saving it overwrites any organisation stored earlier.
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_kurulus", "NATO");
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);
                                } else {
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);
                                }

                                // The main screen is refreshed before the dialog is dismissed, so
                                // the new balance and organisation appear at once.
                                refreshOrganizationView(Activity_kurulus_ekran.this);
                                dialog.dismiss();
                            } else
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, MESSAGE_COLOR_ACCENT, getResources().getString(R.string.yetersiz_bakiye));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences belirteclerim = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String oyuncuparam = belirteclerim.getString("oyuncu_toplam_para", "0");
                            long paraisleme = Long.parseLong(oyuncuparam);
                            // This does the same as the first apply button, using the second
                            // record's fee and chance, and it saves "SCO" on success.
                            paraisleme = paraisleme - ewr3;
                            if (paraisleme > 0) {
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(paraisleme));

                                int random1 = GameUtils.randomInt(1, 100);
                                if (random1 <= Integer.parseInt(basvur2)) {
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_kurulus", "SCO");
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);
                                } else {
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);
                                }

                                refreshOrganizationView(Activity_kurulus_ekran.this);
                                dialog.dismiss();
                            } else
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, MESSAGE_COLOR_ACCENT, getResources().getString(R.string.yetersiz_bakiye));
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
}
