package com.sw.basiclib.advertisement.callback

import android.view.View

interface InfoFlowAdCallBack: BaseAdCallBack {
    fun onRenderSuccess(view: View)
}
