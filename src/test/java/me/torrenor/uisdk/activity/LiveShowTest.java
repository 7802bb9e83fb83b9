/*
 * Robolectric tests open the live-show room BackLiveVideoActivity through
 * DefaultLiveShowUILogicHandler, either as anchor with startLiveShow or as audience with
 * playLiveShow. They check the room through its views, toasts and dialogs, through the asked lists
 * that CallService and CGSDKClientImpl keep of calls made to them, and through the shared
 * LiveState. Core callbacks reach the page through the listener the client holds, EventBus events
 * arrive through post, and network work is waited for with net. Only one room is open at a time:
 * each open closes the previous controller, and tearDown closes the last.
 */
package me.torrenor.uisdk.activity;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.actions.LiveVideoActions;
import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.call.LinePlayer;
import me.torrenor.mobilecg.call.LiveState;
import me.torrenor.mobilecg.database.entity.LineResponseGenericMessage;
import me.torrenor.mobilecg.database.entity.PraiseGenericMessage;
import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;
import me.torrenor.mobilecg.database.entity.TextGenericMessage;
import me.torrenor.mobilecg.events.CloseLiveVideoEvent;
import me.torrenor.mobilecg.events.ExitLineEvent;
import me.torrenor.mobilecg.events.JoinLiveRoomResult;
import me.torrenor.mobilecg.events.LineVideoStartEvent;
import me.torrenor.mobilecg.events.LiveStopEvent;
import me.torrenor.mobilecg.events.NoLiveVideoEvent;
import me.torrenor.mobilecg.events.SendResponseEvent;
import me.torrenor.mobilecg.events.StartLiveVideoEvent;
import me.torrenor.mobilecg.events.TcpStatusEvent;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.VoipAndroidManager;
import me.torrenor.mobilecg.handler.interfaces.IConfig;
import me.torrenor.mobilecg.net.protocol.AudienceInfo;
import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.BackgroundExecutor;
import me.torrenor.mobilecg.views.CGImageView;
import me.torrenor.uisdk.DefaultLiveShowUILogicHandler;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.helper.LiveVideoHelper;
import me.torrenor.uisdk.activity.view.DivergeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The live-show room, opened by DefaultLiveShowUILogicHandler as the host would, and its rules. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class LiveShowTest {
    private final CallService call = CallService.getInstance();
    private final CGSDKClientImpl core = CGSDKClientImpl.getInstance();
    private MainApp app;
    private ActivityController<BackLiveVideoActivity> ctl;
    private LiveVideoActivity a;

    @Before
    public void setUp() {
        app = (MainApp) RuntimeEnvironment.getApplication();
        ((ConfigHandler) ConfigHandler.getInstance_(app)).setNickname("我");
        // LiveState is shared across tests, so line players left by an earlier test are cleared.
        LiveState.getInstance().getLinePlayers().clear();
    }

    @After
    public void tearDown() {
        close();
    }

    private void close() {
        // Ends the open room's lifecycle before another room is built.
        if (ctl != null) ctl.pause().stop().destroy();
        ctl = null;
    }

    private Intent start(boolean anchor, String room) {
        close();
        DefaultLiveShowUILogicHandler handler = new DefaultLiveShowUILogicHandler(app);
        // Anchor rooms pass 2, which anchorOpensRoom reads back as the orientation.
        if (anchor) handler.startLiveShow(room, 2);
        else handler.playLiveShow(room);
        return shadowOf(app).getNextStartedActivity();
    }

    private LiveVideoActivity build(Intent intent) {
        ctl = Robolectric.buildActivity(BackLiveVideoActivity.class, intent).setup();
        // Runs what setup posted to the main thread before the test reads any views.
        idle();
        return a = ctl.get();
    }

    private LiveVideoActivity open(boolean anchor, String room) {
        return build(start(anchor, room));
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the stand-in's network thread, then runs what it posted to the main thread. */
    private static void net() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown, BackgroundExecutor.ThreadType.NETWORK);
        // The 5 s limit fails the test instead of letting it hang.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        idle();
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        idle();
    }

    private CGSDKClient.LiveShowListener listener() {
        return core.getLiveShowListener();
    }

    private RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = v(listId);
        // Creates and binds a holder directly with view type 0, so a row can be read without
        // laying out the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** Message row as the user reads it: level badge, then name and content. */
    private String msg(int position) {
        View row = row(R.id.message_list, position).itemView;
        return ((TextView) row.findViewById(R.id.tv_audience_level)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_audience_name_and_content)).getText();
    }

    private int msgCount() {
        RecyclerView list = v(R.id.message_list);
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The hearts DivergeView draws now, each as {x, y, alpha}. */
    private List<float[]> hearts() {
        List<float[]> drawn = new ArrayList<>();
        ((DivergeView) v(R.id.divergeView_living)).draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
                drawn.add(new float[]{x, y, paint.getAlpha()});
            }
        });
        return drawn;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private static String last(List<String> asked) {
        return asked.get(asked.size() - 1);
    }

    private int count(String asked) {
        int n = 0;
        // Iterates over a copy of the asked list.
        for (String s : new ArrayList<>(core.getAsked())) if (s.equals(asked)) n++;
        return n;
    }

    private void touch(int action, float x, float y) {
        // The event is dispatched to the whole activity, so the drag layer and its children both
        // see it; it is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        a.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void anchorOpensRoom() {
        Intent intent = start(true, "r1");
        assertEquals(BackLiveVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Exactly FLAG_ACTIVITY_NEW_TASK, with no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        build(intent);
        LiveState state = LiveState.getInstance();
        // Role 5 marks the anchor (audiencePlaysRoom sees 1), and orientation 2 is the value
        // passed to startLiveShow.
        assertEquals(5, state.getRole());
        assertEquals("r1", state.getChatRoomId());
        assertEquals(2, state.getOrientation());
        assertEquals(GONE, v(R.id.guest).getVisibility());
        assertEquals(VISIBLE, v(R.id.btn_mute_on_off).getVisibility());
        assertEquals(VISIBLE, v(R.id.btn_camera_rotate).getVisibility());
        assertTrue(EventBus.getDefault().isRegistered(a));
        assertSame(a, listener());
        assertEquals("世界第一", text(R.id.txt_author_number));
        // The message bar starts hidden, and the network tip is not shown.
        assertEquals(INVISIBLE, v(R.id.rl_bottom_message).getVisibility());
        assertEquals(GONE, v(R.id.txt_tips).getVisibility());
    }

    @Test
    public void audiencePlaysRoom() {
        Intent intent = start(false, "r2");
        assertEquals(BackLiveVideoActivity.class.getName(), intent.getComponent().getClassName());
        build(intent);
        assertEquals(1, LiveState.getInstance().getRole());
        assertEquals("r2", LiveState.getInstance().getChatRoomId());
        // The audience room gets orientation 1 without being passed one.
        assertEquals(1, LiveState.getInstance().getOrientation());
        assertEquals(GONE, v(R.id.btn_mute_on_off).getVisibility());
        assertEquals(GONE, v(R.id.btn_camera_rotate).getVisibility());
        assertEquals(VISIBLE, v(R.id.guest).getVisibility());
        assertEquals("连麦", text(R.id.guest));
    }

    @Test
    public void sendTextAndCancelOnEmpty() throws Exception {
        open(false, "r3");
        click(R.id.btn_message);
        assertEquals(VISIBLE, v(R.id.rl_bottom_message).getVisibility());
        assertEquals(INVISIBLE, v(R.id.rl_bottom_actions).getVisibility());
        // With an empty field the action button reads 取消 and only closes the message bar; typing
        // turns it into 发送.
        assertEquals("取消", text(R.id.btn_action_living));
        click(R.id.btn_action_living);
        assertEquals(INVISIBLE, v(R.id.rl_bottom_message).getVisibility());
        assertEquals(VISIBLE, v(R.id.rl_bottom_actions).getVisibility());
        assertEquals(0, msgCount());
        click(R.id.btn_message);
        ((EditText) v(R.id.et_message)).setText("你好");
        assertEquals("发送", text(R.id.btn_action_living));
        click(R.id.btn_action_living);
        // The send runs on the network thread, so net must finish before the asked list and the
        // message row show it.
        net();
        assertEquals("sendLiveShowTextMessage 你好", last(core.getAsked()));
        assertTrue(msg(0).endsWith(" 我: 你好"));
        assertEquals("", text(R.id.et_message));
        // After sending, the field is cleared and the button goes back to 取消.
        assertEquals("取消", text(R.id.btn_action_living));
    }

    @Test
    public void praiseFromButtonAndTap() throws Exception {
        open(true, "r4a");
        // The praise count is taken first, so only sends made from here on count.
        int sent = count("sendLiveShowPraiseMessage");
        // An anchor's tap on the room at (160, 150) adds one heart and a praise row, but makes no
        // praise send.
        touch(MotionEvent.ACTION_DOWN, 160, 150);
        touch(MotionEvent.ACTION_UP, 160, 150);
        assertEquals(1, hearts().size());
        net();
        assertEquals(sent, count("sendLiveShowPraiseMessage"));
        assertTrue(msg(0).endsWith(" 我: 送出一个赞!"));
        open(false, "r4");
        v(R.id.tv_live_praise).performClick();
        View heartView = v(R.id.divergeView_living);
        List<float[]> h = hearts();
        assertEquals(1, h.size());
        // A new heart starts at x = width / 2 - 16 and y = height - 32, fully opaque.
        assertEquals(heartView.getWidth() / 2f - 16, h.get(0)[0], 0.5f);
        assertEquals(heartView.getHeight() - 32, h.get(0)[1], 0.5f);
        assertEquals(255, h.get(0)[2], 0);
        long half = SystemClock.uptimeMillis() + 1000;
        // Runs main-thread tasks one at a time until the clock is 1000 ms on, capped at 500 tasks,
        // so the heart is caught midway: higher up and partly faded.
        for (int i = 0; i < 500 && SystemClock.uptimeMillis() < half; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        h = hearts();
        assertTrue(h.get(0)[1] < heartView.getHeight() - 32 && h.get(0)[2] < 255 && h.get(0)[2] > 0);
        // After net the heart has left the view, and the audience's one praise has been sent.
        net();
        assertEquals(0, hearts().size());
        assertEquals(sent + 1, count("sendLiveShowPraiseMessage"));
        assertTrue(msg(0).endsWith(" 我: 送出一个赞!"));
    }

    @Test
    public void messagesFromOthers() {
        open(false, "r5");
        listener().onReceiveTextMessage("u1", "r5", new TextGenericMessage("大家好", "小明", 3));
        idle();
        assertEquals("Lv.3 小明: 大家好", msg(0));
        listener().onReceivePraiseMessage("r5", new PraiseGenericMessage("小红", 2));
        // One task is enough to apply the praise. Rows are newest first, so the praise is row 0
        // and the earlier text is row 1, and a praise from others also adds a heart.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Lv.2 小红: 送出一个赞.", msg(0));
        assertEquals("Lv.3 小明: 大家好", msg(1));
        assertEquals(1, hearts().size());
    }

    @Test
    public void levelZeroShownAsNineAndEmptyMessagesDropped() {
        open(false, "r5b");
        // Level 0 is shown as Lv.9. A text message with null content adds no row, and neither does
        // a null message, so these five calls give two rows.
        listener().onReceiveTextMessage("u1", "r5b", new TextGenericMessage("嗨", "甲", 0));
        listener().onReceivePraiseMessage("r5b", new PraiseGenericMessage("乙", 0));
        listener().onReceiveTextMessage("u1", "r5b", new TextGenericMessage(null, "丙", 1));
        listener().onReceiveTextMessage("u1", "r5b", null);
        listener().onReceivePraiseMessage("r5b", null);
        idle();
        assertEquals(2, msgCount());
        assertEquals("Lv.9 乙: 送出一个赞.", msg(0));
        assertEquals("Lv.9 甲: 嗨", msg(1));
    }

    @Test
    public void messageListKeeps101NewestFirst() {
        open(false, "cap");
        // 105 messages, m0 to m104, leave 101 rows newest first: m104 at row 0 and m4 at row 100,
        // so m0 to m3 are dropped.
        for (int i = 0; i < 105; i++) {
            listener().onReceiveTextMessage("u1", "cap", new TextGenericMessage("m" + i, "甲", 1));
        }
        idle();
        assertEquals(101, msgCount());
        assertEquals("Lv.1 甲: m104", msg(0));
        assertEquals("Lv.1 甲: m4", msg(100));
        RecyclerView list = v(R.id.message_list);
        // Even when scrolled far from the newest row, a new message still appears as row 0 within
        // 100 ms.
        list.scrollBy(0, -100000);
        idle();
        listener().onReceiveTextMessage("u1", "cap", new TextGenericMessage("m105", "甲", 1));
        idleFor(100);
        assertEquals("Lv.1 甲: m105", msg(0));
    }

    @Test
    public void lineMicAudienceSide() {
        open(false, "r6");
        // Tapping 连麦 asks CallService for the line. LineVideoStartEvent confirms it and turns the
        // button into 连麦中, and a second tap exits.
        click(R.id.guest);
        assertEquals("requestLineMicro", last(call.getAsked()));
        post(new LineVideoStartEvent());
        assertEquals("连麦直播完成!", toast());
        assertEquals("连麦中", text(R.id.guest));
        click(R.id.guest);
        assertEquals("exitLineMicro", last(call.getAsked()));
        assertEquals("连麦", text(R.id.guest));
        // Result 1, the anchor agreeing, shows the mute and camera buttons, with the microphone
        // shown selected as 闭麦.
        listener().onResponseLineMessage("r6", new LineResponseGenericMessage(1));
        idle();
        assertEquals("主播同意连麦!", toast());
        assertEquals(VISIBLE, v(R.id.btn_mute_on_off).getVisibility());
        assertEquals(VISIBLE, v(R.id.btn_camera_rotate).getVisibility());
        assertTrue(v(R.id.btn_mute_on_off).isSelected());
        assertEquals("闭麦", text(R.id.btn_mute_on_off));
        String[] toasts = {"主播同意连麦失败!", "连麦人数达到上限!", "发生异常请重试!", "主播拒绝与你连麦!"};
        // Each of results 2 to 5 shows its own toast, toasts[result - 2].
        for (int result = 2; result <= 5; result++) {
            listener().onResponseLineMessage("r6", new LineResponseGenericMessage(result));
            idle();
            assertEquals(toasts[result - 2], toast());
        }
    }

    private void requestLine(String user) {
        // Sends a line request from user to the current room and checks that the confirm dialog
        // names the display name "小" + user.
        listener().onRequestLineMessage(LiveState.getInstance().getChatRoomId(), new RequestGuestGenericMessage("q", user, "小" + user));
        idle();
        assertEquals("小" + user + "请求和连麦,是否接受?", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void anchorAcceptsLineRequest() {
        open(true, "r7");
        // The accept answer is true because the room is in WATCH_LIVING when the button is
        // pressed.
        LiveState.getInstance().setState(LiveState.WATCH_LIVING);
        requestLine("alice");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("answerLineRequest true alice", last(core.getAsked()));
    }

    @Test
    public void lineRequestAcceptedOnlyWhileWatchingLive() {
        open(true, "r7b");
        requestLine("bob");
        // The state changes after the dialog is shown and the press still answers false, so the
        // state is read at press time.
        LiveState.getInstance().setState(6);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("answerLineRequest false bob", last(core.getAsked()));
        LiveState.getInstance().setState(LiveState.WATCH_LIVING);
        requestLine("carl");
        // Refusing answers false.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("answerLineRequest false carl", last(core.getAsked()));
    }

    @Test
    public void muteAndSwitchCamera() {
        open(true, "r8");
        VoipAndroidManager voip = (VoipAndroidManager) VoipAndroidManager.getInstance_(app);
        // Fields are set directly so each click's toggle starts from a known value.
        voip.microphoneMuted = false;
        voip.frontCamera = true;
        click(R.id.btn_mute_on_off);
        assertTrue(voip.microphoneMuted);
        // Muting sets the label to 闭麦, and unmuting sets it to 开麦.
        assertEquals("闭麦", text(R.id.btn_mute_on_off));
        click(R.id.btn_mute_on_off);
        assertFalse(voip.microphoneMuted);
        assertEquals("开麦", text(R.id.btn_mute_on_off));
        click(R.id.btn_camera_rotate);
        assertFalse(voip.frontCamera);
        click(R.id.btn_camera_rotate);
        assertTrue(voip.frontCamera);
    }

    @Test
    public void audienceAvatarsOrFailureToast() throws Exception {
        ((LiveVideoActions) LiveVideoActions.getInstance(app)).setChatRoomAudiences("r9",
                new AudienceInfo[]{new AudienceInfo("http://a/1.png"), new AudienceInfo("http://a/2.png")});
        open(true, "r9");
        // delivered at once on the main thread; no idle, so the network thread's answer is not run yet
        EventBus.getDefault().post(new StartLiveVideoEvent());
        assertEquals("开启直播成功", toast());
        net();
        assertEquals("加载观众列表成功", toast());
        assertEquals(2, ((RecyclerView) v(R.id.audience_list)).getAdapter().getItemCount());
        CGImageView avatar = row(R.id.audience_list, 1).itemView.findViewById(R.id.img_avatar);
        assertEquals("http://a/2.png", avatar.getUrl());
        open(false, "r9-empty");
        EventBus.getDefault().post(new JoinLiveRoomResult(true));
        assertEquals("加入直播成功!", toast());
        net();
        assertEquals("加载观众列表失败", toast());
        // On a failed load the audience list gets no adapter.
        assertNull(((RecyclerView) v(R.id.audience_list)).getAdapter());
    }

    @Test
    public void leaveClosesAfter700ms() {
        open(false, "r10");
        click(R.id.btn_finish);
        // Leaving asks for the hangup at once and finishes exactly 700 ms later: the room is still
        // open at 699 ms and finishing at 700 ms, after resetLiveVideoState.
        assertEquals("doLiveVideoHangup", last(call.getAsked()));
        idleFor(699);
        assertFalse(a.isFinishing());
        idleFor(1);
        assertTrue(a.isFinishing());
        assertEquals("resetLiveVideoState", last(call.getAsked()));
        open(false, "r10b");
        // The back key does the same and reports the key as handled.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("doLiveVideoHangup", last(call.getAsked()));
        idleFor(700);
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeCodesOneThreeFourAskFirst() {
        // Texts are indexed by close code. Codes 1, 3 and 4 show a dialog and wait for OK even
        // past the 700 ms close, while codes 2 and 5 finish the room at once. Index 0 is unused.
        String[] texts = {null, "创建聊天室失败,请稍后重试!", null, "加入聊天室失败,请稍后重试!", "创建直播室失败,请稍后重试!", null};
        for (int code = 1; code <= 5; code++) {
            open(false, "close" + code);
            click(R.id.btn_finish);
            post(new CloseLiveVideoEvent(code));
            if (texts[code] == null) {
                assertTrue(a.isFinishing());
                continue;
            }
            assertEquals(texts[code], shadowOf(dialog()).getMessage().toString());
            idleFor(700);
            assertFalse(a.isFinishing());
            press(AlertDialog.BUTTON_POSITIVE);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void tcpStatusFollowsLiveState() {
        open(false, "tcp");
        LiveState state = LiveState.getInstance();
        state.setState(LiveState.WATCH_LIVING);
        // While watching live, a lost connection shows the tip text and a restored one hides it.
        post(new TcpStatusEvent(false));
        assertEquals(VISIBLE, v(R.id.txt_tips).getVisibility());
        post(new TcpStatusEvent(true));
        assertEquals(GONE, v(R.id.txt_tips).getVisibility());
        Object watching = new Object();
        call.setWatchLivingHandler(watching);
        // In state 6 a lost connection shows a dialog; its OK restores the call state set just
        // above and adds one request.
        state.setState(6);
        int asked = call.getAsked().size();
        post(new TcpStatusEvent(false));
        assertEquals("网络原因,请求连麦失败,请稍后尝试!", shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertSame(watching, call.getState());
        assertEquals(asked + 1, call.getAsked().size());
        // In state 2 the dialog's OK hangs up, and the room closes 700 ms later.
        state.setState(2);
        post(new TcpStatusEvent(false));
        assertEquals("网络原因,创建直播失败,请稍后尝试!", shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("doLiveVideoHangup", last(call.getAsked()));
        idleFor(700);
        assertTrue(a.isFinishing());
    }

    @Test
    public void liveStopExitLineAndNoVideo() {
        open(false, "stop");
        for (Object event : new Object[]{new LiveStopEvent(), new ExitLineEvent()}) {
            // Each round first puts the audience on the line, then checks that the event resets
            // the line buttons, for both LiveStopEvent and ExitLineEvent.
            listener().onResponseLineMessage("stop", new LineResponseGenericMessage(1));
            post(new LineVideoStartEvent());
            assertEquals(VISIBLE, v(R.id.btn_mute_on_off).getVisibility());
            post(event);
            assertEquals(GONE, v(R.id.btn_mute_on_off).getVisibility());
            assertEquals(GONE, v(R.id.btn_camera_rotate).getVisibility());
            assertEquals("连麦", text(R.id.guest));
        }
        post(new LiveStopEvent());
        assertEquals("直播停止!", toast());
        post(new NoLiveVideoEvent());
        assertEquals("没有直播内容", toast());
    }

    private String newCachedId(Set<String> before) {
        Set<String> ids = new HashSet<>(LiveState.getInstance().getCachedMessageIds());
        ids.removeAll(before);
        // Exactly one id must be new: the message just sent.
        assertEquals(1, ids.size());
        return ids.iterator().next();
    }

    @Test
    public void failedSendsToastWhatFailed() throws Exception {
        open(false, "fail");
        Set<String> before = LiveState.getInstance().getCachedMessageIds();
        click(R.id.btn_message);
        ((EditText) v(R.id.et_message)).setText("早上好");
        click(R.id.btn_action_living);
        net();
        // The failure event carries the id of the cached text, and the toast names that text.
        post(new SendResponseEvent(1, newCachedId(before)));
        assertEquals("您发送的早上好失败,请检查网络.", toast());
        before = LiveState.getInstance().getCachedMessageIds();
        click(R.id.tv_live_praise);
        net();
        // A failure for the cached praise gives the praise toast.
        post(new SendResponseEvent(2, newCachedId(before)));
        assertEquals("您送出的赞失败,请检查网络再为主播加油.", toast());
    }

    @Test
    public void anchorRemovesLinePlayerAndLayerDrags() {
        open(true, "r11");
        LiveState.getInstance().getLinePlayers().add(new LinePlayer("u1", 11));
        LiveState.getInstance().getLinePlayers().add(new LinePlayer("u2", 12));
        IConfig config = ConfigHandler.getInstance_(app);
        // The close corner of slot 1 belongs to the second line player, so u2 with 12 is removed.
        Rect corner = LiveVideoHelper.getLineCloseBtnRect(1, config.getScreenWidth(), config.getScreenHeight());
        touch(MotionEvent.ACTION_DOWN, corner.exactCenterX(), corner.exactCenterY());
        touch(MotionEvent.ACTION_UP, corner.exactCenterX(), corner.exactCenterY());
        assertEquals("getOutOneLinePlayer u2 12", last(call.getAsked()));
        View layer = v(R.id.rl_root);
        // Touches away from the slots drag the layer. Moving from x 100 to 160 leaves its left at
        // 60 with the top unchanged, and a new layout pass keeps it there.
        touch(MotionEvent.ACTION_DOWN, 100, 150);
        touch(MotionEvent.ACTION_MOVE, 160, 150);
        touch(MotionEvent.ACTION_UP, 160, 150);
        assertEquals(60, layer.getLeft());
        assertEquals(0, layer.getTop());
        layer.requestLayout();
        idle();
        assertEquals(60, layer.getLeft());
    }

    @Test
    public void slotAndCloseCornerGeometry() {
        // Worked geometry on a 1440 x 2560 screen: slot 0 is 360 wide and 479 high, slot 4 sits
        // 450 px left of it and 730 px higher, and slot 0's close corner is the 72 x 72 square at
        // its top right.
        assertEquals(new Rect(990, 1991, 1350, 2470), LiveVideoHelper.getLineRect(0, 1440, 2560));
        assertEquals(new Rect(540, 1261, 900, 1740), LiveVideoHelper.getLineRect(4, 1440, 2560));
        assertEquals(new Rect(1278, 1991, 1350, 2063), LiveVideoHelper.getLineCloseBtnRect(0, 1440, 2560));
        IConfig config = ConfigHandler.getInstance_(app);
        Rect slot = LiveVideoHelper.getLineRect(0, config.getScreenWidth(), config.getScreenHeight());
        Rect corner = LiveVideoHelper.getLineCloseBtnRect(0, config.getScreenWidth(), config.getScreenHeight());
        for (boolean anchor : new boolean[]{true, false}) {
            open(anchor, "geo");
            LiveState.getInstance().getLinePlayers().clear();
            LiveState.getInstance().getLinePlayers().add(new LinePlayer("u3", 13));
            int asked = call.getAsked().size();
            // A tap in the slot's centre asks nothing. A tap on its close corner removes the
            // player only for the anchor, so the anchor adds one request and the audience none.
            touch(MotionEvent.ACTION_DOWN, slot.exactCenterX(), slot.exactCenterY());
            touch(MotionEvent.ACTION_UP, slot.exactCenterX(), slot.exactCenterY());
            touch(MotionEvent.ACTION_DOWN, corner.exactCenterX(), corner.exactCenterY());
            touch(MotionEvent.ACTION_UP, corner.exactCenterX(), corner.exactCenterY());
            assertEquals(anchor ? 1 : 0, call.getAsked().size() - asked);
        }
    }

    @Test
    public void shareAndGiftToasts() {
        open(false, "r12");
        // Share and gift only show toasts.
        click(R.id.tv_live_share);
        assertEquals("还不知道怎么分享!", toast());
        click(R.id.tv_live_gift);
        assertEquals("还没有礼物!", toast());
    }
}
