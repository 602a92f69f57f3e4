/*
 * Robolectric tests cover two screens reached through StateGame.open: the research screen and the
 * technology build screen. The research screen keeps its state in the four-field "patent_durum"
 * record, where field 1 is progress and field 2 is the field chosen in the spinner. The technology
 * screen keeps its build in "teknik_stok" and its built levels in "teknik_seviye1". Tests that
 * preset a record call put() before open(), so the screen reads the preset when it is created.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.open;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Research and patents, technologies. */
@RunWith(RobolectricTestRunner.class)
public class ScienceTechnologyTest {

    @Before
    public void startGame() {
        newGame(true);
    }

    @Test
    public void researchStartsOnTheChosenField() {
        Activity_bilim screen = open(Activity_bilim.class);
        // Support stays disabled until a research has been started.
        assertFalse(screen.xBILIM_btnDestek1.isEnabled());
        screen.xBILIM_spLISTE.setSelection(3);
        // Spinner index 3 becomes field 2 and progress starts at 1, giving "0#1#3#0". The centre
        // text then ends with the field's name and "➡ %1".
        tap(screen.xBILIM_btnBaslat);
        tap(dialog(), R.id.cus_bilim_onay_a2);
        assertEquals("0#1#3#0", get("patent_durum"));
        assertTrue(screen.xBILIM_btnDestek1.isEnabled());
        assertTrue(screen.xBILIM_textOrta.getText().toString().endsWith(screen.getString(R.string.bilim_e4) + " ➡ %1"));
    }

    @Test
    public void supportingResearchPaysForProgressUntilComplete() {
        // At progress 99, a single support tap costs between 2,000,000 and 3,000,000. It pushes
        // progress to between 100 and 111, after which support is disabled as complete.
        put("patent_durum", "0#99#3#0");
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek1);
        long cost = USA_MONEY - money();
        assertTrue(cost >= 2000000 && cost <= 3000000);
        within(field("patent_durum", 1), 100, 111);
        assertFalse(screen.xBILIM_btnDestek1.isEnabled());
    }

    @Test
    public void researchSupportNeedsTheMoney() {
        put("patent_durum", "0#40#3#0");
        // A balance of exactly 2,000,000, the low end of the support cost, is refused: both
        // records and the money stay as they were.
        put("oyuncu_toplam_para", "2000000");
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek1);
        assertEquals("0#40#3#0", get("patent_durum"));
        assertEquals("2000000", get("oyuncu_toplam_para"));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
    }

    @Test
    public void patentReportListsTheCounts() {
        // A count of 2 in the tenth slot of "patent_adet" shows at the end of the report as that
        // patent's name followed by " (2x)".
        put("patent_adet", "0#0#0#0#0#0#0#0#0#2");
        Activity_bilim screen = open(Activity_bilim.class);
        tap(screen.xBILIM_btnDestek2);
        assertTrue(dialogText(R.id.xml_casusnraporbilgi2).endsWith(screen.getString(R.string.bilim_e10) + " (2x)"));
    }

    @Test
    public void technologyBuildTakesThirtyDaysOneAtATime() {
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        tap(screen.screenButton2);
        // The second list shows as many rows as GameUtils.techItemCounts[1].
        assertEquals(common.util.GameUtils.techItemCounts[1], screen.outputLayout.getChildCount());
        tap(screen.outputLayout.getChildAt(0));
        tap(dialog(), R.id.cos73684tekno_uygula);
        // Building the first item writes a running build of 30 days and charges 96,957,936. While
        // it runs, the first tab is disabled, the list is hidden and the centre text counts down
        // the days.
        assertEquals("1#30#2#0#0", get("teknik_stok"));
        assertEquals(USA_MONEY - 96957936L, money());
        assertFalse(screen.screenButton1.isEnabled());
        assertEquals(View.GONE, screen.scrollView.getVisibility());
        assertTrue(screen.centerText.getText().toString().endsWith("30 " + screen.getString(R.string.sadece_gun)));
    }

    @Test
    public void technologyNeedsTheOneBeforeIt() {
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        // Item 1 is refused with teknik_sayfa_e3 while item 0 has not been built.
        tap(screen.outputLayout.getChildAt(1));
        assertTrue(toast().startsWith(screen.getString(R.string.teknik_sayfa_e3)));

        // With the first level marked as built, the reopened screen disables item 0 and allows
        // item 1, which writes "1#30#1#1#0".
        put("teknik_seviye1", "1#0#0#0#0#0#0#0#0#0");
        screen = open(Activity_tekno_sayfa.class);
        assertFalse(screen.outputLayout.getChildAt(0).isEnabled());
        tap(screen.outputLayout.getChildAt(1));
        tap(dialog(), R.id.cos73684tekno_uygula);
        assertEquals("1#30#1#1#0", get("teknik_stok"));
    }

    @Test
    public void technologyNeedsTheMoney() {
        // 60,442,996 is too little for item 0: the dialog hides its buy button, ends its text with
        // the low-balance message, and no build starts.
        put("oyuncu_toplam_para", "60442996");
        Activity_tekno_sayfa screen = open(Activity_tekno_sayfa.class);
        tap(screen.outputLayout.getChildAt(0));
        Button buy = dialog().findViewById(R.id.cos73684tekno_uygula);
        assertEquals(View.GONE, buy.getVisibility());
        assertTrue(dialogText(R.id.cos73684tekno_te2).endsWith(screen.getString(R.string.yetersiz_bakiye)));
        assertEquals("0#0#0#0#0", get("teknik_stok"));
    }
}
