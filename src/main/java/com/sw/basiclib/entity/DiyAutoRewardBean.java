package com.sw.basiclib.entity;

public class DiyAutoRewardBean {
    public String posId;
    public String posName;
    public int cacheCount = 1;
    public int cacheTime = 0;

    public String getPosName() {
        return posName;
    }

    public String getPosId() {
        return posId;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
