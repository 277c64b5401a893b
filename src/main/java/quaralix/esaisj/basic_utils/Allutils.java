/*
 * Static helpers for an Android app: converting dp and sp to pixels by screen density, copying
 * text to the clipboard, measuring the gap between two date strings, masking phone numbers, names
 * and addresses with asterisks, getting the same time tomorrow, and stripping HTML to bare text.
 * The methods do not call each other. name2 and adress store their result in static fields before
 * returning it, so those fields hold the result of the last call.
 */
package quaralix.esaisj.basic_utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Allutils {

    private static final String REGEX_HTML = "<[^>]+>"; // 定义HTML标签的正则表达式
    private static final String  REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
    /**
     * The first alternative can match zero characters, so replaceAll with this pattern deletes
     * every whitespace run instead of collapsing it, and words in the stripped text end up joined.
     */
    private static final String  REGEX_SPACE = "\\s*|\t|\r|\n";// 定义空格回车换行符

    private static String name;

    /*
     * dp--px
     */
    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 makes a later cast to int round to nearest: with density 2.75, 3.5 dp gives
        // 9.625 + 0.5 = 10.125, which truncates to 10.
        return dp * scale + 0.5f;
    }

    /*
     * sp--px
     */
    public static float sp2px(Resources resources, float sp) {
        // scaledDensity also follows the user's font size setting, and unlike dp2px no rounding
        // offset is added.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }



    /**
     * 复制到系统粘贴板
     */
    public static void SystemCopy ( Context context, String msg) {
        // Null or empty text leaves the clipboard untouched.
        if (TextUtils.isEmpty(msg))
            return;
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", msg);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 计算时间差
     * @return
     */
    public static String countTime(String beginTime, String endTime) {
        // hour and minute stay 0 unless both strings parse and end is not before begin, so a
        // reversed pair or an unparsable string gives "0小时0分钟".
        int hour = 0 ;
        int minute = 0 ;
        StringBuffer diffTime = new StringBuffer("");
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获得两个时间的毫秒时间差异
        long diff;
        try {
            Date begin = sd.parse(beginTime);// 开始时间
            Date end = sd.parse(endTime);// 结束时间
            diff = end.getTime() - begin.getTime();

            // Integer division drops the leftover seconds: 10:00:00 to 11:35:59 is 5759000 ms,
            // which is 95 minutes, giving 1小时35分钟.
            long minuts = diff / 60000;// 转换成分钟

            if(minuts >= 0){
                // 小时
                hour = (int) (minuts / 60);
                // 分钟
                minute = (int) (minuts % 60);
            }

        } catch (ParseException ex) {
            System.out.println("传入的时间格式不符合规定");
        }
        return diffTime.append(hour)
                .append("小时")
                .append(minute)
                .append("分钟").toString();
    }


    /**
     * 计算时间差
     * 时间是否大于三小时
     */
    public static boolean countTime3(String beginTime, String endTime) {
        // Only whole hours count, so a gap of 2 h 59 min gives 2 and false. A negative gap leaves
        // hour at 0, and an unparsable string returns false.
        int hour = 0 ;

        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 一分钟的毫秒数
        long nm = 1000 * 60;
        // 获得两个时间的毫秒时间差异
        try {
            Date begin = sd.parse(beginTime);   // 开始时间
            Date end = sd.parse(endTime);       // 结束时间
            // 获得两个时间的毫秒时间差异
            long diff = end.getTime() - begin.getTime();
            long minuts = diff / nm;// 转换成分钟
            if(minuts >= 0){
                hour = (int) (minuts / 60);// 小时
            }
        } catch (ParseException ex) {
            System.out.println("传入的时间格式不符合规定");
            return false;
        }
        return hour >= 3 ;
    }

    /**
     * 计算时间差
     * 时间是否大于两小时
     */
    public static boolean countTime2(String beginTime, String endTime) {
        // This parses minute-precision strings, and the hour count is taken straight from the
        // millisecond gap, so a negative gap stays negative and gives false.
        long hour = 0 ;

        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 一小时的毫秒数
        long nm = 1000 * 60 * 60;
        // 获得两个时间的毫秒时间差异
        try {
            Date begin = sd.parse(beginTime);   // 开始时间
            Date end = sd.parse(endTime);       // 结束时间
            // 获得两个时间的毫秒时间差异
            long diff = end.getTime() - begin.getTime();
            hour = diff / nm;
        } catch (ParseException ex) {
            System.out.println("传入的时间格式不符合规定");
            return false;
        }
        return hour >= 2 ;
    }

    //保留手机号码前3位和后4位中间用*代替
    public static String phone2(String num){
        // Empty strings and strings under 11 characters are returned unchanged. Otherwise anything
        // past the eleventh character is dropped, so "13812345678" becomes "138****5678".
        if (!TextUtils.isEmpty(num) && num.length() >= 11) {
            num = num.substring(0, 3) + "****" + num.substring(7, 11);
        }
        return num;
    }

    //保留手机号码前3位和后2位中间用*代替
    public static String phone3(String num){
        // Same rule as phone2 but hiding six digits: "13812345678" becomes "138******78".
        if (!TextUtils.isEmpty(num) && num.length() >= 11) {
            num = num.substring(0, 3) + "******" + num.substring(9, 11);
        }
        return num;
    }

    /**
     * Keeps only the first character. Lengths 2, 3 and 4 get one, two and three asterisks, and any
     * other length, including 1, gets five.
     */
    public static String name2(String OrderName){
        if(OrderName.length() == 2){
            name = OrderName.substring(0, 1)+"*";
        }else if(OrderName.length() == 3){
            name = OrderName.substring(0, 1)+"**";
        }else if(OrderName.length() == 4){
            name = OrderName.substring(0, 1)+"***";
        }else {
            name = OrderName.substring(0, 1)+"*****";
        }
        return name;
    }

    private static String adress;


    public  static String adress(String Adress){
        // String.replace swaps every occurrence of the last four characters, so "AB12AB12" becomes
        // "********". Input needs at least four characters for substring.
        adress =  Adress.replace(Adress.substring(Adress.length() - 4, Adress.length()), "****");
        return  adress;
    }

    //明天的时间
    public static Date getNextDay() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year ends and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, +1);//+1今天的时间加一天
        return calendar.getTime();
    }


    /*
 * @param htmlStr
 * @return 删除Html标签
 */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed whole before the generic tag pattern runs. Otherwise
        // only their tags would go, and the code or CSS between them would stay in the text.
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        Pattern space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher m_space = space.matcher(htmlStr);
        htmlStr = m_space.replaceAll(""); // 过滤特殊符号
        return htmlStr.trim(); // 返回文本字符串
    }
}
