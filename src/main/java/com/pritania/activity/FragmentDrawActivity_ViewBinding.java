/*
 * ButterKnife binder for FragmentDrawActivity. The constructor finds each view in the source view,
 * stores typed views on the target's fields, and wires eight views to target.onViewClicked through
 * debouncing listeners. Those eight views are also kept in this binder's own fields, so unbind can
 * clear their listeners. unbind nulls every target field and listener, and can run only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class FragmentDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binder that is already unbound.
   */
  private FragmentDrawActivity target;

  /**
   * Each *View field holds one view that got a click listener, including ivBack, tvDrawRecord and
   * tvRule, which have no target field.
   */
  private View sivPuzzleEntranceView;

  private View rlPayCoinView;

  private View rlWatchVideoView;

  private View tvLastQueueInfoView;

  private View tvMarqueeView;

  private View ivBackView;

  private View tvDrawRecordView;

  private View tvRuleView;

  public FragmentDrawActivity_ViewBinding(FragmentDrawActivity target) {
    // Activity form: the whole window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so this must run after the activity's content view is set.
   */
  public FragmentDrawActivity_ViewBinding(final FragmentDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type. The quoted text
    // names the field in that error.
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.svgaGoDraw = Utils.findRequiredViewAsType(source, R.id.svga_view_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
    target.svgaDrawAction = Utils.findRequiredViewAsType(source, R.id.svga_draw_action, "field 'svgaDrawAction'", SVGAImageView.class);
    target.tvFragmentDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_draw_count, "field 'tvFragmentDrawCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siv_puzzle_entrance, "field 'puzzleEntrance' and method 'onViewClicked'");
    // puzzleEntrance is a plain View, so no castView is needed.
    target.puzzleEntrance = view;
    sivPuzzleEntranceView = view;
    // A debounced listener passes a click on only when no other debounced click is pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFragmentCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_count, "field 'tvFragmentCount'", TextView.class);
    target.fragmentEntranceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_fragment_entrance_time, "field 'fragmentEntranceTimeTv'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_coin, "field 'rlPayCoin' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with the field name
    // otherwise.
    target.rlPayCoin = Utils.castView(view, R.id.rl_pay_coin, "field 'rlPayCoin'", RelativeLayout.class);
    rlPayCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_video, "field 'rlWatchVideo' and method 'onViewClicked'");
    target.rlWatchVideo = Utils.castView(view, R.id.rl_watch_video, "field 'rlWatchVideo'", RelativeLayout.class);
    rlWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_watch_time, "field 'tvWatchTime'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last_queue_info, "field 'tvLastQueueInfo' and method 'onViewClicked'");
    target.tvLastQueueInfo = Utils.castView(view, R.id.tv_last_queue_info, "field 'tvLastQueueInfo'", TextView.class);
    tvLastQueueInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marquee, "field 'mTvMarquee' and method 'onViewClicked'");
    target.mTvMarquee = Utils.castView(view, R.id.tv_marquee, "field 'mTvMarquee'", TextView.class);
    tvMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The last three ids have no target field; only their listeners are bound, tracked through the
    // *View fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_record, "method 'onViewClicked'");
    tvDrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDrawActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target first, so this binder no longer holds the activity.
    this.target = null;

    target.mFlAd = null;
    target.svgaGoDraw = null;
    target.svgaDrawAction = null;
    target.tvFragmentDrawCount = null;
    target.puzzleEntrance = null;
    target.tvFragmentCount = null;
    target.fragmentEntranceTimeTv = null;
    target.tvCoinCount = null;
    target.rlPayCoin = null;
    target.rlWatchVideo = null;
    target.tvWatchTime = null;
    target.rlItem = null;
    target.tvLastQueueInfo = null;
    target.mTvMarquee = null;
    target.tvNext = null;

    // Removing the listeners stops the eight views from holding the anonymous listeners, each of
    // which captures target.
    sivPuzzleEntranceView.setOnClickListener(null);
    sivPuzzleEntranceView = null;
    rlPayCoinView.setOnClickListener(null);
    rlPayCoinView = null;
    rlWatchVideoView.setOnClickListener(null);
    rlWatchVideoView = null;
    tvLastQueueInfoView.setOnClickListener(null);
    tvLastQueueInfoView = null;
    tvMarqueeView.setOnClickListener(null);
    tvMarqueeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDrawRecordView.setOnClickListener(null);
    tvDrawRecordView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
