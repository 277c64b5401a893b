/*
 * Holds an init response as private fields behind getter and setter pairs, unlike the public-field
 * beans around it. A success flag and error data wrap a result carrying account info, finance
 * balances, per-state order counts and a list of skill categories. The accessors only read and
 * write: none validates, copies or derives a value, so whatever is set comes back as is, lists
 * included by reference. Every class implements Serializable, which also needs the Object-typed
 * fields to hold serializable values.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class InitIndex implements Serializable {

    /**
     * Null until setResult or a mapper fills it, so code reaching into getResult().getOrderCount()
     * must check each level for null.
     */
    private ResultBean result;
    /**
     * targetUrl and error are typed Object, so no shape is imposed; callers must check the runtime
     * type before casting.
     */
    private Object targetUrl;
    /**
     * Primitive booleans here default to false, so an omitted success reads the same as a reported
     * failure.
     */
    private boolean success;
    private Object error;
    private boolean unAuthorizedRequest;
    /**
     * The field keeps its two leading underscores, and is__abp and set__abp match it, so an
     * accessor-based mapper sees a property named __abp. Renaming either side breaks that match.
     */
    private boolean __abp;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(Object targetUrl) {
        this.targetUrl = targetUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public boolean isUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    public void setUnAuthorizedRequest(boolean unAuthorizedRequest) {
        this.unAuthorizedRequest = unAuthorizedRequest;
    }

    public boolean is__abp() {
        return __abp;
    }

    public void set__abp(boolean __abp) {
        this.__abp = __abp;
    }

    /**
     * Groups the four parts of the result. Each starts null, and the setters store the given
     * object or list without copying, so later changes made through the caller's reference show
     * here too.
     */
    public static class ResultBean implements Serializable {

        private AccountInfoBean accountInfo;
        private FinanceAccountBean financeAccount;
        private OrderCountBean orderCount;
        private List<CategoriesListBean> categoriesList;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public FinanceAccountBean getFinanceAccount() {
            return financeAccount;
        }

        public void setFinanceAccount(FinanceAccountBean financeAccount) {
            this.financeAccount = financeAccount;
        }

        public OrderCountBean getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(OrderCountBean orderCount) {
            this.orderCount = orderCount;
        }

        public List<CategoriesListBean> getCategoriesList() {
            return categoriesList;
        }

        public void setCategoriesList(List<CategoriesListBean> categoriesList) {
            this.categoriesList = categoriesList;
        }

        /**
         * One skill category entry. The ids and dateCreated stay strings: dates are not parsed
         * here and must be converted by the caller before any date comparison.
         */
        public static class CategoriesListBean implements Serializable {

            private String id;
            private String locksmithInfoID;
            private String skillName;
            private String skillID;
            /**
             * Primitive, so an omitted skillType reads as 0.
             */
            private int skillType;
            private String dateCreated;
            /**
             * The getter is isIsDeleted, not isDeleted, so under JavaBeans naming the property is
             * isDeleted, matching the field and setter. Renaming the getter to isDeleted() would
             * make the property deleted and lose the link to setIsDeleted.
             */
            private boolean isDeleted;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLocksmithInfoID() {
                return locksmithInfoID;
            }

            public void setLocksmithInfoID(String locksmithInfoID) {
                this.locksmithInfoID = locksmithInfoID;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }

            public String getSkillID() {
                return skillID;
            }

            public void setSkillID(String skillID) {
                this.skillID = skillID;
            }

            public int getSkillType() {
                return skillType;
            }

            public void setSkillType(int skillType) {
                this.skillType = skillType;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }
        }

        /**
         * Holds per-state order counts plus the pending-payment ids and cost. Every count is a
         * primitive int, so a count the response omits reads as 0, the same as a real zero.
         */
        public static class OrderCountBean implements Serializable {
            private int waitOfferCount;// 等待报价单数量
            private int waitHireCount;// 待雇佣单数量

            /**
             * The ids arrive as one String, not a list; nothing here splits it, so callers must
             * parse it themselves.
             */
            private String waitPayOrderIds;//待支付单id
            private int waitPayOrderCount;//待支付单数量
            /**
             * A double, so sums built from it carry binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004. Round before showing or comparing the total.
             */
            private double waitPayOrderCost;//待支付单金额
            private int workingOrderCount;//进行中单数量
            private int completedOrderCount;
            /**
             * The getter and setter keep the name waiConfirmOrderCount as well, so the property a
             * mapper sees is waiConfirmOrderCount.
             */
            private int waiConfirmOrderCount;
            private int refundingOrderCount;
            private int refundedOrderCount;
            private int abnormalOrderCount;

            public int getWaitOfferCount() {
                return waitOfferCount;
            }

            public void setWaitOfferCount(int waitOfferCount) {
                this.waitOfferCount = waitOfferCount;
            }

            public int getWaitHireCount() {
                return waitHireCount;
            }

            public void setWaitHireCount(int waitHireCount) {
                this.waitHireCount = waitHireCount;
            }

            public String getWaitPayOrderIds() {
                return waitPayOrderIds;
            }

            public void setWaitPayOrderIds(String waitPayOrderIds) {
                this.waitPayOrderIds = waitPayOrderIds;
            }

            public int getWaitPayOrderCount() {
                return waitPayOrderCount;
            }

            public void setWaitPayOrderCount(int waitPayOrderCount) {
                this.waitPayOrderCount = waitPayOrderCount;
            }

            public double getWaitPayOrderCost() {
                return waitPayOrderCost;
            }

            public void setWaitPayOrderCost(double waitPayOrderCost) {
                this.waitPayOrderCost = waitPayOrderCost;
            }

            public int getWorkingOrderCount() {
                return workingOrderCount;
            }

            public void setWorkingOrderCount(int workingOrderCount) {
                this.workingOrderCount = workingOrderCount;
            }

            public int getCompletedOrderCount() {
                return completedOrderCount;
            }

            public void setCompletedOrderCount(int completedOrderCount) {
                this.completedOrderCount = completedOrderCount;
            }

            public int getWaiConfirmOrderCount() {
                return waiConfirmOrderCount;
            }

            public void setWaiConfirmOrderCount(int waiConfirmOrderCount) {
                this.waiConfirmOrderCount = waiConfirmOrderCount;
            }

            public int getRefundingOrderCount() {
                return refundingOrderCount;
            }

            public void setRefundingOrderCount(int refundingOrderCount) {
                this.refundingOrderCount = refundingOrderCount;
            }

            public int getRefundedOrderCount() {
                return refundedOrderCount;
            }

            public void setRefundedOrderCount(int refundedOrderCount) {
                this.refundedOrderCount = refundedOrderCount;
            }

            public int getAbnormalOrderCount() {
                return abnormalOrderCount;
            }

            public void setAbnormalOrderCount(int abnormalOrderCount) {
                this.abnormalOrderCount = abnormalOrderCount;
            }
        }

        /**
         * Four balances as primitive doubles. Each starts at 0.0, so a missing balance reads as
         * zero rather than unknown, and any sum of them carries the same binary rounding.
         */
        public static class FinanceAccountBean implements Serializable {
            private double mainBalance; //主体余额

            private double balance;//可用余额

            /**
             * No rule links limit to the other balances; the setter accepts any double, negative
             * ones included.
             */
            private double limit;

            private double payableAmount;//未完成结账总额

            public double getMainBalance() {
                return mainBalance;
            }

            public void setMainBalance(double mainBalance) {
                this.mainBalance = mainBalance;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public double getLimit() {
                return limit;
            }

            public void setLimit(double limit) {
                this.limit = limit;
            }

            public double getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(double payableAmount) {
                this.payableAmount = payableAmount;
            }
        }

        /**
         * Login and profile data. address is typed Object, so its shape is not fixed here and must
         * be checked before casting.
         */
        public static class AccountInfoBean implements Serializable {

            private String loginNumber;
            private String nickname;
            private Object address;
            private String company;
            /**
             * As with isDeleted, the getters isIsSetLoginPsd and isIsSetPayPsd give properties
             * named isSetLoginPsd and isSetPayPsd, matching the setters. Both read false when
             * omitted.
             */
            private boolean isSetLoginPsd;
            private boolean isSetPayPsd;

            public String getLoginNumber() {
                return loginNumber;
            }

            public void setLoginNumber(String loginNumber) {
                this.loginNumber = loginNumber;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public boolean isIsSetLoginPsd() {
                return isSetLoginPsd;
            }

            public void setIsSetLoginPsd(boolean isSetLoginPsd) {
                this.isSetLoginPsd = isSetLoginPsd;
            }

            public boolean isIsSetPayPsd() {
                return isSetPayPsd;
            }

            public void setIsSetPayPsd(boolean isSetPayPsd) {
                this.isSetPayPsd = isSetPayPsd;
            }
        }
    }
}
