// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import me.torrenor.mobilecg.handler.interfaces.IVoipAndroidManager;

/**
 * VoIP stand-in: keeps the microphone and camera settings it is asked for.
 */
public class VoipAndroidManager implements IVoipAndroidManager {
    private static final VoipAndroidManager instance = new VoipAndroidManager();
    public boolean microphoneMuted;//麦克风已静音
    public boolean frontCamera = true;//前置摄像头

    public static IVoipAndroidManager getInstance_(Context context) {
        return instance;
    }

    @Override
    public void switchCameraFrontBack(boolean front) {
        frontCamera = front;
    }

    @Override
    public void unmuteMicrophone() {
        microphoneMuted = false;
    }

    @Override
    public void muteMicrophone() {
        microphoneMuted = true;
    }
}
