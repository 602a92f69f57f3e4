/*
 * Robolectric tests drive the prison screen on a fresh game by tapping its two buttons and the
 * dialogs they open, then check the '#'-separated "hapis_durum" record, the player's money and the
 * toast. Each test starts from newGame() in @Before, so the record begins as
 * "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0". Some tests overwrite the record with put() before reopening a
 * dialog, so that a cap is already reached when the dialog reads it.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prison (PREMIUM, opened as its menu entry would open it) on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class PrisonTest {

    @Before
    public void startGame() {
        newGame();
    }

    @Test
    public void staffIsHiredUpToItsCap() {
        Activity_hapis screen = byIntent(Activity_hapis.class);
        tap(screen.buton_a1);
        // The fourth add button raises field 6 from 0 to 1 and charges 2,927,399.
        tap(dialog(), R.id.cus_ha5725_btn_ekle4);
        assertEquals("1", field("hapis_durum", 6));
        assertEquals(USA_MONEY - 2927399, money());
        assertEquals(screen.getString(R.string.hapis613386_vep1), toast());

        // Field 3 at 10 leaves the first add button disabled. Field 4 at 49 is one step below its
        // cap, so one tap brings it to 50 and disables that button too.
        put("hapis_durum", "0#0#100#10#49#0#0#0#0#0#0#0#0#0#0");
        tap(screen.buton_a1);
        assertFalse(dialog().findViewById(R.id.cus_ha5725_btn_ekle1).isEnabled());
        tap(dialog(), R.id.cus_ha5725_btn_ekle2);
        assertFalse(dialog().findViewById(R.id.cus_ha5725_btn_ekle2).isEnabled());
        assertEquals("50", field("hapis_durum", 4));
    }

    @Test
    public void policyLevelsRiseUpToTheirCap() {
        Activity_hapis screen = byIntent(Activity_hapis.class);
        tap(screen.buton_a2);
        tap(dialog(), R.id.cus_hef61574_btn_tekno1);
        assertEquals("1", field("hapis_durum", 7));
        assertEquals(USA_MONEY - 23492410, money());

        // Field 11 already at 5 leaves the fifth level button disabled, and it shows the n5 label.
        put("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#5#0#0#0");
        tap(screen.buton_a2);
        Button last = dialog().findViewById(R.id.cus_hef61574_btn_tekno5);
        assertFalse(last.isEnabled());
        assertEquals(screen.getString(R.string.hapis613386_n5), last.getText().toString());
    }

    @Test
    public void aPurchaseNeedsMoneyLeftOver() {
        // A balance of 6,422,822 is refused for the first add button, so the record keeps its
        // fresh values and the money is untouched.
        put("oyuncu_toplam_para", "6422822");
        Activity_hapis screen = byIntent(Activity_hapis.class);
        tap(screen.buton_a1);
        tap(dialog(), R.id.cus_ha5725_btn_ekle1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#100#0#0#0#0#0#0#0#0#0#0#0#0", get("hapis_durum"));
        assertEquals(6422822, money());
    }

    @Test
    public void theTopButtonOpensThePoliceAndBackTheGameScreen() {
        Activity_hapis screen = byIntent(Activity_hapis.class);
        tap(screen.buton_sag_ust);
        assertEquals(Activity_polis.class, opened());
        // The back button leads to the game screen and not to the police screen it came from.
        tap(screen.buton_geri);
        assertEquals(Activity_oyun_ekran.class, opened());
    }
}
