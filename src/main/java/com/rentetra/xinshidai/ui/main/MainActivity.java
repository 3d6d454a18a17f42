/*
 * Hosts the app's three main pages in a pager driven by a radio-button tab bar, where the bill and
 * mine tabs open the login screen instead when the user is not logged in. On resume, gated by the
 * toRefresh flag that a three-second CountDownTimer sets back to true, it asks the server for the
 * latest version. If the server version is newer, it stores an UpdateManager and requests storage
 * permission with code 2, which continues through checkInstall and, on Android O and later, the
 * unknown-sources settings screen; otherwise it fetches ads and shows each one as a dialog
 * fragment. onNewIntent re-reads the initialPage extra and requests location permissions with code
 * 1, whose success starts a location fix and then posts the stored login address. The
 * updateManager field is set in checkUpdate before any code that calls it runs, because those
 * calls only happen after the code-2 permission request that checkUpdate itself starts.
 */
package com.rentetra.xinshidai.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.BuildConfig;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BasePermissionsActivity;
import com.rentetra.xinshidai.entity.AdvertiseBean;
import com.rentetra.xinshidai.entity.UpdateLocationRequest;
import com.rentetra.xinshidai.entity.UpdateResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.message.AdvertiseDialogFragment;
import com.rentetra.xinshidai.util.DialogToast;
import com.rentetra.xinshidai.util.GaoDeLocationUtil;
import com.rentetra.xinshidai.util.LogUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.UpdateManager;
import com.rentetra.xinshidai.widget.TabikeViewPager;

import java.util.List;

public class MainActivity extends BasePermissionsActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.fragmentViewPager)
    TabikeViewPager fragmentViewPager;

    @BindView(R.id.rb_tab_home)
    RadioButton rbTabHome;             //主页
    @BindView(R.id.rb_tab_order)
    RadioButton rbTabOrder;            //账单
    @BindView(R.id.rb_tab_mine)
    RadioButton rbTabMine;             //我的
    @BindView(R.id.rg_tab_container)
    RadioGroup rgTabContainer;

    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds; it starts at
     * zero, so the first press always shows the toast.
     */
    private long mExitTime;
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    /**
     * Requested with code 1 from onNewIntent; granting them leads to a location fix and an address
     * upload in permissionSuccess.
     */
    private static final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Requested with code 2 only after checkUpdate finds a newer server version; granting it leads
     * to checkInstall.
     */
    private static final String[] updatePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] contactsPermission = new String[]{Manifest.permission.READ_CONTACTS};

    private UpdateManager updateManager;
    private CountDownTimer timer;
    /**
     * Pager index from the intent's initialPage extra: 0 home, 1 bills, 2 mine.
     */
    private int initialPage = 0;                //当前显示的fragment的索引
    /**
     * Update and ad checks run in onResume only while this is true; it is cleared on use and set
     * again three seconds later by refreshController.
     */
    boolean toRefresh = true;

    /**
     * Created once and reused, while its content view is rebuilt on each dialogOpenInstall call.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.e(TAG, "onCreate");
        ButterKnife.bind(this);
        Fresco.initialize(this);
        checkBQS();
        initView();
        setInitialPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (toRefresh) {
            toRefresh = false;
            checkUpdate();
            refreshController();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets setInitialPage read the new initialPage extra rather
        // than the one the activity was launched with.
        setIntent(intent);
        Log.e(TAG, "onNewIntent");
        setInitialPage();
        requestPermission(permissions, 1);
    }

    private void setInitialPage() {
        // A missing extra falls back to 0; values outside 0 to 2 leave the current tab as it is,
        // because intent2Tab ignores them.
        initialPage = getIntent().getIntExtra("initialPage", 0);
        intent2Tab(initialPage);
    }

    private void initView() {
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        fragmentViewPager.setAdapter(tabAdapter);
        // With three pages and a limit of 2, every page lies within range of every other page, so
        // all three fragments stay alive once they have been created.
        fragmentViewPager.setOffscreenPageLimit(2);
        rgTabContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tab_home:
                        // Passing false switches pages without the scroll animation.
                        fragmentViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_tab_order:
                        // When not logged in, the login screen opens and the button for the
                        // pager's current page is checked again, so the tab bar snaps back instead
                        // of showing the bills tab as selected.
                        if (!isLogin()) {
                            Intent loginIntent = new Intent(MainActivity.this, CheckPhoneRegisteredActivity.class);
                            startActivity(loginIntent);
                            intent2Tab(fragmentViewPager.getCurrentItem());
                            return;
                        }
                        TCAgent.onEvent(BaseApplication.getContext(), "账单按钮");
                        fragmentViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_tab_mine:
                        if (!isLogin()) {
                            Intent mineLoginIntent = new Intent(MainActivity.this, CheckPhoneRegisteredActivity.class);
                            startActivity(mineLoginIntent);
                            intent2Tab(fragmentViewPager.getCurrentItem());
                            return;
                        }
                        TCAgent.onEvent(BaseApplication.getContext(), "我的按钮");
                        fragmentViewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    /**
     * Checks the radio button for the given index, and the checked-change listener then moves the
     * pager, so this also passes through the login gate; indices other than 0, 1 and 2 do nothing.
     */
    public void intent2Tab(int id) {
        switch (id) {
            case 0:
                rbTabHome.setChecked(true);
                break;
            case 1:
                rbTabOrder.setChecked(true);
                break;
            case 2:
                rbTabMine.setChecked(true);
                break;
        }
    }

    /**
     * Fixed three-page adapter that creates a new fragment each time the pager needs one;
     * FragmentStatePagerAdapter saves and restores the state of fragments it destroys.
     */
    public static class TabAdapter extends FragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            mFragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null only for positions outside 0 to 2, which getCount of 3 keeps the pager
            // from asking for.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new HomeFragment2();
                    break;
                case 1:
                    fragment = new OrderFragment();
                    break;
                case 2:
                    fragment = new UserFragment2();
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Exit needs two back presses within 2000 ms: a press at 10000 with mExitTime 0 differs by
        // 10000, so it shows the toast and stores 10000; a press at 11500 differs by 1500 and
        // finishes the activity. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出夏花花", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected boolean isLogin() {
        return super.isLogin();
    }

    /**
     * Public wrappers that let the page fragments show and hide the activity's loading indicator.
     */
    public void showLoadingFragment() {
        showLoading();
    }

    public void dismissLoadingFragment() {
        dismissLoading();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                GaoDeLocationUtil gaoDeLocationUtil = new GaoDeLocationUtil(new GaoDeLocationUtil.OnLocationResponse() {
                    @Override
                    public void locationSuccess() {
                        commitAddress();
                    }

                    @Override
                    public void locationFail() {
                        //没有定位就不上传
                    }
                });
                gaoDeLocationUtil.startLocation();
                break;
            case 2:
                checkInstall();
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case 1:
                DialogToast.showTipsDialog(this, "定位");
                break;
            case 2:
                DialogToast.showTipsDialog(this, "数据存储");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        httpUtil.get("http://203.0.113.1:8080/consumption/app/update/update", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                UpdateResponse updateResponse = gson.fromJson(response, UpdateResponse.class);
                // Both version strings are turned into integers by UpdateManager.versionNumber, so
                // the comparison below is numeric.
                int webVersion = UpdateManager.versionNumber(updateResponse.getContent().getVersion());
                int version = UpdateManager.versionNumber(BuildConfig.VERSION_NAME);
                boolean force = updateResponse.getContent().isForceAPP();
                // Ads are fetched only when no update is needed; a request error does nothing, so
                // in that case no ads are shown either.
                if (webVersion > version) {
                    updateManager = new UpdateManager(MainActivity.this, webVersion, version, force, updateResponse.getContent().getUrl());
                    requestPermission(updatePermission, 2);
                } else
                    getAD();
            }

            @Override
            public void onError(String errorContent) {
            }
        });

    }

    /**
     * 获取广告信息
     */
    private void getAD() {
        // The loading indicator stays up until the ad request either succeeds or fails.
        showLoadingFragment();
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/notify/list", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoadingFragment();
                AdvertiseBean adsResponse = gson.fromJson(response, AdvertiseBean.class);
                List<AdvertiseBean.ContentBean> adList = adsResponse.getContent();
                // A null or empty list ends the request quietly; otherwise each entry gets its own
                // dialog fragment, so several ads stack on top of each other.
                if (adList == null || adList.size() == 0)
                    return;
                for (int i = 0; i < adList.size(); i++) {
                    MainActivity.this.showAD(adList.get(i));
                }
            }

            @Override
            public void onError(String errorContent) {
                dismissLoadingFragment();
            }
        });
    }

    /**
     * 提交位置信息
     */
    private void commitAddress() {
        // Reads the address saved under login_address; an empty value skips the upload, and the
        // outcome of the upload is only logged.
        String loginAddress = SharedPreferencesManager.getInstance().get("login_address", "").toString();
        if (!TextUtils.isEmpty(loginAddress)) {
            UpdateLocationRequest request = new UpdateLocationRequest();
            request.setLocation(loginAddress);
            httpUtil.post("http://203.0.113.1:8080/consumption/api/customer/updateLocation", request, this, new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    LogUtil.e("UPDATE_LOCATION", "=======success=======");
                }

                @Override
                public void onError(String errorContent) {
                    LogUtil.e("UPDATE_LOCATION", errorContent);
                }
            });
        }
    }


    /**
     * 适配8.0外第三方应用安装
     */
    private void checkInstall() {
        // From Android O on, installing a downloaded APK needs the unknown-sources allowance, so
        // the update is held until that allowance is granted; older versions go straight to the
        // update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPerssion = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPerssion)
                updateManager.checkUpdate();
            else dialogOpenInstall();
        } else updateManager.checkUpdate();

    }

    private void dialogOpenInstall() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.localDialog);
        }
        // Not cancelable, so the only way to close it is the button that opens the settings
        // screen.
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        ((TextView) view.findViewById(R.id.tv_name)).setText("更新应用需要您开启应用安装权限,是否前往开启");
        btn_ok.setText("去开启");
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                // The result comes back to onActivityResult under REQUEST_CODE_UNKNOWN_APP.
                startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 显示广告
     *
     * @param contentBean
     */
    private void showAD(AdvertiseBean.ContentBean contentBean) {
        // Each ad entry is passed to its dialog as a Serializable argument under contentBean, and
        // the dialog's close callback dismisses that same dialog.
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        final AdvertiseDialogFragment advertiseDialogFragment = new AdvertiseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contentBean", contentBean);
        advertiseDialogFragment.setArguments(bundle);
        advertiseDialogFragment.show(fragmentManager, "");
        advertiseDialogFragment.setOnADDialogClickListener(new AdvertiseDialogFragment.ADDialogClickListener() {
            @Override
            public void close() {
                advertiseDialogFragment.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UNKNOWN_APP:
                // Resumes the update whatever the result code is, whether or not the user enabled
                // the allowance.
                updateManager.checkUpdate();
                break;
        }

    }

    private void refreshController() {//此方法等待3秒后会置true,之后可以执行刷新方法
        // Each call replaces the timer field, so onDestroy cancels only the most recent timer;
        // onTick does nothing, so the 1000 ms interval has no effect.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                toRefresh = true;
            }
        }.start();
    }
}
