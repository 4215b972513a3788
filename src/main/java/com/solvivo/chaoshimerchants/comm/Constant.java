/*
 * Holds app-wide constants: preference file and key names, a stored version number, the gateway
 * and H5 page addresses, a download folder path, small integer codes, string keys, a request code
 * and page sizes. All of it is static. The one method, getBaseUrl, reads a system property on
 * every call, so the address can be overridden at run time before a request is made.
 */
package com.solvivo.chaoshimerchants.comm;

import android.os.Environment;

import java.io.File;

public class Constant {

    /**
     * 调试模式
     */
    public final static boolean DEBUG_MODE = false;

    /**
     * SharedPreferences 名称
     */
    public final static String SHARED_INIT_NAME = "_preferences_init";
    /**
     * 版本关键字
     */
    public final static String VERSION_KEY = "version_key";
    /**
     * Compile-time constant int, so callers inline the value 5 and must be recompiled if it
     * changes.
     */
    public final static int VERSION = 5;
    /**
     * 正式地址
     */
    private static final String PRODUCTION_BASE_URL = "https://gateway.shop-app.example:29089/";
    /**
     * 静态的h5地址前缀
     */
    public static final String WEB_BASE_URL = "https://web.shop-app.example/app-xcx-h5/#/";



    /**
     * Returns the address set in the system property "base.url" when there is one, else the
     * production gateway address; DEBUG_MODE does not switch it.
     */
    public static String getBaseUrl() {
        // Not cached, so a property set after startup takes effect on the next call.
        String url = System.getProperty("base.url");
        // Only null falls back to the production address; any other value is returned unchanged,
        // with no check for a trailing slash.
        return url != null ? url : PRODUCTION_BASE_URL;
    }
    //下载
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() +  File.separator + "zjymer" + File.separator + "download" + File.separator;

    /**
     * Plain string keys, so a misspelt key in a reader silently reads a different entry.
     */
    public static final String SP_UPDATEVERSION = "sp_needs_version";
    public static final String SP_UPDATEURL = "sp_update_url";
    public static final String SP_NEEDSUPDATE = "sp_needs_update";
    public static final String VOICESPEAK = "sp_voice_speak";

    //添加桌号 与 关闭输入
    public static final Integer ADD_TABLE_IMPUT = 1;
    /**
     * Boxed Integer codes 1 to 3; compare them with equals, since == on Integer compares
     * references.
     */
    public static final Integer ADD_TABLE_CLOSE = 2;
    public static final Integer HOME_CLEAR_SEARCH = 3;
    public static final String KEY = "data";
    public static final String KEYSTRING = "dataString";
    public static final String KEY_PAR = "data_par";

    //H5页面传值
    public static final String KEY_WEB_URL_TYPE = "key_web_url_type";
    public static final String KEY_ORDER_NUM = "key_order_num";

    public static final String FORM_NOTICE_OPEN = "FORM_NOTICE_OPEN";
    public static final String FORM_NOTICE_OPEN_DATA = "FORM_NOTICE_OPEN_DATA";

    public static final String KEY_CALL_TO_ACTIVITY = "CALL_TO_ACTIVITY";
    /**
     * Not final, so any code can change the page size at run time and every later reader sees it;
     * PAGESIZES holds a separate value of 20.
     */
    public static Integer PAGESIZE=15;
    public static final String DECODER_PLUS = "FFFFFFFFFFFF";

    public static final int REQ_CODE_SETTING = 8;


    /**
     * Arrays are indexed from 0, so LoginType[0] is "oms" and PhoneType[0] is "1"; neither field
     * is final, so the reference and its elements can be replaced by any code.
     */
    public static String[] LoginType = {"oms", "jkfbusiness", "tsybusiness", "mshbusiness",
            "msbusiness", "fxbusiness", "shoppingbusiness", "gjbusiness"};
    public static String[] PhoneType = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    public static Integer PAGESIZES=20;

}
