/*
 * Home screen that shows a banner and a ring graphic, and drives one main button from the
 * customer's loan state. Each time the fragment becomes visible, getData fetches the customer
 * record, caches parts of it in shared preferences and sets formStatus and borrowingFormId. On
 * success it then calls loadOrder, which may raise formStatus to 5 when unpaid orders exist. The
 * button label and the applySwitch target both follow from that shared formStatus, so a tap only
 * routes correctly once these requests have come back.
 */
package com.rentetra.xinshidai.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.base.BaseFragment;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.entity.OrderListRequest;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.account.LoginPresenter;
import com.rentetra.xinshidai.ui.message.IncreaseDialogFragment;
import com.rentetra.xinshidai.ui.message.MessageCenterActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.GlideImageLoader;
import com.rentetra.xinshidai.widget.RingStatsView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment {
    LoginPresenter loginPresenter;
    SharedPreferencesManager preferencesManager;
    private MainActivity activity;
    /**
     * Id of the customer's current borrowing form, sent to the verification and confirmation
     * screens; it stays -1 until a response carries a form id and is not reset when a later
     * response has none.
     */
    private int borrowingFormId = -1;
    /**
     * Button state: -1 means no form, 0 to 4 are copied from the server's form status, and 5 is
     * set locally by loadOrder when unpaid orders exist.
     */
    private int formStatus = -1;
    /**
     * Kept from loadOrder so a tap in state 5 can pass the first unpaid order to the repayment
     * screen.
     */
    private RepaymentOrderResponse orderListResponse;

    @BindView(R.id.banner)
    Banner banner;

    List<Integer> images;
    @BindView(R.id.btn_apply_limit)
    Button btnApplyLimit;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;

    private List<String> titles;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ring)
    RingStatsView ring;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation and before initView, because initView uses the
        // bound banner.
        View view = View.inflate(getContext(), R.layout.fragment_home2, null);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // The cast requires the host to be MainActivity; its login check and loading dialog are
        // used throughout.
        activity = (MainActivity) getActivity();
        loginPresenter = new LoginPresenter(getActivity(), httpUtil);
        preferencesManager = SharedPreferencesManager.getInstance();
    }

    private void initView() {
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合

        images = new ArrayList<>();
        images.add(R.mipmap.bg_home_course);
        images.add(R.mipmap.bg_home_introduce);

        //放标题的集合

        titles = new ArrayList<>();
        titles.add("借款攻略");
        titles.add("额度、注意事项");
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Pages advance every 3000 ms while auto play is on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions other than 0 and 1 are ignored; each click logs an analytics event
                // before opening its web page.
                switch (position) {
                    case 0:
                        TCAgent.onEvent(BaseApplication.getContext(), "借款攻略按钮");
                        WebViewActivity.startActivity(getContext(), "借款攻略", "http://www.lender.example/gonglue_xia.html");
                        break;
                    case 1:
                        TCAgent.onEvent(BaseApplication.getContext(), "额度注意事项按钮");
                        WebViewActivity.startActivity(getContext(), "资费说明", "http://www.lender.example/instruction_xia.html");
                        break;
                }
            }
        });
        banner.start();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Builds a single unit of 360 so the ring is drawn as one full segment in the light
        // gradient color before the data loads.
        List<RingStatsView.Unit> unitList = new ArrayList<>();
        RingStatsView.Unit unit = new RingStatsView.Unit();
        unit.setUnit(Float.parseFloat("360"));
        unit.setColor(getResources().getColor(R.color.homeGradientLight));
        unitList.add(unit);
        ring.show(-1, unitList, 40, 0);
        // Runs on every visibility change, so state and button label are refreshed each time the
        // user returns here.
        getData();
    }

    @OnClick({R.id.btn_apply_limit, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_limit:
                // Logged-out users are sent to the phone check screen instead of any loan flow,
                // whatever formStatus holds.
                if (activity.isLogin()) {
                    applySwitch();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CheckPhoneRegisteredActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_msg:
                TCAgent.onEvent(BaseApplication.getContext(), "消息按钮");
                if (activity.isLogin()) {
                    Intent intentMessage = new Intent(activity, MessageCenterActivity.class);
                    startActivity(intentMessage);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CheckPhoneRegisteredActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getData() {
        // The loading dialog shown here is dismissed by this call's onError, or by either
        // loadOrder callback after a success, since a successful customer fetch always goes on to
        // loadOrder.
        activity.showLoadingFragment();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/customer", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                CustomerResponse customerResponse = gson.fromJson(response, CustomerResponse.class);
                SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance();
                // Caches name, id card and bank card flag in shared preferences, and stores the
                // customer id as a string in Constant.
                preferencesManager.put("name", customerResponse.getContent().getName());
                preferencesManager.put("id_card", customerResponse.getContent().getIdCard());
                preferencesManager.put("have_bankcard", customerResponse.getContent().isHasBankcard());
                Constant.customerId = customerResponse.getContent().getCustomerId() + "";
                //设置 alias
                JPushInterface.setAlias(BaseApplication.getContext(),
                        customerResponse.getContent().getCustomerId(), customerResponse.getContent().getCustomerId() + "");
                // A non-null form id means a form exists; both id and status arrive as strings and
                // are parsed to int. For example, status "1" gives formStatus 1 and the
                // under-review label.
                if (customerResponse.getContent().getFormId() != null) {
                    preferencesManager.put("is_borrowing", true);
                    borrowingFormId = Integer.parseInt(customerResponse.getContent().getFormId());
                    formStatus = Integer.parseInt(customerResponse.getContent().getFormStatus());
                    preferencesManager.put("order_status", formStatus);
                    // Statuses outside -1 to 4 leave the previous label unchanged.
                    switch (formStatus) {
                        case -1:
                            btnApplyLimit.setText("借款申请");
                            break;
                        case 0:
                            btnApplyLimit.setText("继续申请");
                            break;
                        case 1:
                            btnApplyLimit.setText("风控审核中");
                            break;
                        case 2:
                            btnApplyLimit.setText("授信审核中");
                            break;
                        case 3:
                            btnApplyLimit.setText("借款审核中");
                            break;
                        case 4:
                            btnApplyLimit.setText("等待放款");
                            break;
                    }
                } else {
                    // With no form, state is reset to -1 and saved, so applySwitch opens the new
                    // application screen; borrowingFormId keeps its last value.
                    preferencesManager.put("is_borrowing", false);
                    formStatus = -1;
                    preferencesManager.put("order_status", formStatus);
                    btnApplyLimit.setText("申请额度");
                }
                boolean isShow = customerResponse.getContent().isAmountIncrease();
                // The increase dialog opens only when the server flags an amount increase.
                if (isShow) {
                    showAD();
                }
                // Chained after the customer data so its state 5 overrides the status set above.
                loadOrder();
            }

            @Override
            public void onError(String errorContent) {
                activity.dismissLoadingFragment();
                // Only this exact error text resets the label; on other errors the previous label
                // and formStatus remain.
                if (errorContent.equals("请先登录")) {
                    btnApplyLimit.setText("申请额度");
                }
            }
        });
    }

    private void loadOrder() {
        OrderListRequest request = new OrderListRequest();
        // Requests only the first page of up to 10 unpaid orders; only the total and the first
        // item are used.
        request.setPageSize("10");
        request.setPageNumber("1");
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/general/un_payment", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                activity.dismissLoadingFragment();
                orderListResponse = gson.fromJson(response, RepaymentOrderResponse.class);
                // A total of zero leaves the state from getData in place; any non-zero total
                // switches the button to repayment, whatever the form status was.
                if (orderListResponse.getContent().getTotal() != 0) {
                    btnApplyLimit.setText("待还款");
                    formStatus = 5;
                }
            }

            @Override
            public void onError(String errorContent) {
                activity.dismissLoadingFragment();
            }
        });
    }

    private void showAD() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        IncreaseDialogFragment increaseDialogFragment = new IncreaseDialogFragment();
        // The listener is attached after show; its close callback dismisses this same dialog
        // instance.
        increaseDialogFragment.show(fragmentManager, "");
        increaseDialogFragment.setOnDialogClickListener(new IncreaseDialogFragment.OnDialogClickListener() {
            @Override
            public void close() {
                increaseDialogFragment.dismiss();
            }
        });
    }

    private void applySwitch() {
        // States 2, 3 and 4 have no case, so a tap while in them does nothing.
        switch (formStatus) {
            case -1:
                TCAgent.onEvent(BaseApplication.getContext(), "申请借款按钮");
                Intent intentApply = new Intent();
                intentApply.setClass(getActivity(), ApplyLoanActivityNew.class);
                startActivity(intentApply);
                break;
            case 0:
                TCAgent.onEvent(BaseApplication.getContext(), "继续申请按钮");
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserVerificationInfoActivity.class);
                // The form id is passed so the next screen continues the existing application
                // rather than starting a new one.
                intent.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intent);
                break;
            case 1:
                TCAgent.onEvent(BaseApplication.getContext(), "风控审核中按钮");
                Intent intentConfirm = new Intent();
                intentConfirm.setClass(getActivity(), ConfirmLoanActivity.class);
                intentConfirm.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intentConfirm);
                break;
            case 5:
                TCAgent.onEvent(BaseApplication.getContext(), "待还款按钮");
                Intent intentRepayment = new Intent(activity, RepaymentActivity.class);
                // Safe to index 0 here only because state 5 is set solely when loadOrder saw a
                // non-zero total.
                intentRepayment.putExtra("orderList", orderListResponse.getContent().getContent().get(0));
                startActivity(intentRepayment);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the same fragment that getData and loadOrder used as their tag, before views are
        // unbound, so late callbacks are not left pointing at unbound views.
        httpUtil.cancel(this);
        unbinder.unbind();
    }
}
