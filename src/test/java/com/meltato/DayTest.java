/*
 * Runs whole game days on a new game and checks what a day changes: the date, the total and the
 * population, wait and tax counters, a loan, a UN resolution and a prison rebellion. endDay clicks
 * the end-day button, joins the game's day thread and lets the main looper catch up before the
 * checks. The day's random events may pay extra, so windfalls reads those amounts back from the
 * news list. Where a dialog's result depends on a roll, dice reseeds the game's shared Random.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import common.util.GameUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DayTest {

    @Test
    public void threeDaysMoveTheDatePayTheDailyAmountsAndCountTimersDown() throws Exception {
        Activity_oyun_ekran game = newGame();
        // a tax running for 5 days, a hired staff member (35000 a day) and guard tier 1 (55000 a day)
        prefs().edit().putString("sys_izin_siber", "2").putString("oyuncu_vergi", "5#100000#0")
                .putString("gizli_arg4", "1#0#0").putString("korumalar_id", "1").apply();
        long money = money(), population = number("oyuncu_toplam_nufus");
        // daily() plus the tax's 100,000 per day, minus the staff and guard costs.
        long daily = daily() + 100000 - 35000 - 55000;

        for (int day = 0; day < 3; day++) endDay(game);

        // Three days move the date to 4, run the siber wait down from 2 to 0, and take the tax's
        // remaining days from 5 to 2.
        assertEquals("4", get("dunya_tarih"));
        assertEquals(money + 3 * daily + windfalls(game), money());
        assertEquals(population + 3 * number("oyuncu_gunluk_nufus"), number("oyuncu_toplam_nufus"));
        assertEquals("0", get("sys_izin_siber"));
        assertEquals("0", get("sys_izin_ucak"));
        assertEquals("2#100000#0", get("oyuncu_vergi"));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text1)).endsWith("(4 " + game.getString(R.string.sadece_gun) + ")"));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text2)).contains(GameUtils.formatNumber(get("oyuncu_toplam_para"))
                + " " + get("oyuncu_sembol") + " (+" + GameUtils.formatNumber(String.valueOf(daily)) + ")"));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text3)).contains(GameUtils.formatNumber(get("oyuncu_toplam_nufus"))));
        // The days started no other screen.
        assertNull(next());
    }

    @Test
    public void moneyBelowTheLimitEndsTheGame() throws Exception {
        Activity_oyun_ekran game = newGame();
        put("oyuncu_toplam_para", "-30000000");

        endDay(game);

        Intent end = next();
        assertEquals(Activity_oyun_son.class.getName(), end.getComponent().getClassName());
        // -30,000,000 is below the limit, so one day starts the end screen with the money reason.
        assertEquals("oyun_son_para", end.getStringExtra("son_durum1"));
        assertEquals("YOK", end.getStringExtra("son_durum2"));
    }

    @Test
    public void aLoanCountsItsDaysDownAndIsRepaidOnItsLastDay() throws Exception {
        Activity_oyun_ekran game = newGame();
        Activity_krediler loans = EconomyGame.menu(R.id.xml_yenisayfa_ekonomi3);
        tap(loans.xml_activity_kredilerAL); // the first loan: 10,000,000 at 30% for 48 days
        tap(loans.xml_activity_kredilerGERI);
        game = follow();
        long daily = daily();

        endDay(game);
        // One day takes the loan's 48 days to 47 while its state stays ODEME.
        assertEquals("47", get("oyuncu_kredi_gun"));
        assertEquals("ODEME", get("oyuncu_kredi_durum"));

        put("oyuncu_kredi_gun", "1"); // its last day
        // Windfalls already in the news are subtracted here, and the total after the day is added
        // back, so only the windfalls posted during this day count.
        long money = money() - windfalls(game);
        endDay(game);
        assertEquals("0", get("oyuncu_kredi_gun"));
        assertEquals("HAZIR", get("oyuncu_kredi_durum"));
        assertEquals("0", get("oyuncu_kredi_toplam"));
        // On its last day the loan is repaid with 30% on top: 10,000,000 × 1.3 = 13,000,000. The
        // state returns to HAZIR with nothing owed.
        assertEquals(money + daily - 13000000 + windfalls(game), money());
    }

    @Test
    public void aUnResolutionComesToItsVoteAfterItsDelayAndAnAdoptedOnePaysAid() throws Exception {
        Activity_oyun_ekran game = newGame();
        // as Activity_bm sends economic aid (zone 4) for 10 days, voted on in 2 days
        put("bm_durum", "OYLAMA#2#4#10#0#0#5#5");
        long daily = daily();

        endDay(game);
        // Field 1 counts down to the vote: from 2 to 1 with no vote dialog, then to 0, where the
        // status becomes DEVAM and the dialog shows.
        assertEquals("OYLAMA#1#4#10#0#0#5#5", get("bm_durum"));
        assertNull(shown(R.id.cus_bm_oylama_btn_oy));

        endDay(game);
        assertEquals("DEVAM#0#4#10#0#0#5#5", get("bm_durum"));
        Dialog vote = shown(R.id.cus_bm_oylama_btn_oy);
        String proposal = text(vote.findViewById(R.id.cus_bm_oylama_sonuc));
        assertTrue(proposal, proposal.contains(game.getString(R.string.bm610881_z4).toUpperCase())
                && proposal.contains("10 " + game.getString(R.string.sadece_gun)) && proposal.contains(get("oyuncu_ulke")));
        dice(13); // the first roll, 93, adopts it
        tap(vote, R.id.cus_bm_oylama_btn_oy);
        // Runs 6 seconds of main-looper time so the delayed vote result reaches the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(game.getString(R.string.bm610881_karar_kabul).toUpperCase(), text(vote.findViewById(R.id.cus_bm_oylama_sonuc)));
        tap(vote, R.id.cus_bm_oylama_btn_kapat);
        assertFalse(vote.isShowing());

        long money = money() - windfalls(game);
        endDay(game);
        // The adopted aid adds 100,000 a day, and field 3 counts its 10 days down to 9.
        assertEquals(money + daily + 100000 + windfalls(game), money());
        assertEquals("DEVAM#0#4#9#0#0#5#5", get("bm_durum"));

        put("bm_durum", "DEVAM#0#4#1#0#0#5#5");
        endDay(game);
        // After its last day the resolution resets to YOK with every field 0.
        assertEquals("YOK#0#0#0#0#0#0#0", get("bm_durum"));
    }

    @Test
    public void aPrisonRebellionCostsEachDayUntilAnActionEndsIt() throws Exception {
        Activity_oyun_ekran game = newGame();
        // With field 12 at 1 and 250,000 in field 13, each day charges 250,000 and shows the
        // rebellion dialog.
        put("hapis_durum", "0#50#100#0#0#0#0#0#0#0#0#0#1#250000#0");
        long money = money();
        long daily = daily();

        endDay(game);
        assertEquals(money + daily - 250000 + windfalls(game), money());
        Dialog rebellion = shown(R.id.cus_isyan619755_btn1);
        dice(13); // the roll after the bar's time, 1, is within any chance of the first action
        tap(rebellion, R.id.cus_isyan619755_btn1);
        // While the first action runs, the second is disabled. Five seconds of looper time then
        // let the first action finish.
        assertFalse(rebellion.findViewById(R.id.cus_isyan619755_btn2).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0#0", field("hapis_durum", 12) + "#" + field("hapis_durum", 13));
        // The action zeroes fields 12 and 13 and brings field 1 from 50 into the range 40 to 45.
        within(field("hapis_durum", 1), 40, 45);
        tap(rebellion, R.id.cus_isyan619755_kapat);

        money = money() - windfalls(game);
        endDay(game);
        // With no cost left, the next day pays only the daily amount, and no rebellion dialog
        // appears.
        assertEquals(money + daily + windfalls(game), money());
        assertNull(shown(R.id.cus_isyan619755_btn1));
    }

    /** Taps the end-day button, which stays off until the day's thread has run the day. */
    private static void endDay(Activity_oyun_ekran game) throws InterruptedException {
        View button = game.findViewById(R.id.xml_oyunekranGUNBITIR);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        button.performClick();
        // The button is off while the day runs. join waits for gameThread to finish the day, and
        // idle lets the main looper apply its updates before the button is checked again.
        assertFalse(button.isEnabled());
        game.gameThread.join();
        idle();
        assertTrue(button.isEnabled());
    }

    /** The unexpected income the day's random events paid, read from the news they posted. */
    private static long windfalls(Activity_oyun_ekran game) {
        long sum = 0;
        String windfall = game.getString(R.string.ekstra_para) + "\n" + game.getString(R.string.guven_para);
        for (String news : game.names) {
            // The amount follows the prefix up to the first space, with commas as separators. A
            // news item reading the prefix followed by "1,250,000 " adds 1250000.
            if (news.startsWith(windfall)) sum += Long.parseLong(news.substring(windfall.length()).split(" ")[0].replace(",", ""));
        }
        return sum;
    }

    /** The next rolls of the game's dice come from this seed. */
    private static void dice(long seed) throws ReflectiveOperationException {
        // Reflection reaches GameUtils.RANDOM. get(null) works because the field is static, and
        // reseeding a java.util.Random makes the following rolls the same on every run.
        Field random = GameUtils.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(seed);
    }

    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first dialog that is still showing and contains the view; dialogs
            // already closed are skipped. Returns null when none is found.
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** The day's income: the daily amount and the public institutions'. */
    private static long daily() {
        // The public institutions' amounts are the parts of kamu_kurum_durumlar, added together.
        return number("oyuncu_gunluk_para") + GameUtils.sumParts(get("kamu_kurum_durumlar"));
    }

    private static long number(String key) {
        // The key must hold a whole number; otherwise Long.parseLong throws and the test fails.
        return Long.parseLong(get(key));
    }
}
