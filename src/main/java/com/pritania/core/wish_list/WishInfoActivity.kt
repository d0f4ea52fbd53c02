package com.pritania.core.wish_list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.listener.OnFastClickListener

class WishInfoActivity : BaseActivity() {

    companion object {
        private const val WISH_CONTENT = "wish_content"
        private const val WISH_STATUS = "wish_status"
        private const val WISH_DATE = "wish_date"

        @JvmStatic
        fun start(context: Context, content: String, status: Int, date: String) {
            val starter = Intent(context, WishInfoActivity::class.java).putExtra(WISH_CONTENT, content).putExtra(WISH_STATUS, status).putExtra(WISH_DATE, date)
            context.startActivity(starter)
        }
    }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val tvWishContent by lazy { findViewById<TextView>(R.id.tv_wish_content) }
    private val tvWishDate by lazy { findViewById<TextView>(R.id.tv_wish_date) }
    private val tvWishStatus by lazy { findViewById<TextView>(R.id.tv_wish_status) }
    private val tvRule by lazy { findViewById<TextView>(R.id.tv_rule) }
    private val rlConfirm by lazy { findViewById<RelativeLayout>(R.id.rl_confirm) }
    private val tvSave by lazy { findViewById<TextView>(R.id.tv_save) }
    private var content = ""
    private var status = 0
    private var date = ""

    override fun getLayout(): Int {
        return R.layout.activity_wish_info
    }

    override fun initLayout() {
        content = intent.getStringExtra(WISH_CONTENT)
        status = intent.getIntExtra(WISH_STATUS, 0)
        date = intent.getStringExtra(WISH_DATE)
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initData() {

    }

    private fun initThisView() {
        titleView.text = "心愿单"
        tvWishContent.text = content
        tvWishDate.text = date
        if (status == 1) {
            tvWishStatus.text = "愿望送达"
            tvWishStatus.setTextColor(resources.getColor(R.color.color_00e600))
            tvSave.text = "还没上架，再写一条"
        } else {
            tvWishStatus.text = "愿望完成"
            tvWishStatus.setTextColor(resources.getColor(R.color.color_78B7FF))
            tvSave.text = "继续许愿"
        }
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }
        rlConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if(status == 1){
                    EditWishActivity.start(this@WishInfoActivity,content)
                }else{
                    EditWishActivity.start(this@WishInfoActivity,"")
                }
                finish()
            }

        })
        tvRule.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }

        })
    }

    private fun initResponseListener() {

    }
}
