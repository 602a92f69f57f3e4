/*
 * Starts the long variant of a timed action from a click. After a 700 ms double-click guard, it
 * disables and dims the image button and five side buttons, shows the progress bar and animates
 * its progress to 100 over 6 to 8 seconds. When the animation ends, LongProgressActionEndListener
 * reads this object's public fields to restore the UI and roll the outcome. Those fields are set
 * once in the constructor and act as the state shared between the two classes.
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

public class LongProgressActionClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton imageButton;
    public final Button sideButton1, sideButton2, sideButton3, sideButton4, sideButton5;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    /**
     * Compared in the end listener against a 1–100 draw; a larger value makes success more likely.
     */
    public final int successChance;
    /**
     * Kept as text and parsed with Long.parseLong only on the success path of the end listener.
     */
    public final String durationValue;
    public final String statusText;

    public LongProgressActionClickListener(Activity_oyun_ekran activity, ImageButton imageButton,
                                           Button sideButton1, Button sideButton2, Button sideButton3,
                                           Button sideButton4, Button sideButton5,
                                           ProgressBar progressBar, Dialog dialog, int successChance,
                                           String durationValue, String statusText) {
        
        this.activity = activity;
        this.imageButton = imageButton;
        this.sideButton1 = sideButton1;
        this.sideButton2 = sideButton2;
        this.sideButton3 = sideButton3;
        this.sideButton4 = sideButton4;
        this.sideButton5 = sideButton5;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.successChance = successChance;
        this.durationValue = durationValue;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View view) {
        try {
            //Çift tıklamayı engellemek için
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 700)   {
                return;
            }
            // The time is stored through static methods on Activity_oyun_ekran, so every caller of
            // them shares one clock. Example: last click at 10,000 ms and now 10,500 ms returns
            // early.
            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

            //Pasif hale getir
            try {
                imageButton.setEnabled(false);
                sideButton1.setEnabled(false);
                sideButton2.setEnabled(false);
                sideButton3.setEnabled(false);
                sideButton4.setEnabled(false);
                sideButton5.setEnabled(false);
                imageButton.setAlpha(.4f);
                sideButton1.setAlpha(.4f);
                sideButton2.setAlpha(.4f);
                sideButton3.setAlpha(.4f);
                sideButton4.setAlpha(.4f);
                sideButton5.setAlpha(.4f);
                progressBar.setVisibility(View.VISIBLE);

                //progressbar geri sayım
                int rastgeleSaniye = GameUtils.randomBetween(6000, 8000);
                // With a single target value, ofInt animates from the bar's current progress up to
                // 100 over the random 6000–8000 ms.
                ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                progressAnimation.setDuration(rastgeleSaniye);
                progressAnimation.start();
                // Added after start(); the end callback still arrives once the duration has
                // elapsed, and the start callback is empty.
                progressAnimation.addListener(new LongProgressActionEndListener(this));
            }
            catch (Exception ex) {
                // A failure while disabling views or starting the animation is only logged, so no
                // end listener may be attached.
                GameUtils.logError(ex.getMessage());
            }
        }
        catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
