// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Progress of one audio recording. */
public interface AudioRecordListener {

    void onRecordStart();

    void onRecordOver();

    void onVolumeChanged(int volume);

    void onRecordProgress(int msRecord);

    void onRecordFail();

    void onRecordData(byte[] data, int len, boolean isFileEnd);
}
