/*
 * Dialog fragment listing draw records in a vertical RecyclerView, with an empty-state text and a
 * confirm button that dismisses it. The record comes only through the constructor. With a null
 * record, as with the no-argument constructor, the layout is inflated and returned, but the dialog
 * asks to dismiss itself at once and binds nothing.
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

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.adapter.DrawRecordAdapter;
import com.pritania.entity.DrawRecordBean;

/**
 * 拼图碎片抽取记录
 */
public class DrawRecordDialog extends DialogFragment {
    private DrawRecordBean record;

    public DrawRecordDialog() {
    }

    public DrawRecordDialog(DrawRecordBean record) {
        this.record = record;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_draw_record, container, false);
        // Returning the unbound view still satisfies onCreateView, while the dismissal already
        // requested closes the dialog.
        if (record == null) {
            dismissAllowingStateLoss();
            return view;
        }
        RecyclerView rvRecord = view.findViewById(R.id.rv_draw_record);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        DrawRecordAdapter adapter = new DrawRecordAdapter();
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(adapter);
        // The list goes to the adapter even when null or empty; emptiness is judged separately for
        // tvEmpty.
        adapter.setNewData(record.getList());
        // The empty text shows for a null or zero-length list and hides for any entries: 0 records
        // makes it visible, 3 records makes it gone.
        tvEmpty.setVisibility(record.getList() == null || record.getList().isEmpty() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        // The same sizing as the other dialogs applies: 85% of the display width, centred, so a
        // 720-pixel display gives 612 pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
