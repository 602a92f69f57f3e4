/*
 * Robolectric tests cover the secret service screen, which each test reaches by tapping through
 * the game screen's security menu with SecurityGame.fromMenu. Its state lives in "gizli_arg1"
 * (set-up flag, name and takings), "gizli_arg2" (recruits and staff), "gizli_arg3" (weapons
 * owned), "gizli_arg4" (guards) and "gizli_gorev_isyan" (a rebellion mission). Every test but the
 * set-up test writes SET_UP first, so the service already exists and the purchase dialogs are
 * reachable. Money checks compare against USA_MONEY, the fresh game's balance.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.SecurityGame.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The secret service on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class SecretServiceTest {

    /**
     * The record the set-up test produces for the name "Eagle".
     */
    private static final String SET_UP = "1#Eagle#0#0#0";

    @Before
    public void startGame() {
        newGame();
    }

    /** The screen, from the game screen's security menu. */
    private static Activity_gizli screen() {
        // Each call taps through the menu again and returns a new activity, so a test that needs
        // one screen across steps keeps the result in a variable.
        return fromMenu(R.id.xml_yenisayfa_guvenlik4);
    }

    @Test
    public void settingUpCosts300MAndAName() {
        Activity_gizli screen = screen();
        tap(screen.eventButton);
        ((EditText) dialog().findViewById(R.id.xml_giz61850_edit)).setText("Eagle");
        // Setting up costs 300M, so the first attempt is refused and "gizli_arg1" stays all zeros.
        tap(dialog(), R.id.xml_giz61850_baslat);
        // A new USA holds 195M.
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0", get("gizli_arg1"));

        // With 400M in hand, an empty name is refused with gizli_input before any money is taken.
        put("oyuncu_toplam_para", "400000000");
        ((EditText) dialog().findViewById(R.id.xml_giz61850_edit)).setText("");
        tap(dialog(), R.id.xml_giz61850_baslat);
        assertEquals(screen.getString(R.string.gizli_input), toast());
        assertEquals("0#0#0#0#0", get("gizli_arg1"));

        ((EditText) dialog().findViewById(R.id.xml_giz61850_edit)).setText("Eagle");
        // Success leaves 100M of the 400M, reveals the weapon button and puts the name in the info
        // text.
        tap(dialog(), R.id.xml_giz61850_baslat);
        assertEquals(SET_UP, get("gizli_arg1"));
        assertEquals(100000000, money());
        assertEquals(View.VISIBLE, screen.weaponButton.getVisibility());
        assertTrue(screen.infoText.getText().toString().contains("Eagle"));
    }

    @Test
    public void trainingTurnsRecruitsIntoStaff() {
        put("gizli_arg1", SET_UP);
        // Three recruits the days have brought, ten staff.
        put("gizli_arg2", "3#10");
        tap(screen().personnelButton);
        // Training moves all 3 recruits into staff, turning "3#10" into "0#13", and charges
        // 300,000.
        tap(dialog(), R.id.xml_customgizli_egit234);
        assertEquals("0#13", get("gizli_arg2"));
        assertEquals(USA_MONEY - 300000, money());
    }

    @Test
    public void guardsAreChosenForTheirDailyCost() {
        put("gizli_arg1", SET_UP);
        tap(screen().personnelButton);
        // The two search buttons choose guards, and the label shows a daily cost of 105,000.
        // Saving records the choices as "1#0#1" and charges nothing at once.
        tap(dialog(), R.id.xml_customgizli_ara1);
        tap(dialog(), R.id.xml_customgizli_ara3);
        assertTrue(dialogText(R.id.xml_customgizli_maliyetast).contains("105,000"));
        tap(dialog(), R.id.xml_customgizli_kaydet54);
        assertEquals("1#0#1", get("gizli_arg4"));
        assertEquals(USA_MONEY, money());
    }

    @Test
    public void eachWeaponIsBoughtOnce() {
        put("gizli_arg1", SET_UP);
        Activity_gizli screen = screen();
        tap(screen.weaponButton);
        // The second weapon sets slot 1 of "gizli_arg3" and charges 5,400,000. When the dialog is
        // reopened, that weapon's button is disabled.
        tap(dialog(), R.id.xml_custom_gizli_ss2);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals("0#1#0#0#0#0#0#0#0#0#0#0", get("gizli_arg3"));
        assertEquals(USA_MONEY - 5400000, money());
        tap(screen.weaponButton);
        assertFalse(dialog().findViewById(R.id.xml_custom_gizli_ss2).isEnabled());
    }

    @Test
    public void aWeaponNeedsItsPrice() {
        put("gizli_arg1", SET_UP);
        // One unit under the price is refused, and neither the record nor the money changes.
        put("oyuncu_toplam_para", "5399999");
        Activity_gizli screen = screen();
        tap(screen.weaponButton);
        tap(dialog(), R.id.xml_custom_gizli_ss2);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0#0#0#0#0#0#0#0", get("gizli_arg3"));
        assertEquals(5399999, money());
    }

    @Test
    public void aRebellionMissionIsCalledBack() {
        put("gizli_arg1", SET_UP);
        put("gizli_arg2", "0#5");
        // The mission the rebellion dialog of a country's screen starts: country 2, 20 staff on it.
        put("gizli_gorev_isyan", "2#40#9007#20");
        tap(screen().headquartersButton);
        // The headquarters dialog names the mission's country using field 0 of country 2's record.
        assertTrue(dialogText(R.id.xml_komuta5863_text1).contains(field(2, 0)));
        tap(dialog(), R.id.xml_komuta5863_btn_gorev);
        assertEquals("0#0#0#0", get("gizli_gorev_isyan"));
        // Calling the mission back clears its record. Staff grows from 5 by between 9 and 17, so
        // fewer than the 20 sent come back.
        within(field("gizli_arg2", 1), 5 + 9, 5 + 17);
    }

    @Test
    public void aMissionsTakingsGoToTheTreasury() {
        // What a running rebellion mission has brought in over the days.
        put("gizli_arg1", "1#Eagle#120000#0#0");
        // Transfer moves the takings in field 2 (120,000) into money and zeroes that field.
        tap(screen().transferButton);
        assertEquals("1#Eagle#0#0#0", get("gizli_arg1"));
        assertEquals(USA_MONEY + 120000, money());
    }
}
