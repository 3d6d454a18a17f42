/*
 * Fills the home page's loan-guide list from three parallel arrays, where index i of the title,
 * text and image arrays makes up row i. setData replaces all three arrays and calls
 * notifyDataSetChanged so the list redraws. The row count follows the title array alone, so the
 * text and image arrays must each be at least as long.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetra.xinshidai.R;

/**
 * 首页借款攻略：标题、说明和背景图三个平行数组
 */
public class CourseRecyclerViewAdapter extends RecyclerView.Adapter<CourseRecyclerViewAdapter.CourseViewHolder> {
    private Context context;
    private String[] courseTitle;
    private String[] courseText;
    private int[] courseImg;

    public CourseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] courseTitle, String[] courseText, int[] courseImg) {
        this.courseTitle = courseTitle;
        this.courseText = courseText;
        this.courseImg = courseImg;
        // Without this call, rows already on screen would keep showing the old arrays until the
        // RecyclerView rebinds them for another reason.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_course, parent, false);
        // This binds the adapter's own @OnClick method to the new row's ll_content, so tapping any
        // row's content area calls clickItem with no position or item passed.
        ButterKnife.bind(this, view);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        // courseImg holds drawable resource ids, which are applied as the row's background rather
        // than as an image view.
        holder.llContent.setBackgroundResource(courseImg[position]);
        holder.tvTitle.setText(courseTitle[position]);
        holder.tvText.setText(courseText[position]);
    }

    @Override
    public int getItemCount() {
        // A null title array, as before setData is called, means an empty list.
        return courseTitle == null ? 0 : courseTitle.length;
    }

    /**
     * 代码没有给出攻略的跳转目标（攻略页由HomeFragment2的轮播图打开），点击不跳转
     */
    @OnClick(R.id.ll_content)
    public void clickItem() {
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        TextView tvTitle;
        TextView tvText;

        CourseViewHolder(View view) {
            super(view);
            llContent = view.findViewById(R.id.ll_content);
            tvTitle = view.findViewById(R.id.tv_title);
            tvText = view.findViewById(R.id.tv_text);
        }
    }
}
