// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text message in a live room; travels as JSON {"message", "name", "level"}.
 */
public class TextGenericMessage {
    private final String message;
    private final String name;
    private int level;

    public TextGenericMessage(String message, String name, int level) {
        this.message = message;
        this.name = name;
        this.level = level;
    }

    public static TextGenericMessage fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TextGenericMessage(o.optString("message", null), o.optString("name", null), o.optInt("level"));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("message", message).put("name", name).put("level", level).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
