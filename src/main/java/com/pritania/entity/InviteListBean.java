package com.pritania.entity;

import java.util.List;

/**
 * 好友助力列表实体类
 */
public class InviteListBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item {
        private String id;
        private String userId;
        private String invitedId;
        private int status;
        private boolean hasRead;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getInvitedId() {
            return invitedId;
        }

        public int getStatus() {
            return status;
        }

        public boolean isHasRead() {
            return hasRead;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
