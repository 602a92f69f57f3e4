/*
 * Each test starts a game with newGame(true), opens one screen through StateGame.open, and seeds
 * #-separated records with put or setField. It then drives buttons, spinners and dialogs and
 * checks the records, lock counters and money against USA_MONEY. Values that vary are checked as
 * ranges with within, and some tests reuse its result as a base for later bounds. Several
 * purchases are also tried with a lower balance set by put, which must give the low-balance toast
 * and leave the record unchanged.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.open;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full version's state screens, opened by intent as its menu would: UN resolution, olympics,
 * refugees, aid campaign, media.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateTest {

    @Before
    public void startGame() {
        newGame(true);
    }

    @Test
    public void unResolutionIsSentForAZoneAndADuration() {
        Activity_bm screen = open(Activity_bm.class);
        // Zone index 2 is the third entry, whose upper-cased bm610881_z3 name the message must
        // then contain.
        screen.spinnerZone.setSelection(2);
        screen.spinnerDuration.setSelection(1);
        tap(screen.sendButton);
        String[] vote = get("bm_durum").split("#");
        assertEquals("OYLAMA", vote[0]);
        // The second field is a delay of 1 to 5; the lock then ends 6 to 13 days after day 20 plus
        // that delay, so a delay of 2 gives 28 to 35.
        int delay = within(vote[1], 1, 5);
        assertEquals("3#20#0#0#5#5", String.join("#", java.util.Arrays.copyOfRange(vote, 2, 8)));
        within(get("sys_izin_oylama"), 20 + delay + 6, 20 + delay + 13);
        assertFalse(screen.sendButton.isEnabled());
        assertTrue(screen.messageView.getText().toString().contains(screen.getString(R.string.bm610881_z3).toUpperCase()));
    }

    @Test
    public void unResolutionWaitsForItsLock() {
        // A lock of 12 keeps the send button disabled and shows 12 on it.
        put("sys_izin_oylama", "12");
        Activity_bm screen = open(Activity_bm.class);
        assertFalse(screen.sendButton.isEnabled());
        assertTrue(screen.sendButton.getText().toString().contains("12"));
    }

    @Test
    public void olympicTrainingDuringTheGames() {
        // Training stays disabled until spor_durum is set to 1#2#0.
        assertFalse(open(Activity_spor.class).trainingButton.isEnabled());
        put("spor_durum", "1#2#0");
        Activity_spor screen = open(Activity_spor.class);
        tap(screen.trainingButton);
        tap(dialog(), R.id.spor_egitim6384417_btn_a1);
        // One training raises the first spor_egitim field to 2 to 6 and costs 2429568.
        within(field("spor_egitim", 0), 2, 6);
        assertEquals(USA_MONEY - 2429568, money());
    }

    @Test
    public void olympicBuildingsGoUpToTen() {
        // With 10 in the fourth field, the first support button is disabled, while the second
        // raises the fifth field from 0 to 1 for 36275890.
        put("spor_egitim", "0#0#0#10#0#0#0#0#0#0");
        tap(open(Activity_spor.class).buildingButton);
        assertFalse(dialog().findViewById(R.id.spor_destek7126586_btn_onay1).isEnabled());
        tap(dialog(), R.id.spor_destek7126586_btn_onay2);
        assertEquals("0#0#0#10#1#0#0#0#0#0", get("spor_egitim"));
        assertEquals(USA_MONEY - 36275890, money());
    }

    @Test
    public void olympicsNeedTheMoney() {
        // A balance of 18248190 is refused for the first support button, and spor_egitim stays all
        // zero.
        put("oyuncu_toplam_para", "18248190");
        Activity_spor screen = open(Activity_spor.class);
        tap(screen.buildingButton);
        tap(dialog(), R.id.spor_destek7126586_btn_onay1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0#0#0#0#0#0", get("spor_egitim"));
    }

    @Test
    public void refugeeDoorOpensAndCloses() {
        Activity_gocmen screen = open(Activity_gocmen.class);
        // The first option sets the first gocmen_durum field and disables itself; the second
        // clears that field again.
        tap(screen.option1Button);
        assertEquals("1#0#0#0#0", get("gocmen_durum"));
        assertFalse(screen.option1Button.isEnabled());
        tap(screen.option2Button);
        assertEquals("0#0#0#0#0", get("gocmen_durum"));
    }

    @Test
    public void waitingRefugeesAreAdmittedAllOrNothing() {
        // 4 already in plus 7 waiting would make 11, above the 10 in the fourth field, so nobody
        // is admitted and the dialog explains why.
        put("gocmen_durum", "1#4#7#10#0");
        Activity_gocmen screen = open(Activity_gocmen.class);
        tap(screen.acceptButton);
        assertEquals("1#4#7#10#0", get("gocmen_durum"));
        assertEquals(screen.getString(R.string.gocmen_kapasite_yok) + "!", dialogText(R.id.xml_savas_durum_bilgi));

        // With 6 waiting the total is exactly 10, so all are admitted: the second field becomes 10
        // and the third 0.
        put("gocmen_durum", "1#4#6#10#0");
        tap(screen.acceptButton);
        assertEquals("1#10#0#10#0", get("gocmen_durum"));
    }

    @Test
    public void refugeeCapacityAndSupportAreBought() {
        Activity_gocmen screen = open(Activity_gocmen.class);
        // The first row, then choice2, then the second row raise the fourth and fifth fields to 3
        // each, with the charges 1549268 and 534951.
        tap(screen.gocmenLayout.getChildAt(0));
        tap(screen.choice2Button);
        tap(screen.gocmenLayout.getChildAt(1));
        assertEquals("0#0#0#3#3", get("gocmen_durum"));
        assertEquals(USA_MONEY - 1549268 - 534951, money());

        // A balance of exactly 534951, one of the earlier charges, is refused for the second row.
        put("oyuncu_toplam_para", "534951");
        tap(screen.gocmenLayout.getChildAt(1));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#3#3", get("gocmen_durum"));
    }

    @Test
    public void aidCampaignStartsWithTheChosenOptions() {
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.firstCheckBox);
        tap(screen.thirdCheckBox);
        screen.daySpinner.setSelection(2);
        // A Spinner reports its selection through a posted callback, so the looper runs before
        // create reads it.
        idle();
        tap(screen.createButton);
        String[] campaign = get("kampanya_durum").split("#");
        assertEquals("1", campaign[0]);
        // The third day entry gives 30, and the cost is the two checked options' amounts times 30:
        // (116853 + 167315) × 30 = 8525040.
        assertEquals("30", campaign[1]);
        within(campaign[2], 3, 6);
        within(campaign[3], 180000, 460000);
        assertEquals("0", campaign[4]);
        within(campaign[5], 3, 6);
        assertEquals(USA_MONEY - (116853 + 167315) * 30, money());
        assertEquals(View.GONE, screen.createButton.getVisibility());
        assertFalse(screen.checkButton.isEnabled());
    }

    @Test
    public void aidCampaignNeedsAnOptionAndTheMoney() {
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.createButton);
        // With no option checked, create shows kampanya_pen_msg1; then 1168530, ten times 116853,
        // is refused for the first option.
        assertEquals(screen.getString(R.string.kampanya_pen_msg1), toast());
        put("oyuncu_toplam_para", "1168530");
        tap(screen.firstCheckBox);
        tap(screen.createButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0#0#0#0", get("kampanya_durum"));
    }

    @Test
    public void aidCampaignIsInspectedThenCollected() {
        // Both parts start from the same record because the inspection changes it.
        put("kampanya_durum", "1#30#3#200000#150000#0#0#0");
        tap(open(Activity_kampanya.class).checkButton);
        String[] campaign = get("kampanya_durum").split("#");
        // Inspection raises the third field from 3 to 6..9 and sets the sixth to 5..9.
        within(campaign[2], 6, 9);
        within(campaign[5], 5, 9);

        put("kampanya_durum", "1#30#3#200000#150000#0#0#0");
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.finishButton);
        // Finishing pays out the fifth field's 150000, clears the first field, and sets the sixth
        // to 23..30, with create disabled meanwhile.
        assertEquals(USA_MONEY + 150000, money());
        campaign = get("kampanya_durum").split("#");
        assertEquals("0", campaign[0]);
        within(campaign[5], 23, 30);
        assertFalse(screen.createButton.isEnabled());
    }

    @Test
    public void mediaAdsAreBoughtAtTheirPrices() {
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonAdd2);
        // The second ad raises the second field to 1 for 33587611, and the detail text ends in the
        // new count.
        assertEquals("0#1#0#0#0", get("oyuncu_medya_durum"));
        assertEquals(USA_MONEY - 33587611, money());
        assertTrue(screen.textDetail.getText().toString().endsWith("1"));

        // 24465736 is refused for the first ad, which leaves the record as the second ad set it.
        put("oyuncu_toplam_para", "24465736");
        tap(screen.buttonAdd1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("0#1#0#0#0", get("oyuncu_medya_durum"));
    }

    @Test
    public void plantedNewsHitsAHostileCountryThenWaits() {
        // Marking CHINA's field 17 as DURUM2 makes CHINA the spinner's selected target.
        setField(CHINA, 17, "DURUM2");
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonNews);
        Spinner target = dialog().findViewById(R.id.custom_medya_sp1);
        assertEquals("CHINA", target.getSelectedItem());
        tap(dialog(), R.id.custom_medya_btngonder);
        within(get("sys_izin_medya"), 3, 14);
        assertFalse(screen.buttonNews.isEnabled());
        String army = field(CHINA, 14);
        // The outcome varies: if money rose, CHINA's field 14 fell to 95..99; otherwise it stays
        // 100.
        if (money() > USA_MONEY) {
            within(army, 95, 99);
        } else {
            assertEquals("100", army);
        }
    }

    @Test
    public void plantedNewsNeedsAHostileCountry() {
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonNews);
        Spinner target = dialog().findViewById(R.id.custom_medya_sp1);
        // With no country marked, the spinner holds med_devlet_yok and send stays disabled.
        assertEquals(screen.getString(R.string.med_devlet_yok), target.getSelectedItem());
        assertFalse(dialog().findViewById(R.id.custom_medya_btngonder).isEnabled());
    }
}
