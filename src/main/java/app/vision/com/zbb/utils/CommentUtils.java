package app.vision.com.zbb.utils;

/**
 * 一些通用的静态常量存储
 */
public class CommentUtils {

    //供货方需求页面的订单状态
    public static String[] supplyAndReseaseOrderType = {"全部", "待确认", "待付款", "待发货", "待收货"};

    //发布需求页面的订单状态
    public static String[] reseaseOrderType = {"清仓处理", "每周特惠", "拼购活动", "新品现货"};
    /***
     * 我的订单状态列表
     */
    public static  String[] allOrderType = {"全部", "待确认", "已确认", "已完成"};

    /***
     * 技术服务订单状态列表
     */
    public static String[] orderServiceType = {"全部", "待确认", "已确认", "待商家服务", "待验收", "质保中"};

    /***
     * 市场价格
     */
    public static String[] marketPrice = {"0-50", "50-80", "80-270", "≥270"};

    /***
     * 增减项--加主材
     */
    public static String[] plusAddContext = {"商城主材(套餐外)", "临时创建主材(套餐外)", "常规施工(套餐外)",
            "升级项施工(套餐内)", "临时创建施工(套餐外)"};

    /***
     * 增减项--加房间
     */
    public static String[] plusAddNewContext = {"添加房间", "商城主材(套餐外)", "临时创建主材(套餐外)",
            "常规施工(套餐外)", "升级项施工(套餐内)", "临时创建施工(套餐外)"};

    /***
     * 增减项--自由增加
     */
    public static String[] freedomAddContext = {"商城主材", "临时创建主材",
            "常规施工", "临时创建施工"};

    /***
     * 账号在另一台设备登录时的提示
     */
    public static String OffLineTip = "您的账号已在另一台设备中登录，如非本人操作，则密码可能已经泄露，建议立即修改密码!";

    //供货方的采购订单列表
    public static String[] supplierPurchaseAllOrder = {"全部", "进行中", "已完成", "已失效"};

    /***
     * 平台托管--状态
     */
    public static String[] platformHostingStatus = {"待签约", "托管中", "已完成", "已终止", "申诉中"};

    /***
     * 申请补贴记录列表
     */
    public static String[] applyRecordStatus = {"待初审", "待复审", "待银联打款", "待发放", "已补贴"};

    /***
     * 服务商类型
     */
    public static String[] ServiceProviderStatus = {"装修公司", "项目经理", "经纪人", "工匠", "设计师"};

    /***
     * 职业类型
     */
    public static String[] jobTypes = {"水电工", "泥工", "木工", "油漆工", "安装工"};

    /***
     * 设计图状态
     */
    public static String[] DesignDrawingStatus = {"待审核", "已审核", "审核失败"};

    /***
     * 装修保--保障状态
     */
    public static String[] DecorationProtectionStatus = {"待受理", "已受理", "处理结果"};

    /***
     * 受理问题类型
     */
    public static String[] DecorationProtectionProblemType = {"质量问题", "费用问题", "其他问题"};
}
