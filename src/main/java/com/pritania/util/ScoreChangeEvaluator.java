/*
 * Animator evaluator that interpolates linearly between the code values of two characters, so an
 * animation passes through the characters in between.
 */
package com.pritania.util;

import android.animation.TypeEvaluator;

public class ScoreChangeEvaluator implements TypeEvaluator<Character> {
    @Override
    public Character evaluate(float fraction, Character startValue, Character endValue) {
        int startInt = startValue.charValue();
        int endInt = endValue.charValue();
        // The cast truncates, so '0' (48) to '9' (57) at fraction 0.5 gives 52.5, which becomes
        // 52, or '4'.
        int currentValue = (int) (startInt + ((endInt - startInt) * fraction));
        return (char) currentValue;
    }
}
