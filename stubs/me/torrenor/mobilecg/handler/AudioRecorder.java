// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import me.torrenor.mobilecg.handler.interfaces.IAudioRecorder;
import me.torrenor.mobilecg.listener.AudioRecordListener;

/**
 * Microphone stand-in: records nothing; keeps the file name and listener it was given and whether it records.
 */
public class AudioRecorder implements IAudioRecorder {
    private static final AudioRecorder instance = new AudioRecorder();
    private String recordingFile;//录音文件
    private AudioRecordListener listener;//录音回调
    private boolean recording;//录音中
    private boolean canceled;//最近一次停止是否取消

    public static IAudioRecorder getInstance_(Context context) {
        return instance;
    }

    @Override
    public synchronized void startRecord(String fileName, AudioRecordListener listener) {
        recordingFile = fileName;
        this.listener = listener;
        recording = true;
    }

    @Override
    public synchronized void stopRecord(boolean canceled) {
        recording = false;
        this.canceled = canceled;
    }

    @Override
    public synchronized String getRecordingFile() {
        return recordingFile;
    }

    @Override
    public synchronized boolean isRecording() {
        return recording;
    }

    @Override
    public synchronized void releaseAudioRecordListener() {
        listener = null;
    }

    public synchronized AudioRecordListener getListener() {
        return listener;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }
}
