// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.listener.AudioListener;

/**
 * Camera stand-in: keeps the audio listeners it is given and the video file it is asked to record into;
 * no picture is taken.
 */
public class CameraHandler implements ICamera {
    private static final CameraHandler instance = new CameraHandler();
    private final List<AudioListener> audioListeners = new ArrayList<>();
    private String videoFile;//正在录像的文件, null为未录像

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

    @Override
    public void startVideoRecord(String videoFile) {
        this.videoFile = videoFile;
    }

    @Override
    public void stopVideoRecord(boolean canceled) {
        videoFile = null;
    }

    public String getVideoFile() {
        return videoFile;
    }
}
