package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.meltato.Activity_insaat;
import com.meltato.R;

import common.util.GameHelper;
import common.util.GameUtils;

/**
 * The two hire buttons of the support dialog. Group 0 (engineers) uses the busy flag, days and
 * pending quantity in fields 2, 3, 4 of "insaat_insan", group 1 (workers) fields 5, 6, 7. A hire
 * pays its cost (the total must stay above zero) and marks the group busy for READY_DAYS days
 * with its quantity pending.
 */
public class SupportClickListener implements View.OnClickListener {

    /** Days a hired team needs before it is ready. */
    private static final int READY_DAYS = 7;

    private final Activity_insaat activity;
    private final String[] supportCosts;
    /**
     * This is the pack passed in when the dialog was built. It is the base for the save below,
     * where only the three group fields change.
     */
    private final String insanPack;
    private final String[] supportQuantities;
    private final Dialog dialog;
    private final int idx;

    public SupportClickListener(Activity_insaat activity, String[] supportCosts, String insanPack, String[] supportQuantities, Dialog dialog, int idx) {
        this.activity = activity;
        this.supportCosts = supportCosts;
        this.insanPack = insanPack;
        this.supportQuantities = supportQuantities;
        this.dialog = dialog;
        this.idx = idx;
    }

    @Override
    public void onClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_insaat.lastClickTime < 500L) return;
            Activity_insaat.lastClickTime = SystemClock.elapsedRealtime();
            long balance = Long.parseLong(activity.getSharedPreferences("dat3518210722", Context.MODE_PRIVATE)
                    .getString("oyuncu_toplam_para", "0"));
            long remaining = balance - Long.parseLong(supportCosts[idx]);
            // A hire that would leave zero or less is refused, so the total stays strictly above
            // zero.
            if (remaining <= 0L) {
                new GameHelper(activity, 4).showTextMessage(activity.getString(R.string.yetersiz_bakiye), false);
                return;
            }
            // Each group's three fields sit side by side: busy flag at busyField, days at +1,
            // quantity at +2.
            int busyField = idx == 0 ? 2 : 5;
            String pack = GameUtils.replaceField(insanPack, "#", busyField, "1");
            pack = GameUtils.replaceField(pack, "#", busyField + 1, String.valueOf(READY_DAYS));
            pack = GameUtils.replaceField(pack, "#", busyField + 2, supportQuantities[idx]);
            activity.savePreference("insaat_insan", pack);
            activity.savePreference("oyuncu_toplam_para", String.valueOf(remaining));
            // The display is refreshed after both saves, so it reads the new values.
            activity.refreshDisplay();
            activity.showMessage(idx == 0 ? R.drawable.insaat_adam1 : R.drawable.insaat_adam2,
                    activity.getString(R.string.insaat9152_insan3251_devam) + "...");
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
