// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.model;

/** Body of a text message. */
public class TextMessageData {

    private final String text;//消息文字

    public TextMessageData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
