/*
 * Shows a list of coupons and enforces which coupons may be selected together. Each row shows an
 * amount, a validity range, a name, a spending threshold, an expandable description and a
 * checkbox. Selection lives in three structures kept in step on every change: the id list, the
 * list of selected beans that getId returns, and a checked flag per position that is read when a
 * row binds. setLiAll must run first, because it assigns the id list the click handlers read. A
 * tap recounts the selection, then adds, replaces or refuses the coupon and rebinds every row.
 */
package quaralix.esaisj.com.app.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;

import cn.wht.moretextview.MoreTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.QueryTraderCouponList;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class XuanzedaijinjuanAdapter extends BaseQuickAdapter<QueryTraderCouponList.DataBean, BaseViewHolder> {

    /**
     * Both view fields are reassigned on every bind and point at the most recently bound row,
     * while the click lambdas work from the captured helper and item.
     */
    private CheckBox checkBox;
    private MoreTextView extendTextView;
    /**
     * Selected beans in the order they were chosen, kept in step with id. getId returns this same
     * list, so callers see later changes.
     */
    private List<QueryTraderCouponList.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Ids of the selected coupons. setLiAll stores the caller's list itself, or a new list when
     * that one is null or empty, so taps also change the caller's list.
     */
    private List<String> id;
    /**
     * Holds a checked flag per adapter position, not per coupon, and a position never written
     * reads as false.
     */
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();

    /**
     * Maps a coupon id to the position where it was last bound or preselected, so another row can
     * be unchecked when its coupon is replaced.
     */
    private Map<String, Integer> mapId = new HashMap<>();
    //effectRule为5的已选优惠券数量
    private int couponCountType5;
    //effectRule为1的已选优惠券数量
    private int couponCountType1;
    //相同优惠券模板的数量
    private int typeCount;
    //相同使用规则但是不同优惠券模板的数量
    private int otherCouponModelCount;

    /**
     * Each row inflates item_xuanzedaijinjuan, and the starting data stays shown until setLiAll
     * replaces it.
     */
    public XuanzedaijinjuanAdapter(List<QueryTraderCouponList.DataBean> data) {
        super(R.layout.item_xuanzedaijinjuan, data);
    }

    /**
     * Preselects each coupon in dataBeans whose id is in id: its index is checked, recorded in
     * mapId and appended to dataBeanList. Indexes must therefore match the positions the rows bind
     * at. For example, id ["b"] with dataBeans [a, b, c] checks position 1, maps b to 1 and
     * selects [b]. A null or empty id preselects nothing. setNewData then shows dataBeans.
     */
    public void setLiAll(List<String> id, List<QueryTraderCouponList.DataBean> dataBeans) {
        this.id = id;
        if (ObjectUtils.isEmpty(id)) {
            this.id = new ArrayList<>();
        } else {
            for (int i = 0; i < dataBeans.size(); i++) {
                for (int j = 0; j < this.id.size(); j++) {
                    if (StringUtils.equals(dataBeans.get(i).getId(), this.id.get(j))) {
                        setItemChecked(i, true);
                        mapId.put(dataBeans.get(i).getId(), i);
                        dataBeanList.add(dataBeans.get(i));
                    }
                }
            }
        }
        setNewData(dataBeans);
    }

    /**
     * Returns the selected beans as the live list itself, not a copy.
     */
    public List<QueryTraderCouponList.DataBean> getId() {
        return dataBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTraderCouponList.DataBean item) {
        extendTextView = helper.getView(R.id.tv_juanshuoming);

        // Refreshes this coupon's position on every bind, so mapId follows the current order for
        // any row that has been shown.
        mapId.put(item.getId(), helper.getLayoutPosition());
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney()));
//          useRule：是否可与相同优惠券模板叠加
//          1 不可叠加
//          对于相同的优惠券模板，同一当单订单只能选择使用一张
//          2 可叠加
//          对于相同的优惠券模板，订单满足其中任意一张优惠券模板的使用规则
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + "-" + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2(item.getAccordLimit()) + "可用");

        extendTextView.setText(item.getDescription(), helper.getLayoutPosition());
        checkBox = helper.getView(R.id.check);
        // Clicking has already toggled the box on screen, so each path ends in
        // notifyDataSetChanged, which rebinds the box from mBooleanArray below.
        checkBox.setOnClickListener(view -> {
            // A coupon that is already selected is simply deselected, whatever its rules.
            if (id.contains(item.getId())) {
                id.remove(item.getId());
                //先删除已加入勾选状态中的位置
                dataBeanList.remove(item);
                //再设置checkbox的勾选为false的状态
                setItemChecked(helper.getLayoutPosition(), false);
                notifyDataSetChanged();
            } else {
                if (id.size() == 0) {//如果没有选择，则直接选择
                    id.add(item.getId());
                    dataBeanList.add(item);
                    setItemChecked(helper.getLayoutPosition(), true);
                    notifyDataSetChanged();
                } else {

                    // The counters are fields shared by all rows, so they are zeroed before each
                    // recount of the current selection.
                    couponCountType5 = 0;
                    couponCountType1 = 0;
                    typeCount = 0;
                    otherCouponModelCount = 0;

                    // Makes one pass over the selection to fill four counts. For example, with [A:
                    // rule 2, template T1] selected and B tapped (rule 2, template T2), the pass
                    // yields 0 rule-5, 0 rule-1, typeCount 0 and otherCouponModelCount 1.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getEffectRule() == 5) {
                            couponCountType5++;
                        }
                        if (dataBeanList.get(i).getEffectRule() == 1) {
                            couponCountType1++;
                        }

                        if (StringUtils.equals(item.getCouponModelID(), dataBeanList.get(i).getCouponModelID())) {
                            typeCount++;
                        }

                        // A nonzero count here sends a non-stacking coupon to the branch that
                        // replaces the other templates of its effectRule.
                        if (item.getEffectRule() == dataBeanList.get(i).getEffectRule() && !StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                otherCouponModelCount++;
                        }

                    }

                    //effectRule为5或1的优惠券在尚未选择同类时直接勾选，而不受可叠加与不可叠加的影响
                    if (item.getEffectRule() == 5 && couponCountType5 == 0 || item.getEffectRule() == 1 && couponCountType1 == 0) {
                        // Because && binds before ||, this is reached for a rule-5 coupon with no
                        // rule-5 selected, or a rule-1 coupon with no rule-1 selected, even when
                        // useRule is 1. The return skips the shared refresh at the end, since it
                        // already ran here.
                        dataBeanList.add(item);
                        id.add(item.getId());
                        setItemChecked(helper.getLayoutPosition(), true);
                        notifyDataSetChanged();
                        return;
                    }

                    //当选择了一些优惠券的时候，选择可叠加的优惠券不影响已经选择了的优惠券，但是不可叠加的优惠券则影响
                    //和选择了的优惠券相互抵触
                    if (item.getUseRule() == 1) {
                        // The only selected coupons of this effectRule share its template (or
                        // there are none), so the overlayTimes cap alone decides.
                        if (otherCouponModelCount == 0) {//相同的限制优惠券
                            // With overlayTimes 2 and one coupon of the template selected, 1 < 2
                            // adds this one. A third coupon of the template then finds typeCount 2
                            // and falls through.
                            if (typeCount < item.getOverlayTimes()) {//满足叠加此时的的优惠券才可加入勾选
                                dataBeanList.add(item);
                                id.add(item.getId());
                                setItemChecked(helper.getLayoutPosition(), true);
                                notifyDataSetChanged();
                            } else {//超过叠加次数限制，如果叠加次数为1，则让其直接取代原来的优惠券
                                // With overlayTimes 1 this swaps coupons. If [A, template T] is
                                // selected and B of template T is tapped, the result is [B], with
                                // A's row unchecked through mapId.
                                if (item.getOverlayTimes() == 1) {
                                    //删除已经选中的相同优惠券模板的优惠券
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        if (StringUtils.equals(dataBeanList.get(i).getCouponModelID(), item.getCouponModelID())) {
                                            setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                            id.remove(dataBeanList.get(i).getId());
                                            dataBeanList.remove(dataBeanList.get(i));
                                            //该优惠券模板种只能有一张优惠券勾选，所以一旦判断删除当前优惠券模板已经勾选的第一张优惠券，使用return
                                            // 将后面的相同优惠券模板的优惠券取消勾选，
                                            if (!dataBeanList.contains(item)) {
                                                dataBeanList.add(item);
                                                id.add(item.getId());
                                                setItemChecked(helper.getLayoutPosition(), true);
                                            }
                                            notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                } else {//超过叠加次数提示
                                    // A reached cap above 1 refuses the tap and leaves the
                                    // selection unchanged.
                                    ToastUtils.show("优惠券叠加次数超出限制");
                                }
                            }
                        } else {//不同的优惠券模板需要覆盖之前的优惠券
                            // Removes each selected coupon of this effectRule under another
                            // template and appends the tapped one once. The appended coupon has
                            // the tapped coupon's own template, so this loop never removes it.
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (item.getEffectRule() == dataBeanList.get(i).getEffectRule() && !StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                    //覆盖该位置的勾选状态
                                    setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                    id.remove(dataBeanList.get(i).getId());
                                    dataBeanList.remove(dataBeanList.get(i));
                                    if (!dataBeanList.contains(item)) {
                                        dataBeanList.add(item);
                                        id.add(item.getId());
                                        setItemChecked(helper.getLayoutPosition(), true);
                                    }
                                    // Steps back because the removal shifted the next entry into
                                    // index i. For example, with X (T1) and Y (T2), both rule 2,
                                    // tapping Z (T3, rule 2) gives [Y, Z] after the first match.
                                    // Index 0 is then rechecked, Y is removed, and the list ends
                                    // as [Z].
                                    i = i - 1;
                                    notifyDataSetChanged();
                                }
                            }

                        }
                    } else {

                        // Here useRule is not 1, so the coupon stacks. Only selected coupons of the
                        // same template with a different effectRule are removed. The appended coupon
                        // has its own effectRule, so it never matches. If nothing matches, the coupon
                        // is added beside the selection.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            if (item.getEffectRule() != dataBeanList.get(i).getEffectRule() && StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                //覆盖该位置的勾选状态
                                setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                id.remove(dataBeanList.get(i).getId());
                                dataBeanList.remove(dataBeanList.get(i));

                                if (!dataBeanList.contains(item)) {
                                    dataBeanList.add(item);
                                    id.add(item.getId());
                                    setItemChecked(helper.getLayoutPosition(), true);
                                }
                                // Steps back for the same shifted-index reason as the non-stacking
                                // loop.
                                i = i - 1;
                                notifyDataSetChanged();
                            }
                        }
                        if (!dataBeanList.contains(item)) {//可叠加的优惠券不影响已经选择了的优惠券，直接加入勾选
                            dataBeanList.add(item);
                            id.add(item.getId());
                            setItemChecked(helper.getLayoutPosition(), true);
                        }

                    }

                    // Covers the paths that change nothing visible, such as the toast, so the
                    // checkbox reverts to the stored state.
                    notifyDataSetChanged();
                }
            }
        });

        // Runs on every bind, including after each notifyDataSetChanged, so the box shows the
        // stored flag for its position rather than its own toggled state.
        checkBox.setChecked(isItemChecked(helper.getLayoutPosition()));

        // A tap on the row container runs the same rules as the checkbox, step for step, so any
        // change to a selection rule must be made in both listeners.
        helper.getView(R.id.lin_zhihui).setOnClickListener(view -> {
            if (id.contains(item.getId())) {
                id.remove(item.getId());
                //先删除已加入勾选状态中的位置
                dataBeanList.remove(item);
                //再设置checkbox的勾选为false的状态
                setItemChecked(helper.getLayoutPosition(), false);
                notifyDataSetChanged();
            } else {
                if (id.size() == 0) {//如果没有选择，则直接选择
                    id.add(item.getId());
                    dataBeanList.add(item);
                    setItemChecked(helper.getLayoutPosition(), true);
                    notifyDataSetChanged();
                } else {
                    couponCountType5 = 0;
                    couponCountType1 = 0;
                    typeCount = 0;
                    otherCouponModelCount = 0;

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getEffectRule() == 5) {
                            couponCountType5++;
                        }
                        if (dataBeanList.get(i).getEffectRule() == 1) {
                            couponCountType1++;
                        }

                        if (StringUtils.equals(item.getCouponModelID(), dataBeanList.get(i).getCouponModelID())) {
                            typeCount++;
                        }

                        if (item.getEffectRule() == dataBeanList.get(i).getEffectRule() && !StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                otherCouponModelCount++;
                        }

                    }

                    //effectRule为5或1的优惠券在尚未选择同类时直接勾选，而不受可叠加与不可叠加的影响
                    if (item.getEffectRule() == 5 && couponCountType5 == 0 || item.getEffectRule() == 1 && couponCountType1 == 0) {
                        dataBeanList.add(item);
                        id.add(item.getId());
                        setItemChecked(helper.getLayoutPosition(), true);
                        notifyDataSetChanged();
                        return;
                    }

                    //当选择了一些优惠券的时候，选择可叠加的优惠券不影响已经选择了的优惠券，但是不可叠加的优惠券则影响
                    //和选择了的优惠券相互抵触
                    if (item.getUseRule() == 1) {
                        if (otherCouponModelCount == 0) {//相同的限制优惠券
                            if (typeCount < item.getOverlayTimes()) {//满足叠加此时的的优惠券才可加入勾选
                                dataBeanList.add(item);
                                id.add(item.getId());
                                setItemChecked(helper.getLayoutPosition(), true);
                                notifyDataSetChanged();
                            } else {//超过叠加次数限制，如果叠加次数为1，则让其直接取代原来的优惠券
                                if (item.getOverlayTimes() == 1) {
                                    //删除已经选中的相同优惠券模板的优惠券
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        if (StringUtils.equals(dataBeanList.get(i).getCouponModelID(), item.getCouponModelID())) {
                                            setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                            id.remove(dataBeanList.get(i).getId());
                                            dataBeanList.remove(dataBeanList.get(i));
                                            //该优惠券模板种只能有一张优惠券勾选，所以一旦判断删除当前优惠券模板已经勾选的第一张优惠券，使用return
                                            // 将后面的相同优惠券模板的优惠券取消勾选，
                                            if (!dataBeanList.contains(item)) {
                                                dataBeanList.add(item);
                                                id.add(item.getId());
                                                setItemChecked(helper.getLayoutPosition(), true);
                                            }
                                            notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                } else {//超过叠加次数提示
                                    ToastUtils.show("优惠券叠加次数超出限制");
                                }
                            }
                        } else {//不同的优惠券模板需要覆盖之前的优惠券
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (item.getEffectRule() == dataBeanList.get(i).getEffectRule() && !StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                    //覆盖该位置的勾选状态
                                    setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                    id.remove(dataBeanList.get(i).getId());
                                    dataBeanList.remove(dataBeanList.get(i));
                                    if (!dataBeanList.contains(item)) {
                                        dataBeanList.add(item);
                                        id.add(item.getId());
                                        setItemChecked(helper.getLayoutPosition(), true);
                                    }
                                    i = i - 1;
                                    notifyDataSetChanged();
                                }
                            }

                        }
                    } else {

                        for (int i = 0; i < dataBeanList.size(); i++) {
                            if (item.getEffectRule() != dataBeanList.get(i).getEffectRule() && StringUtils.equals(item.getCouponModelID(),dataBeanList.get(i).getCouponModelID())) {
                                //覆盖该位置的勾选状态
                                setItemChecked(mapId.get(dataBeanList.get(i).getId()), false);
                                id.remove(dataBeanList.get(i).getId());
                                dataBeanList.remove(dataBeanList.get(i));
                                if (!dataBeanList.contains(item)) {
                                    dataBeanList.add(item);
                                    id.add(item.getId());
                                    setItemChecked(helper.getLayoutPosition(), true);
                                }
                                i = i - 1;
                                notifyDataSetChanged();
                            }
                        }
                        if (!dataBeanList.contains(item)) {//可叠加的优惠券不影响已经选择了的优惠券，直接加入勾选
                            dataBeanList.add(item);
                            id.add(item.getId());
                            setItemChecked(helper.getLayoutPosition(), true);
                        }

                    }

                    notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Flags follow positions, not coupons, so they stay valid only while the list order matches
     * the order at selection time.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mBooleanArray.put(position, isChecked);
    }

    /**
     * SparseBooleanArray.get returns false for a position that was never stored.
     */
    private boolean isItemChecked(int position) {
        return mBooleanArray.get(position);
    }

}
