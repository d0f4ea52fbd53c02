package com.pritania.core.user

import com.lanrotro.toast.ToastUtil
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity

/**
 * Receives third-party authorization on the user info screen. Success requests the linked account
 * through the view model and keeps the entity on the activity. Every outcome cancels the
 * activity's loading dialog if one exists, and failures also show a toast.
 */
class UserInfoThirdAuthListener internal constructor(private val activity: UserInfoActivity) :
    ThreePlatformAuthListener {

    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
        activity.viewModel.getThirdAccountInfo(entity)
        activity.thirdEntity = entity
        activity.loadingDialog?.cancel()
    }

    override fun onAuthError() {
        ToastUtil.show("授权失败，请稍后再试")
        activity.loadingDialog?.cancel()
    }

    override fun onAuthCancel() {
        ToastUtil.show("授权取消，请重试")
        activity.loadingDialog?.cancel()
    }
}
