package com.meltato;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.os.ConfigurationCompat;
import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Game screen activity. The part shown here runs the sports event cycle, keyed on the day index of
 * the stored world date.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener{
    private static long last_click_time = 0;
    public List<Integer> ranst=null;
    public List<String> rang=null;
    public Button button=null;

    /**
     * Checks the day index and acts on it. Day 3 opens the entry dialog and day 175 posts the
     * opening news. Days 175 to 179 award medal stages 1 to 5, but only when the stored state flag
     * is "1". Day 0 resets the stored event data and posts the closing news. Any exception is
     * logged and the method returns without rethrowing.
     */
    private void loadSportTraining(){
        try {
            // These fields are read by the apply handler, so they must be cleared before a new
            // dialog is built. Otherwise a total left from an earlier dialog would be charged.
            entryFee = 0;
            checkedCount = 0;
            int musate = 0;

            String[] countries = {
                    getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)
            };

            // The prefs file and key names here must match every other read and write of the
            // sports state in this class.
            SharedPreferences sp = getSharedPreferences("dat60175322", 0);
            String k_tarih = sp.getString("dunya_tarih", "1");

            // The format is "flag#countryIndex#extra". Part 0 "1" means the player joined. Part 1
            // is later parsed with Integer.parseInt and used as an index into countries, so it
            // must stay in 0..6.
            String sporDurum = sp.getString("spor_durum", "0#0#0");
            String sdrDurum = GameUtils.getPart(sporDurum, 0);
            String sdrUlke = GameUtils.getPart(sporDurum, 1);


            // This check and the day-175 check form one if/else chain. The medal block below is
            // separate, so on day 175 both the news entry and medal stage 1 run.
            if(GameUtils.toDayIndex(k_tarih)==3){
                try {
                    final Dialog dia = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                    dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dia.setContentView(R.layout.custom_spor_ekran);
                    // The dialog cannot be dismissed with back or an outside tap. The player must
                    // use apply or close, and both of those write the sports state.
                    dia.setCancelable(false);

                    // A transparent window background lets the layout's own shape show.
                    Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    final TextView a1=(TextView)dia.findViewById(R.id.xml_custom_spr_a1);
                    final CheckBox ep1=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep1);
                    final CheckBox ep2=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep2);
                    final CheckBox ep3=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep3);
                    final CheckBox ep4=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep4);
                    final CheckBox ep5=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep5);
                    final CheckBox ep6=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep6);
                    final CheckBox ep7=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep7);
                    final CheckBox ep8=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep8);
                    final CheckBox ep9=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep9);
                    final CheckBox ep10=(CheckBox)dia.findViewById(R.id.xml_custom_spr_ep10);

                    final ImageButton kapat=(ImageButton)dia.findViewById(R.id.xml_custom_spr_btn_kapat);
                    final Button uygula=(Button)dia.findViewById(R.id.xml_custom_spr_btn_uygula);

                    // Cost of each of the ten choices
                    final int[] bym = new int[10];
                    bym[0] = GameUtils.randomInt(2, 7);
                    bym[1] = GameUtils.randomInt(2, 6);
                    bym[2] = GameUtils.randomInt(2, 3);
                    bym[3] = GameUtils.randomInt(2, 4);
                    bym[4] = GameUtils.randomInt(2, 6);
                    bym[5] = GameUtils.randomInt(2, 5);
                    bym[6] = GameUtils.randomInt(2, 4);
                    bym[7] = GameUtils.randomInt(2, 5);
                    bym[8] = GameUtils.randomInt(2, 8);
                    bym[9] = GameUtils.randomInt(2, 4);

                    // This call runs before any listener is attached, so the apply button starts
                    // with the total for the initial checkbox states.
                    updateTotalCost(ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                    String adet = getResources().getString(R.string.spor_gg_adet);
                    ep1.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b01) , " ("+ bym[0] + " " + adet + ")" ) );
                    ep2.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b02) , " ("+ bym[1] + " " + adet + ")" ) );
                    ep3.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b03) , " ("+ bym[2] + " " + adet + ")" ) );
                    ep4.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b04) , " ("+ bym[3] + " " + adet + ")" ) );
                    ep5.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b05) , " ("+ bym[4] + " " + adet + ")" ) );
                    ep6.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b06) , " ("+ bym[5] + " " + adet + ")" ) );
                    ep7.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b07) , " ("+ bym[6] + " " + adet + ")" ) );
                    ep8.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b08) , " ("+ bym[7] + " " + adet + ")" ) );
                    ep9.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b09) , " ("+ bym[8] + " " + adet + ")" ) );
                    ep10.setText( TextUtils.concat( getResources().getString(R.string.spor_kaynak_b10) , " ("+ bym[9] + " " + adet + ")" ) );
                    // This index is used directly with countries, which holds 7 entries. The
                    // result of the draw minus one must stay within 0..6.
                    musate = GameUtils.randomInt(1, 7) - 1;

                    // This reads the same key as k_tarih. It is kept as a final local so the apply
                    // handler can use it.
                    final String dialogTarih = getSharedPreferences("dat60175322", 0).getString("dunya_tarih", "1");

                    try {
                        Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                        String buTarih =  GameUtils.formatDate(dialogTarih, locales );
                        a1.setText( TextUtils.concat( countries[musate]," ",buTarih) );
                    }catch(Exception e){
                        // If the date cannot be formatted, "0000" is shown in its place.
                        a1.setText( TextUtils.concat( countries[musate]," ","0000") );
                    }

                    // Each of the ten checkboxes calls the same handler with all boxes and the
                    // cost array, so the total is always recomputed from the full set.
                    try {
                        ep1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                        ep10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onSportChoiceChanged(Activity_oyun_ekran.this, ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10, uygula, bym);
                            }
                        });
                    }catch(Exception e8){
                        a1.setText( TextUtils.concat( countries[musate]," ","0000") );
                    }

                    // A final copy is needed because musate is reassigned above and anonymous
                    // classes can only capture effectively final locals.
                    final int musatee = musate;
                    uygula.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // A 530 ms debounce is shared through get/setLastClickTime, so a
                                // fast tap on apply right after close, or the reverse, is also
                                // ignored.
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 530) {	return; }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                SharedPreferences sa =  getSharedPreferences("dat60175322", 0);
                                // The balance is stored as a string. A value that is not a number
                                // throws here, the exception is caught below and logged, and
                                // nothing is saved.
                                long toplam_p = Long.parseLong(sa.getString("oyuncu_toplam_para", "0"));
                                String[] seckon = new String[10];
                                // The comparison is strict, so a balance equal to the fee is
                                // refused. For example, a balance of 10 against a fee of 10 shows
                                // the insufficient-balance message.
                                if (toplam_p > entryFee) {

                                    // The fee is only taken from the local copy. It is saved only
                                    // if at least one choice is checked, so the "no choice" branch
                                    // costs nothing.
                                    toplam_p -= entryFee;
                                    if(checkedCount>0) {
                                        seckon[0] = readCheckBoxValue(Activity_oyun_ekran.this, ep1);
                                        seckon[1] = readCheckBoxValue(Activity_oyun_ekran.this, ep2);
                                        seckon[2] = readCheckBoxValue(Activity_oyun_ekran.this, ep3);
                                        seckon[3] = readCheckBoxValue(Activity_oyun_ekran.this, ep4);
                                        seckon[4] = readCheckBoxValue(Activity_oyun_ekran.this, ep5);
                                        seckon[5] = readCheckBoxValue(Activity_oyun_ekran.this, ep6);
                                        seckon[6] = readCheckBoxValue(Activity_oyun_ekran.this, ep7);
                                        seckon[7] = readCheckBoxValue(Activity_oyun_ekran.this, ep8);
                                        seckon[8] = readCheckBoxValue(Activity_oyun_ekran.this, ep9);
                                        seckon[9] = readCheckBoxValue(Activity_oyun_ekran.this, ep10);

                                        // Flag "1" is what enables the medal awards on days 175 to
                                        // 179. The middle part stores the host country index that
                                        // is later used for news.
                                        String pk = "1#" + musatee + "#asdadasdasdasd";
                                        // These are ten '#'-separated values in ep1..ep10 order.
                                        // Readers of "spor_oyuncu" depend on this order and this
                                        // count.
                                        String pkz = seckon[0] + "#" + seckon[1] + "#" + seckon[2] + "#" + seckon[3] + "#" + seckon[4] + "#" + seckon[5] + "#" + seckon[6] + "#" + seckon[7] + "#" + seckon[8] + "#" + seckon[9];

                                        SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                                        editor.putString("oyuncu_toplam_para", String.valueOf(toplam_p));
                                        editor.putString("spor_durum", pk);
                                        editor.putString("spor_oyuncu", pkz);
                                        // apply() writes asynchronously, but the in-memory prefs
                                        // are updated at once, so refreshGameState below already
                                        // sees the new values.
                                        editor.apply();

                                        refreshGameState(Activity_oyun_ekran.this);
                                        dia.dismiss();


                                        try {
                                            Locale locales = ConfigurationCompat.getLocales(Activity_oyun_ekran.this.getResources().getConfiguration()).get(0);
                                            String buTarih =  GameUtils.formatDate(dialogTarih, locales );
                                            a1.setText( TextUtils.concat( "") );
                                            // "11111" is replaced by the country and date, and
                                            // "22222" by the number of checked choices. The
                                            // resource string must contain both placeholders.
                                            String event = Activity_oyun_ekran.this.getResources().getString(R.string.olimpiyat41781_msg).replace("11111",(countries[musatee]+" "+buTarih)).replace("22222",String.valueOf(checkedCount));
                                            showEvent(Activity_oyun_ekran.this, event, R.drawable.spor_resim_a4);
                                            showWarningDialog(Activity_oyun_ekran.this, R.drawable.spor_resim_a4, event);
                                            updateScreen();
                                        }catch(Exception e){
                                            // This runs only if formatting or showing the message
                                            // fails. By that point the prefs are already saved and
                                            // the dialog has been dismissed.
                                            a1.setText( TextUtils.concat( countries[musatee]," ","0000") );
                                        }


                                    }else{
                                        // Nothing is saved in this branch and the dialog stays
                                        // open, so the player can tick a choice and try again.
                                        showEvent(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources().getString(R.string.spor_ch_msg),R.drawable.vektor_dikkat);
                                    }
                                }else{
                                    showEvent(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources().getString(R.string.yetersiz_bakiye),R.drawable.vektor_dikkat);
                                }
                            }catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    // This is the same effectively-final copy, used by the close handler.
                    final int musatwe = musate;
                    kapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 530) {	return; }
                                setLastClickTime(SystemClock.elapsedRealtime());

                                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                                // Closing stores flag "0" but keeps the country index. The day-175
                                // news still names the host, but no medals are awarded.
                                editor.putString("spor_durum", "0#"+musatwe+"#bbbbb");
                                // All ten choices are zeroed, in the same ten-field shape that
                                // apply writes.
                                editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                                editor.apply();

                                refreshGameState(Activity_oyun_ekran.this);
                                dia.dismiss();

                                String event = Activity_oyun_ekran.this.getResources().getString(R.string.spor_pop2);
                                showEvent(Activity_oyun_ekran.this, event, R.drawable.spor_resim_a4);
                                showWarningDialog(Activity_oyun_ekran.this, R.drawable.spor_resim_a4, event);

                            }catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    dia.show();
                }catch(Exception e7){
                    GameUtils.logError(e7.getMessage());
                }


            } else if(GameUtils.toDayIndex(k_tarih)==175){
                try {
                    Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                    String buTarih = GameUtils.formatDate(k_tarih, locales);
                    // sdrUlke comes from the saved state. A missing or out-of-range index throws,
                    // is caught, and only the news entry is skipped.
                    addNewsEntry(R.drawable.spor_resim_a4, "✹ " + countries[Integer.parseInt(sdrUlke)] + " " + buTarih + " ✹\n" + getResources().getString(R.string.olimpiyat41781_basla));
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }

            // Medal stages are tied to consecutive days. If a day is skipped, that stage is never
            // awarded.
            if ( sdrDurum.equals("1") ) {
                if (GameUtils.toDayIndex(k_tarih) == 175) {
                    awardOlympicMedals("1");
                }
                if(GameUtils.toDayIndex(k_tarih)==176) {
                    awardOlympicMedals("2");
                }
                if(GameUtils.toDayIndex(k_tarih)==177) {
                    awardOlympicMedals("3");
                }
                if(GameUtils.toDayIndex(k_tarih)==178) {
                    awardOlympicMedals("4");
                }
                if(GameUtils.toDayIndex(k_tarih)==179) {
                    awardOlympicMedals("5");
                }
            }

            // sdrUlke was read before this reset, so the closing news still names the country of
            // the event that just ended.
            if(GameUtils.toDayIndex(k_tarih)==0) {


                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                    // The reset writes country index 0. This keeps the later Integer.parseInt on
                    // part 1 valid until a new event is entered.
                    editor.putString("spor_durum", "0#0#bbbbb");
                    editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                    editor.apply();

                    resetSportScreen();

                    Locale locales = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                    String buTarih =  GameUtils.formatDate(k_tarih, locales );
                    addNewsEntry(R.drawable.spor_resim_a4, "✹ " + countries[Integer.parseInt(sdrUlke)] + " " + buTarih + " ✹\n" + getResources().getString(R.string.olimpiyat41781_bitti));

                }catch(Exception e3){
                    GameUtils.logError(e3.getMessage());
                }
            }

        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * This is the total cost of the checked choices. It is reset when the dialog is built and read
     * by the apply handler.
     */
    public long entryFee = 0;
    /**
     * This is the number of checked choices. Apply requires it to be above zero, and it fills the
     * "22222" placeholder.
     */
    public int checkedCount = 0;

}
