/*
 * Runs on each spinner selection. It reads the crew pack from preferences, writes the chosen
 * facility's name and crew needs into the middle text, and puts a price from the activity's
 * computeCost under each build button. It then enables the full-price button only when the stocks
 * suffice. The listener keeps only the views and the list the caller hands over; the cost arrays
 * and currency symbol are read from the activity on every call.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.meltato.Activity_insaat;
import com.meltato.R;

import java.util.List;

import common.util.GameUtils;

/**
 * The facility spinner of the add dialog: shows the chosen facility with the engineers and
 * workers it takes, and prices the two build buttons, full price with own crews (btnConfirm,
 * enabled only while both stocks of "insaat_insan" cover the facility) and 73% (btnDismiss). The
 * caller's code (0) is the only one there is.
 */
public class SlotSelectListener implements AdapterView.OnItemSelectedListener {

    private final Activity_insaat activity;
    private final Button btnConfirm;
    private final Button btnDismiss;
    private final TextView middleView;
    private final List<String> facilityList;

    public SlotSelectListener(Activity_insaat activity, Button btnConfirm, Button btnDismiss, TextView middleView, List<String> facilityList, int code) {
        this.activity = activity;
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.middleView = middleView;
        this.facilityList = facilityList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        try {
            SharedPreferences sp = activity.getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
            // With no saved pack, eight zero fields are used, so both stocks read 0 and the
            // confirm button stays off unless the facility needs no crews.
            String insanPack = sp.getString("insaat_insan", "0#0#0#0#0#0#0#0");

            // pos indexes facilityList, workerCosts and supplyCosts alike, so the three must stay
            // in the same order.
            middleView.setText(TextUtils.concat(
                    GameUtils.styledText(facilityList.get(pos) + "\n", "#633517", 1f),
                    GameUtils.styledText(activity.getString(R.string.insaat9152_insan3251_a3) + activity.workerCosts[pos] + "x\n", "#000000", 0.9f),
                    GameUtils.styledText(activity.getString(R.string.insaat9152_insan3251_a4) + activity.supplyCosts[pos] + "x", "#000000", 0.9f)));

            String build = activity.getString(R.string.lbl_build) + "\n";
            // computeCost gets true for the own-crew price and false for the other; both buttons
            // share the same label line.
            btnConfirm.setText(TextUtils.concat(GameUtils.styledText(build, "#000000", 0.9f),
                    GameUtils.styledText(GameUtils.formatNumber(activity.computeCost(pos, true)) + " " + activity.currencySymbol, "#a02128", 0.9f)));
            btnDismiss.setText(TextUtils.concat(GameUtils.styledText(build, "#000000", 0.9f),
                    GameUtils.styledText(GameUtils.formatNumber(activity.computeCost(pos, false)) + " " + activity.currencySymbol, "#a02128", 0.9f)));

            // Field 0 is checked against workerCosts and field 1 against supplyCosts. Example:
            // stocks 3 and 5 against needs 2 and 6 fail on the second, so the button is disabled.
            boolean crews = Long.parseLong(GameUtils.getHashField(insanPack, 0)) >= activity.workerCosts[pos]
                    && Long.parseLong(GameUtils.getHashField(insanPack, 1)) >= activity.supplyCosts[pos];
            btnConfirm.setEnabled(crews);
            // Alpha 0.4 dims the button so that its disabled state shows.
            btnConfirm.setAlpha(crews ? 1.0f : 0.4f);
        } catch (Exception e) {
            // A non-numeric pack field or a bad index is logged, and whatever was already set
            // stays on screen.
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Clearing the selection changes nothing; the last texts and button state stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
