/*
 * Starts the quick variant of a timed action. After a 700 ms double-click guard, it disables and
 * dims the image button and five side buttons, shows the progress bar and animates its progress to
 * 100 in about one and a half seconds. QuickProgressActionEndListener then uses this object's
 * public fields to restore the UI and roll the result, so those fields must stay public for it.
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

public class QuickProgressActionClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final ImageButton imageButton;
    public final Button sideButton1, sideButton2, sideButton3, sideButton4, sideButton5;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    /**
     * Upper bound of the winning range for the end listener's 1–100 draw.
     */
    public final int successChance;
    /**
     * Parsed with Long.parseLong only on success; a non-numeric value skips the status relay
     * without stopping the success message.
     */
    public final String durationValue;
    public final String statusText;

    public QuickProgressActionClickListener(Activity_oyun_ekran activity, ImageButton imageButton,
                                            Button sideButton1, Button sideButton2, Button sideButton3,
                                            Button sideButton4, Button sideButton5, ProgressBar progressBar,
                                            Dialog dialog, int successChance, String durationValue,
                                            String statusText) {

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
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 700) {
                return;
            }
            // Updated only when the click passes the guard. Example: a stored time of 5,000 ms and
            // a tap at 5,800 ms pass and store 5,800.
            Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());


            //Pasif hale getir
            try {
                // Every control is disabled and set to 0.4 alpha; the end listener later restores
                // only the image button.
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
                int rastgeleSaniye = GameUtils.randomBetween(1500, 1600);
                // One target value makes the animator start from the bar's current progress and
                // end at 100.
                ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                progressAnimation.setDuration(rastgeleSaniye);
                progressAnimation.start();
                // Added after start(); the end notification still comes once the short duration
                // has passed.
                progressAnimation.addListener(new QuickProgressActionEndListener(this));
            } catch (Exception ex) {
                // Failures in setup are logged only; the outer catch covers the clock check and
                // timestamp update.
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
