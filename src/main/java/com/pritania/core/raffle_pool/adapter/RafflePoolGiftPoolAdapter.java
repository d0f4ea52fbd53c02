/*
 * Fills a RecyclerView with jackpot gifts, each row showing an image loaded by URL and a name. The
 * list looks endless because the adapter reports a huge item count and maps every position back
 * onto the real data with a modulo. The constructor keeps the caller's list reference without
 * copying it.
 */
package com.pritania.core.raffle_pool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class RafflePoolGiftPoolAdapter extends RecyclerView.Adapter<RafflePoolGiftPoolAdapter.BaseViewHolder> {

    private final List<RafflePoolProductDetailsBean.Jackpot> mData;

    /**
     * A null or empty list is accepted here and results in zero rows.
     */
    public RafflePoolGiftPoolAdapter(List<RafflePoolProductDetailsBean.Jackpot> data) {
        mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raffle_pool_gift_pool, parent, false);
         return new BaseViewHolder(inflate);
    }

    /**
     * Example: with 3 jackpots, position 7 binds entry 7 % 3 = 1, the second one.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 无限循环滚动，按位置取模复用数据
            RafflePoolProductDetailsBean.Jackpot jackpot = mData.get(position % mData.size());

            ImageUtils.loadImgByUrl(holder.ivGiftItem, jackpot.getImg_url());
            holder.tvGiftItem.setText(jackpot.getName());
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows make scrolling practically endless. Returning 0 for a null or
        // empty list keeps onBindViewHolder from running, so it never takes a modulo by zero.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGiftItem;
        TextView tvGiftItem;

        /**
         * Looks up both child views once per inflated row, so binding does not repeat
         * findViewById.
         */
        public BaseViewHolder(View itemView) {
            super(itemView);
            ivGiftItem = itemView.findViewById(R.id.iv_gift_pool_item);
            tvGiftItem = itemView.findViewById(R.id.tv_gift_pool_item);
        }
    }
}
