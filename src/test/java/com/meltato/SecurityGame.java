package com.meltato;

import android.app.Activity;

/** The security screens as a player reaches them: the game screen's security menu. */
final class SecurityGame {

    /**
     * Only static helpers live here, so there are no instances.
     */
    private SecurityGame() {
    }

    /** The screen behind an entry of the game screen's security menu. */
    static <T extends Activity> T fromMenu(int entry) {
        // The security button opens the menu, and the given entry is then tapped in it.
        return GameStart.fromGame(R.id.xml_oyunekranGUVENLIK, entry);
    }
}
