/*
 * Declares the Retrofit endpoint list for the app's backend. Each method pairs an HTTP verb and a
 * path, resolved against the Retrofit base URL, with the values to send: headers, path segments, a
 * query map or a form map. A caller fills a HashMap, passes header values such as accessToken,
 * userId, timestamp and signature (or fromType), and subscribes to the returned rx Observable,
 * which is what starts the request. Every method returns the raw ResponseBody, so decoding and
 * checking the payload is left to the subscriber. The interface holds no state, and
 * Retrofit.create turns it into a working client.
 */
package app.vision.com.zbb.net;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public  interface ApiService {
    /**
     * 获取启动页面信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/version/getAppStartPage")
    Observable<ResponseBody> getAppStartPage();

    /**
     * 获取基础信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/config/getBaseInfo")
    Observable<ResponseBody> getBaseInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp")String timestamp,@Header("signature")String signature);

    /**
     * 获取APP版本
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/version/appVersion")
    Observable<ResponseBody> getVersionCode(@QueryMap HashMap<String, Object> loginParams);

    /**
     * 验证码登录
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdSys/user/login")
    @FormUrlEncoded
    Observable<ResponseBody> loginForUserName(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 获取验证码
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comStore/sendMsgCode/{mobile}")
    Observable<ResponseBody> getCode(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                     @Header("timestamp")String timestamp,@Header("signature")String signature,
                                     @Path("mobile") String loginParams);
    /**
     * 校验验证码
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdSys/user/checkValidateCode")
    @FormUrlEncoded
    Observable<ResponseBody> checkValidateCode(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 注册
     *
     * @param registParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/register/save")
    @FormUrlEncoded
    Observable<ResponseBody> registe(@FieldMap HashMap<String, Object> registParams);

    /**
     * 注册
     *
     * @param registParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcd-gys/comStore/register")
    @FormUrlEncoded
    Observable<ResponseBody> registerNew(@FieldMap HashMap<String, Object> registParams);

    /**
     * 校验短信验证码
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/comStore/validateMsgCode")
    Observable<ResponseBody> getCodePasswordOld(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp")String timestamp,@Header("signature")String signature, @FieldMap HashMap<String, Object> loginParams);

    /**
     * 第一步注册商家
     *
     * @param registParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/merchant/registerFirst")
    @FormUrlEncoded
    Observable<ResponseBody> registeServiceFirst(@FieldMap HashMap<String, Object> registParams);

    /**
     * 第一步注册商家
     *
     * @param registParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/merchant/v2/registerFirst")
    @FormUrlEncoded
    Observable<ResponseBody> registeServiceFirstV2(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType") String fromType, @FieldMap HashMap<String, Object> registParams);

    /**
     * 最后一步注册商家
     *
     * @param registParams params
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/merchant/registerLast")
    @FormUrlEncoded
    Observable<ResponseBody> registeServiceLast(@FieldMap HashMap<String, Object> registParams);

    /*
     *
     * @return  getSubstationCity
     */
    @GET("jcdPub/sysArea/getSubstationCity")
    Observable<ResponseBody> getSubstationCity(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp")String timestamp,@Header("signature")String signature);
    /*
     *
     * @return  区
     */
    @GET("jcdSys/citySubstation/getAreaSuspendByCityId/{cityId}")
    Observable<ResponseBody> getAreaListResult(@Path("cityId") String cityId);
    /*
     *
     * @return  区
     */
    @GET("jcdPub/sysArea/getAreaByCityId/{cityId}")
    Observable<ResponseBody> getAreaByCityId(@Path("cityId") String cityId);


    /*
     *
     * @return  省
     */
    @GET("jcdPub/sysArea/getProv")
    Observable<ResponseBody> getProviceListResult(@QueryMap HashMap<String, Object> map);
    /*
     *
     * @return  省
     */
    @GET("jcdPub/sysArea/getProvList")
    Observable<ResponseBody> getProviceList(@QueryMap HashMap<String, Object> map);
    /*
     *
     * @return  市
     */
    @GET("jcdPub/sysArea/getCityByProId/{provId}")
    Observable<ResponseBody> getCity2ListResult(@Path("provId") String provId);
    /*
     *
     * @return  市
     */
    @GET("jcdPub/sysArea/getCityListByProvId/{provId}")
    Observable<ResponseBody> getCityListByProvId(@Path("provId") String provId);


    /**
     * 获取首贴列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdWorkbench/gxIndex")
    Observable<ResponseBody> getSADHomeData(@Header("accessToken") String accessToken, @Header("userId") String userId);

    /**
     * 获取首贴列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materials/getList")
    Observable<ResponseBody> getMaterialHomeInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp")String timestamp,@Header("signature")String signature);

    /**
     * 获取背景图信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materials/newBackImgInfo")
    Observable<ResponseBody> getBackImgInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp")String timestamp,@Header("signature")String signature);

    /**
     * 获取新品列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/newProductsMaterials/page")
    Observable<ResponseBody> getNewArrivalList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,
                                               @QueryMap HashMap<String, Object> params);

    /**
     * 删除新品（服务接口）
     *
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/newProductsMaterials/delete/{id}")
    Observable<ResponseBody> deletenewProductsById(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Path("id") String id);

    /**
     * 自动登录
     *
     * @param params params
     * @return Observable<ResponseBody>
     */
    @POST("yzb_port/yzbWorker/automaticLogin")
    @FormUrlEncoded
    Observable<ResponseBody> automaticLogin(@FieldMap HashMap<String, Object> params);

    /**
     * 获取个人信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/user/info")
    Observable<ResponseBody> getUserInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp")String timestamp,@Header("signature")String signature);

    /**
     * 获取未确认订单数量
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/comOrder/getUncofirmOrderCount")
    Observable<ResponseBody> getOrderNumber(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取交易记录
     * @return
     */
    @GET("jcdOrder/comOrder/comOrderMonth")
    Observable<ResponseBody> getTradingRecordList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取会员中心物料列表
     *
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/materials/pageMaterials")
    Observable<ResponseBody> getMaterialInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp")String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /**
     * 获取秒杀列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materials/getSecondKillList")
    Observable<ResponseBody> getSencondInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp")String timestamp,@Header("signature")String signature);

    /**
     * 获取会员中心物料列表软装，精装2个
     *
     * @return Observable<ResponseBody>
     */

    @GET("jcd-gys/materials/getListByType")
    Observable<ResponseBody> getListByType(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                           @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取会员中心物料列表分类
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materialsCategory/appMaterialsCategory/getCategory")
    Observable<ResponseBody> getMaterialCategoryListDataById(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                             @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取会员中心物料列表分类属性
     *
     * @return Observable<ResponseBody>
     */
    @GET("/jcdGys/jcdAttrClassification/getByCategory/{categoryId}")
    Observable<ResponseBody> getBrandAttrsNew(@Header("accessToken") String accessToken, @Header("userId") String userId, @Header("timestamp")String timestamp,@Header("signature")String signature,@Path("categoryId") String categoryId);

    /**
     * 获取会员中心物料详情信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materials/getMaterialsDetailsById")
    Observable<ResponseBody> getMaterialDetailInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 物料详情信息》加入购物车
     *
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/shoppingCart/save")
    @FormUrlEncoded
    Observable<ResponseBody> addShopCard(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp")String timestamp,@Header("signature")String signature, @FieldMap HashMap<String, Object> params);

    /**
     * 按品牌类型获取品类
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("yzbMaterialsCategory/getCategoryByBrandType")
    Observable<ResponseBody> getCategoryInfo(@FieldMap HashMap<String, Object> loginParams);

    /**
     * master获取支付体
     *
     * @param param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/wallet/appPayVip")
    Observable<ResponseBody> submitMemberPay(@FieldMap HashMap<String, Object> param);

    /**
     * 服务端获取支付体
     *
     * @param param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/sandOrder/appPayVip")
    Observable<ResponseBody> submitMemberPay(@Header("accessToken") String accessToken, @Header("userId") String userId,@FieldMap HashMap<String, Object> param);

    /**
     * 获取订单支付体
     *
     * @param param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/order/appOrderPay")
    Observable<ResponseBody> submitOrderPay(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> param);

    /**
     * 获取订单支付体
     *
     * @param param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/sandOrder/appCreateOrder")
    Observable<ResponseBody> submitOrderPayNew(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> param);
    /**
     * 免费开通会员
     * @param param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/yzbVip/openForFree")
    Observable<ResponseBody> submitMemberPayFree(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> param);

    /**
     * 获取商家服务列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getServiceMerchantPage")
    Observable<ResponseBody> getServiceMerchantPage(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                    @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取代表处服务列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getServiceWorkerPage")
    Observable<ResponseBody> getServiceWorkerPage(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 登出
     *
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdSys/user/logout")
    Observable<ResponseBody> loginOut(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                      @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取托管订单待支付节点
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/getWaitPayNode")
    Observable<ResponseBody> getPayChangeRecord(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 物料详情信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/materials/getMoreMatreials")
    Observable<ResponseBody> getMaterialActiveInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 最新获取提现记录
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/paymentOrder/appWithdrawRecords")
    Observable<ResponseBody> getWithorawList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature, @QueryMap HashMap<String, Object> params);

    /**
     * 获取代表处详情
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getPersonalDetails")
    Observable<ResponseBody> getPersonalDetails(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 获取商家信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getInfo/{id}")
    Observable<ResponseBody> getMerchantQuaInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp")String timestamp,@Header("signature")String signature,@Path("id") String id);

    /**
     * 获取商家信息图片地址
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getCertpicUrl/{merchantId}")
    Observable<ResponseBody> getMerchantQuaPicInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp")String timestamp,@Header("signature")String signature,@Path("merchantId") String id);

    /**
     * 获取审批列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/merchantServiceList")
    Observable<ResponseBody> getRoleList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 订单确认
     *
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/purchaseOrder/confirmOrder")
    Observable<ResponseBody> orderConfirm(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /**
     * 确认收货
     *
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/comOrder/update")
    Observable<ResponseBody> getUpdateOrderStatus(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /**
     * 验证
     *
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/comOrder/jcdCompanyOrder")
    Observable<ResponseBody> commitOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /**
     * 发起开通会员付款订单
     *
     * @return
     */
    @GET("jcdGys/comStore/balancePayMsg")
    Observable<ResponseBody> balancePayCode(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature);

    /**
     * 获取支付宝签名
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("jcdPayment/payment/alipay/aliSign")
    Observable<ResponseBody> getAlipaySign(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                           @Header("fromType") String timestamp, @FieldMap HashMap<String, Object> params);

    /**
     * 忘记密码
     *
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdSys/user/forgetPassword")
    Observable<ResponseBody> passwordForget(@FieldMap HashMap<String, Object> params);

    /**
     * 获取我的客户
     *
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comCustom/page")
    Observable<ResponseBody> getMyCustomerResult(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /**
     * 新建、编辑我的客户
     *
     * @param params params
     * @return Observable<ResponseBody>
     */
    @POST("jcdGys/comCustom/save")
    @FormUrlEncoded
    Observable<ResponseBody> saveCustomerInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);
    /**
     * 更新我的客户
     *
     * @param params params
     * @return Observable<ResponseBody>
     */
    @PUT("jcdGys/comCustom/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateCustomerInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);
    /**
     * 批量删除我的客户
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/comCustom/deleteByIds")
    Observable<ResponseBody> deleteCusomter(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /**
     * 上架
     *
     * @param params params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdGys/materials/updUpperFlag")
    Observable<ResponseBody> shelvesService(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp")String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);
    /**
     * 合同网签
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-gys/userContract/sign")
    Observable<ResponseBody> signContract(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);


    /*
     * 获取消息
     * */
    @GET("jcdOrder/sysMessage/msgPage")
    Observable<ResponseBody> getToDoList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 获取合同信息
     * */
    @GET("jcd-gys/contract/getInfo")
    Observable<ResponseBody> getContractInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 获取合品牌
     * */
    @GET("jcd-gys/brandMerchantAuth/getInfo")
    Observable<ResponseBody> getBrandMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 品牌入驻
     * */
    @POST("jcd-gys/brandMerchantAuth/save")
    @FormUrlEncoded
    Observable<ResponseBody> addBrandMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);


    /* 编辑品牌商家
     * */
    @PUT("jcd-gys/brandMerchantAuth/edit")
    @FormUrlEncoded
    Observable<ResponseBody> editBrandMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 获取右商家类型
     * */
    @GET("jcd-gys/comStore/authInfo")
    Observable<ResponseBody> getAuthType(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 获取小区列表
     * */
    @GET("jcdGys/house/communityList")
    Observable<ResponseBody> getVillageList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    
    /**
     * Sends only the four headers, with no query string. If a header argument is null, Retrofit
     * leaves that header out rather than sending it empty. The rx.Observable return type needs an
     * RxJava 1 call adapter registered on the Retrofit instance, otherwise the call fails with
     * IllegalArgumentException. The Observable is cold: nothing is sent until subscribe, and each
     * new subscription, including one from a retry operator, sends the request again. With that
     * adapter a non-2xx status reaches onError as an HttpException. A 2xx reply that carries an
     * error payload still reaches onNext, so the subscriber has to inspect it. The ResponseBody
     * can be read only once and should be closed.
     */
    @GET("jcdGys/merchant/getForemanTeamAndCase")
    Observable<ResponseBody> getForemanTeamAndCase(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp") String timestamp,@Header("signature")String signature);

    /*
     * 提现
     * @param params params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/jcdWithdraw/withdraw")
    Observable<ResponseBody> withdraw(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType,@FieldMap HashMap<String, Object> loginParams);

    /*
     * 三方获取支付信息
     * */
    @GET("jcdGys/wallet/queryPingUser")
    Observable<ResponseBody> getAccountInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 获取客户项目列表
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/house/page")
    Observable<ResponseBody> getConstructionInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 新建工地信息&&工地信息更改
     * @param params params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/house/save")
    Observable<ResponseBody> addConstruction(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);

    /*
     * 新建客户和工地&&编辑
     * @param params params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/comCustom/createCusAndHouse")
    Observable<ResponseBody> addConstructionAndCustomer(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);

    /**
     * PUT with an application/x-www-form-urlencoded body built from the map. Each value becomes
     * text through its toString, so an Integer 5 is sent as "5". A nested object is sent as
     * whatever its toString prints unless the caller converts it first. If the map is null, or
     * holds a null key or null value, Retrofit throws IllegalArgumentException before anything is
     * sent. An empty map still sends an empty form body. The path has no {id}, so the record being
     * updated can be identified only by a field in the map. Creating the same pair of records goes
     * through addConstructionAndCustomer, which uses POST on a different path.
     */
    @FormUrlEncoded
    @PUT("jcdGys/comCustom/updateCusAndHouse")
    Observable<ResponseBody> updateConstructionAndCustomer(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                           @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);
    
    /**
     * Updates one site record through a PUT form on house/update. Here the identifier travels in
     * the map, while deleteConsturction puts it in the URL path. A path value is URL-encoded, so
     * an id containing "/" is sent as "%2F" inside one segment rather than as a new segment, and a
     * null path value throws IllegalArgumentException. Fields are written to the body in the order
     * HashMap iterates, which is not insertion order. Any server-side check that relies on field
     * order cannot rely on it here. Creation goes through addConstruction, which POSTs to
     * house/save with the same header set.
     */
    @FormUrlEncoded
    @PUT("jcdGys/house/update")
    Observable<ResponseBody> updateConstruction(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);
    /*
     * 工地删除
     * @param params params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/house/delete/{id}")
    Observable<ResponseBody> deleteConsturction(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String loginParams);

    /**
     * 品牌馆列表
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/brandPavilion")
    Observable<ResponseBody> getBannerData(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /**
     * 品牌馆详情
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/getByThreeCategory/{categoryId}")
    Observable<ResponseBody> getBrandThree(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("timestamp") String timestamp,@Header("signature")String signature,@Path("categoryId") String loginParams);

    /*
     * 精选理案例
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/houseCase/findPage")
    Observable<ResponseBody> getServiceHouseCase(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 精选理案例选择
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/houseCase/getHouseCase")
    Observable<ResponseBody> getHouseCase(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 案例详情
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/houseCase/get/{id}")
    Observable<ResponseBody> getHouseCaseDetail(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@Path("id") String loginParams);
    @POST("jcdGys/shoppingCart/restoreShoppingCart")
    @FormUrlEncoded
    Observable<ResponseBody> cartAddBatch(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp")String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 购物车列表
     * @param params params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/shoppingCart/get")
    Observable<ResponseBody> getCartList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature);
    /*
     * 删除购物车商品
     * @param params params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/shoppingCart/deletePartOfSku")
    Observable<ResponseBody> deleteCartAllList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /* 服务商认证
     * */
    @GET("jcd-gys/merchant/auth/page")
    Observable<ResponseBody> getMerchantPage(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 发送支付短信验证码
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-payment/tlPaymentOrder/purchaseOrder")
    Observable<ResponseBody> payPurchaseOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);

    /*
     * 订单验收
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcd-order/purchaseOrder/receive")
    Observable<ResponseBody> orderUpdateReceive(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature, @FieldMap HashMap<String, Object> loginParams);

    /*
     * 添加工人
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/comWorker/save")
    Observable<ResponseBody> staffInfoChange(@Header("accessToken") String accessToken, @Header("userId") String userId, @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> loginParams);

    /*
     * 重新获取个人信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comWorker/get/{id}")
    Observable<ResponseBody> reGetUserInfo(@Header("accessToken") String accessToken, @Header("userId") String userId, @Header("timestamp") String timestamp,@Header("signature")String signature,@Path("id") String id);


    /*
     * 获取工人列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comWorker/page")
    Observable<ResponseBody> getTeamMemberList(@Header("accessToken") String accessToken, @Header("userId") String userId, @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> loginParams);


    /*
     * 钱包提现
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/wallet/appWithdraw")
    Observable<ResponseBody> gotoWithoraw(@Header("accessToken") String accessToken, @Header("userId") String userId, @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> loginParams);

    /*
     * 托管订单节点支付
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-payment/tlPaymentOrder/tgOrderNode")
    Observable<ResponseBody> payPlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> loginParams);

    /*
     * 支付二次短信
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-payment/tlPaymentOrder/confirm")
    Observable<ResponseBody> smsPurchaseOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> loginParams);

    /*
     * 获取消息列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/sysMessage/pageStoreMessage")
    Observable<ResponseBody> getBuyerToDoList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);
    /*
     * 已读消息
     * @param params
     * @return Observable<ResponseBody>
     */
    @POST("jcdOrder/sysMessage/update")
    @FormUrlEncoded
    Observable<ResponseBody> setIsRead(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);

    /*
     * 获取城市列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/citySubstation/findCitySubsList")
    Observable<ResponseBody> getCitySubsList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 分公司接口
     * @param params
     * @return Observable<ResponseBody>
     */
    @POST("jcdSys/user/switchMerchant")
    @FormUrlEncoded
    Observable<ResponseBody> switchMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType, @FieldMap HashMap<String, Object> params);

    /*
     * 获取分公司信息列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comStore/findListByTypeAndSubstation")
    Observable<ResponseBody> getRoleCompanyList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 分公司人员切换重新登录
     * @param params
     * @return Observable<ResponseBody>
     */
    @POST("jcdSys/user/switchUser")
    @FormUrlEncoded
    Observable<ResponseBody> switchUser(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType, @FieldMap HashMap<String, Object> params);

    /*
     * 获取消息数量
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/sysMessage/msgCount")
    Observable<ResponseBody> getMsgAllCount(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String,Object> params);

    /*
     * 获取商家活动icon区域
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdMarketingActivities/activityIcon")
    Observable<ResponseBody> getActivityIcon(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType);

    /*
     * 获取订单列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/comOrder/page")
    Observable<ResponseBody> getOrderList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                       @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /*
     * 获取订单详情
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/comOrderData/get/queryComOrderDetails/{orderId}")
    Observable<ResponseBody> getOrderDetails(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp")String timestamp,@Header("signature")String signature,@Path("orderId") String id);

    /*
     * 删除待办消息
     * @param params
     * @return Observable<ResponseBody>
     */
    @POST("jcdOrder/sysMessage/deleteSysMessage")
    @FormUrlEncoded
    Observable<ResponseBody> deleteTodoMsg(@FieldMap HashMap<String,Object> params);

/*
     * 采购订单删除
     * @param params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdOrder/purchaseOrder/delete/{id}")
    Observable<ResponseBody> canclePurchaseOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String id);

/*
     * 修改费用
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/purchaseOrder/update")
    Observable<ResponseBody> orderUpdate(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);

    /*
     * 拒单
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/purchaseOrder/cancelPurchaseOrder")
    Observable<ResponseBody> orderUpdateSupply(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);

    /*
     * 客户审核详情客户
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/zbbConsumerAuth/getInfo/{id}")
    Observable<ResponseBody>  getConsumer(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String id);
    /*
     * 客户申请客户
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-sys/zbbConsumerAuth/apply")
    Observable<ResponseBody> addConsumer(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> loginParams);
    /*
     * 客户修改客户
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-sys/zbbConsumerAuth/modifyInfo")
    Observable<ResponseBody> modifyConsumer(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> loginParams);
    /*
     * 获取装修服务商列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-gys/zzbServiceMerchant/list")
    Observable<ResponseBody>  getServiceMerchantList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                     @Header("timestamp") String timestamp,@Header("signature")String signature, @QueryMap HashMap<String, Object> loginParam);
    /*
     * 获取装修服务商详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-gys/zzbServiceMerchant/getInfo/{id}")
    Observable<ResponseBody> getServiceMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String id);


    /*
     * 编辑装修服务商
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-gys/zzbServiceMerchant/modifyInfo")
    Observable<ResponseBody> modifyServiceMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);

    /*
     * 获取装修维权列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/zbbDecorationRightsProtection/appList")
    Observable<ResponseBody> getDecoratProtection(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /*
     * 添加装修维权
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-sys/zbbDecorationRightsProtection/add")
    Observable<ResponseBody> addDecoratProtection(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);
    /*
     * 设计草图列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/zzbDesignDraw/list")
    Observable<ResponseBody> getDesignDrawList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /*
     * 获取设计草图信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/zzbDesignDraw/getInfo/{id}")
    Observable<ResponseBody> getDesignDraw(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String id);


    /*
     * 添加设计草图
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-sys/zzbDesignDraw/apply")
    Observable<ResponseBody> addDesignDraw(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);

    /*
     * 申请补贴
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcd-order/subsidyOrder/completion")
    Observable<ResponseBody> applySubsidy(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String,Object> params);
    /*
     * 获取补贴申请表详细
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/subsidyOrder/getInfo")
    Observable<ResponseBody> getApplySubsidyInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /*
     * 获取采购单补贴详细
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/purchaseOrder/subsidy")
    Observable<ResponseBody> getSubsidyInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /*
     * 获取采购单补贴详细
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/purchaseOrder/subsided")
    Observable<ResponseBody> getSubsidedInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);
    
    
    /*
     * 获取b帮币老版详细
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("yzb_port/getRank")
    Observable<ResponseBody> getRankNum(@FieldMap HashMap<String,Object> params);

    /*
     * 获取获补贴备案手册
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/dict/type/subsidy_policy")
    Observable<ResponseBody> getSubsidyPolicy(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String,Object> params);

    /**
     * 获取团队信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbWorker/findWorkerList")
    Observable<ResponseBody> getInviteList(@FieldMap HashMap<String, Object> loginParams);
    /**
     * 兑换相关
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/exchange")
    Observable<ResponseBody> getCreditsExchangeList(@FieldMap HashMap<String, Object> loginParams);

    /**
     * POSTs a form to yzb_port/getChangeDetail. The method declares no header parameters, so any
     * user identification must be carried as a field in the map. Encoding follows the form rules:
     * a key "k" with the String value "a b" goes out as "k=a+b". Non-ASCII characters become their
     * UTF-8 bytes, percent-escaped, and "&" or "=" inside a value are escaped, so they cannot
     * split fields. Putting a null value in the map throws IllegalArgumentException on the calling
     * thread when the request is built. It does not reach the subscriber as a network error.
     */
    @FormUrlEncoded
    @POST("yzb_port/getChangeDetail")
    Observable<ResponseBody> getIntegralDetail(@FieldMap HashMap<String, Object> loginParams);

    /**
     * POSTs a form to yzb_port/exchangeGoods, with no headers beyond those the client adds on its
     * own. POST is not repeated automatically by the protocol, but this Observable is cold. Every
     * subscribe, whether from a second subscriber, a retry operator or a resubscribed stream after
     * a configuration change, sends another exchange request. To submit exactly once, subscribe
     * once per user action and keep that Subscription, so it can be unsubscribed when the screen
     * goes away. Unsubscribing cancels the underlying OkHttp call if it is still in flight.
     */
    @FormUrlEncoded
    @POST("yzb_port/exchangeGoods")
    Observable<ResponseBody> getIntegralExchange(@FieldMap HashMap<String, Object> loginParams);

    /**
     * POSTs a form to yzb_port/withdrawCount, carrying only the map. Numbers go out in their Java
     * toString form, and that form depends on the boxed type. Integer 10 is sent as "10", Double
     * 10.0 as "10.0", Double 0.1+0.2 as "0.30000000000000004", and a BigDecimal created from the
     * string "10.00" as "10.00". Amounts should be put in the map already formatted as the server
     * expects, or held as a String. Boolean true is sent as "true".
     */
    @FormUrlEncoded
    @POST("yzb_port/withdrawCount")
    Observable<ResponseBody> getIntegralWithdrawal(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 获取当前时间
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbMaterials/getSystemTime")
    Observable<ResponseBody> getCurrentTime(@FieldMap HashMap<String, Object> loginParams);


    /**
     * plus b帮抵用金
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbPlus/getPlusRoomProList")
    Observable<ResponseBody> getPackageRoomGoodsList(@FieldMap HashMap<String, Object> loginParams);

    /**
     * plus获取待办
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbOrderPlusdata/getPlanOrder")
    Observable<ResponseBody> getPlanOrderList(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 老版接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbPlusMaterialist/getPlusMaterialist")
    Observable<ResponseBody> getBillMaterial(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 按品类获取品牌
     *
     * @param categoryId categoryId
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/getByCategory/{categoryId}")
    Observable<ResponseBody> getBrandInfoNew(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp")String timestamp,@Header("signature")String signature,@Path("categoryId") String categoryId);

    /**
     * 鲸彩蛋老版 把 团队信息接口修改
     *
     * @return
     */
    @FormUrlEncoded
    @POST("yzb_port/getGrow")
    Observable<ResponseBody> getVipGrow(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 鲸彩蛋老版 把 团队信息接口修改
     *
     * @return
     */
    @FormUrlEncoded
    @POST("serviceRate/list")
    Observable<ResponseBody> getVipRankList(@FieldMap HashMap<String, Object> loginParams);

    /**
     * 鲸彩蛋老版 把 团队信息接口修改
     *
     * @return
     */
    @FormUrlEncoded
    @POST("serviceRate/getPurLevelInfo")
    Observable<ResponseBody> getVipRankInfo(@FieldMap HashMap<String, Object> loginParams);

    /*
     * 删除营销物料
     *
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/jcdPromotionalMaterials/delMaterials")
    Observable<ResponseBody> deletePreferential(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 收入明细
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdUserIncome/incomePage")
    Observable<ResponseBody> getIncomedetailsList(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 提现记录
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdWithdrawRecord/withdrawPage")
    Observable<ResponseBody> getWithdrawRecordList(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 钱包信息
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/sysAccount/getById/{userId}")
    Observable<ResponseBody> getWalletInfo(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@Path("userId") String merchantId);

    /**
     * GET on jcdMarketingActivities/page, identified by the accessToken, userId and fromType
     * headers instead of the timestamp/signature pair. Each map entry becomes one query parameter,
     * with the value converted by toString and percent-encoded. For example {a=1, b=x y} becomes
     * "?a=1&b=x%20y", or the same pairs in the other order, because the order follows HashMap
     * iteration. An empty map adds no query string. A null key or value throws
     * IllegalArgumentException while the request is being built.
     */
    @GET("jcdGys/jcdMarketingActivities/page")
    Observable<ResponseBody> getjcdMarketingActivities(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    @GET("jcdSys/jcdAdvertColumn/advertList")
    Observable<ResponseBody> getAdvList(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    /**
     * Requests jcdAdvertColumn/regionalAdvertImg with the same three headers and query map as
     * advertList. The two methods differ only in path, so a caller can pass one map-building
     * routine to either. The reply is returned as an unparsed ResponseBody. Reading it with
     * string() loads the whole payload into memory, and it can be called only once. A second read
     * of the same body fails because the stream is already closed.
     */
    @GET("jcdSys/jcdAdvertColumn/regionalAdvertImg")
    Observable<ResponseBody> getRegionalAdvertImg(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);
    /*
     * 获取营销工具物料列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdMarketingMaterials/marketMaterialsPage")
    Observable<ResponseBody> getMarketMaterialsPage(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);


    /*
     * 获取营销工具物料列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdPromotionalMaterials/getMaterials")
    Observable<ResponseBody> getPromotionalMaterials(@Header("accessToken") String accessToken,@Header("userId") String userId,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 营销模块请求
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdPromotionalMaterials/getBrand")
    Observable<ResponseBody> getPromotionalMaterialsBrand(@Header("accessToken") String accessToken,@Header("userId") String userId);
    /**
     * GET on jcdPromotionalMaterials/getCategory with only accessToken and userId and no
     * parameters, matching getPromotionalMaterialsBrand just above. An RxJava 1 adapter created
     * without a scheduler runs the call on whichever thread subscribes. On Android, subscribing on
     * the main thread without subscribeOn moving it to a background scheduler then fails with
     * NetworkOnMainThreadException. Subscribing to the brand and category calls separately sends
     * two independent requests. Combining them, for example with zip, still waits for both, and an
     * error from either one ends the combined stream.
     */
    @GET("jcdGys/jcdPromotionalMaterials/getCategory")
    Observable<ResponseBody> getPromotionalMaterialsCateGory(@Header("accessToken") String accessToken,@Header("userId") String userId);

    /*
     * 获取营销工具物料详情
     *
     * @return Observable<ResponseBody>
     */
    @GET("/jcdGys/jcdMarketingMaterials/get/{id}")
    Observable<ResponseBody> getMaterialDetailInfoNew(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("fromType")String fromType,@Path("id") String id);

    /*
     * 获取优惠券列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdStoreCashCoupon/page")
    Observable<ResponseBody> getDiscountCouponsList(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);
    /*
     * 获取优惠券id
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdStoreCashCoupon/getUsableCouponList")
    Observable<ResponseBody> getDiscountCouponsByIds(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 获取优惠券id
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdStoreCashCoupon/getUsableCouponPlan")
    Observable<ResponseBody> getUsableCouponPlanById(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);
    /*
     * 获取优惠券id
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdStoreCashCoupon/getUsableDisCountCouponList")
    Observable<ResponseBody> getDiscountByIds(@Header("accessToken") String accessToken,@Header("userId") String userId,@Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 获取sku信息。
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdMaterialsSku/querySkuMaterialsPage")
    Observable<ResponseBody> getMaterialSkuInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("timestamp")String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 商品管理-分公司品牌列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/queryBrandOrProduct")
    Observable<ResponseBody> queryBrandOrProduct(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);



    /*
     * 商品管理-分公司品牌列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/regionBrandProductPage")
    Observable<ResponseBody> queryRegionBrandProductPage(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    /*
     * 商品管理-分公司自主列表
     *
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/getRegionBrand")
    Observable<ResponseBody> queryStoreDetail(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType")String fromType,@QueryMap HashMap<String, Object> loginParams);

    /**
     * 提交fz基础信息
     *
     * @param loginParams params
     * @return Observable<ResponseBody>
     */
    @PUT("jcdSys/citySubstation/update")
    @FormUrlEncoded
    Observable<ResponseBody> updateHeadFZ(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp")String timestamp,@Header("signature")String signature, @FieldMap HashMap<String, Object> loginParams);

    @GET("jcdGys/groupPurchaseSignUp/page")
    Observable<ResponseBody> getGroups(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String, Object> params);

    /*
     * 托管订单验收
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-order/zbbTgOrder/acceptance")
    Observable<ResponseBody> acceptancePlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 采购订单添加物料
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/purchaseOrder/addSkuOrderOper")
    Observable<ResponseBody> addGysMaterials(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 添加账户信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/jcdSandAcctInfo/addInfo")
    Observable<ResponseBody> addInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,@FieldMap HashMap<String, Object> params);

    /*
     * 申请装修服务商
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-gys/zzbServiceMerchant/apply")
    Observable<ResponseBody> addServiceMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 提交认证信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/register/v2/save")
    Observable<ResponseBody> authSubmitNew(@FieldMap HashMap<String, Object> params);

    /*
     * 绑定支付宝
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdPayment/payment/alipay/authBind")
    Observable<ResponseBody> bindAlipay(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType,@FieldMap HashMap<String, Object> params);

    /*
     * 绑定商家
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdGys/comStore/bindMerchant")
    Observable<ResponseBody> bindMerchant(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType,@FieldMap HashMap<String, Object> params);

    /*
     * 校验手机号
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/register/checkMobile")
    Observable<ResponseBody> checkMobile(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 校验手机号
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/register/v2/checkMobile")
    Observable<ResponseBody> checkMobileNew(@QueryMap HashMap<String, Object> params);

    /*
     * 校验openId
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/user/checkOpenId")
    Observable<ResponseBody> checkOpenId(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 商家详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/comStore/appStoreDetailIndex")
    Observable<ResponseBody> companyDetail(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                           @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 托管订单确认
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-order/zbbTgOrder/confirmOrder/{id}")
    Observable<ResponseBody> confirmPlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                      @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params,@Path("id") String id);

    /*
     * 托管订单状态数量
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/appOrderStatusCount")
    Observable<ResponseBody> countPlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                    @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 删除采购订单物料
     * @param params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdOrder/purchaseOrder/deleteOrderData")
    Observable<ResponseBody> delGysOrderMaterials(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 删除清仓活动
     * @param params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdGys/clearanceActivities/delete")
    Observable<ResponseBody> deleteClearance(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 订单删除
     * @param params
     * @return Observable<ResponseBody>
     */
    @DELETE("jcdOrder/comOrder/delete/{id}")
    Observable<ResponseBody> deleteOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature, @Path("id") String id);

    /*
     * 导出订单
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/comOrder/export")
    Observable<ResponseBody> exportOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 分公司品牌分页
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/merchantBrand/regionMerchantBrandPage")
    Observable<ResponseBody> getAreaBrand(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType,@FieldMap HashMap<String, Object> params);

    /*
     * 获取绑定账号列表
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdUserAppBind/getList")
    Observable<ResponseBody> getBindAccountList(@Header("accessToken") String accessToken, @Header("userId") String userId,@Header("fromType") String fromType);

    /*
     * 品牌商家认证列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-gys/merchantBrand/auth/list")
    Observable<ResponseBody> getBrandMerchantList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 获取证书列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdStoreFileData/getCertificateList")
    Observable<ResponseBody> getCertificateList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 清仓活动物料
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/clearanceActivities/getActivitiesMaterials")
    Observable<ResponseBody> getClearanceAactivitiesMaterials(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String, Object> params);

    /*
     * 清仓活动列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/clearanceActivities/page")
    Observable<ResponseBody> getClearanceAactivitiesPage(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String, Object> params);

    /*
     * 清仓活动品牌和品类
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/clearanceActivities/getClearanceBrandAndCategory")
    Observable<ResponseBody> getClearanceActivitiesBrandAndCateGory(@Header("accessToken") String accessToken, @Header("userId") String userId);

    /*
     * 资料中心列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdDataUpload/list")
    Observable<ResponseBody> getDataCenterList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                               @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 获取设计资源
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getDesignResources")
    Observable<ResponseBody> getDesignResources(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature);

    /*
     * 获取设计资源
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getDesignResources")
    Observable<ResponseBody> getDesignResources(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 获取设计资源列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getDesignResourcesList")
    Observable<ResponseBody> getDesignResourcesList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                    @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 工长团队详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getForemanTeamDetails")
    Observable<ResponseBody> getForemanTeamDetails(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 采购订单列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/purchaseOrder/page")
    Observable<ResponseBody> getFzPurchaseOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 团购邀请品牌
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/groupPurchaseInvites/getBrands")
    Observable<ResponseBody> getGroupInvitationBrands(@Header("accessToken") String accessToken, @Header("userId") String userId);

    /*
     * 团购邀请列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/groupPurchaseInvites/page")
    Observable<ResponseBody> getGroupInvitationList(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String, Object> params);

    /*
     * 帮助列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdHelpNotice/helpPage")
    Observable<ResponseBody> getHelpList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 识别增值税发票
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/jcdDataUpload/recognizeVatInvoice")
    Observable<ResponseBody> getInvoiceInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 物料详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("yzb_port/yzbMaterials/findMaterials")
    Observable<ResponseBody> getMaterialDetails(@FieldMap HashMap<String, Object> params);

    /*
     * 我的会员等级
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdMemberLevel/myMemberLevel")
    Observable<ResponseBody> getMembersCerterInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 会员等级列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/jcdMemberLevel/memberLevelList")
    Observable<ResponseBody> getMembersInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 商家入驻详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchantBrand/getMerchantIntoDetail")
    Observable<ResponseBody> getMerchantInfo(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 更多工长团队
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/merchant/getMoreForemanTeam")
    Observable<ResponseBody> getMoreForemanTeam(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 托管订单支付记录
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/payRecord")
    Observable<ResponseBody> getPayRecordHost(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 托管订单详情
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/getInfo/{id}")
    Observable<ResponseBody> getPlatformHostOrderDetail(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@Path("id") String id);

    /*
     * 托管订单列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/page")
    Observable<ResponseBody> getPlatformHostOrderList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                      @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 我发布的清仓物料
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/clearanceActivities/myPublishMaterials")
    Observable<ResponseBody> getPublishList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 获取采购订单延期收货设置
     * @return Observable<ResponseBody>
     */
    @GET("jcdSys/jcdCostCoefficientSetting/getInfo")
    Observable<ResponseBody> getPurchaseOrderDeliveryDelay(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                           @Header("timestamp") String timestamp,@Header("signature")String signature);

    /*
     * 采购订单详情
     * @param orderId
     * @return Observable<ResponseBody>
     */
    @GET("jcdOrder/purchaseOrder/queryPurchaseOrderDetail/{orderId}")
    Observable<ResponseBody> getPurchaseOrderDetailsPerfect(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@Path("orderId") String orderId);

    /*
     * 识别营业执照
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-sys/jcdDataUpload/recognizeBusinessLicense")
    Observable<ResponseBody> getRecognizeBusinessLicense(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                         @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 门店列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-gys/merchantStore/list")
    Observable<ResponseBody> getStoreList(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 补贴订单列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/subsidyOrder/app/page")
    Observable<ResponseBody> getSubsidyOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                             @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * VR方案列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/vr/getPlanList")
    Observable<ResponseBody> getVRData(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                       @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * VR效果图列表
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/vr/getRenderpicList")
    Observable<ResponseBody> getVRDetails(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * VR装修清单
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdGys/vr/outfitDetail")
    Observable<ResponseBody> getVROrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 托管订单日志
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcd-order/zbbTgOrder/orderLog")
    Observable<ResponseBody> logPlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@QueryMap HashMap<String, Object> params);

    /*
     * 修改设计草图
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-sys/zzbDesignDraw/modifyInfo")
    Observable<ResponseBody> modifyDesignDraw(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 服务节点验收
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/jcdServiceOrderNodeData/nodeAcceptance/{id}")
    Observable<ResponseBody> nodeAcceptance(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params,@Path("id") String id);

    /*
     * 延长收货时间
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/purchaseOrder/extendOrderAcceptTime")
    Observable<ResponseBody> orderDeliveryDelay(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 确认发货
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/purchaseOrder/confirmShipment")
    Observable<ResponseBody> orderDeliveryMsgSave(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                  @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 修改物流信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/purchaseOrder/editLogisticsInfo")
    Observable<ResponseBody> orderEditDeliveryMsgSave(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                      @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 修改密码
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdSys/user/edit")
    Observable<ResponseBody> passwordChange(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 提交采购订单
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/comOrder/purchaseOrder")
    Observable<ResponseBody> purchaseCommitOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                 @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 质保
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdOrder/purchaseOrder/doWarranty/{orderId}")
    Observable<ResponseBody> qualityAssurance(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                              @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params,@Path("orderId") String orderId);

    /*
     * 查询支付订单状态
     * @param params
     * @return Observable<ResponseBody>
     */
    @GET("jcdPayment/sandOrderPc/orderQuery")
    Observable<ResponseBody> querySandOrderStatus(@Header("accessToken") String accessToken, @Header("userId") String userId,@QueryMap HashMap<String, Object> params);

    /*
     * 保存基础信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/register/v2/save")
    Observable<ResponseBody> saveBaseInfo(@FieldMap HashMap<String, Object> params);

    /*
     * 保存团购邀请
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/groupPurchaseInvites/save")
    Observable<ResponseBody> saveInvitation(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                            @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 申请终止托管订单
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcd-order/zbbTgOrder/applyTerminate")
    Observable<ResponseBody> terminatePlatformHostOrder(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 更新咨询次数
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @POST("jcdGys/merchant/updConsultNum")
    Observable<ResponseBody> updConsultNum(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                           @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 修改采购订单物料
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/purchaseOrder/editOrderSku")
    Observable<ResponseBody> updateGysMaterials(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 修改采购订单服务费
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/purchaseOrder/editOrderServiceMoney")
    Observable<ResponseBody> updateGysServiceMoney(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                   @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 修改商家手机号
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdGys/merchant/editMerchantMobile")
    Observable<ResponseBody> updateGysTel(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                          @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 更新商家信息
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdGys/merchant/update")
    Observable<ResponseBody> updateHeadGys(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                           @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);

    /*
     * 更新服务节点数据
     * @param params
     * @return Observable<ResponseBody>
     */
    @FormUrlEncoded
    @PUT("jcdOrder/jcdServiceOrderNodeData/update")
    Observable<ResponseBody> updateServiceOrderNodeData(@Header("accessToken") String accessToken, @Header("userId") String userId,
                                                        @Header("timestamp") String timestamp,@Header("signature")String signature,@FieldMap HashMap<String, Object> params);
}
