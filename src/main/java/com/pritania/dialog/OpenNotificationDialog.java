package com.pritania.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpExchange;
import com.pritania.event.OpenCalendarEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.util.CalendarReminderUtils;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.utils.DateUtil;

//开启关键通知弹窗

public class OpenNotificationDialog extends DialogFragment {
    private FrameLayout adView;
    private TextView tvBack;
    private TextView tvConfirm;
    private boolean isRefuse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_open_notification, container, false);
        tvBack = view.findViewById(R.id.tv_back);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        adView = view.findViewById(R.id.fl_ad);
        initListener();
        InfoFlowAdHelper.initAd(getActivity(), adView);
        return view;
    }

    private void initListener() {
        tvBack.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                isRefuse = true;
                OpenReadCalendar();

            }
        });
    }

    //申请日历权限
    private void OpenReadCalendar() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
        } else {
            openCalendar();
        }
    }

    private void openCalendar() {
        if (CalendarReminderUtils.addCalendarEvent(getContext(), MetaDataPlug.getAppName(getContext()) + "订单已更新", "进入app查看发货信息",
                DateUtil.stringToTimeMillis(DateUtil.getNowDate() + " 20:00:00"), 3)) {
            SpExchange.setOpenCalendar(true);
            ToastUtil.showAtCenter("开启成功");
            EventBusHelper.post(new OpenCalendarEvent());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED) {
            openCalendar();
        } else {
            if (isRefuse) {
                dismissAllowingStateLoss();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metric = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;// 背景变暗
        params.width = metric.widthPixels * 1;
        window.setAttributes(params);
    }
}
