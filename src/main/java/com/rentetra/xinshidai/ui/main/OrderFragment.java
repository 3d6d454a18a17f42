/*
 * Shows the user's unpaid bills in a pull-to-refresh list that loads ten items per page from the
 * server. Each time the page becomes visible, it resets to page 1, reloads, and hides the apply
 * link when the is_borrowing preference is true. Pulling down reloads page 1; pushing up loads the
 * next page until totalPages from the last response is passed. The host must be MainActivity,
 * which supplies the loading indicator and the login check; requests tagged with this fragment are
 * cancelled when it is destroyed.
 */
package com.rentetra.xinshidai.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BaseFragment;
import com.rentetra.xinshidai.entity.OrderListRequest;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.Adapter.OrderRecyclerAdapter;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivity;
import com.rentetra.xinshidai.ui.order.HistoryOrderActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_none_order)
    LinearLayout llNoneOrder;
    @BindView(R.id.tv_to_apply)
    TextView tvToApply;

    private OrderRecyclerAdapter adapter;
    /**
     * Holds the items from every page loaded so far; page 1 clears it, and the same list instance
     * is handed to the adapter.
     */
    private List<RepaymentOrderResponse.ContentBeanX.ContentBean> orderList = new ArrayList<>();
    /**
     * Latest parsed response; load-more reads totalPages from it and stops while it is still null.
     */
    private RepaymentOrderResponse orderListResponse;
    private MainActivity activity;
    private SharedPreferencesManager preferencesManager;

    /**
     * One-based page number sent with each request.
     */
    private int pageId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast fails if the fragment is hosted by any activity other than MainActivity.
        activity = (MainActivity) getActivity();
        preferencesManager = SharedPreferencesManager.getInstance();
        TCAgent.onEvent(BaseApplication.getContext(), "到账单页");
        initView();
        initRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The preference defaults to false, so the apply link shows unless a borrowing flag has
        // been stored.
        boolean isBorrowing = (boolean) preferencesManager.get("is_borrowing", false);
        if (isBorrowing) tvToApply.setVisibility(View.INVISIBLE);
        else tvToApply.setVisibility(View.VISIBLE);
        pageId = 1;
        loadData();
    }

    private void initView() {
        tvTitle.setText("账单");
        adapter = new OrderRecyclerAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(linearLayoutManager);
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData() {
        activity.showLoadingFragment();
        OrderListRequest request = new OrderListRequest();
        request.setPageSize("10");
        // Sent as text, for example "2" for the second page.
        request.setPageNumber("" + pageId);
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/borrowing_form/general/un_payment", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                activity.dismissLoadingFragment();
                orderListResponse = gson.fromJson(response, RepaymentOrderResponse.class);
                // Page 1 replaces the list and later pages append to it; for example, 10 items on
                // page 1 and then 4 on page 2 leave 14 items.
                if (pageId <= 1) orderList.clear();
                // A total of zero shows the empty-state view; both branches stop the refresh and
                // load-more spinners.
                if (orderListResponse.getContent().getTotal() != 0) {
                    llNoneOrder.setVisibility(View.GONE);
                    orderList.addAll(orderListResponse.getContent().getContent());
                    adapter.setData(orderList);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoadMore(false);
                } else {
                    llNoneOrder.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoadMore(false);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String errorContent) {
                activity.dismissLoadingFragment();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadMore(false);
            }
        });
    }


    private void initRefresh() {
        // Footer shown while a push-up load is in progress.
        refreshLayout.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.layout_footview,null));
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                pageId = 1;
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the check: with totalPages 3, a push on page 3
                // makes pageId 4, which stops the spinners without a request; a later refresh or
                // visibility change resets it to 1.
                pageId++;
                if (orderListResponse == null || pageId > orderListResponse.getContent().getTotalPages()) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoadMore(false);
                } else {
                    // Defers the load by 5 ms so it runs after this load-more callback has
                    // returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }, 5L);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }

    @OnClick(R.id.tv_to_apply)
    public void onViewClicked() {
        Intent intent = new Intent(activity, ApplyLoanActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_title_right)
    public void history() {
        TCAgent.onEvent(BaseApplication.getContext(), "点击历史账单按钮");
        // Opens history only when logged in; otherwise the tap does nothing beyond recording the
        // TCAgent event.
        if (activity.isLogin()) {
            Intent intent = new Intent(activity, HistoryOrderActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this fragment so their callbacks do not touch
        // the destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
