/*
 * Shows and edits the user's work and home details. onCreate binds the views, builds the
 * label-to-code map and then loads the saved record with a GET. The reply's codes are turned back
 * into display labels through that map, and the province, city and county values are kept in
 * fields. Choice dialogs and a region picker fill the text views; picker results are read from the
 * shared Constant fields in onActivityResult. Submitting checks the fields in a fixed order, turns
 * the labels back into codes and posts them, closing the screen on success.
 */
package com.rentetra.xinshidai.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.BaseRequest;
import com.rentetra.xinshidai.entity.GetBasicInfoResponse;
import com.rentetra.xinshidai.entity.SaveBasicInfoRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.ChoiceDialog;
import com.rentetra.xinshidai.util.RegularUtil;
import com.rentetra.xinshidai.util.addressSelector.ShenShiList;
import com.rentetra.xinshidai.widget.InputTextView;

import java.util.HashMap;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends AbstractContainerActivity {

    @BindView(R.id.et_character)
    TextView etCharacter;//单位性质
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_select_character)
    LinearLayout llSelectCharacter;
    @BindView(R.id.et_education)
    EditText etEducation;//最高学历
    @BindView(R.id.et_marital)
    EditText etMarital;//婚姻状况
    @BindView(R.id.ll_select_marital)
    LinearLayout llSelectMarital;
    @BindView(R.id.ll_select_education)
    LinearLayout llSelectEducation;
    @BindView(R.id.et_company_name)
    InputTextView etCompanyName;
    @BindView(R.id.et_company_duty)
    InputTextView etCompanyDuty;
    @BindView(R.id.et_company_mobile)
    InputTextView etCompanyMobile;
    @BindView(R.id.et_company_address)
    InputTextView etCompanyAddress;
    @BindView(R.id.et_home_address)
    InputTextView etHomeAddress;
    @BindView(R.id.et_income)
    InputTextView etIncome;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_work_city)
    TextView tvWorkCity;
    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;
    @BindView(R.id.ll_select_situation)
    LinearLayout llSelectSituation;
    @BindView(R.id.ll_select_work_city)
    LinearLayout llSelectWorkCity;
    @BindView(R.id.ll_select_live_city)
    LinearLayout llSelectLiveCity;

    private ChoiceDialog choiceDialog;

    /**
     * Option lists for the single-choice dialogs. Every entry is also a key in keyMap, so a picked
     * label can be turned into its server code in commit.
     */
    public static final String[] character = new String[]{"国企", "央企", "民营企业"};
    public static final String[] situation = new String[]{"在职", "离职"};
    public static final String[] marital = new String[]{"已婚", "未婚", "离异"};
    public static final String[] education = new String[]{"初中及以下", "高中", "专科", "本科", "研究生", "博士生", "留学生"};

    /**
     * Created once in onCreate and refilled by each commit, so every field is set again before
     * each post.
     */
    private SaveBasicInfoRequest request;

    /**
     * Region parts of the work address. They are filled by getData from the server reply or by
     * onActivityResult from the picker, and sent unchanged in commit.
     */
    private String corpCity;
    private String corpProvince;
    private String corpCounty;
    /**
     * Region parts of the home address, kept under the same rules as the work ones.
     */
    private String liveProvince;
    private String liveCity;
    private String liveCounty;
    /**
     * Maps each display label to the code the server stores, and is used both ways: getKey for
     * loading and get for saving.
     */
    private HashMap<String, String> keyMap;
    /**
     * Text built from the last picker result. It stays null until a pick with a province arrives
     * and otherwise keeps the previous pick.
     */
    private String workAddress;
    private String liveAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_infomation);
        ButterKnife.bind(this);
        request = new SaveBasicInfoRequest();
        choiceDialog = new ChoiceDialog();
        // initData must come before getData, because the reply is translated through keyMap.
        initView();
        initData();
        getData();
    }

    private void initData() {
        // Fifteen labels, one per entry of the four option arrays, each with a distinct code, for
        // example "国企" to "GQ" and "本科" to "BACHELORDEGREE".
        keyMap = new HashMap<>();
        keyMap.put("国企", "GQ");
        keyMap.put("央企", "SQ");
        keyMap.put("民营企业", "HZ");
        keyMap.put("在职", "OFFICEWORK");
        keyMap.put("离职", "STUDENT");
        keyMap.put("已婚", "married");
        keyMap.put("未婚", "unmarrie");
        keyMap.put("离异", "divorce");
        keyMap.put("初中及以下", "JUNIOR");
        keyMap.put("高中", "HIGHSCHOOL");
        keyMap.put("专科", "JUNIORCOLLEGE");
        keyMap.put("本科", "BACHELORDEGREE");
        keyMap.put("研究生", "POSTGRADUATE");
        keyMap.put("博士生", "DOCTOR");
        keyMap.put("留学生", "OVERSEASTUDENT");
    }

    //获取对应的key
    private String getKey(String value) {
        // Reverse lookup that scans every entry and keeps the label whose code equals value, for
        // example "GQ" gives "国企". The codes are distinct, so at most one entry matches. An
        // unknown or null code leaves the empty string, and the view then shows nothing.
        String key = "";
        for (String getKey : keyMap.keySet()) {
            if (keyMap.get(getKey).equals(value))
                key = getKey;
        }
        return key;
    }

    private void initView() {
        setTitle("个人信息");
    }

    @OnClick({R.id.et_character, R.id.ll_select_situation, R.id.ll_select_work_city, R.id.ll_select_live_city, R.id.ll_select_education, R.id.ll_select_marital, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The unit-type dialog opens from the et_character view itself, while the other dialogs
        // open from their ll_select rows. Each dialog writes the picked label into its text view.
        switch (view.getId()) {
            case R.id.et_character:
                choiceDialog.showSingleAlertDialog(this, "单位性质", character, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        etCharacter.setText(result);
                    }
                });
                break;
            case R.id.ll_select_situation:
                choiceDialog.showSingleAlertDialog(this, "工作状态", situation, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        tvSituation.setText(result);
                    }
                });
                break;
            case R.id.ll_select_work_city:
                // The picker's answer is read from these shared static fields. Clearing them first
                // means a picker closed without a choice leaves sheng empty, and onActivityResult
                // then keeps the current address. Request code 0 marks the work address.
                Constant.sheng = null;
                Constant.shi = null;
                Constant.qu = null;
                Intent intent = new Intent();
                intent.setClass(PersonalInformationActivity.this, ShenShiList.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_select_live_city:
                Constant.sheng = null;
                Constant.shi = null;
                Constant.qu = null;
                Intent intent2 = new Intent();
                intent2.setClass(PersonalInformationActivity.this, ShenShiList.class);
                // Request code 1 marks the home address for onActivityResult.
                startActivityForResult(intent2, 1);
                break;
            case R.id.ll_select_education:
                choiceDialog.showSingleAlertDialog(this, "最高学历", education, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        etEducation.setText(result);
                    }
                });
                break;
            case R.id.ll_select_marital:
                choiceDialog.showSingleAlertDialog(this, "婚姻状况", marital, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        etMarital.setText(result);
                    }
                });
                break;
            case R.id.btn_commit:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // The checks run in screen order and stop at the first empty field, each with its own
        // toast. Only when all twelve pass is commit called. Only the city text views are checked,
        // not the separate province, city and county fields.
        if (TextUtils.isEmpty(etCompanyName.getInputText())) {
            showToast("请输入单位名称");
        } else if (TextUtils.isEmpty(etCharacter.getText().toString())) {
            showToast("请选择单位性质");
        } else if (TextUtils.isEmpty(tvSituation.getText().toString())) {
            showToast("请选择工作状态");
        } else if (TextUtils.isEmpty(etCompanyDuty.getInputText())) {
            showToast("请输入单位职务");
        } else if (TextUtils.isEmpty(etCompanyMobile.getInputText())) {
            showToast("请输入单位电话");
        } else if (TextUtils.isEmpty(etIncome.getInputText())) {
            showToast("请输入月收入");
        } else if (TextUtils.isEmpty(tvWorkCity.getText())) {
            showToast("请选择单位所在城市");
        } else if (TextUtils.isEmpty(etCompanyAddress.getInputText())) {
            showToast("请输入单位详细地址");
        } else if (TextUtils.isEmpty(tvLiveCity.getText())) {
            showToast("请选择现居住城市");
        } else if (TextUtils.isEmpty(etHomeAddress.getInputText())) {
            showToast("请输入居住地详细地址");
        } else if (TextUtils.isEmpty(etEducation.getText().toString())) {
            showToast("请选择最高学历");
        } else if (TextUtils.isEmpty(etMarital.getText().toString())) {
            showToast("请选择婚姻状况");
        } else {
            commit();
        }
    }

    private void getData() {
        // The loading indicator is dismissed in both the success and the error branch.
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/basic_info/getBasicInfo", new BaseRequest(), this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                try {
                    /**
                     * 个人中心信息数据显示
                     */
                    GetBasicInfoResponse getBasicInfoResponse = gson.fromJson(response, GetBasicInfoResponse.class);
                    etCompanyName.setInputText((String) getBasicInfoResponse.getContent().getCorpName());//单位名称
                    // Server codes are shown as labels through getKey. A code missing from keyMap
                    // shows as empty, and checkInput then blocks saving until a choice is made
                    // again.
                    etCharacter.setText(getKey((String) getBasicInfoResponse.getContent().getCorpProperty()));//公司性质
                    tvSituation.setText(getKey((String) getBasicInfoResponse.getContent().getStatus()));//工作状态
                    etCompanyDuty.setInputText((String) getBasicInfoResponse.getContent().getCorpPost());//所在职务
                    etCompanyMobile.setInputText((String) getBasicInfoResponse.getContent().getCorpPhone());//企业电话
                    // A null income shows as empty; otherwise the Double is formatted by
                    // MoneyDecimalFormat before it is shown.
                    etIncome.setInputText(getBasicInfoResponse.getContent().getIncomes() == null ? "" : RegularUtil.getInstance().MoneyDecimalFormat((Double) getBasicInfoResponse.getContent().getIncomes()));//月收入
                    // The text view shows only the city from the server. The province and county
                    // are held below, so an address that is not re-picked is sent back whole in
                    // commit.
                    tvWorkCity.setText((String) getBasicInfoResponse.getContent().getCorpCity());//工作城市
                    etCompanyAddress.setInputText((String) getBasicInfoResponse.getContent().getCorpDetail());//单位详细地址
                    tvLiveCity.setText((String) getBasicInfoResponse.getContent().getAddressCity());//居住城市
                    etHomeAddress.setInputText((String) getBasicInfoResponse.getContent().getAddressDetail());//居住详细地址
                    etEducation.setText(getKey((String) getBasicInfoResponse.getContent().getEducation()));//教育程度
                    etMarital.setText(getKey((String) getBasicInfoResponse.getContent().getMarital()));//婚姻状况
                    corpCity = (String) getBasicInfoResponse.getContent().getCorpCity();
                    corpProvince = (String) getBasicInfoResponse.getContent().getCorpProvince();
                    corpCounty = (String) getBasicInfoResponse.getContent().getCorpCounty();
                    liveProvince = (String) getBasicInfoResponse.getContent().getAddressProvince();
                    liveCity = (String) getBasicInfoResponse.getContent().getAddressCity();
                    liveCounty = (String) getBasicInfoResponse.getContent().getAddressCounty();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void commit() {
        request.setCorpName(etCompanyName.getInputText());//单位名称
        // keyMap.get turns a dialog label back into its code, for example "在职" gives "OFFICEWORK".
        // Text that is not one of the listed labels gives null.
        String status = keyMap.get(tvSituation.getText().toString());//工作状态
        request.setStatus(status);
        String education = keyMap.get(etEducation.getText().toString());//教育程度
        request.setEducation(education);
        request.setCorpPost(etCompanyDuty.getInputText());//所在岗位
        String corpProperty = keyMap.get(etCharacter.getText().toString());//单位性质
        request.setCorpProperty(corpProperty);
        request.setCorpPhone(etCompanyMobile.getInputText());//公司电话
        // Income is sent as the input text, in whatever form it was loaded or typed.
        request.setIncomes(etIncome.getInputText());//月工资
        request.setCorpDetail(etCompanyAddress.getInputText());//单位详细地址
        request.setAddressDetail(etHomeAddress.getInputText());//居住详细地址
        String marital = keyMap.get(etMarital.getText().toString());//婚姻状况
        request.setMarital(marital);
        // The region parts come from the last server load or picker result, not from the text
        // shown in tvWorkCity or tvLiveCity.
        request.setCorpProvince(corpProvince);
        request.setCorpCity(corpCity);
        request.setCorpCounty(corpCounty);
        request.setAddressProvince(liveProvince);
        request.setAddressCity(liveCity);
        request.setAddressCounty(liveCounty);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/basic_info/saveBasicInfo", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // On success an analytics event is recorded and the screen closes. On error the
                // screen stays open and shows the message.
                TCAgent.onEvent(BaseApplication.getContext(), "基本信息（完成）");
                finish();
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not read. The outcome rests only on the shared Constant fields that were
        // cleared before the picker was launched.
        switch (requestCode) {
            case 0:
                //有省名字就有省
                if (!TextUtils.isEmpty(Constant.sheng)) {
                    workAddress = Constant.sheng;
                    corpProvince = Constant.sheng;
                    corpCity = Constant.shi;
                    corpCounty = Constant.qu;
                    //有市名字就有市
                    if (!TextUtils.isEmpty(Constant.shi)) {
                        workAddress = Constant.sheng + Constant.shi;
                        corpCity = Constant.shi;
                        //有县名字就有县
                        if (!TextUtils.isEmpty(Constant.qu)) {
                            corpCounty = Constant.qu;
                            workAddress = Constant.sheng + Constant.shi + Constant.qu;
                        }
                    }
                }
                // When sheng was empty, workAddress still holds the last pick, so the text view is
                // rewritten with that or, before any pick, left untouched.
                if (!TextUtils.isEmpty(workAddress)) {
                    tvWorkCity.setText(workAddress);
                }
                break;
            case 1:
                //有省名字就有省
                if (!TextUtils.isEmpty(Constant.sheng)) {
                    liveAddress = Constant.sheng;
                    liveProvince = Constant.sheng;
                    liveCity = Constant.shi;
                    liveCounty = Constant.qu;
                    //有市名字就有市
                    if (!TextUtils.isEmpty(Constant.shi)) {
                        liveAddress = Constant.sheng + Constant.shi;
                        liveCity = Constant.shi;
                        //有县名字就有县
                        if (!TextUtils.isEmpty(Constant.qu)) {
                            liveAddress = Constant.sheng + Constant.shi + Constant.qu;
                            liveCounty = Constant.qu;
                        }
                    }
                }
                if (!TextUtils.isEmpty(liveAddress)) {
                    tvLiveCity.setText(liveAddress);
                }
                break;
        }
    }
}
