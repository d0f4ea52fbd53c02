/*
 * Holds a sign-in result: two integral counts, an activity value, and a list of named fragments,
 * each with a count. The values are read through getters only.
 */
package com.pritania.entity;

import java.util.List;

/**
 * 签到结果
 */
public class SignResultBean {
    private int integral;
    /**
     * A value separate from integral; its getter is named getGetIntegral.
     */
    private int getIntegral;
    private int activity;
    /**
     * Nothing in this class sets or defaults this list, so readers may get null.
     */
    private List<FragmentsBean> fragments;

    public int getIntegral() {
        return integral;
    }

    public int getGetIntegral() {
        return getIntegral;
    }

    public int getActivity() {
        return activity;
    }

    public List<FragmentsBean> getFragments() {
        return fragments;
    }

    public static class FragmentsBean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
