// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * A praise in a live room.
 */
public class PraiseGenericMessage {
    private final String praiseUsername;
    private int level;

    public PraiseGenericMessage(String praiseUsername, int level) {
        this.praiseUsername = praiseUsername;
        this.level = level;
    }

    public String getPraiseUsername() {
        return praiseUsername;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
