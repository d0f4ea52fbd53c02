/*
 * Binds flash-sale rows on top of CommonAdapter, showing image, name, total participations and the
 * user's own draw count. The page index passed at construction decides whether the draw button is
 * active. Only page 0 gets a clickable button, and its taps go to the listener set through
 * setOnItemButtonClickListener along with the row's position.
 */
package com.pritania.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;

import java.util.List;

public class SnapUpDetailAdapter extends CommonAdapter<SnapUpDetailsBean.Item> {

    private OnItemButtonClickListener onItemButtonClickListener;
    private int page;

    public SnapUpDetailAdapter(Context context, List<SnapUpDetailsBean.Item> items, int layoutId, int page) {
        super(context, items, layoutId);
        this.page = page;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    @Override
    public void convert(ViewHolder holder, SnapUpDetailsBean.Item item) {
        ImageView ivImg = holder.getView(R.id.img);

        TextView tvTitle = holder.getView(R.id.tv_goods_title);
        TextView tvPartIn = holder.getView(R.id.tv_num_part_in);
        TextView tvAllPartIn = holder.getView(R.id.tv_num_all_part_in);
        ImageView ivBtn = holder.getView(R.id.iv_btn);

        // 只有第一页可以点击抽奖
        if (page == 0) {
            // On page 0, the button picture shows whether the user has already drawn at least
            // once.
            if (item.getDrawCount()>0){
                ivBtn.setImageResource(R.mipmap.ic_miaosha_draw_more_ticket);
            }else {
                ivBtn.setImageResource(R.mipmap.ic_miaosha_draw_ticket);
            }
            ivBtn.setOnClickListener(v -> {
                // Taps repeated too quickly on this view id are dropped before they reach the
                // listener.
                if (FastClickUtil.isFastClick(R.id.iv_btn)) return;
                // The listener must be set before any tap on page 0, since it is called without a
                // null check.
                onItemButtonClickListener.click(holder.getItemPosition());
            });
        } else {
            // Pages other than 0 show the cannot-draw picture and attach no listener here.
            ivBtn.setImageResource(R.mipmap.ic_miaosha_cant_draw);
        }

        // The numbers are concatenated into text passed through Html.fromHtml. For example, 25
        // shows "共25人次参与" (25 participations in total).
        tvAllPartIn.setText(Html.fromHtml("共" + item.getAllDrawCount() + "人次参与"));
        tvPartIn.setText(Html.fromHtml(item.getDrawCount() + "次"));


        ImageUtils.loadImgByUrl(ivImg, item.getImg_url());
        tvTitle.setText(item.getName());
    }

    /**
     * Called for draw-button taps with the tapped row's position.
     */
    public interface OnItemButtonClickListener {
        void click(int position);
    }
}
