/*
 * Runs an order screen where the player configures one of five item kinds (tank, plane, ship,
 * drone or missile), picks a quantity with a seek bar and a storage slot from a dialog, then saves
 * the order to shared preferences. onCreate applies the saved language and binds the views and
 * button listeners in initViews. It then reads the kind key from the intent, fills the labels and
 * spinner choices, and attaches spinner listeners. Every spinner or seek bar change calls
 * refreshCosts, which fills the four cost fields from price arrays that line up index by index
 * with the spinner lists, then renders them with showResults. The confirm button calls
 * savePurchase only with a positive quantity and a slot of 1 to 5, and savePurchase reuses the
 * cost fields from the latest refreshCosts. Balance, language, currency symbol and slot records
 * all live in one private preferences file.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import common.util.GameUtils;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Fields are public and mutable. costLow, costHigh and totalPrice hold values for a single item
 * and are multiplied by the seek bar progress only when shown or saved.
 */
public class Activity_sanayi_uygula2 extends AppCompatActivity {

    // Tıklama tekrarını engellemek için son tıklama zamanı
    private static long lastClickTime;

    // Layouts
    public LinearLayout panelOut1, panelOut2, panelOut3, panelOut4, panelOut5;

    // Miktar
    public SeekBar quantitySeek;

    // Spinner'lar
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5;

    // Dinamik etiketler
    public TextView label1, label2, label3, label4, label5;

    // Sonuç metni
    public TextView resultText;

    // Butonlar
    public ImageButton backButton;
    /**
     * slotButton opens the slot dialog and later shows the chosen slot number. confirmButton is
     * toggled by the seek bar listener: enabled and opaque for a positive quantity, disabled and
     * dimmed at zero.
     */
    public Button slotButton, confirmButton;

    // Tank fiyat dizileri
    public final String[] tankPrices1 = {"1700000", "3500000", "4000000"};
    /**
     * Each price array, tankPrices1 included, lines up with the spinner list built for the same
     * position in showTankUi: entry i is the price of item i. The lengths (3, 4, 2, 3, 3) and
     * order must stay equal to those lists, otherwise refreshCosts reads a wrong price or throws
     * ArrayIndexOutOfBoundsException. Entries are parsed with Long.parseLong, so they must hold
     * digits only.
     */
    public final String[] tankPrices2 = {"100000", "150000", "200000", "300000"};
    public final String[] tankPrices3 = {"1000000", "1300000"};
    public final String[] tankPrices4 = {"1700000", "2000000", "3000000"};
    public final String[] tankPrices5 = {"2000000", "3000000", "1500000"};

    // Uçak
    public final String[] planePrices1 = {"1700000", "3500000", "4000000"};
    /**
     * Plane price lengths 3, 3, 2, 3, 2 match the five lists built in showPlaneUi.
     */
    public final String[] planePrices2 = {"1700000", "3500000", "4000000"};
    public final String[] planePrices3 = {"1700000", "3500000"};
    public final String[] planePrices4 = {"1700000", "3500000", "4000000"};
    public final String[] planePrices5 = {"1700000", "3500000"};

    // Gemi
    public final String[] shipPrices1 = {"1700000", "3500000", "4000000", "7000000", "9000000"};
    /**
     * Ships use only three price arrays because showShipUi hides panels 4 and 5 and refreshCosts
     * adds "0" for those positions. The first array has five entries for the five type options.
     */
    public final String[] shipPrices2 = {"1700000", "3500000", "4500000"};
    public final String[] shipPrices3 = {"1700000", "3500000", "4500000"};

    // İHA
    public final String[] dronePrices1 = {"1700000", "3500000", "4500000"};
    /**
     * Drone prices, three entries each, matching the three lists built in showDroneUi.
     */
    public final String[] dronePrices2 = {"1700000", "3500000", "4500000"};
    public final String[] dronePrices3 = {"1700000", "3500000", "4500000"};

    // Mermi
    public final String[] missilePrices1 = {"1700000", "3500000", "4500000"};
    /**
     * The third missile array has four entries to match the four range options in showMissileUi.
     */
    public final String[] missilePrices2 = {"1700000", "3500000", "4500000"};
    public final String[] missilePrices3 = {"1700000", "3500000", "4500000", "7500000"};

    // Sonuç değişkenleri
    public long costLow = 0L;
    /**
     * costLow and costHigh are per-item sums from computeShare with the kind's two divisors, and
     * totalPrice is the per-item sum of the selected prices. All three are reset to zero at the
     * start of each refreshCosts.
     */
    public long costHigh = 0L;
    public long totalPrice = 0L;
    /**
     * Unlike the other result fields, this one already includes the quantity (quantity times 3 or
     * times 2), so showResults prints it without multiplying again.
     */
    public long durationHours = 0L;

    // Seçili slot (1–5)
    public int selectedSlot = 0;

    // Tür ve sipariş numarası
    public String typeKey;          // "TANK", "UCAK", "GEMI", "IHA", "MERMI"
    /**
     * Comes from the intent extra "sanNO" and is stored as field 3 of the saved slot record. If it
     * is absent, ArrayList.toString writes the text "null" there.
     */
    public String orderNo;
    /**
     * Read once at the end of initViews, default "TL", and appended after the formatted total in
     * showResults.
     */
    public String currencySymbol;

    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tam ekran, başlıksız pencere
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature request must come before setContentView, because the framework
        // throws if features are requested after the content is set. That is why the window setup
        // sits ahead of the layout inflation.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Dil ayarı
        SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
        // Language code from settings, defaulting to "en" when none has been saved.
        String languageTo = ayarlar.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(languageTo);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The resource configuration is updated before setContentView, so the inflated layout and
        // every later getString use the chosen language. Running it after inflation would leave
        // the first layout in the previous locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_sanayi_uygula2);

        // Viewleri bağla
        initViews();

        // Intent’ten tür ve sipariş no al
        Bundle bundle = getIntent().getExtras();
        // Without extras, no kind is set and no spinner listener is attached. typeKey stays null,
        // so a seek bar change calls refreshCosts(null); its string switch throws
        // NullPointerException, which its own catch logs.
        if (bundle != null) {
            typeKey = bundle.getString("sanDETAY");    // TANK, UCAK, GEMI, IHA, MERMI
            orderNo = bundle.getString("sanNO");       // sipariş no

            // Tür seçimine göre UI ve spinner’ları kur
            showTypeUi(typeKey);

            // Spinner’lara seçim değişiminde yeniden hesaplama bağla
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                // Spinners report their initial selection through onItemSelected after layout, so
                // this listener also produces the first result text without any user input. The
                // adapters were set by showTypeUi just before.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // typeKey is read from the field at callback time, not captured by value; all
                    // five listeners do the same recompute.
                    refreshCosts(typeKey);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    refreshCosts(typeKey);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    refreshCosts(typeKey);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            // For ship, drone and missile, spinners 4 and 5 hold one item and sit in hidden
            // panels, so these two listeners just recompute with unchanged values.
            spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    refreshCosts(typeKey);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    refreshCosts(typeKey);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        }
    }

    //--------------------------------------------------------------------------------------------------
    private void initViews()
    {
        // A failure in any lookup or listener setup skips everything after it in this block,
        // including the currency symbol read at the end.
        try
        {
            // Paneller
            panelOut1 = findViewById(R.id.xml_sanayi_two_out1);
            panelOut2 = findViewById(R.id.xml_sanayi_two_out2);
            panelOut3 = findViewById(R.id.xml_sanayi_two_out3);
            panelOut4 = findViewById(R.id.xml_sanayi_two_out4);
            panelOut5 = findViewById(R.id.xml_sanayi_two_out5);

            // Miktar
            quantitySeek = findViewById(R.id.xml_sanayi_two_seek);

            // Spinner’lar
            spinner1 = findViewById(R.id.xml_sanayi_two_spin1);
            spinner2 = findViewById(R.id.xml_sanayi_two_spin2);
            spinner3 = findViewById(R.id.xml_sanayi_two_spin3);
            spinner4 = findViewById(R.id.xml_sanayi_two_spin4);
            spinner5 = findViewById(R.id.xml_sanayi_two_spin5);

            // Etiketler
            label1 = findViewById(R.id.xml_sanayi_two_de1);
            label2 = findViewById(R.id.xml_sanayi_two_de2);
            label3 = findViewById(R.id.xml_sanayi_two_de3);
            label4 = findViewById(R.id.xml_sanayi_two_de4);
            label5 = findViewById(R.id.xml_sanayi_two_de5);

            // Sonuç
            resultText = findViewById(R.id.xml_sanayi_two_sonuc);

            // Butonlar
            backButton = findViewById(R.id.xml_sanayi_two_btn_geri);
            slotButton = findViewById(R.id.xml_sanayi_two_btn_slot);
            confirmButton = findViewById(R.id.xml_sanayi_two_btn_onay);

            // Slot butonuna 72x72 ikon ekle
            try
            {
                // The cast requires the resource to be a bitmap drawable; any other drawable type
                // throws ClassCastException. This inner try keeps that from aborting the rest of
                // initViews, so the button just stays without an icon.
                BitmapDrawable bmpDraw = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.san_cihaz_sec, null));
                Bitmap icon72 = bmpDraw.getBitmap();
                // Scales to a fixed 72 by 72 pixels, with filtering, whatever the screen density.
                Bitmap resizedIcon = Bitmap.createScaledBitmap(icon72, 72, 72, true);
                BitmapDrawable finalIcon = new BitmapDrawable(getResources(), resizedIcon);
                // Argument order is left, top, right, bottom, so the icon is drawn to the right of
                // the button text.
                slotButton.setCompoundDrawablesWithIntrinsicBounds(null, null, finalIcon, null);
            }
            catch (Exception e)
            {
                GameUtils.logError(e.getMessage());
            }

            // SeekBar reaktif
            quantitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                {
                    try
                    {
                        // Enabling the button is tied only to quantity; slot validity is checked
                        // later, in the confirm handler. At zero the button is disabled and dimmed
                        // to 40% alpha. Every progress change, including zero, also recomputes the
                        // costs.
                        if (quantitySeek.getProgress() > 0)
                        {
                            confirmButton.setEnabled(true);
                            confirmButton.setAlpha(1f);
                        }
                        else
                        {
                            confirmButton.setEnabled(false);
                            confirmButton.setAlpha(0.4f);
                        }

                        // Fiyatları yeniden hesapla
                        refreshCosts(typeKey);
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {
                }

            });

            // Geri butonu
            backButton.setOnClickListener(new  View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Taps within 500 ms of the last accepted tap on any of the three buttons
                        // are ignored. The time is recorded only for a tap that passes, so
                        // rejected taps do not extend the window.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                        {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Goes through the overridden onBackPressed, so this button and system
                        // back behave the same.
                        onBackPressed();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });

            // Slot seç butonu
            slotButton.setOnClickListener(new  View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Same shared 500 ms debounce as the back button; each accepted tap builds
                        // a new dialog.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                        {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();
                        showSlotPickerDialog();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });

            // Onay (siparişi kaydet)
            confirmButton.setOnClickListener(new  View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // This button uses a longer 600 ms window than the other two, measured
                        // against the same shared timestamp.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600)
                        {
                            return;
                        }

                        lastClickTime = SystemClock.elapsedRealtime();
                        StyleableToast alrt;
                        // Quantity is checked first, so with quantity zero the slot error is never
                        // shown. Only slots 1 to 5 pass; selectedSlot stays 0 until the dialog
                        // sets it, which gives the second error.
                        if (quantitySeek.getProgress() > 0)
                        {
                            if (selectedSlot == 1 || selectedSlot == 2 || selectedSlot == 3 || selectedSlot == 4 || selectedSlot == 5)
                            {
                                // Returns early so no toast is shown here; savePurchase shows its
                                // own toast when the balance is not enough.
                                savePurchase();
                                return;
                            }
                            else
                            {
                                alrt = StyleableToast.makeText(Activity_sanayi_uygula2.this, getResources().getString(R.string.san_hata_msg2), 1, R.style.alertFONT_HATA);
                            }
                        }
                        else
                        {
                            alrt = StyleableToast.makeText(Activity_sanayi_uygula2.this, getResources().getString(R.string.san_hata_msg1), 1, R.style.alertFONT_HATA);
                        }
                        // Both non-saving branches assign alrt, so the toast is definitely set at
                        // this point.
                        alrt.show();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });

            // Para sembolü
            SharedPreferences ayarlar = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // Read only once here, so a symbol change made while this screen is open is not
            // reflected.
            currencySymbol = ayarlar.getString("oyuncu_sembol", "TL");
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    // Türleri UI’ya yerleştir
    private void showTypeUi(String t)
    {
        // -1 means an unknown key. Both switches then fall through to default, and the panels,
        // labels and spinners stay as the layout defines them.
        int m1 = -1;
        try
        {
            // A null t makes this string switch throw NullPointerException, caught below.
            // refreshCosts repeats the same key-to-index table, so a new kind must be added in
            // both places.
            switch (t)
            {
                case "TANK":
                    m1 = 0;
                    break;
                case "UCAK":
                    m1 = 1;
                    break;
                case "GEMI":
                    m1 = 2;
                    break;
                case "IHA":
                    m1 = 3;
                    break;
                case "MERMI":
                    m1 = 4;
                    break;
                default:
                    break;
            }

            switch (m1)
            {
                case 0:
                    showTankUi();
                    break;
                case 1:
                    showPlaneUi();
                    break;
                case 2:
                    showShipUi();
                    break;
                case 3:
                    showDroneUi();
                    break;
                case 4:
                    showMissileUi();
                    break;
                default:
                    break;
            }
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    private void showTankUi()
    {
        try
        {
            // Tank and plane show all five panels; ship, drone and missile hide panels 4 and 5.
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, getResources().getString(R.string.sanayi_isim1));

            // Etiketler
            label1.setText(getResources().getString(R.string.sanayi_tank_info1));
            label2.setText(getResources().getString(R.string.sanayi_tank_info2));
            label3.setText(getResources().getString(R.string.sanayi_tank_info3));
            label4.setText(getResources().getString(R.string.sanayi_tank_info4));
            label5.setText(getResources().getString(R.string.sanayi_tank_info5));

            // Spinner öğeleri
            String[] radioList1 = {getResources().getString(R.string.sanayi_tank_tip1), getResources().getString(R.string.sanayi_tank_tip2), getResources().getString(R.string.sanayi_tank_tip3),
                    };
            // Order here fixes the price index: the four power options map one to one onto the
            // four entries of tankPrices2, and likewise for the other lists.
            String[] radioList2 = {getResources().getString(R.string.sanayi_tank_guc1), getResources().getString(R.string.sanayi_tank_guc2), getResources().getString(R.string.sanayi_tank_guc3), getResources().getString(R.string.sanayi_tank_guc4)
            };
            String[] radioList3 = {getResources().getString(R.string.sanayi_tank_palet1), getResources().getString(R.string.sanayi_tank_palet2)

            };
            String[] radioList4 = {getResources().getString(R.string.sanayi_tank_namlu1),
                    getResources().getString(R.string.sanayi_tank_namlu2),
                    getResources().getString(R.string.sanayi_tank_namlu3)

            };
            String[] radioList5 = {getResources().getString(R.string.sanayi_tank_ekstra1), getResources().getString(R.string.sanayi_tank_ekstra2), getResources().getString(R.string.sanayi_tank_ekstra3)

            };
            // Replaces all five adapters at once, so spinner positions reset to 0 and the defaults
            // price the first option of each list.
            setSpinnerAdapters(radioList1, radioList2, radioList3, radioList4, radioList5);
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }

    }

    private void showPlaneUi()
    {
        try
        {
            // All five plane panels are visible, and the list lengths 3, 3, 2, 3, 2 must match the
            // planePrices arrays.
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, getResources().getString(R.string.sanayi_isim2));

            label1.setText(getResources().getString(R.string.san_u1));
            label2.setText(getResources().getString(R.string.san_u2));
            label3.setText(getResources().getString(R.string.san_u3));
            label4.setText(getResources().getString(R.string.san_u4));
            label5.setText(getResources().getString(R.string.san_u5));

            String[] radioList1 = {getResources().getString(R.string.sanayi_ucak_tip1), getResources().getString(R.string.sanayi_ucak_tip2), getResources().getString(R.string.sanayi_ucak_tip3)


            };
            String[] radioList2 = {getResources().getString(R.string.sanayi_ucak_nes1), getResources().getString(R.string.sanayi_ucak_nes2), getResources().getString(R.string.sanayi_ucak_nes3)};

            String[] radioList3 = {getResources().getString(R.string.sanayi_ucak_motor1), getResources().getString(R.string.sanayi_ucak_motor2)


            };
            String[] radioList4 = {getResources().getString(R.string.sanayi_ucak_spe1), getResources().getString(R.string.sanayi_ucak_spe2), getResources().getString(R.string.sanayi_ucak_spe3)


            };
            String[] radioList5 = {getResources().getString(R.string.sanayi_ucak_silah1), getResources().getString(R.string.sanayi_ucak_silah2)


            };
            setSpinnerAdapters(radioList1, radioList2, radioList3, radioList4, radioList5);
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    private void showShipUi()
    {
        try
        {
            // Labels 4 and 5 are not set for ships; they keep the layout text, but their panels
            // are gone from the layout anyway.
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, getResources().getString(R.string.sanayi_isim3));

            label1.setText(getResources().getString(R.string.san_ge1));
            label2.setText(getResources().getString(R.string.san_ge2));
            label3.setText(getResources().getString(R.string.san_ge3));

            String[] radioList1 = {getResources().getString(R.string.sanayi_gemi_tip1), getResources().getString(R.string.sanayi_gemi_tip2), getResources().getString(R.string.sanayi_gemi_tip3), getResources().getString(R.string.sanayi_gemi_tip4), getResources().getString(R.string.sanayi_gemi_tip5)


            };
            String[] radioList2 = {getResources().getString(R.string.sanayi_gemi_savu1), getResources().getString(R.string.sanayi_gemi_savu2), getResources().getString(R.string.sanayi_gemi_savu3)

            };
            String[] radioList3 = {getResources().getString(R.string.sanayi_gemi_silah1), getResources().getString(R.string.sanayi_gemi_silah2), getResources().getString(R.string.sanayi_gemi_silah3)

            };
            // Spinners 4 and 5 each get a one-item list so they still have adapters; refreshCosts
            // does not read their positions for this kind.
            setSpinnerAdapters(radioList1, radioList2, radioList3, new String[]{"YOK"}, new String[]{"YOK"});
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    private void showDroneUi()
    {
        try
        {
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, getResources().getString(R.string.sanayi_isim4));

            label1.setText(getResources().getString(R.string.san_he1));
            label2.setText(getResources().getString(R.string.san_he2));
            label3.setText(getResources().getString(R.string.san_he3));

            String[] radioList1 = {getResources().getString(R.string.sanayi_ihe_tip1), getResources().getString(R.string.sanayi_ihe_tip2), getResources().getString(R.string.sanayi_ihe_tip3)


            };
            String[] radioList2 = {getResources().getString(R.string.sanayi_ihe_kanat1), getResources().getString(R.string.sanayi_ihe_kanat2), getResources().getString(R.string.sanayi_ihe_kanat3)

            };
            String[] radioList3 = {getResources().getString(R.string.sanayi_ihe_za1), getResources().getString(R.string.sanayi_ihe_za2), getResources().getString(R.string.sanayi_ihe_za3)

            };
            // Same three-panel layout as ships. Drone costs in refreshCosts use the ship divisors
            // but two duration units per item.
            setSpinnerAdapters(radioList1, radioList2, radioList3, new String[]{"YOK"}, new String[]{"YOK"});
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    private void showMissileUi()
    {
        try
        {
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, getResources().getString(R.string.sanayi_isim5));

            label1.setText(getResources().getString(R.string.san_mer1));
            label2.setText(getResources().getString(R.string.san_mer2));
            label3.setText(getResources().getString(R.string.san_mer3));

            String[] radioList1 = {getResources().getString(R.string.sanayi_mer_tip1), getResources().getString(R.string.sanayi_mer_tip2), getResources().getString(R.string.sanayi_mer_tip3)


            };
            String[] radioList2 = {getResources().getString(R.string.sanayi_mer_gud1), getResources().getString(R.string.sanayi_mer_gud2), getResources().getString(R.string.sanayi_mer_gud3)

            };
            // Four range options, matching the four entries of missilePrices3.
            String[] radioList3 = {getResources().getString(R.string.sanayi_mer_uzak1), getResources().getString(R.string.sanayi_mer_uzak2), getResources().getString(R.string.sanayi_mer_uzak3),
                    getResources().getString(R.string.sanayi_mer_uzak4)

            };
            // As with ships, spinners 4 and 5 get one-item lists that refreshCosts ignores for
            // missiles.
            setSpinnerAdapters(radioList1, radioList2, radioList3, new String[]{"YOK"}, new String[]{"YOK"});
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    private void setPanelVisibility(int v1, int v2, int v3, int v4, int v5, String title)
    {
        try
        {
            // GONE, unlike INVISIBLE, also removes the panel's space from the layout.
            panelOut1.setVisibility(v1);
            panelOut2.setVisibility(v2);
            panelOut3.setVisibility(v3);
            panelOut4.setVisibility(v4);
            panelOut5.setVisibility(v5);
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    private void setSpinnerAdapters(String[] r1, String[] r2, String[] r3, String[] r4, String[] r5)
    {
        try
        {
            // simple_spinner_dropdown_item styles the closed spinner view, and the
            // setDropDownViewResource calls below style the open list rows with aps_spinner_gri.
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, r1);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, r2);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, r3);
            ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, r4);
            ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, r5);

            adapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter4.setDropDownViewResource(R.layout.aps_spinner_gri);
            adapter5.setDropDownViewResource(R.layout.aps_spinner_gri);

            // Setting a new adapter makes position 0 the selection, which later triggers the
            // item-selected listeners.
            spinner1.setAdapter(adapter1);
            spinner2.setAdapter(adapter2);
            spinner3.setAdapter(adapter3);
            spinner4.setAdapter(adapter4);
            spinner5.setAdapter(adapter5);
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    // Slot seçimi dialog
    private void showSlotPickerDialog()
    {
        try
        {
            // Full-screen theme with a transparent window background, so only the custom layout's
            // own drawing is visible. A fresh dialog is built on each tap.
            final Dialog slotDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            slotDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            slotDialog.setContentView(R.layout.custom_san_sec);
            slotDialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window; the outer catch logs it and the
            // dialog is not shown.
            Objects.requireNonNull(slotDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton exitButton = slotDialog.findViewById(R.id.xml_custom_44_slot_kapat);
            TextView titleText = slotDialog.findViewById(R.id.xml_custom_44_slot_ust);
            Button slotBtn1 = slotDialog.findViewById(R.id.xml_custom_44_slot_btn1);
            Button slotBtn2 = slotDialog.findViewById(R.id.xml_custom_44_slot_btn2);
            Button slotBtn3 = slotDialog.findViewById(R.id.xml_custom_44_slot_btn3);
            Button slotBtn4 = slotDialog.findViewById(R.id.xml_custom_44_slot_btn4);
            Button slotBtn5 = slotDialog.findViewById(R.id.xml_custom_44_slot_btn5);

            // Two-line title: the first line brown at 1.1 scale, the second red at 0.9 scale.
            titleText.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.san_slot_aa1), "#633517", 1.1f), "\n", GameUtils.styledText(getResources().getString(R.string.san_slot_aa2), "#a02128", 0.9f)));

            SharedPreferences ayarlar = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // Each slot defaults to ten "0" fields joined by '#', the same field count
            // savePurchase writes. Keys sanayi_stok1 to sanayi_stok5 match the "sanayi_stok" +
            // selectedSlot key used when saving.
            String d1 = ayarlar.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String d2 = ayarlar.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String d3 = ayarlar.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String d4 = ayarlar.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String d5 = ayarlar.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");

            setSlotLabel(slotBtn1, d1);
            setSlotLabel(slotBtn2, d2);
            setSlotLabel(slotBtn3, d3);
            setSlotLabel(slotBtn4, d4);
            setSlotLabel(slotBtn5, d5);

            exitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotBtn1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Any slot can be chosen whatever its current label shows; savePurchase
                        // later replaces that slot's stored record without checking it.
                        selectedSlot = 1;
                        // The main button then shows only the slot number; its compound icon set
                        // in initViews is kept.
                        slotButton.setText("1");
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotBtn2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        selectedSlot = 2;
                        slotButton.setText("2");
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotBtn3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        selectedSlot = 3;
                        slotButton.setText("3");
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotBtn4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        selectedSlot = 4;
                        slotButton.setText("4");
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotBtn5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        selectedSlot = 5;
                        slotButton.setText("5");
                        slotDialog.dismiss();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            });
            slotDialog.show();
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    // Slot buton etiket güncelle
    private void setSlotLabel(Button slotButton, String slotRecord)
    {
        // The parameter shadows the slotButton field, so inside this method it refers to the
        // dialog's button, not the main one.
        try
        {
            // The indices follow the record layout savePurchase writes: 0 is the status, 4 the
            // quantity, and 7 the name of the first spinner's choice.
            String status = GameUtils.getField(slotRecord, 0);
            String count = GameUtils.getField(slotRecord, 4);
            String cat = GameUtils.getField(slotRecord, 7);

            // Only a "TAMAM" status with a positive count shows the name and count, for example
            // "Name (3 " plus the sadece_adet text plus ")". Records written by savePurchase start
            // with "DEVAM", and default records start with "0", so both show san_slot_yok.
            if (status.equals("TAMAM"))
            {
                // A non-numeric count throws NumberFormatException. The catch logs it and the
                // button keeps its layout text.
                int countValue = Integer.parseInt(count);

                if (countValue > 0)
                {
                    slotButton.setText(TextUtils.concat(cat, " (", count, " ", getResources().getString(R.string.sadece_adet), ")"));
                }
                else
                {
                    slotButton.setText(getResources().getString(R.string.san_slot_yok));
                }
            }
            else
            {
                slotButton.setText(getResources().getString(R.string.san_slot_yok));
            }
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    // Fiyat ve süre hesapla
    private void refreshCosts(String t)
    {
        try
        {
            // Resetting first means that if a lookup below throws, the fields are zero rather than
            // the previous selection's values. showResults is skipped in that case, so the text
            // still shows the last good result.
            costLow = 0L;
            costHigh = 0L;
            totalPrice = 0L;
            durationHours = 0L;

            int m1=-1;
            switch (t)
            {
                case "TANK":
                    m1 = 0;
                    break;
                case "UCAK":
                    m1 = 1;
                    break;
                case "GEMI":
                    m1 = 2;
                    break;
                case "IHA":
                    m1 = 3;
                    break;
                case "MERMI":
                    m1 = 4;
                    break;
                default:
                    break;
            }

            // Each case has its own try, so a failure in one kind's lookup is logged there and the
            // switch still breaks normally.
            switch (m1)
            {
                case 0: // TANK
                    try
                    {
                        // Tank divisors for the low and high shares. For example, with every
                        // spinner at 0: total 1700000+100000+1000000+1700000+2000000 = 6,500,000;
                        // low 8+0+5+8+10 = 31; high 5+0+3+5+6 = 19.
                        int[] divs = new int[]{200000, 300000};
                        int qty = quantitySeek.getProgress();
                        // getSelectedItemPosition returns -1 when nothing is selected, which makes
                        // the array lookups below throw ArrayIndexOutOfBoundsException, caught and
                        // logged.
                        int i1 = spinner1.getSelectedItemPosition();
                        int i2 = spinner2.getSelectedItemPosition();
                        int i3 = spinner3.getSelectedItemPosition();
                        int i4 = spinner4.getSelectedItemPosition();
                        int i5 = spinner5.getSelectedItemPosition();

                        String p1 = tankPrices1[i1];
                        String p2 = tankPrices2[i2];
                        String p3 = tankPrices3[i3];
                        String p4 = tankPrices4[i4];
                        String p5 = tankPrices5[i5];

                        totalPrice = Long.parseLong(p1) + Long.parseLong(p2) + Long.parseLong(p3) + Long.parseLong(p4) + Long.parseLong(p5);
                        costLow = computeShare(p1, p2, p3, p4, p5, divs[0]);
                        costHigh = computeShare(p1, p2, p3, p4, p5, divs[1]);
                        // Three units per item, for example quantity 4 gives 12.
                        durationHours = qty * 3L;
                        showResults();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                    break;
                case 1: // UÇAK
                    try
                    {
                        // Plane divisors. With all positions at 0, the total is 5 × 1,700,000 =
                        // 8,500,000, low 5 × 5 = 25 and high 5 × 4 = 20.
                        int[] divs = new int[]{300000, 400000};
                        int qty = quantitySeek.getProgress();

                        int i1 = spinner1.getSelectedItemPosition();
                        int i2 = spinner2.getSelectedItemPosition();
                        int i3 = spinner3.getSelectedItemPosition();
                        int i4 = spinner4.getSelectedItemPosition();
                        int i5 = spinner5.getSelectedItemPosition();

                        String p1 = planePrices1[i1];
                        String p2 = planePrices2[i2];
                        String p3 = planePrices3[i3];
                        String p4 = planePrices4[i4];
                        String p5 = planePrices5[i5];

                        totalPrice = Long.parseLong(p1) + Long.parseLong(p2) + Long.parseLong(p3) + Long.parseLong(p4) + Long.parseLong(p5);
                        costLow = computeShare(p1, p2, p3, p4, p5, divs[0]);
                        costHigh = computeShare(p1, p2, p3, p4, p5, divs[1]);
                        durationHours = qty * 3L;
                        showResults();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                    break;
                case 2: // GEMİ
                    try
                    {
                        // Ship divisors. At position 0 everywhere: total 5,100,000, low 4+4+4 =
                        // 12, high 3+3+3 = 9.
                        int[] divs = new int[]{400000, 500000};
                        int qty = quantitySeek.getProgress();
                        int i1 = spinner1.getSelectedItemPosition();
                        int i2 = spinner2.getSelectedItemPosition();
                        int i3 = spinner3.getSelectedItemPosition();
                        String p1 = shipPrices1[i1];
                        String p2 = shipPrices2[i2];
                        String p3 = shipPrices3[i3];
                        // The two "0" terms add nothing; they only keep the same five-term shape
                        // as the tank and plane cases.
                        totalPrice = Long.parseLong(p1) + Long.parseLong(p2) + Long.parseLong(p3) + Long.parseLong("0") + Long.parseLong("0");
                        costLow = computeShare(p1, p2, p3, "0", "0", divs[0]);
                        costHigh = computeShare(p1, p2, p3, "0", "0", divs[1]);
                        durationHours = qty * 3L;
                        showResults();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                    break;
                case 3: // İHA
                    try
                    {
                        // Drones share the ship divisors, but their duration below is two units
                        // per item instead of three.
                        int[] divs = new int[]{400000, 500000};
                        int qty = quantitySeek.getProgress();
                        String p1 = dronePrices1[spinner1.getSelectedItemPosition()];
                        String p2 = dronePrices2[spinner2.getSelectedItemPosition()];
                        String p3 = dronePrices3[spinner3.getSelectedItemPosition()];
                        totalPrice = Long.parseLong(p1) + Long.parseLong(p2) + Long.parseLong(p3) + Long.parseLong("0") + Long.parseLong("0");
                        costLow = computeShare(p1, p2, p3, "0", "0", divs[0]);
                        costHigh = computeShare(p1, p2, p3, "0", "0", divs[1]);
                        durationHours = qty * 2L;
                        showResults();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                    break;
                case 4: // MERMİ
                    try
                    {
                        // Missile divisors. At position 0 both shares are 2+2+2 = 6. The fourth
                        // range price 7,500,000 adds 10 to the low share (7.5M/700k = 10.7,
                        // truncated) and 9 to the high share (7.5M/800k = 9.4, truncated).
                        int[] divs = new int[]{700000, 800000};
                        int qty = quantitySeek.getProgress();
                        String p1 = missilePrices1[spinner1.getSelectedItemPosition()];
                        String p2 = missilePrices2[spinner2.getSelectedItemPosition()];
                        String p3 = missilePrices3[spinner3.getSelectedItemPosition()];
                        totalPrice = Long.parseLong(p1) + Long.parseLong(p2) + Long.parseLong(p3) + Long.parseLong("0") + Long.parseLong("0");
                        costLow = computeShare(p1, p2, p3, "0", "0", divs[0]);
                        costHigh = computeShare(p1, p2, p3, "0", "0", divs[1]);
                        // Two units per item, for example quantity 5 gives 10.
                        durationHours = qty * 2L;
                        showResults();
                    }
                    catch (Exception exp)
                    {
                        GameUtils.logError(exp.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    /**
     * Divides each price separately and truncates before summing, so the result can fall below the
     * divided total. Tank defaults give 31, while 6,500,000 / 200,000 = 32.5. A non-numeric price
     * or a zero divisor throws, and the method then returns 0.
     */
    private long computeShare(String p1, String p2, String p3, String p4, String p5, int div)
    {
        try
        {
            long c1 = Long.parseLong(p1) / div;
            long c2 = Long.parseLong(p2) / div;
            long c3 = Long.parseLong(p3) / div;
            long c4 = Long.parseLong(p4) / div;
            long c5 = Long.parseLong(p5) / div;
            return c1 + c2 + c3 + c4 + c5;
        }
        catch (Exception exp)
        {
            return 0L;
        }
    }

    // Sonuç metni
    private void showResults()
    {
        try
        {
            // Hesap
            long i1 = quantitySeek.getProgress() * costLow;
            // The int progress times a long field gives a long product. Quantity 4 with the tank
            // defaults gives 124, 76 and 26,000,000.
            long i2 = quantitySeek.getProgress() * costHigh;
            long i3 = quantitySeek.getProgress() * totalPrice;

            // The low and high amounts are appended as raw digits; only the total on s4 goes
            // through formatNumber and gets the currency symbol.
            SpannableString s1 = GameUtils.styledText("➞ " + getResources().getString(R.string.san_bac1) + i1, "#34A853", 0.9f);
            SpannableString s2 = GameUtils.styledText("➞ " + getResources().getString(R.string.san_bac2) + i2, "#EA4335", 0.9f);
            SpannableString s3 = GameUtils.styledText(getResources().getString(R.string.san_bac3) + quantitySeek.getProgress(), "#00477e", 0.90f);
            SpannableString s4 = GameUtils.styledText(getResources().getString(R.string.san_bac4) + GameUtils.formatNumber(String.valueOf(i3)) + " " + currencySymbol, "#282828", 0.9f);
            // durationHours already includes the quantity, so it is printed as is, followed by the
            // sadece_gun text.
            SpannableString s5 = GameUtils.styledText(getResources().getString(R.string.san_bac5) + durationHours + " " + getResources().getString(R.string.sadece_gun), "#282828", 0.9f);

            // Birleşik metin
            resultText.setText(TextUtils.concat(s1, "\n", s2, "\n", s3, "\n", s4, "\n", s5));
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------------
    // Siparişi kaydet ve geri dön:
    // - bakiyeden toplam ücreti düş
    // - seçili slota sipariş kaydını yaz
    private void savePurchase()
    {
        try
        {
            SharedPreferences ayarlar = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The balance is stored as a decimal string and read as 0 when missing.
            String balanceStr = ayarlar.getString("oyuncu_toplam_para", "0");
            // Uses totalPrice from the latest refreshCosts. If that run failed before summing,
            // totalPrice is 0 and the order costs nothing.
            long totalCost = quantitySeek.getProgress() * totalPrice;
            long newBalance = Long.parseLong(balanceStr) - totalCost;

            // Only a strictly positive remainder passes, so spending the balance down to exactly
            // zero is refused: a balance of 6,500,000 against a cost of 6,500,000 gives 0 and the
            // yetersiz_bakiye toast.
            if (newBalance > 0)
            {
                // Sıra: ["DEVAM", süre, ücret, siparişNo, adet, low, high, seçilen tür adı, "degiskenler", "bos"]
                List<String> list2 = new ArrayList<>();
                // The field positions must match the reads in setSlotLabel: status at 0, quantity
                // at 4, name at 7.
                list2.add("DEVAM");
                list2.add(String.valueOf(durationHours));
                list2.add(String.valueOf(totalCost));
                list2.add(orderNo);
                list2.add(String.valueOf(quantitySeek.getProgress()));
                list2.add(String.valueOf(costLow));
                list2.add(String.valueOf(costHigh));
                // Stores the displayed text of the first spinner's choice, in the current
                // language. A null selection throws here, the catch logs it, and nothing is saved.
                list2.add(spinner1.getSelectedItem().toString());
                list2.add("degiskenler");
                list2.add("bos");

                // For example, [DEVAM, 12, 26000000, 7, 4, 31, 19, Name, degiskenler, bos] becomes
                // "DEVAM#12#26000000#7#4#31#19#Name#degiskenler#bos". Any ", " or bracket inside
                // an element is rewritten too, so element texts must not contain them.
                String record = list2.toString().replace("[", "").replace("]", "").replace(", ", "#");
                // Balance and slot record go into one editor, so apply stores both together. The
                // record replaces whatever that slot held before.
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(newBalance));
                editor.putString("sanayi_stok" + selectedSlot, record);
                editor.apply();

                // Sanayi ekranına dön
                GameUtils.openActivity(this, getPackageName(), "Activity_sanayi_uygula1");
            }
            else
            {
                // On this branch neither the balance nor the slot record is changed, and the
                // screen stays open.
                StyleableToast a = StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA);
                a.show();
            }
        }
        catch (Exception exp)
        {
            GameUtils.logError(exp.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        // Instead of the default back behaviour, this opens Activity_sanayi_uygula1 through
        // GameUtils.openActivity; super.onBackPressed is not called.
        GameUtils.openActivity(this, getPackageName(), "Activity_sanayi_uygula1");
    }
}
