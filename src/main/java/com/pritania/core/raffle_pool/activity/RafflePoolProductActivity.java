/*
 * Shows one raffle-pool prize, chosen by a goods index and an item index passed in the Intent, and
 * lets the user draw for it. getData picks goods[mainPosition].item[dividePosition], then initView
 * fills the text and image, starts a countdown and requests the jackpot list, which is shown in an
 * auto-scrolling carousel with the product added as its last entry. initMarquee runs independently
 * and fills a barrage with generated join messages over random images. Only mainPosition 0 can
 * draw: takeDraw either goes through a rewarded video or checks SpMiaoSha times, and addDrawTimes
 * then updates the counts, persists them to SpRafflePool and posts DrawChangeEvent. The item field
 * stays null until getData's callback sets it.
 */
package com.pritania.core.raffle_pool.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.miao_sha.SpMiaoSha;
import com.pritania.config.Constant;
import com.pritania.core.raffle_pool.adapter.RafflePoolProductGiftAdapter;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordGiftPoolBean;
import com.pritania.core.raffle_pool.cache.SpRafflePool;
import com.pritania.core.raffle_pool.event.DrawChangeEvent;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.entity.RandomImgBean;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.log.KLog;
import com.pritania.widget.AutoPollRecyclerView;
import com.pritania.widget.RecyclerViewTouch;
import com.pritania.widget.barrage.Barrage;
import com.pritania.widget.barrage.BarrageView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RafflePoolProductActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.rv_gift_pool)
    AutoPollRecyclerView rvGiftPool;
    @BindView(R.id.barrageView_gift_pool)
    BarrageView barrageView;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_gift_pool_name)
    TextView tvName;
    @BindView(R.id.tv_gift_pool_price_old)
    TextView tvOldPrice;
    @BindView(R.id.tv_gift_pool_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_gift_pool_take_num)
    TextView tvTakeNum;
    @BindView(R.id.tv_gift_pool_draw_probability)
    TextView tvDrawProbability;
    @BindView(R.id.tv_gift_confirm)
    TextView tvGiftConfirm;
    @BindView(R.id.iv_gift_pool_bg)
    ImageView ivGiftBg;
    @BindView(R.id.ll_gift_confirm)
    LinearLayout llGiftConfirm;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;

    /**
     * Entry being shown; the draw callback updates its counts in place, so the TextViews and the
     * stored values always come from this object.
     */
    private RafflePoolProductDetailsBean.Item item;
    private RafflePoolProductGiftAdapter giftPoolAdapter;
    /**
     * Server jackpot entries followed by one synthetic entry for the product itself.
     */
    private List<RafflePoolRecordGiftPoolBean.Jackpot> listGift;
    private RafflePoolProductDetailsBean.Goods goods;

    /**
     * Recreated whenever initView runs with a positive countdown, and stopped in onDestroy.
     */
    private CountDownTimerSupport mTimer;

    /**
     * Index into the goods list. Zero is the drawable pool; any other value puts the button in its
     * greyed "not started" state.
     */
    private int mainPosition = 0;
    /**
     * Index into the chosen goods' item list; it is also saved to SpRafflePool after a successful
     * draw.
     */
    private int dividePosition = 0;
    private boolean isPost = false;
    //弹幕图片为空时只再取一次
    private boolean marqueeRetried = false;
    public static final String KEY_MAIN_POSITION = "key_main_position";
    public static final String KEY_DIVIDE_POSITION = "key_divide_position";

    /**
     * Both indexes travel as int extras; initLayout reads them back with a default of 0.
     */
    public static void start(Context context, int mainPosition, int dividePosition) {
        Intent intent = new Intent(context, RafflePoolProductActivity.class);
        intent.putExtra(KEY_MAIN_POSITION, mainPosition);
        intent.putExtra(KEY_DIVIDE_POSITION, dividePosition);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_raffle_pool_product;
    }

    @Override
    protected void initLayout() {
        // A launch without extras therefore shows the first goods and its first item, and the draw
        // button is active.
        mainPosition = getIntent().getIntExtra(KEY_MAIN_POSITION, 0);
        dividePosition = getIntent().getIntExtra(KEY_DIVIDE_POSITION, 0);
        toolbar.setNavigationOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        if (Constant.IS_SKIN) {
            tvShowTip.setVisibility(View.GONE);
        }
        // Three independent requests start here, so their callbacks may arrive in any order.
        getData();
        initMarquee();
        initAdShow();
    }

    @OnClick({R.id.ll_gift_confirm})
    public void OnClick(View view) {
        // Repeated taps on the same view id within FastClickUtil's window are dropped, which keeps
        // one tap from sending several draw requests.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ll_gift_confirm) {
            // Other pools never call takeDraw; initView has already changed their button to "not
            // started".
            if (mainPosition == 0) {
                takeDraw();
            }
        }
    }

    private void getData() {
        RafflePoolModel.getInstance().getSnapUpData(RafflePoolProductActivity.this, new CommonCallBack<RafflePoolProductDetailsBean>() {
            @Override
            public void onCallBack(RafflePoolProductDetailsBean bean) {
                try {
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                if (bean.getData().getList().size() != 0) {
                                    // An index past the end of either list throws, and the catch
                                    // below swallows it, so the screen stays unfilled instead of
                                    // crashing.
                                    goods = bean.getData().getList().get(mainPosition);
                                    item = goods.getItem().get(dividePosition);
                                    initView();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initView() {
        if (item != null) {
            ImageUtils.loadImg(ivGiftBg, item.getImg_url());
            tvTakeNum.setText(item.getDrawCount() + "次");
            tvJoinNum.setText(item.getAllDrawCount() + "人");
            // The probability at load time is read from storage; it is recalculated only after a
            // draw.
            getDrawChange(item.getDrawCount());
            tvOldPrice.setText("RMB: " + item.getCost_value());
            // setFlags replaces all paint flags, so anti-aliasing is passed again together with
            // strike-through.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvName.setText(item.getName());

            try {
                if (goods.getCountdown() > 0) {
                    // The old timer is reset before it is replaced, so two timers never write the
                    // same label.
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    // The countdown is in seconds and ticks every second; for example 3725 s
                    // becomes 3,725,000 ms.
                    mTimer = new CountDownTimerSupport(goods.getCountdown() * 1000, 1000);
                    mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 0) {
                                if (tvOpenTime != null)
                                    tvOpenTime.setText(String.format("%02d:%02d:%02d", millisUntilFinished / 1000 / 3600, millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60));
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    if (!mTimer.isStart()) {
                        mTimer.start();
                    }
                }
            } catch (Exception e) {
            }

            // Non-current pools get a grey background and "not started" text, which matches the
            // mainPosition check in OnClick.
            if (mainPosition != 0) {
                llGiftConfirm.setBackgroundResource(R.color.color_raffle_pool_gray);
                tvGiftConfirm.setText("尚未开始");
            }

            //礼品池
            RafflePoolModel.getInstance().getJackpotData(this, new CommonCallBack<RafflePoolRecordGiftPoolBean>() {
                @Override
                public void onCallBack(RafflePoolRecordGiftPoolBean bean) {
                    try {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                if (bean.getData() != null && bean.getData().getJackpot().size() != 0) {
                                    listGift = bean.getData().getJackpot();
                                    // The isProduct flag marks this synthetic entry so the adapter
                                    // can tell it apart from real jackpot prizes.
                                    RafflePoolRecordGiftPoolBean.Jackpot jackpot = new RafflePoolRecordGiftPoolBean.Jackpot();
                                    jackpot.setImg_url(item.getImg_url());
                                    jackpot.setName(item.getName());
                                    jackpot.setIsProduct(true);
                                    listGift.add(jackpot);
                                    initGiftPool();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void initAdShow() {
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(RafflePoolProductActivity.this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    private void initGiftPool() {
        // The layout is horizontal, RecyclerViewTouch is added as an item touch listener, and
        // start() begins the automatic scrolling.
        giftPoolAdapter = new RafflePoolProductGiftAdapter(listGift);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerViewTouch recyclerViewTouch = new RecyclerViewTouch();
        rvGiftPool.addOnItemTouchListener(recyclerViewTouch);
        rvGiftPool.setLayoutManager(manager);
        rvGiftPool.setAdapter(giftPoolAdapter);
        rvGiftPool.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped only if it has started, so a screen whose data never arrived or
        // whose countdown was 0 skips it.
        if (mTimer != null) {
            if (mTimer.isStart()) {
                mTimer.stop();
            }
        }
    }

    private void initMarquee() {
        RankingModel.getInstance().getRandomImg(this, new CommonCallBack<RandomImgBean>() {
            @Override
            public void onCallBack(RandomImgBean bean) {
                if (bean != null) {
                    List<Barrage> barrageList = new ArrayList<>();
                    // There is one barrage line for each returned image, and each line gets a
                    // freshly generated uid masked by DesensitizationUtils.
                    int length = bean.getList().size();
                    Random random = new Random();
                    for (int i = 0; i < length; i++) {
                        String userName = CommonUtil.genUid();
                        // nextInt(20) returns 0 to 19, so the shown join count is 1 to 20.
                        int num = random.nextInt(20) + 1;
                        String content = "用户" + DesensitizationUtils.getShowName(userName) + "参与了" + num + "次";
                        barrageList.add(new Barrage(content, bean.getList().get(i)));
                    }
                    // If the image list is empty the request is made once more. The marqueeRetried
                    // flag stops it there, and a second empty reply leaves the barrage unstarted.
                    if (barrageList.size() > 0) {
                        barrageView.setMoveX(false);
                        barrageView.setStop(true);
                        barrageView.setSentenceList(barrageList);
                        barrageView.startBarrageView();
                    } else if (!marqueeRetried) {
                        marqueeRetried = true;
                        initMarquee();
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void takeDraw() {
        //还没开始
        if (mainPosition > 0) {
            ToastUtil.show("还未开始");
        } else {
            // With ads on, the reward callback alone triggers the draw. With ads off, the stored
            // SpMiaoSha times must be positive.
            if (AdConfig.OPEN_AD) {
                AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // This passes the field, which getData must already have set when the
                        // reward arrives.
                        addDrawTimes(item);
                    }
                });
            } else {
                if (SpMiaoSha.getTimes() <= 0) {
                    ToastUtil.show("抽奖机会用完了，明天再来哦");
                } else {
                    addDrawTimes(item);
                }
            }
        }
    }

    /**
     * The parameter shadows the field; callers pass that same object.
     */
    private void addDrawTimes(RafflePoolProductDetailsBean.Item item) {
        try {
            // The statistics event needs a non-empty name. Its own try/catch makes sure a failure
            // there never blocks the draw request below.
            if (item != null && !TextUtils.isEmpty(item.getName())) {
                StatisticsHelper.onEvent(this, "luck_draw", item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RafflePoolModel.getInstance().addDrawTimes(RafflePoolProductActivity.this, item, new CommonCallBack<TakeDrawBean>() {
            @Override
            public void onCallBack(TakeDrawBean bean) {
                try {
                    // A draw changes nothing unless code is 1 and data is present; onError does
                    // nothing either.
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null) {
                        item.setDrawCount(bean.getData().getDrawCount());
                        item.setAllDrawCount(bean.getData().getAllDrawCount());
                        // The new personal count is passed to SpRafflePool, which returns the
                        // updated probability.
                        setDrawChange(item.getDrawCount());
                        tvTakeNum.setText(item.getDrawCount() + "次");
                        tvJoinNum.setText(item.getAllDrawCount() + "人");
                        KLog.d("mmm+dividePosition"+dividePosition);
                        // The values are saved before DrawChangeEvent is posted, so a subscriber
                        // that reads SpRafflePool when the event arrives sees the new values.
                        SpRafflePool.putPosition(dividePosition);
                        SpRafflePool.putCount(item.getDrawCount());
                        SpRafflePool.putAllCount(item.getAllDrawCount());
                        EventBusHelper.post(new DrawChangeEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * addDrawChane stores a new chance keyed by item name and returns it. The label is capped at
     * 99%: 42.5 shows "42.50%" and 120 shows "99%".
     */
    private void setDrawChange(int param) {
        double draw = SpRafflePool.addDrawChane(item.getName(), param);
        if (draw >= 99) {
            tvDrawProbability.setText(Html.fromHtml("预计抽中" + Constant.PRODUCT_NAME + "概率:" + "<font color=\"#FFFF00\">" + String.valueOf(99) + "%</font>"));
        } else {
            tvDrawProbability.setText(Html.fromHtml("预计抽中" + Constant.PRODUCT_NAME + "概率:" + "<font color=\"#FFFF00\">" + String.format("%.2f", draw) + "%</font>"));
        }
    }

    /**
     * The param is not read; the shown value comes only from the chance already stored under
     * item's name, with the same 99% cap as setDrawChange.
     */
    private void getDrawChange(int param) {
        double draw = SpRafflePool.getDrawChane(item.getName());
        if (draw >= 99) {
            tvDrawProbability.setText(Html.fromHtml("预计抽中" + Constant.PRODUCT_NAME + "概率:" + "<font color=\"#FFFF00\">" + String.valueOf(99) + "%</font>"));
        } else {
            tvDrawProbability.setText(Html.fromHtml("预计抽中" + Constant.PRODUCT_NAME + "概率:" + "<font color=\"#FFFF00\">" + String.format("%.2f", draw) + "%</font>"));
        }
    }
}
