package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.bean.SlideSceneResource;

/**
 * Packages a call to _lambda$showImage$77 on a BaseChatPresentationView, with one
 * SlideSceneResource argument, as a Runnable, so the call can be deferred or moved to another
 * thread and still get the resource chosen when the wrapper was built.
 */
final /* synthetic */ class BaseChatPresentationView$$Lambda$6 implements Runnable {
    private final BaseChatPresentationView arg$1;
    /**
     * Holds the same SlideSceneResource reference the factory received, not a copy, so changes
     * made to that object before run() executes are what _lambda$showImage$77 sees.
     */
    private final SlideSceneResource arg$2;

    private BaseChatPresentationView$$Lambda$6(BaseChatPresentationView baseChatPresentationView, SlideSceneResource slideSceneResource) {
        this.arg$1 = baseChatPresentationView;
        this.arg$2 = slideSceneResource;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView, SlideSceneResource slideSceneResource) {
        return new BaseChatPresentationView$$Lambda$6(baseChatPresentationView, slideSceneResource);
    }

    public void run() {
        this.arg$1._lambda$showImage$77(this.arg$2);
    }

    /**
     * Builds a new wrapper on every call, so a posted instance must be kept if it is to be removed
     * later by identity.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView, SlideSceneResource slideSceneResource) {
        return new BaseChatPresentationView$$Lambda$6(baseChatPresentationView, slideSceneResource);
    }
}
