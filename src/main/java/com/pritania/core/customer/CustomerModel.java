package com.pritania.core.customer;

import android.content.Context;
import android.text.TextUtils;

import com.pritania.config.ConfigManager;
import com.pritania.core.customer.entity.CustomerMessageBean;
import com.pritania.core.customer.entity.CustomerReplyBean;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CustomerModel {
    private volatile static CustomerModel _instance;

    public static CustomerModel getInstance() {
        if (_instance == null) {
            synchronized (CustomerModel.class) {
                if (_instance == null)
                    _instance = new CustomerModel();
            }
        }
        return _instance;
    }

    /**
     * 提交信息
     */
    public void getCustomerService(Context context, int type, int contactWay, String contact, String content, final NormalCallBack callBack) {
        Map<String, String> paramsMap = new HashMap<>();
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        paramsMap.put("appId", ConfigManager.getInstance().getAD_ID());
        paramsMap.put("contact", contact);
        paramsMap.put("content", content);
        paramsMap.put("contactType", String.valueOf(contactWay));
        paramsMap.put("type", String.valueOf(type));
        MyHttpUtil.postWithToken("customer/commitInfo", paramsMap).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError("");
            }

            @Override
            public void onResponse(Result<String> result, int id) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1) {
                        if (callBack != null)
                            callBack.onCall();
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            if (callBack != null)
                                callBack.onError(result.getResultMsg());
                        } else {
                            callBack.onError("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取提交历史
     */
    public void getCustomerMessage(Context context, int page, final CommonCallBack<CustomerMessageBean> callBack) {
        Map<String, String> paramsMap = new HashMap<>();
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        MyHttpUtil.postWithToken("customer/getCommitList", paramsMap).execute(new ClassCallBack<Result<CustomerMessageBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<CustomerMessageBean> result, int id) {
                try {
                    loadingDialog.cancel();
                    if (result != null) {
                        if (result.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(result.getResultBody());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    }
                } catch (Exception e) {
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取回复列表
     */
    public void getCustomerReply(Context context, int recordId, final CommonCallBack<CustomerReplyBean> callBack) {
        Map<String, String> paramsMap = new HashMap<>();
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        paramsMap.put("recordId", String.valueOf(recordId));
        MyHttpUtil.postWithToken("customer/replyList", paramsMap).execute(new ClassCallBack<Result<CustomerReplyBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<CustomerReplyBean> result, int id) {
                try {
                    loadingDialog.cancel();
                    if (result != null) {
                        if (result.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(result.getResultBody());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    }
                } catch (Exception e) {
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMsg(Context context, int recordId, String content, final NormalCallBack callBack) {
        Map<String, String> paramsMap = new HashMap<>();
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        paramsMap.put("recordId", String.valueOf(recordId));
        paramsMap.put("content", content);
        MyHttpUtil.postWithToken("customer/reply", paramsMap).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError("");
            }

            @Override
            public void onResponse(Result<String> result, int id) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1) {
                        if (callBack != null)
                            callBack.onCall();
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            if (callBack != null)
                                callBack.onError(result.getResultMsg());
                        } else {
                            callBack.onError("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
