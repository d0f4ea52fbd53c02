package com.pritania.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class EntityExchangeInfoActivity_ViewBinding implements Unbinder {
  private EntityExchangeInfoActivity target;

  private View tvConfirmView;

  private View rlInfoLocationView;

  private View tvExchangeRuleView;

  public EntityExchangeInfoActivity_ViewBinding(EntityExchangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityExchangeInfoActivity_ViewBinding(final EntityExchangeInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_num, "field 'tvAmount'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_older_price, "field 'mTvOldPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_location_str, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_info_location_tel, "field 'tvTel'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_info_location_no_data, "field 'tvNoData'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_info_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_info_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_exchange_info_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserTip = Utils.findRequiredViewAsType(source, R.id.et_user_tip, "field 'mEtUserTip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_info_location, "method 'onViewClicked'");
    rlInfoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onViewClicked'");
    tvExchangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntityExchangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mIvGood = null;
    target.tvGoodsName = null;
    target.tvAmount = null;
    target.mTvOldPrice = null;
    target.tvOrderNum = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvNoData = null;
    target.cbAgree = null;
    target.tvConfirm = null;
    target.mEtUserTip = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlInfoLocationView.setOnClickListener(null);
    rlInfoLocationView = null;
    tvExchangeRuleView.setOnClickListener(null);
    tvExchangeRuleView = null;
  }
}
