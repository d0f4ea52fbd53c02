package com.pritania.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.adapter.WelfareAdapter;
import com.pritania.cache.SpActive;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.model.CollectCenterModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.IntentUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.config.SpConfig;
import com.sw.basiclib.utils.SPUtils;

import java.util.List;

public class WelfareChildClickListener implements OnItemChildClickListener {

    private Context mContext;
    private int pagerPosition;

    public Context getmContext() {
        return mContext;
    }

    public WelfareChildClickListener(Context context, int pagerPosition) {
        this.mContext = context;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        WelfareAdapter welfareAdapter = (WelfareAdapter) adapter;
        List<Product> data = welfareAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        int pid = data.get(position).getPid();
        Boolean collect = data.get(position).isCollect();
        Product product = data.get(position);
        double score = ScoreManager.getInstance().getScore();
        switch (view.getId()) {
            case R.id.iv_collect: {
                CollectCenterModel.getInstance().getCollectState(getmContext(),pid,collect,new Callable() {
                    @Override
                    public void call(Object o) {
                        data.get(position).setCollect(!collect);
                        if (welfareAdapter.getHeaderLayout() != null) {
                            welfareAdapter.notifyItemChanged(position + 1, R.id.iv_collect);
                        } else {
                            welfareAdapter.notifyItemChanged(position, R.id.iv_collect);
                        }
                    }

                });
                break;
            }
            case R.id.tv_watch_video: {
                if (product.getToType() == 1) {
                    if (score < product.getAmount()) {
                        if (AdConfig.OPEN_AD) {
                            DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币吧", String.valueOf(product.getPid()));
                        } else {
                            DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币吧", "知道了",new CallBack(){

                                @Override
                                public void call(Object o) { }
                            });
                        }
                    } else {
                        if (SpActive.getActive() < SpConfig.getNeedActive()) {
                            showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
                        } else {
                            showExchangeSkinDialog(product);
                        }
                    }
                } else if (product.getToType() == 2) {
                    openUrl(product.getUrl());
                } else if (product.getToType() == 7) {
                    boolean isExchanged = (boolean) SPUtils.get(mContext, String.valueOf(product.getPid()), false);
                    if (isExchanged) {
                        openLanzous(product);
                    } else {
                        if (score < product.getAmount()) {
                            DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧赚金币吧", String.valueOf(product.getPid()));
                        } else {
                            showExchangeDialog(product);
                        }
                    }
                }
                break;
            }
        }
    }

    private void openBaiDuYun(Product product) {
        copyToClipboard(product.getUrl());
        try {
            mContext.startActivity(IntentUtil.getIntentByPackageName(mContext, "com.baidu.netdisk"));
        } catch (Exception e) {
            e.printStackTrace();
            showDownloadBaiDuYunDialog(mContext);
        }
    }

    private void openLanzous(Product product) {
        mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra(H5Activity.KEY_URL, product.getUrl()));
    }

    private void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", url);
        clipboard.setPrimaryClip(clip);
    }

    public void showExchangeDialog(Product product) {
        View view = View.inflate(mContext, R.layout.layout_exchange, null);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tvTip.setText(Html.fromHtml("确定花<font color=\"#FF4342\">" + product.getAmount() + "金币</font>兑换" + product.getName() + "吗?"));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.customView(view, false);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(false);
        builder.autoDismiss(false);
        MaterialDialog show = builder.show();
        tv_cancel.setOnClickListener(v -> show.dismiss());
        tv_sure.setOnClickListener(v -> {
            if (ScoreManager.getInstance().getScore() < product.getAmount()) {
                ToastUtil.show("账户金币不足，无法兑换");
            } else {
                new ScoreModel().consumeScore(mContext, String.valueOf(product.getPid()), String.valueOf(product.getAmount()), t -> {
                    ToastUtil.show("恭喜您兑换成功^_^");
                    MyApplication.updateScore();
                    SPUtils.put(mContext, String.valueOf(product.getPid()), true);
                    show.dismiss();
                    if (product.getToType() == 6) {
                        openBaiDuYun(product);
                    } else if (product.getToType() == 7) {
                        openLanzous(product);
                    }
                });
            }
        });
    }

    // 活跃度不足提示
    private void showActiveDialog(String amount, String content) {
        DialogUtil.showGetActiveDialog((BaseActivity) mContext, amount, content);
    }

    private void showDownloadBaiDuYunDialog(Context mContext) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.tip)
                .content("您还没有安装百度网盘哦~~~\n点击确认可前往安装")
                .positiveText(R.string.choose_confirm_label)
                .negativeText(R.string.choose_cancel_label)
                .onPositive((dialog, which) -> openUrl("http://gdown.baidu.com/data/wisegame/6d8009f12acd6ac0/0a476d8009f12acd6ac03e05ca29ac25.apk"))
                .show();
    }

    private void openUrl(String url) {
        Intent intent;
        try {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            try {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                mContext.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastUtil.show("抱歉，沒找到系统浏览器~");
            }
        }
    }

    private void showExchangeSkinDialog(Product product) {
        DialogUtil.showEnsureExchangeDialog(mContext, product.getImg(), product.getName(), product.getAmount(), new CallBack() {
            @Override
            public void call(Object o) {
                if (Constant.IS_SKIN) {
                    SkinExchangeInfoActivity.start(mContext, 1, product, false, "");

                } else {
                    EntityExchangeInfoActivity.start(mContext, 1, product, false, "");
                }
            }
        });

    }
}
