/*
 * Renders and edits the goods rows of an order form. Each row's GoodsBean drives its category,
 * service, quantity, picture, remark, measurement, lock and charging-pile sections, and edits are
 * written back to that bean. A category choice runs through goodTypeClick or
 * querySubGoodsCategoryListForOrder, then getThirdType and setThirdType for the product, then
 * openServiceTypeDialog and confirmSelectServiceType for the service. After that, getTotalMoney
 * refreshes the pricing state and notifies the Tianjiasangpin receiver through Router.
 * Adapter-wide state is shared across rows: orderType, the cached category list, the single
 * category dialog and the top category id; realSetOrderMode rewrites each row when the mode
 * changes. Network replies update rows by the position captured when the request started and
 * rebind through notifyItem, and autoAddGoodsInfo replays the same chain from stored ids.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.FilterBean;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.GoodsPicListBean;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;
import quaralix.esaisj.com.app.bean.GoodsTypeBean;
import quaralix.esaisj.com.app.bean.MaterialRequirementBean;
import quaralix.esaisj.com.app.bean.MaterialRequirementsBean;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.bean.MeasureTypeBean;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.cml.CmlUtil;
import quaralix.esaisj.com.app.dialog.AddServiceDialog;
import quaralix.esaisj.com.app.dialog.GoodsKindDialog;
import quaralix.esaisj.com.app.dialog.GoodsTypeDialog;
import quaralix.esaisj.com.app.dialog.MeasurePriceDialog;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.GoodMapStorageActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.GoodTemplateActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderLockActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicActivity;
import quaralix.esaisj.com.app.router.MobanjinerSure;
import quaralix.esaisj.com.app.router.Tianjiasangpin;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.InputFilterUtils;
import quaralix.esaisj.com.app.utils.MoneyUtils;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.AmountView;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;
import quaralix.esaisj.com.app.widget.FlowLayoutManager;

/**
 * Each row binds one GoodsBean into R.layout.item_tianjiashangping, and that bean holds all of the
 * row's state. Dialogs, network callbacks and watchers all write to the bean before asking for a
 * rebind, so convert must be able to redraw a row from the bean and the adapter-wide flags alone.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Host activity. Every picker here is started with startActivityForResult on it, so the
     * results arrive in that activity's onActivityResult. The remark and material dialogs cast it
     * to AppCompatActivity, so it must be one.
     */
    private final Activity mActivity;
    /**
     * Created on the first showLoadingDialog call and reused by every network call in this
     * adapter.
     */
    private LoadingDialog mLoadingDialog = null;
    /**
     * One category dialog is shared by all rows. goodTypeClick and
     * querySubGoodsCategoryListForOrder set the row it works for through setItemPosition and
     * replace its listeners, so its callbacks act on the row tapped last.
     */
    GoodsKindDialog goodsKindDialog;
    GoodsTypeDialog goodsTypeDialog;

    /**
     * First-level category list for secondTypeId, filled by querySubGoodsCategoryListForOrder or
     * autoAddGoodsInfo. While it is null, goodTypeClick fetches it instead of opening the dialog.
     * setThirdType and setAutoThirdType index its payload with the row's goodsOneIndex to read
     * customType.
     */
    GoodsTypeBean goodsTypeBean;

    /**
     * Position of the row whose template button was tapped last, or -1 before any tap. It is
     * exposed through the getter so the result of request 3001 can be matched to a row.
     */
    private int templatePosition = -1;
    /**
     * This field and the other view fields are reassigned on every convert call. Outside convert
     * they therefore point at the views of the row bound most recently, not at any particular row.
     */
    private LinearLayout ll_measure_count;
    /**
     * Pricing mode for all rows. Code here names 0 一口价, 1 报价 and any other value 自己定价.
     * getTotalMoney works out prices only for 0 and sets goodsMoney to 0 for any value above 0.
     * realSetOrderMode is the path that also updates every row.
     */
    public int orderType = 0;
    /**
     * When true, rows take a free-text product name that is checked against the filter API on
     * focus loss, and the category picker and template button are hidden.
     */
    boolean isOrder = false;
    /**
     * When false, convert hides the lock section and clears lockSpec, doorType and goodsBrand on
     * every row it binds.
     */
    boolean isLock = false;
    /**
     * Adapter-level flag exposed through isCharging and setCharging. convert decides the charging
     * section from each row's own item.isCharging, which setThirdType and setAutoThirdType set
     * from the category's customType.
     */
    boolean isCharging = false;

    /**
     * Price label of the row being bound. It shows goodsMoney, or resultPrice when that differs.
     */
    private TextView tvJiage;

    public int getTemplatePosition() {
        return templatePosition;
    }

    public void setTemplatePosition(int templatePosition) {
        this.templatePosition = templatePosition;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public boolean getIsOrder() {
        return isOrder;
    }

    /**
     * Every row inflates R.layout.item_tianjiashangping. secondTypeId is the top category id sent
     * to the template screen, the category query and the system picture library, and it is
     * compared in weatherShowPriceTips. autoAddGoodsInfo replaces it.
     */
    public GoodsAdapter(List<GoodsBean> data, Activity activity, String topTypeID, int orderType, String zaicixiadan,String secondTypeId ) {
        super(R.layout.item_tianjiashangping, data);
        this.mActivity = activity;
        this.orderType = orderType;
        this.secondTypeId = secondTypeId;
    }


    /**
     * Spec adapter of the row bound last. setAutoThirdType builds one only while this is still
     * null, and attaches it to rv_spec, the spec list of that same last-bound row.
     */
    GoodsSpecAdapter goodsSpecAdapter;
    AmountView amountView;
    AppCompatImageView ivCha;
    AppCompatImageView aiv_measure_price_tips;
    private LinearLayout ll_tv_service_type;
    LinearLayout ll_yuanjia;
    private TextView tv_good_index;
    TextView tv_service_type;
    TextView tv_addservice_type;
    LinearLayout ll_tv_addservice_type;
    EditText tv_good_type;
    TextView tv_yuanjia;
    TextView tv_remark;
    AppCompatImageView iv_remark_arrow;
    RelativeLayout rl_remark;
    /**
     * Passes the row position reported by AcGridImageTianAdapter to openPicsDialog, which
     * announces that row to the host before pictures are picked.
     */
    private final AcGridImageTianAdapter.onAddPicClickListener onAddPicClickListener = this::openPicsDialog;
    RecyclerView rv_spec;
    /**
     * Name watcher created by the most recent convert call. It is removed from the name field
     * being bound before a new one is added, so a field bound again does not keep that older
     * watcher.
     */
    TextWatcher textWatcher;
    AcGridImageTianAdapter picAdapter;
    RecyclerView rv_good_pic;

    /**
     * Install-picture counterpart of onAddPicClickListener; the row position goes to
     * openInstallPicDialog.
     */
    private final InstallPicAdapter.onInstallPicClickListener onInstallPicClickListener = pos -> openInstallPicDialog(pos);
    InstallPicAdapter installPicAdapter;

    /**
     * Redraws one row from its GoodsBean and attaches the listeners that edit it. Callbacks here
     * call getTotalMoney, which rebinds through notifyItem, so convert can run many times for the
     * same row. Each section therefore sets its views for both the filled and the empty case
     * instead of assuming a fresh layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // Position at bind time. Lambdas that may run after rows are removed call
        // getItemPosition(item) again, while those that use pos act on this bound position. The
        // group label is 1-based: position 0 shows 第1组.
        int pos = getItemPosition(item);
        helper.setText(R.id.tv_good_index, "第" + (pos + 1) + "组");

        EditText et_good_name = helper.getView(R.id.et_good_name);
        TextView tv_good_name_count = helper.getView(R.id.tv_good_name_count);

        // These assignments put this row's views into the shared fields, so helpers called during
        // this bind (changeMeasureShow and the price and service sections) reach this row's views.
        ll_tv_addservice_type = helper.getView(R.id.ll_tv_addservice_type);
        tv_addservice_type = helper.getView(R.id.tv_addservice_type);
        ivCha = helper.getView(R.id.img_cha);
        aiv_measure_price_tips = helper.getView(R.id.aiv_measure_price_tips);
        ll_tv_service_type = helper.getView(R.id.ll_tv_service_type);

        ll_measure_count = helper.getView(R.id.ll_measure_count);
        tvJiage = helper.getView(R.id.tv_jiage);

        ll_yuanjia = helper.getView(R.id.ll_yuanjia);
        tv_yuanjia = helper.getView(R.id.tv_yuanjia);
        tv_remark = helper.getView(R.id.tv_remark);

        rv_good_pic = helper.getView(R.id.rv_good_pic);
        rv_spec = helper.getView(R.id.rv_spec);
        rv_spec.setLayoutManager(new LinearLayoutManager(mActivity));
        FullyGridLayoutManager gridImageManagerFix = new FullyGridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        FullyGridLayoutManager gridImageManagerFixInstall = new FullyGridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        rv_good_pic.setLayoutManager(new FlowLayoutManager());

        // A new picture adapter is built on each bind and tied to the row position, so its
        // add-picture callbacks report which row to fill. It receives the row's goods images,
        // install video and install images.
        picAdapter = new AcGridImageTianAdapter(mActivity, onAddPicClickListener,
                onInstallPicClickListener, pos);
        picAdapter.setList(item.getGoodsImage(), item.getInstallVideo(), item.getInStallImage());

        // Tapping a goods or install picture opens the full-screen viewer on that list, starting
        // at the tapped index. The casts to ArrayList succeed only when the bean's list is an
        // ArrayList at runtime.
        picAdapter.setOnItemClickListener(new AcGridImageTianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getGoodsImage());
                intent.putExtra("index", position);
                mActivity.startActivity(intent);
            }

            @Override
            public void onInstallItemClick(int position, View v) {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getInStallImage());
                intent.putExtra("index", position);
                mActivity.startActivity(intent);
            }
        });
        rv_good_pic.setAdapter(picAdapter);
        tv_good_type = helper.getView(R.id.tv_good_type);
        tv_service_type = helper.getView(R.id.tv_service_type);


        // The category label is the product name followed by the second-level name in full-width
        // brackets: product A and third name B give A（B）. Without a third name the field is
        // cleared even when a product name exists, so the label appears only once both levels are
        // chosen.
        String secondName = "";

        if (!TextUtils.isEmpty(item.getProductName())) {
            secondName = item.getProductName();
        }
        if (!TextUtils.isEmpty(item.getThirdName())) {
            secondName = secondName + "（" + item.getThirdName() + "）";
            tv_good_type.setText(secondName);
        } else {
            tv_good_type.setText("");
        }
        tv_service_type.setText(item.getServiceNames());

        // A non-empty adapter top category id overwrites the row's goodsCategoryId on each bind.
        if (TextUtil.textNotEmpty(secondTypeId)){
            item.goodsCategoryId = secondTypeId;
        }

        //设置计数单位
        if(TextUtil.textNotEmpty(item.countUnit)){
            helper.setText(R.id.tv_amount_unit,item.countUnit);
            helper.setVisible(R.id.tv_amount_unit,true);
        }else{
            helper.setGone(R.id.tv_amount_unit,true);
        }

        //点击记取模版
        helper.getView(R.id.tv_template).setOnClickListener(v-> {
            // Remembers which row asked for a template, then starts GoodTemplateActivity for
            // request 3001 with the top category id. The returned template can then be matched to
            // this row through getTemplatePosition.
            templatePosition = pos;
            Map<String, Object> map = new HashMap<>();
            map.put("select","1");
            map.put("topCategoryId",secondTypeId);
            CmlUtil.appendOptions(CmlUrl.createCmlUrl(CmlUrl.H5_URL_PRODUCT_TEMPLATE), map);
            Intent intent = new Intent(mActivity, GoodTemplateActivity.class);
            intent.putExtra("topCategoryId",secondTypeId);
            mActivity.startActivityForResult(intent, 3001);
        });

        //第一个小类型
        helper.getView(R.id.ll_good_type_tips).setOnClickListener(source -> {
            // Both the category hint and the category field look up the row's current position and
            // ignore the tap when the item is no longer in the list (position -1).
            int itemPosition = getItemPosition(item);
            if (itemPosition >= 0) {
                goodTypeClick(itemPosition);
            }
        });
        //商品类型输入框
        helper.getView(R.id.tv_good_type).setOnClickListener(source -> {
            int itemPosition = getItemPosition(item);
            if (itemPosition >= 0) {
                goodTypeClick(itemPosition);
            }
        });

        RxView.clicks(ivCha)//将被观察者与观察者订阅。
                .throttleFirst(2, TimeUnit.SECONDS)//在某一段时间只响应一次
                .subscribe(using -> {
                    TipDialog.with(mActivity)
                            .message("您确定删除该商品吗？")
                            .noText("取消")
                            .yesText("确定")
                            .onYes(v -> {
                                // Deletion runs after confirmation, with taps throttled to one per
                                // two seconds. When row 0 is the only row, cleanGood is called
                                // instead of removing it. Otherwise the row at the bind-time
                                // position is removed and goodsCount is called. Example: with
                                // three rows, deleting row 0 leaves two; with one row, the row
                                // stays and cleanGood runs.
                                if (pos == 0 && getData().size() > 1) {
                                    removeFix(pos);
                                    Router.instance().getReceiver(MobanjinerSure.class).goodsCount();
                                } else if (pos == 0) {
                                    Router.instance().getReceiver(MobanjinerSure.class).cleanGood();
                                } else {
                                    removeFix(pos);
                                    Router.instance().getReceiver(MobanjinerSure.class).goodsCount();
                                }
                            })
                            .show();
                });
        // Service chooser, throttled like delete. A second-level product (third id) must be chosen
        // first. isChange true makes openServiceTypeDialog always show the chooser instead of
        // confirming the first service.
        RxView.clicks(ll_tv_service_type)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(using -> {
                    if (StringUtils.isEmpty(item.getThirdId())) {
                        ToastUtils.show("请先选择商品类型");
                        return;
                    }
                    getData();
                    openServiceTypeDialog(getItemPosition(item), item, true);
                });

        amountView = helper.getView(R.id.amount_view);
        amountView.setGoods_storage(999);
        // Quantity changes reach the bean only when they differ from it, so setAmount calls that
        // repeat the current count do nothing. With price tips on, setMeasurePrice reselects the
        // quantity range and recomputes; otherwise the row is recomputed for any non-zero count.
        amountView.setOnAmountChangeListener((view, i) -> {
            if (item.getCount() != i) {
                item.setCount(i);
                if (item.showPriceTips) {
                    setMeasurePrice(helper, item, true);
                } else {
                    if (i != 0) {
                        getTotalMoney(getItemPosition(item), true);
                    }
                }
            }
        });
        // When the quantity field loses focus while the count is 0 on an item whose order type is
        // 0, amountView.addAccount is called.
        amountView.setOnEditTextFocusListner(new AmountView.OnEditTextFocusListner() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && item.getCount() == 0 && item.getOrderType() == 0) {
                    amountView.addAccount();
                }
            }
        });
        // Set after the listener is attached. Because the listener ignores equal values, this
        // initial set does not start a recalculation.
        amountView.setAmount(item.getCount());

        // These watchers only record text, and a new pair is added on every bind.
        tv_good_type.addTextChangedListener(new TextWatcherListener(pos));
        tv_service_type.addTextChangedListener(new TextWatcherListener(pos));

        iv_remark_arrow = helper.getView(R.id.iv_remark_arrow);
        // The arrow beside the remark shows only when a remark exists. INVISIBLE keeps the arrow's
        // space in the layout when it is hidden.
        if (TextUtil.textNotEmpty(item.getRemark())) {
            tv_remark.setText(item.getRemark());
            iv_remark_arrow.setVisibility(View.VISIBLE);
        } else {
            tv_remark.setText("");
            iv_remark_arrow.setVisibility(View.INVISIBLE);
        }

        // Registers the category field for BaseQuickAdapter's child-click callbacks, in addition
        // to the direct click listener set above.
        addChildClickViewIds(R.id.tv_good_type);


        // A product with specifications gets a fresh GoodsSpecAdapter over that list. Without
        // specifications the list is hidden. If such a product also has serviceListIndex -1 (no
        // service chosen yet), it goes straight to openServiceTypeDialog with isChange false,
        // which confirms the first service unless the row came from a template.
        if (item.getThirdBean() != null && item.getThirdBean().specificationList != null && item.getThirdBean().specificationList.size() > 0) {
            List<GoodsThirdBean.PayloadBean.SpecificationListBean> specificationListBeans = item.getThirdBean().specificationList;
            goodsSpecAdapter = new GoodsSpecAdapter(specificationListBeans);
            Log.e("Achilde", "convert new GoodsSpecAdapter  " + System.identityHashCode(goodsSpecAdapter));
            rv_spec.setAdapter(goodsSpecAdapter);
            rv_spec.setVisibility(View.VISIBLE);
            for (int j = 0; j < specificationListBeans.size(); j++) {
                GoodsThirdBean.PayloadBean.SpecificationListBean itemSpecs = specificationListBeans.get(j);
            }
        } else {
            rv_spec.setVisibility(View.GONE);
            if (item.getThirdBean() != null && item.getThirdBean().serviceListIndex == -1) {
                openServiceTypeDialog(getItemPosition(item), item, false);
            }
        }
        //打开商品类型选择弹框
        if (goodsSpecAdapter != null) {
            // A tap on spec pos1 starts the chained spec dialogs in openGoodsTypeDialog from that
            // spec onward; the row position is looked up at tap time.
            goodsSpecAdapter.setOnItemClickListener((adapter, view, pos1) -> {
                openGoodsTypeDialog(adapter, view, pos1, getItemPosition(item), item);
            });
        }
        // serviceListIndex above -1 means a service is chosen: its name is shown and copied into
        // serviceNames. The index is first checked against the serviceList size, because
        // setThirdType and realSetOrderMode can replace serviceList with the list computed by
        // computeServiceTypes.
        if (item.getThirdBean() != null && item.getThirdBean().serviceListIndex > -1) {
            GoodsThirdBean.PayloadBean payloadBeanTmp = item.getThirdBean();
            if (payloadBeanTmp.serviceList.size()> payloadBeanTmp.serviceListIndex&& TextUtil.textNotEmpty(payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceCatName)) {
                tv_service_type.setText(payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceCatName);
                item.setServiceNames(payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceCatName);
            }
            if (payloadBeanTmp.serviceList.size()>payloadBeanTmp.serviceListIndex&& payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceItemListConfirm != null) {
                // Add-on items are the confirmed items whose serviceType is not 1, since 1 marks a
                // service's main item. When there are none, the add-on row is hidden.
                List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemListBeans = new ArrayList<>();
                for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean : payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceItemListConfirm ){
                    if (serviceItemListBean.serviceType == 1){
                    }else{
                        serviceItemListBeans.add(serviceItemListBean);
                    }
                }
                if (serviceItemListBeans.size() < 1) {
                    ll_tv_addservice_type.setVisibility(View.GONE);
                } else {
                    ll_tv_addservice_type.setVisibility(View.VISIBLE);
                    ll_tv_addservice_type.setOnClickListener(v -> {
                        new AddServiceDialog(getContext())
                                .setData(orderType, "增项服务", serviceItemListBeans)
                                .setListener(stringIntegerMap -> {
                                    // The add-on dialog returns itemId → amount, and each amount
                                    // is written onto the matching confirmed item: a → 2 sets
                                    // amount 2 on the item with itemId a. A copy of the confirmed
                                    // list becomes otherServiceList, which getAddServiceList reads
                                    // when it rebuilds the list, so the chosen amounts survive
                                    // rebuilding. The summary text and pricing are then refreshed.
                                    List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemListBeanss = payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceItemListConfirm;
                                    for (Map.Entry<String, Integer> stringIntegerEntry : stringIntegerMap.entrySet()) {
                                        for (int i = 0; i<serviceItemListBeanss.size(); i++) {
                                            if (stringIntegerEntry.getKey().equals(serviceItemListBeanss.get(i).itemId)) {
                                                serviceItemListBeanss.get(i).amount = stringIntegerEntry.getValue();
                                            }
                                        }
                                    }
                                    List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> newList = new ArrayList<>();
                                    newList.addAll(serviceItemListBeanss);
                                    item.otherServiceList = newList;
                                    setAddServiceList(getItemPosition(item),payloadBeanTmp.serviceList.get(payloadBeanTmp.serviceListIndex).serviceCode);
                                    getTotalMoney(getItemPosition(item), true);
                                })
                                .show();
                    });
                    // Shows the summary built by setAddServiceList; for example, items A and B
                    // with amounts 2 and 1 give Ax2;Bx1.
                    tv_addservice_type.setText(getData().get(getItemPosition(item)).serviceListName);
                }
            } else {
                ll_tv_addservice_type.setVisibility(View.GONE);
            }
        } else {
            // With no service chosen, the add-on row, the service label and the stored service
            // name are all cleared.
            ll_tv_addservice_type.setVisibility(View.GONE);
            tv_service_type.setText("");
            item.setServiceNames("");

        }
        // -1 marks a product with no service chosen yet. Its price is hidden and goodsMoney is set
        // to 0, so an earlier price is not shown or kept.
        if (item.getThirdBean() != null && item.getThirdBean().serviceListIndex == -1) {
            tvJiage.setVisibility(View.GONE);
            item.goodsMoney = 0d;
        }

        // Prices show only in fixed-price mode and only when positive. When resultPrice differs
        // from goodsMoney, goodsMoney is shown struck through beside resultPrice: goodsMoney 100
        // and resultPrice 80 give a struck ¥100 and ¥80, both formatted by
        // ArithUtil.doubleToString.
        if (orderType == 0 && item.goodsMoney != null && item.goodsMoney > 0) {
            tvJiage.setText("¥" + ArithUtil.doubleToString(item.goodsMoney));
            tvJiage.setVisibility(View.VISIBLE);
        } else {
            tvJiage.setVisibility(View.GONE);
        }
        if (orderType == 0 && item.resultPrice != null && item.goodsMoney != null && Double.compare(item.resultPrice, item.goodsMoney) != 0) {
            ll_yuanjia.setVisibility(View.VISIBLE);
            tv_yuanjia.setText("¥" + ArithUtil.doubleToString(item.goodsMoney));
            tvJiage.setText("¥" + ArithUtil.doubleToString(item.resultPrice));
            // 中间划线价格
            tv_yuanjia.setPaintFlags(tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_yuanjia.setText("");
            ll_yuanjia.setVisibility(View.GONE);
        }

        //检查测量
        if (item.isMeasure && item.measureList != null && TextUtil.textNotEmpty(item.serviceProcess) && item.serviceProcess.equals("Curtain_Measure")) {
            changeMeasureShow(false);
            helper.setVisible(R.id.ll_measure, true);
            helper.setVisible(R.id.ll_measure_item, true);
            helper.setGone(R.id.tv_common_show, true);
            TextView normal = helper.getView(R.id.tv_normal);
            TextView meticulous = helper.getView(R.id.tv_meticulous);
            if (item.measureListIndex == 0) {
                helper.setTextColor(R.id.tv_normal, mActivity.getResources().getColor(R.color.white));
                helper.setBackgroundResource(R.id.tv_normal, R.drawable.beijinglanse);
                helper.setBackgroundResource(R.id.tv_meticulous, R.drawable.bg_btn_corner_gray);
                helper.setTextColor(R.id.tv_meticulous, mActivity.getResources().getColor(R.color.zhushi));
                helper.setVisible(R.id.tv_description, true);
                helper.setVisible(2131298143, true);
                helper.setVisible(R.id.ll_measure_detail, true);
                helper.setGone(R.id.ll_meticulous, true);
                showMeasureLeft(helper, item);
            } else if (item.measureListIndex == 1) {
                helper.setTextColor(R.id.tv_meticulous, mActivity.getResources().getColor(R.color.white));
                helper.setBackgroundResource(R.id.tv_meticulous, R.drawable.beijinglanse);
                helper.setBackgroundResource(R.id.tv_normal, R.drawable.bg_btn_corner_gray);
                helper.setTextColor(R.id.tv_normal, mActivity.getResources().getColor(R.color.zhushi));
                helper.setGone(2131298143, true);
                helper.setVisible(R.id.ll_measure_detail, true);
                helper.setVisible(R.id.tv_description, true);
                helper.setVisible(R.id.ll_meticulous, true);
                showMeasureRight(helper, item);
            } else {
                helper.setTextColor(R.id.tv_meticulous, mActivity.getResources().getColor(R.color.zhushi));
                helper.setBackgroundResource(R.id.tv_meticulous, R.drawable.bg_btn_corner_gray);
                helper.setBackgroundResource(R.id.tv_normal, R.drawable.bg_btn_corner_gray);
                helper.setTextColor(R.id.tv_normal, mActivity.getResources().getColor(R.color.zhushi));
                helper.setGone(2131298143, true);
                helper.setGone(R.id.ll_meticulous, true);
                helper.setGone(R.id.tv_description, true);
            }
            // onClickNormalMeasure sets measureListIndex to 0 before any fetch, so setMeasurePrice
            // here already filters the normal-measure ranges. A fetched sample arrives later and
            // recomputes the row.
            normal.setOnClickListener(v -> {
                onClickNormalMeasure(item, getItemPosition(item));
                setMeasurePrice(helper, item, true);
            });
            // The first tap on detailed measurement finds the sub-item named 精细测量 and fetches its
            // sample as type 2. Later taps reuse measureMeticulous and only recompute. If no
            // sub-item has that name, nothing changes.
            meticulous.setOnClickListener(v -> {
                if (item.measureMeticulous == null) {
                    List<GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean> list = item.measureList;
                    for (GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean item2 : list) {
                        if (item2.subItemName.equals("精细测量")) {
                            item.measureListIndex = 1;
                            getMeasureType(2, item2.subItemCode, getItemPosition(item), item2);
                            setMeasurePrice(helper, item, true);
                            return;
                        }
                    }
                } else {
                    item.measureListIndex = 1;
                    getTotalMoney(getItemPosition(item), true);
                    setMeasurePrice(helper, item, true);
                }
            });
        } else if (TextUtil.textNotEmpty(item.serviceProcess) && item.serviceProcess.equals("Common_Measure")) {
            helper.setGone(R.id.ll_measure_item, true);
            changeMeasureShow(false);
            if (item.commonMeasure != null) {
                helper.setVisible(R.id.tv_description, true);
                helper.setVisible(2131298143, true);
                helper.setVisible(R.id.ll_measure, true);
                helper.setVisible(R.id.tv_common_show, true);
                helper.setVisible(R.id.ll_measure_detail, true);
                if (TextUtil.textNotEmpty(item.commonMeasure.measureExplain)) {
                    helper.setText(R.id.tv_description, item.commonMeasure.measureExplain);
                }
                AppCompatImageView iv_normal = helper.getView(R.id.iv_normal);
                if (item.commonMeasure.serviceExampleImageList != null && item.commonMeasure.serviceExampleImageList.size() > 0) {
                    MeasureServiceObjectData.PayloadBean.ServiceExampleImageListBean contentBean = item.commonMeasure.serviceExampleImageList.get(0);
                    if (contentBean != null && TextUtil.textNotEmpty(contentBean.getFileUrl())) {
                        Glide.with(mActivity)
                                .load(contentBean.getFileUrl())
                                .fitCenter()
                                .into(iv_normal);
                        // Tapping the sample opens the viewer with just that one image.
                        iv_normal.setOnClickListener(v -> {
                            Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                            List<String> images = new ArrayList<>();
                            images.add(contentBean.getFileUrl());
                            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) images);
                            mActivity.startActivity(intent);
                        });
                    }
                }
            } else {
                helper.setGone(R.id.ll_measure, true);
            }
        } else {
            changeMeasureShow(true);
            helper.setGone(R.id.ll_measure, true);
        }
        //检测是否显示测量价格
        if (item.showPriceTips && orderType == 0 && item.measureNormal != null) {
            helper.setVisible(R.id.ll_measure_count, true);
            setMeasurePrice(helper, item, false);
        } else {
            helper.setGone(R.id.ll_measure_count, true);
        }
        //测量价格提示
        if (item.showPriceTips && item.isMeasure) {
            helper.setVisible(R.id.tv_measure_count_need, true);
        } else {
            helper.setGone(R.id.tv_measure_count_need, true);
            helper.setGone(R.id.ll_measure_count, true);
        }
        //选择尺寸数量
        ll_measure_count.setOnClickListener(v -> {
            showMeasurePriceDialog(helper, item);
        });
        //添加备注
        rl_remark = helper.getView(R.id.rl_remark);
        // Remark editor in a bottom-aligned CustomDialog; layout params -1 and -2 are MATCH_PARENT
        // width and WRAP_CONTENT height. It opens with the trimmed remark and a length/400
        // counter. Confirming writes the trimmed text to both the bean and the row label.
        rl_remark.setOnClickListener(v -> {
            View dialogView = View.inflate(mActivity, R.layout.dialog_good_remark, null);
            CustomDialog.show((AppCompatActivity) mActivity, dialogView, (dialog, v1) -> {
                AppCompatImageView iv_close = v1.findViewById(R.id.iv_close);
                TextView tv_sure2 = v1.findViewById(R.id.tv_sure);
                EditText et_remark = v1.findViewById(R.id.et_remark);
                TextView tv_content_limit = v1.findViewById(R.id.tv_content_limit);
                if (TextUtil.textNotEmpty(item.getRemark().toString().trim())) {
                    et_remark.setText(item.getRemark().toString().trim());
                    tv_content_limit.setText(item.getRemark().toString().trim().length() + "/400");
                }
                // Closing hides the keyboard and dismisses the dialog without writing anything to
                // the bean.
                iv_close.setOnClickListener(v2 -> {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    dialog.doDismiss();
                });
                tv_sure2.setOnClickListener(source -> {
                    String contents = et_remark.getText().toString().trim();
                    if (TextUtil.textNotEmpty(contents)) {
                        iv_remark_arrow.setVisibility(View.VISIBLE);
                    } else {
                        iv_remark_arrow.setVisibility(View.INVISIBLE);
                    }
                    helper.setText(R.id.tv_remark, contents);
                    item.setRemark(contents);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(source.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    dialog.doDismiss();
                });
                et_remark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter follows every edit: 12 characters show 12/400.
                        tv_content_limit.setText(s.length() + "/400");
                    }
                });


            }).setAlign(BaseDialog.ALIGN.BOTTOM)
                    .setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        });

        if (textWatcher != null) {
            et_good_name.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits are ignored once the row has moved. A watcher bound at position 2 stops
                // updating after an earlier row is removed and the item sits at 1, until the row
                // is bound again.
                int afterPos = getItemPosition(item);
                if (afterPos != pos) {
                    return;
                }
                // If InputFilterUtils.StringFilter changes the text, the filtered text replaces it
                // and the cursor moves to the end. That setText runs this watcher again, and the
                // second pass, now unchanged, updates the n/20 counter and the product name.
                String ret = InputFilterUtils.StringFilter(s.toString());
                if (!s.toString().equals(ret)) {
                    et_good_name.setText(ret.toString().trim());
                    et_good_name.setSelection(ret.length());
                } else {
                    tv_good_name_count.setText(s.length() + "/20");
                    item.setProductName(s.toString().trim());
                }
            }
        };
        et_good_name.addTextChangedListener(textWatcher);
        // Free-name mode hides the category picker and template button, and the name field shows
        // the row's product name. The field is rewritten only when it differs from the bean, so
        // rebinding while the user types does not move the cursor.
        if (isOrder) {
            helper.setVisible(R.id.ll_good_type_other, true);
            helper.setGone(R.id.ll_good_type_tips, true);
            helper.setGone(R.id.tv_template, true);

            if (!TextUtil.textNotEmpty(item.getProductName())){
                et_good_name.setText("");
            }
            else if (TextUtil.textNotEmpty(item.getProductName()) && !item.getProductName().equals(et_good_name.getText().toString().trim())) {
                et_good_name.setText(item.getProductName());
                et_good_name.setSelection(et_good_name.getText().toString().length());
            }
            et_good_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus loss a non-empty name is sent to the filter API. If any sensitive
                    // word comes back, a toast is shown and the field is cleared. The shared
                    // loading dialog is dismissed in onError or onComplete.
                    if (!hasFocus) {
                        if (!TextUtil.textNotEmpty(et_good_name.getText().toString().trim())) {
                            return;
                        }
                        showLoadingDialog();
                        RetrofitUtils.create(IGoodsApiService.class)
                                .filter(et_good_name.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<FilterBean>() {
                                    @Override
                                    public void onSuccess(FilterBean result) {
                                        if (result.payload != null && result.payload.sensitiveWordList != null && result.payload.sensitiveWordList.size() > 0) {
                                            ToastUtils.show("您输入的商品名称包含敏感词汇");
                                            et_good_name.setText("");
                                        }
                                    }

                                    @Override
                                    public void onError(BaseErrorBean baseErrorBean) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissLoadingDialog();
                                        super.onComplete();
                                    }
                                });
                    }
                }
            });
        } else {
            helper.setGone(R.id.ll_good_type_other, true);
            helper.setVisible(R.id.ll_good_type_tips, true);
            helper.setVisible(R.id.tv_template, true);

        }
        TextView tv_lock_spec = helper.getView(R.id.tv_lock_spec);
        TextView tv_door_type = helper.getView(R.id.tv_door_type);
        TextView tv_goods_brand = helper.getView(R.id.tv_goods_brand);
        AppCompatImageView iv_lock_spec_close = helper.getView(R.id.iv_lock_spec_close);
        AppCompatImageView iv_door_type_close = helper.getView(R.id.iv_door_type_close);
        AppCompatImageView iv_goods_brand_close = helper.getView(R.id.iv_goods_brand_close);
        AppCompatImageView iv_lock_spec_arrow = helper.getView(R.id.iv_lock_spec_arrow);
        AppCompatImageView iv_door_type_arrow = helper.getView(R.id.iv_door_type_arrow);
        AppCompatImageView iv_goods_brand_arrow = helper.getView(R.id.iv_goods_brand_arrow);
        // Lock section. Each of lock spec, door type and brand shows a close icon when it has a
        // value and an arrow when empty, and its _close_x view copies the close icon's visibility.
        // Tapping a close icon clears that value and swaps the icons back.
        if (isLock) {
            helper.setVisible(R.id.ll_lock, true);
            if (TextUtil.textNotEmpty(item.lockSpec)) {
                tv_lock_spec.setText(item.lockSpec);
                iv_lock_spec_close.setVisibility(View.VISIBLE);
                iv_lock_spec_arrow.setVisibility(View.GONE);
            } else {
                tv_lock_spec.setText("");
                iv_lock_spec_close.setVisibility(View.GONE);
                iv_lock_spec_arrow.setVisibility(View.VISIBLE);

            }
            helper.getView(R.id.tv_lock_spec_close_x).setVisibility(iv_lock_spec_close.getVisibility());
            if (TextUtil.textNotEmpty(item.doorType)) {
                tv_door_type.setText(item.doorType);
                iv_door_type_close.setVisibility(View.VISIBLE);
                iv_door_type_arrow.setVisibility(View.GONE);
            } else {
                tv_door_type.setText("");
                iv_door_type_close.setVisibility(View.GONE);
                iv_door_type_arrow.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_door_type_close_x).setVisibility(iv_door_type_close.getVisibility());
            if (TextUtil.textNotEmpty(item.goodsBrand)) {
                tv_goods_brand.setText(item.goodsBrand);
                iv_goods_brand_close.setVisibility(View.VISIBLE);
                iv_goods_brand_arrow.setVisibility(View.GONE);
            } else {
                tv_goods_brand.setText("");
                iv_goods_brand_close.setVisibility(View.GONE);
                iv_goods_brand_arrow.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_goods_brand_close_x).setVisibility(iv_goods_brand_close.getVisibility());
            iv_lock_spec_close.setOnClickListener(v -> {
                item.lockSpec = "";
                tv_lock_spec.setText("");
                iv_lock_spec_close.setVisibility(View.GONE);
                iv_lock_spec_arrow.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lock_spec_close_x).setVisibility(iv_lock_spec_close.getVisibility());
            });
            iv_door_type_close.setOnClickListener(v -> {
                item.doorType = "";
                tv_door_type.setText("");
                iv_door_type_close.setVisibility(View.GONE);
                iv_door_type_arrow.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_door_type_close_x).setVisibility(iv_door_type_close.getVisibility());
            });
            iv_goods_brand_close.setOnClickListener(v -> {
                item.goodsBrand  = "";
                tv_goods_brand.setText("");
                iv_goods_brand_close.setVisibility(View.GONE);
                iv_goods_brand_arrow.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_goods_brand_close_x).setVisibility(iv_goods_brand_close.getVisibility());
            });
        } else {
            // Outside lock mode the three lock values are cleared, so rows do not keep them while
            // the section is hidden.
            helper.setGone(R.id.ll_lock, true);
            item.lockSpec = "";
            item.doorType = "";
            item.goodsBrand = "";
        }
        LinearLayout ll_lock_spec = helper.getView(R.id.ll_lock_spec);
        // The three lock pickers open OrderLockActivity with type 0, 1 or 2, the row's current
        // position and the current value. Request codes 677, 678 and 679 tell the three results
        // apart in the host activity's onActivityResult.
        ll_lock_spec.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, OrderLockActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("position", getItemPosition(item));
            intent.putExtra("content", item.lockSpec);
            mActivity.startActivityForResult(intent, 677);
        });
        LinearLayout ll_door_type = helper.getView(R.id.ll_door_type);
        ll_door_type.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, OrderLockActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("position", getItemPosition(item));
            intent.putExtra("content", item.doorType);

            mActivity.startActivityForResult(intent, 678);
        });
        LinearLayout ll_goods_brand = helper.getView(R.id.ll_goods_brand);
        ll_goods_brand.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, OrderLockActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("position", getItemPosition(item));
            intent.putExtra("content", item.goodsBrand);

            mActivity.startActivityForResult(intent, 679);
        });

        EditText et_charging_power = helper.getView(R.id.et_charging_power);
        EditText et_incoming_length = helper.getView(R.id.et_incoming_length);
        TextView tv_materialRequirement = helper.getView(R.id.tv_materialRequirement);
        LinearLayout ll_type_1 = helper.getView(R.id.ll_type_1);
        AppCompatImageView iv_charge_type_1 = helper.getView(R.id.iv_charge_type_1);
        LinearLayout ll_type_2 = helper.getView(R.id.ll_type_2);
        AppCompatImageView iv_charge_type_2 = helper.getView(R.id.iv_charge_type_2);
        // Charging-pile section, driven by the row's own isCharging. maintainType 0 or 1 marks one
        // of the two square boxes, and null leaves both empty.
        if (item.isCharging ) {
            helper.setVisible(R.id.ll_charging, true);
            if (TextUtil.textNotEmpty(item.chargingPilePower)) {
                et_charging_power.setText(item.chargingPilePower);
            } else {
                et_charging_power.setText("");
            }
            if (TextUtil.textNotEmpty(item.incomingLength)) {
                et_incoming_length.setText(item.incomingLength);
            } else {
                et_incoming_length.setText("");
            }
            if (item.maintainType != null) {
                if (item.maintainType == 0) {
                    iv_charge_type_1.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_square_selected));
                    iv_charge_type_2.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_square_unselected));
                } else {
                    iv_charge_type_1.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_square_unselected));
                    iv_charge_type_2.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_square_selected));
                }
            }else{
                iv_charge_type_1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
                iv_charge_type_2.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));

            }
            if (item.materialRequirement != null ) {
                setTextmaterialRequirement(item.materialRequirement, tv_materialRequirement,false);
            } else {
                tv_materialRequirement.setText("");
            }
            // An incoming length or any material requirement moves a fixed-price order to quote
            // mode (1) and recomputes every row. The orderType == 0 check stops this repeating on
            // the rebinds that resetAllMoney posts, because orderType is 1 by then.
            if (orderType == 0 && (TextUtil.textNotEmpty(item.incomingLength) ||(item.materialRequirement!=null&&item.materialRequirement.size() >0))  ) {
                realSetOrderMode(1);
                Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
                resetAllMoney();
            }
        } else {
            helper.setGone(R.id.ll_charging, true);
        }
        // The two maintenance types toggle. Tapping the selected box clears maintainType to null,
        // and tapping the other box selects it, so at most one is set.
        ll_type_1.setOnClickListener(v -> {
            if (item.maintainType!=null&&item.maintainType == 0) {
                item.maintainType = null;
                iv_charge_type_1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
                iv_charge_type_2.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
            } else {
                item.maintainType = 0;
                iv_charge_type_1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_selected));
                iv_charge_type_2.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
            }
        });
        ll_type_2.setOnClickListener(v -> {
            if (item.maintainType!=null&&item.maintainType == 1) {
                item.maintainType = null;
                iv_charge_type_1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
                iv_charge_type_2.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
            } else {
                item.maintainType = 1;
                iv_charge_type_1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_unselected));
                iv_charge_type_2.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_square_selected));
            }
        });

        // The maintenance-type row appears only for charging rows whose service name is 维修. Other
        // charging rows have maintainType cleared, so a choice made under another service is not
        // kept.
        if (item.isCharging && TextUtil.textNotEmpty(item.serviceNames) && item.serviceNames.equals("维修")) {
            helper.setVisible(R.id.ll_weixiu_type, true);
        } else {
            if (item.isCharging && (!TextUtil.textNotEmpty(item.serviceNames) || !item.serviceNames.equals("维修")) ){
                item.maintainType = null;
            }
            helper.setGone(R.id.ll_weixiu_type, true);
        }

        // Focusing the incoming length field in fixed-price mode switches all rows to quote mode
        // and shows a toast.
        et_incoming_length.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                if (orderType == 0) {
                    realSetOrderMode(1);
                    Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
                    resetAllMoney();
                    ToastUtils.show("已转为报价模式");
                }
            }
        });
        // Incoming length watcher. beforeTextChanged records the old length. From its second call
        // on, onTextChanged records whether a point is present and how many characters follow it;
        // without a point this is the whole length, e.g. 3 for 123. afterTextChanged turns a
        // leading point into 0. and trims edits that break the length or decimal rule.
        et_incoming_length.addTextChangedListener(new TextWatcher() {
            private boolean isDecimalPointAlreadyEntered=false;
            private int decimalPoints=0;
            private int beforeTextLength = 0;
            private int onTextChangedCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCount>0){
                    isDecimalPointAlreadyEntered = s.toString().contains(".");
                    decimalPoints = s.toString().length()-s.toString().indexOf(".")-1;
                }
                onTextChangedCount++;
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String aftStr = s.toString();

                    if (s.toString().lastIndexOf(".")==0){
                        et_incoming_length.setText("0.");
                        et_incoming_length.setSelection(et_incoming_length.length());
                        return;
                    }
                    if (s.toString().indexOf(".")!=s.toString().lastIndexOf(".")){
                        s.delete(beforeTextLength-1, beforeTextLength);
                    }
                    // 最多8个字符,最多2位小数
                    if (aftStr.length() > 8||(isDecimalPointAlreadyEntered&&decimalPoints>2)) {
                        s.delete(beforeTextLength-1, beforeTextLength);
                    }
                    if (s != null && !"0".equals(s)){
                        aftStr = s.toString().replaceFirst("^0+(?=\\\\.\\\\d+)", "");
                    }
                    // Whatever text remains is stored. Any exception during these edits is caught
                    // and ignored, leaving incomingLength unchanged for that edit.
                    item.incomingLength = aftStr;
                } catch (Exception ignored) {
                }
            }
        });

        // Charging power is stored as typed on every change; the filter below limits what can be
        // typed.
        et_charging_power.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.chargingPilePower = s.toString();
            }
        });
        // The filter rebuilds the text the edit would produce and accepts it only if it parses as
        // an integer from 1 to 99999999. Otherwise it returns an empty string and the insertion is
        // dropped. Deletions (end not above start) always pass, so the field can be emptied.
        // Example: 12 then 3 gives 123, accepted; 0 into an empty field is rejected; a ninth digit
        // reaches 10^8 and is rejected.
        et_charging_power.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end,
                                       Spanned d, int dstart, int dend) {
                if (end > start) {
                    String destTxt = d.toString();
                    String resultingTxt = destTxt.substring(0, dstart)
                            + s.subSequence(start, end)
                            + destTxt.substring(dend);
                    try {
                        int inputA = Integer.parseInt(resultingTxt);
                        // 只接受 1 到 10^8 以下的整数
                        if (inputA > 0 && inputA < Math.pow(10, 8)) {
                            return null;
                        }
                    } catch (NumberFormatException e) {
                    }
                    return "";
                }
                return null;
            }
        }});


        LinearLayout ll_materialRequirement = helper.getView(R.id.ll_materialRequirement);
        // Material options are fetched only while the row has none, so later taps reuse
        // item.MaterialRequirementList.
        ll_materialRequirement.setOnClickListener(v -> {
            if (item.MaterialRequirementList != null) {
                showMaterialRequirementDialog(item, tv_materialRequirement);
            } else {
                getMaterialRequirements(item, tv_materialRequirement);
            }
        });


    }

    /**
     * Walks the whole activity content view, clearing focus from every EditText, then hides the
     * keyboard. Clearing focus calls each field's focus listener with hasFocus false, so handlers
     * such as the quantity check and the name filter run before the caller continues.
     */
    public void clearAllFocus(){

        View rootView = mActivity.findViewById(android.R.id.content);
        traverseAndClearFocus(rootView);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

    }
    /**
     * Recursive depth-first walk; every ViewGroup has its children visited.
     */
    private void traverseAndClearFocus(View view) {
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
            }

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    traverseAndClearFocus(childView);
                }
            }

    }

    /**
     * Material requirement dialog, rebuilt each time it opens. With saved choices, one fresh bean
     * per option title copies type and source from the saved entry with the same title. Without
     * saved choices the option beans themselves are shown, so edits land directly on
     * item.MaterialRequirementList. Done saves the adapter data as item.materialRequirement;
     * cancel only dismisses.
     */
    private void showMaterialRequirementDialog(GoodsBean item, TextView tv_materialRequirement) {

        View dialogView = View.inflate(mActivity, R.layout.dialog_charging_material, null);
        CustomDialog.show((AppCompatActivity) mActivity, dialogView, (dialog, v1) -> {

            AppCompatImageView iv_cancel = v1.findViewById(R.id.aiv_cancel);
            TextView tv_done = v1.findViewById(R.id.tv_done);
            RecyclerView rv_material = v1.findViewById(R.id.rv_material);
            rv_material.setLayoutManager(new LinearLayoutManager(mActivity));
            List<MaterialRequirementBean> newList = new ArrayList<>();
            if (item.materialRequirement != null && item.materialRequirement.size() > 0) {
                for (MaterialRequirementBean materialRequirementsBean : item.MaterialRequirementList) {

                    MaterialRequirementBean materialRequirement = new MaterialRequirementBean();
                    materialRequirement.materialRequirementTitle = materialRequirementsBean.materialRequirementTitle;
                    for (MaterialRequirementBean inItem : item.materialRequirement) {
                        if (
                                TextUtil.textNotEmpty(inItem.materialRequirementTitle) && TextUtil.textNotEmpty(materialRequirementsBean.materialRequirementTitle) &&
                                        inItem.materialRequirementTitle.equals(materialRequirementsBean.materialRequirementTitle)) {
                            materialRequirement.materialRequirementTitle = inItem.materialRequirementTitle;
                            materialRequirement.materialRequirementType = inItem.materialRequirementType;
                            materialRequirement.materialSource = inItem.materialSource;
                        }
                    }
                    newList.add(materialRequirement);
                }
            } else {
                newList.addAll(item.MaterialRequirementList);
            }
            CharginMaterialAdapter charginMaterialAdapter = new CharginMaterialAdapter(newList);
            // Each column toggles materialSource: 0, 1 or 2 for the three columns, and tapping the
            // column already selected clears it to null. materialRequirementType is set to the
            // tapped row index.
            charginMaterialAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                MaterialRequirementBean bean = (MaterialRequirementBean) adapter.getItem(pos);
                bean.materialRequirementType = pos;
                switch (view.getId()) {
                    case R.id.ll_type_1:
                        if (bean.materialSource != null&&bean.materialSource == 0) {
                            bean.materialSource = null;
                        } else {
                            bean.materialSource = 0;
                        }
                        adapter.notifyItemChanged(pos);
                        break;
                    case R.id.ll_type_2:
                        if (bean.materialSource != null&&bean.materialSource == 1) {
                            bean.materialSource = null;
                        } else {
                            bean.materialSource = 1;
                        }
                        adapter.notifyItemChanged(pos);

                        break;
                    case R.id.ll_type_3:
                        if (bean.materialSource != null&&bean.materialSource == 2) {
                            bean.materialSource = null;
                        } else {
                            bean.materialSource = 2;
                        }
                        adapter.notifyItemChanged(pos);
                        break;
                    default:
                        break;
                }
            });
            rv_material.setAdapter(charginMaterialAdapter);
            // Done replaces the saved list and renders it with isClickConfirm true, which can move
            // a fixed-price order to quote mode.
            tv_done.setOnClickListener(v2 -> {
                dialog.doDismiss();
                item.materialRequirement = new ArrayList<>();
                item.materialRequirement.addAll(charginMaterialAdapter.getData());
                setTextmaterialRequirement(charginMaterialAdapter.getData(), tv_materialRequirement,true);
            });
            iv_cancel.setOnClickListener(v2 -> dialog.doDismiss());
        }).setCancelable(false)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
    }

    /**
     * Builds title plus source label for every entry that has a source, joined by ; with the
     * trailing ; removed. Example: A with source 0, B with none and C with 2 give A（业主自备）;C（师傅准备）.
     * A source outside 0–2 adds the title with no label. When confirmed from the dialog in
     * fixed-price mode, any non-empty result switches to quote mode.
     */
    private void setTextmaterialRequirement(List<MaterialRequirementBean> newList, TextView tvMaterialRequirement, boolean isClickConfirm) {
        String txt = "";
        for (int i = 0; i < newList.size(); i++) {
            if (newList.get(i).materialSource != null) {
                String content = "";
                if (newList.get(i).materialSource == 0) {
                    content = "（业主自备）";
                } else if (newList.get(i).materialSource == 1) {
                    content = "（商家提供）";
                } else if (newList.get(i).materialSource == 2) {
                    content = "（师傅准备）";
                }
                txt = txt + newList.get(i).materialRequirementTitle + content + ";";
            }
        }

        if (TextUtil.textNotEmpty(txt)) {
            if (isClickConfirm&&orderType == 0 ) {
                realSetOrderMode(1);
                Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
                resetAllMoney();
                ToastUtils.show("已转为报价模式");
            }
            tvMaterialRequirement.setText(txt.substring(0, txt.length() - 1));
        } else {
            tvMaterialRequirement.setText("");
        }
    }

    /**
     * Selects normal measurement. If its sample is not loaded, it finds the sub-item named 普通测量
     * and fetches it as type 1, and that callback recomputes; otherwise it recomputes at once.
     * measureListIndex is set to 0 before the fetch, so range filtering that follows already uses
     * normal ranges. Without a sub-item of that name the row is unchanged.
     */
    private void onClickNormalMeasure(GoodsBean item, int pos) {
        if (item.measureNormal == null) {
            List<GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean> list = item.measureList;
            for (GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean item2 : list) {
                if (item2.subItemName.equals("普通测量")) {
                    item.measureListIndex = 0;
                    getMeasureType(1, item2.subItemCode, pos, item2);
                    return;
                }
            }
        } else {
            item.measureListIndex = 0;
            getTotalMoney(pos, true);
        }
    }

    /**
     * Chooses the quantity range for the current count and shows it. Only ranges whose priceType
     * matches the measurement are kept: index 0 keeps Curtain_Measure_Common and index 1 keeps
     * Curtain_Measure_Detailed. Any other index keeps none and nothing happens. An open-ended
     * range is appended and the list is stored as bean.rangeList.
     */
    private void setMeasurePrice(BaseViewHolder helper, GoodsBean bean, boolean isResetMoney) {
        GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean = bean.sku;
        int measureListIndex = bean.measureListIndex;
        if (skuEntityListBean != null && skuEntityListBean.rangePriceList != null && skuEntityListBean.rangePriceList.size() > 0) {
            List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> rangePriceLists = new ArrayList<>();
            for (int i = 0; i < skuEntityListBean.rangePriceList.size(); i++) {
                if (measureListIndex == 0) {
                    if (skuEntityListBean.rangePriceList.get(i).priceType.equals("Curtain_Measure_Common")) {
                        rangePriceLists.add(skuEntityListBean.rangePriceList.get(i));
                    }
                } else if (measureListIndex == 1) {
                    if (skuEntityListBean.rangePriceList.get(i).priceType.equals("Curtain_Measure_Detailed")) {
                        rangePriceLists.add(skuEntityListBean.rangePriceList.get(i));
                    }
                }
            }
            if (rangePriceLists.size() > 0) {
                // The appended range takes the last rangeEnd as its rangeBegin and has no
                // rangeEnd, so the last filtered range must carry a numeric rangeEnd for the
                // parseInt calls below. Example: ranges 1–5 and 6–10 give an open range starting
                // at 10.
                int j = rangePriceLists.size() - 1;
                GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePriceList = new GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList();
                rangePriceList.rangeBegin = rangePriceLists.get(j).rangeEnd;
                rangePriceLists.add(rangePriceList);
                bean.rangeList = rangePriceLists;
                // A count above the open range's start points rangeIndex at the open range first;
                // the loop below then changes it to -1.
                if (bean.getCount() > Integer.parseInt(rangePriceLists.get(rangePriceLists.size() - 1).rangeBegin)) {
                    bean.rangeIndex = rangePriceLists.size() - 1;
                }
                // At count 0 the range comes from the dialog choice, not from a count. The chosen
                // range's text is shown, with an open range as N个＜数量, and the row is recomputed
                // without a rebind when isResetMoney is true.
                if (bean.getCount() == 0 && bean.rangeIndex > -1) {
                    GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePrice = bean.rangeList.get(bean.rangeIndex);
                    if (TextUtil.textNotEmpty(rangePrice.rangeEnd)) {
                        helper.setText(R.id.tv_measure_count, rangePrice.rangeBegin + "≤数量≤" + rangePrice.rangeEnd + "个");
                    } else {
                        helper.setText(R.id.tv_measure_count, rangePrice.rangeBegin + "个＜数量");
                    }
                    if (isResetMoney) {
                        getTotalMoney(getItemPosition(bean), false);
                    }
                    return;
                }
                if (bean.rangeIndex == -1) {
                    helper.setText(R.id.tv_measure_count, "");
                }
                // With 1–5, 6–10 and the open range from 10, count 7 selects index 1 and shows
                // 6≤数量≤10个. Count 12 matches no closed range, reaches the open range and sets
                // rangeIndex to -1, recomputing even when isResetMoney is false.
                // countMaxChangeToQuoted treats that -1 as beyond the fixed-price ranges.
                for (int i = 0; i < rangePriceLists.size(); i++) {
                    GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePrice = rangePriceLists.get(i);
                    if (bean.getCount() >= Integer.parseInt(rangePrice.rangeBegin) && TextUtil.textNotEmpty(rangePrice.rangeEnd) && bean.getCount() <= Integer.parseInt(rangePrice.rangeEnd)) {
                        helper.setText(R.id.tv_measure_count, rangePrice.rangeBegin + "≤数量≤" + rangePrice.rangeEnd + "个");
                        bean.rangeIndex = i;
                        if (isResetMoney) {
                            getTotalMoney(getItemPosition(bean), true);
                        }
                        break;
                    } else if (i == rangePriceLists.size() - 1 && !TextUtil.textNotEmpty(rangePrice.rangeEnd) && bean.getCount() > Integer.parseInt(rangePrice.rangeBegin)) {
                        bean.rangeIndex = -1;
                        getTotalMoney(getItemPosition(bean), true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens the range picker using the same filtering and open range as setMeasurePrice, without
     * storing them on the bean. The preselected index is the closed range that contains the count,
     * or bean.rangeIndex when none does.
     */
    private void showMeasurePriceDialog(BaseViewHolder helper, GoodsBean bean) {
        GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean = bean.sku;
        int measureListIndex = bean.measureListIndex;
        int rangeIndex = bean.rangeIndex;
        if (skuEntityListBean != null && skuEntityListBean.rangePriceList != null && skuEntityListBean.rangePriceList.size() > 0) {
            List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> rangePriceLists = new ArrayList<>();
            for (int i = 0; i < skuEntityListBean.rangePriceList.size(); i++) {
                if (measureListIndex == 0) {
                    if (skuEntityListBean.rangePriceList.get(i).priceType.equals("Curtain_Measure_Common")) {
                        rangePriceLists.add(skuEntityListBean.rangePriceList.get(i));
                    }
                } else if (measureListIndex == 1) {
                    if (skuEntityListBean.rangePriceList.get(i).priceType.equals("Curtain_Measure_Detailed")) {
                        rangePriceLists.add(skuEntityListBean.rangePriceList.get(i));
                    }
                }
            }
            if (rangePriceLists.size() > 0) {
                int j = rangePriceLists.size() - 1;
                GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePriceList = new GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList();
                rangePriceList.rangeBegin = rangePriceLists.get(j).rangeEnd;
                rangePriceLists.add(rangePriceList);
            }
            for (int i = 0; i < rangePriceLists.size(); i++) {
                GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePrice = rangePriceLists.get(i);
                if (bean.getCount() >= Integer.parseInt(rangePrice.rangeBegin) && TextUtil.textNotEmpty(rangePrice.rangeEnd) && bean.getCount() <= Integer.parseInt(rangePrice.rangeEnd)) {
                    rangeIndex = i;
                }
            }
            measurePriceDialog = new MeasurePriceDialog(getContext(), rangePriceLists, rangeIndex);
            // A picked range that contains the count just updates the label. Otherwise the count
            // is reset to 0 on both the bean and the quantity view, so pricing falls back to the
            // count-0 path that uses rangeIndex. The quantity listener ignores this reset because
            // the bean already holds 0.
            measurePriceDialog.setItemOnClickLisenter((rangePrice, pos) -> {
                bean.rangeIndex = pos;
                if (bean.getCount() >= Integer.parseInt(rangePrice.rangeBegin) && TextUtil.textNotEmpty(rangePrice.rangeEnd) && bean.getCount() <= Integer.parseInt(rangePrice.rangeEnd)) {
                    helper.setText(R.id.tv_measure_count, rangePrice.rangeBegin + "≤数量≤" + rangePrice.rangeEnd + "个");
                } else {
                    bean.setCount(0);
                    AmountView amountView = helper.getView(R.id.amount_view);
                    amountView.setAmount(0);
                }
                getTotalMoney(getItemPosition(bean), true);
            });
            measurePriceDialog.show();
        }
    }

    MeasurePriceDialog measurePriceDialog;

    /**
     * Opens the category dialog for a row after rebinding it. Without the first-level list it
     * fetches the list, and querySubGoodsCategoryListForOrder opens the dialog. Otherwise the
     * dialog is reused when the row already has a first-level index, or created with the first
     * category as default. Either way the matching second-level list loads through getThirdType
     * before the dialog shows.
     */
    private void goodTypeClick(int pos) {
        Log.e("Achilde", "goodTypeClick pos " + pos);
        notifyItemChanged(pos);
        if (goodsTypeBean == null) {
            querySubGoodsCategoryListForOrder(secondTypeId, pos);
            return;
        } else {
            List<String> menu = new ArrayList<>();
            for (GoodsTypeBean.PayloadBean item : goodsTypeBean.payload) {
                menu.add(item.name);
            }
            GoodsBean goodsBean = getData().get(pos);
            int goodsOneIndex = goodsBean.goodsOneIndex;
            if (goodsKindDialog != null && goodsOneIndex >= 0) {
                if (goodsKindDialog != null) {
                    goodsKindDialog.setMenu(menu, goodsOneIndex);
                }
                if (goodsTypeBean.payload != null && goodsTypeBean.payload.size() > 0 && goodsTypeBean.payload.size() > goodsOneIndex) {
                    getThirdType(goodsTypeBean.payload.get(goodsOneIndex).id, pos);
                }
                goodsKindDialog.setItemPosition(pos);
                goodsKindDialog.show();
            } else {
                // A new dialog starts from index 0 when the row has none, and that first category
                // is written to the row straight away so its second-level list can load.
                goodsKindDialog = new GoodsKindDialog(getContext())

                        .setData(menu, goodsOneIndex, null, -1);
                if (goodsOneIndex < 0) {
                    goodsBean.goodsOneIndex = goodsOneIndex = 0;

                }
                if (goodsOneIndex > -1) {
                    if (goodsTypeBean.payload != null && goodsTypeBean.payload.size() - 1 >= goodsOneIndex) {
                        goodsBean.setProductName(goodsTypeBean.payload.get(goodsOneIndex).name);
                        goodsBean.setProductID(goodsTypeBean.payload.get(goodsOneIndex).id);
                        getThirdType(goodsTypeBean.payload.get(goodsOneIndex).id, pos);
                    }
                }

                goodsKindDialog.setItemPosition(pos);

                goodsKindDialog.show();

            }

            // The first-level listener is replaced on every call, so it always works for this row.
            // Re-picking the current category only reloads its products. Switching from another
            // category resets the row through initGoodsBean. In both the switch and the first-pick
            // case, the second-level choice is cleared before loading.
            goodsKindDialog.setListener(new GoodsKindDialog.OnFirstTypeClickListener() {
                @Override
                public void onFirstType(int pos1) {
                    goodsBean.setProductName(goodsTypeBean.payload.get(pos1).name);
                    goodsBean.setProductID(goodsTypeBean.payload.get(pos1).id);
                    //重设服务类型
                    if (goodsBean.goodsOneIndex == -1 || pos1 == goodsBean.goodsOneIndex) {
                        if (pos1 == goodsBean.goodsOneIndex) {
                            Log.e("Achilde", "onFirstType pos 1" + pos);
                            getThirdType(goodsTypeBean.payload.get(pos1).id, pos);
                            return;
                        }
                    } else {
                        if (getData().size() - 1 >= pos) {
                            initGoodsBean(getData().get(pos));
                        }
                    }
                    goodsBean.goodsOneIndex = pos1;
                    goodsBean.goodsTwoIndex = -1;
                    Log.e("Achilde", "onFirstType pos 2" + pos);

                    getThirdType(goodsTypeBean.payload.get(pos1).id, pos);
                }
            });
        }


    }

    /**
     * Clears what depends on the second-level product when the category changes: count back to 1,
     * unit, measurement data, product detail, add-on summary, goodsMoney, second index, and third
     * name and id. First-level fields are left for the caller. modifyMoney is then called on the
     * Tianjiasangpin receiver.
     */
    private void initGoodsBean(GoodsBean goodsBean) {
        goodsBean.Count = 1;

        goodsBean.countUnit = null;
        goodsBean.commonMeasure = null;
        goodsBean.measureList = null;
        goodsBean.measureNormal = null;
        goodsBean.measureMeticulous = null;
        goodsBean.thirdBean = null;
        goodsBean.serviceListName = "";
        goodsBean.goodsMoney = 0D;
        goodsBean.goodsTwoIndex = -1;
        goodsBean.setThirdName("");
        goodsBean.setThirdId("");
        Router.instance().getReceiver(Tianjiasangpin.class).modifyMoney();
    }

    /**
     * Top category id. It is set by the constructor and by autoAddGoodsInfo, and used as the
     * parent id for the first-level category query.
     */
    String secondTypeId;

    /**
     * false hides the add-goods button and makes pictures optional; true restores both. It acts on
     * picAdapter, which during convert is the adapter just built for the row being bound.
     */
    private void changeMeasureShow(boolean isShow) {
        if (isShow) {
            picAdapter.isMustSelectPicture(true);
            Router.instance().getReceiver(Tianjiasangpin.class).showAddGoodsButton();
        } else {
            picAdapter.isMustSelectPicture(false);
            Router.instance().getReceiver(Tianjiasangpin.class).hideAddGoodsButton();
        }
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Normal measurement sample: the description and first picture come from the first measure
     * sub-item. Tapping the picture opens all images of measureNormal in the viewer. The method
     * returns without changes until that sub-item's sample is loaded.
     */
    private void showMeasureLeft(BaseViewHolder helper, GoodsBean item) {
        MeasureTypeBean.PayloadBean payloadBean = item.measureList.get(0).measure;
        if (payloadBean == null) {
            return;
        }
        if (TextUtil.textNotEmpty(payloadBean.description)) {
            helper.setText(R.id.tv_description, payloadBean.description);
        }
        if (payloadBean.imgList != null && payloadBean.imgList.size() > 0) {
            AppCompatImageView iv_normal = helper.getView(R.id.iv_normal);
            Glide.with(mActivity).load(payloadBean.imgList.get(0).url).into(iv_normal);
            iv_normal.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(item.measureNormal.imgList));
                mActivity.startActivity(intent);
            });
        }
    }

    /**
     * Detailed measurement block from the second sub-item: the description and the first picture's
     * title, description and image. The left and right pictures open the viewer on the whole image
     * list at index 0 and 1. The left button sets measureIndex to 0 and swaps the two button
     * icons.
     */
    private void showMeasureRight(BaseViewHolder helper, GoodsBean item) {
        AppCompatImageView iv_pic_left = helper.getView(R.id.iv_pic_left);
        AppCompatImageView iv_pic_right = helper.getView(R.id.iv_pic_right);
        AppCompatImageView iv_btn_left = helper.getView(R.id.iv_btn_left);
        AppCompatImageView iv_btn_right = helper.getView(R.id.iv_btn_right);
        MeasureTypeBean.PayloadBean payloadBean = item.measureList.get(1).measure;
        if (payloadBean == null) {
            return;
        }
        if (TextUtil.textNotEmpty(payloadBean.description)) {
            helper.setText(R.id.tv_description, payloadBean.description);
        }
        if (payloadBean.imgList != null && payloadBean.imgList.size() > 0) {
            if (TextUtil.textNotEmpty(payloadBean.imgList.get(0).title)) {
                helper.setText(R.id.tv_title_left, payloadBean.imgList.get(0).title);
            }
            if (TextUtil.textNotEmpty(payloadBean.imgList.get(0).description)) {
                helper.setText(R.id.tv_description_left, payloadBean.imgList.get(0).description);
            }
            Glide.with(mActivity).load(payloadBean.imgList.get(0).url).centerInside().into(iv_pic_left);
            iv_pic_left.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(payloadBean.imgList));
                mActivity.startActivity(intent);
            });
            iv_pic_right.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(payloadBean.imgList));
                intent.putExtra("index", 1);//startIndex
                mActivity.startActivity(intent);
            });
            iv_btn_left.setOnClickListener(v -> {
                item.measureList.get(1).measure.measureIndex = 0;
                Glide.with(mActivity).load(R.mipmap.circle_select_orange).into(iv_btn_left);
                Glide.with(mActivity).load(R.mipmap.circle_unselect_gray).into(iv_btn_right);
            });
        }
    }

    /**
     * Loads the sample pictures for a measurement type. Curtain_Measure_Detailed is requested as
     * Curtain_Measure_Detailed_New, and the reply's code is mapped back, so the rest of the
     * adapter sees only the short code. The payload goes onto the sub-item and into measureNormal
     * (type 1) or measureMeticulous (type 2, with measureIndex 0). The row at pos is then
     * recomputed and rebound.
     */
    private void getMeasureType(int type, String subItemCode, int pos, GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean i) {
        showLoadingDialog();
        if (subItemCode.equals("Curtain_Measure_Detailed")) {
            subItemCode = "Curtain_Measure_Detailed_New";
        }
        //根据测量类型获取测量样图图片
        RetrofitUtils.create(IGoodsApiService.class)
                .findCommonSamplePicturesByType(subItemCode)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<MeasureTypeBean>() {
                    @Override
                    public void onSuccess(MeasureTypeBean result2) {
                        dismissLoadingDialog();
                        if (result2 != null) {
                            i.measure = result2.payload;
                            if (type == 1) {
                                getData().get(pos).measureNormal = result2.payload;
                            } else {
                                getData().get(pos).measureMeticulous = result2.payload;
                                if (result2.payload != null && TextUtil.textNotEmpty(result2.payload.code) && result2.payload.code.equals("Curtain_Measure_Detailed_New")) {
                                    getData().get(pos).measureMeticulous.code = "Curtain_Measure_Detailed";
                                }
                                i.measure.measureIndex = 0;
                            }
                            getTotalMoney(pos, true);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    //商品规格
    private void openGoodsTypeDialog(BaseQuickAdapter<?, ?> adapter, View view, int pos1, int pos, GoodsBean bean) {
        // Walks the specs one dialog at a time. Each pick stores the attribute index and opens the
        // dialog for the next spec; past the last spec the service step runs. Example with colour
        // and size: tapping colour shows colour, then size, then pos1 equals 2 and
        // openServiceTypeDialog runs. openServiceTypeDialog also runs before each dialog, so the
        // SKU is resolved from the choices made so far.
        if (pos1 < adapter.getData().size()) {
            GoodsThirdBean.PayloadBean.SpecificationListBean item = (GoodsThirdBean.PayloadBean.SpecificationListBean) adapter.getData().get(pos1);
            List<String> tags = new ArrayList<>();
            for (GoodsThirdBean.PayloadBean.SpecificationListBean.AttributeListBean attributeListBean : item.attributeList) {
                tags.add(attributeListBean.attrName);
            }
            openServiceTypeDialog(pos, bean, false);
            new GoodsTypeDialog(getContext())
                    .setData(item.specName, tags, item.choseIndex)
                    .setListener(choseIndex -> {
                        goodsSpecAdapter.getData().get(pos1).choseIndex = choseIndex;
                        goodsSpecAdapter.notifyItemChanged(pos1);
                        openGoodsTypeDialog(adapter, view, pos1 + 1, pos, bean);
                    })
                    .show();
        } else {
            openServiceTypeDialog(pos, bean, false);
        }
    }

    /**
     * Resolves what a service choice depends on, then picks the service. The SKU that matches the
     * current spec choices becomes the row's sku, price tips are re-evaluated, and the product's
     * order-type support is checked, which can switch modes. With isChange or a template row the
     * chooser is shown; otherwise the first service is confirmed directly. Rows without any
     * service return at once.
     */
    private void openServiceTypeDialog(int pos, GoodsBean bean, boolean isChange) {
        if (bean.getThirdBean() == null || bean.getThirdBean().serviceList == null || bean.getThirdBean().serviceList.size() <= 0) {
            return;
        }
        GoodsThirdBean.PayloadBean payloadBean = bean.getThirdBean();
        List<GoodsThirdBean.PayloadBean.ServiceListBean> serviceBeans = computeServiceTypes(pos, bean);
        if (pos > -1) {
            GoodsThirdBean.PayloadBean.SkuEntityListBean itemTmp = getSku(payloadBean);
            reloadAddItemService(pos, itemTmp);
            weatherShowPriceTips(pos, secondTypeId, false);
        }
        checkProductSupportType(pos, 0, bean.thirdBean, orderType, true);
        List<String> tags = new ArrayList<>();
        // Tags come from computeServiceTypes, while the pick indexes thirdBean.serviceList.
        // setThirdType stores that computed list as serviceList, so for rows filled through it the
        // two agree.
        for (GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean : serviceBeans) {
            tags.add(serviceListBean.serviceCatName);
        }
        if (((isChange || bean.isTemplate))) {
            new GoodsTypeDialog(getContext())
                    .setData("服务项目", tags, bean.getThirdBean().serviceListIndex)
                    .setListener(choseIndex -> {
                        // The picked service is read from the row at pos, and the row's search
                        // flag is cleared before the order-type check. A service the current mode
                        // does not allow stops here, and that check can itself switch the mode and
                        // confirm the service.
                        GoodsThirdBean.PayloadBean payloadBean1 = getData().get(pos).thirdBean;
                        GoodsThirdBean.PayloadBean.ServiceListBean serviceBean =((payloadBean1.serviceList != null&&payloadBean1.serviceList.size() >= (choseIndex+1)))
                                ? payloadBean1.serviceList.get(choseIndex) : null;
                        getData().get(pos).isSearch = false;
                        if (!checkServiceSupportOrderType(pos, choseIndex, serviceBean, orderType, true)){
                            return;
                        }
                        confirmSelectServiceType(pos, choseIndex);

                    })
                    .show();
        } else {
            if (pos > -1) {
                if (!checkServiceSupportOrderType(pos, 0, getData().get(pos).thirdBean.serviceList.get(0), orderType, true)) {
                    return;
                }
                confirmSelectServiceType(pos, 0);
            }
        }
    }

    //确定选择服务项目 -> 根据当前第几个服务去查询并确定可选的服务项
    private void confirmSelectServiceType(int pos, int choseServiceIndex) {
        // Applies service choseServiceIndex to the row, falling back to 0 when the index is out of
        // range. The main item (serviceType 1) decides the process. Measurement processes are
        // refused when the list has more than one row. Otherwise the process, delivery and
        // measurement flags are stored. For curtain measurement, the sub-item list comes from the
        // SKU price entry with the same itemId.
        GoodsThirdBean.PayloadBean payloadBean1 = getData().get(pos).thirdBean;
        if (payloadBean1.serviceList.size() <= choseServiceIndex) {
            choseServiceIndex = 0;
        }
        List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemListBeans = payloadBean1.serviceList.get(choseServiceIndex).serviceItemList;
        boolean isNeedDeliveryUp = false;
        boolean isDelivery = false;
        for (int j = 0; j < serviceItemListBeans.size(); j++) {
            GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean = serviceItemListBeans.get(j);
            if (serviceItemListBean.serviceType == 1) {
                String curPocess = TextUtil.textNotEmpty(serviceItemListBean.serviceProcess)?serviceItemListBean.serviceProcess:"";
                boolean isMeasure = curPocess != null && curPocess.equals("Curtain_Measure");

                boolean isCommon = curPocess != null && curPocess.equals("Common_Measure");
                // Measurement cannot share an order with other goods. -2 marks the row's service
                // as refused, distinct from -1 (not chosen), and the row is rebound with an empty
                // service name.
                if ((isMeasure || isCommon) && getItemCount() > 1) {
                    new TipDialog(mActivity);
                    TipDialog.with(getContext())
                            .title("温馨提示")
                            .message("测量服务不能与其他服务同时下单，如需测量服务，请单独下测量单。")
                            .singleYesBtn()
                            .yesText("知道了")
                            .onYes(v -> {
                                payloadBean1.serviceListIndex = -2;
                                getData().get(pos).serviceNames = "";
                                notifyItem(pos);
                            })
                            .show();
                    return;
                }

                GoodsBean currentGoods = getData().get(pos);
                currentGoods.serviceProcess = curPocess;
                if (isCommon && serviceItemListBean.serviceObject != null && TextUtil.textNotEmpty(serviceItemListBean.serviceObject.serviceObjectCode)) {
                    getCommonMeasure(pos, serviceItemListBean.serviceObject.serviceObjectCode);
                }
                payloadBean1.serviceListIndex = choseServiceIndex;
                if (curPocess != null && curPocess.equals("Delivery")) {
                    isDelivery = true;
                }
                currentGoods.isMeasure = isMeasure;
                if (isMeasure) {
                    //根据服务项目中的servicePriceList查询对应的测量内容
                    List<GoodsThirdBean.PayloadBean.SkuEntityListBean> skuEntityListBeans = getData().get(pos).thirdBean.skuEntityList;
                    for (int k = 0; k < skuEntityListBeans.size(); k++) {
                        GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean = skuEntityListBeans.get(k);
                        for (int m = 0; m < skuEntityListBean.servicePriceList.size(); m++) {
                            GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean servicePriceListBean = skuEntityListBean.servicePriceList.get(m);
                            if (servicePriceListBean.itemId.equals(serviceItemListBean.itemId)) {
                                currentGoods.measureList = servicePriceListBean.subItemList;
                                // Measurement starts unselected (-1). With price tips on it
                                // defaults to normal measurement and fetches that sample;
                                // otherwise the row is only rebound.
                                getData().get(pos).measureListIndex = -1;
                                if (getData().get(pos).showPriceTips) {
                                    getData().get(pos).measureListIndex = 0;
                                    onClickNormalMeasure(getData().get(pos), pos);
                                } else {
                                    notifyItem(pos);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // needDeliveryUp becomes true when any item of the service, main or add-on, asks for
            // it.
            if (serviceItemListBean.needDeliveryUp) {
                isNeedDeliveryUp = serviceItemListBean.needDeliveryUp;
            }
        }
        // Both flags are reset first, so switching to a service without delivery clears them.
        getData().get(pos).isNeedDeliveryUp = false;
        getData().get(pos).isDelivery = false;
        if (isNeedDeliveryUp) {
            getData().get(pos).isNeedDeliveryUp = isNeedDeliveryUp;
        }
        if (isDelivery) {
            getData().get(pos).isDelivery = isDelivery;
        }
        //置空增项数量并重新设置增项服务列表
        for (GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean : payloadBean1.serviceList) {
            //置空其他的增项数量
            for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBea : serviceListBean.serviceItemList) {
                // Add-on amounts of every service of the product are set to zero before the add-on
                // list is rebuilt for the chosen service. Amounts stored in otherServiceList still
                // take precedence in getAddServiceList.
                if (serviceItemListBea.serviceType != 1) {
                    serviceItemListBea.amount = 0;
                }
            }
        }
        GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean = payloadBean1.serviceList.get(choseServiceIndex);
        setAddServiceList(pos, serviceListBean.serviceCode);
        getTotalMoney(pos, true);
    }

    /**
     * Checks whether the product allows mode orderType1; its orderType list holds mode codes as
     * strings. An absent product or an empty list allows every mode. On a mismatch with isAlert,
     * the allowed codes are named (0 一口价, 1 报价, others 自己定价) and showProductTypeDialog switches to
     * the first. Example: list [1, 2] in mode 0 names 报价 and 自己定价 and switches to 1.
     */
    public boolean checkProductSupportType(int choseIndex,int orderType,GoodsThirdBean.PayloadBean productItemModel,int orderType1,boolean isAlert){
        if (productItemModel == null || productItemModel.orderType.size() <1 ){
            return true;
        }
        boolean isSupport = true;
        boolean isProductSupport = productItemModel.orderType.contains(String.valueOf(orderType1));
        List<String> orderTypeNames2 = new ArrayList<>();
        if (!isProductSupport){
            isSupport = false;
            if (isAlert){
                for (String  item : productItemModel.orderType) {
                    if (item.equals("0")) {
                        orderTypeNames2.add("一口价");
                    } else if (item.equals("1")) {
                        orderTypeNames2.add("报价");
                    } else {
                        orderTypeNames2.add("自己定价");
                    }

                }
                showProductTypeDialog(orderTypeNames2,choseIndex,0);
            }
        }
        return isSupport;

    }
    //check service order type specified
    public boolean checkServiceSupportOrderType(int choseIndex,int orderType,GoodsThirdBean.PayloadBean.ServiceListBean result,int orderType1,boolean isAlert){

        // Despite its name, the second int parameter carries the chosen service index. It reaches
        // showOrderTypeSelectDialog as serviceIndex, which confirms that service again after
        // switching. A null service or an empty orderType list allows every mode.
        if (result == null ||result.orderType.size() == 0 ){
            return true;
        }
        boolean isSupport = true;
        // Membership is tested against orderType1, the mode being checked. orderType1 also
        // decides whether the fixed-price check below runs.
        boolean isProductSupport = result.orderType.contains(String.valueOf(orderType1));
        List<String> orderTypeNames2 = new ArrayList<>();
         if (!isProductSupport){
             isSupport = false;
            if (isAlert){
                for (String  item : result.orderType) {
                    if (item.equals("0")) {
                        orderTypeNames2.add("一口价");
                    } else if (item.equals("1")) {
                        orderTypeNames2.add("报价");
                    } else {
                        orderTypeNames2.add("自己定价");
                    }

                }
                showOrderTypeSelectDialog(orderTypeNames2,choseIndex,orderType);
            }
            return  isSupport;
         }
         // In fixed-price mode, a service that passes the list check can still be refused when its
         // main item has no price and the SKU has no range prices. That means a non-delivery item
         // with merchantPrice 0, or a delivery item on a product without supportDeliveryFixed. The
         // alternatives named then exclude 0: list [0, 1] for such a delivery item names only 报价
         // and switches to quote mode.
         if (orderType1 == 0){
             List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> ite = getAddServiceList(choseIndex,result.serviceCode);
             for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean item :ite) {
                 if ((item.serviceType == 1 &&item.serviceCatId !=null&&item.serviceCatId.equals(result.serviceCatId) ) ){
                     GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean dsp = item;
                     GoodsThirdBean.PayloadBean payloadBean1 = getData().get(choseIndex).thirdBean;
                     GoodsBean currentGoods = getData().get(choseIndex);
                     String serviceProcess = dsp.serviceProcess;
                     boolean isDeliveryProcess = TextUtil.textNotEmpty(serviceProcess)&&serviceProcess.equals("Delivery");
                     boolean isNoPrice = !isDeliveryProcess && dsp.merchantPrice == 0;
                     boolean isDelivery = isDeliveryProcess && !payloadBean1.supportDeliveryFixed;
                     boolean isXiangmuByMeasure = (currentGoods.sku == null || currentGoods.sku.rangePriceList == null || currentGoods.sku.rangePriceList.size() <= 0);
                     if (result.orderType.size() > 0 &&(isNoPrice ||isDelivery)&&isXiangmuByMeasure ) {
                         if (isAlert){
                             for (String  typeName : result.orderType) {
                                 if (!typeName.equals("0")) {
                                     if (typeName.equals("1")) {
                                         orderTypeNames2.add("报价");
                                     } else if (typeName.equals("2")) {
                                         orderTypeNames2.add("自己定价");
                                     } else {
                                         orderTypeNames2.add("一口价");
                                     }
                                 }

                             }
                             showOrderTypeSelectDialog(orderTypeNames2,choseIndex,orderType);
                         }
                         return false;
                     }
                 }
             }
         }
        return isSupport;

    }

    /**
     * Switches every row to the mode named first and recomputes all rows. The toast is skipped
     * when the row at pos came from history or search. The list must hold at least one name.
     */
    private void showProductTypeDialog(List<String> orderTypeNames2,int pos,int serviceIndex) {
        View dialogView = View.inflate(mActivity, R.layout.dialog_choose_order_model, null);
        boolean isHistory = getData().get(pos).isHistory;
        boolean isSearch = getData().get(pos).isSearch;
        if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("报价")) {
            realSetOrderMode(1);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
            if (!isHistory && !isSearch) {
                ToastUtils.show("该商品不支持“一口价”,已转为“报价”模式");
            }
        } else if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("自己定价")) {
            realSetOrderMode(2);

            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
            if (!isHistory && !isSearch) {
                ToastUtils.show("该商品不支持“一口价”,已转为“自己定价”模式");
            }

        } else if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("一口价")) {
            realSetOrderMode(0);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
        }

    }

    /**
     * Like showProductTypeDialog, but after switching it confirms service serviceIndex on row pos,
     * so the add-on list is rebuilt under the new mode before the rows are recomputed.
     */
    public void showOrderTypeSelectDialog(List<String> orderTypeNames2,int pos,int serviceIndex) {


        View dialogView = View.inflate(mActivity, R.layout.dialog_choose_order_model, null);
        String discription = "";
        if (orderTypeNames2.size() == 1) {
            if (orderTypeNames2.get(0) != null) {
                discription = orderTypeNames2.get(0);
            }
        } else {
            discription = String.join("或", orderTypeNames2);
        }
        boolean isHistory = getData().get(pos).isHistory;
        boolean isSearch = getData().get(pos).isSearch;
        if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("报价")) {
            realSetOrderMode(1);
            confirmSelectServiceType(pos,serviceIndex);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
            if (!isHistory && !isSearch) {
                ToastUtils.show("该服务不支持“一口价”,已转为“报价”模式");
            }
        } else if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("自己定价")) {
            realSetOrderMode(2);
            confirmSelectServiceType(pos,serviceIndex);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
            if (!isHistory && !isSearch) {
                ToastUtils.show("该服务不支持“一口价”,已转为“自己定价”模式");
            }
        } else if (orderTypeNames2.get(0) != null && orderTypeNames2.get(0).equals("一口价")) {
            realSetOrderMode(0);
            confirmSelectServiceType(pos,serviceIndex);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
        }

    }
    /**
     * Recomputes and rebinds every row; called after the mode switches in this adapter.
     */
    public void resetAllMoney(){
        for (int i = 0; i < getData().size(); i++) {
            getTotalMoney(i,true);
        }
    }

    /**
     * Changes the mode of the adapter and of every row, including orderProperties when present,
     * and recomputes each row's service list. It returns at once when the mode is unchanged, so
     * repeated calls from rebinds do no work. Rows without product detail keep their list, because
     * computeServiceTypes returns null for them.
     */
    public void realSetOrderMode( int newOrderModeType) {
        if (newOrderModeType == orderType){
            return;
        }
        orderType = newOrderModeType;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).orderProperties != null) {
                getData().get(i).orderProperties.orderType = newOrderModeType;
            }
            getData().get(i).setOrderType(newOrderModeType);
            List<GoodsThirdBean.PayloadBean.ServiceListBean> serviceList = computeServiceTypes(i, getData().get(i));
            if (serviceList != null ) {
                getData().get(i).getThirdBean().serviceList  = serviceList;
            }

        }
    }

    //查询通用测量服务对象
    private void getCommonMeasure(int pos, String serviceObjectCode) {
        // Fetches the general measurement object for the service's object code, stores it as
        // commonMeasure and rebinds, so convert can show it.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .queryMeasureServiceObjectByCode(serviceObjectCode)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<MeasureServiceObjectData>() {
                    @Override
                    public void onSuccess(MeasureServiceObjectData result) {
                        dismissLoadingDialog();
                        if (result != null && result.getPayload() != null) {
                            getData().get(pos).commonMeasure = result.getPayload();
                            notifyItem(pos);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Rebuilds the add-on list for serviceCode and saves it as the confirmed list of the currently
     * chosen service, when one is chosen. The summary names add-ons with an amount above 0 as name
     * x amount joined by ;. Example: A with 2, B with 0 and a main item give Ax2.
     */
    private void setAddServiceList(int pos, String serviceCode) {
        List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> addServiceList = getAddServiceList(pos,serviceCode);
        GoodsThirdBean.PayloadBean payloadBean = getData().get(pos).thirdBean;
        if (payloadBean.serviceListIndex > -1 ) {
            payloadBean.serviceList.get(payloadBean.serviceListIndex).serviceItemListConfirm = addServiceList;
        }
        if (addServiceList.size() > 0) {
            String serviceListName = "";
            for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean : addServiceList) {
                if (serviceItemListBean.amount > 0 && serviceItemListBean.serviceType != 1) {
                    serviceListName = serviceListName + serviceItemListBean.itemName + "x" + serviceItemListBean.amount + ";";
                }
            }
            getData().get(pos).serviceListName = serviceListName.length() > 0 ? serviceListName.substring(0, serviceListName.length() - 1) : "";
        }else{
            getData().get(pos).serviceListName = "";
        }
    }

    /**
     * Lists the items of service serviceCode that have a SKU price, converting prices from fen to
     * yuan: merchantPrice 1500 becomes 15.0. Conversion always starts from the SKU string, so
     * repeated calls do not shrink the price. Main items (serviceType 1) are always included, with
     * amount equal to the row count. Add-ons are included in fixed-price mode only when priced
     * above 0, and in other modes always.
     */
    private List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> getAddServiceList(int pos, String serviceCode) {

        //获取服务项目
        //遍历该服务项绑定的商品售价 若没有售价则不展示
        Map<String, String> itemMaps = new HashMap<>();
        GoodsBean goodsBean = getData().get(pos);
        if (goodsBean.sku != null && goodsBean.sku.servicePriceList != null) {
            for (GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean servicePriceListBean : goodsBean.sku.servicePriceList) {
                if (TextUtil.textNotEmpty(servicePriceListBean.merchantPrice)) {
                    itemMaps.put(servicePriceListBean.itemId, servicePriceListBean.merchantPrice);
                }
            }
        }
        List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> showServiceItems = new ArrayList<>();
        GoodsThirdBean.PayloadBean goodsThirdBean = goodsBean.thirdBean;
        if (goodsThirdBean != null && goodsThirdBean.serviceList != null) {
            for (GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean : goodsThirdBean.serviceList) {
                if (serviceListBean.serviceCode.equals(serviceCode)) {
                    for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean : serviceListBean.serviceItemList) {
                        if (itemMaps.containsKey(serviceItemListBean.itemId)) {
                            String string = itemMaps.get(serviceItemListBean.itemId);
                            Double integer = Double.valueOf(string);
                            serviceItemListBean.serviceCatId =serviceListBean.serviceCatId;
                            // Add-on amounts come from otherServiceList once the user has set any
                            // there; otherwise a null amount becomes 0.
                            if (goodsBean.otherServiceList != null && goodsBean.otherServiceList.size() > 0) {
                                for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceI :goodsBean.otherServiceList) {
                                    if (serviceI.itemId.equals(serviceItemListBean.itemId)) {
                                        serviceItemListBean.amount = serviceI.amount;
                                    }
                                }
                            } else {
                                serviceItemListBean.amount = serviceItemListBean.amount == null ? 0 : serviceItemListBean.amount;
                            }
                            serviceItemListBean.userInput = "";
                            if (serviceItemListBean.serviceType==1){
                                serviceItemListBean.amount = goodsBean.getCount();
                                serviceItemListBean.merchantPrice = integer * 0.01;//分转元
                                showServiceItems.add(serviceItemListBean);
                            }else if(orderType==0){
                                //一口价模式下只保留有价格的增项
                                if (integer > 0) {
                                    serviceItemListBean.merchantPrice = integer * 0.01;//分转元
                                    showServiceItems.add(serviceItemListBean);
                                }
                            }else{//获取非SERVICE类型服务
                                serviceItemListBean.merchantPrice = integer * 0.01;//分转元
                                showServiceItems.add(serviceItemListBean);
                            }
                        }
                    }

                }
            }
        }
        return showServiceItems;
    }

    //一个商品的多服务类型集合
    private List<GoodsThirdBean.PayloadBean.ServiceListBean> computeServiceTypes(int pos, GoodsBean good) {
        // Keeps the services this product can price. A service counts only if the first main item
        // in its list has a SKU price entry with the same itemId and serviceCatId; a service
        // without a main item never counts. Order is kept and duplicates are skipped. Returns null
        // when the row has no product detail.
        if (good == null || good.getThirdBean() == null) {
            return null;
        }
        GoodsThirdBean.PayloadBean payloadBean = good.getThirdBean();

        //所有的服务对象下的items都没有与商品绑定的editList，则该服务对象无效
        List<GoodsThirdBean.PayloadBean.ServiceListBean> showServiceList = new ArrayList<>();
        for (int i = 0; i < good.getThirdBean().serviceList.size(); i++) {
            GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean = good.getThirdBean().serviceList.get(i);
            for (int j = 0; j < serviceListBean.serviceItemList.size(); j++) {
                GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean = serviceListBean.serviceItemList.get(j);
                if (serviceItemListBean.serviceType != 1) {
                    continue;
                }

                if (payloadBean.skuEntityList != null && payloadBean.skuEntityList.size() > 0) {
                    for (int k = 0; k < payloadBean.skuEntityList.size(); k++) {
                        GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean = payloadBean.skuEntityList.get(k);
                        for (int m = 0; m < skuEntityListBean.servicePriceList.size(); m++) {
                            GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean servicePriceListBean = skuEntityListBean.servicePriceList.get(m);
                            if (servicePriceListBean.itemId.equals(serviceItemListBean.itemId) && servicePriceListBean.serviceCatId.equals(serviceListBean.serviceCatId) && !showServiceList.contains(serviceListBean)) {
                                showServiceList.add(serviceListBean);
                            }
                        }
                    }
                }
                // Only the first main item of each service is checked; later items are never
                // examined.
                break;
            }
        }
        return showServiceList;
    }

    //重新加载服务项
    private void reloadAddItemService(int pos, GoodsThirdBean.PayloadBean.SkuEntityListBean itemTmp) {
        // A null SKU leaves the previous sku and goodsSkuId in place.
        if (itemTmp != null) {
            getData().get(pos).sku = itemTmp;
            getData().get(pos).goodsSkuId = itemTmp.id;
        }
    }


    //得到第一个筛选后的Sku
    private GoodsThirdBean.PayloadBean.SkuEntityListBean getSku(GoodsThirdBean.PayloadBean productItem) {
        // Picks the first SKU whose spec attributes are all among the chosen attribute ids; with
        // no spec chosen, every SKU qualifies and the first is returned. Example: with red and L
        // chosen, red/M is skipped and red/L returned. With only red chosen, red/L is skipped too,
        // because L is not chosen, so a multi-spec SKU needs every spec chosen. Returns null when
        // nothing matches.
        if (productItem == null) {
            return null;
        }
        List<GoodsThirdBean.PayloadBean.SkuEntityListBean> skuEntityListBeans = productItem.skuEntityList;
        List<GoodsThirdBean.PayloadBean.SpecificationListBean> specificationListBeans = productItem.specificationList;
        List<String> chosenIndexes = new ArrayList<>();
        if (skuEntityListBeans == null || skuEntityListBeans.size() < 1) {
            return null;
        }

        int dim2 = skuEntityListBeans.size();
        for (GoodsThirdBean.PayloadBean.SpecificationListBean specificationListBean : specificationListBeans) {
            if (specificationListBean.choseIndex > -1) {
                chosenIndexes.add(specificationListBean.attributeList.get(specificationListBean.choseIndex).attrId);
            }
        }
        for (int j = 0; j < dim2; j++) {
            GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean = skuEntityListBeans.get(j);
            int dim3 = skuEntityListBean.skuSpecificationList.size();
            int allIndex = 1;
            for (int k = 0; k < dim3; k++) {
                GoodsThirdBean.PayloadBean.SkuEntityListBean.SkuSpecificationListBean skuSpecificationListBean = skuEntityListBean.skuSpecificationList.get(k);

                if (chosenIndexes.size() > 0 && !chosenIndexes.contains(skuSpecificationListBean.attrId)) {
                    allIndex = 0;
                    break;
                }
            }
            if (allIndex == 1) {
                return skuEntityListBean;
            }
        }
        return null;
    }

    //计算商品总价
    private void getTotalMoney(int pos, boolean isNotifyItem) {
        // Refreshes a row's pricing state; a negative position is ignored. Outside fixed-price
        // mode, goodsMoney becomes 0 and the receiver and row are refreshed. In fixed-price mode,
        // each main item of the chosen service gets the row count as its amount and is priced from
        // ranges, measurement sub-items or merchantPrice. The row is then rebound if asked,
        // modifyMoney is called and countMaxChangeToQuoted runs. Rows without product detail are
        // left alone.
        if (pos < 0) {
            return;
        }
        try {
            // Modes above 0 carry no computed price.
            if (orderType > 0) {
                getData().get(pos).goodsMoney = 0d;
                Router.instance().getReceiver(Tianjiasangpin.class).modifyMoney();
                notifyItem(pos);
                return;
            }

            double goodsTotalMoney = 0d;
            GoodsBean bean = getData().get(pos);
            if (getData().get(pos).thirdBean != null) {
                bean = getData().get(pos);
                GoodsThirdBean.PayloadBean payload = bean.thirdBean;
                if (payload.serviceListIndex > -1) {
                    if (payload.serviceList != null && payload.serviceList.size() > 0) {
                        List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> serviceItemListBeans = payload.serviceList.get(payload.serviceListIndex).serviceItemList;
                        for (int j = 0; j < serviceItemListBeans.size(); j++) {
                            GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean serviceItemListBean = serviceItemListBeans.get(j);
                            if (serviceItemListBean.serviceType == 1) {
                                // Main items follow the row count, so count 3 sets amount 3,
                                // before any price is read.
                                serviceItemListBean.amount = getData().get(pos).getCount();
                                if (bean.isMeasure) {
                                    if (bean.showPriceTips) {
                                        if (orderType == 0) {

                                            if (bean.sku != null && bean.sku.rangePriceList != null) {
                                                for (GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList range : bean.sku.rangePriceList) {
                                                    // Ranges are compared with Integer.valueOf on both
                                                    // bounds, and the break stops at the first matching
                                                    // range. A count of 0 falls back to the range picked
                                                    // in the dialog through rangeIndex and rangeList.
                                                    if (bean.measureListIndex == 0 && range.priceType.equals("Curtain_Measure_Common")) {
                                                        if (bean.getCount() >= Integer.valueOf(range.rangeBegin) && (bean.getCount() <= Integer.valueOf(range.rangeEnd))) {
                                                            double money = 0d;
                                                            if (TextUtil.textNotEmpty(range.merchantPrice)) {
                                                                money = Double.valueOf(MoneyUtils.changeF2Y(range.merchantPrice));
                                                            }
                                                            serviceItemListBean.amount = bean.getCount();
                                                            goodsTotalMoney = goodsTotalMoney + money;
                                                            break;
                                                        } else if (bean.getCount() == 0 && bean.rangeIndex > -1 && bean.rangeList != null) {
                                                            GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList range2 = bean.rangeList.get(bean.rangeIndex);
                                                            double money = 0d;
                                                            if (TextUtil.textNotEmpty(range2.merchantPrice)) {
                                                                money = Double.valueOf(MoneyUtils.changeF2Y(range2.merchantPrice));
                                                            }
                                                            serviceItemListBean.amount = bean.getCount();
                                                            goodsTotalMoney = goodsTotalMoney + money;
                                                            break;
                                                        }
                                                    } else if (bean.measureListIndex == 1 && range.priceType.equals("Curtain_Measure_Detailed")) {
                                                        if (bean.getCount() >= Integer.valueOf(range.rangeBegin) && (bean.getCount() <= Integer.valueOf(range.rangeEnd))) {
                                                            double money = 0d;
                                                            if (TextUtil.textNotEmpty(range.merchantPrice)) {
                                                                money = Double.valueOf(MoneyUtils.changeF2Y(range.merchantPrice));
                                                            }
                                                            serviceItemListBean.amount = bean.getCount();
                                                            goodsTotalMoney = goodsTotalMoney + money;
                                                            break;
                                                        } else if (bean.getCount() == 0 && bean.rangeIndex > -1 && bean.rangeList != null) {
                                                            GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList range2 = bean.rangeList.get(bean.rangeIndex);
                                                            double money = 0d;
                                                            if (TextUtil.textNotEmpty(range2.merchantPrice)) {
                                                                money = Double.valueOf(MoneyUtils.changeF2Y(range2.merchantPrice));
                                                            }
                                                            serviceItemListBean.amount = bean.getCount();
                                                            goodsTotalMoney = goodsTotalMoney + money;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (bean.measureListIndex > -1) {
                                            if (bean.measureList.get(bean.measureListIndex) != null) {
                                                goodsTotalMoney = goodsTotalMoney + bean.measureList.get(bean.measureListIndex).subItemMerchantPrice * 0.01 * serviceItemListBean.amount;//SERVICE项以数量进行积累
                                            }
                                        }
                                    }
                                } else {
                                    if (serviceItemListBean.merchantPrice != null) {
                                        goodsTotalMoney = goodsTotalMoney + serviceItemListBean.merchantPrice * serviceItemListBean.amount;//SERVICE项以数量进行积累
                                    }

                                }
                            } else {
                                if (serviceItemListBean.amount > 0 && serviceItemListBean.merchantPrice != null) {
                                    goodsTotalMoney = goodsTotalMoney + (serviceItemListBean.merchantPrice * serviceItemListBean.amount );
                                }
                            }
                        }

                    }
                }
                // Rebinding is optional because setMeasurePrice calls this during a bind with
                // isNotifyItem false.
                if (isNotifyItem) {
                    notifyItem(pos);
                }
                Router.instance().getReceiver(Tianjiasangpin.class).modifyMoney();
                // After the refresh, a count beyond the fixed-price ranges can switch the order to
                // quote mode.
                countMaxChangeToQuoted(bean, bean.getCount());
            }
        } catch (Exception e) {
            // Any exception while walking the lists, such as a non-numeric range bound, is logged
            // here, and the rebind and receiver update are skipped for that call.
            Log.e("GoodsAdapter", "calculate totalMoney Exception");
        }
    }

    /**
     * Switches a fixed-price order to quote mode when the count has left the priced ranges. That
     * needs price tips, a range list, and rangeIndex -1 (set by setMeasurePrice above the last
     * range end) or the open range's index, plus a count of at least 1. Nothing happens while the
     * chosen service's confirmed list has an add-on and the count is 0. Example: ranges up to 10
     * and count 12 give -1, a toast and the switch.
     */
    private void countMaxChangeToQuoted(GoodsBean bean, int count) {
        if (bean.thirdBean != null &&bean.thirdBean.serviceListIndex > -1 && bean.thirdBean.serviceList.size() > bean.thirdBean.serviceListIndex){
            List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> list = bean.thirdBean.serviceList.get(bean.thirdBean.serviceListIndex).serviceItemListConfirm;
            for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean service  : list) {
                if (service.serviceType != 1&&bean.getCount() == 0 ){
                    return;
                }
            }
        }
        if ((bean.showPriceTips&& bean.rangeList != null&&bean.rangeIndex == -1 && orderType == 0) ||
                (bean.showPriceTips&& bean.rangeList != null && bean.rangeIndex == bean.rangeList.size() - 1 && orderType == 0)){
            if (bean.getCount() < 1){
                return;
            }
            ToastUtils.show("数量超过“一口价”范围，已转为“报价”模式");
            realSetOrderMode(1);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            resetAllMoney();
        }
    }

    /**
     * Loads the second-level products of category id for a row and passes them to setThirdType.
     * Results are cached per row in thirdGoodsMap, keyed by category id, so reopening a category
     * skips the request. A fetched response is cached and applied only when the row already has a
     * map.
     */
    private void getThirdType(String id, int pos) {
        Map<String, GoodsThirdBean> mc = null;

        if (pos > -1 && pos < getData().size()&&getData().get(pos) != null) {
            if (getData().get(pos).thirdGoodsMap != null){

                mc = getData().get(pos).thirdGoodsMap;
            }
        }
        if (mc != null && mc.get(id) != null) {
            GoodsThirdBean result = new GoodsThirdBean();
            setThirdType(mc.get(id), pos);
            return;
        }

        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", id);
        Map<String, GoodsThirdBean> finalMc = mc;
        RetrofitUtils.create(IGoodsApiService.class)
                .getThirdType(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GoodsThirdBean>() {
                    @Override
                    public void onSuccess(GoodsThirdBean result) {
                        dismissLoadingDialog();
                        if (result != null) {
                            if (finalMc == null) {
                                return;
                            }
                            finalMc.put(id, result);
                            setThirdType(result, pos);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Fills the dialog's second list with each product's short title, or its full title when it
     * has none, marking the row's current second index. A pick stores name, id and unit on the
     * row, with the picked product as its detail. It then rebuilds the service list, opens the
     * service step, checks order-type support, sets isCharging from the first-level customType
     * CHARGINGPILE and rebinds.
     */
    private void setThirdType(GoodsThirdBean result, int pos) {

        List<String> menuSub = new ArrayList<>();
        for (GoodsThirdBean.PayloadBean item : result.payload) {
            if (TextUtil.textNotEmpty(item.titleAbbr)) {
                menuSub.add(item.titleAbbr);
            } else {
                menuSub.add(item.title);
            }
        }
        int goodsTwoIndex = getData().get(pos).goodsTwoIndex;
        goodsKindDialog.setMenuSub(menuSub, goodsTwoIndex);
        goodsKindDialog.setListenerSub(new GoodsKindDialog.OnSecondTypeClickListener() {
            @Override
            public void onSecondType(int pos2) {
                GoodsThirdBean.PayloadBean payloadBean = result.payload.get(pos2);
                if (TextUtil.textNotEmpty(payloadBean.titleAbbr)) {
                    getData().get(pos).setThirdName(payloadBean.titleAbbr);
                } else {
                    if (TextUtil.textNotEmpty(payloadBean.title)) {
                        getData().get(pos).setThirdName(payloadBean.title);
                    }
                }
                getData().get(pos).setThirdId(payloadBean.id);
                if (TextUtil.textNotEmpty(payloadBean.unit)) {
                    getData().get(pos).countUnit = payloadBean.unit;
                }
                // The previous service index is kept when the row already had a second-level
                // choice. Otherwise, or when that index was -1, it is seeded with pos2, the index
                // of the picked product: picking the third product on a fresh row sets 2.
                int serviceListIndex = -1;
                //重置选择的类型
                if (getData().get(pos).goodsTwoIndex != -1) {
                    if (getData().get(pos).getThirdBean() != null) {
                        serviceListIndex = getData().get(pos).getThirdBean().serviceListIndex;
                    }
                }
                getData().get(pos).setThirdBean(result.payload.get(pos2));
                getData().get(pos).goodsTwoIndex = pos2;
                if (serviceListIndex == -1) {
                    serviceListIndex = pos2;
                }
                getData().get(pos).getThirdBean().serviceListIndex = serviceListIndex;
                List<GoodsThirdBean.PayloadBean.ServiceListBean> showServiceList = computeServiceTypes(pos, getData().get(pos));
                getData().get(pos).getThirdBean().serviceList = showServiceList;

                // When no service can be priced, a blank service is added and the index set to -1.
                // Code that reads serviceList by index then still finds an element, while the row
                // counts as having no service.
                if (getData().get(pos).getThirdBean().serviceList.isEmpty()){
                    GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean = new GoodsThirdBean.PayloadBean.ServiceListBean();
                    serviceListBean.serviceCode  = "";
                    serviceListBean.serviceCatName = "";
                    serviceListBean.serviceItemList = new ArrayList<>();
                    serviceListBean.orderType = new ArrayList<>();
                    serviceListBean.serviceItemListConfirm = new ArrayList<>();
                    getData().get(pos).getThirdBean().serviceList.add(serviceListBean);
                    getData().get(pos).getThirdBean().serviceListIndex = -1;

                }
                openServiceTypeDialog(pos, getData().get(pos), false);
                checkProductSupportType(pos,0,payloadBean,orderType,true);
                int goodsOneIndex = getData().get(pos).goodsOneIndex;

                if (goodsTypeBean.payload.get(goodsOneIndex).customType.equals("CHARGINGPILE")) {
                    getData().get(pos).isCharging = true;
                } else {
                    getData().get(pos).isCharging = false;
                }


                notifyItemChanged(pos);
            }
        });

    }

    /**
     * Turns on range pricing for a row only when the cached goodsPicList has an entry matching the
     * top category, the row's product detail id (goodsId) and its first-level product id. On a
     * match the count is reset to 0, so the quantity comes from a range, and measureMaxCount rises
     * to the last range end when that is larger. Without the cache the flag keeps its value; with
     * it, the flag is first set false.
     */
    private void weatherShowPriceTips(int pos, String topGoodId, boolean isAutoSetData) {
        if (SPUtils.getObject(getContext(), "goodsPicList") == null) {
            return;
        }
        List<GoodsPicListBean.PayloadBean> payloadBeans = new ArrayList<>();
        payloadBeans = (List<GoodsPicListBean.PayloadBean>) SPUtils.getObject(getContext(), "goodsPicList");

        getData().get(pos).showPriceTips = false;
        for (GoodsPicListBean.PayloadBean payloadBean : payloadBeans) {
            if (!TextUtil.textNotEmpty(payloadBean.id) || !payloadBean.id.equals(topGoodId)) {
                continue;
            }
            GoodsBean bean = getData().get(pos);
            GoodsThirdBean.PayloadBean tmpPayload = bean.getThirdBean();
            if (!TextUtil.textNotEmpty(tmpPayload.id) || !tmpPayload.id.equals(payloadBean.goodsId)) {
                continue;
            }
            if (!TextUtil.textNotEmpty(bean.getProductID()) || !bean.getProductID().equals(payloadBean.productId)) {
                continue;
            }
            getData().get(pos).showPriceTips = true;
            getData().get(pos).setCount(0);
            if (bean.sku != null && bean.sku.rangePriceList != null) {
                List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> rangePriceLists = bean.sku.rangePriceList;
                GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList range = rangePriceLists.get(rangePriceLists.size() - 1);
                if (!TextUtil.textNotEmpty(range.rangeEnd)) {
                    return;
                }
                if (Integer.valueOf(range.rangeEnd) > bean.measureMaxCount) {
                    bean.measureMaxCount = Integer.valueOf(range.rangeEnd);
                }
            }

            break;
        }
    }

    //获取已选择的商品类型二级类型
    private void querySubGoodsCategoryListForOrder(String categor_id, int pos) {
        // Fetches the first-level categories, caches them in goodsTypeBean and opens the category
        // dialog for the row. The dialog is created only once, with a listener bound to this row,
        // and goodTypeClick replaces that listener on later taps. On creation the row defaults to
        // the first category and its products load at once.
        showLoadingDialog();
        RetrofitUtils.create(IGoodsApiService.class)
                .querySubGoodsCategoryListForOrder(categor_id)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GoodsTypeBean>() {
                    @Override
                    public void onSuccess(GoodsTypeBean result) {
                        dismissLoadingDialog();
                        if (result != null ) {
                            goodsTypeBean = result;
                            List<String> menu = new ArrayList<>();
                            for (GoodsTypeBean.PayloadBean item : result.payload) {
                                menu.add(item.name);
                            }

                            int goodsOneIndex = getData().get(pos).goodsOneIndex;
                            if (goodsOneIndex < 0) {
                                getData().get(pos).goodsOneIndex = goodsOneIndex = 0;
                            }
                            if (goodsKindDialog == null) {
                                goodsKindDialog = new GoodsKindDialog(getContext())

                                        .setData(menu, goodsOneIndex, null, -1)
                                        .setListener(new GoodsKindDialog.OnFirstTypeClickListener() {
                                            @Override
                                            public void onFirstType(int pos1) {
                                                getData().get(pos).setProductName(result.payload.get(pos1).name);
                                                getData().get(pos).setProductID(result.payload.get(pos1).id);
                                                // Switching to a different category clears the
                                                // second-level choice and name, so they cannot
                                                // belong to the old category.
                                                if (getData().get(pos).goodsOneIndex != -1 && pos1 != getData().get(pos).goodsOneIndex) {
                                                    getData().get(pos).goodsTwoIndex = -1;
                                                    getData().get(pos).setThirdName("");
                                                    getData().get(pos).setThirdId("");
                                                }
                                                getData().get(pos).goodsOneIndex = pos1;
                                                notifyItemChanged(pos);
                                                getThirdType(goodsTypeBean.payload.get(pos1).id, pos);
                                            }
                                        });

                                if (goodsOneIndex > -1) {
                                    if (result.payload != null && result.payload.size() > 0) {
                                        getData().get(pos).setProductName(result.payload.get(goodsOneIndex).name);
                                        getData().get(pos).setProductID(result.payload.get(goodsOneIndex).id);
                                        getThirdType(goodsTypeBean.payload.get(goodsOneIndex).id, pos);
                                    }
                                }
                            }
                            // The dialog is shown only when it is not already visible, so a second
                            // response does not open it again.
                            if (!goodsKindDialog.isShowing()) {
                                goodsKindDialog.setItemPosition(pos);
                                goodsKindDialog.show();
                            }

                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 打开商品图片选择dialog
     */
    public void openPicsDialog(int pos) {
        // Four picture sources, and every pick first announces the row through
        // tianjiasangpin(pos). The goods library and the system library start for request 4 with
        // the slots left out of 9: 4 existing pictures allow 5. The system library also gets the
        // top category and third id. Album and camera request permissions first, then open the
        // picture selector with the current count and 9.
        BottomSheetDialogUtil.init(getContext(), new String[]{"从相册中选择", "从商品图库中选择", "从系统图库中选择", "拍照"}, "", (view, position) -> {
            Router.instance().getReceiver(Tianjiasangpin.class).tianjiasangpin(pos);
            if (position == 1) {
                int size = getData().get(pos).getGoodsImage().size();
                Intent intent = new Intent(mActivity, GoodMapStorageActivity.class);
                intent.putExtra("maxCount", 9 - size);
                mActivity.startActivityForResult(intent, 4);
            } else if (position == 2) {
                Intent intent = new Intent(mActivity, SystemPicActivity.class);
                intent.putExtra("maxCount", 9  - getData().get(pos).getGoodsImage().size());
                intent.putExtra("topCategoryId", secondTypeId);
                intent.putExtra("thirdId", getData().get(pos).thirdId);
                mActivity.startActivityForResult(intent, 4);
            } else if (position == 3 || position == 0) {
                boolean cameraFlag = position == 3;
                int size = getData().get(pos).getGoodsImage().size();
                PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(mActivity, cameraFlag, () -> {
                    PictureSelectorUtils.ofImage(mActivity, cameraFlag, 1, size, 9);
                    return null;
                });
            }
        }).show();
    }

    /**
     * 打开安装图片选择dialog
     */
    private void openInstallPicDialog(int pos) {
        // Install pictures come only from the album or the camera. The row is announced first, and
        // the current install picture count and 9 go to the selector.
        BottomSheetDialogUtil.init(getContext(), new String[]{"从相册中选择", "拍照"}, "", (view, position) -> {
            if (position == 0 || position == 1) {
                Router.instance().getReceiver(Tianjiasangpin.class).tianjiasangpin(pos);
                boolean cameraFlag = position == 1;
                int size = getData().get(pos).getInStallImage().size();
                PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(mActivity, cameraFlag, () -> {
                    PictureSelectorUtils.ofImage(mActivity, cameraFlag, 6, size, 9);
                    return null;
                });
            }
        }).show();
    }


    /**
     * One loading dialog serves every request. Calls are not counted, so when requests overlap,
     * the first to finish dismisses it for all.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(getContext());
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    //定义一个输入框监听器
    static class TextWatcherListener implements TextWatcher {

        /**
         * Only records the latest text; none of its callbacks change row state.
         */
        private CharSequence temp;
        int pos;


        public TextWatcherListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            temp = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Turns measurement image beans into their url list for the picture viewer.
     */
    private List<String> getPic(List<MeasureTypeBean.PayloadBean.ImgListBean> images) {
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            pathList.add(images.get(i).url);
        }
        return pathList;
    }

    /**
     * Each position reports its own view type, so the recycled view pool hands a row's view back
     * only to the same position, never to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Changes the order mode on request, clearing focus first so pending edit handlers run. Each
     * row with services is checked silently against the new mode. If any product or service
     * refuses, their titles go into one confirmation message, using the goods template when any
     * product refused, and that dialog's confirm button switches anyway. Otherwise the mode is
     * applied row by row.
     */
    public void resetAddGoodsOrderType(int orderType) {
        clearAllFocus();
        String action = "";
        if (orderType == 0) {
            action = "一口价下单";

        } else if (orderType == 1) {
            action = "报价下单";

        } else if (orderType == 2) {
            action = "自己定价";
        }
        String ms = "";
        List<GoodsBean> dataTmp = getData();
        List<String> matchFalseNames = new ArrayList<>();
        boolean isProduct = false;
        for (int i = 0; i < dataTmp.size(); i++) {

            if(dataTmp.get(i).thirdBean == null || dataTmp.get(i).thirdBean.serviceList == null || dataTmp.get(i).thirdBean.serviceList.size()<1) {
                continue;
            }
            GoodsThirdBean.PayloadBean payload1 = dataTmp.get(i).thirdBean;
            GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean = null;
            if (payload1.serviceListIndex > -1) {
                serviceListBean  = payload1.serviceList.get(payload1.serviceListIndex);
            }
            if (!checkProductSupportType(i,0,payload1,orderType,false)){
                matchFalseNames.add(payload1.title);
                isProduct = true;
                continue;
            }
            if (!checkServiceSupportOrderType(i,0,serviceListBean,orderType,false)){
                matchFalseNames.add(payload1.title);
            }

        }
        // Titles are joined with commas, so A and B give A,B, and then placed with the action name
        // into the string resource.
        if (matchFalseNames.size() > 0) {
            Iterator it = matchFalseNames.iterator();
            while (it.hasNext()){
                ms = ms+it.next()+",";
            }
            ms = ms.substring(0,ms.length()-1);
            String msg = "";
            if (isProduct){
                msg = String.format(StringUtils.getString(R.string.order_change_goods_tips), ms, action);
            }else{
                msg = String.format(StringUtils.getString(R.string.order_change_service_tips), ms, action);
            }
            TipDialog.with(getContext())
                    .message(msg)
                    .noText("确定切换")
                    .yesText("不切换")
                    .onYes(v -> { })
                    .onNo(v -> {
                        // This path sets only the adapter field, not the rows, then calls
                        // changeOrderModel and resetGoods on the Tianjiasangpin receiver.
                        this.orderType = orderType;
                        Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(this.orderType);
                        Router.instance().getReceiver(Tianjiasangpin.class).resetGoods();

                    })
                    .show();

        } else {
            // When every row accepts the mode, range choices are cleared, add-on lists are rebuilt
            // under the new mode, and charging material data is dropped in fixed-price mode. Each
            // row with services is then recomputed.
            realSetOrderMode(orderType);
            Router.instance().getReceiver(Tianjiasangpin.class).changeOrderModel(orderType);
            for (int i = 0; i < dataTmp.size(); i++) {

                getData().get(i).setOrderType(orderType);
                getData().get(i).rangeIndex = -1;
                getData().get(i).rangeList = null;
                if (getData().get(i).thirdBean != null && getData().get(i).thirdBean.serviceList != null && getData().get(i).thirdBean.serviceList.size() >= 1) {
                    GoodsThirdBean.PayloadBean payload1 = getData().get(i).thirdBean;
                        if (payload1.serviceListIndex > -1){
                            GoodsThirdBean.PayloadBean.ServiceListBean serviceListBean = payload1.serviceList.get(payload1.serviceListIndex);
                            checkProductSupportType(i,0,payload1,orderType,false);
                            checkServiceSupportOrderType(i,0,serviceListBean,orderType,false);
                            setAddServiceList(i,getData().get(i).thirdBean.serviceList.get(payload1.serviceListIndex).serviceCode);
                        }
                    if (orderType == 0&&getData().get(i).isCharging) {
                        getData().get(i).materialRequirement = null;
                        getData().get(i).MaterialRequirementList = null;
                        getData().get(i).incomingLength = null;
                    }

                    getTotalMoney(i,true);
                }
            }

        }
    }

    /**
     * Forwards with isOther false. Parameters map by position, not by name: category_id becomes
     * topGoodsId, topId categoryOneId, id categoryTwoId and autoInput isGen.
     */
    public void autoAddGoodsInfo(String category_id, String topId, String id, String skuId, String contracId, String measureTypeValue, String measureId, int pos, int count,boolean autoInput){
        autoAddGoodsInfo(category_id,topId,id,skuId,contracId,measureTypeValue,measureId,pos,count,autoInput,false);
    }
    //根据商品ID自动添加商品
    public void autoAddGoodsInfo(String topGoodsId, String categoryOneId, String categoryTwoId, String skuId, String contracId, String measureTypeValue, String measureId, int pos, int count,boolean isGen,boolean isOther) {
        this.secondTypeId = topGoodsId;
        showLoadingDialog();
        RetrofitUtils.create(IGoodsApiService.class)
                .querySubGoodsCategoryListForOrder(topGoodsId)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GoodsTypeBean>() {
                    @Override
                    public void onSuccess(GoodsTypeBean result) {
                        dismissLoadingDialog();
                        if (result != null) {
                            goodsTypeBean = result;
                            List<String> menu = new ArrayList<>();
                            for (GoodsTypeBean.PayloadBean item : goodsTypeBean.payload) {
                                menu.add(item.name);
                            }
                            boolean isNoGoods = true;
                            for (int dim =0; dim<result.payload.size(); dim++) {
                                // With isOther, every category in the response is applied in turn;
                                // each writes the row's otherName and starts its own lookup with
                                // an empty second-level id.
                                if (isOther){
                                    if (getData().size() > pos) {
                                        GoodsBean bean = getData().get(pos);
                                        bean.goodsCategoryId = topGoodsId;
                                        bean.goodsOneIndex = dim ;
                                        bean.setProductName(bean.otherName);
                                        bean.setProductID(result.payload.get(dim).id);
                                    }
                                    if (goodsKindDialog != null) {
                                        goodsKindDialog.setMenu(menu, dim );
                                    }
                                    autoThirdType(topGoodsId, result.payload.get(dim).id, "", "", contracId, "", "", pos, count,isGen,isOther);
                                }else{
                                    if (!result.payload.get(dim).id .equals(categoryOneId)) {
                                        continue;
                                    }
                                    if (getData().size() > pos) {
                                        GoodsBean bean = getData().get(pos);
                                        bean.goodsCategoryId = topGoodsId;
                                        bean.goodsOneIndex = dim ;
                                        bean.setProductName(result.payload.get(dim).name);

                                        bean.setProductID(result.payload.get(dim).id);
                                    }
                                    if (goodsKindDialog != null) {
                                        goodsKindDialog.setMenu(menu, dim );
                                    }
                                    autoThirdType(topGoodsId, categoryOneId, categoryTwoId, skuId, contracId, measureTypeValue, measureId, pos, count,isGen,isOther);
                                }
                                isNoGoods = false;
                            }
                            if (isNoGoods) {
                                //商品已下架
                                showNogoodsDialog();
                            }

                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }
    /**
     * Calls cleanGood, then tells the user the goods are off sale and must be chosen again.
     */
    private void showNogoodsDialog() {
        Router.instance().getReceiver(MobanjinerSure.class).cleanGood();
        TipDialog.with(getContext())
                .message("商品已下架，请重新选择商品")
                .singleYesBtn()
                .yesText("确定")
                .onYes(v -> { })
                .show();
    }

    private void autoThirdType(String topGoodsId, String categoryOneId, String categoryTwoId, String skuId, String contracId, String measureTypeValue, String measureId, int pos, int count,boolean isGen,boolean isOther) {
        // Cache lookup as in getThirdType. When pos is past the end, a fresh map is used, so the
        // response is not kept.
        Map<String, GoodsThirdBean> mc = getData().size() - 1 >= pos ? getData().get(pos).thirdGoodsMap : new HashMap<>();

        if (mc != null && mc.get(categoryOneId) != null ) {
            GoodsThirdBean result = mc.get(categoryOneId);
            setAutoThirdType(result, topGoodsId, categoryOneId, categoryTwoId, skuId, contracId, measureTypeValue, measureId, pos, count,isGen,isOther);
            return;
        }
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryOneId);
        RetrofitUtils.create(IGoodsApiService.class)
                .getThirdType(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GoodsThirdBean>() {
                    @Override
                    public void onSuccess(GoodsThirdBean result) {
                        dismissLoadingDialog();
                        if (result != null) {
                            mc.put(categoryOneId, result);
                            setAutoThirdType(result, topGoodsId, categoryOneId, categoryTwoId, skuId, contracId, measureTypeValue, measureId, pos, count,isGen,isOther);

                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Finds the second-level product whose id is categoryTwoId, or takes the first when isOther,
     * and applies it to the row: name (empty for isOther), id, unit, index and detail. A pos past
     * the end falls back to row 0. Spec choices are preset from SKU skuId, isCharging is set, and
     * autoServiceType continues. With no match, the goods are reported as off sale.
     */
    private void setAutoThirdType(GoodsThirdBean result, String topGoodsId, String categoryOneId, String categoryTwoId, String skuId, String contracId, String measureTypeValue, String measureId, int pos, int count,boolean isGen,boolean isOther) {
        int i = 0;
        for (i = 0; i < result.payload.size(); i++) {
            if (result.payload.get(i).id.equals(categoryTwoId) || isOther) {
                if (getData().size() <= pos) {pos = 0;}
                GoodsBean bean = getData().get(pos);

                if (isOther){
                    bean.setThirdName("");

                }else{
                    if (TextUtil.textNotEmpty(result.payload.get(i).titleAbbr)) {
                        bean.setThirdName(result.payload.get(i).titleAbbr);
                    } else {
                        bean.setThirdName(result.payload.get(i).title);
                    }
                }
                bean.setThirdId(result.payload.get(i).id);
                if (TextUtil.textNotEmpty(result.payload.get(i).unit)) {
                    bean.countUnit = result.payload.get(i).unit;
                }
                //重置选择的类型
                bean.goodsTwoIndex = i;
                bean.setThirdBean(result.payload.get(i));
                List<String> menuSub = new ArrayList<>();
                for (GoodsThirdBean.PayloadBean item : result.payload) {
                    if (TextUtil.textNotEmpty(item.titleAbbr)) {
                        menuSub.add(item.titleAbbr);
                    } else {
                        menuSub.add(item.title);
                    }
                }
                if (goodsKindDialog != null) {
                    goodsKindDialog.setMenuSub(menuSub, i );
                }

                if (bean.getThirdBean() != null && bean.getThirdBean().specificationList != null && bean.getThirdBean().specificationList.size() > 0) {
                    List<GoodsThirdBean.PayloadBean.SpecificationListBean> specificationListBeans = bean.getThirdBean().specificationList;
                    // A spec adapter is created only when none exists yet, and it goes onto
                    // rv_spec, the list of the row bound last.
                    if (goodsSpecAdapter == null) {
                        goodsSpecAdapter = new GoodsSpecAdapter(specificationListBeans);
                        rv_spec.setAdapter(goodsSpecAdapter);
                        goodsSpecAdapter.notifyDataSetChanged();
                        rv_spec.setVisibility(View.VISIBLE);
                    }

                    for (GoodsThirdBean.PayloadBean.SkuEntityListBean skuEntityListBean : bean.getThirdBean().skuEntityList) {
                        if (skuEntityListBean.id.equals(skuId) ) {
                            // Spec choices are matched by index: the SKU's j-th spec attribute is
                            // looked up among the j-th specification's attributes, and its
                            // position is stored as choseIndex.
                            for (int j = 0; j < skuEntityListBean.skuSpecificationList.size(); j++) {
                                GoodsThirdBean.PayloadBean.SpecificationListBean item = specificationListBeans.get(j);
                                for (int k = 0; k < item.attributeList.size(); k++) {
                                    if (item.attributeList.get(k).attrId.equals(skuEntityListBean.skuSpecificationList.get(j).attrId)) {
                                        item.choseIndex = k;
                                        break;
                                    }

                                }
                            }
                            break;
                        }
                    }


                } else {
                    rv_spec.setVisibility(View.GONE);
                }


                int goodsOne = getData().get(pos).goodsOneIndex;
                if (goodsTypeBean.payload.get(goodsOne).customType.equals("CHARGINGPILE")) {
                    getData().get(pos).isCharging = true;
                } else {
                    getData().get(pos).isCharging = false;
                }
                autoServiceType(topGoodsId, categoryOneId, categoryTwoId, skuId, contracId, measureTypeValue, measureId, pos, count,isGen,isOther);
                return;
            }
        }
        if (i == result.payload.size() ) {
            //商品已下架
            showNogoodsDialog();
        }
    }

    /**
     * Selects the service whose serviceCatId equals contracId; without a match the index keeps its
     * earlier value. Search rows always take service 0. A negative index ends here with -1 for
     * isGen or -2 otherwise, after a recompute. Otherwise support checks can switch modes, the
     * service is confirmed, and a stored measurement code restores normal or detailed measurement.
     */
    private void autoServiceType(String topGoodsId, String categoryOneId, String categoryTwoId, String skuId, String contracId, String measureTypeValue, String measureId, int pos, int count,boolean isGen,boolean isOther) {
        //选择服务项目

        if (getData().get(pos).getThirdBean() != null && getData().get(pos).getThirdBean().serviceList != null && getData().get(pos).getThirdBean().serviceList.size() > 0) {
            GoodsBean bean = getData().get(pos);
            GoodsThirdBean.PayloadBean payloadBean = getData().get(pos).getThirdBean();
            for (int i = 0; i< payloadBean.serviceList.size(); i++){
                if (payloadBean.serviceList.get(i).serviceCatId.equals(contracId)){
                    payloadBean.serviceListIndex = i;
                    break;
                }
            }
            List<GoodsThirdBean.PayloadBean.ServiceListBean> serviceBeans = computeServiceTypes(pos, getData().get(pos));
            if (pos > -1) {
                GoodsThirdBean.PayloadBean.SkuEntityListBean itemTmp = getSku(payloadBean);
                reloadAddItemService(pos, itemTmp);
                weatherShowPriceTips(pos, topGoodsId, true);
            }
            if (bean.isSearch){
                payloadBean.serviceListIndex = 0;
            }
            if (payloadBean.serviceListIndex < 0) {
                if (isGen){
                    payloadBean.serviceListIndex = -1;
                }else{
                    payloadBean.serviceListIndex = -2;
                }
                getTotalMoney(pos,true);
                return;
            }
            if (payloadBean.serviceListIndex < 0 ) {
                return;
            }
            int choseIndex=  payloadBean.serviceListIndex;
            GoodsThirdBean.PayloadBean.ServiceListBean result = payloadBean.serviceList.get(choseIndex);

            checkProductSupportType(pos,0,payloadBean,orderType,true);
            if (!checkServiceSupportOrderType(pos,choseIndex,result,orderType,true)){
                return;
            }
            confirmSelectServiceType(pos,choseIndex);

            if (!TextUtil.textNotEmpty(measureTypeValue)) {
                getTotalMoney(pos,true);
                return;
            }
            if (bean.measureList != null && bean.measureList.size() > 0) {
                List<GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean> list = bean.measureList;
                for (GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean item2 : list) {
                    // Curtain_Measure_Detailed picks detailed measurement (index 1, type 2); any
                    // other matching code picks normal measurement (index 0, type 1).
                    if (item2.subItemCode.equals(measureTypeValue) && measureTypeValue.equals("Curtain_Measure_Detailed")) {
                        bean.measureListIndex = 1;
                        autoMeasureType(2, item2.subItemCode, pos, item2,measureId,count);
                        break;
                    }
                    if (item2.subItemCode.equals(measureTypeValue)) {

                        bean.measureListIndex = 0;
                        autoMeasureType(1, item2.subItemCode, pos, item2,measureId,count);
                        break;

                    }

                }
            }
        }
    }

    /**
     * Works like getMeasureType, but also writes the sample onto measure sub-item 0 or 1. For
     * detailed measurement, the image whose code equals measureId becomes measureIndex; with no
     * match, measureIndex stays as received.
     */
    private void autoMeasureType(int type, String subItemCode, int pos, GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean i,String measureId,  int count) {
        showLoadingDialog();
        if (subItemCode.equals("Curtain_Measure_Detailed")) {
            subItemCode = "Curtain_Measure_Detailed_New";
        }
        RetrofitUtils.create(IGoodsApiService.class)
                .findCommonSamplePicturesByType(subItemCode)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<MeasureTypeBean>() {
                    @Override
                    public void onSuccess(MeasureTypeBean result2) {
                        dismissLoadingDialog();
                        if (result2 != null) {
                            i.measure = result2.payload;
                            GoodsBean bean = getData().get(pos);
                            if (type == 1) {

                                bean.measureNormal = result2.payload;
                                bean.measureList.get(0).measure = result2.payload;
                            } else {
                                if (result2.payload.code.equals("Curtain_Measure_Detailed_New")) {
                                    result2.payload.code = "Curtain_Measure_Detailed";
                                }
                                bean.measureMeticulous = result2.payload;


                                bean.measureList.get(1).measure = result2.payload;
                                MeasureTypeBean.PayloadBean measure = bean.measureList.get(1).measure;
                                for (int j = 0 ; j < measure.imgList.size(); j++) {
                                    if (measureId.equals(measure.imgList.get(j).code)) {
                                         bean.measureList.get(1).measure.measureIndex= j;
                                        break;
                                    }
                                }

                            }
                            getTotalMoney(pos, true);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }


    /**
     * Posts notifyItemChanged to the calling thread's Looper, so the rebind runs after the current
     * call returns. convert can reach this through getTotalMoney, and RecyclerView does not accept
     * change notifications while it is computing a layout.
     */
    public void notifyItem(int i) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(i);
            }
        });
    }

    public void closeGoodsKindDialog() {
        if (goodsKindDialog != null) {
            goodsKindDialog.closeAndResetStatus();
        }
    }

    /**
     * Removes a row when the index exists. notifyDataSetChanged follows notifyItemRemoved, so
     * every row rebinds with its new position and group label, and the positions captured by
     * listeners are refreshed.
     */
    public void removeFix(int position) {
        List<GoodsBean> list = getData();
        if (list.size() > position) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();

        }
    }

    /**
     * Fetches the material titles and turns each into a bean whose materialRequirementType is its
     * index, so the second title gets 1. The beans are stored as the row's option list and the
     * dialog opens.
     */
    void getMaterialRequirements(GoodsBean item, TextView tv_materialRequirement) {

        showLoadingDialog();
        RetrofitUtils.create(IGoodsApiService.class)
                .getMaterialRequirements()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<MaterialRequirementsBean>() {
                    @Override
                    public void onSuccess(MaterialRequirementsBean result) {
                        dismissLoadingDialog();
                        if (result != null && result.payload != null) {
                            item.MaterialRequirementList = new ArrayList<>();
                            for (int i = 0; i < result.payload.size(); i++) {
                                MaterialRequirementBean materialRequirement = new MaterialRequirementBean();
                                materialRequirement.materialRequirementTitle = result.payload.get(i);
                                materialRequirement.materialRequirementType = i;
                                item.MaterialRequirementList.add(materialRequirement);
                            }
                            showMaterialRequirementDialog(item, tv_materialRequirement);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

}
