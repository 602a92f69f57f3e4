/*
 * Robolectric tests cover the static helpers of GameUtils under a plain Application. The helpers
 * cover reading and replacing fields in '#' and '-' separated records, bounded random numbers,
 * number formatting, percentages and countdowns, the battle engine with its country-record update,
 * and random stock market offers. The battle test checks that both battle entry points return the
 * two armies, a result word and a score, and that no unit count grows. The stock test draws 300
 * offers and parses each one field by field.
 */
package common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helper needs no game Application
public class GameUtilsTest {

    @Test
    public void fieldsReadEmptyWhenAbsentAndReplaceKeepsTheRest() {
        // Reading an index past the end, or reading from an empty text, gives "".
        assertEquals("", GameUtils.getHashField("HATA", 17));
        assertEquals("", GameUtils.getDashField("", 1));
        assertEquals("c", GameUtils.getHashField("a#b#c", 2));
        String timers = GameUtils.getHashField("x#1-2-3", 1);
        // A field can hold its own '-' list: the inner replace sets that list's first value to
        // "0", and the outer replace puts it back in field 1.
        String record = GameUtils.replaceField("x#1-2-3#y", "#", 1, GameUtils.replaceField(timers, "-", 0, "0"));
        assertEquals("x#0-2-3#y", record);
        // Replacing field 3 in a one-field record still makes that index readable afterwards.
        assertEquals("v", GameUtils.getHashField(GameUtils.replaceField("HATA", "#", 3, "v"), 3));
        // '#' when the text holds one, '-' otherwise
        assertEquals("2-3", GameUtils.getPart("1#2-3", 1));
        assertEquals("3", GameUtils.getPart("1-2-3", 2));
    }

    @Test
    public void randomIntIncludesBothBounds() {
        boolean low = false, high = false;
        for (int i = 0; i < 2000; i++) {
            int roll = GameUtils.randomInt(1, 3);
            assertTrue(roll >= 1 && roll <= 3);
            low |= roll == 1;
            high |= roll == 3;
        }
        assertTrue(low && high);
        assertEquals(5, GameUtils.randomInt(5, 5));
    }

    @Test
    public void numbersGroupWithCommaTruncateAndStopAtZero() {
        Locale saved = Locale.getDefault();
        try {
            // The locale is set to Turkish to show that the grouping comma is fixed and does not
            // depend on the default locale. The default is restored in finally so later tests are
            // unaffected.
            Locale.setDefault(new Locale("tr", "TR"));
            assertEquals("1,234,567", GameUtils.formatNumber("1234567"));
            assertEquals("-1,500", GameUtils.formatNumber("-1500"));
        } finally {
            Locale.setDefault(saved);
        }
        // 20% of 75 is 15. 10% of 9 is 0.9, which truncates to 0. countDown lowers "5" to "4" and
        // leaves "0" at "0".
        assertEquals(15, GameUtils.percentOf(75, 20));
        assertEquals(0, GameUtils.percentOf(9, 10));
        assertEquals("4", GameUtils.countDown("5"));
        assertEquals("0", GameUtils.countDown("0"));
    }

    @Test
    public void battleLowersCountsAndADecisiveWinIsKazan() {
        String player = "1000-1000-1000-1000-1000-500-500-500-500-500-100-100-100-100-0";
        String enemy = "10-10-10-10-10-5-5-5-5-5-1-1-1-1-0";
        // A far stronger player wins: the result has four entries, "KAZAN" and a score of 100.
        String[] result = GameUtils.simulateBattle(player, enemy, 10, 13);
        assertEquals(4, result.length);
        assertEquals("KAZAN", result[2]);
        assertEquals("100", result[3]);
        // With the armies swapped, resolveBattle does not return "KAZAN".
        String[] close = GameUtils.resolveBattle(enemy, player, 10, 13);
        assertFalse(close[2].equals("KAZAN"));
        // Each pair compares an army before and after a battle: the result keeps 15 counts and
        // none of them grows.
        for (String[] pair : new String[][]{{player, result[0]}, {enemy, result[1]}, {enemy, close[0]}, {player, close[1]}}) {
            String[] before = pair[0].split("-"), after = pair[1].split("-");
            assertEquals(15, after.length);
            for (int i = 0; i < 15; i++) {
                assertTrue(Long.parseLong(after[i]) <= Long.parseLong(before[i]));
            }
        }
        String record = "A#OZEL#0#0#0#0#a#$#" + enemy;
        // Updating with "OZEL" turns field 1 from "OZEL" into "YOK" and puts the surviving enemy
        // units into field 8.
        String updated = GameUtils.updateCountryData(record, result[1], "OZEL");
        assertEquals("YOK", GameUtils.getHashField(updated, 1));
        assertEquals(result[1], GameUtils.getHashField(updated, 8));
    }

    @Test
    public void stockEntryParsesTheWayTheStockMarketReadsIt() {
        for (int i = 0; i < 300; i++) {
            String offer = GameUtils.randomStockEntry();
            assertEquals("1", GameUtils.getPart(offer, 0));
            assertTrue(Integer.parseInt(GameUtils.getPart(offer, 1)) > 0);
            String category = GameUtils.getPart(offer, 2);
            int slot = Integer.parseInt(GameUtils.getPart(offer, 3));
            // The price is the product of fields 4 and 5. Field 6 names the stored record that the
            // offer's category changes, and field 3's allowed slots depend on that category.
            long price = Long.parseLong(GameUtils.getPart(offer, 4)) * Long.parseLong(GameUtils.getPart(offer, 5));
            assertTrue(price > 0);
            String key = GameUtils.getPart(offer, 6);
            if (category.equals("ASKER")) {
                assertTrue(slot >= 5 && slot <= 14);
                assertEquals("oyuncu_tum_birimler", key);
            } else if (category.equals("URETIM")) {
                assertTrue(slot >= 0 && slot <= 12);
                assertEquals("fabrika_detaylar", key);
            } else {
                assertEquals("FUZE", category);
                assertTrue(Arrays.asList(0, 1, 2, 3).contains(slot));
                assertEquals("oyuncu_fuzeler", key);
            }
        }
    }
}
