/*
 * Drives each screen of the game screen's economy menu through Robolectric, starting from a new
 * game before every test. Each test opens a screen with EconomyGame.menu, taps its buttons, list
 * rows and dialog buttons with GameStart's helpers, then checks the money and the '#'-separated
 * save entries read with get and field. Where a test needs a state the new game lacks, it writes
 * save entries with put or setField before the screen opens. Prices are asserted as exact
 * differences from USA_MONEY, the money a new game starts with.
 */
package com.meltato;

import static com.meltato.EconomyGame.menu;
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

/** The economy menu's screens: each job from a new game, reached through the game screen's economy menu. */
@RunWith(RobolectricTestRunner.class)
public class EconomyTest {

    @Before
    public void startGame() {
        // Runs before every test, so no save entry written by one test reaches the next.
        newGame();
    }

    @Test
    public void taxRateIsSetThenLockedWhileItsDaysRun() {
        // The assignment gives menu its type argument. The test then taps the first tax button and
        // confirms its dialog with the apply button.
        Activity_vergiler taxes = menu(R.id.xml_yenisayfa_ekonomi1);
        tap(taxes.taxButton1);
        tap(dialog(), R.id.cos73684tekno_uygula);
        // The whole '#'-separated tax record is compared as a string; its parts are not checked
        // one by one.
        assertEquals("30#9418#+2", get("oyuncu_vergi"));
        assertEquals(View.INVISIBLE, taxes.taxButton1.getVisibility());
        // After applying, the first button is hidden, and a newly started tax screen hides the
        // fifth one too, so the lock holds across buttons and reopened screens. The explicit type
        // witness is needed because a call followed by a field access gives menu no target type,
        // and T would then be inferred as Activity, which has no taxButton5.
        assertEquals(View.INVISIBLE, EconomyGame.<Activity_vergiler>menu(R.id.xml_yenisayfa_ekonomi1).taxButton5.getVisibility());
    }

    @Test
    public void sectorLevelIsBoughtAndCappedAtFifty() {
        // Sets the first of fifteen sector levels to 45 before the screen reads them.
        put("yat_sektor_mevcut", "45#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
        Activity_yerli sectors = menu(R.id.xml_yenisayfa_ekonomi2);
        tapItem(sectors.listView, 0);
        Dialog offer = dialog();
        // At level 45 the second and third offers are disabled and only the first button stays
        // usable, so no purchase can take the level past fifty.
        assertFalse(offer.findViewById(R.id.xml_invest_7hhh655_btn2).isEnabled());
        assertFalse(offer.findViewById(R.id.xml_invest_7hhh655_btn3).isEnabled());
        tap(offer, R.id.xml_invest_7hhh655_btn1);
        // The first offer takes exactly 7,581,561 from the starting money.
        assertEquals(USA_MONEY - 7581561, money());
        assertEquals("1#5#0#1", get("yat_sektor_durum"));
        // Once a level is bought, the sector list is hidden.
        assertEquals(View.GONE, sectors.listView.getVisibility());
    }

    @Test
    public void loanIsTakenOneAtATimeAndRepaidOnlyWithMoreThanItsTotal() {
        Activity_krediler loans = menu(R.id.xml_yenisayfa_ekonomi3);
        // Picks the second loan option before taking it.
        loans.xml_activity_kredilerLISTE.setSelection(1);
        tap(loans.xml_activity_kredilerAL);
        // Taking the loan adds 50,000,000. The recorded total of 73,500,000 is that sum plus 47
        // percent of it, and the day entry reads 60.
        assertEquals(USA_MONEY + 50000000, money());
        assertEquals("ODEME 50000000 47 60 73500000", get("oyuncu_kredi_durum") + " " + get("oyuncu_kredi_para") + " "
                + get("oyuncu_kredi_faiz") + " " + get("oyuncu_kredi_gun") + " " + get("oyuncu_kredi_toplam"));
        // The take button is gone while a loan runs, and tapping it again leaves the money
        // unchanged, so only one loan is open at a time.
        assertEquals(View.GONE, loans.xml_activity_kredilerAL.getVisibility());
        tap(loans.xml_activity_kredilerAL);
        assertEquals(USA_MONEY + 50000000, money());

        // Money equal to the total, 73,500,000, is refused with the insufficient-balance toast and
        // the state stays "ODEME". One more, 73,500,001, is accepted and leaves exactly 1.
        put("oyuncu_toplam_para", "73500000");
        tap(loans.xml_activity_kredilerODEME);
        assertEquals(loans.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("ODEME", get("oyuncu_kredi_durum"));
        put("oyuncu_toplam_para", "73500001");
        tap(loans.xml_activity_kredilerODEME);
        assertEquals(1, money());
        // Repayment resets the state to "HAZIR" and zeroes the days and the total. The history
        // keeps the amount with comma grouping.
        assertEquals("HAZIR 0 0", get("oyuncu_kredi_durum") + " " + get("oyuncu_kredi_gun") + " " + get("oyuncu_kredi_toplam"));
        assertTrue(get("oyuncu_kredi_liste").contains("50,000,000"));
    }

    @Test
    public void factoryProductionNeedsATypedCount() {
        Activity_fabrika factories = menu(R.id.xml_yenisayfa_ekonomi4);
        tapItem(factories.listView, 0);
        Dialog order = dialog();
        EditText count = order.findViewById(R.id.xml_alertfabcuseditt);
        // The order button is tried first with the field empty and then with 0. The toast and the
        // unchanged "0#0#0" inventory show that neither order went through.
        tap(order, R.id.xml_alertfabcusbtn2);
        count.setText("0");
        tap(order, R.id.xml_alertfabcusbtn2);
        assertEquals(factories.getString(R.string.uret_gir), toast());
        assertEquals("0#0#0", get("sys_day_envanter"));
        count.setText("10");
        tap(order, R.id.xml_alertfabcusbtn2);
        // Ten units cost 1,000,000, which is 100,000 each. The inventory becomes "1#0#10" and the
        // cancel button appears.
        assertEquals(USA_MONEY - 1000000, money());
        assertEquals("1#0#10", get("sys_day_envanter"));
        assertEquals(View.VISIBLE, factories.cancelButton.getVisibility());
    }

    @Test
    public void tradeIsRequestedFromOneCountryOrFromAllFriendlyOnes() {
        setField(3, 17, "DURUM3"); // relations soured by the days
        Activity_ticaret trade = menu(R.id.xml_yenisayfa_ekonomi5);
        // A request from the first row's dialog marks only country 1 in field 20; country 2 stays
        // at 0.
        tapItem(trade.listView, 0);
        tap(dialog(), R.id.xml_istek_oyuncu2);
        assertEquals("1", field(1, 20));
        assertEquals("0", field(2, 20));
        // The request to all countries costs 50,000,000 and marks country 100. Country 3, whose
        // relations were soured above, keeps 0.
        tap(trade.allButton);
        assertEquals(USA_MONEY - 50000000, money());
        assertEquals("1", field(100, 20));
        assertEquals("0", field(3, 20));
    }

    @Test
    public void mineSearchIsSwitchedAndPointedAndADeviceBought() {
        Activity_madenler mines = menu(R.id.xml_yenisayfa_ekonomi6);
        // The on and off buttons write "ACIK" and then "KAPALI" to the search switch.
        tap(mines.searchOnButton);
        assertEquals("ACIK", get("maden_arama"));
        tap(mines.searchOffButton);
        assertEquals("KAPALI", get("maden_arama"));
        // The row at zero-based position 2 is stored as id "3" when the dialog's second button
        // points the search at it.
        tapItem(mines.resourceList, 2);
        tap(dialog(), R.id.xml_alert_mabtn2);
        assertEquals("3", get("maden_id"));
        tap(mines.deviceButton);
        tap(dialog(), R.id.xml_maden_cihaz_242_buton1);
        // One device costs 2,667,833 and is counted in the first of three slots.
        assertEquals(USA_MONEY - 2667833, money());
        assertEquals("1#0#0", get("maden_cihaz"));
    }

    @Test
    public void minedAmountIsSold() {
        put("maden_miktar2", "300"); // what the day's mining leaves
        Activity_madenler mines = menu(R.id.xml_yenisayfa_ekonomi6);
        tapItem(mines.resourceList, 1);
        Dialog sale = dialog();
        ((SeekBar) sale.findViewById(R.id.xml_alert_maseek)).setProgress(100);
        // With the slider at 100, the sale sells 100 of the seeded 300. It pays 100 × 7,800 =
        // 780,000, and 200 remain.
        tap(sale, R.id.xml_alert_mabtn1);
        assertEquals(USA_MONEY + 100 * 7800, money());
        assertEquals("200", get("maden_miktar2"));
    }

    @Test
    public void skillIsBoughtOnce() {
        Activity_adamlar men = menu(R.id.xml_yenisayfa_ekonomi7);
        // The first skill costs 12,914,864. When the skills dialog is opened again, its buy button
        // is disabled.
        tap(men.skillsButton);
        tap(dialog(), R.id.xml_cust_people_button1);
        assertEquals(USA_MONEY - 12914864, money());
        assertEquals("1#0#0#0#0#0#0#0#0#0", get("oyuncu_adamlar_yetenek"));
        tap(men.skillsButton);
        assertFalse(dialog().findViewById(R.id.xml_cust_people_button1).isEnabled());
    }

    @Test
    public void menAreSentToAFriendlyCountryButNotZeroOfThem() {
        put("oyuncu_adamlar_adet", "30"); // what the day's events bring
        Activity_adamlar men = menu(R.id.xml_yenisayfa_ekonomi7);
        tap(men.sendButton);
        Dialog send = dialog();
        // The send button is first tapped with the slider at its start, which is refused with a
        // toast and leaves all 30 men.
        tap(send, R.id.xml_ccfadam94135_btn);
        assertEquals(men.getString(R.string.adamlar_yok), toast());
        assertEquals("30", get("oyuncu_adamlar_adet"));
        ((SeekBar) send.findViewById(R.id.xml_ccfadam94135_seek)).setProgress(12);
        // With the slider at 12, 30 − 12 = 18 men stay and 12 are recorded in field 22 of country
        // 1.
        tap(send, R.id.xml_ccfadam94135_btn);
        assertEquals("18", get("oyuncu_adamlar_adet"));
        assertEquals("12", field(1, 22));
    }

    @Test
    public void tourismPriceAndWorldPromotion() {
        Activity_turizm tourism = menu(R.id.xml_yenisayfa_ekonomi8);
        tap(tourism.btnfiyat);
        // The price dialog's third choice stores 2 as the first field of the tourism record.
        tap(dialog(), R.id.xml_custom_6872144_res3);
        assertEquals("2#0#0#0", get("turizm_bilgiler"));
        tap(tourism.btndunya);
        // The world promotion's first button costs 100,000,000 and raises the record's second
        // field from 0 to 1.
        tap(dialog(), R.id.xml_customreklam5645_uygula1);
        assertEquals(USA_MONEY - 100000000, money());
        assertEquals("2#1#0#0", get("turizm_bilgiler"));
    }

    @Test
    public void worldPromotionRepeatIsChargedAtHighCounts() {
        // Seeds 79 earlier promotions and three billion in money, both written as strings.
        put("turizm_bilgiler", "2#79#0#0");
        put("oyuncu_toplam_para", "3000000000");
        Activity_turizm tourism = menu(R.id.xml_yenisayfa_ekonomi8);
        tap(tourism.btndunya);
        tap(dialog(), R.id.xml_customreklam5645_uygula2);
        // The repeat button charges 27,500,000 per earlier promotion: 27,500,000 × 79 =
        // 2,172,500,000, leaving 827,500,000, and the count becomes 80. The L suffixes keep this
        // in long arithmetic, since both the product and 3,000,000,000 exceed Integer.MAX_VALUE.
        assertEquals(3000000000L - 27500000L * 79, money());
        assertEquals("2#80#0#0", get("turizm_bilgiler"));
    }

    @Test
    public void tourismCampaignAndBuildings() {
        Activity_turizm tourism = menu(R.id.xml_yenisayfa_ekonomi8);
        tap(tourism.btnreklam);
        Dialog campaign = dialog();
        // Ticks the first campaign option and applies it for 850,000. The tourist and day fields
        // are random, so only their ranges are checked.
        tap(campaign, R.id.xml_customreklam5645_ch1);
        tap(campaign, R.id.xml_customreklam5645_uygula);
        assertEquals(USA_MONEY - 850000, money());
        within(field("turizm_bilgiler", 2), 3, 18); // tourists
        within(field("turizm_bilgiler", 3), 4, 10); // days
        // The campaign button stays disabled while the campaign runs.
        assertFalse(tourism.btnreklam.isEnabled());
        tapItem(tourism.investList, 0);
        // The first building's second offer costs 7,125,150 on top of the campaign and sets the
        // first of ten building entries to 10.
        tap(dialog(), R.id.xml_invest_7hhh655_btn2);
        assertEquals(USA_MONEY - 850000 - 7125150, money());
        assertEquals("10#0#0#0#0#0#0#0#0#0", get("turizm_binalar"));
    }

    @Test
    public void publicSharesAreSoldWithTheSliderButNotZero() {
        Activity_kamu_kurumlar shares = menu(R.id.xml_yenisayfa_ekonomi9);
        tapItem(shares.institutionList, 0);
        Dialog sale = dialog();
        // Selling with the slider at zero is refused with the institution toast before any money
        // moves.
        tap(sale, R.id.xml_kamuu_ag7561_btn1);
        assertEquals(shares.getString(R.string.kamu_toast), toast());
        ((SeekBar) sale.findViewById(R.id.xml_kamuu_ag7561_seek)).setProgress(40);
        tap(sale, R.id.xml_kamuu_ag7561_btn1);
        // Selling 40 pays 40 × 300,000 = 12,000,000. The first institution's entry falls to 60
        // while the other nine stay at 100.
        assertEquals(USA_MONEY + 40 * 300000, money());
        assertEquals("60#100#100#100#100#100#100#100#100#100", get("kamu_kurum_durumlar"));
    }

    @Test
    public void aPurchaseThatWouldLeaveNoMoneyIsRefused() {
        // Money is set to exactly the first skill's 12,914,864 price from skillIsBoughtOnce. The
        // purchase is refused, so a purchase must leave more than zero, and neither the money nor
        // the skill record changes.
        put("oyuncu_toplam_para", "12914864");
        Activity_adamlar men = menu(R.id.xml_yenisayfa_ekonomi7);
        tap(men.skillsButton);
        tap(dialog(), R.id.xml_cust_people_button1);
        assertEquals(men.getString(R.string.yetersiz_bakiye), toast());
        assertEquals(12914864, money());
        assertEquals("0#0#0#0#0#0#0#0#0#0", get("oyuncu_adamlar_yetenek"));
    }
}
