package com.pritania.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.pritania.event.EventBusHelper;
import com.pritania.event.PassOneLineDataEvent;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.util.AnimationUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneLineActivity extends BaseActivity {
    @BindView(R.id.img_music)
    ImageView img_music;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.btPrimary)
    Button btPrimary;
    @BindView(R.id.img_logo_text)
    ImageView img_logo_text;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    MediaPlayer mediaPlayer;
    private boolean openBgm = false;

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);

        btPrimary.startAnimation(AnimationUtil.scaleOneLine());
        img_logo_text.startAnimation(AnimationUtil.shakeAnimation());

        if(AdConfig.OPEN_AD)
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);

        mediaPlayer = MediaPlayer.create(this, R.raw.bgm);

        if (!TextUtils.isEmpty((String) SPUtils.get( "game_music", "1"))) {
            openBgm = true;
            if (null != mediaPlayer) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
            img_music.setImageResource(R.mipmap.game_kaiqi);
        } else {
            img_music.setImageResource(R.mipmap.game_guanbi);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_one_line;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserData();
    }

    private void refreshUserData() {
        if (SpUser.checkLogin()) {
            if (null != tv_active) {
                tv_active.setText(String.valueOf(SpActive.getActive()));
            }
            if (null != tv_gold) {
                tv_gold.setText(ScoreManager.getInstance().getScoreStr());
            }
            int gameEnergy = UserInfo.getGameEnergy(SpUser.getUserInfo().getUid());
            if (null != tv_energy) {
                tv_energy.setText(String.valueOf(gameEnergy));
            }
        }
    }


    @OnClick({R.id.btPrimary, R.id.img_guize, R.id.img_music, R.id.img_out, R.id.rl_energy})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_guize://游戏规则
                showGameRule();
                break;
            case R.id.rl_energy://获取游戏能量
                showGetEnergyDialog(3);
                break;
            case R.id.btPrimary://开始游戏
                if(UserInfo.getGameLevel() >= RoadValuesUtil.roadValuesList.size()){//当前等级已达到游戏关卡总数，提示玩家
                    DialogUtil.showChoiceSkinFromOneLine(getSupportFragmentManager(), 7);
                    return;
                }
                int gameEnergy = UserInfo.getGameEnergy(SpUser.getUserInfo().getUid());
                if(gameEnergy < 1){
                    showGetEnergyDialog(4);
                    return;
                }
                startActivity(new Intent(this, SelectLevelActivity.class));
                break;
            case R.id.img_music://开关音乐
                if (openBgm) {
                    SPUtils.put( "game_music", "");
                    img_music.setImageResource(R.mipmap.game_guanbi);
                    if (null != mediaPlayer) {
                        mediaPlayer.pause();
                    }
                } else {
                    SPUtils.put( "game_music", "1");
                    img_music.setImageResource(R.mipmap.game_kaiqi);
                    if (null != mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                    }
                }
                openBgm = !openBgm;
                break;
            case R.id.img_out:
                finish();
                break;
            default:
                break;
        }
    }

    private void showGetEnergyDialog(int from){
        GameDialog gameDialog = new GameDialog(from, new GameDialog.Listener() {
            @Override
            public void onConfirm() {
                if(!AdConfig.OPEN_AD){//未开启广告时直接发放体力
                    if (UserInfo.getGameEnergyTimes(SpUser.getUserInfo().getUid()) > 2) {
                        ToastUtil.show("今日获得体力已达上限");
                        return;
                    }
                    UserInfo.addGetGameEnergyTimes(SpUser.getUserInfo().getUid());
                    UserInfo.addGameEnergy(SpUser.getUserInfo().getUid(), 5);
                    refreshUserData();
                    return;
                }
                AdManage.getInstance().showRewardVideoAd(OneLineActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        if (UserInfo.getGameEnergyTimes(SpUser.getUserInfo().getUid()) > 2) {
                            ToastUtil.show("今日获得体力已达上限");
                            return;
                        }
                        UserInfo.addGetGameEnergyTimes(SpUser.getUserInfo().getUid());
                        UserInfo.addGameEnergy(SpUser.getUserInfo().getUid(), 5);
                        refreshUserData();
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(gameDialog, "game_dialog");
        transaction.commitAllowingStateLoss();
    }

    private void showGameRule(){
        StringBuilder sb = new StringBuilder();
        sb.append("1.用户每日进入一笔画完赠送5体力值，闯关开始消耗1体力值，可通过观看1个小视频换取5体力值（每日上限3次）。\n");
        sb.append("2.闯关未在规定时间内完成即视为闯关失败，重新游戏需消耗1体力值，闯关过程可通过消耗1体力或观看1小视频免费获得闯关提示。\n");
        sb.append("3.闯关过程中途退出或返回首页，本局闯关视为失败。\n");
        sb.append("4.规定时间内通过一关卡即过关成功，将获得随机的金币奖励。\n");
        sb.append("5.完成一等级的所有关卡即过级成功，将获得高额活跃度奖励。\n");
        sb.append("6.完成所有关卡将有机会获得网红商品大礼包、上金币、几百活跃度等惊喜豪华奖励。");
        DialogUtil.showRuleDialog(getSupportFragmentManager(), sb.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetOneLineDataEvent(PassOneLineDataEvent event) {
        DialogUtil.showChoiceSkinFromOneLine(getSupportFragmentManager(), 7);
    }
}
