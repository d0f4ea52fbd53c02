/*
 * Shows zero-bidding success items in a RecyclerView, each row with a product image, a name and a
 * countdown to the item's endTime. Data comes in through setDataList and is read by position when
 * binding, tapping and attaching rows. Countdowns start on bind, restart on attach and stop on
 * detach. Tapping a row opens ZeroBiddingReceiveActivity for that item.
 */
package com.pritania.core.zero_bidding.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritania.R
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.util.ImageUtils
import com.pritania.widget.countdown.CountdownView

/**
 * mContext is the Context passed to ZeroBiddingReceiveActivity.start when a row is tapped.
 */
class ZeroProductSuccessTimeAdapter(val mContext: Context) :
    RecyclerView.Adapter<ZeroProductSuccessTimeAdapter.ViewHolder>() {
    private var list: List<ZeroBiddingSuccess.ZeroBiddingSuccessBean> = mutableListOf()

    fun setDataList(mList: List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>) {
        this.list = mList
    }

    val data: List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>
        get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_zero_bidding_product_success, parent, false)
        val holder: ViewHolder = ViewHolder(itemView)
        // The listener is set once per holder and reads layoutPosition at tap time, so a recycled
        // holder opens the item it shows now.
        holder.itemView.setOnClickListener {
            val position = holder.layoutPosition
            val bean = list[position]
            ZeroBiddingReceiveActivity.start(
                mContext,
                bean.id,
                bean.name,
                bean.img,
                bean.typeId,
                "zero_bidding"
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.bindData(bean)
        holder.tvName.text = bean.name
        ImageUtils.loadCornersImage(holder.ivProduct, bean.img, 3)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Remaining time is recomputed on each attach, so a row scrolled back into view counts time
     * spent off screen. For example, endTime 10 s ahead and 4 s detached restarts the countdown at
     * about 6000.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.layoutPosition
        val item = list[position]
        val time = item.endTime
        holder.refresherTime(if (time == null) null else (time - System.currentTimeMillis()))
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.cdvTimer.stop()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProduct: ImageView = view.findViewById(R.id.iv_product)
        val tvName: TextView = view.findViewById(R.id.tv_zero_bidding_product_name_success)
        val cdvTimer: CountdownView = view.findViewById(R.id.cdv_zero_bidding_time)

        /**
         * A null or non-positive remaining time stops the timer and shows all zeros. Any other
         * value counts down from leftTime.
         */
        fun refresherTime(leftTime: Long?) {
            if (leftTime != null && leftTime > 0) {
                cdvTimer.start(leftTime)
            } else {
                cdvTimer.stop()
                cdvTimer.allShowZero()
            }
        }

        /**
         * Remaining time is endTime minus the current clock, or null when endTime is null.
         */
        fun bindData(item: ZeroBiddingSuccess.ZeroBiddingSuccessBean) {
            val time = item.endTime
            refresherTime(if (time == null) null else (time - System.currentTimeMillis()))
        }

    }
}
