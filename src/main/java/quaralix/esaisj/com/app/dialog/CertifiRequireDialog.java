/*
 * Shows a bottom-sheet tag cloud of certification entries, preselects those whose id appears in
 * the given list, and on confirm hands the selected entries to the listener. Call setData before
 * the first show, since onCreate builds the TagAdapter and the preselection from the stored lists.
 * Each tag is inflated from view_fuwu_text and labelled with its entry's title.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CertifiBean;

public class CertifiRequireDialog extends Dialog {
    private AppCompatImageView aiv_cancel;
    private TextView tv_title, tv_confirm;
    String titleName;
    private List<CertifiBean.Payload> tabNameList;
    private TagFlowLayout tagFlowLayout;
    private List<CertifiBean.Payload> choseIndex;


    private OnGoodsTypeClickListener listener;

    public interface OnGoodsTypeClickListener {
        void onGoodsType(List<CertifiBean.Payload> list);
    }

    public CertifiRequireDialog setListener(OnGoodsTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CertifiRequireDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    private Context context;

    /**
     * There are two overloads. The shorter one leaves titleName as it was.
     */
    public CertifiRequireDialog setData(String titleName, List<CertifiBean.Payload> tabNameList, List<CertifiBean.Payload> choseIndex) {
        this.titleName = titleName;
        this.tabNameList = tabNameList;
        this.choseIndex = choseIndex;
        return this;
    }

    public CertifiRequireDialog setData( List<CertifiBean.Payload> tabNameList, List<CertifiBean.Payload> choseIndex) {
        this.tabNameList = tabNameList;
        this.choseIndex = choseIndex;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certifi_require);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(view -> dismiss());

        tagFlowLayout = findViewById(R.id.tfl_goods_name);
        tagFlowLayout.setAdapter(new TagAdapter<CertifiBean.Payload>(tabNameList) {


            @Override
            public View getView(FlowLayout parent, int position, CertifiBean.Payload s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_fuwu_text,
                        tagFlowLayout, false);
                tv.setText(s.title);

                return tv;
            }
        });
        // Preselection matches by id, not by object identity. Every index whose entry's id equals
        // a chosen id is added, e.g. ids [A, B, C] with chosen [C, A] gives {0, 2}. The TreeSet
        // drops duplicates. Each chosen entry's id must be non-null, because equals is called on
        // it.
        if (choseIndex != null && choseIndex.size() > 0) {
            Set<Integer> set = new TreeSet<>();
            for (CertifiBean.Payload payload : choseIndex) {
                for (int i = 0; i < tabNameList.size(); i++) {
                    if (payload.id.equals(tabNameList.get(i).id)) {
                        set.add(i);
                    }
                }
            }
            tagFlowLayout.getAdapter().setSelectedList(set);
        }

        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            return true;
        });
        tv_confirm.setOnClickListener(view -> {
            // The selection is read as indices into tabNameList and mapped back to entries. The
            // loop runs set.size() times, taking one index per step from the iterator, so an empty
            // selection yields an empty list.
            Set<Integer> set = tagFlowLayout.getSelectedList();
            Iterator iterator = set.iterator();
            List<CertifiBean.Payload> values = new ArrayList<>();
            for (int i = 0; i < set.size(); i++) {
                values.add(tabNameList.get((int) iterator.next()));
            }
            // The listener is called without a null check, so setListener must run before confirm
            // is tapped.
            listener.onGoodsType(values);
            dismiss();
        });

    }

    @Override
    public void show() {
        // Same window setup as the other bottom sheets: full width, content height, bottom
        // gravity, and dismissed by a touch outside.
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
