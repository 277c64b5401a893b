package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.zhongping;

import android.os.Bundle;

import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliView;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu.QuanbuFragment;

/**
 * The "中评" tab of review management (PingjiaguanliFragment): the merchant's 中评 evaluations.
 * It names PingjiaguanliView itself: the presenter's view proxy takes only the class's own interfaces.
 */
public class ZhongpingFragment extends QuanbuFragment implements PingjiaguanliView {

    public static ZhongpingFragment getInstance() {
        Bundle bundle = new Bundle();
        ZhongpingFragment fragment = new ZhongpingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getEvaluateType() {
        return "commMiddle";
    }
}
