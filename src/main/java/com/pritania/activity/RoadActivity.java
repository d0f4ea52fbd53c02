package com.pritania.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpActive;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.GameDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.PassOneLineDataEvent;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.game.UtilView.Grid_Yibi;
import com.pritania.game.bean.Bean_Road;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

public class RoadActivity extends BaseActivity implements Grid_Yibi.Listener {

    @BindView(R.id.roadHint)
    TextView roadHint;
    @BindView(R.id.grid_yibi)
    Grid_Yibi grid_yibi;
    @BindView(R.id.nextButton)
    ImageButton nextButton;
    @BindView(R.id.refreshButton)
    ImageButton refreshButton;
    @BindView(R.id.returnButton)
    ImageButton returnButton;
    @BindView(R.id.helpButton)
    ImageButton helpButton;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_gold)
    TextView tv_gold;

    private boolean ishelping = false;

    private int level = -1;
    private int levelDetail = -1;
    private boolean firstPassed = false;

    @Override
    protected int getLayout() {
        return R.layout.layout_road;
    }

    @Override
    protected void initLayout() {
        ishelping = false;

        refreshButton.setOnClickListener(v -> runOnUiThread(() -> grid_yibi.refreshGrid()));

        nextButton.setOnClickListener(v -> goNext());

        level = getIntent().getIntExtra("level", 0);
        levelDetail = getIntent().getIntExtra("level_detail", 0);

        refreshUserData();
        refreshRoad();

        AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
    }

    private void refreshUserData() {
        if (SpUser.checkLogin()) {
            if (tv_active != null) {
                tv_active.setText(String.valueOf(SpActive.getActive()));
            }
            if (tv_gold != null) {
                tv_gold.setText(ScoreManager.getInstance().getScoreStr());
            }
            int energy = UserInfo.getGameEnergy(SpUser.getUserInfo().getUid());
            if (tv_energy != null) {
                tv_energy.setText(String.valueOf(energy));
            }
        }
    }

    private void refreshRoad() {
        if (UserInfo.getGameEnergy(SpUser.getUserInfo().getUid()) < 1) {
            showGetEnergyDialog(4);
            return;
        }

        UserInfo.subGameEnergy(SpUser.getUserInfo().getUid());
        refreshUserData();

        firstPassed = false;
        if (grid_yibi != null) {
            if (getCurRoad() != null) {
                grid_yibi.initGrid(getCurRoad(), this);
            } else {
                grid_yibi.refreshGrid();
            }
        }
        if (roadHint != null) {
            roadHint.setText(String.format("%d-%d", level + 1, levelDetail + 1));
        }

        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(30);
    }

    private void goNext() {
        if (checkPosition()) {
            levelDetail++;

            if (levelDetail >= RoadValuesUtil.roadValuesList.get(level).size()) {
                levelDetail = 0;
                level++;
            }

            if (level >= RoadValuesUtil.roadValuesList.size()) {
                ToastUtil.show("恭喜您成功通关");
                EventBusHelper.post(new PassOneLineDataEvent());
                finish();
                return;
            }

            refreshRoad();
        }
    }

    private boolean checkPosition() {
        return level >= 0 && levelDetail >= 0
                && level < RoadValuesUtil.roadValuesList.size()
                && levelDetail < RoadValuesUtil.roadValuesList.get(level).size();
    }

    private Bean_Road getCurRoad() {
        if (checkPosition()) {
            return RoadValuesUtil.roadValuesList.get(level).get(levelDetail);
        }
        return null;
    }

    @Override
    public void saveYibi(Bean_Road bean_road, List<Integer> list) {

    }

    @Override
    public boolean stopGettingRoad() {
        return false;
    }

    @Override
    public void passed(Bean_Road bean_road) {
        if (bean_road == null) {
            return;
        }

        if (!firstPassed) {
            firstPassed = true;
            showSuccessDialog();
        }
    }

    @Override
    public void setIsHelping(boolean isHelping) {
        runOnUiThread(() -> {
            if (isHelping) {
                helpButton.setBackgroundResource(R.mipmap.game_tishi);
            } else {
                helpButton.setBackgroundResource(R.mipmap.game_tishi_no);
            }
            ishelping = isHelping;
        });
    }

    @Override
    public boolean isHelping() {
        return ishelping;
    }

    @OnClick({R.id.helpButton, R.id.homeButton, R.id.rl_energy})
    public void onclick(View v) {
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
        case R.id.helpButton:
            showTipDialog();
            break;
        case R.id.rl_energy:
            showGetEnergyDialog(3);
            break;
        case R.id.homeButton:
            gotoHome();
            break;
        }
    }

    private void showTipDialog() {
        if (ishelping) {
            runOnUiThread(() -> grid_yibi.refreshGrid());
            return;
        }

        mHandler.removeCallbacksAndMessages(null);

        GameDialog tipDialog = new GameDialog(5, new GameDialog.Listener() {
            @Override
            public void onConfirm() {
                if (!AdConfig.OPEN_AD) {
                    if (grid_yibi != null) {
                        grid_yibi.getHelp();
                    }

                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));
                    }

                    return;
                }

                AdManage.getInstance().showRewardVideoAd(RoadActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        if (grid_yibi != null) {
                            grid_yibi.getHelp();
                        }

                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                if (UserInfo.getGameEnergy(SpUser.getUserInfo().getUid()) < 2) {
                    showGetEnergyDialog(3);
                    return;
                }

                UserInfo.subGameEnergy(SpUser.getUserInfo().getUid());
                grid_yibi.getHelp();
                refreshUserData();

                mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(tipDialog, "tip_dialog");
        transaction.commitAllowingStateLoss();
    }

    private void gotoHome() {
        Intent intent = new Intent();
        intent.putExtra("level", level);
        intent.putExtra("level_detail", levelDetail);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("level", level);
        intent.putExtra("level_detail", levelDetail);
        setResult(1, intent);
        super.onBackPressed();
    }

    private void showTimeoutDialog() {
        GameDialog timeoutDialog = new GameDialog(1, new GameDialog.Listener() {
            @Override
            public void onConfirm() {
                refreshRoad();
            }

            @Override
            public void onCancel() {
                gotoHome();
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(timeoutDialog, "game_dialog");
        transaction.commitAllowingStateLoss();
    }

    private void showSuccessDialog() {
        mHandler.removeCallbacksAndMessages(null);

        GameDialog successDialog = new GameDialog(2, new GameDialog.Listener() {
            @Override
            public void onConfirm() {
                goNext();
            }

            @Override
            public void onCancel() {
                gotoHome();
            }
        });

        //是否首次通过本关
        boolean isNotPass = UserInfo.getGameLevel() <= level && UserInfo.getGameLevelDetail(level) <= levelDetail;

        if (isNotPass) {
            int score = ScoreManager.getInstance().addRandomScore(this);
            new ScoreModel().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1,
                    new Callable<ScoreBean>() {
                        @Override
                        public void call(ScoreBean scoreBean) {
                            successDialog.setCoin(scoreBean.getRewardScore());

                            //首次通过第9小关时奖励活跃度
                            if (levelDetail == 8) {
                                int active = level + 2;
                                successDialog.setActive(active);

                                ActiveModel.getInstance().addActiveCheckLogin(RoadActivity.this,
                                        ActiveModel.TYPE_ACTIVE_ONE_LINE, active, true, new Callable<ActiveBean>() {
                                            @Override
                                            public void call(ActiveBean content) {

                                            }
                                        });
                            }

                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(successDialog, "game_dialog");
                            transaction.commitAllowingStateLoss();

                            UserInfo.setGameLevelDetail(level, levelDetail + 1);
                            if (levelDetail >= RoadValuesUtil.roadValuesList.get(level).size() - 1) {
                                UserInfo.setGameLevel(level + 1);
                            } else {
                                UserInfo.setGameLevel(level);
                            }
                        }
                    });
        } else {
            successDialog.setCoin(0.0);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(successDialog, "game_dialog");
            transaction.commitAllowingStateLoss();

            UserInfo.setGameLevelDetail(level, levelDetail + 1);
            if (levelDetail >= RoadValuesUtil.roadValuesList.get(level).size() - 1) {
                UserInfo.setGameLevel(level + 1);
            } else {
                UserInfo.setGameLevel(level);
            }
        }
    }

    private void showGetEnergyDialog(int from) {
        mHandler.removeCallbacksAndMessages(null);

        GameDialog getEnergyDialog = new GameDialog(from, new GameDialog.Listener() {
            @Override
            public void onConfirm() {
                if (!AdConfig.OPEN_AD) {
                    mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));

                    if (UserInfo.getGameEnergyTimes(SpUser.getUserInfo().getUid()) > 2) {
                        ToastUtil.show("今日获得体力已达上限");
                        return;
                    }

                    UserInfo.addGetGameEnergyTimes(SpUser.getUserInfo().getUid());

                    UserInfo.addGameEnergy(SpUser.getUserInfo().getUid(), 5);
                    refreshUserData();

                    if (from == 4) {
                        refreshRoad();
                    }
                    return;
                }

                AdManage.getInstance().showRewardVideoAd(RoadActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        if (tv_time != null) {
                            mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));
                        }

                        if (UserInfo.getGameEnergyTimes(SpUser.getUserInfo().getUid()) > 2) {
                            ToastUtil.show("今日获得体力已达上限");
                            gotoHome();
                            return;
                        }

                        UserInfo.addGetGameEnergyTimes(SpUser.getUserInfo().getUid());

                        UserInfo.addGameEnergy(SpUser.getUserInfo().getUid(), 5);
                        refreshUserData();

                        if (from == 4) {
                            refreshRoad();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                mHandler.sendEmptyMessage(Integer.valueOf(tv_time.getText().toString()));
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(getEnergyDialog, "game_dialog");
        transaction.commitAllowingStateLoss();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (tv_time != null) {
                tv_time.setText(String.valueOf(msg.what));
            }

            if (msg.what <= 0) {
                showTimeoutDialog();
                return;
            }

            sendEmptyMessageDelayed(--msg.what, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

}
