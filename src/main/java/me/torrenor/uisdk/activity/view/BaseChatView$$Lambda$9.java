package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduMessage;

/**
 * Packages a call to _lambda$showChatDatas$40 on a BaseChatView, with a boolean and a DuduMessage
 * array, as a Runnable so the call can run later or on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$9 implements Runnable {
    private final BaseChatView arg$1;
    private final boolean arg$2;
    /**
     * Holds the caller's array reference, not a copy, so element changes made before run()
     * executes are what _lambda$showChatDatas$40 receives.
     */
    private final DuduMessage[] arg$3;

    private BaseChatView$$Lambda$9(BaseChatView baseChatView, boolean z, DuduMessage[] duduMessageArr) {
        this.arg$1 = baseChatView;
        this.arg$2 = z;
        this.arg$3 = duduMessageArr;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, boolean z, DuduMessage[] duduMessageArr) {
        return new BaseChatView$$Lambda$9(baseChatView, z, duduMessageArr);
    }

    public void run() {
        this.arg$1._lambda$showChatDatas$40(this.arg$2, this.arg$3);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, boolean z, DuduMessage[] duduMessageArr) {
        return new BaseChatView$$Lambda$9(baseChatView, z, duduMessageArr);
    }
}
