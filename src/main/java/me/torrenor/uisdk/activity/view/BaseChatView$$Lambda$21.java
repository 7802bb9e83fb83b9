package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.net.protocol.VideoSceneInfo;

/**
 * Packages a call to _lambda$processCreateSceneResult$49 on a BaseChatView, with one
 * VideoSceneInfo argument, as a Runnable so the result can be handed to another thread and handled
 * there.
 */
final /* synthetic */ class BaseChatView$$Lambda$21 implements Runnable {
    private final BaseChatView arg$1;
    /**
     * Holds the same VideoSceneInfo reference the factory received, not a copy, so changes to that
     * object before run() executes are visible to the target.
     */
    private final VideoSceneInfo arg$2;

    private BaseChatView$$Lambda$21(BaseChatView baseChatView, VideoSceneInfo videoSceneInfo) {
        this.arg$1 = baseChatView;
        this.arg$2 = videoSceneInfo;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, VideoSceneInfo videoSceneInfo) {
        return new BaseChatView$$Lambda$21(baseChatView, videoSceneInfo);
    }

    public void run() {
        this.arg$1._lambda$processCreateSceneResult$49(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, VideoSceneInfo videoSceneInfo) {
        return new BaseChatView$$Lambda$21(baseChatView, videoSceneInfo);
    }
}
