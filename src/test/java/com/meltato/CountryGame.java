package com.meltato;

import static com.meltato.GameStart.dialog;
import static com.meltato.GameStart.idle;
import static com.meltato.GameStart.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.BooleanSupplier;

import common.util.GameUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The country screen's tests' game: a new game played from the menu with the first free country,
 * USA (a NATO member), whose rivals New game numbers RUSSIA 1, CHINA 2, ENGLAND 3 … JAPAN 7.
 */
final class CountryGame {

    static final int RUSSIA = 1, CHINA = 2, ENGLAND = 3, JAPAN = 7;
    static final long USA_MONEY = 194853940L;
    static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";

    private static Activity_oyun_ekran game;

    private CountryGame() {
    }

    static void newGame() {
        game = GameStart.newGame().get();
    }

    /** The country screen, opened from the game screen's countries popup (all countries listed). */
    static Activity_ulkeler open(int country) {
        tap(game, R.id.xml_oyunekranULKELER);
        dialog().<Spinner>findViewById(R.id.birim417522567_spin).setSelection(country - 1);
        idle();
        tap(dialog(), R.id.birim417522567_btn_git);
        return GameStart.<Activity_ulkeler>follow().get();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String get(String key) {
        return GameStart.prefs().getString(key, "");
    }

    static void put(String key, String value) {
        GameStart.prefs().edit().putString(key, value).commit();
    }

    static long money() {
        return Long.parseLong(get("oyuncu_toplam_para"));
    }

    /** Field i of country n's record. */
    static String field(int country, int i) {
        return GameUtils.getField(get("oyunULKE" + country), i);
    }

    static void setField(int country, int i, String value) {
        put("oyunULKE" + country, GameUtils.replaceField(get("oyunULKE" + country), "#", i, value));
    }

    /**
     * Tries a chance job again until it comes out as wanted, as a player would once its wait is
     * over (the attempt clears the wait, as the days it lasts would).
     */
    static void until(BooleanSupplier done, Runnable attempt) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) attempt.run();
        assertTrue(done.getAsBoolean());
    }

    /** The text of the last message shown, plain or in the game's own toast layouts. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
