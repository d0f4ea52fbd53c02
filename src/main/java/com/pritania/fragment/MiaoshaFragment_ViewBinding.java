/*
 * Looks up MiaoshaFragment's six views by id and assigns them to its fields, throwing if any is
 * missing or has the wrong type. unbind sets them back to null, and a second call is refused.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.AutoPollRecyclerView;

public class MiaoshaFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MiaoshaFragment target;

    public MiaoshaFragment_ViewBinding(MiaoshaFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rvGiftPool = Utils.findRequiredViewAsType(source, R.id.rv_gift_pool, "field 'rvGiftPool'", AutoPollRecyclerView.class);
    }

    @Override
    public void unbind() {
        MiaoshaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tv_title = null;
        target.rvGiftPool = null;
    }
}
