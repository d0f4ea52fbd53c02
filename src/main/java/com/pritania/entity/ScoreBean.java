/*
 * Read-only record of two double scores, allScore and rewardScore, and an int type.
 */
package com.pritania.entity;

/**
 * 积分
 */
public class ScoreBean {
    private double allScore;
    private double rewardScore;
    private int type;

    public double getAllScore() {
        return allScore;
    }

    public double getRewardScore() {
        return rewardScore;
    }

    public int getType() {
        return type;
    }
}
