/*
 * Binds views from a layout root onto fields of a FreeCarFragment, wires up click handling, and
 * undoes both on unbind. The constructor finds each view by resource id with Butter Knife's Utils
 * helpers, casts it to the field's type and assigns it to the target. Views that also take clicks
 * get a DebouncingOnClickListener that forwards to target.onViewClicked and are kept in this
 * class's private fields. unbind clears the target first, then nulls every bound fragment field,
 * then removes each stored listener. unbind may succeed only once; a second call throws
 * IllegalStateException.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class FreeCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; it is set in the constructor and nulled in unbind,
   * where null marks the binding as already cleared.
   */
  private FreeCarFragment target;

  /**
   * Each private View field here holds a view that was given a click listener, so that unbind can
   * detach it later; views bound without click handling are not stored in this class.
   */
  private View llRefreshBallView;

  private View ivFreeGoView;

  private View ivFreeCardComposeView;

  /**
   * The car views are stored here as plain View; their typed SVGAImageView references live only on
   * the fragment, and those are nulled before the listeners are removed.
   */
  private View ivFreeCarRightView;

  private View ivFreeCarLeftView;

  private View ivFreeCarDownView;

  private View ivFreeCarToView;

  private View ivFreeDoubleActive1View;

  private View ivFreeDoubleActive2View;

  private View ivFreeDoubleActive3View;

  /**
   * This field and the next four hold views that take clicks but are assigned to no fragment
   * field, so these references are the only ones the binding has.
   */
  private View tvActiveExchangeScoreView;

  private View llCurrentActiveView;

  private View tvScoreExchangeActiveView;

  private View tvGetStrategyView;

  private View ivFreeGoChoujiangView;

  /**
   * source must be the inflated layout that contains every id used below. The find helpers throw
   * if an id is missing, and the cast helpers throw if a view has the wrong type, each with the
   * quoted description in its message, so a layout change surfaces here at bind time.
   */
  public FreeCarFragment_ViewBinding(final FreeCarFragment target, View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field and a listener: the view is found
    // once, cast into the field, stored for unbind, and then given its listener.
    View view;
    // Plain bindings like this one only assign the field; these views get no click listener from
    // this class.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    // findRequiredView returns an untyped View so the same reference can be cast into the field
    // and also kept in llRefreshBallView; the description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_refresh_ball, "field 'mIvRefreshBall' and method 'onViewClicked'");
    target.mIvRefreshBall = Utils.castView(view, R.id.ll_refresh_ball, "field 'mIvRefreshBall'", LinearLayout.class);
    llRefreshBallView = view;
    // The debouncing listener drops a click that arrives before the previous click's posted
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the clicked view, so the
        // fragment must tell the sources apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mTvActiveCat = Utils.findRequiredViewAsType(source, R.id.tv_active_cat, "field 'mTvActiveCat'", TextView.class);
    target.clActiveInfo = Utils.findRequiredViewAsType(source, R.id.cl_active_info, "field 'clActiveInfo'", ConstraintLayout.class);
    // Same sequence as the refresh ball: find, cast into ivGo, store for unbind, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_free_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_free_go, "field 'ivGo'", ImageView.class);
    ivFreeGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_card_compose, "field 'ivCardCompose' and method 'onViewClicked'");
    target.ivCardCompose = Utils.castView(view, R.id.iv_free_card_compose, "field 'ivCardCompose'", ImageView.class);
    ivFreeCardComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an SVGAImageView; a view of any other type at svga_free_active would fail the cast
    // at bind time.
    target.svgaFreeActive = Utils.findRequiredViewAsType(source, R.id.svga_free_active, "field 'svgaFreeActive'", SVGAImageView.class);
    // ivRunway1 to ivRunway29 map in order onto ids grouped by word and index: one_1 to one_6 give
    // 1 to 6, two gives 7 to 12, three gives 13 to 18, four gives 19 to 24, and five_1 to five_5
    // give 25 to 29. For example, iv_free_three_2 becomes ivRunway14.
    target.ivRunway1 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_1, "field 'ivRunway1'", ImageView.class);
    target.ivRunway2 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_2, "field 'ivRunway2'", ImageView.class);
    target.ivRunway3 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_3, "field 'ivRunway3'", ImageView.class);
    target.ivRunway4 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_4, "field 'ivRunway4'", ImageView.class);
    target.ivRunway5 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_5, "field 'ivRunway5'", ImageView.class);
    target.ivRunway6 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_6, "field 'ivRunway6'", ImageView.class);
    target.ivRunway7 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_1, "field 'ivRunway7'", ImageView.class);
    target.ivRunway8 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_2, "field 'ivRunway8'", ImageView.class);
    target.ivRunway9 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_3, "field 'ivRunway9'", ImageView.class);
    target.ivRunway10 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_4, "field 'ivRunway10'", ImageView.class);
    target.ivRunway11 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_5, "field 'ivRunway11'", ImageView.class);
    target.ivRunway12 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_6, "field 'ivRunway12'", ImageView.class);
    target.ivRunway13 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_1, "field 'ivRunway13'", ImageView.class);
    target.ivRunway14 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_2, "field 'ivRunway14'", ImageView.class);
    target.ivRunway15 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_3, "field 'ivRunway15'", ImageView.class);
    target.ivRunway16 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_4, "field 'ivRunway16'", ImageView.class);
    target.ivRunway17 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_5, "field 'ivRunway17'", ImageView.class);
    target.ivRunway18 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_6, "field 'ivRunway18'", ImageView.class);
    target.ivRunway19 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_1, "field 'ivRunway19'", ImageView.class);
    target.ivRunway20 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_2, "field 'ivRunway20'", ImageView.class);
    target.ivRunway21 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_3, "field 'ivRunway21'", ImageView.class);
    target.ivRunway22 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_4, "field 'ivRunway22'", ImageView.class);
    target.ivRunway23 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_5, "field 'ivRunway23'", ImageView.class);
    target.ivRunway24 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_6, "field 'ivRunway24'", ImageView.class);
    target.ivRunway25 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_1, "field 'ivRunway25'", ImageView.class);
    target.ivRunway26 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_2, "field 'ivRunway26'", ImageView.class);
    target.ivRunway27 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_3, "field 'ivRunway27'", ImageView.class);
    target.ivRunway28 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_4, "field 'ivRunway28'", ImageView.class);
    target.ivRunway29 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_5, "field 'ivRunway29'", ImageView.class);
    // The four car views (right, left, down, to) are bound as SVGAImageView and are clickable,
    // while ivCar below is a plain ImageView.
    view = Utils.findRequiredView(source, R.id.iv_free_car_right, "field 'ivCarRight' and method 'onViewClicked'");
    target.ivCarRight = Utils.castView(view, R.id.iv_free_car_right, "field 'ivCarRight'", SVGAImageView.class);
    ivFreeCarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_car_left, "field 'ivCarLeft' and method 'onViewClicked'");
    target.ivCarLeft = Utils.castView(view, R.id.iv_free_car_left, "field 'ivCarLeft'", SVGAImageView.class);
    ivFreeCarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_car_down, "field 'ivCarDown' and method 'onViewClicked'");
    target.ivCarDown = Utils.castView(view, R.id.iv_free_car_down, "field 'ivCarDown'", SVGAImageView.class);
    ivFreeCarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCar gets no listener from this binding, so taps on it do not reach onViewClicked through
    // this class.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_free_car, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_free_car_to, "field 'ivCarTo' and method 'onViewClicked'");
    target.ivCarTo = Utils.castView(view, R.id.iv_free_car_to, "field 'ivCarTo'", SVGAImageView.class);
    ivFreeCarToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clMoney is bound without a listener.
    target.clMoney = Utils.findRequiredViewAsType(source, R.id.cl_free_money, "field 'clMoney'", ConstraintLayout.class);
    // The three double-active images are clickable and each is stored for unbind; the four tip
    // TextViews after them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iv_free_double_active1, "field 'ivDoubleActive1' and method 'onViewClicked'");
    target.ivDoubleActive1 = Utils.castView(view, R.id.iv_free_double_active1, "field 'ivDoubleActive1'", ImageView.class);
    ivFreeDoubleActive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_double_active2, "field 'ivDoubleActive2' and method 'onViewClicked'");
    target.ivDoubleActive2 = Utils.castView(view, R.id.iv_free_double_active2, "field 'ivDoubleActive2'", ImageView.class);
    ivFreeDoubleActive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_double_active3, "field 'ivDoubleActive3' and method 'onViewClicked'");
    target.ivDoubleActive3 = Utils.castView(view, R.id.iv_free_double_active3, "field 'ivDoubleActive3'", ImageView.class);
    ivFreeDoubleActive3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowActiveTip1 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip1, "field 'tvShowActiveTip1'", TextView.class);
    target.tvShowActiveTip2 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip2, "field 'tvShowActiveTip2'", TextView.class);
    target.tvShowActiveTip3 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip3, "field 'tvShowActiveTip3'", TextView.class);
    target.tvShowActiveTip4 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip4, "field 'tvShowActiveTip4'", TextView.class);
    // vFreeBg is kept as a plain View with no cast, so a view of any type is accepted for
    // v_free_bg.
    target.vFreeBg = Utils.findRequiredView(source, R.id.v_free_bg, "field 'vFreeBg'");
    // From here on, views are wired only for clicks: the description names only the method, no
    // fragment field receives them, and no cast is done, so any view type works.
    view = Utils.findRequiredView(source, R.id.tv_active_exchange_score, "method 'onViewClicked'");
    tvActiveExchangeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_active, "method 'onViewClicked'");
    llCurrentActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_exchange_active, "method 'onViewClicked'");
    tvScoreExchangeActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_strategy, "method 'onViewClicked'");
    tvGetStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only view; like the others, its listener passes the view itself to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_free_go_choujiang, "method 'onViewClicked'");
    ivFreeGoChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: afterwards every bound fragment field is null and none of the stored
   * views keeps a listener that points at the fragment.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    FreeCarFragment target = this.target;
    // A null target means unbind already ran; failing here stops a second call from reaching the
    // setOnClickListener calls below on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call is caught by the guard above even if
    // one of those steps throws.
    this.target = null;

    // Nulls every field the constructor assigned, including views that are also stored for
    // listeners, so fragment code that reads them after unbind sees null.
    target.mTvScore = null;
    target.mTvActive = null;
    target.mIvRefreshBall = null;
    target.mFlAd = null;
    target.mMarqueeView = null;
    target.mTvActiveCat = null;
    target.clActiveInfo = null;
    target.ivGo = null;
    target.ivCardCompose = null;
    target.svgaFreeActive = null;
    target.ivRunway1 = null;
    target.ivRunway2 = null;
    target.ivRunway3 = null;
    target.ivRunway4 = null;
    target.ivRunway5 = null;
    target.ivRunway6 = null;
    target.ivRunway7 = null;
    target.ivRunway8 = null;
    target.ivRunway9 = null;
    target.ivRunway10 = null;
    target.ivRunway11 = null;
    target.ivRunway12 = null;
    target.ivRunway13 = null;
    target.ivRunway14 = null;
    target.ivRunway15 = null;
    target.ivRunway16 = null;
    target.ivRunway17 = null;
    target.ivRunway18 = null;
    target.ivRunway19 = null;
    target.ivRunway20 = null;
    target.ivRunway21 = null;
    target.ivRunway22 = null;
    target.ivRunway23 = null;
    target.ivRunway24 = null;
    target.ivRunway25 = null;
    target.ivRunway26 = null;
    target.ivRunway27 = null;
    target.ivRunway28 = null;
    target.ivRunway29 = null;
    target.ivCarRight = null;
    target.ivCarLeft = null;
    target.ivCarDown = null;
    target.ivCar = null;
    target.ivCarTo = null;
    target.clMoney = null;
    target.ivDoubleActive1 = null;
    target.ivDoubleActive2 = null;
    target.ivDoubleActive3 = null;
    target.tvShowActiveTip1 = null;
    target.tvShowActiveTip2 = null;
    target.tvShowActiveTip3 = null;
    target.tvShowActiveTip4 = null;
    target.vFreeBg = null;

    // Listeners are removed through the binding's own stored references, because the fragment
    // fields are already null and the click-only views never had a fragment field; each reference
    // is dropped right after its listener is removed.
    llRefreshBallView.setOnClickListener(null);
    llRefreshBallView = null;
    ivFreeGoView.setOnClickListener(null);
    ivFreeGoView = null;
    ivFreeCardComposeView.setOnClickListener(null);
    ivFreeCardComposeView = null;
    ivFreeCarRightView.setOnClickListener(null);
    ivFreeCarRightView = null;
    ivFreeCarLeftView.setOnClickListener(null);
    ivFreeCarLeftView = null;
    ivFreeCarDownView.setOnClickListener(null);
    ivFreeCarDownView = null;
    ivFreeCarToView.setOnClickListener(null);
    ivFreeCarToView = null;
    ivFreeDoubleActive1View.setOnClickListener(null);
    ivFreeDoubleActive1View = null;
    ivFreeDoubleActive2View.setOnClickListener(null);
    ivFreeDoubleActive2View = null;
    ivFreeDoubleActive3View.setOnClickListener(null);
    ivFreeDoubleActive3View = null;
    tvActiveExchangeScoreView.setOnClickListener(null);
    tvActiveExchangeScoreView = null;
    llCurrentActiveView.setOnClickListener(null);
    llCurrentActiveView = null;
    tvScoreExchangeActiveView.setOnClickListener(null);
    tvScoreExchangeActiveView = null;
    tvGetStrategyView.setOnClickListener(null);
    tvGetStrategyView = null;
    ivFreeGoChoujiangView.setOnClickListener(null);
    ivFreeGoChoujiangView = null;
  }
}
