package com.meltato;

import android.content.SharedPreferences;

/**
 * The report screens' tests' game: the keys New game writes (Activity_oyun_ayarlar:576-793) that
 * these screens read, as USA with four of its real rivals and 96 plain ones. Stands until GameStart can play New game (it needs
 * the game screen in the build).
 */
final class ReportsGame {

    static final long USA_MONEY = 194853940L;

    private static final String TAIL = "#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0";
    private static final String[] RIVALS = {
            "RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow" + TAIL,
            "CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing" + TAIL,
            "ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London" + TAIL,
            "TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara" + TAIL};

    private ReportsGame() {
    }

    static void newGame() {
        SharedPreferences.Editor save = GameStart.prefs().edit().clear()
                .putString("oyun_devam_durum", "DEVAM")
                .putString("oyun_market_yenile", "0")
                .putString("oyuncu_toplam_para", String.valueOf(USA_MONEY))
                .putString("oyuncu_gunluk_para", "59939")
                .putString("oyuncu_toplam_nufus", "331002651")
                .putString("oyuncu_gunluk_nufus", "388")
                .putString("oyuncu_ulke", "USA")
                .putString("oyuncu_kod", "abd")
                .putString("oyuncu_sembol", "$")
                .putString("oyuncu_vergi", "0#0#0")
                .putString("oyuncu_tum_birimler", "206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0")
                .putString("isim_asker", "Infantry-Commando-SAS-Delta Force-Navy Seal")
                .putString("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100")
                .putString("korumalar_id", "0")
                .putString("gizli_arg4", "0#0#0")
                .putString("yat_sektor_para", "0")
                .putString("teknik_mevcut_para", "0")
                .putString("teknik_mevcut_nufus", "0");
        for (String m : new String[]{"asker", "tekno", "yatirim", "guvenlik", "urun", "kara", "hava", "fuze", "siber", "fetih"}) {
            save.putString("gorev_zep_" + m, "0#0#0#0#0#0");
        }
        for (int i = 1; i <= 100; i++) {
            save.putString("oyunULKE" + i, i <= RIVALS.length ? RIVALS[i - 1]
                    : "LAND" + i + "#YOK#1000#10#1000#1#land#$#" + "1-".repeat(14) + "1#A-B-C-D-E#YAPAYZEKA#BAGIMSIZ#1000-Town" + TAIL);
        }
        save.commit();
    }
}
