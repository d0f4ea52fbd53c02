/*
 * Binds each customer message in a paged, load-more list to the item_customer_message row. It
 * turns the numeric type into a label, reformats the creation timestamp, and shows a replied or
 * pending status.
 */
package com.pritania.core.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.customer.entity.CustomerMessageBean;

import org.jetbrains.annotations.NotNull;

/**
 * 我的客服留言列表
 */
public class CustomerMessageAdapter extends BaseQuickAdapter<CustomerMessageBean.CustomerMessage, BaseViewHolder> implements LoadMoreModule {

    /**
     * Labels indexed by message type. Slot 0 is never read because convert only indexes types from
     * 1 to length minus 1, so 0, negatives and 7 or more all fall back to the other label.
     */
    private static final String[] TYPES = {"", "活跃度", "金币", "关于兑换", "好友分享", "关于订单", "发货问题"};

    public CustomerMessageAdapter() {
        super(R.layout.item_customer_message);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CustomerMessageBean.CustomerMessage item) {
        // The time replaces T with two spaces and dashes with slashes, so a value shaped
        // yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd  HH:mm:ss. Any status above 0 counts as replied.
        helper.setText(R.id.tv_customer_message_type, item.getType() > 0 && item.getType() < TYPES.length ? TYPES[item.getType()] : "其他")
                .setText(R.id.tv_customer_message_content, item.getContent())
                .setText(R.id.tv_customer_message_time, item.getCreateDate().replace("T", "  ").replace("-", "/"))
                .setText(R.id.tv_customer_message_status, item.getStatus() > 0 ? "已回复" : "待回复");
    }
}
