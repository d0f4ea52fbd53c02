package com.pritania.entity;

import java.util.List;

public class NewRankingBean implements Cloneable {

    private String name;
    private String img;
    private int id;
    private String num;
    private int type;
    private int status;
    private int drawCount;
    private int fragmentCount;
    private JumpInfo jumpInfo;
    private List<Item> list;
    private int limit; // 提现上限
    private int takeCount; // 该活动可提现次数

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTakeCount(int takeCount) {
        this.takeCount = takeCount;
    }

    private int countDown;

    public void setId(int id) {
        this.id = id;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public void setFragmentCount(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public String getName() {
        return name;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public int getFragmentCount() {
        return fragmentCount;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getTakeCount() {
        return takeCount;
    }

    public int getId() {
        return id;
    }

    public int getCountDown() {
        return countDown;
    }

    public List<Item> getList() {
        return list;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getLimit() {
        return limit;
    }

    public String getNum() {
        return num;
    }

    public static class Item implements Cloneable {

        private int id;
        private String name;
        private int count;
        private int position;
        private String img;

        private boolean isOnline = true;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getPosition() {
            return position;
        }

        public String getImg() {
            return img;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }

        @Override
        public Object clone() {
            Item item = null;
            try {
                item = (Item) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return item;
        }
    }

    public static class JumpInfo {

        private int id;
        private String name;
        private int count;
        private int position;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getPosition() {
            return position;
        }

        public String getImg() {
            return img;
        }
    }
}
