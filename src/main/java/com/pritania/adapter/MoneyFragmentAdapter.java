package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.cache.fragment.SpFragment;
import com.pritania.entity.MoneyFragmentBean;
import com.pritania.util.ImageUtils;

public class MoneyFragmentAdapter extends BaseQuickAdapter<MoneyFragmentBean.ListDTO, BaseViewHolder> {

    private MoneyFragmentBean.ListDTO prod = null;

    private ImageView ivIcon, ivMoneyFragmentCheck;
    private TextView tvMoneyFragmentNum, tvMoneyFragmentName;
    private ConstraintLayout layout;

    public MoneyFragmentAdapter() {
        super(R.layout.item_money_fragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MoneyFragmentBean.ListDTO item) {

        ivIcon = holder.getView(R.id.iv_money_fragment_icon);
        ivMoneyFragmentCheck = holder.getView(R.id.iv_money_fragment_check);
        tvMoneyFragmentNum = holder.getView(R.id.tv_money_fragment_num);
        tvMoneyFragmentName = holder.getView(R.id.tv_money_fragment_name);

        tvMoneyFragmentName.setText(item.getName().replace("点券", SpFragment.getName()));
        tvMoneyFragmentNum.setText(String.format("%d/%d", item.getCount(), item.getAmount()));
        ImageUtils.loadImgByUrl(ivIcon, SpFragment.getImg());
        layout = holder.getView(R.id.cl_root);
        layout.setOnClickListener(v -> {
            this.prod = item;
            notifyDataSetChanged();

        });

        if (prod != null && prod.getId() == item.getId()) {
            ivMoneyFragmentCheck.setVisibility(View.VISIBLE);
        } else {
            ivMoneyFragmentCheck.setVisibility(View.GONE);
        }

    }

    public MoneyFragmentBean.ListDTO getProd() {
        return prod;
    }
}
