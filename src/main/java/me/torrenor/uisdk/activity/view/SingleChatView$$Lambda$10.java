/*
 * Deferred task that, when run, hands the DuduMessage captured at construction to
 * SingleChatView._lambda$saveLocalShareMessage$57. lambdaFactory$ builds it, and whoever receives
 * the Runnable decides when and on which thread it runs.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduMessage;

final class SingleChatView$$Lambda$10 implements Runnable {
    private final SingleChatView chatView;
    /**
     * The constructor stores this reference without copying, so changes made to the message object
     * before run() executes are visible to the handler.
     */
    private final DuduMessage message;

    private SingleChatView$$Lambda$10(SingleChatView singleChatView, DuduMessage duduMessage) {
        this.chatView = singleChatView;
        this.message = duduMessage;
    }

    private static Runnable get$Lambda(SingleChatView singleChatView, DuduMessage duduMessage) {
        return new SingleChatView$$Lambda$10(singleChatView, duduMessage);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.chatView._lambda$saveLocalShareMessage$57(this.message);
    }

    public static Runnable lambdaFactory$(SingleChatView singleChatView, DuduMessage duduMessage) {
        return new SingleChatView$$Lambda$10(singleChatView, duduMessage);
    }
}
