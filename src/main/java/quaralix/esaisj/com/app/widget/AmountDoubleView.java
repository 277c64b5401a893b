/*
 * Quantity stepper holding a decimal amount, with minus and plus buttons around an editable number
 * field. Button clicks move the amount by 1 and clamp it to a lower bound (mIndex) and an upper
 * bound (goods_storage). Each new text is then written into the field, which re-enters
 * afterTextChanged. afterTextChanged re-parses the amount, caps it at the maximum and notifies the
 * listener. Typed values are not raised to the minimum, and an empty field counts as 0.
 */
package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class AmountDoubleView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountDoubleView";
    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;

    /**
     * Mirrors the last parsed field text, so any setText on the field overwrites it through
     * afterTextChanged.
     */
    private double amount = 1.0; //当前数量
    /**
     * Upper bound for both buttons and typing; 10 unless changed through setGoods_storage.
     */
    public int goods_storage = 10; //最大库存
    private OnAmountChangeListener mListener;
    /**
     * Lower bound for the minus button, set to 1 in the constructor and changed by setIndex.
     */
    private int mIndex;//最小值
    private int morenzhi=1;//默认值

    public AmountDoubleView(Context context) {
        this(context, null);
    }

    public AmountDoubleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mIndex=1;
        LayoutInflater.from(context).inflate(R.layout.view_amount_double, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // A width default of -2 equals LayoutParams.WRAP_CONTENT; the field defaults to 80 px, and
        // a text size of 0 means the layout's own size is kept.
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, -2);
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        a.recycle();
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        LayoutParams etParams = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParams);
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }


        etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus a trailing dot is removed, e.g. "3." becomes "3". An empty field
            // also matches, since lastIndexOf and length-1 are both -1, and it stays empty.
            if (!hasFocus) {
                String substring = etAmount.getText().toString();
                int i = substring.lastIndexOf(".");
                if (i==(etAmount.getText().length()-1)){
                    substring=substring.replace(".","");
                    etAmount.setText(substring);
                }
            }
        });
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * Writing the new minimum into the field fires afterTextChanged, which sets amount to it and
     * notifies the listener.
     */
    public void setIndex(int i) {
        this.mIndex=i;
        etAmount.setText(""+i);
    }

    /**
     * Whole numbers below the minimum are shown as the minimum. Other whole numbers lose their
     * trailing zeros and fractions are shown with one decimal. The field's watcher then replaces
     * amount with the parsed text, so setAmount(0) with a minimum of 1 ends with amount 1.
     */
    public void setAmount(double amount){
        this.amount=amount;
        if (ArithUtil.isIntegerForDouble(this.amount)) {
            if (amount<mIndex){
                etAmount.setText(""+mIndex);
            }else{
                etAmount.setText(TextUtil.stringSetTrimZero("" + amount));
            }
        } else {
            String s = ArithUtil.doubleToStringSaveOne(this.amount);
            etAmount.setText(s);
        }
    }


    public String getEtAmount() {
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnDecrease) {
            // Nothing happens at or below the minimum. With amount 1.5 and minimum 1, 0.5 is
            // clamped back to 1.
            if (amount > mIndex) {
                amount -= 1;
                if (amount < mIndex) {
                    amount = mIndex;
                    etAmount.setText("" + mIndex);
                } else {
                    etAmount.setText(TextUtil.stringSetTrimZero("" + amount));
                }

            }
        } else if (id==R.id.btnIncrease){
            // The toast only fires when the amount equals the maximum exactly. The increment below
            // is also skipped at the maximum, so the amount stays unchanged.
            if(amount== goods_storage){
                ToastUtils.show("货物体积最大为10m³");
            }
            if (amount < goods_storage) {
                amount += 1;
                // With maximum 10, 9.5 becomes 10.5 and is clamped to 10.
                if (amount > goods_storage) {
                    amount = goods_storage;
                    etAmount.setText("" + goods_storage);
                } else {
                    etAmount.setText(TextUtil.stringSetTrimZero("" + amount));
                }
            }
        }
        // The setText above already notified the listener through afterTextChanged, so a button
        // click that changes the text reports the amount twice.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            try {
                // Text that does not parse, such as a lone ".", leaves amount at its previous
                // value. "3." parses as 3.0.
                amount = Double.parseDouble(editable.toString());
                // Keeps the cursor at the end after each edit.
                etAmount.setSelection(editable.toString().length());
            } catch (NumberFormatException e) {
            }
        } else {
            amount = 0;
        }

        //达到库存最大值就不能输入
        if (amount > goods_storage) {
            ToastUtils.show("货物体积最大为10m³");
            // This setText re-enters this method with the maximum itself, which is not greater
            // than the maximum, so the recursion stops after one pass.
            etAmount.setText(""+goods_storage);
        }

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before,
                              int count) {
    }

    /**
     * Receives this view and the current amount after each click or text change.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, double amount);
    }

}
