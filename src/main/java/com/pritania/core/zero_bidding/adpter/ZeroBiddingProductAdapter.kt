package com.pritania.core.zero_bidding.adpter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.util.ImageUtils

/**
 * 零点竞拍适配器
 */
class ZeroBiddingProductAdapter : BaseQuickAdapter<ZeroProduct.ZeroProductBean, BaseViewHolder>
(R.layout.item_zero_bidding_product), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ZeroProduct.ZeroProductBean) {
        val ivNotice = holder.getView<ImageView>(R.id.iv_zero_bidding_product)
        val ivState = holder.getView<ImageView>(R.id.iv_zero_bidding_product_state)
        val tvName = holder.getView<TextView>(R.id.tv_zero_bidding_product)
        tvName.text = item.name
        ImageUtils.loadImgByUrl(ivNotice, item.img)
        //type为1时显示点亮图标
        if (item.type == 1) ivState.setImageResource(R.mipmap.ic_flowmark) else ivState.setImageResource(R.color.transparent)
        //2快开始了 3已下架
        when (item.status) {
            2 -> ivState.setImageResource(R.mipmap.ic_prepare)
            3 -> ivState.setImageResource(R.mipmap.ic_takedown)
        }
    }


}
