package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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
 * The game screen's menus and dialogs (jobs.md §2.2, jobs 16-22), in the LITE edition. The economy
 * menu's entries are tried by EconomyTest and PremiumEconomyTest, the reports, rankings, missions and
 * map buttons by ReportsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {

    private Activity_oyun_ekran game;

    @Before
    public void startGame() {
        game = newGame().get();
    }

    @Test
    public void securityMenu() {
        assertEquals("ulkeguvenlik", entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik1));
        assertEquals("savunma", entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik2));
        assertEquals("korumalar", entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik3));
        assertEquals("gizli", entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik4));
        assertPremiumOffer(entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik_ub11));
        assertPremiumOffer(entry(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik_ub22));
    }

    @Test
    public void stateMenu() {
        assertEquals("meclis_sayfa", entry(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_meclis));
        assertEquals("ordu_genel", entry(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_ordu));
        assertEquals("seferberlik", entry(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_sefer));
        assertEquals("bilim", entry(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_bilim));
        assertEquals("tesisler", entry(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_tesis));
        for (int id : new int[]{R.id.cus_devlet53661_btn_olimpiyat, R.id.cus_devlet53661_btn_multeci, R.id.cus_devlet53661_btn_yardim,
                R.id.cus_devlet53661_btn_medya}) assertPremiumOffer(entry(R.id.xml_oyunekranHUKUMET, id));
    }

    @Test
    public void directButtons() {
        assertEquals("ekle", button(R.id.xml_oyunekranBIRIMAL));
        assertEquals("tekno_sayfa", button(R.id.xml_oyunekranARASTIRMA));
        assertPremiumOffer(button(R.id.xml_oyunekranDEVLET1));
        assertPremiumOffer(button(R.id.xml_oyunekranDEVLET2));
        assertPremiumOffer(button(R.id.xml_oyunekranVERSIYONPRE));
        put("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        assertEquals("casus_ekle", button(R.id.xml_oyunekranAJANMERKEZ));
    }

    @Test
    public void unitsAndAgentsRefused() {
        // Without the intelligence technology the agents centre says so and stays shut.
        assertNull(button(R.id.xml_oyunekranAJANMERKEZ));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains(game.getString(R.string.teknik_az_casus1)));
        // A UN decision in force blocks units (field 2 = 2) or agents (field 2 = 3).
        put("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        put("bm_durum", "DEVAM#0#2#0#0#0#0#0");
        assertUnBlock(button(R.id.xml_oyunekranBIRIMAL));
        assertEquals("casus_ekle", button(R.id.xml_oyunekranAJANMERKEZ));
        put("bm_durum", "DEVAM#0#3#0#0#0#0#0");
        assertUnBlock(button(R.id.xml_oyunekranAJANMERKEZ));
        assertEquals("ekle", button(R.id.xml_oyunekranBIRIMAL));
    }

    @Test
    public void pauseMenu() {
        game.onBackPressed();
        Dialog pause = dialog();
        tap(pause, R.id.xml_menuduraklat_btn1);
        assertFalse(pause.isShowing());
        assertEquals("ayarlar", pauseEntry(R.id.xml_menuduraklat_btn2));
        assertEquals("genel_menu", pauseEntry(R.id.xml_menuduraklat_btn3));
        assertEquals("market", pauseEntry(R.id.xml_menuduraklat_btn6));
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), R.id.xml_menuduraklat_btn5);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), R.id.xml_menuduraklat_btn4);
        assertNotNull(dialog().findViewById(R.id.xml_special_kod22));
    }

    @Test
    public void giftCodePaysOnce() {
        long money = money();
        redeem("2183667");
        assertEquals(money + 55000000L, money());
        assertTrue(((TextView) game.findViewById(R.id.xml_oyunekran_text2)).getText().toString()
                .contains(GameUtils.formatNumber(String.valueOf(money()))));
        assertEquals("0-2183667-", prefs().getString("bedava_kod", ""));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void usedOrUnknownCodesRefused() {
        redeem("2183667");
        long money = money();
        for (String code : new String[]{"2183667", "1234567"}) {
            ShadowToast.reset();
            redeem(code);
            assertEquals(game.getString(R.string.kod_kullan4), toast());
            assertTrue(dialog().isShowing());
        }
        assertEquals(money, money());
        assertEquals("0-2183667-", prefs().getString("bedava_kod", ""));
    }

    @Test
    public void countriesPopup() {
        tap(game, R.id.xml_oyunekranULKELER);
        Dialog popup = dialog();
        tap(popup, R.id.birim417522567_btn_sadece1);
        Spinner list = popup.findViewById(R.id.birim417522567_spin);
        int atPeace = 0;
        for (int i = 1; i <= 100; i++) {
            String record = prefs().getString("oyunULKE" + i, "");
            if (field(record, 17).equals("DURUM1") && field(record, 10).equals("YAPAYZEKA")) atPeace++;
        }
        assertTrue(atPeace > 0);
        assertEquals(atPeace, list.getCount());

        tap(popup, R.id.birim417522567_btn_bilgi);
        String summary = ((TextView) dialog().findViewById(R.id.infodialog_text)).getText().toString();
        assertTrue(summary, summary.contains(game.getString(R.string.harita_color1) + " : " + atPeace));

        list.setSelection(1);
        idle();
        String second = list.getItemAtPosition(1).toString();
        tap(popup, R.id.birim417522567_btn_git);
        Intent go = next();
        assertEquals(Activity_ulkeler.class.getName(), go.getComponent().getClassName());
        assertTrue(second.startsWith(field(prefs().getString("oyunULKE" + go.getIntExtra("ulkeID", 0), ""), 0)));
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
        assertEquals("second", ((Map<?, ?>) list.getItemAtPosition(0)).get("hp_ad"));
        tap(dialog(), R.id.xml_world_haber_sec2);
        assertEquals("1", prefs().getString("haberler_gazete", ""));
    }

    @Test
    public void permissionsAndCooldowns() {
        put("sys_izin_kara", "5");
        put("oyuncu_kredi_toplam", "7000");
        put("oyuncu_kredi_gun", "12");
        tap(game, R.id.xml_oyunekranIZINLER);
        String day = game.getString(R.string.sadece_gun);
        assertEquals("5 " + day, text(R.id.tb_cevap7));
        assertEquals(game.getString(R.string.maden_hazir), text(R.id.tb_cevap6));
        assertTrue(text(R.id.tb_cevap2), text(R.id.tb_cevap2).endsWith("(12 " + day + ")"));
    }

    @Test
    public void videoPaysIntoTheMoney() throws InterruptedException {
        // The button shows at the end of a day once the ad has loaded.
        View video = game.findViewById(R.id.xml_oyunekranVIDEO);
        assertEquals(View.GONE, video.getVisibility());
        tap(game, R.id.xml_oyunekranGUNBITIR);
        while (!game.findViewById(R.id.xml_oyunekranGUNBITIR).isEnabled()) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(View.VISIBLE, video.getVisibility());
        long money = money();
        tap(video);
        long paid = money() - money;
        assertTrue(String.valueOf(paid), paid >= 65000 && paid <= 300000);
        assertEquals(View.GONE, video.getVisibility());
    }

    private String entry(int menu, int id) {
        tap(game, menu);
        tap(dialog(), id);
        return opened();
    }

    private String button(int id) {
        tap(game, id);
        return opened();
    }

    private String pauseEntry(int id) {
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), id);
        return opened();
    }

    /** The screen started, without its "Activity_" prefix, or null. */
    private static String opened() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName().replace("com.meltato.Activity_", "");
    }

    private void assertPremiumOffer(String opened) {
        assertNull(opened);
        assertEquals(game.getString(R.string.infodialog_full_title), title());
    }

    private void assertUnBlock(String opened) {
        assertNull(opened);
        assertEquals(game.getString(R.string.bm610881_ust).toUpperCase(), title());
    }

    private void redeem(String code) {
        tap(game, R.id.xml_oyunekranAYARLAR);
        tap(dialog(), R.id.xml_menuduraklat_btn4);
        ((EditText) dialog().findViewById(R.id.xml_special_kod22)).setText(code);
        // The use button waits 1.1 s after the last tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        tap(dialog(), R.id.xml_special_kod33);
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private static String title() {
        return ((TextView) dialog().findViewById(R.id.infodialog_title)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    private static String field(String record, int i) {
        return GameUtils.getField(record, i);
    }

    private static long money() {
        return Long.parseLong(prefs().getString("oyuncu_toplam_para", ""));
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }
}
