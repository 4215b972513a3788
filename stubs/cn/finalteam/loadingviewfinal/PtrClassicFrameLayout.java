// Stand-in for the LoadingViewFinal pull-to-refresh library (cn.finalteam.loadingviewfinal), written from the app's calls.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@link PtrFrameLayout} with its own text header, added in the constructor: so the XML holds just the content.
 * The header tells the pull state and when the screen (the relate object) was last refreshed.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /** Last refresh time per screen class, kept for the life of the process. */
    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();

    private TextView mHeader;
    private String mLastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.GRAY);
        mHeader.setTextSize(13);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        mHeader.setPadding(0, pad, 0, pad);
        setHeaderView(mHeader);
        onUIReset();
    }

    /** The header shows the last refresh time of this object's class. */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateKey = object.getClass().getName();
        onUIReset();
    }

    private void showState(String state) {
        Long last = mLastUpdateKey == null ? null : LAST_UPDATE.get(mLastUpdateKey);
        if (last == null) {
            mHeader.setText(state);
        } else {
            String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last));
            mHeader.setText(state + "\n上次更新: " + time);
        }
    }

    @Override
    protected void onUIPositionChange(boolean overHeader) {
        showState(overHeader ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    protected void onUIRefreshBegin() {
        showState("正在刷新...");
    }

    @Override
    protected void onUIRefreshComplete() {
        if (mLastUpdateKey != null) {
            LAST_UPDATE.put(mLastUpdateKey, System.currentTimeMillis());
        }
    }

    @Override
    protected void onUIReset() {
        showState("下拉刷新");
    }
}
