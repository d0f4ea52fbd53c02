package com.pritania.entity;

public class DrawResultBean {
    private boolean hasSpringCard;
    private boolean exchange;
    private boolean fragmentTimeOut;

    public boolean isFragmentTimeOut() {
        return fragmentTimeOut;
    }

    public boolean isHasSpringCard() {
        return hasSpringCard;
    }

    public boolean isExchange() {
        return exchange;
    }

    /**
     * 抽中的碎片位置
     */
    private int[] fragments;

    public DrawResultBean(Boolean hasSpringCard, int[] fragments) {
        this.hasSpringCard = hasSpringCard;
        this.fragments = fragments;
    }

    public int[] getFragments() {
        return fragments;
    }
}
