/*
 * Contract for a view shown beside the highlighted area. It supplies the view, a side from the
 * ANCHOR codes, an alignment from the FIT codes, and x and y offsets in dp.
 */
package com.pritania.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上贴在高亮区域旁边的说明控件
 */
public interface Component {
    // 相对高亮区域的方位
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    // 与高亮区域的对齐方式
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** x 方向偏移，单位 dp */
    int getXOffset();

    /** y 方向偏移，单位 dp */
    int getYOffset();
}
