package com.pritania.core.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class CustomerRecordActivity_ViewBinding implements Unbinder {
  private CustomerRecordActivity target;

  private View toolbarBackView;

  private View tvCustomerShowRecordView;

  private View tvCustomerRepeatView;

  @UiThread
  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRecordActivity_ViewBinding(final CustomerRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onclick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_show_record, "method 'onclick'");
    tvCustomerShowRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_repeat, "method 'onclick'");
    tvCustomerRepeatView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvCustomerShowRecordView.setOnClickListener(null);
    tvCustomerShowRecordView = null;
    tvCustomerRepeatView.setOnClickListener(null);
    tvCustomerRepeatView = null;
  }
}
