/*
 * Binds each CheckIsExist row of an editable goods list: a category and SKU choice, service and
 * tool pickers loaded over HTTP, a remark field, an image grid, a quantity control and a delete
 * icon. Each choice is written straight into the row's item, and the row is then rebound with
 * notifyItemChanged so the labels and the price are redrawn from the item. Count and service
 * changes are reported through the MobanjinerSure router receiver, and deletions report through it
 * too. The view fields and the loading dialog are shared adapter state, and the view fields always
 * point at the row bound most recently. Before launching, image picking records the row through
 * the Tianjiasangpin receiver and the template page records it in currentProductTemplatePosition.
 */
package quaralix.esaisj.com.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.chameleon.sdk.CmlEngine;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.silencedut.router.Router;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CheckIsExist;
import quaralix.esaisj.com.app.bean.GetProductTools;
import quaralix.esaisj.com.app.bean.GetServiceItem;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.cml.CmlUtil;
import quaralix.esaisj.com.app.dialog.FuwuleixingDialog;
import quaralix.esaisj.com.app.dialog.ShigonggongjuDialog;
import quaralix.esaisj.com.app.dialog.TianjiasangpingDialog;
import quaralix.esaisj.com.app.router.MobanjinerSure;
import quaralix.esaisj.com.app.router.Tianjiasangpin;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.widget.AmountView;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

public class TianjiashangpinAdapter extends BaseQuickAdapter<CheckIsExist, BaseViewHolder> {

    /**
     * Created on the first request and then reused, so both HTTP pickers show and hide this same
     * dialog.
     */
    private LoadingDialog mLoadingDialog = null;
    /**
     * Row whose template button was tapped last, or -1 before any tap. It is set before the
     * template page launches and is read back through the getter.
     */
    private int currentProductTemplatePosition = -1;

    public int getCurrentProductTemplatePosition() {
        return currentProductTemplatePosition;
    }

    private String huoqimobanId;

    /**
     * Handed to every row's image grid. The position the grid reports is passed to openPicsDialog,
     * which uses it to index getData().
     */
    private GridImageTianAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTianAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            openPicsDialog(position);
        }
    };
    /**
     * SKU data given to the category dialog of every row.
     */
    private GetSkuByCategory category;
    Activity mActivity;
    AcGridImageTianAdapter adapter;
    /**
     * Each bind reassigns these view fields, so outside convert they refer to the views of the row
     * bound last. isShowCha, TextWatcherListener and the service picker all read them from there.
     */
    AmountView amountView;
    TextView bind_shigonggongju;
    TextView bind_shangpingleibie;
    TextView bind_sangpinguige;
    TextView bind_fuwuliexing;
    AppCompatImageView ivCha;
    private LinearLayout lin_fuwuliexing;
    private LinearLayout lin_xuanzhegongju;
    private TextView tvJiage;


    /**
     * Keeps only the activity, huoquCode and the SKU data; pos and materialCode are not stored.
     */
    public TianjiashangpinAdapter(List<CheckIsExist> data, Activity activity, String huoquCode, int pos, String materialCode, GetSkuByCategory skuByCategory) {
        super(R.layout.item_tianjiashangping, data);
        mActivity = activity;
        huoqimobanId = huoquCode;
        this.category = skuByCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckIsExist item) {
        // Captured once per bind, and every listener below closes over it. After rows move or one
        // is removed, a listener keeps this value until its row is bound again.
        int layoutPosition = helper.getLayoutPosition();
        ivCha = helper.getView(R.id.img_cha);
        lin_fuwuliexing = helper.getView(R.id.lin_fuwuliexing);
        lin_xuanzhegongju = helper.getView(R.id.lin_xuanzhegongju);
        tvJiage = helper.getView(R.id.tv_jiage);
        RecyclerView uploadRecycler = helper.getView(R.id.recycler);
        // Four columns, vertical. A new grid adapter is built on every bind and filled with the
        // item's images and install video.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4,
                GridLayoutManager.VERTICAL, false);
        uploadRecycler.setLayoutManager(manager);
        adapter = new AcGridImageTianAdapter(mActivity, onAddPicClickListener, layoutPosition);
        adapter.setList(item.getGoodsImage(),item.getInstallVideo());
        uploadRecycler.setAdapter(adapter);
        bind_shangpingleibie = helper.getView(R.id.bind_shangpingleibie);
        bind_shigonggongju = helper.getView(R.id.bind_shigonggongju);
        bind_fuwuliexing = helper.getView(R.id.bind_fuwuliexing);
        //计算单价
        TextView tv_jiage = helper.getView(R.id.tv_jiage);
        calculateDanjia(tv_jiage, item);
        // Example: product "A" with SKU "B" gives "A>B". With no product name and SKU "B" it gives
        // ">B", and with neither it gives "".
        String name = "";
        if (!TextUtils.isEmpty(item.getProductName())) {
            name = item.getProductName();
        }
        if (!TextUtils.isEmpty(item.getSkuName())){
            name = name + ">";
            name = name +item.getSkuName();
        }
        bind_shangpingleibie.setText(name);
        bind_fuwuliexing.setText(item.getServiceNames());
        bind_shigonggongju.setText(item.getToolNames());
        bind_sangpinguige = helper.getView(R.id.bind_sangpinguige);
        // Recycled views keep the watcher from their previous item in the tag. It must be removed
        // before setText, or the new row's text would be written into the old item's remark.
        TextWatcher oldWatcher = (TextWatcher) bind_sangpinguige.getTag();
        if (oldWatcher != null) {
            bind_sangpinguige.removeTextChangedListener(oldWatcher);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setRemark(editable.toString());
            }
        };
        // The text is set before the new watcher is added, so filling the field does not call
        // setRemark.
        bind_sangpinguige.setText(item.getRemark());
        bind_sangpinguige.addTextChangedListener(watcher);
        bind_sangpinguige.setTag(watcher);
        // The position is recorded before the page launches, with "select" set to "1" in the page
        // options and 3001 passed as the request code.
        helper.getView(R.id.tv_sangpingmoban).setOnClickListener(view -> {
            currentProductTemplatePosition = layoutPosition;
            Map<String, Object> map = new HashMap();
            map.put("select", "1");
            String url = CmlUrl.createCmlUrl(CmlUrl.H5_URL_PRODUCT_TEMPLATE);
            url = CmlUtil.appendOptions(url, map);
            CmlEngine.getInstance().launchPage((Activity) mContext, url, null,
                    3001, null);
        });
        // After a choice, the four values are stored and the row is rebound. The services are then
        // fetched for the new SKU, so the service picker opens straight after the category is
        // picked.
        helper.getView(R.id.lin_sangpingleibie).setOnClickListener(view -> new TianjiasangpingDialog(mContext)
                .setData(category)
                .setListener((productName, skuName, skuId, productId) -> {
                    item.setProductName(productName);
                    item.setProductID(productId);
                    item.setSKUID(skuId);
                    item.setSkuName(skuName);
                    notifyItemChanged(layoutPosition);
                    getServiceItem(skuId, item, layoutPosition);
                })
                .show());
        // throttleFirst drops any tap that comes within two seconds of an accepted one. The
        // service and tool rows below use the same guard.
        RxView.clicks(ivCha)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    TipDialog.with(mActivity)
                            .message("您确定删除该商品吗？")
                            .noText("取消")
                            .yesText("确定")
                            .onYes(dialog -> {
                                // If the first row is the only row, it is not removed; cleanGood
                                // is called instead. In every other case the row is removed and
                                // goodsCount is called.
                                if (layoutPosition == 0 && getData().size() > 1) {
                                    remove(layoutPosition);
                                    Router.instance().getReceiver(MobanjinerSure.class).goodsCount();
                                } else if (layoutPosition == 0) {
                                    Router.instance().getReceiver(MobanjinerSure.class).cleanGood();
                                } else {
                                    remove(layoutPosition);
                                    Router.instance().getReceiver(MobanjinerSure.class).goodsCount();
                                }
                            })
                            .show();
                });
        RxView.clicks(lin_fuwuliexing)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Services are looked up by SKU, so a row without an SKU only gets an error
                    // toast.
                    if (StringUtils.isEmpty(item.getSKUID())) {
                        Toasty.error(mContext, "请先选择商品类别").show();
                    } else {
                        getServiceItem(item.getSKUID(), item,layoutPosition);
                    }

                });
        RxView.clicks(lin_xuanzhegongju)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getProductToogls(item,layoutPosition);
                });
        amountView = helper.getView(R.id.amount_view);
        amountView.setGoods_storage(50);
        // Because of the count comparison, a callback carrying the stored count changes nothing
        // and sends no money update. Only a real change updates the item and calls modifyMoney.
        amountView.setOnAmountChangeListener((view, amount) -> {
            if (item.getCount() != amount) {
                item.setCount(amount);
                notifyMoneyChange();
            }
            if (layoutPosition == 0){
                isShowCha();
            }else{
                ivCha.setVisibility(View.VISIBLE);
            }
        });
        // Runs after the listener is set, so the listener may see this value. The comparison above
        // keeps that from counting as a change.
        amountView.setAmount(item.getCount());
        //输入框变化监听
        bind_shangpingleibie.addTextChangedListener(new TextWatcherListener(layoutPosition));
        bind_shigonggongju.addTextChangedListener(new TextWatcherListener(layoutPosition));
        bind_fuwuliexing.addTextChangedListener(new TextWatcherListener(layoutPosition));
        bind_sangpinguige.addTextChangedListener(new TextWatcherListener(layoutPosition));
        // Rows after the first always show the delete icon. The first row's icon depends on
        // isShowCha.
        if (layoutPosition == 0){
            isShowCha();
        }else{
            ivCha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icon is hidden only when the amount text is "1" and all four text fields are empty, that
     * is, an untouched first row. Any other value shows it. Every view read here is whichever one
     * was bound last.
     */
    void isShowCha(){
        if (amountView.getEtAmount().equals("1") && TextUtils.isEmpty(bind_shangpingleibie.getText()) && TextUtils.isEmpty(bind_shigonggongju.getText())
                && TextUtils.isEmpty(bind_fuwuliexing.getText()) && TextUtils.isEmpty(bind_sangpinguige.getText())) {
                ivCha.setVisibility(View.GONE);
            } else {
                ivCha.setVisibility(View.VISIBLE);
            }

    }

    /**
     * Holds the bound position. After each edit it shows the icon when the edited field has text
     * or the row is not the first, and hides it otherwise.
     */
    class TextWatcherListener implements TextWatcher {

        int pos;
        private CharSequence temp;

        public TextWatcherListener(int i) {
            pos = i;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text after the change, read in afterTextChanged.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp.length() > 0 || pos > 0) {
                ivCha.setVisibility(View.VISIBLE);
            } else {
                ivCha.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Price is the first base item's value plus every service value. Example: base 100 and
     * services 20 and 30 give "¥150.0", because double concatenation keeps one decimal.
     */
    private void calculateDanjia(TextView tvJiage, CheckIsExist item) {
        double value = 0;
        if (item.getBaseItem() != null && item.getBaseItem().size() > 0) {
            // If the first base entry is null, nothing is set and the view keeps its earlier text.
            if (item.getBaseItem().get(0) != null) {
                value += item.getBaseItem().get(0).getValue();
                if (item.getServiceItem() != null && item.getServiceItem().size() > 0) {
                    for (CheckIsExist.ServiceItem serviceItem : item.getServiceItem()) {
                        value += serviceItem.getValue();
                    }
                }
                tvJiage.setText("¥" + value);
            }
        } else {
            // With no base items, only services are summed. With neither, the price text is
            // cleared.
            if (item.getServiceItem() != null && item.getServiceItem().size() > 0) {
                if (item.getServiceItem().size() > 0) {
                    for (CheckIsExist.ServiceItem serviceItem : item.getServiceItem()) {
                        value += serviceItem.getValue();
                    }
                }
                tvJiage.setText("¥" + value);
            } else {
                tvJiage.setText("");
            }
        }
    }

    /**
     * Posts ItemId and DataType as "0" each time, so every row gets the same tool list whatever it
     * is. The picker's result is written to the given item and row.
     */
    private void getProductToogls(CheckIsExist item,int position) {
        EasyHttp.post("api/OrderManage/GetProductTools")
                .params("ItemId", "0")
                .params("DataType", "0")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetProductTools tools = GsonUtils.fromJson(s, GetProductTools.class);
                        // Every returned tool starts unchecked, so the dialog never shows the
                        // row's earlier selection.
                        for (int i = 0; i < tools.getData().size(); i++) {
                            tools.getData().get(i).setChek(false);
                        }
                        new ShigonggongjuDialog(mContext)
                                .setData(tools.getData(), "请选择工具")
                                .setListener(list -> {
                                    // Checked titles are joined with a space after each one.
                                    // Example: X and Y checked give "X Y ", plus the ids [X's id,
                                    // Y's id]. With nothing checked, the item gets an empty list
                                    // and "".
                                    List<String> toolIds = new ArrayList<>();
                                    String toolNames = "";
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).isChek()) {
                                            toolNames = toolNames + list.get(i).getDataTitle() + " ";
                                            toolIds.add(list.get(i).getId());
                                        }
                                    }
                                    item.setToolIds(toolIds);
                                    item.setToolNames(toolNames);
                                    notifyItemChanged(position);
                                })
                                .show();
                    }
                });
    }

    /**
     * Loads the services for one SKU and opens a picker. The picker's result replaces the item's
     * base and service lists, rebinds the row and reports a money change.
     */
    private void getServiceItem(String skuid, CheckIsExist goodsBean ,int position) {
        EasyHttp.post("api/OrderCenter/GetServiceItem")
                .params("skuid", skuid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response body is parsed as a bare JSON array of GetServiceItem.
                        // Every entry is then unchecked, as with the tools.
                        List<GetServiceItem> serviceItems = GsonUtils.fromJson(s, new TypeToken<List<GetServiceItem>>() {
                        }.getType());
                        for (int i = 0; i < serviceItems.size(); i++) {
                            serviceItems.get(i).setChek(false);
                        }
                        new FuwuleixingDialog(mContext)
                                .setData(serviceItems, "请选择服务类型")
                                .setListener(services -> {
                                    List<CheckIsExist.BaseItem> baseItems = new ArrayList<>();
                                    List<CheckIsExist.ServiceItem> serviceItems1 = new ArrayList<>();
                                    String serviceNames = "";
                                    for (int i = 0; i < services.size(); i++) {
                                        if (services.get(i).isChek()) {
                                            serviceNames = serviceNames + services.get(i).getDisplayName() + " ";
                                            // An item type of 0 makes an entry a base item; any
                                            // other type makes it a service item. calculateDanjia
                                            // adds only the first base item, but it adds every
                                            // service item.
                                            if (services.get(i).getItemType() == 0) {
                                                CheckIsExist.BaseItem baseItem = new CheckIsExist.BaseItem();
                                                baseItem.setCode("");
                                                baseItem.setId(services.get(i).getId());
                                                baseItem.setName(services.get(i).getDisplayName());
                                                baseItem.setValue(services.get(i).getValue());
                                                baseItems.add(baseItem);
                                            } else {
                                                CheckIsExist.ServiceItem serviceItem = new CheckIsExist.ServiceItem();
                                                serviceItem.setCode("");
                                                serviceItem.setId(services.get(i).getId());
                                                serviceItem.setName(services.get(i).getDisplayName());
                                                serviceItem.setValue(services.get(i).getValue());
                                                serviceItems1.add(serviceItem);
                                            }
                                            // For each checked entry, this writes that entry's own
                                            // value to the shared price view and refreshes the
                                            // whole list. The rebind then redraws the price from
                                            // calculateDanjia.
                                            tvJiage.setText("¥"+services.get(i).getValue());
                                            notifyDataSetChanged();
                                        }
                                    }
                                    // The earlier selection is replaced as a whole, so confirming
                                    // with nothing checked leaves empty lists and empty names.
                                    goodsBean.setBaseItem(baseItems);
                                    goodsBean.setServiceItem(serviceItems1);
                                    goodsBean.setServiceNames(serviceNames);
                                    notifyItemChanged(position );
                                    //重新计算
                                    notifyMoneyChange();
                                })
                                .show();
                    }
                });
    }


    /**
     * Asks the MobanjinerSure receiver to recompute the total after a count or service change.
     */
    public void notifyMoneyChange() {
        Router.instance().getReceiver(MobanjinerSure.class).modifyMoney();
    }

    /**
     * Offers two sources. The first is the camera or album, after storage permission is granted.
     * The second is the in-app gallery page, launched with request code 4.
     */
    public void openPicsDialog(final int position) {
        final String[] items = new String[]{"拍摄/从相册选择", "从商品图库选择"};
        BottomSheetDialogUtil.init(mContext, items, "", (dialog, which) -> {
            if (which == 0) {
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a granted permission leads anywhere; a denial or an error does
                        // nothing.
                        if (aBoolean) {
                            // The row is recorded before the selector opens. The current image
                            // count is then passed with 1 and 9 to the selector.
                            Router.instance().getReceiver(Tianjiasangpin.class).tianjiasangpin(position);
                            int currentImgSize = getData().get(position).getGoodsImage().size();
                            PictureSelectorUtils.ofImage(mActivity, 1, currentImgSize, 9);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                Router.instance().getReceiver(Tianjiasangpin.class).tianjiasangpin(position);//打开图库时缓存点击项
                int currentImgSize = getData().get(position).getGoodsImage().size();
                Map<String, Object> map = new HashMap();
                // The remaining slots out of nine. Example: with 3 images the page is asked for
                // "6".
                map.put("maxCount", String.valueOf(9 - currentImgSize));
                String url = CmlUrl.createCmlUrl(CmlUrl.H5_URL_Gallery);
                url = CmlUtil.appendOptions(url, map);
                CmlEngine.getInstance().launchPage(mActivity, url, null, 4, null);
            }
        }).show();
    }

    /**
     * Opens the service picker for the given item using its stored SKU, and applies the result to
     * that row, as a service-row tap would.
     */
    public void setRowsBean(CheckIsExist rowsBean, int position) {

        getServiceItem(rowsBean.getSKUID(), rowsBean,position);

    }

    /**
     * The dialog is built on first use. Each request calls this from onStart.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(mContext);
        }
        mLoadingDialog.show();
    }

    /**
     * Called from both onError and onCompleted, so it may run twice for one request. It does
     * nothing if the dialog was never created.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

}
