/*
 * Lets a user send feedback text with a contact number, or open their feedback history in a web
 * page. Clicks on the submit and history buttons go through one handler, which rejects rapid
 * repeat taps. The input is checked, and if the user is not logged in, the action is passed to
 * LoginActivity to run after login. feedback posts the form and closes the screen on success.
 */
package com.pritania.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.util.AppUtils;
import com.pritania.util.FastClickUtil;
import com.pritania.util.HttpUtil;
import com.pritania.util.SoftKeyboardUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_me_feedback;
    }

    @Override
    protected void initLayout() {

        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvTitleName.setText("意见反馈");

        // The right-hand title button opens the feedback history list.
        mTvTitleRight.setText("反馈记录");
        mTvTitleRight.setVisibility(View.VISIBLE);

        if (AdConfig.OPEN_AD) {
            InfoFlowAdHelper.initAd(this, mFlAd);
            AdManage.getInstance().showInsertAd(this, null);
        }
    }

    /**
     * Handles both the history button and the submit button.
     */
    @OnClick({R.id.tv_title_right, R.id.tv_ok})
    public void onclick(View v) {
        // Repeated taps on the same view id within the utility's interval are ignored, so one
        // request or screen is opened per tap burst.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title_right:
                if (!SpUser.checkLogin()) {
                    // The history page needs the user's uid, so login comes first and the list
                    // opens from the callback.
                    LoginActivity.start(this, this::startFeedbackList);
                } else {
                    startFeedbackList();
                }
                break;
            case R.id.tv_ok:
                String content = et_content.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入联系方式");
                    return;
                }
                // The contact length must be 7 to 13 characters after trimming, both ends
                // inclusive. For example, "12345" with length 5 is rejected and a 13-digit value
                // passes.
                if (phone.length() < 7 || phone.length() > 13) {
                    ToastUtil.show("请输入正确的联系方式");
                    return;
                }
                if (!SpUser.checkLogin()) {
                    // The trimmed values are captured in the lambda, so later edits to the fields
                    // don't change what is sent after login.
                    LoginActivity.start(this, () -> feedback(phone, content));
                } else {
                    feedback(phone, content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the history page in H5Activity, passing the current uid and type=2 as URL query
     * parameters.
     */
    private void startFeedbackList() {
        startActivity(new Intent(this, H5Activity.class)
                .putExtra(H5Activity.KEY_URL, "https://www.app.example/static/html/app/index.html#/pages/reply/list?uid=" + SpUser.getUserInfo().getUid() + "&type=2"));
    }

    /**
     * Builds a URL-encoded form body. Phone and content go through Uri.encode so characters such
     * as & or = can't break the field boundaries. The phone is sent under the "qq" key. Only the
     * success callback is handled here: it shows a confirmation toast and closes the activity.
     */
    private void feedback(String phone, String content) {
        HttpUtil.asyncPost(Constant.FEEDBACK,
                StringUtil.append("uid=", SpUser.getUserInfo().getUid(), "&qq=", Uri.encode(phone), "&advise=", Uri.encode(content), "&appId=" + ConfigManager.getInstance().getAD_ID(), "&versionName=" + AppUtils.getVersionName(FeedbackActivity.this)),
                result -> {
                   ToastUtil.show("反馈成功，我们会尽快处理");
                   finish();
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen is left so it doesn't stay open over the next
        // screen.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }
}
