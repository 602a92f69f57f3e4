/*
 * Checks that the back control on each economy, security and state screen leads to the game
 * screen. Each test starts from a new game and reaches every screen the way that screen's own
 * tests reach it: through the game screen's menus, by a direct intent, or through StateGame.open.
 * It then hands the screen to assertBack, which taps the given back button and compares the
 * activity that opened with Activity_oyun_ekran.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Back on the screens of the economy, security and state areas returns to the game screen; each
 * screen is reached as its own tests reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Before
    public void startGame() {
        // A new game is started before each test, so taps made in one test do not carry into the
        // next.
        newGame(true);
    }

    @Test
    public void economyScreens() {
        // Each row pairs an economy menu entry (index 0) with the back button of the screen that
        // entry opens (index 1). The loop below opens the screen with the first value and goes
        // back with the second.
        int[][] screens = {{R.id.xml_yenisayfa_ekonomi1, R.id.xml_vergiler_btnGERI}, {R.id.xml_yenisayfa_ekonomi2, R.id.yerli5861_btn_geri},
                {R.id.xml_yenisayfa_ekonomi3, R.id.xml_activity_kredilerGERI}, {R.id.xml_yenisayfa_ekonomi4, R.id.xml_fabrika_btn_geri},
                {R.id.xml_yenisayfa_ekonomi5, R.id.xml_ticaretyap_geri}, {R.id.xml_yenisayfa_ekonomi6, R.id.xml_maden_btngeri},
                {R.id.xml_yenisayfa_ekonomi7, R.id.xml_adamlarr_form_geri}, {R.id.xml_yenisayfa_ekonomi8, R.id.xml_turizm432_btngeri},
                {R.id.xml_yenisayfa_ekonomi9, R.id.xml_kamukk_geri}};
        for (int[] screen : screens) assertBack(EconomyGame.menu(screen[0]), screen[1]);
        // These four screens are started directly by intent rather than from the economy menu.
        assertBack(byIntent(Activity_sanayi_uygula1.class), R.id.xml_sanayi_pah_btn_geri);
        assertBack(byIntent(Activity_piyasa.class), R.id.xml_piyasa64217_btngeri);
        assertBack(byIntent(Activity_ortak1.class), R.id.xml_ortak8831_btn_geri);
        assertBack(byIntent(Activity_borsa.class), R.id.xml_borsa563_btn_geri);
    }

    @Test
    public void securityScreens() {
        int[][] screens = {{R.id.xml_yenisayfa_guvenlik1, R.id.xml_u761_guvenlik_btngeri}, {R.id.xml_yenisayfa_guvenlik2, R.id.xml_siber6355_btn_geri},
                {R.id.xml_yenisayfa_guvenlik3, R.id.xml_korumalar_btngeri}, {R.id.xml_yenisayfa_guvenlik4, R.id.xml_activityggizli_geri}};
        for (int[] screen : screens) assertBack(SecurityGame.fromMenu(screen[0]), screen[1]);
        put("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0"); // the intelligence technology opens the agents centre
        // The agents centre is reached from a button on the game screen itself, not from the
        // security menu, so it falls outside the loop.
        assertBack(fromGame(R.id.xml_oyunekranAJANMERKEZ), R.id.casus95612_btn_geri);
    }

    @Test
    public void stateScreens() {
        assertBack(open(Activity_meclis_sayfa.class), R.id.xml_mecclisss_btngeri);
        assertBack(open(Activity_ordu_genel.class), R.id.xml_orduactivity43331_b0);
        assertBack(open(Activity_seferberlik.class), R.id.xml_seferr7954_btngeri);
        assertBack(open(Activity_bilim.class), R.id.xml_scient_btnBACK);
        assertBack(open(Activity_tekno_sayfa.class), R.id.teknik7531_btn_geri);
        assertBack(open(Activity_tesisler.class), R.id.xml_tesis_btngeri);
        assertBack(open(Activity_ekle.class), R.id.asker6125873522_btn_geri);
        assertBack(open(Activity_bm.class), R.id.sayfa_un_4217554_btn_geri);
        assertBack(open(Activity_spor.class), R.id.xml_spor_abc_btngeri);
        assertBack(open(Activity_gocmen.class), R.id.xml_gocmenform_btngeri);
        assertBack(open(Activity_kampanya.class), R.id.xml_kamp9524_btn_geri);
        assertBack(open(Activity_medya.class), R.id.med655_btn_geri);
    }

    /**
     * The screen's class name is the assertion message, so a failure names the screen whose back
     * button led somewhere else.
     */
    private static void assertBack(Activity screen, int back) {
        tap(screen, back);
        assertEquals(screen.getClass().getName(), Activity_oyun_ekran.class, opened());
    }
}
