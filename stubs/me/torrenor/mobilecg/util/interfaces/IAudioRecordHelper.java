// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util.interfaces;

import android.view.View;

import me.torrenor.mobilecg.listener.OnAudioRecordedListener;

/** Press-to-talk recording behind a button. */
public interface IAudioRecordHelper {

    void initAudioRecorderButton(View button);

    void setOnAudioRecordedListener(OnAudioRecordedListener listener);

    void dismissAudioRecordStateWindow();

    void stopRecord(boolean cancelSend);
}
