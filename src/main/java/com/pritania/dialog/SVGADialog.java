/*
 * Shows a full-width dialog that plays one SVGA animation, loaded from the app's assets by file
 * name, and closes itself when playback ends. The name and the dismiss listener come from the
 * two-argument constructor. With the no-argument constructor the name stays null, and the dialog
 * dismisses itself as soon as its view is requested. SVGAParser's completion callback drives
 * playback, the listener call and the dismissal.
 */
package com.pritania.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.plugs.SimpleListener;
import com.pritania.plugs.SimpleSVGACallback;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class SVGADialog extends DialogFragment {

    private SVGAImageView svgaImageView;
    private String svgName;
    private SimpleListener onDismissListener;

    public SVGADialog() {
    }

    public SVGADialog(String svgName, SimpleListener onDismissListener) {
        this.svgName = svgName;
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without an asset name there is nothing to play. Dismissing with state loss allowed
        // avoids an exception if state was already saved, and returning null gives the dialog no
        // content view.
        if (svgName == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // A transparent (color 0) window background lets only the animation show instead of the
        // theme's dialog frame.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_svga, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        svgaImageView = view.findViewById(R.id.ds_svga_image);
        SVGAParser svgaParser;
        svgaParser = new SVGAParser(getContext());
        // Decoding is asynchronous, so playback starts only once onComplete delivers the parsed
        // entity.
        svgaParser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.setVisibility(View.VISIBLE);
                // With a single loop the animation plays once, so onFinished fires after that one
                // pass and closes the dialog.
                svgaImageView.setLoops(1);
                svgaImageView.startAnimation();
                svgaImageView.setCallback(new SimpleSVGACallback() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The listener, if set, is notified before the dialog is dismissed.
                        if (onDismissListener != null) {
                            onDismissListener.onListen();
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback that is still running when the view goes away, for example when the
        // dialog is dismissed early. svgaImageView stays null if the name was null and initView
        // never ran.
        if (svgaImageView != null && svgaImageView.isAnimating()) {
            svgaImageView.stopAnimation();
        }
    }

    /**
     * 设置弹窗宽度占屏幕的百分比占比
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog window exists, so sizing here overrides the theme's
        // default width. The dialog is centred and stretched to the full screen width in pixels.
        Window dialogWindow = Objects.requireNonNull(getDialog()).getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = dm.widthPixels; // 设置宽度
        dialogWindow.setAttributes(lp);
    }
}
