package com.pritania.core.raffle_pool.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.widget.PileLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RafflePoolProductDetailAdapter extends BaseQuickAdapter<RafflePoolProductDetailsBean.Item, BaseViewHolder> {

    private int page;
    private List<String> imageS = new ArrayList<>();
    private OnItemButtonClickListener onItemButtonClickListener;

    public RafflePoolProductDetailAdapter(int page, List<String> imageS) {
        super(R.layout.item_raffle_pool_product_detail);
        this.page = page;
        this.imageS = imageS;
    }

    @Override
    protected void convert(BaseViewHolder holder, RafflePoolProductDetailsBean.Item data) {
        ImageView img = holder.getView(R.id.img); // 商品图片
        TextView tvGoodsTitle = holder.getView(R.id.tv_goods_title); // 商品标题
        TextView tvNumPartIn = holder.getView(R.id.tv_num_part_in); // 参加次数
        TextView tvNumPartIn1 = holder.getView(R.id.tv_num_part_in1); // 人次
        ImageView ivBtn = holder.getView(R.id.iv_btn); // 参加按钮
        PileLayout praiseLayout = holder.getView(R.id.pl_photo); // 参加人头像
        if (page == 0) {
            if (data.getDrawCount() > 0) {
                ivBtn.setImageResource(R.mipmap.ic_raffle_pool_put_more_ticket);
            } else {
                ivBtn.setImageResource(R.mipmap.ic_raffle_pool_put_ticket);
            }
            // 参加按钮
            ivBtn.setOnClickListener(view -> {
                if (!FastClickUtil.isFastClick(R.id.iv_btn)) {
                    onItemButtonClickListener.click(holder.getAdapterPosition());
                }
            });
            // 设置参加用户
            if (data.getAllDrawCount() > 0 && imageS != null && imageS.size() >0) {
                initPraises(praiseLayout);
            }
            // 设置参加总人次和参加用户人次
            tvNumPartIn1.setText("共" + data.getAllDrawCount() + "人次参与");
            tvNumPartIn.setText(Html.fromHtml("参与次数:<font color=\"#FF9090\">" + data.getDrawCount() + "次</font>"));
        } else {
            ivBtn.setImageResource(R.mipmap.ic_raffle_pool_put_ticket_unenable);
            tvNumPartIn1.setText("共0人次参与");
            tvNumPartIn.setText(Html.fromHtml("参与次数:<font color=\"#FF9090\">0次</font>"));
        }
        ImageUtils.loadCornersImage(img, data.getImg_url(), 6);
        tvGoodsTitle.setText(data.getName());
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    // 随机显示参与抽奖用户头像
    private void initPraises(PileLayout praiseLayout) {
        praiseLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Random r = new Random();
        for (int i = 0; i < 3; i++) {
            CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_raffle_pool_praise, praiseLayout, false);
            String imageUrl = imageS.get(r.nextInt(imageS.size()));
            Glide.with(getContext()).load(imageUrl).into(circleImageView);
            praiseLayout.addView(circleImageView);
            if (i >= 2) {
                break;
            }
        }
    }

    public interface OnItemButtonClickListener {
        void click(int position);
    }
}
