/*
 * Maps Android layout resource ids and view tags to the matching binding classes for 64 layouts,
 * and maps binding variable ids to their names. getDataBinder first turns a resource id into a
 * local number from 1 to 64 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string expected for that layout before it builds the binding; numbers up to 50
 * are switched on directly and the rest in internalGetViewDataBinding1. getLayoutId goes the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads names from InnerBrLookup. All three tables are static and filled once, so local numbers,
 * tag strings and resource ids must be changed together whenever a layout is added or renamed.
 */
package quaralix.esaisj.com.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quaralix.esaisj.com.app.databinding.ActAccountSafeBindingImpl;
import quaralix.esaisj.com.app.databinding.ActAddFeeBindingImpl;
import quaralix.esaisj.com.app.databinding.ActAddGoodsBindingImpl;
import quaralix.esaisj.com.app.databinding.ActAddVideoBindingImpl;
import quaralix.esaisj.com.app.databinding.ActCertificateEnterpriseBindingImpl;
import quaralix.esaisj.com.app.databinding.ActCertificatePersonalBindingImpl;
import quaralix.esaisj.com.app.databinding.ActClientInfoBindingImpl;
import quaralix.esaisj.com.app.databinding.ActConfirmOrderBindingImpl;
import quaralix.esaisj.com.app.databinding.ActCouponCenterBindingImpl;
import quaralix.esaisj.com.app.databinding.ActCouponSelectBindingImpl;
import quaralix.esaisj.com.app.databinding.ActGoodMapBindingImpl;
import quaralix.esaisj.com.app.databinding.ActGoodTemplateAddBindingImpl;
import quaralix.esaisj.com.app.databinding.ActGoodTemplateBindingImpl;
import quaralix.esaisj.com.app.databinding.ActGoodsSearchBindingImpl;
import quaralix.esaisj.com.app.databinding.ActGuideBindingImpl;
import quaralix.esaisj.com.app.databinding.ActHelpCenterBindingImpl;
import quaralix.esaisj.com.app.databinding.ActHelpSearchBindingImpl;
import quaralix.esaisj.com.app.databinding.ActHistoryClientBindingImpl;
import quaralix.esaisj.com.app.databinding.ActIncomeBindingImpl;
import quaralix.esaisj.com.app.databinding.ActLogisticsBindingImpl;
import quaralix.esaisj.com.app.databinding.ActLogisticsModifyBindingImpl;
import quaralix.esaisj.com.app.databinding.ActMasterManageBindingImpl;
import quaralix.esaisj.com.app.databinding.ActMasterRemarkBindingImpl;
import quaralix.esaisj.com.app.databinding.ActMeasureDetailBindingImpl;
import quaralix.esaisj.com.app.databinding.ActMsgCouponListBindingImpl;
import quaralix.esaisj.com.app.databinding.ActMsgListBindingImpl;
import quaralix.esaisj.com.app.databinding.ActNotificationBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOneLoginBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderCourseBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderFromBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderLockBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderMarkBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderMarkEditBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderMarkSettingBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderModelBindingImpl;
import quaralix.esaisj.com.app.databinding.ActOrderSearchBindingImpl;
import quaralix.esaisj.com.app.databinding.ActPaySetttingBindingImpl;
import quaralix.esaisj.com.app.databinding.ActPeichangquanTipsBindingImpl;
import quaralix.esaisj.com.app.databinding.ActPublishSuccessBindingImpl;
import quaralix.esaisj.com.app.databinding.ActQuickListBindingImpl;
import quaralix.esaisj.com.app.databinding.ActRemarkEditBindingImpl;
import quaralix.esaisj.com.app.databinding.ActRemarkTemplateBindingImpl;
import quaralix.esaisj.com.app.databinding.ActSysMaintenBindingImpl;
import quaralix.esaisj.com.app.databinding.ActSystemPicBindingImpl;
import quaralix.esaisj.com.app.databinding.ActUploadVideoBindingImpl;
import quaralix.esaisj.com.app.databinding.ActXuanzewuliugongsiBindingImpl;
import quaralix.esaisj.com.app.databinding.ActYouhuiquanTipsBindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount1BindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount2BindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount3BindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityOutstandingOrdersBindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityPlayAudioBindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityPlayVideoBindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityResetPriceBindingImpl;
import quaralix.esaisj.com.app.databinding.ActivityShootVideoBindingImpl;
import quaralix.esaisj.com.app.databinding.DialogIncomeTimePickerBindingImpl;
import quaralix.esaisj.com.app.databinding.DialogNewBottomSheetBindingImpl;
import quaralix.esaisj.com.app.databinding.FragGoodPicBindingImpl;
import quaralix.esaisj.com.app.databinding.FragMsgBindingImpl;
import quaralix.esaisj.com.app.databinding.FragOrderListBindingImpl;
import quaralix.esaisj.com.app.databinding.FragOrderManageBindingImpl;
import quaralix.esaisj.com.app.databinding.FragPlaceOrderBindingImpl;
import quaralix.esaisj.com.app.databinding.FragPlayVideoBindingImpl;
import quaralix.esaisj.com.app.databinding.FragSystemPicBindingImpl;

/**
 * Holds no instance state; every table it reads is static, so any number of instances behave the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts"; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTACCOUNTSAFE = 1;

  /**
   * Each constant must be unique and must equal both the value stored for its layout in the static
   * block and a case label in one of the two switches. A duplicate inside one switch would not
   * compile; a duplicate across the two switches would leave the second case unreachable.
   */
  private static final int LAYOUT_ACTADDFEE = 2;

  private static final int LAYOUT_ACTADDGOODS = 3;

  private static final int LAYOUT_ACTADDVIDEO = 4;

  private static final int LAYOUT_ACTCERTIFICATEENTERPRISE = 5;

  private static final int LAYOUT_ACTCERTIFICATEPERSONAL = 6;

  private static final int LAYOUT_ACTCLIENTINFO = 7;

  private static final int LAYOUT_ACTCONFIRMORDER = 8;

  private static final int LAYOUT_ACTCOUPONCENTER = 9;

  private static final int LAYOUT_ACTCOUPONSELECT = 10;

  private static final int LAYOUT_ACTGOODMAP = 11;

  private static final int LAYOUT_ACTGOODTEMPLATE = 12;

  private static final int LAYOUT_ACTGOODTEMPLATEADD = 13;

  private static final int LAYOUT_ACTGOODSSEARCH = 14;

  private static final int LAYOUT_ACTGUIDE = 15;

  private static final int LAYOUT_ACTHELPCENTER = 16;

  private static final int LAYOUT_ACTHELPSEARCH = 17;

  private static final int LAYOUT_ACTHISTORYCLIENT = 18;

  private static final int LAYOUT_ACTINCOME = 19;

  private static final int LAYOUT_ACTLOGISTICS = 20;

  private static final int LAYOUT_ACTLOGISTICSMODIFY = 21;

  private static final int LAYOUT_ACTMASTERMANAGE = 22;

  private static final int LAYOUT_ACTMASTERREMARK = 23;

  private static final int LAYOUT_ACTMEASUREDETAIL = 24;

  private static final int LAYOUT_ACTMSGCOUPONLIST = 25;

  private static final int LAYOUT_ACTMSGLIST = 26;

  private static final int LAYOUT_ACTNOTIFICATION = 27;

  private static final int LAYOUT_ACTONELOGIN = 28;

  private static final int LAYOUT_ACTORDERCOURSE = 29;

  private static final int LAYOUT_ACTORDERFROM = 30;

  private static final int LAYOUT_ACTORDERLOCK = 31;

  private static final int LAYOUT_ACTORDERMARK = 32;

  private static final int LAYOUT_ACTORDERMARKEDIT = 33;

  private static final int LAYOUT_ACTORDERMARKSETTING = 34;

  private static final int LAYOUT_ACTORDERMODEL = 35;

  private static final int LAYOUT_ACTORDERSEARCH = 36;

  private static final int LAYOUT_ACTPAYSETTTING = 37;

  private static final int LAYOUT_ACTPEICHANGQUANTIPS = 38;

  private static final int LAYOUT_ACTPUBLISHSUCCESS = 39;

  private static final int LAYOUT_ACTQUICKLIST = 40;

  private static final int LAYOUT_ACTREMARKEDIT = 41;

  private static final int LAYOUT_ACTREMARKTEMPLATE = 42;

  private static final int LAYOUT_ACTSYSMAINTEN = 43;

  private static final int LAYOUT_ACTSYSTEMPIC = 44;

  private static final int LAYOUT_ACTUPLOADVIDEO = 45;

  private static final int LAYOUT_ACTXUANZEWULIUGONGSI = 46;

  private static final int LAYOUT_ACTYOUHUIQUANTIPS = 47;

  /**
   * Values 48 to 50 go to the three cancel-account layouts in the order of their names; the digit
   * in each name belongs to the resource name and is not taken from the number.
   */
  private static final int LAYOUT_ACTIVITYCANCELACCOUNT1 = 48;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT2 = 49;

  /**
   * Value 50 is the last one handled by getDataBinder's own switch; moving the split point means
   * moving case blocks between the two methods as well.
   */
  private static final int LAYOUT_ACTIVITYCANCELACCOUNT3 = 50;

  /**
   * Value 51 opens the range handled by internalGetViewDataBinding1; a number that is in the
   * lookup but has a case in neither switch makes getDataBinder return null instead of throwing.
   */
  private static final int LAYOUT_ACTIVITYOUTSTANDINGORDERS = 51;

  private static final int LAYOUT_ACTIVITYPLAYAUDIO = 52;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 53;

  private static final int LAYOUT_ACTIVITYRESETPRICE = 54;

  private static final int LAYOUT_ACTIVITYSHOOTVIDEO = 55;

  /**
   * Dialog and fragment layouts share one numbering with activity layouts; the dispatch looks only
   * at the local number and the tag, never at what kind of screen the layout serves.
   */
  private static final int LAYOUT_DIALOGINCOMETIMEPICKER = 56;

  private static final int LAYOUT_DIALOGNEWBOTTOMSHEET = 57;

  private static final int LAYOUT_FRAGGOODPIC = 58;

  private static final int LAYOUT_FRAGMSG = 59;

  private static final int LAYOUT_FRAGORDERLIST = 60;

  private static final int LAYOUT_FRAGORDERMANAGE = 61;

  private static final int LAYOUT_FRAGPLACEORDER = 62;

  private static final int LAYOUT_FRAGPLAYVIDEO = 63;

  /**
   * 64 is the highest value and equals the number of layouts, which is also the initial capacity
   * of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FRAGSYSTEMPIC = 64;

  /**
   * Keyed by R.layout resource ids and valued by the local numbers above. A layout absent here
   * counts as unknown to both getDataBinder overloads, which then return null; the capacity 64 is
   * only a starting size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Filled once when the class loads, before any lookup can run. Each put pairs one layout
    // resource with its local number, e.g. R.layout.act_account_safe with 1; putting the same key
    // twice would keep the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_account_safe, LAYOUT_ACTACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_fee, LAYOUT_ACTADDFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_goods, LAYOUT_ACTADDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_video, LAYOUT_ACTADDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_certificate_enterprise, LAYOUT_ACTCERTIFICATEENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_certificate_personal, LAYOUT_ACTCERTIFICATEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_client_info, LAYOUT_ACTCLIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_confirm_order, LAYOUT_ACTCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_center, LAYOUT_ACTCOUPONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_select, LAYOUT_ACTCOUPONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_map, LAYOUT_ACTGOODMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_template, LAYOUT_ACTGOODTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_template_add, LAYOUT_ACTGOODTEMPLATEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_goods_search, LAYOUT_ACTGOODSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_guide, LAYOUT_ACTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_help_center, LAYOUT_ACTHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_help_search, LAYOUT_ACTHELPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_history_client, LAYOUT_ACTHISTORYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_income, LAYOUT_ACTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_logistics, LAYOUT_ACTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_logistics_modify, LAYOUT_ACTLOGISTICSMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_master_manage, LAYOUT_ACTMASTERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_master_remark, LAYOUT_ACTMASTERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_measure_detail, LAYOUT_ACTMEASUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_coupon_list, LAYOUT_ACTMSGCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_list, LAYOUT_ACTMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_notification, LAYOUT_ACTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_one_login, LAYOUT_ACTONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_course, LAYOUT_ACTORDERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_from, LAYOUT_ACTORDERFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_lock, LAYOUT_ACTORDERLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark, LAYOUT_ACTORDERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark_edit, LAYOUT_ACTORDERMARKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark_setting, LAYOUT_ACTORDERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_model, LAYOUT_ACTORDERMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_search, LAYOUT_ACTORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pay_settting, LAYOUT_ACTPAYSETTTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_peichangquan_tips, LAYOUT_ACTPEICHANGQUANTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_publish_success, LAYOUT_ACTPUBLISHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_quick_list, LAYOUT_ACTQUICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_remark_edit, LAYOUT_ACTREMARKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_remark_template, LAYOUT_ACTREMARKTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sys_mainten, LAYOUT_ACTSYSMAINTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_system_pic, LAYOUT_ACTSYSTEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_upload_video, LAYOUT_ACTUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_xuanzewuliugongsi, LAYOUT_ACTXUANZEWULIUGONGSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_youhuiquan_tips, LAYOUT_ACTYOUHUIQUANTIPS);
    // The cancel-account layouts take 48, 49 and 50 in turn; each also needs a matching tag string
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account1, LAYOUT_ACTIVITYCANCELACCOUNT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account2, LAYOUT_ACTIVITYCANCELACCOUNT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account3, LAYOUT_ACTIVITYCANCELACCOUNT3);
    // From here on the numbers (51 and up) are resolved in the second switch, though the lookup
    // itself is one flat table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outstanding_orders, LAYOUT_ACTIVITYOUTSTANDINGORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_audio, LAYOUT_ACTIVITYPLAYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_price, LAYOUT_ACTIVITYRESETPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoot_video, LAYOUT_ACTIVITYSHOOTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_income_time_picker, LAYOUT_DIALOGINCOMETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_bottom_sheet, LAYOUT_DIALOGNEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_good_pic, LAYOUT_FRAGGOODPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_msg, LAYOUT_FRAGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order_list, LAYOUT_FRAGORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order_manage, LAYOUT_FRAGORDERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_place_order, LAYOUT_FRAGPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_play_video, LAYOUT_FRAGPLAYVIDEO);
    // The table ends at 64 entries. Every key here needs a tag string in InnerLayoutIdLookup and a
    // case block, or the layout can be looked up but not bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_system_pic, LAYOUT_FRAGSYSTEMPIC);
  }

  /**
   * Binds one root view inflated from layoutId. Worked case: R.layout.act_add_fee maps to 2, the
   * view's tag must be "layout/act_add_fee_0", and a new ActAddFeeBindingImpl over component and
   * view comes back. Returns null when layoutId is not in the table, and throws when the tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A key that is not present yields 0, SparseIntArray's default, so 0 marks a layout this
    // mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the tag check; for an unknown layout the view is never touched,
    // so even a view without a tag gets null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and shared by both switches; a null view would fail at this call
      // with a NullPointerException.
      final Object tag = view.getTag();
      // Checked up front because the case tests call equals on the string literal, which would
      // quietly treat null as a mismatch; this gives a missing tag its own RuntimeException
      // instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with String.equals, so the tag must be
      // a String with identical text; any other object, even one whose toString gives that text,
      // goes to the throw.
      switch(localizedLayoutId) {
        // Local 1. A view tagged "layout/act_account_safe_0" gets a new ActAccountSafeBindingImpl;
        // a tag such as "layout/act_account_safe_1" throws, and the received tag's text goes into
        // the message.
        case  LAYOUT_ACTACCOUNTSAFE: {
          if("layout/act_account_safe_0".equals(tag)) {
            return new ActAccountSafeBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so none can fall through into the next block
          // even though there are no break statements.
          throw new IllegalArgumentException("The tag for act_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTADDFEE: {
          if("layout/act_add_fee_0".equals(tag)) {
            return new ActAddFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_fee is invalid. Received: " + tag);
        }
        // Local 3. If the act_add_goods layout is renamed, this tag literal, its lookup entry and
        // its InnerLayoutIdLookup key must all change together, or binding will throw.
        case  LAYOUT_ACTADDGOODS: {
          if("layout/act_add_goods_0".equals(tag)) {
            return new ActAddGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTADDVIDEO: {
          if("layout/act_add_video_0".equals(tag)) {
            return new ActAddVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_video is invalid. Received: " + tag);
        }
        // Local 5. The enterprise and personal certificate layouts (5 and 6) differ only in one
        // word of their tags; a view from one passed with the other's layoutId reaches the wrong
        // case and throws, because the layoutId picks the case and the tag only confirms it.
        case  LAYOUT_ACTCERTIFICATEENTERPRISE: {
          if("layout/act_certificate_enterprise_0".equals(tag)) {
            return new ActCertificateEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_certificate_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCERTIFICATEPERSONAL: {
          if("layout/act_certificate_personal_0".equals(tag)) {
            return new ActCertificatePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_certificate_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCLIENTINFO: {
          if("layout/act_client_info_0".equals(tag)) {
            return new ActClientInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_client_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCONFIRMORDER: {
          if("layout/act_confirm_order_0".equals(tag)) {
            return new ActConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOUPONCENTER: {
          if("layout/act_coupon_center_0".equals(tag)) {
            return new ActCouponCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_coupon_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOUPONSELECT: {
          if("layout/act_coupon_select_0".equals(tag)) {
            return new ActCouponSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_coupon_select is invalid. Received: " + tag);
        }
        // Local 11. The error message names the layout expected and appends the tag received, so a
        // view from another layout arriving here shows in the message which layout it came from.
        case  LAYOUT_ACTGOODMAP: {
          if("layout/act_good_map_0".equals(tag)) {
            return new ActGoodMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_good_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTGOODTEMPLATE: {
          if("layout/act_good_template_0".equals(tag)) {
            return new ActGoodTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_good_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTGOODTEMPLATEADD: {
          if("layout/act_good_template_add_0".equals(tag)) {
            return new ActGoodTemplateAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_good_template_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTGOODSSEARCH: {
          if("layout/act_goods_search_0".equals(tag)) {
            return new ActGoodsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_goods_search is invalid. Received: " + tag);
        }
        // Local 15: R.layout.act_guide maps here and only "layout/act_guide_0" is accepted; each
        // call builds a new ActGuideBindingImpl, and nothing is cached.
        case  LAYOUT_ACTGUIDE: {
          if("layout/act_guide_0".equals(tag)) {
            return new ActGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHELPCENTER: {
          if("layout/act_help_center_0".equals(tag)) {
            return new ActHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHELPSEARCH: {
          if("layout/act_help_search_0".equals(tag)) {
            return new ActHelpSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_help_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHISTORYCLIENT: {
          if("layout/act_history_client_0".equals(tag)) {
            return new ActHistoryClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_history_client is invalid. Received: " + tag);
        }
        // Local 19. The match is case-sensitive because String.equals is, so a tag
        // "Layout/act_income_0" would throw.
        case  LAYOUT_ACTINCOME: {
          if("layout/act_income_0".equals(tag)) {
            return new ActIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGISTICS: {
          if("layout/act_logistics_0".equals(tag)) {
            return new ActLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGISTICSMODIFY: {
          if("layout/act_logistics_modify_0".equals(tag)) {
            return new ActLogisticsModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_logistics_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMASTERMANAGE: {
          if("layout/act_master_manage_0".equals(tag)) {
            return new ActMasterManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_master_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMASTERREMARK: {
          if("layout/act_master_remark_0".equals(tag)) {
            return new ActMasterRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_master_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMEASUREDETAIL: {
          if("layout/act_measure_detail_0".equals(tag)) {
            return new ActMeasureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_measure_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMSGCOUPONLIST: {
          if("layout/act_msg_coupon_list_0".equals(tag)) {
            return new ActMsgCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_msg_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMSGLIST: {
          if("layout/act_msg_list_0".equals(tag)) {
            return new ActMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNOTIFICATION: {
          if("layout/act_notification_0".equals(tag)) {
            return new ActNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_notification is invalid. Received: " + tag);
        }
        // Local 28. This method never inspects component; it is handed unchanged to the binding
        // constructor, here and in every other case.
        case  LAYOUT_ACTONELOGIN: {
          if("layout/act_one_login_0".equals(tag)) {
            return new ActOneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_one_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERCOURSE: {
          if("layout/act_order_course_0".equals(tag)) {
            return new ActOrderCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERFROM: {
          if("layout/act_order_from_0".equals(tag)) {
            return new ActOrderFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERLOCK: {
          if("layout/act_order_lock_0".equals(tag)) {
            return new ActOrderLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_lock is invalid. Received: " + tag);
        }
        // Locals 32, 33 and 34 are three distinct layouts whose tags share the prefix
        // "layout/act_order_mark"; because equals compares whole strings,
        // "layout/act_order_mark_edit_0" cannot satisfy this case.
        case  LAYOUT_ACTORDERMARK: {
          if("layout/act_order_mark_0".equals(tag)) {
            return new ActOrderMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERMARKEDIT: {
          if("layout/act_order_mark_edit_0".equals(tag)) {
            return new ActOrderMarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_mark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERMARKSETTING: {
          if("layout/act_order_mark_setting_0".equals(tag)) {
            return new ActOrderMarkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_mark_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERMODEL: {
          if("layout/act_order_model_0".equals(tag)) {
            return new ActOrderModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERSEARCH: {
          if("layout/act_order_search_0".equals(tag)) {
            return new ActOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_search is invalid. Received: " + tag);
        }
        // Local 37. The tag keeps the resource name's spelling "settting" with three t's; the
        // comparison is exact, so changing the spelling in only one of the tag, the lookup key or
        // the layout name would make binding throw.
        case  LAYOUT_ACTPAYSETTTING: {
          if("layout/act_pay_settting_0".equals(tag)) {
            return new ActPaySetttingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pay_settting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPEICHANGQUANTIPS: {
          if("layout/act_peichangquan_tips_0".equals(tag)) {
            return new ActPeichangquanTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_peichangquan_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPUBLISHSUCCESS: {
          if("layout/act_publish_success_0".equals(tag)) {
            return new ActPublishSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_publish_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQUICKLIST: {
          if("layout/act_quick_list_0".equals(tag)) {
            return new ActQuickListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_quick_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREMARKEDIT: {
          if("layout/act_remark_edit_0".equals(tag)) {
            return new ActRemarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_remark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREMARKTEMPLATE: {
          if("layout/act_remark_template_0".equals(tag)) {
            return new ActRemarkTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_remark_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSYSMAINTEN: {
          if("layout/act_sys_mainten_0".equals(tag)) {
            return new ActSysMaintenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sys_mainten is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSYSTEMPIC: {
          if("layout/act_system_pic_0".equals(tag)) {
            return new ActSystemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_system_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPLOADVIDEO: {
          if("layout/act_upload_video_0".equals(tag)) {
            return new ActUploadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_upload_video is invalid. Received: " + tag);
        }
        // Local 46. As with every case, the tag is compared to one literal only; when it fails
        // there is no fallback to another binding class.
        case  LAYOUT_ACTXUANZEWULIUGONGSI: {
          if("layout/act_xuanzewuliugongsi_0".equals(tag)) {
            return new ActXuanzewuliugongsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_xuanzewuliugongsi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTYOUHUIQUANTIPS: {
          if("layout/act_youhuiquan_tips_0".equals(tag)) {
            return new ActYouhuiquanTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_youhuiquan_tips is invalid. Received: " + tag);
        }
        // Local 48, first of the three cancel-account cases; each of 48, 49 and 50 accepts only
        // its own numbered tag.
        case  LAYOUT_ACTIVITYCANCELACCOUNT1: {
          if("layout/activity_cancel_account1_0".equals(tag)) {
            return new ActivityCancelAccount1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT2: {
          if("layout/activity_cancel_account2_0".equals(tag)) {
            return new ActivityCancelAccount2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account2 is invalid. Received: " + tag);
        }
        // Local 50 is the last case in this switch; anything past it, 51 to 64, is handed to the
        // second method.
        case  LAYOUT_ACTIVITYCANCELACCOUNT3: {
          if("layout/activity_cancel_account3_0".equals(tag)) {
            return new ActivityCancelAccount3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account3 is invalid. Received: " + tag);
        }
      }
      // Layouts 51 and above are resolved by the second lookup method
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of the 64 layouts.
    return null;
  }

  /**
   * Called only from getDataBinder, with a tag already checked as non-null. It handles local
   * numbers 51 to 64 by the same one-tag rule; e.g. 58 requires "layout/frag_good_pic_0" and
   * builds a FragGoodPicBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    // Numbers 1 to 50 never get here, because the first switch returns or throws for each of them;
    // any number with no case below falls through to return null.
    switch(localizedLayoutId) {
      // Local 51: the tag "layout/activity_outstanding_orders_0" yields an
      // ActivityOutstandingOrdersBindingImpl. The failure path throws just as in the first switch,
      // so splitting the dispatch changes no result.
      case  LAYOUT_ACTIVITYOUTSTANDINGORDERS: {
        if("layout/activity_outstanding_orders_0".equals(tag)) {
          return new ActivityOutstandingOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outstanding_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYAUDIO: {
        if("layout/activity_play_audio_0".equals(tag)) {
          return new ActivityPlayAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_audio is invalid. Received: " + tag);
      }
      // Locals 53 and 63 are separate layouts, activity_play_video and frag_play_video, each with
      // its own tag and binding class; the view's tag must be the one for the layoutId passed in.
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPRICE: {
        if("layout/activity_reset_price_0".equals(tag)) {
          return new ActivityResetPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOOTVIDEO: {
        if("layout/activity_shoot_video_0".equals(tag)) {
          return new ActivityShootVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shoot_video is invalid. Received: " + tag);
      }
      // Local 56. A dialog layout is bound the same way as an activity layout: the same tag check
      // and the same (component, view) constructor.
      case  LAYOUT_DIALOGINCOMETIMEPICKER: {
        if("layout/dialog_income_time_picker_0".equals(tag)) {
          return new DialogIncomeTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_income_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWBOTTOMSHEET: {
        if("layout/dialog_new_bottom_sheet_0".equals(tag)) {
          return new DialogNewBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGGOODPIC: {
        if("layout/frag_good_pic_0".equals(tag)) {
          return new FragGoodPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_good_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMSG: {
        if("layout/frag_msg_0".equals(tag)) {
          return new FragMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_msg is invalid. Received: " + tag);
      }
      // Locals 60 and 61 are frag_order_list and frag_order_manage; their tags differ after
      // "layout/frag_order_", and equals on the whole string keeps them apart.
      case  LAYOUT_FRAGORDERLIST: {
        if("layout/frag_order_list_0".equals(tag)) {
          return new FragOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGORDERMANAGE: {
        if("layout/frag_order_manage_0".equals(tag)) {
          return new FragOrderManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_order_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPLACEORDER: {
        if("layout/frag_place_order_0".equals(tag)) {
          return new FragPlaceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_place_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPLAYVIDEO: {
        if("layout/frag_play_video_0".equals(tag)) {
          return new FragPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_play_video is invalid. Received: " + tag);
      }
      // Local 64, the highest number in the lookup and the last case. A layout added after it
      // needs a new constant, a lookup entry, a tag key and a case here.
      case  LAYOUT_FRAGSYSTEMPIC: {
        if("layout/frag_system_pic_0".equals(tag)) {
          return new FragSystemPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_system_pic is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with a case in neither switch; with the present tables every value
    // from 1 to 64 has one.
    return null;
  }

  /**
   * Overload for a binding built over several root views. It returns null for a null or empty
   * array and for any layoutId not in the table; for a registered layout it requires a tag on the
   * first view, and since its switch has no cases, it then returns null for each of the 64 layouts
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw on a null reference or an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, e.g. "layout/frag_msg_0" gives
   * R.layout.frag_msg. Null and unknown tags both give 0, the same "no layout" value that
   * getDataBinder's lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag out of the map lookup, so a null tag gives 0 here instead
    // of relying on how the map treats a null key.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key comes back as null and has to be tested
    // before unboxing; unboxing null directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for an id, e.g. 25 gives "viewModel" and 0 gives "_all";
   * ids outside 0 to 25 give null, SparseArray.get's default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, with capacity 3 matching the three adds. Every element is a
   * new mapper instance, so neither the list nor its mappers are shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.spannable.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 26 variable names at keys 0 to 25, with "_all" at 0 and the rest sorted alphabetically.
   * Being a nested class, it is initialized on the first use of sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // This table only maps numbers to names and checks nothing; a caller passing an id from
      // another numbering would get whatever name sits at that number, or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountSaveActivity");
      sKeys.put(2, "accountSaveViewModel");
      sKeys.put(3, "addGoodsActivity");
      sKeys.put(4, "addTemplateActivity");
      sKeys.put(5, "click");
      sKeys.put(6, "clientInfoActivity");
      sKeys.put(7, "confirmOrderActivity");
      sKeys.put(8, "enterpriseCertificateViewModel");
      sKeys.put(9, "enterpriseCertificationActivity");
      sKeys.put(10, "goodMapStorageActivity");
      sKeys.put(11, "goodMapViewModel");
      sKeys.put(12, "goodTemplateActivity");
      sKeys.put(13, "logisticsInfoActivity");
      sKeys.put(14, "logisticsModifyActivity");
      sKeys.put(15, "measureDetailActivity");
      sKeys.put(16, "orderListFragment");
      sKeys.put(17, "orderManageFragment");
      sKeys.put(18, "orderManageViewModel");
      sKeys.put(19, "personalCertificateViewModel");
      sKeys.put(20, "personalCertificationActivity");
      sKeys.put(21, "placeOrderFragment");
      sKeys.put(22, "placeOrderViewModel");
      sKeys.put(23, "searchGoodsActivity");
      sKeys.put(24, "searchOrderActivity");
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder accepts, valued by R.layout ids, so
   * getLayoutId followed by getDataBinder with the same view passes the tag check. Like
   * InnerBrLookup, it is initialized on first use of sKeys, here by the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key must equal, character for character, the literal its case block compares against,
      // e.g. "layout/act_account_safe_0" here and at local 1; otherwise getLayoutId and
      // getDataBinder would disagree about the same view.
      sKeys.put("layout/act_account_safe_0", R.layout.act_account_safe);
      sKeys.put("layout/act_add_fee_0", R.layout.act_add_fee);
      sKeys.put("layout/act_add_goods_0", R.layout.act_add_goods);
      sKeys.put("layout/act_add_video_0", R.layout.act_add_video);
      sKeys.put("layout/act_certificate_enterprise_0", R.layout.act_certificate_enterprise);
      sKeys.put("layout/act_certificate_personal_0", R.layout.act_certificate_personal);
      sKeys.put("layout/act_client_info_0", R.layout.act_client_info);
      sKeys.put("layout/act_confirm_order_0", R.layout.act_confirm_order);
      sKeys.put("layout/act_coupon_center_0", R.layout.act_coupon_center);
      sKeys.put("layout/act_coupon_select_0", R.layout.act_coupon_select);
      sKeys.put("layout/act_good_map_0", R.layout.act_good_map);
      sKeys.put("layout/act_good_template_0", R.layout.act_good_template);
      sKeys.put("layout/act_good_template_add_0", R.layout.act_good_template_add);
      sKeys.put("layout/act_goods_search_0", R.layout.act_goods_search);
      sKeys.put("layout/act_guide_0", R.layout.act_guide);
      sKeys.put("layout/act_help_center_0", R.layout.act_help_center);
      sKeys.put("layout/act_help_search_0", R.layout.act_help_search);
      sKeys.put("layout/act_history_client_0", R.layout.act_history_client);
      sKeys.put("layout/act_income_0", R.layout.act_income);
      sKeys.put("layout/act_logistics_0", R.layout.act_logistics);
      sKeys.put("layout/act_logistics_modify_0", R.layout.act_logistics_modify);
      sKeys.put("layout/act_master_manage_0", R.layout.act_master_manage);
      sKeys.put("layout/act_master_remark_0", R.layout.act_master_remark);
      sKeys.put("layout/act_measure_detail_0", R.layout.act_measure_detail);
      sKeys.put("layout/act_msg_coupon_list_0", R.layout.act_msg_coupon_list);
      sKeys.put("layout/act_msg_list_0", R.layout.act_msg_list);
      sKeys.put("layout/act_notification_0", R.layout.act_notification);
      sKeys.put("layout/act_one_login_0", R.layout.act_one_login);
      sKeys.put("layout/act_order_course_0", R.layout.act_order_course);
      sKeys.put("layout/act_order_from_0", R.layout.act_order_from);
      sKeys.put("layout/act_order_lock_0", R.layout.act_order_lock);
      sKeys.put("layout/act_order_mark_0", R.layout.act_order_mark);
      sKeys.put("layout/act_order_mark_edit_0", R.layout.act_order_mark_edit);
      sKeys.put("layout/act_order_mark_setting_0", R.layout.act_order_mark_setting);
      sKeys.put("layout/act_order_model_0", R.layout.act_order_model);
      sKeys.put("layout/act_order_search_0", R.layout.act_order_search);
      // The "settting" spelling here must match the tag literal at local 37 and the R.layout field
      // name.
      sKeys.put("layout/act_pay_settting_0", R.layout.act_pay_settting);
      sKeys.put("layout/act_peichangquan_tips_0", R.layout.act_peichangquan_tips);
      sKeys.put("layout/act_publish_success_0", R.layout.act_publish_success);
      sKeys.put("layout/act_quick_list_0", R.layout.act_quick_list);
      sKeys.put("layout/act_remark_edit_0", R.layout.act_remark_edit);
      sKeys.put("layout/act_remark_template_0", R.layout.act_remark_template);
      sKeys.put("layout/act_sys_mainten_0", R.layout.act_sys_mainten);
      sKeys.put("layout/act_system_pic_0", R.layout.act_system_pic);
      sKeys.put("layout/act_upload_video_0", R.layout.act_upload_video);
      sKeys.put("layout/act_xuanzewuliugongsi_0", R.layout.act_xuanzewuliugongsi);
      sKeys.put("layout/act_youhuiquan_tips_0", R.layout.act_youhuiquan_tips);
      sKeys.put("layout/activity_cancel_account1_0", R.layout.activity_cancel_account1);
      sKeys.put("layout/activity_cancel_account2_0", R.layout.activity_cancel_account2);
      sKeys.put("layout/activity_cancel_account3_0", R.layout.activity_cancel_account3);
      // Entries for locals 51 to 64 start here, but unlike the dispatch this map is a single flat
      // table with no split.
      sKeys.put("layout/activity_outstanding_orders_0", R.layout.activity_outstanding_orders);
      sKeys.put("layout/activity_play_audio_0", R.layout.activity_play_audio);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_reset_price_0", R.layout.activity_reset_price);
      sKeys.put("layout/activity_shoot_video_0", R.layout.activity_shoot_video);
      sKeys.put("layout/dialog_income_time_picker_0", R.layout.dialog_income_time_picker);
      sKeys.put("layout/dialog_new_bottom_sheet_0", R.layout.dialog_new_bottom_sheet);
      sKeys.put("layout/frag_good_pic_0", R.layout.frag_good_pic);
      sKeys.put("layout/frag_msg_0", R.layout.frag_msg);
      sKeys.put("layout/frag_order_list_0", R.layout.frag_order_list);
      sKeys.put("layout/frag_order_manage_0", R.layout.frag_order_manage);
      sKeys.put("layout/frag_place_order_0", R.layout.frag_place_order);
      sKeys.put("layout/frag_play_video_0", R.layout.frag_play_video);
      // 64 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a repeated key would overwrite
      // the earlier value, since HashMap.put replaces it.
      sKeys.put("layout/frag_system_pic_0", R.layout.frag_system_pic);
    }
  }
}
