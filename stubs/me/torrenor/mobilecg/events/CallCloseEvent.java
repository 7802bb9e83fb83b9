// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * A call closes: the room id and the flag the sender was given.
 */
public class CallCloseEvent {
    private final boolean flag;
    private final String roomId;

    public CallCloseEvent(boolean flag, String roomId) {
        this.flag = flag;
        this.roomId = roomId;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getRoomId() {
        return roomId;
    }
}
