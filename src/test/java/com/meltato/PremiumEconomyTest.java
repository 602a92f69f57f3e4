package com.meltato;

import static com.meltato.EconomyGame.*;
import static com.meltato.GameStart.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import common.util.GameUtils;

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
    public void newGame() {
        EconomyGame.newGame();
    }

    @Test
    public void heavyIndustryProducesInAChosenSlot() {
        tap(open(Activity_sanayi_uygula1.class).btnTank);
        Activity_sanayi_uygula2 order = GameStart.<Activity_sanayi_uygula2>follow().get();
        order.quantitySeek.setProgress(2);
        tap(order.confirmButton);
        assertEquals(order.getString(R.string.san_hata_msg2), toast());
        tap(order.slotButton);
        tap(dialog(), R.id.xml_custom_44_slot_btn3);
        tap(order.confirmButton);
        assertEquals(START - 2 * 6500000, money());
        assertEquals("DEVAM#6#13000000#0#2#31#19#" + order.getString(R.string.sanayi_tank_tip1) + "#degiskenler#bos",
                key("sanayi_stok3"));
        Activity_sanayi_uygula1 industry = GameStart.<Activity_sanayi_uygula1>follow().get();
        assertEquals(View.GONE, industry.btnTank.getVisibility());
    }

    @Test
    public void currencyIsBoughtThenLockedAndSold() {
        put("piyasa_kur_al", "5000#0#0#0#0#0#0#0#0#0"); // the day's rates
        put("piyasa_kur_sat", "4000#0#0#0#0#0#0#0#0#0");
        Activity_piyasa market = open(Activity_piyasa.class);
        tapItem(market.lv, 0);
        ((SeekBar) dialog().findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(10);
        tap(dialog(), R.id.xml_cus6351_piyasa_btn1);
        assertEquals(START - 50000, money());
        assertEquals("10", GameUtils.getPart(key("piyasa_kur_bulunan"), 0));
        int lock = Integer.parseInt(key("sys_izin_piyasa"));
        assertTrue(lock >= 4 && lock <= 7);
        tapItem(market.lv, 0);
        assertEquals(View.GONE, dialog().findViewById(R.id.xml_cus6351_piyasa_btn2).getVisibility());

        put("sys_izin_piyasa", "0"); // the lock's days have run
        tapItem(market.lv, 0);
        ((SeekBar) dialog().findViewById(R.id.xml_cus6351_piyasa_seek)).setProgress(4);
        tap(dialog(), R.id.xml_cus6351_piyasa_btn2);
        assertEquals(START - 50000 + 16000, money());
        assertEquals("6", GameUtils.getPart(key("piyasa_kur_bulunan"), 0));
    }

    @Test
    public void partnerIsFoundedWithANameAndGrown() {
        Activity_ortak1 partners = open(Activity_ortak1.class);
        tap(partners.createBtn);
        Dialog found = dialog();
        tap(found, R.id.xml_ortak1643_kur);
        assertEquals(partners.getString(R.string.ortak_sayfa7599_isim), toast());
        assertEquals("0", GameUtils.getField(key("ortak1"), 0));
        ((EditText) found.findViewById(R.id.xml_ortak1643_edit)).setText("Acme");
        tap(found, R.id.xml_ortak1643_kur);
        assertEquals(START - 7426145, money());
        assertTrue(key("ortak1"), key("ortak1").matches("1#0-0-0#0-0-0-0#0#\\d{4}#\\d{4,5}#0#100#0#Acme"));

        tap(partners.setBtn1);
        Activity_ortak2 partner = GameStart.<Activity_ortak2>follow().get();
        tap(partner.btn_insan1);
        assertEquals("1-0-0-0", GameUtils.getField(key("ortak1"), 2));
        tap(partner.btn_tekno);
        tap(dialog(), R.id.xml_ortak7478_btn1);
        assertEquals("0-0-1", GameUtils.getField(key("ortak1"), 1));
        assertEquals(START - 7426145 - 8779452 - 1587265, money());
    }

    @Test
    public void stockOfferIsAcceptedAndStateDocumentsSold() {
        put("borsa1", "1#20#URETIM#0#10#80000#fabrika_detaylar"); // an offer of the day
        put("devlet_belgeler", "2#0#1"); // documents taken by cyber defence and agents
        put("dunya_tarih", "20");
        Activity_borsa exchange = open(Activity_borsa.class);
        assertTrue(exchange.infoText.getText().toString().contains(exchange.getString(R.string.kara_ad5) + "10 "));
        tap(exchange.product1Button);
        assertEquals(START - 800000, money());
        assertEquals("10", GameUtils.getField(key("fabrika_detaylar"), 0));
        assertEquals("0#0#0#0#0#0#0", key("borsa1"));
        assertEquals(View.GONE, exchange.product1Button.getVisibility());
        tap(exchange.sellButton);
        tap(dialog(), R.id.xml_cus12885_btn1);
        assertEquals(START - 800000 + 2 * 42471, money());
        assertEquals("0#0#1", key("devlet_belgeler"));
    }

    @Test
    public void inLiteTheMenuOffersTheFullVersionAndBackReturnsToTheGameScreen() {
        int[] entries = {R.id.xml_yenisayfa_ekonomi_p422, R.id.xml_yenisayfa_ekonomi_s713, R.id.xml_yenisayfa_ekonomi_ortak,
                R.id.xml_yenisayfa_ekonomi_kara};
        Class<?>[] screens = {Activity_sanayi_uygula1.class, Activity_piyasa.class, Activity_ortak1.class, Activity_borsa.class};
        int[] backs = {R.id.xml_sanayi_pah_btn_geri, R.id.xml_piyasa64217_btngeri, R.id.xml_ortak8831_btn_geri, R.id.xml_borsa563_btn_geri};
        for (int i = 0; i < entries.length; i++) {
            tap(game(), R.id.xml_oyunekranEKONOMI);
            tap(dialog(), entries[i]);
            assertNull(next());
            assertEquals(game().getString(R.string.infodialog_full_title),
                    ((TextView) dialog().findViewById(R.id.infodialog_title)).getText().toString());
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<Activity>) screens[i]);
            tap(screen, backs[i]);
            assertEquals(Activity_oyun_ekran.class.getName(), next().getComponent().getClassName());
        }
    }
}
