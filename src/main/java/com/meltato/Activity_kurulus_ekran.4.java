package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener{

    public String currencySymbol = "$";

    public Button actionButton;

    /**
     * Builds and shows the invitation dialog. Each block has its own try/catch, so a failure while
     * filling texts or the country list still lets the dialog open with whatever was set.
     */
    private void showInvitationDialog() {
        TextView  mesaj;
        CheckBox  secim1,secim2;
        Spinner   oyuversinlers;
        Button    tamam;
        // Stays null if the country scan throws; a tap on the send button then fails inside its
        // own try/catch and is only logged.
        List<Integer> list_oyunULKE_SIRA = null;
        // Prices of the two optional extras, in the order of the two checkboxes; the click handler
        // reads them at the same indexes.
        long[] ucret = {33581668,46128544};
        Dialog DL;
        // Any failure while creating the dialog or finding its views ends the method, because
        // every later block uses these views.
        try {
            DL = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            DL.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DL.setContentView(R.layout.custom_kurulus_davet);
            DL.setCancelable(true);
            Objects.requireNonNull(DL.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mesaj           = DL.findViewById(R.id.custom_davet71475184_text);
            secim1          = DL.findViewById(R.id.custom_davet71475184_ch1);
            secim2          = DL.findViewById(R.id.custom_davet71475184_ch2);
            oyuversinlers   = DL.findViewById(R.id.custom_davet71475184_spin);
            tamam         = DL.findViewById(R.id.custom_davet71475184_gonder);
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
            return;
        }

        try {
            mesaj.setText(  TextUtils.concat( GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info1) + "\n",  "#000000",0.9f),
                    GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info2) + "\n",  "#000000",0.9f),
                    GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info3)  ,  "#000000",0.9f)
            ));
            secim1.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch1)  ,  "#633517",0.9f) , GameUtils.styledText(  " ( " + GameUtils.formatNumber(String.valueOf(ucret[0]) ) + " " + currencySymbol + " )", "#a6001a" ,0.7f) ));
            secim2.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch2)  ,  "#633517",0.9f) , GameUtils.styledText(  " ( " + GameUtils.formatNumber(String.valueOf(ucret[1]) ) + " " + currencySymbol + " )", "#a6001a" ,0.7f) ));
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            SharedPreferences sp          = getSharedPreferences("dat60175322" , 0);
            String firmaID                = sp.getString("oyuncu_kurulus", "YOK");
            List<String>  spinner_oyunULKE = new ArrayList<String>();
            list_oyunULKE_SIRA            = new ArrayList<Integer>();
            String davet_gun              = sp.getString("sys_kalan_davet", "0");

            // Scans preference slots oyunULKE1 through oyunULKE100; a missing slot reads as an
            // empty string, and the filter checks below skip it.
            int c=1;
            while (c <= 100) {
                String oyunULKE = sp.getString("oyunULKE"+c, "");
                String ulkekodu = GameUtils.getHashField(oyunULKE, 0);
                String kuruluskodu = GameUtils.getHashField(oyunULKE, 1);
                String siyasi_yapi = GameUtils.getHashField(oyunULKE, 10);
                String uye_iliski_durum1 = GameUtils.getHashField(oyunULKE, 17);
                String secenekler = GameUtils.getHashField(oyunULKE, 30);
                String locked = GameUtils.getDashField( secenekler ,1);
                String invite = GameUtils.getDashField( secenekler ,2);

                // Only countries that match all four field values are offered. Field 30 holds the
                // option flags; flag 1 is stored as locked and flag 2 as invite.
                if (   siyasi_yapi.equals("YAPAYZEKA")
                        && uye_iliski_durum1.equals("DURUM1")
                        && locked.equals("1")
                        && invite.equals("1") ) {
                    // The player's own organisation is never listed.
                    if (kuruluskodu.equals(firmaID)) {
                    } else {
                        spinner_oyunULKE.add(ulkekodu);
                        // Keeps the slot number at the same index as the spinner entry, so the
                        // spinner position maps back to the stored preference key.
                        list_oyunULKE_SIRA.add(c);
                    }
                }
                c++;
            }

            if ( spinner_oyunULKE.size() > 0 ) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, spinner_oyunULKE);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                oyuversinlers.setAdapter(adapter);
                oyuversinlers.setEnabled(true);
                // A remaining wait of more than zero days locks every control except the country
                // spinner. The value must parse as an integer, or the catch below stops the
                // set-up.
                if(  Integer.parseInt( davet_gun ) > 0 ){
                    secim1.setEnabled(false);
                    secim1.setAlpha(0.4f);
                    secim2.setEnabled(false);
                    secim2.setAlpha(0.4f);
                    tamam.setEnabled(false);
                    tamam.setAlpha(0.4f);
                    tamam.setText( TextUtils.concat (  getResources().getString(R.string.adamlar_sure)  , davet_gun ," ", getResources().getString(R.string.sadece_gun) ));
                }
                else if(  Integer.parseInt( getOrgMembers(Activity_kurulus_ekran.this,  firmaID,2) ) >= Integer.parseInt( "25" )){
                    oyuversinlers.setEnabled(false);
                    secim1.setEnabled(false);
                    secim1.setAlpha(0.4f);
                    secim2.setEnabled(false);
                    secim2.setAlpha(0.4f);
                    tamam.setEnabled(false);
                    tamam.setAlpha(0.4f);
                    String maks = "Max : " + "25" + " / " + "25" ;
                    tamam.setText( TextUtils.concat( maks));
                }
                else {
                    secim1.setEnabled(true);
                    secim1.setAlpha(1f);
                    secim2.setEnabled(true);
                    secim2.setAlpha(1f);
                    tamam.setEnabled(true);
                    tamam.setAlpha(1f);
                }
            }
            else {
                // With no eligible country, a single placeholder entry is shown. It has no slot in
                // list_oyunULKE_SIRA, but the send button is disabled too.
                spinner_oyunULKE.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, spinner_oyunULKE);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                oyuversinlers.setAdapter(adapter);
                oyuversinlers.setEnabled(false);
                secim1.setEnabled(false);
                secim1.setAlpha(0.4f);
                secim2.setEnabled(false);
                secim2.setAlpha(0.4f);
                tamam.setEnabled(false);
                tamam.setAlpha(0.4f);
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            final Spinner spin1 = oyuversinlers;
            final long[] ucret_son = ucret;
            final CheckBox chs2  = secim2;
            final Dialog   DLC   = DL;
            final List<Integer> list_oyunULKE_SIRA_SON = list_oyunULKE_SIRA;
            tamam.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ignore taps that come within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - getX() < 500){return;} setX(SystemClock.elapsedRealtime());
                    try {
                        // The selected spinner position indexes the parallel slot list, giving the
                        // slot number of the chosen country.
                        int   IMEO = list_oyunULKE_SIRA_SON.get(  spin1.getSelectedItemPosition()    );
                        SharedPreferences sp              = getSharedPreferences("dat60175322" , 0);
                        String            bu_toplamPara   = sp.getString("oyuncu_toplam_para", "0");
                        String            OYUNKUR         = sp.getString("oyunULKE"+IMEO, "");

                        String            ulkekodu        = GameUtils.getHashField(OYUNKUR, 0);
                        String            ulkegorunum     = GameUtils.getHashField(OYUNKUR, 6);
                        String            secenekler      = GameUtils.getHashField(OYUNKUR, 30);
                        String            sira_res        = GameUtils.getDashField( secenekler ,0);
                        // The base chance is field 0 of the option flags, capped at 13. For
                        // example, a stored 20 gives 13, and with both extras it can rise to at
                        // most 13 + 11 + 16 = 40 percent.
                        int               zorlukkatsayisi = Math.min(13, Integer.parseInt( sira_res )  );
                        long gerekli_toplam;
                        if (   secim1.isChecked() ) {
                            zorlukkatsayisi += GameUtils.randomInt(4,11);
                            gerekli_toplam = ucret_son[0];
                        }
                        else {
                            gerekli_toplam = 0;
                        }
                        if (   chs2.isChecked() ) {
                            zorlukkatsayisi += GameUtils.randomInt(6,16);
                            gerekli_toplam += ucret_son[1];
                        }
                        // The total cost is subtracted before any check. The invitation needs a
                        // strictly positive balance left, so spending exactly the whole balance is
                        // refused.
                        long kalan_toplamPara =   (long) (Long.parseLong( bu_toplamPara ) - gerekli_toplam);
                        if ( kalan_toplamPara > 0   ) {
                            // these countries always turn the invitation down
                            if (GameUtils.arrayContains(new String[]{"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","FRANCE","GERMANY","ITALY","SPAIN","PORTUGAL","KAZAKHSTAN","KYRGYZSTAN","PAKISTAN"},ulkekodu)) {
                                String durumH;
                                if (GameUtils.randomInt(1,100)  > 50) {
                                    durumH = getResources().getString(R.string.kurulus2495725871_davet_h3).replace("11111", ulkekodu);
                                    durumH += "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, R.drawable.resim_hata);
                                }
                                else {
                                    durumH = getResources().getString(R.string.kurulus2495725871_davet_h4).replace("11111", ulkekodu);
                                    durumH += "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, R.drawable.resim_hata);
                                }
                            }
                            else {
                                // Sets a new wait of 8 to 14 days and deducts the cost whether the
                                // invitation succeeds or fails.
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_davet", String.valueOf(GameUtils.randomInt(8,14)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(kalan_toplamPara));
                                // Returns 0 when no drawable matches the country's appearance
                                // code.
                                int int_bayrak   = getResources().getIdentifier("border_hd_" + ulkegorunum, "drawable", getPackageName());
                                // Succeeds when a roll from 1 to 100 is no greater than the
                                // chance, so a chance of 13 succeeds on rolls 1 to 13.
                                if (GameUtils.randomInt(1,100)  <= zorlukkatsayisi) {
                                    // On success, the country's stored record is rewritten.
                                    // GameUtils.replaceField is called with the separator "#", index 1 and
                                    // the organisation key, so field 1, the organisation code read
                                    // in the scan, is the one the call targets.
                                    String kurkod = getOrgDetailKey(Activity_kurulus_ekran.this,999);
                                    String tam_rapor = GameUtils.replaceField(OYUNKUR, "#",1,kurkod);
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyunULKE"+IMEO, tam_rapor);
                                    String durumH = getResources().getString(R.string.kurulus2495725871_davet_h1).replace("11111", ulkekodu);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, int_bayrak);
                                }
                                else {
                                    String durumH = getResources().getString(R.string.kurulus2495725871_davet_h2).replace("11111", ulkekodu);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, int_bayrak);
                                }
                            }
                        }
                        else {
                            GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    }
                    catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            DL.show();
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
