package com.pritania.entity;

import java.util.List;

/**
 * 我的兑换卡
 */
public class MyExchangeBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item {

        private int id;
        private String uid;
        private int userId;
        private int pid;
        private String num;
        private int ranking;
        private int status;
        private int type;
        private String name;
        private String usedQueueId;
        private String createDate;
        private String closeDate;
        private String img;
        private boolean hasDrawCount;
        private boolean canTake;
        private long countDown;
        private int count;
        private int canTakeCount;

        public int getCanTakeCount() {
            return canTakeCount;
        }

        public int getCount() {
            return count;
        }

        public String getUid() {
            return uid;
        }

        public String getUsedQueueId() {
            return usedQueueId;
        }

        public boolean isHasDrawCount() {
            return hasDrawCount;
        }

        public boolean isCanTake() {
            return canTake;
        }

        public int getRanking() {
            return ranking;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public String getNum() {
            return num;
        }

        public long getCountDown() {
            return countDown;
        }
    }
}
