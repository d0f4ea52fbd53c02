package com.pritania.core.wish_list

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.config.Constant

/**
 * 心愿单规则
 */
class WishRuleActivity : BaseActivity() {

    override fun getLayout(): Int {
        return if (Constant.IS_SKIN) R.layout.activity_wish_rule else R.layout.activity_wish_rule_entity
    }

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }

    private val titleView: TextView by lazy { toolbar.findViewById(R.id.tv_title_name) }

    override fun initLayout() {
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initThisView() {
        titleView.text = "刷新教程"
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initData() {

    }

    private fun initResponseListener() {

    }
}
