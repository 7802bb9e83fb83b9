package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.PraiseGenericMessage;

/**
 * A Runnable that binds one PraiseGenericMessage to the activity and, when run, hands that message
 * to _lambda$onReceivePraiseMessage$20. The message reference is captured at construction, so the
 * target method sees the same object, along with any later changes to its state.
 */
final /* synthetic */ class LiveVideoActivity$$Lambda$19 implements Runnable {
    private final LiveVideoActivity arg$1;
    private final PraiseGenericMessage arg$2;

    private LiveVideoActivity$$Lambda$19(LiveVideoActivity liveVideoActivity, PraiseGenericMessage praiseGenericMessage) {
        this.arg$1 = liveVideoActivity;
        this.arg$2 = praiseGenericMessage;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity, PraiseGenericMessage praiseGenericMessage) {
        return new LiveVideoActivity$$Lambda$19(liveVideoActivity, praiseGenericMessage);
    }

    public void run() {
        this.arg$1._lambda$onReceivePraiseMessage$20(this.arg$2);
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity, PraiseGenericMessage praiseGenericMessage) {
        return new LiveVideoActivity$$Lambda$19(liveVideoActivity, praiseGenericMessage);
    }
}
