/*
 * Retrofit declarations for merchant operations: orders, bills, comments, notices, business
 * analysis, balance sheets, account settings, package and dish management, store details, table QR
 * codes and stall configuration. Every method POSTs a RequestBody built by the caller and returns
 * an RxJava Observable of HttpResult. Paths under msh and organization both resolve against the
 * single base URL of whichever Retrofit instance creates this interface. Most list results come
 * wrapped in CommonDataList, while methods typed Object declare no bean for their payload.
 */
package com.solvivo.chaoshimerchants.api;

import com.solvivo.chaoshimerchants.bean.AddStallTypeBean;
import com.solvivo.chaoshimerchants.bean.AdminStallBean;
import com.solvivo.chaoshimerchants.bean.AllOrderParentBean;
import com.solvivo.chaoshimerchants.bean.ArrearsBean;
import com.solvivo.chaoshimerchants.bean.AuthCodeBean;
import com.solvivo.chaoshimerchants.bean.BillBean;
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;
import com.solvivo.chaoshimerchants.bean.BillcommentBean;
import com.solvivo.chaoshimerchants.bean.CommentBean;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.CompensationBean;
import com.solvivo.chaoshimerchants.bean.DishBean;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;
import com.solvivo.chaoshimerchants.bean.MessageBean;
import com.solvivo.chaoshimerchants.bean.MessageNumberBean;
import com.solvivo.chaoshimerchants.bean.MineDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.bean.OrderParentBean;
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;
import com.solvivo.chaoshimerchants.bean.TodayDataBean;
import com.solvivo.chaoshimerchants.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * queryAuthCode and updatePersonalPhone use the same paths as in LoginApi but declare different
 * payload types, so a change to either server reply has to fit both declarations.
 */
public interface MshApi {


    /**
     * Today's orders arrive as one OrderParentBean, not wrapped in CommonDataList like the bill
     * and comment lists below.
     */
    @POST("msh/queryTodayOrderList")
    public Observable<HttpResult<OrderParentBean>> queryTodayOrderList(@Body RequestBody body);

    //获取验证码
    @POST("organization/queryAuthCode")
    public Observable<HttpResult<AuthCodeBean>> queryAuthCode(@Body RequestBody body);
    /**
     * 餐饮获取实时账单
     */
    @POST("msh/queryCateringBillList")
    public Observable<HttpResult<CommonDataList<BillBean>>> queryCateringBillList(@Body RequestBody body);

    /**
     * 餐饮更新是否自动打印
     */
    @POST("msh/updateCateringAutoPrint")
    public Observable<HttpResult<Object>> updateCateringAutoPrint(@Body RequestBody body);

    /**
     * Comments use the same CommonDataList wrapper as the caterer bill list above, with
     * CommentBean as the element type.
     */
    @POST("msh/queryCateringCommentList")
    Observable<HttpResult<CommonDataList<CommentBean>>> queryCateringCommentList(@Body RequestBody body);

    //获取餐饮订单
    @POST("msh/queryCateringCorpOrderList")
    public Observable<HttpResult<AllOrderParentBean>> queryCateringCorpOrderList(@Body RequestBody body);

    /**
     * Notices come as CommonDataList<MessageBean>. queryNoticeNum below returns a separate
     * MessageNumberBean, so the list and the count need two requests.
     */
    @POST("msh/queryNoticeList")
    public Observable<HttpResult<CommonDataList<MessageBean>>> queryNoticeList(@Body RequestBody body);

    /**
     * Basic analysis and dish analysis (next) are separate requests decoded into separate beans,
     * so a screen that shows both makes two calls.
     */
    @POST("msh/queryBasicBusinessAnalyse")
    public Observable<HttpResult<ManagementAnalsisBean>> queryBasicBusinessAnalyse(@Body RequestBody body);

    /**
     * No path, query or header parameters are declared here, so every filter this analysis needs
     * must travel in the caller's body.
     */
    @POST("msh/queryDishBusinessAnalyse")
    public Observable<HttpResult<DishMentBean>> queryDishBusinessAnalyse(@Body RequestBody body);

    /**
     * Posts under the organization prefix even though it sits among msh calls; only the path
     * string decides the route, not the position in this interface.
     */
    @POST("organization/checkBalanceSheet")
    public Observable<HttpResult<BillcommentBean>> checkBalanceSheet(@Body RequestBody body);

    /**
     * Returns a single ArrearsBean rather than a CommonDataList.
     */
    @POST("organization/queryCorpBalanceSheetList")
    public Observable<HttpResult<ArrearsBean>> queryCorpBalanceSheetList(@Body RequestBody body);

    /**
     * Account details decode into MineDetailsBean. The update calls that follow are typed Object,
     * so callers get no typed payload back and rely on the HttpResult envelope.
     */
    @POST("organization/queryAccountInfo")
    public Observable<HttpResult<MineDetailsBean>> queryAccountInfo(@Body RequestBody body);

    /**
     * A path separate from LoginApi's updateCorpPassword and updateForgetPassword.
     */
    @POST("organization/updatePersonalPassword")
    public Observable<HttpResult<Object>> updatePersonalPassword(@Body RequestBody body);

    /**
     * LoginApi declares this same path with an HttpResult payload, while here it is Object. Both
     * can call the endpoint, but they decode the reply differently.
     */
    @POST("organization/updatePersonalPhone")
    public Observable<HttpResult<Object>> updatePersonalPhone(@Body RequestBody body);

    /**
     * Only the request body can say which bill is confirmed, because the method declares no other
     * parameter.
     */
    @POST("organization/updateConfirmBill")
    public Observable<HttpResult<Object>> updateConfirmBill(@Body RequestBody body);

    /**
     * Declared without public, which changes nothing, since interface methods are implicitly
     * public.
     */
    @POST("msh/queryNoticeNum")//是否有未读消息
    Observable<HttpResult<MessageNumberBean>> queryNoticeNum(@Body RequestBody body);

    /**
     * Order detail and order dish info (next) are separate requests, and whatever identifies the
     * order must be in each body.
     */
    @POST("msh/queryOrderDetail")
    Observable<HttpResult<OrderDetailsBean>> queryOrderDetail(@Body RequestBody body);

    @POST("msh/queryOrderDishInfo")
    Observable<HttpResult<OrderDishBean>> queryOrderDishInfo(@Body RequestBody body);

    /**
     * Returns Object. updateOrderMessageCorp, just below, is a separate method with its own path,
     * so a status update does not reach that path unless the caller also calls it.
     */
    @POST("msh/updateCateringOrderStatus")
    Observable<HttpResult<Object>> updateCateringOrderStatus(@Body RequestBody body);
    //消息已读
    @POST("msh/updateOrderMessageCorp")
    Observable<HttpResult<Object>> updateOrderMessageCorp(@Body RequestBody requestBody);
    //就餐单号
    @POST("msh/queryCateringBillInfoList")
    public Observable<HttpResult<CommonDataList<QueryOrderBean>>> queryCateringBillInfoList(@Body RequestBody body);
    // 退餐信息
    @POST("organization/compensateManage")
    Observable<HttpResult<CompensationBean>> compensateManage(@Body RequestBody body);

    /**
     * Bill line items are posted under the organization prefix, while the caterer bill list above
     * uses msh.
     */
    @POST("organization/queryBillOrderDetailsList")
    public Observable<HttpResult<BillDatailsBean>> queryBillOrderDetailsList(@Body RequestBody body);

    //今日数据
    @POST("msh/queryTodayDataView")
    public Observable<HttpResult<TodayDataBean>> queryTodayDataView(@Body RequestBody body);

    //无法接单
    @POST("msh/updateCorpRecessDate")
    public Observable<HttpResult<CommonDataList<ShopFormationBean>>> updateCorpRecessDate(@Body RequestBody body);

    //当前无法接单获取
    @POST("msh/queryCorpRecessdateForApp")
    public Observable<HttpResult<CommonDataList<ShopFormationBean>>> queryCorpRecessdateForApp(@Body RequestBody body);

    /**************************************************套餐管理Start*************************************************/

    //早餐订单菜品
    @POST("msh/queryBreakfastOrderDish")
    public Observable<HttpResult<OrderBreakFastDishBean>> queryBreakfastOrderDish(@Body RequestBody body);

    //套餐管理列表
    @POST("msh/queryHotelPackageList")
    public Observable<HttpResult<PackageManageBean>> queryHotelPackageList(@Body RequestBody body);

    //套餐中菜品调价
    @POST("msh/updateDishPrice")
    public Observable<HttpResult<Object>> updateDishPrice(@Body RequestBody body);


    //套餐中菜品上下架
    @POST("msh/updateDishStatus")
    public Observable<HttpResult<Object>> updateDishStatus(@Body RequestBody body);


    //套餐上下架
    @POST("msh/updatePackageStatus")
    public Observable<HttpResult<Object>> updatePackageStatus(@Body RequestBody body);

    //套餐详情
    @POST("msh/queryPackageDetail")
    public Observable<HttpResult<PackageDetailsBean>> queryPackageDetail(@Body RequestBody body);

    //套餐菜品删除
    @POST("msh/deleteDishFromPackage")
    public Observable<HttpResult<Object>> deleteDishFromPackage(@Body RequestBody body);

    /**************************************************门店详情Start*************************************************/

    //门店详情界面
    @POST("msh/queryCorpInfo")
    public Observable<HttpResult<ShopDetailsBean>> queryCorpInfo(@Body RequestBody body);

    //经营配置开启关闭接口
    @POST("organization/ylyPrintStrategy")
    Observable<HttpResult<Object>> ylyPrintStrategy(@Body RequestBody body);

    //插入桌子二维码接口
    @POST("msh/insertTableQrcode")
    Observable<HttpResult<Object>> insertTableQrcode(@Body RequestBody body);

    //查询桌子列表接口
    @POST("msh/selectTableQrcodeList")
    Observable<HttpResult<CommonDataList<TableNumberBean>>> selectTableQrcodeList(@Body RequestBody body);

    //删除桌子列表接口
    @POST("msh/deleteTableList")
    Observable<HttpResult<Object>> deleteTableList(@Body RequestBody body);

    //经营配置区域类型的查询列表接口
    @POST("organization/queryStallList")
    Observable<HttpResult<CommonDataList<AdminStallBean>>> queryStallList(@Body RequestBody body);

    //经营配置区域类型的修改列表接口,状态取反，开启关闭
    @POST("organization/updateStallInfoStatus")
    Observable<HttpResult<Object>> updateStallInfoStatus(@Body RequestBody body);

    //经营配置区域类型的删除接口
    @POST("organization/deleteStallInfo")
    Observable<HttpResult<Object>> deleteStallInfo(@Body RequestBody body);

    //经营配置区域类型的根据id 修改
    @POST("organization/updateStallInfo")
    Observable<HttpResult<Object>> updateStallInfo(@Body RequestBody body);

    //经营配置区域类型  查询详情
    @POST("organization/queryStallInfoDetail")
    Observable<HttpResult<AddStallTypeBean>> queryStallInfoDetail(@Body RequestBody body);

    //经营配置区域类型  新增
    @POST("organization/insertStallInfo")
    Observable<HttpResult<Object>> insertStallInfo(@Body RequestBody body);

    /**
     * Dish types and the dish list (next) both come back as CommonDataList, so a screen that needs
     * both sends two requests.
     */
    @POST("msh/queryDishTypeList")
    Observable<HttpResult<CommonDataList<DishTypeBean>>> queryDishTypeList(@Body RequestBody requestBody);
    /**
     * Retrofit implements this through the proxy from create(MshApi.class), and the returned
     * Observable performs the POST only when subscribed.
     */
    @POST("msh/queryDishListForCorp")
    Observable<HttpResult<CommonDataList<DishBean>>> queryDishListForCorp(@Body RequestBody requestBody);
}
