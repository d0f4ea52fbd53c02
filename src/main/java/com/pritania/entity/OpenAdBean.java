package com.pritania.entity;

public class OpenAdBean {

    private boolean open;
    private int video_count;
    private int random_count;

    public int getRandomCount() {
        return random_count;
    }

    public boolean isOpen() {
        return open;
    }

    public int getVideoCount() {
        return video_count;
    }

}
