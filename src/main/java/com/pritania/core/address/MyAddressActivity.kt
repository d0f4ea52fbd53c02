package com.pritania.core.address

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.core.address.adapter.MyAddressAdapter
import com.pritania.core.address.entity.AddressListBean.AddressBean
import com.pritania.dialog.LoadingDialog
import com.pritania.event.ChangeAddressEvent
import com.pritania.event.EventBusHelper
import com.pritania.listener.OnFastClickListener
import com.pritania.util.FastClickUtil

class MyAddressActivity : BaseActivity() {


    private var isFinish = false
    private var mLoading: LoadingDialog? = null //loading

    private var mAdapter: MyAddressAdapter? = null

    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.srl_my_show_address) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_my_show_address) }
    private val tvAddAddress by lazy { findViewById<TextView>(R.id.tv_add_address) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }

    override fun getLayout(): Int {
        return R.layout.activity_my_address
    }

    override fun initLayout() {
        mLoading = LoadingDialog(this)

        isFinish = intent.getBooleanExtra(IS_FINISH, false)

        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private val viewModel: MyAddressViewModel by lazy {
        ViewModelProvider(this).get(MyAddressViewModel::class.java)
    }

    private fun initThisView() {
        mAdapter = MyAddressAdapter()
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.empty_recycleview, recyclerView, false)
        mAdapter?.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_recycle_view_data).text = "小主,还没有收货地址"

        titleView.text = "我的地址"
    }

    private fun initListener() {
        if (isFinish) {
            mAdapter?.setOnItemClickListener { layoutAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                if (FastClickUtil.isFastClick(view.id)) {
                    return@setOnItemClickListener
                }
                val addressBean = layoutAdapter.data[i] as AddressBean
                //发送事件给订单确认页面,刷新地址
                EventBusHelper.post(ChangeAddressEvent(addressBean.id))
                this.finish()
            }
            mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val addressBean = adapter.data[position] as AddressBean
                    startActivity(
                        Intent(
                            this@MyAddressActivity,
                            MyEditAddressActivity::class.java
                        )
                            .putExtra("ADDRESS_ID", addressBean.id.toString())
                    )
                }
            })
        } else {
            mAdapter?.setOnItemClickListener { layoutAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                if (FastClickUtil.isFastClick(view.id)) {
                    return@setOnItemClickListener
                }
                val addressBean = layoutAdapter.data[i] as AddressBean
                startActivity(
                    Intent(this, MyEditAddressActivity::class.java)
                        .putExtra("ADDRESS_ID", addressBean.id.toString())
                )
            }

            mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val addressBean = adapter.data[position] as AddressBean
                    startActivity(
                        Intent(
                            this@MyAddressActivity,
                            MyEditAddressActivity::class.java
                        )
                            .putExtra("ADDRESS_ID", addressBean.id.toString())
                    )
                }
            })
        }



        tvAddAddress.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(MyAddAddressActivity::class.java)
            }
        })

        mRefreshLayout.setOnRefreshListener {
            viewModel.showAddress()
        }

        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initResponseListener() {
        viewModel.showAddressResult.observe(this) { addressList ->
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            }
            if (addressList.isNullOrEmpty()) {
                mAdapter?.setNewInstance(ArrayList())
            } else {
                mAdapter?.setNewInstance(addressList as MutableList<AddressBean>)
            }
        }

        viewModel.showLoading.observe(this) {
            if (it) {
                mLoading?.show()
            } else {
                mLoading?.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.showAddress()
    }

    private fun initData() {

    }

    companion object {
        private const val IS_FINISH = "is_finish"

        @JvmStatic
        fun start(context: Context, isFinish: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    MyAddressActivity::class.java
                ).putExtra(IS_FINISH, isFinish)
            )
        }
    }
}
