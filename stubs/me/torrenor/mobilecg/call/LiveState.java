// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.torrenor.mobilecg.database.entity.GenericMessage;

/**
 * Holds the state of the current live room and the sent messages waiting for their response.
 * States: 2 creating the room, 3 room created, 4 joining, 5 {@link #WATCH_LIVING} (live in the room, anchor
 * or audience), 6 requesting a line, 7 on the line.
 */
public class LiveState {
    public static final int WATCH_LIVING = 5;
    private static final LiveState instance = new LiveState();
    private int role;//角色
    private int orientation;//视频方向
    private String chatRoomId;//聊天室id
    private int state;//直播状态
    private final LinkedList<LinePlayer> linePlayers = new LinkedList<>();//连麦者
    private final Map<String, GenericMessage> messageCache = new HashMap<>();//发送中的消息

    public static LiveState getInstance() {
        return instance;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public LinkedList<LinePlayer> getLinePlayers() {
        return linePlayers;
    }

    /** Caches a message being sent and returns its new id. */
    public synchronized String addMessageToCache(GenericMessage message) {
        String id = UUID.randomUUID().toString();
        messageCache.put(id, message);
        return id;
    }

    public synchronized GenericMessage removeMessageFromCache(String id) {
        return messageCache.remove(id);
    }

    /** The ids of the messages still cached. */
    public synchronized Set<String> getCachedMessageIds() {
        return new HashSet<>(messageCache.keySet());
    }
}
