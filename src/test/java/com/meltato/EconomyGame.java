package com.meltato;

import static com.meltato.GameStart.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The economy screens as a player reaches them: a new game (the first free country, USA: 194,853,940 $,
 * 59,939 $ a day), then the game screen's economy menu.
 */
final class EconomyGame {

    static final long START = 194853940L;

    private static Activity_oyun_ekran game;

    private EconomyGame() {
    }

    static void newGame() {
        game = GameStart.newGame().get();
    }

    static Activity_oyun_ekran game() {
        return game;
    }

    /** Taps the economy menu's entry and starts the screen it opens. */
    static <T extends Activity> T menu(int entry) {
        tap(game, R.id.xml_oyunekranEKONOMI);
        tap(dialog(), entry);
        return GameStart.<T>follow().get();
    }

    /** A full-version entry: opened with the intent the menu sends in that edition (by name). */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().setClassName(game, screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static long money() {
        return Long.parseLong(prefs().getString("oyuncu_toplam_para", ""));
    }

    static String key(String name) {
        return prefs().getString(name, null);
    }

    static void put(String name, String value) {
        prefs().edit().putString(name, value).commit();
    }

    /** The text of the last message: a plain toast, or the game's own toast layout. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.toast4321solo2)).getText().toString();
    }
}
