/*
 * Exercises the parliament, army and mobilisation screens of a new USA game, each opened with
 * StateGame.open, and checks the records they write to the save. The parliament tests tick the
 * parliament through newGame(true), because without it the parliament screen is closed and the
 * coup button is off. Records are strings of '#' fields. Tests put values between steps to stand
 * for days passing, so each action can be tried again without waiting out its lock.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.open;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parliament, army support and coup, mobilisation. */
@RunWith(RobolectricTestRunner.class)
public class ParliamentArmyTest {

    @Test
    public void parliamentActionsAddVotesAndLockTheActions() {
        // Each pair is a parliament screen button and the button that confirms the dialog it
        // opens.
        int[][] actions = {
                {R.id.xml_mecclisss_btnyasa, R.id.xml_custom_yasa232},
                {R.id.xml_mecclisss_btnvaat, R.id.xml_mitinghkkh_yap},
                {R.id.xml_mecclisss_btnmiting, R.id.xml_mitinghkkh_yap},
                {R.id.xml_mecclisss_btntv, R.id.xml_customkonusma_ng3331235},
                {R.id.xml_mecclisss_btnanket, R.id.xml_customannnket3}};
        newGame(true);
        long votes = 0;
        for (int[] action : actions) {
            // The screen is opened again for each action so that it reads the lock reset put after
            // the previous one.
            Activity_meclis_sayfa screen = open(Activity_meclis_sayfa.class);
            Button button = screen.findViewById(action[0]);
            assertTrue(button.isEnabled());
            tap(button);
            // The promise dialog needs one promise ticked before it is confirmed.
            if (action[0] == R.id.xml_mecclisss_btnvaat) {
                tap(dialog(), R.id.xml_vaatler_ch2);
            }
            tap(dialog(), action[1]);
            String[] state = get("meclis_kontrol_sistem").split("#");
            assertEquals("1", state[0]);
            boolean poll = action[0] == R.id.xml_mecclisss_btnanket;
            // Field 1 holds the votes: every action except the poll must change them from the last
            // value, and the poll must leave them as they were.
            assertEquals(poll, Long.parseLong(state[1]) == votes);
            votes = Long.parseLong(state[1]);
            // Field 2 is the lock in days; the button just used must be off and show those days.
            assertTrue(Integer.parseInt(state[2]) > 0);
            assertFalse(button.isEnabled());
            assertEquals(state[2] + " " + screen.getString(R.string.sadece_gun), button.getText().toString());
            // The days pass: the lock runs out.
            put("meclis_kontrol_sistem", state[0] + "#" + state[1] + "#0");
        }
    }

    @Test
    public void promiseNeedsOnePromiseTicked() {
        newGame(true);
        tap(open(Activity_meclis_sayfa.class), R.id.xml_mecclisss_btnvaat);
        // Confirming with no promise ticked leaves the record at 1#0#0 and keeps the dialog open.
        tap(dialog(), R.id.xml_mitinghkkh_yap);
        assertEquals("1#0#0", get("meclis_kontrol_sistem"));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void parliamentIsClosedUnlessItWasChosen() {
        newGame();
        Activity_meclis_sayfa screen = open(Activity_meclis_sayfa.class);
        assertEquals(View.GONE, screen.yasaButon.getVisibility());
        assertTrue(screen.text1.getText().toString().startsWith(screen.getString(R.string.meclis_closed)));
        assertFalse(open(Activity_ordu_genel.class).b3.isEnabled());
    }

    @Test
    public void drillAndSupportRaiseArmySupportUpToFull() {
        newGame(true);
        Activity_ordu_genel full = open(Activity_ordu_genel.class);
        // Right after a new game, drill and support are both off.
        assertFalse(full.b1.isEnabled() || full.b2.isEnabled());

        put("ordu_oyuncu_destek", "90");
        Activity_ordu_genel army = open(Activity_ordu_genel.class);
        tap(army.b1);
        // From 90, a drill adds 1 to 4 support and sets a wait of 3 to 7 days that locks both
        // buttons.
        within(get("ordu_oyuncu_destek"), 91, 94);
        int wait = within(get("sys_izin_tatbikat"), 3, 7);
        assertFalse(army.b1.isEnabled() || army.b2.isEnabled());
        assertEquals(wait + " " + army.getString(R.string.sadece_gun), army.b2.getText().toString());

        put("sys_izin_tatbikat", "0");
        // Support of 98 plus the support action is capped at 100.
        put("ordu_oyuncu_destek", "98");
        tap(open(Activity_ordu_genel.class).b2);
        assertEquals("100", get("ordu_oyuncu_destek"));
    }

    @Test
    public void failedCoupEndsTheGame() {
        newGame(true);
        // With no army support the coup fails: the end screen is asked for with oyun_son_asker,
        // and parliament stays open.
        put("ordu_oyuncu_destek", "0");
        tap(open(Activity_ordu_genel.class).b3);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        Intent end = next();
        assertEquals(Activity_oyun_son.class.getName(), end.getComponent().getClassName());
        assertEquals("oyun_son_asker", end.getStringExtra("son_durum1"));
        assertEquals("1", get("dunya_meclis"));
    }

    @Test
    public void successfulCoupClosesParliament() {
        newGame(true);
        Activity_ordu_genel army = open(Activity_ordu_genel.class);
        // Full support wins 60 times in 100; a lost roll only asks for the end screen.
        until(() -> get("dunya_meclis").equals("0"), () -> {
            // Each try taps the coup and confirms it; the loop stops once dunya_meclis reads 0,
            // after which the coup button must be off.
            tap(army.b3);
            tap(dialog(), R.id.xml_ccxccKAPAT1);
        });
        assertFalse(army.b3.isEnabled());
    }

    @Test
    public void mobilisationSavesTheChosenDays() {
        newGame(true);
        Activity_seferberlik screen = open(Activity_seferberlik.class);
        screen.seekbar.setProgress(12);
        tap(screen.btnKaydet);
        // The record is expected to hold 1, the chosen 12 days, a value from 40000 to 200000 and
        // one from 3 to 7.
        String[] record = get("ordu_seferberlik").split("#");
        assertEquals("1", record[0]);
        assertEquals("12", record[1]);
        within(record[2], 40000, 200000);
        within(record[3], 3, 7);
        assertEquals(View.GONE, screen.seekbar.getVisibility());
        assertTrue(screen.textSefer.getText().toString().contains("12 " + screen.getString(R.string.sadece_gun)));
    }

    @Test
    public void mobilisationRefusesZeroDays() {
        newGame(true);
        Activity_seferberlik screen = open(Activity_seferberlik.class);
        // Saving with the slider at zero leaves the record at 0#0#0#0 and shows the day-choice
        // toast.
        tap(screen.btnKaydet);
        assertEquals("0#0#0#0", get("ordu_seferberlik"));
        assertEquals(screen.getString(R.string.gun_sec), toast());
    }
}
