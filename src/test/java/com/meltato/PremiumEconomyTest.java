/*
 * Each test opens one economy screen by intent after newGame, drives it and its dialogs with taps,
 * seekbar and text changes, and checks stored #-separated records and money against USA_MONEY.
 * follow() moves to the activity that a tap started, so screens that hand over to another are
 * tested in sequence.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The economy menu's full-version screens, opened by intent as the menu would open them (in LITE
 * the menu shows the premium offer instead), from a new game.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumEconomyTest {

    @Before
    public void startGame() {
        newGame();
    }

    @Test
    public void heavyIndustryProducesInAChosenSlot() {
        tap(byIntent(Activity_sanayi_uygula1.class).btnTank);
        Activity_sanayi_uygula2 order = follow();
        // Two units without a chosen slot give the slot error toast; after slot 3 is picked, the
        // same confirm succeeds.
        order.quantitySeek.setProgress(2);
        tap(order.confirmButton);
        assertEquals(order.getString(R.string.san_hata_msg2), toast());
        tap(order.slotButton);
        tap(dialog(), R.id.xml_custom_44_slot_btn3);
        tap(order.confirmButton);
        // Two tanks at 6500000 each; the record's third field holds that total, 13000000, and its
        // fifth holds the quantity 2.
        assertEquals(USA_MONEY - 2 * 6500000, money());
        assertEquals("DEVAM#6#13000000#0#2#31#19#" + order.getString(R.string.sanayi_tank_tip1) + "#degiskenler#bos",
                get("sanayi_stok3"));
        Activity_sanayi_uygula1 industry = follow();
        // Back on the first screen, the tank button is no longer shown.
        assertFalse(industry.btnTank.isShown());
    }

    @Test
    public void currencyIsBoughtThenLockedAndSold() {
        put("piyasa_kur_al", "5000#0#0#0#0#0#0#0#0#0"); // the day's rates
        put("piyasa_kur_sat", "4000#0#0#0#0#0#0#0#0#0");
        Activity_piyasa market = byIntent(Activity_piyasa.class);
        tapItem(market.lv, 0);
        ((SeekBar) dialog().findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(10);
        tap(dialog(), R.id.xml_cus6351_piyasa_btn1);
        assertEquals(USA_MONEY - 50000, money());
        assertEquals("10", field("piyasa_kur_bulunan", 0));
        within(get("sys_izin_piyasa"), 4, 7);
        tapItem(market.lv, 0);
        // While sys_izin_piyasa is set, the dialog hides the sell button.
        assertEquals(View.GONE, dialog().findViewById(R.id.xml_cus6351_piyasa_btn2).getVisibility());

        put("sys_izin_piyasa", "0"); // the lock's days have run
        tapItem(market.lv, 0);
        ((SeekBar) dialog().findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(4);
        tap(dialog(), R.id.xml_cus6351_piyasa_btn2);
        assertEquals(USA_MONEY - 50000 + 16000, money());
        assertEquals("6", field("piyasa_kur_bulunan", 0));
    }

    @Test
    public void partnerIsFoundedWithANameAndGrown() {
        Activity_ortak1 partners = byIntent(Activity_ortak1.class);
        tap(partners.createBtn);
        Dialog found = dialog();
        // Founding without a name is refused with a toast, and ortak1 keeps 0 in its first field.
        tap(found, R.id.xml_ortak1643_kur);
        assertEquals(partners.getString(R.string.ortak_sayfa7599_isim), toast());
        assertEquals("0", field("ortak1", 0));
        ((EditText) found.findViewById(R.id.xml_ortak1643_edit)).setText("Acme");
        tap(found, R.id.xml_ortak1643_kur);
        assertEquals(USA_MONEY - 7426145, money());
        // The record is passed as the message so that a mismatch shows it; the 4-digit and
        // 4-or-5-digit fields vary.
        assertTrue(get("ortak1"), get("ortak1").matches("1#0-0-0#0-0-0-0#0#\\d{4}#\\d{4,5}#0#100#0#Acme"));

        tap(partners.setBtn1);
        Activity_ortak2 partner = follow();
        tap(partner.btn_insan1);
        assertEquals("1-0-0-0", field("ortak1", 2));
        tap(partner.btn_tekno);
        tap(dialog(), R.id.xml_ortak7478_btn1);
        assertEquals("0-0-1", field("ortak1", 1));
        // Founding, btn_insan1 and the btn_tekno dialog's purchase are each charged once.
        assertEquals(USA_MONEY - 7426145 - 8779452 - 1587265, money());
    }

    @Test
    public void stockOfferIsAcceptedAndStateDocumentsSold() {
        put("borsa1", "1#20#URETIM#0#10#80000#fabrika_detaylar"); // an offer of the day
        put("devlet_belgeler", "2#0#1"); // documents taken by cyber defence and agents
        put("dunya_tarih", "20");
        Activity_borsa exchange = byIntent(Activity_borsa.class);
        // The offer's 10 units appear after the kara_ad5 label.
        assertTrue(exchange.infoText.getText().toString().contains(exchange.getString(R.string.kara_ad5) + "10 "));
        tap(exchange.product1Button);
        // Accepting buys all 10 units at 80000 each, which is 800000, adds them to
        // fabrika_detaylar and clears the offer.
        assertEquals(USA_MONEY - 800000, money());
        assertEquals("10", field("fabrika_detaylar", 0));
        assertEquals("0#0#0#0#0#0#0", get("borsa1"));
        assertEquals(View.GONE, exchange.product1Button.getVisibility());
        tap(exchange.sellButton);
        tap(dialog(), R.id.xml_cus12885_btn1);
        // Both documents counted in the first field are sold at 42471 each, leaving 0 there.
        assertEquals(USA_MONEY - 800000 + 2 * 42471, money());
        assertEquals("0#0#1", get("devlet_belgeler"));
    }
}
