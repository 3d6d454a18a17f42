/*
 * Places the header above the target and the footer below it, and shifts all three by pullDistance
 * and pushDistance, so changing either and calling requestLayout moves them. Touches pass through
 * to the target until a move beyond touchSlop starts a pull (target at its top) or a push (target
 * at its end). Intercepting then routes the gesture to onTouchEvent, which maps finger travel to a
 * distance and reports it, and each trigger crossing, to the listener. On release the distance is
 * either fixed at triggerDistance with onRefresh or onLoadMore called, or dropped to zero. While
 * refreshing or loadingMore, touch handling stays off until the matching setter is called with
 * false.
 */
package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Holds one scrolling child (the target, from the layout), a header above it and a footer below it.
 * Dragging down while the target is at its top pulls the header in; released past the trigger
 * distance it calls OnPullRefreshListener.onRefresh(). Dragging up while the target is at its end
 * pulls the footer in; released past the trigger distance it calls
 * OnPushLoadMoreListener.onLoadMore(). setRefreshing(false) / setLoadMore(false) hide them again.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** Distance, in dp, that the header or footer must be pulled in to start a refresh or a load. */
    private static final int TRIGGER_DISTANCE_DP = 64;
    /** A drag moves the header or footer half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Which side, if any, the current gesture is dragging.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = 2;

    /**
     * Found lazily by getTarget, then cached.
     */
    private View target;
    /**
     * Added in the constructor, so it is child 0; the target is the other child that comes from
     * the layout.
     */
    private final View headerView;
    private View footerView;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private final int touchSlop;
    private final int triggerDistance;

    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Pixels the header is pulled in; the target moves down by the same amount.
     */
    private int pullDistance;
    /**
     * Pixels the footer is pulled in; the target moves up by the same amount.
     */
    private int pushDistance;

    private int dragMode = DRAG_NONE;
    private float initialDownY;
    /**
     * The last trigger state reported, so onPullEnable and onPushEnable fire only when it flips.
     */
    private boolean pastTrigger;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: at density 3.0 this is 192 px.
        triggerDistance = (int) (TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density);
        headerView = new ProgressBar(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        // Only one footer is held at a time; the old one is removed first.
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the header; showing it does not call onRefresh(). */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Showing fixes the header at exactly triggerDistance; hiding drops it to zero.
        pullDistance = refreshing ? triggerDistance : 0;
        requestLayout();
    }

    /** Shows or hides the footer; showing it does not call onLoadMore(). */
    public void setLoadMore(boolean loadMore) {
        loadingMore = loadMore;
        pushDistance = loadMore ? triggerDistance : 0;
        requestLayout();
    }

    private View getTarget() {
        // The first child that is neither header nor footer. While there is none, the result is
        // null, and both touch methods return false.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // All children fill the inner width exactly. The target also fills the inner height, while
        // header and footer take their own height.
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int wrapHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View child = getTarget();
        if (child != null) {
            child.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                    height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        headerView.measure(innerWidth, wrapHeight);
        if (footerView != null) {
            footerView.measure(innerWidth, wrapHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View child = getTarget();
        if (child != null) {
            // Example: with pullDistance 120 and pushDistance 0, the target moves down 120 px and
            // the header's bottom sits at top + 120.
            int offset = pullDistance - pushDistance;
            child.layout(left, top + offset, right, bottom + offset);
        }
        // Hidden while pushed out of sight, so its spinner does not run there.
        headerView.setVisibility(pullDistance > 0 ? VISIBLE : INVISIBLE);
        // The header's bottom edge follows pullDistance, so at 0 it lies wholly above the top.
        headerView.layout(left, top + pullDistance - headerView.getMeasuredHeight(), right, top + pullDistance);
        if (footerView != null) {
            // At pushDistance 0 the footer starts just below the bottom edge.
            int footerTop = bottom - pushDistance;
            footerView.layout(left, footerTop, right, footerTop + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh or load is showing, every gesture goes to the target.
        if (refreshing || loadingMore || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
        }
        // Once a drag starts, intercepting sends the target ACTION_CANCEL, and later events come
        // to onTouchEvent.
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the target did not take the gesture itself.
                initialDownY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag can start here when no child took the DOWN, because intercept is then not
                // consulted again for this gesture.
                if (dragMode == DRAG_NONE) {
                    startDragIfNeeded(ev.getY());
                }
                // moveTo does nothing until dragMode is set.
                moveTo(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                moveTo(ev.getY());
                release();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears both sides to zero without calling any listener.
                dragMode = DRAG_NONE;
                setRefreshing(false);
                setLoadMore(false);
                break;
        }
        // Returning true keeps the rest of the gesture here after the DOWN.
        return true;
    }

    private void startDragIfNeeded(float y) {
        float dy = y - initialDownY;
        // canScrollVertically(-1) being false means the target is at its top, and (1) false means
        // it is at its end. Only travel beyond touchSlop starts a drag, and its sign picks the
        // side.
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            dragMode = DRAG_PULL;
        } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
            dragMode = DRAG_PUSH;
        } else {
            return;
        }
        // Each new drag starts with no trigger crossing reported.
        pastTrigger = false;
    }

    private void moveTo(float y) {
        if (dragMode == DRAG_NONE) {
            return;
        }
        float dy = y - initialDownY;
        int distance;
        if (dragMode == DRAG_PULL) {
            // The slop is subtracted so the header starts from 0. Example: slop 24 and a finger
            // 300 px down give (300-24)*0.5 = 138.
            distance = (int) (Math.max(0f, dy - touchSlop) * DRAG_RATE);
            pullDistance = distance;
            if (pullRefreshListener != null) {
                pullRefreshListener.onPullDistance(distance);
            }
        } else {
            // For a push dy is negative, so -dy is the upward travel.
            distance = (int) (Math.max(0f, -dy - touchSlop) * DRAG_RATE);
            pushDistance = distance;
            if (pushLoadMoreListener != null) {
                pushLoadMoreListener.onPushDistance(distance);
            }
        }
        // A distance equal to triggerDistance counts as past.
        boolean past = distance >= triggerDistance;
        if (past != pastTrigger) {
            pastTrigger = past;
            if (dragMode == DRAG_PULL && pullRefreshListener != null) {
                pullRefreshListener.onPullEnable(past);
            } else if (dragMode == DRAG_PUSH && pushLoadMoreListener != null) {
                pushLoadMoreListener.onPushEnable(past);
            }
        }
        // onLayout reads the new distances.
        requestLayout();
    }

    private void release() {
        // The saved mode decides which side to finish; the field is cleared first.
        int mode = dragMode;
        dragMode = DRAG_NONE;
        if (mode == DRAG_PULL) {
            // Without a listener, a pull past the trigger still drops back to zero.
            if (pastTrigger && pullRefreshListener != null) {
                // State first: the listener may call setRefreshing(false) before it returns.
                setRefreshing(true);
                pullRefreshListener.onRefresh();
            } else {
                setRefreshing(false);
            }
        } else if (mode == DRAG_PUSH) {
            if (pastTrigger && pushLoadMoreListener != null) {
                setLoadMore(true);
                pushLoadMoreListener.onLoadMore();
            } else {
                setLoadMore(false);
            }
        }
    }

    /**
     * onPullDistance gets each move's distance in px, onPullEnable each trigger crossing, and
     * onRefresh a release past the trigger.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * The push counterpart: each move's distance, each trigger crossing, and onLoadMore on a
     * release past it.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
