/*
 * Ends the countdown that ProgressActionClickListener starts, then rolls the outcome. When the
 * progress animation finishes, it hides the bar, lets the dialog be cancelled and re-enables the
 * main image button. It then draws a number from 1 to 100 and compares it with the owner's
 * successChance. On success it builds a new status string, relays it under "hapis_durum" and shows
 * the sep8 event; otherwise it shows the sep9 event.
 */
package com.meltato;

import android.animation.Animator;
import android.view.View;

import core.util.Tool;

public class ImprisonmentEndListener implements Animator.AnimatorListener {
    /**
     * Click listener that started the animation; its public fields supply every view and roll
     * input read here.
     */
    private final ProgressActionClickListener owner;

    public ImprisonmentEndListener(ProgressActionClickListener owner) {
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
            // Only the image button is restored; the five side buttons disabled at click time stay
            // disabled and dimmed.
            owner.imageButton.setEnabled(true);
            owner.imageButton.setAlpha(1F);

            int randomSayi1 = Tool.randomBetween(1, 100);

            // Example: with successChance 40, a draw of 25 succeeds and a draw of 60 takes the
            // failure branch.
            if (randomSayi1 <= owner.successChance) {
                // Inner try: a non-numeric durationValue makes Long.parseLong throw, so the status
                // relay is skipped, but the success event below is still shown.
                try
                {
                    //Hapishaneden kaçma
                    long mahkumiyetKiyasla1 = Tool.percentOf(Tool.randomBetween(80, 90), Long.parseLong(owner.durationValue));
                    // Floor of 10: if percentOf on the 80–90 draw and the parsed duration yields
                    // 5, the value becomes 10.
                    mahkumiyetKiyasla1 = Math.max(10, mahkumiyetKiyasla1);
                    int sagKolAtesGucu1 = Tool.randomBetween(78, 90);
                    // Token 1 gets the floored value and token 2 the 78–90 draw, then tokens 12
                    // and 13 are set to "0".
                    String sonuc = Tool.replaceToken(owner.statusText, "#", 1, String.valueOf(mahkumiyetKiyasla1));
                    sonuc = Tool.replaceToken(sonuc, "#", 2, String.valueOf(sagKolAtesGucu1));
                    sonuc = Tool.replaceToken(sonuc, "#", 12, "0");
                    sonuc = Tool.replaceToken(sonuc, "#", 13, "0");
                    Activity_oyun_ekran.relayStrings(owner.activity, "hapis_durum", sonuc);
                }
                catch (Exception ex) {
                    Tool.logError(ex.getMessage());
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
            Tool.logError(ex.getMessage());
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
