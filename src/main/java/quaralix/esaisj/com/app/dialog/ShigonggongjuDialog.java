/*
 * Bottom sheet that lists tool entries in a vertical RecyclerView under a caller-supplied title
 * and lets the user confirm the whole list. setData must run before show(), since onCreate reads
 * the list and the title when the dialog is first created. Tapping the confirm area passes the
 * adapter's current data to the ShigongClickListener and closes the sheet. The cancel text and an
 * outside touch close it without a callback.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ShigonggongjuAdapter;
import quaralix.esaisj.com.app.bean.GetProductTools;

public class ShigonggongjuDialog extends Dialog {

    private Context context;

    private RecyclerView recyclerView;
    private RelativeLayout re_fuwuleimu;
    private TextView tvCancel;
    private TextView tvBiaoti;
    private ShigonggongjuAdapter shigonggongjuAdapter;
    List<GetProductTools.DataBean> mGetTools;
    private String mTitle;
    private ShigongClickListener listener;

    public interface ShigongClickListener{
        void OnShigong(List<GetProductTools.DataBean> getTools);
    }
    public ShigonggongjuDialog setListener(ShigongClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ShigonggongjuDialog(Context context) {
        super(context,R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * getTools is handed to ShigonggongjuAdapter as given, and title goes to the heading. A null
     * title leaves the heading empty.
     */
    public ShigonggongjuDialog setData( List<GetProductTools.DataBean> getTools,String title) {
        this.mGetTools = getTools;
        this.mTitle = title;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwuleimu_dialog_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        tvBiaoti = findViewById(R.id.tv_biaoti);
        tvBiaoti.setText(mTitle);
        recyclerView = findViewById(R.id.recycler_view);
        re_fuwuleimu = findViewById(R.id.re_fuwuleimu);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shigonggongjuAdapter = new ShigonggongjuAdapter(mGetTools);

        recyclerView.setAdapter(shigonggongjuAdapter);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        // The callback receives adapter.getData() rather than mGetTools, so it gets whatever list
        // the adapter holds at tap time. A listener must be set first, because it is called
        // without a null check.
        re_fuwuleimu.setOnClickListener(view -> {
            listener.OnShigong(shigonggongjuAdapter.getData());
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
