package com.pritania.common;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.cache.score.SpScore;
import com.pritania.entity.GetHitBean;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;
import java.util.Random;

public class ScoreManager {

    private static volatile ScoreManager _instance;
    private static Gson mGson = new Gson();
    private Random random = new Random();

    private ScoreManager() {
    }

    public static ScoreManager getInstance() {
        if (_instance == null) {
            synchronized (ScoreManager.class) {
                if (null == _instance) {
                    _instance = new ScoreManager();
                }
            }
        }

        return _instance;
    }


    public int addRandomScore(Activity context) {
        int result;
        double score = SpScore.getScore();
        if (score < 500d) {
            result = 500;
        } else if (score < 1000d) {
            result = random.nextInt(200) + 100 + (int) getRate(context) / 5;
        } else if (score < 2000d) {
            result = random.nextInt(150) + 100 + (int) getRate(context) / 5;
        } else if (score < 3000d) {
            result = random.nextInt(130) + 100 + (int) getRate(context) / 13;
        } else if (score < 4000d) {
            result = random.nextInt(100) + 100 + (int) getRate(context) / 13;
        } else if (score < 6000d) {
            result = random.nextInt(100) + 80 + (int) getRate(context) / 15;
        } else if (score < 7000d) {
            result = 50 + random.nextInt(130);
        } else if (score < 7500d) {
            result = 40 + random.nextInt(120);
        } else if (score < 8000d) {
            result = 40 + random.nextInt(100);
        } else if (score < 8500d) {
            result = 40 + random.nextInt(80);
        } else if (score < 9000d) {
            result = 20 + random.nextInt(60);
        } else if (score < 9500d) {
            result = 10 + random.nextInt(50);
        } else {
            result = 10 + random.nextInt(20);
        }
        return result;
    }

    public int addActiveOnQuit(Activity context) {
        int value = 0;
        int active_time = (int) SPUtils.get("active", 0);
        if (active_time > 10) {
            if (active_time <= 50) {
                value = 8;
            } else if (active_time <= 100) {
                value = 5;
            } else if (active_time < 150) {
                value = 4;
            } else {
                value = 2;
            }
        } else {
            value = 10;
        }
        return value;
    }

    public double getScore() {
        return SpScore.getScore();
    }

    public String getScoreStr() {
        return String.valueOf(getScore());
    }

    public long getTimes(Activity context) {
        return (long) SPUtils.get(context, "ad_times" + DateUtil.format("yyyyMMdd",new Date()), 0l);
    }

    public void addTimes(Activity context) {
        String key = "ad_times" + DateUtil.format("yyyyMMdd",new Date());
        SPUtils.put(context, key, (long) (SPUtils.get(context, key, 0l)) + 1);
    }

    public void clearTimes(Activity context) {
        SPUtils.put(context, "ad_times" + DateUtil.format("yyyyMMdd",new Date()), Long.valueOf(0l));
    }

    public long getRate(Activity context) {
        return (long) SPUtils.get(context, "rate", 0l);
    }

    // 累加 rate（上限 1000），返回本次增加值
    public long addRate(Activity context) {
        long temp_rate = (long) SPUtils.get(context, "rate", 0l);
        long addValue = 5 + random.nextInt(20);
        temp_rate = temp_rate + addValue;
        SPUtils.put(context, "rate", Long.valueOf(temp_rate <= 1000l ? temp_rate : 1000l));
        return addValue;
    }

    public long getCriticalTimes(Activity context) {
        long times = (long) SPUtils.get(context, "critical_time", 0l);
        return times;
    }

    // 增加暴击次数，返回增加前的次数（0 即第一次）
    public long addCriticalTimes(Activity context) {
        long times = (long) SPUtils.get(context, "critical_time", 0l);
        SPUtils.put(context, "critical_time", times + 1);
        return times;
    }

    // 记录一次看广告（暴击循环弹窗里看完视频时）
    public void addADCount(Activity context) {
        addTimes(context);
    }

    public void saveHitRecordBean(Activity activity, GetHitBean bean){
        SPUtils.put(activity, "get_hit_record_bean",mGson.toJson(bean));
    }

    public GetHitBean getHitRecordBean(Activity activity){
        String json = (String) SPUtils.get(activity, "get_hit_record_bean","");
        if(!TextUtils.isEmpty(json)){
            return mGson.fromJson(json,GetHitBean.class);
        }
        return new GetHitBean();
    }


}
