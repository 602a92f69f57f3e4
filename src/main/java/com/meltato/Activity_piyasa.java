/*
 * Shows a ten-row currency market screen and runs buy and sell trades against values kept in one
 * private SharedPreferences file. listeIslemleri reads the player's cash, symbol and lock counter,
 * plus three '#'-separated strings of buy rates, sell rates and holdings, then fills the header
 * text and the list. Tapping a row opens kur_onay, a dialog whose seek bar picks an amount. Its
 * buttons write the new cash and holdings back, save the list's scroll state, close the dialog and
 * rebuild the list through list_yenile. Every tap handler shares one static last-click time, so a
 * tap within 500 ms of the previous accepted tap is dropped.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_piyasa extends AppCompatActivity {

    /**
     * Shared by the list, dialog and back-button handlers. It holds the
     * SystemClock.elapsedRealtime value of the last accepted tap, so a tap on one control also
     * blocks taps on any other control for 500 ms.
     */
    private static long lastClickTime;
    public static long getLastClickTime() {
        return lastClickTime;
    }
    /**
     * Returns the value it stored; every handler ignores the result.
     */
    public static long setLastClickTime(long ltime) {
        lastClickTime=ltime;
        return lastClickTime;
    }
    public ListView lv;
    public ImageButton img_btn_back;
    public TextView text_kasa;
    /**
     * Scroll state captured just before a trade rebuilds the list. listeIslemleri restores it
     * after setting the new adapter, so the view stays where the player was. It is null until the
     * first completed trade.
     */
    public Parcelable listViewState;

    /**
     * Static entry point the dialog handlers use to rebuild the list of the given activity
     * instance.
     */
    public static void list_yenile(Activity_piyasa cls) {
        cls.listeIslemleri();
    }
    /**
     * Rebuilds the header text and the whole list from the stored values each time it runs,
     * replacing both the adapter and the row listener. Any parse failure, such as a non-numeric
     * lock counter, is caught and logged, and the screen is left as it was.
     */
    private void listeIslemleri() {
        try {
            final SharedPreferences prefs;
            prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String para;
            String sembol;
            String piyasa_izin;
            String piyasa_fiyat_al;
            String piyasa_fiyat_sat;
            String piyasa_bulunan;

            para = prefs.getString("oyuncu_toplam_para", "0");
            sembol = prefs.getString("oyuncu_sembol", "@");

            // Lock counter: any value above zero means trading is shut, and zero shows the
            // available text. The rate and holding defaults hold ten zero fields, one per currency
            // row.
            piyasa_izin = prefs.getString("sys_izin_piyasa", "0");
            piyasa_fiyat_al = prefs.getString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            piyasa_fiyat_sat = prefs.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
            piyasa_bulunan = prefs.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");

            String izin1_1 = getResources().getString(R.string.kaynak_piyasa_izin);
            String izin1_2 = getResources().getString(R.string.sadece_gun);
            String izin2_1 = getResources().getString(R.string.durum_uygun);
            String izin2_1_1 = getResources().getString(R.string.para);

            String a1 = getResources().getString(R.string.ak_piyasa_a1);
            String a2 = getResources().getString(R.string.ak_piyasa_a2);
            String a3 = getResources().getString(R.string.turist_adet);

            // When locked, the header is red and shows the remaining count; otherwise it is green
            // and shows the available text. Both versions start with the formatted cash and the
            // symbol.
            if (Integer.parseInt(piyasa_izin) > 0) {
                text_kasa.setTextColor(Color.parseColor("#a6001a"));
                text_kasa.setText(TextUtils.concat(izin2_1_1, GameUtils.formatNumber(para), " ", sembol, "\n", izin1_1, piyasa_izin, " ", izin1_2));
            } else {
                text_kasa.setTextColor(Color.parseColor("#004d33"));
                text_kasa.setText(TextUtils.concat(izin2_1_1, GameUtils.formatNumber(para), " ", sembol, "\n", izin1_1, izin2_1));
            }

            // The order of this array fixes which field of each '#'-separated string a row reads:
            // row i shows kurlar[i] beside field i of the buy, sell and holdings strings. The loop
            // assumes ten entries in each.
            String[] kurlar = {"USD", "EUR", "GBP", "TRY", "CNY", "RUB", "AZN", "IDR", "BRL", "INR"};
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

            for (int i = 0; i < 10; i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("ba1", kurlar[i]);
                hm.put("ba2", a1 + GameUtils.formatNumber(GameUtils.getPart(piyasa_fiyat_al, i)));
                hm.put("ba3", a2 + GameUtils.formatNumber(GameUtils.getPart(piyasa_fiyat_sat, i)));
                hm.put("ba4", a3 + GameUtils.formatNumber(GameUtils.getPart(piyasa_bulunan, i)));

                aList.add(hm);
            }
            String[] from = {"ba1", "ba2", "ba3", "ba4"};

            int[] to = {R.id.xml_ss_para1, R.id.xml_ss_para2, R.id.xml_ss_para3, R.id.xml_ss_para4};
            // The keys in from map one to one, in order, onto the four text views of each
            // piyasa_solo row.
            SimpleAdapter simpleadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.piyasa_solo, from, to);

            lv.setAdapter(simpleadapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Preventing multiple clicks, using threshold of 500 ms
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // kurlar is captured from the enclosing method, so the tapped position
                        // maps straight to its currency code and to the same field index.
                        kur_onay(position, kurlar[position]);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            //listeyi eski konumunda tekrar göster...
            if (listViewState != null) {
                // Must follow setAdapter so that the saved scroll position is applied to the newly
                // built rows.
                lv.onRestoreInstanceState(listViewState);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * eleman_id is the list position, used to index the '#'-separated rate and holding strings.
     * kurKodu is the currency code, used only for display.
     */
    public void kur_onay(int eleman_id, String kurKodu) {
        // Builds and shows a trade dialog for one row. The rates are read once here for the live
        // preview. Each button re-reads the cash, the rate and the holdings when it is clicked,
        // before it writes anything.
        try {
            String izin1_1  = getResources().getString(R.string.cus_piyasa_secilen);
            String izin2_1 = getResources().getString(R.string.savas_secilen);
            String izin3_1 = getResources().getString(R.string.ak_piyasa_a1);
            String izin3_2 = getResources().getString(R.string.ak_piyasa_a2);

            SharedPreferences prefs;
            prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            String piyasa_izin=prefs.getString("sys_izin_piyasa","0");
            String sembol=prefs.getString("oyuncu_sembol","@");

            String piyasa_fiyat_al=prefs.getString("piyasa_kur_al","0#0#0#0#0#0#0#0#0#0");
            String piyasa_fiyat_sat=prefs.getString("piyasa_kur_sat","0#0#0#0#0#0#0#0#0#0");

            Dialog cus6351_piyasa;
            // A full-screen themed dialog with a transparent window background, so only the
            // custom_piyasa_onay layout is drawn. Because it is cancelable, back closes it without
            // a trade.
            cus6351_piyasa = new Dialog(Activity_piyasa.this, R.style.Tema_Tam_Ekran);
            cus6351_piyasa.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cus6351_piyasa.setContentView(R.layout.custom_piyasa_onay);
            cus6351_piyasa.setCancelable(true);
            Objects.requireNonNull(cus6351_piyasa.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            SeekBar cus6351_piyasa_seek = (SeekBar) cus6351_piyasa.findViewById(R.id.xml_cus6351_piyasa_seek);
            TextView cus6351_piyasa_text1 = (TextView) cus6351_piyasa.findViewById(R.id.xml_cus6351_piyasa_text1);
            TextView cus6351_piyasa_text2 = (TextView) cus6351_piyasa.findViewById(R.id.xml_cus6351_piyasa_text2);
            Button cus6351_piyasa_btn1 = (Button) cus6351_piyasa.findViewById(R.id.xml_cus6351_piyasa_btn1);
            Button cus6351_piyasa_btn2 = (Button) cus6351_piyasa.findViewById(R.id.xml_cus6351_piyasa_btn2);

            int izin_varmi=1; // 1 için kapalı, 0 için açık...
            // izin_varmi becomes 1 when the lock counter is above zero and 0 when trading is open.
            if(Integer.parseInt(piyasa_izin)>0){
                izin_varmi = 1;
            }else{
                izin_varmi = 0;
            }

            // Open market: the controls are shown, but both buttons start disabled and the preview
            // reads zero until the seek bar moves above zero.
            if(izin_varmi==0){
                cus6351_piyasa_btn1.setEnabled(false);
                cus6351_piyasa_btn1.setAlpha(0.4f);

                cus6351_piyasa_btn2.setEnabled(false);
                cus6351_piyasa_btn2.setAlpha(0.4f);

                cus6351_piyasa_text1.setText(TextUtils.concat(izin1_1, kurKodu));
                cus6351_piyasa_text2.setText(TextUtils.concat(izin2_1 + "0", "\n", izin3_1 + "0 " + sembol, "\n", izin3_2 + "0 " + sembol));

                cus6351_piyasa_seek.setVisibility(View.VISIBLE);
                cus6351_piyasa_text2.setVisibility(View.VISIBLE);
                cus6351_piyasa_btn1.setVisibility(View.VISIBLE);
            }else{
                // Locked market: the title shows the remaining lock count in red, and the seek
                // bar, the preview and the buy button are hidden.
                cus6351_piyasa_text1.setText(TextUtils.concat(getResources().getString(R.string.kaynak_piyasa_izin), piyasa_izin, " ", getResources().getString(R.string.sadece_gun)));
                cus6351_piyasa_text1.setTextColor(Color.parseColor("#a6001a"));
                cus6351_piyasa_text1.setGravity(Gravity.CENTER_HORIZONTAL);

                cus6351_piyasa_seek.setVisibility(View.GONE);
                cus6351_piyasa_text2.setVisibility(View.GONE);
                cus6351_piyasa_btn1.setVisibility(View.GONE);
            }

            // The sell button copies the buy button's visibility, so both are hidden when locked
            // and both are shown when open.
            cus6351_piyasa_btn2.setVisibility(cus6351_piyasa_btn1.getVisibility());

            cus6351_piyasa_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try{
                        // The buttons are usable only while at least one unit is selected.
                        if(seekBar.getProgress()>0) {
                            cus6351_piyasa_btn1.setEnabled(true);
                            cus6351_piyasa_btn1.setAlpha(1.0f);

                            cus6351_piyasa_btn2.setEnabled(true);
                            cus6351_piyasa_btn2.setAlpha(1.0f);
                        }else{
                            cus6351_piyasa_btn1.setEnabled(false);
                            cus6351_piyasa_btn1.setAlpha(0.4f);

                            cus6351_piyasa_btn2.setEnabled(false);
                            cus6351_piyasa_btn2.setAlpha(0.4f);
                        }

                        // Preview totals are rate times amount. For example, a buy rate of 12 with
                        // progress 5 shows 60, and a sell rate of 10 shows 50. This uses the rate
                        // strings read when the dialog opened.
                        long yerli_kur_al=Long.parseLong(GameUtils.getPart(piyasa_fiyat_al,eleman_id));
                        long yerli_kur_sat=Long.parseLong(GameUtils.getPart(piyasa_fiyat_sat,eleman_id));

                        yerli_kur_al=yerli_kur_al*seekBar.getProgress();
                        yerli_kur_sat=yerli_kur_sat*seekBar.getProgress();

                        String x1=izin2_1 + GameUtils.formatNumber(String.valueOf(seekBar.getProgress()));
                        String x2=izin3_1 + GameUtils.formatNumber(String.valueOf(yerli_kur_al)) + " " + sembol;
                        String x3=izin3_2 + GameUtils.formatNumber(String.valueOf(yerli_kur_sat)) + " " + sembol;

                        cus6351_piyasa_text2.setText(TextUtils.concat(x1,"\n",x2,"\n",x3));
                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            cus6351_piyasa_btn1.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try{
                        // Preventing multiple clicks, using threshold of 500 ms
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500){
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // A zero amount shows the para_adet_sec message instead of trading.
                        if(cus6351_piyasa_seek.getProgress()>0) {
                            SharedPreferences prefs;
                            prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
                            // Re-read at click time, so the trade uses the currently stored cash
                            // and holdings rather than the values from when the dialog opened.
                            String para=prefs.getString("oyuncu_toplam_para","0");
                            String piyasa_fiyat_al=prefs.getString("piyasa_kur_al","0#0#0#0#0#0#0#0#0#0");
                            String piyasa_bulunan=prefs.getString("piyasa_kur_bulunan","0#0#0#0#0#0#0#0#0#0");

                            long yerli_kur_al=Long.parseLong(GameUtils.getPart(piyasa_fiyat_al,eleman_id));
                            long yerli_adet=cus6351_piyasa_seek.getProgress();

                            long toplam_para1=yerli_kur_al*yerli_adet;
                            long toplam_para2=Long.parseLong(para) - toplam_para1;

                            // The buy goes through only if the cash left after paying stays above
                            // zero. With 100 cash and a cost of 60, 40 remains and the buy
                            // proceeds. With a cost of exactly 100 it is refused with
                            // yetersiz_bakiye.
                            if(toplam_para2 > 0) {
                                // Buying sets the lock counter to a value from
                                // GameUtils.randomInt(4,7). While it stays above zero, the header
                                // shows the market as shut and later dialogs hide trading.
                                int piyasa_kilit=GameUtils.randomInt(4,7);

                                long bulunan_hedef_adet1 = Long.parseLong(GameUtils.getPart(piyasa_bulunan, eleman_id));
                                long bulunan_yeni_adet = bulunan_hedef_adet1 + cus6351_piyasa_seek.getProgress();
                                // Only field eleman_id of the holdings string is replaced; the
                                // counts for the other currencies stay as stored.
                                piyasa_bulunan = GameUtils.replacePart(piyasa_bulunan, "#", eleman_id, String.valueOf(bulunan_yeni_adet));

                                SharedPreferences prefs2;
                                prefs2 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                                SharedPreferences.Editor editor2 = prefs2.edit();
                                editor2.putString("oyuncu_toplam_para", String.valueOf(toplam_para2));
                                editor2.putString("piyasa_kur_bulunan", piyasa_bulunan);
                                editor2.putString("sys_izin_piyasa", String.valueOf(piyasa_kilit));
                                // apply writes to disk asynchronously, but the in-memory
                                // preferences update at once, so the list rebuild below already
                                // reads the new values.
                                editor2.apply();

                                // The scroll position is captured before dismissing and
                                // rebuilding, so that listeIslemleri can restore it.
                                listViewState = lv.onSaveInstanceState();//listenin konumunu kaydet...

                                cus6351_piyasa.dismiss();
                                list_yenile(Activity_piyasa.this);
                            }else{
                                GameUtils.showMessage(Activity_piyasa.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                            }
                        }else{
                            GameUtils.showMessage(Activity_piyasa.this,"#a6001a",getResources().getString(R.string.para_adet_sec));
                        }
                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            cus6351_piyasa_btn2.setOnClickListener(new Button.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    try{
                        // Preventing multiple clicks, using threshold of 500 ms
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500){
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // A zero amount shows the para_adet_sec message, just as for buying.
                        if(cus6351_piyasa_seek.getProgress()>0) {
                            SharedPreferences prefs;
                            prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
                            String para=prefs.getString("oyuncu_toplam_para","0");
                            String piyasa_fiyat_sat=prefs.getString("piyasa_kur_sat","0#0#0#0#0#0#0#0#0#0");
                            String piyasa_bulunan=prefs.getString("piyasa_kur_bulunan","0#0#0#0#0#0#0#0#0#0");

                            long yerli_kur_sat=Long.parseLong(GameUtils.getPart(piyasa_fiyat_sat,eleman_id));
                            long yerli_adet=cus6351_piyasa_seek.getProgress();

                            long toplam_para1=yerli_kur_sat*yerli_adet;
                            // Selling adds rate times amount to cash: with a rate of 10, an amount
                            // of 3 and 100 cash, the new cash is 130. This path does not write the
                            // lock counter.
                            long toplam_para2=Long.parseLong(para) + toplam_para1;

                            long bulunan_hedef_adet1 = Long.parseLong(GameUtils.getPart(piyasa_bulunan, eleman_id));
                            long bulunan_yeni_adet = bulunan_hedef_adet1 - cus6351_piyasa_seek.getProgress();

                            // Two checks run in order. Holding zero or fewer units shows yok_dap1,
                            // and selling more than is held shows yok_dap2. For example, holding 2
                            // and choosing 3 gives -1 and is refused, while choosing 2 leaves 0
                            // and is allowed.
                            if(bulunan_hedef_adet1 > 0) {
                                if(bulunan_yeni_adet >= 0) {
                                    piyasa_bulunan = GameUtils.replacePart(piyasa_bulunan, "#", eleman_id, String.valueOf(bulunan_yeni_adet));

                                    SharedPreferences prefs2;
                                    prefs2 = getSharedPreferences("dat60175322", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = prefs2.edit();
                                    editor2.putString("oyuncu_toplam_para", String.valueOf(toplam_para2));
                                    editor2.putString("piyasa_kur_bulunan", piyasa_bulunan);
                                    editor2.apply();

                                    // Saved before dismissing, so the rebuilt list returns to the
                                    // same scroll position.
                                    listViewState = lv.onSaveInstanceState();//listenin konumunu kaydet...

                                    cus6351_piyasa.dismiss();
                                    list_yenile(Activity_piyasa.this);
                                }else{
                                    GameUtils.showMessage(Activity_piyasa.this, "#a6001a", getResources().getString(R.string.yok_dap2));
                                }
                            }else{
                                GameUtils.showMessage(Activity_piyasa.this, "#a6001a", getResources().getString(R.string.yok_dap1));
                            }
                        }else{
                            GameUtils.showMessage(Activity_piyasa.this,"#a6001a",getResources().getString(R.string.para_adet_sec));
                        }
                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // The listeners are attached before show, so the first seek bar change already updates
            // the buttons and the preview.
            cus6351_piyasa.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the system or from the image button, opens Activity_oyun_ekran
        // through GameUtils. Because super is not called, the default back behaviour does not run.
        GameUtils.openActivity(this, this.getPackageName(),"Activity_oyun_ekran");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and the fullscreen flag are set before setContentView, since window
        // features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
        // The language code is stored in preferences and defaults to en. It is applied to the
        // resources before the layout is inflated, so strings load in that language.
        String dil = prefs.getString("oyun_ayar_dil", "en");

        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_piyasa);

        text_kasa=this.findViewById(R.id.xml_piyasa64217_textorta);
        lv = this.findViewById(R.id.xml_piyasa64217_liste);
        img_btn_back=this.findViewById(R.id.xml_piyasa64217_btngeri);

        // Guarded by the same shared 500 ms tap time as the other handlers.
        img_btn_back.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Preventing multiple clicks, using threshold of 500 ms
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < 500){
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());

                    onBackPressed();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        });

        // Fills the header and the list once the views are bound, since listeIslemleri relies on
        // text_kasa and lv being non-null.
        listeIslemleri();
    }
}
