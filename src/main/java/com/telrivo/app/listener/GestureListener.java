/*
 * Callbacks for a gesture handler: gesture end, single and double taps, and horizontal and left or
 * right vertical movement, each reported as a proportion and a distance.
 */
package com.telrivo.app.listener;

public interface GestureListener {

    void onGestureEnd();

    void onSingleTap();

    void onDoubleTap();

    void onHorizontalDistance(float proportion,float distance);

    void onLeftVerticalDistance(float proportion,float distance);

    void onRightVerticalDistance(float proportion,float distance);
}
