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
    public String currencySymbol = "$";
    public Button actionButton;

    /**
     * Builds and shows a full-screen dialog with four production slots. Each slot shows its
     * current count out of 10, its product price and a progress bar, and has a confirm button that
     * starts a purchase for that slot. Any failure during setup is logged, and the dialog is not
     * shown.
     */
    private void showProductionDialog() {
        try {
            // Each product code's position matches the slot index passed to runPurchaseUnit and
            // the price label it fills. Reordering this array changes which product each button
            // buys and which price it shows.
            final String productCodes[] = new String[]{"42252944", "58374717", "89741439", "91884332"};

            final Dialog Info_Dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            Info_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Info_Dialog.setContentView(R.layout.custom_kurulus_uret);
            Info_Dialog.setCancelable(true);
            // The transparent window background lets the custom layout's own shape show without
            // the default dialog frame. requireNonNull throws here if the dialog has no window,
            // and the outer catch then logs the error, so the dialog is never shown.
            Objects.requireNonNull(Info_Dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            ImageButton btn_kapat = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            final ImageButton btn_onay1 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            final ImageButton btn_onay2 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            final ImageButton btn_onay3 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            final ImageButton btn_onay4 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay4);


            TextView text_deger_ust = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView text_deger_info = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView text_deger_ad1 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView text_deger_ad2 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView text_deger_ad3 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView text_deger_ad4 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad4);

            final TextView text_deger_fiyat1 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            final TextView text_deger_fiyat2 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            final TextView text_deger_fiyat3 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            final TextView text_deger_fiyat4 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);

            final ProgressBar progress1 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress1);
            final ProgressBar progress2 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress2);
            final ProgressBar progress3 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress3);
            final ProgressBar progress4 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress4);


            // The org detail value is split into four segments, read in order as the counts for
            // slots 1 to 4. These counts drive the button states, the labels and the progress bars
            // below, so all three must use the same index per slot.
            final String sonuc1 = GameUtils.splitData(getOrgDetailKey(Activity_kurulus_ekran.this, 1), 4);
            final String ccc1 = GameUtils.getSegment(sonuc1, 0);
            final String ccc2 = GameUtils.getSegment(sonuc1, 1);
            final String ccc3 = GameUtils.getSegment(sonuc1, 2);
            final String ccc4 = GameUtils.getSegment(sonuc1, 3);

            try {
                // A slot is disabled once its count reaches 10, the same cap shown as "10 / n" in
                // the labels below. All four checks share one try block, so a non-numeric segment
                // stops the remaining checks and leaves those buttons in their layout default
                // state.
                if (Integer.parseInt(ccc1) >= 10) {
                    btn_onay1.setEnabled(false);
                    btn_onay1.setAlpha(0.4f);
                } else {
                    btn_onay1.setEnabled(true);
                    btn_onay1.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc2) >= 10) {
                    btn_onay2.setEnabled(false);
                    btn_onay2.setAlpha(0.4f);
                } else {
                    btn_onay2.setEnabled(true);
                    btn_onay2.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc3) >= 10) {
                    btn_onay3.setEnabled(false);
                    btn_onay3.setAlpha(0.4f);
                } else {
                    btn_onay3.setEnabled(true);
                    btn_onay3.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc4) >= 10) {
                    btn_onay4.setEnabled(false);
                    btn_onay4.setAlpha(0.4f);
                } else {
                    btn_onay4.setEnabled(true);
                    btn_onay4.setAlpha(1.0f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                SpannableString tex00 = GameUtils.createStyledText(getResources().getString(R.string.kurulus2495725871_uret_sec), "#00477e", 1f);
                SpannableString tex31 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info1) + "\n", "#000000", 0.80f);
                SpannableString tex32 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info2) + "\n", "#000000", 0.80f);
                SpannableString tex33 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info3), "#000000", 0.80f);

                tex00.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tex00.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex31.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex31.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex32.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex32.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex33.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex33.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The header is centred and the three bullet lines keep normal alignment. Each
                // span covers its whole string, and each bullet but the last ends with a newline
                // so they stack as separate paragraphs.
                text_deger_ust.setText(TextUtils.concat(tex00));
                text_deger_info.setText(TextUtils.concat(tex31, tex32, tex33));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            
            // Labels, prices and progress share one try block. If any segment is not a number, the
            // exception stops everything after that point, so some slots can keep their layout
            // defaults while earlier ones are already filled.
            try {
                text_deger_ad1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n1), " (10 / " + ccc1 + ")"));
                text_deger_ad2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n2), " (10 / " + ccc2 + ")"));
                text_deger_ad3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n3), " (10 / " + ccc3 + ")"));
                text_deger_ad4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n4), " (10 / " + ccc4 + ")"));


                text_deger_fiyat1.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[0])," ", currencySymbol));
                text_deger_fiyat2.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[1])," ", currencySymbol));
                text_deger_fiyat3.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[2])," ", currencySymbol));
                text_deger_fiyat4.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[3])," ", currencySymbol));

                // Counts are scaled by 10, so a count of 10 fills a 0–100 bar; this assumes the
                // layout's bar max is 100. Example: a count of 7 gives progress 70. A count above
                // 10 sets a value past the max, which ProgressBar clamps to the max.
                progress1.setProgress(Integer.parseInt(ccc1) * 10);
                progress2.setProgress(Integer.parseInt(ccc2) * 10);
                progress3.setProgress(Integer.parseInt(ccc3) * 10);
                progress4.setProgress(Integer.parseInt(ccc4) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Closing only dismisses the dialog and starts no purchase. Because the dialog is
            // cancelable, back or an outside tap closes it the same way.
            btn_kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Info_Dialog.dismiss();
                }
            });


            btn_onay1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        // ignore repeated taps within 500 ms
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        // The time is recorded before the purchase runs, so a purchase that throws
                        // still counts as a click for the debounce.
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // The arguments 4 and 2 are the same for every slot; only the slot index
                        // and product code change between buttons. The dialog is passed in so the
                        // purchase flow can act on it.
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 0, productCodes[0], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            btn_onay2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 1, productCodes[1], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });


            btn_onay3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 2, productCodes[2], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });


            btn_onay4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 3, productCodes[3], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            Info_Dialog.show();

        } catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

}
