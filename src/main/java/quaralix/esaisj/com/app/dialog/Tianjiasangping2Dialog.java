/*
 * Bottom sheet that lists child category entries in a single-column RecyclerView, capped at half
 * the screen height, and returns the tapped entry's label and value. setData must run before
 * show(), since onCreate builds the adapter from that list when the dialog is first created.
 * Tapping an item calls OnTianjia2ClickListener and closes the sheet. The cancel text, the
 * separate cancel view and an outside touch close it without a callback.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.Tianjialeibie2Adapter;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;

public class Tianjiasangping2Dialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView tvCancel;
    private Tianjialeibie2Adapter tianjialeibie2Adapter;
    List<GetSkuByCategory.ResultBean.ChildrenBean> mGetChildren;
    private View vCancel;
    private OnTianjia2ClickListener listener;

    public interface OnTianjia2ClickListener{
        void OnTianjia2(String label,String value);
    }
    public Tianjiasangping2Dialog setListener(OnTianjia2ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Tianjiasangping2Dialog(Context context) {
        super(context,R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public Tianjiasangping2Dialog setData(  List<GetSkuByCategory.ResultBean.ChildrenBean> getChildren) {
        this.mGetChildren = getChildren;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tianjia_dialog_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        vCancel = findViewById(R.id.v_cancel);
        recyclerView = findViewById(R.id.recycler_view);
        // The cast requires the RecyclerView's parent in the layout to be a LinearLayout. The
        // height is half the screen height in pixels, so a 2340 px screen gives a 1170 px list
        // that scrolls when the items need more room.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        linearParams.height = ScreenUtils.getScreenHeight() / 2;
        recyclerView.setLayoutParams(linearParams);

        // A GridLayoutManager with a span count of 1 lays the items out as one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tianjialeibie2Adapter = new Tianjialeibie2Adapter(mGetChildren);

        recyclerView.setAdapter(tianjialeibie2Adapter);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        vCancel.setOnClickListener(view -> {
            dismiss();
        });

        // Position i indexes mGetChildren, the same list the adapter shows, so both label and
        // value come from the tapped row. The listener is called without a null check and must be
        // set first.
        tianjialeibie2Adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            listener.OnTianjia2(mGetChildren.get(i).getLabel(),mGetChildren.get(i).getValue());
            dismiss();
        });


    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }


}
