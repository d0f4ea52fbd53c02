package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;

import java.util.List;

/**
 * 选择福利对话框的列表适配器
 */
public class ChoiceWelfarePictureAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Product> dataList;
    private Product prod=null;

    public ChoiceWelfarePictureAdapter(Context context, List<Product> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_skin_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            Product product=dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(product.getName());
            viewHolder.tvName1.setText(product.getName());
            ImageUtils.loadImgByUrl(viewHolder.ivIcon, product.getImg());
            ImageUtils.loadImgByUrl(viewHolder.ivBigIcon, product.getImg());


            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivBigIcon.setVisibility(View.GONE);

            viewHolder.layout.setOnClickListener(v -> {
                if (prod!=null){
                    prod=product;
                    notifyDataSetChanged();
                }else {
                    prod=product;
                    notifyDataSetChanged();
                }
            });

            if (prod!=null&&prod.getPid()==product.getPid()){
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.tvName.setVisibility(View.GONE);
                viewHolder.ivBigIcon.setVisibility(View.VISIBLE);
                viewHolder.tvName1.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.ivBigIcon.setVisibility(View.GONE);
                viewHolder.tvName1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ivBigIcon;
        private TextView tvName;
        private TextView tvName1;
        private ConstraintLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_item_choice_skin_picture);
            ivBigIcon = itemView.findViewById(R.id.iv_item_choice_skin_big_picture);
            tvName = itemView.findViewById(R.id.tv_item_choice_skin_name);
            tvName1 = itemView.findViewById(R.id.tv_item_choice_skin_name1);
            layout = itemView.findViewById(R.id.cl_root);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public Product getProd() {
        return prod;
    }
}
