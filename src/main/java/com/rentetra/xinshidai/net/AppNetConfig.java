/*
 * Holds the endpoint addresses the app talks to, as interface constants that are implicitly
 * public, static and final. Most entries join BASEURL to a relative API path, so the host and
 * prefix change in one place. The static pages, the update URL and the payment scheme prefix are
 * absolute strings of their own. A few lower-case entries near the end are bare relative paths
 * that a caller must join to a base before use. Entries such as GET_KEY are passed to the HttpUtil
 * request methods, which take a full URL.
 */
package com.rentetra.xinshidai.net;

/**
 * 接口地址配置
 */
public interface AppNetConfig {

    //正式地址
    static final String BASEURL = "http://203.0.113.10:8080/consumption/api/";

    /**
     * Because BASEURL is a constant string, this concatenation is a compile-time constant and is
     * copied into every class that reads it. Changing BASEURL therefore needs those classes
     * rebuilt as well. The same holds for every other BASEURL-based entry below.
     */
    String GET_KEY = BASEURL + "key";

    //    静态页
    static final String ABOUT_US = "http://www.app-site.example/appaboutus_xia.html?version=1.0.0";
    /**
     * These static pages are absolute addresses and do not follow BASEURL, so moving the API
     * server leaves them pointing where they were.
     */
    static final String STRATEGY = "http://www.app-site.example/gonglue_xia.html";
    static final String FEE_INSTRUCTION = "http://www.app-site.example/instruction_xia.html";
    /**
     * This and the next two lines use a second static-page host, separate from both BASEURL and
     * the three pages above. Each group must be updated on its own.
     */
    static final String H5_REPAYMENT_COMPLETED = "http://h5.app-site.example/remind_xia.html";
    static final String H5_LOAN_REFUSE = "http://h5.app-site.example/refuse.html";
    /**
     * The last static page. Like the rest of its group it is opened by its full address rather
     * than through the API base.
     */
    static final String H5_UPDATE = "http://h5.app-site.example/downloadAppXia.html";

    //  更新APP
    static final String UPDATE = "http://203.0.113.10:8080/consumption/app/update/update";
    //地址列表
    static final String ADDRESS_LIST_JSON = BASEURL + "area/maps.json";
    //协议
    static final String REGISTER_AGREEMENT = BASEURL + "customer/register_agreement";
    //    注册
    static final String REGISTER = BASEURL + "customer/register";
    //授权码验证
    static final String CHECK_AUTH_CODE = BASEURL + "customer/checkAuthCode";
    //注册时，获取验证码
    static final String REGISTER_VERIFY_CODE = BASEURL + "customer/register/send-texting";
    //获取验证码
    static final String GET_AUTH_CODE = BASEURL + "customer/getAuthCode";
    //    登录
    static final String LOGIN = BASEURL + "session";
    //    获取用户信息
    static final String CUSTOMER = BASEURL + "customer/customer";
    //  获取绑定的银行卡列表
    static final String GET_BANKCARD_LIST = BASEURL + "customer/bankcard";
    //    校验短信验证码
    static final String VERIFY_SMS_CODE = BASEURL + "customer/verifySmsCode";

    //  校验银行卡并添加银行卡
    static final String ADD_BANKCARD = BASEURL + "customer/bankcard/affirm_bankcard";
    //    获取银行间绑卡验证码
    static final String BANKCARD_VERIFY_CODE = BASEURL + "customer/bindingBankcard/send-texting";
    //    获取orc
    static final String ORC_IDCARD = BASEURL + "customer/idcard";
    //    获取orc人脸
    static final String LIVENESS = BASEURL + "customer/face/verifyByMeglive";
    //    保存基本信息
    static final String SAVE_BASIC_INFO = BASEURL + "customer/basic_info/saveBasicInfo";
    //获取认证列表
    static final String CREDIT_MODULE = BASEURL + "customer/borrowing_form/credit_module/";
    //判断是否可申请
    static final String IS_CAN_APPLY = BASEURL + "borrowing_form/isCanApplay";
    //  获取基本信息
    static final String GET_BASIC_INFO = BASEURL + "customer/basic_info/getBasicInfo";
    //  获取身份证信息
    static final String GET_IDCARD_IMG = BASEURL + "customer/basic_info/getIdCardImg";
    //提交信息
    static final String SUBMIT_INFO = BASEURL + "customer/borrowing_form/submit_info";
    //    获取还款和分期的链接
    static final String GET_REPAYMENT_URL = BASEURL + "customer/repayment/getRepaymentUrl";
    //    获取还款结果
    static final String GET_REPAYMENT_RESULT = BASEURL + "customer/repayment/getRepaymentResult";
    //    运营商认证
    static final String OPERATOR_URL = BASEURL + "customer/tianji/collectUser";
    //获取贷款列表
    static final String ORDER_LIST = BASEURL + "customer/borrowing_form/";
    //历史订单列表
    static final String HISTORY_ORDER_LIST = BASEURL + "customer/borrowing_form/general/payment";
    //还款中的订单列表
    static final String ORDER_LIST_REPAYING = BASEURL +"customer/borrowing_form/general/un_payment";
    //取消订单
    static final String CANCEL_ORDER = BASEURL + "customer/borrowing_form/cancel_form";
    //获取验证码 用于找回密码
    static final String FIND_PSW_VERIFY_CODE = BASEURL + "customer/findPassword/send-texting";
    //确定密码
    static final String FIND_PASSWORD = BASEURL + "customer/find-password";
    //修改密码
    static final String CHANGE_PASSWORD = BASEURL + "customer/password";
    //公告列表
    static final String MESSAGE_CENTER = BASEURL + "customer/notice";
    //    图片下载,加在绝对URL后
    static final String DOWNLOAD_IMG_ABSOLUTE = BASEURL + "/file/down?file=";
    //借款申请
    static final String APPLY_PRODUCTION = BASEURL + "customer/borrowing_form/apply_now";
//    产品详情
    static final String PRODUCT_DETAIL = BASEURL + "borrowing_product/44";
    //  广告页
    static final String AD = BASEURL + "customer/notify/list";
    //  广告图片
    static final String GET_AD_IMG = BASEURL + "ads";

    // 完成合同签署
    static final String CHECK_SIGNATURE = BASEURL + "customer/ca/finishContract";
    // 获取支付宝验证的url
    static final String ZHIMA_URL = BASEURL + "customer/zhima/authorizeUrl";
    /**
     * Built on BASEURL like its neighbours, so it is a complete address that can be handed
     * straight to the request helpers.
     */
    static final String GET_GXB_URL = BASEURL + "customer/gxb/zzxy";
    // 上传合同文件
    static final String SIGNATURE_URL = BASEURL + "customer/ca/uploadContract";
    // 更新手机号
    static final String UPDATE_PHONE = BASEURL + "customer/updatePhone";
    // 更新位置
    static final String UPDATE_LOCATION = BASEURL + "customer/updateLocation";
    // 更新常见联系人
    static final String UPDATE_COMMON_CONTACTS = BASEURL + "customer/linkMan/updateLinkMans";
    // 获取全部联系人列表
    static final String GET_ALL_CONTACTS = BASEURL + "customer/linkMan";
    // 更新全部联系人列表
    static final String UPDATE_ALL_CONTACTS = BASEURL + "customer/linkMan/saveAddressList";
    // 获取开户行信息
    static final String OPENING_BANK = BASEURL + "bank";
    // 获取快捷还款绑卡信息
    static final String QUICK_PAY_INFO = BASEURL + "customer/quickPay/info";
    // 绑卡
    static final String QUICK_PAY_BIND_CARD = BASEURL + "customer/quickPay/bindCard";
    // 还款银行卡验证码发送
    static final String QUICK_PAY_BANK_CODE = BASEURL + "customer/quickPay/sendBindCardCode";
    // 绑卡支付
    static final String QUICK_PAY_PAY = BASEURL + "customer/quickPay/bindCardPay";
    // 还款短信码发送
    static final String QUICK_PAY_PAY_CODE = BASEURL + "customer/quickPay/sendBindPayCode";
    //拼接其他支付方式的URL
    static final String BASE_PAYMENT = "alipays://platformapi/startApp?appId=10000011&url=";
    //优惠券url
    static final String couponUrl = "customer/discountTicket";
    //还款信息的url
    static final String returnMoneyDetail = "customer/repayment_phase";
    /**
     * Like couponUrl and returnMoneyDetail above, this and the next constant carry no BASEURL
     * prefix. On their own they are only paths, and a caller has to prepend a base before making a
     * request.
     */
    static final String returnMoneySaveIds = "customer/repayment/save_ids";
    /**
     * A bare relative path, joined to a base by the caller like the line above.
     */
    static final String returnMoneySaveborrowingFormId = "customer/repayment/save_borrowingFormId";
    //图片信息
    static final String images = "customer/info/images";
    /**
     * Also a bare relative path, unlike the upper-case entries around it that already include
     * BASEURL.
     */
    static final String uploadAvatar = "customer/uploadAvatar";
    //检测手机号
    static final String CHECK_MOBILE_EXISTED = BASEURL + "customer/mobileExisted";
}
