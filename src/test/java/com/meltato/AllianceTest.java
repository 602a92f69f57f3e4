/*
 * Robolectric tests drive the alliance screen through its buttons and dialogs and then check the
 * saved game records. Each test starts from a new game, opens the screen by intent, taps a screen
 * button and then a dialog control, and reads results through the statically imported GameStart
 * helpers. Random outcomes are handled in one of two ways: a range check with within, or a loop
 * with until that zeroes the cooldown before each try. Money checks compare against USA_MONEY, the
 * treasury the new game begins with.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import common.util.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The alliance screen's jobs on a new game as USA, a NATO member. The screen is
 * started as the game screen's DEVLET1 button starts it in the full version (in LITE the button
 * shows the premium offer, see GameMenusTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceTest {

    @Before
    public void startGame() {
        // Every test gets a fresh game, so records changed by one test do not reach the next.
        newGame();
    }

    private static Activity_kurulus_ekran open() {
        return byIntent(Activity_kurulus_ekran.class);
    }

    /** The alliance bank: field 1 of the player's alliance record. */
    private static long bank(String detailKey) {
        // The field is parsed as a long, so it must hold digits only.
        return Long.parseLong(field(detailKey, 1));
    }

    @Test
    public void bankTakesTheFiveAmountsWhileStateMoneyLasts() {
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_next);
        int[] amounts = {R.id.custom_kuru_banka45189_btn1, R.id.custom_kuru_banka45189_btn2,
                R.id.custom_kuru_banka45189_btn3, R.id.custom_kuru_banka45189_btn4, R.id.custom_kuru_banka45189_btn5};
        // The amounts are tapped smallest first, so the refusal comes only at the fifth.
        for (int amount : amounts) tap(dialog(), amount);

        // 10M + 30M + 50M + 70M go over; the last 100M is more than the 34.8M left.
        assertEquals(160000000L, bank("kurulus_detay1"));
        // Only 10+30+50+70 = 160M left the treasury; the refused 100M leaves it untouched.
        assertEquals(USA_MONEY - 160000000L, money());
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
    }

    @Test
    public void leavingNatoThenJoiningSco() {
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_bitir);
        // Confirming the leave dialog sets the membership to YOK and brings the apply button back.
        tap(dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals("YOK", get("oyuncu_kurulus"));
        assertEquals(View.VISIBLE, screen.btn_basvur.getVisibility());

        // SCO's acceptance chance at 100, and the treasury to pay 100 x 3,846,421 for it.
        setField("kurulus_detay2", 0, "100");
        // 500M covers the 384,642,100 fee with money left over.
        put("oyuncu_toplam_para", "500000000");
        tap(screen.btn_basvur);
        tap(dialog(), R.id.custom_basvuru64956257_btn_uygula2);

        assertEquals("SCO", get("oyuncu_kurulus"));
        // 500,000,000 - 384,642,100 leaves 115,357,900.
        assertEquals(500000000L - 384642100L, money());
        // Joining starts a random apply cooldown of 7 to 15 days.
        within(get("sys_kalan_basvur"), 7, 15);
        assertEquals(View.VISIBLE, screen.btn_invest.getVisibility());
    }

    @Test
    public void invitedCountryJoins() {
        // The country screen's consulate work has opened Japan to invitations (field 30, flags 1 and 2).
        setField(JAPAN, 30, "20-1-1-0-0-0-0-0-0");
        Activity_kurulus_ekran screen = open();
        // A 13% chance a try; each try waits 8-14 days, which the day loop runs down.
        until(() -> field(JAPAN, 1).equals("NATO"), () -> {
            // The invite cooldown is zeroed before each try so the button works again.
            put("sys_kalan_davet", "0");
            tap(screen.btn_davet);
            tap(dialog(), R.id.custom_davet71475184_gonder);
            within(get("sys_kalan_davet"), 8, 14);
        });
        // Inviting takes nothing from the treasury.
        assertEquals(USA_MONEY, money());
    }

    @Test
    public void foundingOwnAlliance() {
        // Founding needs the player to be in no alliance.
        put("oyuncu_kurulus", "YOK");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_kur);
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit1)).setText("pacific pact");
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit2)).setText("Free sea lanes");
        // Emblem 3 is picked; it is saved as field 10.
        tap(dialog(), R.id.xml_birlik_kur_resim3);
        tap(dialog(), R.id.xml_ppparti_btnkaydet);

        assertEquals("OZEL", get("oyuncu_kurulus"));
        // The name is saved in upper case and the motto as typed.
        assertEquals("PACIFIC PACT", field("kurulus_detay3", 8));
        assertEquals("Free sea lanes", field("kurulus_detay3", 9));
        assertEquals("3", field("kurulus_detay3", 10));
        // Founding costs 100M.
        assertEquals(USA_MONEY - 100000000L, money());
        assertTrue(screen.detailText.getText().toString().contains("PACIFIC PACT"));
        assertEquals(R.drawable.rees_birlik_edit3, shadowOf(screen.image_foto.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReopenedFoundingDialogSavesTheEmblemItShows() {
        put("oyuncu_kurulus", "YOK");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_kur);
        tap(dialog(), R.id.xml_birlik_kur_resim5);
        // The cancel drops the dialog with emblem 5 picked.
        dialog().cancel();
        tap(screen.btn_kur);
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit1)).setText("pact");
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit2)).setText("sea");
        tap(dialog(), R.id.xml_ppparti_btnkaydet);
        // The reopened dialog saves emblem 1, not the 5 picked before the cancel.
        assertEquals("1", field("kurulus_detay3", 10));
    }

    @Test
    public void investingRaisesALevelFromTheBank() {
        // A 100M bank covers the 11,235,626 cost of investing.
        setField("kurulus_detay1", 1, "100000000");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_invest);
        tap(dialog(), R.id.spor_destek7126586_btn_onay1);

        assertEquals(100000000L - 11235626L, bank("kurulus_detay1"));
        // Field 3 is a dash-separated list, and its first entry rises from 0 to 1.
        assertEquals("1-0-0-0-0-0-0", field("kurulus_detay1", 3));
    }

    @Test
    public void producingAddsAUnitFromTheBank() {
        setField("kurulus_detay1", 1, "100000000");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_uret);
        tap(dialog(), R.id.spor_destek7126586_btn_onay2);

        // 100,000,000 - 58,374,717 leaves 41,625,283 in the bank.
        assertEquals(100000000L - 58374717L, bank("kurulus_detay1"));
        // Field 4 is a dash-separated list, and its second entry gains one.
        assertEquals("0-1-0-0", field("kurulus_detay1", 4));
    }

    @Test
    public void summitBringsAidFromTheOtherMembers() {
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_zirve);
        tap(dialog(), R.id.custom_kuru_masa5299614_btn_baslat);

        // 216,432 to 2,151,975 from each other member.
        int members = 0;
        // Members are counted by field 1 of country records 1 to 100. With 20 members, the aid
        // must lie between 4,328,640 and 43,039,500.
        for (int i = 1; i <= 100; i++) if (field(i, 1).equals("NATO")) members++;
        long aid = bank("kurulus_detay1");
        assertTrue(aid >= 216432L * members && aid <= 2151975L * members);
        within(get("sys_kalan_masa"), 10, 17);
    }

    @Test
    public void drillStartsAnExercise() {
        Activity_kurulus_ekran screen = open();
        // Each try succeeds about one time in four; a failed one waits 8-14 days.
        until(() -> field("kurulus_detay1", 6).equals("1"), () -> {
            // Zeroing the drill cooldown lets a failed try be repeated at once.
            put("sys_kalan_tatbikat", "0");
            tap(screen.btn_tatbikat);
            tap(dialog(), R.id.custom_tatbikat7912461_btn_baslat);
        });
        within(field("kurulus_detay1", 7), 5, 12);
        // A success also sets the drill cooldown to 20 to 26 days.
        within(get("sys_kalan_tatbikat"), 20, 26);
    }

    @Test
    public void operationFightsTheTargetWithTheAllies() {
        setField(ENGLAND, 26, "1");
        setField(RUSSIA, 17, "DURUM2");
        // A 60M bank pays the 50M operation and leaves 10M.
        setField("kurulus_detay1", 1, "60000000");
        // Unit totals are taken before the operation so that losses can be compared after it.
        long russia = GameUtils.totalUnits(field(RUSSIA, 8)), england = GameUtils.totalUnits(field(ENGLAND, 8));
        long usa = GameUtils.totalUnits(get("oyuncu_tum_birimler"));
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_operasyon);
        ((RadioButton) dialog().findViewById(R.id.custom_operasyon4365961244_radio1)).setChecked(true);
        tap(dialog(), R.id.custom_operasyon4365961244_btn_baslat);

        assertEquals(10000000L, bank("kurulus_detay1"));
        within(get("sys_kalan_opera1"), 24, 30);
        assertTrue(GameUtils.totalUnits(field(RUSSIA, 8)) < russia);
        assertTrue(GameUtils.totalUnits(field(ENGLAND, 8)) < england);
        assertTrue(GameUtils.totalUnits(get("oyuncu_tum_birimler")) < usa);
    }

    @Test
    public void dissolvingOwnAllianceReleasesItsMembers() {
        put("oyuncu_kurulus", "OZEL");
        // This is an own-alliance record with name PACT in field 8, motto in field 9 and emblem 3
        // in field 10.
        put("kurulus_detay3", "1#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#PACT#Sea#3#0");
        // Japan is made a member, so dissolving must release it.
        setField(JAPAN, 1, "OZEL");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_bitir);
        tap(dialog(), R.id.xml_ccxccKAPAT1);

        assertEquals("YOK", get("oyuncu_kurulus"));
        assertEquals("YOK", field(JAPAN, 1));
        assertEquals("0", field("kurulus_detay3", 8));
        // Dissolving costs 50M from the treasury.
        assertEquals(USA_MONEY - 50000000L, money());
        assertEquals(View.VISIBLE, screen.btn_kur.getVisibility());
    }

    @Test
    public void notEnoughMoneyRefuses() {
        String refused = string(R.string.yetersiz_bakiye);
        // Founding needs more than its 100M.
        put("oyuncu_kurulus", "YOK");
        put("oyuncu_toplam_para", "100000000");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_kur);
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit1)).setText("pact");
        ((EditText) dialog().findViewById(R.id.xml_birlik_kur_edit2)).setText("sea");
        tap(dialog(), R.id.xml_ppparti_btnkaydet);
        assertEquals("YOK", get("oyuncu_kurulus"));
        // The refusal leaves the treasury untouched.
        assertEquals(100000000L, money());
        assertEquals(refused, toast());

        // Investing and operations pay from the alliance bank, empty here and 40M short of 50M.
        put("oyuncu_kurulus", "NATO");
        setField(ENGLAND, 26, "1");
        setField(RUSSIA, 17, "DURUM2");
        screen = open();
        tap(screen.btn_invest);
        tap(dialog(), R.id.spor_destek7126586_btn_onay1);
        // The refused investment changes no level.
        assertEquals("0-0-0-0-0-0-0", field("kurulus_detay1", 3));
        assertEquals(refused, toast());
        setField("kurulus_detay1", 1, "40000000");
        tap(screen.btn_operasyon);
        tap(dialog(), R.id.custom_operasyon4365961244_btn_baslat);
        assertEquals(40000000L, bank("kurulus_detay1"));
        // The refused operation leaves the bank and its cooldown as they were.
        assertEquals("0", get("sys_kalan_opera1"));
        assertEquals(refused, toast());
    }

    @Test
    public void runningCooldownLocksTheAction() {
        setField(JAPAN, 30, "20-1-1-0-0-0-0-0-0");
        setField(ENGLAND, 26, "1");
        setField(RUSSIA, 17, "DURUM2");
        // All four cooldowns are at 5 days, so each dialog's start button must be off.
        for (String timer : new String[]{"davet", "masa", "tatbikat", "opera1"}) put("sys_kalan_" + timer, "5");
        Activity_kurulus_ekran screen = open();
        tap(screen.btn_davet);
        assertWaiting(R.id.custom_davet71475184_gonder);
        tap(screen.btn_zirve);
        assertWaiting(R.id.custom_kuru_masa5299614_btn_baslat);
        tap(screen.btn_tatbikat);
        assertWaiting(R.id.custom_tatbikat7912461_btn_baslat);
        tap(screen.btn_operasyon);
        assertWaiting(R.id.custom_operasyon4365961244_btn_baslat);

        // The apply button shows only without an alliance, so the membership is cleared and the
        // screen reopened.
        put("oyuncu_kurulus", "YOK");
        put("sys_kalan_basvur", "5");
        screen = open();
        tap(screen.btn_basvur);
        assertWaiting(R.id.custom_basvuru64956257_btn_uygula1);
        assertWaiting(R.id.custom_basvuru64956257_btn_uygula2);
    }

    @Test
    public void memberCannotApplyOrFound() {
        Activity_kurulus_ekran screen = open();
        for (View button : new View[]{screen.btn_basvur, screen.btn_kur}) {
            assertFalse(button.isEnabled());
            // Members see neither button, disabled and hidden.
            assertFalse(button.isShown());
        }
        // The second child of the apply button's row is hidden too.
        assertFalse(((ViewGroup) screen.btn_basvur.getParent()).getChildAt(1).isShown());
    }

    /** The button is off and tells the days left ("… 5 days"). */
    private static void assertWaiting(int buttonId) {
        Button button = dialog().findViewById(buttonId);
        assertFalse(button.isEnabled());
        // The text must end with 5, a space and the localized day word.
        assertTrue(button.getText().toString().endsWith("5 " + string(R.string.sadece_gun)));
    }
}
