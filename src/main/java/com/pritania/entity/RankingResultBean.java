/*
 * Read-only result holding a ranking, two double integral values, a draw count and a boolean flag.
 */
package com.pritania.entity;

/**
 * 领取排名奖励结果
 */
public class RankingResultBean {
    private int ranking;
    /**
     * Because this field is named getIntegral, its getter is getGetIntegral; the plain getIntegral
     * method returns the separate integral field.
     */
    private double getIntegral;
    private double integral;
    private int drawCount;
    private boolean hasSpringCard;

    public int getRanking() {
        return ranking;
    }

    public double getGetIntegral() {
        return getIntegral;
    }

    public double getIntegral() {
        return integral;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public boolean getHasSpringCard() {
        return hasSpringCard;
    }
}
