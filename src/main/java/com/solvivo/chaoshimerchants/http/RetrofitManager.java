/*
 * Hands out Retrofit service proxies that share one cached Retrofit and OkHttp client. The client
 * and Retrofit are rebuilt only when Constant.getBaseUrl() differs from the URL recorded at the
 * last build. Responses are parsed with Gson and can be returned as RxJava 2 types.
 */
package com.solvivo.chaoshimerchants.http;

import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.AccountHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口实例。基础地址取Constant.getBaseUrl()，地址变化时重建Retrofit；
 * 已登录时每个请求都带上请求头 token。
 */
public class RetrofitManager {

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /**
     * synchronized so two threads cannot build two clients at once or read retrofit while it is
     * being replaced.
     */
    public static synchronized <T> T create(Class<T> service) {
        String baseUrl = Constant.getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is read on each request, not when the client is built. A login
                        // or logout therefore takes effect at once, without rebuilding.
                        String token = AccountHelper.getToken();
                        // A null or empty token leaves the request without the header.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Recorded only after build() succeeds. If Retrofit rejects the URL, the next call
            // tries to build again.
            retrofitBaseUrl = baseUrl;
        }
        // Each call returns a new proxy over the shared Retrofit.
        return retrofit.create(service);
    }
}
