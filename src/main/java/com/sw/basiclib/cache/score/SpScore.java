package com.sw.basiclib.cache.score;

import com.sw.basiclib.utils.SPUtils;

import java.math.BigDecimal;

/**
 *  服务器存的积分管理
 */
public class SpScore {
    private static final String SCORE = "server_score";

    public static void saveScore(double score) {
        try {
            SPUtils.put(SCORE, String.valueOf(score));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Double getScore() {
        double score = 0;
        try {
            score = Double.parseDouble((String) SPUtils.get(SCORE, "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return score;
    }

    public static String getNoZeroScoreStr(){
        double score = getScore();
        return BigDecimal.valueOf(score).stripTrailingZeros().toPlainString();
    }

    public static void clear(){
        SPUtils.remove(SCORE);
    }
}
