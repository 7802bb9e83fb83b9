// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import me.torrenor.mobilecg.handler.interfaces.IConfig;

/**
 * In-memory settings; the screen size comes from the display metrics, the rest is set by the host.
 */
public class ConfigHandler implements IConfig {
    private static ConfigHandler instance;
    private final Context context;
    private String uid;//用户id
    private String nickname;//昵称
    private String avatarUrl;//头像
    private int liveLevel;//直播等级
    private int lastRecordTab;//上次录制标签
    private int lastShareRecordTab;//上次分享录制标签

    private ConfigHandler(Context context) {
        this.context = context;
    }

    public static synchronized IConfig getInstance_(Context context) {
        if (instance == null) {
            instance = new ConfigHandler(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getLiveLevel() {
        return liveLevel;
    }

    @Override
    public void setLiveLevel(int level) {
        liveLevel = level;
    }

    @Override
    public int getLastRecordTab() {
        return lastRecordTab;
    }

    public void setLastRecordTab(int lastRecordTab) {
        this.lastRecordTab = lastRecordTab;
    }

    @Override
    public int getLastShareRecordTab() {
        return lastShareRecordTab;
    }

    public void setLastShareRecordTab(int lastShareRecordTab) {
        this.lastShareRecordTab = lastShareRecordTab;
    }
}
