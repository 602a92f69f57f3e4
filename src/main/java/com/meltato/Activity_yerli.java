/*
 * Shows a screen of fifteen investments, or, while an investment is running, a status text in
 * place of the list. All data comes from one SharedPreferences file. onCreate applies the saved
 * language, binds the views and calls refreshView. refreshView branches on the first field of
 * "yat_sektor_durum": when it is "1" the list is hidden and the running investment is described,
 * otherwise showInvestList rebuilds the list. Tapping a row opens showInvestDialog, whose buttons
 * deduct 1, 10 or 20 times the cost from the stored cash, write a new "yat_sektor_durum" and call
 * refreshView again.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Activity_yerli extends AppCompatActivity {

    /**
     * Shared by the back button, the three dialog buttons and the list rows, so a tap on any of
     * them blocks taps on all of them for the debounce window (640 ms, or 600 ms for list rows).
     * It is static, so the window also carries across instances of this activity.
     */
    private static long lastClickTime = 0;

    /**
     * Holds the cost of one unit per investment index, kept as strings because they are parsed
     * with Long.parseLong in the dialog and passed to GameUtils.formatNumber for display. Its 15
     * entries match the 15 loop iterations in showInvestList and the 15 fields of the default
     * "yat_sektor_mevcut" string.
     */
    public final String[] investCosts = {
            "7581561","7128563","6659226","6128171",
            "5515135","4782279","4372624","3579546",
            "3138497","3884394","2866569","2448869",
            "1824926","1539884","1139853"
    };

    public ListView listView;
    public TextView middleText, sectionText;

    public ImageButton backButton;
    public String currencySymbol = "$";

    /**
     * Holds the list scroll state captured just before a purchase. showInvestList restores it
     * after setting a new adapter, because setAdapter alone would reset the list to the top.
     */
    public Parcelable savedListState;

    /**
     * The static helpers below forward to instance methods and are the calls the anonymous
     * listeners make.
     */
    private static void putPreference(Activity_yerli activity, String key, String value){
        activity.putPreference(key, value);
    }

    private static String getInvestTitle(Activity_yerli activity, int index){
        return activity.getInvestName(index);
    }

    private static void openInvestDialog(
            Activity_yerli activity,
            int index,
            String cost,
            String title,
            int daily
    ){
        activity.showInvestDialog(index, cost, title, daily);
    }

    private static void refreshFromActivity(Activity_yerli ctx){
        ctx.refreshView();
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called, so back does not simply finish this activity; it goes
        // through GameUtils.openActivity with the name "Activity_oyun_ekran".
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView, or Android throws; FLAG_FULLSCREEN hides
        // the status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Falls back to "en" when no language is stored. The locale is set before setContentView
        // so the layout and later getString calls resolve against that language's resources.
        SharedPreferences s = getSharedPreferences("dat60175322", 0);
        String lang = s.getString("oyun_ayar_dil","en");
        java.util.Locale l = new java.util.Locale(lang);
        java.util.Locale.setDefault(l);

        Configuration conf = new Configuration();
        conf.locale = l;
        getBaseContext().getResources()
                .updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_yerli);

        // If a view id is missing, the exception is only logged and refreshView still runs. Any
        // null view then fails inside refreshView's own try block.
        try{

            backButton = findViewById(R.id.yerli5861_btn_geri);
            middleText = findViewById(R.id.yerli5861_text_orta);
            sectionText = findViewById(R.id.yerli5861_text_sec);
            listView = findViewById(R.id.yerli5861_liste);

            backButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    try{
                        // Ignores a second tap within 640 ms of the last recorded click.
                        if(SystemClock.elapsedRealtime()-lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        onBackPressed();
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

        // Runs after the views are bound, because it writes to middleText, sectionText and
        // listView.
        refreshView();
    }

    private void showInvestDialog(int index, String cost, String title, int daily){

        try{

            Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_invest_onay);
            d.setCancelable(true);
            // requireNonNull makes a missing window throw into the catch below, so no dialog is
            // shown in that case.
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text = d.findViewById(R.id.xml_invest_7hhh655_text);
            Button b1 = d.findViewById(R.id.xml_invest_7hhh655_btn1);
            Button b2 = d.findViewById(R.id.xml_invest_7hhh655_btn2);
            Button b3 = d.findViewById(R.id.xml_invest_7hhh655_btn3);

            SharedPreferences s = getSharedPreferences("dat60175322",0);
            String cashStr = s.getString("oyuncu_toplam_para","0");
            // The default holds 15 zero levels, one per investment; lvlStr takes field index of
            // this '#'-joined string.
            String states = s.getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String lvlStr = GameUtils.getPart(states,index);

            long cash = Long.parseLong(cashStr);
            long costSingle = Long.parseLong(cost);
            // Costs are multiplied in long to hold values past int range. For example, cost
            // "1139853" gives c10 = 11398530 and c20 = 22797060.
            long c10 = Long.parseLong(cost)*10;
            long c20 = Long.parseLong(cost)*20;

            // A negative remainder means the cash does not cover that option. With cash 15000000
            // and the costs above, v1 and v10 are non-negative but v20 is -7797060, so only b3 is
            // disabled here.
            long v1 = cash-costSingle;
            long v10 = cash-c10;
            long v20 = cash-c20;

            // A non-numeric cash, cost or level string throws NumberFormatException, and the catch
            // at the end skips showing the dialog.
            int lvl1 = Integer.parseInt(lvlStr)+1;
            int lvl10 = Integer.parseInt(lvlStr)+10;
            int lvl20 = Integer.parseInt(lvlStr)+20;

            if(v1>=0){ b1.setEnabled(true); b1.setAlpha(1f); }
            else { b1.setEnabled(false); b1.setAlpha(0.3f); }

            if(v10>=0){ b2.setEnabled(true); b2.setAlpha(1f); }
            else { b2.setEnabled(false); b2.setAlpha(0.3f); }

            if(v20>=0){ b3.setEnabled(true); b3.setAlpha(1f); }
            else { b3.setEnabled(false); b3.setAlpha(0.3f); }

            // The investment level is capped at 50
            if(lvl1>50){ b1.setEnabled(false); b1.setAlpha(0.3f); }
            if(lvl10>50){ b2.setEnabled(false); b2.setAlpha(0.3f); }
            if(lvl20>50){ b3.setEnabled(false); b3.setAlpha(0.3f); }

            text.setText(TextUtils.concat(
                    GameUtils.colorText(getResources().getString(R.string.invest_onay),"#633517",1.1F),
                    "\n",
                    GameUtils.colorText("( "+title+" )","#e06000",0.9F),"\n",
                    GameUtils.colorText(getResources().getString(R.string.ista_gunluk_gelir)+GameUtils.formatNumber(String.valueOf(daily))+" "+currencySymbol,"#317f43",0.9F)
            ));

            b1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    try{
                        if(SystemClock.elapsedRealtime()-lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        // The remainder computed when the dialog opened is saved, so the cash is
                        // not read again at the moment of the click.
                        putPreference(Activity_yerli.this,"oyuncu_toplam_para",String.valueOf(v1));
                        // Uses the field order given in refreshView: active "1", 5 days, this
                        // index and multiplier 1. The 10x and 20x buttons write 15 and 25 days.
                        // This write is what makes refreshView switch to the status text.
                        putPreference(Activity_yerli.this,"yat_sektor_durum","1#5#"+index+"#1");
                        // Captured before refreshFromActivity; apply() updates the in-memory
                        // preferences at once, so the refresh already sees the new values.
                        savedListState = listView.onSaveInstanceState();
                        d.dismiss();
                        refreshFromActivity(Activity_yerli.this);
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    try{
                        if(SystemClock.elapsedRealtime()-lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        putPreference(Activity_yerli.this,"oyuncu_toplam_para",String.valueOf(v10));
                        putPreference(Activity_yerli.this,"yat_sektor_durum","1#15#"+index+"#10");
                        savedListState = listView.onSaveInstanceState();
                        d.dismiss();
                        refreshFromActivity(Activity_yerli.this);
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    try{
                        if(SystemClock.elapsedRealtime()-lastClickTime < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        putPreference(Activity_yerli.this,"oyuncu_toplam_para",String.valueOf(v20));
                        putPreference(Activity_yerli.this,"yat_sektor_durum","1#25#"+index+"#20");
                        savedListState = listView.onSaveInstanceState();
                        d.dismiss();
                        refreshFromActivity(Activity_yerli.this);
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            d.show();

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

    }

    /**
     * Re-reads the currency symbol on every call, so the dialog text and list rows use the current
     * value.
     */
    private void refreshView(){

        try{

            SharedPreferences system = getSharedPreferences("dat60175322",0);
            currencySymbol = system.getString("oyuncu_sembol","$");

            // Format: active flag # days left # investment index # multiplier
            String info = system.getString("yat_sektor_durum","0#0#0#0");
            String state = GameUtils.getPart(info,0);
            String day = GameUtils.getPart(info,1);
            String inv = GameUtils.getPart(info,2);
            String stk = GameUtils.getPart(info,3);

            if(state.equals("1")){

                sectionText.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                SpannableString h = GameUtils.colorText(getResources().getString(R.string.yat_ekran_ab2)+"...","#00477e",0.9F);
                // Integer.parseInt on the stored index throws if that field is not numeric. The
                // catch then logs it and leaves the previous text on screen.
                SpannableString m = GameUtils.colorText(getInvestName(Integer.parseInt(inv))+" ("+stk+"x)","#633517",0.9F);
                SpannableString d2 = GameUtils.colorText(getResources().getString(R.string.kalan_gun),"#000000",0.9F);
                SpannableString d3 = GameUtils.colorText(day+" "+getResources().getString(R.string.sadece_gun),"#a6001a",0.9F);

                middleText.setText(TextUtils.concat(h,"\n",m,"\n",d2,d3));
                middleText.setGravity(Gravity.CENTER_HORIZONTAL);

            }else{

                sectionText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);

                // The list and section title are made visible again here, since an earlier active
                // state may have hidden them.
                showInvestList();

            }

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Maps indices 0 to 14 to string resources. Any other index, or a resource lookup failure,
     * returns "-".
     */
    private String getInvestName(int i){

        try{
            switch(i){
                case 0: return getResources().getString(R.string.yatirim1);
                case 1: return getResources().getString(R.string.yatirim2);
                case 2: return getResources().getString(R.string.yatirim3);
                case 3: return getResources().getString(R.string.yatirim4);
                case 4: return getResources().getString(R.string.yatirim5);
                case 5: return getResources().getString(R.string.yatirim6);
                case 6: return getResources().getString(R.string.yatirim7);
                case 7: return getResources().getString(R.string.yatirim8);
                case 8: return getResources().getString(R.string.yatirim9);
                case 9: return getResources().getString(R.string.yatirim10);
                case 10: return getResources().getString(R.string.yatirim11);
                case 11: return getResources().getString(R.string.yatirim12);
                case 12: return getResources().getString(R.string.yatirim13);
                case 13: return getResources().getString(R.string.yatirim14);
                case 14: return getResources().getString(R.string.yatirim15);
            }
        }catch(Exception e){}

        return "-";

    }

    /**
     * Rebuilds the whole adapter and click listener on each call. The header shows the stored
     * daily total "yat_sektor_para" with the currency symbol.
     */
    private void showInvestList(){

        try{

            SharedPreferences s = getSharedPreferences("dat60175322",0);
            String daily = s.getString("yat_sektor_para","0");
            String states = s.getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            SpannableString h = GameUtils.colorText(getResources().getString(R.string.yat_ekran_ab3),"#000000",1F);
            SpannableString m = GameUtils.colorText(getResources().getString(R.string.yatirim_gelir),"#000000",1F);
            SpannableString r = GameUtils.colorText(getResources().getString(R.string.maden_hazir)+"...","#317f43",1F);
            SpannableString g = GameUtils.colorText(GameUtils.formatNumber(daily)+" "+currencySymbol,"#317f43",1F);

            middleText.setText(TextUtils.concat(h,r,"\n",m,g));
            middleText.setGravity(Gravity.START);

            String levelLang = getResources().getString(R.string.invest_seviye);
            String moneyLang = getResources().getString(R.string.maliyet);

            List<HashMap<String,String>> l = new ArrayList<>();

            for(int i=0;i<15;i++){

                // Shows the stored level for row i as a raw string, next to the localized level
                // label.
                String lvl = GameUtils.getPart(states,i);

                HashMap<String,String> m2 = new HashMap<>();

                m2.put("xml_isim",getInvestName(i));
                m2.put("xml_seviye",levelLang+lvl);
                m2.put("xml_nakit",moneyLang+GameUtils.formatNumber(investCosts[i])+" "+currencySymbol);

                l.add(m2);

            }

            // The keys in f line up by position with the view ids in t, so each map entry fills
            // the matching TextView in the invest_solo row layout.
            String[] f={"xml_isim","xml_seviye","xml_nakit"};
            int[] t={R.id.xml_inv3333_solo_isim,R.id.xml_inv3333_solo_seviye,R.id.xml_inv3333_solo_nakit};

            SimpleAdapter adapter=new SimpleAdapter(getBaseContext(),l,R.layout.invest_solo,f,t);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> a,View v,int pos,long id){

                    try{

                        // Uses a 600 ms window instead of the 640 ms used by the buttons, but
                        // records into the same timestamp.
                        if(SystemClock.elapsedRealtime()-lastClickTime < 600) return;
                        lastClickTime = SystemClock.elapsedRealtime();

                        // pos is the row index, so it picks the matching cost, name and
                        // GameUtils.dailyIncomes entry for the dialog.
                        openInvestDialog(
                                Activity_yerli.this,
                                pos,
                                investCosts[pos],
                                getInvestTitle(Activity_yerli.this,pos),
                                GameUtils.dailyIncomes[pos]
                        );

                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }

                }
            });

            // Null until the first purchase in this activity instance, so the first build starts
            // at the top.
            if(savedListState != null) listView.onRestoreInstanceState(savedListState);

        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

    }

    private void putPreference(String key,String value){

        // apply() updates memory right away and writes to disk in the background, so reads made
        // right after this call see the new value.
        try{
            SharedPreferences s=getSharedPreferences("dat60175322",0);
            SharedPreferences.Editor e=s.edit();
            e.putString(key,value);
            e.apply();
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }

    }

}
