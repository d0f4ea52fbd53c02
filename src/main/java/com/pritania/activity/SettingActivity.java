package com.pritania.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpActive;
import com.pritania.cache.card.SpCardCollectTimes;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.exchange_code.SpExchangeCode;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.notice.SpNotice;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.token.SpToken;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.dialog.InviteDialog;
import com.pritania.dialog.InviteInfoDialog;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.InvitedUserBean;
import com.pritania.entity.LoginBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.plugs.meta.MetaDataPlug;
import com.sw.basiclib.utils.AppStoreHelper;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.LoginUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;

import java.util.HashMap;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    @BindView(R.id.iv_app_logo)
    ImageView mIvAppLogo;
    @BindView(R.id.switch_notice)
    Switch mSwitchNotice;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;

    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.tv_switch_login)
    TextView mTvSwitchLogin;

    @BindView(R.id.tv_log_off)
    TextView mTvLogOff;

    // 注销账户时的加载框
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLayout() {
        initToolbar();

        mTvAppName.setText(MetaDataPlug.getAppName(this));
        mTvVersion.setText(AppUtils.getVersionName(this));
        mIvAppLogo.setImageResource(ConfigManager.getInstance().getLOGO_RES_ID());

        // 是否是登录状态
        if (SpUser.checkLogin()) {
            mTvSwitchLogin.setVisibility(View.VISIBLE);
        } else {
            mTvSwitchLogin.setVisibility(View.GONE);
        }
        if (!Constant.OPEN_SHARE) {
            mTvSwitchLogin.setVisibility(View.GONE);
        }

        // 是否显示退出登录按钮
        if (SpUser.checkLogin()) {
            if (Constant.OPEN_NORMAL_OUGOUT) {
                if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Tourist) {
                    mTvLogout.setVisibility(View.GONE);
                } else {
                    mTvLogout.setVisibility(View.VISIBLE);
                }
            } else {
                mTvLogout.setVisibility(View.VISIBLE);
            }
        } else {
            mTvLogout.setVisibility(View.GONE);
        }


        // 通知开关
        mSwitchNotice.setChecked(SpNotice.isNotice());
        mSwitchNotice.setOnCheckedChangeListener((buttonView, isChecked) -> SpNotice.saveNotice(isChecked));
        // 渠道判断
        if (TextUtils.equals("qq", ChannelPlug.getChannel(this))
                || TextUtils.equals("vivo", ChannelPlug.getChannel(this))) {
            mLlNotice.setVisibility(View.VISIBLE);
        } else {
            mLlNotice.setVisibility(View.GONE);
        }

        // 注销账户按钮
        if (SpUser.checkLogin() && AppStoreHelper.isAppStore(this)) {
            mTvLogOff.setVisibility(View.VISIBLE);
        } else {
            mTvLogOff.setVisibility(View.GONE);
        }

        // 信息流广告
        if (AdConfig.OPEN_AD && !AppStoreHelper.isAppStore(this)) {
            InfoFlowAdHelper.initAd(this, mFlAd);

            // 插屏
            AdManage.getInstance().showInsertAd(this, null);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvTitleName.setText("设置");
    }

    private int clickNum = 0;

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_logout, R.id.tv_switch_login,
            R.id.tv_welfare_rule, R.id.iv_app_logo, R.id.tv_log_off,R.id.tv_invite_code})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_invite_code: // 邀请码兑换
                getInviteInfo();
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "http://www.app-host.example/static/html/mzsm.html"));
                break;
            case R.id.tv_log_off:
                showLogOffDialog();
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
                break;
            case R.id.tv_welfare_rule:
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL,
                                "http://www.app-host.example/static/html/welfare_get_rule_prodtcu.html"));
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.iv_app_logo:
                // 连续点击 10 次显示渠道信息
                clickNum++;
                if (clickNum == 10) {
                    clickNum = 0;
                    ToastUtil.show(ChannelPlug.getChannel(this) + " "
                            + ChannelHelper.getSubChannel(this));
                }
                break;
            case R.id.tv_switch_login:
                showLoginDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 注销账户提示框
     */

    private void showLogOffDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.tip)
                .content("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,")
                .positiveText("确定")
                .positiveColor(ContextCompat.getColor(this, R.color.gray_888888))
                .negativeColor(ContextCompat.getColor(this, R.color.primary_red))
                .negativeText("我在想想")
                .onPositive((dialog, which) -> {
                    new MaterialDialog.Builder(this)
                            .title(R.string.tip)
                            .content("注销账号之后，您的信息都将被清空，"+ MetaDataPlug.getAppName(this)+"不会再保存关于您的一切信息。" +
                                    "您下次再打开"+MetaDataPlug.getAppName(this)+"APP的时候将是一个全新的账号，请确认无误之后在注销账号")
                            .positiveText("确认注销")
                            .positiveColor(ContextCompat.getColor(this, R.color.gray_888888))
                            .negativeColor(ContextCompat.getColor(this, R.color.primary_red))
                            .negativeText("我在想想")
                            .onPositive((dialogs, whichs) -> deleteAccount())
                            .show();
                }).show();
    }

    /**
     * 注销账户网络请求
     */

    private void deleteAccount() {
        mLoadingDialog = new LoadingDialog(this);

        String url = "app/logoutUser";
        MyHttpUtil.postWithToken(url, new HashMap<>()).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                ToastUtil.show("账号注销失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (response != null) {
                    if (response.getResultCode() == 1) {
                        // 清空所有信息
                        logOffApp();
                    } else {
                        ToastUtil.show("账号注销失败，请稍后再试~");
                    }
                } else {
                    ToastUtil.show("账号注销失败，请稍后再试~");
                }
            }
        });
    }

    /**
     * 清空所有信息并退出应用
     */
    private void logOffApp() {
        SpToken.clear();
        SpUser.clear();
        SpClockIn.clear();
        // 清除卡密缓存
        SpExchangeCode.clear();
        // 清除幸运大转盘缓存
        SpLuckyWheelTimes.clear();
        // 清除积分缓存
        SpScore.clear();
        // 清除通知状态
        SpNotice.clear();
        // 权限
        SpPermission.clear();

        // 清除集卡次数
        SpCardCollectTimes.clear();

        UmThreePlatformAuthManager manager = new UmThreePlatformAuthManager(this);
        // 注销账号，清除本地微信授权信息
        manager.deleteWechatOauth(this);
        // 注销账号，清除本地QQ授权信息
        manager.deleteQQOauth(this);

        MyApplication.exitApp();
    }

    /**
     * 三方登录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmThreePlatformAuthManager manager = new UmThreePlatformAuthManager(this);
        manager.onActivityResult(requestCode, resultCode, data);
    }

    // 登录账号
    private void showLoginDialog() {
        LoginActivity.start(this, () -> finish());
    }

    // 登出账号
    private void showLogoutDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.tip)
                .content(R.string.exit_login)
                .positiveText(R.string.choose_confirm_label)
                .positiveColor(ContextCompat.getColor(this, R.color.gray_888888))
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .negativeText(R.string.choose_cancel_label)
                .onPositive((dialog, which) -> {
                    if (Constant.OPEN_NORMAL_OUGOUT) {
                        login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(),
                                "http://www.app-host.example/static/head/head.png", LoginPlatform.Tourist));
                    } else {
                        SpUser.clear();
                        mTvLogout.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    private void login(ThreePlatformUserInfoEntity threePlatformUserInfoEntity) {
        MyHttpUtil.post("app/appLogin", LoginUtil.INSTANCE.getLoginParameter(threePlatformUserInfoEntity, MyApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                if (response.getResultCode() == 1 && response.getResultBody() != null) {
                    SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUserId(),
                            response.getResultBody().getUid(),
                            response.getResultBody().getRegTime(),
                            response.getResultBody().getName(),
                            response.getResultBody().getTelephone(),
                            threePlatformUserInfoEntity.getIconUrl(),
                            threePlatformUserInfoEntity.getLoginPlatform()));
                    SpToken.saveToken(response.getResultBody().getToken());
                    // 保存积分
                    SpScore.saveScore(response.getResultBody().getIntegral());
                    MyApplication.updateScore();
                    SpActive.saveActive(response.getResultBody().getActivity());
                    MyApplication.updateActive();

                    logout();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void logout() {
        UmThreePlatformAuthManager manager = new UmThreePlatformAuthManager(this);
        // 注销账号，清除本地微信授权信息
        manager.deleteWechatOauth(this);
        // 注销账号，清除本地QQ授权信息
        manager.deleteQQOauth(this);

        finish();
    }

    // 得到邀请的用户信息
    private void getInviteInfo() {
        InviteModel.getInstance().getInvitedInfo(new CommonCallBackErrorMsg<InvitedUserBean>() {
            @Override
            public void onCallBack(InvitedUserBean data) {
                if (data != null) {
                    if (data.isStatus()) { // 已经兑换过邀请码
                        DialogUtil.showInviteInfoDialog(SettingActivity.this,
                                data.isStatus(), false, "",
                                data.getName(), data.getImg(), null);
                    } else {
                        showInviteDialog();
                    }
                } else {
                    ToastUtil.show("邀请状态获取失败，请稍后重试");
                    getInviteInfo();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    private void showInviteDialog() {
        DialogUtil.showInviteDialog(this, new InviteDialog.Listener() {
            @Override
            public void onConfirm(InvitedUserBean userBean, String code) {
                if (userBean != null) {
                    DialogUtil.showInviteInfoDialog(SettingActivity.this, false, true, code,
                            userBean.getName(), userBean.getImg(), new InviteInfoDialog.Listener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onBack() {
                                    showInviteDialog();
                                }
                            });
                }
            }
        });
    }

}
