package com.pritania.core.card_compose.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CardComposePageFragment_ViewBinding implements Unbinder {
    private CardComposePageFragment target;

    private View tvReload;

    public CardComposePageFragment_ViewBinding(final CardComposePageFragment target, View source) {
        this.target = target;

        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rvCar'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
        target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
        target.mSvgaCardType = Utils.findRequiredViewAsType(source, R.id.svga_card_type, "field 'mSvgaCardType'", SVGAImageView.class);
        target.mIvPageLeft = Utils.findRequiredViewAsType(source, R.id.iv_page_left, "field 'mIvPageLeft'", ImageView.class);
        target.mIvPageRight = Utils.findRequiredViewAsType(source, R.id.iv_page_right, "field 'mIvPageRight'", ImageView.class);
        target.mTvDrawCardConfirm = Utils.findRequiredViewAsType(source, R.id.tv_draw_card_confirm, "field 'mTvDrawCardConfirm'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
        tvReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CardComposePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCar = null;
        target.mRefreshLayout = null;
        target.mLl404 = null;
        target.mViewSkeleton = null;
        target.mSvgaCardType = null;
        target.mIvPageLeft = null;
        target.mIvPageRight = null;
        target.mTvDrawCardConfirm = null;
        tvReload.setOnClickListener(null);
        tvReload = null;
    }
}
