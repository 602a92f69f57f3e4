package ui;

import android.view.View;
import android.widget.AdapterView;

import com.meltato.Activity_yonetim;

/**
 * The option spinner of the management screen: a new choice redraws the screen, so the confirm
 * button follows the chosen option's level. The caller's code (5) is the only one there is.
 */
public class OptionSelectListener implements AdapterView.OnItemSelectedListener {

    private final Activity_yonetim activity;

    /**
     * The code is not kept.
     */
    public OptionSelectListener(int code, Activity_yonetim activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This also fires for the spinner's first selection, so the screen is redrawn once when it
        // opens.
        activity.refreshStatus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
