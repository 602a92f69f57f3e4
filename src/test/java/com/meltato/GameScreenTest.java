package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void newGameAndContinueOpenTheGameScreenWithTheSave() {
        showsTheSave(newGame().get());

        tap(menu().get(), R.id.xml_genelmenuDEVAMET);
        showsTheSave(GameStart.<Activity_oyun_ekran>follow().get());
    }

    private static void showsTheSave(Activity_oyun_ekran game) {
        SharedPreferences save = prefs();
        assertEquals("1", save.getString("dunya_tarih", ""));
        assertTrue(text(game, R.id.xml_oyunekran_text1).endsWith("(" + game.getString(R.string.sadece_gun) + " 1)"));
        assertTrue(text(game, R.id.xml_oyunekran_text2).contains(
                GameUtils.formatNumber(save.getString("oyuncu_toplam_para", "")) + " " + save.getString("oyuncu_sembol", "")));
        assertTrue(text(game, R.id.xml_oyunekran_text3).contains(GameUtils.formatNumber(save.getString("oyuncu_toplam_nufus", ""))));
        assertTrue(text(game, R.id.xml_oyunekran_text5).endsWith("%" + save.getString("oyuncu_mutluluk", "")));
        String leader = text(game, R.id.xml_oyunekran_text4);
        assertTrue(leader, leader.startsWith(save.getString("oyuncu_lider", "") + "\n" + save.getString("oyuncu_ulke", "")));
        assertEquals(flag(game, "border_hd_" + save.getString("oyuncu_kod", "")), shownId(game, R.id.xml_oyunekran_bayrak));
        String alliance = save.getString("oyuncu_kurulus", "");
        assertEquals(alliance.equals("NATO") ? R.drawable.rees_birlik_nato : alliance.equals("SCO") ? R.drawable.rees_birlik_sangay
                : R.drawable.atlas_alt, shownId(game, R.id.xml_oyunekranDEVLET1));
    }

    private static String text(Activity_oyun_ekran game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static int flag(Activity_oyun_ekran game, String name) {
        return game.getResources().getIdentifier(name, "drawable", game.getPackageName());
    }

    private static int shownId(Activity_oyun_ekran game, int id) {
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
