/*
 * Starts an action in a prison dialog. On click it disables and dims the image button and five
 * buttons, shows a progress bar and animates it to full over 2000 to 4000 ms. PrisonEndListener
 * then uses successChance, prisonerValue, prisonData and the views from this object's public
 * fields to settle the result. Fields and click handling match ProgressActionClickListener and
 * RebellionClickListener; only the end listener attached is different.
 */
package com.meltato;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import common.util.GameUtils;

public class PrisonClickListener implements View.OnClickListener {




    /**
     * The threshold for a 1..100 roll in PrisonEndListener. The action succeeds when the roll is
     * at or below it.
     */
    public final int successChance;
    public final Dialog dialog;
    /**
     * prisonerValue is parsed as a long only on success. prisonData is the '#'-separated string
     * whose fields 1, 2, 12 and 13 are replaced before it is stored as hapis_durum.
     */
    public final String prisonerValue,prisonData;
    public final ImageButton imageButton;
    public final Button firstButton,secondButton,thirdButton,fourthButton,fifthButton;
    public final ProgressBar progressBar;
    public final Activity_oyun_ekran activity;
    public PrisonClickListener(Activity_oyun_ekran act, ImageButton imageIn, Button firstIn,Button secondIn,Button thirdIn,Button fourthIn, Button fifthIn,ProgressBar progressIn, Dialog diaIn, int successChanceIn, String prisonerValueIn, String prisonDataIn){
        this.activity = act;
        this.imageButton = imageIn;
        this.firstButton = firstIn;
        this.secondButton = secondIn;
        this.thirdButton = thirdIn;
        this.fourthButton = fourthIn;
        this.fifthButton = fifthIn;
        progressBar = progressIn;
        this.dialog = diaIn;
        this.successChance = successChanceIn;
        this.prisonerValue = prisonerValueIn;
        this.prisonData = prisonDataIn;
    }

    @Override
    public void onClick(View view) {



        try{


            // A 700 ms debounce against the static mLastClickTime shared with the other listeners.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.mLastClickTime < 700){return;}Activity_oyun_ekran.mLastClickTime = SystemClock.elapsedRealtime();



            try{
                // All six controls are locked so that no second action starts while the bar runs.
                // Only the image button is turned back on at the end.
                this.imageButton.setEnabled(false);
                this.firstButton.setEnabled(false);
                this.secondButton.setEnabled(false);
                this.thirdButton.setEnabled(false);
                this.fourthButton.setEnabled(false);
                this.fifthButton.setEnabled(false);

                this.imageButton.setAlpha(0.4f);
                this.firstButton.setAlpha(0.4f);
                this.secondButton.setAlpha(0.4f);
                this.thirdButton.setAlpha(0.4f);
                this.fourthButton.setAlpha(0.4f);
                this.fifthButton.setAlpha(0.4f);


                this.progressBar.setVisibility(View.VISIBLE);
                // The animation time is random, so the wait varies between 2 and 4 seconds.
                int processTime = GameUtils.randomInt(2000,4000);



                ObjectAnimator anim = ObjectAnimator.ofInt(this.progressBar, "progress", 100);
                anim.setDuration(processTime);

                anim.start();
                // The end listener is the only place where the outcome is rolled.
                anim.addListener(new PrisonEndListener(this));

            }catch (Exception e) { GameUtils.logError(e.getMessage()); }




        }catch (Exception ex){ GameUtils.logError(ex.getMessage()); }




    }
}
