package com.pritania.core.wish_list

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.advertisement.AdManage
import com.pritania.cache.SpWishList
import com.pritania.listener.OnFastClickListener
import com.pritania.util.AnimationUtil
import com.pritania.util.Util
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.advertisement.config.AdConfig

/**
 * 心愿清单页面
 */
class EditWishActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_edit_wish
    }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val clEditMain by lazy { findViewById<ConstraintLayout>(R.id.cl_edit) }
    private val ivRule2 by lazy { findViewById<ImageView>(R.id.iv_rule_2) }
    private val ivWishList by lazy { findViewById<ImageView>(R.id.iv_wish_list) }
    private val clMyWishList by lazy { findViewById<ConstraintLayout>(R.id.cl_my_wish_list) }
    internal val etContent by lazy { findViewById<EditText>(R.id.et_content) }
    private val rlConfirm by lazy { findViewById<RelativeLayout>(R.id.rl_confirm) }
    private val ivRule by lazy { findViewById<ImageView>(R.id.iv_rule_1) }
    private val llSuccess by lazy { findViewById<LinearLayout>(R.id.ll_success) }
    private val tvContinue by lazy { findViewById<TextView>(R.id.tv_continue) }
    private val tvSeeWishList by lazy { findViewById<TextView>(R.id.tv_see_wish_list) }
    internal val viewModel by lazy { ViewModelProvider(this)[WishListViewModel::class.java] }

    private var isSuccess: Boolean = false

    private var content: String? = ""

    companion object {
        private const val WISH_CONTENT = "wish_content"
        @JvmStatic
        fun start(context: Context, content: String) {
            context.startActivity(
                Intent(context, EditWishActivity::class.java)
                    .putExtra(WISH_CONTENT, content)
            )
        }
    }

    override fun initLayout() {
        content = intent.getStringExtra(WISH_CONTENT)
        ivRule2.startAnimation(AnimationUtil.shakeAnimation())
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initThisView() {
        titleView.text = "心愿单"
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
        }
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                Util.hintKeyBoards(view)
                finish()
            }
        })
        rlConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkContent()) {
                    if (AdConfig.OPEN_AD) {
                        AdManage.getInstance()?.showRewardVideoAd(this@EditWishActivity,
                            object : RewardVideoAdCallBackImpls() {
                                override fun onReward() {
                                    viewModel.addWishes(etContent.text.trim().toString())
                                }
                            })
                    } else {
                        viewModel.addWishes(etContent.text.trim().toString())
                    }
                }
            }
        })
        tvContinue.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (isSuccess) {
                    etContent.text.clear()
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                } else {
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                }
            }
        })
        clMyWishList.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishListActivity::class.java)
            }
        })
        tvSeeWishList.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishListActivity::class.java)
                finish()
            }
        })
        ivRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
        ivRule2.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
    }

    private fun initResponseListener() {
        viewModel.addWishResult.observe(this) { success: Boolean ->
            if (success) {
                isSuccess = true
                SpWishList.addTodayWish(true)
                clEditMain.visibility = View.GONE
                llSuccess.visibility = View.VISIBLE
            } else {
                clEditMain.visibility = View.VISIBLE
                llSuccess.visibility = View.GONE
            }
        }

        viewModel.hasUnreadWishResult.observe(this) { hasUnread: Boolean ->
            if (hasUnread)
                ivWishList.setImageResource(R.mipmap.ic_wish_list)
            else
                ivWishList.setImageResource(R.mipmap.ic_wish_list_no)
        }
    }

    /**
     * 校验输入框
     */
    private fun checkContent(): Boolean {
        if (etContent.text.trim().isEmpty()) {
            ToastUtil.show("请输入愿望清单内容")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        //获取是否有未读清单
        viewModel.hasUnreadWish()
    }

    private fun initData() {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        content = intent?.getStringExtra(WISH_CONTENT)
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
        }
    }
}
