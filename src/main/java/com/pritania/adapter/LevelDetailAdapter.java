package com.pritania.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.activity.RoadActivity;
import com.pritania.activity.SelectLevelActivity;
import com.pritania.dialog.GameDialog;
import com.pritania.util.DialogUtil;

/**
 * 关卡划分页面
 */
public class LevelDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private int curLevel;
    private int totalLevel;
    private int level;

    public LevelDetailAdapter(Context mContext, int mLevel, int mCurLevel, int total) {
        this.context = mContext;
        this.curLevel = mCurLevel;
        this.totalLevel = total;
        this.level = mLevel;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView itemDifficultyDetail;
        private ImageView img_suo;

        public ViewHolder(View itemView) {
            super(itemView);
            itemDifficultyDetail = itemView.findViewById(R.id.itemDifficultyDetail);
            img_suo = itemView.findViewById(R.id.img_suo);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_difficulty_detail, parent, false);
        ViewHolder mVh = new ViewHolder(v);
        return mVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        if (position < curLevel - 1) {
            mViewHolder.itemDifficultyDetail.setBackgroundResource(R.drawable.shape_gray_unselected);
            mViewHolder.itemDifficultyDetail.setText(String.format("关卡%d", position + 1));
            mViewHolder.itemDifficultyDetail.setTextColor(context.getResources().getColor(R.color.gray_888888));
            mViewHolder.img_suo.setVisibility(View.GONE);

        } else if (position == curLevel - 1) {
            mViewHolder.itemDifficultyDetail.setBackgroundResource(R.drawable.shape_selected);
            mViewHolder.itemDifficultyDetail.setText(String.format("关卡%d", position + 1));
            mViewHolder.itemDifficultyDetail.setTextColor(context.getResources().getColor(R.color.white));
            mViewHolder.img_suo.setVisibility(View.GONE);

        } else {
            mViewHolder.itemDifficultyDetail.setBackgroundResource(R.drawable.shape_gray_unselected);
            mViewHolder.itemDifficultyDetail.setText("");
            mViewHolder.img_suo.setVisibility(View.VISIBLE);

        }

        mViewHolder.itemView.setOnClickListener(view -> {
            if (position <= curLevel - 1) {
                Intent intent = new Intent(context, RoadActivity.class);
                intent.putExtra("level", level);
                intent.putExtra("level_detail", position);//下标关卡0+
                ((SelectLevelActivity) context).startActivityForResult(intent, 1);
            } else {
                DialogUtil.showGameDialog(((SelectLevelActivity) context).getSupportFragmentManager(), new GameDialog(6, null));
            }
        });

    }

    @Override
    public int getItemCount() {
        return totalLevel;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
