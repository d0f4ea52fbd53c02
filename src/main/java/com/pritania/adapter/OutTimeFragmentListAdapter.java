/*
 * Binds each expired fragment item to a row. The picture comes from the item's image URL with
 * rounded corners, or is a fixed exchange-money background when pid is 1. The status then picks
 * between showing the date with the expiry icon and showing a single status label.
 */
package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.util.ImageUtils;

public class OutTimeFragmentListAdapter extends BaseQuickAdapter<OutTimeFragmentBean.Item, BaseViewHolder> {


    public OutTimeFragmentListAdapter() {
        super(R.layout.item_out_time_fragment_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OutTimeFragmentBean.Item item) {
        // Rows are recycled, so each branch clears whatever the other branch set. Otherwise a row
        // last bound to pid 1 would keep its background under a loaded image.
        if (item.getPid() != 1) {
            helper.getView(R.id.iv_fragment_content).setBackgroundResource(0);
            ImageUtils.loadCornersImage(helper.getView(R.id.iv_fragment_content), item.getImg(), 6);
        } else {
            ((ImageView) helper.getView(R.id.iv_fragment_content)).setImageDrawable(null);
            helper.getView(R.id.iv_fragment_content).setBackgroundResource(R.mipmap.ic_exchange_money);
        }
        helper.setText(R.id.tv_fragment_name, item.getName());
        helper.setText(R.id.tv_fragment_date, item.getOutDate());

        TextView tvDate = helper.getView(R.id.tv_fragment_date);
        TextView tvStatus = helper.getView(R.id.tv_fragment_status);
        ImageView outTime = helper.getView(R.id.iv_out_time);

        // 3: 兑换成功已销毁
        if (item.getStatus() != 3) {
            tvStatus.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            outTime.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
            outTime.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("兑换成功已销毁");
        }
    }
}
