/*
 * Caches the exchange-card list as Gson JSON under a key built from a prefix and today's date.
 * Reads, per-item updates and clearing only touch today's entry, so a list saved on an earlier day
 * is no longer returned.
 */
package com.pritania.cache.exchange_code;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.entity.ExchangeCardListBean;
import com.pritania.util.StringUtil;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.ArrayList;
import java.util.Date;

public class SpExchangeCode {

    private static final String EXCHANGE_CODE = "exchange_code";

    private static Gson mGson = new Gson();

    public static void saveExchangeCodes(ExchangeCardListBean exchangeCodes) {
        SPUtils.put(StringUtil.append(EXCHANGE_CODE, DateUtil.format("yyyyMMdd", new Date())), mGson.toJson(exchangeCodes));
    }

    public static ExchangeCardListBean getExchangeCardList() {
        String cardListStr = (String) SPUtils.get(StringUtil.append(EXCHANGE_CODE, DateUtil.format("yyyyMMdd", new Date())), "");

        if (!TextUtils.isEmpty(cardListStr)) {

            return mGson.fromJson(cardListStr, ExchangeCardListBean.class);
        } else {
            // With nothing stored today, an empty list is returned instead of null.
            return new ExchangeCardListBean().setList(new ArrayList<>());
        }
    }

    public static void setExchangeCardListShow(int position,boolean isShow) {
        String key = StringUtil.append(EXCHANGE_CODE, DateUtil.format("yyyyMMdd", new Date()));
        String cardListStr = (String) SPUtils.get(key, "");

        if (!TextUtils.isEmpty(cardListStr)) {

            ExchangeCardListBean exchangeCardListBean = mGson.fromJson(cardListStr, ExchangeCardListBean.class);
            exchangeCardListBean.getList().get(position).setShow(isShow);
            SPUtils.put(key, mGson.toJson(exchangeCardListBean));
        }
    }

    public static void clear() {
        SPUtils.remove(StringUtil.append(EXCHANGE_CODE, DateUtil.format("yyyyMMdd", new Date())));
    }

}
