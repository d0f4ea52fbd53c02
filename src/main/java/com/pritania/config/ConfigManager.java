/*
 * Holds per-app configuration chosen by the static app field. getInstance builds a new
 * ConfigManager on each call, with IS_SKIN true for the four skin apps named in its switch and
 * false for any other value. Every other field is identical for all apps, and the getters just
 * return the public final fields.
 */
package com.pritania.config;

import com.pritania.R;
import com.sw.basiclib.http.BaseHttpConfig;

/**
 * 当前APP的平台配置，由 app 选择（启动时按包名设置）。
 * 后台平台ID、第三方（微信、QQ、友盟、Bugly）的ID与密钥和下载链接无法得知，保持为空；隐私政策与用户协议（static/html/mzsm.html）同在应用的主机上。
 */
public class ConfigManager {

    /**
     * Changing this field affects only instances created afterwards, because getInstance reads it
     * on each call and earlier instances keep their IS_SKIN.
     */
    public static APP app = APP.WelfareLife;

    public final String PLATFORM_ID = "";
    public final String AD_ID = "";
    /**
     * Concatenated from BaseHttpConfig.BASE_URL when each instance is built, so it follows
     * whatever host that constant holds.
     */
    public final String PRIVACY_POLICY_URL = BaseHttpConfig.BASE_URL + "static/html/yszc.html";
    public final String WECHAT_APP_ID = "";
    public final String WECHAT_APP_SECRET = "";
    public final String QQ_APP_ID = "";
    public final String QQ_APP_KEY = "";
    public final String FIR_URL = "";
    public final String UMENG_ID = "";
    public final String BUGLY_ID = "";
    /**
     * The logo and the share picture both use the launcher icon resource.
     */
    public final int LOGO_RES_ID = R.mipmap.ic_launcher;
    public final int SHARE_PIC_RES_ID = R.mipmap.ic_launcher;
    //皮肤类APP
    public final boolean IS_SKIN;

    private ConfigManager(boolean isSkin) {
        IS_SKIN = isSkin;
    }

    public static ConfigManager getInstance() {
        switch (app) {
            // These cases fall through to one return, so any of the four gives a skin
            // configuration.
            case DreamSkin:
            case OuHuangSendSkin:
            case SkinChangeKing:
            case SkinTalent:
                return new ConfigManager(true);
            default:
                return new ConfigManager(false);
        }
    }

    public String getPLATFORM_ID() {
        return PLATFORM_ID;
    }

    public String getAD_ID() {
        return AD_ID;
    }

    public String getPRIVACY_POLICY_URL() {
        return PRIVACY_POLICY_URL;
    }

    public String getWECHAT_APP_ID() {
        return WECHAT_APP_ID;
    }

    public String getWECHAT_APP_SECRET() {
        return WECHAT_APP_SECRET;
    }

    public String getQQ_APP_ID() {
        return QQ_APP_ID;
    }

    public String getQQ_APP_KEY() {
        return QQ_APP_KEY;
    }

    public String getFIR_URL() {
        return FIR_URL;
    }

    public String getUMENG_ID() {
        return UMENG_ID;
    }

    public String getBUGLY_ID() {
        return BUGLY_ID;
    }

    public int getLOGO_RES_ID() {
        return LOGO_RES_ID;
    }

    public int getSHARE_PIC_RES_ID() {
        return SHARE_PIC_RES_ID;
    }

    public boolean getIS_SKIN() {
        return IS_SKIN;
    }
}
