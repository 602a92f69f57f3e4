package com.meltato;

import static com.meltato.GameStart.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The state screens' tests play a new game with the parliament ticked (the first free country, the
 * USA), then open each screen from the game screen: its direct button or its state-menu entry.
 */
final class StateGame {

    /** Direct button of the game screen, or 0 and the state-menu entry. */
    private static final Map<Class<?>, int[]> ENTRIES = new HashMap<>();

    static {
        ENTRIES.put(Activity_ekle.class, new int[]{R.id.xml_oyunekranBIRIMAL, 0});
        ENTRIES.put(Activity_tekno_sayfa.class, new int[]{R.id.xml_oyunekranARASTIRMA, 0});
        ENTRIES.put(Activity_meclis_sayfa.class, new int[]{0, R.id.cus_devlet53661_btn_meclis});
        ENTRIES.put(Activity_ordu_genel.class, new int[]{0, R.id.cus_devlet53661_btn_ordu});
        ENTRIES.put(Activity_seferberlik.class, new int[]{0, R.id.cus_devlet53661_btn_sefer});
        ENTRIES.put(Activity_bilim.class, new int[]{0, R.id.cus_devlet53661_btn_bilim});
        ENTRIES.put(Activity_tesisler.class, new int[]{0, R.id.cus_devlet53661_btn_tesis});
    }

    private static Activity_oyun_ekran game;

    private StateGame() {
    }

    static SharedPreferences play() {
        return play(true);
    }

    static SharedPreferences play(boolean parliament) {
        Activity_oyun_ayarlar setup = setup().get();
        if (!parliament) {
            start(setup);
            game = GameStart.<Activity_oyun_ekran>follow().get();
            return prefs();
        }
        tap(setup, R.id.xml_OyunSecMeclis);
        tap(setup, R.id.xml_OyunSecMecAyarBtn);
        Dialog parties = dialog();
        int[] fields = {R.id.xml_ppparti1, R.id.xml_ppparti2, R.id.xml_ppparti3, R.id.xml_ppparti4, R.id.xml_ppparti5};
        for (int i = 0; i < 5; i++) ((EditText) parties.findViewById(fields[i])).setText("P" + i);
        tap(parties, R.id.xml_ppparti_btnkaydet);
        start(setup);
        game = GameStart.<Activity_oyun_ekran>follow().get();
        return prefs();
    }

    /**
     * Opens the screen from the game screen. The full version's screens (the UN button and four
     * state-menu entries show the premium offer here, see GameMenusTest) are started with the
     * intent the full version sends (GameUtils.openActivity).
     */
    static <T extends Activity> T open(Class<T> screen) {
        int[] entry = ENTRIES.get(screen);
        if (entry == null) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), screen.getName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        }
        if (entry[0] != 0) {
            tap(game, entry[0]);
        } else {
            tap(game, R.id.xml_oyunekranHUKUMET);
            tap(dialog(), entry[1]);
        }
        return GameStart.<T>follow().get();
    }
}
