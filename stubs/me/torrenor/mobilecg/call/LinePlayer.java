// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

/**
 * A guest on the line in a live room.
 */
public class LinePlayer {
    private final String userId;
    private final int csrc;//音视频源id

    public LinePlayer(String userId, int csrc) {
        this.userId = userId;
        this.csrc = csrc;
    }

    public String getUserId() {
        return userId;
    }

    public int getCsrc() {
        return csrc;
    }
}
