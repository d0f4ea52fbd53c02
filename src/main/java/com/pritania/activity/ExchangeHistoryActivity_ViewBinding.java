package com.pritania.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
    private ExchangeHistoryActivity target;

    public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_exchange_history_ranking, "field 'rvRanking'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitleName = null;
        target.mTvTitleRight = null;
        target.mRefreshLayout = null;
        target.rvRanking = null;
    }
}
