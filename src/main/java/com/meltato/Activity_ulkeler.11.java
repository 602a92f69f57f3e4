package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener
{
    //Ortak Tanimlamalar
    public ImageButton imageButton;
    public TextView titleView;
    public LinearLayout contentLayout;
    public Button secondaryButton;
    public Button primaryButton;

    //Tiklama ZAMAN Kontrol Degisken
    private static long lastClickTime = 0L;

    /**
     * countryIndex selects the "oyunULKE" record that the mine dialog reads and writes.
     */
    public String countryCode="AL"; public int countryIndex;

    public static String callGetCountryName(Activity_ulkeler activity, int index) {
        return activity.getCountryName(index);
    }

    private void showWarStatusDialog(SpannableString... lines) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_savas_durum);
            // The dialog cannot be closed with Back or an outside touch. It closes only through
            // its back button.
            dialog.setCancelable(false);
            Button backButton = (Button) dialog.findViewById(R.id.xml_savas_durum_geri);
            ((TextView) dialog.findViewById(R.id.xml_savas_durum_bilgi)).setText(TextUtils.concat(lines));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignore repeated taps within 640 ms
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        // The time is recorded before dismissing, so a second quick tap returns
                        // early instead of dismissing again.
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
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

    public static void callShowCountryDetails(Activity_ulkeler activity) {
        activity.showCountryDetails();
    }

    // Grants a random amount of a random state document and shows it in a toast
    private void showCyberDocumentReward() {
        try {
            String[] documentNames = {getResources().getString(R.string.siber_zep_belge_ee1),
                    getResources().getString(R.string.siber_zep_belge_ee2),
                    getResources().getString(R.string.siber_zep_belge_ee3)};
            int[] documentImages = {R.drawable.belgeler_p1,
                    R.drawable.belgeler_p2,
                    R.drawable.belgeler_p3};
            SpannableString title = GameUtils.coloredText(getResources()
                    .getString(R.string.siber_zep_belge_a1), "#633517", 1.1F);
            SpannableString message = GameUtils.coloredText(getResources()
                    .getString(R.string.siber_zep_belge_a2), "#000000", 0.9F);
            // The document type indexes both documentNames and documentImages, and it is also the
            // '#' field in "devlet_belgeler". Those three must stay aligned.
            int documentType = GameUtils.randomInt(0, 2);
            SpannableString reward;
            int amount;
            // Each type has its own amount range and colour. Type 0 gives 3 to 7 copies, type 1
            // gives 2 to 4, and type 2 gives 1 to 3.
            if (documentType == 0) {
                amount = GameUtils.randomInt(3, 7);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#317f43", 0.9F);
            } else if (documentType == 1) {
                amount = GameUtils.randomInt(2, 4);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#154889", 0.9F);
            } else if (documentType == 2) {
                amount = GameUtils.randomInt(1, 3);
                reward = GameUtils.coloredText(documentNames[documentType] + " (" + amount + "x)", "#a6001a", 0.9F);
            } else {
                reward = GameUtils.coloredText(documentNames[documentType] + " (0x)", "#317f43", 0.9F);
                amount = 0;
            }
            // The stored value is three '#' separated counters and defaults to "0#0#0". Only the
            // chosen counter is increased. For example, "2#0#1" with 4 of type 0 becomes "6#0#1".
            String documents = getSharedPreferences("dat60175322", Context.MODE_PRIVATE)
                    .getString("devlet_belgeler", "0#0#0");
            // The reward is saved before the toast is built, so a failure while showing it does
            // not lose the documents.
            putPreference("devlet_belgeler",
                    GameUtils.replacePart(documents, "#", documentType,
                            String.valueOf(Integer.parseInt(GameUtils.getField(documents, documentType)) + amount)));
            View toastView = getLayoutInflater()
                    .inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));
            ImageView logoView = (ImageView) toastView.findViewById(R.id.atx_siber5532_logo);
            TextView textView = (TextView) toastView.findViewById(R.id.atx_siber5532_text);
            ((RequestBuilder) Glide.with(this).load(documentImages[documentType]).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)).into(logoView);
            textView.setText(TextUtils.concat(title, "\n", message, reward));
            Toast toast = new Toast(this);
            toast.setView(toastView);
            // The toast uses a custom view placed at the bottom centre, 20 pixels up from the
            // edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static void callUpdateCountryList(Activity_ulkeler activity) {
        activity.updateCountryList();
    }

    // Dialog for buying mine output of the selected country
    private void showMineDialog() {
        try {
            //Maden birim fiyatlari
            final String[] unitPrices = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            final ImageView mineImage = (ImageView) dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner mineSpinner = (Spinner) dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar amountBar = (SeekBar) dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView detailView = (TextView) dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView priceView = (TextView) dialog.findViewById(R.id.xml_maden_stat_fiyat);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button sendButton = (Button) dialog.findViewById(R.id.xml_maden_stat_gonder);
            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final String currencySymbol = prefs.getString("oyuncu_sembol", "TL");
            // Field 29 of the country record holds the mine counts, separated by '-'
            String mineData = GameUtils.getField(prefs.getString("oyunULKE" + countryIndex, ""), 29);
            // A fixed 10 slots are used, one per mine name. If the stored field has fewer parts,
            // what getSubField returns for them decides the shown count.
            final String[] mineCounts = new String[10];
            for (int index = 0; index < mineCounts.length; index++) {
                mineCounts[index] = GameUtils.getSubField(mineData, index);
            }
            final String[] mineNames = {getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02),
                    getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04),
                    getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06),
                    getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08),
                    getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};
            String[] spinnerItems = new String[mineNames.length];
            for (int index = 0; index < spinnerItems.length; index++) {
                spinnerItems[index] = mineNames[index] + " ( " + mineCounts[index] + " )";
            }
            try {
                // The price area starts at 0 selected and 0 cost until the bar moves.
                priceView.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0", "\n",
                        getResources().getString(R.string.maliyet) + "0 " + currencySymbol));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    spinnerItems);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            mineSpinner.setAdapter(adapter);
            mineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The bar max is set to 0 before the reset and the new max. This way the
                        // progress is cleared for the newly selected mine and cannot carry over a
                        // value above that mine's count.
                        amountBar.setMax(0);
                        amountBar.setProgress(0);
                        // The max equals the country's count for this mine, so the user can never
                        // select more than is available. A non-numeric count throws here and is
                        // only logged.
                        amountBar.setMax(Integer.parseInt(mineCounts[position]));
                        // A mine with a zero count hides the bar, the send button and the price,
                        // and shows a "none" text instead.
                        if (Integer.parseInt(mineCounts[position]) > 0) {
                            amountBar.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.VISIBLE);
                            priceView.setVisibility(View.VISIBLE);
                            detailView.setTextColor(Color.parseColor("#004d33"));
                            detailView.setText(TextUtils.concat(mineNames[position], "\n",
                                    Activity_ulkeler.this.getResources().getString(R.string.maden_birim_fiyat),
                                    GameUtils.formatNumber(unitPrices[position]), " ", currencySymbol));
                        } else {
                            amountBar.setVisibility(View.GONE);
                            sendButton.setVisibility(View.GONE);
                            priceView.setVisibility(View.GONE);
                            detailView.setTextColor(Color.parseColor("#a6001a"));
                            detailView.setText(Activity_ulkeler.this.getResources().getString(R.string.maden_yok));
                        }
                        // The drawable is looked up by name, "maden_res1" to "maden_res10", so the
                        // drawable numbering must match the spinner order.
                        int imageId = Activity_ulkeler.this.getResources()
                                .getIdentifier("maden_res" + (position + 1), "drawable",
                                        Activity_ulkeler.this.getPackageName());
                        ((RequestBuilder) Glide.with(Activity_ulkeler.this).load(imageId).transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)).into(mineImage);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            amountBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Send is enabled only while at least one unit is selected. At 0 it is
                        // disabled and dimmed to 40% opacity.
                        if (seekBar.getProgress() > 0) {
                            sendButton.setEnabled(true);
                            sendButton.setAlpha(1.0F);
                        } else {
                            sendButton.setEnabled(false);
                            sendButton.setAlpha(0.4F);
                        }
                        int position = mineSpinner.getSelectedItemPosition();
                        // Cost uses long arithmetic so that a large unit price times the selected
                        // amount does not wrap around as an int would. For example, 9218 per unit
                        // times 500 units gives 4,609,000.
                        long cost = Long.parseLong(unitPrices[position]) * seekBar.getProgress();
                        String selectedText = Activity_ulkeler.this.getResources()
                                .getString(R.string.savas_secilen) + seekBar.getProgress();
                        String costText = Activity_ulkeler.this.getResources()
                                .getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(cost))
                                + " " + currencySymbol;
                        priceView.setText(TextUtils.concat(selectedText, "\n", costText));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640L) {
                            return;
                        }
                        Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                        int position = mineSpinner.getSelectedItemPosition();
                        int progress = amountBar.getProgress();
                        long unitPrice = Long.parseLong(unitPrices[position]);
                        long amount = progress;
                        // Preference keys for mines are numbered from 1, so spinner position 0
                        // maps to "maden_miktar1".
                        int mineNo = position + 1;
                        SharedPreferences sharedPrefs = Activity_ulkeler.this.getSharedPreferences("dat60175322",
                                Context.MODE_PRIVATE);
                        String stock = sharedPrefs.getString("maden_miktar" + mineNo, "0");
                        String money = sharedPrefs.getString("oyuncu_toplam_para", "0");
                        String countryData = sharedPrefs.getString("oyunULKE" + Activity_ulkeler.this.countryIndex, "");
                        String mineField = GameUtils.getField(countryData, 29);
                        // The available count is read again from the stored record at send time,
                        // not taken from the array filled when the dialog opened.
                        String available = GameUtils.getSubField(mineField, position);
                        // The cost comes out of the stored money balance. The purchase goes
                        // through only when the balance left afterwards is strictly above zero.
                        // Spending the exact balance is refused as insufficient.
                        long remaining = Long.parseLong(money) - unitPrice * amount;
                        StyleableToast message;
                        if (remaining > 0L) {
                            long newStock = Long.parseLong(stock) + amount;
                            // This rebuilds the country record in two levels. Sub-field `position`
                            // of the '-' separated mine list drops by the bought amount, and then
                            // that list replaces field 29 of the '#' separated record.
                            String newCountryData = GameUtils.replacePart(countryData, "#", 29,
                                    GameUtils.replacePart(mineField, "-", position,
                                            String.valueOf(Long.parseLong(available) - amount)));
                            // Three separate preference writes follow: the player's stock of this
                            // mine, the money, and the country's remaining mine count. Any that
                            // complete before an exception stay saved.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "maden_miktar" + mineNo,
                                    String.valueOf(newStock));
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para",
                                    String.valueOf(remaining));
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this,
                                    "oyunULKE" + Activity_ulkeler.this.countryIndex, newCountryData);
                            dialog.dismiss();
                            message = StyleableToast.makeText(Activity_ulkeler.this,
                                    Activity_ulkeler.this.getResources().getString(R.string.maden_ticaret_tamam), 1,
                                    R.style.alertFONT_UYGUN);
                        } else {
                            message = StyleableToast.makeText(Activity_ulkeler.this,
                                    Activity_ulkeler.this.getResources().getString(R.string.yetersiz_bakiye), 1,
                                    R.style.alertFONT_HATA);
                        }
                        message.show();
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

    public static void callRefreshScreen(Activity_ulkeler activity) {
        activity.refreshScreen();
    }

    /**
     * All game state lives in the "dat60175322" preferences file. apply() writes asynchronously,
     * so a crash right after may lose the value.
     */
    private void putPreference(String key, String value){
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322" , Context.MODE_PRIVATE).edit();
            editor.putString(key , value);
            editor.apply();
        } catch (Exception putpreferences){GameUtils.logError(putpreferences.getMessage());}
    }

    public static void callLoadStatistics(Activity_ulkeler activity) {
        activity.loadStatistics();
    }

    // Cost of raising a state from the given level
    private String levelUpCost(String level) {
        try {
            switch (level) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }
        } catch (Exception e) {
            return "90000000";
        }
    }

    public static void callStartAction(Activity_ulkeler activity, String key, int value) {
        activity.startAction(key, value);
    }

    // Level after the given one, capped at 5
    private String nextLevel(String level) {
        try {
            switch (level) {
                case "1":
                    return "2";
                case "2":
                    return "3";
                case "3":
                    return "4";
                case "4":
                case "5":
                    return "5";
                default:
                    return "1";
            }
        } catch (Exception e) {
            return "1";
        }
    }

    public static void callUpdatePowerInfo(Activity_ulkeler activity) {
        activity.updatePowerInfo();
    }

    // Level name with star rating
    private String levelToStatus(String level) {
        try {
            switch (level) {
                case "2":
                    return getResources().getString(R.string.seviye_durum2) + " (\u2605\u2605)";
                case "3":
                    return getResources().getString(R.string.seviye_durum3) + " (\u2605\u2605\u2605)";
                case "4":
                    return getResources().getString(R.string.seviye_durum4) + " (\u2605\u2605\u2605\u2605)";
                case "5":
                    return getResources().getString(R.string.seviye_durum5) + " (\u2605\u2605\u2605\u2605\u2605)";
                default:
                    return getResources().getString(R.string.seviye_durum1);
            }
        } catch (Exception e) {
            return "-";
        }
    }

    public static void callConfirmAction(Activity_ulkeler activity, String key, int value) {
        activity.confirmAction(key, value);
    }
}
