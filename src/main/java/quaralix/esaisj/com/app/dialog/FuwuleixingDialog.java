/*
 * A bottom sheet that lists service items in a RecyclerView under a title and hands the adapter's
 * items back on confirm. setData must be called before the first show, since onCreate reads the
 * list and title once to build the adapter. show then stretches the window to full width and pins
 * it to the bottom.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.FuwuleixingAdapter;
import quaralix.esaisj.com.app.bean.GetServiceItem;

public class FuwuleixingDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView tvCancel,tvBiaoti;
    List<GetServiceItem> mGetServiceItem;
    private String mTitle;
    private FuwuleixingAdapter fuwuleixingAdapter;
    private FuwuleixingClickListener listener;
    private RelativeLayout re_fuwuleimu;

    /**
     * Returns this so setListener and setData can be chained before show.
     */
    public FuwuleixingDialog setListener(FuwuleixingClickListener listener) {
        this.listener = listener;
        return this;
    }

    public FuwuleixingDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public FuwuleixingDialog setData(List<GetServiceItem> getServiceItem, String title) {
        mGetServiceItem = getServiceItem;
        mTitle = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwuleimu_dialog_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        re_fuwuleimu = findViewById(R.id.re_fuwuleimu);
        tvBiaoti = findViewById(R.id.tv_biaoti);
        // A null title leaves the text view empty.
        tvBiaoti.setText(mTitle);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fuwuleixingAdapter = new FuwuleixingAdapter(mGetServiceItem);
        recyclerView.setAdapter(fuwuleixingAdapter);
        tvCancel.setOnClickListener((v) -> {
            dismiss();
        });
        // The listener is called without a null check, so it must be set before this row can be
        // tapped. It receives whatever list the adapter holds at that moment.
        re_fuwuleimu.setOnClickListener((v) -> {
            listener.OnFuwuleixing(fuwuleixingAdapter.getData());
            dismiss();
        });
    }

    /**
     * Width, height and bottom gravity are applied after super.show, so they are set again every
     * time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }

    public interface FuwuleixingClickListener {
        void OnFuwuleixing(List<GetServiceItem> getServiceItem);
    }

}
