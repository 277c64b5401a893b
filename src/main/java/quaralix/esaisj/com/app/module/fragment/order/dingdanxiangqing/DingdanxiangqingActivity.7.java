package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.FuwuxiangqingMultipleItemQuickAdapter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.PicVideoBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.RepairInstructionsResponse;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BlackListDialog;
import quaralix.esaisj.com.app.widget.CueOfOneBtnDialog;

/**
 * Order detail screen. It shows the worker block and favorite controls, the service items, and
 * each good's order pictures with its repair notes.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView
        , ThirdPayContract.View, PayResultRouter {
    private Context context;
    private GetMallOrdertail mGetMallOrdertail;
    @BindView(R.id.iv_shoucang)
    AppCompatImageView iv_shoucang;
    @BindView(R.id.iv_lahei)
    AppCompatImageView iv_lahei;
    @BindView(R.id.ll_block_worker)
    LinearLayout ll_block_worker;
    @BindView(R.id.ll_favorite_worker)
    LinearLayout ll_favorite_worker;
    @BindView(R.id.tv_block_worker)
    TextView tvBlockWorker;
    @BindView(R.id.tv_favorite_worker)
    TextView tvFavoriteWorker;
    BlackListDialog blackListDialog;
    @Override
    public void onCustomerServiceDetails(GetCustomerServiceDetails body) {
        // A new adapter replaces the old one on every callback, so the list always reflects the
        // latest details.
        fuwuxiangqingMultipleItemQuickAdapter = new FuwuxiangqingMultipleItemQuickAdapter(body.getData(), body.getApplydata().getServiceType()
                , 2);
        rvRepair.setAdapter(fuwuxiangqingMultipleItemQuickAdapter);
    }

    @Override
    public void disApplyRefundOrderByPayOrderId(String body) {

        // Only the exact string "true" counts as success. On success the order detail is reloaded
        // with the same "Id" extra.
        if (StringUtils.equals(body, "true")) {
            ToastUtils.show("申请成功");
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        } else {
            ToastUtils.show("申请失败");
        }

    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId body) {
        ToastUtils.show(body.getRes());
        // The server message is toasted either way. Only code 1 closes the screen.
        if (body.getCode() == 1) {
            finish();
        }

    }

    /**
     * Blocked takes precedence over favorited. While blocked, the favorite row is hidden. A row is
     * only made visible when its PermissUtils flag allows it, and is otherwise left in its current
     * state.
     */
    @Override
    public void getWorkerRelationshipStatus(boolean shouCang, boolean lahei) {
        if (lahei) {//已拉黑
            //如果有拉黑权限
            if (PermissUtils.laheiquxiao) {
                ll_block_worker.setVisibility(View.VISIBLE);
            }
            ll_favorite_worker.setVisibility(View.GONE);
            tvBlockWorker.setText("取消拉黑");
            iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_yes));
        } else if (shouCang) {//已收藏
            ll_block_worker.setVisibility(View.GONE);
            if (PermissUtils.shoucangquxiao) {
                ll_favorite_worker.setVisibility(View.VISIBLE);
            }
            tvFavoriteWorker.setText("取消收藏");
            iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_yes));
        } else {
            if (PermissUtils.laheiquxiao) {
                ll_block_worker.setVisibility(View.VISIBLE);
            }
            if (PermissUtils.shoucangquxiao) {
                ll_favorite_worker.setVisibility(View.VISIBLE);
            }
            tvBlockWorker.setText("拉黑");
            tvFavoriteWorker.setText("收藏");
            iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_no));
            iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_no));

        }

    }

    /**
     * The body string is both the switch key and the toast text. A value matching no case changes
     * no views and is toasted as it is.
     */
    @Override
    public void updateWorkerRelationshipStatus(String body) {
        switch (body) {
            case "取消拉黑":
            case "取消收藏":
                if (PermissUtils.laheiquxiao) {
                    ll_block_worker.setVisibility(View.VISIBLE);
                }
                if (PermissUtils.shoucangquxiao) {
                    ll_favorite_worker.setVisibility(View.VISIBLE);
                }
                tvBlockWorker.setText("拉黑");
                tvFavoriteWorker.setText("收藏");
                iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_no));
                iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_no));
                break;
            case "收藏成功":
                ll_block_worker.setVisibility(View.GONE);
                if (PermissUtils.shoucangquxiao) {
                    ll_favorite_worker.setVisibility(View.VISIBLE);
                }
                tvFavoriteWorker.setText("取消收藏");
                iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_yes));
                break;
            case "已拉黑":
                if (PermissUtils.laheiquxiao) {
                    ll_block_worker.setVisibility(View.VISIBLE);
                }
                ll_favorite_worker.setVisibility(View.GONE);
                tvBlockWorker.setText("取消拉黑");
                // The block dialog is closed only once the block is confirmed.
                blackListDialog.cancel();
                iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_yes));
                break;
        }
        // Feedback runs after the view update. A new favorite gets a dialog, and a cancellation
        // toasts "已" plus body, e.g. "已取消收藏".
        if (body.equals("收藏成功")) {
            CueOfOneBtnDialog cueOfOneBtnDialog = new CueOfOneBtnDialog(this, "收藏成功", "下次下单会优先推送给收藏的师傅哦", "确定");
            cueOfOneBtnDialog.show();
        } else if (body.equals("取消拉黑") || body.equals("取消收藏")) {
            // The default maker is restyled before every toast, so these always show black with
            // white text.
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort("已" + body);
        } else {
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort(body);
        }
    }

    @Override
    public void promoteHighOpinionStatus(PromoteHighOpinionStatus body) {
        // Below 3 only shows the tip dialog. 3 or more opens CuhaopingActivity with this screen's
        // own "Id" extra.
        if (body.getData() < 3) {
            TipDialog.with(getContext()).title("师傅暂未上传促好评的凭证").message("如果师傅3天内不上传凭证图片，平台在7天内将促好评费退还您的账户").singleYesBtn().
                    singisLanseBtn().yesText("朕知道了").onYes(view -> {
            }).show();
        } else {
            Intent intent = new Intent(context, CuhaopingActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            startActivity(intent);
        }
    }

    private FuwuxiangqingMultipleItemQuickAdapter fuwuxiangqingMultipleItemQuickAdapter;

    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;

    //=================== 服务商品图 ===================
    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;
    @BindView(R.id.llt_tags_container)
    LinearLayout lltTagsContainer;
    private List<String> stringList;

    /**
     * Rebuilds the goods picture section, one inflated view per good image. Clearing the container
     * first keeps repeated calls from stacking duplicate views.
     */
    private void setGoodsImage(List<RepairInstructionsResponse.PayloadDTO> body) {
        if (PermissUtils.wangongzhaopian) { // 完工照片 是否可以查看
            lin_tag.setVisibility(View.VISIBLE);
        } else {
            lin_tag.setVisibility(View.GONE);
        }

        lltTagsContainer.removeAllViews();
        // Reset on every rebuild. It only gathers picture URLs of goods that have at least one
        // matched picture, and never video URLs.
        stringList = new ArrayList<>();
        int index = 0;
        for (GetMallOrdertail.GoodImageBean item : mGetMallOrdertail.getGoodImage()) {
            List<GetMallOrdertail.OrderPicBean> listData = new ArrayList<>();
            List<String> listUrls = new ArrayList<>();
            List<String> listVideoUrls = new ArrayList<>();
            for (GetMallOrdertail.OrderPicBean orderPicBean : mGetMallOrdertail.getOrderPic()) {
                // Pictures are tied to a good by orderInfoID. A picture matching no good is never
                // shown.
                if (TextUtils.equals(item.getOrderInfoID(), orderPicBean.getOrderInfoId())) {
                    listData.add(orderPicBean);
                    // A null process type counts as a picture.
                    if (orderPicBean.getProcessType() == null || orderPicBean.getProcessType().equals("1")) {
                        listUrls.add(orderPicBean.getSrc());
                    } else {
                        listVideoUrls.add(orderPicBean.getSrc());
                    }
                }
            }

            View view = getLayoutInflater().inflate(R.layout.include_order_detail_goods_image, lltTagsContainer, false);
            LinearLayout ll_weixiushuoming = view.findViewById(R.id.ll_weixiushuoming);
            TextView tv_weixiushuoming = view.findViewById(R.id.tv_weixiushuoming);
            if (body != null && body.size() > 0) {
                for (int i = 0; i < body.size(); i++) {
                    // Every match overwrites the text, so if several entries share a suborderId
                    // the last one is shown.
                    if (item.getOrderInfoID().equals(body.get(i).suborderId)) {
                        ll_weixiushuoming.setVisibility(View.VISIBLE);
                        tv_weixiushuoming.setText(body.get(i).repairInstructions);
                    }
                }
            }


            TextView tvGoodsTitle = view.findViewById(R.id.tv_goods_title);
            // index counts goods, not pictures, so only the first good's title loses its
            // background.
            if (index == 0) {
                tvGoodsTitle.setBackground(null);
            }

            TagFlowLayout tflGoodsImages = view.findViewById(R.id.tfl_goods_images);
            tvGoodsTitle.setText(item.getSkuTitle());
            index++;

            if (!listData.isEmpty()) {
                tflGoodsImages.setAdapter(new TagAdapter<GetMallOrdertail.OrderPicBean>(listData) {
                    @Override
                    public View getView(FlowLayout parent, int position, GetMallOrdertail.OrderPicBean o) {
                        // Fits four thumbnails across after 90dp of margin. For example, 1080px
                        // wide at density 3 gives (1080 - 270) / 4 = 202px square.
                        int widthItem = (int) (getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(getResources(), 90)) / 4;
                        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_dingdanxiangqing_imge, tflGoodsImages, false);
                        ImageView imageView = itemView.findViewById(R.id.iv_content);
                        ImageView videoImageView = itemView.findViewById(R.id.iv_video);
                        String url = o.getProcessType();

                        if (url != null && url.equals("11")) {
                            videoImageView.setVisibility(View.VISIBLE);
                        } else {
                            videoImageView.setVisibility(View.INVISIBLE);
                        }

                        imageView.getLayoutParams().height = widthItem;
                        imageView.getLayoutParams().width = widthItem;
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
                        // The thumbnail is requested by appending "?operateType=Thumb" to src, so
                        // src is expected to carry no query of its own.
                        Glide.with(context).load(o.getSrc() + "?operateType=Thumb").apply(options).into(imageView);
                        return itemView;
                    }
                });
                tflGoodsImages.setOnTagClickListener((view1, position, parent) -> {
                    Intent intent = new Intent(context, PicVideoActivity.class);
                    PicVideoBean picVideoBean = new PicVideoBean();
                    // The viewer gets only this good's pictures and videos, and the clicked
                    // position indexes into that same list.
                    picVideoBean.orderPic = picVideoBean.transId(listData);

                    intent.putExtra("picVideoBean", picVideoBean);
                    intent.putExtra("index", position);
                    startActivity(intent);
                    return false;
                });
                stringList.addAll(listUrls);
            }
            lltTagsContainer.addView(view);
        }
    }



    @Override
    public void onRepairInstructions(List<RepairInstructionsResponse.PayloadDTO> body) {
        setGoodsImage(body);
    }

}
