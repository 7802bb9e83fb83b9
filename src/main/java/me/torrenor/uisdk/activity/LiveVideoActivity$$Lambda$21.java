/*
 * A Runnable that binds one LineResponseGenericMessage to the activity and, when run, hands it to
 * _lambda$onResponseLineMessage$23. Building it captures both references immediately, so the
 * message's processing is deferred to whichever thread or queue later runs the Runnable.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.LineResponseGenericMessage;

final /* synthetic */ class LiveVideoActivity$$Lambda$21 implements Runnable {
    private final LiveVideoActivity arg$1;
    private final LineResponseGenericMessage arg$2;

    private LiveVideoActivity$$Lambda$21(LiveVideoActivity liveVideoActivity, LineResponseGenericMessage lineResponseGenericMessage) {
        this.arg$1 = liveVideoActivity;
        this.arg$2 = lineResponseGenericMessage;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity, LineResponseGenericMessage lineResponseGenericMessage) {
        return new LiveVideoActivity$$Lambda$21(liveVideoActivity, lineResponseGenericMessage);
    }

    public void run() {
        this.arg$1._lambda$onResponseLineMessage$23(this.arg$2);
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity, LineResponseGenericMessage lineResponseGenericMessage) {
        return new LiveVideoActivity$$Lambda$21(liveVideoActivity, lineResponseGenericMessage);
    }
}
