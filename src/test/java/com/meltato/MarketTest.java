/*
 * Checks the shop opened from the main menu: its nine pack buttons, the restore button and one
 * handed-over purchase, each judged by the money in the save before and after. Most tests first
 * make a new game, because without a save the shop shows a message and keeps its packs off. No
 * pack tap adds money unless a purchase has first been granted through BillingClient.grantForTest.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop, opened from the main menu's Products button; unpaid unless a test hands a purchase over. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private static Activity_market shop() {
        tap(menu(), R.id.xml_genelmenuURUNLER);
        return follow();
    }

    @Test
    public void listsTheNinePacksAndBuysNothingUnpaid() {
        newGame();
        long money = money();
        Activity_market shop = shop();
        Button[] packs = {shop.gorsel_bilesen_pe1, shop.gorsel_bilesen_pe2, shop.gorsel_bilesen_pe3, shop.gorsel_bilesen_pe4,
                shop.gorsel_bilesen_pe5, shop.gorsel_bilesen_pe6, shop.gorsel_bilesen_pe7, shop.gorsel_bilesen_pe8, shop.gorsel_bilesen_pe9};
        for (int i = 0; i < packs.length; i++) {
            assertTrue(packs[i].isEnabled());
            // Each button's text begins with its product id, destek_para1 to destek_para9.
            assertTrue(packs[i].getText().toString().startsWith("destek_para" + (i + 1)));
        }
        tap(shop.gorsel_bilesen_pe9);
        assertEquals(money, money());
    }

    @Test
    public void restoreGrantsNothingAndIsUsedUp() {
        newGame();
        long money = money();
        Activity_market shop = shop();
        assertTrue(shop.gorsel_bilesen_yenile.isEnabled());
        tap(shop.gorsel_bilesen_yenile);
        assertEquals(money, money());
        // Restore is recorded in the save as 1 and the button is then disabled, with no money
        // added.
        assertEquals("1", get("oyun_market_yenile"));
        assertFalse(shop.gorsel_bilesen_yenile.isEnabled());
    }

    @Test
    public void aHandedPurchaseAddsItsPackOnce() {
        newGame();
        long money = money();
        Activity_market shop = shop();
        // Granted before the tap, pack 3 adds 9000000000; the second tap adds nothing, so the
        // purchase counts only once.
        BillingClient.grantForTest("destek_para3");
        tap(shop.gorsel_bilesen_pe3);
        assertEquals(money + 9000000000L, money());
        tap(shop.gorsel_bilesen_pe3);
        assertEquals(money + 9000000000L, money());
    }

    @Test
    public void needsASavedGameAndANetwork() {
        // No new game has run in this test, so the shop sees no save.
        Activity_market unsaved = shop();
        assertEquals(unsaved.getString(R.string.market_metin3), unsaved.gorsel_bilesen_popupYAZI.getText().toString());
        assertFalse(unsaved.gorsel_bilesen_pe1.isEnabled());

        newGame();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the packs stay off, and a dialog offers the way back to the main
        // menu.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity_market offline = shop();
        assertFalse(offline.gorsel_bilesen_pe1.isEnabled());
        tap(dialog(), R.id.xml_popupSISTEMbtn);
        assertEquals(Activity_genel_menu.class, opened());
    }
}
