/*
 * Shows the factory screen of the game: either a list of twenty factory products with their price
 * and a stored per-factory value, or, while a production run is stored, a status text with a
 * cancel button instead of the list. All state lives in the "dat60175322" shared preferences: the
 * player's money, the currency symbol, the '#'-joined per-factory values and the '#'-joined
 * current run. Tapping a list row opens a build dialog that previews cost and days as the count is
 * typed, and on confirm deducts the cost, stores the run and rebuilds the screen through
 * updateView. The cancel dialog clears the stored run the same way. Every button and row handler
 * shares one static click timestamp, so a tap that comes too soon after any other tap is dropped.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Activity holding the views that updateView switches between and the scroll state it carries
 * across list rebuilds.
 */
public class Activity_fabrika extends AppCompatActivity {

    //Global degiskenler - Android bileseneleri
    public TextView stateText;
    /**
     * Hidden and disabled while a run is stored, shown and enabled otherwise.
     */
    public ListView listView;
    public ImageButton backButton, requestButton;
    /**
     * Only shown and enabled while a run is stored; its dialog is what clears the run.
     */
    public Button cancelButton;

    //Global degiskenler - Diger
    public Parcelable listState;

    //----------------------------------------------------------------------------------------------

    //Bilesenleri sayfaya yerlestir
    private void bindViews() {
        // Looks up the views and attaches the three button handlers; it must run before
        // updateView, which reads these fields. A failed lookup is logged, and the fields left
        // unset then make updateView fail into its own log.
        try {
            backButton = findViewById(R.id.xml_fabrika_btn_geri);
            requestButton = findViewById(R.id.xml_fabrika_btn_istek);
            cancelButton = findViewById(R.id.xml_fabrika_btn_iptal);
            stateText = findViewById(R.id.xml_fabrika_bb_state);
            listView = findViewById(R.id.xml_fabrika_listeler);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignores a tap that comes within 500 ms of the last recorded tap from any
                        // handler on this screen, because the timestamp is static and shared.
                        if (SystemClock.elapsedRealtime() - Activity_fabrika.getLastClickTime() < 500)
                            return;
                        // The time is recorded before acting, so a second tap during navigation is
                        // dropped.
                        Activity_fabrika.setLastClickTime(SystemClock.elapsedRealtime());
                        onBackPressed();
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });
            requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_fabrika.getLastClickTime() < 500)
                            return;
                        Activity_fabrika.setLastClickTime(SystemClock.elapsedRealtime());
                        // Opens the trade screen by name instead of opening a dialog.
                        GameUtils.openActivity(Activity_fabrika.this, getPackageName(), "Activity_ticaret");
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_fabrika.getLastClickTime() < 500)
                            return;
                        Activity_fabrika.setLastClickTime(SystemClock.elapsedRealtime());
                        // Goes through the static wrapper, which calls showExitDialog on this
                        // activity.
                        Activity_fabrika.openExitDialog(Activity_fabrika.this);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //Fordaki bazı degerleri guncelle
    private void updateView() {
        // Rebuilds the whole screen from preferences: it picks the run or list mode, then always
        // creates a fresh adapter with twenty rows and a new row click handler. It runs once from
        // onCreate and again through refreshScreen after a run is stored or cleared, so any
        // preference change made before the call shows up here.
        try {


            //Tanımlamar
            final int ExtraPanelCount = 20;

            //Fabrika adlari
            final String[] extraNames = {
                    getResources().getString(R.string.fabrika_detay1),
                    getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),
                    getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),
                    getResources().getString(R.string.fabrika_detay6),
                    getResources().getString(R.string.fabrika_detay7),
                    getResources().getString(R.string.fabrika_detay8),
                    getResources().getString(R.string.fabrika_detay9),
                    getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),
                    getResources().getString(R.string.fabrika_detay12),
                    getResources().getString(R.string.fabrika_detay13),
                    getResources().getString(R.string.fabrika_detay14),
                    getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),
                    getResources().getString(R.string.fabrika_detay17),
                    getResources().getString(R.string.fabrika_detay18),
                    getResources().getString(R.string.fabrika_detay19),
                    getResources().getString(R.string.fabrika_detay20),
            };

            //Verileri yukle
            SharedPreferences dat60175322 = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The balance is read once here and handed to each row's dialog for its capacity line;
            // the build button reads the balance again at confirm time.
            final String parasal_sembol = dat60175322.getString("oyuncu_sembol", "TL");
            final String oyuncuParasi = dat60175322.getString("oyuncu_toplam_para", "0");
            // Twenty '#'-joined values, one per factory in list order; the default gives zero for
            // each.
            String fAbRikalaR = dat60175322.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // Current run stored as days#index#count, the same layout the build dialog writes;
            // "0#0#0" means no run.
            String sysDAYenvanter = dat60175322.getString("sys_day_envanter", "0#0#0");
            String paneldakiGun = GameUtils.getField(sysDAYenvanter, 0);
            final String panelIndexNo = GameUtils.getField(sysDAYenvanter, 1);
            final String panelURETsayi = GameUtils.getField(sysDAYenvanter, 2);

            //Uretim suruyor ise
            if (Long.parseLong(paneldakiGun) > 0) {
                //Zaman bilgisi
                SpannableString sureMetni = GameUtils.colorText(getResources().getString(R.string.uret_devam) + " (" + GameUtils.formatNumber(paneldakiGun) + " " + getResources().getString(R.string.sadece_gun) + ")", "#00477e", 1.1f);
                //Aciklama bilgisi
                SpannableString aciklamaMetni = GameUtils.colorText(extraNames[Integer.parseInt(panelIndexNo)] + " \u27a1 " + GameUtils.formatNumber(panelURETsayi) + " " + getResources().getString(R.string.sadece_adet), "#004d33", 1.1f);
                //Birlesik verileri yaz
                stateText.setText(TextUtils.concat(sureMetni, "\n", aciklamaMetni));
                // Run mode: show the status and the cancel button and hide the list, so no new run
                // can be started while one is stored.
                stateText.setVisibility(View.VISIBLE);
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
                listView.setEnabled(false);
                listView.setVisibility(View.GONE);
            }
            //Uretim Bos
            else {

                //Aciklama temizle
                stateText.setText("");
                // List mode: the status is cleared and the cancel button hidden, since there is
                // nothing to cancel.
                stateText.setVisibility(View.GONE);
                cancelButton.setEnabled(false);
                cancelButton.setVisibility(View.GONE);
                listView.setEnabled(true);
                listView.setVisibility(View.VISIBLE);
            }

            //Liste degerlerini al
            String[] fabrikaDegerleri = {
                    GameUtils.getField(fAbRikalaR, 0),
                    GameUtils.getField(fAbRikalaR, 1),
                    GameUtils.getField(fAbRikalaR, 2),
                    GameUtils.getField(fAbRikalaR, 3),
                    GameUtils.getField(fAbRikalaR, 4),
                    GameUtils.getField(fAbRikalaR, 5),
                    GameUtils.getField(fAbRikalaR, 6),
                    GameUtils.getField(fAbRikalaR, 7),
                    GameUtils.getField(fAbRikalaR, 8),
                    GameUtils.getField(fAbRikalaR, 9),
                    GameUtils.getField(fAbRikalaR, 10),
                    GameUtils.getField(fAbRikalaR, 11),
                    GameUtils.getField(fAbRikalaR, 12),
                    GameUtils.getField(fAbRikalaR, 13),
                    GameUtils.getField(fAbRikalaR, 14),
                    GameUtils.getField(fAbRikalaR, 15),
                    GameUtils.getField(fAbRikalaR, 16),
                    GameUtils.getField(fAbRikalaR, 17),
                    GameUtils.getField(fAbRikalaR, 18),
                    GameUtils.getField(fAbRikalaR, 19)
            };

            //Liste basligi
            String degerEtiketi = getResources().getString(R.string.fabrika_iyi);
            // Row j is built from imageIds[j], extraNames[j], factoryPrices[j] and
            // fabrikaDegerleri[j], so these arrays must stay in the same order and hold at least
            // ExtraPanelCount entries.
            final List<Map<String, String>> filledPanelistesiListesi = new ArrayList<Map<String, String>>();
            for (int j = 0; j < ExtraPanelCount; j++) {
                Map<String, String> listeLISTEtampon = new HashMap<>();
                // The drawable id is stored as a string; SimpleAdapter treats a numeric string
                // bound to an ImageView as a resource id.
                listeLISTEtampon.put("listview_image", Integer.toString(imageIds[j]));
                listeLISTEtampon.put("listview_title", extraNames[j]);
                listeLISTEtampon.put("listview_discription1", GameUtils.formatNumber(GameUtils.factoryPrices[j]) + " " + parasal_sembol);
                listeLISTEtampon.put("listview_discription2", degerEtiketi + GameUtils.formatNumber(fabrikaDegerleri[j]));
                filledPanelistesiListesi.add(listeLISTEtampon);
            }
            //Listeye ekle
            final String[] columnsFields = new String[]{"listview_image", "listview_title", "listview_discription1", "listview_discription2",};
            final int[] fieldsId = new int[]{R.id.xml_fabrika_tek_resim, R.id.xml_fabrika_tek_ad, R.id.xml_fabrika_tek_maliyet, R.id.xml_fabrika_tek_yuzde,};
            final SimpleAdapter simpleAdapterFabrika = new SimpleAdapter(getBaseContext(), filledPanelistesiListesi, R.layout.fabrika_solo, columnsFields, fieldsId);
            // A new adapter resets the scroll position, which is why listState is restored at the
            // end.
            listView.setAdapter(simpleAdapterFabrika);

            //Listeye tiklama yakalama
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Row taps use a 400 ms window, but they share the same timestamp as the
                        // 500 ms buttons.
                        if (SystemClock.elapsedRealtime() - Activity_fabrika.getLastClickTime() < 400)
                            return;
                        Activity_fabrika.setLastClickTime(SystemClock.elapsedRealtime());
                        // The row position is used directly as the factory index, which holds
                        // because rows were added in array order.
                        String stringYazi = extraNames[position];
                        String stringFiyatlar = GameUtils.factoryPrices[position];
                        // The title, unit price and balance are captured from this rebuild and
                        // passed into the dialog.
                        Activity_fabrika.openProductionDialog(Activity_fabrika.this, position, stringYazi, stringFiyatlar, parasal_sembol, oyuncuParasi);
                    } catch (Exception e) {
                        GameUtils.log("aaaaaaa " + e.getMessage());
                    }
                }
            });

            //Onceki pozisyona geri don
            if (listState != null) {
                // listState is only set just before a refresh triggered by a build, so the list
                // returns to the row the player tapped.
                listView.onRestoreInstanceState(listState);
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //Tam olarak geri tusu
    @Override
    public void onBackPressed() {
        try {
            // Back always opens the main game screen by name instead of finishing this activity.
            GameUtils.openActivity(Activity_fabrika.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Diller icin
        SharedPreferences dat60175322 = getSharedPreferences("dat60175322", MODE_PRIVATE);
        // The language code from preferences, defaulting to "en", is applied to the base context
        // before the layout is inflated, so the resource strings load in that language.
        Locale myLocale = new Locale(dat60175322.getString("oyun_ayar_dil", "en"));
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_fabrika);
        // Views are bound first because updateView reads the fields it sets.
        bindViews();
        updateView();
    }

    //Uretim dialogunu goster
    private void showProductionDialog(final int fabrikaPaneliIndex, final String metinbasligi, final String birimFiyati, final String parasal_sembol, final String oyuncuParasi) {
        // Builds the build dialog for one factory: a capacity line from the balance, a live
        // cost/days preview tied to the count field, and a confirm button that re-checks the
        // balance and stores the run. Close only dismisses the dialog.
        try {

            //Ozel gorunum bildirimi
            final Dialog dialog = new Dialog(Activity_fabrika.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fabrika_custom_menu);
            dialog.setCancelable(true);

            final TextView textviewBasliklar = dialog.findViewById(R.id.xml_alertfabcus1);
            final TextView textviewbilgi = dialog.findViewById(R.id.xml_alertfabcus2);
            final TextView textviewKapasite = dialog.findViewById(R.id.xml_alertfabcus3);
            final ImageButton imagebuttonKapat = dialog.findViewById(R.id.xml_alertfabcusbtn3);
            final Button buttonInsa = dialog.findViewById(R.id.xml_alertfabcusbtn2);
            final EditText edittextildurum = dialog.findViewById(R.id.xml_alertfabcuseditt);

            //Baslik Text yazdir
            try {
                textviewBasliklar.setText(TextUtils.concat(metinbasligi));
                // Capacity is the number of units the balance covers, minus two, floored at zero;
                // for example a balance of 10,000 at a price of 3,000 gives 10,000 / 3,000 = 3,
                // then 3 - 2 = 1. A parse failure or a zero price throws, is logged, and leaves
                // the capacity text unset.
                long kisitlamaNobirVeKapasite = ((Long.parseLong(oyuncuParasi) / Long.parseLong(birimFiyati)) - 2);
                if (kisitlamaNobirVeKapasite <= 0) {
                    kisitlamaNobirVeKapasite = 0;
                }
                //Text yaz
                String yaZI = getResources().getString(R.string.fabrika_info) + "\n" + getResources().getString(R.string.uret_kapasite) + GameUtils.formatNumber(String.valueOf(kisitlamaNobirVeKapasite));
                textviewKapasite.setText(TextUtils.concat(yaZI));
            }
            //Kritik hata
            catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            //Bilgileri doldur
            updateProductionInfo("0", "0", parasal_sembol, textviewbilgi);

            //Edittext dinleyici ekle
            edittextildurum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change to the count text refreshes the preview; empty or non-numeric
                    // text falls back to the prompt inside updateProductionInfo.
                    updateProductionInfo(edittextildurum.getText().toString(), birimFiyati, parasal_sembol, textviewbilgi);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            //Tiklama yakalama
            buttonInsa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The static getters are called unqualified here, but they use the same
                        // shared timestamp as the rest of the screen.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500)
                            return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        // An empty or non-numeric count throws and is only logged, so neither
                        // toast appears in that case.
                        if (Long.parseLong(edittextildurum.getText().toString()) > 0) {
                            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
                            // The balance is read again here rather than taken from the
                            // oyuncuParasi passed in, so the cost is charged against the stored
                            // value at confirm time.
                            String oyunTOPLAMparasi = prefs.getString("oyuncu_toplam_para", "0");
                            long urunfiyati = Long.parseLong(edittextildurum.getText().toString()) * Long.parseLong(birimFiyati);
                            String yeniPara = String.valueOf(Long.parseLong(oyunTOPLAMparasi) - urunfiyati);
                            // Days come from the same formula as the live preview, so the stored
                            // run matches what the dialog showed.
                            long uretimGunu = Activity_fabrika.calculateProductionDays(Long.parseLong(edittextildurum.getText().toString()), Long.parseLong(birimFiyati));
                            // The remaining balance must stay strictly above zero; spending the
                            // exact full balance is refused with the insufficient-funds toast.
                            if (Long.parseLong(yeniPara) > 0) {
                                //Verileri yaz
                                String uretimVerisi = uretimGunu + "#" + fabrikaPaneliIndex + "#" + edittextildurum.getText().toString();
                                GameUtils.log(uretimVerisi);
                                //Duzenleyiciyi cagir
                                SharedPreferences datsharedPREF = getSharedPreferences("dat60175322", MODE_PRIVATE);
                                SharedPreferences.Editor editorsharedPREf = datsharedPREF.edit();
                                editorsharedPREf.putString("oyuncu_toplam_para", yeniPara);
                                editorsharedPREf.putString("sys_day_envanter", uretimVerisi);
                                // The money and the run are written in one editor, so both change
                                // together.
                                editorsharedPREf.apply();
                                // The scroll position is saved before the refresh, because
                                // updateView replaces the adapter and then restores it from this
                                // field.
                                listState = listView.onSaveInstanceState();
                                dialog.dismiss();
                                Activity_fabrika.refreshScreen(Activity_fabrika.this);
                            } else {
                                StyleableToast.makeText(Activity_fabrika.this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                            }
                        } else {
                            StyleableToast.makeText(Activity_fabrika.this, getResources().getString(R.string.uret_gir), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            //Kapat tusu
            imagebuttonKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //Pencereyi goster
            dialog.show();

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //DIALOG: Fabrikadaki uretme zamanini ayarla
    public static long calculateProductionDays(long uretilecekpanelsayisi, long birimFiyati) {
        try {
            // Integer steps: the price is divided by 5632, multiplied by the count, then divided
            // by 541 to get days. For example a price of 1,000,000 gives 177, times 10 units gives
            // 1,770, and 1,770 / 541 = 3 days. Any price under 5632 becomes 0 at the first step,
            // so the result drops to the minimum of 1 day.
            long UrunBirimFiyati = birimFiyati / 5632;
            long uretimSuresi = UrunBirimFiyati * uretilecekpanelsayisi;
            long gunSayisi = (uretimSuresi / 541);
            // A run always lasts at least one day, so a stored run keeps a positive day field and
            // updateView shows run mode.
            if (gunSayisi <= 0)
                gunSayisi = 1;
            //Sonuc gonder
            return gunSayisi;
        } catch (Exception e) {
            return 1;
        }
    }

    //Son tusa basma zamanlari
    private static long lastClickTime = 0;

    /**
     * One timestamp shared by every handler and instance of this screen, since the field is
     * static; a tap anywhere blocks taps everywhere for the debounce window.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the value it stores so callers could chain it; the handlers here ignore the result.
     */
    public static long setLastClickTime(long time) {
        lastClickTime = time;
        return time;
    }

    //Sayfayı yenile
    public static void refreshScreen(Activity_fabrika activity) {
        // Static entry used from the dialogs' click handlers to rebuild the screen after
        // preferences change.
        activity.updateView();
    }

    //Fabrika resimleri
    public final int[] imageIds = new int[]{R.drawable.fabrika_kaynak1, R.drawable.fabrika_kaynak2, R.drawable.fabrika_kaynak3, R.drawable.fabrika_kaynak4, R.drawable.fabrika_kaynak5, R.drawable.fabrika_kaynak6, R.drawable.fabrika_kaynak7, R.drawable.fabrika_kaynak8, R.drawable.fabrika_kaynak9, R.drawable.fabrika_kaynak10, R.drawable.fabrika_kaynak11, R.drawable.fabrika_kaynak12, R.drawable.fabrika_kaynak13, R.drawable.fabrika_kaynak14, R.drawable.fabrika_kaynak15, R.drawable.fabrika_kaynak16, R.drawable.fabrika_kaynak17, R.drawable.fabrika_kaynak18, R.drawable.fabrika_kaynak19, R.drawable.fabrika_kaynak20,};

    //Uretim dialogu yeniden cagir
    public static void openProductionDialog(Activity_fabrika activity, int index, String title, String price, String currency, String money) {
        // Static wrapper used by the row click handler to open the build dialog on the given
        // activity.
        activity.showProductionDialog(index, title, price, currency, money);
    }

    //Uretim dialogu bilgilerini guncelle
    private void updateProductionInfo(String itemCountStr, String unitPriceStr, String currency, TextView textView) {
        // Writes a three-line preview: the count, the cost as count times unit price with the
        // currency, and the days from calculateProductionDays. For example a count of 10 at
        // 1,000,000 shows a cost of 10,000,000 and 3 days. A count of zero or less, and any parse
        // failure such as empty text, shows the red enter-a-count prompt instead.
        CharSequence spannableStringBuilderbilgi;
        try {
            if (Long.parseLong(itemCountStr) > 0) {
                long itemCount = Long.parseLong(itemCountStr);
                long unitPrice = Long.parseLong(unitPriceStr);
                long guntotalSure = (calculateProductionDays(itemCount, unitPrice));
                spannableStringBuilderbilgi = TextUtils.concat(
                        GameUtils.colorText(getResources().getString(R.string.uretim_bilgisi) + GameUtils.formatNumber(String.valueOf(itemCount)), "#00477e", 1f), "\n",
                        GameUtils.colorText(getResources().getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(itemCount * unitPrice)) + " " + currency, "#a6001a", 1f), "\n",
                        GameUtils.colorText(getResources().getString(R.string.uret_gun) + GameUtils.formatNumber(String.valueOf(guntotalSure)) + " " + getResources().getString(R.string.sadece_gun), "#004d33", 1f)
                );
                textView.setText(spannableStringBuilderbilgi);
            } else {
                spannableStringBuilderbilgi = TextUtils.concat(GameUtils.colorText(getResources().getString(R.string.uret_gir), "#a6001a", 1f));
                textView.setText(spannableStringBuilderbilgi);
            }
        } catch (Exception e) {
            spannableStringBuilderbilgi = TextUtils.concat(GameUtils.colorText(getResources().getString(R.string.uret_gir), "#a6001a", 1f));
            textView.setText(spannableStringBuilderbilgi);
        }
    }

    //Uretimi iptal etme dialogunu goster
    private void showExitDialog() {
        // Builds the cancel confirmation dialog with a transparent window background; the first
        // button clears the stored run and rebuilds the screen, and the second only closes the
        // dialog.
        try {
            //Ozel gorunum bildirimi
            final Dialog dialog = new Dialog(Activity_fabrika.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final TextView textviewbilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
            final Button button1 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            final Button button2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);

            SpannableString spannableString1 = GameUtils.colorText(getResources().getString(R.string.fab_baaz1), "#154889", 1.1f);
            SpannableString spannableString2 = GameUtils.colorText("( " + getResources().getString(R.string.fab_baaz2) + " )", "#a02128", 0.9f);
            //Sonuc
            textviewbilgi.setText(TextUtils.concat(spannableString1, "\n", spannableString2));

            //Buton aciklamalari
            button1.setText(getResources().getString(R.string.fab_baaz3));
            button2.setText(getResources().getString(R.string.fab_baaz4));

            //Tiklama yakalyıcı
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //Duzenleyiciyi cagir
                        SharedPreferences datsharedPREF = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        SharedPreferences.Editor editorsharedPREf = datsharedPREF.edit();
                        // Resetting to "0#0#0" sets the day field to 0, so updateView switches
                        // back to list mode; only the run record is cleared, and the balance is
                        // left as it is.
                        editorsharedPREf.putString("sys_day_envanter", "0#0#0");
                        editorsharedPREf.apply();
                        dialog.dismiss();
                        // The refresh runs after dismiss, and listState still holds the last
                        // position saved by a build, if there was one.
                        Activity_fabrika.refreshScreen(Activity_fabrika.this);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //Pencereyi goster
            dialog.show();

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //Uretimi iptal etme dialogunu cagir
    public static void openExitDialog(Activity_fabrika activity) {
        // Static wrapper used by the cancel button to open the confirmation dialog on the given
        // activity.
        activity.showExitDialog();
    }
}
