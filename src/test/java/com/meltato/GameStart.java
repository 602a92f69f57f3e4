package com.meltato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the program from its start the way a player does, for the tests: the launcher menu,
 * New game, Start and its confirmation, then the screens the program itself opens.
 */
final class GameStart {

    /** The screens keep static click clocks; the clock only moves forward across tests. */
    private static long mark;

    private GameStart() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dat60175322", 0);
    }

    /** Moves the clock past every debounce, then clicks and runs what the click posted. */
    static void tap(View view) {
        pastDebounce();
        view.performClick();
        idle();
    }

    /** Taps the row at position of a list, as tap does a view. */
    static void tapItem(AdapterView<?> list, int position) {
        pastDebounce();
        list.performItemClick(null, position, position);
        idle();
    }

    private static void pastDebounce() {
        long now = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(now, mark) + 1000 - now));
        mark = SystemClock.elapsedRealtime();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The intent of the next screen the program started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the program asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow() {
        Intent intent = next();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static ActivityController<Activity_genel_menu> menu() {
        return Robolectric.buildActivity(Activity_genel_menu.class).setup();
    }

    /** Main menu, then New game: the setup screen. */
    static ActivityController<Activity_oyun_ayarlar> setup() {
        tap(menu().get(), R.id.xml_genelmenuYENIOYUN);
        return follow();
    }

    /** Start and confirm on the setup screen, with what the player chose on it. */
    static void start(Activity_oyun_ayarlar setup) {
        tap(setup, R.id.xml_OyunSecBaslat);
        tap(dialog(), R.id.xml_ccxccKAPAT1);
    }

    /** A new game with the first free country and the defaults, up to the game screen. */
    static ActivityController<Activity_oyun_ekran> newGame() {
        start(setup().get());
        return follow();
    }
}
