package com.pritania.model;

import android.content.Context;

import com.lanrotro.toast.ToastUtil;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CollectCenterModel {
    private static volatile CollectCenterModel _instance;

    public static CollectCenterModel getInstance() {
        if (_instance == null) {
            synchronized (CollectCenterModel.class) {
                _instance = new CollectCenterModel();
            }
        }
        return _instance;
    }

    /**
     * 已收藏时取消收藏，否则添加收藏
     */
    public void getCollectState(Context context, int id, Boolean isCollected, Callable callBack) {
        Map<String, String> map = new HashMap<>();

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();


        map.put("pid", String.valueOf(id));
        if (isCollected) {
            MyHttpUtil.postWithToken("app/cancelCollect", map)
                    .execute(new ClassCallBack<Result<String>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.cancel();
                            ToastUtil.show("取消收藏失败~请重新尝试哦~");
                        }

                        @Override
                        public void onResponse(Result<String> response, int id) {
                            loadingDialog.cancel();
                            if (response == null || response.getResultCode() != 1) {
                                ToastUtil.show("取消收藏失败~请重新尝试哦~");
                                return;
                            }
                            callBack.call(response.getResultMsg());

                            HttpConfig.OPEN_WELFARE_CACHE = false;
                        }
                    });
        } else {
            MyHttpUtil.postWithToken("app/addCollect", map)
                    .execute(new ClassCallBack<Result<String>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.cancel();
                            ToastUtil.show("收藏失败~请重新尝试哦~");
                        }

                        @Override
                        public void onResponse(Result<String> response, int id) {
                            try {
                                loadingDialog.cancel();
                                if (response == null || response.getResultCode() != 1) {
                                    ToastUtil.show("收藏失败~请重新尝试哦~");
                                    return;
                                }

                                callBack.call(response.getResultMsg());

                                HttpConfig.OPEN_WELFARE_CACHE = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }
}
