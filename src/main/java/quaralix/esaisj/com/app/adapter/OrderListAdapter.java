/*
 * Binds each order row of a paged order list: status text, customer contact, flag colour, price
 * block, fee extensions, a live "dynamic" strip and a filtered bottom button menu. convert fills
 * one row and stores several of that row's views in adapter fields, which showTextSwitcher then
 * reads, so showTextSwitcher must only run inside convert after those fields are assigned.
 * Rotating dynamic messages are driven by TimeCountDownUtil timers keyed by payOrderId; each bind
 * stops that order's timer before possibly starting a new one. Clicks go out through the two
 * listener interfaces and the child click ids registered in the constructor.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderItemBottomMenuView;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;
import quaralix.esaisj.com.app.utils.VideoUtils;

/**
 * The adapter is built on BaseQuickAdapter with one item layout and implements LoadMoreModule so
 * the library's load-more support can attach to this list.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for view inflation, resources, starting activities and as the dialog owner, so it must
     * be an AppCompatActivity for showRetestOrderDialog to work.
     */
    Activity mActivity;
    int orderType;
    /**
     * These view fields hold views of whichever row convert is binding at the moment; they are
     * overwritten on every bind and are only meaningful during that bind.
     */
    LinearLayout ll_dymamic_right;
    RelativeLayout rl_dymamic_right;
    TextView tv_left_title;
    RelativeLayout ll_left_detail;

    /**
     * Passed in by the caller; only pageType 0 lets unpaid rows show the select circle.
     */
    int pageType;

    public OrderListAdapter(Activity mActivity, List<OrderListBean.RowsBean> data, int pageType) {
        super(R.layout.item_order_list, data);
        this.mActivity = mActivity;
        this.pageType = pageType;
        // Registering these ids makes clicks on those views reach the OnItemChildClickListener
        // that the owning screen sets on this adapter, with the row position.
        addChildClickViewIds(R.id.aiv_first_coupon);
        addChildClickViewIds(R.id.aiv_mark);
        addChildClickViewIds(R.id.ll_right);
        addChildClickViewIds(R.id.rl_progress);
        addChildClickViewIds(R.id.ll_extension_money);
        addChildClickViewIds(R.id.rl_dynamic_left);
        addChildClickViewIds(R.id.rl_extra);
        addChildClickViewIds(R.id.rl_add);
        addChildClickViewIds(R.id.rl_dymamic_right);
        addChildClickViewIds(R.id.rl_close_reason);
    }

    /**
     * Must be set before a bottom menu button is tapped, because the menu click lambda calls it
     * directly.
     */
    BottomMenuListener bottomMenuListener;

    public void setBottomMenu(BottomMenuListener bottomMenuListener) {
        this.bottomMenuListener = bottomMenuListener;
    }

    /**
     * Receives clicks from the nested goods list that are not video, environment or connection
     * taps.
     */
    ClickToDetailLisenter clickToDetailLisenter;

    public void setClickToDetail(ClickToDetailLisenter clickToDetailLisenter) {
        this.clickToDetailLisenter = clickToDetailLisenter;
    }

    /**
     * Like the fields above, these point at the current row's dynamic-strip views and are read by
     * showTextSwitcher.
     */
    RelativeLayout rl_dynamic_left;
    ImageView iv_dynamic_left;

    /**
     * Binds one order into its row; each visual section is switched on or off explicitly in both
     * branches so no state is left from a previous bind of the same holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean rowsBean) {

        // A non-empty close countdown shows the countdown block; the else branch is the only place
        // tv_forbidden_content is hidden, and it runs first, so later sections that show it win.
        if (TextUtil.textNotEmpty(rowsBean.closeCountdown)) {
            helper.setVisible(R.id.ll_close_time, true);
            helper.setVisible(R.id.tv_close_time, true);
            helper.setVisible(R.id.tv_forbidden_content, true);
            helper.setText(R.id.tv_close_time, rowsBean.closeCountdown);
        } else {
            helper.setGone(R.id.ll_close_time, true);
            helper.setGone(R.id.tv_close_time, true);
            helper.setGone(R.id.tv_forbidden_content, true);
            helper.setText(R.id.tv_close_time, "");
        }
        // The bottom menu only gets a new list when buttonConfig and btnList are present;
        // otherwise setBeanList is skipped.
        OrderItemBottomMenuView flt_bottom_menu = helper.getView(R.id.flt_bottom_menu);
        if (rowsBean.buttonConfig != null && rowsBean.buttonConfig.btnList != null) {


            // First pass: Agree_Filling and Refuse_Filling buttons survive only if extensionPayID
            // is non-empty and parses above zero, e.g. "12" keeps them while "0" or "" drops them;
            // every other action passes through.
            List<OrderInfoButtonListBean> resultList = new ArrayList<>();
            for (OrderInfoButtonListBean bean : rowsBean.buttonConfig.btnList) {

                if (bean.getAction().equals("Agree_Filling") || bean.getAction().equals("Refuse_Filling")) {

                    if (TextUtil.textNotEmpty(rowsBean.extensionPayID) && Double.parseDouble(rowsBean.extensionPayID) > 0) {
                        resultList.add(bean);
                    }
                } else {
                    resultList.add(bean);
                }
            }


            // Second pass starts as a copy of the first, so with no permission info the list is
            // shown unfiltered.
            List<OrderInfoButtonListBean> resultList2 = new ArrayList<>();

            resultList2.addAll(resultList);

            //获取动态角色权限   是否有某个权限
            if (SettingsUtil.getPermissInfo() != null) {
                // With permission info present, the copy is rebuilt: each button whose title
                // matches one of these literal titles is dropped when its PermissUtils flag is
                // false, and all other buttons are kept in order.
                resultList2.clear();
                for (OrderInfoButtonListBean bean : resultList) {
                    if (bean.getTitle().equals("取消订单") && !PermissUtils.quxiaodingdan) {
                        continue;
                    }
                    if (bean.getTitle().equals("加急订单") && !PermissUtils.jiajidingdan) {
                        continue;
                    }
                    if (bean.getTitle().equals("促好评") && !PermissUtils.cuhaoping) {
                        continue;
                    }
                    if ((bean.getTitle().equals("售后/退款") || bean.getTitle().equals("售后/赔偿")) && !PermissUtils.shouhoutuikuan) {
                        continue;
                    }

                    if (bean.getTitle().equals("确认验收") && !PermissUtils.querenyanshou) {
                        continue;
                    }
                    if (bean.getTitle().equals("完工验证码") && !PermissUtils.wangongquerenma) {
                        continue;
                    }
                    if (bean.getTitle().equals("完工照片") && !PermissUtils.wangongzhaopian) {
                        continue;
                    }
                    resultList2.add(bean);
                }
            }

            flt_bottom_menu.setBeanList(resultList2);

        }
        // The listener is attached even when no button list was set; getLayoutPosition is read at
        // click time, so the position stays current if rows move.
        flt_bottom_menu.setListener((bean) -> {
            bottomMenuListener.onMenuClick(bean, rowsBean, helper.getLayoutPosition());
        });
        // The nested goods list gets a fresh layout manager and adapter on every bind, holding
        // this row's orderGoodsItem, position and bean.
        RecyclerView recyclerView = helper.getView(R.id.rv_goods);
        rl_dynamic_left = helper.getView(R.id.rl_dynamic_left);
        iv_dynamic_left = helper.getView(R.id.iv_dynamic_left);
        tv_left_title = helper.getView(R.id.tv_left_title);
        ll_left_detail = helper.getView(R.id.ll_left_detail);
        ll_dymamic_right = helper.getView(R.id.ll_dymamic_right);
        rl_dymamic_right = helper.getView(R.id.rl_dymamic_right);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(mActivity, rowsBean.orderGoodsItem, helper.getLayoutPosition(), rowsBean);
        recyclerView.setAdapter(adapter);

        // The type label is only set and shown when text exists; this branch never hides it.
        if (TextUtil.textNotEmpty(rowsBean.orderTypeDetai)) {
            helper.setText(R.id.tv_type, rowsBean.orderTypeDetai);
            helper.setVisible(R.id.tv_type, true);
        }
        if (rowsBean.isFactoryUrgent) {
            helper.setVisible(R.id.tv_jidan, true);
        } else {
            helper.setGone(R.id.tv_jidan, true);
        }
        // The good-review badge is suppressed for measurement orders even when
        // isPromoteHighOpinion is true.
        if (rowsBean.isPromoteHighOpinion && !isMeasurementDataOrder(rowsBean)) {
            helper.setVisible(R.id.tv_cuhaoping, true);
        } else {
            helper.setGone(R.id.tv_cuhaoping, true);
        }
        if (rowsBean.firstOrderSettledIssueCoupon > 0) {
            helper.setVisible(R.id.aiv_first_coupon, true);
        } else {
            helper.setGone(R.id.aiv_first_coupon, true);
        }

        // A boxed serviceMode is null-checked before unboxing; only value 3 shows this badge.
        if (rowsBean.serviceMode != null && rowsBean.serviceMode == 3) {
            helper.setVisible(R.id.tv_fucedan, true);
        } else {
            helper.setGone(R.id.tv_fucedan, true);
        }
        // Known colour codes pick the matching flag; an unknown non-empty code leaves the
        // background as it was, while a missing label or code falls back to gray.
        if (rowsBean.orderLabel != null && TextUtil.textNotEmpty(rowsBean.orderLabel.labelColorCode)) {
            if ("red".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_red);
            } else if ("gray".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_gray);
            } else if ("yellow".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_yellow);
            } else if ("green".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_green);
            } else if ("blue".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_blue);
            } else if ("purple".equals(rowsBean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_purple);
            }
        } else {
            helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_gray);
        }
        // Builds "name，phone转 ext": names over six characters are cut, so "ABCDEFGH" becomes
        // "ABCDEF...，" before the phone and extension are appended when present.
        String name_phone;
        if (TextUtil.textNotEmpty(rowsBean.customerName) && rowsBean.customerName.length() > 6) {
            name_phone = rowsBean.customerName.substring(0, 6) + "...，";
        } else {
            name_phone = rowsBean.customerName + "，";
        }
        if (TextUtil.textNotEmpty(rowsBean.customerPhone)) {
            name_phone = name_phone + rowsBean.customerPhone;
        }
        if (TextUtil.textNotEmpty(rowsBean.customerPhoneExtension)) {
            name_phone = name_phone + "转 " + rowsBean.customerPhoneExtension;
        }
        helper.setText(R.id.tv_name_phone, name_phone);

        if (TextUtil.textNotEmpty(rowsBean.address)) {
            helper.setText(R.id.tv_address, rowsBean.address);
        }
        // oStatus is compared against fractional values, so it is a floating-point status; 1 or
        // 1.1 with an active extension overrides the server text with the pending-payment label.
        if ((rowsBean.oStatus == 1 || rowsBean.oStatus == 1.1)&&rowsBean.isExtension) {
            helper.setText(R.id.tv_status, "待补款");
        } else {
            helper.setText(R.id.tv_status, rowsBean.oStatusStr);
        }
        // Colour follows oStatusStr, not the text actually shown, so an overridden status still
        // uses the primary colour.
        if (rowsBean.oStatusStr.equals("已关闭")) {
            helper.setTextColor(R.id.tv_status, mActivity.getResources().getColor(R.color.ciyaoneirong));

        } else {
            helper.setTextColor(R.id.tv_status, mActivity.getResources().getColor(R.color.colorPrimary));
        }

        // Statuses 3, 5 and 10 always hide the right-hand contact edit area; any other status
        // shows it only with the matching permission flag.
        if (rowsBean.oStatus == 3 || rowsBean.oStatus == 5 || rowsBean.oStatus == 10) {
            helper.setGone(R.id.ll_right, true);
        } else {
            if (PermissUtils.xiugaiyezhulianxifangshi) {
                helper.setVisible(R.id.ll_right, true);
            } else {
                helper.setGone(R.id.ll_right, true);
            }
        }

        // When the dynamic strip applies, all three optional panels are hidden first and the
        // operation type below re-shows only the ones it needs.
        if (isShowDynamic(rowsBean)) {
            helper.setVisible(R.id.rl_dymamic, true);
            ll_dymamic_right.setVisibility(View.GONE);
            rl_dymamic_right.setVisibility(View.GONE);
            ll_left_detail.setVisibility(View.GONE);
            // A dynamic entry with at least one message detail uses the typed layout; otherwise
            // the generic matching message and icon are shown.
            if (rowsBean.orderDynamic != null && rowsBean.orderDynamic.messageDetail != null && rowsBean.orderDynamic.messageDetail.size() > 0) {
                OrderListBean.RowsBean.OrderDynamicBean orderDynamicBean = rowsBean.orderDynamic;
                // Stopping this order's timer before binding prevents an older rotation from
                // writing into views that this holder now shows differently.
                stopTimer(orderDynamicBean);
                String operationType = orderDynamicBean.operationType;
                List<OrderListBean.RowsBean.OrderDynamicBean.MessageDetailBean> messageDetailBeanList = orderDynamicBean.messageDetail;
                // Quoted uses the left detail switcher and the right panel, Check uses the right
                // switcher; the size checks repeat the outer guard and are always true here.
                if ("Quoted".equals(operationType)) {
                    rl_dymamic_right.setVisibility(View.VISIBLE);
                    ll_left_detail.setVisibility(View.VISIBLE);
                    iv_dynamic_left.setImageResource(R.drawable.order_master_quoted);
                    if (messageDetailBeanList.size() > 0) {
                        showTextSwitcher(helper, false, orderDynamicBean);
                    }

                } else if ("Check".equals(operationType)) {
                    // For Check only ll_dymamic_right is made visible here; showTextSwitcher
                    // repeats that and hides the left detail.
                    ll_dymamic_right.setVisibility(View.VISIBLE);


                    iv_dynamic_left.setImageResource(R.drawable.order_master_check);
                    if (messageDetailBeanList.size() > 0) {
                        showTextSwitcher(helper, true, orderDynamicBean);
                    }
                } else if ("Match".equals(operationType)) {
                    // Match disables taps on the left area and keeps the right panel hidden; any
                    // other type only updates the title below.
                    rl_dynamic_left.setClickable(false);

                    ll_dymamic_right.setVisibility(View.GONE);
                }
                // The server message replaces the left title for every operation type when it is
                // non-empty.
                if (TextUtil.textNotEmpty(orderDynamicBean.message)) {
                    tv_left_title.setText(orderDynamicBean.message);
                }
            } else {
                rl_dynamic_left.setClickable(false);

                iv_dynamic_left.setImageResource(R.mipmap.plane_orange);
                tv_left_title.setText("订单已进行智能匹配推送附近师傅");
            }
        } else {
            helper.setGone(R.id.rl_dymamic, true);
        }
        // The running-fee block appears only when the extension object exists; extensionPayStatus
        // 0 gets red styling, any other value gray.
        if (rowsBean.runningFeeExtension != null) {
            helper.setVisible(R.id.rl_extra, true);
            OrderListBean.RowsBean.RunningFeeExtension extra = rowsBean.runningFeeExtension;
            if (extra.extensionPayStatus == 0) {
                helper.setBackgroundResource(R.id.rl_extra, R.drawable.bg_fff6f6_cor_5);
                helper.setBackgroundResource(R.id.aiv_extra, R.mipmap.order_item_extra_emptyrun_red);
                helper.setTextColor(R.id.tv_extra_type, mActivity.getResources().getColor(R.color.fuzhuse_hong));
                helper.setTextColor(R.id.tv_extra_status, mActivity.getResources().getColor(R.color.fuzhuse_hong));
            } else {
                helper.setBackgroundResource(R.id.rl_extra, R.drawable.bg_fafa_cor_5);
                helper.setBackgroundResource(R.id.aiv_extra, R.mipmap.order_item_extra_emptyrun_black);
                helper.setTextColor(R.id.tv_extra_type, mActivity.getResources().getColor(R.color.neirong));
                helper.setTextColor(R.id.tv_extra_status, mActivity.getResources().getColor(R.color.zhushi));
            }
            // Type 4 gets the first label; every other type value falls into the second label.
            if (extra.extensionPayType == 4) {
                helper.setText(R.id.tv_extra_type, "空跑费");
            } else {
                helper.setText(R.id.tv_extra_type, "二次上门费");
            }
            helper.setText(R.id.tv_extra_content, TextUtil.textNotEmpty(extra.applyReason) ? extra.applyReason : "");

            helper.setText(R.id.tv_extra_status, TextUtil.textNotEmpty(extra._ExtensionPyaDetail) ? extra._ExtensionPyaDetail : "");
            // The unread dot shows while readTime is null.
            helper.setVisible(R.id.aiv_extra_dot, extra.readTime == null);
        } else {
            helper.setGone(R.id.rl_extra, true);
        }
        // The add-item extension mirrors the running-fee block with its own views and icons but
        // has no type label.
        if (rowsBean.addItemExtension != null) {
            helper.setVisible(R.id.rl_add, true);

            OrderListBean.RowsBean.AddItemExtension extra = rowsBean.addItemExtension;
            if (extra.extensionPayStatus == 0) {
                helper.setBackgroundResource(R.id.rl_add, R.drawable.bg_fff6f6_cor_5);
                helper.setBackgroundResource(R.id.aiv_add, R.mipmap.order_item_extra_red);
                helper.setTextColor(R.id.tv_add_type, mActivity.getResources().getColor(R.color.fuzhuse_hong));
                helper.setTextColor(R.id.tv_add_status, mActivity.getResources().getColor(R.color.fuzhuse_hong));
            } else {
                helper.setBackgroundResource(R.id.rl_add, R.drawable.bg_fafa_cor_5);
                helper.setBackgroundResource(R.id.aiv_add, R.mipmap.order_item_extra_black);
                helper.setTextColor(R.id.tv_add_type, mActivity.getResources().getColor(R.color.neirong));
                helper.setTextColor(R.id.tv_add_status, mActivity.getResources().getColor(R.color.zhushi));
            }
            helper.setText(R.id.tv_add_content, TextUtil.textNotEmpty(extra.applyReason) ? extra.applyReason : "");
            helper.setText(R.id.tv_add_status, TextUtil.textNotEmpty(extra._ExtensionPyaDetail) ? extra._ExtensionPyaDetail : "");
            helper.setVisible(R.id.aiv_add_dot, extra.readTime == null);
        } else {
            helper.setGone(R.id.rl_add, true);
        }
        // Progress needs both its text and its time; either one missing hides the whole row.
        if (TextUtil.textNotEmpty(rowsBean.progressStr) && TextUtil.textNotEmpty(rowsBean.progressTime)) {
            helper.setVisible(R.id.rl_progress, true);
            helper.setText(R.id.tv_progress_result, rowsBean.progressStr);
            helper.setText(R.id.tv_progress_time, rowsBean.progressTime);
        } else {
            helper.setGone(R.id.rl_progress, true);
        }
        if (TextUtil.textNotEmpty(rowsBean.closeReason)) {
            helper.setVisible(R.id.rl_close_reason, true);
            helper.setText(R.id.tv_reason, "订单关闭理由：" + rowsBean.closeReason);
        } else {
            helper.setGone(R.id.rl_close_reason, true);
        }
        // The extension-money block is shown and also forces tv_forbidden_content visible, but its
        // else branch hides only its own block.
        if (rowsBean.isExitExtensionMoney) {
            helper.setVisible(R.id.ll_extension_money, true);
            helper.setVisible(R.id.tv_forbidden_content, true);
        } else {
            helper.setGone(R.id.ll_extension_money, true);
        }
        // showPrice is evaluated twice on the same bean and gives the same answer, so ll_pay
        // visibility and its contents stay in step.
        helper.setGone(R.id.ll_pay, !showPrice(rowsBean));
        if (showPrice(rowsBean)) {
            helper.setVisible(R.id.aiv_coupon, rowsBean.isUseCoupon);
            helper.setText(R.id.tv_pay_type, totalString(rowsBean));
            helper.setText(R.id.tv_pay, "¥" + ArithUtil.doubleToString(rowsBean.orderCost));
            helper.setVisible(R.id.tv_forbidden_content, true);
            if (rowsBean.goodsCategoryDiscount != null && rowsBean.goodsCategoryDiscount) {
                helper.setVisible(R.id.aiv_dazhe, true);
            } else {
                helper.setGone(R.id.aiv_dazhe, true);
            }
        } else {
            helper.setVisible(R.id.aiv_dazhe, false);
            helper.setVisible(R.id.aiv_coupon, false);
        }
        // The hope price row is shown or hidden through a raw resource id rather than an R
        // constant.
        if (showHopePrice(rowsBean)) {
            helper.setVisible(2131297564, true);
            helper.setVisible(R.id.tv_forbidden_content, true);
        } else {
            helper.setGone(2131297564, true);
        }
        if (showHopePrice(rowsBean)) {
            // Whole numbers go through the trim-zero helper on their String.valueOf form, others
            // through the general double formatter.
            if (ArithUtil.isIntegerForDouble(rowsBean.hopePrice)) {
                helper.setText(R.id.tv_hope_price, "¥" + TextUtil.stringSetTrimZero(String.valueOf(rowsBean.hopePrice)));
            } else {
                helper.setText(R.id.tv_hope_price, "¥" + ArithUtil.doubleToString(rowsBean.hopePrice));

            }
        }

        // The extension section is gone unless isExtension is true, and its texts are only set
        // when it is shown.
        helper.setGone(R.id.ll_extention, !rowsBean.isExtension);
        if (rowsBean.isExtension) {
            helper.setText(R.id.tv_extension_reason, "补款原因：" + rowsBean.extensionReason);
            helper.setText(R.id.tv_extension_money, "¥" + ArithUtil.doubleToString(rowsBean.extensionMoney));
        }
        // The penalty notice shows tv_forbidden_content as well, which is not hidden again later
        // in this bind.
        if (rowsBean.isWaitPayTraderPenalty) {
            helper.setVisible(R.id.tv_wait_pay, true);
            helper.setVisible(R.id.tv_forbidden_content, true);
        } else {
            helper.setGone(R.id.tv_wait_pay, true);
        }
        // This listener is attached to the nested goods adapter, so position refers to a goods
        // item, not to this order row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            // Rapid repeat taps on the same view are dropped before any action runs.
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            // Empty installVideo does nothing; a QQ video opens its resolved player URL when one
            // is returned, otherwise the raw URL.
            if (view.getId() == R.id.ll_video) {
                if (TextUtil.textNotEmpty(adapter.getData().get(position).installVideo)) {
                    String installVideo = adapter.getData().get(position).installVideo;
                    if (VideoUtils.isQQVideo(installVideo)) {
                        if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(installVideo))) {
                            JZVideoActivity.startActivity(getContext(), VideoUtils.getVideoPlayerUrl(installVideo));
                        } else {
                            JZVideoActivity.startActivity(getContext(), installVideo);
                        }
                    } else {
                        JZVideoActivity.startActivity(getContext(), installVideo);
                    }
                }

            } else if (view.getId() == R.id.ll_environment) {
                // Environment pictures need at least one entry; the list is copied into a new
                // ArrayList because putStringArrayListExtra requires that type.
                if (adapter.getData().get(position).installEnvironmentPictures == null || adapter.getData().get(position).installEnvironmentPictures.size() < 1)
                    return;
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", new ArrayList<>(adapter.getData().get(position).installEnvironmentPictures));
                getContext().startActivity(intent);
            } else if (view.getId() == R.id.tv_connection) {
                //重测  连接关系

                showRetestOrderDialog(rowsBean);
            } else {
                // Any other child click forwards payOrderID of the row chosen by the goods
                // adapter's itemPos, plus this order's current layout position.
                clickToDetailLisenter.onDetailClick(getData().get(adapter.itemPos).payOrderID, helper.getLayoutPosition());
            }
        });

        // The local oStatus holds orderStatus, not the floating oStatus field used earlier;
        // selection is only offered for status 0 on page type 0.
        int oStatus = rowsBean.orderStatus;
        if (oStatus == 0 && pageType == 0) {
            helper.setVisible(R.id.aiv_select, true);
        } else {
            helper.setGone(R.id.aiv_select, true);
        }
        // The icon reflects isSelectOrder stored on the bean, so the selection survives rebinding.
        if (!rowsBean.isSelectOrder) {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_unselect_gray);
        } else {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_select_orange);
        }
        AppCompatImageView aiv_select = helper.getView(R.id.aiv_select);
        // Tapping toggles the bean flag and the icon together; the adapter is not notified, so
        // only this row's view changes.
        aiv_select.setOnClickListener(v -> {
            if (!rowsBean.isSelectOrder) {
                rowsBean.isSelectOrder = true;
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_select_orange);
            } else {
                rowsBean.isSelectOrder = false;
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_unselect_gray);
            }
        });

        RelativeLayout ll_remark = helper.getView(R.id.ll_remark);
        // Without the permission the remark area turns INVISIBLE rather than GONE, so it still
        // takes up layout space.
        if (PermissUtils.dingdanbiaoji) {
            ll_remark.setVisibility(View.VISIBLE);
        } else {
            ll_remark.setVisibility(View.INVISIBLE);


        }
    }


    /**
     * Shows the linked-orders dialog for an order; mActivity is cast to AppCompatActivity, which
     * CustomDialog.show needs.
     */
    public void showRetestOrderDialog(OrderListBean.RowsBean rowsBean) {
        View view = View.inflate(mActivity, R.layout.dialog_retest_copy, null);
        CustomDialog.show((AppCompatActivity) mActivity, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title1 = v.findViewById(R.id.tv_title_1);
                TextView tvNum1 = v.findViewById(R.id.tv_order_1);
                TextView tv_title2 = v.findViewById(R.id.tv_title_2);
                TextView tvNum2 = v.findViewById(R.id.tv_order_2);
                RelativeLayout ll_order_2 = v.findViewById(R.id.ll_order_2);
                RelativeLayout ll_order_1 = v.findViewById(R.id.ll_order_1);
                TextView tv_copy_over = v.findViewById(R.id.tv_copy_over);

                // With both ids, row one shows the original order and row two the related one,
                // each opening the detail screen with its id under the "Id" extra.
                if (TextUtil.textNotEmpty(rowsBean.originalOrderId) && TextUtil.textNotEmpty(rowsBean.relationOrderId)) {
                    ll_order_1.setVisibility(View.VISIBLE);
                    ll_order_2.setVisibility(View.VISIBLE);
                    tvNum1.setText(rowsBean.originalOrderId);
                    if (TextUtil.textNotEmpty(rowsBean.originalOrderRemark)) {
                        tv_title1.setText(rowsBean.originalOrderRemark);
                    }
                    ll_order_1.setOnClickListener(v1 -> {
                        Intent intent = new Intent(mActivity, DingdanxiangqingActivity.class);
                        intent.putExtra("Id", rowsBean.originalOrderId);
                        mActivity.startActivity(intent);
                    });
                    tvNum2.setText(rowsBean.relationOrderId);

                    if (TextUtil.textNotEmpty(rowsBean.relationOrderRemark)) {
                        tv_title2.setText(rowsBean.relationOrderRemark);
                    }
                    ll_order_2.setVisibility(View.VISIBLE);
                    ll_order_2.setOnClickListener(v12 -> {
                        Intent intent = new Intent(mActivity, DingdanxiangqingActivity.class);
                        intent.putExtra("Id", rowsBean.relationOrderId);
                        mActivity.startActivity(intent);
                    });
                } else if (TextUtil.textNotEmpty(rowsBean.originalOrderId) && !TextUtil.textNotEmpty(rowsBean.relationOrderId)) {
                    // With only the original id, row two is hidden and row one shows the original
                    // order.
                    ll_order_1.setVisibility(View.VISIBLE);
                    ll_order_2.setVisibility(View.GONE);
                    tvNum1.setText(rowsBean.originalOrderId);
                    if (TextUtil.textNotEmpty(rowsBean.originalOrderRemark)) {
                        tv_title1.setText(rowsBean.originalOrderRemark);
                    }
                    ll_order_1.setOnClickListener(v1 -> {
                        Intent intent = new Intent(mActivity, DingdanxiangqingActivity.class);
                        intent.putExtra("Id", rowsBean.originalOrderId);
                        mActivity.startActivity(intent);
                    });
                } else if (!TextUtil.textNotEmpty(rowsBean.originalOrderId) && TextUtil.textNotEmpty(rowsBean.relationOrderId)) {
                    // With only the related id, that order is shown in row one's slot and row two
                    // is hidden; with neither id no row is set up here.
                    ll_order_1.setVisibility(View.VISIBLE);
                    ll_order_2.setVisibility(View.GONE);

                    tvNum1.setText(rowsBean.relationOrderId);
                    if (TextUtil.textNotEmpty(rowsBean.relationOrderRemark)) {
                        tv_title1.setText(rowsBean.relationOrderRemark);
                    }
                    ll_order_1.setOnClickListener(v1 -> {
                        Intent intent = new Intent(mActivity, DingdanxiangqingActivity.class);
                        intent.putExtra("Id", rowsBean.relationOrderId);
                        mActivity.startActivity(intent);
                    });
                }


                // The button closes the dialog; row taps start activities but do not dismiss it.
                tv_copy_over.setOnClickListener(v1 -> {
                    dialog.doDismiss();
                });
            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns true as soon as any service process is one of the two measure processes; null or
     * empty lists give false.
     */
    private boolean isMeasurementDataOrder(OrderListBean.RowsBean rowsBean) {
        if (rowsBean.serviceProcesses != null && rowsBean.serviceProcesses.size() >= 1) {
            for (String process : rowsBean.serviceProcesses) {
                if (process.equals("Curtain_Measure")) {
                    return true;
                }
                if (process.equals("Common_Measure")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the dynamic message(s) in the left or right TextSwitcher of the current row, relying
     * on the view fields convert has just assigned.
     */
    private void showTextSwitcher(BaseViewHolder helper, boolean isNoWaitingHire, OrderListBean.RowsBean.OrderDynamicBean orderDynamicBean) {
        // Re-enables taps on the left area, which other branches may have disabled on an earlier
        // bind.
        rl_dynamic_left.setClickable(true);
        TextSwitcher textSwitcher = null;
        if (isNoWaitingHire) {
            ll_left_detail.setVisibility(View.GONE);
            ll_dymamic_right.setVisibility(View.VISIBLE);

            // isNoWaitingHire true picks the right switcher, false picks the left one along with
            // the right-side layout.
            textSwitcher = helper.findView(R.id.ts_right_detail);
        } else {
            ll_left_detail.setVisibility(View.VISIBLE);
            rl_dymamic_right.setVisibility(View.VISIBLE);
            ll_dymamic_right.setVisibility(View.GONE);

            textSwitcher = helper.findView(R.id.ts_left_detail);
        }
        // A final copy is needed because the timer lambda below captures the switcher.
        TextSwitcher finalTextSwitcher = textSwitcher;
        // setFactory adds two child views to a ViewSwitcher, and a switcher cannot hold more than
        // two, so the factory is only installed on a switcher that has no children yet.
        if (textSwitcher.getChildCount() < 1) {
            textSwitcher.setFactory(() -> {
                TextView textView = new TextView(mActivity);
                textView.setTextColor(mActivity.getResources().getColor(R.color.ciyaoneirong));
                textView.setTextSize(12);
                //设置只显示单行
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            });
        }
        List<OrderListBean.RowsBean.OrderDynamicBean.MessageDetailBean> messageDetail = orderDynamicBean.messageDetail;

        // A single message is set once with no timer; an empty text leaves the switcher unchanged.
        if (messageDetail.size() == 1) {
            if (TextUtil.textNotEmpty(messageDetail.get(0).messageDetail)) {
                finalTextSwitcher.setText(messageDetail.get(0).messageDetail);
            }
        } else {
            // Two or more messages rotate on a timer keyed by payOrderId, running up to 24 hours
            // with a tick every 5 seconds.
            if (!TimeCountDownUtil.INSTANCE.isRunning(orderDynamicBean.payOrderId)) {
                TimeCountDownUtil.INSTANCE.put(orderDynamicBean.payOrderId, 24 * 60 * 60 * 1000, 5 * 1000, (current, current2) -> {
                    // curStr lives on the bean, so the rotation position is kept between ticks and
                    // across rebinds of the same order.
                    int curStr = orderDynamicBean.curStr;
                    // Wrap-around: with 3 messages the ticks show index 0, 1, 2, then curStr
                    // reaches 3, resets to 0 and index 0 shows again.
                    if (orderDynamicBean.curStr == messageDetail.size()) {
                        orderDynamicBean.curStr = 0;
                        curStr = orderDynamicBean.curStr;
                    }
                    // An entry with empty text is not shown and curStr is not advanced, so the
                    // next tick tries the same index.
                    if (TextUtil.textNotEmpty(messageDetail.get(curStr % messageDetail.size()).messageDetail)) {
                        finalTextSwitcher.setText(messageDetail.get(curStr % messageDetail.size()).messageDetail);
                        orderDynamicBean.curStr++;
                    }
                    return null;
                });
            }


        }
    }


    /**
     * Prices are hidden only for orderType 1 before hiring, e.g. type 1 with orderStatus 3 hides
     * them, while type 2 always shows them.
     */
    private boolean showPrice(OrderListBean.RowsBean rowsBean) {
        return !(rowsBean.orderType == 1 && !isHired(rowsBean));
    }

    /**
     * Hired means an orderType 1 order has reached orderStatus 4 or higher.
     */
    private boolean isHired(OrderListBean.RowsBean rowsBean) {
        return rowsBean.orderStatus >= 4 && rowsBean.orderType == 1;
    }

    /**
     * "需付款：" applies to non-type-1 orders below status 4, or type-1 orders below status 4 that
     * have quotes and a quotedInfoId; e.g. type 1, status 5 gives "实付款：".
     */
    private String totalString(OrderListBean.RowsBean rowsBean) {
        return ((rowsBean.orderStatus < 4 && rowsBean.orderType != 1) ||
                (rowsBean.orderType == 1 && rowsBean.quoteCount > 0 && rowsBean.orderStatus < 4 && TextUtil.textNotEmpty(rowsBean.quotedInfoId))) ? "需付款：" : "实付款：";
    }

    /**
     * Hope price shows for unhired type-1 orders with a positive hopePrice, which are exactly the
     * rows where showPrice hides the pay block.
     */
    private boolean showHopePrice(OrderListBean.RowsBean rowsBean) {
        return (rowsBean.orderType == 1 && rowsBean.hopePrice > 0 && !isHired(rowsBean));
    }

    /**
     * 是否显示动态
     */
    private boolean isShowDynamic(OrderListBean.RowsBean or) {
        // After-sales orders never show the strip, whatever the other fields hold.
        if (or.isRepairOrder) {//如果是售后单不给显示
            return false;
        }
        // && binds tighter than ||, so there are three separate cases: type 1 at oStatus 0.2
        // without refund status 5, type 1 with zero quotes below status 4, or a non-type-1 order
        // at status 4 with constructionStatus 0.
        return (or.orderType == 1 && or.refundServiceStatus != 5 && or.oStatus == 0.2) ||
                (or.orderType == 1 && or.quotedCount != null && or.quotedCount == 0 && or.orderStatus < 4) || or.constructionStatus == 0 && or.orderStatus == 4 && or.orderType != 1;
    }


    /**
     * Returns a plain BaseLoadMoreModule bound to the adapter passed in, which the library uses
     * for paging this list.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Removes the rotation timer registered under this dynamic entry's payOrderId.
     */
    protected void stopTimer(OrderListBean.RowsBean.OrderDynamicBean orderDynamicBean) {
        TimeCountDownUtil.INSTANCE.remove(orderDynamicBean.payOrderId);
    }


    /**
     * Receives the tapped menu button, the order it belongs to and the row's position at tap time.
     */
    public interface BottomMenuListener {
        void onMenuClick(OrderInfoButtonListBean bean, OrderListBean.RowsBean rowsBean, int position);
    }

    /**
     * Receives the payOrderID to open and the order row's current layout position.
     */
    public interface ClickToDetailLisenter {
        void onDetailClick(String payOrderId, int positon);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder created for one position at another.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }


}
