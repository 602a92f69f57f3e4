package com.meltato;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import common.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The security screens' tests' game: the keys New game writes that these screens read
 * (Activity_oyun_ayarlar:576-793), for the first unpaid country, USA, with two rivals' records as
 * New game writes them. Stands until the shared New-game helper is on main.
 */
final class SecurityGame {

    static final long USA_MONEY = 194853940L;
    static final String USA_UNITS = "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0";
    private static final String[] RIVALS = {
            "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0"};

    private SecurityGame() {
    }

    /** A new game as USA. */
    static void newGame() {
        SharedPreferences.Editor save = GameStart.prefs().edit().clear()
                .putString("oyun_devam_durum", "DEVAM")
                .putString("dunya_tarih", "1")
                .putString("oyuncu_toplam_para", String.valueOf(USA_MONEY))
                .putString("oyuncu_ulke", "USA")
                .putString("oyuncu_sembol", "$")
                .putString("oyuncu_tum_birimler", USA_UNITS)
                .putString("oyuncu_ajanlar", "0")
                .putString("oyuncu_casus_durum", "0#0#0")
                .putString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0")
                .putString("devlet_belgeler", "0#0#0")
                .putString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0")
                .putString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0")
                .putString("bm_durum", "YOK#0#0#0#0#0#0#0")
                .putString("korumalar_id", "0")
                .putString("korumalar_detay", "0#0#0")
                .putString("gizli_arg1", "0#0#0#0#0")
                .putString("gizli_arg2", "0#0")
                .putString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0")
                .putString("gizli_arg4", "0#0#0")
                .putString("gizli_gorev_isyan", "0#0#0#0")
                .putString("asker_devriye", "0#0#0#0")
                .putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0")
                .putString("gorev_zep_guvenlik", "0#0#0#0#0#0");
        for (String key : new String[]{"ulke_dusman1", "ulke_dusman2", "ulke_dusman3", "guvenlik_yontem1",
                "guvenlik_yontem2", "guvenlik_yontem3", "sys_izin_dusman", "sys_izin_devriye", "sys_izin_suikast"}) {
            save.putString(key, "0");
        }
        for (int i = 0; i < RIVALS.length; i++) save.putString("oyunULKE" + (i + 1), RIVALS[i]);
        save.commit();
    }

    /** The screen, started as the game screen starts it (GameUtils.openActivity by name). */
    @SuppressWarnings("unchecked")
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
