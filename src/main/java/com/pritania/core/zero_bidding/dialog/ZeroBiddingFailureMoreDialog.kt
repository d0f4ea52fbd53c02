/*
 * Shows a framed-less dialog for a list of OutBiddingInfoBean entries: a horizontal RecyclerView
 * holds all of them, while the photo and integral views show one selected entry, starting at index
 * 0 and switched whenever the adapter reports itemChange. During view creation it also sends the
 * comma-joined ids of every entry to the fragment-scoped ZeroBiddingViewModel through
 * getReadBiddingInfo, and requests user score info. Confirm dismisses, opens ZeroBiddingActivity,
 * then calls Listener.onConfirm; cancel dismisses then calls onCancel; the close icon only
 * dismisses.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritania.R
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingViewModel
import com.pritania.core.zero_bidding.adpter.ZeroBiddingFailureDialogAdapter
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.ImageUtils

class ZeroBiddingFailureMoreDialog() : DialogFragment() {

    /**
     * Set only by the secondary constructor; onCreateView bails out whenever saved state exists,
     * so a framework-recreated instance never reads these unset fields.
     */
    lateinit var mContext: Context
    /**
     * Must be non-empty: initData reads index 0 directly.
     */
    lateinit var list: List<OutBiddingInfo.OutBiddingInfoBean>

    constructor(mContext: Context, list: List<OutBiddingInfo.OutBiddingInfoBean>) : this() {
        this.mContext = mContext
        this.list = list
    }

    private var ivPhoto: ImageView? = null
    private var ivClose: ImageView? = null
    private var outCoin: TextView? = null
    private var confirm: TextView? = null
    private var oUtCancel: TextView? = null
    private var listener: Listener? = null
    private var mRvRecord: RecyclerView? = null
    private var mPosition = 0;
    /**
     * Pid of the entry currently shown in the header views, kept in step with ivPhoto and outCoin
     * by initData and itemChange.
     */
    private var nowPid = ""

    private var viewModel: ZeroBiddingViewModel? = null

    /**
     * Created on first access, which is initData, where it is attached and filled.
     */
    private val mAdapter by lazy {
        ZeroBiddingFailureDialogAdapter()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A restored dialog has no list, so it dismisses itself without building a view.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        val view: View = inflater.inflate(R.layout.dialog_zero_bidding_failure_more, container, false)
        // initView must run first: the later steps work on the views it looks up, and with null
        // views their safe calls silently do nothing.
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
        mRvRecord = view?.findViewById(R.id.rv_zero_bidding_failure_record)
        ivClose = view?.findViewById(R.id.iv_bidding_close_failure)
    }

    private fun initData() {
        mRvRecord?.adapter = mAdapter
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRvRecord?.layoutManager = linearLayoutManager
        // The adapter gets the same list that itemChange positions later index into.
        mAdapter.setList(list)

        // Header starts on the first entry until the user picks another one.
        ImageUtils.loadCornersImage(ivPhoto, list[0].productImg, 4);
        outCoin?.text = list[0].integral.toString()
        nowPid = list[0].pid.toString()

        // Scoped to this fragment, so the view model lives only as long as the dialog.
        viewModel = ViewModelProvider(this).get(ZeroBiddingViewModel::class.java)
        // Comma-separated ids of all entries, trailing comma dropped
        var ids = ""
        list.forEach {
            ids += it.id.toString() + ","
        }
        // With ids 5 and 7 the loop builds "5,7," and this cut leaves "5,7".
        ids = ids.substring(0, ids.length - 1);
        viewModel?.getReadBiddingInfo(ids)
        ScoreModel.getInstance().getUserScoreInfo {
        }

    }

    private fun initListener() {
        confirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                dismissAllowingStateLoss()
                // Uses the stored mContext rather than the fragment's own context to build the
                // Intent.
                startActivity(Intent(mContext, ZeroBiddingActivity::class.java))
                listener?.onConfirm()
            }
        })
        oUtCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })
        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        mAdapter.setListener(object : ZeroBiddingFailureDialogAdapter.Listener {
            // position is an index into list; the header views and nowPid are all refreshed from
            // that one entry.
            override fun itemChange(position: Int) {
                ImageUtils.loadCornersImage(ivPhoto, list[position].productImg, 4);
                outCoin?.text = list[position].integral.toString()
                nowPid = list[position].pid.toString()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the dialog has no window, leaving the default size.
        val window: Window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val defaultDisplay: Display? = activity?.windowManager?.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay?.getMetrics(displayMetrics)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // With a 1080 px wide display this gives 950 px (950.4 truncated).
        layoutParams.width = (displayMetrics.widthPixels * 0.88).toInt()

        window.attributes = layoutParams
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    fun setListener(mListener: Listener?) {
        // A null listener is allowed; confirm and cancel then only dismiss.
        this@ZeroBiddingFailureMoreDialog.listener = mListener
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private fun initResponseListener() {

    }
}
