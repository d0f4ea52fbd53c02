package com.pritania.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class OverdueFragmentActivity_ViewBinding implements Unbinder {
  private OverdueFragmentActivity target;

  public OverdueFragmentActivity_ViewBinding(OverdueFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverdueFragmentActivity_ViewBinding(OverdueFragmentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.rvFragmentList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_list, "field 'rvFragmentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OverdueFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.rvFragmentList = null;
    target.mRefreshLayout = null;
  }
}
