package com.pritania.core.zero_bidding.adpter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.listener.OnFastClickListener

class ZeroBiddingSuccessDialogAdapter :
    BaseQuickAdapter<ZeroBiddingSuccess.ZeroBiddingSuccessBean, BaseViewHolder>(R.layout.item_zero_bidding_list_product_name),
    LoadMoreModule {

    private var mPosition = 0
    private var listener: Listener? = null

    override fun convert(holder: BaseViewHolder, item: ZeroBiddingSuccess.ZeroBiddingSuccessBean) {
        val tvLabel = holder.getView<TextView>(R.id.tv_zero_bidding_product_name)
        tvLabel?.text = item.name
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val tvLabel = holder.getView<TextView>(R.id.tv_zero_bidding_product_name)
        if (mPosition != position) {
            tvLabel?.setBackgroundResource(R.drawable.shape_bidding_black)
            tvLabel?.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            tvLabel?.setBackgroundResource(R.drawable.shape_bidding_black_light)
            tvLabel?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        tvLabel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                mPosition = position
                notifyDataSetChanged()
                listener?.itemChange(position)
            }
        })

    }

    fun setListener(mListener: Listener?) {
        this.listener = mListener
    }

    interface Listener {
        fun itemChange(position: Int)
    }
}
