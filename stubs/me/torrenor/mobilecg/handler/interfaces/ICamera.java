// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.mobilecg.listener.AudioListener;

/**
 * The camera.
 */
public interface ICamera {
    void addAudioListenser(AudioListener listener);

    void removeAudioListener(AudioListener listener);

    /** Starts recording video into the given file. */
    void startVideoRecord(String videoFile);

    /** Stops the video recording; a cancelled one is thrown away. */
    void stopVideoRecord(boolean canceled);
}
