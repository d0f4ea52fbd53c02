/*
 * Shows a frameless dialog with a horizontal list of won zero-bidding entries and a header that
 * shows the selected entry's image, name and countdown to its end time. The header starts on the
 * first entry, and the adapter's itemChange callback switches it to whichever entry is tapped. The
 * send button opens ZeroBiddingReceiveActivity for the selected entry and then dismisses the
 * dialog. The two-argument constructor must be used so that mContext and a non-empty list exist
 * before the view is built, because list[0] is read at once.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pritania.R
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity
import com.pritania.core.zero_bidding.adpter.ZeroBiddingSuccessDialogAdapter
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.listener.OnFastClickListener
import com.pritania.util.ImageUtils
import com.pritania.widget.countdown.CountdownView

class ZeroBiddingSuccessMoreDialog() : DialogFragment() {

    lateinit var mContext: Context
    lateinit var list: List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>

    /**
     * This constructor is the only place mContext and list are assigned, so an instance built with
     * the no-argument constructor leaves both uninitialized.
     */
    constructor(mContext: Context, list: List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>) : this() {
        this.mContext = mContext
        this.list = list
    }

    private var timeDown: CountdownView? = null
    private var ivPhoto: ImageView? = null
    private var tvName: TextView? = null
    private var tvSend: TextView? = null
    private var ivClose: ImageView? = null
    private var mRvRecord: RecyclerView? = null

    /**
     * Holds the entry the header currently shows. It is first set to list[0] in initData, replaced
     * on each itemChange, and read by the send button.
     */
    private var bean: ZeroBiddingSuccess.ZeroBiddingSuccessBean? = null

    private var nowPid = ""

    private val mAdapter: ZeroBiddingSuccessDialogAdapter by lazy {
        ZeroBiddingSuccessDialogAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A saved state means the fragment was rebuilt through the no-argument constructor, so
        // mContext and list are unset. The dialog dismisses itself and returns no view instead of
        // touching them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_zero_bidding_success_more, container, false)
        // initView must run first, because initData and initListener work through the views it
        // finds.
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(view: View) {
        timeDown = view.findViewById(R.id.cdv_bidding_time_success)
        ivPhoto = view.findViewById(R.id.iv_bidding_photo_success)
        tvName = view.findViewById(R.id.tv_bidding_product_name_success)
        tvSend = view.findViewById(R.id.tv_bidding_send_success)
        ivClose = view.findViewById(R.id.iv_bidding_close_success)
        mRvRecord = view.findViewById(R.id.rv_zero_bidding_success_record)
    }

    private fun initData() {
        mRvRecord?.adapter = mAdapter
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRvRecord?.layoutManager = manager

        mAdapter.setList(list)

        ImageUtils.loadCornersImage(
            ivPhoto, list[0].img,
            4
        )
        tvName?.text = list[0].name

        nowPid = list[0].pid.toString()

        // For example, an endTime 10000 ms after now gives a remainTime of 10000, and the
        // countdown runs from there. An endTime already past gives a value of zero or less, so the
        // counter is stopped and shows all zeros.
        val remainTime = list[0].endTime?.minus(System.currentTimeMillis())
        if (remainTime!! > 0)
            timeDown?.start(remainTime)
        else {
            timeDown?.stop()
            timeDown?.allShowZero()
        }
        bean = list[0]
    }

    private fun initListener() {
        tvSend?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (bean != null) {
                    ZeroBiddingReceiveActivity.start(
                        mContext,
                        bean!!.id,
                        bean!!.name,
                        bean!!.img,
                        bean!!.typeId,
                        "zero_bidding"
                    )
                }
                // The dismiss runs even when bean is null.
                dismissAllowingStateLoss()
            }
        })
        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        mAdapter.setListener(object : ZeroBiddingSuccessDialogAdapter.Listener {
            // Repeats the header setup from initData for the tapped position, but nowPid is left
            // unchanged.
            override fun itemChange(position: Int) {
                bean = list[position]
                ImageUtils.loadCornersImage(
                    ivPhoto,
                    list[position].img,
                    4
                )
                tvName?.text = list[position].name

                val remainTime = list[position].endTime?.minus(System.currentTimeMillis())
                if (remainTime!! > 0)
                    timeDown?.start(remainTime)
                else {
                    timeDown?.stop()
                    timeDown?.allShowZero()
                }

            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The countdown is halted whenever the dialog leaves the started state.
        timeDown?.stop()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its background and size are set here rather than
        // in onCreateView.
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
        // Assigning the attributes back is what applies the changed gravity and width to the
        // window.
        window?.attributes = params

    }


    private fun initResponseListener() {

    }
}
