/*
 * Binds one after-sale claim application to each list row. The row shows the damage video and
 * complaint recording entries, a cancellation block, a nested customer-service conversation list,
 * applicant and amount details, the payee account and three image grids. convert runs once per row
 * and shows or hides each optional section depending on whether its data is present. It attaches
 * click handlers that open a video player, an audio web view or a full-image viewer at the tapped
 * index. Images are split by process type into three lists, and each list is shared by one grid
 * adapter and its click handler.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderAfterSaleClaimInfo;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.activity.webview.AudioWebViewActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.TimeUtil;
import quaralix.esaisj.com.app.utils.VideoUtils;

public class ClaimApplyAdapter extends BaseQuickAdapter<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean, BaseViewHolder> {
    public ClaimApplyAdapter(List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean> data) {
        super(R.layout.item_claim_apply,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean bean) {
        // Every optional section is set to shown or gone on each bind, because recycled row views
        // would otherwise keep the previous claim's visibility.
        if (TextUtil.textNotEmpty(bean.goodsDamageVideoUrl)){
            helper.setVisible(R.id.ll_posunshipin,true);
            ((ImageView) helper.getView(R.id.iv_posunshipin)).setOnClickListener(v -> {
                if (TextUtil.textNotEmpty(bean.goodsDamageVideoUrl)){
                    // URLs that VideoUtils classifies as QQ video are resolved through
                    // getVideoPlayerUrl and fall back to the raw URL when that result is empty;
                    // all other URLs go to the player unchanged.
                    if (VideoUtils.isQQVideo(bean.goodsDamageVideoUrl)){
                        if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(bean.goodsDamageVideoUrl))){
                            JZVideoActivity.startActivity(getContext(),VideoUtils.getVideoPlayerUrl(bean.goodsDamageVideoUrl));
                        }else {
                            JZVideoActivity.startActivity(getContext(),bean.goodsDamageVideoUrl);
                        }
                    }else {
                        JZVideoActivity.startActivity(getContext(),bean.goodsDamageVideoUrl);
                    }
                }
            });
        }else {
            helper.setGone(R.id.ll_posunshipin, true);
        }
        // The recording label is "录音." plus the URL's extension, e.g. ".../call.amr" gives
        // "录音.amr".
        if (TextUtil.textNotEmpty(bean.audioFilesUrl)){
            helper.setVisible(R.id.ll_tousuluyin,true);
            ((TextView)helper.getView(R.id.tv_tousuluyin)).setText("录音."+getFileExtensionFromUrl(bean.audioFilesUrl));

            ((LinearLayout)helper.getView(R.id.ll_tousuluyin)).setOnClickListener(v -> {
                AudioWebViewActivity.startActivity(getContext(),bean.audioFilesUrl);
            });
        }else {
            helper.setGone(R.id.ll_tousuluyin, true);
        }
        // The cancellation block appears only when the claim status is exactly "CANCEL", showing
        // nickname, creation date and status details.
        if (StringUtils.equals("CANCEL",bean.getClaimStatus())) {
            helper.setVisible(R.id.lin_cancel, true);
            helper.setText(R.id.tv_cancel_nickname, bean.getNickname());
            // A creation date that fails to parse leaves the time blank instead of aborting the
            // rest of the bind.
            try {
                helper.setText(R.id.tv_cancel_time, TimeUtil.iso8601ToYyyyMmDd(bean.getDateCreated()));
            } catch (ParseException e) {
                helper.setText(R.id.tv_cancel_time, "");
            }
            helper.setText(R.id.tv_cancel_desc, bean.getClaimStatusDetails());
        }else{
            helper.setGone(R.id.lin_cancel,true);
        }
        // Expects a non-null conversation list; each bind builds a new inner adapter and layout
        // manager, and nested scrolling is off so the inner list scrolls with the outer one.
        if (bean.getClaimCommunicateList().size()>0) {
            helper.setVisible(R.id.lin_kefu, true);
            RecyclerView rvkefuList = helper.getView(R.id.rv_kefu);
            rvkefuList.setNestedScrollingEnabled(false);
            rvkefuList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvkefuList.setAdapter(new ShouhoupeichangxiangqingkefuAdapter(bean.getClaimCommunicateList(),bean.getNickname(),bean.getClaimStatusDesc()));
        }else{
            helper.setGone(R.id.lin_kefu,true);
        }
        helper.setText(R.id.tv_changpingmingcheng,bean.getNickname());
        try {
            helper.setText(R.id.tv_shangpingshijan, TimeUtil.iso8601ToYyyyMmDd(bean.getApplyTime()));
        } catch (ParseException e) {
            helper.setText(R.id.tv_shangpingshijan, "");
        }
        helper.setText(R.id.tv_sheningyuanyin,bean.getApplyReasonType());
        helper.setText(R.id.tv_shengqingshuoming,bean.getApplyInstructions());
        // The double cast keeps the fraction when dividing by 100, so an amount of 12345 becomes
        // 123.45 rather than 123 before ArithUtil formats it after the yuan sign.
        helper.setText(R.id.tv_shengqingpeichangjiner,"\u00A5"+ ArithUtil.doubleToString(((double)(bean.getApplyAmount()))/100));

        helper.setText(R.id.tv_shoukuanfangshi,bean.getPaymentAccountTypeDesc());
        // For the "账户余额" payment type all three payee rows are hidden. Otherwise name and account
        // are shown. The bank row appears only when the account name is non-blank, and it shows
        // the name with the bank appended directly when a bank is present.
        if (StringUtils.equals("账户余额", bean.getPaymentAccountTypeDesc())) {
            helper.setGone(R.id.lin_shoukuanmingcheng, true);
            helper.setGone(R.id.lin_shoukuanzhanghu, true);
            helper.setGone(R.id.lin_shoukuanyinhang, true);
        } else {
            helper.setVisible(R.id.lin_shoukuanmingcheng, true);
            helper.setVisible(R.id.lin_shoukuanzhanghu, true);
            helper.setText(R.id.tv_shoukuanzhanghu, bean.getAccount());
            helper.setText(R.id.tv_shoukuanmingcheng, bean.getName());
            if (!StringUtils.isTrimEmpty(bean.getAccountName())) {
                helper.setVisible(R.id.lin_shoukuanyinhang, true);
                if (StringUtils.isTrimEmpty(bean.getAccountsBank())) {
                    helper.setText(R.id.tv_shoukuanyinhang, bean.getAccountName());
                } else {
                    helper.setText(R.id.tv_shoukuanyinhang, bean.getAccountName() + bean.getAccountsBank());
                }
            }else{
                helper.setGone(R.id.lin_shoukuanyinhang,true);
            }
        }
        // Images are bucketed by process type into product damage, customer complaint and customer
        // purchase; entries of any other type are not shown.
        final List<String> images1 = new ArrayList<>();
        final List<String> images2 = new ArrayList<>();
        final List<String> images3 = new ArrayList<>();
        for (int i=0;i<bean.getImages().size();i++){
            if (StringUtils.equals("ProductDamage",bean.getImages().get(i).getProcessType())){
                images1.add(bean.getImages().get(i).getUrl());
            }else if (StringUtils.equals("CustomerComplaint",bean.getImages().get(i).getProcessType())){
                images2.add(bean.getImages().get(i).getUrl());
            }else if (StringUtils.equals("CustomerBuyProduct",bean.getImages().get(i).getProcessType())){
                images3.add(bean.getImages().get(i).getUrl());
            }
        }
        final TagFlowLayout tabLayoutChanpinshunhuaixianchang = helper.getView(R.id.tabLayout_chanpinshunhuaixianchang);
        // Each grid inflates view_imge per URL and loads it through ImageLoader.userIcon; the
        // three grids differ only in their list and layout view.
        tabLayoutChanpinshunhuaixianchang.setAdapter(new TagAdapter<String>(images1) {
            @Override
            public View getView(FlowLayout parent, int position, String imageUrl) {
                ImageView textView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayoutChanpinshunhuaixianchang,false);
                ImageLoader.userIcon(textView, imageUrl);
                return textView;
            }
        });
        final TagFlowLayout tabLayoutKehutousujilv = helper.getView(R.id.tabLayout_kehutousujilv);
        tabLayoutKehutousujilv.setAdapter(new TagAdapter<String>(images2) {
            @Override
            public View getView(FlowLayout parent, int position, String imageUrl) {
                ImageView textView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayoutKehutousujilv,false);
                ImageLoader.userIcon(textView, imageUrl);
                return textView;
            }
        });
        final TagFlowLayout tabLayoutKehugoumaijilv = helper.getView(R.id.tabLayout_kehugoumaijilv);
        tabLayoutKehugoumaijilv.setAdapter(new TagAdapter<String>(images3) {
            @Override
            public View getView(FlowLayout parent, int position, String imageUrl) {
                ImageView textView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayoutKehugoumaijilv,false);
                ImageLoader.userIcon(textView, imageUrl);
                return textView;
            }
        });
        // Tapping an image opens DutuxianshiActivity with that grid's whole list under "图片地址" and
        // the tapped position as "index"; the ArrayList cast holds because the lists are created
        // as ArrayList above.
        tabLayoutChanpinshunhuaixianchang.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(),DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址",(ArrayList<String>)images1);
            intent.putExtra("index", position);
            getContext().startActivity(intent);
            return false;
        });
        tabLayoutKehutousujilv.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(),DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址",(ArrayList<String>)images2);
            intent.putExtra("index", position);
            getContext().startActivity(intent);
            return false;
        });
        tabLayoutKehugoumaijilv.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(),DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址",(ArrayList<String>)images3);
            intent.putExtra("index", position);
            getContext().startActivity(intent);
            return false;
        });
    }
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) {
            return null;
        }
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex == -1) {
            return null;
        }
        return url.substring(dotIndex + 1);
    }
}
