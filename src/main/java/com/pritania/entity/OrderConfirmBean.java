package com.pritania.entity;

/**
 * 运费一口价商品订单信息
 */
public class OrderConfirmBean {

    public int getType() {
        return type;
    }

    private int id;
    private int pid;
    private int ranking;
    private int type;
    private String userId;
    private String uid;
    private String num;
    private int status;
    private long createDate;
    private long closeDate;
    private String name;
    private String img;
    private String screenshot;
    private int count;
    private OrderInfoDTO orderInfo;

    public String getScreenshot() {
        return screenshot;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public int getCount() {
        return count;
    }

    public int getPid() {
        return pid;
    }

    public String getUserId() {
        return userId;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public OrderInfoDTO getOrderInfo() {
        return orderInfo;
    }

    public int getRanking() {
        return ranking;
    }

    public int getId() {
        return id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class OrderInfoDTO {

        private int id;
        private int queueId;
        private int userId;
        private int pid;
        private String num;
        private int type;
        private int platform;
        private String createDate;
        private String account;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getPid() {
            return pid;
        }

        public String getNum() {
            return num;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getType() {
            return type;
        }

        public String getAccount() {
            return account;
        }

        public int getPlatform() {
            return platform;
        }

        public int getQueueId() {
            return queueId;
        }
    }
}
