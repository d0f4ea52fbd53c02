/*
 * Binds each Praises entry to a row showing avatar, name, date and text, plus a three-column
 * picture grid when its comma-joined image string is non-empty. The grid uses a nested
 * PraisesPictureAdapter, and tapping a cell opens PhotoViewActivity with the full string and the
 * tapped index. Load-more support comes from LoadMoreModule.
 */
package com.pritania.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.activity.PhotoViewActivity;
import com.pritania.entity.Praises;
import com.pritania.util.ImageUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 我的晒图Adapter
 */
public class ExchangeDetailAdapter extends BaseQuickAdapter<Praises, BaseViewHolder> implements LoadMoreModule {
    /**
     * Reassigned on every bind, so it only ever refers to the most recently bound row's picture
     * adapter.
     */
    private PraisesPictureAdapter praisesPictureAdapter;

    public ExchangeDetailAdapter() {
        super(R.layout.item_exchange_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Praises item) {
        ImageView ivHeadUrl = helper.getView(R.id.civ_photo);
        TextView tvName = helper.getView(R.id.tv_exchange_user_name);
        TextView tvDay = helper.getView(R.id.tv_exchange_date);
        TextView tvContent = helper.getView(R.id.tv_exchange_detail_content);
        RecyclerView rvImgList = helper.getView(R.id.rv_exchange_detail_picture);
        praisesPictureAdapter = new PraisesPictureAdapter();
        ImageUtils.loadImgByUrl(ivHeadUrl, item.getHeadUrl());
        tvName.setText(item.getName());
        tvContent.setText(item.getContent());
        tvDay.setText(item.getDay());

        if (item.getImgList() != null && !TextUtils.isEmpty(item.getImgList())) {
            // Images are stored as one comma-separated string, e.g. "a.jpg,b.jpg" gives two grid
            // cells; trailing empty pieces are dropped by split.
            List<String> strings = Arrays.asList(item.getImgList().split(","));
            praisesPictureAdapter = new PraisesPictureAdapter();
            rvImgList.setVisibility(View.VISIBLE);
            praisesPictureAdapter.addData(strings);
            rvImgList.setLayoutManager(new GridLayoutManager(ivHeadUrl.getContext(), 3));
            rvImgList.setAdapter(praisesPictureAdapter);
            // The lambda captures this row's item, so position indexes the same split list that
            // PhotoViewActivity receives as the raw string.
            praisesPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (item.getImgList() != null && !TextUtils.isEmpty(item.getImgList())) {
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    intent.putExtra("imgList", item.getImgList());
                    intent.putExtra("position", position);
                    // The fade transition that follows casts the context to Activity, so this
                    // adapter must run under an Activity context.
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
        } else {
            // Rows are recycled, so the grid must be hidden explicitly for items without images.
            rvImgList.setVisibility(View.GONE);
        }
    }
}
