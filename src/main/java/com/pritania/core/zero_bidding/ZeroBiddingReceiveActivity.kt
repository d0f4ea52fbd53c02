package com.pritania.core.zero_bidding

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.common.ScoreManager
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import com.pritania.core.zero_bidding.exchange.NewExchangeActivity
import com.pritania.entity.GameConfigBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.DialogUtil
import com.pritania.util.ImageUtils
import com.pritania.util.OrderUtils
import com.pritania.util.SoftKeyboardUtil
import kotlin.jvm.JvmStatic

/**
 * 竞价赛领取奖励信息确认，支持临界领取与一般领取
 */
class ZeroBiddingReceiveActivity : BaseActivity() {

    //<editor-fold desc="静态内容">
    companion object {

        @JvmStatic
        fun start(
            context: Context, biddingId: Int, productName: String,
            productImage: String, productType: Int, exchangeType: String
        ) {
            context.startActivity(
                Intent(context, ZeroBiddingReceiveActivity::class.java)
                    .putExtra(BIDDING_ID, biddingId)
                    .putExtra(PRODUCT_NAME, productName)
                    .putExtra(PRODUCT_IMAGE, productImage)
                    .putExtra(PRODUCT_TYPE, productType)
                    .putExtra(EXCHANGE_TYPE, exchangeType)
            )
        }

        private const val BIDDING_ID = "bidding_id"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_IMAGE = "product_image"
        private const val PRODUCT_TYPE = "product_type"
        private const val EXCHANGE_TYPE = "exchange_type" // critical 临界领取、一般领取
    }
    //</editor-fold>

    //<editor-fold desc="控件">
    private val mToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mTvTitleName by lazy { mToolbar.findViewById<TextView>(R.id.tv_title_name) }

    private val ivGoodIcon by lazy { findViewById<ImageView>(R.id.iv_bidding_receive_goods_icon) } // 奖品图片
    private val tvGoodName by lazy { findViewById<TextView>(R.id.tv_bidding_receive_goods_name) } // 奖品名称
    private val tvGameType by lazy { findViewById<TextView>(R.id.tv_bidding_receive_game_type) }

    /** 用户所在区 标题 只显示 */
    private val tvUserAreaTitle by lazy { findViewById<TextView>(R.id.tv_exchange_bidding_receive_user_area_title) }

    /** 手机登录方式 */
    private val rlInfoPhonePlatform by lazy { findViewById<RelativeLayout>(R.id.rl_bidding_receive_phone_platform) }
    private val tvOrderNum by lazy { findViewById<TextView>(R.id.tv_bidding_receive_order_num) } // 订单号
    private val rgPhoneLoginType by lazy { findViewById<RadioGroup>(R.id.rg_phone_login_type) } // 登录方式 微信 QQ
    private val rgPhonePlatform by lazy { findViewById<RadioGroup>(R.id.rg_phone_platform) } // 登录类型 苹果 安卓
    private val etAccount by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_account) } // 游戏ID/名称
    private val etContact by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_contact) } // 联系方式
    private val etArea by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_area) } // 用户所在区
    private val cbAgree by lazy { findViewById<CheckBox>(R.id.cb_bidding_receive_agree) } // 同意《兑换规则》
    private val mFlAd by lazy { findViewById<FrameLayout>(R.id.fl_ad) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_bidding_receive_confirm) } // 确认领取
    private val tvRule by lazy { findViewById<TextView>(R.id.tv_bidding_rule) } // 兑换规则
    private val etRemark by lazy { findViewById<TextView>(R.id.et_exchange_bidding_receive_user_remark) } // 备注 选填
    //</editor-fold>

    //<editor-fold desc="成员变量">
    private var bean: ReceiveBiddingBean = ReceiveBiddingBean()
    private lateinit var order: String
    private var exchangeType: String = ""
    private var myListDTO: GameConfigBean.ListDTO? = null
    //</editor-fold>

    //<editor-fold desc="ViewModel">
    private val viewModel by lazy { ViewModelProvider(this).get(ZeroBiddingReceiveViewModel::class.java) }

    //</editor-fold>

    override fun getLayout(): Int {
        return R.layout.activity_zero_bidding_receive
    }

    override fun initLayout() {
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    /**
     * 初始化参数
     */
    private fun initData() {
        bean.id = intent.getIntExtra(BIDDING_ID, 0).toLong() // 竞价赛id
        bean.name = intent.getStringExtra(PRODUCT_NAME) // 商品名称
        bean.image = intent.getStringExtra(PRODUCT_IMAGE) // 商品图片
        bean.typeId = intent.getIntExtra(PRODUCT_TYPE, -1) // 游戏id
        exchangeType = intent.getStringExtra(EXCHANGE_TYPE)!!
        // 获取游戏配置信息
        getGameConfig(bean.typeId)
        // 生成订单
        val code = OrderUtils.getCode(10)
        order = code
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        mTvTitleName.text = "信息确认"
        ImageUtils.loadCornersImage(ivGoodIcon, bean.image, 6)
        tvGoodName.text = bean.name
        tvOrderNum.text = "兑换订单号：$order"
        bean.num = order
    }

    private fun initListener() {
        mToolbar.setNavigationOnClickListener { finish() }
        tvConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkDetail()) {
                    bean.gameId = etAccount.text.toString()
                    bean.remarks = etRemark.text.toString()
                    bean.contact = etContact.text.toString()
                    if (etArea != null) {
                        bean.serviceArea = etArea.text.toString()
                    }
                    if (exchangeType == "critical") { // 领取临界赢家
                        viewModel.getCriticalReceive(bean)
                    } else { // 领取冠军
                        viewModel.getBiddingReceive(bean)
                    }
                }
            }
        })
        // 兑换规则
        tvRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@ZeroBiddingReceiveActivity, H5Activity::class.java)
                        .putExtra(
                            H5Activity.KEY_URL,
                            "http://www.app-host.example/static/html/get_reward_rule_jb_skin.html"
                        )
                )
            }
        })
    }

    private fun initResponseListener() {
        viewModel.biddingReceive.observe(this) { aBoolean: Boolean ->
            if (aBoolean) { // 提交兑换成功
                if (bean != null) {
                    val name = bean!!.name
                    if (!TextUtils.isEmpty(name)) {
                        if (exchangeType == "critical") {
                        }
                    }
                }
                showRankingBiddingDialog()
            }
        }
        viewModel.repeatExchange.observe(this) { b: Boolean ->
            if (b) {
                DialogUtil.showFreeDialog(this, "同类产品仅可兑换一件", "确定") { finish() }
            }
        }
    }

    /**
     * 检测用户输入信息是否有误
     *
     * @return true 信息输入合适
     */
    private fun checkDetail(): Boolean {
        // 设置登录状态
        if (rgPhoneLoginType.checkedRadioButtonId == R.id.rb_phone_login_type_weixin) {
            bean.loginType = 1
        } else if (rgPhoneLoginType.checkedRadioButtonId == R.id.rb_phone_login_type_qq) {
            bean.loginType = 2
        }

        // 设置登录类型
        if (rgPhonePlatform.checkedRadioButtonId == R.id.rb_phone_platform_ios) {
            bean.platform = 2
        } else {
            bean.platform = 1
        }
        if (TextUtils.isEmpty(etAccount.text)) {
            ToastUtil.show("请输入游戏ID/名称")
            return false
        }
        if (TextUtils.isEmpty(etContact.text)) {
            ToastUtil.show("请输入联系方式")
            return false
        }
        if (myListDTO != null) {
            if (myListDTO!!.hasArea) {
                if (TextUtils.isEmpty(etArea.text)) {
                    ToastUtil.show("请输入游戏服务区")
                    return false
                }
            }
        }
        if (!cbAgree.isChecked) {
            ToastUtil.show("请先阅读并同意《兑换规则》")
            return false
        }
        return true
    }

    /**
     * 跳转到兑换页面的第二个标签并关闭当前页
     */
    private fun showRankingBiddingDialog() {
        // 临界领取时清除命中记录
        if (exchangeType == "critical") {
            ScoreManager.getInstance().saveHitRecordBean(this, null)
        }
        startActivity(
            Intent(this, NewExchangeActivity::class.java)
                .putExtra("NewExchangeActivity_vpPosition", 1)
        )
        finish()
    }

    /**
     * 获取游戏配置信息
     */
    private fun getGameConfig(typeId: Int) {
        if (typeId == -1) {
            return
        }
        ExchangeModel.getInstance()
            .getGameConfig(this, typeId, object : CommonCallBack<GameConfigBean?> {
                override fun onCallBack(bean: GameConfigBean?) {
                    if (bean != null) {
                        tvGameType.text = bean.list[0].name
                        if (!bean.list[0].hasArea) {
                            tvUserAreaTitle.setVisibility(View.GONE)
                            etArea.setVisibility(View.GONE)
                        } else {
                            tvUserAreaTitle.setVisibility(View.VISIBLE)
                            etArea.setVisibility(View.VISIBLE)
                        }
                        if (!bean.list[0].hasQqWechat) {
                            rlInfoPhonePlatform.setVisibility(View.GONE)
                        } else {
                            rlInfoPhonePlatform.setVisibility(View.VISIBLE)
                        }
                        myListDTO = bean.list[0]
                    } else {
                        ToastUtil.show("游戏类型配置信息获取失败")
                    }
                }

                override fun onError() {}
            })
    }

    override fun onPause() {
        super.onPause()
        SoftKeyboardUtil.hideSoftKeyboard(this)
    }

}
