/*
 * Drives the construction screen against the prefs file dat3518210722, seeded with a total of
 * 2,000,000,000 and crews 100#100#0#0#0#0#0#0 in insaat_insan. addDialog taps a slot's add button
 * and picks a facility in the dialog's spinner. Building with btn1 charges the full price and
 * takes crews; btn2 charges 73% of the price and leaves the crews alone. The support button hires
 * a team into the later crew fields.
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

/** The construction screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionScreenTest {

    private SharedPreferences prefs;

    @Before
    public void seed() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").putString("insaat_insan", "100#100#0#0#0#0#0#0").commit();
    }

    /** The add dialog of a slot, with a facility picked. */
    private static Dialog addDialog(Activity_insaat site, int button, int facility) {
        tap(site, button);
        Dialog add = dialog();
        ((Spinner) add.findViewById(R.id.cus_insaat_ekle55862_spin)).setSelection(facility);
        // Lets the spinner's selection take effect before the dialog's buttons are read or tapped.
        idle();
        return add;
    }

    @Test
    public void buildsAtFullPriceWithOwnCrewsOrAtTheReducedPrice() {
        Activity_insaat site = byIntent(Activity_insaat.class);
        Dialog dialog = addDialog(site, R.id.xml_insaat5174_btn_ekle1, 0);
        tap(dialog, R.id.cus_insaat_ekle55862_btn1);
        assertTrue(prefs.getString("insaat_durum1", "").startsWith("1#5#0#"));
        assertEquals(String.valueOf(2000000000L - 144215396L), prefs.getString("oyuncu_toplam_para", ""));
        // Facility 0 built with own crews costs 144,215,396 and takes 17 and 22 from the first two
        // crew counts: 100 − 17 = 83 and 100 − 22 = 78.
        assertEquals("83#78#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));
        assertFalse(dialog.isShowing());
        assertFalse(site.addButton1.isShown());

        tap(addDialog(site, R.id.xml_insaat5174_btn_ekle2, 2), R.id.cus_insaat_ekle55862_btn2);
        assertTrue(prefs.getString("insaat_durum2", "").startsWith("1#6#2#"));
        // Facility 2 at the reduced price: 317,347,133 × 73 = 23,166,340,709, and / 100 in long
        // division gives 231,663,407. The crews stay at 83#78.
        assertEquals(String.valueOf(2000000000L - 144215396L - 317347133L * 73 / 100), prefs.getString("oyuncu_toplam_para", ""));
        assertEquals("83#78#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));

        site.onBackPressed();
        assertEquals(Activity_oyun_ekran.class, opened());
    }

    @Test
    public void hiresATeam() {
        Activity_insaat site = byIntent(Activity_insaat.class);
        tap(site, R.id.xml_insaat5174_btn_destek1);
        tap(dialog(), R.id.cus_insaat_insan26113_btn2);
        // Team btn2 costs 200,000,000 and writes 1, 7 and 25 into the last three crew fields.
        // After that the same team is offered disabled.
        assertEquals("100#100#0#0#0#1#7#25", prefs.getString("insaat_insan", ""));
        assertEquals("1800000000", prefs.getString("oyuncu_toplam_para", ""));
        tap(site, R.id.xml_insaat5174_btn_destek1);
        assertFalse(dialog().findViewById(R.id.cus_insaat_insan26113_btn2).isEnabled());
    }

    @Test
    public void refusesWhatTheBalanceOrTheCrewsCannotCover() {
        prefs.edit().putString("oyuncu_toplam_para", "200000000").putString("insaat_insan", "100#30#0#0#0#0#0#0").commit();
        Activity_insaat site = byIntent(Activity_insaat.class);
        Dialog dialog = addDialog(site, R.id.xml_insaat5174_btn_ekle1, 3);
        // With only 30 in the second crew count, facility 3 cannot be built with own crews, so
        // btn1 is off. 200,000,000 also does not cover its reduced price.
        assertFalse(dialog.findViewById(R.id.cus_insaat_ekle55862_btn1).isEnabled());
        tap(dialog, R.id.cus_insaat_ekle55862_btn2);
        assertEquals("", prefs.getString("insaat_durum1", ""));
        assertEquals(site.getString(R.string.yetersiz_bakiye), toast());

        tap(site, R.id.xml_insaat5174_btn_destek1);
        tap(dialog(), R.id.cus_insaat_insan26113_btn2);
        // A balance equal to the 200,000,000 team price still leaves both keys unchanged.
        assertEquals("100#30#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));
        assertEquals("200000000", prefs.getString("oyuncu_toplam_para", ""));
    }
}
