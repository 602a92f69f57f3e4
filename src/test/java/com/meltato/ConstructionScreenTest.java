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
import org.robolectric.shadows.ShadowToast;

/** The construction screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionScreenTest {

    private SharedPreferences prefs;
    private Activity_insaat site;

    @Before
    public void seed() {
        Activity_insaat.lastClickTime = 0L;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").putString("insaat_insan", "100#100#0#0#0#0#0#0").commit();
    }

    private void start() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.meltato.Activity_insaat");
        site = Robolectric.buildActivity(Activity_insaat.class, intent).setup().get();
    }

    private Dialog tap(int id, Dialog in) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        (in == null ? site.findViewById(id) : in.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog addDialog(int button, int facility) {
        Dialog dialog = tap(button, null);
        ((Spinner) dialog.findViewById(R.id.cus_insaat_ekle55862_spin)).setSelection(facility);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void buildsAtFullPriceWithOwnCrewsOrAtTheReducedPrice() {
        start();
        Dialog dialog = addDialog(R.id.xml_insaat5174_btn_ekle1, 0);
        tap(R.id.cus_insaat_ekle55862_btn1, dialog);
        assertTrue(prefs.getString("insaat_durum1", "").startsWith("1#5#0#"));
        assertEquals(String.valueOf(2000000000L - 144215396L), prefs.getString("oyuncu_toplam_para", ""));
        assertEquals("83#78#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));
        assertFalse(dialog.isShowing());
        assertFalse(site.addButton1.isShown());

        tap(R.id.cus_insaat_ekle55862_btn2, addDialog(R.id.xml_insaat5174_btn_ekle2, 2));
        assertTrue(prefs.getString("insaat_durum2", "").startsWith("1#6#2#"));
        assertEquals(String.valueOf(2000000000L - 144215396L - 317347133L * 73 / 100), prefs.getString("oyuncu_toplam_para", ""));
        assertEquals("83#78#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));

        site.onBackPressed();
        assertEquals("com.meltato.Activity_oyun_ekran",
                shadowOf(site).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hiresATeam() {
        start();
        tap(R.id.cus_insaat_insan26113_btn2, tap(R.id.xml_insaat5174_btn_destek1, null));
        assertEquals("100#100#0#0#0#1#7#25", prefs.getString("insaat_insan", ""));
        assertEquals("1800000000", prefs.getString("oyuncu_toplam_para", ""));
        assertFalse(tap(R.id.xml_insaat5174_btn_destek1, null).findViewById(R.id.cus_insaat_insan26113_btn2).isEnabled());
    }

    @Test
    public void refusesWhatTheBalanceOrTheCrewsCannotCover() {
        prefs.edit().putString("oyuncu_toplam_para", "200000000").putString("insaat_insan", "100#30#0#0#0#0#0#0").commit();
        start();
        Dialog dialog = addDialog(R.id.xml_insaat5174_btn_ekle1, 3);
        assertFalse(dialog.findViewById(R.id.cus_insaat_ekle55862_btn1).isEnabled());
        tap(R.id.cus_insaat_ekle55862_btn2, dialog);
        assertEquals("", prefs.getString("insaat_durum1", ""));
        assertEquals(site.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());

        tap(R.id.cus_insaat_insan26113_btn2, tap(R.id.xml_insaat5174_btn_destek1, null));
        assertEquals("100#30#0#0#0#0#0#0", prefs.getString("insaat_insan", ""));
        assertEquals("200000000", prefs.getString("oyuncu_toplam_para", ""));
    }
}
