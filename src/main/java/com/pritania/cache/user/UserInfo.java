package com.pritania.cache.user;

import android.text.TextUtils;

import com.pritania.cache.score.SpScore;
import com.pritania.model.bean.UserBean;
import com.pritania.model.bean.UserCard;
import com.pritania.util.JsonUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class UserInfo {
    public static int getGameLevel(){
        return (int) SPUtils.get("game_level",0);
    }

    public static int getGameLevelDetail(int theme){
        return (int) SPUtils.get("game_level_detail"+theme,0);
    }

    public static void setGameLevel(int level){
        if (getGameLevel() >= level){
            return;
        }
        SPUtils.put("game_level",level);
    }

    public static void setGameLevelDetail(int theme,int level){
        if (getGameLevelDetail(theme) >= level){
            return;
        }
        SPUtils.put("game_level_detail"+theme,level);
    }

    public static void clearOneLone(){
        SPUtils.put("game_level",0);
        SPUtils.put("game_level_detail"+0,0);
    }

    public static int getAnswerEnergy(String uid) {
        return (int) SPUtils.get(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    public static void addAnswerEnergy(String uid, int energy) {
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), energy + getAnswerEnergy(uid));
    }

    public static void updateAnswerEnergy(String uid) {
        getAnswerEnergy(uid);
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    public static int subAnswerEnergy(String uid) {
        int current = getAnswerEnergy(uid);
        if (current < 1) {
            current = 0;
        } else {
            current = current - 1;
        }
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), current);
        return current;
    }

    public static int getGameEnergy(String uid) {
        return (int) SPUtils.get(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    public static void addGameEnergy(String uid, int energy) {
        SPUtils.put(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), energy + getGameEnergy(uid));
    }

    public static int subGameEnergy(String uid) {
        int current = getGameEnergy(uid);
        if (current < 1) {
            current = 0;
        } else {
            current = current - 1;
        }
        SPUtils.put(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), current);
        return current;
    }

    public static int getGameEnergyTimes(String uid) {
        return (int) SPUtils.get(StringUtil.append("ge_time_", uid, DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    public static void addGetGameEnergyTimes(String uid) {
        int c = getGameEnergyTimes(uid);
        SPUtils.put(StringUtil.append("ge_time_", uid, DateUtil.format("yyyyMMdd", new Date())), c + 1);
    }

    public static int getPkTimes() {
        if (!SpUser.checkLogin()) return 0;
        int i = (int) SPUtils.get(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 1);
        return i;
    }

    public static void addPkTimes() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 1 + getPkTimes());
    }

    public static void subPkTimes() {
        if (!SpUser.checkLogin()) return;
        int t = getPkTimes() - 1;
        SPUtils.put(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), t < 0 ? 0 : t);
    }

    public static void setUser(UserBean.User user) {
        SPUtils.put("user", JsonUtil.obj2Json(user));
    }

    public static int getCoin() {
        return SpScore.getScore().intValue();
    }

    public static int getActive() {
        return (int) SPUtils.get(SpUser.getUserInfo().getUid() + "_active", 0);
    }

    public static void saveActive(int active) {
        SPUtils.put(SpUser.getUserInfo().getUid() + "_active", active);
    }

    public static void setCard(UserCard card) {
        card.setModifyDate(System.currentTimeMillis());
        SPUtils.put(SpUser.getUserInfo().getUid() + "card", JsonUtil.obj2Json(card));
    }

    public static void removeCard() {
        String uid = SpUser.getUserInfo().getUid();
        SPUtils.remove(uid + "card");
        SPUtils.remove(StringUtil.append("sign_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("share_card", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("share_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("video_card_times", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("video_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
    }

    public static UserCard getCard() {
        String json = (String) SPUtils.get(SpUser.getUserInfo().getUid() + "card", "");
        if (TextUtils.isEmpty(json)) return null;
        UserCard card = null;
        try {
            card = JsonUtil.json2Bean(json, UserCard.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (card == null) return null;
        if (card.getExpireDate().getTime() < System.currentTimeMillis()) {
            removeCard();
            return null;
        }
        if (card.getModifyDate() > System.currentTimeMillis()) {
            removeCard();
            return null;
        }
        return card;
    }

    public static boolean isCardShard() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("share_card", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void shareCard() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("share_card", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardShare() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("share_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardCardShare() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("share_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardSign() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("sign_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardCardSign() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("sign_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardVideo() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("video_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardCardVideo() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("video_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static void addCardVideoTimes() {
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("video_card_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public static int getCardVideoTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("video_card_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }



    public static boolean isRewardMineVideo() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("video_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineVideo() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("video_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static void addMineVideoTimes() {
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("video_mine_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public static int getMineVideoTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("video_mine_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    public static boolean isRewardMineVideos() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("videos_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineVideos() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("videos_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static void addMineVideosTimes() {
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("videos_mine_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public static int getMineVideosTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("videos_mine_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }


    public static boolean isRewardMineSignIns() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("sign_in_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineSignIns() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("sign_in_mine_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }
}
