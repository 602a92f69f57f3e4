package com.meltato;

import static com.meltato.GameStart.*;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** The state screens as a player reaches them: the game screen's direct buttons and its state menu. */
final class StateGame {

    /** The game screen's button, and the state menu's entry where the button opens that menu. */
    private static final Map<Class<?>, int[]> ENTRIES = new HashMap<>();

    static {
        // A one-element entry is a direct button on the game screen. A two-element entry is the
        // government button followed by its menu entry.
        ENTRIES.put(Activity_ekle.class, new int[]{R.id.xml_oyunekranBIRIMAL});
        ENTRIES.put(Activity_tekno_sayfa.class, new int[]{R.id.xml_oyunekranARASTIRMA});
        ENTRIES.put(Activity_meclis_sayfa.class, new int[]{R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_meclis});
        ENTRIES.put(Activity_ordu_genel.class, new int[]{R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_ordu});
        ENTRIES.put(Activity_seferberlik.class, new int[]{R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_sefer});
        ENTRIES.put(Activity_bilim.class, new int[]{R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_bilim});
        ENTRIES.put(Activity_tesisler.class, new int[]{R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_tesis});
    }

    private StateGame() {
    }

    /**
     * Opens the screen from the game screen. The full version's screens (the UN button and four
     * state-menu entries show the premium offer here, see GameMenusTest) are started with the
     * intent the full version sends.
     */
    static <T extends Activity> T open(Class<T> screen) {
        int[] entry = ENTRIES.get(screen);
        // Screens missing from the map are started by intent, as the full version starts them.
        if (entry == null) return byIntent(screen);
        tap(game, entry[0]);
        // The second id is tapped in the dialog that the first button opens.
        if (entry.length > 1) tap(dialog(), entry[1]);
        return follow();
    }
}
