/*
 * Runs a puzzle-fragment lottery screen for one product, identified by pid, id and type from the
 * launching Intent. initLayout chooses which buttons to show, then fires several model requests
 * whose callbacks fill in draw chances, owned fragments, any running queue and the order data
 * needed to start a new round. A draw plays two SVGA animations in sequence: the go-draw view's
 * finish triggers the server draw, and the result animation's finish refreshes the counters and
 * shows a result dialog. Exchange paths (coin or ten rewarded videos) read the stored order bean,
 * and on success open the ranking screen and post an ExchangeEvent. Several callbacks change the
 * same button visibilities, so whichever response arrives last decides what the user sees.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpRanking;
import com.pritania.cache.score.SpScore;
import com.pritania.config.Constant;
import com.pritania.dialog.CompoundFailDialog;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.DrawRecordBean;
import com.pritania.entity.DrawResultBean;
import com.pritania.entity.DrawResultItemBean;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.entity.RealOrderBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.FragmentOutTimeEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.model.FragmentModel;
import com.pritania.model.RankingModel;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in view fields bound by ButterKnife and in order beans that async callbacks
 * fill in later, so any click handler may run before that data exists.
 */
public class FragmentDrawActivity extends BaseActivity {

    /**
     * Container that AdManage fills with a small banner at the end of initLayout.
     */
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Intent extra keys shared by start and initLayout; a missing extra is read back as -1.
     */
    public static final String KEY_PID = "key_pid";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TYPE = "key_type";     //商品类型 根据类型判断显示哪些按钮

    @BindView(R.id.svga_view_go_draw)
    SVGAImageView svgaGoDraw;
    @BindView(R.id.svga_draw_action)
    SVGAImageView svgaDrawAction;
    @BindView(R.id.tv_fragment_draw_count)
    TextView tvFragmentDrawCount;
    @BindView(R.id.siv_puzzle_entrance)
    View puzzleEntrance;
    @BindView(R.id.tv_fragment_count)
    TextView tvFragmentCount;
    @BindView(R.id.tv_fragment_entrance_time)
    TextView fragmentEntranceTimeTv;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.rl_pay_coin)
    RelativeLayout rlPayCoin;
    @BindView(R.id.rl_watch_video)
    RelativeLayout rlWatchVideo;
    @BindView(R.id.tv_watch_time)
    TextView tvWatchTime;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.tv_last_queue_info)
    TextView tvLastQueueInfo;

    @BindView(R.id.tv_marquee)
    TextView mTvMarquee;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Only one of these three order beans is filled for a given screen: fragmentOrderBean when
     * type is 2, skinOrderBean when Constant.IS_SKIN, otherwise mRealOrderBean. Each exchange path
     * returns early while its bean is still null.
     */
    private SkinOrderBean skinOrderBean;
    private FragmentOrderBean fragmentOrderBean;
    private RealOrderBean mRealOrderBean;

    /**
     * id starts as the Intent value but initSession overwrites it with the running queue's id, so
     * later readers (queue-info click, OrderInfoActivity launch) use whichever value is current.
     */
    private int pid = 0, id = 0, type = 0;
    private boolean isReportDrawFragmentOnce; // 本界面 抽奖是否已开始过
    private String productName;
    /**
     * Category code derived from type by initProductType and passed to every FragmentModel request
     * and to FragmentCompoundActivity.
     */
    private String cType;

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_draw;
    }

    @Override
    protected void initLayout() {
        // Paired with the unregister in onDestroy; needed so onExchangeEvent can close this
        // screen.
        EventBusHelper.register(this);

        pid = getIntent().getIntExtra(KEY_PID, -1);
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        id = getIntent().getIntExtra(KEY_ID, -1);

        // Must run before the early returns and before any request below, because every fragment
        // request sends cType.
        initProductType();

        // An invalid pid stops setup here: no data is loaded and no banner is shown, though the
        // EventBus registration above stays in place.
        if (pid <= 0){
            ToastUtil.show("商品信息有误");
            return;
        }

        if (type == -1){
            ToastUtil.show("商品类型有误");
            return;
        }else {
            // Types 1 and 3 offer both coin payment and video; every other valid type hides the
            // coin button. initDrawCount and initSession may later override these visibilities.
            if (type == 1 || type == 3){
                tvNext.setVisibility(View.VISIBLE);
                rlPayCoin.setVisibility(View.VISIBLE);
                rlWatchVideo.setVisibility(View.VISIBLE);
            }else if (type == 2){
                tvNext.setVisibility(View.VISIBLE);
                rlPayCoin.setVisibility(View.GONE);
                rlWatchVideo.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
                rlPayCoin.setVisibility(View.GONE);
                rlWatchVideo.setVisibility(View.VISIBLE);
            }
        }

        // SpRanking keeps a per-pid count of rewarded videos watched; at 10 or more the button
        // switches from the progress label to the exchange-now label. Example: a stored count of 4
        // shows the 4/10 label.
        if (SpRanking.getTime(pid) >= 10) {
            tvWatchTime.setText("立即兑换");
        } else {
            tvWatchTime.setText("看视频（" + SpRanking.getTime(pid) + "/10）");
        }


        // All four calls are asynchronous; their callbacks land in any order and update
        // overlapping views.
        initDrawCount();
        initFragmentCount();
        initSession();

        getRankingInfo();
        initMarquee();

        AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
    }

    /**
     * Builds one long marquee line from seven fixed prize names, each paired with a name from
     * CommonUtil.genUid passed through DesensitizationUtils.getShowName.
     */
    private void initMarquee() {
        StringBuilder stringBuilder = new StringBuilder();

        String[] names = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶",
                "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};

        // Index 0 through 6 covers exactly the seven entries of names.
        for (int i = 0; i <= 6; i++) {
            stringBuilder.append(String.format("恭喜用户%s成功兑换 %s    ",
                    DesensitizationUtils.getShowName(CommonUtil.genUid()), names[i]));
        }

        mTvMarquee.setVisibility(View.VISIBLE);
        mTvMarquee.setText(stringBuilder.toString());
    }


    @OnClick({R.id.iv_back, R.id.tv_draw_record, R.id.siv_puzzle_entrance,
            R.id.rl_pay_coin, R.id.rl_watch_video, R.id.tv_last_queue_info, R.id.tv_marquee, R.id.tv_rule})
    public void onViewClicked(View view) {
        // Rejects a click that FastClickUtil flags for this view id, so repeated taps do not send
        // duplicate requests.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving is refused while either SVGA animation is running, matching the back-key
                // rule in onKeyDown.
                if (!svgaDrawAction.isAnimating() && !svgaGoDraw.isAnimating()) {
                    finish();
                }
                break;

            case R.id.rl_pay_coin:
                // Type 2 hides the coin button in initLayout, and this check also ignores it in
                // code.
                if (type != 2){
                    startOtherSkinRanking(true);
                }
                break;

            case R.id.rl_watch_video:
                // At 10 or more watched videos the click starts an exchange; below that it plays a
                // rewarded video instead.
                if (SpRanking.getTime(pid) >= 10) {
                    if (type == 2){
                        startOtherMoneyRanking();
                    }else {
                        startOtherSkinRanking(false);
                    }
                } else {
                    // The count only grows in onReward. Example: at 9, one reward makes it 10 and
                    // the label switches, and the next click starts the exchange. Each successful
                    // exchange calls SpRanking.resetTime(pid), which sends the user back through
                    // the video loop.
                    AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            SpRanking.addTime(pid);
                            if (SpRanking.getTime(pid) < 10) {
                                tvWatchTime.setText("看视频（" + SpRanking.getTime(pid) + "/10）");
                            } else {
                                tvWatchTime.setText("立即兑换");
                            }
                        }
                    });
                }
                break;

            case R.id.siv_puzzle_entrance:
                FragmentCompoundActivity.start(this, pid, cType, "");
                break;

            case R.id.tv_last_queue_info:
                // Uses the current id, which initSession may have replaced with the running
                // queue's id, then closes this screen.
                RankingActivity.start(this, id, pid);
                finish();
                break;

            case R.id.tv_draw_record:
                // Errors are ignored and a null record shows nothing.
                FragmentModel.getInstance().getFragmentRecord(this, String.valueOf(pid), new CommonCallBack<DrawRecordBean>() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCallBack(DrawRecordBean data) {
                        if (data != null) {
                            DialogUtil.showDrawRecordDialog(FragmentDrawActivity.this, data);
                        }
                    }
                });
                break;

            case R.id.tv_marquee:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;

            case R.id.tv_rule:
                // Chooses one of two rule pages by the Constant.IS_SKIN build flag and opens it in
                // H5Activity.
                String H5Url = Constant.IS_SKIN ? "http://www.prize-hub.example/static/html/session_reward_rule_jb_game.html" :
                        "http://www.prize-hub.example/static/html/session_reward_rule_jb_phone.html";

                startActivity(new Intent(this, H5Activity.class).putExtra(H5Activity.KEY_URL, H5Url));
                break;

            default:
                break;

        }
    }

    /**
     * Loads the order data that a later exchange will resend, using the id read when this method
     * runs. The source depends on type and on Constant.IS_SKIN, and only the matching bean field
     * is set.
     */
    private void getRankingInfo() {
        if (type == 2) {
            ExchangeModel.getInstance().getFragmentOrderData(this, id, new CommonCallBack<FragmentOrderBean>() {
                @Override
                public void onError() {

                }

                @Override
                public void onCallBack(FragmentOrderBean data) {
                    if (data != null) {
                        fragmentOrderBean = data;
                    }
                }
            });
        } else {
            // In skin mode a failed request closes the screen, because no skin exchange could
            // proceed without skinOrderBean.
            if (Constant.IS_SKIN) {
                ExchangeModel.getInstance().getSkinOrderData(this, id, new CommonCallBack<SkinOrderBean>() {
                    @Override
                    public void onError() {
                        ToastUtil.show("发送未知异常，请重新尝试哦~");
                        finish();
                    }

                    @Override
                    public void onCallBack(SkinOrderBean data) {
                        if (data != null) {
                            skinOrderBean = data;
                            tvCoinCount.setText(data.getAmount() + "金币");
                        } else {
                            ToastUtil.show("发送未知异常，请重新尝试哦~");
                        }
                    }
                });
            } else {
                // The real-goods path uses RankingModel with a Callable, so a null result shows 0
                // coins rather than an error.
                RankingModel.getInstance().getRealOrderDetail(id, new Callable<RealOrderBean>() {
                    @Override
                    public void call(RealOrderBean realOrderBean) {
                        mRealOrderBean = realOrderBean;

                        if (realOrderBean != null) {
                            tvCoinCount.setText(realOrderBean.getAmount() + "金币");
                        } else {
                            tvCoinCount.setText("0金币");
                        }
                    }
                });
            }
        }
    }

    /**
     * 开始下一个排行榜
     */
    private void startOtherSkinRanking(boolean payCoin) {
        if (Constant.IS_SKIN) {
            // Returns silently if getRankingInfo has not delivered the skin order yet.
            if (skinOrderBean == null) {
                return;
            }

            if (payCoin) {
                // The coin path passes 4 to exchangeSkin when typeId is 0 and 1 otherwise; the
                // rest of the arguments are copied from the stored order.
                if (skinOrderBean.getTypeId() == 0) {
                    ExchangeModel.getInstance().exchangeSkin(this, skinOrderBean.getPid(), skinOrderBean.getGameType(), skinOrderBean.getLoginType(),
                            skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(), skinOrderBean.getGameId(),
                            skinOrderBean.getContact(), skinOrderBean.getRemark(), skinOrderBean.getNum(), 4, new CommonCallBackErrorMsg<ExchangeBean>() {
                                @Override
                                public void onError(String message) {
                                    ToastUtil.show(message);
                                }

                                @Override
                                public void onCallBack(ExchangeBean data) {
                                    if (data != null) {
                                        SpScore.saveScore(data.getIntegral());
                                        MyApplication.updateScore();
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(data);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                            });

                } else {
                    ExchangeModel.getInstance().exchangeSkin(this, skinOrderBean.getPid(), skinOrderBean.getGameType(), skinOrderBean.getLoginType(),
                            skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(), skinOrderBean.getGameId(),
                            skinOrderBean.getContact(), skinOrderBean.getRemark(), skinOrderBean.getNum(), 1, new CommonCallBackErrorMsg<ExchangeBean>() {
                                @Override
                                public void onError(String message) {
                                    ToastUtil.show(message);
                                }

                                @Override
                                public void onCallBack(ExchangeBean data) {
                                    if (data != null) {
                                        SpScore.saveScore(data.getIntegral());
                                        MyApplication.updateScore();
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(data);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                            });
                }
            } else {
                // The video path uses exchangeNewUserWelfare. It passes 4 only when typeId is 0
                // and the order type is neither 8 nor 9.
                if (skinOrderBean.getTypeId() == 0 && (skinOrderBean.getType() != 8 && skinOrderBean.getType() != 9)) {
                    ExchangeModel.getInstance().exchangeNewUserWelfare(this, skinOrderBean.getPid(), 2, skinOrderBean.getGameType(),
                            skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(), skinOrderBean.getGameId(),
                            skinOrderBean.getNum(), 4, new CommonCallBack<ExchangeBean>() {
                                @Override
                                public void onError() {

                                }

                                @Override
                                public void onCallBack(ExchangeBean data) {
                                    if (data != null) {
                                        SpScore.saveScore(data.getIntegral());
                                        MyApplication.updateScore();
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(data);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                            });
                } else {
                    // In the other cases the order type itself is passed when it is 8 or 9, and 1
                    // for anything else. Example: typeId 0 and type 8 sends 8; typeId 2 and type 5
                    // sends 1.
                    int tempType = 1;
                    if (skinOrderBean.getType() == 8) {
                        tempType = 8;
                    } else if (skinOrderBean.getType() == 9) {
                        tempType = 9;
                    }

                    ExchangeModel.getInstance().exchangeNewUserWelfare(this, skinOrderBean.getPid(), 2, skinOrderBean.getGameType(),
                            skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(), skinOrderBean.getGameId(),
                            skinOrderBean.getNum(), tempType, new CommonCallBack<ExchangeBean>() {
                                @Override
                                public void onError() {

                                }

                                @Override
                                public void onCallBack(ExchangeBean data) {
                                    if (data != null) {
                                        SpScore.saveScore(data.getIntegral());
                                        MyApplication.updateScore();
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(data);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                            });
                }
            }
        } else {

            // The real-goods path also returns silently until its order bean has loaded.
            if (mRealOrderBean == null) {
                return;
            }

            // The coin variant sends a fixed 1 where the video variant sends the order's own type
            // plus an extra trailing 2; addressId is turned into a String by concatenating it with
            // an empty string.
            if (payCoin) {
                // 兑换实物
                ExchangeModel.getInstance().exchangeEntity(this, pid, mRealOrderBean.getNum(), 1,
                        mRealOrderBean.getRemarks(), mRealOrderBean.getAddressId() + "", new CommonCallBack<ExchangeBean>() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCallBack(ExchangeBean data) {
                                if (data != null) {
                                    SpScore.saveScore(data.getIntegral());
                                    MyApplication.updateScore();
                                    SpRanking.resetTime(pid);
                                    showRankingDialog(data);
                                } else {
                                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                }
                            }
                        });
            } else {
                ExchangeModel.getInstance().exchangeEntity(this, pid, mRealOrderBean.getNum(),
                        mRealOrderBean.getType(), mRealOrderBean.getRemarks(), mRealOrderBean.getAddressId() + "", 2, new CommonCallBack<ExchangeBean>() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCallBack(ExchangeBean data) {
                                if (data != null) {
                                    SpScore.saveScore(data.getIntegral());
                                    MyApplication.updateScore();
                                    SpRanking.resetTime(pid);
                                    showRankingDialog(data);
                                } else {
                                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Starts a new money round for type 2 products from fragmentOrderBean, reusing its account and
     * num. Unlike the other exchange paths it does not store a new score.
     */
    private void startOtherMoneyRanking() {
        if (fragmentOrderBean == null) {
            return;
        }
        ExchangeModel.getInstance().exchangeOtherSixtyMoney(this, 2, String.valueOf(2), fragmentOrderBean.getAccount(),
                fragmentOrderBean.getNum(), new CommonCallBack<ExchangeBean>() {

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCallBack(ExchangeBean data) {
                        if (data != null) {
                            // showRankingDialog calls finish, but that only schedules the close,
                            // so resetTime below still runs.
                            showRankingDialog(data);
                            SpRanking.resetTime(pid);
                        } else {
                            ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                        }
                    }
                });
    }

    /**
     * Counts how many of the product's fragment slots the user owns and shows the result against a
     * fixed total of 9. It also shows or hides the compound entrance and its countdown, and stores
     * the product name.
     */
    private void initFragmentCount() {
        FragmentModel.getInstance().getExchangeFragment(FragmentDrawActivity.this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onCallBack(FragmentBean data) {
                if (data != null) {
                    productName = data.getName();

                    int count = 0;
                    // Slots are looked up by the keys "1" through the map's size. Example:
                    // {"1":2,"2":0,"3":1} gives a count of 2, shown as 2/9.
                    for (int i = 0; i < data.getFragments().size(); i++) {
                        Map<String, Integer> fragments = data.getFragments();
                        if (fragments.get(String.valueOf(i + 1)) > 0) {
                            count++;
                        }
                    }

                    tvFragmentCount.setText(String.format("已拥有碎片%d/9", count));

                    if (count > 0) {
                        // The click listener is only attached when something is owned, and it
                        // opens the same compound screen as the puzzle entrance.
                        tvFragmentCount.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                FragmentCompoundActivity.start(FragmentDrawActivity.this, pid, cType, "");
                            }
                        });
                    }
                    if (count > 0) {
                        puzzleEntrance.setVisibility(View.VISIBLE);
                        fragmentEntranceTimeTv.setVisibility(View.VISIBLE);

                        // When the formatted countdown mentions days, only the text before the
                        // first space is kept.
                        String result = DateUtil.longTimeToDay(data.getCountDown());
                        if (!TextUtils.isEmpty(result) && result.contains("天")){
                            result = result.substring(0, result.indexOf(" "));
                        }

                        // An all-zero countdown is replaced with the session-only label.
                        if (result.equals("00:00:00")) {
                            fragmentEntranceTimeTv.setText("仅限本场次");
                        } else {
                            fragmentEntranceTimeTv.setText(result);
                        }
                    } else {
                        puzzleEntrance.setVisibility(View.GONE);
                        fragmentEntranceTimeTv.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * Shows the remaining draw chances and picks which go-draw animation to load. Any chance left
     * hides all exchange buttons; zero restores them by type, as in initLayout.
     */
    private void initDrawCount() {
        FragmentModel.getInstance().getUserDrawCount(this, String.valueOf(pid), cType, new CommonCallBack<DrawCountBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onCallBack(DrawCountBean data) {
                if (data != null) {
                    tvFragmentDrawCount.setText(String.format("还剩%d次抽奖机会", data.getCount()));

                    // A positive count loads the playable asset, which wires the draw flow in
                    // initCanDraw.
                    if (data.getCount() > 0) {
                        rlWatchVideo.setVisibility(View.GONE);
                        rlPayCoin.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                        initCanDraw("go_draw.svga");
                    } else {
                        // With an unknown type this returns before initCanDraw, so the go-draw
                        // view gets neither an animation nor a click listener.
                        if (type == -1){
                            ToastUtil.show("商品类型有误");
                            return;
                        }else {
                            if (type == 1 || type == 3){
                                tvNext.setVisibility(View.VISIBLE);
                                rlPayCoin.setVisibility(View.VISIBLE);
                                rlWatchVideo.setVisibility(View.VISIBLE);
                            }else if (type == 2){
                                tvNext.setVisibility(View.VISIBLE);
                                rlPayCoin.setVisibility(View.GONE);
                                rlWatchVideo.setVisibility(View.VISIBLE);
                            } else {
                                tvNext.setVisibility(View.VISIBLE);
                                rlPayCoin.setVisibility(View.GONE);
                                rlWatchVideo.setVisibility(View.VISIBLE);
                            }
                        }
                        initCanDraw("go_draw_unable.svga");
                    }
                }
            }
        });
    }

    /**
     * Looks for a queue already running for this pid. If one is found, it shows the queue's
     * number, adopts its id and hides every button that would start a new round.
     */
    private void initSession() {
        FragmentModel.getInstance().getLastQueueInfo(this, String.valueOf(pid), new CommonCallBack<QueueInfoBean>() {
            @Override
            public void onError() {
                // A failed request only hides the queue label, leaving the buttons as initLayout
                // or initDrawCount set them.
                tvLastQueueInfo.setVisibility(View.GONE);

            }

            @Override
            public void onCallBack(QueueInfoBean data) {
                if (data != null) {
                    tvLastQueueInfo.setVisibility(View.VISIBLE);
                    tvLastQueueInfo.setText(data.getNum() + "   进行中");
                    id = data.getId();
                    rlPayCoin.setVisibility(View.GONE);
                    rlWatchVideo.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvLastQueueInfo.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Loads an SVGA asset into the go-draw view and wires its behaviour. Only "go_draw.svga" makes
     * the view start a draw; any other name gives a view that just shows a no-chances toast.
     */
    private void initCanDraw(String svgaName) {
        SVGAParser parser = new SVGAParser(this);

        // Decoding is asynchronous and completes through onComplete; the view is checked for null
        // in case it is gone by then.
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaGoDraw != null) {
                    svgaGoDraw.setVideoItem(svgaVideoEntity);
                    // Passing false shows the first frame without playing, so the view sits still
                    // until clicked.
                    svgaGoDraw.stepToFrame(0, false);
                }
            }

            @Override
            public void onError() {
            }
        }, list -> {
        });

        if (svgaName.equals("go_draw.svga")) {
            // setOnClickListener and setCallback replace the previous ones, so calling this again
            // after each draw does not stack handlers.
            svgaGoDraw.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View view) {
                    // A new draw is refused while the result animation is still running.
                    if (svgaDrawAction != null && !svgaDrawAction.isAnimating()) {
                        // One loop only, so onFinished fires once per click, and that is what
                        // triggers the server draw.
                        svgaGoDraw.setLoops(1);
                        svgaGoDraw.stepToFrame(0, true);

                        reportDrawFragmentOnce();
                    }
                }
            });

            svgaGoDraw.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    // The server draw is only requested after the go-draw animation has finished,
                    // and the view is rewound first so it can be clicked again.
                    svgaGoDraw.stepToFrame(0, false);
                    FragmentModel.getInstance().drawFragment(FragmentDrawActivity.this, String.valueOf(pid), cType, new CommonCallBack<DrawResultBean>() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onCallBack(DrawResultBean data) {
                            if (data != null) {
                                // Expired fragments end the flow: confirming the dialog closes
                                // this screen and posts FragmentOutTimeEvent for other listeners.
                                if (data.isFragmentTimeOut()) {            //碎片已过期，弹出合成失败提示
                                    DialogUtil.showCompoundFailDialog(FragmentDrawActivity.this, new CompoundFailDialog.Listener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                            EventBusHelper.post(new FragmentOutTimeEvent());
                                        }
                                    });
                                } else {
                                    // The result animation is chosen by priority. Exchangeable
                                    // wins; otherwise more than one fragment or a spring card
                                    // gives the magic box; otherwise a single fragment uses the
                                    // plain fragment animation. Example: one fragment with a
                                    // spring card plays the magic box.
                                    if (data.isExchange()) {
                                        initDrawKind("draw_exchange.svga", data);       //可兑换的碎片
                                    } else {
                                        if (data.getFragments().length > 1) {      //碎片数量大于1
                                            initDrawKind("draw_magic_box.svga", data);
                                        } else {
                                            if (data.isHasSpringCard()) {       //如果有冲刺卡
                                                initDrawKind("draw_magic_box.svga", data);
                                            } else {                                           //普通的碎片
                                                initDrawKind("draw_fragment.svga", data);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }

            });
        } else {
            svgaGoDraw.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View view) {
                    ToastUtil.show("没有抽奖次数");
                }
            });
        }
    }

    /**
     * Plays the chosen result animation once in svgaDrawAction. When it finishes, it refreshes
     * draw chances and fragment count, then shows the dialog that matches svgaName.
     */
    private void initDrawKind(String svgaName, DrawResultBean data) {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaDrawAction != null) {
                    svgaDrawAction.setVideoItem(svgaVideoEntity);
                    // The item area is set to INVISIBLE, not GONE, so it keeps its layout space
                    // while the animation covers it.
                    rlItem.setVisibility(View.INVISIBLE);
                    svgaDrawAction.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {
            }
        }, list -> {
        });

        svgaDrawAction.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Refreshing draw count reloads the go-draw asset through initCanDraw, which
                // resets the draw button for the next attempt.
                initDrawCount();        //刷新抽奖次数
                initFragmentCount();        //刷新碎片数量
                svgaDrawAction.stepToFrame(0, false);
                // svgaName and data are captured here, so the dialog matches the draw that started
                // this animation.
                initResult(svgaName, data);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * Maps the asset name chosen in the draw callback to a result dialog; the name strings must
     * match the ones passed to initDrawKind exactly.
     */
    private void initResult(String svgaName, DrawResultBean data) {
        switch (svgaName) {
            case "draw_exchange.svga":
                // An exchangeable result opens OrderInfoActivity with the current id and posts
                // ExchangeEvent, which this activity also receives and answers by finishing.
                DialogUtil.showSvgaDrawResultDialog(this, "immediate_get.svga", s -> {
                    OrderInfoActivity.start(this, id);
                    EventBusHelper.post(new ExchangeEvent());
                });

                break;

            case "draw_magic_box.svga":
                DialogUtil.showSvgaDrawResultDialog(this, "magic_box.svga", s -> {
                    initDrawCount();
                    initFragmentCount();
                    // The spring card, if any, is listed first, then one entry per fragment index.
                    // Example: a spring card plus fragments [2,5,7] gives 4 items, so the long
                    // dialog is used.
                    List<DrawResultItemBean> drawResultItemBeans = new ArrayList<>();
                    if (data.isHasSpringCard()) {                      //冲刺卡
                        drawResultItemBeans.add(new DrawResultItemBean("冲刺卡", 1));
                    }
                    for (int i = 0; i < data.getFragments().length; i++) {
                        int index = data.getFragments()[i];
                        drawResultItemBeans.add(new DrawResultItemBean("拼图碎片" + index, 1));
                    }
                    if (drawResultItemBeans.size() > 3) {
                        DialogUtil.showDrawResultLongDialog(this, drawResultItemBeans);
                    } else {
                        DialogUtil.showDrawResultDialog(this, drawResultItemBeans);
                    }
                });
                break;

            case "draw_fragment.svga":
                // This refresh follows the one already done in initDrawKind's onFinished.
                initDrawCount();
                initFragmentCount();
                List<DrawResultItemBean> drawResultItemBeans = new ArrayList<>();
                for (int i = 0; i < data.getFragments().length; i++) {
                    drawResultItemBeans.add(new DrawResultItemBean("拼图碎片" + data.getFragments()[i], 1));
                }
                DialogUtil.showDrawResultDialog(this, drawResultItemBeans);
                break;
        }
    }

    /**
     * Launches this screen; the caller supplies all three values, which initLayout then checks.
     */
    public static void start(Context context, int pid, int id, int type) {
        context.startActivity(new Intent(context, FragmentDrawActivity.class)
                .putExtra(KEY_PID, pid).putExtra(KEY_ID, id).putExtra(KEY_TYPE, type));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While either animation runs, back skips the default handling and does nothing, like the
        // on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (svgaDrawAction.isAnimating() || svgaGoDraw.isAnimating()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared success step for every exchange path: opens the ranking screen for the new exchange's
     * id, posts ExchangeEvent so listening screens close, and finishes this one.
     */
    private void showRankingDialog(ExchangeBean exchangeBean) {
        ToastUtil.show("新场次开启成功");
        RankingActivity.start(FragmentDrawActivity.this, exchangeBean.getId(), pid);
        EventBusHelper.post(new ExchangeEvent());
        FragmentDrawActivity.this.finish();
    }

    /**
     * Runs on the main thread and closes this screen on every ExchangeEvent, including those this
     * activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ExchangeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    /**
     * Only sets the flag on the first call of the screen's life; later calls return at once and
     * nothing else happens here.
     */
    private void reportDrawFragmentOnce() {
        if (isReportDrawFragmentOnce) {
            return;
        }
        isReportDrawFragmentOnce = true;
    }

    /**
     * Maps type to the category code sent with fragment requests: 8 gives "2", 9 gives "3", and
     * anything else, including -1, gives "1".
     */
    private void initProductType() {
        if (type == 8){
            cType = "2";
        }else if (type == 9){
            cType = "3";
        }else {
            cType = "1";
        }
    }
}
