/*
 * Lazily created singleton that fetches the hot-search word list for the configured platform id
 * through an authenticated GET. It passes the body to the caller only when the code is 1 and the
 * body is non-null; every failure is silent.
 */
package com.pritania.model;

import com.pritania.config.ConfigManager;
import com.pritania.entity.SearchHotData;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class SearchModel {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance across threads.
     */
    private volatile static SearchModel _instance;

    /**
     * 单例获取模型
     */
    public static SearchModel getInstance() {
        if (_instance == null) {
            synchronized (SearchModel.class) {
                if (_instance == null) {
                    _instance = new SearchModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取热搜词列表
     */
    public void getSearchHotList(Callable<SearchHotData> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The platform id from ConfigManager scopes the hot words returned for this app.
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());

        MyHttpUtil.getWithToken("app/getHotWords", map).execute(new ClassCallBack<Result<SearchHotData>>() {
            @Override
            public void onResponse(Result<SearchHotData> result, int i) {
                try {
                    // A null result, a code other than 1 or an empty body all skip the callback,
                    // so callers get no signal on failure.
                    if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.call(result.getResultBody());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }

        });

    }
}
