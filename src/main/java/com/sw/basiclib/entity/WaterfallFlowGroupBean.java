/*
 * Read-only pair of a label and its lower bound; with no setters, fields are filled only
 * reflectively.
 */
package com.sw.basiclib.entity;

/**
 * 瀑布流分群规则：预览价达到下限（元）时分到该组
 */
public class WaterfallFlowGroupBean {
    private String labelName;
    private double lowerBound;

    public String getLabelName() {
        return labelName;
    }

    public double getLowerBound() {
        return lowerBound;
    }
}
