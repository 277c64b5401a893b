/*
 * Holds the after-sale claim details of an order. code and msg describe the outcome, and payload
 * carries the current claim title, status and status details plus claimApplyList. Each application
 * in the list carries its status, applicant, times, reason, instructions, amount, payout account,
 * contacts, images, media URLs and its message thread. Nearly every member has a getter and
 * setter, so the same object serves reading an answer and filling by hand.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleClaimInfo implements Serializable {
    /**
     * payload and each application both carry claimStatus and claimStatusDetails. They are
     * separate fields and nothing here keeps them in step, so read them at the level the screen
     * describes.
     */
    public static class PayloadBean implements Serializable {
        public static class ClaimApplyListBean implements Serializable {
            /**
             * The video and audio addresses are public fields without accessors, and each is null
             * when the application has no such file.
             */
            public String goodsDamageVideoUrl;
            public String audioFilesUrl;
            /**
             * One message in an application's thread. It records who sent it, its kind, when it
             * was sent, its text and its pictures.
             */
            public static class ClaimCommunicateListBean implements Serializable {
            
                /**
                 * sourceType is a primitive int, so a message without it reads 0, which cannot be
                 * told apart from a sender coded 0.
                 */
                private int sourceType;

                public int getSourceType() {
                    return sourceType;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                /**
                 * communicateType is text here, while GetRunningFeeCommunicates stores the same
                 * name as an int, so values from the two must not be compared directly.
                 */
                private String communicateType;

                public String getCommunicateType() {
                    return communicateType;
                }

                public void setCommunicateType(String communicateType) {
                    this.communicateType = communicateType;
                }

                /**
                 * Times are kept as text throughout this file, so ordering messages or
                 * applications needs parsing first.
                 */
                private String dateCreated;

                public String getDateCreated() {
                    return dateCreated;
                }

                public void setDateCreated(String dateCreated) {
                    this.dateCreated = dateCreated;
                }

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * The field is declared as ArrayList rather than List, so a setter argument must
                 * be an ArrayList. The field is null when the message has no pictures.
                 */
                private ArrayList<String> imageUrls;

                public ArrayList<String> getImageUrls() {
                    return imageUrls;
                }

                public void setImageUrls(ArrayList<String> imageUrls) {
                    this.imageUrls = imageUrls;
                }

                /**
                 * imageType sits next to imageUrls and describes the pictures. Nothing in the
                 * class validates it.
                 */
                private String imageType;

                public String getImageType() {
                    return imageType;
                }

                public void setImageType(String imageType) {
                    this.imageType = imageType;
                }
            }
        
            /**
             * This is the status of one application, as opposed to the claim-level status in
             * payload.
             */
            private String claimStatus;

            public String getClaimStatus() {
                return claimStatus;
            }

            public void setClaimStatus(String claimStatus) {
                this.claimStatus = claimStatus;
            }

            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            private String dateCreated;

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            private String claimStatusDetails;

            public String getClaimStatusDetails() {
                return claimStatusDetails;
            }

            public void setClaimStatusDetails(String claimStatusDetails) {
                this.claimStatusDetails = claimStatusDetails;
            }

            /**
             * The status code, its details and its description are three independent fields, and
             * none of them is derived from another.
             */
            private String claimStatusDesc;

            public String getClaimStatusDesc() {
                return claimStatusDesc;
            }

            public void setClaimStatusDesc(String claimStatusDesc) {
                this.claimStatusDesc = claimStatusDesc;
            }

            private String applyTime;

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            private String applyReasonType;

            public String getApplyReasonType() {
                return applyReasonType;
            }

            public void setApplyReasonType(String applyReasonType) {
                this.applyReasonType = applyReasonType;
            }

            private String applyInstructions;

            public String getApplyInstructions() {
                return applyInstructions;
            }

            public void setApplyInstructions(String applyInstructions) {
                this.applyInstructions = applyInstructions;
            }

            /**
             * applyAmount is a primitive long, so an application that omits it reads 0. The class
             * does not say its unit, so use the same unit as whatever filled it.
             */
            private long applyAmount;

            public long getApplyAmount() {
                return applyAmount;
            }

            public void setApplyAmount(long applyAmount) {
                this.applyAmount = applyAmount;
            }

            /**
             * The payout account: its type description, account number, holder names and bank. Any
             * of them may be null, for example when the account type has no bank.
             */
            private String paymentAccountTypeDesc;

            public String getPaymentAccountTypeDesc() {
                return paymentAccountTypeDesc;
            }

            public void setPaymentAccountTypeDesc(String paymentAccountTypeDesc) {
                this.paymentAccountTypeDesc = paymentAccountTypeDesc;
            }

            private String account;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * name and accountName are separate fields and the class does not make them match.
             */
            private String accountName;

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            private String accountsBank;

            public String getAccountsBank() {
                return accountsBank;
            }

            public void setAccountsBank(String accountsBank) {
                this.accountsBank = accountsBank;
            }

            /**
             * Images are objects that pair a url with a processType, so a caller can group them by
             * stage. The list is null when there are none.
             */
            private List<ImagesBean> images;

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Contact phone and chat id of the applicant, each null when not given.
             */
            private String contactPhone;

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            private String wechatNumber;

            public String getWechatNumber() {
                return wechatNumber;
            }

            public void setWechatNumber(String wechatNumber) {
                this.wechatNumber = wechatNumber;
            }

            /**
             * claimCommunicateList is null when the application has no messages. It can be shown
             * in any order the answer gives.
             */
            private List<ClaimCommunicateListBean> claimCommunicateList;

            public List<ClaimCommunicateListBean> getClaimCommunicateList() {
                return claimCommunicateList;
            }

            public void setClaimCommunicateList(List<ClaimCommunicateListBean> claimCommunicateList) {
                this.claimCommunicateList = claimCommunicateList;
            }
        
            /**
             * processType tags which stage of the claim an image belongs to, and url holds its
             * address.
             */
            public static class ImagesBean implements Serializable {
            
                private String processType;

                public String getProcessType() {
                    return processType;
                }

                public void setProcessType(String processType) {
                    this.processType = processType;
                }

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * id identifies the application within claimApplyList and is the value to pass when
             * acting on that one application.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    
        /**
         * The title, status and details at payload level describe the claim as a whole, not any
         * one application.
         */
        private String claimStatusTitle;

        public String getClaimStatusTitle() {
            return claimStatusTitle;
        }

        public void setClaimStatusTitle(String claimStatusTitle) {
            this.claimStatusTitle = claimStatusTitle;
        }

        private String claimStatus;

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        private String claimStatusDetails;

        public String getClaimStatusDetails() {
            return claimStatusDetails;
        }

        public void setClaimStatusDetails(String claimStatusDetails) {
            this.claimStatusDetails = claimStatusDetails;
        }

        /**
         * claimApplyList is null when the order has no claim applications, so check for null
         * before showing the list.
         */
        private List<ClaimApplyListBean> claimApplyList;

        public List<ClaimApplyListBean> getClaimApplyList() {
            return claimApplyList;
        }

        public void setClaimApplyList(List<ClaimApplyListBean> claimApplyList) {
            this.claimApplyList = claimApplyList;
        }
    }

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * payload is null on a failed or empty answer, so check code before walking into it.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }
}
