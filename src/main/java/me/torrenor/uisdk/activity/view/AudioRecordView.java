/*
 * A touch-driven voice recording view built on a shared audio recorder. processRecordStart starts
 * recording into a timestamped cache file, uploads each chunk through the file send manager and
 * tracks progress; a release or a timeout stops it. A RecorderStatus field shared with the base
 * class orders the steps: idle, then starting, then recording, then stoping or canceling, then
 * back to idle when the recorder reports the end or a failure. While recording, parent touch is
 * disabled, playback is stopped and a clickable overlay covers the chat area. Recordings of at
 * least half a second are passed to the listener with their length in whole seconds and their
 * path.
 */
package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.actions.FileSendManager;
import me.torrenor.mobilecg.actions.interfaces.IFileSendManager;
import me.torrenor.mobilecg.constant.RecorderStatus;
import me.torrenor.mobilecg.handler.AudioRecorder;
import me.torrenor.mobilecg.handler.CameraHandler;
import me.torrenor.mobilecg.handler.FileHandler;
import me.torrenor.mobilecg.handler.interfaces.IAudioRecorder;
import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.handler.interfaces.IFileHandler;
import me.torrenor.mobilecg.listener.AudioRecordListener;
import me.torrenor.mobilecg.listener.OnAudioRecordedListener;
import me.torrenor.mobilecg.util.BackgroundExecutor;
import me.torrenor.mobilecg.util.ToastUtils;
import me.torrenor.mobilecg.util.UiThreadExecutor;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.util.interfaces.IToastUtils;
import me.torrenor.mobilecg.views.AudioRecordWaveView;
import me.torrenor.mobilecg.views.ProgressWheel;
import me.torrenor.uisdk.R;

/**
 * 音频视图
 */
public class AudioRecordView extends BaseAudioRecorderView {

  private OnAudioRecordedListener onAudioRecordedListener;

  MainApp mainApp;

  ICamera cameraHandler;

  IAudioRecorder audioRecorder;

  IFileHandler fileHandler;

  IFileSendManager fileSendManager;

  IToastUtils toastUtils;

  WindowManager windowManager;

  /**
   * 录音时覆盖聊天区域、拦截点击的View
   */
  private View emptyView;

  /**
   * 录音时长
   */
  private int durationMs = 0;

  /**
   * The constructors only fetch the WindowManager; the layout is inflated by onFinishInflate,
   * which build calls for views created in code.
   */
  public AudioRecordView(Context context) {
    super(context);
    init_();
  }

  /**
   * Keeps the layout from being inflated twice when onFinishInflate runs more than once.
   */
  private boolean alreadyInflated_ = false;

  public AudioRecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static AudioRecordView build(Context context) {
    AudioRecordView instance = new AudioRecordView(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      RelativeLayout.inflate(getContext(), R.layout.handwin_view_audio_record, this);
      onViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  }

  public static AudioRecordView build(Context context, AttributeSet attrs) {
    AudioRecordView instance = new AudioRecordView(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(View hasViews) {
    imgRecordUI = (TextView) hasViews.findViewById(R.id.icon_audio_record_ui);
    imgRecord = hasViews.findViewById(R.id.id_audio_record_bt);
    imgDeleteAudio = (TextView) hasViews.findViewById(R.id.icon_audio_cancel);
    tvStartDeleteRecord = (TextView) hasViews.findViewById(R.id.tv_start_delete_record);
    wheelProgress = (ProgressWheel) hasViews.findViewById(R.id.whellprogress);
    recordWaveView = (AudioRecordWaveView) hasViews.findViewById(R.id.record_waveview);
    afterViews();
  }

  @Override
  void afterViews() {
    // The helper singletons are assigned here, after the child views are bound, and only then does
    // the base afterViews run.
    mainApp = MainApp.getInstance();
    fileSendManager = FileSendManager.getInstance_(getContext());
    fileHandler = FileHandler.getInstance_(getContext());
    cameraHandler = CameraHandler.getInstance_(getContext());
    toastUtils = ToastUtils.getInstance_(getContext());
    audioRecorder = AudioRecorder.getInstance_(getContext());
    super.afterViews();
  }

  public void setOnAudioRecordedListener(OnAudioRecordedListener onAudioRecordedListener) {
    this.onAudioRecordedListener = onAudioRecordedListener;
  }

  /**
   * 处理语音录制开始，开始录制声音
   */
  @Override
  protected void processRecordStart() {

    // Only an idle recorder can start, so a press during starting, recording or stopping is
    // ignored.
    if (!isStatus(RecorderStatus.idle)) {
      return;
    }

    Utils.debug("[AudioRecordView] processRecordStart");
    disableParentTouch();
    stopVideoAudioPlay();

    // The overlay is built on the first start and reused afterwards; it is hidden again on
    // release.
    initEmptyView();
    if (emptyView != null) {
      emptyView.setVisibility(VISIBLE);
    }

    // Status becomes starting before the recorder reports back, so processRecordEnd records a
    // release in this window as canceling.
    setRecorderStatus(RecorderStatus.starting);
    // The name joins the audio cache directory, the current millisecond count and .audio, so
    // starts at different milliseconds write to different files.
    final String audioFileName =
        fileHandler.getCacheDirByType(IFileHandler.CacheDir.AUDIO) + System.currentTimeMillis() + ".audio";

    audioRecorder.startRecord(audioFileName, new AudioRecordListener() {

      // Non-final chunks get ids from 2 upward and the final chunk always gets 1. For example,
      // three chunks and then the end give ids 2, 3, 4 and 1.
      private int blockId = 2;

      @Override
      public void onRecordStart() {
        cameraHandler.addAudioListenser(AudioRecordView.this);
        showhideWheelProgressBar(true);
        // If a release or cancel came in while starting, the recording is stopped at once with
        // canceled true, which removes its uploaded blocks, and it never enters recording.
        if (isStatus(RecorderStatus.stoping) || isStatus(RecorderStatus.canceling)) {
          Utils.debug("startRecord : onRecordStart stopRecordDelay");
          stopRecordDelay(true);
        } else {
          setRecorderStatus(RecorderStatus.recording);
        }

        Utils.debug("startRecord : onRecordStart");
      }

      @Override
      public void onRecordOver() {
        // sendAudioMessage reads durationMs before it is reset to 0 at the end; touch and video
        // playback are restored here.
        Utils.debug("[AUDIOHELPER] startRecord : onRecordOver");
        showhideWheelProgressBar(false);
        cameraHandler.removeAudioListener(AudioRecordView.this);
        sendAudioMessage();
        setRecorderStatus(RecorderStatus.idle);
        enableParentTouch();
        restartVideoPlay();
        resetRecordViewAfterRecordOver();
        durationMs = 0;
      }

      @Override
      public void onVolumeChanged(int volume) {
        changeMicViewByVolume(volume);
      }

      @Override
      public void onRecordProgress(int msRecord) {
        // Only progress reported in recording status updates durationMs.
        if (recorderStatus == RecorderStatus.recording) {
          durationMs = msRecord;
          setRecordProgress(msRecord);
        }
        // This handles a cancel from the starting phase that onRecordStart did not catch. Status
        // becomes stoping, so later progress calls don't repeat the stop.
        if (recorderStatus == RecorderStatus.canceling) {
          Utils.debug("Audio: stopping in recording");
          setRecorderStatus(RecorderStatus.stoping);
          stopRecordDelay(true);
          durationMs = 0;
        }
      }

      @Override
      public void onRecordFail() {
        // On failure nothing is sent; only the listener, status, wheel, touch and video playback
        // are restored.
        cameraHandler.removeAudioListener(AudioRecordView.this);
        setRecorderStatus(RecorderStatus.idle);
        showhideWheelProgressBar(false);
        enableParentTouch();
        restartVideoPlay();
        Utils.debug("startRecord : onRecordFail");
      }

      @Override
      public void onRecordData(byte[] data, int len, boolean isFileEnd) {
        // Null chunks are skipped and use no block id.
        if (data != null) {
          Utils.debugFormat("[AudioRecorderView] audioMsgData data: %d,isFileHeader:%s", len,
              isFileEnd ? "true" : "false");
          fileSendManager.uploadFileBlock(audioFileName, data, len, isFileEnd,
              isFileEnd ? 1 : blockId++);
        }
      }
    });

  }

  /**
   * 处理语音录制结束，停止录制和音频发送
   */
  @Override
  protected void processRecordEnd(float rawX, float rawY) {
    Utils.debug("[AudioRecordView] Audio: recorder status:" + recorderStatus);
    // The wheel and the overlay are hidden on every release, even when no recording is running.
    showhideWheelProgressBar(false);
    if (emptyView != null) {
      emptyView.setVisibility(GONE);
    }

    // When idle or already stopping there is nothing to stop. When still starting, only the cancel
    // is marked, and onRecordStart or onRecordProgress carries it out.
    if (isStatus(RecorderStatus.idle) || isStatus(RecorderStatus.stoping)) {
      return;
    } else if (isStatus(RecorderStatus.starting)) {
      setRecorderStatus(RecorderStatus.canceling);
      return;
    } else {
      // Status is set to stoping before the background stop, so callbacks and releases that arrive
      // in the meantime see it.
      stopRecord();
    }

    // Releasing over the delete area cancels the recording and zeroes its length, so nothing is
    // sent; releasing anywhere else stops it and keeps the audio.
    if (isShowDeleteTips(rawX, rawY)) {
      durationMs = 0;
      stopRecord(true);
    } else {
      stopRecord(false);
    }
  }

  /**
   * Only recording or starting moves to stoping; any other status is left unchanged.
   */
  private void stopRecord() {
    if (recorderStatus == RecorderStatus.recording || recorderStatus == RecorderStatus.starting) {
      setRecorderStatus(RecorderStatus.stoping);
    }
  }

  @Override
  void processRecordTimeOut(final boolean stopVOIPRecord) {

    // The timeout work is posted to the UI thread before it touches status and views.
    UiThreadExecutor.runTask(new Runnable() {

      @Override
      public void run() {
        processRecordTimeOut_(stopVOIPRecord);
      }
    });
  }

  void processRecordTimeOut_(final boolean stopVOIPRecord) {
    super.processRecordTimeOut(stopVOIPRecord);
    // After the base handling, an active recording is stopped and kept, as if released outside the
    // delete area.
    if (isStatus(RecorderStatus.idle) || isStatus(RecorderStatus.stoping)) {
      return;
    } else {
      stopRecord();
    }
    stopRecord(false);
  }

  /**
   * When cancelling, the uploaded blocks for the recorder's current file are removed as well.
   */
  void stopRecordDelay(boolean canceled) {
    audioRecorder.stopRecord(canceled);
    if (canceled) {
      fileSendManager.removeFileBlock(audioRecorder.getRecordingFile());
    }
  }

  /**
   * 停止录制
   */
  public void stopRecord(final boolean canceled) {

    // The stop runs on a background calculation thread, so this returns before the recorder
    // reports onRecordOver.
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        stopRecord_(canceled);
      }
    }, BackgroundExecutor.ThreadType.CALCULATION);
  }

  public void stopRecord_(boolean canceled) {
    stopRecordDelay(canceled);
  }

  protected void sendAudioMessage(final int audioDuration, final String pathName) {
    if (onAudioRecordedListener != null) {
      onAudioRecordedListener.onAudioRecorded(audioDuration, pathName);
    }
  }

  /**
   * 发送指定的音频
   */
  private void sendAudioMessage() {
    // Recordings under 500 ms only show an alert. This includes cancelled ones, whose durationMs
    // was set to 0.
    if (durationMs < 500) {
      videoAudioRecorderView
          .showRecordAlertTips(getResources().getString(R.string.handwin_tips_audio_record_failed));
      return;
    }
    // Integer division drops the fraction and the result is raised to at least 1: 700 ms gives 1,
    // 1800 ms gives 1 and 2600 ms gives 2.
    int duration = durationMs / 1000;
    duration = duration > 1 ? duration : 1;
    String audioPath = audioRecorder.getRecordingFile();
    // The send sound and the listener run only if the recorder reports a non-empty path that
    // exists on disk.
    if (!TextUtils.isEmpty(audioPath) && (new File(audioPath)).exists()) {
      playSendSound();
      sendAudioMessage(duration, audioPath);
    } else {
      Utils.debug("[AudioRecordView] Record audio path is null");
      mainApp.toast(R.string.handwin_tips_audio_record_failed_1);
    }
  }

  public boolean isAudioRecording() {
    return audioRecorder.isRecording();
  }

  private void initEmptyView() {
    // The overlay spans the chat view above the send editor and is clickable, so taps on the
    // messages are consumed.
    if (emptyView == null && chatView != null) {
      emptyView = new View(getContext());
      RelativeLayout.LayoutParams lp =
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT);
      lp.addRule(RelativeLayout.ABOVE, R.id.chat_send_editor);
      chatView.addView(emptyView, lp);
      emptyView.setClickable(true);
    }
  }

  /**
   * 销毁
   */
  public void destroy() {
    // Removing and nulling the overlay lets a later initEmptyView build a new one.
    if (emptyView != null) {
      chatView.removeView(emptyView);
      emptyView = null;
    }
    audioRecorder.releaseAudioRecordListener();
  }

  @Override
  protected int getConfigColor() {
    return getResources().getColor(R.color.handwin_G2);
  }

  @Override
  protected String getRecordButtonIcon() {
    return getResources().getString(R.string.handwin_font_img_audio_record);
  }

  @Override
  protected int getRecordButtonBgRes() {
    return R.drawable.handwin_audio_recorder_inner_circle;
  }

  @Override
  public ColorStateList getTabColor() {
    return getResources().getColorStateList(R.color.handwin_selector_color_audio_recorder_bottom_text);
  }
}
