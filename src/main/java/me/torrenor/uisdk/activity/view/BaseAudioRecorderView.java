/*
 * Base of a recording panel driven by press-and-hold on the record button. afterViews wires the
 * touch listener, which hands press and release to the subclass's processRecordStart and
 * processRecordEnd. processRecordEnd receives the release's raw screen point, which
 * isShowDeleteTips can test against the delete area. cancelRecord forces a "delete" answer by
 * setting cancelAll around a synthetic release. recorderStatus is the shared state: cancelRecord
 * acts only when it is not idle, and resetStatus returns it to idle.
 */
package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.torrenor.mobilecg.constant.RecorderStatus;
import me.torrenor.mobilecg.listener.AudioListener;
import me.torrenor.mobilecg.views.AudioRecordWaveView;
import me.torrenor.mobilecg.views.ProgressWheel;

/**
 * 录音面板的基类：按住录音按钮开始录音，松开结束；松开时手指在删除区域上则取消。
 * 子类绑定视图并实现录音的开始与结束。
 */
public abstract class BaseAudioRecorderView extends RelativeLayout implements AudioListener {

  /**
   * 最长录音时长，到时自动结束
   */
  static final int MAX_RECORD_MS = 60000;

  /**
   * 录音按钮上的图标
   */
  TextView imgRecordUI;

  /**
   * 录音按钮
   */
  View imgRecord;

  /**
   * 删除区域
   */
  TextView imgDeleteAudio;

  /**
   * 手指在删除区域上时的提示
   */
  TextView tvStartDeleteRecord;

  /**
   * 录音进度
   */
  ProgressWheel wheelProgress;

  /**
   * 音量波形
   */
  AudioRecordWaveView recordWaveView;

  /**
   * 录音状态
   */
  RecorderStatus recorderStatus = RecorderStatus.idle;

  /**
   * 所在的录制面板
   */
  VideoAudioRecorderView videoAudioRecorderView;

  /**
   * 聊天视图
   */
  BaseChatView chatView;

  /**
   * 面板取消录音时为true，松开位置视同删除区域
   */
  private boolean cancelAll;

  public BaseAudioRecorderView(Context context) {
    super(context);
  }

  public BaseAudioRecorderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract void onViewChanged(View hasViews);

  protected abstract void processRecordStart();

  protected abstract void processRecordEnd(float rawX, float rawY);

  protected abstract int getConfigColor();

  protected abstract String getRecordButtonIcon();

  protected abstract int getRecordButtonBgRes();

  public abstract ColorStateList getTabColor();

  /**
   * 视图绑定后调用：设置录音按钮，按下开始录音，移动时显示删除提示，松开结束录音
   */
  void afterViews() {
    imgRecordUI.setText(getRecordButtonIcon());
    imgRecordUI.setTextColor(getConfigColor());
    imgRecord.setBackgroundResource(getRecordButtonBgRes());
    // Returning true consumes every event, so MOVE and UP keep arriving after DOWN; CANCEL is
    // treated like UP, so a gesture taken away by the system still ends the recording.
    imgRecord.setOnTouchListener((v, event) -> {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          v.setPressed(true);
          imgDeleteAudio.setVisibility(VISIBLE);
          processRecordStart();
          break;
        case MotionEvent.ACTION_MOVE:
          showDeleteTips(isShowDeleteTips(event.getRawX(), event.getRawY()));
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          v.setPressed(false);
          // The end is processed before the delete area is hidden. isShowDeleteTips counts a point
          // only while that area is visible, so the reverse order would never report a release
          // over it.
          processRecordEnd(event.getRawX(), event.getRawY());
          showDeleteTips(false);
          imgDeleteAudio.setVisibility(INVISIBLE);
          break;
        default:
          break;
      }
      return true;
    });
  }

  boolean isStatus(RecorderStatus status) {
    return recorderStatus == status;
  }

  void setRecorderStatus(RecorderStatus status) {
    recorderStatus = status;
  }

  /**
   * 录音中：录制面板的标签不能切换，父视图不拦截触摸
   */
  void disableParentTouch() {
    getParent().requestDisallowInterceptTouchEvent(true);
    if (videoAudioRecorderView != null) {
      videoAudioRecorderView.setTabsEnabled(false);
    }
  }

  void enableParentTouch() {
    if (videoAudioRecorderView != null) {
      videoAudioRecorderView.setTabsEnabled(true);
    }
  }

  /**
   * 录音时暂停面板里的视频预览
   */
  void stopVideoAudioPlay() {
    if (videoAudioRecorderView != null) {
      videoAudioRecorderView.pauseVideoPreview();
    }
  }

  void restartVideoPlay() {
    if (videoAudioRecorderView != null) {
      videoAudioRecorderView.resumeVideoPreview();
    }
  }

  void showhideWheelProgressBar(boolean show) {
    wheelProgress.setVisibility(show ? VISIBLE : INVISIBLE);
    recordWaveView.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  void resetRecordViewAfterRecordOver() {
    wheelProgress.setProgress(0);
    recordWaveView.setVolume(0);
    showDeleteTips(false);
  }

  void changeMicViewByVolume(int volume) {
    recordWaveView.setVolume(volume);
  }

  /**
   * 进度按最长时长折算为0-100；到最长时长时结束录音
   */
  void setRecordProgress(int msRecord) {
    // Example: 30000 ms gives 30000 * 100 / 60000 = 50. At 60000 ms or more, progress is capped at
    // 100 and the timeout runs.
    wheelProgress.setProgress(Math.min(100, msRecord * 100 / MAX_RECORD_MS));
    if (msRecord >= MAX_RECORD_MS) {
      processRecordTimeOut(false);
    }
  }

  void processRecordTimeOut(boolean stopVOIPRecord) {
    showhideWheelProgressBar(false);
    showDeleteTips(false);
  }

  /**
   * 屏幕坐标是否在删除区域上
   */
  boolean isShowDeleteTips(float rawX, float rawY) {
    // While cancelRecord is running, any point counts as over the delete area.
    if (cancelAll) {
      return true;
    }
    int[] loc = new int[2];
    imgDeleteAudio.getLocationOnScreen(loc);
    // Bounds are half-open: with the area at (100, 800) and 60 wide, x from 100 to 159 is inside
    // and 160 is not.
    return imgDeleteAudio.getVisibility() == VISIBLE && rawX >= loc[0] && rawY >= loc[1]
        && rawX < loc[0] + imgDeleteAudio.getWidth() && rawY < loc[1] + imgDeleteAudio.getHeight();
  }

  void playSendSound() {
    playSoundEffect(SoundEffectConstants.CLICK);
  }

  private void showDeleteTips(boolean show) {
    imgDeleteAudio.setSelected(show);
    tvStartDeleteRecord.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  /**
   * 取消正在进行的录音，不发送
   */
  void cancelRecord() {
    if (!isStatus(RecorderStatus.idle)) {
      // The flag brackets a release at (0, 0) so that point is judged as over the delete area. It
      // is cleared at once so real releases are tested by position again.
      cancelAll = true;
      processRecordEnd(0, 0);
      cancelAll = false;
      showDeleteTips(false);
    }
  }

  /**
   * 面板销毁后回到空闲状态，下次打开可以重新录音
   */
  void resetStatus() {
    // Status goes back to idle first, so cancelRecord does nothing until the status changes again;
    // then the views and the panel's tabs are restored.
    setRecorderStatus(RecorderStatus.idle);
    showhideWheelProgressBar(false);
    enableParentTouch();
    resetRecordViewAfterRecordOver();
  }
}
