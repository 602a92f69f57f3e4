package com.meltato;

import static com.meltato.GameStart.prefs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/**
 * Until New game (Activity_oyun_ayarlar) is in the build: the keys it writes that the economy
 * screens read (Activity_oyun_ayarlar.java:576-793), for the player as USA (dollar) and three
 * rivals, with their starting values.
 */
final class EconomyGame {

    private EconomyGame() {
    }

    static void newGame() {
        String ten = "0#0#0#0#0#0#0#0#0#0";
        SharedPreferences.Editor e = prefs().edit().clear();
        e.putString("oyun_devam_durum", "DEVAM").putString("dunya_tarih", "1");
        e.putString("oyuncu_toplam_para", "194853940").putString("oyuncu_gunluk_para", "59939");
        e.putString("oyuncu_ulke", "USA").putString("oyuncu_sembol", "$").putString("oyuncu_vergi", "0#0#0");
        e.putString("oyuncu_kredi_durum", "HAZIR").putString("oyuncu_kredi_para", "0").putString("oyuncu_kredi_faiz", "0");
        e.putString("oyuncu_kredi_gun", "0").putString("oyuncu_kredi_toplam", "0").putString("oyuncu_kredi_liste", "");
        e.putString("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100");
        e.putString("oyuncu_adamlar_adet", "0").putString("oyuncu_adamlar_yetenek", ten);
        e.putString("turizm_binalar", ten).putString("turizm_bilgiler", "0#0#0#0");
        for (int i = 1; i <= 5; i++) e.putString("borsa" + i, "0#0#0#0#0#0#0").putString("sanayi_stok" + i, ten);
        for (int i = 1; i <= 3; i++) e.putString("ortak" + i, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
        e.putString("devlet_belgeler", "0#0#0");
        e.putString("yat_sektor_para", "0").putString("yat_sektor_durum", "0#0#0#0").putString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
        e.putString("fabrika_detaylar", ten + "#" + ten).putString("sys_day_envanter", "0#0#0");
        e.putString("piyasa_kur_al", ten).putString("piyasa_kur_sat", ten).putString("piyasa_kur_bulunan", ten).putString("sys_izin_piyasa", "0");
        e.putString("maden_cihaz", "0#0#0").putString("maden_id", "1").putString("maden_arama", "KAPALI");
        for (int i = 1; i <= 10; i++) e.putString("maden_kaynak" + i, "0").putString("maden_miktar" + i, "0");
        String tail = "#YAPAYZEKA#BAGIMSIZ#1-X#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0";
        e.putString("oyunULKE1", "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#A-B-C-D-E" + tail);
        e.putString("oyunULKE2", "CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#A-B-C-D-E" + tail);
        e.putString("oyunULKE3", "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#A-B-C-D-E"
                + tail.replace("DURUM1", "DURUM3"));
        e.commit();
    }

    /** Opens an economy screen with the intent the game screen's economy menu sends (by name). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().setClassName("com.meltato", screen.getName());
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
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
        if (toast == null) return null;
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.toast4321solo2)).getText().toString();
    }
}
