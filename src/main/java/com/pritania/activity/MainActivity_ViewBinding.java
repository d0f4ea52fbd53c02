package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewClGuide0;

  private View viewClGuide1;

  private View viewClGuideExchange;

  private View viewClGuideMy;

  private View viewClGuideExchangeBidding;

  private View viewClGuideMyBidding;

  private View viewIvMainTabCover;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    target.clGuide = Utils.findRequiredViewAsType(source, R.id.cl_guide, "field 'clGuide'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_guide0, "field 'clGuide0' and method 'onViewClicked'");
    target.clGuide0 = Utils.castView(view, R.id.cl_guide0, "field 'clGuide0'", ConstraintLayout.class);
    viewClGuide0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide1, "field 'clGuide1' and method 'onViewClicked'");
    target.clGuide1 = Utils.castView(view, R.id.cl_guide1, "field 'clGuide1'", ConstraintLayout.class);
    viewClGuide1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_current_price3, "field 'tvCurrentPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_guide_exchange_record, "field 'clGuideExchange' and method 'onViewClicked'");
    target.clGuideExchange = Utils.castView(view, R.id.cl_guide_exchange_record, "field 'clGuideExchange'", ConstraintLayout.class);
    viewClGuideExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_my, "field 'clGuideMy' and method 'onViewClicked'");
    target.clGuideMy = Utils.castView(view, R.id.cl_guide_my, "field 'clGuideMy'", ConstraintLayout.class);
    viewClGuideMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_exchange_bidding_record, "field 'clGuideExchangeBidding' and method 'onViewClicked'");
    target.clGuideExchangeBidding = Utils.castView(view, R.id.cl_guide_exchange_bidding_record, "field 'clGuideExchangeBidding'", ConstraintLayout.class);
    viewClGuideExchangeBidding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_bidding_my, "field 'clGuideMyBidding' and method 'onViewClicked'");
    target.clGuideMyBidding = Utils.castView(view, R.id.cl_guide_bidding_my, "field 'clGuideMyBidding'", ConstraintLayout.class);
    viewClGuideMyBidding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip0 = Utils.findRequiredViewAsType(source, R.id.tv_tip0_guide, "field 'tvTip0'", TextView.class);
    target.ivGuide0 = Utils.findRequiredViewAsType(source, R.id.iv_guide_0, "field 'ivGuide0'", ImageView.class);
    target.tvTip0Exchange = Utils.findRequiredViewAsType(source, R.id.tv_tip0_exchange, "field 'tvTip0Exchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_tab_cover, "field 'ivMainTabCover' and method 'onViewClicked'");
    target.ivMainTabCover = Utils.castView(view, R.id.iv_main_tab_cover, "field 'ivMainTabCover'", ImageView.class);
    viewIvMainTabCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvRedPoint = null;
    target.clGuide = null;
    target.clGuide0 = null;
    target.clGuide1 = null;
    target.tvCurrentPrice3 = null;
    target.clGuideExchange = null;
    target.clGuideMy = null;
    target.clGuideExchangeBidding = null;
    target.clGuideMyBidding = null;
    target.tvTip0 = null;
    target.ivGuide0 = null;
    target.tvTip0Exchange = null;
    target.ivMainTabCover = null;

    viewClGuide0.setOnClickListener(null);
    viewClGuide0 = null;
    viewClGuide1.setOnClickListener(null);
    viewClGuide1 = null;
    viewClGuideExchange.setOnClickListener(null);
    viewClGuideExchange = null;
    viewClGuideMy.setOnClickListener(null);
    viewClGuideMy = null;
    viewClGuideExchangeBidding.setOnClickListener(null);
    viewClGuideExchangeBidding = null;
    viewClGuideMyBidding.setOnClickListener(null);
    viewClGuideMyBidding = null;
    viewIvMainTabCover.setOnClickListener(null);
    viewIvMainTabCover = null;
  }
}
