/*
 * Drives the internal security screen of a fresh USA game with taps, then reads the save to check
 * what each action wrote: protection upgrades, enemy-catching operations and patrols. Each test
 * starts from the new game the setup method builds. It opens the screen through the security menu
 * and taps its buttons and the dialogs they raise. Values seeded with put before the screen opens
 * are what the screen reads.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.SecurityGame.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Internal security on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class InternalSecurityTest {

    @Before
    public void startGame() {
        // Runs before every test, so each one starts from the money and units held in USA_MONEY
        // and USA_UNITS.
        newGame();
    }

    /** The screen, from the game screen's security menu. */
    private static Activity_ulkeguvenlik screen() {
        return fromMenu(R.id.xml_yenisayfa_guvenlik1);
    }

    @Test
    public void upgradingAProtectionMethodPaysItsLevels() {
        Activity_ulkeguvenlik screen = screen();
        tap(screen.btnyuz);
        tap(dialog(), R.id.xml_alert_koruma_xx10);
        assertEquals("10", get("guvenlik_yontem2"));
        // Ten levels of this method are expected to cost exactly 7423670 of the starting money.
        assertEquals(USA_MONEY - 7423670, money());
        assertTrue(screen.btnyuz.getText().toString().contains("10"));
    }

    @Test
    public void aLevelThatWouldLeaveNoMoneyIsOffered() {
        // The money is set before the screen opens, so the level dialog is built against this
        // balance: one level is expected to be affordable here and ten not.
        put("oyuncu_toplam_para", "5262610");
        tap(screen().btnkamera);
        assertTrue(dialog().findViewById(R.id.xml_alert_koruma_xx1).isEnabled());
        assertFalse(dialog().findViewById(R.id.xml_alert_koruma_xx10).isEnabled());
    }

    @Test
    public void anOperationCatchesEnemiesPaysAndWaits() {
        // Enemy groups the days have built up, one group at a time.
        put("ulke_dusman1", "4");
        put("ulke_dusman3", "3");
        Activity_ulkeguvenlik screen = screen();
        tap(screen.btnbaslat);
        tap(dialog(), R.id.xml_cus_opera_btn);

        // Group 2 was never seeded, so it must read 0 after the operation.
        assertEquals("0", get("ulke_dusman2"));
        // Seven enemies were seeded (4 + 3), and whatever is left in groups 1 and 3 is subtracted;
        // for example, 1 and 2 left gives 4 caught.
        long caught = 7 - Long.parseLong(get("ulke_dusman1")) - Long.parseLong(get("ulke_dusman3"));
        assertTrue(caught >= 2 && caught <= 7);
        long reward = money() - USA_MONEY;
        // The reward is checked per caught enemy: with 4 caught it must lie between 5364 and
        // 134608.
        assertTrue(reward >= 1341 * caught && reward <= 33652 * caught);
        within(get("sys_izin_dusman"), 5, 19);
        // Closing the result dialog lets the screen show the wait, whose day count must lead the
        // button text.
        tap(dialog(), R.id.xml_popupSISTEMbtn);
        assertFalse(screen.btnbaslat.isEnabled());
        assertTrue(screen.btnbaslat.getText().toString().startsWith(get("sys_izin_dusman") + " "));
    }

    @Test
    public void noOperationWithoutEnemies() {
        // With no enemy groups seeded, the operation dialog still opens, but its start button is
        // off and shows the no-enemy text.
        tap(screen().btnbaslat);
        Button start = dialog().findViewById(R.id.xml_cus_opera_btn);
        assertFalse(start.isEnabled());
        assertEquals(string(R.string.no_dusman), start.getText().toString());
    }

    @Test
    public void aPatrolTakesTheUnitsItSends() {
        Activity_ulkeguvenlik screen = screen();
        tap(screen.btnasker);
        SeekBar infantry = dialog().findViewById(R.id.xml_dev_seek1), rockets = dialog().findViewById(R.id.xml_dev_seek3);
        infantry.setProgress(1500);
        rockets.setProgress(90);
        tap(dialog(), R.id.xml_dev_uygula);

        // Fields 0 and 2 of the patrol record take the two sliders' values.
        assertEquals("1500#0#90#1", get("asker_devriye"));
        within(get("sys_izin_devriye"), 12, 20);
        // Units are taken from the player's record: 206642 − 1500 leaves 205142 infantry, and
        // field 8, 4890 in USA_UNITS, drops by 90 to 4800.
        assertEquals("205142", field("oyuncu_tum_birimler", 0));
        assertEquals("4800", field("oyuncu_tum_birimler", 8));
        assertTrue(screen.txtDevriye.getText().toString().contains(get("sys_izin_devriye") + " "));
    }

    @Test
    public void aPatrolNeedsAUnit() {
        tap(screen().btnasker);
        // Applying with every slider at zero shows the unit-choice message and leaves both the
        // patrol record and the units unchanged.
        tap(dialog(), R.id.xml_dev_uygula);
        assertEquals(string(R.string.savas_birim_sec), dialogText(R.id.xml_popupSISTEMtext));
        assertEquals("0#0#0#0", get("asker_devriye"));
        assertEquals(USA_UNITS, get("oyuncu_tum_birimler"));
    }
}
