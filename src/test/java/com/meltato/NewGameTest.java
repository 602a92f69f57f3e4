/*
 * Plays New game from the setup screen and checks the world the start writes to the save, then two
 * starts that must be refused. The successful path changes the defaults before starting: a leader
 * name, the second country, a sort option and a parliament. The checks below read each of those
 * choices back from the save.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    @Test
    public void newGameWritesTheWorldAndOpensTheGameScreen() {
        Activity_oyun_ayarlar setup = setup();
        ((EditText) setup.findViewById(R.id.xml_OyunSecLider)).setText("Ada");
        ((Spinner) setup.findViewById(R.id.xml_spinnerayar1)).setSelection(1);
        idle();
        tap(setup, R.id.xml_oyun_ayarlar_ibtn4);
        Dialog order = dialog();
        // This tick is what makes the rival records come out in sorted order, which is checked
        // below.
        order.<android.widget.CheckBox>findViewById(R.id.xml_kur6433_siralama).setChecked(true);
        tap(order, R.id.xml_kur6433_kaydet);
        parliament(setup);
        start(setup);

        assertEquals("DEVAM", get("oyun_devam_durum"));
        assertEquals("1", get("dunya_tarih"));
        assertEquals("Ada", get("oyuncu_lider"));
        assertEquals("RUSSIA", get("oyuncu_ulke"));
        assertEquals("15784172", get("oyuncu_toplam_para"));
        assertEquals("1", get("dunya_meclis"));
        assertEquals("P0", get("meclis_partiler_oyuncu"));
        List<String> rivals = new ArrayList<>();
        // Records 1 to 100 hold the rivals; the player's country must not be among them, and no
        // record 101 may exist.
        for (int i = 1; i <= 100; i++) rivals.add(field(i, 0));
        assertFalse(rivals.contains("RUSSIA"));
        List<String> sorted = new ArrayList<>(rivals);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, rivals);
        assertNull(prefs().getString("oyunULKE101", null));
        assertEquals(Activity_oyun_ekran.class, opened());

        // A menu built afterward must offer continue and show the leader name.
        Activity_genel_menu menu = menu();
        assertTrue(menu.continueButton.isEnabled());
        assertTrue(menu.infoText.getText().toString().contains("Ada"));
    }

    @Test
    public void startIsRefusedWithoutLeaderName() {
        Activity_oyun_ayarlar setup = setup();
        ((EditText) setup.findViewById(R.id.xml_OyunSecLider)).setText("");
        // An empty leader name blocks the start with a toast, writes no save and opens nothing.
        tap(setup, R.id.xml_OyunSecBaslat);
        assertEquals(setup.getString(R.string.lider), toast());
        assertFalse(prefs().contains("oyun_devam_durum"));
        assertNull(next());
    }

    @Test
    public void startIsRefusedWithParliamentButNoParties() {
        Activity_oyun_ayarlar setup = setup();
        // Ticking parliament without naming its parties blocks the start in the same way.
        tap(setup, R.id.xml_OyunSecMeclis);
        tap(setup, R.id.xml_OyunSecBaslat);
        assertEquals(setup.getString(R.string.meclis_pp_sec), toast());
        assertFalse(prefs().contains("oyun_devam_durum"));
        assertNull(next());
    }
}
