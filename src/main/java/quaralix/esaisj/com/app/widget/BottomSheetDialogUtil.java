/*
 * Builds a bottom-sheet list picker from a string array. init inflates a title, a cancel text and
 * a vertical RecyclerView backed by Item2Adapter, puts them in a new MyBottomSheepDialog and
 * returns it unshown. The most recent dialog lives in a static field that the static dismiss()
 * uses. Swipe-hiding is left at its default unless the title is exactly "NotCancel".
 */
package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.silencedut.router.Router;
import com.wlwl.os.listbottomsheetdialog.MyBottomSheepDialog;
import com.wlwl.os.listbottomsheetdialog.MyDecoration;
import com.wlwl.os.listbottomsheetdialog.OnItemClickListener;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.Item2Adapter;
import quaralix.esaisj.com.app.router.Quxiaocuhaoping;

/**
 * 底部选择框工具类
 * <p>
 * 步骤： 1.调用init 初始化方法 items 为选择框内容
 *
 */
public class BottomSheetDialogUtil {

    /**
     * Replaced by every init; dismiss() and the cancel handler act on whichever dialog was built
     * last.
     */
    private  static MyBottomSheepDialog mBottomSheetDialog ;

    public static MyBottomSheepDialog init(Context context, String[] items, String title, OnItemClickListener onItemClickListener) {
        mBottomSheetDialog = new MyBottomSheepDialog(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.c_layout_normal_bottom_sheet_dialog, null);

        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(layout.getWindowToken(),0);

        layout.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        // After closing, the cancel tap is also reported to the Quxiaocuhaoping
                        // receiver registered with Router; the receiver is looked up on each tap.
                        Quxiaocuhaoping router = Router.instance().getReceiver(Quxiaocuhaoping.class);
                        router.quxiaocuhaoping();
                    }
                });
        RecyclerView rv = layout.findViewById(R.id.rv_items);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        // title must be non-null. An empty title hides the title view, while any other value,
        // "NotCancel" included, is shown as text.
        if (title.equals("")){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_title.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new MyDecoration(context));

        Item2Adapter adapter = new Item2Adapter(context, items);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);

        mBottomSheetDialog.setContentView(layout);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);

        // The title doubles as a flag here: it decides in setBehaviorCallback whether the sheet
        // may be swiped away.
        setBehaviorCallback(mBottomSheetDialog,title);

        return mBottomSheetDialog;
    }

    /**
     * 对bottom_dialog的监听,实现滑动隐藏,以及对状态的细节处理
     *
     * @param dialog
     */
    public static void setBehaviorCallback(final BottomSheetDialog dialog, String title) {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On STATE_HIDDEN the dialog is dismissed and the state reset to collapsed, so a
                // later show starts visible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) { // 隐藏的时候移除dialog
                    dialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Example: a title of "NotCancel" makes the sheet non-hideable, so it cannot be swiped
        // away; any other title keeps the behavior's default.
        if (title.equals("NotCancel")){
            behavior.setHideable(false);
        }
    }

    public static void dismiss() {
        // Does nothing if no dialog has been built or the last one is not showing.
        if (mBottomSheetDialog!=null&&mBottomSheetDialog.isShowing()){
            mBottomSheetDialog.dismiss();
        }
    }

}
