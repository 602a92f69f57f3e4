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
import android.view.View;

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

/** The management screen, started by intent (nothing in the game opens it) on its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class ManagementScreenTest {

    private SharedPreferences prefs;
    private Activity_yonetim office;

    @Before
    public void seed() {
        Activity_yonetim.sonTiklamaZamani = 0L;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dat3518210722", Context.MODE_PRIVATE);
        prefs.edit().putString("oyuncu_toplam_para", "2000000000").putString("yonetim_seviye", "52")
                .putString("yonetim_bonus", "0#0#0#5#0#0#0#0").commit();
    }

    private void start() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.meltato.Activity_yonetim");
        office = Robolectric.buildActivity(Activity_yonetim.class, intent).setup().get();
    }

    private Dialog tap(int id, Dialog in) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        (in == null ? office.findViewById(id) : in.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void pick(int option) {
        office.spin.setSelection(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsTheUpgradeOfTheChosenOptionBelowLevelFive() {
        start();
        pick(3);
        assertFalse(office.btn_onay.isEnabled());
        pick(1);
        assertTrue(office.btn_onay.isEnabled());
        tap(R.id.yone47351864_btn_onay, null);

        String[] status = prefs.getString("yonetim_durum", "").split("#");
        assertEquals("0 1 1 17 33", String.join(" ", status[0], status[1], status[2], status[3], status[4]));
        assertEquals(View.VISIBLE, office.pg_cubuk.getVisibility());
        assertEquals(View.GONE, office.btn_onay.getVisibility());

        office.onBackPressed();
        assertEquals("com.meltato.Activity_oyun_ekran",
                shadowOf(office).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buysLevelsThatSucceedByChance() {
        prefs.edit().putString("yonetim_seviye", "0").commit();
        start();
        int tries = 20;
        for (int i = 0; i < tries; i++) {
            Dialog bank = tap(R.id.yone47351864_btn_un2, null);
            tap(R.id.custom_kuru_banka45189_btn1, bank);
            assertFalse(bank.isShowing());
        }
        int level = Integer.parseInt(prefs.getString("yonetim_seviye", ""));
        assertEquals(String.valueOf(2000000000L - tries * 20000000L), prefs.getString("oyuncu_toplam_para", ""));
        assertTrue(level > 0 && level % 4 == 0);
        assertTrue(ShadowToast.showedToast(office.getString(R.string.yonetim371642_pen_h1) + "\n( +4 )"));
        assertTrue(ShadowToast.showedToast(office.getString(R.string.yonetim371642_pen_h2)));

    }

    @Test
    public void refusesWithoutMoneyOrLevel() {
        prefs.edit().putString("oyuncu_toplam_para", "20000000").commit();
        start();
        Dialog bank = tap(R.id.yone47351864_btn_un2, null);
        tap(R.id.custom_kuru_banka45189_btn1, bank);
        assertTrue(bank.isShowing());
        assertEquals(office.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("52", prefs.getString("yonetim_seviye", ""));

        prefs.edit().putString("yonetim_seviye", "50").commit();
        office.refreshStatus();
        assertEquals(View.GONE, office.btn_onay.getVisibility());
        assertTrue(office.text_detay.getText().toString().startsWith(office.getString(R.string.yonetim371642_hata1)));
    }
}
