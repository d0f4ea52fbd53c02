package com.pritania.plugs.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanrotro.toast.ToastUtil;
import com.pritania.util.log.KLog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;

public class UmShareListener implements UMShareListener {
    private MaterialDialog mDialog;
    private Context mContext;

    public UmShareListener(Context context) {
        mContext = context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        KLog.e("silas==onResult==");
    }

    /**
     * 分享异常回调
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        KLog.e("silas==onError==" + (throwable != null ? throwable.getMessage() : null));
        if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
            ToastUtil.show("分享失败");
            return;
        }
        String msg = throwable.getMessage();
        if (msg.contains(SHARE_ERROR_NO_INSTALL_APP) && (TextUtils.equals(share_media.getName(), SHARE_MEDIA.QQ.getName()) || TextUtils.equals(share_media.getName(), SHARE_MEDIA.QZONE.getName()))) {
            ToastUtil.show("没有安装QQ，分享失败");
        } else if (msg.contains(SHARE_ERROR_NO_INSTALL_APP) && (TextUtils.equals(share_media.getName(), SHARE_MEDIA.WEIXIN.getName()) || TextUtils.equals(share_media.getName(), SHARE_MEDIA.WEIXIN_CIRCLE.getName()))) {
            ToastUtil.show("没有安装微信，分享失败");
        } else if (msg.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
            requestPermissionByShareQQ();
        } else if (msg.contains(SHARE_ERROR_NO_SUPPORT_TEXT)) {
            UmSharePlug.getInstance().shareQQImage(mContext);
        } else {
            ToastUtil.show("分享失败" + msg);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        KLog.e("silas==onCancel==");
    }

    //用于区分分享回调的错误信息
    final private String SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用";//QQ，微信没有安装
    final private String SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败";//需要权限
    final private String SHARE_ERROR_NO_SUPPORT_TEXT = "该平台不支持纯文本分享";//需要图片才能分享

    private void requestPermissionByShareQQ() {

        AndPermission.with((Activity) mContext)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    UmSharePlug.getInstance().shareQQImage(mContext);
                })
                .onDenied(permissions -> ToastUtil.show("QQ分享需要存储权限"))
                .start();
    }


    private void showLoading() {
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(mContext)
                    .progress(true, 0).content("分享中")
                    .build();
        }
        mDialog.show();
    }

    private void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
