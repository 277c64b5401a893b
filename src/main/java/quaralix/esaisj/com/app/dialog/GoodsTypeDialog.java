/*
 * Bottom-sheet, single-choice picker that lays the given strings out as tags in a flow layout.
 * setData must come before the first show, because onCreate builds the tag adapter and the title
 * from the stored list, index and name. A tag tap reports its position to the listener and
 * dismisses the dialog. The confirm button reports the preset index instead.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import quaralix.esaisj.com.app.R;

public class GoodsTypeDialog extends Dialog {

    private OnGoodsTypeClickListener listener;
    private Context context;

    private TextView tv_confirm;
    private AppCompatImageView aiv_cancel;
    private TagFlowLayout tagFlowLayout;
    private TextView tv_title;

    private List<String> tabNameList;
    String titleName;
    /**
     * Preset choice; a negative value means no preset, so nothing is highlighted and confirm
     * reports nothing.
     */
    int choseIndex;

    public GoodsTypeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public GoodsTypeDialog setListener(OnGoodsTypeClickListener listener) {
        this.listener = listener;
        return this;
    }
    public GoodsTypeDialog setData(String titleName, List<String> tabNameList,int choseIndex) {
        this.titleName = titleName;
        this.tabNameList = tabNameList;
        this.choseIndex = choseIndex;
        return this;
    }
    public GoodsTypeDialog setData( List<String> tabNameList,int choseIndex) {
        this.tabNameList = tabNameList;
        this.choseIndex = choseIndex;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_goods_type);
       tv_confirm =  findViewById(R.id.tv_confirm);
       tv_title =  findViewById(R.id.tv_title);

       aiv_cancel =  findViewById(R.id.aiv_cancel);
       aiv_cancel.setOnClickListener(v -> dismiss());

        tagFlowLayout =  findViewById(R.id.tfl_goods_name);
        tagFlowLayout.setAdapter(new TagAdapter<String>(tabNameList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_fuwu_text, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // An index at or past the end falls back to highlighting the first tag: index 4 with 3
        // tags highlights tag 0, while an empty list highlights nothing.
        if(choseIndex >= 0) {
            if(choseIndex < tabNameList.size()) {
                tagFlowLayout.getAdapter().setSelectedList(choseIndex);
            } else if(tabNameList.size() > 0){
                TagAdapter tagAdapter = tagFlowLayout.getAdapter();
                tagAdapter.setSelectedList(0);
            }
        }

        // The listener is called with no null check, so it must be set before the user can tap.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            listener.onGoodsType(position);
            dismiss();
            return true;
        });
        if(titleName != null) {
            // This one title is shown as given; any other name gets the 选择 prefix.
            if(titleName.equals("车辆类型")){
                tv_title.setText(titleName);
            }else{
                tv_title.setText("选择" + titleName);
            }
        }
        // Reports the preset choseIndex as given, because a tag tap reports its own position and
        // closes the dialog before confirm can be pressed.
        tv_confirm.setOnClickListener(view -> {
            if(choseIndex >= 0) {
                listener.onGoodsType(choseIndex);
            }
            dismiss();
        });

    }

    public interface OnGoodsTypeClickListener {
        void onGoodsType(int position);
    }

    /**
     * Returns the list most recently passed to setData.
     */
    public List<String> getData() {
        return tabNameList;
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
