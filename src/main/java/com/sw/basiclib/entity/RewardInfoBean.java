package com.sw.basiclib.entity;

import com.sw.basiclib.advertisement.base.AdType;

public class RewardInfoBean {
    private String cpm = "0";
    private String adn;
    private String userValue;
    private String firstOpenApp;
    private String userType;
    private AdType adType;

    public RewardInfoBean(String cpm, String adn, String userValue,
                          String firstOpenApp, String userType, AdType adType) {
        this.cpm = cpm;
        this.adn = adn;
        this.userValue = userValue;
        this.firstOpenApp = firstOpenApp;
        this.userType = userType;
        this.adType = adType;
    }

    @Override
    public String toString() {
        return "RewardInfoBean{" +
                "cpm='" + cpm + '\'' +
                ", adn='" + adn + '\'' +
                ", userValue='" + userValue + '\'' +
                ", firstOpenApp='" + firstOpenApp + '\'' +
                ", userType='" + userType + '\'' +
                ", adType=" + adType +
                '}';
    }

    public String getCpm() {
        return cpm;
    }

    public String getAdn() {
        return adn;
    }

    public String getUserValue() {
        return userValue;
    }

    public String getFirstOpenApp() {
        return firstOpenApp;
    }

    public String getUserType() {
        return userType;
    }

    public AdType getAdType() {
        return adType;
    }
}
