package com.pritania.fragment;

import android.view.View;

import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.activity.RankingActivity;
import com.pritania.listener.OnFastClickListener;

class IndexFragmentClosure2x1x1 extends OnFastClickListener {
    final IndexFragmentClosure2x1 outer;
    IndexFragmentClosure2x1x1(IndexFragmentClosure2x1 closure) {
        super();
        outer = closure;
    }

    @Override
    public void onViewClick(View view) {
        if (outer.listener.fragment.getActivity() == null) {
            return;
        }

        RankingActivity.start(outer.listener.fragment.getActivity(), outer.bean.getQueueId(), outer.bean.getPid());

        StatisticsHelper.onEvent(outer.listener.fragment.getActivity(), "click_index_float_go_draw");
    }
}
