/*
 * Robolectric tests cover the ground war screen, opened from a country screen through
 * CountryGame.open, and the air strike screen. Because battles are random,
 * assertBattleAsTheEngineReturns reruns GameUtils.simulateBattle for every combination of the two
 * factors the test allows, then requires the stored result to match one of those outcomes. The air
 * strike test instead repeats the strike with until() until both sides' unit records have changed.
 * After each war, backTo takes the next started intent, checks that it returns to the same country
 * through "ulkeID", and builds that country screen, so its buttons show what the war left behind.
 */
package com.meltato;

import static com.meltato.CountryGame.open;
import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import common.util.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ground war and the air strike, opened from the country screen. */
@RunWith(RobolectricTestRunner.class)
public class WarTest {

    @Before
    public void startGame() {
        newGame();
    }

    private static Activity_savas groundWar(int country) {
        // Taps the country screen's ground war button and starts the war screen that the tap
        // requested.
        tap(open(country).xml_ulkebilgilerA4);
        return follow();
    }

    /** The player's units and the target's units and score, as one of the engine's battles leaves them. */
    private static void assertBattleAsTheEngineReturns(String units, String target, int score) {
        Set<String> outcomes = new HashSet<>();
        // Factors 9 to 11 and 12 to 14 give nine battles. Each outcome is the player's units, the
        // target's units and the starting score plus battle[3].
        for (int f1 = 9; f1 <= 11; f1++) {
            for (int f2 = 12; f2 <= 14; f2++) {
                String[] battle = GameUtils.simulateBattle(units, target, f1, f2);
                outcomes.add(battle[0] + " " + battle[1] + " " + (score + Integer.parseInt(battle[3])));
            }
        }
        // The actual state in the same form: the player's units, England's field 8 and England's
        // field 13.
        String now = get("oyuncu_tum_birimler") + " " + field(ENGLAND, 8) + " " + field(ENGLAND, 13);
        assertTrue(now, outcomes.contains(now));
    }

    /** The country screen the war screen went back to, which must show the same country. */
    private static Activity_ulkeler backTo(int country) {
        Intent back = next();
        assertEquals(Activity_ulkeler.class.getName(), back.getComponent().getClassName());
        assertEquals(country, back.getIntExtra("ulkeID", 0));
        // Creates the country screen from the returned intent, so the test can inspect it after
        // the war.
        return Robolectric.buildActivity(Activity_ulkeler.class, back).setup().get();
    }

    @Test
    public void groundWarWithTacticAndAnalysisConquersAWeakerCountry() {
        String england = field(ENGLAND, 8);
        Activity_savas war = groundWar(ENGLAND);
        tap(war.btnAyar);
        // Saving the tactic disables its button. The analysis opens the report dialog and charges
        // 10,000,000.
        tap(dialog(), R.id.cus_kara175285_btn_kaydet);
        assertFalse(war.btnAyar.isEnabled());
        tap(war.btnAnaliz);
        assertEquals(string(R.string.kara59182_ken_rapor), dialogText(R.id.infodialog_title));
        assertEquals(USA_MONEY - 10000000L, money());

        tap(war.btnBaslat);
        assertBattleAsTheEngineReturns(USA_UNITS, england, 0);
        // A won battle sets the ground-war wait to between 4 and 7.
        int wait = Integer.parseInt(get("sys_izin_kara"));
        assertTrue(wait >= 4 && wait <= 7);
        // England's army is gone: the score reaches 100 and the spoils are 31% of its money.
        assertEquals(USA_MONEY - 10000000L + 26378663L * 31 / 100, money());

        tap(war.findViewById(R.id.kara125881_btn_geri));
        Activity_ulkeler conquered = backTo(ENGLAND);
        // England becomes "FETIH", the country screen shows its collect button, and its war button
        // is no longer shown.
        assertEquals("FETIH", field(ENGLAND, 10));
        assertEquals(View.VISIBLE, conquered.xml_ulkebilgiler_topla1.getVisibility());
        assertFalse(conquered.xml_ulkebilgilerA4.isShown());
    }

    @Test
    public void groundWarLostWaitsAndAnalysisNeedsMoney() {
        // An army of 50,000 in the first slot only loses. A balance equal to the 10,000,000
        // analysis cost is refused.
        String units = "50000-0-0-0-0-0-0-0-0-0-0-0-0-0-0", england = field(ENGLAND, 8);
        put("oyuncu_tum_birimler", units);
        put("oyuncu_toplam_para", "10000000");
        Activity_savas war = groundWar(ENGLAND);
        tap(war.btnAnaliz);
        assertEquals(string(R.string.yetersiz_bakiye), toast());
        assertEquals(10000000L, money());

        tap(war.btnBaslat);
        assertBattleAsTheEngineReturns(units, england, 0);
        int wait = Integer.parseInt(get("sys_izin_kara"));
        // A lost battle sets a shorter wait of 3 to 5. After the info dialog closes, the war
        // button on the country screen is disabled.
        assertTrue(wait >= 3 && wait <= 5);
        tap(dialog(), R.id.infodialog_ok);
        assertFalse(backTo(ENGLAND).xml_ulkebilgilerA4.isEnabled());
    }

    private static Activity_ucak airStrike(int country, int planes) {
        // Starts the strike screen directly through its "ucak_id" intent, sends only the first
        // plane type and presses start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ucak.class).putExtra("ucak_id", country);
        Activity_ucak strike = Robolectric.buildActivity(Activity_ucak.class, intent).setup().get();
        strike.skbAD1.setProgress(planes);
        strike.skbAD2.setProgress(0);
        strike.skbAD3.setProgress(0);
        tap(strike.btnBASLAT);
        return strike;
    }

    @Test
    public void airStrikeHitsBothSidesAndWaits() {
        tap(open(JAPAN).xml_ulkebilgilerA3);
        Activity_ucak strike = follow();
        // The first slider's maximum is 4,890, and after a strike the unit record's field 8 must
        // be below that figure.
        assertEquals(4890, strike.skbAD1.getMax());
        strike.skbAD1.setProgress(0);
        strike.skbAD2.setProgress(0);
        strike.skbAD3.setProgress(0);
        // With every slider at zero, the strike is refused with savas_birim_sec and the units are
        // unchanged.
        tap(strike.btnBASLAT);
        assertEquals(string(R.string.savas_birim_sec), toast());
        assertEquals(USA_UNITS, get("oyuncu_tum_birimler"));

        String japan = field(JAPAN, 8);
        // Repeats 300-plane strikes on new screens until both the player's and Japan's unit
        // records differ from their starting values.
        until(() -> !get("oyuncu_tum_birimler").equals(USA_UNITS) && !field(JAPAN, 8).equals(japan),
                () -> airStrike(JAPAN, 300));
        assertTrue(Long.parseLong(field("oyuncu_tum_birimler", 8)) < 4890);
        assertTrue(GameUtils.sumValues(field(JAPAN, 8)) < GameUtils.sumValues(japan));
        assertTrue(Integer.parseInt(get("sys_izin_ucak")) >= 6);

        // The back button uses the first strike screen, and the country screen it returns to has
        // the strike button disabled.
        tap(strike.findViewById(R.id.xml_ucak_BTNGERI));
        assertFalse(backTo(JAPAN).xml_ulkebilgilerA3.isEnabled());
    }
}
