// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which is not served here.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose main view (the last child) the user drags sideways to reveal the view under it
 * (the first child). Children are laid out as in a FrameLayout, and the first child's
 * layout_gravity says which side it is revealed on: at the end (right) the main view moves left,
 * otherwise it moves right, by the first child's width. A drag released past half way, or flung
 * that way, opens the row; otherwise it closes.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean lockDrag;
    private boolean opened;
    /** The main view's left edge when closed, as laid out. */
    private int closedLeft;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !lockDrag && getChildCount() > 1 && child == main();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getChildAt(0).getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int open = openLeft();
                return Math.max(Math.min(closedLeft, open), Math.min(Math.max(closedLeft, open), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // A row being dragged keeps the gesture from the list that scrolls it.
                if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int open = openLeft();
                float towardsOpen = xvel * Math.signum(open - closedLeft);
                opened = towardsOpen > dragHelper.getMinVelocity()
                        || (Math.abs(towardsOpen) <= dragHelper.getMinVelocity()
                        && 2 * Math.abs(child.getLeft() - closedLeft) > Math.abs(open - closedLeft));
                dragHelper.settleCapturedViewAt(opened ? open : closedLeft, child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    /**
     * Moves the main view back over the revealed one.
     */
    public void close(boolean animation) {
        opened = false;
        if (getChildCount() < 2)
            return;
        if (animation) {
            dragHelper.smoothSlideViewTo(main(), closedLeft, main().getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main().offsetLeftAndRight(closedLeft - main().getLeft());
        }
    }

    /**
     * A locked row cannot be dragged; it stays as it is.
     */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    private View main() {
        return getChildAt(getChildCount() - 1);
    }

    private int openLeft() {
        View revealed = getChildAt(0);
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) revealed.getLayoutParams()).gravity,
                getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity == Gravity.RIGHT ? closedLeft - revealed.getWidth() : closedLeft + revealed.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2)
            return;
        closedLeft = main().getLeft();
        if (opened)
            main().offsetLeftAndRight(openLeft() - closedLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag)
            return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }
}
