/*
 * Shows a product being exchanged, lets the user pick a shipping address and accept the rules,
 * then submits the exchange and moves on to the ranking screen. Callers open it through start,
 * whose extras initLayout reads to fill the product block and create an order code. Each onResume
 * loads an address, either the default one or the one last picked on the address screen. The
 * address screen reports its choice through a ChangeAddressEvent, which sets backAddressId. A
 * confirm tap passes checkDetail, then exchangeEntity, whose success saves the score, posts
 * events, clears per-type state and hands off to RankingActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.SpRanking;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.score.SpScore;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.core.address.MyAddressActivity;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.Product;
import com.pritania.core.address.entity.UserAddressBean;
import com.pritania.event.ChangeAddressEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.DefaultAddressCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.OrderUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实物填写信息页
 */
public class EntityExchangeInfoActivity extends BaseActivity {

    /**
     * Extra keys written by start and read in initLayout; only KEY_NEW_USER is never read here.
     */
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_NEW_USER = "key_new_user";
    public static final String KEY_SESSION = "key_session";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_good)
    ImageView mIvGood;
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_info_goods_num)
    TextView tvAmount;
    @BindView(R.id.tv_info_goods_older_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_info_location_str)
    TextView tvAddress;
    @BindView(R.id.tv_info_location_tel)
    TextView tvTel;
    @BindView(R.id.tv_info_location_no_data)
    TextView tvNoData;
    @BindView(R.id.cb_info_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_exchange_info_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_user_tip)
    EditText mEtUserTip;//用户客服留言

    //产品信息
    private Product mProduct;
    //兑换订单号
    private String order;
    //记录地址id
    private int addressId = 0;
    /**
     * Id of the address last chosen on the address screen, set by onChangeAddressEvent and by
     * getDefaultAddress; getAddressById updates only addressId, so onResume uses this field to
     * know which address to fetch.
     */
    private int backAddressId = 0;//一直更新
    //要发布的地址对象
    private UserAddressBean mUserAddressBean = null;

    private String sessionNum;

    /**
     * Exchange type from the intent; 1 shows the real amount, any other value shows 0 with the
     * amount struck through, and 3, 4 and 6 trigger extra cleanup after a successful exchange.
     */
    private int mType;


    @Override
    protected int getLayout() {
        return R.layout.activity_entity_exchange_info;
    }

    @Override
    protected void initLayout() {
        // Registered before the null-product early return, so the unregister in onDestroy always
        // has a matching register.
        EventBusHelper.register(this);
        mProduct = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        sessionNum = getIntent().getStringExtra(KEY_SESSION);
        // Defaults to 1 when the caller omits the extra, giving the plain-price display.
        mType = getIntent().getIntExtra(KEY_TYPE, 1);
        if (mProduct == null) {
            ToastUtil.show( "发送未知异常，请重新尝试哦~");
            return;
        }
        mToolbar.setNavigationOnClickListener(view -> finish());
        tvGoodsName.setText(mProduct.getName());
        if (mType == 1) {
            tvAmount.setText(String.valueOf(mProduct.getAmount()));
            mTvOldPrice.setVisibility(View.GONE);
        } else {
            tvAmount.setText("0");
            mTvOldPrice.setText(String.valueOf(mProduct.getAmount()));
            mTvOldPrice.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the view's existing paint flags and only adds the
            // strike-through, e.g. amount 500 displays as 0 beside a crossed-out 500.
            mTvOldPrice.setPaintFlags(mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //生成唯一订单id
        order = OrderUtils.getCode(10);
        ImageUtils.loadCornersImage(mIvGood, mProduct.getImg(), 8);
        // The same code shown here is later sent to the server by exchangeEntity, so it is created
        // once per page and not regenerated on resume.
        tvOrderNum.setText("兑换订单号：" + order);
        mTvTitleName.setText("信息确认");
        // The confirm button looks active only when the box is ticked and a loaded address exists;
        // this check is repeated in both address callbacks because either input can change last.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && (mUserAddressBean != null && mUserAddressBean.getUserAddress() != null)) {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
            } else {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
            }
        });
        if (cbAgree.isChecked() && (mUserAddressBean != null && mUserAddressBean.getUserAddress() != null)) {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
        } else {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
        }
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        // Loads the user's default address. If one exists, it fills the address views and copies
        // its id into both addressId and backAddressId, so later resumes fetch by id instead.
        ExchangeModel.getInstance().getUserDefaultAddress(this, new CommonCallBack<UserAddressBean>() {
            @Override
            public void onCallBack(UserAddressBean bean) {
                mUserAddressBean = bean;
                if (bean.getUserAddress() != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    addressId = bean.getUserAddress().getId();
                    backAddressId = addressId;
                    tvAddress.setText(bean.getUserAddress().getAddress());
                    tvTel.setText(String.format("%s %s", bean.getUserAddress().getName(), bean.getUserAddress().getTelephone()));
                    // mUserAddressBean was just set to a bean with an address, so this reduces to
                    // the checkbox state.
                    if (cbAgree.isChecked() && mUserAddressBean != null && mUserAddressBean.getUserAddress() != null) {
                        tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
                    } else {
                        tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                    }
                } else {
                    // With no address on file the placeholder is shown and the button stays grey;
                    // checkDetail will then ask the user to set a default address.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.GONE);
                    tvTel.setVisibility(View.GONE);
                    tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 根据地址id获取地址
     *
     * @param id id
     */
    private void getAddressById(String id) {
        // Fetches one address by id after the user picked it. Only addressId is updated from the
        // result, so on the next resume backAddressId and addressId match unless another pick
        // arrived.
        RankingModel.getInstance().getUserAddressById(this, id, new DefaultAddressCallBack() {
            @Override
            public void onCallBack(UserAddressBean bean) {
                mUserAddressBean = bean;
                if (bean.getUserAddress() != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    addressId = bean.getUserAddress().getId();
                    tvAddress.setText(bean.getUserAddress().getAddress());
                    tvTel.setText(bean.getUserAddress().getName() + " " + bean.getUserAddress().getTelephone());
                    if (cbAgree.isChecked() && mUserAddressBean != null && mUserAddressBean.getUserAddress() != null) {
                        tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
                    } else {
                        tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.GONE);
                    tvTel.setVisibility(View.GONE);
                    tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.rl_info_location, R.id.tv_exchange_info_confirm, R.id.tv_exchange_rule})
    public void onViewClicked(View view) {
        // Taps that the helper flags as too quick for the same view id are dropped, which stops a
        // double tap from submitting the exchange twice.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_info_location:
                //地址管理页
                MyAddressActivity.start(this,true);
                break;
            case R.id.tv_exchange_info_confirm:
                //确认发货
                if (checkDetail()) {
                    // checkDetail has confirmed a loaded address, so addressId holds that
                    // address's id rather than its initial 0.
                    exchangeEntity(mProduct, order, mEtUserTip.getText().toString(), String.valueOf(addressId));
                }
                break;
            case R.id.tv_exchange_rule:
                String ruleUrl;
                // Constant.IS_SKIN decides which of the two rule pages is opened in H5Activity.
                if (!Constant.IS_SKIN){
                    ruleUrl = "http://www.rewards-site.example/static/html/ranking_rule_jb_phone.html";
                }else {
                    ruleUrl = "http://www.rewards-site.example/static/html/ranking_rule_jb_game.html";
                }
                Intent intent = new Intent(EntityExchangeInfoActivity.this, H5Activity.class);
                intent.putExtra(H5Activity.KEY_URL, ruleUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 确认发送信息之前检验
     */
    private boolean checkDetail() {
        // The agreement is checked before the address, so a user missing both sees only the rules
        // prompt first.
        if (cbAgree.isChecked() && mUserAddressBean != null && mUserAddressBean.getUserAddress() != null) {
            return true;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请先阅读并同意《兑换规则》");
        } else {
            ToastUtil.show("请先设置默认地址");
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard handling runs only on ACTION_DOWN, once per gesture; the event is then still
        // passed to super so views receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  // 把操作放在用户点击的时候
            View v = getCurrentFocus();      // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 收起键盘
                }
            }
            return super.dispatchTouchEvent(ev);            // 必不可少，否则所有的组件都不会有TouchEvent了
        }
        // Later events in the gesture go straight to the window and then onTouchEvent; unlike the
        // base dispatch, onUserInteraction is not called for them.
        if (getWindow().superDispatchTouchEvent(ev)) {  // 获取Window，调用superDispatchTouchEvent()
            return true;
        }
        return onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; any other focused view, or none, keeps the keyboard as it is.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {  // 判断得到的焦点控件是否包含EditText
            int[] leftTop = {0, 0}; // 得到输入框在界面中上下左右的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击在EditText区域之外时才收起键盘
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Both ids still 0 means no address was ever loaded or picked, so the default is
        // requested. Otherwise the fetch uses backAddressId when it differs, which applies a fresh
        // pick, and addressId when they match, which refreshes edits to the same address.
        if (addressId == 0 && backAddressId == 0) {
            getDefaultAddress();
        } else {
            if (backAddressId != addressId) {
                getAddressById(String.valueOf(backAddressId));
            } else {
                getAddressById(String.valueOf(addressId));
            }
        }
        super.onResume();
    }

    /**
     * 确认发送
     *
     * @param order       订单号
     * @param userTip     用户留言
     * @param addressId   地址id
     */
    private void exchangeEntity(final Product product, String order, String userTip, String addressId) {
        // The order code, type and session id from the intent go to the server together with the
        // product id; the callback runs the success path only for a non-null bean.
        ExchangeModel.getInstance().exchangeEntity(this, product.getPid(), order, mType, userTip, addressId, sessionNum,
                new CommonCallBack<ExchangeBean>() {
                    @Override
                    public void onCallBack(ExchangeBean bean) {
                        if (bean != null) {
                            // The returned integral becomes the stored score before the app-wide
                            // refresh and the welfare event, so listeners read the new value.
                            SpScore.saveScore(bean.getIntegral());
                            MyApplication.updateScore();
                            EventBusHelper.post(new WelfareStatusEvent());

                            // Per-type cleanup runs only when the product has a name; type 6
                            // stores sessionNum so the same session's prize is recorded.
                            if (product != null && !TextUtils.isEmpty(product.getName())) {
                                if (mType == 3) {
                                    SignInManager.getInstance().setStatusReceive7Days(2);
                                } else if (mType == 4) {
                                    SpClockIn.clear();
                                } else if(mType == 6) {
                                    SpRanking.setPrize(sessionNum);
                                }

                            }

                            // The exchange id comes from the server response, not from the local
                            // order code.
                            showRankingDialog(product.getPid(), bean.getId());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    //弹窗提示
    private void showRankingDialog(int productId, int exchangeId) {
        // The toast is shown and RankingActivity is started before finish, so the user lands on
        // the ranking page rather than the previous screen.
        ToastUtil.show("兑换成功");

        //跳到排行榜
        RankingActivity.start(this, exchangeId, productId);


        //通知 资产更新
        EventBusHelper.post(new ExchangeEvent());

        finish();
    }

    /**
     * 打开信息确认页
     *
     * @param activity 上下文
     * @param product  产品信息
     * @param newUser  是否新用户
     * @param session  比赛 - 会话号
     */
    public static void start(Context activity, int type, Product product, boolean newUser, String session) {
        // The Context passed in starts the activity directly; a non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK, which is not added here.
        activity.startActivity(new Intent(activity, EntityExchangeInfoActivity.class)
                .putExtra(KEY_PRODUCT, product)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_NEW_USER, newUser)
                .putExtra(KEY_SESSION, session));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAddressEvent(ChangeAddressEvent event) {
        // Delivered on the main thread; only the id is stored, and onResume does the actual fetch
        // when the address screen closes.
        backAddressId = event.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout so the bus drops its reference to this
        // finished activity.
        EventBusHelper.unregister(this);
    }
}
