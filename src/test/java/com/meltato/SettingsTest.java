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
        tap(menu().get(), R.id.genel_menuAYARLAR);
        return GameStart.<Activity_ayarlar>follow().get();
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
        tap(settings.mSES3);
        assertEquals(ArkaplanSesler.class.getName(), stoppedService().getComponent().getClassName());
        assertEquals("333", startedService().getStringExtra("oynatSOUND"));
        assertEquals("333", prefs().getString("oyun_arkaplan_ses", ""));
        tap(settings.mSES4);
        assertEquals(ArkaplanSesler.class.getName(), stoppedService().getComponent().getClassName());
        assertNull(startedService());
        assertEquals("444", prefs().getString("oyun_arkaplan_ses", ""));
    }

    @Test
    public void languageChoiceReopensTheScreenInIt() {
        tap(settings().mDIL2);
        assertEquals("tr", prefs().getString("oyun_ayar_dil", ""));
        Activity_ayarlar reopened = GameStart.<Activity_ayarlar>follow().get();
        assertEquals("tr", reopened.getResources().getConfiguration().locale.getLanguage());
        assertTrue(reopened.mUlkeMevcut.getText().toString().endsWith("(TR)"));
    }

    @Test
    public void wipeAsksFirstThenClearsEverything() {
        newGame();
        Activity_ayarlar settings = settings();
        tap(settings.mRESET);
        tap(dialog(), R.id.xml_ccxccKAPAT2);
        assertEquals("DEVAM", prefs().getString("oyun_devam_durum", ""));
        tap(settings.mRESET);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(Activity_genel_menu.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void guideLoadsItsPageWhenOnline() {
        tap(menu().get(), R.id.genel_menuREHBER);
        Activity_rehber guide = GameStart.<Activity_rehber>follow().get();
        assertEquals("https://guide-pages.example/rehber_online/eng.html", shadowOf(guide.webView).getLastLoadedUrl());
    }

    @Test
    public void guideSendsThePlayerBackWhenOffline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tap(menu().get(), R.id.genel_menuREHBER);
        Activity_rehber guide = GameStart.<Activity_rehber>follow().get();
        assertNull(shadowOf(guide.webView).getLastLoadedUrl());
        tap(dialog(), R.id.xml_popupSISTEMbtn);
        assertEquals(Activity_genel_menu.class.getName(), next().getComponent().getClassName());
    }
}
