/*
 * Opens the management screen by intent over a prefs file of its own, seeded before each test. It
 * checks how the screen starts an upgrade, buys levels from the bank dialog and refuses when money
 * or level fall short. The test reads that same file back through its prefs field, so the values
 * it sets between steps are what the screen sees when it next refreshes.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The management screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class ManagementScreenTest {

    private SharedPreferences prefs;

    @Before
    public void seed() {
        // This is a different file from the one GameStart.prefs reads; the screen is expected to
        // load and save here.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        // Level 52 and a bonus of 5 in field 3 set up the option checks, and two billion in money
        // covers every purchase below.
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").putString("yonetim_seviye", "52")
                .putString("yonetim_bonus", "0#0#0#5#0#0#0#0").commit();
    }

    /**
     * Selecting a spinner entry posts its listener, so the looper is run for the screen to update
     * its button.
     */
    private static void pick(Activity_yonetim office, int option) {
        office.spin.setSelection(option);
        idle();
    }

    @Test
    public void startsTheUpgradeOfTheChosenOptionBelowLevelFive() {
        Activity_yonetim office = byIntent(Activity_yonetim.class);
        // Option 3 already has bonus 5 in the seeded record, so its confirm button must be off;
        // option 1 has 0, so its button is on.
        pick(office, 3);
        assertFalse(office.btn_onay.isEnabled());
        pick(office, 1);
        assertTrue(office.btn_onay.isEnabled());
        tap(office, R.id.yone47351864_btn_onay);

        String[] status = prefs.getString("yonetim_durum", "").split("#");
        // Only the first five fields of the status record are compared.
        assertEquals("0 1 1 17 33", String.join(" ", status[0], status[1], status[2], status[3], status[4]));
        assertEquals(View.VISIBLE, office.pg_cubuk.getVisibility());
        assertFalse(office.btn_onay.isShown());

        // Back is expected to return to the game screen.
        office.onBackPressed();
        assertEquals(Activity_oyun_ekran.class, opened());
    }

    @Test
    public void buysLevelsThatSucceedByChance() {
        prefs.edit().putString("yonetim_seviye", "0").commit();
        Activity_yonetim office = byIntent(Activity_yonetim.class);
        // Twenty purchases at 20000000 each leave 2000000000 − 400000000 = 1600000000.
        int tries = 20;
        for (int i = 0; i < tries; i++) {
            tap(office, R.id.yone47351864_btn_un2);
            Dialog bank = dialog();
            tap(bank, R.id.custom_kuru_banka45189_btn1);
            assertFalse(bank.isShowing());
        }
        int level = Integer.parseInt(prefs.getString("yonetim_seviye", ""));
        assertEquals(String.valueOf(2000000000L - tries * 20000000L), prefs.getString("oyuncu_toplam_para", ""));
        // The level only moves in steps of 4, and at least one of the twenty tries must have
        // succeeded; both the success toast and the failure toast must have shown.
        assertTrue(level > 0 && level % 4 == 0);
        assertTrue(ShadowToast.showedToast(office.getString(R.string.yonetim371642_pen_h1) + "\n( +4 )"));
        assertTrue(ShadowToast.showedToast(office.getString(R.string.yonetim371642_pen_h2)));
    }

    @Test
    public void refusesWithoutMoneyOrLevel() {
        // Money equal to the price of one purchase is expected to be refused, and the bank dialog
        // stays open.
        prefs.edit().putString("oyuncu_toplam_para", "20000000").commit();
        Activity_yonetim office = byIntent(Activity_yonetim.class);
        tap(office, R.id.yone47351864_btn_un2);
        Dialog bank = dialog();
        tap(bank, R.id.custom_kuru_banka45189_btn1);
        assertTrue(bank.isShowing());
        assertEquals(office.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("52", prefs.getString("yonetim_seviye", ""));

        // Lowering the level from the seeded 52 to 50 and refreshing is expected to hide the
        // confirm button and start the details with the first error text.
        prefs.edit().putString("yonetim_seviye", "50").commit();
        office.refreshStatus();
        assertFalse(office.btn_onay.isShown());
        assertTrue(office.text_detay.getText().toString().startsWith(office.getString(R.string.yonetim371642_hata1)));
    }
}
