/*
 * Lets the user pick an expected visit date and an optional time slot, then reports the choice
 * through the Router receiver Qiwangshangmenshijan and closes. The date text in textTime is the
 * shared state. initView fills it with today's date and the date picker overwrites it. Each time
 * the date is set, the slot grid is rebuilt from that text through DataServer.getQiwangshijian,
 * using the period names and hour ranges. On confirm, the text of a checked slot is appended to
 * the date.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.silencedut.router.Router;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.QiwangshijianAdapter;
import quaralix.esaisj.com.app.router.Qiwangshangmenshijan;
import quaralix.esaisj.com.app.utils.DataServer;

public class QiwangshangmenshijianActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_tishi)
    TextView text_tishi;
    private QiwangshijianAdapter qiwangshijianAdapter;
    private Context context;
    private TimePickerView pvTime;
    private String shijian;
    /**
     * The period names and the hour ranges are always passed together to DataServer; both hold
     * four entries, which matches the grid's four columns.
     */
    private String[] shijianzhuangtai = new String[]{"上午", "中午", "下午", "晚上"};
    private String[] jiangeshijain = new String[]{"07:00-10:59", "11:00-13:59", "14:00-17:59", "18:00-20:59"};

    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // The pattern yyyy-M-dd leaves the month unpadded but pads the day, so 5 March 2025 shows
        // as "2025-3-05". The picker callback uses the same pattern, so the text has one format
        // whichever way it was set.
        textTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")));
        text_tishi.setText("说明:\n期望上门时间为师傅上门服务参考时间，注重合理性,具体上门时间以师傅和客户协商为准。");
        qiwangshijianAdapter = new QiwangshijianAdapter(R.layout.item_qiwangshangmenshijian, null);
        // Four columns, one per entry of the period and range arrays.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(qiwangshijianAdapter);

        //预约时间选择器
        Calendar calendar = Calendar.getInstance();//用来获取系统时间
        //设置日期范围下限，使用系统时间
        Calendar startDate = Calendar.getInstance();
        // The lower bound is today's date; the time of day from getInstance is left as it was.
        startDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        //设置日期范围上限
        endDate.set(Math.max(2026, calendar.get(Calendar.YEAR)), 11, 31);

        // On selection the date text is rewritten and the slot list is replaced with a fresh list
        // for the new date, so any slot checked earlier is lost.
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            textTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-M-dd")));
            qiwangshijianAdapter.setNewData(DataServer.getQiwangshijian(textTime.getText().toString().trim(), shijianzhuangtai, jiangeshijain));
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setDate(calendar)//默认的选中时间
                .setTitleText("请选择")//标题文字
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(16)//时间数字大小
                .setRangDate(startDate, endDate)//设置日期范围
                .setLabel("", "", "", "", "", "")//设置年月日时分秒的单位
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))//设置显示在哪个view上
                .setCancelColor(getResources().getColor(R.color.neirong))//设置取消按钮颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//设置提交按钮颜色
                .build();
        // TosUtil is initialized with this activity as its context.
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        // Reads the date that initView wrote into textTime, so the first grid shows today's slots;
        // this needs initView to have run first.
        qiwangshijianAdapter.setNewData(DataServer.getQiwangshijian(textTime.getText().toString().trim(), shijianzhuangtai, jiangeshijain));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiwangshangmenshijian;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // There is no presenter; this screen makes no network calls and talks to others only
        // through Router.
        return null;
    }


    @OnClick({R.id.re_queding, R.id.timechoose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_queding:
                // Reset first so a value left from an earlier confirm cannot leak into this one.
                // If several slots are checked, the loop keeps the last one.
                shijian = "";
                for (int i = 0; i < qiwangshijianAdapter.getData().size(); i++) {
                    if (qiwangshijianAdapter.getData().get(i).isCheck()) {
                        shijian = qiwangshijianAdapter.getData().get(i).getJishi();
                    }
                }
                // An empty shijian means no slot was checked, so only the date is sent, for
                // example "2025-3-05". Otherwise the date, a space and the slot text are sent.
                if (StringUtils.isEmpty(shijian)) {
                    Router.instance().getReceiver(Qiwangshangmenshijan.class).qiwangshangmenshijan(textTime.getText().toString().trim());
                } else {
                    Router.instance().getReceiver(Qiwangshangmenshijan.class).qiwangshangmenshijan(textTime.getText().toString().trim() + " " + shijian);
                }
                // The screen closes right after the receiver is called, whichever branch ran.
                finish();
                break;
            case R.id.timechoose:
                // The picker was built in initView and is shown over the activity's content view,
                // bounded by the same date range.
                pvTime.show();
                break;
        }
    }
}
