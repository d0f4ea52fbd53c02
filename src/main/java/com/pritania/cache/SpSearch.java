package com.pritania.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.basiclib.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpSearch {
    private static final String SEARCH_HISTORY = "search_history";

    /**
     * 搜索历史
     */
    public static List<String> getSearchHistoryList() {
        Type mType = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        String string = (String) SPUtils.get(SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return gson.fromJson(string, mType);
    }

    /**
     * 搜索（添加）搜索记录
     */
    public static void saveSearchHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        List<String> historyList = getSearchHistoryList();
        if (historyList == null) {
            historyList = new ArrayList<>();
        } else {
            Collections.reverse(historyList);
        }

        if (historyList.size() > 0 && historyList.contains(history)) {//包含
            historyList.remove(history);
        }
        //添加查询记录
        historyList.add(history);
        Collections.reverse(historyList);
        //保存最近五个历史记录
        saveFiveHistory(historyList);

        SPUtils.put(SEARCH_HISTORY, new Gson().toJson(historyList));
    }

    /**
     * 保存最近五个搜索记录
     */
    private static void saveFiveHistory(List<String> historyList) {
        for (int i = historyList.size() - 1; i > 4; i--) {
            historyList.remove(i);
        }
    }

    /**
     * 清除搜索历史
     */
    public static void clearSearchHistory() {
        SPUtils.put(SEARCH_HISTORY, "");
    }
}
