package com.pritania.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View view7f08088b;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    view7f08088b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWelfare = null;
    target.mRefreshLayout = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;

    view7f08088b.setOnClickListener(null);
    view7f08088b = null;
  }
}
