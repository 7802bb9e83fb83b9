package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.torrenor.uisdk.activity.helper.LiveVideoViewDragHelper;

/**
 * The live room's outer layer. Its touch listener sees every touch, also those a child goes on to
 * take (the anchor's taps on the line slots lie over the room's views); touches no child takes drag
 * the room layer sideways through LiveVideoViewDragHelper.
 */
public class ViewDragLayout extends FrameLayout {
    private LiveVideoViewDragHelper dragHelper;//拖动助手
    private View dragView;//被拖动的图层
    private int layoutLeft;//图层按布局所在的左边
    private OnTouchListener touchListener;//先于子控件收到每个触摸

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = LiveVideoViewDragHelper.getInstance(this);
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is stored here instead of being given to View, so dispatchTouchEvent can
        // run it before any child sees the event.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // As with View's own listener, a listener that returns true consumes the touch.
        if (touchListener != null && touchListener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no child consumed.
        dragHelper.processTouchEvent(event);
        // Taking the gesture keeps its later moves coming here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A new layout pass would put the dragged layer back; it stays where it was dragged.
        int offset = dragView == null ? 0 : dragView.getLeft() - layoutLeft;
        super.onLayout(changed, left, top, right, bottom);
        if (dragView != null) {
            // This is recorded after super.onLayout, so it holds the laid-out position and not the
            // dragged one.
            layoutLeft = dragView.getLeft();
            dragView.offsetLeftAndRight(offset);
        }
    }
}
