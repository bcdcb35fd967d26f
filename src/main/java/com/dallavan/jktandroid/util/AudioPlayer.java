package com.dallavan.jktandroid.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice clip at a time through a shared MediaPlayer. play blocks while the clip is
 * prepared, so callers run it off the main thread.
 */
public class AudioPlayer {

    private static MediaPlayer player;

    /**
     * Stops any clip still playing, then plays the local file or URL. Returns true when playback
     * started, false when the clip could not be loaded.
     */
    public static synchronized boolean play(Context context, String path) {
        release();
        if (path == null || path.isEmpty()) {
            return false;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (path.startsWith("/")) {
                mediaPlayer.setDataSource(path);
            } else {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            return false;
        }
        player = mediaPlayer;
        return true;
    }

    /**
     * Stops playback and frees the player. Does nothing when nothing plays.
     */
    public static synchronized void release() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }
}
