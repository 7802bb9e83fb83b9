// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Told when a video recording is done. */
public interface OnVideoRecorderListener {

    void onVideoRecorded(String videoFile, String thumbFile, int duration, boolean isBurned, int videoType,
                         boolean frontCamera);
}
