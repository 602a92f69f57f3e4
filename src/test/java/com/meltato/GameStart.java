package com.meltato;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the program from its start the way a player does, for the tests: the launcher menu,
 * New game, Start and its confirmation, then the screens the program itself opens; and reads and
 * sets the save (prefs dat60175322).
 */
final class GameStart {

    /** A new game as the first free country, USA: its money and units. */
    static final long USA_MONEY = 194853940L;
    static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";
    /** USA's rivals as New game numbers them (oyunULKE1 …). */
    static final int RUSSIA = 1, CHINA = 2, ENGLAND = 3, JAPAN = 7;

    /** The screens keep static click clocks; the clock only moves forward across tests. */
    private static long mark;

    /** The game screen of the last new game. */
    static Activity_oyun_ekran game;

    private GameStart() {
    }

    /**
     * The save file every helper here reads and writes; mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dat60175322", 0);
    }

    /**
     * A missing key reads as "", so money() before any new game throws NumberFormatException
     * instead of giving 0.
     */
    static String get(String key) {
        return prefs().getString(key, "");
    }

    static void put(String key, String value) {
        // commit finishes the write before returning, so the next screen built or read sees the
        // value.
        prefs().edit().putString(key, value).commit();
    }

    static long money() {
        return Long.parseLong(get("oyuncu_toplam_para"));
    }

    /** Field i of a record: '#' fields, or '-' ones where the record has no '#'. */
    static String field(String key, int i) {
        return GameUtils.getPart(get(key), i);
    }

    /** Field i of country n's record. */
    static String field(int country, int i) {
        return field("oyunULKE" + country, i);
    }

    static void setField(String key, int i, String value) {
        // Fields are always split on '#' here, unlike field, which falls back to '-'.
        put(key, GameUtils.replaceField(get(key), "#", i, value));
    }

    static void setField(int country, int i, String value) {
        setField("oyunULKE" + country, i, value);
    }

    /** Asserts that value is a number from min to max, and returns it. */
    static int within(String value, int min, int max) {
        // A value that is not a number fails here with NumberFormatException; the range failure
        // reports the value itself.
        int n = Integer.parseInt(value);
        assertTrue(value, n >= min && n <= max);
        return n;
    }

    /**
     * Tries a chance job again until it comes out as wanted, as a player would once its wait is
     * over (the attempt clears the wait, as the days it lasts would).
     */
    static void until(BooleanSupplier done, Runnable attempt) {
        // At most 200 attempts, then the assertion fails instead of looping forever. At a
        // 60-in-100 chance, 200 misses in a row are negligible.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) attempt.run();
        assertTrue(done.getAsBoolean());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text a view shows: a text view's, or all those in a group. */
    static String text(View view) {
        // Buttons and edit fields are TextViews, so their own text comes back. A group joins its
        // children's text in order with no separator. Any other view gives "".
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The text of a view of the front dialog. */
    static String dialogText(int id) {
        return text(dialog().findViewById(id));
    }

    /** The text of the last message shown, plain or in the game's own toast layouts. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast built on a custom layout has its text in its views, so the view tree is read.
        // This throws if no toast was shown.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /** Moves the clock past every debounce, then clicks and runs what the click posted. */
    static void tap(View view) {
        // Tapping within the screens' debounce window would be ignored, and the click's posted
        // work only runs on idle, so the order is fixed.
        pastDebounce();
        view.performClick();
        idle();
    }

    /** Taps the row at position of a list, as tap does a view. */
    static void tapItem(AdapterView<?> list, int position) {
        pastDebounce();
        // The row is clicked with no view and an id equal to its position.
        list.performItemClick(null, position, position);
        idle();
    }

    private static void pastDebounce() {
        long now = SystemClock.elapsedRealtime();
        // Moves at least 1000 ms past both now and the last tap. With now 3000 and mark 3000 the
        // clock moves 1000 to 4000. With now 100 and mark 8000 it moves 8900 to 9000.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(now, mark) + 1000 - now));
        // The next tap measures its 1000 ms from here.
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
        // Each call takes the intent off the started list, so next() followed by follow() starts
        // the screen after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the program started, or null. */
    static Class<?> opened() {
        Intent intent = next();
        return intent == null ? null : screen(intent);
    }

    private static Class<?> screen(Intent intent) {
        try {
            // An intent without a component throws NullPointerException here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the program asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow() {
        Intent intent = next();
        // With no pending intent this throws instead of returning null.
        return Robolectric.buildActivity((Class<T>) screen(intent), intent).setup().get();
    }

    /**
     * Starts a screen by its name, as GameUtils.openActivity does: the full version's screens that
     * the LITE menus answer with the premium offer, and those nothing opens.
     */
    static <T extends Activity> T byIntent(Class<T> screen) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the game screen's button, then each entry in the menu it shows, and starts the screen asked for. */
    static <T extends Activity> T fromGame(int button, int... entries) {
        tap(game, button);
        // Each entry is looked up in the latest dialog, so the entries must open one another in
        // turn.
        for (int entry : entries) tap(dialog(), entry);
        return follow();
    }

    static Activity_genel_menu menu() {
        return Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
    }

    /** Main menu, then New game: the setup screen. */
    static Activity_oyun_ayarlar setup() {
        tap(menu(), R.id.xml_genelmenuYENIOYUN);
        return follow();
    }

    /** Ticks the parliament on the setup screen and names its five parties P0 … P4. */
    static void parliament(Activity_oyun_ayarlar setup) {
        tap(setup, R.id.xml_OyunSecMeclis);
        tap(setup, R.id.xml_OyunSecMecAyarBtn);
        Dialog parties = dialog();
        int[] fields = {R.id.xml_ppparti1, R.id.xml_ppparti2, R.id.xml_ppparti3, R.id.xml_ppparti4, R.id.xml_ppparti5};
        // P0 goes in the first field; a new game records it as the player's party.
        for (int i = 0; i < 5; i++) ((EditText) parties.findViewById(fields[i])).setText("P" + i);
        tap(parties, R.id.xml_ppparti_btnkaydet);
    }

    /** Start and confirm on the setup screen, with what the player chose on it. */
    static void start(Activity_oyun_ayarlar setup) {
        tap(setup, R.id.xml_OyunSecBaslat);
        // The confirmation dialog's button that goes ahead with the start.
        tap(dialog(), R.id.xml_ccxccKAPAT1);
    }

    /** A new game with the first free country and the defaults, up to the game screen. */
    static Activity_oyun_ekran newGame() {
        return newGame(false);
    }

    /** The same, with the parliament ticked if asked. */
    static Activity_oyun_ekran newGame(boolean parliament) {
        Activity_oyun_ayarlar setup = setup();
        if (parliament) parliament(setup);
        start(setup);
        // Kept so that fromGame taps this screen; each new game replaces it.
        return game = follow();
    }
}
