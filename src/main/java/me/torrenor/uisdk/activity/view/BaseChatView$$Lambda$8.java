package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$loadData$39 on a BaseChatView, with four arguments (a String, a
 * boolean, a long and an int), as a Runnable so the load can run later or on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$8 implements Runnable {
    private final BaseChatView arg$1;
    private final String arg$2;
    private final boolean arg$3;
    private final long arg$4;
    private final int arg$5;

    private BaseChatView$$Lambda$8(BaseChatView baseChatView, String str, boolean z, long j, int i) {
        this.arg$1 = baseChatView;
        this.arg$2 = str;
        this.arg$3 = z;
        this.arg$4 = j;
        this.arg$5 = i;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, String str, boolean z, long j, int i) {
        return new BaseChatView$$Lambda$8(baseChatView, str, z, j, i);
    }

    /**
     * Passes the four captured values in the same order the factory took them, each fixed at
     * creation; keep this order in step with the target method's parameters.
     */
    public void run() {
        this.arg$1._lambda$loadData$39(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, String str, boolean z, long j, int i) {
        return new BaseChatView$$Lambda$8(baseChatView, str, z, j, i);
    }
}
