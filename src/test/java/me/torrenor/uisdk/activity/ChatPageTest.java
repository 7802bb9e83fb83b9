/*
 * Robolectric tests drive the chat page MainActivity the way the core would. DefaultUILogicHandler
 * and DefaultCallListener queue activities, started() runs the main looper and takes the next
 * queued intent, and build or open set up the activity from it. The test's own subscriptions
 * collect EventBus events in events. Helpers read the call-state bar, the send editor and its
 * parent chat view, and feed raw touches to the message list. idle advances the looper clock while
 * sleep passes real time, and the tap tests use both.
 */
package me.torrenor.uisdk.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.call.CallState;
import me.torrenor.mobilecg.database.entity.ConversationType;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.events.CallCloseEvent;
import me.torrenor.mobilecg.events.LiveDurationTimeEvent;
import me.torrenor.mobilecg.model.TextMessageData;
import me.torrenor.mobilecg.sdk.CGSDKClient.CallEvent;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.uisdk.DefaultCallListener;
import me.torrenor.uisdk.DefaultUILogicHandler;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.view.BaseChatView;
import me.torrenor.uisdk.activity.view.GroupChatView;
import me.torrenor.uisdk.activity.view.SendEditorView;
import me.torrenor.uisdk.activity.view.SingleChatView;

@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {
    MainApp app;
    DefaultUILogicHandler handler;
    CGSDKClientImpl client = CGSDKClientImpl.getInstance();
    /**
     * JUnit makes a new test instance per method, so the list starts empty in each test and
     * events.get(0) is the first event that test caused.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(CallCloseEvent e) { events.add(e); }

    @Subscribe
    public void on(LiveDurationTimeEvent e) { events.add(e); }

    @Before
    public void setUp() {
        app = (MainApp) RuntimeEnvironment.getApplication();
        handler = new DefaultUILogicHandler(app);
        // The shared client gets a fresh handler in each test, so pages open through the handler
        // this test holds.
        client.setUiLogicHandler(handler);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() { EventBus.getDefault().unregister(this); }

    Intent started() {
        // Activity starts are recorded only once pending main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    ActivityController<MainActivity> build(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    MainActivity open(Intent intent) { return build(intent).get(); }

    Intent page(String... extras) {
        Intent i = new Intent(app, MainActivity.class);
        // Extras come as name-value pairs: page("from", "u1", "chat_type", "single_chat") puts two
        // string extras.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static String bar(Activity a) {
        TextView t = a.findViewById(R.id.chat_page_call_state);
        // Returns null when the bar is hidden, which is how the tests tell a plain chat page from
        // a call page.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    static SendEditorView editor(Activity a) { return a.findViewById(R.id.chat_send_editor); }

    /**
     * The chat view is taken as the editor's direct parent.
     */
    static BaseChatView chat(Activity a) { return (BaseChatView) editor(a).getParent(); }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(View v, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        // The up lands dx, dy away from the down at (100, 100), so each test sets a tap's move
        // distance exactly.
        touch(v, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    /** The core's call events queue the pages and start the tones; onLiveTime posts the duration. */
    @Test
    public void callEventsOpenPagesAndPlayTones() {
        DefaultCallListener listener = new DefaultCallListener();
        listener.onCallEvent(CallEvent.INCOMING, null, null, "u2", "r1");
        assertEquals(R.raw.ringtone, client.getPlayingMusic());
        Intent incoming = started();
        // The default of true makes this fail both when the extra is missing and when it is true.
        assertFalse(incoming.getBooleanExtra("need_reconnect", true));
        listener.onCallEvent(CallEvent.CALLING, null, null, "u3", "r1");
        assertEquals(R.raw.ringback, client.getPlayingMusic());
        Intent calling = started();
        assertEquals("u3", calling.getStringExtra("from"));
        assertEquals("call", calling.getStringExtra("come_from"));
        listener.onCallEvent(CallEvent.LIVING, null, null, "u3", "r1");
        assertTrue(started().hasExtra("click_float_video"));
        listener.onLiveTime(42);
        // onLiveTime's event is the newest one collected, read back through getSeconds.
        assertEquals(42, ((LiveDurationTimeEvent) events.get(events.size() - 1)).getSeconds());
    }

    /** Rule: every end or answer event stops the tone; LIVING does not. */
    @Test
    public void endAndAnswerEventsStopMusic() {
        DefaultCallListener listener = new DefaultCallListener();
        for (CallEvent e : new CallEvent[]{CallEvent.CALL_ACCEPTED, CallEvent.CALL_BUSY, CallEvent.CALL_CANCEL,
                CallEvent.CALL_HANGUP, CallEvent.INCOMING_ACCEPT, CallEvent.INCOMING_REJECT, CallEvent.INCOMING_HANGUP}) {
            client.playMusic(R.raw.ringtone);
            listener.onCallEvent(e, null, null, "u1", "r1");
            // 0 means no tone is playing; the event name labels any failing case.
            assertEquals(e.name(), 0, client.getPlayingMusic());
        }
        client.playMusic(R.raw.ringback);
        listener.onCallEvent(CallEvent.LIVING, null, null, "u1", "r1");
        // LIVING keeps the ringback started just before it.
        assertEquals(R.raw.ringback, client.getPlayingMusic());
    }

    /** A group chat page shows the conversation; messages handed back by the core and chosen images land in its list. */
    @Test
    public void groupChatPageShowsConversationAndMessages() {
        handler.showGroupChatPage("g1");
        MainActivity act = open(started());
        BaseChatView chat = chat(act);
        assertTrue(chat instanceof GroupChatView);
        assertEquals("g1", chat.getConversationId());
        assertEquals(ConversationType.GROUP, chat.getConversationType());
        assertNull(bar(act));
        assertFalse(editor(act).isVideoChatMode());
        editor(act).setMessageExtraResp(new DuduMessage().setMsgType("text").setMessageObject(new TextMessageData("你好")));
        // Delivers a result with request code 505 and one chosen image path, which the page adds
        // as a second message after the text.
        act.onActivityResult(505, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{"/sd/a.jpg"}));
        idle(100);
        RecyclerView list = act.findViewById(R.id.chat_message_list);
        // The list is measured and laid out by hand so it has child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("你好", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("[image]", ((TextView) list.getChildAt(1)).getText().toString());
    }

    /** The calling page places the call first and shows it in video-chat mode. */
    @Test
    public void callingPagePlacesCallAndShowsIt() {
        handler.showVideoCallingPage("u5");
        // The call is placed with the client before the page is opened.
        assertEquals("call u5", client.getAsked().get(client.getAsked().size() - 1));
        MainActivity act = open(started());
        assertEquals("正在呼叫 u5", bar(act));
        assertTrue(editor(act).isVideoChatMode());
        assertTrue(act.isCalling());
        assertEquals("u5", chat(act).getConversationId());
    }

    /** Rule: the extras choose the page and the call state it names. */
    @Test
    public void extrasChoosePage() {
        MainActivity single = open(page("from", "u1", "chat_type", "single_chat"));
        assertTrue(chat(single) instanceof SingleChatView);
        assertEquals("u1", chat(single).getConversationId());
        assertFalse(single.isCalling());
        String[][] cases = {{"need_reconnect", "true", "来电(重新连接)"}, {"need_reconnect", "false", "来电"},
                {"click_float_video", "true", "通话中(来自悬浮窗)"}, {"click_float_video", "false", "通话中"}};
        for (String[] c : cases) {
            // Boolean.parseBoolean turns the table's text into a boolean extra, so each flag is
            // checked in both states.
            MainActivity act = open(new Intent(app, MainActivity.class).putExtra(c[0], Boolean.parseBoolean(c[1])));
            assertEquals(c[2], bar(act));
            assertTrue(editor(act).isVideoChatMode());
        }
    }

    /** closeLiveView closes the floating video, or hangs up the open call page; the close event goes either way. */
    @Test
    public void closeLiveViewClosesFloatOrCallPage() {
        CallState.getInstance().setRoomId("room9");
        CallService.getInstance().setVideoFloat(true);
        // With the float video on, code 1 closes the float rather than a page; the close event
        // carries the room id set above.
        handler.closeLiveView(1);
        assertEquals("closeFloatVideo", CallService.getInstance().getAsked().get(CallService.getInstance().getAsked().size() - 1));
        assertEquals("room9", ((CallCloseEvent) events.get(0)).getRoomId());
        handler.showVideoIncomingPage(false);
        MainActivity act = open(started());
        handler.closeLiveView(2);
        // idle lets the page's finish run.
        idle(10);
        assertTrue(act.isFinishing());
        // One close event for each closeLiveView call.
        assertEquals(2, events.size());
    }

    /** Rule: a hangup turns a calling page back into the chat with the peer and leaves a plain chat page alone. */
    @Test
    public void hangupLeavesChatWithPeer() {
        MainActivity calling = open(page("from", "u7", "come_from", "call"));
        MainActivity chat = open(page("from", "u8", "chat_type", "single_chat"));
        // Both pages exist at once, and only the one that was calling changes.
        handler.closeLiveView(1);
        idle(10);
        assertFalse(calling.isFinishing());
        assertFalse(calling.isCalling());
        assertNull(bar(calling));
        assertFalse(editor(calling).isVideoChatMode());
        assertFalse(chat.isFinishing());
    }

    /** A tap on the list closes an open panel, and closes the keyboard the editor saw open; a double tap leaves the panel open. */
    @Test
    public void tapClosesPanelAndKeyboard() {
        MainActivity act = open(page("from", "u1", "chat_type", "single_chat"));
        SendEditorView editor = editor(act);
        View list = act.findViewById(R.id.chat_message_list);
        editor.showOrHideFacesView(true, false);
        // Two quick taps form a double tap, so the panel is still open after 700 ms.
        tap(list, 0, 0);
        tap(list, 0, 0);
        idle(700);
        assertTrue(editor.isFaceShow());
        // 350 ms of real time keeps the next tap from pairing with the earlier ones; its 5 px move
        // still counts as a tap.
        sleep(350);
        tap(list, 5, 5);
        idle(700);
        assertFalse(editor.isFaceShow());
        InputMethodManager imm = keyboardUp(act);
        sleep(350);
        tap(list, 0, 0);
        idle(300);
        // The tap closes the keyboard that the editor saw open after keyboardUp.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /** Makes the chat view shrink as under a keyboard, which the editor sees through its layout feed. */
    static InputMethodManager keyboardUp(Activity act) {
        BaseChatView chat = chat(act);
        // Laying out at 1000 px high and then 500 px, each followed by a global layout pass, shows
        // the editor a shrink that it reads as the keyboard opening.
        chat.layout(0, 0, 480, 1000);
        chat.getViewTreeObserver().dispatchOnGlobalLayout();
        chat.layout(0, 0, 480, 500);
        chat.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(editor(act).isKeyboardShow());
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is also opened so the test can later see it closed.
        imm.showSoftInput(editor(act).getEditText(), 0);
        return imm;
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Rule: a tap moved over 20 px or held over 500 ms is ignored, a tap acts only after 300 ms, a move acts at once, and nothing acts once the page is gone. */
    @Test
    public void tapLimits() {
        ActivityController<MainActivity> c = build(page("from", "u1", "chat_type", "single_chat"));
        SendEditorView editor = editor(c.get());
        View list = c.get().findViewById(R.id.chat_message_list);
        editor.showOrHideFacesView(true, false);
        // A 21 px vertical move is over the limit, and the next press is held 520 ms with sleep.
        // Neither closes the panel within 700 ms.
        tap(list, 0, 21);
        touch(list, MotionEvent.ACTION_DOWN, 100, 100);
        sleep(520);
        touch(list, MotionEvent.ACTION_UP, 100, 100);
        idle(700);
        assertTrue(editor.isFaceShow());
        // A 20 px move on each axis still counts as a tap. The panel is still open at 250 ms and
        // closed by 700 ms.
        tap(list, 20, 20);
        idle(250);
        assertTrue(editor.isFaceShow());
        idle(450);
        assertFalse(editor.isFaceShow());
        editor.showOrHideFacesView(true, false);
        // A lone move with no tap closes the panel within 250 ms.
        touch(list, MotionEvent.ACTION_MOVE, 100, 100);
        idle(250);
        assertFalse(editor.isFaceShow());
        InputMethodManager imm = keyboardUp(c.get());
        sleep(350);
        tap(list, 0, 0);
        // The page is destroyed right after the tap, so the keyboard is still up 700 ms later.
        c.pause().stop().destroy();
        idle(700);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
