/*
 * Fills the home page's loan-requirement list from two parallel arrays: an icon resource id and a
 * caption for each row. setData swaps both arrays and calls notifyDataSetChanged. The count comes
 * from the text array, so a shorter requirementImg makes binding a row past its end throw
 * ArrayIndexOutOfBoundsException.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetra.xinshidai.R;

/**
 * 首页借款条件：图标和文字两个平行数组
 */
public class RequirementRecyclerViewAdapter extends RecyclerView.Adapter<RequirementRecyclerViewAdapter.RequirementViewHolder> {
    private Context context;
    private String[] requirementText;
    private int[] requirementImg;

    public RequirementRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] requirementText, int[] requirementImg) {
        this.requirementText = requirementText;
        this.requirementImg = requirementImg;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RequirementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_requirement, parent, false);
        // This binds clickItem to the new row's ll_content, so a tap on any row's content area
        // lands in that one method without telling which row was tapped.
        ButterKnife.bind(this, view);
        return new RequirementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequirementViewHolder holder, int position) {
        // requirementImg holds drawable resource ids and is read at the same index as the caption.
        holder.ivIcon.setImageResource(requirementImg[position]);
        holder.tvText.setText(requirementText[position]);
    }

    @Override
    public int getItemCount() {
        // A null caption array, as before setData is called, gives zero rows.
        return requirementText == null ? 0 : requirementText.length;
    }

    /**
     * 借款条件只做展示，点击没有跳转
     */
    @OnClick(R.id.ll_content)
    public void clickItem() {
    }

    static class RequirementViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvText;

        RequirementViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvText = view.findViewById(R.id.tv_text);
        }
    }
}
