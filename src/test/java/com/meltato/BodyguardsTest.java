/*
 * Opens the bodyguards screen from the security menu of a new USA game and checks the prefs the
 * screen writes. Choosing a tier only sets korumalar_id. Support is bought in lots of 10 or 20
 * from a dialog and charged to oyuncu_toplam_para.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.SecurityGame.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bodyguards on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class BodyguardsTest {

    @Before
    public void startGame() {
        newGame();
    }

    /** The screen, from the game screen's security menu. */
    private static Activity_korumalar screen() {
        return fromMenu(R.id.xml_yenisayfa_guvenlik3);
    }

    @Test
    public void aTierIsPickedWithoutPaying() {
        Activity_korumalar screen = screen();
        tap(screen.yetkinlik_metni_btnadamlar);
        tap(dialog(), R.id.xml_alert_korumalar_btn2);
        assertEquals("2", get("korumalar_id"));
        assertEquals(USA_MONEY, money());
        assertTrue(screen.yetkinlik_metni_text1.getText().toString().startsWith(screen.getString(R.string.korumalar_isim2)));
    }

    @Test
    public void supportIsBoughtByTensAndCountsForTheMission() {
        Activity_korumalar screen = screen();
        tap(screen.yetkinlik_metni_btndestek1);
        tap(dialog(), R.id.xml_alert_koruma_xx10);
        assertEquals("10#0#0", get("korumalar_detay"));
        // Ten units of support 1 cost 151,540, or 15,154 each. The count goes to field 0 of
        // korumalar_detay and to field 5 of gorev_zep_guvenlik.
        assertEquals(USA_MONEY - 151540, money());
        assertEquals("10", field("gorev_zep_guvenlik", 5));
        assertTrue(screen.yetkinlik_metni_btndestek1.getText().toString().endsWith("(10)"));
    }

    @Test
    public void supportMaySpendTheLastCoinButNoMore() {
        // 232,470 is exactly the price of ten units of support 2. So the lot of 20 is offered
        // disabled, and the lot of 10 leaves a total of 0.
        put("oyuncu_toplam_para", "232470");
        tap(screen().yetkinlik_metni_btndestek2);
        assertFalse(dialog().findViewById(R.id.xml_alert_koruma_xx20).isEnabled());
        tap(dialog(), R.id.xml_alert_koruma_xx10);
        assertEquals("0#10#0", get("korumalar_detay"));
        assertEquals(0, money());
    }
}
