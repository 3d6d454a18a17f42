/*
 * Lets the user scan the front and back of an ID card, fill in city, address, education and
 * marital status, and submit them to the server. Each scan result is Base64-encoded and kept in a
 * field, and once both sides are present they are posted for recognition. The recognised ID number
 * is stored in SharedPreferences, and checkInput reads it back from there. Submission goes through
 * commit, either directly when the status extra is "已认证" or after face verification returns
 * through START_OCR. When an ID number arrives in the launching intent, onResume reloads the
 * stored images and basic info from the server instead.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.megvii.licensemanager.Manager;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractPermissionsActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.BaseRequest;
import com.rentetra.xinshidai.entity.GetBasicInfoResponse;
import com.rentetra.xinshidai.entity.GetIDCardImgResponse;
import com.rentetra.xinshidai.entity.OCRIDCardResponse;
import com.rentetra.xinshidai.entity.OrcIDCardRequest;
import com.rentetra.xinshidai.entity.SaveBasicInfoRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.Base64Coder;
import com.rentetra.xinshidai.util.ChoiceDialog;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.addressSelector.ShenShiList;
import com.rentetra.xinshidai.widget.InputTextView;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：身份证认证
 */

public class CreditIDCardCheckActivity extends AbstractPermissionsActivity {
	/**
	 * Choices for the marital dialog. Each entry is also a key in keyMap, so commit can turn the
	 * chosen label into a server code.
	 */
	public static final String[] marital = {"已婚", "未婚", "离异"};
	/**
	 * Choices for the education dialog. As with marital, every label has a keyMap entry.
	 */
	public static final String[] education = {"初中及以下", "高中", "专科", "本科", "研究生", "博士生",
			"留学生"};
	/**
	 * Both the front and back scans use this one request code, and onActivityResult tells them
	 * apart by the "side" extra that comes back.
	 */
	private static final int INTO_IDCARDSCAN_PAGE = 100;
	public static final int CITY_SELECT = 101;
	/**
	 * Request code for the face verification screen started by checkInput; a RESULT_OK reply
	 * triggers commit.
	 */
	public static final int START_OCR = 102;
	@BindView(R.id.iv_front)
	SimpleDraweeView ivFront;
	@BindView(R.id.ll_scan_emblem_side)
	RelativeLayout llScanEmblemSide;
	@BindView(R.id.tv_front)
	TextView tvFront;
	@BindView(R.id.iv_back)
	SimpleDraweeView ivBack;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.layout_personal_info)
	LinearLayout layoutPersonalInfo;
	@BindView(R.id.ll_select_live_city)
	LinearLayout llSelectLiveCity;
	@BindView(R.id.ll_select_education)
	LinearLayout llSelectEducation;
	@BindView(R.id.ll_select_marital)
	LinearLayout llSelectMarital;
	@BindView(R.id.tv_card_num)
	TextView tvCardNum;         //身份证号
	@BindView(R.id.tv_name)
	TextView tvName;            //姓名
	@BindView(R.id.btn_next)
	Button btnNext;
	@BindView(R.id.tv_live_city)
	TextView tvLiveCity;

	@BindView(R.id.et_home_address)
	InputTextView etHomeAddress;

	@BindView(R.id.et_education)
	EditText etEducation;
	@BindView(R.id.textView)
	TextView textView;
	@BindView(R.id.et_marital)
	EditText etMarital;
	@BindView(R.id.ll_id_card_info)
	LinearLayout llIdCardInfo;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;
	@BindView(R.id.ll_id_card_info0)
	LinearLayout llIdCardInfo0;
	/**
	 * Front image. After a scan it holds Base64 text; after getIDCardImg it holds a download URL.
	 * Either way it is non-empty, which is all the next-button check needs.
	 */
	private String picStrZhengmian;
	/**
	 * Back image, with the same two possible contents as the front field.
	 */
	private String picStrFanmian;
	/**
	 * Maps display labels to server codes, filled once in initData. getKey reads it in reverse.
	 */
	private HashMap<String, String> keyMap;
	private ChoiceDialog choiceDialog;
	private String idCard;
	private String name;
	private String idCardStatus;
	private IDCardAttr.IDCardSide mIDCardSide;
	private SharedPreferencesManager sharedPreferencesManager;
	private Handler popupHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					showPop();
					break;
			}
		}
	};
	/**
	 * Generated once per activity instance in init and reused for every license request made in
	 * onResume.
	 */
	private String uuid;
	//是否需要初始化二级联动的变量
	private boolean resume = true;
	private String liveAddress;
	private String liveProvince;
	private String liveCity;
	private String liveCounty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identify_idcard);
		ButterKnife.bind(this);
		setTitle("身份认证");
		TCAgent.onEvent(BaseApplication.getContext(), "到身份证界面");
		// initData must run before any click handler or response uses keyMap. init reads the
		// intent extras that onResume checks right after.
		initData();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The scan library's license is requested again on every resume, on a background thread.
		netWorkWarranty();
		// Only a user who already has a recognised ID (passed in the intent) gets the read-only
		// view. Scanning is disabled and the saved images and basic info are fetched.
		if (!TextUtils.isEmpty(idCard) && resume) {
			tvCardNum.setText(idCard);
			tvName.setText(name);
			getIDCardImg();     //获取身份证图片
			ivFront.setClickable(false);
			ivBack.setClickable(false);
			tvFront.setVisibility(View.INVISIBLE);
			tvBack.setVisibility(View.INVISIBLE);
			layoutPersonalInfo.setVisibility(View.VISIBLE);
			getData();          //获取基本信息
		}
		resume = true;
		// An already verified user submits directly, so the button reads "完成" instead of leading
		// to face verification.
		if ("已认证".equals(idCardStatus)) {
			btnNext.setText("完成");
		}
	}

	private void init() {
		Intent intent = getIntent();
		idCardStatus = intent.getStringExtra("IDCardStatus");
		idCard = intent.getStringExtra("idCard");
		name = intent.getStringExtra("name");
		uuid = UUID.randomUUID().toString();
		choiceDialog = new ChoiceDialog();
	}

	private void initData() {
		//用于提交数据时获取后台解析数据
		keyMap = new HashMap<>();
		keyMap.put("国企", "GQ");//国企
		keyMap.put("央企", "SQ");//央企
		keyMap.put("民营企业", "HZ");//民营企业
		keyMap.put("在职", "OFFICEWORK");//在职
		keyMap.put("离职", "STUDENT");//离职
		keyMap.put("已婚", "married");//已婚
		keyMap.put("未婚", "unmarrie");//未婚
		keyMap.put("离异", "divorce");//离异
		keyMap.put("初中及以下", "JUNIOR");// 初中及以下
		keyMap.put("高中", "HIGHSCHOOL");// 高中
		keyMap.put("专科", "JUNIORCOLLEGE");// 专科
		keyMap.put("本科", "BACHELORDEGREE");// 本科
		keyMap.put("研究生", "POSTGRADUATE");// 研究生
		keyMap.put("博士生", "DOCTOR");// 博士生
		keyMap.put("留学生", "OVERSEASTUDENT");// 留学生
	}

	@OnClick({R.id.btn_next, R.id.iv_front, R.id.iv_back, R.id.ll_select_live_city,
			R.id.ll_select_education, R.id.ll_select_marital})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_next:     //下一步
				// For a user reloaded from the server, both fields hold URLs, so the check passes
				// without rescanning.
				if (TextUtils.isEmpty(picStrZhengmian)) {
					showToast("请上传身份证正面");
				} else if (TextUtils.isEmpty(picStrFanmian)) {
					showToast("请上传身份证反面");
				} else {
					checkInput();
				}
				break;
			case R.id.iv_front:     //正面
				TCAgent.onEvent(BaseApplication.getContext(), "开始识别身份证正面");
				// Request code 1 means the front and 2 the back; permissionSuccess maps them to
				// scan sides 0 and 1.
				requestPermission(new String[]{Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				break;
			case R.id.iv_back:      //反面
				TCAgent.onEvent(BaseApplication.getContext(), "开始识别身份证反面");
				requestPermission(new String[]{Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
				break;
			case R.id.ll_select_live_city:      //选择现居住城市
				// The shared province, city and district values are cleared first, so anything
				// left in them afterwards comes from this picker visit.
				Constant.sheng = null;
				Constant.shi = null;
				Constant.qu = null;
				Intent intent1 = new Intent();
				intent1.setClass(this, ShenShiList.class);
				startActivityForResult(intent1, CITY_SELECT);
				break;
			case R.id.ll_select_education:      //选择学历
				choiceDialog.showSingleAlertDialog(this, "最高学历", education, new ChoiceDialog
						.ResultCallback() {
					@Override
					public void getResult(String result) {
						etEducation.setText(result);
					}
				});
				break;
			case R.id.ll_select_marital:        //选择婚姻状况
				choiceDialog.showSingleAlertDialog(this, "婚姻状况", marital, new ChoiceDialog
						.ResultCallback() {
					@Override
					public void getResult(String result) {
						etMarital.setText(result);
					}
				});
				break;
		}
	}

	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		switch (requestCode) {
			case 1:
				Intent intent = new Intent(CreditIDCardCheckActivity.this, IDCardScanActivity.class);
				intent.putExtra("side", 0); // side : 0 ---> frontside 1 ---> backside
				intent.putExtra("isvertical", false);
				startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
				break;
			case 2:
				Intent intent1 = new Intent(CreditIDCardCheckActivity.this, IDCardScanActivity.class);
				intent1.putExtra("side", 1); // side : 0 ---> frontside 1 ---> backside
				intent1.putExtra("isvertical", false);
				startActivityForResult(intent1, INTO_IDCARDSCAN_PAGE);
				break;
		}
	}

	/**
	 * Shows a dialog that cannot be cancelled by back press. Cancel only closes it; OK closes it
	 * and finishes the activity.
	 */
	public void dialog() {
		final Dialog dialog = new Dialog(this, R.style.localDialog);
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.layout_local_dialog, null);
		Button btn_ok = view.findViewById(R.id.btn_ok);
		Button btn_cancel = view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				CreditIDCardCheckActivity.this.finish();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Created during construction on the main thread, so messages sent from the license thread are
	 * handled on the UI thread. What 1 means: license usable, nothing to do. What 2 means: the
	 * failure screen is opened.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// 联网授权成功
					break;
				case 2:
					// 联网授权失败
					Intent intent = new Intent(CreditIDCardCheckActivity.this, IDCardFailActivity.class);
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * The license download is network I/O, so it runs off the main thread and reports back through
	 * mHandler. Any positive checkCachedLicense value counts as a valid license.
	 */
	private void netWorkWarranty() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Manager manager = new Manager(CreditIDCardCheckActivity.this);
				IDCardQualityLicenseManager licenseManager = new IDCardQualityLicenseManager(CreditIDCardCheckActivity.this);
				manager.registerLicenseManager(licenseManager);
				manager.takeLicenseFromNetwork(uuid);
				if (licenseManager.checkCachedLicense() > 0) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendEmptyMessage(2);
				}
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获得身份信息
		if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {

			sharedPreferencesManager = new SharedPreferencesManager(this);

			// The scan screen echoes the side it was started with. Zero means front; any other
			// value is treated as back.
			mIDCardSide = (data.getIntExtra("side", 0) == 0) ? IDCardAttr.IDCardSide
					.IDCARD_SIDE_FRONT : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
			if (mIDCardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
				byte[] portraitImgData = data.getByteArrayExtra("idcardImg");
				// The Base64 text is both what postBytes uploads and what is cached in
				// preferences. The same bytes are decoded into a bitmap for the preview.
				String strBase64zhengmian = new String(Base64Coder.encodeLines(portraitImgData));
				picStrZhengmian = strBase64zhengmian;
				sharedPreferencesManager.put("idcard_front", strBase64zhengmian);
				Bitmap img = BitmapFactory.decodeByteArray(portraitImgData, 0, portraitImgData
						.length);
				Constant.bm_front = img;
				ivFront.setImageBitmap(img);
				tvFront.setVisibility(View.INVISIBLE);
				TCAgent.onEvent(BaseApplication.getContext(), "获取到身份证正面照");
			} else {
				byte[] idcardImgData = data.getByteArrayExtra("idcardImg");
				String strBase64fanmian = new String(Base64Coder.encodeLines(idcardImgData));
				picStrFanmian = strBase64fanmian;
				sharedPreferencesManager.put("idcard_back", strBase64fanmian);
				Bitmap idcardBmp = BitmapFactory.decodeByteArray(idcardImgData, 0, idcardImgData
						.length);
				ivBack.setImageBitmap(idcardBmp);
				tvBack.setVisibility(View.INVISIBLE);
				TCAgent.onEvent(BaseApplication.getContext(), "获取到身份证反面照");
			}
			//如果身份证正反面都上传了
			if (!TextUtils.isEmpty(picStrFanmian) && !TextUtils.isEmpty(picStrZhengmian)) {
				TCAgent.onEvent(BaseApplication.getContext(), "开始验证身份证照片");
				postBytes();
			}
			//选择地址
		} else if (requestCode == CITY_SELECT) {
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
			// If no province was chosen, liveAddress keeps its earlier value and the label is left
			// as it was.
			if (!TextUtils.isEmpty(liveAddress)) {
				tvLiveCity.setText(liveAddress);
			}
			resume = false;
		} else if (requestCode == START_OCR && resultCode == RESULT_OK) {
			commit();
		}
	}

	private void getIDCardImg() {
		showLoading();
		httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/basic_info/getIdCardImg", null, this, new
				HttpUtil.HttpListener() {
					@Override
					public void onSuccess(String response, Gson gson) {
						dismissLoading();
						GetIDCardImgResponse getIDCardImgResponse = gson.fromJson(response,
								GetIDCardImgResponse.class);
						// The images are referenced by file ids turned into download URLs. These
						// URLs become the image fields, which marks both sides as present for the
						// next button.
						picStrZhengmian = "http://203.0.113.1:8080/consumption/api//file/down?file=" +
								getIDCardImgResponse.getContent().getIdCardFront();
						picStrFanmian = "http://203.0.113.1:8080/consumption/api//file/down?file=" +
								getIDCardImgResponse.getContent().getIdCardBack();
						ivFront.setImageURI(Uri.parse(picStrZhengmian));
						ivBack.setImageURI(Uri.parse(picStrFanmian));
						llIdCardInfo0.setVisibility(View.VISIBLE);
						llIdCardInfo.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError(String errorContent) {
						dismissLoading();
						showToast(errorContent);
					}
				});
	}

	/**
	 * 上传身份证图片，获取身份证信息
	 */
	public void postBytes() {
		showLoading();
		OrcIDCardRequest request = new OrcIDCardRequest();
		request.setIdCardBase64Positive(picStrZhengmian);
		request.setIdCardBase64Opposite(picStrFanmian);
		httpUtil.post("http://203.0.113.1:8080/consumption/api/customer/idcard", request, this, new HttpUtil.HttpListener() {
			@Override
			public void onSuccess(String response, Gson gson) {
				dismissLoading();
				OCRIDCardResponse ocridCardResponse = gson.fromJson(response, OCRIDCardResponse
						.class);
				String front = ocridCardResponse.getContent().getFront();
				JSONObject frontObject = null;
				try {
					frontObject = new JSONObject(front);
					String name = frontObject.get("name").toString(); //姓名
					String cardNum = frontObject.get("id_card_number").toString();   //身份证号
					// Saving the ID number under "id_card" is what lets checkInput pass later. If
					// either key is missing, the JSONException skips all of this and the form
					// stays hidden.
					llIdCardInfo.setVisibility(View.VISIBLE);
					llIdCardInfo0.setVisibility(View.VISIBLE);
					layoutPersonalInfo.setVisibility(View.VISIBLE);
					tvCardNum.setText(cardNum);
					tvName.setText(name);
					SharedPreferencesManager.getInstance().put("name", name);
					SharedPreferencesManager.getInstance().put("id_card", cardNum);
					TCAgent.onEvent(BaseApplication.getContext(), "身份证验证成功");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String errorContent) {
				dismissLoading();
				TCAgent.onEvent(BaseApplication.getContext(), "身份证验证失败");
				showToast(errorContent);
			}
		});
	}

	/**
	 * 获取基本信息
	 */
	private void getData() {
		showLoading();
		httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/basic_info/getBasicInfo", new BaseRequest(), this,
				new HttpUtil.HttpListener() {
					@Override
					public void onSuccess(String response, Gson gson) {
						dismissLoading();
						layoutPersonalInfo.setVisibility(View.VISIBLE);
						try {
							GetBasicInfoResponse getBasicInfoResponse = gson.fromJson(response,
									GetBasicInfoResponse.class);
							tvLiveCity.setText((String) getBasicInfoResponse.getContent().getAddressCity());
							etHomeAddress.setInputText((String) getBasicInfoResponse.getContent()
									.getAddressDetail());
							etEducation.setText(getKey((String) getBasicInfoResponse.getContent()
									.getEducation()));
							etMarital.setText(getKey((String) getBasicInfoResponse.getContent()
									.getMarital()));
							liveProvince = (String) getBasicInfoResponse.getContent()
									.getAddressProvince();
							liveCity = (String) getBasicInfoResponse.getContent().getAddressCity();
							liveCounty = (String) getBasicInfoResponse.getContent()
									.getAddressCounty();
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

	private void checkInput() {
		// Reads the ID from preferences rather than from tvCardNum, so it only passes after a
		// successful recognition or a value saved earlier.
		String idCard = SharedPreferencesManager.getInstance().get("id_card", "").toString();
		// Fields are checked in screen order, and only the first missing one is reported.
		if (TextUtils.isEmpty(idCard)) {
			showToast("身份证信息有误,请重新扫描");
		} else if (TextUtils.isEmpty(tvLiveCity.getText())) {
			showToast("请选择现居住城市");
		} else if (TextUtils.isEmpty(etHomeAddress.getInputText())) {
			showToast("请输入居住地详细地址");
		} else if (TextUtils.isEmpty(etEducation.getText().toString())) {
			showToast("请选择最高学历");
		} else if (TextUtils.isEmpty(etMarital.getText().toString())) {
			showToast("请选择婚姻状况");
		} else {
			TCAgent.onEvent(BaseApplication.getContext(), "点击提交基本信息");
			if ("已认证".equals(idCardStatus)) {
				commit();
			} else {
				Intent intent = new Intent(this, CreditFaceConfigActivity.class);
				startActivityForResult(intent, START_OCR);
			}
		}
	}

	/**
	 * Converts the shown labels back to codes. For example, "本科" becomes "BACHELORDEGREE". A label
	 * not in keyMap would be sent as null. On success the activity finishes.
	 */
	private void commit() {
		showLoading();
		SaveBasicInfoRequest request = new SaveBasicInfoRequest();
		String education = keyMap.get(etEducation.getText().toString());
		request.setEducation(education);
		request.setAddressDetail(etHomeAddress.getInputText());
		String marital = keyMap.get(etMarital.getText().toString());
		request.setMarital(marital);
		request.setAddressProvince(liveProvince);
		request.setAddressCity(liveCity);
		request.setAddressCounty(liveCounty);

		httpUtil.post("http://203.0.113.1:8080/consumption/api/customer/basic_info/saveBasicInfo", request, this, new
				HttpUtil.HttpListener() {
					@Override
					public void onSuccess(String response, Gson gson) {
						dismissLoading();
						TCAgent.onEvent(BaseApplication.getContext(), "基本信息（完成）");
						finish();
					}

					@Override
					public void onError(String errorContent) {
						dismissLoading();
						showToast(errorContent);
					}
				});

    }

    /**
     * Shows a full-screen popup anchored below llContainer that only closes through its close
     * button or outside touches. It is reached through popupHandler message 0.
     */
    public void showPop() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_scan_idcard, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        final Button btnClose = contentView.findViewById(R.id.btn_close);

		popupWindow.setFocusable(true);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(llContainer);

	}
	/**
	 * Reverse lookup of keyMap. For example, "married" gives "已婚". Codes are unique, so at most
	 * one key matches. An unknown or null code returns an empty string, which leaves the field
	 * blank so checkInput asks for it again.
	 */
	private String getKey(String value){
		String key = "";
		for (String getKey : keyMap.keySet()) {
			if (keyMap.get(getKey).equals(value)){
				key = getKey;
			}
		}
		return key;
	}
}
