/*
 * Checks the locally stored active value against a threshold and, if it is high enough, converts
 * it into coins. Below the threshold it shows a toast and stops. Otherwise it adds a score through
 * ScoreModel. Only after that score response arrives does it pass the threshold to
 * ActiveModel.addActiveCheckLogin. When that call returns, a loop dialog shows the reward from the
 * score response.
 */
package com.pritania.fragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.cache.SpActive;
import com.pritania.entity.ActiveBean;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.util.DialogUtil;

class ActiveExchangeCallback implements CallBack {
    final FreeFragment fragment;
    final int exchangeActive;

    ActiveExchangeCallback(FreeFragment fragment, int exchangeActive) {
        this.fragment = fragment;
        this.exchangeActive = exchangeActive;
    }

    @Override
    public void call(Object o) {
        int currActive = SpActive.getActive();
        // Strictly below only: with a threshold of 50, an active value of 50 passes and 49 is
        // refused without any request.
        if (currActive < exchangeActive) {
            ToastUtil.show(String.format("活跃度达到%d后才可兑换成金币", exchangeActive));
            return;
        }
        // The amount is always the string "1000", whatever the threshold is.
        new ScoreModel().addScore(fragment.getActivity(), ScoreModel.ID_ADD_SCORE_4, 1000 + "", ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE, bean -> {
            ActiveModel.getInstance().addActiveCheckLogin(fragment.getContext(),
                    ActiveModel.TYPE_SCORE_ACTIVE_EXCHANGE, exchangeActive,
                    false, new Callable<ActiveBean>() {
                        @Override
                        public void call(ActiveBean activeBean) {
                            // The dialog uses the score response's reward (bean), not the
                            // ActiveBean from this callback.
                            DialogUtil.showLoopDialog(fragment.getActivity(), fragment.getActivity().getSupportFragmentManager(), bean.getRewardScore());
                        }
                    });
        });
    }
}
