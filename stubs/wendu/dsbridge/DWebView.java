// Stand-in for the DSBridge library (wendu.dsbridge), written from the app's calls.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls native methods through {@code window._dsbridge.call("namespace.method", argJson)}:
 * argJson is {"data": value}; the call runs the method of that name, marked @JavascriptInterface and taking one
 * Object, on the object registered under the namespace ("" when the name has no dot), and answers
 * {"code": 0, "data": result}, or {"code": -1} when there is no such method.
 */
public class DWebView extends WebView {

    private final Map<String, Object> mObjects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers the object's @JavascriptInterface methods for the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String name, String argJson) {
            int dot = name.lastIndexOf('.');
            String namespace = dot < 0 ? "" : name.substring(0, dot);
            String method = name.substring(dot + 1);
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", -1);
                Object target = mObjects.get(namespace);
                if (target == null) {
                    return answer.toString();
                }
                Method m = target.getClass().getMethod(method, Object.class);
                if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                    return answer.toString();
                }
                Object arg = argJson == null ? null : new JSONObject(argJson).opt("data");
                Object result = m.invoke(target, arg);
                answer.put("code", 0);
                answer.put("data", result == null ? JSONObject.NULL : result);
            } catch (NoSuchMethodException | JSONException e) {
                return answer.toString();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return answer.toString();
        }
    }
}
