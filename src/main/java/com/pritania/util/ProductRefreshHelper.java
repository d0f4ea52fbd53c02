/*
 * Posts a CoinChangeEvent on the event bus: always when onlyRefreshInsufficient is false,
 * otherwise only when SpScore's current score is at least 4500.
 */
package com.pritania.util;

import com.pritania.cache.score.SpScore;
import com.pritania.event.CoinChangeEvent;
import com.pritania.event.EventBusHelper;

public class ProductRefreshHelper {
    public static void refresh(boolean onlyRefreshInsufficient) {
        if (onlyRefreshInsufficient) {
            boolean isInsufficient = SpScore.getScore() >= 4500;
            if (isInsufficient) {
                EventBusHelper.post(new CoinChangeEvent());
            }
        } else {
            EventBusHelper.post(new CoinChangeEvent());
        }
    }
}
