/*
 * Posts form-encoded text through one shared OkHttpClient and passes successful response bodies to
 * a callback on the main thread. Network errors and non-2xx responses are only logged and never
 * reach the callback, so callers get no signal on failure.
 */
package com.pritania.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 异步提交表单（a=1&b=2），成功后在主线程回调响应内容
     */
    public static void asyncPost(String url, String params, HttpCallBack callBack) {
        // params must already be encoded, for example "a=1&b=2"; the string is sent unchanged as
        // the body with the form media type.
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, params)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "asyncPost " + url + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "asyncPost " + url + " failed: " + response.code());
                    return;
                }
                // string() reads the whole body on OkHttp's background thread and closes it. The
                // result is then posted to the main looper so the callback can touch views.
                String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(body));
            }
        });
    }

    public interface HttpCallBack {
        void onResult(String result);
    }
}
