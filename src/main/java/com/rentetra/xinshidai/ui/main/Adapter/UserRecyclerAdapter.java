/*
 * Shows a fixed menu of five entries from the static label and icon arrays and routes each tap by
 * position: profile, bank cards, bills, the about page and settings. Bank card management opens
 * only after setBankcardStatus(true) has been called. The bills entry switches MainActivity to its
 * tab 1 instead of starting an activity. The adapter must be built with a MainActivity as its
 * context.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.ui.bankCard.SelectBankCardActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.user.SettingActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;

public class UserRecyclerAdapter extends RecyclerView.Adapter<UserRecyclerAdapter.UserViewHolder> {
    private Context context;
    /**
     * Labels and icons are parallel by index, and the click switch in onBindViewHolder follows the
     * same order. Reordering one array therefore means changing the other array and the switch
     * cases.
     */
    public static final String[] userItemText = {"我的资料", "银行卡管理", "我的账单", "关于我们", "设置"};
    public static final int[] userItemImg = {R.mipmap.icon_user_info, R.mipmap.icon_user_bankcard, R.mipmap.icon_user_order, R.mipmap.icon_user_about, R.mipmap.icon_user_setting};
    private MainActivity activity;
    /**
     * Defaults to false, so until the owner sets it the bank card entry only shows a toast.
     */
    private boolean bankcardStatus;

    public void setBankcardStatus(boolean bankcardStatus) {
        this.bankcardStatus = bankcardStatus;
    }

    public UserRecyclerAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException at construction when the context is not a
        // MainActivity. The activity reference is needed for intent2Tab.
        activity = (MainActivity) context;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.item_recycler_user2, null);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        holder.imageView.setImageResource(userItemImg[position]);
        holder.textView.setText(userItemText[position]);
        holder.llRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Each case logs a TCAgent event named for its entry before navigating, and the
                // case numbers follow the array order.
                switch (position) {
                    case 0:
                        TCAgent.onEvent(BaseApplication.getContext(), "点击我的资料");
                        intent = new Intent(context, UserVerificationInfoActivity.class);
                        context.startActivity(intent);
                        break;
                    case 1:
                        TCAgent.onEvent(BaseApplication.getContext(), "点击银行卡管理");
                        // Without a bound card, the tap only shows a toast asking the user to
                        // finish their details and bind a card.
                        if (bankcardStatus) {
                            intent = new Intent(context, SelectBankCardActivity.class);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "您还没有绑定银行卡，请填写完信息后绑定银行卡。", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        TCAgent.onEvent(BaseApplication.getContext(), "点击我的账单");
                        activity.intent2Tab(1);
                        break;
                    case 3:
                        TCAgent.onEvent(BaseApplication.getContext(), "点击关于我们");
                        String url = "http://www.company.example/appaboutus.html?version=1.0.0";
                        // Opens the about page in WebViewActivity with a title and a fixed
                        // address.
                        WebViewActivity.startActivity(context, "关于我们", url);
                        break;
                    case 4:
                        TCAgent.onEvent(BaseApplication.getContext(), "点击设置");
                        Intent intent2 = new Intent();
                        intent2.setClass(context, SettingActivity.class);
                        context.startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the icon array, which has five entries like the label array.
        return userItemImg.length;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout llRecycler;

        public UserViewHolder(View itemView) {
            super(itemView);
            // Views are found by id directly, without ButterKnife, so a missing id leaves the
            // field null instead of throwing.
            textView = itemView.findViewById(R.id.tv_item);
            imageView = itemView.findViewById(R.id.iv_icon_item);
            llRecycler = itemView.findViewById(R.id.ll_recycler_mine);
        }
    }
}
