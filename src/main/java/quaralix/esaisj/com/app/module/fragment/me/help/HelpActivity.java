/*
 * Lists help topics fetched by YinanwentiPresenter and opens the one the user taps. loadData asks
 * the presenter for solution data, and onSolutionDataCallback fills the title list that the
 * adapter shows. A tap either starts GuideActivity for the guide topic or opens HelpWebActivity
 * with the topic's title and content.
 */
package quaralix.esaisj.com.app.module.fragment.me.help;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.SolutionBean;
import quaralix.esaisj.com.app.module.activity.guide.GuideActivity;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiPresenter;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiView;

public class HelpActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {
    @BindView(R.id.lv_help)
    ListView lv_help;
    ArrayAdapter<String> adapter;
    /**
     * Holds the entries whose titles are shown, in the same order as titleList, so one list
     * position indexes both lists.
     */
    private List<SolutionBean.ResultBean> beanList = new ArrayList<>();
    /**
     * The adapter keeps this exact list, so it is changed in place and never reassigned.
     */
    private List<String> titleList = new ArrayList<>();
    public static final String FIX_GUIDE_NAME = "怎么下单找师傅？";

    @Override
    protected YinanwentiPresenter initPresenter() {
        return new YinanwentiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        adapter = new ArrayAdapter<>(HelpActivity.this, android.R.layout.simple_list_item_1, titleList);
        lv_help.setAdapter(adapter);
        lv_help.setOnItemClickListener((parent, view, position, id) -> {
            // The topic whose title equals FIX_GUIDE_NAME opens the guide screen instead of the
            // web page.
            if (TextUtils.equals(FIX_GUIDE_NAME, beanList.get(position).getTitle())) {
                ActivityUtils.startActivity(GuideActivity.class);
            } else {
                Intent intent = new Intent(this, HelpWebActivity.class);
                intent.putExtra("title", beanList.get(position).getTitle());
                intent.putExtra("content", beanList.get(position).getContent());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData() {
        presenter.getSolutionData();
    }

    @Override
    protected void initListen() {

    }

    @Override
    public void onSolutionDataCallback(SolutionBean solutionBean) {
        titleList.clear();
        // beanList is rebuilt only when the result has items. With a null or empty result,
        // titleList stays cleared and the list shows nothing.
        if (solutionBean.getResult() != null && solutionBean.getResult().size() > 0) {
            beanList = new ArrayList<>();
            for (SolutionBean.ResultBean item : solutionBean.getResult()) {
                // Items with an empty title are dropped from both lists together, which keeps
                // their indexes aligned. For example, the titles A, empty, B put A at position 0
                // and B at position 1.
                if (TextUtil.textNotEmpty(item.getTitle())) {
                    titleList.add(item.getTitle());
                    beanList.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
