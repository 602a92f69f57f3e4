/*
 * Shows how many shares the player holds in ten public institutions and lets the player exchange
 * shares for money. On creation it applies the saved language, then builds the list from a
 * '#'-separated count string kept in shared preferences, along with the daily tax computed from
 * that same string. Tapping a row opens a dialog whose seek bar picks how many of that row's
 * shares to give up. Confirming adds price times count to the stored money, writes the reduced
 * count back, and rebuilds the list with its scroll position kept. One static timestamp debounces
 * the back button and the row taps together.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_kamu_kurumlar extends AppCompatActivity {

    /**
     * Shared by every click handler and every instance of the activity, so a tap on any of them
     * blocks the others for 500 ms.
     */
    private static long lastClickTime;

    public ImageButton backButton;
    public TextView detailText;
    public ListView institutionList;
    /**
     * Captured just before the list is rebuilt after a sale, and restored inside
     * loadInstitutionList; it stays null until the first sale.
     */
    public Parcelable listState;

    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language, default "en", is pushed into the resources before the layout is
        // inflated, so every string loaded afterwards uses it.
        SharedPreferences preferences = getSharedPreferences("dat60175322", 0);
        String language = preferences.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_kamu_kurumlar);
        backButton = findViewById(R.id.xml_kamukk_geri);
        detailText = findViewById(R.id.xml_kamukk_textdetay);
        institutionList = findViewById(R.id.xml_kamukk_liste);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Drops taps that come too soon after the last accepted one: with the last tap
                    // at 10000 ms, a tap at 10300 gives 300 < 500 and is ignored.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                        return;
                    }
                    // The setter returns its argument, so this assignment stores the same time the
                    // setter already stored.
                    lastClickTime = setLastClickTime(SystemClock.elapsedRealtime());
                    onBackPressed();
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });
        loadInstitutionList();
    }

    /**
     * Reads the holdings again on each call, so it always shows the latest saved counts; it runs
     * from onCreate and again after every confirmed sale.
     */
    private void loadInstitutionList() {
        try {
            // Array order sets the index used for the holdings field, the price table and the list
            // position, so all three must stay aligned.
            final String[] institutionNames = new String[]{
                    getResources().getString(R.string.kamu_ad01),
                    getResources().getString(R.string.kamu_ad02),
                    getResources().getString(R.string.kamu_ad03),
                    getResources().getString(R.string.kamu_ad04),
                    getResources().getString(R.string.kamu_ad05),
                    getResources().getString(R.string.kamu_ad06),
                    getResources().getString(R.string.kamu_ad07),
                    getResources().getString(R.string.kamu_ad08),
                    getResources().getString(R.string.kamu_ad09),
                    getResources().getString(R.string.kamu_ad10)
            };
            SharedPreferences preferences = getSharedPreferences("dat60175322", 0);
            final String currencySymbol = preferences.getString("oyuncu_sembol", "TL");
            // When nothing is saved yet, the default string gives ten zero fields, one per
            // institution.
            final String holdingsText = preferences.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
            long totalTax = GameUtils.calculateDailyTax(holdingsText);
            // The label is drawn in black and the amount in dark green, both at 0.9 relative size,
            // then joined into one styled text.
            SpannableString dailyTaxLabel = GameUtils.coloredText(getResources().getString(R.string.vergi_gunluk), "#000000", Float.valueOf(0.9f));
            SpannableString dailyTaxValue = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(totalTax)) + " " + currencySymbol, "#004d33", Float.valueOf(0.9f));
            detailText.setText(TextUtils.concat(dailyTaxLabel, dailyTaxValue));
            List<HashMap<String, String>> rows = new ArrayList<>();
            // Builds exactly ten rows, indices 0 to 9, so the names array and the holdings string
            // each need ten entries.
            for (int index = 0; index <= 9; index++) {
                HashMap<String, String> row = new HashMap<>();
                row.put("xml_isim", institutionNames[index]);
                // The detail shows the count label, a literal percent sign, then the field at this
                // index, e.g. label + "%" + "3".
                row.put("xml_detay", getResources().getString(R.string.kamu_adet) + "%" + GameUtils.getPart(holdingsText, index));
                rows.add(row);
            }
            // SimpleAdapter copies each row's two map values into the name and detail views of the
            // row layout, matched by key order.
            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), rows, R.layout.kamu_solo, new String[]{"xml_isim", "xml_detay"}, new int[]{R.id.xml_kamu_solo_isim, R.id.xml_kamu_solo_detay});
            institutionList.setAdapter(adapter);
            institutionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        lastClickTime = setLastClickTime(SystemClock.elapsedRealtime());
                        // The tapped position can index the names array directly, because the rows
                        // were added in that same order.
                        showSharePurchaseDialog(index, institutionNames[index]);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            // On the first load listState is null, so the list starts at the top; after a sale the
            // previous scroll position comes back.
            if (listState != null) {
                institutionList.onRestoreInstanceState(listState);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    private void showSharePurchaseDialog(final int index, final String institutionName) {
        try {
            // Prices are stored as strings in the same order as the names and are parsed with
            // Long.parseLong when they are used.
            final String[] sharePrices = new String[]{"300000", "250000", "230000", "170000", "225000", "190000", "250000", "200000", "150000", "100000"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kamu_onay);
            dialog.setCancelable(true);
            // A transparent window background lets only the dialog layout's own drawing show
            // around its content.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView titleText = dialog.findViewById(R.id.xml_kamuu_ag7561_text1);
            TextView infoText = dialog.findViewById(R.id.xml_kamuu_ag7561_text2);
            SeekBar seekBar = dialog.findViewById(R.id.xml_kamuu_ag7561_seek);
            Button confirmButton = dialog.findViewById(R.id.xml_kamuu_ag7561_btn1);
            Button cancelButton = dialog.findViewById(R.id.xml_kamuu_ag7561_btn2);
            SharedPreferences preferences = getSharedPreferences("dat60175322", 0);
            // The money, symbol and holdings are read once when the dialog opens; the confirm
            // handler computes from these values.
            final String totalMoney = preferences.getString("oyuncu_toplam_para", "0");
            final String currencySymbol = preferences.getString("oyuncu_sembol", "TL");
            final String holdingsText = preferences.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
            // A non-numeric field makes parseInt throw, and the outer catch then logs it and shows
            // no dialog.
            final int shareCount = Integer.parseInt(GameUtils.getPart(holdingsText, index));
            try {
                SpannableString titleHint = GameUtils.coloredText(getResources().getString(R.string.kamu_hisse1), "#000000", Float.valueOf(1.0f));
                SpannableString institutionLabel = GameUtils.coloredText(institutionName + "\n", "#00477e", Float.valueOf(1.0f));
                SpannableString priceHint = GameUtils.coloredText(getResources().getString(R.string.kamu_hisse2), "#000000", Float.valueOf(1.0f));
                SpannableString priceValue = GameUtils.coloredText(GameUtils.formatNumber(sharePrices[index]) + " " + currencySymbol, "#004d33", Float.valueOf(1.0f));
                titleText.setText(TextUtils.concat(titleHint, institutionLabel, priceHint, priceValue));
            } catch (Exception ex) {
                titleText.setText("");
            }
            // With no shares held there is nothing to give up, so the confirm button is disabled
            // and dimmed.
            if (shareCount <= 0) {
                confirmButton.setEnabled(false);
                confirmButton.setAlpha(0.4f);
            } else {
                confirmButton.setEnabled(true);
                confirmButton.setAlpha(1.0f);
            }
            final String selectedLabel = getResources().getString(R.string.savas_secilen);
            final String moneyLabel = getResources().getString(R.string.maden_para);
            // Shows a zero selection and a zero amount until the seek bar first moves.
            infoText.setText(selectedLabel + "%0\n" + moneyLabel + "0 " + currencySymbol);
            // The seek bar range is 0 to shareCount, so a selection can never exceed the shares
            // held.
            seekBar.setMax(shareCount);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        long price = Long.parseLong(sharePrices[index]);
                        // For example, index 1 at 250000 with progress 4 gives 1000000, shown with
                        // the currency symbol.
                        long totalCost = price * seekBar.getProgress();
                        String summary = selectedLabel + "%" + seekBar.getProgress() + "\n" + moneyLabel + GameUtils.formatNumber(String.valueOf(totalCost)) + " " + currencySymbol;
                        infoText.setText(summary);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A zero selection changes nothing and shows the error toast instead.
                        if (seekBar.getProgress() > 0) {
                            long price = Long.parseLong(sharePrices[index]);
                            long totalCost = price * seekBar.getProgress();
                            // Traced: money 1000000, price 250000 and progress 3 give a cost of
                            // 750000 and new money of 1750000; with 5 shares held, 2 remain.
                            long updatedMoney = Long.parseLong(totalMoney) + totalCost;
                            int updatedQuantity = shareCount - seekBar.getProgress();
                            // Only the field at this index is replaced in the '#'-separated
                            // string; the other nine counts are kept as read.
                            String updatedHoldings = GameUtils.replacePart(holdingsText, "#", index, String.valueOf(updatedQuantity));
                            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                            editor.putString("oyuncu_toplam_para", String.valueOf(updatedMoney));
                            editor.putString("kamu_kurum_durumlar", updatedHoldings);
                            // apply updates the in-memory preferences at once, so the
                            // loadInstitutionList call below already reads the new counts.
                            editor.apply();
                            // The scroll position is saved before dismissing and rebuilding, so
                            // the new adapter does not jump back to the top.
                            listState = institutionList.onSaveInstanceState();
                            dialog.dismiss();
                            loadInstitutionList();
                            showToast(getResources().getString(R.string.kara_para1) + "\n" + GameUtils.formatNumber(String.valueOf(totalCost)) + " " + currencySymbol, R.drawable.resim_uygun);
                        } else {
                            showToast(getResources().getString(R.string.kamu_toast), R.drawable.resim_hata);
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds a custom toast with an icon and a message: Glide loads the given drawable with a
     * cross-fade and falls back to the error image if loading fails, and the toast is placed at
     * the bottom centre, 20 pixels up, for the short duration.
     */
    private void showToast(String message, int imageResId) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView icon = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this).load(imageResId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(icon);
            text.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Static accessor for the shared debounce time that the click handlers compare against.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static long setLastClickTime(long value) {
        lastClickTime = value;
        return value;
    }

    /**
     * Static wrappers that run the private dialog, list-reload and toast methods on the given
     * activity instance.
     */
    public static void showSharePurchaseDialogFor(Activity_kamu_kurumlar activity, int index, String institutionName) {
        activity.showSharePurchaseDialog(index, institutionName);
    }

    public static void refreshInstitutionList(Activity_kamu_kurumlar activity) {
        activity.loadInstitutionList();
    }

    public static void showToastFromActivity(Activity_kamu_kurumlar activity, String message, int imageResId) {
        activity.showToast(message, imageResId);
    }

}
