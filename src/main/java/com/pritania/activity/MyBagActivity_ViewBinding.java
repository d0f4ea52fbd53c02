package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  public MyBagActivity_ViewBinding(MyBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBagActivity_ViewBinding(MyBagActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.iv_title_right_red_point, "field 'ivSymbol'", ImageView.class);
    target.clRight = Utils.findRequiredViewAsType(source, R.id.cl_right, "field 'clRight'", ConstraintLayout.class);
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vpPic, "field 'vpPic'", ViewPager.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mTvTitleRight = null;
    target.ivSymbol = null;
    target.clRight = null;
    target.vpPic = null;
    target.mFlAd = null;
  }
}
