/*
 * Puts a touch listener on the target view that passes every event to a GestureDetector and then
 * reports ACTION_UP or ACTION_CANCEL as the gesture end. The detector callbacks share the
 * direction field: onDown resets it, the first onScroll of a gesture fixes it, and later scrolls
 * of the same gesture keep it. The listener can be set at any time; until then, touches are
 * consumed but nothing is reported.
 */
package com.telrivo.app.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telrivo.app.listener.GestureListener;

/**
 * Reads the touches on a view and reports them to a GestureListener: taps, then for a drag its
 * down and current coordinate, horizontally or (split by the side it started on) vertically. The
 * direction is fixed by the first movement of each gesture; onGestureEnd follows every gesture.
 */
public class GestureControl {

    /**
     * NONE means no scroll has happened yet in the current gesture.
     */
    private static final int NONE = 0, HORIZONTAL = 1, VERTICAL = 2;

    private final View target;
    private final GestureDetector detector;
    private GestureListener listener;
    private int direction = NONE;

    @SuppressLint("ClickableViewAccessibility")
    public GestureControl(Context context, View target) {
        this.target = target;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                direction = NONE;
                // Returning true here is what makes the detector go on reporting the scrolls and
                // taps of this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                // The down event can be null when the detector did not see the gesture's
                // ACTION_DOWN.
                if (down == null || listener == null) return false;
                float dx = move.getX() - down.getX();
                float dy = move.getY() - down.getY();
                if (direction == NONE) {
                    // A tie goes to vertical, so dx 10 and dy 10 gives VERTICAL, while dx 12 and
                    // dy -5 gives HORIZONTAL.
                    direction = Math.abs(dx) > Math.abs(dy) ? HORIZONTAL : VERTICAL;
                }
                if (direction == HORIZONTAL) {
                    listener.onHorizontalDistance(down.getX(), move.getX());
                } else if (down.getX() < GestureControl.this.target.getWidth() / 2f) {
                    listener.onLeftVerticalDistance(down.getY(), move.getY());
                } else {
                    listener.onRightVerticalDistance(down.getY(), move.getY());
                }
                return true;
            }
        });
        target.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
                listener.onGestureEnd();
            }
            // Consuming every event means the view's own onTouchEvent, and with it its click
            // handling, never runs.
            return true;
        });
    }

    public void setOnGestureControlListener(GestureListener listener) {
        this.listener = listener;
    }
}
