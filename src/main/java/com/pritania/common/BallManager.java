package com.pritania.common;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class BallManager {

    private static volatile BallManager _instance;

    public static final int BALL_STATUS_DEFAULT = 0;
    public static final int BALL_STATUS_MATURE = 1;
    public static final int BALL_STATUS_GONE = 2;

    public static final int BALL_WATCH_VIDEO_1 = 1; //看视频1
    public static final int BALL_WATCH_VIDEO_2 = 2;
    public static final int BALL_WATCH_VIDEO_3 = 3;
    public static final int BALL_WATCH_VIDEO_4 = 4;
    public static final int BALL_WATCH_VIDEO_5 = 5;

    public static final int BALL_SIGN_IN = 6; //签到
    public static final int BALL_SHARE = 7; //分享

    public int getBallStatus(int ballId) {
        return (Integer) SPUtils.get("ball" + ballId + DateUtil.format("yyyyMMdd", new Date()), 0);
    }

    public void saveBallStatus(int ballId, int status) {
        SPUtils.put("ball" + ballId + DateUtil.format("yyyyMMdd", new Date()), status);
    }

    private BallManager() {
    }

    public static BallManager getInstance() {
        if (_instance == null) {
            synchronized (BallManager.class) {
                if (_instance == null) {
                    _instance = new BallManager();
                }
            }
        }
        return _instance;
    }
}
