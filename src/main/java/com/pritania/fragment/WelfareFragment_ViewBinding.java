package com.pritania.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  private View reloadView;

  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    View view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWelfare = null;
    target.mRefreshLayout = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
