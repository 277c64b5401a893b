/*
 * A bottom-anchored dialog that lets the user pick a four-level area path (sheng, shi, xian, jie)
 * from one RecyclerView. Each level is fetched from ILocationApiService through Retrofit and Rx,
 * and the result is cached in its own list. cleanIndex records which level is on screen, so an
 * item click calls the loader for the next level. setData fills in name-only selections and starts
 * a chain of calls with autoLoad set: getAllProvince, getCityByAreaCode, getDistrictByCityName,
 * then getTowns, each one triggered from the previous callback. A finished pick goes to the
 * setAddressCallBack listener, and dismiss() then resets the dialog to the first level.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AreaSelectAdapter;
import quaralix.esaisj.com.app.adapter.SearchGoodsAdapter;
import quaralix.esaisj.com.app.bean.AreaBean;
import quaralix.esaisj.com.app.service.ILocationApiService;

/**
 * The dialog's views are bound in onCreate, and the loaders, their callbacks and dismiss() all
 * touch them. So those views must exist before any of these runs or before a response arrives.
 */
public class AreaSelectDialog extends Dialog {

    LinearLayout ll_good_type;
    AppCompatImageView aiv_back, aiv_clear;
    LinearLayout ll_back, ll_search, ll_empty;
    RecyclerView rv_search;
    int searchPage = 1, searchPageSize = 10, itemPosition = 0;
    SearchGoodsAdapter searchGoodsAdapter;
    TextView tv_search;
    EditText et_search;
    RelativeLayout rl_xian, rl_sheng, rl_shi, rl_jie;
    TextView tv_sheng, tv_shi, tv_xian, tv_jie;
    private AreaSelectAdapter adapter;
    private List<String> tabNameList;
    private List<String> firstList;
    private List<String> secondList;
    private TagFlowLayout tfl_search;
    private AppCompatImageView aiv_cancel;
    /**
     * These lists are the cached responses for each level. A level's list is replaced on a fresh
     * pick of the level above it, and tapping that level's tab shows it again without a new
     * request.
     */
    List<AreaBean.Payload> shilist = new ArrayList<>();
    List<AreaBean.Payload> xianlist = new ArrayList<>();
    List<AreaBean.Payload> jielist = new ArrayList<>();
    List<AreaBean.Payload> shenglist = new ArrayList<>();
    /**
     * These hold the current selection for each level. After setData they may be placeholders that
     * carry only areaName, until a loader swaps them for the matching entry from the cached list.
     */
    AreaBean.Payload shengBean, shiBean, xianBean, jieBean;
    View v_line_shi, v_line_xian, v_line_jie, v_selected;
    private Context context;
    /**
     * This is the level whose list rv_area shows: 1 for shenglist up to 4 for jielist. It stays -1
     * until the first response, and the item-click handler routes on it.
     */
    int cleanIndex = -1;
    private RecyclerView rv_area;

    public AreaSelectDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private TextView tv_title;
    String titleName;
    int firstIndex, secondIndex;

    public AreaSelectDialog setListener(setAddressCallBack listener) {
        this.listener = listener;
        return this;
    }

    private setAddressCallBack listener;
    TextView tv_tip;

    /**
     * Completed levels get drawableDeep as their left icon. The level currently being chosen gets
     * drawableThink.
     */
    Drawable drawableThink, drawableDeep;

    /**
     * The window closes first, then the state resets. The reset is skipped only when xianBean is
     * set and its areaCode is "0"; otherwise shiBean, xianBean and jieBean are cleared. shengBean
     * and shenglist are kept, so the next opening shows the cached first-level list.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
        if (xianBean == null || !"0".equals(xianBean.areaCode)) {
            shiBean = null;
            xianBean = null;
            jieBean = null;
            tv_tip.setText("请选择省份/地区");
            // cleanIndex is set to 1 together with the list, so the next item click is handled as
            // a first-level pick.
            adapter.setNewData(shenglist);
            cleanIndex = 1;
            rl_jie.setVisibility(View.GONE);
            rl_sheng.setVisibility(View.GONE);
            rl_shi.setVisibility(View.GONE);
            rl_xian.setVisibility(View.GONE);

            v_line_shi.setVisibility(View.GONE);
            v_line_xian.setVisibility(View.GONE);
            v_line_jie.setVisibility(View.GONE);
        }


    }

    /**
     * Builds placeholder payloads that hold names only and leaves areaCode to be resolved later by
     * name lookup. Empty shi, and empty or "全部" for xian or jie, become null, which ends the
     * auto-load chain at that level. For example, setData("A", "B", "全部", null) restores A and B,
     * then shows the xian list for picking. Returns this so the call can be chained.
     */
    public AreaSelectDialog setData(String sheng, String shi, String xian, String jie) {
        AreaBean.Payload shengBean1 = new AreaBean.Payload();
        shengBean1.areaName = sheng;
        shengBean = shengBean1;

        AreaBean.Payload shiBean1 = new AreaBean.Payload();
        // sheng gets no emptiness check. shengBean is always a new non-null placeholder, even when
        // sheng is null or empty.
        if (TextUtil.textNotEmpty(shi)) {
            shiBean1.areaName = shi;
            shiBean = shiBean1;
        } else {
            shiBean = null;
        }

        AreaBean.Payload xianBean1 = new AreaBean.Payload();
        if (TextUtil.textNotEmpty(xian) && !xian.equals("全部")) {
            xianBean1.areaName = xian;
            xianBean = xianBean1;
        } else {
            xianBean = null;
        }

        AreaBean.Payload jieBean1 = new AreaBean.Payload();
        if (TextUtil.textNotEmpty(jie) && !jie.equals("全部")) {
            jieBean1.areaName = jie;
            jieBean = jieBean1;
        } else {
            jieBean = null;
        }

        Log.e("AreaSelectDialog", "AreaSelectDialog setData");
        // Starts the asynchronous chain. Each level's callback calls the next loader with autoLoad
        // true, as long as the next placeholder is non-null.
        getAllProvince(true);

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_area);

        // setCompoundDrawables draws only within bounds set beforehand. So both icons get explicit
        // bounds here, and both use drawableDeep's size so they fill the same box.
        drawableDeep = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_circle_deep, null);
        drawableDeep.setBounds(0, 0, drawableDeep.getMinimumWidth(), drawableDeep.getMinimumHeight());
        drawableThink = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_circle_think, null);
        drawableThink.setBounds(0, 0, drawableDeep.getMinimumWidth(), drawableDeep.getMinimumHeight());


        rl_sheng = findViewById(R.id.rl_sheng);
        rl_shi = findViewById(R.id.rl_shi);
        rl_xian = findViewById(R.id.rl_xian);
        rl_jie = findViewById(R.id.rl_jie);

        tv_sheng = findViewById(R.id.tv_sheng);
        tv_shi = findViewById(R.id.tv_shi);
        tv_xian = findViewById(R.id.tv_xian);
        tv_jie = findViewById(R.id.tv_jie);

        v_line_shi = findViewById(R.id.v_line_shi);
        v_line_xian = findViewById(R.id.v_line_xian);
        v_line_jie = findViewById(R.id.v_line_jie);
        v_selected = findViewById(R.id.v_selected);

        rv_area = findViewById(R.id.rv_area);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_area.setLayoutManager(manager);
        // The adapter starts empty; data arrives later through setNewData or setNewInstance. The
        // header inflated here holds tv_tip, the prompt that every level change rewrites.
        List<AreaBean.Payload> list = new ArrayList();
        adapter = new AreaSelectAdapter(context, list);
        View viewHeader = getLayoutInflater().inflate(R.layout.layout_area_header, null);
        adapter.addHeaderView(viewHeader);
        tv_tip = viewHeader.findViewById(R.id.tv_tip);
        rv_area.setAdapter(adapter);

        aiv_cancel = findViewById(R.id.aiv_cancel);
        // The cancel button goes through the overridden dismiss(), so it triggers the same reset.
        aiv_cancel.setOnClickListener(v -> dismiss());
        // When shenglist is empty (no first-level response cached yet), this refetches with
        // autoLoad false. Otherwise it shows the cached list again and sets cleanIndex to 1, so
        // the next click reloads shi for the tapped entry.
        rl_sheng.setOnClickListener(v -> {


            if (shenglist.size() < 1) {
                getAllProvince(false);
            } else {
                tv_tip.setText("请选择省份/地区");
                adapter.setWords(tv_sheng.getText().toString());
                adapter.setNewInstance(shenglist);

                tv_sheng.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));
                tv_xian.setTextColor(context.getResources().getColor(R.color.neirong));
                tv_jie.setTextColor(context.getResources().getColor(R.color.neirong));
                cleanIndex = 1;
                for (int i = 0; i < shenglist.size(); i++) {

                    if (shenglist.get(i).equals(tv_sheng.getText().toString())) {
                        manager.scrollToPositionWithOffset(i, 0);
                        manager.setStackFromEnd(true);
                        break;
                    }


                }

            }
        });

        // Shows the cached shilist again without a request. With cleanIndex 2, the next click goes
        // to getDistrictByCityName as a fresh pick, which clears xian and jie.
        rl_shi.setOnClickListener(v -> {
            tv_tip.setText("请选择城市");
            adapter.setWords(tv_shi.getText().toString());
            adapter.setNewInstance(shilist);
            cleanIndex = 2;
            tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_shi.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_xian.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_jie.setTextColor(context.getResources().getColor(R.color.neirong));
            for (int i = 0; i < shilist.size(); i++) {

                if (shilist.get(i).equals(tv_shi.getText().toString())) {
                    manager.scrollToPositionWithOffset(i, 0);
                    manager.setStackFromEnd(true);
                    break;
                }


            }
        });


        // Shows the cached xianlist again. With cleanIndex 3, the next click goes to getTowns,
        // which either ends the pick on an areaCode of "0" or loads that entry's jie list.
        rl_xian.setOnClickListener(v -> {

            tv_tip.setText("请选择区/县");
            adapter.setWords(tv_xian.getText().toString());
            adapter.setNewInstance(xianlist);
            cleanIndex = 3;
            tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_xian.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_jie.setTextColor(context.getResources().getColor(R.color.neirong));

            for (int i = 0; i < xianlist.size(); i++) {

                if (xianlist.get(i).equals(tv_xian.getText().toString())) {
                    manager.scrollToPositionWithOffset(i, 0);
                    manager.setStackFromEnd(true);
                    break;
                }


            }
        });

        // Shows the cached jielist again. With cleanIndex 4, the next click falls through the
        // routing in the item handler and finishes the selection.
        rl_jie.setOnClickListener(v -> {

            tv_tip.setText("请选择街道/镇");
            adapter.setWords(tv_jie.getText().toString());
            adapter.setNewInstance(jielist);
            cleanIndex = 4;
            tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_xian.setTextColor(context.getResources().getColor(R.color.neirong));
            tv_jie.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            for (int i = 0; i < jielist.size(); i++) {

                if (jielist.get(i).equals(tv_jie.getText().toString())) {
                    manager.scrollToPositionWithOffset(i, 0);
                    manager.setStackFromEnd(true);
                    break;
                }


            }
        });

        // For levels 1 to 3, the clicked entry is passed to the next level's loader with tag 1,
        // which replaces everything below it. Only cleanIndex 4, or any other value, reaches the
        // code after these branches.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (cleanIndex == 1) {
                getCityByAreaCode(this.adapter.getData().get(position), 1, false);
                return;
            } else if (cleanIndex == 2) {
                getDistrictByCityName(this.adapter.getData().get(position), 1, false);
                return;
            } else if (cleanIndex == 3) {
                getTowns(this.adapter.getData().get(position), 1, false);
                return;
            }
            // With the jie list on screen, the handler still checks for missing upper levels in
            // order. A null one is filled from the clicked entry with tag 2, which keeps the
            // cached lower lists. Normally all three are set, and the click becomes the final jie
            // pick.
            manager.scrollToPositionWithOffset(0, 0);
            manager.setStackFromEnd(true);
            if (shengBean == null) {
                getCityByAreaCode(this.adapter.getData().get(position), 2, false);
                return;
            } else if (shiBean == null) {
                getDistrictByCityName(this.adapter.getData().get(position), 2, false);
                return;
            }
            tv_shi.setCompoundDrawables(drawableThink, null, null, null);

            if (xianBean == null) {
                getTowns(this.adapter.getData().get(position), 2, false);
                return;
            }

            tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
            tv_xian.setCompoundDrawables(drawableThink, null, null, null);

            tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
            tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
            tv_jie.setCompoundDrawables(drawableDeep, null, null, null);


            // The clicked entry replaces jieBean, including a name-only placeholder left by
            // setData. Then all four payloads are reported.
            tv_jie.setText(this.adapter.getData().get(position).areaName);
            jieBean = this.adapter.getData().get(position);
            this.adapter.setSeletedWord(this.adapter.getData().get(position).areaName);
            // listener is used without a null check, so setListener must have been called before
            // the user can finish a pick.
            listener.dataCallBack(shengBean, shiBean, xianBean, jieBean);
            dismiss();
        });
    }

    /**
     * Finishes the pick or loads the jie level for xian. A placeholder without areaCode is first
     * swapped for the xianlist entry with the same areaName. The loop has no break, so the last
     * match wins, and this.xianBean is updated too. The swap happens synchronously, before any
     * request.
     */
    private void getTowns(AreaBean.Payload xian, int tag, boolean autoLoad) {
        if (!TextUtil.textNotEmpty(xian.areaCode)) {
            if (xianlist.size() > 0) {
                for (AreaBean.Payload payload : xianlist) {
                    if (payload.areaName.equals(xian.areaName)) {
                        this.xianBean = payload;
                        xian = payload;
                    }
                }

            }
        }


        // An areaCode of "0" needs no jie request. On a user pick, the path is reported with a
        // null jie and the dialog closes. During autoLoad, only the icon is updated and the chain
        // stops here.
        if (xian != null && "0".equals(xian.areaCode)) {
            tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
            if (!autoLoad) {
                adapter.setSeletedWord("");
                listener.dataCallBack(shengBean, shiBean, xian, null);
                dismiss();
            }
            return;
        }
        // The anonymous observer can capture only an effectively final local. xian is reassigned
        // above, so a final copy is taken.
        AreaBean.Payload finalXian = xian;
        RetrofitUtils.create(ILocationApiService.class).getAreaName(xian.areaCode, xian.areaFullCode)
                .compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<AreaBean>() {
            @Override
            public void onSuccess(AreaBean bean) {
                // A null or empty payload changes nothing, so the current list and cleanIndex stay
                // as they were. onError is empty too, so a failed request leaves the user on the
                // same level.
                if (bean != null && bean.payload != null && bean.payload.size() > 0) {
                    tv_tip.setText("请选择街道/镇");

                    tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
                    tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));
                    tv_xian.setTextColor(context.getResources().getColor(R.color.neirong));
                    tv_jie.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    // This restores a path from setData. jielist is replaced, and jieBean stays
                    // the name placeholder, highlighted by its name. If autoLoad is set but
                    // jieBean is null, the tag-1 chain falls through to the fresh-pick branch
                    // instead.
                    if (autoLoad && jieBean != null) {
                        jielist.clear();
                        jielist.addAll(bean.payload);
                        tv_jie.setText(jieBean.areaName);
                        adapter.setSeletedWord(jieBean.areaName);
                        adapter.setNewData(jielist);
                        cleanIndex = 4;
                        v_line_shi.setVisibility(View.VISIBLE);
                        v_line_xian.setVisibility(View.VISIBLE);
                        v_line_jie.setVisibility(View.VISIBLE);
                        rl_jie.setVisibility(View.VISIBLE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);

                        tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_jie.setCompoundDrawables(drawableDeep, null, null, null);
                    } else if (tag == 2) {
                        v_line_jie.setVisibility(View.VISIBLE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);
                        rl_jie.setVisibility(View.VISIBLE);
                        tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_xian.setText(finalXian.areaName);
                        xianBean = finalXian;
                        if (jielist.size() < 1) {
                            jielist.addAll(bean.payload);
                            adapter.setNewData(jielist);
                        }
                    } else {
                        tv_xian.setText(finalXian.areaName);
                        xianBean = finalXian;
                        v_line_shi.setVisibility(View.VISIBLE);
                        v_line_xian.setVisibility(View.VISIBLE);
                        v_line_jie.setVisibility(View.VISIBLE);
                        rl_jie.setVisibility(View.VISIBLE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);

                        tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_jie.setCompoundDrawables(drawableThink, null, null, null);
                        jielist.clear();
                        jielist.addAll(bean.payload);
                        adapter.setNewData(jielist);
                        adapter.setSeletedWord("");
                        tv_jie.setText("请选择街道/镇");
                        cleanIndex = 4;
                    }


                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }


            @Override
            public void onError(BaseErrorBean baseErrorBean) {
            }
        });
    }

    /**
     * Loads the first-level list. The request's argument is null, so no filter is passed in the
     * shown code.
     */
    private void getAllProvince(boolean autoLoad) {
        RetrofitUtils.create(ILocationApiService.class).getAllProvinceByEs(null)
                .compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<AreaBean>() {
            @Override
            public void onSuccess(AreaBean bean) {
                if (bean != null && bean.payload != null && bean.payload.size() > 0) {
                    // shenglist is replaced only when the payload is non-empty. The rl_sheng
                    // handler uses this list to decide between showing it again and refetching.
                    shenglist.clear();
                    shenglist.addAll(bean.payload);
                    // Both autoLoad branches do the same thing. A placeholder with only areaName
                    // works too, because getCityByAreaCode resolves it against the shenglist just
                    // filled.
                    if (autoLoad && shengBean != null && TextUtil.textNotEmpty(shengBean.areaCode)) {
                        tv_sheng.setText(shengBean.areaName);
                        getCityByAreaCode(shengBean, 1, autoLoad);
                    } else if (autoLoad && shengBean != null && TextUtil.textNotEmpty(shengBean.areaName)) {
                        tv_sheng.setText(shengBean.areaName);
                        getCityByAreaCode(shengBean, 1, autoLoad);
                    } else {
                        adapter.setNewData(bean.payload);
                        tv_tip.setText("请选择省份/地区");
                        v_selected.setVisibility(View.GONE);
                    }

                    // This runs right after the asynchronous getCityByAreaCode call, so during
                    // autoLoad its callback later moves cleanIndex to 2 or beyond.
                    cleanIndex = 1;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
            }
        });
    }


    /**
     * Loads the shi level for sheng. A placeholder without areaCode is first swapped, by areaName,
     * for the shenglist entry; the last match wins, and shengBean is updated too. tag 2 keeps any
     * cached shilist, while other tags replace it and clear the lower levels.
     */
    private void getCityByAreaCode(AreaBean.Payload sheng, int tag, boolean autoLoad) {
        if (!TextUtil.textNotEmpty(sheng.areaCode)) {
            if (shenglist.size() > 0) {
                for (AreaBean.Payload payload : shenglist) {
                    if (payload.areaName.equals(sheng.areaName)) {
                        this.shengBean = payload;
                        sheng = payload;
                    }
                }
            }
        }

        // v_selected, the tab strip's row, is shown before the request returns. getAllProvince
        // hides it again when it shows the plain first-level list.
        v_selected.setVisibility(View.VISIBLE);

        AreaBean.Payload finalSheng = sheng;
        RetrofitUtils.create(ILocationApiService.class).getCityByAreaCode(sheng.areaCode, sheng.areaFullCode)
                .compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<AreaBean>() {
            @Override
            public void onSuccess(AreaBean bean) {
                tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
                if (bean != null && bean.payload != null && bean.payload.size() > 0) {

                    // shilist is filled before getDistrictByCityName runs, because that method
                    // resolves the shiBean placeholder by name against shilist. Only the sheng and
                    // shi tabs are shown until the deeper callbacks reveal the rest.
                    if (autoLoad && shiBean != null) {
                        shilist.clear();
                        shilist.addAll(bean.payload);
                        tv_shi.setText(shiBean.areaName);
                        getDistrictByCityName(shiBean, 1, autoLoad);
                        // This is set after the asynchronous call, so it holds only until the
                        // district callback sets cleanIndex 3 or 4. If the chain stops early, 2
                        // stays in effect.
                        cleanIndex = 2;

                        v_line_shi.setVisibility(View.VISIBLE);
                        v_line_xian.setVisibility(View.GONE);
                        v_line_jie.setVisibility(View.GONE);
                        rl_xian.setVisibility(View.GONE);
                        rl_jie.setVisibility(View.GONE);

                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableThink, null, null, null);
                    } else {
                        tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));
                        // In tag 2, shilist is filled only when empty, so a shi list already
                        // cached from an earlier pick is kept.
                        if (tag == 2) {
                            tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                            tv_sheng.setText(finalSheng.areaName);
                            shengBean = finalSheng;

                            v_line_shi.setVisibility(View.VISIBLE);
                            tv_tip.setText("请选择城市");
                            rl_sheng.setVisibility(View.VISIBLE);
                            rl_shi.setVisibility(View.VISIBLE);
                            tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));

                            if (shilist.size() < 1) {
                                shilist.addAll(bean.payload);
                                adapter.setNewData(shilist);
                            }
                        } else {
                            v_line_shi.setVisibility(View.VISIBLE);
                            v_line_xian.setVisibility(View.GONE);
                            v_line_jie.setVisibility(View.GONE);
                            rl_xian.setVisibility(View.GONE);
                            rl_jie.setVisibility(View.GONE);

                            rl_sheng.setVisibility(View.VISIBLE);
                            rl_shi.setVisibility(View.VISIBLE);
                            tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                            tv_shi.setCompoundDrawables(drawableThink, null, null, null);
                            tv_sheng.setText(finalSheng.areaName);
                            shengBean = finalSheng;
                            tv_tip.setText("请选择城市");
                            tv_shi.setText("请选择城市");
                            tv_shi.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                            shilist.clear();
                            shilist.addAll(bean.payload);
                            adapter.setNewData(shilist);

                            xianBean = null;
                            xianlist.clear();

                            jieBean = null;
                            jielist.clear();
                            cleanIndex = 2;
                        }
                    }

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
            }
        });
    }

    /**
     * Loads the xian level for shi, using the same getAreaName request as getTowns with shi's
     * codes. A placeholder without areaCode is swapped for the shilist entry with the same
     * areaName; the last match wins, and shiBean is updated.
     */
    private void getDistrictByCityName(AreaBean.Payload shi, int tag, boolean autoLoad) {
        if (!TextUtil.textNotEmpty(shi.areaCode)) {
            if (shilist.size() > 0) {

                for (AreaBean.Payload payload : shilist) {
                    if (payload.areaName.equals(shi.areaName)) {
                        this.shiBean = payload;
                        shi = payload;
                    }
                }

            }
        }
        AreaBean.Payload finalShi = shi;
        RetrofitUtils.create(ILocationApiService.class).getAreaName(shi.areaCode, shi.areaFullCode)
                .compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<AreaBean>() {
            @Override
            public void onSuccess(AreaBean bean) {
                if (bean != null && bean.payload != null && bean.payload.size() > 0) {

                    tv_shi.setTextColor(context.getResources().getColor(R.color.neirong));
                    tv_sheng.setTextColor(context.getResources().getColor(R.color.neirong));

                    // xianlist is filled before getTowns is called, because getTowns resolves the
                    // xianBean placeholder by name against it.
                    if (autoLoad && xianBean != null) {
                        xianlist.clear();
                        xianlist.addAll(bean.payload);
                        tv_xian.setText(xianBean.areaName);
                        adapter.setWords(xianBean.areaName);
                        adapter.setNewData(xianlist);
                        getTowns(xianBean, 1, autoLoad);
                        cleanIndex = 3;

                        v_line_shi.setVisibility(View.VISIBLE);
                        v_line_xian.setVisibility(View.VISIBLE);
                        v_line_jie.setVisibility(View.GONE);
                        rl_jie.setVisibility(View.GONE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);

                        tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        // getTowns has already swapped xianBean for the list entry synchronously
                        // before returning, so its real areaCode can be checked here. An areaCode
                        // of "0" shows xian as the finished, highlighted level.
                        if ("0".equals(xianBean.areaCode)) {
                            tv_xian.setCompoundDrawables(drawableDeep, null, null, null);
                            tv_xian.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            tv_xian.setCompoundDrawables(drawableThink, null, null, null);
                        }
                    } else if (tag == 2) {
                        tv_tip.setText("请选择区/县");
                        v_line_xian.setVisibility(View.VISIBLE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setText(finalShi.areaName);
                        shiBean = finalShi;

                        if (xianlist.size() < 1) {
                            xianlist.addAll(bean.payload);
                            adapter.setNewData(xianlist);
                        }
                        tv_xian.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    } else {
                        tv_shi.setText(finalShi.areaName);
                        shiBean = finalShi;
                        v_line_shi.setVisibility(View.VISIBLE);
                        v_line_xian.setVisibility(View.VISIBLE);
                        v_line_jie.setVisibility(View.GONE);
                        rl_jie.setVisibility(View.GONE);
                        rl_sheng.setVisibility(View.VISIBLE);
                        rl_shi.setVisibility(View.VISIBLE);
                        rl_xian.setVisibility(View.VISIBLE);

                        tv_sheng.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_shi.setCompoundDrawables(drawableDeep, null, null, null);
                        tv_xian.setCompoundDrawables(drawableThink, null, null, null);
                        tv_tip.setText("请选择区/县");
                        xianBean = null;
                        xianlist.clear();
                        xianlist.addAll(bean.payload);
                        adapter.setNewData(xianlist);
                        tv_xian.setText("请选择区/县");
                        tv_xian.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        jieBean = null;
                        jielist.clear();
                        cleanIndex = 3;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
            }
        });
    }

    /**
     * The window is adjusted after super.show(): full width, wrap-content height, anchored to the
     * bottom, with the soft keyboard hidden. A touch outside cancels the dialog, and Dialog's
     * cancel ends in dismiss(), so the same reset runs.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Stores itemPosition. It returns nothing, so unlike setListener and setData it cannot be
     * chained.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Receives the chosen path in level order. jie is null when a xian with areaCode "0" ends the
     * pick, and the payload objects are handed over before dismiss() clears the dialog's own
     * references.
     */
    public interface setAddressCallBack {
        void dataCallBack(AreaBean.Payload shengBean, AreaBean.Payload shiBean, AreaBean.Payload xianBean, AreaBean.Payload jieBean);
    }
}
