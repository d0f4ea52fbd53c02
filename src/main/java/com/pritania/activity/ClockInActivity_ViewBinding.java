package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class ClockInActivity_ViewBinding implements Unbinder {
    private ClockInActivity target;

    private View view7f0802d7;
    private View view7f0802d9;
    private View view7f0802da;
    private View view7f0802db;
    private View view7f0802dc;
    private View view7f0802dd;
    private View view7f0802de;
    private View view7f0802df;
    private View view7f0802e0;
    private View view7f0802d8;
    private View view7f08042d;
    private View view7f080a7b;
    private View view7f08038b;

    public ClockInActivity_ViewBinding(ClockInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.include_clock_in_1, "field 'mFlClockIn1' and method 'onViewClicked'");
        target.mFlClockIn1 = Utils.castView(view, R.id.include_clock_in_1, "field 'mFlClockIn1'", ConstraintLayout.class);
        view7f0802d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_2, "field 'mFlClockIn2' and method 'onViewClicked'");
        target.mFlClockIn2 = Utils.castView(view, R.id.include_clock_in_2, "field 'mFlClockIn2'", ConstraintLayout.class);
        view7f0802d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_3, "field 'mFlClockIn3' and method 'onViewClicked'");
        target.mFlClockIn3 = Utils.castView(view, R.id.include_clock_in_3, "field 'mFlClockIn3'", ConstraintLayout.class);
        view7f0802da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_4, "field 'mFlClockIn4' and method 'onViewClicked'");
        target.mFlClockIn4 = Utils.castView(view, R.id.include_clock_in_4, "field 'mFlClockIn4'", ConstraintLayout.class);
        view7f0802db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_5, "field 'mFlClockIn5' and method 'onViewClicked'");
        target.mFlClockIn5 = Utils.castView(view, R.id.include_clock_in_5, "field 'mFlClockIn5'", ConstraintLayout.class);
        view7f0802dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_6, "field 'mFlClockIn6' and method 'onViewClicked'");
        target.mFlClockIn6 = Utils.castView(view, R.id.include_clock_in_6, "field 'mFlClockIn6'", ConstraintLayout.class);
        view7f0802dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_7, "field 'mFlClockIn7' and method 'onViewClicked'");
        target.mFlClockIn7 = Utils.castView(view, R.id.include_clock_in_7, "field 'mFlClockIn7'", ConstraintLayout.class);
        view7f0802de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_8, "field 'mFlClockIn8' and method 'onViewClicked'");
        target.mFlClockIn8 = Utils.castView(view, R.id.include_clock_in_8, "field 'mFlClockIn8'", ConstraintLayout.class);
        view7f0802df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_9, "field 'mFlClockIn9' and method 'onViewClicked'");
        target.mFlClockIn9 = Utils.castView(view, R.id.include_clock_in_9, "field 'mFlClockIn9'", ConstraintLayout.class);
        view7f0802e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_clock_in_10, "field 'mFlClockIn10' and method 'onViewClicked'");
        target.mFlClockIn10 = Utils.castView(view, R.id.include_clock_in_10, "field 'mFlClockIn10'", ConstraintLayout.class);
        view7f0802d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlClockInList = Utils.findRequiredViewAsType(source, R.id.ll_clock_in_list, "field 'mLlClockInList'", LinearLayout.class);
        target.mLlClockInIng = Utils.findRequiredViewAsType(source, R.id.ll_clock_in_ing, "field 'mLlClockInIng'", LinearLayout.class);
        target.mTvSkinName = Utils.findRequiredViewAsType(source, R.id.tv_skin_name, "field 'mTvSkinName'", TextView.class);
        target.mIvCurrentSkin = Utils.findRequiredViewAsType(source, R.id.iv_current_skin, "field 'mIvCurrentSkin'", ImageView.class);
        target.mTvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'mTvTimeInfo'", TextView.class);
        target.mTvClockInDays = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_days, "field 'mTvClockInDays'", TextView.class);
        target.mIvProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress_1, "field 'mIvProgress1'", ImageView.class);
        target.mIvProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress_2, "field 'mIvProgress2'", ImageView.class);
        target.mIvProgress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress_3, "field 'mIvProgress3'", ImageView.class);
        target.mIvProgress4 = Utils.findRequiredViewAsType(source, R.id.iv_progress_4, "field 'mIvProgress4'", ImageView.class);
        target.mIvProgress5 = Utils.findRequiredViewAsType(source, R.id.iv_progress_5, "field 'mIvProgress5'", ImageView.class);
        target.mIvProgress6 = Utils.findRequiredViewAsType(source, R.id.iv_progress_6, "field 'mIvProgress6'", ImageView.class);
        target.mIvProgress7 = Utils.findRequiredViewAsType(source, R.id.iv_progress_7, "field 'mIvProgress7'", ImageView.class);
        target.mIvProgress8 = Utils.findRequiredViewAsType(source, R.id.iv_progress_8, "field 'mIvProgress8'", ImageView.class);
        target.mIvProgress9 = Utils.findRequiredViewAsType(source, R.id.iv_progress_9, "field 'mIvProgress9'", ImageView.class);
        target.mIvProgress10 = Utils.findRequiredViewAsType(source, R.id.iv_progress_10, "field 'mIvProgress10'", ImageView.class);
        target.mIvProgress11 = Utils.findRequiredViewAsType(source, R.id.iv_progress_11, "field 'mIvProgress11'", ImageView.class);
        target.mIvProgress12 = Utils.findRequiredViewAsType(source, R.id.iv_progress_12, "field 'mIvProgress12'", ImageView.class);
        target.mLlClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'mLlClockIn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_watch_video, "field 'mIvWatchVideo' and method 'onViewClicked'");
        target.mIvWatchVideo = Utils.castView(view, R.id.iv_watch_video, "field 'mIvWatchVideo'", ImageView.class);
        view7f08042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onViewClicked'");
        view7f080a7b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_it_now, "method 'onViewClicked'");
        view7f08038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClockInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mMarqueeView = null;
        target.mFlClockIn1 = null;
        target.mFlClockIn2 = null;
        target.mFlClockIn3 = null;
        target.mFlClockIn4 = null;
        target.mFlClockIn5 = null;
        target.mFlClockIn6 = null;
        target.mFlClockIn7 = null;
        target.mFlClockIn8 = null;
        target.mFlClockIn9 = null;
        target.mFlClockIn10 = null;
        target.mLlClockInList = null;
        target.mLlClockInIng = null;
        target.mTvSkinName = null;
        target.mIvCurrentSkin = null;
        target.mTvTimeInfo = null;
        target.mTvClockInDays = null;
        target.mIvProgress1 = null;
        target.mIvProgress2 = null;
        target.mIvProgress3 = null;
        target.mIvProgress4 = null;
        target.mIvProgress5 = null;
        target.mIvProgress6 = null;
        target.mIvProgress7 = null;
        target.mIvProgress8 = null;
        target.mIvProgress9 = null;
        target.mIvProgress10 = null;
        target.mIvProgress11 = null;
        target.mIvProgress12 = null;
        target.mLlClockIn = null;
        target.mIvWatchVideo = null;

        view7f0802d7.setOnClickListener(null);
        view7f0802d7 = null;
        view7f0802d9.setOnClickListener(null);
        view7f0802d9 = null;
        view7f0802da.setOnClickListener(null);
        view7f0802da = null;
        view7f0802db.setOnClickListener(null);
        view7f0802db = null;
        view7f0802dc.setOnClickListener(null);
        view7f0802dc = null;
        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;
        view7f0802de.setOnClickListener(null);
        view7f0802de = null;
        view7f0802df.setOnClickListener(null);
        view7f0802df = null;
        view7f0802e0.setOnClickListener(null);
        view7f0802e0 = null;
        view7f0802d8.setOnClickListener(null);
        view7f0802d8 = null;
        view7f08042d.setOnClickListener(null);
        view7f08042d = null;
        view7f080a7b.setOnClickListener(null);
        view7f080a7b = null;
        view7f08038b.setOnClickListener(null);
        view7f08038b = null;
    }
}
