/*
 * Models a paged evaluation list: an int code and a msg string, then a data block with a total
 * count and a list of rows. Each row holds one evaluation's id, name, four double scores, comment
 * text in two fields, order and time strings, product details, an int evaluation value, tab names
 * and pictures, and may also carry a ShangjiaBean. ShangjiaBean repeats every row field except
 * shangjiaBean and has its own PicListBean. Every member is a plain getter or setter with no
 * checks, copying or derived values, and this class does not extend BaseBean.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class OrderEvaluationListPage {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Text that accompanies the code; null if it was never set.
     */
    private String msg;
    /**
     * Null if never set, so check it before calling getRows or getTotal on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored separately from rows and never recomputed from rows.size(), so the two can
         * differ, for example total 57 while rows holds 10 entries.
         */
        private int total;
        /**
         * Null until set; the getter returns the list itself, not a copy.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One evaluation row made of flat strings, doubles and lists; the nested ShangjiaBean is
         * optional and stays null unless set.
         */
        public static class RowsBean {

            private String id;
            private String name;
            /**
             * Scores are doubles, so a value such as 4.5 keeps its fraction, unlike the int scores
             * in OrderEvaluateBean.
             */
            private double appointmentScore;
            private double attitudeScore;
            private double skillScore;
            private double serverScore;
            private String commentContent;
            /**
             * commentContent and _CommentContent are two independent strings; setting one never
             * updates the other.
             */
            private String _CommentContent;
            private String payOrderID;
            /**
             * commentTime, payToLocksmithTime and time are all unparsed strings with no format
             * checked here.
             */
            private String commentTime;
            private String payToLocksmithTime;
            private String time;
            private String skuTitle;
            private String productName;
            /**
             * Primitive int, so an unset evaluation reads as 0.
             */
            private int evaluation;
            private String baseService;
            /**
             * Plain string list; null until set.
             */
            private List<String> tabName;
            private List<PicListBean> picList;
            /**
             * Optional mirror of this row; because ShangjiaBean is nested in RowsBean, code
             * outside refers to it as RowsBean.ShangjiaBean.
             */
            private ShangjiaBean shangjiaBean;

            public ShangjiaBean getShangjiaBean() {
                return shangjiaBean;
            }

            public void setShangjiaBean(ShangjiaBean shangjiaBean) {
                this.shangjiaBean = shangjiaBean;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getAppointmentScore() {
                return appointmentScore;
            }

            public void setAppointmentScore(double appointmentScore) {
                this.appointmentScore = appointmentScore;
            }

            public double getAttitudeScore() {
                return attitudeScore;
            }

            public void setAttitudeScore(double attitudeScore) {
                this.attitudeScore = attitudeScore;
            }

            public double getSkillScore() {
                return skillScore;
            }

            public void setSkillScore(double skillScore) {
                this.skillScore = skillScore;
            }

            public double getServerScore() {
                return serverScore;
            }

            public void setServerScore(double serverScore) {
                this.serverScore = serverScore;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            /**
             * The leading underscore carries into the accessor names, so JavaBeans introspection
             * derives the property name _CommentContent from them.
             */
            public String get_CommentContent() {
                return _CommentContent;
            }

            public void set_CommentContent(String _CommentContent) {
                this._CommentContent = _CommentContent;
            }

            public String getPayOrderID() {
                return payOrderID;
            }

            public void setPayOrderID(String payOrderID) {
                this.payOrderID = payOrderID;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getPayToLocksmithTime() {
                return payToLocksmithTime;
            }

            public void setPayToLocksmithTime(String payToLocksmithTime) {
                this.payToLocksmithTime = payToLocksmithTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getEvaluation() {
                return evaluation;
            }

            public void setEvaluation(int evaluation) {
                this.evaluation = evaluation;
            }

            public String getBaseService() {
                return baseService;
            }

            public void setBaseService(String baseService) {
                this.baseService = baseService;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            public List<String> getTabName() {
                return tabName;
            }

            public void setTabName(List<String> tabName) {
                this.tabName = tabName;
            }

            /**
             * Picture entry holding a url string and an orderInfoID string, both stored as given.
             */
            public static class PicListBean {

                private String orderInfoID;
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getOrderInfoID() {
                    return orderInfoID;
                }

                public void setOrderInfoID(String orderInfoID) {
                    this.orderInfoID = orderInfoID;
                }
            }

            /**
             * Repeats every RowsBean field except shangjiaBean itself, so nesting through this
             * type stops at one level.
             */
            public static class ShangjiaBean {

                private String id;
                private String name;
                private double appointmentScore;
                private double attitudeScore;
                private double skillScore;
                private double serverScore;
                private String commentContent;
                private String _CommentContent;
                private String payOrderID;
                private String commentTime;
                private String payToLocksmithTime;
                private String time;
                private String skuTitle;
                private String productName;
                /**
                 * Primitive int here too, so an unset evaluation reads as 0.
                 */
                private int evaluation;
                private String baseService;
                private List<String> tabName;
                /**
                 * Typed with ShangjiaBean.PicListBean, not RowsBean.PicListBean, so copying
                 * pictures between the two levels needs a field-by-field conversion.
                 */
                private List<PicListBean> picList;

                public List<PicListBean> getPicList() {
                    return picList;
                }

                public void setPicList(List<PicListBean> picList) {
                    this.picList = picList;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getAppointmentScore() {
                    return appointmentScore;
                }

                public void setAppointmentScore(double appointmentScore) {
                    this.appointmentScore = appointmentScore;
                }

                public double getAttitudeScore() {
                    return attitudeScore;
                }

                public void setAttitudeScore(double attitudeScore) {
                    this.attitudeScore = attitudeScore;
                }

                public double getSkillScore() {
                    return skillScore;
                }

                public void setSkillScore(double skillScore) {
                    this.skillScore = skillScore;
                }

                public double getServerScore() {
                    return serverScore;
                }

                public void setServerScore(double serverScore) {
                    this.serverScore = serverScore;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public String get_CommentContent() {
                    return _CommentContent;
                }

                public void set_CommentContent(String _CommentContent) {
                    this._CommentContent = _CommentContent;
                }

                public String getPayOrderID() {
                    return payOrderID;
                }

                public void setPayOrderID(String payOrderID) {
                    this.payOrderID = payOrderID;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }

                public String getPayToLocksmithTime() {
                    return payToLocksmithTime;
                }

                public void setPayToLocksmithTime(String payToLocksmithTime) {
                    this.payToLocksmithTime = payToLocksmithTime;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getSkuTitle() {
                    return skuTitle;
                }

                public void setSkuTitle(String skuTitle) {
                    this.skuTitle = skuTitle;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getEvaluation() {
                    return evaluation;
                }

                public void setEvaluation(int evaluation) {
                    this.evaluation = evaluation;
                }

                public String getBaseService() {
                    return baseService;
                }

                public void setBaseService(String baseService) {
                    this.baseService = baseService;
                }

                public List<String> getTabName() {
                    return tabName;
                }

                public void setTabName(List<String> tabName) {
                    this.tabName = tabName;
                }

                /**
                 * Same two fields as RowsBean.PicListBean but a separate class, so instances of
                 * one cannot be used where the other is expected.
                 */
                public static class PicListBean {

                    private String orderInfoID;
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getOrderInfoID() {
                        return orderInfoID;
                    }

                    public void setOrderInfoID(String orderInfoID) {
                        this.orderInfoID = orderInfoID;
                    }
                }
            }

        }
    }
}
