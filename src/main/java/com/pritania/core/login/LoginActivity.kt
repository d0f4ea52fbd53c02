/*
 * Drives the login screen: it shows the current session, lets the user start a tourist, QQ or
 * WeChat login, and exchanges the resulting identity with the server for a saved session. A click
 * first checks the agreement checkbox or routes through a disclaimer dialog. Third-party buttons
 * authenticate through UmThreePlatformAuthManager, which hands back a ThreePlatformUserInfoEntity.
 * The tourist button builds that entity locally instead. Either path ends in the private
 * login(entity), whose success branch writes user, token, score and active data to the Sp caches,
 * broadcasts LoginStatusEvent, notifies the static listener and closes the screen.
 */
package com.pritania.core.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.advertisement.AdManage
import com.pritania.cache.SpActive
import com.pritania.cache.score.SpScore
import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.LoginBean
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.http.ClassCallBack
import com.pritania.http.MyHttpUtil
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.plugs.meta.MetaDataPlug
import com.pritania.util.CommonUtil
import com.pritania.util.DeviceUtils
import com.pritania.util.DialogUtil
import com.pritania.util.LoginUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.enums.LoginPlatform
import com.sw.basiclib.http.Result
import okhttp3.Call

class LoginActivity : BaseActivity() {
    private val llUserInfo: LinearLayout by lazy { findViewById(R.id.ll_user_info) }
    private val tvUserName: TextView by lazy { findViewById(R.id.tv_user_name) }
    private val tvUserChannel: TextView by lazy { findViewById(R.id.tv_user_channel) }
    private val ivTourist: ImageView by lazy { findViewById(R.id.iv_tourist) }
    private val ivQq: ImageView by lazy { findViewById(R.id.iv_qq) }
    private val ivWx: ImageView by lazy { findViewById(R.id.iv_wx) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val cbInfoAgree: CheckBox by lazy { findViewById(R.id.cb_info_agree_login) }
    private val tvUserRule: TextView by lazy { findViewById(R.id.tv_user_rule) }
    private val tvPrivacyPolicyRule: TextView by lazy { findViewById(R.id.tv_privacy_policy_rule) }
    private val mFlAd: FrameLayout by lazy { findViewById(R.id.fl_ad) }
    private val ivLog: ImageView by lazy { findViewById(R.id.iv_app_logo) }
    private val tvAPPName: TextView by lazy { findViewById(R.id.tv_app_name) }

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    companion object {
        /**
         * Held statically, so it outlives any one activity instance. It stays set until the next
         * call to start(context) clears it.
         */
        private var mLoginListener: LoginListener? = null

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, listener: LoginListener) {
            // Must run before the assignment below, because start(context) resets mLoginListener
            // to null; swapping the two lines would drop the caller's listener.
            start(context);
            mLoginListener = listener
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?) {
            // Clearing here means a plain start never fires a listener left over from an earlier
            // caller.
            mLoginListener = null
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.activity_login

    override fun initLayout() {

        initView()
        initListener()

    }

    private fun initView() {

        // The ad manager may be absent, in which case no banner is requested.
        AdManage.getInstance()
            ?.showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null)

        //应用图标和名称
        ivLog.setImageResource(ConfigManager.getInstance().getLOGO_RES_ID())
        tvAPPName.text = MetaDataPlug.getAppName(this)

        // Without a configured WeChat app id the WeChat button is hidden before the session check
        // runs.
        if (TextUtils.isEmpty(ConfigManager.getInstance().getWECHAT_APP_ID())) {
            ivWx.visibility = View.GONE
        }

        // For a logged-in user, the button of the current platform is hidden and the alternatives
        // are shown. For example, a QQ session hides ivQq and shows ivTourist. Platforms outside
        // these three branches leave the buttons untouched.
        if (SpUser.checkLogin()) {
            llUserInfo.visibility = View.VISIBLE
            tvUserName.text = SpUser.getUserInfo().name
            when (SpUser.getUserInfo().loginPlatform) {
                LoginPlatform.Tourist -> {
                    tvUserChannel.text = "游客登录中"
                    ivQq.visibility = View.VISIBLE
                    ivTourist.visibility = View.GONE
                }
                LoginPlatform.QQ -> {
                    tvUserChannel.text = "QQ登录中"
                    ivQq.visibility = View.GONE
                    ivTourist.visibility = View.VISIBLE
                }
                LoginPlatform.Wechat -> {
                    tvUserChannel.text = "微信登录中"
                    // Combined with the app-id check above, the WeChat button stays hidden here
                    // regardless of configuration.
                    ivWx.visibility = View.GONE
                    ivQq.visibility = View.VISIBLE
                    ivTourist.visibility = View.VISIBLE
                }
                else -> {}
            }
        } else {
            llUserInfo.visibility = View.GONE
        }
    }

    private fun initListener() {
        tvUserRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@LoginActivity, H5Activity::class.java).putExtra(
                        H5Activity.KEY_URL,
                        "http://www.app-host.example/static/html/mzsm.html"
                    )
                )
            }
        })
        tvPrivacyPolicyRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@LoginActivity, H5Activity::class.java).putExtra(
                        H5Activity.KEY_URL,
                        ConfigManager.getInstance().getPRIVACY_POLICY_URL()
                    )
                )
            }
        })
        toolbar.setNavigationOnClickListener { finish() }
        ivTourist.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Each login button follows the same gate: proceed at once if the agreement is
                // ticked. Otherwise the disclaimer dialog's callback ticks the box and then
                // proceeds.
                if (checkRule()) {
                    touristLogin()
                } else {
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        // The callback is posted to the UI thread because it touches the checkbox
                        // and starts the login, which shows a dialog.
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            touristLogin()
                        }
                    }

                }
            }
        })
        ivQq.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkRule()) {
                    login(LoginPlatform.QQ)
                } else {
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            login(LoginPlatform.QQ)
                        }
                    }

                }
            }
        })
        ivWx.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkRule()) {
                    login(LoginPlatform.Wechat)
                } else {
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            login(LoginPlatform.Wechat)
                        }
                    }

                }
            }


        })
    }

    /**
     * Gate for every login button: true only when the agreement checkbox is ticked.
     */
    private fun checkRule(): Boolean {
        if (cbInfoAgree.isChecked) return true
        return false
    }

    /**
     * Skips third-party auth entirely: the identity is the device id plus a freshly generated uid
     * with a fixed avatar, so it goes straight to the server login.
     */
    fun touristLogin() {
        login(
            ThreePlatformUserInfoEntity(
                DeviceUtils.getDeviceId(this),
                CommonUtil.genUid(),
                "http://www.app-host.example/static/head/head.png",
                LoginPlatform.Tourist
            )
        )
    }

    fun login(loginPlatform: LoginPlatform) {
        // A new manager is created per attempt; only a completed auth continues to the server
        // call, while error and cancel end the attempt here.
        val threePlatformAuthManager = UmThreePlatformAuthManager(this)
        threePlatformAuthManager.login(
            loginPlatform,
            object : ThreePlatformAuthListener {
                override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
                    login(entity)
                }

                override fun onAuthError() {

                }

                override fun onAuthCancel() {


                }

            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the platform's auth screen arrive through this activity, so they are
        // forwarded to a fresh manager instance for the auth flow to consume.
        val threePlatformAuthManager = UmThreePlatformAuthManager(this)
        threePlatformAuthManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun login(entity: ThreePlatformUserInfoEntity) {
        // Parameters are built from the authenticated entity with the application context rather
        // than this activity.
        val loginParameter = LoginUtil.getLoginParameter(entity, MyApplication.getAppContext())
        // The dialog is cancelled in both callbacks, so it is never left open once the request
        // finishes.
        loadingDialog.show()
        MyHttpUtil.post(
            "app/appLogin",
            loginParameter
        )
            .execute(object : ClassCallBack<Result<LoginBean>>() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel()
                    }
                    ToastUtil.show("登录失败，请重试")
                }

                override fun onResponse(response: Result<LoginBean>?, id: Int) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel()
                    }
                    // Success needs all three conditions. For example, resultCode 0 with a
                    // non-empty resultMsg shows that message, while a null response falls to the
                    // generic failure toast.
                    if (null != response && response.resultCode == 1 && response.resultBody != null) {
                        //保存用户信息
                        val user = UserInfoEntity(
                            response.resultBody!!.userId,
                            response.resultBody!!.uid,
                            response.resultBody!!.regTime,
                            response.resultBody!!.name,
                            response.resultBody!!.telephone,
                            entity.iconUrl,
                            entity.loginPlatform
                        )
                        // Saving the user must precede runLoginListen, which fires the listener
                        // only when SpUser.checkLogin() reports a login.
                        SpUser.saveUserInfo(user)
                        SpToken.saveToken(response.resultBody!!.token)
                        SpScore.saveScore(response.resultBody!!.integral)
                        // Each cached value is saved first and then pushed to the application, so
                        // the refresh presumably reads the just-saved data.
                        MyApplication.updateScore()
                        SpActive.saveActive(response.resultBody!!.activity)
                        MyApplication.updateActive()
                        // Other screens learn of the login through this event. The static listener
                        // is notified separately just after.
                        EventBusHelper.post(LoginStatusEvent(true))
                        runLoginListen();
                        // Closing only on success keeps the screen open for a retry after any
                        // failure.
                        finish()
                    } else if (null != response && !TextUtils.isEmpty(response.resultMsg)) {
                        ToastUtil.show(response.resultMsg)
                    } else {
                        ToastUtil.show("登录失败，请重试")
                    }
                }
            })
    }

    fun runLoginListen() {
        // Does nothing when no listener was registered through start(context, listener) or when no
        // user is stored.
        if (mLoginListener != null && SpUser.checkLogin()) mLoginListener!!.onLogin();
    }
}
