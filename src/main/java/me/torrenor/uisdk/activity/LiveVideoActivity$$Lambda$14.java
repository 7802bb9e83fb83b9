/*
 * A Runnable that carries one String and, when run, passes it to the static
 * _lambda$sendInputText$15. It holds no activity reference. The string is fixed when the Runnable
 * is built.
 */
package me.torrenor.uisdk.activity;

final /* synthetic */ class LiveVideoActivity$$Lambda$14 implements Runnable {
    private final String arg$1;

    private LiveVideoActivity$$Lambda$14(String str) {
        this.arg$1 = str;
    }

    private static Runnable get$Lambda(String str) {
        return new LiveVideoActivity$$Lambda$14(str);
    }

    public void run() {
        LiveVideoActivity._lambda$sendInputText$15(this.arg$1);
    }

    public static Runnable lambdaFactory$(String str) {
        return new LiveVideoActivity$$Lambda$14(str);
    }
}
