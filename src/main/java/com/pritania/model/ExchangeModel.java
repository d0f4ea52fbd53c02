package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.config.ConfigManager;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.EntityOrderBean;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.ExchangeHistoryBean;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.OldRecordBean;
import com.pritania.entity.PraisiesListBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.core.address.entity.UserAddressBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ExchangeModel {
    private static volatile ExchangeModel _instance;

    public static ExchangeModel getInstance() {
        if (_instance == null) {
            synchronized (ExchangeModel.class) {
                if (_instance == null) {
                    _instance = new ExchangeModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 兑换皮肤
     *
     * @param context
     * @param pid
     * @param gameType
     * @param loginType
     * @param platform
     * @param gameId
     * @param num
     * @param type
     */
    public void exchangeSkin(Context context, int pid, int gameType, int loginType, int platform, String serviceArea,
                             String gameId, String contact, String remarks, String num, int type, CommonCallBackErrorMsg<ExchangeBean> callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("gameType", String.valueOf(gameType));
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        params.put("serviceArea", serviceArea);
        params.put("gameId", gameId);
        params.put("contact", contact);
        params.put("remarks", remarks);
        params.put("num", num);
        params.put("type", String.valueOf(type));

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueMiniFamilyExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        callBack.onError("兑换失败，请稍后再试哦~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
                                }
                            } else {
                                callBack.onError("兑换失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换皮肤
     *
     * @param context
     * @param pid
     * @param gameType
     * @param loginType
     * @param platform
     * @param contact
     * @param num
     * @param type
     */
    public void exchangeSkin(Context context, int pid, int gameType, int loginType, int platform, String serviceArea,
                             String gameId, String contact, String remarks, String num, int type,
                             String snapId, CommonCallBackErrorMsg<ExchangeBean> callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("gameType", String.valueOf(gameType));
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        params.put("serviceArea", serviceArea);
        params.put("gameId", gameId);
        params.put("contact", contact);
        params.put("remarks", remarks);
        params.put("num", num);
        params.put("type", String.valueOf(type));
        if (type == 8 || type == 9) {
            params.put("snapId", snapId);
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueMiniFamilyExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        callBack.onError("兑换失败，请稍后再试哦~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
                                }
                            } else {
                                callBack.onError("兑换失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换新用户福利
     *
     * @param context
     * @param pid
     * @param doTask
     * @param gameType
     * @param loginType
     * @param platform
     * @param serviceArea
     * @param gameId
     * @param num
     * @param type
     * @param callBack
     */
    public void exchangeNewUserWelfare(Context context, int pid, int doTask, int gameType, int loginType, int platform, String serviceArea, String gameId,
                                       String num, int type, CommonCallBack<ExchangeBean> callBack) {
        Map params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("gameType", String.valueOf(gameType));
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        params.put("serviceArea", serviceArea);
        params.put("doTask", doTask);
        params.put("gameId", gameId);
        params.put("num", num);
        params.put("type", String.valueOf(type));

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueMiniFamilyExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    ToastUtil.show(response.getResultMsg());
                                    if (callBack != null) {
                                        callBack.onError();
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换实物
     *
     * @param context
     * @param pid
     * @param num
     */
    public void exchangeEntity(Context context, int pid, String num, int type, String remarks, String addressId, CommonCallBack<ExchangeBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("type", String.valueOf(type));
        params.put("num", num);
        params.put("remarks", remarks);
        params.put("addressId", addressId);

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueWelfareExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    ToastUtil.show(response.getResultMsg());
                                    if (callBack != null) {
                                        callBack.onError();
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换实物（带 doTask）
     *
     * @param context
     * @param pid
     * @param num
     */
    public void exchangeEntity(Context context, int pid, String num, int type, String remarks, String addressId, int doTask, CommonCallBack<ExchangeBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("type", String.valueOf(type));
        params.put("num", num);
        params.put("remarks", remarks);
        params.put("addressId", addressId);
        params.put("doTask", String.valueOf(doTask));

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueWelfareExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    ToastUtil.show(response.getResultMsg());
                                    if (callBack != null) {
                                        callBack.onError();
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换实物
     *
     * @param context
     * @param pid
     * @param num
     * @param type
     * @param remarks
     * @param addressId
     * @param snapId
     * @param callBack
     */
    public void exchangeEntity(Context context, int pid, String num, int type, String remarks, String addressId,
                               String snapId, CommonCallBack<ExchangeBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("type", String.valueOf(type));
        params.put("num", num);
        params.put("remarks", remarks);
        params.put("addressId", addressId);

        if (type == 8 || type == 9) {
            params.put("snapId", snapId);
        }
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/toNewQueueWelfareExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    ToastUtil.show(response.getResultMsg());
                                    if (callBack != null) {
                                        callBack.onError();
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });

    }

    public void getGameConfig(Context context, int orderNo, CommonCallBack<GameConfigBean> callBack) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.get(BaseHttpConfig.MINI_APP_URL + "app/gameConfig?type=" + orderNo)
                .execute(new ClassCallBack<Result<GameConfigBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<GameConfigBean> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onError();
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            loadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getExchangeList(Context context, boolean isShowDialog, CommonCallBack<MyExchangeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        if (isShowDialog)
            mLoadingDialog.show();
        params.put("type", "1");
        MyHttpUtil.postWithToken("user_exchange/getNewExchangeAllList", params)
                .execute(new ClassCallBack<Result<MyExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<MyExchangeBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    ToastUtil.show(response.getResultMsg());
                                } else {
                                    ToastUtil.show("获取失败，请稍后再试哦~");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取历史兑换记录
     */
    public void getExchangeHistoryList(CommonCallBack<ExchangeHistoryBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/getOlderExChangeList", params)
                .execute(new ClassCallBack<Result<ExchangeHistoryBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<ExchangeHistoryBean> response, int id) {
                        try {
                            if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    ToastUtil.show(response.getResultMsg());
                                } else {
                                    ToastUtil.show("获取失败，请稍后再试哦~");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 是否有升级前的记录
     *
     * @param context
     */
    public void getHasOldRecord(Context context, CommonCallBack<OldRecordBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/hasOldRecord", params)
                .execute(new ClassCallBack<Result<OldRecordBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<OldRecordBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getExchangeDetail(Context context, int page, CommonCallBack<PraisiesListBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");

        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        MyHttpUtil.post("app/getPraisies", params).execute(new ClassCallBack<Result<PraisiesListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
                mLoadingDialog.cancel();
            }

            @Override
            public void onResponse(Result<PraisiesListBean> response, int id) {
                mLoadingDialog.cancel();
                try {
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            callBack.onCallBack(response.getResultBody());
                        }
                    } else {
                        callBack.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void exchangeSixtyMoney(Context context, String type, String account, String num, CommonCallBack<ExchangeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("type", type);
        params.put("account", account);
        params.put("doTask", "1");
        params.put("num", num);
        params.put("platform", "1");
        MyHttpUtil.postWithToken("app/toNewQueueRanking", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                        ToastUtil.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        ToastUtil.show(response.getResultMsg());
                                    }
                                    callBack.onError();
                                } else {
                                    callBack.onError();
                                    ToastUtil.show("获取失败，请稍后重试");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换其他
     *
     * @param context
     * @param doTask
     * @param type
     * @param account
     * @param num
     * @param callBack
     */
    public void exchangeOtherSixtyMoney(Context context, int doTask, String type, String account, String num, CommonCallBack<ExchangeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("doTask", String.valueOf(doTask));
        params.put("type", type);
        params.put("account", account);
        params.put("num", num);
        MyHttpUtil.postWithToken("app/toNewQueueRanking", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                        ToastUtil.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(Result<ExchangeBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        ToastUtil.show(response.getResultMsg());
                                    }
                                    callBack.onError();
                                } else {
                                    callBack.onError();
                                    ToastUtil.show("获取失败，请稍后重试");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 小程序订单详情
     *
     * @param context
     * @param id
     * @param callBack
     */
    public void getSkinOrderData(Context context, int id, CommonCallBack<SkinOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("id", String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/getMiniFamilyOrder", params)
                .execute(new ClassCallBack<Result<SkinOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<SkinOrderBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(response.getResultMsg())) {
                                        callBack.onError();
                                        ToastUtil.show(response.getResultMsg());
                                    } else {
                                        callBack.onError();
                                        ToastUtil.show("获取失败，请稍后再试哦~");
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            mLoadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 实物订单详情
     *
     * @param context
     * @param id
     * @param callBack
     */
    public void getEntityOrderData(Context context, int id, CommonCallBack<EntityOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("id", String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/getWelfareExchangeOrder", params)
                .execute(new ClassCallBack<Result<EntityOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<EntityOrderBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(response.getResultMsg())) {
                                        callBack.onError();
                                        ToastUtil.show(response.getResultMsg());
                                    } else {
                                        callBack.onError();
                                        ToastUtil.show("获取失败，请稍后再试哦~");
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            mLoadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改实物订单信息
     *
     * @param context
     * @param id
     * @param remarks
     */
    public void updateEntityOrder(Context context, String id, String remarks, NormalCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("remarks", remarks);

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/updateWelfareExchangeOrder", params)
                .execute(new ClassCallBack<Result<String>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        if (callBack != null) {
                            callBack.onError("阿哦，网络丢失了~");
                        }
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCall();
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onError("修改失败，请稍后再试");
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
     * 修改皮肤订单信息
     *
     * @param context
     * @param id
     * @param listDTO
     * @param pid
     * @param loginType
     * @param platform
     * @param num
     * @param serviceArea
     * @param gameId
     * @param contact
     * @param remarks
     */
    public void updateSkinOrderData(Context context, String id, GameConfigBean.ListDTO listDTO,
                                    int pid, int loginType, int platform, String num,
                                    String serviceArea, String gameId, String contact,
                                    String remarks, NormalCallBack callBack) {
        Map params = new HashMap<>();
        params.put("id", id);
        params.put("gameType", String.valueOf(listDTO.getId()));
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        if (listDTO.getHasArea()) {
            params.put("serviceArea",  serviceArea);
        } else {
            params.put("serviceArea", "");
        }
        params.put("num", num);
        params.put("gameId", gameId);
        params.put("pid", pid);
        params.put("contact", contact);
        params.put("remarks", remarks);

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("user_exchange/updateMiniFamilyOrder", params)
                .execute(new ClassCallBack<Result<String>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        if (callBack != null) {
                            callBack.onError("阿哦，网络丢失了~");
                        }
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        try {
                            loadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCall();
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onError("修改失败，请稍后再试");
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
     * 获取碎片订单详情
     *
     * @param context
     * @param id
     * @param callBack
     */
    public void getFragmentOrderData(Context context, int id, CommonCallBack<FragmentOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("id", String.valueOf(id));
        MyHttpUtil.postWithToken("app/getFragmentOrder", params)
                .execute(new ClassCallBack<Result<FragmentOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<FragmentOrderBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null) {
                                if (response.getResultCode() == 1) {
                                    if (callBack != null) {
                                        callBack.onCallBack(response.getResultBody());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(response.getResultMsg())) {
                                        callBack.onError();
                                        ToastUtil.show(response.getResultMsg());
                                    } else {
                                        callBack.onError();
                                        ToastUtil.show("获取失败，请稍后再试哦~");
                                    }
                                }
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        } catch (Exception e) {
                            mLoadingDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改碎片订单信息
     *
     * @param context
     * @param id
     * @param type
     * @param account
     * @param callBack
     */
    public void updateFragmentOrder(Context context, int id, String type, String account, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        params.put("id", String.valueOf(id));
        params.put("type", type);
        params.put("account", account);
        params.put("platform", "1");
        MyHttpUtil.postWithToken("app/updateFragmentOrder", params)
                .execute(new ClassCallBack<Result<String>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError("获取失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCall();
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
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
     * 是否有塔次数及提醒
     *
     * @param callBack
     */
    public void hasTowerCount(NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/hasTowerCountAndReminder", params)
                .execute(new ClassCallBack<Result<String>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError("获取失败，请稍后再试哦~");
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        try {
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCall();
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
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
     * 获取用户默认地址
     *
     * @param context
     * @param callBack
     */
    public void getUserDefaultAddress(Context context, CommonCallBack<UserAddressBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.show();
        MyHttpUtil.postWithToken("app/user-address/getUserDefaultAddress", params)
                .execute(new ClassCallBack<Result<UserAddressBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<UserAddressBean> response, int id) {
                        try {
                            mLoadingDialog.cancel();
                            if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    ToastUtil.show(response.getResultMsg());
                                } else {
                                    ToastUtil.show("获取失败，请稍后再试哦~");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 是否有新的客服回复
     *
     * @param context
     * @param callBack
     */
    public void hasReplyInfo(Context context, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.postWithToken("customer/hasReplyInfo", params)
                .execute(new com.sw.basiclib.http.ClassCallBack<Result<String>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError("兑换失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        try {
                            if (response != null && response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCall();
                                }
                            } else {

                                if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                                    if (callBack != null) {
                                        callBack.onError(response.getResultMsg());
                                    }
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
