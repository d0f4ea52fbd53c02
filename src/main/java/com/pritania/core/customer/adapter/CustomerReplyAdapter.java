/*
 * Binds one conversation entry per row. It writes the same content into both the service and the
 * user text views, then hides whichever side does not match the entry type, so each row shows one
 * bubble.
 */
package com.pritania.core.customer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.customer.entity.CustomerReplyBean;

import org.jetbrains.annotations.NotNull;

/**
 * 留言的对话记录：type 2 为客服回复（左侧），其余为用户自己的消息（右侧）；时间为空的不显示
 */
public class CustomerReplyAdapter extends BaseQuickAdapter<CustomerReplyBean.CustomerReply, BaseViewHolder> implements LoadMoreModule {

    public CustomerReplyAdapter() {
        super(R.layout.item_customer_reply);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CustomerReplyBean.CustomerReply item) {
        boolean isService = item.getType() == 2;
        // The time is formatted before the empty check, so getCreateDate must not be null. An
        // empty value formats to empty and is then hidden by setGone.
        helper.setText(R.id.tv_customer_reply_item_time, item.getCreateDate().replace("T", "  ").replace("-", "/"))
                .setGone(R.id.tv_customer_reply_item_time, TextUtils.isEmpty(item.getCreateDate()))
                .setText(R.id.tv_customer_reply_service, item.getContent())
                .setGone(R.id.tv_customer_reply_service, !isService)
                .setText(R.id.tv_customer_reply_user, item.getContent())
                .setGone(R.id.tv_customer_reply_user, isService);
    }
}
