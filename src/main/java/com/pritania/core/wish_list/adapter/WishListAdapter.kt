/*
 * Binds each wish-list item into the item_my_wish row for a BaseQuickAdapter list: convert shows
 * the item's date and content, then styles its status label and arrow icon according to status.
 */
package com.pritania.core.wish_list.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.wish_list.entity.WishListBean

class WishListAdapter : BaseQuickAdapter<WishListBean.Item, BaseViewHolder>(R.layout.item_my_wish) {

    override fun convert(holder: BaseViewHolder, item: WishListBean.Item) {
        val tvDate = holder.getView<TextView>(R.id.tv_item_wish_date)
        val tvStatus = holder.getView<TextView>(R.id.tv_wish_status)
        val ivEdit = holder.getView<ImageView>(R.id.iv_wish_edit)
        val tvDesc = holder.getView<TextView>(R.id.tv_wish_main)
        tvDate.text = item.createDate
        // Only status 1 gets the green color and green arrow; every other value, including unknown
        // ones, takes the pink branch.
        if (item.status == 1){
            tvStatus.text = "心愿送达"
            tvStatus.setTextColor(context.resources.getColor(R.color.color_00e600))
            ivEdit.setImageResource(R.mipmap.ic_right_arrow_green)
        }else{
            tvStatus.text = "心愿完成"
            tvStatus.setTextColor(context.resources.getColor(R.color.color_FF9090))
            ivEdit.setImageResource(R.mipmap.ic_right_arrow_pink)
        }
        tvDesc.text = item.content
    }

}
