/*
 * Runs the tourism screen of the game: a list of ten buildings with levels, a summary text, and
 * buttons that open dialogs for setting a price level, a world-level purchase and an ad campaign.
 * Game state is read from one private SharedPreferences file: the balance, the '#'-separated
 * building levels under "turizm_binalar" and the four '#'-separated fields of "turizm_bilgiler".
 * Each dialog follows the same steps: check the balance, write the new values with apply(), save
 * the list's scroll state, then call reloadScreen, which rebuilds the list and summary through
 * populateScreen. Every click handler shares the static lastClickTime throttle, so a tap on any
 * control blocks taps on all the others for a short window.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity handles its own top-row buttons through onClick; rows and dialog buttons get
 * anonymous listeners. Each handler logs exceptions through GameUtils.log instead of letting them
 * escape.
 */
public class Activity_turizm extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rebuilt by populateScreen; its scroll state is saved into state before each reload.
     */
    public ListView investList;
    public ImageButton imagebtn;
    public Button btnfiyat,btnreklam,btndunya;
    /**
     * Scroll state of investList, taken just before a reload and restored at the end of
     * populateScreen so the list does not jump back to the top when its adapter is replaced. It
     * stays null until the first purchase or price change.
     */
    public Parcelable state;
    public TextView textorta;
    /**
     * Cost of one level for each of the ten list rows, indexed by row position; showInvestDialog
     * multiplies it by 1, 10 or 20. Parsed with Integer.parseInt, so each value must fit in an
     * int, and so must its product with 20.
     */
    public final String[] maliyetler = {"712515","819654","952913","962393","266961","173732","378359","635666","841764","429758"};
    /**
     * Income per level for each of the ten rows. populateScreen multiplies it by the row's level
     * and adds up all ten products to get the income line in the summary.
     */
    public final String[] gelirler = {"65","32","86","62","76","63","42","25","17","54"};
    /**
     * Display prices for the four price levels (indexes 0 to 3), shown only in the price dialog.
     */
    public final String[] fiyatlar = {"1124","2354","4781","8645"};

    // Time of the last accepted click, used to ignore rapid repeated taps.
    private static long lastClickTime;

    /**
     * Goes to the main game screen instead of taking the default back action; super is not called,
     * so what happens to this activity depends on GameUtils.openActivity.
     */
    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, getPackageName(),"Activity_oyun_ekran");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each case repeats the same throttle: it returns without action if the last accepted
        // click was less than 600 ms ago, and otherwise records the time before opening the
        // target.
        switch (v.getId()){
            case R.id.xml_turizm432_btngeri:
                try{
                    // The stamp is written only after the check passes, so a rejected tap does not
                    // push the window forward.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    Activity_turizm.this.onBackPressed();
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
                break;

            case R.id.xml_turizm432_btnfiyat:
                try{
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showPriceDialog();
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
                break;

            case R.id.xml_turizm432_btndunya:
                try{
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showWorldDialog();
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
                break;

            case R.id.xml_turizm432_btnreklam:
                try{
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showAdDialog();
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
                break;
        }
    }

    /**
     * Dialog for the world-level purchase kept in field 1 of turizm_bilgiler. When the field is 0
     * or below, only the first button is active, at a fixed price of 100,000,000. After that only
     * the second button is active, and its price grows linearly with the count. Both buttons add
     * one to field 1.
     */
    private void showWorldDialog(){
        Dialog dialog = null;
        try{
            dialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_turist_dunya);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView txt1 = dialog.findViewById(R.id.xml_customreklam5645_ty544hhh);
            final Button btn0 = dialog.findViewById(R.id.xml_customreklam5645_uygula1);
            final Button btn1 = dialog.findViewById(R.id.xml_customreklam5645_uygula2);

            // The text and button state come from the stored values when the dialog opens; the
            // click handlers read the preferences again so they act on current values.
            SharedPreferences preferences = this.getSharedPreferences("dat60175322",MODE_PRIVATE);
            String sembol = preferences.getString("oyuncu_sembol","TL");
            String bilgiler = preferences.getString("turizm_bilgiler","0#0#0#0");
            final String d1 = GameUtils.getPart(bilgiler,1);

            try{
                String g1 = getResources().getString(R.string.turist_dunya1)+"\n";
                SpannableString header = GameUtils.styledText(g1,"#000000",0.8F);
                // A non-numeric field 1 makes parseInt throw; the inner catch then leaves the text
                // and buttons as the layout defines them.
                if (Integer.parseInt(d1) <= 0) {
                    btn0.setEnabled(true);
                    btn0.setAlpha(1.0F);
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4F);
                    // The first purchase has a flat price, unlike the scaled price in the else
                    // branch.
                    long fiyat = 100000000;
                    String g2 = getResources().getString(R.string.turist_dunya2)+GameUtils.formatNumber(String.valueOf(fiyat))+" "+sembol;
                    CharSequence priceLine = GameUtils.styledText(g2,"#a6001a",0.7F);
                    CharSequence fullText = TextUtils.concat(header,priceLine);
                    txt1.setText(fullText);
                }
                else {
                    btn0.setEnabled(false);
                    btn0.setAlpha(0.4F);
                    btn1.setEnabled(true);
                    btn1.setAlpha(1.0F);
                    int d2 = Integer.parseInt(d1);
                    // The price scales with the current count, e.g. a count of 3 gives 27,500,000
                    // × 3 = 82,500,000. The long literal keeps the multiplication in 64-bit
                    // arithmetic.
                    long fiyat = 27500000L*d2;
                    String g2 = getResources().getString(R.string.turist_dunya3)+GameUtils.formatNumber(String.valueOf(fiyat))+" "+sembol;
                    CharSequence priceLine = GameUtils.styledText(g2,"#00477e",0.7F);
                    CharSequence fullText = TextUtils.concat(header,priceLine);
                    txt1.setText(fullText);

                    CharSequence g3 = getResources().getString(R.string.turist_dunya_btn2);
                    // The button label shows the current count, e.g. "… (3x)".
                    CharSequence buttonText = TextUtils.concat(g3," (",d1,"x)");
                    btn1.setText(buttonText);
                }
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            // A final copy so the anonymous listeners can dismiss the dialog; dialog itself is
            // assigned twice and cannot be captured.
            final Dialog finalDialog = dialog;
            btn0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // The dialog handlers use a 500 ms window, shorter than the 600 ms of the
                        // top-row buttons, but they share the same timestamp.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try{
                            SharedPreferences preferences = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE);
                            String toplam = preferences.getString("oyuncu_toplam_para","0");
                            String builds = preferences.getString("turizm_bilgiler","0#0#0#0");
                            String v1 = GameUtils.getPart(builds,1);

                            // The flat price is subtracted here rather than taken from the text
                            // built above.
                            long close_toplam = Long.parseLong(toplam)-100000000;
                            // The balance must stay strictly above zero after paying; an
                            // exact-balance purchase is refused.
                            if(close_toplam>0){
                                int v2 = Integer.parseInt(v1) + 1;
                                // Only field 1 changes; the price level, tourist count and
                                // campaign days are copied through unchanged.
                                String v3 = GameUtils.setPart(builds,"#",1,String.valueOf(v2));

                                SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                                editor.putString("oyuncu_toplam_para", String.valueOf(close_toplam));
                                editor.putString("turizm_bilgiler",v3);
                                // Balance and counter go into one editor, so both are written
                                // together.
                                editor.apply();

                                // The scroll state must be taken before reloadScreen replaces the
                                // adapter; populateScreen restores it at its end.
                                state = investList.onSaveInstanceState();
                                reloadScreen(Activity_turizm.this);
                            }
                            else {
                                GameUtils.showMessage(Activity_turizm.this,"#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                            }

                            // Reached on both success and refusal, so the dialog closes either
                            // way; if parsing throws first, the dialog stays open.
                            finalDialog.dismiss();
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            // Repeat purchase. The price is recomputed from the stored count at click time, so it
            // matches the count that is being raised.
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try{
                            SharedPreferences preferences = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE);
                            String toplam = preferences.getString("oyuncu_toplam_para","0");
                            String builds = preferences.getString("turizm_bilgiler","0#0#0#0");
                            String v1 = GameUtils.getPart(builds,1);

                            // Same formula as the label: count × 27,500,000. With a count of 0 or
                            // below this branch cannot be reached through the UI, because the
                            // button is disabled.
                            long fiyat = 27500000L * Integer.parseInt(v1);
                            long close_toplam = Long.parseLong(toplam) - fiyat;
                            if(close_toplam>0){
                                int v2 = Integer.parseInt(v1) + 1;
                                String v3 = GameUtils.setPart(builds,"#",1,String.valueOf(v2));

                                SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                                editor.putString("oyuncu_toplam_para", String.valueOf(close_toplam));
                                editor.putString("turizm_bilgiler",v3);
                                editor.apply();

                                state = investList.onSaveInstanceState();
                                reloadScreen(Activity_turizm.this);
                            }
                            else {
                                GameUtils.showMessage(Activity_turizm.this,"#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                            }

                            finalDialog.dismiss();
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            dialog.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Dialog with four image buttons, one for each price level 0 to 3. The button for the level
     * now stored in field 0 of turizm_bilgiler is dimmed and disabled. Choosing another level
     * rewrites field 0 and reloads the screen; no balance is charged here.
     */
    private void showPriceDialog(){
        try{
            Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_turist_fiyat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ImageButton btn1 = dialog.findViewById(R.id.xml_custom_6872144_res1);
            final ImageButton btn2 = dialog.findViewById(R.id.xml_custom_6872144_res2);
            final ImageButton btn3 = dialog.findViewById(R.id.xml_custom_6872144_res3);
            final ImageButton btn4 = dialog.findViewById(R.id.xml_custom_6872144_res4);
            final TextView txt1 = dialog.findViewById(R.id.xml_custom_6872144_detay1);
            final TextView txt2 = dialog.findViewById(R.id.xml_custom_6872144_detay2);
            final TextView txt3 = dialog.findViewById(R.id.xml_custom_6872144_detay3);
            final TextView txt4 = dialog.findViewById(R.id.xml_custom_6872144_detay4);

            SharedPreferences preferences = this.getSharedPreferences("dat60175322",MODE_PRIVATE);
            String sembol = preferences.getString("oyuncu_sembol","TL");
            String bilgiler = preferences.getString("turizm_bilgiler","0#0#0#0");
            String d1 = GameUtils.getPart(bilgiler,0);
            // The whole turizm_bilgiler string as read when the dialog opened. The buttons write
            // back this snapshot with only field 0 replaced, so the other three fields get the
            // values from dialog-open time.
            final String d2 = bilgiler;

            try{
                // The currently selected price level cannot be chosen again
                switch (d1){
                    case "0":
                        btn1.setAlpha(0.3F);
                        btn1.setEnabled(false);
                        break;

                    case "1":
                        btn2.setAlpha(0.3F);
                        btn2.setEnabled(false);
                        break;

                    case "2":
                        btn3.setAlpha(0.3F);
                        btn3.setEnabled(false);
                        break;

                    case "3":
                        btn4.setAlpha(0.3F);
                        btn4.setEnabled(false);
                        break;
                }
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            try{
                // Each detail text is built as a coloured tier name, then the shared label, then
                // that tier's price from fiyatlar in the player's currency symbol.
                String g1 = getResources().getString(R.string.turist_fiyat_isim);
                SpannableString v1 = GameUtils.styledText(g1,"#000000",1F);

                String g2 = getResources().getString(R.string.turist_maliyet_name1)+"\n";
                SpannableString v2 = GameUtils.styledText(g2,"#47484a",1F);
                String g3 = getResources().getString(R.string.turist_maliyet_name2)+"\n";
                SpannableString v3 = GameUtils.styledText(g3,"#317f43",1F);
                String g4 = getResources().getString(R.string.turist_maliyet_name3)+"\n";
                SpannableString v4 = GameUtils.styledText(g4,"#d4652f",1F);
                String g5 = getResources().getString(R.string.turist_maliyet_name4)+"\n";
                SpannableString v5 = GameUtils.styledText(g5,"#a02128",1F);

                String g6 = GameUtils.formatNumber(fiyatlar[0])+" "+sembol;
                CharSequence v6 = GameUtils.styledText(g6,"#154889",1F);
                String g7 = GameUtils.formatNumber(fiyatlar[1])+" "+sembol;
                CharSequence v7 = GameUtils.styledText(g7,"#154889",1F);
                String g8 = GameUtils.formatNumber(fiyatlar[2])+" "+sembol;
                CharSequence v8 = GameUtils.styledText(g8,"#154889",1F);
                String g9 = GameUtils.formatNumber(fiyatlar[3])+" "+sembol;
                CharSequence v9 = GameUtils.styledText(g9,"#154889",1F);

                // ALIGN_OPPOSITE places each tier name on the side opposite the text's normal
                // alignment. The name ends in "\n", so the span covers only that first paragraph.
                v2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, v2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, v3.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, v4.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, v5.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // TextUtils.concat keeps the spans of each piece, so colours and alignment survive
                // the joins.
                CharSequence v10 = TextUtils.concat(v2,v1,v6);
                CharSequence v11 = TextUtils.concat(v3,v1,v7);
                CharSequence v12 = TextUtils.concat(v4,v1,v8);
                CharSequence v13 = TextUtils.concat(v5,v1,v9);

                txt1.setText(v10);
                txt2.setText(v11);
                txt3.setText(v12);
                txt4.setText(v13);
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            // A final copy of the dialog for the four listeners to dismiss.
            final Dialog finalDialog = dialog;
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        // Goes through the static wrapper to savePriceLevel, which replaces field
                        // 0 of d2 with "0" and saves it.
                        replaceTourismField(Activity_turizm.this,d2,"0");

                        // Order matters: save the scroll state, close the dialog, then rebuild the
                        // list so the state can be restored.
                        state = investList.onSaveInstanceState();
                        finalDialog.dismiss();
                        reloadScreen(Activity_turizm.this);
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        replaceTourismField(Activity_turizm.this,d2,"1");

                        state = investList.onSaveInstanceState();
                        finalDialog.dismiss();
                        reloadScreen(Activity_turizm.this);
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        replaceTourismField(Activity_turizm.this,d2,"2");

                        state = investList.onSaveInstanceState();
                        finalDialog.dismiss();
                        reloadScreen(Activity_turizm.this);
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        replaceTourismField(Activity_turizm.this,d2,"3");

                        state = investList.onSaveInstanceState();
                        finalDialog.dismiss();
                        reloadScreen(Activity_turizm.this);
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            dialog.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Ad campaign dialog with four checkboxes. The text line is recomputed on every checkbox tap.
     * Confirming charges the sum of the checked options' costs, adds tourists to field 2 and sets
     * a campaign length in field 3, which populateScreen uses to lock the ad button.
     */
    private void showAdDialog(){
        try{
            final Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_turist_reklam);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView text = dialog.findViewById(R.id.xml_customreklam5645_text);
            final Button btn = dialog.findViewById(R.id.xml_customreklam5645_uygula);
            final CheckBox ch1 = dialog.findViewById(R.id.xml_customreklam5645_ch1);
            final CheckBox ch2 = dialog.findViewById(R.id.xml_customreklam5645_ch2);
            final CheckBox ch3 = dialog.findViewById(R.id.xml_customreklam5645_ch3);
            final CheckBox ch4 = dialog.findViewById(R.id.xml_customreklam5645_ch4);

            SharedPreferences preferences = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE);
            final String sembol = preferences.getString("oyuncu_sembol","TL");

            // Shows the initial cost and effect for the checkboxes' starting states.
            text.setText(describeAdOption("XML",ch1,ch2,ch3,ch4,sembol));

            // Each of the four checkboxes refreshes the same summary; describeAdOption reads all
            // four boxes every time, so the order of taps does not matter.
            ch1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text.setText(describeAdOption("XML",ch1,ch2,ch3,ch4,sembol));
                }
            });

            ch2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text.setText(describeAdOption("XML",ch1,ch2,ch3,ch4,sembol));
                }
            });

            ch3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text.setText(describeAdOption("XML",ch1,ch2,ch3,ch4,sembol));
                }
            });

            ch4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text.setText(describeAdOption("XML",ch1,ch2,ch3,ch4,sembol));
                }
            });

            // Confirm button: computes cost and tourist gain from the current checkboxes, then
            // applies them only if the balance stays above zero.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        // The two calls are separate, so the tourist gain comes from its own fresh
                        // random draw rather than from anything shown in the dialog; the cost is
                        // fixed by which boxes are checked.
                        String cost = describeAdOption("PARA",ch1,ch2,ch3,ch4,sembol);
                        String tourists = describeAdOption("REKLAM",ch1,ch2,ch3,ch4,sembol);

                        SharedPreferences preferences = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE);
                        String toplam = preferences.getString("oyuncu_toplam_para","0");
                        String bilgiler = preferences.getString("turizm_bilgiler","0#0#0#0");
                        String d1 = GameUtils.getPart(bilgiler,1);
                        String d2 = GameUtils.getPart(bilgiler,2);

                        // With no box checked the cost is 0, so the check depends only on the
                        // balance being positive.
                        long close_toplam = Long.parseLong(toplam)-Long.parseLong(cost);
                        if(close_toplam>0){

                            // The bonus is capped at a random value s1 and scales with field 1
                            // through s2.
                            int s1 = GameUtils.randomInt(25,32);
                            int s2 = GameUtils.randomInt(1,3);
                            int buf = Integer.parseInt(d1)*s2;
                            // Example: field 1 = 4, s2 = 2 gives buf = 8; with s1 = 28 the bonus
                            // is min(28, 8) = 8. With a count of 0 the bonus is always 0.
                            int bonus = Math.min(s1,buf);
                            long v1 = Long.parseLong(d2) + Long.parseLong(tourists) + bonus;
                            // Campaign length in days; while field 3 is above zero, populateScreen
                            // disables the ad button and shows the days left.
                            int v2 = GameUtils.randomInt(4,10);

                            // Field 2 is updated first and field 3 is then set on that result, so
                            // both changes end up in v4.
                            String v3 = GameUtils.setPart(bilgiler,"#",2,String.valueOf(v1));
                            String v4 = GameUtils.setPart(v3,"#",3,String.valueOf(v2));

                            SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                            editor.putString("oyuncu_toplam_para", String.valueOf(close_toplam));
                            editor.putString("turizm_bilgiler",v4);
                            editor.apply();

                            // The dialog is dismissed only on success; after a refusal it stays
                            // open so the player can uncheck options.
                            state = investList.onSaveInstanceState();
                            dialog.dismiss();
                            reloadScreen(Activity_turizm.this);
                        }
                        else {
                            GameUtils.showMessage(Activity_turizm.this,"#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            dialog.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Confirmation dialog for raising the level of the building at list position itemPos by 1, 10
     * or 20. The three new balances and levels are computed once when the dialog opens. A button
     * is disabled when its balance would not stay above zero or its level would exceed 50.
     */
    private void showInvestDialog(final int itemPos){
        try{
            Dialog dialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_invest_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView txt1 = dialog.findViewById(R.id.xml_invest_7hhh655_text);
            final TextView txt2 = dialog.findViewById(R.id.xml_invest_7hhh655_info);
            final Button btn1 = dialog.findViewById(R.id.xml_invest_7hhh655_btn1);
            final Button btn2 = dialog.findViewById(R.id.xml_invest_7hhh655_btn2);
            final Button btn3 = dialog.findViewById(R.id.xml_invest_7hhh655_btn3);

            // The info line is hidden and empty for this dialog.
            txt2.setVisibility(View.GONE);
            txt2.setText("");

            SharedPreferences preferences = this.getSharedPreferences("dat60175322",MODE_PRIVATE);
            String sembol = preferences.getString("oyuncu_sembol","TL");
            String toplam = preferences.getString("oyuncu_toplam_para","0");
            // One level per list row, indexed the same way as maliyetler and the list positions 0
            // to 9.
            String bilgiler = preferences.getString("turizm_binalar","0#0#0#0#0#0#0#0#0#0");
            String seviye = GameUtils.getPart(bilgiler,itemPos);

            // Balances after paying for 1, 10 or 20 levels. Example: row 0 with a balance of
            // 8,000,000 gives v2 = 8,000,000 − 7,125,150 = 874,850, so ×10 is allowed, while v3 =
            // 8,000,000 − 14,250,300 is negative, so ×20 is disabled.
            long v1 = Long.parseLong(toplam) - Integer.parseInt(maliyetler[itemPos]);
            long v2 = Long.parseLong(toplam) - (Integer.parseInt(maliyetler[itemPos])*10);
            long v3 = Long.parseLong(toplam) - (Integer.parseInt(maliyetler[itemPos])*20);

            // Levels after each option. Example: level 35 gives 36, 45 and 55, so only the ×20
            // button is disabled by the level cap.
            int v4 = Integer.parseInt(seviye)+1;
            int v5 = Integer.parseInt(seviye)+10;
            int v6 = Integer.parseInt(seviye)+20;

            // The balance checks run first; the level checks below can only disable, so a button
            // stays enabled only if both checks pass.
            if(v1>0){
                btn1.setEnabled(true);
                btn1.setAlpha(1.0F);
            }
            else {
                btn1.setEnabled(false);
                btn1.setAlpha(0.3F);
            }

            if(v2>0){
                btn2.setEnabled(true);
                btn2.setAlpha(1.0F);
            }
            else {
                btn2.setEnabled(false);
                btn2.setAlpha(0.3F);
            }

            if(v3>0){
                btn3.setEnabled(true);
                btn3.setAlpha(1.0F);
            }
            else {
                btn3.setEnabled(false);
                btn3.setAlpha(0.3F);
            }

            // A building cannot go above level 50
            if(v4>50){
                btn1.setEnabled(false);
                btn1.setAlpha(0.3F);
            }

            if(v5>50){
                btn2.setEnabled(false);
                btn2.setAlpha(0.3F);
            }

            if(v6>50){
                btn3.setEnabled(false);
                btn3.setAlpha(0.3F);
            }

            // The dialog text shows only the single-level cost; the ×10 and ×20 costs are not
            // printed.
            String g1 = getResources().getString(R.string.turist_bina_onay)+"\n";
            SpannableString s1 = GameUtils.styledText(g1,"#000000",0.9F);
            String g2 = getResources().getString(R.string.maliyet);
            SpannableString s2 = GameUtils.styledText(g2,"#000000",0.9F);
            String g3 = GameUtils.formatNumber(maliyetler[itemPos])+" "+sembol;
            SpannableString s3 = GameUtils.styledText(g3,"#a6001a",0.9F);
            CharSequence s4 = TextUtils.concat(s1,s2,s3);
            txt1.setText(s4);

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try{
                            // Writes the level computed when the dialog opened into this row's
                            // field; the other nine levels come from the string read at that time.
                            String updated = GameUtils.setPart(bilgiler,"#",itemPos,String.valueOf(v4));

                            SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                            // Stores the balance v1 computed when the dialog was built; the
                            // preferences are not read again here.
                            editor.putString("oyuncu_toplam_para",String.valueOf(v1));
                            editor.putString("turizm_binalar",updated);
                            editor.apply();

                            // Same order as the other dialogs: save scroll state, close, rebuild.
                            state = investList.onSaveInstanceState();
                            dialog.dismiss();
                            reloadScreen(Activity_turizm.this);
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try{
                            String v1 = GameUtils.setPart(bilgiler,"#",itemPos,String.valueOf(v5));

                            SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                            editor.putString("oyuncu_toplam_para",String.valueOf(v2));
                            editor.putString("turizm_binalar",v1);
                            editor.apply();

                            state = investList.onSaveInstanceState();
                            dialog.dismiss();
                            reloadScreen(Activity_turizm.this);
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 640L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        try{
                            String v1 = GameUtils.setPart(bilgiler,"#",itemPos,String.valueOf(v6));

                            SharedPreferences.Editor editor = Activity_turizm.this.getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
                            editor.putString("oyuncu_toplam_para",String.valueOf(v3));
                            editor.putString("turizm_binalar",v1);
                            editor.apply();

                            state = investList.onSaveInstanceState();
                            dialog.dismiss();
                            reloadScreen(Activity_turizm.this);
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            dialog.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Rebuilds everything shown on the main screen from preferences: the ad button state, the
     * summary text and the ten-row building list with its item listener. It is called from
     * onCreate and, through reloadScreen, after every change. It must run after onCreate has
     * assigned textorta, investList and btnreklam.
     */
    private void populateScreen(){
        try{
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // Stored game date, used only for the days-left figure in the summary.
            final String tarih = preferences.getString("dunya_tarih","1");
            String bilgiler = preferences.getString("turizm_binalar","0#0#0#0#0#0#0#0#0#0");
            String d1 = preferences.getString("turizm_bilgiler","0#0#0#0");
            // Field 2 is the tourist count shown in the summary; field 3 is the days left in the
            // ad campaign.
            String d2 = GameUtils.getPart(d1,2);
            String d3 = GameUtils.getPart(d1,3);

            // The ad campaign button stays locked while days remain on the current campaign
            if(Integer.parseInt(d3)>0){
                // The button label becomes e.g. "5 " followed by the localized day word, and it
                // stays disabled until field 3 returns to 0 or below.
                CharSequence b1 = TextUtils.concat(d3," ",getResources().getString(R.string.sadece_gun));
                btnreklam.setText(b1);
                btnreklam.setAlpha(0.4F);
                btnreklam.setEnabled(false);
            }
            else {
                btnreklam.setText(getResources().getString(R.string.turizm_btn2));
                btnreklam.setAlpha(1.0F);
                btnreklam.setEnabled(true);
            }

            final String isim = getResources().getString(R.string.invest_seviye);
            final String i1 = getResources().getString(R.string.turist_invest_isim01);
            final String i2 = getResources().getString(R.string.turist_invest_isim02);
            final String i3 = getResources().getString(R.string.turist_invest_isim03);
            final String i4 = getResources().getString(R.string.turist_invest_isim04);
            final String i5 = getResources().getString(R.string.turist_invest_isim05);
            final String i6 = getResources().getString(R.string.turist_invest_isim06);
            final String i7 = getResources().getString(R.string.turist_invest_isim07);
            final String i8 = getResources().getString(R.string.turist_invest_isim08);
            final String i9 = getResources().getString(R.string.turist_invest_isim09);
            final String i10 = getResources().getString(R.string.turist_invest_isim10);

            // Running total of level × income per level across all ten rows.
            long av1 = 0;
            List<HashMap<String,String>> t2 = new ArrayList<>();
            // The loop bound 10 matches the number of entries in gelirler and maliyetler and the
            // number of fields in the default "turizm_binalar" string.
            for (int x1 = 0; x1 < 10; x1++) {
                HashMap<String, String> f2 = new HashMap<>();
                switch (x1){
                    case 0:
                        f2.put("bkn1", i1);
                        break;

                    case 1:
                        f2.put("bkn1", i2);
                        break;

                    case 2:
                        f2.put("bkn1", i3);
                        break;

                    case 3:
                        f2.put("bkn1", i4);
                        break;

                    case 4:
                        f2.put("bkn1", i5);
                        break;

                    case 5:
                        f2.put("bkn1", i6);
                        break;

                    case 6:
                        f2.put("bkn1", i7);
                        break;

                    case 7:
                        f2.put("bkn1", i8);
                        break;

                    case 8:
                        f2.put("bkn1", i9);
                        break;

                    case 9:
                        f2.put("bkn1", i10);
                        break;
                }
                // "bkn2" holds the level label text; the switch above filled "bkn1" with the row's
                // name.
                f2.put("bkn2", isim+GameUtils.getPart(bilgiler,x1));
                t2.add(f2);
                // A missing or non-numeric level throws, which skips the rest of populateScreen
                // through the outer catch and leaves the list unchanged.
                int av1x = Integer.parseInt(GameUtils.getPart(bilgiler,x1));
                int av1y = Integer.parseInt(gelirler[x1]);
                av1 = av1+((long) av1x*av1y);
            }

            try{
                // Days left = 15 minus the value GameUtils.dayOf returns for the stored date.
                int ayar1 = 15 - GameUtils.dayOf(tarih);

                String g1 = getResources().getString(R.string.turist_orta_ad1);
                SpannableString s1 = GameUtils.styledText(g1,"#000000",0.9F);
                String g2 = getResources().getString(R.string.turist_orta_ad2);
                SpannableString s2 = GameUtils.styledText(g2,"#000000", 0.9F);
                String g3 = getResources().getString(R.string.turist_orta_ad4);
                SpannableString s3 = GameUtils.styledText(g3,"#000000", 0.9F);
                SpannableString s4 = GameUtils.styledText(d2+"\n","#633517", 0.9F);
                SpannableString s5 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(av1))+"\n","#633517", 0.9F);
                SpannableString s6 = GameUtils.styledText(ayar1+" "+getResources().getString(R.string.sadece_gun),"#004d33", 0.9F);
                // Order of the pieces: label, tourist count, label, total income, label, days
                // left.
                CharSequence s7 = TextUtils.concat(s1,s4,s2,s5,s3,s6);
                textorta.setText(s7);
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            // Maps the two keys of each row map to the two TextViews in the row layout.
            String[] a1 = new String[] {"bkn1", "bkn2"};
            int[] a2 = new int[] {R.id.form_tt_bina_h7641, R.id.form_tt_bina_h7642};
            SimpleAdapter a4 = new SimpleAdapter(getBaseContext(), t2, R.layout.turizm_binalar_solo, a1, a2);
            investList.setAdapter(a4);

            // The listener is set again on each rebuild; it replaces the previous one. Row taps
            // use a 620 ms throttle.
            investList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
                    try{
                        if (SystemClock.elapsedRealtime() - lastClickTime < 620L) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        showInvestDialog(position);
                    }catch (Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            // Restored after setAdapter so the new adapter starts at the saved scroll position.
            if (state != null) {
                investList.onRestoreInstanceState(state);
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Sets up a full-screen window without a title, applies the stored language, inflates the
     * layout, wires the four top buttons to onClick, then fills the screen.
     */
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The language code defaults to "en" when none is stored.
        SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String dil = preferences.getString("oyun_ayar_dil","en");
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Activity_turizm.this.getBaseContext().getResources().updateConfiguration(config, Activity_turizm.this.getBaseContext().getResources().getDisplayMetrics());
        // The locale is changed before setContentView so the inflated layout and later getString
        // calls use the chosen language.
        setContentView(R.layout.activity_turizm);

        textorta = findViewById(R.id.xml_turizm432_textorta);
        investList = findViewById(R.id.xml_turist_invest5554);

        imagebtn = findViewById(R.id.xml_turizm432_btngeri);
        btnfiyat = findViewById(R.id.xml_turizm432_btnfiyat);
        btnreklam = findViewById(R.id.xml_turizm432_btnreklam);
        btndunya = findViewById(R.id.xml_turizm432_btndunya);

        // All four buttons share onClick, which switches on the view id.
        imagebtn.setOnClickListener(this);
        btnfiyat.setOnClickListener(this);
        btnreklam.setOnClickListener(this);
        btndunya.setOnClickListener(this);
        // Runs last because it needs every view found above.
        populateScreen();
    }

    /**
     * Static entry point that forwards to the private savePriceLevel of the given activity.
     */
    public static void replaceTourismField(Activity_turizm activity_turizm, String value, String newValue) {
        activity_turizm.savePriceLevel(value, newValue);
    }

    /**
     * Replaces field 0 of the given '#'-separated string with newValue and saves it as
     * turizm_bilgiler. On an exception only a log is written and nothing is saved.
     */
    private void savePriceLevel(String value, String newValue) {
        try{
            String v3 = GameUtils.setPart(value,"#",0,newValue);
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322",MODE_PRIVATE).edit();
            editor.putString("turizm_bilgiler",v3);
            editor.apply();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Static forwarder to showInvestDialog for the given row position.
     */
    public static void openInvestDialog(Activity_turizm activity_turizm, int value) {
        activity_turizm.showInvestDialog(value);
    }

    /**
     * Static forwarder used by every dialog to rebuild the screen after saving.
     */
    public static void reloadScreen(Activity_turizm activity_turizm) {
        activity_turizm.populateScreen();
    }

    /**
     * Reads the shared throttle timestamp used by all click handlers.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Overwrites the shared throttle timestamp and returns the value it was given.
     */
    public static long setLastClickTime(long stamp) {
        lastClickTime = stamp;
        return stamp;
    }

    /**
     * Static forwarder to describeAdOption; the key selects which result is returned.
     */
    public static String describeAdOptionFor(Activity_turizm activity_turizm, String key, CheckBox option, CheckBox option2, CheckBox option3, CheckBox option4, String value) {
        return activity_turizm.describeAdOption(key, option, option2, option3, option4, value);
    }

    // Returns the cost ("PARA"), the tourist gain ("REKLAM") or the summary text ("XML") for the checked ad options.
    private String describeAdOption(String value,CheckBox first,CheckBox second,CheckBox third,CheckBox fourth,String sembol){
        // The tourist amounts are drawn anew on every call, so two calls with the same checkboxes
        // can return different "REKLAM" values, while "PARA" and the effect range stay the same.
        try{
            int maxTur = 0;
            int maxFiyat = 0;
            int maxEtki = 0;

            // Upper bounds for the random tourist amount of each option; the lower bounds are
            // given in the randomInt calls below.
            int maxTur1 = 18;
            int maxTur2 = 19;
            int maxTur3 = 21;
            int maxTur4 = 32;

            // All four values are drawn even for unchecked boxes; only the checked ones are added.
            maxTur1 = GameUtils.randomInt(3,maxTur1);
            maxTur2 = GameUtils.randomInt(5,maxTur2);
            maxTur3 = GameUtils.randomInt(6,maxTur3);
            maxTur4 = GameUtils.randomInt(8,maxTur4);

            // Each checked box adds its random tourists, a fixed cost and a fixed effect ceiling.
            // Example: boxes 1 and 3 give a cost of 850,000 + 1,547,000 = 2,397,000 and an effect
            // of 18 + 21 = 39.
            if(first.isChecked()){
                maxTur += maxTur1;
                maxFiyat += 850000;
                maxEtki += 18;
            }
            if(second.isChecked()){
                maxTur += maxTur2;
                maxFiyat += 981000;
                maxEtki += 19;
            }
            if(third.isChecked()){
                maxTur += maxTur3;
                maxFiyat += 1547000;
                maxEtki += 21;
            }
            if(fourth.isChecked()){
                maxTur += maxTur4;
                maxFiyat += 2571000;
                maxEtki += 32;
            }

            // An unknown key falls through the switch to the final return of "0".
            switch (value){
                case "PARA":
                    return String.valueOf(maxFiyat);

                case "REKLAM":
                    return String.valueOf(maxTur);

                // Two lines: the cost with the currency symbol, then the effect as "1 ~ " plus the
                // summed ceiling, e.g. "1 ~ 39".
                case "XML":{
                    // If no tourists were added, the effect is printed as 0 and the cost line
                    // still shows the summed cost, 0 when nothing is checked.
                    if(maxTur<=0){
                        CharSequence a1 = getResources().getString(R.string.maliyet);
                        a1 = TextUtils.concat(a1,GameUtils.formatNumber(String.valueOf(maxFiyat))," ",sembol+"\n");
                        CharSequence b1 = getResources().getString(R.string.turist_etki);
                        b1 = TextUtils.concat(b1,"0");
                        return TextUtils.concat(a1,b1).toString();
                    }
                    else {
                        CharSequence a1 = getResources().getString(R.string.maliyet);
                        a1 = TextUtils.concat(a1,GameUtils.formatNumber(String.valueOf(maxFiyat))," ",sembol+"\n");
                        CharSequence b1 = getResources().getString(R.string.turist_etki);
                        b1 = TextUtils.concat(b1,"1 ~ ",String.valueOf(maxEtki));
                        return TextUtils.concat(a1,b1).toString();
                    }
                }
            }
        }catch (Exception e){
            // Any exception, such as a missing resource, turns into "0", which the confirm button
            // then parses as a zero cost or zero tourist gain.
            return "0";
        }
        return "0";
    }
}
