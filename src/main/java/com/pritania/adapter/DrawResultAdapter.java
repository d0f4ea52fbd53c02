package com.pritania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.DrawResultItemBean;

public class DrawResultAdapter extends BaseQuickAdapter<DrawResultItemBean, BaseViewHolder> {

    public DrawResultAdapter() {
        super(R.layout.item_draw_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawResultItemBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_icon);
        TextView tvName = helper.getView(R.id.tv_item_name);
        tvName.setText(String.format("%s", item.getName()));
        switch (item.getName()) {
            case "拼图碎片1":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_1);
                break;
            case "拼图碎片2":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_2);
                break;
            case "拼图碎片3":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_3);
                break;
            case "拼图碎片4":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_4);
                break;
            case "拼图碎片5":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_5);
                break;
            case "拼图碎片6":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_6);
                break;
            case "拼图碎片7":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_7);
                break;
            case "拼图碎片8":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_8);
                break;
            case "拼图碎片9":
                ivIcon.setImageResource(R.mipmap.ic_draw_fragment_patch_9);
                break;
            case "冲刺卡":
                ivIcon.setImageResource(R.mipmap.ic_result_rush_card);
                break;
            default:break;
        }
    }
}
