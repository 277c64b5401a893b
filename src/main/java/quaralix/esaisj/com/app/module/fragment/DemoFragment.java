/*
 * Shows a title, passed in the arguments under the key "title", in a single bound TextView; the
 * fragment has no presenter, listeners or data loading.
 */
package quaralix.esaisj.com.app.module.fragment;

import android.widget.TextView;

import butterknife.BindView;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

public class DemoFragment extends BaseFragment {


    @BindView(R.id.text)
    TextView text;
    private String title;


    @Override
    protected void initView() {
        // getArguments() is null unless the creator set arguments, and then this line throws. A
        // Bundle without "title" gives null, which TextView shows as empty text.
        title = getArguments().getString("title");
        text.setText(title);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_demo;
    }
}
