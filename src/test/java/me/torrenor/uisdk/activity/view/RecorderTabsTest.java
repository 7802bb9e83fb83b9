/*
 * Robolectric tests drive the chat page's recorder panel through its video and audio tabs and
 * check which messages end up in the chat list. Each test starts with openRecorder, which opens a
 * single chat, clicks the function menu and its first item, and pumps the main looper so that
 * posted UI work runs. The audio tests press the record button, take the listener held by the
 * AudioRecorder instance, and call its callbacks by hand, so each test chooses the order of start,
 * data, progress, release and end. openRecorder sets the editor field, and listed() needs that
 * field.
 */
package me.torrenor.uisdk.activity.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.torrenor.mobilecg.actions.FileSendManager;
import me.torrenor.mobilecg.constant.RecorderMode;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.handler.AudioRecorder;
import me.torrenor.mobilecg.handler.CameraHandler;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.listener.AudioRecordListener;
import me.torrenor.uisdk.DefaultUILogicHandler;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RecorderTabsTest {
  SendEditorView editor;
  /**
   * The audio tab talks to this recorder object, and the tests read its listener, current file
   * path and the recording and canceled flags instead of capturing sound.
   */
  final AudioRecorder mic = (AudioRecorder) AudioRecorder.getInstance_(null);

  /**
   * Advances the main looper's fake clock by ms and runs every task that falls due in that span,
   * so delayed UI steps run before the asserts.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  static void touch(View v, int action, float x, float y) {
    // Sends a single event with down time 0 and meta state 0 straight to the view, so the view's
    // own touch handling runs without any real input.
    v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
  }

  /** Opens a single chat page and its recorder through the function menu's video item. */
  VideoAudioRecorderView openRecorder() {
    Application app = RuntimeEnvironment.getApplication();
    new DefaultUILogicHandler(app).showSingleChatPage("u1");
    // Builds the activity from the intent that showSingleChatPage started, so the page gets that
    // intent's extras.
    MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    editor = (SendEditorView) page.findViewById(R.id.chat_send_editor);
    idle(600);
    page.findViewById(R.id.send_editor_function_menu).performClick();
    idle(600);
    // The menu is found by its type among the editor's children, not by an id.
    for (int i = 0; i < editor.getChildCount(); i++) {
      if (editor.getChildAt(i) instanceof FunctionMenuView) {
        ((FunctionMenuView) editor.getChildAt(i)).getChildAt(0).performClick();
      }
    }
    idle(100);
    return editor.videoAudioRecorderView;
  }

  AudioRecordView audioTab(VideoAudioRecorderView rec) {
    rec.findViewById(R.id.recorder_tab_audio).performClick();
    idle(100);
    return rec.getAudioRecordView();
  }

  /**
   * Returns the blocks queued for a file: one block after a single data callback, and null once a
   * recording is canceled or never started.
   */
  static List<byte[]> blocks(String file) {
    return ((FileSendManager) FileSendManager.getInstance_(null)).getFileBlocks(file);
  }

  List<DuduMessage> listed() {
    // The messages held by the chat view that contains the editor; each new message is appended at
    // the end.
    return ((BaseChatView) editor.getParent()).messages;
  }

  /** Presses the audio button; the microphone stand-in's listener is returned. */
  AudioRecordListener press(AudioRecordView audio) {
    touch(audio.imgRecord, MotionEvent.ACTION_DOWN, 0, 0);
    return mic.getListener();
  }

  /**
   * Polls for up to 200 tries with 10 ms between them, about two seconds of real time, then fails
   * if the recorder still reports that it is recording.
   */
  void waitStopped() throws InterruptedException {
    for (int i = 0; i < 200 && mic.isRecording(); i++) {
      Thread.sleep(10);
    }
    assertFalse(mic.isRecording());
  }

  @Test
  public void videoTabRecordsIntoList() {
    VideoAudioRecorderView rec = openRecorder();
    assertTrue(rec.isShowingPreview());
    View bt = rec.findViewById(R.id.video_record_bt);
    touch(bt, MotionEvent.ACTION_DOWN, 0, 0);
    // Keeps the button held for 2500 ms of looper time before checking that video recording has
    // started.
    idle(2500);
    assertTrue(rec.isRecording());
    CameraHandler camera = (CameraHandler) CameraHandler.getInstance_(null);
    String file = camera.getVideoFile();
    assertTrue(file.endsWith(".mp4"));
    touch(bt, MotionEvent.ACTION_UP, 0, 0);
    idle(100);
    assertFalse(rec.isRecording());
    // On release the camera clears its current file, and the path saved before release becomes the
    // message object.
    assertNull(camera.getVideoFile());
    DuduMessage last = listed().get(listed().size() - 1);
    assertEquals("video", last.getMsgType());
    assertEquals(file, last.getMessageObject());
  }

  @Test
  public void audioTabRecordsIntoList() throws Exception {
    VideoAudioRecorderView rec = openRecorder();
    AudioRecordView audio = audioTab(rec);
    assertEquals(View.VISIBLE, audio.getVisibility());
    AudioRecordListener l = press(audio);
    String file = mic.getRecordingFile();
    l.onRecordStart();
    // One 3-byte chunk, so exactly one block is queued for the file below.
    l.onRecordData(new byte[]{1, 2, 3}, 3, false);
    // Reports 2.5 s, which is above the 500 ms minimum that the next test probes.
    l.onRecordProgress(2500);
    assertTrue(rec.isRecording());
    touch(audio.imgRecord, MotionEvent.ACTION_UP, 0, 0);
    waitStopped();
    // Creates an empty file at the recording path before onRecordOver reports the end, because the
    // recorder wrote nothing to disk.
    new File(file).createNewFile();
    l.onRecordOver();
    idle(100);
    assertEquals(1, blocks(file).size());
    DuduMessage last = listed().get(listed().size() - 1);
    assertEquals("audio", last.getMsgType());
    assertEquals(file, last.getMessageObject());
    assertFalse(rec.isRecording());
  }

  @Test
  public void audioUnder500msTipsAndSecondsRoundDown() throws Exception {
    VideoAudioRecorderView rec = openRecorder();
    AudioRecordView audio = audioTab(rec);
    TextView tips = (TextView) rec.findViewById(R.id.recorder_tips);
    List<Integer> secs = new ArrayList<>();
    // Wraps the callback to record each duration it passes, and still forwards to the editor so
    // that messages are listed.
    audio.setOnAudioRecordedListener((d, p) -> {
      secs.add(d);
      editor.onAudioRecorded(d, p);
    });
    int n = listed().size();
    // 499 ms brings up the failure tip and adds no message, 500 ms gives 1 second and 2999 ms
    // gives 2, so durations are rounded down to whole seconds, giving [1, 2] and two new messages.
    for (int ms : new int[]{499, 500, 2999}) {
      AudioRecordListener l = press(audio);
      String file = mic.getRecordingFile();
      l.onRecordStart();
      l.onRecordProgress(ms);
      touch(audio.imgRecord, MotionEvent.ACTION_UP, 0, 0);
      waitStopped();
      new File(file).createNewFile();
      l.onRecordOver();
      idle(100);
      if (ms == 499) {
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(rec.getResources().getString(R.string.handwin_tips_audio_record_failed), tips.getText().toString());
        assertEquals(n, listed().size());
      }
    }
    assertEquals(Arrays.asList(1, 2), secs);
    assertEquals(n + 2, listed().size());
  }

  @Test
  public void deleteAreaAndReleaseDuringStartCancel() throws Exception {
    VideoAudioRecorderView rec = openRecorder();
    AudioRecordView audio = audioTab(rec);
    int n = listed().size();
    AudioRecordListener l = press(audio);
    l.onRecordStart();
    l.onRecordProgress(3000);
    String recorded = mic.getRecordingFile();
    l.onRecordData(new byte[]{1}, 1, false);
    int[] loc = new int[2];
    audio.imgDeleteAudio.getLocationOnScreen(loc);
    // The centre of the delete icon in screen coordinates; moving the finger there shows the
    // delete prompt, and releasing there cancels the recording.
    float x = loc[0] + audio.imgDeleteAudio.getWidth() / 2f, y = loc[1] + audio.imgDeleteAudio.getHeight() / 2f;
    touch(audio.imgRecord, MotionEvent.ACTION_MOVE, x, y);
    assertEquals(View.VISIBLE, audio.tvStartDeleteRecord.getVisibility());
    touch(audio.imgRecord, MotionEvent.ACTION_UP, x, y);
    waitStopped();
    assertTrue(mic.isCanceled());
    // Canceling drops the queued data block.
    assertNull(blocks(recorded));
    new File(recorded).createNewFile();
    l.onRecordOver();
    idle(100);
    assertEquals(n, listed().size());
    // Second case: data arrives before start and the button is released before onRecordStart, so
    // recording never starts, no blocks are queued and the failure adds no message.
    l = press(audio);
    String file = mic.getRecordingFile();
    l.onRecordData(new byte[]{1}, 1, false);
    touch(audio.imgRecord, MotionEvent.ACTION_UP, 0, 0);
    l.onRecordStart();
    assertFalse(mic.isRecording());
    assertNull(blocks(file));
    l.onRecordFail();
    idle(100);
    assertEquals(n, listed().size());
    assertFalse(rec.isRecording());
  }

  @Test
  public void lastTabReopensAndShareModeHasItsOwn() {
    VideoAudioRecorderView rec = openRecorder();
    ConfigHandler config = (ConfigHandler) ConfigHandler.getInstance_(editor.getContext());
    // Resets both saved tabs to 0 (video) so the checks don't depend on values left in config.
    config.setLastRecordTab(0);
    config.setLastShareRecordTab(0);
    audioTab(rec);
    assertEquals(1, config.getLastRecordTab());
    // Hiding and showing the recorder again brings back the audio tab, because choosing it stored
    // 1.
    editor.showOrHideRecorderView(false, false);
    editor.showOrHideRecorderView(true, false);
    idle(100);
    assertEquals(View.VISIBLE, rec.getAudioRecordView().getVisibility());
    assertFalse(rec.isShowingPreview());
    // Share mode reads its own saved tab, still 0, so it shows video and leaves the normal tab's
    // value at 1.
    rec.setRecorderMode(RecorderMode.SHARE);
    rec.initialize(-1);
    assertEquals(View.VISIBLE, rec.getVideoRecorderView().getVisibility());
    assertEquals(1, config.getLastRecordTab());
  }
}
