package common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltato.R;

/** The game's message dialog: an icon, a title and lines of styled text, closed with one button. */
public class InfoDialog {

    private final Activity activity;
    private final Resources resources;

    public InfoDialog(Activity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
    }

    /** Both callers pass 0, which changes nothing. */
    public InfoDialog(Activity activity, int type, Resources resources) {
        // type is ignored.
        this(activity, resources);
    }

    /**
     * Shows the lines in the order given, centred unless a line carries its own alignment span;
     * an icon of 0 shows none. Info popups pass true, so Back or an outside touch closes them too;
     * reports pass false and close only through the button, like the war status dialog.
     */
    public void show(boolean cancelable, String title, SpannableString[] lines, int icon) {
        show(cancelable, title, lines, icon, null, 0);
    }

    public void showInfo(boolean cancelable, String title, SpannableString[] lines, int icon) { show(cancelable, title, lines, icon); }

    public void goster(boolean cancelable, String title, SpannableString[] lines, int icon) { show(cancelable, title, lines, icon); }

    /**
     * The war reports: closing one goes back to the country screen with the extra (always
     * "ulkeID"), as Back on the war screens does.
     */
    public void show(boolean cancelable, String title, SpannableString[] lines, int icon, final String key, final int value) {
        // Full-screen theme.
        final Dialog dialog = new Dialog(activity, R.style.Tema_Tam_Ekran);
        // Must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_info_dialog);
        // With false, neither Back nor a touch outside the dialog closes it.
        dialog.setCancelable(cancelable);
        ((ImageView) dialog.findViewById(R.id.infodialog_icon)).setImageResource(icon);
        ((TextView) dialog.findViewById(R.id.infodialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.infodialog_text)).setText(TextUtils.concat(lines));
        dialog.findViewById(R.id.infodialog_ok).setOnClickListener(v -> {
            // Dismissed before the next screen starts, so the dialog window does not outlive its
            // activity.
            dialog.dismiss();
            // Without a key the button only closes the dialog.
            if (key != null) {
                // By name: the country screen is not a class this package can see at build time.
                Intent intent = new Intent().setClassName(activity, "com.meltato.Activity_ulkeler");
                intent.putExtra(key, value);
                // If the country screen is already in the stack, the screens above it are closed
                // and it is started again with the extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // 0, 0 turns off the switch animation.
                activity.overridePendingTransition(0, 0);
            }
        });
        dialog.show();
    }

    public void showWithExtra(boolean cancelable, String title, SpannableString[] lines, int icon, String key, int value) { show(cancelable, title, lines, icon, key, value); }

    /** Shown where a feature belongs to the full version, which this edition is not. */
    public void show() {
        // Cancelable, so Back or an outside touch also closes it.
        show(true, resources.getString(R.string.infodialog_full_title),
                new SpannableString[]{new SpannableString(resources.getString(R.string.infodialog_full_text))},
                android.R.drawable.ic_dialog_info);
    }

    public void showPremium() { show(); }

    public void showDialog() { show(); }
}
