package com.pritania.core.zero_bidding.exchange

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.SpExchange
import com.pritania.entity.MyExchangeBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.DialogUtil

class NewExchangeActivity : BaseActivity() {

    val mTabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout) }
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.vp_exchange_content) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private var vpPosition = 0

    var fragments = mutableListOf<Fragment>()

    private var exchangeRecordRequest = false
    private var exchangeRecordHaveData = false
    private var exchangeBiddingRequest = false
    private var exchangeBiddingHaveData = false

    override fun getLayout(): Int = R.layout.activity_new_exchange
    private val mExchangeBiddingViewModel: ExchangeBiddingViewModel by lazy {
        ViewModelProvider(this).get(ExchangeBiddingViewModel::class.java)
    }

    override fun initLayout() {
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        vpPosition = intent.getIntExtra("NewExchangeActivity_vpPosition", 0)
        fragments.add(ExchangeRecordFragment())
        fragments.add(ExchangeBiddingFragment())
        val adapter = NewExchangePageAdapter(this, fragments)
        viewPager.adapter = adapter

        TabLayoutMediator(mTabLayout, viewPager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
            }
        })
        mTabLayout.selectTab(mTabLayout.getTabAt(vpPosition))

        getExchangeRecord()
        mExchangeBiddingViewModel.getBiddingList()
        mExchangeBiddingViewModel.biddingListResult.observe(this) { list ->
            exchangeBiddingRequest = true
            if (list?.isNotEmpty() == true) {
                exchangeBiddingHaveData = true
            }
            initFinalLayout()
        }
    }

    // Once both requests are done: show tabs only if both lists have data,
    // otherwise lock the pager on the page that has data
    private fun initFinalLayout() {
        if (exchangeBiddingRequest && exchangeRecordRequest) {
            if (exchangeRecordHaveData && exchangeBiddingHaveData) {
                mTabLayout.visibility = View.VISIBLE
                viewPager.isUserInputEnabled = true
            } else {
                if (exchangeBiddingHaveData) {
                    mTabLayout.visibility = View.GONE
                    viewPager.isUserInputEnabled = false
                    viewPager.currentItem = 1
                } else {
                    mTabLayout.visibility = View.GONE
                    viewPager.isUserInputEnabled = false
                    viewPager.currentItem = 0
                }
            }
        }
    }

    private fun getExchangeRecord() {
        ExchangeModel.getInstance()
            .getExchangeList(this, false, object : CommonCallBack<MyExchangeBean?> {
                override fun onError() {
                    exchangeRecordRequest = true
                    initFinalLayout()
                }

                override fun onCallBack(bean: MyExchangeBean?) {
                    exchangeRecordRequest = true
                    if (bean != null && bean.getList() != null && bean.getList().size > 0) {
                        exchangeRecordHaveData = true
                    }

                    initFinalLayout()
                }
            })
    }

    private fun getTabItemLayout(position: Int): View {
        val tabItem = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
        val mTvTab: TextView = tabItem.findViewById(R.id.tv_tab)
        when (position) {
            0 -> {
                mTvTab.text = "\u76ae\u80a4\u5151\u6362"
            }
            1 -> {
                mTvTab.text = "\u4e2d\u5956\u53d1\u8d27"
            }
        }

        return tabItem
    }

    private fun initView() {
        titleView.text = "\u5151\u6362\u5217\u8868"
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (SpExchange.getShowNotificationDialog() && !SpExchange.getOpenCalendar()) {
                    DialogUtil.showNotificationDialog(this@NewExchangeActivity)
                    SpExchange.setShowNotificationDialog(false)
                } else {
                    finish()
                }
            }
        })
    }

    private fun updateTabTextView(tab: TabLayout.Tab, select: Boolean) {
        if (select) {
            val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.setTextColor(resources.getColor(R.color.primary_red))
        } else {
            val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
        }
    }

    private fun initResponseListener() {

    }

}
