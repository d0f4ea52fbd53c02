package com.pritania.entity;

public class ActiveBean {
    private int activity;

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }
}
