package com.zennora.analyzer.booster.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Swipe-to-finish layout: a horizontal drag moves its content along; let go past half its width,
 * it calls onLeftSlideFinish (a drag to the left) or onRightSlideFinish (to the right), each only
 * when that side is enabled; a shorter drag springs back.
 */
public class SildingFinishLayout extends RelativeLayout {

    /** Told which way the content was swiped away. */
    public interface OnSildingFinishListener {
        void onLeftSlideFinish();

        void onRightSlideFinish();
    }

    private final int touchSlop;
    private boolean enableLeftSildeEvent;
    private boolean enableRightSildeEvent;
    private OnSildingFinishListener onSildingFinishListener;
    private float downX;
    private float downY;
    private boolean sliding;

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableLeftSildeEvent(boolean enable) {
        enableLeftSildeEvent = enable;
    }

    public void setEnableRightSildeEvent(boolean enable) {
        enableRightSildeEvent = enable;
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        onSildingFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            sliding = isSlide(event);
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                sliding = sliding || isSlide(event);
                if (sliding) {
                    scrollTo(isSideEnabled(dx) ? (int) -dx : 0, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean finish = sliding && event.getActionMasked() == MotionEvent.ACTION_UP
                        && isSideEnabled(dx) && Math.abs(dx) >= getWidth() / 2f;
                sliding = false;
                scrollTo(finish ? (dx < 0 ? getWidth() : -getWidth()) : 0, 0);
                if (finish && onSildingFinishListener != null) {
                    if (dx < 0) {
                        onSildingFinishListener.onLeftSlideFinish();
                    } else {
                        onSildingFinishListener.onRightSlideFinish();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDrag(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        sliding = false;
    }

    /** A drag that is mostly horizontal, past the touch slop, towards an enabled side. */
    private boolean isSlide(MotionEvent event) {
        float dx = event.getX() - downX;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY) && isSideEnabled(dx);
    }

    private boolean isSideEnabled(float dx) {
        return dx < 0 ? enableLeftSildeEvent : enableRightSildeEvent;
    }
}
