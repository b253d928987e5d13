/*
 * Keeps the relative paths of the app's HTTP endpoints as string constants, with no scheme, host
 * or query part, so each is only a path to be joined to some base address. The first path segment
 * groups them by backend service: jcdSys or jcd-sys, jcdGys or jcd-gys, jcdOrder or jcd-order,
 * jcdPayment or jcd-payment, jcdPub and yzb_port, plus a few that start directly at a controller.
 * Segments in braces, such as {id} or {orderId}, are placeholders, so those constants are
 * templates rather than finished paths. There is no state, no computed value and no required call
 * order; every member is read directly.
 */
package app.vision.com.zbb.net;

/**
 * Every field is a public static final String set from a literal, so Java copies the value into
 * each class that reads it at compile time; after editing a path, recompile those callers as well
 * or they keep the old string. The class holds no instance state, so creating an instance gives
 * nothing beyond the static fields.
 */
public class NetConfig {
    /**
     * The camel-case jcdSys prefix here and the hyphenated jcd-sys prefix further down are
     * different strings, and each constant is used exactly as spelt, so changing the spelling of a
     * prefix changes the path that is requested.
     */
    public static final String APP_START = "jcdSys/version/getAppStartPage";
    public static final String USERNAME_LOGIN = "jcdSys/user/login";
    /**
     * {id} is a placeholder, so REGET_USER_INFO is a template: with an id of 42 the filled path is
     * jcdGys/comWorker/get/42.
     */
    public static final String REGET_USER_INFO = "jcdGys/comWorker/get/{id}";
    public static final String REGISTER_SERVICE_FIRST = "jcdGys/merchant/registerFirst";
    /**
     * Same value as URL_NEW_AUTH_SAVE further down, so both names reach one endpoint; editing one
     * without the other makes them diverge.
     */
    public static final String URL_NEW_SAVE_BASEINFO = "jcdGys/register/v2/save";
    /**
     * This versioned check differs from CHECK_MOBILE (jcdGys/register/checkMobile) only by the v2
     * segment; they are two separate paths, and the caller decides which one it uses.
     */
    public static final String URL_NEW_CHECKMOBILE = "jcdGys/register/v2/checkMobile";
    /**
     * REGISTER_SERVICE_FIRST and this constant differ only by the v2 segment, and nothing in this
     * class selects between them.
     */
    public static final String REGISTER_SERVICE_FIRST_V2 = "jcdGys/merchant/v2/registerFirst";
    public static final String REGISTER_SERVICE_LAST = "jcdGys/merchant/registerLast";
    /**
     * Placeholder names vary between constants ({id}, {merchantId}, {cityId}, {provId},
     * {categoryId}, {orderId}, {mobile}, {userId}); keep the braced name unchanged when editing,
     * since it is part of the template text.
     */
    public static final String MERCHANT_QUA_PIC_INFO = "jcdGys/merchant/getCertpicUrl/{merchantId}";
    public static final String MERCHANT_QUA_INFO = "jcdGys/merchant/getInfo/{id}";

    /**
     * AUTOMATIC_LOGIN and INVITE_LIST both sit under yzb_port/yzbWorker, a path family separate
     * from the jcd services used by the login constant above.
     */
    public static final String AUTOMATIC_LOGIN = "yzb_port/yzbWorker/automaticLogin";
    public static final String INVITE_LIST = "yzb_port/yzbWorker/findWorkerList";
    public static final String USER_INFO = "jcdSys/user/info";
    public static final String HOUSE_CASE = "jcdGys/houseCase/getHouseCase";
    public static final String SERVICE_HOUSE_CASE = "jcdGys/houseCase/findPage";
    public static final String SERVICE_WORKERS = "jcdGys/merchant/getServiceWorkerPage";
    public static final String SERVICE_SELECT = "jcdGys/merchant/getServiceMerchantPage";
    public static final String GYS_UPDATE_HEAD_GYS = "jcdGys/merchant/update";
    public static final String PASSWORD_CHANGE = "jcdSys/user/edit";
    public static final String GYS_UPDATE_TEL = "jcdGys/merchant/editMerchantMobile";
    public static final String PASSWORD_FORGET = "jcdSys/user/forgetPassword";
    /**
     * AREA_LIST reads areas through the city substation controller in jcdSys, whereas the later
     * GETAREABYCITYID is a separate jcdPub path taking the same kind of {cityId}.
     */
    public static final String AREA_LIST = "jcdSys/citySubstation/getAreaSuspendByCityId/{cityId}";
    /**
     * PROVICE_LIST takes no argument while CITY_LIST needs a province id in {provId}, so the
     * province id must be known before the city path can be filled.
     */
    public static final String PROVICE_LIST = "jcdPub/sysArea/getProv";
    public static final String CITY_LIST = "jcdPub/sysArea/getCityByProId/{provId}";
    /**
     * This one pages group-purchase sign-ups, while the next three page, save and read brands for
     * group-purchase invites; all four are under jcdGys.
     */
    public static final String GETGROUPINVIATION_GROUPS = "jcdGys/groupPurchaseSignUp/page";
    public static final String GETGROUPINVIATIONLIST = "jcdGys/groupPurchaseInvites/page";
    public static final String PUBLISH_INVITATION = "jcdGys/groupPurchaseInvites/save";
    public static final String GETGROUPINVIATION_GETBRANDS = "jcdGys/groupPurchaseInvites/getBrands";
    /**
     * WORKERS_TEAM and the three constants after it all point at the jcdGys/merchant controller
     * and carry no placeholder, so any worker or team id travels outside the path.
     */
    public static final String WORKERS_TEAM = "jcdGys/merchant/getMoreForemanTeam";
    public static final String WORKERS_DETAIL = "jcdGys/merchant/getPersonalDetails";
    public static final String WORKERS_TEAM_DETAIL = "jcdGys/merchant/getForemanTeamDetails";
    public static final String WORKERS_TEAM_AND_CASE = "jcdGys/merchant/getForemanTeamAndCase";

    public static final String RESOURCE_DESIGN = "jcdGys/merchant/getDesignResources";//设计资源
    public static final String RESOURCE_DESIGN_LIST = "jcdGys/merchant/getDesignResourcesList";//设计资源列表

    public static final String GET_MATERIAL_HOME_INFO = "jcdGys/materials/getList";//获取材料市场首页信息
    /**
     * Uses the hyphenated jcd-gys prefix, while GET_MATERIAL_HOME_INFO on the line above uses
     * jcdGys for the same materials controller; the two strings differ in that first segment.
     */
    public static final String GET_LIST_BY_TYPE = "jcd-gys/materials/getListByType";//根据相应的类型获取商家的对应的用户服务接口

    public static final String GET_ARAEBRAND = "jcdGys/merchantBrand/regionMerchantBrandPage";
    public static final String GET_REGIONBRANDPRODUCTPAGE = "jcdGys/merchantBrand/regionBrandProductPage";
    /**
     * GET_BANNER's path is merchantBrand/brandPavilion, on the same controller as the two region
     * brand lookups above it.
     */
    public static final String GET_BANNER = "jcdGys/merchantBrand/brandPavilion";
    public static final String GET_SECOND_INFO = "jcdGys/materials/getSecondKillList";
    public static final String GET_MATERIAL_SKU_INFO = "jcdGys/jcdMaterialsSku/querySkuMaterialsPage";//获取材料的具体的sku信息
    public static final String GET_MATERIAL_CATEGORY_LIST_BY_ID = "jcdGys/materialsCategory/appMaterialsCategory/getCategory";//根据父级分类获取材料的子分类列表
    public static final String GET_MATERIAL_INFO = "jcdGys/materials/pageMaterials";
    /**
     * The segment getMoreMatreials is part of the path and must stay spelt exactly as written
     * here.
     */
    public static final String GET_MATERIAL_INFO_ACTIVE = "jcdGys/materials/getMoreMatreials";
    public static final String GET_MATERIAL_DETAIL_INFO = "jcdGys/materials/getMaterialsDetailsById";//材料详情页接口
    public static final String SERVICE_SHELVES = "jcdGys/materials/updUpperFlag";//上下架
    public static final String GET_BACKIMG_INFO = "jcdGys/materials/newBackImgInfo";//首页背景图
    public static final String GETNEWARRIVAL_LIST = "jcdGys/newProductsMaterials/page";
    /**
     * The record id goes into the path: id 7 gives jcdGys/newProductsMaterials/delete/7;
     * GETNEWARRIVAL_LIST above pages the same controller.
     */
    public static final String DELETE_NEWPRODUCTSMATERIALS_BYID = "jcdGys/newProductsMaterials/delete/{id}";
    /**
     * GETPROVLIST, GETCITYLISTBYPROVID and GETAREABYCITYID form a three-level chain in which each
     * later template needs an id from the level before; they are distinct from PROVICE_LIST
     * (getProv) and CITY_LIST (getCityByProId).
     */
    public static final String GETPROVLIST = "jcdPub/sysArea/getProvList";
    public static final String GETCITYLISTBYPROVID = "jcdPub/sysArea/getCityListByProvId/{provId}";
    public static final String GETAREABYCITYID = "jcdPub/sysArea/getAreaByCityId/{cityId}";
    public static final String GETBYTHREECATEGORY = "jcdGys/merchantBrand/getByThreeCategory/{categoryId}";
    /**
     * GYS_ADD_MATERIALS and GYS_UPDATE_MATERIALS both target the purchase order controller in
     * jcdOrder (addSkuOrderOper and editOrderSku), not a materials controller.
     */
    public static final String GYS_ADD_MATERIALS = "jcdOrder/purchaseOrder/addSkuOrderOper";
    public static final String GYS_UPDATE_MATERIALS  = "jcdOrder/purchaseOrder/editOrderSku";
    /**
     * Hyphenated jcd-gys prefix, while the activity constants after it use jcdGys.
     */
    public static final String GET_MERCHANTPAGE  = "jcd-gys/merchant/auth/page";
    public static final String GET_ACTIVITYICON  = "jcdGys/jcdMarketingActivities/activityIcon";
    public static final String GET_JCDMARKETINGACTIVITIES  = "jcdGys/jcdMarketingActivities/page";
    public static final String GET_MARKETMATERIALSPAGE  = "jcdGys/jcdMarketingMaterials/marketMaterialsPage";//市场宣传端_通用营销素材
    public static final String GET_REGIONALADVERTIMG   = "jcdSys/jcdAdvertColumn/regionalAdvertImg";//首页底部广告
    /**
     * The brandMerchantAuth paths (get, edit, save) carry no {id} placeholder, unlike the service
     * merchant, design draw and consumer getters below.
     */
    public static final String GET_BRANDMERCHART = "jcd-gys/brandMerchantAuth/getInfo";//品牌商家获取申请信息
    public static final String EDIT_BRANDMERCHART = "jcd-gys/brandMerchantAuth/edit";//修改品牌商家申请信息
    public static final String ADD_BRANDMERCHART = "jcd-gys/brandMerchantAuth/save";//品牌商家申请
    public static final String LIST_BRANDMERCHART = "jcd-gys/merchantBrand/auth/list";//品牌商家列表
    /**
     * MODIFY_BRANDMERCHART points at zzbServiceMerchant, the same controller as
     * ADD_SERVICEMERCHART, LIST_SERVICEMERCHART and GET_SERVICEMERCHART, not at brandMerchantAuth.
     */
    public static final String MODIFY_BRANDMERCHART = "jcd-gys/zzbServiceMerchant/modifyInfo";//修改服务商家申请信息
    public static final String ADD_SERVICEMERCHART = "jcd-gys/zzbServiceMerchant/apply";//服务商家申请
    public static final String LIST_SERVICEMERCHART = "jcd-gys/zzbServiceMerchant/list";//服务商家列表
    /**
     * GET_SERVICEMERCHART, GET_DESIGNDRAW and GET_CONSUMER take the record id in the path, while
     * their modify, apply and list siblings have no placeholder.
     */
    public static final String GET_SERVICEMERCHART = "jcd-gys/zzbServiceMerchant/getInfo/{id}";//服务商家获取信息
    public static final String GET_DESIGNDRAW = "jcd-sys/zzbDesignDraw/getInfo/{id}";//设计申领获取信息
    public static final String MODIFY_DESIGNDRAW = "jcd-sys/zzbDesignDraw/modifyInfo";//设计申领修改信息
    public static final String ADD_DESIGNDRAW = "jcd-sys/zzbDesignDraw/apply";//设计申领
    public static final String LIST_DESIGNDRAW = "jcd-sys/zzbDesignDraw/list";//设计申领列表
    public static final String GET_CONSUMER = "jcd-sys/zbbConsumerAuth/getInfo/{id}";//消费者认证获取信息
    public static final String MODIFY_CONSUMER = "jcd-sys/zbbConsumerAuth/modifyInfo";//消费者认证修改信息
    public static final String ADD_CONSUMER = "jcd-sys/zbbConsumerAuth/apply";//消费者认证申请
    public static final String GET_STORE_LIST = "jcd-gys/merchantStore/list";//商铺列表
    /**
     * Like VIP_RANK_LIST and VIP_RANKINFO, this path starts straight at a controller with no jcd
     * or yzb_port service segment in front.
     */
    public static final String GET_CATEGORY_INFO = "yzbMaterialsCategory/getCategoryByBrandType";//获取品牌分类信息
    /**
     * 用户中心
     */
    public static final String LOGINOUT = "jcdSys/user/logout";
    public static final String GET_CONSTRUCTION_INFO = "jcdGys/house/page";//工地代办列表信息
    public static final String CHECK_MOBILE = "jcdGys/register/checkMobile";
    public static final String VILLAGE_LIST = "jcdGys/house/communityList";
    public static final String ADD_CONSTRUCTION = "jcdGys/house/save";
    /**
     * createCusAndHouse and updateCusAndHouse sit under comCustom and cover a customer and a site
     * together, whereas ADD_CONSTRUCTION and ADD_UPDATE_CONSTRUCTION use the house controller
     * alone.
     */
    public static final String ADD_CONSTRUCTION_AND_CUSTOMER = "jcdGys/comCustom/createCusAndHouse";//新增客户和工地
    public static final String ADD_CONSTRUCTION_UPDATE_CUSTOMER = "jcdGys/comCustom/updateCusAndHouse";//更新客户和工地
    public static final String ADD_UPDATE_CONSTRUCTION = "jcdGys/house/update";
    /**
     * The house id fills {id}: with 15 the path becomes jcdGys/house/delete/15.
     */
    public static final String DELETE_CONSTURCTION = "jcdGys/house/delete/{id}";
    public static final String STAFF_INFO_CHANGE = "jcdGys/comWorker/save";
    public static final String TEAM_MEMBER_LIST = "jcdGys/comWorker/page";//团队列表
    public static final String GET_TODO_LIST = "jcdOrder/sysMessage/msgPage";//获取首页待办列表
    /**
     * Marking a message as read has no dedicated path here; it uses the general sysMessage/update
     * endpoint.
     */
    public static final String GET_IS_READ = "jcdOrder/sysMessage/update";//标记是否已读
    public static final String GET_BUYER_TODO_LIST = "jcdOrder/sysMessage/pageStoreMessage";//获取买手首页待办列表
    public static final String DELETE_TODO_MSG = "jcdOrder/sysMessage/deleteSysMessage";//删除消息
    public static final String GETALLMSGCOUNT = "jcdOrder/sysMessage/msgCount";//首页获取所有消息条数
    public static final String GET_PROMOTIONAL_MATERIALS = "jcdGys/jcdPromotionalMaterials/getMaterials";//获取宣传物料列表
    /**
     * DELETE_PREFERENTIAL removes promotional materials through delMaterials, on the same
     * jcdPromotionalMaterials controller as the three lookups around it.
     */
    public static final String DELETE_PREFERENTIAL = "jcdGys/jcdPromotionalMaterials/delMaterials";//删除宣传物料
    public static final String PROMOTIONAL_MATERIALS_CATEGORY = "jcdGys/jcdPromotionalMaterials/getCategory";//获取宣传物料分类
    public static final String PROMOTIONAL_MATERIALS_BRAND = "jcdGys/jcdPromotionalMaterials/getBrand";//获取宣传物料品牌
    public static final String GET_MY_CUSTOMER = "jcdGys/comCustom/page";//我的客户
    public static final String SAVE_CUSTOMER_INFO = "jcdGys/comCustom/save";//保存我的客户信息
    public static final String UPDATE_CUSTOMER_INFO = "jcdGys/comCustom/update";//更新我的客户订单信息
    /**
     * deleteByIds carries no placeholder, so the customer ids are sent outside the path and
     * several can go in one request.
     */
    public static final String DELETE_CUSOMTER = "jcdGys/comCustom/deleteByIds";//删除我的客户
    /**
     * Cancelling a purchase order maps to purchaseOrder/delete/{id}; ORDER_UPDATE_SUPPLY further
     * down is a separate path, purchaseOrder/cancelPurchaseOrder, with no id in it.
     */
    public static final String CANCLE_ORDER = "jcdOrder/purchaseOrder/delete/{id}";//取消采购订单
    public static final String GYS_DEL_ORDER_MATERIALS = "jcdOrder/purchaseOrder/deleteOrderData";//删除采购单列表
    /**
     * The purchase order id fills {orderId}: 900 gives
     * jcdOrder/purchaseOrder/queryPurchaseOrderDetail/900.
     */
    public static final String PURCHASE_ORDER_DETAILS_PERFECT = "jcdOrder/purchaseOrder/queryPurchaseOrderDetail/{orderId}";//采购单详情
    public static final String PURCHASE_UPDATE_SERVICE_MONEY = "jcdOrder/purchaseOrder/editOrderServiceMoney";//修改采购单服务费
    /**
     * Confirming shipment, editing logistics and extending the accept time are three separate
     * purchaseOrder paths, none with an id placeholder.
     */
    public static final String ORDER_DELIVERY_MSG_SAVE = "jcdOrder/purchaseOrder/confirmShipment";//确认发货
    public static final String ORDER_EDIT_DELIVERY_MSG_SAVE = "jcdOrder/purchaseOrder/editLogisticsInfo";//修改物流信息
    public static final String ORDER_DELIVERY_DELAY = "jcdOrder/purchaseOrder/extendOrderAcceptTime";//延长收货时间
    public static final String BILL_MATERIALINFO = "yzb_port/yzbPlusMaterialist/getPlusMaterialist";
    public static final String ROOM_PACKAGE_GOODS_LIST = "yzb_port/yzbPlus/getPlusRoomProList";
    /**
     * NODE_ACCEPTANCE carries the node data id in the path while NODE_UPDATE has none, so the id
     * must be known before the acceptance path can be built.
     */
    public static final String NODE_ACCEPTANCE = "jcdOrder/jcdServiceOrderNodeData/nodeAcceptance/{id}";
    public static final String NODE_UPDATE = "jcdOrder/jcdServiceOrderNodeData/update";
    public static final String ADD_SHOPCARD = "jcdGys/shoppingCart/save";
    public static final String CART_LIST = "jcdGys/shoppingCart/get";
    /**
     * restoreShoppingCart adds several items in one request, while ADD_SHOPCARD saves through
     * shoppingCart/save.
     */
    public static final String CART_ADD_BATCH = "jcdGys/shoppingCart/restoreShoppingCart";
    public static final String COMMIT_ORDER = "jcdOrder/comOrder/jcdCompanyOrder";
    public static final String ORDER_LIST = "jcdOrder/comOrder/page";
    /**
     * ORDER_UPDATE edits a purchaseOrder, whereas ORDER_UPDATE_STATUS on the next line edits a
     * comOrder; the two names are alike but reach different controllers.
     */
    public static final String ORDER_UPDATE = "jcdOrder/purchaseOrder/update";
    public static final String ORDER_UPDATE_STATUS = "jcdOrder/comOrder/update";
    public static final String ORDERR_CONFIRM = "jcdOrder/purchaseOrder/confirmOrder";
    public static final String ORDER_UPDATE_SUPPLY = "jcdOrder/purchaseOrder/cancelPurchaseOrder";
    /**
     * Hyphenated jcd-order prefix, while the other purchaseOrder paths around it use jcdOrder.
     */
    public static final String ORDER_UPDATE_RECEIVE = "jcd-order/purchaseOrder/receive";
    /**
     * The path nests get/queryComOrderDetails under comOrderData and ends with the order id
     * placeholder.
     */
    public static final String ORDER_DETAIL = "jcdOrder/comOrderData/get/queryComOrderDetails/{orderId}";
    public static final String ORDER_DELETE = "jcdOrder/comOrder/delete/{id}";
    /**
     * The segment getUncofirmOrderCount must stay spelt as written, since it is the path itself.
     */
    public static final String GET_ORDER_NUMBER = "jcdOrder/comOrder/getUncofirmOrderCount";
    public static final String BASE_INFO = "jcdSys/config/getBaseInfo";
    public static final String MERCHANT_INFO = "jcdGys/merchantBrand/getMerchantIntoDetail";
    public static final String VERSION_CODE = "jcdSys/version/appVersion";
    public static final String QUERYBRANDORPRODUCT = "jcdGys/merchantBrand/queryBrandOrProduct";//品牌商城，根据关键词查询品牌和商品
    /**
     * The mobile number itself fills {mobile}, so it becomes a segment of the request path.
     */
    public static final String GET_CODE = "jcdGys/comStore/sendMsgCode/{mobile}";//获取验证码
    /**
     * Checking a code goes to jcdSys/user, while GET_CODE_PASSWORD_OLD below checks one through
     * jcdGys/comStore; they are separate endpoints.
     */
    public static final String URL_NEW_CHECKVALIDATECODE = "jcdSys/user/checkValidateCode";//验证验证码
    public static final String GET_CODE_PASSWORD_OLD = "jcdGys/comStore/validateMsgCode";
    /**
     * Unversioned register/save; URL_NEW_SAVE_BASEINFO adds a v2 segment and REGISTER_NEW uses
     * comStore/register, so three registration paths exist side by side.
     */
    public static final String REGISTER = "jcdGys/register/save";
    /**
     * The order id fills {orderId} in the doWarranty path.
     */
    public static final String QUALITY_ASSURANCE = "jcdOrder/purchaseOrder/doWarranty/{orderId}";
    public static final String GET_STOREDETAIL = "jcdGys/merchantBrand/getRegionBrand";/** 进入材料市场获取区域以及品牌信息*/
    public static final String GYS_UPDATE_HEAD_FZ = "jcdSys/citySubstation/update";/** 上传分站头像*/
    public static final String CHECK_OPENID = "jcdSys/user/checkOpenId";//根据OPENID查询是否注册过-手机号登录
    public static final String COMPANY_DETAIL = "jcdGys/comStore/appStoreDetailIndex";//公司信息
    public static final String DATA_CENTER_INFO = "jcdSys/jcdDataUpload/list";/** 我的资料搜索*/
    public static final String CERTIFICATE_LIST = "jcdGys/jcdStoreFileData/getCertificateList";//证书列表
    /**
     * FIND_CITY_LIST, GET_CITYSUBSLIST and GET_OPERATOR all read the citySubstation controller;
     * the last two end in the same findCitySubsList segment and differ only in prefix spelling,
     * jcd-sys against jcdSys.
     */
    public static final String FIND_CITY_LIST = "jcdSys/citySubstation/findCityList";//服务城市查询列表
    public static final String GET_CITYSUBSLIST = "jcd-sys/citySubstation/findCitySubsList";//服务城市查询列表v2
    public static final String GET_RECOGNIZEBUSINESS = "jcd-sys/jcdDataUpload/recognizeBusinessLicense";//识别营业执照
    public static final String GET_OPERATOR = "jcdSys/citySubstation/findCitySubsList";//运营商查询列表


    /**
     * The dictionary type subsidy_policy is a fixed segment of the path, so a different dictionary
     * type needs its own constant.
     */
    public static final String DICT_SUBSIDY_POLICY = "jcdSys/dict/type/subsidy_policy";//补贴政策
    public static final String VIP_RANK_LIST = "serviceRate/list";
    public static final String VIP_RANKINFO = "serviceRate/getPurLevelInfo";
    public static final String BALANCE_PAY = "jcdGys/comStore/balancePayMsg";//余额支付密码验证

    public static final String REGISTER_NEW = "jcd-gys/comStore/register";//新版注册接口
    public static final String GET_AUTHTYPE = "jcd-gys/comStore/authInfo";//新版公司端获取认证类型
    public static final String CONTRACT_INFO = "jcd-gys/contract/getInfo";//新版公司端合同
    /**
     * CONTRACT_SIGN uses the userContract controller while CONTRACT_INFO reads from contract, so
     * reading and signing go to two controllers.
     */
    public static final String CONTRACT_SIGN = "jcd-gys/userContract/sign";//新版公司端签署合同
    public static final String MEMBERS_CENTER_INFO = "jcdGys/jcdMemberLevel/myMemberLevel";//新版显示会员等级接口
    public static final String MEMBERS_INFO = "jcdGys/jcdMemberLevel/memberLevelList";//新版会员等级列表
    /**
     * SUBMIT_MEMBER_PAY goes through jcdPayment/wallet, SUBMIT_MEMBER_PAY_FREE opens membership
     * under jcdGys/yzbVip with no payment service, and SANDORDER_APPPAYVIP below is a third
     * membership payment path.
     */
    public static final String SUBMIT_MEMBER_PAY = "jcdPayment/wallet/appPayVip";
    public static final String SUBMIT_MEMBER_PAY_FREE = "jcdGys/yzbVip/openForFree";
    public static final String GET_ROLE_LIST= "jcdGys/merchant/merchantServiceList";
    public static final String FZ_GET_PURCHASE_ORDER = "jcdOrder/purchaseOrder/page";
    public static final String UPDATE_CONSULT_NUM = "jcdGys/merchant/updConsultNum";
    public static final String SUBSTATION_LIST = "jcdPub/sysArea/getSubstationCity";
    /**
     * Withdrawals are posted to jcdPayment but their records are read from jcdOrder/paymentOrder;
     * URL_NEW_WITHDRAW and URL_NEW_GETWITHDRAWLIST further down are a second, separate pair.
     */
    public static final String WITHDRAW = "jcdPayment/wallet/appWithdraw";
    public static final String WITHDRAW_LIST = "jcdOrder/paymentOrder/appWithdrawRecords";
    public static final String ACCETANCE_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/acceptance";
    public static final String LIST_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/page";
    public static final String LOG_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/orderLog";
    public static final String GET_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/getInfo/{id}";
    /**
     * The order id fills {id}: 55 gives jcd-order/zbbTgOrder/confirmOrder/55.
     */
    public static final String CONFIRM_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/confirmOrder/{id}";
    /**
     * Node payment goes to jcd-payment/tlPaymentOrder rather than zbbTgOrder, although its name
     * groups it with the other PLATFORM_HOST paths.
     */
    public static final String PAY_ORDER_PLATFORM_HOST = "jcd-payment/tlPaymentOrder/tgOrderNode";
    public static final String COUNT_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/appOrderStatusCount";
    public static final String WAIT_PAY_RECORD = "jcd-order/zbbTgOrder/getWaitPayNode";
    public static final String TERMINATE_ORDER_PLATFORM_HOST = "jcd-order/zbbTgOrder/applyTerminate";
    public static final String PAY_RECORD_PLATFORM = "jcd-order/zbbTgOrder/payRecord";
    public static final String GET_HOUSE_CASE_DETAIL = "jcdGys/houseCase/get/{id}";//服务商看客户详情案例
    public static final String VR_ORDER ="jcdGys/vr/outfitDetail";
    public static final String VR_DETAILS ="jcdGys/vr/getRenderpicList";
    public static final String VR ="jcdGys/vr/getPlanList";
    /**
     * A yzb_port path among jcd neighbours, like the two plus-package constants at
     * BILL_MATERIALINFO.
     */
    public static final String PLAN_ORDER_LIST="yzb_port/yzbOrderPlusdata/getPlanOrder";//套餐列表
    public static final String ADD_DECORAT_PROTECT ="jcd-sys/zbbDecorationRightsProtection/add";//消费端-申请装修保障金
    public static final String LIST_DECORAT_PROTECT ="jcd-sys/zbbDecorationRightsProtection/appList";//我的装修保证金列表

    public static final String CLEARANCE_ACTIVITIES_PAGE  = "jcdGys/clearanceActivities/page";//清货专区
    public static final String CLEARANCE_ACTIVITIES_BRAND_AND_CATEGORY  = "jcdGys/clearanceActivities/getClearanceBrandAndCategory";//根据品牌和分类信息
    public static final String CLEARANCE_ACTIVITIES_MATERIALS  = "jcdGys/clearanceActivities/getActivitiesMaterials";//清货专区活动材料
    /**
     * PUBLISH_LIST and DELETE_CLEARANCE share the clearanceActivities controller with the three
     * listing paths above, and the delete path carries no id placeholder.
     */
    public static final String PUBLISH_LIST = "jcdGys/clearanceActivities/myPublishMaterials";
    public static final String DELETE_CLEARANCE = "jcdGys/clearanceActivities/delete";
    public static final String ORDER_EXPORT = "jcdOrder/comOrder/export";
    public static final String TRADING_RECORD_LIST = "jcdOrder/comOrder/comOrderMonth";
    public static final String SSUPPLY_AND_DEMAND_HOME = "jcdGys/jcdWorkbench/gxIndex";//供需首页
    public static final String GET_ROLE_COMPANY_LIST = "jcdGys/comStore/findListByTypeAndSubstation";

    /**
     * Order creation uses sandOrder while the status query uses sandOrderPc, so checking an
     * app-created order goes through a different controller.
     */
    public static final String SANDORDER_ORDER_PAY = "jcdPayment/sandOrder/appCreateOrder";//杉德支付
    public static final String SANDORDER_ORDER_STATUS = "jcdPayment/sandOrderPc/orderQuery";//杉德支付
    public static final String SANDORDER_APPPAYVIP = "jcdPayment/sandOrder/appPayVip";//杉德支付开通会员
    /**
     * Both subsidy paths hang off jcd-order/purchaseOrder, while GET_SUBSIDY_ORDER and
     * APPLY_SUBSIDY below use a separate subsidyOrder controller.
     */
    public static final String GET_SUBSIDY_INFO = "jcd-order/purchaseOrder/subsidy";//申请补贴确认页
    public static final String SUBSIDED_INFO = "jcd-order/purchaseOrder/subsided";//我的补贴订单列表
    public static final String PURCHASE_COMMIT_ORDER = "jcdOrder/comOrder/purchaseOrder";//提交采购单

    public static final String COUPONS_LIST = "jcdGys/jcdStoreCashCoupon/page";//现金券列表
    /**
     * COUPONS_LIST_BY_IDS and COUPONPLAN_BY_IDS take their ids outside the path, as neither has a
     * placeholder.
     */
    public static final String COUPONS_LIST_BY_IDS = "jcdGys/jcdStoreCashCoupon/getUsableCouponList";//根据ids获取可用的现金券列表
    public static final String COUPONPLAN_BY_IDS = "jcdGys/jcdStoreCashCoupon/getUsableCouponPlan";//根据ids获取可用的现金券方案

    public static final String SUBMIT_ORDER_PAY = "jcdPayment/order/appOrderPay";//支付订单
    /**
     * Discount coupons use getUsableDisCountCouponList on the same jcdStoreCashCoupon controller
     * as the cash-coupon lookups above.
     */
    public static final String DISCOUNT_LIST_BY_IDS = "jcdGys/jcdStoreCashCoupon/getUsableDisCountCouponList";//根据ids获取可用的折扣券列表

    /**
     * Reads the cost coefficient settings from jcdSys, not an order, so the fee values come from
     * configuration.
     */
    public static final String PURCHASE_ORDER_DELIVERY_DELAY = "jcdSys/jcdCostCoefficientSetting/getInfo";//采购订单配送费/延迟费

    public static final String GET_ACCOUNT_INFO = "jcdGys/wallet/queryPingUser";//账户信息
    /**
     * The path is deletePartOfSku, so only the SKUs named in the request are removed.
     */
    public static final String DELETE_CART_ALL_LIST = "jcdGys/shoppingCart/deletePartOfSku";//批量删除购物车商品
    public static final String GET_SUBSIDY_ORDER = "jcd-order/subsidyOrder/app/page";//获取补贴消费订单
    public static final String APPLY_SUBSIDY = "jcd-order/subsidyOrder/completion";//补贴单申请
    public static final String INFO_APPLY_SUBSIDY = "jcd-order/subsidyOrder/getInfo";//补贴单信息
    /**
     * Invoice recognition shares the jcdDataUpload controller with GET_RECOGNIZEBUSINESS, both
     * under jcd-sys.
     */
    public static final String INFO_INVOICE = "jcd-sys/jcdDataUpload/recognizeVatInvoice";//识别发票


    public static final String URL_NEW_GETADVLIST = "jcdSys/jcdAdvertColumn/advertList";
    public static final String JCDSANDACCTINFO_ADDINFO = "jcdGys/jcdSandAcctInfo/addInfo";
    public static final String URL_NEW_GETBINDACCOUNTLIST = "jcdSys/jcdUserAppBind/getList";
    public static final String URL_NEW_GETWITHDRAWLIST = "jcdSys/jcdWithdrawRecord/withdrawPage";
    public static final String URL_NEW_GETINCOMEDETAILSLIST = "jcdSys/jcdUserIncome/incomePage";
    public static final String URL_NEW_WITHDRAW = "jcdPayment/jcdWithdraw/withdraw";
    public static final String URL_NEW_BINDMERCHANT = "jcdGys/comStore/bindMerchant";//绑定商家（公司端订单id）
    /**
     * switchMerchant and switchUser at URL_NEW_SWITCHUSER are a pair of jcdSys/user paths for
     * moving between the merchant side and the consumer side.
     */
    public static final String URL_NEW_SWITCHMERCHANT = "jcdSys/user/switchMerchant";//切换token
    public static final String URL_NEW_AUTH_SAVE = "jcdGys/register/v2/save";//消费端、代理商团队补填个人信息
    public static final String URL_NEW_SWITCHUSER = "jcdSys/user/switchUser";//切换回消费端

    /*******************************************************************************
     ****************  支付宝绑定
     ******************************************************************************/
    public static final String URL_NEW_BINDALIPAY = "jcdPayment/payment/alipay/authBind";//绑定支付宝
    /**
     * The signature path and the bind path above share jcdPayment/payment/alipay.
     */
    public static final String URL_NEW_GETALIPAYSIGN = "jcdPayment/payment/alipay/aliSign";//获取支付宝签名

    /*******************************************************************************
     ****************  钱包相关
     ******************************************************************************/
    public static final String URL_NEW_GETWALLERINFO = "jcdSys/sysAccount/getById/{userId}";//账户信息

    /*******************************************************************************
     ****************  获取当前时间
     ******************************************************************************/
    public static final String GET_CURRENT_TIME = "yzb_port/yzbMaterials/getSystemTime";

    /*******************************************************************************
     ****************  获取帮助中心
     ******************************************************************************/
    public static final String GET_HELP_LIST = "jcdSys/jcdHelpNotice/helpPage";//帮助中心

    /*******************************************************************************
     ****************  材料详情接口
     ******************************************************************************/
    public static final String GET_MATERIAL_DETAILS = "yzb_port/yzbMaterials/findMaterials";
    /**
     * GET_BRAND_INFO_NEW and GET_BRAND_ATTRS_NEW both take the same {categoryId}, so one category
     * id can fill both templates.
     */
    public static final String GET_BRAND_INFO_NEW = "jcdGys/merchantBrand/getByCategory/{categoryId}";
    /**
     * This value and the next start with a slash, unlike most paths in the class.
     */
    public static final String GET_BRAND_ATTRS_NEW = "/jcdGys/jcdAttrClassification/getByCategory/{categoryId}";
    public static final String GET_MATERIAL_DETAIL_INFO_NEW = "/jcdGys/jcdMarketingMaterials/get/{id}";//材料详情页新接口

    /*******************************************************************************
     ****************  新版会员 积分兑换
     ******************************************************************************/
    public static final String INTEGRAL_WITHDRAWAL = "yzb_port/withdrawCount";
    /**
     * The points and rank paths sit directly under yzb_port with no controller segment, unlike the
     * yzb_port/yzbWorker paths.
     */
    public static final String INTEGRAL_DETAIL = "yzb_port/getChangeDetail";
    public static final String INTEGRAL_EXCHANGE = "yzb_port/exchangeGoods";
    public static final String CREDITS_EXCHANGE_LIST = "yzb_port/exchange";
    public static final String VIP_GROW = "yzb_port/getGrow";
    public static final String RANK_NUM = "yzb_port/getRank";

    /**
     * Pays several sub-orders of a purchase order in one call through jcd-payment/tlPaymentOrder,
     * the same controller as PAY_ORDER_PLATFORM_HOST.
     */
    public static final String PAY_PURCHASR_ORDER = "jcd-payment/tlPaymentOrder/purchaseOrder";//采购单订单，根据子订单批量支付
    /**
     * Confirmation works on a single sub-order id, sent outside the path since there is no
     * placeholder.
     */
    public static final String SMS_PURCHASR_ORDER = "jcd-payment/tlPaymentOrder/confirm";//采购单确认支付接口，orderId 子单id
    }
