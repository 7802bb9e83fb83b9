// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Call server stand-in: records what it is asked, in order, and holds the state handler it is given.
 */
public class CallService implements ICallService {
    private static final CallService instance = new CallService();
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private boolean videoFloat;//浮动视频窗口显示中
    private Object watchLivingHandler;//观看直播状态处理
    private Object state;//当前状态处理

    public static CallService getInstance() {
        return instance;
    }

    /** What the service was asked, oldest first, e.g. "getOutOneLinePlayer u1 3". */
    public List<String> getAsked() {
        return asked;
    }

    public boolean isVideoFloat() {
        return videoFloat;
    }

    /** Host side: whether the floating video window shows. */
    public void setVideoFloat(boolean videoFloat) {
        this.videoFloat = videoFloat;
    }

    public void closeFloatVideo() {
        asked.add("closeFloatVideo");
        videoFloat = false;
    }

    @Override
    public void requestLineMicro() {
        asked.add("requestLineMicro");
    }

    @Override
    public void exitLineMicro() {
        asked.add("exitLineMicro");
    }

    @Override
    public void doLiveVideoHangup() {
        asked.add("doLiveVideoHangup");
    }

    @Override
    public void resetLiveVideoState() {
        asked.add("resetLiveVideoState");
    }

    @Override
    public Object getWatchLivingHandler() {
        return watchLivingHandler;
    }

    /** Host side: the watch-living state handler. */
    public void setWatchLivingHandler(Object watchLivingHandler) {
        this.watchLivingHandler = watchLivingHandler;
    }

    @Override
    public void setState(Object handler) {
        asked.add("setState");
        state = handler;
    }

    public Object getState() {
        return state;
    }

    @Override
    public void getOutOneLinePlayer(String userId, int csrc) {
        asked.add("getOutOneLinePlayer " + userId + " " + csrc);
    }
}
