/*
 * Wires RankingActivity's view fields and click handling for ButterKnife. The constructor looks up
 * each view by id under a root view and stores it in the matching activity field. Clickable views
 * also get a debouncing listener that forwards to target.onViewClicked, so that one method must
 * tell views apart by id. unbind may be called only once; it nulls the activity's fields and
 * detaches every listener.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.barrage.BarrageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so every binding below can be cleared with a single unbind
 * call.
 */
public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private RankingActivity target;

  /**
   * Each of these fifteen fields keeps a clickable view so unbind can remove its listener.
   * ivTitleBackView and clRankRush2View have no matching activity field.
   */
  private View tvChangeOrderView;

  private View tvRankingHelpListView;

  private View tvOnclickHelpView;

  private View ivPrizeGotView;

  private View svgaGoDrawView;

  private View tvTitleRightView;

  private View svgaPrizeView;

  private View svgaPuzzlePieceView;

  private View clRushCardView;

  private View clRankRushView;

  private View clGuide0View;

  private View clGuide1View;

  private View clGuide2View;

  private View ivTitleBackView;

  private View clRankRush2View;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same wiring also works when the views live under another root.
   */
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The same reference is then stored, cast and given
    // a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view is not of the given class. A layout change therefore breaks construction rather
    // than a later click.
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    target.mExchangeName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_good_name, "field 'mExchangeName'", TextView.class);
    target.mFirstIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_white, "field 'mFirstIcon'", ImageView.class);
    target.mSecondIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_white, "field 'mSecondIcon'", ImageView.class);
    target.mThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_white, "field 'mThirdIcon'", ImageView.class);
    target.tvRankTime = Utils.findRequiredViewAsType(source, R.id.tv_rank_alert_time, "field 'tvRankTime'", TextView.class);
    target.tvRankTakeCount = Utils.findRequiredViewAsType(source, R.id.tv_ranking_take_count, "field 'tvRankTakeCount'", TextView.class);
    // Clickable views are found untyped first, then castView checks the class and assigns the
    // field. The description names both the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.tv_change_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_change_order, "field 'tvOrder'", TextView.class);
    tvChangeOrderView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the current click has
    // been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking_help_list, "field 'tvHelpList' and method 'onViewClicked'");
    target.tvHelpList = Utils.castView(view, R.id.tv_ranking_help_list, "field 'tvHelpList'", TextView.class);
    tvRankingHelpListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_onclick_help is clickable here. Its guide copy, tv_onclick_help2 further down, is bound
    // as a plain field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_onclick_help, "field 'tvOnclickHelp' and method 'onViewClicked'");
    target.tvOnclickHelp = Utils.castView(view, R.id.tv_onclick_help, "field 'tvOnclickHelp'", TextView.class);
    tvOnclickHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and never given a listener, so taps on them do not reach
    // onViewClicked.
    target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_rank_num, "field 'tvMyNum'", TextView.class);
    target.tvMyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_rank_count, "field 'tvMyCount'", TextView.class);
    target.rlBottomRush = Utils.findRequiredViewAsType(source, R.id.rl_bottom_rush, "field 'rlBottomRush'", RelativeLayout.class);
    // tv_onclick_rush and rl_bottom_rush are bound without listeners, so their taps do not reach
    // onViewClicked through this class.
    target.tvOnclickRush = Utils.findRequiredViewAsType(source, R.id.tv_onclick_rush, "field 'tvOnclickRush'", TextView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollView_main, "field 'scrollViewMain'", NestedScrollView.class);
    target.ivRankRush = Utils.findRequiredViewAsType(source, R.id.iv_rush, "field 'ivRankRush'", ImageView.class);
    target.ivRushFinger = Utils.findRequiredViewAsType(source, R.id.iv_rush_finger, "field 'ivRushFinger'", ImageView.class);
    // The sc_rank_body id holds a SmartRefreshLayout. The layout's view class must match this type
    // or the cast throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sc_rank_body, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_prize_got, "field 'ivPrizeGot' and method 'onViewClicked'");
    target.ivPrizeGot = Utils.castView(view, R.id.iv_prize_got, "field 'ivPrizeGot'", ImageView.class);
    ivPrizeGotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMyIcon is typed as Material's ShapeableImageView, so the layout view must be that class or
    // a subclass.
    target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_rank_icon, "field 'ivMyIcon'", ShapeableImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.svga_go_draw, "field 'svgaGoDraw' and method 'onViewClicked'");
    // SVGA views are cast like any other view. Nothing here loads or starts their animations.
    target.svgaGoDraw = Utils.castView(view, R.id.svga_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
    svgaGoDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.tv_title_right, "field 'titleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRankRushCard = Utils.findRequiredViewAsType(source, R.id.tv_my_rank_rush, "field 'tvRankRushCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.svga_prize, "field 'svgaPrize' and method 'onViewClicked'");
    target.svgaPrize = Utils.castView(view, R.id.svga_prize, "field 'svgaPrize'", SVGAImageView.class);
    svgaPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrizeNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'tvPrizeNum'", TextView.class);
    // The rv_ranking_first, rv_ranking_second and rv_ranking_third ids hold ConstraintLayouts and
    // fill the clRanking fields.
    target.clRankingFirst = Utils.findRequiredViewAsType(source, R.id.rv_ranking_first, "field 'clRankingFirst'", ConstraintLayout.class);
    target.clRankingSecond = Utils.findRequiredViewAsType(source, R.id.rv_ranking_second, "field 'clRankingSecond'", ConstraintLayout.class);
    target.clRankingThird = Utils.findRequiredViewAsType(source, R.id.rv_ranking_third, "field 'clRankingThird'", ConstraintLayout.class);
    target.svgaFirst = Utils.findRequiredViewAsType(source, R.id.svga_first, "field 'svgaFirst'", SVGAImageView.class);
    target.svgaSecond = Utils.findRequiredViewAsType(source, R.id.svga_second, "field 'svgaSecond'", SVGAImageView.class);
    target.svgaThird = Utils.findRequiredViewAsType(source, R.id.svga_third, "field 'svgaThird'", SVGAImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_third_count, "field 'tvThirdCount'", TextView.class);
    // The iv_online ids are bound as SVGAImageView, not ImageView.
    target.ivOnlineFirst = Utils.findRequiredViewAsType(source, R.id.iv_online_first, "field 'ivOnlineFirst'", SVGAImageView.class);
    target.ivOnlineSecond = Utils.findRequiredViewAsType(source, R.id.iv_online_second, "field 'ivOnlineSecond'", SVGAImageView.class);
    target.ivOnlineThird = Utils.findRequiredViewAsType(source, R.id.iv_online_third, "field 'ivOnlineThird'", SVGAImageView.class);
    target.ivRushCard = Utils.findRequiredViewAsType(source, R.id.iv_rush_card, "field 'ivRushCard'", ImageView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece' and method 'onViewClicked'");
    target.svgaPuzzlePiece = Utils.castView(view, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece'", SVGAImageView.class);
    svgaPuzzlePieceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrawFragment = Utils.findRequiredViewAsType(source, R.id.tv_draw_fragment, "field 'tvDrawFragment'", TextView.class);
    // cl_rush_card and cl_rank_rush forward clicks for the whole container, including taps on
    // children that do not consume them.
    view = Utils.findRequiredView(source, R.id.cl_rush_card, "field 'clRushCard' and method 'onViewClicked'");
    target.clRushCard = Utils.castView(view, R.id.cl_rush_card, "field 'clRushCard'", ConstraintLayout.class);
    clRushCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rank_rush, "field 'clRankRush' and method 'onViewClicked'");
    target.clRankRush = Utils.castView(view, R.id.cl_rank_rush, "field 'clRankRush'", ConstraintLayout.class);
    clRankRushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_guide is a plain field, while cl_guide0, cl_guide1 and cl_guide2 below each forward
    // clicks.
    target.clGuide = Utils.findRequiredViewAsType(source, R.id.cl_guide, "field 'clGuide'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_guide0, "field 'clGuide0' and method 'onViewClicked'");
    target.clGuide0 = Utils.castView(view, R.id.cl_guide0, "field 'clGuide0'", ConstraintLayout.class);
    clGuide0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide1, "field 'clGuide1' and method 'onViewClicked'");
    target.clGuide1 = Utils.castView(view, R.id.cl_guide1, "field 'clGuide1'", ConstraintLayout.class);
    clGuide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide2, "field 'clGuide2' and method 'onViewClicked'");
    target.clGuide2 = Utils.castView(view, R.id.cl_guide2, "field 'clGuide2'", ConstraintLayout.class);
    clGuide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuideOnclickHelp = Utils.findRequiredViewAsType(source, R.id.tv_onclick_help2, "field 'tvGuideOnclickHelp'", TextView.class);
    target.tvGuideRankingTakeCount = Utils.findRequiredViewAsType(source, R.id.tv_ranking_take_count2, "field 'tvGuideRankingTakeCount'", TextView.class);
    // The back arrow and cl_rank_rush2 are bound only for clicks. The activity has no field for
    // them, so only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rank_rush2, "method 'onViewClicked'");
    clRankRush2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reset.
    RankingActivity target = this.target;
    // A second unbind finds target null and throws, so each construction allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity view field lets the views be released while the activity object lives
    // on.
    target.rvRanking = null;
    target.mExchangeName = null;
    target.mFirstIcon = null;
    target.mSecondIcon = null;
    target.mThirdIcon = null;
    target.tvRankTime = null;
    target.tvRankTakeCount = null;
    target.tvOrder = null;
    target.tvHelpList = null;
    target.tvOnclickHelp = null;
    target.tvMyNum = null;
    target.tvMyCount = null;
    target.rlBottomRush = null;
    target.tvOnclickRush = null;
    target.scrollViewMain = null;
    target.ivRankRush = null;
    target.ivRushFinger = null;
    target.mRefreshLayout = null;
    target.ivPrizeGot = null;
    target.ivMyIcon = null;
    target.mTvTitleName = null;
    target.svgaGoDraw = null;
    target.titleRight = null;
    target.tvRankRushCard = null;
    target.svgaPrize = null;
    target.tvPrizeNum = null;
    target.clRankingFirst = null;
    target.clRankingSecond = null;
    target.clRankingThird = null;
    target.svgaFirst = null;
    target.svgaSecond = null;
    target.svgaThird = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvThirdName = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvThirdCount = null;
    target.ivOnlineFirst = null;
    target.ivOnlineSecond = null;
    target.ivOnlineThird = null;
    target.ivRushCard = null;
    target.barrageView = null;
    target.svgaPuzzlePiece = null;
    target.tvDrawFragment = null;
    target.clRushCard = null;
    target.clRankRush = null;
    target.clGuide = null;
    target.clGuide0 = null;
    target.clGuide1 = null;
    target.clGuide2 = null;
    target.tvGuideOnclickHelp = null;
    target.tvGuideRankingTakeCount = null;

    // Listeners are removed because each one captures target. Otherwise the views would keep the
    // activity reachable after unbind.
    tvChangeOrderView.setOnClickListener(null);
    tvChangeOrderView = null;
    tvRankingHelpListView.setOnClickListener(null);
    tvRankingHelpListView = null;
    tvOnclickHelpView.setOnClickListener(null);
    tvOnclickHelpView = null;
    ivPrizeGotView.setOnClickListener(null);
    ivPrizeGotView = null;
    svgaGoDrawView.setOnClickListener(null);
    svgaGoDrawView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    svgaPrizeView.setOnClickListener(null);
    svgaPrizeView = null;
    svgaPuzzlePieceView.setOnClickListener(null);
    svgaPuzzlePieceView = null;
    clRushCardView.setOnClickListener(null);
    clRushCardView = null;
    clRankRushView.setOnClickListener(null);
    clRankRushView = null;
    clGuide0View.setOnClickListener(null);
    clGuide0View = null;
    clGuide1View.setOnClickListener(null);
    clGuide1View = null;
    clGuide2View.setOnClickListener(null);
    clGuide2View = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    // The two click-only views are cleared like the rest, even though the activity never held
    // them.
    clRankRush2View.setOnClickListener(null);
    clRankRush2View = null;
  }
}
