package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The full version's state screens, opened by intent as its menu would: UN resolution, olympics,
 * refugees, aid campaign, media.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateTest {

    private static final long START = 194853940L;

    private static long money(SharedPreferences p) {
        return Long.parseLong(p.getString("oyuncu_toplam_para", ""));
    }

    private static int between(String value, int min, int max) {
        int n = Integer.parseInt(value);
        assertTrue(value, n >= min && n <= max);
        return n;
    }

    @Test
    public void unResolutionIsSentForAZoneAndADuration() {
        SharedPreferences p = play();
        Activity_bm screen = open(Activity_bm.class);
        screen.spinnerZone.setSelection(2);
        screen.spinnerDuration.setSelection(1);
        tap(screen.sendButton);
        String[] vote = p.getString("bm_durum", "").split("#");
        assertEquals("OYLAMA", vote[0]);
        int delay = between(vote[1], 1, 5);
        assertEquals("3#20#0#0#5#5", String.join("#", java.util.Arrays.copyOfRange(vote, 2, 8)));
        between(p.getString("sys_izin_oylama", ""), 20 + delay + 6, 20 + delay + 13);
        assertFalse(screen.sendButton.isEnabled());
        assertTrue(screen.messageView.getText().toString().contains(screen.getString(R.string.bm610881_z3).toUpperCase()));
    }

    @Test
    public void unResolutionWaitsForItsLock() {
        play().edit().putString("sys_izin_oylama", "12").commit();
        Activity_bm screen = open(Activity_bm.class);
        assertFalse(screen.sendButton.isEnabled());
        assertTrue(screen.sendButton.getText().toString().contains("12"));
    }

    @Test
    public void olympicTrainingDuringTheGames() {
        SharedPreferences p = play();
        assertFalse(open(Activity_spor.class).trainingButton.isEnabled());
        p.edit().putString("spor_durum", "1#2#0").commit();
        Activity_spor screen = open(Activity_spor.class);
        tap(screen.trainingButton);
        tap(dialog(), R.id.spor_egitim6384417_btn_a1);
        between(p.getString("spor_egitim", "").split("#")[0], 2, 6);
        assertEquals(START - 2429568, money(p));
    }

    @Test
    public void olympicBuildingsGoUpToTen() {
        SharedPreferences p = play();
        p.edit().putString("spor_egitim", "0#0#0#10#0#0#0#0#0#0").commit();
        tap(open(Activity_spor.class).buildingButton);
        assertFalse(dialog().findViewById(R.id.spor_destek7126586_btn_onay1).isEnabled());
        tap(dialog(), R.id.spor_destek7126586_btn_onay2);
        assertEquals("0#0#0#10#1#0#0#0#0#0", p.getString("spor_egitim", ""));
        assertEquals(START - 36275890, money(p));
    }

    @Test
    public void olympicsNeedTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("oyuncu_toplam_para", "18248190").commit();
        Activity_spor screen = open(Activity_spor.class);
        tap(screen.buildingButton);
        tap(dialog(), R.id.spor_destek7126586_btn_onay1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("0#0#0#0#0#0#0#0#0#0", p.getString("spor_egitim", ""));
    }

    @Test
    public void refugeeDoorOpensAndCloses() {
        SharedPreferences p = play();
        Activity_gocmen screen = open(Activity_gocmen.class);
        tap(screen.option1Button);
        assertEquals("1#0#0#0#0", p.getString("gocmen_durum", ""));
        assertFalse(screen.option1Button.isEnabled());
        tap(screen.option2Button);
        assertEquals("0#0#0#0#0", p.getString("gocmen_durum", ""));
    }

    @Test
    public void waitingRefugeesAreAdmittedAllOrNothing() {
        SharedPreferences p = play();
        p.edit().putString("gocmen_durum", "1#4#7#10#0").commit();
        Activity_gocmen screen = open(Activity_gocmen.class);
        tap(screen.acceptButton);
        assertEquals("1#4#7#10#0", p.getString("gocmen_durum", ""));
        TextView message = dialog().findViewById(R.id.xml_savas_durum_bilgi);
        assertEquals(screen.getString(R.string.gocmen_kapasite_yok) + "!", message.getText().toString());

        p.edit().putString("gocmen_durum", "1#4#6#10#0").commit();
        tap(screen.acceptButton);
        assertEquals("1#10#0#10#0", p.getString("gocmen_durum", ""));
    }

    @Test
    public void refugeeCapacityAndSupportAreBought() {
        SharedPreferences p = play();
        Activity_gocmen screen = open(Activity_gocmen.class);
        tap(screen.gocmenLayout.getChildAt(0));
        tap(screen.choice2Button);
        tap(screen.gocmenLayout.getChildAt(1));
        assertEquals("0#0#0#3#3", p.getString("gocmen_durum", ""));
        assertEquals(START - 1549268 - 534951, money(p));

        p.edit().putString("oyuncu_toplam_para", "534951").commit();
        tap(screen.gocmenLayout.getChildAt(1));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("0#0#0#3#3", p.getString("gocmen_durum", ""));
    }

    @Test
    public void aidCampaignStartsWithTheChosenOptions() {
        SharedPreferences p = play();
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.firstCheckBox);
        tap(screen.thirdCheckBox);
        screen.daySpinner.setSelection(2);
        idle();
        tap(screen.createButton);
        String[] campaign = p.getString("kampanya_durum", "").split("#");
        assertEquals("1", campaign[0]);
        assertEquals("30", campaign[1]);
        between(campaign[2], 3, 6);
        between(campaign[3], 180000, 460000);
        assertEquals("0", campaign[4]);
        between(campaign[5], 3, 6);
        assertEquals(START - (116853 + 167315) * 30, money(p));
        assertEquals(View.GONE, screen.createButton.getVisibility());
        assertFalse(screen.checkButton.isEnabled());
    }

    @Test
    public void aidCampaignNeedsAnOptionAndTheMoney() {
        SharedPreferences p = play();
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.createButton);
        assertEquals(screen.getString(R.string.kampanya_pen_msg1), ShadowToast.getTextOfLatestToast());
        p.edit().putString("oyuncu_toplam_para", "1168530").commit();
        tap(screen.firstCheckBox);
        tap(screen.createButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("0#0#0#0#0#0#0#0", p.getString("kampanya_durum", ""));
    }

    @Test
    public void aidCampaignIsInspectedThenCollected() {
        SharedPreferences p = play();
        p.edit().putString("kampanya_durum", "1#30#3#200000#150000#0#0#0").commit();
        tap(open(Activity_kampanya.class).checkButton);
        String[] campaign = p.getString("kampanya_durum", "").split("#");
        between(campaign[2], 6, 9);
        between(campaign[5], 5, 9);

        p.edit().putString("kampanya_durum", "1#30#3#200000#150000#0#0#0").commit();
        Activity_kampanya screen = open(Activity_kampanya.class);
        tap(screen.finishButton);
        assertEquals(START + 150000, money(p));
        campaign = p.getString("kampanya_durum", "").split("#");
        assertEquals("0", campaign[0]);
        between(campaign[5], 23, 30);
        assertFalse(screen.createButton.isEnabled());
    }

    @Test
    public void mediaAdsAreBoughtAtTheirPrices() {
        SharedPreferences p = play();
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonAdd2);
        assertEquals("0#1#0#0#0", p.getString("oyuncu_medya_durum", ""));
        assertEquals(START - 33587611, money(p));
        assertTrue(screen.textDetail.getText().toString().endsWith("1"));

        p.edit().putString("oyuncu_toplam_para", "24465736").commit();
        tap(screen.buttonAdd1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("0#1#0#0#0", p.getString("oyuncu_medya_durum", ""));
    }

    @Test
    public void plantedNewsHitsAHostileCountryThenWaits() {
        SharedPreferences p = play();
        String china = p.getString("oyunULKE2", "").replace("#DURUM1#", "#DURUM2#");
        p.edit().putString("oyunULKE2", china).commit();
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonNews);
        Spinner target = dialog().findViewById(R.id.custom_medya_sp1);
        assertEquals("CHINA", target.getSelectedItem());
        tap(dialog(), R.id.custom_medya_btngonder);
        between(p.getString("sys_izin_medya", ""), 3, 14);
        assertFalse(screen.buttonNews.isEnabled());
        String army = p.getString("oyunULKE2", "").split("#")[14];
        if (money(p) > START) {
            between(army, 95, 99);
        } else {
            assertEquals("100", army);
        }
    }

    @Test
    public void plantedNewsNeedsAHostileCountry() {
        play();
        Activity_medya screen = open(Activity_medya.class);
        tap(screen.buttonNews);
        Spinner target = dialog().findViewById(R.id.custom_medya_sp1);
        assertEquals(screen.getString(R.string.med_devlet_yok), target.getSelectedItem());
        assertFalse(dialog().findViewById(R.id.custom_medya_btngonder).isEnabled());
    }
}
