/*
 * Fills a MyMarqueeView or a BarrageView with generated congratulation lines. Each line joins a
 * display name, made by DesensitizationUtils.getShowName from a CommonUtil.genUid value, with a
 * prize or score. Constant.IS_SKIN picks between two fixed prize lists. Each marquee method passes
 * its lines to startWithList and sets a click listener that opens ExchangeDetailActivity from the
 * given context. The barrage method pairs lines with image strings from a RandomImgBean.
 */
package com.pritania.widget;

import android.content.Context;
import android.content.Intent;

import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.config.Constant;
import com.pritania.entity.ClockInBean;
import com.pritania.entity.RandomImgBean;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.widget.barrage.Barrage;
import com.pritania.widget.barrage.BarrageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MarqueeHelper {
    public static void normalMarqueeData(Context context, MyMarqueeView marqueeView) {
        List<String> infos = new ArrayList<>();

        if (Constant.IS_SKIN) {
            String[] array = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影",
                    "浪客战士", "精英手册豪华版"};
            // The fixed bound 7 equals the array length; a shorter array would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 7; i++) {
                String showName = DesensitizationUtils.getShowName(CommonUtil.genUid());
                infos.add(String.format("恭喜用户%s兑换%s", showName, array[i]));
            }
            marqueeView.startWithList(infos);
            // Every item opens the same screen; the clicked position and text view are not used.
            marqueeView.setOnItemClickListener((position, textView) -> {
                Intent intent = new Intent();
                intent.setClass(context, ExchangeDetailActivity.class);
                context.startActivity(intent);
            });
        } else {
            String[] array = {"Apple iPhone 13 Pro", "Apple iPad Pro 2021款", "兔兔草莓", "洛丽塔 爱丽丝",
                    "小牛电动车智能锂电电动车", "HUAWEI Mate 40Pro", "汉服 晚来风"};
            // Same fixed bound of 7 as above, matching this array's seven names.
            for (int i = 0; i < 7; i++) {
                String showName = DesensitizationUtils.getShowName(CommonUtil.genUid());
                infos.add(String.format("恭喜用户%s兑换%s", showName, array[i]));
            }
            marqueeView.startWithList(infos);
            marqueeView.setOnItemClickListener((position, textView) -> {
                Intent intent = new Intent();
                intent.setClass(context, ExchangeDetailActivity.class);
                context.startActivity(intent);
            });
        }
    }

    /**
     * 用签到奖品列表生成滚动浮层信息，不足10条时以默认奖品补足
     */
    public static void listMarqueeData(Context context, MyMarqueeView marqueeView, List<ClockInBean> list) {
        List<String> infos = new ArrayList<>();
        // Always produces exactly ten lines, whatever the list size.
        for (int i = 0; i < 10; i++) {
            String desc = "特斯拉-珍珠白";
            if (list.size() >= i + 1) {
                desc = list.get(i).getName();
            }
            String showName = DesensitizationUtils.getShowName(CommonUtil.genUid());
            infos.add(String.format("恭喜 %s 成功获得 %s", showName, desc));
        }
        marqueeView.startWithList(infos);
        marqueeView.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(context, ExchangeDetailActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * 兑换积分滚动浮层
     */
    public static void scoreMarqueeData(Context context, MyMarqueeView marqueeView) {
        List<String> infos = new ArrayList<>();
        Random random = new Random();
        // Runs for i from 0 to 10 inclusive, so eleven generated lines. The slogan goes right
        // after the sixth, and one fixed line plus the slogan follow the loop, fourteen items in
        // all.
        for (int i = 0; i <= 10; i++) {
            // Score is a multiple of 10 from 0 to 490. The diamond count is score times 100, so
            // 230 becomes 23000.
            Integer score = random.nextInt(50) * 10;
            String showName = DesensitizationUtils.getShowName(CommonUtil.genUid());
            infos.add(String.format("用户%s刚刚共用%d活跃度，兑换了%d钻石", showName, score, score * 100));
            if (i == 5) {
                infos.add("七天轻松拿10000钻石");
            }
        }
        infos.add(String.format("用户%s用%d活跃度，兑换了%d钻石", DesensitizationUtils.getShowName(CommonUtil.genUid()), 300, 20000));
        infos.add("七天轻松拿10000钻石");
        marqueeView.startWithList(infos);
        marqueeView.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(context, ExchangeDetailActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * 弹幕效果
     */
    public static void barrageData(RandomImgBean imgList, BarrageView barrageView) {
        if (Constant.IS_SKIN) {
            String[] array = {"浪漫波比", "阿斯顿马丁-金", "孙悟空-全息碎影", "迷你币1000个", "阿斯顿马丁-金",
                    "特斯拉-珍珠白", "武则天-倪克斯神谕", "孙悟空-全息碎影", "阿斯顿马丁-金", "孙悟空-全息碎影",
                    "武则天-倪克斯神谕"
            };


            // sum becomes the smaller of 11 and the image count. Four images give four lines and
            // twenty images give eleven, one per prize name in order.
            int sum = 11;
            ArrayList<Barrage> list = new ArrayList<>();
            if (11 >= imgList.getList().size()) {
                sum = imgList.getList().size();
            }


            for (int i = 0; i < sum; i++) {
                // The i-th image entry is cast to String, so each element must be a String or the
                // cast throws.
                Barrage barrage = new Barrage(String.format("恭喜用户%s获得%s", DesensitizationUtils.getShowName(CommonUtil.genUid()), array[i]), (String) imgList.getList().get(i));
                list.add(barrage);
            }


            // With no images nothing is sent to the view.
            if (list.size() > 0) {
                barrageView.setStop(true);
                barrageView.setSentenceList(list);
                barrageView.startBarrageView();
            }
        } else {
            String[] array = {"Apple iPhone 13 Pro", "Apple iPad Pro 2021款", "兔兔草莓", "洛丽塔 爱丽丝",
                    "小牛电动车智能锂电电动车", "HUAWEI Mate 40Pro", "汉服 晚来风"};


            // Same capping as above, here at 7 to match this shorter prize array.
            int sum = 7;
            ArrayList<Barrage> list = new ArrayList<>();
            if (7 >= imgList.getList().size()) {
                sum = imgList.getList().size();
            }


            for (int i = 0; i < sum; i++) {
                Barrage barrage = new Barrage(String.format("恭喜用户%s获得%s", DesensitizationUtils.getShowName(CommonUtil.genUid()), array[i]), (String) imgList.getList().get(i));
                list.add(barrage);
            }


            if (list.size() > 0) {
                barrageView.setStop(true);
                barrageView.setSentenceList(list);
                barrageView.startBarrageView();
            }
        }
    }

    public static String[] getMarqueeArray() {
        if (Constant.IS_SKIN) {
            String[] array = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影",
                    "浪客战士", "精英手册豪华版"};
            // The list from Arrays.asList writes through to the array, so shuffling it reorders
            // the returned array itself. A new array is built on each call.
            List<String> list = Arrays.asList(array);
            Collections.shuffle(list);
            return array;
        } else {
            String[] array = {"Apple iPhone 13 Pro", "Apple iPad Pro 2021款", "兔兔草莓", "洛丽塔 爱丽丝",
                    "小牛电动车智能锂电电动车", "HUAWEI Mate 40Pro", "汉服 晚来风"};
            List<String> list = Arrays.asList(array);
            Collections.shuffle(list);
            return array;
        }
    }
}
