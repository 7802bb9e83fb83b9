// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.mobilecg.listener.AudioListener;

/**
 * The camera.
 */
public interface ICamera {
    void addAudioListenser(AudioListener listener);

    void removeAudioListener(AudioListener listener);
}
