package com.pritania.listener

import android.view.View

import com.pritania.util.FastClickUtil

abstract class OnFastClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null) {
            if (FastClickUtil.isFastClick(v.id)) {
                return
            }
            onViewClick(v)
        }
    }

    abstract fun onViewClick(v: View)
}
