// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

/**
 * VoIP audio and video.
 */
public interface IVoipAndroidManager {
    void switchCameraFrontBack(boolean front);

    void unmuteMicrophone();

    void muteMicrophone();
}
