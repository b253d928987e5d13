/*
 * Holds the app's server addresses and chooses among them with two static switches: ENVIRONMENT
 * (test, pre-release or live) and type. URL_PATH and the test addresses copied from it are fixed
 * once when the class loads, so later changes to ENVIRONMENT or type only affect methods that read
 * the switches on each call. getRootUrl returns the API root that the Retrofit clients use. As a
 * side effect it rewrites the static image, upload, file and package-detail fields to match, so
 * those fields are filled only after it has run.
 */
package com.base.library.net;

public class CommonUrl {
    //本机局域网IP
    public static final String SHENHAO = "http://192.168.1.84:9999/";
    public static final String HUYONGCHENG = "http://192.168.1.27:8081/";

    /**
     * These are the values ENVIRONMENT is compared against; any other value makes getBaseUrl
     * return an empty string and getRootUrl return null.
     */
    public static final int TEST_UNDERLINE = 1;//测试环境
    public static final int PRE_ONLINE = 2; //预上线环境
    public static final int ROOT = 3;//线上环境

    //当前环境
    public static int ENVIRONMENT = TEST_UNDERLINE;
    /**
     * Selects among service roots within an environment; in the live branches, 1 and 3 map to the
     * main root and 2 and 4 map to the payment root.
     */
    public static int type = 1;

    //接口根地址
    public static final String URL_PATH = getBaseUrl();

    /**
     * 测试环境地址
     */
    public static final String TEST_UNDERLINE_URL = URL_PATH;
    /**
     * In this chain every field equals URL_PATH, so in pre-release getRootUrl returns the same
     * root for types 1 to 4.
     */
    public static final String TEST_ONLINE_URL = TEST_UNDERLINE_URL;//测试环境主接口
    public static final String PAY_TEST_ROOT_URL = TEST_ONLINE_URL;//支付接口测试
    public static final String GYS_TEST_ROOT_URL = PAY_TEST_ROOT_URL;//供应商接口测试
    public static final String ROOT_URL = "https://gys.platform.example/";//线上接口
    public static final String GYS_ROOT_URL = "https://gys.platform.example/";
    public static final String PAY_ROOT_URL = "https://payment.platform.example/";
    public static final String PAY_URL = "https://payment.platform.example/";//支付接口
    //加密解密key
    public static String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
    public static String userUrl = "https://www.portal.example/login.html";
    public static String ystkUrl = "https://www.portal.example/privacy.html";
    //用户协议
    public static String Yzbaggreement = "http://formal.platform.example/other/agreement.html";
    //入驻协议
    public static String YzbaggreementEnter = "https://formal.platform.example/other/ruzhuAgreement.html";
    //图片上传地址
    public static String UPLOADIMAGEURL = "";
    public static String FILEURL = "";
    //VR地址
    public static String VRURL = "";
    //图片地址
    public static String IMGOSS = "";
    public static String PACKAGE_DETAIL_URL = "";

    /**
     * 会员规则
     */
    public static String YzbVipRule = "http://formal.platform.example/other/VIPintegralrule.html";

    /**
     * 升级plus接口
     */
    public static String plusUrl = "yzb_port/yzbPlus/getPlusDetails?yzbPlus=";

    /**
     * 会员权益
     */
    public static String memberEquities = "https://www.platform.example/Agreement/memberEquities.html";
    private static String getBaseUrl() {
        // Live environment: types 1 and 3 return the main root, 2 and 4 return the payment root,
        // and 5 or any other type returns null.
        if (ENVIRONMENT == ROOT) {
            switch (type) {
                case 1:
                case 3:
                    return GYS_ROOT_URL;
                case 2:
                case 4:
                    return PAY_ROOT_URL;
                case 5:
                default:
                    return null;
            }
        } else if (ENVIRONMENT == PRE_ONLINE) {//预上线
            return "https://gys-test.platform.example/";
        } else if (ENVIRONMENT == TEST_UNDERLINE) {//线下测试
            // In the test environment the zbb.api.root system property, when set, replaces the
            // default root.
            return System.getProperty("zbb.api.root", "https://port.portal.example/");
        } else {
            return "";
        }
    }

    //邀请链接
    public static String invitationUrl = "https://test.platform.example/other/active-h5/index.html";
    public static String invitationShareUrl = "https://test.platform.example/other/active-h5/#/share-h5?id=";
    //消息通知
    public static String msgNotifyUrl_pre = "https://test.platform.example/other/active-h5/#/message-notification?id=";
    //消息测试环境通知
    public static String msgNotifyUrl_test = "https://www-test.platform.example/other/active-h5/#/message-notification?id=";
    public static String msgNotifyUrl = "other/active-h5/#/message-notification?id=";
    //帮助中心详情
    public static String helpDetailUrl = "https://test.platform.example/other/active-h5/#/help-center?id=";
    public static String helpDetailUrl_shortUrl = "other/active-h5/#/help-center?id=";
    public static String groupInvatationDetail_test_url="https://www-test.platform.example/other/active-h5/#/invitation";
    public static String groupInvatationDetail_pre_url="https://test.platform.example/other/active-h5/#/invitation";
    public static String groupInvatationDetailUrlRelease="https://www.platform.example/other/active-h5/#/invitation";
    public static String shareProductDetailUrl="app/test/activre-h5/#/invitationDetail?id=";

    //正式邀请链接
    public static String invitationUrlRelease = "https://www.platform.example/other/active-h5/index.html";
    public static String invitationShareUrlRelease = "https://www.platform.example/other/active-h5/#/share-h5?id=";
    //消息通知
    public static String msgNotifyUrlRelease = "https://www.platform.example/other/active-h5/#/message-notification?id=";
    //帮助中心详情
    public static String helpDetailUrlRelease = "https://www.platform.example/other/active-h5/#/help-center?id=";
    /**
     * Static and shared, so getUrl returns whatever was stored last whenever none of its branches
     * matches.
     */
    public static String urlStr = null;

    public static final String getUrl(int tag) {
        // Only pre-release and live are handled, and only tags 1 to 3. In the test environment, or
        // for any other tag, urlStr keeps its previous value, which is null if it was never set.
        // For example, live with tag 3 gives the same root as tag 1.
        if (ENVIRONMENT == PRE_ONLINE) {//预上线
            if (tag == 1) {
                urlStr = TEST_ONLINE_URL;
            } else if (tag == 2) {
                urlStr = PAY_TEST_ROOT_URL;
            } else if (tag == 3) {
                urlStr = SHENHAO;
            }
        } else if (ENVIRONMENT == ROOT) {
            if (tag == 1) {
                urlStr = ROOT_URL;
            } else if (tag == 2) {
                urlStr = PAY_URL;
            } else if (tag == 3) {
                urlStr = ROOT_URL;
            }
        }
        return urlStr;
    }

    public static String getRootUrl() {
        String url = null;
        if (ENVIRONMENT == TEST_UNDERLINE) {
            url = TEST_UNDERLINE_URL;
            // When zbb.api.root is unset, IMGOSS points at the fixed media bucket; when it is set,
            // IMGOSS is the API root with "oss" appended.
            IMGOSS = System.getProperty("zbb.api.root") == null ? "https://media-bucket.obs.cn-east-3.myhuaweicloud.com" : url + "oss";
            UPLOADIMAGEURL = url + "sys/dataUpload/fileUpload";
            FILEURL = url;
            PACKAGE_DETAIL_URL = url + "yzbPlus/getPlusDetails?id=";
        } else if (ENVIRONMENT == PRE_ONLINE) {
            // A type outside 1 to 4 leaves url null here.
            if (type == 1) {
                url = TEST_ONLINE_URL;
            } else if (type == 2) {
                url = PAY_TEST_ROOT_URL;
            } else if (type == 3) {
                url = GYS_TEST_ROOT_URL;
            } else if (type == 4) {
                url = PAY_TEST_ROOT_URL;
            }
            IMGOSS = "https://formal.platform.example";
            UPLOADIMAGEURL = url + "sys/dataUpload/fileUpload";
            // In pre-release and live FILEURL gets yzb_port appended, while the test branch uses
            // the bare root.
            FILEURL = url + "yzb_port";
            PACKAGE_DETAIL_URL = url + "yzbPlus/getPlusDetails?id=";
        } else if (ENVIRONMENT == ROOT) {
            // Type 5 and any unlisted type leave url null.
            switch (type) {
                case 1:
                case 3:
                    url = GYS_ROOT_URL;
                    break;
                case 2:
                case 4:
                    url = PAY_URL;
                    break;
                case 5:
                    break;
            }
            IMGOSS = "https://formal.platform.example";
            UPLOADIMAGEURL = url + "sys/dataUpload/fileUpload";
            FILEURL = url + "yzb_port";
            PACKAGE_DETAIL_URL = url + "yzbPlus/getPlusDetails?id=";
        }
        return url;
    }

    public static boolean getIsOnLineFlag() {
        return ENVIRONMENT == ROOT;
    }

    /**
     * Evaluated once at class load with the same rule the test branch of getRootUrl uses for
     * IMGOSS, whatever ENVIRONMENT is.
     */
    public static String IMGOSSPro = System.getProperty("zbb.api.root") == null ? "https://media-bucket.obs.cn-east-3.myhuaweicloud.com" : URL_PATH + "oss";
    public static String H5Ym = "https://www.portal.example/h5/#";

    public static String getBaseH5Url() {
        String h5Url = "";
        // Pre-release and live share one fixed H5 root. The test environment lets zbb.api.root
        // override it, and any other ENVIRONMENT value yields an empty string.
        if (ENVIRONMENT == ROOT) {
            h5Url = "https://media-bucket.obs.cn-east-3.myhuaweicloud.com/";
        } else if (ENVIRONMENT == PRE_ONLINE) {
            h5Url = "https://media-bucket.obs.cn-east-3.myhuaweicloud.com/";
        } else if (ENVIRONMENT == TEST_UNDERLINE) {
            h5Url = System.getProperty("zbb.api.root", "https://media-bucket.obs.cn-east-3.myhuaweicloud.com/");
        }
        return h5Url;
    }

    public static String getProductDetailUrl() {
        return shareProductDetailUrl;
    }

    /**
     * True for every environment except live, so it is always the opposite of getIsOnLineFlag.
     */
    public static boolean isDebug() {
        return ENVIRONMENT != ROOT;
    }

}
