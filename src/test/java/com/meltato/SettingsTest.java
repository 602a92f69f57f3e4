/*
 * Robolectric tests cover the settings and guide screens reached from the main menu. They read the
 * started and stopped service intents that Robolectric's shadow application queues, the stored
 * preferences, and the next started activity. Only the wipe test starts a game, since the others
 * work without one. The offline guide test forces a disconnected Wi-Fi network through the
 * connectivity shadow before opening the guide.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Settings and the guide, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Activity_ayarlar settings() {
        // Taps the main menu's settings entry and starts the activity that the tap requested.
        tap(menu(), R.id.genel_menuAYARLAR);
        return follow();
    }

    private static Intent stoppedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
    }

    private static Intent startedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void musicChoiceRestartsOrStopsTheService() {
        Activity_ayarlar settings = settings();
        while (startedService() != null) ;
        // Music choice 3 stops the background sound service and restarts it with "oynatSOUND" set
        // to "333". Choice 4 stops it without a restart. Each choice is stored in
        // "oyun_arkaplan_ses".
        tap(settings.mSES3);
        assertEquals(ArkaplanSesler.class.getName(), stoppedService().getComponent().getClassName());
        assertEquals("333", startedService().getStringExtra("oynatSOUND"));
        assertEquals("333", get("oyun_arkaplan_ses"));
        tap(settings.mSES4);
        assertEquals(ArkaplanSesler.class.getName(), stoppedService().getComponent().getClassName());
        assertNull(startedService());
        assertEquals("444", get("oyun_arkaplan_ses"));
    }

    @Test
    public void languageChoiceReopensTheScreenInIt() {
        // The second language stores "tr" and starts the settings screen again. The new screen's
        // configuration locale is Turkish and its country label ends with "(TR)".
        tap(settings().mDIL2);
        assertEquals("tr", get("oyun_ayar_dil"));
        Activity_ayarlar reopened = follow();
        assertEquals("tr", reopened.getResources().getConfiguration().locale.getLanguage());
        assertTrue(reopened.mUlkeMevcut.getText().toString().endsWith("(TR)"));
    }

    @Test
    public void wipeAsksFirstThenClearsEverything() {
        newGame();
        Activity_ayarlar settings = settings();
        tap(settings.mRESET);
        // The second dialog button cancels, so the continue flag stays "DEVAM". The first button
        // empties every preference and opens the main menu.
        tap(dialog(), R.id.xml_ccxccKAPAT2);
        assertEquals("DEVAM", get("oyun_devam_durum"));
        tap(settings.mRESET);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(Activity_genel_menu.class, opened());
    }

    @Test
    public void guideLoadsItsPageWhenOnline() {
        tap(menu(), R.id.genel_menuREHBER);
        Activity_rehber guide = follow();
        assertEquals("https://guide-pages.example/rehber_online/eng.html", shadowOf(guide.webView).getLastLoadedUrl());
    }

    @Test
    public void guideSendsThePlayerBackWhenOffline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected network sends the guide down its offline branch: the WebView loads
        // nothing, and the system popup's button returns to the main menu.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tap(menu(), R.id.genel_menuREHBER);
        Activity_rehber guide = follow();
        assertNull(shadowOf(guide.webView).getLastLoadedUrl());
        tap(dialog(), R.id.xml_popupSISTEMbtn);
        assertEquals(Activity_genel_menu.class, opened());
    }
}
