package com.meltato;

import static com.meltato.GameStart.tap;
import static com.meltato.SecurityGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Spies (jobs.md job 37) on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class SpiesTest {

    @Before
    public void startGame() {
        newGame();
    }

    @Test
    public void trainingCosts500kAnAgentAndTakesDays() {
        Activity_casus_ekle screen = open(Activity_casus_ekle.class);
        screen.amountSeekBar.setProgress(50);
        tap(screen.startButton);
        assertEquals("1#9#50", get("oyuncu_casus_durum"));
        assertEquals(USA_MONEY - 25000000, money());
        assertEquals(View.GONE, screen.outputLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.middleText.getVisibility());
    }

    @Test
    public void noAgentsOrTooLittleMoneyTrainNone() {
        Activity_casus_ekle screen = open(Activity_casus_ekle.class);
        tap(screen.startButton);
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());

        put("oyuncu_toplam_para", "25000000");
        screen.amountSeekBar.setProgress(50);
        tap(screen.startButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("0#0#0", get("oyuncu_casus_durum"));
        assertEquals(25000000, money());
    }

    @Test
    public void sendingPlacesAgentsInCountries() {
        // Agents a finished training has added.
        put("oyuncu_ajanlar", "2");
        Activity_casus_ekle screen = open(Activity_casus_ekle.class);
        tap(screen.sendButton);

        assertEquals("0", get("oyuncu_ajanlar"));
        assertEquals(USA_MONEY - 250000, money());
        int placed = Integer.parseInt(field("oyunULKE1", 18)) + Integer.parseInt(field("oyunULKE2", 18));
        TextView report = ShadowToast.getLatestToast().getView().findViewById(R.id.sysCusTOAST74532);
        assertEquals(screen.getString(R.string.casus_durum1) + placed + "\n" + screen.getString(R.string.casus_durum2) + (2 - placed),
                report.getText().toString());
        assertFalse(screen.sendButton.isEnabled());
    }

    @Test
    public void sendingNeedsMoneyLeftOver() {
        put("oyuncu_ajanlar", "2");
        put("oyuncu_toplam_para", "250000");
        Activity_casus_ekle screen = open(Activity_casus_ekle.class);
        tap(screen.sendButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("2", get("oyuncu_ajanlar"));
        assertEquals("0", field("oyunULKE1", 18));
    }

    @Test
    public void backOpensTheGameScreen() {
        tap(open(Activity_casus_ekle.class).backButton);
        assertEquals("com.meltato.Activity_oyun_ekran", next());
    }
}
