/*
 * Binds ranking rows with position, name, count and avatar. Each row also has an online indicator
 * animated from an SVGA asset, and the row named 我 ("me") gets a highlight style. isRanking starts
 * true. Calling rankingEnd sets it false and rebinds the list, which hides the indicator on every
 * row whose name is not empty. Every bind decodes the asset again and starts the animation once
 * decoding completes.
 */
package com.pritania.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.entity.NewRankingBean;
import com.pritania.util.ImageUtils;

public class RankingListAdapter extends BaseQuickAdapter<NewRankingBean.Item, BaseViewHolder> {

    /**
     * True while the ranking is live; it gates whether the online indicator may be shown.
     */
    private boolean isRanking;

    public RankingListAdapter() {
        super(R.layout.item_rank_user_detail);
        isRanking = true;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewRankingBean.Item item) {
        TextView tvUserRankNum = helper.getView(R.id.tv_user_rank_num);
        ConstraintLayout clMain = helper.getView(R.id.cl_main);
        SVGAImageView ivOnline = helper.getView(R.id.iv_online);
        TextView tvUserName = helper.getView(R.id.tv_user_rank_name);
        TextView TvUserCount = helper.getView(R.id.tv_user_rank_count);

        // Decoding is asynchronous, so the indicator may start animating after the rest of the row
        // is already bound. The error and the last callback do nothing.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("adding_floor.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if (ivOnline != null) {
                    ivOnline.setVideoItem(svgaVideoEntity);
                    // A loop count of 0 makes the SVGA player repeat the animation without end.
                    ivOnline.setLoops(0);
                    ivOnline.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        }, list -> {
        });
        // Forced visible on each bind, so a recycled row always shows its position.
        tvUserRankNum.setVisibility(View.VISIBLE);
        tvUserRankNum.setText(String.valueOf(item.getPosition()));
        helper.setText(R.id.tv_user_rank_name, item.getName());
        helper.setText(R.id.tv_user_rank_count, String.valueOf(item.getCount()));
        ImageUtils.loadImg(helper.getView(R.id.iv_user_rank_icon), item.getImg());
        // With an empty or null name, none of the indicator, background or colour settings below
        // are applied.
        if (!TextUtils.isEmpty(item.getName())) {
            // An online user's indicator shows only while the ranking is live. Otherwise it is
            // hidden.
            if (item.isOnline() && isRanking) {
                ivOnline.setVisibility(View.VISIBLE);
            } else {
                ivOnline.setVisibility(View.GONE);
            }
            // The 我 row shows the indicator during a live ranking even when the item is not
            // online. It uses the blue background with white text, and every other named row uses
            // the white background with red text.
            if (item.getName().equals("我")) {
                if (isRanking) {
                    ivOnline.setVisibility(View.VISIBLE);
                }
                clMain.setBackgroundResource(R.drawable.shape_color_blue_20dp);
                tvUserName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvUserRankNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                TvUserCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                clMain.setBackgroundResource(R.drawable.shape_rect_white_7dp);
                tvUserName.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
                tvUserRankNum.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
                TvUserCount.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
            }
        }
    }

    /**
     * Ends the live ranking and rebinds all rows so their indicators are re-evaluated. No member
     * here sets isRanking back to true.
     */
    public void rankingEnd() {
        isRanking = false;
        notifyDataSetChanged();
    }
}
