package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.haoping;

import android.os.Bundle;

import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliView;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu.QuanbuFragment;

/**
 * The "好评" tab of review management (PingjiaguanliFragment): the merchant's 好评 evaluations.
 * It names PingjiaguanliView itself: the presenter's view proxy takes only the class's own interfaces.
 */
public class HaopingFragment extends QuanbuFragment implements PingjiaguanliView {

    public static HaopingFragment getInstance() {
        Bundle bundle = new Bundle();
        HaopingFragment fragment = new HaopingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getEvaluateType() {
        return "commGood";
    }
}
