// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

/**
 * The user's and the device's settings.
 */
public interface IConfig {
    void setLiveLevel(int level);

    int getLiveLevel();

    String getNickname();

    int getScreenWidth();

    int getScreenHeight();

    String getUid();

    String getAvatarUrl();

    int getLastShareRecordTab();

    int getLastRecordTab();
}
