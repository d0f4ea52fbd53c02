/*
 * Section header model with a date string fixed at construction and a boolean status, which is the
 * only field with a setter.
 */
package com.pritania.core.raffle_pool.bean;

public class RafflePoolRecordTitleBean {
    private String date;
    private boolean status;

    public RafflePoolRecordTitleBean(String date, boolean status) {
        this.date = date;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
