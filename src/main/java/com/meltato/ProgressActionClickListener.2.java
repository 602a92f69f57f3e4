/*
 * Starts the standard timed action from a click and hands its ending to ImprisonmentEndListener. A
 * click within 700 ms of the last recorded one is ignored. Otherwise the image button and five
 * side buttons are disabled and dimmed, the progress bar is shown, and its progress is animated to
 * 100 over 2 to 4 seconds. The end listener reads the public fields below through its owner
 * reference to restore the controls and decide the outcome.
 */
package com.meltato;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import core.util.Tool;

public class ProgressActionClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton imageButton;
    public final Button sideButton1, sideButton2, sideButton3, sideButton4, sideButton5;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    /**
     * Success threshold for the end listener's 1–100 draw.
     */
    public final int successChance;
    /**
     * Numeric text; the end listener parses it with Long.parseLong, and a parse failure only skips
     * the status update.
     */
    public final String durationValue;
    /**
     * Template passed to replaceToken with "#" in the end listener to build the relayed status.
     */
    public final String statusText;

    public ProgressActionClickListener(Activity_oyun_ekran activity, ImageButton imageButton,
                                       Button sideButton1, Button sideButton2, Button sideButton3,
                                       Button sideButton4, Button sideButton5,
                                       ProgressBar progressBar,
                                       Dialog dialog, int successChance,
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
    public void onClick(View v) {
        try {
            //Çift tıklamayı engellemek için
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 700)   {
                return;
            }
            // The recorded time is shared through Activity_oyun_ekran's static accessors. Example:
            // a tap at 1,200 ms after one at 800 ms is only 400 ms apart and is dropped.
            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());


            //Pasif hale getir
            try {
                // Controls are disabled before the animation starts, so further taps during the
                // countdown reach no enabled button.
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
                int rastgeleSaniye = Tool.randomBetween(2000, 4000);
                // Single-value ofInt reads the bar's current progress as the start and runs it to
                // 100 over the 2000–4000 ms draw.
                ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                progressAnimation.setDuration(rastgeleSaniye);
                progressAnimation.start();
                // Attached after start(); the end callback fires only after the duration elapses,
                // so it is still delivered.
                progressAnimation.addListener(new ImprisonmentEndListener(this));
            }
            catch (Exception ex) {
                // Errors here are only logged; controls already disabled before the failure stay
                // disabled.
                Tool.logError(ex.getMessage());
            }
        }
        catch (Exception ex) {
            Tool.logError(ex.getMessage());
        }
    }
}
