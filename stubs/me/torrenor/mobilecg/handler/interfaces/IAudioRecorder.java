// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.mobilecg.listener.AudioRecordListener;

/**
 * Records audio into a file.
 */
public interface IAudioRecorder {
    void startRecord(String fileName, AudioRecordListener listener);

    void stopRecord(boolean canceled);

    String getRecordingFile();

    boolean isRecording();

    void releaseAudioRecordListener();
}
