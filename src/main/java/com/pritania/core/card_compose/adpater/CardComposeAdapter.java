package com.pritania.core.card_compose.adpater;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeBean;
import com.pritania.util.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class CardComposeAdapter extends BaseQuickAdapter<CardComposeBean, BaseViewHolder> implements LoadMoreModule {

    public CardComposeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardComposeBean item) {
        ImageView ivCardProduct = helper.getView(R.id.iv_card_product);
        ImageView ivCardBg = helper.getView(R.id.iv_card_bg);
        ImageView ivCardFragmentTip = helper.getView(R.id.iv_card_fragment_tip);
        TextView tvCardFragmentNum = helper.getView(R.id.tv_card_fragment_num);
        ImageView ivCardFragmentNum = helper.getView(R.id.iv_card_fragment_num);

        //展示碎片图
        ImageUtils.loadImgByUrl(ivCardProduct, item.getPicture());
        switch (item.getCardQuality()) {
            default: {
                ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type4);
                tvCardFragmentNum.setText(item.getCount() >= 8 ? "8/8" : item.getCount() + "/8");
                ivCardFragmentNum.setImageResource(R.mipmap.ic_card_compose_fragment_type4);
            }
            break;
            case 3: {
                ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type3);
                tvCardFragmentNum.setText(item.getCount() >= 5 ? "5/5" : item.getCount() + "/5");
                ivCardFragmentNum.setImageResource(R.mipmap.ic_card_compose_fragment_type3);
            }
            break;

            case 1: {
                ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type1);
                tvCardFragmentNum.setText(item.getCount() >= 3 ? "3/3" : item.getCount() + "/3");
                ivCardFragmentNum.setImageResource(R.mipmap.ic_card_compose_fragment_type1);
            }
            break;
        }
        //设置是否置灰
        //没有碎片数量
        if (item.getCount() == 0) {
            ivCardFragmentTip.setVisibility(View.GONE);
            //置灰
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            ivCardProduct.setColorFilter(colorFilter);
            ivCardBg.setColorFilter(colorFilter);
            ivCardFragmentNum.setColorFilter(colorFilter);
        } else {//有碎片数量
            ivCardFragmentTip.setVisibility(View.VISIBLE);
            ivCardProduct.setColorFilter(null);
            ivCardBg.setColorFilter(null);
            ivCardFragmentNum.setColorFilter(null);
        }

    }
}
