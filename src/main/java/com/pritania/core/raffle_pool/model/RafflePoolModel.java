package com.pritania.core.raffle_pool.model;

import android.content.Context;

import com.lanrotro.toast.ToastUtil;
import com.pritania.config.ConfigManager;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordBean;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordGiftPoolBean;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Call;

/**
 * 夺宝数据
 */
public class RafflePoolModel {
    private volatile static RafflePoolModel _instance; // 声明一个实例对象

    public static RafflePoolModel getInstance() {
        if (null == _instance) { // 第一次判断，如果instance对象为null，执行加锁；不为null不再加锁，保证多线程执行
            synchronized (RafflePoolModel.class) { // 给当前类加锁
                if (null == _instance) { // 第二次判断，如果instance为null，创建实例对象；不为null不重复创建，保证单例
                    _instance = new RafflePoolModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取商品详情
     */
    public void getSnapUpData(Context context, CommonCallBack<RafflePoolProductDetailsBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.getWithToken("snapUpNew/getNewDetails", params).execute(new ClassCallBack<RafflePoolProductDetailsBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(RafflePoolProductDetailsBean bean, int id) {
                try {
                    loadingDialog.cancel();
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean);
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
     * 抽奖数据
     */
    public void getJackpotData(Context context, CommonCallBack<RafflePoolRecordGiftPoolBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.getWithToken("snapUpNew/getJackpot", params).execute(new ClassCallBack<RafflePoolRecordGiftPoolBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(RafflePoolRecordGiftPoolBean bean, int id) {
                try {
                    loadingDialog.cancel();
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean);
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
     * 加抽
     */
    public void addDrawTimes(Context context, RafflePoolProductDetailsBean.Item item, CommonCallBack<TakeDrawBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("id", String.valueOf(item.getId()));
        MyHttpUtil.getWithToken("snapUpNew/takeDrawNew", params).execute(new ClassCallBack<TakeDrawBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(TakeDrawBean bean, int id) {
                try {
                    loadingDialog.cancel();
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean);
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
     * 上期开奖
     */
    public void getLastDrawRecord(CommonCallBack<RafflePoolLastDrawRecordBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.getWithToken("snapUpNew/getLastDrawRecord", params).execute(new ClassCallBack<Result<RafflePoolLastDrawRecordBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RafflePoolLastDrawRecordBean> bean, int id) {
                try {
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean.getResultBody());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取抽奖记录
     */
    public void getDrawRecord(Context context, String date, CommonCallBack<RafflePoolRecordBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("date", date);
        MyHttpUtil.postWithToken("snapUpNew/getDrawRecord", params).execute(new ClassCallBack<Result<RafflePoolRecordBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RafflePoolRecordBean> bean, int id) {
                try {
                    loadingDialog.cancel();
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean.getResultBody());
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
     * 获取最近七天的抽签记录
     */
    public void getLastSevenDayRecord(Context context, CommonCallBack<LinkedHashMap<String, Boolean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("snapUpNew/getLastSevenDayRecord", params).execute(new ClassCallBack<Result<LinkedHashMap<String, Boolean>>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<LinkedHashMap<String, Boolean>> bean, int id) {
                try {
                    loadingDialog.cancel();
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(bean.getResultBody());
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
     * 按pid查询是否可闯关
     */
    public void canTowerByPid(int pid, CommonCallBack<Boolean> callBack) {
        HashMap params = new HashMap<>();
        params.put("pid", pid);
        MyHttpUtil.postWithToken("user_exchange/canTowerByPid", params).execute(new ClassCallBack<Result>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result bean, int id) {
                try {
                    if (bean == null) {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    } else {
                        if (bean.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(true);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
