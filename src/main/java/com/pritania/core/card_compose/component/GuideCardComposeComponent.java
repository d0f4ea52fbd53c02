package com.pritania.core.card_compose.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritania.R;
import com.pritania.widget.guideview.Component;

public class GuideCardComposeComponent implements Component {

    private Listener listener;

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.include_guide_card_compose, null);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
            }
        });

        return linearLayout;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
