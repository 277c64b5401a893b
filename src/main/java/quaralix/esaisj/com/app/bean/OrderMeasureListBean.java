/*
 * Models the answer to an order's measurement-data query. An int code and a msg wrap a
 * PayloadBean, which holds the current list of measurement records, a second list of the same type
 * under originalMeasureDataVo, an auto-settle time and two fault fields. Each MeasureDataVoBean
 * describes one record with room, window, curtain, install and wall values as strings, plus
 * pictures wrapped in Images objects that carry only a URL. Every field starts null, or 0 for
 * code, so a reader must check each level in turn: payload, then a list, then each Images object
 * before it reads fileUrl.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderMeasureListBean implements Serializable {
    /**
     * Holds the record lists and the order-level settle and fault values. Its one public field
     * sits beside private fields that have accessors.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Public boxed Integer with no accessor; it is null when unset, so use a null check or
         * equals before unboxing it.
         */
        public Integer measureDataFaultCode;
        /**
         * One measurement record. Every size and option is a String, so values such as heights
         * arrive unparsed, and any arithmetic needs a parse that can fail on bad text.
         */
        public static class MeasureDataVoBean implements Serializable {
            /**
             * Wraps a single picture URL, so one type serves the scene, input-data and hand-drawn
             * pictures.
             */
            public static class Images implements Serializable {
            
                /**
                 * Null until set. A null fileUrl, like a null element in a list, reaches the
                 * reader unchanged.
                 */
                private String fileUrl;

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }
        
            /**
             * The identifier is kept as a String, so no numeric range or conversion applies here.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String room;

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            /**
             * Raw time text from the answer; nothing here parses or orders it.
             */
            private String updatedAt;

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * Scene photos. The list, any element in it and each element's fileUrl can be null
             * independently.
             */
            private List<Images> scenePictureList;

            public List<Images> getScenePictureList() {
                return scenePictureList;
            }

            public void setScenePictureList(List<Images> scenePictureList) {
                this.scenePictureList = scenePictureList;
            }
        
            private String windowsTypeName;

            public String getWindowsTypeName() {
                return windowsTypeName;
            }

            public void setWindowsTypeName(String windowsTypeName) {
                this.windowsTypeName = windowsTypeName;
            }

            private String productName;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            private String curtainSizeName;

            public String getCurtainSizeName() {
                return curtainSizeName;
            }

            public void setCurtainSizeName(String curtainSizeName) {
                this.curtainSizeName = curtainSizeName;
            }

            private String installWayName;

            public String getInstallWayName() {
                return installWayName;
            }

            public void setInstallWayName(String installWayName) {
                this.installWayName = installWayName;
            }

            private String wallName;

            public String getWallName() {
                return wallName;
            }

            public void setWallName(String wallName) {
                this.wallName = wallName;
            }

            /**
             * groundClearance, plasterLine and the three curtainBox fields are free strings; this
             * class enforces no unit, format or range on them.
             */
            private String groundClearance;

            public String getGroundClearance() {
                return groundClearance;
            }

            public void setGroundClearance(String groundClearance) {
                this.groundClearance = groundClearance;
            }

            private String plasterLine;

            public String getPlasterLine() {
                return plasterLine;
            }

            public void setPlasterLine(String plasterLine) {
                this.plasterLine = plasterLine;
            }

            private String curtainBox;

            public String getCurtainBox() {
                return curtainBox;
            }

            public void setCurtainBox(String curtainBox) {
                this.curtainBox = curtainBox;
            }

            private String curtainBoxWidth;

            public String getCurtainBoxWidth() {
                return curtainBoxWidth;
            }

            public void setCurtainBoxWidth(String curtainBoxWidth) {
                this.curtainBoxWidth = curtainBoxWidth;
            }

            private String curtainBoxHeight;

            public String getCurtainBoxHeight() {
                return curtainBoxHeight;
            }

            public void setCurtainBoxHeight(String curtainBoxHeight) {
                this.curtainBoxHeight = curtainBoxHeight;
            }

            private String windowOpeningDirection;

            public String getWindowOpeningDirection() {
                return windowOpeningDirection;
            }

            public void setWindowOpeningDirection(String windowOpeningDirection) {
                this.windowOpeningDirection = windowOpeningDirection;
            }

            private String specialRequirement;

            public String getSpecialRequirement() {
                return specialRequirement;
            }

            public void setSpecialRequirement(String specialRequirement) {
                this.specialRequirement = specialRequirement;
            }

            /**
             * A single Images object, not a list, unlike the scene and hand-drawn pictures.
             */
            private Images inputDataPicture;

            public Images getInputDataPicture() {
                return inputDataPicture;
            }

            public void setInputDataPicture(Images inputDataPicture) {
                this.inputDataPicture = inputDataPicture;
            }

            /**
             * Hand-drawn sketches, held the same way as scenePictureList, as a list of Images.
             */
            private List<Images> handDrawPictureList;

            public List<Images> getHandDrawPictureList() {
                return handDrawPictureList;
            }

            public void setHandDrawPictureList(List<Images> handDrawPictureList) {
                this.handDrawPictureList = handDrawPictureList;
            }
        }
    
        /**
         * Current measurement records; null or empty when the answer has none.
         */
        private List<MeasureDataVoBean> elementList;

        public List<MeasureDataVoBean> getElementList() {
            return elementList;
        }

        public void setElementList(List<MeasureDataVoBean> elementList) {
            this.elementList = elementList;
        }
    
        /**
         * Auto-settle time as raw text, kept at the payload level rather than per record.
         */
        private String willAutoSettleAt;

        public String getWillAutoSettleAt() {
            return willAutoSettleAt;
        }

        public void setWillAutoSettleAt(String willAutoSettleAt) {
            this.willAutoSettleAt = willAutoSettleAt;
        }

        /**
         * A second list of the same record type as elementList. The two lists are independent, and
         * nothing here links their entries by index or id.
         */
        private List<MeasureDataVoBean> originalMeasureDataVo;

        public List<MeasureDataVoBean> getOriginalMeasureDataVo() {
            return originalMeasureDataVo;
        }

        public void setOriginalMeasureDataVo(List<MeasureDataVoBean> originalMeasureDataVo) {
            this.originalMeasureDataVo = originalMeasureDataVo;
        }

        /**
         * The text field measureDataFault and the Integer measureDataFaultCode are separate, and
         * neither is derived from the other.
         */
        private String measureDataFault;

        public String getMeasureDataFault() {
            return measureDataFault;
        }

        public void setMeasureDataFault(String measureDataFault) {
            this.measureDataFault = measureDataFault;
        }
    }

    /**
     * Primitive int, so a missing code reads as 0. Unlike some sibling answers, this class has no
     * success flag, so code is its only status field.
     */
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
     * Null until set; check it before reaching the lists.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }
}
