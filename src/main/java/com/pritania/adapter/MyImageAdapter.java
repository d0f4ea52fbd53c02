package com.pritania.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pritania.R;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context mContext;

    public MyImageAdapter(Context mContext, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_photo, null);
        PhotoView imageView = v.findViewById(R.id.photo_view);

        //加载图片
        Glide.with(mContext).load(imageUrls.get(position)).fallback(R.mipmap.ic_picture_load_error)
                .error(R.mipmap.ic_picture_load_error).into(imageView);
        container.addView(v);
        imageView.setOnClickListener(v1 -> {
            ((Activity) mContext).finish();
            ((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });


        return v;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
