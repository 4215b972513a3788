/*
 * Asks the update server whether a newer build exists. check posts the installed version code and
 * version name as a JSON body to the given URL and returns the raw response text to the update
 * library as its result. A status outside the success range becomes an IOException, so the check
 * counts as failed.
 */
package com.solvivo.chaoshimerchants.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.base.CheckWorker;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 检查更新的网络请求（在子线程中执行）
 * 带上当前的版本号和版本名 POST 到检查地址；服务器直接返回 AppUpdateBean 的 JSON（没有 code/msg/data 外层）
 */
public class ChWorker extends CheckWorker {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected String check(String url) throws Exception {
        Context context = getContext();
        // Flag 0 asks for no extra package details; only versionCode and versionName are read.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        JSONObject params = new JSONObject();
        params.put("versionCode", info.versionCode);
        params.put("version", info.versionName);

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, params.toString()))
                .build();
        // try-with-resources closes the response and frees its connection, both after the body is
        // read and on the error path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("检查更新失败: HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
