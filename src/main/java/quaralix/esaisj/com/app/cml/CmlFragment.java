/*
 * Hosts a Chameleon Weex page inside a fragment and ties its JavaScript lifecycle to fragment
 * visibility. The first refresh renders the URL from the arguments, later ones resume the view and
 * call ModuleLifecycle.onShow, and hiding calls onHide then pauses. Router events go to
 * ModuleLifecycle.onEvent once rendered, or wait in eventOption for the next render's URL.
 * Destroying the view or a forced logout clears rendered so the page renders again.
 */
package quaralix.esaisj.com.app.cml;

import android.os.Bundle;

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

public class CmlFragment extends BaseFragment implements CmlWeexView.IDegradeToH5, CmlEventReceiver, LoginRouter {

    @BindView(R.id.cml_view)
    CmlWeexView cmlWeexView;
    /**
     * Copied by loadUrl as the base query options; nothing in this class adds to it.
     */
    private HashMap<String, Object> options = new HashMap<>();
    private ICmlView cmlView;
    private String url;
    private Map<String, Object> eventOption;
    /**
     * Chooses in refreshData between a full render and a resume with onShow.
     */
    private boolean rendered = false;

    public static CmlFragment getInstance(String url) {
        CmlFragment fragment = new CmlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the Router deliver sendEvent and onForceLogout, and is undone in
        // onDestroy; getArguments is expected non-null because getInstance always sets it.
        Router.instance().register(this);
        url = getArguments().getString("url");
    }

    @Override
    public void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void sendEvent(Map<String, Object> options) {
        // An event that arrives before initView sets cmlView is dropped, and before the first
        // render only the latest one is kept.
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
        // The debounced handler switches to the UI thread and refreshes only if the fragment is
        // still visible when it runs.
        subscribeAndDebounce(o -> {
           requireActivity().runOnUiThread(() -> {
               if(isSupportVisible()){
                   refreshData();
               }
           });
        });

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
        HashMap<String, Object> options = new HashMap<>(this.options);
        if (eventOption != null) {
            // Pending event options override base options with the same key, and eventOption is
            // not cleared, so a later re-render reuses it; for example url page with eventOption
            // {id=5} renders page?id=5.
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
        return R.layout.fragment_cml;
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
