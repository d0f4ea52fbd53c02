/*
 * Variant of the draw-result dialog for longer lists. It uses its own layout and a fixed
 * three-column grid, so results wrap onto several rows.
 */
package com.pritania.dialog;

import com.pritania.R;
import com.pritania.entity.DrawResultItemBean;

import java.util.List;

/**
 * 抽碎片结果（多于3项时多行显示）
 */
public class DrawResultLongDialog extends DrawResultDialog {

    public DrawResultLongDialog() {
    }

    public DrawResultLongDialog(List<DrawResultItemBean> results) {
        super(results);
    }

    @Override
    protected int layout() {
        return R.layout.dialog_draw_result_long;
    }

    @Override
    protected int spanCount() {
        // Fixed at three columns. For example, 5 results fill a row of 3 and then a row of 2.
        return 3;
    }
}
