package com.meltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The bank screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class BankScreenTest {

    private SharedPreferences prefs;
    private Activity_banka_kur bank;

    @Before
    public void seed() {
        Activity_banka_kur.sonTiklamaZamani = 0L;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").commit();
    }

    private void start() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.meltato.Activity_banka_kur");
        bank = Robolectric.buildActivity(Activity_banka_kur.class, intent).setup().get();
    }

    private Dialog tap(int id, Dialog in) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        (in == null ? bank.findViewById(id) : in.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private String money() {
        return prefs.getString("oyuncu_toplam_para", "");
    }

    @Test
    public void opensAnAccountInTheChosenCategory() {
        start();
        Dialog dialog = tap(R.id.xml_banka36135_btn_kur2, null);
        dialog.findViewById(R.id.cus_banka579351_radio_a2).performClick();
        tap(R.id.cus_banka579351_baslat, dialog);

        assertEquals("1#0#1#0#2#20#0#0#0#0", prefs.getString("banka_u2", ""));
        assertEquals("1500000000", money());
        assertFalse(dialog.isShowing());
        assertTrue(bank.slot2SendButton.isShown());
    }

    @Test
    public void depositsUpgradesCollectsAndCloses() {
        prefs.edit().putString("banka_u1", "1#0#0#0#1#10#0#0#5000000#0").commit();
        start();
        tap(R.id.cus_banka_ya1638_btn_b2, tap(R.id.xml_banka36135_btn_gonder1, null));
        assertEquals("1#0#0#100000000#1#10#0#0#5000000#0", prefs.getString("banka_u1", ""));
        assertEquals("1900000000", money());

        tap(R.id.cus_banka_fan6122_btn_d1, tap(R.id.xml_banka36135_btn_ekstra1, null));
        assertEquals("1", prefs.getString("banka_u1", "").split("#")[9]);
        assertEquals("1800000000", money());

        tap(R.id.cus_banka_fan6122_btn_d2, tap(R.id.xml_banka36135_btn_ekstra1, null));
        assertEquals("0", prefs.getString("banka_u1", "").split("#")[8]);
        assertEquals("1805000000", money());

        Dialog extra = tap(R.id.xml_banka36135_btn_ekstra1, null);
        Dialog confirm = tap(R.id.cus_banka_fan6122_btn_d3, extra);
        tap(R.id.xml_ccxccKAPAT1, confirm);
        assertTrue(prefs.getString("banka_u1", "").startsWith("0#"));
        assertEquals("1905000000", money());
        assertFalse(extra.isShowing() || confirm.isShowing());
        assertTrue(bank.slot1OpenButton.isShown() && !bank.slot1OpenButton.isEnabled());

        bank.onBackPressed();
        assertEquals("com.meltato.Activity_oyun_ekran",
                shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void investsInTheChosenSector() {
        start();
        Dialog dialog = tap(R.id.xml_banka36135_btn_liste, null);
        ((Spinner) dialog.findViewById(R.id.cus4712863_spin)).setSelection(3);
        tap(R.id.cus4712863_btn_baslat, dialog);

        assertEquals("30#3#0", prefs.getString("banka_invest", ""));
        assertEquals(String.valueOf(2000000000L - bank.islem), money());
        assertFalse(tap(R.id.xml_banka36135_btn_liste, null).findViewById(R.id.cus4712863_btn_baslat).isEnabled());
    }

    @Test
    public void refusesWhatTheTotalCannotPay() {
        prefs.edit().putString("oyuncu_toplam_para", "100000000")
                .putString("banka_u1", "1#0#0#0#1#10#0#0#0#0").commit();
        start();
        tap(R.id.cus_banka579351_baslat, tap(R.id.xml_banka36135_btn_kur2, null));
        tap(R.id.cus_banka_ya1638_btn_b3, tap(R.id.xml_banka36135_btn_gonder1, null));
        tap(R.id.cus_banka_fan6122_btn_d1, tap(R.id.xml_banka36135_btn_ekstra1, null));
        prefs.edit().putString("oyuncu_toplam_para", "1000000").commit();
        tap(R.id.cus4712863_btn_baslat, tap(R.id.xml_banka36135_btn_liste, null));

        assertEquals("1000000", money());
        assertEquals("", prefs.getString("banka_u2", ""));
        assertEquals("1#0#0#0#1#10#0#0#0#0", prefs.getString("banka_u1", ""));
        assertEquals("", prefs.getString("banka_invest", ""));
    }
}
