/*
 * Wraps one RequestGuestGenericMessage in a Runnable whose run passes it to
 * LineMicRequestDialogCallback.rejectLineMicRequest; the constructor is private, so instances come
 * from create.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;

final class RejectLineMicRequestTask implements Runnable {
    private final RequestGuestGenericMessage message;

    private RejectLineMicRequestTask(RequestGuestGenericMessage requestGuestGenericMessage) {
        this.message = requestGuestGenericMessage;
    }

    public void run() {
        LineMicRequestDialogCallback.rejectLineMicRequest(this.message);
    }

    public static Runnable create(RequestGuestGenericMessage requestGuestGenericMessage) {
        return new RejectLineMicRequestTask(requestGuestGenericMessage);
    }
}
