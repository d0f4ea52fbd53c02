package com.pritania.core.wish_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.core.wish_list.adapter.WishListAdapter
import com.pritania.core.wish_list.entity.WishListBean
import com.pritania.listener.OnFastClickListener
import com.pritania.util.FastClickUtil

class WishListActivity : BaseActivity() {

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val rvWishList by lazy { findViewById<RecyclerView>(R.id.rv_wish_list) }
    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private var mAdapter: WishListAdapter? = null
    private val viewModel by lazy { ViewModelProvider(this).get(WishListViewModel::class.java) }

    override fun getLayout(): Int {
        return R.layout.activity_wish_list
    }

    override fun initLayout() {
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
    }

    private fun initThisView() {
        titleView.text = "我的心愿单"
        mAdapter = WishListAdapter()
        rvWishList.adapter = mAdapter
        rvWishList.layoutManager = GridLayoutManager(this, 1)
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.empty_wish_list, rvWishList, false)
        mAdapter?.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_add_wish).setOnClickListener(object :
            OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }

        })
        viewModel.getWishList()
        mRefreshLayout.setOnRefreshListener {
            viewModel.getWishList()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getWishList()
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) {
                return@setOnItemClickListener
            }
            var item = adapter.data[position] as WishListBean.Item
            WishInfoActivity.start(this, item.content, item.status, item.createDate)
        }
    }

    private fun initResponseListener() {
        viewModel.getWishesListResult.observe(this, Observer { result ->
            if (result != null && result.isNotEmpty()) {
                mAdapter?.setNewInstance(result as MutableList<WishListBean.Item>)
            }
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            }
        })
    }

}
