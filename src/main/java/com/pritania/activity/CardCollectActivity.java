package com.pritania.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.CardAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.card.SpCardCollectTimes;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.common.SignInManager;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.dialog.BaoXiangDialog;
import com.pritania.dialog.CardCancelDialog;
import com.pritania.dialog.GetCardDialog;
import com.pritania.dialog.LoadingDialog;
import com.pritania.dialog.TipDialog;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SignInEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ScoreModel;
import com.pritania.model.bean.CardBean;
import com.pritania.model.bean.UserCard;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SignHelper;
import com.pritania.util.StringUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardCollectActivity extends BaseActivity {

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;

    @BindView(R.id.iv_tip_1)
    ImageView iv_tip_1;

    @BindView(R.id.iv_tip_2)
    ImageView iv_tip_2;

    @BindView(R.id.iv_tip_3)
    ImageView iv_tip_3;

    @BindView(R.id.iv_tip_4)
    ImageView iv_tip_4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_select)
    RelativeLayout ll_select;

    @BindView(R.id.ll_detail)
    ScrollView ll_detail;

    @BindView(R.id.tv_my_card)
    TextView tv_my_card;

    @BindView(R.id.tv_power_sum)
    TextView tv_power_sum;

    @BindView(R.id.tv_title_share)
    TextView tv_title_share;

    @BindView(R.id.tv_goto_share)
    TextView tv_goto_share;

    @BindView(R.id.tv_title_video)
    TextView tv_title_video;

    @BindView(R.id.tv_goto_video)
    TextView tv_goto_video;

    @BindView(R.id.tv_title_sign)
    TextView tv_title_sign;

    @BindView(R.id.tv_goto_sign)
    TextView tv_goto_sign;

    @BindView(R.id.ll_video)
    RelativeLayout mRlVideo;

    @BindView(R.id.ll_sign)
    RelativeLayout mRlSignIn;

    @BindView(R.id.ll_share)
    RelativeLayout mLlShare;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.tv_compose)
    TextView tv_compose;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.rl_my_card)
    RelativeLayout rl_my_card;

    @BindView(R.id.iv_logo_1)
    ImageView iv_logo_1;

    @BindView(R.id.iv_logo_2)
    ImageView iv_logo_2;

    @BindView(R.id.iv_logo_3)
    ImageView iv_logo_3;

    @BindView(R.id.iv_logo_4)
    ImageView iv_logo_4;

    @BindView(R.id.iv_logo_5)
    ImageView iv_logo_5;

    @BindView(R.id.iv_logo_6)
    ImageView iv_logo_6;

    @BindView(R.id.iv_logo_7)
    ImageView iv_logo_7;

    @BindView(R.id.iv_logo_8)
    ImageView iv_logo_8;

    @BindView(R.id.iv_logo_9)
    ImageView iv_logo_9;

    @BindView(R.id.tv_logo_1)
    TextView tv_logo_1;

    @BindView(R.id.tv_logo_2)
    TextView tv_logo_2;

    @BindView(R.id.tv_logo_3)
    TextView tv_logo_3;

    @BindView(R.id.tv_logo_4)
    TextView tv_logo_4;

    @BindView(R.id.tv_logo_5)
    TextView tv_logo_5;

    @BindView(R.id.tv_logo_6)
    TextView tv_logo_6;

    @BindView(R.id.tv_logo_7)
    TextView tv_logo_7;

    @BindView(R.id.tv_logo_8)
    TextView tv_logo_8;

    @BindView(R.id.tv_logo_9)
    TextView tv_logo_9;

    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;

    private List<String> marList = new ArrayList<>();

    Random random = new Random();
    CardAdapter adapter;
    private UserCard userCard;
    private List<CardBean.Data> dataList = new ArrayList<>();

    private int[][] card = {
            {
              R.mipmap.ic_patch_1_0,
              R.mipmap.ic_patch_1_1,
              R.mipmap.ic_patch_1_2,
              R.mipmap.ic_patch_1_3,
              R.mipmap.ic_patch_1_4,
            },
            {
                    R.mipmap.ic_patch_2_0,
                    R.mipmap.ic_patch_2_1,
                    R.mipmap.ic_patch_2_2,
                    R.mipmap.ic_patch_2_3,
                    R.mipmap.ic_patch_2_4,
            },
            {
                    R.mipmap.ic_patch_3_0,
                    R.mipmap.ic_patch_3_1,
                    R.mipmap.ic_patch_3_2,
                    R.mipmap.ic_patch_3_3,
                    R.mipmap.ic_patch_3_4,
            },
            {
                    R.mipmap.ic_patch_4_0,
                    R.mipmap.ic_patch_4_1,
                    R.mipmap.ic_patch_4_2,
                    R.mipmap.ic_patch_4_3,
                    R.mipmap.ic_patch_4_4,
            },
            {
                    R.mipmap.ic_patch_5_0,
                    R.mipmap.ic_patch_5_1,
                    R.mipmap.ic_patch_5_2,
                    R.mipmap.ic_patch_5_3,
                    R.mipmap.ic_patch_5_4,
            },
            {
                    R.mipmap.ic_patch_6_0,
                    R.mipmap.ic_patch_6_1,
                    R.mipmap.ic_patch_6_2,
                    R.mipmap.ic_patch_6_3,
                    R.mipmap.ic_patch_6_4,
            },
            {
                    R.mipmap.ic_patch_7_0,
                    R.mipmap.ic_patch_7_1,
                    R.mipmap.ic_patch_7_2,
                    R.mipmap.ic_patch_7_3,
                    R.mipmap.ic_patch_7_4,
            },
            {
                    R.mipmap.ic_patch_8_0,
                    R.mipmap.ic_patch_8_1,
                    R.mipmap.ic_patch_8_2,
                    R.mipmap.ic_patch_8_3,
                    R.mipmap.ic_patch_8_4,
            },
            {
                    R.mipmap.ic_patch_9_0,
                    R.mipmap.ic_patch_9_1,
                    R.mipmap.ic_patch_9_2,
                    R.mipmap.ic_patch_9_3,
                    R.mipmap.ic_patch_9_4,
            },
    };

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        SPUtils.put("card_tip", "1");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CardAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        userCard = UserInfo.getCard();
        if (userCard != null) {
            initUserInfo();
        } else {
            initData();
        }
        initToolBar("集卡领福利", "活动规则",
                v -> {
                    DialogUtil.showRuleDialog(getSupportFragmentManager(),
                            "（1）参与方式 用户可选择商品参与活动，收集碎片，集齐合成，兑换活动商品。 碎片可通过挖矿与任务进行获得，集齐所需碎片点击合成，进行商品兑换。\n" +
                            "（2）充电获得万能卡点击【充电】按钮进行充电，当下方进度条每达100%，都将获得一张珍贵万能卡，可充当任意碎片。\n" +
                            "（3）注意事项 用户合成成功，请填写正确的联系方式，收货地址。工作人员将于3个工作日与中奖用户联系确认收货信息，用户未在48小时内填写相关信息则视为放弃领奖。 活动期间如果发现恶意，不正当的刷奖行为，我方有权取消获奖资格，并封停账号：活动结束后，未兑换的碎片将无法使用。");
                });

        initMarquee();
        if (!AdConfig.OPEN_AD) {
            mRlVideo.setVisibility(View.GONE);
            mRlSignIn.setVisibility(View.GONE);
        }
        if (!Constant.OPEN_SHARE) {
            mLlShare.setVisibility(View.GONE);
        }
    }

    private void initMarquee() {
        String[] cards1 = {"iPhone13 Pro", "SK-II 臻致铂金套装", "iPad Pro", "iPad Pro", "Phone13", "米家空气净化器",
                "京东购物卡 ¥2000", "Apple Watch Series 7", "HUAWEI 50 Pro", "小米笔记本 Pro X14", "MacBook Pro 新款",
                "米家扫地机器人2", "戴森吹风机Supersonic HD08紫红色护发", "戴森套装hs01自动美发造型器",
                "飞天茅台 53度 500ml", "HUAWEI 50 Pro", "iPhone12 Pro Max"};
        String[] cards2 = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};
        if (Constant.IS_SKIN) {
            for (int i = 0; i < 7; i++) {
                marList.add(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid())
                        , cards2[i]));
            }
        } else {
            for (int i = 0; i < 17; i++) {
                marList.add(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid()),
                        cards1[i]));
            }
        }
        mMarqueeView.startWithList(marList);
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(this, ExchangeDetailActivity.class);
            startActivity(intent);
        });
    }

    private void initData() {
        ll_select.setVisibility(View.VISIBLE);
        ll_detail.setVisibility(View.GONE);
        tv_my_card.setVisibility(View.GONE);
        rl_tip.setVisibility(View.GONE);

        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.postPromisuss(Constant.GET_CARDS, map).execute(new ClassCallBack<CardBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(CardBean cardBean, int id) {
                loadingDialog.cancel();
                try {
                    if (cardBean != null && cardBean.getCode() == 1 && cardBean.getData() != null) {
                        dataList.clear();
                        dataList.addAll(cardBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initUserInfo() {
        userCard = UserInfo.getCard();

        if (ll_select != null) {
            ll_select.setVisibility(View.GONE);
        }
        if (ll_detail != null) {
            ll_detail.setVisibility(View.VISIBLE);
        }
        if (tv_my_card != null) {
            tv_my_card.setVisibility(View.VISIBLE);
        }
        boolean shouldShowTip = TextUtils.isEmpty((String) SPUtils.get("card_tip", ""));
        if (rl_tip != null) {
            rl_tip.setVisibility(shouldShowTip ? View.VISIBLE : View.INVISIBLE);
        }
        if (!shouldShowTip && (userCard == null || userCard.getCount() == 0)) {
            addCard(2, 4);
        }
        if (tv_my_card != null) {
            tv_my_card.setText(String.format("我的碎片(%d)", userCard.getCount()));
        }
        ImageView[] logo = {iv_logo_1, iv_logo_2, iv_logo_3, iv_logo_4, iv_logo_5, iv_logo_6, iv_logo_7, iv_logo_8, iv_logo_9};
        TextView[] tvLogo = {tv_logo_1, tv_logo_2, tv_logo_3, tv_logo_4, tv_logo_5, tv_logo_6, tv_logo_7, tv_logo_8, tv_logo_9};
        for (int i = 0; i < 9; i++) {
            int num = userCard.getCards().get(i);
            if (logo[i] != null) {
                logo[i].setImageResource(card[i][num > 4 ? 4 : num]);
                tvLogo[i].setText(String.format("%d/4", num));
            }
        }
        if (tv_tip != null) {
            tv_tip.setText(String.format("集齐一套可兑换%s", userCard.getProd().getName()));
        }
        if (tv_compose != null) {
            tv_compose.setText(String.format("集成%s", userCard.getProd().getName()));
        }
        mHandler.sendEmptyMessage(0);

        DecimalFormat f = new DecimalFormat("######0.00");
        if (tv_power_sum != null) {
            tv_power_sum.setText(StringUtil.append(f.format(userCard.getProgress()), "%"));
        }

        if (SignInManager.getInstance().isSignIn(this)) {
            if (tv_title_sign != null) {
                tv_title_sign.setText("签到（1/1）");
            }
        } else {
            if (tv_title_sign != null) {
                tv_title_sign.setText("签到（0/1）");
            }
        }

        if (tv_goto_sign != null) {
            if (UserInfo.isRewardCardSign()) {
                tv_goto_sign.setText("已领取");
                tv_goto_sign.setBackgroundResource(R.mipmap.ic_mine_task_finish);
            } else if (SignInManager.getInstance().isSignIn(this)) {
                tv_goto_sign.setText("去领取");
                tv_goto_sign.setBackgroundResource(R.mipmap.ic_mine_task_over);
            } else {
                tv_goto_sign.setText("去完成");
                tv_goto_sign.setBackgroundResource(R.mipmap.ic_mine_task_go);
            }
            tv_goto_sign.setTextColor(getResources().getColor(R.color.white));
        }


        if (tv_title_share != null) {
            tv_title_share.setText(String.format("分享应用（%d/1）", UserInfo.isCardShard() ? 1 : 0));
        }
        if (tv_goto_share != null) {
            if (UserInfo.isRewardCardShare()) {
                tv_goto_share.setText("已领取");
                tv_goto_share.setBackgroundResource(R.mipmap.ic_mine_task_finish);
            } else if (UserInfo.isCardShard()) {
                tv_goto_share.setText("去领取");
                tv_goto_share.setBackgroundResource(R.mipmap.ic_mine_task_over);
            } else {
                tv_goto_share.setText("去完成");
                tv_goto_share.setBackgroundResource(R.mipmap.ic_mine_task_go);
            }
            tv_goto_share.setTextColor(getResources().getColor(R.color.white));
        }

        if (tv_title_video != null) {
            tv_title_video.setText(String.format("看视频（%d/2）", UserInfo.getCardVideoTimes()));
        }
        if (tv_goto_video != null) {
            if (UserInfo.isRewardCardVideo()) {
                tv_goto_video.setText("已领取");
                tv_goto_video.setBackgroundResource(R.mipmap.ic_mine_task_finish);
            } else if (UserInfo.getCardVideoTimes() < 2) {
                tv_goto_video.setText("去完成");
                tv_goto_video.setBackgroundResource(R.mipmap.ic_mine_task_go);
            } else {
                tv_goto_video.setText("去领取");
                tv_goto_video.setBackgroundResource(R.mipmap.ic_mine_task_over);
            }
            tv_goto_video.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.iv_btn_dig, R.id.iv_btn_charge, R.id.tv_select, R.id.ll_sign, R.id.ll_video,
            R.id.ll_share, R.id.tv_my_card, R.id.iv_tip_1, R.id.iv_tip_2, R.id.iv_tip_3, R.id.iv_tip_4, R.id.tv_finish})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_tip_1:
                updateTip(0);
                break;
            case R.id.iv_tip_2:
                updateTip(1);
                break;
            case R.id.iv_tip_3:
                updateTip(2);
                break;
            case R.id.iv_tip_4:
                SPUtils.put("card_tip", "1");
                updateTip(3);
                break;
            case R.id.tv_select: {
                if (adapter.getProd() == null) {
                    ToastUtil.show("请选择礼包");
                    return;
                }
                UserCard userCard = new UserCard();
                userCard.init();
                userCard.setProd(adapter.getProd());
                UserInfo.setCard(userCard);
                this.userCard = userCard;

                initUserInfo();
                break;
            }
            case R.id.iv_btn_dig:
                BaoXiangDialog baoXiangDialog = new BaoXiangDialog();
                baoXiangDialog.setListener(() -> {
                    if(!AdConfig.OPEN_AD) {
                        if (SpCardCollectTimes.getWaKuangTimes() >= 5) {
                            ToastUtil.show("您今天已经挖矿很多次了，明天再来哦~");
                        } else {
                            SpCardCollectTimes.addWaKuangTimes();
                            videoResult();
                        }
                    } else {
                        AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                videoResult();
                            }
                        });
                    }
                });
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(baoXiangDialog, "bx");
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_btn_charge:
                if (!AdConfig.OPEN_AD) {
                    if(SpCardCollectTimes.getChargingTimes() >= 5) {
                        ToastUtil.show("您今天已经充电很多次了，明天再来哦~");
                    } else {
                        SpCardCollectTimes.addChargingTimes();
                        charging();
                    }
                } else {
                    AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            charging();
                        }
                    });
                }
                break;
            case R.id.tv_my_card:
                ObjectAnimator animator = ObjectAnimator.ofInt(ll_detail, "scrollX", 0);
                ObjectAnimator animator2 = ObjectAnimator.ofInt(ll_detail, "scrollY", rl_my_card.getTop());
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(600);
                animatorSet.playTogether(animator, animator2);
                animatorSet.start();
                break;
            case R.id.tv_finish:
                CardCancelDialog dialog = new CardCancelDialog(userCard.getProd().getGood_image(), () -> {
                    // 刷新主界面
                    userCard = null;
                    UserInfo.removeCard();
                    initData();
                });
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "card_cancel");
                transaction.commitAllowingStateLoss();
                break;
            case R.id.ll_video:
                if (UserInfo.isRewardCardVideo()) {
                    ToastUtil.show("已领取，明天再来");
                    return;
                }
                if (UserInfo.getCardVideoTimes() < 2) {
                    if(!AdConfig.OPEN_AD) {
                        UserInfo.addCardVideoTimes();
                        initUserInfo();
                    } else {
                        AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                UserInfo.addCardVideoTimes();
                                initUserInfo();
                            }
                        });
                    }
                } else {
                    addCard(6);
                    UserInfo.rewardCardVideo();
                    initUserInfo();
                }
                break;
            case R.id.ll_sign:
                if (UserInfo.isRewardCardSign()) {
                    ToastUtil.show("已领取，明天再来");
                    return;
                }
                if (SignInManager.getInstance().isSignIn(this)) {
                    UserInfo.rewardCardSign();
                    addCard(7);
                } else {
                    querySignData();
                }
                break;
            case R.id.ll_share:
                if (UserInfo.isRewardCardShare()) {
                    ToastUtil.show("已领取，明天再来");
                    return;
                }
                if(UserInfo.isCardShard()) {
                    UserInfo.rewardCardShare();
                    addCard(0);
                } else {
                    shapeApp();
                }
                break;
        }
    }

    private void querySignData() {
        SignHelper.querySignData(this, () -> {

        });
    }

    //充电
    private void charging() {
        if (random.nextInt(10) < 6 && userCard.getProgress() <= 99.98f) {
            addProgress();
        } else {
            int score = ScoreManager.getInstance().addRandomScore(this);
            new ScoreModel().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1, bean -> {
                TipDialog dialog = new TipDialog(String.format("恭喜获得<font color='#FF0000'> %s </font>金币", String.valueOf(bean.getRewardScore())));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "gold_tip");
                transaction.commitAllowingStateLoss();
            });
        }
    }

    //结算碎片挖矿
    final void videoResult() {
        try {
            if (random.nextInt(2) == 0) {
                int score = ScoreManager.getInstance().addRandomScore(this);
                new ScoreModel().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1, bean -> {
                    TipDialog dialog = new TipDialog(String.format("恭喜获得<font color='#FF0000'> %s </font>金币", String.valueOf(bean.getRewardScore())));
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(dialog, "gold_tip");
                    transaction.commitAllowingStateLoss();
                });
            } else {
                addCard(calCard());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int calCard() {
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < userCard.getCards().size(); i++) {
            if (i ==0 || i == 2 || i == 6 || i==7) continue;
            if (userCard.getCards().get(i) > 3) continue;
            cards.add(i);
        }
        if (cards.size() < 2) {
            int max = 9;
            while (true) {
                int index = random.nextInt(max);
                if (index != cards.get(0)) {
                    return index;
                }
            }
        }
        int index1 = random.nextInt(cards.size());
        while (true) {
            int index2 = random.nextInt(9);
            if (index2 != index1) {
                return index2;
            }
        }
    }

    private void addProgress() {
        float progress;
        if (userCard != null) {
            if (userCard.getProgress() < 20f) {
                progress = random.nextFloat() + random.nextInt(10) + 15f;
            } else if (userCard.getProgress() < 30f) {
                progress = random.nextFloat() + random.nextInt(10) + 8f;
            } else if (userCard.getProgress() < 40f) {
                progress = random.nextFloat() + random.nextInt(10) + 5f;
            } else if (userCard.getProgress() < 60f) {
                progress = random.nextFloat() + random.nextInt(5) + 5f;
            } else if (userCard.getProgress() < 80f) {
                progress = random.nextFloat() + random.nextInt(5) + 5f;
            } else if (userCard.getProgress() < 90f) {
                progress = random.nextFloat() + random.nextInt(3) + 1f;
            } else if (userCard.getProgress() < 98f) {
                progress = random.nextFloat();
            } else {
                progress = 0.01f;
            }
        } else {
            progress = random.nextFloat() + random.nextInt(10) + 15f;
        }
        userCard.setProgress(userCard.getProgress() + progress);
        UserInfo.setCard(userCard);
        DecimalFormat f = new DecimalFormat("######0.00");
        if (tv_power_sum != null && userCard != null) {
            tv_power_sum.setText(StringUtil.append(f.format(userCard.getProgress()), "%"));
        }

        TipDialog dialog = new TipDialog("充电奖励",
                StringUtil.append( "充电成功，获得", f.format(progress), "%电量"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "charging_tip");
        transaction.commitAllowingStateLoss();
    }

    private void addCard(int index) {
        addCard(index, 1);
    }

    private void addCard(int index, int value) {
        if (userCard == null) {
            UserCard userCard = new UserCard();
            userCard.init();
            if (adapter.getProd() != null) {
                userCard.setProd(adapter.getProd());
            }
            UserInfo.setCard(userCard);
            this.userCard = userCard;
        }
        GetCardDialog dialog = new GetCardDialog(String.format("%d号碎片", index + 1), card[index][value]);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "card");
        transaction.commitAllowingStateLoss();

        int old = userCard.getCards().remove(index);
        userCard.getCards().add(index, old + value);
        UserInfo.setCard(userCard);

        initUserInfo();
    }

    private void updateTip(int index) {
        ImageView[] tips = {iv_tip_1, iv_tip_2, iv_tip_3, iv_tip_4};
        if (index == 3) {
            tips[index].setVisibility(View.GONE);
            rl_tip.setVisibility(View.GONE);
            addCard(2, 4);
            return;
        }
        for (int i = 0; i < 4; i++) {
            if (index == i - 1) {
                tips[i].setVisibility(View.VISIBLE);
            } else {
                tips[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_card_collect;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInEvent(SignInEvent event) {
        try {
            if (userCard != null){
                initUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tv_time != null && userCard != null) {
                long time = (userCard.getExpireDate().getTime() - System.currentTimeMillis()) / 1000;
                tv_time.setText(String.format("%d天%02d:%02d:%02d后活动结束", time / (24 * 60 * 60),
                        (time % (24 * 60 * 60)) / (60 * 60),
                        ((time % (24 * 60 * 60)) % (60 * 60)) / 60,
                        ((time % (24 * 60 * 60)) % (60 * 60)) % 60));
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shapeApp() {
        UmSharePlug.getInstance().share(this, new UmShareListener(this) {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                super.onResult(platform);
                UserInfo.shareCard();
                initUserInfo();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                super.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                super.onCancel(platform);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isDestroyed() && mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMarqueeView != null && !mMarqueeView.isFlipping()) {
            mMarqueeView.startWithList(marList);
        }
    }
}
