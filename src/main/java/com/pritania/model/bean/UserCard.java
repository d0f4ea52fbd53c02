package com.pritania.model.bean;

import com.sw.basiclib.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserCard {
    private Date expireDate;//过期时间
    private CardBean.Data prod;
    private List<Integer> cards;//格子状态，共9格
    private float progress = 0;//进度
    private List<String> task;//任务，共3项
    private long modifyDate;//最后修改时间

    public void init() {
        expireDate = DateUtil.addDay(new Date(), 3);
        cards = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            cards.add(0);
        }
        progress = 0;
        task = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            task.add("");
        }
        modifyDate = System.currentTimeMillis();
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public CardBean.Data getProd() {
        return prod;
    }

    public void setProd(CardBean.Data prod) {
        this.prod = prod;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public List<String> getTask() {
        return task;
    }

    public void setTask(List<String> task) {
        this.task = task;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }
    // 格子值之和
    public int getCount() {
        int count = 0;
        if (cards == null) {
            return 0;
        }
        for (Integer card : cards) {
            count += card;
        }
        return count;
    }
}
