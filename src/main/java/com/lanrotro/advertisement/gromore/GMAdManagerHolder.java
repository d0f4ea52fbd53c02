/*
 * Builds the mediation ad SDK configuration and initializes the SDK from it, guarded by a static
 * flag so the work happens at most once while that flag holds. buildConfig gathers the channel
 * (joined with any sub-channel) and the stored user value into segment info. It reads the assets
 * file "localconfig" through getJson and supplies device identifiers through privacy callbacks.
 * When that file parses as JSON, it is passed to the SDK as a local config and
 * AdConfig.OPEN_LOCAL_CONFIG is raised for other code to read.
 */
package com.lanrotro.advertisement.gromore;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UuidHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gromore 管理器
 *
 */
public class GMAdManagerHolder {
    /**
     * Set only after initialize returns, so an exception thrown during initialization leaves it
     * false and the next init call tries again.
     */
    private static boolean sInit;

    /**
     * Once initialization has happened, later calls do nothing, so an appId passed in a later call
     * is ignored.
     */
    public static void init(Context context, String appId) {
        doInit(context, appId);
    }

    /**
     * Hands the activity straight to the SDK's Unity banner hook without checking whether init has
     * run.
     */
    public static void initUnitySdkBanner(Activity activity){
        GMMediationAdSdk.initUnityForBanner(activity);
    }
    private static void doInit(Context context, String appId) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildConfig(context, appId));
            sInit = true;
        }
    }

    /**
     * 配置 SDK
     */
    private static GMAdConfig buildConfig(Context context, String appId) {
        // Example: channel "abc" with sub-channel "x" gives "abc_x"; with an empty or null
        // sub-channel it stays "abc".
        String channel = ChannelHelper.getChannel(context);
        if(!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))){
            channel += "_" + ChannelHelper.getSubChannel(context);
        }
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        userInfo.setChannel(channel);// 用于标识主渠道商
        Map localInfo = new HashMap();
        localInfo.put("Channel",channel);
        localInfo.put("UserValue", SpUserValue.getUserValue());
        KLog.e("fuck==UserValue==" + SpUserValue.getUserValue());
        userInfo.setCustomInfos(localInfo);//custom info中需要1）Channel：value值为渠道商标识；2）UserValue:value值为h/m/l
        // Stays null when parsing fails, including a missing asset, since getJson then returns ""
        // and new JSONObject("") throws JSONException.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(getJson("localconfig",context));
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e("silas==localconfig error:"+e.getMessage());
        }
        // The single debug flag drives both SDK debug output and ad-network test mode, and the
        // Android ID doubles as the publisher device id.
        GMAdConfig.Builder builder = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName("开心召唤极速版")
                .setOpenAdnTest(AdConfig.IS_DEBUG)
                .setPublisherDid(UuidHelper.getAndroidId(context))
                .setDebug(AdConfig.IS_DEBUG)
                .setOpenAdnTest(AdConfig.IS_DEBUG)
                .setConfigUserInfoForSegment(userInfo)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)//穿山甲在开启父子账号后，若实际上是子账号应当设置为true
                        .setTitleBarTheme(-1)
                        .setAllowShowNotify(true)
                        .setDirectDownloadNetworkType(null)//穿山甲sdk直接下载限制的网络类型
                        .setAllowShowPageWhenScreenLock(true)
                        .setIsUseTextureView(true)//使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .setNeedClearTaskReset()
                        .setKeywords("")//穿山甲sdk全局投放过滤词,GMMediationAdRequest可以在每次投放前，设置定向投放关键词
                        .build());

        // Every isCanUse method returns false, and each value getter returns one produced by the
        // app's own helpers.
        builder.setPrivacyConfig(new GMPrivacyConfig() {

            @Override
            public boolean isCanUseMacAddress() {
                return false;
            }

            @Override
            public String getMacAddress() {//若isCanUseMacAddress()返回false时，sdk会调用该接口获取，有助于提高广告填充率，开发者可以获取后返回对应的mac，这里需要注意权限问题
                return UuidHelper.getMacAddress(context);
            }

            @Override
            public String getDevOaid() {//有助于提高广告填充率，开发者可以获取后返回对应的oaid
                return OaidHelper.getOaid(context);
            }

            @Override
            public boolean isCanUseOaid() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId(){
                return false;
            }


            @Override
            public String getAndroidId() {//有助于提高广告填充率，开发者可以获取后返回对应的android_id
                return UuidHelper.getAndroidId(context);
            }

            @Override
            public String getDevImei() {//有助于提高广告填充率，开发者可以获取后返回对应的设备唯一标识
                return UuidHelper.getIMIEStatus(context);
            }

        });

        // Local config is applied only when parsing succeeded; the global flag is raised here but
        // never cleared in this method.
        if(jsonObject != null) {
            builder.setCustomLocalConfig(jsonObject);
            AdConfig.OPEN_LOCAL_CONFIG = true;
            KLog.e("silas=OPEN_LOCAL_CONFIG=true");
        }
        return builder.build();
    }

    /**
     * Joins lines without separators, which keeps JSON intact; returns "" when the file cannot be
     * opened, or whatever was read before an IOException.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();//获得assets资源管理器
        try {
            InputStream stream = am.open(fileName);
            // InputStreamReader here uses the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = br.readLine())!=null)//使用readLine方法，一次读一行
                sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
            //assets 文件夹下的json文件可能不存在
        }
        return sb.toString();
    }

}
