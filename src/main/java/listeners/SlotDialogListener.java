package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.meltato.Activity_banka_kur;
import com.meltato.R;

import common.util.GameUtils;

/**
 * The buttons of the bank's slot dialogs. The code selects the action: 0 collects the earnings
 * (extra dialog), 1 asks to close the account (extra dialog), 2..4 deposit KUR_VERILEN[code - 2]
 * (send dialog), 5 opens the account in the chosen category (new-deposit dialog).
 */
public class SlotDialogListener implements View.OnClickListener {

    private final Activity_banka_kur activity;
    private final int slot;
    private final Dialog dialog;
    private final int code;

    public SlotDialogListener(Activity_banka_kur activity, int slot, Dialog dialog, int code) {
        this.activity = activity;
        this.slot = slot;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_banka_kur.sonTiklamaZamani < 500L) {
                return;
            }
            Activity_banka_kur.sonTiklamaZamani = SystemClock.elapsedRealtime();
            // Codes outside 0..5 do nothing, but they still use up the 500 ms tap window set
            // above.
            switch (code) {
                case 0:
                    activity.collectReturn(slot, 8, true);
                    dialog.dismiss();
                    break;
                case 1:
                    // The confirmation opens on top; this dialog stays until it is confirmed.
                    activity.showExitDialog(slot, dialog);
                    break;
                case 2:
                case 3:
                case 4:
                    // Codes 2, 3 and 4 pick KUR_VERILEN[0..2], so that array needs at least three
                    // entries.
                    activity.sendMoney(slot, activity.KUR_VERILEN[code - 2]);
                    dialog.dismiss();
                    break;
                case 5:
                    // openAccount dismisses the dialog itself, and only when the payment goes
                    // through.
                    openAccount();
                    break;
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Charges the category price (the total must stay above zero, as in sendMoney) and writes an
     * active record: category secim, balance 0, rate 1x/2x/3x by category, the category's term in
     * days left, no earnings, no stars.
     */
    private void openAccount() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        // secim indexes both KUR_FIYAT and KUR_SURE, so each needs an entry for every category.
        long remaining = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0"))
                - Long.parseLong(activity.KUR_FIYAT[activity.secim]);
        if (remaining > 0L) {
            // For secim 1 the record reads 1#0#1#0#2#<term>#0#0#0#0, ten '#'-separated fields.
            activity.saveString("banka_u" + slot, "1#0#" + activity.secim + "#0#" + (activity.secim + 1) + "#"
                    + Activity_banka_kur.KUR_SURE[activity.secim] + "#0#0#0#0");
            activity.saveString("oyuncu_toplam_para", String.valueOf(remaining));
            // The slots are redrawn after the save, so the new record shows before the message.
            activity.refreshSlots();
            activity.snackbarAc(activity.getResources().getString(R.string.banka781258_msg1), true);
            dialog.dismiss();
        } else {
            activity.snackbarAc(activity.getResources().getString(R.string.yetersiz_bakiye), false);
        }
    }
}
