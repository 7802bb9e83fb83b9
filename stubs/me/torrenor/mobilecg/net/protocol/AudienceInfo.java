// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.net.protocol;

/**
 * One member of a live room's audience.
 */
public class AudienceInfo {
    private final String avatarUrl;

    public AudienceInfo(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
