package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.DynamicStringBean;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.widget.DynamicDialog;

public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener,DingdanxiangqingView,ThirdPayContract.View,PayResultRouter {

    /**
     * May be null, so price code checks it before reading the order type or quote id.
     */
    private GetMallOrdertail mGetMallOrdertail;


    /**
     * 运费 ll_songhuofei
     * 补款 ll_bukuan
     * 上门费ll_shangmen
     * 加急费 ll_jiajifei
     * 商品总价 llShangpinzongjia
     * 垫付运费ll_dianfuyunfei
     * 优惠券 ll_youhuiquan
     */
    @BindView(R.id.tv_kehudianhua)
    TextView tv_kehudianhua;
    @BindView(R.id.ll_songhuofei)
    LinearLayout ll_songhuofei;
    @BindView(R.id.tv_songhuofeijine)
    TextView tv_songhuofeijine;
    @BindView(R.id.ll_bukuan)
    LinearLayout ll_bukuan;
    @BindView(R.id.tv_bukuan)
    TextView tv_bukuan;

    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @BindView(R.id.ll_shangmen)
    LinearLayout ll_shangmen;
    @BindView(R.id.tv_shangmen)
    TextView tv_shangmen;
    @BindView(R.id.ll_cuhaoping)
    LinearLayout ll_cuhaoping;
    @BindView(R.id.tv_cuhaopingjine)
    TextView tv_cuhaopingjine;
    @BindView(R.id.ll_jiajifei)
    LinearLayout ll_jiajifei;
    @BindView(R.id.tv_jiajifeijine)
    TextView tv_jiajifeijine;
    @BindView(R.id.ll_shangpinzongjia)
    LinearLayout llShangpinzongjia;
    @BindView(R.id.tv_shangpingzongjiabiaoti)
    TextView tv_shangpingzongjiabiaoti;
    @BindView(R.id.tv_shangpingzongjiajine)
    TextView tv_shangpingzongjiajine;

    @BindView(R.id.ll_dianfuyunfei)
    LinearLayout ll_dianfuyunfei;
    @BindView(R.id.tv_dianfuyunfeijine)
    TextView tv_dianfuyunfeijine;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ll_youhuiquan;
    @BindView(R.id.tv_youhuiquanjine)
    TextView tv_youhuiquanjine;
    @BindView(R.id.iv_youhuiquan)
    ImageView iv_youhuiquan;


    private boolean isDeliveryOrder;
    @BindView(R.id.tv_goods_discount)
    TextView tv_goods_discount;
    @BindView(R.id.ll_duoshangpinzhekou)
    LinearLayout ll_duoshangpinzhekou;

    @BindView(R.id.ll_zhekou)
    LinearLayout ll_xianshi_zhekou;
    @BindView(R.id.tv_zhekou)
    TextView tv_xianshi_zhekou;
    @BindView(R.id.ll_baojia_zhekou)
    LinearLayout ll_baojia_zhekou;
    @BindView(R.id.tv_baojia_zhekou)
    TextView tv_baojia_zhekou;
    @BindView(R.id.iv_zhekou)
    ImageView iv_zhekou;
    @BindView(R.id.ll_shangpin_zhekou)
    LinearLayout ll_shangpin_zhekou;
    @BindView(R.id.tv_shangpin_zhekou)
    TextView tv_shangpin_zhekou;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_dymamic)
    RelativeLayout rl_dymamic;
    /**
     * Bound lazily by showTextSwitcher from ts_left_detail or ts_right_detail. Until then it is
     * null, and that null lets setup run once.
     */
    private TextSwitcher textSwitcher;
    @BindView(R.id.iv_dynamic_left)
    ImageView iv_dynamic_left;
    @BindView(R.id.rl_dynamic_left)
    RelativeLayout rl_dynamic_left;
    @BindView(R.id.shangpinjiage)
    LinearLayout shangpinjiage;
    @BindView(R.id.re_shouhouheheji)
    RelativeLayout re_shouhouheheji;
    @BindView(R.id.ll_left_detail)
    RelativeLayout ll_left_detail;
    @BindView(R.id.rl_dymamic_right)
    RelativeLayout rl_dymamic_right;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;
    @BindView(R.id.ll_dymamic_right)
    LinearLayout ll_dymamic_right;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    private Disposable disposable;
    /**
     * Running index into the rotating messages, read modulo the list size.
     */
    private  int curStr;
    private DynamicDialog dynamicDialog;

    /**
     * These flags are fields and onGetExtraPrice only ever sets them to true, so a true value from
     * an earlier call carries over into later calls.
     */
    boolean isDiscount;
    boolean isGoodsDiscount;
    boolean isExtraPrice;


    @Override
    public void onGetExtraPrice(ExtraPriceBean bean) {
        // Each amount row is shown only when its value is non-null and above zero, and otherwise
        // set to GONE. Fees are written as "¥x", while refund, coupon and discounts use "-¥x".
        // showNum counts the rows made visible.
        if (bean != null && bean.getPayload() != null) {
            int showNum = 0;
            if (bean.getPayload().getDeliveryCost()!=null && bean.getPayload().getDeliveryCost() > 0) {
                ll_songhuofei.setVisibility(View.VISIBLE);
                tv_songhuofeijine.setText("¥" + ArithUtil.doubleToString(bean.getPayload().getDeliveryCost()));
                isExtraPrice = true;
                showNum++;
            } else {
                ll_songhuofei.setVisibility(View.GONE);
            }

            if (bean.getPayload().refundCost != null && bean.getPayload().refundCost > 0) {
                ll_tuikuan.setVisibility(View.VISIBLE);
                showNum++;
                tv_tuikuan.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().refundCost));

                isExtraPrice = true;
            } else {
                ll_tuikuan.setVisibility(View.GONE);
            }


            if (bean.getPayload().supplementaryCost != null && bean.getPayload().supplementaryCost > 0 ) {
                ll_bukuan.setVisibility(View.VISIBLE);
                showNum++;
                tv_bukuan.setText("¥"+ArithUtil.doubleToString(bean.getPayload().supplementaryCost));

                isExtraPrice = true;
            } else {
                ll_bukuan.setVisibility(View.GONE);
            }
            if (bean.getPayload().tripCost != null && bean.getPayload().tripCost > 0) {
                ll_shangmen.setVisibility(View.VISIBLE);
                showNum++;
               tv_shangmen.setText("¥"+ArithUtil.doubleToString(bean.getPayload().tripCost));

                isExtraPrice = true;
            } else {
                ll_shangmen.setVisibility(View.GONE);
            }
            if (bean.getPayload().getHighOpinionPrice() != null && bean.getPayload().getHighOpinionPrice() > 0) {
                ll_cuhaoping.setVisibility(View.VISIBLE);
                showNum++;
                tv_cuhaopingjine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getHighOpinionPrice()));
                isExtraPrice = true;
            } else {
                ll_cuhaoping.setVisibility(View.GONE);
            }
            if (bean.getPayload().getUrgentPrice()!= null && bean.getPayload().getUrgentPrice() > 0) {
                ll_jiajifei.setVisibility(View.VISIBLE);
                showNum++;
                tv_jiajifeijine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getUrgentPrice()));
               isExtraPrice = true;
            } else {
                ll_jiajifei.setVisibility(View.GONE);
            }
            //送货订单且订单类型为0时标题显示为安装费
            if (bean.getPayload().getGoodsPrice() != null && bean.getPayload().getGoodsPrice() > 0) {
                llShangpinzongjia.setVisibility(View.VISIBLE);
                showNum++;

                tv_shangpingzongjiajine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getGoodsPrice()));
                // The title needs a loaded order detail. Before that detail arrives, it always
                // reads "商品总价".
                if (isDeliveryOrder && mGetMallOrdertail!=null && mGetMallOrdertail.getOrderType()==0){
                    tv_shangpingzongjiabiaoti.setText("安装费");
                }else {
                    tv_shangpingzongjiabiaoti.setText("商品总价");
                }

            } else {
                llShangpinzongjia.setVisibility(View.GONE);
            }

            if (bean.getPayload().getAdvanceFreightMoney() != null && bean.getPayload().getAdvanceFreightMoney() > 0) {
                ll_dianfuyunfei.setVisibility(View.VISIBLE);
                showNum++;
                tv_dianfuyunfeijine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getAdvanceFreightMoney()));
                isExtraPrice = true;
            } else {
                ll_dianfuyunfei.setVisibility(View.GONE);
            }

            if (bean.getPayload().getCouponList() != null &&
                    bean.getPayload().getCouponList().size() > 0) {
                // Coupons with a null entry or a null amount are skipped. With a non-empty list
                // that sums to zero, the coupon row's visibility is left as it was, yet the title
                // is still set.
                double coupponAmount = 0;
                for (ExtraPriceBean.PayloadBean.CouponListBean couponListBean : bean.getPayload().getCouponList()) {
                    if (couponListBean != null && couponListBean.getAmount() != null) {
                        coupponAmount += couponListBean.getAmount();
                    }
                }
                if (coupponAmount > 0){
                    isDiscount = true;
                    isExtraPrice = true;
                    iv_youhuiquan.setVisibility(View.VISIBLE);
                    ll_youhuiquan.setVisibility(View.VISIBLE);
                    showNum ++;
                    tv_youhuiquanjine.setText("-¥"+ArithUtil.doubleToString(coupponAmount));
                }
                // couponType 10 selects the "赔偿券" title. Any other or null type selects "优惠券".
                if (bean.getPayload().couponType!=null && bean.getPayload().couponType ==10){
                    tv_coupon_title.setText("赔偿券");
                }else{
                    tv_coupon_title.setText("优惠券");
                }
            } else {
                ll_youhuiquan.setVisibility(View.GONE);
            }

            if (bean.getPayload().orderActivityDiscountAmount!=null && bean.getPayload().orderActivityDiscountAmount >0){
               iv_zhekou.setVisibility(View.VISIBLE);
               isGoodsDiscount = true;
               ll_shangpin_zhekou.setVisibility(View.VISIBLE);
               isExtraPrice = true;
                showNum++;
                tv_shangpin_zhekou.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().orderActivityDiscountAmount));
            }else {
                ll_shangpin_zhekou.setVisibility(View.GONE);
            }

            if (bean.getPayload().goodsCategoryDiscountAmount!=null && bean.getPayload().goodsCategoryDiscountAmount >0){
                ll_duoshangpinzhekou.setVisibility(View.VISIBLE);
                iv_zhekou.setVisibility(View.VISIBLE);
                showNum++;
                tv_goods_discount.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().goodsCategoryDiscountAmount));
                isGoodsDiscount = true;
                isExtraPrice = true;

            }else {
                ll_duoshangpinzhekou.setVisibility(View.GONE);
            }

            if (bean.getPayload().quotedOrderActivityDiscountAmount!=null && bean.getPayload().quotedOrderActivityDiscountAmount >0){
                iv_zhekou.setVisibility(View.VISIBLE);
                ll_baojia_zhekou.setVisibility(View.VISIBLE);
                // The label row depends only on null: an empty label still shows an empty row.
                if (bean.getPayload().quotedDiscountLabel!=null){
                    ll_xianshi_zhekou.setVisibility(View.VISIBLE);
                    tv_xianshi_zhekou.setText(bean.getPayload().quotedDiscountLabel);
                }else {
                    ll_xianshi_zhekou.setVisibility(View.GONE);
                }
                showNum++;
                tv_baojia_zhekou.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().quotedOrderActivityDiscountAmount));
                isGoodsDiscount = true;
                isExtraPrice = true;
            }else {
                ll_baojia_zhekou.setVisibility(View.GONE);
            }
            // The arrow is hidden only when no fee, coupon or discount row set a flag. The goods
            // total on its own never sets a flag.
            if (!isExtraPrice && !isDiscount && !isGoodsDiscount){
                iv_arrow.setVisibility(View.GONE);
            }else {
                if (!isExtraPrice){
                    if (showNum<2){
                        ll_songhuofei.setVisibility(View.GONE);
                        ll_cuhaoping.setVisibility(View.GONE);
                        ll_jiajifei.setVisibility(View.GONE);
                        llShangpinzongjia.setVisibility(View.GONE);
                        ll_dianfuyunfei.setVisibility(View.GONE);
                        ll_youhuiquan.setVisibility(View.GONE);
                    }
                }
                iv_arrow.setVisibility(View.VISIBLE);
                iv_arrow.setImageResource(R.mipmap.arrow_down_gray);
            }

            // orderType is already 1 inside this test, so the second part reduces to an empty
            // quote id. Only then are the arrow, the price block and the after-sale total hidden.
            if (mGetMallOrdertail!=null && mGetMallOrdertail.getOrderType()==1 && (StringUtils.isEmpty(mGetMallOrdertail.getQuotedInfoId()) || mGetMallOrdertail.getOrderType()!=1)){
                iv_arrow.setVisibility(View.GONE);
                shangpinjiage.setVisibility(View.GONE);
                re_shouhouheheji.setVisibility(View.GONE);
            }

            hideTotalMoney();
        }else {
            shangpinjiage.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is dereferenced without a null check, so callers must pass a loaded detail. The
     * extension is shown through the format resource only when it is non-empty.
     */
    private void setExtensionPhoneData(GetMallOrdertail mGetMallOrdertail) {
        if (!TextUtils.isEmpty(mGetMallOrdertail.getCustomerPhoneExtension())) {
            tv_kehudianhua.setText(String.format(getString(R.string.dingdanxiangqing_order_extension_phone),
                    mGetMallOrdertail.getCustomerPhone(), mGetMallOrdertail.getCustomerPhoneExtension()));
        } else {
            tv_kehudianhua.setText(mGetMallOrdertail.getCustomerPhone());
        }
    }

    /**
     * Returns "" for null data, and otherwise the same text that setExtensionPhoneData shows.
     */
    private String getRealExtensionPhoneStr(GetMallOrdertail data) {
        if (data == null) {
            return "";
        }
        if (!TextUtils.isEmpty(data.getCustomerPhoneExtension())) {
            return String.format(getString(R.string.dingdanxiangqing_order_extension_phone),
                    data.getCustomerPhone(), data.getCustomerPhoneExtension());
        } else {
            return data.getCustomerPhone();
        }
    }

    @Override
    public void getDynamicRollingData(DynamicStringBean dynamicStringBean) {
        rl_dymamic.setVisibility(View.VISIBLE);
        if (dynamicStringBean.getPayload()!=null && dynamicStringBean.getPayload().size()>0){
            // "Quoted" rotates text on the left side and "Check" on the right side. "Match" only
            // makes the left side unclickable, and any other type changes just the title.
            if ("Quoted".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                iv_dynamic_left.setImageResource(R.drawable.order_master_quoted);
                if (dynamicStringBean.getPayload().get(0).getMessageDetail()!=null && dynamicStringBean.getPayload().get(0).getMessageDetail().size()>0){
                    showTextSwitcher(false,dynamicStringBean.getPayload().get(0).getMessageDetail());
                }

            }else if ("Check".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                iv_dynamic_left.setImageResource(R.drawable.order_master_check);
                if (dynamicStringBean.getPayload().get(0).getMessageDetail()!=null && dynamicStringBean.getPayload().get(0).getMessageDetail().size()>0){
                    showTextSwitcher(true,dynamicStringBean.getPayload().get(0).getMessageDetail());
                }

            }else if ("Match".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                rl_dynamic_left.setClickable(false);
            }
           // The title is replaced only by a non-empty message, so otherwise it keeps its previous
           // text.
           if (TextUtil.textNotEmpty(dynamicStringBean.getPayload().get(0).getMessage())){
               tv_left_title.setText(dynamicStringBean.getPayload().get(0).getMessage());
           }

        }else {
            rl_dynamic_left.setClickable(false);
            tv_left_title.setText("订单已进行智能匹配推送附近师傅");
        }
    }
    /**
     * Only the first call wires a switcher; later calls return at once, so new dynamic data never
     * replaces the switcher or its entries. setFactory adds the switcher's two child views, so a
     * second setFactory on the same switcher would go past the two-child limit of a ViewSwitcher.
     */
    private void showTextSwitcher(boolean showRight ,List<DynamicStringBean.PayloadBean.MessageDetailBean> dynamicStr) {
        if (textSwitcher!=null){
            return;
        }
        if (showRight){
            ll_left_detail.setVisibility(View.GONE);
            ll_dymamic_right.setVisibility(View.VISIBLE);
            textSwitcher= (TextSwitcher) findViewById(R.id.ts_right_detail);
        }else {
            ll_left_detail.setVisibility(View.VISIBLE);
            rl_dymamic_right.setVisibility(View.VISIBLE);
            ll_dymamic_right.setVisibility(View.GONE);
            textSwitcher= (TextSwitcher) findViewById(R.id.ts_left_detail);
        }
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(DingdanxiangqingActivity.this);
                tv.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                tv.setTextSize(12);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
        // Any earlier timer is disposed before a new one may start, so two intervals never drive
        // the same switcher.
        stopTimer();
        // A single entry is set once and needs no timer. An empty text leaves the switcher blank.
        if (dynamicStr.size()==1) {
            if (TextUtil.textNotEmpty(dynamicStr.get(0).getMessageDetail())){
                textSwitcher.setText(dynamicStr.get(0).getMessageDetail());
            }
            return;
        }
        // 多条动态时每5秒轮播一条
        disposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // curStr is shared by every tick and is never reset, and the modulo keeps
                        // the index in range. With three entries, ticks show entries 0, 1, 2, 0
                        // and so on. curStr moves on only after a non-empty entry has been set.
                        if (TextUtil.textNotEmpty(dynamicStr.get(curStr % dynamicStr.size()).getMessageDetail())){
                            textSwitcher.setText(dynamicStr.get(curStr ++ % dynamicStr.size()).getMessageDetail());
                        }

                    }
                });
    }

    /**
     * Clearing the field after dispose makes repeated calls harmless.
     */
    protected void stopTimer(){
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }


    @Override
    public void getOrderDynamicList(OrderDynamicBean.PayloadBean data) {
        // Page 1 always builds and shows a new dialog, and that dialog then asks for further pages
        // through loadMore. Later pages are appended only to an existing dialog. A null page
        // number is ignored.
        if (data!=null && data.getDynamicDetailVoPaging()!=null){
            if (data.getDynamicDetailVoPaging().getCurrentPageNum()!=null && data.getDynamicDetailVoPaging().getCurrentPageNum() ==1){
                dynamicDialog = new DynamicDialog(getContext(),data,getIntent().getStringExtra("Id"), new DynamicDialog.onLoadMoreListner() {
                    @Override
                    public void loadMore(int pageindex) {
                        // Every page request reuses the "Id" extra from the launching intent.
                        presenter.getOrderDynamicList(getIntent().getStringExtra("Id"),pageindex,false);
                    }
                });
                dynamicDialog.showDialog();
            }else {
                if (data.getDynamicDetailVoPaging().getCurrentPageNum()!=null){
                    if (dynamicDialog!=null){
                        dynamicDialog.addLoadMoreData(data.dynamicDetailVoPaging);
                    }
                }

            }

        }
    }
}
