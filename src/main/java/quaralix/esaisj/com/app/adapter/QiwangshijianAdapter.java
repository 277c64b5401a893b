/*
 * Lists the time slots of one day, each row showing a slot label and a time text, and lets the
 * user pick one slot. Selection lives in each item's check flag: a tap sets the flag on exactly
 * one item and clears the others, then rebinds every row, and convert colours each row from that
 * flag. On the current day a slot is shown as open and can only be picked while the clock is
 * inside its window, checked by the IsTime helpers; on any other day every slot is open. Rows are
 * assumed to be in a fixed order, since slot windows and selection indexes are tied to positions 0
 * to 3.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import quaralix.esaisj.basic_core.utils.IsTime;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.Qiwangshijian;

public class QiwangshijianAdapter extends BaseQuickAdapter<Qiwangshijian, BaseViewHolder> {
    /**
     * The caller picks the layout, which must contain the views tv_shangwu and tv_shijan.
     */
    public QiwangshijianAdapter(int layoutResId, List<Qiwangshijian> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qiwangshijian item) {

        TextView tv_shangwu = helper.getView(R.id.tv_shangwu);
        TextView tv_shijian = helper.getView(R.id.tv_shijan);

        // A checked item is highlighted whatever its date or the current time.
        if (item.isCheck()) {
            tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
            tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            // Today's date is rendered as "yyyy-M-dd", so the month is unpadded and the day padded
            // to two digits; getDangqianjishi must use the same pattern or no item ever counts as
            // today.
            if (StringUtils.equals(item.getDangqianjishi(), TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")))) {
                // On the current day, row positions 0, 1, 2 and 3 are checked against four
                // different windows; an open slot uses toast_bg text and a closed one zhushi. Rows
                // at position 4 or beyond get no colour here and keep the colours of the view they
                // were bound to before.
                if (helper.getLayoutPosition() == 0) {
                    if (IsTime.belongTimeShangwu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))) {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                    } else {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                    }
                }
                if (helper.getLayoutPosition() == 1) {
                    // For positions 1 and 3 an open slot gets the foreground colour as background
                    // instead of white.
                    if (IsTime.belongTimeZhongwu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))) {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                    } else {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                    }
                }
                if (helper.getLayoutPosition() == 2) {
                    if (IsTime.belongTimeXiawu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))) {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                    } else {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                    }
                }
                if (helper.getLayoutPosition() == 3) {
                    if (IsTime.belongTimeWanshang(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))) {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                    } else {
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                    }
                }
            } else {
                tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
                tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                tv_shijian.setTextColor(getContext().getResources().getColor(R.color.toast_bg));
            }
        }



        // The listener reads the label at tap time, after the label has been set from the item
        // further down, so it picks the branch from getJishi, not from the row position. A label
        // matching none of the three listed strings falls into the last branch and selects index
        // 3.
        tv_shangwu.setOnClickListener(view -> {
            if (StringUtils.equals("上午",tv_shangwu.getText().toString().trim())) {
                // For today, a tap outside the slot's window changes nothing: no colours, no
                // flags, no rebind.
                if (StringUtils.equals(item.getDangqianjishi(), TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")))) {
                    if (IsTime.belongTimeShangwu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))){
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        // Only the fixed index for this label is checked and every other item is
                        // cleared, so at most one item holds the flag. With fewer items than the
                        // index, the loop finds no match and every flag ends up cleared.
                        for (int i = 0; i <getData().size() ; i++) {
                            if (i==0){
                                getData().get(i).setCheck(true);
                            }else {
                                getData().get(i).setCheck(false);
                            }
                        }
                        // Rebinding all rows makes convert redraw them from the new flags, so the
                        // previous choice loses its highlight; the colours set just above are
                        // drawn again by convert.
                        notifyDataSetChanged();
                    }

                } else {
                    // For any other day the tap always selects, with no time check.
                    tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                    tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                    tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    for (int i = 0; i <getData().size() ; i++) {
                        if (i==0){
                            getData().get(i).setCheck(true);
                        }else {
                            getData().get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }

            }else if (StringUtils.equals("中午",tv_shangwu.getText().toString().trim())){
                if (StringUtils.equals(item.getDangqianjishi(), TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")))) {
                    if (IsTime.belongTimeZhongwu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))){
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        for (int i = 0; i <getData().size() ; i++) {
                            if (i==1){
                                getData().get(i).setCheck(true);
                            }else {
                                getData().get(i).setCheck(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                    tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                    tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    for (int i = 0; i <getData().size() ; i++) {
                        if (i==1){
                            getData().get(i).setCheck(true);
                        }else {
                            getData().get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }

            }else if (StringUtils.equals("下午",tv_shangwu.getText().toString().trim())){
                if (StringUtils.equals(item.getDangqianjishi(), TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")))) {
                    if (IsTime.belongTimeXiawu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))){
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        for (int i = 0; i <getData().size() ; i++) {
                            if (i==2){
                                getData().get(i).setCheck(true);
                            }else {
                                getData().get(i).setCheck(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                    tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                    tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    for (int i = 0; i <getData().size() ; i++) {
                        if (i==2){
                            getData().get(i).setCheck(true);
                        }else {
                            getData().get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }

            }else {
                if (StringUtils.equals(item.getDangqianjishi(), TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd")))) {
                    if (IsTime.belongTimeWanshang(TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-dd HH:mm")))){
                        tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                        tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                        tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        for (int i = 0; i <getData().size() ; i++) {
                            if (i==3){
                                getData().get(i).setCheck(true);
                            }else {
                                getData().get(i).setCheck(false);
                            }
                        }
                        notifyDataSetChanged();
                    }

                } else {
                    tv_shangwu.setTextColor(getContext().getResources().getColor(R.color.foreground));
                    tv_shangwu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                    tv_shijian.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    for (int i = 0; i <getData().size() ; i++) {
                        if (i==3){
                            getData().get(i).setCheck(true);
                        }else {
                            getData().get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }

            }
        });

        // The label is set after the colour logic and the listener, but the listener reads it only
        // when tapped, so it sees this value.
        tv_shangwu.setText(item.getJishi());
        tv_shijian.setText(item.getShijian());
    }
}
