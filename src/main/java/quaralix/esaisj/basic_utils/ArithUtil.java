package quaralix.esaisj.basic_utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘和四舍五入。
 */
public class ArithUtil {

    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2){
        // Double.toString keeps the decimal form, so 0.1 + 0.2 gives 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }



    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2){
        // Double.toString keeps the decimal form, as in add and sub.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 四舍五入，保留指定小数
     * @param v1 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v1, int scale){
        // The decimal form is rounded, so round(2.675, 2) gives 2.68.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(1);
        return   b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 比较大小
     *
     * @param one
     * @param two
     * @return
     */
    public static int compare(double one, double two) {
        BigDecimal b1 = new BigDecimal(one);
        BigDecimal b2 = new BigDecimal(two);
        // Compares the exact binary values and returns -1, 0 or 1.
        return b1.compareTo(b2);
    }



    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static Double sub(Double v1 ,Double v2){
        // Null arguments throw. Decimal forms are used, as in add.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 转两位小数的double
     *
     * @param money
     * @return
     */
    public static String doubleToString(double money) {
        // Uses DecimalFormat's default HALF_EVEN rounding and the default locale's symbols. 3.5
        // gives "3.50".
        java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");
        return df.format(money);
    }

    /**
     * 转一位小数的double
     *
     * @param money
     * @return
     */
    public static String doubleToStringSaveOne(double money) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("######0.0");
        return df.format(money);
    }


    /**
     * 判断Double是否为整 double
     *
     * @param obj
     * @return
     */
    public static boolean isIntegerForDouble(double obj) {
        double eps = 1e-10;  // 精度范围
        // For values just below an integer, such as 2.9999999999, the difference is near 1, so
        // this returns false.
        return obj - Math.floor(obj) < eps;
    }

    public static String double2String(double number) {
        //判断如果当前数是整数的话，直接返回整数值，否者返回原值的字符串
        if (number % 1.0 == 0) {
            // 5.0 gives "5" and 5.5 gives "5.5". The long cast saturates outside long's range.
            return String.valueOf((long) number);
        }
        return String.valueOf(number);

    }


    /**
     * 截取两位小数，无法解析时返回原值
     * @param money
     * @return
     */
    public static String doubleToString(String money) {

        if (TextUtils.isEmpty(money)) {
            return money;
        }

        try{
            BigDecimal bigDecimal = new BigDecimal(money);
            // Truncates rather than rounds: "12.349" gives "12.34". NumberFormatException is an
            // IllegalArgumentException, so unparsable text is returned unchanged.
            double v = bigDecimal.setScale(2, RoundingMode.DOWN).doubleValue();
            java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");
            return df.format(v);
        }catch (IllegalArgumentException e){
        }

        return  money;

    }


    /**
     * 字符串转数字
     * @param money
     * @return
     */
    public static int stringToNumber(String money) {
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        try{
            BigDecimal bigDecimal = new BigDecimal(money);
           // Fractions are truncated, so "12.9" gives 12. Unparsable text gives 0.
           return bigDecimal.intValue();
        }catch (NumberFormatException e){

        }
        return  0;

    }


    /**
     * 千位分割转换
     *
     * @param money
     * @return
     */
    public static String doubleToString2(double money) {
        // Default grouping with at most three decimals: 1234567.891 gives "1,234,567.891".
        return new java.text.DecimalFormat().format(money);

    }


    /**
     * String转Double
     * @param money
     * @return
     */
    public static double stringToDouble(String money) {
       if(!TextUtil.textNotEmpty(money)){
           return 0;
       }
        // Non-numeric text is not caught here; the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(money);
        return bigDecimal.doubleValue();
    }

    /**
     * Long转两位小数的字符串
     *
     * @param
     * @return
     */
    public static String LongToString(Long money) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");
        return df.format(money);
    }

    public static boolean isNumber(String str) {
        //判断字符串是否是整数或小数
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        //定义正则表达式
        Pattern pattern = Pattern.compile(reg);
        //定制正则表达式
        Matcher matcher = pattern.matcher(str);
        //进行正则
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化百分比
     * @param d                      百分比数值
     * @param IntegerDigits         保留整数位数
     * @param FractionDigits        保留小数位数
     * @return
     */
    public static String getPercentFormat(double d,int IntegerDigits, int FractionDigits) {
        //注：这里 d 为需要转换的数值
        NumberFormat percent = NumberFormat.getPercentInstance(); // 建立百分比格式化用
        // d is a fraction, so 0.1234 with 2 fraction digits gives "12.34%". Extra leading digits
        // are cut: 12.34 with 2 integer digits gives "34%".
        percent.setMaximumIntegerDigits(IntegerDigits);//百分比小数点整数部分最多位数
        percent.setMinimumFractionDigits(FractionDigits); // 百分比小数点后最少位数
        return percent.format(d);
    }


    /**
     *
     * 整数变字符
     *
     *   <10000,原样加"元";
     *   如果>=万，除以一万后保留五位小数，显示为"xxx万"
     *      超过亿犹如万一样显示
     */
    public static String  intChange2Str(double n){
        // Concatenating a double gives "9999.0元". 123456 gives "12.3456万", and 1e8 gives
        // "10000.0万".
        if(n < 10*1000) return n + "元";
        BigDecimal d = new BigDecimal(n / 10000);
        d = d.setScale(5, RoundingMode.HALF_UP);
        return d.doubleValue() + "万";
    }

}
