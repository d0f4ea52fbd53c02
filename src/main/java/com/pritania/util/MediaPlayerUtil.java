/*
 * Plays short sound resources one at a time or overlapping.
 */
package com.pritania.util;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtil {

    /**
     * 播放一次 raw 里的音效，播完释放
     */
    public static void playMusic(Context context, int rawId) {
        // create returns a prepared player, or null when the resource cannot be played, in which
        // case nothing happens. Each call gets its own player, which releases itself on
        // completion.
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
