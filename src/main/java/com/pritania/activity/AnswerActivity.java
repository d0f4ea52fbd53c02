package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.EnergyDialog;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.free_answer_iv_head)
    ImageView free_answer_iv_head;
    @BindView(R.id.free_answer_tv_gold)
    TextView free_answer_tv_gold;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @Override
    protected int getLayout() {
        return R.layout.activity_free_answer;
    }

    @Override
    protected void initLayout() {
        tvRule.setText("1.每日金币轻松拿 5000 + ；\n" +
                "2.体力闪电用于答题，每次答题扣除一个体力闪电；当体力值不足时，每 15 分钟会增加一个体力闪电；\n" +
                "3.用户每答对1题，则获得奖励金币，全部答对，可领取惊喜奖励，观看广告获得金币随机翻倍；\n" +
                "4.活动最终解释权归本公司所有。"
        );
        refreshUserData();

        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showInsertAd(this, null);
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    private void refreshUserData() {
        if (SpUser.checkLogin()) {
            if (free_answer_iv_head != null)
                ImageUtils.loadRound(free_answer_iv_head, SpUser.getUserInfo().getIconUrl());
            if (free_answer_tv_gold != null)
                free_answer_tv_gold.setText("金币：" + ScoreManager.getInstance().getScoreStr());
            if (tv_active != null)
                tv_active.setText(String.format("%d/5", UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid())));
        }
    }

    @OnClick({R.id.tv_active, R.id.tv_brain_storming, R.id.tv_literature, R.id.tv_mobile_game, R.id.iv_back})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId()))
            return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_mobile_game:
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(this, AnswerDetailActivity.class).putExtra("type", 2));
                break;

            case R.id.tv_literature:
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(this, AnswerDetailActivity.class).putExtra("type", 3));
                break;

            case R.id.tv_brain_storming:
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(this, AnswerDetailActivity.class).putExtra("type", 4));
                break;

            case R.id.tv_active:
                showGetEnergyDialog();
                break;
        }
    }

    /**
     * 获取体力值
     */
    private void showGetEnergyDialog() {
        EnergyDialog dialog = new EnergyDialog();
        dialog.setListener(new EnergyDialog.Listener() {
            @Override
            public void onVideo() {
                //观看广告
                AdManage.getInstance().showRewardVideoAd(AnswerActivity.this, new RewardVideoAdCallBackImpls() {

                    @Override
                    public void onReward() {
                        //激励广告回调
                        UserInfo.addAnswerEnergy(SpUser.getUserInfo().getUid(), 1);
                        //刷新
                        refreshUserData();

                    }
                });
            }

            @Override
            public void onCoin() {
                if (ScoreManager.getInstance().getScore() >= 500) {
                    //金币
                    int energy = UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid());
                    if (energy >= 5) {
                        //体力值是满的
                        ToastUtil.show("您的体力已满哦");
                        return;
                    }
                    new ScoreModel().consumeScore(AnswerActivity.this, "1", "500", bean -> {
                        MyApplication.updateScore();
                        UserInfo.updateAnswerEnergy(SpUser.getUserInfo().getUid());
                        //刷新
                        refreshUserData();
                    });
                } else {
                    DialogUtil.showGetScoreDialog(AnswerActivity.this, "金币不足，赶紧赚金币吧", "1");
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "energy_dialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserData();
    }

}
