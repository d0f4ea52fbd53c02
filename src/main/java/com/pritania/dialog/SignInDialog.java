/*
 * Shows a seven-day check-in dialog in which signing a day, or making up a missed day, is unlocked
 * by watching a set number of rewarded videos. Four flags drive it: signDays, todaySign, supSign
 * and sixHasExchange. initView draws the tiles, progress bar and texts from them, and initAction
 * attaches the matching confirm action. A confirm tap goes to initSign or initSupSign. These add
 * to a video counter held by SignInManager, then either call SignInModel to sign once the
 * threshold is met, or reload the flags through querySignData and redraw. Results leave through
 * OnSignInListener, which must be set before the user can tap.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.BallManager;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshSignInEvent;
import com.pritania.event.SignInEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The state lives in plain fields filled by the four-flag constructor, not in fragment arguments.
 * An instance rebuilt from saved state therefore closes itself in onCreateView instead of drawing.
 * It listens on the event bus from onCreate to onDestroy so that a refresh event can redraw it
 * while open.
 */
public class SignInDialog extends DialogFragment {

    /**
     * Status overlays for day tiles one to six, in order. initView gives each one an image, either
     * the signed mark or the make-up mark, and makes it visible only for days already covered. A
     * hidden overlay still gets the signed image.
     */
    private ImageView tvSignInStatus1, tvSignInStatus2, tvSignInStatus3, tvSignInStatus4, tvSignInStatus5, tvSignInStatus6;
    /**
     * Labels for day tiles one to six. Only the sixth gets its text here, in onCreateView. Every
     * initView branch sets all six to the same colour resource.
     */
    private TextView tvSignIn1, tvSignIn2, tvSignIn3, tvSignIn4, tvSignIn5, tvSignIn6;
    /**
     * The progress bar's max is set to the number of videos the current action needs. Its progress
     * is set to the matching counter from SignInManager, or to 1 of 1 when nothing is left to
     * watch. ProgressBar clamps progress to max, so a counter above the threshold shows as full.
     */
    private ProgressBar progressBar;
    /**
     * The tappable confirm area. Each initAction run gives it a new click listener for the current
     * flags. Where no branch matches, it keeps the listener from an earlier run, or has none on
     * the first run.
     */
    private RelativeLayout rlSignInConfirm;
    /**
     * tvSignInConfirm is the confirm label, tvSignDesc the line that says how many videos remain,
     * tvGiveUpSup the underlined give-up link shown only in make-up mode, and tvSignText the
     * heading that names the task type.
     */
    private TextView tvSignInConfirm, tvSignDesc, tvGiveUpSup, tvSignText;
    /**
     * ivSignInDay7 is the large seventh-day image, switched between normal, make-up and complete
     * pictures. The six NotGet overlays are shown on day tiles the user has not yet reached.
     */
    private ImageView ivSignInDay7, ivSignSnDay1NotGet, ivSignSnDay2NotGet, ivSignSnDay3NotGet, ivSignSnDay4NotGet, ivSignSnDay5NotGet, ivSignSnDay6NotGet;
    /**
     * Called directly, with no null check, from the close, give-up and sign-success paths.
     * setListener must run before the dialog is shown.
     */
    private OnSignInListener mOnSignInListener;
    /**
     * initView's already-signed branch also handles 7, the week-complete state. A value that no
     * switch case covers leaves the tiles, and possibly the confirm listener, as they were.
     */
    private int signDays;//0:未签到，1：签第1天，2：签第2天，3：签第3天，4：签第4天，5：签第5天，6：签第6天
    /**
     * Checked before todaySign in both initView and initAction, so make-up mode wins when both are
     * true.
     */
    private boolean supSign;//是否补签
    /**
     * Only read when supSign is false. It splits that mode into the "already signed today" view
     * and the "sign now" view.
     */
    private boolean todaySign;//是否签过当天
    /**
     * Set in onCreateView from Constant.IS_SKIN and used in toasts and confirm labels. The sixth
     * tile's label and the day-5 description use Constant.moneyString instead.
     */
    private String moneyString;
    /**
     * Chooses the day-6 gift image and label, plus several day-6 texts. querySignData does not
     * refresh it, so it keeps the value given to the constructor.
     */
    private boolean sixHasExchange;//第6天是否已兑换


    /**
     * Lets the fragment framework recreate the dialog through the public no-argument constructor.
     * All flags then stay at their defaults, which is why onCreateView dismisses a restored
     * instance.
     */
    public SignInDialog() {
    }

    /**
     * Takes the four flags that decide the whole first render. Later, querySignData may overwrite
     * signDays, supSign and todaySign with server values.
     */
    public SignInDialog(int signDays, boolean todaySign, boolean supSign, boolean sixHasExchange) {
        this.signDays = signDays;
        this.todaySign = todaySign;
        this.supSign = supSign;
        this.sixHasExchange = sixHasExchange;
    }

    /**
     * Registering here and unregistering in onDestroy limits RefreshSignInEvent delivery to the
     * fragment's life. setStyle must run before the dialog is created, so it belongs in onCreate
     * rather than in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the subscriber method while the
        // fragment is being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // A non-null bundle means the fragment was recreated and its constructor flags were lost.
        // It closes itself and returns no view instead of drawing day 0 defaults.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        // moneyString must be set before initView and initAction. Both may build labels or toasts
        // from it.
        if (Constant.IS_SKIN) {
            moneyString = "点券";
        } else {
            moneyString = "福券";
        }
        // A zero colour is fully transparent, so only the inflated layout's own shapes are
        // visible. onStart sets a transparent background again each time the dialog starts.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_sign_in, container, false);
        ivSignInDay7 = view.findViewById(R.id.iv_sign_in_day7);
        ivSignSnDay1NotGet = view.findViewById(R.id.iv_sign_in_day1_not_get);
        ivSignSnDay2NotGet = view.findViewById(R.id.iv_sign_in_day2_not_get);
        ivSignSnDay3NotGet = view.findViewById(R.id.iv_sign_in_day3_not_get);
        ivSignSnDay4NotGet = view.findViewById(R.id.iv_sign_in_day4_not_get);
        ivSignSnDay5NotGet = view.findViewById(R.id.iv_sign_in_day5_not_get);
        ivSignSnDay6NotGet = view.findViewById(R.id.iv_sign_in_day6_not_get);

        tvSignInStatus1 = view.findViewById(R.id.tv_sign_in_day1_status);
        tvSignInStatus2 = view.findViewById(R.id.tv_sign_in_day2_status);
        tvSignInStatus3 = view.findViewById(R.id.tv_sign_in_day3_status);
        tvSignInStatus4 = view.findViewById(R.id.tv_sign_in_day4_status);
        tvSignInStatus5 = view.findViewById(R.id.tv_sign_in_day5_status);
        tvSignInStatus6 = view.findViewById(R.id.tv_sign_in_day6_status);

        tvSignIn1 = view.findViewById(R.id.tv_sign_in_day1_show);
        tvSignIn2 = view.findViewById(R.id.tv_sign_in_day2_show);
        tvSignIn3 = view.findViewById(R.id.tv_sign_in_day3_show);
        tvSignIn4 = view.findViewById(R.id.tv_sign_in_day4_show);
        tvSignIn5 = view.findViewById(R.id.tv_sign_in_day5_show);
        tvSignIn6 = view.findViewById(R.id.tv_sign_in_day6_show);

        progressBar = view.findViewById(R.id.progressBar);
        rlSignInConfirm = view.findViewById(R.id.rl_sign_in_confirm);
        tvSignInConfirm = view.findViewById(R.id.tv_sign_in_confirm);
        tvSignDesc = view.findViewById(R.id.tv_sign_desc);
        tvGiveUpSup = view.findViewById(R.id.tv_sign_in_give_up_sup);
        tvSignText = view.findViewById(R.id.tv_sign_text);
        // Sets the paint flags directly, which replaces any other paint flags the view had, to
        // underline the give-up link.
        tvGiveUpSup.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView ivClose = view.findViewById(R.id.iv_sign_in_close);
        // A local view, not a field: it is only set here, once, from sixHasExchange.
        ImageView ivGiftDay6 = view.findViewById(R.id.iv_sign_gift_6);
        // Once the day-6 exchange has happened, the sixth tile shows a different gift image and a
        // fixed gift-pack label instead of the currency name from Constant.moneyString.
        if (sixHasExchange) {
            ivGiftDay6.setImageResource(R.mipmap.ic_sign_in_gift_day_5);
            tvSignIn6.setText("兑换大礼包");
        } else {
            ivGiftDay6.setImageResource(R.mipmap.ic_sign_in_gift_day_6);
            tvSignIn6.setText(Constant.moneyString);
        }
        // The two calls are independent. initView only sets texts, images, visibility and
        // progress, and initAction only sets click listeners. querySignData calls them in the
        // reverse order with the same result.
        initView();
        initAction();
        // onClose runs before dismissal. Any exception from it, including one from an unset
        // listener, is caught and printed. In that case dismissAllowingStateLoss is skipped and
        // the dialog stays open.
        ivClose.setOnClickListener(v -> {
            try {
                mOnSignInListener.onClose();
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return view;
    }

    /**
     * Picks what a confirm tap does from the flags. Make-up mode always starts a make-up video
     * step. The not-yet-signed mode starts a sign video step, or opens the exchange screen when
     * day 6 is pending. The signed-today mode shows a toast or opens a claim screen. The video
     * counts here must equal the progress-bar maxima in initView.
     */
    private void initAction() {
        if (supSign) {
            // Dismisses first and then notifies, so the listener runs with the dialog already
            // closing. No counter is touched on this path.
            tvGiveUpSup.setOnClickListener(view -> {
                dismissAllowingStateLoss();
                mOnSignInListener.onGiveUpSup();
            });
            // Make-up video thresholds by signDays: 1 to 3 need 5, 4 needs 10, 5 needs 12, 6 needs
            // 20. For example, signDays 4 passes 10, the same value initView uses as the bar
            // maximum for case 4. signDays 0 and 7 attach no listener in this mode.
            switch (signDays) {
                case 1:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSupSign(5);
                        }
                    });
                    break;
                case 2:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSupSign(5);
                        }
                    });
                    break;
                case 3:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSupSign(5);
                        }
                    });
                    break;
                case 4:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSupSign(10);
                        }
                    });
                    break;
                case 5:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSupSign(12);
                        }
                    });
                    break;
                case 6:
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            // The largest make-up threshold. It covers the day after the sixth,
                            // which is why initView shows the make-up picture on the seventh-day
                            // image in this case.
                            initSupSign(20);
                        }
                    });
                    break;
            }
        } else {
            // Already signed today: no video step is offered. Only days 6 and 7 can lead
            // somewhere, depending on the stored claim status. Every other day shows a toast.
            if (todaySign) {
                //当天已经签到
                if (signDays == 6) {
                    // Status 0 or 2 means claimed and 1 means waiting to be claimed, as the inline
                    // comments state. Any other value falls to the waiting branch.
                    if (SignInManager.getInstance().getStatusReceive6Days() == 0 || SignInManager.getInstance().getStatusReceive6Days() == 2) {
                        //0 2已领取
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                // Because + binds tighter than ?:, this shows the short "signed
                                // today" text when sixHasExchange is true. Otherwise it shows
                                // "already claimed" joined with moneyString.
                                ToastUtil.show(sixHasExchange ? "今日已签到" : "已经领过" + moneyString + "啦");
                            }
                        });
                    } else {
                        //1待领取
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                // Dismisses before starting the activity, so the dialog is not
                                // left behind the exchange screen.
                                dismissAllowingStateLoss();
                                MoneyExchangeInfoActivity.start(getContext());
                            }
                        });
                    }
                } else if (signDays == 7) {
                    // Same 0/2 versus 1 rule as day 6, but read from the seventh-day claim status.
                    // It leads to a selection dialog instead of the exchange screen.
                    if (SignInManager.getInstance().getStatusReceive7Days() == 0 || SignInManager.getInstance().getStatusReceive7Days() == 2) {
                        //0 2已领取
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                // The toast text follows Constant.IS_SKIN, matching the "chosen"
                                // label initView puts on the confirm button for day 7.
                                if (Constant.IS_SKIN) {
                                    ToastUtil.show("已经选过皮肤啦");
                                } else {
                                    ToastUtil.show("已经选过商品啦");
                                }
                            }
                        });
                    } else {
                        //1待领取
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                dismissAllowingStateLoss();
                                // The selection dialog goes to the fragment manager returned by
                                // getFragmentManager after this dialog has been dismissed.
                                DialogUtil.showChoiceSkin(getFragmentManager());
                            }
                        });
                    }
                } else {
                    // Covers every other signDays value in this mode, including 0, and shows only
                    // a toast.
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            ToastUtil.show("今日已签到");
                        }
                    });
                }
            } else {
                // Not signed today: days 0 to 3 need a single video, day 4 needs 10, day 5 needs
                // 12 and day 6 needs 20. These match the bar maxima in initView's "sign now"
                // branch. signDays 7 has no branch here.
                if (signDays == 0) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(1);
                        }
                    });
                } else if (signDays == 1) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(1);
                        }
                    });
                } else if (signDays == 2) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(1);
                        }
                    });
                } else if (signDays == 3) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(1);
                        }
                    });
                } else if (signDays == 4) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(10);
                        }
                    });
                } else if (signDays == 5) {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            initSign(12);
                        }
                    });
                } else if (signDays == 6) {
                    // With the sixth-day claim pending, the tap opens the exchange screen
                    // directly. Unlike the signed-today path, it does not dismiss this dialog
                    // first.
                    if (SignInManager.getInstance().getStatusReceive6Days() == 1) {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                MoneyExchangeInfoActivity.start(getContext());
                            }
                        });
                    } else {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                initSign(20);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * @param watchTimes 需要观看视频的次数
     */
    private void initSign(int watchTimes) {
        // With ads on, each reward callback counts one video. With ads off, each tap counts one
        // directly, so the same threshold becomes a number of taps.
        if (AdConfig.OPEN_AD) {
            // Hides the dialog instead of dismissing it, so the fragment and its fields survive
            // while the ad plays. onAdShow and onReward show it again.
            getDialog().hide();
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // rather than passing null to the ad manager.
            AdManage.getInstance().showRewardVideoAd(requireActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // getDialog can be null once the fragment has been dismissed while the ad was
                    // playing. This check keeps show from being called on nothing.
                    if (getDialog() != null)
                        getDialog().show();
                    //观看视频成功
                    SignInManager.getInstance().addSignInVideosTimes();
                    // Below the threshold the dialog is not closed. querySignData reloads the
                    // flags and redraws. Example: watchTimes 10, count now 4, so the bar shows 4
                    // of 10 and the text asks for 6 more.
                    if (SignInManager.getInstance().getSignInVideosTimes() >= watchTimes) {
                        SignInModel.getInstance().sign(getContext(), new CommonCallBack<SignResultBean>() {
                            @Override
                            public void onCallBack(SignResultBean bean) {
                                // The order matters on success. Local sign-in state is updated
                                // first, then SignInEvent is posted, so subscribers read the new
                                // state. Closing and notifying the listener come last.
                                SignInManager.getInstance().signIn(getActivity());
                                EventBusHelper.post(new SignInEvent());
                                // Ball 6 is moved from 0 to 1 only once. BallStatusEvent is posted
                                // only on that change, so later sign-ins do not post it again.
                                if (BallManager.getInstance().getBallStatus(6) == 0) {
                                    BallManager.getInstance().saveBallStatus(6, 1);
                                    EventBusHelper.post(new BallStatusEvent());
                                }
                                dismissAllowingStateLoss();
                                // Passes the threshold used, not the counter. For example, a day-4
                                // sign reports 10 even if more videos were counted.
                                mOnSignInListener.onSign(watchTimes, bean);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } else {
                        querySignData();
                    }
                }

                // Some ad flows may close or cover the hidden dialog. This shows it again when the
                // ad appears, unless it is already showing.
                @Override
                public void onAdShow() {
                    if (getDialog() != null && !getDialog().isShowing())
                        getDialog().show();
                }
            });
        } else {
            // The path with ads off follows the same compare-then-sign logic and the same success
            // order. A tap replaces a watched video.
            SignInManager.getInstance().addSignInVideosTimes();
            if (SignInManager.getInstance().getSignInVideosTimes() >= watchTimes) {
                SignInModel.getInstance().sign(getContext(), new CommonCallBack<SignResultBean>() {
                    @Override
                    public void onCallBack(SignResultBean bean) {
                        SignInManager.getInstance().signIn(getActivity());
                        EventBusHelper.post(new SignInEvent());
                        if (BallManager.getInstance().getBallStatus(6) == 0) {
                            BallManager.getInstance().saveBallStatus(6, 1);
                            EventBusHelper.post(new BallStatusEvent());
                        }
                        dismissAllowingStateLoss();
                        mOnSignInListener.onSign(watchTimes, bean);
                    }

                    @Override
                    public void onError() {
                    }
                });


            } else {
                // As in the ad path, falling short redraws from fresh server data instead of only
                // the bar.
                querySignData();
            }
        }
    }

    /**
     * @param supWatchTimes 补签所需视频的次数
     */
    private void initSupSign(int supWatchTimes) {
        if (AdConfig.OPEN_AD) {
            getDialog().hide();
            // Uses getActivity, which returns null once the fragment is detached, where initSign
            // uses requireActivity.
            AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    if (getDialog() != null)
                        getDialog().show();
                    //观看视频成功
                    SignInManager.getInstance().addSupSignInVideosTimes();
                    // Example: signDays 5 passes 12. A count reaching 12 sends the make-up
                    // request; a count of 7 redraws with 5 still to watch.
                    if (SignInManager.getInstance().getSupSignInVideosTimes() >= supWatchTimes) {
                        SignInModel.getInstance().supSign(getContext(), new CommonCallBack<SignResultBean>() {
                            @Override
                            public void onCallBack(SignResultBean bean) {
                                dismissAllowingStateLoss();
                                // The listener gets the make-up threshold and the server result
                                // after the dialog has started dismissing.
                                mOnSignInListener.onSupSign(supWatchTimes, bean);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } else {
                        querySignData();
                    }
                }

                @Override
                public void onAdShow() {
                    if (getDialog() != null && !getDialog().isShowing())
                        getDialog().show();
                }
            });
        } else {
            // Same comparison with ads off: each tap adds one to the make-up counter before the
            // threshold check.
            SignInManager.getInstance().addSupSignInVideosTimes();
            if (SignInManager.getInstance().getSupSignInVideosTimes() >= supWatchTimes) {
                SignInModel.getInstance().supSign(getContext(), new CommonCallBack<SignResultBean>() {
                    @Override
                    public void onCallBack(SignResultBean bean) {
                        dismissAllowingStateLoss();
                        mOnSignInListener.onSupSign(supWatchTimes, bean);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                querySignData();
            }

        }
    }

    /**
     * Draws the tiles from the flags and the stored counters. In make-up mode, days 1 to signDays
     * get the signed mark and the next day gets the make-up mark. In the other modes, the NotGet
     * overlays hide from day one up to the current or next day. The bar max is always the same
     * video count that initAction passes on.
     */
    private void initView() {
        if (supSign) {
            // These texts and the visible give-up link only apply in make-up mode. The else branch
            // hides the link and sets its own heading.
            tvSignInConfirm.setText("完成补签任务");
            tvGiveUpSup.setVisibility(View.VISIBLE);
            tvSignText.setText("补签任务");
            // signDays 0 or 7 match no case, so in make-up mode the bar, description and tiles
            // keep their layout defaults.
            switch (signDays) {
                case 1:
                    progressBar.setMax(5);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    // The remaining count is threshold minus counter. For example, 5 − 2 = 3 shows
                    // "watch 3 more". A result of zero or less shows the success text instead of a
                    // negative number.
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                    // Day one is signed and day two is the day being made up. NotGet overlays are
                    // hidden on those two tiles and shown on days 3 to 6.
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_sup);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus3.setVisibility(View.GONE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus4.setVisibility(View.GONE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus5.setVisibility(View.GONE);
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus6.setVisibility(View.GONE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    break;
                case 2:
                    progressBar.setMax(5);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.GONE);
                    ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_sup);
                    tvSignInStatus3.setVisibility(View.VISIBLE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus4.setVisibility(View.GONE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus5.setVisibility(View.GONE);
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus6.setVisibility(View.GONE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    break;
                case 3:
                    progressBar.setMax(5);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.GONE);
                    ivSignSnDay4NotGet.setVisibility(View.GONE);
                    ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                    ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus3.setVisibility(View.VISIBLE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_sup);
                    tvSignInStatus4.setVisibility(View.VISIBLE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus5.setVisibility(View.GONE);
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus6.setVisibility(View.GONE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    // The same pattern moves one tile per case. In case n, status overlays 1 to n
                    // show the signed mark, overlay n+1 shows the make-up mark, and NotGet
                    // overlays from n+2 onward stay visible.
                    break;
                case 4:
                    progressBar.setMax(10);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    if (10 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (10 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.GONE);
                    ivSignSnDay4NotGet.setVisibility(View.GONE);
                    ivSignSnDay5NotGet.setVisibility(View.GONE);
                    ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus3.setVisibility(View.VISIBLE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus4.setVisibility(View.VISIBLE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_sup);
                    tvSignInStatus5.setVisibility(View.VISIBLE);
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus6.setVisibility(View.GONE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    break;
                case 5:
                    progressBar.setMax(12);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    if (12 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (12 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.GONE);
                    ivSignSnDay4NotGet.setVisibility(View.GONE);
                    ivSignSnDay5NotGet.setVisibility(View.GONE);
                    ivSignSnDay6NotGet.setVisibility(View.GONE);
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus3.setVisibility(View.VISIBLE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus4.setVisibility(View.VISIBLE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus5.setVisibility(View.VISIBLE);
                    // With five days signed, the make-up target is the sixth tile, so every NotGet
                    // overlay is hidden.
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_sup);
                    tvSignInStatus6.setVisibility(View.VISIBLE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    break;
                case 6:
                    progressBar.setMax(20);
                    progressBar.setProgress(SignInManager.getInstance().getSupSignInVideosTimes());
                    if (20 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看<font color=\"#E65454\">" + (20 - SignInManager.getInstance().getSupSignInVideosTimes()) + "</font>次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }
                    // With six days signed, the missed day is the seventh. All six status overlays
                    // show the signed mark, and the seventh-day image switches to its make-up
                    // picture.
                    ivSignInDay7.setImageResource(R.mipmap.ic_sup_sign_in_day7);
                    ivSignSnDay1NotGet.setVisibility(View.GONE);
                    ivSignSnDay2NotGet.setVisibility(View.GONE);
                    ivSignSnDay3NotGet.setVisibility(View.GONE);
                    ivSignSnDay4NotGet.setVisibility(View.GONE);
                    ivSignSnDay5NotGet.setVisibility(View.GONE);
                    ivSignSnDay6NotGet.setVisibility(View.GONE);
                    tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus1.setVisibility(View.VISIBLE);
                    tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus2.setVisibility(View.VISIBLE);
                    tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus3.setVisibility(View.VISIBLE);
                    tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus4.setVisibility(View.VISIBLE);
                    tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus5.setVisibility(View.VISIBLE);
                    tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                    tvSignInStatus6.setVisibility(View.VISIBLE);
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                    break;
            }
        } else {
            tvGiveUpSup.setVisibility(View.GONE);
            tvSignText.setText("签到任务");
            // Today's sign is done, so the bar is full at 1 of 1 whatever the counters hold. For
            // signDays n, status overlays and hidden NotGet overlays cover days 1 to n. signDays 0
            // matches no case here and keeps the layout's tiles.
            if (todaySign) {
                tvSignInConfirm.setText("已签到");
                progressBar.setMax(1);
                progressBar.setProgress(1);
                tvSignDesc.setText("今日已签到");
                switch (signDays) {
                    case 1:
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay3NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.GONE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.GONE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 2:
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.GONE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 3:
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 4:
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 5:
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.VISIBLE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 6:
                        // The same claim-status rule as in initAction. Because of operator
                        // precedence, sixHasExchange true gives the short fixed text, and false
                        // gives the prefix joined with moneyString.
                        if (SignInManager.getInstance().getStatusReceive6Days() == 0 || SignInManager.getInstance().getStatusReceive6Days() == 2) {
                            //0 2已领着
                            tvSignInConfirm.setText(sixHasExchange ? "今日已签到" : "已领" + moneyString);
                        } else {
                            //1待领取
                            tvSignInConfirm.setText(sixHasExchange ? "去签到" : "去领" + moneyString);
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.GONE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.VISIBLE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.VISIBLE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 7:
                        // The skin wording is set first and is replaced by the goods wording when
                        // Constant.IS_SKIN is false, so only one label survives.
                        if (SignInManager.getInstance().getStatusReceive7Days() == 0 || SignInManager.getInstance().getStatusReceive7Days() == 2) {
                            //0 2已领着
                            tvSignInConfirm.setText("已选皮肤");
                            if (!Constant.IS_SKIN)
                                tvSignInConfirm.setText("已选商品");
                        } else {
                            //1待领取
                            tvSignInConfirm.setText("去选皮肤");
                            if (!Constant.IS_SKIN)
                                tvSignInConfirm.setText("去选商品");
                        }
                        // The only place the complete picture is used: signDays 7 reached while
                        // already signed today.
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_complete_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.GONE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.VISIBLE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.VISIBLE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                }
            } else {
                // Not yet signed today. For signDays n, the status overlays cover days 1 to n, and
                // the NotGet overlays also leave day n+1 uncovered, marking it as the day this
                // sign will fill.
                tvSignInConfirm.setText("立即签到");
                switch (signDays) {
                    case 0:
                        progressBar.setMax(1);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        // Days 0 to 3 need one video. With the counter at 0 the reward text is
                        // shown; at 1 or more it reads as already signed. The reward amounts are
                        // fixed in each day's text.
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">1</font>次视频即可获得金币*<font color=\"#E65454\">288</font>"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay3NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.GONE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.GONE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.GONE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 1:
                        progressBar.setMax(1);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">1</font>次视频即可获得活跃度*<font color=\"#E65454\">20</font>"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.GONE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.GONE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 2:
                        progressBar.setMax(1);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">1</font>次视频即可获得金币*<font color=\"#E65454\">888</font>"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.GONE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 3:
                        progressBar.setMax(1);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">1</font>次视频即可获得活跃度*<font color=\"#E65454\">50</font>"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.VISIBLE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.GONE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 4:
                        progressBar.setMax(10);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        // Remaining count for day 4: 10 − counter. A counter of 3 gives "watch 7".
                        // Unlike days 0 to 3, the number is computed.
                        if (10 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">" + (10 - SignInManager.getInstance().getSignInVideosTimes()) + "</font>次视频即可获得<font color=\"#E65454\">福利大礼包</font>"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.VISIBLE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.GONE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 5:
                        progressBar.setMax(12);
                        progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                        if (12 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            // Once the exchange is done, the day-5 reward text names the gift
                            // pack. Otherwise it names Constant.moneyString, matching the sixth
                            // tile's label set in onCreateView.
                            if (!sixHasExchange) {
                                tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">" + (12 - SignInManager.getInstance().getSignInVideosTimes()) + "</font>次视频即可获得<font color=\"#E65454\">" + Constant.moneyString + "</font>"));
                            } else {
                                tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">" + (12 - SignInManager.getInstance().getSignInVideosTimes()) + "</font>次视频即可获得<font color=\"#E65454\">兑换大礼包</font>"));
                            }
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.GONE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.VISIBLE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.GONE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                    case 6:
                        // A pending sixth-day claim shows a full bar and a go-claim text. This
                        // matches initAction, which sends this case to the exchange screen.
                        if (SignInManager.getInstance().getStatusReceive6Days() == 1) {
                            //1待领取
                            progressBar.setMax(1);
                            progressBar.setProgress(1);
                            tvSignDesc.setText("补签完成，去领" + moneyString + "吧");
                            tvSignInConfirm.setText("去领" + moneyString);
                        } else {
                            // Otherwise the threshold is 20, the same value initAction passes to
                            // initSign. The reward name in the text follows Constant.IS_SKIN.
                            progressBar.setMax(20);
                            progressBar.setProgress(SignInManager.getInstance().getSignInVideosTimes());
                            if (20 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                                if (Constant.IS_SKIN)
                                    tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">" + (20 - SignInManager.getInstance().getSignInVideosTimes()) + "</font>次视频即可获得<font color=\"#E65454\">高级自选皮肤</font>"));
                                else
                                    tvSignDesc.setText(Html.fromHtml("观看<font color=\"#E65454\">" + (20 - SignInManager.getInstance().getSignInVideosTimes()) + "</font>次视频即可获得<font color=\"#E65454\">高级自选商品</font>"));
                            } else {
                                tvSignDesc.setText(Html.fromHtml("已签到"));
                            }
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);
                        ivSignSnDay1NotGet.setVisibility(View.GONE);
                        ivSignSnDay2NotGet.setVisibility(View.GONE);
                        ivSignSnDay3NotGet.setVisibility(View.GONE);
                        ivSignSnDay4NotGet.setVisibility(View.GONE);
                        ivSignSnDay5NotGet.setVisibility(View.GONE);
                        ivSignSnDay6NotGet.setVisibility(View.GONE);
                        tvSignInStatus1.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus1.setVisibility(View.VISIBLE);
                        tvSignInStatus2.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus2.setVisibility(View.VISIBLE);
                        tvSignInStatus3.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus3.setVisibility(View.VISIBLE);
                        tvSignInStatus4.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus4.setVisibility(View.VISIBLE);
                        tvSignInStatus5.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus5.setVisibility(View.VISIBLE);
                        tvSignInStatus6.setImageResource(R.mipmap.bg_sign_in_ed);
                        tvSignInStatus6.setVisibility(View.VISIBLE);
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.sign_white));
                        break;
                }
            }
        }
    }

    /**
     * Runs on each start, after the dialog window exists, so the size and dim settings apply to
     * the shown window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.gravity = Gravity.CENTER;
        // Width is 88% of the display width, truncated. For example, 1080 px × 0.88 = 950.4, which
        // gives 950 px. The height wraps the content.
        wlp.width = (int) (dm.widthPixels * 0.88);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Darkens what is behind the dialog to 80%, on a scale where 0 means no dimming.
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
    }

    /**
     * Must run before the dialog can be interacted with, because the close, give-up and success
     * paths call the listener without checking it.
     */
    public void setListener(OnSignInListener onSignInListener) {
        mOnSignInListener = onSignInListener;
    }

    /**
     * Fetches fresh sign data and overwrites signDays, supSign and todaySign, but not
     * sixHasExchange. It then re-runs initAction and initView, so the listener and tiles both
     * reflect the new state. On error the dialog keeps its current view and listener.
     */
    private void querySignData() {
        SignInModel.getInstance().getSigns(getContext(), new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean bean) {
                signDays = bean.getSign();
                supSign = bean.getSupSign();
                todaySign = bean.getTodaySign();
                // The listener must be replaced as well as the view. A change, for example from
                // not-signed to signed-today, also changes what the confirm tap does.
                initAction();
                initView();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Implemented by the code that shows the dialog. onSign and onSupSign run after dismissal
     * starts and receive the video threshold with the server result. onGiveUpSup runs after
     * dismissal; onClose runs before it.
     */
    public interface OnSignInListener {
        void onSign(int watchTimes, SignResultBean bean);

        void onSupSign(int watchTimes, SignResultBean bean);

        void onGiveUpSup();

        void onClose();
    }

    /**
     * The event bus delivers this on the main thread. Any part of the program can force a reload
     * and redraw while the dialog is registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSignInEvent(RefreshSignInEvent event) {
        querySignData();
    }
}
