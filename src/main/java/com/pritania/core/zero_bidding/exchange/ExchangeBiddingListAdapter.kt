package com.pritania.core.zero_bidding.exchange

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.exchange.NewExchangeOrderList.ExchangeOrderBean
import com.pritania.util.ImageUtils

class ExchangeBiddingListAdapter : BaseQuickAdapter<ExchangeOrderBean, BaseViewHolder>(R.layout.item_exchange_bidding_list) {

    override fun convert(holder: BaseViewHolder, item: ExchangeOrderBean) {
        val ivGoodsContent = holder.getView<ImageView>(R.id.iv_goods_content_exchange)
        val tvGoodsContentState = holder.getView<TextView>(R.id.tv_goods_content_state)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_goods_name)
        val ivGoodsContentState = holder.getView<ImageView>(R.id.iv_goods_content_state)
        val tvGoodSessionExchange = holder.getView<TextView>(R.id.tv_good_session_exchange)
        val tvExchangeListRedPoint = holder.getView<TextView>(R.id.tv_exchange_list_red_point)

        ImageUtils.loadCornersImage(ivGoodsContent, item.img, 6)
        tvGoodsName.text = item.name

        if (item.canSprint) {
            tvGoodsContentState.text = "可催单"
            tvGoodsContentState.setTextColor(ContextCompat.getColor(context, R.color.color_1EFF62))
            tvExchangeListRedPoint.visibility = View.VISIBLE
        } else {
            tvGoodsContentState.text = "已催单"
            tvGoodsContentState.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvExchangeListRedPoint.visibility = View.GONE
        }

        if (SpZeroBiddingExchange.getExchangeStatus(item.num) == -1) {
            SpZeroBiddingExchange.saveExchangeStatus(item.num, item.status)
            updateStatus(tvGoodSessionExchange, tvGoodsContentState, item.status)
        } else {
            if (item.status == 6) {
                updateStatus(tvGoodSessionExchange, tvGoodsContentState, item.status)
            } else {
                updateStatus(tvGoodSessionExchange, tvGoodsContentState, SpZeroBiddingExchange.getExchangeStatus(item.num))
            }
        }
    }

    private fun updateStatus(goodStateText: TextView, goodState: TextView, status: Int) {
        when (status) {
            1 -> {
                goodStateText.text = "信息录入中"
                goodState.visibility = View.VISIBLE
            }

            2 -> {
                goodStateText.text = "信息核对中"
                goodState.visibility = View.VISIBLE
            }

            3 -> {
                goodStateText.text = "备货中"
                goodState.visibility = View.VISIBLE
            }

            4 -> {
                goodStateText.text = "备货中"
                goodState.visibility = View.VISIBLE
            }

            5 -> {
                goodStateText.text = "发货中"
                goodState.visibility = View.VISIBLE
            }

            6 -> {
                goodStateText.text = "已发货"
                goodState.visibility = View.GONE
            }
        }
    }
}
