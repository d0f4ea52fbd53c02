package com.pritania.cache.music;

import com.sw.basiclib.utils.SPUtils;

public class SpMusic {
    private static final String OPEN_MUSIC = "open_music";

    public static boolean isOpenMusic() {
        return (boolean) SPUtils.get(OPEN_MUSIC, true);
    }

    public static void setMusic(boolean isOpen) {
        SPUtils.put(OPEN_MUSIC, isOpen);
    }
}
