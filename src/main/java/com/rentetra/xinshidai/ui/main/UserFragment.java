/*
 * Shows the user's account page: a header with the phone number and a list of five menu rows whose
 * texts and icons come from two parallel arrays. Views are bound in onCreateView and released in
 * onDestroyView. Each time the fragment becomes visible it fetches the customer record, which
 * updates the phone text and the bankcardStatus flag read by the bank-card row. A row tap logs an
 * analytics event and then opens a screen, switches the host's tab or shows a toast, while the
 * header opens the user center. The host activity must be a MainActivity, because it is cast and
 * used for the loading indicator and tab switching.
 */
package com.rentetra.xinshidai.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BaseFragment;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.bankCard.SelectBankCardActivity;
import com.rentetra.xinshidai.ui.main.Adapter.UserListViewAdapter;
import com.rentetra.xinshidai.ui.user.SettingActivity;
import com.rentetra.xinshidai.ui.user.UserCenterActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;

public class UserFragment extends BaseFragment {
    /**
     * Set by bind in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_user_head)
    SimpleDraweeView ivUserHead;
    @BindView(R.id.lv_user)
    ListView lvUser;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_user_center)
    RelativeLayout rlUserCenter;
    /**
     * Host activity, cast once in onCreateView; the cast throws ClassCastException if the fragment
     * is attached to any other activity.
     */
    private MainActivity activity;

    /**
     * False until a successful customer fetch reports a bound card, so before the first response,
     * or after errors only, the bank-card row shows a toast instead of opening the card screen.
     */
    private boolean bankcardStatus;

    /**
     * Index i in userItemText pairs with index i in userItemImg, and a row's position is the case
     * number in the click listener, so reordering one array means reordering the other and the
     * cases.
     */
    public static final String[] userItemText = {"我的资料", "银行卡管理", "我的账单", "关于我们", "设置"};
    public static final int[] userItemImg = {R.mipmap.icon_user_info, R.mipmap.icon_user_bankcard, R.mipmap.icon_user_order, R.mipmap.icon_user_about, R.mipmap.icon_user_setting};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);

        activity = (MainActivity) getActivity();

        initView();

        return view;
    }

    @Override
    protected void onVisible() {
        // The customer data is fetched again on every onVisible call, not once at creation.
        super.onVisible();
        getCustomerData();
    }

    private void initView() {
        //初始化适配器
        UserListViewAdapter adapter = new UserListViewAdapter(getActivity());
        lvUser.setAdapter(adapter);
        adapter.setData(userItemText, userItemImg);
        adapter.notifyDataSetChanged();

        lvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Position equals the array index. For example, tapping the third row gives
                // position 2, which switches the host to tab 1 instead of starting an activity. A
                // position outside 0 to 4 matches no case and does nothing.
                switch (position) {
                    case 0:
                        // 我的资料
                        TCAgent.onEvent(BaseApplication.getContext(), "点击我的资料");
                        intent = new Intent(activity, UserVerificationInfoActivity.class);
                        startActivity(intent);

                        break;
                    case 1:
                        // 银行卡管理
                        TCAgent.onEvent(BaseApplication.getContext(), "点击银行卡管理");

                        // The flag holds the value from the latest successful fetch, or false if
                        // none has succeeded yet.
                        if (bankcardStatus) {
                            intent = new Intent(activity, SelectBankCardActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(UserFragment.this.getContext(), "您还没有绑定银行卡，请填写完信息后绑定银行卡。", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case 2:
                        // 我的账单
                        TCAgent.onEvent(BaseApplication.getContext(), "点击我的账单");
                        activity.intent2Tab(1);
                        break;
                    case 3:
                        // 关于我们
                        TCAgent.onEvent(BaseApplication.getContext(), "点击关于我们");
                        // Opens a web page in WebViewActivity with a fixed title and address.
                        WebViewActivity.startActivity(activity, "关于我们", "http://www.company.example/appaboutus_xia.html?version=1.0.0");
                        break;
                    case 4:
                        // 设置
                        TCAgent.onEvent(BaseApplication.getContext(), "点击设置");
                        // Unlike the other cases, this one starts the activity through the host
                        // activity rather than the fragment.
                        intent = new Intent();
                        intent.setClass(activity, SettingActivity.class);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    // 获取用户账户信息
    private void getCustomerData() {
        // The indicator is dismissed in both callbacks, so it does not stay up after either
        // outcome.
        activity.showLoadingFragment();

        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/customer", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                activity.dismissLoadingFragment();
                CustomerResponse customerResponse = gson.fromJson(response, CustomerResponse.class);
                // The card flag is stored before the phone text is set; the bank-card row reads it
                // on its next tap.
                bankcardStatus = customerResponse.getContent().isHasBankcard();
                String mobile = customerResponse.getContent().getMobile();
                tvUserPhone.setText(mobile);

            }

            @Override
            public void onError(String errorContent) {
                // On error only the indicator is hidden; bankcardStatus and the phone text keep
                // their previous values.
                activity.dismissLoadingFragment();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and they stay null until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_user_center)
    public void onViewClicked() {
        Intent intent = new Intent(activity, UserCenterActivity.class);
        startActivity(intent);
    }

}
