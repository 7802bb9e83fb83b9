// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.sdk;

import android.app.Activity;

/**
 * The host's live-show screens.
 */
public interface LiveShowUILogicHandler {
    void startLiveShow(String chatRoomId, int orientation);

    void playLiveShow(String chatRoomId);

    Class<? extends Activity> getLiveShowActivity();
}
