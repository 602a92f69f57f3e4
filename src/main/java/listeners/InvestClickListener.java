package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.meltato.Activity_banka_kur;
import com.meltato.R;

import common.util.GameUtils;

/**
 * The start button of the invest dialog: pays islem (the total must stay above zero) and writes
 * "banka_invest" with the waiting days in field 0 and the chosen sector in field 1. The caller's
 * code (1) is the only one there is.
 */
public class InvestClickListener implements View.OnClickListener {

    /** Days before the next investment. */
    private static final int INVEST_DAYS = 30;

    private final Activity_banka_kur activity;
    private final String data;
    private final Spinner spin;
    private final Dialog dialog;

    public InvestClickListener(Activity_banka_kur activity, String data, Spinner spin, Dialog dialog, int code) {
        this.activity = activity;
        this.data = data;
        this.spin = spin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Taps within 500 ms of the last tap on this screen are dropped, so a double tap
            // cannot pay twice; the time is shared by all its listeners through the static field.
            if (SystemClock.elapsedRealtime() - Activity_banka_kur.sonTiklamaZamani < 500L) {
                return;
            }
            Activity_banka_kur.sonTiklamaZamani = SystemClock.elapsedRealtime();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
            long remaining = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0")) - activity.islem;
            // A cost equal to the total leaves zero and is refused, so the balance stays strictly
            // above zero.
            if (remaining > 0L) {
                // Field 0 restarts the wait at INVEST_DAYS. Field 1 keeps the spinner position, so
                // the order of the sector list must stay fixed.
                String updated = GameUtils.replaceField(data, "#", 0, String.valueOf(INVEST_DAYS));
                updated = GameUtils.replaceField(updated, "#", 1, String.valueOf(spin.getSelectedItemPosition()));
                activity.saveString("banka_invest", updated);
                activity.saveString("oyuncu_toplam_para", String.valueOf(remaining));
                activity.snackbarAc(spin.getSelectedItem() + "\n-" + GameUtils.formatNumber(String.valueOf(activity.islem)) + " " + activity.curr, true);
                dialog.dismiss();
            } else {
                activity.snackbarAc(activity.getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception ex) {
            // A failure such as an unparsable total is only logged, and the dialog stays open.
            GameUtils.logError(ex.getMessage());
        }
    }
}
