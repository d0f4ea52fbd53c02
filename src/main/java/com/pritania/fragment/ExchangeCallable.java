/*
 * Callback that, when called with an ActiveBean, opens a loop dialog in the parent fragment's
 * activity showing the reward score of the ScoreBean captured at construction.
 */
package com.pritania.fragment;

import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.plugs.Callable;
import com.pritania.util.DialogUtil;

class ExchangeCallable implements Callable<ActiveBean> {

    final ExchangeActiveConfirmCallBack parent;
    final ScoreBean scoreBean;

    ExchangeCallable(ExchangeActiveConfirmCallBack parent, ScoreBean scoreBean) {
        this.parent = parent;
        this.scoreBean = scoreBean;
    }

    @Override
    public void call(ActiveBean activeBean) {
        // The activeBean argument is not used; only the stored scoreBean supplies the value shown.
        DialogUtil.showLoopDialog(parent.fragment.getActivity(),
                parent.fragment.getActivity().getSupportFragmentManager(),
                scoreBean.getRewardScore());
    }
}
