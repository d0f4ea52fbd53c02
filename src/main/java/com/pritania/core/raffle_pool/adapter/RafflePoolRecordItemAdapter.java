package com.pritania.core.raffle_pool.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordBean;
import com.pritania.util.ImageUtils;

public class RafflePoolRecordItemAdapter extends BaseQuickAdapter<RafflePoolRecordBean.Item, BaseViewHolder> {
    public RafflePoolRecordItemAdapter() {
        super(R.layout.item_raffle_pool_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RafflePoolRecordBean.Item item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvCount = helper.getView(R.id.tv_count);
        switch (item.getType()) {
            case 1:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_coin);
                tvCount.setText("金币*66");
                break;
            case 2:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_active);
                tvCount.setText("活跃度*2");
                break;
            case 3:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_coin);
                tvCount.setText("金币*128");
                break;
            case 4:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_active);
                tvCount.setText("活跃度*5");
                break;
            case 5:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_active);
                tvCount.setText("活跃度*20");
                break;
            case 6:
                ivImg.setImageResource(R.mipmap.ic_raffle_pool_coin);
                tvCount.setText("金币*488");
                break;
            case 7:
                ivImg.setImageResource(R.mipmap.ic_result_rush_card);
                ivImg.setPadding(8, 8, 8, 8);
                tvCount.setText("冲刺卡*1");
                break;
            case 8:
                ImageUtils.loadCornersImage(ivImg, item.getProductImg(), 5);
                ivImg.setPadding(8, 8, 8, 8);
                tvCount.setText(item.getProductName() + "*1");
                break;
        }
    }
}
