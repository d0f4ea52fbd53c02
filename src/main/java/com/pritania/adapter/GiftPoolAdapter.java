package com.pritania.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.util.ImageUtils;

import java.util.List;

/**
 * 功能: 奖池展示适配器
 */
public class GiftPoolAdapter extends RecyclerView.Adapter<GiftPoolAdapter.BaseViewHolder> {

    private final List<SnapUpDetailsBean.Jackpot> mData;

    public GiftPoolAdapter(List<SnapUpDetailsBean.Jackpot> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_gift_pool, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        SnapUpDetailsBean.Jackpot jackpot = mData.get(position % mData.size());
        ImageUtils.loadImgByUrl(holder.ivGiftItem, jackpot.getImg_url());
        if (jackpot != null && !TextUtils.isEmpty(jackpot.getName())) {
            holder.tvGiftItem.setText(jackpot.getName());
        }
    }

    @Override
    public int getItemCount() {
        //是mData实际大小的比较大的数
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGiftItem;
        TextView tvGiftItem;

        public BaseViewHolder(View view) {
            super(view);
            ivGiftItem = view.findViewById(R.id.iv_gift_pool_item);
            tvGiftItem = view.findViewById(R.id.tv_gift_pool_item);
        }
    }
}
