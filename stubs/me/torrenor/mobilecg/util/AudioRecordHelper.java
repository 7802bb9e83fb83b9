// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import me.torrenor.mobilecg.listener.OnAudioRecordedListener;
import me.torrenor.mobilecg.util.interfaces.IAudioRecordHelper;

/**
 * Stand-in for the press-to-talk recorder. The microphone is a device, absent here: pressing the button
 * only marks it recording (with its state window shown) and releasing stops it; no audio is produced.
 */
public class AudioRecordHelper implements IAudioRecordHelper {

    private OnAudioRecordedListener listener;//录音完成监听
    private boolean recording;//是否正在录音
    private boolean stateWindowShowing;//录音状态窗口是否显示

    public AudioRecordHelper(Context context) {
    }

    @Override
    public void initAudioRecorderButton(View button) {
        button.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recording = true;
                stateWindowShowing = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(event.getAction() == MotionEvent.ACTION_CANCEL);
                dismissAudioRecordStateWindow();
            }
            return false;
        });
    }

    @Override
    public void setOnAudioRecordedListener(OnAudioRecordedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismissAudioRecordStateWindow() {
        stateWindowShowing = false;
    }

    @Override
    public void stopRecord(boolean cancelSend) {
        recording = false;
    }
}
