/*
 * Shows a dialog for one ZeroBiddingSuccessBean with its image, name and a countdown to its
 * endTime. The countdown is given the milliseconds left from the current clock, or shows all zeros
 * when that time has already passed, and it is stopped in onStop. The send button opens
 * ZeroBiddingReceiveActivity with the bean's id, name, img and typeId plus the "zero_bidding" tag
 * and then dismisses; the close icon only dismisses. Window width and centring are applied in
 * onStart each time the dialog starts.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pritania.R
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.listener.OnFastClickListener
import com.pritania.util.ImageUtils
import com.pritania.widget.countdown.CountdownView

class ZeroBiddingSuccessDialog() : DialogFragment() {

    lateinit var mContext: Context
    /**
     * Set only through the secondary constructor; a restored instance dismisses before reading it.
     */
    lateinit var bean: ZeroBiddingSuccess.ZeroBiddingSuccessBean

    constructor(mContext: Context, bean: ZeroBiddingSuccess.ZeroBiddingSuccessBean) : this() {
        this.mContext = mContext
        this.bean = bean
    }

    private var timeDown: CountdownView? = null
    private var ivPhoto: ImageView? = null
    private var ivClose: ImageView? = null
    private var tvName: TextView? = null
    private var tvSend: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated from saved state, the bean is unset, so the dialog closes instead of drawing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        val view: View = inflater.inflate(R.layout.dialog_zero_bidding_success, container, false)
        // Views are looked up before initData and initListener use them through safe calls.
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(view: View?) {
        timeDown = view?.findViewById(R.id.cdv_bidding_time_success)
        ivPhoto = view?.findViewById(R.id.iv_bidding_photo_success)
        tvName = view?.findViewById(R.id.tv_bidding_product_name_success)
        tvSend = view?.findViewById(R.id.tv_bidding_send_success)
        ivClose = view?.findViewById(R.id.iv_bidding_close_success)


    }

    private fun initData() {
        val curTime = System.currentTimeMillis()
        // endTime must be non-null (the !! throws otherwise) and is compared as epoch
        // milliseconds; with endTime 90000 ms after now, gapTime is 90000 and the countdown starts
        // there.
        val gapTime = bean.endTime!! - curTime
        if (gapTime > 0) {
            timeDown?.start(gapTime)
        } else {
            // Reached when gapTime is zero or negative: the countdown is halted and forced to show
            // zeros rather than started.
            timeDown?.stop()
            timeDown?.allShowZero()
        }

        ImageUtils.loadCornersImage(ivPhoto, bean.img, 4)
        tvName?.text = bean.name
    }

    private fun initListener() {
        tvSend?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Passes the bean's fields and the fixed "zero_bidding" tag, then dismisses after
                // the activity launch is requested.
                ZeroBiddingReceiveActivity.start(mContext, bean.id, bean.name, bean.img, bean.typeId, "zero_bidding")
                dismissAllowingStateLoss()
            }
        })

        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initResponseListener() {

    }

    override fun onStop() {
        super.onStop()
        // Halts the countdown when the dialog stops so it does not keep running while hidden.
        timeDown?.stop()
    }

    override fun onStart() {
        super.onStart()
        // Skips sizing when the dialog has no window.
        val window: Window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val defaultDisplay: Display? = activity?.windowManager?.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay?.getMetrics(displayMetrics)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // Width is 88% of the display width, e.g. 720 px gives 633 px (633.6 truncated).
        layoutParams.width = (displayMetrics.widthPixels * 0.88).toInt()

        window.attributes = layoutParams
    }


}
