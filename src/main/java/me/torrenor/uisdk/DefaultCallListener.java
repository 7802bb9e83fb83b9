/*
 * Turns call events from the SDK into UI and sound actions. An incoming or live call queues a task
 * on CallEventQueue that asks the internal UI handler to open the matching page. An outgoing call
 * queues the calling page through addCallTask. Ringtone or ringback is started for the two ringing
 * states, and each accept, reject, busy, cancel or hangup event only stops that sound. Live-call
 * duration ticks are forwarded through the shared EventSender.
 */
package me.torrenor.uisdk;

import me.torrenor.mobilecg.call.CallEventQueue;
import me.torrenor.mobilecg.handler.EventSender;
import me.torrenor.mobilecg.handler.interfaces.IEventSender;
import me.torrenor.mobilecg.model.CallInfo;
import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

public class DefaultCallListener implements CGSDKClient.CallListener{
    /**
     * Taken once when the listener is built; only onLiveTime uses it.
     */
    IEventSender eventSender = EventSender.getInstance_();

    public void onCallEvent(CGSDKClient.CallEvent callEvent, CallInfo callInfo, CallInfo peerCallInfo, String peerId, String roomId) {
        // Any event value not matched by a case below is ignored with no action.
        switch (callEvent) {
            case INCOMING:
                // The page is opened through the queue rather than called directly, with
                // isReconnect false.
                CallEventQueue.getInstance().addTask(() -> {
                    CGSDKClientImpl.getInternalInstance().getUiLogicHandler().showVideoIncomingPage(false);
                }, "showIncomingView", false);
                CGSDKClientImpl.getInstance().playMusic(R.raw.ringtone);
                break;
            case CALLING:
                CGSDKClientImpl.getInstance().addCallTask(() -> {
                    CGSDKClientImpl.getInternalInstance().getUiLogicHandler().showVideoCallingPage(peerId);
                }, "showCallingView");
                CGSDKClientImpl.getInstance().playMusic(R.raw.ringback);
                break;
            // The peer-side ending events and the local-side ones below do the same thing: stop
            // whatever sound is playing.
            case CALL_ACCEPTED:// 对方接听
            case CALL_BUSY:// 对方忙
            case CALL_CANCEL: // 我方取消
            case CALL_HANGUP:// 挂断
                CGSDKClientImpl.getInstance().stopPlayMusic();
                break;
            case INCOMING_ACCEPT: // 我方接听
            case INCOMING_REJECT: // 我方拒接
            case INCOMING_HANGUP: // 我方挂断
                CGSDKClientImpl.getInstance().stopPlayMusic();
                break;
            case LIVING:
                CallEventQueue.getInstance().addTask(() -> {
                    CGSDKClientImpl.getInternalInstance().getUiLogicHandler().showVideoLivingPage(false);
                }, "showLivingView",false);
                break;

        }

    }

    public void onLiveTime(long secondsTime) {
        // Passes the elapsed seconds along with the fixed values 0 and true.
        eventSender.sendLiveDurationTimeEvent(secondsTime,0,true);
    }
}
