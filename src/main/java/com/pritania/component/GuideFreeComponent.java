package com.pritania.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritania.R;
import com.pritania.widget.guideview.Component;

public class GuideFreeComponent implements Component {

    private Listener listener;

    public GuideFreeComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        final LinearLayout ll = (LinearLayout) inflater
                .inflate(R.layout.include_guide_free_car, null);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
            }
        });
        return ll;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getAnchor() {
        return 2;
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


    public interface Listener {
        void onConfirm();
    }

}
