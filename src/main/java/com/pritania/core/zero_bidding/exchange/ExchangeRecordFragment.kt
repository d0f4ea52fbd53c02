package com.pritania.core.zero_bidding.exchange

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.pritania.R
import com.pritania.activity.CardCollectActivity
import com.pritania.activity.ClockInActivity
import com.pritania.activity.LuckyWheelActivity
import com.pritania.activity.OrderInfoActivity
import com.pritania.activity.RankingActivity
import com.pritania.adapter.ExchangeListAdapter
import com.pritania.cache.clockin.SpClockIn
import com.pritania.cache.user.UserInfo
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.MyExchangeBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.FastClickUtil
import com.pritania.widget.recycleview.decoration.ltemDecoration
import com.sw.basiclib.advertisement.config.AdConfig

class ExchangeRecordFragment : Fragment() {

    var mAdapter: ExchangeListAdapter? = null
    var emptyView: View? = null
    private var mLoadingDialog: LoadingDialog? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var rvRanking: RecyclerView? = null
    private var clickExchangeRecordItemReport = false;
    private var isReportEnterExchangeRecordHaveRecordOnce = false;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mView = inflater.inflate(getLayout(), container, false)
        initLayout(mView)
        return mView
    }

    fun initLayout(mView: View) {
        mRefreshLayout = mView.findViewById(R.id.refresh_layout_record)
        rvRanking = mView.findViewById(R.id.rv_ranking_record)
        mLoadingDialog = LoadingDialog(requireContext())
        mAdapter = ExchangeListAdapter()

        mRefreshLayout?.setOnRefreshListener {
            getExchangeList(false)
        }

        rvRanking?.layoutManager = LinearLayoutManager(context)
        rvRanking?.adapter = mAdapter
        rvRanking?.addItemDecoration(ltemDecoration(0, 0, 0, 10))

        emptyView =
            LayoutInflater.from(context).inflate(R.layout.empty_exchange_record, rvRanking, false)
        emptyView?.findViewById<View>(R.id.tv_get_welfare)?.setOnClickListener(object :
            OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (!SpClockIn.isClockInToday() && AdConfig.OPEN_AD) {
                    toLinkPageNormal(ClockInActivity::class.java)
                } else if ((UserInfo.getCard()?.count ?: 0) > 24) {
                    toLinkPageNormal(LuckyWheelActivity::class.java)
                } else {
                    toLinkPageNormal(CardCollectActivity::class.java)
                }
                activity?.finish()
            }
        })

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) return@setOnItemClickListener

            val item = mAdapter?.data?.get(position)
            if (!clickExchangeRecordItemReport) {
                StatisticsHelper.onEvent(requireContext(), "click_exchange_record_item")
                clickExchangeRecordItemReport = true
            }
            when (item?.status) {
                1, 2, 3 -> RankingActivity.start(requireContext(), item.id, item.pid)
                else -> item?.let { OrderInfoActivity.start(requireContext(), it.id) }
            }
        }
    }

    private fun getExchangeList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mLoadingDialog?.show()
        }
        ExchangeModel.getInstance().getExchangeList(context, true,
            object : CommonCallBack<MyExchangeBean?> {
                override fun onError() {
                    mLoadingDialog?.cancel()
                    ToastUtil.show("\u963f\u54e6\uff0c\u7f51\u7edc\u4e22\u5931\u4e86~")
                    finishRefresh()

                    emptyView?.run {
                        if (mAdapter?.hasEmptyView() == false) {
                            mAdapter?.setEmptyView(this)
                        }
                    }
                }

                override fun onCallBack(bean: MyExchangeBean?) {
                    mAdapter?.clearTimers()
                    mLoadingDialog?.cancel()
                    bean ?: return

                    val list = bean.list
                    // Move entries with status 4 or 5 to the top of the list
                    for (index in list.indices) {
                        if (list[index].status == 4 || list[index].status == 5) {
                            val itm = list[index]
                            list.removeAt(index)
                            list.add(0, itm)
                        }
                    }

                    mAdapter?.setNewInstance(list)

                    finishRefresh()

                    if (bean.getList() != null && bean.getList().size > 0) {
                        reportEnterExchangeRecordHaveRecordOnce();
                    }

                    emptyView?.run {
                        if (mAdapter?.hasEmptyView() == false) {
                            mAdapter?.setEmptyView(this)
                        }
                    }
                }
            })

    }

    private fun finishRefresh() {
        mRefreshLayout?.run {
            if (isRefreshing) {
                finishRefresh()
            }
        }
    }

    private fun reportEnterExchangeRecordHaveRecordOnce() {
        if (isReportEnterExchangeRecordHaveRecordOnce) {
            return
        }
        isReportEnterExchangeRecordHaveRecordOnce = true;
        StatisticsHelper.onEvent(requireContext(), "enter_exchange_record_have_record_once");
    }

    override fun onResume() {
        super.onResume()
        getExchangeList(true)
    }

    protected fun toLinkPageNormal(skipClass: Class<*>) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, skipClass)
            startActivity(intent)
        }
    }

    fun getLayout(): Int {
        return R.layout.fragment_exchange_record
    }
}
