package com.pritania.http;

import com.pritania.MyApplication;
import com.pritania.cache.SpActive;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.token.SpToken;
import com.pritania.entity.LoginBean;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.LoginUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.Result;

import java.util.Map;

import okhttp3.Call;
import okhttp3.logging.HttpLoggingInterceptor;

public class TokenInterceptor {

    public HttpLoggingInterceptor interceptor() {
        // Watches logged response bodies and logs in again when the token has expired
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            try {
                if (message.contains("token失效")) {
                    if (SpUser.checkLogin()) {
                        login(new ThreePlatformUserInfoEntity(SpUser.getUserInfo().getUid(), SpUser.getUserInfo().getName(), SpUser.getUserInfo().getIconUrl(), SpUser.getUserInfo().getLoginPlatform()));
                    } else {
                        login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(MyApplication.getAppContext()), CommonUtil.genUid(), "http://www.app-server.example/static/head/head.png", LoginPlatform.Tourist));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    private void login(ThreePlatformUserInfoEntity info) {
        Map<String, String> params = LoginUtil.INSTANCE.getLoginParameter(info, MyApplication.getAppContext());
        MyHttpUtil.post(HttpAPI.URL_LOGIN, params).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                    SpUser.saveUserInfo(new UserInfoEntity(
                            response.getResultBody().getUserId(),
                            response.getResultBody().getUid(),
                            response.getResultBody().getRegTime(),
                            response.getResultBody().getName(),
                            response.getResultBody().getTelephone(),
                            info.getIconUrl(),
                            info.getLoginPlatform()
                    ));
                    SpToken.saveToken(response.getResultBody().getToken());
                    SpScore.saveScore(response.getResultBody().getIntegral());
                    MyApplication.updateScore();
                    SpActive.saveActive(response.getResultBody().getActivity());
                    MyApplication.updateActive();
                }
            }

        });
    }
}
