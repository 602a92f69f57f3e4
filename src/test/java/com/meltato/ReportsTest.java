/*
 * Robolectric tests for the report screens opened from the game screen: statistics, rankings,
 * missions, world map and game over. Each test starts a fresh game, edits saved country fields or
 * mission strings through the GameStart helpers, and opens a screen by its game-screen button. It
 * then checks shown text, saved values and where navigation leads.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Statistics, rankings, missions, world map and game over, in a new game as USA (the first free country). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void startAsUsa() {
        // Runs before every test, so each one starts from the same new-game save and only the
        // fields it sets differ.
        newGame();
    }

    @Test
    public void statisticsAddUpTheSave() {
        setField(RUSSIA, 10, "FETIH");
        Activity_istatistik stats = fromGame(R.id.xml_oyunekranRAPORLAR);
        String shown = text(stats.statsText);
        // daily 59,939 + public institutions 10 x 100 + RUSSIA's daily 10,846
        assertTrue(shown, shown.contains("Conquests : 10,846 $") && shown.contains("Total: 71,785 $"));
        assertTrue(shown, shown.contains("Navy Seal > 71,530"));
        tap(stats.conquestsButton);
        // Only RUSSIA was set to FETIH, so the conquests dialog lists exactly that one country
        // with its daily 10,846 $.
        assertEquals("● RUSSIA | 10,846 $ | 50 people", dialogText(R.id.xml_casusnraporbilgi2));
        tap(stats.backButton);
        assertEquals(Activity_oyun_ekran.class, opened());
    }

    @Test
    public void rankingsOrderThePlayerAndTheWatchedCountries() {
        setField(CHINA, 18, "3");
        Activity_puan_durumu ranks = fromGame(R.id.xml_oyunekranPUANLAR);
        String money = text(ranks.resultView);
        // Only the tail of the list is checked, so the test fixes the order and values of USA and
        // CHINA and not any lines before them.
        assertTrue(money, money.endsWith("1) USA ➡ 194,853,940\n2) CHINA ➡ 122,377,004"));
        tap(ranks.populationButton);
        String people = text(ranks.resultView);
        assertTrue(people, people.endsWith("1) CHINA ➡ 1,439,323,776\n2) USA ➡ 331,002,651"));
    }

    @Test
    public void missionRewardIsPaidOncePerTier() {
        // After the claim, only the second of the six #-separated fields turns from 0 to 1, and
        // the player gets 2 x 11,000,000.
        put("gorev_zep_asker", "0#0#0#0#0#60000");
        Activity_gorev missions = fromGame(R.id.xml_oyunekranGOREVLER);
        assertFalse(missions.b3.isShown());
        tap(missions.b2);
        assertEquals(USA_MONEY + 2 * 11000000, money());
        assertEquals("0#1#0#0#0#60000", get("gorev_zep_asker"));
        // The tier's button is disabled once paid, so a second tap cannot pay twice; b1 stays
        // enabled.
        assertFalse(missions.b2.isEnabled());
        assertTrue(missions.b1.isEnabled());
    }

    @Test
    public void aClaimedRewardKeepsItsTaskOnScreen() {
        put("gorev_zep_tekno", "0#0#0#0#0#25");
        Activity_gorev missions = fromGame(R.id.xml_oyunekranGOREVLER);
        // idle() lets the spinner's selection take effect before the tap.
        missions.sGorev.setSelection(1);
        idle();
        tap(missions.b2);
        assertEquals("0#1#0#0#0#25", get("gorev_zep_tekno"));
        // The spinner stays on the technology task after the claim rather than jumping back to the
        // first one.
        assertEquals(1, missions.sGorev.getSelectedItemPosition());
        assertFalse(missions.b2.isEnabled());
    }

    @Test
    public void securityTiersRiseInOrder() {
        put("gorev_zep_guvenlik", "0#0#0#0#0#10000");
        Activity_gorev missions = fromGame(R.id.xml_oyunekranGOREVLER);
        missions.sGorev.setSelection(3);
        idle();
        // With a security value of 10000, the third tier is claimable and no fourth tier button is
        // shown.
        assertTrue(missions.b3.isEnabled());
        assertFalse(missions.b4.isShown());
    }

    @Test
    public void worldMapPutsTheColoursIntoThePage() {
        setField(RUSSIA, 10, "FETIH");
        setField(CHINA, 17, "DURUM3");
        Activity_oyun_harita map = fromGame(R.id.xml_oyunekranWORLD);
        // The HTML handed to the WebView is read back from the shadow after the colour placeholder
        // is filled in.
        String page = shadowOf(map.mapView).getLastLoadDataWithBaseURL().data;
        assertFalse(page.contains("GWS_RENKLER_GWS"));
        assertTrue(page, page.contains("'USA': {fillKey: 'FETIH'}, 'RUS': {fillKey: 'FETIH'}, 'CHN': {fillKey: 'DURUM3'}, 'GBR': {fillKey: 'DURUM1'}"));
        // USA and RUS both show FETIH but the count is 1, so the player's own country is not
        // counted.
        assertEquals("Conquered countries : 1", text(map.statLabel4));
        assertEquals("Countries at war : 1", text(map.statLabel3));
    }

    @Test
    public void gameOverShowsWhyEndsTheSaveAndGoesToTheMenu() {
        // as the day's money check sends it (Activity_oyun_ekran.checkGameOver)
        Intent intent = new Intent(game, Activity_oyun_son.class).putExtra("son_durum1", "oyun_son_para").putExtra("son_durum2", "YOK");
        Activity_oyun_son end = Robolectric.buildActivity(Activity_oyun_son.class, intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        assertEquals(end.getString(R.string.oyunp1) + "\n" + end.getString(R.string.metin_kaybettiniz), text(end.resultText));
        // Building the end screen alone resets the save before any button is tapped.
        assertEquals("RESET", get("oyun_devam_durum"));
        tap(end.continueButton);
        Activity_genel_menu menu = follow();
        // After the reset, the menu's continue button is disabled.
        assertFalse(menu.continueButton.isEnabled());
    }
}
