/*
 * Lists the user's payment orders in pages of ten. Pull-to-refresh restarts from page one, and
 * push-to-load-more appends the next page. The refresh, load-more and loading paths share pageId,
 * orderList and the last response: a reset sets pageId to 1 and clears orderList before loadData,
 * while load-more advances pageId only within the totalPages of the last response. onResume
 * performs the first load, so the list is rebuilt every time the screen comes back to the
 * foreground.
 */
package com.rentetra.xinshidai.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.entity.OrderListRequest;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.Adapter.OrderRecyclerAdapter;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends AbstractContainerActivity {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SuperSwipeRefreshLayout refreshLayout;
    private OrderRecyclerAdapter adapter;
    /**
     * 1-based page number, sent as pageNumber.
     */
    private int pageId = 1;
    /**
     * Last decoded page; it stays null until the first success, and while it is null load-more is
     * refused.
     */
    private RepaymentOrderResponse orderListResponse;
    /**
     * Accumulates rows across pages and is cleared on every reset.
     */
    private List<RepaymentOrderResponse.ContentBeanX.ContentBean> orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);
        orderList = new ArrayList<>();
        initView();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading starts here rather than in onCreate, so returning from another screen also
        // reloads from page one.
        pageId = 1;
        orderList.clear();
        loadData();
    }

    private void initView() {
        setTitle("历史账单");

        adapter = new OrderRecyclerAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(adapter);
    }

    private void loadData() {
        showLoading();
        OrderListRequest request = new OrderListRequest();
        request.setPageSize("10");
        request.setPageNumber(pageId + "");

        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/borrowing_form/general/payment", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                orderListResponse = gson.fromJson(response, RepaymentOrderResponse.class);

                // Rows are appended only when the server reports a nonzero total; a zero total
                // just redraws the adapter.
                if (orderListResponse.getContent().getTotal() != 0) {
                    orderList.addAll(orderListResponse.getContent().getContent());
                    adapter.setData(orderList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Both indicators are stopped on success and on error, so neither spinner stays
                // visible.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadMore(false);
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();

                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadMore(false);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setFooterView(LayoutInflater.from(this).inflate(R.layout.layout_footview, null));
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                pageId = 1;
                orderList.clear();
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
                // Advance first, then undo if out of range. With totalPages 3 and pageId 3, pageId
                // becomes 4, exceeds 3, and is set back to 3 with a toast.
                pageId++;
                if (orderListResponse == null || pageId > orderListResponse.getContent().getTotalPages()) {
                    pageId--;
                    showToast("没有更多了");
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setLoadMore(false);
                } else {
                    // loadData runs 5 ms later on the current thread's looper instead of directly
                    // inside the listener callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }, 5);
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
}
