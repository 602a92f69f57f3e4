/*
 * Maps the checked radio option of the new-deposit dialog to a category index and has the activity
 * set the start button's text for that category through setPriceButtonText.
 */
package listeners;

import android.widget.Button;
import android.widget.RadioGroup;

import com.meltato.Activity_banka_kur;
import com.meltato.R;

/** The category choice of the new-deposit dialog: options a1..a3 are categories 0..2. */
public class TermSelectListener implements RadioGroup.OnCheckedChangeListener {

    private final Activity_banka_kur activity;
    private final Button startButton;

    public TermSelectListener(Activity_banka_kur activity, Button startButton) {
        this.activity = activity;
        this.startButton = startButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id that matches none of the three options leaves the button text as it was, so
        // the button keeps the last category's text.
        if (checkedId == R.id.cus_banka579351_radio_a1) {
            activity.setPriceButtonText(0, startButton);
        } else if (checkedId == R.id.cus_banka579351_radio_a2) {
            activity.setPriceButtonText(1, startButton);
        } else if (checkedId == R.id.cus_banka579351_radio_a3) {
            activity.setPriceButtonText(2, startButton);
        }
    }
}
