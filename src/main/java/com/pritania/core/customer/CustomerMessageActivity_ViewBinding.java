package com.pritania.core.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CustomerMessageActivity_ViewBinding implements Unbinder {
  private CustomerMessageActivity target;

  private View toolbarBackView;

  @UiThread
  public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerMessageActivity_ViewBinding(final CustomerMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rvCustomerMessage = Utils.findRequiredViewAsType(source, R.id.rv_customer_message, "field 'rvCustomerMessage'", RecyclerView.class);
    target.srlCustomerMessage = Utils.findRequiredViewAsType(source, R.id.srl_customer_message, "field 'srlCustomerMessage'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onclick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerMessage = null;
    target.srlCustomerMessage = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
