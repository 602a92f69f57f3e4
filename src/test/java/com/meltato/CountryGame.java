package com.meltato;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.BooleanSupplier;

import common.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The country screen's tests' game: the keys New game writes that these screens read
 * (Activity_oyun_ayarlar:576-793), as USA, with its first three rivals' records as New game
 * writes them. Stands until the shared New-game helper is on main.
 */
final class CountryGame {

    static final int RUSSIA = 1, CHINA = 2, ENGLAND = 3, JAPAN = 7;
    static final long USA_MONEY = 194853940L;
    static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";

    private static final String[] RIVALS = {
            "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0"};
    private static final String JAPAN_RECORD = "JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0";

    private CountryGame() {
    }

    /** A new game as USA (a NATO member). */
    static void newGame() {
        SharedPreferences.Editor save = GameStart.prefs().edit().clear()
                .putString("oyun_devam_durum", "DEVAM")
                .putString("dunya_tarih", "1")
                .putString("oyuncu_ulke", "USA")
                .putString("oyuncu_kurulus", "NATO")
                .putString("oyuncu_toplam_para", String.valueOf(USA_MONEY))
                .putString("oyuncu_sembol", "$")
                .putString("oyuncu_tum_birimler", USA_UNITS)
                .putString("oyuncu_fuzeler", "0#0#0#0")
                .putString("oyuncu_ajanlar", "0")
                .putString("oyuncu_adamlar_adet", "0")
                .putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0")
                .putString("bm_durum", "YOK#0#0#0#0#0#0#0")
                .putString("ordu_taktik", "0#0#0#0#0")
                .putString("gizli_arg1", "0#0#0#0#0")
                .putString("gizli_arg2", "0#0")
                .putString("gizli_gorev_isyan", "0#0#0#0");
        for (String job : new String[]{"ucak", "kara", "siber", "suikast", "adamlar", "balistik", "konsolos", "dostluk"}) {
            save.putString("sys_izin_" + job, "0");
        }
        for (String job : new String[]{"kara", "hava", "fuze", "siber", "fetih"}) {
            save.putString("gorev_zep_" + job, "0#0#0#0#0#0");
        }
        for (int i = 0; i < RIVALS.length; i++) save.putString("oyunULKE" + (i + 1), RIVALS[i]);
        save.putString("oyunULKE" + JAPAN, JAPAN_RECORD).commit();
    }

    /** The country screen, started as the game screen's countries popup starts it. */
    static Activity_ulkeler open(int country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ulkeler.class)
                .putExtra("ulkeID", country).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(Activity_ulkeler.class, intent).setup().get();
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

    /** Tries a chance job again, as a player would on a later day, until it comes out as wanted. */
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
