// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The elapsed time of a live call, with the two values the sender was given beside it.
 */
public class LiveDurationTimeEvent {
    private final long seconds;
    private final int type;
    private final boolean flag;

    public LiveDurationTimeEvent(long seconds, int type, boolean flag) {
        this.seconds = seconds;
        this.type = type;
        this.flag = flag;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }
}
