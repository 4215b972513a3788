// Stand-in for the LoadingViewFinal pull-to-refresh library (cn.finalteam.loadingviewfinal), written from the app's calls.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * {@link PtrFrameLayout} with its own text header, added in the constructor: so the XML holds just the content.
 * The header tells the pull state.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView mHeader;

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

    /** The header shows no last refresh time, so this does nothing. */
    public void setLastUpdateTimeRelateObject(Object object) {
    }

    @Override
    protected void onUIPositionChange(boolean overHeader) {
        mHeader.setText(overHeader ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    protected void onUIRefreshBegin() {
        mHeader.setText("正在刷新...");
    }

    @Override
    protected void onUIReset() {
        mHeader.setText("下拉刷新");
    }
}
