// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The server's answer to a sent live-room message: code 0 sent, else failed; id of the cached message.
 */
public class SendResponseEvent {
    private final int code;
    private final String id;

    public SendResponseEvent(int code, String id) {
        this.code = code;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public String getId() {
        return id;
    }
}
