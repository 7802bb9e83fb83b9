// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The TCP connection went up or down.
 */
public class TcpStatusEvent {
    private final boolean connect;

    public TcpStatusEvent(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }
}
