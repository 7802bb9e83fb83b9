// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Told when an audio recording is done. */
public interface OnAudioRecordedListener {

    void onAudioRecorded(int duration, String audioPath);
}
