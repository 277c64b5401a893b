/*
 * Shows a full-width bottom sheet that lists service items in a RecyclerView and, when confirm is
 * tapped, passes the map from AddServiceAdapter.getMap() to the registered listener before
 * closing. Call setData before the dialog is first shown, because onCreate builds the adapter from
 * the stored list and order type. Call setListener before confirm is tapped, because the confirm
 * handler calls the listener without a null check.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AddServiceAdapter;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;

public class AddServiceDialog extends Dialog {
    private AppCompatImageView aiv_cancel;
    private TextView tv_title, tv_confirm;
    String titleName;
    RecyclerView rv;
    List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemList;
    int orderType;
    AddServiceAdapter addServiceAdapter;

    private OnGoodsTypeClickListener listener;

    public interface OnGoodsTypeClickListener {
        void onGoodsType(Map<String, Integer> map);
    }

    /**
     * Returns this so setup can be chained, e.g. new AddServiceDialog(ctx).setData(type, title,
     * items).setListener(l).show().
     */
    public AddServiceDialog setListener(OnGoodsTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public AddServiceDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    private Context context;

    /**
     * Only stores the values. onCreate reads them once, so a call made after the first show does
     * not reach the adapter that was already built.
     */
    public AddServiceDialog setData(int orderType,String titleName, List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemList) {
        this.titleName = titleName;
        this.serviceItemList = serviceItemList;
        this.orderType=orderType;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_service);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(view -> dismiss());
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));

        addServiceAdapter = new AddServiceAdapter(R.layout.item_add_service, serviceItemList,orderType);
        rv.setAdapter(addServiceAdapter);


        // The map is read from the adapter at the moment of the tap rather than kept in this
        // dialog.
        tv_confirm.setOnClickListener(view -> {
            listener.onGoodsType(addServiceAdapter.getMap());
            dismiss();
        });

    }

    @Override
    public void show() {
        // super.show() runs first so the window exists and onCreate has run. The attributes below
        // then stretch the window to screen width, size it to its content and pin it to the
        // bottom.
        super.show();
        if (null != getWindow()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }
}
