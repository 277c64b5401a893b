/*
 * Binds each evaluation entry into item_shifuxinxi, which holds an owner section and a merchant
 * section. Each section is filled only when its evaluation object is non-null; otherwise its
 * container is hidden. A section shows the name, four scores, the text content, the creation time
 * converted by TimeUtils.utc2Local, label tags, and square image thumbnails in TagFlowLayouts.
 * Tapping a thumbnail builds the full URL list through getDataTuPian or getDataShangjiaTuPian and
 * adds the watermark parameter. It then opens DutuxianshiActivity with that list under "图片地址" and
 * the tapped position under "index". The field list_tupian is shared by both URL builders.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.ImageWatermarkUtil;
import quaralix.esaisj.com.app.utils.TimeUtils;

public class ShifuxinxiAdapter extends BaseQuickAdapter<ShiFuPingjiaBean.PayloadBean.ElementListBean, BaseViewHolder> {
    /**
     * This field is replaced with a new list on every call to getDataTuPian or
     * getDataShangjiaTuPian. It only ever holds the most recent result, from whichever section was
     * tapped last.
     */
    private ArrayList<String> list_tupian;
    public ShifuxinxiAdapter(List<ShiFuPingjiaBean.PayloadBean.ElementListBean> data) {
        super(R.layout.item_shifuxinxi, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShiFuPingjiaBean.PayloadBean.ElementListBean item) {
       // This is the owner section. When getOwnerEvaluate is null, the else branch at the end
       // hides ll_yezhu.
       if (item.getOwnerEvaluate()!=null){
        //获取属性
           helper.setVisible(R.id.ll_yezhu,true);
        TagFlowLayout tabLayout_tupian=helper.getView(R.id.tabLayout_tupian);
        TagFlowLayout tabLayout_pingjia=helper.getView(R.id.tabLayout_pingjia);
        helper.setText(R.id.tv_mingzhi,item.getOwnerEvaluate().getOwnerName());
        //服务分
        helper.setText(R.id.tv_fuwufen, ArithUtil.doubleToString(item.getOwnerEvaluate().getOwnerServiceScore()));
        //态度分
        helper.setText(R.id.tv_taidufen,ArithUtil.doubleToString(item.getOwnerEvaluate().getOwnerAttitudeScore()));
        //预约分
        helper.setText(R.id.tv_yuyuefen, ArithUtil.doubleToString(item.getOwnerEvaluate().getOwnerOrderScore()));
        //技能分
        helper.setText(R.id.tv_jinengfen, ArithUtil.doubleToString(item.getOwnerEvaluate().getOwnerSkillScore()));
        TextView tv_pingjia=helper.getView(R.id.tv_pingjia);
        // Content is shown only when it is non-null, non-empty, and not the literal text "null".
        // All three cases hide the view.
        if (item.getOwnerEvaluate().getOwnerEvaluateContent()!=null&&!TextUtils.isEmpty(item.getOwnerEvaluate().getOwnerEvaluateContent())&&!item.getOwnerEvaluate().getOwnerEvaluateContent().equals("null")) {
            tv_pingjia.setText(item.getOwnerEvaluate().getOwnerEvaluateContent());
            tv_pingjia.setVisibility(View.VISIBLE);
        }else {
            tv_pingjia.setVisibility(View.GONE);
        }
        // The UTC timestamp is converted to local time only when the string has text.
        if (TextUtil.textNotEmpty(item.getOwnerEvaluate().getOwnerEvaluateCreated())) {
            helper.setText(R.id.tv_shijian, TimeUtils.utc2Local(item.getOwnerEvaluate().getOwnerEvaluateCreated()));
        }
        // The view is hidden first and re-shown only when labels exist, so a reused row doesn't
        // keep the previous entry's tags.
        tabLayout_pingjia.setVisibility(View.GONE);
        if (item.getOwnerEvaluate().getOwnerEvaluateLabel()!=null&&item.getOwnerEvaluate().getOwnerEvaluateLabel().size()>0){
            tabLayout_pingjia.setVisibility(View.VISIBLE);
            // A new TagAdapter is built on each bind. Each label is inflated into a bordered text
            // view with attachToRoot false, because TagFlowLayout adds the returned view itself.
            tabLayout_pingjia.setAdapter(new TagAdapter<ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateLabel>(item.getOwnerEvaluate().getOwnerEvaluateLabel()){
                @Override
                public View getView(FlowLayout parent, int position, ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateLabel payBean) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_text_lansebianxianhelanseziti, tabLayout_pingjia,false);
                    tv.setText(payBean.getEvaluateLabelContent());

                    return tv;
                }
            });
        }
        tabLayout_tupian.setVisibility(View.GONE);
        if (item.getOwnerEvaluate().getOwnerEvaluateImages()!=null&&item.getOwnerEvaluate().getOwnerEvaluateImages().size()>0){
            tabLayout_tupian.setVisibility(View.VISIBLE);
            tabLayout_tupian.setAdapter(new TagAdapter<ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateImages>(item.getOwnerEvaluate().getOwnerEvaluateImages()){
                @Override
                public View getView(FlowLayout parent, int position, ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateImages payBean) {
                    // The thumbnail side is the screen width minus 70dp, split three ways. For
                    // example, at 1080px wide and density 3, 70dp is 210px, so the side is (1080 −
                    // 210) / 3 = 290px.
                    int s = ((int)(parent.getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(parent.getResources(), 70)) / 3);
                    ImageView im = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_tupian,false);
                    im.getLayoutParams().height = s;
                    im.getLayoutParams().width = s;
                    // The watermark parameter is added to the single image URL before loading.
                    ImageLoader.userIcon(im, ImageWatermarkUtil.attachWatermarkParam(payBean.getUrl()));
                    return im;
                }
            });
            // The tap handler rebuilds the whole URL list from the bean rather than using the
            // thumbnails' URLs. It passes the tapped position so the viewer can open at that
            // image.
            tabLayout_tupian.setOnTagClickListener((view, position, parent) -> {
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                if (item.getOwnerEvaluate().getOwnerEvaluateImages()!=null&&item.getOwnerEvaluate().getOwnerEvaluateImages().size()>0) {
                    // putStringArrayListExtra takes an ArrayList, hence the cast of the list
                    // returned by attachWatermarkParam.
                    intent.putStringArrayListExtra("图片地址", (ArrayList<String>) ImageWatermarkUtil.attachWatermarkParam(getDataTuPian(item.getOwnerEvaluate().getOwnerEvaluateImages())));
                    intent.putExtra("index", position);
                    getContext().startActivity(intent);
                }
                return false;
            });
        }

        // The goods name is shown with the "服务商品：" prefix only when it has text. Otherwise the
        // view is set gone.
        if (TextUtil.textNotEmpty(item.getOwnerEvaluate().getOwnerServiceGoods())){
            helper.setVisible(R.id.tv_good_name_yezhu,true);
            helper.setText(R.id.tv_good_name_yezhu,"服务商品："+item.getOwnerEvaluate().getOwnerServiceGoods());

        }else {
            helper.setGone(R.id.tv_good_name_yezhu,true);
        }
       }else {
           helper.setGone(R.id.ll_yezhu,true);
       }
       // This is the merchant section. It mirrors the owner section, using the _shangjia view ids
       // and the merchant getters.
       if (item.getMerchantEvaluate()!=null){
        helper.setText(R.id.tv_mingzi_shangjia,item.getMerchantEvaluate().getMerchantName());
        helper.setText(R.id.tv_fuwufen_shangjia,ArithUtil.doubleToString(item.getMerchantEvaluate().getMerchantServiceScore()));
        helper.setText(R.id.tv_taidufen_shangjia,ArithUtil.doubleToString(item.getMerchantEvaluate().getMerchantAttitudeScore()));
        helper.setText(R.id.tv_yuyuefen_shangjia,ArithUtil.doubleToString(item.getMerchantEvaluate().getMerchantOrderScore()));
        helper.setText(R.id.tv_jinengfen_shangjia,ArithUtil.doubleToString(item.getMerchantEvaluate().getMerchantSkillScore()));
        if (TextUtil.textNotEmpty(item.getMerchantEvaluate().getMerchantEvaluateCreated())) {
            helper.setText(R.id.tv_shijian_shangjia, TimeUtils.utc2Local(item.getMerchantEvaluate().getMerchantEvaluateCreated()));
        }
        TextView tv_pingjia_shangjia=helper.getView(R.id.tv_pingjia_shangjia);
        if (item.getMerchantEvaluate().getMerchantEvaluateContent()!=null&&!TextUtils.isEmpty(item.getMerchantEvaluate().getMerchantEvaluateContent())&&!item.getMerchantEvaluate().getMerchantEvaluateContent().equals("null")) {
            tv_pingjia_shangjia.setText(item.getMerchantEvaluate().getMerchantEvaluateContent());
            tv_pingjia_shangjia.setVisibility(View.VISIBLE);
        }else {
            tv_pingjia_shangjia.setVisibility(View.GONE);
        }
        TagFlowLayout tabLayout_tupian_shangjia=helper.getView(R.id.tabLayout_tupian_shangjia);
        TagFlowLayout tabLayout_pingjia_shangjia=helper.getView(R.id.tabLayout_pingjia_shangjia);
        // ll_shangjia is made visible here, which undoes a setGone left by an earlier row that had
        // no merchant evaluation.
        helper.setVisible(R.id.ll_shangjia,true);
        // This uses the same hide-then-show order as the owner labels, so tags from a reused row
        // are cleared.
        tabLayout_pingjia_shangjia.setVisibility(View.GONE);
        if (item.getMerchantEvaluate().getMerchantEvaluateLabel()!=null&&item.getMerchantEvaluate().getMerchantEvaluateLabel().size()>0){
            tabLayout_pingjia_shangjia.setVisibility(View.VISIBLE);
            tabLayout_pingjia_shangjia.setAdapter(new TagAdapter<ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateLabelBean>(item.getMerchantEvaluate().getMerchantEvaluateLabel()){
                @Override
                public View getView(FlowLayout parent, int position, ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateLabelBean payBean) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_text_lansebianxianhelanseziti, tabLayout_pingjia_shangjia,false);
                    tv.setText(payBean.getEvaluateLabelContent());

                    return tv;
                }
            });
        }
        tabLayout_tupian_shangjia.setVisibility(View.GONE);
        if (item.getMerchantEvaluate().getMerchantEvaluateImages()!=null&&item.getMerchantEvaluate().getMerchantEvaluateImages().size()>0){
            tabLayout_tupian_shangjia.setVisibility(View.VISIBLE);
            tabLayout_tupian_shangjia.setAdapter(new TagAdapter<ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateImages>(item.getMerchantEvaluate().getMerchantEvaluateImages()){
                @Override
                public View getView(FlowLayout parent, int position, ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateImages payBean) {
                    // The size uses the same screen-width-minus-70dp-over-three rule as the owner
                    // thumbnails.
                    int s = ((int) (parent.getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(parent.getResources(), 70)) / 3);
                    ImageView im = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_tupian_shangjia,false);
                    im.getLayoutParams().height = s;
                    im.getLayoutParams().width = s;
                    ImageLoader.userIcon(im, ImageWatermarkUtil.attachWatermarkParam(payBean.getUrl()));
                    return im;
                }
            });
            // The tap handler uses getDataShangjiaTuPian, so the viewer receives the merchant
            // images, not the owner's.
            tabLayout_tupian_shangjia.setOnTagClickListener((view, position, parent) -> {
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                if (item.getMerchantEvaluate().getMerchantEvaluateImages()!=null&&item.getMerchantEvaluate().getMerchantEvaluateImages().size()>0) {
                    intent.putStringArrayListExtra("图片地址", (ArrayList<String>) ImageWatermarkUtil.attachWatermarkParam(getDataShangjiaTuPian(item.getMerchantEvaluate().getMerchantEvaluateImages())));
                    intent.putExtra("index", position);
                    getContext().startActivity(intent);
                }
                return false;
            });
        }
        if (TextUtil.textNotEmpty(item.getMerchantEvaluate().getMerchantServiceGoods())){
            helper.setVisible(R.id.tv_good_name_shangjia,true);
            helper.setText(R.id.tv_good_name_shangjia,"服务商品："+item.getMerchantEvaluate().getMerchantServiceGoods());

        }else {
            helper.setGone(R.id.tv_good_name_shangjia,true);
        }
       }else {
           // A null merchant evaluation hides the whole merchant container.
           helper.setGone(R.id.ll_shangjia,true);
       }
    }
    /**
     * A URL containing "http" anywhere is kept as-is. Any other URL gets Config.IMGURL in front,
     * so "/a.jpg" becomes IMGURL + "/a.jpg". The caller checks that the list is non-empty before
     * calling.
     */
    public ArrayList<String> getDataTuPian(List<ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateImages> listBeans) {
        list_tupian = new ArrayList<>();
        for (ShiFuPingjiaBean.PayloadBean.ElementListBean.OwnerEvaluateBean.OwnerEvaluateImages listBean:listBeans) {
            if (listBean.getUrl().contains("http")) {
                list_tupian.add(listBean.getUrl());
            } else {
                list_tupian.add(Config.IMGURL + listBean.getUrl());
            }
        }
        return list_tupian;
    }
    /**
     * This builds the merchant image URLs with the same "http" rule. Its result also lands in
     * list_tupian, overwriting any owner list.
     */
    public ArrayList<String> getDataShangjiaTuPian(List<ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateImages> listBeans) {
        list_tupian = new ArrayList<>();
        for (ShiFuPingjiaBean.PayloadBean.ElementListBean.MerchantEvaluateBean.MerchantEvaluateImages listBean:listBeans) {
            if (listBean.getUrl().contains("http")) {
                list_tupian.add(listBean.getUrl());
            } else {
                list_tupian.add(Config.IMGURL + listBean.getUrl());
            }
        }
        return list_tupian;
    }
}
