package com.meltato;

import static com.meltato.GameStart.prefs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new game for the state screens' tests, and the screens opened as the game screen opens them.
 * Until New game and the game screen are in the build, newGame writes what New game writes
 * (Activity_oyun_ayarlar.oyun_basıbaslama) for the keys these screens read: the USA, parliament
 * ticked, the dollar as currency, and four rival records.
 */
final class StateGame {

    private static final String ZERO10 = "0#0#0#0#0#0#0#0#0#0";
    private static final String ZERO15 = "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0";
    private static final String[] RIVALS = {
            "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0",
            "TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0"};

    private StateGame() {
    }

    static SharedPreferences newGame() {
        SharedPreferences.Editor e = prefs().edit().clear();
        String[] keys = {
                "oyun_devam_durum", "DEVAM", "dunya_tarih", "1", "dunya_meclis", "1",
                "oyuncu_ulke", "USA", "oyuncu_kurulus", "NATO", "oyuncu_sembol", "$",
                "oyuncu_toplam_para", "194853940", "oyuncu_toplam_nufus", "331002651",
                "oyuncu_tum_birimler", "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0",
                "isim_asker", "Infantry-Commando-SAS-Delta Force-Navy Seal",
                "meclis_kontrol_sistem", "1#0#0", "meclis_kontrol_yapayzeka", "0#0#0#0", "meclis_kritik", "0",
                "meclis_partiler_oyuncu", "Union", "meclis_partiler_mu1", "Liberty", "meclis_partiler_mu2", "Green",
                "meclis_partiler_mu3", "Labour", "meclis_partiler_mu4", "Reform",
                "ordu_oyuncu_destek", "100", "ordu_seferberlik", "0#0#0#0", "sys_izin_tatbikat", "0",
                "sys_izin_sefer", "0", "sys_izin_oylama", "0", "sys_izin_medya", "0",
                "patent_durum", "0#0#0#0", "patent_adet", ZERO10, "teknik_stok", "0#0#0#0#0",
                "teknik_mevcut_para", "0", "teknik_mevcut_nufus", "0", "teknik_mevcut_mutluluk", "0",
                "oyuncu_tesis_koruma", "0#0#0#0#0#0", "oyuncu_fuzeler", "0#0#0#0", "oyuncu_barinak", "0",
                "oyuncu_santral_adet", "0", "oyuncu_santral_miktar", "0", "maden_miktar10", "0",
                "oyuncu_uydu", "0#0#0#0#0", "oyuncu_atmosfer", "0#0#0#0#0#0#0",
                "ordu_seviye_guc", ZERO15, "ordu_seviye_fiyat", ZERO15, "ordu_komutan", "0#0#0#0",
                "ordu_taktik", "0#0#0#0#0", "gorev_zep_asker", "0#0#0#0#0#0", "bm_durum", "YOK#0#0#0#0#0#0#0",
                "spor_durum", "0#0#0", "spor_egitim", ZERO10, "spor_oyuncu", ZERO10, "spor_madalya", "0#0#0",
                "gocmen_durum", "0#0#0#0#0", "kampanya_durum", "0#0#0#0#0#0#0#0", "oyuncu_medya_durum", "0#0#0#0#0"};
        for (int i = 0; i < keys.length; i += 2) {
            e.putString(keys[i], keys[i + 1]);
        }
        for (int n = 1; n <= 9; n++) {
            e.putString("teknik_seviye" + n, ZERO10);
        }
        for (int n = 0; n < RIVALS.length; n++) {
            e.putString("oyunULKE" + (n + 1), RIVALS[n]);
        }
        e.commit();
        return prefs();
    }

    /** Opens the screen with the intent the game screen sends (GameUtils.openActivity). */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
