// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.sdk;

import me.torrenor.mobilecg.database.entity.LineHangupGenericMessage;
import me.torrenor.mobilecg.database.entity.LineResponseGenericMessage;
import me.torrenor.mobilecg.database.entity.PraiseGenericMessage;
import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;
import me.torrenor.mobilecg.database.entity.TextGenericMessage;
import me.torrenor.mobilecg.model.CallInfo;

/**
 * The SDK client, with its call events and listeners.
 */
public interface CGSDKClient {
    /** Call events. */
    enum CallEvent {
        INCOMING, CALLING, CALL_ACCEPTED, CALL_BUSY, CALL_CANCEL, CALL_HANGUP,
        INCOMING_ACCEPT, INCOMING_REJECT, INCOMING_HANGUP, LIVING
    }

    /** Told of call events and of the live time of a call. */
    interface CallListener {
        void onCallEvent(CallEvent callEvent, CallInfo callInfo, CallInfo peerCallInfo, String peerId, String roomId);

        void onLiveTime(long secondsTime);
    }

    /** Told of what happens in the live room. */
    interface LiveShowListener {
        void onLiveShowCreateFail();

        void onReceiveTextMessage(String senderId, String roomId, TextGenericMessage message);

        void onRequestLineMessage(String roomId, RequestGuestGenericMessage msg);

        void onResponseLineMessage(String roomId, LineResponseGenericMessage message);

        void onGuestLineHangupMessage(String roomId, LineHangupGenericMessage message);

        void onAnchorLineHangupMessage(String roomId, LineHangupGenericMessage message);

        void onReceiveCustomizedMessage(String roomId, String message);

        void onReceivePraiseMessage(String roomId, PraiseGenericMessage message);
    }
}
