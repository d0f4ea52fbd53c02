package com.pritania.util;

import android.text.TextUtils;

public class DesensitizationUtils {
    //实名制姓名脱敏
    public static String getShowName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() == 1) {
            // 单字姓名原样返回
        } else if (name.length() == 2) {
            name = name.substring(0, 1) + "*";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < name.length() - 2; i++) {
                buffer.append("*");
            }
            name = name.substring(0, 1) + buffer + name.substring(name.length() - 1, name.length());
        }
        return name;
    }
}
