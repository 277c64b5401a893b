/*
 * Provides a minus/plus quantity stepper with an editable number field that keeps the amount
 * between a lower bound (mIndex) and an upper limit (goods_storage). Both buttons and any setText
 * go through afterTextChanged, which parses the field into amount, strips a leading zero, clamps
 * to the upper limit and notifies the listener. The lower bound is enforced only by the decrease
 * button and when the field loses focus. Sizes for the buttons and field come from the AmountView
 * styleable attributes.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;

/**
 * AmountView
 * 加减控件
 *
 */

public class WeixiuAmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";
    private final EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    /**
     * Receives every amount change. Clicks can notify it twice, once through afterTextChanged and
     * once at the end of onClick.
     */
    private AmountView.OnAmountChangeListener mListener;
    private int amount = 1;
    /**
     * Upper limit, default 999; typing above it is clamped back to it.
     */
    public int goods_storage = 999;
    private AmountView.OnEditTextFocusListner mFocusLisener;
    /**
     * Lower bound, default 1, used by the decrease button and the focus-loss reset.
     */
    private int mIndex=1;

    public WeixiuAmountView(Context context) {
        this(context, null);
    }

    public WeixiuAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_weixiu, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Registered before any setText call, so every later programmatic text change also updates
        // amount.
        etAmount.addTextChangedListener(this);
        //获取自定义属性，并设置
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // Attributes are read by position: 1 is the button width, 3 the field width (default 80
        // px), 2 the field text size and 0 the button text size. A size of 0 keeps the layout's
        // own size.
        int btnWidth = a.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);

        int tvWidth = a.getDimensionPixelSize(3, 80);

        int tvTextSize = a.getDimensionPixelSize(2, 0);

        int btnTextSize = a.getDimensionPixelSize(0, 0);

        a.recycle();//注意回收

        LayoutParams btnParam = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParam);
        btnIncrease.setLayoutParams(btnParam);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams etParam = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParam);
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

        // On focus loss, an amount below the lower bound is raised to it. For example, with mIndex
        // 2 and the field cleared, amount is 0 and the field becomes "2".
        etAmount.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                if (amount<mIndex) {
                    amount=mIndex;
                    etAmount.setText(""+mIndex);
                }
            }
        });
    }


    public void setOnAmountChangeListener(AmountView.OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setOnEditTextFocusListner(AmountView.OnEditTextFocusListner focusLisener) {
        this.mFocusLisener = focusLisener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public interface OnEditTextFocusListner {
        void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * 设置商品限购数量
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * The field is set to the new bound, and afterTextChanged turns that text into amount.
     */
    public void setIndex(int index){
        this.mIndex=index;
        etAmount.setText(""+index);
    }

    public void setEditAble(boolean flag) {
        if (!flag) {
            etAmount.setFocusable(false);
            etAmount.setEnabled(false);
        } else {
            etAmount.setFocusable(true);
            etAmount.setEnabled(true);
        }
    }

    /**
     * 设置数量
     */
    public void setAmount(int amount) {
        // setText re-enters afterTextChanged, which clamps to goods_storage and notifies the
        // listener.
        this.amount = amount;
        etAmount.setText(this.amount + "");
    }

    public String getEtAmount() {
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // Decrease stops at mIndex and increase stops at goods_storage. The listener below is
            // still called when a bound blocks the change.
            if (amount > mIndex) {
                amount--;
                this.amount = amount;
                etAmount.setText(this.amount + "");
            }


        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                this.amount = amount;
                etAmount.setText(this.amount + "");
            }

        }
        // Clearing focus fires the focus listener, so a typed value below mIndex is corrected on
        // any button tap.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * 未超过限购数量时将数量重置为1
     */
    public void addAccount() {
        // Resets to 1 only while amount is below the limit. At the limit the value is left
        // unchanged.
        if (amount < goods_storage) {
            amount = 1;
            etAmount.setText(amount + "");
            etAmount.clearFocus();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            // Drops one leading zero per pass: "05" is rewritten as "5", and that setText
            // re-enters this method with the new text.
            if (editable.toString().startsWith("0")) {
                etAmount.setText(editable.toString().substring(1));
            }
            if (editable.toString().length() > 0) {
                etAmount.setSelection(etAmount.getText().length());
            }
        } else {
            // An empty field counts as 0 until focus loss raises it to mIndex.
            amount = 0;
        }

        if (TextUtil.textNotEmpty(editable.toString())) {
            amount = Integer.valueOf(editable.toString());
        }

        // With goods_storage 999, typing 1500 rewrites the field to "999", and amount becomes 999.
        if (amount > goods_storage ) {
            etAmount.setText("" + goods_storage);
            amount = goods_storage;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }

    }
}
