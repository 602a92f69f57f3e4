/*
 * Settles an action whose progress animation was started by ProgressActionClickListener. It hides
 * the bar, makes the dialog cancelable and re-enables only the image button, then rolls 1..100
 * against successChance. On success it rewrites fields 1, 2, 12 and 13 of prisonData and stores
 * the result as hapis_durum, then shows the isyan_sep8 event. On failure it shows the isyan_sep9
 * event and changes no data.
 */
package com.meltato;

import android.animation.Animator;
import android.view.View;

import common.util.GameUtils;

public class ImprisonmentEndListener implements Animator.AnimatorListener {

    public final ProgressActionClickListener clickListener;
    public ImprisonmentEndListener(ProgressActionClickListener plusIn){this.clickListener = plusIn;}

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try{

            this.clickListener.progressBar.setVisibility(View.GONE);
            this.clickListener.dialog.setCancelable(true);
            // Only imageButton is restored; the five other buttons stay disabled and dimmed.
            this.clickListener.imageButton.setEnabled(true);
            this.clickListener.imageButton.setAlpha(1.0f);


            int roll = GameUtils.randomInt(1,100);

            // The roll succeeds when it is at or below successChance. A chance of 0 never
            // succeeds, and a chance of 100 or more always does.
            if(roll <= this.clickListener.successChance){

                try{
                    int eq = GameUtils.randomInt(80,90);
                    // If prisonerValue does not parse as a long, the inner catch logs the error
                    // and skips the write, but the success event below is still shown.
                    long nValue = Long.parseLong(this.clickListener.prisonerValue);
                    long newValue = GameUtils.percentOf(eq,nValue);
                    // A small prisonerValue still stores at least 10 in field 1.
                    newValue = Math.max(10,newValue);
                    // Both bounds are 100 here, while the other two end listeners draw this field
                    // from 74..85 and 70..81.
                    int k = GameUtils.randomInt(100,100);
                    String sd = this.clickListener.prisonData;
                    sd = GameUtils.replaceField(sd,"#",1,String.valueOf(newValue));
                    sd = GameUtils.replaceField(sd,"#",2,String.valueOf(k));
                    // On success, fields 12 and 13 are reset to 0.
                    sd = GameUtils.replaceField(sd,"#",12,"0");
                    sd = GameUtils.replaceField(sd,"#",13,"0");
                    Activity_oyun_ekran.relayStrings(this.clickListener.activity,"hapis_durum",sd);


                }catch (Exception ex){ GameUtils.logError(ex.getMessage());}


                Activity_oyun_ekran.showEvent(this.clickListener.activity,this.clickListener.activity.getResources().getString(R.string.hapis613386_isyan_sep8),R.drawable.resim_uygun);

                //kazandı bilgisi mesaj

            }else{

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
