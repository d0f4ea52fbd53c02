/*
 * Holds the event IDs passed as eventId to StatisticsHelper and then to MobclickAgent. Each value
 * is the exact string the analytics side records, so changing a value starts a new event instead
 * of renaming the old one. Most values are the constant name in lower case. The two
 * CLICK_INDEX_FLOAT constants are exceptions: their values leave out "show", giving
 * click_index_float_draw_fragment and click_index_float_go_draw.
 */
package com.lanrotro.umeng.statistics

object StatisticsValue {

    /**
     * 点击新人福利
     */
    const val ENTER_NEW_USER_WELFARE = "enter_new_user_welfare"

    /**
     * 开启新人福利
     */
    const val OPEN_NEW_USER_WELFARE = "open_new_user_welfare"

    const val INDEX_NEW_USER = "index_new_user"

    /**
     * 看视频领取金币
     */
    const val AD_REWARD = "ad_reward"

    /**
     * 保留广告领取成功
     */
    const val RETAINED_AD_REWARD = "retained_ad_reward"

    /**
     * 插屏广告展示
     */
    const val INSERT_AD_SHOW_KEEP_ALIVE = "insert_ad_show_keep_alive"

    /**
     * 插屏广告点击关闭
     */
    const val INSERT_AD_CLOSE_KEEP_ALIVE = "insert_ad_close_keep_alive"

    /**
     * This joins INSERT_AD_SHOW_KEEP_ALIVE and INSERT_AD_CLOSE_KEEP_ALIVE above, and
     * INSERT_AD_ERROR_KEEP_ALIVE below belongs to the same _keep_alive group.
     */
    const val INSERT_AD_COMPLETE_KEEP_ALIVE = "insert_ad_complete_keep_alive"

    /**
     * 保留页激励视频领取成功
     */
    const val REWARD_AD_COMPLETE_KEEP_ALIVE = "reward_ad_complete_keep_alive"

    /**
     * 首页搜索
     */
    const val INDEX_SEARCH = "index_search"

    /**
     * 游戏列表搜索
     */
    const val SEARCH = "search"

    /**
     * 开启保留页
     */
    const val ENTER_KEEP_ALIVE = "enter_keep_alive"

    /**
     * 跳转分享
     */
    const val OPEN_SHARE_PAGE = "open_share_page"

    /**
     * 点击分享
     */
    const val SHARE_PAGE_CLICK_SHARE = "share_page_click_share"

    /**
     * This is a separate event from REWARD_AD_LUCK_DRAW. GAME_LIST_LUCK_WHEEL uses luck_wheel, not
     * luck_draw, so a search for luck_draw misses it.
     */
    const val LUCK_DRAW = "luck_draw"

    const val GET_STRATEGY = "get_strategy"

    /**
     * This pairs with ENTER_NEW_USER_WELFARE as the leave side of the same page.
     */
    const val LEAVE_NEW_USER_WELFARE = "leave_new_user_welfare"

    /**
     * The plain card_collect ID is kept apart from INDEX_CARD_COLLECT, GAME_LIST_CARD_COLLECT and
     * REWARD_AD_CARD_COLLECT, which each add a source prefix.
     */
    const val CARD_COLLECT = "card_collect"

    /**
     * 保留页激励视频领取失败
     */
    const val REWARD_AD_ERROR_KEEP_ALIVE = "reward_ad_error_keep_alive"

    /**
     * 保留页激励视频展示
     */
    const val REWARD_AD_SHOW_KEEP_ALIVE = "reward_ad_show_keep_alive"

    /**
     * 用户兑换奖品点击兑换按钮
     */
    const val COIN_ENOUGH_CLICK_EXCHANGE_BTN = "coin_enough_click_exchange_btn"

    /**
     * 提现成功跳转验证
     */
    const val EXCHANGE_SUCCESS_TO_CHECK = "exchange_success_to_check"

    /**
     * 提现成功点击关闭
     */
    const val EXCHANGE_SUCCESS_TO_DISMISS = "exchange_success_to_dismiss"

    /**
     * This differs from RANKING_FRAGMENT_DRAW only by the enter_ prefix, so the two are counted as
     * separate events.
     */
    const val ENTER_RANKING_FRAGMENT_DRAW = "enter_ranking_fragment_draw"

    const val ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE = "enter_exchange_record_have_record_once"

    /**
     * 点击首页户牌收集按钮
     */
    const val INDEX_CARD_COLLECT = "index_card_collect"

    /**
     * 点击游戏列表户牌收集按钮
     */
    const val GAME_LIST_CARD_COLLECT = "game_list_card_collect"

    /**
     * 用户主动点击兑换记录列表item
     */
    const val CLICK_EXCHANGE_RECORD_ITEM = "click_exchange_record_item"

    /**
     * 点击了排行榜抽奖悬浮按钮
     */
    const val CLICK_INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "click_index_float_draw_fragment"

    /**
     * 点击了排行榜抽奖悬浮按钮
     */
    const val CLICK_INDEX_FLOAT_SHOW_GO_DRAW = "click_index_float_go_draw"

    const val ENTER_EXCHANGE_SUCCESS_DIALOG = "enter_exchange_success_dialog"

    /**
     * 出现了排行榜悬浮按钮
     */
    const val INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "index_float_show_draw_fragment"

    /**
     * 出现了排行榜悬浮按钮跳转 GoDraw
     */
    const val INDEX_FLOAT_SHOW_GO_DRAW = "index_float_show_go_draw"

    const val EXCHANGE_GOODS = "exchange_goods"

    /**
     * This shares the active_not_enough_new_user_welfare stem with
     * CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE and ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE.
     */
    const val ENTER_ACTIVE_PAGE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "enter_active_page_active_not_enough_new_user_welfare"

    /**
     * 小游戏列表－新人福利－领取福利后弹窗点击关闭按钮进行关闭
     */
    const val CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "close_active_not_enough_new_user_welfare"

    const val ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "active_not_enough_new_user_welfare"

    /**
     * 首页-新人福利-新人福利红点出现
     */
    const val SHOW_NEW_USER_WELFARE_SVGA = "show_new_user_welfare_svga"

    const val MAIN_RANKING_NOTICE_CLICK_CONTINUE = "main_ranking_notice_click_continue"

    const val MAIN_RANKING_NOTICE_DIALOG = "main_ranking_notice_dialog"

    /**
     * This is the insert-ad error event of the _keep_alive group and the counterpart of
     * REWARD_AD_ERROR_KEEP_ALIVE.
     */
    const val INSERT_AD_ERROR_KEEP_ALIVE = "insert_ad_error_keep_alive"

    const val ENTER_RANKING = "enter_ranking"

    /**
     * This completes the reward _keep_alive set with the show, complete and error events declared
     * above.
     */
    const val REWARD_AD_CLOSE_KEEP_ALIVE = "reward_ad_close_keep_alive"

    const val RANKING_FRAGMENT_DRAW = "ranking_fragment_draw"

    /**
     * 排行榜跳转下一期
     */
    const val OPEN_NEXT_RANKING_BY_COIN = "open_next_ranking_by_coin"

    /**
     * 首页 -> 今日签到 进入
     */
    const val INDEX_CLOCK_IN = "index_clock_in"

    /**
     * 今日签到 -> 看视频 -> 激励视频展示
     */
    const val REWARD_AD_CLOCK_IN = "reward_ad_clock_in"

    /**
     * This is the game-list counterpart of INDEX_CLOCK_IN, while REWARD_AD_CLOCK_IN covers the
     * video step.
     */
    const val GAME_LIST_CLOCK_IN = "game_list_clock_in"

    const val REWARD_AD_DA_TI = "reward_ad_da_ti"

    /**
     * 游戏列表 -> 大逃杀 进入
     */
    const val GAME_LIST_DA_TI = "game_list_da_ti"

    const val REWARD_AD_CUI_DAN = "reward_ad_cui_dan"

    const val REWARD_ERROR_SHOW_INSERT = "reward_error_show_insert"

    /**
     * 游戏列表 -> 秒杀计划 进入
     */
    const val GAME_LIST_MIAO_SHA = "game_list_miao_sha"

    const val TEN_CRITICAL_HIT_FLOAT_CLICK = "ten_critical_hit_float_click"

    /**
     * 游戏列表 -> 连击手游 进入
     */
    const val GAME_LIST_ONE_LINE = "game_list_one_line"

    /**
     * 连击手游 -> 看视频 -> 激励视频展示
     */
    const val REWARD_AD_ONE_LINE = "reward_ad_one_line"

    /**
     * This is the index counterpart of GAME_LIST_ONE_LINE and REWARD_AD_ONE_LINE.
     */
    const val INDEX_ONE_LINE = "index_one_line"

    const val REWARD_AD_LUCK_DRAW = "reward_ad_luck_draw"

    /**
     * 游戏列表 -> 幸运抽奖 进入
     */
    const val GAME_LIST_LUCK_WHEEL = "game_list_luck_wheel"

    const val TWENTY_CRITICAL_HIT_RECEIVE = "twenty_critical_hit_receive"

    const val REWARD_AD_CARD_COMPOSE = "reward_ad_card_compose"

    const val REWARD_AD_CARD_COLLECT = "reward_ad_card_collect"

    const val EXCHANGE_GOODS_ZERO_BIDDING = "exchange_goods_zero_bidding"

    /**
     * Like the other reward_ad_ values, this uses one fixed ID per feature, with no parameter to
     * tell features apart.
     */
    const val REWARD_AD_ZERO_BIDDING = "reward_ad_zero_bidding"

    const val REWARD_AD_VIDEO = "reward_ad_video"

    const val EXCHANGE_GOODS_BAO_JI = "exchange_goods_bao_ji"

    const val ENTER_RANKING_LUCK_DRAW_CAN_OPEN_NEXT_RANKING = "enter_ranking_luck_draw_can_open_next_ranking"

    /**
     * The digits belong to the ID string and are not a parameter, so a different count or coin
     * amount would need its own constant.
     */
    const val VIDEO_3_COUNT_REWARD_SELECT_20_COIN = "video_3_count_reward_select_20_coin"

    /**
     * 连续观看 3 次视频奖励点击, 弹出连续观看 3 次奖励弹窗
     */
    const val OPEN_VIDEO_3_COUNT_REWARD_DIALOG = "open_video_3_count_reward_dialog"

    const val CLOCK_IN_TEN_DAYS = "clock_in_ten_days"

    /**
     * This is one of two next-ranking events, alongside OPEN_NEXT_RANKING_BY_COIN.
     */
    const val OPEN_NEXT_RANKING_BY_TEN_VIDEO = "open_next_ranking_by_ten_video"

    const val RANKING_WATCH_REWARD_VIDEO_ONCE = "ranking_watch_reward_video_once"

    const val RANKING_20_SEND_SKIN = "ranking_20_send_skin"

    /**
     * StatisticsHelper.onEventTouFangReportActive sends this ID with video_count, score, active
     * and user_id attributes.
     */
    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active"
}
