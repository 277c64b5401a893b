package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.chaping;

import android.os.Bundle;

import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliView;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu.QuanbuFragment;

/**
 * The "差评" tab of review management (PingjiaguanliFragment): the merchant's 差评 evaluations.
 * It names PingjiaguanliView itself: the presenter's view proxy takes only the class's own interfaces.
 */
public class ChapingFragment extends QuanbuFragment implements PingjiaguanliView {

    public static ChapingFragment getInstance() {
        Bundle bundle = new Bundle();
        ChapingFragment fragment = new ChapingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getEvaluateType() {
        return "commBad";
    }
}
