// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * A live-room message: its type ("text", "live_praise") and its JSON data.
 */
public class GenericMessage {
    private final String type;
    private final String data;

    public GenericMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
