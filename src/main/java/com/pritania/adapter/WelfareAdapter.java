/*
 * Lists welfare products in a list that supports load-more paging. Each row shows image, name, a
 * whole-number price, exchange count, a collect icon and an action button. The button's background
 * depends on the product's toType and on the user's score from ScoreManager. For types 6 and 7 it
 * also depends on a stored flag read through SPUtils under the product's pid. Taps on the button
 * and the collect icon are registered as child clicks for the caller. The payload overload lets a
 * caller redraw just the collect icon.
 */
package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.common.ScoreManager;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.utils.SPUtils;

import java.math.BigDecimal;
import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<Product, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, rows hide the collect icon.
     */
    private boolean isFromSearch;

    public WelfareAdapter(boolean isFromSearch) {
        super(R.layout.item_product_large_fish);
        this.isFromSearch = isFromSearch;
        // Registers both views so their taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_watch_video, R.id.iv_collect);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product item) {
        ImageView ivProduct = holder.getView(R.id.ivProduct);
        ImageView ivCollect = holder.getView(R.id.iv_collect);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvAllCount = holder.getView(R.id.tvAllCount);
        TextView tvWatchVideo = holder.getView(R.id.tv_watch_video);

        // Visibility is set on every bind, so recycled rows follow the current isFromSearch value.
        ivCollect.setVisibility(isFromSearch ? View.GONE : View.VISIBLE);
        updateCollectStatus(ivCollect, item.isCollect());
        ImageUtils.loadImgByUrl(ivProduct, item.getImg());
        tvName.setText(item.getName());
        // intValue drops the fractional part, so an amount of 99.9 shows as 99.
        tvPrice.setText(String.valueOf(new BigDecimal(item.getAmount()).intValue()));
        tvAllCount.setText(String.valueOf(item.getConvertCount()));
        double score = ScoreManager.getInstance().getScore();
        // toType 1 compares the score with the price: a score below the amount shows the plain get
        // background, otherwise the coin background. Types 2 to 4 always show coin, and types 5, 8
        // and 9 always show plain. Any other value leaves the background as it was.
        if (item.getToType() == 1) {
            if (score < item.getAmount()) {
                tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get);
            } else {
                tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get_coin);
            }
        } else if (item.getToType() == 2 || item.getToType() == 3 || item.getToType() == 4) {
            tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get_coin);
        } else if (item.getToType() == 5) {
            tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get);
        } else if (item.getToType() == 6 || item.getToType() == 7) {
            // For types 6 and 7, a stored true flag for this pid forces the plain background
            // whatever the score. Without the flag, the same score test as type 1 applies.
            if ((boolean) SPUtils.get(getContext(), String.valueOf(item.getPid()), false)) {
                tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get);
            } else if (score < item.getAmount()) {
                tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get);
            } else {
                tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get_coin);
            }
        } else if (item.getToType() == 8 || item.getToType() == 9) {
            tvWatchVideo.setBackgroundResource(R.mipmap.bg_product_get);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product item, @Nullable List<?> payloads) {
        super.convert(helper, item, payloads);
        // Only the first payload is checked, and it is cast to Integer, so payloads sent to this
        // adapter must be Integers. A matching payload redraws only the collect icon.
        if (payloads != null && !payloads.isEmpty() && (Integer) payloads.get(0) == R.id.iv_collect) {
            updateCollectStatus(helper.getView(R.id.iv_collect), item.isCollect());
        }
    }

    /**
     * Selects the selected or unselected collect picture from the flag.
     */
    private void updateCollectStatus(ImageView imageView, boolean isCollect) {
        if (isCollect) {
            imageView.setImageResource(R.mipmap.ic_welfare_select);
        } else {
            imageView.setImageResource(R.mipmap.ic_welfare_un_select);
        }
    }
}
