package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.cache.score.SpScore;
import com.pritania.config.ConfigManager;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ExchangeHistoryBean;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.HelpInfoBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.NewRankingBean;
import com.pritania.entity.OldRecordBean;
import com.pritania.entity.RandomImgBean;
import com.pritania.entity.RankingResultBean;
import com.pritania.entity.RealOrderBean;
import com.pritania.entity.RushCardBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.core.address.entity.UserAddressBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.DefaultAddressCallBack;
import com.pritania.plugs.ExchangeHistoryListCallBack;
import com.pritania.plugs.ExchangeListCallBack;
import com.pritania.plugs.GetRushCardCallBack;
import com.pritania.plugs.HelpInfoCallBack;
import com.pritania.plugs.NewRankingCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.OldRankingRecordCallBack;
import com.pritania.plugs.RankingResultCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class RankingModel {
    private static volatile RankingModel _instance;

    public static RankingModel getInstance() {
        if (_instance == null) {
            synchronized (RankingModel.class) {
                if (_instance == null) {
                    _instance = new RankingModel();
                }
            }
        }
        return _instance;
    }

    public void getExchangeList(Context context,ExchangeListCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("type","1");
        MyHttpUtil.postWithToken("user_exchange/getNewExchangeAllList", hashMap).execute(new ClassCallBack<Result<MyExchangeBean>>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<MyExchangeBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnExchangeInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getRankingList(Context context,int id,NewRankingCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/getExchangeById", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnRankingInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void jumpRanking(Context context,int id,NewRankingCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/newJumpRanking", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnRankingInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void addJump(Context context,int id,NewRankingCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/newAddJump", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnRankingInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getRushCard(Context context,String id,GetRushCardCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        MyHttpUtil.postWithToken("user_exchange/getSprintCard", hashMap).execute(new ClassCallBack<Result<RushCardBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RushCardBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onRushCard(response.getResultBody());
                        }

                    } else  if(response != null && response.getResultBody() == null){
                        // no card available
                        if (callBack != null) {
                            callBack.onRushCard(null);
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void useRushCard(Context context,String id,String cardId,NewRankingCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        hashMap.put("cardId",cardId);
        MyHttpUtil.postWithToken("user_exchange/newUseSprintCard", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnRankingInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void receiveReward(Context context,String id,String type,RankingResultCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        hashMap.put("type",type);
        MyHttpUtil.postWithToken("user_exchange/receiveNew", hashMap).execute(new ClassCallBack<Result<RankingResultBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RankingResultBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void receiveOlderReward(Context context,String id,RankingResultCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        MyHttpUtil.postWithToken("user_exchange/receiveOld", hashMap).execute(new ClassCallBack<Result<RankingResultBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RankingResultBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {

                        SpScore.saveScore(response.getResultBody().getIntegral());
                        MyApplication.updateScore();

                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getExchangeHistoryList(ExchangeHistoryListCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/getOlderExChangeList", hashMap).execute(new ClassCallBack<Result<ExchangeHistoryBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<ExchangeHistoryBean> response, int i) {
                try {
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnExchangeHistoryInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getHasOldRecord(Context context,OldRankingRecordCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/hasOldRecord", hashMap).execute(new ClassCallBack<Result<OldRecordBean>>() {



            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<OldRecordBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onOldRankingRecord(response.getResultBody());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getUserDefaultAddress(Context context,  DefaultAddressCallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("app/user-address/getUserDefaultAddress", param)
                .execute(new ClassCallBack<Result<UserAddressBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<UserAddressBean> baseBean, int i) {
                        try {
                            dialog.cancel();
                            if (baseBean != null && baseBean.getResultCode() == 1 && baseBean.getResultBody() != null) {
                                //成功返回的数据

                                if (callBack != null) {
                                    callBack.onCallBack(baseBean.getResultBody());
                                }

                            } else {
                                //失败
                                if (baseBean != null && !TextUtils.isEmpty(baseBean.getResultMsg())) {
                                    ToastUtil.show(baseBean.getResultMsg());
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
    public void getRankingList(Context context, int id, CommonCallBack<NewRankingBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/getNewExchangeById", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody() );
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void jumpRanking(Context context, int id, CommonCallBack<NewRankingBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/newJumpRanking", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void addJump(Context context, int id, CommonCallBack<NewRankingBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/newAddJump", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getRushCard(Context context, String id, CommonCallBack<RushCardBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        MyHttpUtil.postWithToken("user_exchange/getSprintCardRecord", hashMap).execute(new ClassCallBack<Result<RushCardBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RushCardBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void useRushCard(Context context,String id,String cardId,  CommonCallBack<NewRankingBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        hashMap.put("cardId",cardId);
        MyHttpUtil.postWithToken("user_exchange/newUseSprintCard", hashMap).execute(new ClassCallBack<Result<NewRankingBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<NewRankingBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getHelpInfo(Context context, int id, HelpInfoCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/getHelpInfo", hashMap).execute(new ClassCallBack<Result<HelpInfoBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<HelpInfoBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.OnHelpInfo(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            callBack.onError();
                        }else {
                            callBack.onError();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void receiveReward(Context context,String id,String type,CommonCallBack<RankingResultBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        hashMap.put("type",type);
        MyHttpUtil.postWithToken("user_exchange/receiveNew", hashMap).execute(new ClassCallBack<Result<RankingResultBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RankingResultBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (response.getResultBody().getIntegral() > 0){
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            MyApplication.updateScore();
                        }

                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void receiveOlderReward(Context context,String id,CommonCallBack<RankingResultBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",id);
        MyHttpUtil.postWithToken("user_exchange/receiveOld", hashMap).execute(new ClassCallBack<Result<RankingResultBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RankingResultBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {

                        SpScore.saveScore(response.getResultBody().getIntegral());
                        MyApplication.updateScore();

                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void friendHelp(Context context,int id,NormalCallBack callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/newFriendHelp", hashMap).execute(new ClassCallBack<Result<String>>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError("阿偶~，网络丢失了");
            }

            @Override
            public void onResponse(Result<String> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null && response.getResultCode() == 1) {
                        if (callBack != null) {
                            callBack.onCall();
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            callBack.onError(response.getResultMsg());
                        }else {
                            callBack.onError("助力失败，请重试");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getFriendHelpList(Context context,int id,CommonCallBack<FriendHelpBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        hashMap.put("id",String.valueOf(id));
        MyHttpUtil.postWithToken("user_exchange/helpList", hashMap).execute(new ClassCallBack<Result<FriendHelpBean>>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<FriendHelpBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());
                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                                ToastUtil.show(response.getResultMsg());
                            }else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }

                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    dialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }
    public void getRandomImg(final Context context, final CommonCallBack<RandomImgBean> callBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.post("config/randomImg", hashMap).execute(new ClassCallBack<Result<RandomImgBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                dialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<RandomImgBean> response, int i) {
                try {
                    dialog.cancel();
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());
                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                                ToastUtil.show(response.getResultMsg());
                            }else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }

                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    dialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }
    public void getTowerPop(Context context,CommonCallBack<TowerPopEntity> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/hasTowerPop", hashMap).execute(new ClassCallBack<Result<TowerPopEntity>>() {



            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<TowerPopEntity> response, int i) {
                try {
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());

                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                            }else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }

                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getHighPriceProduct(String typeId,CommonCallBack<HighPriceBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("typeId",typeId);
        MyHttpUtil.postWithToken("app/getHighPriceProduct", hashMap).execute(new ClassCallBack<Result<HighPriceBean>>() {



            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<HighPriceBean> response, int i) {
                try {
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());

                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                                ToastUtil.show(response.getResultMsg());
                            }else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }

                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getRandomClockInProduct(CommonCallBack<HighPriceBean> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.postWithToken("app/getRandomTowerProduct", hashMap).execute(new ClassCallBack<Result<HighPriceBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<HighPriceBean> response, int i) {
                try {
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());

                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                                ToastUtil.show(response.getResultMsg());
                            }else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }

                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void canPopTower(CommonCallBack<Result> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        MyHttpUtil.postWithToken("app/canPopTower", hashMap).execute(new ClassCallBack<Result>() {



            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result response, int i) {
                try {
                    if (response != null)  {
                        if (response.getResultCode() == 1){
                            if (callBack != null) {
                                callBack.onCallBack(response);
                            }
                        }else {
                            if (!TextUtils.isEmpty(response.getResultMsg())){
                                callBack.onError();
                            }else {
                                callBack.onError();
                            }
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
    public void hasTowerCount(Callable<Integer> callBack){
        HashMap<String, String> hashMap = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/hasTowerCountAndReminder", hashMap).execute(new ClassCallBack<Result<Object>>() {



            @Override
            public void onError(Call call, Exception e, int i) {
                if (callBack != null) {
                    callBack.call(0);
                }
            }

            @Override
            public void onResponse(Result<Object> response, int i) {
                try {
                    // the result code itself is passed on as the answer
                    if (callBack != null) {
                        if (response == null){
                            callBack.call(0);
                        }else {
                            callBack.call(response.getResultCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getUserAddressById(Context context, String id, DefaultAddressCallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("app/user-address/getUserAddressById/" + id, param)
                .execute(new ClassCallBack<Result<UserAddressBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<UserAddressBean> baseBean, int i) {
                        try {
                            dialog.cancel();
                            if (baseBean != null && baseBean.getResultCode() == 1 && baseBean.getResultBody() != null) {
                                //成功返回的数据

                                if (callBack != null) {
                                    callBack.onCallBack(baseBean.getResultBody());
                                }

                            } else {
                                //失败
                                if (baseBean != null && !TextUtils.isEmpty(baseBean.getResultMsg())) {
                                    ToastUtil.show(baseBean.getResultMsg());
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

    public void getRealOrderDetail(int id, Callable<RealOrderBean> callBack) {

        HashMap<String, String> hashMap = new HashMap<>();
        if (id > 0){
            hashMap.put("id",String.valueOf(id));
        }
        MyHttpUtil.postWithToken("user_exchange/getWelfareExchangeOrder", hashMap).execute(new ClassCallBack<Result<RealOrderBean>>() {



            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Result<RealOrderBean> response, int i) {
                try {
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.call(response.getResultBody());
                        }

                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())){
                            ToastUtil.show(response.getResultMsg());
                        }else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
