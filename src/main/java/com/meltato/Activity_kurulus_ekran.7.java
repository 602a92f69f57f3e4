package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity screen for the organisation. It builds a full-screen "table" dialog whose actions read
 * and write the game state kept in the "dat60175322" preferences.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    public Button actionButton;
    public String currencySymbol = "$";

    /**
     * Builds, wires and shows the table dialog. Each block has its own try/catch, so a failure in
     * one part is only logged and the dialog still opens.
     */
    private void showTableDialog() {
        try {
            Dialog dv = new Dialog(this,R.style.Tema_Tam_Ekran);
            dv.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dv.setContentView(R.layout.custom_kurulus_masa);
            dv.setCancelable(true);
            // The transparent window background lets the custom layout supply its own shape and
            // margins.
            Objects.requireNonNull(dv.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView mas_info = dv.findViewById(R.id.custom_kuru_masa5299614_text_info);
            Spinner masa1 = dv.findViewById(R.id.custom_kuru_masa5299614_spin1);
            Spinner masa2 = dv.findViewById(R.id.custom_kuru_masa5299614_spin2);
            Spinner masa2_arka = dv.findViewById(R.id.custom_kuru_masa5299614_spin_arka);
            ImageButton masa_list = dv.findViewById(R.id.custom_kuru_masa5299614_btn_liste);
            Button masa_baslat = dv.findViewById(R.id.custom_kuru_masa5299614_btn_baslat);

            try {
                // Three bullet lines with the same colour and scale. Only the last line has no
                // trailing newline, so no empty line shows at the end.
                mas_info.setText(android.text.TextUtils.concat(
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info1)+"\n", "#000000", (float)0.90),
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info2)+"\n", "#000000", (float)0.90),
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info3), "#000000", (float)0.90)));
            }
            catch(Exception e){
                GameUtils.log(e.getMessage());
            }

            // Spinner ilk değerleri hazırlamak
            try {
                // The order of these six entries is the contract for the selected position used in
                // masa_baslat's switch. Positions 0 to 5 map to cases 0 to 5, so reordering them
                // changes which action runs.
                List<String> sp = new ArrayList<String>();
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n1));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n2));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n3));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n4));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n5));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n6));

                ArrayAdapter<String> dataSp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sp);
                dataSp.setDropDownViewResource(R.layout.aps_spinner_gri);
                masa1.setAdapter(dataSp);

                masa1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            SharedPreferences preferenceDataValue = getSharedPreferences("dat60175322",0);
                            String vSys = preferenceDataValue.getString("sys_kalan_masa","0");

                            // "sys_kalan_masa" holds a day count stored as a string, defaulting to
                            // "0". A value above zero locks the table and shows the remaining
                            // count on the button. A non-numeric value throws and is only logged.
                            if(Integer.parseInt(vSys)<=0) {
                                // The member count minus one must be positive, so at least one
                                // member besides the first is needed. With none, 999 is passed
                                // instead of the real position, just as in the locked branch.
                                if((Integer.parseInt(Activity_kurulus_ekran.this.getOrgMembers(Activity_kurulus_ekran.this,Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this,999),2)) - 1)>0) {
                                    Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,masa1.getSelectedItemPosition(), masa2_arka);
                                }
                                else {
                                    // Yardım edilen ulus yoksa hiçbir savaşa katılamaz
                                    Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,999, masa2_arka);
                                }
                            }
                            else {
                                // The same 999 path is used while the table is locked. The button
                                // is then disabled and dimmed here after configureSpinners runs,
                                // so these settings win over whatever it set.
                                Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,999, masa2_arka);
                                masa_baslat.setEnabled(false);
                                masa_baslat.setAlpha((float)0.40);
                                masa_baslat.setText(android.text.TextUtils.concat(getResources().getString(R.string.adamlar_sure),vSys," ",getResources().getString(R.string.sadece_gun)));
                            }
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            catch(Exception e) {
                GameUtils.log(e.getMessage());
            }

            masa_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        long t = SystemClock.elapsedRealtime();
                        // This is a 500 ms debounce. The last-click time is static and shared with
                        // masa_baslat, so a tap on either button blocks the other for half a
                        // second.
                        if (t - Activity_kurulus_ekran.getLastClickTime() < 500) {
                            return;
                        }
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            SharedPreferences preferenceData = getSharedPreferences("dat60175322", 0);
                            // Each stored entry is a '#'-separated triple. Field 0 is a flag, and
                            // only "1" counts as active; fields 1 and 2 are passed to
                            // computeValue. The default "0#0#0" means inactive.
                            String item1 = preferenceData.getString("kurulus_sorun1", "0#0#0");
                            String item2 = preferenceData.getString("kurulus_sorun2", "0#0#0");
                            String item3 = preferenceData.getString("kurulus_sorun3", "0#0#0");
                            String item4 = preferenceData.getString("kurulus_sorun4", "0#0#0");
                            String item5 = preferenceData.getString("kurulus_sorun5", "0#0#0");

                            String valt1,valt2;
                            String arama;
                            String durLine1 = "";
                            // durx counts the active entries. When it is zero, a single "clean"
                            // message is shown instead of the red list.
                            int durx = 0;

                            if(GameUtils.getField(item1,0).equals("1")) {
                                valt1 = GameUtils.getField(item1,1);
                                valt2 = GameUtils.getField(item1,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item2,0).equals("1")) {
                                valt1 = GameUtils.getField(item2,1);
                                valt2 = GameUtils.getField(item2,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item3,0).equals("1")) {
                                valt1 = GameUtils.getField(item3,1);
                                valt2 = GameUtils.getField(item3,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item4,0).equals("1")) {
                                valt1 = GameUtils.getField(item4,1);
                                valt2 = GameUtils.getField(item4,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item5,0).equals("1")) {
                                valt1 = GameUtils.getField(item5,1);
                                valt2 = GameUtils.getField(item5,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            SpannableString line_info1;

                            if(durx>0) {
                                line_info1 = GameUtils.styledText(durLine1,"#a02128",(float)0.70);
                            }
                            else {
                                line_info1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_masa_gorev_temiz),"#000000",(float)0.70);
                            }
                            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The whole text is
                            // set to normal alignment, covering the list built above.
                            line_info1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, line_info1.length(), 33);
                            new InfoDialog(Activity_kurulus_ekran.this,getResources()).show(true,getResources().getString(R.string.kurulus2495725871_masa_gorev_ust),new SpannableString[]{line_info1},R.drawable.vektor_info);
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                    catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            masa_baslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        long t = SystemClock.elapsedRealtime();
                        if (t - Activity_kurulus_ekran.getLastClickTime() < 500) {
                            return;
                        }
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            // The position comes from masa1 at click time, not from the last
                            // onItemSelected call. Values outside 0 to 5 do nothing.
                            int sel = masa1.getSelectedItemPosition();
                            String value1;
                            String value2;
                            String value3;

                            switch(sel) {
                                case 0:
                                    try {
                                        // arap is the member count minus one, the same figure the
                                        // spinner listener checks. It multiplies the reward.
                                        int arap = (Integer.parseInt(Activity_kurulus_ekran.this.getOrgMembers(Activity_kurulus_ekran.this, Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 999), 2)) - 1);
                                        long paraver = 0;

                                        // A roll above 65 on 1 to 100 gives the high range about
                                        // 35% of the time. For example, with arap = 2 the reward
                                        // falls between 2,345,396 and 4,303,950. In the low range
                                        // the same arap gives 432,864 to 1,090,436.
                                        if (GameUtils.randomInt(1, 100) > 65) {
                                            paraver = GameUtils.randomInt(1172698, 2151975) * arap;
                                        }
                                        else {
                                            paraver = GameUtils.randomInt(216432, 545218) * arap;
                                        }

                                        value1 = Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                                        value3 = Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                                        // Field 1 of detail key 1 is a running total parsed as
                                        // long. The reward is added to it, and the record is then
                                        // saved under the name held in detail key 0.
                                        value3 = GameUtils.setField(value3, "#", 1, String.valueOf(Long.parseLong(GameUtils.getField(value3, 1)) + paraver));

                                        Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, value1, value3);
                                        // After this reward the table is locked for 10 to 17 of
                                        // the units counted by "sys_kalan_masa".
                                        value2 = String.valueOf(GameUtils.randomInt(10, 17));
                                        Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                        Activity_kurulus_ekran.refreshOrganizationView(Activity_kurulus_ekran.this);
                                        Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this,
                                                getResources().getString(R.string.kurulus2495725871_masa_yardim)+"\n"+"+"+GameUtils.formatNumber(String.valueOf(paraver))+" "+currencySymbol,
                                                R.drawable.resim_uygun);
                                        // The dialog closes only when every step succeeded. On an
                                        // exception the state may be partly saved and the dialog
                                        // stays open.
                                        dv.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                    break;

                                case 1:
                                    try {
                                        // masa2_arka is read at masa2's selected position. Both
                                        // spinners are expected to hold entries in the same order,
                                        // with masa2_arka supplying the key suffix for "oyunULKE".
                                        String item2uso = masa2_arka.getItemAtPosition(masa2.getSelectedItemPosition()).toString();
                                        String sv_sysOyunULKEO = Activity_kurulus_ekran.this.getSharedPreferences("dat60175322", 0).getString("oyunULKE" + item2uso, "");

                                        // Field 0 of the country record is the name matched
                                        // against the list below. It is also substituted for the
                                        // "11111" placeholder in the messages.
                                        String ana_g_aktifulke = GameUtils.getField(sv_sysOyunULKEO, 0);

                                        String[] kabulEdilebilirler = {
                                                "USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","FRANCE","GERMANY","ITALY","SPAIN","PORTUGAL","KAZAKHSTAN","KYRGYZSTAN","PAKISTAN"
                                        };

                                        // Countries in this list always refuse, and the lock is
                                        // shorter: 3 to 8.
                                        if (GameUtils.contains(kabulEdilebilirler, ana_g_aktifulke)) {
                                            value2 = String.valueOf(GameUtils.randomInt(3, 8));
                                            Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                            Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov2)+"\n"+getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111",ana_g_aktifulke),R.drawable.resim_hata);
                                        }
                                        else {
                                            // Other countries succeed only on a roll above 87,
                                            // about 13% of the time. A success locks the table for
                                            // 13 to 20; a failure locks it for 10 to 20.
                                            if(GameUtils.randomInt(1,100)>87) {
                                                // Fields 1, 26 and 17 of the '#'-separated record
                                                // are overwritten and the record is saved back under
                                                // the same key.
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 1, "YOK");
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 26, "0");
                                                // The roll gives DURUM1 about 70% of the time and
                                                // DURUM2 otherwise.
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 17, (GameUtils.randomInt(1,100)>30?"DURUM1":"DURUM2"));

                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "oyunULKE" + item2uso, sv_sysOyunULKEO);
                                                value2 = String.valueOf(GameUtils.randomInt(13, 20));
                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                                Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov1).replace("11111",ana_g_aktifulke),R.drawable.resim_uygun);
                                            }
                                            else {
                                                value2 = String.valueOf(GameUtils.randomInt(10, 20));
                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                                Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov2)+"\n"+getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111",ana_g_aktifulke),R.drawable.resim_hata);
                                            }
                                        }

                                        // The dialog closes after either outcome. Only an
                                        // exception leaves it open.
                                        dv.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                    break;

                                case 2:
                                    try {
                                        // Cases 2 to 5 differ only in this code, "0" to "3".
                                        // runMissionReward receives the dialog so it can close it
                                        // itself.
                                        value1="0";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 3:
                                    try {
                                        value1="1";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 4:
                                    try {
                                        value1="2";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 5:
                                    try {
                                        value1="3";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                default:
                                    break;
                            }
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                    catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            // The dialog is shown last, after all listeners are attached. An exception before this
            // point means nothing is shown.
            dv.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }
}
