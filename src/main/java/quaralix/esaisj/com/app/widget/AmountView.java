/*
 * A quantity stepper: a number field between a decrease and an increase button, with the value
 * held in amount and bounded below by mIndex and above by goods_storage. Button taps step amount
 * and write it into the field. Every text change, whether typed or set in code, runs through
 * afterTextChanged, which parses the text back into amount, clamps it to goods_storage and reports
 * it to the OnAmountChangeListener. Focus changes of the field go to a separate focus listener.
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

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    private static final String TAG = AmountView.class.getSimpleName();

    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;

    /**
     * Current quantity, copied from the field by afterTextChanged; it is set to 0 when the field
     * is emptied.
     */
    private int amount = 1;
    public int goods_storage = 999;
    /**
     * Lower bound for the decrease button only; typed input is not checked against it.
     */
    private int mIndex = 1;
    private int morenzhi = 1;

    private OnAmountChangeListener mListener;
    private OnEditTextFocusListner mFocusLisener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        // Indices 0 to 3 are positions in the AmountView styleable array. A text size of 0 keeps
        // the layout's own size. The button width defaults to -2, the value of WRAP_CONTENT, and
        // the field width defaults to 80 px.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(1, -2);
        int etWidth = ta.getDimensionPixelSize(3, 80);
        int etTextSize = ta.getDimensionPixelSize(2, 0);
        int tvTextSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
        // One params object is shared by both buttons, so they always get the same width.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (tvTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(etWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParams);
        if (etTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        }

        etAmount.setOnFocusChangeListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setOnEditTextFocusListner(OnEditTextFocusListner focusLisener) {
        mFocusLisener = focusLisener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setIndex(int index){
        mIndex = index;
        etAmount.setText("" + mIndex);
    }
    /**
     * 设置显示的数量
     *
     * @param amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
        // Setting the text re-enters afterTextChanged, which also notifies the amount listener.
        etAmount.setText(this.amount + "");
    }

    public String getEtAmount() {
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDecrease) {
            // Example: with mIndex 1 and amount 1 a tap changes nothing, but the listener below is
            // still called with 1.
            if (amount > mIndex) {
                amount--;
                etAmount.setText(amount + "");
            }
        } else if (v.getId() == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }
        }
        // Each setText above has already run afterTextChanged and notified the listener, so a step
        // that moves the value is reported twice: once from the watcher and once here.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public void addAccount() {
        // Resets the quantity to 1, but only while amount is below goods_storage; at or above that
        // bound nothing changes.
        if (amount < goods_storage) {
            amount = 1;
            etAmount.setText("" + amount);
            etAmount.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            // Keeps the cursor after the last digit, including after a clamp rewrites the text.
            etAmount.setSelection(s.toString().length());
        } else {
            amount = 0;
        }

        if (TextUtil.textNotEmpty(s.toString())) {
            // Integer.valueOf throws NumberFormatException on any text that is not a decimal int.
            amount = Integer.valueOf(s.toString());
        }
        // Example: typing 1200 with goods_storage 999 rewrites the field to 999. That setText
        // re-enters this method, which sets amount to 999 and notifies. The outer call then
        // returns without ever reporting 1200.
        if (amount > goods_storage) {
            etAmount.setText(goods_storage + "");
            return;
        }

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (mFocusLisener != null) {
            mFocusLisener.onFocusChange(v, hasFocus);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public interface OnEditTextFocusListner {
        void onFocusChange(View view, boolean hasFocus);
    }
}
