/*
 * Checks the facilities screen and the unit screen, each opened directly with StateGame.open after
 * a new game. Tests tap a screen button and then a button in the dialog it shows. They compare the
 * money with USA_MONEY and check the '#'- or '-'-separated save entries. Where money runs short,
 * the same taps must show the insufficient-balance toast and leave both money and entries
 * unchanged. ShadowToast.reset between attempts keeps an earlier toast from satisfying a later
 * check.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.open;
import static org.junit.Assert.*;

import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Facilities (power plants, shelter, missiles, protection, satellite, atmosphere) and army units. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesUnitsTest {

    @Before
    public void startGame() {
        newGame(true);
    }

    @Test
    public void powerPlantBuildsThenProcessesUraniumThenSellsEnergy() {
        // Seeds 250 of the resource the plant processes.
        put("maden_miktar10", "250");
        tap(open(Activity_tesisler.class).b3_santral);
        tap(dialog(), R.id.xml_tesis_sant_btn3);
        // The plant's price is random between 20,000,000 and 30,000,000, so it is measured as the
        // money spent and reused in the sale check below.
        long reactor = USA_MONEY - money();
        assertTrue(reactor >= 20000000 && reactor <= 30000000);
        assertEquals("1", get("oyuncu_santral_adet"));

        tap(dialog(), R.id.xml_tesis_sant_btn1);
        assertEquals("0", get("maden_miktar10"));
        // Processing takes all 250 and yields 250 × 63 / 100 + 3 in integer arithmetic: 15,750 /
        // 100 = 157, plus 3 = 160.
        assertEquals(String.valueOf(250 * 63 / 100 + 3), get("oyuncu_santral_miktar"));

        tap(dialog(), R.id.xml_tesis_sant_btn2);
        // Selling clears all 160 units at 683 each, adding 109,280 back after the plant's price.
        assertEquals(USA_MONEY - reactor + 160 * 683, money());
        assertEquals("0", get("oyuncu_santral_miktar"));
    }

    @Test
    public void shelterMissilesAndProtectionAreBoughtAtTheirPrices() {
        Activity_tesisler screen = open(Activity_tesisler.class);
        tap(screen.b2_bunker);
        tap(dialog(), R.id.xml_tesis237653koruma4);
        assertEquals("1", get("oyuncu_barinak"));
        assertTrue(dialogText(R.id.xml_tesis237653koruma2).endsWith("1,551"));

        tap(screen.b1_fuze);
        tap(dialog(), R.id.xml_fuze591264_bbtn3);
        assertEquals("0#0#1#0", get("oyuncu_fuzeler"));

        tap(screen.toolbar_guvenlik);
        tap(dialog(), R.id.tes22_radar_btn2);
        assertEquals("0#1#0#0#0#0", get("oyuncu_tesis_koruma"));
        assertTrue(dialogText(R.id.tes22_radar_orta).endsWith("5"));

        // The three purchases together cost 500,000 + 4,500,000 + 352,475 = 5,352,475.
        assertEquals(USA_MONEY - 500000 - 4500000 - 352475, money());
    }

    @Test
    public void facilitiesNeedTheMoney() {
        put("oyuncu_toplam_para", "500000");
        Activity_tesisler screen = open(Activity_tesisler.class);
        tap(screen.b2_bunker);
        tap(dialog(), R.id.xml_tesis237653koruma4);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        // Clears the first toast so the next assertion can only pass on the plant's own refusal.
        ShadowToast.reset();
        tap(screen.b3_santral);
        tap(dialog(), R.id.xml_tesis_sant_btn3);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0", get("oyuncu_barinak"));
        assertEquals("0", get("oyuncu_santral_adet"));
        // Neither purchase is made at 500,000, and the money stays exactly there.
        assertEquals(500000, money());
    }

    @Test
    public void satelliteAndAtmosphereShowThePremiumOffer() {
        Activity_tesisler screen = open(Activity_tesisler.class);
        for (View premium : new View[]{screen.b4_uydu, screen.b5_atmosfer}) {
            // Each of the two premium buttons shows the full-version offer instead of its own
            // dialog.
            tap(premium);
            assertEquals(screen.getString(R.string.infodialog_full_title), dialogText(R.id.infodialog_title));
        }
    }

    @Test
    public void satelliteAndAtmosphereInTheFullVersion() {
        Activity_tesisler screen = open(Activity_tesisler.class);
        // Calls the screen's dialog method directly, past the button that shows the offer, to
        // reach the full-version purchases.
        screen.showSatelliteDialog();
        tap(dialog(), R.id.tes_11_uydu_bee1);
        tap(dialog(), R.id.tes_11_uydu_bee2);
        assertEquals("1#1#0#0#0", get("oyuncu_uydu"));
        // The two satellite buttons cost 24,500,000 + 11,480,000 = 35,980,000 and fill the first
        // two entries.
        assertEquals(USA_MONEY - 24500000 - 11480000, money());

        screen.showAtmosphereDialog();
        tap(dialog(), R.id.tes_custom_atmos_btn1);
        // The atmosphere purchase is refused with the remaining money. At 400,000,000 it goes
        // through and leaves 100,000,000, so it costs 300,000,000.
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        put("oyuncu_toplam_para", "400000000");
        tap(dialog(), R.id.tes_custom_atmos_btn1);
        assertEquals("1#1#0#0#0#0#0", get("oyuncu_atmosfer"));
        assertEquals(100000000, money());
    }

    @Test
    public void unitsAreBoughtForTheirPrice() {
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.sag);
        screen.amountSpinner.setSelection(3);
        // Picks the fourth amount, which the assertions show is 100 units. idle() runs the main
        // looper so the spinner's selection callback takes effect before start is tapped.
        idle();
        tap(screen.startButton);
        // The unit record's second number grows by 100, from 158,956 to 159,056, and the money
        // falls by 100 × 1,500 = 150,000.
        assertTrue(get("oyuncu_tum_birimler").startsWith("206642-" + (158956 + 100) + "-119217-"));
        assertEquals(USA_MONEY - 1500 * 100, money());
        assertEquals("0#0#0#0#0#100", get("gorev_zep_asker"));
    }

    @Test
    public void unitsNeedTheMoney() {
        put("oyuncu_toplam_para", "10000");
        Activity_ekle screen = open(Activity_ekle.class);
        // The default order is refused at 10,000, and the unit record keeps its starting first
        // number.
        tap(screen.startButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertTrue(get("oyuncu_tum_birimler").startsWith("206642-"));
        assertEquals(10000, money());
    }

    @Test
    public void upgradesTacticsAndCommandersNeedTheMoney() {
        // 75,146 is too little for any of the three purchases. Each pair holds the screen button
        // that opens a dialog and that dialog's buy button.
        put("oyuncu_toplam_para", "75146");
        Activity_ekle screen = open(Activity_ekle.class);
        int[][] buttons = {{R.id.asker6125873522_btn_seviye, R.id.cus_asker96157747244_btn2},
                {R.id.asker6125873522_btn_taktik, R.id.xml_cus_taktik_b4}, {R.id.asker6125873522_btn_komutan, R.id.xml_cus_kom_btn1}};
        for (int[] button : buttons) {
            ShadowToast.reset();
            tap(screen, button[0]);
            tap(dialog(), button[1]);
            assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        }
        assertTrue(get("ordu_seviye_fiyat").startsWith("0#"));
        assertEquals("0#0#0#0#0", get("ordu_taktik"));
        assertEquals("0#0#0#0", get("ordu_komutan"));
        assertEquals(75146, money());
    }

    @Test
    public void upgradesRaiseThePowerAndPriceLevels() {
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.seviyeButton);
        tap(dialog(), R.id.cus_asker96157747244_btn1);
        tap(dialog(), R.id.cus_asker96157747244_btn2);
        assertTrue(get("ordu_seviye_guc").startsWith("1#0#"));
        assertTrue(get("ordu_seviye_fiyat").startsWith("1#0#"));
        // The two upgrades cost 11,872,515 + 15,601,286 = 27,473,801 and 11,872,515 + 8,237,582 =
        // 20,110,097, for 47,583,898 in all.
        assertEquals(USA_MONEY - (11872515L + 15601286L) - (11872515L + 8237582L), money());
        // A price level takes 2% off: ten soldiers at 1,000 now cost 9,800.
        assertTrue(screen.startButton.getText().toString().endsWith("9,800 $"));
    }

    @Test
    public void tacticsAndCommandersAreBoughtByLevel() {
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.taktikButton);
        tap(dialog(), R.id.xml_cus_taktik_b2);
        assertEquals("0#1#0#0#0", get("ordu_taktik"));
        tap(screen.komutanButton);
        tap(dialog(), R.id.xml_cus_kom_btn4);
        assertEquals("0#0#0#1", get("ordu_komutan"));
        assertEquals(screen.getString(R.string.komutan_etki) + "8", dialogText(R.id.xml_cus_kom_etki));
        // The second tactic and the fourth commander cost 98,154 + 518,557 = 616,711, and the
        // commander dialog then shows an effect of 8.
        assertEquals(USA_MONEY - 98154 - 518557, money());
    }
}
