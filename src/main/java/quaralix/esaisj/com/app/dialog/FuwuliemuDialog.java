/*
 * A bottom sheet showing category names as tappable tags. A tap reports the name, id and legacy id
 * of that category and closes the sheet. setData builds the category list, getData derives a
 * parallel list of names, and onCreate feeds those names to the TagFlowLayout, so a tag's position
 * indexes both lists. Both lists are fixed when onCreate runs on first show.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;

public class FuwuliemuDialog extends Dialog {

    private Context context;
    private OnFuwuleimuClickListener listener;
    /**
     * Read by setData, so setIsSetAll must be called before setData to take effect.
     */
    private boolean isSetAll = true;
    private List<GoodsCategoryBean.PayloadBean> mCategoriesList;
    private AppCompatImageView aiv_cancel;
    private TagFlowLayout tagFlowLayout;
    private List<String> fuwuList;

    public FuwuliemuDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public FuwuliemuDialog setListener(OnFuwuleimuClickListener listener) {
        this.listener = listener;
        return this;
    }

    public FuwuliemuDialog setIsSetAll(boolean setAll) {
        isSetAll = setAll;
        return this;
    }

    public FuwuliemuDialog setData(List<GoodsCategoryBean.PayloadBean> categoriesList) {
        mCategoriesList = new ArrayList<>();
        GoodsCategoryBean.PayloadBean payloadBean = new GoodsCategoryBean.PayloadBean();
        // When enabled, a 全部 entry with empty id and legacy id is inserted at the front of the
        // caller's own list. This is skipped when that list is empty or already starts with 全部.
        if (isSetAll) {
            payloadBean.setLegacyCategoryId("");
            payloadBean.setId("");
            payloadBean.setName("全部");
            if (categoriesList.size() > 0 && !categoriesList.get(0).getName().equals("全部")){
                categoriesList.add(0,payloadBean);
            }
        }
        List<GoodsCategoryBean.PayloadBean> list = new ArrayList<>();
        // Entries whose customType is OTHER are dropped. With the flag on, a caller list [A,
        // B(OTHER), C] becomes [全部, A, B, C], and the dialog keeps [全部, A, C].
        for (GoodsCategoryBean.PayloadBean item : categoriesList) {
            if (item.customType != null && item.customType.equals("OTHER")) {
                continue;
            }
            list.add(item);
        }
        mCategoriesList.addAll(list);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwu_dialog_layout);
        aiv_cancel = findViewById(R.id.aiv_cancel);
        tagFlowLayout = findViewById(R.id.tabLayout_fuwu);
        tagFlowLayout.setAdapter(new TagAdapter<String>(getData()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_fuwu_text, tagFlowLayout, false);
                view.setText(s);
                return view;
            }
        });
        // fuwuList was built in the same order as mCategoriesList, so position lines up with both
        // lists index for index. The listener has no null check and must be set before a tag is
        // tapped.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            listener.onFuwuClick(fuwuList.get(position), mCategoriesList.get(position).getId(), mCategoriesList.get(position).getLegacyCategoryId());
            dismiss();
            return true;
        });
        aiv_cancel.setOnClickListener((v) -> {
            dismiss();
        });

    }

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

    /**
     * Rebuilds fuwuList from mCategoriesList on each call. setData must have run first, or there
     * is no list for the loop to read.
     */
    public List<String> getData() {
        fuwuList = new ArrayList<>();
        for (int i = 0; i < mCategoriesList.size(); i++) {
            fuwuList.add(mCategoriesList.get(i).getName());
        }
        return fuwuList;
    }


    public interface OnFuwuleimuClickListener {
        void onFuwuClick(String fuwuleimuName, String id, String legacyCategoryId);
    }
}
