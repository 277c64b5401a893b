/*
 * Bottom-anchored dialog with two modes: a two-level category picker and a keyword goods search.
 * The first- and second-level lists each use a GoodsKindAdapter that onCreate builds from the
 * fields stored by setData or setMenu/setMenuSub, so data passed before the first show survives
 * that rebuild. First-level taps highlight the row and report its index. Second-level taps report
 * and then dismiss. Focusing the search box switches to search mode, which shows either hot words,
 * fetched once when the dialog is created, or paged results from searchGoodsPaging. Picks and the
 * fallback order action go to the Tianjiasangpin receiver along with itemPosition, and resetStatus
 * returns the dialog to category mode.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.GoodsKindAdapter;
import quaralix.esaisj.com.app.adapter.SearchGoodsAdapter;
import quaralix.esaisj.com.app.bean.SearchGoodsListBean;
import quaralix.esaisj.com.app.bean.SearchHotWordsBean;
import quaralix.esaisj.com.app.router.Tianjiasangpin;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.InputFilterUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class GoodsKindDialog extends Dialog {

    /**
     * Receives first-level taps; it is called with no null check, so it must be set before the
     * user can tap the first list.
     */
    private OnFirstTypeClickListener listener;
    /**
     * Optional; when it is null, a second-level tap skips the report but still dismisses.
     */
    private OnSecondTypeClickListener listenerSub;
    private Context context;
    private RecyclerView rvMenu;
    private RecyclerView rvMenuSub;
    private List<String> firstList;
    private List<String> secondList;
    private List<String> tabNameList;
    private GoodsKindAdapter adapter;
    private GoodsKindAdapter adapterSub;
    private TextView tv_title;
    private AppCompatImageView aiv_cancel;
    /**
     * Only read in onCreate; when null, the title view keeps its layout text until resetStatus
     * writes a fixed title.
     */
    String titleName;
    int firstIndex;
    int secondIndex;
    LinearLayout ll_back;
    TagFlowLayout tfl_search;
    LinearLayout ll_search;
    LinearLayout ll_good_type;
    LinearLayout ll_empty;
    EditText et_search;
    TextView tv_search;
    AppCompatImageView aiv_clear;
    //      商品搜索结果
    RecyclerView rv_search;
    /**
     * One-based page of the current search; every edit and the search button reset it to 1, and
     * only the load-more callback advances it.
     */
    int searchPage = 1;
    int searchPageSize = 10;
    SearchGoodsAdapter searchGoodsAdapter;
    RelativeLayout rl_content;
    AppCompatImageView aiv_back;
    /**
     * Opaque index forwarded unchanged to every Tianjiasangpin call; set by setItemPosition, and 0
     * if never set.
     */
    int itemPosition = 0;

    public GoodsKindDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public GoodsKindDialog setListener(OnFirstTypeClickListener listener) {
        this.listener = listener;
        return this;
    }
    public GoodsKindDialog setListenerSub(OnSecondTypeClickListener listener) {
        this.listenerSub = listener;
        return this;
    }
    /**
     * Only stores values; call it before the first show, since onCreate builds the adapters and
     * the title from these fields.
     */
    public GoodsKindDialog setData(String titleName, List<String> firstList,int firstIndex, List<String> secondList,int secondChoseIndex) {
        this.titleName = titleName;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstIndex = firstIndex;
        this.secondIndex = secondChoseIndex;
        return this;
    }
    public GoodsKindDialog setData( List<String> firstList, int firstIndex,List<String> secondList,int secondChoseIndex) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstIndex = firstIndex;
        this.secondIndex = secondChoseIndex;
        return this;
    }
    /**
     * 刷新一级菜单
     * @param data 列表数据
     * @param firstIndex 所选（选中）的菜单下标
     */
    public void setMenu(List<String> data, int firstIndex) {
        this.firstList = data;
        this.firstIndex = firstIndex;
        if(adapter == null) {
            adapter = new GoodsKindAdapter(context,firstList,firstIndex,0);
        }
        adapter.setSelectedIndex(firstIndex);
        adapter.setList(data);
    }
    /**
     * 刷新二级菜单
     * @param data 列表数据
     * @param secondIndex 所选（选中）的菜单下标
     */
    public void setMenuSub(List<String> data, int secondIndex) {
        this.secondList = data;
        this.secondIndex = secondIndex;
        if(adapterSub == null) {
            adapterSub = new GoodsKindAdapter(context,secondList,secondIndex,1);
        }
        adapterSub.setSelectedIndex(secondIndex);
        adapterSub.setList(data);
    }

    /**
     * Needs both adapters, so it is only valid once they exist; show calls it after super.show, by
     * which point onCreate has run.
     */
    public void notifyMenu() {
        adapter.notifyDataSetChanged();
        adapterSub.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_goods_kind);
        tv_title = findViewById(R.id.tv_title);
        rvMenu = findViewById(R.id.rv_menu);
        rvMenuSub = findViewById(R.id.rv_sub_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenuSub.setLayoutManager(new LinearLayoutManager(context));

        // Rebuilt here from the stored fields, discarding any adapter that setMenu or setMenuSub
        // made earlier.
        adapter = new GoodsKindAdapter(context,firstList,firstIndex,0);
        adapterSub = new GoodsKindAdapter(context,secondList,secondIndex,1);
        rvMenu.setAdapter(adapter);
        rvMenuSub.setAdapter(adapterSub);

        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(v -> dismiss());
        if(titleName != null) {
            tv_title.setText("选择" + titleName);
        }

        // Only highlights the row and reports the index; the second list is not changed here.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            this.adapter.setSelectedIndex(i);
            listener.onFirstType(i);
        });
        // Reports the pick and then dismisses, so a second-level pick always closes the dialog.
        adapterSub.setOnItemClickListener((adapter, view, i) -> {
            adapterSub.setSelectedIndex(i);
            if(listenerSub != null) {
                listenerSub.onSecondType(i);
            }
            dismiss();
        });

        tfl_search = findViewById(R.id.tfl_search);
        ll_search = findViewById(R.id.ll_search);
        ll_good_type = findViewById(R.id.ll_good_type);
        ll_empty = findViewById(R.id.ll_empty);
        ll_back = findViewById(R.id.ll_back);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        aiv_clear = findViewById(R.id.aiv_clear);
        rv_search = findViewById(R.id.rv_search);
        rv_search.setLayoutManager(new LinearLayoutManager(getContext()));
        aiv_back = findViewById(R.id.aiv_back);
        // Leaves search mode and returns to the category lists.
        ll_back.setOnClickListener(view -> {
            resetStatus();
        });
        rl_content = findViewById(R.id.rl_content);
        // The trimmed keyword must be non-blank; the page restarts at 1 so the results replace the
        // list instead of being appended.
        tv_search.setOnClickListener(view -> {
            if(TextUtil.textNotEmpty(et_search.getText().toString().trim())) {
                searchPage = 1;
                searchGoodsPaging(et_search.getText().toString().trim(), searchPage, searchPageSize,false);
            }else{
                ToastUtils.show("请输入商品名称");
            }
        });
//      搜索聚焦展示热门搜索
        et_search.setOnFocusChangeListener((view, b) -> {
            // Gaining focus switches to search mode, and the current text picks the panel:
            // existing text brings back the results list, while empty text shows the hot-word
            // panel.
            if(b) {
                tv_title.setText("搜索商品");
                tv_search.setVisibility(View.VISIBLE);
                aiv_back.setVisibility(View.VISIBLE);
                ll_good_type.setVisibility(View.GONE);
                if(TextUtil.textNotEmpty(et_search.getText().toString().trim())) {
                    ll_search.setVisibility(View.GONE);
                    rv_search.setVisibility(View.VISIBLE);
                }else{
                    ll_search.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                }
                et_search.requestFocus();
            }else {
                // Losing focus, including through clearFocus in resetStatus, hides the soft
                // keyboard.
                InputMethodManager inputMethodManager =  (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts paging, so each change searches from the first page.
                searchPage = 1;
               String filterStr = InputFilterUtils.StringFilter(s.toString());
                // When the filter changed the text, the text is replaced; setText runs this
                // watcher again with the new text, and the visibility and search updates are left
                // to that call.
                if (!(s.toString()).equals(filterStr))
                {

                    et_search.setText(filterStr.toString().trim());
                    // 设置新的光标所在位置
                    et_search.setSelection(filterStr.length());
                }else {
                    if(TextUtil.textNotEmpty(s.toString())) {
                        aiv_clear.setVisibility(View.VISIBLE);
                        // Whitespace-only text shows the clear button but sends no request.
                        if(TextUtil.textNotEmpty(et_search.getText().toString().trim())) {
                            searchGoodsPaging(et_search.getText().toString().trim(), searchPage, searchPageSize,false);
                        }
                    }else{
                        // Emptied text returns from the results to the hot-word panel.
                        aiv_clear.setVisibility(View.GONE);
                        rv_search.setVisibility(View.GONE);
                        ll_search.setVisibility(View.VISIBLE);
                    }
                    // tv_clear_x always mirrors the clear icon's visibility.
                    findViewById(R.id.tv_clear_x).setVisibility(aiv_clear.getVisibility());
                }


            }
        });
        aiv_clear.setOnClickListener(view -> {
            // setText("") also runs the text watcher, which sets these same visibilities.
            et_search.setText("");
            aiv_clear.setVisibility(View.GONE);
            findViewById(R.id.tv_clear_x).setVisibility(aiv_clear.getVisibility());
            ll_search.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);
        });

        // Created once and reused for every search; only its data, keyword and handlers change per
        // first-page response.
        searchGoodsAdapter = new SearchGoodsAdapter(context,"");
        searchGoodsAdapter.getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView() {
            @Override
            public View getRootView(ViewGroup parent) {
                return View.inflate(context, R.layout.loadmore_search_good,null);
            }

            @Override
            public View getLoadingView(BaseViewHolder holder) {
                return holder.getView(R.id.tv_loading);
            }

            @Override
            public View getLoadFailView(BaseViewHolder holder) {
                return holder.getView(R.id.tv_load_fail);
            }

            @Override
            public View getLoadEndView(BaseViewHolder holder) {
                TextView tv_load_end;
                tv_load_end = holder.getView(R.id.tv_load_end);
                // The end row is also an exit: tapping it sends the current trimmed keyword to
                // chooseOtherGoods, then closes the dialog and resets it to category mode.
                SpanUtils.with(tv_load_end).append("没有找到对应商品，")
                        .setForegroundColor(context.getResources().getColor(R.color.neirong))
                        .append("通过【其它】类目立即下单找师傅>")
                        .setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong))
                        .create();
                tv_load_end.setOnClickListener(view -> {
                    Router.instance().getReceiver(Tianjiasangpin.class).chooseOtherGoods(et_search.getText().toString().trim(),itemPosition);
                    closeAndResetStatus();
                });
                return tv_load_end;
            }

            @Override
            public View getLoadComplete(BaseViewHolder holder) {
                return holder.getView(R.id.tv_load_complete);
            }
        });
        TextView tv_to_order = findViewById(R.id.tv_to_order);
        // Same hand-off as the load-end row, reachable without any search results.
        tv_to_order.setOnClickListener(view -> {
            Router.instance().getReceiver(Tianjiasangpin.class).chooseOtherGoods(et_search.getText().toString().trim(),itemPosition);
            closeAndResetStatus();
        });

        // Requested once per dialog instance, since onCreate runs only on the first show.
        getHotWords();
    }

    /**
     * 热门搜索
     */
    private void getHotWords() {
        // Passes 6 as the argument. A null or empty payload leaves the tag panel without an
        // adapter, and errors are ignored.
        RetrofitUtils.create(IGoodsApiService.class).getHotWords(6).compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<SearchHotWordsBean>() {
                    @Override
                    public void onSuccess(SearchHotWordsBean bean) {
                        if(bean != null) {
                            if(bean.payload != null && bean.payload.size() > 0) {
                                tfl_search.setAdapter(new TagAdapter<String>(bean.payload) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_round_corner_gray, tfl_search,false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                                tfl_search.setOnTagClickListener((view, position, parent) -> {
                                    // setText already runs the text watcher, which resets
                                    // searchPage to 1, so the search below starts at the first
                                    // page.
                                    et_search.setText(bean.payload.get(position));
                                    et_search.setSelection(et_search.getText().length());
                                    searchGoodsPaging(bean.payload.get(position), searchPage, searchPageSize,false);
                                    return true;
                                });
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(BaseErrorBean e) {

                    }
                });
    }

    /**
     * 搜索商品
     * @param keyword
     */
    private void searchGoodsPaging(String keyword,int page , int pagesize,boolean isLoadMore) {
        // page and pageSize are sent as query values, and the keyword is sent as a JSON body.
        Map<String, Integer> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pagesize);
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("keyword",keyword);
        RetrofitUtils.create(IGoodsApiService.class).searchGoodsPaging( map, RetrofitUtils.convertParamsByJson(bodyMap)).compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<SearchGoodsListBean>() {
                    @Override
                    public void onSuccess(SearchGoodsListBean bean) {
                        // A response counts as results only when it has a non-empty elementList;
                        // anything else takes the empty branch.
                        if(bean != null && bean.payload != null && bean.payload.elementList != null && bean.payload.elementList.size() > 0  ) {
                            // First page: replaces the list, attaches the adapter and shows the
                            // results panel. The item and load-more handlers are bound again so
                            // they capture this response's keyword, elements and totalElements.
                            if(!isLoadMore) {
                                searchGoodsAdapter.setKeyWords(keyword);
                                searchGoodsAdapter.setNewData(bean.payload.elementList);
                                rv_search.setAdapter(searchGoodsAdapter);
                                rv_search.setVisibility(View.VISIBLE);
                                ll_good_type.setVisibility(View.GONE);
                                ll_search.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.GONE);
                                searchGoodsAdapter.setOnItemClickListener((adapter, view1, i) -> {
                                    Router.instance().getReceiver(Tianjiasangpin.class).setSearchFromGoodsKind(bean.payload.elementList.get(i),itemPosition);
                                });
                                searchGoodsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                                    // Example with totalElements 7 and page size 10: the first
                                    // page already holds all 7 rows, so the first load-more ends
                                    // paging without a request.
                                    if(searchGoodsAdapter.getData().size() >= bean.payload.totalElements ) {
                                        searchGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                                    } else {
                                        // Advances the shared page counter before requesting the
                                        // next page in append mode.
                                        searchGoodsPaging(keyword, ++searchPage, searchPageSize,true);
                                    }
                                });
                            }else{
                                // Example with totalElements 25: pages 2 and 3 bring the list to
                                // 20 and then 25 rows, and reaching 25 ends paging here.
                                searchGoodsAdapter.addData(bean.payload.elementList);
                                searchGoodsAdapter.getLoadMoreModule().loadMoreComplete();
                                if(searchGoodsAdapter.getData().size() >= bean.payload.totalElements ) {
                                    searchGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }else{
                            // An empty page after the first leaves the list as it is; only a first
                            // page without results shows the empty state.
                            if(searchPage == 1) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        // Any failure, on any page, swaps to the empty state.
                        showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The text is cleared first because the watcher then hides the results and shows the hot-word
     * panel, and the lines below hide that panel again for category mode; clearFocus runs last so
     * the focus listener hides the keyboard.
     */
    public void resetStatus() {
        et_search.setText("");
        tv_title.setText("选择商品");
        tv_search.setVisibility(View.GONE);
        ll_good_type.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        aiv_back.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        et_search.clearFocus();
    }

    /**
     * Hides every panel except the no-results view.
     */
    public void showEmpty() {
        rv_search.setVisibility(View.GONE);
        ll_good_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // super.show creates the dialog on its first call, so the views and adapters exist before
        // the window settings and notifyMenu below.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            // The keyboard stays hidden when the dialog opens, and the window pans instead of
            // resizing when the keyboard appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setCanceledOnTouchOutside(true);
        }
        notifyMenu();
    }

    public interface OnFirstTypeClickListener {
        void onFirstType(int position);
    }
    public interface OnSecondTypeClickListener {
        void onSecondType(int position);
    }
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Dismisses first and then resets, so the next show opens in category mode with an empty
     * search box.
     */
    public void closeAndResetStatus() {
        dismiss();
        resetStatus();
    }
}
