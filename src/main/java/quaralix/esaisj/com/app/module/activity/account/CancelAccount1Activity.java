/*
 * First step of account cancellation. It shows which phone's account will be cancelled and bolds
 * the tail of the first warning. The user must toggle an agreement check before the step-two
 * activity opens, and the same phone extra is forwarded to it. The agreement text from the view
 * model's live data is kept in content.
 */
package quaralix.esaisj.com.app.module.activity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount1Binding;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.viewmodel.CancelAccountViewModel;

public class CancelAccount1Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount1Binding> {
  private boolean isChecked;
  private String phone;
  String content;

  @Override
  protected void initView(Bundle savedInstanceState) {
    if (getIntent() != null) {
      phone = getIntent().getStringExtra("string_phone");
      binding.tvAccount.setText("将注销" + Allutils.phone3(phone) + "的账号");
    }
    SpannableStringBuilder builder = new SpannableStringBuilder("1、您将无法登录、无法使用示例服务账号，也无法再申请售后；");
    StyleSpan span = new StyleSpan(Typeface.BOLD);
    // Offset 20 falls just after the full-width comma, so only the clause from 也 to the end turns
    // bold. If the text is edited, this offset must move with it, and a string shorter than 20
    // characters would make setSpan throw.
    builder.setSpan(span, 20, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    binding.tvTips1.setText(builder);

    // 注销账号协议
    mViewModel.liveDataAgreement.observe(this, dataWrapper -> {
      // A failed, null or empty response leaves content at its last value.
      if (dataWrapper != null && dataWrapper.isOk() && dataWrapper.data != null) {
        content = dataWrapper.data;
      }
    });

    initData();
  }

  /**
   * 跳转至协议页
   */
  private void gotoAgreementAct() {
    Intent intent = new Intent(this, YinanwentiActivity.class);
    intent.putExtra("恩呀", "用户注销协议");
    startActivity(intent);
  }

  @Override
  protected void onBoundViewModel() {
    // The layout's click handlers call into this ClickEvent, so it must be bound before any tap.
    binding.setClick(new ClickEvent());
  }

  public class ClickEvent {
    /**
     * 勾选
     */
    public void onCheck() {
      // isChecked starts false, so the first tap selects and the second deselects.
      isChecked = !isChecked;
      binding.ivCheck.setImageResource(isChecked ?
              R.mipmap.selected_orange_deep : R.mipmap.unselect_gray_deep);
    }

    /**
     * 查看协议
     */
    public void gotoProtocol() {
      gotoAgreementAct();
    }

    /**
     * 跳转第二步
     */
    public void gotoStep2() {
      if (isChecked) {
        Intent intent = new Intent(CancelAccount1Activity.this, CancelAccount2Activity.class);
        // Forwarded under the same key it was read with, so step two can read it the same way.
        intent.putExtra("string_phone", phone);
        startActivity(intent);
      } else {
        ToastUtils.show("请勾选同意“用户注销协议”");
      }
    }
  }

  private void initData() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cancel_account1;
  }

}
