package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.activity.SelectLevelActivity;
import com.pritania.dialog.GameDialog;
import com.pritania.util.DialogUtil;

/**
 * 难度划分页面
 */
public class LevelAdapter extends RecyclerView.Adapter {
    private Context context;
    private int curLevel;
    private int totalLevel;

    public LevelAdapter(Context mContext, int mCurLevel, int total) {
        this.context = mContext;
        this.curLevel = mCurLevel;
        this.totalLevel = total;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatButton itemdifficulty;

        public ViewHolder(View itemView) {
            super(itemView);
            itemdifficulty = (AppCompatButton) itemView.findViewById(R.id.itemdifficulty);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_difficulty, parent, false);
        ViewHolder mVh = new ViewHolder(v);
        return mVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        if (position < curLevel - 1) {
            mViewHolder.itemdifficulty.setBackgroundResource(R.mipmap.game_jibie_no);
            mViewHolder.itemdifficulty.setText(String.format("难度%d", position + 1));
            mViewHolder.itemdifficulty.setTextColor(context.getResources().getColor(R.color.color_5295DF));

        } else if (position == curLevel - 1) {
            mViewHolder.itemdifficulty.setBackgroundResource(R.mipmap.game_jibie_on);
            mViewHolder.itemdifficulty.setText(String.format("难度%d", position + 1));
            mViewHolder.itemdifficulty.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            mViewHolder.itemdifficulty.setBackgroundResource(R.mipmap.game_jibie_suo);
            mViewHolder.itemdifficulty.setText("");

        }

        mViewHolder.itemdifficulty.setOnClickListener(view -> {
            if (position <= curLevel - 1) {
                ((SelectLevelActivity) context).onLevelSelect(position);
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
