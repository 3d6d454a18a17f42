/*
 * Renders notice entries as list rows. setList keeps the caller's list and redraws the list.
 * getView splits each item's content on '@' and shows up to four parts: the first two joined in
 * one text view, the third in a message section and the fourth in an order-number section. Each of
 * those two sections is hidden when its part is missing. Rows reuse views through a ViewHolder
 * kept in each view's tag.
 */
package com.rentetra.xinshidai.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.entity.MessageCenterResponse;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MessageCenterResponse.ContentBeanX.ContentBean> msgList;
    private Context context;
    public MessageCenterAdapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    public void setList(List<MessageCenterResponse.ContentBeanX.ContentBean> list ){

        this.msgList=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Before setList is called the list is null, so the list shows no rows.
        return msgList ==null? 0 : msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The child views are looked up only once per new row; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_center, null);
            holder = new ViewHolder();
            holder.tv_state= convertView.findViewById(R.id.tv_state);
            holder.ll_msg = convertView.findViewById(R.id.ll_msg);
            holder.ll_id = convertView.findViewById(R.id.ll_id);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_msg0 = convertView.findViewById(R.id.tv_msg0);
            holder.tv_msg = convertView.findViewById(R.id.tv_msg);
            holder.tv_codeid= convertView.findViewById(R.id.tv_codeid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageCenterResponse.ContentBeanX.ContentBean item = msgList.get(position);
        // content parts are separated by '@': header lines, message text, order number
        String[] groupContent = item.content.split("@");
        holder.tv_state.setText(item.title);
        // A null or empty date is set to "" so a recycled row does not keep an earlier item's
        // date.
        if(!TextUtils.isEmpty(item.releaseDate)) {
            holder.tv_time.setText(item.releaseDate);
        }else{
            holder.tv_time.setText("");
        }
        // Example: "A@B@消息内容：hi@订单编号：42" gives tv_msg0 "A", a tab, a newline and "B", then tv_msg
        // "hi" and tv_codeid "42". String.split drops trailing empty parts, so "A@B@" yields only
        // two parts.
        if(groupContent.length==1) {
            holder.tv_msg0.setText("" + groupContent[0]);
        }else if(groupContent.length>1){
            holder.tv_msg0.setText(groupContent[0]+"\t\n"+groupContent[1]);
        }
        if(groupContent.length>2) {
            holder.ll_msg.setVisibility(View.VISIBLE);
            // replaceAll removes the label text, leaving only the message itself.
            holder.tv_msg.setText("" + groupContent[2].replaceAll("消息内容：", ""));
        }else{
            // Hiding the section keeps a recycled row from showing an earlier item's message.
            holder.ll_msg.setVisibility(View.GONE);
        }
        if(groupContent.length>3) {
            holder.ll_id.setVisibility(View.VISIBLE);
            holder.tv_codeid.setText("" + groupContent[3].replaceAll("订单编号：", ""));
        }else{
            holder.ll_id.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds one row's child views so they are not looked up again each time the row is reused.
     */
    public class ViewHolder {
        public TextView tv_state;
        public TextView tv_time;
        public TextView tv_codeid;
        public TextView tv_msg0;
        public TextView tv_msg;
        public LinearLayout ll_msg;
        public LinearLayout ll_id;
    }
}
