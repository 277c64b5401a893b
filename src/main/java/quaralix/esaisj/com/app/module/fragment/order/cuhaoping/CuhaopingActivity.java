/*
 * Shows one order's promotion-review record and lets the reviewer approve or reject it. loadData
 * asks the presenter for the record by the intent's "Id" extra, and the presenter answers through
 * getOrderPromoteInfo. That method sets the result label and the visibility of the button and hint
 * rows from the status code, starts a countdown, and fills the picture grid. The pass button and
 * the reject picker send the same Id to the presenter, and a reply with code 0 reloads the record
 * one second later. The countdown lives in the shared TimeCountDownUtil singleton under that Id
 * and is removed in onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetOrderPromoteInfo;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionNoPass;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionPass;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class CuhaopingActivity extends BaseActivity<CuhaopingPresenter> implements CuhaopingView {
    @BindView(R.id.tv_shenhedaojishi)
    TextView tvShenhedaojishi;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.lin_shenhetishi)
    LinearLayout linShenhetishi;
    @BindView(R.id.tv_haopingpingzheng)
    TextView tvHaopingpingzheng;
    @BindView(R.id.img_haopingtupian)
    TagFlowLayout imgHaopingtupian;
    @BindView(R.id.tv_shenhejieguo)
    TextView tvShenhejieguo;
    @BindView(R.id.tv_shenheweitongguoyuanyin)
    TextView tvShenheweitongguoyuanyin;
    @BindView(R.id.lin_weitongguoyuanyin)
    LinearLayout linWeitongguoyuanyin;
    @BindView(R.id.li_dibubuju)
    LinearLayout liDibubuju;
    /**
     * Reject-reason picker built in initListen and shown by the reject button; its own layout
     * supplies the confirm and cancel buttons.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Holds the reject reasons; the picker's first-level index selects one entry, and that text is
     * sent as the reason.
     */
    List<String> dataList = new ArrayList<>();
    @BindView(R.id.llt_audit_result)
    LinearLayout lltAuditResult;
    private Context context;
    @BindView(R.id.tv_no_pics)
    TextView tvNoPics;

    @Override
    protected CuhaopingPresenter initPresenter() {
        return new CuhaopingPresenter();
    }

    @Override
    protected void initView() {
        context = this;
//        这是改变状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuhaoping;
    }

    @Override
    protected void loadData() {
        presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
        // Only these three reasons are offered, in this order; index 0 is the first string.
        dataList.add("图片模糊不清");
        dataList.add("上传不是促好评的页面");
        dataList.add("虚假的好评凭证");

    }

    @Override
    protected void initListen() {
        /**
         * 不通过选项
         */
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dataList.get(options1);
                presenter.PromoteHighOpinionNoPass(getIntent().getStringExtra("Id"), tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_quding);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_quxiao);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setOutSideCancelable(false)
                .build();
        pvCustomOptions.setPicker(dataList);
    }

    @OnClick({R.id.tv_butongguo, R.id.tv_tongguo})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and it switches on the clicked id; rejecting only opens
        // the picker, while passing calls the server at once.
        switch (view.getId()) {
            case R.id.tv_butongguo:
                pvCustomOptions.show();
                break;
            case R.id.tv_tongguo:
                presenter.PromoteHighOpinionPass(getIntent().getStringExtra("Id"));
                break;
        }
    }

    @Override
    public void getOrderPromoteInfo(GetOrderPromoteInfo getOrderPromoteInfo) {
        setAuditResultData(getOrderPromoteInfo);
        // Any status other than 2, 3 or 4 hides both the bottom buttons and the countdown row; for
        // example, status 5 hides both here and then shows the rejection reason further down.
        if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() != 2&& getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() != 3&& getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() != 4) {
            liDibubuju.setVisibility(View.GONE);
            linShenhetishi.setVisibility(View.GONE);
        } else {
            // Status 4 hides the buttons, and because 4 is not below 4 it also hides the countdown
            // row; statuses 2 and 3 show both.
            if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 4) {
                liDibubuju.setVisibility(View.GONE);
            } else {
                liDibubuju.setVisibility(View.VISIBLE);
            }
            if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() < 4) {
                linShenhetishi.setVisibility(View.VISIBLE);
                // When ConfirmTime equals this literal, no timer is started and a fixed red text
                // is shown; any other value counts down to CheckOutTime.
                if (!StringUtils.equals(getOrderPromoteInfo.getData().getConfirmTime(), "0001-01-01T00:00:00")) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    try {
                        // The current time is formatted and then parsed with the same pattern, so
                        // both Dates have second precision and the same zone before they are
                        // subtracted.
                        Date now = df.parse(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));//获取当前时间
                        Date date2 = df.parse(AllUtils.covnDate(getOrderPromoteInfo.getData().getCheckOutTime()));//将指定时间格式化
                        // Milliseconds left until CheckOutTime; for example, a CheckOutTime two
                        // days ahead gives about 172,800,000.
                        final long diff = date2.getTime() - now.getTime();//获取两个时间差(单位ms级)

                        // The timer is keyed by order Id, so the reloads after pass or reject
                        // reuse the running timer instead of adding a second one; when diff is
                        // zero or negative, no timer is started and tvDaojishi keeps its previous
                        // text.
                        if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id"))) {
                            if (diff > 0) {
                                // The callback ticks every 1000 ms and ignores its time and finish
                                // arguments; each tick recomputes days, hours and minutes from the
                                // wall clock through clock().
                                TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), diff, 1000, (time, finish) -> {
                                    // Posting to the UI thread lets the TextView be updated
                                    // whatever thread the timer calls from.
                                    runOnUiThread(() -> {
                                        int[] clock = clock(getOrderPromoteInfo.getData());
                                        // Entries 0, 1 and 2 of clock are shown as days, hours and
                                        // minutes; the numbers use fuzhuse_hong and the unit
                                        // labels use neirong.
                                        SpanUtils.with(tvDaojishi).
                                                append(clock[0] + "").
                                                setForegroundColor(getResources().getColor(R.color.fuzhuse_hong)).
                                                append(" 天 ").
                                                setForegroundColor(getResources().getColor(R.color.neirong)).
                                                append(clock[1] + "").
                                                setForegroundColor(getResources().getColor(R.color.fuzhuse_hong)).
                                                append(" 时 ").
                                                setForegroundColor(getResources().getColor(R.color.neirong)).
                                                append(clock[2] + "").
                                                setForegroundColor(getResources().getColor(R.color.fuzhuse_hong)).
                                                append(" 分 ").
                                                setForegroundColor(getResources().getColor(R.color.neirong)).
                                                create();
                                    });
                                    return null;
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvDaojishi.setText("等待用户确认后3天");
                    tvDaojishi.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                }
            } else {
                linShenhetishi.setVisibility(View.GONE);
            }
        }
        if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 5) {
            linWeitongguoyuanyin.setVisibility(View.VISIBLE);
            tvShenheweitongguoyuanyin.setText(getOrderPromoteInfo.getData().getHighOpinionNoPassedReason());
        } else {
            linWeitongguoyuanyin.setVisibility(View.GONE);
        }
        // A new adapter is built on every response, and each picture URL is inflated into an
        // ImageView from view_imge and loaded through ImageLoader.userIcon.
        imgHaopingtupian.setAdapter(new TagAdapter<String>(getOrderPromoteInfo.getData().getPics()) {
            @Override
            public View getView(FlowLayout parent, int position, String tags) {
                ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_imge, imgHaopingtupian, false);
                ImageLoader.userIcon(view, tags);
                return view;
            }
        });
        // A tap on any picture opens the full picture list, not just the tapped position;
        // returning false reports the tap as unhandled to the flow layout.
        imgHaopingtupian.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(context, DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getOrderPromoteInfo.getData().getPics());
            startActivity(intent);
            return false;
        });
        // This runs after the adapter is set, and it only writes the no-picture message when the
        // list is null or empty.
        setPicsIsEmpty(getOrderPromoteInfo);
    }

    /**
     * Formats the current time with the same pattern as the server time converted by
     * AllUtils.covnDate and lets AllUtils.countTimeWithColor compute the remaining span; callers
     * read only the first three entries.
     */
    private int[] clock(GetOrderPromoteInfo.DataBean data) {
        String strNow=TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        int[] result = AllUtils.countTimeWithColor(strNow, AllUtils.covnDate(data.getCheckOutTime()));
        return result;
    }

    @Override
    public void promoteHighOpinionPass(PromoteHighOpinionPass promoteHighOpinionPass) {
        // Code 0 schedules a reload one second later on the main looper so the screen shows the
        // new status; the server message is shown whatever the code.
        if (promoteHighOpinionPass.getCode() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
                }
            }, 1000);
        }
        ToastUtils.show(promoteHighOpinionPass.getMsg());
    }

    @Override
    public void promoteHighOpinionNoPass(PromoteHighOpinionNoPass promoteHighOpinionNoPass) {
        // This works like the pass reply: code 0 triggers a delayed reload, and the message is
        // shown in every case.
        if (promoteHighOpinionNoPass.getCode() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
                }
            }, 1000);
        }
        ToastUtils.show(promoteHighOpinionNoPass.getMsg());
    }

    /**
     * 设置审核结果
     *
     * @param data
     */
    private void setAuditResultData(GetOrderPromoteInfo data) {
        // The row is made visible and given the default color first, so a status without its own
        // color keeps biaoti and only the default branch hides the row.
        lltAuditResult.setVisibility(View.VISIBLE);
        tvShenhejieguo.setTextColor(getResources().getColor(R.color.biaoti));

        String text = "";
        // Statuses 2 and 3 share one label, and so do 4 and 6; any other status hides the row and
        // leaves the text empty.
        switch (data.getData().getPromoteHighOpinionStatus()) {
            case 2:
            case 3:
                text = "未审核";
                break;
            case 4:
            case 6:
                text = "通过";
                tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_lv));
                break;
            case 5:
                text = "未通过";
                tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                break;
            case 7:
                text = "已退款";
                tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                break;
            default:
                lltAuditResult.setVisibility(View.GONE);
        }
        tvShenhejieguo.setText(text);
    }


    private void setPicsIsEmpty(GetOrderPromoteInfo getOrderPromoteInfo) {
        // Each level is checked for null; when pictures exist, tvNoPics is left untouched rather
        // than cleared.
        if (getOrderPromoteInfo != null) {
            if (getOrderPromoteInfo.getData() != null) {
                if (getOrderPromoteInfo.getData().getPics() == null || getOrderPromoteInfo.getData().getPics().isEmpty()) {
                    tvNoPics.setText("师傅未上传促好评凭证");
                    tvNoPics.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the timer under the same Id used when it was added, so no ticks keep updating
        // this finished activity.
        TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
    }
}
