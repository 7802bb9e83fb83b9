// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.bean;

/** One item of the function menu. */
public class FunctionMenuData {

    private final String name;//显示名称
    private final String icon;//图标字体文字
    private final int code;//菜单编号
    private final boolean videoChatEnabled;//视频聊天时仍可用

    public FunctionMenuData(String name, String icon, int code, boolean videoChatEnabled) {
        this.name = name;
        this.icon = icon;
        this.code = code;
        this.videoChatEnabled = videoChatEnabled;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCode() {
        return code;
    }
}
