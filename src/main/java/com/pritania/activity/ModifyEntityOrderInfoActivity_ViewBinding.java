package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ModifyEntityOrderInfoActivity_ViewBinding implements Unbinder {
  private ModifyEntityOrderInfoActivity target;

  private View view7f0807ae;

  private View view7f0807b3;

  public ModifyEntityOrderInfoActivity_ViewBinding(ModifyEntityOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyEntityOrderInfoActivity_ViewBinding(ModifyEntityOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_location_str, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_info_location_tel, "field 'tvTel'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_info_location_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exchange_info_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_exchange_info_confirm, "field 'rlConfirm'", RelativeLayout.class);
    view7f0807ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserTip = Utils.findRequiredViewAsType(source, R.id.et_user_tip, "field 'mEtUserTip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_info_location, "method 'onViewClicked'");
    view7f0807b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyEntityOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mIvGood = null;
    target.tvGoodsName = null;
    target.tvOrderNum = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvNoData = null;
    target.rlConfirm = null;
    target.mEtUserTip = null;

    view7f0807ae.setOnClickListener(null);
    view7f0807ae = null;
    view7f0807b3.setOnClickListener(null);
    view7f0807b3 = null;
  }
}
