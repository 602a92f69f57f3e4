package com.meltato;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import common.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The security screens' tests: a game made by New game (the first free country, USA), and its
 * game screen, whose security menu and agents button open the screens.
 */
final class SecurityGame {

    static final long USA_MONEY = 194853940L;
    static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";

    private static Activity_oyun_ekran game;

    private SecurityGame() {
    }

    /** A new game as USA, up to its game screen. */
    static Activity_oyun_ekran newGame() {
        return game = GameStart.newGame().get();
    }

    /** The screen behind an entry of the game screen's security menu. */
    static <T extends Activity> T fromMenu(int entry) {
        GameStart.tap(game, R.id.xml_oyunekranGUVENLIK);
        GameStart.tap(GameStart.dialog(), entry);
        return GameStart.<T>follow().get();
    }

    /** A PREMIUM screen, started as its menu entry starts it in that edition (GameUtils.openActivity by name). */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String get(String key) {
        return GameStart.prefs().getString(key, null);
    }

    static String field(String key, int i) {
        return GameUtils.getPart(get(key), i);
    }

    static void put(String key, String value) {
        GameStart.prefs().edit().putString(key, value).commit();
    }

    static long money() {
        return Long.parseLong(get("oyuncu_toplam_para"));
    }

    /** A view of the front dialog. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inDialog(int id) {
        return (T) GameStart.dialog().findViewById(id);
    }

    /** The screen the program asked for last. */
    static String next() {
        return GameStart.next().getComponent().getClassName();
    }

    static boolean within(String value, int min, int max) {
        int n = Integer.parseInt(value);
        return n >= min && n <= max;
    }
}
