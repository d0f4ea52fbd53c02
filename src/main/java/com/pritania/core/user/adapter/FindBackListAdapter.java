package com.pritania.core.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.core.user.entity.FindBackAccountBean;
import com.pritania.util.ImageUtils;

import java.util.List;

/**
 * 找回账号的适配器
 */
public class FindBackListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FindBackAccountBean.Item> dataList;
    private FindBackAccountBean.Item prod;

    public FindBackListAdapter(Context context, List<FindBackAccountBean.Item> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_back, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            FindBackAccountBean.Item item = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtils.loadCornersImage(viewHolder.ivIcon, item.getImgUrl(), 6);
            viewHolder.tvCoin.setText(String.valueOf(item.getIntegral()));
            viewHolder.tvName.setText(String.valueOf(item.getName()));
            viewHolder.tvActive.setText(String.valueOf(item.getActivity()));
            viewHolder.tvRecord.setText(item.getExchangeCount() + "条");
            viewHolder.clAccount.setOnClickListener(v -> {
                this.prod = item;
                notifyDataSetChanged();
            });
            if (prod != null && TextUtils.equals(prod.getWxId(), item.getWxId())) {
                //选中
                viewHolder.cbAccount.setChecked(true);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_FF9090));
                viewHolder.clAccount.setBackgroundResource(R.drawable.bg_fff5f5_8);
            } else {
                //未选中
                viewHolder.cbAccount.setChecked(false);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                viewHolder.clAccount.setBackgroundResource(R.drawable.bg_binding_shape_1);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clAccount;
        private CheckBox cbAccount;
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvCoin;
        private TextView tvActive;
        private TextView tvRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            clAccount = itemView.findViewById(R.id.cl_account);
            cbAccount = itemView.findViewById(R.id.cb_account);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCoin = itemView.findViewById(R.id.tv_coin);
            tvActive = itemView.findViewById(R.id.tv_active);
            tvRecord = itemView.findViewById(R.id.tv_record);
        }
    }

    public FindBackAccountBean.Item getProd() {
        return prod;
    }
}
