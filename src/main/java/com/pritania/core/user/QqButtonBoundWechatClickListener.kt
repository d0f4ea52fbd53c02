package com.pritania.core.user

import android.view.View
import com.lanrotro.toast.ToastUtil
import com.pritania.listener.OnFastClickListener

/**
 * Click handler that only shows a fixed already-bound toast at the screen centre, with no other
 * effect.
 */
class QqButtonBoundWechatClickListener internal constructor() : OnFastClickListener() {

    override fun onViewClick(view: View) {
        ToastUtil.showAtCenter("已绑定微信")
    }
}
