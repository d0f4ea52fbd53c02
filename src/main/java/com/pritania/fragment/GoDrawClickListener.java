/*
 * Click handler for the go-draw view built by LastDrawSvgaCompletion. It opens RankingActivity
 * with the bean's queue id and pid, then records a statistics event.
 */
package com.pritania.fragment;

import android.view.View;

import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.activity.RankingActivity;
import com.pritania.listener.OnFastClickListener;

class GoDrawClickListener extends OnFastClickListener {
    final LastDrawSvgaCompletion outer;
    GoDrawClickListener(LastDrawSvgaCompletion completion) {
        super();
        outer = completion;
    }

    @Override
    public void onViewClick(View view) {
        // The fragment may have lost its activity by the time the click arrives; in that case
        // nothing is opened or logged.
        if (outer.outer.fragment.getActivity() == null) {
            return;
        }

        RankingActivity.start(outer.outer.fragment.getActivity(), outer.bean.getQueueId(), outer.bean.getPid());

        // Records the event click_index_float_go_draw after the activity is started.
        StatisticsHelper.onEvent(outer.outer.fragment.getActivity(), "click_index_float_go_draw");
    }
}
