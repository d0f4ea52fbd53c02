package com.pritania.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class SkinExchangeInfoActivity_ViewBinding implements Unbinder {

    private SkinExchangeInfoActivity target;

    private View tvConfirmView;
    private View tvRuleView;

    public SkinExchangeInfoActivity_ViewBinding(SkinExchangeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SkinExchangeInfoActivity_ViewBinding(final SkinExchangeInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.tvExchangeInfoGame = Utils.findRequiredViewAsType(source, R.id.tv_info_game_type, "field 'tvExchangeInfoGame'", TextView.class);
        target.rlInfoPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rl_info_phone_platform, "field 'rlInfoPhonePlatform'", RelativeLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_goods_icon, "field 'ivIcon'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_num, "field 'tvAmount'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_info_agree, "field 'cbAgree'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.tv_exchange_info_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_exchange_info_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rgPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rg_phone_platform, "field 'rgPhonePlatform'", RadioGroup.class);
        target.rbPhonePlatformIOS = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_ios, "field 'rbPhonePlatformIOS'", RadioButton.class);
        target.rbPhonePlatformAndroid = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_android, "field 'rbPhonePlatformAndroid'", RadioButton.class);
        target.rgPhoneLoginType = Utils.findRequiredViewAsType(source, R.id.rg_phone_login_type, "field 'rgPhoneLoginType'", RadioGroup.class);
        target.rbPhoneLoginTypeQQ = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_qq, "field 'rbPhoneLoginTypeQQ'", RadioButton.class);
        target.rbPhoneLoginTypeWeixin = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_weixin, "field 'rbPhoneLoginTypeWeixin'", RadioButton.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_account, "field 'etAccount'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_contact, "field 'etContact'", EditText.class);
        target.tvExchangeInfoUserAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info_user_area_title, "field 'tvExchangeInfoUserAreaTitle'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_area, "field 'etArea'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_remark, "field 'etRemark'", EditText.class);
        target.tvOlderPrice = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_older_price, "field 'tvOlderPrice'", TextView.class);
        target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onClick'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SkinExchangeInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitleName = null;
        target.tvExchangeInfoGame = null;
        target.rlInfoPhonePlatform = null;
        target.tvGoodsName = null;
        target.ivIcon = null;
        target.tvAmount = null;
        target.tvOrderNum = null;
        target.cbAgree = null;
        target.tvConfirm = null;
        target.rgPhonePlatform = null;
        target.rbPhonePlatformIOS = null;
        target.rbPhonePlatformAndroid = null;
        target.rgPhoneLoginType = null;
        target.rbPhoneLoginTypeQQ = null;
        target.rbPhoneLoginTypeWeixin = null;
        target.etAccount = null;
        target.etContact = null;
        target.tvExchangeInfoUserAreaTitle = null;
        target.etArea = null;
        target.etRemark = null;
        target.tvOlderPrice = null;
        target.mFlAd = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
    }
}
