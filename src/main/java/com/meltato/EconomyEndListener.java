/*
 * Applies an economy action when its progress animation ends, choosing the effect from the type
 * stored in the EconomyClickListener. Every handled branch adds amount to oyuncu_toplam_para
 * through adjustStoredValue, refreshes the screen, dismisses the dialog and shows an event with
 * the formatted amount and currencySymbol. Type 1 also rewrites field 13 of the country's oyunULKE
 * entry, and type 4 rewrites field 0 of patent_durum. Types 2 and 3 differ only in their message
 * text. Any other type changes nothing and leaves the dialog open with its buttons disabled.
 */
package com.meltato;

import android.animation.Animator;

import common.util.GameUtils;

public class EconomyEndListener implements Animator.AnimatorListener {


    public final EconomyClickListener clickListener;
    public EconomyEndListener(EconomyClickListener clickIn){
        this.clickListener = clickIn;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {


        try{


            // Type 1 changes money and one field of the country entry.
            if(this.clickListener.type == 1){
                //kabul
                this.clickListener.activity.adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(this.clickListener.amount));

                // Reads the '#'-separated entry under oyunULKE plus the index from the dat60175322
                // preferences, with HATA as the default, and replaces field 13 with newValue. For
                // example, index 4 reads and later writes oyunULKE4.
                String sd = GameUtils.replaceField(this.clickListener.activity.getSharedPreferences("dat60175322", 0).getString("oyunULKE"+this.clickListener.countryIndex,"HATA"),"#",13,String.valueOf(this.clickListener.newValue));
                // The changed entry is written back under the same key it was read from.
                Activity_oyun_ekran.relayStrings(this.clickListener.activity,"oyunULKE"+this.clickListener.countryIndex,sd);
                this.clickListener.activity.updateScreen();
                // The dialog is dismissed before showEvent, so the event message comes after the
                // dialog is gone.
                this.clickListener.dialog.dismiss();
                // The message is the accept string, a newline, then the guven_para text, '+',
                // formatNumber of the amount, a space and currencySymbol.
                Activity_oyun_ekran.showEvent(this.clickListener.activity,this.clickListener.activity.getResources().getString(R.string.tek975261745_son_kabul)+"\n"+this.clickListener.activity.getResources().getString(R.string.guven_para)+"+"+GameUtils.formatNumber(String.valueOf(this.clickListener.amount))+" "+this.clickListener.activity.currencySymbol,R.drawable.savas_ekran_para);


            }else if(this.clickListener.type == 2){

                //teknoloji
                GameUtils.logError("teknoloji");
                // Type 2 changes only money; no other stored entry is touched.
                this.clickListener.activity.adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(this.clickListener.amount));
                this.clickListener.activity.updateScreen();
                this.clickListener.dialog.dismiss();
                // Each 11111 token in the son_tekno text is replaced by unitName before the money
                // line is appended.
                Activity_oyun_ekran.showEvent(this.clickListener.activity, this.clickListener.activity.getResources().getString(R.string.tek975261745_son_tekno).replace("11111",this.clickListener.unitName) +"\n"+this.clickListener.activity.getResources().getString(R.string.guven_para)+"+"+GameUtils.formatNumber(String.valueOf(this.clickListener.amount))+" "+this.clickListener.activity.currencySymbol,R.drawable.savas_ekran_para);


            }else if(this.clickListener.type == 3){
                //destek
                GameUtils.logError("lojistik");
                // Type 3 follows the same steps as type 2, using the son_destek text.
                this.clickListener.activity.adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(this.clickListener.amount));
                this.clickListener.activity.updateScreen();
                this.clickListener.dialog.dismiss();
                Activity_oyun_ekran.showEvent(this.clickListener.activity, this.clickListener.activity.getResources().getString(R.string.tek975261745_son_destek).replace("11111",this.clickListener.unitName) +"\n"+this.clickListener.activity.getResources().getString(R.string.guven_para)+"+"+GameUtils.formatNumber(String.valueOf(this.clickListener.amount))+" "+this.clickListener.activity.currencySymbol,R.drawable.savas_ekran_para);

            }else if(this.clickListener.type == 4){
                //patent
                this.clickListener.activity.adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(this.clickListener.amount));
                // Sets field 0 of patent_durum to patentLevel. If the key is missing, the default
                // 0#0#0#0 is used, so a level of 2 would store 2#0#0#0.
                String dd = GameUtils.replaceField(this.clickListener.activity.getSharedPreferences("dat60175322", 0).getString("patent_durum","0#0#0#0"),"#",0,String.valueOf(this.clickListener.patentLevel));
                Activity_oyun_ekran.relayStrings(this.clickListener.activity,"patent_durum",dd);
                this.clickListener.activity.updateScreen();
                this.clickListener.dialog.dismiss();
                Activity_oyun_ekran.showEvent(this.clickListener.activity, this.clickListener.activity.getResources().getString(R.string.tek975261745_son_kabul)+"\n"+this.clickListener.activity.getResources().getString(R.string.guven_para)+"+"+GameUtils.formatNumber(String.valueOf(this.clickListener.amount))+" "+this.clickListener.activity.currencySymbol,R.drawable.savas_ekran_para);
            }



        }catch (Exception ex){ GameUtils.logError(ex.getMessage()); }



    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
