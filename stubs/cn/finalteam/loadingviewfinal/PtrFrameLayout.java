// Stand-in for the LoadingViewFinal pull-to-refresh library (cn.finalteam.loadingviewfinal), written from the app's calls.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame holding one content view (and an optional header above it). Pulling the content down past the
 * header's height and letting go, or {@link #autoRefresh(boolean)}, starts a refresh: the header stays shown
 * and the listener's onRefreshBegin runs. {@link #onRefreshComplete()} hides the header and allows the next one.
 */
public class PtrFrameLayout extends FrameLayout {

    private static final byte PTR_STATUS_INIT = 1;
    private static final byte PTR_STATUS_PREPARE = 2;
    private static final byte PTR_STATUS_LOADING = 3;

    /** The content moves by the finger's distance divided by this. */
    private static final float RESISTANCE = 1.7f;

    private byte mStatus = PTR_STATUS_INIT;
    private OnDefaultRefreshListener mListener;
    private View mHeaderView;
    private View mContent;
    private boolean mDisableWhenHorizontalMove;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mHorizontalGesture;
    private int mOffset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the header view in, above the content; the subclass calls it from its constructor. */
    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        if (mContent == null) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        mListener = listener;
    }

    /** With true, a gesture that starts sideways is left to the content (e.g. a ViewPager). */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * Starts a refresh on the next turn of the UI thread, unless one is under way then (a pull or a refresh):
     * shows the header and calls onRefreshBegin; otherwise the call does nothing. The header is not animated here, so
     * atOnce changes nothing.
     */
    public void autoRefresh(boolean atOnce) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == PTR_STATUS_INIT) {
                    startRefresh();
                }
            }
        });
    }

    /** Ends the running refresh: the header goes back up and a new pull or autoRefresh may start. */
    public final void onRefreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_INIT;
        moveTo(0);
        onUIReset();
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        moveTo(getHeaderHeight());
        onUIRefreshBegin();
        if (mListener != null) {
            mListener.onRefreshBegin(this);
        }
    }

    private int getHeaderHeight() {
        if (mHeaderView == null) {
            return 0;
        }
        int h = mHeaderView.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveTo(int offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(offset - getHeaderHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(mOffset);
    }

    private boolean canStartPull() {
        return isEnabled() && mStatus == PTR_STATUS_INIT && mListener != null
                && mListener.checkCanDoRefresh(this, getContentView());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHorizontalGesture = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mHorizontalGesture) {
                    return false;
                }
                if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mHorizontalGesture = true;
                    return false;
                }
                if (dy > mTouchSlop && dy > Math.abs(dx) && canStartPull()) {
                    mStatus = PTR_STATUS_PREPARE;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mStatus != PTR_STATUS_PREPARE) {
            // a pull that starts on the frame itself (no child took the down event)
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                return canStartPull();
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop && canStartPull()) {
                mStatus = PTR_STATUS_PREPARE;
            } else {
                return false;
            }
        }
        int offset = (int) Math.max(0, (ev.getY() - mDownY) / RESISTANCE);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(offset);
                onUIPositionChange(offset >= getHeaderHeight());
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= getHeaderHeight()) {
                    startRefresh();
                } else {
                    mStatus = PTR_STATUS_INIT;
                    moveTo(0);
                    onUIReset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mStatus = PTR_STATUS_INIT;
                moveTo(0);
                onUIReset();
                return true;
            default:
                return true;
        }
    }

    /** Header hooks for subclasses. */
    protected void onUIPositionChange(boolean overHeader) {
    }

    protected void onUIRefreshBegin() {
    }

    protected void onUIReset() {
    }
}
