package com.pritania.core.raffle_pool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.config.Constant;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class RafflePoolPrizeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RafflePoolRecordBean.Item> dataList;
    private RafflePoolRecordBean.Item prod;

    public RafflePoolPrizeAdapter(Context context, List<RafflePoolRecordBean.Item> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_raffle_pool_draw_prize, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dataList == null || dataList.size() <= 0 || position >= dataList.size()) {
            return;
        }
        final RafflePoolRecordBean.Item item = dataList.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;
        ImageUtils.loadImgByUrl(mHolder.ivContent, item.getProductImg());

        if (item.isStatus()) {
            mHolder.ivStatus.setImageResource(R.mipmap.ic_raffle_pool_draw_prize_got);
        } else {
            mHolder.ivStatus.setImageResource(R.mipmap.ic_raffle_pool_draw_prize_can_get);
        }
        mHolder.layout.setOnClickListener(view -> {
            if (item.isStatus()) {
                ToastUtil.show("已兑换过该" + Constant.PRODUCT_NAME);
            } else {
                prod = item;
                notifyDataSetChanged();
            }
        });

        if (prod != null && prod.getId() == item.getId()) {
            mHolder.ivSelect.setVisibility(View.VISIBLE);
            mHolder.ivStatus.setVisibility(View.GONE);
        } else {
            mHolder.ivSelect.setVisibility(View.GONE);
            mHolder.ivStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() { return dataList == null ? 0 : dataList.size(); }

    @Override
    public int getItemViewType(int position) { return super.getItemViewType(position); }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivContent, ivSelect, ivStatus;
        private ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);

            ivContent = view.findViewById(R.id.iv_content);
            ivSelect = view.findViewById(R.id.iv_select);
            ivStatus = view.findViewById(R.id.iv_status);
            layout = view.findViewById(R.id.cl_main);
        }
    }

    public RafflePoolRecordBean.Item getProd() {
        return prod;
    }
}
