package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Facilities (power plants, shelter, missiles, protection, satellite, atmosphere) and army units. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesUnitsTest {

    private static final long START = 194853940L;

    private static long money(SharedPreferences p) {
        return Long.parseLong(p.getString("oyuncu_toplam_para", ""));
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    @Test
    public void powerPlantBuildsThenProcessesUraniumThenSellsEnergy() {
        SharedPreferences p = play();
        p.edit().putString("maden_miktar10", "250").commit();
        tap(open(Activity_tesisler.class).b3_santral);
        tap(dialog(), R.id.xml_tesis_sant_btn3);
        long reactor = START - money(p);
        assertTrue(reactor >= 20000000 && reactor <= 30000000);
        assertEquals("1", p.getString("oyuncu_santral_adet", ""));

        tap(dialog(), R.id.xml_tesis_sant_btn1);
        assertEquals("0", p.getString("maden_miktar10", ""));
        assertEquals(String.valueOf(250 * 63 / 100 + 3), p.getString("oyuncu_santral_miktar", ""));

        tap(dialog(), R.id.xml_tesis_sant_btn2);
        assertEquals(START - reactor + 160 * 683, money(p));
        assertEquals("0", p.getString("oyuncu_santral_miktar", ""));
    }

    @Test
    public void shelterMissilesAndProtectionAreBoughtAtTheirPrices() {
        SharedPreferences p = play();
        Activity_tesisler screen = open(Activity_tesisler.class);
        tap(screen.b2_bunker);
        tap(dialog(), R.id.xml_tesis237653koruma4);
        assertEquals("1", p.getString("oyuncu_barinak", ""));
        TextView shelter = dialog().findViewById(R.id.xml_tesis237653koruma2);
        assertTrue(shelter.getText().toString().endsWith("1,551"));

        tap(screen.b1_fuze);
        tap(dialog(), R.id.xml_fuze591264_bbtn3);
        assertEquals("0#0#1#0", p.getString("oyuncu_fuzeler", ""));

        tap(screen.toolbar_guvenlik);
        tap(dialog(), R.id.tes22_radar_btn2);
        assertEquals("0#1#0#0#0#0", p.getString("oyuncu_tesis_koruma", ""));
        TextView score = dialog().findViewById(R.id.tes22_radar_orta);
        assertTrue(score.getText().toString().endsWith("5"));

        assertEquals(START - 500000 - 4500000 - 352475, money(p));
    }

    @Test
    public void facilitiesNeedTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("oyuncu_toplam_para", "500000").commit();
        Activity_tesisler screen = open(Activity_tesisler.class);
        tap(screen.b2_bunker);
        tap(dialog(), R.id.xml_tesis237653koruma4);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        tap(screen.b3_santral);
        tap(dialog(), R.id.xml_tesis_sant_btn3);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toastText());
        assertEquals("0", p.getString("oyuncu_barinak", ""));
        assertEquals("0", p.getString("oyuncu_santral_adet", ""));
        assertEquals(500000, money(p));
    }

    @Test
    public void satelliteAndAtmosphereShowThePremiumOffer() {
        play();
        Activity_tesisler screen = open(Activity_tesisler.class);
        for (android.widget.Button premium : new android.widget.Button[]{screen.b4_uydu, screen.b5_atmosfer}) {
            tap(premium);
            TextView title = dialog().findViewById(R.id.infodialog_title);
            assertEquals(screen.getString(R.string.infodialog_full_title), title.getText().toString());
        }
    }

    @Test
    public void satelliteAndAtmosphereInTheFullVersion() {
        SharedPreferences p = play();
        Activity_tesisler screen = open(Activity_tesisler.class);
        screen.showSatelliteDialog();
        tap(dialog(), R.id.tes_11_uydu_bee1);
        tap(dialog(), R.id.tes_11_uydu_bee2);
        assertEquals("1#1#0#0#0", p.getString("oyuncu_uydu", ""));
        assertEquals(START - 24500000 - 11480000, money(p));

        screen.showAtmosphereDialog();
        tap(dialog(), R.id.tes_custom_atmos_btn1);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        p.edit().putString("oyuncu_toplam_para", "400000000").commit();
        tap(dialog(), R.id.tes_custom_atmos_btn1);
        assertEquals("1#1#0#0#0#0#0", p.getString("oyuncu_atmosfer", ""));
        assertEquals(100000000, money(p));
    }

    @Test
    public void unitsAreBoughtForTheirPrice() {
        SharedPreferences p = play();
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.sag);
        screen.amountSpinner.setSelection(3);
        idle();
        tap(screen.startButton);
        assertTrue(p.getString("oyuncu_tum_birimler", "").startsWith("206642-" + (158956 + 100) + "-119217-"));
        assertEquals(START - 1500 * 100, money(p));
        assertEquals("0#0#0#0#0#100", p.getString("gorev_zep_asker", ""));
    }

    @Test
    public void unitsNeedTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("oyuncu_toplam_para", "10000").commit();
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.startButton);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertTrue(p.getString("oyuncu_tum_birimler", "").startsWith("206642-"));
        assertEquals(10000, money(p));
    }

    @Test
    public void upgradesTacticsAndCommandersNeedTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("oyuncu_toplam_para", "75146").commit();
        Activity_ekle screen = open(Activity_ekle.class);
        int[][] buttons = {{R.id.asker6125873522_btn_seviye, R.id.cus_asker96157747244_btn2},
                {R.id.asker6125873522_btn_taktik, R.id.xml_cus_taktik_b4}, {R.id.asker6125873522_btn_komutan, R.id.xml_cus_kom_btn1}};
        for (int[] button : buttons) {
            ShadowToast.reset();
            tap(screen, button[0]);
            tap(dialog(), button[1]);
            assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(p.getString("ordu_seviye_fiyat", "").startsWith("0#"));
        assertEquals("0#0#0#0#0", p.getString("ordu_taktik", ""));
        assertEquals("0#0#0#0", p.getString("ordu_komutan", ""));
        assertEquals(75146, money(p));
    }

    @Test
    public void upgradesRaiseThePowerAndPriceLevels() {
        SharedPreferences p = play();
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.seviyeButton);
        tap(dialog(), R.id.cus_asker96157747244_btn1);
        tap(dialog(), R.id.cus_asker96157747244_btn2);
        assertTrue(p.getString("ordu_seviye_guc", "").startsWith("1#0#"));
        assertTrue(p.getString("ordu_seviye_fiyat", "").startsWith("1#0#"));
        assertEquals(START - (11872515L + 15601286L) - (11872515L + 8237582L), money(p));
        // A price level takes 2% off: ten soldiers at 1,000 now cost 9,800.
        assertTrue(screen.startButton.getText().toString().endsWith("9,800 $"));
    }

    @Test
    public void tacticsAndCommandersAreBoughtByLevel() {
        SharedPreferences p = play();
        Activity_ekle screen = open(Activity_ekle.class);
        tap(screen.taktikButton);
        tap(dialog(), R.id.xml_cus_taktik_b2);
        assertEquals("0#1#0#0#0", p.getString("ordu_taktik", ""));
        tap(screen.komutanButton);
        tap(dialog(), R.id.xml_cus_kom_btn4);
        assertEquals("0#0#0#1", p.getString("ordu_komutan", ""));
        TextView effect = dialog().findViewById(R.id.xml_cus_kom_etki);
        assertEquals(screen.getString(R.string.komutan_etki) + "8", effect.getText().toString());
        assertEquals(START - 98154 - 518557, money(p));
    }
}
