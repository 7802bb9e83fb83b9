// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The live room closes; code 1 chat room not created, 3 chat room not joined, 4 live room not created.
 */
public class CloseLiveVideoEvent {
    private final int code;

    public CloseLiveVideoEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
