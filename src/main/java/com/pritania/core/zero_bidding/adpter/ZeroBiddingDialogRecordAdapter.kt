package com.pritania.core.zero_bidding.adpter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.entity.BiddingInfo

/**
 * 竞拍记录
 */
class ZeroBiddingDialogRecordAdapter :
    BaseQuickAdapter<BiddingInfo.HistoryBean, BaseViewHolder>(R.layout.item_zero_bidding_history){
    override fun convert(holder: BaseViewHolder, item: BiddingInfo.HistoryBean) {
        holder.getView<TextView>(R.id.tv_zero_bidding_dialog_history).text="出价${item.integral}金币已退还"
    }
}
