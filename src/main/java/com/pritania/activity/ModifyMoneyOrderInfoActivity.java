/*
 * Screen for editing the payout account and platform of an existing order, identified by an id
 * passed in the launching intent. On start it builds the platform picker and asks ExchangeModel
 * for the order. When the order arrives, it fills the order number, the account field and the
 * platform label. Picking a platform updates the shared `type` code. Confirm validates the
 * account, shows a reward video ad and, only once the reward fires, sends `type` and the account
 * back through ExchangeModel, closing on success. Touching outside a focused text field hides the
 * soft keyboard.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.config.Constant;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import java.util.ArrayList;

public class ModifyMoneyOrderInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;
    @BindView(R.id.tv_exchange_info_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_info_goods_name)
    TextView tvName;//商品名称
    @BindView(R.id.iv_info_goods_icon)
    ImageView ivGoodsIcon;

    /**
     * Intent extra key shared by `start`, which writes the order id, and `initLayout`, which reads
     * it.
     */
    private static final String MONEY_ID = "money_id";
    private OptionsPickerView pvCustomOptions;

    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Platform code 1, 2 or 3, equal to the picker index plus one. It is overwritten by the loaded
     * order or by the picker, and sent as a string on update.
     */
    private int type = 1;

    /**
     * Stays null until the load callback delivers an order; confirm does nothing while it is null.
     */
    private FragmentOrderBean moneyOrderBean;

    @Override
    protected void initLayout() {
        // A missing extra gives 0, which is passed to the order request unchanged.
        int orderId = getIntent().getIntExtra(MONEY_ID, 0);
        initCustomOptionPicker();
        mToolbar.setNavigationOnClickListener(v -> finish());
        initView(orderId);
    }

    private void initView(int orderId) {
        // The position of each label fixes the code mapping: index 0 is code 1, index 1 is code 2,
        // index 2 is code 3.
        optionsItems.add("QQ");
        optionsItems.add("微信");
        optionsItems.add("支付宝");

        tvName.setText(Constant.moneyString);
        mTvTitleName.setText("信息修改");
        ExchangeModel.getInstance().getFragmentOrderData(this, orderId, new CommonCallBack<FragmentOrderBean>() {
            @Override
            public void onCallBack(FragmentOrderBean bean) {
                if (bean != null) {
                    moneyOrderBean = bean;
                    tvOrderNum.setText("订单号：" + bean.getNum());
                    type = bean.getType();
                    if (!TextUtils.isEmpty(bean.getAccount())) {
                        etAccount.setText(bean.getAccount());
                    }

                    // Any code other than 1 or 2, such as 0 or 4, shows the third label.
                    if (type == 1) tvPlatform.setText("QQ");
                    else if (type == 2) tvPlatform.setText("微信");
                    else tvPlatform.setText("支付宝");
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private boolean checkDetail() {

        // Null text and zero-length text both fail; text made only of spaces passes.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入账号信息");
            return false;
        }

        return true;
    }


    private void initCustomOptionPicker() {//条件选择器初始化
        // The platform code is derived from the chosen index, so picking the second entry (index
        // 1) sets `type` to 2.
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String tx = optionsItems.get(options1);
            tvPlatform.setText(tx);
            type = options1 + 1;

        })
                .setLayoutRes(R.layout.pickerview_custom_options_money, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(view -> {
                        // `returnData` triggers the selection listener above so the label and
                        // `type` change, and the dialog is then closed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                })
                .setTextColorCenter(getResources().getColor(R.color.primary_red)) //设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.black_7b7b7b))
                .setBgColor(getResources().getColor(R.color.white))
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        pvCustomOptions.setPicker(optionsItems);//添加数据源
    }


    @Override
    @OnClick({R.id.rl_exchange_info_confirm, R.id.cl_info_platform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_exchange_info_confirm:
                // Requiring the loaded order keeps `getId()` below from running on null when
                // confirm is tapped before the load finishes.
                if (checkDetail() && moneyOrderBean != null) {
                    AdManage.getInstance()
                            .showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                                @Override
                                public void onReward() {
                                    // The update is sent only inside the reward callback, so
                                    // closing the ad without a reward sends nothing. On failure
                                    // the server message is shown and the screen stays open for
                                    // another try.
                                    ExchangeModel.getInstance().updateFragmentOrder(ModifyMoneyOrderInfoActivity.this, moneyOrderBean.getId() ,String.valueOf(type), etAccount.getText().toString(),
                                            new NormalCallBack() {
                                                @Override
                                                public void onCall() {
                                                    ToastUtil.show("修改成功");
                                                    finish();
                                                }

                                                @Override
                                                public void onError(String info) {
                                                    ToastUtil.show(info);
                                                }
                                            });
                                }
                            });
                }
                break;
            case R.id.cl_info_platform:
                // When the picker has to be rebuilt, that tap does not open it; the next tap does.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    initCustomOptionPicker();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch, the keyboard is hidden when the focused view is a text field and the
        // touch lands outside it. Touching inside the field keeps the keyboard up.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the normal activity path: the window gets the event first, then
        // `onTouchEvent`.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The `instanceof` test is also false for null, so views that are not text fields never
        // trigger hiding.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. For a field at left 40 with width 600, a touch at x 40 or
            // x 640 counts as outside, while x 41 to 639 counts as inside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for other screens. It packs the order id under the shared key that `initLayout`
     * reads back.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ModifyMoneyOrderInfoActivity.class)
                .putExtra(MONEY_ID, orderId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_modify_money_order_info;
    }
}
