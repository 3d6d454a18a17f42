/*
 * Lists personal notices, 10 per page, from a remote endpoint in a list view with pull-to-refresh
 * and push-to-load-more. getMessage requests the current pageId; on success the parsed response is
 * kept in msgResponse, and handler message 0 merges it into msgList, appending or replacing as
 * isLoading says, then passes the list to the adapter and stops both refresh indicators. pageId
 * and isLoading are shared state set by onResume, the pull listener and the push listener before
 * each getMessage call. A failed append is rolled back so the same page can be asked for again.
 */
package com.rentetra.xinshidai.ui.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.entity.MessageCenterRequest;
import com.rentetra.xinshidai.entity.MessageCenterResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.LogUtil;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

import java.util.List;

/*
*消息中心
 */
public class MessageCenterActivity extends AbstractContainerActivity {
    @BindView(R.id.MyCoupon_used_Lv)
    ListView lvMessage;
    @BindView(R.id.Fragment_MyCoupon_Super_Refresh)
    SuperSwipeRefreshLayout FragmentMyCouponSuperRefresh;
    private MessageCenterAdapter adapter;
    private List<MessageCenterResponse.ContentBeanX.ContentBean> msgList;
    private MessageCenterResponse msgResponse;
    /**
     * "上拉" means the next response is appended to msgList. Any other value means the response
     * replaces it. The flag goes back to "下拉" after an append, and when a push loads nothing.
     */
    private  String isLoading = "下拉";
    /**
     * One-based page number, sent as a string in the pageNumber field of each request.
     */
    private int pageId = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        setTitle("消息中心");
        init();
        initRefresh();
    }



    private void init() {
        adapter = new MessageCenterAdapter(this);
        lvMessage.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1.
        pageId = 1;
        getMessage();
    }

    private void getMessage() {
        showLoading();
        MessageCenterRequest request = new MessageCenterRequest();
        request.setPageNumber(pageId+"");
        request.setPageSize("10");
        request.setType("personal");
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/notice", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // The pull spinner is stopped before parsing, so it also stops when parsing fails.
                if(FragmentMyCouponSuperRefresh.isRefreshing()) {
                    FragmentMyCouponSuperRefresh.setRefreshing(false);
                }
                try {
                    // If parsing throws, msgResponse keeps its previous value and the list is left
                    // as it was.
                    msgResponse = gson.fromJson(response, MessageCenterResponse.class);
                } catch (Exception e) {
                    LogUtil.e("ex: ",e.toString());
                    return;
                }
                // The list and adapter are updated in the handler callback instead of here.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
                // A push raised pageId before the request, so it is lowered again; on page 2 a
                // push asks for 3, and on failure pageId returns to 2.
                if(isLoading.equals("上拉")){
                    pageId--;
                    isLoading = "下拉";
                }
                if(FragmentMyCouponSuperRefresh.isRefreshing()) {
                    FragmentMyCouponSuperRefresh.setRefreshing(false);
                }
                FragmentMyCouponSuperRefresh.setLoadMore(false);
            }
        });
    }
    /**
     * Created at field initialisation on the activity's thread, so handleMessage runs on the main
     * looper.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(isLoading.equals("上拉")){
                        // Appends to the list object taken from the earlier response; after page 1
                        // with 10 items, page 2 brings the list to 20.
                        msgList.addAll(msgResponse.getContent().getContent());
                        isLoading = "下拉";
                    }else{
                        // Takes the response's own list object, and later appends grow that same
                        // object.
                        msgList = msgResponse.getContent().getContent();

                    }
                    // The adapter keeps this same list reference and redraws.
                    adapter.setList(msgList);
                    if(FragmentMyCouponSuperRefresh.isRefreshing()) {
                        FragmentMyCouponSuperRefresh.setRefreshing(false);
                    }
                    FragmentMyCouponSuperRefresh.setLoadMore(false);
                    break;
            }
            return false;
        }
    });
    /*
     * 初始化下拉刷新
     */
    private void initRefresh() {
        //设置加载效果
        FragmentMyCouponSuperRefresh.setFooterView(LayoutInflater.from(MessageCenterActivity.this).inflate(R.layout.layout_footview, null));
        //下拉监听
        FragmentMyCouponSuperRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts at page 1.
                pageId = 1;
                getMessage();
                // The flag is set to "下拉" so the reply to this pull replaces the list instead of
                // being appended to it.
                isLoading = "下拉";
                FragmentMyCouponSuperRefresh.setFooterView(LayoutInflater.from(MessageCenterActivity.this).inflate(R.layout.layout_footview, null));
            }

            @Override
            public void onPullDistance(int distance) {
                // 滑动距离
            }

            @Override
            public void onPullEnable(boolean enable) {
                // 松开刷新
            }
        });

        //上拉监听
        FragmentMyCouponSuperRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag and page are raised before the range check, which undoes both if the
                // page is out of range.
                isLoading = "上拉";
                pageId++;
                // Without an earlier load, or past the last page (totalPages 3, a push while on
                // page 3), no request is sent and pageId and the flag go back.
                if(msgResponse == null || pageId>msgResponse.getContent().getTotalPages()){
                    pageId--;
                    isLoading = "下拉";
                    showToast("已到最后一页");
                    FragmentMyCouponSuperRefresh.setRefreshing(false);
                    FragmentMyCouponSuperRefresh.setLoadMore(false);
                    return;
                }
                // The request for the next page is sent 5 ms later through a new main-thread
                // handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMessage();
                    }
                }, 5);
            }

            @Override
            public void onPushDistance(int distance) {
                // 滑动距离
            }

            @Override
            public void onPushEnable(boolean enable) {
                // 松开刷新
            }
        });
    }
}
