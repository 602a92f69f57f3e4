/*
 * Starts an action in a prison dialog, paired with ImprisonmentEndListener. On click it disables
 * and dims the image button and five buttons, shows a progress bar and animates it to full over
 * 2000 to 4000 ms. The end listener reads successChance, prisonerValue, prisonData and the views
 * through this object's public fields, so those fields are the state the two classes share. Click
 * handling matches PrisonClickListener and RebellionClickListener; only the end listener differs.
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

public class ProgressActionClickListener implements View.OnClickListener {


    /**
     * The threshold for the 1..100 roll in ImprisonmentEndListener. A roll at or below it
     * succeeds.
     */
    public final int successChance;
    public final Dialog dialog;
    /**
     * prisonerValue must parse as a long for the success write to happen. prisonData is the
     * '#'-separated string that is rewritten into hapis_durum.
     */
    public final String prisonerValue,prisonData;
    public final ImageButton imageButton;
    public final Button firstButton,secondButton,thirdButton,fourthButton,fifthButton;
    public final ProgressBar progressBar;
    public final Activity_oyun_ekran activity;
    public ProgressActionClickListener(Activity_oyun_ekran act, ImageButton imageIn, Button firstIn, Button secondIn, Button thirdIn, Button fourthIn, Button fifthIn, ProgressBar progressIn, Dialog diaIn, int successChanceIn, String prisonerValueIn, String prisonDataIn){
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

            // A 700 ms debounce against the static mLastClickTime shared with other listeners in
            // the activity.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.mLastClickTime < 700){return;}Activity_oyun_ekran.mLastClickTime = SystemClock.elapsedRealtime();



            try{

                // All six controls are locked while the bar runs, so the action cannot be started
                // twice. The end listener re-enables only the image button.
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
                // The wait is random, between 2 and 4 seconds.
                int processTime = GameUtils.randomInt(2000,4000);



                ObjectAnimator anim = ObjectAnimator.ofInt(this.progressBar, "progress", 100);
                anim.setDuration(processTime);

                anim.start();

                // The outcome is rolled only when this animation ends.
                anim.addListener(new ImprisonmentEndListener(this));

            }catch (Exception e) { GameUtils.logError(e.getMessage()); }



        }catch (Exception ex){ GameUtils.logError(ex.getMessage()); }



    }
}
