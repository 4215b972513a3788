// Stand-in for the DSBridge library (wendu.dsbridge), written from the app's calls.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that the app's H5 pages use; the app calls only WebView's own methods on it.
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
