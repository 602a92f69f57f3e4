package com.meltato;

import android.app.Activity;

/** The economy screens as a player reaches them: the game screen's economy menu. */
final class EconomyGame {

    private EconomyGame() {
    }

    /** Taps the economy menu's entry and starts the screen it opens. */
    static <T extends Activity> T menu(int entry) {
        // Opens the game screen's economy menu, then taps the given entry in it.
        return GameStart.fromGame(R.id.xml_oyunekranEKONOMI, entry);
    }
}
