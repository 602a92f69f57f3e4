/*
 * Shows the outcome of a decision when the total progress animation ends. It writes both
 * percentages, shows an upper-cased accept or reject string in resultView, and turns closing back
 * on. It reads its views from the DecisionClickListener that created it and gets the two shares
 * computed there.
 */
package com.meltato;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import common.util.GameUtils;

public class DecisionEndListener implements Animator.AnimatorListener {




    public final DecisionClickListener clickListener;
    /**
     * Left and right shares; they add to 100.
     */
    public final int lP,rP;
    public DecisionEndListener(DecisionClickListener clickIn, int lP, int rP){this.clickListener= clickIn; this.lP = lP; this.rP = rP;}
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {


        try{

            this.clickListener.leftPercent.setText(TextUtils.concat("%",String.valueOf(this.lP)));
            this.clickListener.rightPercent.setText(TextUtils.concat("%",String.valueOf(this.rP)));



            // Left above right means accepted. The left share is drawn from 53..73 or 22..48, so a
            // 50/50 tie does not arise.
            if(this.lP > rP){
                // The two branches use different text colours, so accept and reject look
                // different.
                this.clickListener.resultView.setTextColor(Color.parseColor("#317f43"));
                this.clickListener.resultView.setText(TextUtils.concat(this.clickListener.activity.getResources().getString(R.string.bm610881_karar_kabul).toUpperCase()));
            }else{
                this.clickListener.resultView.setTextColor(Color.parseColor("#a02128"));
                this.clickListener.resultView.setText(TextUtils.concat(this.clickListener.activity.getResources().getString(R.string.bm610881_karar_red).toUpperCase()));
            }

            // The close button and cancelling are turned on only after the result is shown.
            this.clickListener.closeButton.setEnabled(true);
            this.clickListener.closeButton.setVisibility(View.VISIBLE);
            this.clickListener.dialog.setCancelable(true);

        }catch (Exception ex){ GameUtils.logError(ex.getMessage()); }




    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
