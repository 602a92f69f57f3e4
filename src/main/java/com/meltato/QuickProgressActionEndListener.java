/*
 * Completes the quick timed action begun by QuickProgressActionClickListener. On animation end, it
 * hides the progress bar, makes the dialog cancelable and re-enables the image button. It then
 * compares a 1–100 draw with successChance. Success relays a rebuilt status under "hapis_durum"
 * and shows the sep8 event; failure shows the sep9 event.
 */
package com.meltato;

import android.animation.Animator;
import android.view.View;

import common.util.GameUtils;

public class QuickProgressActionEndListener implements Animator.AnimatorListener {
    /**
     * Source of the views, dialog, threshold, duration text and status template used below.
     */
    private final QuickProgressActionClickListener owner;

    public QuickProgressActionEndListener(QuickProgressActionClickListener owner) {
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
            // Side buttons are left disabled and dimmed; only the image button returns to full
            // alpha.
            owner.imageButton.setEnabled(true);
            owner.imageButton.setAlpha(1F);

            int randomSayi1 = GameUtils.randomBetween(1, 100);

            // Example: successChance 20 with a draw of 15 succeeds; a draw of 50 fails.
            if (randomSayi1 <= owner.successChance) {
                try {
                    //Hapishaneden kaçma
                    long mahkumiyetKiyasla1 = GameUtils.percentOf(GameUtils.randomBetween(80, 90), Long.parseLong(owner.durationValue));
                    // Floored at 10, so a computed 7 is relayed as 10.
                    mahkumiyetKiyasla1 = Math.max(10, mahkumiyetKiyasla1);
                    // The draw here is 70–72, and it fills token 2 of the status.
                    int sadakat = GameUtils.randomBetween(70, 72);
                    String sonuc = GameUtils.replaceToken(owner.statusText, "#", 1, String.valueOf(mahkumiyetKiyasla1));
                    sonuc = GameUtils.replaceToken(sonuc, "#", 2, String.valueOf(sadakat));
                    // Tokens 12 and 13 are forced to "0" after tokens 1 and 2 are filled.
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
