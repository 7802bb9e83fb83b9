// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.sdk;

import android.app.Activity;

/**
 * The host's chat and call screens.
 */
public interface UILogicHandler {
    void showSingleChatPage(String v5Id);

    void showGroupChatPage(String v5Id);

    void showVideoCallingPage(String v5);

    void showVideoIncomingPage(boolean isReconnect);

    void showVideoLivingPage(boolean isFromFloatView);

    void closeLiveView(int status);

    Class<? extends Activity> getActivityForChat();
}
