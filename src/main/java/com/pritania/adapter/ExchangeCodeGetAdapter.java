package com.pritania.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.FreeCodeBean;

/**
 * 兑换码兑换适配器
 */
public class ExchangeCodeGetAdapter extends BaseQuickAdapter<FreeCodeBean, BaseViewHolder> {
    public ExchangeCodeGetAdapter() {
        super(R.layout.item_exchange_free_code_get);
    }

    @Override
    protected void convert(BaseViewHolder holder, FreeCodeBean item) {
        LinearLayout get = holder.getView(R.id.exchange_free_code_get);
        LinearLayout show = holder.getView(R.id.exchange_free_code_show);
        LinearLayout error = holder.getView(R.id.exchange_free_code_error);
        TextView tvFreeCode = holder.getView(R.id.tv_exchange_free_code);
        if (!item.isHasExchange()) {
            if (!item.getShow()) {
                get.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
                if (holder.getLayoutPosition() % 3 == 0) {
                    get.setBackgroundResource(R.mipmap.item_exchange_free_code_bg);
                } else if (holder.getLayoutPosition() % 3 == 1) {
                    get.setBackgroundResource(R.mipmap.item_exchange_free_code_bg1);
                } else {
                    get.setBackgroundResource(R.mipmap.item_exchange_free_code_bg2);
                }
            } else {
                get.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                tvFreeCode.setText(item.getCardNum());
            }
        } else {
            get.setVisibility(View.GONE);
            show.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        }
    }
}
