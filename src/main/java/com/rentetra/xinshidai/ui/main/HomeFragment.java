/*
 * Home screen fragment. It shows two horizontal lists, loan requirements and guide cards, and one
 * main button whose label and action follow the customer's loan-application state. Whenever the
 * fragment becomes visible with a view, getData fetches the customer profile. It stores name, ID
 * card, bank-card flag and order status in shared preferences, sets the push alias, labels the
 * button from formStatus, may show an increase dialog, and then chains loadOrder, which switches
 * the state to 5 when unpaid orders exist. A logged-in tap on the button first asks the server
 * whether applying is allowed, then applySwitch routes by formStatus.
 */
package com.rentetra.xinshidai.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BaseFragment;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.entity.IsCanApplyResponse;
import com.rentetra.xinshidai.entity.NullRequest;
import com.rentetra.xinshidai.entity.OrderListRequest;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.account.LoginPresenter;
import com.rentetra.xinshidai.ui.main.Adapter.CourseRecyclerViewAdapter;
import com.rentetra.xinshidai.ui.main.Adapter.RequirementRecyclerViewAdapter;
import com.rentetra.xinshidai.ui.message.IncreaseDialogFragment;
import com.rentetra.xinshidai.ui.message.MessageCenterActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.rv_requirement) RecyclerView rvRequirement;
    @BindView(R.id.rv_course) RecyclerView rvCourse;
    @BindView(R.id.tv_get_lucky_package) TextView tvGetLuckyPackage;
    @BindView(R.id.tv_limit) TextView tvLimit;
    @BindView(R.id.tv_message) TextView tvMessage;
    @BindView(R.id.btn_apply_limit) Button btnApplyLimit;
    /**
     * Requirement icons, matched by position with requirementText, which initData loads from
     * resources.
     */
    public static final int[] requirementImg = {R.mipmap.icon_home_age, R.mipmap.icon_home_idcard, R.mipmap.icon_home_phone, R.mipmap.icon_home_credit};
    /**
     * courseTitle, courseText and courseImg are passed to the course adapter together and line up
     * by index, two entries each.
     */
    public static final String[] courseText = {"1分钟了解借款资料", "快速了解额度及注意事项"};
    public static final String[] courseTitle = {"借款攻略", "额度、注意事项"};
    public static final int[] courseImg = {R.mipmap.bg_home_course, R.mipmap.bg_home_introduce};
    public String[] requirementText;
    RequirementRecyclerViewAdapter requirementAdapter;
    CourseRecyclerViewAdapter courseRecyclerViewAdapter;
    Unbinder unbinder;
    LoginPresenter loginPresenter;
    /**
     * Id of the customer's current borrowing form, parsed from the profile response; applySwitch
     * passes it on for states 0 and 1.
     */
    private int borrowingFormId;
    /**
     * Loan state that drives the button. It is -1 when the profile has no form id, the server's
     * form status otherwise, and 5 when loadOrder finds unpaid orders; applySwitch branches on it.
     */
    private int formStatus;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // initData must run before initView, because initView hands requirementText, loaded in
        // initData, to the adapter.
        initData();
        initView();
        return view;
    }



    @Override
    protected void onVisible() {
        super.onVisible();
        if (getView() != null) {
            getData();
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRequirement.setLayoutManager(linearLayoutManager);
        requirementAdapter = new RequirementRecyclerViewAdapter(getActivity());
        rvRequirement.setAdapter(requirementAdapter);
        requirementAdapter.setData(requirementText,requirementImg);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourse.setLayoutManager(linearLayoutManager2);
        courseRecyclerViewAdapter = new CourseRecyclerViewAdapter(getActivity());
        rvCourse.setAdapter(courseRecyclerViewAdapter);
        courseRecyclerViewAdapter.setData(courseTitle, courseText, courseImg);
    }

    private MainActivity activity;
    private void initData() {
        // The cast requires MainActivity as host; isLogin and the loading-fragment methods are
        // called on it.
        activity = (MainActivity) getActivity();
        requirementText = getResources().getStringArray(R.array.array_home_requirement);
        loginPresenter = new LoginPresenter(getActivity(), httpUtil);
        preferencesManager = SharedPreferencesManager.getInstance();
    }

    @OnClick({2131689815, 2131689816, 2131689818})
    public void onViewClicked(View view) {
        // Only the message text and the apply button have cases here; any other clicked id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_message:
                TCAgent.onEvent(BaseApplication.getContext(), "消息按钮");

                // Logged-out users are sent to the phone-registration check screen instead of the
                // message center.
                if (activity.isLogin()) {
                    Intent intentMessage = new Intent(activity, MessageCenterActivity.class);
                    startActivity(intentMessage);
                } else {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(),CheckPhoneRegisteredActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_apply_limit:
                // Navigation waits for the server's answer in isCanApply rather than happening
                // directly.
                if (activity.isLogin()) {
                    isCanApply();
                } else {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(),CheckPhoneRegisteredActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
    SharedPreferencesManager preferencesManager;
    private void getData() {
        // The loading fragment is dismissed in onError, or after loadOrder finishes on success, so
        // it covers both chained requests.
        activity.showLoadingFragment();
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/customer", null, HomeFragment.this,
                new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response, Gson gson) {
                        CustomerResponse customerResponse = gson.fromJson(response, CustomerResponse.class);
                        SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance();
                        // These profile values are cached in shared preferences so other screens
                        // can read them without a new request.
                        preferencesManager.put("name", customerResponse.getContent().getName());
                        preferencesManager.put("id_card", customerResponse.getContent().getIdCard());
                        preferencesManager.put("have_bankcard", customerResponse.getContent().isHasBankcard());
                        // Registers the push alias with the customer id as the sequence number
                        // and, as a string, as the alias.
                        JPushInterface.setAlias(BaseApplication.getContext(),customerResponse.getContent().getCustomerId(),String.valueOf(customerResponse.getContent().getCustomerId()));
                        // A non-null form id means an application exists. Both form id and status
                        // arrive as strings, and Integer.parseInt throws if either is not numeric.
                        if (customerResponse.getContent().getFormId() != null) {
                            preferencesManager.put("is_borrowing", true);
                            borrowingFormId = Integer.parseInt(customerResponse.getContent().getFormId());
                            formStatus = Integer.parseInt(customerResponse.getContent().getFormStatus());
                            preferencesManager.put("order_status", formStatus);
                            // A status outside -1 to 4 leaves the button text as it was before
                            // this refresh.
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
                            // With no form, the state is set to -1, so applySwitch opens the
                            // new-application screen.
                            preferencesManager.put("is_borrowing", false);
                            formStatus = -1;
                            preferencesManager.put("order_status", formStatus);
                            btnApplyLimit.setText("申请额度");
                        }
                        // The increase dialog opens only when the profile flags an amount
                        // increase.
                        boolean isShow = customerResponse.getContent().isAmountIncrease();
                        if (isShow) {
                            showAD();
                        }
                        // loadOrder runs last so that a pending repayment can override the label
                        // and state set above.
                        loadOrder();
                    }

                    @Override
                    public void onError(String errorContent) {
                        activity.dismissLoadingFragment();
                        // Only this exact message resets the label; any other error leaves the
                        // button text unchanged.
                        if (errorContent.equals("请先登录")) {
                            btnApplyLimit.setText("申请额度");
                        }
                    }
                });
    }

    private RepaymentOrderResponse orderListResponse;

    private void loadOrder() {
        // Requests the first page of up to 10 unpaid orders; only the total and the first entry
        // are used later.
        OrderListRequest request = new OrderListRequest();
        request.setPageSize("10");
        request.setPageNumber("1");
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/borrowing_form/general/un_payment", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                activity.dismissLoadingFragment();
                orderListResponse = gson.fromJson(response, RepaymentOrderResponse.class);
                // Any unpaid order takes priority over the application state. For example, status
                // 4 with a total of 2 becomes 5, and the button reads 待还款.
                if(orderListResponse.getContent().getTotal() != 0){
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

    /**
     * Posts a filler request to ask whether a new application is allowed. An isCanApplay value of
     * 0 leads to applySwitch; any other value shows the server's msg as a toast.
     */
    private void isCanApply() {
        NullRequest request = new NullRequest();
        request.setEmpty("lalala");
        httpUtil.post("http://203.0.113.1:8080/consumption/api/borrowing_form/isCanApplay", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                IsCanApplyResponse isCanApplyResponse = gson.fromJson(response, IsCanApplyResponse.class);
                int isCanApply = isCanApplyResponse.getContent().getIsCanApplay();
                String msg = isCanApplyResponse.getContent().getMsg();
                if (isCanApply == 0) {
                    applySwitch();
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String errorContent) {

            }
        });
    }

    /**
     * Routes by formStatus, logging a TCAgent event first. -1 opens the new-loan form. 0 opens
     * verification and 1 opens loan confirmation, both with the form id. 5 opens repayment with
     * the first unpaid order. States 2, 3 and 4 have no case and do nothing.
     */
    private void applySwitch() {
        switch (formStatus) {
            case -1:
                TCAgent.onEvent(BaseApplication.getContext(), "申请借款按钮");
                Intent intent0 = new Intent();
                intent0.setClass(getActivity(), ApplyLoanActivityNew.class);
                startActivity(intent0);
                break;
            case 0:
                TCAgent.onEvent(BaseApplication.getContext(), "继续申请按钮");
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserVerificationInfoActivity.class);
                intent.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intent);
                break;
            case 1:
                TCAgent.onEvent(BaseApplication.getContext(), "风控审核中按钮");
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ConfirmLoanActivity.class);
                intent1.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intent1);
                break;
            case 5:
                TCAgent.onEvent(BaseApplication.getContext(), "待还款按钮");
                Intent intent5 = new Intent(activity, RepaymentActivity.class);
                // State 5 is set only by loadOrder after a non-zero total, so orderListResponse
                // has been filled before its first order is read here.
                intent5.putExtra("orderList", orderListResponse.getContent().getContent().get(0));
                startActivity(intent5);
                break;
        }
    }

    private void showAD() {
        // A new dialog is created and shown on each profile refresh that flags an increase.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        IncreaseDialogFragment increaseDialogFragment = new IncreaseDialogFragment();
        increaseDialogFragment.show(fragmentManager, "");
        increaseDialogFragment.setOnDialogClickListener(new IncreaseDialogFragment.OnDialogClickListener() {
            @Override
            public void close() {
                // Closing goes through this callback, which dismisses the same dialog instance.
                increaseDialogFragment.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests were started with this fragment as their owner and are cancelled by it here,
        // before the view bindings are released.
        httpUtil.cancel(this);
        unbinder.unbind();
    }
}
