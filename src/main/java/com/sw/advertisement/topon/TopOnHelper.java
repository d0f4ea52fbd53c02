package com.sw.advertisement.topon;

import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.entity.DiyAutoRewardBean;

import java.util.List;

public class TopOnHelper {

    private static volatile TopOnHelper _instance;

    /**
     * 获取ecpm Str 类型
     */
    public static String getEcpmStr(ATAdInfo atAdInfo) {
        if (atAdInfo != null) {
            return String.valueOf(atAdInfo.getEcpm() * 100);
        }
        return "0";
    }

    /**
     * 获取ecpm 类型
     */
    public static double getEcpm(ATAdInfo atAdInfo) {
        if (atAdInfo != null) {
            return atAdInfo.getEcpm() * 100;
        }
        return 0;
    }

    /**
     * 获取广告位id
     */
    public static int getSegmentId(ATAdInfo atAdInfo) {
        if (atAdInfo != null) {
            return atAdInfo.getSegmentId();
        }
        return 0;
    }

    /**
     * 获取广告位名字
     */
    public static String getRewardSegmentName(ATAdInfo atAdInfo) {
        if (SpInitConfig.openDiyAutoReward()) {
            for (DiyAutoRewardBean diyAutoRewardBean : SpInitConfig.getInitConfig().getAdList()) {
                if (TextUtils.equals(diyAutoRewardBean.posId, atAdInfo.getTopOnPlacementId())) {
                    return diyAutoRewardBean.getPosName();
                }
            }
        }
        return String.valueOf(getSegmentId(atAdInfo));
    }

    /**
     * 获取广告位名字
     */
    public static String getSegmentName(ATAdInfo atAdInfo) {
        return String.valueOf(getSegmentId(atAdInfo));
    }

    /**
     * 获取adn信息
     */
    public static String getAdn(ATAdInfo atAdInfo) {
        if (atAdInfo == null) return "";
        boolean isHeaderBidding = atAdInfo.isHeaderBiddingAdsource() == 1;
        int mInt = atAdInfo.getNetworkFirmId();
        String mStr = "";
        if (mInt == 8) mStr = "gdt";
        else if (mInt == 15) mStr = "csj";
        else if (mInt == 28) mStr = "ks";
        else if (mInt == 22) mStr = "bd";
        else if (mInt == 46) mStr = "gm";
        else if (mInt == 66) mStr = "adx";
        else if (mInt == 29) mStr = "sigmob";
        else if (mInt == 6) mStr = "mtg";
        else mStr = String.valueOf(mInt);
        return isHeaderBidding ? mStr + "BD" : mStr;
    }


    /**
     * 获取传进来集合的最高cpm
     */
    public static ATAdInfo getMaxCpm(List<ATAdInfo> list) {
        if (list == null) return null;
        ATAdInfo result = list.get(0);
        for (ATAdInfo atAdBean : list) {
            if (getEcpm(atAdBean) > getEcpm(result)) {
                result = atAdBean;
            }
        }
        return result;
    }


    //私有构造方法
    private TopOnHelper() {
    }

    public static TopOnHelper getInstance() {
        if (_instance == null) {
            synchronized (TopOnPlug.class) {
                if (_instance == null) {
                    _instance = new TopOnHelper();
                }
            }
        }
        return _instance;
    }
}
