/*
 * Starts an economy action from a dialog. On click it shows a progress bar, disables and dims both
 * buttons, and animates the bar to full. When the animation ends, an EconomyEndListener applies
 * the effect chosen by type, reading amount, countryIndex, newValue, unitName and patentLevel from
 * this object's public fields.
 */
package com.meltato;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import common.util.GameUtils;

public class EconomyClickListener implements View.OnClickListener {



    public final Dialog dialog;
    public final Activity_oyun_ekran activity;
    public final ProgressBar progressBar;
    public final Button firstButton,secondButton;
    /**
     * Selects the branch in EconomyEndListener, which handles 1, 2, 3 or 4. Any other value does
     * nothing there.
     */
    public final int type;
    /**
     * amount is added to the player's money for every handled type. countryIndex and newValue are
     * used only by type 1, and patentLevel only by type 4.
     */
    public final int amount,countryIndex,newValue,patentLevel;
    public final String unitName;
    public EconomyClickListener(Activity_oyun_ekran activity,ProgressBar progressBar,Button firstIn,Button secondIn,int typeIn,int amountIn,int countryIn,int newValueIn, Dialog diaIn,String unitIn, int levelIn){
        this.activity = activity;
        this.progressBar = progressBar;
        this.firstButton = firstIn;
        this.secondButton = secondIn;
        this.type = typeIn;
        this.amount = amountIn;
        this.countryIndex = countryIn;
        this.newValue = newValueIn;
        this.dialog = diaIn;
        this.unitName = unitIn;
        this.patentLevel = levelIn;
    }

    @Override
    public void onClick(View view) {


        try{


            // A 450 ms debounce against the static mLastClickTime, which other listeners in the
            // activity share.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.mLastClickTime < 450){return;}Activity_oyun_ekran.mLastClickTime = SystemClock.elapsedRealtime();


            try{

                this.progressBar.setVisibility(View.VISIBLE);
                // These buttons are not re-enabled later; for types 1 to 4 the end listener
                // dismisses the dialog instead.
                this.firstButton.setEnabled(false);
                this.secondButton.setEnabled(false);
                this.firstButton.setAlpha(0.4f);
                this.secondButton.setAlpha(0.4f);

                ObjectAnimator anim = ObjectAnimator.ofInt(this.progressBar, "progress", 100);
                // Duration is random, between 1500 and 4300 ms as GameUtils.randomInt is called.
                anim.setDuration(GameUtils.randomInt(1500, 4300));

                anim.start();

                // The result is applied only when the bar reaches full.
                anim.addListener(new EconomyEndListener(this));

            }catch (Exception e) { GameUtils.logError(e.getMessage()); }



        }catch (Exception ex){ GameUtils.logError(ex.getMessage());}

    }
}
