/*
 * Read-only pair of an int id and an integral amount stored as a double.
 */
package com.pritania.entity;

/**
 * 兑换(排队)结果
 */
public class ExchangeBean {
    private int id;
    private double integral;

    public int getId() {
        return id;
    }

    public double getIntegral() {
        return integral;
    }
}
