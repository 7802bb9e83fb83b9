/*
 * Deferred task that pairs a String with a DuduContact and, when run, passes both in that order to
 * SingleChatView._lambda$getUserInfoResultResp$55. lambdaFactory$ creates a fresh instance per
 * call.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduContact;

final class SingleChatView$$Lambda$6 implements Runnable {
    private final SingleChatView chatView;
    private final String text;
    private final DuduContact contact;

    /**
     * Arguments are stored as given, with no null checks or copies, so a null text or contact
     * reaches the handler unchanged.
     */
    private SingleChatView$$Lambda$6(SingleChatView singleChatView, String text, DuduContact duduContact) {
        this.chatView = singleChatView;
        this.text = text;
        this.contact = duduContact;
    }

    private static Runnable get$Lambda(SingleChatView singleChatView, String text, DuduContact duduContact) {
        return new SingleChatView$$Lambda$6(singleChatView, text, duduContact);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Argument order is text first, then contact, matching the order captured in the
        // constructor.
        this.chatView._lambda$getUserInfoResultResp$55(this.text, this.contact);
    }

    public static Runnable lambdaFactory$(SingleChatView singleChatView, String text, DuduContact duduContact) {
        return new SingleChatView$$Lambda$6(singleChatView, text, duduContact);
    }
}
