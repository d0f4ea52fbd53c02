package com.pritania.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.DrawRecordBean;

public class DrawRecordAdapter extends BaseQuickAdapter<DrawRecordBean.Item, BaseViewHolder> {

    public DrawRecordAdapter() {
        super(R.layout.item_draw_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawRecordBean.Item item) {
        TextView tvName = helper.getView(R.id.tv_item_name);
        TextView tvTime = helper.getView(R.id.tv_item_time);
        switch (item.getFragmentType()) {
            case 1:
                tvName.setText("拼图碎片1");
                break;
            case 2:
                tvName.setText("拼图碎片2");
                break;
            case 3:
                tvName.setText("拼图碎片3");
                break;
            case 4:
                tvName.setText("拼图碎片4");
                break;
            case 5:
                tvName.setText("拼图碎片5");
                break;
            case 6:
                tvName.setText("拼图碎片6");
                break;
            case 7:
                tvName.setText("拼图碎片7");
                break;
            case 8:
                tvName.setText("拼图碎片8");
                break;
            case 9:
                tvName.setText("拼图碎片9");
                break;
            default:
                break;
        }
        tvTime.setText(item.getCreateDate());
    }
}
