/*
 * Runs one session of a floor-stacking ranking: the user watches reward videos to add floors, sees
 * the top three and the rest of the board, and is offered prizes at 20 floors or when the session
 * ends. onResume loads the board through getRankInfo, which stores status, limit, takeCount,
 * position and the floor counts in fields that the click handlers, checkBack and the dialogs read
 * later. Adding floors (addRank) and using a sprint card (useRushCard, then initSVGARushResult)
 * each get a new board and rebuild the same views, comparing it with the previous itemList to
 * decide which rows show an online mark. A Handler counts the session down once a second, and a
 * TimerManager loop refreshes the online marks every three minutes; onDestroy cancels both.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.RankingListAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpGuide;
import com.pritania.cache.SpRanking;
import com.pritania.cache.notice.SpNotice;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.dialog.ExitRankingDialog;
import com.pritania.dialog.ExitRankingInTenDialog;
import com.pritania.dialog.Ranking20PrizeDialog;
import com.pritania.dialog.RankingUnder20Dialog;
import com.pritania.dialog.RankingUseRushCardDialog;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.NewRankingBean;
import com.pritania.entity.Product;
import com.pritania.entity.RandomImgBean;
import com.pritania.entity.RankingResultBean;
import com.pritania.entity.RushCardBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.model.FragmentModel;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.SimpleListener;
import com.pritania.util.AnimationUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.TimerManager;
import com.pritania.util.Util;
import com.pritania.util.log.KLog;
import com.pritania.widget.MyAnimation;
import com.pritania.widget.barrage.Barrage;
import com.pritania.widget.barrage.BarrageView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.Result;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through start with a session id (KEY_ID) and a product id (KEY_PID). Nearly all page
 * state sits in fields that network callbacks overwrite, so each click handler acts on whatever
 * the most recent response stored.
 */
public class RankingActivity extends BaseActivity {

    /**
     * Becomes true on the first reward-video reward and stays true for the life of the page;
     * reportWatchRewardVideoOnce returns early on every later call.
     */
    private boolean isReportWatchRewardVideoOnce;

    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;
    @BindView(R.id.tv_exchange_good_name)
    TextView mExchangeName;
    @BindView(R.id.iv_first_white)
    ImageView mFirstIcon;
    @BindView(R.id.iv_second_white)
    ImageView mSecondIcon;
    @BindView(R.id.iv_third_white)
    ImageView mThirdIcon;
    @BindView(R.id.tv_rank_alert_time)
    TextView tvRankTime;
    @BindView(R.id.tv_ranking_take_count)
    TextView tvRankTakeCount;
    @BindView(R.id.tv_change_order)
    TextView tvOrder;
    @BindView(R.id.tv_ranking_help_list)
    TextView tvHelpList;
    @BindView(R.id.tv_onclick_help)
    TextView tvOnclickHelp;
    @BindView(R.id.tv_my_rank_num)
    TextView tvMyNum;
    @BindView(R.id.tv_my_rank_count)
    TextView tvMyCount;
    @BindView(R.id.rl_bottom_rush)
    RelativeLayout rlBottomRush;
    @BindView(R.id.tv_onclick_rush)
    TextView tvOnclickRush;
    @BindView(R.id.scrollView_main)
    NestedScrollView scrollViewMain;
    @BindView(R.id.iv_rush)
    ImageView ivRankRush;
    @BindView(R.id.iv_rush_finger)
    ImageView ivRushFinger;
    @BindView(R.id.sc_rank_body)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_prize_got)
    ImageView ivPrizeGot;
    @BindView(R.id.iv_my_rank_icon)
    ShapeableImageView ivMyIcon;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.svga_go_draw)
    SVGAImageView svgaGoDraw;
    @BindView(R.id.tv_title_right)
    TextView titleRight;
    @BindView(R.id.tv_my_rank_rush)
    TextView tvRankRushCard;

    @BindView(R.id.svga_prize)
    SVGAImageView svgaPrize;
    @BindView(R.id.tv_prize_num)
    TextView tvPrizeNum;

    @BindView(R.id.rv_ranking_first)
    ConstraintLayout clRankingFirst;
    @BindView(R.id.rv_ranking_second)
    ConstraintLayout clRankingSecond;
    @BindView(R.id.rv_ranking_third)
    ConstraintLayout clRankingThird;

    @BindView(R.id.svga_first)
    SVGAImageView svgaFirst;
    @BindView(R.id.svga_second)
    SVGAImageView svgaSecond;
    @BindView(R.id.svga_third)
    SVGAImageView svgaThird;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;

    @BindView(R.id.tv_first_count)
    TextView tvFirstCount;
    @BindView(R.id.tv_second_count)
    TextView tvSecondCount;
    @BindView(R.id.tv_third_count)
    TextView tvThirdCount;

    @BindView(R.id.iv_online_first)
    SVGAImageView ivOnlineFirst;
    @BindView(R.id.iv_online_second)
    SVGAImageView ivOnlineSecond;
    @BindView(R.id.iv_online_third)
    SVGAImageView ivOnlineThird;

    @BindView(R.id.iv_rush_card)
    ImageView ivRushCard;
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    @BindView(R.id.svga_puzzle_piece)
    SVGAImageView svgaPuzzlePiece;   // 碎片
    @BindView(R.id.tv_draw_fragment)
    TextView tvDrawFragment;
    @BindView(R.id.cl_rush_card)
    ConstraintLayout clRushCard;   // 冲榜卡可点击的外层背景
    @BindView(R.id.cl_rank_rush)
    ConstraintLayout clRankRush;   //冲榜
    @BindView(R.id.cl_guide)
    ConstraintLayout clGuide;
    @BindView(R.id.cl_guide0)
    ConstraintLayout clGuide0;
    @BindView(R.id.cl_guide1)
    ConstraintLayout clGuide1;
    @BindView(R.id.cl_guide2)
    ConstraintLayout clGuide2;
    @BindView(R.id.tv_onclick_help2)
    TextView tvGuideOnclickHelp;
    @BindView(R.id.tv_ranking_take_count2)
    TextView tvGuideRankingTakeCount;

    /**
     * Product category code sent with the fragment requests; initProductType fills it from the
     * first board response, and it is null until that response arrives.
     */
    private String cType;
    /**
     * Session state from the server: 1 allows editing the order details, while 2 (session ended)
     * and 3 (activity ended) switch the page to its ended layout and block floor adding and sprint
     * cards.
     */
    private int status;

    /**
     * Previous snapshot of the board, compared with each new response to decide which rows show an
     * online mark.
     */
    List<NewRankingBean.Item> itemList = new ArrayList<>();

    /**
     * Floors that can be added right now; when it is zero, actionRanking first asks the server for
     * more through addJump. freshFinshStatus sets it to -1.
     */
    private int takeCount = 0;
    /**
     * Floor additions left in the current period, as reported by the server; 0 or less switches
     * the hints to the next refresh time, and freshFinshStatus sets it to -1.
     */
    private int limit = 0;


    private RankingListAdapter rankingListAdapter;

    /**
     * Id of the sprint card sent to useRushCard; only set when the card status is 1 or 2, and the
     * click handler refuses to go on while it is 0.
     */
    private int cardId = 0;
    private CountDownTimerSupport timer;
    /**
     * Countdown for the fragment expiry shown in tvDrawFragment; any earlier one is stopped before
     * a new one starts, and onDestroy stops it.
     */
    private CountDownTimerSupport timerFragment;

    /**
     * Product type from the latest board: 2 opens the money order page, and the value is passed on
     * to the draw page and the 20-floor prize dialog.
     */
    int type = 0;

    /**
     * Intent extra keys written by start and read in initLayout.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_PID = "key_pid";
    private int pid = 0;
    /**
     * Own floor count before and after the latest change. addRank and initSVGARushResult show the
     * 20-floor prize dialog only when the count crosses 20, then copy after into before: with
     * before 18 and after 21 the dialog shows once, and the next add starts from 21, so it does
     * not repeat.
     */
    private int beforeRankingCount = 0;
    private int afterRankingCount = 0;
    /**
     * Own rank from the last board. Ranks 4 to 10 scroll the list to the user's row, and a smaller
     * number after adding floors plays the rise animation.
     */
    private int position = 0;

    /**
     * Values follow getRushCard: 1 available, 2 used, 3 sold out; the click handler treats any
     * value other than 1 or 2 as sold out.
     */
    private int rushCardStatus = 0;   // 冲榜卡状态
    String img = "";

    /**
     * Floor count of the last row shown in the list. checkBack uses it to say how many floors
     * reach the top ten: a last row at 37 makes the dialog ask for 38.
     */
    private int lastCount = 0;
    private Message mMessage;
    /**
     * Session id from the intent; -1 closes the page, and getRushCard and useRushCard only send
     * requests when it is positive.
     */
    private int mId = -1;
    /**
     * Lets checkOnline skip the first callback of its repeating timer, because the board has just
     * been loaded at that point.
     */
    private boolean isFirstCheck = true;

    /**
     * Screen y of the scroll view, measured on the first scroll and reused; 0 means it has not
     * been measured yet.
     */
    private int nestedScrollViewTop;
    /**
     * Seconds left in the session, copied from the countdown; below 86400 (24 hours) the page is
     * in its final rush stage.
     */
    private long nowTime;

    /**
     * Session number from the board, shown as the title and used as the key for the stored
     * prize-claimed and 24-hour-notice flags.
     */
    private String sessionNum = "";

    private boolean canExit = false;

    /**
     * Counts the session down in whole seconds: each message carries the seconds left in arg1, is
     * shown as HH:MM:SS and reposts itself a second later with arg1 one lower. For arg1 = 3725 the
     * text is 01:02:05. When the next value reaches zero it shows 00:00:00, switches to the ended
     * layout, reloads the board with isRefresh true and drops all pending messages instead of
     * reposting.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With the view not bound, nothing is shown and no new message is sent, so the
            // countdown chain stops there.
            if (tvRankTime != null) {
                tvRankTime.setText(String.format("%02d:%02d:%02d", msg.arg1 / 3600, msg.arg1 % 3600 / 60, msg.arg1 % 3600 % 60));
                // A new message is needed because the one being handled is recycled by the Looper
                // after handleMessage returns.
                mMessage = obtainMessage();
                mMessage.arg1 = --msg.arg1;
                nowTime = --msg.arg1;
                if (mMessage.arg1 <= 0) {
                    tvRankTime.setText("00:00:00");
                    freshFinshStatus();
                    getRankInfo(true);
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
                sendMessageDelayed(mMessage, 1000);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_ranking;
    }


    /**
     * Reads the session id and product id from the intent; both default to -1. Without a session
     * id the page shows a toast and calls finish, but the setup below still runs because finish
     * only schedules closing. The board itself is loaded from onResume, and pull-to-refresh
     * reloads it with isRefresh true so that online marks carry over instead of being re-rolled.
     */
    @Override
    protected void initLayout() {
        // Paired with the unregister call in onDestroy; while registered, onExchangeEvent closes
        // the page.
        EventBusHelper.register(this);
        mId = getIntent().getIntExtra(KEY_ID, -1);
        pid = getIntent().getIntExtra(KEY_PID, -1);

        if (mId == -1) {
            noFindExchangeInfo();
        }

        mRefreshLayout.setOnRefreshListener(refreshLayout -> getRankInfo(true));

        rankingListAdapter = new RankingListAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(rankingListAdapter);
        initMarquee();
    }

    /**
     * 获取跑马灯数据
     */
    private void initMarquee() {
        // Builds the scrolling banner from a server list of images paired with a fixed local list
        // of prize names.
        RankingModel.getInstance().getRandomImg(this, new CommonCallBack<RandomImgBean>() {
            @Override
            public void onCallBack(RandomImgBean randomImgBean) {
                if (randomImgBean != null) {
                    String[] names = new String[]{"浪漫波比", "阿斯顿马丁-金", "孙悟空-全息碎影", "迷你币1000个",
                            "阿斯顿马丁-金", "特斯拉-珍珠白",
                            "武则天-倪克斯神谕",
                            "孙悟空-全息碎影",
                            "阿斯顿马丁-金",
                            "孙悟空-全息碎影",
                            "武则天-倪克斯神谕"};

                    String[] gameNames = new String[]{"iPhone13 Pro", "SK-II 臻致铂金套装", "iPad Pro",
                            "iPad Pro",
                            "Phone13",
                            "米家空气净化器",
                            "京东购物卡 ¥2000",
                            "Apple Watch Series 7",
                            "HUAWEI 50 Pro",
                            "小米笔记本 Pro X14",
                            "MacBook Pro 新款",
                            "米家扫地机器人2",
                            "戴森吹风机Supersonic HD08",
                            "戴森套装hs01自动美发造型器",
                            "飞天茅台 53度 500ml",
                            "HUAWEI 50 Pro",
                            "iPhone12 Pro Max"};

                    // IS_SKIN keeps the 11-entry first list; otherwise the 15-entry list is used.
                    if (!Constant.IS_SKIN) {
                        names = gameNames;
                    }

                    ArrayList<Barrage> list = new ArrayList<>();
                    // Entry count is the smaller of names and images, so 15 names and 8 images
                    // give 8 entries and no index goes past either array.
                    int size;
                    if (names.length < randomImgBean.getList().size()) {
                        size = names.length;
                    } else {
                        size = randomImgBean.getList().size();
                    }
                    for (int i = 0; i < size; i++) {
                        // Each entry reads 恭喜用户<name>获得<prize>, where the name is
                        // CommonUtil.genUid() passed through DesensitizationUtils.getShowName, and
                        // is paired with the image at the same index.
                        list.add(new Barrage(String.format("恭喜用户%s获得%s", DesensitizationUtils.getShowName(CommonUtil.genUid()), names[i]), randomImgBean.getList().get(i)));
                    }
                    if (list.size() > 0) {
                        // Stops any running banner before swapping in the new sentences and
                        // starting again.
                        barrageView.setStop(true);
                        barrageView.setSentenceList(list);
                        barrageView.startBarrageView();
                    } else {
                        // An empty image list sends the request again; a null result or an error
                        // ends here with no banner.
                        initMarquee();
                    }
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Single entry point for the bound views; the switch dispatches on the clicked view's id.
     */
    @OnClick({2131231781, 2131231221, 2131231228, 2131233314, 2131233485, 2131233371, 2131233086, 2131232907,
            2131232910, 2131232908, 2131231706, 2131231194, 2131231195, 2131231196, 2131231223})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within FastClickUtil's window are ignored, so one tap
        // cannot start two ads or two requests.
        if (FastClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            // The title back button goes through the same exit checks as the hardware back key in
            // onKeyDown.
            case R.id.iv_title_back:
                if (checkBack()) {
                    finish();
                }
                break;
            case R.id.tv_change_order:
                // Order details can only be edited while the session runs (status 1); type 2 opens
                // the money order page, other types the skin or entity page by IS_SKIN.
                if (status == 1) {
                    if (type != 2) {
                        if (Constant.IS_SKIN) {
                            ModifySkinOrderInfoActivity.start(this, mId);
                        } else {
                            ModifyEntityOrderInfoActivity.start(this, mId);
                        }
                    } else {
                        ModifyMoneyOrderInfoActivity.start(this, mId);
                    }
                }
                break;
            // Shows the share text from getCopyStr, which carries the session id for friend help.
            case R.id.tv_onclick_help:
                DialogUtil.showRankingCopyDialog(this, getCopyStr());
                break;
            case R.id.tv_ranking_help_list:
                // Loads the friend-help list for this session; the dialog gets the status and can
                // open the same share dialog. Errors are ignored.
                RankingModel.getInstance().getFriendHelpList(this, mId, new CommonCallBack<FriendHelpBean>() {
                    @Override
                    public void onCallBack(FriendHelpBean result) {
                        DialogUtil.showFriendHelpListDialog(RankingActivity.this, result, status, () -> DialogUtil.showRankingCopyDialog(RankingActivity.this, getCopyStr()));
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            // Shown once the 20-floor prize of this session has been claimed, so tapping only
            // tells the user so.
            case R.id.iv_prize_got:
                ToastUtil.show("本场已领垒楼奖励");
                break;
            case R.id.svga_go_draw:
                // Opens the draw page with the product id, session id and product type.
                FragmentDrawActivity.start(this, pid, mId, type);
                break;
            case R.id.svga_prize:
                // At 20 floors or more the chest opens the prize dialog; below that it shows how
                // many floors remain: at 13 floors it asks for 7 more and offers to add one now
                // through actionRanking.
                if (afterRankingCount >= 20) {
                    DialogUtil.showRanking20PrizeDialog(this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                        @Override
                        public void onConfirm(Product product) {
                            if (Constant.IS_SKIN) {
                                SkinExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                            } else {
                                EntityExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                            }
                        }
                    });
                } else {
                    DialogUtil.showRankingUnder20Dialog(this, String.format("再垒<font color='#E65454'> %d </font>楼必得", 20 - afterRankingCount),
                            Constant.IS_SKIN ? "同游戏高阶皮肤" : "同类型高价物品",
                            false,
                            new RankingUnder20Dialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    actionRanking();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                break;
            // The guide overlay goes 0 to 1 to 2 to 3 through these three clicks; step 3 hides it
            // and adds a floor.
            case R.id.cl_guide0:
                initGuideStep(1);
                break;
            case R.id.cl_guide1:
                initGuideStep(2);
                break;
            case R.id.cl_rank_rush2:
                initGuideStep(3);
                break;
            case R.id.cl_rank_rush:
                actionRanking();
                break;
            // Sprint cards are blocked once the session or activity has ended (status 2 or 3).
            case R.id.cl_rush_card:   // 冲榜卡
                if (status != 2 && status != 3) {
                    if (rushCardStatus == 1) {  // 可用
                        // cardId 0 means getRushCard has not delivered a card id yet, so no
                        // request is sent.
                        if (cardId == 0) {
                            ToastUtil.show("冲刺卡获取失败，请稍后再试");
                            return;
                        }
                        DialogUtil.showRankingUseRushCardDialog(this, new RankingUseRushCardDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // The card is used only after the reward video grants its reward
                                // and the zoom animation dialog reports back, in that order.
                                AdManage.getInstance().showRewardVideoAd(RankingActivity.this, new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        reportWatchRewardVideoOnce();
                                        DialogUtil.showSVGADialog(getSupportFragmentManager(), "zoom.svga", new SimpleListener() {
                                            @Override
                                            public void onListen() {
                                                useRushCard();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else if (rushCardStatus == 2) {  // 已使用
                        ToastUtil.show("本场已使用冲刺卡");
                    } else {   // 售罄
                        // Any status other than 1 or 2 points the user to the raffle pool page.
                        DialogUtil.showRankingUseRushCardRemindDialog(RankingActivity.this, "用户使用冲刺卡可以随机获得\n20~50层楼层", () -> toLinkPageNormal(RafflePoolActivity.class));
                    }
                } else {
                    ToastUtil.show("本场已结束，请刷新再试");
                }
                break;
            case R.id.svga_puzzle_piece:   // 碎片合成
                // Opens fragment compounding with the product id and cType; cType is still null if
                // no board has arrived yet.
                FragmentCompoundActivity.start(this, pid, cType, "");
                break;
            case R.id.tv_title_right:
                // The rules page address is picked by IS_SKIN and opened in H5Activity.
                String url;
                if (!Constant.IS_SKIN) {
                    url = "http://www.ranking-rules.example/static/html/ranking_rule_jb_phone.html";
                } else {
                    url = "http://www.ranking-rules.example/static/html/ranking_rule_jb_game.html";
                }
                Intent intent = new Intent(this, H5Activity.class).putExtra(H5Activity.KEY_URL, url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 返回事件处理
     *
     * @return true： 可以退出  false : 弹窗处理
     */
    private boolean checkBack() {
        // Decides whether back may close the page. With the session or activity ended (status 2 or
        // 3) it closes at once; otherwise one of several dialogs offers to add a floor or leave,
        // and false is returned so the caller does not close the page.
        if (status == 2 || status == 3) {   // 本场结束或者活动结束  返回键都直接推出
            return true;
        }
        // No floors added yet: the dialog asks for lastCount + 1 floors, one more than the last
        // row shown, as the amount needed for the top ten.
        if (beforeRankingCount == 0) {  //  还没开始垒楼  开始
            DialogUtil.showExitRankingDialog(this, "再垒<font color=\"#E65454\">" + (lastCount + 1) + "</font>层必进入前十", new ExitRankingDialog.Listener() {
                @Override
                public void onConfirm() {
                    actionRanking();
                }

                @Override
                public void onCancel() {
                    RankingActivity.this.finish();
                }

                @Override
                public void onDestroy() {

                }
            });
            return false;
        } else if (limit > 0 && position > 10) {  // 排名不在前十，还有次数
            DialogUtil.showExitRankingDialog(this, "今日还剩" + limit + "层可垒<br/><br/>垒满后<font color=\"#E65454\">100%</font>进前十", new ExitRankingDialog.Listener() {
                @Override
                public void onConfirm() {
                    actionRanking();
                }

                @Override
                public void onCancel() {
                    RankingActivity.this.finish();
                }

                @Override
                public void onDestroy() {

                }
            });
            return false;
        } else if (limit > 0) { // 前十   次数大于0
            DialogUtil.showExitRankingInTenDialog(this, "继续垒楼", "您快被其他小伙伴挤出前十啦<br/><br/>再垒" + limit + "次<font color=\"#E65454\">必得</font>兑换资格", true,
                    new ExitRankingInTenDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            actionRanking();
                        }

                        @Override
                        public void onCancel() {
                            RankingActivity.this.finish();
                        }
                    });
            return false;
        } else {  // 次数为0
            // 24-hour clock from the 12-hour fields: AM keeps HOUR (0 to 11), PM adds 12, so 3 PM
            // gives 15.
            Calendar calendar = Calendar.getInstance();
            int hour;
            if (calendar.get(Calendar.AM_PM) == 0)
                hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
            else
                hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23

            // This branch is only reached with limit at 0 or below.
            if (limit <= 0) {
                if (canExit) {
                    return true;
                } else {
                    // The message follows the hour: up to 7 names 08:00, up to 15 names 16:00,
                    // later says all floors for today are done. Confirming closes the page; false
                    // keeps it open until then.
                    DialogUtil.showExitRankingInTenDialog(this, "我知道了", hour <= 7 ? "<font color=\"#E65454\">今日08:00</font>会新增新的可垒楼层<br/><br/><font color=\"#E65454\">今日垒满三场必得兑换资格</font>" :
                            (hour <= 15 ? "<font color=\"#E65454\">今日16:00</font>会新增新的可垒楼层<br/><br/><font color=\"#E65454\">今日垒满三场必得兑换资格</font>" : "超级棒！今日楼层全部垒满<br/><br/><font color=\"#E65454\">连续垒满5日必得兑换资格</font>"), false,
                            new ExitRankingInTenDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    RankingActivity.this.finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * 点击垒楼
     */
    private void actionRanking() {
        // Adds one floor when the session runs. Each route first plays a reward video and only
        // acts in onReward; ended sessions (status 2 or 3) do nothing.
        if (status != 2 && status != 3) {
            // Floors already granted: after the video the floor is added right away.
            if (takeCount > 0) {
                AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        reportWatchRewardVideoOnce();
                        addRank();
                    }
                });
            } else if (limit > 0) {
                // No floors granted but the period still has a limit: after the video, addJump
                // asks the server for floors, and addRank runs only if the returned takeCount is
                // positive.
                AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        reportWatchRewardVideoOnce();
                        // Rechecked inside the callback because takeCount may have been updated by
                        // another response while the video played.
                        if (takeCount == 0) {
                            RankingModel.getInstance().addJump(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                                @Override
                                public void onCallBack(NewRankingBean result) {
                                    // Stores the new takeCount before adding, so a later tap sees
                                    // the granted count.
                                    takeCount = result.getTakeCount();
                                    if (takeCount > 0) {
                                        addRank();
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    }
                });
            } else {
                // No floors and no limit: a dialog names the next refresh time from the same hour
                // split used in checkBack: 0 to 7 gives 08:00 today, 8 to 15 gives 16:00 today, 16
                // to 23 gives 00:00 tomorrow.
                Calendar calendar = Calendar.getInstance();
                int hour;
                if (calendar.get(Calendar.AM_PM) == 0)
                    hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
                else
                    hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23
                // 今日次数用尽  0 - 8  08:00  8 - 16  16:00  16 - 24   次日00:00
                if (hour <= 7) {
                    DialogUtil.showRankingTimeOutDialog(RankingActivity.this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">今日08:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
                } else if (hour <= 15) {
                    DialogUtil.showRankingTimeOutDialog(RankingActivity.this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">今日16:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
                } else {
                    DialogUtil.showRankingTimeOutDialog(RankingActivity.this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">次日00:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
                }
            }
        }
    }

    /**
     * 获取抽奖碎片个数
     */
    private void initDrawCount() {
        // Asks for the user's draw fragment count for this product and cType; a result shows the
        // count and the puzzle-piece animation, while null or an error hides both.
        // getExchangeFragment writes the same two views, so whichever response comes last decides
        // what is shown.
        FragmentModel.getInstance().getUserDrawCount(this, String.valueOf(pid), cType, new CommonCallBack<DrawCountBean>() {
            @Override
            public void onCallBack(DrawCountBean result) {
                if (result != null) {
                    tvDrawFragment.setText(String.valueOf(result.getCount()));
                    tvDrawFragment.setVisibility(View.VISIBLE);
                    svgaPuzzlePiece.setVisibility(View.VISIBLE);
                } else {
                    svgaPuzzlePiece.setVisibility(View.GONE);
                    tvDrawFragment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                svgaPuzzlePiece.setVisibility(View.GONE);
                tvDrawFragment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取兑换碎片(抽奖碎片)
     */
    private void getExchangeFragment() {
        // Asks for the exchange fragment and shows how long it stays valid, in milliseconds from
        // getCountDown, only while timer is null.
        FragmentModel.getInstance().getExchangeFragment(this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
            @Override
            public void onCallBack(FragmentBean result) {
                if (result != null) {
                    if (timer == null) {
                        // 有效时间大于24小时，显示天数即可
                        if (result.getCountDown() > 1000 * 60 * 60 * 24) {
                            // More than 24 hours left shows whole days: 200,000,000 ms is 200,000
                            // s, 3,333 min, 55 h, so 2 days.
                            tvDrawFragment.setText("剩余天数:" + (int) Math.floor((result.getCountDown() / 1000) / 60 / 60 / 24) + "天");
                            tvDrawFragment.setVisibility(View.VISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                        } else if (result.getCountDown() < 1000 * 60 * 60 * 24 && result.getCountDown() > 0) {
                            tvDrawFragment.setVisibility(View.VISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                            // Stops a previous countdown so two timers never write to
                            // tvDrawFragment at once.
                            if (timerFragment != null) {
                                timerFragment.stop();
                            }
                            timerFragment = new CountDownTimerSupport(result.getCountDown(), 1000); //计时器用于控制抽奖倒计时
                            timerFragment.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvDrawFragment.setText(String.format("%02d:%02d:%02d", millisUntilFinished / 1000 / 3600, millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60));
                                }

                                @Override
                                public void onFinish() {
                                    // On finish the fragment has expired, so the count text and
                                    // puzzle-piece animation are hidden.
                                    timerFragment.stop();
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
                            tvDrawFragment.setVisibility(View.GONE);
                            svgaPuzzlePiece.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }


    /**
     * 获取冲刺卡
     */
    private void getRushCard() {
        // Loads the sprint card state for this session and mirrors it in the card icon and label
        // colour; used and sold-out cards are greyed. Only statuses 1 and 2 carry a card id, so a
        // sold-out card leaves cardId unchanged.
        if (mId > 0) {
            RankingModel.getInstance().getRushCard(this, String.valueOf(mId), new CommonCallBack<RushCardBean>() {
                @Override
                public void onCallBack(RushCardBean result) {
                    rushCardStatus = result.getStatus();
                    switch (result.getStatus()) {
                        case 1:  // 可用
                            ivRushCard.setImageResource(R.mipmap.ic_result_rush_card);
                            tvRankRushCard.setTextColor(getResources().getColor(R.color.white));
                            cardId = result.getSprintCard().getId();
                            break;
                        case 2:  // 已使用
                            ivRushCard.setImageResource(R.mipmap.zoom_gray);
                            tvRankRushCard.setTextColor(getResources().getColor(R.color.gray_9F9F9F));
                            cardId = result.getSprintCard().getId();
                            break;
                        case 3:  // 售罄
                            ivRushCard.setImageResource(R.mipmap.zoom_gray);
                            tvRankRushCard.setTextColor(getResources().getColor(R.color.gray_9F9F9F));
                            break;
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * 获取排行数据
     *
     * @param isRefresh 是否为刷新
     */
    private void getRankInfo(boolean isRefresh) {
        // Loads the board and rebuilds the page from it. isRefresh true (pull-to-refresh or
        // countdown end) keeps online marks derived from the previous snapshot; false (onResume)
        // rolls new ones and also starts the online timer and, when due, the guide. The list must
        // hold at least four rows, since the top three are read and removed and the last remaining
        // row is read.
        RankingModel.getInstance().getRankingList(this, mId, new CommonCallBack<NewRankingBean>() {
            @Override
            public void onCallBack(NewRankingBean result) {
                if (result == null) {
                    return;
                }
                type = result.getType();
                // cType is filled only once, from the first response that arrives.
                if (cType == null || cType.isEmpty()) {
                    initProductType(type);
                }
                img = result.getImg();
                if (!TextUtils.isEmpty(result.getName())) {
                    mExchangeName.setText("奖品:" + result.getName());
                } else {
                    mExchangeName.setText("奖品:未知");
                }
                // Own rank and floor count come from jumpInfo; before and after counts are set
                // equal here, so a reload never shows the 20-floor dialog.
                if (result.getJumpInfo() != null) {
                    NewRankingBean.JumpInfo jumpInfo = result.getJumpInfo();
                    tvMyNum.setText("NO." + jumpInfo.getPosition());

                    ImageUtils.loadCornersImage(ivMyIcon, jumpInfo.getImg(), 8);

                    beforeRankingCount = jumpInfo.getCount();
                    tvMyCount.setText(String.valueOf(beforeRankingCount));

                    // Drops the element at index 10 when the list is longer than ten; only that
                    // one element is removed.
                    if (result.getList().size() > 10) {
                        result.getList().remove(10);
                    }
                    position = jumpInfo.getPosition();
                    afterRankingCount = beforeRankingCount;
                }

                status = result.getStatus();
                // Ended session or activity: all online marks are cleared and the ended layout
                // applied; status 2 also asks the server for this session's reward.
                if (status == 2 || status == 3) {  //  本场已结束 或者  活动已结束
                    freshFinshStatus();
                    for (int i = 0; i < result.getList().size(); i++) {
                        result.getList().get(i).setOnline(false);
                    }

                    itemList.clear();
                    itemList.addAll(result.getList());

                    if (status == 2) {
                        RankingModel.getInstance().receiveReward(RankingActivity.this, String.valueOf(result.getId()), String.valueOf(result.getType()),
                                new CommonCallBack<RankingResultBean>() {
                                    @Override
                                    public void onCallBack(RankingResultBean result) {
                                        if (result != null) {
                                            // Ranked outside the top ten with points of zero or
                                            // more shows the result dialog; inside the top ten
                                            // with draw chances plays the end animation, which
                                            // leads to the draw page.
                                            if (result.getRanking() > 10 && result.getGetIntegral() >= 0) {   // 如果是排行在10外  积分不小于0
                                                DialogUtil.showRankingResultDialog(RankingActivity.this, String.valueOf(result.getRanking()), result.getGetIntegral(), result.getHasSpringCard());
                                            } else if (result.getRanking() <= 10 && result.getDrawCount() > 0) {  // 排名在前10 且有抽奖次数   显示抽奖结果
                                                initSVGA("本场名次:" + result.getRanking(), "获得抽奖次数:" + result.getDrawCount());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }
                } else {
                    if (isRefresh) {
                        //非循环调用  判断在线人数
                        for (int i = 0; i < itemList.size(); i++) {
                            NewRankingBean.Item bean = itemList.get(i);
                            for (int j = 0; j < result.getList().size(); j++) {
                                NewRankingBean.Item bean1 = result.getList().get(j);
                                if (bean.getName().equals(bean1.getName()) && bean.getId() == bean1.getId()) {
                                    if (result.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(result.getList().get(i).getId() + "")) {
                                        result.getList().get(i).setOnline(true);
                                    } else {
                                        if (bean1.getCount() > bean.getCount()) {
                                            result.getList().get(j).setOnline(true);
                                        } else {
                                            result.getList().get(j).setOnline(bean.isOnline());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // 随机是否在线  自己永远是在线
                        Random random = new Random();
                        // First load: every row gets a random online mark, except a row named 我
                        // with the logged-in uid, which is always online.
                        for (int i = 0; i < result.getList().size(); i++) {
                            if (result.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(result.getList().get(i).getId() + "")) {
                                result.getList().get(i).setOnline(true);
                            } else {
                                boolean randomBoolean = random.nextBoolean();
                                result.getList().get(i).setOnline(randomBoolean);
                            }
                        }
                    }

                    // The new board becomes the snapshot for the next comparison.
                    itemList.clear();
                    itemList.addAll(result.getList());

                    tvOrder.setVisibility(View.VISIBLE);
                    clRushCard.setVisibility(View.VISIBLE);

                    // Restarts the countdown from the server value in seconds: pending ticks are
                    // removed first so two chains never run, and the first tick comes one second
                    // later. 90,000,000 ms gives 90,000 s, which is more than a day.
                    Message msg = mHandler.obtainMessage();
                    msg.arg1 = result.getCountDown() / 1000;
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendMessageDelayed(msg, 1000);
                    nowTime = msg.arg1;
                    //当还有24小时结束，冲榜开启
                    if (nowTime < 86400) {
                        tvOnclickHelp.setVisibility(View.VISIBLE);  // "点击后帮"  文本颜色显示
                        ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush_short);   // 冲榜背景效果
                        // 助力榜
                        tvHelpList.setVisibility(View.VISIBLE);
                        if (status != 3 && !SpNotice.isRanking24HourNoticed(result.getNum())) {
                            DialogUtil.showRankingRushDialog(RankingActivity.this, "冲刺阶段", "恭喜用户进入本场次的最后24小时。 将为你开启好友助力获得无限垒楼模式。 祝你可以挺进前十获得兑换奖品。", "确定", result.getNum());
                        }
                    } else {
                        tvHelpList.setVisibility(View.INVISIBLE);  // "助力榜" 隐藏btn  图标处理
                        tvOnclickHelp.setVisibility(View.GONE);  // "点击后帮" 文本颜色隐藏
                        ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush);  // 冲榜背景隐藏
                    }

                    takeCount = result.getTakeCount();
                    limit = result.getLimit();
                    tvRankTakeCount.setVisibility(View.VISIBLE);
                    tvOnclickRush.setVisibility(View.VISIBLE);
                    // A positive limit shows the count and an animated finger hint; otherwise the
                    // hint is removed and the text names the next refresh time from the hour of
                    // day.
                    if (limit > 0) {
                        ivRushFinger.setVisibility(View.VISIBLE);
                        ivRushFinger.setAnimation(AnimationUtil.scaleCentre());
                        tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
                    } else {
                        ivRushFinger.clearAnimation();
                        ivRushFinger.invalidate();
                        ivRushFinger.setVisibility(View.GONE);
                        Calendar calendar = Calendar.getInstance();
                        int hour;
                        if (calendar.get(Calendar.AM_PM) == 0)
                            hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
                        else
                            hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23
                        if (hour <= 7) {   // 0 - 7
                            tvRankTakeCount.setText("次数将在今日08:00刷新");
                        } else if (hour <= 15) {  // 8 - 15
                            tvRankTakeCount.setText("次数将在今日16:00刷新");
                        } else {  // 16 -23
                            tvRankTakeCount.setText("次数将在次日00:00刷新");
                        }
                    }

                    // Only on the first load of a resume: start the three-minute online check and
                    // show the guide if it was never completed and more than 24 hours remain.
                    if (!isRefresh) {
                        checkOnline();
                        if (!SpGuide.isGuideRanking() && nowTime > 86400) {   // 未引导过垒楼且不在最后24小时  弹出垒楼引导
                            guide();
                        }
                    }
                }

                //前三名
                NewRankingBean.Item itemOne = result.getList().get(0);
                ImageUtils.loadCornersImage(mFirstIcon, itemOne.getImg(), 8);
                tvFirstName.setText(itemOne.getName());
                tvFirstCount.setText(itemOne.getCount() + "层");
                if (itemOne.getName().equals("我")) {
                    if (status == 2 || status == 3) {
                        ivOnlineFirst.setVisibility(View.GONE);
                    } else {
                        ivOnlineFirst.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemOne.isOnline()) {
                        ivOnlineFirst.setVisibility(View.VISIBLE);
                    } else {
                        ivOnlineFirst.setVisibility(View.GONE);
                    }
                }

                NewRankingBean.Item itemTwo = result.getList().get(1);
                ImageUtils.loadCornersImage(mSecondIcon, itemTwo.getImg(), 8);
                tvSecondName.setText(itemTwo.getName());
                tvSecondCount.setText(itemTwo.getCount() + "层");
                if (itemTwo.getName().equals("我")) {
                    if (status == 2 || status == 3) {
                        ivOnlineSecond.setVisibility(View.GONE);
                    } else {
                        ivOnlineSecond.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemTwo.isOnline()) {
                        ivOnlineSecond.setVisibility(View.VISIBLE);
                    } else {
                        ivOnlineSecond.setVisibility(View.GONE);
                    }
                }

                NewRankingBean.Item itemThree = result.getList().get(2);
                ImageUtils.loadCornersImage(mThirdIcon, itemThree.getImg(), 8);
                tvThirdName.setText(itemThree.getName());
                tvThirdCount.setText(itemThree.getCount() + "层");
                if (itemThree.getName().equals("我")) {
                    if (status == 2 || status == 3) {
                        ivOnlineThird.setVisibility(View.GONE);
                    } else {
                        ivOnlineThird.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemThree.isOnline()) {
                        ivOnlineThird.setVisibility(View.VISIBLE);
                    } else {
                        ivOnlineThird.setVisibility(View.GONE);
                    }
                }

                type = result.getType();
                // The top three are removed so the adapter holds rank 4 onwards; lastCount then
                // reads the lowest remaining row.
                result.getList().remove(0);
                result.getList().remove(0);
                result.getList().remove(0);
                rankingListAdapter.setNewData(result.getList());

                lastCount = result.getList().get(result.getList().size() - 1).getCount();
                sessionNum = result.getNum();
                mTvTitleName.setText(sessionNum);
                if (result.getJumpInfo() != null) {
                    // Ranks 4 to 10 scroll to adapter index rank minus 4 (rank 7 gives index 3)
                    // after a delay; other ranks scroll to the top.
                    if (position <= 10 && position >= 4) {
                        //确保滚动完成以后,防止自己排名靠前,挡住自己
                        timerScroll(position - 4);
                    } else {
                        //最前面
                        scrollViewMain.scrollTo(0, 0);
                    }
                }

                // Ends the pull-to-refresh spinner, then reloads the fragment count and the prize
                // chest.
                finishRefresh();
                initDrawCount();
                initFloatBox();
            }

            @Override
            public void onError() {
                // On error only the spinner is stopped; the page keeps its last state.
                finishRefresh();
            }
        });
    }

    /**
     * 刷新结束状态   结束活动和当前场结束可用此方法
     */
    private void freshFinshStatus() {
        // Puts the page into its ended state: counts go to -1, the add controls, order button and
        // sprint card hide, the help text shows but cannot be clicked, and the adapter is told the
        // ranking is over. Called from the countdown end and from each board handler when status
        // is 2 or 3.
        takeCount = -1;
        limit = -1;
        rlBottomRush.setVisibility(View.GONE);
        tvRankTakeCount.setVisibility(View.GONE);
        tvOnclickRush.setVisibility(View.GONE);
        tvOnclickHelp.setVisibility(View.VISIBLE);
        tvOnclickHelp.setClickable(false);
        tvOrder.setVisibility(View.INVISIBLE);
        tvHelpList.setVisibility(View.VISIBLE);
        clRushCard.setVisibility(View.GONE);
        rankingListAdapter.rankingEnd();
    }

    /**
     * 显示本场结束动画，确认后进入抽奖
     */
    private void initSVGA(String rankText, String drawText) {
        // Plays the session-end animation with the rank and draw texts; its callback opens the
        // draw page for this product, session and type.
        DialogUtil.showSvgaRankingEndDialog(RankingActivity.this, "ranking_end.svga", drawText, rankText, () -> {
            FragmentDrawActivity.start(RankingActivity.this, pid, mId, type);
        });
    }


    /**
     * 垒楼
     */
    private void addRank() {
        // Adds one floor on the server and, only when that answer is not null, reloads the board
        // and rebuilds the page in the same way as getRankInfo, adding the 20-floor prize check
        // and the rise animations. The counters keep whatever getRankInfo stored until the second
        // response arrives.
        RankingModel.getInstance().jumpRanking(this, mId, new CommonCallBack<NewRankingBean>() {
            @Override
            public void onCallBack(NewRankingBean result) {
                if (result == null) {
                    return;
                }
                RankingModel.getInstance().getRankingList(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                    @Override
                    public void onCallBack(NewRankingBean result2) {
                        if (result2 == null) {
                            return;
                        }

                        if (!TextUtils.isEmpty(result2.getName())) {
                            mExchangeName.setText("奖品:" + result2.getName());
                        } else {
                            mExchangeName.setText("奖品:未知");
                        }
                        if (result2.getJumpInfo() != null) {
                            NewRankingBean.JumpInfo jumpInfo = result2.getJumpInfo();
                            tvMyNum.setText("NO." + jumpInfo.getPosition());

                            ImageUtils.loadCornersImage(ivMyIcon, jumpInfo.getImg(), 8);

                            // New own count; together with beforeRankingCount it shows the prize
                            // dialog only when this add crosses 20.
                            afterRankingCount = jumpInfo.getCount();
                            tvMyCount.setText(String.valueOf(afterRankingCount));

                            if (afterRankingCount >= 20 && beforeRankingCount < 20) {
                                DialogUtil.showRanking20PrizeDialog(RankingActivity.this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                                    @Override
                                    public void onConfirm(Product product) {
                                        if (Constant.IS_SKIN) {
                                            SkinExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                                        } else {
                                            EntityExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                                        }
                                    }
                                });
                            }

                            beforeRankingCount = afterRankingCount;

                            if (result2.getList().size() > 10) {
                                result2.getList().remove(10);
                            }

                            // Rank 4 to 10 after the add: if the rank improved and the index is
                            // inside the list, the rise dialog compares the user with the row at
                            // index equal to the new rank (one place lower when index 0 is rank
                            // 1), and scrolls once it closes; otherwise it just scrolls.
                            if (jumpInfo.getPosition() <= 10 && jumpInfo.getPosition() >= 4) {
                                //确保滚动完成以后,防止自己排名靠前,挡住自己
                                if (position > jumpInfo.getPosition() && jumpInfo.getPosition() < result2.getList().size()) {  // 只有在上升之后才需要动画
                                    DialogUtil.showRankingUpDialog(RankingActivity.this, result2.getJumpInfo().getImg(),
                                            result2.getList().get(jumpInfo.getPosition()).getImg(),
                                            String.valueOf(jumpInfo.getPosition()),
                                            String.valueOf(result2.getList().get(jumpInfo.getPosition()).getPosition()), "我",
                                            result2.getList().get(jumpInfo.getPosition()).getName(), String.valueOf(jumpInfo.getCount()),
                                            String.valueOf(result2.getList().get(jumpInfo.getPosition()).getCount()), () -> timerScroll(result2.getJumpInfo().getPosition() - 4));
                                } else {
                                    timerScroll(result2.getJumpInfo().getPosition() - 4);
                                }
                            } else if (jumpInfo.getPosition() <= 3) {
                                //最前面
                                scrollViewMain.scrollTo(0, 0);
                                if (position > jumpInfo.getPosition()) {
                                    switch (jumpInfo.getPosition()) {
                                        case 1:
                                            MyAnimation animationTwo = new MyAnimation();
                                            animationTwo.setRepeatCount(0);
                                            clRankingFirst.startAnimation(animationTwo);
                                            svgaFirst.startAnimation();
                                            break;
                                        case 2:
                                            MyAnimation animationThree = new MyAnimation();
                                            animationThree.setRepeatCount(0);
                                            clRankingSecond.startAnimation(animationThree);
                                            svgaSecond.startAnimation();
                                            break;
                                        case 3:
                                            MyAnimation animationFour = new MyAnimation();
                                            animationFour.setRepeatCount(0);
                                            clRankingThird.startAnimation(animationFour);
                                            svgaThird.startAnimation();
                                            break;
                                    }
                                }
                            }

                            // Stored after the comparisons above, which need the old rank.
                            position = jumpInfo.getPosition();
                        }

                        status = result2.getStatus();
                        // Ended handling as in getRankInfo, including the reward request for
                        // status 2.
                        if (status == 2 || status == 3) {  //  本场已结束 或者 活动已结束
                            freshFinshStatus();
                            for (int i = 0; i < result2.getList().size(); i++) {
                                result2.getList().get(i).setOnline(false);
                            }

                            itemList.clear();
                            itemList.addAll(result2.getList());

                            if (status == 2) {
                                RankingModel.getInstance().receiveReward(RankingActivity.this, String.valueOf(result2.getId()), String.valueOf(result2.getType()),
                                        new CommonCallBack<RankingResultBean>() {
                                            @Override
                                            public void onCallBack(RankingResultBean result) {
                                                if (result != null) {
                                                    if (result.getRanking() > 10 && result.getGetIntegral() >= 0) {   // 如果是排行在10 外  积分不小于0
                                                        DialogUtil.showRankingResultDialog(RankingActivity.this, String.valueOf(result.getRanking()), result.getGetIntegral(), result.getHasSpringCard());
                                                    } else if (result.getRanking() <= 10 && result.getDrawCount() > 0) {  // 排名在前10 且有抽奖次数   显示抽奖结果
                                                        initSVGA("本场名次:" + result.getRanking(), "获得抽奖次数:" + result.getDrawCount());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                            }
                        } else {
                            //判断在线人数
                            for (int i = 0; i < itemList.size(); i++) {
                                NewRankingBean.Item bean = itemList.get(i);
                                for (int j = 0; j < result2.getList().size(); j++) {
                                    NewRankingBean.Item bean1 = result2.getList().get(j);
                                    if (bean.getName().equals(bean1.getName()) && bean.getId() == bean1.getId()) {
                                        if (result2.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(result2.getList().get(i).getId() + "")) {
                                            result2.getList().get(i).setOnline(true);
                                        } else {
                                            if (bean1.getCount() > bean.getCount()) {
                                                result2.getList().get(j).setOnline(true);
                                            } else {
                                                result2.getList().get(j).setOnline(bean.isOnline());
                                            }
                                        }
                                    }
                                }
                            }

                            itemList.clear();
                            itemList.addAll(result2.getList());

                            tvOrder.setVisibility(View.VISIBLE);
                            clRushCard.setVisibility(View.VISIBLE);

                            // Restarts the countdown from the new server value, removing pending
                            // ticks first.
                            Message msg = mHandler.obtainMessage();
                            msg.arg1 = result2.getCountDown() / 1000;
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.sendMessageDelayed(msg, 1000);
                            nowTime = msg.arg1;
                            //当还有24小时结束，冲榜开启
                            if (nowTime < 86400) {
                                tvOnclickHelp.setVisibility(View.VISIBLE);  // "点击后帮"  文本颜色显示
                                ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush_short);   // 冲榜背景效果
                                // 助力榜
                                tvHelpList.setVisibility(View.VISIBLE);
                                if (status != 3 && !SpNotice.isRanking24HourNoticed(result2.getNum())) {
                                    DialogUtil.showRankingRushDialog(RankingActivity.this, "冲刺阶段", "恭喜用户进入本场次的最后24小时。 将为你开启好友助力获得无限垒楼模式。 祝你可以挺进前十获得兑换奖品。", "确定", result2.getNum());
                                }
                            } else {
                                tvHelpList.setVisibility(View.INVISIBLE);  // "助力榜" 隐藏btn  图标处理
                                tvOnclickHelp.setVisibility(View.GONE);  // "点击后帮" 文本颜色隐藏
                                ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush);  // 冲榜背景隐藏
                            }

                            takeCount = result2.getTakeCount();
                            limit = result2.getLimit();
                            tvRankTakeCount.setVisibility(View.VISIBLE);
                            tvOnclickRush.setVisibility(View.VISIBLE);
                            if (limit > 0) {
                                ivRushFinger.setVisibility(View.VISIBLE);
                                ivRushFinger.setAnimation(AnimationUtil.scaleCentre());
                                tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
                            } else {
                                ivRushFinger.clearAnimation();
                                ivRushFinger.invalidate();
                                ivRushFinger.setVisibility(View.GONE);
                                Calendar calendar = Calendar.getInstance();
                                int hour;
                                if (calendar.get(Calendar.AM_PM) == 0)
                                    hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
                                else
                                    hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23
                                if (hour <= 7) {
                                    tvRankTakeCount.setText("次数将在今日08:00刷新");
                                } else if (hour <= 15) {
                                    tvRankTakeCount.setText("次数将在今日16:00刷新");
                                } else {
                                    tvRankTakeCount.setText("次数将在次日00:00刷新");
                                }
                            }
                        }

                        //前三名
                        NewRankingBean.Item itemOne = result2.getList().get(0);
                        ImageUtils.loadCornersImage(mFirstIcon, itemOne.getImg(), 8);
                        tvFirstName.setText(itemOne.getName());
                        tvFirstCount.setText(itemOne.getCount() + "层");
                        if (itemOne.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineFirst.setVisibility(View.GONE);
                            } else {
                                ivOnlineFirst.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemOne.isOnline()) {
                                ivOnlineFirst.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineFirst.setVisibility(View.GONE);
                            }
                        }

                        NewRankingBean.Item itemTwo = result2.getList().get(1);
                        ImageUtils.loadCornersImage(mSecondIcon, itemTwo.getImg(), 8);
                        tvSecondName.setText(itemTwo.getName());
                        tvSecondCount.setText(itemTwo.getCount() + "层");
                        if (itemTwo.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineSecond.setVisibility(View.GONE);
                            } else {
                                ivOnlineSecond.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemTwo.isOnline()) {
                                ivOnlineSecond.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineSecond.setVisibility(View.GONE);
                            }
                        }

                        NewRankingBean.Item itemThree = result2.getList().get(2);
                        ImageUtils.loadCornersImage(mThirdIcon, itemThree.getImg(), 8);
                        tvThirdName.setText(itemThree.getName());
                        tvThirdCount.setText(itemThree.getCount() + "层");
                        if (itemThree.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineThird.setVisibility(View.GONE);
                            } else {
                                ivOnlineThird.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemThree.isOnline()) {
                                ivOnlineThird.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineThird.setVisibility(View.GONE);
                            }
                        }

                        type = result2.getType();

                        // Top three removed so the adapter holds rank 4 onwards; the chest is
                        // refreshed last, after afterRankingCount has been updated.
                        result2.getList().remove(0);
                        result2.getList().remove(0);
                        result2.getList().remove(0);
                        rankingListAdapter.setNewData(result2.getList());

                        lastCount = result2.getList().get(result2.getList().size() - 1).getCount();
                        initFloatBox();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Shows the 20-floor prize chest only when the server answers with result code 1; any other
     * code leaves the three views as they were. Ended sessions hide the chest, 20 floors or more
     * show either the claimed badge (SpRanking flag for this session) or the open-chest animation,
     * and fewer floors show progress such as 13/20 over a flowing animation.
     */
    private void initFloatBox() {
        RankingModel.getInstance().canPopTower(new CommonCallBack<Result>() {
            @Override
            public void onCallBack(Result result) {
                if (result != null && result.getResultCode() == 1) {
                    if (status == 2 || status == 3) {
                        ivPrizeGot.setVisibility(View.GONE);
                        svgaPrize.setVisibility(View.GONE);
                        tvPrizeNum.setVisibility(View.GONE);
                        return;
                    }

                    if (afterRankingCount >= 20) {  // 垒塔超过20层  显示领取奖励
                        if (SpRanking.getPrize(sessionNum)) {   //  当场垒塔已领取
                            svgaPrize.setVisibility(View.GONE);
                            tvPrizeNum.setVisibility(View.GONE);
                            ivPrizeGot.setVisibility(View.VISIBLE);
                        } else {
                            svgaPrize.setVisibility(View.VISIBLE);
                            tvPrizeNum.setVisibility(View.GONE);
                            ivPrizeGot.setVisibility(View.GONE);
                            new SVGAParser(RankingActivity.this).decodeFromAssets("open_treasure.svga", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    // The view is checked because decoding finishes later and the
                                    // page may have gone by then.
                                    if (svgaPrize != null) {
                                        svgaPrize.setVideoItem(svgaVideoEntity);
                                        svgaPrize.setVisibility(View.VISIBLE);
                                        svgaPrize.setLoops(0);
                                        svgaPrize.startAnimation();
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            }, list -> {
                            });
                        }
                    } else {
                        svgaPrize.setVisibility(View.VISIBLE);
                        tvPrizeNum.setVisibility(View.VISIBLE);
                        tvPrizeNum.setText(afterRankingCount + "/20");
                        ivPrizeGot.setVisibility(View.GONE);
                        String svgaName = "flow_treasure.svga";
                        // IS_SKIN selects flow_treasure.svga, otherwise flow_treasure_skin.svga.
                        if (!Constant.IS_SKIN) {
                            svgaName = "flow_treasure_skin.svga";
                        }
                        new SVGAParser(RankingActivity.this).decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                if (svgaPrize != null) {
                                    svgaPrize.setVideoItem(svgaVideoEntity);
                                    svgaPrize.setVisibility(View.VISIBLE);
                                    svgaPrize.setLoops(0);
                                    svgaPrize.startAnimation();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        }, list -> {
                        });
                    }
                }
            }

            @Override
            public void onError() {
                // On error the whole prize area is hidden.
                ivPrizeGot.setVisibility(View.GONE);
                svgaPrize.setVisibility(View.GONE);
                tvPrizeNum.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses the sprint card for this session with cardId. The result dialog shows floors gained as
     * the new count minus the count currently in tvMyCount (15 shown, 42 returned gives 27) and
     * the new rank; closing it applies the board through initSVGARushResult. A null result or
     * missing jumpInfo changes nothing.
     */
    private void useRushCard() {
        if (mId > 0) {
            RankingModel.getInstance().useRushCard(this, String.valueOf(mId), String.valueOf(cardId), new CommonCallBack<NewRankingBean>() {
                @Override
                public void onCallBack(NewRankingBean result) {
                    if (result == null) {
                        return;
                    }

                    if (result.getJumpInfo() != null) {
                        // Parsing errors while building the dialog are caught and printed, so a
                        // bad count does not crash the page.
                        try {
                            NewRankingBean.JumpInfo jumpInfo = result.getJumpInfo();
                            String jumpCount = "" + jumpInfo.getPosition();
                            DialogUtil.showNewRankingRushResultDialog(RankingActivity.this, jumpInfo.getCount() - Util.string2Int(tvMyCount.getText().toString()), Util.string2Int(jumpCount.replace("", "")), () -> initSVGARushResult(result));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * 显示冲刺卡结果
     *
     * @param result
     */
    private void initSVGARushResult(NewRankingBean result) {
        //我的信息
        if (result.getJumpInfo() != null) {
            // Applies the board returned by the sprint card: own rank, icon and count first, with
            // the same 20-floor crossing check as addRank.
            NewRankingBean.JumpInfo jumpInfo = result.getJumpInfo();
            tvMyNum.setText("NO." + jumpInfo.getPosition());

            ImageUtils.loadCornersImage(ivMyIcon, jumpInfo.getImg(), 8);

            afterRankingCount = jumpInfo.getCount();
            tvMyCount.setText(String.valueOf(afterRankingCount));

            if (afterRankingCount >= 20 && beforeRankingCount < 20) {
                DialogUtil.showRanking20PrizeDialog(RankingActivity.this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                    @Override
                    public void onConfirm(Product product) {
                        if (Constant.IS_SKIN) {
                            SkinExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                        } else {
                            EntityExchangeInfoActivity.start(RankingActivity.this, 6, product, false, sessionNum);
                        }
                    }
                });
            }

            beforeRankingCount = afterRankingCount;

            if (result.getList().size() > 10) {
                result.getList().remove(10);
            }
            position = jumpInfo.getPosition();
        }

        // Uses the status from the last board load, not from this result, to choose the ended or
        // running layout.
        if (status == 2 || status == 3) {   // 垒塔结束
            freshFinshStatus();
            for (int i = 0; i < result.getList().size(); i++) {
                result.getList().get(i).setOnline(false);
            }

            itemList.clear();
            itemList.addAll(result.getList());
        } else {
            //判断在线人数
            for (int i = 0; i < itemList.size(); i++) {
                NewRankingBean.Item bean = itemList.get(i);
                for (int j = 0; j < result.getList().size(); j++) {
                    NewRankingBean.Item bean1 = result.getList().get(j);
                    if (bean.getName().equals(bean1.getName()) && bean.getId() == bean1.getId()) {
                        if (result.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(result.getList().get(i).getId() + "")) {
                            result.getList().get(i).setOnline(true);
                        } else {
                            if (bean1.getCount() > bean.getCount()) {
                                result.getList().get(j).setOnline(true);
                            } else {
                                result.getList().get(j).setOnline(bean.isOnline());
                            }
                        }
                    }
                }
            }

            itemList.clear();
            itemList.addAll(result.getList());

            takeCount = result.getTakeCount();
            limit = result.getLimit();
            tvRankTakeCount.setVisibility(View.VISIBLE);
            tvOnclickRush.setVisibility(View.VISIBLE);
            // Rush-stage visuals follow nowTime from the running countdown, as the countdown is
            // not restarted here.
            if (nowTime < 86400) {
                tvHelpList.setVisibility(View.VISIBLE);
                tvOnclickHelp.setVisibility(View.VISIBLE);  // "点击后帮"  文本颜色显示
                ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush_short);   // 冲榜背景效果
            } else {
                tvHelpList.setVisibility(View.INVISIBLE);  // "助力榜" 隐藏btn  图标处理
                tvOnclickHelp.setVisibility(View.GONE);  // "点击后帮" 文本颜色隐藏
                ivRankRush.setBackgroundResource(R.mipmap.bg_rank_rush);  // 冲榜背景隐藏
            }
            if (limit > 0) {
                ivRushFinger.setVisibility(View.VISIBLE);
                tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
            } else {
                ivRushFinger.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                int hour;
                if (calendar.get(Calendar.AM_PM) == 0)
                    hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
                else
                    hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23
                if (hour <= 7) {
                    tvRankTakeCount.setText("次数将在今日08:00刷新");
                } else if (hour <= 15) {
                    tvRankTakeCount.setText("次数将在今日16:00刷新");
                } else {
                    tvRankTakeCount.setText("次数将在次日00:00刷新");
                }
            }

        }

        //前三名
        NewRankingBean.Item itemOne = result.getList().get(0);
        ImageUtils.loadCornersImage(mFirstIcon, itemOne.getImg(), 8);
        tvFirstName.setText(itemOne.getName());
        tvFirstCount.setText(itemOne.getCount() + "层");
        if (itemOne.getName().equals("我")) {
            if (status == 2 || status == 3) {
                ivOnlineFirst.setVisibility(View.GONE);
            } else {
                ivOnlineFirst.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemOne.isOnline()) {
                ivOnlineFirst.setVisibility(View.VISIBLE);
            } else {
                ivOnlineFirst.setVisibility(View.GONE);
            }
        }

        NewRankingBean.Item itemTwo = result.getList().get(1);
        ImageUtils.loadCornersImage(mSecondIcon, itemTwo.getImg(), 8);
        tvSecondName.setText(itemTwo.getName());
        tvSecondCount.setText(itemTwo.getCount() + "层");
        if (itemTwo.getName().equals("我")) {
            if (status == 2 || status == 3) {
                ivOnlineSecond.setVisibility(View.GONE);
            } else {
                ivOnlineSecond.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemTwo.isOnline()) {
                ivOnlineSecond.setVisibility(View.VISIBLE);
            } else {
                ivOnlineSecond.setVisibility(View.GONE);
            }
        }

        NewRankingBean.Item itemThree = result.getList().get(2);
        ImageUtils.loadCornersImage(mThirdIcon, itemThree.getImg(), 8);
        tvThirdName.setText(itemThree.getName());
        tvThirdCount.setText(itemThree.getCount() + "层");
        if (itemThree.getName().equals("我")) {
            if (status == 2 || status == 3) {
                ivOnlineThird.setVisibility(View.GONE);
            } else {
                ivOnlineThird.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemThree.isOnline()) {
                ivOnlineThird.setVisibility(View.VISIBLE);
            } else {
                ivOnlineThird.setVisibility(View.GONE);
            }
        }

        // Top three removed before filling the adapter; only ranks 4 to 10 scroll, so no scroll to
        // the top happens here.
        result.getList().remove(0);
        result.getList().remove(0);
        result.getList().remove(0);
        rankingListAdapter.setNewData(result.getList());

        lastCount = result.getList().get(result.getList().size() - 1).getCount();

        if (result.getJumpInfo() != null) {   // 滑动到自己的位置
            if (position <= 10 && position >= 4) {
                timerScroll(position - 4);
            }
        }

        // Card state is reloaded so the icon greys out and a second use is refused.
        getRushCard();  // 刷新冲刺卡状态
        initFloatBox();
    }

    /**
     * Starts a repeating check every 180,000 ms (3 × 60 × 1000). The first callback only clears
     * isFirstCheck; later ones reload the board and mark a row online only if its floor count grew
     * since the snapshot, otherwise offline. Only the online marks of the top three are updated;
     * the list rows and counts are left as they were.
     */
    private void checkOnline() {
        TimerManager.getInstance().setDelayTime(3 * (60 * 1000)).startRecycle(RankingActivity.this, () -> {
            if (!isFirstCheck) {
                RankingModel.getInstance().getRankingList(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                    @Override
                    public void onCallBack(NewRankingBean result) {

                        // Ended boards are ignored, leaving the snapshot and marks unchanged.
                        if (result.getStatus() == 2 || result.getStatus() == 3) {
                            return;
                        }

                        for (int i = 0; i < itemList.size(); i++) {
                            NewRankingBean.Item bean = itemList.get(i);
                            for (int j = 0; j < result.getList().size(); j++) {
                                NewRankingBean.Item bean1 = result.getList().get(j);
                                if (bean.getName().equals(bean1.getName()) && bean.getId() == bean1.getId()) {
                                    if (result.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(result.getList().get(i).getId() + "")) {
                                        result.getList().get(i).setOnline(true);
                                    } else {
                                        if (bean1.getCount() > bean.getCount()) {
                                            result.getList().get(j).setOnline(true);
                                        } else {
                                            result.getList().get(j).setOnline(false);
                                        }
                                    }
                                }
                            }
                        }

                        itemList.clear();
                        itemList.addAll(result.getList());

                        //前三名
                        NewRankingBean.Item itemOne = result.getList().get(0);
                        if (itemOne.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineFirst.setVisibility(View.GONE);
                            } else {
                                ivOnlineFirst.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemOne.isOnline()) {
                                ivOnlineFirst.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineFirst.setVisibility(View.GONE);
                            }
                        }

                        NewRankingBean.Item itemTwo = result.getList().get(1);
                        if (itemTwo.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineSecond.setVisibility(View.GONE);
                            } else {
                                ivOnlineSecond.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemTwo.isOnline()) {
                                ivOnlineSecond.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineSecond.setVisibility(View.GONE);
                            }
                        }

                        NewRankingBean.Item itemThree = result.getList().get(2);
                        if (itemThree.getName().equals("我")) {
                            if (status == 2 || status == 3) {
                                ivOnlineThird.setVisibility(View.GONE);
                            } else {
                                ivOnlineThird.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (itemThree.isOnline()) {
                                ivOnlineThird.setVisibility(View.VISIBLE);
                            } else {
                                ivOnlineThird.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                isFirstCheck = false;
            }
        });
    }


    /**
     * 获取不到兑奖商品信息回调
     */
    private void noFindExchangeInfo() {
        // Shown when the page was opened without a session id; finish follows so the user returns
        // to the previous screen.
        ToastUtil.show("查询不到您的兑奖信息或商品已下架，您可从\"我的\"->\"兑换记录\"查询哦");
        finish();
    }

    /**
     * Entry point: other screens open the page with the session id and product id as extras.
     */
    public static void start(Context context, int id, int pid) {
        context.startActivity(new Intent(context, RankingActivity.class)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_PID, pid));
    }

    /**
     * Share text for friend help: the session id between asterisks, steps for the reader, and the
     * download address from ConfigManager.
     */
    private String getCopyStr() {
        return "我马上就要免费获得好礼了，快来帮我助力一下！" +
                "\n你也可以拿到~*" + mId + "*" +
                "\n1.长按-复制这段话" +
                "\n2.点下面的链接下载安装app，然后打开就行了！" +
                "\n" + ConfigManager.getInstance().getFIR_URL();
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so no message reaches the page after it is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBusHelper.unregister(this);
        // Cancels the repeating online check started in checkOnline.
        TimerManager.getInstance().cancel();
        if (timer != null) {
            timer.stop();
        }
        if (timerFragment != null) {
            timerFragment.stop();
        }
        super.onDestroy();
    }

    final void finishRefresh() {
        // Only ends the spinner when a refresh is running, so background loads do not touch it.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        // Every resume reloads the board (isRefresh false, so online marks are re-rolled and the
        // online timer restarted), the sprint card, the exchange fragment and the draw count.
        getRankInfo(false);
        getRushCard();
        getExchangeFragment();
        initDrawCount();
        super.onResume();
    }

    /**
     * 延迟一秒后滚动到列表中的指定位置
     *
     * @param postion 数据List的位置
     */
    private void timerScroll(int postion) {
        // Scrolls to a row after one second, giving the adapter time to lay out its new data; if
        // the row's view is not bound, nothing happens. The target is the row's screen y minus 100
        // dp, so the row lands below the top of the screen rather than at its edge.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                View view = rankingListAdapter.getViewByPosition(postion, R.id.cl_main);
                if (view != null) {
                    view.getLocationOnScreen(location);
                    scrollByDistance(location[1] - DpAndPx.dip2px(100));
                }
            }
        };

        scrollViewMain.postDelayed(task, 1000);
    }

    /**
     * 滚动 NestedScrollView
     *
     * @param distance
     */
    public void scrollByDistance(int distance) {
        // Measures the scroll view's screen top once and subtracts it, turning a screen y into a
        // distance inside the scroll view: a row at 1,400 px with the view top at 200 px and the
        // 100 dp margin already taken off scrolls by the remainder. Both fling and smoothScrollBy
        // are started with the same distance.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            if (scrollViewMain != null) {
                scrollViewMain.getLocationOnScreen(location);
            }
            nestedScrollViewTop = location[1];
        }
        distance = distance - nestedScrollViewTop;
        scrollViewMain.fling(distance);
        scrollViewMain.smoothScrollBy(0, distance);
    }

    /**
     * Shows the three-step guide overlay with the same remaining-count or refresh-time text as the
     * main page, then starts at step 0. The help text is INVISIBLE in the last 24 hours, keeping
     * its space, and GONE otherwise.
     */
    private void guide() {
        clGuide.setVisibility(View.VISIBLE);
        if (nowTime < 86400) {
            tvGuideOnclickHelp.setVisibility(View.INVISIBLE);
        } else {
            tvGuideOnclickHelp.setVisibility(View.GONE);
        }
        if (limit > 0) {
            tvGuideRankingTakeCount.setText(String.format("本轮剩余次数：%d", limit));
        } else {
            Calendar calendar = Calendar.getInstance();
            int hour;
            if (calendar.get(Calendar.AM_PM) == 0)
                hour = calendar.get(Calendar.HOUR);   // 首先获取当前时间  0 - 11
            else
                hour = calendar.get(Calendar.HOUR) + 12;  // 下午  12 - 23
            if (hour <= 7) {
                tvGuideRankingTakeCount.setText("次数将在今日08:00刷新");
            } else if (hour <= 15) {
                tvGuideRankingTakeCount.setText("次数将在今日16:00刷新");
            } else {
                tvGuideRankingTakeCount.setText("次数将在次日00:00刷新");
            }
        }
        initGuideStep(0);
    }

    /**
     * Steps 0 to 2 show one guide panel each and keep the others INVISIBLE so the layout does not
     * move. Step 3 hides the overlay, stores that the guide was done and adds a floor through
     * addRank directly, without a reward video.
     */
    private void initGuideStep(int step) {
        switch (step) {
            case 0:
                clGuide0.setVisibility(View.VISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.VISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.VISIBLE);
                break;
            case 3:  // 垒楼
                clGuide.setVisibility(View.GONE);
                SpGuide.setGuideRanking(true);
                addRank();
                break;
        }
    }

    /**
     * Back goes through checkBack; when it returns false the event is consumed without calling
     * super, so the page stays open while a dialog decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键与标题栏返回按钮走相同的退出判断
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkBack()) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An exchange event closes the page on the main thread, as registered in initLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ExchangeEvent event) {
        finish();
    }

    /**
     * Runs once per page instance: the first call sets the flag and later calls return at once.
     */
    private void reportWatchRewardVideoOnce() {
        if (isReportWatchRewardVideoOnce) {
            return;
        }
        isReportWatchRewardVideoOnce = true;
    }

    /**
     * Maps the board type to the category code used by fragment requests: 8 gives 2, 9 gives 3,
     * and any other type, such as 2, gives 1.
     */
    private void initProductType(int fInt) {
        KLog.d("mmm+进入到初始化状态");
        if (fInt == 8) {
            cType = "2";
        } else if (fInt == 9) {
            cType = "3";
        } else {
            cType = "1";
        }
    }

}
