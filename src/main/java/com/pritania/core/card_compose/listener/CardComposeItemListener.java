package com.pritania.core.card_compose.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.core.card_compose.adpater.CardComposeAdapter;
import com.pritania.core.card_compose.bean.CardComposeBean;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.login.LoginActivity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

public class CardComposeItemListener implements OnItemClickListener {
    private Context mContext;
    private int pagerPosition;
    public CardComposeItemListener(Context context, int position) {
        mContext = context;
        pagerPosition = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }

        List<CardComposeBean> adapterData = ((CardComposeAdapter) adapter).getData();
        if (adapterData == null || adapterData.size() == 0) {
            return;
        }

        CardComposeBean bean = adapterData.get(position);
        // 需要持有至少一张才能合成
        if (bean.getCount() >= 1) {
            // 品质1合成3，品质3合成5，其余合成8
            if (bean.getCardQuality() == 1) {
                CardComposeDialogUtil.showComposeThreeDialog(mContext, bean);
            } else if (bean.getCardQuality() == 3) {
                CardComposeDialogUtil.showComposeFiveDialog(mContext, bean);
            } else {
                CardComposeDialogUtil.showComposeEightDialog(mContext, bean);
            }
        } else {
            ToastUtil.showAtCenter("需拥有一张卡片才能打开图鉴哟\n快去抽取吧");
        }
    }

    private void showLoginDialog() {
        BaseActivity activity = (BaseActivity) mContext;
        if (activity == null) {
            return;
        }
        LoginActivity.start(activity, () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }
}
