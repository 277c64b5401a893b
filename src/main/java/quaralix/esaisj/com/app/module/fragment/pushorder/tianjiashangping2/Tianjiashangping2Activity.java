/*
 * Builds the goods list for an order. It either loads the SKU tree of a chosen service category
 * and starts with one goods row, or, for a repeat order, loads an earlier paid order's goods and
 * names them from that category's SKU tree. Rows live in a GoodsAdapter that exists only after the
 * SKU callback. Callbacks received through the Router record which row is being edited, and later
 * picture, template and video results are written into that row. The next button validates the
 * rows before passing the list and uploaded images to the customer-info screen.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping2;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.GsonUtil;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.GoodsAdapter;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;
import quaralix.esaisj.com.app.bean.GetListByPage;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.ProductTemplateBean;
import quaralix.esaisj.com.app.bean.PushOrderSearchResultBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.kehuxinxi.KehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping1.Tianjiashangpin1Activity;
import quaralix.esaisj.com.app.router.MobanjinerSure;
import quaralix.esaisj.com.app.router.Tianjiasangpin;
import quaralix.esaisj.com.app.router.Tianjiasangpin2;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.router.Xuanzesangpinmoban;
import quaralix.esaisj.com.app.router.Zaicixiadan;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class Tianjiashangping2Activity extends BaseActivity<Tianjiasangping2Presenter> implements Tianjiasangpin, Tianjiasangpin2, Tianjiasangping2View, MobanjinerSure, Xuanzesangpinmoban, Zaicixiadan {

    public static final String INTENT_EXTRA_ORDER_TYPE = "下单类型";
    /**
     * Carries a flag compared against SERVICE_AGAIN_PLACE and INTENT_EXTRA_ORDER_TYPE_NOW; it
     * selects the repeat-order path in initView, loadData and the SKU callback.
     */
    public static final String INTENT_EXTRA_ORDER_DETAIL = "订单详情";
    /**
     * Holds the service category id, except in repeat-order mode, where loadData sends the same
     * extra to the presenter as the pay order id.
     */
    public static final String INTENT_EXTRA_CATEGORY_ID = "Id";
    public static final String INTENT_EXTRA_SERVICE_NAME = "服务名称";
    public static final String INTENT_EXTRA_SERVICE_IMAGE = "服务图片";
    /**
     * Its value is matched against the mode strings below, and initView maps it to orderType and
     * the mode icon.
     */
    public static final String INTENT_EXTRA_SERVICE_TYPE = "下单模式";
    public static final String INTENT_EXTRA_ORDER_TYPE_NOW = "立即下单";
    /**
     *  一口价下单;
     */
    public static final String SERVICE_FIXED_PLACE = "一口价下单";
    /**
     * 报价下单
     */
    public static final String SERVICE_UNKNOWN_PLACE = "报价下单";
    /**
     * 再次下单
     */
    public static final String SERVICE_AGAIN_PLACE = "再次下单";
    /**
     * 服务类目名称
     */
    @BindView(R.id.tv_xuanzheleimu)
    TextView tv_xuanzheleimu;
    /**
     * 服务类目图片
     */
    @BindView(R.id.img_fabutupian)
    ImageView img_fabutupian;
    /**
     * 下单模式
     */
    @BindView(R.id.tv_xiadanfangshi)
    TextView tvXiadanfangshi;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Goods rebuilt from the earlier paid order. It is set in onGoodsInfoByPayOrderIdCallback
     * before the SKU request is made, and read only on the repeat-order path of
     * onSkuByCategoryCallback.
     */
    private List<GoodsBean> existGoodsList;
    /**
     * Footer view inflated in initView and attached below the rows once the adapter exists;
     * tapping it appends a deletable row.
     */
    private View addGoodsBtn;
    /**
     * Created in onSkuByCategoryCallback, so any use before the SKU response arrives finds it
     * null.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * 重选下单模式
     */
    @BindView(R.id.tv_chongxuanxuanzhexiadanmoshi)
    TextView tvChongxuanxuanzhexiadanmoshi;
    /**
     * 下单模式图标
     */
    @BindView(R.id.lmag_xiadanfangshi)
    CircleImageView lmagXiadanfangshi;
    /**
     * 合计
     */
    @BindView(R.id.lin_hejibuju)
    LinearLayout linHejibuju;
    /**
     * 合计金额
     */
    @BindView(R.id.tv_hejijiner)
    TextView tv_hejijiner;
    /**
     * 一共数量
     */
    @BindView(R.id.tv_shangpinggeshu)
    TextView tv_shangpinggeshu;
    /**
     * Taken from the intent for a new order, or from the first goods row of the earlier order in
     * repeat-order mode.
     */
    private String categoryId;
    /**
     * Images uploaded on this screen, kept without repeated URLs, and passed on to the next
     * screen.
     */
    private List<CmlGoodsImg> addToGalleryPics = new ArrayList<>();
    /**
     * Set to 0 for fixed-price, 1 for quote and 2 for any other mode string, including null;
     * copied into each new goods row.
     */
    private int orderType;
    /**
     * Row that receives uploaded or template pictures; it is set by tianjiasangpin before the
     * picture screen returns.
     */
    private int currentPosition;
    /**
     * Optional search result. When present, it preselects the product and SKU of the first row and
     * lets the mode be reselected.
     */
    private PushOrderSearchResultBean pushOrderSearchResultBean;
    /**
     * 添加安装视频的商品位置
     */
    int shipinPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiashangping2;
    }

    @Override
    protected Tianjiasangping2Presenter initPresenter() {
        return new Tianjiasangping2Presenter();
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        // Registers this activity as receiver of the Router interfaces it implements; onDestroy
        // unregisters it.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the RecyclerView's parent for layout params but not attached;
        // onSkuByCategoryCallback adds it as a footer.
        addGoodsBtn = getLayoutInflater().inflate(R.layout.view_tianjiashangping, (ViewGroup) rv.getParent(), false);
        // In repeat-order mode the category id extra holds a pay order id, so the header image and
        // name are filled later by onCategoriesCallback.
        if (!StringUtils.equals(SERVICE_AGAIN_PLACE, getIntent().getStringExtra(INTENT_EXTRA_ORDER_DETAIL))) {
            categoryId = getIntent().getStringExtra(INTENT_EXTRA_CATEGORY_ID);
            ImageLoader.userIcon(img_fabutupian, getIntent().getStringExtra(INTENT_EXTRA_SERVICE_IMAGE));
            tv_xuanzheleimu.setText(getIntent().getStringExtra(INTENT_EXTRA_SERVICE_NAME));
        }

        tvXiadanfangshi.setText(getIntent().getStringExtra(INTENT_EXTRA_SERVICE_TYPE));

        // Only fixed-price mode shows the total row; each mode gets its own blurred icon.
        if (StringUtils.equals(SERVICE_FIXED_PLACE, getIntent().getStringExtra(INTENT_EXTRA_SERVICE_TYPE))) {
            linHejibuju.setVisibility(View.VISIBLE);
            ImageLoader.userBlur(lmagXiadanfangshi, R.mipmap.yikoujiaxiadan);
            orderType = 0;
        } else if (StringUtils.equals(SERVICE_UNKNOWN_PLACE, getIntent().getStringExtra(INTENT_EXTRA_SERVICE_TYPE))) {
            ImageLoader.userBlur(lmagXiadanfangshi, R.mipmap.baojiaxiadan);
            orderType = 1;
        } else {
            ImageLoader.userBlur(lmagXiadanfangshi, R.mipmap.xuanshangxiadan);
            orderType = 2;
        }
        pushOrderSearchResultBean = (PushOrderSearchResultBean) getIntent().getSerializableExtra("search_result");
        TosUtil.tosInit(this);

    }

    @Override
    protected void loadData() {
        // Repeat orders first fetch the earlier order's goods, and that callback then requests the
        // SKU tree, so both paths end in onSkuByCategoryCallback.
        if (StringUtils.equals(SERVICE_AGAIN_PLACE, getIntent().getStringExtra(INTENT_EXTRA_ORDER_DETAIL))) {
            presenter.getGoodsInfoByPayOrderId(getIntent().getStringExtra(INTENT_EXTRA_CATEGORY_ID));
        }else{
            presenter.getSkuByCategory(categoryId);
        }
    }

    @Override
    protected void initListen() {
        // New rows get canDelete true, unlike the first row of a new order; adding a row also
        // refreshes the count and total.
        addGoodsBtn.setOnClickListener(v -> {
            GoodsBean goods = createGoods(true);
            goodsAdapter.addData(goods);
            refreshGoodsCount();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the Router no longer holds this activity.
        Router.instance().unregister(this);
    }

    @OnClick({ R.id.lin_xiayibu, R.id.tv_chongxinxuanzheleimu,  R.id.tv_chongxuanxuanzhexiadanmoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.lin_xiayibu:
                //校验商品数据
                boolean check = true;
                // 1-based row number used in the messages; the dialog subtracts one to open the
                // picture dialog of that row.
                int indexTemp = 0;


            List<GoodsBean> temp = goodsAdapter.getData();
            // Checks run in the order images, SKU, service items, remark, and the loop stops at
            // the first failing row, so only one message is shown.
            for (GoodsBean goodsBean : temp) {
                indexTemp++;
                List<String> cpc = goodsBean.getGoodsImage();
                if(cpc==null||cpc.size()==0){
                    // Copied into an effectively final local so the lambda can capture it.
                    int finalIndexTemp = indexTemp;
                    TipDialog.with(this)
                            .message("请上传第"+indexTemp+"个商品的商品图片")
                            .singleYesBtn()
                            .singisLanseBtn()
                            .yesText("确定")
                            .onYes(v -> {
                                goodsAdapter.openPicsDialog(finalIndexTemp - 1);
                            })
                            .show();
                    check = false;
                    break;
                }
                if (TextUtils.isEmpty(goodsBean.getThirdId())) {
                    ToastUtils.show("请选择商品类别");
                    check = false;
                    break;
                }
                // A row passes this check if it has at least one base item or one service item.
                if (ObjectUtils.isEmpty(goodsBean.getBaseItem())&&ObjectUtils.isEmpty(goodsBean.getServiceItem())) {
                    ToastUtils.show("请选择服务类型");
                    check = false;
                    break;
                }
                if (TextUtils.isEmpty(goodsBean.getRemark())) {
                    TipDialog.with(this).message("请填写第" + indexTemp + "个商品的商品规格")
                            .singleYesBtn()
                            .singisLanseBtn()
                            .yesText("确定")
                            .onYes(v -> {

                            }).show();
                    check = false;
                    break;
                }
            }
            if (!check) return;
            goNext();
                break;
            case R.id.tv_chongxinxuanzheleimu:
                SpannableString text = new SpannableString("重新选择服务类目会导致已添加的商品信息丢失\n您确定要修改吗?");
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2.5f);
                // Index 21 is the line break after the first sentence, so the color covers the
                // question on the second line.
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_third)), 21, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                TipDialog.with(getContext()).
                        message(text).yesText("确定").noText("取消").lianggelanseBtn().onYes(v -> {
                    // For repeat or immediate orders, the Tiaozhuanfabudingdan receiver is
                    // notified before the stack is unwound.
                    if (StringUtils.equals(SERVICE_AGAIN_PLACE, getIntent().getStringExtra(INTENT_EXTRA_ORDER_DETAIL)) || StringUtils.equals(INTENT_EXTRA_ORDER_TYPE_NOW, getIntent().getStringExtra(INTENT_EXTRA_ORDER_DETAIL))) {
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    }
                    // Finishes every activity above MainActivity but keeps MainActivity itself,
                    // discarding the goods entered here.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                }).show();
                break;
            //重选下单模式
            case R.id.tv_chongxuanxuanzhexiadanmoshi:
                // Without a search result the screen just closes. With one, the mode-selection
                // screen is reopened with the same category, name, picture and search result.
                if (pushOrderSearchResultBean != null) {
                    Intent intent = new Intent(this, Tianjiashangpin1Activity.class);
                    intent.putExtra("Id", pushOrderSearchResultBean.getCategoryId());
                    intent.putExtra("服务名称", pushOrderSearchResultBean.getCategoryName());
                    intent.putExtra("服务图片", pushOrderSearchResultBean.getPics());
                    intent.putExtra("search_result", pushOrderSearchResultBean);
                    startActivity(intent);
                }

                finish();
                break;
            default:
        }
    }

    /**
     * 图片上传后回调
     */
    @Override
    public void onImageUploadedCallback(List<CmlGoodsImg> goodsImg) {
        // Upload results are reduced to URLs for the row at currentPosition, while the full
        // objects go into the gallery list.
        List<String> pics = new ArrayList<>();
        for (CmlGoodsImg cml : goodsImg) {
            pics.add(cml.getUrl());
        }

        addPics(pics);
        addToGallery(goodsImg);
    }

    /**
     * 下一步
     */
    private void goNext() {

        // The adapter's list and the gallery list are cast to Serializable for the extras, so
        // their runtime types must be serializable.
        Intent intent = new Intent(getActivity(), KehuxinxiActivity.class);
        //下单模式
        intent.putExtra(INTENT_EXTRA_SERVICE_TYPE, getIntent().getStringExtra(INTENT_EXTRA_SERVICE_TYPE));
        //添加商品
        intent.putExtra("添加商品", (Serializable) goodsAdapter.getData());
        //上传图片
        intent.putExtra("上传图片", (Serializable) addToGalleryPics);

        startActivity(intent);
    }

    /**
     * 页面返回结果的回调
     *
     * @param requestCode 请求码,根据不同的Code来区分不同页面返回的数据
     * @param resultCode  界面值,不同的resultCode代表不同的返回状态
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the picture selector, 101 the install video, 4 template pictures as
        // a JSON string array, and 3001 a product template as JSON.
        switch (requestCode) {
            case 1://匹配上传图片
                // forResult turns the selector result into LocalMedia items; uploadImages ignores
                // null or empty lists.
                uploadImages(PictureSelectorUtils.forResult(this, resultCode, data));
                break;
            case 101://匹配安装视频
                if (resultCode == RESULT_OK) {
                    String videoPath = data.getStringExtra("result");
                    updateVideo(videoPath);
                }
                break;
            case 4://匹配模板图片回调
                // This case checks data but not resultCode, and returns when no intent came back.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String path = data.getStringExtra("result");
                // For example, a result of ["a.jpg","b.jpg"] becomes a two-item list that is
                // appended to the current row.
                List<String> cmls = GsonUtils.fromJson(path, new TypeToken<List<String>>() {
                }.getType());
                updateAdapterByCml(cmls);
                break;
            case 3001:
                if (resultCode == RESULT_OK) {
                    String strResult = data.getStringExtra("result");
                    ProductTemplateBean templateBean = GsonUtil.getInstance().fromJson(strResult, ProductTemplateBean.class);
                    parseProductTemplate(templateBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * 删除图片
     *
     * @param parentPosition 父节点
     * @param indexType      类型
     * @param position       删除索引
     */
    @Override
    public void deleteImage(int parentPosition, int indexType, int position) {
        // Removes by index straight from the row's image list and redraws that row; indexType is
        // not used.
        GoodsBean goods = goodsAdapter.getData().get(parentPosition);
        List<String> picsUrls = goods.getGoodsImage();
        picsUrls.remove(position);
        goodsAdapter.notifyItemChanged(parentPosition);
    }

    @Override
    public void tianjiasangpin(int position) {
        // Remembers the row whose picture button was tapped, for addPics.
        currentPosition = position;
    }

    /**
     * 获取对应分类下的商品默认sku列表
     */
    @Override
    public void onSkuByCategoryCallback(GetSkuByCategory getSkuByCategory) {
        // Repeat-order path: rows from the earlier order carry ids only, so their names are looked
        // up in the SKU tree.
        if (StringUtils.equals(SERVICE_AGAIN_PLACE, getIntent().getStringExtra(INTENT_EXTRA_ORDER_DETAIL))) {
            //补全已有商品的商品名称和类别名称
            for (GoodsBean bean : existGoodsList) {
                for(int i=0;i<getSkuByCategory.getResult().size();i++){
                    // Matches the row's product id against top-level values; the first match sets
                    // the product name.
                    if(StringUtils.equals(bean.getProductID(),getSkuByCategory.getResult().get(i).getValue())){
                        bean.setProductName(getSkuByCategory.getResult().get(i).getLabel());
                        break;
                    }
                }

                // The SKU search scans every product's children. The break leaves only the inner
                // loop, so a later equal value in another product overwrites the name.
                for(int i=0;i<getSkuByCategory.getResult().size();i++){
                    for(int j=0;j<getSkuByCategory.getResult().get(i).getChildren().size();j++){
                        if(StringUtils.equals(bean.getThirdId(),getSkuByCategory.getResult().get(i).getChildren().get(j).getValue())){
                            bean.setThirdName(getSkuByCategory.getResult().get(i).getChildren().get(j).getLabel());
                            break;
                        }
                    }
                }
            }
            // Rows from the earlier order become the adapter's list directly.
            goodsAdapter = new GoodsAdapter(existGoodsList, this, categoryId, orderType, SERVICE_AGAIN_PLACE, null);

        } else {
            List<GoodsBean> goodsList = new ArrayList<>();
            GoodsBean goods = createGoods(false);
            // Without a search result, the first row stays empty apart from its category, order
            // type and canDelete false.
            if (pushOrderSearchResultBean != null) {
                if (getSkuByCategory != null && !getSkuByCategory.getResult().isEmpty()) {
                    GetSkuByCategory.ResultBean firstProduct = null;
                    // The loop does not stop on a match, so the last product whose value equals
                    // the search product id wins; if none matches, the first product is used.
                    for (GetSkuByCategory.ResultBean product : getSkuByCategory.getResult()) {
                        if (TextUtils.equals(product.getValue(), pushOrderSearchResultBean.getProductId())) {
                            firstProduct = product;
                        }
                    }
                    if (firstProduct == null) {
                        firstProduct = getSkuByCategory.getResult().get(0);
                    }
                    goods.setProductName(firstProduct.getLabel());
                    goods.setProductID(firstProduct.getValue());
                    if (firstProduct.getChildren() != null) {
                        GetSkuByCategory.ResultBean.ChildrenBean firstChildren = null;
                        // SKUs follow the same rule: the last matching child wins, otherwise the
                        // first child is used.
                        for (GetSkuByCategory.ResultBean.ChildrenBean children : firstProduct.getChildren()) {
                            if (TextUtils.equals(children.getValue(), pushOrderSearchResultBean.getSkuId())) {
                                firstChildren = children;
                            }
                        }
                        if (firstChildren == null) {
                            firstChildren = firstProduct.getChildren().get(0);
                        }

                        goods.setThirdId(firstChildren.getValue());
                        goods.setThirdName(firstChildren.getLabel());
                    }
                }
            }
            goodsList.add(goods);
            goodsAdapter = new GoodsAdapter(goodsList, this, categoryId, orderType, "", null);
        }
        rv.setAdapter(goodsAdapter);
        // The footer goes at index 0 of the footer area, below all rows; the count and total are
        // then computed for the first time.
        goodsAdapter.addFooterView(addGoodsBtn, 0);
        refreshGoodsCount();
    }

    @Override
    public void onCategoriesCallback(GetCategories getCategories) {

        // A matching category sets the header picture from Config.URL plus its relative path, and
        // sets the header name.
        for (int i = 0; i < getCategories.getResult().size(); i++) {
            if (StringUtils.equals(categoryId, getCategories.getResult().get(i).getId())) {
                ImageLoader.userIcon(img_fabutupian, Config.URL + getCategories.getResult().get(i).getPics());
                tv_xuanzheleimu.setText(getCategories.getResult().get(i).getCategoriesName());
            }
        }
    }

    @Override
    public void onGoodsTemplatesPicsCallback(List<String> imgUrl, String id) {

    }

    @Override
    public void deleteVideo(int position, int index) {

    }

    /**
     * 根据支付订单ID查询商品信息
     */
    @Override
    public void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {
        // Only code 0 is handled; otherwise no rows are built and no further request is made.
        if (getGoodsInfoByPayOrderId.getCode() == 0) {

            List<GetGoodsInfoByPayOrderId.ResultBean> result = getGoodsInfoByPayOrderId.getResult();
            List<GoodsBean> goodsBeans = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                GetGoodsInfoByPayOrderId.ResultBean bean = result.get(i);
                GoodsBean goods = new GoodsBean();
                // The first goods row supplies the category id for the whole order; rows after it
                // are marked deletable.
                if (i == 0) {
                    categoryId = bean.getCategoriesId();
                } else {
                    goods.setCanDelete(true);
                }
                goods.setGoodsImage(bean.getPicUrls());
                goods.setCategoryID(bean.getCategoriesId());
                goods.setProductID(bean.getProductId());
                goods.setThirdId(bean.getSkuid());
                goods.setRemark(bean.getGoodsRemark());
                goods.setOrderType(orderType);
                goods.setInstallVideo(bean.getInstallVideo());

                goodsBeans.add(goods);

            }
            // Assigned before the SKU request so the SKU callback finds the rows.
            existGoodsList = goodsBeans;
            presenter.getSkuByCategory(categoryId);
            // The categories response fills the header in onCategoriesCallback, which relies on
            // the categoryId set above.
            presenter.getCategories();
        }

    }

    @Override
    public void modifyMoney() {

        // Formatted through ArithUtil.doubleToString; the total row is visible only in fixed-price
        // mode.
        double money = calcOrderMoney();
        tv_hejijiner.setText(ArithUtil.doubleToString(money));

    }

    @Override
    public void goodsCount() {
        refreshGoodsCount();
    }

    @Override
    public void cleanGood() {
        // Replaces the first row with a fresh deletable row and recalculates the total. The count
        // stays the same because the row is replaced, not added.
        GoodsBean goodsBean = createGoods(true);
        goodsAdapter.setData(0, goodsBean);
        modifyMoney();
    }

    @Override
    public void showImgLoading() {
        // Shown around image uploads; hideImgLoading dismisses it.
        WaitDialog.show(this, "数据正在上传...");
    }

    @Override
    public void hideImgLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void xuanzesangpinmoban(GetListByPage.RowsBean getListByPage, int position) {
        // Template pictures are copied without repeats, keeping first-seen order; for example,
        // [a,b,a] becomes [a,b].
        List<String> goodImages = new ArrayList<>();
        if (getListByPage.getPics() != null) {
            for (String img : getListByPage.getPics()) {
                if (!goodImages.contains(img)) {
                    goodImages.add(img);
                }
            }
        }
        // The chosen template overwrites the images, category, product, SKU and remark of the row
        // at position.
        GoodsBean goodsBean = goodsAdapter.getData().get(position);
        goodsBean.setGoodsImage(goodImages);
        goodsBean.setCategoryID(getListByPage.getCategoriesID());
        goodsBean.setProductID(getListByPage.getProductID());
        goodsBean.setProductName(getListByPage.getProductName());
        goodsBean.setThirdId(getListByPage.getSkuid());
        goodsBean.setThirdName(getListByPage.getSkuName());
        goodsBean.setRemark(getListByPage.getGoodsRemark());
        goodsAdapter.notifyItemChanged(position);
    }

    @Override
    public void zaicixiadan(String zaicixiadan) {

    }

    /**
     * The flag becomes canDelete, and each row starts with the current categoryId and orderType.
     */
    private GoodsBean createGoods(boolean b) {
        GoodsBean goods = new GoodsBean();
        goods.setCategoryID(categoryId);
        goods.setOrderType(orderType);
        goods.setCanDelete(b);
        return goods;
    }

    private void addToGallery(List<CmlGoodsImg> pics) {
        // Collects only pictures whose URL is not already in addToGalleryPics, then appends them
        // in one step.
        List<CmlGoodsImg> temp = new ArrayList<CmlGoodsImg>();
        for (CmlGoodsImg pic : pics) {
            boolean exist = false;
            for (CmlGoodsImg cmlGoodsImg : addToGalleryPics) {
                if (TextUtils.equals(pic.getUrl(), cmlGoodsImg.getUrl())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                temp.add(pic);
            }
        }
        addToGalleryPics.addAll(temp);
    }

    /**
     * 计算订单总费用
     */
    private double calcOrderMoney() {

        // Each base and service item value is multiplied by the row's count and summed with
        // ArithUtil.add. For example, a row with count 2, one base item of 30 and one service item
        // of 20 adds 100.
        double money = 0;
        List<GoodsBean> goodsBeans = goodsAdapter.getData();
        for (GoodsBean goods : goodsBeans) {
            for (GoodsBean.BaseItem b : goods.getBaseItem()) {
                double temp = b.getValue() * goods.getCount();
                money = ArithUtil.add(money, temp);
            }
            for (GoodsBean.ServiceItem b : goods.getServiceItem()) {
                double temp = b.getValue() * goods.getCount();
                money = ArithUtil.add(money, temp);
            }
        }
        return money;
    }

    private void refreshGoodsCount() {
        List<GoodsBean> goodsBeans = goodsAdapter.getData();
        // A null list counts as zero; for example, three rows give the text 共3个商品.
        int total = goodsBeans != null ? goodsBeans.size() : 0;
        tv_shangpinggeshu.setText(new StringBuilder().append("共").append(total).append("个商品").toString());
        // Every count refresh also recalculates the total.
        modifyMoney();
    }

    /**
     * 选择安装视频回调
     *
     * @param videoPath 视频路径
     */
    private void updateVideo(String videoPath) {
        // Writes the returned video path into the row chosen by tianjiashipin and redraws it.
        GoodsBean goodsBean = goodsAdapter.getData().get(shipinPosition);
        goodsBean.setInstallVideo(videoPath);
        goodsAdapter.notifyItemChanged(shipinPosition);
    }

    /**
     * 安装视频
     */
    @Override
    public void tianjiashipin(int position) {
        // Called before the video screen opens, so updateVideo knows which row to change.
        shipinPosition = position;
    }

    private void uploadImages(List<LocalMedia> localMedias) {
        if (localMedias != null && localMedias.size() > 0) {
            List<String> selectImages = new ArrayList<>();
            for (LocalMedia localMedia : localMedias) {
                // Uses each item's compressed path; the upload result comes back through
                // onImageUploadedCallback.
                selectImages.add(localMedia.getCompressPath());
            }
            presenter.uploadFiles(selectImages);
        }
    }

    private void updateAdapterByCml(List<String> cmls) {
        // Null or empty template picture lists leave the row unchanged.
        if (cmls != null && cmls.size() > 0) {
            addPics(cmls);
        }
    }

    /**
     * 添加图片
     */
    private void addPics(List<String> picUrls) {
        // Adds to the row at currentPosition, skipping URLs the row already has. For example,
        // existing [a] plus incoming [a,b] gives [a,b] and one toast.
        GoodsBean goodsBean = goodsAdapter.getData().get(currentPosition);
        List<String> existImages = goodsBean.getGoodsImage();
        boolean repeat = false;
        for (String url : picUrls) {
            boolean exist = false;
            for (String goodsImg : existImages) {
                if (TextUtils.equals(url, goodsImg)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                repeat = true;
            } else {
                existImages.add(url);
            }
        }
        if (repeat) {
            ToastUtils.show("请勿添加相同图片");
        }
        // The row is redrawn even when nothing new was added.
        goodsAdapter.notifyItemChanged(currentPosition);
    }

    private void parseProductTemplate(ProductTemplateBean bean) {
        // Converts the product template into the shape of a template list row so
        // xuanzesangpinmoban can apply it.
        GetListByPage.RowsBean data = new GetListByPage.RowsBean();
        data.setId(bean.getId());
        data.setPics(bean.getGoodsPictureList());
        data.setCategoriesID(bean.getCategoryId());
        data.setProductID(bean.getGoodsId());
        data.setProductName(bean.getGoodsTitle());
        data.setSkuid(bean.getSkuId());
        data.setSkuName(bean.getSkuTitle());
        data.setGoodsRemark(bean.getGoodsRemark());
        // The target row is the adapter's stored template position, not currentPosition.
        xuanzesangpinmoban(data, goodsAdapter.getTemplatePosition());
    }

}
