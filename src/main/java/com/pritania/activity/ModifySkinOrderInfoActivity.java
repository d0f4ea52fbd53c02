/*
 * Lets the user edit a queued skin order. start passes the order id in KEY_ID, initOrderInfo loads
 * the order and fills the form, and getGameConfig then loads the game type's settings, which
 * decide whether the area and platform rows show. Confirming runs checkDetail, plays a reward
 * video and sends the update only on its reward. Success closes the screen, and failure shows the
 * server's message.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * 排队中的皮肤订单：修改游戏账号、区服、登录方式和联系方式
 */
public class ModifySkinOrderInfoActivity extends BaseActivity {

    public static final String KEY_ID = "key_id";

    private TextView tvGameType;
    private TextView tvOrderNum;
    private TextView tvAreaTitle;
    private EditText etArea;
    private EditText etAccount;
    private EditText etContact;
    private EditText etRemark;
    private View rlPlatform;
    private RadioGroup rgPlatform;
    private RadioGroup rgLoginType;

    /**
     * Both stay null until their loads succeed. checkDetail refuses to submit while either is
     * null, for example after the game config load fails.
     */
    private SkinOrderBean skinOrderBean;
    private GameConfigBean.ListDTO myListDTO;

    @Override
    protected void initLayout() {
        initToolBar("信息修改", "", null);
        tvGameType = findViewById(R.id.tv_info_game_type);
        tvOrderNum = findViewById(R.id.tv_info_order_num);
        tvAreaTitle = findViewById(R.id.tv_exchange_info_user_area_title);
        etArea = findViewById(R.id.et_exchange_info_user_area);
        etAccount = findViewById(R.id.et_exchange_info_user_account);
        etContact = findViewById(R.id.et_exchange_info_user_contact);
        etRemark = findViewById(R.id.et_exchange_info_user_remark);
        rlPlatform = findViewById(R.id.rl_info_phone_platform);
        rgPlatform = findViewById(R.id.rg_phone_platform);
        rgLoginType = findViewById(R.id.rg_phone_login_type);
        findViewById(R.id.tv_exchange_info_confirm).setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick(v.getId()) && checkDetail()) {
                updateSkinOrder();
            }
        });
        // -1 is used when the extra is missing. It is passed to the request unchanged.
        initOrderInfo(getIntent().getIntExtra(KEY_ID, -1));
    }

    private void initOrderInfo(int orderId) {
        ExchangeModel.getInstance().getSkinOrderData(this, orderId, new CommonCallBack<SkinOrderBean>() {
            @Override
            public void onCallBack(SkinOrderBean bean) {
                // A null order or a failed load closes the screen, because there is nothing to
                // edit.
                if (bean == null) {
                    ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                    finish();
                    return;
                }
                skinOrderBean = bean;
                tvOrderNum.setText("订单号：" + bean.getNum());
                etAccount.setText(bean.getGameId());
                etContact.setText(bean.getContact());
                etArea.setText(bean.getServiceArea());
                etRemark.setText(bean.getRemark());
                // Server codes map to radio buttons: login type 2 is QQ and any other value is
                // WeChat; platform 2 is iOS and any other value is Android. updateSkinOrder maps
                // the choices back to 2 or 1.
                rgLoginType.check(bean.getLoginType() == 2 ? R.id.rb_phone_login_type_qq : R.id.rb_phone_login_type_weixin);
                rgPlatform.check(bean.getPlatform() == 2 ? R.id.rb_phone_platform_ios : R.id.rb_phone_platform_android);
                // The config load waits for the order, because the type id comes from it.
                getGameConfig(bean.getTypeId());
            }

            @Override
            public void onError() {
                ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                finish();
            }
        });
    }

    private void getGameConfig(int typeId) {
        ExchangeModel.getInstance().getGameConfig(this, typeId, new CommonCallBack<GameConfigBean>() {
            @Override
            public void onCallBack(GameConfigBean gameConfig) {
                if (gameConfig == null || gameConfig.getList() == null || gameConfig.getList().isEmpty()) {
                    ToastUtil.show("游戏类型配置信息获取失败");
                    return;
                }
                // Only the first config entry is used. Its flags show or hide the area inputs and
                // the platform row.
                myListDTO = gameConfig.getList().get(0);
                tvGameType.setText(myListDTO.getName());
                tvAreaTitle.setVisibility(myListDTO.getHasArea() ? View.VISIBLE : View.GONE);
                etArea.setVisibility(myListDTO.getHasArea() ? View.VISIBLE : View.GONE);
                rlPlatform.setVisibility(myListDTO.getHasQqWechat() ? View.VISIBLE : View.GONE);
            }

            // A failed config load leaves myListDTO null. The form still shows, but checkDetail
            // blocks submission.
            @Override
            public void onError() {

            }
        });
    }

    private boolean checkDetail() {
        if (skinOrderBean == null || myListDTO == null) {
            ToastUtil.show("订单信息获取异常，请重新尝试哦~");
            return false;
        }
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入游戏ID/名称");
            return false;
        }
        if (TextUtils.isEmpty(etContact.getText())) {
            ToastUtil.show("请输入联系方式");
            return false;
        }
        // The area is required only when the game type has areas. If the field is hidden, this
        // check is skipped.
        if (myListDTO.getHasArea() && TextUtils.isEmpty(etArea.getText())) {
            ToastUtil.show("请输入游戏服务区");
            return false;
        }
        return true;
    }

    private void updateSkinOrder() {
        // Radio choices are read before the ad plays. The text fields are read later, inside
        // onReward.
        int loginType = rgLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_qq ? 2 : 1;
        int platform = rgPlatform.getCheckedRadioButtonId() == R.id.rb_phone_platform_ios ? 2 : 1;
        AdManage.getInstance()
                .showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // The area text is sent even when its field is hidden. In that case it
                        // still holds the value loaded from the order.
                        ExchangeModel.getInstance().updateSkinOrderData(ModifySkinOrderInfoActivity.this,
                                String.valueOf(skinOrderBean.getId()), myListDTO, skinOrderBean.getPid(), loginType, platform,
                                skinOrderBean.getNum(), etArea.getText().toString(), etAccount.getText().toString(),
                                etContact.getText().toString(), etRemark.getText().toString(), new NormalCallBack() {
                                    @Override
                                    public void onCall() {
                                        ToastUtil.show("修改成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(String info) {
                                        // The update's error text is shown as is, and the screen
                                        // stays open so the user can retry.
                                        ToastUtil.show(info);
                                    }
                                });
                    }
                });
    }

    /**
     * Callers pass the order id here, and initLayout reads it back from KEY_ID.
     */
    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, ModifySkinOrderInfoActivity.class).putExtra(KEY_ID, orderId));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_skin_order_info;
    }
}
