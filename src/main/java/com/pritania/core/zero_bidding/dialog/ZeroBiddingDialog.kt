/*
 * Shows a bidding dialog for one zero-price auction product, identified by pid, and lets the user
 * place a fixed-step bid on it. onCreateView builds the dialog in a fixed order: it binds the
 * views, creates the ViewModel and requests the bidding info, wires the click handlers, and then
 * observes the ViewModel's LiveData. Several fields are shared between the observers and the click
 * handlers: the current price, the batch, the remaining bid chances and the leader flag. A Handler
 * counts down each second to the end time derived from the batch string.
 */
package com.pritania.core.zero_bidding.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.advertisement.AdManage
import com.pritania.cache.score.SpScore
import com.pritania.core.zero_bidding.adpter.ZeroBiddingDialogRecordAdapter
import com.pritania.event.EventBusHelper
import com.pritania.event.ZeroBiddingSuccessEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.DialogUtil
import com.pritania.util.ImageUtils
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.DateUtil

/**
 * 0元竞价 竞价Dialog
 */
class ZeroBiddingDialog() : DialogFragment() {

    /**
     * pid and mContext are only set through the secondary constructor, so an instance rebuilt by
     * the system through the no-arg constructor leaves them uninitialised.
     */
    lateinit var pid: String
    lateinit var mContext: Context

    constructor(pid: String, mContext: Context) : this() {
        this.pid = pid
        this.mContext = mContext
    }

    private var mClose: ImageView? = null
    private var mProductPhoto: ImageView? = null
    private var mUserName: TextView? = null
    private var mUserImage: ImageView? = null
    private var mUserPrice: TextView? = null
    private var mMyPrice: TextView? = null
    private var mMyCoin: TextView? = null
    private var mTvSecond: TextView? = null
    private var mWatch: TextView? = null
    private var mNowPriceSend: TextView? = null
    private var mLlSend: LinearLayout? = null
    private var rvRecord: RecyclerView? = null
    private var timeDown: TextView? = null
    private var productName: TextView? = null
    private var tvRule: TextView? = null
    private val mAdapter: ZeroBiddingDialogRecordAdapter by lazy {
        ZeroBiddingDialogRecordAdapter()
    }

    /**
     * Score read from SpScore once in initData and used only for display.
     */
    private var myCoin = 0.0

    /**
     * Current highest bid. The next bid is nowPrice + markUpPrice, so a current price of 500 shows
     * 600 as the user's price.
     */
    private var nowPrice = 0


    //一次加价
    private val markUpPrice = 100

    private var mMessage: Message? = null

    /**
     * Both values are filled when bidding info arrives. nBatch is sent with each bid and is also
     * parsed for the countdown.
     */
    private var nPid = ""

    private var nBatch = ""

    /**
     * Remaining bid chances. It is read from the ViewModel, reduced by one on each successful bid
     * and raised by one per reward. Sending a bid requires at least 1.
     */
    private var watchNum = 0

    /**
     * Set from the info's type field. A value of 1 blocks sending with a toast, and it is set to 1
     * after the user's own successful bid.
     */
    private var nowBiddingUserId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a restored instance the dialog dismisses itself and builds no view, so the
        // uninitialised lateinit fields are never touched.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.dialog_zero_bidding, container, false)
        initView(view)
        // initView must run first because initData writes to the views. initData must run before
        // initResponseListener because it assigns the lateinit viewModel.
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private lateinit var viewModel: ZeroBiddingDialogViewModel
    private fun initResponseListener() {
        // Each info update refreshes the product, the leader, the prices and the history, and
        // restarts the countdown.
        viewModel.biddingInfo.observe(this) {
            it?.let {

                ImageUtils.loadCornersImage(mProductPhoto, it.productImg, 4)
                productName?.text = it.productName
                var name = it.userName
                // The leader's name is shown only when it is non-empty and a user is logged in. It
                // is replaced with a self label when it matches the logged-in user's name.
                if (!TextUtils.isEmpty(name) && SpUser.checkLogin()) {
                    if (TextUtils.equals(name, SpUser.getUserInfo().name)) {
                        name = "自己"
                    }
                    mUserName?.setText(name)
                }

                // A default avatar is used only when a leader exists without an image. Otherwise
                // userImg is loaded as given.
                if (!it.userName.isNullOrEmpty()) {
                    if (it.userImg.isNullOrEmpty()) {
                        ImageUtils.loadRound(
                            mUserImage,
                            "http://www.app-host.example/static/head/head.png"
                        )
                    } else {
                        ImageUtils.loadRound(mUserImage, it.userImg)
                    }
                } else {
                    ImageUtils.loadRound(mUserImage, it.userImg)
                }

                // Example: an integral of 300 shows 300 as the leader's price and 400 as both the
                // user's price and the send price.
                nowPrice = it.integral.toInt()
                nPid = pid
                nBatch = it.batch
                mUserPrice?.setText("$nowPrice")
                mMyPrice?.setText("${nowPrice + markUpPrice}")
                mNowPriceSend?.setText("${nowPrice + markUpPrice}")
                nowBiddingUserId = it.type
                // History is loaded only while the list is empty, so later updates keep the first
                // list.
                if (mAdapter.data.isEmpty())
                    mAdapter.setList(it.history)


                // arg1 carries the remaining seconds. Clearing queued messages first stops an
                // earlier countdown, so repeated updates do not tick twice per second.
                val message = mHandler.obtainMessage()
                message.arg1 = getTimeInterval(it.batch)
                Log.d("mmm", message.arg1.toString())
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendMessageDelayed(message, 1000)
            }
        }

        // Any change to the bid-chance value redisplays watchNum.
        viewModel.bidingTime.observe(this) {
            mTvSecond?.text = watchNum.toString()
        }
        viewModel.biddingSuccess.observe(this) {
            // On success, one chance is used, the score is refreshed and the user becomes leader.
            // Prices then advance by markUpPrice: from 300 the leader shows 400, nowPrice becomes
            // 400 and the user's price shows 500. After that the dialog closes and
            // ZeroBiddingSuccessEvent is posted.
            if (it) {
                watchNum--
                viewModel.setBiddingTime(watchNum)
                ScoreModel.getInstance().getUserScoreInfo() {
                }
                nowBiddingUserId = 1
                mUserName?.text = SpUser.getUserInfo().name
                mUserPrice?.text = "${nowPrice + markUpPrice}"
                ImageUtils.loadRound(mUserImage,SpUser.getUserInfo().iconUrl)
                nowPrice += markUpPrice
                mMyPrice?.text = "${nowPrice + markUpPrice}"
                dismissAllowingStateLoss()
                EventBusHelper.post(ZeroBiddingSuccessEvent())
                ToastUtil.showAtCenter("恭喜您出价成功!")
            }
        }
    }

    private fun initData() {
        viewModel = ViewModelProvider(this)[ZeroBiddingDialogViewModel::class.java]
        viewModel.getBiddingInfo(pid)
        // The chance count is read at once, while the info requested above arrives later through
        // LiveData.
        watchNum = viewModel.getBiddingTime()

        ScoreModel.getInstance().getUserScoreInfo() {

        }
        myCoin = SpScore.getScore()
        mMyCoin?.text = "$myCoin"
        MyApplication.setBidingDialogScoreTv(mMyCoin)
        // nowPrice is still 0 here, so 0 and 100 are shown until the info arrives.
        mUserPrice?.text = "$nowPrice"
        mMyPrice?.text = "${nowPrice + markUpPrice}"
        rvRecord?.adapter = mAdapter
        // A span count of 1 gives a single-column list.
        rvRecord?.layoutManager = GridLayoutManager(mContext, 1)
    }


    private fun initListener() {
        mClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        mLlSend?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // A bid is sent only if the user is not already leader, has at least one chance
                // and has a score strictly above the bid. With a score of 400 and a bid of 400,
                // the tips dialog is shown instead.
                if (nowBiddingUserId == 1) {
                    ToastUtil.showAtCenter("您当前是最高价格了!")
                    return
                }
                if (watchNum >= 1) {
                    val score = SpScore.getScore()
                    if (score > nowPrice + markUpPrice) {
                        viewModel.getBidding(pid, nowPrice + markUpPrice, nBatch)
                    } else {
                        DialogUtil.showZeroBiddingTipsDialog(mContext)
                    }
                } else {
                    ToastUtil.showAtCenter("出价次数不足")
                }
            }
        })
        mWatch?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // With ads enabled, a chance is added only in onReward. With ads disabled, every
                // tap adds one. The cast requires mContext to be an Activity.
                if (AdConfig.OPEN_AD) {
                    AdManage.getInstance()?.showRewardVideoAd(mContext as Activity,
                        object : RewardVideoAdCallBackImpls() {
                            override fun onReward() {
                                StatisticsHelper.onEventObject(mContext, "reward_ad_zero_bidding")
                                watchNum++
                                viewModel.setBiddingTime(watchNum)
                            }
                        })
                } else {
                    watchNum++
                    viewModel.setBiddingTime(watchNum)
                }


            }
        })

        tvRule?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(mContext, H5Activity::class.java)
                        .putExtra(
                            H5Activity.KEY_URL,
                            "http://www.app-host.example/static/html/zero_bidding_rule_jb.html"
                        )
                )
                // The dialog closes after the rules page is launched.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Turns batch into seconds until the bidding end. The first 8 characters give year, month and
     * day. Characters 8 to 10 give the hour, for example "14" yields 14:00:00. The result is
     * negative once that time has passed.
     */
    private fun getTimeInterval(batch: String): Int {
        try {
            val year = batch.substring(0, 4)
            val month = batch.substring(4, 6)
            val day = batch.substring(6, 8)
            val hour: String
            val end: String
            //小时
            if (batch.length < 9) {
                //精确到日 则用23点截至
                hour = "23"
                end = ":59:59"
            } else {
                hour = batch.substring(8, 10)
                end = ":00:00"
            }
            val string = "$year-$month-$day $hour$end"
            //时间戳
            val timeMillis = DateUtil.stringToTimeMillis(string)
            // The millisecond difference is divided by 1000, which drops any partial second.
            val timeInterval = (timeMillis - System.currentTimeMillis()) / 1000
            return timeInterval.toInt()
        } catch (e: java.lang.Exception) {
        }
        return 0
    }

    private fun initView(rootView: View?) {
        rootView?.run {
            timeDown = findViewById(R.id.tv_zero_bidding_dialog_time)
            productName = findViewById(R.id.tv_zero_bidding_dialog_name)
            mClose = findViewById(R.id.iv_zero_bidding_dialog_close)
            mProductPhoto = findViewById(R.id.iv_zero_bidding_dialog_photo)
            mUserName = findViewById(R.id.tv_bidding_user_name)
            mUserImage = findViewById(R.id.iv_bidding_user_photo)
            mUserPrice = findViewById(R.id.tv_bidding_now_price_other)
            mMyPrice = findViewById(R.id.tv_bidding_now_price)
            mMyCoin = findViewById(R.id.tv_bidding_my_gold)
            mTvSecond = findViewById(R.id.tv_bidding_now_second)
            mWatch = findViewById(R.id.tv_bidding_my_second)
            mNowPriceSend = findViewById(R.id.tv_bidding_now_price_my)
            mLlSend = findViewById(R.id.ll_bidding_my_price)
            rvRecord = findViewById(R.id.rv_zero_bidding_record)
            tvRule = findViewById(R.id.tv_rule)
        }
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the fragment. Each tick
     * formats arg1 as hours:minutes:seconds, so 3725 shows 01:02:05, then schedules a new message
     * one second later with arg1 reduced by one.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            timeDown?.let {
                it.text = String.format(
                    "%02d:%02d:%02d",
                    msg.arg1 / 3600,
                    msg.arg1 % 3600 / 60, msg.arg1 % 3600 % 60
                ) + "后停止竞价"

                mMessage = obtainMessage()
                mMessage?.arg1 = --msg.arg1

                // When the reduced value reaches 0 or below, the zero text is shown, queued ticks
                // are cleared and no new tick is scheduled.
                if (mMessage?.arg1!! <= 0) {
                    timeDown!!.text = "00：00：00"
                    removeCallbacksAndMessages(null)
                    return
                }
                this.sendMessageDelayed(mMessage, 1000)

            }
        }
    }

    /**
     * Each start centres the window, makes its background transparent and sets its width to 88
     * percent of the screen width.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog = this.dialog!!
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = (dm.widthPixels * 0.88).toInt()
        window.attributes = params
    }
}
