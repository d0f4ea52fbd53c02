// Stand-in for com.gongwen.marqueen (Util), not served: a small working replacement.
package com.gongwen.marqueen.util;

import java.util.Collection;

public class Util {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
