/*
 * Runs when an active-value exchange is confirmed for a FreeCarFragment. If the stored active
 * value is below exchangeActive, it shows a toast and stops. Otherwise it first adds a score of
 * "1000", and once that answers, it calls ActiveModel with exchangeActive and passes the result to
 * ExchangeCallable.
 */
package com.pritania.fragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.cache.SpActive;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;

class ExchangeActiveConfirmCallBack implements CallBack {

    final FreeCarFragment fragment;
    final int exchangeActive;

    ExchangeActiveConfirmCallBack(FreeCarFragment fragment, int exchangeActive) {
        this.fragment = fragment;
        this.exchangeActive = exchangeActive;
    }

    @Override
    public void call(Object o) {
        // Example: with exchangeActive 100 and SpActive.getActive() returning 80, the toast says
        // the active value must reach 100.
        if (SpActive.getActive() < exchangeActive) {
            ToastUtil.show(String.format("活跃度达到%d后才可兑换成金币", exchangeActive));
        } else {
            // The ActiveModel call is nested inside the score callback, so it runs only after
            // addScore hands back a scoreBean, and that bean is passed on to ExchangeCallable.
            new ScoreModel().addScore(fragment.getActivity(), ScoreModel.ID_ADD_SCORE_4, "1000",
                    ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE,
                    scoreBean -> ActiveModel.getInstance().addActiveCheckLogin(fragment.getContext(),
                            ActiveModel.TYPE_SCORE_ACTIVE_EXCHANGE, exchangeActive, false,
                            new ExchangeCallable(ExchangeActiveConfirmCallBack.this, scoreBean)));
        }
    }
}
