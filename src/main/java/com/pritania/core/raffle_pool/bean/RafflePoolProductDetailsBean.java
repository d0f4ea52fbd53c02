package com.pritania.core.raffle_pool.bean;

import java.io.Serializable;
import java.util.List;

public class RafflePoolProductDetailsBean implements Serializable {

    private int code;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        private List<Goods> list;
        private String rule;
        private int unDrawCount;

        public List<Goods> getList() {
            return list;
        }

        public void setList(List<Goods> list) {
            this.list = list;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public Integer getUnDrawCount() {
            return unDrawCount;
        }

        public void setUnDrawCount(Integer unDrawCount) {
            this.unDrawCount = unDrawCount;
        }
    }

    public class Goods {
        private int countdown;
        private int time;
        private List<Item> item;
        private List<Jackpot> jackpot;
        private List<String> imageS;

        public List<String> getListImage() {
            return imageS;
        }

        public void setListImage(List<String> listImage) {
            this.imageS = listImage;
        }

        public List<Jackpot> getJackpot() {
            return jackpot;
        }

        public void setJackpot(List<Jackpot> jackpot) {
            this.jackpot = jackpot;
        }

        public Integer getCountdown() {
            return countdown;
        }

        public void setCountdown(Integer countdown) {
            this.countdown = countdown;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public List<Item> getItem() {
            return this.item;
        }

        public void setItem(List<Item> item) {
            this.item = item;
        }
    }

    public class Item {
        private int id;
        private String name;
        private int num;
        private int snap_up_id;
        private String img_url;
        private int cost_value;
        private int active;
        private int price;
        private int allDrawCount;
        private int drawCount;

        public Integer getAllDrawCount() {
            return allDrawCount;
        }

        public void setAllDrawCount(Integer allDrawCount) {
            this.allDrawCount = allDrawCount;
        }

        public Integer getDrawCount() {
            return drawCount;
        }

        public void setDrawCount(Integer drawCount) {
            this.drawCount = drawCount;
        }

        public Integer getCost_value() {
            return cost_value;
        }

        public void setCost_value(Integer cost_value) {
            this.cost_value = cost_value;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getSnap_up_id() {
            return snap_up_id;
        }

        public void setSnap_up_id(Integer snap_up_id) {
            this.snap_up_id = snap_up_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }
    }

    public class Jackpot {
        private String img_url;
        private String name;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
