package com.pritania.cache.fragment;

import com.sw.basiclib.utils.SPUtils;

public class SpFragment {
    private static final String FRAGMENT_NAME = "fragment_name";
    private static final String FRAGMENT_IMG = "fragment_img";

    public static void addName(String name) {
        try {
            SPUtils.put(FRAGMENT_NAME, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getName() {

        return (String) SPUtils.get(FRAGMENT_NAME, "");
    }

    public static void addImg(String img) {
        try {
            SPUtils.put(FRAGMENT_IMG, img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getImg() {

        return (String) SPUtils.get(FRAGMENT_IMG, "");
    }
}
