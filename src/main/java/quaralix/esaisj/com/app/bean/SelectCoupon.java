/*
 * Holds the coupon selection state for an order: the chosen coupon id, a deduction amount and the
 * list of offered coupons. Each coupon carries its type, amount, threshold, validity dates and
 * combinability, plus check, canUse and showAllDes flags that change only through their setters.
 * Nothing here links selectedCouponId to any coupon's check flag, so code that changes the
 * selection has to set both on its own.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCoupon implements Serializable {

    private String selectedCouponId;
    /**
     * deductionAmount is an int, so it holds no fractional part, and it reads 0 when nothing was
     * set.
     */
    private int deductionAmount;
    private List<CouponListBean> couponList;
    public String getSelectedCouponId() {
        return selectedCouponId;
    }

    public void setSelectedCouponId(String selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }


    /**
     * Each coupon keeps money and accordLimit beside _money and _accordLimit as separate double
     * fields, and no method here copies values between them. couponType is public and boxed, so it
     * can be read directly and may be null, while subType is a primitive int that defaults to 0.
     */
    public static class CouponListBean implements Serializable {
        //id
        private String id;
        //券名称
        private String couponName;

        //优惠券种类(1.现金, 2.打折, 3.赠送)
        public Integer couponType;
        //优惠券子类型(1.减/折金额, 2.减/折百分比, 3.满减/折)
        private int subType;
        //优惠券减免金额/优惠百分比
        private double money, _money;
        //达成限制
        private double accordLimit, _accordLimit;
        //优惠券限制访问订单类型
        private String orderType;
        //优惠券生效开始日期
        private String effectBegin;
        //优惠券生效开始日期(拍程)
        private String effectBeginPcStr;
        //优惠券生效结束日期
        private String effectEnd;
        //优惠券生效结束日期(拍程)
        private String effectEndPcStr;
        //是否可与其他叠加
        private int isCombine;
        //否才叠加范围描述信息
        private String useRangeString;
        /**
         * check and canUse default to false and change only through their setters.
         */
        private boolean check;
        private boolean canUse;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        /**
         * The setter takes an int and widens it to double, so a value set through it has no
         * fractional part even though getMoney returns a double.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public double getAccordLimit() {
            return accordLimit;
        }

        /**
         * The same int-to-double widening as setMoney applies here, so a limit set through this
         * method is always a whole number.
         */
        public void setAccordLimit(int accordLimit) {
            this.accordLimit = accordLimit;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getEffectBegin() {
            return effectBegin;
        }

        public void setEffectBegin(String effectBegin) {
            this.effectBegin = effectBegin;
        }

        public String getEffectEnd() {
            return effectEnd;
        }

        public void setEffectEnd(String effectEnd) {
            this.effectEnd = effectEnd;
        }

        public int getIsCombine() {
            return isCombine;
        }

        public void setIsCombine(int isCombine) {
            this.isCombine = isCombine;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getUseRangeString() {
            return useRangeString;
        }

        public void setUseRangeString(String useRangeString) {
            this.useRangeString = useRangeString;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public boolean isShowAllDes() {
            return showAllDes;
        }

        public void setShowAllDes(boolean showAllDes) {
            this.showAllDes = showAllDes;
        }

        /**
         * showAllDes is declared after its accessors; Java does not depend on field order, and the
         * flag defaults to false.
         */
        private boolean showAllDes;


        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public double get_money() {
            return _money;
        }

        /**
         * set_money also takes an int, while set_accordLimit takes a double, so only _accordLimit
         * can receive a fractional value through its setter.
         */
        public void set_money(int _money) {
            this._money = _money;
        }

        public double get_accordLimit() {
            return _accordLimit;
        }

        public void set_accordLimit(double _accordLimit) {
            this._accordLimit = _accordLimit;
        }

        public String getEffectBeginPcStr() {
            return effectBeginPcStr;
        }

        public void setEffectBeginPcStr(String effectBeginPcStr) {
            this.effectBeginPcStr = effectBeginPcStr;
        }

        public String getEffectEndPcStr() {
            return effectEndPcStr;
        }

        public void setEffectEndPcStr(String effectEndPcStr) {
            this.effectEndPcStr = effectEndPcStr;
        }
    }
}
