/*
 * Feeds an AdapterView from two parallel arrays. setData stores the labels and the icon resource
 * ids, getCount follows the label array, and getView builds each row with its text, its icon and a
 * divider. Every row is inflated fresh and wrapped in a new ButterKnife-bound ViewHolder.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetra.xinshidai.R;

public class UserListViewAdapter extends BaseAdapter {

    private Context context;
    private String [] userItemText;
    private int [] userItemImg;

    public UserListViewAdapter(Context context){
        this.context = context;
    }

    /**
     * The icon array must be at least as long as the label array, because getCount uses only the
     * labels. With 5 labels and 4 icons, position 4 throws.
     */
    public void setData(String [] userItemText,int [] userItemImg){
        this.userItemText = userItemText;
        this.userItemImg = userItemImg;
    }

    @Override
    public int getCount() {
        return userItemText == null ? 0 : userItemText.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so no data object is available through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UserListViewAdapter.ViewHolder viewHolder;
        view = View.inflate(context, R.layout.item_recycler_user,null);
        viewHolder = new UserListViewAdapter.ViewHolder(view);
        view.setTag(viewHolder);
        // Only the row at index 2 shows its divider; every other row hides it with GONE.
        if (i == 2) {
            viewHolder.vDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vDivider.setVisibility(View.GONE);
        }
        viewHolder.tvItemText.setText(userItemText[i]);
        viewHolder.ivItemIcon.setImageResource(userItemImg[i]);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_item_text)
        TextView tvItemText;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.v_divider)
        View vDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
