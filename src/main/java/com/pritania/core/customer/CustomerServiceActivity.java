package com.pritania.core.customer;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.Util;
import com.sw.basiclib.cache.user.SpUser;

import java.util.Arrays;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_customer_type_1)
    TextView tvCustomerType1;
    @BindView(R.id.tv_customer_type_2)
    TextView tvCustomerType2;
    @BindView(R.id.tv_customer_type_3)
    TextView tvCustomerType3;
    @BindView(R.id.tv_customer_type_4)
    TextView tvCustomerType4;
    @BindView(R.id.tv_customer_type_5)
    TextView tvCustomerType5;
    @BindView(R.id.tv_customer_type_6)
    TextView tvCustomerType6;
    @BindView(R.id.et_customer_content)
    EditText etCustomerContent;
    @BindView(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.spinner_customer)
    Spinner spinnerCustomer;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_content)
    TextView tvCustomerContent;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;


    private int type = 0;
    private int lastType = 0;
    private int contactType = 0;
    private int num = 0;
    private int mMaxNum = 300;
    private List<String> contactTypeList = Arrays.asList("手机号码", "QQ", "微信");

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initLayout() {
        ArrayAdapter<String> classifyAdapter = new ArrayAdapter<String>(this, R.layout.item_customer_simple_list, contactTypeList);
        spinnerCustomer.setAdapter(classifyAdapter);
        tvCustomerType.setText(Html.fromHtml("问题类型" + "<font color = \"#E20707\">*</font>"));
        tvCustomerContent.setText(Html.fromHtml("问题描述" + "<font color = \"#E20707\">*</font>"));
        tvCustomerContact.setText(Html.fromHtml("联系方式" + "<font color = \"#E20707\">*</font>"));
        initListener();
    }

    private void initListener() {
        etCustomerContent.addTextChangedListener(new TextWatcher() {
            CharSequence wordNum;
            int selectionStart = 0;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                wordNum = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int number = num + editable.length();
                tvCustomerNum.setText(number + "/300");
                selectionStart = etCustomerContent.getSelectionStart();
                selectionEnd = etCustomerContent.getSelectionEnd();
                if (wordNum.length() > mMaxNum) {//如果大于规定长度
                    editable.delete(selectionStart - 1, selectionEnd);//将多输入的删除
                    int tempSelection = selectionEnd;//获取编辑框最新的光标位置
                    etCustomerContent.setText(editable);//设置编辑框文本为多输入之前的
                    etCustomerContent.setSelection(tempSelection);//设置光标到最新的位置
                    ToastUtil.show("最多输入300个字");
                }
            }
        });
        spinnerCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                contactType = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @OnClick({R.id.toolbar_back, R.id.tv_customer_type_1, R.id.tv_customer_type_2, R.id.tv_customer_type_3,
            R.id.tv_customer_type_4, R.id.tv_customer_type_5, R.id.tv_customer_type_6, R.id.tv_customer_send,
            R.id.toolbar_right})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                Util.hintKeyBoards(view);
                finish();
                break;
            case R.id.tv_customer_type_1:
                type = 1;
                replaceType(1);
                break;
            case R.id.tv_customer_type_2:
                type = 2;
                replaceType(2);
                break;
            case R.id.tv_customer_type_3:
                type = 3;
                replaceType(3);
                break;
            case R.id.tv_customer_type_4:
                type = 4;
                replaceType(4);
                break;
            case R.id.tv_customer_type_5:
                type = 5;
                replaceType(5);
                break;
            case R.id.tv_customer_type_6:
                type = 6;
                replaceType(6);
                break;
            case R.id.tv_customer_send:
                String content = etCustomerContent.getText().toString();
                String concat = etPhone.getText().toString();
                if (type == 0) {
                    ToastUtil.show("请选择反馈问题类型");
                    return;
                } else if (contactType == 0) {
                    ToastUtil.show("请选择联系方式");
                    return;
                } else if (contactType == 1) {
                    if (concat.length() < 7 || concat.length() > 13) {
                        ToastUtil.show("请输入正确的手机号码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                } else if (TextUtils.isEmpty(concat)) {
                    ToastUtil.show("请输入联系方式");
                    return;
                }
                if (SpUser.checkLogin()) {
                    submitFeedbackContent(content, concat);
                }
                break;
            case R.id.toolbar_right:
                toLinkPageNormal(CustomerMessageActivity.class);
                break;
        }
    }

    private void submitFeedbackContent(String contents, String contact) {
        CustomerModel.getInstance().getCustomerService(this, type, contactType, contact, contents, new NormalCallBack() {
            @Override
            public void onCall() {
                toLinkPageNormal(CustomerRecordActivity.class);
                finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void replaceType(int type) {
        if (lastType != type) {
            replaceLastType(lastType);
        }
        lastType = type;
        switch (type) {
            case 1:
                tvCustomerType1.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType1.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
            case 2:
                tvCustomerType2.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType2.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
            case 3:
                tvCustomerType3.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType3.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
            case 4:
                tvCustomerType4.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType4.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
            case 5:
                tvCustomerType5.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType5.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
            case 6:
                tvCustomerType6.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType6.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.white));
                break;
        }
    }

    private void replaceLastType(int type) {
        switch (type) {
            case 1:
                tvCustomerType1.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType1.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
            case 2:
                tvCustomerType2.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType2.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
            case 3:
                tvCustomerType3.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType3.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
            case 4:
                tvCustomerType4.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType4.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
            case 5:
                tvCustomerType5.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType5.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
            case 6:
                tvCustomerType6.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType6.setTextColor(ContextCompat.getColor(CustomerServiceActivity.this, R.color.black));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
