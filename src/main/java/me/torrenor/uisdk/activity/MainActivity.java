package me.torrenor.uisdk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import me.torrenor.mobilecg.activity.BaseActivity;
import me.torrenor.mobilecg.activity.view.interfaces.ILiveActivity;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.view.BaseChatView;
import me.torrenor.uisdk.activity.view.GroupChatView;
import me.torrenor.uisdk.activity.view.SingleChatView;

/**
 * 聊天页面: a single or group chat, or, in a call, the chat in video-chat mode under a bar that names
 * the call's state and peer. Opened by DefaultUILogicHandler; closes its call on the "live_hungup"
 * local broadcast.
 */
public class MainActivity extends BaseActivity implements ILiveActivity {

    BaseChatView chatView;//聊天视图
    TextView callStateView;//通话状态
    boolean calling;//正在显示通话

    /**
     * Registered in onCreate after chatView and callStateView exist, because closeCall uses both.
     * It is unregistered first thing in onDestroy.
     */
    private final BroadcastReceiver hangupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeCall();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page shrinks above the soft keyboard, which the editor's keyboard detection relies on.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.handwin_chat_page_activity);
        callStateView = (TextView) findViewById(R.id.chat_page_call_state);

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Any other chat_type, a missing one included, gives a single chat.
        chatView = "group_chat".equals(intent.getStringExtra("chat_type")) ? new GroupChatView(this) : new SingleChatView(this);
        // from may be null (incoming and living pages). closeCall then finishes the page instead
        // of keeping the chat.
        chatView.setConversationId(from);
        ((ViewGroup) findViewById(R.id.chat_page_container)).addView(chatView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // come_from=call is the calling page (from is the peer), need_reconnect the incoming page,
        // click_float_video the living page.
        if ("call".equals(intent.getStringExtra("come_from"))) {
            // The checks go in this order, so come_from=call wins over the other two extras.
            showCall(R.string.handwin_chat_call_calling, from);
        } else if (intent.hasExtra("need_reconnect")) {
            // hasExtra decides whether this is the incoming page. The boolean only picks the text,
            // and a present false gives the plain incoming state.
            showCall(intent.getBooleanExtra("need_reconnect", false)
                    ? R.string.handwin_chat_call_incoming_reconnect : R.string.handwin_chat_call_incoming, from);
        } else if (intent.hasExtra("click_float_video")) {
            showCall(intent.getBooleanExtra("click_float_video", false)
                    ? R.string.handwin_chat_call_living_float : R.string.handwin_chat_call_living, from);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(hangupReceiver, new IntentFilter("live_hungup"));
    }

    void showCall(int stateRes, String peer) {
        calling = true;
        chatView.getSendEditor().setVideoChatMode(true);
        // For example, state text "Calling" and peer "u1" show "Calling u1". A null peer shows the
        // state text alone.
        callStateView.setText(peer == null ? getString(stateRes) : getString(stateRes) + " " + peer);
        callStateView.setVisibility(View.VISIBLE);
    }

    /**
     * A call page with a peer stays as the chat with that peer; a page without one (incoming,
     * living) only showed the call and closes.
     */
    void closeCall() {
        // A hangup broadcast that comes when no call is shown, or a repeated one, changes nothing.
        if (!calling) {
            return;
        }
        calling = false;
        // A page with no peer only existed for the call, so it closes without leaving video-chat
        // mode.
        if (chatView.getConversationId() == null) {
            finish();
            return;
        }
        chatView.getSendEditor().setVideoChatMode(false);
        callStateView.setVisibility(View.GONE);
    }

    @Override
    public boolean isCalling() {
        return calling;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 505 is the editor's image chooser (pick or capture)
        if (requestCode == 505) {
            chatView.getSendEditor().onImageChooseResult(resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatView.getSendEditor().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chatView.getSendEditor().onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before chatView is destroyed, so a late hangup cannot reach closeCall on a
        // destroyed view.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hangupReceiver);
        chatView.onDestroy();
        super.onDestroy();
    }
}
