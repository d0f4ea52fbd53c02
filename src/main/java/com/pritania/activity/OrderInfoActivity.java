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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.config.Constant;
import com.pritania.entity.OrderConfirmBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.model.WelfareModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.ImageUtils;
import com.pritania.util.log.KLog;

import java.util.ArrayList;

/**
 * 类描述：确认订单
 */
public class OrderInfoActivity extends BaseActivity {

    public static final String KEY_ID = "key_id";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_point_2)
    ImageView ivPoint2;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.iv_point_3)
    ImageView ivPoint3;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.et_user_account)
    EditText etUserAccount;
    @BindView(R.id.cl_info_platform)
    ConstraintLayout clPlatform;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cl_status_3)
    ConstraintLayout clStatus3;
    @BindView(R.id.iv_screen_shot)
    ImageView ivScreenShot;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_order_info_name)
    TextView tvOrderInfoName;

    private int id;
    private int type;
    private int orderId;

    private ArrayList<String> options1Items = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initLayout() {
        id = getIntent().getIntExtra(KEY_ID, 0);
        initCustomOptionPicker();
        mToolbar.setNavigationOnClickListener(v -> finish());
        tvOrderInfoName.setText(Constant.moneyString);
        mTvTitleName.setText("确认订单");
        options1Items.add("QQ");
        options1Items.add("微信");
        options1Items.add("支付宝");
        initOrderInfo();
    }

    private void initOrderInfo(){
        WelfareModel.getInstance()
                .getOrderInfo(this, String.valueOf(id), new CommonCallBack<OrderConfirmBean>() {
                    @Override
                    public void onCallBack(OrderConfirmBean bean) {
                        if (bean != null) {
                            orderId = bean.getOrderInfo().getId();
                            if (bean.getStatus() == 4) {
                                ivPoint2.setBackgroundResource(R.drawable.bg_gray_point);
                                tvLine2.setBackgroundResource(R.drawable.bg_dot_line_vertical);
                                ivPoint3.setBackgroundResource(R.drawable.bg_gray_point);
                                tvTitle2.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                                tvTitle3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                                tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                                if (bean.getType() == 1) {
                                    tvPlatform.setText("QQ");
                                } else if (bean.getType() == 2) {
                                    tvPlatform.setText("微信");
                                } else {
                                    tvPlatform.setText("支付宝");
                                }
                                type = bean.getType();
                                etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                                tvConfirm.setBackgroundResource(R.mipmap.btn_big_small);
                                tvConfirm.setText("确认");
                                tvConfirm.setEnabled(true);
                                clStatus3.setVisibility(View.GONE);
                            } else if (bean.getStatus() == 5) {
                                ivPoint2.setBackgroundResource(R.drawable.bg_gold_point);
                                tvLine2.setBackgroundResource(R.drawable.bg_dot_line_vertical);
                                ivPoint3.setBackgroundResource(R.drawable.bg_gray_point);
                                tvTitle2.setTextColor(getResources().getColor(R.color.white));
                                tvTitle3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                                tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                                if (bean.getType() == 1) {
                                    tvPlatform.setText("QQ");
                                } else if (bean.getType() == 2) {
                                    tvPlatform.setText("微信");
                                } else {
                                    tvPlatform.setText("支付宝");
                                }
                                type = bean.getType();
                                etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                                etUserAccount.setEnabled(false);
                                clPlatform.setEnabled(false);
                                tvConfirm.setBackgroundResource(R.mipmap.btn_big_small_gray);
                                tvConfirm.setText("已确认");
                                tvConfirm.setEnabled(false);
                                clStatus3.setVisibility(View.GONE);

                            } else {
                                ivPoint2.setBackgroundResource(R.drawable.bg_gold_point);
                                tvLine2.setBackgroundResource(R.color.primary_red);
                                ivPoint3.setBackgroundResource(R.drawable.bg_gold_point);
                                tvTitle2.setTextColor(getResources().getColor(R.color.black));
                                tvTitle3.setTextColor(getResources().getColor(R.color.black));
                                tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                                if (bean.getType() == 1) {
                                    tvPlatform.setText("QQ");
                                } else if (bean.getType() == 2) {
                                    tvPlatform.setText("微信");
                                } else {
                                    tvPlatform.setText("支付宝");
                                }
                                type = bean.getType();
                                etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                                etUserAccount.setEnabled(false);
                                clPlatform.setEnabled(false);
                                tvConfirm.setBackgroundResource(R.mipmap.btn_big_small_gray);
                                tvConfirm.setText("已确认");
                                tvConfirm.setEnabled(false);
                                clStatus3.setVisibility(View.VISIBLE);
                                ImageUtils.loadImg(ivScreenShot, bean.getScreenshot());
                                ivScreenShot.setOnClickListener(new OnFastClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        Intent intent = new Intent(OrderInfoActivity.this, PhotoViewActivity.class);
                                        intent.putExtra("imgList", bean.getScreenshot());
                                        intent.putExtra("position", 0);
                                        startActivity(intent);
                                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    @OnClick({R.id.cl_info_platform, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_info_platform:
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    initCustomOptionPicker();
                }
                break;
            case R.id.tv_confirm:
                if (checkDetail()) {
                    ExchangeModel.getInstance()
                            .updateFragmentOrder(this, orderId, String.valueOf(type),
                                    etUserAccount.getText().toString(), new NormalCallBack() {
                                        @Override
                                        public void onCall() {
                                            WelfareModel.getInstance()
                                                    .updateQueueStatus(OrderInfoActivity.this, String.valueOf(id), new NormalCallBack() {
                                                        @Override
                                                        public void onCall() {
                                                            initOrderInfo();
                                                        }

                                                        @Override
                                                        public void onError(String msg) {
                                                            ToastUtil.show(msg);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.show(msg);
                                        }
                                    });
                }
                break;
        }
    }

    private boolean checkDetail() {
        if (TextUtils.isEmpty(etUserAccount.getText())) {
            ToastUtil.show("请输入账号信息");
            return false;
        } else {
            return true;
        }
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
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
                .setTextColorCenter(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.black_7b7b7b))
                .setBgColor(getResources().getColor(R.color.black_1A1F25))
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        pvCustomOptions.setPicker(options1Items);//添加数据源
    }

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

    public static void start(Context context, int id) {
        context.startActivity(new Intent(context, OrderInfoActivity.class)
                .putExtra(KEY_ID, id));
    }
}
