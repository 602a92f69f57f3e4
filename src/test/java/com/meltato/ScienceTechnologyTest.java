package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Research and patents, technologies. */
@RunWith(RobolectricTestRunner.class)
public class ScienceTechnologyTest {

    @Test
    public void researchStartsOnTheChosenField() {
        SharedPreferences p = play();
        Activity_bilim screen = open(Activity_bilim.class);
        assertFalse(screen.xBILIM_btnDestek1.isEnabled());
        screen.xBILIM_spLISTE.setSelection(3);
        tap(screen.xBILIM_btnBaslat);
        tap(dialog(), R.id.cus_bilim_onay_a2);
        assertEquals("0#1#3#0", p.getString("patent_durum", ""));
        assertTrue(screen.xBILIM_btnDestek1.isEnabled());
        assertTrue(screen.xBILIM_textOrta.getText().toString().endsWith(screen.getString(R.string.bilim_e4) + " ➡ %1"));
    }

    @Test
    public void supportingResearchPaysForProgressUntilComplete() {
        SharedPreferences p = play();
        p.edit().putString("patent_durum", "0#99#3#0").commit();
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek1);
        long cost = 194853940L - Long.parseLong(p.getString("oyuncu_toplam_para", ""));
        assertTrue(cost >= 2000000 && cost <= 3000000);
        int progress = Integer.parseInt(p.getString("patent_durum", "").split("#")[1]);
        assertTrue(progress >= 100 && progress <= 111);
        assertFalse(screen.xBILIM_btnDestek1.isEnabled());
    }

    @Test
    public void researchSupportNeedsTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("patent_durum", "0#40#3#0").putString("oyuncu_toplam_para", "2000000").commit();
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek1);
        assertEquals("0#40#3#0", p.getString("patent_durum", ""));
        assertEquals("2000000", p.getString("oyuncu_toplam_para", ""));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patentReportListsTheCounts() {
        play().edit().putString("patent_adet", "0#0#0#0#0#0#0#0#0#2").commit();
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek2);
        TextView list = dialog().findViewById(R.id.xml_casusnraporbilgi2);
        assertTrue(list.getText().toString().endsWith(screen.getString(R.string.bilim_e10) + " (2x)"));
    }

    @Test
    public void technologyBuildTakesThirtyDaysOneAtATime() {
        SharedPreferences p = play();
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        tap(screen.screenButton2);
        assertEquals(common.util.GameUtils.techItemCounts[1], screen.outputLayout.getChildCount());
        tap(screen.outputLayout.getChildAt(0));
        tap(dialog(), R.id.cos73684tekno_uygula);
        assertEquals("1#30#2#0#0", p.getString("teknik_stok", ""));
        assertEquals(String.valueOf(194853940L - 96957936L), p.getString("oyuncu_toplam_para", ""));
        assertFalse(screen.screenButton1.isEnabled());
        assertEquals(View.GONE, screen.scrollView.getVisibility());
        assertTrue(screen.centerText.getText().toString().endsWith("30 " + screen.getString(R.string.sadece_gun)));
    }

    @Test
    public void technologyNeedsTheOneBeforeIt() {
        SharedPreferences p = play();
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        tap(screen.outputLayout.getChildAt(1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.teknik_sayfa_e3)));

        p.edit().putString("teknik_seviye1", "1#0#0#0#0#0#0#0#0#0").commit();
        screen = open(Activity_tekno_sayfa.class);
        assertFalse(screen.outputLayout.getChildAt(0).isEnabled());
        tap(screen.outputLayout.getChildAt(1));
        tap(dialog(), R.id.cos73684tekno_uygula);
        assertEquals("1#30#1#1#0", p.getString("teknik_stok", ""));
    }

    @Test
    public void technologyNeedsTheMoney() {
        SharedPreferences p = play();
        p.edit().putString("oyuncu_toplam_para", "60442996").commit();
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        tap(screen.outputLayout.getChildAt(0));
        Button buy = dialog().findViewById(R.id.cos73684tekno_uygula);
        assertEquals(View.GONE, buy.getVisibility());
        TextView info = dialog().findViewById(R.id.cos73684tekno_te2);
        assertTrue(info.getText().toString().endsWith(screen.getString(R.string.yetersiz_bakiye)));
        assertEquals("0#0#0#0#0", p.getString("teknik_stok", ""));
    }
}
