// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.call.LiveState;
import me.torrenor.mobilecg.database.entity.GenericMessage;
import me.torrenor.mobilecg.database.entity.TextGenericMessage;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.interfaces.IConfig;

/**
 * The SDK client. The call, chat and live servers behind it are stand-ins: it records what it is asked,
 * in order; call tasks run in order on the main thread; sent live messages wait in {@link LiveState}'s cache.
 */
public class CGSDKClientImpl implements CGSDKClient {
    private static final CGSDKClientImpl instance = new CGSDKClientImpl();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private final List<EmoticonHandler.EmoticonTab<EmoticonHandler.SmallEmotionData>> smallEmoticons = new ArrayList<>();
    private final List<EmoticonHandler.EmoticonTab<EmoticonHandler.GifEmotionData>> gifEmoticons = new ArrayList<>();
    private final EmoticonHandler emoticonHandler = new EmoticonHandler() {
        @Override
        public List<EmoticonTab<SmallEmotionData>> getSmallEmoticons() {
            return smallEmoticons;
        }

        @Override
        public List<EmoticonTab<GifEmotionData>> getGifEmoticons() {
            return gifEmoticons;
        }
    };
    private UILogicHandler uiLogicHandler;
    private LiveShowUILogicHandler liveShowUILogicHandler;
    private CallListener callListener;
    private LiveShowListener liveShowListener;
    private int playingMusic;//正在播放的铃声raw id, 0为无

    public static CGSDKClientImpl getInstance() {
        return instance;
    }

    public static CGSDKClientImpl getInternalInstance() {
        return instance;
    }

    public void setUiLogicHandler(UILogicHandler uiLogicHandler) {
        this.uiLogicHandler = uiLogicHandler;
    }

    public void setLiveShowUILogicHandler(LiveShowUILogicHandler liveShowUILogicHandler) {
        this.liveShowUILogicHandler = liveShowUILogicHandler;
    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    public UILogicHandler getUiLogicHandler() {
        return uiLogicHandler;
    }

    /** The emoticon store; the host adds tabs to its lists. */
    public EmoticonHandler getEmoticonHandler() {
        return emoticonHandler;
    }

    public void setLiveShowListener(LiveShowListener liveShowListener) {
        this.liveShowListener = liveShowListener;
    }

    public LiveShowListener getLiveShowListener() {
        return liveShowListener;
    }

    /** What the servers were asked, oldest first, e.g. "call u1". */
    public List<String> getAsked() {
        return asked;
    }

    public void playMusic(int rawResId) {
        playingMusic = rawResId;
    }

    public void stopPlayMusic() {
        playingMusic = 0;
    }

    public int getPlayingMusic() {
        return playingMusic;
    }

    public void addCallTask(Runnable task, String tag) {
        mainHandler.post(task);
    }

    public void call(String peerId, String extra) {
        asked.add("call " + peerId);
    }

    public void acceptLiveShowLineMicRequest(String requestId) {
        asked.add("acceptLiveShowLineMicRequest " + requestId);
    }

    public void rejectLiveShowLineMicRequest(String requestId) {
        asked.add("rejectLiveShowLineMicRequest " + requestId);
    }

    public void answerLineRequest(boolean accept, String username) {
        asked.add("answerLineRequest " + accept + " " + username);
    }

    public void sendLiveShowPraiseMessage() {
        asked.add("sendLiveShowPraiseMessage");
        LiveState.getInstance().addMessageToCache(new GenericMessage("live_praise", null));
    }

    /** Caches the text, under a new id, until the server answers with a SendResponseEvent. */
    public void sendLiveShowTextMessage(String text) {
        asked.add("sendLiveShowTextMessage " + text);
        IConfig config = ConfigHandler.getInstance_(MainApp.getInstance());
        String data = new TextGenericMessage(text, config.getNickname(), config.getLiveLevel()).toJson();
        LiveState.getInstance().addMessageToCache(new GenericMessage("text", data));
    }
}
