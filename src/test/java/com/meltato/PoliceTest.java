/*
 * Drives the police HQ activity through GameStart's helpers. Each test seeds stored values with
 * put, taps the screen's buttons and its dialogs' buttons, then checks the #-separated po_merkez
 * record, other records and the player's money against amounts derived from USA_MONEY. Outcomes
 * that vary are checked as ranges with within, and waitForTheBar advances virtual time for actions
 * that finish after a progress bar.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import common.util.GameUtils;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The police HQ (PREMIUM, opened as its menu entry would open it) on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class PoliceTest {

    @Before
    public void startGame() {
        newGame();
    }

    /** Lets the screen's progress bar run to its end. */
    private static void waitForTheBar() {
        // Eight seconds of virtual time on the main looper, then GameStart's idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        idle();
    }

    @Test
    public void buildingsRiseALevelUpToTheirCap() {
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.buildingButton);
        tap(dialog(), R.id.xml_po5732_bina_ekle3);
        // One level from the third dialog button writes 1 into the third field and costs 40000000.
        assertEquals("1", field("po_merkez", 2));
        assertEquals(USA_MONEY - 40000000, money());

        // With the first field at 100, the first add button must be disabled when the dialog opens
        // again.
        put("po_merkez", "100#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
        tap(screen.buildingButton);
        assertFalse(dialog().findViewById(R.id.xml_po5732_bina_ekle1).isEnabled());
    }

    @Test
    public void aBuildingNeedsMoneyLeftOver() {
        // A balance of 10000000 is refused with the low-balance toast, and the record stays all
        // zero.
        put("oyuncu_toplam_para", "10000000");
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.buildingButton);
        tap(dialog(), R.id.xml_po5732_bina_ekle1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0", get("po_merkez"));
    }

    @Test
    public void carsAreBoughtByType() {
        tap(byIntent(Activity_polis.class).carButton);
        tap(dialog(), R.id.cus_araba52776_btn_ekle2);
        tap(dialog(), R.id.cus_araba52776_btn_ekle2);
        // Two purchases set field 11 to 2 and cost 3000000 each.
        assertEquals("2", field("po_merkez", 11));
        assertEquals(USA_MONEY - 6000000, money());
    }

    @Test
    public void staffShowsTheOfficersTheBuildingsTrained() {
        put("po_merkez", "3#2#1#12#8#5#YOK#0#0#0#0#0#0#0#0#0#0");
        tap(byIntent(Activity_polis.class).peopleButton);
        assertTrue(dialogText(R.id.xml_po28924_orta1).endsWith("( 12x )"));
        assertTrue(dialogText(R.id.xml_po28924_orta3).endsWith("( 5x )"));

        put("dunya_tarih", "37");
        tap(byIntent(Activity_polis.class).peopleButton);
        // The expected count is found by stepping from day 38 until GameUtils.periodDay returns 0;
        // if day 40 is the first such day, days is 3.
        int days = 1;
        while (GameUtils.periodDay(String.valueOf(37 + days)) != 0) days++;
        assertTrue(dialogText(R.id.xml_po28924_kalan).endsWith(" " + days + " " + string(R.string.sadece_gun)));
    }

    @Test
    public void anAddressSearchRunsForDays() {
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.addressButton);
        assertEquals("DEVAM", field("po_merkez", 6));
        // The search length, 3 to 7 days, sets the window for field 16: with 5 days it must lie
        // between 15 and 20.
        int days = within(field("po_merkez", 7), 3, 7);
        within(field("po_merkez", 16), days + 10, days + 15);
        assertEquals(View.GONE, screen.operationButton.getVisibility());
    }

    @Test
    public void anOperationCatchesCarsForMoneyAndPrison() {
        // Six cars found by a search, four officers of the third kind.
        put("po_merkez", "0#0#0#0#0#4#YOK#0#6#0#0#0#0#0#0#0#0");
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.operationButton);
        waitForTheBar();

        assertEquals("0", field("po_merkez", 8));
        long caught = Long.parseLong(field("hapis_durum", 0));
        // Between three and six of the six cars are caught, with a reward of 100000 to 340000 per
        // car: four cars give 400000 to 1360000.
        assertTrue(caught >= 3 && caught <= 6);
        long reward = money() - USA_MONEY;
        assertTrue(reward >= 100000 * caught && reward <= 340000 * caught);
        assertEquals(screen.getString(R.string.siber64118_rapor),
                dialogText(R.id.infodialog_title));
    }

    @Test
    public void aQueryLowersTheCrimeRateWithTwentyOfficers() {
        // Fields 3 and 4 sum to 19 here, so the apply button stays disabled; the next record
        // raises field 4 to make 20.
        put("po_merkez", "0#0#0#15#4#0#YOK#0#0#50#0#0#0#0#0#0#0");
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.queryButton);
        assertFalse(dialog().findViewById(R.id.xml_po124_btn_uygula).isEnabled());

        put("po_merkez", "0#0#0#15#5#0#YOK#0#0#50#0#0#0#0#0#0#0");
        tap(screen.queryButton);
        tap(dialog(), R.id.xml_po124_sec_aa2);
        tap(dialog(), R.id.xml_po124_btn_uygula);
        waitForTheBar();
        // A completed query lowers field 9 from 50 to between 10 and 20.
        within(field("po_merkez", 9), 10, 20);
    }

    @Test
    public void theTopButtonOpensThePrisonAndBackTheGameScreen() {
        Activity_polis screen = byIntent(Activity_polis.class);
        tap(screen.topRightButton);
        // The top right tap must start the prison activity, and back must start the game screen.
        assertEquals(Activity_hapis.class, opened());
        tap(screen.backButton);
        assertEquals(Activity_oyun_ekran.class, opened());
    }
}
