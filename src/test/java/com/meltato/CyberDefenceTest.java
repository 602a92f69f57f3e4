/*
 * Opens the cyber defence screen from the security menu of a new USA game. It checks purchases
 * against siber_oyuncu, whose field 0 is the centre level and whose later fields count the staff,
 * devices and tech bought. It also checks the total in oyuncu_toplam_para.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.SecurityGame.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cyber defence on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class CyberDefenceTest {

    @Before
    public void startGame() {
        newGame();
    }

    /** The screen, from the game screen's security menu. */
    private static Activity_savunma screen() {
        return fromMenu(R.id.xml_yenisayfa_guvenlik2);
    }

    @Test
    public void theCentreRisesALevelFor50M() {
        Activity_savunma screen = screen();
        tap(screen.buttonkur);
        // One tap moves field 0 from level 1 to level 2.
        assertEquals("2#0#0#0#0#0#0#0#0#0", get("siber_oyuncu"));
        assertEquals(USA_MONEY - 50000000, money());
        assertEquals(screen.getString(R.string.siber_zep_analiz_h7), toast());
    }

    @Test
    public void theCentreStopsAtLevel10AndNeedsMoneyLeftOver() {
        put("siber_oyuncu", "10#0#0#0#0#0#0#0#0#0");
        assertFalse(screen().buttonkur.isEnabled());

        put("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
        // A total equal to the 50,000,000 price is refused, so both the level and the total stay.
        put("oyuncu_toplam_para", "50000000");
        Activity_savunma screen = screen();
        tap(screen.buttonkur);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("1#0#0#0#0#0#0#0#0#0", get("siber_oyuncu"));
        assertEquals(50000000, money());
    }

    @Test
    public void staffDevicesAndTechAreBoughtOneAtATime() {
        Activity_savunma screen = screen();
        tap(screen.imagebuttonbtn_eleman);
        tap(dialog(), R.id.xml_cuz64_per2);
        tap(dialog(), R.id.xml_cuz64_per2);
        tap(screen.imagebuttonbtn_cihaz);
        tap(dialog(), R.id.xml_cuz951_cihaz1);
        tap(screen.imagebuttonbtn_tekno);
        tap(dialog(), R.id.xml_cez584_tekno4);

        // Two staff of kind 2 land in field 2, device 1 in field 3 and tech 4 in field 9. That
        // gives a power of 1 × 18 + 2 × 3 + 1 × 4 + 1 × 1 = 29.
        assertEquals("1#0#2#1#0#0#0#0#0#1", get("siber_oyuncu"));
        // 2 × 298,154 + 546,412 + 5,182,731 = 6,325,451 spent in all.
        assertEquals(USA_MONEY - 2 * 298154 - 546412 - 5182731, money());
        // Power: level x18 + staff x3 + device 1 x4 + tech 4 x1.
        assertEquals(screen.getString(R.string.siber_zep_power) + "29", screen.texttus2.getText().toString());
    }

    @Test
    public void finishingAnAnalysedAttackCutsItsDailyCost() {
        put("siber_oyuncu", "1#6#5#0#0#0#0#0#0#0");
        put("siber_gelen1", "1#1#2#0#50#60000#5");
        tap(screen().imagebuttonbtn_son1);
        assertEquals("50", field("siber_gelen1", 4));
        // Finishing leaves field 4 at 50 and brings the daily cost in field 5 from 60,000 into the
        // range 6,000 to 48,000, a cut of between 20% and 90%.
        within(field("siber_gelen1", 5), 6000, 48000);
    }

    @Test
    public void aDeviceNeedsMoneyLeftOver() {
        // At a total of 981,196, device 3 is refused, and neither siber_oyuncu nor the total
        // changes.
        put("oyuncu_toplam_para", "981196");
        Activity_savunma screen = screen();
        tap(screen.imagebuttonbtn_cihaz);
        tap(dialog(), R.id.xml_cuz951_cihaz3);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("1#0#0#0#0#0#0#0#0#0", get("siber_oyuncu"));
        assertEquals(981196, money());
    }
}
