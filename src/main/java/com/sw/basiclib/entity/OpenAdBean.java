package com.sw.basiclib.entity;

import java.util.List;

public class OpenAdBean {
    private boolean open;
    private int insertion_time = 0;
    private List<DiyAutoRewardBean> adList;
    private boolean openTopOn = false;
    private int cacheTime = 120;

    public boolean isOpen() {
        return open;
    }

    public boolean isOpenTopOn() {
        return openTopOn;
    }

    public OpenAdBean setOpenTopOn(boolean openTopOn) {
        this.openTopOn = openTopOn;
        return this;
    }

    public int getInsertionTime() {
        return insertion_time;
    }

    public List<DiyAutoRewardBean> getAdList() {
        return adList;
    }

    public OpenAdBean setAdList(List<DiyAutoRewardBean> adList) {
        this.adList = adList;
        return this;
    }

    public int getCacheTime() {
        return cacheTime;
    }
}
