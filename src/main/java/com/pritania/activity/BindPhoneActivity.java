/*
 * Lets the signed-in user bind a phone number to their account. A tap on the bind button is
 * debounced, trimmed and checked for emptiness and phone format before any request is sent. The
 * number is then posted with the user's token while a loading dialog is shown. When the server
 * reports success, the cached user record gets the new phone, result code 33 is set and the screen
 * closes. Otherwise the server's message is toasted and the user can try again.
 */
package com.pritania.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.sw.basiclib.cache.user.SpUser;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.util.FastClickUtil;
import com.pritania.util.RegexValidateUtil;
import com.pritania.util.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @Override
    protected void initLayout() {
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvTitleName.setText("绑定手机");
    }

    @OnClick(R.id.btn_bind)
    public void onViewClicked(View view) {
        // Repeated taps on the same view id within the debounce window are ignored, so only one
        // request is sent.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        // Trimming means input made only of spaces counts as empty.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        bindPhone(phone);
    }

    private void bindPhone(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        // The dialog is cancelled in both callbacks, so it closes whether the request fails or
        // succeeds.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        MyHttpUtil.postWithToken(HttpAPI.URL_UPDATE_PHONE, map).execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(e.getMessage());
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }

            @Override
            public void onResponse(Result response, int id) {
                // The dialog is closed before branching, so it never stays open after any
                // response.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                if (response.getResultCode() == 1) {
                    // The cached user's phone changes only after the server returns result code 1.
                    SpUser.saveUserInfo(SpUser.getUserInfo().setPhone(phone));
                    ToastUtil.show("绑定成功");
                    // The launching screen receives code 33 only on a successful bind.
                    setResult(33);
                    finish();
                } else {
                    ToastUtil.show(response.getResultMsg());
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }
}
