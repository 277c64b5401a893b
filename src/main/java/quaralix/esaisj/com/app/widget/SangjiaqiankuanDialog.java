/*
 * Shows a dialog about pending trader penalties that cannot be cancelled by the back key or an
 * outside tap. It displays the first penalty's basis text and reveals an extra view when there is
 * more than one penalty. It offers close, view-details and pay-now actions. Callers must call
 * setWaitHandleTraderPenaltys and setOnButtonClickListener before showing it: onCreate reads the
 * data, and the two action buttons call the listener without null checks.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;

public class SangjiaqiankuanDialog extends Dialog {

    private TextView tv_dingdanhao;
    private TextView tv_shengluehao;
    private TextView tv_chakanxiangqing;
    private TextView tv_lijizhifu;
    private ImageView img_guanbi;
    /**
     * Read only in onCreate. getData() must hold at least one entry, because both branches call
     * get(0).
     */
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;

    private OnDialogButtonClickListener buttonClickListner;

    public SangjiaqiankuanDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);


    }

    public void setWaitHandleTraderPenaltys(WaitHandleTraderPenaltys mWaitHandleTraderPenaltys){
        this.waitHandleTraderPenaltys=mWaitHandleTraderPenaltys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sangjiaqiankuan_dialog);
        tv_dingdanhao=findViewById(R.id.tv_dingdanhao);
        tv_chakanxiangqing=findViewById(R.id.tv_chakanxiangqing);
        tv_shengluehao=findViewById(R.id.tv_shengluehao);
        tv_lijizhifu=findViewById(R.id.tv_lijizhifu);
        img_guanbi=findViewById(R.id.img_guanbi);
        // Both branches show item 0's getPenaltyBaseOn(); only tv_shengluehao's visibility
        // differs. For example, 3 items give VISIBLE and 1 item gives GONE.
        if(waitHandleTraderPenaltys.getData().size()>1){
            tv_dingdanhao.setText(waitHandleTraderPenaltys.getData().get(0).getPenaltyBaseOn());
            tv_shengluehao.setVisibility(View.VISIBLE);
        }else {
            tv_dingdanhao.setText(waitHandleTraderPenaltys.getData().get(0).getPenaltyBaseOn());
            tv_shengluehao.setVisibility(View.GONE);
        }
        // The close icon dismisses the dialog without calling the listener.
        img_guanbi.setOnClickListener(view -> {
            dismiss();
        });
        tv_chakanxiangqing.setOnClickListener(view -> {
            buttonClickListner.chakanxiangqingButtonClick();
            dismiss();
        });
        tv_lijizhifu.setOnClickListener(view -> {
            buttonClickListner.lijizhifuButtonClick();
            dismiss();
        });
        // Outside taps and the back key are ignored, so only the three views above can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }



    /**
     * Callback for the two action buttons; each method is called before the dialog dismisses
     * itself.
     */
    public interface OnDialogButtonClickListener{
        void chakanxiangqingButtonClick();
        void lijizhifuButtonClick();
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener){
        this.buttonClickListner=listener;
    }

}
