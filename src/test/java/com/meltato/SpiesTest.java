/*
 * Robolectric tests cover the agent screen on a fresh game. screen() first marks the intelligence
 * technology as built and then opens the screen from the game screen's agents button. Training
 * reads the seek bar and writes "oyuncu_casus_durum". Sending spreads the trained agents counted
 * in "oyuncu_ajanlar" over the 100 countries' field 18. Tests that need less money lower
 * "oyuncu_toplam_para" before tapping.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Spies on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class SpiesTest {

    /**
     * A first level of 1 in "teknik_seviye2" is what screen() writes so the agents button reaches
     * this screen.
     */
    private static final String INTELLIGENCE = "1#0#0#0#0#0#0#0#0#0";

    @Before
    public void startGame() {
        newGame();
    }

    /** The screen, from the game screen's agents button, once the intelligence technology is built. */
    private static Activity_casus_ekle screen() {
        put("teknik_seviye2", INTELLIGENCE);
        return fromGame(R.id.xml_oyunekranAJANMERKEZ);
    }

    @Test
    public void trainingCosts500kAnAgentAndTakesDays() {
        Activity_casus_ekle screen = screen();
        // 50 agents charge 25,000,000, which is 500,000 each. A running training hides the output
        // layout and shows the middle text.
        screen.amountSeekBar.setProgress(50);
        tap(screen.startButton);
        assertEquals("1#9#50", get("oyuncu_casus_durum"));
        assertEquals(USA_MONEY - 25000000, money());
        assertEquals(View.GONE, screen.outputLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.middleText.getVisibility());
    }

    @Test
    public void noAgentsOrTooLittleMoneyTrainNone() {
        Activity_casus_ekle screen = screen();
        // With the seek bar at 0, the start button only toasts "ERROR".
        tap(screen.startButton);
        assertEquals("ERROR", toast());

        // A balance equal to the cost of 50 agents is refused, so nothing changes.
        put("oyuncu_toplam_para", "25000000");
        screen.amountSeekBar.setProgress(50);
        tap(screen.startButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0", get("oyuncu_casus_durum"));
        assertEquals(25000000, money());
    }

    @Test
    public void sendingPlacesAgentsInCountries() {
        // Agents a finished training has added.
        put("oyuncu_ajanlar", "2");
        Activity_casus_ekle screen = screen();
        tap(screen.sendButton);

        assertEquals("0", get("oyuncu_ajanlar"));
        assertEquals(USA_MONEY - 250000, money());
        int placed = 0;
        // Sums the agents placed in countries 1 to 100. The toast reports this number as placed
        // and the remainder of the 2 as not placed.
        for (int i = 1; i <= 100; i++) placed += Integer.parseInt(field(i, 18));
        assertEquals(screen.getString(R.string.casus_durum1) + placed + "\n" + screen.getString(R.string.casus_durum2) + (2 - placed), toast());
        assertFalse(screen.sendButton.isEnabled());
    }

    @Test
    public void sendingNeedsMoneyLeftOver() {
        put("oyuncu_ajanlar", "2");
        // A balance equal to the 250,000 sending cost is refused, and no country receives an
        // agent.
        put("oyuncu_toplam_para", "250000");
        Activity_casus_ekle screen = screen();
        tap(screen.sendButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("2", get("oyuncu_ajanlar"));
        for (int i = 1; i <= 100; i++) assertEquals("0", field(i, 18));
    }
}
