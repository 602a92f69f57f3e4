/*
 * Taps through the game screen's buttons and the dialogs they open in a fresh game. It checks
 * which activity starts, which dialog shows, and what reaches the save. The open helper taps a
 * game-screen button, then entries in each dialog that follows, and returns the started activity's
 * class or null; most checks build on it. The other checks use the gift-code dialog through
 * redeem, the countries popup, the news list filled through reflection, and the video reward after
 * a day ends.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import common.util.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The game screen's menus and dialogs, in the LITE edition. The menu
 * entries and buttons that open a screen are tried by that screen's tests (EconomyTest, the security
 * tests, StateGame's, SpiesTest, ReportsTest, CountryGame's popup); here the full-version ones and
 * the gates.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {

    @Before
    public void startGame() {
        // Each test gets its own new game, so the gift codes and UN states used below start from
        // scratch.
        newGame();
    }

    @Test
    public void fullVersionEntriesShowTheOffer() {
        // Short names for the three menus' buttons. Rows with a single id are game-screen buttons
        // tapped on their own.
        int economy = R.id.xml_oyunekranEKONOMI, security = R.id.xml_oyunekranGUVENLIK, state = R.id.xml_oyunekranHUKUMET;
        int[][] entries = {{economy, R.id.xml_yenisayfa_ekonomi_p422}, {economy, R.id.xml_yenisayfa_ekonomi_s713},
                {economy, R.id.xml_yenisayfa_ekonomi_ortak}, {economy, R.id.xml_yenisayfa_ekonomi_kara},
                {security, R.id.xml_yenisayfa_guvenlik_ub11}, {security, R.id.xml_yenisayfa_guvenlik_ub22},
                {state, R.id.cus_devlet53661_btn_olimpiyat}, {state, R.id.cus_devlet53661_btn_multeci},
                {state, R.id.cus_devlet53661_btn_yardim}, {state, R.id.cus_devlet53661_btn_medya},
                {R.id.xml_oyunekranDEVLET1}, {R.id.xml_oyunekranDEVLET2}, {R.id.xml_oyunekranVERSIYONPRE}};
        for (int[] entry : entries) {
            // No activity starts for any of these entries; the offer dialog's title shows which
            // dialog appeared instead.
            assertNull(open(entry));
            assertEquals(game.getString(R.string.infodialog_full_title), dialogText(R.id.infodialog_title));
        }
    }

    @Test
    public void unitsAndAgentsRefused() {
        // Without the intelligence technology the agents centre says so and stays shut.
        assertNull(open(R.id.xml_oyunekranAJANMERKEZ));
        // The refusal is a toast containing that string, and no activity starts.
        assertTrue(toast().contains(game.getString(R.string.teknik_az_casus1)));
        // A UN decision in force blocks units (field 2 = 2) or agents (field 2 = 3).
        put("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        // The technology entry is seeded first so the agents centre's technology check passes and
        // only the UN state decides.
        put("bm_durum", "DEVAM#0#2#0#0#0#0#0");
        assertUnBlock(open(R.id.xml_oyunekranBIRIMAL));
        // With field 2 at 2, the agents centre still opens, so the block covers units only; with 3
        // the roles swap.
        assertEquals(Activity_casus_ekle.class, open(R.id.xml_oyunekranAJANMERKEZ));
        put("bm_durum", "DEVAM#0#3#0#0#0#0#0");
        assertUnBlock(open(R.id.xml_oyunekranAJANMERKEZ));
        assertEquals(Activity_ekle.class, open(R.id.xml_oyunekranBIRIMAL));
    }

    @Test
    public void pauseMenu() {
        // Back on the game screen opens the pause dialog, and its first button closes it.
        game.onBackPressed();
        Dialog pause = dialog();
        tap(pause, R.id.xml_menuduraklat_btn1);
        assertFalse(pause.isShowing());
        // Each call reopens the pause menu from the settings button before tapping the entry.
        assertEquals(Activity_ayarlar.class, open(R.id.xml_oyunekranAYARLAR, R.id.xml_menuduraklat_btn2));
        assertEquals(Activity_genel_menu.class, open(R.id.xml_oyunekranAYARLAR, R.id.xml_menuduraklat_btn3));
        assertEquals(Activity_market.class, open(R.id.xml_oyunekranAYARLAR, R.id.xml_menuduraklat_btn6));
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), R.id.xml_menuduraklat_btn5);
        // This button starts no game screen but a view intent with the "market" scheme, read with
        // next().
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), R.id.xml_menuduraklat_btn4);
        // The fourth button opens the gift-code dialog that redeem uses.
        assertNotNull(dialog().findViewById(R.id.xml_special_kod22));
    }

    @Test
    public void giftCodePaysOnce() {
        long money = money();
        redeem("2183667");
        // A valid code adds 55,000,000. The money header shows the new sum formatted, the code is
        // appended to the used-code record, and the dialog closes.
        assertEquals(money + 55000000L, money());
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text2)).contains(GameUtils.formatNumber(String.valueOf(money()))));
        assertEquals("0-2183667-", get("bedava_kod"));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void usedOrUnknownCodesRefused() {
        redeem("2183667");
        long money = money();
        // A code already used and an unknown code get the same toast. The dialog stays open, and
        // neither the money nor the record changes.
        for (String code : new String[]{"2183667", "1234567"}) {
            ShadowToast.reset();
            redeem(code);
            assertEquals(game.getString(R.string.kod_kullan4), toast());
            assertTrue(dialog().isShowing());
        }
        assertEquals(money, money());
        assertEquals("0-2183667-", get("bedava_kod"));
    }

    @Test
    public void countriesPopup() {
        tap(game, R.id.xml_oyunekranULKELER);
        Dialog popup = dialog();
        // The filter button limits the spinner to countries whose field 17 is "DURUM1" and field
        // 10 is "YAPAYZEKA", counted over ids 1 to 100.
        tap(popup, R.id.birim417522567_btn_sadece1);
        Spinner list = popup.findViewById(R.id.birim417522567_spin);
        int atPeace = 0;
        for (int i = 1; i <= 100; i++) if (field(i, 17).equals("DURUM1") && field(i, 10).equals("YAPAYZEKA")) atPeace++;
        assertTrue(atPeace > 0);
        assertEquals(atPeace, list.getCount());

        tap(popup, R.id.birim417522567_btn_bilgi);
        String summary = dialogText(R.id.infodialog_text);
        // The info summary reports the same count after the first color label.
        assertTrue(summary, summary.contains(game.getString(R.string.harita_color1) + " : " + atPeace));

        list.setSelection(1);
        // idle() lets the spinner's selection settle before go is tapped.
        idle();
        String second = list.getItemAtPosition(1).toString();
        tap(popup, R.id.birim417522567_btn_git);
        Intent go = next();
        assertEquals(Activity_ulkeler.class.getName(), go.getComponent().getClassName());
        // The go intent opens the countries screen with ulkeID, and the chosen row's text starts
        // with that country's field 0.
        assertTrue(second.startsWith(field(go.getIntExtra("ulkeID", 0), 0)));
    }

    @Test
    public void worldNews() throws Exception {
        // News is built during the day through addNewsEntry.
        Method news = Activity_oyun_ekran.class.getDeclaredMethod("addNewsEntry", int.class, String.class);
        news.setAccessible(true);
        news.invoke(game, R.drawable.resim_uygun, "first");
        news.invoke(game, R.drawable.resim_hata, "second");
        tap(game, R.id.xml_oyunekranHBR);
        ListView list = dialog().findViewById(R.id.xml_world_haber_liste);
        assertEquals(2, list.getCount());
        // Both entries are listed with the last one added first, read from the row map's "hp_ad"
        // key.
        assertEquals("second", ((Map<?, ?>) list.getItemAtPosition(0)).get("hp_ad"));
        tap(dialog(), R.id.xml_world_haber_sec2);
        // The second news button stores "1" in the newspaper entry.
        assertEquals("1", get("haberler_gazete"));
    }

    @Test
    public void permissionsAndCooldowns() {
        // Seeds the waits the permissions dialog reports: 5 days in one row and 12 days on the
        // loan row, while the mine row reads ready.
        put("sys_izin_kara", "5");
        put("oyuncu_kredi_toplam", "7000");
        put("oyuncu_kredi_gun", "12");
        tap(game, R.id.xml_oyunekranIZINLER);
        String day = game.getString(R.string.sadece_gun);
        assertEquals("5 " + day, dialogText(R.id.tb_cevap7));
        assertEquals(game.getString(R.string.maden_hazir), dialogText(R.id.tb_cevap6));
        assertTrue(dialogText(R.id.tb_cevap2), dialogText(R.id.tb_cevap2).endsWith("(12 " + day + ")"));
    }

    @Test
    public void videoPaysIntoTheMoney() throws InterruptedException {
        // The button shows at the end of a day once the ad has loaded.
        View video = game.findViewById(R.id.xml_oyunekranVIDEO);
        assertEquals(View.GONE, video.getVisibility());
        tap(game, R.id.xml_oyunekranGUNBITIR);
        // Ending the day disables its button until the day's work finishes, so the loop sleeps and
        // runs the looper until the button is enabled again.
        while (!game.findViewById(R.id.xml_oyunekranGUNBITIR).isEnabled()) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(View.VISIBLE, video.getVisibility());
        long money = money();
        tap(video);
        long paid = money() - money;
        // The reward is random between 65,000 and 300,000, and the button hides once it is used.
        assertTrue(String.valueOf(paid), paid >= 65000 && paid <= 300000);
        assertEquals(View.GONE, video.getVisibility());
    }

    /** Taps the game screen's button and the menu entries after it: the screen started, or null. */
    private static Class<?> open(int... taps) {
        tap(game, taps[0]);
        // Each later id is tapped in whichever dialog is current at that moment, so the ids must
        // follow the dialogs in the order they open.
        for (int i = 1; i < taps.length; i++) tap(dialog(), taps[i]);
        return opened();
    }

    private static void assertUnBlock(Class<?> opened) {
        // A UN block starts nothing and shows the info dialog titled with the upper-cased UN
        // string.
        assertNull(opened);
        assertEquals(game.getString(R.string.bm610881_ust).toUpperCase(), dialogText(R.id.infodialog_title));
    }

    private static void redeem(String code) {
        tap(game, R.id.xml_oyunekranAYARLAR);
        // Each call goes through the pause menu again before typing the code.
        tap(dialog(), R.id.xml_menuduraklat_btn4);
        ((EditText) dialog().findViewById(R.id.xml_special_kod22)).setText(code);
        // The use button waits 1.1 s after the last tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        tap(dialog(), R.id.xml_special_kod33);
    }
}
