/*
 * Phone and password checks that report failures as toasts, plus money formatting and phone-prefix
 * stripping. The checks are instance methods on a lazily created singleton whose context is taken
 * from BaseApplication when it is created. trimTelNum relies on the substring helpers, which
 * return "" instead of throwing.
 */
package com.rentetra.xinshidai.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.rentetra.xinshidai.base.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RegularUtil {

    public static RegularUtil instance = null;
private static final String[] IPPFXS4 = { "1790", "1791",
        "1793", "1795", "1796", "1797","1799" };

    private static final String[] IPPFXS5 = { "12583", "12593",
            "12589", "12520", "10193" ,"11808"};

    private static final String[] IPPFXS6 = { "118321" };
    Context context = BaseApplication.getContext();

    private RegularUtil() {
    }

    public static RegularUtil getInstance() {
        if (instance == null) {
            instance = new RegularUtil();
        }
        return instance;
    }

   /* 验证手机格式*/
   public boolean isMobileNum(String mobiles) {
       // This returns true only for 11 characters that start with 1 followed by 3 to 9.
       // "13812345678" passes. "12812345678" has the right length but fails the pattern, so it
       // shows the format toast and returns false. Null or empty input shows the empty toast.
       boolean flag = false;
       String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
       if (TextUtils.isEmpty(mobiles)) {
           Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
       } else if (mobiles.length() != 11) {
           Toast.makeText(context, "请输入11位的手机号码", Toast.LENGTH_SHORT).show();
       } else if (mobiles.matches(telRegex)) {
           flag = mobiles.matches(telRegex);
       } else {
           Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
           flag = mobiles.matches(telRegex);
       }
       return flag;
   }

    //   验证密码格式
    public boolean checkPsw(String psw) {
        // Rejects empty input, letters only, digits only, and fewer than 6 letters, digits or
        // underscores, each with a toast and false. For example "abc12" fails the length branch
        // and "abc123" returns true.
        boolean flag = false;
         if (TextUtils.isEmpty(psw)) {
            Toast.makeText(context, "请输入您的密码", Toast.LENGTH_SHORT).show();
        } else if (psw.matches("[a-zA-Z]+")) {
             Toast.makeText(context, "密码必须由6位以上字母和数字组成", Toast.LENGTH_SHORT).show();
        } else if (psw.matches("[0-9]+")) {
             Toast.makeText(context, "密码必须由6位以上字母和数字组成", Toast.LENGTH_SHORT).show();
        } else if (psw.matches("[a-zA-Z_0-9]+") && psw.length() < 6) {
             Toast.makeText(context, "密码必须由6位以上字母和数字组成", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 钱数为0时字符串格式化为 0.00
     * 有小数默认保留两位
     *
     * @param num
     */
    public static String MoneyDecimalFormat(double num) {
        // new BigDecimal(double) keeps the exact binary value before rounding. So 2.5 gives "2.50"
        // and 0 gives "0.00", but 1.005, stored slightly below, gives "1.00".
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * @param phone
     * @return
     * @info 去除手机号中的前缀
     */
    public static String trimTelNum(String phone) {
        if( phone == null || "".equals(phone) ) {
            System.out.println("trimTelNum is null");
            return null;
        }
        String s6="";
        String s5="";
        String s4="";
        String num = phone;
        s6= substring(num,0,6);//前6位
        s5 = substring(num,0,5);//前5位
        s4 = substring(num,0,4);//前4位
        // A table prefix is stripped when the text at index 5 starts with 0, 1, 400 or +86. For
        // "1259313800001111", s5 "12593" is in IPPFXS5 and index 5 is '1', so num becomes
        // "13800001111".
        if(num.length() > 7
                &&(substring(num,5,1).equals("0")||substring(num,5,1).equals("1")||substring(num,5,3).equals("400")||substring(num,5,3).equals("+86"))
                && (SystemUtils.inArray(s5, IPPFXS5) || SystemUtils.inArray(s4, IPPFXS4))) {
            num = substring(num,5);
        }else if(num.length() > 8
                &&(substring(num,6,1).equals("0")||substring(num,6,1).equals("1")||substring(num,6,3).equals("400")||substring(num,6,3).equals("+86"))
                && SystemUtils.inArray(s6, IPPFXS6)) {
            num = substring(num,6);
        }

        // Dashes and spaces are removed before the country-code check, so "+86 138 0000 1111"
        // becomes "+8613800001111" and then "13800001111".
        num = num.replace("-", "").replace(" ", "");
        if(substring(num,0,4).equals("0086")) {
            num = substring(num,4);
        } else if(substring(num,0,3).equals("+86")){
            num = substring(num,3);
        } else if(substring(num,0,5).equals("00186")){
            num = substring(num,5);
        }
        return num;
    }

    protected static String substring(String str, int f) {
        String s = "";
        try {
            s = str.substring(f);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * l is a length, not an end index: substring("+8613", 0, 3) is "+86". An out-of-range request
     * or a null str yields "", so prefix tests on short input are simply false.
     */
    protected static String substring(String str, int f,int l) {
        String s = "";
        try {
            int sum = f+l;
            s = str.substring(f, sum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
