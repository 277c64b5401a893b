/*
 * Binds a list of after-sales detail records, one row per record, where each record's item type
 * from 1 to 15 picks one of fifteen row layouts. The constructor registers those layouts: UIType 1
 * gets one set, and any other value gets the "_new" set. convert is then called for each row and
 * fills in that row's fields by type. Several types show the first picture as a thumbnail and open
 * a viewer with all pictures when tapped. The row-view fields are reassigned on every convert
 * call, so they only ever refer to the row being bound.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.PicVideoBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity;

/**
 * The base adapter reads each DataBean's item type to pick the layout registered in the
 * constructor, then calls convert with a holder for that layout. Every view id used in a case must
 * exist in that type's layout for both UIType sets.
 */
public class FuwuxiangqingMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<GetCustomerServiceDetails.DataBean, BaseViewHolder> {
    /**
     * These view fields are scratch references that each case looks up again from the holder
     * before use. Their values carry nothing over from one row to the next.
     */
    private LinearLayout lin_tupianpingzheng, lin_jiancheshangpin,
            lin_shangmenshijan, lin_chexiaoshuoming, lin_shifoushifukongpaofei,
            lin_chexiaoyuanyin, lin_tongyishouhou;
    private TextView tv_jiancheshangpin,
            tv_xuanzheyuanyin, tv_chexiaoshuoming,tv_shangjianicheng;
    /**
     * Built up from the SKU list in cases 1 and 6. Because it is a field and not a local, each of
     * those cases must reset it to "" first, or titles from earlier rows would pile up.
     */
    private String name;
    private RequestOptions options;
    private ImageView imageView;
    /**
     * Only read in case 9, where 0 takes the branch the file's own comment marks as coming from
     * the customer side, and any other value takes the master-side branch.
     */
    private int serviceType;
    /**
     * UIType 1 selects the first layout set and every other value selects the "_new" set. convert
     * checks only for exactly 2 when it hides the connecting line and sets the picture count. For
     * example, UIType 3 gets the new layouts but none of those UIType 2 extras.
     */
    private int UIType;
    /**
     * The list is raw and is passed straight to the base adapter, which expects DataBean elements.
     * A record whose item type is outside 1 to 15 has no layout registered here, and convert's
     * default branch binds nothing for it.
     */
    public FuwuxiangqingMultipleItemQuickAdapter(List data, int serviceType,int UIType) {
        super(data);
        this.serviceType = serviceType;
        this.UIType = UIType;
        // Both branches register the same fifteen type numbers, so convert's switch works the same
        // for either layout set. Only the layout files differ.
        if (UIType==1) {
            addItemType(1, R.layout.item_shouhoufuwushouhoushenqing2);
            addItemType(2, R.layout.item_shouhoufuwujiedan);
            addItemType(3, R.layout.item_shouhoufuwuquxiaodingdan);
            addItemType(4, R.layout.item_shouhoufuwushenqingbukuan);
            addItemType(5, R.layout.item_shouhoufuwujujuebukuan);
            addItemType(6, R.layout.item_shouhoufuwujianchejieguo);
            addItemType(7, R.layout.item_shouhoufuwushenqingkefujieru);
            addItemType(8, R.layout.item_shouhoufuwukefuchuli);
            addItemType(9, R.layout.item_shouhoufuwuchexiaoshouhou);
            addItemType(10, R.layout.item_shouhoufuwushifujujueshouhou);
            addItemType(11, R.layout.item_shouhoufuwutuikuanshenqing);
            addItemType(12, R.layout.item_shouhoufuwujujutuikuan);
            addItemType(13, R.layout.item_shouhoufuwutongyitukuan);
            addItemType(14, R.layout.item_shouhoufuwushifuwangong);
            addItemType(15, R.layout.item_shouhoufuwushangjiatongyibukuan);
        }else {
            addItemType(1, R.layout.item_shouhoufuwushouhoushenqing2_new);
            addItemType(2, R.layout.item_shouhoufuwujiedan_new);
            addItemType(3, R.layout.item_shouhoufuwuquxiaodingdan_new);
            addItemType(4, R.layout.item_shouhoufuwushenqingbukuan_new);
            addItemType(5, R.layout.item_shouhoufuwujujuebukuan_new);
            addItemType(6, R.layout.item_shouhoufuwujianchejieguo_new);
            addItemType(7, R.layout.item_shouhoufuwushenqingkefujieru_new);
            addItemType(8, R.layout.item_shouhoufuwukefuchuli_new);
            addItemType(9, R.layout.item_shouhoufuwuchexiaoshouhou_new);
            addItemType(10, R.layout.item_shouhoufuwushifujujueshouhou_new);
            addItemType(11, R.layout.item_shouhoufuwutuikuanshenqing_new);
            addItemType(12, R.layout.item_shouhoufuwujujutuikuan_new);
            addItemType(13, R.layout.item_shouhoufuwutongyitukuan_new);
            addItemType(14, R.layout.item_shouhoufuwushifuwangong_new);
            addItemType(15, R.layout.item_shouhoufuwushangjiatongyibukuan_new);
        }
    }

    /**
     * Reads the record's fields by item type and writes them into the row. Visibility is set in
     * both branches of each check because holders are recycled, and a row that was hidden for one
     * record must be shown again for the next.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCustomerServiceDetails.DataBean item) {
        // The second call sets the transformation to a center crop followed by 10-pixel rounded
        // corners. Cropping first means the rounded corners land on the visible edge of the
        // thumbnail and are not cut off by the crop.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        // Finds the record's index in the adapter's data. It is used only to tell whether this is
        // the first row.
        int itemPosition = getItemPosition(item);
        if (UIType==2){
            //第一条隐藏连接线
            if (itemPosition == 0) {
                // The else branch is needed for recycled holders: a holder that first showed row 0
                // and is later rebound to row 5 would otherwise keep its line hidden.
                helper.setGone(R.id.ve_yuan, true);
            } else {
                helper.setVisible(R.id.ve_yuan, true);
            }
        }
        // Each case sets only the views that its own layout contains, so moving a view id between
        // cases means changing the matching layouts too.
        switch (item.getItemType()) {
            case 1:
                //售后申请返回
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                // Case 1 shows the customer's nickname, the record id as the after-sales number,
                // the service type text and the contact phone.
                helper.setText(R.id.tv_shangjianicheng, item.getNickname());
                helper.setText(R.id.tv_shouhoubianhao, item.getId());
                helper.setText(R.id.tv_shouhouleixing, item.getServiceTypeStr());
                helper.setText(R.id.tv_shouhoudianhua, item.getContactPhone());
                name = "";
                tv_jiancheshangpin = (TextView) helper.getView(R.id.tv_jiancheshangpin);
                lin_shangmenshijan = (LinearLayout) helper.getView(R.id.lin_shangmenshijan);
                // The time row is made visible in both branches. Only the text differs: an empty
                // hope-home time shows the fixed placeholder "接单后与客户预约", and otherwise the time
                // itself is shown.
                if (StringUtils.isEmpty(item.getHopeHomeTime())) {
                    lin_shangmenshijan.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_shangmenshijan,"接单后与客户预约");
                } else {
                    lin_shangmenshijan.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_shangmenshijan, item.getHopeHomeTime());
                }
                // An empty or null SKU list leaves name as "". Setting that empty text still
                // clears whatever a recycled row showed before.
                if (ObjectUtils.isEmpty(item.getSkuList())) {
                } else {
                    for (int i = 0; i < item.getSkuList().size(); i++) {
                        // Each SKU adds its title, "X", its amount and a space. For example,
                        // titles A and B with amounts 2 and 1 give "AX2 BX1 ", with a trailing
                        // space.
                        name = name + item.getSkuList().get(i).getSkuTitle() + "X" + item.getSkuList().get(i).getAmount() + " ";
                    }
                }
                tv_jiancheshangpin.setText(name);
                helper.setText(R.id.tv_jianchejieguo, item.getContent());
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                // With no pictures, the whole picture block is hidden. Otherwise only the first
                // URL is loaded, with "?operateType=Thumb" appended to request the thumbnail form.
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        // Under UIType 2, the count badge shows the number of pictures followed by
                        // "张"; three pictures show "3张".
                        tv_image_count.setText(item.getPic().size()+"张");
                    }
                    // A new listener is set on every bind and replaces the old one, so a recycled
                    // row opens the current record's pictures. The cast requires getPic to return
                    // an ArrayList; any other List type would throw a ClassCastException when the
                    // row is tapped.
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            // Case 2 shows the master's name and phone along with the record content as the status
            // text.
            case 2:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shifumingcheng, item.getLocksmithName());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                helper.setText(R.id.tv_shifudianhua, item.getLocksmithPhone());
                //同意售后
                lin_tongyishouhou = (LinearLayout) helper.getView(R.id.lin_tongyishouhou);
                // The lin_tongyishouhou block is shown only when isOriginService is true, and is
                // hidden otherwise so that a recycled row does not keep it.
                if (item.isOriginService()) {
                    lin_tongyishouhou.setVisibility(View.VISIBLE);
                } else {
                    lin_tongyishouhou.setVisibility(View.GONE);            }
                break;
            case 3:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                // An empty or null locksmith name falls back to the fixed text "原师傅".
                helper.setText(R.id.tv_shifumingcheng, StringUtils.isEmpty(item.getLocksmithName())?"原师傅":item.getLocksmithName());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                helper.setText(R.id.tv_shifudianhua, item.getLocksmithPhone());
                break;
            case 4:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shifumingcheng, item.getLocksmithName());
                helper.setText(R.id.tv_shifudianhua, item.getLocksmithPhone());
                // Case 4 hides the status view and instead shows the extension amount, prefixed
                // with "¥" and formatted by ArithUtil.doubleToString, with the content as the fee
                // type.
                helper.setGone(R.id.tv_zhuangtai, true);
                helper.setText(R.id.tv_weixiugei,"¥"+ ArithUtil.doubleToString(item.getExtensionPayMoney()));
                helper.setText(R.id.tv_feiyongleixing, item.getContent());
                // The reason row appears only when applyReason has text. The else branch also
                // clears the text, so a recycled row cannot show the previous record's reason.
                if (TextUtil.textNotEmpty(item.applyReason)){
                    helper.setVisible(R.id.ll_shenqingyuanyin,true);
                    helper.setText(R.id.tv_shenqingyuanyin,item.applyReason);
                }else {
                    helper.setGone(R.id.ll_shenqingyuanyin,true);
                    helper.setText(R.id.tv_shenqingyuanyin,"");
                }
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                // This case uses aftersalesPicList instead of getPic. Its entries are objects with
                // a url, and not plain strings.
                if (ObjectUtils.isEmpty(item.aftersalesPicList)) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    // The thumbnail is requested only when the first entry's url has text, so an
                    // entry with an empty url loads nothing into the image view.
                    if (TextUtil.textNotEmpty(item.aftersalesPicList.get(0).url)) {
                        Glide.with(getContext()).load(item.aftersalesPicList.get(0).url + "?operateType=Thumb").apply(options).into(imageView);
                    }
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        tv_image_count.setText(item.aftersalesPicList.size()+"张");
                    }
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        // Opens PicVideoActivity instead of the plain picture viewer. The list is
                        // converted by transIdByShouhou into the bean's orderPic, and index 0
                        // makes the viewer start at the first entry.
                        Intent intent = new Intent(getContext(), PicVideoActivity.class);
                        PicVideoBean picVideoBean = new PicVideoBean();
                        picVideoBean.orderPic = picVideoBean.transIdByShouhou(item.aftersalesPicList);
                        intent.putExtra("picVideoBean", picVideoBean);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 5:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shangjianicheng, item.getNickname());
                // Case 5 shows the customer nickname, with the record content as the refusal
                // reason.
                helper.setText(R.id.tv_jujueyuanyin, item.getContent());
                break;
            case 6:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shifumingcheng, item.getLocksmithName());
                helper.setText(R.id.tv_jianchejieguo, item.getContent());
                helper.setText(R.id.tv_shifudianhua, item.getLocksmithPhone());
                // This replaces the text set just above. A serviceProblem of 1 prefixes "原安装问题，",
                // and any other value prefixes "产品问题，". For example, 2 with content "X" shows
                // "产品问题，X".
                if (item.getServiceProblem()==1){
                    helper.setText(R.id.tv_jianchejieguo, "原安装问题，"+item.getContent());
                }else {
                    helper.setText(R.id.tv_jianchejieguo, "产品问题，"+item.getContent());
                }
                name = "";
                tv_jiancheshangpin = (TextView) helper.getView(R.id.tv_jiancheshangpin);
                lin_jiancheshangpin = (LinearLayout) helper.getView(R.id.lin_jiancheshangpin);
                // Unlike case 1, an empty SKU list hides the whole product row, so its text is
                // only set when there is at least one SKU. The string is built the same way, with
                // a trailing space.
                if (ObjectUtils.isEmpty(item.getSkuList())) {
                    lin_jiancheshangpin.setVisibility(View.GONE);
                } else {
                    lin_jiancheshangpin.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getSkuList().size(); i++) {
                        name = name + item.getSkuList().get(i).getSkuTitle() + "X" + item.getSkuList().get(i).getAmount() + " ";
                    }
                    tv_jiancheshangpin.setText(name);
                }
                // The repair flag is shown as one of two fixed texts, picked by isIsNeedRepair.
                helper.setText(R.id.tv_shifouweixiu, item.isIsNeedRepair() ? "需要维修" : "不要维修");
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        tv_image_count.setText(item.getPic().size()+"张");
                    }
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 7:
                //申请客服介入
                tv_shangjianicheng = helper.getView(R.id.tv_shangjianicheng);
                // An applicanter of 0 shows the customer nickname, and any other value shows the
                // locksmith name in the same view.
                if (item.getApplicanter() == 0) {
                    tv_shangjianicheng.setText(item.getNickname());
                } else {
                    tv_shangjianicheng.setText(item.getLocksmithName());
                }
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                break;
            case 8:
                // Case 8 shows only the time and the record content.
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                break;
            case 9:
                //撤销售后
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                tv_shangjianicheng = helper.getView(R.id.tv_shangjianicheng);
                lin_chexiaoshuoming = helper.getView(R.id.lin_chexiaoshuoming);
                lin_shifoushifukongpaofei = helper.getView(R.id.lin_shifoushifukongpaofei);
                lin_chexiaoyuanyin = helper.getView(R.id.lin_chexiaoyuanyin);
                tv_chexiaoshuoming = helper.getView(R.id.tv_chexiaoshuoming);
                // For example, when serviceType is 0, the cancellation details stay hidden no
                // matter who applied, and only the nickname is shown.
                if (serviceType == 0) {
                    //表示是客户端过来的
                    tv_shangjianicheng.setText(item.getNickname());
                    lin_chexiaoshuoming.setVisibility(View.GONE);
                    lin_shifoushifukongpaofei.setVisibility(View.GONE);
                    lin_chexiaoyuanyin.setVisibility(View.GONE);
                    lin_shifoushifukongpaofei.setVisibility(View.GONE);
                } else {
                    //表示是师傅端过来的
                    if (item.getApplicanter() == 0) {
                        lin_chexiaoshuoming.setVisibility(View.VISIBLE);
                        lin_shifoushifukongpaofei.setVisibility(View.VISIBLE);
                        lin_chexiaoyuanyin.setVisibility(View.VISIBLE);
                        tv_shangjianicheng.setText(item.getNickname());
                        helper.setText(R.id.tv_chexiaoyuanyin, item.getCancelReason());
                        if (StringUtils.isEmpty(item.getCancelInstructions())) {
                            tv_chexiaoshuoming.setText("--");
                        } else {
                            tv_chexiaoshuoming.setText(item.getCancelInstructions());
                        }
                        // The empty-running-fee row shows one of two fixed texts, picked by
                        // isPayEmptyRunningFee.
                        helper.setText(R.id.tv_shifoushifukongpaofei, item.isPayEmptyRunningFee() ? "支付空跑费" : "不用支付空跑费");
                    } else {
                        // For any nonzero applicanter, the locksmith name is shown and all three
                        // detail rows are hidden, so a recycled row cannot show another record's
                        // details.
                        tv_shangjianicheng.setText(item.getLocksmithName());
                        lin_chexiaoshuoming.setVisibility(View.GONE);
                        lin_shifoushifukongpaofei.setVisibility(View.GONE);
                        lin_chexiaoyuanyin.setVisibility(View.GONE);
                    }
                }
                break;
            case 10:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shifumingcheng, item.getLocksmithName());
                helper.setText(R.id.tv_zhuangtai, item.getContent());
                // Case 10 shows the master's name, the status content and originRejectReason as
                // the refusal reason, followed by the same picture block as case 1.
                helper.setText(R.id.tv_jujueyuanyin, item.getOriginRejectReason());
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        tv_image_count.setText(item.getPic().size()+"张");
                    }
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 11:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shangjianicheng, item.getNickname());
                helper.setText(R.id.tv_shenqingyuanyin, item.getContent());
                helper.setText(R.id.tv_shouhoubianhao, item.getId());
                // The refund amount comes from getCustomerPay and is formatted with "¥ ",
                // including a space. This differs from the "¥" prefix used in cases 4 and 15.
                helper.setText(R.id.tv_tuikuanjiner, "¥ " + ArithUtil.doubleToString(item.getCustomerPay()));
                // The refund type label is shown only when refundTypeDescription has text.
                // Otherwise it is cleared and hidden.
                if (TextUtil.textNotEmpty(item.refundTypeDescription)){
                    helper.setVisible(R.id.tv_tuikuan_type, true);
                    helper.setText(R.id.tv_tuikuan_type, item.refundTypeDescription);
                }else {
                    helper.setText(R.id.tv_tuikuan_type, "");
                    helper.setGone(R.id.tv_tuikuan_type, true);
                }

                imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    // Here the picture count is set whatever the UIType, unlike the other picture
                    // blocks. This means both type 11 layouts must contain tv_image_count.
                    TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                    tv_image_count.setText(item.getPic().size()+"张");
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 12:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                // A local TextView declared in case 12 stays in scope for the rest of the switch,
                // which is why case 13 assigns to it without declaring it again.
                TextView tv_shifumingcheng = (TextView) helper.getView(R.id.tv_shifumingcheng);
                // An empty or null locksmith name shows "客服处理" in place of a master's name.
                if (StringUtils.isEmpty(item.getLocksmithName())){
                    tv_shifumingcheng.setText("客服处理");
                }else {
                    tv_shifumingcheng.setText(item.getLocksmithName());
                }
                // Case 12 shows the record content as the refusal reason, followed by the same
                // picture block as case 1.
                helper.setText(R.id.tv_jujueliyou, item.getContent());
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        tv_image_count.setText(item.getPic().size()+"张");
                    }
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 13:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                tv_shifumingcheng = (TextView) helper.getView(R.id.tv_shifumingcheng);
                // Case 13 uses the same fallback as case 12 and then shows the content as the
                // status.
                if (StringUtils.isEmpty(item.getLocksmithName())){
                    tv_shifumingcheng.setText("客服处理");
                }else {
                    tv_shifumingcheng.setText(item.getLocksmithName());
                }

                helper.setText(R.id.tv_zhuangtai, item.getContent());
                break;
            case 14:

                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shifumingcheng, item.getLocksmithName());
                // The apply time fills both the event time and the completion time views in this
                // case.
                helper.setText(R.id.tv_wangongshijian, item.getApplyTime());
                lin_tupianpingzheng = (LinearLayout) helper.getView(R.id.lin_tupianpingzheng);
                if (ObjectUtils.isEmpty(item.getPic())) {
                    lin_tupianpingzheng.setVisibility(View.GONE);
                } else {
                    lin_tupianpingzheng.setVisibility(View.VISIBLE);
                    imageView = (ImageView) helper.getView(R.id.img_dingdanguanli);
                    Glide.with(getContext()).load(item.getPic().get(0) + "?operateType=Thumb").apply(options).into(imageView);
                    if (UIType==2){
                        TextView tv_image_count = (TextView) helper.getView(R.id.tv_image_count);
                        tv_image_count.setText(item.getPic().size()+"张");
                    }
                    helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 15:
                helper.setText(R.id.tv_shijian, item.getApplyTime());
                helper.setText(R.id.tv_shangjianicheng, item.getNickname());
                // Case 15 formats the amount in the same way as case 4 and shows
                // getExtensionPayType as the payment type text, next to the customer nickname.
                helper.setText(R.id.tv_weixiugei,"¥"+ ArithUtil.doubleToString(item.getExtensionPayMoney()));
                helper.setText(R.id.tv_bukuanleixing, item.getExtensionPayType());
                break;
            // Types without a registered layout reach this branch and their rows are left as
            // inflated.
            default:
                break;
        }
    }
}
