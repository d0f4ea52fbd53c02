/*
 * Binds the views and click handlers declared on FreeFragment to a layout root and releases them
 * again. The constructor looks up each required id in source and writes it into the fragment's
 * fields. Several ids also get a DebouncingOnClickListener, and every one of those forwards to the
 * single target.onViewClicked, which must tell the views apart by id. The clickable views are also
 * kept in this class's own fields so that unbind can detach their listeners. unbind then clears
 * the fragment's fields and may be called only once per instance.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the instance returned at bind time
 * and call unbind when its view is destroyed.
 */
public class FreeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private FreeFragment target;

  /**
   * Each of these holds a view that had a click listener attached, kept only so unbind can remove
   * that listener. The views bound only for clicks, such as tv_exchange, are reachable through
   * these fields alone.
   */
  private View watchVideo1ClickView;
  private View signInClickView;
  private View watchVideo2ClickView;
  private View watchVideo5ClickView;
  private View watchVideo3ClickView;
  private View watchVideo4ClickView;
  private View shareClickView;
  private View refreshBallClickView;
  private View exchangeClickView;
  private View goChoujiangClickView;
  private View explainClickView;
  private View exchangeCoinClickView;
  private View exchangeTopClickView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes ButterKnife throw during
   * construction. The quoted description strings only feed that error message.
   */
  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    // Plain view fields use findRequiredViewAsType, which both finds the view and checks that it
    // has the stated class.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvActiveCat = Utils.findRequiredViewAsType(source, R.id.tv_active_cat, "field 'mTvActiveCat'", TextView.class);
    target.mTvWatchVideo1 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video1, "field 'mTvWatchVideo1'", TextView.class);
    // One local is reused for every clickable view: it is found first, then cast into a field if
    // needed, stored for unbinding, and given a listener.
    View view;
    // A view that is both a field and a click target is found untyped first, then cast, so the
    // same instance gets the listener and is stored in the field.
    view = Utils.findRequiredView(source, R.id.ll_watch_video1, "field 'mLlWatchVideo1' and method 'onViewClicked'");
    target.mLlWatchVideo1 = Utils.castView(view, R.id.ll_watch_video1, "field 'mLlWatchVideo1'", LinearLayout.class);
    // Stored before the listener is set so unbind can later reach this exact view.
    watchVideo1ClickView = view;
    // The debouncing listener drops clicks that arrive too close to an earlier one before calling
    // doClick, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'mLlSignIn' and method 'onViewClicked'");
    target.mLlSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'mLlSignIn'", LinearLayout.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWatchVideo2 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video2, "field 'mTvWatchVideo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video2, "field 'mLlWatchVideo2' and method 'onViewClicked'");
    target.mLlWatchVideo2 = Utils.castView(view, R.id.ll_watch_video2, "field 'mLlWatchVideo2'", LinearLayout.class);
    watchVideo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWatchVideo5 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video5, "field 'mTvWatchVideo5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video5, "field 'mLlWatchVideo5' and method 'onViewClicked'");
    target.mLlWatchVideo5 = Utils.castView(view, R.id.ll_watch_video5, "field 'mLlWatchVideo5'", LinearLayout.class);
    watchVideo5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWatchVideo3 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video3, "field 'mTvWatchVideo3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video3, "field 'mLlWatchVideo3' and method 'onViewClicked'");
    target.mLlWatchVideo3 = Utils.castView(view, R.id.ll_watch_video3, "field 'mLlWatchVideo3'", LinearLayout.class);
    watchVideo3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWatchVideo4 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video4, "field 'mTvWatchVideo4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video4, "field 'mLlWatchVideo4' and method 'onViewClicked'");
    target.mLlWatchVideo4 = Utils.castView(view, R.id.ll_watch_video4, "field 'mLlWatchVideo4'", LinearLayout.class);
    watchVideo4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts are bound for display only and get no listener, so unbind nulls them
    // without touching listeners.
    target.mLlCurrentActive = Utils.findRequiredViewAsType(source, R.id.ll_current_active, "field 'mLlCurrentActive'", LinearLayout.class);
    target.mLlCat = Utils.findRequiredViewAsType(source, R.id.ll_cat, "field 'mLlCat'", LinearLayout.class);
    // This view is a RelativeLayout, unlike the LinearLayout rows above; castView fails if the
    // layout declares another type.
    view = Utils.findRequiredView(source, R.id.rl_refresh_ball, "field 'mRlRefreshBall' and method 'onViewClicked'");
    target.mRlRefreshBall = Utils.castView(view, R.id.rl_refresh_ball, "field 'mRlRefreshBall'", RelativeLayout.class);
    refreshBallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marquee and the ad container are display-only fields; the ad container is filled at
    // runtime by the fragment.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // The next five views are looked up only to attach a click listener. They have no fragment
    // field, so the stored click-view reference is the only handle on them.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_choujiang, "method 'onViewClicked'");
    goChoujiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    explainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_coin, "method 'onViewClicked'");
    exchangeCoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; unbind must clear a listener for each view stored here, matching
    // the set in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_exchange_top, "method 'onViewClicked'");
    exchangeTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reversal of the constructor: fragment fields first, then listeners. Calling it twice throws
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    FreeFragment target = this.target;
    // The local copy taken just above lets this.target be cleared at once while the fields below
    // are still nulled through the old reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy; any later use
    // of these fields before a new binding will hit null.
    target.mTvScore = null;
    target.mTvActive = null;
    target.mTvActiveCat = null;
    target.mTvWatchVideo1 = null;
    target.mLlWatchVideo1 = null;
    target.mTvSignIn = null;
    target.mLlSignIn = null;
    target.mTvWatchVideo2 = null;
    target.mLlWatchVideo2 = null;
    target.mTvWatchVideo5 = null;
    target.mLlWatchVideo5 = null;
    target.mTvWatchVideo3 = null;
    target.mLlWatchVideo3 = null;
    target.mTvWatchVideo4 = null;
    target.mLlWatchVideo4 = null;
    target.mTvShare = null;
    target.mLlShare = null;
    target.mLlCurrentActive = null;
    target.mLlCat = null;
    target.mRlRefreshBall = null;
    target.mMarqueeView = null;
    target.mFlAd = null;

    // Removing each listener breaks the link from the views back to target through the anonymous
    // classes. The field is then nulled so this binding holds no views either.
    watchVideo1ClickView.setOnClickListener(null);
    watchVideo1ClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    watchVideo2ClickView.setOnClickListener(null);
    watchVideo2ClickView = null;
    watchVideo5ClickView.setOnClickListener(null);
    watchVideo5ClickView = null;
    watchVideo3ClickView.setOnClickListener(null);
    watchVideo3ClickView = null;
    watchVideo4ClickView.setOnClickListener(null);
    watchVideo4ClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    refreshBallClickView.setOnClickListener(null);
    refreshBallClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
    goChoujiangClickView.setOnClickListener(null);
    goChoujiangClickView = null;
    explainClickView.setOnClickListener(null);
    explainClickView = null;
    exchangeCoinClickView.setOnClickListener(null);
    exchangeCoinClickView = null;
    exchangeTopClickView.setOnClickListener(null);
    exchangeTopClickView = null;
  }
}
