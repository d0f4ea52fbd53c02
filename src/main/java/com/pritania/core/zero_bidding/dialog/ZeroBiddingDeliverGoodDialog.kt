package com.pritania.core.zero_bidding.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pritania.R
import com.pritania.listener.OnFastClickListener

class ZeroBiddingDeliverGoodDialog(val dCoin: Int) : DialogFragment() {

    private var tvCoin: TextView? = null
    private var tvSend: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_zero_bidding_deliver_good, container, false)
        initView(root)
        initData()
        initListener()
        initResponseListener()
        return root
    }

    private fun initData() {
        tvCoin?.text = "+$dCoin"
    }

    private fun initListener() {
        tvSend?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView(root: View?) {
       tvCoin = root?.findViewById(R.id.tv_deliver_good_coin)
       tvSend = root?.findViewById(R.id.tv_deliver_good_send)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        // 使dialog的长进行等比缩放
        val windowsManager = activity?.windowManager
        windowsManager?.defaultDisplay?.getMetrics(displayMetrics)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER

        //宽度自适应屏幕
        params?.width = (displayMetrics.widthPixels * 0.88).toInt()
        window?.attributes = params
    }

    private fun initResponseListener() {
    }

}
