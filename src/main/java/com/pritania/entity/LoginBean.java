package com.pritania.entity;

public class LoginBean {

    private String telephone;
    private double integral;
    private String token;
    private int activity;
    private String userId;
    private String uid;
    private String regTime;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getTelephone() {
        return telephone;
    }

    public double getIntegral() {
        return integral;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public int getActivity() {
        return activity;
    }

    public String getUid() {
        return uid;
    }

    public String getRegTime() {
        return regTime;
    }
}
