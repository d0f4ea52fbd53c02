package com.pritania.plugs;

import com.pritania.entity.OldRecordBean;

public interface OldRankingRecordCallBack {
    void onOldRankingRecord(OldRecordBean oldRecordBean);
    void onError();
}
