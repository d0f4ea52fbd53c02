package com.pritania.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.config.ConfigManager;
import com.pritania.dialog.InviteListDialog;
import com.pritania.entity.InviteCodeBean;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    private String code = "";

    @Override
    protected void initLayout() {
        getInviteCode();
    }

    @OnClick({R.id.iv_back, R.id.rl_share_qq, R.id.rl_share_wx, R.id.tv_my_friend})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //跳转QQ
            case R.id.rl_share_qq:
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } catch (Exception e) {
                    ToastUtil.show("未安装QQ");
                }
                break;
            //跳转微信
            case R.id.rl_share_wx:
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                } catch (Exception e) {
                    ToastUtil.show("未安装微信");
                }
                break;
            // 我的好友
            case R.id.tv_my_friend:
                DialogUtil.showInviteListDialog(this, new InviteListDialog.Listener() {
                    @Override
                    public void onClick() {
                        hasNewInvitedUser();
                    }
                });
                break;
        }
    }

    /**
     * 获取邀请码
     */
    private void getInviteCode() {
        InviteModel.getInstance().getInviteCode(new CommonCallBack<InviteCodeBean>() {
            @Override
            public void onCallBack(InviteCodeBean inviteCodeBean) {
                if (inviteCodeBean != null) {
                    code = inviteCodeBean.getCode();
                    initView(code);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 是否有新的邀请用户
     */
    private void hasNewInvitedUser() {
        InviteModel.getInstance().hasNewInvitedUser(new CommonCallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean aBoolean) {
                if (aBoolean) {
                    ivRedPoint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                ivRedPoint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView(code);
        hasNewInvitedUser();
    }

    private void initView(String code) {
        String copyTxt = "我马上就要免费获得好礼了，快来帮我助力一下！"
                + "\n你也可以拿到~&" + code + "&"
                + "\n1.长按-复制这段话"
                + "\n2.点下面的链接下载安装app，然后打开就行了！"
                + "\n" + ConfigManager.getInstance().getFIR_URL();
        tvShareContent.setText(copyTxt);
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", copyTxt);
        cm.setPrimaryClip(clipData);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }
}
