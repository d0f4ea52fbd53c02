package com.lanrotro.advertisement.callback

import android.view.View

interface InfoFlowAdCallBack: BaseAdCallBack {
    fun onRenderSuccess(view: View)
}
