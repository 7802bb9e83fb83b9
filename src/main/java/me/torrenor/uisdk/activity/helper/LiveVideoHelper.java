/*
 * Computes screen rectangles for the co-host slots of a live room and uses them to handle taps.
 * When the live role is 5, a touch-down inside a slot's close-button area asks CallService to
 * remove that line player. Close-button rectangles are built lazily per slot index and cached, so
 * the cache assumes the screen size from config does not change for this helper's lifetime. Touch
 * events are never reported as consumed.
 */
package me.torrenor.uisdk.activity.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.LinkedList;

import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.call.ICallService;
import me.torrenor.mobilecg.call.LinePlayer;
import me.torrenor.mobilecg.call.LiveState;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.interfaces.IConfig;
import me.torrenor.uisdk.activity.helper.interfaces.ILiveVideoHelper;

public class LiveVideoHelper implements ILiveVideoHelper {
    IConfig config;
    ICallService callService;
    public LiveVideoHelper(Context context) {
        init(context);
    }

    private void init(Context context) {
        config = ConfigHandler.getInstance_(context);
        callService = CallService.getInstance();
    }

    public static LiveVideoHelper getInstance(Context context){
        return new LiveVideoHelper(context);
    }

    /**
     * 取得直播间中的每一个点位的矩形
     * @param position 位置
     * @param totalWidth 总需要的宽
     * @param totalHeight 总需要的高
     * @return 矩形
     */
    public static Rect getLineRect(int position, float totalWidth, float totalHeight) {
        // position % 3 picks the column, and column 0 is rightmost. With width 1080: column 0 left
        // = 742, column 1 left = 405, column 2 left = 67.
        int left = (int) (totalWidth * (1F - (position % 3 + 1) * 5F / 16F));
        int right = (int) (left + totalWidth / 4F);
        int width = right - left;
        // 按 1024:1365 的宽高比
        int height = width * 1365 / 1024;
        // position / 3 picks the row, and each row sits 73/144 of the width higher. Position 0 on
        // 1080x1920 gives bottom 1852, height 359 and top 1493.
        int bottom = (int) (totalHeight - totalWidth * ((position / 3 + 1) * 73F / 144F) + totalWidth * 4F / 9F);
        int top = bottom - height;
        return new Rect(left, top, right, bottom);
    }

    /**
     * 取得直播间中的每一个点位的矩形的关闭按钮的点击区域
     * @param position 位置
     * @param totalWidth 总需要的宽
     * @param totalHeight 总需要的高
     * @return 矩形
     */
    public static Rect getLineCloseBtnRect(int position, float totalWidth, float totalHeight) {
        Rect rect = getLineRect(position,totalWidth,totalHeight);
        // The close area is a square in the slot's top-right corner. For a 270-wide slot, size is
        // 54, giving left 958 and bottom at top + 54.
        int size = (int) (rect.width()* CLOSE_BTN_PERCENT);
        rect.left = rect.right - size;
        rect.bottom = rect.top + size;
        return rect;
    }

    /**
     * Cache keyed by slot index; entries never refresh once computed.
     */
    SparseArray<Rect> lineCloseBtnRects = new SparseArray<>();
    public static final int MAX_LINE = 6;

    /**
     * 关闭按钮占宽度的比例
     */
    public static final float CLOSE_BTN_PERCENT = 0.2F;

    @Override
    public boolean processTouchEvent(MotionEvent event) {
        return filterTouchGetOutLine(event);
    }

    private boolean filterTouchGetOutLine(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            int role = LiveState.getInstance().getRole();
            if (role == 5){
                LinkedList<LinePlayer> linePlayers = LiveState.getInstance().getLinePlayers();
                int size = linePlayers.size();
                // Slot i matches the i-th line player in list order. Every slot whose close area
                // holds the touch triggers a removal, and the loop continues after a match.
                for (int i = 0;i < size;i++){
                    Rect rect = lineCloseBtnRects.get(i);
                    if(rect == null){
                        rect = LiveVideoHelper.getLineCloseBtnRect(i,config.getScreenWidth(),config.getScreenHeight());
                        lineCloseBtnRects.put(i,rect);
                    }
                    if(rect.contains((int)event.getX(),(int)event.getY())){
                        getOutOneLinePlayer(linePlayers.get(i));
                    }
                }
            }
        }

        // Always false, so the caller treats the touch as not consumed and it can still reach
        // other handlers.
        return false;
    }


    /**
     * 将某人请出排麦队列
     * @param linePlayer 参与者对象
     */
    private void getOutOneLinePlayer(LinePlayer linePlayer) {
        callService.getOutOneLinePlayer(linePlayer.getUserId(),linePlayer.getCsrc());
    }

}
