/*
 * Renders property items as an icon plus a "name X count" label. Type 1 is shown as a fragment,
 * and every other type as a rush card. The two view fields are reassigned on each bind and used
 * only within that bind.
 */
package com.pritania.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.PropertyBean;
import com.pritania.util.ImageUtils;

public class PropertyAdapter extends BaseQuickAdapter<PropertyBean.item, BaseViewHolder> {
    private ImageView ivIcon;
    private TextView tvMoneyFragmentName;

    public PropertyAdapter() {
        super(R.layout.item_property);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PropertyBean.item item) {
        ivIcon = helper.getView(R.id.iv_property_icon);
        tvMoneyFragmentName = helper.getView(R.id.tv_property_name);
        if (item.getType() == 1) {
            // For type 1, a name containing 点券 (coupon) uses the local money icon; other names
            // load the item's image URL.
            if (!TextUtils.isEmpty(item.getName()) && item.getName().contains("点券")) {
                ivIcon.setImageResource(R.mipmap.ic_exchange_money);
            } else {
                ImageUtils.loadImgByUrl(ivIcon, item.getImg());
            }
            // Example: name "A" with count 3 gives "A碎片X3".
            tvMoneyFragmentName.setText(String.format("%s碎片X%d", item.getName(), item.getCount()));
        } else {
            // Any type other than 1 gives a label like "AX3" and always uses the rush-card icon.
            tvMoneyFragmentName.setText(String.format("%sX%d", item.getName(), item.getCount()));
            ivIcon.setImageResource(R.mipmap.ic_result_rush_card);
        }
    }
}
