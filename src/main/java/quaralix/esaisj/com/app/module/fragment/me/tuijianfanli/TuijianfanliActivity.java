/*
 * Screen showing the user's referral QR code and the number of referred traders, with a link to
 * the referral list and a button that saves the QR image. loadData fires two presenter requests
 * whose responses come back through the TuijianView callbacks; each checks for code 0 before
 * touching views and otherwise shows the message in a toast. The QR image URL resolved in
 * getReferenceCode is kept in picUrl for the save click.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetReferenceCode;
import quaralix.esaisj.com.app.bean.ReferenceTraderCount;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class TuijianfanliActivity extends BaseActivity<TuijianPresenter> implements TuijianView {
    @BindView(R.id.tv_geshu)
    TextView tv_geshu;

    @BindView(R.id.img_erweima)
    ImageView img_erweima;

    private Context context;


    private TuijianPresenter tuijianPresenter;


    @Override
    protected TuijianPresenter initPresenter() {
        tuijianPresenter = new TuijianPresenter(this);
        return tuijianPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianfanli;
    }

    @Override
    protected void initView() {
        // Kept so the save-image click can pass this activity as the context.
        context = this;

        BarUtils.setStatusBarLightMode(this, true);
    }


    @Override
    protected void loadData() {
        // The two requests do not depend on each other; this call uses the field that
        // initPresenter set.
        tuijianPresenter.getReferenceCode();
        tuijianPresenter.referenceTraderCount();
    }
    @Override
    protected void initListen() {

    }
   /**
    * Holds the resolved QR code URL; it keeps its initial value until a reference-code response
    * with code 0 arrives.
    */
   public String picUrl="";
    @Override
    public void getReferenceCode( GetReferenceCode getReferenceCode) {
        if(getReferenceCode.getCode()==0){
            // A value containing "http" is used as-is, otherwise Config.IMGURL is prefixed; for
            // example "qr/1.png" becomes Config.IMGURL + "qr/1.png".
            if (getReferenceCode.getData().getQrCode().contains("http")){
                ImageLoader.userIcon(img_erweima,getReferenceCode.getData().getQrCode());
                picUrl=getReferenceCode.getData().getQrCode();

            }
            else {
                ImageLoader.userIcon(img_erweima,Config.IMGURL+getReferenceCode.getData().getQrCode());
                picUrl=Config.IMGURL+getReferenceCode.getData().getQrCode();

            }

        }else {
            ToastUtils.show(getReferenceCode.getMsg());
        }

    }

    @Override
    public void referenceTraderCount(ReferenceTraderCount referenceTraderCount) {
        if(referenceTraderCount.getCode()==0){
            // Appending "" turns the data into text whatever type getData returns.
            tv_geshu.setText(referenceTraderCount.getData()+"");
        }else {
            ToastUtils.show(referenceTraderCount.getMsg());
        }

    }

    @OnClick({R.id.tv_chakanwodetuijian, R.id.lin_baocuntupian,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakanwodetuijian:
                ActivityUtils.startActivity(WodetuijianActivity.class);
                break;
            case R.id.lin_baocuntupian:
                // Saves whatever picUrl holds at the moment of the click.
                AllUtils.saveImg(context,picUrl);
                break;
        }
    }

}
