package listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.meltato.Activity_banka_kur;

import common.util.GameUtils;

/**
 * With a confirm dialog (the exit dialog's confirm button): closes the account, paying out its
 * balance, and closes both dialogs. Without one (the extra dialog's upgrade button): buys the next
 * star for 100,000,000.
 */
public class SlotConfirmListener implements View.OnClickListener {

    private final Activity_banka_kur activity;
    private final int slot;
    private final Dialog dialog;
    private final Dialog confirmDialog;

    public SlotConfirmListener(Activity_banka_kur activity, int slot, Dialog parentDialog, Dialog confirmDialog) {
        this.activity = activity;
        this.slot = slot;
        this.dialog = parentDialog;
        this.confirmDialog = confirmDialog;
    }

    public SlotConfirmListener(Activity_banka_kur activity, int slot, Dialog dialog) {
        this(activity, slot, dialog, null);
    }

    @Override
    public void onClick(View view) {
        try {
            // This is the same 500 ms double-tap guard as the other bank listeners, sharing
            // sonTiklamaZamani.
            if (SystemClock.elapsedRealtime() - Activity_banka_kur.sonTiklamaZamani < 500L) {
                return;
            }
            Activity_banka_kur.sonTiklamaZamani = SystemClock.elapsedRealtime();
            // A confirm dialog marks the close path. The three-argument constructor leaves it
            // null, which selects the upgrade path.
            if (confirmDialog != null) {
                activity.collectReturn(slot, 3, false);
                confirmDialog.dismiss();
            } else {
                activity.upgradeStars(slot, "100000000");
            }
            // The parent dialog closes on both paths. On the close path it closes after the
            // confirm dialog.
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
