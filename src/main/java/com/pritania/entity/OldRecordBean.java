package com.pritania.entity;

public class OldRecordBean {

    private Boolean hasOldRecord;

    public Boolean getHasOldRecord() {
        return hasOldRecord;
    }

    public void setHasOldRecord(Boolean hasOldRecord) {
        this.hasOldRecord = hasOldRecord;
    }
}
