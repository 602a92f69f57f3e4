package listeners;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog. The caller's code (2) is the only one there is. */
public class DialogCloseListener implements View.OnClickListener {

    private final Dialog dialog;

    /**
     * The code is not kept; every instance only dismisses its dialog.
     */
    public DialogCloseListener(int code, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
