/*
 * Shows a guest user a confirmation dialog for binding their account to QQ or WeChat, with the
 * guest name, coins, activity and record count of the account. The caller builds it with the
 * three-argument constructor and registers a Listener through setListener before showing it.
 * Confirming with the agreement box ticked dismisses the dialog and calls onAuth. A
 * fragment-scoped LoginViewModel reports the result through isLogin: true shows a toast, refreshes
 * products and dismisses, while false only shows a retry toast. onStart then centres the window,
 * dims the screen behind it and sets its width.
 */
package com.pritania.core.user.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.config.ConfigManager
import com.pritania.core.user.entity.AccountBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.LoginViewModel
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.user.SpUser

import java.math.BigDecimal

class BindingDialog() : DialogFragment() {

    lateinit var mContext: Context
    lateinit var loginPlatform: String
    lateinit var bean: AccountBean

    /**
     * These values live only in lateinit fields, not in arguments, so they are set only when this
     * constructor is used.
     */
    constructor(mContext: Context, loginPlatform: String, bean: AccountBean) : this() {
        this.mContext = mContext
        this.loginPlatform = loginPlatform
        this.bean = bean
    }

    private var tvTip: TextView? = null

    private var tvCoin: TextView? = null

    private var tvActive: TextView? = null

    private var tvRecord: TextView? = null

    private var tvCancel: TextView? = null

    private var tvConfirm: TextView? = null

    private var listener: Listener? = null

    private var loginViewModel: LoginViewModel? = null

    private var cbBinding: CheckBox? = null

    private var tvRule: TextView? = null
    private var tvPolicyRule: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After recreation the fragment comes back through the empty constructor, so mContext,
        // loginPlatform and bean would be uninitialized; the dialog closes itself and returns no
        // view instead.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_binding, container, false)
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(v: View?) {
        // Because the ViewModel is scoped to this fragment, its isLogin state ends when the dialog
        // is destroyed.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        v?.apply {
            tvTip = findViewById(R.id.tv_tip)
            tvCoin = findViewById(R.id.tv_coin)
            tvActive = findViewById(R.id.tv_active)
            tvRecord = findViewById(R.id.tv_record)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
            cbBinding = findViewById(R.id.cb_agree_binding)
            tvRule = findViewById(R.id.tv_user_rule)
            tvPolicyRule = findViewById(R.id.tv_privacy_policy_rule)
        }
    }

    private fun initData() {
        var strTip = ""
        // Only the exact strings "QQ" and "Wechat" produce a tip. Any other value dismisses the
        // dialog, but initData still runs to the end with an empty tip.
        when (loginPlatform) {
            "QQ" -> {
                strTip =
                    "绑定QQ后，游客<font color=\"#E65454\">${SpUser.getUserInfo().name}</font>账号内<font color=\"#E65454\">所有</font>的数据将同步迁移到QQ，后期可直接使用QQ登录APP"
            }
            "Wechat" -> {
                strTip =
                    "绑定微信后，游客<font color=\"#E65454\">${SpUser.getUserInfo().name}</font>账号内<font color=\"#E65454\">所有</font>的数据将同步迁移到微信，后期可直接使用微信登录APP"

            }
            else -> dismissAllowingStateLoss()
        }
        tvTip?.text = Html.fromHtml(strTip)

        // Trailing zeros are removed and plain notation is kept: 12.50 shows as 12.5, and 100
        // shows as 100 rather than 1E+2.
        val coin = BigDecimal(bean.integral)
        tvCoin?.text = coin.stripTrailingZeros().toPlainString()
        tvActive?.text = bean.activity.toString()
        tvRecord?.text = "${bean.exchangeCount}条"
    }

    private fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The non-null assertion throws if the layout has no cb_agree_binding. The dialog
                // is dismissed before onAuth, and with no listener set a tick-and-confirm only
                // closes it.
                if (cbBinding?.isChecked!!) {
                    dismissAllowingStateLoss()
                    listener?.onAuth()
                } else {
                    ToastUtil.show("请先阅读并同意《用户协议》《隐私政策》")
                }
            }
        })
        // mContext comes from the constructor, so these links rely on it having been set.
        tvPolicyRule?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(mContext, H5Activity::class.java)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL())
                )
            }
        })
        tvRule?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(mContext, H5Activity::class.java)
                        .putExtra(H5Activity.KEY_URL, "http://www.app-site.example/static/html/mzsm.html")
                )
            }
        })
    }

    private fun initResponseListener() {
        loginViewModel?.apply {
            // With this fragment as lifecycle owner, updates are delivered only while the dialog
            // is at least started, and the observer is removed when it is destroyed.
            isLogin.observe(this@BindingDialog, Observer {
                if (it) {
                    ToastUtil.showAtCenter("绑定成功")
                    ProductRefreshHelper.refresh(false)
                    dismissAllowingStateLoss()
                } else {
                    ToastUtil.show("登录失败,请重试")
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // The assertion requires the fragment to be showing as a dialog, which DialogFragment
        // provides by the time onStart runs.
        val dialog: Dialog = dialog!!
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.8f
        // The width is 90% of the activity's display width, so a 1080-pixel-wide display gives 972
        // pixels, while the height follows the content.
        params?.width = (dm.widthPixels * 0.9).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    /**
     * This must be called before the user confirms, since onAuth is reached only through this
     * field.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }


    interface Listener {
        fun onAuth()
    }
}
