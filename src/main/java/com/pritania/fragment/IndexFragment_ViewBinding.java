/*
 * Wires the views of IndexFragment's layout into its fields and routes taps on seven of them to
 * the fragment's single onclick method. The constructor must run after the layout is inflated,
 * because each lookup is required and throws when the id is absent or the view has the wrong type.
 * Clickable views are also kept here so unbind can detach their listeners. unbind then clears the
 * fragment's fields and may run only once per binding.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private IndexFragment target;

    /**
     * These references are kept only so unbind can remove click listeners; tv_reload has no
     * matching field on the fragment at all.
     */
    private View flSearch1View;
    private View constraintLayoutView;
    private View tvMarqueeView;
    private View tvPrizeCountDownView;
    private View tvIndexCoinView;
    private View tvDrawCardView;
    private View tvReloadView;

    /**
     * source is the root view searched by id; the quoted strings only name the field or method in
     * the exception raised when a lookup fails.
     */
    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.vpPic = Utils.findRequiredViewAsType(source, R.id.vpPic, "field 'vpPic'", ViewPager2.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped view so it can get a listener and be stored for unbind.
        View view = Utils.findRequiredView(source, R.id.fl_search1, "field 'mFlSearch1' and method 'onclick'");
        target.mFlSearch1 = Utils.castView(view, R.id.fl_search1, "field 'mFlSearch1'", FrameLayout.class);
        flSearch1View = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a fast double tap reaches onclick once; the tapped view is passed so onclick can tell
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // Same pattern as the search box: typed field, stored view, debounced forward to onclick.
        view = Utils.findRequiredView(source, R.id.constraint_layout, "field 'constraintLayout' and method 'onclick'");
        target.constraintLayout = Utils.castView(view, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
        constraintLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The marquee text is clickable as well as displayed, so it follows the stored-view
        // pattern too.
        view = Utils.findRequiredView(source, R.id.tv_marquee, "field 'mTvMarquee' and method 'onclick'");
        target.mTvMarquee = Utils.castView(view, R.id.tv_marquee, "field 'mTvMarquee'", TextView.class);
        tvMarqueeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prize_count_down, "field 'tvPrizeCountDown' and method 'onclick'");
        target.tvPrizeCountDown = Utils.castView(view, R.id.tv_prize_count_down, "field 'tvPrizeCountDown'", TextView.class);
        tvPrizeCountDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // svgaGoDraw hosts the last-draw animation; code that touches it later checks for null
        // because unbind clears it.
        target.svgaGoDraw = Utils.findRequiredViewAsType(source, R.id.svga_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
        target.tvDrawFragment = Utils.findRequiredViewAsType(source, R.id.tv_draw_fragment, "field 'tvDrawFragment'", TextView.class);
        target.svgaPuzzlePiece = Utils.findRequiredViewAsType(source, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece'", SVGAImageView.class);
        target.mIvIndexTop = Utils.findRequiredViewAsType(source, R.id.iv_index_top, "field 'mIvIndexTop'", ImageView.class);
        // The two skeleton views are bound as plain View, so no type check is made on them.
        target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
        target.mViewSkeleton2 = Utils.findRequiredView(source, R.id.v_skeleton2, "field 'mViewSkeleton2'");
        target.mFlMarquee = Utils.findRequiredViewAsType(source, R.id.fl_marquee, "field 'mFlMarquee'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_index_coin, "field 'tvIndexCoin' and method 'onclick'");
        target.tvIndexCoin = Utils.castView(view, R.id.tv_index_coin, "field 'tvIndexCoin'", TextView.class);
        tvIndexCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_card, "field 'mTvDrawCard' and method 'onclick'");
        target.mTvDrawCard = Utils.castView(view, R.id.tv_draw_card, "field 'mTvDrawCard'", TextView.class);
        tvDrawCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // tv_reload is bound for its click only and is never exposed as a fragment field.
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        // A second unbind throws instead of doing nothing, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even though the fragment object may
        // outlive its view.
        target.mTabLayout = null;
        target.vpPic = null;
        target.mFlSearch1 = null;
        target.mLl404 = null;
        target.appBar = null;
        target.constraintLayout = null;
        target.toolbar = null;
        target.mTvMarquee = null;
        target.tvPrizeCountDown = null;
        target.svgaGoDraw = null;
        target.tvDrawFragment = null;
        target.svgaPuzzlePiece = null;
        target.mIvIndexTop = null;
        target.mViewSkeleton = null;
        target.mViewSkeleton2 = null;
        target.mFlMarquee = null;
        target.tvIndexCoin = null;
        target.mTvDrawCard = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding
        // the fragment alive.
        flSearch1View.setOnClickListener(null);
        flSearch1View = null;
        constraintLayoutView.setOnClickListener(null);
        constraintLayoutView = null;
        tvMarqueeView.setOnClickListener(null);
        tvMarqueeView = null;
        tvPrizeCountDownView.setOnClickListener(null);
        tvPrizeCountDownView = null;
        tvIndexCoinView.setOnClickListener(null);
        tvIndexCoinView = null;
        tvDrawCardView.setOnClickListener(null);
        tvDrawCardView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
    }
}
