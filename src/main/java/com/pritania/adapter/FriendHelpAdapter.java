package com.pritania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.FriendHelpBean;
import com.pritania.util.ImageUtils;

public class FriendHelpAdapter extends BaseQuickAdapter<FriendHelpBean.Item, BaseViewHolder> {

    public FriendHelpAdapter() {
        super(R.layout.item_friend_help_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendHelpBean.Item item) {
        helper.setText(R.id.tv_help_name, item.getName());
        ImageUtils.loadRound((ImageView) helper.getView(R.id.iv_help_content), item.getImgUrl());
    }

}
