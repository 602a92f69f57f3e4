/*
 * Drives the bank screen against the prefs file dat3518210722, which is seeded before every test
 * with a total of 2,000,000,000 under oyuncu_toplam_para. Each test taps a slot button or the list
 * button, then a button in the dialog that opens. It then checks the slot strings (banka_u1,
 * banka_u2), the investment (banka_invest) and the total that is left. The last test checks that
 * actions the total cannot cover leave every key as it was.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bank screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class BankScreenTest {

    private SharedPreferences prefs;

    @Before
    public void seed() {
        // The same file the screen works on, so values written here are what the screen starts
        // with.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").commit();
    }

    private String money() {
        return prefs.getString("oyuncu_toplam_para", "");
    }

    @Test
    public void opensAnAccountInTheChosenCategory() {
        Activity_banka_kur bank = byIntent(Activity_banka_kur.class);
        tap(bank, R.id.xml_banka36135_btn_kur2);
        Dialog dialog = dialog();
        dialog.findViewById(R.id.cus_banka579351_radio_a2).performClick();
        tap(dialog, R.id.cus_banka579351_baslat);

        // Opening slot 2 in category a2 costs 500,000,000: 2,000,000,000 − 500,000,000 =
        // 1,500,000,000 left.
        assertEquals("1#0#1#0#2#20#0#0#0#0", prefs.getString("banka_u2", ""));
        assertEquals("1500000000", money());
        assertFalse(dialog.isShowing());
        assertTrue(bank.slot2SendButton.isShown());
    }

    @Test
    public void depositsUpgradesCollectsAndCloses() {
        prefs.edit().putString("banka_u1", "1#0#0#0#1#10#0#0#5000000#0").commit();
        Activity_banka_kur bank = byIntent(Activity_banka_kur.class);
        tap(bank, R.id.xml_banka36135_btn_gonder1);
        tap(dialog(), R.id.cus_banka_ya1638_btn_b2);
        // Button b2 deposits 100,000,000. The amount lands in field 3 of slot 1 and the total
        // drops to 1,900,000,000.
        assertEquals("1#0#0#100000000#1#10#0#0#5000000#0", prefs.getString("banka_u1", ""));
        assertEquals("1900000000", money());

        tap(bank, R.id.xml_banka36135_btn_ekstra1);
        tap(dialog(), R.id.cus_banka_fan6122_btn_d1);
        // The d1 upgrade sets field 9 of the slot to 1 and costs 100,000,000.
        assertEquals("1", prefs.getString("banka_u1", "").split("#")[9]);
        assertEquals("1800000000", money());

        tap(bank, R.id.xml_banka36135_btn_ekstra1);
        tap(dialog(), R.id.cus_banka_fan6122_btn_d2);
        // d2 collects the 5,000,000 held in field 8. It empties that field and raises the total
        // from 1,800,000,000 to 1,805,000,000.
        assertEquals("0", prefs.getString("banka_u1", "").split("#")[8]);
        assertEquals("1805000000", money());

        tap(bank, R.id.xml_banka36135_btn_ekstra1);
        Dialog extra = dialog();
        tap(extra, R.id.cus_banka_fan6122_btn_d3);
        Dialog confirm = dialog();
        tap(confirm, R.id.xml_ccxccKAPAT1);
        // Closing is confirmed in a second dialog. It sets field 0 to 0 and returns the
        // 100,000,000 deposit: 1,805,000,000 + 100,000,000 = 1,905,000,000.
        assertTrue(prefs.getString("banka_u1", "").startsWith("0#"));
        assertEquals("1905000000", money());
        assertFalse(extra.isShowing() || confirm.isShowing());
        assertTrue(bank.slot1OpenButton.isShown() && !bank.slot1OpenButton.isEnabled());

        bank.onBackPressed();
        assertEquals(Activity_oyun_ekran.class, opened());
    }

    @Test
    public void investsInTheChosenSector() {
        Activity_banka_kur bank = byIntent(Activity_banka_kur.class);
        tap(bank, R.id.xml_banka36135_btn_liste);
        ((Spinner) dialog().findViewById(R.id.cus4712863_spin)).setSelection(3);
        tap(dialog(), R.id.cus4712863_btn_baslat);

        assertEquals("30#3#0", prefs.getString("banka_invest", ""));
        // The cost is read from the screen's islem field rather than fixed in the test.
        assertEquals(String.valueOf(2000000000L - bank.islem), money());
        tap(bank, R.id.xml_banka36135_btn_liste);
        // While one investment is held, a second is offered with its start button disabled.
        assertFalse(dialog().findViewById(R.id.cus4712863_btn_baslat).isEnabled());
    }

    @Test
    public void refusesWhatTheTotalCannotPay() {
        // 100,000,000 does not cover the 500,000,000 account, and neither the deposit b3 nor the
        // upgrade d1 goes through at this total. The later drop to 1,000,000 blocks the
        // investment, so each key checked below must be unchanged.
        prefs.edit().putString("oyuncu_toplam_para", "100000000")
                .putString("banka_u1", "1#0#0#0#1#10#0#0#0#0").commit();
        Activity_banka_kur bank = byIntent(Activity_banka_kur.class);
        tap(bank, R.id.xml_banka36135_btn_kur2);
        tap(dialog(), R.id.cus_banka579351_baslat);
        tap(bank, R.id.xml_banka36135_btn_gonder1);
        tap(dialog(), R.id.cus_banka_ya1638_btn_b3);
        tap(bank, R.id.xml_banka36135_btn_ekstra1);
        tap(dialog(), R.id.cus_banka_fan6122_btn_d1);
        prefs.edit().putString("oyuncu_toplam_para", "1000000").commit();
        tap(bank, R.id.xml_banka36135_btn_liste);
        tap(dialog(), R.id.cus4712863_btn_baslat);

        assertEquals("1000000", money());
        assertEquals("", prefs.getString("banka_u2", ""));
        assertEquals("1#0#0#0#1#10#0#0#0#0", prefs.getString("banka_u1", ""));
        assertEquals("", prefs.getString("banka_invest", ""));
    }
}
