/*
 * Shows a grid form of the user page: header views plus a RecyclerView laid out four columns wide
 * by FullyGridLayoutManager and filled by UserRecyclerAdapter. Each time the fragment becomes
 * visible it fetches the customer record, shows the phone number and passes the bank-card flag to
 * the adapter. Views are bound in onCreateView and unbound in onDestroyView. The host must be a
 * MainActivity, because it is cast and used for the loading indicator.
 */
package com.rentetra.xinshidai.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseFragment;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.Adapter.UserRecyclerAdapter;
import com.rentetra.xinshidai.widget.FullyGridLayoutManager;

public class UserFragment2 extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_user_head)
    SimpleDraweeView ivUserHead;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    private MainActivity activity;

    /**
     * Kept as a field because the network callback hands it the bank-card flag after each
     * successful fetch.
     */
    private UserRecyclerAdapter adapter;
    private boolean bankcardStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user2, container, false);
        unbinder = ButterKnife.bind(this, view);

        activity = (MainActivity) getActivity();

        initView();

        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getCustomerData();
    }

    private void initView() {
        // Span count 4 puts four items on each grid row.
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(getContext(), 4);
        rvUser.setLayoutManager(mgr);
        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // re-measure itself when items update.
        rvUser.setHasFixedSize(true);

        // Created before any fetch, so the adapter has no card status from this fragment until
        // onSuccess calls setBankcardStatus.
        adapter = new UserRecyclerAdapter(activity);
        rvUser.setAdapter(adapter);
    }

    // 获取用户账户信息
    private void getCustomerData() {
        activity.showLoadingFragment();

        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/customer", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                activity.dismissLoadingFragment();
                CustomerResponse customerResponse = gson.fromJson(response, CustomerResponse.class);
                bankcardStatus = customerResponse.getContent().isHasBankcard();
                // The flag is forwarded to the adapter, which is where the grid items can use it;
                // the fragment's own field is also updated.
                adapter.setBankcardStatus(bankcardStatus);
                String mobile = customerResponse.getContent().getMobile();
                tvUserPhone.setText(mobile);

            }

            @Override
            public void onError(String errorContent) {
                // On error the adapter's card status and the phone text keep their previous
                // values.
                activity.dismissLoadingFragment();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields until the next onCreateView.
        unbinder.unbind();
    }


}
