/*
 * Shows the result of a card compose. Once the view is inflated, a background thread fetches the
 * record's picture and picks a frame bitmap by card quality. The UI thread then plays a one-shot
 * SVGA animation with both bitmaps swapped into it. The record bean comes through the constructor
 * and is read by view setup, the animation thread and the confirm click. Confirm packs the same
 * record into a Product, opens SkinExchangeInfoActivity and closes the dialog.
 */
package com.pritania.core.card_compose.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.core.card_compose.bean.CardComposeRecordBean;
import com.pritania.entity.Product;
import com.pritania.plugs.SimpleSVGACallback;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideRoundTransform;

import java.util.concurrent.ExecutionException;

public class CardComposeSuccessDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Record this dialog presents. It is set only by the one-argument constructor and is not kept
     * in the fragment arguments, so it is null after the framework recreates the fragment.
     */
    private CardComposeRecordBean bean;
    private TextView tvConfirm;
    SVGAImageView svgaImageView;

    public CardComposeSuccessDialog(CardComposeRecordBean bean) {
        this.bean = bean;
    }

    /**
     * Lets the framework recreate the fragment; a dialog built this way has no bean and closes
     * itself in onCreateView.
     */
    public CardComposeSuccessDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no record to show, for example after recreation, the dialog closes and no view is
        // inflated, so nothing below runs with a null bean.
        if (bean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_card_compose_success, container, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        svgaImageView = view.findViewById(R.id.svga_compose);
        // Both calls need the views found above; the animation starts loading as soon as the view
        // is built.
        initSvgaData();
        initListener();
        return view;
    }

    private void initSvgaData() {
        // Context is taken on the calling thread before the worker starts, so the worker never
        // asks the fragment for it; requireContext throws if the fragment is not attached.
        Context context = requireContext();
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                        transform(new GlideRoundTransform(4));
                // submit().get() blocks until Glide delivers the bitmap, which is why this whole
                // block runs on its own thread instead of the UI thread.
                Bitmap bitmap = Glide.with(context).asBitmap().load(bean.getPicture()).apply(options).submit().get();
                int pulish;
                // Quality picks the frame: 1 gives the type1 background, 3 gives type3, and any
                // other value, such as 2, falls through to type4.
                if (bean.getCardQuality() == 1) {
                    pulish = R.mipmap.ic_card_compose_bg_type1;
                } else if (bean.getCardQuality() == 3) {
                    pulish = R.mipmap.ic_card_compose_bg_type3;
                } else {
                    pulish = R.mipmap.ic_card_compose_bg_type4;
                }
                Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), pulish);
                // Parsing and every view change are handed back to the UI thread, and only after
                // both bitmaps are ready.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(context);
                    parser.decodeFromAssets("card_compose_success.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            if (svgaImageView != null) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                // These keys must match image layer names inside
                                // card_compose_success.svga. The card picture replaces one layer
                                // and the quality frame replaces the other.
                                dynamicEntity.setDynamicImage(bitmap, "pic_item_");
                                dynamicEntity.setDynamicImage(bitmap1, "pic_frame");
                                svgaImageView.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                svgaImageView.setImageDrawable(drawable);
                                // The drawable carries the dynamic images, and setLoops(1) makes
                                // the animation play a single time.
                                svgaImageView.setLoops(1);
                                svgaImageView.startAnimation();
                                svgaImageView.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void initListener() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every start, so the window is sized again after returning from another screen:
        // full screen width, centered, with a 0.8 dim behind it.
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.dimAmount = 0.8f;
        p.gravity = Gravity.CENTER;
        p.width = (int) (d.widthPixels * 1);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags for this view id are dropped, so one quick double tap
        // cannot open the exchange screen twice.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            // The exchange screen gets the record's picture, name, pfId and typeId packed into a
            // Product, plus the record id as a string.
            Product product = new Product();
            product.setImg(bean.getPicture());
            product.setName(bean.getName());
            product.setPid(bean.getPfId());
            product.setTypeId(bean.getTypeId());
            SkinExchangeInfoActivity.start(getContext(), 9, product, false, String.valueOf(bean.getId()));
            // Closing with state loss allowed keeps this from failing if the activity has already
            // saved its state.
            dismissAllowingStateLoss();
        }
    }
}
