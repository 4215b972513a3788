/*
 * Retrofit declarations for account endpoints: login, push id upload, verification codes, password
 * and phone changes, logout, app initialisation, token checks and merchant name lookup. Each
 * method POSTs a RequestBody built by the caller to a path relative to the Retrofit base URL. Each
 * returns an RxJava Observable of HttpResult wrapping a typed payload. No request is sent until
 * the Observable is subscribed.
 */
package com.solvivo.chaoshimerchants.api;

import com.solvivo.chaoshimerchants.bean.ChangePwdBean;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.bean.QueryTokenValidBean;
import com.solvivo.chaoshimerchants.bean.SplashBean;
import com.solvivo.chaoshimerchants.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so they resolve under the base URL's path; with a base ending
 * in '/', login posts to base plus 'organization/queryLoginForBusiness'. insertPushId,
 * updateLogOutForApp and updatePersonalPhone declare HttpResult<HttpResult>, so the converter must
 * read their data field as another HttpResult.
 */
public interface LoginApi {

    /**
     * 登录
     */
    @POST("organization/queryLoginForBusiness")
    Observable<HttpResult<LoginBean>> login(@Body RequestBody requestBody);

    /**
     * 上传推送ID
     */
    @POST("organization/insertPushId")
    Observable<HttpResult<HttpResult>> insertPushId(@Body RequestBody requestBody);

    /**
     * 获取验证码
     */
    @POST("organization/queryAuthCode")
    Observable<HttpResult<ChangePwdBean>> queryAuthCode(@Body RequestBody requestBody);

    /**
     *根据手机号修改商户密码
     */
    @POST("organization/updateForgetPassword")
    Observable<HttpResult<ChangePwdBean>> updateForgetPassword(@Body RequestBody requestBody);

    /**
     *退出登录
     */
    @POST("organization/updateLogOutForApp")
    Observable<HttpResult<HttpResult>> updateLogOutForApp(@Body RequestBody requestBody);

    /*
     *修改密码传入之前的密码设置密码
     */
    @POST("organization/updateCorpPassword")
    Observable<HttpResult<Object>> updateCorpPassword(@Body RequestBody requestBody);

    /*
     *修改手机号
     */
    @POST("organization/updatePersonalPhone")
    Observable<HttpResult<HttpResult>> updatePersonalPhone(@Body RequestBody requestBody);

    /**
     * 初始化
     */
    @POST("organization/queryInit")
    public Observable<HttpResult<SplashBean>> init(@Body RequestBody body);

    /**
     * token验证
     */
    @POST("organization/queryTokenValid")
    public Observable<HttpResult<QueryTokenValidBean>> queryTokenValid(@Body RequestBody body);

    /**
     * 查询商户名
     */
    @POST("organization/queryCheckCorpUserName")
    public Observable<HttpResult<ChangePwdBean>> queryCheckCorpUserName(@Body RequestBody body);
}
