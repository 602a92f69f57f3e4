package com.meltato;

import static com.meltato.GameStart.*;

import android.widget.Spinner;

/** The country screen as a player reaches it: the game screen's countries popup, all countries listed. */
final class CountryGame {

    private CountryGame() {
    }

    /** The screen of country n (oyunULKE n), opened with Go. */
    static Activity_ulkeler open(int country) {
        tap(game, R.id.xml_oyunekranULKELER);
        // The spinner is zero-based, while country numbers start at 1.
        dialog().<Spinner>findViewById(R.id.birim417522567_spin).setSelection(country - 1);
        // Lets the selection be applied before Go reads it.
        idle();
        tap(dialog(), R.id.birim417522567_btn_git);
        return follow();
    }
}
