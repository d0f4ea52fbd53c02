/*
 * Shows the signed-in user's avatar, name, score and activity value, and lets the user link the
 * account to a QQ or WeChat login. initLayout builds the page in order: it registers for bus
 * events, fills the views, attaches click listeners chosen by the current login platform, and then
 * observes the view models. A link starts in login(), which shows a binding dialog whose
 * confirmation starts third-party auth. The result then comes back through
 * viewModel.thirdAccountResult, which either asks the user to confirm a replacement or migrates
 * straight away. A successful migration triggers loginViewModel.login, and its isLogin result ends
 * the flow. A LoginStatusEvent redraws the views and rebinds the listeners, and the bus
 * registration made in initThisView is removed in onDestroy.
 */
package com.pritania.core.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.SpActive
import com.pritania.cache.score.SpScore
import com.pritania.config.ConfigManager
import com.pritania.core.login.LoginActivity
import com.pritania.core.user.dialog.BindingAlertDialog
import com.pritania.core.user.dialog.BindingDialog
import com.pritania.core.user.entity.AccountBean
import com.pritania.event.BindingAlertEvent
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.model.LoginViewModel
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.util.DialogUtil
import com.pritania.util.ImageUtils
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.enums.LoginPlatform
import com.sw.basiclib.widgets.loading.LoadingDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity() {


    /**
     * Views are looked up lazily on first access, so none of them may be touched before the
     * activity's content view has been set.
     */
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    /**
     * The title is searched for inside the toolbar rather than the whole window.
     */
    private val titleView: TextView by lazy { toolbar.findViewById(R.id.tv_title_name) }
    private val ivHead: ImageView by lazy { findViewById(R.id.iv_head) }
    private val tvName: TextView by lazy { findViewById(R.id.tv_name) }
    private val tvCoin: TextView by lazy { findViewById(R.id.tv_coin) }
    private val tvActive: TextView by lazy { findViewById(R.id.tv_active) }
    private val tvBindingStatus: TextView by lazy { findViewById(R.id.tv_binding_status) }
    private val ivBindingQq: ImageView by lazy { findViewById(R.id.iv_binding_qq) }
    private val clBindingQq: ConstraintLayout by lazy { findViewById(R.id.cl_binding_qq) }
    private val ivBindingWx: ImageView by lazy { findViewById(R.id.iv_binding_wx) }
    private val clBindingWx: ConstraintLayout by lazy { findViewById(R.id.cl_binding_wx) }
    private val tvFindBackAccount: TextView by lazy { findViewById(R.id.tv_find_back_account) }
    private val tvSwitchLogin: TextView by lazy { findViewById(R.id.tv_switch_login) }
    private val tvTip: TextView by lazy { findViewById(R.id.tv_tip) }
    /**
     * ViewModelProvider(this) scopes the view model to this activity, and internal visibility lets
     * other classes in the module reach it.
     */
    internal val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    private val loginViewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    /**
     * Set only by the accountInfoResult observer, so it stays null until getAccountInfo answers,
     * and dialogs opened before then receive null.
     */
    private var nowAccountInfo: AccountBean? = null
    /**
     * Created in initThisView and shown when auth starts; nothing in this class hides it.
     */
    internal var loadingDialog: LoadingDialog? = null
    /**
     * Cleared at the start of every login() call; the observers below read it with !! and so
     * depend on it being filled again before they fire.
     */
    internal var thirdEntity: ThreePlatformUserInfoEntity? = null
    /**
     * initThisView starts the account fetch before initResponseListener adds observers; LiveData
     * hands its latest value to an observer added later, so an early result still arrives.
     */
    override fun initLayout() {
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initThisView() {
        EventBusHelper.register(this)
        titleView.text = "个人信息"
        loadingDialog = LoadingDialog(this)
        initUserInfo()
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }
        initBindingListener()
    }

    private fun initResponseListener() {
        viewModel.accountInfoResult.observe(this) {
            // A null result means the account could not be loaded, and the page closes because the
            // binding flows need that account.
            if (it != null) {
                nowAccountInfo = it
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
                finish()
            }
        }
        viewModel.thirdAccountResult.observe(this) {
            if (it != null) {
                // A third-party account holding any points or activity needs user confirmation.
                // For example, integral 0 and activity 5 shows the replace dialog, while 0 and 0
                // migrates at once.
                if (it.integral > 0 || it.activity > 0) {
                    DialogUtil.showBindingReplaceDialog(this, thirdEntity, nowAccountInfo, it)
                } else {
                    viewModel.migrateAccount(thirdEntity!!)
                }
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
            }
        }
        viewModel.migrateAccountResult.observe(this) {
            // A false migration result is not reported here.
            if (it) {
                loginViewModel.login(thirdEntity!!, this)
            }
        }
        // The same observer reports every loginViewModel.login outcome, and in this class that
        // call is made only after a migration.
        loginViewModel.isLogin.observe(this) {
            if (it) {
                ToastUtil.showAtCenter("绑定成功")
                ProductRefreshHelper.refresh(false)
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    private fun initBindingListener() {
        // An account already bound to QQ gets only a toast from the QQ tile. A WeChat-bound
        // account gets dedicated listeners on both tiles. Any other platform makes each tile start
        // a new link.
        when (SpUser.getUserInfo().loginPlatform) {
            LoginPlatform.QQ -> {
                clBindingQq.setOnClickListener(object : OnFastClickListener() {
                    override fun onViewClick(view: View) {
                        ToastUtil.showAtCenter("已绑定QQ")
                    }
                })
                clBindingWx.setOnClickListener(WechatButtonBoundQqClickListener())
            }
            LoginPlatform.Wechat -> {
                clBindingQq.setOnClickListener(QqButtonBoundWechatClickListener())
                clBindingWx.setOnClickListener(WechatButtonBoundWechatClickListener())
            }
            else -> {
                clBindingQq.setOnClickListener(object : OnFastClickListener() {
                    override fun onViewClick(view: View) {
                        login(LoginPlatform.QQ)
                    }
                })
                clBindingWx.setOnClickListener(object : OnFastClickListener() {
                    override fun onViewClick(view: View) {
                        login(LoginPlatform.Wechat)
                    }
                })
            }
        }
        // These two links are only visible when the account has no platform, per initUserInfo.
        tvFindBackAccount.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(FindBackAccountActivity::class.java)
            }
        })
        tvSwitchLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toLinkPageNormal(LoginActivity::class.java)
            }
        })
    }

    private fun initUserInfo() {
        // A tile is hidden when its platform has no app id configured, so its listener can never
        // be clicked.
        if (TextUtils.isEmpty(ConfigManager.getInstance().getWECHAT_APP_ID())) {
            clBindingWx.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ConfigManager.getInstance().getQQ_APP_ID())) {
            clBindingQq.visibility = View.GONE
        }
        // The reply is delivered through accountInfoResult, not returned here.
        viewModel.getAccountInfo()
        ImageUtils.loadCornersImage(ivHead, SpUser.getUserInfo().iconUrl, 6)
        tvName.text = SpUser.getUserInfo().name
        tvCoin.text = SpScore.getNoZeroScoreStr()
        tvActive.text = SpActive.getActive().toString()
        // The status text, tile icons and the tip and account links follow the platform: a bound
        // QQ or WeChat account hides the tip and both links, while any other value shows them.
        when (SpUser.getUserInfo().loginPlatform) {
            LoginPlatform.QQ -> {
                tvBindingStatus.text = "QQ"
                tvBindingStatus.setTextColor(resources.getColor(R.color.color_FF9090))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq_ing)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx)
                tvTip.visibility = View.GONE
                tvFindBackAccount.visibility = View.GONE
                tvSwitchLogin.visibility = View.GONE
            }
            LoginPlatform.Wechat -> {
                tvBindingStatus.text = "微信"
                tvBindingStatus.setTextColor(resources.getColor(R.color.color_FF9090))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx_ing)
                tvTip.visibility = View.GONE
                tvFindBackAccount.visibility = View.GONE
                tvSwitchLogin.visibility = View.GONE
            }
            else -> {
                tvBindingStatus.text = "未绑定"
                tvBindingStatus.setTextColor(resources.getColor(R.color.gray_999999))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx)
                tvTip.visibility = View.VISIBLE
                tvFindBackAccount.visibility = View.VISIBLE
                tvSwitchLogin.visibility = View.VISIBLE
            }
        }
    }

    fun login(loginPlatform: LoginPlatform) {
        // Clearing the entity keeps a value from an earlier attempt from being used by this one.
        thirdEntity = null
        DialogUtil.showBindingDialog(
            this,
            nowAccountInfo,
            loginPlatform.name,
            object : BindingDialog.Listener {
                override fun onAuth() {
                    loadingDialog?.show()
                    // Auth runs only after the user confirms in the dialog, with the loading
                    // dialog showing meanwhile.
                    UmThreePlatformAuthManager(this@UserInfoActivity).login(
                        loginPlatform,
                        UserInfoThirdAuthListener(this@UserInfoActivity)
                    )
                }
            })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded so that the auth flow started in login() can receive its
        // callback, through a new manager instance.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on the main thread because it updates views. It refetches the account and rebinds the
     * listeners, since the login platform may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        initUserInfo()
        initBindingListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindingAlertEvent(event: BindingAlertEvent) {
        DialogUtil.showBindingAlertDialog(this, object : BindingAlertDialog.Listener {
            override fun onAuth(type: String) {
                // Any type other than "QQ" starts a WeChat link.
                if (type == "QQ") {
                    login(LoginPlatform.QQ)
                } else {
                    login(LoginPlatform.Wechat)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initThisView so the bus stops delivering events to a
        // destroyed activity.
        EventBusHelper.unregister(this)
    }

    /**
     * The base class uses this id as the page's layout.
     */
    override fun getLayout(): Int {
        return R.layout.activity_user_info
    }

    private fun initData() {}
}
