// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import me.torrenor.mobilecg.actions.interfaces.ILiveVideoActions;
import me.torrenor.mobilecg.net.protocol.AudienceInfo;

/**
 * Live-show server stand-in: answers with the audiences the host put in each room.
 */
public class LiveVideoActions implements ILiveVideoActions {
    private static final LiveVideoActions instance = new LiveVideoActions();
    private final Map<String, AudienceInfo[]> audiences = new HashMap<>();

    public static ILiveVideoActions getInstance(Context context) {
        return instance;
    }

    /** Host side: the audience of a room. */
    public synchronized void setChatRoomAudiences(String chatRoomId, AudienceInfo[] roomAudiences) {
        audiences.put(chatRoomId, roomAudiences);
    }

    @Override
    public synchronized AudienceInfo[] getChatRoomAudiences(String chatRoomId) {
        return audiences.get(chatRoomId);
    }
}
