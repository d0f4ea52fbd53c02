/*
 * Shows a pull-to-refresh list of exchange orders and a notice bar that offers to add a calendar
 * reminder. onCreateView inflates the layout, and initLayout binds the views, registers with the
 * event bus, then sets up the adapter, the listeners and the LiveData observer, in that order.
 * Each list the ViewModel emits replaces the adapter's data. The first emission also attaches the
 * empty view. onResume sets the notice's visibility from the calendar permission and two stored
 * flags, and openCalendar writes the reminder and records that it succeeded.
 */
package com.pritania.core.zero_bidding.exchange

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.pritania.R
import com.pritania.cache.SpExchange
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingOrderActivity
import com.pritania.core.zero_bidding.exchange.NewExchangeOrderList.ExchangeOrderBean
import com.pritania.dialog.LoadingDialog
import com.pritania.event.OpenCalendarEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.meta.MetaDataPlug
import com.pritania.util.CalendarReminderUtils
import com.pritania.util.FastClickUtil
import com.pritania.widget.recycleview.decoration.ltemDecoration
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeBiddingFragment : Fragment() {
    /**
     * Scoped to the activity, so the ViewModel and its list are shared with anything else in that
     * activity that asks for the same class.
     */
    private val viewModel: ExchangeBiddingViewModel by lazy {
        ViewModelProvider(requireActivity())[ExchangeBiddingViewModel::class.java]
    }
    var mRefreshLayout: SmartRefreshLayout? = null
    var rvRanking: RecyclerView? = null
    var emptyView: View? = null
    var mAdapter: ExchangeBiddingListAdapter? = null
    private var close: ImageView? = null //通知
    private var open: TextView? = null
    private var mLoadingDialog: LoadingDialog? = null
    private var flNotice: android.widget.FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layout, container, false)
        initLayout(view)
        return view
    }

    val layout: Int
        get() = R.layout.fragment_exchange_bidding

    fun initLayout(mView: View) {
        // Paired with the unregister in onDestroy.
        EventBusHelper.register(this)
        mRefreshLayout = mView.findViewById(R.id.refresh_layout_bidding)
        rvRanking = mView.findViewById(R.id.rv_ranking_bidding)
        mLoadingDialog = LoadingDialog(requireContext())
        open = mView.findViewById(R.id.tv_notice_open)
        close = mView.findViewById(R.id.iv_notice_close)
        flNotice =mView.findViewById(R.id.fl_notice)
        mAdapter = ExchangeBiddingListAdapter()
        // mAdapter is created first, so the RecyclerView here and the click listener in
        // initListener get the same adapter instance.
        initData()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        rvRanking?.layoutManager = LinearLayoutManager(context)
        rvRanking?.adapter = mAdapter
        rvRanking?.addItemDecoration(
            ltemDecoration(0, 0, 0, 10)
        )
        // Inflated against rvRanking only for its layout params. The observer hands it to the
        // adapter later.
        emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_exchange_record, rvRanking, false);
        emptyView?.findViewById<View>(R.id.tv_get_welfare)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(Intent(this@ExchangeBiddingFragment.requireContext(), ZeroBiddingActivity::class.java))
                // Finishes the host activity after launching, so going back does not return to
                // this screen.
                activity?.finish()
            }
        })
    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) {
                return@setOnItemClickListener
            }
            // Assumes every item in the adapter's data is an ExchangeOrderBean.
            val bean = adapter.data[position] as ExchangeOrderBean
            val orderId = bean.id
            val typeId = bean.typeId
            ZeroBiddingOrderActivity.start(requireContext(), orderId, typeId)
        }

        /**
         * 刷新
         */
        mRefreshLayout?.setOnRefreshListener {
            // The refreshed list arrives through the biddingListResult observer, which also stops
            // the refresh animation.
            viewModel.getBiddingList()
        }
        open?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
              toTipDialog()
            }
        })
        close?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
              flNotice?.visibility = View.GONE
                // Stored so that onResume keeps the notice hidden while the calendar permission is
                // missing.
                SpExchange.setNoShowNotification(true)
            }
        })
    }
    private fun initResponseListener() {
        // Uses the activity as lifecycle owner, so updates are tied to the activity's lifecycle,
        // not to this fragment's view.
        viewModel.biddingListResult.observe(requireActivity()) { it ->

            if (mRefreshLayout?.isRefreshing == true) mRefreshLayout?.finishRefresh()

            // Both a null list and an empty list become a fresh empty list, which makes the
            // adapter show the empty view.
            if (!it.isNullOrEmpty()) {
                mAdapter?.setNewInstance(it as MutableList<ExchangeOrderBean>?)
            } else {
                mAdapter?.setNewInstance(ArrayList<ExchangeOrderBean>())
            }
            // The hasEmptyView check attaches the empty view only once, on the first emission.
            if (emptyView != null && mAdapter != null && !mAdapter!!.hasEmptyView()) {
                mAdapter?.setEmptyView(emptyView!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the permission granted and the stored flag set, the notice is hidden. With the
        // permission granted and no flag, the reminder is added automatically. Without the
        // permission, the notice shows unless either stored flag is set.
        val isPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
        val permissionOpen = SpExchange.getOpenCalendar()

        if (isPermission && permissionOpen) {
            flNotice?.visibility = View.GONE
        } else {
            // Reached once the permission exists but no reminder has been recorded, so each resume
            // tries again until openCalendar succeeds.
            if (isPermission && !permissionOpen) {
                openCalendar()
            } else {
                if (SpExchange.getOpenCalendar() || SpExchange.getNoShowNotification()) {
                    flNotice?.visibility = View.GONE
                } else {
                    flNotice?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the view can be changed directly wherever the event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCalendarEvent(event: OpenCalendarEvent) {
        flNotice?.visibility = View.GONE
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
    private fun toTipDialog() {
        val mPermissionList = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        var isPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
        if (!isPermission) {
            // Asks for read and write calendar access with request code 1, although only write
            // access is checked here.
            ActivityCompat.requestPermissions(requireActivity(), mPermissionList, 1)
        } else {
            openCalendar()
        }
    }
    private fun openCalendar(){
        // The start time is today's date string with " 20:00:00" appended, parsed to epoch millis.
        // The title is the app name with fixed text appended.
        val eventAdded: Boolean = CalendarReminderUtils.addCalendarEvent(requireContext(), MetaDataPlug.getAppName(context) + "订单已更新", "进入app查看发货信息", DateUtil.stringToTimeMillis(DateUtil.getNowDate() + " 20:00:00"), 3)
        // On failure nothing is stored and the notice stays visible, so a later resume or tap
        // retries.
        if (eventAdded) {
            SpExchange.setOpenCalendar(true)
            flNotice?.visibility = View.GONE
            ToastUtil.showAtCenter("开启成功")
        }
    }
}
