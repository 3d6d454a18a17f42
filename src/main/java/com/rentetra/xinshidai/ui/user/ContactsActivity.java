package com.rentetra.xinshidai.ui.user;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractPermissionsActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.UpdateAllContactsRequest;
import com.rentetra.xinshidai.entity.UpdateCommonContactsRequest;
import com.rentetra.xinshidai.net.AppNetConfig;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.util.ChoiceDialog;
import com.rentetra.xinshidai.util.DialogToast;
import com.rentetra.xinshidai.util.RegularUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人信息：填写常用联系人并上传通讯录
 */
public class ContactsActivity extends AbstractPermissionsActivity implements View.OnClickListener {

    public static final String[] family = {"父母", "配偶", "子女", "兄弟姐妹"};
    public static final String[] other = {"朋友", "同事", "同学", "其他"};

    private TextView tvRelation1, tvRelation2;
    private EditText etName1, etMobile1, etName2, etMobile2;
    private ChoiceDialog choiceDialog;

    /**
     * 联系人，linkManJson、addressListJson 及联系人列表的元素
     */
    static class LinkMan {
        String relation;
        String name;
        String mobile;

        LinkMan(String relation, String name, String mobile) {
            this.relation = relation;
            this.name = name;
            this.mobile = mobile;
        }
    }

    static class LinkManResponse {
        List<LinkMan> content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        setTitle("联系人信息");
        choiceDialog = new ChoiceDialog();
        tvRelation1 = findViewById(R.id.tv_relation1);
        tvRelation2 = findViewById(R.id.tv_relation2);
        etName1 = findViewById(R.id.et_name1);
        etMobile1 = findViewById(R.id.et_mobile1);
        etName2 = findViewById(R.id.et_name2);
        etMobile2 = findViewById(R.id.et_mobile2);
        tvRelation1.setOnClickListener(this);
        tvRelation2.setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        getContacts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_relation1:
                choiceDialog.showSingleAlertDialog(this, "直系亲属", family, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        tvRelation1.setText(result);
                    }
                });
                break;
            case R.id.tv_relation2:
                choiceDialog.showSingleAlertDialog(this, "其他联系人", other, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        tvRelation2.setText(result);
                    }
                });
                break;
            case R.id.btn_commit:
                if (TextUtils.isEmpty(tvRelation1.getText()) || TextUtils.isEmpty(etName1.getText())
                        || TextUtils.isEmpty(tvRelation2.getText()) || TextUtils.isEmpty(etName2.getText())) {
                    showToast("请完善联系人信息");
                } else if (RegularUtil.getInstance().isMobileNum(etMobile1.getText().toString())
                        && RegularUtil.getInstance().isMobileNum(etMobile2.getText().toString())) {
                    requestPermission(MainActivity.contactsPermission, 1);
                }
                break;
        }
    }

    /**
     * 已保存的联系人回填
     */
    private void getContacts() {
        httpUtil.get(AppNetConfig.GET_ALL_CONTACTS, null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                List<LinkMan> list = gson.fromJson(response, LinkManResponse.class).content;
                if (list != null && list.size() >= 2) {
                    tvRelation1.setText(list.get(0).relation);
                    etName1.setText(list.get(0).name);
                    etMobile1.setText(list.get(0).mobile);
                    tvRelation2.setText(list.get(1).relation);
                    etName2.setText(list.get(1).name);
                    etMobile2.setText(list.get(1).mobile);
                }
            }

            @Override
            public void onError(String errorContent) {
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1) {
            uploadAllContacts();
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1) {
            DialogToast.showTipsDialog(this, "通讯录");
        }
    }

    /**
     * 上传手机通讯录，成功后保存常用联系人
     */
    private void uploadAllContacts() {
        showLoading();
        List<LinkMan> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new LinkMan(null, cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        UpdateAllContactsRequest request = new UpdateAllContactsRequest();
        request.setAddressListJson(new Gson().toJson(list));
        httpUtil.post(AppNetConfig.UPDATE_ALL_CONTACTS, request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                saveCommonContacts();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void saveCommonContacts() {
        List<LinkMan> list = new ArrayList<>();
        list.add(new LinkMan(tvRelation1.getText().toString(), etName1.getText().toString(), etMobile1.getText().toString()));
        list.add(new LinkMan(tvRelation2.getText().toString(), etName2.getText().toString(), etMobile2.getText().toString()));
        UpdateCommonContactsRequest request = new UpdateCommonContactsRequest();
        request.setLinkManJson(new Gson().toJson(list));
        httpUtil.post(AppNetConfig.UPDATE_COMMON_CONTACTS, request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(BaseApplication.getContext(), "联系人信息（完成）");
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }
}
