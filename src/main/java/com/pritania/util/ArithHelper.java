/*
 * Plain float division: a zero divisor gives Infinity or NaN instead of throwing.
 */
package com.pritania.util;

public class ArithHelper {

    /**
     * 除法，返回比值
     */
    public static float div(float v1, float v2) {
        return v1 / v2;
    }
}
