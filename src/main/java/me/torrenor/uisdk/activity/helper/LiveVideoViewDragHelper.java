/*
 * Wraps a ViewDragHelper on a parent ViewGroup so any child can be captured and dragged
 * horizontally without bounds. Vertical clamping is not overridden, so ViewDragHelper's default
 * applies. Dragging only happens if the owner feeds touch events into processTouchEvent.
 */
package me.torrenor.uisdk.activity.helper;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class LiveVideoViewDragHelper{

    ViewDragHelper viewDragHelper;
    ViewDragHelper.Callback callback;

    public LiveVideoViewDragHelper(ViewGroup forParent){
        init(forParent);
    }

    public static LiveVideoViewDragHelper getInstance(ViewGroup forParent){
        return new LiveVideoViewDragHelper(forParent);
    }

    private void init(ViewGroup forParent) {
        callback = new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Returning true lets every child be captured by any pointer.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {

                // Returning left unchanged sets no bounds, so a child can be dragged past the
                // parent's edges.
                return left;
            }

        };
        viewDragHelper = ViewDragHelper.create(forParent,callback);
    }

    public void processTouchEvent(MotionEvent event){
        viewDragHelper.processTouchEvent(event);
    }

}
