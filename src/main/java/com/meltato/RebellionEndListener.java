/*
 * Settles the action started by RebellionClickListener when its progress bar animation ends. It
 * hides the bar, makes the dialog cancelable and restores only the image button, then rolls 1..100
 * against successChance. On success it replaces fields 1, 2, 12 and 13 of prisonData, stores the
 * string as hapis_durum, and shows the isyan_sep8 event. On failure it shows isyan_sep9 and writes
 * nothing.
 */
package com.meltato;

import android.animation.Animator;
import android.view.View;

import common.util.GameUtils;

public class RebellionEndListener implements Animator.AnimatorListener {



    public final RebellionClickListener clickListener;
    public RebellionEndListener(RebellionClickListener clickIn){this.clickListener = clickIn;}


    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {


        try{

            this.clickListener.progressBar.setVisibility(View.GONE);
            this.clickListener.dialog.setCancelable(true);
            this.clickListener.imageButton.setEnabled(true);
            // The five other buttons stay disabled and dimmed after the action.
            this.clickListener.imageButton.setAlpha(1.0f);


            int roll = GameUtils.randomInt(1,100);

            // Example: with successChance 25, rolls 1 to 25 succeed and 26 to 100 fail.
            if(roll <= this.clickListener.successChance){

                try{
                    int eq = GameUtils.randomInt(80,90);
                    // A prisonerValue that is not a long throws here. The inner catch logs it and
                    // skips the write.
                    long nValue = Long.parseLong(this.clickListener.prisonerValue);
                    long newValue = GameUtils.percentOf(eq,nValue);
                    // Result of percentOf(eq, nValue) is never below 10.
                    newValue = Math.max(10,newValue);
                    // On success, field 2 gets a random value from 70..81, lower than the 74..85
                    // used by PrisonEndListener.
                    int k = GameUtils.randomInt(70,81);
                    String sd = this.clickListener.prisonData;
                    sd = GameUtils.replaceField(sd,"#",1,String.valueOf(newValue));
                    sd = GameUtils.replaceField(sd,"#",2,String.valueOf(k));
                    sd = GameUtils.replaceField(sd,"#",12,"0");
                    // On success, fields 12 and 13 are reset to 0.
                    sd = GameUtils.replaceField(sd,"#",13,"0");
                    Activity_oyun_ekran.relayStrings(this.clickListener.activity,"hapis_durum",sd);


                }catch (Exception ex){ GameUtils.logError(ex.getMessage()); }


                // The success event is shown even if the data update above failed and was only
                // logged.
                Activity_oyun_ekran.showEvent(this.clickListener.activity,this.clickListener.activity.getResources().getString(R.string.hapis613386_isyan_sep8),R.drawable.resim_uygun);

                //kazandı bilgisi mesaj

            }else{

                // A failed roll leaves hapis_durum as it was.
                Activity_oyun_ekran.showEvent(this.clickListener.activity,this.clickListener.activity.getResources().getString(R.string.hapis613386_isyan_sep9),R.drawable.resim_hata);
                //kaybetti mesaj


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
