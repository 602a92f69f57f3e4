/*
 * Turns a tap on one training button into a single buyLevel call on the management activity,
 * passing the cost, the gain and the chance for this button's index. The caller supplies the
 * dialog and the cost array and must keep idx within 0..2, since GAINS holds three entries.
 */
package ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.meltato.Activity_yonetim;

import common.util.GameUtils;

/**
 * The three training buttons of the management bank dialog: option idx pays maliyetler[idx] for a
 * level gain of +4, +8 or +12, which succeeds SUCCESS_CHANCE times in 100.
 */
public class BankOptionClickListener implements View.OnClickListener {

    private static final int[] GAINS = {4, 8, 12};
    private static final int SUCCESS_CHANCE = 50;

    private final Activity_yonetim activity;
    private final Dialog dialog;
    private final String[] maliyetler;
    private final int idx;

    public BankOptionClickListener(Activity_yonetim activity, Dialog dialog, String[] maliyetler, int idx) {
        this.activity = activity;
        this.dialog = dialog;
        this.maliyetler = maliyetler;
        this.idx = idx;
    }

    @Override
    public void onClick(View view) {
        try {
            // Taps within 500 ms of the last tap on the management screen, counted by its shared
            // static clock, are dropped; the clock is refreshed only for taps that get through.
            if (SystemClock.elapsedRealtime() - Activity_yonetim.sonTiklamaZamani < 500) return;
            Activity_yonetim.sonTiklamaZamani = SystemClock.elapsedRealtime();
            // Example: idx 1 passes maliyetler[1], gain 8 and chance 50.
            activity.buyLevel(dialog, maliyetler[idx], GAINS[idx], SUCCESS_CHANCE);
        } catch (Exception e) {
            // Any failure, such as an index past the arrays, is logged rather than thrown.
            GameUtils.logError(e.getMessage());
        }
    }
}
