package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;
import me.torrenor.mobilecg.listener.DialogCallback;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.BackgroundExecutor;

/**
 * Dialog callback answering one line-mic request; both buttons act on the request id of the
 * captured message.
 */
class LiveVideoActivity$4 implements DialogCallback {
    final /* synthetic */ LiveVideoActivity this$0;
    final /* synthetic */ RequestGuestGenericMessage val$message;

    LiveVideoActivity$4(LiveVideoActivity liveVideoActivity, RequestGuestGenericMessage requestGuestGenericMessage) {
        this.this$0 = liveVideoActivity;
        this.val$message = requestGuestGenericMessage;
    }

    /**
     * Accept is called directly on the calling thread, unlike reject, which is moved to a
     * background thread.
     */
    public void onOkClick() {
        CGSDKClientImpl.getInstance().acceptLiveShowLineMicRequest(this.val$message.getRequestId());
    }

    public void onCancelClick() {
        // Reject goes to the network thread, so the dialog callback does not wait on the request.
        BackgroundExecutor.execute(LiveVideoActivity$4$$Lambda$1.lambdaFactory$(this.val$message), BackgroundExecutor.ThreadType.NETWORK);
    }

    static /* synthetic */ void _lambda$onCancelClick$21(RequestGuestGenericMessage requestGuestGenericMessage) {
        CGSDKClientImpl.getInstance().rejectLiveShowLineMicRequest(requestGuestGenericMessage.getRequestId());
    }
}
