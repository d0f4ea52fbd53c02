package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.NewUserBean;
import com.pritania.entity.OrderConfirmBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class WelfareModel {
    private static volatile WelfareModel _instance;

    public static WelfareModel getInstance(){
        if (_instance == null){
            synchronized (WelfareModel.class){
                if (_instance == null){
                    _instance = new WelfareModel();
                }
            }
        }

        return _instance;
    }

    public void getNewcomerWelfareStatus(Context context, final CommonCallBack<NewUserBean> callBack){
        HashMap<String,String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("app/getNewcomerWelfareStatus", params).execute(new ClassCallBack<Result<NewUserBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewUserBean> response, int id) {
                loadingDialog.cancel();
                if (response != null && response.getResultCode() == 1){
                    callBack.onCallBack(response.getResultBody());
                }else {
                    callBack.onError();
                }
            }
        });
    }

    public void getNewcomerWelfare(Context context, final CommonCallBack<NewUserBean> callBack){
        HashMap<String,String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("app/getNewcomerWelfare", params).execute(new ClassCallBack<Result<NewUserBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewUserBean> response, int id) {
                loadingDialog.cancel();
                if (response != null && response.getResultCode() == 1){
                    callBack.onCallBack(response.getResultBody());
                }else {
                    callBack.onError();
                }
            }
        });
    }

    public void getOrderInfo(Context context, String id, final CommonCallBack<OrderConfirmBean> callBack){
        HashMap<String,String> params = new HashMap<>();
        params.put("id", id);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("user_exchange/getReceivingOrder", params).execute(new ClassCallBack<Result<OrderConfirmBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<OrderConfirmBean> response, int id) {
                loadingDialog.cancel();
                if (response != null && response.getResultCode() == 1){
                    callBack.onCallBack(response.getResultBody());
                }else {
                    callBack.onError();
                }
            }
        });
    }

    public void updateQueueStatus(Context context, String id, final NormalCallBack callBack){
        HashMap<String,String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("id", id);

        MyHttpUtil.postWithToken("user_exchange/updateQueueStatus", params).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError("阿偶~，网络丢失了");
            }

            @Override
            public void onResponse(Result<String> response, int id) {
                loadingDialog.cancel();
                if (response != null && response.getResultCode() == 1){
                    if (callBack != null){
                        callBack.onCall();
                    }
                }else {
                    if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                        if (callBack != null) {
                            callBack.onError(response.getResultMsg());
                        }
                    }else {
                        if (callBack != null) {
                            callBack.onError("获取失败，请稍后再试");
                        }
                    }
                }
            }
        });
    }
}
