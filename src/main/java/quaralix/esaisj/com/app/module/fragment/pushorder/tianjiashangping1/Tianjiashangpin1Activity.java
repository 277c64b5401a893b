/*
 * Shows the chosen service's picture and name, and lets the user pick one of three pricing modes;
 * each mode opens Tianjiashangping2Activity with the service data. How the header is filled
 * depends on the "下单类型" intent extra. "立即下单" fetches the category list and matches it by the "Id"
 * extra. "再次下单" first fetches the goods of a paid order, then the category list, to match that
 * order's category. Any other value takes the picture and name straight from the intent. The
 * presenter calls back into onGoodsInfoByPayOrderIdCallback and onCategoriesCallback, which fill
 * the header and imgUrl for later clicks.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;
import quaralix.esaisj.com.app.bean.PushOrderSearchResultBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping2.Tianjiashangping2Activity;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class Tianjiashangpin1Activity extends BaseActivity<Tianjiashangpin1Presenter> implements Tianjiashangpin1View {

    private Context context;

    @BindView(R.id.img_fabutupian)
    AppCompatImageView imgFabutupian;
    @BindView(R.id.tv_fuwumingcheng)
    TextView tvFuwumingcheng;
    /**
     * Copied from the "下单类型" extra in initView and read only by loadData. The other methods read
     * the extra directly, so changing this field does not alter their branches.
     */
    private String xiadanleixing;
    /**
     * Full picture URL of the matched category, built as Config.URL plus its pics path. It stays
     * null until onCategoriesCallback finds a match, and the pricing clicks send it as "服务图片" in
     * the "立即下单" and "再次下单" flows.
     */
    private String imgUrl ;
    /**
     * Read from the "search_result" extra and forwarded under the same key on every pricing click.
     * It is null if the caller did not supply it.
     */
    private PushOrderSearchResultBean pushOrderSearchResultBean;
    /**
     * Set by onGoodsInfoByPayOrderIdCallback. The non-"立即下单" branch of onCategoriesCallback reads
     * its first result, so it must be set before the category list arrives.
     */
    private GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiashangpin1;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected Tianjiashangpin1Presenter initPresenter() {
        return new Tianjiashangpin1Presenter();
    }

    @Override
    protected void initView() {
        context = this;
        //设置白色背景,黑色文字  false是白字
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(context);
        xiadanleixing = getIntent().getStringExtra("下单类型");
        pushOrderSearchResultBean = (PushOrderSearchResultBean) getIntent().getSerializableExtra("search_result");
    }

    @Override
    protected void loadData() {
        // Only the "立即下单" and "再次下单" cases go to the network. In this case the name from the
        // intent shows at once and is replaced if a category matches.
        if (StringUtils.equals("立即下单",xiadanleixing)){
            presenter.getCategories();
            tvFuwumingcheng.setText(getIntent().getStringExtra("服务名称"));
        }
        else  if (StringUtils.equals("再次下单",xiadanleixing)){
            // The calls are chained: the goods callback requests the categories, so the category
            // match can use the order's category id.
            presenter.getGoodsInfoByPayOrderId(getIntent().getStringExtra("Id"));

            // The next screen opens right away, without waiting for either response. It carries
            // the pay order id, the fixed "一口价下单" mode and "再次下单" as "订单详情".
            Intent intent = new Intent(context, Tianjiashangping2Activity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("下单模式","一口价下单");
            intent.putExtra("订单详情","再次下单");
            startActivity(intent);
            // This overwrites only the field; onCategoriesCallback and onViewClicked still branch
            // on the original intent extra.
            xiadanleixing = "立即下单";
        }
        else {
            // Any other type, including a missing extra, shows the picture and name passed in the
            // intent without a network call.
            ImageLoader.userIcon(imgFabutupian,getIntent().getStringExtra("服务图片"));
            tvFuwumingcheng.setText(getIntent().getStringExtra("服务名称"));
        }
    }

    @Override
    public void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {
        // Stored before the categories are requested, so the matching in onCategoriesCallback can
        // read it.
        this.getGoodsInfoByPayOrderId = getGoodsInfoByPayOrderId;
        presenter.getCategories();
    }

    @Override
    public void onCategoriesCallback(GetCategories getCategories) {
        // Only a code of 0 is handled; any other code leaves the header as loadData set it.
        if (getCategories.getCode() == 0){
            // Every category is checked without stopping at the first hit, so when several match,
            // the last one's picture and name win. For example, matches at index 2 and 5 leave
            // index 5 shown.
            for (int i = 0; i < getCategories.getResult().size(); i++) {
                if (StringUtils.equals("立即下单",getIntent().getStringExtra("下单类型"))){
                    if (StringUtils.equals(getIntent().getStringExtra("Id"), getCategories.getResult().get(i).getId())) {
                        imgUrl = Config.URL + getCategories.getResult().get(i).getPics();
                        ImageLoader.userIcon(imgFabutupian,Config.URL + getCategories.getResult().get(i).getPics());
                        tvFuwumingcheng.setText(getCategories.getResult().get(i).getCategoriesName());
                    }
                }else {
                    // Compares against the category id of the first goods entry only. A matching
                    // category whose pics is "x.png" sets imgUrl to Config.URL followed by
                    // "x.png".
                    if (StringUtils.equals(getGoodsInfoByPayOrderId.getResult().get(0).getCategoriesId(), getCategories.getResult().get(i).getId())) {
                        imgUrl = Config.URL + getCategories.getResult().get(i).getPics();
                        ImageLoader.userIcon(imgFabutupian, Config.URL + getCategories.getResult().get(i).getPics());
                        tvFuwumingcheng.setText(getCategories.getResult().get(i).getCategoriesName());
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_chongxinxuanzheleimu, R.id.lin_yikoujia, R.id.lin_baojia, R.id.lin_xuansang})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.tv_chongxinxuanzheleimu:
                // In the two fetched flows this finishes back down to MainActivity, keeping
                // MainActivity open, and asks the Tiaozhuanfabudingdan receiver to react.
                // Otherwise it only closes this screen, returning to the caller.
                if (StringUtils.equals("立即下单",getIntent().getStringExtra("下单类型")) || StringUtils.equals("再次下单",getIntent().getStringExtra("下单类型"))){
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                }
                else {
                    this.finish();
                }

                break;
            case R.id.lin_yikoujia: //一口价下单
                intent = new Intent(getActivity(), Tianjiashangping2Activity.class);
                intent.putExtra("下单模式","一口价下单");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                // Sends the name currently displayed, which in the fetched flows is the matched
                // category name once the response has arrived.
                intent.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                // The fetched flows send the matched imgUrl and pass the original type on as
                // "订单详情". Other flows send the intent's picture and use the mode name itself as
                // "订单详情".
                if (StringUtils.equals("立即下单",getIntent().getStringExtra("下单类型")) ||
                StringUtils.equals("再次下单",getIntent().getStringExtra("下单类型"))){
                    intent.putExtra("服务图片", imgUrl);
                    intent.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                }else {
                    intent.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    intent.putExtra("订单详情", "一口价下单");
                }
                intent.putExtra("search_result",pushOrderSearchResultBean);
                startActivity(intent);
                break;
            // Same as the one-price case except for the mode value "报价下单".
            case R.id.lin_baojia: //报价下单
                intent = new Intent(getActivity(), Tianjiashangping2Activity.class);
                intent.putExtra("下单模式","报价下单");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                intent.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                if (StringUtils.equals("立即下单",getIntent().getStringExtra("下单类型"))||
                        StringUtils.equals("再次下单",getIntent().getStringExtra("下单类型"))){
                    intent.putExtra("服务图片", imgUrl);
                    intent.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                }else {
                    intent.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    intent.putExtra("订单详情", "报价下单");
                }
                intent.putExtra("search_result",pushOrderSearchResultBean);
                startActivity(intent);
                break;
            // Same as the one-price case except for the mode value "自己定价".
            case R.id.lin_xuansang://自选赏金
                intent = new Intent(getActivity(), Tianjiashangping2Activity.class);
                intent.putExtra("下单模式","自己定价");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                intent.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                if (StringUtils.equals("立即下单",getIntent().getStringExtra("下单类型"))||
                        StringUtils.equals("再次下单",getIntent().getStringExtra("下单类型"))){
                    intent.putExtra("服务图片", imgUrl);
                    intent.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                }else {
                    intent.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    intent.putExtra("订单详情", "自己定价");
                }
                intent.putExtra("search_result",pushOrderSearchResultBean);
                startActivity(intent);
                break;
        }
    }
}
