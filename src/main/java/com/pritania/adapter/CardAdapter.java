package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.model.bean.CardBean;
import com.pritania.util.ImageUtils;

import java.util.List;

/**
 * 选择卡片列表
 */
public class CardAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CardBean.Data> dataList;
    private CardBean.Data prod=null;

    public CardAdapter(Context context, List<CardBean.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_card_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            CardBean.Data data = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_title.setText(data.getName());
            ImageUtils.loadImgByUrl(viewHolder.iv, data.getGood_image());

            viewHolder.layout.setOnClickListener(v -> {
                prod=data;
                notifyDataSetChanged();
            });

            if (prod!=null&&prod.getId()==data.getId()){
                viewHolder.layout.setImageResource(R.mipmap.ic_card_collect_select);
                viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                viewHolder.layout.setImageResource(R.mipmap.ic_card_collect_select_no);
                viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private ImageView layout;
        private TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv_title = itemView.findViewById(R.id.tv_title);
            layout = itemView.findViewById(R.id.iv_card_collect);
        }
    }

    public CardBean.Data getProd() {
        return prod;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
