/*
 * Plays one of three looping background tracks in a started (not bound) Service. The track is
 * chosen by the "oynatSOUND" string extra of each start intent. A known code replaces any current
 * player, and onDestroy stops and releases it. START_STICKY asks the system to restart the service
 * after it is killed.
 */
package com.meltato;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

import common.util.GameUtils;

import java.util.Objects;

public class ArkaplanSesler extends Service {
    // Player
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started and stopped.
        return null;
    }

    /**
     * Setting player to null after release lets the next call and the switch cases tell that no
     * player is held.
     */
    private void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (player != null) {
                // Stop
                if (player.isPlaying()) {
                    player.stop();
                }

                // Release
                player.release();
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or a missing extra throws here, and the catch logs it, leaving any
            // current player playing.
            Bundle bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
            String str = (String) bundle.get("oynatSOUND");
            Objects.requireNonNull(str);

            // Any code other than "111", "222" or "333" leaves the player unchanged. A second
            // start with a known code stops and releases the previous player before creating the
            // next one.
            switch (str) {
                case "111":
                    releasePlayer();
                    player = MediaPlayer.create( this, R.raw.ses_kaynak1 );
                    player.setLooping(true); // Set looping
                    player.setVolume(70,70);
                    player.start();
                    break;
                case "222":
                    releasePlayer();
                    player = MediaPlayer.create( this, R.raw.ses_kaynak2 );
                    player.setLooping(true); // Set looping
                    player.setVolume(70,70);
                    player.start();
                    break;
                case "333":
                    releasePlayer();
                    player = MediaPlayer.create( this, R.raw.ses_kaynak3 );
                    player.setLooping(true); // Set looping
                    player.setVolume(70,70);
                    player.start();
                    break;
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
        // Returned even after an error, so a failed start does not stop the service.
        return START_STICKY;
    }
}
