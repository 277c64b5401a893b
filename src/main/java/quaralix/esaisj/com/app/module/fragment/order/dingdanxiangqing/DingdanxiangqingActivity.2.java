package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.TagFlowLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.ActivityRequestUtils;

public class DingdanxiangqingActivity
    extends BaseActivity<DingdanxiangqingPresenter>
    implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener,
      DingdanxiangqingView,
      ThirdPayContract.View,
      PayResultRouter
  {

/**
 * These request codes are distinct so that results from different child screens can be told apart.
 */
private final int REQUEST_XIUGAIWULIU = 304;
  private final int REQUEST_PINGJIA = 302;
  private final int REQUEST_MARK_SUBMIT = 303;
  /**
   * These codes are distinct and identify which worker block or favourite prompt is being
   * confirmed.
   */
  private final int TYPE_CUE_cancelBlockWorker = 1;
  private final int TYPE_CUE_blockWorker = 2;
  private final int TYPE_CUE_cancelFavoriteWorker = 3;
  private final int TYPE_CUE_favoriteWorker = 4;
  @BindView(R.id.tv_xianshiwanzhengxinxi)
  TextView tv_xianshiwanzhengxinxi;
  @BindView(R.id.rv_bukuanmingxi)
  RecyclerView rv_bukuanmingxi;
  @BindView(R.id.rv_shangpingxinxi)
  RecyclerView rv_shangpingxinxi;
  @BindView(R.id.rv_repair)
  RecyclerView rvRepair;
  @BindView(R.id.tabLayout_wangongtupian)
  TagFlowLayout tabLayout_wangongtupian;
  @BindView(R.id.tv_youhuiquan_miaoshu)
  TextView tv_youhuiquan_miaoshu;
  @BindView(R.id.tv_youhuiquanjine)
  TextView tv_youhuiquanjine;
  @BindView(R.id.tv_xiadanzhanghao)
  TextView tv_xiadanzhanghao;
  @BindView(R.id.tv_xianshi_zhekou)
  TextView tv_xianshi_zhekou;
  @BindView(R.id.tv_yuyueshijian)
  TextView tv_yuyueshijian;
  @BindView(R.id.tv_zizhi)
  TextView tv_zizhi;
  private List<String> stringList;
  @BindView(R.id.view_kongpaifeihongdian)
  View view_kongpaifeihongdian;
  @BindView(R.id.view_zengxianghongdian)
  View view_zengxianghongdian;
  @BindView(R.id.ll_block_worker)
  LinearLayout ll_block_worker;
  @BindView(R.id.ll_favorite_worker)
  LinearLayout ll_favorite_worker;
  @BindView(R.id.ll_dingdanbiaoji)
  LinearLayout ll_dingdanbiaoji;
  @BindView(R.id.ll_xiugaikehuxinxi)
  LinearLayout ll_xiugaikehuxinxi;
  @BindView(R.id.tv_zengxiangbeizhu)
  TextView tv_zengxiangbeizhu;
  @BindView(R.id.tv_zengxiangzhuangtai)
  TextView tv_zengxiangzhuangtai;
  @BindView(R.id.tv_xiugaikehuxinxi)
  TextView tv_xiugaikehuxinxi;
  @BindView(R.id.collapsing_toolbar_layout)
  CollapsingToolbarLayout collapsingToolbarLayout;
  private Context context;
private List<String> dynamicOrderList;
  private GetMallOrdertail mGetMallOrdertail;
  private ThirdPayPresenter thirdPayPresenter;
  private String workerId;
  private String workerName;
  private boolean isExitExtension = false;
  private double extensionMoney = 0.0;
  private String extensionReason = "";
  private int oStatus = 1;
  private int count = 1;
  boolean isSpread = false;
  boolean isDiscount = false;
  boolean isGoodsDiscount = false;
  boolean isExtraPrice = false;
  private boolean isDeliveryOrder = false;
  boolean isGetOrderDynamic = false;
  String tradeOrderId = "";
  public boolean submitPay = false;
  String statusText1 = "";
  boolean isBukuan = false;
  private boolean isLoginIM = false;
    /**
     * 沉浸状态栏
     */
    @Override
    protected void initWindow() {
        // setStatusBarColor needs API 21. Translucent status is cleared so the transparent color
        // takes effect and the collapsing header draws under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The base window setup runs after the status bar flags have been set.
        super.initWindow();
    }

  @Override
  protected DingdanxiangqingPresenter initPresenter() {
    // The payment presenter is created alongside the page presenter and receives this activity as
    // both its context and its view.
    thirdPayPresenter = new ThirdPayPresenter(this, this);
    return new DingdanxiangqingPresenter();
  }

  @Override
  protected void initView() {
    context = this;
    rv_shangpingxinxi.setLayoutManager(new LinearLayoutManager(getContext()));
    rv_bukuanmingxi.setLayoutManager(new LinearLayoutManager(getContext()));
    rvRepair.setLayoutManager(new LinearLayoutManager(getContext()));
    Dialogv3Util.init();
     dynamicOrderList = new ArrayList<>();
    // The list holds only this page's order id, which is null if the "Id" extra is missing.
    dynamicOrderList.add(getIntent().getStringExtra("Id"));
    Toolbar toolbar = findViewById(R.id.toolbar);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    AppCompatImageView appCompatImageView = toolbar.findViewById(R.id.iv_back);
    appCompatImageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    collapsingToolbarLayout.setTitle("订单详情");
    //设置展开后标题的颜色
    collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
    //设置收缩后Toolbar上字体的颜色
    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
    //设置CollapsingToolbarLayout中的Scrim的颜色
    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));

    //师傅收藏，拉黑，订单标记，修改客户信息按对应权限显示

    if (PermissUtils.shoucangquxiao) {
      // Each optional action is shown only when the matching permission flag is set and is
      // otherwise removed from the layout.
      ll_favorite_worker.setVisibility(View.VISIBLE);
    } else {
      ll_favorite_worker.setVisibility(View.GONE);
    }
    if (PermissUtils.laheiquxiao) {
      ll_block_worker.setVisibility(View.VISIBLE);
    } else {
      ll_block_worker.setVisibility(View.GONE);
    }
    if (PermissUtils.dingdanbiaoji) {
      ll_dingdanbiaoji.setVisibility(View.VISIBLE);
    } else {
      ll_dingdanbiaoji.setVisibility(View.GONE);
    }
    if (PermissUtils.xiugaiyezhulianxifangshi) {
      ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
    } else {
      ll_xiugaikehuxinxi.setVisibility(View.GONE);
    }

  }

  double totalPrice = 0.0;
  @Override
  public void submitPayCallback(Double totalPrice) {
    submitPay = true;
    this.totalPrice = totalPrice;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Details, evaluation and latest refund are reloaded on every resume, so the page also
    // refreshes after returning from child screens such as payment.
    presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
    presenter.getEvaluate(getIntent().getStringExtra("Id"));
    presenter.getLatestRefund(getIntent().getStringExtra("Id"));

    // This runs only once after a payment was submitted. The flag is cleared before the request so
    // a later resume does not re-check the same payment.
    if (submitPay) {
      submitPay = false;
      Map<String, String> map = new HashMap<>();
      map.put("ids", getIntent().getStringExtra("Id"));
      showLoadingDialog();
      RetrofitUtils.create(IGoodsApiService.class)
          .checkOrderPaidByOrderIds(map)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
              .from(this, Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean bean) {
              // A true payload counts as paid. Any other result opens the failure screen.
              if (bean.payload) {
                if (thirdPayPresenter!=null){thirdPayPresenter.closePayDialog();}
                Intent intent = new Intent(DingdanxiangqingActivity.this,
                    DingdanzhifuchenggongActivity.class);
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                // This is the amount recorded by submitPayCallback for the payment being checked.
                intent.putExtra("已付金额", totalPrice);
                // mGetMallOrdertail must already hold the loaded detail here. Order type 1 is sent
                // as "1" and every other type as "0".
                intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1?"1":"0");
                startActivity(intent);
              } else {
                startActivity(new Intent(DingdanxiangqingActivity.this,
                    ZhifushibaiActivity.class));
              }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
              // The loading dialog is closed on both error and completion, so it never stays open
              // after the request ends.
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

  @Override
  protected void initListen() {
    tabLayout_wangongtupian.setOnTagClickListener((view, position, parent) -> {
      Intent intent = new Intent(context, DutuxianshiActivity.class);
      // The cast requires stringList to be an ArrayList, otherwise a ClassCastException is thrown.
      intent.putStringArrayListExtra("图片地址", (ArrayList<String>) stringList);
      startActivity(intent);
      // Returning false leaves the click unconsumed, so the flow layout still handles it.
      return false;
    });

  }

  @Override
  public void sKUSoldOutOrLockByPayOrderId(String skuSoldOutOrLockByPayOrderId, String reCreateOrder) {
    // StringUtils.equals accepts null. Only the exact string "false" leads to re-adding goods;
    // null or any other value shows the sold-out dialog.
    if (StringUtils.equals("false", skuSoldOutOrLockByPayOrderId)) {
      ActivityRequestUtils
          .gotoOrderCenterAddGoods(this, getIntent().getStringExtra("Id"), reCreateOrder);
    } else {
      TipDialog.with(getContext())
          .message("商品已下架，请重新选择商品")
          .singleYesBtn()
          .yesText("确定")
          .onYes(v -> {
          }).show();
    }
    }
}
