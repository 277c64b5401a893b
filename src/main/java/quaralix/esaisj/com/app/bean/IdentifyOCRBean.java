/*
 * Holds the result of a text-recognition call. The payload carries a log id, a result count,
 * several Object-typed status fields, imageStatus and wordsResult, where each recognised field
 * pairs its text in words with a location box of width, top, height and left. wordsResult declares
 * company fields such as companyName and creditCode alongside identity fields such as name and
 * idNo, so one class covers both result shapes. Fields absent from a given response stay null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class IdentifyOCRBean extends BaseVO implements Serializable {

    public String responseAt;
    public PayloadBean payload;
    public String code;
    public String msg;

    public static class PayloadBean {

        /**
         * A long, so ids beyond the int maximum of 2147483647 still fit.
         */
        public long logId;
        /**
         * Primitive int, so an omitted count reads as 0. It is a separate value from how many of
         * the fields below are non-null, and nothing here checks one against the other.
         */
        public int wordsResultNum;
        public WordsResultBean wordsResult;
        /**
         * direction, errorCode, errorMsg, riskType and editTool are typed Object, so no JSON shape
         * is fixed here, and callers must check the runtime type before casting.
         */
        public Object direction;
        public Object errorCode;
        public Object errorMsg;
        public Object riskType;
        public Object editTool;
        public String imageStatus;

        public static class WordsResultBean {

            public CompanyName companyName;
            public LegalPerson legalPerson;
            public AddressBean address;
            /**
             * expiryDate, issueAuthority and issueDate are Object rather than a words-and-location
             * class like their neighbours, so reading their text needs a type check first.
             */
            public Object expiryDate;
            public CreditCode creditCode;
            public Object issueAuthority;
            public Object issueDate;

            public NationalityBean nationality;
            public NameBean name;
            public GenderBean gender;
            public BirthdayBean birthday;
            public IdNoBean idNo;

            public static class CompanyName {

                public LocationBean location;
                public String words;

                /**
                 * Each field class declares its own LocationBean with identical fields, so the
                 * types are distinct. A CompanyName.LocationBean cannot be assigned to
                 * NameBean.location, and values must be copied field by field.
                 */
                public static class LocationBean {

                    /**
                     * Primitive ints, so a missing box reads as all zeros and cannot be told apart
                     * from a box at 0,0 with no size.
                     */
                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class LegalPerson {

                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class AddressBean {

                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class CreditCode {

                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class NationalityBean {
                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class NameBean {
                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class GenderBean {
                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class BirthdayBean {
                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }

            public static class IdNoBean {
                public LocationBean location;
                public String words;

                public static class LocationBean {

                    public int width;
                    public int top;
                    public int height;
                    public int left;
                }
            }
        }
    }
}
