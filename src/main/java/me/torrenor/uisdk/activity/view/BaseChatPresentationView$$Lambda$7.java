package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduMessage;

/**
 * Packages a call to _lambda$asyncAddOneDanmakuMsg$78 on a BaseChatPresentationView, with one
 * DuduMessage argument, as a Runnable, so the call can be queued or run on another thread with the
 * message chosen at creation time.
 */
final /* synthetic */ class BaseChatPresentationView$$Lambda$7 implements Runnable {
    private final BaseChatPresentationView arg$1;
    /**
     * Holds the same DuduMessage reference the factory received, not a copy, so changes to that
     * message before run() executes are visible to _lambda$asyncAddOneDanmakuMsg$78.
     */
    private final DuduMessage arg$2;

    private BaseChatPresentationView$$Lambda$7(BaseChatPresentationView baseChatPresentationView, DuduMessage duduMessage) {
        this.arg$1 = baseChatPresentationView;
        this.arg$2 = duduMessage;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView, DuduMessage duduMessage) {
        return new BaseChatPresentationView$$Lambda$7(baseChatPresentationView, duduMessage);
    }

    public void run() {
        this.arg$1._lambda$asyncAddOneDanmakuMsg$78(this.arg$2);
    }

    /**
     * Builds a new wrapper on every call, even for the same view and message.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView, DuduMessage duduMessage) {
        return new BaseChatPresentationView$$Lambda$7(baseChatPresentationView, duduMessage);
    }
}
