package com.pritania.entity;

public class RankingBean {

    private int ranking;
    private String count;
    private String img;
    private String name;
    private int integral;
    private int pid;

    public int getRanking() {
        return ranking;
    }

    public String getCount() {
        return count;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPid() {
        return pid;
    }
}
