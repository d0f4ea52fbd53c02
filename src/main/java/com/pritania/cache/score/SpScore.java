/*
 * Keeps one score as text in key-value storage through SPUtils and formats scores without trailing
 * zeros; reading falls back to 0 when nothing is stored or the text does not parse.
 */
package com.pritania.cache.score;

import com.sw.basiclib.utils.SPUtils;

import java.math.BigDecimal;

public class SpScore {
    private static final String SCORE = "server_score";

    public static void saveScore(double score) {
        try {
            SPUtils.put(SCORE, String.valueOf(score));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static Double getScore() {
        double score = 0;
        try {
            // The value is written as a String by saveScore, and "0" is the default when the key
            // is absent.
            score = Double.parseDouble((String) SPUtils.get(SCORE, "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return score;
    }

    public static void clear() {
        SPUtils.remove(SCORE);
    }

    public static String getNoZeroScoreStr() {
        double dCoin = getScore();
        // For example, 3.0 becomes "3", and toPlainString turns 10.0 into "10" rather than "1E+1".
        return BigDecimal.valueOf(dCoin).stripTrailingZeros().toPlainString();
    }

    public static float getNoZeroScore(double score) {
        return new BigDecimal(score).stripTrailingZeros().floatValue();
    }

    public static String getNoZeroScoreStr(double score) {
        return BigDecimal.valueOf(score).stripTrailingZeros().toPlainString();
    }
}
