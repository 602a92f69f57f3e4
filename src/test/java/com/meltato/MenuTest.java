/*
 * Builds the main menu on its own and checks what it shows and starts: the continue button and
 * info line taken from the save, the background music service, the exit confirmation and the about
 * screen. Each test builds a fresh menu, so prefs written before menu() is called are what the
 * menu reads during setup.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuShowsTheSaveStatus() {
        Activity_genel_menu fresh = menu();
        // With nothing saved, continue is off and the info line asks for a new game.
        assertFalse(fresh.continueButton.isEnabled());
        assertEquals(fresh.getString(R.string.yeni_oyun_baslat), fresh.infoText.getText().toString());

        prefs().edit().putString("oyun_devam_durum", "DEVAM").putString("oyuncu_lider", "Ada")
                .putString("oyuncu_ulke", "CHINA").putString("dunya_tarih", "40").putString("oyuncu_kod", "cin").commit();
        Activity_genel_menu saved = menu();
        assertTrue(saved.continueButton.isEnabled());
        String info = saved.infoText.getText().toString();
        // The saved day count 40 is expected to appear in the info as 2021, beside the leader and
        // country names.
        assertTrue(info, info.contains("Ada") && info.contains("CHINA") && info.contains("2021"));
    }

    @Test
    public void musicFollowsTheApp() {
        ActivityController<Activity_genel_menu> menu = Robolectric.buildActivity(Activity_genel_menu.class).setup();
        Intent music = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Setting up the menu starts the music service with "111" as its extra; pausing and
        // stopping the menu stops that service.
        assertEquals(ArkaplanSesler.class.getName(), music.getComponent().getClassName());
        assertEquals("111", music.getStringExtra("oynatSOUND"));
        menu.pause().stop();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(ArkaplanSesler.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void exitAsksThenFinishes() {
        Activity_genel_menu menu = menu();
        tap(menu, R.id.genel_menuKAPAT);
        assertEquals(menu.getString(R.string.kapat_onay), dialogText(R.id.xml_ccxccBILGI));
        // The confirmation tap runs inside ExitTrap.run, and afterward the menu must be finishing.
        ExitTrap.run(() -> tap(dialog(), R.id.xml_ccxccKAPAT1));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersionAndGoesBack() {
        tap(menu(), R.id.genel_menuHAKKINDA);
        Activity_hakkinda about = follow();
        String text = about.infoText.getText().toString();
        // The about text must name the app and carry the version string v24 LITE, and its back
        // button reopens the main menu.
        assertTrue(text, text.contains(about.getString(R.string.app_name)) && text.contains("v24 LITE"));
        tap(about, R.id.xml_hakkinda_btnGERI);
        assertEquals(Activity_genel_menu.class, opened());
    }
}
