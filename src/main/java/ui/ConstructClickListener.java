package ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.meltato.Activity_insaat;

import common.util.GameUtils;

/**
 * The two build buttons of the add dialog. Code 0 builds with own crews at full price
 * (startConstruction kind 5); code 1 builds at 73% (kind 6, the other kind of
 * GameUtils.facilityIncome).
 */
public class ConstructClickListener implements View.OnClickListener {

    private final Activity_insaat activity;
    private final Spinner spinner;
    private final int slotIndex;
    private final Dialog dialog;
    private final int code;

    public ConstructClickListener(Activity_insaat activity, Spinner spinner, int slotIndex, Dialog dialog, int code) {
        this.activity = activity;
        this.spinner = spinner;
        this.slotIndex = slotIndex;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        try {
            // This is the same 500 ms double-tap guard, shared through lastClickTime.
            if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime < 500L) return;
            Activity_insaat.lastClickTime = SystemClock.elapsedRealtime();
            // Any code other than 0 builds with kind 6, at the reduced price.
            activity.startConstruction(spinner, slotIndex, code == 0 ? 5 : 6);
            // The dialog closes whenever startConstruction returns; only an exception keeps it
            // open.
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
