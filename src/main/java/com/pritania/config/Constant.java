package com.pritania.config;

import com.sw.basiclib.http.BaseHttpConfig;

public class Constant {
    //调试模式是否打开
    public static boolean DEBUG = false;
    //是否皮肤模式
    public static boolean IS_SKIN = ConfigManager.getInstance().getIS_SKIN();
    //分享功能是否开
    public static boolean OPEN_SHARE = true;
    public static boolean OPEN_NORMAL_OUGOUT = false;
    //定位权限需要播放的广告
    public static int SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 16;
    //首次发的金币数
    public static int firstProductCoin = -1;
    //展示的奖励名称
    public static String moneyString = IS_SKIN ? "60点券" : "60福劵";
    //商品名称
    public static final String PRODUCT_NAME = IS_SKIN ? "皮肤" : "商品";
    //存储文件夹
    public static final String FILE_FOLDER = ".sw";
    public static boolean isHasRedRank = false;

    // 有没有回复
    public static boolean isHasRedReply = false;
    //签到次数
    public static final int CLOCK_IN_TIMES = 12;
    public static final int CLOCK_IN_DAYS = 10;

    //头像
    public static final String URL_DEFAULT_RANK_HEAD               = "http://www.app-host.example/static/head/head.png";
    public static final String URL_DEFAULT_DEAD                    = "http://www.app-host.example/static/head/head.png";

    //用户服务协议
    public static final String URL_USER_AGREEMENT       = "http://www.app-host.example/static/html/mzsm.html";

    //排行榜规则
    public static final String URL_RANKING_RULE = "http://www.app-host.example/static/html/ranking_rule.html";

    //皮肤--排行榜规则
    public static final String URL_SKIN_RANKING_RULE = "http://www.app-host.example/static/html/ranking_rule_jb_game.html";

    //规则--领取奖励规则
    public static final String URL_GET_REWARD_RULE = "http://www.app-host.example/static/html/get_reward_rule_jb_skin.html";

    //规则--商品领取规则（皮肤）
    public static final String URL_SKIN_GET_RULE_JB = "http://www.app-host.example/static/html/product_rule_jb_game.html";

    //规则--商品领取规则（实物）
    public static final String URL_ENTITY_GET_RULE_JB = "http://www.app-host.example/static/html/product_rule_jb_phone.html";

    //规则--商品签到免费规则
    public static final String URL_PRODUCT_SIGN_FREE_RULE = "http://www.app-host.example/static/html/product_sign_free_rule.html";

    //规则--商品十天签到规则
    public static final String URL_PRODUCT_CLOCK_IN_TEN_DAYS_RULE = "http://www.app-host.example/static/html/product_clock_in_ten_days_rule.html";

    //规则--抽奖规则（皮肤）
    public  static final String URL_SKIN_DRAW_RULE = "http://www.app-host.example/static/html/session_reward_rule_jb_game.html";

    //规则--抽奖规则（实物）
    public static final String URL_ENTITY_DRAW_RULE = "http://www.app-host.example/static/html/session_reward_rule_jb_phone.html";

    //皮肤--碎片兑换说明规则
    public static final String URL_SKIN_FRAGMENT_EXCHANGE_RULE = "http://www.app-host.example/static/html/ticket_rule_jb_game.html";

    //实物--碎片兑换说明规则
    public static final String URL_ENTITY_FRAGMENT_EXCHANGE_RULE = "http://www.app-host.example/static/html/ticket_rule_jb_phone.html";

    //福利--碎片规则
    public static final String URL_WELFARE_FRAGMENT_RULE = "http://www.app-host.example/static/html/soft_sister_fragment_rule.html";

    //获取碎片的图片
    public static final String URL_GET_FRAGMENT_ICON = "http://www.app-host.example/static/json/pack.json";

    //福利--商品领取规则
    public static final String URL_WELFARE_GET_RULE_PRODUCT_RULE = "http://www.app-host.example/static/html/welfare_get_rule_prodtcu.html";

    //福利--钻石兑换规则
    public static final String URL_WELFARE_LIFE_DIAMOND_EXCHANGE_RULE = "http://www.app-host.example/static/html/welfare_life_diamonds_exchange_rule.html";

    //我的地址
    public static final String URL_MY_ADDRESS = "http://www.app-host.example/static/html/address/index.html#/?token=";

    //商品底部图片
    public static final String URL_PRODUCT_BOTTOM = "http://www.app-host.example/static/product_bottom.png";

    //活动页面
    public static final String URL_ACTIVE_STRATEGY = "http://www.app-host.example/static/html/activity/index.html#/";

    //零元竞拍规则
    public static final String URL_ZERO_BIDDING_RULE = "http://www.app-host.example/static/html/zero_bidding_rule_jb.html";

    //钻石兑换规则
    public static final String URL_DIAMOND_EXCHANGE_RULE = "http://www.app-host.example/static/html/diamonds_exchange_rule.html";

    //客服
    public static final String URL_CUSTOMER_SERVICE = "http://www.app-host.example/static/html/app/index.html#/pages/problem/problem";


    public static final String GET_CARDS = BaseHttpConfig.HOST_PROMISUS + "card/get_cards";
    public static final String GET_PK_QUES = BaseHttpConfig.HOST_PROMISUS + "question/get_pk_ques_by_type";
    public static final String FEEDBACK = BaseHttpConfig.HOST_PROMISUS + "feedback/feedback";
}
