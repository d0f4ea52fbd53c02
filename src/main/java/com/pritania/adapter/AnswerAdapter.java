package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.activity.AnswerDetailActivity;
import com.pritania.model.bean.QuestionBean;

/**
 * 答案列表适配器
 */
public class AnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    private QuestionBean.Question question;

    public AnswerAdapter(Context context, QuestionBean.Question question) {
        this.context = context;
        this.question = question;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_free_answer_detail_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_label.setText(question.getSelect_list().get(position).getValue());
        viewHolder.itemView.setOnClickListener(v -> ((AnswerDetailActivity)context).answer(position));
    }

    @Override
    public int getItemCount() {
        return question.getSelect_list().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_label;
        private ImageView iv_result;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
            iv_result = itemView.findViewById(R.id.iv_result);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
