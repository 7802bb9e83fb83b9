/*
 * Implements the video tab as a press-and-hold control. A touch down starts camera recording into
 * the cache directory and locks the panel's tabs. A touch up stops it and reports the file to the
 * listener, and a cancelled gesture stops without reporting. recordStartMs doubles as the
 * recording flag, and videoAudioRecorderView must be set, as configTabs does right after
 * construction, before the first touch or cancel.
 */
package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

import me.torrenor.mobilecg.handler.CameraHandler;
import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.listener.OnVideoRecorderListener;
import me.torrenor.uisdk.R;

/**
 * 录制面板的视频标签：按住录像按钮录像，松开结束并交给监听。
 */
public class VideoRecorderView extends RelativeLayout {

  private OnVideoRecorderListener onVideoRecorderListener;

  private ICamera cameraHandler;

  /**
   * 所在的录制面板
   */
  VideoAudioRecorderView videoAudioRecorderView;

  /**
   * 预览占位：相机替身没有画面
   */
  private View previewView;

  /**
   * 开始录像的时间，未录像时为-1
   */
  private long recordStartMs = -1;

  /**
   * 正在录像的文件（不含扩展名）
   */
  private String recordName;

  public VideoRecorderView(Context context) {
    super(context);
    cameraHandler = CameraHandler.getInstance_(context);
    inflate(context, R.layout.handwin_view_video_record, this);
    previewView = findViewById(R.id.video_record_preview);
    findViewById(R.id.video_record_bt).setOnTouchListener((v, event) -> {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          v.setPressed(true);
          startRecord();
          break;
        case MotionEvent.ACTION_UP:
          v.setPressed(false);
          stopRecord();
          break;
        case MotionEvent.ACTION_CANCEL:
          v.setPressed(false);
          cancelRecord();
          break;
        default:
          break;
      }
      // Returning true claims the gesture, so the later ACTION_UP or ACTION_CANCEL arrives here.
      return true;
    });
  }

  public void setOnVideoRecordeListener(OnVideoRecorderListener onVideoRecorderListener) {
    this.onVideoRecorderListener = onVideoRecorderListener;
  }

  /**
   * @param show 显示或隐藏预览
   * @param anim 显示时淡入
   */
  public void showPreviewView(boolean show, boolean anim) {
    previewView.setVisibility(show ? VISIBLE : GONE);
    if (show && anim) {
      previewView.setAlpha(0f);
      previewView.animate().alpha(1f);
    }
  }

  boolean isShowingPreview() {
    return previewView.getVisibility() == VISIBLE;
  }

  boolean isRecording() {
    return recordStartMs >= 0;
  }

  private void startRecord() {
    recordStartMs = SystemClock.uptimeMillis();
    // Base path without an extension: the camera writes name.mp4, and name.jpg is handed to the
    // listener alongside it.
    recordName = getContext().getCacheDir() + File.separator + "video_" + System.currentTimeMillis();
    cameraHandler.startVideoRecord(recordName + ".mp4");
    videoAudioRecorderView.setTabsEnabled(false);
  }

  /**
   * 结束录像，时长取整秒、至少1秒
   */
  private void stopRecord() {
    if (!isRecording()) {
      return;
    }
    // Example: 2600 ms gives 2 s because the division truncates, and 400 ms gives 0, which is
    // raised to 1.
    int durationMs = (int) (SystemClock.uptimeMillis() - recordStartMs);
    // Read before endRecord resets the recording state.
    String name = recordName;
    endRecord(false);
    if (onVideoRecorderListener != null) {
      onVideoRecorderListener.onVideoRecorded(name + ".mp4", name + ".jpg", Math.max(1, durationMs / 1000),
          false, 0, false);
    }
  }

  /**
   * 停止录像，不发送
   */
  void cancelRecord() {
    endRecord(true);
  }

  private void endRecord(boolean canceled) {
    // Only a running recording is stopped on the camera. The state reset and the tab re-enable
    // always run, so cancelling while idle just re-enables the tabs.
    if (isRecording()) {
      cameraHandler.stopVideoRecord(canceled);
    }
    recordStartMs = -1;
    videoAudioRecorderView.setTabsEnabled(true);
  }
}
