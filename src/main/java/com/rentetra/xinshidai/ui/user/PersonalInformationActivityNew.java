/*
 * Shows and edits a user's home province, city and county, street address, highest education and
 * marital status. It loads the current values from the server when created and posts them back on
 * submit. onCreate binds the views, builds keyMap and then calls getData to fill the form. Server
 * codes become the displayed Chinese labels through getKey, and commit turns the labels back into
 * codes with keyMap. The city row opens ShenShiList and reads the chosen province, city and county
 * from static Constant fields in onActivityResult, so the live* fields hold whichever came last:
 * the server data or the latest pick.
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
import com.rentetra.xinshidai.util.addressSelector.ShenShiList;
import com.rentetra.xinshidai.widget.InputTextView;

import java.util.HashMap;

/**
 * 个人信息 （居住信息,最高学历,婚姻状况）
 */
public class PersonalInformationActivityNew extends AbstractContainerActivity {

    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;

    @BindView(R.id.ll_select_live_city)
    LinearLayout llSelectLiveCity;
    @BindView(R.id.et_home_address)
    InputTextView etHomeAddress;

    @BindView(R.id.et_education)
    EditText etEducation;

    @BindView(R.id.ll_select_education)
    LinearLayout llSelectEducation;

    @BindView(R.id.et_marital)
    EditText etMarital;
    @BindView(R.id.ll_select_marital)
    LinearLayout llSelectMarital;
    /**
     * Created once in onCreate and reused on every commit, which sets the same fields again before
     * each post.
     */
    private SaveBasicInfoRequest request;
    private ChoiceDialog choiceDialog;

    private String corpProvince;// 企业所在省份
    private String corpCity;// 企业所在城市
    private String corpCounty;// 企业所在区县
    private String corpAddress;
    /**
     * The live* fields are filled by getData and overwritten by onActivityResult. commit sends
     * them as the address parts, apart from whatever text tvLiveCity shows.
     */
    private String liveProvince;// 家庭住址省份
    private String liveCity;// 家庭住址城市
    private String liveCounty;// 家庭住址区县
    /**
     * Concatenated province, city and county shown in tvLiveCity. It survives between picks, so a
     * pick that brings back no province leaves the previous value in place.
     */
    private String liveAddress;
    public static final String[] character ={"国企","央企","民营企业"};

    public static final String[] situation ={"在职","离职"};

    /**
     * Labels offered by the marital dialog, and below them the education dialog. Every entry must
     * also be a key in keyMap, or commit would send null for it.
     */
    public static final String[] marital={"已婚","未婚","离异"};

    public static final String[] education={"初中及以下","高中","专科","本科","研究生","博士生","留学生"};
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Maps each displayed label to the code sent to the server. It is filled by initData, which
     * runs before getData, so the response handler and commit always find it populated.
     */
    private HashMap<String, String> keyMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_new);
        // Must come after setContentView so the annotated views exist in the layout when they are
        // bound.
        ButterKnife.bind(this);
        request = new SaveBasicInfoRequest();
        choiceDialog = new ChoiceDialog();
        initView();
        initData();
        // Runs last because its response handler needs both the bound views and keyMap.
        getData();
    }

    private void initData() {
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

    // 根据接口取值反查显示文字
    private String getKey(String value) {
        // Reverse lookup that scans every entry and keeps the label whose code equals value. A
        // code with no match, or a null value, returns "". For example, "DOCTOR" gives "博士生".
        String k = "";
        for (String key : keyMap.keySet()) {
            if (keyMap.get(key).equals(value)){
                k = key;
            }
        }
        return  k;
    }
    private void initView() {
        setTitle("个人信息");
    }

    @OnClick({R.id.btn_commit, R.id.ll_select_live_city, R.id.ll_select_education, R.id.ll_select_marital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:

                checkInput();
                break;
            case R.id.ll_select_live_city:
                // The shared picker results are cleared first, so onActivityResult only sees
                // values set by this pick.
                Constant.sheng = null;
                Constant.shi = null;
                Constant.qu = null;
                Intent intent = new Intent();
                intent.setClass(this, ShenShiList.class);
                // Request code 1 is the only case onActivityResult handles.
                startActivityForResult(intent, 1);
                break;

            case R.id.ll_select_education:
                choiceDialog.showSingleAlertDialog(this, "最高学历", education, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        // The chosen label is stored as shown; commit later maps it to a server
                        // code through keyMap.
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
        }
    }

    private void checkInput() {
        // Checks go in screen order and stop at the first empty field, showing its toast. commit
        // runs only when all four have text.
        if(TextUtils.isEmpty(tvLiveCity.getText())){
            showToast("请选择现居住城市");
        }else if (TextUtils.isEmpty(etHomeAddress.getInputText())) {
            showToast("请输入居住地详细地址");
        } else if (TextUtils.isEmpty(etEducation.getText().toString())) {
            showToast("请选择最高学历");
        } else if (TextUtils.isEmpty(etMarital.getText().toString())) {
            showToast("请选择婚姻状况");
        }else {
            commit();
        }
    }
    private void getData() {
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/basic_info/getBasicInfo", new BaseRequest(), this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // The loading indicator is dismissed first in both callbacks, so it closes
                // whatever the outcome.
                dismissLoading();
                try {
                    GetBasicInfoResponse response2 = gson.fromJson(response, GetBasicInfoResponse.class);
                    tvLiveCity.setText((String) response2.getContent().getAddressCity());
                    etHomeAddress.setInputText((String) response2.getContent().getAddressDetail());
                    // A code missing from keyMap shows as an empty field, so checkInput will ask
                    // the user to choose again.
                    etEducation.setText(getKey((String) response2.getContent().getEducation()));
                    etMarital.setText(getKey((String) response2.getContent().getMarital()));
                    liveProvince = (String) response2.getContent().getAddressProvince();
                    liveCity = (String) response2.getContent().getAddressCity();
                    liveCounty = (String) response2.getContent().getAddressCounty();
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
        //教育情况
        String education = keyMap.get(etEducation.getText().toString());
        request.setEducation(education);
        request.setAddressDetail(etHomeAddress.getInputText());
        //婚姻状况
        String marital = keyMap.get(etMarital.getText().toString());
        request.setMarital(marital);
        request.setCorpProvince(corpProvince);
        request.setCorpCity(corpCity);
        request.setCorpCounty(corpCounty);
        // The address parts come from the live* fields, not from tvLiveCity's text.
        request.setAddressProvince(liveProvince);
        request.setAddressCity(liveCity);
        request.setAddressCounty(liveCounty);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/basic_info/saveBasicInfo", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                //TalkingData统计
                TCAgent.onEvent(BaseApplication.getContext(),"基本信息（完成）");
                // The screen closes only on success. On error it stays open with the form intact
                // so the user can submit again.
                PersonalInformationActivityNew.this.finish();
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked values are read from the static Constant fields, not from the result Intent.
        switch (requestCode) {
            case 1:
                // Each level is taken only when the level above is set. For example, sheng "A",
                // shi "B" and an empty qu give liveAddress "AB", liveCity "B" and an empty
                // liveCounty.
                if (!TextUtils.isEmpty(Constant.sheng)) {
                    liveAddress = Constant.sheng;
                    liveProvince = Constant.sheng;
                    liveCity = Constant.shi;
                    liveCounty = Constant.qu;
                    if (!TextUtils.isEmpty(Constant.shi)) {
                        liveAddress = Constant.sheng + Constant.shi;
                        liveCity = Constant.shi;
                        if (!TextUtils.isEmpty(Constant.qu)) {
                            liveAddress = Constant.sheng + Constant.shi + Constant.qu;
                            liveCounty = Constant.qu;
                        }
                    }
                }
                // When no province was picked, liveAddress keeps its earlier value, or stays null
                // on first use, and the label is set only if that value is non-empty.
                if (!TextUtils.isEmpty(liveAddress)) {
                    tvLiveCity.setText(liveAddress);
                }
                break;
        }
    }
}
