package com.meltato;

import android.content.Intent;
import android.content.SharedPreferences;

import common.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The alliance screen's tests' game: the keys New game writes that this screen reads
 * (Activity_oyun_ayarlar:576-793), for the first unpaid country, USA, with a few of its rivals'
 * records as New game writes them. Stands until GameStart can play New game (it needs the game
 * screen in the build).
 */
final class AllianceGame {

    static final String RUSSIA = "oyunULKE1", ENGLAND = "oyunULKE2", TURKEY = "oyunULKE3", JAPAN = "oyunULKE4";
    static final long USA_MONEY = 194853940L;

    private static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";
    private static final String DETAIL = "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0";
    private static final String[] RIVALS = {
            "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0"};

    private AllianceGame() {
    }

    /** A new game as USA, in NATO, with an empty alliance bank. */
    static void newGame() {
        SharedPreferences.Editor save = GameStart.prefs().edit().clear()
                .putString("oyuncu_toplam_para", String.valueOf(USA_MONEY))
                .putString("oyuncu_ulke", "USA")
                .putString("oyuncu_kurulus", "NATO")
                .putString("oyuncu_sembol", "$")
                .putString("oyuncu_tum_birimler", USA_UNITS)
                .putString("kurulus_detay1", GameUtils.replaceField(DETAIL, "#", 0, "20"))
                .putString("kurulus_detay2", GameUtils.replaceField(DETAIL, "#", 0, "20"))
                .putString("kurulus_detay3", DETAIL);
        for (int i = 1; i <= 5; i++) save.putString("kurulus_sorun" + i, "0#0#0");
        for (String timer : new String[]{"basvur", "davet", "masa", "tatbikat", "opera1", "opera2"}) {
            save.putString("sys_kalan_" + timer, "0");
        }
        for (int i = 0; i < RIVALS.length; i++) save.putString("oyunULKE" + (i + 1), RIVALS[i]);
        save.commit();
    }

    /** The screen, started as the game screen's DEVLET1 button starts it (GameUtils.openActivity's intent). */
    static Activity_kurulus_ekran open() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(app, "com.meltato.Activity_kurulus_ekran");
        return Robolectric.buildActivity(Activity_kurulus_ekran.class, intent).setup().get();
    }

    static String get(String key) {
        return GameStart.prefs().getString(key, "");
    }

    static long money() {
        return Long.parseLong(get("oyuncu_toplam_para"));
    }

    /** Field i of a '#' record. */
    static String field(String key, int i) {
        return GameUtils.getField(get(key), i);
    }

    static void put(String key, String value) {
        GameStart.prefs().edit().putString(key, value).commit();
    }

    static void setField(String key, int i, String value) {
        put(key, GameUtils.replaceField(get(key), "#", i, value));
    }

    /** The alliance bank: field 1 of the player's alliance record. */
    static long bank(String detailKey) {
        return Long.parseLong(field(detailKey, 1));
    }

    static boolean within(String value, int min, int max) {
        int n = Integer.parseInt(value);
        return n >= min && n <= max;
    }
}
