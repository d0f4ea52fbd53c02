/*
 * Shows the result of a ranking rush, the rank and layer count passed to the constructor, with an
 * info-flow ad below. The sure and close buttons both call the Listener's onConfirm and then
 * dismiss, so setListener has to be called before either is tapped. onStart sizes the window, and
 * onDestroyView empties the ad container.
 */
package com.pritania.dialog;

import android.app.Dialog;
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

import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;

import java.util.Objects;

public class NewRankingRushResultDialog extends DialogFragment{

    private int layers;
    private int ranks;
    private Listener listener;
    private FrameLayout fl_ad;

    /**
     * Used by the framework on recreation; layers and ranks then stay 0, which is why onCreateView
     * dismisses when state was saved.
     */
    public NewRankingRushResultDialog() {
    }

    public NewRankingRushResultDialog(int layers,int ranks) {
        this.layers = layers;
        this.ranks = ranks;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.new_ranking_rush_result_dialog, container, false);
        initView(view);
        // A non-null bundle means the fragment was recreated without its constructor values, so
        // the dialog closes instead of showing zeros.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        return view;
    }

    private void initView(View view) {
        TextView rrrd_rank_count = view.findViewById(R.id.rrrd_rank_count);
        TextView rrrd_layer_count = view.findViewById(R.id.rrrd_layer_count);
        fl_ad = view.findViewById(R.id.fl_ad);
        rrrd_rank_count.setText(""+ranks);
        rrrd_layer_count.setText(""+layers);
        // Both buttons behave the same: the listener is told first, then the dialog closes.
        view.findViewById(R.id.rrrd_sure_btn).setOnClickListener(v -> {listener.onConfirm();dismissAllowingStateLoss();});
        view.findViewById(R.id.rrrd_close_btn).setOnClickListener(v -> {listener.onConfirm();dismissAllowingStateLoss();});
        InfoFlowAdHelper.initAd(requireActivity(), fl_ad);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // 88% of the screen width, truncated: 1080 px gives 950.
        params.width = (int) (dm.widthPixels * 0.88);
        window.setAttributes(params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the ad views that initView's ad helper put into the container when the view is
        // destroyed.
        fl_ad.removeAllViews();
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
