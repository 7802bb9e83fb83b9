/*
 * A Runnable that binds one TextGenericMessage to the activity and, when run, hands that message
 * to _lambda$onReceiveTextMessage$19. The message is fixed when the Runnable is built. This lets a
 * message received on one thread be processed later on whichever thread runs the Runnable.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.TextGenericMessage;

final /* synthetic */ class LiveVideoActivity$$Lambda$18 implements Runnable {
    private final LiveVideoActivity arg$1;
    private final TextGenericMessage arg$2;

    private LiveVideoActivity$$Lambda$18(LiveVideoActivity liveVideoActivity, TextGenericMessage textGenericMessage) {
        this.arg$1 = liveVideoActivity;
        this.arg$2 = textGenericMessage;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity, TextGenericMessage textGenericMessage) {
        return new LiveVideoActivity$$Lambda$18(liveVideoActivity, textGenericMessage);
    }

    public void run() {
        this.arg$1._lambda$onReceiveTextMessage$19(this.arg$2);
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity, TextGenericMessage textGenericMessage) {
        return new LiveVideoActivity$$Lambda$18(liveVideoActivity, textGenericMessage);
    }
}
