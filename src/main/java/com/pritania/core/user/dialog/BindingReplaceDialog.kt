/*
 * Shows a dialog for when a QQ or WeChat login meets an account that already has data. It sets the
 * current account's integral, activity and exchange count beside the third-party account's, and
 * the user picks one side with two checkboxes that are kept mutually exclusive. On confirm, with
 * the agreement box checked, the dialog either logs in with the third-party credentials or first
 * migrates the account through UserViewModel. The migration result then triggers the same login
 * call. The login outcome decides the toast, the product refresh and the dismissal. The secondary
 * constructor must fill the lateinit fields before the view is created.
 */
package com.pritania.core.user.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.config.ConfigManager
import com.pritania.core.user.FindBackAccountActivity
import com.pritania.core.user.UserViewModel
import com.pritania.core.user.entity.AccountBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.LoginViewModel
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.util.ImageUtils
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.enums.LoginPlatform
import java.math.BigDecimal

/**
 * The no-arg constructor is the one the fragment framework uses when it recreates the dialog, and
 * it leaves all lateinit fields unset.
 */
class BindingReplaceDialog() : DialogFragment() {

    /**
     * Only the secondary constructor assigns these four, so any use before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var loginBean: ThreePlatformUserInfoEntity
    lateinit var nowBean: AccountBean
    lateinit var thirdBean: AccountBean

    constructor(mContext: Context, loginBean: ThreePlatformUserInfoEntity, nowBean: AccountBean, thirdBean: AccountBean) : this() {
        this.mContext = mContext
        this.loginBean = loginBean
        this.nowBean = nowBean
        this.thirdBean = thirdBean
    }
    private var viewModel: UserViewModel? = null
    private var loginViewModel: LoginViewModel? = null
    private var tvTip: TextView? = null
    private var tvThirdCoin: TextView? = null
    private var tvThirdActive: TextView? = null
    private var tvThirdRecord: TextView? = null
    private var tvCoin: TextView? = null
    private var tvActive: TextView? = null
    private var tvRecord: TextView? = null
    private var cbBinding: CheckBox?= null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var cbThirdBinding: CheckBox? = null
    private var cbNowBinding: CheckBox? = null
    private var tvOtherName: TextView? = null
    private var tvNowName: TextView? = null
    private var tvRule: TextView? = null
    private var tvPolicyRule: TextView? = null
    private var ivOtherIcon: ImageView? = null
    private var ivNowIcon: ImageView? = null
    private var clNowAccount: ConstraintLayout? = null
    private var clOtherAccount: ConstraintLayout? = null

    /**
     * Stays null until confirm is pressed, then holds one of two marker strings that the isLogin
     * observer reads to pick its toast and decide whether to finish the host activity.
     */
    private var loginType: String? = null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, because the dialog window is built from it after this
        // point.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null state means the framework rebuilt this fragment through the no-arg
        // constructor, so the lateinit beans are missing; it dismisses at once instead of reading
        // them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return null
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_binding_replace, container, false)
        // initView must run first, because the other three steps read the view fields and view
        // models it assigns.
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(view: View?) {
        // Both view models are scoped to this dialog, so their LiveData and requests live only as
        // long as the fragment.
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // With a null view every widget field stays null, and every later ?. call on them silently
        // does nothing.
        if (view != null) {
            tvTip = view.findViewById(R.id.tv_tip)
            tvThirdCoin = view.findViewById(R.id.tv_third_coin)
            tvThirdActive = view.findViewById(R.id.tv_third_active)
            tvThirdRecord = view.findViewById(R.id.tv_third_record)
            tvCoin = view.findViewById(R.id.tv_now_coin)
            tvActive = view.findViewById(R.id.tv_now_active)
            tvRecord = view.findViewById(R.id.tv_now_record)
            cbBinding = view.findViewById(R.id.cb_agree_binding)
            tvConfirm = view.findViewById(R.id.tv_confirm)
            tvCancel = view.findViewById(R.id.tv_cancel)
            cbThirdBinding = view.findViewById(R.id.cb_other_account)
            cbNowBinding = view.findViewById(R.id.cb_now_account)
            tvOtherName = view.findViewById(R.id.tv_other_name)
            tvNowName = view.findViewById(R.id.tv_now_name)
            ivOtherIcon = view.findViewById(R.id.iv_other_icon)
            ivNowIcon = view.findViewById(R.id.iv_now_icon)
            tvRule = view.findViewById(R.id.tv_user_rule)
            tvPolicyRule = view.findViewById(R.id.tv_privacy_policy_rule)
            clNowAccount = view.findViewById(R.id.cl_now_account)
            clOtherAccount = view.findViewById(R.id.cl_other_account)
        }
    }

    private fun initData() {

        // The platform picks the tip and the third-party label; any other platform dismisses the
        // dialog with an empty tip, but the rest of initData still runs.
        val tip: String = when {
            loginBean.loginPlatform == LoginPlatform.QQ -> {
                tvOtherName?.setText("QQ数据")
                "检测到您的QQ账户有使用数据， 请您选择一组数据覆盖"
            }
            loginBean.loginPlatform == LoginPlatform.Wechat -> {
                tvOtherName?.setText("微信数据")
                "检测到您的微信账户有使用数据， 请您选择一组数据覆盖"
            }
            else -> {
                dismissAllowingStateLoss()
                ""
            }
        }
        ImageUtils.loadCornersImage(ivOtherIcon, loginBean.iconUrl, 6)
        tvTip?.text = tip

        // The integral goes through BigDecimal so trailing zeros can be dropped: 100.00 strips to
        // 1E+2, which toPlainString prints as 100, and 12.50 becomes 12.5.
        val thirdDecimal = BigDecimal(thirdBean.integral)

        tvThirdCoin?.text = thirdDecimal.stripTrailingZeros().toPlainString()
        tvThirdActive?.text = thirdBean.activity.toString()
        tvThirdRecord?.text = "${thirdBean.exchangeCount}条"

        val nowDecimal = BigDecimal(nowBean.integral)
        tvCoin?.text = nowDecimal.stripTrailingZeros().toPlainString()
        tvActive?.text = nowBean.activity.toString()
        tvRecord?.text = "${nowBean.exchangeCount}条"

        // The starting selection is the third-party side, and the styling below matches the
        // checked branch of cbThirdBinding's listener.
        cbThirdBinding?.isChecked = true
        cbNowBinding?.isChecked = false

        clNowAccount?.background = resources.getDrawable(R.drawable.bg_binding_shape_1)
        clOtherAccount?.background = resources.getDrawable(R.drawable.bg_fff5f5_8)

        tvNowName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
        tvOtherName?.setTextColor(resources.getColor(R.color.color_FF9090))

        tvConfirm?.text = "不绑定直接登录"

        // The current account's name and icon come from the cached SpUser info rather than from
        // nowBean.
        tvNowName?.text = SpUser.getUserInfo().name
        ImageUtils.loadCornersImage(ivNowIcon, SpUser.getUserInfo().iconUrl, 6)
    }

    private fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // Each listener sets the other box to the opposite value. CompoundButton only notifies on
        // an actual change, so the bounce stops after one hop. Checking "now" unchecks "third",
        // whose listener re-sets "now" to true with no new callback, and both apply the same
        // styling.
        cbThirdBinding?.setOnCheckedChangeListener { _, isChecked ->
            cbNowBinding?.isChecked = !isChecked
            if (isChecked) {
                clNowAccount?.background = resources.getDrawable(R.drawable.bg_binding_shape_1)
                clOtherAccount?.background = resources.getDrawable(R.drawable.bg_fff5f5_8)

                tvNowName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                tvOtherName?.setTextColor(resources.getColor(R.color.color_FF9090))
                tvConfirm?.text = "不绑定直接登录"
            } else {
                clNowAccount?.background = resources.getDrawable(R.drawable.bg_fff5f5_8)
                clOtherAccount?.background = resources.getDrawable(R.drawable.bg_binding_shape_1)

                tvNowName?.setTextColor(resources.getColor(R.color.color_FF9090))
                tvOtherName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                tvConfirm?.text = "绑定并覆盖"
            }

        }
        cbNowBinding?.setOnCheckedChangeListener { _, isChecked ->
            cbThirdBinding?.isChecked = !isChecked
            if (isChecked) {
                clNowAccount?.background = resources.getDrawable(R.drawable.bg_fff5f5_8)
                clOtherAccount?.background = resources.getDrawable(R.drawable.bg_binding_shape_1)

                tvNowName?.setTextColor(resources.getColor(R.color.color_FF9090))
                tvOtherName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                tvConfirm?.text = "绑定并覆盖"
            } else {
                clNowAccount?.background = resources.getDrawable(R.drawable.bg_binding_shape_1)
                clOtherAccount?.background = resources.getDrawable(R.drawable.bg_fff5f5_8)

                tvNowName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                tvOtherName?.setTextColor(resources.getColor(R.color.color_FF9090))
                tvConfirm?.text = "不绑定直接登录"
            }
        }

        // A tap on either card only ever checks its box, so tapping the card that is already
        // selected changes nothing.
        clNowAccount?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                cbNowBinding?.isChecked = true
            }
        })
        clOtherAccount?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                cbThirdBinding?.isChecked = true
            }
        })

        tvPolicyRule?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The privacy-policy page address comes from ConfigManager, while the
                // user-agreement link below uses a fixed address.
                startActivity(Intent(mContext, H5Activity::class.java).putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()))
            }

        })
        tvRule?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(Intent(mContext, H5Activity::class.java).putExtra(H5Activity.KEY_URL, "http://www.app-site.example/static/html/mzsm.html"))
            }
        })

        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Neither action runs unless the agreement box is checked; otherwise only a toast
                // is shown.
                if (cbBinding?.isChecked!!) {
                    if (cbThirdBinding?.isChecked!!) {
                        loginType = "登录"
                        // With the third-party side selected, it logs straight in with the
                        // third-party credentials, and no migration call is made.
                        loginViewModel?.login(loginBean, mContext)
                    } else {
                        loginType = "绑定"
                        // With the current side selected, only the migration is requested here;
                        // the login follows in the migrateAccountResult observer.
                        viewModel?.migrateAccount(loginBean)
                    }
                } else {
                    ToastUtil.show("请先阅读并同意《用户协议》《隐私政策》")
                }
            }

        })
    }

    private fun initResponseListener() {
        // Observers use the fragment itself as lifecycle owner. A false migration result does
        // nothing, so the dialog stays open with no message.
        viewModel?.migrateAccountResult?.observe(this) {
            if (it) {
                loginViewModel?.login(loginBean, mContext)
            }
        }

        loginViewModel?.isLogin?.observe(this) {
            if (it) {
                // The marker set on confirm separates the two flows; the bind flow shows its own
                // toast and never finishes the activity.
                if (loginType?.equals("绑定")!!) {
                    ToastUtil.showAtCenter("绑定成功")
                } else {
                    ToastUtil.showAtCenter("登录成功")
                    // The host activity is closed only when its class name contains
                    // FindBackAccountActivity's simple name, which returns that account-recovery
                    // screen as well.
                    if (activity?.localClassName!!.contains(FindBackAccountActivity::class.java.simpleName)) {
                        activity?.finish()
                    }
                }
                // Products are refreshed before dismissing, on both successful paths.
                ProductRefreshHelper.refresh(false)
                dismissAllowingStateLoss()
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    /**
     * Sizing happens in onStart because the dialog window exists by then. The width is 90% of the
     * display, so a 1080 px wide screen gives 972 px, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.8f
        params?.width = (metrics.widthPixels * 0.9).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置生效
        window?.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
