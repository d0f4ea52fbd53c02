/*
 * Feeds an endless, looping RecyclerView of gift-pool entries. The item count is reported as
 * Integer.MAX_VALUE whenever the list is non-empty, and each bound position is folded back onto
 * the real list with a modulo, so scrolling keeps cycling through the same entries. Product
 * entries get a rounded-corner image and a visible frame overlay, while other entries get a plain
 * image load.
 */
package com.pritania.core.raffle_pool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordGiftPoolBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class RafflePoolProductGiftAdapter extends RecyclerView.Adapter<RafflePoolProductGiftAdapter.BaseViewHolder> {
    private final List<RafflePoolRecordGiftPoolBean.Jackpot> mData;

    public RafflePoolProductGiftAdapter(List<RafflePoolRecordGiftPoolBean.Jackpot> data) {
        mData = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raffle_pool_product_giftl, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Position 7 in a list of 3 binds entry 7 % 3 = 1; the size is nonzero here because
        // getItemCount returns 0 for an empty list.
        RafflePoolRecordGiftPoolBean.Jackpot item = mData.get(position % mData.size());
        if (item.getIsProduct()) {
            ImageUtils.loadCornersImage(holder.ivGiftItem, item.getImg_url(), 8);
            holder.ivGiftItemFrame.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImgByUrl(holder.ivGiftItem, item.getImg_url());
        }
        holder.tvGiftItem.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // Returning zero for an empty list means no position is ever bound, which keeps the modulo
        // above from dividing by zero.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGiftItem;
        TextView tvGiftItem;
        ImageView ivGiftItemFrame;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ivGiftItem = itemView.findViewById(R.id.iv_gift_pool_item);
            tvGiftItem = itemView.findViewById(R.id.tv_gift_pool_item);
            ivGiftItemFrame = itemView.findViewById(R.id.iv_gift_pool_item_frame);
        }
    }
}
