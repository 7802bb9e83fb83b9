package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;

/**
 * Holds only the request message, not the activity, so rejecting still works after the screen is
 * gone.
 */
final /* synthetic */ class LiveVideoActivity$4$$Lambda$1 implements Runnable {
    private final RequestGuestGenericMessage arg$1;

    private LiveVideoActivity$4$$Lambda$1(RequestGuestGenericMessage requestGuestGenericMessage) {
        this.arg$1 = requestGuestGenericMessage;
    }

    private static Runnable get$Lambda(RequestGuestGenericMessage requestGuestGenericMessage) {
        return new LiveVideoActivity$4$$Lambda$1(requestGuestGenericMessage);
    }

    public void run() {
        // Runs on the network thread given by the caller, passing the captured request to the
        // reject handler.
        LiveVideoActivity$4._lambda$onCancelClick$21(this.arg$1);
    }

    public static Runnable lambdaFactory$(RequestGuestGenericMessage requestGuestGenericMessage) {
        return new LiveVideoActivity$4$$Lambda$1(requestGuestGenericMessage);
    }
}
