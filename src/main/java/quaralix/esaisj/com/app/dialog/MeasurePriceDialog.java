/*
 * Shows a bottom sheet that lists range-price entries in a vertical RecyclerView through
 * MesurePriceAdapter, with one entry marked by the index passed in. The list and the index are
 * fixed at construction and handed to the adapter in onCreate. Tapping a row reports that row's
 * entry and position to the registered ItemOnClickLisenter and closes the sheet, while the cancel
 * icon only closes it. show() stretches the window to full width and pins it to the bottom each
 * time it is displayed.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.MesurePriceAdapter;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;

public class MeasurePriceDialog extends Dialog {

    private Context context;
    private RecyclerView rv;

    List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> normalList;
    List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> detailList;
    private AppCompatImageView aiv_cancel;
    private MesurePriceAdapter normalAdapter;
    private TextView tv_title;
    int selectedIndex = -1;
    private List<String> firstList;
    String titleName;
    private List<String> secondList;
    private TagFlowLayout tagFlowLayout;

    ItemOnClickLisenter itemOnClickLisenter;

    /**
     * The caller's list is kept as given and read later by both the adapter and the click handler,
     * so it should not change between construction and a tap. selectedIndex is passed to the
     * adapter unchanged.
     */
    public MeasurePriceDialog(Context context, List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> normalList, int selectedIndex) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.normalList = new ArrayList<>();
        this.normalList = normalList;
        this.selectedIndex = selectedIndex;
    }

    public void setItemOnClickLisenter(ItemOnClickLisenter itemOnClickLisenter) {
        this.itemOnClickLisenter = itemOnClickLisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_measure_price);
        tv_title = findViewById(R.id.tv_title);

        rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(context));
        normalAdapter = new MesurePriceAdapter(context, normalList, selectedIndex);

        rv.setAdapter(normalAdapter);

        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(view -> dismiss());

        // Position i indexes normalList, the same list the adapter displays, so tapping row 2
        // reports normalList.get(2) with i = 2. A listener must be set before any row is tapped,
        // because it is called without a null check.
        normalAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            itemOnClickLisenter.itemClick(normalList.get(i), i);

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

    public interface ItemOnClickLisenter {
        void itemClick(GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePriceList, int i);
    }
}
