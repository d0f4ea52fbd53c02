package com.pritania.core.zero_bidding.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.pritania.R
import com.pritania.listener.OnFastClickListener
import com.sw.basiclib.advertisement.config.AdConfig

class ZeroBiddingTipsDialog : DialogFragment() {

    private var llBindSendTips: LinearLayout? = null
    private var tvBiddingKnowFailure: TextView? = null
    private var ivClose: ImageView? = null
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_zero_bidding_tips, container, false)
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(view: View) {
        llBindSendTips = view.findViewById(R.id.ll_bidding_send_tips)
        tvBiddingKnowFailure = view.findViewById(R.id.tv_bidding_know_tips)
        ivClose = view.findViewById(R.id.iv_bidding_close_tips)
        if (!AdConfig.OPEN_AD) {
            llBindSendTips?.visibility = View.INVISIBLE
        }
    }

    private fun initData() {

    }

    private fun initListener() {
        llBindSendTips?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                listener?.onConfirm()
            }
        })
        tvBiddingKnowFailure?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                listener?.onCancel()
            }
        })

        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        //去掉dialog的默认背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 获取当前 activity 的高和宽
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = window?.attributes

        params?.gravity = Gravity.CENTER
        // Dialog 宽度为屏幕宽度的 88%
        params?.width = (dm.widthPixels * 0.88).toInt()
        window?.attributes = params

    }

    fun setListener(mListener: Listener?) {
        listener = mListener
    }

    private fun initResponseListener() {

    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
