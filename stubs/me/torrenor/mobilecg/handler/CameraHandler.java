// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.listener.AudioListener;

/**
 * Camera stand-in: keeps the audio listeners it is given.
 */
public class CameraHandler implements ICamera {
    private static final CameraHandler instance = new CameraHandler();
    private final List<AudioListener> audioListeners = new ArrayList<>();

    public static ICamera getInstance_(Context context) {
        return instance;
    }

    @Override
    public void addAudioListenser(AudioListener listener) {
        audioListeners.add(listener);
    }

    @Override
    public void removeAudioListener(AudioListener listener) {
        audioListeners.remove(listener);
    }

    public List<AudioListener> getAudioListeners() {
        return audioListeners;
    }
}
