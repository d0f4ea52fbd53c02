package com.pritania.entity;

import com.sw.basiclib.entity.WaterfallFlowGroupBean;

import java.util.List;

/**
 * 信息流分组适配器需要的参数
 */
public class WaterfallFlowGroupWrapperBean {

    private List<WaterfallFlowGroupBean> list;

    public List<WaterfallFlowGroupBean> getList() {
        return list;
    }
}
