/*
 * Holds app-wide constants: server base addresses for each environment, API endpoint paths, in-app
 * page paths, request codes and a few numbers. URL, IMGURL and SDK_APP_ID_TIM are mutable. initUrl
 * picks them from a preference saved under "url_option", so code reading them should run after
 * initUrl; before then they hold production values. Fields built from URL when the class loads,
 * such as CERTIFI, keep the value URL had at that time.
 */
package quaralix.esaisj.basic_core.base;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

/**
 * @Name: Config
 * @Description: 项目配置
 */
public class Config {

    /**
     * Candidate base addresses for the environments; initUrl copies one of them into URL.
     */
    public static final String URL_TEST = "http://test-api.homeservice.example/";
    public static final String URL_DEV = "http://merchant-mobile.qa.example/";
    public static final String URL_PRD = "https://mallapipreview.homeservice.example/";

    /**
     * Image host used for the Test and Dev selections.
     */
    public static final String IMGURL_TEST = "http://172.17.0.39:8666";

    /**
     * Upload path with no leading slash; the next constant is a separate query parameter.
     */
    public static final String UPLOAD_IMAGE = "fileservice/uploadImg";
    public static final String URL_SUFFIX_PARAM = "operateType=Watermark";
    //web端下载地址
    public static final String GQB_HUAWEI_STORE_URL = "https://a.vmall.com/uowap/index.html#/detailApp/C101167873";//gqb华为商店下载地址

    public static final String ONLINE_SERVICE_URL = "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY";

    //工匠详情地址
    public static final String SHIFUXINXI = "/cmlPackage/pages/workerDetail/index";
    /**
     * Not final: initUrl reassigns it, and it starts equal to IMGURL_PRD.
     */
    public static  String IMGURL = "http://pic.homeservice.example";
    public static final String IMGURL_PRD = "http://pic.homeservice.example";
    public static final String CONTACT_SERVICE = "/package/pages/contactService/index";//联系客服
    public static final String SHIGONGJINDU = "/pages/orderprogress/index";
    public static final String WOYAOJIEDANURL = "https://a.app.qq.com/o/simple.jsp?pkgname=quaralix.esaipay.com.app";
    public static final String DINGDANSUOSUOURL = "/pages/orderSearch/index";
    public static final String DINGDANGXIANGQINGURL = "/pages/ordertail/index";
    public static final String JIAJIDINGDAN = "/pages/ordertail/urgent";//加急派单
    public static final String ORDER_CENTER_MAKE_INDEX = "/pages/ordercenter/make/index";//代下单开单
    public static final String ORDER_MANAGE_INDEX = "/pages/orderManage/index";//订单管理
    public static final String FABUDINGDANURL = "/pages/ordercenter/addgoods/index";
    public static final String CUHAOPING = "/pages/ordertail/promotehighopinion";
    public static final String HAOPINGSHENHE = "/pages/ordertail/checkpromotehigh";
    public static final String SHENQINGTUIKUAN = "/pages/orderRefund/index";
    public static final String JUJUEBUKUAN = "/pages/refuseExtension/index";
    public static final String ORDER_EXTRA_SERVICE = "/package/pages/problem/extraservice";
    public static final String PAY_SUCCESS_INDEX = "/pages/paysuccess/index";//订单支付成功页
    public static final String EvaluatePageList = "/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage";//商家主动评价列表
    public static final String EvaluateCounts = "/qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums";//商家主动评价次数
    public static final String EvaluateLabels = "/qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel";//  查询工匠评价表
    public static final String WorkerServiceInfo = "/qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo";//查询所有现场服务表
    public static final String EVALUATE_LABEL_ALL = "/qualifiedWorker/EvaluateLabel/findAllEvaluateLabel";//评价现场 查询所有商家评价标签
    public static final String EVALUATE_SAVE = "/qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate";//添加主动评价
    // 现场端
    public final static String TXBUGLY = "YOUR_BUGLY_APP_ID";
    /**
     * Starts as the production address and changes only when initUrl runs.
     */
    public static String URL = URL_PRD;//正式环境
    /**
     * Static final, so the concatenation runs once at class initialization using URL_PRD. Later
     * initUrl calls do not change it.
     */
    public static final String CERTIFI = URL + "/static/worker/law/common.html?myApi=/qualifiedWorker/qualificationAgreement/getQualificationAgreementByType&type=3&myTitle=";
    /**
     * Not final; initUrl replaces it with the test or production value for the selected
     * environment.
     */
    public static int SDK_APP_ID_TIM = 0;//测试环境
    public static final int SDK_APP_ID_TIM_TEST = 0; //测试环境
    public static final int SDK_APP_ID_TIM_PRD = 0;//正式环境

    //接单公共参数常量
    public final static String ACCESSTOKEN = "ACCESSTOKEN";
    public final static String SIGN = "SIGN";
    public final static String TIMESTAMP = "TIMESTAMP";

    //选择 文件 常量
    public final static int REQUEST_CODE_SELECT_USER_VEDIO = 101;
    public final static int REQUEST_CODE_SELECT_USER_AUDIO = 102;
    public final static int REQUEST_CODE_SELECT_USER_ICON = 1;//安装 第一张图片
    public final static int REQUEST_CODE_SELECT_USER_ICON2 = 2;
    public final static int REQUEST_CODE_SELECT_USER_ICON3 = 3;
    public final static int REQUEST_CODE_SELECT_USER_ICON4 = 4;
    public final static int REQUEST_CODE_SELECT_USER_ICON5 = 5;

    public final static int REQUEST_CODE_LAUNCH_CML = 201;
    public final static int REQUEST_CODE_LAUNCH_WEB = 202;

    /**
     * Has the value 1, the same as REQUEST_CODE_SELECT_USER_ICON, so a result handler cannot tell
     * these two apart by code alone.
     */
    public final static int REQUEST_CODE_SETTING = 1;  // 默认

    public final static int REQUEST_CODE_PRODUCT_TEMPLATE = 3001;  // 商品正文模板
    /**
     * Evaluates to 5000 as a long.
     */
    public static final long HTTP_TIMEOUT = 5 * 1000;

    /**
     * Plain named numbers; NIGHT holds 9.
     */
    public static final int THREE = 3;
    public static final int FIVE = 5;
    public static final int TEN = 10;
    public static final int NIGHT = 9;

    public final static int  REQUEST_CODE_SELECT_INSTALL_PICTURE = 6;

    /**
     * Reads "url_option" from the default SPUtils store, with an empty string when it is absent.
     * "Test" selects the test values. "Dev" selects a stored or default dev address. Anything else
     * falls to production.
     */
    public static void initUrl() {

        switch (SPUtils.getInstance().getString("url_option", "")){
            case "Test":
                URL = URL_TEST;
                IMGURL = IMGURL_TEST;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_TEST;
                break;
            case "Dev":
                // A saved "dev_url" takes precedence; without one, URL_DEV is used.
                URL= SPUtils.getInstance().getString("dev_url", URL_DEV);
                if (URL.contains("mallapipreview.homeservice")) {
                    IMGURL = IMGURL_PRD;
                } else {
                    IMGURL = IMGURL_TEST;
                }
                IMGURL = IMGURL_TEST;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_TEST;
                break;
            // Covers a missing preference, which yields "", and any unrecognised option.
            default:
                URL = URL_PRD;
                IMGURL = IMGURL_PRD;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_PRD;
        }

    }


    /**
     * Agreement-policy paths that differ only in the type parameter (1, 2, 3, 6). Unlike the API
     * paths above, they have no leading slash, and they are not final.
     */
    public static  String LOGON_OFF_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=1";//注销协议url
    public static  String PROTOCOL_URL =	"merchantapi/agreementPolicy/getAgreementPolicyContent?type=2";//服务协议url
    public static  String PRIVACY_URL =	"merchantapi/agreementPolicy/getAgreementPolicyContent?type=3";//隐私权协议url
    public static String CERTIFICAT_URL = "static/worker/law/common.html?myApi=/qualifiedWorker/qualificationAgreement/getQualificationAgreementByType&type=3&myTitle=";//工匠资质登记协议
    public static  String THIRD_PART_SAFETY_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=6";
    //微信
    public final static String WX_APPID = "YOUR_WX_APPID";
    public final static String WX_SECRET = "YOUR_WX_SECRET";
    public static final String QUERY_MARK_BY_ORDERID = "/transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId";//查询订单标签
    public static final String GUYONGSHIFU = "/package/pages/quotedLock/index";//指定外聘工匠
    public static final String HUANSHIFU = "/package/pages/replaceLocksmith/index";//替换工匠
    public static final String ZENGXIANGBUKUAN = "/package/pages/applyAddItem/index";//申请增项补款
    public static final String SHENQINGKONGPAOFEI = "/package/pages/applyWastedTripFee/index";//申请空跑费
    public static final String SHENQINGSHOUHOUPEICHANG = "/package/pages/aftersaleCompensate/index";//申请售后赔偿
    public static final String SHOUHOUPEICHANGXIANGQING = "/package/pages/aftersaleCompensate/detail";//售后赔偿详情
    public static final String QUERY_EVALUATE_BY_ORDERID = "/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluateByOrderId";//查询订单评价详情
    public static final String FUWUXIEYI ="https://mall.homeservice.example/Account/ServiceStatement";
    public static final String FALVSHENGMING = "https://mall.homeservice.example/Account/LegalNotices";
    public static final String YINANURL = "http://test-api.homeservice.example/api/Home/GetProblemSource";
//领取优惠券POST_RECEIVED_COUPON
//获取优惠券列表FIND_UNRECEIVED_COUPON_LIST
//支持查看优惠券 FIND_UNRECEIVED_COUPONAMOUNT
    public static final String FIND_UNRECEIVED_COUPON_LIST = "/product/couponReceivedService/findUnreceivedCouponList";
    public static final String MY_COUPON_LIST = "/package/pages/couponlist/index";
    public static final String FIND_UNRECEIVED_COUPONAMOUNT = "/product/couponReceivedService/findUnreceivedCouponAmount";
    public static final String POST_RECEIVED_COUPON = "/product/couponReceivedService/receivedCoupon";
    public static final String GET_GOOS_CATEGORYLIST = "/product/goodsPublicSearch/queryTopGoodsCategoryListForOrder";//获取订单分类


    public static final String POST_AGREE_REFUND_PAY="/transaction/order/businessPayment/refundPayThenSettle";//同意退款
    public static final String  GET_DELIVERY_INFO_BY_ORDERID = "/transaction/order/tradeOrderQueryService/getDeliveryInfo";
    public static final String PICKUP_GOOD_RECORD_BY_ORDERID = "/transaction/order/tradeOrderQueryService/getPickUpGoodsRecord";
    public static final String GET_ALIYUN_SMS = "/merchant/accountManage/verificationCode";// 获取阿里云短信验证码接口
    public static final String GET_ACCOUNT_INFO = "/merchant/mallAccountInfoService/getMallAccountInfo";//获取商户后台信息
    public static final String HOME = "/pages/index/index";//首页index
    public static final String GET_AFTER_SALES = "/package/pages/aftersalesManage/index" ; // 售后服务首页
    public static final String AFTER_SALES_MANAGE_SERVICE_DETAIL = "/package/pages/aftersalesManage/serviceDetail" ; // 售后服务详情页

    public static final String GET_EDIT_CUSTOMER_INFO = "/package/pages/editCustomerInfo/index" ;// 修改客户信息
    /**
     * Evaluated during class initialization, so the first access to any Config member, initUrl
     * included, calls Environment.getExternalStorageDirectory().
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
}
