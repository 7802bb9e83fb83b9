/*
 * Hosts a recording panel with a video tab and a voice tab. configTabs creates only the requested
 * tab views and shows only their switch buttons, and initialize picks the tab to open. Every
 * switch goes through selectTab, which shows one tab, hides the video preview when leaving video,
 * and stores the choice per recorder mode in ConfigHandler. The child tabs hold a back reference
 * to this panel and call setTabsEnabled while they record. Hosts call configTabs before
 * initialize, and drive onPause, onResume, cancel and destroy from their own lifecycle.
 */
package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.torrenor.mobilecg.constant.RecorderMode;
import me.torrenor.mobilecg.constant.RecorderStatus;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.uisdk.R;

/**
 * 编辑框下方的录制面板：视频（0）和语音（1）两个标签，底部切换，顶部显示提示。
 */
public class VideoAudioRecorderView extends RelativeLayout {

  static final int TAB_VIDEO = 0;

  static final int TAB_AUDIO = 1;

  /**
   * 提示显示时长
   */
  private static final long TIPS_SHOW_MS = 2000L;

  /**
   * 视频标签，未配置时为null
   */
  private VideoRecorderView videoRecorderView;

  /**
   * 语音标签，未配置时为null
   */
  private AudioRecordView audioRecordView;

  private FrameLayout tabContainer;

  private RadioButton tabVideo, tabAudio;

  private TextView tvTips;

  private ConfigHandler config;

  private RecorderMode recorderMode = RecorderMode.NORMAL;

  private boolean destroyed;

  /**
   * 录音时暂停了视频预览，录音结束后恢复
   */
  private boolean previewPaused;

  /**
   * Guards onFinishInflate so the layout is inflated and the listeners are wired only once; build
   * calls it directly, and any later call only reaches the superclass.
   */
  private boolean alreadyInflated_ = false;

  private final Runnable hideTipsRunnable = () -> tvTips.setVisibility(GONE);

  public VideoAudioRecorderView(Context context) {
    super(context);
  }

  /**
   * Constructs the panel in code and finishes inflation at once, so the child views exist before
   * configTabs or initialize use them.
   */
  public static VideoAudioRecorderView build(Context context) {
    VideoAudioRecorderView instance = new VideoAudioRecorderView(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.handwin_recorder_view, this);
      tabContainer = (FrameLayout) findViewById(R.id.recorder_tab_container);
      tabVideo = (RadioButton) findViewById(R.id.recorder_tab_video);
      tabAudio = (RadioButton) findViewById(R.id.recorder_tab_audio);
      tvTips = (TextView) findViewById(R.id.recorder_tips);
      config = (ConfigHandler) ConfigHandler.getInstance_(getContext());
      tabVideo.setOnClickListener(v -> onTabClick(TAB_VIDEO));
      tabAudio.setOnClickListener(v -> onTabClick(TAB_AUDIO));
    }
    super.onFinishInflate();
  }

  public void setRecorderMode(RecorderMode recorderMode) {
    this.recorderMode = recorderMode;
  }

  /**
   * 建立配置的标签，只显示它们的切换按钮
   */
  public void configTabs(int... tabs) {
    // A repeated tab value, or a tab that already exists, creates nothing new, so a second call
    // only adds missing tabs. Values other than 0 and 1 are skipped.
    for (int tab : tabs) {
      if (tab == TAB_VIDEO && videoRecorderView == null) {
        videoRecorderView = new VideoRecorderView(getContext());
        videoRecorderView.videoAudioRecorderView = this;
        tabContainer.addView(videoRecorderView);
      } else if (tab == TAB_AUDIO && audioRecordView == null) {
        audioRecordView = AudioRecordView.build(getContext());
        audioRecordView.videoAudioRecorderView = this;
        tabAudio.setTextColor(audioRecordView.getTabColor());
        tabContainer.addView(audioRecordView);
      }
    }
    // Button visibility follows which tab views exist, not the arguments of this call.
    tabVideo.setVisibility(videoRecorderView != null ? VISIBLE : GONE);
    tabAudio.setVisibility(audioRecordView != null ? VISIBLE : GONE);
  }

  public AudioRecordView getAudioRecordView() {
    return audioRecordView;
  }

  public VideoRecorderView getVideoRecorderView() {
    return videoRecorderView;
  }

  public void setChatView(BaseChatView chatView) {
    if (audioRecordView != null) {
      audioRecordView.chatView = chatView;
    }
  }

  /**
   * 标签的结果由编辑框设置的监听收到，面板本身不需要编辑框
   */
  public void setEditView(BaseSendEditorView editView) {
  }

  /**
   * 打开指定标签；-1为上次使用的标签（非普通模式用分享的那个）
   */
  public void initialize(int preferRecordTab) {
    destroyed = false;
    // Example: in NORMAL mode, initialize(-1) opens whatever selectTab last stored with
    // setLastRecordTab; any other mode reads the share slot instead.
    int tab = preferRecordTab;
    if (tab == -1) {
      tab = recorderMode == RecorderMode.NORMAL ? config.getLastRecordTab() : config.getLastShareRecordTab();
    }
    selectTab(tab);
  }

  /**
   * selectTab may fall back to another tab. The preview fade-in runs only when the click asked for
   * video.
   */
  private void onTabClick(int tab) {
    selectTab(tab);
    if (tab == TAB_VIDEO) {
      videoRecorderView.showPreviewView(true, true);
    }
  }

  /**
   * 显示一个标签并记住它；没有配置的标签换成已配置的那个
   */
  private void selectTab(int tab) {
    // Falls back when the wanted tab was never configured. With only the audio tab, asking for
    // TAB_VIDEO shows audio. With neither tab, tab becomes TAB_AUDIO and only the buttons and the
    // stored value change.
    if (tab == TAB_VIDEO ? videoRecorderView == null : audioRecordView == null) {
      tab = videoRecorderView != null ? TAB_VIDEO : TAB_AUDIO;
    }
    if (videoRecorderView != null) {
      videoRecorderView.setVisibility(tab == TAB_VIDEO ? VISIBLE : GONE);
      if (tab != TAB_VIDEO) {
        // Leaving video hides its preview so it does not stay open under the voice tab.
        videoRecorderView.showPreviewView(false, false);
      }
    }
    if (audioRecordView != null) {
      audioRecordView.setVisibility(tab == TAB_AUDIO ? VISIBLE : GONE);
    }
    tabVideo.setChecked(tab == TAB_VIDEO);
    tabAudio.setChecked(tab == TAB_AUDIO);
    // Stores the resolved tab, so a fallback also becomes the remembered choice.
    if (recorderMode == RecorderMode.NORMAL) {
      config.setLastRecordTab(tab);
    } else {
      config.setLastShareRecordTab(tab);
    }
  }

  /**
   * 录制中不能切换标签
   */
  void setTabsEnabled(boolean enabled) {
    tabVideo.setEnabled(enabled);
    tabAudio.setEnabled(enabled);
  }

  public void showRecordAlertTips(String tips) {
    tvTips.setText(tips);
    tvTips.setVisibility(VISIBLE);
    // Dropping the pending hide first gives each new tip its full 2000 ms, instead of letting an
    // earlier tip's timer hide it early.
    removeCallbacks(hideTipsRunnable);
    postDelayed(hideTipsRunnable, TIPS_SHOW_MS);
  }

  /**
   * 取消正在进行的录制，不发送
   */
  public void cancel() {
    if (audioRecordView != null) {
      audioRecordView.cancelRecord();
    }
    if (videoRecorderView != null) {
      videoRecorderView.cancelRecord();
    }
  }

  /**
   * 销毁：停止录制，丢弃未完成的录音上传，语音标签回到空闲
   * @param anim 隐藏动画结束时为true，两种情况做法相同
   */
  public void destroy(boolean anim) {
    if (audioRecordView != null) {
      // Only a voice recording in progress is stopped. destroy and resetStatus run in either case
      // to bring the tab back to idle.
      if (!audioRecordView.isStatus(RecorderStatus.idle)) {
        audioRecordView.stopRecordDelay(true);
      }
      audioRecordView.destroy();
      audioRecordView.resetStatus();
    }
    if (videoRecorderView != null) {
      videoRecorderView.cancelRecord();
    }
    // hidePreviewView also clears previewPaused, so an onResume after destroy does not reopen the
    // preview.
    hidePreviewView();
    destroyed = true;
  }

  public boolean isDestroy() {
    return destroyed;
  }

  public void hidePreviewView() {
    previewPaused = false;
    if (videoRecorderView != null) {
      videoRecorderView.showPreviewView(false, false);
    }
  }

  public boolean isRecording() {
    return (audioRecordView != null && !audioRecordView.isStatus(RecorderStatus.idle))
        || (videoRecorderView != null && videoRecorderView.isRecording());
  }

  public boolean isShowingPreview() {
    return videoRecorderView != null && videoRecorderView.isShowingPreview();
  }

  public void onResume() {
    resumeVideoPreview();
  }

  public void onPause() {
    // Drops any recording in progress so nothing is sent while paused, then remembers an open
    // preview so onResume can show it again.
    cancel();
    pauseVideoPreview();
  }

  void pauseVideoPreview() {
    if (isShowingPreview()) {
      previewPaused = true;
      videoRecorderView.showPreviewView(false, false);
    }
  }

  void resumeVideoPreview() {
    // previewPaused is set only by pauseVideoPreview, after isShowingPreview found a video tab, so
    // videoRecorderView is non-null here.
    if (previewPaused) {
      previewPaused = false;
      videoRecorderView.showPreviewView(true, false);
    }
  }
}
