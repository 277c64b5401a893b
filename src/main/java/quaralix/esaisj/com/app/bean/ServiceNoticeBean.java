/*
 * Model of a service notice response: the payload holds a title and one in-app message. The
 * message holds ids, a category code, a title, content, two lists of key, value and colour rows, a
 * page path with text and page code, and push, read and lifecycle timestamps. Every class here has
 * getters only, so nothing in these classes assigns the fields, and they stay null unless
 * something outside these classes sets them.
 */
package quaralix.esaisj.com.app.bean;

import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ServiceNoticeBean extends BaseBean {


    /**
     * getPayload returns null when no payload was filled, so callers need a null check before they
     * read the title or the message.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        private Message pushCenterInAppMessageVo;
        private String serviceNoticeTitle;

        public String getServiceNoticeTitle() {
            return serviceNoticeTitle;
        }

        public Message getPushCenterInAppMessageVo() {
            return pushCenterInAppMessageVo;
        }

        public static class Message {

            private String id;
            private String clientId;
            private String categoryCode;
            private String title;
            private String content;
            /**
             * contentData and extendData share the ContentData type, so both are read as rows of
             * key, value and colour, and either list may be null.
             */
            private List<ContentData> contentData;
            private List<ContentData> extendData;
            private PagePath pagePath;
            private String businessDataId;
            private String extendParam1;
            /**
             * The timestamps are java.util.Date objects, and the getters return the same mutable
             * instances rather than copies.
             */
            private Date pushedAt;
            private Date readAt;
            private Date createdAt;
            private Date updatedAt;
            private Date deletedAt;

            public String getId() {
                return id;
            }

            public String getClientId() {
                return clientId;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<ContentData> getContentData() {
                return contentData;
            }

            public List<ContentData> getExtendData() {
                return extendData;
            }

            public PagePath getPagePath() {
                return pagePath;
            }

            public String getBusinessDataId() {
                return businessDataId;
            }

            public String getExtendParam1() {
                return extendParam1;
            }

            public Date getPushedAt() {
                return pushedAt;
            }

            public Date getReadAt() {
                return readAt;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }

            public Date getDeletedAt() {
                return deletedAt;
            }

            /**
             * PagePath pairs a display text with a page code, both plain strings with no checks
             * here.
             */
            public static class PagePath {

                private String text;
                private String pageCode;

                public String getText() {
                    return text;
                }

                public String getPageCode() {
                    return pageCode;
                }
            }

            /**
             * A ContentData row keeps key, value and colour as separate strings, and this class
             * neither parses nor checks the colour.
             */
            public static class ContentData {

                private String key;
                private String value;
                private String color;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}
