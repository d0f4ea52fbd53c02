package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.InviteCodeBean;
import com.pritania.entity.InviteListBean;
import com.pritania.entity.InvitedUserBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InviteModel {
    private static volatile InviteModel _instance;

    public static InviteModel getInstance() {
        if (_instance == null) {
            synchronized (InviteModel.class) {
                if (_instance == null) {
                    _instance = new InviteModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取邀请码
     */
    public void getInviteCode(CommonCallBack<InviteCodeBean> callBack) {
        Map<String, String> map = new HashMap<>();

        MyHttpUtil.postWithToken("app/getInvitedCode", map)
                .execute(new ClassCallBack<Result<InviteCodeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<InviteCodeBean> response, int id) {
                        try {
                            if (response == null) {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                                return;
                            }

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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 获取邀请人信息
     */
    public void getInvitedUser(String invitedId, CommonCallBackErrorMsg<InvitedUserBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("invitedId", invitedId);
        MyHttpUtil.postWithToken("app/getInvitedUser", map)
                .execute(new ClassCallBack<Result<InvitedUserBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(Result<InvitedUserBean> response, int id) {
                        try {
                            if (response == null) {
                                callBack.onError("获取信息失败");
                                return;
                            }
                            if (response.getResultCode() == 1) {
                                if (callBack != null)
                                    callBack.onCallBack(response.getResultBody());
                            } else {
                                if (!TextUtils.isEmpty(response.getResultMsg())) {
                                    callBack.onError(response.getResultMsg());
                                } else {
                                    callBack.onError("获取信息失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 获取直属邀请人信息
     */
    public void getInvitedInfo(CommonCallBackErrorMsg<InvitedUserBean> callBack) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtil.postWithToken("app/getInvitedInfo", map)
                .execute(new ClassCallBack<Result<InvitedUserBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(Result<InvitedUserBean> response, int id) {
                        try {
                            if (response == null) {
                                callBack.onError("获取信息失败");
                                return;
                            }
                            if (response.getResultCode() == 1) {
                                if (callBack != null)
                                    callBack.onCallBack(response.getResultBody());
                            } else {
                                if (!TextUtils.isEmpty(response.getResultMsg())) {
                                    callBack.onError(response.getResultMsg());
                                    ToastUtil.show(response.getResultMsg());
                                } else {
                                    callBack.onError("获取信息失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定邀请人
     */
    public void invitedUser(String id, CommonCallBackErrorMsg<Boolean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("invitedId", id);

        MyHttpUtil.postWithToken("app/invitedUser", map)
                .execute(new ClassCallBack<Result<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(Result<Boolean> response, int id) {
                        try {
                            if (response == null) {
                                callBack.onError("获取信息失败");
                                return;
                            }

                            if (response.getResultCode() == 1) {
                                if (callBack != null)
                                    callBack.onCallBack(true);
                            } else {
                                if (!TextUtils.isEmpty(response.getResultMsg())) {
                                    callBack.onError(response.getResultMsg());
                                } else {
                                    callBack.onError("获取信息失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 获取邀请人列表
     */
    public void getInviteList(Context context, CommonCallBack<InviteListBean> callBack) {
        Map<String, String> map = new HashMap<>();

        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        MyHttpUtil.postWithToken("app/getInvitedUserList", map)
                .execute(new ClassCallBack<Result<InviteListBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<InviteListBean> response, int id) {
                        try {
                            dialog.cancel();
                            if (response == null) {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                                return;
                            }

                            if (response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCallBack(response.getResultBody());
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.getResultMsg())) {
                                    callBack.onError();
                                } else {
                                    callBack.onError();
                                    ToastUtil.show("获取失败，请稍后再试哦~");
                                }
                            }
                        } catch (Exception e) {
                            dialog.cancel();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 查询是否有新的邀请人
     */
    public void hasNewInvitedUser(CommonCallBack<Boolean> callBack) {
        Map<String, String> map = new HashMap<>();

        MyHttpUtil.postWithToken("app/hasNewInvitedUser", map)
                .execute(new ClassCallBack<Result<InviteListBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result<InviteListBean> response, int id) {
                        try {
                            if (response == null) {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                                return;
                            }

                            if (response.getResultCode() == 1) {
                                if (callBack != null) {
                                    callBack.onCallBack(true);
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.getResultMsg())) {
                                    callBack.onError();
                                } else {
                                    callBack.onError();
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
