package com.pritania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.ExchangeHistoryBean;
import com.pritania.util.ImageUtils;

public class ExchangeHistoryListAdapter extends BaseQuickAdapter<ExchangeHistoryBean.ListDTO, BaseViewHolder> {
    public ExchangeHistoryListAdapter() {
        super(R.layout.item_exchange_history_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeHistoryBean.ListDTO item) {
        helper.setText(R.id.tv_goods_name,item.getName());
        ImageView status = helper.getView(R.id.iv_goods_status);
        ImageView right = helper.getView(R.id.iv_goods_status_arrow);
        TextView time = helper.getView(R.id.tv_good_session);
        if (item.getStatus()== 1){
            status.setBackgroundResource(R.mipmap.ic_goods_status_result);
            right.setBackgroundResource(R.mipmap.right_arrow_black);
        }else {
            status.setBackgroundResource(R.mipmap.ic_goods_status_end);
            right.setBackgroundResource(R.mipmap.right_arrow_gray);
        }
        time.setText("旧版本");
        ImageUtils.loadCornersImage(helper.getView(R.id.iv_goods_content),item.getImg(),8);
    }
}
