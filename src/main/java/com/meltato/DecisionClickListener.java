/*
 * Handles the click that submits a decision: it hides the choice controls, shows the assembled
 * text, picks a random vote split and animates three progress bars toward it. The left share is
 * drawn at random and the right share is its complement, so the two add to 100. On the losing
 * branch the bm_durum entry is reset through relayStrings before any animation starts. The outcome
 * is shown only when the totalBar animation finishes, by a DecisionEndListener that reads this
 * object's public fields, so those fields are state shared between the two classes.
 */
package com.meltato;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.util.GameUtils;

public class DecisionClickListener implements View.OnClickListener {



    public final LinearLayout choicesLayout;
    public final Activity_oyun_ekran activity;
    public final Button choiceButton,closeButton;
    public final TextView resultView;
    /**
     * Nine text pieces that are joined in this order into resultView when the click is handled.
     */
    public final SpannableString part1,part2,part3,part4,part5,part6,part7,part8,part9;
    public final TextView leftPercent,rightPercent;
    public final ProgressBar leftBar,rightBar,totalBar;
    public final Dialog dialog;
    /**
     * The parameters uzlas, textResult, deErtele and dia are stored as choiceButton, resultView,
     * closeButton and dialog.
     */
    public DecisionClickListener(Activity_oyun_ekran activity, LinearLayout choicesLayout, Button uzlas, TextView textResult, SpannableString part1, SpannableString part2, SpannableString part3, SpannableString part4, SpannableString part5, SpannableString part6, SpannableString part7, SpannableString part8, SpannableString part9, TextView leftPercent, TextView rightPercent, ProgressBar leftBarIn, ProgressBar rightBarIn, ProgressBar totalBarIn, Button deErtele, Dialog dia){
        this.activity = activity;
        this.choicesLayout = choicesLayout;
        this.choiceButton = uzlas;
        this.resultView = textResult;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.leftPercent = leftPercent;
        this.rightPercent = rightPercent;
        this.leftBar = leftBarIn;
        this.rightBar = rightBarIn;
        this.totalBar = totalBarIn;
        this.closeButton = deErtele;
        this.dialog = dia;
    }

    @Override
    public void onClick(View view) {

        try{

            // mLastClickTime is static on Activity_oyun_ekran, so a click within 500 ms of any
            // click recorded there, by this or another listener, is ignored.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.mLastClickTime < 500){return;}Activity_oyun_ekran.mLastClickTime = SystemClock.elapsedRealtime();
            // Hiding and disabling the choices first keeps the same decision from being submitted
            // again while the bars run.
            this.choicesLayout.setEnabled(false);
            this.choicesLayout.setVisibility(View.GONE);
            this.choiceButton.setEnabled(false);
            this.choiceButton.setVisibility(View.GONE);

            this.resultView.setText(TextUtils.concat(this.part1,this.part2,this.part3,this.part4,this.part5,this.part6,this.part7,this.part8,this.part9));
            // Placeholders until DecisionEndListener writes the real percentages.
            this.leftPercent.setText(TextUtils.concat("..."));
            this.rightPercent.setText(TextUtils.concat("..."));
            this.leftPercent.setVisibility(View.VISIBLE);
            this.rightPercent.setVisibility(View.VISIBLE);
            this.leftBar.setVisibility(View.VISIBLE);
            this.rightBar.setVisibility(View.VISIBLE);
            int leftPercentage,rightPercentage;
            // A roll above 44 gives a left share of at least 53, so the left side wins. Otherwise
            // the left share is at most 48, and the right side wins.
            if(GameUtils.randomInt(1,100) > 44){
                leftPercentage = GameUtils.randomInt(53,73);
            }else{
                //karar reddedilecek, bm_durum sıfırlanır
                leftPercentage = GameUtils.randomInt(22,48);
                // The rejection is recorded at once, before any bar finishes, by overwriting
                // bm_durum with a fixed '#'-separated value.
                Activity_oyun_ekran.relayStrings(this.activity,"bm_durum","YOK#0#0#0#0#0#0#0");
            }
            // Example: a left share of 60 gives 40 on the right, and a left share of 30 gives 70.
            rightPercentage = 100-leftPercentage;


            try{

                int leftTimeAnim = GameUtils.randomInt(2000,4000);
                int rightTimeAnim = GameUtils.randomInt(2000,5000);
                // The total bar runs 100 ms longer than the slower side bar. For example, 3200 and
                // 4500 give 4600, so its end comes after both side bars have finished.
                int allTimeAnim = Math.max(leftTimeAnim, rightTimeAnim) + 100;

                ObjectAnimator anim1 = ObjectAnimator.ofInt(this.leftBar, "progress", leftPercentage);
                ObjectAnimator anim2 = ObjectAnimator.ofInt(this.rightBar, "progress", rightPercentage);
                ObjectAnimator allanim3 = ObjectAnimator.ofInt(this.totalBar, "progress", 100);
                anim1.setDuration(leftTimeAnim);
                anim2.setDuration(rightTimeAnim);
                allanim3.setDuration(allTimeAnim);

                anim1.start();
                anim2.start();
                allanim3.start();

                // Only the total bar carries the end listener, so the result is shown once, after
                // the longest animation.
                allanim3.addListener(new DecisionEndListener(this,leftPercentage,rightPercentage));


            }catch (Exception e) { GameUtils.logError(e.getMessage()); }



        }catch (Exception ex){ GameUtils.logError(ex.getMessage());}

    }
}
