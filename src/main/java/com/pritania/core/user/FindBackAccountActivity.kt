/*
 * Runs a screen that recovers guest accounts and offers to bind a QQ or WeChat account instead. It
 * moves through four panels: a start panel, a "finding" panel held for a short random delay, then
 * either a failure panel or a list of accounts to pick from. Clicks call UserViewModel and
 * LoginViewModel, and the LiveData observers set up in initResponseListener react to their results
 * by switching panels, opening dialogs or finishing. The fields nowAccountInfo, thirdEntity and
 * loginType are written before a request starts and read by those observers, so they carry state
 * from one step of the flow to the next.
 */
package com.pritania.core.user

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.config.ConfigManager
import com.pritania.core.login.LoginActivity
import com.pritania.core.user.adapter.FindBackListAdapter
import com.pritania.core.user.dialog.BindingDialog
import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.pritania.event.BindingAlertEvent
import com.pritania.event.EventBusHelper
import com.pritania.listener.OnFastClickListener
import com.pritania.model.LoginViewModel
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.util.DialogUtil
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.enums.LoginPlatform

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import kotlin.random.Random

class FindBackAccountActivity : BaseActivity() {

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleView by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val clStartFindBack by lazy { findViewById<ConstraintLayout>(R.id.cl_start_find_back) }
    private val clFinding by lazy { findViewById<ConstraintLayout>(R.id.cl_finding) }
    private val clFindFail by lazy { findViewById<ConstraintLayout>(R.id.cl_find_fail) }
    private val clFindBackList by lazy { findViewById<ConstraintLayout>(R.id.cl_find_back_list) }
    private val tvTip by lazy { findViewById<TextView>(R.id.tv_tip) }
    private val tvStartFindBack by lazy { findViewById<TextView>(R.id.tv_start_find_back) }
    private val rgBindingPlatform by lazy { findViewById<RadioGroup>(R.id.rg_binding_platform) }
    private val rbFindQq by lazy { findViewById<RadioButton>(R.id.rb_find_qq) }
    private val ivFindQq by lazy { findViewById<ImageView>(R.id.iv_find_qq) }
    private val tvFindQq by lazy { findViewById<TextView>(R.id.tv_find_qq) }
    private val rbFindWx by lazy { findViewById<RadioButton>(R.id.rb_find_wx) }
    private val ivFindWx by lazy { findViewById<ImageView>(R.id.iv_find_wx) }
    private val tvFindWx by lazy { findViewById<TextView>(R.id.tv_find_wx) }
    private val tvGoBinding by lazy { findViewById<TextView>(R.id.tv_go_binding) }
    private val rvFindBack by lazy { findViewById<RecyclerView>(R.id.rv_find_back) }
    private val tvConfirmFindBack by lazy { findViewById<TextView>(R.id.tv_confirm_find_back) }

    /**
     * Current account details from getAccountInfo. They are passed to the binding dialogs so those
     * dialogs can compare this account with the third-party one.
     */
    private var nowAccountInfo: AccountBean? = null
    internal var thirdEntity: ThreePlatformUserInfoEntity? = null
    private var mTimer: CountDownTimerSupport? = null

    internal val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    private var dataList: ArrayList<FindBackAccountBean.Item>? = null
    private var findBackListAdapter: FindBackListAdapter? = null

    /**
     * Chooses the success message in the isLogin observer. It is set to "找回" when a found guest
     * account is logged into, and to "继承" when login follows a migration.
     */
    private var loginType: String? = null

    override fun getLayout(): Int {
        return R.layout.activity_find_back_account
    }

    /**
     * Starts the account-info request first, then builds the views, then wires the clicks, and
     * last registers the observers that receive every result.
     */
    override fun initLayout() {
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        viewModel.getAccountInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun initThisView() {
        titleView.text = "找回账号"

        initAlert()

        initPage(0)

        //没有qq登录方式时，隐藏qq
        if (TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)) {
            rbFindQq.visibility = View.GONE
            ivFindQq.visibility = View.GONE
            tvFindQq.visibility = View.GONE
        }

        //没有wx登录方式时，隐藏wx
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            rbFindWx.visibility = View.GONE
            ivFindWx.visibility = View.GONE
            tvFindWx.visibility = View.GONE
        }

        // Selects QQ by default whenever it is configured, and otherwise WeChat. The "_ing" icon
        // marks the selected platform. For example, an empty QQ_APP_ID hides the QQ row and leaves
        // WeChat checked with its highlighted icon.
        val qqEnabled = !TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)
        rbFindQq.isChecked = qqEnabled
        ivFindQq.setImageResource(if (qqEnabled) R.mipmap.ic_binding_qq_ing else R.mipmap.ic_binding_qq)
        rbFindWx.isChecked = !qqEnabled
        ivFindWx.setImageResource(if (qqEnabled) R.mipmap.ic_binding_wx else R.mipmap.ic_binding_wx_ing)

        // The adapter keeps this same list instance, so later results are copied into dataList
        // rather than assigned as a new list.
        dataList = ArrayList()
        findBackListAdapter = FindBackListAdapter(this, dataList!!)
        // A grid with one span lays the found accounts out as a single column.
        rvFindBack.layoutManager = GridLayoutManager(this, 1)
        rvFindBack.adapter = findBackListAdapter
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }

        tvStartFindBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Shows the finding panel and starts the countdown; the actual lookup runs only
                // when the timer finishes.
                initPage(1)
            }
        })

        // Keeps the two platform icons in step with the checked radio button. This listener also
        // fires when an icon or label click sets isChecked below.
        rgBindingPlatform.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_find_qq) {
                ivFindQq.setImageResource(R.mipmap.ic_binding_qq_ing)
                ivFindWx.setImageResource(R.mipmap.ic_binding_wx)
            } else {
                ivFindQq.setImageResource(R.mipmap.ic_binding_qq)
                ivFindWx.setImageResource(R.mipmap.ic_binding_wx_ing)
            }
        }

        ivFindQq.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbFindQq.isChecked = true
            }
        })

        ivFindWx.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbFindWx.isChecked = true
            }
        })

        tvFindQq.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbFindQq.isChecked = true
            }
        })

        tvFindWx.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbFindWx.isChecked = true
            }
        })

        tvGoBinding.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Every state other than QQ checked, including nothing checked, falls through to
                // WeChat.
                if (rgBindingPlatform.checkedRadioButtonId == R.id.rb_find_qq) {
                    login(LoginPlatform.QQ)
                } else {
                    login(LoginPlatform.Wechat)
                }
            }
        })

        tvConfirmFindBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The selected item in the adapter becomes a Tourist login entity. Its wxId, name
                // and imgUrl are force-unwrapped, so all three must be non-null for a chosen item.
                if (findBackListAdapter?.prod != null) {
                    val entity = ThreePlatformUserInfoEntity(
                        findBackListAdapter?.prod?.wxId!!,
                        findBackListAdapter?.prod?.name!!,
                        findBackListAdapter?.prod?.imgUrl!!,
                        LoginPlatform.Tourist
                    )
                    loginViewModel.login(entity, this@FindBackAccountActivity)
                    loginType = "找回"
                } else {
                    ToastUtil.show("请选择一个找回")
                }
            }
        })
    }

    private fun initResponseListener() {
        viewModel.getLostInfoResult.observe(this) {
            // A null or empty lookup result shows the failure panel. Otherwise the list is
            // refilled in place and the adapter is told to redraw everything.
            if (it.isNullOrEmpty()) {
                initPage(2)
            } else {
                initPage(3)
                dataList?.clear()
                dataList?.addAll(it)
                findBackListAdapter?.notifyDataSetChanged()
            }
        }

        viewModel.accountInfoResult.observe(this) {
            // Without the current account details the binding dialogs have nothing to show, so a
            // failure here closes the screen.
            if (it != null) {
                nowAccountInfo = it
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
                finish()
            }
        }

        viewModel.thirdAccountResult.observe(this) {
            if (it != null) {
                // If the third-party account already has points or activity, greater than zero in
                // either, the user has to decide in the replace dialog. If both are zero, the
                // account is migrated at once without asking.
                if (it.integral > 0 || it.activity > 0) {
                    DialogUtil.showBindingReplaceDialog(
                        this,
                        thirdEntity,
                        nowAccountInfo,
                        it
                    )
                } else {
                    //第三方账号没有积分和活跃度，则直接迁移账号
                    viewModel.migrateAccount(thirdEntity!!)
                }
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
            }
        }

        viewModel.migrateAccountResult.observe(this) {
            // After a successful migration, logs in as the third-party account. loginType is set
            // first so that the isLogin observer reports a bind rather than a recovery.
            if (it) {
                loginType = "继承"
                loginViewModel.login(thirdEntity!!, this)
            }
        }

        loginViewModel.isLogin.observe(this) {
            // Both success paths refresh product data and close the screen. Only the recovery path
            // posts BindingAlertEvent.
            if (it) {
                if (loginType!! == "继承") {
                    ToastUtil.showAtCenter("绑定成功")
                } else {
                    ToastUtil.showAtCenter("找回成功")
                    EventBusHelper.post(BindingAlertEvent())
                }
                //刷新页面
                ProductRefreshHelper.refresh(false)
                finish()
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    private fun initAlert() {
        // The span offsets below are character indices into this string. Changing the wording
        // means updating both setSpan ranges, or the link and the colour will cover the wrong
        // characters.
        val tip = "找回账号只能找回该手机使用过的游客账号，\n如果之前使用或绑定了QQ/微信，请到切换登录即可恢复数据"

        val info = SpannableString(tip)



        // Tapping the highlighted words opens LoginActivity with a listener that receives this
        // activity, handing control to the normal login switch.
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoginActivity.start(
                    this@FindBackAccountActivity,
                    FindBackAccountFinishOnLoginListener(this@FindBackAccountActivity)
                )
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE covers characters 39 to 42; the end index 43 is exclusive. Text
        // typed at either edge would not extend the span.
        info.setSpan(clickSpan, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spanColor = ForegroundColorSpan(resources.getColor(R.color.color_FF9090))
        info.setSpan(spanColor, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvTip.text = info
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan, and
        // the link would do nothing.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Exactly one of the four panels is visible after each call. Any value outside 0 to 3 leaves
     * the current visibility unchanged.
     */
    private fun initPage(page: Int) {
        //0显示startFindBack，1显示finding，2显示findFail，3显示findList
        when (page) {
            0 -> {
                clStartFindBack.visibility = View.VISIBLE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.GONE
            }

            1 -> {
                // The timer starts before the panels switch. initTimer ignores the call while a
                // countdown is already running, so a second click does not queue a second lookup.
                initTimer()

                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.VISIBLE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.GONE
            }

            2 -> {
                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.VISIBLE
                clFindBackList.visibility = View.GONE
            }

            3 -> {
                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the binding dialog for the chosen platform. Third-party authorisation starts only when
     * the dialog calls onAuth, and FindBackAccountThirdAuthListener receives the auth result.
     */
    fun login(loginPlatform: LoginPlatform) {
        // Cleared so that an entity from an earlier bind attempt does not carry over into this
        // one.
        thirdEntity = null

        DialogUtil.showBindingDialog(this, nowAccountInfo, loginPlatform.name, object :
            BindingDialog.Listener {
            override fun onAuth() {
                //三方登录
                UmThreePlatformAuthManager(this@FindBackAccountActivity).login(
                    loginPlatform,
                    FindBackAccountThirdAuthListener(this@FindBackAccountActivity)
                )
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to a new auth manager so the third-party login can finish its
        // callback after returning from the platform's screen.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun initTimer() {
        if (mTimer == null) {
            // nextInt(2) returns 0 or 1, so the wait is 3 or 4 seconds, ticking once per second.
            // For example, 3 + 1 gives 4000 ms.
            val time = 3 + Random.nextInt(2)
            mTimer = CountDownTimerSupport((time * 1000).toLong(), 1000)
            mTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {

                }

                // Clearing mTimer before starting the lookup lets a later start click create a new
                // countdown.
                override fun onFinish() {
                    mTimer = null
                    viewModel.getLostInfo(this@FindBackAccountActivity)
                }

                override fun onCancel() {

                }
            })
            mTimer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from EventBusHelper when the screen is destroyed.
        EventBusHelper.unregister(this)
    }
}
