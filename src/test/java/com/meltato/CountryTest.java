/*
 * Tests the country screen of a new USA game, opened through CountryGame.open with a country's
 * number. Each test taps one action and works its dialog. It then checks the country's record
 * (oyunULKE n, read and written by field index), the total and the wait counters (sys_izin_*) that
 * disable an action after use. Actions whose outcome depends on a roll are repeated with until.
 * Each try first resets the matching wait counter, and the checks read what the successful try
 * left.
 */
package com.meltato;

import static com.meltato.CountryGame.open;
import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import common.util.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The country screen's jobs on a new game as USA. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    /**
     * Kept in a field because the until lambdas cannot assign a local variable. This lets a test
     * check the last screen a retry opened.
     */
    private Activity_ulkeler screen;

    @Before
    public void startGame() {
        newGame();
    }

    /** England's peace dialog, tried until it offers the ceasefire. */
    private static void ceasefire() {
        // Each try clears the friendship wait; otherwise the first try's wait would disable the
        // button on the next opening.
        until(() -> dialog() != null && dialog().findViewById(R.id.xml_customATESKES1) != null, () -> {
            put("sys_izin_dostluk", "0");
            tap(open(ENGLAND).xml_ulkebilgilerD1);
        });
    }

    @Test
    public void screenShowsTheCountryAndPagesToItsNeighbours() {
        screen = open(CHINA);
        // China shows the rank "100 / 2". Its neighbours in paging order are Russia to the left
        // and England to the right.
        assertEquals("100 / 2", screen.xml_ulkebilgilerSIRALAMA.getText().toString());
        String top = screen.xml_ulkebilgilerUSTBILGI.getText().toString();
        assertTrue(top, top.startsWith("CHINA") && top.contains(screen.getString(R.string.hareket_ad1)));
        assertEquals(View.GONE, screen.xml_ulkebilgiler_topla1.getVisibility());

        tap(screen.xml_ulkebilgilerYON_RIGHT);
        Intent right = next();
        assertEquals(Activity_ulkeler.class.getName(), right.getComponent().getClassName());
        assertEquals(ENGLAND, right.getIntExtra("ulkeID", 0));
        tap(screen.xml_ulkebilgilerYON_LEFT);
        assertEquals(RUSSIA, next().getIntExtra("ulkeID", 0));
    }

    @Test
    public void peaceBuysACeasefireAndWaitsADay() {
        // Field 17 starts at DURUM2, and the ceasefire is expected to set it to DURUM1.
        setField(ENGLAND, 17, "DURUM2");
        ceasefire();
        assertTrue(dialog().findViewById(R.id.xml_customATESKES1).isEnabled());
        tap(dialog(), R.id.xml_customATESKES1);
        assertEquals("DURUM1", field(ENGLAND, 17));
        assertTrue(money() < USA_MONEY);

        // The request starts the friendship wait: the button stays off until it runs out.
        assertFalse(open(ENGLAND).xml_ulkebilgilerD1.isEnabled());
    }

    @Test
    public void ceasefireIsRefusedWithoutTheMoney() {
        // With a total of 1,000, the ceasefire button is off and shows the insufficient-balance
        // text instead.
        setField(ENGLAND, 17, "DURUM3");
        put("oyuncu_toplam_para", "1000");
        ceasefire();
        assertFalse(dialog().findViewById(R.id.xml_customATESKES1).isEnabled());
        assertEquals(string(R.string.yetersiz_bakiye), dialogText(R.id.xml_customATESKES1));
    }

    @Test
    public void diplomacyRaisesTheTradeLevel() {
        tap(open(RUSSIA).xml_ulkebilgilerD2);
        tap(dialog(), R.id.xml_custom_tic_yukselt1);
        // The trade level in field 19 goes to 2 for 10,000,000.
        assertEquals("2", field(RUSSIA, 19));
        assertEquals(USA_MONEY - 10000000L, money());
    }

    @Test
    public void agentIsRecruitedThenTheReportsOpen() {
        // The first four intelligence fields are set to 1 and the player gets 40 agents. Before
        // any agent is placed, each report answers with the ajan_yok toast.
        put("teknik_seviye2", "1#1#1#1#0#0#0#0#0#0");
        put("oyuncu_ajanlar", "40");
        screen = open(CHINA);
        for (int report : new int[]{R.id.xml_ulkebilgilerAJAN2, R.id.xml_ulkebilgilerAJAN3, R.id.xml_ulkebilgilerAJAN4}) {
            tap(screen.findViewById(report));
            assertEquals(screen.getString(R.string.ajan_yok), toast());
        }

        // Recruiting depends on chance, so the button is tapped until field 18 of China reads 1.
        // The agent count must then have fallen below 40.
        until(() -> field(CHINA, 18).equals("1"), () -> tap(screen.xml_ulkebilgilerAJAN1));
        assertTrue(Integer.parseInt(get("oyuncu_ajanlar")) < 40);

        tap(screen.xml_ulkebilgilerAJAN2);
        assertTrue(dialogText(R.id.xml_casusnraporbilgi2).contains(GameUtils.formatNumber("122377004")));
        tap(screen.xml_ulkebilgilerAJAN3);
        assertTrue(dialogText(R.id.xml_casusnraporbilgi2).contains("Special Forces"));
        tap(screen.xml_ulkebilgilerAJAN4);
        assertTrue(dialogText(R.id.xml_casusnraporbilgi2).contains(GameUtils.formatNumber("1439323776")));
    }

    @Test
    public void missileStrikeSpendsTheMissilesAndWaits() {
        // 40 missiles are placed in field 1 of oyuncu_fuzeler, the type chosen by spinner position
        // 1. A try counts only once Russia's record string changes, and the ballistic wait is
        // cleared before each try.
        put("oyuncu_fuzeler", "0#40#0#0");
        String before = get("oyunULKE" + RUSSIA);
        until(() -> !get("oyunULKE" + RUSSIA).equals(before), () -> {
            put("sys_izin_balistik", "0");
            screen = open(RUSSIA);
            tap(screen.xml_ulkebilgilerA2);
            dialog().<Spinner>findViewById(R.id.xml_pop2_balistik_spin).setSelection(1);
            idle();
            dialog().<SeekBar>findViewById(R.id.xml_pop2_balistik_skbar).setProgress(1);
            tap(dialog(), R.id.xml_pop2_balistik_btn);
        });
        // The strike must have lowered field 2 below its start of 15,784,172, spent missiles, and
        // set a ballistic wait of at least 12.
        assertTrue(Long.parseLong(field(RUSSIA, 2)) < 15784172L);
        assertTrue(Integer.parseInt(field("oyuncu_fuzeler", 1)) < 40);
        assertTrue(Integer.parseInt(get("sys_izin_balistik")) >= 12);
        assertFalse(screen.xml_ulkebilgilerA2.isEnabled());
    }

    @Test
    public void missileStrikeNeedsMissiles() {
        tap(open(RUSSIA).xml_ulkebilgilerA2);
        assertFalse(dialog().findViewById(R.id.xml_pop2_balistik_btn).isEnabled());
    }

    @Test
    public void cyberAttackPaysAndWaits() {
        // A successful cyber attack pays, so the loop runs until the total is above the USA
        // starting money.
        until(() -> money() > USA_MONEY, () -> {
            put("sys_izin_siber", "0");
            screen = open(RUSSIA);
            tap(screen.xml_ulkebilgilerA1);
            tap(dialog(), R.id.xml_cus_harekatsiber_make);
        });
        assertTrue(Integer.parseInt(field(RUSSIA, 14)) < 100);
        assertTrue(Integer.parseInt(get("sys_izin_siber")) >= 7);
        assertFalse(screen.xml_ulkebilgilerA1.isEnabled());
    }

    @Test
    public void rebellionIsPaidRunsAndConquers() {
        // Field 1 of gizli_arg2 holds 20. A seek bar progress of 8 uses 8 of them and costs
        // 75,000,000, which a total of exactly 75,000,000 does not cover.
        put("gizli_arg1", "1#40#0#0#0");
        put("gizli_arg2", "0#20");
        put("oyuncu_toplam_para", "75000000");
        tap(open(JAPAN).xml_ulkebilgilerD3);
        dialog().<SeekBar>findViewById(R.id.xml_isyan_ulkeler_seek).setProgress(8);
        tap(dialog(), R.id.xml_isyan_ulkeler_b1);
        assertEquals(string(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0", get("gizli_gorev_isyan"));

        put("oyuncu_toplam_para", String.valueOf(USA_MONEY));
        tap(open(JAPAN).xml_ulkebilgilerD3);
        dialog().<SeekBar>findViewById(R.id.xml_isyan_ulkeler_seek).setProgress(8);
        tap(dialog(), R.id.xml_isyan_ulkeler_b1);
        assertEquals(USA_MONEY - 75000000L, money());
        // The mission string holds Japan's number, progress 0, 9007 and the chosen 8. 20 − 8
        // leaves 12 in gizli_arg2.
        assertEquals(JAPAN + "#0#9007#8", get("gizli_gorev_isyan"));
        assertEquals("0#12", get("gizli_arg2"));

        // While the mission runs no other starts; at 100% it can be completed.
        tap(open(JAPAN).xml_ulkebilgilerD3);
        assertFalse(dialog().findViewById(R.id.xml_isyan_ulkeler_b1).isEnabled());
        // Setting the progress to 100 enables completion through b2, which marks field 10 of
        // Japan's record as FETIH.
        put("gizli_gorev_isyan", JAPAN + "#100#9007#8");
        tap(open(JAPAN).xml_ulkebilgilerD3);
        tap(dialog(), R.id.xml_isyan_ulkeler_b2);
        assertEquals("FETIH", field(JAPAN, 10));
    }

    @Test
    public void assassinationNeedsTheSecretServiceAndWaits() {
        tap(open(RUSSIA).xml_ulkebilgilerD4);
        assertFalse(dialog().findViewById(R.id.xml_custom765suikast_onay).isEnabled());

        // Without these keys the confirm button is off. With them the assassination uses one of
        // the 3 in gizli_arg2 and sets a wait of at least 8.
        put("gizli_arg1", "1#40#0#0#0");
        put("gizli_arg2", "0#3");
        screen = open(RUSSIA);
        tap(screen.xml_ulkebilgilerD4);
        tap(dialog(), R.id.xml_custom765suikast_onay);
        assertEquals("0#2", get("gizli_arg2"));
        assertTrue(Integer.parseInt(get("sys_izin_suikast")) >= 8);
        assertFalse(screen.xml_ulkebilgilerD4.isEnabled());
    }

    @Test
    public void consulateBuildingIsBoughtWithEnoughMoney() {
        // 10,846 × 3,843 = 41,681,178. A total of exactly that is refused, while from the USA
        // start exactly that amount is charged and part 1 of field 30 becomes 1.
        long cost = 10846L * 3843L;
        put("oyuncu_toplam_para", String.valueOf(cost));
        tap(open(RUSSIA).xml_ulkebilgiler_buz_bina);
        tap(dialog(), R.id.kon587114_btn_bina);
        assertEquals(string(R.string.yetersiz_bakiye), toast());

        put("oyuncu_toplam_para", String.valueOf(USA_MONEY));
        tap(open(RUSSIA).xml_ulkebilgiler_buz_bina);
        tap(dialog(), R.id.kon587114_btn_bina);
        assertEquals("1", GameUtils.getPart(field(RUSSIA, 30), 1));
        assertEquals(USA_MONEY - cost, money());
    }

    @Test
    public void jointProductionStartsWhenTheCountryAgrees() {
        // Russia may refuse the request, so it repeats until beraber_uret starts with 1 and
        // Russia's number. The price charged is then read from field 7 of that string.
        until(() -> get("beraber_uret").startsWith("1#" + RUSSIA + "#"), () -> {
            tap(open(RUSSIA).xml_ulkebilgiler_buz_ortak);
            tap(dialog(), R.id.cus_beraber6155_baslat);
        });
        long price = Long.parseLong(field("beraber_uret", 7));
        assertEquals(USA_MONEY - price, money());
    }

    @Test
    public void menComeHomeThenWaitTheirTurn() {
        // Five men in Russia's field 22 come home into oyuncu_adamlar_adet. A second return right
        // after is offered disabled.
        setField(RUSSIA, 22, "5");
        tap(open(RUSSIA).xml_ulkebilgiler_buz_adam);
        tap(dialog(), R.id.xml_adamlar_gbb4);
        assertEquals("5", get("oyuncu_adamlar_adet"));
        assertEquals("0", field(RUSSIA, 22));

        setField(RUSSIA, 22, "5");
        tap(open(RUSSIA).xml_ulkebilgiler_buz_adam);
        assertFalse(dialog().findViewById(R.id.xml_adamlar_gbb4).isEnabled());
    }

    @Test
    public void fullVersionActionsShowTheOffer() {
        screen = open(RUSSIA);
        for (View action : new View[]{screen.xml_ulkebilgilerBM, screen.xml_ulkebilgilerKURULUSBTN,
                screen.xml_ulkebilgilerMB2, screen.xml_ulkebilgilerMB3, screen.xml_ulkebilgilerMB4}) {
            tap(action);
            assertEquals(screen.getString(R.string.infodialog_full_title), dialogText(R.id.infodialog_title));
            // Closed before the next action, so each check reads the dialog its own tap opened.
            dialog().dismiss();
        }
    }
}
