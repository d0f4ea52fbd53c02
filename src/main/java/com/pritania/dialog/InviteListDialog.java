/*
 * Shows a dialog listing invite entries fetched from InviteModel. onCreateView attaches an
 * InviteListAdapter with an empty-state view to a RecyclerView. It then requests the list and
 * passes the result's list to the adapter when the callback arrives. onStart centers the window at
 * 88 percent of the display width over a dimmed backdrop, and onDestroy notifies the listener set
 * through setOnHelpListener.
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
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.adapter.InviteListAdapter;
import com.pritania.entity.InviteListBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBack;

public class InviteListDialog extends DialogFragment {

    private Listener listener;
    private InviteListAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_invite_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        adapter = new InviteListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView only for layout params and not attached to it (false);
        // the adapter takes it as its empty view.
        View empty = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_invite_list, recyclerView, false);
        adapter.setEmptyView(empty);
        // A null result leaves the adapter unchanged, and onError does nothing, so a failed
        // request keeps whatever the adapter already shows.
        InviteModel.getInstance().getInviteList(getContext(), new CommonCallBack<InviteListBean>() {
            @Override
            public void onCallBack(InviteListBean inviteListBean) {
                if (inviteListBean != null)
                    adapter.setNewData(inviteListBean.getList());
            }

            @Override
            public void onError() {

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 居中显示
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams wlp = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;

        // The width is truncated to whole pixels; for example, 1080 × 0.88 = 950.4, which gives a
        // 950-pixel window.
        int width = (int) (dm.widthPixels * 0.88f);
        wlp.width = width;

        window.setAttributes(wlp);
    }

    @Override
    public void onDestroy() {
        // Runs when the fragment is destroyed, however it was closed, and before super.onDestroy,
        // so the listener hears of the close while the fragment still exists.
        if (listener != null)
            listener.onClick();
        super.onDestroy();
    }

    public void setOnHelpListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Its single callback fires only from onDestroy.
     */
    public interface Listener {
        void onClick();
    }
}
