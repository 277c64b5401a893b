/*
 * Lets the user pick one of four preset amounts or type one into a money field, and explains the
 * fee in a dialog. ButterKnife.bind in onCreate fills the view fields and routes six clickable ids
 * into onViewClicked, which dispatches on view id. The four amount chips call setTv5, setTv10,
 * setTv20 or setTv30, and each of these restyles all four chips so the tapped one is the only one
 * styled as selected. The selection lives only in the chips' colors and backgrounds; no field
 * records it.
 */
package quaralix.esaisj.com.app.module.fragment.order.daipaidan.cuhaoping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class DaipaidancuhaopingActivity extends BaseActivity {

    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.tv_30)
    TextView tv30;
    @BindView(R.id.et_qian)
    MoneyEditText etQian;


    /**
     * Set to the activity itself in initView.
     */
    private Context context;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_daipaidancuhaoping;
    }

    @Override
    protected void initView() {
        context = this;
        // Switches the status bar to light mode, so its icons are drawn dark.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already inflated, because the binder looks views up from the
        // window's decor view and throws when a required one is missing.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_wenhao, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.tv_30, R.id.re_quedingzhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Info icon: shows a single-button dialog. It explains that the technician invites the
            // customer to post a product review with a photo, the fee is paid once the shop
            // confirms it, and the fee is refunded if no review is obtained.
            case R.id.img_wenhao:
                TipDialog.with(getContext())
                        .message("师傅完成服务后现场邀请客户前往您的店铺给予产品好评并拍照上传，等待您确认后即可获得改促好评费，若师傅未邀请到好评，该费用将退回。")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("朕知道了")
                        .onYes(view1 -> {

                        })
                        .show();
                break;
            // Example: tapping tv_20 runs setTv20, which gives tv20 the foreground color on
            // bg_color_primary and resets tv5, tv10 and tv30 to toast_bg on beijinghuise.
            case R.id.tv_5:
                setTv5();

                break;
            case R.id.tv_10:
                setTv10();
                break;
            case R.id.tv_20:
                setTv20();
                break;
            case R.id.tv_30:
                setTv30();
                break;

        }
    }



    /**
     * Selects tv5 and resets the other three chips. The four setters differ only in which chip is
     * highlighted, and the order of the resets does not change the result. Adding a chip means
     * updating all four setters and writing another one.
     */
    public void setTv5() {
        tv5.setTextColor(getResources().getColor(R.color.foreground));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    public void setTv10() {
        tv10.setTextColor(getResources().getColor(R.color.foreground));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
    }

    public void setTv20() {
        tv20.setTextColor(getResources().getColor(R.color.foreground));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
    }

    public void setTv30() {
        tv30.setTextColor(getResources().getColor(R.color.foreground));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
    }

}
