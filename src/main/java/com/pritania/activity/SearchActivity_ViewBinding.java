package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.MyFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvSearchView;
  private View ivBackView;
  private View ivSearchHistoryDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flow_layout, "field 'hotFlowLayout'", MyFlowLayout.class);
    target.searchBeforeLayout = Utils.findRequiredView(source, R.id.sv_search_before_layout, "field 'searchBeforeLayout'");
    target.historyLayout = Utils.findRequiredView(source, R.id.cl_history_layout, "field 'historyLayout'");
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_history_flow_layout, "field 'historyFlowLayout'", MyFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onclick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_history_delete, "method 'onclick'");
    ivSearchHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.mFlAd = null;
    target.hotFlowLayout = null;
    target.searchBeforeLayout = null;
    target.historyLayout = null;
    target.historyFlowLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchHistoryDeleteView.setOnClickListener(null);
    ivSearchHistoryDeleteView = null;
  }
}
