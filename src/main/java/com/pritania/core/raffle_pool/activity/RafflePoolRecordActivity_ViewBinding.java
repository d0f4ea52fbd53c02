package com.pritania.core.raffle_pool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class RafflePoolRecordActivity_ViewBinding implements Unbinder {
  private RafflePoolRecordActivity target;

  public RafflePoolRecordActivity_ViewBinding(RafflePoolRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RafflePoolRecordActivity_ViewBinding(RafflePoolRecordActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager2.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RafflePoolRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mTvTitleRight = null;
    target.vpPic = null;
    target.mFlAd = null;
  }
}
