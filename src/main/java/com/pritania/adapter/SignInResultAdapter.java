/*
 * Shows sign-in rewards as icon, name and count, choosing the icon by a keyword in the reward
 * name. The keywords are tested in order: 碎片 (fragment), then 金币 (coin), then 抽奖券 (lottery
 * ticket). A name containing several keywords takes the first match, and anything else gets the
 * active icon.
 */
package com.pritania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.cache.fragment.SpFragment;
import com.pritania.entity.SignResultBean;

public class SignInResultAdapter extends BaseQuickAdapter<SignResultBean.FragmentsBean, BaseViewHolder> {

    public SignInResultAdapter() {
        super(R.layout.item_sign_in_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignResultBean.FragmentsBean item) {
        ImageView ivIcon = holder.getView(R.id.iv_item_sign_in_icon);
        TextView tvCount = holder.getView(R.id.tv_item_sign_in_count);
        TextView tvName = holder.getView(R.id.tv_item_sign_in_name);
        // The name must be non-null, as contains is called on it directly.
        if (item.getName().contains("碎片")) {
            ivIcon.setImageResource(R.mipmap.ic_sign_in_money_gift);
            // For fragment rewards, each 点券 in the name is replaced with the name returned by
            // SpFragment.getName(). For example, "点券碎片" becomes that name followed by 碎片.
            tvName.setText(item.getName().replace("点券", SpFragment.getName()));
        } else if (item.getName().contains("金币")) {
            tvName.setText(item.getName());
            ivIcon.setImageResource(R.mipmap.ic_sign_in_coin);
        } else if (item.getName().contains("抽奖券")) {
            tvName.setText(item.getName());
            ivIcon.setImageResource(R.mipmap.ic_sign_in_gift);
        } else {
            tvName.setText(item.getName());
            ivIcon.setImageResource(R.mipmap.ic_sign_in_active);
        }

        // The count is shown as plain digits for every reward kind.
        tvCount.setText(String.valueOf(item.getCount()));
    }
}
