package com.rentetra.xinshidai.base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.rentetra.xinshidai.entity.HttpKeyInfo;

/**
 * These are plain mutable statics with no synchronization. Every field returns to the value
 * written here whenever the process starts again.
 */
public class Constant {

    /**
     * This is an int here, but CustomerResponse carries formStatus as a String, so the value must
     * be parsed when it is copied over.
     */
    public static int formStatus = -1;//status：init  -1   overdue 逾期  表单状态   -1无  1审核不通过  ，2贷款中  ，3待还款  ，4重新申请
    public static int zzf = 1;//认证页面提交时的form是否存在   1正常，-1不正常   申请流程必须要全部认证完后才能够点认证下一个页面的按钮
    public static int creditpage = 1;//用来判断他是点击首页还是点击贷款列表的立即注册  1为首页点击   其他为页面点击

    public static int exdf = 2;//bindcardactivity   intent  value  传递
    public static int jueShe = 3;//bindcardactivity   intent  value  传递


    public static boolean isLogin = false;//判断是否登录
    public static boolean tuic = false;//判断是否登录  if退出
    public static boolean tuicLogin = false;//pwlogin页面判断   注册成功昵元迅速登录又需要返回并通知MAINACTIVIY界面刷新
    /**
     * This is a String here, but CustomerResponse has customerId as an int, so convert it when
     * copying.
     */
    public static String customerId;
    public static String customerType;
    public static int retailerId = 3;//测试渠道ID 3



    public static String mobile;//获取到的手机号码和 用户名
    public static String username;
    public static String name;//真实的名字
    public static String age;//年龄
    public static String gender;//性别
    public static String birthdate;//出生年月日

    public static String avatar;
    public static String shenId;//用来做回显用的 省市区id
    public static String shiId;
    public static String quId;
    public static String sheng;//省市区
    public static String shi;
    public static String qu;

    public static String quIdWeizhi; //用户的地区  点网点是通知设置的数值  null表示没过 首页输入框  1表示过首页
    /**
     * This starts as an empty string, not null like most strings here, so a null check alone does
     * not tell whether it is set.
     */
    public static String isweizhi = "";

    public static String valid_date;//卡过期时间
    public static String creditCard;//信用卡账号
    public static String isStudent;//判断是否是学生

    /**
     * This stays null until a key is stored. Every reader has to handle null.
     */
    public static HttpKeyInfo keyinfo = null;//保存的密钥和IV向量

    public static boolean hasfund = false ;//判断公积金是否采集
    public static boolean ifSocialSecurity = false ;//公积金和社保查询是否人为的查询失败

    public static boolean b22 = false ;//公积金 带宝通知  有没有人社局  true有   false没有
    public static boolean b23 = false ;//社保 带宝通知  有没有人社局  true有   false没有

    public static boolean handPwdisStart = false ;//需要设置手势密码的界面
    public static boolean handPwdisSet = false ;//是否去影藏设置手势密码按钮
    public static boolean handPwdisService = false ;//判断是否去请求服务器上传手势密码成功

    public static String typeXL;//银行卡图片类型



    public static final String PURPOSE_SMS_CODE = "purposeSmsCode";

    /**
     * These are point state codes. The three values must stay distinct because states are compared
     * by value.
     */
    public static final int POINT_STATE_NORMAL = 0;

    public static final int POINT_STATE_SELECTED = 1;

    public static final int POINT_STATE_WRONG = 2;

    public static String gesturePassword;

    public static boolean authRuntimePermissions = false;//runtime  permissions

    public static String notice_getMaxId;

    public static String ANDROID_ID;
    public static String IP;

    public static String returnCredit;//我的首页返回当前账单是没有就返回login
    /**
     * A static Bitmap stays in memory until this field is reassigned or set to null.
     */
    public static Bitmap bm_idface ;//保存机器人人脸识别成功后的图片

    /**
     * These buffers live as long as the process and are shared. Clear them before building new
     * text or the old content remains.
     */
    public static StringBuffer addres = new StringBuffer(); //保存输入框地区   cancelIndex  name  判断
    public static StringBuffer addresId = new StringBuffer();//存放当前网点的地区和所条状列表的地区id
    public static boolean addressOver = false;//保存地址其中在银行有限的几个 是否有网点
    public static boolean dizhi = false;//选择网点时是否要通知地区数据变化
    public static String merchantAddress;//保存从服务器获取到的地址信息
    /**
     * These are doubles, while CustomerResponse keeps its repayment amounts as int. They hold 0
     * until loaded.
     */
    public static double stageAmount = 0;//获取当期待还款信息
    public static double creditAmount = 0;//获取信用额度
    public static double total = 0;
    /**
     * While this static reference is set, it keeps the Activity reachable. Set it to null or
     * replace it when that Activity is finished.
     */
    public static Activity nowContext = null;//获取当前activity
    public static Bitmap bm_front;//银行卡正面照片
    public static Bitmap bm_back;//银行卡反面照片
    public static boolean hasIdFace;//人脸识别是否成功
    public static boolean hasOfficeWorker;//单位信息是否认证
    public static boolean hasStudent;//学生信息是否认证
    public static boolean hasBankcard;//银行卡信息是否认证
    public static boolean hasPaymentPassword;//支付密码信息是否认证
    public static boolean hasSocialSecurity;
    public static String status ;//借款的状态
    public static String userMobile ;//借款用户的手机号
    public static int borrowingProjectId ;//还款提交所需borrowing_project_id
    public static String idCard;
    /**
     * This is an int here, but CustomerResponse sends credit_progress as a String, so it needs
     * parsing when copied.
     */
    public static int credit_progress;
}
