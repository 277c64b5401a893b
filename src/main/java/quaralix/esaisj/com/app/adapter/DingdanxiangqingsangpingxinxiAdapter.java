/*
 * Binds each product line of an order detail to one item_sangpingmingxi row: image, title with
 * amount, service items, remark, tools, price and optional detail fields such as lock spec, door
 * type, brand and charging-pile info. The constructor fixes the pricing type, the quote id and the
 * whole order bean for every row, while convert reads one GoodImageBean per row and overwrites the
 * shared view fields with that row's views. Taps open the install video in JZVideoActivity, and
 * environment or product pictures in DutuxianshiActivity. On the first row of an order linked to
 * other orders, a tap opens the dialog from showRetestOrderDialog, whose rows open
 * DingdanxiangqingActivity.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.utils.VideoUtils;
import quaralix.esaisj.com.app.widget.text.ExpandTextView;

public class DingdanxiangqingsangpingxinxiAdapter extends BaseQuickAdapter<GetMallOrdertail.GoodImageBean, BaseViewHolder> {

    /**
     * These view fields are reassigned at the start of each convert call, so they only point at
     * the views of the row bound most recently; listeners set inside convert capture the row's
     * item, not these fields.
     */
    private ImageView imgTouoxiang;
    private TextView tv_sangpinanzhuangleixing;
    private TextView tv_connection;
    private LinearLayout ll_environment;
    private LinearLayout ll_video;
    private TextView tv_dingdanguanlisangpingleixing;
    private TextView tv_sangpingongju;
    /**
     * Prefix for the tools line; each tool is appended after it followed by a space.
     */
    private String toolsLabel = "所需工具：";
    //  0一口价   1报价  2自己定价
    private int type;
    private TextView text_qian;
    private TextView text_shuliang;
    /**
     * Rebuilt as a new list on every getPic call and returned to the caller.
     */
    private List<String> picList;
    /**
     * Accumulates the joined service item names for one row; convert resets it before building,
     * because the field outlives each bind.
     */
    private String name = "";
    private Activity activity;
    private String quotedInfoId;
    /**
     * Order-level bean shared by all rows; only its linked order ids and remarks are read here.
     */
    GetMallOrdertail mallOrdertail;

    /**
     * type, quotedInfoId and mallOrdertail are fixed for the adapter's lifetime and drive price
     * visibility, the pricing label and the linked-order link on every row.
     */
    public DingdanxiangqingsangpingxinxiAdapter(Activity activity, List<GetMallOrdertail.GoodImageBean> data, int type, String quotedInfoId, GetMallOrdertail mallOrdertail) {
        super(R.layout.item_sangpingmingxi, data);
        this.type = type;
        this.quotedInfoId = quotedInfoId;
        this.activity = activity;
        this.mallOrdertail = mallOrdertail;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMallOrdertail.GoodImageBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        tv_sangpinanzhuangleixing = helper.getView(R.id.tv_sangpinanzhuangleixing);
        tv_dingdanguanlisangpingleixing = helper.getView(R.id.tv_dingdanguanlisangpingleixing);
        ll_environment = helper.getView(R.id.ll_environment);
        ll_video = helper.getView(R.id.ll_video);
        tv_connection = helper.getView(R.id.tv_connection);
        View ll_check_install = helper.getView(R.id.ll_check_install);
        // The link to related orders appears only on row 0, and only when the order has an
        // originalOrderId or a relationOrderId; every other row hides it.
        if ((TextUtil.textNotEmpty(mallOrdertail.originalOrderId) && helper.getLayoutPosition() == 0) || (TextUtil.textNotEmpty(mallOrdertail.relationOrderId) && helper.getLayoutPosition() == 0)) {
            helper.setVisible(R.id.tv_connection, true);
            tv_connection.setOnClickListener(v1 -> {
                showRetestOrderDialog(mallOrdertail);
            });
        } else {
            helper.setGone(R.id.tv_connection, true);
        }
        //安装视频
        if (!TextUtil.textNotEmpty(item.getInstallVideo()) &&
                (null == item.getInstallEnvironmentPictures() || item.getInstallEnvironmentPictures().isEmpty())) {
            // The whole install section is hidden only when there is neither a video URL nor any
            // environment picture; otherwise each of the two entries is shown on its own.
            ll_check_install.setVisibility(View.GONE);
        } else {
            ll_check_install.setVisibility(View.VISIBLE);
            if(TextUtil.textNotEmpty(item.getInstallVideo())){
                ll_video.setVisibility(View.VISIBLE);
            }else {
                ll_video.setVisibility(View.GONE);
            }
            if(item.getInstallEnvironmentPictures() != null && item.getInstallEnvironmentPictures().size() > 0){
                ll_environment.setVisibility(View.VISIBLE);
            } else {
                ll_environment.setVisibility(View.GONE);
            }
        }
        // The listener is set on every bind, even when the entry is hidden, so it checks the video
        // URL again before starting playback.
        ll_video.setOnClickListener(v -> {
            if (TextUtil.textNotEmpty(item.getInstallVideo())) {
                String installVideo = item.getInstallVideo();
                // For URLs that VideoUtils.isQQVideo accepts, the converted player URL is used; if
                // that conversion is empty, it falls back to the stored URL.
                if (VideoUtils.isQQVideo(installVideo)) {
                    if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(installVideo))) {
                        JZVideoActivity.startActivity(getContext(), VideoUtils.getVideoPlayerUrl(installVideo));
                    }else{
                        JZVideoActivity.startActivity(getContext(), installVideo);
                    }
                } else {
                    JZVideoActivity.startActivity(getContext(), installVideo);
                }
            }
        });

        ll_environment.setOnClickListener(v -> {
            if (item.getInstallEnvironmentPictures() != null && item.getInstallEnvironmentPictures().size() >= 1) {
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the picture list is copied into
                // one.
                ArrayList<String> iamges = new ArrayList<>(item.getInstallEnvironmentPictures());
                intent.putStringArrayListExtra("图片地址", iamges);
                getContext().startActivity(intent);
            }
        });

        //转圆形角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        //转圆形角
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        // The crop, rounded-corner and placeholder options are applied to both the default image
        // and the first product image.
        options.placeholder(R.mipmap.default_good);

        if (item.getImages() == null || item.getImages().isEmpty()) {
            Glide.with(getContext()).load(R.mipmap.default_good).apply(options).into(imgTouoxiang);
        } else {
            // Only the first image is shown, loaded with the operateType=Thumb query appended; a
            // tap passes the plain URLs from getPic to the viewer.
            Glide.with(getContext()).load(item.getImages().get(0).getUrl() + "?operateType=Thumb").apply(options).into(imgTouoxiang);
        }

        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle() + " x" + ArithUtil.doubleToString2(item.getAmount()));
        // The install type text is built in one of three ways. With service items, each name gets
        // the "；" separator when serviceItemWithAmount is true, or a space otherwise, and a
        // non-empty base service is put in front with the same separator. For example, base "A",
        // items ["B","C"] and the flag true give "A；B；C；". With no service items, the base service
        // is shown on its own.
        name="";
        if (!ObjectUtils.isEmpty(item.getServiceItem())) {
            for (int i = 0; i < item.getServiceItem().size(); i++) {
                if(item.getServiceItemWithAmount() != null && item.getServiceItemWithAmount()){
                    name = name + item.getServiceItem().get(i).getItem() + "；";
                } else {
                    name = name + item.getServiceItem().get(i).getItem() + " ";
                }
            }
            if (!ObjectUtils.isEmpty(item.getBaseService())) {
                if(item.getServiceItemWithAmount() != null && item.getServiceItemWithAmount()){
                    tv_sangpinanzhuangleixing.setText(item.getBaseService() + "；"+name);
                }else {
                    tv_sangpinanzhuangleixing.setText(item.getBaseService() + " "+name);
                }

            }else {
                tv_sangpinanzhuangleixing.setText(name);
            }
        } else {
            helper.setText(R.id.tv_sangpinanzhuangleixing, item.getBaseService());
        }

        ExpandTextView tv_sangpinguige = helper.getView(R.id.tv_sangpinguige);
        LinearLayout ll_sangpinguige = helper.getView(R.id.ll_sangpinguige);
        TextView tv_left = helper.getView(R.id.tv_left);
        if(TextUtil.textNotEmpty(item.getGoodsRemark())){
            tv_sangpinguige.setMaxLines(2);
            helper.setVisible(R.id.ll_sangpinguige,true);
            // The remark width is only known after layout, so the work is posted: available width
            // = row width minus label width, e.g. 600 − 120 = 480 px, is given to ExpandTextView
            // before the text, so it can fold the remark into two lines.
            tv_left.post(new Runnable() {
                @Override
                public void run() {
                    int expectedWidth = ll_sangpinguige.getWidth()-tv_left.getWidth();
                    tv_sangpinguige.initWidth(expectedWidth);
                    tv_sangpinguige.setCloseText(item.getGoodsRemark());
                }
            });
        }else{
            helper.setGone(R.id.ll_sangpinguige,true);
        }

        // Maps type to its label: 0 is a fixed price, 1 is a quote, and any other value is a
        // self-set price.
        tv_dingdanguanlisangpingleixing.setText(0 == type ? "一口价" : 1 == type ? "报价" : "自己定价");
        tv_sangpingongju = helper.getView(R.id.tv_sangpingongju);
        if (item.getTools().size() > 0) {
            tv_sangpingongju.setVisibility(View.VISIBLE);
            // Produces, for example, "所需工具：A B " for tools ["A","B"], with a trailing space.
            String toolsText = toolsLabel;
            for (int i = 0; i < item.getTools().size(); i++) {
                toolsText = toolsText + item.getTools().get(i) + " ";
            }

            tv_sangpingongju.setText(toolsText);


        } else {
            tv_sangpingongju.setVisibility(View.GONE);
        }

        text_qian = helper.getView(R.id.tv_zongjia);
        text_shuliang = helper.getView(R.id.tv_shuliang);
        // In effect the price is hidden when type is 1 and quotedInfoId is empty; in all other
        // cases it is shown only for a positive price.
        if ((1 == type && (StringUtils.isEmpty(quotedInfoId) || 1 != type))) { //不显示钱
            text_qian.setVisibility(View.GONE);
        } else { //显示钱
            // A null price or one of zero or less hides the price, so nothing like "¥ 0" is ever
            // shown.
            if (null == item.getPrice() || item.getPrice() <= 0.0) {
                text_qian.setVisibility(View.GONE);
            } else {
                text_qian.setVisibility(View.VISIBLE);
                text_qian.setText("¥ " + ArithUtil.doubleToString(item.getPrice()));
            }
        }

        // The quantity view is always cleared, because the amount is already part of the title
        // text.
        text_shuliang.setText("");
        imgTouoxiang.setOnClickListener(v1 -> {
            if (null != item.getImages() && !item.getImages().isEmpty()) {
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                // The cast holds because getPic always builds an ArrayList; the viewer gets the
                // same extra key used for the environment pictures.
                ArrayList<String> iamges = (ArrayList<String>) getPic(item.getImages());
                intent.putStringArrayListExtra("图片地址", iamges);
                getContext().startActivity(intent);
            }
        });
        //Detail: 锁芯规格
        if(TextUtil.textNotEmpty(item.lockSpec)){
            helper.setVisible(R.id.ll_loc_spec,true);
            helper.setText(R.id.tv_loc_spec,item.lockSpec);
        }else{
            helper.setGone(R.id.ll_loc_spec,true);
            helper.setText(R.id.tv_loc_spec,"");
        }

        //Detail: 门类型
        if(TextUtil.textNotEmpty(item.doorType)){
            helper.setVisible(R.id.ll_door_type,true);
            helper.setText(R.id.tv_door_type,item.doorType);
        }else{
            helper.setGone(R.id.ll_door_type,true);
            helper.setText(R.id.tv_door_type,"");
        }

        //Detail: 商品品牌
        if(TextUtil.textNotEmpty(item.goodsBrand)){
            helper.setVisible(R.id.ll_goods_brand,true);
            helper.setText(R.id.tv_goods_brand,item.goodsBrand);
        }else{
            helper.setGone(R.id.ll_goods_brand,true);
            helper.setText(R.id.tv_goods_brand,"");
        }

        if(item.chargingPileCategoryInfoResponse != null){
            GetMallOrdertail.GoodImageBean.ChargingPileCategoryInfoResponse chargingPileCategoryInfoResponse = item.chargingPileCategoryInfoResponse;
            // maintainType 0 shows in-warranty repair; any other non-null value shows
            // out-of-warranty repair; null hides the row.
            if(chargingPileCategoryInfoResponse.maintainType != null ){ // 0保内维修  1保外维修
                helper.setVisible(R.id.ll_maintainType,true);
                if(chargingPileCategoryInfoResponse.maintainType == 0){
                    helper.setText(R.id.tv_maintainType,"保内维修");
                } else {
                    helper.setText(R.id.tv_maintainType,"保外维修");
                }
            }else{
                helper.setGone(R.id.ll_maintainType,true);
                helper.setText(R.id.tv_maintainType,"");
            }

            if(TextUtil.textNotEmpty(chargingPileCategoryInfoResponse.chargingPilePower)){
                helper.setVisible(R.id.ll_chargingPilePower,true);
                // Power is shown with a kilowatt unit appended, e.g. "7" becomes "7KW(千瓦)".
                helper.setText(R.id.tv_chargingPilePower,chargingPileCategoryInfoResponse.chargingPilePower+"KW(千瓦)");
            }else{
                helper.setGone(R.id.ll_chargingPilePower,true);
                helper.setText(R.id.tv_chargingPilePower,"");
            }

            if(TextUtil.textNotEmpty(chargingPileCategoryInfoResponse.incomingLength)){
                helper.setVisible(R.id.ll_incomingLength,true);
                // Incoming cable length is shown in metres, e.g. "5" becomes "5米".
                helper.setText(R.id.tv_incomingLength,chargingPileCategoryInfoResponse.incomingLength+"米");
            }else{
                helper.setGone(R.id.ll_incomingLength,true);
                helper.setText(R.id.tv_incomingLength,"");
            }

            if(TextUtil.textNotEmpty(chargingPileCategoryInfoResponse.materialRequirements)){
                helper.setVisible(R.id.ll_materialRequirements,true);
                helper.setText(R.id.tv_materialRequirements,chargingPileCategoryInfoResponse.materialRequirements);
            }else{
                helper.setGone(R.id.ll_materialRequirements,true);
                helper.setText(R.id.tv_materialRequirements,"");
            }
        }


    }

    /**
     * Collects the URL of each image in list order, without the thumbnail query used for the row
     * image.
     */
    private List<String> getPic(List<GetMallOrdertail.GoodImageBean.ImagesBean> pics) {
        picList = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {

            picList.add(pics.get(i).getUrl());
        }
        return picList;
    }

    /**
     * Shows the linked-order dialog. Both ids fill both rows, original first. A single id always
     * goes in row 1. Each row opens the order detail with that id as the "Id" extra. A row title
     * is replaced only when its remark is non-empty, otherwise the layout's default text stays.
     * The activity must be an AppCompatActivity for the cast in CustomDialog.show to succeed.
     */
    public void showRetestOrderDialog(GetMallOrdertail bean) {
        View view = View.inflate(activity, R.layout.dialog_retest_copy, null);
        // The dialog uses the default alignment with wrap-content layout params, so it sizes
        // itself to the inflated layout.
        CustomDialog.show((AppCompatActivity) activity, view, (dialog, v) -> {
            TextView tv_title1 = v.findViewById(R.id.tv_title_1);
            TextView tvOrder1 = v.findViewById(R.id.tv_order_1);

            TextView tv_title2 = v.findViewById(R.id.tv_title_2);

            TextView tvOrder2 = v.findViewById(R.id.tv_order_2);
            RelativeLayout ll_order_2 = v.findViewById(R.id.ll_order_2);
            RelativeLayout ll_order_1 = v.findViewById(R.id.ll_order_1);

            TextView deleteGoods = v.findViewById(R.id.delete_goods);

            if(TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)){
                ll_order_1.setVisibility(View.VISIBLE);
                ll_order_2.setVisibility(View.VISIBLE);
                tvOrder1.setText(bean.originalOrderId);
                if(TextUtil.textNotEmpty(bean.originalOrderRemark)){
                    tv_title1.setText(bean.originalOrderRemark);
                }

                ll_order_1.setOnClickListener(v1 -> {
                    Intent intent = new Intent(activity,DingdanxiangqingActivity.class);
                    intent.putExtra("Id",bean.originalOrderId);
                    activity.startActivity(intent);
                });

                tvOrder2.setText(bean.relationOrderId);
                if(TextUtil.textNotEmpty(bean.relationOrderRemark)){
                    tv_title2.setText(bean.relationOrderRemark);
                }

                ll_order_2.setVisibility(View.VISIBLE);
                ll_order_2.setOnClickListener(v1 -> {
                    Intent intent = new Intent(activity,DingdanxiangqingActivity.class);
                    intent.putExtra("Id",bean.relationOrderId);
                    activity.startActivity(intent);
                });
            } else if(TextUtil.textNotEmpty(bean.originalOrderId) && !TextUtil.textNotEmpty(bean.relationOrderId)) {
                ll_order_1.setVisibility(View.VISIBLE);
                ll_order_2.setVisibility(View.GONE);
                tvOrder1.setText(bean.originalOrderId);
                if(TextUtil.textNotEmpty(bean.originalOrderRemark)){
                    tv_title1.setText(bean.originalOrderRemark);
                }
                ll_order_1.setOnClickListener(v1 -> {
                    Intent intent = new Intent(activity,DingdanxiangqingActivity.class);
                    intent.putExtra("Id",bean.originalOrderId);
                    activity.startActivity(intent);
                });
            } else if(!TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)){
                ll_order_1.setVisibility(View.VISIBLE);
                ll_order_2.setVisibility(View.GONE);
                // When only relationOrderId exists, it is shown in the first row slot with its own
                // remark, and the second row stays hidden.
                tvOrder1.setText(bean.relationOrderId);
                if(TextUtil.textNotEmpty(bean.relationOrderRemark)){
                    tv_title1.setText(bean.relationOrderRemark);
                }
                ll_order_1.setOnClickListener(v1 -> {
                    Intent intent = new Intent(activity,DingdanxiangqingActivity.class);
                    intent.putExtra("Id",bean.relationOrderId);
                    activity.startActivity(intent);
                });
            }
            // The delete_goods view only closes the dialog; nothing is changed in the order.
            deleteGoods.setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

}
