/*
 * Hosts a Chameleon Weex page under an action bar and ties its JavaScript lifecycle to fragment
 * visibility. getInstance stores the URL and an optional title, the first refresh renders the URL
 * with the accumulated options as a query string, later ones resume the view and call
 * ModuleLifecycle.onShow, and hiding calls onHide then pauses. Router events are merged into the
 * options, trigger a refresh, and reach ModuleLifecycle.onEvent only when they carry no url or
 * this fragment's url. Destroying the view or a forced logout clears rendered so the next refresh
 * renders anew.
 */
package quaralix.esaisj.com.app.cml;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.didi.chameleon.sdk.container.ICmlView;
import com.didi.chameleon.weex.container.CmlWeexView;
import com.silencedut.router.Router;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.router.CmlEventReceiver;
import quaralix.esaisj.com.app.router.LoginRouter;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CmlWeexFragment extends BaseFragment implements CmlWeexView.IDegradeToH5, CmlEventReceiver, LoginRouter {

    @BindView(R.id.cml_view)
    CmlWeexView cmlWeexView;

    /**
     * Accumulates the options of every event and keeps them across re-renders, including the one
     * after a forced logout.
     */
    private HashMap<String, Object> options = new HashMap<>();
    ActionBarCommon actionBarCommon;
    private ICmlView cmlView;
    private String url;
    private String title;
    private Map<String, Object> eventOption;
    private boolean rendered = false;

    public static CmlWeexFragment getInstance(String url) {
        CmlWeexFragment fragment = new CmlWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static CmlWeexFragment getInstance(String url,String title) {
        CmlWeexFragment fragment = new CmlWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.instance().register(this);
        // Arguments may be absent, which leaves url and title null.
        if (getArguments()  != null){
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }
    }

    @Override
    public void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void sendEvent(Map<String, Object> options) {
        // Options are merged and the page refreshed before the url check below, so an event aimed
        // at another page still updates this fragment's options and refreshes it.
        if (null != options){
            this.options.putAll(options);
        }
        refreshData();
        // A url value must be a CharSequence for this cast. Example: a first event {orderId=3}
        // with no url adds orderId=3 to options, refreshData renders url?orderId=3 and sets
        // rendered, and the page then gets onEvent with {"orderId":3}.
        if (options != null && options.containsKey("url") && !TextUtils.equals(this.url,(CharSequence)options.get("url"))){
            return;
        }
        if (cmlView == null) {
            return;
        }
        if (rendered) {
            cmlView.invokeJsMethod("ModuleLifecycle", "onEvent", GsonUtils.toJson(options), null);
        } else {
            this.eventOption = options;
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        cmlView = cmlWeexView;
        cmlWeexView.setDegradeToH5(this);
        cmlWeexView.onCreate();
        HashMap<String, Object> options = new HashMap<>();
        subscribeAndDebounce(o -> {
            requireActivity().runOnUiThread(() -> {
                if(isSupportVisible()){
                    refreshData();
                }
            });
        });
        actionBarCommon = (ActionBarCommon)findViewById(R.id.id_action_bar);
        // A non-empty title replaces the action bar text; otherwise the existing title is only
        // made bold.
        if (!TextUtils.isEmpty(title)){
            actionBarCommon.getTitleTextView().setText(title);
        }else {
            actionBarCommon.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void refreshData() {
        if (!rendered) {
            loadUrl();
        } else {
            if (cmlView != null) {
                cmlView.onResume();
                cmlView.invokeJsMethod("ModuleLifecycle", "onShow", "", null);
            }
        }
    }

    private void loadUrl() {
        // Works on a copy so merging eventOption leaves the accumulated options untouched, and
        // eventOption wins on key clashes.
        HashMap<String, Object> options = new HashMap<>(this.options);
        if (eventOption != null) {
            options.putAll(eventOption);
        }
        String renderUrl = CmlUtil.appendOptions(url, options);
        cmlView.render(renderUrl, null);
        rendered = true;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cml_weex_fragment;
    }

    @Override
    public void setView(ICmlView view) {
        this.cmlView = view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onNextByLifecycleObservable(System.currentTimeMillis());
    }

    @Override
    public void onSupportInvisible() {
        if (cmlView != null) {
            cmlView.invokeJsMethod("ModuleLifecycle", "onHide", "", null);
            cmlView.onPause();
        }
        super.onSupportInvisible();
    }


    @Override
    public void onDestroyView() {
        cmlWeexView.onDestroy();
        // Cleared so a recreated view renders instead of resuming a destroyed one.
        rendered = false;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (cmlView != null) {
            cmlView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onForceLogout() {
        rendered = false;
    }

}
