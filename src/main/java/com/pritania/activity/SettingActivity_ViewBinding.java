package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080aac;

  private View view7f0809f4;

  private View view7f0802ef;

  private View view7f0809ea;

  private View view7f080ad2;

  private View view7f080a45;

  private View view7f080ae6;

  private View view7f0809d2;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'mTvSwitchLogin' and method 'onViewClicked'");
    target.mTvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'mTvSwitchLogin'", TextView.class);
    view7f080aac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    view7f0809f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_app_logo, "field 'mIvAppLogo' and method 'onViewClicked'");
    target.mIvAppLogo = Utils.castView(view, R.id.iv_app_logo, "field 'mIvAppLogo'", ImageView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'mSwitchNotice'", Switch.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_log_off, "field 'mTvLogOff' and method 'onViewClicked'");
    target.mTvLogOff = Utils.castView(view, R.id.tv_log_off, "field 'mTvLogOff'", TextView.class);
    view7f0809ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view7f080ad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view7f080a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_welfare_rule, "method 'onViewClicked'");
    view7f080ae6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onViewClicked'");
    view7f0809d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mToolbar = null;
    target.mTvSwitchLogin = null;
    target.mTvVersion = null;
    target.mTvAppName = null;
    target.mTvLogout = null;
    target.mIvAppLogo = null;
    target.mSwitchNotice = null;
    target.mLlNotice = null;
    target.mFlAd = null;
    target.mTvLogOff = null;

    view7f080aac.setOnClickListener(null);
    view7f080aac = null;
    view7f0809f4.setOnClickListener(null);
    view7f0809f4 = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0809ea.setOnClickListener(null);
    view7f0809ea = null;
    view7f080ad2.setOnClickListener(null);
    view7f080ad2 = null;
    view7f080a45.setOnClickListener(null);
    view7f080a45 = null;
    view7f080ae6.setOnClickListener(null);
    view7f080ae6 = null;
    view7f0809d2.setOnClickListener(null);
    view7f0809d2 = null;
  }
}
