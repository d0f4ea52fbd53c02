package com.pritania.core.user.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.pritania.R
import com.pritania.config.ConfigManager
import com.pritania.listener.OnFastClickListener

class BindingAlertDialog : DialogFragment() {

    private var rgBndPlatform: RadioGroup? = null

    private var rbBindQq: RadioButton? = null
    private var rbBindWx: RadioButton? = null

    private var ivBindQq: ImageView? = null
    private var ivBindWx: ImageView? = null

    private var tvBindQq: TextView? = null
    private var tvBindWx: TextView? = null

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    private var listener: Listener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_binding_alert, container, false)
        initView(view)
        initData()
        initListener()
        initResponseListener()
        return view
    }

    private fun initView(v: View?) {
        v?.apply {
            rgBndPlatform = findViewById(R.id.rg_bind_platform)
            rbBindQq = findViewById(R.id.rb_bind_qq)
            rbBindWx = findViewById(R.id.rb_bind_wx)
            ivBindQq = findViewById(R.id.iv_bind_qq)
            ivBindWx = findViewById(R.id.iv_bind_wx)
            tvBindQq = findViewById(R.id.tv_bind_qq)
            tvBindWx = findViewById(R.id.tv_bind_wx)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
        }
        // Hide platforms that have no app id configured
        if (TextUtils.isEmpty(ConfigManager.getInstance().getQQ_APP_ID())) {
            rbBindQq?.visibility = View.GONE
            ivBindQq?.visibility = View.GONE
            tvBindQq?.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ConfigManager.getInstance().getWECHAT_APP_ID())) {
            rbBindWx?.visibility = View.GONE
            ivBindWx?.visibility = View.GONE
            tvBindWx?.visibility = View.GONE
        }
        ivBindQq?.setImageResource(R.mipmap.ic_binding_qq_ing)
        ivBindWx?.setImageResource(R.mipmap.ic_binding_wx)
    }

    private fun initData() {
    }

    private fun initResponseListener() {
    }

    private fun initListener() {
        rgBndPlatform?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_bind_qq) {
                ivBindQq?.setImageResource(R.mipmap.ic_binding_qq_ing)
                ivBindWx?.setImageResource(R.mipmap.ic_binding_wx)
            } else {
                ivBindQq?.setImageResource(R.mipmap.ic_binding_qq)
                ivBindWx?.setImageResource(R.mipmap.ic_binding_wx_ing)
            }
        }
        ivBindQq?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbBindQq?.isChecked = true
            }
        })
        ivBindWx?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbBindWx?.isChecked = true
            }
        })
        tvBindQq?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbBindQq?.isChecked = true
            }
        })
        tvBindWx?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                rbBindWx?.isChecked = true
            }
        })
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                if (rgBndPlatform?.checkedRadioButtonId == R.id.rb_bind_qq) {
                    listener?.onAuth("QQ")
                } else {
                    listener?.onAuth("WX")
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = dialog!!
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.8f
        params?.width = (dm.widthPixels * 0.9).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    interface Listener {
        fun onAuth(type: String)
    }
}
