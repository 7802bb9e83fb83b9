/*
 * A Runnable that calls the static _lambda$sendPraise$14. It captures nothing, so every
 * lambdaFactory$ call returns the same shared instance.
 */
package me.torrenor.uisdk.activity;

final /* synthetic */ class LiveVideoActivity$$Lambda$13 implements Runnable {
    private static final LiveVideoActivity$$Lambda$13 instance = new LiveVideoActivity$$Lambda$13();

    private LiveVideoActivity$$Lambda$13() {
    }

    public void run() {
        LiveVideoActivity._lambda$sendPraise$14();
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }
}
