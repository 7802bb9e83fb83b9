// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * Whether joining the live room succeeded.
 */
public class JoinLiveRoomResult {
    private final boolean result;

    public JoinLiveRoomResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
