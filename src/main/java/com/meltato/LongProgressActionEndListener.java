/*
 * Finishes the long timed action begun by LongProgressActionClickListener. When the progress
 * animation ends, it hides the bar, makes the dialog cancelable and re-enables the image button.
 * It then checks a 1–100 draw against the owner's successChance. A success writes an updated
 * status string through relayStrings under "hapis_durum" and shows the sep8 event with
 * resim_uygun; a failure shows the sep9 event with resim_hata.
 */
package com.meltato;

import android.animation.Animator;
import android.view.View;

import common.util.GameUtils;

public class LongProgressActionEndListener implements Animator.AnimatorListener {
    /**
     * Click listener whose public fields hold the views, dialog and roll inputs used below.
     */
    private final LongProgressActionClickListener owner;

    public LongProgressActionEndListener(LongProgressActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        try {
            //Geri sayım bitti
            owner.progressBar.setVisibility(View.GONE);

            owner.dialog.setCancelable(true);
            // The side buttons are not touched here, so they remain disabled and at 0.4 alpha.
            owner.imageButton.setEnabled(true);
            owner.imageButton.setAlpha(1F);

            int randomSayi1 = GameUtils.randomBetween(1, 100);

            // Example: successChance 70 with a draw of 70 succeeds; a draw of 71 fails.
            if (randomSayi1 <= owner.successChance) {
                // Separate try, so a bad durationValue or token replacement only skips the status
                // relay and the success message still appears.
                try
                {
                    //Hapishaneden kaçma
                    long mahkumiyetKiyasla1 = GameUtils.percentOf(GameUtils.randomBetween(80, 90), Long.parseLong(owner.durationValue));
                    // Never below 10: a computed value of 3 becomes 10, while 45 stays 45.
                    mahkumiyetKiyasla1 = Math.max(10, mahkumiyetKiyasla1);
                    int sadakat = GameUtils.randomBetween(78, 90);
                    // Tokens 1 and 2 take the floored value and the 78–90 draw; tokens 12 and 13
                    // are reset to "0".
                    String sonuc = GameUtils.replaceToken(owner.statusText, "#", 1, String.valueOf(mahkumiyetKiyasla1));
                    sonuc = GameUtils.replaceToken(sonuc, "#", 2, String.valueOf(sadakat));
                    sonuc = GameUtils.replaceToken(sonuc, "#", 12, "0");
                    sonuc = GameUtils.replaceToken(sonuc, "#", 13, "0");
                    Activity_oyun_ekran.relayStrings(owner.activity, "hapis_durum", sonuc);
                }
                catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                final String metin = owner.activity.getResources().getString(R.string.hapis613386_isyan_sep8);
                Activity_oyun_ekran.showEvent(owner.activity, metin, R.drawable.resim_uygun);
            }
            else
            {
                final String metin = owner.activity.getResources().getString(R.string.hapis613386_isyan_sep9);
                Activity_oyun_ekran.showEvent(owner.activity, metin, R.drawable.resim_hata);
            }
        }
        catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
