package com.pritania.model;

import android.content.Context;

import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.DrawRecordBean;
import com.pritania.entity.DrawResultBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.LastDrawInfoBean;
import com.pritania.entity.LastExchangeFragmentBean;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentModel {

    private static volatile FragmentModel _instance;

    public static FragmentModel getInstance() {
        if (_instance == null) {
            synchronized (FragmentModel.class) {
                if (_instance == null) {
                    _instance = new FragmentModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取碎片是否可兑换
     */
    public void getExchangeFragment(Context context,String pid,String num, CommonCallBack<FragmentBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("type", num);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getExchangeFragment", map)
                .execute(new ClassCallBack<Result<FragmentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<FragmentBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });

    }

    /**
     * 获取兑换过期碎片信息
     */
    public void getOutTimeFragmentInfo(Context context,String orderId, CommonCallBack<FragmentBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("batchId", orderId);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getOutTimeFragmentRecordByBatchId", map)
                .execute(new ClassCallBack<Result<FragmentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<FragmentBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * 获取用户当前抽取次数
     */
    public void getUserDrawCount(Context context,String pid,String num, CommonCallBack<DrawCountBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("type", num);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getUserDrawCount", map)
                .execute(new ClassCallBack<Result<DrawCountBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<DrawCountBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * 抽取碎片
     */
    public void drawFragment(Context context,String pid,String num, CommonCallBack<DrawResultBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("type", num);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/drawFragment", map)
                .execute(new ClassCallBack<Result<DrawResultBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<DrawResultBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * 获取上次申请兑换的碎片
     */
    public void getLastExchangeFragment(Context context, CommonCallBack<LastExchangeFragmentBean> callBack) {
        Map<String, String> map = new HashMap<>();

        MyHttpUtil.postWithToken("user_exchange/getLastExchangeFragment", map)
                .execute(new ClassCallBack<Result<LastExchangeFragmentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<LastExchangeFragmentBean> response, int id) {
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * 获取最后申请兑换碎片的信息
     */
    public void getLastQueueInfo(Context context,String pid, CommonCallBack<QueueInfoBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getLastQueueInfo", map)
                .execute(new ClassCallBack<Result<QueueInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<QueueInfoBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callBack.onError();
                            return;
                        }
                        callBack.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * 获取碎片兑换记录
     */
    public void getFragmentRecord(Context context,String page,CommonCallBack<DrawRecordBean> callBack){
        Map<String,String> map=new HashMap<>();
        map.put("pid",page);

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getFragmentRecord", map).execute(new ClassCallBack<Result<DrawRecordBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<DrawRecordBean> response, int id) {
                dialog.cancel();
                if(response==null||response.getResultCode()!=1){
                    callBack.onError();
                    return;
                }
                callBack.onCallBack(response.getResultBody());
            }
        });
    }

    /**
     * 获取过期碎片记录
     */
    public void getOverdueFragmentRecord(Context context,CommonCallBack<OutTimeFragmentBean> callBack){
        Map<String,String> map=new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("user_exchange/getOutTimeFragmentRecord", map).execute(new ClassCallBack<Result<OutTimeFragmentBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<OutTimeFragmentBean> response, int id) {
                dialog.cancel();
                if(response==null||response.getResultCode()!=1){
                    callBack.onError();
                    return;
                }
                callBack.onCallBack(response.getResultBody());
            }
        });
    }

    /**
     * 获取最近抽取信息
     */
    public void getLastDrawInfo(CommonCallBack<LastDrawInfoBean> callBack){
        Map<String,String> map=new HashMap<>();

        MyHttpUtil.postWithToken("user_exchange/getLastDrawInfo", map).execute(new ClassCallBack<Result<LastDrawInfoBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<LastDrawInfoBean> response, int id) {
                if(response==null||response.getResultCode()!=1){
                    callBack.onError();
                    return;
                }
                callBack.onCallBack(response.getResultBody());
            }
        });
    }
}
