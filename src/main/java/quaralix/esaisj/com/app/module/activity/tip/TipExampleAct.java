/*
 * Shows a fixed explanatory page with two example cases of private deals between a merchant and a
 * worker. The amounts are highlighted in the primary color, and the rest of the text uses the
 * content color. The text is built once in initView. The page loads no data and registers no
 * listeners.
 */
package quaralix.esaisj.com.app.module.activity.tip;

import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.didi.chameleon.sdk.R;
import com.itxca.spannablex.Span;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class TipExampleAct extends BaseActivity {

    /**
     * The view ID is read from the R class of a library package, not the app's own R.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.act_tip_example;
    }

    @Override
    protected void initView() {
        // The spannable is built as alternating segments, each with size 16 and its own color
        // span. The two amounts, "5880" and "1700多", take the primary color so they stand out from
        // the body text. The embedded " \n" starts the second example on a new line. activateClick
        // must wrap the text view for any clickable spans to respond.
        Span.activateClick(tv_content).
                setText(Span.create()
                        .text("示例一：商家下单安装嵌入式壁龛置物柜 x1套，师傅上门后引导线下交易，施工中师傅将客户家水管打爆，客户的家具被水泡，造成了")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong)))
                        .text("5880").absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(quaralix.esaisj.com.app.R.color.colorPrimary)))
                        .text("元的损失，此情况建议商家报警处理，私下交易平台不介入处理。" +
                                " \n" +
                                "示例二：商家下单维修乳胶漆内墙≤10平方 x1平方米，商家私下支付师傅")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong)))
                        .text("1700多").absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(quaralix.esaisj.com.app.R.color.colorPrimary)))
                        .text("的材料+人工费用，后续师傅做到一半联系不上了，此情况建议商家自行联系师傅或报警处理，平台退回师傅在平台上未完工的订单费用，不介入处理售后问题。")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong)))
                        .spannable());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }


}
