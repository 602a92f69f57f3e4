/*
 * Checks that the game screen shows the values of the save it loaded, whether reached by a new
 * game or by the main menu's continue button. The values are the day, money with its symbol,
 * population, happiness, leader and country, the flag and the alliance icon. Images are matched by
 * the resource id Robolectric records for the drawable each ImageView holds. A second test checks
 * that an icon button's caption fits inside the button.
 */
package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.util.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void newGameAndContinueOpenTheGameScreenWithTheSave() {
        showsTheSave(newGame());

        // After the new game, the main menu's continue button opens the game screen again, and
        // follow() returns it for the same checks.
        tap(menu(), R.id.xml_genelmenuDEVAMET);
        showsTheSave(follow());
    }

    @Test
    public void iconButtonsHoldTheirWord() {
        View button = newGame().findViewById(R.id.xml_oyunekranGUNBITIR);
        View word = ((ViewGroup) button.getParent()).getChildAt(1);
        // The caption is the second child of the button's parent. It must read "End day", have a
        // nonzero width, and fit within the button.
        assertEquals("End day", text(word));
        assertTrue(button.getWidth() >= word.getWidth() && button.getHeight() >= word.getHeight() && word.getWidth() > 0);
    }

    private static void showsTheSave(Activity_oyun_ekran game) {
        // A new save starts on day 1, which the first label shows in brackets.
        assertEquals("1", get("dunya_tarih"));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text1)).endsWith("(1 " + game.getString(R.string.sadece_gun) + ")"));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text2)).contains(
                GameUtils.formatNumber(get("oyuncu_toplam_para")) + " " + get("oyuncu_sembol")));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text3)).contains(GameUtils.formatNumber(get("oyuncu_toplam_nufus"))));
        assertTrue(text(game.findViewById(R.id.xml_oyunekran_text5)).endsWith("%" + get("oyuncu_mutluluk")));
        String leader = text(game.findViewById(R.id.xml_oyunekran_text4));
        assertTrue(leader, leader.startsWith(get("oyuncu_lider") + "\n" + get("oyuncu_ulke")));
        assertEquals(flag(game, "border_hd_" + get("oyuncu_kod")), shownId(game, R.id.xml_oyunekran_bayrak));
        String alliance = get("oyuncu_kurulus");
        // NATO and SCO have their own icons; any other alliance shows atlas_alt.
        assertEquals(alliance.equals("NATO") ? R.drawable.rees_birlik_nato : alliance.equals("SCO") ? R.drawable.rees_birlik_sangay
                : R.drawable.atlas_alt, shownId(game, R.id.xml_oyunekranDEVLET1));
    }

    private static int flag(Activity_oyun_ekran game, String name) {
        // Looks up a drawable by name at run time. Android returns 0 when no such drawable exists,
        // so a missing flag fails the comparison.
        return game.getResources().getIdentifier(name, "drawable", game.getPackageName());
    }

    private static int shownId(Activity_oyun_ekran game, int id) {
        // Robolectric's shadow reports the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
