/*
 * Bottom-sheet payment-password prompt that, when the mode passed to setData equals "提现", also
 * shows the total, fee and credited amount plus the receiving account's avatar and nickname; for
 * any other mode those rows are hidden and only the password entry stays. All display values come
 * from setData and are applied once in onCreate, so they must be set before the first show. One
 * OnYuermimaClickListener carries both outcomes, the trimmed password on confirm or the fixed text
 * "用户取消支付" from the close icon, so the receiver tells them apart by value.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class TixianzhifuDialog extends Dialog {


    private Context context;

    private ImageView tvCancel;
    private RelativeLayout rela;
    private RelativeLayout re_queding;
    private TextView tv_forget;
    private EditText bind_password;
    /**
     * Called from both the close and the confirm handlers, so it must be set before the user can
     * tap either.
     */
    private OnYuermimaClickListener listener;
    private boolean isSetPassword;
    private TextView tv_tixianzonger;
    private TextView tv_tixianshouxufei;
    private TextView tv_shijidaozhang;
    private String zonger;
    private String tixianshouxufei;
    private String shijiedaozhang;
    private LinearLayout lin_zonger;
    private LinearLayout lin_tixianshouxufei;
    private LinearLayout lin_shijidaozhang;
    /**
     * Mode string compared against "提现" in onCreate to choose which rows are visible.
     */
    private String fangshi;
    private TextView tv_tishi;
    private TextView tv_biaoti;
    private ImageView img_touxiang;
    private RelativeLayout lin_daozhangzhanghu;
    private TextView tv_daozhangzhanghao;
    private String touxiang;
    private String nicheng;


    private TextView tv_arrived_time;
    /**
     * Optional; when empty its row is hidden.
     */
    private String arrivedTime;

    public TixianzhifuDialog setListener(OnYuermimaClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the eight values as given; nothing is shown until onCreate reads them.
     */
    public TixianzhifuDialog setData(boolean isSetPassword, String zonger, String tixianshouxufei, String shijiedaozhang, String fangshi, String touxiang, String nicheng, String arrivedTime) {
        this.isSetPassword = isSetPassword;
        this.zonger = zonger;
        this.tixianshouxufei = tixianshouxufei;
        this.shijiedaozhang = shijiedaozhang;
        this.fangshi = fangshi;
        this.touxiang = touxiang;
        this.nicheng = nicheng;
        this.arrivedTime = arrivedTime;
        return this;
    }


    public TixianzhifuDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_dialog_layout);

        tvCancel = findViewById(R.id.tv_cancel);
        re_queding = findViewById(R.id.re_queding);
        tv_forget = findViewById(R.id.tv_forget);
        bind_password = findViewById(R.id.bind_password);
        tv_tixianzonger = findViewById(R.id.tv_tixianzonger);
        tv_tixianshouxufei = findViewById(R.id.tv_tixianshouxufei);
        tv_shijidaozhang = findViewById(R.id.tv_shijidaozhang);
        tv_tishi = findViewById(R.id.tv_tishi);
        tv_biaoti = findViewById(R.id.tv_biaoti);
        lin_zonger = findViewById(R.id.lin_zonger);
        lin_tixianshouxufei = findViewById(R.id.lin_tixianshouxufei);
        lin_shijidaozhang = findViewById(R.id.lin_shijidaozhang);
        lin_daozhangzhanghu = findViewById(R.id.lin_daozhangzhanghu);
        img_touxiang = findViewById(R.id.img_touxiang);
        tv_daozhangzhanghao = findViewById(R.id.tv_daozhangzhanghao);
        tv_arrived_time=findViewById(R.id.tv_arrived_time);


        // StringUtils.equals accepts null, so a null mode falls into the else branch and the
        // amount rows are hidden.
        if (StringUtils.equals("提现", fangshi)) {
            lin_zonger.setVisibility(View.VISIBLE);
            lin_tixianshouxufei.setVisibility(View.VISIBLE);
            lin_shijidaozhang.setVisibility(View.VISIBLE);
            tv_tishi.setVisibility(View.VISIBLE);
            lin_daozhangzhanghu.setVisibility(View.VISIBLE);
            tv_biaoti.setText("请输入支付密码");
            tv_tishi.setText("提现");
            // The amounts are shown exactly as passed in; no formatting or arithmetic is done
            // here.
            tv_tixianzonger.setText(zonger);
            tv_tixianshouxufei.setText(tixianshouxufei);
            tv_shijidaozhang.setText(shijiedaozhang);
            tv_daozhangzhanghao.setText(nicheng);
            ImageLoader.userIcon(img_touxiang, touxiang);

        } else {
            lin_zonger.setVisibility(View.GONE);
            lin_tixianshouxufei.setVisibility(View.GONE);
            lin_shijidaozhang.setVisibility(View.GONE);
            tv_biaoti.setText("请输入支付密码");
            tv_tishi.setVisibility(View.GONE);
            lin_daozhangzhanghu.setVisibility(View.GONE);
        }

        // The listener gets the fixed cancel text before the dialog closes.
        tvCancel.setOnClickListener(view -> {
            listener.OnYuermima("用户取消支付");
            dismiss();
        });

        // The field is trimmed both for the check and for the value sent, e.g. " 1234 " becomes
        // "1234"; blank or whitespace-only input instead shows a notice through the Router's
        // Yuertishi receiver and keeps the dialog open.
        re_queding.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(bind_password.getText().toString().trim())) {
                listener.OnYuermima(bind_password.getText().toString().trim());
                dismiss();
            } else {
                Router.instance().getReceiver(Yuertishi.class).yuertishi("支付密码不能为空");
            }
        });
        // Visibility is set in both branches, so the layout's default for this row does not
        // matter.
        if (TextUtil.textNotEmpty(arrivedTime)){
            tv_arrived_time.setVisibility(View.VISIBLE);
            tv_arrived_time.setText("预计到账时间："+arrivedTime);
        }else {
            tv_arrived_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Outside touches close the sheet, and since no cancel listener is set here, that path
        // does not call the listener.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

            // dialog从底部动画弹出
            getWindow().setGravity(Gravity.BOTTOM);

            //dialog的非触摸区域能够取消dialog
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Single callback for every outcome; the argument is the password or a fixed status text.
     */
    public interface OnYuermimaClickListener {
        void OnYuermima(String yuermima);
    }
}
