/*
 * Robolectric tests cover SendEditorView on the chat page: sending text, the emoji panel, the
 * function menu and video-call mode, then the editing rules for @-mentions, tags, emoji, deletion
 * and length. open runs a DefaultUILogicHandler call that starts MainActivity, builds that
 * activity from the started intent, and caches the editor and its parent chat view in fields that
 * every test reads. Tests act through clicks, key events and item clicks, then pump the main
 * looper with idle so posted work finishes before the asserts. GIF tabs go into the shared
 * EmoticonHandler before a page opens and are removed in tearDown, because that handler is shared
 * between tests.
 */
package me.torrenor.uisdk.activity.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.actions.DuduMessageActions;
import me.torrenor.mobilecg.activity.ImageChooseActivity;
import me.torrenor.mobilecg.database.entity.ConversationType;
import me.torrenor.mobilecg.database.entity.DuduContact;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.model.TextMessageData;
import me.torrenor.mobilecg.richedit.spans.AtSpan;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.sdk.EmoticonHandler;
import me.torrenor.mobilecg.spans.SizableImageSpan;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.views.CGImageView;
import me.torrenor.uisdk.DefaultUILogicHandler;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.MainActivity;

/** The send editor's jobs on the chat page, then the editing rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SendEditorTest {
    /**
     * These are set by setUp and open, and stay null until open has run.
     */
    MainApp app;
    MainActivity activity;
    SendEditorView e;
    BaseChatView chat;

    @Before
    public void setUp() {
        app = (MainApp) RuntimeEnvironment.getApplication();
        // the stand-in's double-click guard keeps click times across tests while the fake clock restarts
        ((Map<?, ?>) ReflectionHelpers.getStaticField(Utils.class, "lastClickTimes")).clear();
    }

    @After
    public void tearDown() {
        // Removes the GIF tabs that tests added, so later tests see only the default emoji tab.
        CGSDKClientImpl.getInternalInstance().getEmoticonHandler().getGifEmoticons().clear();
    }

    void open(Runnable handlerCall) {
        handlerCall.run();
        // The activity is built from the intent the handler started, so it receives the same
        // extras.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        e = activity.findViewById(R.id.chat_send_editor);
        chat = (BaseChatView) e.getParent();
        idle(0);
        // The empty loop drains every activity-for-result started while the page opened, so later
        // reads see only launches a test triggers; videoChatModeDisablesRecordAndCamera relies on
        // getting null there.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    void openChat(String id) {
        open(() -> new DefaultUILogicHandler(app).showSingleChatPage(id));
    }

    /**
     * idleFor runs tasks due within ms, and idle() then runs anything due now, so idle(0) just
     * flushes pending work.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    DuduMessage lastListed() {
        return chat.messages.get(chat.messages.size() - 1);
    }

    void type(String text, int cursor) {
        e.baseEditChat.setText(text);
        // The cursor is placed after the text is set; some positions get moved by the editor, as
        // cursorStepsOverTagsAndEmoji shows.
        e.baseEditChat.setSelection(cursor);
    }

    String text() {
        return e.baseEditChat.getText().toString();
    }

    GridView grid(EmojiPanel p, int page) {
        p.pagerFaces.setCurrentItem(page, false);
        idle(50);
        // Switches page with no smooth scroll and pumps the looper, then takes the pager child at
        // the page index as that page's grid.
        return (GridView) p.pagerFaces.getChildAt(page);
    }

    void tapCell(GridView g, int pos) {
        // Builds the cell from the adapter and fires the item click directly, so the panel's
        // listener runs without any layout pass.
        g.performItemClick(g.getAdapter().getView(pos, null, g), pos, pos);
    }

    @Test
    @Config(qualifiers = "qwerty")
    public void sendsTextOnButtonAndHardwareEnter() {
        openChat("u17");
        List<DuduMessage> sent = DuduMessageActions.getSentMessages();
        int before = sent.size();
        // An empty send shows the need-content toast and lists nothing.
        e.baseBtnSend.performClick();
        assertEquals(app.getString(R.string.handwin_need_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.size());
        type("hello", 5);
        assertEquals(View.VISIBLE, e.baseBtnSend.getVisibility());
        // Advances the clock 600 ms before the second send click, so it is not taken as a repeat
        // of the first.
        idle(600);
        e.baseBtnSend.performClick();
        idle(0);
        assertEquals(before + 1, sent.size());
        DuduMessage m = sent.get(before);
        assertEquals("text", m.getMsgType());
        assertEquals("hello", ((TextMessageData) m.getMessageObject()).getText());
        assertEquals("u17", m.getConversationId());
        assertEquals(ConversationType.SINGLE, m.getConversationType());
        assertSame(m, lastListed());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chat_message_list)).getAdapter().getItemCount());
        assertEquals("", text());
        type("again", 5);
        // Sends both halves of the Enter key; each goes to the pre-IME hook first and falls back
        // to normal dispatch when that hook does not consume it.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent enter = new KeyEvent(action, KeyEvent.KEYCODE_ENTER);
            if (!e.baseEditChat.dispatchKeyEventPreIme(enter)) e.baseEditChat.dispatchKeyEvent(enter);
        }
        idle(0);
        assertEquals("again", ((TextMessageData) sent.get(before + 1).getMessageObject()).getText());
    }

    @Test
    public void emojiPanelInsertsAndSends() {
        EmoticonHandler.GifEmotionData gif = new EmoticonHandler.GifEmotionData("http://gif/1");
        EmoticonHandler.EmoticonTab<EmoticonHandler.GifEmotionData> gifTab = new EmoticonHandler.EmoticonTab<>();
        gifTab.setEmoticonDatas(new ArrayList<>(Arrays.asList(gif)));
        // The GIF tab is added before the page opens, so the panel builds it as a second tab.
        CGSDKClientImpl.getInternalInstance().getEmoticonHandler().getGifEmoticons().add(gifTab);
        openChat("u18");
        e.baseBtnEmoji.performClick();
        idle(400);
        EmojiPanel p = e.baseEmojiPanel;
        assertEquals(View.VISIBLE, p.getVisibility());
        assertEquals(app.getString(R.string.handwin_font_img_keyboard), e.baseBtnEmoji.getText().toString());
        // With the default tab selected, the pager has two pages and the indicator has one button
        // per page.
        assertEquals(2, p.pagerFaces.getAdapter().getCount());
        assertEquals(2, p.groupIndicator.getChildCount());
        GridView page2 = grid(p, 1);
        assertTrue(((RadioButton) p.groupIndicator.getChildAt(1)).isChecked());
        type("ab", 1);
        // The first cell of page two inserts "[ok]" at the cursor: "ab" with the cursor at 1
        // becomes "a[ok]b" with the cursor at 5, after the tag, plus one image span.
        tapCell(page2, 0);
        assertEquals("a[ok]b", text());
        assertEquals(5, e.baseEditChat.getSelectionStart());
        assertEquals(1, e.baseEditChat.getText().getSpans(0, 6, SizableImageSpan.class).length);
        // The last cell acts as delete: the first tap removes the whole tag, the second only the
        // 'a' before the cursor.
        tapCell(page2, page2.getAdapter().getCount() - 1);
        assertEquals("ab", text());
        tapCell(page2, page2.getAdapter().getCount() - 1);
        assertEquals("b", text());
        View cell = grid(p, 0).getChildAt(0);
        // A long press on an emoji cell opens a popup preview.
        grid(p, 0).getOnItemLongClickListener().onItemLongClick(grid(p, 0), cell, 0, 0);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // Switching to the GIF tab leaves a single page, so the indicator is hidden.
        p.listFaceSwitch.getChildAt(1).performClick();
        idle(50);
        assertEquals(1, p.pagerFaces.getAdapter().getCount());
        assertEquals(View.GONE, p.groupIndicator.getVisibility());
        grid(p, 0).getOnItemLongClickListener().onItemLongClick(grid(p, 0), grid(p, 0).getChildAt(0), 0, 0);
        View preview = ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("http://gif/1", ((CGImageView) preview).getUrl());
        // Tapping a GIF sends it at once as a "gif" message whose object is the same data
        // instance.
        tapCell(grid(p, 0), 0);
        idle(0);
        assertEquals("gif", lastListed().getMsgType());
        assertSame(gif, lastListed().getMessageObject());
        idle(600);
        e.baseBtnEmoji.performClick();
        idle(400);
        assertEquals(View.GONE, p.getVisibility());
    }

    @Test
    public void functionMenuOpensRecorderAndPicker() {
        openChat("u19");
        e.baseBtnFunctionMenu.performClick();
        idle(400);
        FunctionMenuView m = e.functionMenuView;
        assertEquals(View.VISIBLE, m.getVisibility());
        // There are three items: index 0 opens the recorder, 1 the image picker and 2 the camera.
        assertEquals(3, m.getChildCount());
        m.getChildAt(1).performClick();
        ShadowActivity sa = shadowOf(activity);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(ImageChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(505, pick.requestCode);
        assertTrue(pick.intent.getBooleanExtra("image_pick_multi", false));
        assertTrue(pick.intent.getBooleanExtra("need_camera", false));
        // The picker then returns these two paths, and its result is handed back to the chat page,
        // where each path becomes an image message in the order given.
        ImageChooseActivity.setPendingPaths("/a.jpg", "/b.jpg");
        Activity picker = Robolectric.buildActivity(ImageChooseActivity.class, pick.intent).setup().get();
        sa.receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(0);
        assertEquals(2, chat.messages.size());
        assertEquals("image", chat.messages.get(0).getMsgType());
        assertEquals("/b.jpg", lastListed().getMessageObject());
        // An OK result with an empty intent produces the save-failed toast.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.handwin_tips_image_capture_save_fail), ShadowToast.getTextOfLatestToast());
        m.getChildAt(2).performClick();
        Intent photo = sa.getNextStartedActivityForResult().intent;
        assertTrue(photo.getBooleanExtra("capture_photo", false));
        // The record item hides the menu and shows the recorder on its video tab with the audio
        // tab hidden.
        m.getChildAt(0).performClick();
        idle(400);
        assertEquals(View.GONE, m.getVisibility());
        assertEquals(View.VISIBLE, e.videoAudioRecorderView.getVisibility());
        assertEquals(View.VISIBLE, e.videoAudioRecorderView.getVideoRecorderView().getVisibility());
        assertEquals(View.GONE, e.videoAudioRecorderView.getAudioRecordView().getVisibility());
    }

    @Test
    public void videoChatModeDisablesRecordAndCamera() {
        open(() -> new DefaultUILogicHandler(app).showVideoCallingPage("peer"));
        e.baseBtnFunctionMenu.performClick();
        idle(400);
        FunctionMenuView m = e.functionMenuView;
        // During a video call the record and camera items start nothing, and the camera item is
        // dimmed to 0.4 alpha, while the picker still opens.
        m.getChildAt(0).performClick();
        m.getChildAt(2).performClick();
        idle(400);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(e.isRecorderViewShow());
        assertEquals(0.4f, m.getChildAt(2).getAlpha(), 0.01f);
        m.getChildAt(1).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // The "live_hungup" broadcast restores full alpha, and the camera item starts an activity
        // again.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("live_hungup"));
        idle(0);
        assertEquals(1f, m.getChildAt(2).getAlpha(), 0.01f);
        m.getChildAt(2).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void textRulesOnEdit() {
        openChat("u20");
        // This button toggles between the voice button and the text field, and its label switches
        // to the keyboard glyph while voice is shown.
        e.audioOrInputBtn.performClick();
        assertEquals(View.VISIBLE, e.audioRecordBtn.getVisibility());
        assertEquals(View.GONE, e.baseEditChat.getVisibility());
        assertEquals(app.getString(R.string.handwin_font_img_keyboard), e.audioOrInputBtn.getText().toString());
        e.audioOrInputBtn.performClick();
        assertEquals(View.VISIBLE, e.baseEditChat.getVisibility());
        assertEquals(View.GONE, e.audioRecordBtn.getVisibility());
        type("hi @", 4);
        ArrayList<DuduContact> contacts = new ArrayList<>(Arrays.asList(new DuduContact("u9", "Bob")));
        // Picking a contact turns the typed "@" into an at tag carrying the contact's uid and
        // name, with one AtSpan over it.
        e.onAtContactsSelected(Activity.RESULT_OK, new Intent().putExtra("selected_contacts", contacts));
        assertEquals("hi <at uid=\"u9\" name=\"Bob\"/>", text());
        assertEquals(1, e.baseEditChat.getText().getSpans(0, text().length(), AtSpan.class).length);
        // A cursor placed inside the tag moves to its end, and DEL then removes the whole tag,
        // leaving "hi ".
        e.baseEditChat.setSelection(text().length() - 1);
        assertEquals(text().length(), e.baseEditChat.getSelectionStart());
        e.baseEditChat.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("hi ", text());
        e.baseEditChat.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("hi \n", text());
        // Restoring a draft fills the field and enables the send button.
        e.showUnsendMsg("draft [ok]");
        idle(0);
        assertEquals("draft [ok]", text());
        assertTrue(e.baseBtnSend.isEnabled());
        e.baseBtnEmoji.performClick();
        idle(400);
        View root = new View(activity);
        root.layout(0, 0, 100, 1000);
        // A drop in the root's height from 1000 to 600 counts as the soft keyboard opening, which
        // also hides the emoji panel; going back to 1000 counts as closed.
        e.onGlobalLayout(root);
        root.layout(0, 0, 100, 600);
        e.onGlobalLayout(root);
        assertTrue(e.isKeyboardShow());
        assertEquals(View.GONE, e.baseEmojiPanel.getVisibility());
        root.layout(0, 0, 100, 1000);
        e.onGlobalLayout(root);
        assertFalse(e.isKeyboardShow());
    }

    void select(int start, int end) {
        e.baseEditChat.setSelection(start, end);
    }

    void assertSelection(int start, int end) {
        assertEquals(start, e.baseEditChat.getSelectionStart());
        assertEquals(end, e.baseEditChat.getSelectionEnd());
    }

    @Test
    public void atSelectPageOnlyAfterAStandaloneAt() {
        openChat("r1");
        // It is true only when '@' sits just before the cursor and is at the start or follows a
        // space: "mail@" and "a_@" fail on the character before it, "@a" fails because 'a' is
        // before the cursor, and empty text fails.
        assertTrue(e.needShowAtSelectPage("@", 1));
        assertTrue(e.needShowAtSelectPage("hi @", 4));
        assertFalse(e.needShowAtSelectPage("mail@", 5));
        assertFalse(e.needShowAtSelectPage("a_@", 3));
        assertFalse(e.needShowAtSelectPage("@a", 2));
        assertFalse(e.needShowAtSelectPage("", 0));
    }

    @Test
    public void cursorStepsOverTagsAndEmoji() {
        openChat("r2");
        String at = "<at uid=\"1\" name=\"B\"/>";
        e.baseEditChat.setText("a[ok]b\uD83D\uDE00c" + at + "d");
        int len = text().length();
        // Indexes: "[ok]" spans 1 to 5, the emoji's surrogate pair 6 to 8, 'c' is at 8, and the at
        // tag runs from 9 to atEnd.
        int atEnd = 9 + at.length();
        // A cursor at 4, just before ']', moves past the tag to 5; 7, between the surrogates,
        // moves to 8; a cursor inside the at tag moves to atEnd.
        select(4, 4);
        assertSelection(5, 5);
        select(3, 3);
        assertSelection(3, 3);
        select(7, 7);
        assertSelection(8, 8);
        select(atEnd - 1, atEnd - 1);
        assertSelection(atEnd, atEnd);
        // A selection end at 4 becomes 5 with the start kept, while a start of 4 also becomes 5.
        select(0, 4);
        assertSelection(0, 5);
        select(4, 6);
        assertSelection(5, 6);
        select(4, len);
        assertSelection(5, len);
        // A selection of just the '[' collapses to a cursor at 1.
        select(1, 2);
        assertSelection(1, 1);
    }

    @Test
    public void deleteTakesWholeTagEmojiOrOneChar() {
        openChat("r3");
        // Each pair is the text before and the text expected after one delete: a whole tag, a
        // whole surrogate pair, a single char, only one ']' when "]]" forms no tag, and no change
        // with the cursor at 0.
        String[][] cases = {{"a[ok]", "a"}, {"x\uD83D\uDE00", "x"}, {"ab", "a"}, {"a]]", "a]"}, {"a", "a"}};
        for (String[] c : cases) {
            e.baseEditChat.setText(c[0]);
            e.baseEditChat.setSelection(c[1].equals(c[0]) ? 0 : c[0].length());
            BaseSendEditorView.deleteEmojiOrCharInEditText(e.baseEditChat);
            assertEquals(c[0], c[1], text());
        }
        e.baseEditChat.setText("a[ok]c");
        // With a selection, only the selected range is removed: 1 to 5 takes exactly "[ok]".
        select(1, 5);
        BaseSendEditorView.deleteEmojiOrCharInEditText(e.baseEditChat);
        assertEquals("ac", text());
    }

    @Test
    public void textIsCappedAt5000() {
        openChat("r4");
        char[] big = new char[6000];
        Arrays.fill(big, 'x');
        // Text set past the limit is cut to 5000 chars, and appending to a full field adds
        // nothing.
        e.baseEditChat.setText(new String(big));
        assertEquals(5000, text().length());
        e.baseEditChat.getText().append("yy");
        assertEquals(5000, text().length());
    }

    @Test
    public void emojiTabsPageTwentyAndEight() {
        // Adds two GIF tabs, with 8 and 9 items, before the page opens.
        for (int n : new int[]{8, 9}) {
            List<EmoticonHandler.GifEmotionData> gifs = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                gifs.add(new EmoticonHandler.GifEmotionData("http://gif/" + i));
            }
            EmoticonHandler.EmoticonTab<EmoticonHandler.GifEmotionData> tab = new EmoticonHandler.EmoticonTab<>();
            tab.setEmoticonDatas(gifs);
            CGSDKClientImpl.getInternalInstance().getEmoticonHandler().getGifEmoticons().add(tab);
        }
        openChat("r5");
        e.baseBtnEmoji.performClick();
        idle(400);
        EmojiPanel p = e.baseEmojiPanel;
        assertEquals(2, p.pagerFaces.getAdapter().getCount());
        // On the default tab, the first page's grid has 21 cells and the second page's grid has 9.
        assertEquals(21, grid(p, 0).getAdapter().getCount());
        assertEquals(9, grid(p, 1).getAdapter().getCount());
        int[] pages = {1, 2};
        // The 8-item tab fits on one page with its indicator hidden, and the 9-item tab needs two
        // pages with the indicator shown.
        for (int t = 1; t <= 2; t++) {
            p.listFaceSwitch.getChildAt(t).performClick();
            idle(50);
            assertEquals(pages[t - 1], p.pagerFaces.getAdapter().getCount());
            assertEquals(pages[t - 1] > 1 ? View.VISIBLE : View.GONE, p.groupIndicator.getVisibility());
        }
        // The second page of the 9-item tab holds the single GIF left over from the first page's
        // eight.
        assertEquals(1, grid(p, 1).getAdapter().getCount());
    }
}
