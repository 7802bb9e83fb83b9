/*
 * Stateless ViewPager page transformer shared as one instance, delegating each transform to the
 * static VideoAudioRecorderView._lambda$afterViews$114.
 */
package me.torrenor.uisdk.activity.view;

import android.support.v4.view.ViewPager;
import android.view.View;

final class VideoAudioRecorderView$$Lambda$5 implements ViewPager.PageTransformer {
    /**
     * Built once at class load; lambdaFactory$ returns this same object on every call.
     */
    private static final VideoAudioRecorderView$$Lambda$5 instance = new VideoAudioRecorderView$$Lambda$5();

    private VideoAudioRecorderView$$Lambda$5() {
    }

    @Override // android.support.v4.view.ViewPager.PageTransformer
    public void transformPage(View view, float position) {
        // ViewPager calls this for each attached page while scrolling. Position is relative to the
        // current page: 0 when centred, -1 one page left, 1 one page right. It is passed through
        // unchanged.
        VideoAudioRecorderView._lambda$afterViews$114(view, position);
    }

    public static ViewPager.PageTransformer lambdaFactory$() {
        return instance;
    }
}
