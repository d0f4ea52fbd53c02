/*
 * Builds the home tab screen: a tab bar and pager of welfare categories fetched through
 * IndexViewModel, a scrolling marquee, a coin counter, and floating countdown widgets. initLayout
 * shows skeleton placeholders, wires the observer and then requests the categories; the observer
 * hides the placeholders and either fills the tabs or shows the error panel. Each onResume
 * refetches the puzzle-draw float, the last-draw info and the critical-hit float, and EventBus
 * events trigger the same refetches. The two countdown timers and the countDown field are shared
 * between callbacks, and onDestroy stops both timers and unregisters from the bus.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.SearchActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.adapter.WelfareTypePagerAdapter;
import com.pritania.common.ScoreManager;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.event.GuideCardComposeEvent;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.index.IndexTabHelper;
import com.pritania.core.index.IndexViewModel;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.LastExchangeFragmentBean;
import com.pritania.entity.Type;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.FragmentModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.ArithHelper;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.fl_search1)
    FrameLayout mFlSearch1;
    @BindView(R.id.iv_index_top)
    ImageView mIvIndexTop;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vpPic)
    ViewPager2 vpPic;
    @BindView(R.id.tv_marquee)
    TextView mTvMarquee;
    @BindView(R.id.fl_marquee)
    FrameLayout mFlMarquee;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    @BindView(R.id.tv_draw_fragment)
    TextView tvDrawFragment;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_index_coin)
    TextView tvIndexCoin;
    @BindView(R.id.v_skeleton2)
    View mViewSkeleton2;
    @BindView(R.id.tv_draw_card)
    TextView mTvDrawCard;

    /**
     * Drives the critical-hit float (tvPrizeCountDown); getHitRecord replaces it on every fetch.
     */
    private CountDownTimerSupport timer;
    /**
     * Drives the puzzle-draw float (tvDrawFragment); while it is non-null, later fetches do not
     * start another countdown.
     */
    private CountDownTimerSupport timerFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.svga_go_draw)
    SVGAImageView svgaGoDraw;
    @BindView(R.id.svga_puzzle_piece)
    SVGAImageView svgaPuzzlePiece;
    @BindView(R.id.tv_prize_count_down)
    TextView tvPrizeCountDown;


    /**
     * Last category list shown in the tabs; the error panel appears on a failed load only while
     * this list is still empty.
     */
    private List<Type> mTypeList = new ArrayList<>();
    private List<WelfareFragment> mProductList = new ArrayList<>();
    LoadingDialog mLoadingDialog;
    private SkeletonScreen mSkeleton;
    private SkeletonScreen mSkeleton2;
    private WelfareTypePagerAdapter typePagerAdapter;
    /**
     * Milliseconds left on the critical-hit countdown, seeded from the fetched record and lowered
     * 1000 per tick so the prize dialog gets the current remainder.
     */
    private int countDown = 0;//倒计时
    /**
     * 是否上报过 显示首页悬浮窗抽奖 消耗
     */
    private boolean isReportIndexFloatShowGoDraw;
    /**
     * 是否上报过 显示首页悬浮窗拼图抽大奖 消耗
     */
    private boolean isReportIndexFloatShowDrawFragment;
    private IndexViewModel mIndexViewModel;

    @Override
    protected int getLayout() {
        return R.layout.fragment_index;
    }


    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        // The ViewModel is scoped to this fragment, so the observer set up in initResponseListener
        // sees results from this fragment's queryType calls.
        mIndexViewModel = new ViewModelProvider(this).get(IndexViewModel.class);
        mLoadingDialog = new LoadingDialog(getActivity());
        // Placeholders are shown before the request starts; the observer or
        // HideFirstWelfareSkeletonEvent hides them.
        showSkeletonScreen();
        // Hands the coin TextView to MyApplication so that updateScore and later score changes can
        // write into it.
        MyApplication.setIndexScoreTv(tvIndexCoin);
        MyApplication.updateScore();
        if (AdConfig.OPEN_AD) {
            mFlSearch1.setVisibility(View.VISIBLE);
        } else {
            mFlSearch1.setVisibility(View.GONE);
            tvIndexCoin.setVisibility(View.GONE);
        }
        initMarquee();

        // The offset i is 0 when the app bar is fully expanded and reaches minus the total scroll
        // range when it is fully collapsed.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            int total = appBar.getTotalScrollRange();
            // Alpha is 1 minus the value ArithHelper.div gives for the absolute offset and the
            // scroll range, so the header fades as the bar collapses.
            float f = 1.0f - ArithHelper.div(Math.abs(i), total);
            //让布局跟着变化
            constraintLayout.setAlpha(f);
            // The marquee strip is shown only once the bar is fully collapsed and hidden at every
            // other offset; the visibility checks avoid redundant setVisibility calls on each
            // scroll step.
            if (Math.abs(i) >= appBar.getTotalScrollRange()) {
                if (mFlMarquee.getVisibility() != View.VISIBLE) {
                    mFlMarquee.setVisibility(View.VISIBLE);
                }

            } else {
                if (mFlMarquee.getVisibility() != View.GONE) {
                    mFlMarquee.setVisibility(View.GONE);
                }
            }
        });
        initResponseListener();
        queryType();
    }

    private void initResponseListener() {
        // Observing with the fragment as lifecycle owner means results arriving while the fragment
        // is stopped are delivered when it starts again.
        mIndexViewModel.getWelfareTypeResult().observe(this, new Observer<List<Type>>() {
            @Override
            public void onChanged(List<Type> typeList) {
                // The loading dialog is cancelled here whether the load succeeded or not, since
                // tv_reload is what shows it.
                hideSkeletonScreen();
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                // A null list is treated as a failed load; a non-null one, even if empty, hides
                // the error panel and rebuilds the tabs.
                if (typeList != null) {
                    try {
                        if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                            if (mLl404.getVisibility() == View.VISIBLE) {
                                mLl404.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A new IndexTabHelper is created on each result, so a reload rebinds the tab
                    // layout and pager from scratch.
                    mTypeList = typeList;
                    // 填充数据
                    new IndexTabHelper(requireActivity(), typeList, false)
                            .init(mTabLayout, vpPic);
                } else {
                    try {
                        if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                            // The error panel is shown only when nothing has loaded before, so a
                            // failed reload keeps the previously shown tabs.
                            if (mTypeList == null || mTypeList.size() == 0) {
                                hideSkeletonScreen2();
                                mLl404.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_reload, R.id.fl_search1, R.id.tv_marquee, R.id.tv_index_coin, R.id.constraint_layout, R.id.tv_prize_count_down
                    , R.id.tv_draw_card
    })
    public void onclick(View view) {
        // Taps that FastClickUtil reports as too quick, judged per view id, are dropped before any
        // branch runs.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Retries the category request; the observer cancels the dialog when the result
            // arrives.
            case R.id.tv_reload:
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                queryType();
                break;
            case R.id.fl_search1:
                toLinkPageNormal(SearchActivity.class);
                break;
            case R.id.tv_marquee:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;
            case R.id.tv_index_coin:
                // With ads off the coin view is hidden in initLayout and this branch does nothing.
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showGetScoreDialog((BaseActivity) getActivity(), "观看广告获取金币兑换福利");
                    } else {
                        showLoginDialog();
                    }
                }

                break;
            case R.id.constraint_layout:
                // Constant.IS_SKIN chooses which activity the header area opens.
                if (Constant.IS_SKIN) {
                    toLinkPageNormal(ZeroBiddingActivity.class);
                } else {
                    toLinkPageNormal(RafflePoolActivity.class);
                }
                break;
            case R.id.tv_prize_count_down:
                StatisticsHelper.onEvent(getContext(), "ten_critical_hit_float_click");
                // Fetches the record fresh on each tap and opens the prize dialog in the success
                // callback; a failed fetch does nothing.
                ScoreModel.getInstance().getHitRecord(getContext(), new CommonCallBack<GetHitBean>() {
                    @Override
                    public void onCallBack(GetHitBean getHitBean) {
                        // Overwrites the fetched countdown with the locally ticked value so the
                        // dialog starts from the same remainder as the float.
                        getHitBean.setCountDown(countDown);
                        DialogUtil.showCriticalPrizeDialog(getActivity(), getHitBean, i -> {
                            // The dialog reports a value: below 3 goes to ShareActivity, 3 or
                            // above opens the receive page with the record's id, name, image, type
                            // id and the "critical" tag.
                            if (i < 3) {
                                //前往签到
                                toLinkPageNormal(ShareActivity.class);
                            } else {
                                //领取奖品
                                ZeroBiddingReceiveActivity.start(getContext(), getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId()
                                        , "critical");
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_draw_card:
                toLinkPageNormal(CardComposeActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Sends the app id as the only request parameter.
     */
    private void queryType() {
        HashMap<String, Object> map = new HashMap<>();
        // For the HeHeBoxHuaWei app with ads off, a fixed id "25" is sent instead of the
        // configured platform id.
        if (ConfigManager.app == APP.HeHeBoxHuaWei && !AdConfig.OPEN_AD) {
            map.put("appId", "25");
        } else {
            map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        }
        mIndexViewModel.getWelfareType(map);
    }


    /**
     * Builds one long line of fake redemption notices and makes the TextView scroll it.
     */
    private void initMarquee() {
        StringBuilder builder = new StringBuilder();
        String[] ss = {"iPhone13 Pro", "SK-II 臻致铂金套装", "iPad Pro", "iPad Pro", "Phone13", "米家空气净化器", "京东购物卡 ¥2000", "Apple Watch Series 7", "HUAWEI 50 Pro", "小米笔记本 Pro X14", "MacBook Pro 新款", "米家扫地机器人2", "戴森吹风机Supersonic HD08紫红色护发", "戴森套装hs01自动美发造型器", "飞天茅台 53度 500ml", "HUAWEI 50 Pro", "iPhone12 Pro Max"};
        // IS_SKIN swaps in a different prize list; the first array is discarded.
        if (Constant.IS_SKIN) {
            ss = new String[]{"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};
        }
        for (int i = 0; i < ss.length; i++) {
            // Each entry gets its own generated uid, passed through DesensitizationUtils before it
            // is shown, so every notice names a different masked user.
            builder.append(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName((CommonUtil.genUid())), ss[i]));
        }
        //自定义TextView的滚动轴滚动效果实现
        mTvMarquee.setVisibility(View.VISIBLE);
        mTvMarquee.setText(builder.toString());
        mTvMarquee.setFocusable(true);
        mTvMarquee.setFocusableInTouchMode(true);
        // A TextView marquee only scrolls while the view is selected or focused, so selection and
        // both focus requests are set together.
        mTvMarquee.setSelected(true);//设置跑马灯效果

        mTvMarquee.requestFocus();
        mTvMarquee.requestFocusFromTouch();
    }

    private void showLoginDialog() {
        if (getActivity() == null) {
            return;
        }
        // A successful login is broadcast as a LoginStatusEvent for other subscribers.
        LoginActivity.start(getActivity(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }


    /**
     * Refreshes both floating widgets when another screen asks for it, the same two fetches as
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFloatEvent event) {
        getLastDrawInfo();
        getLastExchangeFragment();
    }

    /**
     * Hides only the second placeholder; the first one is cleared by the category observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(HideFirstWelfareSkeletonEvent event) {
        hideSkeletonScreen2();
    }

    /**
     * Refetches the critical-hit record, which replaces the running timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFlowEvent(RefreshFlowEvent event) {
        getHitRecord();
    }

    //最后一次参与福利推车信息
    private void getLastDrawInfo() {
        FragmentModel.getInstance().getLastDrawInfo(new LastDrawInfoCallBack(this));
    }

    //获取拼图抽大奖参与信息
    private void getLastExchangeFragment() {
        FragmentModel.getInstance().getLastExchangeFragment(getActivity(), new CommonCallBack<LastExchangeFragmentBean>() {
            @Override
            public void onCallBack(LastExchangeFragmentBean bean) {
                // A null bean leaves the puzzle float unchanged.
                if (bean != null) {
                    // While a countdown is already running, the visibility logic is skipped and
                    // only the click listener is rebound to the newer bean.
                    if (timerFragment == null) {
                        // Over 24 hours shows whole days left without a timer, e.g. 200,000,000 ms
                        // becomes 2 days.
                        if (bean.getCountDown() > 24 * 60 * 60 * 1000) {
                            int day = (int) Math.floor(bean.getCountDown() / 1000 / 60 / 60 / 24);
                            tvDrawFragment.setText("剩余天数:" + day + "天");
                            tvDrawFragment.setVisibility(View.VISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                            reportIndexFloatShowDrawFragment();
                        } else if (bean.getCountDown() < 24 * 60 * 60 * 1000 && bean.getCountDown() > 0) {
                            tvDrawFragment.setVisibility(View.VISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                            reportIndexFloatShowDrawFragment();
                            // Ticks once a second for the bean's remaining milliseconds.
                            timerFragment = new CountDownTimerSupport(bean.getCountDown(), 1000);
                            timerFragment.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Converts to hours, minutes and seconds, e.g. 3,725,000 ms is
                                    // 3725 s and shows 01:02:05.
                                    tvDrawFragment.setText(
                                            String.format("%02d:%02d:%02d",millisUntilFinished/1000/3600,
                                                    (millisUntilFinished/1000%3600)/60,(millisUntilFinished/1000%3600)%60)

                                    );
                                }

                                @Override
                                public void onFinish() {
                                    // Clearing the field lets the next fetch start a fresh
                                    // countdown or pick another branch.
                                    timerFragment.stop();
                                    timerFragment = null;
                                    tvDrawFragment.setVisibility(View.GONE);
                                    svgaPuzzlePiece.setVisibility(View.GONE);
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                }
                            });
                            timerFragment.start();
                        } else {
                            // The text is INVISIBLE, not GONE, so it keeps its space while the
                            // puzzle animation stays visible.
                            tvDrawFragment.setVisibility(View.INVISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rebound on every successful fetch so a tap always uses the latest bean's pid
                    // and type.
                    svgaPuzzlePiece.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            if (getActivity() == null) {
                                return;
                            }

                            FragmentCompoundActivity.start(getActivity(), bean.getPid(), bean.getType(), "");

                            StatisticsHelper.onEvent(getActivity(), "click_index_float_draw_fragment");
                        }
                    });
                }
            }

            @Override
            public void onError() {
                // The null check guards against the callback arriving when the bound views are not
                // available.
                if (tvDrawFragment != null) {
                    tvDrawFragment.setVisibility(View.GONE);
                    svgaPuzzlePiece.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 上报 显示首页悬浮窗抽奖 消耗
     */
    final void reportIndexFloatShowGoDraw() {
        if (getContext() == null) {
            return;
        }
        // The flag limits the event to once per fragment instance; it is not reset.
        if (isReportIndexFloatShowGoDraw) {
            return;
        }
        isReportIndexFloatShowGoDraw = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_go_draw");
    }

    /**
     * 上报 显示首页悬浮窗拼图抽大奖 消耗
     */
    private void reportIndexFloatShowDrawFragment() {
        if (getContext() == null) {
            return;
        }
        // Same once-per-instance rule as the go-draw report, with its own flag.
        if (isReportIndexFloatShowDrawFragment) {
            return;
        }
        isReportIndexFloatShowDrawFragment = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_draw_fragment");
    }

    /**
     * On success the record is cached in ScoreManager, the float is shown and a new countdown
     * replaces any previous one.
     */
    private void getHitRecord() {
        ScoreModel.getInstance().getHitRecord(getActivity(), new CommonCallBack<GetHitBean>() {
            @Override
            public void onCallBack(GetHitBean getHitBean) {
                if (getHitBean != null) {
                    ScoreManager.getInstance().saveHitRecordBean(getActivity(), getHitBean);
                    tvPrizeCountDown.setVisibility(View.VISIBLE);
                    countDown = getHitBean.getCountDown();
                    // A running timer is paused before the field is reassigned, so the old
                    // instance stops updating the float.
                    if (timer != null && timer.isStart()) {
                        timer.pause();
                    }
                    timer = new CountDownTimerSupport(getHitBean.getCountDown(), 1000);
                    timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Keeps countDown in step with the timer, 1000 ms per tick, for use by
                            // the prize dialog.
                            countDown = countDown - 1000;
                            tvPrizeCountDown.setText(
                                    String.format("%02d:%02d:%02d",millisUntilFinished/1000/3600,
                                            (millisUntilFinished/1000%3600)/60,(millisUntilFinished/1000%3600)%60)
                            );
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends the float hides, a new record is fetched at
                            // once, and the cached record is cleared.
                            tvPrizeCountDown.setVisibility(View.GONE);
                            timer.stop();
                            getHitRecord();
                            ScoreManager.getInstance().saveHitRecordBean(getActivity(), null);
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }
                    });
                    timer.start();

                    // Status 1 and 2 choose the float's background; any other status hides the
                    // float and stops the timer just started.
                    if (getHitBean.getStatus() == 1) {
                        tvPrizeCountDown.setBackgroundResource(R.mipmap.ic_prize_flow);
                    } else if (getHitBean.getStatus() == 2) {
                        tvPrizeCountDown.setBackgroundResource(R.mipmap.ic_flow_get);
                    } else {
                        tvPrizeCountDown.setVisibility(View.GONE);
                        timer.stop();
                    }
                } else {
                    // A null record clears the cached one so other readers of ScoreManager see no
                    // active record.
                    tvPrizeCountDown.setVisibility(View.GONE);
                    ScoreManager.getInstance().saveHitRecordBean(getActivity(), null);
                }
            }

            @Override
            public void onError() {
                // Errors only hide the float; the timer and cached record are left as they are.
                tvPrizeCountDown.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        // These refetches run on every resume, so returning from another screen shows current
        // float data.
        getLastExchangeFragment();
        getLastDrawInfo();
        getHitRecord();
        showCardCompose();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Timers are stopped here because their callbacks write to this fragment's views.
        EventBusHelper.unregister(this);
        if (timer != null) {
            timer.stop();
        }
        if (timerFragment != null) {
            timerFragment.stop();
        }
        super.onDestroy();
    }


    /**
     * Safe to call before showSkeletonScreen has run; a null skeleton is skipped.
     */
    public void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    public void hideSkeletonScreen2() {
        if (mSkeleton2 != null) {
            mSkeleton2.hide();
        }
    }

    private void showSkeletonScreen() {
        // Hides any earlier placeholders before binding new ones, so repeated calls do not stack
        // them.
        hideSkeletonScreen();
        hideSkeletonScreen2();
        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_index)
                .shimmer(false)
                .show();
        mSkeleton2 = Skeleton.bind(mViewSkeleton2)
                .load(R.layout.skeleton_welfare)
                .shimmer(false)
                .show();
    }

    private void showCardCompose() {
        // In skin mode the card entry appears once SpCardCompose reports more than 2 shows; it is
        // never hidden here.
        if (Constant.IS_SKIN && mTvDrawCard.getVisibility() != View.VISIBLE && SpCardCompose.getDrawCardShowTimes() > 2) {
            mTvDrawCard.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideComposeCard(GuideCardComposeEvent event) {
        // Records that the compose dialog was opened, reveals the entry and then shows the guide
        // dialog.
        SpCardCompose.setOpenCardComposeDialog(true);
        mTvDrawCard.setVisibility(View.VISIBLE);
        CardComposeDialogUtil.showEntranceDialog(getContext());
    }
}
