package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View view7f0801e4;

  private View view7f080945;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.etUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'etUserAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_info_platform, "field 'clPlatform' and method 'onClick'");
    target.clPlatform = Utils.castView(view, R.id.cl_info_platform, "field 'clPlatform'", ConstraintLayout.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f080945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clStatus3 = Utils.findRequiredViewAsType(source, R.id.cl_status_3, "field 'clStatus3'", ConstraintLayout.class);
    target.ivScreenShot = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'ivScreenShot'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvOrderInfoName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvOrderInfoName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.ivPoint2 = null;
    target.tvLine2 = null;
    target.ivPoint3 = null;
    target.tvOrder = null;
    target.tvPlatform = null;
    target.etUserAccount = null;
    target.clPlatform = null;
    target.tvConfirm = null;
    target.clStatus3 = null;
    target.ivScreenShot = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvOrderInfoName = null;

    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
    view7f080945.setOnClickListener(null);
    view7f080945 = null;
  }
}
