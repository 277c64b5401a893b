/*
 * An EditText for entering a money amount capped at a maximum. Nothing is checked until setMax is
 * called. setMax limits input to unsigned decimals, stores the cap and adds a watcher that posts
 * each changed text to a Handler. The handler turns a leading dot into "0.", cuts decimals past
 * the second and strips leading zeros, or clears the field with a toast when the cap is exceeded.
 * The handler lowers the shared flag while it rewrites the text, so its own setText calls are not
 * posted again.
 */
package quaralix.esaisj.basic_utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigInteger;

import es.dmoral.toasty.Toasty;

/**
 * 输入金额并计算
 */

public class MoneyEditText extends EditText {

    boolean flag = true ; //flag 为true表示可以操作字符了
    private Context ctx;


    /**
     * Stays 0 until setMax is called.
     */
    double maxAmount ; //最大可输入的金额

    public MoneyEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.ctx = ctx;
    }



    /**
     * Created without a Looper argument, so it delivers on the thread that builds the view, and
     * the rewrite runs after the watcher's callback has returned.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    flag = false;//不能再进行字符操作了
                    String str = (String) msg.obj;
                    if (str.contains(".")) { //以"."分割，取整数部分和小数部分分别处理
                        int pos = str.indexOf(".");
                        // A lone leading dot becomes "0." with the cursor after the dot.
                        if (pos == 0) { //起始就输入小数点
                            setText("0."); //直接变成0.
                            setSelection(2); //光标移动到小数点的下一位
                        } else { //不是起始就输入小数点，则比较小数点后面的位数是否大于2
                            // Counts the dot plus the decimals, so more than 3 means over two
                            // decimals. Everything past the second decimal is cut (a paste can
                            // bring several), then the cut amount is checked against the maximum.
                            int len = str.length() - pos;
                            if (len > 3) { //大于2则只能截取，把多输入的字符截掉
                                str = str.substring(0, pos + 3);
                                setText(str); //重新设置数值
                                setSelection(str.length()); //光标移到最后
                            }
                            // The integer part is checked first. With a maximum of 100, "150.5"
                            // fails here with the error toast whatever isTakeCash is.
                            double temp = Double.parseDouble(str.substring(0,pos));
                            if(temp > maxAmount){
                                Toasty.error(ctx,"您输入的金额过大，请重新输入",Toast.LENGTH_SHORT).show();
                                setText("");
                                flag = true;
                                return;
                            }else {
                                // Then the whole amount is checked: "100.5" passes the integer
                                // check, but 100.5 > 100 clears the field, with a toast only when
                                // isTakeCash is set.
                                if (Double.parseDouble(str) > maxAmount) {
                                    if (isTakeCash) {
                                        Toasty.normal(ctx, "输入的金额大于可提现的金额，请重新输入", Toast.LENGTH_SHORT).show();
                                    }
                                    setText("");
                                    flag = true;
                                    return;
                                }
                            }
                        }
                    } else { //若没有小数点，则判断是否超过最大金额
                        if (TextUtils.isEmpty(str)) { //若删除了全部，直接返回
                            flag = true;
                            return;
                        }
                        // With a maximum of 500, "600" clears the field, and isTakeCash picks the
                        // toast text.
                        BigInteger temp = new BigInteger(str);
                        if(temp.doubleValue() > maxAmount){
                            if (!isTakeCash) {
                                Toasty.error(ctx, "您输入的金额过大，请重新输入", Toast.LENGTH_SHORT).show();
                            }else {
                                Toasty.normal(ctx, "输入的金额大于可提现的金额，请重新输入", Toast.LENGTH_SHORT).show();
                            }
                            setText("");
                            flag = true;
                            return;
                        }else {
                            // Round-tripping through BigInteger strips leading zeros: "007"
                            // becomes "7".
                            String ss = (temp + "");
                            setText(ss); //重新设置数值
                            setSelection(ss.length()); //光标移到最后
                        }
                    }
                    // Reached only on paths that keep the text, because each clearing path
                    // restores the flag itself before returning.
                    flag = true; //重新允许对字符就行操作
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Picks the toast text for over-limit amounts. It is false by default.
     */
    boolean isTakeCash = false;

    public String getValue (){
        String str = getText().toString()
                .trim();
        if (str.equals(""))
            return "";

        return str;
    }

    public void setTakeCashToast(boolean is){
        this.isTakeCash = is;
    }

    public void setMax(double max) {
        this.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // false, true means unsigned with a decimal point allowed, so no minus sign can be typed.
        this.setKeyListener(new DigitsKeyListener(false, true));
        this.maxAmount = max;
        this.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Skips changes made by the handler's own setText calls while the flag is down.
                if (!flag) {
                    return;
                }
                Message msg = Message.obtain(); //获取一个Message
                msg.obj = s.toString();
                msg.what = 1;
                handler.sendMessage(msg); //发送消息
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // 开始编辑的时候触发此函数
            }
        });

    }
}
