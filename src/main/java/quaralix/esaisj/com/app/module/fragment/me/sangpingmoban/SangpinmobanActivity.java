/*
 * Shows a searchable, pageable list of goods templates for the category id passed as the "Id"
 * extra. From this screen the user can delete a template, open the add screen, or pick a template
 * and hand it back. Each reload goes through the presenter's getListByPage, and the result comes
 * back into getListByPage or getListByPageError here. Those results switch the MultiStateView
 * between loading, content, empty and error. The picked index arrives through the router callback
 * mobanxuanzheSure, so the activity registers with the router in initView and unregisters in
 * onDestroy. Confirming sends the chosen item and the caller's "position" extra to the
 * Xuanzesangpinmoban receiver and closes the screen.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.SangpinmobanAdapter;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.GetListByPage;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban.XinzengActivity;
import quaralix.esaisj.com.app.router.MobanxuanzheSure;
import quaralix.esaisj.com.app.router.Xuanzesangpinmoban;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarSearch;

public class SangpinmobanActivity extends BaseActivity<SangpinmobanPresenter> implements SangpinmobanView, MobanxuanzheSure {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.abs)
    ActionBarSearch abs;
    @BindView(R.id.re_dibu)
    LinearLayout re_dibu;

    private SangpinmobanAdapter sangpinmobanAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    private String mid;
    /**
     * Search text sent with every page request; it stays empty until the search action is tapped
     * and is kept across refreshes and load-more, so paging stays within the same search.
     */
    private String key = "";
    /**
     * -1 means no template is selected, and tv_queding refuses to confirm in that state. Set by
     * mobanxuanzheSure, and reset to -1 whenever the first page is reloaded.
     */
    private int mPosition=-1;

    private Context context;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sangpinmoban;
    }

    @Override
    protected SangpinmobanPresenter initPresenter() {
        return new SangpinmobanPresenter();
    }

    @Override
    protected void initView() {
        context=this;
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Category id forwarded unchanged as categoriesId on every list request; null if the
        // caller omitted the extra.
        mid = getIntent().getStringExtra("Id");
        // When the "商品模板" extra equals "全部模板", the bottom bar stays hidden here and after every
        // later list result, and the adapter is built with false instead of true.
        if (StringUtils.equals(getIntent().getStringExtra("商品模板"),"全部模板")){
            re_dibu.setVisibility(View.GONE);
            sangpinmobanAdapter = new SangpinmobanAdapter(null, false);
        }else {
            re_dibu.setVisibility(View.VISIBLE);

            sangpinmobanAdapter=new SangpinmobanAdapter(null,true);}

        rv.setAdapter(sangpinmobanAdapter);
        TosUtil.tosInit(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the first page on every resume also picks up templates created in
        // XinzengActivity once the user returns from it.
        MultiStateUtils.toLoading(msv);
        presenter.getListByPage(mid, key, true);
    }
    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getListByPage(mid, key, true));

        abs.setOnRightTextClickListener(v -> {
            // The query is read only when the right-side text is tapped; typing alone does not
            // start a search.
            key = abs.getEditTextView().getText().toString();
            presenter.getListByPage(mid, key, true);
            MultiStateUtils.toLoading(msv);
        });


        // Load-more passes false, so the presenter advances its own page counter; this activity
        // does not track pages.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getListByPage(mid, key, false));
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getListByPage(mid, key, true);
        });
        // i is the adapter position of the tapped row; both delete buttons look up the template id
        // only when the dialog's yes button is pressed, so the id comes from whatever item sits at
        // i at that moment.
        sangpinmobanAdapter.setOnItemChildClickListener((adapter, view, i) -> {
        switch (view.getId()){
            case R.id.check:
               // mPosition is not set here; it changes only through mobanxuanzheSure.
               sangpinmobanAdapter.setSelection(i);
                break;
            case R.id.tv_shanchu:
                TipDialog.with(getContext())
                        .message("您确定要删除模板吗？")
                        .noText("返回")
                        .yesText("确定")
                        .lianggelanseBtn()
                        .onYes(v -> {
                            presenter.DelTemplates(sangpinmobanAdapter.getItem(i).getId());
                        })
                        .show();
                break;
            case R.id.img_shanchu:
                TipDialog.with(getContext())
                        .message("您确定要删除模板吗？")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(v -> {
                            presenter.DelTemplates(sangpinmobanAdapter.getItem(i).getId());
                        })
                        .show();
                break;
                }
        }); }

    @Override
    protected void loadData() {

    }
    /**
     * skipCount is the presenter's page index, not an item offset: 0 for a fresh first page, 1 for
     * the second page of 30, and so on. A first page replaces the list and clears the selection. A
     * later page appends its rows, or tells the refresh layout there is nothing more to load when
     * the response total is 0.
     */
    @Override
    public void getListByPage(GetListByPage getListByPage, int skipCount) {
        if (getListByPage.getCode() == 0) {
            if (skipCount == 0) {
                if (getListByPage.getTotal() == 0) {
                    if (!StringUtils.equals(getIntent().getStringExtra("商品模板"),"全部模板")){
                        re_dibu.setVisibility(View.GONE);
                    }
                    MultiStateUtils.toEmpty(msv);
                } else {
                    if (!StringUtils.equals(getIntent().getStringExtra("商品模板"),"全部模板")){
                        re_dibu.setVisibility(View.VISIBLE);
                    }
                    MultiStateUtils.toContent(msv);

                }
                // The old index would point into a replaced list, so the selection is cleared
                // before the new rows are set.
                mPosition = -1;
                sangpinmobanAdapter.setNewData(getListByPage.getRows());
            } else {
                if (getListByPage.getTotal() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    sangpinmobanAdapter.addData(getListByPage.getRows());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            // Errors on later pages keep the rows already shown and only toast the server message.
            if (skipCount == 0) {
                MultiStateUtils.toError(msv);
            }
            ToastUtils.show(getListByPage.getMsg());
        }
    }

    @Override
    public void getListByPageError(String msg) {

        // These are exact string matches on the exception message: a 401 opens the login screen,
        // an unresolved host shows a network toast, and any other message only switches to the
        // error view.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if(StringUtils.equals(msg,"无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        MultiStateUtils.toError(msv);
    }

    @Override
    public void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates) {
        // Called after a delete request; on success the list restarts from the first page, so the
        // removed template disappears and the page counter resets.
        if (addGoodsTemplates.getCode() == 0) {
            ToastUtils.show(addGoodsTemplates.getMsg());
            MultiStateUtils.toLoading(msv);
            presenter.getListByPage(mid, key, true);



        } else {
            ToastUtils.show(addGoodsTemplates.getMsg());
        }
    }
    @OnClick({R.id.tianjiamoban, R.id.tv_queding, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tianjiamoban:
                startActivity(new Intent(context, XinzengActivity.class));
                break;
            case R.id.tv_queding:
                // Confirming needs a selection reported through mobanxuanzheSure since the last
                // first-page load.
                if (mPosition==-1){
                    ToastUtils.show("请选择模板");
                    return;
                }else {
                    // The caller's "position" extra, defaulting to 0, is passed back unchanged
                    // alongside the selected item.
                    Router.instance().getReceiver(Xuanzesangpinmoban.class).xuanzesangpinmoban(sangpinmobanAdapter.getItem(mPosition),getIntent().getIntExtra("position",0));
                    finish();
                }

                break;
            case R.id.tv_quxiao:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initView, so the router no longer delivers
        // mobanxuanzheSure to a destroyed activity.
        Router.instance().unregister(this);
    }

    @Override
    public void mobanxuanzheSure(int pisition) {
        mPosition=pisition;

    }
}
