/*
 * Collects the delivery details for redeeming a product (game account, contact, optional server
 * area, phone platform and login type) and submits an exchange request. initLayout reads the
 * product, exchange type, new-user flag and session from the extras that start puts on the intent,
 * then renders prices, makes an order code and fetches the game config for the product's type id.
 * That config is kept in myListDTO and decides which input rows are shown. On confirm, checkDetail
 * validates the form and sets loginType and platform, then the regular or new-user exchange call
 * runs; both success paths save the score, post events and end in showRankingDialog.
 * dispatchTouchEvent hides the keyboard when a touch lands outside the focused text field.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpRanking;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.dialog.ExitCriticalExchangeDialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.NewUserWelfareEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.util.DialogUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.OrderUtils;
import com.sw.basiclib.advertisement.config.AdConfig;

public class SkinExchangeInfoActivity extends BaseActivity {
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_NEW_USER = "key_new_user";
    public static final String KEY_SESSION = "key_session";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_exchange_info_confirm)
    TextView tvConfirm;
    @BindView(R.id.rg_phone_platform)
    RadioGroup rgPhonePlatform;
    @BindView(R.id.rb_phone_platform_android)
    RadioButton rbPhonePlatformAndroid;
    @BindView(R.id.rb_phone_platform_ios)
    RadioButton rbPhonePlatformIOS;
    @BindView(R.id.rg_phone_login_type)
    RadioGroup rgPhoneLoginType;
    @BindView(R.id.rb_phone_login_type_weixin)
    RadioButton rbPhoneLoginTypeWeixin;
    @BindView(R.id.rb_phone_login_type_qq)
    RadioButton rbPhoneLoginTypeQQ;
    @BindView(R.id.rl_info_phone_platform)
    RelativeLayout rlInfoPhonePlatform;
    @BindView(R.id.cb_info_agree)
    CheckBox cbAgree;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;
    @BindView(R.id.et_exchange_info_user_contact)
    EditText etContact;
    @BindView(R.id.et_exchange_info_user_remark)
    EditText etRemark;
    @BindView(R.id.tv_exchange_info_user_area_title)
    TextView tvExchangeInfoUserAreaTitle;
    @BindView(R.id.et_exchange_info_user_area)
    EditText etArea;
    @BindView(R.id.tv_info_game_type)
    TextView tvExchangeInfoGame;

    @BindView(R.id.iv_info_goods_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_info_goods_num)
    TextView tvAmount;
    @BindView(R.id.tv_info_goods_older_price)
    TextView tvOlderPrice;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;

    /**
     * Set only by checkDetail: 1 for the first login radio button, 2 for the second, and otherwise
     * left at its previous value (0 at first).
     */
    private int loginType;
    /**
     * Set by checkDetail: 2 when the iOS radio button is checked, otherwise 1, so an unchecked
     * group counts as Android.
     */
    private int platform;
    /**
     * Generated once per screen in initView and sent unchanged with whichever exchange request
     * runs, so retries reuse the same code.
     */
    private String order;
    /**
     * First entry of the fetched game config; it stays null until getGameConfig succeeds, and
     * checkDetail refuses to submit while it is null.
     */
    private GameConfigBean.ListDTO myListDTO;
    /**
     * Passed through to exchangeSkin and, for type 6, stored by SpRanking.setPrize after a
     * successful exchange.
     */
    private String sessionNum = "";

    private boolean isNewUserWelfare;
    private Product mProduct;
    /**
     * Defaults to 1 when the extra is absent. Type 1 shows the full price, 5 asks before leaving,
     * and 3, 4, 6 and 7 trigger extra state changes after a successful exchange.
     */
    private int mType;

    @Override
    protected void initLayout() {
        // The extra keys match the ones start writes, so this screen should be opened through
        // start.
        mProduct = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        sessionNum = (String) getIntent().getStringExtra(KEY_SESSION);

        // Every later step dereferences the product, so initialization stops here and the views
        // stay unpopulated.
        if (mProduct == null) {
            ToastUtil.show("发送未知异常，请重新尝试哦~");
            return;
        }
        mType = getIntent().getIntExtra(KEY_TYPE, 1);
        isNewUserWelfare = getIntent().getBooleanExtra(KEY_NEW_USER, false);

        //退出
        mToolbar.setNavigationOnClickListener(view -> {
            // For type 5 the exit dialog decides: only its onCancel closes the screen, while
            // onConfirm leaves the user on this form.
            if (mType == 5) {
                DialogUtil.showExitCriticalExchangeDialog(SkinExchangeInfoActivity.this,
                        new ExitCriticalExchangeDialog.Listener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                            }
                        });
            } else {
                finish();
            }
        });

        // Runs after the extras are read, because the price branch depends on both mType and the
        // new-user flag.
        initView(isNewUserWelfare);

        if (AdConfig.OPEN_AD) {
            //加载底部广告位
            AdManage.getInstance().showBannerAd(this, mFlAd,
                    AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    private void initView(boolean isNewUserWelfare) {
        if (isNewUserWelfare) {
            // The new-user price is 60% rounded down, shown as a double; for an amount of 25,
            // floor(25 * 0.6) gives 15.0 and the text reads "15.0", with the struck-through
            // original below it.
            tvAmount.setText(String.valueOf(Math.floor(mProduct.getAmount() * 0.6)));
            tvOlderPrice.setText(String.valueOf(mProduct.getAmount()));
            tvOlderPrice.setVisibility(View.VISIBLE);
            tvOlderPrice.setPaintFlags(tvOlderPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        } else {
            // Outside the new-user case, only type 1 charges the listed amount; every other type
            // shows 0 with the original price struck through.
            if (mType == 1) {
                tvAmount.setText(String.valueOf(mProduct.getAmount()));
                tvOlderPrice.setVisibility(View.GONE);
            } else {
                tvAmount.setText(String.valueOf(0));
                tvOlderPrice.setText(String.valueOf(mProduct.getAmount()));
                tvOlderPrice.setVisibility(View.VISIBLE);
                tvOlderPrice.setPaintFlags(tvOlderPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            }
        }
        // The listener only fires on later changes, so the block below applies the same styling
        // once for the checkbox's initial state.
        cbAgree.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
                tvConfirm.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                tvConfirm.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            }
        });
        if (cbAgree.isChecked()) {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
            tvConfirm.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        }

        // The request is asynchronous, so a user who confirms before it returns is stopped by the
        // null myListDTO check.
        getGameConfig(mProduct.getTypeId());
        mTvTitleName.setText("信息确认");
        order = OrderUtils.getCode(10);
        tvOrderNum.setText(String.format("兑换订单号：%s", order));
        tvConfirm.setText("确定兑换");

        tvGoodsName.setText(mProduct.getName());
        ImageUtils.loadCornersImage(ivIcon, mProduct.getImg(), 8);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * problem at a time.
     */
    private boolean checkDetail() {
        if (myListDTO == null) {
            ToastUtil.show("游戏类型配置信息获取失败");
            return false;
        }
        if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_weixin) {
            loginType = 1;
        } else if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_qq) {
            loginType = 2;
        }

        if (rgPhonePlatform.getCheckedRadioButtonId() == R.id.rb_phone_platform_ios) {
            platform = 2;
        } else {
            platform = 1;
        }

        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入游戏ID/名称");
            return false;
        }

        if (TextUtils.isEmpty(etContact.getText())) {
            ToastUtil.show("请输入联系方式");
            return false;
        }

        // The server area is required only when the game config says the game has areas; in that
        // case the area field is also visible.
        if (myListDTO != null && myListDTO.getHasArea()) {
            if (TextUtils.isEmpty(etArea.getText())) {
                ToastUtil.show("请输入游戏服务区");
                return false;
            }
        }

        // The agreement is checked last, so missing fields are reported before the rules prompt.
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请先阅读并同意《兑换规则》");
            return false;
        }

        return true;
    }

    @Override
    @OnClick({R.id.tv_exchange_info_confirm, R.id.tv_exchange_rule})
    public void onClick(View view) {
        // The bound ids share this handler; any view id other than the two listed falls into the
        // rule branch test and does nothing.
        int i = view.getId();
        if (i != R.id.tv_exchange_info_confirm) {
            if (i == R.id.tv_exchange_rule) {
                //兑换规则
                final String url = !Constant.IS_SKIN ?
                        "http://www.app-host.example/static/html/ranking_rule_jb_phone.html" :
                        "http://www.app-host.example/static/html/ranking_rule_jb_game.html";

                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra(H5Activity.KEY_URL, url);
                startActivity(intent);
            }

        } else {
            // New-user welfare always goes through the welfare endpoint with welfare type 3; every
            // other case uses the regular exchange.
            if (checkDetail()) {
                if (!isNewUserWelfare) {
                    exchangeGoods(mProduct);
                } else {
                    //直接兑换的新人礼包
                    exchangeNewUserGoods(mProduct, 3);
                }
            }
        }
    }

    /**
     * 积分商城兑换请求
     */
    private void exchangeGoods(final Product product) {
        // The argument order must match exchangeSkin's signature; area, account, contact and
        // remark are sent as the raw text of their fields.
        ExchangeModel.getInstance().exchangeSkin(this,
                product.getPid(),
                myListDTO.getId(),
                loginType,
                platform,
                etArea.getText().toString(),
                etAccount.getText().toString(),
                etContact.getText().toString(),
                etRemark.getText().toString(),
                order,
                mType,
                sessionNum,
                new CommonCallBackErrorMsg<ExchangeBean>() {
                    @Override
                    public void onCallBack(ExchangeBean exchangeBean) {
                        // A null body counts as failure, and the toast tells the user to check
                        // their gold and activity.
                        if (exchangeBean != null) {
                            // The server returns the new balance, which replaces the stored score
                            // before the app-wide refresh and the welfare status event.
                            SpScore.saveScore(exchangeBean.getIntegral());
                            MyApplication.updateScore();
                            EventBusHelper.post(new WelfareStatusEvent());
                            // The per-type cleanup runs only when the product has a name: type 3
                            // marks the seven-day reward as received, 4 clears the clock-in cache,
                            // 6 records the prize for this session and 7 clears the lone-user
                            // state.
                            if (product != null && !TextUtils.isEmpty(product.getName())) {
                                //签到免费兑换
                                if (mType == 3) {
                                    SignInManager.getInstance().setStatusReceive7Days(2);
                                } else if (mType == 4) {
                                    //每日打卡免费兑换
                                    SpClockIn.clear();
                                } else if (mType == 6) {
                                    //排行榜兑换
                                    SpRanking.setPrize(sessionNum);
                                } else if (mType == 7) {
                                    //拯救孤寡兑换
                                    UserInfo.clearOneLone();
                                }
                            }

                            // showRankingDialog finishes this activity, so nothing after a
                            // successful exchange should rely on the screen staying open.
                            showRankingDialog(product.getName(),
                                    product.getPid(),
                                    exchangeBean.getId()
                            );
                        } else {
                            ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The server message for an existing record means the user already
                        // redeemed a product of this kind; a dialog explains this and closes the
                        // screen on confirm, while any other message is only shown as a toast.
                        if (TextUtils.equals("已存在该记录", msg)) {
                            DialogUtil.showFreeDialog(SkinExchangeInfoActivity.this,
                                    "同类产品仅可兑换一件",
                                    "确定", o -> {
                                        finish();
                                    });
                            return;
                        }
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 新人福利兑换请求
     */
    private void exchangeNewUserGoods(final Product product, int welfareType) {
        // Unlike exchangeSkin, this request sends no contact, remark or session, only the area and
        // account text.
        ExchangeModel.getInstance().exchangeNewUserWelfare(this,
                product.getPid(),
                welfareType,
                myListDTO.getId(),
                loginType,
                platform,
                etArea.getText().toString(),
                etAccount.getText().toString(),
                order,
                mType,
                new CommonCallBack<ExchangeBean>() {
                    @Override
                    public void onCallBack(ExchangeBean exchangeBean) {
                        if (exchangeBean != null) {
                            SpScore.saveScore(exchangeBean.getIntegral());
                            MyApplication.updateScore();
                            EventBusHelper.post(new WelfareStatusEvent());
                            if (product != null && !TextUtils.isEmpty(product.getName())) {
                                // NewUserWelfareEvent is posted in addition to the general welfare
                                // status event, and only when the product has a name.
                                EventBusHelper.post(new NewUserWelfareEvent());
                            }
                            //签到免费兑换
                            if (mType == 3) {
                                SignInManager.getInstance().setStatusReceive7Days(2);
                            } else if (mType == 4) {
                                //每日打卡免费兑换
                                SpClockIn.clear();
                            }

                            showRankingDialog(product.getName(),
                                    product.getPid(),
                                    exchangeBean.getId()
                            );
                        } else {
                            ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * 获取游戏配置
     */
    private void getGameConfig(int typeId) {
        // A type id of -1 skips the fetch entirely; myListDTO then stays null and checkDetail
        // rejects every submission.
        if (typeId == -1) {
            return;
        }
        ExchangeModel.getInstance().getGameConfig(this, typeId, new CommonCallBack<GameConfigBean>() {
            @Override
            public void onCallBack(GameConfigBean gameConfig) {
                if (gameConfig != null) {
                    // Only the first list entry is used, both for the game name and for the two
                    // visibility flags below.
                    tvExchangeInfoGame.setText(gameConfig.getList().get(0).getName());
                    if (!gameConfig.getList().get(0).getHasArea()) {
                        tvExchangeInfoUserAreaTitle.setVisibility(View.GONE);
                        etArea.setVisibility(View.GONE);
                    } else {
                        tvExchangeInfoUserAreaTitle.setVisibility(View.VISIBLE);
                        etArea.setVisibility(View.VISIBLE);
                    }
                    // The hasQqWechat flag toggles the platform row, which hides or shows the
                    // radio groups that checkDetail still reads.
                    if (!gameConfig.getList().get(0).getHasQqWechat()) {
                        rlInfoPhonePlatform.setVisibility(View.GONE);
                    } else {
                        rlInfoPhonePlatform.setVisibility(View.VISIBLE);
                    }
                    // Stored after the views are adjusted, so checkDetail can only pass once the
                    // form shows the right fields for this game.
                    myListDTO = gameConfig.getList().get(0);
                } else {
                    ToastUtil.show("游戏类型配置信息获取失败");
                }
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Shows a success toast and posts ExchangeEvent to refresh the prize list, then opens
     * RankingActivity with the exchange id and product id before closing this screen.
     */
    private void showRankingDialog(String name, int pid, int id) {
        ToastUtil.show("兑换成功");

        //刷新奖品列表
        EventBusHelper.post(new ExchangeEvent());

        //跳转在线排行榜
        RankingActivity.start(this, id, pid);

        finish();
    }

    /**
     * Puts the extras that initLayout reads under the same keys; type becomes mType, and a null
     * session reaches exchangeSkin as null.
     */
    public static void start(Context context, int type, Product productBean, boolean isNewUserWelfare, String session) {
        Intent intent = new Intent(context, SkinExchangeInfoActivity.class);
        context.startActivity(intent
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_PRODUCT, productBean)
                .putExtra(KEY_NEW_USER, isNewUserWelfare)
                .putExtra(KEY_SESSION, session)
        );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_skin_exchange_info;
    }

    //解决软键盘显示之后 控制其它视图不会隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden first when the focused field is an EditText and the
        // touch falls outside it; the event is then dispatched normally, so the touched view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Both the location and the event coordinates are window-relative, and the bounds are
     * exclusive. For a field at left 100 with width 200, x 150 returns false (keep keyboard),
     * while x 100 or 300 returns true (hide).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
