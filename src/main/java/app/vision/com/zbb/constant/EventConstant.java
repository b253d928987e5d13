/*
 * Integer codes that label app events such as selections, successful saves, refresh requests and
 * login outcomes, so a sender and a receiver compare against the same named constant rather than a
 * bare number. Decimal and hex literals are mixed, and as compile-time constants their values are
 * inlined into the classes that use them.
 */
package app.vision.com.zbb.constant;

public class EventConstant {
    public static final int EVENT_SELECT_MATERIALS = 0x02;//选材料
    public static final int EVENT_ADD_SHOPCARD_SUCCUSS = 17;
    public static final int EVENT_LOGIN_NO_MEMBER = 19;
    public static final int EVENT_HOME_GOTO_SHOPCARD = 19;
    public static final int EVENT_LOGIN_MEMBER_EXPIRE = 18;
    public static final int EVENT_SAVE_CUSTOMER_SUCCUSS = 18; //添加加客户信息成功
    public static final int EVENT_SAVE_SUPPLIER_SUCCUSS = 25; //添加供应商信息成功

    public static final int EVENT_FREE_MATERIALSDETAILS_TRUE = 23;
    public static final int EVENT_FREE_QR_MATERIALSDETAILS_TRUE = 24;
    public static final int EVENT_FREE_QR_MATERIALSDETAILS_TRUE_FOR_ORDER = 25;
    public static final int EVENT_QR_CODE_RESULT = 22;//二维码结果
    public static final int EVENT_QR_MATERIAL_RESULT = 21;//材料二维码
    /**
     * In decimal these three are 305, 306 and 307.
     */
    public static final int EVENT_HOME_GOTO_PURCHASE = 0x131;//去到供求
    public static final int EVENT_HOME_GOTO_SERVICE = 0x132;
    public static final int EVENT_HOME_GOTO_PRODUCE = 0x133;
    /**
     * 0x334 to 0x337 are 820 to 823 in decimal.
     */
    public static final int EVENT_REFRESH_MATERILS_FOR_PRUCHASE = 0x334;
    public static final int EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE = 0x335;
    public static final int EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE_KEY = 0x336;
    public static final int EVENT_REFRESH_MATERILS_FOR_PRUCHASE_KEY = 0x337;//刷新求购材料key
    public static final int EVENT_BIND_MOBILE_SUCCESS = 0x341;//线下绑定手机号

    public static final int EVENT_ADD_CONSTRUCTION_SUCCUSS = 20;


    /**
     * Hex values do not follow decimal order: 0x340 is 832 and 0x339 is 825, and the number just
     * before 0x340 is 0x33F.
     */
    public static final int EVENT_SELECT_PURCHASE_ORDER_LIST = 0x340;//选择批量订单
    public static final int EVENT_SELECT_BANK = 0x339;//选择银行卡
    /**
     * 0x501 to 0x509 are 1281 to 1289; 0x507 does not appear as a literal but is the value
     * EVENT_BINDMAERCHSUCCESS computes below.
     */
    public static final int EVENT_GETALLUNREADCOUNT = 0x501;//获取消息未读数量
    public static final int EVENT_REFRESHORDERSTATUS = 0x502;//刷新批量订单状态
    public static final int EVENT_SERVICEORDERSTATUS = 0x504;//刷新服务订单状态
    public static final int EVENT_REFRESHUSERINGO = 0x503;//刷新用户金币
    public static final int EVENT_REGISTER_FINISH = 0x505;//注册完成
    public static final int EVENT_GUIDE_FINISH = 0x504;//向导进入主页
    public static final int EVENT_REFRESHMYWALLET = 0x506;//刷新我的钱包信息
    public static final int EVENT_REFRESHMYADV = 0x508;//刷新我的广告
    public static final int EVENT_REFRESHWXPAY = 0x509;//刷新微信支付



    public static final int EVENT_LOGIN_USER_OR_PWD_ERROR = 7;
    public static final int EVENT_LOGIN_NO_REGISTER = 8;



    public static final int EVENT_SELECT_HOME = 34;
    public static final int EVENT_ADD_PURCHASE_SUCCUSS = 0x111;
    public static final int EVENT_SELECT_MATERIALS_HOME = 0x110;
    public static final int EVENT_MATERIALSITMECLICK = 0x500;//点击材料item
    public static final int EVENT_MSG_TODO = 2;

    public static final int EVENT_SELECT_BRAND = 32;//选择品牌

    public static final int EVENT_SEARCH = 0x88;//搜索材料
    public static final int EVENT_SEARCH_FREE = 0x89;//搜索免费材料
    public static final int EVENT_REFRESH_SPEARD_PRODUCT = 0x333;//刷新宣传
    /**
     * 0x3333 is 13107, far from 0x333, which is 819.
     */
    public static final int EVENT_REFRESH_SPEARD_PRODUCT_KEY = 0x3333;//刷新宣传
    public static final int EVENT_CLICK_BACK_KEY = 0x120;//返回键
    public static final int EVENT_SELECT_URL = 0x99;//选择url资料
    /**
     * 0x199 is 409 while 0x99 is 153, so the two differ by 256.
     */
    public static final int EVENT_SELECT_URL_SUCCUSS = 0x199;//选择url资料成功
    public static final int EVENT_ADD_SEARCH = 0x202;//添加搜索history
    public static final int EVENT_SEARCH_SPPLIER_PRUCHASE_MSG = 0x201;//根据需求找供应商
    /**
     * 0x504 + 3 evaluates at compile time to 0x507, which is 1287.
     */
    public static final int EVENT_BINDMAERCHSUCCESS = 0x504 + 3;//绑定商户


}
