/*
 * Turns SDK UI requests into screens. Every chat and call page here is MainActivity, started from
 * the stored Context with NEW_TASK, and extras tell it which mode to show. Closing a live view
 * either shuts the floating video window or sends a local live_hungup broadcast carrying the
 * status. In both cases it then sends a call-close event for the current room.
 */
package me.torrenor.uisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.call.CallState;
import me.torrenor.mobilecg.handler.EventSender;
import me.torrenor.mobilecg.handler.interfaces.IEventSender;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.sdk.UILogicHandler;
import me.torrenor.uisdk.activity.MainActivity;

public class DefaultUILogicHandler implements UILogicHandler {
    protected Context context;
    IEventSender eventSender;

    public DefaultUILogicHandler(Context context) {
        this.context = context;
        // init must run here so that eventSender is set before closeLiveView uses it.
        init();
    }

    private void init() {
        eventSender = EventSender.getInstance_();
    }

    public void showSingleChatPage(String v5Id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // from carries the peer id, and chat_type selects single or group chat mode in
        // MainActivity.
        intent.putExtra("from", v5Id);
        intent.putExtra("chat_type", "single_chat");
        context.startActivity(intent);
    }

    public void showGroupChatPage(String v5Id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", v5Id);
        intent.putExtra("chat_type", "group_chat");
        context.startActivity(intent);
    }

    @Override
    public void showVideoCallingPage(String v5) {
        // The outgoing call is placed before the page opens, with an empty string as the second
        // argument.
        CGSDKClientImpl.getInstance().call(v5,"");
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", v5);
        intent.putExtra("come_from", "call");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void showVideoIncomingPage(boolean isReconnect) {
        Intent intent = new Intent(context, MainActivity.class);
        // The call listener passes false here, so a fresh incoming page is shown rather than a
        // reconnect.
        intent.putExtra("need_reconnect", isReconnect);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void showVideoLivingPage(boolean isFromFloatView) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("click_float_video", isFromFloatView);
        context.startActivity(intent);
    }

    public void closeLiveView(int status) {
        // A floating window is closed directly; otherwise the full live screen learns of the
        // hangup through the broadcast.
        if (CallService.getInstance().isVideoFloat()) {
            CallService.getInstance().closeFloatVideo();
        } else {
            sendLiveHangup(status);
        }
        // Sent on both branches, tagged with the room id that CallState holds at this moment.
        eventSender.sendCallCloseEvent(false, CallState.getInstance().getRoomId());
    }

    private void sendLiveHangup(int status) {
        Intent intent = new Intent("live_hungup");
        intent.putExtra("status", status);
        // The broadcast stays inside this app process, and only receivers registered for the
        // live_hungup action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public Class<? extends Activity> getActivityForChat() {
        return MainActivity.class;
    }
}
