/*
 * Dialog fragment showing draw results in a grid with one column per result, plus a confirm button
 * that dismisses it. layout and spanCount are protected, so a subclass can change the layout or
 * the column rule while reusing the window setup. The result list comes only from the constructor;
 * with the no-argument constructor it is null, which gives one column and passes null to the
 * adapter.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.adapter.DrawResultAdapter;
import com.pritania.entity.DrawResultItemBean;

import java.util.List;

/**
 * 抽碎片结果（3项以内一行显示）
 */
public class DrawResultDialog extends DialogFragment {
    private List<DrawResultItemBean> results;

    public DrawResultDialog() {
    }

    public DrawResultDialog(List<DrawResultItemBean> results) {
        this.results = results;
    }

    protected int layout() {
        return R.layout.dialog_draw_result;
    }

    protected int spanCount() {
        // One column per result, at least one: null or empty gives 1, three results give 3, and
        // five give 5 columns side by side.
        return results == null ? 1 : Math.max(1, results.size());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(layout(), container, false);
        RecyclerView rvResult = view.findViewById(R.id.rv_draw_result);
        DrawResultAdapter adapter = new DrawResultAdapter();
        // The span is read once when the view is created, so the column count is fixed for this
        // view.
        rvResult.setLayoutManager(new GridLayoutManager(getContext(), spanCount()));
        rvResult.setAdapter(adapter);
        adapter.setNewData(results);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        // The width is 85% of the display width, centred, truncated to whole pixels; a 1440-pixel
        // display gives 1224.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
