package com.meltato;

import static com.meltato.GameStart.*;
import static com.meltato.StateGame.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateBackTest {

    @Test
    public void everyStateScreenGoesBackToTheGameScreen() {
        play();
        Object[][] screens = {
                {Activity_meclis_sayfa.class, R.id.xml_mecclisss_btngeri}, {Activity_ordu_genel.class, R.id.xml_orduactivity43331_b0},
                {Activity_seferberlik.class, R.id.xml_seferr7954_btngeri}, {Activity_bilim.class, R.id.xml_scient_btnBACK},
                {Activity_tekno_sayfa.class, R.id.teknik7531_btn_geri}, {Activity_tesisler.class, R.id.xml_tesis_btngeri},
                {Activity_ekle.class, R.id.asker6125873522_btn_geri}, {Activity_bm.class, R.id.sayfa_un_4217554_btn_geri},
                {Activity_spor.class, R.id.xml_spor_abc_btngeri}, {Activity_gocmen.class, R.id.xml_gocmenform_btngeri},
                {Activity_kampanya.class, R.id.xml_kamp9524_btn_geri}, {Activity_medya.class, R.id.med655_btn_geri}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screen[0]);
            tap(activity, (Integer) screen[1]);
            assertEquals(screen[0].toString(), "com.meltato.Activity_oyun_ekran", next().getComponent().getClassName());
        }
    }
}
