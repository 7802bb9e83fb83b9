/*
 * A Runnable that binds one RequestGuestGenericMessage to the activity and, when run, hands it to
 * _lambda$onRequestLineMessage$22. The message object is the one given to lambdaFactory$, so the
 * handler sees the same request id that was carried in.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;

final /* synthetic */ class LiveVideoActivity$$Lambda$20 implements Runnable {
    private final LiveVideoActivity arg$1;
    private final RequestGuestGenericMessage arg$2;

    private LiveVideoActivity$$Lambda$20(LiveVideoActivity liveVideoActivity, RequestGuestGenericMessage requestGuestGenericMessage) {
        this.arg$1 = liveVideoActivity;
        this.arg$2 = requestGuestGenericMessage;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity, RequestGuestGenericMessage requestGuestGenericMessage) {
        return new LiveVideoActivity$$Lambda$20(liveVideoActivity, requestGuestGenericMessage);
    }

    public void run() {
        this.arg$1._lambda$onRequestLineMessage$22(this.arg$2);
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity, RequestGuestGenericMessage requestGuestGenericMessage) {
        return new LiveVideoActivity$$Lambda$20(liveVideoActivity, requestGuestGenericMessage);
    }
}
