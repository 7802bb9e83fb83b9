/*
 * A Runnable that pairs the activity with an AudienceInfo array and, when run, passes that array
 * to the activity's _lambda$initAvatarList$17.
 */
package me.torrenor.uisdk.activity;

import me.torrenor.mobilecg.net.protocol.AudienceInfo;

final /* synthetic */ class LiveVideoActivity$$Lambda$16 implements Runnable {
    private final LiveVideoActivity arg$1;
    private final AudienceInfo[] arg$2;

    private LiveVideoActivity$$Lambda$16(LiveVideoActivity liveVideoActivity, AudienceInfo[] audienceInfoArr) {
        this.arg$1 = liveVideoActivity;
        // Only the array reference is stored. Any element changes made before run is called are
        // therefore visible to the target method.
        this.arg$2 = audienceInfoArr;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity, AudienceInfo[] audienceInfoArr) {
        return new LiveVideoActivity$$Lambda$16(liveVideoActivity, audienceInfoArr);
    }

    public void run() {
        this.arg$1._lambda$initAvatarList$17(this.arg$2);
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity, AudienceInfo[] audienceInfoArr) {
        return new LiveVideoActivity$$Lambda$16(liveVideoActivity, audienceInfoArr);
    }
}
