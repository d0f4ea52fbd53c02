package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  private View clockInView;
  private View daTiView;
  private View oneLineView;
  private View cardComposeView;
  private View zeroBiddingView;
  private View jiKaView;
  private View choujiangView;
  private View luckyWheelView;

  public GameListFragment_ViewBinding(final GameListFragment target, View source) {
    this.target = target;

    View view;
    clockInView = Utils.findRequiredView(source, R.id.shijie_daka, "field 'mIvClockIn' and method 'onViewClicked'");
    target.mIvClockIn = Utils.castView(clockInView, R.id.shijie_daka, "field 'mIvClockIn'", ImageView.class);
    clockInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    daTiView = Utils.findRequiredView(source, R.id.sihije_dati, "field 'mIvDaTi' and method 'onViewClicked'");
    target.mIvDaTi = Utils.castView(daTiView, R.id.sihije_dati, "field 'mIvDaTi'", ImageView.class);
    daTiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    oneLineView = Utils.findRequiredView(source, R.id.shijie_one_line, "field 'mIvOneLine' and method 'onViewClicked'");
    target.mIvOneLine = Utils.castView(oneLineView, R.id.shijie_one_line, "field 'mIvOneLine'", ImageView.class);
    oneLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    cardComposeView = Utils.findRequiredView(source, R.id.shijie_card_compose, "field 'mIvCardCompose' and method 'onViewClicked'");
    target.mIvCardCompose = Utils.castView(cardComposeView, R.id.shijie_card_compose, "field 'mIvCardCompose'", ImageView.class);
    cardComposeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    zeroBiddingView = Utils.findRequiredView(source, R.id.shijie_zero_bidding, "field 'mIvZeroBidding' and method 'onViewClicked'");
    target.mIvZeroBidding = Utils.castView(zeroBiddingView, R.id.shijie_zero_bidding, "field 'mIvZeroBidding'", ImageView.class);
    zeroBiddingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shijie_jika, "method 'onViewClicked'");
    jiKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijie_choujiang, "method 'onViewClicked'");
    choujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijie_lucky_wheel, "method 'onViewClicked'");
    luckyWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClockIn = null;
    target.mIvDaTi = null;
    target.mIvOneLine = null;
    target.mIvCardCompose = null;
    target.mIvZeroBidding = null;
    target.mFlAd = null;

    clockInView.setOnClickListener(null);
    clockInView = null;
    daTiView.setOnClickListener(null);
    daTiView = null;
    oneLineView.setOnClickListener(null);
    oneLineView = null;
    cardComposeView.setOnClickListener(null);
    cardComposeView = null;
    zeroBiddingView.setOnClickListener(null);
    zeroBiddingView = null;
    jiKaView.setOnClickListener(null);
    jiKaView = null;
    choujiangView.setOnClickListener(null);
    choujiangView = null;
    luckyWheelView.setOnClickListener(null);
    luckyWheelView = null;
  }
}
