/*
 * Shows the zero-bidding screen: a two-column product grid, a horizontal banner of recent
 * successful bids that swaps places with a text marquee, and the user's bidding score. The
 * ViewModel is queried in onResume, on pull-to-refresh, on load-more and on a
 * ZeroBiddingSuccessEvent. Its three LiveData results drive the views through the observers set in
 * initResponseListener. initLayout registers with EventBus, builds the views, then attaches
 * listeners and observers, and onDestroy releases the EventBus registration. The success dialog
 * appears at most once per activity instance, guarded by isSuccessDialog.
 */
package com.pritania.core.zero_bidding

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.activity.ExchangeDetailActivity
import com.pritania.cache.score.SpScore
import com.pritania.common.ScoreManager
import com.pritania.config.Constant
import com.pritania.core.zero_bidding.adpter.ZeroBiddingProductAdapter
import com.pritania.core.zero_bidding.adpter.ZeroProductSuccessTimeAdapter
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureMoreDialog
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.event.EventBusHelper
import com.pritania.event.ZeroBiddingSuccessEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.CommonUtil
import com.pritania.util.DesensitizationUtils
import com.pritania.util.DialogUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZeroBiddingActivity : BaseActivity(), OnLoadMoreListener {

    /**
     * Holds the current skeleton overlay so it can be hidden when the first product list arrives
     * or before a new one is bound.
     */
    private var mSkeleton: SkeletonScreen? = null
    private val mAdapter: ZeroBiddingProductAdapter by lazy(ProductAdapterInitializer)
    private val mAdapterBanner by lazy { ZeroProductSuccessTimeAdapter(this) }

    private val mRvProduct by lazy { findViewById<RecyclerView>(R.id.rv_zero_kill_product) }
    private val mTvMarquee by lazy { findViewById<TextView>(R.id.tv_kill_marquee) }
    private val mFlMarquee by lazy { findViewById<ConstraintLayout>(R.id.cl_kill_marquee) }
    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_zero_kill_layout) }
    private val mTvBiddingScore by lazy { findViewById<TextView>(R.id.tv_bidding_coin_num) }

    private val mIvBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val mRvBanner by lazy { findViewById<RecyclerView>(R.id.rv_kill_banner) }
    private val ivBanner by lazy { findViewById<ImageView>(R.id.iv_kill_banner) }
    private val mViewSkeleton by lazy { findViewById<View>(R.id.v_skeleton) }

    /**
     * Starts true and is cleared after the first non-empty success result shows a dialog, so later
     * results on the same instance only update the banner.
     */
    private var isSuccessDialog = true
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, added to each record's parsed createDate to get its
     * endTime.
     */
    private val cTime = 24 * 60 * 60 * 1000 //成功记录的过期时长


    private val viewModel by lazy {
        ViewModelProvider(this).get(ZeroBiddingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.activity_zero_bidding
    }


    override fun initLayout() {
        EventBusHelper.register(this)
        initView()
        initListener()
        initResponseListener()
    }

    private fun showSkeletonScreen() {
        // Hides any previous skeleton first, so that repeated calls never leave two overlays on
        // mViewSkeleton.
        hideSkeletonScreen()
        mSkeleton = Skeleton.bind(mViewSkeleton)
            .load(R.layout.skeleton_zero_biding)
            .shimmer(false)
            .show()
    }

    private fun hideSkeletonScreen() {
        mSkeleton?.hide()
    }

    private fun timeCallBack() {
        viewModel.toGetOutBiddingInfo()
    }

    /**
     * The safe calls mean this works even when neither timer was ever started.
     */
    override fun onStop() {
        super.onStop()

        mTimer?.cancel()
        successTimer?.cancel()
    }

    var mTimer: CountDownTimer? = null

    var successTimer: CountDownTimer? = null

    private fun initView() {
        // The skeleton stays visible until the zeroProductListResult observer fires for the first
        // time.
        showSkeletonScreen()

        mTvBiddingScore.text = SpScore.getScore().toString()
        MyApplication.setBidingScoreTv(mTvBiddingScore)

        mRvProduct.layoutManager = GridLayoutManager(this, 2)
        mRvProduct.adapter = mAdapter
        mRvBanner.adapter = mAdapterBanner
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRvBanner.layoutManager = manager
        // The snap helper makes the horizontal banner stop on exactly one success record per
        // swipe.
        var snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mRvBanner)

        initMarquee()
    }

    /**
     * 点击事件监听
     */
    private fun initListener() {
        // toGetOutBiddingInfo both requests out-bid info and returns a flag; when it is true, the
        // click is dropped before any dialog opens.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            //限制点击
            if (viewModel.toGetOutBiddingInfo()) {
                return@setOnItemClickListener
            }
            //弹框
            var item: ZeroProduct.ZeroProductBean = adapter.data[position] as ZeroProduct.ZeroProductBean
            // Status 2 and status 3 each show a toast and block bidding; any other status opens
            // the bidding dialog for the product's pid.
            if (item.status == 2) {
                ToastUtil.showAtCenter("商品正在补货中,无法竞价")
            } else if (item.status == 3) {
                ToastUtil.showAtCenter("商品下架,无法竞价")
            } else {
                DialogUtil.showZeroBiddingDialog(this, item.pid)
            }
        }
        mTvBiddingScore.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Nothing happens unless ads are enabled and the user is logged in.
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(this@ZeroBiddingActivity, R.mipmap.ic_dialog_title_get_score,
                            "大量金币", R.mipmap.ic_simple_tip_coin, "立即获取", true) { d ->
                            var score = ScoreManager.getInstance().addRandomScore(this@ZeroBiddingActivity)
                            ScoreModel.getInstance().addScore(this@ZeroBiddingActivity, ScoreModel.ID_ADD_SCORE_4, score.toString(), ScoreModel.TYPE_SCORE_1) {
                                // MediaPlayer.create returns null on failure, hence the safe
                                // calls; the player releases itself once playback completes.
                                var player = MediaPlayer.create(this@ZeroBiddingActivity, R.raw.base_coin_drop)
                                player?.setOnCompletionListener { it.release() }
                                player?.start()
                                DialogUtil.showLoopDialog(this@ZeroBiddingActivity, score.toDouble(), false)
                            }
                        }
                    }
                }
            }
        })

        // The list observer stops the refresh spinner when the reload finishes.
        smartRefreshLayout.setOnRefreshListener {
            viewModel.queryZeroProduct()
        }

        mIvBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })


    }

    /**
     * 消息监听
     */
    private fun initResponseListener() {
        viewModel.zeroProductListResult.observe(this) {
            // The skeleton is hidden and refreshing is finished even for a null or empty result,
            // but in that case the current list is left in place.
            hideSkeletonScreen()

            if (smartRefreshLayout.isRefreshing) {
                smartRefreshLayout.finishRefresh()
            }
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(it)
            }
        }

        viewModel.outBiddingInfoResult.observe(this) {
            // Null is ignored; a list of size 1 gets the single-item failure dialog, and any other
            // size, including zero, gets the multi-item dialog.
            if (it == null) return@observe

            if (it.size == 1) {
                var outBiddingInfoBean = it[0] as OutBiddingInfo.OutBiddingInfoBean
                DialogUtil.showZeroBiddingFailureDialog(this@ZeroBiddingActivity, outBiddingInfoBean)
            } else {
                DialogUtil.showZeroBiddingFailureMoreDialog(this@ZeroBiddingActivity, it,
                    object : ZeroBiddingFailureMoreDialog.Listener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                        }

                    })
            }
        }

        // A non-empty result shows the banner and hides the marquee; a null or empty result does
        // the reverse.
        viewModel.successBiddingResult.observe(this) { it ->
            if (!it.isNullOrEmpty()) {
                mRvBanner.visibility = View.VISIBLE
                mFlMarquee.visibility = View.GONE
                var arrayList: ArrayList<ZeroBiddingSuccess.ZeroBiddingSuccessBean> = ArrayList()
                for (bean in it) {
                    // The endTime is set on the same bean objects that go into arrayList, so the
                    // dialogs below see the same values.
                    val time = DateUtil.stringToTimeMillis(bean.createDate)
                    bean.endTime = time + cTime
                    arrayList.add(bean)
                }
                // When the banner already has data, it is replaced only if the count changes. For
                // example, 3 old records and 3 new ones keep the old items, while 3 old and 4 new
                // clear the adapter and load all 4.
                if (mAdapterBanner.data.isNullOrEmpty()) {
                    mAdapterBanner.setDataList(arrayList)
                } else {
                    if (mAdapterBanner.data.size != arrayList.size) {
                        mRvBanner.removeAllViews()
                        (mAdapterBanner.data as MutableList).clear()
                        mAdapterBanner.setDataList(arrayList)
                        mAdapterBanner.notifyDataSetChanged()
                    }
                }

                if (isSuccessDialog) {
                    if (it.size == 1) {
                        var successBean = it[0]
                        val time = DateUtil.stringToTimeMillis(successBean.createDate)
                        successBean.endTime = time + cTime

                        // The dialog is attached to whichever activity the lifecycle helper
                        // reports as current, not necessarily this one.
                        DialogUtil.showZeroBiddingSuccessDialog(
                            MyApplication.getActivityLifecycleHelper().currentActivity, successBean)
                    } else {

                        for (successBean in it) {
                            val time = DateUtil.stringToTimeMillis(successBean.createDate)
                            successBean.endTime = time + cTime
                        }

                        DialogUtil.showZeroBiddingSuccessMoreDialog(
                            MyApplication.getActivityLifecycleHelper().currentActivity, it)
                    }
                    // Cleared only after a dialog has been shown, so empty results never use up
                    // the one-time dialog.
                    isSuccessDialog = false
                }
            } else {
                mRvBanner.visibility = View.GONE
                mFlMarquee.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 初始化文字跑马灯
     */
    private fun initMarquee() {
        mTvMarquee?.let {
            var sb = StringBuilder()
            var productArray = arrayOf("萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版")
            // The skin list has exactly 7 names; the other list is longer, and only its first 7
            // entries are used by the loop below.
            if (!Constant.IS_SKIN) {
                productArray = arrayOf("iPhone13 Pro",
                    "SK-II 臻致铂金套装",
                    "iPad Pro", "iPad Pro", "Phone13", "米家空气净化器", "京东购物卡 ¥2000",
                    "Apple Watch Series 7", "HUAWEI 50 Pro",
                    "小米笔记本 Pro X14",
                    "MacBook Pro 新款", "米家扫地机器人2",
                    "戴森吹风机Supersonic HD08",
                    "戴森套装hs01自动美发造型器",
                    "飞天茅台 53度 500ml",
                    "HUAWEI 50 Pro", "iPhone12 Pro Max")
            }

            // Builds 7 entries, each pairing a masked name from a freshly generated uid with
            // productArray[i].
            for (i in 0 until 7) {
                sb.append(String.format("恭喜用户%s秒杀 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid()), productArray[i]))
            }
            mTvMarquee?.let {
                it.visibility = View.VISIBLE
                it.text = sb.toString()

                // A TextView only scrolls as a marquee while it is selected or focused, so the
                // view is made focusable, selected and given focus.
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.isSelected = true
                it.requestFocus()
                it.requestFocusFromTouch()
                it.setOnClickListener(object : OnFastClickListener() {
                    override fun onViewClick(view: View) {
                        toLinkPageNormal(ExchangeDetailActivity::class.java)
                    }
                })
            }


        }
    }

    /**
     * Load-more reruns the same full query as refresh rather than asking for a next page.
     */
    override fun onLoadMore() {
        viewModel.queryZeroProduct()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads the products, the success records and the out-bid
        // info, the last one through timeCallBack.
        viewModel.queryZeroProduct()
        viewModel.getBiddingSuccess()
        timeCallBack()
    }

    /**
     * Delivered on the main thread, so the list reload may start straight from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListBidding(event: ZeroBiddingSuccessEvent) {
        viewModel.queryZeroProduct()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the subscriber that initLayout registered, so no events reach this instance
        // after it is destroyed.
        EventBusHelper.unregister(this)
    }
}
