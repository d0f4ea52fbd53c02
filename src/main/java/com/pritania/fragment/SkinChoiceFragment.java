package com.pritania.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.ChoiceSkinPictureAdapter;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.entity.WelfareProductBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class SkinChoiceFragment extends BaseFragment {

    @BindView(R.id.rv_choice_skin)
    RecyclerView mRvSkin;

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";

    private String mTypeId;
    private LoadingDialog mLoadingDialog;
    private int position;

    private ChoiceSkinPictureAdapter choiceSkinPictureAdapter;

    public static SkinChoiceFragment newInstance(String typeId, int position) {
        SkinChoiceFragment fragment = new SkinChoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTypeId = getArguments().getString(ARG_TYPE_ID);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_skin;
    }

    @Override
    protected void initLayout() {
        mLoadingDialog = new LoadingDialog(getContext());
        queryWelfareList();
    }


    private void queryWelfareList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mTypeId);
        params.put("page", String.valueOf(1));
        params.put("pageSize", "10");

        try {
            MyHttpUtil.getWithToken("app/getNewIntegralActivities", params).execute(
                    new ClassCallBack<Result<WelfareProductBean>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onResponse(Result<WelfareProductBean> response, int id) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }

                            if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                if (response.getResultBody().getList().size() >= 10) {
                                    response.getResultBody().getList().remove(9);
                                }

                                choiceSkinPictureAdapter = new ChoiceSkinPictureAdapter(getContext(), response.getResultBody().getList());
                                mRvSkin.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                mRvSkin.setAdapter(choiceSkinPictureAdapter);
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Product getProd(){
        return choiceSkinPictureAdapter.getProd();
    }
}
