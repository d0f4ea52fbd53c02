package com.pritania.core.customer;

import android.view.View;

import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.util.FastClickUtil;

public class CustomerRecordActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_record;
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.toolbar_back,
            R.id.tv_customer_repeat,
            R.id.tv_customer_show_record
    })
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_customer_repeat:
                toLinkPageNormal(CustomerServiceActivity.class);
                finish();
                break;
            case R.id.tv_customer_show_record:
                toLinkPageNormal(CustomerMessageActivity.class);
                finish();
                break;
        }
    }
}
