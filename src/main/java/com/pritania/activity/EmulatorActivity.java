package com.pritania.activity;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.util.DialogUtil;

public class EmulatorActivity extends BaseActivity {
    @Override
    protected void initLayout() {
        DialogUtil.showEmulatorDialog(this, () -> finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_emulator;
    }
}
