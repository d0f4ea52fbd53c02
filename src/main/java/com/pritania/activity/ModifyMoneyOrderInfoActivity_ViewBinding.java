package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ModifyMoneyOrderInfoActivity_ViewBinding implements Unbinder {
  private ModifyMoneyOrderInfoActivity target;

  private View view7f0807ae;

  private View view7f0801e4;

  public ModifyMoneyOrderInfoActivity_ViewBinding(ModifyMoneyOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMoneyOrderInfoActivity_ViewBinding(ModifyMoneyOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_account, "field 'etAccount'", EditText.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info_platform, "field 'tvPlatform'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvName'", TextView.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exchange_info_confirm, "method 'onClick'");
    view7f0807ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_info_platform, "method 'onClick'");
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMoneyOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.etAccount = null;
    target.tvPlatform = null;
    target.tvOrderNum = null;
    target.tvName = null;
    target.ivGoodsIcon = null;

    view7f0807ae.setOnClickListener(null);
    view7f0807ae = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
  }
}
