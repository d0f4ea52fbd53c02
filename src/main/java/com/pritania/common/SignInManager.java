/*
 * Tracks daily sign-ins and per-user daily counters in key-value storage through SPUtils, behind
 * one lazily created shared instance. Each sign-in flag is a boolean stored under "signIn" plus a
 * yyyyMMdd date, so a new day starts with no flag. The streak methods walk back one day at a time
 * from yesterday, then add today's flag when it is set. The counter and status methods build their
 * key from a prefix, the logged-in user's uid and today's date, so values reset daily and stay
 * separate per user.
 */
package com.pritania.common;

import android.app.Activity;

import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SignInManager {

    private Activity mActivity;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static SignInManager _instance;

    private SignInManager() {}

    public static SignInManager getInstance(){
        if (_instance == null){
            synchronized (SignInManager.class){
                if (_instance == null){
                    _instance = new SignInManager();
                }
            }
        }
        return _instance;
    }

    public boolean isSignIn(Activity activity) {
        // Reads only today's flag; a missing key reads as false.
        return (Boolean) SPUtils.get(activity,"signIn" + DateUtil.format("yyyyMMdd", new Date()), false);
    }

    /**
     * Returns true only when this call set today's flag, and false if it was already set, so a
     * repeat call on the same day changes nothing.
     */
    public boolean signIn(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        if ((Boolean) SPUtils.get(activity, "signIn" + time, false)) {
            return false;
        } else {
            SPUtils.put(activity, "signIn" + time, true);
            return true;
        }
    }

    public boolean signInBefore(Activity activity,int day) {
        // Same rule as signIn, but for the date that DateUtil.before gives for the day offset.
        String time = DateUtil.before("yyyyMMdd", new Date(), day);
        if ((Boolean) SPUtils.get(activity, "signIn" + time, false)) {
            return false;
        } else {
            SPUtils.put(activity, "signIn" + time, true);
            return true;
        }
    }

    //获取历史最大天数
    public int getHistoryDate(Activity activity) {
        mActivity = activity;
        // Offsets 1 to 7 are checked in order, and the first unset day ends the scan. If days 1
        // and 2 are set but day 3 is not, this returns 3 when today is signed and 2 when it is
        // not.
        for (int i = 1; i < 8; i++) {
            if ((Boolean) SPUtils.get(activity, "signIn" + DateUtil.before("yyyyMMdd", new Date(), i), false)) {
                continue;
            } else {
                if (isSignIn(activity))
                    return i;
                else
                    return i - 1;
            }
        }
        return 0;
    }

    //获取历史所有总数
    public int getAllHistoryDate(Activity activity) {
        mActivity = activity;
        int i = 1;
        // Has no upper bound: it counts back until the first unset day, then applies the same
        // today rule as getHistoryDate.
        while (true) {
            if ((Boolean) SPUtils.get(activity, "signIn" + DateUtil.before("yyyyMMdd", new Date(), i), false)) {
                i++;
                continue;
            } else {
                if (isSignIn(activity))
                    return i;
                else
                    return i - 1;
            }
        }
    }

    public void initHistoryDate(Activity activity) {
        // Returns at the first unset day among offsets 1 to 7, so a removal happens only when all
        // seven are set.
        for (int i = 1; i < 8; i++) {
            if ((Boolean) SPUtils.get(activity, "signIn" + DateUtil.before("yyyyMMdd", new Date(), i), false)) {
                continue;
            } else {
                return;
            }
        }
        // Clearing yesterday's flag breaks the run, so the next streak count starts again from
        // zero.
        SPUtils.remove(activity, "signIn" + DateUtil.before("yyyyMMdd", new Date(), 1));
    }

    public int getSignInVideosTimes() {
        // Without a login there is no uid to build the key, so readers return 0 and writers do
        // nothing.
        if (!SpUser.checkLogin()) return 0;
        String time = DateUtil.format("yyyyMMdd", new Date());
        // The key joins prefix, uid and date, so a new day or another user reads as 0.
        return (int) SPUtils.get(StringUtil.append("videos_sign_in_times", SpUser.getUserInfo().getUid(), time), 0);
    }

    public void addSignInVideosTimes() {
        if (!SpUser.checkLogin()) return;
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = StringUtil.append("videos_sign_in_times", SpUser.getUserInfo().getUid(), time);
        // Reads the current count with 0 as the default, then stores it plus one, so the first
        // call of a day stores 1.
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public int getSupSignInVideosTimes() {
        if (!SpUser.checkLogin()) return 0;
        String time = DateUtil.format("yyyyMMdd", new Date());
        return (int) SPUtils.get(StringUtil.append("videos_sup_sign_in_times", SpUser.getUserInfo().getUid(), time), 0);
    }

    public void addSupSignInVideosTimes() {
        if (!SpUser.checkLogin()) return;
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = StringUtil.append("videos_sup_sign_in_times", SpUser.getUserInfo().getUid(), time);
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public int getStatusReceive7Days() {
        if (!SpUser.checkLogin()) return 0;
        String time = DateUtil.format("yyyyMMdd", new Date());
        return (int) SPUtils.get(StringUtil.append("get_status_receive_7days", SpUser.getUserInfo().getUid(), time), 0);
    }

    public void setStatusReceive7Days(int status) {
        if (!SpUser.checkLogin()) return;
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = StringUtil.append("get_status_receive_7days", SpUser.getUserInfo().getUid(), time);
        SPUtils.get(key, 0);
        // Overwrites today's value with the given status.
        SPUtils.put(key, status);
    }

    public void addLuckyWheelDrawTimes() {
        if (!SpUser.checkLogin()) return;
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = StringUtil.append("lucky_wheel_times", SpUser.getUserInfo().getUid(), time);
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public int getLuckyWheelDrawTimes() {
        if (!SpUser.checkLogin()) return 0;
        String time = DateUtil.format("yyyyMMdd", new Date());
        return (int) SPUtils.get(StringUtil.append("lucky_wheel_times", SpUser.getUserInfo().getUid(), time), 0);
    }

    public int getStatusReceive6Days() {
        if (!SpUser.checkLogin()) return 0;
        String time = DateUtil.format("yyyyMMdd", new Date());
        return (int) SPUtils.get(StringUtil.append("get_status_receive_6days", SpUser.getUserInfo().getUid(), time), 0);
    }

    public void setStatusReceive6Days(int status) {
        if (!SpUser.checkLogin()) return;
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = StringUtil.append("get_status_receive_6days", SpUser.getUserInfo().getUid(), time);
        // Stores the status under today's key, so the next day reads 0 again.
        SPUtils.put(key, status);
    }
}
