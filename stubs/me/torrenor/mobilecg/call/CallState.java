// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

/**
 * Holds the state of the current call.
 */
public class CallState {
    private static final CallState instance = new CallState();
    private Status status = Status.Idle;//通话状态
    private String roomId;//通话房间id

    /** Call states. */
    public enum Status { Idle, Living }

    public static CallState getInstance() {
        return instance;
    }

    public boolean isIdle() {
        return status == Status.Idle;
    }

    public boolean isStatus(Status status) {
        return this.status == status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
