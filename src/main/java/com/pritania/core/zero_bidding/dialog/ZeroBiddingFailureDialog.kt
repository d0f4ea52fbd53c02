/*
 * Shows a centered dialog for a failed zero-bidding item, filling an image and an integral value
 * from itemBean and passing the item id to the view model's getReadBiddingInfo. The confirm button
 * dismisses the dialog, opens ZeroBiddingActivity and calls onConfirm. Cancel dismisses and calls
 * onCancel, and close only dismisses. The secondary constructor has to set mContext and itemBean
 * before onCreateView runs, because initData and the confirm click both read them.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.pritania.R
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingViewModel
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.ImageUtils

class ZeroBiddingFailureDialog() : DialogFragment() {

    lateinit var mContext: Context
    lateinit var itemBean: OutBiddingInfo.OutBiddingInfoBean

    /**
     * The platform recreates fragments through the no-argument constructor, which leaves both
     * lateinit fields unset.
     */
    constructor(mContext: Context, itemBean: OutBiddingInfo.OutBiddingInfoBean) : this() {
        this.mContext = mContext
        this.itemBean = itemBean
    }

    private var listener: Listener? = null

    private var ivPhoto: ImageView? = null
    private var outCoin: TextView? = null
    private var confirm: TextView? = null
    private var oUtCancel: TextView? = null
    private var ivClose: ImageView? = null

    private var viewModel: ZeroBiddingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Saved state means a recreated instance without itemBean or mContext, so the dialog
        // dismisses itself and returns no view rather than reading unset fields.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_zero_bidding_failure, container, false)
        // initView must run first, because initData and initListener work on the views it looks
        // up; a missing id leaves that field null and its steps are skipped.
        initView(view)
        initData()
        initListener()
        initResponseListener()

        return view
    }

    private fun initView(view: View?) {

        ivPhoto = view?.findViewById(R.id.iv_bidding_photo_failure)
        outCoin = view?.findViewById(R.id.tv_bidding_coin_failure)
        confirm = view?.findViewById(R.id.tv_bidding_send_failure)
        oUtCancel = view?.findViewById(R.id.tv_bidding_know_failure)
        ivClose = view?.findViewById(R.id.iv_bidding_close_failure)
    }

    private fun initData() {

        ImageUtils.loadCornersImage(ivPhoto, itemBean.productImg, 4)
        outCoin?.text = itemBean.integral.toString()

        // Passing this scopes the view model to the dialog, not to the hosting activity.
        viewModel = ViewModelProvider(this).get(ZeroBiddingViewModel::class.java)
        viewModel?.getReadBiddingInfo(itemBean.id.toString())

        ScoreModel.getInstance().getUserScoreInfo {

        }
    }

    private fun initListener() {
        confirm?.setOnClickListener(object : OnFastClickListener() {

            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // The intent is built from the mContext given to the constructor, not from the
                // fragment's own context.
                startActivity(Intent(mContext, ZeroBiddingActivity::class.java))
                listener?.onConfirm()
            }
        })

        oUtCancel?.setOnClickListener(object : OnFastClickListener() {

            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })

        ivClose?.setOnClickListener(object : OnFastClickListener() {

            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initResponseListener() {
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // A transparent window background lets the inflated layout supply its own visible shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The width is 88% of the screen width, truncated; for example, 1080 px gives 950. The
        // height keeps the window's existing value.
        params?.width = ((metrics.widthPixels) * 0.88).toInt()
        window?.attributes = params
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    fun setListener(mListener: Listener?) {
        listener = mListener
    }

    /**
     * Callbacks fire only if setListener was called before the click, and each one runs after the
     * dismissal has been requested.
     */
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
