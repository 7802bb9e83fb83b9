/*
 * Packages a call to _lambda$loadOtherPagerInBackground$75 on a BaseChatPresentationView, together
 * with an int argument, as a Runnable, so the call can be scheduled and run later on whichever
 * thread executes it.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseChatPresentationView$$Lambda$2 implements Runnable {
    private final BaseChatPresentationView arg$1;
    /**
     * Fixed when the wrapper is built, so later changes to the caller's variable don't alter the
     * value passed when run() executes.
     */
    private final int arg$2;

    private BaseChatPresentationView$$Lambda$2(BaseChatPresentationView baseChatPresentationView, int i) {
        this.arg$1 = baseChatPresentationView;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView, int i) {
        return new BaseChatPresentationView$$Lambda$2(baseChatPresentationView, i);
    }

    public void run() {
        this.arg$1._lambda$loadOtherPagerInBackground$75(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView, int i) {
        return new BaseChatPresentationView$$Lambda$2(baseChatPresentationView, i);
    }
}
