/*
 * Receives third-party authorization on the find-back account screen. Success asks the view model
 * for the matching account and stores the entity on the activity. Error and cancel only show a
 * toast.
 */
package com.pritania.core.user

import com.lanrotro.toast.ToastUtil
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity

class FindBackAccountThirdAuthListener(private val activity: FindBackAccountActivity) :
    ThreePlatformAuthListener {
    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
        activity.viewModel.getThirdAccountInfo(entity)
        activity.thirdEntity = entity
    }

    override fun onAuthError() {
        ToastUtil.show("授权失败，请稍后再试")
    }

    override fun onAuthCancel() {
        ToastUtil.show("授权取消，请重试")
    }

}
