/*
 * Entry screen for liveness face detection. On creation it fetches a detection license on a
 * background thread and reports back through a main-thread Handler that toggles the progress and
 * retry views. The start button asks for camera, storage and contacts permissions; once they are
 * granted, LivenessActivity runs. A successful result is forwarded with its extras to
 * CreditFaceResultActivity, whose result decides whether this screen finishes with OK, finishes
 * silently, or restarts detection. The back key and the title back icon both go through a confirm
 * dialog before finishing.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BasePermissionsActivity;
import com.rentetra.xinshidai.util.DialogToast;

/**
 * 活体检测入口界面
 */
public class CreditFaceConfigActivity extends BasePermissionsActivity implements OnClickListener {

    /**
     * The two request codes keep the branches of onActivityResult apart, so they must differ from
     * each other.
     */
    private static final int PAGE_INTO_LIVENESS = 100;

    public static final int START_OCR = 102;
    private TextView WarrantyText;
    private LinearLayout barLinear;
    private ProgressBar WarrantyBar;
    private Button againWarrantyBtn, bt_startdect;
    /**
     * Device id from ConUtil. init sets it before netWorkWarranty sends it with the license
     * request.
     */
    private String uuid;
    private LinearLayout ll_die;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirm dialog instead of closing, and any other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialog();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.credit_face_config_a);
        ButterKnife.bind(this);
        TCAgent.onEvent(BaseApplication.getContext(), "到人脸识别页面");
        initView();
        init();
        netWorkWarranty();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);

        // Code 1 is the one the start button passes to requestPermission.
        switch (requestCode) {
            case 1:
                // 设置活体识别界面
                Intent liveIntent = new Intent(this, LivenessActivity.class);
                // 启动识别
                startActivityForResult(liveIntent, PAGE_INTO_LIVENESS);
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);

        switch (requestCode) {
            case 1:
                DialogToast.showTipsDialog(CreditFaceConfigActivity.this, "拍照，写入SD卡，读取通讯录");
                break;
        }
    }

    private void initView() {
        tvTitle.setText("人脸识别");
        ivTitleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
        bt_startdect = findViewById(R.id.bt_startdect);
        barLinear = (LinearLayout) findViewById(R.id.loading_layout_barLinear);
        ll_die = (LinearLayout) findViewById(R.id.ll_die);
        WarrantyText = (TextView) findViewById(R.id.loading_layout_WarrantyText);
        WarrantyBar = (ProgressBar) findViewById(R.id.loading_layout_WarrantyBar);

        againWarrantyBtn = (Button) findViewById(R.id.loading_layout_againWarrantyBtn);
        againWarrantyBtn.setOnClickListener(this);

        bt_startdect.setOnClickListener(this);
    }


    private void init() {
        uuid = ConUtil.getUUIDString(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.loading_layout_againWarrantyBtn:
                netWorkWarranty();
                break;

            case R.id.bt_startdect:
                TCAgent.onEvent(BaseApplication.getContext(), "开始人脸识别");
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the views to an in-progress state, then runs the blocking license fetch off the main
     * thread. The retry button stays hidden while the attempt runs, so a second one isn't started
     * from it.
     */
    private void netWorkWarranty() {

        barLinear.setVisibility(View.GONE);
        againWarrantyBtn.setVisibility(View.GONE);
        WarrantyText.setText("正在联网授权中...");
        WarrantyBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {

            @Override
            public void run() {
                Manager manager = new Manager(CreditFaceConfigActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(CreditFaceConfigActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                // Success is judged by the cached license check after the network call, not by the
                // call itself. A positive value sends message 1; zero or less sends 2.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so the
     * no-argument constructor binds it to the main looper and these view updates run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success barLinear stays hidden, as netWorkWarranty left it.
                case 1:
                    ll_die.setVisibility(View.VISIBLE);
                    againWarrantyBtn.setVisibility(View.VISIBLE);
                    break;
                // On failure the spinner is swapped for an error text and the retry button becomes
                // available.
                case 2:
                    ll_die.setVisibility(View.GONE);
                    barLinear.setVisibility(View.VISIBLE);
                    againWarrantyBtn.setVisibility(View.VISIBLE);
                    WarrantyText.setText("联网授权失败！请检查网络或找服务商");
                    WarrantyBar.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS) {
            // A non-OK liveness result does nothing, leaving the user on this page to start again.
            if (resultCode == RESULT_OK) {
                // data must be non-null here, and all its extras are forwarded unchanged to the
                // result screen.
                Bundle isbundle = data.getExtras();
                Intent intent1 = new Intent(this, CreditFaceResultActivity.class);
                intent1.putExtras(isbundle);
                startActivityForResult(intent1, START_OCR);
            }
        } else if (requestCode == START_OCR) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

                case Activity.RESULT_CANCELED:
                    finish();
                    break;

                // 1 equals Activity.RESULT_FIRST_USER, distinct from OK (-1) and CANCELED (0).
                // Here it means rescan, so detection is relaunched with the same request code; any
                // other result code is ignored.
                case 1: // 重新扫描
                    Intent intent1 = new Intent(CreditFaceConfigActivity.this, LivenessActivity.class);
                    // 启动识别
                    startActivityForResult(intent1, PAGE_INTO_LIVENESS);
                    break;

            }
        }
    }

    /**
     * Shared by the back key and the title back icon. The dialog is not cancelable, so it closes
     * only through its two buttons, and only OK finishes the activity.
     */
    public void dialog() {
        final Dialog dialog = new Dialog(this, R.style.localDialog);
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.layout_local_dialog, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
                finish();

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

}
