/*
 * Shows the details and progress of one zero-bidding order, and lets the user watch reward video
 * ads to speed it up, counting at most five views per order per day. start puts the order id and
 * type id into the intent. initLayout reads them back, asks ExchangeModel for the game config to
 * show or hide the area row, requests the order through the view model and loads today's ad count
 * from SPUtils. The observer on orderInfoResult fills in the fields and picks the progress label,
 * preferring a stored local exchange status over the one the server sent.
 */
package com.pritania.core.zero_bidding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.advertisement.AdManage
import com.pritania.core.zero_bidding.exchange.SpZeroBiddingExchange
import com.pritania.entity.GameConfigBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.ImageUtils
import com.pritania.util.ViewUtils
import com.pritania.util.log.KLog
import com.sw.basiclib.utils.DateUtil
import com.sw.basiclib.utils.SPUtils
import java.util.Date

class ZeroBiddingOrderActivity : BaseActivity() {

    private var typeId = 0
    /**
     * Reward ads counted today for this order, read from SPUtils under biddingWatchNum. At 5 or
     * more the speed-up button turns gray, and clicks only show a toast.
     */
    internal var watchNum = 0

    internal val viewModel: ZeroBiddingOrderViewModel by lazy {
        ViewModelProvider(this)[ZeroBiddingOrderViewModel::class.java]
    }

    /**
     * Holds the intent's int id as text, so a missing extra becomes "0". The same string is sent
     * to getOrderInfo and added to the end of the watch-count key.
     */
    internal var orderId = ""

    private val ivProductPhoto : ImageView by lazy { findViewById(R.id.iv_product_photo_bg) }
    private val tvOrderProductName : TextView by lazy { findViewById(R.id.tv_order_product_name) }
    private val tvOrderProductType : TextView by lazy { findViewById(R.id.tv_order_product_type) }
    private val tvOrderNum : TextView by lazy { findViewById(R.id.tv_order_num) }
    private val ivScreenShort : ImageView by lazy { findViewById(R.id.iv_screenshot) }
    private val tvOrderCount : TextView by lazy { findViewById(R.id.tv_order_count) }
    private val tvOrderArea : TextView by lazy { findViewById(R.id.tv_order_area) }
    private val tvOrderAreaTitle : TextView by lazy { findViewById(R.id.tv_order_area_title) }
    private val tvOrderPhone : TextView by lazy { findViewById(R.id.tv_order_phone) }
    private val tvOrderRemark : TextView by lazy { findViewById(R.id.tv_order_remark) }
    internal val tvOrderAddSpeed : TextView by lazy { findViewById(R.id.tv_order_add_speed) }
    internal val tvOrderWatchTitle : TextView by lazy { findViewById(R.id.tv_order_watch_title) }
    private val tvRecordInputTitle : TextView by lazy { findViewById(R.id.tv_record_input_title) }
    private val tvOrderPlatform : TextView by lazy { findViewById(R.id.tv_order_platform) }

    private val toolbar : Toolbar by lazy { findViewById(R.id.toolbar) }
    private val tvTitle : TextView by lazy { toolbar.findViewById(R.id.tv_title_name) }

    private val tvOrderResult : TextView by lazy { findViewById(R.id.tv_order_result) }


    // line view
    private val vCircleMid : View by lazy { findViewById(R.id.v_circle_mid) }
    private val vCircleEnd : View by lazy { findViewById(R.id.v_circle_end) }
    private val vLineMid : View by lazy { findViewById(R.id.v_line_mid) }

    /**
     * Preference key for today's ad count. It stays empty until initData builds it.
     */
    internal var biddingWatchNum = ""

    /**
     * The order of calls matters: initSuperData must run first because initData reads orderId and
     * typeId. The observer is registered after getOrderInfo has been called, with this activity as
     * its lifecycle owner.
     */
    override fun initLayout() {
        initSuperData()
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    private fun initSuperData() {
        // Both extras default to 0 when absent.
        orderId = intent.getIntExtra(BIDDING_ID, 0).toString()
        typeId = intent.getIntExtra(TYPE_ID, 0)
    }

    private fun initData() {
        ExchangeModel.getInstance().apply {
            getGameConfig(this@ZeroBiddingOrderActivity, typeId,
                object : CommonCallBack<GameConfigBean> {
                    override fun onCallBack(bean: GameConfigBean?) {
                        // If the bean, its list, the first entry or hasArea is null, this returns
                        // early and the area views keep their layout visibility.
                        val hasArea = bean?.list?.firstOrNull()?.hasArea ?: return
                        if (!hasArea) {
                            tvOrderAreaTitle.visibility = View.GONE
                            tvOrderArea.visibility = View.GONE
                        }else {
                            tvOrderAreaTitle.visibility = View.VISIBLE
                            tvOrderArea.visibility = View.VISIBLE
                        }
                    }

                    // A failed config request is ignored, and the area row stays as the layout
                    // defines it.
                    override fun onError() {}
                })
        }


        viewModel.getOrderInfo(orderId)

        // The key joins the prefix, the current date as yyyyMMdd and the order id, so each day
        // starts a fresh count at the default 0. For order 42 the key is the prefix, eight date
        // digits, then 42.
        biddingWatchNum = "BIDDING_ORDER_TIMES" + DateUtil.format("yyyyMMdd", Date()) + orderId
        watchNum = SPUtils.get(biddingWatchNum, 0) as Int

        // Five is the daily cap. For example, with watchNum 3 the hint reads 3/5 and the normal
        // button style is used.
        if(watchNum >= 5) {
            tvOrderAddSpeed.setBackgroundResource(R.mipmap.btn_small_gray)
            tvOrderAddSpeed.setTextColor(resources.getColor(R.color.white))
            ViewUtils.setDrawLeft(this@ZeroBiddingOrderActivity, R.mipmap.ic_watch_video_white, tvOrderAddSpeed)
            tvOrderAddSpeed.setTextColor(ContextCompat.getColor(this@ZeroBiddingOrderActivity, R.color.white))
            tvOrderWatchTitle.text = "小贴士:加速成功,第二天可查看最新进度"
        }else {
            tvOrderAddSpeed.setBackgroundResource(R.mipmap.btn_small)
            tvOrderAddSpeed.setTextColor(ContextCompat.getColor(this@ZeroBiddingOrderActivity, R.color.white))
            ViewUtils.setDrawLeft(this@ZeroBiddingOrderActivity, R.mipmap.ic_watch_video, tvOrderAddSpeed)
            tvOrderWatchTitle.text = "小贴士:观看${watchNum}/5次广告,加快进度"
        }

        tvTitle.text = "订单信息"
    }

    private fun initListener() {
        tvOrderAddSpeed.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // This click check uses the same cap of 5 as the initial styling.
                if(watchNum >= 5) {
                    ToastUtil.show("今天已经加速成功了!")
                    return
                }
                // getInstance is called with a safe call, so a null manager means the click does
                // nothing.
                AdManage.getInstance()?.showRewardVideoAd(this@ZeroBiddingOrderActivity,
                    OrderSpeedUpRewardCallBack(this@ZeroBiddingOrderActivity))
            }
        })

        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initResponseListener() {
        viewModel.orderInfoResult.observe(this) {
            it?.apply {
                ImageUtils.loadCornersImage(ivProductPhoto, img, 6)
                tvOrderProductName.text = name
                tvOrderProductType.text = typeName
                tvOrderNum.text = "订单号${num}"
                tvOrderCount.text = gameId
                tvOrderRemark.text = remarks
                // Area and screenshot are only set when non-empty. Otherwise the layout's defaults
                // remain.
                if(!serviceArea.isNullOrEmpty())
                    tvOrderArea.text = serviceArea
                if(!screenshot.isNullOrEmpty())
                    ImageUtils.loadImgByUrl(ivScreenShort, screenshot)
                tvOrderPhone.text = contact

                // Platform values other than 1 or 2 leave the platform text unchanged.
                when(platform) {
                    1 -> tvOrderPlatform.text = "安卓"
                    2 -> tvOrderPlatform.text = "IOS"
                }

                // The status reported by the server, used whenever no usable local status exists.
                val currStatus = status

                // a locally stored exchange status wins unless it is unset (-1) or finished (6)
                val localStatus =
                    if (SpZeroBiddingExchange.getExchangeStatus(num) != -1 &&
                        SpZeroBiddingExchange.getExchangeStatus(num) != 6)
                        SpZeroBiddingExchange.getExchangeStatus(num)
                    else currStatus


                // Statuses 3 and 4 share the same label. Any value outside 1 to 6 leaves the label
                // as it was. For example, server status 6 with a stored local status of 2 shows
                // the status-2 label, and the finished layout is not applied.
                when(localStatus) {
                    1 -> tvRecordInputTitle.text = "信息录入中"
                    2 -> tvRecordInputTitle.text = "信息核对中"
                    3 -> tvRecordInputTitle.text = "备货中"
                    4 -> tvRecordInputTitle.text = "备货中"
                    5 -> tvRecordInputTitle.text = "发货中"
                    // The finished state hides the speed-up button, its hint, the progress label
                    // and the middle circle and line. It also colors the result text red and
                    // lights up the end circle. Any exception here is only logged through KLog.
                    6 -> try {
                        tvOrderAddSpeed.visibility = View.GONE
                        tvRecordInputTitle.visibility = View.GONE
                        vLineMid.visibility = View.GONE
                        vCircleMid.visibility = View.GONE
                        tvOrderWatchTitle.visibility = View.GONE
                        tvOrderResult.setTextColor(ContextCompat
                            .getColor(this@ZeroBiddingOrderActivity, R.color.primary_red))
                        vCircleEnd.setBackgroundResource(R.drawable.shape_circle_order_light)
                    }catch (e: Exception) {
                        KLog.e("fuck==", e.message)
                    }

                }
            }
        }
    }

    private fun initView() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_zero_bidding_order
    }

    companion object {
        const val BIDDING_ID = "order_id"
        const val TYPE_ID = "type_id"

        /**
         * The ids are stored as int extras under BIDDING_ID and TYPE_ID, which initSuperData reads
         * back with getIntExtra.
         */
        fun start(context: Context, biddingId: Int, typeId: Int) {
            context.startActivity(Intent(context, ZeroBiddingOrderActivity::class.java)
                .putExtra(BIDDING_ID, biddingId)
                .putExtra(TYPE_ID, typeId))
        }
    }
}
