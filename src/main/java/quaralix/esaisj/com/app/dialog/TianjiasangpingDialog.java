/*
 * Shows a bottom sheet with a three-column grid of the top-level entries in a GetSkuByCategory
 * result; tapping an entry opens Tianjiasangping2Dialog with that entry's children and closes this
 * sheet. When the second dialog reports a product and type, the caller's OnTianjiaClickListener
 * gets them together with the tapped entry's label and value. setData and setListener must both be
 * called before show, because onCreate builds the adapter from the data and the click path calls
 * the listener directly.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.TianjialeibieAdapter;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;

public class TianjiasangpingDialog extends Dialog {


    private Context context;
    private TextView tvCancel;
    private View vCancel;
    private RecyclerView recyclerView;
    /**
     * Source of the grid items and of the label and value passed back; only its getResult() list
     * is used.
     */
    private GetSkuByCategory mGetGetSkuByCategory;
    private TianjialeibieAdapter tianjialeibieAdapter;
    private OnTianjiaClickListener listener;

    public TianjiasangpingDialog setListener(OnTianjiaClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the reference only; onCreate reads it on the first show, so it must be set before
     * then.
     */
    public TianjiasangpingDialog setData(GetSkuByCategory mGetGetSkuByCategory) {
        this.mGetGetSkuByCategory = mGetGetSkuByCategory;
        return this;
    }


    public TianjiasangpingDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tianjia_dialog_layout);

        tvCancel = findViewById(R.id.tv_cancel);
        vCancel = findViewById(R.id.v_cancel);
        recyclerView = findViewById(R.id.listview);

        // The cast assumes the list's parent in the layout is a LinearLayout; height becomes half
        // the screen by integer division, e.g. 1921 px gives 960 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = ScreenUtils.getScreenHeight() / 2;
        recyclerView.setLayoutParams(params);

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        // The adapter takes the result list as it is, so grid positions match indexes in
        // getResult().
        tianjialeibieAdapter = new TianjialeibieAdapter(mGetGetSkuByCategory.getResult());
        recyclerView.setAdapter(tianjialeibieAdapter);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        vCancel.setOnClickListener(view -> {
            dismiss();
        });

        // The position from the adapter indexes getResult() again in the nested callback, so the
        // list must not change while the second dialog is open.
        tianjialeibieAdapter.setOnItemClickListener((adapter, view, position) -> {
            new Tianjiasangping2Dialog(context)
                    .setData(mGetGetSkuByCategory.getResult().get(position).getChildren())
                    .setListener((String product, String type) -> {
                        // Arguments are positional: the entry's label fills the interface's first
                        // parameter, the second dialog's product and type the next two, and the
                        // entry's value the last.
                        listener.OnTianjia(mGetGetSkuByCategory.getResult().get(position).getLabel(), product, type, mGetGetSkuByCategory.getResult().get(position).getValue());
                    })
                    .show();
            // Closing this sheet does not stop the callback, because the lambda holds the
            // position, the data and the listener, not this dialog's views.
            dismiss();
        });

    }


    public interface OnTianjiaClickListener {
        void OnTianjia(String product, String type, String brand, String typeId);
    }

    /**
     * Window attributes are set after super.show(), which runs onCreate on the first call, so the
     * sheet spans full width, wraps its height and sits at the bottom.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

            // dialog从底部动画弹出
            getWindow().setGravity(Gravity.BOTTOM);

            //dialog的非触摸区域能够取消dialog
            setCanceledOnTouchOutside(true);
        }
    }
}
