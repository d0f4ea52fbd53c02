package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.dialog.ExitCriticalExchangeDialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.RefreshSignInEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.OrderUtils;
import com.pritania.util.log.KLog;

import java.util.ArrayList;

public class MoneyExchangeInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;
    @BindView(R.id.tv_exchange_info_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_exchange_info_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_info_goods_name)
    TextView tvName;
    @BindView(R.id.cb_info_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_info_goods_icon)
    ImageView ivGoodsIcon;
    // 操作方式 1:QQ 2:微信 3:支付宝
    private int type = 1;
    private ArrayList<String> options1Items = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    private String order;
    /**
     * 来源，为 1 时退出前需确认
     */
    private int from = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_money_exchange_info;
    }

    @Override
    protected void initLayout() {
        from = getIntent().getIntExtra("from", 0);
        initCustomOptionPicker();
        mToolbar.setNavigationOnClickListener(v -> {
            if (from == 1) {
                DialogUtil.showExitCriticalExchangeDialog(this, new ExitCriticalExchangeDialog.Listener() {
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
        options1Items.add("QQ");
        options1Items.add("微信");
        options1Items.add("支付宝");
        tvName.setText(Constant.moneyString);
        order = OrderUtils.getCode(10);
        tvOrderNum.setText("兑换订单号：" + order);
        mTvTitleName.setText("兑换信息");
        tvConfirm.setText("确定兑换");
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
            } else {
                tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
            }
        });
        if (cbAgree.isChecked()) {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal);
        } else {
            tvConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
        }
    }

    private boolean checkDetail() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入账号信息");
            return false;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请先阅读并同意《兑换规则》");
            return false;
        }
        return true;
    }

    private void initCustomOptionPicker() {
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1);
            tvPlatform.setText(tx);

            type = options1 + 1;
            KLog.e(type);
        })
                .setLayoutRes(R.layout.pickerview_custom_options_money, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(v1 -> {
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
        pvCustomOptions.setPicker(options1Items);//添加数据
    }

    @Override
    @OnClick({R.id.tv_exchange_info_confirm, R.id.cl_info_platform, R.id.tv_exchange_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_info_confirm:
                if (checkDetail()) {
                    ExchangeModel.getInstance().exchangeSixtyMoney(this, String.valueOf(type), String.valueOf(etAccount.getText()), order, new CommonCallBack<ExchangeBean>() {
                        @Override
                        public void onCallBack(ExchangeBean data) {
                            if (data != null) {
                                if (from == 0) {
                                    SignInManager.getInstance().setStatusReceive6Days(2);
                                    EventBusHelper.post(new RefreshSignInEvent());
                                }
                                // 提示领取成功并跳转排行页
                                showRankingDialog(data);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            case R.id.cl_info_platform:
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    initCustomOptionPicker();
                }
                break;
            case R.id.tv_exchange_rule:
                String url;
                if (!Constant.IS_SKIN) {
                    url = "http://www.app-host.example/static/html/ticket_rule_jb_phone.html";
                } else {
                    url = "http://www.app-host.example/static/html/ticket_rule_jb_game.html";
                }
                startActivity(new Intent(this, H5Activity.class).putExtra(H5Activity.KEY_URL, url));
                break;
        }
    }

    /*
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }

        return false;
    }

    private void showRankingDialog(ExchangeBean bean) {
        ToastUtil.show("领取成功");
        RankingActivity.start(this, bean.getId(), 1);
        EventBusHelper.post(new ExchangeEvent());
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoneyExchangeInfoActivity.class));
    }

    public static void start(Context context, int from) {
        context.startActivity(new Intent(context, MoneyExchangeInfoActivity.class).putExtra("from", from));
    }

    @Override
    public void onBackPressed() {
        if (from == 1) {
            DialogUtil.showExitCriticalExchangeDialog(this, new ExitCriticalExchangeDialog.Listener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
