package common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;

import com.meltato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfoDialogTest {

    @Test
    public void closingAWarReportGoesBackToThatCountry() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new InfoDialog(host, host.getResources()).showWithExtra(false, "REPORT",
                new SpannableString[]{new SpannableString("lost")}, 0, "ulkeID", 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.infodialog_ok).performClick();

        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("com.meltato.Activity_ulkeler", next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ulkeID", -1));
        assertFalse(dialog.isShowing());
    }
}
