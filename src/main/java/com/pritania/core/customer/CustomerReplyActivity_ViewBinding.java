package com.pritania.core.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CustomerReplyActivity_ViewBinding implements Unbinder {
  private CustomerReplyActivity target;

  private View view7f080957;

  private View view7f0808d4;

  private View view7f080958;

  public CustomerReplyActivity_ViewBinding(CustomerReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerReplyActivity_ViewBinding(final CustomerReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvReplyContext = Utils.findRequiredViewAsType(source, R.id.tv_reply_context, "field 'tvReplyContext'", TextView.class);
    target.srlCustomerReply = Utils.findRequiredViewAsType(source, R.id.srl_customer_reply, "field 'srlCustomerReply'", SmartRefreshLayout.class);
    target.tvCustomerReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_reply_time, "field 'tvCustomerReplyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_reply_more, "field 'tvCustomerReplyMore' and method 'onclick'");
    target.tvCustomerReplyMore = Utils.castView(view, R.id.tv_customer_reply_more, "field 'tvCustomerReplyMore'", TextView.class);
    view7f080957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rvCustomerReply = Utils.findRequiredViewAsType(source, R.id.rv_customer_reply, "field 'rvCustomerReply'", RecyclerView.class);
    target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
    target.etCustomerReplySend = Utils.findRequiredViewAsType(source, R.id.et_customer_reply_send, "field 'etCustomerReplySend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onclick'");
    view7f0808d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_reply_send, "method 'onclick'");
    view7f080958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContext = null;
    target.srlCustomerReply = null;
    target.tvCustomerReplyTime = null;
    target.tvCustomerReplyMore = null;
    target.rvCustomerReply = null;
    target.tvReplyType = null;
    target.etCustomerReplySend = null;

    view7f080957.setOnClickListener(null);
    view7f080957 = null;
    view7f0808d4.setOnClickListener(null);
    view7f0808d4 = null;
    view7f080958.setOnClickListener(null);
    view7f080958 = null;
  }
}
