/*
 * Handles the two buttons of a dialog raised for one line-mic request message. Pressing OK calls
 * the SDK client's accept method with the message's request id, on whatever thread delivered the
 * click. Pressing Cancel does not call the client inline: it queues a task built from the message
 * on the background executor's NETWORK thread type. The stored activity reference is never read
 * here.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;
import me.torrenor.mobilecg.listener.DialogCallback;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.BackgroundExecutor;

class LineMicRequestDialogCallback implements DialogCallback {
    final LiveVideoActivity activity;
    final RequestGuestGenericMessage message;

    LineMicRequestDialogCallback(LiveVideoActivity liveVideoActivity, RequestGuestGenericMessage requestGuestGenericMessage) {
        this.activity = liveVideoActivity;
        this.message = requestGuestGenericMessage;
    }

    public void onOkClick() {
        CGSDKClientImpl.getInstance().acceptLiveShowLineMicRequest(this.message.getRequestId());
    }

    public void onCancelClick() {
        BackgroundExecutor.execute(RejectLineMicRequestTask.create(this.message), BackgroundExecutor.ThreadType.NETWORK);
    }

    /**
     * Sends the rejection for the message's request id through the shared SDK client instance. It
     * calls the client on the caller's thread, so callers decide which thread the network work
     * runs on.
     */
    static void rejectLineMicRequest(RequestGuestGenericMessage requestGuestGenericMessage) {
        CGSDKClientImpl.getInstance().rejectLiveShowLineMicRequest(requestGuestGenericMessage.getRequestId());
    }
}
