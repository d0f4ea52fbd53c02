/*
 * Shows a bottom-anchored, full-width sheet listing the friend help records in a FriendHelpBean,
 * with their count, a back button and an invite button. The bean and status arrive only through
 * the two-argument constructor and are not saved, so a recreated instance has no bean and
 * dismisses itself in onCreateView. Status 1 shows the invite button, which dismisses the sheet
 * and notifies the OnHelpListener; any other status hides it. onStart sets the window size,
 * position, dim and animation once the dialog window exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.adapter.FriendHelpAdapter;
import com.pritania.entity.FriendHelpBean;
import com.pritania.listener.OnFastClickListener;

public class FriendHelpListDialog extends DialogFragment{
    /**
     * Source of both the count text and the adapter rows; null means there is nothing to show.
     */
    private FriendHelpBean bean;
    /**
     * Only the value 1 enables the invite button.
     */
    private int status;
    private int nowTime;
    private FriendHelpAdapter adapter;
    private OnHelpListener mOnHelpListener;

    public FriendHelpListDialog() {
    }

    public FriendHelpListDialog(FriendHelpBean bean, int status) {
        this.bean = bean;
        this.status = status;
        this.nowTime = nowTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Null when the no-argument constructor was used, as after recreation; the dialog then
        // closes without inflating any content.
        if (bean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_friend_help_list, container, false);
        RecyclerView rvHelpList = view.findViewById(R.id.rv_help_list);
        TextView tvNum = view.findViewById(R.id.tv_num);
        // Counts the list entries, so three helpers produce the text with 3 in it.
        tvNum.setText(String.format("已获得助力%s次", bean.getList().size()));
        TextView tvInvite = view.findViewById(R.id.tv_invite);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (status != 1){
            tvInvite.setVisibility(View.INVISIBLE);
        }else {
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View view) {
                    dismissAllowingStateLoss();
                    // Dismisses and then notifies the listener; setOnHelpListener must have been
                    // called whenever status is 1.
                    mOnHelpListener.onClick();
                }
            });
        }
        TextView tvBack = view.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        adapter = new FriendHelpAdapter();
        rvHelpList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHelpList.setAdapter(adapter);
        adapter.setNewData(bean.getList());
        // The adapter shows this view in place of rows when the list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_friend_help, rvHelpList, false);
        adapter.setEmptyView(emptyView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Applies the share_animation style to the window's enter and exit transitions.
        wl.windowAnimations = R.style.share_animation;
        // 屏幕居中
        wl.gravity = Gravity.CENTER;
        // 设置窗口透明度
        wl.dimAmount = 0.8f;
        // Spans the full width and is only as tall as its content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Replaces the CENTER gravity set above, so the sheet sits at the bottom of the screen.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * Needed before the user can tap invite, which is only shown when status is 1.
     */
    public void setOnHelpListener(OnHelpListener onHelpListener){
        this.mOnHelpListener = onHelpListener;
    }

    public interface OnHelpListener{
        void onClick();
    }
}
